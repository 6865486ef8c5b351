/*
 * A bottom-anchored BasePopupWindow that inflates the video-selection layout and slides in from
 * the bottom edge each time it is shown.
 */
package cn.melleria.app.pkb.utility.pop

import android.content.Context
import android.view.Gravity
import android.view.animation.Animation

import cn.melleria.app.pkb.R
import cn.melleria.app.pkb.databinding.CommonPopPicSelectBottomBinding

import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig

class VideoSelectBottomPop(private val mContext: Context) : BasePopupWindow(mContext) {
    var mBinding: CommonPopPicSelectBottomBinding


    init {
        setContentView(createPopupById(R.layout.common_pop_video_select_bottom))
        // Binding follows setContentView because it wraps contentView, which exists only after
        // that call; callers reach the views through mBinding.
        mBinding = CommonPopPicSelectBottomBinding.bind(contentView)
        setPopupGravity(Gravity.BOTTOM)

    }

    override fun onCreateShowAnimation(): Animation {

        return AnimationHelper.asAnimation()
            .withTranslation(TranslationConfig.FROM_BOTTOM)
            .toShow()
    }
}
