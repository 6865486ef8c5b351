/*
 * Opens the PictureSelector camera or gallery with an ImageFileCompressEngine built from
 * ignoreSize, and passes the outcome to an OnPicSelectResultCallBackListener. When a result
 * arrives, each returned LocalMedia goes through checkLocalMedia before the list is forwarded.
 * That step reads the real size from the file when the width or height is 0. A cancellation is
 * forwarded with nothing else done.
 */
package com.tellerex.photofactory.utils

import android.content.Context
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.utils.MediaUtils

/**
 * 拍照
 * @param mContext Context 上下文
 * @param callBack OnPicSelectResultCallBackListener<LocalMedia> 结果回调
 * @param chooseMode 拍摄的媒体类型
 * @param ignoreSize Int 忽略的图片大小，小于该大小的图片不会被压缩
 */
fun onlyCamera(
    mContext: Context,
    callBack: OnPicSelectResultCallBackListener<LocalMedia>,
    chooseMode: Int = 1,
    ignoreSize: Int = 0//如果原文件小于ignoreSize那么不压缩原文件大小
) {
    // This is the camera path. Video recording is capped at 30 * 60 = 1800 seconds, and unlike
    // onlyAlbum no image engine is set here.
    PictureSelector.create(mContext)
        .openCamera(chooseMode)
        .setCompressEngine(ImageFileCompressEngine(ignoreSize))
        .setRecordVideoMaxSecond(30 * 60)
        .forResult(object : OnResultCallbackListener<LocalMedia> {
            override fun onCancel() {
                callBack.onCancel()
            }

            override fun onResult(result: ArrayList<LocalMedia>) {
                // Sizes are patched in place on the same LocalMedia objects, so the list the
                // caller receives already holds the filled-in sizes.
                result.forEach { checkLocalMedia(mContext, it) }
                callBack.onResult(result)
            }
        })
}

/**
 * 选择照片
 * @param mContext Context 上下文。
 * @param callBack OnPicSelectResultCallBackListener<LocalMedia> 结果回调
 * @param chooseMode 选择的媒体类型
 * @param selectionMode 选择模式（单选/多选）
 * @param maxSelectNum 最大可以选择多少张
 * @param ignoreSize 如果原文件小于ignoreSize那么不压缩原文件大小
 */
fun onlyAlbum(
    mContext: Context,
    callBack: OnPicSelectResultCallBackListener<LocalMedia>,
    chooseMode: Int = 1,
    selectionMode: Int = 1,
    maxSelectNum: Int = 1,
    ignoreSize: Int = 0
) {
    // This is the gallery path. selectionMode and maxSelectNum are passed straight to the picker,
    // and Glide is set as the picker's image loader.
    PictureSelector.create(mContext)
        .openGallery(chooseMode)
        .setSelectionMode(selectionMode)
        .setMaxSelectNum(maxSelectNum)
        .setCompressEngine(ImageFileCompressEngine(ignoreSize))
        .setImageEngine(GlideEngine.createGlideEngine())
        .forResult(object : OnResultCallbackListener<LocalMedia> {
            override fun onCancel() {
                callBack.onCancel()
            }

            override fun onResult(result: ArrayList<LocalMedia>) {
                result.forEach { checkLocalMedia(mContext, it) }
                callBack.onResult(result)
            }
        })
}


/**
 * 宽或高缺失时，从文件中读取图片或视频的尺寸补全
 */
fun checkLocalMedia(mContext: Context, localMedia: LocalMedia) {
    // A zero on either side triggers the lookup. For example, an image with width 1080 and height
    // 0 gets both values replaced from the file. Media that is neither image nor video keeps its
    // zeros.
    if (localMedia.width == 0 || localMedia.height == 0) {
        if (PictureMimeType.isHasImage(localMedia.mimeType)) {
            val imageExtraInfo = MediaUtils.getImageSize(mContext, localMedia.path)
            localMedia.width = imageExtraInfo.width
            localMedia.height = imageExtraInfo.height
        } else if (PictureMimeType.isHasVideo(localMedia.mimeType)) {
            val videoExtraInfo = MediaUtils.getVideoSize(mContext, localMedia.path)
            localMedia.width = videoExtraInfo.width
            localMedia.height = videoExtraInfo.height
        }
    }
}
