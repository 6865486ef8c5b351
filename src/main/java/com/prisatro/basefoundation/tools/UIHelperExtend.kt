/*
 * Shows a centered dialog from a shared layout with a message and up to two buttons, and reports
 * the choice through IDialogCallbacl. Each button dismisses the dialog before calling onCancel or
 * onOk. A null cancelString hides the left button and its divider and blocks back-key dismissal.
 */
package com.prisatro.basefoundation.tools

import android.app.Activity
import android.app.Dialog
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import com.prisatro.basefoundation.R
import com.prisatro.basefoundation.utility.ButtonOnMultiClick

fun showDialog(
        mContext: Activity?,
        okString: String? = "确定",
        cancelString: String? = "取消",
        content: String?,
        iDialogCallbacl: IDialogCallbacl
) {
    //创建dialog
    val dialog = Dialog(mContext!!, R.style.AlertViewDialogStyle)
    // Touches outside never close it, so with no cancel button only the right button ends the
    // dialog.
    dialog.setCanceledOnTouchOutside(false)
    //加载布局
    val view: View = LayoutInflater.from(mContext).inflate(R.layout.dialog_common, null)
    //找到布局里面的控件
    val textView = view.findViewById(R.id.tv_dialog_info) as TextView
    //设置文字
    textView.setText(content)
    val tvLeft = view.findViewById(R.id.button_privatePolicy_notAgree) as TextView
    tvLeft.setOnClickListener(object : ButtonOnMultiClick() {
        override fun onMultiClick(v: View) {
            //关闭dialog
            dialog.dismiss()
            // The dialog is already dismissed when onCancel runs.
            iDialogCallbacl.onCancel()
        }
    })
    val tvRight = view.findViewById(R.id.button_privatePolicy_agree) as TextView
    val lineV = view.findViewById(R.id.tv_line) as View

    cancelString?.let {
        tvLeft.setText(it)
    }
    //取消文字和取消回调
    if (cancelString == null) {
        lineV.visibility = View.GONE
        tvLeft.visibility = View.GONE
        dialog.setCancelable(false)
    }

    // A null okString keeps the layout's own text on the right button, which stays visible.
    okString?.let {
        tvRight.setText(it)
    }

    tvRight.setOnClickListener(object : ButtonOnMultiClick() {
        override fun onMultiClick(v: View) {
            //关闭dialog
            dialog.dismiss()
            iDialogCallbacl.onOk()
        }
    })

    //将布局设置给Dialog
    dialog.setContentView(view)
    dialog.show() //显示对话框
    //获得dialog的window窗口
    val window: Window = dialog.getWindow()!!
    //设置dialog在屏幕中间
    window.setGravity(Gravity.CENTER)
    //获得window窗口的属性
    val lp: WindowManager.LayoutParams = window.getAttributes()
    //将属性设置给窗口
    window.setAttributes(lp)
}
