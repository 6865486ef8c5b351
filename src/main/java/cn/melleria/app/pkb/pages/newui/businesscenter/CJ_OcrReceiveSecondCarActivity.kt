/*
 * Runs the screen for receiving a second-hand vehicle. The user picks a PtlShopModel, a brand, and
 * optionally a dispatch record whose VIN must match. The VIN comes either from the scanner
 * activity or from manual entry backed by a photo, and three more photos are optional. Every scan
 * and every VIN photo first fetches a location and works out a fence status against the shop's
 * warehouse list. Picker and viewer activities report back through onActivityResult, keyed by
 * request and result codes. The submit call uploads the parameters and photo bytes. On success it
 * resets the VIN, photos and location; a server reply with retmarkobj "1" asks for confirmation
 * and resubmits with confirmReceipt set.
 */
package cn.melleria.app.pkb.pages.newui.businesscenter

import android.Manifest
import android.content.Context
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
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import cn.melleria.app.pkb.R
import cn.melleria.app.pkb.databinding.ActivityReceivesecondvehiOcr2Binding
import cn.melleria.app.pkb.pages.main.model.PtlShopModel
import cn.melleria.app.pkb.pages.main.view.CJ_LookPicActivity
import cn.melleria.app.pkb.pages.main.view.PtlShopListActivity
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
 * Implements View.OnTouchListener only so the scroll view can hide the soft keyboard when a touch
 * begins.
 */
class CJ_OcrReceiveSecondCarActivity : AppCompatActivity(), View.OnTouchListener {
    //收车界面
    private var ocrReceiveCarScrollView: ScrollView? = null
    //协议店
    private var selPtlShopButton: View? = null
    /**
     * Shows the chosen shop name. setBtnOKState treats an empty text here as a missing required
     * field.
     */
    private var ptlShopNameTextView : TextView? = null
    //品牌
    private var selBrandButton : View? = null
    /**
     * Shows the chosen brand name. It is cleared whenever a new shop is chosen, and an empty text
     * dims the submit button.
     */
    private var brandNameTextView : TextView? = null
    //发车明细
    private var selSendCarButton : View? = null
    /**
     * Shows receiCarDetailStr, the uppercased VIN of the chosen dispatch record. It is cleared on
     * a shop change and after a successful submit.
     */
    private var sendCarTextView : TextView? = null
    //扫描车架号
    private var selScanVinButton : View? = null
    /**
     * Holds the scanned VIN in scan mode. In that mode its text change is what lets setBtnOKState
     * brighten the submit button.
     */
    private var scanVinTextView : TextView? = null
    //输入车架号
    private var bgInputVinView: View? = null
    /**
     * Manual VIN entry. It is read and uppercased only at submit time, and only when
     * getVinNumberTypeTag is 2.
     */
    private var inputVinEditText : EditText? = null
    /**
     * Its label is swapped between the two mode texts by ocrReceiveCar_getVinModeButtonClick and
     * by the success reset.
     */
    private var getVinModeButton : Button? = null
    //输入车架号图片
    private var vinPicBytes: ByteArray? = null
    //左前45°拍照
    private var leftFrontPhotoImageButton : ImageView? = null
    /**
     * Null means no photo yet. A tap then opens the camera; otherwise it opens the viewer. A
     * non-null value is uploaded as "leftFrontPhoto".
     */
    private var leftFrontPhotoBytes : ByteArray? = null
    //正前挡风玻璃拍照
    private var frontWindowPhotoImageButton : ImageView? = null
    /**
     * Same null rule as leftFrontPhotoBytes; a non-null value is uploaded as "frontWindowPhoto".
     */
    private var frontWindowPhotoBytes : ByteArray? = null
    //整车环境拍照
    private var envPhotoImageButton : ImageView? = null
    /**
     * Same null rule as leftFrontPhotoBytes; a non-null value is uploaded as "envPhoto".
     */
    private var envPhotoBytes : ByteArray? = null
    //pop提示框加载数据
    private var ocrReceiveCarTipLoadDialog: TipLoadDialog? = null
    //界面是否处于前台（控制提示框显示）
    var isOcrReceiveCarProgress = false

    //变量成员
    //是否选着车架号和拍照车架号
    private var isUploadVinPic = 1
    //车架号
    private var vehiVinNumberStr = ""
    //输入车架号1:扫描唯一码 2:输入车架号
    private var getVinNumberTypeTag = 1
    //放大图片路径
    private var mVinAreaPath : String? = null
    //扫描车架号后获取原始大图 1为获取（默认）2为停用
    private var IsScanVideoPath = 1

    /**
     * Null until the shop picker returns. Brand, dispatch, scan and VIN-photo actions all refuse
     * to start while it is null, and the fence check reads its warehouse list.
     */
    private var selPtlShopModel: PtlShopModel? = null
    /**
     * Set from the brand picker and reset to null whenever the shop changes, so a brand is always
     * chosen after its shop.
     */
    private var selSecondBrandModel: CJ_SecondVehiBrandModel? = null
    /**
     * Only its vin is used, uppercased into receiCarDetailStr.
     */
    private var selSecondVehiModel: CJ_SecondVehicleModel? = null

    //经纬度地址围栏范围
    private var ocrReceiLongitudeStr = ""
    /**
     * Empty until a location fix succeeds. onActivityResult uses a non-empty latitude as its sign
     * that a fix exists before re-running the fence check.
     */
    private var ocrReceiLatitudeStr = ""
    /**
     * Address text from the last location fix, sent as "addresses".
     */
    private var ocrReceiAddress = ""
    /**
     * Holds "未知", "围栏内" or "围栏外" as set by ocrRecei_judgeIsOrNotWarehouseScope. It is reset to
     * "未知" on start, on shop change and after a successful submit.
     */
    private var ocrReceiFenceScopeStr = ""

    //扫描车架号
    private var permissionsCamera: Array<String> = arrayOf()
    /**
     * Built with PERMISSION_CODE, so a permission prompt it starts reports back in
     * onRequestPermissionsResult, which then launches the scanner.
     */
    private var permissionsUtil: PermissionsUtil? = null
    /**
     * Replaced on every camera request, so only the latest capture's listener is live.
     */
    private var photoFactory: PhotoFactory? = null
    /**
     * Directory handed to PhotoFactory for the captured image file.
     */
    private val photoPath = DishConstant.PanKuBao_path + File.separator + "photo"

    //定位管理器
    private var locationManager: LocationManager? = null

    //收车发车
    private lateinit var receiCarDetailStr : String

    /**
     * Assigned first thing in onCreate; every other member that touches the views depends on it
     * being set.
     */
    private lateinit var mBinding: ActivityReceivesecondvehiOcr2Binding //viewbinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The content view comes from the binding, yet many views are still looked up with
        // findViewById. Both approaches reach the same inflated hierarchy.
        mBinding = ActivityReceivesecondvehiOcr2Binding.inflate(layoutInflater)
        setContentView(mBinding.root)
        //判断沉浸状态栏字体
        ImmersionBarUtils.setBarUI(this)

        //设置标题
        val text_navTitle = findViewById<TextView>(R.id.text_navTitle)
        // Sets the title text on the shared navigation bar.
        text_navTitle.setText("二手车-OCR收车")
        //加入上下文管理器
        AppManager.getInstance().addActivity(this)
        // ll_ocr holds the preview of the scanned VIN crop. It is shown only after a scan result
        // and hidden on mode switch and after submit.
        ll_ocr = findViewById(R.id.ll_ocr)
        iv_ocr = findViewById(R.id.iv_ocr)
        ll_ocr?.setOnClickListener {
            // mVinAreaPath stays null until the first scan result, so a tap before any scan does
            // nothing.
            val path: String = this@CJ_OcrReceiveSecondCarActivity.mVinAreaPath ?: return@setOnClickListener
            receiveDevice_lookPicAction(4, path)
        }
        //设置返回按钮
        val btn_navBack: View = findViewById(R.id.btn_navBack)
        btn_navBack.setVisibility(View.VISIBLE)
        btn_navBack.setOnClickListener(object : ButtonOnMultiClick() {
            override fun onMultiClick(v: View) {
                // Closes through AppManager rather than finish(), matching the registration above.
                AppManager.getInstance().finishActivity(this@CJ_OcrReceiveSecondCarActivity)
            }
        })

        //提交按钮事件
        val tvCommit = mBinding.tvCommit
        // All validation happens in ocrReceiveCar_submitButtonClick. The button's alpha from
        // setBtnOKState is only a visual hint and does not block the click.
        tvCommit.setOnClickListener( object : ButtonOnMultiClick() {
            override fun onMultiClick(v: View) {
                ocrReceiveCar_submitButtonClick()
            }
        })

        //动态权限申请(拍照 + 录音 +存储权限)
        permissionsCamera = arrayOf<String>(
            Manifest.permission.RECORD_AUDIO,  //录音权限
            Manifest.permission.CAMERA,  //照相权限
            Manifest.permission.READ_EXTERNAL_STORAGE,  //存储权限
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        // The camera, audio and storage list above is what ocrReceiveCar_ocrAction asks this
        // helper to check before launching the scanner.
        permissionsUtil = PermissionsUtil(this, PERMISSION_CODE)
        //获取定位
        locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        //--------------------------------------------数据初始化------------------------------------------------------
        //pop提示框
        ocrReceiveCarTipLoadDialog = TipLoadDialog(this)
        // These resets repeat the field initialisers, so a fresh screen always starts in scan mode
        // with no VIN, no location and fence "未知".
        ocrReceiLongitudeStr = ""
        ocrReceiLatitudeStr = ""
        ocrReceiAddress = ""
        ocrReceiFenceScopeStr = "未知"
        receiCarDetailStr = ""
        isUploadVinPic = 1
        vehiVinNumberStr = ""
        getVinNumberTypeTag = 1
        IsScanVideoPath = 1
        //--收车--
        _initWithConfigOcrReceiveCarView()

        // Highlights the scan option. It calls the toggle only when manual mode is active; because
        // the toggle flips getVinNumberTypeTag, calling it while already in scan mode would switch
        // to manual instead.
        mBinding.llScan.setOnClickListener {
            mBinding.tvScan.setTextColor(Color.parseColor("#363841"))
            mBinding.ivScan.setImageResource(R.mipmap.ic_checked)
            mBinding.tvHand.setTextColor(Color.parseColor("#77777F"))
            mBinding.ivHand.setImageResource(R.mipmap.ic_check_no)
            if (getVinNumberTypeTag == 1) {
                return@setOnClickListener
            }
            ocrReceiveCar_getVinModeButtonClick()
        }

        // Mirror of the scan option. The early return at tag 2 keeps a second tap from flipping
        // back to scan mode.
        mBinding.llHand.setOnClickListener {
            mBinding.tvHand.setTextColor(Color.parseColor("#363841"))
            mBinding.ivHand.setImageResource(R.mipmap.ic_checked)
            mBinding.tvScan.setTextColor(Color.parseColor("#77777F"))
            mBinding.ivScan.setImageResource(R.mipmap.ic_check_no)
            if (getVinNumberTypeTag == 2) {
               return@setOnClickListener
            }
            ocrReceiveCar_getVinModeButtonClick()
        }

        // The handler itself decides between taking a photo (isUploadVinPic 1) and viewing the
        // existing one.
        mBinding.ivInputVinPic.setOnClickListener{
            ocrReceiveCar_inputVinPicButtonClick()
        }

        // Clearing both fields puts the VIN photo back in its "take a photo" state, so the next
        // tap opens the camera again.
        mBinding.ivDelInputVinPic.setPhotoDeletionListener(mBinding.ivInputVinPic) {
            vinPicBytes = null
            isUploadVinPic = 1
        }

        // This depends on _initWithConfigOcrReceiveCarView having run above. The extension
        // captures the current value of leftFrontPhotoImageButton, which is null before that call,
        // and then the thumbnail would not reset.
        mBinding.ivDelLeftFrontPhoto.setPhotoDeletionListener(leftFrontPhotoImageButton) {
            leftFrontPhotoBytes = null
        }

        mBinding.ivDelFrontWindowPhoto.setPhotoDeletionListener(frontWindowPhotoImageButton) {
            frontWindowPhotoBytes = null
        }

        mBinding.ivDelEnvPhoto.setPhotoDeletionListener(envPhotoImageButton) {
            envPhotoBytes = null
        }

        // Attaches the watchers for the initial scan mode; the mode toggle calls this again for
        // the other VIN field.
        addWatch()
    }

    /**
     * Adds one new TextWatcher that re-evaluates the submit button after any edit. It goes on the
     * shop, brand and dispatch texts plus whichever VIN field the current mode uses. Earlier
     * watchers are not removed, so after toggling, both VIN fields and the shared texts each carry
     * several. setBtnOKState only recomputes alpha, so the extra calls give the same result.
     */
    private fun addWatch() {
        //验证必填项
        val mEditor = mutableListOf<TextView>(mBinding.textViewOcrReceiveCarPtlShopName,mBinding.textViewOcrReceiveCarBrandName,mBinding.textViewOcrReceiveCarSendCar)
        // Tag 1 is scan mode (the read-only scanned-VIN text); any other value watches the
        // editable manual field.
        if (getVinNumberTypeTag == 1) {
            mEditor.add(mBinding.textViewOcrReceiveCarScanVin)
        } else {
            mEditor.add(mBinding.editTextOcrReceiveCarInputVin)
        }
        val mWatcher = object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            // Only afterTextChanged does work, so each edit triggers exactly one recomputation per
            // watcher.
            override fun afterTextChanged(s: Editable) {
                setBtnOKState()
            }
        }
        for (i in mEditor) {
            i.addTextChangedListener(mWatcher)
        }


    }

    override fun onResume() {
        super.onResume()
        // Lets later HUD calls show their dialogs now that the screen is in front.
        isOcrReceiveCarProgress = true
    }

    override fun onPause() {
        super.onPause()
        //关闭提示框
        if (ocrReceiveCarTipLoadDialog!!.isShowing()) {
            // Dismissed here so a loading dialog does not stay attached while another activity,
            // such as the camera or a picker, is on top.
            ocrReceiveCarTipLoadDialog!!.dismiss()
        }
        isOcrReceiveCarProgress = false
    }

    // MARK: - 按钮点击事件
    //提交
    private fun ocrReceiveCar_submitButtonClick() {
        //判断输入信息是否完整
        if (selPtlShopModel == null) {
            // Checks run in order and stop at the first failure: shop, brand, a non-empty VIN,
            // agreement with the dispatch VIN when one was chosen, and a photo in manual mode.
            Toast.makeText(getApplicationContext(), "请选择协议店！", Toast.LENGTH_SHORT).show()
            return
        }
        if (selSecondBrandModel == null) {
            Toast.makeText(getApplicationContext(), "请选择品牌！", Toast.LENGTH_SHORT).show()
            return
        }
        if (getVinNumberTypeTag == 2) {
            // In scan mode vehiVinNumberStr was already set from the scanner result. In manual
            // mode it is taken fresh from the edit text here, so later typing is always picked up.
            vehiVinNumberStr = inputVinEditText!!.text.toString().uppercase(Locale.getDefault())
        }
        // Catches both an unscanned VIN in scan mode and an empty edit text in manual mode.
        if (GeneralUtils.isNullOrZeroLenght(vehiVinNumberStr)) {
            Toast.makeText(getApplicationContext(), "请扫描或输入车架号！", Toast.LENGTH_SHORT).show()
            return
        }
        // The comparison is exact after both sides were uppercased. Example: dispatch "LSV123" and
        // typed "lsv123" pass, while "LSV124" stops here. With no dispatch record chosen the check
        // is skipped.
        if (!GeneralUtils.isNullOrZeroLenght(receiCarDetailStr) && receiCarDetailStr != vehiVinNumberStr) {
            Toast.makeText(getApplicationContext(), "车架号和发车明细不一致！", Toast.LENGTH_SHORT).show()
            return
        }
        // Scan mode needs no separate photo because the scanned crop is converted into vinPicBytes
        // in onActivityResult.
        if (getVinNumberTypeTag == 2 && vinPicBytes == null) {
            Toast.makeText(getApplicationContext(), "手动输入车架号需要拍照！", Toast.LENGTH_SHORT).show()
            return
        }
        //开始提交
        val dateTimeString = GeneralUtils.getCurrentTimeWithString("yyyy-MM-dd HH:mm:ss")
        // Built once per submit. The same map is reused, and extended, if the confirmation dialog
        // resubmits.
        val setParams = HashMap<String, String>()
        // The null checks above guarantee that both models are set at this point.
        setParams["ptlShopId"] = selPtlShopModel!!.id
        setParams["brandId"] = selSecondBrandModel!!.id
        setParams["brandName"] = selSecondBrandModel!!.name
        setParams["vin"] = vehiVinNumberStr
        // Location and fence values are whatever the last fix and fence check stored; they are
        // sent as-is, empty strings included.
        setParams["longitude"] = ocrReceiLongitudeStr
        setParams["latitude"] = ocrReceiLatitudeStr
        setParams["addresses"] = ocrReceiAddress
        setParams["fenceScope"] = ocrReceiFenceScopeStr
        // Submit time as a formatted string. It is separate from the time that the camera code
        // formats for each capture.
        setParams["dateTime"] = dateTimeString
        // "1" marks a manual-entry VIN and "0" a scanned one.
        setParams["ocrFlag"] = if (getVinNumberTypeTag == 2) "1" else "0"
        setParams["submitDevice"] = "android"
        _reloadSubmitOcrReceiveCarData(setParams)
    }

    /**
     * Builds two parallel lists in which key i names the bytes at index i, shows the loading HUD
     * and sends the request. It is also re-entered from showOcrReceiveCarWithSubmit with the same
     * map plus confirmReceipt.
     */
    private fun _reloadSubmitOcrReceiveCarData(setParams: HashMap<String, String>) {
        val fileKeyNames = ArrayList<String>()
        val filePathDatas = ArrayList<ByteArray?>()
        //车架号图片(必传项)
        fileKeyNames.add("file")
        // The VIN image goes in first under "file" without a null check. In scan mode it holds the
        // converted crop; the submit checks require it only in manual mode.
        filePathDatas.add(vinPicBytes)
        //其他图片(非必传项)
        if (leftFrontPhotoBytes != null) {
            fileKeyNames.add("leftFrontPhoto")
            filePathDatas.add(leftFrontPhotoBytes)
        }
        if (frontWindowPhotoBytes != null) {
            fileKeyNames.add("frontWindowPhoto")
            filePathDatas.add(frontWindowPhotoBytes)
        }
        if (envPhotoBytes != null) {
            fileKeyNames.add("envPhoto")
            filePathDatas.add(envPhotoBytes)
        }
        ProgressHUD.showLoadingWithStatus(
            ocrReceiveCarTipLoadDialog,
            "正在提交数据，请稍候...",
            isOcrReceiveCarProgress
        )

        CJ_SecondVehicleReqObject.reloadSecondVehiReceiveCarSubmitReqUrl(
            this,
            object : ITRequestResult {
                override fun onSuccessful(
                    errorCode: Int,
                    errorMessage: String,
                    args_obj: String,
                    jsonStr: String
                ) {
                    // The success HUD is shown first; the form is then reset for the next vehicle.
                    ProgressHUD.showSuccessWithStatus(
                        ocrReceiveCarTipLoadDialog,
                        "提交成功！",
                        isOcrReceiveCarProgress
                    )

                    //重置数据
                    receiCarDetailStr = ""
                    // Clears the dispatch record, VIN, VIN photo and mode back to scan mode,
                    // mirroring the tag-1 branch of ocrReceiveCar_getVinModeButtonClick. The shop
                    // and brand stay selected so the next car for the same shop needs no
                    // re-picking.
                    sendCarTextView!!.setText("")
                    scanVinTextView!!.setText("")
                    inputVinEditText!!.setText("")
                    isUploadVinPic = 1
                    vinPicBytes = null
                    vehiVinNumberStr = ""
                    getVinNumberTypeTag = 1
                    getVinModeButton!!.setText("点击切换输入车架号")
                    selScanVinButton!!.setVisibility(View.VISIBLE)
                    //请把相关数据清空
                    bgInputVinView!!.setVisibility(View.GONE)
                    mBinding.ivInputVinPic.setImageResource(R.mipmap.ic_take_photo)
                    mBinding.ivDelInputVinPic.gone()
                    ll_ocr!!.visibility = View.GONE
                    mBinding.tvScan.setTextColor(Color.parseColor("#363841"))
                    mBinding.ivScan.setImageResource(R.mipmap.ic_checked)
                    mBinding.tvHand.setTextColor(Color.parseColor("#77777F"))
                    mBinding.ivHand.setImageResource(R.mipmap.ic_check_no)
                    // Location is cleared together with the VIN. Each scan or VIN photo fetches a
                    // fresh fix anyway, so the next capture gets its own fence status.
                    ocrReceiLongitudeStr = ""
                    ocrReceiLatitudeStr = ""
                    ocrReceiAddress = ""
                    ocrReceiFenceScopeStr = "未知"
                    // Every optional photo goes back to the camera placeholder with its bytes
                    // nulled, and its delete icon is hidden below.
                    leftFrontPhotoImageButton!!.setImageResource(R.mipmap.ic_take_photo)
                    leftFrontPhotoBytes = null
                    frontWindowPhotoImageButton!!.setImageResource(R.mipmap.ic_take_photo)
                    frontWindowPhotoBytes = null
                    envPhotoImageButton!!.setImageResource(R.mipmap.ic_take_photo)
                    envPhotoBytes = null
                    mBinding.ivDelLeftFrontPhoto.gone()
                    mBinding.ivDelFrontWindowPhoto.gone()
                    mBinding.ivDelEnvPhoto.gone()
                }

                // The error body is parsed into a map. Only a retmarkobj whose string form is "1"
                // leads to the confirmation dialog; a missing or other value shows errorMessage.
                override fun onError(errorCode: Int, errorMessage: String, jsonStr: String) {
                    val dict = FastJsonHelper.getJsonToBean(
                        jsonStr,
                        HashMap::class.java
                    ) as HashMap<String, Any>
                    val retMarkId = dict["retmarkobj"]
                    if (retMarkId != null) {
                        if (retMarkId.toString() == "1") {
                            // The HUD is closed before the dialog so the two do not overlap.
                            ProgressHUD.dismiss(
                                ocrReceiveCarTipLoadDialog,
                                isOcrReceiveCarProgress
                            )
                            showOcrReceiveCarWithSubmit(setParams)
                        } else {
                            ProgressHUD.showErrorWithStatus(
                                ocrReceiveCarTipLoadDialog,
                                errorMessage,
                                isOcrReceiveCarProgress
                            )
                        }
                    } else {
                        ProgressHUD.showErrorWithStatus(
                            ocrReceiveCarTipLoadDialog,
                            errorMessage,
                            isOcrReceiveCarProgress
                        )
                    }
                }

                // Transport-level failure: only the message is shown and all form state is kept,
                // so the user can retry.
                override fun onFailure(errorMessage: String) {
                    ProgressHUD.showErrorWithStatus(
                        ocrReceiveCarTipLoadDialog,
                        errorMessage,
                        isOcrReceiveCarProgress
                    )
                }
            },
            fileKeyNames,
            filePathDatas,
            setParams
        )
    }

    /**
     * Shows a two-button dialog naming the VIN. Only the callback tag 2001 resubmits; any other
     * tag leaves the form as it is.
     */
    private fun showOcrReceiveCarWithSubmit(setParams: HashMap<String, String>) {
        val alertMessage = "车架号:${vehiVinNumberStr}无发车明细，是否确认提交？"
        val alertView = AlertViewDialog(
            this, alertMessage, "",
            arrayOf<String>("否", "是")
        ){ tag: Int ->
            if (tag == 2001) {
                // Written into the caller's map, so the flag stays set if this resubmission also
                // fails and is retried from the same map.
                setParams["confirmReceipt"] = "1"
                this@CJ_OcrReceiveSecondCarActivity._reloadSubmitOcrReceiveCarData(setParams)
            }
        }
        alertView.showAlertViewDialog()
    }

    //数据加载配置
    //加载界面数据配置
    private fun _initWithConfigOcrReceiveCarView() {
        //配置权限问题
        //表示无权限且不再提醒的回调处理方法
        PhotoFactory.setPermissionAlwaysDeniedAction { context, permissions, executor ->
            PhotoFactory.transformPermissionText(
                context,
                permissions
            )
            // Joins the names with "权限\n", and the template below appends the final "权限". For
            // permissions [A, B] the message reads "A权限", then "B权限" on the next line.
            val tmpPermissions = TextUtils.join("权限\n", permissions)
            val builder = AlertDialog.Builder(context)
            builder.setTitle("权限说明")
            builder.setMessage(
                """
    您禁止了以下权限的动态申请:
    
    ${tmpPermissions}权限
    
    是否去应用权限管理中手动授权呢？
    """.trimIndent()
            )
            builder.setPositiveButton(
                "去授权"
            ) { dialog, which -> executor.toSetting() }
            builder.setNegativeButton(
                "取消"
            ) { dialog, which -> }
            builder.show()
        }

        //在XML获取控件
        ocrReceiveCarScrollView = findViewById(R.id.scrollview_ocrReceiveCar)
        // Touch events on the scroll view reach onTouch, which hides the keyboard.
        ocrReceiveCarScrollView?.setOnTouchListener(this)

        selPtlShopButton =  findViewById(R.id.button_ocrReceiveCar_selPtlShop)
        ptlShopNameTextView = findViewById(R.id.textView_ocrReceiveCar_ptlShopName)
        // Every picker and photo button uses ButtonOnMultiClick, so their actions run from
        // onMultiClick rather than onClick.
        selPtlShopButton?.setOnClickListener(object : ButtonOnMultiClick() {
            override fun onMultiClick(v: View) {
                ocrReceiveCar_selPtlShopButtonClick()
            }
        })

        selBrandButton =  findViewById(R.id.button_ocrReceiveCar_selBrand)
        brandNameTextView = findViewById(R.id.textView_ocrReceiveCar_brandName)
        // The brand picker can be opened only after a shop is chosen; the check lives in the
        // handler.
        selBrandButton?.setOnClickListener(object : ButtonOnMultiClick() {
            override fun onMultiClick(v: View) {
                ocrReceiveCar_selBrandButtonClick()
            }
        })

        selSendCarButton = findViewById(R.id.button_ocrReceiveCar_selSendCar)
        sendCarTextView = findViewById(R.id.textView_ocrReceiveCar_sendCar)
        // Opens the dispatch list filtered by the chosen shop, whose VIN the submit check compares
        // against.
        selSendCarButton?.setOnClickListener(object : ButtonOnMultiClick() {
            override fun onMultiClick(v: View) {
                ocrReceiveCar_selSendCarButtonClick()
            }
        })

        selScanVinButton = findViewById(R.id.button_ocrReceiveCar_selScanVin)
        scanVinTextView = findViewById(R.id.textView_ocrReceiveCar_scanVin)
        // Starts the location fix first and the scanner only after it succeeds.
        selScanVinButton?.setOnClickListener(object : ButtonOnMultiClick() {
            override fun onMultiClick(v: View) {
                ocrReceiveCar_selScanVinButtonClick()
            }
        })

        bgInputVinView = findViewById(R.id.view_ocrReceiveCar_bgInputVin)
        // Only the container visibility changes with the mode; this field keeps its text until the
        // toggle or a successful submit clears it.
        inputVinEditText = findViewById(R.id.editText_ocrReceiveCar_inputVin)

        getVinModeButton = findViewById(R.id.button_ocrReceiveCar_getVinMode)
        // Same toggle as the two radio-style options in onCreate, but without their guard, so each
        // tap switches the mode.
        getVinModeButton?.setOnClickListener(object : ButtonOnMultiClick() {
                    override fun onMultiClick(v: View) {
                        ocrReceiveCar_getVinModeButtonClick()
                    }
                })



        //-----左前45°拍照-----
        leftFrontPhotoImageButton = findViewById(R.id.imageBtn_ocrReceiveCar_leftFrontPhoto)
        // The three optional photos open the camera directly, with no location fetch, unlike the
        // VIN photo.
        leftFrontPhotoImageButton?.setOnClickListener(object : ButtonOnMultiClick() {
            override fun onMultiClick(v: View) {
                ocrReceiveCar_leftFrontPhotoImageButtonClick()
            }
        })

        //-----正前挡风玻璃拍照-----
        frontWindowPhotoImageButton = findViewById(R.id.imageBtn_ocrReceiveCar_frontWindowPhoto)
        frontWindowPhotoImageButton?.setOnClickListener(object : ButtonOnMultiClick() {
            override fun onMultiClick(v: View) {
                ocrReceiveCar_frontWindowPhotoImageButtonClick()
            }
        })

        //-----整车环境拍照-----
        envPhotoImageButton = findViewById(R.id.imageBtn_ocrReceiveCar_envPhoto)
        envPhotoImageButton?.setOnClickListener(object : ButtonOnMultiClick() {
            override fun onMultiClick(v: View) {
                ocrReceiveCar_envPhotoImageButtonClick()
            }
        })

    }

    //点击按钮事件
    //选择协议店
    private fun ocrReceiveCar_selPtlShopButtonClick() {
        // The shop picker needs no precondition, since it is the first required choice.
        AppUtil.hideSoftKeyboard(this)

        val listIntent = Intent()
        listIntent.setClass(this@CJ_OcrReceiveSecondCarActivity, PtlShopListActivity::class.java)

        // Request code 1000 is shared with the VIN-photo viewer. onActivityResult tells them apart
        // by result code: 1000 for a picked shop, 1003 for a deleted photo.
        startActivityForResult(listIntent, 1000)


    }
    //选择品牌
    private fun ocrReceiveCar_selBrandButtonClick() {
        AppUtil.hideSoftKeyboard(this)
        // Without a shop the brand cannot be chosen, which keeps the brand-after-shop order that
        // onActivityResult relies on when it clears the brand.
        if (selPtlShopModel == null) {
            Toast.makeText(getApplicationContext(), "请选择协议店！", Toast.LENGTH_SHORT).show()
            return
        }

        val brandListIntent = Intent()
        brandListIntent.setClass(this@CJ_OcrReceiveSecondCarActivity,
            CJ_SecondVehiBrandActivity::class.java
        )

        // Code 1001 is shared with the left-front viewer. A result of 1000 means a brand was
        // picked, 1003 a photo deletion.
        startActivityForResult(brandListIntent, 1001)
    }
    //选择车型
    private fun ocrReceiveCar_selSendCarButtonClick() {
        AppUtil.hideSoftKeyboard(this)
        if (selPtlShopModel == null) {
            Toast.makeText(getApplicationContext(), "请选择协议店！", Toast.LENGTH_SHORT).show()
            return
        }

        val secondVehiListIntent = Intent()
        secondVehiListIntent.setClass(this@CJ_OcrReceiveSecondCarActivity, CJ_SecondVehiActivity::class.java)
        val bundleObj = Bundle()
        // The dispatch list is scoped to this shop through the "PtlShopId" extra.
        bundleObj.putString("PtlShopId", selPtlShopModel!!.id)
        secondVehiListIntent.putExtras(bundleObj)
        // Code 1002 is shared with the windscreen viewer. Result 1002 carries a dispatch record,
        // 1003 a deletion.
        startActivityForResult(secondVehiListIntent, 1002)
    }
    //选择扫描车辆识别号
    private fun ocrReceiveCar_selScanVinButtonClick() {
        AppUtil.hideSoftKeyboard(this@CJ_OcrReceiveSecondCarActivity)
        if (selPtlShopModel == null) {
            Toast.makeText(getApplicationContext(), "请选择协议店！", Toast.LENGTH_SHORT).show()
            return
        }
        //判断定位功能是否开启
        if (LocationPermission.judgeIsOpenLocation(
                this@CJ_OcrReceiveSecondCarActivity,
                locationManager
            )
        ) {
            // Tag 1 tells the location callback to open the scanner. When judgeIsOpenLocation
            // returns false, nothing more happens from this tap.
            ocrReceiveCar_getCurrentLocationAction(1) //OCR跳转过来
        }
    }
    //选择输入车辆识别号
    private fun ocrReceiveCar_inputVinPicButtonClick() {
        // isUploadVinPic is 1 while no VIN photo exists and 2 after one was taken; it picks
        // between capturing and viewing.
        AppUtil.hideSoftKeyboard(this)
        if (isUploadVinPic == 1) {
            if (selPtlShopModel == null) {
                Toast.makeText(getApplicationContext(), "请选择协议店！", Toast.LENGTH_SHORT).show()
                return
            }
            // Tag 2 makes the location callback open the camera with picType 1, so the VIN photo
            // always has a fresh fence status.
            ocrReceiveCar_getCurrentLocationAction(2)
        } else {
            //放大图片查看
            val lookPicIntent = Intent()
            lookPicIntent.setClass(this@CJ_OcrReceiveSecondCarActivity, CJ_LookPicActivity::class.java)
            val lookPicBundle = Bundle()
            lookPicBundle.putInt("LookPicType", 1)
            lookPicBundle.putByteArray("LookPicBytes", vinPicBytes)
            lookPicIntent.putExtras(lookPicBundle)
            // The viewer returns result 1003 when the user deletes, which onActivityResult handles
            // for request 1000.
            startActivityForResult(lookPicIntent, 1000)
        }
    }

    /**
     * Creates a new location manager per call and starts a fix. On success it stores coordinates
     * and address, stops locating, recomputes the fence status and then continues with the scanner
     * (tag 1) or the VIN camera (tag 2). On failure it shows the error and opens nothing.
     */
    private fun ocrReceiveCar_getCurrentLocationAction(receiCarTag: Int) {
        ToastUtils.showShort("正在获取定位信息请稍后...")
        val baiduMapManager = CJ_BaiduMapManager(this)
        baiduMapManager.getBaiduMapLocationInformationHalfSecond()
        baiduMapManager.setManagerListener(object : CJ_BaiduMapManager.BaiduMapManagerListener {
            override fun successBaiduMapAction(
                latitudeStr: String,
                longitudeStr: String,
                addressStr: String,
                mockGpsProbability: String
            ) {
                ocrReceiLongitudeStr = longitudeStr
                ocrReceiLatitudeStr = latitudeStr
                ocrReceiAddress = addressStr
                // Locating is stopped on both outcomes, so each call yields at most one fix.
                baiduMapManager.stopBaiduMapLocation()
                //判断是否在围栏里
                ocrRecei_judgeIsOrNotWarehouseScope()
                //打开拍照
                if (receiCarTag == 1) {
                    ocrReceiveCar_ocrAction()
                } else if (receiCarTag == 2) {
                    ocrReceiveCar_addOfCameraAction(1)
                }
            }

            override fun failureBaiduMapAction(errorMsg: String) {
                ProgressHUD.showErrorWithStatus(
                    ocrReceiveCarTipLoadDialog,
                    errorMsg,
                    isOcrReceiveCarProgress
                )
                baiduMapManager.stopBaiduMapLocation()
            }
        })
    }

    /**
     * Finds the warehouse entry with the matching type code in the shop's warehouse list and
     * compares its radius with the distance from the warehouse to the last fix. Empty fields, a
     * missing key or unparsable numbers all end in "未知".
     */
    private fun ocrRecei_judgeIsOrNotWarehouseScope() {
        //判断地址是否在花名册经纬度围栏里（当前收发车距离是否在围栏范围内）
        try {
            // The caller must have a shop selected; every path into this method checks or sets
            // selPtlShopModel first.
            val warehlist: String = selPtlShopModel!!.getWarehlist()
            val warehobj: JSONArray = JSONArray(warehlist)
            var warehItem: JSONObject? = null
            val warehlistCount: Int = warehobj.length()
            // The loop does not break, so if several entries match, the last one wins.
            for (i in 0 until warehlistCount) {
                val warehDic = warehobj.getJSONObject(i)
                val warehDicType: String = warehDic.getString("type")
                if (warehDicType == "3013001") {
                    warehItem = warehDic
                }
            }
            if (warehItem != null) {
                // JSONObject's get throws JSONException when a key is missing, which the catch
                // below turns into "未知".
                val fenceScopeStr: String = warehItem["radius"].toString()
                val longitudeStr: String = warehItem["longitude"].toString()
                val latitudeStr: String = warehItem["latitude"].toString()
                //判断距离差
                if (GeneralUtils.isNullOrZeroLenght(longitudeStr) || GeneralUtils
                        .isNullOrZeroLenght(latitudeStr)
                            || GeneralUtils.isNullOrZeroLenght(fenceScopeStr)
                ) {
                    // If any of the three values is empty, the status is "未知".
                    ocrReceiFenceScopeStr = "未知"
                    return
                }
                // A radius that does not parse, such as "abc", throws NumberFormatException and
                // also ends as "未知".
                val fenceScope = fenceScopeStr.toDouble()

                //计算仓库到当前位置的距离
                val distance: Double = CJ_BaiduMapManager.figureUpWithPoint1ToPoint2Distance(
                    latitudeStr,
                    longitudeStr,
                    ocrReceiLatitudeStr,
                    ocrReceiLongitudeStr
                )
                // The boundary counts as inside. With radius "500", a distance of 500 gives "围栏内"
                // and 500.1 gives "围栏外".
                if (distance <= fenceScope) {
                    //在仓库范围内
                    ocrReceiFenceScopeStr = "围栏内"
                } else {
                    //不在范围内
                    ocrReceiFenceScopeStr = "围栏外"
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

    private fun ocrReceiveCar_ocrAction() { //OCR识别
        // When permissions are missing, the scanner is launched from onRequestPermissionsResult
        // under PERMISSION_CODE instead, once they are granted.
        if (permissionsUtil!!.getPermission(permissionsCamera)) {
            val barbitIntent = Intent(this, EtopScanVinActivity::class.java)

            val barbitBundle = Bundle()
            // IsScanVideoPath is 1 at this point, as set in onCreate; the scanner reads it from
            // the bundle.
            barbitBundle.putInt("IsScanVideoPath", IsScanVideoPath)
            barbitIntent.putExtras(barbitBundle)
            // The result lands in the VIN_SCAN_RECOG branch of onActivityResult, the same branch
            // used when the scanner is started after a permission grant.
            startActivityForResult(barbitIntent, VIN_SCAN_RECOG)
        }
    }

    private fun ocrReceiveCar_addOfCameraAction(picType: Int) { //相机
        // Millisecond timestamps make each capture's file name distinct within photoPath.
        var imageFileName: String? = Calendar.getInstance().timeInMillis.toString() + ".png"
        photoFactory = PhotoFactory(this, photoPath, imageFileName)
        photoFactory!!.FromCamera().AddOutPutExtra()
            .StartForResult(object : PhotoFactory.OnResultListener {
                override fun onSuccess(resultData: ResultData) {
                    // The captured image is scaled down before conversion, so the bitmap on screen
                    // and the uploaded bytes come from the same scaled image.
                    val image = resultData.addScaleCompress(400, 400).GetBitmap()
                    val imagePicBytes = BitmapUtil.bitmapToByteWithDocuFlow(image, 80)
                    val addressArray = ArrayList<String>()
                    addressArray.add("地址:$ocrReceiAddress")
                    addressArray.add("围栏情况:(android)" + ocrReceiFenceScopeStr)
                    addressArray.add("日期:" + GeneralUtils.getRightNowDateString("yyyy-MM-dd HH:mm:ss"))
                    // picType 1 is the VIN photo; 2, 3 and 4 are left-front, windscreen and
                    // environment, matching the upload keys in _reloadSubmitOcrReceiveCarData.
                    if (picType == 1) {
                        vinPicBytes = imagePicBytes
                        // Marks the VIN photo as taken, so the next tap opens the viewer instead
                        // of the camera.
                        isUploadVinPic = 2
                        mBinding.ivInputVinPic.setImageBitmap(image)
                        mBinding.ivDelInputVinPic.visible()
                    } else if (picType == 2) {
                        leftFrontPhotoImageButton!!.setImageBitmap(image)
                        leftFrontPhotoBytes = imagePicBytes
                        mBinding.ivDelLeftFrontPhoto.visible()
                    } else if (picType == 3) {
                        frontWindowPhotoImageButton!!.setImageBitmap(image)
                        frontWindowPhotoBytes = imagePicBytes
                        mBinding.ivDelFrontWindowPhoto.visible()
                    } else if (picType == 4) {
                        envPhotoImageButton!!.setImageBitmap(image)
                        envPhotoBytes = imagePicBytes
                        mBinding.ivDelEnvPhoto.visible()
                    }
                    // Needed because photo bytes are not text, so no TextWatcher would notice the
                    // new photo.
                    setBtnOKState()
                }


                // Cancelling leaves any previous photo and its bytes in place.
                override fun onCancel() {
                    Toast.makeText(this@CJ_OcrReceiveSecondCarActivity, "取消相机拍照", Toast.LENGTH_SHORT).show()
                }

                override fun onError(error: String) {
                }
            })
    }

    private fun ocrReceiveCar_getVinModeButtonClick() {
        AppUtil.hideSoftKeyboard(this)
        // These setText calls also fire any watchers already attached to the two fields.
        scanVinTextView!!.setText("")
        inputVinEditText!!.setText("")

        // A VIN photo belongs to the mode it was taken in, so switching always drops it and the
        // VIN string.
        isUploadVinPic = 1
        vehiVinNumberStr = ""
        vinPicBytes = null
        mBinding.ivInputVinPic.setImageResource(R.mipmap.ic_take_photo)
        mBinding.ivDelInputVinPic.gone()

        // Hides the scan crop preview. mVinAreaPath is not cleared, but the hidden row cannot be
        // tapped.
        ll_ocr!!.visibility = View.GONE

        // Flips between scan mode (1) and manual mode (2), swapping which input row is visible and
        // the button label.
        if (getVinNumberTypeTag == 1) {
            getVinNumberTypeTag = 2
            getVinModeButton!!.setText("点击切换扫描车架号")
            selScanVinButton!!.visibility = View.GONE
            bgInputVinView!!.visibility = View.VISIBLE
        } else {
            getVinNumberTypeTag = 1
            getVinModeButton!!.setText("点击切换输入车架号")
            selScanVinButton!!.visibility = View.VISIBLE
            bgInputVinView!!.visibility = View.GONE
        }

        // The button state is recomputed for the new mode before addWatch attaches a watcher to
        // the newly used VIN field.
        setBtnOKState()

        addWatch()
    }

    /**
     * A null byte array means no photo yet, which opens the camera with picType 2; otherwise the
     * viewer opens under request 1001.
     */
    private fun ocrReceiveCar_leftFrontPhotoImageButtonClick() { //左前45°
        if (leftFrontPhotoBytes == null) {
            //拍照
            ocrReceiveCar_addOfCameraAction(2)
        } else {
            //放大图片查看
            val lookPicIntent = Intent()
            lookPicIntent.setClass(this@CJ_OcrReceiveSecondCarActivity,
                CJ_LookPicActivity::class.java
            )

            val lookPicBundle = Bundle()
            lookPicBundle.putInt("LookPicType", 1)
            lookPicBundle.putByteArray("LookPicBytes", leftFrontPhotoBytes)
            lookPicIntent.putExtras(lookPicBundle)
            startActivityForResult(lookPicIntent, 1001)
        }
    }

    /**
     * Same pattern with picType 3 and viewer request 1002.
     */
    private fun ocrReceiveCar_frontWindowPhotoImageButtonClick() { //正前风挡
        if (frontWindowPhotoBytes == null) {
            //拍照
            ocrReceiveCar_addOfCameraAction(3)
        } else {
            //放大图片查看
            val lookPicIntent = Intent()
            lookPicIntent.setClass(this@CJ_OcrReceiveSecondCarActivity,
                CJ_LookPicActivity::class.java
            )

            val lookPicBundle = Bundle()
            lookPicBundle.putInt("LookPicType", 1)
            lookPicBundle.putByteArray("LookPicBytes", frontWindowPhotoBytes)
            lookPicIntent.putExtras(lookPicBundle)
            startActivityForResult(lookPicIntent, 1002)
        }
    }

    /**
     * Same pattern with picType 4 and viewer request 1003.
     */
    private fun ocrReceiveCar_envPhotoImageButtonClick() { //整体环境
        if (envPhotoBytes == null) {
            //拍照
            ocrReceiveCar_addOfCameraAction(4)
        } else {
            //放大图片查看
            val lookPicIntent = Intent()
            lookPicIntent.setClass(this@CJ_OcrReceiveSecondCarActivity,
                CJ_LookPicActivity::class.java
            )

            val lookPicBundle = Bundle()
            lookPicBundle.putInt("LookPicType", 1)
            lookPicBundle.putByteArray("LookPicBytes", envPhotoBytes)
            lookPicIntent.putExtras(lookPicBundle)
            startActivityForResult(lookPicIntent, 1003)
        }
    }

    // MARK: - 手势设置
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        // Returning false lets the scroll view still handle the touch after the keyboard is
        // hidden.
        if (event.action == MotionEvent.ACTION_DOWN) {
            AppUtil.hideSoftKeyboard(this)
        }
        return false
    }

    // MARK: - 跳转回调传输事件
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Branches are keyed by request code and result code together, because the codes 1000 to
        // 1003 are each shared by a picker and a photo viewer.
        super.onActivityResult(requestCode, resultCode, data)
        // A new shop invalidates the brand, the dispatch record and the fence status, since the
        // fence depends on the shop's warehouse list.
        if (requestCode == 1000 && resultCode == 1000) {
            val ptlShopBundle = data!!.getExtras()
            selPtlShopModel = ptlShopBundle!!.getParcelable("PtlShopModel")

            //数据改变
            ptlShopNameTextView!!.setText(selPtlShopModel!!.name)

            selSecondBrandModel = null
            brandNameTextView!!.setText("")
            receiCarDetailStr = ""
            sendCarTextView!!.setText("")
            ocrReceiFenceScopeStr = "未知"
            // The fence is recomputed only if a fix exists; otherwise it stays "未知" until the next
            // scan or VIN photo.
            if (!GeneralUtils.isNullOrZeroLenght(ocrReceiLatitudeStr)) {
                ocrRecei_judgeIsOrNotWarehouseScope()
            }
        } else if (requestCode == 1001 && resultCode == 1000) {
            // The brand is only stored and shown; nothing else depends on it before submit.
            val selBrandBundle = data!!.getExtras()
            selSecondBrandModel = selBrandBundle!!.getParcelable(DishConstant.SecondVehiBrandModel)

            //数据改变
            brandNameTextView!!.setText(selSecondBrandModel!!.name)
        } else if (requestCode == 1002 && resultCode == 1002) {
            // The dispatch VIN is uppercased so the submit check compares against the uppercased
            // scanned or typed VIN.
            val selSecondVehiBundle = data!!.getExtras()
            selSecondVehiModel =
                selSecondVehiBundle!!.getParcelable(DishConstant.SecondVehicleModel)

            //数据改变
            receiCarDetailStr = selSecondVehiModel!!.vin.uppercase(Locale.getDefault())
            // Showing the text also triggers the watcher on this view.
            sendCarTextView!!.setText(receiCarDetailStr)
        } else if (requestCode == VIN_SCAN_RECOG && data != null) {
            // Runs whenever data is returned, whatever the result code. The vinResult extra is
            // required to be present here.
            vehiVinNumberStr = data.getStringExtra("vinResult")!!.uppercase(Locale.getDefault())
            val vinAreaPath = data.getStringExtra("vinAreaPath")
            scanVinTextView!!.setText(vehiVinNumberStr)
            mVinAreaPath = vinAreaPath
            // The crop at vinAreaPath is decoded once; it feeds the preview and is converted into
            // vinPicBytes, the upload's "file" entry in scan mode.
            val bitmap = BitmapFactory.decodeFile(vinAreaPath)
            iv_ocr!!.setImageBitmap(bitmap)
            ll_ocr!!.setVisibility(View.VISIBLE)
            val addressArray = ArrayList<String>()
            addressArray.add("地址:$ocrReceiAddress")
            addressArray.add("围栏情况:(android)" + ocrReceiFenceScopeStr)
            addressArray.add("日期:" + GeneralUtils.getRightNowDateString("yyyy-MM-dd HH:mm:ss"))
            // The address, fence and date lines assembled above are not passed into this
            // conversion.
            vinPicBytes = BitmapUtil.bitmapToByteWithDocuFlow(bitmap, 100)
        } else if (requestCode == 1000 && resultCode == 1003) { //删除图片vinPic
            // Deleting the VIN photo from the viewer restores the camera placeholder and the
            // capture state, matching the delete icon's handler.
            isUploadVinPic = 1
            vinPicBytes = null
            mBinding.ivInputVinPic.setImageResource(R.mipmap.ic_take_photo)
            mBinding.ivDelInputVinPic.gone()
        } else if (requestCode == 1001 && resultCode == 1003) { //删除图片leftFrontPhoto
            // The remaining delete branches clear the photo whose viewer used that request code.
            leftFrontPhotoImageButton!!.setImageResource(R.mipmap.ic_take_photo)
            leftFrontPhotoBytes = null
            mBinding.ivDelLeftFrontPhoto.gone()
        } else if (requestCode == 1002 && resultCode == 1003) { //删除图片frontWindowPhoto
            frontWindowPhotoImageButton!!.setImageResource(R.mipmap.ic_take_photo)
            frontWindowPhotoBytes = null
            mBinding.ivDelFrontWindowPhoto.gone()
        } else if (requestCode == 1003 && resultCode == 1003) { //删除图片envPhoto
            envPhotoImageButton!!.setImageResource(R.mipmap.ic_take_photo)
            envPhotoBytes = null
            mBinding.ivDelEnvPhoto.gone()
        }
    }

    // MARK: - 权限回调事件
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Only the camera permission is re-checked. If it is granted, the scanner is launched
        // here, because ocrReceiveCar_ocrAction launches it only when the permissions were already
        // held.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == PERMISSION_CODE) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(getApplicationContext(), "请允许开启权限，否则无法使用", Toast.LENGTH_LONG).show()
                return
            }
            UIHelper.goEtopScanVinActivity(
                this,
                IsScanVideoPath,
                EtopScanVinActivity::class.java,
                VIN_SCAN_RECOG
            )
        } else if (requestCode == LocationPermission.LOCATION_PERMISSION_CODE) {
            // Any single denied location permission is enough to show the warning; a full grant
            // shows nothing and starts nothing.
            var hasPermissionDismiss = false //有权限没有通过
            for (grantResult in grantResults) {
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    hasPermissionDismiss = true //发现有权限没有通过
                    break
                }
            }
            //如果有权限没有被允许
            if (hasPermissionDismiss) {
                Toast.makeText(getApplicationContext(), "请允许开启定位权限，否则无法使用", Toast.LENGTH_LONG).show()
            }
        }
    }

    // MARK: - 返回事件
    override fun onBackPressed() {
        // Default back handling finishes the activity; the extra line only logs.
        super.onBackPressed()
        println("按下了back键  onBackPressed")
    }

    /**
     * The back key is intercepted first and closes the screen through AppManager. Returning false
     * is what this method gives back for that key.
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

    override fun onDestroy() {
        super.onDestroy()
        println("执行 onDestroy()")
        // The dialog is still non-null here, because only this method nulls it.
        if (ocrReceiveCarTipLoadDialog!!.isShowing()) {
            ocrReceiveCarTipLoadDialog!!.dismiss()
        }
        isOcrReceiveCarProgress = false
        // Clearing the reference after dismissal leaves no dialog behind after destroy.
        ocrReceiveCarTipLoadDialog = null
    }

    /**
     * Opens the viewer on a file path with LookPicReadOnly set. Request 1007 has no branch in
     * onActivityResult, so returning from it changes nothing.
     */
    private fun receiveDevice_lookPicAction(lookPicType: Int, fileUrl: String) {
        val lookPicIntent = Intent()
        lookPicIntent.setClass(this@CJ_OcrReceiveSecondCarActivity, CJ_LookPicActivity::class.java)

        val lookPicBundle = Bundle()
        lookPicBundle.putInt("LookPicType", lookPicType)
        lookPicBundle.putString("LookPicPath", fileUrl)
        lookPicBundle.putBoolean("LookPicReadOnly", true)
        lookPicIntent.putExtras(lookPicBundle)
        startActivityForResult(lookPicIntent, 1007)
    }
    /**
     * Declared here but assigned in onCreate. Property initializers run at construction, before
     * onCreate, so their position in the class has no effect.
     */
    private var iv_ocr : ImageView? =  null
    private var ll_ocr : View? = null

    /**
     * Dims the submit button to half alpha when a required item is missing and shows it fully
     * otherwise; submit still validates on its own. Example: shop and brand set, manual mode, text
     * typed but no photo: alpha goes to 1, then back to 0.5. The dispatch text is watched but not
     * checked here.
     */
    private fun setBtnOKState() { //根据必填项设置提交按钮状态
        val tvCommit = mBinding.tvCommit
        if (ptlShopNameTextView!!.length() < 1 || brandNameTextView!!.length() < 1) {
            if (tvCommit == null) return
            tvCommit.alpha = 0.5f
            return
        }

        if (tvCommit != null) {
            tvCommit.alpha = 1f
        }

        if (getVinNumberTypeTag == 2) {
            // Manual mode needs both the photo bytes and a non-empty typed VIN.
            if (vinPicBytes == null || inputVinEditText!!.length() < 1) {
                if (tvCommit == null) return
                tvCommit.alpha = 0.5f
            }
        } else {
            // Scan mode needs only the scanned text, since the crop is converted with the scan
            // result.
            if (scanVinTextView!!.length() < 1) {
                if (tvCommit == null) return
                tvCommit.alpha = 0.5f
            }
        }
    }


    companion object {
        /**
         * Request codes for the scanner and the permission prompt; they are distinct from the
         * picker and viewer codes 1000 to 1007.
         */
        private const val VIN_SCAN_RECOG = 0x65

        private const val PERMISSION_CODE = 0x67
    }

    /**
     * 扩展函数，处理图片的删除
     */
    fun ImageView.setPhotoDeletionListener(
        imageView: ImageView?,
        photoBytesSetter: () -> Unit
    ) {
        // Declared as a member extension so that it can call the activity's setBtnOKState. The
        // receiver is the delete icon, which hides itself, while imageView is the thumbnail that
        // goes back to the camera placeholder.
        setOnClickListener {
            // 清除图片数据
            photoBytesSetter()
            // 重置图片
            imageView?.setImageResource(R.mipmap.ic_take_photo)
            // 隐藏删除按钮
            gone()
            // 设置按钮状态
            setBtnOKState()
        }
    }
}
