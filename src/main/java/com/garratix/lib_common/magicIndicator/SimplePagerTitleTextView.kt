/*
 * A single-line, centred, ellipsized tab title for the MagicIndicator navigator that switches its
 * own colour and text size on selection and deselection. It also reports the bounds of its text,
 * not of the whole view, so indicators can size themselves to the text. The four style fields are
 * plain state read on each selection change. The enter and leave progress callbacks are empty, so
 * the switch happens at once and is not animated.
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
 *     desc   : 可以动态换色的自定义指示器
 * </pre>
 */
class SimplePagerTitleTextView(context: Context) : AppCompatTextView(context, null),
    IMeasurablePagerTitleView {
    /**
     * The style fields default to 0, so set them before the navigator first calls onSelected or
     * onDeselected. The sizes go through the textSize setter, which takes sp.
     */
    var mNormalColor = 0
    var mSelectedColor = 0
    var mNormalTextSize = 0f
    var mSelectedTextSize = 0f

    init {
        gravity = Gravity.CENTER // 居中
        val padding = UIUtil.dip2px(context, 10.0)
        setPadding(padding, 0, padding, 0)
        setSingleLine()
        ellipsize = TextUtils.TruncateAt.END
    }

    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {}
    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {}
    override fun onSelected(index: Int, totalCount: Int) {
        setTextColor(mSelectedColor)
        textSize = mSelectedTextSize
    }

    override fun onDeselected(index: Int, totalCount: Int) {
        setTextColor(mNormalColor)
        textSize = mNormalTextSize
    }

    override fun getContentLeft(): Int {
        // 获取宽字符串的边界
        val targetText: String
        if (text.toString().contains("\n")) {
            // \n 的时候按照最宽一行计算
            var testStrs = ""
            val split = text.toString().split("\n").toTypedArray()
            // Picks the line with the most characters, which need not be the widest in pixels; on
            // a tie the first line stays.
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
        // Centres the text width on the view: left 100, width 80 and text 40 px give 100 + 40 - 20
        // = 120.
        return left + width / 2 - bound.width() / 2
    }

    override fun getContentTop(): Int {
        val metrics = paint.fontMetrics
        // 文字上下所占的像素
        val contentHeight = metrics.bottom - metrics.top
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
        return left + width / 2 + bound.width() / 2
    }

    override fun getContentBottom(): Int {
        val metrics = paint.fontMetrics
        val contentHeight = metrics.bottom - metrics.top
        return (height / 2 + contentHeight / 2).toInt()
    }

}
