/*
 * Turns a plain view click into a PopChildClickListener call that carries the popup the view
 * belongs to.
 */
@file:JvmName("PopChildClickListenerKt")

package com.garratix.lib_common.pop

import android.view.View

import razerdp.basepopup.BasePopupWindow

fun View.setOnPopItemClickListener(
    basePopupWindow: BasePopupWindow,
    listener: PopChildClickListener
) {
    this.setOnClickListener {
        listener.onPopChildClick(basePopupWindow, it)
    }
}
