/*
 * Wraps the PictureSelector library to take a photo or video with the camera, or to pick items
 * from the gallery, with each call building an ImageFileCompressEngine from ignoreSize. Both entry
 * points pass the library's result list through checkLocalMedia, which fills in missing width and
 * height on each item in place. The same list then goes to the caller's
 * OnPicSelectResultCallBackListener, and a cancel is forwarded as it is.
 */
package cn.melleria.app.pkb.utility.utils

import android.content.Context
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.utils.MediaUtils
import java.util.ArrayList

/**
 * Opens the camera only; chooseMode defaults to images and ignoreSize goes unchanged to the
 * compress engine.
 */
fun onlyCamera(
    mContext: Context,
    callBack: OnPicSelectResultCallBackListener<LocalMedia>,
    chooseMode: Int = SelectMimeType.TYPE_IMAGE,
    ignoreSize: Int = 0
) {
    PictureSelector.create(mContext)
        .openCamera(chooseMode)
        .setCompressEngine(ImageFileCompressEngine(ignoreSize))
        .forResult(object : OnResultCallbackListener<LocalMedia> {
            override fun onResult(result: ArrayList<LocalMedia>) {
                // Dimensions are repaired before the callback runs, so the caller sees width and
                // height filled in wherever the file size could be read.
                for (media in result) {
                    checkLocalMedia(mContext, media)
                }
                callBack.onResult(result)
            }

            override fun onCancel() {
                callBack.onCancel()
            }
        })
}

/**
 * Gallery picker that defaults to one image in single-select mode; unlike onlyCamera it also sets
 * a Glide image engine.
 */
fun onlyAlbum(
    mContext: Context,
    callBack: OnPicSelectResultCallBackListener<LocalMedia>,
    chooseMode: Int = SelectMimeType.TYPE_IMAGE,
    selectionMode: Int = SelectModeConfig.SINGLE,
    maxSelectNum: Int = 1,
    ignoreSize: Int = 0
) {

    PictureSelector.create(mContext)
        .openGallery(chooseMode)
        .setSelectionMode(selectionMode)
        .setMaxSelectNum(maxSelectNum)
        .setCompressEngine(ImageFileCompressEngine(ignoreSize))
        .setImageEngine(GlideEngine.createGlideEngine())
        .forResult(object : OnResultCallbackListener<LocalMedia> {
            override fun onResult(result: ArrayList<LocalMedia>) {
                for (media in result) {
                    checkLocalMedia(mContext, media)
                }
                callBack.onResult(result)
            }

            override fun onCancel() {
                callBack.onCancel()
            }
        })
}

/**
 * 检查作尺寸和长宽
 */
fun checkLocalMedia(mContext: Context, it: LocalMedia) {
    // Only items missing a dimension are probed, and if either one is zero both are overwritten
    // from the file at path; items that are neither image nor video keep their zeros.
    if (it.width == 0 || it.height == 0) {
        if (PictureMimeType.isHasImage(it.mimeType)) {
            val imageSize = MediaUtils.getImageSize(mContext, it.path)
            it.width = imageSize.width
            it.height = imageSize.height
        } else if (PictureMimeType.isHasVideo(it.mimeType)) {
            val videoSize = MediaUtils.getVideoSize(mContext, it.path)
            it.width = videoSize.width
            it.height = videoSize.height
        }
    }
}
