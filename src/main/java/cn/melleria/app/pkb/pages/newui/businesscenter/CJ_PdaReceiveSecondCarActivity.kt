/*
 * Drives a used-vehicle intake screen. The user picks a shop (PtlShopModel) and a brand, reads an
 * anti-tear sticker twice through a Bluetooth PDA reader, and gets the VIN either by OCR scan or
 * by typing it and taking a photo. Up to three vehicle photos can be added, and everything goes
 * out as one multipart submit. Before a VIN scan or VIN photo, a location fix is taken and
 * compared with the shop's fence entry to label the record. Child screens return their picks
 * through onActivityResult, where request code and result code together select the branch.
 * PDAReaderManager callbacks are bound in onResume and released in onPause, and setBtnOKState dims
 * the submit button while required fields are blank.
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
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.platform.ComposeView

import cn.melleria.app.pkb.R
import cn.melleria.app.pkb.databinding.ActivityReceivesecondvehiPda2Binding
import cn.melleria.app.pkb.pages.main.model.PtlShopModel
import cn.melleria.app.pkb.pages.main.view.CJ_LookPicActivity
import cn.melleria.app.pkb.pages.main.view.PtlShopListActivity
import cn.melleria.app.pkb.pages.other.view.CJ_PDASettingActivity
import cn.melleria.app.pkb.pages.secondvehicle.model.CJ_SecondVehiBrandModel
import cn.melleria.app.pkb.pages.secondvehicle.model.CJ_SecondVehicleModel
import cn.melleria.app.pkb.pages.secondvehicle.view.CJ_SecondVehiActivity
import cn.melleria.app.pkb.pages.secondvehicle.view.CJ_SecondVehiBrandActivity
import cn.melleria.app.pkb.utility.constant.CJ_SecondVehicleReqObject
import cn.melleria.app.pkb.utility.constant.DishConstant
import cn.melleria.app.pkb.utility.network.ITRequestResult
import cn.melleria.app.pkb.utility.utils.CJ_BaiduMapManager
import cn.melleria.app.pkb.utility.utils.ImmersionBarUtils

import com.tellerex.photofactory.factory.PhotoFactory
import com.tellerex.photofactory.result.ResultData
import com.blankj.utilcode.util.ToastUtils
import com.minovel.activity.EtopScanVinActivity
import com.prisatro.basefoundation.tools.AppManager
import com.prisatro.basefoundation.tools.AppUtil
import com.prisatro.basefoundation.tools.BitmapUtil
import com.prisatro.basefoundation.tools.FastJsonHelper
import com.prisatro.basefoundation.tools.GeneralUtils
import com.prisatro.basefoundation.tools.LocationPermission
import com.prisatro.basefoundation.tools.PackageUtils
import com.prisatro.basefoundation.tools.PermissionsUtil
import com.prisatro.basefoundation.tools.SPUtils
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

import melleria.cn.PDAReaderManager

/**
 * Implements the touch listener to hide the keyboard on scroll, plus both PDAReaderManager
 * listener interfaces, which deliver Bluetooth state, sticker reads and connection events to this
 * activity.
 */
class CJ_PdaReceiveSecondCarActivity : AppCompatActivity(), View.OnTouchListener, PDAReaderManager.BluetoothStatusOnListener, PDAReaderManager.PDAReaderManagerOnListener {

    /**
     * Inflated first thing in onCreate; every later view access goes through it or through views
     * it set as content, so nothing may touch it earlier.
     */
    lateinit var mBinding: ActivityReceivesecondvehiPda2Binding

    /**
     * Set to 1 in onCreate and passed unchanged as the "IsScanVideoPath" extra to
     * EtopScanVinActivity, both from pdaReceiveCar_ocrAction and from the permission callback.
     */
    private var IsScanVideoPath: Int = 0
    private var compose_view: ComposeView? = null

    /**
     * Handed to LocationPermission.judgeIsOpenLocation before each location fetch that leads to a
     * VIN scan.
     */
    private var locationManager: LocationManager? = null

    /**
     * The view references below are filled by findViewById in _initWithConfigPdaReceiveCarView;
     * the click helpers and callbacks dereference them with !!, so they must not run before that
     * setup.
     */
    private var scrollViewPdaReceiveCar: ScrollView? = null
    private var selPtlShopButton: View? = null
    private var selBrandButton: View? = null
    private var pdaStatusButton: TextView? = null
    private var selStickerButton: View? = null
    private var selConfirmStickerButton: View? = null
    private var selSendCarButton: View? = null
    private var selScanVinButton: View? = null
    private var bgInputVinView: View? = null
    private var stickerRightImageView: ImageView? = null
    private var confirmStickerRightImageView: ImageView? = null
    private var brandNameTextView: TextView? = null
    private var stickerTextView: TextView? = null
    private var confirmStickerTextView: TextView? = null
    private var sendCarTextView: TextView? = null
    private var scanVinTextView: TextView? = null
    private var inputVinEditText: EditText? = null
    private var leftFrontPhotoImageButton: ImageView? = null
    private var frontWindowPhotoImageButton: ImageView? = null
    private var envPhotoImageButton: ImageView? = null

    /**
     * Shared by every ProgressHUD call on this screen; dismissed in onPause and set to null in
     * onDestroy.
     */
    private var tipLoadDialog: TipLoadDialog? = null

    /**
     * The whole array is checked by getPermission2 before the OCR scanner is opened.
     */
    private lateinit var permissionsCamera: Array<String>
    private var permissionsUtil: PermissionsUtil? = null

    /**
     * Gate for brand, send-car and VIN actions; its warehlist JSON also supplies the fence used by
     * pdaRecei_judgeIsOrNotWarehouseScope.
     */
    private var selPtlShopModel: PtlShopModel? = null
    private var selSecondBrandModel: CJ_SecondVehiBrandModel? = null //品牌
    /**
     * Only its vin is read, uppercased into receiCarDetailStr when a send-car detail is chosen.
     */
    private var secondVehiModel: CJ_SecondVehicleModel? = null //发车明细
    /**
     * True between onResume and onPause (and forced false in onDestroy); passed as the last
     * argument of every ProgressHUD call.
     */
    var isPdaReceiveCarProgress = false




    private var selStickerTag: Int = 0 //1防抢/2确认
    private var isUploadVinPic: Int = 0 //1拍照/2查看大图
    private var getVinNumberTypeTag: Int = 0 //1扫描生成/2手动输入

    private lateinit var stickerStr: String //扫描的防抢标签
    private lateinit var confirmStickerStr: String //确认防抢标签
    private lateinit var receiCarDetailStr: String //选择的发车明细车架号
    /**
     * In scan mode set from the OCR result; in manual mode copied from the edit text at submit.
     * Either way it is uppercased before it is compared with receiCarDetailStr.
     */
    private lateinit var vehiVinNumberStr: String //扫描车架号

    private var  pdaReaderManager: PDAReaderManager? = null




    /**
     * In scan mode holds the VIN area image returned by the scanner, in manual mode the camera
     * shot; always sent as the "file" part.
     */
    private var selScanVINPicBytes: ByteArray? = null
    private var leftFrontPhotoBytes: ByteArray? = null //左前照片
    private var frontWindowPhotoBytes: ByteArray? = null //前挡照片
    private var envPhotoBytes: ByteArray? = null //环境照片
    /**
     * Camera shots are written into a "photo" folder under DishConstant.PanKuBao_path.
     */
    private val photoPath = DishConstant.PanKuBao_path + File.separator + "photo"
    private var photoFactory: PhotoFactory? = null




    /**
     * Holds one of 未知, 围栏内 or 围栏外; reset to 未知 when the shop changes or a submit succeeds, and
     * sent as fenceScope.
     */
    private lateinit var pdaReceFenceScopeStr: String //围栏情况

    private lateinit var pdaReceAddress: String //地址
    /**
     * Coordinates stay as strings, empty until the first successful fix, and are cleared again
     * after a successful submit.
     */
    private lateinit var pdaReceLongitudeStr: String //位置
    private lateinit var pdaReceLatitudeStr: String //位置

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityReceivesecondvehiPda2Binding.inflate(layoutInflater)
        setContentView(mBinding.root)
        ImmersionBarUtils.setBarUI(this)

        val textNavTitle = mBinding.root.findViewById<TextView>(R.id.text_navTitle)
        scrollViewPdaReceiveCar = mBinding.scrollviewPdaReceiveCar
        textNavTitle.text = "二手车-PDA收车"

        //AppManager单例模式,保存打开的Activity
        AppManager.getInstance().addActivity(this)
        // The nav back button closes the screen through AppManager, the same call the hardware
        // back key makes in onKeyDown.
        val btnNavBack = findViewById<View>(R.id.btn_navBack)
        btnNavBack.setVisibility(View.VISIBLE)
        btnNavBack.setOnClickListener(object : ButtonOnMultiClick() {
            override fun onMultiClick(v: View) {
                AppManager.getInstance().finishActivity(this@CJ_PdaReceiveSecondCarActivity)
            }
        })

        // Validation lives in pdaReceiveCar_submitButtonClick; the button's alpha from
        // setBtnOKState is visual only, so a dimmed button still runs the checks and shows the
        // matching toast.
        mBinding.btOk.setOnClickListener(object : ButtonOnMultiClick() {
            override fun onMultiClick(v: View) {
                pdaReceiveCar_submitButtonClick()
            }
        })

        // Requested together before OCR scanning; only CAMERA is rechecked later in
        // onRequestPermissionsResult.
        permissionsCamera = arrayOf(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        permissionsUtil = PermissionsUtil(this, PERMISSION_CODE)

        // Listeners are not attached here; onResume attaches them each time the screen comes to
        // the front.
        this.pdaReaderManager = PDAReaderManager.getInstance(this)
        this.locationManager = this.getSystemService(LOCATION_SERVICE) as LocationManager
        this.tipLoadDialog = TipLoadDialog(this)


        // With no fix taken, a submit sends empty coordinates and address, and the fence stays 未知.
        this.pdaReceLongitudeStr = ""
        this.pdaReceLatitudeStr = ""
        this.pdaReceAddress = ""
        this.pdaReceFenceScopeStr = "未知" // 未知/围栏内/围栏外

        // Defaults: reader scans fill the first sticker slot, the VIN photo view takes a picture
        // on tap, and the VIN comes from scanning.
        this.selStickerTag = 1
        this.stickerStr = ""
        this.confirmStickerStr = ""
        this.receiCarDetailStr = ""
        this.isUploadVinPic = 1
        this.vehiVinNumberStr = ""
        this.getVinNumberTypeTag = 1
        this.IsScanVideoPath = 1



        // Must run after the defaults above, because addWatch picks which VIN view to watch from
        // getVinNumberTypeTag.
        _initWithConfigPdaReceiveCarView()
        addWatch()
    }

    /**
     * Attaches a TextWatcher to each required text field, so any text change recomputes the submit
     * button alpha. Only the VIN view of the current mode is added;
     * pdaReceiveCar_getVinModeButtonClick calls this again after switching, which puts a watcher
     * on the other VIN view as well.
     */
    private fun addWatch() {
        val textViews = mutableListOf<TextView>(
            mBinding.textViewPdaReceiveCarPtlShopName,
            mBinding.textViewPdaReceiveCarBrandName,
            mBinding.textViewPdaReceiveCarSticker,
            mBinding.textViewPdaReceiveCarConfirmSticker,
            mBinding.textViewPdaReceiveCarSendCar
        )
        if (this@CJ_PdaReceiveSecondCarActivity.getVinNumberTypeTag == 1) {
            textViews.add(mBinding.textViewPdaReceiveCarScanVin)
        } else {
            textViews.add(mBinding.editTextPdaReceiveCarInputVin)
        }

        for (textView in textViews) {
            textView.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) { setBtnOKState()}
            })
        }
    }

    /**
     * Bluetooth is enabled and this activity registers as both reader listeners on every resume,
     * since onPause calls cleanReceiver. The status label and hint are then synced from
     * isPDAReadyRead, so they match the reader even if it connected or dropped while another
     * screen was in front.
     */
    override fun onResume() {
        super.onResume()
        this.isPdaReceiveCarProgress = true
        this.pdaReaderManager!!.enableBluetooth()
        this.pdaReaderManager!!.setmBluetoothStatusOnListener(this) //此activity开始接收蓝牙状态回调监听
        this.pdaReaderManager!!.setmPdaReaderManagerOnListener(this) //此activity开始接收连接/扫描读到的防抢标签/服务通知回传监听
        
        if (this.pdaReaderManager!!.isPDAReadyRead) {
            this.pdaStatusButton!!.text = "设备已连接"
            this.pdaStatusButton!!.setTextColor(this.resources.getColor(R.color.bg_blue))
            setTvStatusHintConnectPDAAddress() //连接状态文字
        } else {
            this.pdaStatusButton!!.text = "设备未连接"
            this.pdaStatusButton!!.setTextColor(this.resources.getColor(R.color.bg_red))
            mBinding.tvStatusHint.text = ""
        }
    }

    /**
     * Closes any loading dialog still open and marks the screen as not in progress before
     * releasing the reader receiver.
     */
    override fun onPause() {
        super.onPause()
        if (tipLoadDialog!!.isShowing) {
            tipLoadDialog!!.dismiss()
        }
        this.isPdaReceiveCarProgress = false
        
        this.pdaReaderManager!!.cleanReceiver()
    }


    /**
     * Checks run in a fixed order, and the first failure shows a toast and returns: shop, brand,
     * first sticker, confirm sticker, sticker equality, VIN present, VIN matching the send-car
     * detail, then a photo for typed VINs. Example: stickers "A1" and "A2" stop at the mismatch
     * toast before the VIN is looked at.
     */
    private fun pdaReceiveCar_submitButtonClick() {
        if (this.selPtlShopModel == null) {
            Toast.makeText(applicationContext, "请选择协议店！", Toast.LENGTH_SHORT).show()
            return
        }
        if (this.selSecondBrandModel == null) {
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
        if (this.stickerStr != this.confirmStickerStr) {
            Toast.makeText(applicationContext, "两次防撕标签不一致！", Toast.LENGTH_SHORT).show()
            return
        }

        if (this.getVinNumberTypeTag == 2) {
            // Typed text is uppercased here, so "abc123" is checked and sent as "ABC123".
            this.vehiVinNumberStr = this.inputVinEditText!!.text.toString().uppercase(Locale.getDefault())
        }
        if (GeneralUtils.isNullOrZeroLenght(this.vehiVinNumberStr)) {
            Toast.makeText(applicationContext, "请扫描或输入车架号！", Toast.LENGTH_SHORT).show()
            return
        }
        // With no send-car detail picked this check is skipped; the server can then ask for
        // confirmation through retmarkobj in onError.
        if (!GeneralUtils.isNullOrZeroLenght(this.receiCarDetailStr) &&
            this.receiCarDetailStr != this.vehiVinNumberStr
        ) {
            Toast.makeText(applicationContext, "车架号和发车明细不一致！", Toast.LENGTH_SHORT).show()
            return
        }
        if (this.getVinNumberTypeTag == 2 && this.selScanVINPicBytes == null) {
            Toast.makeText(applicationContext, "手动输入车架号需要拍照！", Toast.LENGTH_SHORT).show()
            return
        }

        // Timestamp for this submit, in the pattern "yyyy-MM-dd HH:mm:ss".
        val currentTimeString: String = GeneralUtils.getCurrentTimeWithString("yyyy-MM-dd HH:mm:ss")
        val parameter: HashMap<String, String> = HashMap<String, String>()
        parameter["ptlShopId"] = this.selPtlShopModel!!.id
        parameter["brandId"] = this.selSecondBrandModel!!.id
        parameter["brandName"] = this.selSecondBrandModel!!.name
        parameter["rfidCode"] = this.stickerStr
        parameter["vin"] = this.vehiVinNumberStr
        parameter["longitude"] = this.pdaReceLongitudeStr
        parameter["latitude"] = this.pdaReceLatitudeStr
        parameter["addresses"] = this.pdaReceAddress
        parameter["fenceScope"] = this.pdaReceFenceScopeStr
        parameter["dateTime"] = currentTimeString

        // "1" marks a typed VIN and "0" a scanned one.
        parameter["ocrFlag"] = if(this.getVinNumberTypeTag == 2) "1" else "0"
        parameter["submitDevice"] = "android"
        // The same map object is passed on and later reused by showPdaReceiveCarWithSubmit for the
        // confirmed resubmit.
        _reloadSubmitPdaReceiveCarData(parameter)
    }

    /**
     * Builds two index-aligned lists, part names and byte arrays, and sends them with the text
     * parameters. "file" is always the first entry, even when selScanVINPicBytes is null; the
     * three vehicle photos are appended only if taken. Example: scan mode with only an environment
     * photo gives names ["file","envPhoto"] and data [VIN image, environment bytes].
     */
    private fun _reloadSubmitPdaReceiveCarData(parameters: HashMap<String, String>) {
        val fileName: MutableList<String> = ArrayList<String>()
        val fileData: MutableList<ByteArray?> = ArrayList<ByteArray?>()
        fileName.add("file")
        fileData.add(this.selScanVINPicBytes)
        if (this.leftFrontPhotoBytes != null) {
            fileName.add("leftFrontPhoto")
            fileData.add(this.leftFrontPhotoBytes)
        }
        if (this.frontWindowPhotoBytes != null) {
            fileName.add("frontWindowPhoto")
            fileData.add(this.frontWindowPhotoBytes)
        }
        if (this.envPhotoBytes != null) {
            fileName.add("envPhoto")
            fileData.add(this.envPhotoBytes)
        }

        // The loading dialog stays up until one of the three callbacks replaces or dismisses it.
        ProgressHUD.showLoadingWithStatus(
            this@CJ_PdaReceiveSecondCarActivity.tipLoadDialog,
            "正在提交数据，请稍候...",
            this@CJ_PdaReceiveSecondCarActivity.isPdaReceiveCarProgress
        )
        CJ_SecondVehicleReqObject.reloadSecondVehiReceiveCarSubmitReqUrl(
            this,
            object : ITRequestResult {
                override fun onSuccessful(
                    retMark: Int,
                    retMsg: String?,
                    bodyJsons: String?,
                    bodyResult: String?
                ) {
                    // On success the sticker, send-car, VIN, location and photo state is cleared
                    // and the VIN mode returns to scan, while shop and brand stay selected for the
                    // next vehicle.
                    ProgressHUD.showSuccessWithStatus(
                        this@CJ_PdaReceiveSecondCarActivity.tipLoadDialog,
                        "提交成功！",
                        this@CJ_PdaReceiveSecondCarActivity.isPdaReceiveCarProgress
                    )

                    this@CJ_PdaReceiveSecondCarActivity.selStickerTag = 1
                    this@CJ_PdaReceiveSecondCarActivity.stickerRightImageView!!.setImageResource(R.mipmap.btn_select_sel)
                    this@CJ_PdaReceiveSecondCarActivity.confirmStickerRightImageView!!.setImageResource(R.mipmap.btn_select_nal)
                    this@CJ_PdaReceiveSecondCarActivity.stickerStr = ""
                    this@CJ_PdaReceiveSecondCarActivity.confirmStickerStr = ""
                    this@CJ_PdaReceiveSecondCarActivity.stickerTextView!!.text = ""
                    this@CJ_PdaReceiveSecondCarActivity.confirmStickerTextView!!.text = ""

                    this@CJ_PdaReceiveSecondCarActivity.receiCarDetailStr = ""
                    this@CJ_PdaReceiveSecondCarActivity.sendCarTextView!!.text = ""

                    this@CJ_PdaReceiveSecondCarActivity.scanVinTextView!!.text = ""
                    this@CJ_PdaReceiveSecondCarActivity.inputVinEditText!!.setText("")
                    this@CJ_PdaReceiveSecondCarActivity.isUploadVinPic = 1
                    this@CJ_PdaReceiveSecondCarActivity.selScanVINPicBytes = null
                    this@CJ_PdaReceiveSecondCarActivity.vehiVinNumberStr = ""
                    // The mode is set back to 1 directly, not through
                    // pdaReceiveCar_getVinModeButtonClick, so the toggle row colours and icons are
                    // reset by hand below.
                    this@CJ_PdaReceiveSecondCarActivity.getVinNumberTypeTag = 1
                    this@CJ_PdaReceiveSecondCarActivity.selScanVinButton!!.visibility = View.VISIBLE
                    this@CJ_PdaReceiveSecondCarActivity.bgInputVinView!!.visibility = View.GONE
                    mBinding.tvScan.setTextColor(Color.parseColor("#363841"))
                    mBinding.ivScan.setImageResource(R.mipmap.ic_checked)
                    mBinding.tvHand.setTextColor(Color.parseColor("#77777F"))
                    mBinding.ivHand.setImageResource(R.mipmap.ic_check_no)
                    mBinding.ivPdaReceiveCarInputVinPic.setImageResource(R.mipmap.ic_take_photo)
                    mBinding.ivDelInputVinPic.visibility = View.GONE

                    this@CJ_PdaReceiveSecondCarActivity.pdaReceLongitudeStr = ""
                    this@CJ_PdaReceiveSecondCarActivity.pdaReceLatitudeStr = ""
                    this@CJ_PdaReceiveSecondCarActivity.pdaReceAddress = ""
                    this@CJ_PdaReceiveSecondCarActivity.pdaReceFenceScopeStr = "未知"
                    this@CJ_PdaReceiveSecondCarActivity.leftFrontPhotoImageButton!!.setImageResource(R.mipmap.ic_take_photo)
                    this@CJ_PdaReceiveSecondCarActivity.leftFrontPhotoBytes = null
                    this@CJ_PdaReceiveSecondCarActivity.frontWindowPhotoImageButton!!.setImageResource(
                        R.mipmap.ic_take_photo
                    )
                    this@CJ_PdaReceiveSecondCarActivity.frontWindowPhotoBytes = null
                    this@CJ_PdaReceiveSecondCarActivity.envPhotoImageButton!!.setImageResource(R.mipmap.ic_take_photo)
                    this@CJ_PdaReceiveSecondCarActivity.envPhotoBytes = null
                }

                // The error body is parsed into a map. When its retmarkobj equals "1" the loading
                // dialog closes and the user is asked whether to submit without a send-car detail;
                // otherwise retMsg is shown. A missing retmarkobj is handled like any other error.
                override fun onError(retMark: Int, retMsg: String, bodyResult: String) {
                    val bodyJsons =
                        FastJsonHelper.getJsonToBean(
                            bodyResult,
                            HashMap::class.java
                        ) as HashMap<String?, Any?>
                    val retmarkobj = bodyJsons.get("retmarkobj")
                    if (retmarkobj == null) {
                        ProgressHUD.showErrorWithStatus(
                            this@CJ_PdaReceiveSecondCarActivity.tipLoadDialog,
                            retMsg,
                            this@CJ_PdaReceiveSecondCarActivity.isPdaReceiveCarProgress
                        )
                    } else {
                        if (retmarkobj.toString() == "1") {
                            ProgressHUD.dismiss(
                                this@CJ_PdaReceiveSecondCarActivity.tipLoadDialog,
                                this@CJ_PdaReceiveSecondCarActivity.isPdaReceiveCarProgress
                            )
                            this@CJ_PdaReceiveSecondCarActivity.showPdaReceiveCarWithSubmit(
                                parameters
                            )
                        } else {
                            ProgressHUD.showErrorWithStatus(
                                this@CJ_PdaReceiveSecondCarActivity.tipLoadDialog,
                                retMsg,
                                this@CJ_PdaReceiveSecondCarActivity.isPdaReceiveCarProgress
                            )
                        }
                    }
                }

                // Transport failures only show the message; the form keeps all its data so the
                // user can submit again.
                override fun onFailure(errorMsg: String) {
                    ProgressHUD.showErrorWithStatus(
                        this@CJ_PdaReceiveSecondCarActivity.tipLoadDialog,
                        errorMsg,
                        this@CJ_PdaReceiveSecondCarActivity.isPdaReceiveCarProgress
                    )
                }
            },
            fileName,
            fileData,
            parameters
        )
    }

    /**
     * Asks whether to submit a VIN that has no send-car detail. Only actionIndex 2001 adds
     * confirmReceipt = "1" to the same map and resubmits; any other index leaves the form as it
     * is. The resubmit goes through _reloadSubmitPdaReceiveCarData again, with the same callbacks.
     */
    private fun showPdaReceiveCarWithSubmit(parameters: HashMap<String, String>) {
        val dialogInfo = "车架号:" + this.vehiVinNumberStr + "无发车明细，是否确认提交？"
        AlertViewDialog(
            this, dialogInfo, "", arrayOf<String>(
                "否",
                "是"
            )
        ) { actionIndex ->
            if (actionIndex == 2001) {
                parameters["confirmReceipt"] = "1"
                _reloadSubmitPdaReceiveCarData(parameters)
            }
        }.showAlertViewDialog()
    }








    private fun _initWithConfigPdaReceiveCarView() {

        // Registers the dialog PhotoFactory shows when permissions are denied permanently,
        // offering a jump to the app's settings.
        PhotoFactory.setPermissionAlwaysDeniedAction { context, permissions, executor ->
            PhotoFactory.transformPermissionText(context, permissions)
            // The join puts "权限\n" between names and the template adds the last "权限", so names [A,
            // B] render as "A权限" and "B权限" on two lines.
            val perNameStr = TextUtils.join("权限\n", permissions)

            val dialog = AlertDialog.Builder(context)
            dialog.setTitle("权限说明")
            dialog.setMessage(
                """
    您禁止了以下权限的动态申请:
    
    ${perNameStr}权限
    
    是否去应用权限管理中手动授权呢？
    """.trimIndent()
            )
            // The positive button hands off to the executor's settings action; the negative one
            // just closes the dialog.
            dialog.setPositiveButton("去授权") { p0, p1 -> executor.toSetting() }
            dialog.setNegativeButton("取消") { p0, p1 -> }
            dialog.show()
        }

        // Touching the scroll area hides the keyboard through onTouch.
        this.scrollViewPdaReceiveCar = findViewById(R.id.scrollview_pdaReceiveCar)
        if (this.scrollViewPdaReceiveCar != null) {
            this.scrollViewPdaReceiveCar!!.setOnTouchListener(this)
        }

        this.selPtlShopButton = findViewById(R.id.button_pdaReceiveCar_selPtlShop)
        if (this.selPtlShopButton != null) {
            this.selPtlShopButton!!.setOnClickListener(object : ButtonOnMultiClick() {
                override fun onMultiClick(v: View) {
                    this@CJ_PdaReceiveSecondCarActivity.pdaReceiveCar_selPtlShopButtonClick()
                }
            })
        }


        this.selBrandButton = findViewById(R.id.button_pdaReceiveCar_selBrand)
        this.brandNameTextView =
            findViewById(R.id.textView_pdaReceiveCar_brandName)
        if (this.selBrandButton != null) {
            this.selBrandButton!!.setOnClickListener(object : ButtonOnMultiClick() {
                override fun onMultiClick(v: View) {
                    this@CJ_PdaReceiveSecondCarActivity.pdaReceiveCar_selBrandButtonClick()
                }
            })
        }


        this.pdaStatusButton = mBinding.buttonPdaReceiveCarPdaStatus
        if (this.pdaStatusButton != null) {
            this.pdaStatusButton!!.setOnClickListener(object : ButtonOnMultiClick() {
                override fun onMultiClick(v: View) {
                    // Tapping the status label opens reader settings only while the reader is not
                    // ready; when connected the tap does nothing.
                    if (!this@CJ_PdaReceiveSecondCarActivity.pdaReaderManager!!.isPDAReadyRead()) {
                        this@CJ_PdaReceiveSecondCarActivity.pdaReceiveCar_pdaStatusButtonClick()
                    }
                }
            })
        }


        this.selStickerButton = findViewById(R.id.button_pdaReceiveCar_selSticker)
        this.stickerTextView = findViewById(R.id.textView_pdaReceiveCar_sticker)
        this.stickerRightImageView = findViewById(R.id.imageView_pdaReceiveCar_stickerRight)
        if (this.selStickerButton != null) {
            this.selStickerButton!!.setOnClickListener(object : ButtonOnMultiClick() {
                override fun onMultiClick(v: View) {
                    this@CJ_PdaReceiveSecondCarActivity.pdaReceiveCar_selStickerButtonClick()
                }
            })
        }

        this.selConfirmStickerButton =
            findViewById(R.id.button_pdaReceiveCar_selConfirmSticker)
        this.confirmStickerTextView =
            findViewById(R.id.textView_pdaReceiveCar_confirmSticker)
        this.confirmStickerRightImageView =
            findViewById(R.id.imageView_pdaReceiveCar_confirmStickerRight)
        if (this.selConfirmStickerButton != null) {
            this.selConfirmStickerButton!!.setOnClickListener(object : ButtonOnMultiClick() {
                override fun onMultiClick(v: View) {
                    this@CJ_PdaReceiveSecondCarActivity.pdaReceiveCar_selConfirmStickerButtonClick()
                }
            })
        }

        this.selSendCarButton = findViewById(R.id.button_pdaReceiveCar_selSendCar)
        this.sendCarTextView = findViewById(R.id.textView_pdaReceiveCar_sendCar)
        if (this.selSendCarButton != null) {
            this.selSendCarButton!!.setOnClickListener(object : ButtonOnMultiClick() {
                override fun onMultiClick(v: View) {
                    this@CJ_PdaReceiveSecondCarActivity.pdaReceiveCar_selSendCarButtonClick()
                }
            })
        }

        this.selScanVinButton = findViewById(R.id.button_pdaReceiveCar_selScanVin)
        this.scanVinTextView = findViewById(R.id.textView_pdaReceiveCar_scanVin)
        if (this.selScanVinButton != null) {
            this.selScanVinButton!!.setOnClickListener(object : ButtonOnMultiClick() {
                override fun onMultiClick(v: View) {
                    this@CJ_PdaReceiveSecondCarActivity.pdaReceiveCar_selScanVinButtonClick()
                }
            })
        }


        this.bgInputVinView = findViewById(R.id.view_pdaReceiveCar_bgInputVin)
        this.inputVinEditText =
            findViewById(R.id.editText_pdaReceiveCar_inputVin)
        // The VIN photo view uses a plain click listener, unlike the other buttons, which go
        // through ButtonOnMultiClick.
        mBinding.ivPdaReceiveCarInputVinPic.setOnClickListener {
            pdaReceiveCar_inputVinPicButtonClick()
        }
        this.leftFrontPhotoImageButton =
            findViewById(R.id.imageBtn_pdaReceiveCar_leftFrontPhoto)
        this.frontWindowPhotoImageButton =
            findViewById(R.id.imageBtn_pdaReceiveCar_frontWindowPhoto)
        this.envPhotoImageButton = findViewById(R.id.imageBtn_pdaReceiveCar_envPhoto)

        // Each delete icon clears its byte slot through the lambda, puts the placeholder back on
        // its target view, hides itself and refreshes the button alpha. The VIN one also resets
        // isUploadVinPic to 1, so the next tap takes a new photo instead of opening the viewer.
        mBinding.ivDelInputVinPic.setPhotoDeletionListener(mBinding.ivPdaReceiveCarInputVinPic) {selScanVINPicBytes = null; isUploadVinPic = 1}
        mBinding.ivDelPdaReceiveCarLeftFrontPhoto.setPhotoDeletionListener(leftFrontPhotoImageButton) {leftFrontPhotoBytes = null}
        mBinding.ivDelPdaReceiveCarFrontWindowPhoto.setPhotoDeletionListener(frontWindowPhotoImageButton) {frontWindowPhotoBytes = null}
        mBinding.ivDelPdaReceiveCarEnvPhoto.setPhotoDeletionListener(envPhotoImageButton) {envPhotoBytes = null }




        if (this.leftFrontPhotoImageButton != null) {
            this.leftFrontPhotoImageButton!!.setOnClickListener(object : ButtonOnMultiClick() {
                override fun onMultiClick(v: View) {
                    this@CJ_PdaReceiveSecondCarActivity.pdaReceiveCar_leftFrontPhotoImageButtonClick()
                }
            })
        }
        if (this.frontWindowPhotoImageButton != null) {
            this.frontWindowPhotoImageButton!!.setOnClickListener(object : ButtonOnMultiClick() {
                override fun onMultiClick(v: View) {
                    this@CJ_PdaReceiveSecondCarActivity.pdaReceiveCar_frontWindowPhotoImageButtonClick()
                }
            })
        }
        if (this.envPhotoImageButton != null) {
            this.envPhotoImageButton!!.setOnClickListener(object : ButtonOnMultiClick() {
                override fun onMultiClick(v: View) {
                    this@CJ_PdaReceiveSecondCarActivity.pdaReceiveCar_envPhotoImageButtonClick()
                }
            })
        }


        // Each mode row marks itself selected first and calls the toggle only when the mode
        // actually changes, so tapping the current mode keeps what was entered.
        mBinding.llScan.setOnClickListener {
            mBinding.tvScan.setTextColor(Color.parseColor("#363841"))
            mBinding.ivScan.setImageResource(R.mipmap.ic_checked)
            mBinding.tvHand.setTextColor(Color.parseColor("#77777F"))
            mBinding.ivHand.setImageResource(R.mipmap.ic_check_no)

            if(getVinNumberTypeTag==1) return@setOnClickListener
            pdaReceiveCar_getVinModeButtonClick()
        }

        mBinding.llHand.setOnClickListener {
            mBinding.tvHand.setTextColor(Color.parseColor("#363841"))
            mBinding.ivHand.setImageResource(R.mipmap.ic_checked)
            mBinding.tvScan.setTextColor(Color.parseColor("#77777F"))
            mBinding.ivScan.setImageResource(R.mipmap.ic_check_no)

            if(getVinNumberTypeTag==2) return@setOnClickListener
            pdaReceiveCar_getVinModeButtonClick()
        }
    }

    /**
     * Request 1000 pairs with result code 1000 in onActivityResult; the VIN photo viewer reuses
     * request 1000 but returns 1003.
     */
    private fun pdaReceiveCar_selPtlShopButtonClick() {
        AppUtil.hideSoftKeyboard(this)
        val intent = Intent()
        intent.setClass(this, PtlShopListActivity::class.java)
        startActivityForResult(intent, 1000)
    }

    /**
     * A brand is only chosen after a shop; request 1001 pairs with result 1000.
     */
    private fun pdaReceiveCar_selBrandButtonClick() {
        AppUtil.hideSoftKeyboard(this)
        if (this.selPtlShopModel == null) {
            Toast.makeText(applicationContext, "请选择协议店！", Toast.LENGTH_SHORT).show()
            return
        }
        val intent = Intent()
        intent.setClass(this, CJ_SecondVehiBrandActivity::class.java)
        startActivityForResult(intent, 1001)
    }

    private fun pdaReceiveCar_pdaStatusButtonClick() {
        AppUtil.hideSoftKeyboard(this)
        val intent = Intent()
        intent.setClass(this, CJ_PDASettingActivity::class.java)
        startActivity(intent)
    }

    /**
     * Selects which slot the next reader scan fills in pdaReadStickerClick; the two icons show the
     * active slot.
     */
    private fun pdaReceiveCar_selStickerButtonClick() {
        AppUtil.hideSoftKeyboard(this)
        this.selStickerTag = 1
        this.stickerRightImageView!!.setImageResource(R.mipmap.btn_select_sel)
        this.confirmStickerRightImageView!!.setImageResource(R.mipmap.btn_select_nal)
    }

    /**
     * Selecting the confirm slot routes the next reader scan to confirmStickerStr.
     */
    private fun pdaReceiveCar_selConfirmStickerButtonClick() {
        AppUtil.hideSoftKeyboard(this)
        this.selStickerTag = 2
        this.stickerRightImageView!!.setImageResource(R.mipmap.btn_select_nal)
        this.confirmStickerRightImageView!!.setImageResource(R.mipmap.btn_select_sel)
    }

    /**
     * The send-car list is filtered by the shop id passed as "PtlShopId"; request 1002 pairs with
     * result 1002.
     */
    private fun pdaReceiveCar_selSendCarButtonClick() {
        AppUtil.hideSoftKeyboard(this)
        if (this.selPtlShopModel == null) {
            Toast.makeText(applicationContext, "请选择协议店！", Toast.LENGTH_SHORT).show()
            return
        }
        val intent = Intent()
        intent.setClass(this, CJ_SecondVehiActivity::class.java)
        val bundle = Bundle()
        bundle.putString("PtlShopId", this.selPtlShopModel!!.id)
        intent.putExtras(bundle)
        startActivityForResult(intent, 1002)
    }

    /**
     * Needs a shop and enabled location; the fix then opens the OCR scanner (tag 1). When
     * judgeIsOpenLocation returns false, nothing more happens here.
     */
    private fun pdaReceiveCar_selScanVinButtonClick() {
        AppUtil.hideSoftKeyboard(this)
        if (this.selPtlShopModel == null) {
            Toast.makeText(applicationContext, "请选择协议店！", Toast.LENGTH_SHORT).show()
            return
        }

        if (LocationPermission.judgeIsOpenLocation(this, this.locationManager)) {
            this.pdaReceiveCar_getCurrentLocationAction(1)
        }
    }

    /**
     * With isUploadVinPic at 1 the tap fetches location and then opens the camera (tag 2, picType
     * 1). With 2 it opens the viewer under request 1000, whose result 1003 clears the photo.
     */
    private fun pdaReceiveCar_inputVinPicButtonClick() {
        AppUtil.hideSoftKeyboard(this)
        if (this.isUploadVinPic == 1) {
            if (this.selPtlShopModel == null) {
                Toast.makeText(applicationContext, "请选择协议店！", Toast.LENGTH_SHORT).show()
                return
            }

            this.pdaReceiveCar_getCurrentLocationAction(2)
        } else {
            val intent = Intent()
            intent.setClass(this, CJ_LookPicActivity::class.java)
            val bundle = Bundle()
            bundle.putInt("LookPicType", 1)
            bundle.putByteArray("LookPicBytes", this.selScanVINPicBytes)
            intent.putExtras(bundle)
            startActivityForResult(intent, 1000)
        }
    }


    /**
     * Starts a location request and handles its result. On success it stores the fix, stops
     * updates, recomputes the fence, then continues by receiCarTag: 1 opens OCR, 2 opens the
     * camera for the VIN photo. On failure only the error is shown, so neither the scan nor the
     * photo starts.
     */
    private fun pdaReceiveCar_getCurrentLocationAction(receiCarTag: Int) {
        ToastUtils.showShort("正在获取定位信息请稍后...")
        val feedbackBaiduManager: CJ_BaiduMapManager = CJ_BaiduMapManager(this)
        feedbackBaiduManager.getBaiduMapLocationInformationHalfSecond()
        feedbackBaiduManager.setManagerListener(object : CJ_BaiduMapManager.BaiduMapManagerListener {
            override fun successBaiduMapAction(
                latitudeStr: String?,
                longitudeStr: String?,
                addressStr: String?,
                mockGpsProbability: String?
            ) {
                // The !! means a null latitude, longitude or address from the manager throws here.
                this@CJ_PdaReceiveSecondCarActivity.pdaReceLongitudeStr = longitudeStr!!
                this@CJ_PdaReceiveSecondCarActivity.pdaReceLatitudeStr = latitudeStr!!
                this@CJ_PdaReceiveSecondCarActivity.pdaReceAddress = addressStr!!

                feedbackBaiduManager.stopBaiduMapLocation()
                this@CJ_PdaReceiveSecondCarActivity.pdaRecei_judgeIsOrNotWarehouseScope()

                if (receiCarTag == 1) {
                    this@CJ_PdaReceiveSecondCarActivity.pdaReceiveCar_ocrAction()
                } else if (receiCarTag == 2) {
                    this@CJ_PdaReceiveSecondCarActivity.pdaReceiveCar_addOfCameraAction(1)
                }
            }

            override fun failureBaiduMapAction(errorMsg: String?) {
                ProgressHUD.showErrorWithStatus(
                    this@CJ_PdaReceiveSecondCarActivity.tipLoadDialog,
                    errorMsg,
                    this@CJ_PdaReceiveSecondCarActivity.isPdaReceiveCarProgress
                )
                feedbackBaiduManager.stopBaiduMapLocation()
            }
        })
    }

    /**
     * Reads the shop's warehlist JSON and keeps the entry whose type is "3013001"; with none the
     * scope is 未知. The distance from that entry's coordinates to the current fix is compared to
     * its radius, inclusive. Example: radius "500" with distance 320 or 500 gives 围栏内, 501 gives
     * 围栏外. Malformed JSON or a non-numeric radius gives 未知 through the catch blocks.
     */
    private fun pdaRecei_judgeIsOrNotWarehouseScope() {
        try {
            val jsonArray = JSONArray(this.selPtlShopModel!!.warehlist)
            var fenceJSONObject: JSONObject? = null
            run {
                var i: Int = 0
                val arrayLength = jsonArray.length()
                while (i < arrayLength) {
                    val currentObject = jsonArray.getJSONObject(i)
                    // The loop does not break, so when several entries match, the last one wins.
                    if (currentObject.getString("type") == "3013001") {
                        fenceJSONObject = currentObject
                    }
                    i++
                }
            }
            if (fenceJSONObject != null) {
                val radiusStr: String = fenceJSONObject!!["radius"].toString()
                val longitudeStr: String = fenceJSONObject!!["longitude"].toString()
                val latitudeStr: String = fenceJSONObject!!["latitude"].toString()
                // If any of the three fence values is empty, the fence is 未知.
                if (GeneralUtils.isNullOrZeroLenght(longitudeStr) ||
                    GeneralUtils.isNullOrZeroLenght(latitudeStr) ||
                    GeneralUtils.isNullOrZeroLenght(radiusStr)
                ) {
                    this.pdaReceFenceScopeStr = "未知"
                    return
                }

                val radiusDouble = radiusStr.toDouble()
                val distanceDouble: Double =
                    CJ_BaiduMapManager.figureUpWithPoint1ToPoint2Distance(
                        latitudeStr,
                        longitudeStr,
                        this.pdaReceLatitudeStr,
                        this.pdaReceLongitudeStr
                    )
                if (distanceDouble <= radiusDouble) {
                    this.pdaReceFenceScopeStr = "围栏内"
                } else {
                    this.pdaReceFenceScopeStr = "围栏外"
                }
            } else {
                this.pdaReceFenceScopeStr = "未知"
            }
        } catch (e: JSONException) {
            this.pdaReceFenceScopeStr = "未知"
            e.printStackTrace()
        } catch (e: NumberFormatException) {
            this.pdaReceFenceScopeStr = "未知"
            e.printStackTrace()
        }
    }


    private fun pdaReceiveCar_ocrAction() {
        // When getPermission2 returns false no scanner starts here; onRequestPermissionsResult
        // opens it once CAMERA is granted.
        if (this.permissionsUtil!!.getPermission2(this.permissionsCamera)) {
            val intent: Intent = Intent(this, EtopScanVinActivity::class.java)
            val bundle = Bundle()
            bundle.putInt("IsScanVideoPath", this.IsScanVideoPath)
            intent.putExtras(bundle)
            startActivityForResult(intent, VIN_SCAN_RECOG)
        }
    }

    /**
     * @param picType: 1/车架号照/2左前照片/3/前挡/4/环境
     */
    private fun pdaReceiveCar_addOfCameraAction(picType: Int) {
        // The current time in milliseconds names each shot, so a new file is created per photo
        // under photoPath.
        val fileName: String = Calendar.getInstance().getTimeInMillis().toString() + ".png"
        this.photoFactory = PhotoFactory(this, this.photoPath, fileName)
        this.photoFactory!!.FromCamera().AddOutPutExtra()
            .StartForResult(object : PhotoFactory.OnResultListener {
                override fun onSuccess(resultData: ResultData) {
                    // Each shot is scaled with 400 by 400 limits, shown as a bitmap, and turned
                    // into bytes by BitmapUtil with 80 passed as its second argument.
                    val imageBitmap = resultData.addScaleCompress(400, 400)
                        .GetBitmap()
                    val imageByteData = BitmapUtil.bitmapToByteWithDocuFlow(imageBitmap, 80)

                    var strList = mutableListOf<String>()
                    strList.add("地址:" + this@CJ_PdaReceiveSecondCarActivity.pdaReceAddress)
                    strList.add("围栏情况:(android)"+ this@CJ_PdaReceiveSecondCarActivity.pdaReceFenceScopeStr+ "(ad:"+ PackageUtils.getVersionName(this@CJ_PdaReceiveSecondCarActivity)+ ")")
                    strList.add("日期:"+ GeneralUtils.getRightNowDateString("yyyy-MM-dd HH:mm:ss"))

                    // picType picks the slot: 1 VIN photo, 2 left front, 3 front window, 4
                    // environment. For 1, isUploadVinPic becomes 2, so the next tap on that view
                    // opens the viewer.
                    if (picType == 1) {
                        this@CJ_PdaReceiveSecondCarActivity.selScanVINPicBytes = imageByteData
                        this@CJ_PdaReceiveSecondCarActivity.isUploadVinPic = 2
                        mBinding.ivPdaReceiveCarInputVinPic.setImageBitmap(imageBitmap)
                        mBinding.ivDelInputVinPic.visibility = View.VISIBLE
                    } else if (picType == 2) {
                        this@CJ_PdaReceiveSecondCarActivity.leftFrontPhotoImageButton!!.setImageBitmap(
                            imageBitmap
                        )
                        this@CJ_PdaReceiveSecondCarActivity.leftFrontPhotoBytes = imageByteData
                        mBinding.ivDelPdaReceiveCarLeftFrontPhoto.visibility = View.VISIBLE
                    } else if (picType == 3) {
                        this@CJ_PdaReceiveSecondCarActivity.frontWindowPhotoImageButton!!.setImageBitmap(
                            imageBitmap
                        )
                        this@CJ_PdaReceiveSecondCarActivity.frontWindowPhotoBytes = imageByteData
                        mBinding.ivDelPdaReceiveCarFrontWindowPhoto.visibility = View.VISIBLE
                    } else if (picType == 4) {
                        this@CJ_PdaReceiveSecondCarActivity.envPhotoImageButton!!.setImageBitmap(
                            imageBitmap
                        )
                        this@CJ_PdaReceiveSecondCarActivity.envPhotoBytes = imageByteData
                        mBinding.ivDelPdaReceiveCarEnvPhoto.visibility = View.VISIBLE
                    }

                    setBtnOKState()
                }

                // Cancelling only shows a toast; any earlier photo bytes in the slot stay as they
                // were.
                override fun onCancel() {
                    Toast.makeText(
                        this@CJ_PdaReceiveSecondCarActivity,
                        "取消相机拍照",
                        Toast.LENGTH_SHORT
                    )
                        .show()
                }

                override fun onError(error: String) {}
            })
    }

    /**
     * Clears both VIN texts, the VIN string and the VIN photo so nothing from the old mode reaches
     * submit, then flips the tag between 1 and 2 and swaps the inputs. Example: from 1 the scan
     * button hides, the input box shows, and the manual VIN photo becomes required in
     * areAllFieldsValid.
     */
    private fun pdaReceiveCar_getVinModeButtonClick() {
        AppUtil.hideSoftKeyboard(this)
        this.scanVinTextView!!.text = ""
        this.inputVinEditText!!.setText("")
        this.isUploadVinPic = 1
        this.vehiVinNumberStr = ""
        this.selScanVINPicBytes = null
        mBinding.ivPdaReceiveCarInputVinPic.setImageResource(R.mipmap.ic_take_photo)
        mBinding.ivDelInputVinPic.visibility = View.GONE

        if (this.getVinNumberTypeTag == 1) {
            this.getVinNumberTypeTag = 2
            this.selScanVinButton!!.visibility = View.GONE
            this.bgInputVinView!!.visibility = View.VISIBLE
        } else {
            this.getVinNumberTypeTag = 1
            this.selScanVinButton!!.visibility = View.VISIBLE
            this.bgInputVinView!!.visibility = View.GONE
        }
        addWatch()
        setBtnOKState()
    }


    /**
     * An empty slot opens the camera with picType 2; a filled one opens the viewer under request
     * 1001, where result 1003 clears it. The brand picker also uses 1001, but returns 1000.
     */
    private fun pdaReceiveCar_leftFrontPhotoImageButtonClick() {
        if (this.leftFrontPhotoBytes == null) {
            this.pdaReceiveCar_addOfCameraAction(2)
        } else {
            val intent = Intent()
            intent.setClass(this, CJ_LookPicActivity::class.java)
            val bundle = Bundle()
            bundle.putInt("LookPicType", 1)
            bundle.putByteArray("LookPicBytes", this.leftFrontPhotoBytes)
            intent.putExtras(bundle)
            startActivityForResult(intent, 1001)
        }
    }


    /**
     * Same pattern with picType 3 and request 1002; the send-car list shares 1002 but returns
     * 1002, the viewer 1003.
     */
    private fun pdaReceiveCar_frontWindowPhotoImageButtonClick() {
        if (this.frontWindowPhotoBytes == null) {
            this.pdaReceiveCar_addOfCameraAction(3)
        } else {
            val intent = Intent()
            intent.setClass(this, CJ_LookPicActivity::class.java)
            val bundle = Bundle()
            bundle.putInt("LookPicType", 1)
            bundle.putByteArray("LookPicBytes", this.frontWindowPhotoBytes)
            intent.putExtras(bundle)
            startActivityForResult(intent, 1002)
        }
    }

    /**
     * Same pattern with picType 4 and request 1003, which only the viewer uses.
     */
    private fun pdaReceiveCar_envPhotoImageButtonClick() {
        if (this.envPhotoBytes == null) {
            this.pdaReceiveCar_addOfCameraAction(4)
        } else {
            val intent = Intent()
            intent.setClass(this, CJ_LookPicActivity::class.java)
            val bundle = Bundle()
            bundle.putInt("LookPicType", 1)
            bundle.putByteArray("LookPicBytes", this.envPhotoBytes)
            intent.putExtras(bundle)
            startActivityForResult(intent, 1003)
        }
    }


    /*********************
     * PDAReaderManager 回调监听
     */
    /**
     * 蓝牙状态回调
     *
     * @param blType    蓝牙状态: 0(蓝牙已关闭)/1(蓝牙已开启)/2(蓝牙正在关闭)/3(蓝牙正在开启)
     * @param blMessage 状态返回描述
     */
    override fun addObserverBluetoothStatusClick(blType: Int, blMessage: String) {
        // Values outside 0 to 3 show nothing.
        when (blType) {
            0 -> Toast.makeText(this.applicationContext, "蓝牙已关闭", Toast.LENGTH_SHORT).show()
            1 -> Toast.makeText(this.applicationContext, "蓝牙已开启", Toast.LENGTH_SHORT).show()
            2 -> Toast.makeText(this.applicationContext, "蓝牙正在关闭", Toast.LENGTH_SHORT).show()
            3 -> Toast.makeText(this.applicationContext, "蓝牙正在开启", Toast.LENGTH_SHORT).show()
        }
    }

    override fun scanPdaWithBluetoothClick(pdaName: String, pdaAddress: String) {
        // Discovery results are ignored while Bluetooth is off.
        if (!this.pdaReaderManager!!.isEnabledBluetooth) {
            return
        }

        if (!GeneralUtils.isNullOrZeroLenght(pdaAddress)) {
            val pdaNameStr: String = pdaName.uppercase(Locale.getDefault())
            pdaNameStr.indexOf("CJJRJG", 0)
        }
    }


    /*********************
     * PDAReaderManagerOnListener 回调监听
     */
    /**
     * 扫描/连接/服务通知回调
     *
     * @param scanStateType 类型: 0(接收扫描数据)/1(设备连接成功)/2(设备连接失败)
     * @param message       接收内容
     */
    override fun pdaReadStickerClick(scanStateType: Int, message: String) {
        // Type 0 carries a read sticker: a tip sound plays and selStickerTag picks the slot,
        // overwriting any earlier value. Example: with tag 2 and message "X", confirmStickerStr
        // becomes "X", and the submit passes the sticker checks only if stickerStr is also "X".
        if (scanStateType == 0) {
            this.pdaReaderManager!!.tipSound(1)
            if (this.selStickerTag == 1) {
                this.stickerStr = message
                this.stickerTextView!!.text = this.stickerStr
            } else if (this.selStickerTag == 2) {
                this.confirmStickerStr = message
                this.confirmStickerTextView!!.text = this.confirmStickerStr
            }
        } else if (scanStateType == 1) {
            // A successful connection updates the label and shows the saved reader address as
            // hint.
            Toast.makeText(this.applicationContext, "设备连接成功", Toast.LENGTH_SHORT).show()
            this.pdaStatusButton!!.text = "设备已连接"
            this.pdaStatusButton!!.setTextColor(this.resources.getColor(R.color.bg_blue))
            setTvStatusHintConnectPDAAddress() //连接状态文字
        } else if (scanStateType == 2) {
            // A failed connection sets the label back to not connected and clears the address
            // hint.
            Toast.makeText(this.applicationContext, "设备连接失败", Toast.LENGTH_SHORT).show()
            this.pdaStatusButton!!.text = "设备未连接"
            this.pdaStatusButton!!.setTextColor(this.resources.getColor(R.color.bg_red))
            mBinding.tvStatusHint.text = ""
        }
    }

    /**
     * 设备连接断开回调
     */
    override fun pdaDisconnectPeripheralClick() {
        // A dropped connection resets the label and hint the same way as a failed connect.
        Toast.makeText(this.applicationContext, "设备连接断开", Toast.LENGTH_SHORT).show()
        this.pdaStatusButton!!.text = "设备未连接"
        this.pdaStatusButton!!.setTextColor(this.resources.getColor(R.color.bg_red))
        mBinding.tvStatusHint.text = ""
    }


    /*********************
     * 界面触摸监听
     */
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        // Returning false leaves the event unconsumed, so the ScrollView still scrolls after the
        // keyboard is hidden.
        if (event.action == MotionEvent.ACTION_DOWN) {
            AppUtil.hideSoftKeyboard(this)
        }
        return false
    }

    /*********************
     * 返回数据设置
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Each branch is chosen by the pair of request and result codes: 1000/1000 shop, 1001/1000
        // brand, 1002/1002 send-car detail, VIN_SCAN_RECOG with data, and any x/1003 as a deletion
        // from the photo viewer. Every path, matched or not, ends with setBtnOKState.
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == 1000 && resultCode == 1000) {
            val bundle: Bundle = data!!.getExtras()!!
            this.selPtlShopModel =
                bundle.getParcelable<PtlShopModel>("PtlShopModel")
            mBinding.textViewPdaReceiveCarPtlShopName.text = this.selPtlShopModel!!.name

            // A new shop clears the brand and send-car detail chosen for the old one.
            this.selSecondBrandModel = null
            this.brandNameTextView!!.text = ""
            this.receiCarDetailStr = ""
            this.sendCarTextView!!.text = ""
            // The fence state is recomputed for the new shop from the last location fix.
            this.pdaReceFenceScopeStr = "未知"
            // The fence is only recomputed when a fix exists; otherwise it stays 未知 until the next
            // location fetch.
            if (!GeneralUtils.isNullOrZeroLenght(this.pdaReceLatitudeStr)) {
                this.pdaRecei_judgeIsOrNotWarehouseScope()
            }
        } else if (requestCode == 1001 && resultCode == 1000) {
            val bundle = data!!.getExtras()!!
            this.selSecondBrandModel =
                bundle.getParcelable<CJ_SecondVehiBrandModel>(DishConstant.SecondVehiBrandModel) as CJ_SecondVehiBrandModel?
            this.brandNameTextView!!.text = this.selSecondBrandModel!!.name
        } else if (requestCode == 1002 && resultCode == 1002) {
            val bundle = data!!.getExtras()!!
            this.secondVehiModel =
                bundle.getParcelable<CJ_SecondVehicleModel>(DishConstant.SecondVehicleModel) as CJ_SecondVehicleModel?
            this.receiCarDetailStr = this.secondVehiModel!!.vin.uppercase(Locale.getDefault())
            this.sendCarTextView!!.text = this.receiCarDetailStr
        } else if (requestCode == VIN_SCAN_RECOG && data != null) {
            vehiVinNumberStr = data.getStringExtra("vinResult")!!
            val path = data.getStringExtra("vinAreaPath")
            vehiVinNumberStr = vehiVinNumberStr.uppercase(Locale.getDefault())

            scanVinTextView!!.text = vehiVinNumberStr
            val map = BitmapFactory.decodeFile(path)

            var strList = mutableListOf<String>()
            strList.add("地址:" + pdaReceAddress)
            strList.add("围栏情况:(android)"+ pdaReceFenceScopeStr+ "(ad:"+ PackageUtils.getVersionName(this)+ ")")
            strList.add("日期:"+ GeneralUtils.getRightNowDateString("yyyy-MM-dd HH:mm:ss"))
            selScanVINPicBytes = BitmapUtil.bitmapToByteWithDocuFlow(map, 80)
        } else if (requestCode == 1000 && resultCode == 1003) {
            // The viewer returned 1003 for the VIN photo: clear it and let the next tap take a new
            // one.
            this.isUploadVinPic = 1
            this.selScanVINPicBytes = null
            mBinding.ivPdaReceiveCarInputVinPic.setImageResource(R.mipmap.ic_take_photo)
            mBinding.ivDelInputVinPic.visibility = View.GONE
        } else if (requestCode == 1001 && resultCode == 1003) {
            // Result 1003 from the viewer clears the left-front photo and hides its delete icon.
            this.leftFrontPhotoImageButton!!.setImageResource(R.mipmap.ic_take_photo)
            this.leftFrontPhotoBytes = null
            mBinding.ivDelPdaReceiveCarLeftFrontPhoto.visibility = View.GONE
        } else if (requestCode == 1002 && resultCode == 1003) {
            this.frontWindowPhotoImageButton!!.setImageResource(R.mipmap.ic_take_photo)
            this.frontWindowPhotoBytes = null
            mBinding.ivDelPdaReceiveCarFrontWindowPhoto.visibility = View.GONE
        } else if (requestCode == 1003 && resultCode == 1003) {
            this.envPhotoImageButton!!.setImageResource(R.mipmap.ic_take_photo)
            this.envPhotoBytes = null
            mBinding.ivDelPdaReceiveCarEnvPhoto.visibility = View.GONE
        }

        setBtnOKState()
    }


    /**
     * After the OCR permission request, only CAMERA is rechecked; if granted the scanner opens
     * through UIHelper with the same request code as pdaReceiveCar_ocrAction.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == PERMISSION_CODE) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                UIHelper.goEtopScanVinActivity(
                    this,
                    this.IsScanVideoPath,
                    EtopScanVinActivity::class.java,
                    VIN_SCAN_RECOG
                )
            } else {
                Toast.makeText(applicationContext, "请允许开启权限，否则无法使用", Toast.LENGTH_LONG).show()
            }
        } else if (requestCode == LocationPermission.LOCATION_PERMISSION_CODE) {
            // Any denied location permission shows a toast; nothing is retried from here.
            var result = true
            for (i in grantResults) {
                if (i != PackageManager.PERMISSION_GRANTED) {
                    result = false
                    break
                }
            }
            if (!result) {
                Toast.makeText(applicationContext, "请允许开启定位权限，否则无法使用", Toast.LENGTH_LONG).show()
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        println("按下了back键  onBackPressed")
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // The back key closes the screen through AppManager and returns false; other keys go to
        // the default handling.
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            println("按下了back键  onKeyDown()")
            AppManager.getInstance().finishActivity(this)
            false
        } else super.onKeyDown(keyCode, event)
    }

    override fun onDestroy() {
        super.onDestroy()
        println("执行 onDestroy()")

        // Closes a loading dialog still open and drops the reference, so ProgressHUD receives null
        // from then on.
        if (this.tipLoadDialog!!.isShowing) {
            this.tipLoadDialog!!.dismiss()
        }
        this.isPdaReceiveCarProgress = false
        this.tipLoadDialog = null
    }

    companion object {
        /**
         * 101 and 103 stay apart from the 1000 to 1003 request codes used for child screens.
         */
        private const val VIN_SCAN_RECOG: Int = 101
        private const val PERMISSION_CODE: Int = 103
    }



    @Composable
    fun MyComposeUI() {
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            Text(text = "你好")
        }
    }

    /**
     * Shows the reader address saved under "ConnectPDAAddress"; with nothing saved the default ""
     * clears the hint.
     */
    fun setTvStatusHintConnectPDAAddress() {
        val stringStatusHint = SPUtils.getValue(applicationContext, "ConnectPDAAddress", "") as String
        mBinding.tvStatusHint.text = stringStatusHint
    }

    /**
     * 设置按钮状态 和alpha
     */
    private fun setBtnOKState() {
        val boolean = areAllFieldsValid()
        val alpha = if (boolean) 1.0f else 0.5f
        mBinding.btOk.alpha = alpha
    }

    /**
     * Builds the five required text views, with the VIN view for the current mode, and four byte
     * slots: the three vehicle photos plus, in manual mode, the VIN photo. In scan mode an empty
     * array fills the fourth slot, so it never fails there.
     */
    private fun areAllFieldsValid(): Boolean {
        val mutableList = mutableListOf(
            mBinding.textViewPdaReceiveCarPtlShopName,
            mBinding.textViewPdaReceiveCarBrandName,
            mBinding.textViewPdaReceiveCarSticker,
            mBinding.textViewPdaReceiveCarConfirmSticker,
            if (this.getVinNumberTypeTag == 2) mBinding.editTextPdaReceiveCarInputVin else mBinding.textViewPdaReceiveCarScanVin
        )
        val goneViews = mutableListOf(
            this.leftFrontPhotoBytes,
            this.frontWindowPhotoBytes,
            this.envPhotoBytes,
            if (this.getVinNumberTypeTag == 2) this.selScanVINPicBytes else ByteArray(0)
        )

        // Every text view must be non-empty, and every byte slot
        // must be non-null. Example: in manual mode with all texts filled but no VIN photo, this
        // returns false and the button shows at 0.5 alpha.
        return mutableList.all { it.length() > 0 } && goneViews.all { it != null }
    }

    // 处理图片删除的方法
    fun handlePhotoDeletion(imageButton: ImageView?, photoBytesSetter:  () ->Unit) {
        photoBytesSetter()
        imageButton?.setImageResource(R.mipmap.ic_take_photo)
        setBtnOKState()
    }

    /**
     * Declared inside the activity so the click can call setBtnOKState; the receiver is the delete
     * icon, hidden on click, while imageView is the photo view reset to the placeholder.
     */
    fun ImageView.setPhotoDeletionListener(imageView: ImageView?, photoBytesSetter: () -> Unit) {
        this.setOnClickListener {  view ->
            photoBytesSetter()
            imageView?.setImageResource(R.mipmap.ic_take_photo)
            view.visibility = View.GONE
            setBtnOKState()
        }
    }

}
