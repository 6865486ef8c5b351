package cn.melleria.app.pkb.pages.areacenter.siteinspection

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity

import cn.melleria.app.pkb.pages.businesscenter.model.CJ_DailyCheckLibVehicleModel
import cn.melleria.app.pkb.pages.businesscenter.model.DailyCheckLibData
import cn.melleria.app.pkb.pages.main.view.CJ_LookPicActivity
import cn.melleria.app.pkb.utility.constant.DishConstant

import com.tellerex.photofactory.factory.PhotoFactory
import com.tellerex.photofactory.result.ResultData
import com.minovel.activity.EtopScanVinActivity
import com.prisatro.basefoundation.tools.AppUtil
import com.prisatro.basefoundation.tools.GeneralUtils
import com.prisatro.basefoundation.tools.PermissionsUtil
import com.prisatro.basefoundation.view.ActionSheetDialog

import java.io.File
import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap
import org.json.JSONObject

import melleria.cn.PDAReaderManager

class SiteInspectionVehicleFeedbackActivity : AppCompatActivity(), View.OnTouchListener, PDAReaderManager.BluetoothStatusOnListener, PDAReaderManager.PDAReaderManagerOnListener {

    private val photoPath = DishConstant.PanKuBao_path + File.separator + "photo"
    private var photoFactory: PhotoFactory? = null

    var vehicleModel: CJ_DailyCheckLibVehicleModel? = null
    private var checkLibData: DailyCheckLibData? = null

    private var permissionsUtil: PermissionsUtil? = null
    private var IsScanVideoPath: Int = 0

    private var permissionsCamera: Array<String>? = null
    private var privateSellReason: String? = null
    private var privateSellReasonButton: TextView? = null//选择 【私卖未回款原因】
    private var privateMoveWarehType: String? = null
    private var privateMoveWarehTypeName: String? = null

    private var privateMoveWarehButton: TextView? = null//选择【私移库房属性】
    private var directSendWarehType: String? = null
    private var directSendWarehTypeName: String? = null
    private var directSendWarehButton: TextView? = null//选择【直发库房属性】
    private var galleryVinStr: String? = null
    private var galleryPicPath: String? = null
    private var galleryGetVinMode: String? = null//1-扫描车架号 2-手动输入车架号
    private var galleryScanVinButton: View? = null//发起扫描模块
    private var galleryScanVinTextView: TextView? = null//发起扫描按钮文字
    private var galleryInputVinEditText: EditText? = null//手动输入车架号输入框
    private var bgGalleryInputVinView: View? = null//手动输入车架号模块
    private var galleryCaremaButton: Button? = null//拍照按钮
    private var galleryGetVinModeButton: Button? = null//切换扫描/输入车架号


    private fun vehicleFeedback_privateMoveWarehButtonClick() {
        AppUtil.hideSoftKeyboard(this)
        try {
            // Throws if the stored JSON has no entry for this task or the entry has no "warehs"
            // array. The catch below only prints it, so nothing is shown to the user.
            val warehJson = JSONObject(checkLibData!!.getWarehTaskShopJson())
            val objValue = warehJson.getJSONObject(vehicleModel!!.getTaskId()).getJSONArray("warehs")
            if (objValue.length() > 0) {
                // Keyed by type, so repeated types collapse into one option and the last typeName
                // read wins.
                val warehMap = HashMap<String, String>()
                for (i in 0 until objValue.length()) {
                    val warehObj = objValue.getJSONObject(i)
                    val type = warehObj.getString("type")
                    val typeName = warehObj.getString("typeName")
                    warehMap[type] = typeName
                }
                val warehTypeList = ArrayList<String>()
                val warehTypeNameList = ArrayList<String>()
                // HashMap order is unspecified, so the option order can change. Both lists are
                // filled in the same pass, so index i in one still matches index i in the other.
                for ((key, value) in warehMap) {
                    // Type 3013001 is never offered as a choice.
                    if (key != "3013001") {
                        warehTypeList.add(key)
                        warehTypeNameList.add(value)
                    }
                }
                // An empty "warehs" array and a list where every type was filtered out give the
                // same message.
                if (warehTypeList.size > 0) {
                    privateMoveAndDirectSend__showWarehTypeActionSheet("1087001", warehTypeList, warehTypeNameList)//私移库房
                } else {
                    Toast.makeText(this.getApplicationContext(), "不存在私移库房！", Toast.LENGTH_SHORT).show()
                }
            } else {
                Toast.makeText(this.getApplicationContext(), "不存在私移库房！", Toast.LENGTH_SHORT).show()
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * A warehouse type must be chosen first, because the address step depends on
     * privateMoveWarehType.
     */
    private fun vehicleFeedback_privateMoveAddrButtonClick() {
        AppUtil.hideSoftKeyboard(this)
        if (GeneralUtils.isNullOrZeroLenght(privateMoveWarehType)) {
            Toast.makeText(this.getApplicationContext(), "请选择私移库房属性！", Toast.LENGTH_SHORT).show()
            return
        }
        //选择库房地址
        privateMoveAndDirectSend_selectWarehAddrAction("1087001")
    }

    private fun vehicleFeedback_privateSellReasonButtonClick() {
        AppUtil.hideSoftKeyboard(this)
        val privateSellReasonList = arrayOf("已销售未回款", "已回款未审批", "未提供照片", "照片作假", "店方不告知去向", "其他")
        // The callback's which is read as 1000 plus the row index, so 1000 selects the first
        // reason, 1005 selects "其他".
        ActionSheetDialog(this, privateSellReasonList) { which ->
            privateSellReasonButton!!.setText(privateSellReasonList[which - 1000])
            privateSellReason = privateSellReasonList[which - 1000]
        }.showActionSheetDialog()
    }


    //扫描车架号
    private fun vehicleFeedback_galleryScanVinButtonClick() {
        AppUtil.hideSoftKeyboard(this)

        // Does nothing if the camera permission is not granted. The scan result comes back under
        // request code 101.
        if (permissionsUtil!!.getPermission(permissionsCamera)) {
            val intent = Intent(this, EtopScanVinActivity::class.java)
            val bundle = Bundle()
            bundle.putInt("IsScanVideoPath", IsScanVideoPath)
            intent.putExtras(bundle)
            startActivityForResult(intent, 101)
        }
    }

    //拍照或查看照片
    private fun vehicleFeedback_galleryCaremaButtonClick() {
        AppUtil.hideSoftKeyboard(this)
        // An empty path means no photo yet, so a tap takes one. Otherwise the tap opens the
        // existing photo.
        if (GeneralUtils.isNullOrZeroLenght(galleryPicPath)) {
            //拍照
            val fileName = Calendar.getInstance().timeInMillis.toString() + ".png"
            photoFactory = PhotoFactory(this, photoPath, fileName)
            photoFactory!!.FromCamera()
                .AddOutPutExtra()
                .StartForResult(object : PhotoFactory.OnResultListener {
                    override fun onSuccess(resultData: ResultData) {
                        // The path is stored only on success. After a cancel or error the path
                        // stays empty and the next tap opens the camera again.
                        galleryPicPath = photoPath + File.separator + fileName
                        galleryCaremaButton!!.setText("点击查看")
                    }

                    override fun onCancel() {
                        Toast.makeText(this@SiteInspectionVehicleFeedbackActivity, "取消相机拍照", Toast.LENGTH_SHORT).show()
                    }

                    // Errors are ignored, and the button keeps its "点击拍照" text.
                    override fun onError(error: String) {

                    }
                })
        } else {
            //查看图片
            val intent = Intent()
            intent.setClass(this, CJ_LookPicActivity::class.java)
            val b = Bundle()
            b.putInt("LookPicType", 4)
            b.putString("LookPicPath", galleryPicPath)
            intent.putExtras(b)
            // Request code 1001, with view type 4 passed to the viewer.
            startActivityForResult(intent, 1001)
        }
    }

    //车架号扫码/输入切换
    private fun vehicleFeedback_galleryGetVinModeButtonClick() {
        AppUtil.hideSoftKeyboard(this)
        // Any value other than "1", including null, switches to scan mode.
        if (galleryGetVinMode == "1") {
            //切换成手动输入VIN
            galleryGetVinMode = "2"
            // Both branches clear the VIN and the photo path, so after switching modes the photo
            // has to be taken again.
            galleryVinStr = ""
            galleryPicPath = ""
            galleryScanVinButton!!.setVisibility(View.GONE)
            galleryScanVinTextView!!.setText("点击扫描")
            bgGalleryInputVinView!!.setVisibility(View.VISIBLE)
            galleryInputVinEditText!!.setText("")
            galleryCaremaButton!!.setText("点击拍照")
            galleryGetVinModeButton!!.setText("点击切换扫描车架号")
        } else {
            //切换成 扫码
            galleryGetVinMode = "1"
            galleryVinStr = ""
            galleryPicPath = ""
            galleryScanVinButton!!.setVisibility(View.VISIBLE)
            galleryScanVinTextView!!.setText("点击扫描")
            bgGalleryInputVinView!!.setVisibility(View.GONE)
            galleryInputVinEditText!!.setText("")
            galleryCaremaButton!!.setText("点击拍照")
            galleryGetVinModeButton!!.setText("点击切换输入车架号")
        }
    }

    private fun vehicleFeedback_directSendWarehButtonClick() {
        AppUtil.hideSoftKeyboard(this)
        try {
            // Same lookup as the private-move case. Missing keys or a null checkLibData are caught
            // and only printed.
            val warehJson = JSONObject(checkLibData!!.getWarehTaskShopJson())
            val objValue = warehJson.getJSONObject(vehicleModel!!.getTaskId()).getJSONArray("warehs")
            if (objValue.length() > 0) {
                val warehMap = HashMap<String, String>()
                for (i in 0 until objValue.length()) {
                    val warehObj = objValue.getJSONObject(i)
                    val type = warehObj.getString("type")
                    val typeName = warehObj.getString("typeName")
                    warehMap[type] = typeName
                }
                val warehTypeList = ArrayList<String>()
                val warehTypeNameList = ArrayList<String>()
                for ((key, value) in warehMap) {
                    if (key != "3013001") {
                        warehTypeList.add(key)
                        warehTypeNameList.add(value)
                    }
                }
                if (warehTypeList.size > 0) {
                    privateMoveAndDirectSend__showWarehTypeActionSheet("1087009", warehTypeList, warehTypeNameList)//直发库房
                } else {
                    Toast.makeText(this.getApplicationContext(), "不存在直发库房！", Toast.LENGTH_SHORT).show()
                }
            } else {
                Toast.makeText(this.getApplicationContext(), "不存在直发库房！", Toast.LENGTH_SHORT).show()
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The address step needs directSendWarehType, so a type must be chosen first.
     */
    private fun vehicleFeedback_directSendAddrButtonClick() {
        AppUtil.hideSoftKeyboard(this)
        if (GeneralUtils.isNullOrZeroLenght(directSendWarehType)) {
            Toast.makeText(this.getApplicationContext(), "请选择直发库房属性！", Toast.LENGTH_SHORT).show()
            return
        }
        //选择库房地址
        privateMoveAndDirectSend_selectWarehAddrAction("1087009")
    }

    //私移库房属性 或者 直发库房属性
    private fun privateMoveAndDirectSend__showWarehTypeActionSheet(abnormalStatus: String, warehTypeList: List<String>, warehTypeNameList: List<String>) {
        // Arrays copied from the lists that were built in parallel, so one index gives both the
        // type code and its display name.
        val warehTypeStrs = warehTypeList.toTypedArray()
        val warehTypeNameStrs = warehTypeNameList.toTypedArray()
        ActionSheetDialog(this, warehTypeNameStrs) { which ->
            if (abnormalStatus == "1087001") {
                privateMoveWarehButton!!.setText(warehTypeNameStrs[which - 1000])
                privateMoveWarehType = warehTypeStrs[which - 1000]
                privateMoveWarehTypeName = warehTypeNameStrs[which - 1000]
            } else if (abnormalStatus == "1087009") {
                directSendWarehButton!!.setText(warehTypeNameStrs[which - 1000])
                directSendWarehType = warehTypeStrs[which - 1000]
                directSendWarehTypeName = warehTypeNameStrs[which - 1000]
            }
        }.showActionSheetDialog()
    }

}
