/*
 * A single-line, centred, ellipsized tab title for the MagicIndicator navigator that leaves all
 * selection styling to an optional listener. On each selection change it passes the listener
 * itself, the index and the count. It also reports the bounds of its text, not of the whole view,
 * so a measuring indicator can match the text width. With no listener set, selection changes have
 * no effect, and the enter and leave progress callbacks are always empty.
 */
package com.garratix.lib_common.magicIndicator

import android.content.Context
import android.graphics.Rect
import android.text.TextUtils
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IMeasurablePagerTitleView

/**
 * <pre>
 *     desc   : 通过监听回调选中状态的自定义指示器标题
 *     若只是需要换字体颜色可以使用单独的ColorTransitionPagerTitleView
 *     若只是需要改大小可以使用单独的ScaleTransitionPagerTitleView
 * </pre>
 */
class YLPagerTitleTextView(context: Context) : AppCompatTextView(context, null),
    IMeasurablePagerTitleView {
    /**
     * Set this before the navigator starts calling onSelected or onDeselected, or those early
     * calls are lost.
     */
    var listener: YLTitleTextViewListener? = null

    init {
        gravity = Gravity.CENTER // 居中
        val padding = UIUtil.dip2px(context, 10.0)
        setPadding(padding, 0, padding, 0)
        setSingleLine()
        ellipsize = TextUtils.TruncateAt.END
    }

    override fun onSelected(index: Int, totalCount: Int) {
        listener?.onSelected(this, index, totalCount)
    }

    override fun onDeselected(index: Int, totalCount: Int) {
        listener?.onDeselected(this, index, totalCount)
    }

    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {}
    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {}
    override fun getContentLeft(): Int {
        // 获取宽字符串的边界
        val targetText: String
        // Multi-line text is measured by its line with the most characters, which need not be the
        // widest in pixels; ties keep the first line.
        if (text.toString().contains("\n")) {
            // \n 的时候按照最宽一行计算
            var testStrs = ""
            val split = text.toString().split("\n").toTypedArray()
            for (test in split) {
                if (test.length > testStrs.length) testStrs = test
            }
            targetText = testStrs
        } else {
            targetText = text.toString()
        }
        val bound = Rect()
        // 得到使用该paint写上text的时候,像素为多少
        paint.getTextBounds(targetText, 0, targetText.length, bound)
        // The view centre minus half the text width, using integer division: left 0, width 121 and
        // text 51 px give 60 - 25 = 35.
        return left + width / 2 - bound.width() / 2
    }

    override fun getContentTop(): Int {
        val metrics = paint.fontMetrics
        // 文字上下所占的像素
        val contentHeight = metrics.bottom - metrics.top
        // The result is relative to the view's own top edge; fontMetrics bottom minus top is the
        // full line height.
        return (height / 2 - contentHeight / 2).toInt()
    }

    override fun getContentRight(): Int {
        // 获取宽字符串的边界
        val targetText: String
        if (text.toString().contains("\n")) {
            // \n 的时候按照最宽一行计算
            var testStrs = ""
            val split = text.toString().split("\n").toTypedArray()
            for (test in split) {
                if (test.length > testStrs.length) testStrs = test
            }
            targetText = testStrs
        } else {
            targetText = text.toString()
        }
        val bound = Rect()
        // 得到使用该paint写上text的时候,像素为多少
        paint.getTextBounds(targetText, 0, targetText.length, bound)
        // Mirrors getContentLeft: left 0, width 121 and text 51 px give 60 + 25 = 85.
        return left + width / 2 + bound.width() / 2
    }

    override fun getContentBottom(): Int {
        val metrics = paint.fontMetrics
        val contentHeight = metrics.bottom - metrics.top
        return (height / 2 + contentHeight / 2).toInt()
    }

    interface YLTitleTextViewListener {
        fun onSelected(textView: YLPagerTitleTextView, index: Int, totalCount: Int)
        fun onDeselected(textView: YLPagerTitleTextView, index: Int, totalCount: Int)
    }
}
