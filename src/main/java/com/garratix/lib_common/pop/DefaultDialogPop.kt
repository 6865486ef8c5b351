/*
 * Centered dialog popup for the default dialog layout. It overrides no show animation, so the
 * library default is used, and callers fill texts and clicks through mBinding.
 */
package com.garratix.lib_common.pop

import android.content.Context
import android.view.Gravity

import com.garratix.lib_common.R
import com.garratix.lib_common.databinding.CommonPopDefaultDialogBinding

import razerdp.basepopup.BasePopupWindow

class DefaultDialogPop(private val mContext: Context) : BasePopupWindow(mContext) {

    lateinit var mBinding: CommonPopDefaultDialogBinding

    init {
        setContentView(createPopupById(R.layout.common_pop_default_dialog))
        mBinding = CommonPopDefaultDialogBinding.bind(contentView)
        setPopupGravity(Gravity.CENTER)
    }

}
