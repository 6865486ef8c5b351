package com.minovel.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Short toasts that replace each other instead of queueing up, callable from any thread.
 */
public class ToastUtil {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static Toast sToast;

    /**
     * Shows msg as a short toast, replacing the one still on screen.
     */
    public static void show(Context context, final String msg) {
        if (context == null) {
            return;
        }
        final Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showNow(app, msg);
        } else {
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    showNow(app, msg);
                }
            });
        }
    }

    private static void showNow(Context context, String msg) {
        if (sToast != null) {
            sToast.cancel();
        }
        sToast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        sToast.show();
    }
}
