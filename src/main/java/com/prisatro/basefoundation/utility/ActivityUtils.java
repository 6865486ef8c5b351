package com.prisatro.basefoundation.utility;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

/**
 * Activity state checks.
 */
public class ActivityUtils {

    private ActivityUtils() {
    }

    /**
     * True when the context belongs to an activity (directly or through a ContextWrapper) that is
     * neither finishing nor destroyed, i.e. a dialog can still be shown in its window. Null and
     * contexts without an activity (application, service) give false.
     */
    public static boolean isActivityAvailable(Context context) {
        Activity activity = null;
        Context c = context;
        while (c instanceof ContextWrapper) {
            if (c instanceof Activity) {
                activity = (Activity) c;
                break;
            }
            c = ((ContextWrapper) c).getBaseContext();
        }
        if (activity == null) {
            return false;
        }
        return !activity.isFinishing() && !activity.isDestroyed();
    }
}
