/*
 * Callback for a click on a view inside a popup.
 */
package com.garratix.lib_common.pop

import android.view.View

import razerdp.basepopup.BasePopupWindow

interface PopChildClickListener {
    /**
     * Receives the popup that owns the clicked view, plus that view.
     */
    fun onPopChildClick(basePopupWindow: BasePopupWindow, view: View?)
}
