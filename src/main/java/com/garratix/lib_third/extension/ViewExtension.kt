/*
 * Converts dp and sp values to pixels with the system display metrics, where the Int versions
 * truncate, and resizes a view given in dp.
 */
package com.garratix.lib_third.extension

import android.content.res.Resources
import android.util.TypedValue
import android.view.View

/**
 * dp、sp转换为px
 */

fun Float.getDp(): Float{
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this, Resources.getSystem().displayMetrics)

}
fun Int.getDp(): Int {
    // toInt truncates: at density 1.5, 3dp gives 4.5px, which becomes 4.
    return this.toFloat().getDp().toInt()
}

fun Float.getSp(): Float{
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, this, Resources.getSystem().displayMetrics)
}

fun Int.getSp(): Int {
    return this.toFloat().getSp().toInt()
}

/**
 * 更改View大小
 * @receiver View
 */
fun View.setSize(w: Int,h: Int){
    val params = layoutParams
    params.height = h.getDp()
    params.width = w.getDp()
    layoutParams = params
}
