/*
 * Records the site-inspection result for one vehicle: the vehicle model and check-library data
 * arrive as intent extras, the screen shows the vehicle's details and check state, and the user
 * picks an abnormal status from a list built from the vehicle's pledge status. Each abnormal
 * status shows its own input panel, while the two normal statuses show up to three photo slots
 * (VIN, certificate, key); a slot is filled by getting a location fix, taking a watermarked photo
 * and uploading it, and only then is the slot's path stored. VIN text comes from a scanner
 * activity or is typed, and sticker codes arrive from a Bluetooth PDA reader whose listeners are
 * registered in onResume and cleared in onPause. On confirm, the fields for the chosen status are
 * checked, written into the vehicle model, saved to the local database, and the screen finishes
 * with result 1000. The top-level helper at the end checks that a photo path is present and shows
 * a message when it is not.
 */
package cn.melleria.app.pkb.pages.areacenter.siteinspection

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity

import cn.melleria.app.pkb.R
import cn.melleria.app.pkb.pages.businesscenter.model.CJ_DailyCheckLibVehicleModel
import cn.melleria.app.pkb.pages.businesscenter.model.DailyCheckLibData
import cn.melleria.app.pkb.pages.businesscenter.model.extension.CarExceptionStatus
import cn.melleria.app.pkb.pages.businesscenter.model.extension.DailyBusinessUtils
import cn.melleria.app.pkb.pages.businesscenter.model.extension.addTakeVideoCount
import cn.melleria.app.pkb.pages.businesscenter.model.extension.isExceededMaxTakeVideoCount
import cn.melleria.app.pkb.pages.main.model.VehicleStatusModel
import cn.melleria.app.pkb.pages.main.view.CJ_LookPicActivity
import cn.melleria.app.pkb.pages.other.view.CJ_PDASettingActivity
import cn.melleria.app.pkb.utility.cache.MyDataBaseManager
import cn.melleria.app.pkb.utility.constant.DishConstant
import cn.melleria.app.pkb.utility.myextend.show
import cn.melleria.app.pkb.utility.utils.BusiParam
import cn.melleria.app.pkb.utility.utils.BusiType
import cn.melleria.app.pkb.utility.utils.CJ_BaiduMapManager
import cn.melleria.app.pkb.utility.utils.CJ_PatrolReortQuestionDialog
import cn.melleria.app.pkb.utility.utils.UpLoadUtils
import cn.melleria.app.pkb.utility.utils.toFilePath

import com.blankj.utilcode.util.ToastUtils
import com.minovel.activity.EtopScanVinActivity
import com.minovel.activity.EtopScanVinActivity2
import com.prisatro.basefoundation.tools.AppManager
import com.prisatro.basefoundation.tools.AppUtil
import com.prisatro.basefoundation.tools.FastJsonHelper
import com.prisatro.basefoundation.tools.GeneralUtils
import com.prisatro.basefoundation.tools.IDialogCallbacl
import com.prisatro.basefoundation.tools.ImageWaterMarkUtil
import com.prisatro.basefoundation.tools.PermissionsUtil
import com.prisatro.basefoundation.tools.UIHelper
import com.prisatro.basefoundation.utility.ButtonOnMultiClick
import com.prisatro.basefoundation.view.ActionSheetDialog
import com.tellerex.photofactory.factory.PhotoFactory
import com.tellerex.photofactory.permission.PermissionAlwaysDenied
import com.tellerex.photofactory.result.ResultData
import com.yaoqing.dialogtiplib.dialog_tip.TipLoadDialog

import java.io.File
import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap
import java.util.Locale
import kotlin.reflect.KMutableProperty0
import org.json.JSONObject

import melleria.cn.PDAReaderManager

/**
 * Implements the touch listener only so that any touch on the scroll view hides the soft keyboard,
 * and the two PDAReaderManager listener interfaces so that Bluetooth state, connection changes and
 * sticker reads reach this screen while it is in the foreground.
 */
class SiteInspectionVehicleFeedbackActivity : AppCompatActivity(), View.OnTouchListener, PDAReaderManager.BluetoothStatusOnListener, PDAReaderManager.PDAReaderManagerOnListener {

    /**
     * VIN_SCAN_RECOG is the request code for every launch of the VIN scanner, whether from a
     * button or from the permission result, and onActivityResult routes the scan by it.
     */
    companion object {
        //请求码
        const val VIN_SCAN_RECOG = 101
        /**
         * Given to PermissionsUtil; onRequestPermissionsResult reacts only to this code, and only
         * when every requested permission was granted.
         */
        private const val PERMISSION_CODE = 103
        private const val TAG = "CJ_VehicleFeedbackActivity"

        /**
         * Builds a plain AlertDialog that lists the permissions the user refused and offers to
         * open the app's permission settings through the executor; cancelling only closes the
         * dialog and does not retry the request.
         */
        private fun showPermissionAlwaysDeniedDialog(
            context: Context,
            permissions: MutableList<String>,
            executor: PermissionAlwaysDenied.Executor
        ) {

            // Runs on the list before the join below, so the dialog shows the entries as this call
            // leaves them.
            PhotoFactory.transformPermissionText(context, permissions)
            // The separator goes only between entries, and the message template appends the last
            // suffix itself, so with two entries ["相机", "存储"] the result is "相机权限\n存储", which the
            // template completes as "相机权限\n存储权限".
            val permissionNeed = TextUtils.join("权限\n", permissions)
            val builder = AlertDialog.Builder(context)
            builder.setTitle("权限说明")
            // trimIndent removes the raw string's common leading indentation, so the message
            // starts at the first text line without the source indentation.
            builder.setMessage(
                """
    您禁止了以下权限的动态申请:
    
    ${permissionNeed}权限
    
    是否去应用权限管理中手动授权呢？
    """.trimIndent()
            )
            // The positive button hands control to the executor, which opens the permission
            // settings; nothing here waits for the user to come back.
            builder.setPositiveButton(
                "去授权"
            ) { _, _ -> executor.toSetting() }
            builder.setNegativeButton(
                "取消"
            ) { p0, _ -> p0.cancel() }
            builder.show()
        }
    }

    /*-------------------ui---------------------*/
    //正常按钮视图
    private var normalButton: View? = null

    //异常按钮视图
    private var abnormalButton: View? = null
    /**
     * Shows the vehicle's check state text, chosen in _initWithConfigVehicleFeedbackView from
     * checkStatus, localCheckStatus and result.
     */
    private var checkStatusTextView: TextView? = null
    private var checkStatusTagImageView: ImageView? = null

    //按键
    /** PDA连接状态按钮 */
    private var pdaStatusButton: Button? = null
    private var vehicleStatusNameTextView: TextView? = null

    //异常入库图片
    private var abnormalImageView: ImageView? = null

    //正常入库图片
    private var normalImageView: ImageView? = null

    /**
     * Shows the chosen abnormal status name, or "点击选择" while none is chosen; tapping it opens the
     * status list.
     */
    private var abnormalStatusButton: TextView? = null

    /**
     * 车辆反馈加载框
     */
    var carFeedbackTipLoadDialog: TipLoadDialog? = null

    //图片更改Layout的
    private var root_vehicleFeedback_imgs: View? = null


    /*-------------------model---------------------*/
    private var checkLibData: DailyCheckLibData? = null

    //当前反馈车辆
    var vehicleModel: CJ_DailyCheckLibVehicleModel? = null

    /*--------------------参数----------------------*/
    //车辆正常或异常状态
    private var carStatus: String? = null    //正常|异常
    /**
     * Filled from vehicleModel.unitName when that is non-empty, otherwise left blank.
     */
    private var warehAddressTextView: TextView? = null

    //异常状态名称
    private var abnormalStatusName: String? = null

    //异常状态
    /**
     * 异常类型的编码
     */
    private var abnormalStatus: String? = null
    private var brandNameTextView: TextView? = null
    private var colorTextView: TextView? = null
    private var vinNumberTextView: TextView? = null

    //车辆检查类型
    private var vehiCheckType: String? = null

    //是否是车库
    private var isWareh: String? = null

    //车辆图片地址
    private var vehiclePicStr: String? = null   //上传的车架号路径

    //车辆VIN码
    private var vinNumber: String? = null

    //变更状态图片标签
    private var stickerStr: String? = null

    //备注
    private var remarkEditText: EditText? = null

    //车辆异常状态集合
    private var abnormalStatusList: ArrayList<String>? = null

    //-----------------------------------fence相关----------------------------------------
    //当前位置
    /**
     * 告知当前位置及距离
     */
    var mCurAddress = "无位置"

    //围栏范围
    var mFenceScopeStr = "距离位置"

    //-------------------------------------------------------------------------------------
    private var pledgeStatusNameTextView: TextView? = null

    /*** 蓝牙相关  */
    /** pda连接管理 */
    /**
     * 蓝牙连接管理器
     */
    private var pdaReaderManager: PDAReaderManager? = null

    /**
     * Set to 1 in onCreate and passed as "IsScanVideoPath" to each VIN scanner launch, including
     * the relaunch after permissions are granted.
     */
    private var IsScanVideoPath = 0 //0 照片， 1视频二维码
    /**
     * One of seven status panels; showVehicleFeedbackViewWithAbnormalStatus shows at most one of
     * them at a time and hides the rest.
     */
    private var bgDirectSendTwoNetView: View? = null
    private var bgGalleryInputVinView: View? = null//手动输入车架号模块
    private var bgInLibGalleryView: View? = null
    private var bgMarkBreakView: View? = null
    private var bgPrivateMoveView: View? = null
    private var bgPrivateSellView: View? = null
    private var bgRiskMoveView: View? = null
    private var bgScanVinView: View? = null
    private var bgStealView: View? = null
    private var carFeedbackVideoTag = 0
    private var confirmStickerRightImageView: ImageView? = null
    /**
     * Second PDA sticker read; for status 1087005 it must be non-empty and equal to stickerStr
     * before confirm is accepted.
     */
    private var confirmStickerStr: String? = null
    private var confirmStickerTextView: TextView? = null
    /**
     * Holds the chosen direct-send address as "address&&id", the same form the initialisation code
     * splits on "&&" to show only the address.
     */
    private var directSendAddr: String? = null
    private var directSendAddrButton: TextView? = null
    private var directSendWarehButton: TextView? = null//选择【直发库房属性】
    /**
     * Warehouse type code picked from the action sheet; the direct-send address picker refuses to
     * open while this is empty.
     */
    private var directSendWarehType: String? = null
    private var directSendWarehTypeName: String? = null
    private var galleryCaremaButton: Button? = null//拍照按钮
    private var galleryGetVinMode: String? = null//1-扫描车架号 2-手动输入车架号
    private var galleryGetVinModeButton: Button? = null//切换扫描/输入车架号
    private var galleryInputVinEditText: EditText? = null//手动输入车架号输入框
    /**
     * Path of the VIN photo for status 1087002, set either by the camera or from the scanner's
     * "vinAreaPath"; confirm rejects 1087002 while it is empty, and switching VIN mode clears it.
     */
    private var galleryPicPath: String? = null
    private var galleryScanVinButton: View? = null//发起扫描模块
    /**
     * 展厅VIN识别结果
     */
    private var galleryScanVinTextView: TextView? = null//发起扫描按钮文字
    /**
     * VIN entered for status 1087002, from the scanner in mode "1" or read from the input box at
     * confirm in mode "2"; it must equal vehicleModel.vin exactly.
     */
    private var galleryVinStr: String? = null
    private var getVinNumberTypeButton: Button? = null
    /**
     * 证件采集（证件标签控件）
     */
    private var ib_certificate: ImageButton? = null
    /**
     * 证件采集（钥匙标签控件）
     */
    private var ib_key: ImageButton? = null
    /** 车辆反馈Activity是否在运行 */
    var isCarFeedbackProgress = false
    /**
     * 证件采集（VIN标签控件）
     */
    private var iv_vin: ImageButton? = null
    /**
     * The three ll_ containers wrap the photo slots; onCreate hides the ones the vehicle's spvobj
     * does not ask for.
     */
    private var ll_certificate: View? = null
    private var ll_key: View? = null
    private var ll_vin: View? = null
    private var locationRangeTag = 0
    /**
     * 图片资源地址（扫码、拍照）
     */
    var mCertificateFilePath: String? = null
    /**
     * 水印是否添加成功
     */
    private var mIsAddWaterSuccess = false
    /**
     * Like mVinFilePath below, set only after the upload of that slot's photo succeeds and reset
     * to null when the photo is deleted in the viewer; an empty value means the slot still needs a
     * photo.
     */
    var mKeyFilePath: String? = null
    var mVinFilePath: String? = null
    /**
     * 第二张VIN码视频水印
     */
    private var mWaterVideoFilePath: String? = null
    /**
     * Audio, camera and storage permissions, all of which must be granted before the VIN scanner
     * opens.
     */
    private var permissionsCamera: Array<String>? = null
    private var permissionsUtil: PermissionsUtil? = null
    /**
     * Recreated for every camera shot with a fresh timestamped file name, so only the latest
     * shot's factory is kept.
     */
    private var photoFactory: PhotoFactory? = null
    /**
     * Holds the chosen private-move address as "address&&id"; confirm copies it unchanged into
     * thirdLevel.
     */
    private var privateMoveAddr: String? = null
    private var privateMoveAddrButton: TextView? = null
    private var privateMoveWarehButton: TextView? = null//选择【私移库房属性】
    /**
     * Warehouse type code for the private-move picker; the address picker filters warehouse
     * entries by this code and refuses to open while it is empty.
     */
    private var privateMoveWarehType: String? = null
    private var privateMoveWarehTypeName: String? = null
    private var privateSellExplainEditText: EditText? = null
    /**
     * Chosen from a fixed list of reasons; confirm for 1087003 stores it in secondLevel.
     */
    private var privateSellReason: String? = null
    private var privateSellReasonButton: TextView? = null//选择 【私卖未回款原因】
    private var riskMoveAddrEditText: EditText? = null
    private var riskMoveReasonEditText: EditText? = null
    /**
     * Decides at confirm for 1087005 whether vinNumber is read from the input box (2) or kept from
     * the last scan (1).
     */
    private var scanOrWriteVinNumTag = 0    //0为未定义 1为扫描 2为手输
    private var scanVinButton: Button? = null
    private var selConfirmStickerButton: View? = null
    private var selStickerButton: View? = null
    /**
     * Decides which field the next PDA sticker read fills: stickerStr when 1, confirmStickerStr
     * when 2.
     */
    private var selStickerTag = 0   //1为贴膜 2为主确认贴膜
    private var stealReasonEditText: EditText? = null
    private var stickerRightImageView: ImageView? = null
    private var stickerTextView: TextView? = null
    private var vinNumberEditText: EditText? = null
    /**
     * Directory for all camera output and for the copies uploaded from the photo slots.
     */
    private val photoPath = DishConstant.PanKuBao_path + File.separator + "photo"

    /**
     * Reads the extras, decides which photo slots exist, wires the navigation buttons and PDA
     * manager, and only then calls _initWithConfigVehicleFeedbackView, which needs vehicleModel,
     * abnormalStatus and carStatus already set.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_site_inspection_vehiclefeedback)

        //初始化控件
        root_vehicleFeedback_imgs = findViewById(R.id.root_vehicleFeedback_imgs)

        /*** 车辆照片  */
        ll_vin = findViewById(R.id.ll_vin)
        iv_vin = findViewById<ImageButton>(R.id.iv_vin)

        /*** 车辆合格证  */
        ll_certificate = findViewById(R.id.ll_certificate)
        ib_certificate = findViewById<ImageButton>(R.id.ib_certificate)

        /*** 车辆钥匙  */
        ll_key = findViewById(R.id.ll_key)
        ib_key = findViewById<ImageButton>(R.id.ib_key)

        //添加照片type
        val btnToTypeMap = mapOf(
                iv_vin to Triple(this::mVinFilePath, RequestCodes.VIN, BusiType.SITE_INSPECTION_VIN),
                ib_certificate to Triple(this::mCertificateFilePath, RequestCodes.CERTIFICATE, BusiType.SITE_INSPECTION_CERTIFICATE),
                ib_key to Triple(this::mKeyFilePath, RequestCodes.KEY, BusiType.SITE_INSPECTION_KEY)
        )

        // The spvobj of the vehicle in the extras decides which photo slots are shown and
        // clickable; a null or unlisted value keeps all three. Each entry maps a slot button to
        // the property that stores its path, its viewer request code and its upload business type.
        val idToTypeMap = when (intent.extras?.getParcelable<CJ_DailyCheckLibVehicleModel>("DailyCheckLibVehicleModel")?.spvobj) {
            //车辆照片和合格证
            "3010002" -> {
                // Only the VIN and certificate slots get listeners here; the also block hides the
                // key container so the unused slot cannot be tapped.
                mapOf(
                        iv_vin to Triple(this::mVinFilePath, RequestCodes.VIN, BusiType.SITE_INSPECTION_VIN),
                        ib_certificate to Triple(this::mCertificateFilePath, RequestCodes.CERTIFICATE, BusiType.SITE_INSPECTION_CERTIFICATE)
                ).also {
                    ll_key?.visibility = View.GONE
                }
            }
            //车辆照片和钥匙
            "3010003" -> {
                mapOf(
                        iv_vin to Triple(this::mVinFilePath, RequestCodes.VIN, BusiType.SITE_INSPECTION_VIN),
                        ib_key to Triple(this::mKeyFilePath, RequestCodes.KEY, BusiType.SITE_INSPECTION_KEY)
                ).also {
                    ll_certificate?.visibility = View.GONE
                }
            }
            //车辆合格证和钥匙
            "3010004" -> {
                mapOf(
                        ib_certificate to Triple(this::mCertificateFilePath, RequestCodes.CERTIFICATE, BusiType.SITE_INSPECTION_CERTIFICATE),
                        ib_key to Triple(this::mKeyFilePath, RequestCodes.KEY, BusiType.SITE_INSPECTION_KEY)
                ).also {
                    ll_vin?.visibility = View.GONE
                }
            }
            //车辆合格证
            "3010005" -> {
                mapOf(
                        ib_certificate to Triple(this::mCertificateFilePath, RequestCodes.CERTIFICATE, BusiType.SITE_INSPECTION_CERTIFICATE)
                ).also {
                    ll_vin?.visibility = View.GONE
                    ll_key?.visibility = View.GONE
                }
            }
            //车辆钥匙
            "3010007" -> {
                mapOf(
                        ib_key to Triple(this::mKeyFilePath, RequestCodes.KEY, BusiType.SITE_INSPECTION_KEY)
                ).also {
                    ll_vin?.visibility = View.GONE
                    ll_certificate?.visibility = View.GONE
                }
            }
            //车辆照片
            "3010006" -> {
                mapOf(
                        iv_vin to Triple(this::mVinFilePath, RequestCodes.VIN, BusiType.SITE_INSPECTION_VIN)
                ).also {
                    ll_certificate?.visibility = View.GONE
                    ll_key?.visibility = View.GONE
                }
            }
            //默认
            else -> mapOf(
                    iv_vin to Triple(this::mVinFilePath, RequestCodes.VIN, BusiType.SITE_INSPECTION_VIN),
                    ib_certificate to Triple(this::mCertificateFilePath, RequestCodes.CERTIFICATE, BusiType.SITE_INSPECTION_CERTIFICATE),
                    ib_key to Triple(this::mKeyFilePath, RequestCodes.KEY, BusiType.SITE_INSPECTION_KEY)
            )
        }

        // Slots missing from the chosen map get no click listener, and their containers were
        // hidden above.
        idToTypeMap.forEach { (btn, pair) ->
            val (property, type, busiType) = pair
            btn?.setOnClickListener {
                // The property reference lets the upload callback write the finished path straight
                // into the matching field, so confirm and onActivityResult see it.
                _goTakePicture(property, btn, busiType, type)
            }
        }

        //初始化数据
        //弹出框相关
        carFeedbackTipLoadDialog = TipLoadDialog(this)
        // Registered with AppManager because every way out of this screen (back button, hardware
        // back, confirm) finishes it through AppManager.finishActivity.
        AppManager.getInstance().addActivity(this)

        //导航
        val txtTitle = findViewById<TextView>(R.id.text_navTitle)
        txtTitle.text = "实地检查-车辆盘库"

        //返回按钮
        val btnBack = findViewById<View>(R.id.btn_navBack)
        btnBack.visibility = View.VISIBLE
        btnBack.setOnClickListener(object : ButtonOnMultiClick() {
            override fun onMultiClick(view: View) {
                AppManager.getInstance().finishActivity(this@SiteInspectionVehicleFeedbackActivity)
            }
        })

        val btnRight = findViewById<TextView>(R.id.btn_navRight)
        btnRight.text = "确定"
        btnRight.setTextColor(resources.getColor(R.color.bg_blue))
        btnRight.visibility = View.VISIBLE
        //导航按钮
        btnRight.setOnClickListener(object : ButtonOnMultiClick() {
            override fun onMultiClick(view: View) {
                // All validation and saving happen in vehicleFeedback_confirmButtonClick; the
                // screen stays open when a check fails.
                vehicleFeedback_confirmButtonClick()
            }
        })

        //录音、相机及存储权限
        permissionsCamera = arrayOf(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)

        // Built with PERMISSION_CODE so that its permission requests can be matched in
        // onRequestPermissionsResult.
        permissionsUtil = PermissionsUtil(this, PERMISSION_CODE)

        /*** 初始化蓝牙扫描  */
        pdaReaderManager = PDAReaderManager.getInstance(this@SiteInspectionVehicleFeedbackActivity)

        // The extras bundle shadows the activity's intent property for the rest of onCreate; with
        // no extras, the !! on the next line throws.
        val intent = intent.extras
        // Each getString default is used only when the key is missing, e.g. with no
        // "DailyCheckLibIsWareh" isWareh becomes "2", which later selects the delete-and-add save
        // path.
        mCurAddress = intent!!.getString("address", "距离未知")
        mFenceScopeStr = intent.getString("FENCE_SCOPE_STR", "围栏外")
        isWareh = intent.getString("DailyCheckLibIsWareh", "2")
        checkLibData = intent.getParcelable("DailyCheckLibData")
        vehicleModel = intent.getParcelable("DailyCheckLibVehicleModel")
        // The vehicle model extra is required; the !! throws without it, and every later step
        // reads it.
        vehiCheckType = vehicleModel!!.checkType
        // Initial modes: VIN scanning rather than typing for both VIN inputs, and PDA reads go to
        // the first sticker field.
        galleryGetVinMode = "1"
        selStickerTag = 1
        stickerStr = ""
        confirmStickerStr = ""
        scanOrWriteVinNumTag = 1
        // A saved result is shown as the preselected status. Just below, carStatus becomes "0"
        // only when vehicleCondition is non-empty and not "1"; empty, null or "1" gives "1".
        if (!GeneralUtils.isNullOrZeroLenght(vehicleModel!!.result)) {
            abnormalStatus = vehicleModel!!.result
            abnormalStatusName = VehicleStatusModel.resultConvertWithString(vehicleModel!!.result)
        } else {
            abnormalStatus = ""
            abnormalStatusName = ""
        }
        //车辆正常状态异常state
        carStatus = if (!GeneralUtils.isNullOrZeroLenght(vehicleModel!!.vehicleCondition) && vehicleModel!!.vehicleCondition != "1") {
            "0"
        } else {
            "1"
        }
        IsScanVideoPath = 1
        // The list of status codes the user may pick, built from the pledge status and the check
        // library's warehouse type and check type; checkLibData must be present or the !! throws.
        abnormalStatusList = VehicleStatusModel.getSingleCheckStatus(vehicleModel!!.pledgeStatus, checkLibData!!.warehType, checkLibData!!.warehCheckType)
        //页面赋值
        _initWithConfigVehicleFeedbackView()
    }

    /**
     * Re-registers this activity as the PDA listener on every resume and refreshes the connection
     * label, because onPause clears the receiver and the device may have connected or dropped
     * meanwhile.
     */
    override fun onResume() {
        super.onResume()

        // 开启蓝牙监听PDA是否拔掉
        this.pdaReaderManager!!.enableBluetooth()
        this.pdaReaderManager!!.setmBluetoothStatusOnListener(this)
        this.pdaReaderManager!!.setmPdaReaderManagerOnListener(this)

        if (this.pdaReaderManager!!.isPDAReadyRead()) {
            pdaStatusButton!!.text = "设备已连接"
            pdaStatusButton!!.setTextColor(resources.getColor(R.color.bg_blue))
        } else {
            pdaStatusButton!!.text = "设备未连接"
            pdaStatusButton!!.setTextColor(resources.getColor(R.color.bg_red))
        }

        // True only while the screen is in the foreground; onPause and onDestroy set it back to
        // false.
        this.isCarFeedbackProgress = true
    }

    /**
     * Pairs with onResume: the PDA receiver is cleared here so no sticker reads or Bluetooth
     * events arrive while the screen is paused.
     */
    override fun onPause() {
        super.onPause()
        // 停止PDA广播监听
        this.pdaReaderManager!!.cleanReceiver()
        this.isCarFeedbackProgress = false
    }

    /**
     * 绑定设备时用户上传图片控件监听
     * @param view ImageButton 使用当前点击控件
     * @param busiType BusiType 默认 SITE_INSPECTION_VIN
     * @param filePathProperty KMutableProperty0<String?> 图片路径
     */
    private fun onUploadImgClick(view: ImageButton, busiType: BusiType = BusiType.SITE_INSPECTION_VIN, filePathProperty: KMutableProperty0<String?>) {
        // One tap runs: location request, then on the first fix the camera, watermark and upload;
        // without a fix no photo is taken.
        ToastUtils.showShort("正在获取定位信息请稍后...")
        // A new map manager is created for each tap, so two quick taps start two separate location
        // requests.
        val manager = CJ_BaiduMapManager(this)
        // The listener is set before the request starts, so no fix can arrive without one.
        manager.setManagerListener(
            object : CJ_BaiduMapManager.BaiduMapManagerListener {
                override fun successBaiduMapAction(
                    latitudeStr: String?,
                    longitudeStr: String?,
                    address: String?,
                    mockGpsProbability: String?
                ) {
                    // The manager asks again every second; one fix is enough for one photo, so
                    // the camera opens only once.
                    manager.stopBaiduMapLocation()
                    // 设置租户、坐标、详细地址
                    // When a coordinate is null, it is stored as the text "null" rather than
                    // left empty.
                    BusiParam.LATITUDE = latitudeStr.toString()
                    BusiParam.LONGITUDE = longitudeStr.toString()
                    BusiParam.ADDRESS = address.toString()
                    // The photo is watermarked with this address and fence scope, and the slot's
                    // coordinates go into the vehicle for the upload (the fence only for the VIN
                    // photo).
                    if (address != null) {
                        // A null address keeps the previous mCurAddress, which starts as the
                        // "address" extra, for the watermark.
                        mCurAddress = address
                    }
                    // Coordinates and fence go into the vehicle only when both coordinates and the
                    // model are present; otherwise mFenceScopeStr keeps its previous value for the
                    // watermark.
                    if (latitudeStr != null && longitudeStr != null && vehicleModel != null) {
                        mFenceScopeStr = DailyBusinessUtils.getFenceScopeStr(longitudeStr, latitudeStr, vehicleModel!!)
                        when (busiType) {
                            BusiType.SITE_INSPECTION_VIN -> {
                                vehicleModel!!.latitudeVehi = latitudeStr
                                vehicleModel!!.longitudeVehi = longitudeStr
                                vehicleModel!!.fenceVehi = mFenceScopeStr
                            }
                            BusiType.SITE_INSPECTION_CERTIFICATE -> {
                                vehicleModel!!.latitudeCert = latitudeStr
                                vehicleModel!!.longitudeCert = longitudeStr
                            }
                            BusiType.SITE_INSPECTION_KEY -> {
                                vehicleModel!!.latitudeKey = latitudeStr
                                vehicleModel!!.longitudeKey = longitudeStr
                            }
                            else -> Unit
                        }
                    }
                    // The name has the form "<tenant>-<type>-<14-digit timestamp>-<address>"; a
                    // null address appears as the text "null" through the string template.
                    val fileName = "${BusiParam.TENANT_ID}-${busiType.type}-${GeneralUtils.getCurrentTimeWithString("yyyyMMddHHmmss")}-$address"
                    // The photo is kept under photoPath as IMG_<app>_<fileName>.png; characters
                    // that file names may not hold become "_".
                    val photoFile = File(photoPath, "IMG_${packageName}_$fileName.png".replace(Regex("[\\\\/:*?\"<>|\\s]"), "_"))
                    // The lambda stores the uploaded path in the slot's field, which is what
                    // confirm checks and what the next tap on the slot reads to open the viewer
                    // instead of the camera.
                    startPhotoCamera(busiType.des, busiType.code, view, photoFile) { path ->
                        filePathProperty.set(path)
                    }
                }

                /**
                 * No photo is taken without a location.
                 */
                override fun failureBaiduMapAction(failReason: String?) {
                    manager.stopBaiduMapLocation()
                    ToastUtils.showShort(failReason ?: "定位异常")
                }
            }
        )
        // Starts the request; both listener methods above stop it on their first call.
        manager.getBaiduMapLocationInformationHalfSecond()
    }

    /**
     * Click on one photo slot (VIN, certificate or key). An empty slot takes a new photo through
     * onUploadImgClick, which writes the photo's path into [filePathProperty] once it is uploaded.
     * A filled slot opens the photo in CJ_LookPicActivity under [requestCode] (1000, 2 or 3);
     * deleting it there comes back as result 1003, and onActivityResult then empties the slot.
     */
    private fun _goTakePicture(filePathProperty: KMutableProperty0<String?>, view: ImageButton, busiType: BusiType, requestCode: Int) {
        // Checks the slot's current path: an empty one starts a new photo, a filled one opens the
        // viewer.
        AppUtil.hideSoftKeyboard(this)
        val filePath = filePathProperty.get()
        if (GeneralUtils.isNullOrZeroLenght(filePath)) {
            onUploadImgClick(view, busiType, filePathProperty)
        } else {
            val intent = Intent()
            intent.setClass(this, CJ_LookPicActivity::class.java)
            val bundle = Bundle()
            bundle.putInt("LookPicType", 4)
            bundle.putString("LookPicPath", filePath)
            intent.putExtras(bundle)
            // The viewer's result comes back with the same request code, so onActivityResult knows
            // which slot to clear when it reports 1003.
            startActivityForResult(intent, requestCode)
        }
    }

    /**
     * Takes one photo for a slot: [title] names what to photograph, [code] is the business type
     * the photo is uploaded under. takePic opens the camera, watermarks the photo and previews it
     * on [view]; the photo is copied to [photoFile] and uploaded for the current vehicle.
     * [onUploaded] gets the local path only after the upload succeeded, so a cancelled shot or a
     * failed upload leaves the slot empty and the confirm check asks for the photo again.
     */
    private fun startPhotoCamera(title: String, code: String, view: ImageButton, photoFile: File, onUploaded: (String) -> Unit) {
        ToastUtils.showShort("请拍摄$title")
        // An unknown code falls back to the VIN type, so the upload still goes ahead under that
        // type.
        val busiType = BusiType.fromCode(code) ?: BusiType.SITE_INSPECTION_VIN
        takePic(view, busiType) { path ->
            // takePic still reads path for the preview after this returns, so the photo is copied,
            // not moved; if the copy fails, the watermarked file itself is uploaded.
            val file = runCatching { File(path).copyTo(photoFile, overwrite = true) }.getOrDefault(File(path))
            // The upload is tied to the vehicle's id; the empty first lambda means a failed upload
            // does nothing here, and only the success lambda fills the slot.
            UpLoadUtils.uploadFile(this, vehicleModel?.id, file, carFeedbackTipLoadDialog, busiType, { }) {
                onUploaded(file.path)
            }
        }
    }

    /**
     * Every accepting branch writes checkType, localCheckStatus "1", checkStatus "0", checkTime,
     * result, secondLevel, thirdLevel, vehicleCondition and remark into the vehicle model, then
     * saves through returnVehicleFeedbackAction; any failed check shows a toast and leaves
     * everything unchanged.
     */
    private fun vehicleFeedback_confirmButtonClick() {
        // An empty status is rejected before anything else, so every later branch has a status
        // code.
        if (GeneralUtils.isNullOrZeroLenght(abnormalStatus)) {
            Toast.makeText(applicationContext, "请选择异常状态！", Toast.LENGTH_SHORT).show()
            return
        }
        // A status outside the allowed list is refused for some pledge statuses: with 4002002 or
        // 4002004 only 1087000 and 1087012 pass, and with 4002001 none pass; any other pledge
        // status lets it through. Example: 1087003 on a vehicle with pledge 4002002 gets
        // "非在途不能选择！".
        if (!abnormalStatusList!!.contains(abnormalStatus)) {
            if (abnormalStatus != "1087000" && abnormalStatus != "1087012" && vehicleModel!!.pledgeStatus == "4002002") {
                Toast.makeText(applicationContext, "非在途不能选择！", Toast.LENGTH_SHORT).show()
                return
            }
            if (vehicleModel!!.pledgeStatus == "4002001") {
                Toast.makeText(applicationContext, "非质押不能选择！", Toast.LENGTH_SHORT).show()
                return
            }
            if (abnormalStatus != "1087000" && abnormalStatus != "1087012" && vehicleModel!!.pledgeStatus == "4002004") {
                Toast.makeText(applicationContext, "非在途不能选择！", Toast.LENGTH_SHORT).show()
                return
            }
        }
        // Applies to pledge 4002001 whether or not the status was in the list: vehicle status
        // 4003017 may not pick 1087011, and vehicle status 4003001 may not pick 1087013.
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
        // The normal and car-arrived statuses need the photos matching the spvobj shown in
        // onCreate; the first missing one shows its message and stops.
        if (abnormalStatus == CarExceptionStatus.NORMAL.code || abnormalStatus == CarExceptionStatus.CAR_ARRIVED.code) {
            var spvobj = vehicleModel?.spvobj
            // A null spvobj counts as 3010001, which needs all three photos. A value outside
            // 3010001 to 3010007 matches no branch, so no photo is required.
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
                    if (!checkFilePathAndShowMessage(mKeyFilePath,"请拍摄车钥匙")) return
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

            // The timestamp uses "yyyy-MM-dd HH:mm:ss", the same format as every other branch.
            val currentTimeStr = GeneralUtils.getCurrentTimeWithString("yyyy-MM-dd HH:mm:ss")
            vehicleModel!!.checkType = vehiCheckType
            vehicleModel!!.localCheckStatus = "1"
            vehicleModel!!.checkStatus = "0"
            vehicleModel!!.checkTime = currentTimeStr
            vehicleModel!!.result = abnormalStatus
            // Normal statuses carry no detail fields, so secondLevel and thirdLevel are cleared to
            // drop values from an earlier abnormal save.
            vehicleModel!!.secondLevel = ""
            vehicleModel!!.thirdLevel = ""
            vehicleModel!!.vehicleCondition = carStatus
            // An empty remark is saved as "" so an earlier remark does not survive; every branch
            // repeats this.
            if (!TextUtils.isEmpty(remarkEditText!!.text)) {
                vehicleModel!!.remark = remarkEditText!!.text.toString()
            }else{
                vehicleModel!!.remark = ""
            }

            // fileKey is the JSON form of a map holding the vehicle id and "can" set to "false";
            // branch 1087002 builds the same key.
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
            // In typing mode the box is read only now, so text typed after a scan still counts.
            if (galleryGetVinMode == "2") {
                //输入类型录入车架号
                galleryVinStr = galleryInputVinEditText!!.text.toString()
            }
            if (GeneralUtils.isNullOrZeroLenght(galleryVinStr)) {
                Toast.makeText(applicationContext, "请扫描或输入车架号！", Toast.LENGTH_SHORT).show()
                return
            }
            if (GeneralUtils.isNullOrZeroLenght(galleryPicPath)) {
                Toast.makeText(applicationContext, "请拍摄车架号照片！", Toast.LENGTH_SHORT).show()
                return
            }
            // The comparison is exact, so a VIN differing only in case or spacing is refused.
            if (galleryVinStr != vehicleModel!!.vin) {
                Toast.makeText(applicationContext, "车架号扫描不一致！", Toast.LENGTH_SHORT).show()
                return
            }
            val currentTimeStr = GeneralUtils.getCurrentTimeWithString("yyyy-MM-dd HH:mm:ss")
            vehicleModel!!.checkType = vehiCheckType
            vehicleModel!!.localCheckStatus = "1"
            vehicleModel!!.checkStatus = "0"
            // isScan and scanTime record how the VIN was entered: "0" with an empty time for
            // typing, "1" with the confirm time for scanning.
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
            // In typing mode the box is read now; in scan mode vinNumber holds the last scanner
            // result from onActivityResult.
            if (scanOrWriteVinNumTag == 2) {
                //输入类型录入车架号
                vinNumber = vinNumberEditText!!.text.toString()
            }
            if (GeneralUtils.isNullOrZeroLenght(stickerStr)) {
                Toast.makeText(applicationContext, "请扫描新的防撕标签！", Toast.LENGTH_SHORT).show()
                return
            }
            if (GeneralUtils.isNullOrZeroLenght(confirmStickerStr)) {
                Toast.makeText(applicationContext, "请确认新的防撕标签！", Toast.LENGTH_SHORT).show()
                return
            }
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
            // This status alone sets checkType to "0" instead of the value received in the extras,
            // and always marks the VIN as scanned.
            vehicleModel!!.checkType = "0"
            vehicleModel!!.isScan = "1"
            vehicleModel!!.scanTime = currentTimeStr
            vehicleModel!!.localCheckStatus= "1"
            vehicleModel!!.checkStatus = "0"
            vehicleModel!!.checkTime = currentTimeStr
            vehicleModel!!.result = abnormalStatus
            // The confirmed sticker code is saved as the vehicle's new RFID.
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
     * Writes the vehicle to the local database and closes the screen with result code 1000 for the
     * caller.
     */
    private fun returnVehicleFeedbackAction(vehicle: CJ_DailyCheckLibVehicleModel) {
        // isWareh "1" updates the existing vehicle record in place.
        if (isWareh == "1") {
            MyDataBaseManager.getInstance(this).updateDailyCheckLibVehicleModelData(vehicle)
        } else {
            // For any other isWareh value the vehicle goes through delete-by-VIN followed by add
            // instead of an update; keep that order so the add is not undone by the delete.
            MyDataBaseManager.getInstance(this).deleteSiteInspectionVehicleModelDataByVin(vehicle)
            MyDataBaseManager.getInstance(this).addSiteInspecttionVehicleModelData(vehicle)
        }
        setResult(1000)
        AppManager.getInstance().finishActivity(this)
    }

    // Binds the screen's views, attaches their click handlers and fills them from the vehicle model.
   private fun _initWithConfigVehicleFeedbackView() {


        // PhotoFactory calls this when a permission stays denied. The dialog asks the user to
        // enable it in permission settings and can open them.
        PhotoFactory.setPermissionAlwaysDeniedAction { context, permissions, executor ->
            showPermissionAlwaysDeniedDialog(context, permissions, executor)
        }

        // The touch listener is this activity, whose onTouch hides the keyboard and returns false
        // so scrolling still works.
        val scrollView = findViewById(R.id.scrollview_vehicleFeedback) as ScrollView
        scrollView.setOnTouchListener(this)

        warehAddressTextView = findViewById(R.id.textView_vehicleFeedback_warehAddr) as TextView?
        if (!GeneralUtils.isNullOrZeroLenght(vehicleModel!!.unitName)) {
            warehAddressTextView?.text = vehicleModel!!.unitName
        }
        else {
            warehAddressTextView?.text = ""
        }

        brandNameTextView = findViewById(R.id.textView_dailyCheckLibTaskVehicle_brandName) as TextView?
        colorTextView = findViewById(R.id.textView_dailyCheckLibTaskVehicle_color) as TextView?
        vinNumberTextView = findViewById(R.id.textView_dailyCheckLibTaskVehicle_vinNumber) as TextView?
        checkStatusTextView = findViewById(R.id.textView_dailyCheckLibTaskVehicle_checkStatus) as TextView?
        checkStatusTagImageView = findViewById(R.id.imageView_dailyCheckLibTaskVehicle_checkStatusTag) as ImageView?
        pledgeStatusNameTextView = findViewById(R.id.textView_dailyCheckLibTaskVehicle_pledgeStatusName) as TextView?
        vehicleStatusNameTextView = findViewById(R.id.textView_dailyCheckLibTaskVehicle_vehicleStatusName) as TextView?

        abnormalStatusButton = findViewById(R.id.button_vehicleFeedback_abnormalStatus) as TextView?
        if (GeneralUtils.isNullOrZeroLenght(abnormalStatus)) {
            // With no preselected status the button shows a prompt instead of a name.
            abnormalStatusButton?.text = "点击选择"
        }
        else {
            abnormalStatusButton?.text = abnormalStatusName
        }
        abnormalStatusButton?.setOnClickListener (object : ButtonOnMultiClick(){
            override fun onMultiClick(view: View) {
                vehicleFeedback_abnormalStatusButtonClick()
            }
        })

        // Private-move panel: the warehouse type button must be used before the address button,
        // which filters addresses by the chosen type.
        bgPrivateMoveView = findViewById(R.id.view_vehiclefeedback_bgPrivateMove) as View?
        privateMoveWarehButton = findViewById(R.id.button_vehicleFeedback_privateMoveWareh) as TextView?
        privateMoveWarehButton?.setOnClickListener (object : ButtonOnMultiClick(){
            override fun onMultiClick(view: View) {
                vehicleFeedback_privateMoveWarehButtonClick()
            }
        })
        privateMoveAddrButton = findViewById(R.id.button_vehicleFeedback_privateMoveAddr) as TextView?
        privateMoveAddrButton?.setOnClickListener (object : ButtonOnMultiClick(){
            override fun onMultiClick(view: View) {
                vehicleFeedback_privateMoveAddrButtonClick()
            }
        })

        // Private-sell panel: a fixed reason list plus a free-text explanation, both required at
        // confirm.
        bgPrivateSellView = findViewById(R.id.view_vehiclefeedback_bgPrivateSell) as View?
        privateSellReasonButton = findViewById(R.id.button_vehicleFeedback_privateSellReason) as TextView?
        privateSellReasonButton?.setOnClickListener (object : ButtonOnMultiClick(){
            override fun onMultiClick(view: View) {
                vehicleFeedback_privateSellReasonButtonClick()
            }
        })
        privateSellExplainEditText = findViewById(R.id.editText_vehicleFeedback_privateSellExplain) as EditText?

        bgInLibGalleryView = findViewById(R.id.view_vehiclefeedback_bgInLibGallery) as View?
        galleryScanVinTextView = findViewById(R.id.textView_vehicleFeedback1087002_scanVin) as TextView?
        galleryScanVinButton = findViewById(R.id.button_vehicleFeedback1087002_selScanVin) as View?
        galleryScanVinButton?.setOnClickListener(object : ButtonOnMultiClick(){
            override fun onMultiClick(view: View) {
                vehicleFeedback_galleryScanVinButtonClick()
            }
        })
        // Typing box for the 1087002 VIN, visible only in mode "2"; the scan button is visible
        // only in mode "1".
        bgGalleryInputVinView = findViewById(R.id.view_vehicleFeedback1087002_bgInputVin) as View?
        galleryInputVinEditText = findViewById(R.id.editText_vehicleFeedback1087002_inputVin) as EditText?
        galleryCaremaButton = findViewById(R.id.button_vehicleFeedback1087002_inputVinPic) as Button?
            galleryCaremaButton?.setOnClickListener(object : ButtonOnMultiClick(){
                override fun onMultiClick(view: View) {
                    vehicleFeedback_galleryCaremaButtonClick()
                }
            })
        galleryGetVinModeButton = findViewById(R.id.button_vehicleFeedback1087002_getVinMode) as Button?
        galleryGetVinModeButton?.setOnClickListener(object : ButtonOnMultiClick(){
            override fun onMultiClick(view: View) {
                vehicleFeedback_galleryGetVinModeButtonClick()
            }
        })

        // Risk-move and steal panels have only text boxes, read directly at confirm.
        bgRiskMoveView = findViewById(R.id.view_vehiclefeedback_bgRiskMove) as View?
        riskMoveReasonEditText = findViewById(R.id.editText_vehicleFeedback_riskMoveReason) as EditText?
        riskMoveAddrEditText = findViewById(R.id.editText_vehicleFeedback_riskMoveAddr) as EditText?

        bgStealView = findViewById(R.id.view_vehiclefeedback_bgSteal) as View?
        stealReasonEditText = findViewById(R.id.editText_vehicleFeedback_stealReason) as EditText?

        bgDirectSendTwoNetView = findViewById(R.id.view_vehiclefeedback_bgDirectSendTwoNet) as View?
        directSendWarehButton = findViewById(R.id.button_vehicleFeedback_directSendWareh) as TextView?
        directSendWarehButton?.setOnClickListener(object : ButtonOnMultiClick(){
            override fun onMultiClick(view: View) {
                vehicleFeedback_directSendWarehButtonClick()
            }
        })
        directSendAddrButton = findViewById(R.id.button_vehicleFeedback_directSendAddr) as TextView?
        directSendAddrButton?.setOnClickListener(object : ButtonOnMultiClick(){
            override fun onMultiClick(view: View) {
                vehicleFeedback_directSendAddrButtonClick()
            }
        })

        // Sticker panel for 1087005: PDA status button, two sticker fields with selectors, and its
        // own VIN scan or typing input.
        bgMarkBreakView = findViewById(R.id.view_vehiclefeedback_bgMarkBreak) as View?
        pdaStatusButton = findViewById(R.id.button_vehicleFeedback_pdaStatus) as Button?

        pdaStatusButton?.setOnClickListener (object : ButtonOnMultiClick(){
            override fun onMultiClick(view: View) {
                // Tapping opens PDA settings only while the reader is not ready; when connected
                // the tap does nothing.
                if (!pdaReaderManager!!.isPDAReadyRead()) {
                    vehicleFeedback_pdaStatusButtonClick()
                }
            }
        })

        // The two selectors only set selStickerTag and swap their tick images; the codes
        // themselves come from pdaReadStickerClick.
        selStickerButton = findViewById(R.id.button_vehicleFeedback_selSticker) as View?
        selStickerButton?.setOnClickListener(object : ButtonOnMultiClick(){
            override fun onMultiClick(view: View) {
                vehicleFeedback_selStickerButtonClick()
            }
        })
        stickerTextView = findViewById(R.id.textView_vehicleFeedback_sticker) as TextView?
        stickerRightImageView = findViewById(R.id.imageView_vehicleFeedback_stickerRight) as ImageView?

        selConfirmStickerButton = findViewById(R.id.button_vehicleFeedback_selConfirmSticker) as View?
        selConfirmStickerButton?.setOnClickListener(object : ButtonOnMultiClick(){
            override fun onMultiClick(view: View) {
                vehicleFeedback_selConfirmStickerButtonClick()
            }
        })
        confirmStickerTextView = findViewById(R.id.textView_vehicleFeedback_confirmSticker) as TextView?
        confirmStickerRightImageView = findViewById(R.id.imageView_vehicleFeedback_confirmStickerRight) as ImageView?

        bgScanVinView = findViewById(R.id.view_vehicleFeedback_bgScanVin) as View?
        scanVinButton = findViewById(R.id.button_vehicleFeedback_scanVin) as Button?
        scanVinButton?.setOnClickListener(object : ButtonOnMultiClick(){
            override fun onMultiClick(view: View) {
                vehicleFeedback_scanVinButtonClick()
            }
        })
        vinNumberEditText = findViewById(R.id.editText_vehicleFeedback_vinNumber) as EditText?
        getVinNumberTypeButton = findViewById(R.id.button_vehicleFeedback_getVinNumberType) as Button?

        getVinNumberTypeButton?.setOnClickListener (object : ButtonOnMultiClick(){
            override fun onMultiClick(view: View) {
                vehicleFeedback_getVinNumberTypeButtonClick()
            }

        })

        // The normal and abnormal buttons only flip carStatus and their images; this is separate
        // from the abnormal status code.
        normalButton = findViewById(R.id.button_vehicleFeedback_normal) as View?
        normalImageView = findViewById(R.id.imageView_vehicleFeedback_normal) as ImageView?
        normalButton?.setOnClickListener(object : ButtonOnMultiClick(){
            override fun onMultiClick(view: View) {
                vehicleFeedback_normalButtonClick()
            }
        })
        abnormalButton = findViewById(R.id.button_vehicleFeedback_abnormal) as View?
        abnormalImageView = findViewById(R.id.imageView_vehicleFeedback_abnormal) as ImageView?
        abnormalButton?.setOnClickListener (object : ButtonOnMultiClick(){
            override fun onMultiClick(view: View) {
                vehicleFeedback_abnormalButtonClick()
            }
        })

        // carStatus "1" marks the abnormal image selected and "0" the normal one, matching what
        // the two button handlers set.
        if (carStatus == "1") {
            normalImageView?.setImageResource(R.mipmap.btn_checklib_nal)
            abnormalImageView?.setImageResource(R.mipmap.btn_checklib_sel)
        }
        else {
            normalImageView?.setImageResource(R.mipmap.btn_checklib_sel)
            abnormalImageView?.setImageResource(R.mipmap.btn_checklib_nal)
        }

        // Bound before the saved remark is restored near the end of this method.
        remarkEditText = findViewById(R.id.editText_vehicleFeedback_remark) as EditText?

        if (!GeneralUtils.isNullOrZeroLenght(vehicleModel!!.brandName)) {
            // Each detail row keeps its label and shows an empty value when the model field is
            // empty.
            brandNameTextView?.text = "品牌:" + vehicleModel!!.brandName
        }
        else {
            brandNameTextView?.text = "品牌:"
        }

        if (!GeneralUtils.isNullOrZeroLenght(vehicleModel!!.color)) {
            colorTextView?.text = "车辆颜色:" + vehicleModel!!.color
        }
        else {
            colorTextView?.text = "车辆颜色:"
        }

        if (!GeneralUtils.isNullOrZeroLenght(vehicleModel!!.vin)) {
            vinNumberTextView?.text = vehicleModel!!.vin
        }
        else {
            vinNumberTextView?.text = ""
        }

        if (!GeneralUtils.isNullOrZeroLenght(vehicleModel!!.pledgeStatusName)) {
            pledgeStatusNameTextView?.text = "质押状态:" + vehicleModel!!.pledgeStatusName
        }
        else {
            pledgeStatusNameTextView?.text = "质押状态:"
        }

        if (!GeneralUtils.isNullOrZeroLenght(vehicleModel!!.statusName)) {
            vehicleStatusNameTextView?.text = "车辆状态:" + vehicleModel!!.statusName
        }
        else {
            vehicleStatusNameTextView?.text = "车辆状态:"
        }

        // Tag image: checkStatus "1" gives remark02, otherwise localCheckStatus "1" gives
        // remark01, anything else remark03. Text: the result's name when result is set, else "已盘库"
        // for the first two cases and "未盘库" otherwise. Example: checkStatus "0", localCheckStatus
        // "1", no result gives "已盘库" with remark01, the state confirm saves.
        if (GeneralUtils.isNullOrZeroLenght(vehicleModel!!.checkStatus)) {
            if (GeneralUtils.isNullOrZeroLenght(vehicleModel!!.localCheckStatus)) {
                if (!GeneralUtils.isNullOrZeroLenght(vehicleModel!!.result)) {
                    checkStatusTextView?.text =
                        VehicleStatusModel.resultConvertWithString(vehicleModel!!.result)
                }
                else {
                    checkStatusTextView?.text = "未盘库"
                }
                checkStatusTagImageView?.setImageResource(R.mipmap.bg_check_remark03)
            }
            else {
                if (vehicleModel!!.localCheckStatus.equals("1")) {
                    if (!GeneralUtils.isNullOrZeroLenght(vehicleModel!!.result)) {
                        checkStatusTextView?.text =
                            VehicleStatusModel.resultConvertWithString(vehicleModel!!.result)
                    }
                    else {
                        checkStatusTextView?.text = "已盘库"
                    }
                    checkStatusTagImageView?.setImageResource(R.mipmap.bg_check_remark01)
                }
                else {
                    if (!GeneralUtils.isNullOrZeroLenght(vehicleModel!!.result)) {
                        checkStatusTextView?.text =
                            VehicleStatusModel.resultConvertWithString(vehicleModel!!.result)
                    }
                    else {
                        checkStatusTextView?.text = "未盘库"
                    }
                    checkStatusTagImageView?.setImageResource(R.mipmap.bg_check_remark03)
                }
            }
        }
        else {
            // checkStatus "1" wins over any local status.
            if (vehicleModel!!.checkStatus.equals("1")) {
                if (!GeneralUtils.isNullOrZeroLenght(vehicleModel!!.result)) {
                    checkStatusTextView?.text =
                        VehicleStatusModel.resultConvertWithString(vehicleModel!!.result)
                }
                else {
                    checkStatusTextView?.text = "已盘库"
                }
                checkStatusTagImageView?.setImageResource(R.mipmap.bg_check_remark02)
            }
            else {
                if (GeneralUtils.isNullOrZeroLenght(vehicleModel!!.localCheckStatus)) {
                    if (!GeneralUtils.isNullOrZeroLenght(vehicleModel!!.result)) {
                        checkStatusTextView?.text =
                            VehicleStatusModel.resultConvertWithString(vehicleModel!!.result)
                    }
                    else {
                        checkStatusTextView?.text = "未盘库"
                    }
                    checkStatusTagImageView?.setImageResource(R.mipmap.bg_check_remark03)
                }
                else {
                    if (vehicleModel!!.localCheckStatus.equals("1")) {
                        if (!GeneralUtils.isNullOrZeroLenght(vehicleModel!!.result)) {
                            checkStatusTextView?.text =
                                VehicleStatusModel.resultConvertWithString(vehicleModel!!.result)
                        }
                        else {
                            checkStatusTextView?.text = "已盘库"
                        }
                        checkStatusTagImageView?.setImageResource(R.mipmap.bg_check_remark01)
                    }
                    else {
                        if (!GeneralUtils.isNullOrZeroLenght(vehicleModel!!.result)) {
                            checkStatusTextView?.text =
                                VehicleStatusModel.resultConvertWithString(vehicleModel!!.result)
                        }
                        else {
                            checkStatusTextView?.text = "未盘库"
                        }
                        checkStatusTagImageView?.setImageResource(R.mipmap.bg_check_remark03)
                    }
                }
            }
        }


        // Restore the saved details of the current abnormal status into their views
        if (!GeneralUtils.isNullOrZeroLenght(abnormalStatus)) {
            if (abnormalStatus.equals("1087001")) {
                if (!GeneralUtils.isNullOrZeroLenght(vehicleModel!!.secondLevel)) {
                    privateMoveWarehButton?.text = vehicleModel!!.secondLevel
                    privateMoveWarehTypeName = vehicleModel!!.secondLevel
                }
                if (!GeneralUtils.isNullOrZeroLenght(vehicleModel!!.thirdLevel)) {
                    // Only the address part is shown: "Dock A&&42" splits into ["Dock A", "42"]
                    // and the button shows "Dock A"; a value without "&&" shows whole.
                    val array = (vehicleModel!!.thirdLevel!!).split("&&".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                    privateMoveAddrButton?.text = array[0]
                    // The full stored string is kept so an unchanged confirm writes it back
                    // exactly as saved.
                    privateMoveAddr = vehicleModel!!.thirdLevel
                }
            }
            else if (abnormalStatus.equals("1087003")) {
                if (!GeneralUtils.isNullOrZeroLenght(vehicleModel!!.secondLevel)) {
                    // Restoring the reason into privateSellReason lets confirm pass without
                    // picking it again.
                    privateSellReasonButton?.text = vehicleModel!!.secondLevel
                    privateSellReason = vehicleModel!!.secondLevel
                }
                if (!GeneralUtils.isNullOrZeroLenght(vehicleModel!!.thirdLevel)) {
                    privateSellExplainEditText?.setText(vehicleModel!!.thirdLevel)
                }
            }
            else if (abnormalStatus.equals("1087007")) {
                if (!GeneralUtils.isNullOrZeroLenght(vehicleModel!!.secondLevel)) {
                    riskMoveReasonEditText?.setText(vehicleModel!!.secondLevel)
                }
                if (!GeneralUtils.isNullOrZeroLenght(vehicleModel!!.thirdLevel)) {
                    riskMoveAddrEditText?.setText(vehicleModel!!.thirdLevel)
                }
            }
            else if (abnormalStatus.equals("1087008")) {
                if (!GeneralUtils.isNullOrZeroLenght(vehicleModel!!.secondLevel)) {
                    stealReasonEditText?.setText(vehicleModel!!.secondLevel)
                }
            }
            else if (abnormalStatus.equals("1087009")) {
                if (!GeneralUtils.isNullOrZeroLenght(vehicleModel!!.secondLevel)) {
                    // Only the type name is restored, not directSendWarehType, so picking a new
                    // address still requires choosing the type again first.
                    directSendWarehButton?.text = vehicleModel!!.secondLevel
                    directSendWarehTypeName = vehicleModel!!.secondLevel
                }
                if (!GeneralUtils.isNullOrZeroLenght(vehicleModel!!.thirdLevel)) {
                    val array = (vehicleModel!!.thirdLevel!!).split("&&".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                    directSendAddrButton?.text = array[0]
                    directSendAddr = vehicleModel!!.thirdLevel
                }
            }
        }

        if (!GeneralUtils.isNullOrZeroLenght(vehicleModel!!.remark)) {
            remarkEditText?.setText(vehicleModel!!.remark)
        }

        // Runs after every view is bound, because the panel switch uses !! on each panel.
        showVehicleFeedbackViewWithAbnormalStatus(abnormalStatus)
    }

    /**
     * Builds the display names in the same order as abnormalStatusList, so one index selects both
     * the code and its name.
     */
    private fun vehicleFeedback_abnormalStatusButtonClick() {
        AppUtil.hideSoftKeyboard(this)
        val arrayList = ArrayList<String>()
        for (i in abnormalStatusList!!.indices) {
            arrayList.add(VehicleStatusModel.resultConvertWithString(abnormalStatusList!![i]))
        }
        val arrays: Array<String> = arrayList.toTypedArray()
        ActionSheetDialog(
            this@SiteInspectionVehicleFeedbackActivity,
            arrays
        ) { which ->
            // The action sheet reports item positions offset by 1000
            val anInt = which - 1000
            // Picking a status only changes the visible panel; values already entered in other
            // panels stay in their fields.
            abnormalStatus = abnormalStatusList!![anInt]
            abnormalStatusName = arrayList[anInt]
            abnormalStatusButton!!.text = abnormalStatusName
            showVehicleFeedbackViewWithAbnormalStatus(abnormalStatus)
        }.showActionSheetDialog()
    }

    /**
     * Each branch sets all seven panels, so switching status always hides the previous panel; the
     * photo slots show only for the normal and car-arrived codes.
     */
    private fun showVehicleFeedbackViewWithAbnormalStatus(resultStatus: String?) {
        // Hidden first with !!, which throws if called before the views are bound.
        root_vehicleFeedback_imgs!!.visibility = View.GONE
        when (resultStatus) {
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

    /**
     * Reads the warehouse entries stored for this vehicle's task and offers their types, without
     * 3013001, as private-move choices.
     */
    private fun vehicleFeedback_privateMoveWarehButtonClick() {
        AppUtil.hideSoftKeyboard(this)
        try {
            // Throws if the stored JSON has no entry for this task or the entry has no "warehs"
            // array. The catch below prints it and tells the user the lookup failed.
            val warehJson = JSONObject(checkLibData!!.getWarehTaskShopJson())
            val objValue = warehJson.getJSONObject(vehicleModel!!.getTaskId()).getJSONArray("warehs")
            if (objValue.length() > 0) {
                // Entries are merged by type, so a repeated type keeps the last typeName; HashMap
                // iteration also means the sheet order need not follow the JSON order.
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
                    // Type 3013001 is left out of the choices; when it is the only type, the user
                    // sees that no warehouse exists.
                    if (key != "3013001") {
                        warehTypeList.add(key)
                        warehTypeNameList.add(value)
                    }
                }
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
            Toast.makeText(this.getApplicationContext(), "获取私移库房信息失败！", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * The address list depends on the chosen type, so the type is required first.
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
        ActionSheetDialog(this, privateSellReasonList) { which ->
            privateSellReasonButton!!.setText(privateSellReasonList[which - 1000])
            privateSellReason = privateSellReasonList[which - 1000]
        }.showActionSheetDialog()
    }


    //扫描车架号
    private fun vehicleFeedback_galleryScanVinButtonClick() {
        AppUtil.hideSoftKeyboard(this)

        // getPermission2 returning true opens the scanner now; otherwise, if PermissionsUtil asks
        // with PERMISSION_CODE and every permission is granted, onRequestPermissionsResult opens
        // it.
        if (permissionsUtil!!.getPermission2(permissionsCamera)) {
            val intent = Intent(this, EtopScanVinActivity::class.java)
            val bundle = Bundle()
            bundle.putInt("IsScanVideoPath", IsScanVideoPath)
            intent.putExtras(bundle)
            startActivityForResult(intent, VIN_SCAN_RECOG)
        }
    }

    //拍照或查看照片
    private fun vehicleFeedback_galleryCaremaButtonClick() {
        AppUtil.hideSoftKeyboard(this)
        if (GeneralUtils.isNullOrZeroLenght(galleryPicPath)) {
            //拍照
            val fileName = Calendar.getInstance().timeInMillis.toString() + ".png"
            photoFactory = PhotoFactory(this, photoPath, fileName)
            photoFactory!!.FromCamera()
                .AddOutPutExtra()
                .StartForResult(object : PhotoFactory.OnResultListener {
                    override fun onSuccess(resultData: ResultData) {
                        // The path is built from the directory and name given to PhotoFactory
                        // rather than read from resultData; a cancel or error leaves
                        // galleryPicPath unchanged.
                        galleryPicPath = photoPath + File.separator + fileName
                        galleryCaremaButton!!.setText("点击查看")
                    }

                    override fun onCancel() {
                        Toast.makeText(this@SiteInspectionVehicleFeedbackActivity, "取消相机拍照", Toast.LENGTH_SHORT).show()
                    }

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
            // Request 1001 with result 1003 from the viewer clears galleryPicPath so the button
            // offers the camera again.
            startActivityForResult(intent, 1001)
        }
    }

    //车架号扫码/输入切换
    private fun vehicleFeedback_galleryGetVinModeButtonClick() {
        AppUtil.hideSoftKeyboard(this)
        if (galleryGetVinMode == "1") {
            //切换成手动输入VIN
            galleryGetVinMode = "2"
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

    /**
     * Same lookup as the private-move type picker, but for direct send; a failure here is only
     * printed, with no toast.
     */
    private fun vehicleFeedback_directSendWarehButtonClick() {
        AppUtil.hideSoftKeyboard(this)
        try {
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
     * The address list depends on the chosen direct-send type, so the type is required first.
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

//region private move
    /**
     *  //1087001为私移地址 1087009 为直发地址
     */
    private fun privateMoveAndDirectSend_selectWarehAddrAction(abnormalStatus: String) {
        try {
            val warehTaskShopJson = JSONObject(checkLibData!!.warehTaskShopJson)
            val warehArry =
                warehTaskShopJson.getJSONObject(vehicleModel!!.taskId).getJSONArray("warehs")
            if (warehArry.length() > 0) {
                val addrIdList = ArrayList<String>()
                val addrList = ArrayList<String>()
                for (index in 0 until warehArry.length()) {
                    val warehObj: JSONObject = warehArry.getJSONObject(index)
                    val type = warehObj.getString("type")
                    if (abnormalStatus == "1087001") {
                        if (type == privateMoveWarehType) {  //判断仓库的类型是不是私移地址
                            val id = warehObj.getString("id")
                            val addr = warehObj.getString("addr")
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
                    // An empty filtered list and an empty warehouse array give the same message
                    // for the status in use.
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
        // Declared outside the callback and assigned inside it; the stored value is always
        // "address&&id" for the tapped row.
        var addrString: String
        var addrIdtring: String
        val dialog =
            CJ_PatrolReortQuestionDialog(this) { position ->
                if (abnormalStatus == "1087001") {
                    privateMoveAddrButton!!.text = addrList[position]
                    //选择的仓库地址
                    addrString = addrList[position]
                    addrIdtring = addrIdList[position]
                    privateMoveAddr = "$addrString&&$addrIdtring"
                    // Leaves the callback after the private-move branch so the direct-send check
                    // below is not reached.
                    return@CJ_PatrolReortQuestionDialog
                }
                if (abnormalStatus == "1087009") {
                    directSendAddrButton!!.text = addrList[position]
                    addrString = addrList[position]
                    addrIdtring = addrIdList[position]
                    directSendAddr = "$addrString&&$addrIdtring"
                }
            }
        // The dialog shows addrList and reports the tapped position, which indexes both addrList
        // and addrIdList.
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
        selStickerTag = 1
        stickerRightImageView!!.setImageResource(R.mipmap.btn_select_sel)
        confirmStickerRightImageView!!.setImageResource(R.mipmap.btn_select_nal)
    }

    private fun vehicleFeedback_selConfirmStickerButtonClick() {
        AppUtil.hideSoftKeyboard(this)
        selStickerTag = 2
        stickerRightImageView!!.setImageResource(R.mipmap.btn_select_nal)
        confirmStickerRightImageView!!.setImageResource(R.mipmap.btn_select_sel)
    }

    /**
     * Scans the VIN for the sticker panel; the result lands in vinNumber through onActivityResult,
     * because the scan's route there follows the current abnormal status.
     */
    private fun vehicleFeedback_scanVinButtonClick() {
        AppUtil.hideSoftKeyboard(this)
        // The scanner starts only when getPermission2 returns true; otherwise the click does
        // nothing here.
        val isAllow = permissionsUtil!!.getPermission2(permissionsCamera)
        if (isAllow) {
            val intent = Intent(this, EtopScanVinActivity::class.java)
            val bundle = Bundle()
            bundle.putInt("IsScanVideoPath", IsScanVideoPath)
            intent.putExtras(bundle)
            startActivityForResult(intent, VIN_SCAN_RECOG)
        }
    }


    /**
     * Both directions clear vinNumber and the input box, so a switch always needs a new scan or a
     * new typed value.
     */
    private fun vehicleFeedback_getVinNumberTypeButtonClick() {
        AppUtil.hideSoftKeyboard(this)
        if (scanOrWriteVinNumTag == 1) {
            scanOrWriteVinNumTag = 2
            bgScanVinView!!.visibility = View.GONE
            vinNumberEditText!!.visibility = View.VISIBLE
            scanVinButton!!.text = "点击扫描"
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

    /**
     * Sets carStatus to "0" with the normal image selected; confirm saves carStatus as
     * vehicleCondition.
     */
    private fun vehicleFeedback_normalButtonClick() {
        AppUtil.hideSoftKeyboard(this)
        carStatus = "0"
        normalImageView!!.setImageResource(R.mipmap.btn_checklib_sel)
        abnormalImageView!!.setImageResource(R.mipmap.btn_checklib_nal)
    }

    /**
     * Sets carStatus to "1" with the abnormal image selected.
     */
    private fun vehicleFeedback_abnormalButtonClick() {
        AppUtil.hideSoftKeyboard(this)
        carStatus = "1"
        normalImageView!!.setImageResource(R.mipmap.btn_checklib_nal)
        abnormalImageView!!.setImageResource(R.mipmap.btn_checklib_sel)
    }


    //endregion

    //region 上传车架号照片

    fun takePic(
        ib: ImageButton?,
        busiType: BusiType = BusiType.SITE_INSPECTION_VIN,
        onPicked: (String) -> Unit
    ) {
        // Photo routine for the slots: take, scale, watermark, save, hand the path to onPicked,
        // then preview on the button.
        AppUtil.hideSoftKeyboard(this)
        // With vehiclePicStr empty a new photo is taken; otherwise the stored picture opens in the
        // viewer under RequestCodes.VIN.
        if (GeneralUtils.isNullOrZeroLenght(vehiclePicStr)) {
            val fileName = Calendar.getInstance().timeInMillis.toString() + ".png"
            photoFactory =
                PhotoFactory(this, photoPath, fileName)
            photoFactory!!.FromCamera().AddOutPutExtra()
                .StartForResult(object : PhotoFactory.OnResultListener {
                    override fun onSuccess(resultData: ResultData) {
                        // The photo is scaled and compressed with the sizes 400 and 400 before the
                        // watermark is drawn.
                        val bitmap = resultData.addScaleCompress(400, 400).GetBitmap()

                        // Watermark lines: address, fence scope only for the VIN photo, and the
                        // current time; a certificate or key photo gets two lines, the VIN photo
                        // three.
                        val markTextStrList = ArrayList<String>()
                        markTextStrList.add("地址:" + mCurAddress)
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

                        // The watermarked bitmap is written to a file, and that file's path is
                        // what the slot uploads.
                        val filePath = newBitmap.toFilePath()
                        onPicked(filePath)

                        // The preview is decoded again from the saved file after onPicked, which
                        // is why the caller copies rather than moves it.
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
            startActivityForResult(intent, RequestCodes.VIN)
        }
    }

    //endregion

    override fun addObserverBluetoothStatusClick(blType: Int, blMessage: String) {
        //0为蓝牙关闭 1为蓝牙开启 2为蓝牙正在关闭 3为蓝牙正在开启
        when (blType) {
            // Each Bluetooth state code only shows a toast; codes outside 0 to 3 are ignored.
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

    /******************************PDA相关处理*********************************/
    override fun scanPdaWithBluetoothClick(pdaName: String, pdaAddress: String) {
        // Returns when Bluetooth is off; a device whose upper-cased name contains "CJJRJG" also
        // returns early.
        if (!pdaReaderManager!!.isEnabledBluetooth) return
        if (!GeneralUtils.isNullOrZeroLenght(pdaAddress)) {
            val pdaName1 = pdaName.uppercase(Locale.getDefault())
            if (pdaName1.indexOf("CJJRJG") >= 0) {
                return
            }
        }
    }


    /**
     * 扫描标签连接状态
     *
     * @param scanStateType
     */
    override fun pdaReadStickerClick(scanStateType: Int, message: String) {
        // Code 0 is a sticker read routed by selStickerTag, 1 is a successful connection, 2 a
        // failed one; other codes are ignored.
        when (scanStateType) {
            0 ->
                if (selStickerTag == 1) {
                    stickerStr = message
                    stickerTextView!!.text = message
                } else if (selStickerTag == 2) {
                    confirmStickerStr = message
                    confirmStickerTextView!!.text = message
                }
            1 -> {
                Toast.makeText(applicationContext, "设备连接成功", Toast.LENGTH_SHORT).show()
                pdaStatusButton!!.text = "设备已连接"
                pdaStatusButton!!.setTextColor(resources.getColor(R.color.bg_blue))
            }
            2 -> {
                Toast.makeText(applicationContext, "设备连接失败", Toast.LENGTH_SHORT).show()
                pdaStatusButton!!.text = "设备未连接"
                pdaStatusButton!!.setTextColor(resources.getColor(R.color.bg_red))
            }
            else -> {
            }
        }
    }

    /**
     * 手机或PDA连接断开
     */
    override fun pdaDisconnectPeripheralClick() {
        // Only relabels the PDA button; sticker values already read are kept.
        Toast.makeText(applicationContext, "设备连接断开", Toast.LENGTH_SHORT).show()
        pdaStatusButton!!.text = "设备未连接"
        pdaStatusButton!!.setTextColor(resources.getColor(R.color.bg_red))
    }


    override fun onTouch(v: View, event: MotionEvent): Boolean {

        // Hides the keyboard on the first touch of a gesture only.
        if (event.action == MotionEvent.ACTION_DOWN) {
            AppUtil.hideSoftKeyboard(this)  //点击外部隐藏软键盘
        }
        // Returning false leaves the event to the scroll view so scrolling still works.
        return false
    }


    /**
     * Handles three kinds of result: 1003 from the picture viewer clears the matching photo, a
     * scanner result is routed by the current abnormal status, and anything else is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)


        // Result 1003 on a slot's request code resets that slot's image and path, so confirm asks
        // for the photo again and the next tap opens the camera.
        if (resultCode == 1003) {
            if (requestCode == RequestCodes.CERTIFICATE) {
                ib_certificate?.setImageResource(R.mipmap.btn_upload_photo)
                mCertificateFilePath = null
                return
            } else if (requestCode == RequestCodes.KEY) {
                ib_key?.setImageResource(R.mipmap.btn_upload_photo)
                mKeyFilePath = null
                return
            } else if (requestCode == RequestCodes.VIN) {
                iv_vin?.setImageResource(R.mipmap.btn_upload_photo)
                mVinFilePath = null
                return
            }
        }
        if (requestCode == RequestCodes.VIN && resultCode == 1003) { //提交VIN码video的时候，如果删除了，那么ibVin按钮也清空
            iv_vin?.setImageResource(R.mipmap.btn_upload_photo)
            mVinFilePath = null
        } else if (requestCode == 1001 && resultCode == 1003) { //提交图片
            galleryCaremaButton!!.text = "点击拍照"
            galleryPicPath = null
        } else if (requestCode == VIN_SCAN_RECOG && data != null) {
            val vinResult = data.getStringExtra("vinResult")

            when (abnormalStatus) {
                // For the showroom status the scan fills both the VIN and, from the scanner's
                // image, the photo that confirm requires.
                CarExceptionStatus.SHOWROOM_IN_STOCK.code -> {  // 展厅在库
                    galleryVinStr = vinResult
                    galleryScanVinTextView!!.text = vinResult
                    galleryPicPath = data.getStringExtra("vinAreaPath")
                }
                CarExceptionStatus.NORMAL.code -> {  // 正常状态
                    Log.d("CJ_VehicleFeedbackActivity", "onActivityResult: 目标VIN${vehicleModel!!.vin}识别${vinResult}")
                    // An empty or differing VIN stops here with a dialog offering to record again;
                    // nothing is uploaded for this scan.
                    if (TextUtils.isEmpty(vinResult) || vinResult != vehicleModel!!.vin) {
                        // Once the vehicle's recording limit is exceeded, null is passed as the
                        // positive button text.
                        val positiveOrText = if (!vehicleModel!!.isExceededMaxTakeVideoCount()) "是" else null
                        UIHelper.showDialog(this, if (TextUtils.isEmpty(vinResult)) "VIN识别失败,是否重新录制？" else "VIN识别不一致,是否重新录制？", positiveOrText, "否", object : IDialogCallbacl {
                            override fun onOk() {
                                EtopScanVinActivity2.startOCRandVideo(this@SiteInspectionVehicleFeedbackActivity, vehicleModel!!.vin)
                                // The recording count is raised and saved straight away with an
                                // update, independent of isWareh.
                                vehicleModel!!.addTakeVideoCount() //累计录制次数
                                MyDataBaseManager.getInstance(this@SiteInspectionVehicleFeedbackActivity).updateDailyCheckLibVehicleModelData(vehicleModel)

                            }
                            override fun onCancel() {}
                        })
                        return
                    }

                    // 添加水印
                    BitmapFactory.decodeFile(data.getStringExtra("vinAreaPath")) // 只需要第一张图片

                    // A matching scan must carry "vinVideoPath"; the !! throws without it.
                    val vinVideoPath = data.getStringExtra("vinVideoPath")!!
                    mIsAddWaterSuccess = false


                    // Watermarks the video with the current fence scope and address and uploads it
                    // under the OCR video type; the success callback stores the watermarked path.
                    DailyBusinessUtils.addWaterAndUpLoad(
                        this@SiteInspectionVehicleFeedbackActivity,
                        vinVideoPath,
                        mFenceScopeStr,
                        mCurAddress,
                        vehicleModel!!.id,
                        carFeedbackTipLoadDialog!!,
                        BusiType.OCR_VIDEO,
                        null,
                        { },
                        { videoPath ->
                            mIsAddWaterSuccess = true
                            mWaterVideoFilePath = videoPath
                        }
                    )

                }
                else

                -> {  // 其他状态
                    scanVinButton!!.text = vinResult
                    vinNumber = vinResult
                }
            }
        }
    }


    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The scanner opens only when the code matches and every requested permission was granted;
        // a partial grant does nothing.
        if (requestCode == PERMISSION_CODE && grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
            com.zbar.loadingdialog.utils.UIHelper.goEtopScanVinActivity(this, IsScanVideoPath, EtopScanVinActivity::class.java, VIN_SCAN_RECOG)
        }
    }

    // 按下键盘上返回按钮
    override fun onBackPressed() {
        super.onBackPressed()
        System.out.println("按下了back键  onBackPressed")
    }

    // 监听到返回按钮点击事件
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Hardware back finishes the screen through AppManager without saving anything and returns
        // false.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            System.out.println("按下了back键  onKeyDown()")
            AppManager.getInstance().finishActivity(this)

            return false
        } else
            return super.onKeyDown(keyCode, event)
    }

    override fun onDestroy() {
        super.onDestroy()
        System.out.println("执行 onDestroy()")
        // The dialog is created in onCreate and must still exist here; it is dismissed if showing
        // and then released.
        if (carFeedbackTipLoadDialog!!.isShowing) {
            carFeedbackTipLoadDialog!!.dismiss()
        }
        isCarFeedbackProgress = false
        carFeedbackTipLoadDialog = null
    }
}

/**
 * 检查文件路径是否为空，若为空则显示提示信息
 */
fun checkFilePathAndShowMessage(
    filePath: String?,
    message: String
): Boolean {
    // Null and "" both count as missing; the message is shown through the show() extension and
    // false tells the caller to stop.
    if (filePath.isNullOrEmpty()) {
        message.show()
        return false
    }
    return true
}
