package com.prisatro.basefoundation.tools;

import android.util.Log;

/**
 * Thin wrapper around android.util.Log. A null message is logged as "null" instead of throwing.
 */
public class LogUtils {

    private LogUtils() {
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
