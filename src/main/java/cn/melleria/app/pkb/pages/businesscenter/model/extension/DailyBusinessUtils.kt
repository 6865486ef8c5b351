/*
 * Watermarks a recorded vehicle video, uploads it, and labels the device position against a
 * warehouse fence. Both upload variants first draw the fence label and address into a watermark
 * image. They then pass the video and image to FFmpegUtils.addWater, and on completion upload the
 * output on the activity's UI thread, handing the caller's onError and onSuccess to UpLoadUtils.
 * The second variant also rejects outputs of MIN_VIDEO_SIZE bytes or fewer and renames the output
 * to its MD5 digest before uploading. getFenceScopeStr builds the label that is stamped into the
 * video.
 */
package cn.melleria.app.pkb.pages.businesscenter.model.extension

import android.app.Activity
import android.util.Log
import cn.melleria.app.pkb.pages.businesscenter.model.CJ_DailyCheckLibVehicleModel
import cn.melleria.app.pkb.utility.myextend.show
import cn.melleria.app.pkb.utility.utils.AddWaterCallBack
import cn.melleria.app.pkb.utility.utils.BitmapUtils2
import cn.melleria.app.pkb.utility.utils.BusiType
import cn.melleria.app.pkb.utility.utils.CJ_BaiduMapManager
import cn.melleria.app.pkb.utility.utils.FFmpegUtils
import cn.melleria.app.pkb.utility.utils.FileUtils
import cn.melleria.app.pkb.utility.utils.UpLoadUtils
import com.blankj.utilcode.util.ToastUtils
import com.prisatro.basefoundation.tools.GeneralUtils
import com.yaoqing.dialogtiplib.ProgressHUD
import com.yaoqing.dialogtiplib.dialog_tip.TipLoadDialog
import java.io.File

object DailyBusinessUtils {

    const val TAG = "DailyBusinessUtils"
    /**
     * Size threshold in bytes, used only by addWaterAndUpLoad2. A watermarked output must be
     * strictly larger than this to be uploaded.
     */
    const val MIN_VIDEO_SIZE = 10240

    fun addWaterAndUpLoad(
        activity: Activity,
        videoPath: String,
        fenceScopeStr: String,
        address: String,
        id: String? = null,
        dialog: TipLoadDialog,
        busiType: BusiType = BusiType.OCR_VIDEO,
        vin: String? = null,
        onError: (String) -> Unit,
        onSuccess: (String) -> Unit) {
        val waterVideoFile = File(BitmapUtils2.genWaterVideoFilePath())
        val waterImgFile = File(BitmapUtils2.genWaterImgFilePath())
        // The watermark image must exist before addWater reads it from waterImgFile.path.
        BitmapUtils2.textToPicture(waterImgFile.path, fenceScopeStr, address)
        val isBackground = true
        try {
            // If the loading HUD cannot be shown on this dialog, a long toast with the same text
            // is shown instead.
            ProgressHUD.showLoadingWithStatus(dialog, "请稍候...", isBackground)
        } catch (e: Exception) {
            ToastUtils.showLong("请稍候...")
        }

        FFmpegUtils.addWater(
            videoPath,
            waterImgFile.path,
            waterVideoFile,
            vin,
            object : AddWaterCallBack {
                override fun onComplete() {
                    // The upload is posted to the activity's UI thread, and its results go
                    // straight to the caller's callbacks.
                    activity.runOnUiThread {
                        UpLoadUtils.uploadVideoData(
                            activity,
                            id,
                            waterVideoFile,
                            dialog,
                            busiType,
                            onError,
                            onSuccess)
                    }
                }

                override fun onError(errorCode: Int, errorMsg: String) {
                    // The caller hears of the failure before the error HUD appears. errorCode is
                    // not passed on.
                    onError(errorMsg)
                    try {
                        ProgressHUD.showErrorWithStatus(dialog, errorMsg, isBackground)
                    } catch (e: Exception) {
                        ToastUtils.showLong(errorMsg)
                    }
                }
            })
    }

    fun addWaterAndUpLoad2(
        activity: Activity,
        videoPath: String,
        fenceScopeStr: String,
        address: String,
        id: String? = null,
        dialog: TipLoadDialog,
        busiType: BusiType = BusiType.OCR_VIDEO,
        vin: String? = null,
        onError: (String) -> Unit,
        onSuccess: (String) -> Unit) {
        val waterVideoFile = File(BitmapUtils2.genWaterVideoFilePath())
        val waterImgFile = File(BitmapUtils2.genWaterImgFilePath())
        BitmapUtils2.textToPicture(waterImgFile.path, fenceScopeStr, address)
        ToastUtils.showLong("请稍后...")

        FFmpegUtils.addWater(
            videoPath,
            waterImgFile.path,
            waterVideoFile,
            vin,
            object : AddWaterCallBack {
                override fun onComplete() {
                    activity.runOnUiThread {
                        Log.d(TAG, "视频水印文件大小: ${waterVideoFile.length()}")
                        // An output of 10240 bytes or less counts as failed, so onError gets the
                        // too-small message and nothing is uploaded.
                        if (waterVideoFile.length() > MIN_VIDEO_SIZE) {
                            // Naming the output after its MD5 digest gives identical watermarked
                            // videos the same name, <digest>.mp4, in the same folder.
                            val newFileName = FileUtils.calculateMD5(waterVideoFile)
                            if (newFileName != null) {
                                val newFile =
                                    File(waterVideoFile.parentFile, "$newFileName.mp4")
                                //case1: 相同文件，视频水印相同的情况
                                if (newFile.exists()) {
                                    Log.d(TAG, "新文件存在: $newFileName")
                                    // An existing file with this digest has the same content, so
                                    // the fresh output is deleted and newFile, the existing copy,
                                    // is what gets uploaded.
                                    waterVideoFile.delete()
                                    waterVideoFile.renameTo(newFile)
                                }
                                //case2: 不同文件，视频水印相同或不同
                                else {
                                    waterVideoFile.renameTo(newFile)
                                    Log.d(TAG, "新文件不存在: $newFileName")
                                }
                                Log.d(TAG, "新文件名称 ${newFile.path}")
                                Log.d(TAG, "新文件大小 ${newFile.length()}")

                                UpLoadUtils.uploadVideoData2(
                                    activity,
                                    id,
                                    newFile,
                                    dialog,
                                    busiType,
                                    onError,
                                    onSuccess)
                            } else {
                                // When no digest could be computed, the output is uploaded under
                                // its generated name.
                                UpLoadUtils.uploadVideoData2(
                                    activity,
                                    id,
                                    waterVideoFile,
                                    dialog,
                                    busiType,
                                    onError,
                                    onSuccess)
                            }
                        } else {
                            onError("视频水印文件太小")
                            ToastUtils.showLong("视频水印文件太小")
                        }
                    }
                }

                override fun onError(errorCode: Int, errorMsg: String) {
                    onError(errorMsg)
                    // Unlike the first variant, errors here are shown only as a toast, with no
                    // HUD.
                    ToastUtils.showLong(errorMsg)
                }
            })
    }

    fun getFenceScopeStr(
        curLng: String,
        curLat: String,
        vehicleModel: CJ_DailyCheckLibVehicleModel,
    ): String {
        // Delegates using the warehouse longitude, latitude and fence radius stored on the vehicle
        // record.
        return getFenceScopeStr(curLng,
            curLat,
            vehicleModel.warehlng,
            vehicleModel.warehlat,
            vehicleModel.radius)
    }

    fun getFenceScopeStr(
        curLng: String,
        curLat: String,
        warehlng: String?,
        warehlat: String?,
        radius: String?,
    ): String {
        // This label is returned unchanged whenever a warehouse value is missing. Each of the
        // first three missing cases also shows a prompt.
        var fenceScopeStr = "距离未知"
        if (warehlat.isNullOrEmpty()) {
            "请设置库房经纬度".show()
            return fenceScopeStr
        }
        if (warehlng.isNullOrEmpty()) {
            "请设置库房经纬度".show()
            return fenceScopeStr
        }
        if (radius.isNullOrEmpty()) {
            "请设置库房围栏半径".show()
            return fenceScopeStr
        }
        if (GeneralUtils.isNullOrZeroLenght(warehlng)
            || GeneralUtils.isNullOrZeroLenght(warehlat)
            || GeneralUtils.isNullOrZeroLenght(radius)
        ) {
            return fenceScopeStr
        }
        // Distance from the warehouse point to the current point, with latitude passed before
        // longitude for both points.
        val dis: Double = CJ_BaiduMapManager.figureUpWithPoint1ToPoint2Distance(warehlat,
            warehlng,
            curLat,
            curLng)
        fenceScopeStr = if (dis > radius.toDouble()) "围栏外" else "围栏内"
        return fenceScopeStr
    }

    fun CJ_DailyCheckLibVehicleModel.isValid(): Boolean {
        // Checks the same three warehouse fields that getFenceScopeStr needs. If any of them
        // fails, a prompt is shown and false is returned.
        val isValid =  !GeneralUtils.isNullOrZeroLenght(warehlng)
                && !GeneralUtils.isNullOrZeroLenght(warehlat)
                && !GeneralUtils.isNullOrZeroLenght(radius)
        if (!isValid) {
            "请设置库房经纬度和半径".show()
        }
        return isValid
    }
}
