/*
 * Dialog callback whose cancel and confirm both do nothing.
 */
package cn.melleria.app.pkb.pages.newui.businesscenter

import com.prisatro.basefoundation.tools.IDialogCallbacl

class PdaReceiveCarDialogCallback : IDialogCallbacl {
    override fun onCancel() {}
    override fun onOk() {}
}
