/*
 * Turns a captured photo path into an upload. Invoking it sends the file under the activity's
 * vehicle id while showing the activity's loading dialog. It passes UploadNoOpCallback and an
 * UploadFilePathCallback that writes the local path into the given page property.
 */
package cn.melleria.app.pkb.pages.areacenter.siteinspection

import cn.melleria.app.pkb.utility.utils.BusiType
import cn.melleria.app.pkb.utility.utils.UpLoadUtils

import java.io.File

import kotlin.reflect.KMutableProperty0

/**
 * 拍照完成后上传图片，并通过回调记录图片路径。
 *
 * @param activity 当前业务 Activity。
 * @param busiType 上传的业务类型。
 * @param filePathProperty 保存图片路径的页面属性。
 */
internal class TakePicCallback(
    private val activity: SiteInspectionVehicleFeedbackActivity,
    private val busiType: BusiType,
    private val filePathProperty: KMutableProperty0<String>
) : (String) -> Unit {
    override fun invoke(path: String) {
        // A null vehicleModel makes the id argument null rather than stopping the upload.
        UpLoadUtils.uploadFile(
            activity,
            activity.vehicleModel?.id,
            File(path),
            activity.carFeedbackTipLoadDialog,
            busiType,
            UploadNoOpCallback,
            UploadFilePathCallback(filePathProperty, path)
        )
    }
}
