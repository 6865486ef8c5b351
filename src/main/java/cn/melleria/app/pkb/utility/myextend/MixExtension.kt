/*
 * Small helpers that switch a View between VISIBLE and GONE and show a non-null string as a short
 * toast; both debugShow variants do nothing.
 */
package cn.melleria.app.pkb.utility.myextend

import android.view.View

import com.blankj.utilcode.util.ToastUtils

fun View.setVisible(isVisible: Boolean) {
    this.visibility = if (isVisible) View.VISIBLE else View.GONE
}

fun View.setVisible() {
    this.setVisible(true)
}

fun View.setGone() {
    this.setVisible(false)
}

fun String?.show() {
    if (this != null) {
        ToastUtils.showShort(this)
    }
}

fun Any?.debugShow() {
}

fun String?.debugShow() {
}
