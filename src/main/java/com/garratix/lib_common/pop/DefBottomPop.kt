/*
 * Generic bottom popup: init inflates the default bottom layout, binds it to mBinding and anchors
 * the window to the bottom. On show it slides up from below.
 */
package com.garratix.lib_common.pop

import android.content.Context
import android.view.Gravity
import android.view.animation.Animation

import com.garratix.lib_common.R
import com.garratix.lib_common.databinding.CommonPopDefBottomBinding

import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig

class DefBottomPop(private val mContext: Context) : BasePopupWindow(mContext) {

    lateinit var mBinding: CommonPopDefBottomBinding

    init {
        setContentView(createPopupById(R.layout.common_pop_def_bottom))
        // Binding must follow setContentView, because it wraps the contentView set just above.
        mBinding = CommonPopDefBottomBinding.bind(contentView)
        setPopupGravity(Gravity.BOTTOM)
    }

    override fun onCreateShowAnimation(): Animation {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.FROM_BOTTOM)
            .toShow()
    }

}
