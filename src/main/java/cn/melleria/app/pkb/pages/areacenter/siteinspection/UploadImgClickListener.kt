/*
 * Handles a location result before a site inspection photo is taken. On success it stops location,
 * records the address and fence scope on the activity, and copies the coordinates into the vehicle
 * fields for busiType. It then starts photo capture with a TakePicCallback, which uploads the
 * image and saves its path. On failure it only shows a toast, and no photo is taken.
 */
package cn.melleria.app.pkb.pages.areacenter.siteinspection

import android.widget.ImageButton

import cn.melleria.app.pkb.pages.businesscenter.model.extension.DailyBusinessUtils
import cn.melleria.app.pkb.utility.utils.BusiType
import cn.melleria.app.pkb.utility.utils.CJ_BaiduMapManager

import com.blankj.utilcode.util.ToastUtils

import kotlin.reflect.KMutableProperty0

/**
 * 定位成功后记录地址、围栏范围和对应业务的经纬度，再拍照上传；定位失败时提示错误。
 *
 * @param filePathProperty 保存图片路径的页面属性。
 */
internal class UploadImgClickListener(
    private val ocrReceiveCarBaiduManager: CJ_BaiduMapManager,
    private val activity: SiteInspectionVehicleFeedbackActivity,
    private val busiType: BusiType,
    private val view: ImageButton,
    private val filePathProperty: KMutableProperty0<String>
) : CJ_BaiduMapManager.BaiduMapManagerListener {
    override fun successBaiduMapAction(
        latitudeStr: String?,
        longitudeStr: String?,
        addressStr: String?,
        mockGpsProbability: String?
    ) {
        // Location is stopped as soon as a fix arrives, before any field is written.
        ocrReceiveCarBaiduManager.stopBaiduMapLocation()
        if (addressStr != null) {
            // A null address keeps the activity's previous mCurAddress.
            activity.mCurAddress = addressStr
        }
        // Both coordinates and vehicleModel are asserted non-null, so a null throws here before
        // any photo is taken.
        activity.mFenceScopeStr = DailyBusinessUtils.getFenceScopeStr(
            longitudeStr!!,
            latitudeStr!!,
            activity.vehicleModel!!
        )

        // Only the VIN case also stores the fence scope, and busi types outside these three leave
        // the vehicle model unchanged.
        when (busiType) {
            BusiType.SITE_INSPECTION_VIN -> {
                activity.vehicleModel?.run {
                    latitudeVehi = latitudeStr
                    longitudeVehi = longitudeStr
                    fenceVehi = activity.mFenceScopeStr
                }
            }

            BusiType.SITE_INSPECTION_KEY -> {
                activity.vehicleModel?.run {
                    latitudeKey = latitudeStr
                    longitudeKey = longitudeStr
                }
            }

            BusiType.SITE_INSPECTION_CERTIFICATE -> {
                activity.vehicleModel?.run {
                    latitudeCert = latitudeStr
                    longitudeCert = longitudeStr
                }
            }

            else -> Unit
        }

        activity.takePic(view, busiType, TakePicCallback(activity, busiType, filePathProperty))
    }

    override fun failureBaiduMapAction(errorMsg: String?) {
        // A null message falls back to a fixed text.
        ToastUtils.showShort(errorMsg ?: "定位异常")
    }
}
