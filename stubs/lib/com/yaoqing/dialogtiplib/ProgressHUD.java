// Stand-in for com.yaoqing.dialogtiplib's ProgressHUD (see dialog_tip/TipLoadDialog). Each call
// names the dialog and whether its screen is still alive; a dead screen's dialog is left alone.
package com.yaoqing.dialogtiplib;

import com.yaoqing.dialogtiplib.dialog_tip.TipLoadDialog;

public class ProgressHUD {

    public static void showLoadingWithStatus(TipLoadDialog dialog, String message, boolean alive) {
        show(dialog, message, TipLoadDialog.ICON_TYPE_LOADING, alive);
    }

    public static void showLoadingWithStatus(TipLoadDialog dialog, String message, int progress, boolean alive) {
        show(dialog, message, TipLoadDialog.ICON_TYPE_LOADING, alive);
        if (dialog != null && alive) dialog.setProgress(progress);
    }

    public static void showSuccessWithStatus(TipLoadDialog dialog, String message, boolean alive) {
        show(dialog, message, TipLoadDialog.ICON_TYPE_SUCCESS, alive);
    }

    public static void showErrorWithStatus(TipLoadDialog dialog, String message, boolean alive) {
        show(dialog, message, TipLoadDialog.ICON_TYPE_FAIL, alive);
    }

    public static void dismiss(TipLoadDialog dialog, boolean alive) {
        if (dialog != null && alive) dialog.dismiss();
    }

    public static void setProgress(TipLoadDialog dialog, int progress) {
        if (dialog != null) dialog.setProgress(progress);
    }

    private static void show(TipLoadDialog dialog, String message, int type, boolean alive) {
        if (dialog == null || !alive) return;
        dialog.setMsgAndType(message, type).show();
    }
}
