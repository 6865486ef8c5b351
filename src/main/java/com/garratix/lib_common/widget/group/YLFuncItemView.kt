/*
 * Builds a settings-style row: the constructor inflates a layout with an icon, title and arrow
 * into this ConstraintLayout, binds it, then reads three optional XML attributes once to fill them
 * in.
 */
package com.garratix.lib_common.widget.group

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.garratix.lib_common.R
import com.garratix.lib_common.databinding.CommonFuncItemViewBinding
import com.garratix.lib_third.extension.getDp
import unnamed.gone
import unnamed.invisible
import unnamed.visible

class YLFuncItemView : ConstraintLayout {
    lateinit var mBinding: CommonFuncItemViewBinding

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int = 0,
        defStyleRes: Int = 0
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        inflate(context, R.layout.common_func_item_view, this)
        // bind works on this view because inflate just attached the layout's children to it, and
        // mBinding must be set before any attribute is applied.
        mBinding = CommonFuncItemViewBinding.bind(this)
        attrs?.let {
            val typeArray = context.obtainStyledAttributes(attrs, R.styleable.YLFuncItemView)
            val resId = typeArray.getResourceId(R.styleable.YLFuncItemView_srcFuncItemYL,-1)
            val title = typeArray.getString(R.styleable.YLFuncItemView_textFuncItemYL)
            // 0 shows the arrow, 1 makes it invisible and 2 removes it; any other value leaves the
            // layout's own visibility.
            val arrowVisible = typeArray.getInt(R.styleable.YLFuncItemView_arrowFuncItemVisible,0)
            typeArray.recycle()
            if (resId != -1) {
                mBinding.ivIcon.setImageResource(resId)
                val lp = mBinding.tvTitle.layoutParams as ViewGroup.MarginLayoutParams
                // The title is pushed 16dp from the left only when an icon was given.
                lp.setMargins(16.getDp(), 0, 0, 0)
                mBinding.tvTitle.layoutParams = lp
            }
            when(arrowVisible) {
                0 -> mBinding.ivArrow.visible()
                1 -> mBinding.ivArrow.invisible()
                2 -> mBinding.ivArrow.gone()
            }
            mBinding.tvTitle.text = title
        }
    }
}
