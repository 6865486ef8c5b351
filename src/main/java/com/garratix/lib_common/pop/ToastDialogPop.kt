/*
 * Centered, transparent message popup. init binds the toast layout and, unlike the other popups,
 * blocks dismissal by outside taps.
 */
package com.garratix.lib_common.pop

import android.content.Context
import android.graphics.Color
import android.view.Gravity

import com.garratix.lib_common.R
import com.garratix.lib_common.databinding.CommonPopToastDialogBinding

import razerdp.basepopup.BasePopupWindow

class ToastDialogPop(private val mContext: Context) : BasePopupWindow(mContext) {

    lateinit var mBinding: CommonPopToastDialogBinding

    init {
        setContentView(createPopupById(R.layout.common_pop_toast_dialog))
        mBinding = CommonPopToastDialogBinding.bind(contentView)
        setPopupGravity(Gravity.CENTER)
        // Outside touches leave it open, so it must be closed in code with dismiss.
        setOutSideDismiss(false)
        // Transparent removes the dimmed backdrop behind the popup.
        setBackgroundColor(Color.TRANSPARENT)
    }
}
