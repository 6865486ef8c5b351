/*
 * Opens the PictureSelector camera or gallery, compresses through ImageFileCompressEngine and
 * hands the result to an OnPicSelectResultCallBackListener. On success, each LocalMedia goes
 * through checkLocalMedia, which fills in a missing width or height in place. Only after that pass
 * is the same list forwarded. Cancellation is forwarded unchanged.
 */
package com.garratix.lib_common.utils

import android.content.Context

import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.utils.MediaUtils
import cn.melleria.app.pkb.utility.utils.GlideEngine
import com.tellerex.photofactory.utils.ImageFileCompressEngine

/**
 * 把数据回调放到了 OnPicSelectResultCallBackListener 这里
 * 数据会自动压缩  ImageFileCompressEngine
 * 自动读取宽高等，以防需要
 */

fun onlyCamera(
    mContext:Context,
    callBack:OnPicSelectResultCallBackListener<LocalMedia>,
    chooseMode: Int = 1,
    ignoreSize:Int = 0
) {
    // The camera path sets no image engine, unlike onlyAlbum; chooseMode and ignoreSize are passed
    // straight to the library and the compress engine.
    PictureSelector.create(mContext).openCamera(chooseMode)
        .setCompressEngine(ImageFileCompressEngine(ignoreSize))
        .forResult(object :OnResultCallbackListener<LocalMedia>{
            override fun onCancel() {
                callBack.onCancel()
            }

            override fun onResult(result: java.util.ArrayList<LocalMedia>) {
                result.forEach {
                    checkLocalMedia(
                        mContext,
                        it
                    )
                }
                // The list given to the callback is the one mutated above, not a copy.
                callBack.onResult(result)
            }
        })
}

fun onlyAlbum(
    mContext:Context,
    callBack:OnPicSelectResultCallBackListener<LocalMedia>,
    chooseMode: Int = 1,  // 多少种类型 只有照片 只有视频等
    selectionMode: Int = 1, // 示选择模式，如果是多选的话 ，会出现一个数字
    maxSelectNum: Int = 1, // 示最多选多少个
    ignoreSize:Int = 0 // 示忽略大小
) {
    // selectionMode and maxSelectNum go straight to PictureSelector, and the gallery loads its
    // images through GlideEngine.
    PictureSelector.create(mContext).openGallery(chooseMode)
        .setSelectionMode(selectionMode)
        .setMaxSelectNum(maxSelectNum)
        .setCompressEngine(ImageFileCompressEngine(ignoreSize))
        .setImageEngine(GlideEngine.createGlideEngine())
        .forResult(object :OnResultCallbackListener<LocalMedia>{
            override fun onCancel() {
                callBack.onCancel()
            }

            override fun onResult(result: java.util.ArrayList<LocalMedia>) {
                result.forEach {
                    checkLocalMedia(
                        mContext,
                        it
                    )
                }
                callBack.onResult(result)
            }
        })
}


fun checkLocalMedia(mContext: Context, it: LocalMedia) {
    // Only items reporting a zero dimension are measured; an item whose mime type is neither image
    // nor video keeps its zeros.
    if (it.width == 0 || it.height == 0) {
        if (PictureMimeType.isHasImage(it.mimeType)) {
            // Measures by reading the media at it.path, then overwrites both dimensions.
            val imageExtraInfo = MediaUtils.getImageSize(
                mContext,
                it.path
            )
            it.width = imageExtraInfo.width
            it.height = imageExtraInfo.height
        } else if (PictureMimeType.isHasVideo(it.mimeType)) {
            val videoExtraInfo = MediaUtils.getVideoSize(
                mContext,
                it.path
            )
            it.width = videoExtraInfo.width
            it.height = videoExtraInfo.height
        }
    }
}
