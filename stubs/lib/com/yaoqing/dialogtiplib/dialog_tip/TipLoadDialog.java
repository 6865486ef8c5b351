// Stand-in for the dialog library com.yaoqing.dialogtiplib, which no registry serves: a plain
// dialog with one line of text, showing a loading, success or error message (see ProgressHUD).
package com.yaoqing.dialogtiplib.dialog_tip;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

public class TipLoadDialog {
    public static final int ICON_TYPE_LOADING = 1;
    public static final int ICON_TYPE_SUCCESS = 2;
    public static final int ICON_TYPE_FAIL = 3;
    /** Success and error messages close themselves after this many milliseconds. */
    public static final int DISMISS_DELAY = 1500;

    private final Context context;
    private Dialog dialog;
    private TextView textView;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable autoDismiss = this::dismiss;
    private int type;
    private int progress = -1;
    private String message;

    public TipLoadDialog(Context context) {
        this(context, "");
    }

    public TipLoadDialog(Context context, String message) {
        this.context = context;
        this.message = message;
    }

    public TipLoadDialog setMsgAndType(String message, int type) {
        this.message = message;
        this.type = type;
        if (type != ICON_TYPE_LOADING) progress = -1;
        update();
        return this;
    }

    public void setProgress(int progress) {
        this.progress = progress;
        update();
    }

    public String getMessage() {
        return message;
    }

    public int getType() {
        return type;
    }

    public void show() {
        if (dialog == null) {
            textView = new TextView(context);
            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(Color.WHITE);
            textView.setBackgroundColor(0xCC000000);
            textView.setPadding(48, 36, 48, 36);
            dialog = new Dialog(context);
            dialog.setContentView(textView);
            dialog.setCancelable(type != ICON_TYPE_LOADING);
        }
        update();
        handler.removeCallbacks(autoDismiss);
        dialog.show();
        if (type != ICON_TYPE_LOADING) {
            handler.postDelayed(autoDismiss, DISMISS_DELAY);
        }
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void dismiss() {
        handler.removeCallbacks(autoDismiss);
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    private void update() {
        if (textView != null) {
            textView.setText(progress >= 0 ? message + " " + progress + "%" : message);
        }
    }
}
