package cn.melleria.app.pkb.pages.areacenter.siteinspection

import android.Manifest
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity

import cn.melleria.app.pkb.R
import cn.melleria.app.pkb.pages.businesscenter.model.CJ_DailyCheckLibVehicleModel
import cn.melleria.app.pkb.pages.businesscenter.model.DailyCheckLibData
import cn.melleria.app.pkb.pages.main.model.VehicleStatusModel
import cn.melleria.app.pkb.utility.constant.DishConstant
import cn.melleria.app.pkb.utility.utils.BusiType

import com.tellerex.photofactory.factory.PhotoFactory
import com.prisatro.basefoundation.tools.AppManager
import com.prisatro.basefoundation.tools.GeneralUtils
import com.prisatro.basefoundation.tools.PermissionsUtil
import com.prisatro.basefoundation.utility.ButtonOnMultiClick
import com.yaoqing.dialogtiplib.dialog_tip.TipLoadDialog

import java.io.File
import java.util.ArrayList

import melleria.cn.PDAReaderManager

class SiteInspectionVehicleFeedbackActivity : AppCompatActivity(), View.OnTouchListener, PDAReaderManager.BluetoothStatusOnListener, PDAReaderManager.PDAReaderManagerOnListener {

    /**
     * VIN_SCAN_RECOG is public so other classes can use the same request code; PERMISSION_CODE is
     * used only inside this class.
     */
    companion object {
        //请求码
        const val VIN_SCAN_RECOG = 101
        private const val PERMISSION_CODE = 103
        private const val TAG = "CJ_VehicleFeedbackActivity"
    }

    /*-------------------ui---------------------*/
    //正常按钮视图
    private var normalButton: View? = null

    //异常按钮视图
    private var abnormalButton: View? = null
    private var checkStatusTextView: TextView? = null
    private var checkStatusTagImageView: ImageView? = null

    //按键
    private var pdaStatusButton: Button? = null
    private var vehicleStatusNameTextView: TextView? = null

    //异常入库图片
    private var abnormalImageView: ImageView? = null

    //正常入库图片
    private var normalImageView: ImageView? = null

    private var abnormalStatusButton: TextView? = null

    /**
     * Created in onCreate before any button handler can run, so later handlers can show it.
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
    private var carStatus: String? = null
    private var warehAddressTextView: TextView? = null

    //异常状态名称
    private var abnormalStatusName: String? = null

    //异常状态
    private var abnormalStatus: String? = null
    private var brandNameTextView: TextView? = null
    private var colorTextView: TextView? = null
    private var vinNumberTextView: TextView? = null

    //车辆检查类型
    private var vehiCheckType: String? = null

    //是否是车库
    private var isWareh: String? = null

    //车辆图片地址
    private var vehiclePicStr: String? = null

    //车辆VIN码
    private var vinNumber: String? = null

    //变更状态图片标签
    private var stickerStr: String? = null

    //备注
    private var remarkEditText: EditText? = null

    //车辆异常状态集合
    private var abnormalStatusList: ArrayList<String>? = null

    //当前位置
    var mCurAddress = "无位置"

    //围栏范围
    var mFenceScopeStr = "距离位置"
    private var pledgeStatusNameTextView: TextView? = null

    /*** 蓝牙相关  */
    private var pdaReaderManager: PDAReaderManager? = null

    private var IsScanVideoPath = 0
    private var bgDirectSendTwoNetView: View? = null
    private var bgGalleryInputVinView: View? = null
    private var bgInLibGalleryView: View? = null
    private var bgMarkBreakView: View? = null
    private var bgPrivateMoveView: View? = null
    private var bgPrivateSellView: View? = null
    private var bgRiskMoveView: View? = null
    private var bgScanVinView: View? = null
    private var bgStealView: View? = null
    private var carFeedbackVideoTag = 0
    private var confirmStickerRightImageView: ImageView? = null
    private var confirmStickerStr: String? = null
    private var confirmStickerTextView: TextView? = null
    private var directSendAddr: String? = null
    private var directSendAddrButton: TextView? = null
    private var directSendWarehButton: TextView? = null
    private var directSendWarehType: String? = null
    private var directSendWarehTypeName: String? = null
    private var galleryCaremaButton: Button? = null
    private var galleryGetVinMode: String? = null
    private var galleryGetVinModeButton: Button? = null
    private var galleryInputVinEditText: EditText? = null
    private var galleryPicPath: String? = null
    private var galleryScanVinButton: View? = null
    private var galleryScanVinTextView: TextView? = null
    private var galleryVinStr: String? = null
    private var getVinNumberTypeButton: Button? = null
    private var ib_certificate: ImageButton? = null
    private var ib_key: ImageButton? = null
    var isCarFeedbackProgress = false
    private var iv_vin: ImageButton? = null
    private var ll_certificate: View? = null
    private var ll_key: View? = null
    private var ll_vin: View? = null
    private var locationRangeTag = 0
    var mCertificateFilePath: String? = null
    private var mIsAddWaterSuccess = false
    var mKeyFilePath: String? = null
    var mVinFilePath: String? = null
    private var mWaterVideoFilePath: String? = null
    private var permissionsCamera: Array<String>? = null
    private var permissionsUtil: PermissionsUtil? = null
    private var photoFactory: PhotoFactory? = null
    private var privateMoveAddr: String? = null
    private var privateMoveAddrButton: TextView? = null
    private var privateMoveWarehButton: TextView? = null
    private var privateMoveWarehType: String? = null
    private var privateMoveWarehTypeName: String? = null
    private var privateSellExplainEditText: EditText? = null
    private var privateSellReason: String? = null
    private var privateSellReasonButton: TextView? = null
    private var riskMoveAddrEditText: EditText? = null
    private var riskMoveReasonEditText: EditText? = null
    private var scanOrWriteVinNumTag = 0
    private var scanVinButton: Button? = null
    private var selConfirmStickerButton: View? = null
    private var selStickerButton: View? = null
    private var selStickerTag = 0
    private var stealReasonEditText: EditText? = null
    private var stickerRightImageView: ImageView? = null
    private var stickerTextView: TextView? = null
    private var vinNumberEditText: EditText? = null
    /**
     * Photos are kept in a "photo" folder under DishConstant.PanKuBao_path, joined with the
     * platform file separator.
     */
    private val photoPath = DishConstant.PanKuBao_path + File.separator + "photo"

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
                iv_vin to Triple(this::mVinFilePath, 1000, BusiType.SITE_INSPECTION_VIN),
                ib_certificate to Triple(this::mCertificateFilePath, 2, BusiType.SITE_INSPECTION_CERTIFICATE),
                ib_key to Triple(this::mKeyFilePath, 3, BusiType.SITE_INSPECTION_KEY)
        )

        // The "spvobj" of the passed vehicle model picks which photo rows are shown and which
        // buttons get a click handler. A missing extras bundle, a missing model or any unlisted
        // code falls to the else branch, which keeps all three rows.
        val idToTypeMap = when (intent.extras?.getParcelable<CJ_DailyCheckLibVehicleModel>("DailyCheckLibVehicleModel")?.spvobj) {
            //车辆照片和合格证
            "3010002" -> {
                mapOf(
                        iv_vin to Triple(this::mVinFilePath, 1000, BusiType.SITE_INSPECTION_VIN),
                        ib_certificate to Triple(this::mCertificateFilePath, 2, BusiType.SITE_INSPECTION_CERTIFICATE)
                ).also {
                    ll_key?.visibility = View.GONE
                }
            }
            //车辆照片和钥匙
            "3010003" -> {
                mapOf(
                        iv_vin to Triple(this::mVinFilePath, 1000, BusiType.SITE_INSPECTION_VIN),
                        ib_key to Triple(this::mKeyFilePath, 3, BusiType.SITE_INSPECTION_KEY)
                ).also {
                    ll_certificate?.visibility = View.GONE
                }
            }
            //车辆合格证和钥匙
            "3010004" -> {
                mapOf(
                        ib_certificate to Triple(this::mCertificateFilePath, 2, BusiType.SITE_INSPECTION_CERTIFICATE),
                        ib_key to Triple(this::mKeyFilePath, 3, BusiType.SITE_INSPECTION_KEY)
                ).also {
                    ll_vin?.visibility = View.GONE
                }
            }
            //车辆合格证
            "3010005" -> {
                mapOf(
                        ib_certificate to Triple(this::mCertificateFilePath, 2, BusiType.SITE_INSPECTION_CERTIFICATE)
                ).also {
                    ll_vin?.visibility = View.GONE
                    ll_key?.visibility = View.GONE
                }
            }
            //车辆钥匙
            "3010007" -> {
                mapOf(
                        ib_key to Triple(this::mKeyFilePath, 3, BusiType.SITE_INSPECTION_KEY)
                ).also {
                    ll_vin?.visibility = View.GONE
                    ll_certificate?.visibility = View.GONE
                }
            }
            //车辆照片
            "3010006" -> {
                mapOf(
                        iv_vin to Triple(this::mVinFilePath, 1000, BusiType.SITE_INSPECTION_VIN)
                ).also {
                    ll_certificate?.visibility = View.GONE
                    ll_key?.visibility = View.GONE
                }
            }
            //默认
            else -> mapOf(
                    iv_vin to Triple(this::mVinFilePath, 1000, BusiType.SITE_INSPECTION_VIN),
                    ib_certificate to Triple(this::mCertificateFilePath, 2, BusiType.SITE_INSPECTION_CERTIFICATE),
                    ib_key to Triple(this::mKeyFilePath, 3, BusiType.SITE_INSPECTION_KEY)
            )
        }

        // Only buttons in the chosen map get a listener, so buttons in the rows hidden above never
        // open the camera.
        idToTypeMap.forEach { (btn, pair) ->
            val (property, type, busiType) = pair
            btn?.setOnClickListener {
                // The property reference is passed so the picture flow can write the chosen file
                // path into the matching field (mVinFilePath, mCertificateFilePath or
                // mKeyFilePath). The number and BusiType travel with it unchanged.
                _goTakePicture(property, btn, busiType, type)
            }
        }

        //初始化数据
        //弹出框相关
        carFeedbackTipLoadDialog = TipLoadDialog(this)
        // The activity is registered with AppManager so that finishActivity in the back handler
        // can find and close it.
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
                vehicleFeedback_confirmButtonClick()
            }
        })

        //录音、相机及存储权限
        permissionsCamera = arrayOf(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)

        // PERMISSION_CODE is the request code this helper is created with for the camera, audio
        // and storage request.
        permissionsUtil = PermissionsUtil(this, PERMISSION_CODE)

        /*** 初始化蓝牙扫描  */
        pdaReaderManager = PDAReaderManager.getInstance(this@SiteInspectionVehicleFeedbackActivity)

        // From here on, "intent" is the extras Bundle, shadowing the activity's intent property.
        // It is no longer the Intent itself.
        val intent = intent.extras
        // The extras bundle is required; without it this line throws. The fallback strings apply
        // only when a single key is absent.
        mCurAddress = intent!!.getString("address", "距离未知")
        mFenceScopeStr = intent.getString("FENCE_SCOPE_STR", "围栏外")
        // isWareh defaults to "2" when the caller does not pass it.
        isWareh = intent.getString("DailyCheckLibIsWareh", "2")
        checkLibData = intent.getParcelable("DailyCheckLibData")
        vehicleModel = intent.getParcelable("DailyCheckLibVehicleModel")
        // The DailyCheckLibVehicleModel extra is required; every vehicleModel!! below depends on
        // it.
        vehiCheckType = vehicleModel!!.checkType
        // These are the starting values for the VIN mode, the sticker selection and the
        // scan-or-type tag before the page is configured.
        galleryGetVinMode = "1"
        selStickerTag = 1
        stickerStr = ""
        confirmStickerStr = ""
        scanOrWriteVinNumTag = 1
        // An empty or null result leaves both status fields as "" rather than null, so later reads
        // need no null handling.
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
        // The scan video path flag is set to 1 for every new feedback page.
        IsScanVideoPath = 1
        // The DailyCheckLibData extra is also required here. The status list depends on the
        // vehicle's pledgeStatus together with the warehouse type and check type.
        abnormalStatusList = VehicleStatusModel.getSingleCheckStatus(vehicleModel!!.pledgeStatus, checkLibData!!.warehType, checkLibData!!.warehCheckType)
        //页面赋值
        _initWithConfigVehicleFeedbackView()
    }
}
