/*
 * A vertical, centred tab item for the MagicIndicator navigator whose content comes from the
 * common_pager_nav_view layout. It holds no selection styling of its own and passes every
 * selection change to an optional listener. The listener receives this view and can restyle it
 * through mBinding.
 */
package com.garratix.lib_common.magicIndicator

import android.content.Context
import android.view.Gravity
import android.widget.LinearLayout
import com.garratix.lib_common.R
import com.garratix.lib_common.databinding.CommonPagerNavViewBinding
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

/**导航页面View*/
class YLPagerNavView(context: Context) : LinearLayout(context), IPagerTitleView {
    lateinit var mBinding: CommonPagerNavViewBinding
    var listener: YLPagerNavViewListener? = null

    init {
        gravity = Gravity.CENTER
        orientation = LinearLayout.VERTICAL
        inflate(context, R.layout.common_pager_nav_view, this)
        // The layout is inflated into this view first, so bind(this) finds its children here, and
        // mBinding is set before construction ends.
        mBinding = CommonPagerNavViewBinding.bind(this)
    }

    override fun onSelected(index: Int, totalCount: Int) {
        listener?.onSelected(this, index, totalCount)
    }

    override fun onDeselected(index: Int, totalCount: Int) {
        listener?.onDeselected(this, index, totalCount)
    }

    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {}
    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {}

    interface YLPagerNavViewListener {
        fun onSelected(view: YLPagerNavView, index: Int, totalCount: Int)
        fun onDeselected(view: YLPagerNavView, index: Int, totalCount: Int)
    }
}
