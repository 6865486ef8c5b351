package com.prisatro.basefoundation.tools;

/**
 * Receives the user's choice from the permission explanation dialog in UIHelper.
 */
public interface IDialogCallbacl {
    //不同意执行停止
    void onCancel();
 //同意执行
    void onOk();
}
