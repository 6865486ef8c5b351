/*
 * Compresses picked images for PictureSelector by handing the source URIs to Luban with ignoreSize
 * as the skip threshold. Each result is reported through call, with the compressed path on success
 * and null on error.
 */
package com.tellerex.photofactory.utils

import android.content.Context
import android.net.Uri
import com.luck.picture.lib.engine.CompressFileEngine
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import com.luck.picture.lib.utils.DateUtils
import top.zibin.luban.Luban
import top.zibin.luban.OnNewCompressListener
import java.io.File

/**
 * 图片压缩引擎
 * 小于 ignoreSize 的图片不压缩
 */
class ImageFileCompressEngine(private var ignoreSize: Int) : CompressFileEngine {

    override fun onStartCompress(
        context: Context?,
        source: ArrayList<Uri>?,
        call: OnKeyValueResultCallbackListener?
    ) {
        // Output files are named from a generated CMP_ file name plus the extension after the last
        // dot. For example, photo.png keeps .png, and a path with no dot falls back to .jpg.
        Luban.with(context).load(source).ignoreBy(ignoreSize).setRenameListener { filePath ->
            val indexOf = filePath.lastIndexOf(".")
            val postfix = if (indexOf != -1) filePath.substring(indexOf) else ".jpg"
            DateUtils.getCreateFileName("CMP_") + postfix
        }.setCompressListener(object : OnNewCompressListener {
            override fun onStart() {

            }

            override fun onSuccess(source: String?, compressFile: File?) {
                call?.onCallback(source, compressFile?.absolutePath)
            }

            override fun onError(source: String?, e: Throwable?) {
                // On failure, the source is reported with a null path instead of a compressed one.
                call?.onCallback(source, null)
            }
        })
            .launch()
    }
}
