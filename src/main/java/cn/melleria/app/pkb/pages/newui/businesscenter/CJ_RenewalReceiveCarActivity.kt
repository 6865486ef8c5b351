/*
 * Drives a screen that records receiving a vehicle for a certificate exchange. The user picks a
 * store (PtlShopModel), then a vehicle and a key count. The car is then proven either by two
 * matching tag reads from a Bluetooth PDAReaderManager reader, or by a VIN that is scanned or
 * typed in with a photo. Child screens hand their picks back through onActivityResult, keyed by
 * request codes, and fill the selection fields that submit checks. A location fix is taken before
 * each VIN scan or VIN photo, and it feeds a geofence check whose result is submitted. Every input
 * change goes through setBtnOKState, which only dims the confirm button; submit runs its own
 * checks.
 */
package cn.melleria.app.pkb.pages.newui.businesscenter

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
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
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity

import cn.melleria.app.pkb.R
import cn.melleria.app.pkb.databinding.ActivityRenewalreceivecar2Binding
import cn.melleria.app.pkb.pages.businesscenter.model.CJ_ReceiveCarModel
import cn.melleria.app.pkb.pages.businesscenter.model.CJ_ReplaceVehiModel
import cn.melleria.app.pkb.pages.businesscenter.view.CJ_ReceiveCarDetailActivity
import cn.melleria.app.pkb.pages.main.model.PtlShopModel
import cn.melleria.app.pkb.pages.main.view.CJ_LookPicActivity
import cn.melleria.app.pkb.pages.main.view.PtlShopListActivity
import cn.melleria.app.pkb.pages.other.view.CJ_PDASettingActivity
import cn.melleria.app.pkb.utility.constant.CJ_BusinessCenterReqObject
import cn.melleria.app.pkb.utility.constant.DishConstant
import cn.melleria.app.pkb.utility.myextend.setVisible
import cn.melleria.app.pkb.utility.network.ITRequestResult
import cn.melleria.app.pkb.utility.utils.CJ_BaiduMapManager
import cn.melleria.app.pkb.utility.utils.ImmersionBarUtils

import com.tellerex.photofactory.factory.PhotoFactory
import com.tellerex.photofactory.result.ResultData
import com.minovel.activity.EtopScanVinActivity
import com.prisatro.basefoundation.tools.AppManager
import com.prisatro.basefoundation.tools.AppUtil
import com.prisatro.basefoundation.tools.BitmapUtil
import com.prisatro.basefoundation.tools.GeneralUtils
import com.prisatro.basefoundation.tools.LocationPermission
import com.prisatro.basefoundation.tools.PermissionsUtil
import com.prisatro.basefoundation.tools.SPUtils
import com.prisatro.basefoundation.utility.ButtonOnMultiClick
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

/**
 * Also acts as its own scroll-view touch listener (to hide the keyboard) and as the
 * Bluetooth-status and reader listener; both listeners are registered on each onResume and
 * released in onPause.
 */
class CJ_RenewalReceiveCarActivity : AppCompatActivity(), View.OnTouchListener,
    PDAReaderManager.BluetoothStatusOnListener, PDAReaderManager.PDAReaderManagerOnListener {
    
    private var renewalReceiveCarScrollView: ScrollView? = null

    /**
     * Folder for camera photos of the VIN; each photo is named after the current time in
     * milliseconds with a ".png" suffix.
     */
    private val photoPath: String = DishConstant.PanKuBao_path + File.separator + "photo"
    private var selPtlShopButton: View? = null
    private var ptlShopNameTextView: TextView? = null
    /**
     * Null until the store list returns with result 1000. Its getIsPDA value picks the flow: "1"
     * is the tag path, any other non-empty value is the VIN path, and an empty value hides both
     * panels and makes submit refuse.
     */
    private var selPtlShopModel: PtlShopModel? = null

    private var selChangeCertVehiButton: View? = null
    private var changeCertVehiTextView: TextView? = null
    /**
     * Filled by request 1001 and set back to null whenever a new store is chosen, so a vehicle can
     * never outlive its store.
     */
    private var selReplaceVehiModel: CJ_ReplaceVehiModel? = null
    private  var keyNumberEditText: EditText? = null

    private var bgPdaView: View? = null
    private var pdaStatusButton: TextView? = null
    private var selStickerButton: View? = null
    private var stickerTextView: TextView? = null
    private var stickerRightImageView: ImageView? = null
    private var selConfirmStickerButton: View? = null
    private var confirmStickerTextView: TextView? = null
    private var confirmStickerRightImageView: ImageView? = null

    private var bgOcrView: View? = null
    private var selSendCarButton: View? = null
    private var sendCarTextView: TextView? = null
    /**
     * Filled by request 1002; only its VIN, copied into receiCarDetailStr, takes part in checks.
     */
    private var selReceiveCarModel: CJ_ReceiveCarModel? = null
    private var selScanVinButton: View? = null
    private var scanVinTextView: TextView? = null
    private var bgInputVinView: View? = null
    private var inputVinEditText: EditText? = null
     private var getVinModeButton: Button? = null


    /**
     * Passed to every ProgressHUD call; set to null in onDestroy, so nothing may use it after
     * that.
     */
    private var renewalReceiveCarTipLoadDialog: TipLoadDialog? = null
    /** 是否当前页面点击操作*/
    var isRenewalReceiveCarProgress:Boolean = false

    /** 地图经纬度坐标属性*/
    private lateinit var renewalReceiLongitudeStr: String
    /**
     * Empty until the first location fix. onActivityResult treats a non-empty latitude as "a fix
     * exists" before it reruns the fence check for a new store.
     */
    private lateinit var renewalReceiLatitudeStr: String
    private lateinit var renewalReceiAddress: String
    /**
     * Holds "未知", "围栏内" or "围栏外". It is reset to "未知" in onCreate, when a new store is picked and
     * after a successful submit, so an old result is never sent.
     */
    private lateinit var renewalReceiFenceScopeStr: String

    /**
     * Which field the next tag read fills: 1 fills stickerStr, 2 fills confirmStickerStr. A read
     * never moves it on; only a tap on the other row does.
     */
    private var selStickerTag: Int = 0
    private lateinit var stickerStr: String
    private lateinit var confirmStickerStr: String
    /**
     * VIN of the picked dispatch detail. When it is empty, submit skips the VIN cross-check.
     */
    private lateinit var receiCarDetailStr: String

    lateinit var mBinding: ActivityRenewalreceivecar2Binding
    /**
     * 1 means no VIN photo is held, so tapping the thumbnail takes one; 2 means a photo is held,
     * so tapping opens the viewer.
     */
    private var isUploadVinPic: Int = 0
    /**
     * Filled by the camera (scaled to 400x400, quality 80) or by the scanner's VIN-area image
     * (quality 100). Manual mode refuses to submit while it is null.
     */
    private var vinPicBytes: ByteArray? = null

    private lateinit var permissionsUtil: PermissionsUtil
    private lateinit var permissionsCamera: Array<String>
    /**
     * Scanned VIN, uppercased. In manual mode, submit overwrites it from the input field.
     */
    private lateinit var vehiVinNumberStr: String

    /** 获取手动识别车架号/扫码识别车架号*/
    private var getVinNumberTypeTag: Int = 0
    /**
     * Set to 1 in onCreate and passed unchanged to EtopScanVinActivity as an extra.
     */
    private var IsScanVideoPath = 0

    private lateinit var locationManager: LocationManager
    private var photoFactory: PhotoFactory? = null
    private var pdaReaderManager: PDAReaderManager? = null
    /**
     * The defaults must be set before the llScan/llHand listeners run, because those read
     * getVinNumberTypeTag. _initWithConfigRenewalReceiveCarView binds the views by id before
     * addWatch and the status code use them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mBinding = ActivityRenewalreceivecar2Binding.inflate(layoutInflater)
        setContentView(mBinding.root)
        ImmersionBarUtils.setBarUI(this)
        (findViewById<View>(R.id.text_navTitle) as TextView).text = "换证收车"
        // The back arrow and the back key both finish the screen through AppManager, so it has to
        // be registered here.
        AppManager.getInstance().addActivity(this)

        val btn_navBack = findViewById<View>(R.id.btn_navBack)
        btn_navBack.visibility = View.VISIBLE
        btn_navBack.setOnClickListener(object : ButtonOnMultiClick() {
            override fun onMultiClick(view: View) {
                AppManager.getInstance().finishActivity(this@CJ_RenewalReceiveCarActivity)
            }
        })

        // btOk stays clickable whatever its alpha, so submit has to repeat every check itself.
        mBinding.btOk.setOnClickListener(object : ButtonOnMultiClick() {
            override fun onMultiClick(view: View) {
                renewalReceiveCar_submitButtonClick()
            }
        })


        // Checked by PermissionsUtil before the VIN scanner starts, under PERMISSION_CODE.
        permissionsCamera = arrayOf(
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE)
        permissionsUtil = PermissionsUtil(this,PERMISSION_CODE)
        pdaReaderManager = PDAReaderManager.getInstance(this)
        locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager

        this.renewalReceiveCarTipLoadDialog = TipLoadDialog(this)

        // lateinit strings must be set before they are first read; an empty location string means
        // "no fix yet".
        this.renewalReceiLongitudeStr = ""
        this.renewalReceiLatitudeStr = ""
        this.renewalReceiAddress = ""
        this.renewalReceiFenceScopeStr = "未知"

        this.selStickerTag = 1
        this.stickerStr = ""
        this.confirmStickerStr = ""
        this.receiCarDetailStr = ""

        this.isUploadVinPic = 1
        this.vehiVinNumberStr = ""
        this.getVinNumberTypeTag = 1
        this.IsScanVideoPath = 1

        this._initWithConfigRenewalReceiveCarView()

        // The check marks update first, and the mode only flips when it differs. For example, with
        // tag 2, tapping scan flips to 1; with tag 1, tapping scan changes nothing.
        mBinding.llScan.setOnClickListener {
            mBinding.tvScan.setTextColor(Color.parseColor("#363841"))
            mBinding.ivScan.setImageResource(R.mipmap.ic_checked)
            mBinding.tvHand.setTextColor(Color.parseColor("#77777F"))
            mBinding.ivHand.setImageResource(R.mipmap.ic_check_no)
            if (getVinNumberTypeTag == 1) return@setOnClickListener
            renewalReceiveCar_getVinModeButtonClick()
        }

        // Same as llScan but for manual mode: it only flips when the tag is not already 2.
        mBinding.llHand.setOnClickListener {
            mBinding.tvHand.setTextColor(Color.parseColor("#363841"))
            mBinding.ivHand.setImageResource(R.mipmap.ic_checked)
            mBinding.tvScan.setTextColor(Color.parseColor("#77777F"))
            mBinding.ivScan.setImageResource(R.mipmap.ic_check_no)
            if (getVinNumberTypeTag == 2) return@setOnClickListener
            renewalReceiveCar_getVinModeButtonClick()
        }

        // This plain listener runs after _initWithConfigRenewalReceiveCarView, so it replaces the
        // ButtonOnMultiClick set there on the same view.
        mBinding.ivInputVinPic.setOnClickListener {
            renewalReceiveCar_inputVinPicButtonClick()
        }

        // Deleting drops the bytes and sets the state back to "no photo". The extension then
        // restores the placeholder, hides the delete icon and recomputes the button.
        mBinding.ivDelInputVinPic.setPhotoDeletionListener(mBinding.ivInputVinPic) {
            vinPicBytes = null
            isUploadVinPic = 1
        }

        // Attaches the text watchers that keep the confirm button's alpha current.
        this.addWatch()
    }

    /**
     * Listeners are registered again on each resume because onPause calls cleanReceiver. The
     * status is also refreshed, since the reader may have been connected on the settings screen
     * meanwhile.
     */
    override fun onResume() {
        super.onResume()
        isRenewalReceiveCarProgress = true
        pdaReaderManager!!.enableBluetooth()
        //注册蓝牙连接接口实现类
        pdaReaderManager!!.setmBluetoothStatusOnListener(this)
        //注册PDA连接接口实现类
        pdaReaderManager!!.setmPdaReaderManagerOnListener(this)
        // isPDAReadyRead returns a nullable Boolean, and !! turns a null into an exception.
        if (pdaReaderManager!!.isPDAReadyRead()!!) {
            this.pdaStatusButton!!.text = "已连接"
            pdaStatusButton!!.setTextColor(resources.getColor(R.color.lib_5184F5))
            setTvStatusHintConnectPDAAddress()
        } else {
            pdaStatusButton!!.text = "未连接"
            mBinding.tvStatusHint.text = ""
            pdaStatusButton!!.setTextColor(resources.getColor(R.color._9999A1))
        }
    }

    /**
     * Shows the reader address stored in SPUtils under "ConnectPDAAddress", or an empty string if
     * none is stored.
     */
    fun setTvStatusHintConnectPDAAddress(){
        mBinding.tvStatusHint.text = SPUtils.getValue(applicationContext,"ConnectPDAAddress","") as String
    }

    /**
     * Hides any progress dialog, stops ProgressHUD updates through the flag, and lets the reader
     * release its receiver until the next onResume.
     */
    override fun onPause() {
        super.onPause()
        if (renewalReceiveCarTipLoadDialog!!.isShowing()) {
            renewalReceiveCarTipLoadDialog!!.dismiss()
        }
        isRenewalReceiveCarProgress = false
        pdaReaderManager!!.cleanReceiver()

    }

    /**
     * Checks run in a fixed order: store, store mode, vehicle, key count, then the checks for the
     * chosen path. The first failure shows a toast and returns, so at most one message appears. An
     * empty key field fails, but "0" (set when a store is picked) passes.
     */
    private fun renewalReceiveCar_submitButtonClick() {
        if (selPtlShopModel == null) {
            Toast.makeText(applicationContext, "请选择协议店！", Toast.LENGTH_SHORT).show()
            return
        } else {
            if (GeneralUtils.isNullOrZeroLenght(selPtlShopModel!!.getIsPDA())) {
                Toast.makeText(applicationContext, "协议店未设置收车方式！", Toast.LENGTH_SHORT).show()
                return
            }
        }
        if (selReplaceVehiModel == null) {
            Toast.makeText(applicationContext, "请选择换证车辆！", Toast.LENGTH_SHORT).show()
            return
        }
        if (TextUtils.isEmpty(keyNumberEditText!!.text)) {
            Toast.makeText(applicationContext, "钥匙数量不能为空！", Toast.LENGTH_SHORT).show()
            return
        }

        // "1" takes the sticker path and any other non-empty value the VIN path, as the screen shows.
        if (selPtlShopModel!!.getIsPDA() != "1") {

            // Manual mode reads the field only now, uppercased with the default locale; for
            // example, "lsv12" becomes "LSV12" and replaces any VIN scanned earlier.
            if (getVinNumberTypeTag == 2) {
                vehiVinNumberStr = inputVinEditText!!.text.toString().uppercase(Locale.getDefault())
            }

            if (GeneralUtils.isNullOrZeroLenght(vehiVinNumberStr)) {
                Toast.makeText(applicationContext, "请扫描或输入车架号！", Toast.LENGTH_SHORT).show()
                return
            }

            // Compares against the picked dispatch detail only when one was chosen. For example,
            // "LSV12" against "LSV13" is refused.
            if (!GeneralUtils.isNullOrZeroLenght(receiCarDetailStr)) {
                if (vehiVinNumberStr != receiCarDetailStr) {
                    Toast.makeText(applicationContext, "车架号和发车明细不一致！", Toast.LENGTH_SHORT).show()
                    return
                }
            }

            if (getVinNumberTypeTag == 2) {
                if (vinPicBytes == null) {
                    Toast.makeText(applicationContext, "手动输入车架号需要拍照！", Toast.LENGTH_SHORT).show()
                    return
                }
            }

            // Sent as "dateTime" only on the VIN path.
            val currentDateTimeStr = GeneralUtils.getCurrentTimeWithString("yyyy-MM-dd HH:mm:ss")
            val submitDict = HashMap<String, String>()
            submitDict["ptlShopId"] = selPtlShopModel!!.getId()
            submitDict["id"] = selReplaceVehiModel!!.getReplDtlId()
            submitDict["keyNum"] = keyNumberEditText!!.text.toString()
            submitDict["vin"] = vehiVinNumberStr
            submitDict["longitude"] = renewalReceiLongitudeStr
            submitDict["latitude"] = renewalReceiLatitudeStr
            submitDict["addresses"] = renewalReceiAddress
            submitDict["fenceScope"] = renewalReceiFenceScopeStr
            submitDict["dateTime"] = currentDateTimeStr
            // "1" marks a typed VIN and "0" a scanned one.
            submitDict["ocrFlag"] = if (getVinNumberTypeTag == 2) "1" else "0"
            // Both paths send the literal "submitDevice" under the "ios" key.
            submitDict["ios"] = "submitDevice"
            renewalReceiCar_reloadWithSubmitData(submitDict)

        } else if (selPtlShopModel!!.getIsPDA() == "1") {

            // The tag path needs both reads and an exact match; it sends no location, VIN or time.
            if (GeneralUtils.isNullOrZeroLenght(stickerStr)) {
                Toast.makeText(applicationContext, "请扫描防撕标签！", Toast.LENGTH_SHORT).show()
                return
            }

            if (GeneralUtils.isNullOrZeroLenght(confirmStickerStr)) {
                Toast.makeText(applicationContext, "请扫描防撕标签确认！", Toast.LENGTH_SHORT).show()
                return
            }

            if (stickerStr != confirmStickerStr) {
                Toast.makeText(applicationContext, "两次防撕标签不一致！", Toast.LENGTH_SHORT).show()
                return
            }

            val submitDict = HashMap<String, String>()
            submitDict["ptlShopId"] = selPtlShopModel!!.getId()
            submitDict["id"] = selReplaceVehiModel!!.getReplDtlId()
            submitDict["keyNum"] = keyNumberEditText!!.text.toString()
            submitDict["rfidCode"] = stickerStr
            submitDict["ios"] = "submitDevice"
            renewalReceiCar_reloadWithSubmitData(submitDict)
        }
    }

    /**
     * Shows a loading state, then passes the map to CJ_BusinessCenterReqObject. Success, server
     * error and transport failure each come back through ITRequestResult.
     */
    private fun renewalReceiCar_reloadWithSubmitData(dataSource: HashMap<String, String>) {
        ProgressHUD.showLoadingWithStatus(
            renewalReceiveCarTipLoadDialog,
            "正在提交数据，请稍候...",
            isRenewalReceiveCarProgress
        )

        CJ_BusinessCenterReqObject.reloadSubmitExchangeReceiveCarReqUrl(
            this,
            object : ITRequestResult {
                override fun onSuccessful(
                    status: Int,
                    successMsg: String,
                    retDataStr: String,
                    bodyResult: String
                ) {
                    ProgressHUD.showSuccessWithStatus(
                        renewalReceiveCarTipLoadDialog,
                        "提交成功！",
                        isRenewalReceiveCarProgress
                    )
                    // Success clears the tag, VIN, detail and location inputs but keeps the store,
                    // vehicle and key count. The next car at the same store therefore needs fresh
                    // reads, and a new fix comes from the next scan or photo.
                    selStickerTag = 1
                    stickerRightImageView!!.setImageResource(R.mipmap.btn_select_sel)
                    confirmStickerRightImageView!!.setImageResource(R.mipmap.btn_select_nal)
                    stickerStr = ""
                    confirmStickerStr = ""
                    stickerTextView!!.text = ""
                    confirmStickerTextView!!.text = ""
                    receiCarDetailStr = ""
                    sendCarTextView!!.text = ""
                    scanVinTextView!!.text = ""
                    inputVinEditText!!.setText("")
                    isUploadVinPic = 1
                    vinPicBytes = null
                    vehiVinNumberStr = ""
                    // The mode goes back to scan and the scan row is shown again.
                    getVinNumberTypeTag = 1
                    getVinModeButton!!.text = "点击切换输入车架号"
                    selScanVinButton!!.visibility = View.VISIBLE
                    bgInputVinView!!.visibility = View.GONE
                    renewalReceiLongitudeStr = ""
                    renewalReceiLatitudeStr = ""
                    renewalReceiAddress = ""
                    renewalReceiFenceScopeStr = "未知"
                }

                // Errors only show the message; every input stays as it was, so the user can
                // submit again.
                override fun onError(status: Int, retErrorMsg: String, bodyResult: String) {
                    ProgressHUD.showErrorWithStatus(
                        renewalReceiveCarTipLoadDialog,
                        retErrorMsg,
                        isRenewalReceiveCarProgress
                    )
                }

                override fun onFailure(failureMsg: String) {
                    ProgressHUD.showErrorWithStatus(
                        renewalReceiveCarTipLoadDialog,
                        failureMsg,
                        isRenewalReceiveCarProgress
                    )
                }
            }, dataSource)
    }


    /**
     * Binds the screen's views by id and wires each row to a ButtonOnMultiClick handler. It also
     * installs the PhotoFactory action used when a permission is always denied.
     */
    private fun _initWithConfigRenewalReceiveCarView() {
        // Builds a dialog that lists the denied permissions: the join puts "权限\n" between names,
        // and a final "权限" closes the list. "去授权" hands control to the executor that opens app
        // settings; "取消" only closes the dialog.
        PhotoFactory.setPermissionAlwaysDeniedAction { context, deniedPermissionList, toAppSettingIntentExecutor ->
            PhotoFactory.transformPermissionText(context, deniedPermissionList)
            val message = StringBuilder()
            message.append("\n    您禁止了以下权限的动态申请:\n    \n    ")
            message.append(TextUtils.join("权限\n", deniedPermissionList)).append("权限\n    ")
            message.append("\n    是否去应用权限管理中手动授权呢？\n    ")
            val builder = AlertDialog.Builder(context)
            builder.setTitle("权限说明")
            // trimIndent removes the shared leading spaces from the multi-line message.
            builder.setMessage(message.toString().trimIndent())
            builder.setPositiveButton("去授权") { dialog, which -> toAppSettingIntentExecutor.toSetting() }
            builder.setNegativeButton("取消") { dialog, which -> }
            builder.show()
        }

        // Touching the scroll view hides the keyboard through onTouch.
        renewalReceiveCarScrollView = findViewById(R.id.scrollview_renewalReceiveCar) as ScrollView?
        renewalReceiveCarScrollView?.setOnTouchListener(this)

        // Select store协议店
        selPtlShopButton = findViewById(R.id.button_renewalReceiveCar_selPtlShop) as View?
        ptlShopNameTextView = findViewById(R.id.textView_renewalReceiveCar_ptlShopName) as TextView?
        selPtlShopButton?.setOnClickListener(object : ButtonOnMultiClick() {
            override fun onMultiClick(view: View) {
                renewalReceiveCar_selPtlShopButtonClick()
            }
        })

        // Select change certificate vehicle 选择换证车辆
        selChangeCertVehiButton = findViewById(R.id.button_renewalReceiveCar_selChangeCertVehi) as View?
        changeCertVehiTextView = findViewById(R.id.textView_renewalReceiveCar_changeCertVehi) as TextView?
        selChangeCertVehiButton?.setOnClickListener(object : ButtonOnMultiClick() {
            override fun onMultiClick(view: View) {
                renewalReceiveCar_selChangeCertVehiButtonClick()
            }
        })

        keyNumberEditText = findViewById(R.id.editText_renewalReceiveCar_keyNumber) as EditText?

        bgPdaView = findViewById(R.id.view_renewalReceiveCar_bgPda) as View?

        pdaStatusButton = findViewById(R.id.button_renewalReceiveCar_pdaStatus) as TextView?
        mBinding.llPdaReceiveCarPdaStatus.setOnClickListener(
            object : ButtonOnMultiClick() {
                override fun onMultiClick(view: View) {
                    renewalReceiveCar_pdaStatusButtonClick()
                }
            }
        )
        selStickerButton = findViewById(R.id.button_renewalReceiveCar_selSticker) as View?
        stickerTextView = findViewById(R.id.textView_renewalReceiveCar_sticker) as TextView?
        stickerRightImageView =
            findViewById(R.id.imageView_renewalReceiveCar_stickerRight) as ImageView?
        selStickerButton?.setOnClickListener(object : ButtonOnMultiClick() {
            override fun onMultiClick(view: View) {
                renewalReceiveCar_selStickerButtonClick()
            }
        })

        selConfirmStickerButton =
            findViewById(R.id.button_renewalReceiveCar_selConfirmSticker) as View?
        confirmStickerTextView =
            findViewById(R.id.textView_renewalReceiveCar_confirmSticker) as TextView?
        confirmStickerRightImageView =
            findViewById(R.id.imageView_renewalReceiveCar_confirmStickerRight) as ImageView?
        selConfirmStickerButton?.setOnClickListener(object : ButtonOnMultiClick() {
            override fun onMultiClick(view: View) {
                renewalReceiveCar_selConfirmStickerButtonClick()
            }
        })

        bgOcrView = findViewById(R.id.view_renewalReceiveCar_bgOcr) as View?
        selSendCarButton = findViewById(R.id.button_renewalReceiveCar_selSendCar) as View?
        sendCarTextView = findViewById(R.id.textView_renewalReceiveCar_sendCar) as TextView?
        selSendCarButton?.setOnClickListener(object : ButtonOnMultiClick() {
            override fun onMultiClick(view: View) {
                renewalReceiveCar_selSendCarButtonClick()
            }
        })

        selScanVinButton = findViewById(R.id.button_renewalReceiveCar_selScanVin) as View?
        scanVinTextView = findViewById(R.id.textView_renewalReceiveCar_scanVin) as TextView?
        selScanVinButton?.setOnClickListener(object : ButtonOnMultiClick() {
            override fun onMultiClick(view: View) {
                renewalReceiveCar_selScanVinButtonClick()
            }
        })

        bgInputVinView = findViewById(R.id.view_renewalReceiveCar_bgInputVin) as View?
        inputVinEditText = findViewById(R.id.editText_renewalReceiveCar_inputVin) as EditText?
        mBinding.ivInputVinPic.setOnClickListener(object : ButtonOnMultiClick() {
            override fun onMultiClick(view: View) {
                renewalReceiveCar_inputVinPicButtonClick()
            }
        })


        // The text-button way of switching modes; llScan/llHand call the same toggle.
        getVinModeButton = findViewById(R.id.button_renewalReceiveCar_getVinMode) as Button?
        getVinModeButton?.setOnClickListener(object : ButtonOnMultiClick() {
            override fun onMultiClick(view: View) {
                renewalReceiveCar_getVinModeButtonClick()
            }
        })
    }

    /**
     * Request 1000; onActivityResult only accepts the store when the result code is also 1000.
     */
    private fun renewalReceiveCar_selPtlShopButtonClick() {
        AppUtil.hideSoftKeyboard(this)
        val intentToSelPtlShopList = Intent()
        intentToSelPtlShopList.setClass(this, PtlShopListActivity::class.java)
        startActivityForResult(intentToSelPtlShopList, 1000)
    }

    /**
     * A vehicle list depends on the store, so the store is required and passed as a Parcelable
     * under "PtlShopModel"; the answer comes back as request 1001.
     */
    private fun renewalReceiveCar_selChangeCertVehiButtonClick() {

        AppUtil.hideSoftKeyboard(this)
        if (selPtlShopModel == null) {
            Toast.makeText(applicationContext, "请选择协议店！", Toast.LENGTH_SHORT).show()
            return
        }

        val intentToSelReplaceVehiList = Intent()
        intentToSelReplaceVehiList.setClass(this, CJ_ReplaceVehiActivity::class.java)
        val replaceBundle = Bundle()
        replaceBundle.putParcelable("PtlShopModel", selPtlShopModel)
        intentToSelReplaceVehiList.putExtras(replaceBundle)
        startActivityForResult(intentToSelReplaceVehiList, 1001)

    }

    /**
     * Started without a result; onResume refreshes the connection status on return.
     */
    private fun renewalReceiveCar_pdaStatusButtonClick() {

        AppUtil.hideSoftKeyboard(this)
        val intentToPDASettingView = Intent()
        intentToPDASettingView.setClass(this, CJ_PDASettingActivity::class.java)
        startActivity(intentToPDASettingView)

    }

    /**
     * Sends the next tag read to the first field and marks that row as selected.
     */
    private fun renewalReceiveCar_selStickerButtonClick() {
        AppUtil.hideSoftKeyboard(this)
        selStickerTag = 1
        stickerRightImageView!!.setImageResource(R.mipmap.btn_select_sel)
        confirmStickerRightImageView!!.setImageResource(R.mipmap.btn_select_nal)
    }

    /**
     * Sends the next tag read to the confirm field and marks that row as selected.
     */
    private fun renewalReceiveCar_selConfirmStickerButtonClick() {
        AppUtil.hideSoftKeyboard(this)
        selStickerTag = 2
        stickerRightImageView!!.setImageResource(R.mipmap.btn_select_nal)
        confirmStickerRightImageView!!.setImageResource(R.mipmap.btn_select_sel)
    }

    /**
     * Needs the store for the same reason as the vehicle list; the answer comes back as request
     * 1002.
     */
    private fun renewalReceiveCar_selSendCarButtonClick() {

        AppUtil.hideSoftKeyboard(this)
        if (selPtlShopModel == null) {
            Toast.makeText(applicationContext, "请选择协议店！", Toast.LENGTH_SHORT).show()
            return
        }

        val intentToCarDetailList = Intent()
        intentToCarDetailList.setClass(this, CJ_ReceiveCarDetailActivity::class.java)
        val carBundle = Bundle()
        carBundle.putParcelable("PtlShopModel", selPtlShopModel)
        intentToCarDetailList.putExtras(carBundle)
        startActivityForResult(intentToCarDetailList, 1002)
    }

    /**
     * Needs a store and enabled location; if judgeIsOpenLocation returns false, nothing else
     * happens here. Otherwise a fix with tag 1 comes first, then the scanner.
     */
    private fun renewalReceiveCar_selScanVinButtonClick() {
        val currentActivity = this
        AppUtil.hideSoftKeyboard(currentActivity)
        AppUtil.hideSoftKeyboard(currentActivity)

        if (selPtlShopModel == null) {
            Toast.makeText(applicationContext, "请选择协议店！", Toast.LENGTH_SHORT).show()
            return
        }

        if (LocationPermission.judgeIsOpenLocation(currentActivity, locationManager)) {

            renewalReceiveCar_getCurrentLocationAction(1)
        }

    }

    /**
     * State 1 takes a location fix with tag 2 before the camera. State 2 opens the viewer under
     * request 1000, and a viewer result of 1003 deletes the photo.
     */
    private fun renewalReceiveCar_inputVinPicButtonClick() {
        AppUtil.hideSoftKeyboard(this)
        if (isUploadVinPic == 1) {

            if (selPtlShopModel == null) {
                Toast.makeText(applicationContext, "请选择协议店！", Toast.LENGTH_SHORT).show()
                return
            }
            renewalReceiveCar_getCurrentLocationAction(2)

        } else {

            val intentToLookPicView = Intent()
            intentToLookPicView.setClass(this, CJ_LookPicActivity::class.java)
            val lookPicBundle = Bundle()
            lookPicBundle.putInt("LookPicType", 1)
            lookPicBundle.putByteArray("LookPicBytes", vinPicBytes)
            intentToLookPicView.putExtras(lookPicBundle)
            startActivityForResult(intentToLookPicView, 1000)
        }

    }

    /**
     * Each call makes a new CJ_BaiduMapManager and stops it in both callbacks. receiCarTag picks
     * what follows a fix: 1 opens the VIN scanner, 2 opens the camera. A failure shows the error
     * and goes no further.
     */
    @SuppressLint("MissingPermission")
    private fun renewalReceiveCar_getCurrentLocationAction(receiCarTag: Int) {

        val feedbackBaiduManager = CJ_BaiduMapManager(this)
        feedbackBaiduManager.getBaiduMapLocationInformation()
        feedbackBaiduManager.setManagerListener(object : CJ_BaiduMapManager.BaiduMapManagerListener {
            override fun successBaiduMapAction(
                latitudeStr: String,
                longitudeStr: String,
                addressStr: String,
                mockGpsProbability: String
            ) {

                renewalReceiLongitudeStr = longitudeStr
                renewalReceiLatitudeStr = latitudeStr
                renewalReceiAddress = addressStr
                feedbackBaiduManager.stopBaiduMapLocation()

                // The fence check reads the fields just assigned, so it must run after them and
                // before the next screen opens.
                renewalRecei_judgeIsOrNotWarehouseScope()
                if (receiCarTag == 1) {

                    renewalReceiveCar_ocrAction()

                } else if (receiCarTag == 2) {

                    renewalReceiveCar_addOfCameraAction()
                }
            }

            override fun failureBaiduMapAction(errorMsg: String) {
                ProgressHUD.showErrorWithStatus(
                    renewalReceiveCarTipLoadDialog,
                    errorMsg,
                    isRenewalReceiveCarProgress
                )
                feedbackBaiduManager.stopBaiduMapLocation()
            }
        })
    }

    /**
     * Parses the store's warehlist JSON and keeps the last entry whose type is "3013001". It then
     * compares the distance from that point to the current fix with the entry's radius. For
     * example, radius "500" with distance 320 gives "围栏内", and distance 620 gives "围栏外". No
     * matching entry, or a parse or number error, gives "未知". The caller must ensure that
     * selPtlShopModel is non-null.
     */
    private fun renewalRecei_judgeIsOrNotWarehouseScope() {

        try {
            val warehlist = selPtlShopModel!!.getWarehlist()
            val warehjsonArray = JSONArray(warehlist)
            var fenceObject: JSONObject? = null
            for (i in 0 until warehjsonArray.length()) {
                val jsonObject = warehjsonArray.getJSONObject(i)
                val type = jsonObject.getString("type")
                if (type == "3013001") {
                    fenceObject = jsonObject
                }
            }

            if (fenceObject != null) {
                val radius = fenceObject["radius"].toString()
                val longitude = fenceObject["longitude"].toString()
                val latitude = fenceObject["latitude"].toString()
                if (GeneralUtils.isNullOrZeroLenght(longitude) || GeneralUtils.isNullOrZeroLenght(
                        latitude
                    )
                    || GeneralUtils.isNullOrZeroLenght(radius)
                ) {
                    // An entry without coordinates or radius can't be judged, so the fence is "未知".
                    renewalReceiFenceScopeStr = "未知"
                    return
                }

                val radiusDouble = radius.toDouble()

                // The store point is passed first and the current fix second.
                val distance: Double =
                    CJ_BaiduMapManager.figureUpWithPoint1ToPoint2Distance(
                        latitude,
                        longitude,
                        renewalReceiLatitudeStr,
                        renewalReceiLongitudeStr
                    )
                renewalReceiFenceScopeStr =
                    if (distance <= radiusDouble) "围栏内" else "围栏外"
            } else {

                renewalReceiFenceScopeStr = "未知"
            }
        } catch (e: JSONException) {
            renewalReceiFenceScopeStr = "未知"
            e.printStackTrace()
        } catch (e: NumberFormatException) {
            renewalReceiFenceScopeStr = "未知"
            e.printStackTrace()
        }

    }

    /**
     * Starts the scanner only when getPermission returns true; the answer arrives under
     * VIN_SCAN_RECOG.
     */
    private fun renewalReceiveCar_ocrAction() {
        if (permissionsUtil.getPermission(permissionsCamera)) {
            val intentEtopScanVin = Intent(this@CJ_RenewalReceiveCarActivity, EtopScanVinActivity::class.java)
            val etopScanVinBundle = Bundle()
            etopScanVinBundle.putInt("IsScanVideoPath", IsScanVideoPath)
            intentEtopScanVin.putExtras(etopScanVinBundle)
            startActivityForResult(intentEtopScanVin, VIN_SCAN_RECOG)
        }
    }

    /**
     * Each photo gets a new PhotoFactory and a millisecond file name. On success the picture is
     * scaled to fit 400x400, compressed at quality 80 into vinPicBytes, shown with its delete
     * icon, and the state moves to 2.
     */
    private fun renewalReceiveCar_addOfCameraAction() {
        val fileName = Calendar.getInstance().timeInMillis.toString() + ".png"
        photoFactory = PhotoFactory(this, photoPath, fileName)
        photoFactory!!.FromCamera().AddOutPutExtra().StartForResult(object :
            PhotoFactory.OnResultListener {
            override fun onCancel() {
                Toast.makeText(this@CJ_RenewalReceiveCarActivity, "取消相机拍照", Toast.LENGTH_SHORT).show()
            }

            override fun onError(error: String) {
            }

            override fun onSuccess(resultData: ResultData) {
                val scaleBmp: Bitmap = resultData.addScaleCompress(400, 400).GetBitmap()
                vinPicBytes = BitmapUtil.bitmapToByteWithDocuFlow(scaleBmp, 80)
                mBinding.ivInputVinPic.setImageBitmap(scaleBmp)
                mBinding.ivDelInputVinPic.setVisible()
                isUploadVinPic = 2
                setBtnOKState()
            }
        })
    }

    /**
     * Flips between scan (1) and manual (2) and swaps the scan row with the input panel. It then
     * recomputes the button and calls addWatch again.
     */
    private fun renewalReceiveCar_getVinModeButtonClick() {

        AppUtil.hideSoftKeyboard(this)
        if (getVinNumberTypeTag == 1) {
            getVinNumberTypeTag = 2
            selScanVinButton!!.visibility = View.GONE
            bgInputVinView!!.visibility = View.VISIBLE
        } else {
            getVinNumberTypeTag = 1
            selScanVinButton!!.visibility = View.VISIBLE
            bgInputVinView!!.visibility = View.GONE
        }

        setBtnOKState()
        addWatch()


    }

    /**
     * Maps the Bluetooth state codes 0 to 3 to toasts; any other code is ignored.
     */
    override fun addObserverBluetoothStatusClick(blType: Int, blMessage: String) {
        when (blType) {
            0 -> Toast.makeText(applicationContext, "蓝牙已关闭", Toast.LENGTH_SHORT).show()
            1 -> Toast.makeText(applicationContext, "蓝牙已开启", Toast.LENGTH_SHORT).show()
            2 -> Toast.makeText(applicationContext, "蓝牙正在关闭", Toast.LENGTH_SHORT).show()
            3 -> Toast.makeText(applicationContext, "蓝牙正在开启", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Returns early while Bluetooth is off or the reported address is empty.
     */
    override fun scanPdaWithBluetoothClick(pdaName: String, pdaAddress: String) {
        if (!pdaReaderManager!!.isEnabledBluetooth()!!) {
            return
        }

        if (GeneralUtils.isNullOrZeroLenght(pdaAddress)) {
            return
        }

        val searchPDAName = pdaName.uppercase(Locale.getDefault())
        if (searchPDAName.indexOf("CJJRJG", 0, false) != -1) {
        }
    }

    /**
     * 0 is a tag read, stored in the field chosen by selStickerTag; 1 is a connection, which shows
     * the saved address; 2 is a failed connection, which clears the status. Other values are
     * ignored.
     */
    override fun pdaReadStickerClick(scanStateType: Int, message: String) {
        when (scanStateType) {
            0 -> {
                if (selStickerTag == 1) {
                    stickerStr = message
                    stickerTextView!!.text = message
                } else if (selStickerTag == 2) {
                    confirmStickerStr = message
                    confirmStickerTextView!!.text = message
                }

            }
            1 -> {
                Toast.makeText(applicationContext, "设备连接成功", Toast.LENGTH_SHORT).show()
                pdaStatusButton!!.text = "已连接"
                pdaStatusButton!!.setTextColor(resources.getColor(R.color.lib_5184F5))
                setTvStatusHintConnectPDAAddress()
            }

            2 -> {
                Toast.makeText(applicationContext, "设备连接失败", Toast.LENGTH_SHORT).show()
                pdaStatusButton!!.text = "未连接"
                pdaStatusButton!!.setTextColor(resources.getColor(R.color._9999A1))
                mBinding.tvStatusHint.text = ""
            }
        }
    }

    /**
     * Shows the same "未连接" state as a failed connection.
     */
    override fun pdaDisconnectPeripheralClick() {
        Toast.makeText(applicationContext, "设备连接断开", Toast.LENGTH_SHORT).show()
        pdaStatusButton!!.text = "未连接"
        pdaStatusButton!!.setTextColor(resources.getColor(R.color._9999A1))
        mBinding.tvStatusHint.text = ""
    }

    /**
     * Returning false lets the scroll view go on handling the touch after the keyboard is hidden.
     */
    override fun onTouch(v: View, event: MotionEvent): Boolean {

        if (event.action == MotionEvent.ACTION_DOWN) {
            AppUtil.hideSoftKeyboard(this)
        }
        return false
    }


    /**
     * The child screens are accepted only when the request and result codes match. Request 1000 is
     * shared: result 1000 is a store pick, and result 1003 comes from the photo viewer. The
     * scanner branch checks only that data is present. The button state is recomputed after every
     * branch.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if ((requestCode == 1000 && resultCode == 1000)) {

            val selectStoreBundle = data!!.extras
            selPtlShopModel = selectStoreBundle!!.getParcelable("PtlShopModel")
            ptlShopNameTextView!!.text = selPtlShopModel!!.getName()

            // A store mode of "1" shows the tag panel, any other value shows the VIN panel, and an
            // empty value hides both.
            if (!GeneralUtils.isNullOrZeroLenght(selPtlShopModel!!.getIsPDA())) {

                if ("1" == selPtlShopModel!!.getIsPDA()) {
                    bgOcrView!!.visibility = View.GONE
                    bgPdaView!!.visibility = View.VISIBLE
                } else {
                    bgOcrView!!.visibility = View.VISIBLE
                    bgPdaView!!.visibility = View.GONE
                }

            } else {
                bgOcrView!!.visibility = View.GONE
                bgPdaView!!.visibility = View.GONE
            }

            // A new store makes the vehicle, dispatch detail and fence result stale. The key count
            // is set to "0", and the fence is recomputed for the new store only if a fix already
            // exists.
            selReplaceVehiModel = null
            keyNumberEditText!!.setText("0")
            selReceiveCarModel = null
            receiCarDetailStr = ""
            sendCarTextView!!.text = ""
            renewalReceiFenceScopeStr = "未知"
            if (!GeneralUtils.isNullOrZeroLenght(renewalReceiLatitudeStr)) {
                renewalRecei_judgeIsOrNotWarehouseScope()
            }

        } else if ((requestCode == 1001 && resultCode == 1001)) {
            val selectReplaceVehiBundle = data!!.extras
            selReplaceVehiModel = selectReplaceVehiBundle!!.getParcelable("ReplaceVehiModel")
            changeCertVehiTextView!!.text = selReplaceVehiModel!!.getVin()
            // The key count is pre-filled from the picked vehicle and can still be edited.
            keyNumberEditText!!.setText(selReplaceVehiModel!!.getKeyNum())
        } else if ((requestCode == 1002 && resultCode == 1002)) {
            val receiCarBundle = data!!.extras
            selReceiveCarModel = receiCarBundle!!.getParcelable("ReceiviceCarModel")
            sendCarTextView!!.text = selReceiveCarModel!!.getVin()
            // getVin may be null; the cross-check then treats it as "no detail picked".
            receiCarDetailStr = selReceiveCarModel!!.getVin() ?: ""

        } else if (requestCode == VIN_SCAN_RECOG) {
            if (data != null) {
                val vinRecoResult = data.getStringExtra("vinResult")
                val vinMapPath = data.getStringExtra("vinAreaPath")
                // vinResult must be present when data is returned, or !! throws; the VIN is stored
                // uppercased.
                vehiVinNumberStr = vinRecoResult!!.uppercase(Locale.getDefault())
                scanVinTextView!!.text = vehiVinNumberStr
                // The scanner's VIN-area image file is decoded and kept at quality 100.
                vinPicBytes = BitmapUtil.bitmapToByteWithDocuFlow(BitmapFactory.decodeFile(vinMapPath), 100)

            }
        } else if (requestCode == 1000 && resultCode == 1003) {
            // 删除照片
            isUploadVinPic = 1
            vinPicBytes = null
            mBinding.ivInputVinPic.setImageResource(R.mipmap.ic_take_photo)
            mBinding.ivDelInputVinPic.gone()
        }
        setBtnOKState()
    }


    override fun onBackPressed() {
        super.onBackPressed()
        println("按下了back键  onBackPressed")
    }


    /**
     * The back key is handled here: the screen finishes through AppManager and false is returned,
     * so onBackPressed is not reached from this key.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            println("按下了back键  onKeyDown()")
            AppManager.getInstance().finishActivity(this)
            return false
        } else {
            return super.onKeyDown(keyCode, event)
        }
    }

    /**
     * Attaches one shared watcher to eight fields, so any text change recomputes the confirm
     * button's alpha.
     */
    private fun addWatch() {
        val list = mutableListOf<TextView>(
            mBinding.textViewRenewalReceiveCarPtlShopName,
            mBinding.textViewRenewalReceiveCarChangeCertVehi,
            mBinding.textViewRenewalReceiveCarSendCar,
            mBinding.editTextRenewalReceiveCarInputVin,
            mBinding.textViewRenewalReceiveCarScanVin,
            mBinding.textViewRenewalReceiveCarSticker,
            mBinding.textViewRenewalReceiveCarConfirmSticker,
            mBinding.editTextRenewalReceiveCarKeyNumber,
        )


        val isPDA = "1" == selPtlShopModel?.getIsPDA()
        val listener = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                setBtnOKState()
            }
        }
        for (item in list) {
            item.addTextChangedListener(listener)
        }
    }


    /**
     * Hides the dialog if it is showing, clears the flag and drops the dialog reference.
     */
    override fun onDestroy() {
        super.onDestroy()

        println("执行 onDestroy()")
        if (renewalReceiveCarTipLoadDialog!!.isShowing()) {
            renewalReceiveCarTipLoadDialog!!.dismiss()
        }
        isRenewalReceiveCarProgress = false
        renewalReceiveCarTipLoadDialog = null

    }

    companion object {

        /**
         * Request code for the VIN scanner's result.
         */
        private const val VIN_SCAN_RECOG = 101
        /**
         * Request code given to PermissionsUtil.
         */
        private const val PERMISSION_CODE = 103

    }

    /**
     * Declared inside the activity so the click can call setBtnOKState. The click runs the
     * caller's reset, puts the placeholder back on the bound image and hides the clicked view
     * itself.
     */
    fun ImageView.setPhotoDeletionListener(
        bindImageView: ImageView?,
        photoBytesSetter: () -> Unit
    ) {
        setOnClickListener {
            photoBytesSetter()
            bindImageView?.setImageResource(R.mipmap.ic_take_photo)
            it.visibility = View.GONE
            setBtnOKState()
        }
    }
    /**
     * Starts at full alpha and drops to 0.5 if any needed field is empty. The tag path needs the
     * store name, both tags and the key count. Any other store value, or no store, takes the VIN
     * path: store, vehicle, key count, plus a photo and typed VIN in manual mode or a scanned VIN
     * in scan mode. For example, manual mode with text but no photo gives 0.5. Whether the two
     * tags match is checked only by submit.
     */
    private fun setBtnOKState() {
        if ("1" == selPtlShopModel?.getIsPDA()) {

            mBinding.btOk?.alpha = 1.0f
            if (mBinding.textViewRenewalReceiveCarPtlShopName.length() < 1 //协议店
                || mBinding.textViewRenewalReceiveCarSticker.length() < 1 //防撕标签
                || mBinding.textViewRenewalReceiveCarConfirmSticker.length() < 1 //防撕标签确认
                || mBinding.editTextRenewalReceiveCarKeyNumber.length() < 1 // 数钥匙
            ) {
                mBinding.btOk?.alpha = 0.5f
            }
        } else {
            mBinding.btOk?.alpha = 1.0f
            if (mBinding.textViewRenewalReceiveCarPtlShopName.length() < 1 //协议店
                || mBinding.textViewRenewalReceiveCarChangeCertVehi.length() < 1 //换证车辆
                || mBinding.editTextRenewalReceiveCarKeyNumber.length() < 1 // 数钥匙
            ) {
                mBinding.btOk?.alpha = 0.5f
            }
            if (getVinNumberTypeTag == 2) { //手动识别车架号
                if (vinPicBytes == null || mBinding.editTextRenewalReceiveCarInputVin.length() < 1) {
                    mBinding.btOk?.alpha = 0.5f
                }
            } else {
                if (mBinding.textViewRenewalReceiveCarScanVin.length() < 1) {
                    mBinding.btOk?.alpha = 0.5f
                }
            }
        }
    }

}
