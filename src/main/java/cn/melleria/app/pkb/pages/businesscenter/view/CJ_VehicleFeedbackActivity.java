/*
 * Screen for recording the inventory-check result of one vehicle: the user picks an abnormal
 * status, fills in the panel for that status, captures evidence if the status needs it, and
 * confirms. onCreate reads the vehicle model and check-library data from the intent and the local
 * database, sets defaults, and builds the views. The status sheet, the warehouse and address
 * pickers, the camera, the VIN scanner, video recording with frame OCR, and the RFID reader
 * callbacks all write into shared fields such as abnormalStatus, the per-panel strings, mOcrVin,
 * mIsAddWaterSuccess and mIsFrameOcrRunning. The confirm handler checks those fields for the
 * chosen status, stamps the check fields onto vehicleModel, and passes it to
 * returnVehicleFeedbackAction. That method writes the model to the local database and finishes
 * with result code 1000. The PDA reader listeners are registered in onResume, and its receiver is
 * cleaned in onPause, so reader callbacks arrive only while the screen is in the foreground.
 */
package cn.melleria.app.pkb.pages.businesscenter.view;

import android.Manifest.permission;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import cn.melleria.app.pkb.R;
import cn.melleria.app.pkb.pages.businesscenter.model.CJ_DailyCheckLibVehicleModel;
import cn.melleria.app.pkb.pages.businesscenter.model.DailyCheckLibData;
import cn.melleria.app.pkb.pages.businesscenter.model.extension.BitmapUtils;
import cn.melleria.app.pkb.pages.businesscenter.model.extension.CarExceptionStatus;
import cn.melleria.app.pkb.pages.businesscenter.model.extension.DailyBusinessDataManager;
import cn.melleria.app.pkb.pages.businesscenter.model.extension.DailyBusinessExtensionKt;
import cn.melleria.app.pkb.pages.businesscenter.model.extension.DailyBusinessUtils;
import cn.melleria.app.pkb.pages.businesscenter.model.extension.InventoryCheckMethod;
import cn.melleria.app.pkb.pages.businesscenter.model.extension.VideoFrameOcrResult;
import cn.melleria.app.pkb.pages.businesscenter.model.extension.VideoUtils;
import cn.melleria.app.pkb.pages.common.PlayVideoActivity;
import cn.melleria.app.pkb.pages.main.model.VehicleStatusModel;
import cn.melleria.app.pkb.pages.main.view.CJ_LookPicActivity;
import cn.melleria.app.pkb.pages.other.view.CJ_PDASettingActivity;
import cn.melleria.app.pkb.utility.cache.MyDataBaseManager;
import cn.melleria.app.pkb.utility.constant.DishConstant;
import cn.melleria.app.pkb.utility.utils.BusiType;
import cn.melleria.app.pkb.utility.utils.CJ_BaiduMapManager;
import cn.melleria.app.pkb.utility.utils.CJ_PatrolReortQuestionDialog;
import cn.melleria.app.pkb.utility.utils.DataUtils;
import cn.melleria.app.pkb.utility.utils.MyFileUitlsKt;

import com.tellerex.photofactory.factory.PhotoFactory;
import com.tellerex.photofactory.permission.PermissionAlwaysDenied;
import com.tellerex.photofactory.result.ResultData;
import com.blankj.utilcode.util.ToastUtils;
import com.minovel.activity.EtopScanVinActivity;
import com.minovel.activity.EtopScanVinActivity2;
import com.minovel.utils.ConstantConfig;
import com.minovel.utils.StreamUtil;
import com.ocrgroup.vin.VINAPI;
import com.prisatro.basefoundation.tools.AppManager;
import com.prisatro.basefoundation.tools.AppUtil;
import com.prisatro.basefoundation.tools.FastJsonHelper;
import com.prisatro.basefoundation.tools.GeneralUtils;
import com.prisatro.basefoundation.tools.IDialogCallbacl;
import com.prisatro.basefoundation.tools.ImageWaterMarkUtil;
import com.prisatro.basefoundation.tools.PackageUtils;
import com.prisatro.basefoundation.tools.PermissionsUtil;
import com.prisatro.basefoundation.tools.UIHelper;
import com.prisatro.basefoundation.utility.ButtonClickListener;
import com.prisatro.basefoundation.utility.ButtonOnMultiClick;
import com.prisatro.basefoundation.view.ActionSheetDialog;
import com.yaoqing.dialogtiplib.dialog_tip.TipLoadDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import melleria.cn.PDAReaderManager;

/**
 * @ClassName: CJ_VehicleFeedbackActivity.java
 * @Description: 车辆异常页面.
 */
public class CJ_VehicleFeedbackActivity extends AppCompatActivity implements View.OnTouchListener, PDAReaderManager.BluetoothStatusOnListener, PDAReaderManager.PDAReaderManagerOnListener {
    /**
     * Log tag, used only by the Log.d calls in onActivityResult.
     */
    private static String TAG = "CJ_VehicleFeedbackActivity";
    /**
     * Request code for the VIN scanner. It is used when the scanner is started from either scan
     * button and when it is started after a permission grant; onActivityResult handles it only
     * when the returned intent is non-null.
     */
    public static final int VIN_SCAN_RECOG = 101;
    /**
     * Shared reader manager obtained in onCreate. onResume enables Bluetooth on it and registers
     * this activity for status and tag-read callbacks.
     */
    private PDAReaderManager pdaReaderManager = null; // 手持机管理器

    /**
     * Check type copied from the model in onCreate and written back on confirm. The label-damage
     * branch writes "0" instead.
     */
    private String vehiCheckType; // 盘点类型

    private View bgPrivateMoveView; // 出入库记录项展示背景视图布局
    private TextView privateMoveWarehButton; // 私移-选择仓库
    /**
     * Warehouse type code chosen in the type sheet. The address picker filters the warehs entries
     * by this code and refuses to open while it is empty. Only the type name, not this code, is
     * saved into the model.
     */
    private String privateMoveWarehType; // 私移-选择的仓库属性
    private String privateMoveWarehTypeName; // 私移-选择的仓库属性-名称
    private TextView privateMoveAddrButton; // 私移-选择地址
    /**
     * Holds "addr&&id". onCreate may restore it from the model's thirdLevel; the button shows only
     * the part before "&&".
     */
    private String privateMoveAddr; // 私移-选择的地址

    private View bgPrivateSellView; // 出入库记录项展示背景视图布局
    private TextView privateSellReasonButton; // 私售-选择私售原因
    /**
     * One of the six fixed labels offered by vehicleFeedback_privateSellReasonButtonClick; confirm
     * for 1087003 requires it.
     */
    private String privateSellReason; // 私售-选择私售原因
    private EditText privateSellExplainEditText; // 私售-填写私售回款说明

    private View bgInLibGalleryView; // 出入库记录项展示背景视图布局
    private TextView galleryScanVinTextView; // 出入库记录-扫描VIN显示视图
    private View galleryScanVinButton; // 出入库记录-扫描VIN 按钮
    private View bgGalleryInputVinView; // 出入库记录-输入VIN底图视图
    private EditText galleryInputVinEditText; // 出入库记录-输入VIN
    /**
     * Photo path for the 1087002 panel. It is set by a camera success or by the scan result's
     * vinAreaPath, reset to "" when the VIN mode toggles, and set to null when the picture viewer
     * returns 1003 for request 1001. Empty or null means the next tap takes a new photo.
     */
    private String galleryPicPath; // 出入库记录-入库照片
    private Button galleryCaremaButton; // 出入库记录-入库照片按钮
    /**
     * In mode "1" it comes from the scanner result; in mode "2" confirm overwrites it with the
     * edit-text content before checking.
     */
    private String galleryVinStr; // 出入库记录-获取入库vin
    /**
     * Compared as the strings "1" and "2". onCreate sets "1"; only the toggle button changes it.
     */
    private String galleryGetVinMode; // 出入库记录-入库时获取入库vin方式：1：扫码获取；2：手动输入
    private Button galleryGetVinModeButton; // 出入库记录:获取VIN方式

    private View bgRiskMoveView; // 出入库记录项展示背景视图布局
    private EditText riskMoveReasonEditText; // 风险转移-填写风险转移原因
    private EditText riskMoveAddrEditText; // 风险转移-填写风险转移后地址

    private View bgStealView; // 出入库记录项展示背景视图布局
    private EditText stealReasonEditText; // 盗抢-填写盗抢原因

    private View bgDirectSendTwoNetView; // 直发
    private TextView directSendWarehButton; // 直发-选择仓库
    private String directSendWarehType; // 直发-选择的仓库属性
    private String directSendWarehTypeName; // 直发-选择的仓库属性-名称
    private TextView directSendAddrButton; // 直发-选择地址
    private String directSendAddr; // 直发-选择的地址

    private View bgMarkBreakView; // 出入库记录项展示背景视图布局
    private Button pdaStatusButton; // PDA连接状态
    private TextView stickerTextView; // 防撬标签
    private ImageView stickerRightImageView; // 防撬标签确认按钮
    private View selStickerButton; // 选择防撬标签按钮
    private TextView confirmStickerTextView; // 防撬确认标签
    private ImageView confirmStickerRightImageView; // 防撬确认标签确认按钮
    private View selConfirmStickerButton; // 选择防撬确认标签按钮
    private View bgScanVinView; // 出入库记录-扫描VIN底图视图
    private Button scanVinButton; // 出入库记录-扫描VIN
    private EditText vinNumberEditText; // 出入库记录-输入VIN
    private Button getVinNumberTypeButton; // 出入库记录-获取VIN方式
    private View normalButton; // 出入库记录-正常按钮
    private ImageView normalImageView; // 出入库记录-正常按钮
    private View abnormalButton; // 出入库记录-异常按钮
    private ImageView abnormalImageView; // 出入库记录-异常按钮
    private String stickerStr; // 第一次读取防撬标签
    private String confirmStickerStr; // 第二次读取防撬标签
    /**
     * pdaReadStickerClick writes a tag read into stickerStr when this is 1 and into
     * confirmStickerStr when it is 2. Any other value drops the read.
     */
    private int selStickerTag; // 选择防撬标签类型：1：第一次读取防撬标签；2：第二次读取防撬标签
    /**
     * Filled by the scan result's fallback branch, or from vinNumberEditText at confirm when
     * scanOrWriteVinNumTag is 2. It must equal the model VIN for 1087005.
     */
    private String vinNumber; // 出入库记录-获取入库vin
    /**
     * Plain int (1 scan, 2 manual), set to 1 in onCreate and flipped by
     * vehicleFeedback_getVinNumberTypeButtonClick.
     */
    private int scanOrWriteVinNumTag; // 获取车架号方式：1：扫描车架号；2：老年机，人工输入车架号

    private View bgCaremaView; // 拍照视图
    private ImageButton caremaImageButton; // 闲置时填写处理情况-拍照按钮
    /**
     * Path of the watermarked photo. Null or empty makes the photo button take a picture;
     * otherwise the button opens the viewer. The viewer's 1003 result clears it.
     */
    private String vehiclePicStr; // 闲置时填写处理情况-拍照图片

    /**
     * The record being edited. It is mutated in place by confirm, the video flow and scan results,
     * and is written to the database by returnVehicleFeedbackAction or by the video-count updates.
     */
    private CJ_DailyCheckLibVehicleModel vehicleModel; // 车辆数据库模型类
    /**
     * Supplies the warehouse check type (PDA, OCR_VIDEO or other), warehType and
     * warehTaskShopJson. onCreate dereferences it right after loading, so both sources returning
     * null would fail there.
     */
    private DailyCheckLibData checkLibData;
    private View rootVideo; //车架号核对拍摄
    /**
     * True from onResume until onPause or onDestroy. It is passed to updateAbnormal when a normal
     * confirm has an unmatched or missing OCR VIN.
     */
    boolean isCarFeedbackProgress;

    private int locationRangeTag;
    /**
     * Starts as a literal, is replaced by the intent's "address" extra in onCreate, and later by
     * the location callback. It is written into photo and video watermarks.
     */
    private String mCurAddress = "无位置";
    /**
     * Replaced like mCurAddress: first from FENCE_SCOPE_STR, then by getFenceScopeStr after a
     * location fix. It appears as a watermark line.
     */
    private String mFenceScopeStr = "距离位置"; //设置围栏信息
    /**
     * mLat and mLng are only assigned, from the location success callback, before recording
     * starts.
     */
    private String mLat; //用户的坐标
    private String mLng; //用户的坐标
    private ImageView checkStatusTagImageView; // 盘库状态对应的图标
    private TextView checkStatusTextView; // 盘库状态
    private View iv_play;
    private View ll_upload_fail;
    private ImageButton imageBtn_vehicleFeedback_video;
    /**
     * Set from every VIN scan result, and from frame OCR after a record-only video; null means
     * nothing was recognized. On a normal confirm, a match with the model VIN leads to
     * removeAbnormalIfNeed. A null value in OCR_VIDEO mode, or a mismatch in any mode, leads to
     * updateAbnormal first.
     */
    private String mOcrVin; //ocr识别车架号
    private boolean mIsFrameOcrRunning; // True while frame OCR of a record-only video runs.
    /**
     * A non-empty path switches the video button from recording to playback. It is set by both the
     * scan-result branch and the record-only branch.
     */
    private String mVideoPath;   //记录视频路径
    /**
     * Watermarked video path delivered by the addWaterAndUpLoad success callback;
     * PlayVideoActivity plays it only when mIsAddWaterSuccess is also true.
     */
    private String mWaterVideoFilePath;
    /**
     * Watermarked VIN picture, saved after a matching scan or made from a matching OCR frame. In
     * OCR_VIDEO check mode, returnVehicleFeedbackAction replaces the model's file path with it,
     * even when it is null.
     */
    private String mScanVinPicPath;
    /**
     * All four permissions are requested together before the scanner or the recorder opens; a
     * single denial blocks both.
     */
    private String[] permissionsCamera; //扫码，拍照相关
    private PermissionsUtil permissionsUtil;
    /**
     * Passed to PermissionsUtil in onCreate and matched in onRequestPermissionsResult to resume
     * the interrupted flow.
     */
    private static final int PERMISSION_CODE = 103;
    /**
     * Set to 1 in onCreate and passed unchanged to the scanner, as extra "IsScanVideoPath" or as
     * an argument.
     */
    private int IsScanVideoPath; //视频区域开关
    /**
     * Created lazily when the first record-only video returns, reused for later frame OCR runs,
     * and released in onDestroy.
     */
    private VINAPI mVinApi;
    /**
     * Reset to false whenever a new video arrives and set true only by a watermark/upload success
     * callback. In OCR_VIDEO mode a normal confirm is refused until it is true, and playback needs
     * it.
     */
    private boolean mIsAddWaterSuccess = false;
    /**
     * True only while the video button is waiting on a permission request. It tells
     * onRequestPermissionsResult to reopen the recorder instead of the scanner; a denial resets
     * it.
     */
    private boolean mIsVehicleFeedbackCaremaVideoButtonClick = false;
    private int carFeedbackVideoTag;
    /**
     * Progress dialog handed to the upload helpers and updateAbnormal. onDestroy dismisses it and
     * then nulls it.
     */
    private TipLoadDialog carFeedbackTipLoadDialog; // 加载框
    private View bt_reload;
    private PhotoFactory photoFactory; //扫码,拍照相关
    /**
     * Folder for camera shots. The gallery photo path is rebuilt as photoPath + separator + the
     * timestamp name after a successful capture.
     */
    private String photoPath = DishConstant.PanKuBao_path + File.separator + "photo"; //扫码,拍照相关
    /**
     * 出入库记录
     */
    private TextView warehAddressTextView; // 仓库名称
    /**
     * Read from DailyCheckLibIsWareh with default "2". "1" makes returnVehicleFeedbackAction
     * update the row; any other value deletes by VIN and inserts again.
     */
    private String isWareh; // 点确定是否需要上传：1：不上传；2：上传
    private TextView brandNameTextView; // 品牌
    private TextView colorTextView; // 颜色
    private TextView vinNumberTextView; // 车架号
    private TextView pledgeStatusNameTextView; // 状态名称
    private TextView vehicleStatusNameTextView; // 车辆状态
    private TextView abnormalStatusButton; // 异常状态
    /**
     * Status codes allowed for this vehicle, from getSingleCheckStatus. The status sheet shows
     * their names in the same order, so a sheet index selects from both lists.
     */
    private ArrayList<String> abnormalStatusList; // 异常状态-列表
    private String abnormalStatusName; // 异常状态-名称
    private String abnormalStatus; // 异常状态-值
    /**
     * Holds "1" or "0". "1" lights the abnormal icon and "0" the normal icon; the value is copied
     * into vehicleCondition on every confirm.
     */
    private String carStatus; // 车辆状态
    private EditText remarkEditText; // 备注文本框

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vehiclefeedback);
        // Created before anything else so the upload and update callbacks always have a dialog to
        // pass; onDestroy checks isShowing on it.
        carFeedbackTipLoadDialog = new TipLoadDialog(this);

        // 注册当前的Activity
        AppManager.getInstance().addActivity(this);

        // 初始化标题视图
        TextView text_navTitle = (TextView) findViewById(R.id.text_navTitle);
        text_navTitle.setText("车辆盘库");

        // 返回手势
        View btn_navBack = findViewById(R.id.btn_navBack);
        btn_navBack.setVisibility(View.VISIBLE);
        // Back in the title bar goes through AppManager.finishActivity, the same path as the
        // hardware back key in onKeyDown.
        btn_navBack.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                AppManager.getInstance().finishActivity(CJ_VehicleFeedbackActivity.this);
            }
        });

        // 确定按钮
        TextView btn_navRight = (TextView) findViewById(R.id.btn_navRight);
        btn_navRight.setText("确定");
        btn_navRight.setTextColor(getResources().getColor(R.color.bg_blue));
        btn_navRight.setVisibility(View.VISIBLE);
        // The title-bar "确定" text is the only trigger for validation and saving.
        btn_navRight.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                vehicleFeedback_confirmButtonClick();
            }
        });

        permissionsCamera = new String[]{
                permission.RECORD_AUDIO,
                permission.CAMERA,
                permission.READ_EXTERNAL_STORAGE,
                permission.WRITE_EXTERNAL_STORAGE
        };
        // Permission helper bound to PERMISSION_CODE. getPermission2 returns true when the
        // permissions are already held; otherwise it requests them and the result arrives in
        // onRequestPermissionsResult.
        permissionsUtil = new PermissionsUtil(this, PERMISSION_CODE);

        pdaReaderManager = PDAReaderManager.getInstance(this);

        //获取跳转页面传的值
        Bundle vehicleFeedbackBundle = getIntent().getExtras();
        // getExtras is used without a null check, so this screen must be started with extras.
        // Missing keys fall back to the given defaults.
        mCurAddress = vehicleFeedbackBundle.getString("address", "距离未知");
        mFenceScopeStr = vehicleFeedbackBundle.getString("FENCE_SCOPE_STR", "围栏外");
        isWareh = vehicleFeedbackBundle.getString("DailyCheckLibIsWareh", "2");

        // 获取指定数据 - DailyCheckLibData
        checkLibData = DataUtils.Companion.getCheckLibData();
        // The copy cached in DataUtils wins; the intent parcel is read only when the cache is
        // empty.
        if (checkLibData == null) {
            checkLibData = vehicleFeedbackBundle.getParcelable("DailyCheckLibData");
        }

        // 获取指定数据 - CJ_DailyCheckLibVehicleModel
        vehicleModel = vehicleFeedbackBundle.getParcelable("DailyCheckLibVehicleModel");

        // A stored row for the same vehicle supplies its take-video count. The count is copied
        // only when it is non-empty, so the intent's count stays when the database has none. The
        // count decides record-only versus OCR recording later.
        CJ_DailyCheckLibVehicleModel vehicleModelsData = MyDataBaseManager.getInstance(this).getVehicleModelsData(vehicleModel);
        if (vehicleModelsData != null) {
            if(!TextUtils.isEmpty(vehicleModelsData.getTakeVideoCount())){
                vehicleModel.setTakeVideoCount(vehicleModelsData.getTakeVideoCount());
            }
        }
        // Kept separately because confirm rewrites the model's check type from this value.
        vehiCheckType = vehicleModel.getCheckType();


        // 设置默认初始化属性值
        galleryGetVinMode = "1"; // 出入库记录-入库时获取入库vin方式：1：扫码获取；2：手动输入

        selStickerTag = 1; // 防恢标签类型：1：第一次读取防撬标签；2：第二次读取防撬标签
        stickerStr = ""; // 第一次读取防撬标签
        confirmStickerStr = ""; // 第二次读取防撬标签

        scanOrWriteVinNumTag = 1; // 获取车架号类型：1：扫描车架号；2：老年机，需要输入车架号

        // Reopening a vehicle that already has a result preselects that status, and
        // _initWithConfigVehicleFeedbackView restores its panel fields.
        if (!GeneralUtils.isNullOrZeroLenght(vehicleModel.getResult())) {
            abnormalStatus = vehicleModel.getResult();
            abnormalStatusName = VehicleStatusModel.resultConvertWithString(vehicleModel.getResult());
        }else{
            abnormalStatus = "";
            abnormalStatusName = "";
        }

        // Only "1" keeps "1"; any other non-empty value becomes "0", and an empty value becomes
        // "1". Example: "1" gives "1", "0" gives "0", "2" gives "0", "" gives "1".
        if(!GeneralUtils.isNullOrZeroLenght(vehicleModel.getVehicleCondition())){
            if (vehicleModel.getVehicleCondition().equals("1")) {
                carStatus = "1";
            }else{
                carStatus = "0";
            }
        }else{
            carStatus = "1";
        }


        IsScanVideoPath = 1;

        // Must run before the views are built. It depends on the pledge status and on
        // checkLibData's warehouse type and check type.
        abnormalStatusList = VehicleStatusModel.getSingleCheckStatus(vehicleModel.getPledgeStatus(), checkLibData.getWarehType(), checkLibData.getWarehCheckType());

        _initWithConfigVehicleFeedbackView();

    }

    @Override
    protected void onResume() {
        // Listeners are set on every resume because onPause cleans the reader's receiver.
        super.onResume();

        // 开启设备
        pdaReaderManager.enableBluetooth();

        // 开启服务
        pdaReaderManager.setmBluetoothStatusOnListener(this);
        pdaReaderManager.setmPdaReaderManagerOnListener(this);

        // The status button is refreshed from the reader's current state, since its connection may
        // have changed while the settings screen was open.
        if (pdaReaderManager.isPDAReadyRead()) {
            pdaStatusButton.setText("设备已连接");
            pdaStatusButton.setTextColor(getResources().getColor(R.color.bg_blue));
        } else {
            pdaStatusButton.setText("设备未连接");
            pdaStatusButton.setTextColor(getResources().getColor(R.color.bg_red));
        }
        isCarFeedbackProgress = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops reader callbacks while another screen, such as the scanner or the settings page,
        // is in front.
        pdaReaderManager.cleanReceiver();
        isCarFeedbackProgress = false;
    }


    /**
     * 确定按钮
     */
    private void vehicleFeedback_confirmButtonClick() {
        // 请选择异常状态
        if (GeneralUtils.isNullOrZeroLenght(abnormalStatus)) {
            // Nothing is checked or saved until a status is chosen. abnormalStatus comes from the
            // model in onCreate or from the status sheet.
            Toast.makeText(getApplicationContext(), "请选择异常状态！", Toast.LENGTH_SHORT).show();
            return;
        }

        // 判断盘库状态和采集方式
        if (!abnormalStatusList.contains(abnormalStatus)) {
            // These checks run only when the chosen code is outside the allowed list. Example:
            // pledge 4002002 with 1087005 fails the two exemptions and is rejected. Pledge 4002001
            // rejects every code outside the list, and codes 1087000 and 1087012 pass for pledges
            // 4002002 and 4002004. A pledge status that matches none of the three lets an unlisted
            // code through.
            if (!abnormalStatus.equals("1087000") && !abnormalStatus.equals("1087012") && (vehicleModel.getPledgeStatus().equals("4002002"))) {
                Toast.makeText(getApplicationContext(), "非在途不能选择！", Toast.LENGTH_SHORT).show();
                return;
            }
            //非质押
            if (vehicleModel.getPledgeStatus().equals("4002001")) {
                Toast.makeText(getApplicationContext(), "非质押不能选择！", Toast.LENGTH_SHORT).show();
                return;
            }
            if (!abnormalStatus.equals("1087000") && !abnormalStatus.equals("1087012") && (vehicleModel.getPledgeStatus().equals("4002004"))) {
                Toast.makeText(getApplicationContext(), "非在途不能选择！", Toast.LENGTH_SHORT).show();
                return;
            }
        }

        // For pledge 4002001, two status and code pairs are blocked: vehicle status 4003017 with
        // 1087011, and 4003001 with 1087013.
        if (vehicleModel.getPledgeStatus().equals("4002001")) {
            // 已接收，选择车未到
            if (vehicleModel.getStatus().equals("4003017") && abnormalStatus.equals("1087011")) {
                Toast.makeText(getApplicationContext(), "已接收车辆不能选择车未到！", Toast.LENGTH_SHORT).show();
                return;
            }
            // 未接收，选择车已到
            if (vehicleModel.getStatus().equals("4003001") && abnormalStatus.equals("1087013")) {
                Toast.makeText(getApplicationContext(), "未接收车辆不能选择车已到！", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        // Every code other than the NORMAL and CAR_ARRIVED enum codes goes to the branches below.
        // Each branch checks its own inputs, stamps localCheckStatus "1", checkStatus "0",
        // checkTime, result, secondLevel, thirdLevel, vehicleCondition and remark, then calls
        // returnVehicleFeedbackAction. The two excluded codes take the photo or video path further
        // down.
        if (!abnormalStatus.equals(CarExceptionStatus.NORMAL.getCode()) && !CarExceptionStatus.CAR_ARRIVED.getCode().equals(abnormalStatus)) {
            // 私移
            if (abnormalStatus.equals("1087001")) {
                // Both the type name and the "addr&&id" string must be set. After a reopen both
                // may already be restored from the model.
                if (GeneralUtils.isNullOrZeroLenght(privateMoveWarehTypeName)) {
                    Toast.makeText(getApplicationContext(), "请选择私移库房属性！", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (GeneralUtils.isNullOrZeroLenght(privateMoveAddr)) {
                    Toast.makeText(getApplicationContext(), "请选择私移地址！", Toast.LENGTH_SHORT).show();
                    return;
                }

                // One timestamp in "yyyy-MM-dd HH:mm:ss" form is taken per confirm and used for
                // every time field in the branch.
                String currentTimeStr = GeneralUtils.getCurrentTimeWithString("yyyy-MM-dd HH:mm:ss");
                vehicleModel.setCheckType(vehiCheckType);
                vehicleModel.setLocalCheckStatus("1");
                vehicleModel.setCheckStatus("0");
                vehicleModel.setCheckTime(currentTimeStr);
                vehicleModel.setResult(abnormalStatus);
                // secondLevel keeps the warehouse type name and thirdLevel the full "addr&&id"
                // string; the init code splits thirdLevel on "&&" when it restores the panel.
                vehicleModel.setSecondLevel(privateMoveWarehTypeName);
                vehicleModel.setThirdLevel(privateMoveAddr);
                vehicleModel.setVehicleCondition(carStatus);
                // An empty remark is saved as "" rather than left at its earlier value; every
                // branch repeats this.
                if (!TextUtils.isEmpty(remarkEditText.getText())) {
                    vehicleModel.setRemark(remarkEditText.getText().toString());
                } else {
                    vehicleModel.setRemark("");
                }

                returnVehicleFeedbackAction(vehicleModel);
            }
            // 私售
            else if (abnormalStatus.equals("1087003")) {
                if (GeneralUtils.isNullOrZeroLenght(privateSellReason)) {
                    Toast.makeText(getApplicationContext(), "请选择私售原因！", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The payment explanation must be non-empty and is saved as thirdLevel, after the
                // reason in secondLevel.
                if (TextUtils.isEmpty(privateSellExplainEditText.getText())) {
                    Toast.makeText(getApplicationContext(), "请填写私售回款说明！", Toast.LENGTH_SHORT).show();
                    return;
                }
                String currentTimeStr = GeneralUtils.getCurrentTimeWithString("yyyy-MM-dd HH:mm:ss");
                vehicleModel.setCheckType(vehiCheckType);
                vehicleModel.setLocalCheckStatus("1");
                vehicleModel.setCheckStatus("0");
                vehicleModel.setCheckTime(currentTimeStr);
                vehicleModel.setResult(abnormalStatus);
                vehicleModel.setSecondLevel(privateSellReason);
                vehicleModel.setThirdLevel(privateSellExplainEditText.getText().toString());
                vehicleModel.setVehicleCondition(carStatus);
                if (!TextUtils.isEmpty(remarkEditText.getText())) {
                    vehicleModel.setRemark(remarkEditText.getText().toString());
                } else {
                    vehicleModel.setRemark("");
                }

                returnVehicleFeedbackAction(vehicleModel);
            }
            // 展厅/仓库入库
            else if (abnormalStatus.equals("1087002")) {

                // 1：扫码获取，2：手动输入
                if (galleryGetVinMode.equals("2")) {
                    // In manual mode the VIN is read only at confirm time; in scan mode
                    // galleryVinStr already holds the scanner result.
                    galleryVinStr = galleryInputVinEditText.getText().toString();
                }
                if (GeneralUtils.isNullOrZeroLenght(galleryVinStr)) {
                    Toast.makeText(getApplicationContext(), "请扫描或输入车架号！", Toast.LENGTH_SHORT).show();
                    return;
                }
                // In scan mode this path may come from the scanner's VIN-area image; in manual
                // mode it must come from the camera button.
                if (GeneralUtils.isNullOrZeroLenght(galleryPicPath)) {
                    Toast.makeText(getApplicationContext(), "请拍摄车架号照片！", Toast.LENGTH_SHORT).show();
                    return;
                }
                //确保两次车架号一致
                if (!galleryVinStr.equals(vehicleModel.getVin())) {
                    Toast.makeText(getApplicationContext(), "车架号扫描不一致！", Toast.LENGTH_SHORT).show();
                    return;
                }


                String currentTimeStr = GeneralUtils.getCurrentTimeWithString("yyyy-MM-dd HH:mm:ss");
                vehicleModel.setCheckType(vehiCheckType);
                vehicleModel.setLocalCheckStatus("1");
                vehicleModel.setCheckStatus("0");

                // Manual entry is saved as isScan "0" with an empty scanTime; scanning is saved as
                // "1" with the confirm timestamp.
                if (galleryGetVinMode.equals("2")) {
                    vehicleModel.setIsScan("0");
                    vehicleModel.setScanTime("");
                } else {
                    vehicleModel.setIsScan("1");
                    vehicleModel.setScanTime(currentTimeStr);
                }

                vehicleModel.setCheckTime(currentTimeStr);
                vehicleModel.setResult(abnormalStatus);
                vehicleModel.setSecondLevel("");
                vehicleModel.setThirdLevel("");
                vehicleModel.setVehicleCondition(carStatus);
                if (!TextUtils.isEmpty(remarkEditText.getText())) {
                    vehicleModel.setRemark(remarkEditText.getText().toString());
                } else {
                    vehicleModel.setRemark("");
                }
                // fileKey is the JSON form of a map with "id" set to the model id and "can" set to
                // "false"; filePath points at the gallery photo.
                Map<String, String> upLoadFile = new HashMap<>();
                upLoadFile.put("id", vehicleModel.getId());
                upLoadFile.put("can", "false");
                String jsonUpLoadFile = FastJsonHelper.getBeanToJson(upLoadFile);
                vehicleModel.setFileKey(jsonUpLoadFile);
                vehicleModel.setFilePath(galleryPicPath);
                returnVehicleFeedbackAction(vehicleModel);
            }
            // 风险转移
            else if (abnormalStatus.equals("1087007")) {
                // Reason and target address are required free text, saved as secondLevel and
                // thirdLevel in that order.
                if (TextUtils.isEmpty(riskMoveReasonEditText.getText())) {
                    Toast.makeText(getApplicationContext(), "请填写风险转移原因！", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(riskMoveAddrEditText.getText())) {
                    Toast.makeText(getApplicationContext(), "请填写风险转移地址！", Toast.LENGTH_SHORT).show();
                    return;
                }
                String currentTimeStr = GeneralUtils.getCurrentTimeWithString("yyyy-MM-dd HH:mm:ss");
                vehicleModel.setCheckType(vehiCheckType);
                vehicleModel.setLocalCheckStatus("1");
                vehicleModel.setCheckStatus("0");
                vehicleModel.setCheckTime(currentTimeStr);
                vehicleModel.setResult(abnormalStatus);
                vehicleModel.setSecondLevel(riskMoveReasonEditText.getText().toString());
                vehicleModel.setThirdLevel(riskMoveAddrEditText.getText().toString());
                vehicleModel.setVehicleCondition(carStatus);
                if (!TextUtils.isEmpty(remarkEditText.getText())) {
                    vehicleModel.setRemark(remarkEditText.getText().toString());
                } else {
                    vehicleModel.setRemark("");
                }

                returnVehicleFeedbackAction(vehicleModel);
            }
            // 盗抢
            else if (abnormalStatus.equals("1087008")) {
                // Only a reason is required; thirdLevel is cleared.
                if (TextUtils.isEmpty(stealReasonEditText.getText())) {
                    Toast.makeText(getApplicationContext(), "请填写盗抢原因！", Toast.LENGTH_SHORT).show();
                    return;
                }
                String currentTimeStr = GeneralUtils.getCurrentTimeWithString("yyyy-MM-dd HH:mm:ss");
                vehicleModel.setCheckType(vehiCheckType);
                vehicleModel.setLocalCheckStatus("1");
                vehicleModel.setCheckStatus("0");
                vehicleModel.setCheckTime(currentTimeStr);
                vehicleModel.setResult(abnormalStatus);
                vehicleModel.setSecondLevel(stealReasonEditText.getText().toString());
                vehicleModel.setThirdLevel("");
                vehicleModel.setVehicleCondition(carStatus);
                if (!TextUtils.isEmpty(remarkEditText.getText())) {
                    vehicleModel.setRemark(remarkEditText.getText().toString());
                } else {
                    vehicleModel.setRemark("");
                }

                returnVehicleFeedbackAction(vehicleModel);
            }
            // 标签破损
            else if (abnormalStatus.equals("1087005")) {
                // 1：扫码获取，2：手动输入
                if (scanOrWriteVinNumTag == 2) {
                    // In manual mode the typed VIN replaces whatever a scan stored; in scan mode
                    // vinNumber comes from onActivityResult.
                    vinNumber = vinNumberEditText.getText().toString();
                }

                // Checks run in this order: first tag read, confirming read, both reads equal, VIN
                // present, VIN equals the model. The first failure shows its toast and stops.
                if (GeneralUtils.isNullOrZeroLenght(stickerStr)) {
                    Toast.makeText(getApplicationContext(), "请扫描新的防撬标签！", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (GeneralUtils.isNullOrZeroLenght(confirmStickerStr)) {
                    Toast.makeText(getApplicationContext(), "请确认新的防撬标签！", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!stickerStr.equals(confirmStickerStr)) {
                    Toast.makeText(getApplicationContext(), "两次防撬标签不一致！", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (GeneralUtils.isNullOrZeroLenght(vinNumber)) {
                    Toast.makeText(getApplicationContext(), "请扫描或填写车架号！", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!vehicleModel.getVin().equals(vinNumber)) {
                    Toast.makeText(getApplicationContext(), "车架号不一致，请重新扫描或填写！", Toast.LENGTH_SHORT).show();
                    return;
                }

                String currentTimeStr = GeneralUtils.getCurrentTimeWithString("yyyy-MM-dd HH:mm:ss");
                // This branch writes checkType "0" instead of vehiCheckType, and isScan "1" with a
                // scan time even when the VIN was typed. It also stores the confirmed tag as
                // newRfid.
                vehicleModel.setCheckType("0");
                vehicleModel.setIsScan("1");
                vehicleModel.setScanTime(currentTimeStr);
                vehicleModel.setLocalCheckStatus("1");
                vehicleModel.setCheckStatus("0");
                vehicleModel.setCheckTime(currentTimeStr);
                vehicleModel.setResult(abnormalStatus);
                vehicleModel.setNewRfid(stickerStr);
                vehicleModel.setSecondLevel("");
                vehicleModel.setThirdLevel("");
                vehicleModel.setVehicleCondition(carStatus);
                if (!TextUtils.isEmpty(remarkEditText.getText())) {
                    vehicleModel.setRemark(remarkEditText.getText().toString());
                } else {
                    vehicleModel.setRemark("");
                }

                returnVehicleFeedbackAction(vehicleModel);
            } else if (abnormalStatus.equals("1087009")) {
                // Same rules as the 1087001 branch, using the direct-send type name and "addr&&id"
                // string.
                if (GeneralUtils.isNullOrZeroLenght(directSendWarehTypeName)) {
                    Toast.makeText(getApplicationContext(), "请选择直发库房属性！", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (GeneralUtils.isNullOrZeroLenght(directSendAddr)) {
                    Toast.makeText(getApplicationContext(), "请选择直发地址！", Toast.LENGTH_SHORT).show();
                    return;
                }

                String currentTimeStr = GeneralUtils.getCurrentTimeWithString("yyyy-MM-dd HH:mm:ss");
                vehicleModel.setCheckType(vehiCheckType);
                vehicleModel.setLocalCheckStatus("1");
                vehicleModel.setCheckStatus("0");
                vehicleModel.setCheckTime(currentTimeStr);
                vehicleModel.setResult(abnormalStatus);
                vehicleModel.setSecondLevel(directSendWarehTypeName);
                vehicleModel.setThirdLevel(directSendAddr);
                vehicleModel.setVehicleCondition(carStatus);
                if (!TextUtils.isEmpty(remarkEditText.getText())) {
                    vehicleModel.setRemark(remarkEditText.getText().toString());
                } else {
                    vehicleModel.setRemark("");
                }

                returnVehicleFeedbackAction(vehicleModel);
            }
            // 有情况
            else {

                // Any other allowed code needs no extra input; secondLevel and thirdLevel are
                // cleared.
                String currentTimeStr = GeneralUtils.getCurrentTimeWithString("yyyy-MM-dd HH:mm:ss");
                vehicleModel.setCheckType(vehiCheckType);
                vehicleModel.setLocalCheckStatus("1");
                vehicleModel.setCheckStatus("0");
                vehicleModel.setCheckTime(currentTimeStr);
                vehicleModel.setResult(abnormalStatus);
                vehicleModel.setSecondLevel("");
                vehicleModel.setThirdLevel("");
                vehicleModel.setVehicleCondition(carStatus);
                if (!TextUtils.isEmpty(remarkEditText.getText())) {
                    vehicleModel.setRemark(remarkEditText.getText().toString());
                } else {
                    vehicleModel.setRemark("");
                }

                returnVehicleFeedbackAction(vehicleModel);
            }
        }
        // 正常
        else {
            // NORMAL or CAR_ARRIVED. In OCR_VIDEO check mode the watermarked video must have
            // succeeded and no frame OCR may be running; otherwise confirm stops with a toast.
            if (InventoryCheckMethod.OCR_VIDEO.getCode().equals(checkLibData.getWarehCheckType())) {
                if (!mIsAddWaterSuccess) {
                    ToastUtils.showShort("请进行视频录制");
                    return;
                }
                if (mIsFrameOcrRunning) {
                    ToastUtils.showShort("请稍后");
                    return;
                }
                if (mOcrVin != null && !mOcrVin.equals(vehicleModel.getVin())) {
                }
                // A VIN recognized from the scan or the video frames that matches the model
                // triggers removeAbnormalIfNeed before the fields are stamped.
                if (mOcrVin != null && mOcrVin.equals(vehicleModel.getVin())) {
                    DailyBusinessDataManager.INSTANCE.removeAbnormalIfNeed(vehicleModel);
                }
            } else {
                // Modes other than PDA and OCR_VIDEO need a photo; PDA mode needs neither a photo
                // nor a video.
                if (!InventoryCheckMethod.PDA.getCode().equals(checkLibData.getWarehCheckType())) {
                    if (GeneralUtils.isNullOrZeroLenght(vehiclePicStr)) {
                        ToastUtils.showShort("请进行拍照");
                        return;
                    }
                }
            }
            String currentTimeStr = GeneralUtils.getCurrentTimeWithString("yyyy-MM-dd HH:mm:ss");
            vehicleModel.setCheckType(vehiCheckType);
            vehicleModel.setLocalCheckStatus("1");
            vehicleModel.setCheckStatus("0");
            vehicleModel.setCheckTime(currentTimeStr);
            vehicleModel.setResult(abnormalStatus);
            vehicleModel.setSecondLevel("");
            vehicleModel.setThirdLevel("");
            vehicleModel.setVehicleCondition(carStatus);
            if (!TextUtils.isEmpty(remarkEditText.getText())) {
                vehicleModel.setRemark(remarkEditText.getText().toString());
            } else {
                vehicleModel.setRemark("");
            }
            // Same fileKey shape as the 1087002 branch. vehiclePicStr may be null in PDA or video
            // mode; in OCR_VIDEO mode returnVehicleFeedbackAction replaces the path.
            Map<String, String> upLoadFile = new HashMap<>();
            upLoadFile.put("id", vehicleModel.getId());
            upLoadFile.put("can", "false");
            String jsonUpLoadFile = FastJsonHelper.getBeanToJson(upLoadFile);
            vehicleModel.setFileKey(jsonUpLoadFile);
            vehicleModel.setFilePath(vehiclePicStr);
            // 视频盘库未识别出车架号，或识别结果与目标车架号不一致时，先更新异常再返回
            if ((InventoryCheckMethod.OCR_VIDEO.getCode().equals(checkLibData.getWarehCheckType()) && mOcrVin == null)
                    || (mOcrVin != null && !mOcrVin.equals(vehicleModel.getVin()))) {
                // The screen returns only from updateAbnormal's callback, so it stays open until
                // that call reports back. Because mOcrVin is set by every VIN scan, a mismatch
                // left by any earlier scan also routes here.
                DailyBusinessDataManager.INSTANCE.updateAbnormal(vehicleModel, 1, carFeedbackTipLoadDialog, isCarFeedbackProgress, (data) -> {
                    returnVehicleFeedbackAction(vehicleModel);
                    return null;
                });
            } else {
                // A matching VIN, or no VIN in a mode other than OCR_VIDEO, saves and returns at
                // once.
                returnVehicleFeedbackAction(vehicleModel);
            }
        }
    }

    /**
     * 返回结果页面
     */
    private void returnVehicleFeedbackAction(final CJ_DailyCheckLibVehicleModel model) {

         // In OCR_VIDEO check mode an abnormal status clears any abnormal record through
         // removeAbnormalIfNeed, and the saved file path is always mScanVinPicPath. This overrides
         // the photo path set on confirm.
         if(InventoryCheckMethod.OCR_VIDEO.getCode().equals(checkLibData.getWarehCheckType())){
            if(!abnormalStatus.equals(CarExceptionStatus.NORMAL.getCode())){
                DailyBusinessDataManager.INSTANCE.removeAbnormalIfNeed(model);
            }
            model.setFilePath(mScanVinPicPath);
        }

        // isWareh "1" updates the existing row. Any other value deletes rows with the model's VIN
        // and then inserts the model, which leaves one row for the vehicle.
        if (isWareh.equals("1")) {
            // 更新数据库
            MyDataBaseManager.getInstance(this).updateDailyCheckLibVehicleModelData(model);
        }
        else {
            // 更新数据库
            MyDataBaseManager.getInstance(this).deleteToVinDailyCheckLibVehicleModelData(model);
            MyDataBaseManager.getInstance(this).addDailyCheckLibVehicleModelData(model);
        }

        // The caller sees result code 1000 whatever status was saved; the activity is finished
        // through AppManager so its registry stays in step.
        setResult(1000);
        AppManager.getInstance().finishActivity(this);
    }

    /*******************************初始化操作*************************************/
    /**
     * 初始化车辆自动详情视图
     */
    private void _initWithConfigVehicleFeedbackView() {
        // 权限禁止加载
        PhotoFactory.setPermissionAlwaysDeniedAction(new PermissionAlwaysDenied.Action() {
            // The handler is set on the PhotoFactory class rather than on an instance. It runs
            // when camera permissions have been permanently denied and offers a jump to the app's
            // permission settings.
            @Override
            public void onAction(final Context context, List<String> deniedList, final PermissionAlwaysDenied.Executor executor) {
                PhotoFactory.transformPermissionText(context, deniedList);
                // Example: denied ["A", "B"] joins to "A权限\nB", and the message then appends "权限",
                // which gives one line per permission.
                String permissionText = TextUtils.join("权限\n", deniedList);
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle("权限说明");
                builder.setMessage("您禁止了以下权限" + "的动态申请:\n\n" + permissionText + "权限" + "\n\n是否去应用权限管理中手动授权呢？");
                builder.setPositiveButton("去授权", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        executor.toSetting();
                    }
                });
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // 取消
                    }
                });
                builder.show();
            }
        });

        ScrollView scrollView_vehicleFeedbackView = (ScrollView) findViewById(R.id.scrollview_vehicleFeedback);
        // Touching the scroll area runs onTouch, which hides the keyboard on ACTION_DOWN.
        scrollView_vehicleFeedbackView.setOnTouchListener(this);

        // 仓库名称
        warehAddressTextView = (TextView) findViewById(R.id.textView_vehicleFeedback_warehAddr);
        if (!GeneralUtils.isNullOrZeroLenght(vehicleModel.getUnitName())) {
            warehAddressTextView.setText(vehicleModel.getUnitName());
        } else {
            warehAddressTextView.setText("");
        }

        // 品牌
        brandNameTextView = (TextView) findViewById(R.id.textView_dailyCheckLibTaskVehicle_brandName);
        // 颜色
        colorTextView = (TextView) findViewById(R.id.textView_dailyCheckLibTaskVehicle_color);
        // 车架号
        vinNumberTextView = (TextView) findViewById(R.id.textView_dailyCheckLibTaskVehicle_vinNumber);
        checkStatusTextView = (TextView) findViewById(R.id.textView_dailyCheckLibTaskVehicle_checkStatus);
        checkStatusTagImageView = (ImageView) findViewById(R.id.imageView_dailyCheckLibTaskVehicle_checkStatusTag);

        // 状态名称
        pledgeStatusNameTextView = (TextView) findViewById(R.id.textView_dailyCheckLibTaskVehicle_pledgeStatusName);
        // 车辆状态
        vehicleStatusNameTextView = (TextView) findViewById(R.id.textView_dailyCheckLibTaskVehicle_vehicleStatusName);


        // 异常状态
        abnormalStatusButton = (TextView) findViewById(R.id.button_vehicleFeedback_abnormalStatus);
        // The status button shows the preselected name, or the placeholder when no result was
        // stored.
        if (GeneralUtils.isNullOrZeroLenght(abnormalStatus)) {
            abnormalStatusButton.setText("点击选择");
        } else {
            abnormalStatusButton.setText(abnormalStatusName);
        }
        abnormalStatusButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                vehicleFeedback_abnormalStatusButtonClick();
            }
        });


        // 私移
        bgPrivateMoveView = findViewById(R.id.view_vehiclefeedback_bgPrivateMove);

        // 选择仓库按钮
        privateMoveWarehButton = (TextView) findViewById(R.id.button_vehicleFeedback_privateMoveWareh);
        privateMoveWarehButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                vehicleFeedback_privateMoveWarehButtonClick();
            }
        });

        // 选择地址按钮
        privateMoveAddrButton = (TextView) findViewById(R.id.button_vehicleFeedback_privateMoveAddr);
        privateMoveAddrButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                vehicleFeedback_privateMoveAddrButtonClick();
            }
        });


        // 私售
        bgPrivateSellView = findViewById(R.id.view_vehiclefeedback_bgPrivateSell);

        // 选择私售原因按钮
        privateSellReasonButton = (TextView) findViewById(R.id.button_vehicleFeedback_privateSellReason);
        privateSellReasonButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                vehicleFeedback_privateSellReasonButtonClick();
            }
        });

        // 填写私售回款说明
        privateSellExplainEditText = (EditText) findViewById(R.id.editText_vehicleFeedback_privateSellExplain);


        // 展厅/仓库入库
        bgInLibGalleryView = findViewById(R.id.view_vehiclefeedback_bgInLibGallery);

        // 选择VIN显示视图
        galleryScanVinTextView = (TextView) findViewById(R.id.textView_vehicleFeedback1087002_scanVin);

        // 选择VIN按钮
        galleryScanVinButton = findViewById(R.id.button_vehicleFeedback1087002_selScanVin);
        galleryScanVinButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                vehicleFeedback_galleryScanVinButtonClick();
            }
        });

        // 输入VIN底图视图
        bgGalleryInputVinView = findViewById(R.id.view_vehicleFeedback1087002_bgInputVin);
        // 输入VIN-EditText
        galleryInputVinEditText = (EditText) findViewById(R.id.editText_vehicleFeedback1087002_inputVin);


        //拍照
        galleryCaremaButton = (Button) findViewById(R.id.button_vehicleFeedback1087002_inputVinPic);
        galleryCaremaButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                vehicleFeedback_galleryCaremaButtonClick();
            }
        });

        // 获取入库车架号方式-按钮
        galleryGetVinModeButton = (Button) findViewById(R.id.button_vehicleFeedback1087002_getVinMode);
        galleryGetVinModeButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                vehicleFeedback_galleryGetVinModeButtonClick();
            }
        });


        // 风险转移
        bgRiskMoveView = findViewById(R.id.view_vehiclefeedback_bgRiskMove);

        // 填写风险转移原因
        riskMoveReasonEditText = (EditText) findViewById(R.id.editText_vehicleFeedback_riskMoveReason);

        // 填写风险转移地址
        riskMoveAddrEditText = (EditText) findViewById(R.id.editText_vehicleFeedback_riskMoveAddr);


        bgStealView = findViewById(R.id.view_vehiclefeedback_bgSteal);
        // 盗抢
        // 填写盗抢原因
        stealReasonEditText = (EditText) findViewById(R.id.editText_vehicleFeedback_stealReason);

        // 直接发运
        bgDirectSendTwoNetView = findViewById(R.id.view_vehiclefeedback_bgDirectSendTwoNet);

        // 选择直发仓库按钮
        directSendWarehButton = (TextView) findViewById(R.id.button_vehicleFeedback_directSendWareh);
        directSendWarehButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                vehicleFeedback_directSendWarehButtonClick();
            }
        });

        // 选择直发地址按钮
        directSendAddrButton = (TextView) findViewById(R.id.button_vehicleFeedback_directSendAddr);
        directSendAddrButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                vehicleFeedback_directSendAddrButtonClick();
            }
        });


        // 标签破损
        bgMarkBreakView = findViewById(R.id.view_vehiclefeedback_bgMarkBreak);

        // 设备状态
        pdaStatusButton = (Button) findViewById(R.id.button_vehicleFeedback_pdaStatus);
        // A tap opens the reader settings only while the reader is not ready; taps while connected
        // do nothing.
        pdaStatusButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                if (!pdaReaderManager.isPDAReadyRead()) {
                    vehicleFeedback_pdaStatusButtonClick();
                }
            }
        });

        // 选择防撬标签按钮
        selStickerButton = findViewById(R.id.button_vehicleFeedback_selSticker);
        selStickerButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                vehicleFeedback_selStickerButtonClick();
            }
        });
        // 防撬标签
        stickerTextView = (TextView) findViewById(R.id.textView_vehicleFeedback_sticker);
        // 防撬标签确认按钮
        stickerRightImageView = (ImageView) findViewById(R.id.imageView_vehicleFeedback_stickerRight);

        // 选择确认防撬标签按钮
        selConfirmStickerButton = findViewById(R.id.button_vehicleFeedback_selConfirmSticker);
        selConfirmStickerButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                vehicleFeedback_selConfirmStickerButtonClick();
            }
        });
        // 确认防撬标签
        confirmStickerTextView = (TextView) findViewById(R.id.textView_vehicleFeedback_confirmSticker);
        // 确认防撬标签确认按钮
        confirmStickerRightImageView = (ImageView) findViewById(R.id.imageView_vehicleFeedback_confirmStickerRight);

        // 扫描VIN底图视图
        bgScanVinView = findViewById(R.id.view_vehicleFeedback_bgScanVin);

        // 扫描VIN按钮
        scanVinButton = (Button) findViewById(R.id.button_vehicleFeedback_scanVin);
        scanVinButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                vehicleFeedback_scanVinButtonClick();
            }
        });
        // 输入VIN-EditText
        vinNumberEditText = (EditText) findViewById(R.id.editText_vehicleFeedback_vinNumber);

        // 获取车架号方式-按钮
        getVinNumberTypeButton = (Button) findViewById(R.id.button_vehicleFeedback_getVinNumberType);
        getVinNumberTypeButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                vehicleFeedback_getVinNumberTypeButtonClick();
            }
        });

        //正常
        normalButton = findViewById(R.id.button_vehicleFeedback_normal);
        normalImageView = (ImageView) findViewById(R.id.imageView_vehicleFeedback_normal);
        normalButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                vehicleFeedback_normalButtonClick();
            }
        });


        // 异常按钮
        abnormalButton = findViewById(R.id.button_vehicleFeedback_abnormal);
        abnormalImageView = (ImageView) findViewById(R.id.imageView_vehicleFeedback_abnormal);
        abnormalButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                vehicleFeedback_abnormalButtonClick();
            }
        });
        // The icons follow carStatus: "1" selects the abnormal icon and "0" the normal icon, the
        // same mapping the two button handlers apply.
        if (carStatus.equals("1")) {
            normalImageView.setImageResource(R.mipmap.btn_checklib_nal);
            abnormalImageView.setImageResource(R.mipmap.btn_checklib_sel);
        } else {
            normalImageView.setImageResource(R.mipmap.btn_checklib_sel);
            abnormalImageView.setImageResource(R.mipmap.btn_checklib_nal);
        }
        // 备注
        remarkEditText = (EditText) findViewById(R.id.editText_vehicleFeedback_remark);

        bgCaremaView = findViewById(R.id.view_vehicleFeedback_bgCarema);
        rootVideo = findViewById(R.id.view_vehicleFeedback_bg_video);
        // 选择照片-按钮
        caremaImageButton = (ImageButton) findViewById(R.id.imageBtn_vehicleFeedback_carema);
        caremaImageButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                vehicleFeedback_caremaImageButtonClick();
            }
        });

        //录制视频
        imageBtn_vehicleFeedback_video = (ImageButton) findViewById(R.id.imageBtn_vehicleFeedback_video);
        iv_play = findViewById(R.id.iv_play);
        ll_upload_fail = findViewById(R.id.ll_upload_fail);
        bt_reload = findViewById(R.id.bt_reload);
        imageBtn_vehicleFeedback_video.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                vehicleFeedbackCaremaVideoButtonClick();
            }
        });
        // Retries watermarking and uploading mVideoPath after a failure; see addWaterAndUpLoad,
        // which also hides the failure row on success.
        bt_reload.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                addWaterAndUpLoad();
            }
        });

        // 初始化显示数据 品牌
        if (!GeneralUtils.isNullOrZeroLenght(vehicleModel.getBrandName())) {
            brandNameTextView.setText("品牌:" + vehicleModel.getBrandName());
        } else {
            brandNameTextView.setText("品牌:");
        }

        // 初始化显示数据 颜色
        if (!GeneralUtils.isNullOrZeroLenght(vehicleModel.getColor())) {
            colorTextView.setText("车辆颜色:" + vehicleModel.getColor());
        } else {
            colorTextView.setText("车辆颜色:");
        }

        // 初始化显示数据 车架号
        if (!GeneralUtils.isNullOrZeroLenght(vehicleModel.getVin())) {
            vinNumberTextView.setText(vehicleModel.getVin());
        } else {
            vinNumberTextView.setText("");
        }

        // 初始化显示数据 状态名称
        if (!GeneralUtils.isNullOrZeroLenght(vehicleModel.getPledgeStatusName())) {
            pledgeStatusNameTextView.setText("质押状态:" + vehicleModel.getPledgeStatusName());
        } else {
            pledgeStatusNameTextView.setText("质押状态:");
        }

        // 初始化显示数据 车辆状态
        if (!GeneralUtils.isNullOrZeroLenght(vehicleModel.getStatusName())) {
            vehicleStatusNameTextView.setText("车辆状态:" + vehicleModel.getStatusName());
        } else {
            vehicleStatusNameTextView.setText("车辆状态:");
        }

        // 显示数据 盘库状态
        if (!GeneralUtils.isNullOrZeroLenght(vehicleModel.getCheckStatus())) {
            // checkStatus "1" uses image remark02. Otherwise localCheckStatus "1" uses remark01,
            // and anything else uses remark03. The text is the converted result name when a result
            // exists, else "已盘库" or "未盘库". Example: checkStatus "0", localCheckStatus "1", result
            // "" gives "已盘库" with remark01.
            if (vehicleModel.getCheckStatus().equals("1")) {
                if (!GeneralUtils.isNullOrZeroLenght(vehicleModel.getResult())) {
                    checkStatusTextView.setText(VehicleStatusModel.resultConvertWithString(vehicleModel.getResult()));
                } else {
                    checkStatusTextView.setText("已盘库");
                }
                checkStatusTagImageView.setImageResource(R.mipmap.bg_check_remark02);
            } else if (!GeneralUtils.isNullOrZeroLenght(vehicleModel.getLocalCheckStatus())) {
                if (vehicleModel.getLocalCheckStatus().equals("1")) {
                    if (!GeneralUtils.isNullOrZeroLenght(vehicleModel.getResult())) {
                        checkStatusTextView.setText(VehicleStatusModel.resultConvertWithString(vehicleModel.getResult()));
                    } else {
                        checkStatusTextView.setText("已盘库");
                    }
                    checkStatusTagImageView.setImageResource(R.mipmap.bg_check_remark01);
                } else {
                    if (!GeneralUtils.isNullOrZeroLenght(vehicleModel.getResult())) {
                        checkStatusTextView.setText(VehicleStatusModel.resultConvertWithString(vehicleModel.getResult()));
                    } else {
                        checkStatusTextView.setText("未盘库");
                    }
                    checkStatusTagImageView.setImageResource(R.mipmap.bg_check_remark03);
                }
            } else {
                if (!GeneralUtils.isNullOrZeroLenght(vehicleModel.getResult())) {
                    checkStatusTextView.setText(VehicleStatusModel.resultConvertWithString(vehicleModel.getResult()));
                } else {
                    checkStatusTextView.setText("未盘库");
                }
                checkStatusTagImageView.setImageResource(R.mipmap.bg_check_remark03);
            }
        } else {
            if (!GeneralUtils.isNullOrZeroLenght(vehicleModel.getLocalCheckStatus())) {
                if (vehicleModel.getLocalCheckStatus().equals("1")) {
                    if (!GeneralUtils.isNullOrZeroLenght(vehicleModel.getResult())) {
                        checkStatusTextView.setText(VehicleStatusModel.resultConvertWithString(vehicleModel.getResult()));
                    } else {
                        checkStatusTextView.setText("已盘库");
                    }
                    checkStatusTagImageView.setImageResource(R.mipmap.bg_check_remark01);
                } else {
                    if (!GeneralUtils.isNullOrZeroLenght(vehicleModel.getResult())) {
                        checkStatusTextView.setText(VehicleStatusModel.resultConvertWithString(vehicleModel.getResult()));
                    } else {
                        checkStatusTextView.setText("未盘库");
                    }
                    checkStatusTagImageView.setImageResource(R.mipmap.bg_check_remark03);
                }
            } else {
                if (!GeneralUtils.isNullOrZeroLenght(vehicleModel.getResult())) {
                    checkStatusTextView.setText(VehicleStatusModel.resultConvertWithString(vehicleModel.getResult()));
                } else {
                    checkStatusTextView.setText("未盘库");
                }
                checkStatusTagImageView.setImageResource(R.mipmap.bg_check_remark03);
            }
        }


        // 初始化显示数据 异常状态
        if (!GeneralUtils.isNullOrZeroLenght(abnormalStatus)) {
            // Restores the panel fields from the saved levels so that confirm passes without
            // picking again. privateMoveWarehType and directSendWarehType are not restored, so the
            // address buttons ask for the type again before reopening their pickers.
            if (abnormalStatus.equals("1087001")) {
                // 私移
                if (!GeneralUtils.isNullOrZeroLenght(vehicleModel.getSecondLevel())) {

                    privateMoveWarehButton.setText(vehicleModel.getSecondLevel());
                    privateMoveWarehTypeName = vehicleModel.getSecondLevel();
                }
                if (!GeneralUtils.isNullOrZeroLenght(vehicleModel.getThirdLevel())) {
                    // Example: thirdLevel "North lot&&7" shows "North lot" on the button, while
                    // privateMoveAddr keeps the whole string for saving.
                    String[] split = vehicleModel.getThirdLevel().split("&&");
                    privateMoveAddrButton.setText(split[0]);
                    privateMoveAddr = vehicleModel.getThirdLevel();
                }
            } else if (abnormalStatus.equals("1087003")) {
                // 私售
                if (!GeneralUtils.isNullOrZeroLenght(vehicleModel.getSecondLevel())) {
                    privateSellReasonButton.setText(vehicleModel.getSecondLevel());
                    privateSellReason = vehicleModel.getSecondLevel();
                }
                if (!GeneralUtils.isNullOrZeroLenght(vehicleModel.getThirdLevel())) {
                    privateSellExplainEditText.setText(vehicleModel.getThirdLevel());
                }
            } else if (abnormalStatus.equals("1087007")) {
                // 风险转移
                if (!GeneralUtils.isNullOrZeroLenght(vehicleModel.getSecondLevel())) {
                    riskMoveReasonEditText.setText(vehicleModel.getSecondLevel());
                }
                if (!GeneralUtils.isNullOrZeroLenght(vehicleModel.getThirdLevel())) {
                    riskMoveAddrEditText.setText(vehicleModel.getThirdLevel());
                }
            } else if (abnormalStatus.equals("1087008")) {
                // 盗抢
                if (!GeneralUtils.isNullOrZeroLenght(vehicleModel.getSecondLevel())) {
                    stealReasonEditText.setText(vehicleModel.getSecondLevel());
                }
            } else if (abnormalStatus.equals("1087009")) {
                // 直发
                if (!GeneralUtils.isNullOrZeroLenght(vehicleModel.getSecondLevel())) {

                    directSendWarehButton.setText(vehicleModel.getSecondLevel());
                    directSendWarehTypeName = vehicleModel.getSecondLevel();
                }
                if (!GeneralUtils.isNullOrZeroLenght(vehicleModel.getThirdLevel())) {
                    String[] split = vehicleModel.getThirdLevel().split("&&");
                    directSendAddrButton.setText(split[0]);
                    directSendAddr = vehicleModel.getThirdLevel();
                }
            }
        }

        // 初始化显示数据 备注
        if (!GeneralUtils.isNullOrZeroLenght(vehicleModel.getRemark())) {
            remarkEditText.setText(vehicleModel.getRemark());
        }

        // Must run after every view lookup. An empty status falls into the last branch and hides
        // all panels.
        showVehicleFeedbackViewWithAbnormalStatus(abnormalStatus);

    }

    /**
     * Opens a sheet of names converted from abnormalStatusList; picking one sets the code and name
     * and switches the visible panel.
     */
    private void vehicleFeedback_abnormalStatusButtonClick() {
        //隐藏软键盘
        AppUtil.hideSoftKeyboard(this);

        // 生成弹框数据
        final ArrayList<String> statusNameList = new ArrayList<String>();
        for (int i = 0; i < abnormalStatusList.size(); i++) {
            statusNameList.add(VehicleStatusModel.resultConvertWithString(abnormalStatusList.get(i)));
        }

        final String[] statusNameStrs = statusNameList.toArray(new String[] {});

        ActionSheetDialog actionSheetDialog = new ActionSheetDialog(this, statusNameStrs, new ButtonClickListener() {
            @Override
            public void buttonSelectClick(int buttonId) {
                // The sheet's button ids are turned into list indexes by subtracting 1000, so the
                // third entry arrives as 1002 and maps to index 2 in both lists.
                abnormalStatus = abnormalStatusList.get(buttonId - 1000);
                abnormalStatusName = statusNameList.get(buttonId - 1000);
                abnormalStatusButton.setText(abnormalStatusName);
                // 加载状态视图
                showVehicleFeedbackViewWithAbnormalStatus(abnormalStatus);
            }
        });
        actionSheetDialog.showActionSheetDialog();
    }

    /**
     * 显示不同异常状态的视图
     */
    private void showVehicleFeedbackViewWithAbnormalStatus(final String status) {
        // Hidden first; only the normal or arrived branch in OCR_VIDEO mode shows it again.
        rootVideo.setVisibility(View.GONE);
        // This branch tests the literal "1087000" plus the CAR_ARRIVED code. The camera panel is
        // shown unless the mode is PDA, and OCR_VIDEO then swaps it for the video panel. Every
        // branch sets all seven status panels, so only one is visible at a time.
        if (status.equals("1087000") || status.equals(CarExceptionStatus.CAR_ARRIVED.getCode())) {
            // 正常或车已到
            if (!InventoryCheckMethod.PDA.getCode().equals(checkLibData.getWarehCheckType())) {
                bgCaremaView.setVisibility(View.VISIBLE);
            } else {
                bgCaremaView.setVisibility(View.GONE);
            }
            if (InventoryCheckMethod.OCR_VIDEO.getCode().equals(checkLibData.getWarehCheckType())) {
                bgCaremaView.setVisibility(View.GONE);
                rootVideo.setVisibility(View.VISIBLE);
            } else {
                rootVideo.setVisibility(View.GONE);
            }
            bgPrivateMoveView.setVisibility(View.GONE);
            bgPrivateSellView.setVisibility(View.GONE);
            bgInLibGalleryView.setVisibility(View.GONE);
            bgRiskMoveView.setVisibility(View.GONE);
            bgStealView.setVisibility(View.GONE);
            bgMarkBreakView.setVisibility(View.GONE);
            bgDirectSendTwoNetView.setVisibility(View.GONE);
        } else if (status.equals("1087001")) {
            // 私移
            bgCaremaView.setVisibility(View.GONE);

            bgPrivateMoveView.setVisibility(View.VISIBLE);
            bgPrivateSellView.setVisibility(View.GONE);
            bgInLibGalleryView.setVisibility(View.GONE);
            bgRiskMoveView.setVisibility(View.GONE);
            bgStealView.setVisibility(View.GONE);
            bgMarkBreakView.setVisibility(View.GONE);
            bgDirectSendTwoNetView.setVisibility(View.GONE);
        } else if (status.equals("1087003")) {
            // 私售
            bgCaremaView.setVisibility(View.GONE);

            bgPrivateMoveView.setVisibility(View.GONE);
            bgPrivateSellView.setVisibility(View.VISIBLE);
            bgInLibGalleryView.setVisibility(View.GONE);
            bgRiskMoveView.setVisibility(View.GONE);
            bgStealView.setVisibility(View.GONE);
            bgMarkBreakView.setVisibility(View.GONE);
            bgDirectSendTwoNetView.setVisibility(View.GONE);
        } else if (status.equals("1087002")) {
            // 展厅/仓库入库
            bgCaremaView.setVisibility(View.GONE);
            bgPrivateMoveView.setVisibility(View.GONE);
            bgPrivateSellView.setVisibility(View.GONE);
            bgInLibGalleryView.setVisibility(View.VISIBLE);
            bgRiskMoveView.setVisibility(View.GONE);
            bgStealView.setVisibility(View.GONE);
            bgMarkBreakView.setVisibility(View.GONE);
            bgDirectSendTwoNetView.setVisibility(View.GONE);
        } else if (status.equals("1087007")) {
            // 风险转移
            bgCaremaView.setVisibility(View.GONE);

            bgPrivateMoveView.setVisibility(View.GONE);
            bgPrivateSellView.setVisibility(View.GONE);
            bgInLibGalleryView.setVisibility(View.GONE);
            bgRiskMoveView.setVisibility(View.VISIBLE);
            bgStealView.setVisibility(View.GONE);
            bgMarkBreakView.setVisibility(View.GONE);
            bgDirectSendTwoNetView.setVisibility(View.GONE);
        } else if (status.equals("1087008")) {
            // 盗抢
            bgCaremaView.setVisibility(View.GONE);

            bgPrivateMoveView.setVisibility(View.GONE);
            bgPrivateSellView.setVisibility(View.GONE);
            bgInLibGalleryView.setVisibility(View.GONE);
            bgRiskMoveView.setVisibility(View.GONE);
            bgStealView.setVisibility(View.VISIBLE);
            bgMarkBreakView.setVisibility(View.GONE);
            bgDirectSendTwoNetView.setVisibility(View.GONE);
        } else if (status.equals("1087005")) {
            // 标签破损
            bgCaremaView.setVisibility(View.GONE);

            bgPrivateMoveView.setVisibility(View.GONE);
            bgPrivateSellView.setVisibility(View.GONE);
            bgInLibGalleryView.setVisibility(View.GONE);
            bgRiskMoveView.setVisibility(View.GONE);
            bgStealView.setVisibility(View.GONE);
            bgMarkBreakView.setVisibility(View.VISIBLE);
            bgDirectSendTwoNetView.setVisibility(View.GONE);
        } else if(status.equals("1087009")){
        // 直发
        bgCaremaView.setVisibility(View.GONE);

        bgPrivateMoveView.setVisibility(View.GONE);
        bgPrivateSellView.setVisibility(View.GONE);
        bgInLibGalleryView.setVisibility(View.GONE);
        bgRiskMoveView.setVisibility(View.GONE);
        bgStealView.setVisibility(View.GONE);
        bgMarkBreakView.setVisibility(View.GONE);
        bgDirectSendTwoNetView.setVisibility(View.VISIBLE);
    }else {
            // 有情况
            bgCaremaView.setVisibility(View.GONE);
            bgPrivateMoveView.setVisibility(View.GONE);
            bgPrivateSellView.setVisibility(View.GONE);
            bgInLibGalleryView.setVisibility(View.GONE);
            bgRiskMoveView.setVisibility(View.GONE);
            bgStealView.setVisibility(View.GONE);
            bgMarkBreakView.setVisibility(View.GONE);
            bgDirectSendTwoNetView.setVisibility(View.GONE);
        }
    }

    /**
     * 私移-选择仓库按钮
     */
    private void vehicleFeedback_privateMoveWarehButtonClick() {
        //隐藏软键盘
        AppUtil.hideSoftKeyboard(this);

        // warehTaskShopJson is read as an object keyed by task id, each holding a "warehs" array
        // of objects with type, typeName, id and addr. A missing key or field throws, and the
        // catch only prints the stack trace, so no sheet or toast appears.
        try {
            JSONObject jsonObject = new JSONObject(checkLibData.getWarehTaskShopJson());
            jsonObject = jsonObject.getJSONObject(vehicleModel.getTaskId());
            JSONArray warehsArray = jsonObject.getJSONArray("warehs");
            if (warehsArray.length() > 0) {
                // Keyed by type, so several warehouses of one type yield one entry, holding the
                // last typeName seen.
                Map<String, String> warehTypeMap = new HashMap<String, String>();

                for (int i = 0; i < warehsArray.length(); i++) {
                    JSONObject warehObject = warehsArray.getJSONObject(i);
                    String type = warehObject.getString("type");
                    String typeName = warehObject.getString("typeName");
                    warehTypeMap.put(type, typeName);
                }


                // The code and name lists grow together so that a sheet index selects from both.
                // HashMap iteration gives no set order for the entries.
                List<String> warehTypeList = new ArrayList<String>();
                List<String> warehTypeNameList = new ArrayList<String>();
                // 遍历仓库属性
                Iterator entries = warehTypeMap.entrySet().iterator();
                Map.Entry entry;
                String key;
                String value;
                while (entries.hasNext()) {
                    entry = (Map.Entry) entries.next();
                    key = (String) entry.getKey();
                    value = (String) entry.getValue();

                    // 过滤不能选择3013001
                    if (!key.equals("3013001")) {
                        warehTypeList.add(key);
                        warehTypeNameList.add(value);
                    }
                }

                // 判断数组数量大于0才弹框选择
                if (warehTypeList.size() > 0) {
                    // Type 3013001 is filtered out above; if it was the only type, the toast below
                    // reports that none exists.
                    privateMoveAndDirectSend__showWarehTypeActionSheet("1087001", warehTypeList, warehTypeNameList);
                } else {
                    Toast.makeText(getApplicationContext(), "不存在私移库房！", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(getApplicationContext(), "不存在私移库房！", Toast.LENGTH_SHORT).show();
            }

        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * 选择私移地址按钮
     */
    private void vehicleFeedback_privateMoveAddrButtonClick() {
        //隐藏软键盘
        AppUtil.hideSoftKeyboard(this);

        // The address list depends on the chosen type code, so a type must be picked first in this
        // session.
        if (GeneralUtils.isNullOrZeroLenght(privateMoveWarehType)) {
            Toast.makeText(getApplicationContext(), "请选择私移库房属性！", Toast.LENGTH_SHORT).show();
            return;
        }

        privateMoveAndDirectSend_selectWarehAddrAction("1087001");
    }


    /**
     * 选择原因按钮
     */
    private void vehicleFeedback_privateSellReasonButtonClick() {
        //隐藏软键盘
        AppUtil.hideSoftKeyboard(this);

        // Fixed reasons; the chosen label text itself is stored as privateSellReason and later as
        // secondLevel.
        final String[] privateSellStrs = new String[]{"已销售未回款", "已回款未审批", "未提供照片", "照片作假", "店方不告知去向", "其他"};

        ActionSheetDialog actionSheetDialog = new ActionSheetDialog(this, privateSellStrs, new ButtonClickListener() {
            @Override
            public void buttonSelectClick(int buttonId) {
                privateSellReasonButton.setText(privateSellStrs[buttonId - 1000]);
                privateSellReason = privateSellStrs[buttonId - 1000];
            }
        });
        actionSheetDialog.showActionSheetDialog();
    }

    /**
     * 展厅/仓库入库中-选择VIN按钮
     */
    private void vehicleFeedback_galleryScanVinButtonClick() {
        //隐藏软键盘
        AppUtil.hideSoftKeyboard(this);
        // The scanner starts here only when getPermission2 succeeds. Otherwise it is opened from
        // onRequestPermissionsResult.
        if (permissionsUtil.getPermission2(permissionsCamera)) {
            // The scanner result returns through onActivityResult under VIN_SCAN_RECOG. With the
            // showroom status selected, it fills both the VIN and the photo path.
            Intent intent = new Intent(CJ_VehicleFeedbackActivity.this, EtopScanVinActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("IsScanVideoPath", IsScanVideoPath);
            intent.putExtras(bundle);
            startActivityForResult(intent, VIN_SCAN_RECOG);
        }
    }

    /**
     * 展厅/仓库入库中-选择照片按钮
     */
    private void vehicleFeedback_galleryCaremaButtonClick() {
        //隐藏软键盘
        AppUtil.hideSoftKeyboard(this);

        // 解析图片
        if (GeneralUtils.isNullOrZeroLenght(galleryPicPath)) {
            // 生成图片名称
            final String photoName = Calendar.getInstance().getTimeInMillis() + ".png";
            // The file name is the current epoch milliseconds plus ".png"; onSuccess rebuilds the
            // same path from photoPath and this name.
            photoFactory = new PhotoFactory(this, photoPath, photoName);
            photoFactory.FromCamera().AddOutPutExtra().StartForResult(new PhotoFactory.OnResultListener() {
                @Override
                public void onSuccess(ResultData resultData) {
                    galleryPicPath = photoPath + File.separator + photoName;
                    galleryCaremaButton.setText("点击查看");
                }

                // Errors are ignored and galleryPicPath stays empty.
                @Override
                public void onError(String message) {

                }

                @Override
                public void onCancel() {
                    Toast.makeText(CJ_VehicleFeedbackActivity.this, "取消相机拍照", Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            // 查看图片
            Intent intent = new Intent();
            // Viewer type 4 with request code 1001. A 1003 result clears galleryPicPath in
            // onActivityResult.
            intent.setClass(CJ_VehicleFeedbackActivity.this, CJ_LookPicActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("LookPicType", 4);
            bundle.putString("LookPicPath", galleryPicPath);
            intent.putExtras(bundle);
            startActivityForResult(intent, 1001);
        }
    }

    /**
     * 展厅/仓库入库中-切换输入或扫描VIN类型
     */
    private void vehicleFeedback_galleryGetVinModeButtonClick() {
        //隐藏软键盘
        AppUtil.hideSoftKeyboard(this);

        // Switching mode in either direction clears the VIN and the photo, so evidence from one
        // mode is never kept in the other.
        if (galleryGetVinMode.equals("1")) {
            galleryGetVinMode = "2";
            galleryVinStr = "";
            galleryPicPath = "";

            galleryScanVinButton.setVisibility(View.GONE);
            galleryScanVinTextView.setText("点击扫描");
            bgGalleryInputVinView.setVisibility(View.VISIBLE);
            galleryInputVinEditText.setText("");
            galleryCaremaButton.setText("点击拍照");
            galleryGetVinModeButton.setText("点击切换扫描车架号");
        } else {
            galleryGetVinMode = "1";
            galleryVinStr = "";
            galleryPicPath = "";

            galleryScanVinButton.setVisibility(View.VISIBLE);
            galleryScanVinTextView.setText("点击扫描");
            bgGalleryInputVinView.setVisibility(View.GONE);
            galleryInputVinEditText.setText("");
            galleryCaremaButton.setText("点击拍照");
            galleryGetVinModeButton.setText("点击切换输入车架号");
        }
    }

    /**
     * 直发-选择仓库按钮
     */
    private void vehicleFeedback_directSendWarehButtonClick() {
        //隐藏软键盘
        AppUtil.hideSoftKeyboard(this);

        // Same parsing and filtering as the private-move picker, but the sheet writes the
        // direct-send fields.
        try {
            JSONObject jsonObject = new JSONObject(checkLibData.getWarehTaskShopJson());
            jsonObject = jsonObject.getJSONObject(vehicleModel.getTaskId());
            JSONArray warehsArray = jsonObject.getJSONArray("warehs");
            if (warehsArray.length() > 0) {
                Map<String, String> warehTypeMap = new HashMap<String, String>();

                for (int i = 0; i < warehsArray.length(); i++) {
                    JSONObject warehObject = warehsArray.getJSONObject(i);
                    String type = warehObject.getString("type");
                    String typeName = warehObject.getString("typeName");
                    warehTypeMap.put(type, typeName);
                }


                List<String> warehTypeList = new ArrayList<String>();
                List<String> warehTypeNameList = new ArrayList<String>();
                // 遍历仓库属性
                Iterator entries = warehTypeMap.entrySet().iterator();
                Map.Entry entry;
                String key;
                String value;
                while (entries.hasNext()) {
                    entry = (Map.Entry) entries.next();
                    key = (String) entry.getKey();
                    value = (String) entry.getValue();

                    // 过滤不能选择3013001
                    if (!key.equals("3013001")) {
                        warehTypeList.add(key);
                        warehTypeNameList.add(value);
                    }
                }

                // 判断数组数量大于0才弹框选择
                if (warehTypeList.size() > 0) {
                    privateMoveAndDirectSend__showWarehTypeActionSheet("1087009", warehTypeList, warehTypeNameList);
                } else {
                    Toast.makeText(getApplicationContext(), "不存在直发库房！", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(getApplicationContext(), "不存在直发库房！", Toast.LENGTH_SHORT).show();
            }

        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * 直发-选择地址钮
     */
    private void vehicleFeedback_directSendAddrButtonClick() {
        //隐藏软键盘
        AppUtil.hideSoftKeyboard(this);

        if (GeneralUtils.isNullOrZeroLenght(directSendWarehType)) {
            Toast.makeText(getApplicationContext(), "请选择直发库房属性！", Toast.LENGTH_SHORT).show();
            return;
        }

        privateMoveAndDirectSend_selectWarehAddrAction("1087009");
    }

    /**
     * 私移/直发-选择仓库属性弹框
     */
    private void privateMoveAndDirectSend__showWarehTypeActionSheet(final String abnormalStatus, List<String> warehTypeList, final List<String> warehTypeNameList) {
        // The status argument chooses which pair of fields is written; codes other than 1087001
        // and 1087009 make the selection a no-op.
        final String[] warehTypeStrs = warehTypeList.toArray(new String[]{});
        final String[] warehTypeNameStrs = warehTypeNameList.toArray(new String[]{});

        ActionSheetDialog actionSheetDialog = new ActionSheetDialog(this, warehTypeNameStrs, new ButtonClickListener() {
            @Override
            public void buttonSelectClick(int buttonId) {
                if (abnormalStatus.equals("1087001")) {
                    // 私移
                    privateMoveWarehButton.setText(warehTypeNameStrs[buttonId - 1000]);
                    privateMoveWarehType = warehTypeStrs[buttonId - 1000];
                    privateMoveWarehTypeName = warehTypeNameStrs[buttonId - 1000];
                } else if (abnormalStatus.equals("1087009")) {
                    // 直发
                    directSendWarehButton.setText(warehTypeNameStrs[buttonId - 1000]);
                    directSendWarehType = warehTypeStrs[buttonId - 1000];
                    directSendWarehTypeName = warehTypeNameStrs[buttonId - 1000];
                }
            }
        });
        actionSheetDialog.showActionSheetDialog();
    }

    /**
     * 私移/直发-选择地址钮-启动选择
     */
    private void privateMoveAndDirectSend_selectWarehAddrAction(String abnormalStatus) {
        // Collects the id and addr of every warehouse whose type equals the type chosen for the
        // given status; indexes of the two lists line up.
        try {
            JSONObject jsonObject = new JSONObject(checkLibData.getWarehTaskShopJson());
            jsonObject = jsonObject.getJSONObject(vehicleModel.getTaskId());
            JSONArray warehsArray = jsonObject.getJSONArray("warehs");
            if (warehsArray.length() > 0) {

                final List<String> addrIdList = new ArrayList<String>();
                final List<String> addrList = new ArrayList<String>();

                for (int i = 0; i < warehsArray.length(); i++) {
                    JSONObject warehObject = warehsArray.getJSONObject(i);
                    String type = warehObject.getString("type");

                    if (abnormalStatus.equals("1087001")) {
                        // 私移地址
                        if (type.equals(privateMoveWarehType)) {
                            String id = warehObject.getString("id");
                            String addr = warehObject.getString("addr");
                            addrIdList.add(id);
                            addrList.add(addr);
                        }
                    } else if (abnormalStatus.equals("1087009")) {
                        // 直发地址
                        if (type.equals(directSendWarehType)) {
                            String id = warehObject.getString("id");
                            String addr = warehObject.getString("addr");
                            addrIdList.add(id);
                            addrList.add(addr);
                        }
                    }
                }

                if (addrIdList.size() > 0) {
                    privateMoveAndDirectSend_showWarehAddrActionSheet(abnormalStatus, addrIdList, addrList);
                } else {
                    if (abnormalStatus.equals("1087001")) {
                        Toast.makeText(getApplicationContext(), "不能选择私移地址！", Toast.LENGTH_SHORT).show();
                    } else if (abnormalStatus.equals("1087009")) {
                        Toast.makeText(getApplicationContext(), "不能选择直发地址！", Toast.LENGTH_SHORT).show();
                    }
                }
            } else {
                if (abnormalStatus.equals("1087001")) {
                    Toast.makeText(getApplicationContext(), "不能选择私移地址！", Toast.LENGTH_SHORT).show();
                } else if (abnormalStatus.equals("1087009")) {
                    Toast.makeText(getApplicationContext(), "不能选择直发地址！", Toast.LENGTH_SHORT).show();
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * 私移/直发地址-显示选择弹框
     */
    private void privateMoveAndDirectSend_showWarehAddrActionSheet(final String abnormalStatus, final List<String> addrIdList, final List<String> addrList) {

        // The dialog's selected index addresses both lists. Example: addr "North lot" with id "7"
        // is stored as "North lot&&7", and the button shows "North lot".
        CJ_PatrolReortQuestionDialog dialog = new CJ_PatrolReortQuestionDialog(this, new CJ_PatrolReortQuestionDialog.PatrolReportQuestionListener() {
            @Override
            public void selectPatrolReportQuestionAction(int selQuestionIndex) {
                if (abnormalStatus.equals("1087001")) {
                    // 私移地址
                    // 显示地名
                    privateMoveAddrButton.setText(addrList.get(selQuestionIndex));
                    // 保存地名和ID
                    privateMoveAddr = addrList.get(selQuestionIndex).concat("&&").concat(addrIdList.get(selQuestionIndex));
                } else if (abnormalStatus.equals("1087009")) {
                    // 直发
                    // 显示地名
                    directSendAddrButton.setText(addrList.get(selQuestionIndex));
                    // 保存地名和ID
                    directSendAddr = addrList.get(selQuestionIndex).concat("&&").concat(addrIdList.get(selQuestionIndex));
                }
            }
        });
        dialog.setQuestionNameList(addrList);
        dialog.showPatrolReortQuestionDialog();
    }

    /**
     * 标签破损-设备连接状态
     */
    private void vehicleFeedback_pdaStatusButtonClick() {
        //隐藏软键盘
        AppUtil.hideSoftKeyboard(this);

        // Opens the reader settings page; onResume refreshes the status button when the user
        // returns.
        Intent intent = new Intent();
        intent.setClass(CJ_VehicleFeedbackActivity.this, CJ_PDASettingActivity.class);
        startActivity(intent);
    }

    /**
     * 标签破损-选择防撬标签按钮
     */
    private void vehicleFeedback_selStickerButtonClick() {
        //隐藏软键盘
        AppUtil.hideSoftKeyboard(this);

        // Later tag reads go to the first field; the icons mark which field is active.
        selStickerTag = 1;
        stickerRightImageView.setImageResource(R.mipmap.btn_select_sel);
        confirmStickerRightImageView.setImageResource(R.mipmap.btn_select_nal);
    }

    /**
     * 标签破损-选择确认防撬标签按钮
     */
    private void vehicleFeedback_selConfirmStickerButtonClick() {
        //隐藏软键盘
        AppUtil.hideSoftKeyboard(this);

        // Later tag reads go to the confirmation field until the first button is tapped again.
        selStickerTag = 2;
        stickerRightImageView.setImageResource(R.mipmap.btn_select_nal);
        confirmStickerRightImageView.setImageResource(R.mipmap.btn_select_sel);
    }

    /**
     * 标签破损-选择扫描车架号按钮
     */
    private void vehicleFeedback_scanVinButtonClick() {
        //隐藏软键盘
        AppUtil.hideSoftKeyboard(this);
        // The scan result lands in the last branch of the scan handler, which sets vinNumber, as
        // long as the status is neither showroom nor normal or arrived.
        if (permissionsUtil.getPermission2(permissionsCamera)) {
            Intent intent = new Intent(CJ_VehicleFeedbackActivity.this, EtopScanVinActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("IsScanVideoPath", IsScanVideoPath);
            intent.putExtras(bundle);
            startActivityForResult(intent, VIN_SCAN_RECOG);
        }
    }

    /**
     * 标签破损-切换输入或扫描车架号按钮
     */
    private void vehicleFeedback_getVinNumberTypeButtonClick() {
        //隐藏软键盘
        AppUtil.hideSoftKeyboard(this);

        // Either direction clears vinNumber and the edit text, and shows the scan area or the edit
        // text but not both.
        if (scanOrWriteVinNumTag == 1) {
            // 切换输入车架号
            scanOrWriteVinNumTag = 2;
            bgScanVinView.setVisibility(View.GONE);
            vinNumberEditText.setVisibility(View.VISIBLE);
            scanVinButton.setText("点击扫描");
            vinNumber = "";
            vinNumberEditText.setText("");
            getVinNumberTypeButton.setText("点击切换扫描车架号");
        } else {
            // 切换扫描车架号
            scanOrWriteVinNumTag = 1;
            bgScanVinView.setVisibility(View.VISIBLE);
            vinNumberEditText.setVisibility(View.GONE);
            scanVinButton.setText("点击扫描");
            vinNumber = "";
            vinNumberEditText.setText("");
            getVinNumberTypeButton.setText("点击切换输入车架号");
        }
    }

    /**
     * 正常按钮
     */
    private void vehicleFeedback_normalButtonClick() {
        //隐藏软键盘
        AppUtil.hideSoftKeyboard(this);

        // Matches the initial mapping, where "0" lights the normal icon; the value is saved as
        // vehicleCondition.
        carStatus = "0";
        normalImageView.setImageResource(R.mipmap.btn_checklib_sel);
        abnormalImageView.setImageResource(R.mipmap.btn_checklib_nal);
    }

    /**
     * 异常按钮
     */
    private void vehicleFeedback_abnormalButtonClick() {
        //隐藏软键盘
        AppUtil.hideSoftKeyboard(this);

        carStatus = "1";
        normalImageView.setImageResource(R.mipmap.btn_checklib_nal);
        abnormalImageView.setImageResource(R.mipmap.btn_checklib_sel);

    }

    /**
     * 当前页面-拍照
     */
    private void vehicleFeedback_caremaImageButtonClick() {
        //隐藏软键盘
        AppUtil.hideSoftKeyboard(this);

        // 解析图片
        if (GeneralUtils.isNullOrZeroLenght(vehiclePicStr)) {
            // 生成图片名称
            final String photoName = Calendar.getInstance().getTimeInMillis() + ".png";
            // The capture is scaled and compressed to 400 by 400 and watermarked bottom-right with
            // three lines: address, fence text and current time. It is then saved through
            // toFilePath, whose path becomes vehiclePicStr and is shown on the button.
            photoFactory = new PhotoFactory(this, photoPath, photoName);
            photoFactory.FromCamera().AddOutPutExtra().StartForResult(new PhotoFactory.OnResultListener() {
                @Override
                public void onSuccess(ResultData resultData) {
                    // 对资源压缩
                    Bitmap inBitma = resultData.addScaleCompress(400, 400).GetBitmap();

                    List<String> textList = new ArrayList<String>();
                    textList.add("地址:" + mCurAddress);
                    textList.add(mFenceScopeStr);
                    textList.add("日期:" + GeneralUtils.getRightNowDateString("yyyy-MM-dd HH:mm:ss"));
                    Bitmap outBitmap = ImageWaterMarkUtil.drawMoreTextToRightBottom(CJ_VehicleFeedbackActivity.this, inBitma, textList);

                    vehiclePicStr = MyFileUitlsKt.toFilePath(outBitmap);
                    Bitmap photoBitmap = BitmapFactory.decodeFile(vehiclePicStr);
                    caremaImageButton.setImageBitmap(photoBitmap);
                }

                @Override
                public void onError(String message) {

                }

                @Override
                public void onCancel() {
                    Toast.makeText(CJ_VehicleFeedbackActivity.this, "取消相机拍照", Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            // 查看图片
            Intent intent = new Intent();
            intent.setClass(CJ_VehicleFeedbackActivity.this, CJ_LookPicActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("LookPicType", 4);
            bundle.putString("LookPicPath", vehiclePicStr);
            intent.putExtras(bundle);
            // Viewer request code 1000. A 1003 result resets the button image and clears
            // vehiclePicStr.
            startActivityForResult(intent, 1000);
        }

    }

    /**
     * 视频
     */
    private void vehicleFeedbackCaremaVideoButtonClick() {
        //隐藏软键盘
        AppUtil.hideSoftKeyboard(this);
        // An empty mVideoPath means no video yet, so the tap records; otherwise it plays the
        // watermarked copy.
        if (GeneralUtils.isNullOrZeroLenght(mVideoPath)) {
        // 录制视频
        if (permissionsUtil.getPermission2(permissionsCamera)) {
            // Permissions are held, so the flag is cleared to keep a later grant from reopening
            // this flow.
            mIsVehicleFeedbackCaremaVideoButtonClick = false;
            //百度地图
            CJ_BaiduMapManager ocrReceiveCarBaiduManager = new CJ_BaiduMapManager(this);
            ToastUtils.showShort("正在获取定位信息请稍后...");
            // Recording starts only inside the location success callback, so the watermark address
            // and fence text come from this fix. A failure shows the error and starts nothing.
            ocrReceiveCarBaiduManager.getBaiduMapLocationInformationHalfSecond();
            ocrReceiveCarBaiduManager.setManagerListener(new CJ_BaiduMapManager.BaiduMapManagerListener() {
                @Override
                public void successBaiduMapAction(String mLatStr, String mLngStr, String mCurAddressStr, String mLocationType) {
                    mLng = mLngStr;
                    mLat = mLatStr;
                    mCurAddress = mCurAddressStr;
                    ocrReceiveCarBaiduManager.stopBaiduMapLocation();
                    mFenceScopeStr = DailyBusinessUtils.INSTANCE.getFenceScopeStr(mLngStr, mLatStr, vehicleModel);
                    // Past the take-video limit only a record-only video is allowed. Otherwise the
                    // count is increased and saved to the database before OCR plus video recording
                    // starts.
                    if(DailyBusinessExtensionKt.isExceededMaxTakeVideoCount(vehicleModel)){
                        EtopScanVinActivity2.startOnlyRecordVideo(CJ_VehicleFeedbackActivity.this, vehicleModel.getVin());
                    }else {
                        DailyBusinessExtensionKt.addTakeVideoCount(vehicleModel);
                        MyDataBaseManager.getInstance(CJ_VehicleFeedbackActivity.this).updateDailyCheckLibVehicleModelData(vehicleModel);
                        EtopScanVinActivity2.startOCRandVideo(CJ_VehicleFeedbackActivity.this, vehicleModel.getVin());
                    }
                }

                @Override
                public void failureBaiduMapAction(String errorStr) {
                    ToastUtils.showShort(errorStr);
                    ocrReceiveCarBaiduManager.stopBaiduMapLocation();
                }
            });
        } else {
            // Permissions were requested; the flag makes onRequestPermissionsResult call this
            // method again after a full grant.
            mIsVehicleFeedbackCaremaVideoButtonClick = true;
        }
        } else {
        //查看
        if (mIsAddWaterSuccess&&mWaterVideoFilePath!=null) {
            Intent intent = new Intent();
            intent.setClass(CJ_VehicleFeedbackActivity.this, PlayVideoActivity.class);
            intent.putExtra("VIDEO_PATH",mWaterVideoFilePath);
            startActivityForResult(intent, 1000);
        }
        else {
            ToastUtils.showShort("请稍后");
        }
    }
    }

    /**
     * 蓝牙状态
     *
     * @param connectedStatus
     * @param errorMessage
     */
    @Override
    public void addObserverBluetoothStatusClick(int connectedStatus, String errorMessage) {
        // Bluetooth state codes 0 to 3 each show a toast; other codes are ignored.
        if (connectedStatus == 0) {
            Toast.makeText(getApplicationContext(), "蓝牙已关闭", Toast.LENGTH_SHORT).show();
        } else if (connectedStatus == 1) {
            Toast.makeText(getApplicationContext(), "蓝牙已开启", Toast.LENGTH_SHORT).show();
        } else if (connectedStatus == 2) {
            Toast.makeText(getApplicationContext(), "蓝牙正在关闭", Toast.LENGTH_SHORT).show();
        } else if (connectedStatus == 3) {
            Toast.makeText(getApplicationContext(), "蓝牙正在开启", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 蓝牙扫描
     *
     * @param content
     * @param type
     */
    @Override
    public void scanPdaWithBluetoothClick(String content, String type) {
        // Reads arriving while Bluetooth is off are discarded.
        if (!pdaReaderManager.isEnabledBluetooth()) {
            return;
        }
        if (!GeneralUtils.isNullOrZeroLenght(type)) {
            content.toUpperCase().indexOf("CJJRJG");
        }
    }

    /**
     * RFID扫描
     *
     * @param connectedStatus 数据通道
     * @param content         读取内容
     */
    @Override
    public void pdaReadStickerClick(int connectedStatus, String content) {

        // Channel 0 delivers a tag read, routed by selStickerTag. Channel 1 reports a successful
        // connection and channel 2 a failed one, and both update the status button.
        if (connectedStatus == 0) {
            if (selStickerTag == 1) {
                stickerStr = content;
                stickerTextView.setText(content);
            } else if (selStickerTag == 2) {
                confirmStickerStr = content;
                confirmStickerTextView.setText(content);
            }
        } else if (connectedStatus == 1) {
            Toast.makeText(getApplicationContext(), "设备连接成功", Toast.LENGTH_SHORT).show();

            pdaStatusButton.setText("设备已连接");
            pdaStatusButton.setTextColor(getResources().getColor(R.color.bg_blue));
        } else if (connectedStatus == 2) {
            Toast.makeText(getApplicationContext(), "设备连接失败", Toast.LENGTH_SHORT).show();

            pdaStatusButton.setText("设备未连接");
            pdaStatusButton.setTextColor(getResources().getColor(R.color.bg_red));
        }
    }

    /**
     * 断开
     */
    @Override
    public void pdaDisconnectPeripheralClick() {
        Toast.makeText(getApplicationContext(), "设备连接断开", Toast.LENGTH_SHORT).show();
        // Updates the same status button that onResume and the connect callbacks set.
        pdaStatusButton.setText("设备未连接");
        pdaStatusButton.setTextColor(getResources().getColor(R.color.bg_red));
    }

    /**
     * 监听触摸其他listview控制软件盘隐藏
     *
     * @param arg0
     * @param arg1
     * @return false
     */
    public boolean onTouch(View arg0, MotionEvent arg1) {
        if (arg1.getAction() == MotionEvent.ACTION_DOWN) {
            // 点击空白处 隐藏软件盘
            AppUtil.hideSoftKeyboard(this);
        }
        // Returning false leaves the touch to the scroll view, so scrolling still works.
        return false;
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Result 1003 from the viewer clears the photo opened under that request: 1000 for the
        // vehicle photo, 1001 for the showroom photo.
        if (requestCode == 1000 && resultCode == 1003) {
            // 当前页面删除图片
            caremaImageButton.setImageResource(R.mipmap.btn_upload_photo);
            vehiclePicStr = null;
        }
        //入库照片
        else if (requestCode == 1001 && resultCode == 1003) {
            // 当前页面删除图片
            galleryCaremaButton.setText("点击拍照");
            galleryPicPath = null;
        } else if (requestCode == VIN_SCAN_RECOG && intent != null) {
            String vinResult = intent.getStringExtra("vinResult");
            // Every scan result is kept as mOcrVin whatever the status, and confirm compares it
            // with the model VIN.
            mOcrVin = vinResult;
            // With the showroom status, the scan fills the showroom VIN, its label and the photo
            // path from the scanner's VIN-area image.
            if (CarExceptionStatus.SHOWROOM_IN_STOCK.getCode().equals(abnormalStatus)){
                galleryVinStr = vinResult;
                //扫描vin后
                galleryScanVinTextView.setText(vinResult);
                galleryPicPath = intent.getStringExtra("vinAreaPath");
            } else if(CarExceptionStatus.NORMAL.getCode().equals(abnormalStatus)||CarExceptionStatus.CAR_ARRIVED.getCode().equals(abnormalStatus)){
                Log.d(TAG, "onActivityResult: 目标VIN" + vehicleModel.getVin() + "识别" + vinResult);
                // For normal or arrived, an empty or different VIN asks the user to record a
                // record-only video. Accepting starts the recorder, increases the take-video count
                // and saves it.
                if (TextUtils.isEmpty(vinResult)  || !vinResult.equals(vehicleModel.getVin())) {
                    UIHelper.showRecordDialog(CJ_VehicleFeedbackActivity.this, TextUtils.isEmpty(vinResult)?"VIN识别失败,需要录制视频":"VIN识别不一致,需要录制视频", "开始录制", null, new IDialogCallbacl() {
                        @Override
                        public void onOk() {
                            EtopScanVinActivity2.startOnlyRecordVideo(CJ_VehicleFeedbackActivity.this, vehicleModel.getVin());
                            DailyBusinessExtensionKt.addTakeVideoCount(vehicleModel);
                            MyDataBaseManager.getInstance(CJ_VehicleFeedbackActivity.this).updateDailyCheckLibVehicleModelData(vehicleModel);
                        }

                        @Override
                        public void onCancel() {
                        }
                    });
                }else {
                    String currentTimeStr = GeneralUtils.getCurrentTimeWithString("yyyy-MM-dd HH:mm:ss");
                    // A matching scan is marked as scanned with the current time before the video
                    // and picture are processed.
                    vehicleModel.setIsScan("1");
                    vehicleModel.setScanTime(currentTimeStr);

                    //对比一致
                    String resultPath = intent.getStringExtra("vinAreaPath");
                    iv_play.setVisibility(View.VISIBLE);
                    mVideoPath = intent.getStringExtra("vinVideoPath");
                    //添加水印
                    List<String> textList_water = new ArrayList<String>();
                    textList_water.add("地址:" + mCurAddress);
                    // The fence line also carries the app version name, read with PackageUtils.
                    textList_water.add("围栏情况:(android)" + mFenceScopeStr + "ad(" + PackageUtils.getVersionName(CJ_VehicleFeedbackActivity.this) + ")");
                    textList_water.add("日期:" + GeneralUtils.getRightNowDateString("yyyy-MM-dd HH:mm:ss"));
                    // The VIN-area image is rotated 90 degrees and watermarked; the button shows
                    // it only when decoding produced a bitmap.
                    Bitmap bitmap = ImageWaterMarkUtil.comppressRight90AndDrawMoreTextToRightBottom(this, resultPath, textList_water);
                    if (bitmap != null) {
                        imageBtn_vehicleFeedback_video.setImageBitmap(bitmap);
                    }
                    int orientation = BitmapUtils.INSTANCE.getOrientation(resultPath);
                    Log.d(TAG, "旋转方向onActivityResult: " + orientation);
                    //图片存本地
                    mScanVinPicPath = new StreamUtil().saveBitmapFile3(bitmap, ConstantConfig.saveImgPath, "VIN_W");
                    // Cleared before the asynchronous upload. Confirm and playback wait until the
                    // success callback sets it again.
                    mIsAddWaterSuccess = false;
                    // The failure callback shows the reload row, and bt_reload retries with the
                    // same mVideoPath. The success callback stores the watermarked path and sets
                    // the flag.
                    DailyBusinessUtils.INSTANCE.addWaterAndUpLoad(this, mVideoPath, mFenceScopeStr, mCurAddress, vehicleModel.getId(), carFeedbackTipLoadDialog, BusiType.OCR_VIDEO, vehicleModel.getVin(), s -> {
                        this.ll_upload_fail.setVisibility(View.VISIBLE);
                        return null;
                    }, (mWaterVideoFilePath) -> {
                        mIsAddWaterSuccess = true;
                        this.mWaterVideoFilePath = mWaterVideoFilePath;
                        return null;
                    });
                }
            }else {
                // Any other status, such as label damage, takes the scanned VIN for vinNumber and
                // shows it on the scan button.
                scanVinButton.setText(vinResult);
                vinNumber = vinResult;
            }


        } else if (requestCode == EtopScanVinActivity2.RECODE_ONLY_VIDEO && intent != null) {
            //录制OCR视频结果后
            Log.d(TAG, "onActivityResult: 只录制视频回调");
            // The VIN-area image is shown first and then replaced by a thumbnail of the recorded
            // video.
            Bitmap inResult = BitmapFactory.decodeFile(  intent.getStringExtra("vinAreaPath"));
            imageBtn_vehicleFeedback_video.setImageBitmap(inResult);
            iv_play.setVisibility(View.VISIBLE);
            String videoPath = intent.getStringExtra("vinVideoPath");
            Bitmap videoThumb = VideoUtils.INSTANCE.getVideoThumbnail(videoPath);
            imageBtn_vehicleFeedback_video.setImageBitmap(videoThumb);
            mVideoPath = videoPath;
            mIsAddWaterSuccess = false;
            // The OCR engine is created on first use only; if creation returns null, frame OCR is
            // skipped and mOcrVin keeps its earlier value.
            if (mVinApi == null) {
                mVinApi = VINAPI.getAndInitVinInstance(this);
            }
            if(mVinApi!=null){
                // Frame OCR runs off the main thread, and mOcrVin is written back on the UI
                // thread. Only a frame whose VIN matches the vehicle is watermarked into
                // mScanVinPicPath, and that work runs on the UI thread.
                mIsFrameOcrRunning = true;
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // Runs on the worker thread; videoPath is a local variable, so the thread
                        // reads the path as it was when the result arrived.
                        VideoFrameOcrResult videoFrameOcrResult = VideoUtils.INSTANCE.getVideoBitmapAndOcrs(videoPath, mVinApi);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Cleared on the UI thread before the result is checked, so
                                // confirm is unblocked even when OCR returns nothing.
                                mIsFrameOcrRunning = false;
                                if (videoFrameOcrResult != null) {
                                    mOcrVin = videoFrameOcrResult.getVinResult();
                                    if (mOcrVin !=null && mOcrVin.equals(vehicleModel.getVin()) && videoFrameOcrResult.getBitmap() != null) {
                                        mScanVinPicPath = VideoUtils.INSTANCE.addWater(CJ_VehicleFeedbackActivity.this, videoFrameOcrResult.getBitmap(), mCurAddress, mFenceScopeStr, imageBtn_vehicleFeedback_video);
                                    }
                                }
                            }
                        });
                    }
                }).start();
            }


            // Watermarking and upload start at once, alongside the OCR thread. The failure
            // callback here posts to the UI thread before showing the reload row.
            DailyBusinessUtils.INSTANCE.addWaterAndUpLoad(this, videoPath, mFenceScopeStr, mCurAddress, vehicleModel.getId(), carFeedbackTipLoadDialog, BusiType.OCR_VIDEO, vehicleModel.getVin(), s -> {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ll_upload_fail.setVisibility(View.VISIBLE);
                    }
                });
                return null;
            }, (mWaterVideoFilePath) -> {
                mIsAddWaterSuccess = true;
                this.mWaterVideoFilePath = mWaterVideoFilePath;
                return null;
            });
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Once every requested permission is granted, PERMISSION_CODE re-enters the flow that
        // asked: the video flow if the flag is set, otherwise the scanner.
        boolean granted = grantResults.length > 0;
        // Granted only when the result array is non-empty and every entry is PERMISSION_GRANTED.
        // Example: [PERMISSION_GRANTED, PERMISSION_DENIED] gives false, and an empty array (a
        // cancelled request) also gives false.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                granted = false;
            }
        }
        if (requestCode == PERMISSION_CODE) {
            if (!granted) {
                mIsVehicleFeedbackCaremaVideoButtonClick = false;
            } else if (mIsVehicleFeedbackCaremaVideoButtonClick) {
                vehicleFeedbackCaremaVideoButtonClick();
            } else {
                // Opens the same scanner with VIN_SCAN_RECOG, so its result takes the same path as
                // a scan started from a button.
                com.zbar.loadingdialog.utils.UIHelper.goEtopScanVinActivity(this, IsScanVideoPath, EtopScanVinActivity.class, VIN_SCAN_RECOG);
            }
        }
    }
    /**
     * Retry for the reload button. On success it also hides the failure row, which the other
     * upload calls leave visible.
     */
    private void addWaterAndUpLoad() {
        DailyBusinessUtils.INSTANCE.addWaterAndUpLoad(this, mVideoPath, mFenceScopeStr, mCurAddress, vehicleModel.getId(), carFeedbackTipLoadDialog, BusiType.OCR_VIDEO, vehicleModel.getVin(), s -> {
            ll_upload_fail.setVisibility(View.VISIBLE);
            return null;
        }, (mWaterVideoFilePath) -> {
            mIsAddWaterSuccess = true;
            this.mWaterVideoFilePath = mWaterVideoFilePath;
            ll_upload_fail.setVisibility(View.GONE);
            return null;
        });
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        System.out.println("按下了back键  onBackPressed");
    }

    /**
     * The back key finishes through AppManager and returns false; every other key goes to the
     * default handling.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //监听返回键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            System.out.println("按下了back键  onKeyDown()");
            // 结束当前的Activity
            AppManager.getInstance().finishActivity(this);
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    protected void onDestroy() {
        super.onDestroy();
        System.out.println("执行 onDestroy()");
        // The dialog is dismissed before it is nulled so that no window leaks; the OCR engine is
        // released only if frame OCR ever created it.
        if (carFeedbackTipLoadDialog.isShowing()) {
            carFeedbackTipLoadDialog.dismiss();
        }
        isCarFeedbackProgress = false;
        carFeedbackTipLoadDialog = null;
        if (mVinApi != null) {
            mVinApi.releaseKernal();
        }
    }

}
