/*
 * A pair of callbacks that reports the user's answer to the permission explanation dialog.
 */
package com.zbar.loadingdialog.utils;

import java.util.List;

/**
 * 权限弹出框的确认和取消回调
 */
public interface IPermisssonDialogCallback {
    void onOk(boolean isAllGranted, List<String> requestPermissons);//需要请求的权限信息

    void onCancel();
}
