/*
 * Saves a bitmap as a JPEG in the Pictures/PanKuBao album and returns a Uri for it. On Android 10
 * and later it inserts a pending MediaStore row, writes the bytes through the resolver, then
 * clears IS_PENDING. On older releases it writes a file under the public Pictures directory,
 * registers it with MediaStore and asks the media scanner to index it. Failures are logged and
 * give null.
 */
package cn.melleria.app.pkb.utility.utils

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Album folder (under Pictures) that the app's photos are saved to. */
const val ALBUM_FOLDER = "PanKuBao"

/**
 * 保存图片到系统相册: writes the bitmap as a JPEG into Pictures/PanKuBao through MediaStore, so it
 * shows in the gallery. Returns the picture's content Uri, or null for a null bitmap or when it
 * cannot be saved.
 */
fun saveToAlbum(context: Context, bitmap: Bitmap?): Uri? {
    // A recycled bitmap cannot be compressed, so it is rejected the same way as null.
    if (bitmap == null || bitmap.isRecycled) return null
    // The milliseconds keep two saves within the same second apart, and Locale.ROOT keeps the
    // digits ASCII.
    val name = "IMG_" + SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.ROOT).format(Date()) + ".jpg"
    val resolver = context.applicationContext.contentResolver
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, name)
            put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
            put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/" + ALBUM_FOLDER)
            // IS_PENDING 1 hides the row from other apps until the bytes are written.
            put(MediaStore.Images.Media.IS_PENDING, 1)
        }
        // A failed insert returns null here, with nothing yet to clean up.
        val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return null
        try {
            val out = resolver.openOutputStream(uri) ?: throw IOException("no output stream for $uri")
            // A false result from compress is turned into an IOException, so the catch removes the
            // half-made row; use closes the stream in every case.
            out.use { if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 95, it)) throw IOException("compress failed") }
            // The values are cleared so the update changes only IS_PENDING and not the name or
            // path.
            values.clear()
            values.put(MediaStore.Images.Media.IS_PENDING, 0)
            resolver.update(uri, values, null, null)
            uri
        } catch (e: IOException) {
            Log.w("AlbumUtils", "cannot save to album", e)
            // Deleting the row keeps a broken, empty entry out of the gallery.
            resolver.delete(uri, null, null)
            null
        }
    } else {
        @Suppress("DEPRECATION")
        val dir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), ALBUM_FOLDER)
        // If the folder is missing and cannot be created, nothing is written.
        if (!dir.exists() && !dir.mkdirs()) return null
        val file = File(dir, name)
        try {
            FileOutputStream(file).use { if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 95, it)) throw IOException("compress failed") }
        } catch (e: IOException) {
            Log.w("AlbumUtils", "cannot save to album", e)
            // Removes the partly written file so no unreadable picture is left behind.
            file.delete()
            return null
        }
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, name)
            put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
            @Suppress("DEPRECATION")
            put(MediaStore.Images.Media.DATA, file.absolutePath)
        }
        // If this insert fails the file still exists, so a file Uri is returned instead. The
        // scanner call runs either way.
        val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
        MediaScannerConnection.scanFile(context.applicationContext, arrayOf(file.absolutePath), arrayOf("image/jpeg"), null)
        uri ?: Uri.fromFile(file)
    }
}
