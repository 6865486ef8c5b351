/*
 * Receives a Glide-loaded photo and applies it to the receive-car activity chosen by picType. The
 * photo is scaled, three text lines (address, fence status with app version, current time) are
 * drawn on it, and the result is encoded to bytes. Those bytes go into the activity field for the
 * chosen slot, and that slot's preview and delete icon are shown. Finally the OK-button state is
 * refreshed.
 */
package cn.melleria.app.pkb.pages.newui.businesscenter

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View

import com.tellerex.photofactory.utils.CompressUtils
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.prisatro.basefoundation.tools.BitmapUtil
import com.prisatro.basefoundation.tools.GeneralUtils
import com.prisatro.basefoundation.tools.ImageWaterMarkUtil
import com.prisatro.basefoundation.tools.PackageUtils

import unnamed.visible

class PdaReceiveCarCameraTarget
    (private val activity: CJ_PdaReceiveCarActivity, private val picType: Int) : CustomTarget<Bitmap>() {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        // The 400f bounds come from the caller; a null result makes the !! on the watermark call
        // throw.
        val bitmap = CompressUtils.ScaleCompressFormBitmap(activity, resource, 400f, 400f)
        val list = ArrayList<String>()
        list.add("地址:" + activity.pdaReceiAddress)
        list.add("围栏情况:" + "(android)" + activity.pdaReceiFenceScopeStr.toString() + "(ad:" + PackageUtils.getVersionName(activity) + ")")
        list.add("日期:" + GeneralUtils.getRightNowDateString("yyyy-MM-dd HH:mm:ss"))
        // Only the byte array carries the text overlay; the preview views below get the scaled
        // bitmap without it.
        val bs = BitmapUtil.bitmapToByteWithDocuFlow(ImageWaterMarkUtil.drawMoreTextToRightBottom(activity, bitmap!!, list), 95)
        // 1 is the VIN photo, which also sets isUploadVinPic to 2. Values 2 to 4 fill the
        // left-front, front-window and environment slots. Any other value stores nothing but still
        // refreshes the button.
        if (picType == 1) {
            activity.iv_pdaReceiveCar_inputVinPic?.setImageBitmap(bitmap)
            activity.mBinding.ivDelInputVinPic.visibility = View.VISIBLE
            activity.vinPicBytes = bs
            activity.isUploadVinPic = 2
            activity.setBtnOKState()
        } else if (picType == 2) {
            activity.leftFrontPicBytes = bs
            activity.leftFrontPhotoImageButton?.setImageBitmap(bitmap)
            activity.mBinding.ivDelPdaReceiveCarLeftFrontPhoto.visible()
        } else if (picType == 3) {
            activity.frontWindowPicBytes = bs
            activity.frontWindowPhotoImageButton?.setImageBitmap(bitmap)
            activity.mBinding.ivDelPdaReceiveCarFrontWindowPhoto.visible()
        } else if (picType == 4) {
            activity.envPicBytes = bs
            activity.envPhotoImageButton?.setImageBitmap(bitmap)
            activity.mBinding.ivDelPdaReceiveCarEnvPhoto.visible()
        }
        activity.setBtnOKState()
    }

    override fun onLoadCleared(placeholder: Drawable?) {}
}
