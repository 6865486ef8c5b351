package cn.melleria.app.pkb.pages.areacenter.siteinspection

import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import cn.melleria.app.pkb.pages.businesscenter.model.CJ_DailyCheckLibVehicleModel
import cn.melleria.app.pkb.pages.businesscenter.model.extension.CarExceptionStatus
import cn.melleria.app.pkb.utility.cache.MyDataBaseManager
import com.prisatro.basefoundation.tools.AppManager
import com.prisatro.basefoundation.tools.FastJsonHelper
import com.prisatro.basefoundation.tools.GeneralUtils
import java.util.ArrayList
import java.util.HashMap
import melleria.cn.PDAReaderManager

class SiteInspectionVehicleFeedbackActivity : AppCompatActivity(), View.OnTouchListener, PDAReaderManager.BluetoothStatusOnListener,
    PDAReaderManager.PDAReaderManagerOnListener {

    private var vehiclePicStr: String? = null
    private var directSendWarehTypeName: String? = null
    private var directSendAddr: String? = null
    private var privateMoveAddr: String? = null
    private var privateMoveWarehTypeName: String? = null
    private var privateSellReason: String? = null
    private var stickerStr: String? = null
    private var confirmStickerStr: String? = null
    private var vinNumber: String? = null
    private var scanOrWriteVinNumTag: Int = 0
    private var abnormalStatusList: ArrayList<String>? = null
    private var abnormalStatus: String? = null
    private var privateSellExplainEditText: EditText? = null
    private var remarkEditText: EditText? = null
    private var galleryGetVinMode: String? = null
    private var galleryInputVinEditText: EditText? = null
    private var galleryVinStr: String? = null
    private var galleryPicPath: String? = null
    private var riskMoveReasonEditText: EditText? = null
    private var riskMoveAddrEditText: EditText? = null
    private var stealReasonEditText: EditText? = null
    private var carStatus: String? = null
    internal var vehicleModel: CJ_DailyCheckLibVehicleModel? = null
    private var vehiCheckType: String? = null
    private var isWareh: String? = null
    private var vinNumberEditText: EditText? = null
    internal var mVinFilePath: String? = null
    internal var mCertificateFilePath: String?  = null
    internal var mKeyFilePath: String? = null

    /**
     * Validates the chosen abnormal status, then fills vehicleModel and saves it. Each branch
     * stops at the first failed check with a toast, so the model is written only after all of that
     * branch's checks pass.
     */
    private fun vehicleFeedback_confirmButtonClick() {
        if (GeneralUtils.isNullOrZeroLenght(abnormalStatus)) {
            Toast.makeText(applicationContext, "请选择异常状态！", Toast.LENGTH_SHORT).show()
            return
        }
        // The pledge-status checks below apply only to statuses outside abnormalStatusList.
        // abnormalStatusList must already be set, or this line throws.
        if (!abnormalStatusList!!.contains(abnormalStatus)) {
            if (abnormalStatus != "1087000" && abnormalStatus != "1087012" && vehicleModel!!.pledgeStatus == "4002002") {
                Toast.makeText(applicationContext, "非在途不能选择！", Toast.LENGTH_SHORT).show()
                return
            }
            // For this pledge status, every status outside the list is rejected, whatever
            // abnormalStatus is.
            if (vehicleModel!!.pledgeStatus == "4002001") {
                Toast.makeText(applicationContext, "非质押不能选择！", Toast.LENGTH_SHORT).show()
                return
            }
            if (abnormalStatus != "1087000" && abnormalStatus != "1087012" && vehicleModel!!.pledgeStatus == "4002004") {
                Toast.makeText(applicationContext, "非在途不能选择！", Toast.LENGTH_SHORT).show()
                return
            }
        }
        // These checks run even when the status is in abnormalStatusList, so they also apply to
        // listed statuses.
        if (vehicleModel!!.pledgeStatus == "4002001") {
            if (vehicleModel!!.status == "4003017" && abnormalStatus == "1087011") {
                Toast.makeText(applicationContext, "已接收车辆不能选择车未到！", Toast.LENGTH_SHORT).show()
                return
            }
            if (vehicleModel!!.status == "4003001" && abnormalStatus == "1087013") {
                Toast.makeText(applicationContext, "未接收车辆不能选择车已到！", Toast.LENGTH_SHORT).show()
                return
            }
        }
        if (abnormalStatus == CarExceptionStatus.NORMAL.code || abnormalStatus == CarExceptionStatus.CAR_ARRIVED.code) {
            var spvobj = vehicleModel?.spvobj
            // A null spvobj is treated as "3010001", which requires all three photos. Any spvobj
            // value not matched below requires no photo at all.
            if (spvobj == null) spvobj = "3010001"
            when (spvobj) {
                "3010001" -> {
                    if (!checkFilePathAndShowMessage(mVinFilePath, "请拍摄车架号照片")) return
                    if (!checkFilePathAndShowMessage(mCertificateFilePath,"请拍摄车辆合格证照片")) return
                    if (!checkFilePathAndShowMessage(mKeyFilePath,"请拍摄车钥匙")) return
                }
                "3010002" -> {
                    if (!checkFilePathAndShowMessage(mVinFilePath, "请拍摄车架号照片")) return
                    if (!checkFilePathAndShowMessage(mCertificateFilePath,"请拍摄车辆合格证照片")) return
                }
                "3010003" -> {
                    if (!checkFilePathAndShowMessage(mVinFilePath, "请拍摄车架号照片")) return
                }
                "3010004" -> {
                    if (!checkFilePathAndShowMessage(mCertificateFilePath,"请拍摄车辆合格证照片")) return
                    if (!checkFilePathAndShowMessage(mKeyFilePath,"请拍摄车钥匙")) return
                }
                "3010005" -> {
                    if (!checkFilePathAndShowMessage(mCertificateFilePath,"请拍摄车辆合格证照片")) return
                }
                "3010006" -> {
                    if (!checkFilePathAndShowMessage(mVinFilePath, "请拍摄车架号照片")) return
                }
                "3010007" -> {
                    if (!checkFilePathAndShowMessage(mKeyFilePath,"请拍摄车钥匙")) return
                }
            }

            val currentTimeStr = GeneralUtils.getCurrentTimeWithString("yyyy-MM-dd HH:mm:ss")
            vehicleModel!!.checkType = vehiCheckType
            vehicleModel!!.localCheckStatus = "1"
            vehicleModel!!.checkStatus = "0"
            vehicleModel!!.checkTime = currentTimeStr
            vehicleModel!!.result = abnormalStatus
            // Both levels are cleared so values from an earlier feedback on the same model are not
            // saved with this result.
            vehicleModel!!.secondLevel = ""
            vehicleModel!!.thirdLevel = ""
            vehicleModel!!.vehicleCondition = carStatus
            // An empty remark is stored as "" rather than left at its previous value or null.
            if (!TextUtils.isEmpty(remarkEditText!!.text)) {
                vehicleModel!!.remark = remarkEditText!!.text.toString()
            }else{
                vehicleModel!!.remark = ""
            }

            // The file key is the JSON form of a two-entry map, id plus can = "false", and it is
            // attached to the photo path set next.
            val param = HashMap<String, String>()
            param["id"] = vehicleModel!!.id
            param["can"] = "false"
            val key = FastJsonHelper.getBeanToJson(param)
            vehicleModel!!.fileKey = key
            vehicleModel!!.filePath = vehiclePicStr
            returnVehicleFeedbackAction(vehicleModel!!)
        } else if (abnormalStatus == "1087001") {
            if (GeneralUtils.isNullOrZeroLenght(privateMoveWarehTypeName)) {
                Toast.makeText(applicationContext, "请选择私移库房属性！", Toast.LENGTH_SHORT).show()
                return
            }
            if (GeneralUtils.isNullOrZeroLenght(privateMoveAddr)) {
                Toast.makeText(applicationContext, "请选择私移地址！", Toast.LENGTH_SHORT).show()
                return
            }
            val currentTimeStr = GeneralUtils.getCurrentTimeWithString("yyyy-MM-dd HH:mm:ss")
            vehicleModel!!.checkType = vehiCheckType
            vehicleModel!!.localCheckStatus = "1"
            vehicleModel!!.checkStatus = "0"
            vehicleModel!!.checkTime = currentTimeStr
            vehicleModel!!.result = abnormalStatus
            vehicleModel!!.secondLevel = privateMoveWarehTypeName
            vehicleModel!!.thirdLevel = privateMoveAddr
            vehicleModel!!.vehicleCondition = carStatus
            if (!TextUtils.isEmpty(remarkEditText!!.text)) {
                vehicleModel!!.remark = remarkEditText!!.text.toString()
            }else{
                vehicleModel!!.remark = ""
            }
            returnVehicleFeedbackAction(vehicleModel!!)
        } else if (abnormalStatus == "1087003") {
            if (GeneralUtils.isNullOrZeroLenght(privateSellReason)) {
                Toast.makeText(applicationContext, "请选择私售原因！", Toast.LENGTH_SHORT).show()
                return
            }
            // The explanation is required here and is saved as thirdLevel below.
            if (TextUtils.isEmpty(privateSellExplainEditText!!.text)) {
                Toast.makeText(applicationContext, "请填写私售回款说明！", Toast.LENGTH_SHORT).show()
                return
            }
            val currentTimeStr = GeneralUtils.getCurrentTimeWithString("yyyy-MM-dd HH:mm:ss")
            vehicleModel!!.checkType = vehiCheckType
            vehicleModel!!.localCheckStatus = "1"
            vehicleModel!!.checkStatus = "0"
            vehicleModel!!.checkTime = currentTimeStr
            vehicleModel!!.result = abnormalStatus
            vehicleModel!!.secondLevel = privateSellReason
            vehicleModel!!.thirdLevel = privateSellExplainEditText!!.text.toString()
            vehicleModel!!.vehicleCondition = carStatus
            if (!TextUtils.isEmpty(remarkEditText!!.text)) {
                vehicleModel!!.remark = remarkEditText!!.text.toString()
            }else{
                vehicleModel!!.remark = ""
            }
            returnVehicleFeedbackAction(vehicleModel!!)

        } else if (abnormalStatus == "1087002") {
            // In input mode the typed text replaces any earlier galleryVinStr before the empty
            // check. In other modes galleryVinStr must already have been filled.
            if (galleryGetVinMode == "2") {
                //输入类型录入车架号
                galleryVinStr = galleryInputVinEditText!!.text.toString()
            }
            if (GeneralUtils.isNullOrZeroLenght(galleryVinStr)) {
                Toast.makeText(applicationContext, "请扫描或输入车架号！", Toast.LENGTH_SHORT).show()
                return
            }
            // The photo is checked before the VIN match, so a missing photo is reported even when
            // the VIN differs.
            if (GeneralUtils.isNullOrZeroLenght(galleryPicPath)) {
                Toast.makeText(applicationContext, "请拍摄车架号照片！", Toast.LENGTH_SHORT).show()
                return
            }
            // This is an exact, case-sensitive comparison. A null vin on the model always fails
            // it.
            if (galleryVinStr != vehicleModel!!.vin) {
                Toast.makeText(applicationContext, "车架号扫描不一致！", Toast.LENGTH_SHORT).show()
                return
            }
            val currentTimeStr = GeneralUtils.getCurrentTimeWithString("yyyy-MM-dd HH:mm:ss")
            vehicleModel!!.checkType = vehiCheckType
            vehicleModel!!.localCheckStatus = "1"
            vehicleModel!!.checkStatus = "0"
            // The scan flag and scan time follow how the VIN was entered. A typed VIN saves an
            // empty scanTime.
            if (galleryGetVinMode == "2") {
                //输入类型录入车架号
                vehicleModel!!.isScan = "0"
                vehicleModel!!.scanTime = ""
            } else {
                //扫描类型录入车架号
                vehicleModel!!.isScan = "1"
                vehicleModel!!.scanTime = currentTimeStr
            }
            vehicleModel!!.checkTime = currentTimeStr
            vehicleModel!!.result = abnormalStatus
            vehicleModel!!.secondLevel = ""
            vehicleModel!!.thirdLevel = ""
            vehicleModel!!.vehicleCondition = carStatus
            if (!TextUtils.isEmpty(remarkEditText!!.text)) {
                vehicleModel!!.remark = remarkEditText!!.text.toString()
            }else{
                vehicleModel!!.remark = ""
            }
            val param = HashMap<String, String>()
            param["id"] = vehicleModel!!.id
            param["can"] = "false"
            val key = FastJsonHelper.getBeanToJson(param)
            vehicleModel!!.fileKey = key
            vehicleModel!!.filePath = galleryPicPath
            returnVehicleFeedbackAction(vehicleModel!!)
        }  else if (abnormalStatus == "1087007") {
            if (TextUtils.isEmpty(riskMoveReasonEditText!!.text)) {
                Toast.makeText(applicationContext, "请填写风险转移原因！", Toast.LENGTH_SHORT).show()
                return
            }
            if (TextUtils.isEmpty(riskMoveAddrEditText!!.text)) {
                Toast.makeText(applicationContext, "请填写风险转移地址！", Toast.LENGTH_SHORT).show()
                return
            }
            val currentTimeStr = GeneralUtils.getCurrentTimeWithString("yyyy-MM-dd HH:mm:ss")
            vehicleModel!!.checkType = vehiCheckType
            vehicleModel!!.localCheckStatus = "1"
            vehicleModel!!.checkStatus = "0"
            vehicleModel!!.checkTime = currentTimeStr
            vehicleModel!!.result = abnormalStatus
            vehicleModel!!.secondLevel = riskMoveReasonEditText!!.text.toString()
            vehicleModel!!.thirdLevel = riskMoveAddrEditText!!.text.toString()
            vehicleModel!!.vehicleCondition = carStatus
            if (!TextUtils.isEmpty(remarkEditText!!.text)) {
                vehicleModel!!.remark = remarkEditText!!.text.toString()
            }else{
                vehicleModel!!.remark = ""
            }
            returnVehicleFeedbackAction(vehicleModel!!)
        } else if (abnormalStatus == "1087008") {
            if (TextUtils.isEmpty(stealReasonEditText!!.text)) {
                Toast.makeText(applicationContext, "请填写盗抢原因！", Toast.LENGTH_SHORT).show()
                return
            }
            val currentTimeStr = GeneralUtils.getCurrentTimeWithString("yyyy-MM-dd HH:mm:ss")
            vehicleModel!!.checkType = vehiCheckType
            vehicleModel!!.localCheckStatus= "1"
            vehicleModel!!.checkStatus = "0"
            vehicleModel!!.checkTime = currentTimeStr
            vehicleModel!!.result = abnormalStatus
            vehicleModel!!.secondLevel = stealReasonEditText!!.text.toString()
            vehicleModel!!.thirdLevel = ""
            vehicleModel!!.vehicleCondition = carStatus
            if (!TextUtils.isEmpty(remarkEditText!!.text)) {
                vehicleModel!!.remark = remarkEditText!!.text.toString()
            }else{
                vehicleModel!!.remark = ""
            }
            returnVehicleFeedbackAction(vehicleModel!!)
        }  else if (abnormalStatus == "1087005") {
            // Tag 2 means input mode, where the typed text replaces vinNumber. Otherwise vinNumber
            // must already hold a scanned value.
            if (scanOrWriteVinNumTag == 2) {
                //输入类型录入车架号
                vinNumber = vinNumberEditText!!.text.toString()
            }
            // The sticker checks run before the VIN checks, so the sticker messages show first.
            if (GeneralUtils.isNullOrZeroLenght(stickerStr)) {
                Toast.makeText(applicationContext, "请扫描新的防撕标签！", Toast.LENGTH_SHORT).show()
                return
            }
            if (GeneralUtils.isNullOrZeroLenght(confirmStickerStr)) {
                Toast.makeText(applicationContext, "请确认新的防撕标签！", Toast.LENGTH_SHORT).show()
                return
            }
            // Both sticker reads must be equal. Two null values would already have stopped at the
            // checks above.
            if (stickerStr != confirmStickerStr) {
                Toast.makeText(applicationContext, "两次防撕标签不一致！", Toast.LENGTH_SHORT).show()
                return
            }
            if (GeneralUtils.isNullOrZeroLenght(vinNumber)) {
                Toast.makeText(applicationContext, "请扫描或填写车架号！", Toast.LENGTH_SHORT).show()
                return
            }
            if(vehicleModel!!.vin != vinNumber){
                Toast.makeText(applicationContext, "车架号不一致，请重新扫描或填写！", Toast.LENGTH_SHORT).show()
                return
            }
            val currentTimeStr = GeneralUtils.getCurrentTimeWithString("yyyy-MM-dd HH:mm:ss")
            // This branch fixes checkType to "0" instead of using vehiCheckType. It also sets
            // isScan to "1" even when the VIN was typed.
            vehicleModel!!.checkType = "0"
            vehicleModel!!.isScan = "1"
            vehicleModel!!.scanTime = currentTimeStr
            vehicleModel!!.localCheckStatus= "1"
            vehicleModel!!.checkStatus = "0"
            vehicleModel!!.checkTime = currentTimeStr
            vehicleModel!!.result = abnormalStatus
            // Only this branch writes newRfid, and it uses the confirmed sticker value.
            vehicleModel!!.newRfid = stickerStr
            vehicleModel!!.secondLevel = ""
            vehicleModel!!.thirdLevel = ""
            vehicleModel!!.vehicleCondition = carStatus
            if (!TextUtils.isEmpty(remarkEditText!!.text)) {
                vehicleModel!!.remark = remarkEditText!!.text.toString()
            }else{
                vehicleModel!!.remark = ""
            }
            returnVehicleFeedbackAction(vehicleModel!!)
        } else if (abnormalStatus == "1087009") {
            // Warehouse type and address are both required. They are saved as secondLevel and
            // thirdLevel in the same way as the private-move branch.
            if (GeneralUtils.isNullOrZeroLenght(directSendWarehTypeName)) {
                Toast.makeText(applicationContext, "请选择直发库房属性！", Toast.LENGTH_SHORT).show()
                return
            }
            if (GeneralUtils.isNullOrZeroLenght(directSendAddr)) {
                Toast.makeText(applicationContext, "请选择直发地址！", Toast.LENGTH_SHORT).show()
                return
            }
            val currentTimeStr = GeneralUtils.getCurrentTimeWithString("yyyy-MM-dd HH:mm:ss")
            vehicleModel!!.checkType = vehiCheckType
            vehicleModel!!.localCheckStatus = "1"
            vehicleModel!!.checkStatus = "0"
            vehicleModel!!.checkTime = currentTimeStr
            vehicleModel!!.result = abnormalStatus
            vehicleModel!!.secondLevel = directSendWarehTypeName
            vehicleModel!!.thirdLevel = directSendAddr
            vehicleModel!!.vehicleCondition = carStatus
            if (!TextUtils.isEmpty(remarkEditText!!.text)) {
                vehicleModel!!.remark = remarkEditText!!.text.toString()
            }else{
                vehicleModel!!.remark = ""
            }
            returnVehicleFeedbackAction(vehicleModel!!)
        } else {
            val currentTimeStr = GeneralUtils.getCurrentTimeWithString("yyyy-MM-dd HH:mm:ss")
            vehicleModel!!.checkType = vehiCheckType
            vehicleModel!!.localCheckStatus = "1"
            vehicleModel!!.checkStatus = "0"
            vehicleModel!!.checkTime = currentTimeStr
            vehicleModel!!.result = abnormalStatus
            vehicleModel!!.secondLevel = ""
            vehicleModel!!.thirdLevel = ""
            vehicleModel!!.vehicleCondition = carStatus
            if (!TextUtils.isEmpty(remarkEditText!!.text)) {
                vehicleModel!!.remark = remarkEditText!!.text.toString()
            }else{
                vehicleModel!!.remark = ""
            }
            returnVehicleFeedbackAction(vehicleModel!!)
        }
    }

    /**
     * Saves the feedback locally and closes the screen with result code 1000.
     */
    private fun returnVehicleFeedbackAction(vehicle: CJ_DailyCheckLibVehicleModel) {
        // When isWareh is "1", the existing row is updated in place. Otherwise the row for this
        // VIN is deleted and then added again. Reversing that order would delete the new row or
        // leave a duplicate.
        if (isWareh == "1") {
            MyDataBaseManager.getInstance(this).updateDailyCheckLibVehicleModelData(vehicle)
        } else {
            MyDataBaseManager.getInstance(this).deleteSiteInspectionVehicleModelDataByVin(vehicle)
            MyDataBaseManager.getInstance(this).addSiteInspecttionVehicleModelData(vehicle)
        }
        // The result must be set before finishing so the caller receives 1000 rather than the
        // default.
        setResult(1000)
        AppManager.getInstance().finishActivity(this)
    }
}
