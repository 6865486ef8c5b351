package com.minovel.utils;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

/**
 * Full screen height for the camera preview: the real display height in pixels, including the
 * status and navigation bars (DisplayMetrics.heightPixels of getMetrics leaves the navigation bar
 * out, which would make the preview size selection pick a shorter ratio).
 */
public class FullHeightUtils {

    /**
     * Real height of the display in pixels, e.g. 2340 on a 1080x2340 phone in portrait.
     */
    @SuppressWarnings("deprecation")
    public static int getHeightDpi(Context context) {
        Display display;
        if (context instanceof Activity) {
            display = ((Activity) context).getWindowManager().getDefaultDisplay();
        } else {
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            display = wm.getDefaultDisplay();
        }
        DisplayMetrics metrics = new DisplayMetrics();
        display.getRealMetrics(metrics);
        if (metrics.heightPixels > 0) {
            return metrics.heightPixels;
        }
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
