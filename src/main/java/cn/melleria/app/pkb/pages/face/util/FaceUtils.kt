/*
 * Picks a preview size for a surface: an exact width and height match when one exists, otherwise
 * the entry whose width-to-height ratio is closest to the surface's.
 */
package cn.melleria.app.pkb.pages.face.util

import android.util.Size
import kotlin.math.abs

// 根据手机屏幕尺寸以及优先使用的size，寻找最合适可用的size
fun getCloselyPreSize(
    isPortrait: Boolean, surfaceWidth: Int,
    surfaceHeight: Int, preSizeList: List<Size>
): Size? {
    // 如果是竖屏，交换宽高
    val reqTmpWidth = if (isPortrait) surfaceHeight else surfaceWidth
    val reqTmpHeight = if (isPortrait) surfaceWidth else surfaceHeight
    // 先找一下有没有匹配的，有匹配的则直接返回
    for (size in preSizeList) {
        if (size.width == reqTmpWidth && size.height == reqTmpHeight) {
            return size
        }
    }
    // 没有直接匹配的就找个接近屏幕尺寸比例的吧
    val reqRatio = reqTmpWidth.toFloat() / reqTmpHeight
    var curRatio: Float
    var diffRatio: Float
    var diffRatioMin = Float.MAX_VALUE
     var ret: Size? = null
    for (size in preSizeList) {
        curRatio = size.width.toFloat() / size.height
        diffRatio = abs(curRatio - reqRatio)
        // Strict less-than keeps the earliest of equally close sizes, and an empty list returns
        // null.
        if (diffRatio < diffRatioMin) {
            diffRatioMin = diffRatio
            ret = size
        }
    }
    return ret
}
