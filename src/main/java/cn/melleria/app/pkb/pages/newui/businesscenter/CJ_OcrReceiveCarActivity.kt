/*
 * Runs a vehicle-receiving screen. The user picks a shop, a brand and optionally a dispatch
 * detail, then gets a VIN either from the scanner activity or by typing it and taking a photo, and
 * submits it all with location and fence status as a multipart request. Selections come back
 * through onActivityResult, and each result refreshes the submit button through isCanSubmit, while
 * text watchers and photo actions adjust its alpha through setBtnOKState. Scanning and the VIN
 * photo both first take one location fix, which fills the coordinates and ocrReceiFenceScopeStr
 * before the scanner or camera opens, so watermarks and the request carry that fix. A successful
 * rule request for the chosen shop sets zhongXinNanNingInt to 2 and makes three more photos
 * required, and a rejection whose retmarkobj is "1" is confirmed in a dialog and resent with
 * confirmReceipt.
 */
package cn.melleria.app.pkb.pages.newui.businesscenter

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.graphics.Color
import android.location.LocationManager
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import cn.melleria.app.pkb.R
import cn.melleria.app.pkb.databinding.ActivityReceivecarOcr2Binding
import cn.melleria.app.pkb.pages.businesscenter.model.CJ_ReceiveCarModel
import cn.melleria.app.pkb.pages.businesscenter.view.CJ_ReceiveCarDetailActivity
import cn.melleria.app.pkb.pages.main.model.PtlShopBrandModel
import cn.melleria.app.pkb.pages.main.model.PtlShopModel
import cn.melleria.app.pkb.pages.main.view.CJ_LookPicActivity
import cn.melleria.app.pkb.pages.main.view.PtlShopBrandActivity
import cn.melleria.app.pkb.pages.main.view.PtlShopListActivity
import cn.melleria.app.pkb.utility.constant.CJ_BusinessCenterReqObject
import cn.melleria.app.pkb.utility.constant.DishConstant
import cn.melleria.app.pkb.utility.myextend.setVisible
import cn.melleria.app.pkb.utility.network.ITRequestResult
import cn.melleria.app.pkb.utility.utils.CJ_BaiduMapManager
import cn.melleria.app.pkb.utility.utils.ImmersionBarUtils
import cn.melleria.app.pkb.utility.utils.ReceiveCarUtils

import com.tellerex.photofactory.factory.PhotoFactory
import com.tellerex.photofactory.result.ResultData
import com.blankj.utilcode.util.ToastUtils
import com.minovel.activity.EtopScanVinActivity
import com.prisatro.basefoundation.tools.AppManager
import com.prisatro.basefoundation.tools.AppUtil
import com.prisatro.basefoundation.tools.BitmapUtil
import com.prisatro.basefoundation.tools.FastJsonHelper
import com.prisatro.basefoundation.tools.GeneralUtils
import com.prisatro.basefoundation.tools.ImageWaterMarkUtil
import com.prisatro.basefoundation.tools.LocationPermission
import com.prisatro.basefoundation.tools.PackageUtils
import com.prisatro.basefoundation.tools.PermissionsUtil
import com.prisatro.basefoundation.utility.ButtonOnMultiClick
import com.prisatro.basefoundation.view.AlertViewDialog
import com.yaoqing.dialogtiplib.ProgressHUD
import com.yaoqing.dialogtiplib.dialog_tip.TipLoadDialog
import com.zbar.loadingdialog.utils.UIHelper

import java.io.File
import java.util.Calendar
import java.util.Locale

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

import unnamed.gone
import unnamed.visible

/**
 * Also acts as the scroll view's touch listener, so a touch on the form hides the soft keyboard.
 */
class CJ_OcrReceiveCarActivity : AppCompatActivity(), View.OnTouchListener {

    /**
     * Created in onCreate and set to null in onDestroy. onPause and onDestroy dereference it with
     * !!, so it must exist from onCreate until destruction. Every ProgressHUD call on this screen
     * goes through it.
     */
    private var ocrReceiveCarTipLoadDialog: TipLoadDialog? = null

    private lateinit var mBinding: ActivityReceivecarOcr2Binding

    /**
     * Same view as mBinding.tvCommit. onActivityResult passes it to ReceiveCarUtils.setOkUI, while
     * setBtnOKState changes its alpha through the binding.
     */
    var submitButton: TextView? = null

    /**
     * True from onResume until onPause, and also forced to true when the shop rule request starts.
     * It is handed to each ProgressHUD call together with the dialog.
     */
    var isOcrReceiveCarProgress = false
    private var getVinNumberTypeTag = 1     //1:扫描车架号 2:手动输入车架号
    /**
     * 1 while no camera VIN photo is held, so tapping the photo slot starts location and then the
     * camera. 2 after a camera photo is stored, so the same tap opens the viewer instead.
     */
    private var isUploadVinPic = 1
    /**
     * 1 by default. It becomes 2 only when the rule request for the selected shop succeeds, and
     * then submission also needs leftFrontPicBytes, frontWindowPicBytes and envPicBytes.
     * clearPhotoData sets it back to 1 on every shop change.
     */
    private var zhongXinNanNingInt = 1

    /**
     * Passed unchanged to the VIN scanner in the intent extras; the shown code only ever sets it
     * to 1.
     */
    private var IsScanVideoPath = 1

    /**
     * Requested together before the scanner opens. If they are not all granted,
     * ocrReceiveCar_ocrAction does not start the scanner directly.
     */
    private var permissionsCamera: Array<String>? = null

    private var locationManager: LocationManager? = null //地理位置管理者
    private var permissionsUtil: PermissionsUtil? = null
    private var photoFactory: PhotoFactory? = null
    /**
     * Directory for camera output; each capture writes a new millisecond-named .png file here.
     */
    private val photoPath = "${DishConstant.PanKuBao_path}${File.separator}photo"

    private var ocrReceiveCarScrollView: ScrollView? = null
    private var selPtlShopButton: View? = null
    private var ptlShopNameTextView: TextView? = null
    /**
     * Required by the brand, dispatch detail, scan and VIN photo actions. Its warehlist JSON
     * supplies the fences used for the fence status.
     */
    private var selPtlShopModel: PtlShopModel? = null
    private var selBrandButton: View? = null
    private var brandNameTextView: TextView? = null
    private var selPtlShopBrandModel: PtlShopBrandModel? = null
    private var selSendCarButton: View? = null
    private var sendCarTextView: TextView? = null
    /**
     * Optional dispatch detail. When it is set, its warehId selects the fence, and its vin,
     * uppercased into receiCarDetailStr, must match the VIN at submit.
     */
    private var selReceiveCarModel: CJ_ReceiveCarModel? = null

    /**
     * File path of the VIN area image returned by the scanner. Tapping ll_ocr opens it read-only
     * in the viewer.
     */
    private var mVinAreaPath: String? = null
    private var ll_ocr: View? = null
    private var iv_ocr: ImageView? = null

    private var selScanVinButton: View? = null
    private var scanVinTextView: TextView? = null
    private var bgInputVinView: View? = null
    private var inputVinEditText: EditText? = null
    private var bgUploadPicView: View? = null
    private var leftFrontPhotoImageButton: ImageView? = null
    /**
     * Each photo slot pairs an ImageView with a nullable byte array. Null means not taken, and
     * every check reads the array, not the image.
     */
    private var leftFrontPicBytes: ByteArray? = null
    private var frontWindowPhotoImageButton: ImageView? = null
    private var frontWindowPicBytes: ByteArray? = null
    private var envPhotoImageButton: ImageView? = null
    private var envPicBytes: ByteArray? = null

    /**
     * Uploaded as the "file" part. In scan mode it holds the watermarked VIN area image from the
     * scanner result; in manual mode it holds the watermarked camera photo.
     */
    private var vinPicBytes: ByteArray? = null

    /**
     * These lateinit fields are all assigned in onCreate before any listener can read them, and a
     * successful submission resets them.
     */
    private lateinit var ocrReceiLongitudeStr: String         //经度
    private lateinit var ocrReceiLatitudeStr: String          //纬度
    private lateinit var ocrReceiAddress: String              //地址
    /**
     * Holds 未知, 围栏内 or 围栏外. It is set by ocrRecei_judgeIsOrNotWarehouseScope and written into the
     * watermarks and the fenceScope parameter.
     */
    private lateinit var ocrReceiFenceScopeStr: String        //围栏情况
    /**
     * Empty means no dispatch detail is chosen, which skips the VIN mismatch check at submit.
     */
    private lateinit var receiCarDetailStr: String            //发车明细车架号
    private lateinit var vehiVinNumberStr: String             //车架号


    /**
     * _initWithConfigOcrReceiveCarView must run before the photo deletion listeners below, because
     * they capture the ImageView fields it assigns; registered earlier, they would receive null
     * image views.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityReceivecarOcr2Binding.inflate(layoutInflater)
        setContentView(mBinding.root)
        ImmersionBarUtils.setBarUI(this)
        (findViewById(R.id.text_navTitle) as TextView).text = "OCR收车"
        ll_ocr = mBinding.llOcr
        iv_ocr = findViewById(R.id.iv_ocr)
        // Does nothing until a scan has stored mVinAreaPath; then it opens the viewer with type 4.
        ll_ocr?.setOnClickListener {
            mVinAreaPath?.let {
                this@CJ_OcrReceiveCarActivity.receiveDevice_lookPicAction(4,it)
            }
        }

        // Registered with AppManager, so the back button and the back key both finish the activity
        // through the same manager.
        AppManager.getInstance().addActivity(this@CJ_OcrReceiveCarActivity)
        (findViewById(R.id.btn_navBack) as View).run {
            visibility = View.VISIBLE
            setOnClickListener(object : ButtonOnMultiClick() {
                override fun onMultiClick(view: View) {
                    AppManager.getInstance().finishActivity(this@CJ_OcrReceiveCarActivity)
                }
            })
        }

        submitButton = findViewById(R.id.tvCommit)
        submitButton?.setVisible()
        submitButton?.setOnClickListener(object : ButtonOnMultiClick() {

            override fun onMultiClick(view: View) {
                this@CJ_OcrReceiveCarActivity.ocrReceiveCar_submitButtonClick()
            }

        })

        permissionsCamera =
            arrayOf(
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
        permissionsUtil = PermissionsUtil(this@CJ_OcrReceiveCarActivity, PERMISSION_CODE)
        locationManager = this@CJ_OcrReceiveCarActivity.getSystemService(LOCATION_SERVICE) as LocationManager
        ocrReceiveCarTipLoadDialog = TipLoadDialog(this)

        // These start values match what a successful submit restores: scan mode, no location, no
        // VIN, no detail and fence status 未知.
        ocrReceiLongitudeStr = ""         //经度
        ocrReceiLatitudeStr = ""          //纬度
        ocrReceiAddress = ""             //地址
        ocrReceiFenceScopeStr="未知"        //围栏情况
        receiCarDetailStr = ""            //发车明细车架号
        isUploadVinPic = 1
        vehiVinNumberStr = ""             //车架号
        getVinNumberTypeTag = 1
        IsScanVideoPath = 1
        zhongXinNanNingInt = 1
        _initWithConfigOcrReceiveCarView()
        // The radio styling changes on every tap, but the mode switch runs only when the tag
        // differs, so tapping the active option does not clear the VIN already entered.
        mBinding.llScan.setOnClickListener {
            mBinding.run {
                tvScan.setTextColor(Color.parseColor("#363841"))
                ivScan.setImageResource(R.mipmap.ic_checked)
                tvHand.setTextColor(Color.parseColor("#77777F"))
                ivHand.setImageResource(R.mipmap.ic_check_no)
            }
            if (getVinNumberTypeTag==1) return@setOnClickListener
            ocrReceiveCar_getVinModeButtonClick()
        }
        mBinding.llHand.setOnClickListener {
            mBinding.run {
                tvHand.setTextColor(Color.parseColor("#363841"))
                ivHand.setImageResource(R.mipmap.ic_checked)
                tvScan.setTextColor(Color.parseColor("#77777F"))
                ivScan.setImageResource(R.mipmap.ic_check_no)
            }
            if (getVinNumberTypeTag==2) return@setOnClickListener
            ocrReceiveCar_getVinModeButtonClick()
        }
        // Takes a VIN photo when none is held; otherwise it opens the held photo for viewing.
        mBinding.ivInputVinPic.setOnClickListener {
            this@CJ_OcrReceiveCarActivity.ocrReceiveCar_inputVinPicButtonClick()
        }
        // Deleting the VIN photo also sets isUploadVinPic back to 1, so the next tap retakes the
        // photo instead of viewing it.
        mBinding.ivDelInputVinPic.setPhotoDeletionListener(mBinding.ivInputVinPic) {
            vinPicBytes = null
            isUploadVinPic=1
        }
        mBinding.ivDelLeftFrontPhoto.setPhotoDeletionListener(leftFrontPhotoImageButton) {
            leftFrontPicBytes = null
        }
        mBinding.ivDelFrontWindowPhoto.setPhotoDeletionListener(frontWindowPhotoImageButton) {
            frontWindowPicBytes = null
        }
        mBinding.ivDelEnvPhoto.setPhotoDeletionListener(envPhotoImageButton) {
            envPicBytes = null
        }

        addWatch()
    }
    /**
     * Attaches one watcher that calls setBtnOKState after any change to the shop, brand and
     * dispatch text views, and to whichever VIN view the current mode uses. It runs again after
     * each mode switch so the newly shown VIN field gets watched; the watcher on the other field
     * remains attached.
     */
    private fun addWatch() {
        val arr = arrayListOf<TextView>(
            mBinding.textViewOcrReceiveCarPtlShopName,
            mBinding.textViewOcrReceiveCarBrandName,
            mBinding.textViewOcrReceiveCarSendCar
        )
        if (getVinNumberTypeTag==1)arr.add(mBinding.textViewOcrReceiveCarScanVin)
        else arr.add(mBinding.editTextOcrReceiveCarInputVin)
        val tw:TextWatcher = object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                setBtnOKState()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        }
        for (x in arr){
            x.addTextChangedListener(tw)
        }

    }


    override fun onResume() {
        super.onResume()
        isOcrReceiveCarProgress = true
    }

    override fun onPause() {
        super.onPause()
        // Dismisses a loading dialog that is showing, so it does not stay on screen while the
        // activity is paused.
        if (ocrReceiveCarTipLoadDialog!!.isShowing) ocrReceiveCarTipLoadDialog!!.dismiss()
        isOcrReceiveCarProgress = false
    }


    /**
     * 点击提交OCR收车
     */
    private fun ocrReceiveCar_submitButtonClick() {


        // Checks run in this order and stop at the first failure with a toast: shop, brand, VIN,
        // dispatch-detail match, manual-mode photo, then the three extra photos when they are
        // required.
        if (selPtlShopModel == null) {
            Toast.makeText(applicationContext, "请选择协议店！", Toast.LENGTH_SHORT).show()
            return
        }
        if (selPtlShopBrandModel == null) {
            Toast.makeText(applicationContext, "请选择品牌！", Toast.LENGTH_SHORT).show()
            return
        }
        if (getVinNumberTypeTag == 2) {
            // In manual mode the typed text is uppercased into vehiVinNumberStr, so a VIN typed in
            // lowercase still compares equal to the uppercased dispatch VIN.
            vehiVinNumberStr = inputVinEditText!!.text.toString().uppercase(Locale.getDefault())
        }
        if (GeneralUtils.isNullOrZeroLenght(vehiVinNumberStr)) {
            Toast.makeText(applicationContext, "请扫描或输入车架号！", Toast.LENGTH_SHORT).show()
            return
        }
        // Example: a detail VIN ABC123 with a scanned VIN ABC124 stops here. An empty
        // receiCarDetailStr skips the comparison.
        if (!GeneralUtils.isNullOrZeroLenght(receiCarDetailStr) && receiCarDetailStr != vehiVinNumberStr) {
            Toast.makeText(applicationContext, "车架号和发车明细不一致！", Toast.LENGTH_SHORT).show()
            return
        }
        // Scan mode needs no check here, because the scanner result sets vinPicBytes in the same
        // step as the VIN.
        if (getVinNumberTypeTag == 2 && vinPicBytes == null) {
            Toast.makeText(applicationContext, "手动输入车架号需要拍照！", Toast.LENGTH_SHORT).show()
            return
        }
        if (zhongXinNanNingInt == 2) {
            if (leftFrontPicBytes == null) {
                Toast.makeText(applicationContext, "未上传车辆左前方45°照片！", Toast.LENGTH_SHORT).show()
                return
            }
            if (frontWindowPicBytes == null) {
                Toast.makeText(applicationContext, "未上传前挡风玻璃车架号照片！", Toast.LENGTH_SHORT).show()
                return
            }
            if (envPicBytes == null) {
                Toast.makeText(applicationContext, "未上传车辆停放环境照片！", Toast.LENGTH_SHORT).show()
                return
            }
        }
        // The time is taken once, at submit. A resend after confirmation reuses this map and
        // therefore this time.
        val curDateStr = GeneralUtils.getCurrentTimeWithString("yyyy-MM-dd HH:mm:ss")
        val para = HashMap<String, String>().apply {
            put("ptlShopId", selPtlShopModel!!.id)
            put("brandId", selPtlShopBrandModel!!.id)
            put("brandName", selPtlShopBrandModel!!.name)
            put("vin", vehiVinNumberStr)
            put("longitude", ocrReceiLongitudeStr)
            put("latitude", ocrReceiLatitudeStr)
            put("addresses", ocrReceiAddress)
            // Example: with fence status 围栏外 the value is 围栏外, followed by (ad:, the app version
            // name and ).
            put("fenceScope", ocrReceiFenceScopeStr + "(ad:" + PackageUtils.getVersionName(this@CJ_OcrReceiveCarActivity) + ")")
            put("dateTime", curDateStr)
            // ocrFlag is "1" for a typed VIN and "0" for a scanned one.
            put("ocrFlag", if (getVinNumberTypeTag == 2) "1" else "0")
            put("submitDevice", "android")
        }

        this._reloadSubmitOcrReceiveCarData(para)
    }

    /**
     * Builds parallel name and byte lists for the multipart upload from the current photo fields,
     * so a resend after confirmation picks up any photo changed in between. "file" always comes
     * first and its bytes may be null. The three extra photos are added only when present. The
     * callbacks keep hashMap so the confirm path can resend it.
     */
    private fun _reloadSubmitOcrReceiveCarData(hashMap: HashMap<String, String>) {
        val names = ArrayList<String>()
        val values = ArrayList<ByteArray?>()
        names.add("file")
        values.add(this.vinPicBytes)
        if (this.leftFrontPicBytes != null) {
            names.add("leftFrontPhoto")
            values.add(this.leftFrontPicBytes)
        }
        if (this.frontWindowPicBytes != null) {
            names.add("frontWindowPhoto")
            values.add(this.frontWindowPicBytes)
        }
        if (this.envPicBytes != null) {
            names.add("envPhoto")
            values.add(this.envPicBytes)
        }
        // The loading state shows before the request and is replaced in the callbacks by success,
        // an error or a dismiss.
        ProgressHUD.showLoadingWithStatus(ocrReceiveCarTipLoadDialog, "正在提交数据，请稍候...", this.isOcrReceiveCarProgress)
        CJ_BusinessCenterReqObject.reloadSubmitOcrOrPdaReceiveCarReqUrl(
            this@CJ_OcrReceiveCarActivity, object : ITRequestResult {
                override fun onSuccessful(status: Int, successMsg: String, retDataStr: String, bodyResult: String) {
                    ProgressHUD.showSuccessWithStatus(ocrReceiveCarTipLoadDialog, "提交成功！", isOcrReceiveCarProgress)
                    // Success clears everything tied to the vehicle and returns to scan mode. It
                    // keeps the shop, the brand and zhongXinNanNingInt, so the photo section stays
                    // shown for the next vehicle of the same shop.
                    selReceiveCarModel = null
                    receiCarDetailStr = ""
                    sendCarTextView!!.text = ""
                    scanVinTextView!!.text = ""
                    inputVinEditText!!.setText("")
                    isUploadVinPic = 1
                    vinPicBytes = null
                    mBinding.ivInputVinPic.setImageResource(R.mipmap.ic_take_photo)
                    mBinding.ivDelInputVinPic.gone()
                    ll_ocr!!.visibility = View.GONE
                    vehiVinNumberStr = ""
                    getVinNumberTypeTag = 1
                    mBinding.tvScan.setTextColor(Color.parseColor("#363841"))
                    mBinding.ivScan.setImageResource(R.mipmap.ic_checked)
                    mBinding.tvHand.setTextColor(Color.parseColor("#77777F"))
                    mBinding.ivHand.setImageResource(R.mipmap.ic_check_no)
                    selScanVinButton!!.visibility = View.VISIBLE
                    bgInputVinView!!.visibility = View.GONE
                    ocrReceiLongitudeStr = ""
                    ocrReceiLatitudeStr = ""
                    ocrReceiAddress = ""
                    ocrReceiFenceScopeStr="未知"

                    leftFrontPhotoImageButton!!.setImageResource(R.mipmap.ic_take_photo)
                    leftFrontPicBytes = null
                    frontWindowPhotoImageButton!!.setImageResource(R.mipmap.ic_take_photo)
                    frontWindowPicBytes = null
                    envPhotoImageButton!!.setImageResource(R.mipmap.ic_take_photo)
                    envPicBytes = null
                    mBinding.run {
                        ivDelLeftFrontPhoto.gone()
                        ivDelFrontWindowPhoto.gone()
                        ivDelEnvPhoto.gone()
                    }
                }

                override fun onError(status: Int, retErrorMsg: String, bodyResult: String) {
                    // The raw body is parsed into a map to read retmarkobj. A value of "1"
                    // dismisses the loading dialog and opens the confirmation dialog instead of
                    // showing an error. Any other value, or none, shows retErrorMsg.
                    val map = FastJsonHelper.getJsonToBean(bodyResult, HashMap::class.java) as HashMap<String, Any>
                    val retmarkobj = map["retmarkobj"]
                    if (retmarkobj != null) {
                        if (retmarkobj.toString() == "1") {
                            ProgressHUD.dismiss(ocrReceiveCarTipLoadDialog, this@CJ_OcrReceiveCarActivity.isOcrReceiveCarProgress)
                            this@CJ_OcrReceiveCarActivity.showOcrReceiveCarWithSubmit(hashMap)
                            return
                        }
                        ProgressHUD.showErrorWithStatus(ocrReceiveCarTipLoadDialog, retErrorMsg, this@CJ_OcrReceiveCarActivity.isOcrReceiveCarProgress)
                        return
                    }
                    ProgressHUD.showErrorWithStatus(ocrReceiveCarTipLoadDialog, retErrorMsg, this@CJ_OcrReceiveCarActivity.isOcrReceiveCarProgress)
                }

                override fun onFailure(failureMsg: String) {
                    ProgressHUD.showErrorWithStatus(ocrReceiveCarTipLoadDialog, failureMsg, isOcrReceiveCarProgress)
                }
            },names,values,hashMap)
    }

    /**
     * 提交保存OCR收车数据
     */
    private fun showOcrReceiveCarWithSubmit(hashMap: HashMap<String, String>) {
        // Asks whether to submit this VIN without a dispatch detail. Only a callback result of
        // 2001 resends, after adding confirmReceipt = "1" to the same map; any other result leaves
        // the screen unchanged.
        AlertViewDialog(this@CJ_OcrReceiveCarActivity,
            "车架号:" + this.vehiVinNumberStr + "无发车明细，是否确认提交？",
            "",
            arrayOf("否", "是"))
        { result ->
            if (result == 2001) {
                hashMap["confirmReceipt"] ="1"
                this@CJ_OcrReceiveCarActivity._reloadSubmitOcrReceiveCarData(hashMap)
            }
        }.showAlertViewDialog()
    }

    /**
     * 初始化OCR收车视图
     */
    private fun _initWithConfigOcrReceiveCarView() {
        // Registers the handler PhotoFactory uses when a permission stays denied. It shows a
        // dialog whose positive button calls accept.toSetting(), and the negative button only
        // closes the dialog.
        PhotoFactory.setPermissionAlwaysDeniedAction { context, permissionRequest, accept ->
            PhotoFactory.transformPermissionText(context, permissionRequest)
            // Example: for the permission names A and B, the join gives "A权限\nB", and the template
            // appends the last 权限, so every line ends with 权限.
            val permissions = TextUtils.join("权限\n", permissionRequest)
            AlertDialog.Builder(context).apply {
                setTitle("权限说明")
                setMessage(
                    """
    您禁止了以下权限的动态申请:
    
    ${permissions}权限
    
    是否去应用权限管理中手动授权呢？
    """.trimIndent()
                )
                setPositiveButton("去授权") { _, _ ->
                    accept.toSetting()
                }
                setNegativeButton("取消") { _, _ ->
                }
            }.show()
        }
        // The scroll view forwards its touches to onTouch, which hides the keyboard when a touch
        // starts.
        ocrReceiveCarScrollView = this@CJ_OcrReceiveCarActivity
            .findViewById<ScrollView?>(R.id.scrollview_ocrReceiveCar)?.apply {
            this.setOnTouchListener(this@CJ_OcrReceiveCarActivity)
        }

        this.selPtlShopButton = this@CJ_OcrReceiveCarActivity
            .findViewById<View>(R.id.button_ocrReceiveCar_selPtlShop)

        this.ptlShopNameTextView = this@CJ_OcrReceiveCarActivity
            .findViewById(R.id.textView_ocrReceiveCar_ptlShopName)

        // Each button here goes through ButtonOnMultiClick; the selection logic lives in the
        // matching ocrReceiveCar_ methods.
        this.selPtlShopButton?.setOnClickListener(object : ButtonOnMultiClick() {
            override fun onMultiClick(view: View) {
                this@CJ_OcrReceiveCarActivity.ocrReceiveCar_selPtlShopButtonClick()
            }
        })

        this.selBrandButton = this@CJ_OcrReceiveCarActivity
            .findViewById<View>(R.id.button_ocrReceiveCar_selBrand)

        this.brandNameTextView = this@CJ_OcrReceiveCarActivity
            .findViewById(R.id.textView_ocrReceiveCar_brandName)

        this.selBrandButton?.setOnClickListener(object : ButtonOnMultiClick() {
            override fun onMultiClick(view: View) {
                this@CJ_OcrReceiveCarActivity.ocrReceiveCar_selBrandButtonClick()
            }
        })


        this.selSendCarButton = this@CJ_OcrReceiveCarActivity
            .findViewById<View>(R.id.button_ocrReceiveCar_selSendCar)

        this.sendCarTextView = this@CJ_OcrReceiveCarActivity
            .findViewById(R.id.textView_ocrReceiveCar_sendCar)


        this.selSendCarButton?.setOnClickListener(object : ButtonOnMultiClick() {
            override fun onMultiClick(view: View) {
                this@CJ_OcrReceiveCarActivity!!.ocrReceiveCar_selSendCarButtonClick()
            }
        })


        this.selScanVinButton = this@CJ_OcrReceiveCarActivity.findViewById<View>(R.id.button_ocrReceiveCar_selScanVin)
        this.scanVinTextView = this@CJ_OcrReceiveCarActivity.findViewById(R.id.textView_ocrReceiveCar_scanVin)
        this.selScanVinButton?.setOnClickListener(object : ButtonOnMultiClick() {
            override fun onMultiClick(view: View) {
                this@CJ_OcrReceiveCarActivity!!.ocrReceiveCar_selScanVinButtonClick()
            }
        })

        this.bgInputVinView = this@CJ_OcrReceiveCarActivity.findViewById(R.id.view_ocrReceiveCar_bgInputVin)
        this.inputVinEditText = this@CJ_OcrReceiveCarActivity.findViewById(R.id.editText_ocrReceiveCar_inputVin)

        this.bgUploadPicView = this@CJ_OcrReceiveCarActivity.findViewById(R.id.view_ocrReceiveCar_bgUploadPic)
        // The extra photo section starts hidden; only a successful rule request shows it.
        bgUploadPicView?.visibility = View.GONE

        this.leftFrontPhotoImageButton =
            this@CJ_OcrReceiveCarActivity.findViewById(R.id.imageBtn_ocrReceiveCar_leftFrontPhoto)
        leftFrontPhotoImageButton?.setOnClickListener(object : ButtonOnMultiClick() {
            override fun onMultiClick(view: View) {
                this@CJ_OcrReceiveCarActivity!!.ocrReceiceCar_leftFrontPhotoImageButtonClick()
            }
        })

        this.frontWindowPhotoImageButton =
            this@CJ_OcrReceiveCarActivity.findViewById(R.id.imageBtn_ocrReceiveCar_frontWindowPhoto)

        frontWindowPhotoImageButton?.setOnClickListener(object : ButtonOnMultiClick() {
            override fun onMultiClick(view: View) {
                this@CJ_OcrReceiveCarActivity.ocrReceiceCar_frontWindowPhotoImageButtonClick()
            }
        })

        this.envPhotoImageButton = this.findViewById<ImageView?>(R.id.imageBtn_ocrReceiveCar_envPhoto)

        this.envPhotoImageButton?.setOnClickListener(object : ButtonOnMultiClick() {
            override fun onMultiClick(view: View) {
                this@CJ_OcrReceiveCarActivity.ocrReceiceCar_envPhotoImageButtonClick()
            }
        })
    }

    /**
     * Opens the shop list with request code 1000. onActivityResult accepts only result code 1000
     * with a PtlShopModel extra.
     */
    private fun ocrReceiveCar_selPtlShopButtonClick() {
        AppUtil.hideSoftKeyboard(this@CJ_OcrReceiveCarActivity)
        val intent = Intent()
        intent.setClass(this@CJ_OcrReceiveCarActivity, PtlShopListActivity::class.java)
        this@CJ_OcrReceiveCarActivity.startActivityForResult(intent, 1000)
    }

    /**
     * Brand choice depends on the shop, whose id is passed as PtlShopId. The result comes back
     * under request and result code 1001.
     */
    private fun ocrReceiveCar_selBrandButtonClick() {
        AppUtil.hideSoftKeyboard(this@CJ_OcrReceiveCarActivity)
        if (this.selPtlShopModel == null) {
            Toast.makeText(applicationContext, "请选择协议店！", Toast.LENGTH_SHORT).show()
        } else {
            val intent = Intent()
            intent.setClass(this@CJ_OcrReceiveCarActivity, PtlShopBrandActivity::class.java)
            val bundle = Bundle()
            bundle.putString("PtlShopId", this.selPtlShopModel!!.id)
            intent.putExtras(bundle)
            this@CJ_OcrReceiveCarActivity.startActivityForResult(intent, 1001)
        }
    }

    /**
     * Passes the whole PtlShopModel to the detail list. The selection comes back under request and
     * result code 1002 with the ReceiviceCarModel extra.
     */
    private fun ocrReceiveCar_selSendCarButtonClick() {
        AppUtil.hideSoftKeyboard(this@CJ_OcrReceiveCarActivity)

        if (this.selPtlShopModel == null) {
            Toast.makeText(applicationContext, "请选择协议店！", Toast.LENGTH_SHORT).show()
            return
        }

        val intent = Intent()
        intent.setClass(this@CJ_OcrReceiveCarActivity, CJ_ReceiveCarDetailActivity::class.java)
        val bundle = Bundle()
        bundle.putParcelable("PtlShopModel", this.selPtlShopModel)
        intent.putExtras(bundle)
        this.startActivityForResult(intent, 1002)
    }

    /**
     * Scanning needs a shop and an enabled location service. The scanner opens only after one
     * location fix, through ocrReceiveCar_getCurrentLocationAction(1).
     */
    private fun ocrReceiveCar_selScanVinButtonClick() {
        AppUtil.hideSoftKeyboard(this@CJ_OcrReceiveCarActivity)

        if (this.selPtlShopModel == null) {
            Toast.makeText(applicationContext, "请选择协议店！", 0).show()
            return
        }
        if (LocationPermission.judgeIsOpenLocation(this,locationManager)) {
            ocrReceiveCar_getCurrentLocationAction(1)
        }
    }

    /**
     * With isUploadVinPic at 1, this follows the scan path but ends in the camera with picType 1.
     * With 2 it opens the viewer under request 1000, the same code as the shop list;
     * onActivityResult tells them apart by result code 1003 versus 1000.
     */
    private fun ocrReceiveCar_inputVinPicButtonClick() {
        AppUtil.hideSoftKeyboard(this@CJ_OcrReceiveCarActivity)

        if (this.isUploadVinPic == 1) {
            if (this.selPtlShopModel == null) {
                Toast.makeText(applicationContext, "请选择协议店！", 0).show()
                return
            }
            if (LocationPermission.judgeIsOpenLocation(this,locationManager)) {
                ocrReceiveCar_getCurrentLocationAction(2)
            }
        } else {
            val intent = Intent()
            intent.setClass(this@CJ_OcrReceiveCarActivity, CJ_LookPicActivity::class.java)
            val bundle = Bundle()
            bundle.putInt("LookPicType", 1)
            bundle.putByteArray("LookPicBytes", this.vinPicBytes)
            intent.putExtras(bundle)
            this@CJ_OcrReceiveCarActivity.startActivityForResult(intent, 1000)
        }
    }

    /**
     * Starts one location request. On success it stores the coordinates and address, stops updates
     * and computes the fence status. Only then does it open the scanner (tag 1) or the camera (tag
     * 2), so the watermark and the request use this fix. On failure it shows the error and opens
     * nothing. mockGpsProbability is not used.
     */
    private fun ocrReceiveCar_getCurrentLocationAction(receiCarTag: Int) {
        val baiduMapManager = CJ_BaiduMapManager(this)
        ToastUtils.showShort("正在获取定位信息请稍后...")
        baiduMapManager.getBaiduMapLocationInformationHalfSecond()
        baiduMapManager.setManagerListener(object : CJ_BaiduMapManager.BaiduMapManagerListener {
            override fun successBaiduMapAction(
                latitudeStr: String,    // 纬度
                longitudeStr: String,   // 经度
                addressStr: String,     // 位置描述
                mockGpsProbability: String
            ) {
                ocrReceiLongitudeStr = longitudeStr         //经度
                ocrReceiLatitudeStr = latitudeStr           //纬度
                ocrReceiAddress = addressStr         //地址
                baiduMapManager.stopBaiduMapLocation()//只定位了一次然后就要停止定位
                ocrRecei_judgeIsOrNotWarehouseScope()
                if (receiCarTag == 1) {
                    ocrReceiveCar_ocrAction()

                } else if (receiCarTag == 2) {
                    ocrReceiveCar_addOfCameraAction(1)
                }
            }

            override fun failureBaiduMapAction(errorMsg: String) {
                ProgressHUD.showErrorWithStatus(ocrReceiveCarTipLoadDialog, errorMsg, isOcrReceiveCarProgress)
                baiduMapManager.stopBaiduMapLocation()
            }
        })
    }

    /**
     * Picks a fence from the shop's warehlist JSON and compares the last stored location with it.
     * If there is a dispatch detail with a warehId, the entry whose id matches is used. Otherwise,
     * or when none matches, the entry with type "3013001" is used. The loops never break, so the
     * last match wins.
     */
    private fun ocrRecei_judgeIsOrNotWarehouseScope() {
        var warehlat: String
        var warehlng:  String
        var warehradius: String
        var isOrNotStorehouse = 1
        var warehouseObj: JSONObject? = null
        try {
            val warehlist =this.selPtlShopModel!!.warehlist
            val jsonArray =JSONArray(warehlist)
            var jsonObject: JSONObject
            var index: Int
            var count: Int
            if (this.selReceiveCarModel != null) {
                if (!GeneralUtils.isNullOrZeroLenght(this.selReceiveCarModel!!.warehId)) {
                    count =jsonArray.length()
                    index = 0
                    while (index < count) {
                        jsonObject=jsonArray.getJSONObject(index)
                        if (jsonObject.getString("id") == this.selReceiveCarModel!!.warehId) {
                            isOrNotStorehouse = 2
                            warehouseObj = jsonObject
                        }
                        ++index
                    }
                    if (isOrNotStorehouse == 1) {
                        count =jsonArray.length()
                        index = 0
                        while (index < count) {
                            jsonObject=jsonArray.getJSONObject(index)
                            if (jsonObject.getString("type") == "3013001") {
                                warehouseObj = jsonObject
                            }
                            ++index
                        }
                    }
                } else {
                    count = jsonArray.length()
                    index = 0
                    while (index < count) {
                        jsonObject=jsonArray.getJSONObject(index)
                        if (jsonObject.getString("type") == "3013001") {
                            warehouseObj = jsonObject
                        }
                        ++index
                    }
                }
            } else {
                count = jsonArray.length()
                index = 0
                while (index < count) {
                    jsonObject=jsonArray.getJSONObject(index)
                    if ((jsonObject.getString("type") == "3013001")) {
                        warehouseObj = jsonObject
                    }
                    ++index
                }
            }

            if (warehouseObj != null) {
                // JSONObject.get throws JSONException for a missing key, and the catch below turns
                // that into 未知, as it does for a radius that is not a number.
                warehradius =warehouseObj["radius"].toString()
                warehlng =warehouseObj["longitude"].toString()
                warehlat =warehouseObj["latitude"].toString()
                // If any of the three values is empty, the fence status is 未知.
                if (! (GeneralUtils.isNullOrZeroLenght(warehlng) || GeneralUtils.isNullOrZeroLenght(warehlat) || GeneralUtils.isNullOrZeroLenght(warehradius))) {
                    // Example: radius "500" with a computed distance of 320 gives 围栏内, and 650
                    // gives 围栏外. A distance equal to the radius counts as inside.
                    if (CJ_BaiduMapManager.figureUpWithPoint1ToPoint2Distance(warehlat,warehlng,ocrReceiLatitudeStr,ocrReceiLongitudeStr)
                        <= warehradius.toDouble()
                    ) {
                        ocrReceiFenceScopeStr = "围栏内"
                    } else {
                        ocrReceiFenceScopeStr = "围栏外"
                    }
                } else {
                    ocrReceiFenceScopeStr = "未知"
                }
            } else {
                ocrReceiFenceScopeStr = "未知"
            }
        } catch (e: JSONException) {
            ocrReceiFenceScopeStr = "未知"
            e.printStackTrace()
        } catch (e: NumberFormatException) {
            ocrReceiFenceScopeStr = "未知"
            e.printStackTrace()
        }
    }

    /**
     * Opens the scanner only when getPermission returns true. Otherwise the PERMISSION_CODE branch
     * of onRequestPermissionsResult, the code this PermissionsUtil was built with, starts the
     * scanner once CAMERA is granted.
     */
    private fun ocrReceiveCar_ocrAction() {
        if (this.permissionsUtil!!.getPermission(this.permissionsCamera)) {
           val intent=Intent(this@CJ_OcrReceiveCarActivity, EtopScanVinActivity::class.java)
            var bundle= Bundle()
            bundle.putInt("IsScanVideoPath",IsScanVideoPath)
            intent.putExtras(bundle)
            startActivityForResult(intent,VIN_SCAN_RECOG)
        }
    }

    /**
     * Captures a photo for one slot: 1 is the VIN, 2 the left front, 3 the front window and 4 the
     * parking environment. The bitmap goes through addScaleCompress(400, 400), gets a bottom-right
     * watermark with the stored address, fence status and current time, and is turned into bytes
     * at quality 80. Slots 2 to 4 fetch no new location, so they carry the last stored address and
     * fence, which may be empty and 未知.
     */
    private fun ocrReceiveCar_addOfCameraAction(picType: Int) {
        // The file name is the current time in milliseconds, so each capture goes to a new file.
        val fileName = Calendar.getInstance().timeInMillis.toString() + ".png"
        this.photoFactory = PhotoFactory(this@CJ_OcrReceiveCarActivity, this.photoPath, fileName)
        photoFactory!!.FromCamera().AddOutPutExtra().StartForResult(object: PhotoFactory.OnResultListener{
                override fun onSuccess(resultData: ResultData) {
                    var bitmap= resultData.addScaleCompress(400, 400).GetBitmap()
                    val textList = ArrayList<String>()
                    textList.add("地址:" + this@CJ_OcrReceiveCarActivity!!.ocrReceiAddress)
                    textList.add("围栏情况:" + "(android)"+this@CJ_OcrReceiveCarActivity!!.ocrReceiFenceScopeStr)
                    textList.add("日期:" + GeneralUtils.getRightNowDateString("yyyy-MM-dd HH:mm:ss"))
                    bitmap  = ImageWaterMarkUtil.drawMoreTextToRightBottom(this@CJ_OcrReceiveCarActivity, bitmap, textList)
                    val bitmapBytes= BitmapUtil.bitmapToByteWithDocuFlow(bitmap, 80)
                    when (picType) {
                        1 -> {
                            vinPicBytes=bitmapBytes
                            mBinding.ivInputVinPic.setImageBitmap(bitmap)
                            mBinding.ivDelInputVinPic.setVisible()
                            // Marks the VIN slot as holding a photo, so the next tap views it
                            // instead of retaking.
                            isUploadVinPic = 2
                            setBtnOKState()
                        }
                        2 -> {
                            leftFrontPicBytes=bitmapBytes
                            this@CJ_OcrReceiveCarActivity.leftFrontPhotoImageButton?.setImageBitmap(bitmap)
                            mBinding.ivDelLeftFrontPhoto.visible()
                        }
                        3 -> {
                            frontWindowPicBytes=bitmapBytes
                            this@CJ_OcrReceiveCarActivity.frontWindowPhotoImageButton?.setImageBitmap(bitmap)
                            mBinding.ivDelFrontWindowPhoto.visible()
                        }
                        4 -> {
                            envPicBytes=bitmapBytes
                            this@CJ_OcrReceiveCarActivity.envPhotoImageButton?.setImageBitmap(bitmap)
                            mBinding.ivDelEnvPhoto.visible()
                        }
                    }
                    setBtnOKState()
                }

                // Cancelling keeps whatever the slot held before.
                override fun onCancel() {
                    Toast.makeText(this@CJ_OcrReceiveCarActivity, "取消相机拍照", Toast.LENGTH_SHORT).show()
                }

                override fun onError(error: String) {
                }
            })
    }

    /**
     * Switches between scan and manual VIN entry. Both directions first clear the VIN text in both
     * views, the VIN photo and ll_ocr, so a VIN or photo from one mode never carries into the
     * other. addWatch then attaches the watcher to the field the new mode uses.
     */
    private fun ocrReceiveCar_getVinModeButtonClick() {
        AppUtil.hideSoftKeyboard(this@CJ_OcrReceiveCarActivity)
        this.scanVinTextView!!.text = ""
        this.inputVinEditText!!.setText("")
        isUploadVinPic = 1
        vehiVinNumberStr = ""
        vinPicBytes = null
        mBinding.ivInputVinPic.setImageResource(R.mipmap.ic_take_photo)
        mBinding.ivDelInputVinPic.gone()
        ll_ocr!!.visibility=View.GONE
        if (this.getVinNumberTypeTag == 1) {
            getVinNumberTypeTag = 2
            selScanVinButton!!.visibility = View.GONE
            bgInputVinView!!.visibility = View.VISIBLE
        } else {
            getVinNumberTypeTag = 1
            selScanVinButton!!.visibility = View.VISIBLE
            bgInputVinView!!.visibility = View.GONE
            vinPicBytes = null
            isUploadVinPic = 1
        }
        setBtnOKState()
        addWatch()

    }

    /**
     * Each extra photo slot takes a photo when its bytes are null. Otherwise it opens the viewer
     * under its own request code (1100, 1101, 1102), so a 1003 result clears the right slot.
     */
    private fun ocrReceiceCar_leftFrontPhotoImageButtonClick() {
        if (this.leftFrontPicBytes == null) {
            ocrReceiveCar_addOfCameraAction(2)
        } else {
            val intent = Intent()
            intent.setClass(this@CJ_OcrReceiveCarActivity, CJ_LookPicActivity::class.java)
            val bundle = Bundle()
            bundle.putInt("LookPicType", 1)
            bundle.putByteArray("LookPicBytes", this.leftFrontPicBytes)
            intent.putExtras(bundle)
            this@CJ_OcrReceiveCarActivity!!.startActivityForResult(intent, 1100)
        }
    }

    /**
     * Same pattern as the left front slot, using picType 3 and request code 1101.
     */
    private fun ocrReceiceCar_frontWindowPhotoImageButtonClick() {
        if (this.frontWindowPicBytes == null) {
            ocrReceiveCar_addOfCameraAction(3)
        } else {
            val intent = Intent()
            intent.setClass(this@CJ_OcrReceiveCarActivity, CJ_LookPicActivity::class.java)
            val bundle = Bundle()
            bundle.putInt("LookPicType", 1)
            bundle.putByteArray("LookPicBytes", this.frontWindowPicBytes)
            intent.putExtras(bundle)
            this@CJ_OcrReceiveCarActivity!!.startActivityForResult(intent, 1101)
        }
    }

    /**
     * Same pattern as the left front slot, using picType 4 and request code 1102.
     */
    private fun ocrReceiceCar_envPhotoImageButtonClick() {
        if (this.envPicBytes == null) {
            ocrReceiveCar_addOfCameraAction(4)
        } else {
            val intent = Intent()
            intent.setClass(this@CJ_OcrReceiveCarActivity, CJ_LookPicActivity::class.java)
            val bundle = Bundle()
            bundle.putInt("LookPicType", 1)
            bundle.putByteArray("LookPicBytes", this.envPicBytes)
            intent.putExtras(bundle)
            this@CJ_OcrReceiveCarActivity!!.startActivityForResult(intent, 1102)
        }
    }

    /**
     * 实现onTouchListener
     */
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        val act = event.action
        // Action 0 is MotionEvent.ACTION_DOWN. Returning false leaves the event to the scroll
        // view, so scrolling still works.
        when (act) {
            0 -> {
                AppUtil.hideSoftKeyboard(this@CJ_OcrReceiveCarActivity)
            }
        }
        return false
    }

    /**
     * Results are matched on request code and result code together. Every result, including
     * cancels and unmatched codes, ends by updating the submit button through isCanSubmit.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1000 && resultCode == 1000) {
            // A new shop invalidates everything tied to the old one. The brand, the dispatch
            // detail and the extra photos are cleared, and the fence is recomputed if a location
            // was already taken. clearPhotoData runs before the rule request, so if that request
            // does not succeed the photos stay optional.
            selPtlShopModel = data!!.extras!!.getParcelable<PtlShopModel>("PtlShopModel")

            this.ptlShopNameTextView!!.text = selPtlShopModel!!.name
            this.selPtlShopBrandModel = null
            this.brandNameTextView!!.text = ""

            this.selReceiveCarModel = null
            this.receiCarDetailStr = ""
            this.sendCarTextView!!.text = ""

            clearPhotoData()
            ocrReceiFenceScopeStr = "未知"
            if (!GeneralUtils.isNullOrZeroLenght(ocrReceiLatitudeStr)) {
                ocrRecei_judgeIsOrNotWarehouseScope()
            }
            selPtlShopModel?.let {
                this.reloadPtlShopOcrReceiveCarRuleData(it.id)
            }

        } else if (requestCode == 1001 && resultCode == 1001) {
            // A new brand clears the dispatch detail and its VIN, so the mismatch check does not
            // apply until a detail is chosen again.
            this.selPtlShopBrandModel =
                data!!.extras!!.getParcelable<PtlShopBrandModel>("PtlShopBrandModel")

            this.brandNameTextView!!.text = selPtlShopBrandModel!!.name
            this.selReceiveCarModel = null
            this.receiCarDetailStr = ""
            this.sendCarTextView!!.text = ""
        } else if (requestCode == 1002 && resultCode == 1002) {
            // The detail VIN is uppercased, so at submit it compares correctly with a scanned or
            // typed VIN, which are uppercased too.
            this.selReceiveCarModel =
                data!!.extras!!.getParcelable<CJ_ReceiveCarModel>("ReceiviceCarModel")

            this.receiCarDetailStr = this.selReceiveCarModel!!.vin!!.uppercase(Locale.getDefault())

            this.sendCarTextView!!.text = this.receiCarDetailStr

        } else if (requestCode==VIN_SCAN_RECOG&&data!=null) {
            // Handled for any result code as long as data is present, and vinResult must be in the
            // extras. The VIN is uppercased and the VIN area image is shown in ll_ocr. A
            // watermarked copy at quality 100 becomes vinPicBytes for the "file" part.
            val vin=data.getStringExtra("vinResult")!!
            val vinAreaPath=data.getStringExtra("vinAreaPath")
            vehiVinNumberStr=vin.uppercase(Locale.getDefault())
            this.scanVinTextView!!.text =vehiVinNumberStr
            this.mVinAreaPath = vinAreaPath
            val bitmap = BitmapFactory.decodeFile(vinAreaPath)
            iv_ocr!!.setImageBitmap(bitmap)
            ll_ocr!!.visibility=View.VISIBLE
            val textList = ArrayList<String>()
            textList.add("地址:" + this@CJ_OcrReceiveCarActivity!!.ocrReceiAddress)
            textList.add("围栏情况:" + "(android)"+this@CJ_OcrReceiveCarActivity!!.ocrReceiFenceScopeStr)
            textList.add("日期:" + GeneralUtils.getRightNowDateString("yyyy-MM-dd HH:mm:ss"))
            vinPicBytes= BitmapUtil.bitmapToByteWithDocuFlow(
                ImageWaterMarkUtil.drawMoreTextToRightBottom(
                    this,
                    bitmap,
                    textList
                ), 100
            )
        }else if (requestCode == 1000 && resultCode == 1003) {
            // Result 1003 from the viewer opened under 1000 clears the VIN photo. Result 1003
            // under 1100, 1101 or 1102 clears the matching extra photo.
            isUploadVinPic = 1
            vinPicBytes = null
            mBinding.ivInputVinPic.setImageResource(R.mipmap.ic_take_photo)
            mBinding.ivDelInputVinPic.gone()
        } else if (requestCode == 1100 && resultCode == 1003) {
            leftFrontPhotoImageButton?.setImageResource(R.mipmap.ic_take_photo)
            leftFrontPicBytes = null
            mBinding.ivDelLeftFrontPhoto.gone()
        } else if (requestCode == 1101 && resultCode == 1003) {
            frontWindowPhotoImageButton?.setImageResource(R.mipmap.ic_take_photo)
            frontWindowPicBytes = null
            mBinding.ivDelFrontWindowPhoto.gone()
        } else if (requestCode == 1102 && resultCode == 1003) {
            envPhotoImageButton?.setImageResource(R.mipmap.ic_take_photo)
            envPicBytes = null
            mBinding.ivDelEnvPhoto.gone()
        }

        ReceiveCarUtils.setOkUI(submitButton,isCanSubmit())
    }

    /**
     * Any successful response makes the three extra photos required and shows their section.
     * onError is ignored, so the photos stay optional; only a network failure shows an error.
     */
    private fun reloadPtlShopOcrReceiveCarRuleData(ptlShopId: String) {
        this.isOcrReceiveCarProgress = true
        CJ_BusinessCenterReqObject.reloadGetReceiveCarRuleReqUrl(this, object : ITRequestResult {
            override fun onSuccessful(status: Int, successMsg: String, retDataStr: String, bodyResult: String) {
                this@CJ_OcrReceiveCarActivity.zhongXinNanNingInt = 2
                bgUploadPicView?.visible()
            }

            override fun onError(status: Int, retErrorMsg: String, bodyResult: String) {}
            override fun onFailure(failureMsg: String) {
                ProgressHUD.showErrorWithStatus(
                    this@CJ_OcrReceiveCarActivity.ocrReceiveCarTipLoadDialog,
                    failureMsg,
                    this@CJ_OcrReceiveCarActivity.isOcrReceiveCarProgress
                )
            }
        }, ptlShopId)
    }

    /**
     * Resets the extra photo requirement to 1, hides the section and empties all three slots.
     */
    private fun clearPhotoData() {
        this.zhongXinNanNingInt = 1
        this.bgUploadPicView!!.visibility = View.GONE
        this.leftFrontPhotoImageButton!!.setImageResource(R.mipmap.ic_take_photo)
        this.leftFrontPicBytes = null
        this.frontWindowPhotoImageButton!!.setImageResource(R.mipmap.ic_take_photo)
        this.frontWindowPicBytes = null
        this.envPhotoImageButton!!.setImageResource(R.mipmap.ic_take_photo)
        this.envPicBytes = null
    }


    companion object {
        /**
         * Request codes: PERMISSION_CODE is used for the camera permission set and VIN_SCAN_RECOG
         * for the scanner result.
         */
        private const val PERMISSION_CODE = 103
        private const val VIN_SCAN_RECOG = 101
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
            when (requestCode) {
                PERMISSION_CODE -> {
                    // Only CAMERA decides whether UIHelper starts the scanner. It uses the same
                    // IsScanVideoPath and request code as ocrReceiveCar_ocrAction, so the result
                    // lands in the same onActivityResult branch.
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                        UIHelper.goEtopScanVinActivity(
                            this,
                            IsScanVideoPath,
                            EtopScanVinActivity::class.java,
                            VIN_SCAN_RECOG)
                    } else {
                        Toast.makeText(applicationContext, "请允许开启权限，否则无法使用", Toast.LENGTH_LONG).show()
                    }
                }
                LocationPermission.LOCATION_PERMISSION_CODE-> {

                    // Any one denied location permission shows the toast. The location step that
                    // was interrupted is not restarted here, so the user has to tap again.
                    var allow = true
                    for (x in grantResults) {
                        if (x != PackageManager.PERMISSION_GRANTED) {
                            allow = false
                            break
                        }
                    }
                    if (!allow) {
                        Toast.makeText(applicationContext, "请允许开启定位权限，否则无法使用", Toast.LENGTH_LONG).show()
                    }
                }

            }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        println("按下了back键  onBackPressed")
    }

    /**
     * The back key finishes the activity through AppManager and returns false; all other keys get
     * the default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        var rvl = false
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            println("按下了back键  onKeyDown()")
            val inst =  AppManager.getInstance()
            inst.finishActivity(this@CJ_OcrReceiveCarActivity)
        } else {
            rvl = super.onKeyDown(keyCode, event)
        }
        return rvl
    }


    override fun onDestroy() {
        super.onDestroy()
        println("执行 onDestroy()")
        // Dismisses the dialog, clears the flag and drops the dialog reference last, after its
        // final use.
        if (ocrReceiveCarTipLoadDialog!!.isShowing) ocrReceiveCarTipLoadDialog!!.dismiss()
        isOcrReceiveCarProgress = false
        ocrReceiveCarTipLoadDialog = null
    }

    /**
     * 是否可提交
     */
    private fun isCanSubmit():Boolean{
        // Same checks as ocrReceiveCar_submitButtonClick, but without the dispatch-detail mismatch
        // check and without toasts. In manual mode it also copies the typed VIN into
        // vehiVinNumberStr as a side effect.
        if (selPtlShopModel == null) return false
        if (selPtlShopBrandModel == null) return false
        if (getVinNumberTypeTag == 2) vehiVinNumberStr = inputVinEditText!!.text.toString().uppercase(Locale.getDefault())
        if (GeneralUtils.isNullOrZeroLenght(vehiVinNumberStr)) return false
        if (getVinNumberTypeTag==2&&vinPicBytes==null)return false
        if (zhongXinNanNingInt == 2) {
            if (leftFrontPicBytes == null) return false
            if (frontWindowPicBytes == null) return false
            if (envPicBytes == null) return false
        }
        return true
    }

    /**
     * Opens the viewer read-only with a file path rather than bytes. Request 1007 has no branch in
     * onActivityResult, so returning from the viewer only refreshes the submit button.
     */
    private fun receiveDevice_lookPicAction(lookPicType: Int, fileUrl: String) {
        val intent = Intent()
        intent.setClass(this, CJ_LookPicActivity::class.java)
        val bundle = Bundle()
        bundle.putInt("LookPicType", lookPicType)
        bundle.putString("LookPicPath", fileUrl)
        bundle.putBoolean("LookPicReadOnly", true)
        intent.putExtras(bundle)
        this.startActivityForResult(intent, 1007)
    }

    /**
     * Only changes the button's alpha, and the click still runs the full submit checks. Unlike
     * isCanSubmit, it does not check the extra photos.
     */
    private fun setBtnOKState() {
        // Example: with shop and brand shown, manual mode, a photo taken but no text typed, the
        // alpha is 0.5. Typing one character leaves it at 1.
        if (this@CJ_OcrReceiveCarActivity.ptlShopNameTextView!!.length() >= 1 && this@CJ_OcrReceiveCarActivity.brandNameTextView!!.length() >= 1) {
            this@CJ_OcrReceiveCarActivity.mBinding.tvCommit?.alpha = 1F
            if (this@CJ_OcrReceiveCarActivity.getVinNumberTypeTag == 2) {
                if (this@CJ_OcrReceiveCarActivity.vinPicBytes != null && this@CJ_OcrReceiveCarActivity.inputVinEditText!!.length() >= 1) {
                    return
                } else {
                    this@CJ_OcrReceiveCarActivity.mBinding.tvCommit?.alpha = 0.5F
                }
            } else if (this@CJ_OcrReceiveCarActivity.scanVinTextView!!.length() < 1) {
                this@CJ_OcrReceiveCarActivity.mBinding.tvCommit?.alpha = 0.5F
            }
        } else this@CJ_OcrReceiveCarActivity.mBinding.tvCommit?.alpha = 0.5F

    }

    /**
     * Extension for a delete icon. A click runs the slot's clearing lambda, puts the placeholder
     * on imageView, hides the icon itself and refreshes the alpha. When imageView is null, only
     * the bytes and the icon change.
     */
    fun ImageView.setPhotoDeletionListener(imageView: ImageView?, photoBytesSetter: () -> Unit) {
        this.setOnClickListener {
            photoBytesSetter()
            imageView?.setImageResource(R.mipmap.ic_take_photo)
            it.visibility = View.GONE
            setBtnOKState()
        }
    }


}
