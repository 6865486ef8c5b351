package cn.melleria.app.pkb.pages.areacenter.siteinspection

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import cn.melleria.app.pkb.pages.businesscenter.model.extension.CarExceptionStatus
import cn.melleria.app.pkb.pages.main.model.VehicleStatusModel
import com.tellerex.photofactory.factory.PhotoFactory
import com.tellerex.photofactory.permission.PermissionAlwaysDenied
import com.prisatro.basefoundation.tools.AppUtil
import com.prisatro.basefoundation.view.ActionSheetDialog
import melleria.cn.PDAReaderManager

class SiteInspectionVehicleFeedbackActivity : AppCompatActivity(),
    View.OnTouchListener,
    PDAReaderManager.BluetoothStatusOnListener, PDAReaderManager.PDAReaderManagerOnListener {

    private var abnormalStatusName: String? = null
    private var abnormalStatus: String? = null
    private var abnormalStatusList: ArrayList<String>? = null
    private var abnormalStatusButton: TextView? = null
    private var root_vehicleFeedback_imgs: View? = null
    private var bgPrivateMoveView: View? = null
    private var bgPrivateSellView: View? = null
    private var bgInLibGalleryView: View? = null
    private var bgRiskMoveView: View? = null
    private var bgStealView: View? = null
    private var bgMarkBreakView: View? = null
    private var bgDirectSendTwoNetView: View? = null

    /**
     * Offers the statuses in abnormalStatusList as an action sheet and applies the chosen one.
     * abnormalStatusList must be set before this runs.
     */
    private fun vehicleFeedback_abnormalStatusButtonClick() {
        AppUtil.hideSoftKeyboard(this)
        val arrayList = ArrayList<String>()
        for (i in abnormalStatusList!!.indices) {
            // Labels are added in list order, so position i in arrayList is the label of
            // abnormalStatusList[i].
            arrayList.add(VehicleStatusModel.resultConvertWithString(abnormalStatusList!![i]))
        }
        val arrays: Array<String> = arrayList.toTypedArray()
        ActionSheetDialog(
            this@SiteInspectionVehicleFeedbackActivity,
            arrays
        ) { which ->
            // The action sheet reports item positions offset by 1000
            val anInt = which - 1000
            // One index reads both lists. This relies on the labels keeping the same order as the
            // codes.
            abnormalStatus = abnormalStatusList!![anInt]
            abnormalStatusName = arrayList[anInt]
            // The button shows the label, while abnormalStatus keeps the raw code for later use.
            abnormalStatusButton!!.text = abnormalStatusName
            showVehicleFeedbackViewWithAbnormalStatus(abnormalStatus)
        }.showActionSheetDialog()
    }

    /**
     * Shows at most one of the bg* views for the given status code, or the image row for the two
     * CarExceptionStatus codes.
     */
    private fun showVehicleFeedbackViewWithAbnormalStatus(resultStatus: String?) {
        // The image row is hidden first, so only the NORMAL and CAR_ARRIVED branch shows it again.
        // Every other code, including null, leaves it hidden.
        root_vehicleFeedback_imgs!!.visibility = View.GONE
        when (resultStatus) {
            // These two codes show the image row and hide every bg* view.
            CarExceptionStatus.NORMAL.code, CarExceptionStatus.CAR_ARRIVED.code -> {
                root_vehicleFeedback_imgs?.visibility = View.VISIBLE
                bgPrivateMoveView!!.visibility = View.GONE
                bgPrivateSellView!!.visibility = View.GONE
                bgInLibGalleryView!!.visibility = View.GONE
                bgRiskMoveView!!.visibility = View.GONE
                bgStealView!!.visibility = View.GONE
                bgMarkBreakView!!.visibility = View.GONE
                bgDirectSendTwoNetView!!.visibility = View.GONE
            }
            "1087001" -> {
                bgPrivateMoveView!!.visibility = View.VISIBLE
                bgPrivateSellView!!.visibility = View.GONE
                bgInLibGalleryView!!.visibility = View.GONE
                bgRiskMoveView!!.visibility = View.GONE
                bgStealView!!.visibility = View.GONE
                bgMarkBreakView!!.visibility = View.GONE
                bgDirectSendTwoNetView!!.visibility = View.GONE
            }
            "1087003" -> {
                bgPrivateMoveView!!.visibility = View.GONE
                bgPrivateSellView!!.visibility = View.VISIBLE
                bgInLibGalleryView!!.visibility = View.GONE
                bgRiskMoveView!!.visibility = View.GONE
                bgStealView!!.visibility = View.GONE
                bgMarkBreakView!!.visibility = View.GONE
                bgDirectSendTwoNetView!!.visibility = View.GONE
            }
            "1087002" -> {
                bgPrivateMoveView!!.visibility = View.GONE
                bgPrivateSellView!!.visibility = View.GONE
                bgInLibGalleryView!!.visibility = View.VISIBLE
                bgRiskMoveView!!.visibility = View.GONE
                bgStealView!!.visibility = View.GONE
                bgMarkBreakView!!.visibility = View.GONE
                bgDirectSendTwoNetView!!.visibility = View.GONE
            }
            "1087007" -> {
                bgPrivateMoveView!!.visibility = View.GONE
                bgPrivateSellView!!.visibility = View.GONE
                bgInLibGalleryView!!.visibility = View.GONE
                bgRiskMoveView!!.visibility = View.VISIBLE
                bgStealView!!.visibility = View.GONE
                bgMarkBreakView!!.visibility = View.GONE
                bgDirectSendTwoNetView!!.visibility = View.GONE
            }
            "1087008" -> {
                bgPrivateMoveView!!.visibility = View.GONE
                bgPrivateSellView!!.visibility = View.GONE
                bgInLibGalleryView!!.visibility = View.GONE
                bgRiskMoveView!!.visibility = View.GONE
                bgStealView!!.visibility = View.VISIBLE
                bgMarkBreakView!!.visibility = View.GONE
                bgDirectSendTwoNetView!!.visibility = View.GONE
            }
            "1087005" -> {
                bgPrivateMoveView!!.visibility = View.GONE
                bgPrivateSellView!!.visibility = View.GONE
                bgInLibGalleryView!!.visibility = View.GONE
                bgRiskMoveView!!.visibility = View.GONE
                bgStealView!!.visibility = View.GONE
                bgMarkBreakView!!.visibility = View.VISIBLE
                bgDirectSendTwoNetView!!.visibility = View.GONE
            }
            "1087009" -> {
                bgPrivateMoveView!!.visibility = View.GONE
                bgPrivateSellView!!.visibility = View.GONE
                bgInLibGalleryView!!.visibility = View.GONE
                bgRiskMoveView!!.visibility = View.GONE
                bgStealView!!.visibility = View.GONE
                bgMarkBreakView!!.visibility = View.GONE
                bgDirectSendTwoNetView!!.visibility = View.VISIBLE
            }
            else -> {
                bgPrivateMoveView!!.visibility = View.GONE
                bgPrivateSellView!!.visibility = View.GONE
                bgInLibGalleryView!!.visibility = View.GONE
                bgRiskMoveView!!.visibility = View.GONE
                bgStealView!!.visibility = View.GONE
                bgMarkBreakView!!.visibility = View.GONE
                bgDirectSendTwoNetView!!.visibility = View.GONE
            }
        }
    }

    companion object {
        /**
         * Runs when requested permissions stay denied, and offers to open the app's permission
         * settings.
         */
        private fun _initWithConfigVehicleFeedbackView_lambda_5(
            context: Context,
            permissions: MutableList<String>,
            executor: PermissionAlwaysDenied.Executor
        ) {

            // Runs before the join, so the message lists the permissions as this call leaves them.
            PhotoFactory.transformPermissionText(context, permissions)
            // The separator puts "权限" and a line break after every name but the last, and the
            // template adds the final "权限". For example, ["A", "B"] becomes "A权限\nB权限".
            val permissionNeed = TextUtils.join("权限\n", permissions)
            val builder = AlertDialog.Builder(context)
            builder.setTitle("权限说明")
            builder.setMessage(
                """
    您禁止了以下权限的动态申请:
    
    ${permissionNeed}权限
    
    是否去应用权限管理中手动授权呢？
    """.trimIndent()
            )
            // Only the positive button hands control to the executor. The negative button just
            // closes the dialog.
            builder.setPositiveButton(
                "去授权"
            ) { _, _ -> executor.toSetting() }
            builder.setNegativeButton(
                "取消"
            ) { p0, _ -> p0.cancel() }
            builder.show()
        }
    }
}
