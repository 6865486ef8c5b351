/*
 * Reads an image's EXIF orientation and rotates bitmaps a quarter turn clockwise, recycling the
 * source.
 */
package cn.melleria.app.pkb.pages.businesscenter.model.extension

import android.graphics.Bitmap
import android.graphics.Matrix
import android.media.ExifInterface

object BitmapUtils {
    fun getOrientation(imagePath: String?): Int {
        // A null path gets ORIENTATION_UNDEFINED, the same fallback used when the tag is absent.
        if (imagePath == null) return ExifInterface.ORIENTATION_UNDEFINED
        val exif = ExifInterface(imagePath)
        return exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED)
    }
    fun rotateBitmapRight90(bitmap: Bitmap?): Bitmap? {
        if (bitmap == null) return null
        val matrix = Matrix()
        matrix.postRotate(90f)
        val rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
        // The input bitmap is recycled here, so callers must use only the returned one afterwards.
        bitmap.recycle() // 释放原图内存
        return rotated
    }
}
