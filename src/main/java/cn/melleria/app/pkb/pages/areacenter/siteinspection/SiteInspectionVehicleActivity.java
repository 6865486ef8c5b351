/*
 * Drives an on-site vehicle inspection screen: it loads the vehicles of the given task ids from
 * the local database, lists them with checked, unchecked and submitted counts, and lets the
 * inspector mark vehicles by VIN recognition (photo or video) or by PDA RFID tag reads, and opens
 * per-vehicle and batch feedback screens, reloading when they report back. Each marking writes
 * time, position and a fence label onto the model, deletes and re-adds its stored row, puts it
 * into submitCheckLibDict keyed by vehicle id and rebuilds the list; scans that match no vehicle
 * go into separate VIN and RFID maps. Two location listeners feed two sets of coordinates: one set
 * is cached, the other is time-stamped for a freshness check. Submitting turns the pending models
 * into string maps and uploads them with their watermarked photos, either in one request or in
 * chained chunks of BATCH_SIZE. A counter lets only one submission run at a time.
 */
package cn.melleria.app.pkb.pages.areacenter.siteinspection;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import cn.melleria.app.pkb.R;
import cn.melleria.app.pkb.pages.businesscenter.controller.CJ_DailyCheckLibVehicleAdapter;
import cn.melleria.app.pkb.pages.businesscenter.controller.CJ_DailyCheckLibVehicleAdapterListener;
import cn.melleria.app.pkb.pages.businesscenter.model.CJ_DailyCheckLibTaskModel;
import cn.melleria.app.pkb.pages.businesscenter.model.CJ_DailyCheckLibVehicleModel;
import cn.melleria.app.pkb.pages.businesscenter.model.DailyCheckLibData;
import cn.melleria.app.pkb.pages.businesscenter.model.extension.CarExceptionStatus;
import cn.melleria.app.pkb.pages.businesscenter.model.extension.DailyBusinessExtensionKt;
import cn.melleria.app.pkb.pages.businesscenter.model.extension.DailyBusinessUtils;
import cn.melleria.app.pkb.pages.businesscenter.model.extension.InventoryCheckMethod;
import cn.melleria.app.pkb.pages.businesscenter.view.CJ_BatchVehiFeedbackActivity;
import cn.melleria.app.pkb.pages.main.view.CJ_LookPicActivity;
import cn.melleria.app.pkb.pages.other.view.CJ_PDASettingActivity;
import cn.melleria.app.pkb.utility.cache.MyDataBaseManager;
import cn.melleria.app.pkb.utility.constant.CJ_BusinessCenterReqObject;
import cn.melleria.app.pkb.utility.constant.DataHolder;
import cn.melleria.app.pkb.utility.constant.DishConstant;
import cn.melleria.app.pkb.utility.network.ITRequestResult;
import cn.melleria.app.pkb.utility.utils.BusiType;
import cn.melleria.app.pkb.utility.utils.CJ_BaiduMapManager;
import cn.melleria.app.pkb.utility.utils.CJ_BaiduTraceManager;
import cn.melleria.app.pkb.utility.utils.DataUtils;
import cn.melleria.app.pkb.utility.utils.DateUtilsKt;
import cn.melleria.app.pkb.utility.utils.MyFileUitlsKt;
import cn.melleria.app.pkb.utility.utils.MyLocationBean;
import cn.melleria.app.pkb.utility.utils.MyLocationCacheUtil;
import cn.melleria.app.pkb.utility.utils.RandomUtilsKt;

import com.tellerex.photofactory.factory.PhotoFactory;
import com.tellerex.photofactory.result.ResultData;
import com.blankj.utilcode.util.ToastUtils;
import com.minovel.activity.EtopScanVinActivity;
import com.minovel.activity.EtopScanVinActivity2;
import com.minovel.utils.ConstantConfig;
import com.minovel.utils.StreamUtil;
import com.prisatro.basefoundation.tools.AppManager;
import com.prisatro.basefoundation.tools.FastJsonHelper;
import com.prisatro.basefoundation.tools.GeneralUtils;
import com.prisatro.basefoundation.tools.IDialogCallbacl;
import com.prisatro.basefoundation.tools.ImageWaterMarkUtil;
import com.prisatro.basefoundation.tools.LocationPermission;
import com.prisatro.basefoundation.tools.NPBase64Encryptor;
import com.prisatro.basefoundation.tools.PackageUtils;
import com.prisatro.basefoundation.tools.PermissionsUtil;
import com.prisatro.basefoundation.tools.UIHelperExtendKt;
import com.prisatro.basefoundation.utility.ButtonClickListener;
import com.prisatro.basefoundation.utility.ButtonOnMultiClick;
import com.prisatro.basefoundation.view.ActionSheetDialog;
import com.prisatro.basefoundation.view.AlertViewDialog;
import com.yaoqing.dialogtiplib.ProgressHUD;
import com.yaoqing.dialogtiplib.dialog_tip.TipLoadDialog;
import com.zbar.loadingdialog.utils.UIHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import melleria.cn.PDAReaderManager;

/**
 * Serves as the list's item-click handler, the PDA reader's Bluetooth and tag listener, and the
 * primary listener of vehiBaiduManager; onCreate registers a second, anonymous listener on the
 * same manager.
 */
public class SiteInspectionVehicleActivity extends AppCompatActivity implements AdapterView.OnItemClickListener, PDAReaderManager.BluetoothStatusOnListener, PDAReaderManager.PDAReaderManagerOnListener, CJ_BaiduMapManager.BaiduMapManagerListener {
    private DailyCheckLibData checkLibData;
    private ArrayList<CJ_DailyCheckLibVehicleModel> allCheckLibDataArr;
    private ArrayList<CJ_DailyCheckLibVehicleModel> vehicleModelArrayList;
    private ArrayList<CJ_DailyCheckLibVehicleModel> successCheckLibDataArr;
    private ArrayList<CJ_DailyCheckLibVehicleModel> failureCheckLibDataArr;
    /**
     * Pending submissions keyed by vehicle id, so marking the same vehicle twice keeps only the
     * latest model. The scan handlers and list reloads fill it, and a successful upload replaces
     * it with an empty map.
     */
    private HashMap<String, CJ_DailyCheckLibVehicleModel> submitCheckLibDict;
    /**
     * Scanned VINs that matched no listed vehicle, keyed by VIN, so a repeated scan overwrites the
     * earlier entry. Every upload sends it as JSON, and a successful upload resets it.
     */
    private HashMap<String, HashMap<String, Object>> unMappedVinDict;
    /**
     * Same role as unMappedVinDict, but for RFID codes read by the PDA, keyed by the code.
     */
    private HashMap<String, HashMap<String, Object>> unMappedRfidDict;
    private String isWareh, unitName, unitId;

    private LocationManager locationManager;
    private PhotoFactory photoFactory;
    /**
     * Set while the take-photo prompt from a PDA read is open, so further reads of the tag do not
     * stack more prompts; either dialog button clears it.
     */
    private boolean mDialogIsShow;
    private String pledgeStatus;
    private final String photoPath = DishConstant.PanKuBao_path + File.separator + "photo";
    private String mFenceScopeStr = "距离位置";
    /**
     * Time in milliseconds of the last fix from the second location listener. It stays -1 until
     * the first fix, so the freshness check fails and models keep their own coordinates until
     * then.
     */
    private long mCurLocationTime = -1;
    /**
     * Freshness window of 10 000 ms: mCurrentLatitude and mCurrentLongitude are copied onto a
     * model only when the last fix is younger than this.
     */
    private static long MIN_LOCATION_TIME = 10000L;
    boolean isVehiProgress;//Toast提示是否持续
    private CJ_DailyCheckLibVehicleAdapter vehicleAdapter;
    private ListView vehicleListView;
    private TextView agencyNameTextView, finishCheckButton, noFinsishCheckButton, allVinButton, successSubmitTextView, scanNumberTextView, scanDescTextView, pdaStatusTextView, searchVinButton, warehAddrTextView;
    private ImageButton ocrImageButton;
    private View pdaButton;
    private EditText searchVinEditText;
    private ImageView warehTypeImageView, pdaTagImageView;
    private TipLoadDialog vehiTipLoadDialog;
    private String mCurrentLatitude;//当前选中框所在位置纬度
    private String mCurrentLongitude;//当前选中框所在位置经度
    private String mCurAddress;//当前选中框所在位置地址

    /**
     * Vehicle whose photo was last opened in the viewer; used when the viewer returns result 1003,
     * to clear and re-record that vehicle.
     */
    private CJ_DailyCheckLibVehicleModel mCurVehicleModel;

    private PDAReaderManager pdaReaderManager;
    private CJ_BaiduTraceManager mBaiduTraceManager;
    private boolean mIsAddWaterSuccess = false;
    private CJ_BaiduMapManager vehiBaiduManager;
    /**
     * The current* coordinates and address are updated by the primary location listener (this
     * activity) and saved to MyLocationCacheUtil. The VIN path, unmatched VIN records and item
     * clicks read them, while the m-prefixed fields come from the second listener.
     */
    private String startBaiduTraceTime, endBaiduTraceTime, currentLatitude, currentLongitude, currentAddress;
    private static final int VIN_SCAN_RECOG = 101;
    private static final int PERMISSION_CODE = 0x67;

    private int IsScanVideoPath;
    /**
     * Submission guard: onResume and every upload response reset it to 1, and each confirm in the
     * submit dialog adds 1. Only the confirm that brings it to 2 starts an upload, so a second
     * confirm while a request is pending reaches 3 and is ignored.
     */
    private int isSubmitCheckLib;//是否在提交状态

    public static int BATCH_SIZE = 10;//批量提交任务信息，每次提交BATCH_SIZE条
    ArrayList<CJ_DailyCheckLibTaskModel> mBathSubmitResults = new ArrayList<CJ_DailyCheckLibTaskModel>();

    private PermissionsUtil permissionsUtil;
    private String[] permissionsCamera;
    private HashMap<String, String> mNeedTakePhotoMap;
    private boolean mHasOpenCamera = false;
    /**
     * taskHashMap maps each loaded task id to itself, and warehHashMap maps each warehouse type to
     * a warehouse id, with the last vehicle read winning. Every reload adds to both and nothing
     * clears them; they are attached to unmatched scan records.
     */
    private HashMap<String, String> taskHashMap, warehHashMap;
    /**
     * Task ids from the launch extras; every reload queries the database once per id and
     * concatenates the results in this order.
     */
    private ArrayList<String> taskIdList;
    private String batchNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_site_inspection_vehiclelist);
        AppManager.getInstance().addActivity(this);
        ((TextView) findViewById(R.id.text_navTitle)).setText("实地检查");
        View backbutton = findViewById(R.id.btn_navBack);
        backbutton.setVisibility(View.VISIBLE);
        backbutton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                AppManager.getInstance().finishActivity(SiteInspectionVehicleActivity.this);
            }
        });

        TextView submitbutton = (TextView) findViewById(R.id.btn_navRight);
        submitbutton.setText("提交");
        submitbutton.setTextColor(getResources().getColor(R.color.bg_blue));
        submitbutton.setVisibility(View.VISIBLE);
        // Before submitting, asks for confirmation when
        // isInventoryVehiclesNoBelongCurrentWarehouse returns true for the unmatched maps and the
        // pending map; cancelling the dialog leaves everything pending.
        submitbutton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                if (DailyBusinessExtensionKt.isInventoryVehiclesNoBelongCurrentWarehouse(unMappedVinDict, unMappedRfidDict, submitCheckLibDict)) {
                    String msg = "该盘库任务下盘到非该库房车辆，请及时处理";
                    UIHelperExtendKt.showDialog(SiteInspectionVehicleActivity.this, "确定", null, msg, new IDialogCallbacl() {
                        @Override
                        public void onOk() {
                            dailyCheckLibVehicle_submitButtonClick();
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                } else {
                    dailyCheckLibVehicle_submitButtonClick();
                }

            }

        });

        vehiTipLoadDialog = new TipLoadDialog(this, "");

        // isWareh defaults to "2" when the extra is missing. The check data is taken from
        // DataUtils first, and from the parcelable extra only when that returns null.
        Bundle bundle = this.getIntent().getExtras();
        this.isWareh = bundle.getString("DailyCheckLibIsWareh", "2");
        this.unitName = bundle.getString("DailyCheckLibUnitName");
        this.unitId = bundle.getString("DailyCheckLibUnitId");
        this.checkLibData = DataUtils.Companion.getCheckLibData();
        if (this.checkLibData == null) {
            this.checkLibData = (DailyCheckLibData) bundle.getParcelable("DailyCheckLibData");
        }
        this.taskIdList = bundle.getStringArrayList("DailyCheckLibTaskIdList");
        this.taskHashMap = new HashMap<>();
        this.warehHashMap = new HashMap<>();
        this.submitCheckLibDict = new HashMap<>();
        this.unMappedVinDict = new HashMap<>();
        this.unMappedRfidDict = new HashMap<>();
        // Pledge filter value "1" shows every vehicle; the action sheet behind allVinButton
        // changes it before a reload.
        this.pledgeStatus = "1";

        // Permissions checked before the VIN scanner opens; a grant for PERMISSION_CODE comes back
        // through onRequestPermissionsResult.
        permissionsCamera = new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};

        permissionsUtil = new PermissionsUtil(this, PERMISSION_CODE);
        /**定位需要的检测**/
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        LocationPermission.judgeIsOpenLocation(this, locationManager);

        vehiBaiduManager = new CJ_BaiduMapManager(this);
        vehiBaiduManager.setManagerListener(this);
        // Second listener: stores each fix in the m-prefixed fields together with its arrival
        // time, which the PDA, photo and item-click paths compare against MIN_LOCATION_TIME.
        // Unlike the primary listener, it does not write the location cache.
        vehiBaiduManager.setManagerListener2(new CJ_BaiduMapManager.BaiduMapManagerListener() {
            @Override
            public void successBaiduMapAction(String latitude, String longitude, String address, String frequency) {
                mCurrentLongitude = longitude;
                mCurrentLatitude = latitude;
                mCurAddress = address;
                mCurLocationTime = System.currentTimeMillis();
            }

            @Override
            public void failureBaiduMapAction(String errMsg) {

            }
        });

        mBaiduTraceManager = new CJ_BaiduTraceManager(this);
        // Session start time string; the matching end time is stamped when a submission is
        // confirmed.
        this.startBaiduTraceTime = GeneralUtils.getCurrentTimeWithString("yyyy-MM-dd HH:mm:ss");
        this.pdaReaderManager = PDAReaderManager.getInstance(this);
        // Both coordinate sets start at "0.00" with the no-location address, then are seeded from
        // the cached last fix when one exists, so scans made before the first fix still carry a
        // position.
        this.currentLatitude = "0.00";
        this.currentLongitude = "0.00";
        mCurrentLatitude = "0.00";
        mCurrentLongitude = "0.00";
        mCurAddress = "无位置";
        this.currentAddress = "无位置";
        MyLocationBean myLocationBean = MyLocationCacheUtil.Companion.get();
        if (myLocationBean != null) {
            this.currentLatitude = myLocationBean.getLat();
            this.currentLongitude = myLocationBean.getLng();
            this.currentAddress = myLocationBean.getAddress();
            this.mCurAddress = this.currentAddress;
            this.mCurrentLatitude = this.currentLatitude;
            this.mCurrentLongitude = this.currentLongitude;
        }

        this.IsScanVideoPath = 1;//等于1为照片识别 等于2为视频识别
        // Views must be bound before the first reload, because the reload writes the agency name,
        // the counters and the adapter.
        _initWithConfigDailyCheckLibVehicleView();
        _reloadWithDailyCheckLibVehicleData();

        // When the helper returns a vehicle that must be photographed, the camera opens at once;
        // pdaTakePhoto reopens the camera on cancel, so it cannot be dismissed.
        CJ_DailyCheckLibVehicleModel needTakeModel = RandomUtilsKt.mustTakePhoto(allCheckLibDataArr);
        if (needTakeModel != null){
            ToastUtils.showLong("请拍摄"+needTakeModel.getVin()+"车架号照片");
            pdaTakePhoto(needTakeModel);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Half-second location updates start in every mode. In PDA mode it also enables Bluetooth,
        // registers this activity for reader events and shows the current connection state in the
        // header badge. Afterwards isVehiProgress is set true and the submission guard is reset to
        // 1.
        if (checkLibData.getWarehCheckType().equals(InventoryCheckMethod.PDA.getCode())) {
            vehiBaiduManager.getBaiduMapLocationInformationHalfSecond();
            pdaReaderManager.enableBluetooth();
            pdaReaderManager.setmBluetoothStatusOnListener(this);
            pdaReaderManager.setmPdaReaderManagerOnListener(this);

            if (pdaReaderManager.isPDAReadyRead() == true) {
                this.pdaTagImageView.setImageResource(R.mipmap.bg_pda_blue);
                this.pdaStatusTextView.setText("PDA已连接");
                this.pdaStatusTextView.setTextColor(getResources().getColor(R.color.bg_blue));
            } else {
                this.pdaTagImageView.setImageResource(R.mipmap.bg_pda_red);
                this.pdaStatusTextView.setText("PDA未连接");
                this.pdaStatusTextView.setTextColor(getResources().getColor(R.color.bg_red));
            }
        } else {
            vehiBaiduManager.getBaiduMapLocationInformationHalfSecond();
        }
        this.isVehiProgress = true;
        isSubmitCheckLib = 1;
    }

    @Override
    protected void onPause() {
        // Stops location updates, unregisters the PDA receiver in PDA mode and hides the HUD;
        // isVehiProgress is then false for every later ProgressHUD call until onResume.
        super.onPause();
        vehiBaiduManager.stopBaiduMapLocation();
        if (checkLibData.getWarehCheckType().equals(InventoryCheckMethod.PDA.getCode())) {
            pdaReaderManager.cleanReceiver();
        }
        if (vehiTipLoadDialog.isShowing()) {
            vehiTipLoadDialog.dismiss();
        }
        this.isVehiProgress = false;
    }

    /**
     * Collects every pending model from submitCheckLibDict, in map order rather than list order,
     * and routes it. An empty map shows an error, and a missing required photo blocks the
     * submission. More than BATCH_SIZE models offer the chunked upload; otherwise one request is
     * sent after confirmation.
     */
    private void dailyCheckLibVehicle_submitButtonClick() {
        final ArrayList<CJ_DailyCheckLibVehicleModel> modelArr = new ArrayList<>();
        Iterator iter = this.submitCheckLibDict.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry<String, CJ_DailyCheckLibVehicleModel> entry = (Map.Entry<String, CJ_DailyCheckLibVehicleModel>) iter.next();
            CJ_DailyCheckLibVehicleModel subModel = entry.getValue();
            modelArr.add(subModel);
        }
        if (modelArr.size() > 0) {
            // Any pending vehicle still lacking a required photo stops the submission here. The
            // dialog only appears when noCanUsePDAVIN names vehicles; otherwise the method returns
            // without a message.
            if (RandomUtilsKt.isHasNoTakePhoto(modelArr)) {
                if (!GeneralUtils.isNullOrZeroLenght(RandomUtilsKt.noCanUsePDAVIN(modelArr))) {
                    String msg = "由于您没在PDA扫描两分钟内拍照，所以" + RandomUtilsKt.noCanUsePDAVIN(modelArr) + "无法按正常盘库提交";
                    UIHelperExtendKt.showDialog(this, "确定", null, msg, new IDialogCallbacl() {
                        @Override
                        public void onCancel() {

                        }

                        @Override
                        public void onOk() {

                        }
                    });
                }
                return;
            }
            // With 25 pending models and BATCH_SIZE 10 this branch is taken. Button 2001 splits
            // them into chunks of 10, 10 and 5 and sends them one after another, while button 2002
            // sends all 25 in one request.
            if (modelArr.size() > BATCH_SIZE) {
                String alertMsg = "共有" + allCheckLibDataArr.size() + "辆车，提交" + modelArr.size() + "条明细";
                AlertViewDialog alertDialog2 = new AlertViewDialog(this, "提交盘库数据", alertMsg, new String[]{"否", "是"}, new ButtonClickListener() {
                    public void buttonSelectClick(int buttonIndex) {
                        if (buttonIndex == 2001) {
                            final ArrayList<ArrayList<CJ_DailyCheckLibVehicleModel>> xArr = new ArrayList<>();
                            ArrayList<CJ_DailyCheckLibVehicleModel> currentLevelZoneArr = null;
                            // A new chunk starts whenever i is a multiple of BATCH_SIZE, so
                            // currentLevelZoneArr is always set before the first add at i = 0.
                            for (int i = 0; i < modelArr.size(); i++) {
                                if (i % BATCH_SIZE == 0) {
                                    currentLevelZoneArr = new ArrayList<>();
                                    xArr.add(currentLevelZoneArr);
                                }
                                currentLevelZoneArr.add(modelArr.get(i));
                            }

                            // Only the confirm that lifts the guard from 1 to 2 submits. The end
                            // time stamped here also becomes the batch number in the
                            // single-request path.
                            SiteInspectionVehicleActivity.this.isSubmitCheckLib++;
                            if (SiteInspectionVehicleActivity.this.isSubmitCheckLib == 2) {
                                SiteInspectionVehicleActivity.this.endBaiduTraceTime = GeneralUtils.getCurrentTimeWithString("yyyy-MM-dd HH:mm:ss");
                                SiteInspectionVehicleActivity.this.mBathSubmitResults.clear();
                                _reloadSubmitBatchCheckLibData(xArr, 0);
                            }
                        } else if (buttonIndex == 2002) {
                            SiteInspectionVehicleActivity.this.isSubmitCheckLib++;
                            if (SiteInspectionVehicleActivity.this.isSubmitCheckLib == 2) {
                                SiteInspectionVehicleActivity.this.endBaiduTraceTime = GeneralUtils.getCurrentTimeWithString("yyyy-MM-dd HH:mm:ss");
                                _reloadSubmitCheckLibData(modelArr);
                            }
                        }
                    }
                });
                alertDialog2.showAlertViewDialog();
            } else {
                String alertMsg = "共有" + allCheckLibDataArr.size() + "辆车，提交" + modelArr.size() + "条明细";
                AlertViewDialog alertDialog = new AlertViewDialog(this, "提交盘库数据", alertMsg, new String[]{"否", "是"}, new ButtonClickListener() {
                    public void buttonSelectClick(int buttonIndex) {
                        if (buttonIndex == 2001) {
                            SiteInspectionVehicleActivity.this.isSubmitCheckLib++;
                            if (SiteInspectionVehicleActivity.this.isSubmitCheckLib == 2) {
                                SiteInspectionVehicleActivity.this.endBaiduTraceTime = GeneralUtils.getCurrentTimeWithString("yyyy-MM-dd HH:mm:ss");
                                _reloadSubmitCheckLibData(modelArr);
                            }
                        }
                    }
                });
                alertDialog.showAlertViewDialog();
            }
        } else {
            ProgressHUD.showErrorWithStatus(this.vehiTipLoadDialog, "没有要提交的数据", this.isVehiProgress);
        }
    }

    /**
     * Builds one string map per model, serialises the list and both unmatched maps to JSON, and
     * uploads them together with the photo files. Optional text fields are sent as empty strings
     * when missing, while each location group (check fix, vehicle, certificate, key) is included
     * only when its latitude is set. On success the pending and unmatched maps are replaced and
     * the models are marked and reloaded. On error or failure only the guard is reset, so
     * everything stays pending for another try.
     */
    private void _reloadSubmitCheckLibData(final List<CJ_DailyCheckLibVehicleModel> vehicleArr) {
        // The batch number is the confirm-time string parsed back to seconds.
        this.batchNo = String.valueOf(GeneralUtils.timeStrToSecond(SiteInspectionVehicleActivity.this.endBaiduTraceTime, "yyyy-MM-dd HH:mm:ss"));
        ArrayList<HashMap<String, String>> countsdArr = new ArrayList<>();
        ArrayList<String> valueArr = new ArrayList<String>();
        ArrayList<String> fileArr = new ArrayList<String>();
        for (int i = 0; i < vehicleArr.size(); i++) {
            CJ_DailyCheckLibVehicleModel subModel = vehicleArr.get(i);
            HashMap<String, String> pushMsg = new HashMap<>();
            pushMsg.put("countsId", subModel.getCountsId());
            pushMsg.put("id", subModel.getId());
            pushMsg.put("vehicleId", subModel.getVehicleId());
            pushMsg.put("vin", subModel.getVin());
            pushMsg.put("taskId", subModel.getTaskId());
            pushMsg.put("checkType", subModel.getCheckType());
            if (!GeneralUtils.isNullOrZeroLenght(subModel.getResult())) {
                pushMsg.put("result", subModel.getResult());
            } else {
                pushMsg.put("result", "");
            }
            if (!GeneralUtils.isNullOrZeroLenght(subModel.getCheckTime())) {
                pushMsg.put("checkTime", subModel.getCheckTime());
            } else {
                pushMsg.put("checkTime", "");
            }
            if (!GeneralUtils.isNullOrZeroLenght(subModel.getLatitude())) {
                pushMsg.put("latitude", subModel.getLatitude());
                pushMsg.put("longitude", subModel.getLongitude());
                pushMsg.put("fenceScope", subModel.getFenceScope());
            }
            //车辆位置信息
            if (!GeneralUtils.isNullOrZeroLenght(subModel.getLatitudeVehi())) {
                pushMsg.put("latitudeVehi", subModel.getLatitudeVehi());
                pushMsg.put("longitudeVehi", subModel.getLongitudeVehi());
                pushMsg.put("fenceVehi", subModel.getFenceVehi());
            }
            //合格证位置信息
            if (!GeneralUtils.isNullOrZeroLenght(subModel.getLatitudeCert())) {
                pushMsg.put("latitudeCert", subModel.getLatitudeCert());
                pushMsg.put("longitudeCert", subModel.getLongitudeCert());
            }
            //钥匙位置信息
            if (!GeneralUtils.isNullOrZeroLenght(subModel.getLatitudeKey())) {
                pushMsg.put("latitudeKey", subModel.getLatitudeKey());
                pushMsg.put("longitudeKey", subModel.getLongitudeKey());
            }
            // isScan is normalised: "true" becomes "1", while "false" and a missing value become
            // "0". Any other value, such as the "1" the scan handlers store, is sent unchanged.
            if (!GeneralUtils.isNullOrZeroLenght(subModel.getIsScan())) {
                if (subModel.getIsScan().equals("true")) {
                    pushMsg.put("isScan", "1");
                } else if (subModel.getIsScan().equals("false")) {
                    pushMsg.put("isScan", "0");
                } else {
                    pushMsg.put("isScan", subModel.getIsScan());
                }
            } else {
                pushMsg.put("isScan", "0");
            }

            // Every row is sent with checkStatus "1", whatever the model holds locally.
            pushMsg.put("checkStatus", "1");
            if (!GeneralUtils.isNullOrZeroLenght(subModel.getScanTime())) {
                pushMsg.put("scanTime", subModel.getScanTime());
            } else {
                pushMsg.put("scanTime", "");
            }
            if (!GeneralUtils.isNullOrZeroLenght(subModel.getInterTime())) {
                pushMsg.put("interTime", subModel.getInterTime());
            } else {
                pushMsg.put("interTime", "");
            }
            if (!GeneralUtils.isNullOrZeroLenght(subModel.getSecondLevel())) {
                pushMsg.put("secondLevel", subModel.getSecondLevel());
            } else {
                pushMsg.put("secondLevel", "");
            }
            if (!GeneralUtils.isNullOrZeroLenght(subModel.getThirdLevel())) {
                pushMsg.put("thirdLevel", subModel.getThirdLevel());
            } else {
                pushMsg.put("thirdLevel", "");
            }
            if (!GeneralUtils.isNullOrZeroLenght(subModel.getVehicleCondition())) {
                pushMsg.put("vehicleCondition", subModel.getVehicleCondition());
            } else {
                pushMsg.put("vehicleCondition", "");
            }
            if (!GeneralUtils.isNullOrZeroLenght(subModel.getDeviceType())) {
                pushMsg.put("deviceType", subModel.getDeviceType());
            } else {
                pushMsg.put("deviceType", "");
            }
            if (!GeneralUtils.isNullOrZeroLenght(subModel.getRemark())) {
                pushMsg.put("remark", subModel.getRemark());
            } else {
                pushMsg.put("remark", "");
            }
            if (!GeneralUtils.isNullOrZeroLenght(subModel.getNewRfid())) {
                pushMsg.put("newRfid", subModel.getNewRfid());
            } else {
                pushMsg.put("newRfid", "");
            }
            countsdArr.add(pushMsg);

            // valueArr and fileArr are filled together, so the Base64-encoded key at each index
            // belongs to the file at the same index; models without a photo add to neither list.
            if (!GeneralUtils.isNullOrZeroLenght(subModel.getFilePath())) {
                String encodeKey = NPBase64Encryptor.encodeString(subModel.getFileKey());
                valueArr.add(encodeKey);
                fileArr.add(subModel.getFilePath());
            }
        }

        String uploadData = FastJsonHelper.getBeanToJson(countsdArr);
        String unVinData = FastJsonHelper.getBeanToJson(this.unMappedVinDict);
        String unRfidData = FastJsonHelper.getBeanToJson(this.unMappedRfidDict);

        HashMap<String, String> extraData = new HashMap<String, String>();
        extraData.put("updateCountsdListJson", uploadData);
        extraData.put("updateType", "0");
        extraData.put("unMappedVin", unVinData);
        extraData.put("unMappedRfid", unRfidData);

        Log.d("", "updateCountsdListJson: " + uploadData);
        Log.d("", "unMappedVinJson: " + unVinData);
        Log.d("", "unMappedRfid: " + unRfidData);

        // The single request has no intermediate progress, so the bar is set to 50 before sending
        // and to 100 on success.
        ProgressHUD.showLoadingWithStatus(this.vehiTipLoadDialog, "数据正在提交，请稍候...", 50, this.isVehiProgress);
        ProgressHUD.setProgress(this.vehiTipLoadDialog, 50);
        CJ_BusinessCenterReqObject.submitOcrCheckdReqUrl(this, new ITRequestResult() {
            @Override
            public void onSuccessful(int appErrcode, String errorMsg, String errorCode, String returnData) {
                ProgressHUD.setProgress(SiteInspectionVehicleActivity.this.vehiTipLoadDialog, 100);
                // Fresh empty maps replace the pending and unmatched maps before the reload, which
                // puts back any model the database still reports as locally pending.
                SiteInspectionVehicleActivity.this.submitCheckLibDict = new HashMap<>();
                SiteInspectionVehicleActivity.this.unMappedVinDict = new HashMap<>();
                SiteInspectionVehicleActivity.this.unMappedRfidDict = new HashMap<>();
                SiteInspectionVehicleActivity.this.isSubmitCheckLib = 1;
                // A non-empty server message is shown in place of the default success text; both
                // branches record the same models.
                if (!GeneralUtils.isNullOrZeroLenght(errorMsg)) {
                    ProgressHUD.showSuccessWithStatus(SiteInspectionVehicleActivity.this.vehiTipLoadDialog, errorMsg, SiteInspectionVehicleActivity.this.isVehiProgress);
                    updateNewCheckLibVehicleData2(vehicleArr);
                } else {
                    ProgressHUD.showSuccessWithStatus(SiteInspectionVehicleActivity.this.vehiTipLoadDialog, "提交成功！", SiteInspectionVehicleActivity.this.isVehiProgress);
                    updateNewCheckLibVehicleData2(vehicleArr);
                }
            }

            @Override
            public void onError(int appErrcode, String errorMsg, String errorCode) {
                // The pending and unmatched maps are left untouched here, so the same data can be
                // submitted again.
                ProgressHUD.showErrorWithStatus(SiteInspectionVehicleActivity.this.vehiTipLoadDialog, errorMsg, SiteInspectionVehicleActivity.this.isVehiProgress);
                SiteInspectionVehicleActivity.this.isSubmitCheckLib = 1;
            }

            @Override
            public void onFailure(String errorMsg) {
                ProgressHUD.showErrorWithStatus(SiteInspectionVehicleActivity.this.vehiTipLoadDialog, errorMsg, SiteInspectionVehicleActivity.this.isVehiProgress);
                SiteInspectionVehicleActivity.this.isSubmitCheckLib = 1;
            }
        }, extraData, valueArr, fileArr);
    }

    /**
     * Marks the uploaded models through setCheckStatus, writes them to the database in one batch,
     * and rebuilds the screen from the database so the list and counters reflect what was stored.
     */
    private void updateNewCheckLibVehicleData2(List<CJ_DailyCheckLibVehicleModel> vehicleList) {
        SiteInspectionExtensionKt.setCheckStatus(vehicleList);
        MyDataBaseManager.getInstance(this).batchUpdateSiteInspectCheckLibVehicleSubmitList(vehicleList);
        _reloadWithDailyCheckLibVehicleData();
    }

    /**
     * Uploads chunk xIndex of xArr with the same row format as the single request. On success it
     * records that chunk locally and calls itself with xIndex + 1; the last chunk instead resets
     * the guard and shows the result. An error stops the chain: earlier chunks stay recorded,
     * later ones are not sent, and the guard returns to 1.
     */
    private void _reloadSubmitBatchCheckLibData(final ArrayList<ArrayList<CJ_DailyCheckLibVehicleModel>> xArr, final int xIndex) {
        // Unlike the single request, each chunk takes its batch number from the current time, so
        // chunks sent in different seconds get different numbers.
        this.batchNo = String.valueOf(GeneralUtils.timeStrToSecond(GeneralUtils.getCurrentTimeWithString("yyyy-MM-dd HH:mm:ss"), "yyyy-MM-dd HH:mm:ss"));
        ArrayList<HashMap<String, String>> countsdArr = new ArrayList<>();
        ArrayList<String> valueArr = new ArrayList<String>();
        ArrayList<String> fileArr = new ArrayList<String>();

        // curSubmitArr keeps this chunk's models, so the success callback records exactly this
        // chunk.
        List<CJ_DailyCheckLibVehicleModel> curSubmitArr = new ArrayList<>();
        for (CJ_DailyCheckLibVehicleModel subModel : xArr.get(xIndex)) {
            curSubmitArr.add(subModel);
            HashMap<String, String> pushMsg = new HashMap<String, String>();
            pushMsg.put("countsId", subModel.getCountsId());
            pushMsg.put("id", subModel.getId());
            pushMsg.put("vehicleId", subModel.getVehicleId());
            pushMsg.put("vin", subModel.getVin());
            pushMsg.put("taskId", subModel.getTaskId());
            pushMsg.put("checkType", subModel.getCheckType());

            if (!GeneralUtils.isNullOrZeroLenght(subModel.getResult())) {
                pushMsg.put("result", subModel.getResult());
            } else {
                pushMsg.put("result", "");
            }

            if (!GeneralUtils.isNullOrZeroLenght(subModel.getCheckTime())) {
                pushMsg.put("checkTime", subModel.getCheckTime());
            } else {
                pushMsg.put("checkTime", "");
            }
            if (!GeneralUtils.isNullOrZeroLenght(subModel.getIsScan())) {
                if (subModel.getIsScan().equals("true")) {
                    pushMsg.put("isScan", "1");
                } else if (subModel.getIsScan().equals("false")) {
                    pushMsg.put("isScan", "0");
                } else {
                    pushMsg.put("isScan", subModel.getIsScan());
                }
            } else {
                pushMsg.put("isScan", "0");
            }
            if (!GeneralUtils.isNullOrZeroLenght(subModel.getLatitude())) {
                pushMsg.put("latitude", subModel.getLatitude());
                pushMsg.put("longitude", subModel.getLongitude());
                pushMsg.put("fenceScope", subModel.getFenceScope());
            }
            //车辆位置信息
            if (!GeneralUtils.isNullOrZeroLenght(subModel.getLatitudeVehi())) {
                pushMsg.put("latitudeVehi", subModel.getLatitudeVehi());
                pushMsg.put("longitudeVehi", subModel.getLongitudeVehi());
                pushMsg.put("fenceVehi", subModel.getFenceVehi());
            }
            //合格证位置信息
            if (!GeneralUtils.isNullOrZeroLenght(subModel.getLatitudeCert())) {
                pushMsg.put("latitudeCert", subModel.getLatitudeCert());
                pushMsg.put("longitudeCert", subModel.getLongitudeCert());
            }
            //钥匙位置信息
            if (!GeneralUtils.isNullOrZeroLenght(subModel.getLatitudeKey())) {
                pushMsg.put("latitudeKey", subModel.getLatitudeKey());
                pushMsg.put("longitudeKey", subModel.getLongitudeKey());
            }
            pushMsg.put("checkStatus", "1");


            if (!GeneralUtils.isNullOrZeroLenght(subModel.getScanTime())) {
                pushMsg.put("scanTime", subModel.getScanTime());
            } else {
                pushMsg.put("scanTime", "");
            }

            if (!GeneralUtils.isNullOrZeroLenght(subModel.getInterTime())) {
                pushMsg.put("interTime", subModel.getInterTime());
            } else {
                pushMsg.put("interTime", "");
            }
            if (!GeneralUtils.isNullOrZeroLenght(subModel.getSecondLevel())) {
                pushMsg.put("secondLevel", subModel.getSecondLevel());
            } else {
                pushMsg.put("secondLevel", "");
            }
            if (!GeneralUtils.isNullOrZeroLenght(subModel.getThirdLevel())) {
                pushMsg.put("thirdLevel", subModel.getThirdLevel());
            } else {
                pushMsg.put("thirdLevel", "");
            }
            if (!GeneralUtils.isNullOrZeroLenght(subModel.getVehicleCondition())) {
                pushMsg.put("vehicleCondition", subModel.getVehicleCondition());
            } else {
                pushMsg.put("vehicleCondition", "");
            }
            if (!GeneralUtils.isNullOrZeroLenght(subModel.getDeviceType())) {
                pushMsg.put("deviceType", subModel.getDeviceType());
            } else {
                pushMsg.put("deviceType", "");
            }
            if (!GeneralUtils.isNullOrZeroLenght(subModel.getRemark())) {
                pushMsg.put("remark", subModel.getRemark());
            } else {
                pushMsg.put("remark", "");
            }
            if (!GeneralUtils.isNullOrZeroLenght(subModel.getNewRfid())) {
                pushMsg.put("newRfid", subModel.getNewRfid());
            } else {
                pushMsg.put("newRfid", "");
            }

            countsdArr.add(pushMsg);

            if (!GeneralUtils.isNullOrZeroLenght(subModel.getFilePath())) {
                String encodeKey = NPBase64Encryptor.encodeString(subModel.getFileKey());
                valueArr.add(encodeKey);
                fileArr.add(subModel.getFilePath());
            }
        }

        String uploadData = FastJsonHelper.getBeanToJson(countsdArr);
        // The unmatched maps are sent with every chunk. The first successful chunk replaces them
        // with empty maps, so later chunks carry only what was scanned in between.
        String unVinData = FastJsonHelper.getBeanToJson(this.unMappedVinDict);
        String unRfidData = FastJsonHelper.getBeanToJson(this.unMappedRfidDict);

        HashMap<String, String> extraData = new HashMap<String, String>();
        extraData.put("updateCountsdListJson", uploadData);
        extraData.put("updateType", "0");
        extraData.put("unMappedVin", unVinData);
        extraData.put("unMappedRfid", unRfidData);
        // The loading HUD is opened once, for the first chunk; later chunks only move the bar.
        if (xIndex == 0) {
            ProgressHUD.showLoadingWithStatus(this.vehiTipLoadDialog, "数据正在提交，请稍候...", this.isVehiProgress);
        }
        // Progress is the share of chunks already sent: with 3 chunks, indexes 0, 1 and 2 give 0,
        // 33 and 66, because the int cast truncates 66.6.
        int size = xArr.size();
        float f = (float) xIndex / size;
        int i = (int) (f * 100);
        ProgressHUD.setProgress(this.vehiTipLoadDialog, i);
        CJ_BusinessCenterReqObject.submitOcrCheckdReqUrl(this, new ITRequestResult() {
            @Override
            public void onSuccessful(int appErrcode, String errorMsg, String errorCode, String returnData) {
                SiteInspectionVehicleActivity.this.submitCheckLibDict = new HashMap<>();
                SiteInspectionVehicleActivity.this.unMappedVinDict = new HashMap<>();
                SiteInspectionVehicleActivity.this.unMappedRfidDict = new HashMap<>();
                // Only the last chunk resets the guard and reports. Intermediate chunks recurse
                // from inside the success callback, so chunk requests never overlap.
                if (xIndex == xArr.size() - 1) {
                    SiteInspectionVehicleActivity.this.isSubmitCheckLib = 1;
                    if (!GeneralUtils.isNullOrZeroLenght(errorMsg)) {
                        ProgressHUD.showSuccessWithStatus(SiteInspectionVehicleActivity.this.vehiTipLoadDialog, errorMsg, SiteInspectionVehicleActivity.this.isVehiProgress);
                        updateNewCheckLibVehicleData2(curSubmitArr);
                    } else {
                        ProgressHUD.showSuccessWithStatus(SiteInspectionVehicleActivity.this.vehiTipLoadDialog, "提交成功！", SiteInspectionVehicleActivity.this.isVehiProgress);
                        updateNewCheckLibVehicleData2(curSubmitArr);
                    }
                } else {
                    updateNewCheckLibVehicleData2(curSubmitArr);
                    int xIndex_plus = xIndex + 1;
                    _reloadSubmitBatchCheckLibData(xArr, xIndex_plus);
                }
            }

            @Override
            public void onError(int appErrcode, String errorMsg, String errorCode) {
                ProgressHUD.showErrorWithStatus(SiteInspectionVehicleActivity.this.vehiTipLoadDialog, errorMsg, SiteInspectionVehicleActivity.this.isVehiProgress);
                SiteInspectionVehicleActivity.this.mBathSubmitResults.size();
                SiteInspectionVehicleActivity.this.isSubmitCheckLib = 1;
            }

            @Override
            public void onFailure(String errorMsg) {
                ProgressHUD.showErrorWithStatus(SiteInspectionVehicleActivity.this.vehiTipLoadDialog, errorMsg, SiteInspectionVehicleActivity.this.isVehiProgress);
                SiteInspectionVehicleActivity.this.mBathSubmitResults.size();
                SiteInspectionVehicleActivity.this.isSubmitCheckLib = 1;
            }
        }, extraData, valueArr, fileArr);
    }

    /**
     * Binds the header, buttons, search box and list, and wires each control to its handler; the
     * OCR and PDA buttons are wired but then hidden.
     */
    private void _initWithConfigDailyCheckLibVehicleView() {
        this.warehTypeImageView = (ImageView) this.findViewById(R.id.imageView_dailyCheckLibVehicleList_warehType);
        this.agencyNameTextView = (TextView) this.findViewById(R.id.textView_dailyCheckLibVehicleList_agencyName);
        this.warehAddrTextView = (TextView) this.findViewById(R.id.textView_dailyCheckLibVehicleList_warehAddr);
        this.warehAddrTextView.setVisibility(View.GONE);
        // Type "3013001" shows the bg_mainlib icon and any other non-empty type shows bg_sublib;
        // an empty type leaves the layout's image.
        if (!GeneralUtils.isNullOrZeroLenght(this.checkLibData.getWarehType())) {
            if (this.checkLibData.getWarehType().equals("3013001")) {
                this.warehTypeImageView.setImageResource(R.mipmap.bg_mainlib);
            } else {
                this.warehTypeImageView.setImageResource(R.mipmap.bg_sublib);
            }
        }
        this.ocrImageButton = (ImageButton) this.findViewById(R.id.imageBtn_dailyCheckLibVehicleList_ocr);
        this.ocrImageButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                checkLibVehicle_ocrImageButtonClick();
            }
        });
        this.pdaButton = this.findViewById(R.id.button_dailyCheckLibVehicleList_pda);
        this.pdaTagImageView = (ImageView) this.findViewById(R.id.imageView_dailyCheckLibVehicleList_pdaTag);
        this.pdaStatusTextView = (TextView) this.findViewById(R.id.textView_dailyCheckLibVehicleList_pdaStatus);
        this.pdaButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                // The PDA settings screen opens only while the reader is not ready to read.
                if (SiteInspectionVehicleActivity.this.pdaReaderManager.isPDAReadyRead() != true) {
                    checkLibVehicle_pdaButtonClick();
                }
            }
        });
        this.ocrImageButton.setVisibility(View.GONE);
        this.pdaButton.setVisibility(View.GONE);
        this.finishCheckButton = (TextView) this.findViewById(R.id.button_dailyCheckLibVehicleList_finishCheck);
        this.finishCheckButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                checkLibVehicle_finishCheckButtonClick();
            }
        });

        this.noFinsishCheckButton = (TextView) this.findViewById(R.id.button_dailyCheckLibVehicleList_noFinsishCheck);
        this.noFinsishCheckButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                checkLibVehicle_noFinsishCheckButtonClick();
            }
        });
        // The unit name from the extras is shown unless the merge flag is "2"; a later single-task
        // reload can still replace it with the vehicles' own unit name.
        if (!GeneralUtils.isNullOrZeroLenght(this.checkLibData.getIsMergeTask())) {
            if (!this.checkLibData.getIsMergeTask().equals("2")) {
                this.agencyNameTextView.setText(this.unitName);
            }
        } else {
            this.agencyNameTextView.setText(this.unitName);
        }

        this.searchVinEditText = (EditText) this.findViewById(R.id.editText_dailyCheckLibVehicleList_searchVin);
        this.searchVinEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // On every keystroke, filters the full list (not the pledge-filtered one) by VIN
            // substring. An empty box matches every VIN and shows the whole list; no match keeps
            // the current list and shows a toast.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                ArrayList<CJ_DailyCheckLibVehicleModel> vehicleList = new ArrayList<>();
                for (int i = 0; i < SiteInspectionVehicleActivity.this.allCheckLibDataArr.size(); i++) {
                    CJ_DailyCheckLibVehicleModel subModel = SiteInspectionVehicleActivity.this.allCheckLibDataArr.get(i);
                    if (subModel.getVin().indexOf(s.toString()) != -1) {
                        vehicleList.add(subModel);
                    }
                }
                if (vehicleList.size() > 0) {
                    SiteInspectionVehicleActivity.this.setVehicleModelArrayList(vehicleList);
                } else {
                    Toast.makeText(getApplicationContext(), "未搜索到结果！", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        this.searchVinButton = (TextView) this.findViewById(R.id.button_dailyCheckLibVehicleList_searchVin);
        this.searchVinButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                checkLibVehicle_searchVinButtonClick();
            }
        });

        this.allVinButton = (TextView) this.findViewById(R.id.button_dailyCheckLibVehicleList_allVin);
        this.allVinButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                checkLibVehicle_allVinButtonClick();
            }
        });

        this.successSubmitTextView = (TextView) this.findViewById(R.id.textView_dailyCheckLibVehicleList_successSubmit);
        this.scanNumberTextView = (TextView) this.findViewById(R.id.textView_dailyCheckLibVehicleList_scanNumber);
        this.scanDescTextView = (TextView) this.findViewById(R.id.textView_dailyCheckLibVehicleList_scanDesc);

        this.vehicleListView = (ListView) this.findViewById(R.id.listview_dailyCheckLibVehicleList);
        this.vehicleListView.setOnItemClickListener(this);
        this.vehicleAdapter = new CJ_DailyCheckLibVehicleAdapter(this, R.layout.item_dailychecklib_vehiclelist);
        // Row buttons: taking a photo goes through pdaTakePhoto with its two-minute rule, and
        // viewing a photo remembers the model for the viewer's result.
        this.vehicleAdapter.setmListener(new CJ_DailyCheckLibVehicleAdapterListener() {
            @Override
            public void onTakePhotoClick(CJ_DailyCheckLibVehicleModel model) {
                pdaTakePhoto(model);
            }

            @Override
            public void onShowPhotoClick(CJ_DailyCheckLibVehicleModel model) {
                mCurVehicleModel = model;
                lookPicAction(4, model.getFilePath());
            }
        });
        this.vehicleListView.setAdapter(this.vehicleAdapter);
    }

    /**
     * Rebuilds the screen from the database. It loads every task's vehicles, sorts them into three
     * groups by remote and local check status, keeps them in allCheckLibDataArr in group order,
     * and shows the subset matching pledgeStatus. It also adds to the task and warehouse maps and
     * puts locally pending vehicles into submitCheckLibDict, which is why every marking and every
     * returning screen calls it.
     */
    private void _reloadWithDailyCheckLibVehicleData() {
        ArrayList<CJ_DailyCheckLibVehicleModel> vehicleArr = new ArrayList<>();
        for (int tag_i = 0; tag_i < this.taskIdList.size(); tag_i++) {
            String taskId = this.taskIdList.get(tag_i);
            List<CJ_DailyCheckLibVehicleModel> currentZoneVehicleArr = MyDataBaseManager.getInstance(this).getTaskAllDailySiteInspectionVehicleModelsData(taskId);
            vehicleArr.addAll(currentZoneVehicleArr);
        }
        // With exactly one task, the first vehicle's unit name replaces the header; when that task
        // has no vehicles, only a toast asks for a new login.
        if (this.taskIdList.size() == 1) {
            if (vehicleArr.size() > 0) {
                CJ_DailyCheckLibVehicleModel subModel = vehicleArr.get(0);
                if (!GeneralUtils.isNullOrZeroLenght(subModel.getUnitName())) {
                    this.agencyNameTextView.setText(subModel.getUnitName());
                }
            } else {
                ToastUtils.showLong("请重新登录");
            }

        }
        ArrayList<CJ_DailyCheckLibVehicleModel> submitTapArr = new ArrayList<>();
        ArrayList<CJ_DailyCheckLibVehicleModel> successTapArr = new ArrayList<>();
        ArrayList<CJ_DailyCheckLibVehicleModel> failureTapArr = new ArrayList<>();

        for (int i = 0; i < vehicleArr.size(); i++) {
            CJ_DailyCheckLibVehicleModel subModel = vehicleArr.get(i);
            this.taskHashMap.put(subModel.getTaskId(), subModel.getTaskId());
            this.warehHashMap.put(subModel.getWarehType(), subModel.getWarehId());
            // Status "1" goes to failureTapArr. Status "0", any other status, or none goes to
            // submitTapArr when localCheckStatus is "1" and to successTapArr otherwise.
            if (!GeneralUtils.isNullOrZeroLenght(subModel.getCheckStatus())) {
                if (subModel.getCheckStatus().equals("0")) {
                    if (subModel.getLocalCheckStatus().equals("1")) {
                        submitTapArr.add(subModel);
                        this.submitCheckLibDict.put(subModel.getId(), subModel);
                    } else {
                        successTapArr.add(subModel);
                    }
                } else if (subModel.getCheckStatus().equals("1")) {
                    failureTapArr.add(subModel);
                } else {
                    if (subModel.getLocalCheckStatus().equals("1")) {
                        submitTapArr.add(subModel);
                        this.submitCheckLibDict.put(subModel.getId(), subModel);
                    } else {
                        successTapArr.add(subModel);
                    }
                }
            } else {
                if (subModel.getLocalCheckStatus().equals("1")) {
                    submitTapArr.add(subModel);
                    this.submitCheckLibDict.put(subModel.getId(), subModel);
                } else {
                    successTapArr.add(subModel);
                }
            }
        }

        // Display order is successTapArr, then submitTapArr, then failureTapArr.
        ArrayList<CJ_DailyCheckLibVehicleModel> vehicleList = new ArrayList<>();
        vehicleList.addAll(successTapArr);
        vehicleList.addAll(submitTapArr);
        vehicleList.addAll(failureTapArr);

        // successCheckLibDataArr ends up with the pending and status "1" vehicles, and
        // failureCheckLibDataArr with the rest; the finish and not-finished buttons hand these
        // lists to the batch feedback screen.
        ArrayList<CJ_DailyCheckLibVehicleModel> newSubmitVehicleArr = new ArrayList<>();
        newSubmitVehicleArr.addAll(submitTapArr);
        newSubmitVehicleArr.addAll(failureTapArr);
        this.successCheckLibDataArr = newSubmitVehicleArr;

        ArrayList<CJ_DailyCheckLibVehicleModel> newSuccessVehicleArr = new ArrayList<>();
        newSuccessVehicleArr.addAll(successTapArr);
        this.failureCheckLibDataArr = newSuccessVehicleArr;

        // Vehicles with no pledge status, or a code outside these three, appear only in the full
        // list.
        ArrayList<CJ_DailyCheckLibVehicleModel> zhizhiArr = new ArrayList<>();
        ArrayList<CJ_DailyCheckLibVehicleModel> zztArr = new ArrayList<>();
        ArrayList<CJ_DailyCheckLibVehicleModel> zhigengArr = new ArrayList<>();
        for (int i = 0; i < vehicleList.size(); i++) {
            CJ_DailyCheckLibVehicleModel subModel = vehicleList.get(i);
            if (!GeneralUtils.isNullOrZeroLenght(subModel.getPledgeStatus())) {
                if (subModel.getPledgeStatus().equals("4002002")) {
                    zhizhiArr.add(subModel);
                } else if (subModel.getPledgeStatus().equals("4002001")) {
                    zztArr.add(subModel);
                } else if (subModel.getPledgeStatus().equals("4002004")) {
                    zhigengArr.add(subModel);
                }
            }
        }
        this.allCheckLibDataArr = vehicleList;
        // pledgeStatus "1", or any value not listed here, shows the full list.
        if (this.pledgeStatus.equals("1")) {
            this.setVehicleModelArrayList(this.allCheckLibDataArr);
        } else if (this.pledgeStatus.equals("4002002")) {
            this.setVehicleModelArrayList(zhizhiArr);
        } else if (this.pledgeStatus.equals("4002001")) {
            this.setVehicleModelArrayList(zztArr);
        } else if (this.pledgeStatus.equals("4002004")) {
            this.setVehicleModelArrayList(zhigengArr);
        } else {
            this.setVehicleModelArrayList(this.allCheckLibDataArr);
        }
    }

    /**
     * Shows the given list and recomputes the three counters from it. Checked counts locally
     * pending vehicles plus those with status "1", unchecked is the rest, and the tick label
     * counts status "1" alone. With 10 vehicles, 3 pending and 4 with status "1", the buttons read
     * 7/10 and 3/10 and the label reads 4/10. Pending vehicles are also put into
     * submitCheckLibDict, and this list is what onItemClick indexes.
     */
    public void setVehicleModelArrayList(ArrayList<CJ_DailyCheckLibVehicleModel> vehicleArr) {
        this.vehicleModelArrayList = vehicleArr;

        int successNum = 0;
        ArrayList<CJ_DailyCheckLibVehicleModel> submitTapArr = new ArrayList<>();
        ArrayList<CJ_DailyCheckLibVehicleModel> successTapArr = new ArrayList<>();

        for (int i = 0; i < vehicleArr.size(); i++) {
            CJ_DailyCheckLibVehicleModel subModel = vehicleArr.get(i);
            if (!GeneralUtils.isNullOrZeroLenght(subModel.getCheckStatus())) {
                if (subModel.getCheckStatus().equals("0")) {
                    if (subModel.getLocalCheckStatus().equals("1")) {
                        submitTapArr.add(subModel);
                        this.submitCheckLibDict.put(subModel.getId(), subModel);
                    }
                } else if (subModel.getCheckStatus().equals("1")) {
                    successNum++;
                    successTapArr.add(subModel);
                } else {
                    if (subModel.getLocalCheckStatus().equals("1")) {
                        submitTapArr.add(subModel);
                        this.submitCheckLibDict.put(subModel.getId(), subModel);
                    }
                }
            } else {
                if (subModel.getLocalCheckStatus().equals("1")) {
                    submitTapArr.add(subModel);
                    this.submitCheckLibDict.put(subModel.getId(), subModel);
                }
            }
        }

        int checkNum = submitTapArr.size() + successTapArr.size();
        String checkStr = "已盘:" + checkNum;
        this.finishCheckButton.setText(checkStr + "/" + vehicleArr.size());
        int failNum = vehicleArr.size() - submitTapArr.size() - successTapArr.size();
        String failureStr = "未盘:" + failNum + "";
        this.noFinsishCheckButton.setText(failureStr + "/" + vehicleArr.size());
        String successStr = successNum + "";
        String successSubmitString = successStr + "/" + vehicleArr.size();
        successSubmitString += "✔️";
        this.successSubmitTextView.setText(successSubmitString);
        this.vehicleAdapter.setVehicleModelList(vehicleArr);
        this.vehicleAdapter.notifyDataSetChanged();
    }

    /**
     * Opens the photo VIN scanner, or the video scanner in OCR_VIDEO mode, for VIN_SCAN_RECOG.
     * Without all permissions it returns, and onRequestPermissionsResult calls it again once the
     * PERMISSION_CODE request is granted.
     */
    private void checkLibVehicle_ocrImageButtonClick() {
        if (!permissionsUtil.getPermission2(permissionsCamera)) {
            return;
        }
        Intent scanIntent = new Intent(this, EtopScanVinActivity.class);
        Bundle scanBundle = new Bundle();
        // The mode flag starts from IsScanVideoPath, which stays 1, and is overwritten with 2 for
        // the video scanner.
        scanBundle.putInt("IsScanVideoPath", IsScanVideoPath);

        if (InventoryCheckMethod.OCR_VIDEO.getCode().equals(checkLibData.getWarehCheckType())) {
            // 视频
            scanIntent = new Intent(this, EtopScanVinActivity2.class);
            scanBundle.putInt("IsScanVideoPath", 2);
        }

        scanIntent.putExtras(scanBundle);
        this.startActivityForResult(scanIntent, VIN_SCAN_RECOG);
    }

    private void checkLibVehicle_pdaButtonClick() {
        Intent pdaIntent = new Intent();
        pdaIntent.setClass(this, CJ_PDASettingActivity.class);
        this.startActivity(pdaIntent);
    }

    /**
     * Hands the pending and status "1" vehicles to the batch feedback screen through DataHolder
     * rather than the intent; the list reloads when that screen returns result 1001.
     */
    private void checkLibVehicle_finishCheckButtonClick() {
        Intent batchVehiIntent = new Intent();
        batchVehiIntent.setClass(this, CJ_BatchVehiFeedbackActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("DailyCheckLibIsWareh", this.isWareh);
        bundle.putString("BatchVehiPledgeStatus", this.pledgeStatus);
        bundle.putParcelable("DailyCheckLibData", this.checkLibData);
        DataHolder.getInstance().setData("DailyCheckLibVehicleList", this.successCheckLibDataArr);
        batchVehiIntent.putExtras(bundle);
        this.startActivityForResult(batchVehiIntent, 1001);
    }

    /**
     * Same as the finish button, but hands over the remaining vehicles held in
     * failureCheckLibDataArr.
     */
    private void checkLibVehicle_noFinsishCheckButtonClick() {
        Intent batchVehiIntent = new Intent();
        batchVehiIntent.setClass(this, CJ_BatchVehiFeedbackActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("DailyCheckLibIsWareh", this.isWareh);
        bundle.putString("BatchVehiPledgeStatus", this.pledgeStatus);
        bundle.putParcelable("DailyCheckLibData", this.checkLibData);
        DataHolder.getInstance().setData("DailyCheckLibVehicleList", this.failureCheckLibDataArr);
        batchVehiIntent.putExtras(bundle);
        this.startActivityForResult(batchVehiIntent, 1001);
    }

    /**
     * Same VIN substring filter as the text watcher, but an empty box is refused with a toast
     * instead of showing everything.
     */
    private void checkLibVehicle_searchVinButtonClick() {
        if (!TextUtils.isEmpty(this.searchVinEditText.getText())) {
            String searchText = this.searchVinEditText.getText().toString();
            ArrayList<CJ_DailyCheckLibVehicleModel> vehicleList = new ArrayList<>();
            for (int i = 0; i < this.allCheckLibDataArr.size(); i++) {
                CJ_DailyCheckLibVehicleModel subModel = this.allCheckLibDataArr.get(i);
                if (subModel.getVin().indexOf(searchText) != -1) {
                    vehicleList.add(subModel);
                }
            }

            if (vehicleList.size() > 0) {
                this.setVehicleModelArrayList(vehicleList);
            } else {
                Toast.makeText(getApplicationContext(), "未搜索到结果！", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(getApplicationContext(), "VIN码输入不能为空！", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The selected index arrives offset by 1000, so 1000 picks the first label and code. The label
     * goes on the button, and the code drives the reload's filter.
     */
    private void checkLibVehicle_allVinButtonClick() {
        final String[] buttonArr = {"全部", "质押", "在途", "置换"};
        final String[] statusArr = {"1", "4002002", "4002001", "4002004"};

        ActionSheetDialog actionSheetDialog = new ActionSheetDialog(this, buttonArr, new ButtonClickListener() {
            @Override
            public void buttonSelectClick(int buttonIndex) {
                SiteInspectionVehicleActivity.this.allVinButton.setText(buttonArr[buttonIndex - 1000]);
                SiteInspectionVehicleActivity.this.pledgeStatus = statusArr[buttonIndex - 1000];
                _reloadWithDailyCheckLibVehicleData();
            }
        });
        actionSheetDialog.showActionSheetDialog();
    }

    /**
     * Matches a recognised VIN against every listed vehicle by exact equality. A matching vehicle
     * is re-marked when its status is "1" and its result is empty or differs from
     * CarExceptionStatus.NORMAL, or, with any other status, when it is not already locally
     * pending. Either way the match is shown and sound 1 plays. A VIN with no match plays sound 2
     * and is stored in unMappedVinDict.
     */
    private void vinScanWithCheckLibData(String vinResult, String vinImageUrl) {
        boolean isSearchVin = false;
        for (int i = 0; i < this.allCheckLibDataArr.size(); i++) {
            CJ_DailyCheckLibVehicleModel subModel = this.allCheckLibDataArr.get(i);
            if (subModel.getVin().equals(vinResult)) {
                if (!GeneralUtils.isNullOrZeroLenght(subModel.getCheckStatus())) {
                    if (subModel.getCheckStatus().equals("1")) {
                        if (!GeneralUtils.isNullOrZeroLenght(subModel.getResult())) {
                            if (!subModel.getResult().equals(CarExceptionStatus.NORMAL.getCode())) {
                                this.checkLibVehicle_ocr_JudgeCheckLibData(subModel, vinImageUrl);
                            }
                        } else {
                            this.checkLibVehicle_ocr_JudgeCheckLibData(subModel, vinImageUrl);
                        }
                    } else {
                        if (!subModel.getLocalCheckStatus().equals("1")) {
                            this.checkLibVehicle_ocr_JudgeCheckLibData(subModel, vinImageUrl);
                        }
                    }
                } else {
                    if (!subModel.getLocalCheckStatus().equals("1")) {
                        this.checkLibVehicle_ocr_JudgeCheckLibData(subModel, vinImageUrl);
                    }
                }
                this.scanNumberTextView.setText("");
                this.scanDescTextView.setText("匹配-->车架号:" + subModel.getVin());
                isSearchVin = true;
            }
        }

        if (isSearchVin == false) {
            String vinStr = "未匹配-->VIN码:" + vinResult;
            this.pdaReaderManager.tipSound(2);
            this.scanNumberTextView.setText("");
            this.scanDescTextView.setText(vinStr);


            String scanTimeString = GeneralUtils.getCurrentTimeWithString("yyyy-MM-dd HH:mm:ss");
            HashMap<String, Object> unMappedVinData = new HashMap<String, Object>();
            unMappedVinData.put("vin", vinResult);
            unMappedVinData.put("warehType", this.checkLibData.getWarehType());
            unMappedVinData.put("warehTypeName", this.checkLibData.getWarehTypeName());
            unMappedVinData.put("warehAddress", this.checkLibData.getWarehAddr());
            unMappedVinData.put("scanTime",scanTimeString);
            // The task and warehouse maps are stored by reference, so later reloads that add to
            // them also change this record before it is serialised.
            unMappedVinData.put("taskIds",this.taskHashMap);
            unMappedVinData.put("warehIds",this.warehHashMap);

            // Uses the primary listener's coordinates, without a freshness check.
            unMappedVinData.put("lat", this.currentLatitude);
            unMappedVinData.put("lng", this.currentLongitude);
            unMappedVinData.put("addr", this.currentAddress);

            unMappedVinData.put("filePath", vinImageUrl);
            this.unMappedVinDict.put(vinResult, unMappedVinData);
        } else {
            this.pdaReaderManager.tipSound(1);
        }
    }

    /**
     * Marks a VIN-matched vehicle as checked on this device. It classifies the current position
     * against the warehouse fence and watermarks the VIN image with address, fence label, app
     * version and date. The watermarked path and a JSON key of id, position and time are stored on
     * the model. The model then becomes locally pending, its stored row is replaced, and the list
     * is reloaded.
     */
    private void checkLibVehicle_ocr_JudgeCheckLibData(CJ_DailyCheckLibVehicleModel model, String exImgPath) {
        String scanTimeString = GeneralUtils.getCurrentTimeWithString("yyyy-MM-dd HH:mm:ss");
        String fenceScopeStr = "";
        // The fence label needs warehouse longitude, latitude and radius. A distance above the
        // parsed radius gives the outside label, equal or below gives inside, and any missing
        // value gives the unknown label. With radius "500", a distance of 620 is outside and
        // exactly 500 is inside.
        if (!GeneralUtils.isNullOrZeroLenght(model.getWarehlng())
                && !GeneralUtils.isNullOrZeroLenght(model.getWarehlat())
                && !GeneralUtils.isNullOrZeroLenght(model.getRadius())) {
            double radius = Double.parseDouble(model.getRadius());
            double changeMeters = CJ_BaiduMapManager.figureUpWithPoint1ToPoint2Distance(model.getWarehlat(), model.getWarehlng(), SiteInspectionVehicleActivity.this.currentLatitude, SiteInspectionVehicleActivity.this.currentLongitude);
            if (changeMeters > radius) {
                fenceScopeStr = "围栏外";
            } else {
                fenceScopeStr = "围栏内";
            }
        } else {
            fenceScopeStr = "距离未知";
        }

        HashMap<String, String> ocrCanMap = new HashMap<>();
        ocrCanMap.put("id", model.getId());
        ocrCanMap.put("can", "true");
        ocrCanMap.put("lat", SiteInspectionVehicleActivity.this.currentLatitude);
        ocrCanMap.put("lng", SiteInspectionVehicleActivity.this.currentLongitude);
        ocrCanMap.put("time", scanTimeString);

        ArrayList<String> remarkArr = new ArrayList<String>();
        remarkArr.add("地址:" + SiteInspectionVehicleActivity.this.currentAddress);
        remarkArr.add("围栏情况:(android)" + fenceScopeStr + "ad(" + PackageUtils.getVersionName(this) + ")");
        remarkArr.add("日期:" + GeneralUtils.getRightNowDateString("yyyy-MM-dd HH:mm:ss"));
        Bitmap mImgWaterMarkBitmap = ImageWaterMarkUtil.comppressAndDrawMoreTextToRightBottom(this, exImgPath, remarkArr);
        String imagePath = new StreamUtil().saveBitmapFile3(mImgWaterMarkBitmap, ConstantConfig.saveImgPath, "VIN_W");

        final String keyStr = FastJsonHelper.getBeanToJson(ocrCanMap);

        // These values put the vehicle into the pending group on reload, through localCheckStatus
        // "1" with checkStatus "0". checkType "1" and deviceType "2" set it apart from the PDA
        // path, which stores "0" and "1".
        model.setCheckStatus("0");
        model.setCheckType("1");
        model.setIsScan("1");
        model.setDeviceType("2");
        model.setCheckTime(scanTimeString);
        model.setScanTime(scanTimeString);
        model.setLocalCheckStatus("1");
        // Same result-code rule as the PDA path; only pledge status "4002001" consults the vehicle
        // status.
        if (!GeneralUtils.isNullOrZeroLenght(model.getPledgeStatus())){
            if (model.getPledgeStatus().equals("4002001")) {
                if (!GeneralUtils.isNullOrZeroLenght(model.getStatus())) {
                    if (model.getStatus().equals("4003001")) {
                        model.setResult("1087011");
                    } else {
                        model.setResult("1087013");
                    }
                } else {
                    model.setResult("1087013");
                }
            }else {
                model.setResult("1087000");
            }
        }else {
            model.setResult("1087000");
        }
        model.setSecondLevel("");
        model.setThirdLevel("");
        model.setVehicleCondition("0");
        model.setRemark("");

        model.setLongitude(SiteInspectionVehicleActivity.this.currentLongitude);
        model.setLatitude(SiteInspectionVehicleActivity.this.currentLatitude);
        model.setFenceScope(fenceScopeStr);
        model.setFileKey(keyStr);
        model.setFilePath(imagePath);
        this.submitCheckLibDict.put(model.getId(), model);
        // Deleting by VIN before adding replaces the stored row for this VIN rather than adding a
        // second one.
        MyDataBaseManager.getInstance(this).deleteSiteInspectionVehicleModelDataByVin(model);
        MyDataBaseManager.getInstance(this).addSiteInspecttionVehicleModelData(model);

        this.scanNumberTextView.setText("");
        this.scanDescTextView.setText("匹配-->车架号:" + model.getVin());

        _reloadWithDailyCheckLibVehicleData();
    }

    /**
     * Re-records the model with whatever path it already holds; after the viewer's clear result,
     * that path is null.
     */
    private void checkLibVehicle_pad_take_photo_JudgeCheckLibData(CJ_DailyCheckLibVehicleModel model) {
        checkLibVehicle_pad_take_photo_JudgeCheckLibData(model, model.getFilePath());
    }

    /**
     * Records a photo for an already scanned vehicle. It stamps check and inter time, and copies
     * the second listener's position only when it is fresher than MIN_LOCATION_TIME. It then
     * recomputes the fence label from that listener's coordinates and stores a JSON key with id,
     * position, address, fence and time, plus imgKey as the file path. The model goes into
     * submitCheckLibDict, its row is replaced, and the list is reloaded.
     */
    private void checkLibVehicle_pad_take_photo_JudgeCheckLibData(CJ_DailyCheckLibVehicleModel model,String imgKey) {
        String scanTimeString = GeneralUtils.getCurrentTimeWithString("yyyy-MM-dd HH:mm:ss");
        model.setCheckTime(scanTimeString);
        model.setInterTime(scanTimeString);
        if (Math.abs(System.currentTimeMillis() - mCurLocationTime) < MIN_LOCATION_TIME) {
            model.setLongitude(mCurrentLongitude);
            model.setLatitude(mCurrentLatitude);
        }

        String fenceScopeStr = "";
        if (!GeneralUtils.isNullOrZeroLenght(model.getWarehlng())
                && !GeneralUtils.isNullOrZeroLenght(model.getWarehlat())
                && !GeneralUtils.isNullOrZeroLenght(model.getRadius())) {
            double radius = Double.parseDouble(model.getRadius());
            double distance = CJ_BaiduMapManager.figureUpWithPoint1ToPoint2Distance(model.getWarehlat(), model.getWarehlng(),mCurrentLatitude, mCurrentLongitude);
            if (distance > radius){
                fenceScopeStr = "围栏外";
            }else {
                fenceScopeStr = "围栏内";
            }
        }
        else {
            fenceScopeStr = "距离未知";
        }
        model.setFenceScope(fenceScopeStr);

        HashMap lastSubmitMap = new HashMap();
        lastSubmitMap.put("id",model.getId());
        lastSubmitMap.put("can","true");
        lastSubmitMap.put("lat",mCurrentLatitude);
        lastSubmitMap.put("lng",mCurrentLongitude);
        lastSubmitMap.put("addr", mCurAddress);
        lastSubmitMap.put("fenceScope", "(android)"+fenceScopeStr);
        lastSubmitMap.put("time", scanTimeString);
        final String keyStr = FastJsonHelper.getBeanToJson(lastSubmitMap);
        model.setFileKey(keyStr);
        model.setFilePath(imgKey);

        this.submitCheckLibDict.put(model.getId(), model);
        MyDataBaseManager.getInstance(this).deleteSiteInspectionVehicleModelDataByVin(model);
        MyDataBaseManager.getInstance(this).addSiteInspecttionVehicleModelData(model);

        _reloadWithDailyCheckLibVehicleData();
    }

    /**
     * Handles one RFID tag read. Every vehicle whose RFID equals the code is shown as matched.
     * Unless already handled, it is also marked through the PDA path; a status "1" vehicle is
     * re-marked only when its result is empty or not "1087000". A matched vehicle that needs a
     * photo, has none and has checkStatus "0" triggers a photo prompt. An unmatched code plays
     * sound 2 and is stored in unMappedRfidDict.
     */
    private void pdaScanCodeWithCheckLibData(String rfidCode) {
        boolean isSearchRfid = false;
        for (int i = 0; i < this.allCheckLibDataArr.size(); i++) {
            CJ_DailyCheckLibVehicleModel subModel = this.allCheckLibDataArr.get(i);
            if (!GeneralUtils.isNullOrZeroLenght(subModel.getRfidCode())) {
                if (subModel.getRfidCode().equals(rfidCode)) {
                    if (!GeneralUtils.isNullOrZeroLenght(subModel.getCheckStatus())) {
                        if (subModel.getCheckStatus().equals("1")) {

                            if (!GeneralUtils.isNullOrZeroLenght(subModel.getResult())) {
                                if (!subModel.getResult().equals("1087000")) {
                                    this.checkLibVehicle_pda_JudgeCheckLibData(subModel);
                                }
                            } else {
                                this.checkLibVehicle_pda_JudgeCheckLibData(subModel);
                            }

                        } else {
                            if (!subModel.getLocalCheckStatus().equals("1")) {
                                this.checkLibVehicle_pda_JudgeCheckLibData(subModel);
                            }
                        }
                    } else {
                        if (!subModel.getLocalCheckStatus().equals("1")) {
                            this.checkLibVehicle_pda_JudgeCheckLibData(subModel);
                        }
                    }
                    this.scanNumberTextView.setText("标签:" + rfidCode);
                    this.scanDescTextView.setText("匹配-->车架号:" + subModel.getVin());

                    isSearchRfid = true;
                    // 需要拍照 且尚未拍照
                    if ("1".equals(subModel.getNeedTakePhoto()) && GeneralUtils.isNullOrZeroLenght(subModel.getFilePath()) && "0".equals(subModel.getCheckStatus())){
                        if (RandomUtilsKt.noCanUsePDA(subModel)){
                            UIHelperExtendKt.showDialog(this, "确定", null, subModel.getVin() + "车架号超过两分钟没拍照，该车无法进行PDA盘库", new IDialogCallbacl() {
                                @Override
                                public void onCancel() {

                                }

                                @Override
                                public void onOk() {

                                }
                            });
                            // Returning here also skips the match sound and the unmatched check
                            // for this read.
                            return;
                        }
                        // Repeated reads of the same tag while the prompt is open return here
                        // without showing another prompt.
                        if (mDialogIsShow){
                            return;
                        }
                        mDialogIsShow = true;
                        UIHelperExtendKt.showDialog(this, "确定", null, "请拍摄"+ subModel.getVin() + "车架号照片", new IDialogCallbacl() {
                            @Override
                            public void onCancel() {
                                mDialogIsShow = false;
                            }

                            @Override
                            public void onOk() {
                                pdaTakePhoto(subModel);
                                mDialogIsShow = false;
                            }
                        });
                    }

                }
            }
        }


        if (isSearchRfid == false) {
            String vinStr = "没有匹配的车架号!";
            this.pdaReaderManager.tipSound(2);
            this.scanNumberTextView.setText("标签:" + rfidCode);
            this.scanDescTextView.setText(vinStr);

            String scanTimeString = GeneralUtils.getCurrentTimeWithString("yyyy-MM-dd HH:mm:ss");
            HashMap<String, Object> unMappedRfidData = new HashMap<String, Object>();
            unMappedRfidData.put("rfidCode", rfidCode);
            unMappedRfidData.put("warehType", this.checkLibData.getWarehType());
            unMappedRfidData.put("warehTypeName", this.checkLibData.getWarehTypeName());
            unMappedRfidData.put("warehAddress", this.checkLibData.getWarehAddr());
            unMappedRfidData.put("scanTime", scanTimeString);
            unMappedRfidData.put("taskIds",this.taskHashMap);
            unMappedRfidData.put("warehIds",this.warehHashMap);

            this.unMappedRfidDict.put(rfidCode, unMappedRfidData);
        } else {
            this.pdaReaderManager.tipSound(1);
        }
    }

    /**
     * Marks an RFID-matched vehicle with the same result codes and cleared levels as the VIN path,
     * but with checkType "0", deviceType "1" and no photo or file key. Position follows the
     * fresh-fix rule, and the fence label uses the second listener's coordinates. The model then
     * becomes locally pending, its row is replaced, and the list is reloaded.
     */
    private void checkLibVehicle_pda_JudgeCheckLibData(CJ_DailyCheckLibVehicleModel model) {
        String scanTimeString = GeneralUtils.getCurrentTimeWithString("yyyy-MM-dd HH:mm:ss");

        model.setCheckStatus("0");
        model.setCheckType("0");
        model.setIsScan("1");
        model.setDeviceType("1");
        model.setCheckTime(scanTimeString);
        model.setScanTime(scanTimeString);
        model.setLocalCheckStatus("1");

        if (Math.abs(System.currentTimeMillis() - mCurLocationTime) < MIN_LOCATION_TIME) {
            model.setLongitude(mCurrentLongitude);
            model.setLatitude(mCurrentLatitude);
        }

        if (!GeneralUtils.isNullOrZeroLenght(model.getPledgeStatus())){
            if (model.getPledgeStatus().equals("4002001")) {
                if (!GeneralUtils.isNullOrZeroLenght(model.getStatus())) {
                    if (model.getStatus().equals("4003001")) {
                        model.setResult("1087011");
                    } else {
                        model.setResult("1087013");
                    }
                } else {
                    model.setResult("1087013");
                }
            }else {
                model.setResult("1087000");
            }
        }else {
            model.setResult("1087000");
        }

        model.setSecondLevel("");
        model.setThirdLevel("");
        model.setVehicleCondition("0");
        model.setRemark("");

        String fenceScopeStr = "";
        if (!GeneralUtils.isNullOrZeroLenght(model.getWarehlng())
                && !GeneralUtils.isNullOrZeroLenght(model.getWarehlat())
                && !GeneralUtils.isNullOrZeroLenght(model.getRadius())) {
            double radius = Double.parseDouble(model.getRadius());
            double distance = CJ_BaiduMapManager.figureUpWithPoint1ToPoint2Distance(model.getWarehlat(), model.getWarehlng(),mCurrentLatitude, mCurrentLongitude);
            if (distance > radius){
                fenceScopeStr = "围栏外";
            }else {
                fenceScopeStr = "围栏内";
            }
        }
        else {
            fenceScopeStr = "距离未知";
        }
        model.setFenceScope(fenceScopeStr);
        this.submitCheckLibDict.put(model.getId(), model);

        MyDataBaseManager.getInstance(this).deleteSiteInspectionVehicleModelDataByVin(model);
        MyDataBaseManager.getInstance(this).addSiteInspecttionVehicleModelData(model);

        _reloadWithDailyCheckLibVehicleData();
    }

    /**
     * Status codes 0 to 3 each show their own Bluetooth state toast; any other code is ignored.
     */
    @Override
    public void addObserverBluetoothStatusClick(int statusCode, String message) {
        if (statusCode == 0) {
            Toast.makeText(getApplicationContext(), "蓝牙已关闭", Toast.LENGTH_SHORT).show();
        } else if (statusCode == 1) {
            Toast.makeText(getApplicationContext(), "蓝牙已开启", Toast.LENGTH_SHORT).show();
        } else if (statusCode == 2) {
            Toast.makeText(getApplicationContext(), "蓝牙正在关闭", Toast.LENGTH_SHORT).show();
        } else if (statusCode == 3) {
            Toast.makeText(getApplicationContext(), "蓝牙正在开启", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Returns at once while Bluetooth is off.
     */
    @Override
    public void scanPdaWithBluetoothClick(String name, String address) {
        if (this.pdaReaderManager.isEnabledBluetooth() != true) {
            return;
        }
        if (!GeneralUtils.isNullOrZeroLenght(address)) {
            name.toUpperCase().indexOf("CJJRJG");
        }
    }

    /**
     * Code 0 carries a tag read; codes 1 and 2 report connection success or failure and update the
     * header badge; any other code is ignored.
     */
    @Override
    public void pdaReadStickerClick(int statusCode, String rnid) {
        if (statusCode == 0) {
            this.pdaScanCodeWithCheckLibData(rnid);
        } else if (statusCode == 1) {
            Toast.makeText(getApplicationContext(), "设备连接成功", Toast.LENGTH_SHORT).show();
            this.pdaTagImageView.setImageResource(R.mipmap.bg_pda_blue);
            this.pdaStatusTextView.setText("PDA已连接");
            this.pdaStatusTextView.setTextColor(getResources().getColor(R.color.bg_blue));
        } else if (statusCode == 2) {
            Toast.makeText(getApplicationContext(), "设备连接失败", Toast.LENGTH_SHORT).show();
            this.pdaTagImageView.setImageResource(R.mipmap.bg_pda_red);
            this.pdaStatusTextView.setText("PDA未连接");
            this.pdaStatusTextView.setTextColor(getResources().getColor(R.color.bg_red));
        }
    }

    @Override
    public void pdaDisconnectPeripheralClick() {
        Toast.makeText(getApplicationContext(), "设备连接断开", Toast.LENGTH_SHORT).show();
        this.pdaTagImageView.setImageResource(R.mipmap.bg_pda_red);
        this.pdaStatusTextView.setText("PDA未连接");
        this.pdaStatusTextView.setTextColor(getResources().getColor(R.color.bg_red));
    }

    /**
     * Primary location fix: updates the coordinates used by the VIN path, unmatched VIN records
     * and item clicks, and saves them to MyLocationCacheUtil, which onCreate reads to seed the
     * starting position.
     */
    @Override
    public void successBaiduMapAction(String latitude, String longitude, String address, String frequency) {
        this.currentLongitude = longitude;
        this.currentLatitude = latitude;
        this.currentAddress = address;
        MyLocationCacheUtil.Companion.save(currentLatitude, currentLongitude, currentAddress);
    }

    @Override
    public void failureBaiduMapAction(String errMsg) {

    }

    /**
     * Opens the feedback screen for the row, using the row id to index the list currently shown.
     * In check type "0" it passes the second listener's address and copies that listener's
     * coordinates onto the model when fresh; other modes pass the primary address. The fence
     * string is always computed from the primary coordinates.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        CJ_DailyCheckLibVehicleModel vehicleModel = this.vehicleModelArrayList.get((int) id);
        Intent feedbackIntent = new Intent();
        feedbackIntent.setClass(this, SiteInspectionVehicleFeedbackActivity.class);
        Bundle bundle = new Bundle();
        String warehAddress = this.currentAddress;
        if (checkLibData.getWarehCheckType().equals("0")) {
            warehAddress = mCurAddress;
            if (Math.abs(System.currentTimeMillis() - mCurLocationTime) < MIN_LOCATION_TIME) {
                vehicleModel.setLongitude(mCurrentLongitude);
                vehicleModel.setLatitude(mCurrentLatitude);
            }
        }

        String keyStr = DailyBusinessUtils.INSTANCE.getFenceScopeStr(currentLongitude,currentLatitude,vehicleModel);
        bundle.putString("address", warehAddress);
        bundle.putString("FENCE_SCOPE_STR", keyStr);
        bundle.putString("DailyCheckLibIsWareh", SiteInspectionVehicleActivity.this.isWareh);
        bundle.putParcelable("DailyCheckLibData", SiteInspectionVehicleActivity.this.checkLibData);
        bundle.putParcelable("DailyCheckLibVehicleModel", vehicleModel);

        feedbackIntent.putExtras(bundle);
        this.startActivityForResult(feedbackIntent, 1000);
    }

    /**
     * Dispatches results. Request 1007 with result 1003 drops the viewed photo and re-records the
     * vehicle. Requests 1000 and 1001 with the same result code clear the search and reload.
     * VIN_SCAN_RECOG with data feeds the VIN either through the video watermark upload or straight
     * into the matcher.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1007){//查看图片
            if (resultCode == 1003){
                mCurVehicleModel.setFilePath(null);//清除之前文件路径
                checkLibVehicle_pad_take_photo_JudgeCheckLibData(mCurVehicleModel);//保存
            }
        }
        if (requestCode == 1000) {//单个列表
            if (resultCode == 1000) {
                // Clearing the box fires the text watcher, which shows the full list; the reload
                // that follows applies the pledge filter again.
                this.searchVinEditText.setText("");
                _reloadWithDailyCheckLibVehicleData();
            }
        }
        if (requestCode == 1001) {//一键
            if (resultCode == 1001) {
                this.searchVinEditText.setText("");
                _reloadWithDailyCheckLibVehicleData();
            }
        } else if (requestCode == VIN_SCAN_RECOG) {
            if (data != null) {
                String vinNumber = data.getStringExtra("vinResult");
                String vinImagePath = data.getStringExtra("vinAreaPath");
                // 视频 增加水印 上传视频
                if (InventoryCheckMethod.OCR_VIDEO.getCode().equals(checkLibData.getWarehCheckType())){
                    // In video mode the VIN is matched only after the video step finishes, inside
                    // the completion callback of addWaterAndUpLoad.
                    String vinVideoPath = data.getStringExtra("vinVideoPath");
                    addWaterAndUpLoad(vinVideoPath,vinNumber,vinImagePath);
                }else {
                    vinScanWithCheckLibData(vinNumber, vinImagePath);
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // When a location permission is denied, only a toast is shown; nothing is requested again.
        if (requestCode == LocationPermission.LOCATION_PERMISSION_CODE) {//请求定位权限后的回调
            boolean isAllGranted = true;
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    isAllGranted = false;
                    break;
                }
            }
            if (!isAllGranted) {
                Toast.makeText(getApplicationContext(), "请允许开启定位权限，否则无法使用", Toast.LENGTH_LONG).show();
            }
        } else if (requestCode == PERMISSION_CODE) {
            // Once every requested permission is granted, starts the scanner through the OCR button
            // path with VIN_SCAN_RECOG, so that its result lands in onActivityResult.
            boolean isCameraGranted = grantResults.length > 0;
            // An empty grantResults, as for an interrupted request, leaves isCameraGranted false,
            // so the scanner is not reopened.
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    isCameraGranted = false;
                    break;
                }
            }
            if (isCameraGranted) {
                checkLibVehicle_ocrImageButtonClick();
            }
        }
    }

    /**
     * 增加水印 上传视频
     */
    private void addWaterAndUpLoad(String vinVideoPath,String vin,String vinAreaPath) {
        // A VIN that matches no listed vehicle returns here without the video step and without
        // being recorded in unMappedVinDict.
        CJ_DailyCheckLibVehicleModel vehicle = DailyBusinessExtensionKt.findDailyCheckLibVehicleModelByVin(allCheckLibDataArr, vin);
        if (vehicle == null) return;
        String keyStr = DailyBusinessUtils.INSTANCE.getFenceScopeStr(currentLongitude,currentLatitude,vehicle);
        // The completion callback runs the normal VIN matcher with the area image, so matching,
        // marking and watermarking then follow the photo path.
        DailyBusinessUtils.INSTANCE.addWaterAndUpLoad(this, vinVideoPath,  keyStr, currentAddress, vehicle.getId(), vehiTipLoadDialog, BusiType.OCR_VIDEO, null, (builder -> null), (done) -> {
            vinScanWithCheckLibData(vin, vinAreaPath);
            return null;
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        System.out.println("按下了back键  onBackPressed");
    }

    /**
     * The back key finishes the activity through AppManager instead of the default handling and
     * returns false.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            //监控/拦截/屏蔽返回键
            System.out.println("按下了back键  onKeyDown()");
            AppManager.getInstance().finishActivity(this);
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        System.out.println("执行 onDestroy()");
        // Hides the HUD and drops the dialog reference; isVehiProgress is false for any later
        // ProgressHUD call.
        if (this.vehiTipLoadDialog.isShowing()){
            this.vehiTipLoadDialog.dismiss();
        }
        this.isVehiProgress = false;
        this.vehiTipLoadDialog = null;
    }

    /**
     * Every caller in this class goes through here with type 1, the only type whose success branch
     * does anything.
     */
    private void pdaTakePhoto(final CJ_DailyCheckLibVehicleModel model){
        pdaTakePhoto(1,model);
    }

    private void pdaTakePhoto(final int type, final CJ_DailyCheckLibVehicleModel model){
        // Keeps a second camera from opening while one is active; the guard is cleared on cancel,
        // on error and on success.
        if (mHasOpenCamera){
            return;
        }
        // The file name is the current epoch milliseconds plus .png, placed under photoPath.
        Calendar c = Calendar.getInstance();
        String timestampFileName = String.valueOf(c.getTimeInMillis()) + ".png";
        mHasOpenCamera = true;
        photoFactory = new PhotoFactory(SiteInspectionVehicleActivity.this, photoPath, timestampFileName);
        photoFactory.FromCamera().AddOutPutExtra().StartForResult(new PhotoFactory.OnResultListener() {
            @Override
            public void onCancel() {
                mHasOpenCamera = false;
                // Cancelling reopens the camera at once with the same type and model, so the
                // inspector cannot leave without a photo or an error.
                pdaTakePhoto(type,model);
                Toast.makeText(SiteInspectionVehicleActivity.this, "不能取消相机拍照", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(String erroInfo) {
                mHasOpenCamera = false;
                Toast.makeText(SiteInspectionVehicleActivity.this, erroInfo, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(ResultData resultData) {
                mHasOpenCamera = false;
                Bitmap bitmap = resultData.addScaleCompress(400, 400).GetBitmap();
                if (type == 1) {
                    // The photo must come within two minutes of the model's scan time. A scan at
                    // 10:00:00 and a photo at 10:02:01 give 121 000 ms, above 120 000, so the
                    // photo is dropped with a toast.
                    long diff = System.currentTimeMillis() - DateUtilsKt.dateStrToTimeLong(model.getScanTime());
                    if (diff > 2 * 60 * 1000) {
                        ToastUtils.showLong("拍照和PDA扫描间隔不能超过2分钟");
                        return;
                    }

                    if (bitmap == null) {
                        ToastUtils.showLong("拍照失败请重启APP");
                        return;
                    }

                    ArrayList<String> remarkArr = new ArrayList<String>();
                    remarkArr.add("地址:" + mCurAddress);

                    // Same fresh-fix rule as the PDA path; the fence label below always uses the
                    // second listener's coordinates, fresh or not.
                    if (Math.abs(System.currentTimeMillis() - mCurLocationTime) < MIN_LOCATION_TIME) {
                        model.setLongitude(mCurrentLongitude);
                        model.setLatitude(mCurrentLatitude);
                    }
                    String fenceScopeStr = "";
                    if (!GeneralUtils.isNullOrZeroLenght(model.getWarehlng())
                            && !GeneralUtils.isNullOrZeroLenght(model.getWarehlat())
                            && !GeneralUtils.isNullOrZeroLenght(model.getRadius())) {
                        double radius = Double.parseDouble(model.getRadius());
                        double distance = CJ_BaiduMapManager.figureUpWithPoint1ToPoint2Distance(model.getWarehlat(), model.getWarehlng(),mCurrentLatitude, mCurrentLongitude);
                        if (distance > radius){
                            fenceScopeStr = "围栏外";
                        }else {
                            fenceScopeStr = "围栏内";
                        }
                    }
                    else {
                        fenceScopeStr = "距离未知";
                    }
                    model.setFenceScope(fenceScopeStr);

                    remarkArr.add("围栏情况:(android)" + fenceScopeStr);
                    remarkArr.add("日期:" + GeneralUtils.getRightNowDateString("yyyy-MM-dd HH:mm:ss"));
                    // The watermark carries address, fence label and date. toFilePath writes the
                    // image, and its path goes to the photo recorder, which builds the submit key.
                    Bitmap mImgWaterMarkBitmap = ImageWaterMarkUtil.drawMoreTextToRightBottom(SiteInspectionVehicleActivity.this, bitmap, remarkArr);
                    String imagePath = MyFileUitlsKt.toFilePath(mImgWaterMarkBitmap);

                    model.setFilePath(imagePath);
                    checkLibVehicle_pad_take_photo_JudgeCheckLibData(model);
                }
            }
        });
    }

    /**
     * Opens the picture viewer read-only for request 1007; onActivityResult acts on the result
     * only when the viewer returns 1003.
     */
    private void lookPicAction(final int type, final String picPath) {
        Intent signpickIntent = new Intent();
        signpickIntent.setClass(this, CJ_LookPicActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("LookPicType", type);
        bundle.putString("LookPicPath", picPath);
        bundle.putBoolean("LookPicReadOnly", true);
        signpickIntent.putExtras(bundle);
        this.startActivityForResult(signpickIntent, 1007);
    }
}
