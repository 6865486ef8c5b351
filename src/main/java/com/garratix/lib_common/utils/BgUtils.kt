/*
 * Builds GradientDrawable backgrounds with rounded corners, an optional stroke and an optional
 * solid fill, and sets them on a view. Colour arguments are resource ids resolved through
 * getColorYL against the application context in LibApplication.mInstance, so a raw ARGB value
 * passed in their place will not resolve. Each call creates a new drawable and replaces whatever
 * background the view had.
 */
package com.garratix.lib_common.utils

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.View

import androidx.annotation.ColorRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.SizeUtils
import com.garratix.lib_common.LibApplication

/**
 * Uses the application context, so it works without an Activity; an unknown id makes
 * ContextCompat.getColor throw.
 */
fun getColorYL(id: Int): Int =
    ContextCompat.getColor(LibApplication.mInstance, id)

fun getDrawableYL(resId: Int): Drawable? =
    AppCompatResources.getDrawable(LibApplication.mInstance, resId)


fun setRadiusShape(
    view: View,
    radiusDP: Float,
    strokeDP: Float,
    @ColorRes strokeColor: Int,
    @ColorRes solidColor: Int
) {
    GradientDrawable().run {
        // dp2px returns an Int, so the radius is rounded to whole pixels before going back to
        // Float, e.g. 2.5dp at 3x density gives 8px.
        cornerRadius = SizeUtils.dp2px(radiusDP).toFloat()
        setStroke(
            SizeUtils.dp2px(strokeDP),
            getColorYL(strokeColor)
        )
        setColor(
            getColorYL(solidColor)
        )
        view.setBackground(this)
    }
}

fun setRadiusShape(
    view: View,
    radii: FloatArray?,
    strokeDP: Float,
    @ColorRes strokeColor: Int,
    @ColorRes solidColor: Int
) {
    GradientDrawable().run {
        // radii is assigned as given, with no dp conversion; GradientDrawable reads it as eight
        // pixel values, an x/y pair per corner, starting top-left and going clockwise.
        cornerRadii = radii
        setStroke(
            SizeUtils.dp2px(strokeDP),
            getColorYL(strokeColor)
        )
        setColor(
            getColorYL(solidColor)
        )
        view.setBackground(this)
    }
}

fun setRadiusShape(
    view: View,
    radiusDP: Float,
    strokeDP: Float,
    @ColorRes strokeColor: Int,
) {
    // Stroke-only variant: corners and stroke are set, but no fill colour is set.
    GradientDrawable().run {
        cornerRadius = SizeUtils.dp2px(radiusDP).toFloat()
        setStroke(
            SizeUtils.dp2px(strokeDP),
            getColorYL(strokeColor)
        )
        view.setBackground(this)
    }
}

fun setRadiusShape(
    view: View,
    radii: FloatArray?,
    strokeDP: Float,
    @ColorRes strokeColor: Int,
) {
    GradientDrawable().run {
        cornerRadii = radii
        setStroke(
            SizeUtils.dp2px(strokeDP),
            getColorYL(strokeColor)
        )
        view.setBackground(this)
    }
}

fun setRadiusShape(
    view: View,
    radiusDP: Float,
    @ColorRes solidColor: Int
) {
    GradientDrawable().run {
        cornerRadius = SizeUtils.dp2px(radiusDP).toFloat()
        setColor(
            getColorYL(solidColor)
        )
        view.setBackground(this)
    }
}

fun setRadiusShape(
    view: View,
    radii: FloatArray?,
    @ColorRes solidColor: Int
) {
    GradientDrawable().run {
        // converts a copy of the given radii from dp to px
        val pxRadii = radii?.copyOf()?.also {
            it.forEachIndexed { index, fl ->
                it[index] = SizeUtils.dp2px(it[index]).toFloat()
            }
        }
        // After the loop the copy holds px values, e.g. 4f becomes 12f at 3x density; the caller's array keeps dp.
        cornerRadii = pxRadii
        setColor(
            getColorYL(solidColor)
        )
        view.setBackground(this)
    }
}
