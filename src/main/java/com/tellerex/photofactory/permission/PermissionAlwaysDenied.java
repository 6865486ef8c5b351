package com.tellerex.photofactory.permission;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.util.Log;

import java.util.List;

/**
 * Hooks for the case where the user denied a permission that PhotoFactory needs and also ticked
 * "don't ask again": the system no longer shows the request dialog, so the app can only send the
 * user to its settings page. The app registers an {@link Action} once through
 * PhotoFactory.setPermissionAlwaysDeniedAction; PhotoFactory calls it with the denied permissions
 * and an {@link Executor} that opens the settings page.
 */
public final class PermissionAlwaysDenied {

    private static final String TAG = "PermissionAlwaysDenied";

    private PermissionAlwaysDenied() {
    }

    /**
     * What to do when permissions are denied for good.
     */
    public interface Action {
        /**
         * @param context     the activity that asked for the permissions
         * @param permissions the permanently denied permission names (a mutable list, so
         *                    PhotoFactory.transformPermissionText can rewrite it for display)
         * @param executor    opens the app's settings page when the user agrees
         */
        void onAction(Context context, List<String> permissions, Executor executor);
    }

    /**
     * Carries out the way out of a permanent denial.
     */
    public interface Executor {
        /**
         * Opens this app's page in the system settings, where the permissions can be granted by
         * hand.
         */
        void toSetting();
    }

    /**
     * An executor that opens the application details settings of the given context's package.
     */
    public static Executor settingsExecutor(final Context context) {
        return new Executor() {
            @Override
            public void toSetting() {
                openAppSettings(context);
            }
        };
    }

    /**
     * Opens the app details settings page; falls back to the general settings page where a device
     * has no such screen.
     */
    public static void openAppSettings(Context context) {
        boolean fromActivity = findActivity(context) != null;
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        if (!fromActivity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Intent fallback = new Intent(Settings.ACTION_SETTINGS);
            if (!fromActivity) {
                fallback.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            try {
                context.startActivity(fallback);
            } catch (ActivityNotFoundException e2) {
                Log.e(TAG, "no settings screen to open", e2);
            }
        }
    }

    private static Activity findActivity(Context context) {
        Context c = context;
        while (c instanceof ContextWrapper) {
            if (c instanceof Activity) {
                return (Activity) c;
            }
            c = ((ContextWrapper) c).getBaseContext();
        }
        return null;
    }
}
