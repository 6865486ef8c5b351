/*
 * Uploads a file through MainReqObject.reloadOCRUploadVideoAddWatermakerReqUrl, passing the file,
 * the optional id and busiType.code, then turns the three request outcomes into the caller's two
 * callbacks. Both upload methods report success with the local file path rather than any server
 * data. They differ only in how success is shown: one updates the dialog HUD, the other shows a
 * long toast. Error and failure paths call onError before showing an error HUD on the dialog, and
 * uploadFile simply forwards to uploadVideoData.
 */
package cn.melleria.app.pkb.utility.utils

import android.content.Context
import cn.melleria.app.pkb.utility.constant.MainReqObject
import cn.melleria.app.pkb.utility.network.ITRequestResult
import com.blankj.utilcode.util.ToastUtils
import com.yaoqing.dialogtiplib.ProgressHUD
import com.yaoqing.dialogtiplib.dialog_tip.TipLoadDialog
import java.io.File

object UpLoadUtils {

    fun uploadVideoData(
            context: Context,
            id: String? = null,
            videoFile: File,
            dialog: TipLoadDialog?,
            busiType: BusiType = BusiType.OCR_VIDEO,
            onError: (String) -> Unit,
            onSuccess: (String) -> Unit
    ) {
        MainReqObject.reloadOCRUploadVideoAddWatermakerReqUrl(context, object : ITRequestResult {
            // The response fields are ignored, so onSuccess receives videoFile.path, the local
            // path, never anything the server returned.
            override fun onSuccessful(status: Int, successMsg: String, retDataStr: String, bodyResult: String) {
                ProgressHUD.showSuccessWithStatus(dialog, "文件上传成功！", true)
                onSuccess(videoFile.path)
            }

            override fun onError(status: Int, msg: String, resultString: String) {
                // The caller's onError runs before the error HUD. onFailure below does the same
                // for requests that fail without an error response.
                onError(msg)
                ProgressHUD.showErrorWithStatus(dialog, msg, true)
            }

            override fun onFailure(errorMsg: String) {
                onError(errorMsg)
                ProgressHUD.showErrorWithStatus(dialog, errorMsg, true)
            }
        }, videoFile, id, busiType.code)
    }

    fun uploadVideoData2(
            context: Context,
            id: String? = null,
            videoFile: File,
            dialog: TipLoadDialog?,
            busiType: BusiType = BusiType.OCR_VIDEO,
            onError: (String) -> Unit,
            onSuccess: (String) -> Unit
    ) {
        MainReqObject.reloadOCRUploadVideoAddWatermakerReqUrl(context, object : ITRequestResult {
            override fun onSuccessful(status: Int, successMsg: String, retDataStr: String, bodyResult: String) {
                // Success shows a toast here instead of updating dialog, so this method leaves
                // dialog unchanged on success.
                ToastUtils.showLong("文件上传成功!")
                onSuccess(videoFile.path)
            }

            override fun onError(status: Int, msg: String, resultString: String) {
                onError(msg)
                ProgressHUD.showErrorWithStatus(dialog, msg, true)
            }

            override fun onFailure(errorMsg: String) {
                onError(errorMsg)
                ProgressHUD.showErrorWithStatus(dialog, errorMsg, true)
            }
        }, videoFile, id, busiType.code)
    }

    fun uploadFile(
            context: Context,
            id: String? = null,
            file: File,
            dialog: TipLoadDialog?,
            busiType: BusiType = BusiType.OCR_VIDEO,
            onError: (String) -> Unit,
            onSuccess: (String) -> Unit
    ) {

        // uploadFile's own defaults apply, so a call without busiType still uploads as OCR_VIDEO.
        uploadVideoData(context, id, file, dialog, busiType, onError, onSuccess)
    }

}
