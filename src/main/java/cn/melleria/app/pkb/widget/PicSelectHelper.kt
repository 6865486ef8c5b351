/*
 * Opens PictureSelector on either the camera or the gallery and compresses results through
 * ImageFileCompressEngine. Before handing the list to the caller's
 * OnPicSelectResultCallBackListener, it fills in any missing media dimensions. Cancellation passes
 * straight through. Both entry points share the same result handling and differ only in how the
 * selector is configured.
 */
package cn.melleria.app.pkb.widget

import android.content.Context
import cn.melleria.app.pkb.utility.utils.GlideEngine
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.utils.MediaUtils

// Fills in missing width/height from the media file itself
fun checkLocalMedia(mContext: Context, media: LocalMedia) {
    // This runs only when a dimension is 0; media that is neither image nor video keeps its zeros.
    if (media.width == 0 || media.height == 0) {
        if (PictureMimeType.isHasImage(media.mimeType)) {
            val imageExtraInfo = MediaUtils.getImageSize(mContext, media.path)
            media.width = imageExtraInfo.width
            media.height = imageExtraInfo.height
        } else if (PictureMimeType.isHasVideo(media.mimeType)) {
            val videoExtraInfo = MediaUtils.getVideoSize(mContext, media.path)
            media.width = videoExtraInfo.width
            media.height = videoExtraInfo.height
        }
    }
}

fun onlyCamera(
    mContext: Context,
    callBack: OnPicSelectResultCallBackListener<LocalMedia>,
    chooseMode:Int= 1,
    ignoreSize:Int =0
){
    // Recording is capped at 30 * 60 = 1800 seconds, and unlike onlyAlbum no image engine is set
    // here.
    PictureSelector.create(mContext)
        .openCamera(chooseMode)
        .setCompressEngine(ImageFileCompressEngine(ignoreSize))
        .setRecordVideoMaxSecond(30 * 60)
        .forResult(object : OnResultCallbackListener<LocalMedia> {
            override fun onResult(result: ArrayList<LocalMedia>) {
                // Each media is patched in place, so the list the caller receives already carries
                // the filled dimensions.
                for (media in result) {
                    checkLocalMedia(mContext,media)
                }
                callBack.onResult(result)
            }
            override fun onCancel() {
                callBack.onCancel()
            }
        })
}

fun onlyAlbum(
    mContext: Context,
    callBack: OnPicSelectResultCallBackListener<LocalMedia>,
    chooseMode:Int= 1,
    selectionMode:Int= 1,
    maxSelectNum:Int=1,
    ignoreSize:Int =0
){
    // selectionMode and maxSelectNum go to the selector unchanged; maxSelectNum defaults to a
    // single pick.
    PictureSelector.create(mContext).openGallery(chooseMode)
        .setSelectionMode(selectionMode)
        .setMaxSelectNum(maxSelectNum)
        .setCompressEngine(ImageFileCompressEngine(ignoreSize))
        .setImageEngine(GlideEngine.createGlideEngine())
        .forResult(object : OnResultCallbackListener<LocalMedia> {
            override fun onResult(result: ArrayList<LocalMedia>) {
                for (media in result) {
                    checkLocalMedia(mContext,media)
                }
                callBack.onResult(result)
            }
            override fun onCancel() {
                callBack.onCancel()
            }
        })
}
