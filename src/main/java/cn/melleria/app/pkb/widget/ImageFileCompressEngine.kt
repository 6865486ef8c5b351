/*
 * Adapts Luban image compression to PictureSelector's compress-engine contract. Each source Uri is
 * compressed and renamed with a "CMP_" prefix that keeps its extension, and every result is
 * reported back per source through the key-value callback.
 */
package cn.melleria.app.pkb.widget

import android.content.Context
import android.net.Uri
import com.luck.picture.lib.engine.CompressFileEngine
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import com.luck.picture.lib.utils.DateUtils
import java.io.File
import top.zibin.luban.Luban
import top.zibin.luban.OnNewCompressListener
import top.zibin.luban.OnRenameListener

class ImageFileCompressEngine(private val ignoreSize: Int): CompressFileEngine  {

    override fun onStartCompress(
        context: Context,
        source: ArrayList<Uri>,
        call: OnKeyValueResultCallbackListener?
    ) {
        // ignoreSize goes to Luban as the size threshold below which files are left uncompressed.
        Luban.with(context).load(source).ignoreBy(ignoreSize).setRenameListener(
            OnRenameListener {
                // Takes the extension after the last dot, so "photo.png" gives ".png"; a name with
                // no dot falls back to ".jpg".
                val index = it.lastIndexOf(".")
                val extensionName = if (index != -1) it.substring(index) else ".jpg"
                DateUtils.getCreateFileName("CMP_") + extensionName
            }
        ).setCompressListener(object : OnNewCompressListener{
            override fun onStart() {

            }

            override fun onSuccess(source: String?, compressFile: File?) {
                call?.onCallback(source, compressFile?.absolutePath)
            }

            override fun onError(source: String?, e: Throwable?) {
                // On failure the source is reported with a null path instead of being dropped.
                call?.onCallback(source, null)
            }
        })
            .launch()
    }
}
