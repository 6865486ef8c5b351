/*
 * Lets the user pick a photo by camera or album from a bottom sheet and hands the chosen media to
 * a caller's callback. showGetPicView shows PicSelectBottomPop and routes each button. The camera
 * route opens the PictureSelector camera, compresses the first captured file with Luban, then runs
 * checkLocalMedia on each item before calling onResult. The album route is handed to onlyAlbum.
 */
package com.garratix.lib_common.pop

import android.content.Context

import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.engine.CompressEngine
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnCallbackListener
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.garratix.lib_common.utils.OnPicSelectResultCallBackListener
import com.garratix.lib_common.utils.checkLocalMedia
import com.garratix.lib_common.utils.onlyAlbum

import java.io.File

import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

fun showGetPicView(
    contex: Context,
    callBack: OnPicSelectResultCallBackListener<LocalMedia>
) {
    // The popup is shown before its clicks are wired. Cancel only dismisses it, so callBack gets
    // no call in that case.
    val pop = PicSelectBottomPop(contex)
    pop.showPopupWindow()
    val mBinding = pop.mBinding
    mBinding.apply {
        tvCamera.setOnClickListener {
            pop.dismiss()
            // The camera opens after the popup is dismissed. The album picker below opens first
            // and the popup is dismissed afterwards.
            contex.onlyCamera2(callBack)
        }
        tvPicAlbum.setOnClickListener {
            onlyAlbum(contex, callBack)
            pop.dismiss()
        }
        tvCancel.setOnClickListener {
            pop.dismiss()
        }
    }
}

/**
 * desc   : 使用系统相机拍照
 */
fun Context.onlyCamera2(
    callBack: OnPicSelectResultCallBackListener<LocalMedia>,
    chooseMode: Int = SelectMimeType.TYPE_IMAGE
) {
    // chooseMode defaults to images; passing another SelectMimeType value changes what the camera
    // captures.
    PictureSelector.create(this)
        .openCamera(chooseMode)
        .setCompressEngine(object : CompressEngine {
            override fun onStartCompress(
                context: Context, source: ArrayList<LocalMedia>?,
                call: OnCallbackListener<ArrayList<LocalMedia>>
            ) {
                // Only the first media item is compressed. A null source yields an empty path.
                val realPath = if (source != null && source[0] != null) {
                    source[0].realPath ?: ""
                } else ""
                // ignoreBy(100) makes Luban skip files smaller than about 100 KB.
                Luban.with(context)
                    .load(realPath)
                    .ignoreBy(100)
                    .setCompressListener(object : OnCompressListener {
                        override fun onStart() {
                        }

                        // On success the compressed file's absolute path goes into compressPath of
                        // the first item, then the same list is passed back to PictureSelector.
                        override fun onSuccess(index: Int, compressFile: File?) {
                            source?.let {
                                it[0]?.compressPath = compressFile?.absolutePath
                            }
                            call?.onCall(source)
                        }

                        // On error the list is returned unchanged, so a result still arrives, just
                        // without a compressPath.
                        override fun onError(index: Int, e: Throwable?) {
                            call?.onCall(source)
                        }
                    }).launch()
            }
        })
        .forResultActivity(object : OnResultCallbackListener<LocalMedia> {
            override fun onCancel() {
                callBack.onCancel()
            }

            // Every item goes through checkLocalMedia before the whole list reaches the caller.
            override fun onResult(result: ArrayList<LocalMedia>) {
                for (localMedia in result) {
                    checkLocalMedia(this@onlyCamera2, localMedia)
                }
                callBack.onResult(result)
            }
        })
}
