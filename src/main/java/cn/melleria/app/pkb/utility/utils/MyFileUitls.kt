package cn.melleria.app.pkb.utility.utils

import android.graphics.Bitmap
import android.os.Environment
import android.util.Log
import com.blankj.utilcode.util.Utils
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.atomic.AtomicInteger

private const val TAG = "MyFileUitls"
private val fileCounter = AtomicInteger()

/**
 * The folder for pictures the app makes itself (watermarked photos): Pictures/pkb under the app's
 * external files, or under its internal files when there is no external storage. The files stay
 * until they are uploaded and the app is uninstalled; no storage permission is needed.
 */
fun appPictureDir(): File {
    val app = Utils.getApp()
    val base = app.getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: File(app.filesDir, "pictures")
    return File(base, "pkb").apply { if (!exists()) mkdirs() }
}

/**
 * Writes this bitmap as a JPEG (quality 90) to a new file in appPictureDir() and returns its
 * absolute path. The name holds the time to the millisecond plus a counter, so two pictures never
 * share a file. Returns "" for a null or recycled bitmap or when the file cannot be written.
 */
fun Bitmap?.toFilePath(): String {
    if (this == null || isRecycled) return ""
    val stamp = SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.ROOT).format(Date())
    val file = File(appPictureDir(), "IMG_${stamp}_${fileCounter.incrementAndGet()}.jpg")
    return try {
        FileOutputStream(file).use { out ->
            if (!compress(Bitmap.CompressFormat.JPEG, 90, out)) throw IOException("compress failed")
            out.flush()
        }
        file.absolutePath
    } catch (e: IOException) {
        Log.w(TAG, "cannot write $file", e)
        file.delete()
        ""
    }
}
