package cn.melleria.app.pkb.pages.areacenter.siteinspection

import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import cn.melleria.app.pkb.R
import cn.melleria.app.pkb.pages.businesscenter.model.CJ_DailyCheckLibVehicleModel
import cn.melleria.app.pkb.pages.businesscenter.model.DailyCheckLibData
import cn.melleria.app.pkb.pages.main.view.CJ_LookPicActivity
import cn.melleria.app.pkb.pages.other.view.CJ_PDASettingActivity
import cn.melleria.app.pkb.utility.constant.DishConstant
import cn.melleria.app.pkb.utility.utils.BusiType
import cn.melleria.app.pkb.utility.utils.CJ_PatrolReortQuestionDialog
import cn.melleria.app.pkb.utility.utils.toFilePath
import com.tellerex.photofactory.factory.PhotoFactory
import com.tellerex.photofactory.result.ResultData
import com.minovel.activity.EtopScanVinActivity
import com.prisatro.basefoundation.tools.AppUtil
import com.prisatro.basefoundation.tools.GeneralUtils
import com.prisatro.basefoundation.tools.ImageWaterMarkUtil
import com.prisatro.basefoundation.tools.PermissionsUtil
import java.io.File
import java.util.Calendar
import org.json.JSONObject
import melleria.cn.PDAReaderManager

class SiteInspectionVehicleFeedbackActivity : AppCompatActivity(),
    View.OnTouchListener, PDAReaderManager.BluetoothStatusOnListener, PDAReaderManager.PDAReaderManagerOnListener {
    private var IsScanVideoPath = 0
    var vehicleModel: CJ_DailyCheckLibVehicleModel? = null
    private var checkLibData: DailyCheckLibData? = null

    private var abnormalImageView: ImageView? = null
    private var normalImageView: ImageView? = null
    private var bgScanVinView: View? = null
    private var vinNumberEditText: EditText? = null
    private var scanVinButton: Button? = null
    private var getVinNumberTypeButton: Button? = null
    private var stickerRightImageView: ImageView? = null
    private var confirmStickerRightImageView: ImageView? = null
    private var privateMoveAddrButton: TextView? = null
    private var directSendAddrButton: TextView? = null

//region private move
    private var privateMoveWarehType: String? = null
    private var directSendWarehType: String? = null

    private var scanOrWriteVinNumTag = 0    //0为未定义 1为扫描 2为手输
    private var vehiclePicStr: String? = null   //上传的车架号路径

    private var selStickerTag = 0   //1为贴膜 2为主确认贴膜

    private var privateMoveAddr: String? = null
    private var directSendAddr: String? = null
    /**
     *  //1087001为私移地址 1087009 为直发地址
     */
    private fun privateMoveAndDirectSend_selectWarehAddrAction(abnormalStatus: String) {
        try {
            // Any missing key (the task id, "warehs", "type", "id", "addr") or a null checkLibData
            // or vehicleModel throws, and the catch below swallows it, so the user then sees
            // neither the sheet nor a toast.
            val warehTaskShopJson = JSONObject(checkLibData!!.warehTaskShopJson)
            val warehArry =
                warehTaskShopJson.getJSONObject(vehicleModel!!.taskId).getJSONArray("warehs")
            if (warehArry.length() > 0) {
                val addrIdList = ArrayList<String>()
                val addrList = ArrayList<String>()
                for (index in 0 until warehArry.length()) {
                    val warehObj: JSONObject = warehArry.getJSONObject(index)
                    val type = warehObj.getString("type")
                    // Only "1087001" and "1087009" collect addresses; any other status leaves
                    // addrList empty and, matching neither toast branch, shows nothing.
                    if (abnormalStatus == "1087001") {
                        if (type == privateMoveWarehType) {  //判断仓库的类型是不是私移地址
                            val id = warehObj.getString("id")
                            val addr = warehObj.getString("addr")
                            // addrIdList and addrList are appended together, so one index always
                            // pairs an id with its address; the dialog position relies on this.
                            addrIdList.add(id)
                            addrList.add(addr)
                        }
                    } else if (abnormalStatus == "1087009") {
                        if (type == directSendWarehType) {  //判断仓库的类型是不是直发地址
                            val id = warehObj.getString("id")
                            val addr = warehObj.getString("addr")
                            addrIdList.add(id)
                            addrList.add(addr)
                        }
                    }
                }

                if (addrList.size > 0) {
                    privateMoveAndDirectSend_showWarehAddrActionSheet(
                        abnormalStatus,
                        addrIdList,
                        addrList
                    )
                } else {
                    if (abnormalStatus == "1087001") {
                        //没有私移地址和直发地址
                        Toast.makeText(applicationContext, "不能选择私移地址！", Toast.LENGTH_SHORT)
                            .show()
                    } else if (abnormalStatus == "1087009") {
                        //没有私移地址和直发地址
                        Toast.makeText(applicationContext, "不能选择直发地址！", Toast.LENGTH_SHORT)
                            .show()
                    }
                }
            } else {
                if (abnormalStatus == "1087001") {
                    //没有私移地址和直发地址
                    Toast.makeText(applicationContext, "不能选择私移地址！", Toast.LENGTH_SHORT)
                        .show()
                } else if (abnormalStatus == "1087009") {
                    //没有私移地址和直发地址
                    Toast.makeText(applicationContext, "不能选择直发地址！", Toast.LENGTH_SHORT)
                        .show()
                }
            }


        } catch (e: Exception) {
            e.printStackTrace()
        }

    }
    //endregion

    //region private mthods

    // 仓库地址选择框
    private fun privateMoveAndDirectSend_showWarehAddrActionSheet(
        abnormalStatus: String,
        addrIdList: List<String>,
        addrList: MutableList<String>
    ) {
        var addrString: String
        var addrIdtring: String
        val dialog =
            CJ_PatrolReortQuestionDialog(this) { position ->
                if (abnormalStatus == "1087001") {
                    privateMoveAddrButton!!.text = addrList[position]
                    //选择的仓库地址
                    addrString = addrList[position]
                    addrIdtring = addrIdList[position]
                    // Stored as address, "&&", then id; for example address "A仓" with id "12"
                    // gives "A仓&&12".
                    privateMoveAddr = "$addrString&&$addrIdtring"
                    // Returns so a private-move pick never also writes directSendAddr; each status
                    // updates only its own button and field.
                    return@CJ_PatrolReortQuestionDialog
                }
                if (abnormalStatus == "1087009") {
                    directSendAddrButton!!.text = addrList[position]
                    addrString = addrList[position]
                    addrIdtring = addrIdList[position]
                    directSendAddr = "$addrString&&$addrIdtring"
                }
            }
        // Rows are shown in addrList order, so the callback position indexes both lists directly.
        dialog.setQuestionNameList(addrList)
        dialog.showPatrolReortQuestionDialog()


    }

    //endregion

    //region click action

    private fun vehicleFeedback_pdaStatusButtonClick() {
        AppUtil.hideSoftKeyboard(this)
        val intent = Intent()
        intent.setClass(this, CJ_PDASettingActivity::class.java)
        startActivity(intent)
    }

    private fun vehicleFeedback_selStickerButtonClick() {
        AppUtil.hideSoftKeyboard(this)
        // Sticker choices are exclusive: 1 selects this icon and clears the confirm icon.
        selStickerTag = 1
        stickerRightImageView!!.setImageResource(R.mipmap.btn_select_sel)
        confirmStickerRightImageView!!.setImageResource(R.mipmap.btn_select_nal)
    }

    private fun vehicleFeedback_selConfirmStickerButtonClick() {
        AppUtil.hideSoftKeyboard(this)
        // 2 selects the confirm icon and clears the sticker icon.
        selStickerTag = 2
        stickerRightImageView!!.setImageResource(R.mipmap.btn_select_nal)
        confirmStickerRightImageView!!.setImageResource(R.mipmap.btn_select_sel)
    }

    private fun vehicleFeedback_scanVinButtonClick() {
        AppUtil.hideSoftKeyboard(this)
        // The scanner starts only when getPermission returns true; otherwise the click does
        // nothing here.
        val isAllow = permissionsUtil!!.getPermission(permissionsCamera)
        if (isAllow) {
            val intent = Intent(this, EtopScanVinActivity::class.java)
            val bundle = Bundle()
            bundle.putInt("IsScanVideoPath", IsScanVideoPath)
            intent.putExtras(bundle)
            // Request code 101 identifies the scan result when it comes back.
            startActivityForResult(intent, 101)
        }
    }


    private fun vehicleFeedback_getVinNumberTypeButtonClick() {
        AppUtil.hideSoftKeyboard(this)
        // Tag 0 (not yet chosen) falls into the else branch and so switches to scan mode.
        if (scanOrWriteVinNumTag == 1) {
            scanOrWriteVinNumTag = 2
            bgScanVinView!!.visibility = View.GONE
            vinNumberEditText!!.visibility = View.VISIBLE
            scanVinButton!!.text = "点击扫描"
            // Clears the number when switching modes, so a VIN from one mode never survives into
            // the other.
            vinNumber = ""
            vinNumberEditText!!.setText("")
            getVinNumberTypeButton!!.text = "点击切换扫描车架号"
        } else {
            scanOrWriteVinNumTag = 1
            bgScanVinView!!.visibility = View.VISIBLE
            vinNumberEditText!!.visibility = View.GONE
            scanVinButton!!.text = "点击扫描"
            vinNumber = ""
            vinNumberEditText!!.setText("")
            getVinNumberTypeButton!!.text = "点击切换输入车架号"
        }
    }

    private fun vehicleFeedback_normalButtonClick() {
        AppUtil.hideSoftKeyboard(this)
        // "0" marks normal; carStatus stays null until one of the two buttons is pressed.
        carStatus = "0"
        normalImageView!!.setImageResource(R.mipmap.btn_checklib_sel)
        abnormalImageView!!.setImageResource(R.mipmap.btn_checklib_nal)
    }

    private fun vehicleFeedback_abnormalButtonClick() {
        AppUtil.hideSoftKeyboard(this)
        // "1" marks abnormal, and the icons swap so only one shows as selected.
        carStatus = "1"
        normalImageView!!.setImageResource(R.mipmap.btn_checklib_nal)
        abnormalImageView!!.setImageResource(R.mipmap.btn_checklib_sel)
    }

    private var carStatus: String? = null    //正常|异常
    private var vinNumber: String? = null


    //endregion

    //region 上传车架号照片

    private val photoPath =
        DishConstant.PanKuBao_path + File.separator + "photo"
    private var photoFactory: PhotoFactory? = null

    private var permissionsUtil: PermissionsUtil? = null

    private var permissionsCamera: Array<String>? = null
    /**
     * Placeholder texts go into the watermark until they are replaced.
     */
    var mCurAddress = "无位置"
    var mFenceScopeStr = "距离位置"
    fun takePic(
        ib: ImageButton?,
        busiType: BusiType = BusiType.SITE_INSPECTION_VIN,
        onPicked: (String) -> Unit
    ) {
        AppUtil.hideSoftKeyboard(this)
        // With no picture yet, the camera is opened; once vehiclePicStr holds a path, the same
        // call opens the viewer instead.
        if (GeneralUtils.isNullOrZeroLenght(vehiclePicStr)) {
            // Named by the current millisecond count, so repeated shots get different files unless
            // two fall in the same millisecond.
            val fileName = Calendar.getInstance().timeInMillis.toString() + ".png"
            photoFactory =
                PhotoFactory(this, photoPath, fileName)
            photoFactory!!.FromCamera().AddOutPutExtra()
                .StartForResult(object : PhotoFactory.OnResultListener {
                    override fun onSuccess(resultData: ResultData) {
                        // Scaled and compressed with a 400 by 400 bound before the watermark is
                        // drawn.
                        val bitmap = resultData.addScaleCompress(400, 400).GetBitmap()

                        val markTextStrList = ArrayList<String>()
                        markTextStrList.add("地址:" + mCurAddress)
                        // The fence line appears only for SITE_INSPECTION_VIN, the default; other
                        // types get just the address and date lines, in that order.
                        if (busiType == BusiType.SITE_INSPECTION_VIN)
                            markTextStrList.add("围栏情况:$mFenceScopeStr")
                        markTextStrList.add(
                            "日期:" + GeneralUtils.getRightNowDateString("yyyy-MM-dd HH:mm:ss")
                        )

                        val newBitmap = ImageWaterMarkUtil.drawMoreTextToRightBottom(
                            this@SiteInspectionVehicleFeedbackActivity,
                            bitmap,
                            markTextStrList
                        )

                        // onPicked receives the path of the watermarked file, not the raw camera
                        // output.
                        val filePath = newBitmap.toFilePath()
                        onPicked(filePath)

                        // The preview is decoded from the saved file, so it shows exactly what was
                        // written; with a null ib no preview is set.
                        val bitmapX = BitmapFactory.decodeFile(filePath)
                        ib?.setImageBitmap(bitmapX)
                    }

                    override fun onCancel() {
                        Toast.makeText(this@SiteInspectionVehicleFeedbackActivity, "取消相机拍照", Toast.LENGTH_SHORT)
                            .show()
                    }

                    override fun onError(error: String) {

                    }
                })
        } else {
            val intent = Intent()
            intent.setClass(this, CJ_LookPicActivity::class.java)
            val bundle = Bundle()
            bundle.putInt("LookPicType", 4)
            bundle.putString("LookPicPath", vehiclePicStr)
            intent.putExtras(bundle)
            // Request code 1000 identifies the viewer's result.
            startActivityForResult(intent, 1000)
        }
    }

    //endregion

    override fun addObserverBluetoothStatusClick(blType: Int, blMessage: String) {
        //0为蓝牙关闭 1为蓝牙开启 2为蓝牙正在关闭 3为蓝牙正在开启
        when (blType) {
            // Values outside 0 to 3 show no toast.
            0 ->

                Toast.makeText(applicationContext, "蓝牙已关闭", Toast.LENGTH_SHORT).show()
            1 ->

                Toast.makeText(applicationContext, "蓝牙已开启", Toast.LENGTH_SHORT).show()
            2 ->

                Toast.makeText(applicationContext, "蓝牙正在关闭", Toast.LENGTH_SHORT).show()
            3 ->

                Toast.makeText(applicationContext, "蓝牙正在开启", Toast.LENGTH_SHORT).show()
        }
    }
}
