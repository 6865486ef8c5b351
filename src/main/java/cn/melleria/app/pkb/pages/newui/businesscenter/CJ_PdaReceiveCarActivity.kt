/*
 * Runs a vehicle-receiving form on a handheld reader. The user picks a shop, a brand and
 * optionally a dispatch-detail record, then reads an anti-tear tag twice through PDAReaderManager
 * and gets the VIN either from the scan engine or by typing it and taking a photo. Each pick comes
 * back through onActivityResult and each tag read through pdaReadStickerClick. A
 * CJ_BaiduMapManager fix fills the coordinates and a fence verdict, which are watermarked onto
 * photos and posted with the form. pdaReceiveCar_submitButtonClick validates the shared fields in
 * a fixed order and hands a form map plus photo bytes to _reloadSubmitPdaReceiveCarData, which
 * resets the form on success or can resubmit with confirmReceipt after a dialog.
 */
package cn.melleria.app.pkb.pages.newui.businesscenter

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.location.LocationManager
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity

import cn.melleria.app.pkb.R
import cn.melleria.app.pkb.databinding.ActivityReceivecarPdaBinding
import cn.melleria.app.pkb.pages.businesscenter.model.CJ_ReceiveCarModel
import cn.melleria.app.pkb.pages.businesscenter.view.CJ_ReceiveCarDetailActivity
import cn.melleria.app.pkb.pages.main.model.PtlShopBrandModel
import cn.melleria.app.pkb.pages.main.model.PtlShopModel
import cn.melleria.app.pkb.pages.main.view.CJ_LookPicActivity
import cn.melleria.app.pkb.pages.main.view.PtlShopBrandActivity
import cn.melleria.app.pkb.pages.main.view.PtlShopListActivity
import cn.melleria.app.pkb.pages.other.view.CJ_PDASettingActivity
import cn.melleria.app.pkb.utility.constant.CJ_BusinessCenterReqObject
import cn.melleria.app.pkb.utility.constant.DishConstant
import cn.melleria.app.pkb.utility.network.ITRequestResult
import cn.melleria.app.pkb.utility.utils.CJ_BaiduMapManager
import cn.melleria.app.pkb.utility.utils.ImmersionBarUtils

import com.tellerex.photofactory.factory.PhotoFactory
import com.tellerex.photofactory.result.ResultData
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.minovel.activity.EtopScanVinActivity
import com.prisatro.basefoundation.tools.AppManager
import com.prisatro.basefoundation.tools.AppUtil
import com.prisatro.basefoundation.tools.BitmapUtil
import com.prisatro.basefoundation.tools.FastJsonHelper
import com.prisatro.basefoundation.tools.GeneralUtils
import com.prisatro.basefoundation.tools.IDialogCallbacl
import com.prisatro.basefoundation.tools.ImageWaterMarkUtil
import com.prisatro.basefoundation.tools.LocationPermission
import com.prisatro.basefoundation.tools.PackageUtils
import com.prisatro.basefoundation.tools.PermissionsUtil
import com.prisatro.basefoundation.tools.SPUtils
import com.prisatro.basefoundation.tools.UIHelper
import com.prisatro.basefoundation.utility.ButtonOnMultiClick
import com.prisatro.basefoundation.view.AlertViewDialog
import com.yaoqing.dialogtiplib.ProgressHUD
import com.yaoqing.dialogtiplib.dialog_tip.TipLoadDialog

import java.io.File
import java.util.Calendar
import java.util.Locale

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

import melleria.cn.PDAReaderManager

import unnamed.gone
import unnamed.visible

/**
 *  描述：PDA 收车
 *
 */
class CJ_PdaReceiveCarActivity : AppCompatActivity(), View.OnTouchListener,
    PDAReaderManager.BluetoothStatusOnListener,
    PDAReaderManager.PDAReaderManagerOnListener {

    /**
     * Shared loading dialog for submission, location failures and the shop-rule lookup. It is
     * dismissed in onPause and onDestroy and set to null in onDestroy, so any later ProgressHUD
     * call would receive null.
     */
    private var pdaReceiveCarTipLoadDialog: TipLoadDialog? = null
    /**
     * Passed as the last argument of every ProgressHUD call. It is set true in onResume and
     * reloadPtlShopPdaReceiveCarRuleData, and false in onPause and onDestroy.
     */
    var isPdaReceiveCarProgress = false

    private var pdaReceiveCarScrollView: ScrollView? = null

    companion object {
        /**
         * Request code for EtopScanVinActivity. onActivityResult handles this request whenever
         * data is non-null, without looking at resultCode.
         */
        private const val VIN_SCAN_RECOG = 101
        /**
         * Shared by PermissionsUtil and onRequestPermissionsResult. When every permission in this
         * request is granted, the VIN scanner is started from the result callback instead of from
         * pdaReceiveCar_ocrAction.
         */
        private const val PERMISSION_CODE = 103
    }

    private var permissionsUtil: PermissionsUtil? = null
    /**
     * The four permissions are checked together by getPermission2 before the scanner opens, so
     * missing any one of them blocks scanning.
     */
    private var permissionsCamera: Array<String>? = null


    private var ll_scan: View? = null
    private var tv_scan: TextView? = null
    private var iv_scan: ImageView? = null
    private var ll_hand: View? = null
    private var tv_hand: TextView? = null
    private var iv_hand: ImageView? = null
    private var tv_status_hint: TextView? = null
    private var bt_ok: Button? = null

    /**
     * Obtained once from PDAReaderManager.getInstance. Its two listeners are set again in every
     * onResume because onPause calls cleanReceiver.
     */
    private var pdaReaderManager: PDAReaderManager? = null
    private var locationManager: LocationManager? = null

    /**
     * Must be non-null before brand, dispatch detail, VIN scan or VIN photo can start. The fence
     * check dereferences it with !!, and a new pick here clears the brand, the detail and the
     * extra photos.
     */
    private var selPtlShopModel: PtlShopModel? = null
    private var selPtlShopBrandModel: PtlShopBrandModel? = null
    private var selReceiveCarModel: CJ_ReceiveCarModel? = null
    /**
     * Longitude, latitude and address stay empty strings until a location fix succeeds, and they
     * are emptied again after a successful submission.
     */
    private var pdaReceiLongitudeStr: String? = null
    private var pdaReceiLatitudeStr: String? = null
    internal var pdaReceiAddress: String? = null
    /**
     * Holds "未知" whenever no fence could be evaluated, otherwise "围栏内" or "围栏外". It is also posted
     * as fenceScope and written into photo watermarks.
     */
    internal var pdaReceiFenceScopeStr: String? = null

    private var ptlShopNameTextView: TextView? = null
    private var brandNameTextView: TextView? = null
    private var sendCarTextView: TextView? = null
    private var stickerTextView: TextView? = null
    private var confirmStickerTextView: TextView? = null
    private var scanVinTextView: TextView? = null
    private var inputVinEditText: EditText? = null
    private var stickerRightImageView: ImageView? = null
    private var confirmStickerRightImageView: ImageView? = null
    private var pdaStatusButton: TextView? = null //本机扫描设备状态
    private var selStickerButton: View? = null
    private var selConfirmStickerButton: View? = null
    private var selPtlShopButton: View? = null
    private var selBrandButton: View? = null
    private var selScanVinButton: View? = null
    private var selSendCarButton: View? = null
    /**
     * Set to 1 by tapping the tag row and to 2 by tapping the confirm row. pdaReadStickerClick
     * writes the next read into the field chosen here and does not advance it on its own.
     */
    private var selStickerTag: Int = 0
    private var stickerStr: String? = null
    private var confirmStickerStr: String? = null
    /**
     * In scan mode this is filled by the scanner result. In manual mode it is overwritten from
     * inputVinEditText at submit time, uppercased in both cases.
     */
    private var vehiVinNumberStr: String? = null
    /**
     * 1 means scan mode and 2 means manual entry. It decides which VIN view is watched, whether a
     * VIN photo is mandatory, and the ocrFlag value.
     */
    private var getVinNumberTypeTag: Int = 0
    /**
     * Uppercase VIN of the chosen dispatch detail, or empty when none is chosen. When non-empty,
     * submission requires the entered VIN to equal it.
     */
    private var receiCarDetailStr: String? = null


    /**
     * 1 means no VIN photo yet, so tapping the VIN image takes one. 2 means a photo exists, so
     * tapping opens CJ_LookPicActivity. Deleting the photo returns it to 1.
     */
    internal var isUploadVinPic: Int = 0
    /**
     * Watermarked VIN image bytes, set either by the scanner result or by camera photo type 1. It
     * is always sent as the "file" part, even when null.
     */
    internal var vinPicBytes: ByteArray? = null
    private var bgInputVinView: View? = null
    internal var iv_pdaReceiveCar_inputVinPic: ImageView? = null
    private var bgUploadPicView: View? = null
    internal var leftFrontPhotoImageButton: ImageView? = null
    internal var frontWindowPhotoImageButton: ImageView? = null
    internal var envPhotoImageButton: ImageView? = null
    /**
     * Each of the three vehicle photos stays null until taken. Only the non-null ones are added to
     * the upload, and all three are required while zhongXinNanNingInt is 2.
     */
    internal var leftFrontPicBytes: ByteArray? = null
    internal var frontWindowPicBytes: ByteArray? = null
    internal var envPicBytes: ByteArray? = null
    private var ll_pdaReceiveCar_pdaStatus: View? = null

    /**
     * Sent unchanged to EtopScanVinActivity as the IsScanVideoPath extra. onCreate sets it to 1
     * and nothing changes it afterwards.
     */
    private var IsScanVideoPath: Int = 0
    /**
     * PhotoFactory writes camera output into this directory under DishConstant.PanKuBao_path,
     * using a new millisecond-based file name each time.
     */
    private val photoPath = DishConstant.PanKuBao_path + File.separator + "photo"
    private var photoFactory: PhotoFactory? = null

    /**
     * Only a successful rule lookup sets this to 2, and clearPhotoData puts it back to 1. At 2,
     * the submit checks demand all three vehicle photos.
     */
    private var zhongXinNanNingInt: Int = 0  //1 通用，2 需上传车辆照片

    /**
     * Assigned first in onCreate. addWatch, the delete icons and the success reset all go through
     * it, so it must exist before any of them run.
     */
    lateinit var mBinding: ActivityReceivecarPdaBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding root becomes the content view, so the findViewById calls below resolve
        // inside the same view tree that mBinding refers to.
        mBinding = ActivityReceivecarPdaBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        ImmersionBarUtils.setBarUI(this)

        val dd_title = findViewById<TextView>(R.id.text_navTitle)
        //扫码框
        ll_scan = findViewById<View>(R.id.ll_scan)
        tv_scan = findViewById<TextView>(R.id.tv_scan)
        iv_scan = findViewById<ImageView>(R.id.iv_scan)
        ll_hand = findViewById<View>(R.id.ll_hand)
        tv_hand = findViewById<TextView>(R.id.tv_hand)
        iv_hand = findViewById<ImageView>(R.id.iv_hand)
        iv_pdaReceiveCar_inputVinPic = findViewById<ImageView>(R.id.iv_pdaReceiveCar_inputVinPic)

        dd_title.text = "PDA收车"
        // Registering with AppManager lets the nav back button and KEYCODE_BACK close this screen
        // through finishActivity.
        AppManager.getInstance().addActivity(this)

        val btn_navBack = findViewById<View>(R.id.btn_navBack)
        btn_navBack.visibility = View.VISIBLE
        btn_navBack.setOnClickListener(object : ButtonOnMultiClick() {
            override fun onMultiClick(v: View) {
                AppManager.getInstance().finishActivity(this@CJ_PdaReceiveCarActivity)
            }
        })
        tv_status_hint = findViewById<TextView>(R.id.tv_status_hint)
        bt_ok = findViewById<Button>(R.id.bt_ok)
        bt_ok?.setOnClickListener(object : ButtonOnMultiClick() {
            override fun onMultiClick(v: View) {
                pdaReceiveCar_submitButtonClick()
            }
        })
        // RECORD_AUDIO, CAMERA and both storage permissions form one request.
        // pdaReceiveCar_ocrAction needs all of them before it launches the scanner.
        this.permissionsCamera = arrayOf(
            Manifest.permission.RECORD_AUDIO,  //语音-android.permission-group.MICROPHONE
            Manifest.permission.CAMERA,  //相机
            Manifest.permission.READ_EXTERNAL_STORAGE,  //读取权限-android.permission-group.STORAGE
            Manifest.permission.WRITE_EXTERNAL_STORAGE  //写入权限-android.permission-group.STORAGE
        )
        this.permissionsUtil = PermissionsUtil(this, PERMISSION_CODE)
        this.pdaReaderManager = PDAReaderManager.getInstance(this)
        this.locationManager = this.getSystemService(LOCATION_SERVICE) as LocationManager
        this.pdaReceiveCarTipLoadDialog = TipLoadDialog(this)
        // These defaults match what the submit-success handler restores. Change both places
        // together, or the first vehicle and later vehicles will start from different states.
        this.pdaReceiLongitudeStr = ""
        this.pdaReceiLatitudeStr = ""
        this.pdaReceiAddress = ""
        this.pdaReceiFenceScopeStr = "未知"
        this.selStickerTag = 1
        this.stickerStr = ""
        this.confirmStickerStr = ""
        this.receiCarDetailStr = ""
        this.isUploadVinPic = 1
        this.vehiVinNumberStr = ""
        this.getVinNumberTypeTag = 1
        IsScanVideoPath = 1
        this.zhongXinNanNingInt = 1
        // Called after ll_scan, tv_scan, the hand views and iv_pdaReceiveCar_inputVinPic are
        // found, because the setup dereferences them with !!.
        this._initWithConfigPdaReceiveCarView()


        //定位权限
        val needPermissionList = ArrayList<String>()
        needPermissionList.add(Manifest.permission.ACCESS_FINE_LOCATION)
        // Explains the fine-location permission first. Cancelling that dialog finishes the screen
        // through PermissionInfoDialogCallback.
        UIHelper.showpPrmissionInfoDialog(
            this, needPermissionList, PermissionInfoDialogCallback()
        )
        // Runs while getVinNumberTypeTag is still 1, so the scan-mode VIN text view is the one
        // watched at start.
        addWatch()
    }

    /**
     * Attaches one new TextWatcher, whose afterTextChanged calls setBtnOKState, to the five
     * selection text views and to the VIN view of the current mode. Each call adds another watcher
     * and does not remove earlier ones.
     */
    private fun addWatch() {
        val views = mutableListOf<TextView>(
            mBinding.textViewPdaReceiveCarPtlShopName,
            mBinding.textViewPdaReceiveCarBrandName,
            mBinding.textViewPdaReceiveCarSticker,
            mBinding.textViewPdaReceiveCarConfirmSticker,
            mBinding.textViewPdaReceiveCarSendCar,
        )
        // Scan mode watches the read-only scan result text, while manual mode watches the editable
        // field the user types into.
        if (getVinNumberTypeTag == 1) {
            views.add(mBinding.textViewPdaReceiveCarScanVin)
        } else {
            views.add(mBinding.editTextPdaReceiveCarInputVin)
        }
        val textWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                setBtnOKState()
            }
        }
        for (view in views) {
            view.addTextChangedListener(textWatcher)
        }
    }

    /**
     * Re-enables Bluetooth, re-registers both reader listeners that onPause dropped, and redraws
     * the connection label from isPDAReadyRead. The connection may have changed while another
     * screen, such as the PDA settings page, was in front.
     */
    override fun onResume() {
        super.onResume()
        this.isPdaReceiveCarProgress = true
        this.pdaReaderManager!!.enableBluetooth() //开启蓝牙

        //设置监听
        this.pdaReaderManager!!.setmBluetoothStatusOnListener(this)
        this.pdaReaderManager!!.setmPdaReaderManagerOnListener(this)

        // When ready, the hint shows the address stored under "ConnectPDAAddress". Otherwise the
        // hint is emptied and the label is greyed.
        if (this.pdaReaderManager!!.isPDAReadyRead) {
            pdaStatusButton!!.text = "已连接"
            setTvStatusHintConnectPDAAddress()
            pdaStatusButton!!.setTextColor(resources.getColor(R.color.lib_5184F5))
        } else {
            pdaStatusButton!!.text = "未连接"
            tv_status_hint!!.text = ""
            pdaStatusButton!!.setTextColor(resources.getColor(R.color._9999A1))
        }
    }

    //页面移除调用
    override fun onPause() {
        // Dismisses any visible loading dialog so it is not left over a paused screen, then drops
        // the reader receiver that onResume will register again.
        super.onPause()
        if (pdaReceiveCarTipLoadDialog!!.isShowing) {
            pdaReceiveCarTipLoadDialog!!.dismiss()
        }
        this.isPdaReceiveCarProgress = false
        pdaReaderManager!!.cleanReceiver()
    }

    //提交按钮的点击事件
    private fun pdaReceiveCar_submitButtonClick() {
        // Checks run in this order: shop, brand, tag, confirm tag, tag equality, VIN, VIN against
        // the dispatch detail, the manual VIN photo, then the rule photos. The first failure shows
        // a toast and returns without sending anything.
        if (this.selPtlShopModel == null) {
            Toast.makeText(applicationContext, "请选择协议店！", Toast.LENGTH_SHORT).show()
            return
        }
        if (this.selPtlShopBrandModel == null) {
            Toast.makeText(applicationContext, "请选择品牌！", Toast.LENGTH_SHORT).show()
            return
        }
        if (GeneralUtils.isNullOrZeroLenght(this.stickerStr)) {
            Toast.makeText(applicationContext, "请扫描防撕标签！", Toast.LENGTH_SHORT).show()
            return
        }
        if (GeneralUtils.isNullOrZeroLenght(this.confirmStickerStr)) {
            Toast.makeText(applicationContext, "请扫描防撕标签确认！", Toast.LENGTH_SHORT).show()
            return
        }
        // An exact string comparison. For example, reads "E20034" and "E20035" stop here, even
        // though setBtnOKState shows full alpha for any two non-empty tags.
        if (this.stickerStr != this.confirmStickerStr) {
            Toast.makeText(applicationContext, "两次防撕标签不一致！", Toast.LENGTH_SHORT).show()
            return
        }
        // In manual mode the typed text is read and uppercased only now, so "lfv2a21k" is checked
        // and sent as "LFV2A21K".
        if (this.getVinNumberTypeTag == 2) {
            this.vehiVinNumberStr = this.inputVinEditText!!.text.toString()
                .uppercase(Locale.getDefault())
        }
        // In scan mode this is empty until a scanner result arrives, and it is emptied again by a
        // mode switch or a successful submission.
        if (GeneralUtils.isNullOrZeroLenght(this.vehiVinNumberStr)) {
            Toast.makeText(applicationContext, "请扫描或输入车架号！", Toast.LENGTH_SHORT).show()
            return
        }
        // Compared only when a dispatch detail is chosen. Both sides are uppercase, since the
        // detail VIN is uppercased in onActivityResult.
        if (!GeneralUtils.isNullOrZeroLenght(this.receiCarDetailStr)) {
            if (this.receiCarDetailStr != this.vehiVinNumberStr) {
                Toast.makeText(
                    applicationContext, "车架号和发车明细不一致！", Toast.LENGTH_SHORT
                ).show()
                return
            }
        }
        // A photo is mandatory only for typed VINs. In scan mode the scanner result normally
        // supplies vinPicBytes instead.
        if (this.getVinNumberTypeTag == 2) {
            if (this.vinPicBytes == null) {
                Toast.makeText(applicationContext, "手动输入车架号需要拍照！", Toast.LENGTH_SHORT).show()
                return
            }
        }
        // At 2, set by a successful rule lookup for the chosen shop, the three vehicle photos are
        // checked in the same order as the buttons.
        if (this.zhongXinNanNingInt == 2) {
            if (this.leftFrontPicBytes == null) {
                Toast.makeText(
                    applicationContext, "未上传车辆左前方45°照片！", Toast.LENGTH_SHORT
                ).show()
                return
            }
            if (this.frontWindowPicBytes == null) {
                Toast.makeText(
                    applicationContext, "未上传前挡风玻璃车架号照片！", Toast.LENGTH_SHORT
                ).show()
                return
            }
            if (this.envPicBytes == null) {
                Toast.makeText(
                    applicationContext, "未上传车辆停放环境照片！", Toast.LENGTH_SHORT
                ).show()
                return
            }
        }

        // The submission timestamp is taken once here. A confirm resubmission reuses the same map,
        // so it keeps this time.
        val dateTime = GeneralUtils.getCurrentTimeWithString("yyyy-MM-dd HH:mm:ss")
        val dictionary = HashMap<String?, String?>()
        dictionary["ptlShopId"] = selPtlShopModel!!.id
        dictionary["brandId"] = selPtlShopBrandModel!!.id
        dictionary["brandName"] = selPtlShopBrandModel!!.name
        dictionary["rfidCode"] = this.stickerStr
        dictionary["vin"] = this.vehiVinNumberStr
        dictionary["longitude"] = this.pdaReceiLongitudeStr
        dictionary["latitude"] = this.pdaReceiLatitudeStr
        dictionary["addresses"] = this.pdaReceiAddress
        // The app version name is appended to the fence verdict, so fence "围栏外" with version V is
        // sent as "围栏外(ad:V)".
        dictionary["fenceScope"] =
            this.pdaReceiFenceScopeStr + "(ad:" + PackageUtils.getVersionName(this) + ")"
        dictionary["dateTime"] = dateTime
        // "1" marks a manually typed VIN and "0" marks a scanned one.
        dictionary["ocrFlag"] = if (getVinNumberTypeTag == 2) "1" else "0"
        dictionary["submitDevice"] = "android"
        this._reloadSubmitPdaReceiveCarData(dictionary)
    }

    /**
     * Builds two parallel lists in which fileIds[i] names files[i]. "file" with vinPicBytes is
     * always first. Three rule photos give four entries (file, leftFrontPhoto, frontWindowPhoto,
     * envPhoto), and none give one.
     */
    private fun _reloadSubmitPdaReceiveCarData(withPostDatas: HashMap<String?, String?>) {
        val fileIds: MutableList<String> = ArrayList()
        val files: MutableList<ByteArray?> = ArrayList()
        fileIds.add("file")
        files.add(this.vinPicBytes)
        if (this.leftFrontPicBytes != null) {
            fileIds.add("leftFrontPhoto")
            files.add(this.leftFrontPicBytes)
        }
        if (this.frontWindowPicBytes != null) {
            fileIds.add("frontWindowPhoto")
            files.add(this.frontWindowPicBytes)
        }
        if (this.envPicBytes != null) {
            fileIds.add("envPhoto")
            files.add(this.envPicBytes)
        }
        val mContext: Context = this
        // The loading HUD is shown before the request starts. Every callback below replaces it
        // with success, an error, or a dismissal before the confirm dialog.
        ProgressHUD.showLoadingWithStatus(
            this.pdaReceiveCarTipLoadDialog, "正在提交数据，请稍候...", this.isPdaReceiveCarProgress
        )
        CJ_BusinessCenterReqObject.reloadSubmitOcrOrPdaReceiveCarReqUrl(
            mContext, object : ITRequestResult {
                override fun onSuccessful(
                    code: Int, successMsgJsonStr: String, dataJsonStr: String, bodyJsonStr: String
                ) {
                    ProgressHUD.showSuccessWithStatus(
                        pdaReceiveCarTipLoadDialog, "提交成功！", isPdaReceiveCarProgress
                    )
                    // Success clears everything tied to one vehicle but keeps the shop, the brand,
                    // zhongXinNanNingInt and the photo panel. The next vehicle for the same shop
                    // can start right away.
                    selStickerTag = 1
                    stickerRightImageView!!.setImageResource(R.mipmap.btn_select_sel)
                    confirmStickerRightImageView!!.setImageResource(R.mipmap.btn_select_nal)
                    stickerStr = ""
                    confirmStickerStr = ""
                    stickerTextView!!.text = ""
                    confirmStickerTextView!!.text = ""
                    // Clearing the dispatch detail also turns off the VIN-equality check until
                    // another detail is picked.
                    selReceiveCarModel = null
                    receiCarDetailStr = ""
                    sendCarTextView!!.text = ""
                    scanVinTextView!!.text = ""
                    inputVinEditText!!.setText("")
                    isUploadVinPic = 1
                    vinPicBytes = null
                    vehiVinNumberStr = ""
                    // The mode goes back to scan and the radio styling below is reset to match.
                    // addWatch is not called here.
                    getVinNumberTypeTag = 1
                    selScanVinButton!!.visibility = View.VISIBLE
                    bgInputVinView!!.visibility = View.GONE
                    iv_pdaReceiveCar_inputVinPic?.setImageResource(R.mipmap.ic_take_photo)
                    mBinding.ivDelInputVinPic.gone()
                    mBinding.ivDelPdaReceiveCarLeftFrontPhoto.gone()
                    mBinding.ivDelPdaReceiveCarFrontWindowPhoto.gone()
                    mBinding.ivDelPdaReceiveCarEnvPhoto.gone()
                    tv_scan!!.setTextColor(Color.parseColor("#363841"))
                    iv_scan!!.setImageResource(R.mipmap.ic_checked)
                    tv_hand!!.setTextColor(Color.parseColor("#77777F"))
                    iv_hand!!.setImageResource(R.mipmap.ic_check_no)
                    // Location and fence are emptied. Vehicle photos 2 to 4 do not fetch location
                    // themselves, so their watermark uses whatever the next VIN scan or VIN photo
                    // fix stores.
                    pdaReceiLongitudeStr = ""
                    pdaReceiLatitudeStr = ""
                    pdaReceiAddress = ""
                    pdaReceiFenceScopeStr = "未知"
                    leftFrontPhotoImageButton?.setImageResource(R.mipmap.ic_take_photo)
                    leftFrontPicBytes = null
                    frontWindowPhotoImageButton?.setImageResource(R.mipmap.ic_take_photo)
                    frontWindowPicBytes = null
                    envPhotoImageButton?.setImageResource(R.mipmap.ic_take_photo)
                    envPicBytes = null
                }

                // The error body is parsed into a map. When retmarkobj renders as "1", the HUD is
                // dismissed and the user is asked whether to submit anyway. Any other value, or a
                // missing key, shows errorInfoJsonStr.
                override fun onError(
                    code: Int, errorInfoJsonStr: String, bodyJsonStr: String
                ) {
                    val jsonDict = FastJsonHelper.getJsonToBean(
                        bodyJsonStr, HashMap::class.java
                    ) as HashMap<String, Any>
                    val markObj = jsonDict["retmarkobj"]
                    if (markObj != null) {
                        val modetype = markObj.toString()
                        if (modetype == "1") {
                            ProgressHUD.dismiss(
                                pdaReceiveCarTipLoadDialog, isPdaReceiveCarProgress
                            )
                            // Passes the original map on, so the resubmission keeps the same form
                            // fields and adds only confirmReceipt.
                            showPdaReceiveCarWithSubmit(withPostDatas)
                        } else {
                            ProgressHUD.showErrorWithStatus(
                                pdaReceiveCarTipLoadDialog, errorInfoJsonStr, isPdaReceiveCarProgress
                            )
                        }
                    } else {
                        ProgressHUD.showErrorWithStatus(
                            pdaReceiveCarTipLoadDialog, errorInfoJsonStr, isPdaReceiveCarProgress
                        )
                    }
                }

                // Transport-level failures show the raw badJsonStr text in the HUD.
                override fun onFailure(badJsonStr: String) {
                    ProgressHUD.showErrorWithStatus(
                        pdaReceiveCarTipLoadDialog, badJsonStr, isPdaReceiveCarProgress
                    )
                }
            }, fileIds, files, withPostDatas
        )
    }

    /**
     * Shows a two-button dialog naming the VIN. Only a callback position of 2001 writes
     * confirmReceipt="1" into the same map and submits again, and file lists are rebuilt from the
     * current photo fields.
     */
    private fun showPdaReceiveCarWithSubmit(withPostDatas: HashMap<String?, String?>) {
        val msgTip = "车架号:$vehiVinNumberStr" + "无发车明细，是否确认提交？"
        val alterView = AlertViewDialog(
            this, msgTip, "", arrayOf("否", "是")
        ) { position ->
            if (position == 2001) {
                withPostDatas["confirmReceipt"] = "1"
                this@CJ_PdaReceiveCarActivity._reloadSubmitPdaReceiveCarData(
                    withPostDatas
                )
            }
        }
        alterView.showAlertViewDialog()
    }


    /**
     * Callback for the location-permission explanation dialog. Cancelling closes the screen, and
     * onOk adds nothing here.
     */
    private inner class PermissionInfoDialogCallback : IDialogCallbacl {
        override fun onCancel() {
            finish()
        }

        override fun onOk() {
        }
    }

    //初始配置控件信息(配置点击事件)
    private fun _initWithConfigPdaReceiveCarView() {
        // Registers a handler on PhotoFactory for permissions that are permanently denied. It
        // lists the denied names and offers a button that calls mExecutor.toSetting() to open the
        // system permission page.
        PhotoFactory.setPermissionAlwaysDeniedAction { mActivity, mDeniedPermission, mExecutor ->
            PhotoFactory.transformPermissionText(mActivity, mDeniedPermission)
            // Joining with "权限\n" and then appending "权限" in the message puts each name on its own
            // line with the suffix. For example, [A, B] becomes "A权限\nB权限".
            val mPermissionText = TextUtils.join("权限\n", mDeniedPermission)

            val mBuilder = AlertDialog.Builder(mActivity)
            mBuilder.setTitle("权限说明")
            // trimIndent strips the shared leading spaces of the multi-line text before it is
            // shown.
            mBuilder.setMessage(
                ("\n" + "    您禁止了以下权限的动态申请:\n" + "    \n" + "    " + mPermissionText + "权限\n" + "    \n" + "    是否去应用权限管理中手动授权呢？\n" + "    ").trimIndent()
            )
            mBuilder.setPositiveButton(
                "去授权"
            ) { dialogInterface, i -> mExecutor.toSetting() }

            mBuilder.setNegativeButton(
                "取消"
            ) { dialogInterface, i -> }
            mBuilder.show()
        }

        //扫描模式切换
        //默认选择扫描模式
        val scrollview_pdaReceiveCar =
            findViewById<View>(R.id.scrollview_pdaReceiveCar) as ScrollView?
        pdaReceiveCarScrollView = scrollview_pdaReceiveCar
        // Touches on the scroll view go to onTouch, which hides the soft keyboard on ACTION_DOWN.
        if (pdaReceiveCarScrollView != null) {
            pdaReceiveCarScrollView!!.setOnTouchListener(this)
        }

        // The styling is always repainted. The mode switch runs only when currently in manual mode
        // (2), so tapping scan while already scanning changes no state.
        ll_scan!!.setOnClickListener {
            tv_scan!!.setTextColor(Color.parseColor("#363841"))
            iv_scan!!.setImageResource(R.mipmap.ic_checked)

            tv_hand!!.setTextColor(Color.parseColor("#77777F"))
            iv_hand!!.setImageResource(R.mipmap.ic_check_no)

            if (getVinNumberTypeTag == 1) {
                return@setOnClickListener
            }
            pdaReceiveCar_getVinModeButtonClick()
        }

        // Mirrors the scan toggle: it repaints, then switches only when currently in scan mode
        // (1).
        ll_hand!!.setOnClickListener {
            tv_hand!!.setTextColor(Color.parseColor("#363841"))
            iv_hand!!.setImageResource(R.mipmap.ic_checked)

            tv_scan!!.setTextColor(Color.parseColor("#77777F"))
            iv_scan!!.setImageResource(R.mipmap.ic_check_no)

            if (getVinNumberTypeTag == 2) {
                return@setOnClickListener
            }
            pdaReceiveCar_getVinModeButtonClick()
        }

        selPtlShopButton =
            findViewById<View>(R.id.button_pdaReceiveCar_selPtlShop) //机构选择按钮
        ptlShopNameTextView =
            findViewById<View>(R.id.textView_pdaReceiveCar_ptlShopName) as TextView? //机构中文名文本

        selPtlShopButton?.setOnClickListener(object : ButtonOnMultiClick() {
            override fun onMultiClick(v: View) {
                pdaReceiveCar_selPtlShopButtonClick()
            }
        })

        selBrandButton =
            findViewById<View>(R.id.button_pdaReceiveCar_selBrand)   //品牌选择按钮
        brandNameTextView =
            findViewById<View>(R.id.textView_pdaReceiveCar_brandName) as TextView? //品牌中文名文本
        selBrandButton?.setOnClickListener(object : ButtonOnMultiClick() {
            override fun onMultiClick(v: View) {
                pdaReceiveCar_selBrandButtonClick()
            }
        })

        //PDA状态按钮
        pdaStatusButton =
            findViewById<View>(R.id.button_pdaReceiveCar_pdaStatus) as TextView?//本机扫描设备状态
        ll_pdaReceiveCar_pdaStatus =
            findViewById<View>(R.id.ll_pdaReceiveCar_pdaStatus)   //本机扫描设备状态
        // Tapping the status row opens CJ_PDASettingActivity only while the reader is not ready.
        // When connected, the tap does nothing.
        ll_pdaReceiveCar_pdaStatus?.setOnClickListener(object : ButtonOnMultiClick() {
            override fun onMultiClick(v: View) {
                if (!pdaReaderManager!!.isPDAReadyRead) {
                    pdaReceiveCar_pdaStatusButtonClick()
                }
            }
        })

        // The tag and confirm rows act as a two-way selector for where the next reader value goes.
        // Their right-hand images show which one is active.
        selStickerButton =
            findViewById<View>(R.id.button_pdaReceiveCar_selSticker)               //防撕标签选择按钮
        stickerTextView =
            findViewById<View>(R.id.textView_pdaReceiveCar_sticker) as TextView?       //防撕标签中文名文本
        stickerRightImageView =
            findViewById<View>(R.id.imageView_pdaReceiveCar_stickerRight) as ImageView? //防撕右侧选择图片

        selStickerButton?.setOnClickListener(object : ButtonOnMultiClick() {
            override fun onMultiClick(v: View) {
                pdaReceiveCar_selStickerButtonClick()
            }
        })

        // Selecting confirm sets selStickerTag to 2, so the next read fills confirmStickerStr
        // instead of stickerStr.
        selConfirmStickerButton =
            findViewById<View>(R.id.button_pdaReceiveCar_selConfirmSticker)//防撕标签确认选择按钮
        confirmStickerTextView =
            findViewById<View>(R.id.textView_pdaReceiveCar_confirmSticker) as TextView?        //防撕标签确认中文名文本
        confirmStickerRightImageView =
            findViewById<View>(R.id.imageView_pdaReceiveCar_confirmStickerRight) as ImageView? //防撕确认右侧选择图片

        selConfirmStickerButton?.setOnClickListener(object : ButtonOnMultiClick() {
            override fun onMultiClick(v: View) {
                pdaReceiveCar_selConfirmStickerButtonClick()
            }
        })

        // Picking a dispatch detail fills receiCarDetailStr, which submission compares against the
        // VIN.
        selSendCarButton =
            findViewById<View>(R.id.button_pdaReceiveCar_selSendCar)               //发车明细选择按钮
        sendCarTextView =
            findViewById<View>(R.id.textView_pdaReceiveCar_sendCar) as TextView?        //发车明细中文名文本
        selSendCarButton?.setOnClickListener(object : ButtonOnMultiClick() {
            override fun onMultiClick(v: View) {
                pdaReceiveCar_selSendCarButtonClick()
            }
        })


        // Scanning first needs a shop and an enabled location service, then a location fix, and
        // only then opens the scanner.
        selScanVinButton =
            findViewById<View>(R.id.button_pdaReceiveCar_selScanVin)               //车架号扫描选择按钮
        scanVinTextView =
            findViewById<View>(R.id.textView_pdaReceiveCar_scanVin) as TextView?      //车架号扫描中文本
        selScanVinButton?.setOnClickListener(object : ButtonOnMultiClick() {
            override fun onMultiClick(v: View) {
                pdaReceiveCar_selScanVinButtonClick()
            }
        })

        // The manual-entry container. Its visibility is swapped against selScanVinButton on each
        // mode switch and on the success reset.
        bgInputVinView =
            findViewById<View>(R.id.view_pdaReceiveCar_bgInputVin) //手动输入车架号背景视图
        inputVinEditText =
            findViewById<View>(R.id.editText_pdaReceiveCar_inputVin) as EditText?   //手动输入车架号中文名文本

        //input图片
        iv_pdaReceiveCar_inputVinPic?.setOnClickListener(object : ButtonOnMultiClick() {
            // Depending on isUploadVinPic, a tap either takes the VIN photo or opens the viewer
            // for it.
            override fun onMultiClick(v: View) {
                pdaReceiveCar_inputVinPicButtonClick()
            }
        })

        // Deleting the VIN photo also sets isUploadVinPic to 1, so the next tap on the image takes
        // a new photo instead of opening the viewer.
        mBinding.ivDelInputVinPic.setPhotoDeletionListener(mBinding.ivPdaReceiveCarInputVinPic){
            vinPicBytes=null
            isUploadVinPic=1
        }

        bgUploadPicView =
            findViewById<View>(R.id.view_pdaReceiveCar_bgUploadPic) //上传多张照片背景视图
        // Hidden until reloadPtlShopPdaReceiveCarRuleData succeeds for the chosen shop.
        bgUploadPicView?.visibility = View.GONE
        leftFrontPhotoImageButton =
            findViewById<View>(R.id.imageBtn_pdaReceiveCar_leftFrontPhoto) as ImageView?
        leftFrontPhotoImageButton?.setOnClickListener(object : ButtonOnMultiClick() {
            override fun onMultiClick(v: View) {
                pdaReceiceCar_leftFrontPhotoImageButtonClick()
            }
        })

        frontWindowPhotoImageButton =
            findViewById<View>(R.id.imageBtn_pdaReceiveCar_frontWindowPhoto) as ImageView?
        frontWindowPhotoImageButton?.setOnClickListener(object : ButtonOnMultiClick() {
            override fun onMultiClick(v: View) {
                pdaReceiceCar_frontWindowPhotoImageButtonClick()
            }
        })

        envPhotoImageButton =
            findViewById<View>(R.id.imageBtn_pdaReceiveCar_envPhoto) as ImageView?
        envPhotoImageButton?.setOnClickListener(object : ButtonOnMultiClick() {
            override fun onMultiClick(v: View) {
                pdaReceiceCar_envPhotoImageButtonClick()
            }
        })

        // Each delete icon clears only its own bytes. The shared extension restores the
        // placeholder image, hides the icon and recomputes the button alpha.
        mBinding.ivDelPdaReceiveCarLeftFrontPhoto.setPhotoDeletionListener(leftFrontPhotoImageButton){
            leftFrontPicBytes=null
        }

        mBinding.ivDelPdaReceiveCarFrontWindowPhoto.setPhotoDeletionListener(frontWindowPhotoImageButton){
            frontWindowPicBytes=null
        }

        mBinding.ivDelPdaReceiveCarEnvPhoto.setPhotoDeletionListener(envPhotoImageButton){
            envPicBytes=null
        }

    }

    //选择协议店
    private fun pdaReceiveCar_selPtlShopButtonClick() {
        // Request code 1000 is accepted in onActivityResult only with result code 1000 and a
        // "PtlShopModel" parcel.
        AppUtil.hideSoftKeyboard(this)
        val ptlShopListXController = Intent()
        ptlShopListXController.setClass(this, PtlShopListActivity::class.java)
        startActivityForResult(ptlShopListXController, 1000)
    }

    //品牌选择按钮点击事件
    private fun pdaReceiveCar_selBrandButtonClick() {
        AppUtil.hideSoftKeyboard(this)
        // Brands are listed per shop through the "PtlShopId" extra, so a shop is required. The
        // result returns under request and result code 1001.
        if (this.selPtlShopModel == null) {
            Toast.makeText(applicationContext, "请选择协议店！", Toast.LENGTH_SHORT).show()
            return
        }

        val ptlShopListXController = Intent()
        ptlShopListXController.setClass(this, PtlShopBrandActivity::class.java)
        val bdl = Bundle()
        bdl.putString("PtlShopId", selPtlShopModel!!.id)
        ptlShopListXController.putExtras(bdl)
        startActivityForResult(ptlShopListXController, 1001)
    }

    //pda状态点击按钮
    private fun pdaReceiveCar_pdaStatusButtonClick() {
        AppUtil.hideSoftKeyboard(this)
        val ptlCJ_PDASettingActivity = Intent()
        ptlCJ_PDASettingActivity.setClass(this, CJ_PDASettingActivity::class.java)
        startActivity(ptlCJ_PDASettingActivity)
    }

    //防撕标签点击事件
    private fun pdaReceiveCar_selStickerButtonClick() {
        AppUtil.hideSoftKeyboard(this)
        this.selStickerTag = 1
        stickerRightImageView!!.setImageResource(R.mipmap.btn_select_sel)
        confirmStickerRightImageView!!.setImageResource(R.mipmap.btn_select_nal)
    }

    //防撕确认标签点击事件
    private fun pdaReceiveCar_selConfirmStickerButtonClick() {
        AppUtil.hideSoftKeyboard(this)
        this.selStickerTag = 2
        stickerRightImageView!!.setImageResource(R.mipmap.btn_select_nal)
        confirmStickerRightImageView!!.setImageResource(R.mipmap.btn_select_sel)
    }

    /**
     * Opens the dispatch-detail list with the whole shop model as a parcel. A pick returns with
     * request and result code 1002 and a "ReceiviceCarModel" parcel.
     */
    private fun pdaReceiveCar_selSendCarButtonClick() {
        AppUtil.hideSoftKeyboard(this)
        if (this.selPtlShopModel == null) {
            Toast.makeText(applicationContext, "请选择协议店！", Toast.LENGTH_SHORT).show()
            return
        }

        val receiCarDeliveryXController = Intent()
        receiCarDeliveryXController.setClass(this, CJ_ReceiveCarDetailActivity::class.java)
        val bdl = Bundle()
        bdl.putParcelable(
            "PtlShopModel", this.selPtlShopModel
        )
        receiCarDeliveryXController.putExtras(bdl)
        startActivityForResult(receiCarDeliveryXController, 1002)
    }

    //扫码车架号点击事件
    private fun pdaReceiveCar_selScanVinButtonClick() {
        AppUtil.hideSoftKeyboard(this@CJ_PdaReceiveCarActivity)
        // The shop is required because the fence check that runs after the location fix reads
        // selPtlShopModel!!.warehlist.
        if (this.selPtlShopModel == null) {
            Toast.makeText(applicationContext, "请选择协议店！", Toast.LENGTH_SHORT).show()
            return
        }
        // When the location service check fails, nothing further happens here. Tag 1 asks the
        // location callback to open the scanner.
        if (LocationPermission.judgeIsOpenLocation(
                this@CJ_PdaReceiveCarActivity, locationManager
            )
        ) {
            this.pdaReceiveCar_getCurrentLocationAction(1)
        }
    }

    //扫码车架号图片
    private fun pdaReceiveCar_inputVinPicButtonClick() {
        AppUtil.hideSoftKeyboard(this)
        // State 1 takes the VIN photo after a location fix (tag 2), under the same shop and
        // location checks as scanning.
        if (this.isUploadVinPic == 1) {
            if (this.selPtlShopModel == null) {
                Toast.makeText(applicationContext, "请选择协议店！", Toast.LENGTH_SHORT).show()
                return
            }
            if (LocationPermission.judgeIsOpenLocation(
                    this@CJ_PdaReceiveCarActivity, locationManager
                )
            ) {
                this.pdaReceiveCar_getCurrentLocationAction(2)
            }
        } else {
            // The viewer is opened under request 1000. A result code of 1003 there is handled by
            // the 1000 branch of onActivityResult and clears the VIN photo.
            val lookPic = Intent()
            lookPic.setClass(this, CJ_LookPicActivity::class.java)
            val bdl = Bundle()
            bdl.putInt("LookPicType", 1)
            bdl.putByteArray("LookPicBytes", this.vinPicBytes)
            lookPic.putExtras(bdl)
            startActivityForResult(lookPic, 1000)
        }
    }

    //获取当前位置
    private fun pdaReceiveCar_getCurrentLocationAction(receiCarTag: Int) {
        // Creates a new manager on each call and waits for one callback. Both outcomes stop
        // location updates.
        val feedbackBaiduManager = CJ_BaiduMapManager(this)
        ToastUtils.showShort("正在获取定位信息请稍后...")
        feedbackBaiduManager.getBaiduMapLocationInformationHalfSecond()
        feedbackBaiduManager.setManagerListener(
            object : CJ_BaiduMapManager.BaiduMapManagerListener {
                override fun successBaiduMapAction(
                    latitude: String,
                    longitude: String,
                    address: String,
                    mockGpsProbability: String
                ) {
                    // Coordinates and address are stored first because the fence check and the
                    // later watermarks read them from these fields.
                    pdaReceiLongitudeStr = longitude
                    pdaReceiLatitudeStr = latitude
                    pdaReceiAddress = address
                    feedbackBaiduManager.stopBaiduMapLocation()
                    // The fence is recomputed before branching, so the scanner result or photo
                    // taken next carries the verdict for this fix.
                    pdaRecei_judgeIsOrNotWarehouseScope()
                    // Tag 1 opens the VIN scanner and tag 2 takes camera photo type 1, the VIN
                    // photo. Other tags only update location and fence.
                    if (receiCarTag == 1) {
                        pdaReceiveCar_ocrAction()
                    } else if (receiCarTag == 2) {
                        pdaReceiveCar_addOfCameraAction(1)
                    }
                }

                // On failure the error goes to the HUD, and neither the scanner nor the camera is
                // started.
                override fun failureBaiduMapAction(errorCodeMsg: String) {
                    ProgressHUD.showErrorWithStatus(
                        pdaReceiveCarTipLoadDialog,
                        errorCodeMsg,
                        isPdaReceiveCarProgress
                    )
                    feedbackBaiduManager.stopBaiduMapLocation()
                }
            })
    }

    //围栏设置情况
    private fun pdaRecei_judgeIsOrNotWarehouseScope() {
        // Parses the shop's warehlist as a JSON array and chooses one fence entry. With a selected
        // detail that has a warehId, the last entry with that id is used. Otherwise, or when no id
        // matches, the last entry whose type equals "3013001" is used.
        try {
            val warehListStr = selPtlShopModel!!.warehlist
            val warehJsonArray = JSONArray(warehListStr)
            var gpsWarehouseJsonObject: JSONObject? = null
            if (this.selReceiveCarModel != null) {
                if (!GeneralUtils.isNullOrZeroLenght(this.selReceiveCarModel!!.warehId)) {
                    // warehTag goes from 1 to 2 on an id match. For example, with warehId "b",
                    // [{id:a,type:3013001},{id:b}] picks b, while warehId "c" falls back to a.
                    var warehTag = 1
                    for (i in 0 until warehJsonArray.length()) {
                        val w1_jsonObject = warehJsonArray.getJSONObject(i)
                        val id = w1_jsonObject.getString("id")
                        if (id == this.selReceiveCarModel!!.warehId) {
                            gpsWarehouseJsonObject = w1_jsonObject
                            warehTag = 2
                        }
                    }
                    if (warehTag == 1) {
                        for (i in 0 until warehJsonArray.length()) {
                            val w1_jsonObject = warehJsonArray.getJSONObject(i)
                            if (w1_jsonObject.getString("type") == "3013001") {
                                gpsWarehouseJsonObject = w1_jsonObject
                            }
                        }
                    }
                } else {
                    for (i in 0 until warehJsonArray.length()) {
                        val w1_jsonObject = warehJsonArray.getJSONObject(i)
                        if (w1_jsonObject.getString("type") == "3013001") {
                            gpsWarehouseJsonObject = w1_jsonObject
                        }
                    }
                }
            } else {
                for (i in 0 until warehJsonArray.length()) {
                    val w1_jsonObject = warehJsonArray.getJSONObject(i)
                    if (w1_jsonObject.getString("type") == "3013001") {
                        gpsWarehouseJsonObject = w1_jsonObject
                    }
                }
            }
            // No matching entry, for example an empty array, leaves the verdict "未知".
            if (gpsWarehouseJsonObject == null) {
                this.pdaReceiFenceScopeStr = "未知"
                return
            }

            // Reading a missing key throws JSONException, which the catch below turns into "未知".
            val radiusDistance = gpsWarehouseJsonObject["radius"].toString()
            val warehLongitude = gpsWarehouseJsonObject["longitude"].toString()
            val warehLatitude = gpsWarehouseJsonObject["latitude"].toString()

            if (GeneralUtils.isNullOrZeroLenght(warehLongitude) || GeneralUtils.isNullOrZeroLenght(
                    warehLatitude
                ) || GeneralUtils.isNullOrZeroLenght(radiusDistance)
            ) {
                // When coordinates or radius are empty, the fence result is set to "未知".
                this.pdaReceiFenceScopeStr = "未知"
                return
            }
            // A radius that is not a number throws NumberFormatException, which also yields "未知".
            val radiusDis = radiusDistance.toDouble()
            val longitudeStr = warehLongitude
            val latitudeStr = warehLatitude
            val hereLatitudeStr = this.pdaReceiLatitudeStr
            val hereLongitudeStr = this.pdaReceiLongitudeStr
            // The distance is compared directly to the radius, so both must use the same unit.
            // With radius "500", a distance of 320.4 and exactly 500.0 both give "围栏内", and 500.1
            // gives "围栏外".
            val distance = CJ_BaiduMapManager.figureUpWithPoint1ToPoint2Distance(
                latitudeStr, longitudeStr, hereLatitudeStr, hereLongitudeStr
            )
            //判断两个gps位置属于哪个范围里面
            val warehFence: String? =
                if (distance <= radiusDis) "围栏内" else "围栏外"
            this.pdaReceiFenceScopeStr = warehFence
        } catch (e: JSONException) {
            this.pdaReceiFenceScopeStr = "未知"
            e.printStackTrace()
        } catch (e: NumberFormatException) {
            this.pdaReceiFenceScopeStr = "未知"
            e.printStackTrace()
        }
    }

    //扫描ocr照片事件
    private fun pdaReceiveCar_ocrAction() {
        // getPermission2 must return true for the scanner to start here. Otherwise the scanner is
        // launched from onRequestPermissionsResult once every PERMISSION_CODE permission is
        // granted.
        if (permissionsUtil!!.getPermission2(this.permissionsCamera)) {
            // 调用相机扫描车架码
            val i1 = Intent(this@CJ_PdaReceiveCarActivity, EtopScanVinActivity::class.java)
            val bdl = Bundle()
            bdl.putInt("IsScanVideoPath", IsScanVideoPath)
            i1.putExtras(bdl)
            startActivityForResult(i1, VIN_SCAN_RECOG)
        }
    }

    //拍照（1 车架号，2 左前方45°，3 前挡风玻璃，4 停放环境）
    private fun pdaReceiveCar_addOfCameraAction(picType: Int) {
        // Each photo gets a file name from the current epoch milliseconds plus ".png", in the
        // shared photoPath directory, through a new PhotoFactory.
        val photoName = Calendar.getInstance().timeInMillis.toString() + ".png"

        // 初始化
        photoFactory = PhotoFactory(this@CJ_PdaReceiveCarActivity, photoPath, photoName)

        // 从相机获取,开启弹框，并且调用
        photoFactory!!.FromCamera().AddOutPutExtra().StartForResult(object : PhotoFactory.OnResultListener {
            /**
             * 相机权限被拒绝或者取消相机
             */
            override fun onCancel() {
                // Covers both a denied camera permission and a cancelled capture. No state
                // changes, so the tapped slot keeps its previous content.
                Toast.makeText(this@CJ_PdaReceiveCarActivity, "取消相机拍照", Toast.LENGTH_SHORT).show()
            }

            //获取相机照片信息
            override fun onSuccess(rsData: ResultData) {
                // Glide decodes the saved file asynchronously. The fields below are set only in
                // onResourceReady, after this callback has returned.
                Glide.with(this@CJ_PdaReceiveCarActivity).asBitmap().load(rsData.getmFilePath())
                    .into(object : CustomTarget<Bitmap>() {
                        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                            // 照片加水印后转为字节数据
                            val watermarkTextList: MutableList<String> = ArrayList()
                            // Uses the same three watermark lines as the scanner branch of
                            // onActivityResult: address, fence with version, and current time.
                            // Changing one without the other makes the two photo sources disagree.
                            watermarkTextList.add("地址:" + pdaReceiAddress)
                            watermarkTextList.add(
                                "围栏情况:" + "(android)" + pdaReceiFenceScopeStr + "(ad:" + PackageUtils.getVersionName(
                                    this@CJ_PdaReceiveCarActivity
                                ) + ")"
                            )
                            // The date is taken when the bitmap finishes loading, not when the
                            // shutter was pressed.
                            watermarkTextList.add(
                                "日期:" + GeneralUtils.getRightNowDateString("yyyy-MM-dd HH:mm:ss")
                            )
                            val watermarkBitmap = ImageWaterMarkUtil.drawMoreTextToRightBottom(
                                this@CJ_PdaReceiveCarActivity, resource, watermarkTextList
                            )
                            // Quality 80 is used for both camera and scanner images.
                            val picBytes = BitmapUtil.bitmapToByteWithDocuFlow(watermarkBitmap, 80)
                            when (picType) {
                                // Only type 1 also sets isUploadVinPic to 2, which turns later
                                // taps on the VIN image into viewer openings.
                                1 -> {
                                    vinPicBytes = picBytes
                                    isUploadVinPic = 2
                                    iv_pdaReceiveCar_inputVinPic?.setImageBitmap(watermarkBitmap)
                                    mBinding.ivDelInputVinPic.visible()
                                }

                                2 -> {
                                    leftFrontPicBytes = picBytes
                                    leftFrontPhotoImageButton?.setImageBitmap(watermarkBitmap)
                                    mBinding.ivDelPdaReceiveCarLeftFrontPhoto.visible()
                                }

                                3 -> {
                                    frontWindowPicBytes = picBytes
                                    frontWindowPhotoImageButton?.setImageBitmap(watermarkBitmap)
                                    mBinding.ivDelPdaReceiveCarFrontWindowPhoto.visible()
                                }

                                4 -> {
                                    envPicBytes = picBytes
                                    envPhotoImageButton?.setImageBitmap(watermarkBitmap)
                                    mBinding.ivDelPdaReceiveCarEnvPhoto.visible()
                                }
                            }
                            // The photo slots are not watched TextViews, so alpha has to be
                            // recomputed here by hand.
                            setBtnOKState()
                        }

                        // Nothing is held from the bitmap after use, so a cleared load needs no
                        // cleanup.
                        override fun onLoadCleared(placeholder: Drawable?) {
                        }
                    })
            }

            // PhotoFactory errors are dropped without a message, and the slot stays unchanged.
            override fun onError(Msg: String) {
            }
        })
    }

    //切换车架号获取方式
    private fun pdaReceiveCar_getVinModeButtonClick() {
        // Clears every VIN-related value of both modes before flipping, so a scanned VIN or a
        // typed VIN with its photo never carries into the other mode.
        AppUtil.hideSoftKeyboard(this)
        this.scanVinTextView!!.text = ""
        this.inputVinEditText!!.setText("")
        this.isUploadVinPic = 1
        this.vehiVinNumberStr = ""
        this.vinPicBytes = null
        this.iv_pdaReceiveCar_inputVinPic?.setImageResource(R.mipmap.ic_take_photo)
        mBinding.ivDelInputVinPic.gone()
        // Flips between 1 and 2 and swaps which VIN view is visible.
        if (this.getVinNumberTypeTag == 1) {
            this.getVinNumberTypeTag = 2
            this.selScanVinButton!!.visibility = View.GONE
            this.bgInputVinView!!.visibility = View.VISIBLE
        } else {
            this.getVinNumberTypeTag = 1
            this.selScanVinButton!!.visibility = View.VISIBLE
            this.bgInputVinView!!.visibility = View.GONE
        }
        // Adds a watcher to the newly active VIN view and then recomputes alpha for the cleared
        // state.
        addWatch()
        setBtnOKState()
    }

    //左前方45°图片
    private fun pdaReceiceCar_leftFrontPhotoImageButtonClick() {
        // With no bytes, a tap takes photo type 2 directly, without a location fetch. With bytes,
        // it opens the viewer under request 1100, where result code 1003 deletes the photo.
        if (this.leftFrontPicBytes == null) {
            this.pdaReceiveCar_addOfCameraAction(2)
        } else {
            val lookPic = Intent()
            lookPic.setClass(this, CJ_LookPicActivity::class.java)
            val bdl = Bundle()
            bdl.putInt("LookPicType", 1)
            bdl.putByteArray("LookPicBytes", this.leftFrontPicBytes)
            lookPic.putExtras(bdl)
            startActivityForResult(lookPic, 1100)
        }
    }

    //前挡风玻璃车架号图片
    private fun pdaReceiceCar_frontWindowPhotoImageButtonClick() {
        // Same pattern as the left-front slot, using photo type 3 and viewer request 1101.
        if (this.frontWindowPicBytes == null) {
            this.pdaReceiveCar_addOfCameraAction(3)
        } else {
            val lookPic = Intent()
            lookPic.setClass(this, CJ_LookPicActivity::class.java)
            val bdl = Bundle()
            bdl.putInt("LookPicType", 1)
            bdl.putByteArray("LookPicBytes", this.frontWindowPicBytes)
            lookPic.putExtras(bdl)
            startActivityForResult(lookPic, 1101)
        }
    }

    //车辆停放环境图片
    private fun pdaReceiceCar_envPhotoImageButtonClick() {
        // Same pattern, using photo type 4 and viewer request 1102.
        if (this.envPicBytes == null) {
            this.pdaReceiveCar_addOfCameraAction(4)
        } else {
            val lookPic = Intent()
            lookPic.setClass(this, CJ_LookPicActivity::class.java)
            val bdl = Bundle()
            bdl.putInt("LookPicType", 1)
            bdl.putByteArray("LookPicBytes", this.envPicBytes)
            lookPic.putExtras(bdl)
            startActivityForResult(lookPic, 1102)
        }
    }

    //实现PDAReaderManager.BluetoothStatusOnListener方法
    override fun addObserverBluetoothStatusClick(blType: Int, blMessage: String) {
        // Codes 0 to 3 each show a toast, and any other blType is ignored.
        when (blType) {
            0 ->                 //蓝牙已关闭
                Toast.makeText(applicationContext, "蓝牙已关闭", Toast.LENGTH_SHORT).show()

            1 ->                 //蓝牙已开启
                Toast.makeText(applicationContext, "蓝牙已开启", Toast.LENGTH_SHORT).show()

            2 ->                 //蓝牙正在关闭...
                Toast.makeText(applicationContext, "蓝牙正在关闭", Toast.LENGTH_SHORT).show()

            3 ->                 //蓝牙正在开启...
                Toast.makeText(applicationContext, "蓝牙正在开启", Toast.LENGTH_SHORT).show()
        }
    }

    //实现PDAReaderManager.BluetoothStatusOnListener方法（扫描设备）
    override fun scanPdaWithBluetoothClick(pdaName: String, pdaAddress: String) {
        // Returns early when Bluetooth is off or the reported address is null or empty.
        if (!this.pdaReaderManager!!.isEnabledBluetooth) {
            return
        }
        if (GeneralUtils.isNullOrZeroLenght(pdaAddress)) {
            return
        }
        val withUpStr = pdaName.uppercase(Locale.getDefault())
        withUpStr.indexOf("CJJRJG", 0, ignoreCase = false)
    }

    //实现PDAReaderManager.PDAReaderManagerOnListener方法(接收防撕标签数据)
    override fun pdaReadStickerClick(scanStateType: Int, readMsg: String) {
        // Code 0 carries tag data, code 1 reports a successful connection and code 2 a failed one.
        // Other codes are ignored.
        when (scanStateType) {
            0 -> {
                this.pdaReaderManager!!.tipSound(1) //提示音方法
                // Setting the text view triggers the watcher, so button alpha follows each read. A
                // second read while selStickerTag is still 1 overwrites the first tag.
                if (selStickerTag == 1) {
                    stickerStr = readMsg
                    stickerTextView!!.text = readMsg
                } else if (selStickerTag == 2) {
                    confirmStickerStr = readMsg
                    confirmStickerTextView!!.text = readMsg
                }
            }

            // Shows the connected label and the stored reader address, the same display that
            // onResume gives when isPDAReadyRead is true.
            1 -> {
                Toast.makeText(applicationContext, "设备连接成功", Toast.LENGTH_SHORT).show()
                pdaStatusButton!!.text = "已连接"
                setTvStatusHintConnectPDAAddress()
                pdaStatusButton!!.setTextColor(resources.getColor(R.color.lib_5184F5))
            }

            2 -> {
                Toast.makeText(applicationContext, "设备连接失败", Toast.LENGTH_SHORT).show()
                tv_status_hint!!.text = ""
                pdaStatusButton!!.setText("未连接")
                pdaStatusButton!!.setTextColor(resources.getColor(R.color._9999A1))
            }
        }
    }

    //实现PDAReaderManager.PDAReaderManagerOnListener方法(设备连接断开)
    override fun pdaDisconnectPeripheralClick() {
        // Resets the label and hint to the disconnected look, the same as a failed connection.
        Toast.makeText(applicationContext, "设备连接断开", Toast.LENGTH_SHORT).show()
        pdaStatusButton!!.setText("未连接")
        pdaStatusButton!!.setTextColor(resources.getColor(R.color._9999A1))
        mBinding.tvStatusHint.text = ""
    }

    fun setTvStatusHintConnectPDAAddress() {
        // Reads the address saved under "ConnectPDAAddress". An empty string is shown when none
        // was saved.
        tv_status_hint!!.text = SPUtils.getValue(
            applicationContext, "ConnectPDAAddress", ""
        ) as String
    }

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            AppUtil.hideSoftKeyboard(this)
        }
        // Returning false leaves the event unconsumed, so the scroll view still scrolls after the
        // keyboard is hidden.
        return false
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Each branch also checks its own expected result code. Any other code, such as backing
        // out of a picker, leaves the form unchanged.
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == 1000) {
            // A new shop invalidates the brand, the dispatch detail, the extra photos and the rule
            // flag. The fence is reset and computed again only when a latitude is already known,
            // and the shop's rule is then requested again.
            if (resultCode == 1000) {
                val bdl = data!!.extras
                this.selPtlShopModel =
                    bdl!!.getParcelable("PtlShopModel")

                // The shop name is written into a watched view, so the watcher updates button
                // alpha.
                this.ptlShopNameTextView!!.text = this.selPtlShopModel!!.name

                //品牌和发车明细清空
                this.selPtlShopBrandModel = null
                this.brandNameTextView!!.text = ""
                this.selReceiveCarModel = null
                this.receiCarDetailStr = ""
                this.sendCarTextView!!.text = ""

                //拍照数据初始化
                this.clearPhotoData()
                // Without a location fix the fence stays "未知" until the next VIN scan or VIN photo
                // fetches one.
                this.pdaReceiFenceScopeStr = "未知"
                if (!GeneralUtils.isNullOrZeroLenght(this.pdaReceiLatitudeStr)) {
                    this.pdaRecei_judgeIsOrNotWarehouseScope()
                }

                // The rule request runs after clearPhotoData, so a failed lookup leaves the extra
                // photos off for this shop.
                val ptlShopId = this.selPtlShopModel!!.id
                this.reloadPtlShopPdaReceiveCarRuleData(ptlShopId)
            } else if (resultCode == 1003) {
                isUploadVinPic = 1
                vinPicBytes = null
                mBinding.ivPdaReceiveCarInputVinPic.setImageResource(R.mipmap.ic_take_photo)
                mBinding.ivDelInputVinPic.visibility = View.GONE
                setBtnOKState()
            }
        } else if (requestCode == 1001) {
            // A new brand invalidates the selected dispatch detail, since details are picked after
            // the brand.
            if (resultCode == 1001) {
                val bdl = data!!.extras
                this.selPtlShopBrandModel =
                    bdl!!.getParcelable("PtlShopBrandModel")
                this.brandNameTextView!!.text = this.selPtlShopBrandModel!!.name

                this.selReceiveCarModel = null
                this.receiCarDetailStr = ""
                this.sendCarTextView!!.text = ""
            }
        } else if (requestCode == 1002) {
            if (resultCode == 1002) {
                val bdl = data!!.extras
                // The detail VIN is stored uppercased, so the equality check in submit compares it
                // with the uppercased scanned or typed VIN.
                this.selReceiveCarModel =
                    bdl!!.getParcelable("ReceiviceCarModel")
                //大写
                this.receiCarDetailStr = selReceiveCarModel!!.vin.uppercase(Locale.getDefault())
                this.sendCarTextView!!.text = this.receiCarDetailStr
            }
        } else if (requestCode == VIN_SCAN_RECOG) {

            // Accepted whenever data is present, whatever the result code. vinResult must then be
            // present because it is dereferenced with !!.
            if (data != null) {
                val vinResult = data.getStringExtra("vinResult") //车架号扫描识别引擎返回的字符串
                val vinAreaPath = data.getStringExtra("vinAreaPath") //车架号扫描识别引擎返回的区域图片文件的存放地址

                // Writing the scan text triggers the watcher, so button alpha updates without an
                // explicit call.
                this.vehiVinNumberStr = vinResult!!.uppercase(Locale.getDefault())
                this.scanVinTextView!!.text = vehiVinNumberStr

                // The recognised-area image is decoded from vinAreaPath and watermarked exactly
                // like camera photos.
                val vinAreaBitmap = BitmapFactory.decodeFile(vinAreaPath)
                val watermarkTextList: MutableList<String> = ArrayList()
                watermarkTextList.add("地址:" + this.pdaReceiAddress)
                watermarkTextList.add(
                    "围栏情况:" + "(android)" + this.pdaReceiFenceScopeStr + "(ad:" + PackageUtils.getVersionName(
                        this
                    ) + ")"
                )
                watermarkTextList.add(
                    "日期:" + GeneralUtils.getRightNowDateString("yyyy-MM-dd HH:mm:ss")
                )
                val watermarkVinAreaBitmap = ImageWaterMarkUtil.drawMoreTextToRightBottom(
                    this, vinAreaBitmap, watermarkTextList
                )

                val bitmapByteArray = BitmapUtil.bitmapToByteWithDocuFlow(
                    watermarkVinAreaBitmap, 80
                )
                // This sets the VIN bytes but leaves isUploadVinPic and the manual photo view
                // unchanged.
                this.vinPicBytes = bitmapByteArray
            }
        } else if (requestCode == 1100) {
            // Result 1003 from the viewer deletes the left-front photo and hides its delete icon.
            if (resultCode == 1003) {
                leftFrontPhotoImageButton?.setImageResource(R.mipmap.ic_take_photo)
                this.leftFrontPicBytes = null
                mBinding.ivDelPdaReceiveCarLeftFrontPhoto.gone()
            }
        } else if (requestCode == 1101) {
            if (resultCode == 1003) {
                frontWindowPhotoImageButton?.setImageResource(R.mipmap.ic_take_photo)
                this.frontWindowPicBytes = null
                mBinding.ivDelPdaReceiveCarFrontWindowPhoto.gone()
            }
        } else if (requestCode == 1102) {
            if (resultCode == 1003) {
                envPhotoImageButton?.setImageResource(R.mipmap.ic_take_photo)
                this.envPicBytes = null
                mBinding.ivDelPdaReceiveCarEnvPhoto?.gone()
            }
        }
    }

    //重新拉去协议店是否有PDA收车规则
    private fun reloadPtlShopPdaReceiveCarRuleData(ptlShopId: String) {
        // Sets the progress flag before the request so that the failure HUD below has a true value
        // to pass.
        this.isPdaReceiveCarProgress = true
        val mContext: Context = this
        CJ_BusinessCenterReqObject.reloadGetReceiveCarRuleReqUrl(
            mContext, object : ITRequestResult {
                override fun onSuccessful(
                    code: Int, successMsgJsonStr: String, dataJsonStr: String, bodyJsonStr: String
                ) {
                    // Any successful response turns the rule on and reveals the three-photo panel.
                    // The response content itself is not read.
                    zhongXinNanNingInt = 2
                    bgUploadPicView?.visible()
                    mBinding.tvUploadCarImgLabel.visible()
                }

                // A rule error leaves the flag at 1, as clearPhotoData set it, and shows nothing.
                override fun onError(
                    code: Int, errorInfoJsonStr: String, bodyJsonStr: String
                ) {
                }

                // Only transport failures reach the HUD, with the raw text.
                override fun onFailure(badJsonStr: String) {
                    ProgressHUD.showErrorWithStatus(
                        pdaReceiveCarTipLoadDialog, badJsonStr, isPdaReceiveCarProgress
                    )
                }
            }, ptlShopId
        )
    }

    private fun clearPhotoData() {
        // Returns the rule to 1, hides the panel and its label, and clears all three photo slots
        // together with their bytes.
        this.zhongXinNanNingInt = 1
        bgUploadPicView!!.visibility = View.GONE
        mBinding.tvUploadCarImgLabel.gone()
        leftFrontPhotoImageButton?.setImageResource(R.mipmap.ic_take_photo)
        this.leftFrontPicBytes = null
        frontWindowPhotoImageButton?.setImageResource(R.mipmap.ic_take_photo)
        this.frontWindowPicBytes = null
        envPhotoImageButton?.setImageResource(R.mipmap.ic_take_photo)
        this.envPicBytes = null
    }

    //权限申请结果
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Grants are treated as all-or-nothing. For example, CAMERA granted but
        // WRITE_EXTERNAL_STORAGE denied shows the long toast and does not open the scanner.
        if (requestCode == PERMISSION_CODE) {
            var allgranted = true
            for (g in grantResults) {
                if (g != PackageManager.PERMISSION_GRANTED) {
                    allgranted = false
                    break
                }
            }
            // On full grant, the scanner starts with the same extras as pdaReceiveCar_ocrAction,
            // continuing the scan that the permission request interrupted.
            if (!allgranted) {
                Toast.makeText(
                    applicationContext, "请允许开启权限，否则无法使用", Toast.LENGTH_LONG
                ).show()
            } else {
                val i1 = Intent(this@CJ_PdaReceiveCarActivity, EtopScanVinActivity::class.java)
                val bdl = Bundle()
                bdl.putInt("IsScanVideoPath", IsScanVideoPath)
                i1.putExtras(bdl)
                startActivityForResult(i1, VIN_SCAN_RECOG)
            }
        } else if (requestCode == LocationPermission.LOCATION_PERMISSION_CODE) {
            // For location only a toast is shown. Nothing retries the fix, so the user has to tap
            // scan or photo again.
            var allgranted = true
            for (g in grantResults) {
                if (g != PackageManager.PERMISSION_GRANTED) {
                    allgranted = false
                    break
                }
            }
            if (!allgranted) {
                Toast.makeText(
                    applicationContext, "请允许开启定位权限，否则无法使用", Toast.LENGTH_LONG
                ).show()
            }
        }
    }

    //系统标准化返回
    override fun onBackPressed() {
        // Uses the default back handling and logs the event.
        super.onBackPressed()
        println("按下了back键  onBackPressed")
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // The back key is handled here through AppManager.finishActivity, the same path as the nav
        // back button.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            println("按下了back键  onKeyDown()")
            //返回键按下以后的代码
            AppManager.getInstance().finishActivity(this)
            return false
        }
        return super.onKeyDown(keyCode, event)
    }

    //销毁
    override fun onDestroy() {
        // Dismisses a visible dialog, clears the progress flag and drops the dialog reference.
        super.onDestroy()

        println("执行 onDestroy()")
        if (this.pdaReceiveCarTipLoadDialog!!.isShowing) {
            this.pdaReceiveCarTipLoadDialog!!.dismiss()
        }
        this.isPdaReceiveCarProgress = false
        this.pdaReceiveCarTipLoadDialog = null

    }

    /**
     * Only the button's alpha changes, to 0.5 when a field is empty and 1 when all are filled. The
     * click is never blocked, and pdaReceiveCar_submitButtonClick does its own checks.
     */
    fun setBtnOKState() {
        // Each check reads only the text length of a view. Any two non-empty tags, even different
        // ones, pass.
        if (ptlShopNameTextView!!.length() < 1) {
            bt_ok?.alpha = 0.5f
            return
        }
        if (brandNameTextView!!.length() < 1) {
            bt_ok?.alpha = 0.5f
            return
        }
        if (stickerTextView!!.length() < 1) {
            bt_ok?.alpha = 0.5f
            return
        }
        if (confirmStickerTextView!!.length() < 1) {
            bt_ok?.alpha = 0.5f
            return
        }
        // Alpha is set to 1 before the VIN check and lowered again if it fails. For example, with
        // shop, brand and both tags filled but no scanned VIN, the final value is 0.5.
        bt_ok?.alpha = 1f
        // Manual mode needs both typed text and the VIN photo bytes, while scan mode needs only
        // the scan result text.
        if (getVinNumberTypeTag == 2) {
            if (vinPicBytes == null || inputVinEditText!!.length() < 1) {
                bt_ok?.alpha = 0.5f
                return
            }
        } else {
            if (scanVinTextView!!.length() < 1) {
                bt_ok?.alpha = 0.5f
                return
            }
        }
    }

    /**
     * Declared inside the activity so the click can call setBtnOKState. The receiver is the delete
     * icon, and showButtonView is the photo slot whose placeholder comes back.
     */
    fun ImageView.setPhotoDeletionListener(
        showButtonView: ImageView?,
        photoBytesSetter: () -> Unit
    ) {
        // Order of the click: the setter clears the bytes, the slot gets the take-photo image, the
        // icon hides itself through it, and alpha is recomputed from the new state.
        setOnClickListener {
            photoBytesSetter()  // 执行动态设置 ByteArray 的逻辑
            showButtonView?.setImageResource(R.mipmap.ic_take_photo)
            it.visibility = View.GONE
            setBtnOKState()
        }
    }
}
