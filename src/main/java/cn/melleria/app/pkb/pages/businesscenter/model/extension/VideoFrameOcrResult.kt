/*
 * Pairs a video frame bitmap with its recognised VIN; either one may be null.
 */
package cn.melleria.app.pkb.pages.businesscenter.model.extension

import android.graphics.Bitmap

data class VideoFrameOcrResult(
    val bitmap: Bitmap?,
    val vinResult: String?
)
