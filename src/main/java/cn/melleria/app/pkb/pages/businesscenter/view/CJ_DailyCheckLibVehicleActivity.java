/*
 * Runs one inventory-check screen for the task ids it is launched with. It loads those tasks'
 * vehicle rows from the local database and matches VINs from the OCR scanner or RFID tags from the
 * PDA reader against them. A matched row is stamped with time, position, fence result and photo
 * data, then rewritten in the database and kept in submitCheckLibDict until it is posted to the
 * server, either in one request or in chunks of BATCH_SIZE. Reads that match no row build up in
 * unMappedVinDict or unMappedRfidDict and go out with each request. Two location listeners feed
 * separate fields, and isSubmitCheckLib lets only one submit run at a time.
 */
package cn.melleria.app.pkb.pages.businesscenter.view;

import android.Manifest;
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import cn.melleria.app.pkb.R;
import cn.melleria.app.pkb.ai.DataManager;
import cn.melleria.app.pkb.ai.TOBUtils;
import cn.melleria.app.pkb.ai.UploadBean;
import cn.melleria.app.pkb.pages.businesscenter.controller.CJ_DailyCheckLibVehicleAdapter;
import cn.melleria.app.pkb.pages.businesscenter.controller.CJ_DailyCheckLibVehicleAdapterListener;
import cn.melleria.app.pkb.pages.businesscenter.model.CJ_DailyCheckLibTaskModel;
import cn.melleria.app.pkb.pages.businesscenter.model.CJ_DailyCheckLibVehicleModel;
import cn.melleria.app.pkb.pages.businesscenter.model.CJ_MoveBackVehicleModel;
import cn.melleria.app.pkb.pages.businesscenter.model.DailyCheckLibData;
import cn.melleria.app.pkb.pages.businesscenter.model.extension.CarExceptionStatus;
import cn.melleria.app.pkb.pages.businesscenter.model.extension.DailyBusinessDataManager;
import cn.melleria.app.pkb.pages.businesscenter.model.extension.DailyBusinessExtensionKt;
import cn.melleria.app.pkb.pages.businesscenter.model.extension.DailyBusinessUtils;
import cn.melleria.app.pkb.pages.businesscenter.model.extension.InventoryCheckMethod;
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
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import melleria.cn.PDAReaderManager;

public class CJ_DailyCheckLibVehicleActivity extends AppCompatActivity implements AdapterView.OnItemClickListener, PDAReaderManager.BluetoothStatusOnListener, PDAReaderManager.PDAReaderManagerOnListener, CJ_BaiduMapManager.BaiduMapManagerListener {
    /**
     * Log tag used by the Log.d calls in onItemClick and addWaterAndUpLoad.
     */
    private static final String TAG = "CJ_DailyCheckLibVehicleActivity";
    /**
     * Pending lists longer than this value get the two-choice dialog that allows chunked
     * submission, and the chunks are cut at this size. The field is public, static and not final,
     * so any change applies to every instance.
     */
    public static int BATCH_SIZE = 10;

    private String mFenceScopeStr = "距离位置";
    /**
     * Progress and result HUD for submitting. onPause and onDestroy dismiss it, and onDestroy also
     * sets it to null, so no HUD call may run after destruction.
     */
    private TipLoadDialog vehiTipLoadDialog;
    /**
     * Passed along with every ProgressHUD call. It is true only between onResume and onPause, and
     * onDestroy sets it to false.
     */
    boolean isVehiProgress;
    /**
     * Loading dialog handed to the video watermark and upload helper in addWaterAndUpLoad. onPause
     * dismisses it if it is showing.
     */
    private TipLoadDialog mLoadingDialog;
    /**
     * isWareh comes from the intent (default "2") and is forwarded to the feedback screens.
     * unitName is shown as the agency header, and unitId is forwarded to the move-back screen.
     */
    private String isWareh, unitName, unitId;
    /**
     * Submit guard. onResume and every finished request set it to 1. A confirmed submit raises it
     * and proceeds only on reaching exactly 2, so a second confirmation during a running submit
     * raises it past 2 and does nothing.
     */
    private int isSubmitCheckLib;
    private String batchNo;
    /**
     * Task configuration for the screen. getWarehCheckType picks PDA, OCR or OCR_VIDEO behaviour
     * in onResume, onPause, the view setup, the submit builders and onActivityResult. The
     * warehouse fields are copied into each unmapped scan entry.
     */
    private DailyCheckLibData checkLibData;
    /**
     * Task ids from the intent. Each reload and each server merge reads the database once per id,
     * so the list must not be null.
     */
    private ArrayList<String> taskIdList;
    /**
     * Every task id seen in a reload, stored as both key and value. The same map object is placed
     * into each unmapped entry, so ids added by later reloads also appear in entries stored
     * earlier.
     */
    private HashMap<String, String> taskHashMap;
    /**
     * Maps each row's warehType to its warehId, so a later row with the same type replaces the
     * earlier id. Like taskHashMap, it is never cleared and is shared by reference with the
     * unmapped entries.
     */
    private HashMap<String, String> warehHashMap;
    /**
     * Filter code for the list: "1" shows all rows, and the other codes are those offered by the
     * action sheet in checkLibVehicle_allVinButtonClick. A code that is not known also falls back
     * to all rows.
     */
    private String pledgeStatus;
    private CJ_BaiduTraceManager mBaiduTraceManager;
    private String startBaiduTraceTime;
    /**
     * Set when a submit is confirmed. _reloadSubmitCheckLibData derives batchNo from it, so it
     * must be set before that method runs.
     */
    private String endBaiduTraceTime;
    private CJ_BaiduMapManager vehiBaiduManager;
    /**
     * Row whose photo was last opened in the viewer. onActivityResult uses it when the viewer
     * returns request 1007 with result 1003.
     */
    private CJ_DailyCheckLibVehicleModel mCurVehicleModel;
    private PhotoFactory photoFactory;
    /**
     * Camera output directory under the app's base path. Each shot gets a millisecond-timestamp
     * file name in pdaTakePhoto.
     */
    private String photoPath = DishConstant.PanKuBao_path + File.separator + "photo";//照片保存路径
    private PermissionsUtil permissionsUtil;
    /**
     * Permissions the OCR scanner needs. getPermission2 checks them, and grants come back under
     * PERMISSION_CODE.
     */
    private String[] permissionsCamera;
    private static final int PERMISSION_CODE = 103;
    /**
     * Request code for the VIN scanner. onActivityResult routes its result to
     * vinScanWithCheckLibData, either directly or through the video upload.
     */
    private static final int VIN_SCAN_RECOG = 101;
    /**
     * Fix from the primary listener (successBaiduMapAction), which also saves it to the location
     * cache. It starts as "0.00" and no address, or as the cached fix. OCR fence checks, unmapped
     * VIN entries and onItemClick's fence string read these fields.
     */
    private String currentLatitude, currentLongitude, currentAddress;
    /**
     * Fix from the second listener registered in onCreate. The PDA judge, the photo judge and the
     * camera watermark read these fields, and they copy the coordinates onto a row only while
     * mCurLocationTime is fresh.
     */
    private String mCurrentLatitude, mCurrentLongitude, mCurAddress;
    /**
     * Time in milliseconds of the last second-listener fix. While it is -1, now minus it is about
     * the current epoch, far above MIN_LOCATION_TIME, so no coordinates count as fresh until the
     * first callback.
     */
    private long mCurLocationTime = -1L;
    /**
     * Freshness window of 10 000 ms. A second-listener fix older than this is not copied onto a
     * row; for example, a fix 9 s old is copied and one 12 s old is not.
     */
    private static long MIN_LOCATION_TIME = 10 * 1000;
    private TextView warehAddrTextView, successSubmitTextView, scanNumberTextView, scanDescTextView;
    private ImageView warehTypeImageView;
    private ImageButton ocrImageButton;
    private View pdaButton;
    private ImageView pdaTagImageView;
    private TextView pdaStatusTextView, finishCheckButton, noFinsishCheckButton;
    private Button vehicleMoveBackButton;
    private EditText searchVinEditText;
    private TextView searchVinButton, allVinButton, agencyNameTextView;
    private ListView vehicleListView;
    private CJ_DailyCheckLibVehicleAdapter vehicleAdapter;
    /**
     * List the adapter currently shows, which may be filtered by pledge status or VIN search.
     * onItemClick indexes into it.
     */
    private ArrayList<CJ_DailyCheckLibVehicleModel> vehicleModelArrayList;
    /**
     * Locally checked rows plus submitted rows, in that order. The "finished" feedback screen
     * receives this list through DataHolder.
     */
    private ArrayList<CJ_DailyCheckLibVehicleModel> successCheckLibDataArr;
    /**
     * Rows not yet checked. The "unfinished" feedback screen receives this list.
     */
    private ArrayList<CJ_DailyCheckLibVehicleModel> failureCheckLibDataArr;
    /**
     * Every row of all tasks, ordered unchecked, pending, submitted. VIN searches, OCR and RFID
     * matching, and the must-photo checks all scan this list.
     */
    private ArrayList<CJ_DailyCheckLibVehicleModel> allCheckLibDataArr;

    /**
     * Pending rows keyed by row id, so checking the same row again replaces its entry. A
     * successful request replaces it with a new empty map, and later reloads refill it from rows
     * still marked locally checked.
     */
    private HashMap<String, CJ_DailyCheckLibVehicleModel> submitCheckLibDict;
    /**
     * Scans that matched no row, keyed by VIN or by tag code. Each value is a map of scan context,
     * and the whole map is serialized into every submit request.
     */
    private HashMap<String, HashMap<String, Object>> unMappedVinDict;
    private HashMap<String, HashMap<String, Object>> unMappedRfidDict;

    private LocationManager locationManager;
    private PDAReaderManager pdaReaderManager;
    /**
     * Mode value passed to the plain VIN scanner. It is set to 1 in onCreate, and the OCR_VIDEO
     * path sends 2 in its place.
     */
    private int IsScanVideoPath;

    /**
     * Task results returned by the server across the chunks of one batched submit. It is cleared
     * when a batch run starts and merged into the database when the run ends or stops.
     */
    ArrayList<CJ_DailyCheckLibTaskModel> mBathSubmitResults = new ArrayList<>();

    private boolean mIsAddWaterSuccess = false;
    /**
     * Set while a camera request is open. It blocks a second request until one of the three result
     * callbacks clears it.
     */
    private boolean mHasOpenCamera = false;
    /**
     * True while a "please photograph" dialog from an RFID read is open. Further reads of tags
     * that need a photo return early, so dialogs do not stack.
     */
    private boolean mDialogIsShow;
    /**
     * Created only when the check type is PDA.
     */
    private HashMap<String, String> mNeedTakePhotoMap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dailychecklib_vehiclelist);
        // Registers with AppManager, because the back button and the back key both close this
        // screen through AppManager.finishActivity.
        AppManager.getInstance().addActivity(this);

        TextView titleTextView = (TextView) findViewById(R.id.text_navTitle);
        titleTextView.setText("盘库");

        View backButton = findViewById(R.id.btn_navBack);
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                AppManager.getInstance().finishActivity(CJ_DailyCheckLibVehicleActivity.this);
            }
        });

        TextView rightButton = (TextView) findViewById(R.id.btn_navRight);
        rightButton.setText("提交");
        rightButton.setTextColor(getResources().getColor(R.color.bg_blue));
        rightButton.setVisibility(View.VISIBLE);
        rightButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                // Before submitting, asks the extension helper whether the pending or unmapped
                // reads include vehicles outside this warehouse. If so, a warning dialog appears:
                // OK goes on to submit and cancel does nothing.
                boolean inventoryVehiclesNoBelongCurrentWarehouse = DailyBusinessExtensionKt.isInventoryVehiclesNoBelongCurrentWarehouse(unMappedVinDict, unMappedRfidDict
                        , submitCheckLibDict);
                if (inventoryVehiclesNoBelongCurrentWarehouse) {
                    UIHelperExtendKt.showDialog(CJ_DailyCheckLibVehicleActivity.this, "确定", null, "该盘库任务下盘到非该库房车辆，请及时处理", new IDialogCallbacl() {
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
        this.vehiTipLoadDialog = new TipLoadDialog(this, "");
        mLoadingDialog = new TipLoadDialog(this);

        // The launching intent must carry extras, because every read below uses this bundle.
        // isWareh defaults to "2" when its key is absent.
        Bundle bundle = this.getIntent().getExtras();
        this.isWareh = bundle.getString("DailyCheckLibIsWareh", "2");
        this.unitName = bundle.getString("DailyCheckLibUnitName");
        this.unitId = bundle.getString("DailyCheckLibUnitId");

        // The task configuration stored in DataUtils is used first, and the parcelable extra only
        // when that holder is empty. onItemClick writes the same holder before it opens the
        // feedback screen.
        this.checkLibData = DataUtils.Companion.getCheckLibData();
        if (checkLibData == null) {
            this.checkLibData = bundle.getParcelable("DailyCheckLibData");
        }
        this.taskIdList = bundle.getStringArrayList("DailyCheckLibTaskIdList");
        taskHashMap = new HashMap<>();
        warehHashMap = new HashMap<>();
        submitCheckLibDict = new HashMap<>();
        unMappedVinDict = new HashMap<>();
        unMappedRfidDict = new HashMap<>();
        // Starts the list unfiltered. checkLibVehicle_allVinButtonClick changes this field later.
        this.pledgeStatus = "1";

        permissionsCamera = new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,};
        permissionsUtil = new PermissionsUtil(this, PERMISSION_CODE);

        locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        // Checks whether device location is on before the location managers below are started.
        LocationPermission.judgeIsOpenLocation(this, locationManager);

        vehiBaiduManager = new CJ_BaiduMapManager(this);
        // Registers this activity as the primary listener, which updates current* and the cache.
        // The second listener below updates mCurrent* and stamps mCurLocationTime, so the two
        // fixes are tracked separately.
        vehiBaiduManager.setManagerListener(this);
        vehiBaiduManager.setManagerListener2(new CJ_BaiduMapManager.BaiduMapManagerListener() {
            @Override
            public void successBaiduMapAction(String currentLatitude, String currentLongitude, String currentAddress, String describe) {
                mCurrentLongitude = currentLongitude;
                mCurrentLatitude = currentLatitude;
                mCurAddress = currentAddress;
                mCurLocationTime = System.currentTimeMillis();
            }

            @Override
            public void failureBaiduMapAction(String describe) {

            }
        });
        mBaiduTraceManager = new CJ_BaiduTraceManager(this);
        startBaiduTraceTime = GeneralUtils.getCurrentTimeWithString("yyyy-MM-dd HH:mm:ss");

        // Takes the shared PDA reader. onResume attaches the listeners, and only when the check
        // type is PDA.
        pdaReaderManager = PDAReaderManager.getInstance(this);

        // Defaults used until a fix or a cached location is available. Fence checks and watermarks
        // read these values when nothing better exists.
        this.currentLatitude = "0.00";
        this.currentLongitude = "0.00";
        mCurrentLatitude = "0.00";
        mCurrentLongitude = "0.00";
        mCurAddress = "无位置";
        this.currentAddress = "无位置";

        // 缓存中如果有位置 则使用
        MyLocationBean myLocationBean = MyLocationCacheUtil.Companion.get();
        // A cached fix replaces the defaults for both location sets. mCurLocationTime stays -1, so
        // the cached coordinates are never copied onto a row as a fresh fix.
        if (myLocationBean != null) {
            currentLatitude = myLocationBean.getLat();
            currentLongitude = myLocationBean.getLng();
            mCurAddress = currentAddress = myLocationBean.getAddress();
            mCurrentLatitude = currentLatitude;
            mCurrentLongitude = currentLongitude;
        }
        IsScanVideoPath = 1;
        // The views must be bound before the first reload, because the reload writes the agency
        // header, the counters and the adapter.
        this._initWithConfigDailyCheckLibVehicleView();
        this._reloadWithDailyCheckLibVehicleData();

        //判断是否有必拍照片没拍的
        final CJ_DailyCheckLibVehicleModel needTakePhoto = RandomUtilsKt.mustTakePhoto(allCheckLibDataArr);
        // Runs after the reload because it inspects allCheckLibDataArr. If some row still owes a
        // required photo, a toast names its VIN and the camera opens at once.
        if (needTakePhoto != null) {
            ToastUtils.showLong("请拍摄" + needTakePhoto.getVin() + "车架号照片");
            pdaTakePhoto(needTakePhoto);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Both branches start location updates. PDA mode also turns Bluetooth on, attaches this
        // activity as the status and tag listener, and shows whether the reader is ready.
        if (InventoryCheckMethod.PDA.getCode().equals(this.checkLibData.getWarehCheckType())) {
            vehiBaiduManager.getBaiduMapLocationInformationHalfSecond();
            pdaReaderManager.enableBluetooth();
            pdaReaderManager.setmBluetoothStatusOnListener(this);
            pdaReaderManager.setmPdaReaderManagerOnListener(this);
            if (pdaReaderManager.isPDAReadyRead()) {
                pdaTagImageView.setImageResource(R.mipmap.bg_pda_blue);
                pdaStatusTextView.setText("PDA已连接");
                pdaStatusTextView.setTextColor(getResources().getColor(R.color.bg_blue));
            } else {
                pdaTagImageView.setImageResource(R.mipmap.bg_pda_red);
                pdaStatusTextView.setText("PDA未连接");
                pdaStatusTextView.setTextColor(getResources().getColor(R.color.bg_red));
            }
        } else {
            vehiBaiduManager.getBaiduMapLocationInformationHalfSecond();
        }
        // Returning to the screen resets the submit guard to 1 and allows HUD calls again.
        isVehiProgress = true;
        isSubmitCheckLib = 1;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops location and, in PDA mode, releases the reader's receiver. It also closes both
        // dialogs, which is needed because isVehiProgress turns false here.
        vehiBaiduManager.stopBaiduMapLocation();
        if (InventoryCheckMethod.PDA.getCode().equals(this.checkLibData.getWarehCheckType())) {
            pdaReaderManager.cleanReceiver();
        }
        if (vehiTipLoadDialog.isShowing()) vehiTipLoadDialog.dismiss();
        if (mLoadingDialog.isShowing()) mLoadingDialog.dismiss();
        isVehiProgress = false;
    }

    /**
     * Takes the pending rows from submitCheckLibDict in HashMap iteration order. It checks for
     * missing photos, then shows a confirmation dialog whose wording and choices depend on whether
     * the count exceeds BATCH_SIZE.
     */
    private void dailyCheckLibVehicle_submitButtonClick() {
        final ArrayList<CJ_DailyCheckLibVehicleModel> submitList = new ArrayList<CJ_DailyCheckLibVehicleModel>();
        for (Map.Entry<String, CJ_DailyCheckLibVehicleModel> entry : submitCheckLibDict.entrySet()) {
            CJ_DailyCheckLibVehicleModel vehicleModel = entry.getValue();
            submitList.add(vehicleModel);
        }
        if (submitList.size() > 0) {
            // If any pending row lacks its required photo, nothing is submitted. The dialog
            // appears only when noCanUsePDAVIN returns non-empty text, which lists rows whose
            // photo window has passed.
            if (RandomUtilsKt.isHasNoTakePhoto(submitList)) {
                if (!GeneralUtils.isNullOrZeroLenght(RandomUtilsKt.noCanUsePDAVIN(submitList))) {
                    UIHelperExtendKt.showDialog(this, "确定", null, "由于您没在PDA扫描两分钟内拍照，所以" + RandomUtilsKt.noCanUsePDAVIN(submitList) + "无法按正常盘库提交", new IDialogCallbacl() {
                        @Override
                        public void onCancel() {
                        }

                        @Override
                        public void onOk() {
                        }
                    });
                }

            } else {


                // Above BATCH_SIZE the dialog has two submitting tags: 2001 sends the rows in
                // chunks and 2002 sends them all in one request. The message shows the total row
                // count and the pending count.
                if (submitList.size() > BATCH_SIZE) {
                    String messageStr = "共有" + allCheckLibDataArr.size() + "辆车，提交" + submitList.size() + "条明细";
                    AlertViewDialog mAlertViewDialog = new AlertViewDialog(CJ_DailyCheckLibVehicleActivity.this, "提交盘库数据", messageStr, new String[]{"否", "是"}, new ButtonClickListener() {
                        @Override
                        public void buttonSelectClick(int buttonTag) {
                            if (buttonTag == 2001) {
                                // The list starts as null and is created at every index that is a
                                // multiple of BATCH_SIZE. Index 0 always creates it first, so the
                                // add below never hits null.
                                ArrayList arrayList = null;
                                //对list进行处理
                                ArrayList<ArrayList<CJ_DailyCheckLibVehicleModel>> batchList = new ArrayList<>();
                                // For example, with 23 rows and BATCH_SIZE 10, new chunks start at
                                // i = 0, 10 and 20, giving chunk sizes 10, 10 and 3.
                                for (int i = 0; i < submitList.size(); i++) {
                                    if (i % BATCH_SIZE == 0) {
                                        arrayList = new ArrayList<>();
                                        batchList.add(arrayList);
                                    }
                                    arrayList.add(submitList.get(i));
                                }
                                // The first confirmation raises the guard from 1 to 2 and starts
                                // the run. A repeat confirmation before any callback resets the
                                // guard raises it to 3 and is ignored.
                                isSubmitCheckLib++;
                                if (isSubmitCheckLib == 2) {
                                    endBaiduTraceTime = GeneralUtils.getCurrentTimeWithString("yyyy-MM-dd HH:mm:ss");
                                    mBathSubmitResults.clear();
                                    // Starts the chain at chunk 0. Each successful response starts
                                    // the next chunk, so only one chunk request is in flight at a
                                    // time.
                                    _reloadSubmitBatchCheckLibData(batchList, 0);
                                }
                            } else if (buttonTag == 2002) {
                                isSubmitCheckLib++;
                                if (isSubmitCheckLib == 2) {
                                    endBaiduTraceTime = GeneralUtils.getCurrentTimeWithString("yyyy-MM-dd HH:mm:ss");
                                    _reloadSubmitCheckLibData(submitList);
                                }
                            }
                        }
                    });
                    mAlertViewDialog.showAlertViewDialog();
                } else {
                    // At or below BATCH_SIZE only tag 2001 submits, and it always sends one
                    // request.
                    String messageStr = "共有" + allCheckLibDataArr.size() + "辆车，提交" + submitList.size() + "条明细";
                    AlertViewDialog mAlertViewDialog = new AlertViewDialog(CJ_DailyCheckLibVehicleActivity.this, "提交盘库数据", messageStr, new String[]{"否", "是"}, new ButtonClickListener() {
                        @Override
                        public void buttonSelectClick(int buttonTag) {
                            if (buttonTag == 2001) {
                                isSubmitCheckLib++;
                                if (isSubmitCheckLib == 2) {
                                    endBaiduTraceTime = GeneralUtils.getCurrentTimeWithString("yyyy-MM-dd HH:mm:ss");
                                    _reloadSubmitCheckLibData(submitList);
                                }
                            }
                        }
                    });
                    mAlertViewDialog.showAlertViewDialog();
                }
            }
        } else {
            // With no pending rows, an error HUD shows and the guard is left untouched.
            ProgressHUD.showErrorWithStatus(vehiTipLoadDialog, "没有要提交的数据", isVehiProgress);
        }

    }

    /**
     * Sends every given row in a single request, together with all unmapped reads and any photos.
     * On success it merges the server's task results back into the database and reloads the list.
     */
    private void _reloadSubmitCheckLibData(List<CJ_DailyCheckLibVehicleModel> vehicleArr) {
        // batchNo is the seconds value of endBaiduTraceTime. Both callers set that time just
        // before they call this method.
        this.batchNo = String.valueOf(GeneralUtils.timeStrToSecond(this.endBaiduTraceTime, "yyyy-MM-dd HH:mm:ss"));
        ArrayList<HashMap<String, String>> countsdList = new ArrayList<>();
        ArrayList<String> fileKeyList = new ArrayList<String>();
        ArrayList<String> filePathList = new ArrayList<String>();
        //OCR和OCR+视频
        ArrayList<UploadBean> uploadList = new ArrayList<>();
        for (CJ_DailyCheckLibVehicleModel vehicleModel : vehicleArr) {
            // Builds one form map per row. Most optional fields are sent as "" when missing, so
            // every key is present. The six identity and type fields above the result are put
            // as-is and may be null.
            HashMap<String, String> countsdDict = new HashMap<String, String>();
            countsdDict.put("countsId", vehicleModel.getCountsId());
            countsdDict.put("id", vehicleModel.getId());
            countsdDict.put("vehicleId", vehicleModel.getVehicleId());
            countsdDict.put("vin", vehicleModel.getVin());
            countsdDict.put("taskId", vehicleModel.getTaskId());

            countsdDict.put("checkType", vehicleModel.getCheckType());
            if (!GeneralUtils.isNullOrZeroLenght(vehicleModel.getResult())) {
                countsdDict.put("result", vehicleModel.getResult());
            } else {
                countsdDict.put("result", "");
            }

            if (!GeneralUtils.isNullOrZeroLenght(vehicleModel.getCheckTime())) {
                countsdDict.put("checkTime", vehicleModel.getCheckTime());
            } else {
                countsdDict.put("checkTime", "");
            }
            // Latitude, longitude and fenceScope are sent only when the row has a latitude. The
            // longitude and fence values are not checked separately.
            if (!GeneralUtils.isNullOrZeroLenght(vehicleModel.getLatitude())) {
                countsdDict.put("latitude", vehicleModel.getLatitude());
                countsdDict.put("longitude", vehicleModel.getLongitude());
                countsdDict.put("fenceScope", vehicleModel.getFenceScope());
            }
            // Normalizes isScan: "true" becomes "1", "false" becomes "0", a missing value becomes
            // "0", and anything else, such as the "1" set by the judge methods, passes through
            // unchanged.
            if (!GeneralUtils.isNullOrZeroLenght(vehicleModel.getIsScan())) {
                if (vehicleModel.getIsScan().equals("true")) {
                    countsdDict.put("isScan", "1");
                } else if (vehicleModel.getIsScan().equals("false")) {
                    countsdDict.put("isScan", "0");
                } else {
                    countsdDict.put("isScan", vehicleModel.getIsScan());
                }
            } else {
                countsdDict.put("isScan", "0");
            }
            if (!GeneralUtils.isNullOrZeroLenght(vehicleModel.getScanTime())) {
                countsdDict.put("scanTime", vehicleModel.getScanTime());
            } else {
                countsdDict.put("scanTime", "");
            }
            if (!GeneralUtils.isNullOrZeroLenght(vehicleModel.getInterTime())) {
                countsdDict.put("interTime", vehicleModel.getInterTime());
            } else {
                countsdDict.put("interTime", "");
            }
            if (!GeneralUtils.isNullOrZeroLenght(vehicleModel.getSecondLevel())) {
                countsdDict.put("secondLevel", vehicleModel.getSecondLevel());
            } else {
                countsdDict.put("secondLevel", "");
            }
            if (!GeneralUtils.isNullOrZeroLenght(vehicleModel.getThirdLevel())) {
                countsdDict.put("thirdLevel", vehicleModel.getThirdLevel());
            } else {
                countsdDict.put("thirdLevel", "");
            }
            if (!GeneralUtils.isNullOrZeroLenght(vehicleModel.getVehicleCondition())) {
                countsdDict.put("vehicleCondition", vehicleModel.getVehicleCondition());
            } else {
                countsdDict.put("vehicleCondition", "");
            }
            if (!GeneralUtils.isNullOrZeroLenght(vehicleModel.getDeviceType())) {
                countsdDict.put("deviceType", vehicleModel.getDeviceType());
            } else {
                countsdDict.put("deviceType", "");
            }
            if (!GeneralUtils.isNullOrZeroLenght(vehicleModel.getRemark())) {
                countsdDict.put("remark", vehicleModel.getRemark());
            } else {
                countsdDict.put("remark", "");
            }
            if (!GeneralUtils.isNullOrZeroLenght(vehicleModel.getNewRfid())) {
                countsdDict.put("newRfid", vehicleModel.getNewRfid());
            } else {
                countsdDict.put("newRfid", "");
            }

            countsdList.add(countsdDict);
            // fileKeyList and filePathList grow together, so index i of one pairs with index i of
            // the other. The key is the row's fileKey JSON after NPBase64Encryptor encoding.
            if (!GeneralUtils.isNullOrZeroLenght(vehicleModel.getFilePath())) {
                fileKeyList.add(NPBase64Encryptor.encodeString(vehicleModel.getFileKey()));
                filePathList.add(vehicleModel.getFilePath());

                // In OCR and OCR_VIDEO modes the same photo is also queued for TOBUtils, tagged
                // with the entry for the row's task in DataManager's id map.
                if (!GeneralUtils.isNullOrZeroLenght(checkLibData.getWarehCheckType())
                        && (checkLibData.getWarehCheckType().equals(InventoryCheckMethod.OCR.getCode())
                        || checkLibData.getWarehCheckType().equals(InventoryCheckMethod.OCR_VIDEO.getCode()))) {
                    //拍照和图片
                    uploadList.add(new UploadBean(vehicleModel.getVin(), vehicleModel.getFilePath(), BusiType.OCR_IMAGE, vehicleModel.getId(), null, null, DataManager.INSTANCE.getMIdReCodeMaps().get(vehicleModel.getTaskId())));
                }


            }
        }
        String countsJson = FastJsonHelper.getBeanToJson(countsdList);
        // Both unmapped maps are serialized whole, including the shared task and warehouse maps
        // nested inside each entry.
        String unMappedVinJson = FastJsonHelper.getBeanToJson(this.unMappedVinDict);
        String unMappedRfidJson = FastJsonHelper.getBeanToJson(this.unMappedRfidDict);

        HashMap<String, String> parameters = new HashMap<String, String>();
        parameters.put("updateCountsdListJson", countsJson);
        parameters.put("updateType", "0");
        parameters.put("unMappedVin", unMappedVinJson);
        parameters.put("unMappedRfid", unMappedRfidJson);
        Log.d("", "updateCountsdListJson: " + countsJson);
        Log.d("", "unMappedVinJson: " + unMappedVinJson);
        Log.d("", "unMappedRfid: " + unMappedRfidJson);

        //文件上传
        TOBUtils.batchUploadFiles(uploadList);

        // Shows the HUD at 50 percent while the request runs. Success raises it to 100.
        ProgressHUD.showLoadingWithStatus(vehiTipLoadDialog, "数据正在提交，请稍候...", 50, isVehiProgress);
        ProgressHUD.setProgress(vehiTipLoadDialog, 50);
        CJ_BusinessCenterReqObject.reloadSubmitDailyCheckLibDataReqUrl(this, new ITRequestResult() {
            @Override
            public void onSuccessful(int code, String msg, String data, String time) {
                ProgressHUD.setProgress(vehiTipLoadDialog, 100);
                // Success replaces the pending and unmapped maps with new empty ones. The merge
                // and reload that follow may put rows back into submitCheckLibDict, if the
                // database still marks them locally checked and not submitted.
                submitCheckLibDict = new HashMap<>();
                unMappedVinDict = new HashMap<>();
                unMappedRfidDict = new HashMap<>();
                if (!GeneralUtils.isNullOrZeroLenght(data)) {
                    ArrayList<CJ_DailyCheckLibTaskModel> list = (ArrayList<CJ_DailyCheckLibTaskModel>) FastJsonHelper.getJsonToList(data, CJ_DailyCheckLibTaskModel.class);
                    // Only a non-empty result list is merged. With no data the screen keeps its
                    // current rows until the next reload.
                    if (list.size() > 0) {
                        updateNewCheckLibVehicleData(list);
                    }
                }
                isSubmitCheckLib = 1;
                if (!GeneralUtils.isNullOrZeroLenght(msg)) {
                    ProgressHUD.showSuccessWithStatus(vehiTipLoadDialog, msg, isVehiProgress);
                } else {
                    ProgressHUD.showSuccessWithStatus(vehiTipLoadDialog, "提交成功！", isVehiProgress);
                }
            }

            @Override
            public void onError(int code, String msg, String data) {
                // On error or failure the pending and unmapped maps keep their entries, so the
                // next submit sends them again. Only the guard is reset.
                ProgressHUD.showErrorWithStatus(vehiTipLoadDialog, msg, isVehiProgress);
                isSubmitCheckLib = 1;
            }

            @Override
            public void onFailure(String errorMsg) {
                ProgressHUD.showErrorWithStatus(vehiTipLoadDialog, errorMsg, isVehiProgress);
                isSubmitCheckLib = 1;
            }
        }, parameters, fileKeyList, filePathList);
    }

    /**
     * Merges task results from the server into the local database, then reloads the screen. Each
     * task's countsds JSON is expanded into rows, rows the server reports as checked are marked
     * and enriched, and each row then updates or is added to the stored rows of taskIdList.
     */
    private void updateNewCheckLibVehicleData(ArrayList<CJ_DailyCheckLibTaskModel> modelList) {
        ArrayList<CJ_DailyCheckLibVehicleModel> tempList = new ArrayList<CJ_DailyCheckLibVehicleModel>();
        for (int i = 0; i < modelList.size(); i++) {
            CJ_DailyCheckLibTaskModel taskModel = modelList.get(i);
            ArrayList<CJ_DailyCheckLibVehicleModel> vehicleList = (ArrayList<CJ_DailyCheckLibVehicleModel>) FastJsonHelper.getJsonToList(taskModel.getCountsds(), CJ_DailyCheckLibVehicleModel.class);
            for (int j = 0; j < vehicleList.size(); j++) {
                CJ_DailyCheckLibVehicleModel vehicleModel = vehicleList.get(j);
                // A row with server checkStatus "1" is marked locally checked. It takes the task
                // id, warehouse id, warehouse position and radius from its parent task, which the
                // fence checks later read.
                if (!GeneralUtils.isNullOrZeroLenght(vehicleModel.getCheckStatus()) && vehicleModel.getCheckStatus().equals("1")) {
                    vehicleModel.setLocalCheckStatus("1");
                    vehicleModel.setTaskId(taskModel.getTaskId());
                    vehicleModel.setWarehId(taskModel.getWarehId());
                    vehicleModel.setWarehlat(taskModel.getLatitude());
                    vehicleModel.setWarehlng(taskModel.getLongitude());
                    vehicleModel.setRadius(taskModel.getRadius());
                    // For results 1087001 and 1087009, a thirdLevel equal to one of the task's
                    // warehouse addresses gets "&&" and that warehouse id appended. For example,
                    // addr "A" with id "7" turns thirdLevel "A" into "A&&7".
                    if (!GeneralUtils.isNullOrZeroLenght(vehicleModel.getResult()) && (vehicleModel.getResult().equals("1087001") || vehicleModel.getResult().equals("1087009"))) {
                        try {
                            JSONObject warehTaskShopJsonObject = new JSONObject(checkLibData.getWarehTaskShopJson());
                            JSONObject taskShopObject = warehTaskShopJsonObject.getJSONObject(taskModel.getTaskId());
                            JSONArray warehListArray = taskShopObject.getJSONArray("warehs");
                            for (int k = 0; k < warehListArray.length(); k++) {
                                JSONObject warehObject = warehListArray.getJSONObject(k);
                                String addr = warehObject.getString("addr");
                                String warehId = warehObject.getString("id");
                                if (vehicleModel.getThirdLevel().equals(addr)) {
                                    vehicleModel.setThirdLevel(addr.concat("&&").concat(warehId));
                                }
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                }
            }
            // Every row of the task is merged, including rows the server did not report as
            // checked.
            tempList.addAll(vehicleList);
        }
        ArrayList<CJ_DailyCheckLibVehicleModel> updateModels = new ArrayList<CJ_DailyCheckLibVehicleModel>();
        ArrayList<CJ_DailyCheckLibVehicleModel> addModels = new ArrayList<CJ_DailyCheckLibVehicleModel>();
        ArrayList<CJ_DailyCheckLibVehicleModel> dbTempList = new ArrayList<CJ_DailyCheckLibVehicleModel>();
        for (int i = 0; i < taskIdList.size(); i++) {
            String taskId = this.taskIdList.get(i);
            dbTempList.addAll(MyDataBaseManager.getInstance(this).getTaskAllDailyCheckLibVehicleModelsData(taskId));
        }

        // Compares each server row with each stored row by id. A match copies only checkStatus
        // onto the stored row and keeps its other local fields. A server row with no stored match
        // is inserted whole.
        for (int i = 0; i < tempList.size(); i++) {
            CJ_DailyCheckLibVehicleModel vehicleModel = tempList.get(i);
            boolean isAdd = true;
            for (int j = 0; j < dbTempList.size(); j++) {
                CJ_DailyCheckLibVehicleModel model = dbTempList.get(j);
                if (vehicleModel.getId().equals(model.getId())) {
                    isAdd = false;
                    model.setCheckStatus(vehicleModel.getCheckStatus());
                    updateModels.add(model);
                }
            }
            if (isAdd) {
                addModels.add(vehicleModel);
            }
        }

        if (updateModels.size() > 0) {
            // Updates run before inserts, and then the reload reads the database again so the
            // lists reflect the merge.
            MyDataBaseManager.getInstance(this).batchUpdateDailyCheckLibVehicleSubmitList(updateModels);
        }
        if (addModels.size() > 0) {
            MyDataBaseManager.getInstance(this).batchAddDailyCheckLibVehicleList(addModels);
        }
        this._reloadWithDailyCheckLibVehicleData();
    }

    /**
     * Sends chunk number index of batchList, then calls itself for index + 1 from the success
     * callback. The chunks therefore run strictly one after another, and an error stops the chain.
     */
    private void _reloadSubmitBatchCheckLibData(ArrayList<ArrayList<CJ_DailyCheckLibVehicleModel>> batchList, int index) {
        ArrayList<UploadBean> videoList = new ArrayList<>();

        // Each chunk gets its own batchNo, taken from the current time in seconds and not from
        // endBaiduTraceTime.
        this.batchNo = String.valueOf(GeneralUtils.timeStrToSecond(GeneralUtils.getCurrentTimeWithString("yyyy-MM-dd HH:mm:ss"), "yyyy-MM-dd HH:mm:ss"));
        ArrayList<HashMap<String, String>> countsdList = new ArrayList<>();
        ArrayList<String> fileKeyList = new ArrayList<String>();
        ArrayList<String> filePathList = new ArrayList<String>();

        // index must be within batchList. The success callback recurses only while index is below
        // the last position.
        ArrayList<CJ_DailyCheckLibVehicleModel> vehicleArr = batchList.get(index);
        // The row fields follow the same rules as the single-request builder, except that no
        // latitude, longitude or fenceScope keys are put here.
        for (CJ_DailyCheckLibVehicleModel vehicleModel : vehicleArr) {
            HashMap<String, String> countsdDict = new HashMap<String, String>();
            countsdDict.put("countsId", vehicleModel.getCountsId());
            countsdDict.put("id", vehicleModel.getId());
            countsdDict.put("vehicleId", vehicleModel.getVehicleId());
            countsdDict.put("vin", vehicleModel.getVin());
            countsdDict.put("taskId", vehicleModel.getTaskId());
            countsdDict.put("checkType", vehicleModel.getCheckType());

            if (!GeneralUtils.isNullOrZeroLenght(vehicleModel.getResult())) {
                countsdDict.put("result", vehicleModel.getResult());
            } else {
                countsdDict.put("result", "");
            }
            if (!GeneralUtils.isNullOrZeroLenght(vehicleModel.getCheckTime())) {
                countsdDict.put("checkTime", vehicleModel.getCheckTime());
            } else {
                countsdDict.put("checkTime", "");
            }
            if (!GeneralUtils.isNullOrZeroLenght(vehicleModel.getIsScan())) {
                if (vehicleModel.getIsScan().equals("true")) {
                    countsdDict.put("isScan", "1");
                } else if (vehicleModel.getIsScan().equals("false")) {
                    countsdDict.put("isScan", "0");
                } else {
                    countsdDict.put("isScan", vehicleModel.getIsScan());
                }
            } else {
                countsdDict.put("isScan", "0");
            }
            if (!GeneralUtils.isNullOrZeroLenght(vehicleModel.getScanTime())) {
                countsdDict.put("scanTime", vehicleModel.getScanTime());
            } else {
                countsdDict.put("scanTime", "");
            }
            if (!GeneralUtils.isNullOrZeroLenght(vehicleModel.getInterTime())) {
                countsdDict.put("interTime", vehicleModel.getInterTime());
            } else {
                countsdDict.put("interTime", "");
            }
            if (!GeneralUtils.isNullOrZeroLenght(vehicleModel.getSecondLevel())) {
                countsdDict.put("secondLevel", vehicleModel.getSecondLevel());
            } else {
                countsdDict.put("secondLevel", "");
            }
            if (!GeneralUtils.isNullOrZeroLenght(vehicleModel.getThirdLevel())) {
                countsdDict.put("thirdLevel", vehicleModel.getThirdLevel());
            } else {
                countsdDict.put("thirdLevel", "");
            }
            if (!GeneralUtils.isNullOrZeroLenght(vehicleModel.getVehicleCondition())) {
                countsdDict.put("vehicleCondition", vehicleModel.getVehicleCondition());
            } else {
                countsdDict.put("vehicleCondition", "");
            }
            if (!GeneralUtils.isNullOrZeroLenght(vehicleModel.getDeviceType())) {
                countsdDict.put("deviceType", vehicleModel.getDeviceType());
            } else {
                countsdDict.put("deviceType", "");
            }
            if (!GeneralUtils.isNullOrZeroLenght(vehicleModel.getRemark())) {
                countsdDict.put("remark", vehicleModel.getRemark());
            } else {
                countsdDict.put("remark", "");
            }
            if (!GeneralUtils.isNullOrZeroLenght(vehicleModel.getNewRfid())) {
                countsdDict.put("newRfid", vehicleModel.getNewRfid());
            } else {
                countsdDict.put("newRfid", "");
            }

            countsdList.add(countsdDict);
            if (!GeneralUtils.isNullOrZeroLenght(vehicleModel.getFilePath())) {
                fileKeyList.add(NPBase64Encryptor.encodeString(vehicleModel.getFileKey()));
                filePathList.add(vehicleModel.getFilePath());

                if (!GeneralUtils.isNullOrZeroLenght(checkLibData.getWarehCheckType()) && (checkLibData.getWarehCheckType().equals(InventoryCheckMethod.OCR.getCode())
                        || checkLibData.getWarehCheckType().equals(InventoryCheckMethod.OCR_VIDEO.getCode()))) {
                    videoList.add(new UploadBean(vehicleModel.getVin(), vehicleModel.getFilePath(), BusiType.OCR_IMAGE, vehicleModel.getId(), null, null, DataManager.INSTANCE.getMIdReCodeMaps().get(vehicleModel.getTaskId())));
                }
            }
        }
        String countsJson = FastJsonHelper.getBeanToJson(countsdList);
        String unMappedVinJson = FastJsonHelper.getBeanToJson(this.unMappedVinDict);
        String unMappedRfidJson = FastJsonHelper.getBeanToJson(this.unMappedRfidDict);

        HashMap<String, String> parameters = new HashMap<String, String>();
        parameters.put("updateCountsdListJson", countsJson);
        parameters.put("updateType", "0");
        // Each chunk sends the unmapped maps as they stand. A successful chunk replaces them with
        // empty maps, so later chunks carry only reads made after that point.
        parameters.put("unMappedVin", unMappedVinJson);
        parameters.put("unMappedRfid", unMappedRfidJson);

        // The loading HUD is opened once, for the first chunk. Later chunks only move the progress
        // value.
        if (index == 0) {
            ProgressHUD.showLoadingWithStatus(vehiTipLoadDialog, "数据正在提交，请稍候...", isVehiProgress);
        }
        int commitIndex = batchList.size();
        //记录提交多少了
        ProgressHUD.setProgress(vehiTipLoadDialog, (int) ((float) index / commitIndex * 100));

        //文件上传
        TOBUtils.batchUploadFiles(videoList);

        CJ_BusinessCenterReqObject.reloadSubmitDailyCheckLibDataReqUrl(this, new ITRequestResult() {
            @Override
            public void onSuccessful(int code, String msg, String data, String time) {
                // The maps are cleared after every successful chunk. The rows of the remaining
                // chunks are already held in batchList, so they still go out.
                submitCheckLibDict = new HashMap<>();
                unMappedVinDict = new HashMap<>();
                unMappedRfidDict = new HashMap<>();
                // After the last chunk, all collected task results are merged once and the guard
                // is reset. DailyBusinessDataManager is reset only when the server returns no
                // message.
                if (index == batchList.size() - 1) {
                    //最后一批次
                    if (!GeneralUtils.isNullOrZeroLenght(data)) {
                        ArrayList<CJ_DailyCheckLibTaskModel> list = (ArrayList<CJ_DailyCheckLibTaskModel>) FastJsonHelper.getJsonToList(data, CJ_DailyCheckLibTaskModel.class);
                        if (list.size() > 0) {
                            mBathSubmitResults.addAll(list);
                        }
                    }

                    if (mBathSubmitResults.size() > 0) {
                        updateNewCheckLibVehicleData(mBathSubmitResults);
                    }

                    isSubmitCheckLib = 1;
                    if (!GeneralUtils.isNullOrZeroLenght(msg)) {
                        ProgressHUD.showSuccessWithStatus(vehiTipLoadDialog, msg, isVehiProgress);
                    } else {
                        ProgressHUD.showSuccessWithStatus(vehiTipLoadDialog, "提交成功！", isVehiProgress);

                        DailyBusinessDataManager.INSTANCE.reset();

                    }

                } else {

                    // After an intermediate chunk, its results are stored until the end and the
                    // next chunk is requested.
                    if (!GeneralUtils.isNullOrZeroLenght(data)) {
                        ArrayList<CJ_DailyCheckLibTaskModel> list = (ArrayList<CJ_DailyCheckLibTaskModel>) FastJsonHelper.getJsonToList(data, CJ_DailyCheckLibTaskModel.class);
                        if (list.size() > 0) {
                            mBathSubmitResults.addAll(list);
                        }
                    }

                    _reloadSubmitBatchCheckLibData(batchList, index + 1);
                }
            }

            @Override
            public void onError(int code, String msg, String data) {
                // If a chunk fails, results from the chunks already accepted are merged into the
                // database, so their rows show as submitted. The remaining chunks are not sent.
                ProgressHUD.showErrorWithStatus(vehiTipLoadDialog, msg, isVehiProgress);
                if (mBathSubmitResults.size() > 0) {
                    updateNewCheckLibVehicleData(mBathSubmitResults);
                }
                isSubmitCheckLib = 1;
            }

            @Override
            public void onFailure(String errorMsg) {
                ProgressHUD.showErrorWithStatus(vehiTipLoadDialog, errorMsg, isVehiProgress);
                if (mBathSubmitResults.size() > 0) {
                    updateNewCheckLibVehicleData(mBathSubmitResults);
                }
                isSubmitCheckLib = 1;
            }
        }, parameters, fileKeyList, filePathList);


    }

    /**
     * Binds the views, shows or hides the OCR, PDA and move-back controls according to the task
     * configuration, and wires the search, filter and list callbacks.
     */
    private void _initWithConfigDailyCheckLibVehicleView() {
        this.warehTypeImageView = (ImageView) findViewById(R.id.imageView_dailyCheckLibVehicleList_warehType);
        this.agencyNameTextView = (TextView) findViewById(R.id.textView_dailyCheckLibVehicleList_agencyName);
        this.warehAddrTextView = (TextView) findViewById(R.id.textView_dailyCheckLibVehicleList_warehAddr);
        this.warehAddrTextView.setVisibility(View.GONE);
        // warehType "3013001" selects the first icon and any other non-empty value the second. The
        // same code is the only one that shows the move-back button below.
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
        this.pdaButton = findViewById(R.id.button_dailyCheckLibVehicleList_pda);
        this.pdaTagImageView = (ImageView) findViewById(R.id.imageView_dailyCheckLibVehicleList_pdaTag);
        this.pdaStatusTextView = (TextView) findViewById(R.id.textView_dailyCheckLibVehicleList_pdaStatus);
        pdaButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                // A PDA button tap opens the settings screen only while the reader is not ready.
                // Once it is connected, taps do nothing.
                if (!pdaReaderManager.isPDAReadyRead()) {
                    checkLibVehicle_pdaButtonClick();
                }
            }
        });
        // Mode selection: PDA shows only the PDA button, OCR and OCR_VIDEO show only the OCR
        // button, and any other or missing type hides both.
        if (!GeneralUtils.isNullOrZeroLenght(this.checkLibData.getWarehCheckType())) {
            if (this.checkLibData.getWarehCheckType().equals(InventoryCheckMethod.PDA.getCode())) {
                //RFID扫描
                this.ocrImageButton.setVisibility(View.GONE);
                this.pdaButton.setVisibility(View.VISIBLE);

                mNeedTakePhotoMap = new HashMap<>();
            } else if (this.checkLibData.getWarehCheckType().equals(InventoryCheckMethod.OCR.getCode())
                    || this.checkLibData.getWarehCheckType().equals(InventoryCheckMethod.OCR_VIDEO.getCode())) {
                //照片OCR
                this.ocrImageButton.setVisibility(View.VISIBLE);
                this.pdaButton.setVisibility(View.GONE);

            } else {
                this.ocrImageButton.setVisibility(View.GONE);
                this.pdaButton.setVisibility(View.GONE);
            }
        } else {
            this.ocrImageButton.setVisibility(View.GONE);
            this.pdaButton.setVisibility(View.GONE);
        }
        this.finishCheckButton = (TextView) findViewById(R.id.button_dailyCheckLibVehicleList_finishCheck);
        this.finishCheckButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                checkLibVehicle_finishCheckButtonClick();
            }
        });
        this.noFinsishCheckButton = (TextView) findViewById(R.id.button_dailyCheckLibVehicleList_noFinsishCheck);
        this.noFinsishCheckButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                checkLibVehicle_noFinsishCheckButtonClick();
            }
        });
        this.vehicleMoveBackButton = (Button) findViewById(R.id.button_dailyCheckLibVehicleList_vehicleMoveBack);
        if (!GeneralUtils.isNullOrZeroLenght(this.checkLibData.getWarehType())) {
            if (this.checkLibData.getWarehType().equals("3013001")) {
                this.vehicleMoveBackButton.setVisibility(View.VISIBLE);
            } else {
                this.vehicleMoveBackButton.setVisibility(View.GONE);
            }
        } else {
            this.vehicleMoveBackButton.setVisibility(View.GONE);
        }
        // isMergeTask "2" hides move-back and leaves the agency header unset. Any other or missing
        // value shows unitName, which a reload may still replace when only one task is loaded.
        if (!GeneralUtils.isNullOrZeroLenght(this.checkLibData.getIsMergeTask())) {
            if (this.checkLibData.getIsMergeTask().equals("2")) {
                this.vehicleMoveBackButton.setVisibility(View.GONE);
            } else {
                this.agencyNameTextView.setText(this.unitName);
            }
        } else {
            this.agencyNameTextView.setText(this.unitName);
        }
        this.vehicleMoveBackButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                checkLibVehicle_vehicleMoveBackButtonClick();
            }
        });
        this.searchVinEditText = (EditText) findViewById(R.id.editText_dailyCheckLibVehicleList_searchVin);
        this.searchVinEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filters on every keystroke with a case-sensitive substring test on the VIN.
                // Empty text matches every row, because indexOf("") is 0, so clearing the box
                // restores the full list.
                ArrayList<CJ_DailyCheckLibVehicleModel> tempArr = new ArrayList<CJ_DailyCheckLibVehicleModel>();
                for (int i = 0; i < allCheckLibDataArr.size(); i++) {
                    CJ_DailyCheckLibVehicleModel vehicleModel = allCheckLibDataArr.get(i);
                    String sourceChar = vehicleModel.getVin();
                    if (sourceChar.indexOf(s.toString()) != -1) {
                        tempArr.add(vehicleModel);
                    }
                }
                // When nothing matches, the current list stays on screen and only a toast appears.
                if (tempArr.size() > 0) {
                    setVehicleModelArrayList(tempArr);
                } else {
                    Toast.makeText(getApplicationContext(), "未搜索到结果！", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        this.searchVinButton = (TextView) findViewById(R.id.button_dailyCheckLibVehicleList_searchVin);
        this.searchVinButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                checkLibVehicle_searchVinButtonClick();
            }
        });
        this.allVinButton = (TextView) findViewById(R.id.button_dailyCheckLibVehicleList_allVin);
        this.allVinButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                checkLibVehicle_allVinButtonClick();
            }
        });
        this.successSubmitTextView = (TextView) findViewById(R.id.textView_dailyCheckLibVehicleList_successSubmit);
        this.scanNumberTextView = (TextView) findViewById(R.id.textView_dailyCheckLibVehicleList_scanNumber);
        this.scanDescTextView = (TextView) findViewById(R.id.textView_dailyCheckLibVehicleList_scanDesc);
        this.vehicleListView = (ListView) findViewById(R.id.listview_dailyCheckLibVehicleList);
        this.vehicleListView.setOnItemClickListener(this);
        this.vehicleAdapter = new CJ_DailyCheckLibVehicleAdapter(this, R.layout.item_dailychecklib_vehiclelist);

        // Row buttons: taking a photo goes to pdaTakePhoto with type 1. Showing a photo records
        // the row and opens the read-only viewer under request 1007, whose return is handled in
        // onActivityResult.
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
     * Rebuilds every list from the database, so the database is the source of truth. A change made
     * to a row object but not written back is lost on the next reload.
     */
    private void _reloadWithDailyCheckLibVehicleData() {
        ArrayList<CJ_DailyCheckLibVehicleModel> tempArr = new ArrayList<CJ_DailyCheckLibVehicleModel>();
        for (int i = 0; i < taskIdList.size(); i++) {
            String taskId = this.taskIdList.get(i);
            tempArr.addAll(MyDataBaseManager.getInstance(this).getTaskAllDailyCheckLibVehicleModelsData(taskId));
        }
        // With exactly one task, the header shows the first row's unit name. A task with no rows
        // shows a toast asking the user to log in again.
        if (taskIdList.size() == 1) {
            if (tempArr.size() > 0) {
                CJ_DailyCheckLibVehicleModel vehicleModel = tempArr.get(0);
                if (!GeneralUtils.isNullOrZeroLenght(vehicleModel.getUnitName())) {
                    this.agencyNameTextView.setText(vehicleModel.getUnitName());
                }
            } else {
                ToastUtils.showLong("请重新登录");
            }
        }
        ArrayList<CJ_DailyCheckLibVehicleModel> resultArr1 = new ArrayList<CJ_DailyCheckLibVehicleModel>(); //本地已盘未提交
        ArrayList<CJ_DailyCheckLibVehicleModel> resultArr2 = new ArrayList<CJ_DailyCheckLibVehicleModel>(); //已提交
        ArrayList<CJ_DailyCheckLibVehicleModel> resultArr3 = new ArrayList<CJ_DailyCheckLibVehicleModel>(); //未盘
        // Sorting rule: checkStatus "1" means submitted. Any other or missing status counts as
        // locally checked and pending when localCheckStatus is "1", and as unchecked otherwise.
        // For example, a row with "0" and local "1" is pending and goes back into
        // submitCheckLibDict.
        for (int i = 0; i < tempArr.size(); i++) {
            CJ_DailyCheckLibVehicleModel vehicleModel = tempArr.get(i);

            // These two maps are added to on every reload and never cleared, so they hold every
            // task and warehouse seen while the screen is open.
            this.taskHashMap.put(vehicleModel.getTaskId(), vehicleModel.getTaskId());
            this.warehHashMap.put(vehicleModel.getWarehType(), vehicleModel.getWarehId());
            if (!GeneralUtils.isNullOrZeroLenght(vehicleModel.getCheckStatus())) {
                if (vehicleModel.getCheckStatus().equals("0")) {
                    if (vehicleModel.getLocalCheckStatus().equals("1")) {
                        resultArr1.add(vehicleModel);
                        this.submitCheckLibDict.put(vehicleModel.getId(), vehicleModel);
                    } else {
                        resultArr3.add(vehicleModel);
                    }
                } else if (vehicleModel.getCheckStatus().equals("1")) {
                    resultArr2.add(vehicleModel);
                } else {
                    if (vehicleModel.getLocalCheckStatus().equals("1")) {
                        resultArr1.add(vehicleModel);
                        this.submitCheckLibDict.put(vehicleModel.getId(), vehicleModel);
                    } else {
                        resultArr3.add(vehicleModel);
                    }
                }
            } else {
                if (vehicleModel.getLocalCheckStatus().equals("1")) {
                    resultArr1.add(vehicleModel);
                    this.submitCheckLibDict.put(vehicleModel.getId(), vehicleModel);
                } else {
                    resultArr3.add(vehicleModel);
                }
            }
        }

        // Display order is unchecked first, then pending, then submitted. The finished list is
        // pending plus submitted, and the unfinished list is unchecked only.
        ArrayList<CJ_DailyCheckLibVehicleModel> tempArr1 = new ArrayList<CJ_DailyCheckLibVehicleModel>();
        tempArr1.addAll(resultArr3);
        tempArr1.addAll(resultArr1);
        tempArr1.addAll(resultArr2); //未盘在前，已提交在最后
        ArrayList<CJ_DailyCheckLibVehicleModel> tempArr2 = new ArrayList<CJ_DailyCheckLibVehicleModel>();
        tempArr2.addAll(resultArr1);
        tempArr2.addAll(resultArr2); //已盘车辆
        this.successCheckLibDataArr = tempArr2;

        ArrayList<CJ_DailyCheckLibVehicleModel> tempArr3 = new ArrayList<CJ_DailyCheckLibVehicleModel>();
        tempArr3.addAll(resultArr3); //未盘车辆
        this.failureCheckLibDataArr = tempArr3;

        ArrayList<CJ_DailyCheckLibVehicleModel> resultArr4 = new ArrayList<CJ_DailyCheckLibVehicleModel>(); //质押
        ArrayList<CJ_DailyCheckLibVehicleModel> resultArr5 = new ArrayList<CJ_DailyCheckLibVehicleModel>(); //在途
        ArrayList<CJ_DailyCheckLibVehicleModel> resultArr6 = new ArrayList<CJ_DailyCheckLibVehicleModel>(); //置换
        // Splits the ordered rows into the three pledge codes named in the filter sheet. Rows with
        // another or missing pledge status appear only under "all".
        for (int i = 0; i < tempArr1.size(); i++) {
            CJ_DailyCheckLibVehicleModel vehicleModel = tempArr1.get(i);
            if (!GeneralUtils.isNullOrZeroLenght(vehicleModel.getPledgeStatus())) {
                if (vehicleModel.getPledgeStatus().equals("4002002")) {
                    resultArr4.add(vehicleModel);
                } else if (vehicleModel.getPledgeStatus().equals("4002001")) {
                    resultArr5.add(vehicleModel);
                } else if (vehicleModel.getPledgeStatus().equals("4002004")) {
                    resultArr6.add(vehicleModel);
                }
            }
        }

        this.allCheckLibDataArr = tempArr1;
        // Shows the bucket for the current filter. The split is repeated from scratch on every
        // reload, so a new scan appears straight away under the active filter.
        if (this.pledgeStatus.equals("1")) {
            this.setVehicleModelArrayList(this.allCheckLibDataArr);
        } else if (this.pledgeStatus.equals("4002002")) {
            this.setVehicleModelArrayList(resultArr4);
        } else if (this.pledgeStatus.equals("4002001")) {
            this.setVehicleModelArrayList(resultArr5);
        } else if (this.pledgeStatus.equals("4002004")) {
            this.setVehicleModelArrayList(resultArr6);
        } else {
            this.setVehicleModelArrayList(this.allCheckLibDataArr);
        }
    }

    /**
     * Shows the given list and computes its counters from that list alone, so a filtered view
     * shows filtered counts. For example, 12 rows with 3 pending and 5 submitted give 8/12
     * checked, 4/12 unchecked and 5/12 submitted.
     */
    public void setVehicleModelArrayList(ArrayList<CJ_DailyCheckLibVehicleModel> vehicleModelArrayList) {
        this.vehicleModelArrayList = vehicleModelArrayList;
        ArrayList<CJ_DailyCheckLibVehicleModel> resultArr1 = new ArrayList<CJ_DailyCheckLibVehicleModel>(); //本地已盘未提交
        ArrayList<CJ_DailyCheckLibVehicleModel> resultArr2 = new ArrayList<CJ_DailyCheckLibVehicleModel>(); //已提交
        // Uses the same sorting rule as the reload and also puts pending rows into
        // submitCheckLibDict. It only adds entries, so filtering never removes a pending row from
        // a submit.
        for (int i = 0; i < vehicleModelArrayList.size(); i++) {
            CJ_DailyCheckLibVehicleModel vehicleModel = vehicleModelArrayList.get(i);
            if (!GeneralUtils.isNullOrZeroLenght(vehicleModel.getCheckStatus())) {
                if (vehicleModel.getCheckStatus().equals("0")) {
                    if (vehicleModel.getLocalCheckStatus().equals("1")) {
                        resultArr1.add(vehicleModel);
                        this.submitCheckLibDict.put(vehicleModel.getId(), vehicleModel);
                    }
                } else if (vehicleModel.getCheckStatus().equals("1")) {
                    resultArr2.add(vehicleModel);
                } else {
                    if (vehicleModel.getLocalCheckStatus().equals("1")) {
                        resultArr1.add(vehicleModel);
                        this.submitCheckLibDict.put(vehicleModel.getId(), vehicleModel);
                    }
                }
            } else {
                if (vehicleModel.getLocalCheckStatus().equals("1")) {
                    resultArr1.add(vehicleModel);
                    this.submitCheckLibDict.put(vehicleModel.getId(), vehicleModel);
                }
            }
        }
        int successCounts = resultArr1.size() + resultArr2.size();
        this.finishCheckButton.setText("已盘:" + successCounts + "/" + vehicleModelArrayList.size());

        final int falilureCounts = vehicleModelArrayList.size() - resultArr1.size() - resultArr2.size();
        this.noFinsishCheckButton.setText("未盘:" + falilureCounts + "/" + vehicleModelArrayList.size());
        this.successSubmitTextView.setText(resultArr2.size() + "/" + vehicleModelArrayList.size() + "✔️");
        this.vehicleAdapter.setVehicleModelList(vehicleModelArrayList);
        this.vehicleAdapter.notifyDataSetChanged();
    }

    private void checkLibVehicle_ocrImageButtonClick() {
        // When getPermission2 returns false, nothing starts here and the PERMISSION_CODE callback
        // starts the scanner. OCR_VIDEO uses EtopScanVinActivity2 with IsScanVideoPath 2 and
        // shares the full row list through DailyBusinessDataManager.
        if (this.permissionsUtil.getPermission2(permissionsCamera)) {
            // The scanner's result returns under VIN_SCAN_RECOG with vinResult and vinAreaPath
            // extras. In OCR_VIDEO mode it also carries vinVideoPath.
            Intent intent = new Intent(this, EtopScanVinActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("IsScanVideoPath", IsScanVideoPath);
            if (InventoryCheckMethod.OCR_VIDEO.getCode().equals(checkLibData.getWarehCheckType())) {
                intent = new Intent(this, EtopScanVinActivity2.class);
                bundle.putInt("IsScanVideoPath", 2);
                DailyBusinessDataManager.INSTANCE.setMAllCheckLibDataArr(allCheckLibDataArr);

            }

            intent.putExtras(bundle);
            startActivityForResult(intent, VIN_SCAN_RECOG);
        }
    }

    private void checkLibVehicle_pdaButtonClick() {
        Intent intent = new Intent();
        intent.setClass(this, CJ_PDASettingActivity.class);
        this.startActivity(intent);
    }

    /**
     * Opens the finished-rows screen. The row list goes through DataHolder rather than the bundle,
     * and the screen's result 1001 on request 1001 clears the search box and reloads.
     */
    private void checkLibVehicle_finishCheckButtonClick() {
        //查看已盘点
        Intent intent = new Intent();
        intent.setClass(this, CJ_BatchVehiFeedbackActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("DailyCheckLibIsWareh", this.isWareh);
        bundle.putString("BatchVehiPledgeStatus", this.pledgeStatus);
        bundle.putParcelable("DailyCheckLibData", this.checkLibData);
        DataHolder.getInstance().setData("DailyCheckLibVehicleList", successCheckLibDataArr);
        intent.putExtras(bundle);
        startActivityForResult(intent, 1001);
    }

    /**
     * Same as the finished view, but hands over the unchecked rows.
     */
    private void checkLibVehicle_noFinsishCheckButtonClick() {
        //查看未盘点
        Intent intent = new Intent();
        intent.setClass(this, CJ_BatchVehiFeedbackActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("DailyCheckLibIsWareh", this.isWareh);
        bundle.putString("BatchVehiPledgeStatus", this.pledgeStatus);
        bundle.putParcelable("DailyCheckLibData", this.checkLibData);
        DataHolder.getInstance().setData("DailyCheckLibVehicleList", failureCheckLibDataArr);
        intent.putExtras(bundle);
        startActivityForResult(intent, 1001);
    }

    /**
     * Converts each unmapped VIN entry into a move-back model for the move-back screen.
     * String.valueOf turns a missing key into the text "null". RFID reads are passed as bare tag
     * codes.
     */
    private void checkLibVehicle_vehicleMoveBackButtonClick() {
        ArrayList<CJ_MoveBackVehicleModel> vinArr = new ArrayList<CJ_MoveBackVehicleModel>();
        if (this.unMappedVinDict != null) {
            ArrayList<String> keyArr = new ArrayList<String>();
            for (Map.Entry<String, HashMap<String, Object>> entry : this.unMappedVinDict.entrySet()) {
                String vin = entry.getKey();
                keyArr.add(vin);
            }
            for (int i = 0; i < keyArr.size(); i++) {
                String vin = keyArr.get(i);
                HashMap<String, Object> vehicleDict = this.unMappedVinDict.get(vin);
                CJ_MoveBackVehicleModel model = new CJ_MoveBackVehicleModel();
                model.setVin(vin);
                model.setVehiLongitude(String.valueOf(vehicleDict.get("lng")));
                model.setVehiLatitude(String.valueOf(vehicleDict.get("lat")));
                model.setVehiAddr(String.valueOf(vehicleDict.get("addr")));
                model.setScanTime(String.valueOf(vehicleDict.get("scanTime")));
                model.setFilePath(String.valueOf(vehicleDict.get("filePath")));
                vinArr.add(model);
            }
        }
        ArrayList<String> rfidArr = new ArrayList<String>();
        if (this.unMappedRfidDict != null) {
            for (Map.Entry<String, HashMap<String, Object>> entry : this.unMappedRfidDict.entrySet()) {
                String rfidCode = entry.getKey();
                rfidArr.add(rfidCode);
            }
        }

        Intent intent = new Intent();
        intent.setClass(this, CJ_DailyCheckLibMoveBackActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("VinMoveBackVehicleList", vinArr);
        bundle.putStringArrayList("RfidCodeList", rfidArr);
        bundle.putString("DailyCheckLibUnitId", this.unitId);
        intent.putExtras(bundle);
        this.startActivity(intent);
    }

    /**
     * Same substring search as the live watcher, except that empty input is rejected with a toast
     * instead of showing all rows.
     */
    private void checkLibVehicle_searchVinButtonClick() {
        if (TextUtils.isEmpty(this.searchVinEditText.getText())) {
            Toast.makeText(getApplicationContext(), "VIN码输入不能为空！", Toast.LENGTH_SHORT).show();
        } else {
            String sourceString = this.searchVinEditText.getText().toString();
            ArrayList<CJ_DailyCheckLibVehicleModel> tempArr = new ArrayList<CJ_DailyCheckLibVehicleModel>();
            for (int i = 0; i < allCheckLibDataArr.size(); i++) {
                CJ_DailyCheckLibVehicleModel vehicleModel = allCheckLibDataArr.get(i);
                String sourceChar = vehicleModel.getVin();
                if (sourceChar.indexOf(sourceString) != -1) {
                    tempArr.add(vehicleModel);
                }
            }
            if (tempArr.size() > 0) {
                setVehicleModelArrayList(tempArr);
            } else {
                Toast.makeText(getApplicationContext(), "未搜索到结果！", Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void checkLibVehicle_allVinButtonClick() {
        // The code and label arrays are read by the same index, so they must stay aligned. The
        // sheet's tags start at 1000: tag 1001 gives index 1, which is code "4002002" with the
        // second label.
        final String[] pledgeStatusStrs = {"1", "4002002", "4002001", "4002004"};
        final String[] pledgeStatusNameStrs = {"全部", "质押", "在途", "置换"};

        ActionSheetDialog mActionSheetDialog = new ActionSheetDialog(CJ_DailyCheckLibVehicleActivity.this, pledgeStatusNameStrs, new ButtonClickListener() {
            @Override
            public void buttonSelectClick(int buttonTag) {
                allVinButton.setText(pledgeStatusNameStrs[buttonTag - 1000]);
                pledgeStatus = pledgeStatusStrs[buttonTag - 1000];
                _reloadWithDailyCheckLibVehicleData();
            }
        });
        mActionSheetDialog.showActionSheetDialog();
    }

    /**
     * Matches a recognized VIN against every row, without stopping at the first hit, so each row
     * with that VIN is handled. A submitted row is checked again only when its result is not
     * normal or is missing; any other row only when it is not yet locally checked.
     */
    private void vinScanWithCheckLibData(String vinStr, String filePath) {
        boolean isNoExist = true;
        for (CJ_DailyCheckLibVehicleModel vehicleModel : allCheckLibDataArr) {
            if (vehicleModel.getVin().equals(vinStr)) {
                if (!GeneralUtils.isNullOrZeroLenght(vehicleModel.getCheckStatus())) {
                    if (vehicleModel.getCheckStatus().equals("1")) {
                        if (!GeneralUtils.isNullOrZeroLenght(vehicleModel.getResult())) {
                            if (!vehicleModel.getResult().equals(CarExceptionStatus.NORMAL.getCode())) {
                                checkLibVehicle_ocr_JudgeCheckLibData(vehicleModel, filePath);
                            }
                        } else {
                            checkLibVehicle_ocr_JudgeCheckLibData(vehicleModel, filePath);
                        }
                    } else {
                        if (!vehicleModel.getLocalCheckStatus().equals("1")) {
                            checkLibVehicle_ocr_JudgeCheckLibData(vehicleModel, filePath);
                        }
                    }
                } else {
                    if (!vehicleModel.getLocalCheckStatus().equals("1")) {
                        checkLibVehicle_ocr_JudgeCheckLibData(vehicleModel, filePath);
                    }
                }
                // A match is shown even when the row is skipped as already checked. tipSound(1)
                // then plays instead of the miss sound.
                isNoExist = false;
                this.scanNumberTextView.setText("");
                this.scanDescTextView.setText("匹配-->车架号:".concat(vehicleModel.getVin()));
            }
        }

        // An unmatched VIN plays tipSound(2) and is stored in unMappedVinDict under its VIN.
        // Scanning the same VIN again replaces that entry with the newer time, position and photo.
        if (isNoExist) {
            this.pdaReaderManager.tipSound(2);
            this.scanNumberTextView.setText("");
            this.scanDescTextView.setText("未匹配-->VIN码:".concat(vinStr));

            String currentTime = GeneralUtils.getCurrentTimeWithString("yyyy-MM-dd HH:mm:ss");
            // This local map is the entry itself and hides the field of the same name. The
            // next-to-last line of the branch stores it into the field.
            HashMap<String, Object> unMappedVinDict = new HashMap<String, Object>();
            unMappedVinDict.put("vin", vinStr);
            unMappedVinDict.put("warehType", this.checkLibData.getWarehType());
            unMappedVinDict.put("warehTypeName", this.checkLibData.getWarehTypeName());
            unMappedVinDict.put("warehAddress", this.checkLibData.getWarehAddr());
            unMappedVinDict.put("scanTime", currentTime);
            unMappedVinDict.put("taskIds", this.taskHashMap);
            unMappedVinDict.put("warehIds", this.warehHashMap);
            unMappedVinDict.put("lat", this.currentLatitude);
            unMappedVinDict.put("lng", this.currentLongitude);
            unMappedVinDict.put("addr", this.currentAddress);
            unMappedVinDict.put("filePath", filePath);
            this.unMappedVinDict.put(vinStr, unMappedVinDict);
        } else {
            this.pdaReaderManager.tipSound(1);
        }

    }

    /**
     * Records an OCR match. It computes the fence result from the primary location, watermarks and
     * saves the scanned image, marks the row locally checked as an OCR check, then rewrites the
     * row in the database and reloads.
     */
    private void checkLibVehicle_ocr_JudgeCheckLibData(CJ_DailyCheckLibVehicleModel vehicleModel, String filePath) {
        String currentTime = GeneralUtils.getCurrentTimeWithString("yyyy-MM-dd HH:mm:ss");
        String fenceScope;
        // Any missing warehouse coordinate or radius gives "unknown distance". Otherwise a
        // distance above the radius is outside and equal or below is inside; for example, radius
        // "500" with distance 499.9 is inside.
        if (GeneralUtils.isNullOrZeroLenght(vehicleModel.getWarehlng()) || GeneralUtils.isNullOrZeroLenght(vehicleModel.getWarehlat()) || GeneralUtils.isNullOrZeroLenght(vehicleModel.getRadius())) {
            fenceScope = "距离未知";
        } else {
            double radius = Double.parseDouble(vehicleModel.getRadius());
            double distance = CJ_BaiduMapManager.figureUpWithPoint1ToPoint2Distance(vehicleModel.getWarehlat(), vehicleModel.getWarehlng(), currentLatitude, currentLongitude);
            if (distance > radius) {
                fenceScope = "围栏外";
            } else {
                fenceScope = "围栏内";
            }
        }

        // Photo metadata is kept as a JSON string on the row. The submit builders encode it with
        // NPBase64Encryptor when sending.
        HashMap<String, String> fileKeyDict = new HashMap<String, String>();
        fileKeyDict.put("id", vehicleModel.getId());
        fileKeyDict.put("can", "true");
        fileKeyDict.put("lat", currentLatitude);
        fileKeyDict.put("lng", currentLongitude);
        fileKeyDict.put("time", currentTime);

        List<String> waterList = new ArrayList<>();
        waterList.add("地址:" + currentAddress);
        waterList.add("围栏情况:(android)" + fenceScope + "ad(" + PackageUtils.getVersionName(this) + ")");
        waterList.add("日期:" + GeneralUtils.getRightNowDateString("yyyy-MM-dd HH:mm:ss"));
        // The image is rotated and watermarked with address, fence result, app version and date.
        // The saved copy, with prefix "VIN_W", replaces the scanner's path as the row's filePath.
        Bitmap bitmap2 = ImageWaterMarkUtil.comppressRight90AndDrawMoreTextToRightBottom(this, filePath, waterList);
        StreamUtil streamUtil = new StreamUtil();
        String file = streamUtil.saveBitmapFile3(bitmap2, ConstantConfig.saveImgPath, "VIN_W");

        String fileKey = FastJsonHelper.getBeanToJson(fileKeyDict);
        // checkStatus "0" together with localCheckStatus "1" makes the reload treat the row as
        // pending. checkType "1" and deviceType "2" mark an OCR check, where the PDA judge sets
        // "0" and "1".
        vehicleModel.setCheckStatus("0");
        vehicleModel.setCheckType("1");
        vehicleModel.setIsScan("1");
        vehicleModel.setDeviceType("2");
        vehicleModel.setCheckTime(currentTime);
        vehicleModel.setScanTime(currentTime);
        vehicleModel.setLocalCheckStatus("1");
        // Result rule: pledge "4002001" with status "4003001" gives 1087011, and with any other or
        // missing status gives 1087013. Every other pledge status, or none, gives the normal code
        // 1087000.
        if (!GeneralUtils.isNullOrZeroLenght(vehicleModel.getPledgeStatus())) {
            if (vehicleModel.getPledgeStatus().equals("4002001")) {
                //在途
                if (!GeneralUtils.isNullOrZeroLenght(vehicleModel.getStatus())) {
                    if (vehicleModel.getStatus().equals("4003001")) {
                        //入库在途
                        vehicleModel.setResult("1087011");
                    } else {
                        //出库在途
                        vehicleModel.setResult("1087013");
                    }
                } else {
                    vehicleModel.setResult("1087013");
                }
            } else {
                vehicleModel.setResult("1087000"); //正常
            }
        } else {
            vehicleModel.setResult("1087000"); //正常
        }
        vehicleModel.setSecondLevel("");
        vehicleModel.setThirdLevel("");
        vehicleModel.setVehicleCondition("0");
        vehicleModel.setRemark("");
        //更新为当前位置信息
        vehicleModel.setLongitude(currentLongitude);
        vehicleModel.setLatitude(currentLatitude);
        vehicleModel.setFenceScope(fenceScope);
        vehicleModel.setFileKey(fileKey);
        vehicleModel.setFilePath(file);
        submitCheckLibDict.put(vehicleModel.getId(), vehicleModel);
        // Deletes and then re-adds the row, so the stored copy is replaced by the updated one.
        MyDataBaseManager.getInstance(this).deleteToVinDailyCheckLibVehicleModelData(vehicleModel);
        MyDataBaseManager.getInstance(this).addDailyCheckLibVehicleModelData(vehicleModel);
        scanNumberTextView.setText("");
        scanDescTextView.setText("匹配-->车架号:".concat(vehicleModel.getVin()));
        _reloadWithDailyCheckLibVehicleData();
    }

    /**
     * Rebuilds the row's photo metadata using the filePath already on the row.
     */
    private void checkLibVehicle_pad_take_photo_JudgeCheckLibData(CJ_DailyCheckLibVehicleModel vehicleModel) {
        checkLibVehicle_pad_take_photo_JudgeCheckLibData(vehicleModel, vehicleModel.getFilePath());
    }

    /**
     * Attaches a photo to a row without changing its check status or result. It stamps check and
     * inter time, copies a fresh second-listener fix, computes the fence result from mCurrent*
     * regardless of their age, rewrites the row and reloads.
     */
    private void checkLibVehicle_pad_take_photo_JudgeCheckLibData(CJ_DailyCheckLibVehicleModel vehicleModel, String filePath) {
        String currentTime = GeneralUtils.getCurrentTimeWithString("yyyy-MM-dd HH:mm:ss");
        vehicleModel.setCheckTime(currentTime);
        vehicleModel.setInterTime(currentTime);
        //定位使用返回的

        if (Math.abs(System.currentTimeMillis() - mCurLocationTime) < MIN_LOCATION_TIME) {
            vehicleModel.setLongitude(mCurrentLongitude);
            vehicleModel.setLatitude(mCurrentLatitude);
        }

        String fenceScope;
        if (GeneralUtils.isNullOrZeroLenght(vehicleModel.getWarehlng()) || GeneralUtils.isNullOrZeroLenght(vehicleModel.getWarehlat()) || GeneralUtils.isNullOrZeroLenght(vehicleModel.getRadius())) {
            fenceScope = "距离未知";
        } else {
            double radius = Double.parseDouble(vehicleModel.getRadius());

            double distance = CJ_BaiduMapManager.figureUpWithPoint1ToPoint2Distance(vehicleModel.getWarehlat(), vehicleModel.getWarehlng(), mCurrentLatitude, mCurrentLongitude);
            if (distance > radius) {
                fenceScope = "围栏外";
            } else {
                fenceScope = "围栏内";
            }
        }
        vehicleModel.setFenceScope(fenceScope);
        HashMap<String, String> fileKeyDict = new HashMap<>();
        fileKeyDict.put("id", vehicleModel.getId());
        fileKeyDict.put("can", "true");
        fileKeyDict.put("lat", mCurrentLatitude);
        fileKeyDict.put("lng", mCurrentLongitude);
        // Unlike the OCR key, this key also holds the address and the fence text with an
        // "(android)" prefix.
        fileKeyDict.put("addr", mCurAddress);
        fileKeyDict.put("fenceScope", "(android)".concat(fenceScope));
        fileKeyDict.put("time", currentTime);

        String fileKey = FastJsonHelper.getBeanToJson(fileKeyDict);
        vehicleModel.setFileKey(fileKey);
        // filePath may be null, as when the viewer returns 1007/1003. The row is then saved
        // without a photo and counts again as owing one.
        vehicleModel.setFilePath(filePath);

        submitCheckLibDict.put(vehicleModel.getId(), vehicleModel);
        MyDataBaseManager.getInstance(this).deleteToVinDailyCheckLibVehicleModelData(vehicleModel);
        MyDataBaseManager.getInstance(this).addDailyCheckLibVehicleModelData(vehicleModel);

        this._reloadWithDailyCheckLibVehicleData();

    }

    //----------------------------RFID------------------------------

    private void pdaScanCodeWithCheckLibData(String rfidCode) {
        // Matches an RFID tag against rows that have a tag code, using the same recheck rules as
        // the VIN path. A row that is matched and still owes a photo then triggers a photo prompt.
        boolean isNoExist = true;
        for (int i = 0; i < this.allCheckLibDataArr.size(); i++) {
            final CJ_DailyCheckLibVehicleModel vehicleModel = allCheckLibDataArr.get(i);
            if (!GeneralUtils.isNullOrZeroLenght(vehicleModel.getRfidCode())) {
                if (vehicleModel.getRfidCode().equals(rfidCode)) {
                    if (!GeneralUtils.isNullOrZeroLenght(vehicleModel.getCheckStatus())) {
                        if (vehicleModel.getCheckStatus().equals("1")) {
                            if (!GeneralUtils.isNullOrZeroLenght(vehicleModel.getResult())) {
                                if (!vehicleModel.getResult().equals("1087000")) {
                                    checkLibVehicle_pda_JudgeCheckLibData(vehicleModel);
                                }
                            } else {
                                checkLibVehicle_pda_JudgeCheckLibData(vehicleModel);
                            }
                        } else {
                            if (!vehicleModel.getLocalCheckStatus().equals("1")) {
                                checkLibVehicle_pda_JudgeCheckLibData(vehicleModel);
                            }
                        }
                    } else {
                        if (!vehicleModel.getLocalCheckStatus().equals("1")) {
                            checkLibVehicle_pda_JudgeCheckLibData(vehicleModel);
                        }
                    }
                    isNoExist = false;
                    this.scanNumberTextView.setText("标签:".concat(rfidCode));
                    this.scanDescTextView.setText("匹配-->车架号:".concat(vehicleModel.getVin()));


                    // Applies when the row requires a photo, has none, and has checkStatus "0",
                    // which the PDA judge above has just set for a newly checked row.
                    if ("1".equals(vehicleModel.getNeedTakePhoto()) && GeneralUtils.isNullOrZeroLenght(vehicleModel.getFilePath()) && "0".equals(vehicleModel.getCheckStatus())) {
                        // When the photo window has already passed, a notice appears and the
                        // method returns. That return skips the scan sound and checking the
                        // remaining rows.
                        if (RandomUtilsKt.noCanUsePDA(vehicleModel)) {
                            UIHelperExtendKt.showDialog(this, "确定", null, vehicleModel.getVin() + "车架号超过两分钟没拍照，该车无法进行PDA盘库", new IDialogCallbacl() {
                                @Override
                                public void onCancel() {
                                }

                                @Override
                                public void onOk() {
                                }
                            });
                            return;
                        } else {
                            // While a photo dialog is open, another read of such a row returns
                            // early, also without a sound. Both buttons clear the flag, and OK
                            // opens the camera for that row.
                            if (mDialogIsShow) {
                                return;
                            }
                            mDialogIsShow = true;
                            UIHelperExtendKt.showDialog(this, "确定", null, "请拍摄" + vehicleModel.getVin() + "车架号照片", new IDialogCallbacl() {
                                @Override
                                public void onOk() {
                                    pdaTakePhoto(vehicleModel);
                                    mDialogIsShow = false;
                                }

                                @Override
                                public void onCancel() {
                                    mDialogIsShow = false;
                                }
                            });
                        }


                    }
                }
            }
        }
        // An unmatched tag is stored under its code with warehouse, time and shared task and
        // warehouse maps. Unlike VIN entries, it has no position or photo.
        if (isNoExist) {
            this.pdaReaderManager.tipSound(2);
            this.scanNumberTextView.setText("标签:".concat(rfidCode));
            this.scanDescTextView.setText("没有匹配的车架号!");

            String currentTime = GeneralUtils.getCurrentTimeWithString("yyyy-MM-dd HH:mm:ss");
            HashMap<String, Object> unMappedRfidDict = new HashMap<String, Object>();
            unMappedRfidDict.put("rfidCode", rfidCode);
            unMappedRfidDict.put("warehType", this.checkLibData.getWarehType());
            unMappedRfidDict.put("warehTypeName", this.checkLibData.getWarehTypeName());
            unMappedRfidDict.put("warehAddress", this.checkLibData.getWarehAddr());
            unMappedRfidDict.put("scanTime", currentTime);
            unMappedRfidDict.put("taskIds", this.taskHashMap);
            unMappedRfidDict.put("warehIds", this.warehHashMap);
            this.unMappedRfidDict.put(rfidCode, unMappedRfidDict);
        } else {
            this.pdaReaderManager.tipSound(1);
        }
    }

    /**
     * Records an RFID match as a PDA check: device "1", type "0", locally checked. It uses the
     * same result rule as the OCR judge and computes the fence result from mCurrent*, then
     * rewrites the row and reloads.
     */
    private void checkLibVehicle_pda_JudgeCheckLibData(CJ_DailyCheckLibVehicleModel vehicleModel) {
        String currentTime = GeneralUtils.getCurrentTimeWithString("yyyy-MM-dd HH:mm:ss");
        vehicleModel.setCheckStatus("0");
        vehicleModel.setCheckType("0");
        vehicleModel.setIsScan("1");
        vehicleModel.setDeviceType("1");
        vehicleModel.setCheckTime(currentTime);
        vehicleModel.setScanTime(currentTime);
        vehicleModel.setLocalCheckStatus("1");

        // Coordinates are copied only when the second-listener fix is under 10 s old. Otherwise
        // the row keeps whatever coordinates it already held.
        if (Math.abs(System.currentTimeMillis() - mCurLocationTime) < MIN_LOCATION_TIME) {
            vehicleModel.setLongitude(mCurrentLongitude);
            vehicleModel.setLatitude(mCurrentLatitude);
        }

        if (!GeneralUtils.isNullOrZeroLenght(vehicleModel.getPledgeStatus())) {
            if (vehicleModel.getPledgeStatus().equals("4002001")) {
                //在途
                if (!GeneralUtils.isNullOrZeroLenght(vehicleModel.getStatus())) {
                    if (vehicleModel.getStatus().equals("4003001")) {
                        //入库在途
                        vehicleModel.setResult("1087011");
                    } else {
                        //出库在途
                        vehicleModel.setResult("1087013");
                    }
                } else {
                    vehicleModel.setResult("1087013");
                }
            } else {
                vehicleModel.setResult("1087000"); //正常
            }
        } else {
            vehicleModel.setResult("1087000"); //正常
        }
        vehicleModel.setSecondLevel("");
        vehicleModel.setThirdLevel("");
        vehicleModel.setVehicleCondition("0");

        vehicleModel.setRemark("");
        String fenceScope;
        if (GeneralUtils.isNullOrZeroLenght(vehicleModel.getWarehlng()) || GeneralUtils.isNullOrZeroLenght(vehicleModel.getWarehlat()) || GeneralUtils.isNullOrZeroLenght(vehicleModel.getRadius())) {
            fenceScope = "距离未知";
        } else {

            double radius = Double.parseDouble(vehicleModel.getRadius());
            double distance = CJ_BaiduMapManager.figureUpWithPoint1ToPoint2Distance(vehicleModel.getWarehlat(), vehicleModel.getWarehlng(), mCurrentLatitude, mCurrentLongitude);
            if (distance > radius) {
                fenceScope = "围栏外";
            } else {
                fenceScope = "围栏内";
            }
        }
        vehicleModel.setFenceScope(fenceScope);

        submitCheckLibDict.put(vehicleModel.getId(), vehicleModel);
        MyDataBaseManager.getInstance(this).deleteToVinDailyCheckLibVehicleModelData(vehicleModel);
        MyDataBaseManager.getInstance(this).addDailyCheckLibVehicleModelData(vehicleModel);

        this._reloadWithDailyCheckLibVehicleData();
    }

    @Override
    public void addObserverBluetoothStatusClick(int code, String describe) {
        // Codes 0 to 3 each show a Bluetooth state toast. Any other code is ignored.
        if (code == 0) {
            Toast.makeText(getApplicationContext(), "蓝牙已关闭", Toast.LENGTH_SHORT).show();
        } else if (code == 1) {
            Toast.makeText(getApplicationContext(), "蓝牙已开启", Toast.LENGTH_SHORT).show();
        } else if (code == 2) {
            Toast.makeText(getApplicationContext(), "蓝牙正在关闭", Toast.LENGTH_SHORT).show();
        } else if (code == 3) {
            Toast.makeText(getApplicationContext(), "蓝牙正在开启", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void scanPdaWithBluetoothClick(String name, String address) {
        if (pdaReaderManager.isEnabledBluetooth() == false) {
            return;
        }
        if (!GeneralUtils.isNullOrZeroLenght(address)) {
            if (name.toUpperCase().indexOf("CJJRJG") != -1) {
                return;
            }
        }
    }

    @Override
    public void pdaReadStickerClick(int flag, String code) {
        // flag 0 carries a tag read. Flags 1 and 2 report connection success or failure and update
        // the status badge. Other flags are ignored.
        if (flag == 0) {
            pdaScanCodeWithCheckLibData(code);
        } else if (flag == 1) {
            Toast.makeText(getApplicationContext(), "设备连接成功", Toast.LENGTH_SHORT).show();
            pdaTagImageView.setImageResource(R.mipmap.bg_pda_blue);
            pdaStatusTextView.setText("PDA已连接");
            pdaStatusTextView.setTextColor(getResources().getColor(R.color.bg_blue));
        } else if (flag == 2) {
            Toast.makeText(getApplicationContext(), "设备连接失败", Toast.LENGTH_SHORT).show();
            pdaTagImageView.setImageResource(R.mipmap.bg_pda_red);
            pdaStatusTextView.setText("PDA未连接");
            pdaStatusTextView.setTextColor(getResources().getColor(R.color.bg_red));
        }
    }

    @Override
    public void pdaDisconnectPeripheralClick() {
        // Shows the disconnected badge, in the same form onResume uses when the reader is not
        // ready.
        Toast.makeText(getApplicationContext(), "设备连接断开", Toast.LENGTH_SHORT).show();
        pdaTagImageView.setImageResource(R.mipmap.bg_pda_red);
        pdaStatusTextView.setText("PDA未连接");
        pdaStatusTextView.setTextColor(getResources().getColor(R.color.bg_red));
    }

    @Override
    public void successBaiduMapAction(String currentLatitude, String currentLongitude, String currentAddress, String describe) {
        this.currentLongitude = currentLongitude;
        this.currentLatitude = currentLatitude;
        this.currentAddress = currentAddress;
        // Each primary fix is cached, so the next onCreate starts from it instead of the "0.00"
        // defaults.
        MyLocationCacheUtil.Companion.save(this.currentLatitude, this.currentLongitude, this.currentAddress);
    }

    @Override
    public void failureBaiduMapAction(String describe) {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Indexes vehicleModelArrayList, which is the list the adapter was last given, with the
        // row id the adapter reports for the tapped item.
        CJ_DailyCheckLibVehicleModel vehicleModel = vehicleModelArrayList.get((int) id);

        if (!DailyBusinessUtils.INSTANCE.isValid(vehicleModel)) {
            return;
        }

        Intent intent = new Intent();
        intent.setClass(this, CJ_VehicleFeedbackActivity.class);
        Bundle bundle = new Bundle();

        String nowAddress = currentAddress;
        // For check type "0", the address shown next comes from the second listener, and a fresh
        // fix is copied onto the row. The fence string is still computed from the primary
        // coordinates.
        if ("0".equals(this.checkLibData.getWarehCheckType())) {
            nowAddress = mCurAddress;

            if (Math.abs(System.currentTimeMillis() - mCurLocationTime) < MIN_LOCATION_TIME) {
                vehicleModel.setLongitude(mCurrentLongitude);
                vehicleModel.setLatitude(mCurrentLatitude);
            }
        }
        //是否在围栏内
        String nowFenceScope = DailyBusinessUtils.INSTANCE.getFenceScopeStr(currentLongitude, currentLatitude, vehicleModel);

        bundle.putString("address", nowAddress);
        bundle.putString("FENCE_SCOPE_STR", nowFenceScope);

        bundle.putString("DailyCheckLibIsWareh", this.isWareh);
        Log.d(TAG, "onItemClick: ");
        // The feedback screen reads the task configuration from DataUtils, the same holder
        // onCreate checks first. Its result 1000 on request 1000 triggers a reload.
        DataUtils.Companion.setCheckLibData(this.checkLibData);
        bundle.putParcelable("DailyCheckLibVehicleModel", vehicleModel);
        intent.putExtras(bundle);
        this.startActivityForResult(intent, 1000);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The viewer's result 1003 on request 1007 removes the row's photo and saves the row
        // again. This relies on onShowPhotoClick having set mCurVehicleModel.
        if (requestCode == 1007 && resultCode == 1003) {
            //查看照片 返回
            mCurVehicleModel.setFilePath(null);
            checkLibVehicle_pad_take_photo_JudgeCheckLibData(mCurVehicleModel);
        }

        if (requestCode == 1000 && resultCode == 1000) {
            this.searchVinEditText.setText("");
            this._reloadWithDailyCheckLibVehicleData();
        }
        if (requestCode == 1001 && resultCode == 1001) {
            this.searchVinEditText.setText("");
            this._reloadWithDailyCheckLibVehicleData();
        } else if (requestCode == VIN_SCAN_RECOG && data != null) {
            String vinResult = data.getStringExtra("vinResult");
            String vinAreaPath = data.getStringExtra("vinAreaPath");
            // In OCR_VIDEO mode the video is watermarked and uploaded first, and the VIN is
            // matched only in the upload callback. Other modes match at once.
            if (InventoryCheckMethod.OCR_VIDEO.getCode().equals(checkLibData.getWarehCheckType())) {
                addWaterAndUpLoad(data.getStringExtra("vinVideoPath"), vinResult, vinAreaPath);
            } else {
                vinScanWithCheckLibData(vinResult, vinAreaPath);
            }

        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        //如果接受的requestCode 是1314代表定位权限申请的回调
        if (requestCode == LocationPermission.LOCATION_PERMISSION_CODE) {
            // For the location request code, any denied permission shows a long toast. Nothing
            // else is retried.
            boolean hasPermissions = true;
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    hasPermissions = false;
                    //如果有权限被拒绝就跳出，并进行提示
                    break;
                }
            }
            if (!hasPermissions) {
                Toast.makeText(getApplicationContext(), "请允许开启定位权限，否则无法使用", Toast.LENGTH_LONG).show();
            }

        }

        // The scanner is started again once every requested permission is granted. In OCR_VIDEO
        // mode the click handler runs again and re-checks permissions; otherwise the plain scanner
        // opens directly.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                granted = false;
            }
        }
        if (requestCode == PERMISSION_CODE && granted) {

            if (InventoryCheckMethod.OCR_VIDEO.getCode().equals(checkLibData.getWarehCheckType())) {
                checkLibVehicle_ocrImageButtonClick();
            } else {
                UIHelper.goEtopScanVinActivity(this, IsScanVideoPath, EtopScanVinActivity.class, VIN_SCAN_RECOG);

            }
        }

    }

    /**
     * Handles the OCR_VIDEO result. It stops with a toast when there is no VIN, the vehicle is
     * already checked, or there is no video, and silently when no row has the VIN. Otherwise it
     * uploads the video with a fence string, then runs the normal VIN match on the crop image.
     */
    private void addWaterAndUpLoad(String path, String vin, String path2) {
        if (vin == null) {
            ToastUtils.showShort("VIN识别失败");
            return;
        }
        boolean checked = DailyBusinessExtensionKt.isChecked(allCheckLibDataArr, vin);
        if (checked) {
            ToastUtils.showShort("该车辆已盘点，请勿反复操作");
            return;
        }
        if (path == null || path.isEmpty()) {
            ToastUtils.showShort("视频录制失败,请重试");
            return;
        }


        CJ_DailyCheckLibVehicleModel model = DailyBusinessExtensionKt.findDailyCheckLibVehicleModelByVin(allCheckLibDataArr, vin);
        if (model == null) {
            return;
        }

        Log.d(TAG, "addWaterAndUpLoad: " + model.getTakeVideoCount());
        DailyBusinessExtensionKt.isExceededMaxTakeVideoCount(model);
        // Before the upload, the helper is given the row so it can drop it from its abnormal state
        // when needed.
        DailyBusinessDataManager.INSTANCE.removeAbnormalIfNeed(model);
        String fenceScopeStr = DailyBusinessUtils.INSTANCE.getFenceScopeStr(currentLongitude, currentLatitude, model);

        // The first lambda ignores the saved file path. The second runs vinScanWithCheckLibData
        // with the VIN and the scanner's crop path, so the row is only marked checked once that
        // callback runs.
        DailyBusinessUtils.INSTANCE.addWaterAndUpLoad2(this, path, fenceScopeStr, currentAddress, model.getId(), mLoadingDialog, (BusiType.OCR_VIDEO), vin, filePath -> null, result -> {
            vinScanWithCheckLibData(vin, path2);
            return null;
        });
    }

    @Override
    public void onBackPressed() {
        // Runs the default back handling and then logs the event.
        super.onBackPressed();
        System.out.println("按下了back键  onBackPressed");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is handled here by finishing through AppManager, without calling super.
        // Other keys use the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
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
        // Clears the row list shared with the video scanner, which only the OCR_VIDEO path sets.
        // Then it closes the HUD and sets the HUD field to null.
        DailyBusinessDataManager.INSTANCE.setMAllCheckLibDataArr(null);
        if (vehiTipLoadDialog.isShowing()) vehiTipLoadDialog.dismiss();
        isVehiProgress = false;
        vehiTipLoadDialog = null;
    }

    private void pdaTakePhoto(final CJ_DailyCheckLibVehicleModel vehicleModel) {
        // Type 1 is the only type whose success path processes the photo.
        pdaTakePhoto(1, vehicleModel);
    }

    /**
     * mHasOpenCamera stops a second camera from opening while one is active. onSuccess,
     * onCancel and onError clear it.
     */
    private void pdaTakePhoto(final int picType, final CJ_DailyCheckLibVehicleModel vehicleModel) {
        //防止快速点击产生多张照片
        if (mHasOpenCamera) return;
        // The millisecond timestamp gives each shot its own file name in photoPath.
        final String name = Calendar.getInstance().getTimeInMillis() + ".png";
        mHasOpenCamera = true;

        photoFactory = new PhotoFactory(this, photoPath, name);
        photoFactory.FromCamera().AddOutPutExtra().StartForResult(new PhotoFactory.OnResultListener() {
            @Override
            public void onSuccess(ResultData data) {
                //加水印 合并保存
                mHasOpenCamera = false;
                // The shot is scaled down to 400 by 400 before the watermark is drawn.
                Bitmap bitmap = data.addScaleCompress(400, 400).GetBitmap();

                if (picType == 1) {


                    // The photo must come within 120 s of the row's scanTime. For example, a scan
                    // at 10:00:00 and a photo at 10:02:01 is 121 s apart, so it is rejected and
                    // the row is left unchanged.
                    if (System.currentTimeMillis() - DateUtilsKt.dateStrToTimeLong(vehicleModel.getScanTime()) > 120 * 1000) {
                        ToastUtils.showLong("拍照和PDA扫描间隔不能超过2分钟");
                        return;
                    }


                    if (bitmap == null) {
                        ToastUtils.showLong("拍照失败请重启APP");
                        return;
                    }
                    List<String> list = new ArrayList<>();
                    list.add("地址:" + mCurAddress);

                    // The watermark and fence use mCurrent*, but the coordinates are copied onto
                    // the row only when that fix is under 10 s old.
                    if (Math.abs(System.currentTimeMillis() - mCurLocationTime) < MIN_LOCATION_TIME) {
                        vehicleModel.setLongitude(mCurrentLongitude);
                        vehicleModel.setLatitude(mCurrentLatitude);
                    }


                    String fenceScope;
                    if (GeneralUtils.isNullOrZeroLenght(vehicleModel.getWarehlng()) || GeneralUtils.isNullOrZeroLenght(vehicleModel.getWarehlat()) || GeneralUtils.isNullOrZeroLenght(vehicleModel.getRadius())) {
                        fenceScope = "距离未知";
                    } else {
                        double radius = Double.parseDouble(vehicleModel.getRadius());
                        double distance = CJ_BaiduMapManager.figureUpWithPoint1ToPoint2Distance(vehicleModel.getWarehlat(), vehicleModel.getWarehlng(), mCurrentLatitude, mCurrentLongitude);
                        if (distance > radius) {
                            fenceScope = "围栏外";
                        } else {
                            fenceScope = "围栏内";
                        }
                    }

                    vehicleModel.setFenceScope(fenceScope);
                    list.add("围栏情况:(android)".concat(fenceScope));
                    list.add("日期:" + GeneralUtils.getRightNowDateString("yyyy-MM-dd HH:mm:ss"));

                    // The address, fence and date lines are drawn onto the bitmap and saved to a
                    // file. The photo judge then records the path, the metadata and the database
                    // row.
                    Bitmap bitmap2 = ImageWaterMarkUtil.drawMoreTextToRightBottom(CJ_DailyCheckLibVehicleActivity.this, bitmap, list);

                    vehicleModel.setFilePath(MyFileUitlsKt.toFilePath(bitmap2));

                    checkLibVehicle_pad_take_photo_JudgeCheckLibData(vehicleModel);
                }

            }

            @Override
            public void onCancel() {
                mHasOpenCamera = false;
                // Cancelling reopens the camera straight away, so a type-1 shot cannot be
                // dismissed. Only onError ends the cycle without a photo.
                pdaTakePhoto(picType, vehicleModel);
                Toast.makeText(CJ_DailyCheckLibVehicleActivity.this, "不能取消相机拍照", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(String error) {
                mHasOpenCamera = false;
            }
        });

    }

    /**
     * Opens the picture viewer in read-only mode for the given type and path. Its result under
     * request 1007 is handled in onActivityResult.
     */
    private void lookPicAction(int picType, String picPath) {
        Intent intent = new Intent();
        intent.setClass(this, CJ_LookPicActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("LookPicType", picType);
        bundle.putString("LookPicPath", picPath);
        bundle.putBoolean("LookPicReadOnly", true);
        intent.putExtras(bundle);
        this.startActivityForResult(intent, 1007);
    }

}
