/*
 * Runs the vehicle stock-check screen for one patrol plan. It loads the plan's vehicle records
 * from the local database for every task id passed in and sorts them into three groups: not
 * checked, checked locally but unsent, and checked on the server. It shows them in a list with
 * counters. A VIN read by the camera scanner or a tag read by the Bluetooth PDA is matched against
 * the loaded vehicles: a match is stamped as checked and stored locally as pending, and a miss
 * goes into an unmapped map. Submit sends the pending records and both unmapped maps to the
 * server, in one request or in chunks of 50, then writes the server's checked records back and
 * reloads. Every filter (pledge status, VIN text, warehouse group) ends in
 * _reloadWithPatrolVehicleListData or setPatrolVehiArrayList, which rebuild the shared lists and
 * counters.
 */
package cn.melleria.app.pkb.pages.riskcenter.view;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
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
import cn.melleria.app.pkb.pages.other.view.CJ_PDASettingActivity;
import cn.melleria.app.pkb.pages.riskcenter.controller.CJ_PatrolVehicleAdapter;
import cn.melleria.app.pkb.pages.riskcenter.model.CJ_PatrolPlanModel;
import cn.melleria.app.pkb.pages.riskcenter.model.CJ_PatrolTaskGroupModel;
import cn.melleria.app.pkb.pages.riskcenter.model.CJ_PatrolVehiGroupModel;
import cn.melleria.app.pkb.pages.riskcenter.model.CJ_PatrolVehiModel;
import cn.melleria.app.pkb.pages.riskcenter.model.CJ_PatrolWarehModel;
import cn.melleria.app.pkb.utility.cache.MyDataBaseManager;
import cn.melleria.app.pkb.utility.constant.CJ_RiskCenterReqObject;
import cn.melleria.app.pkb.utility.constant.DataHolder;
import cn.melleria.app.pkb.utility.constant.DishConstant;
import cn.melleria.app.pkb.utility.network.ITRequestResult;
import cn.melleria.app.pkb.utility.utils.CJ_BaiduMapManager;

import com.minovel.activity.EtopScanVinActivity;
import com.prisatro.basefoundation.tools.AppManager;
import com.prisatro.basefoundation.tools.FastJsonHelper;
import com.prisatro.basefoundation.tools.GeneralUtils;
import com.prisatro.basefoundation.tools.LocationPermission;
import com.prisatro.basefoundation.tools.NPBase64Encryptor;
import com.prisatro.basefoundation.tools.PermissionsUtil;
import com.prisatro.basefoundation.utility.ButtonClickListener;
import com.prisatro.basefoundation.utility.ButtonOnMultiClick;
import com.prisatro.basefoundation.view.ActionSheetDialog;
import com.prisatro.basefoundation.view.AlertViewDialog;
import com.yaoqing.dialogtiplib.ProgressHUD;
import com.yaoqing.dialogtiplib.dialog_tip.TipLoadDialog;
import com.zbar.loadingdialog.utils.UIHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import melleria.cn.PDAReaderManager;

/**
 * Receives list taps, Bluetooth and PDA reader events from PDAReaderManager, and location results
 * from CJ_BaiduMapManager. The location listener is set in onCreate, the reader listeners on every
 * onResume, and onPause calls cleanReceiver on the reader and stops location.
 */
@SuppressWarnings({"rawtypes","unchecked"})
public class CJ_PatrolVehicleActivity extends AppCompatActivity implements AdapterView.OnItemClickListener,PDAReaderManager.BluetoothStatusOnListener, PDAReaderManager.PDAReaderManagerOnListener,
        CJ_BaiduMapManager.BaiduMapManagerListener{
    // Request code for the VIN scanner activity. Both the direct start and the permission callback
    // use it, so onActivityResult handles the scan result in one branch whichever path opened the
    // scanner.
    private static final int VIN_SCAN_RECOG = 101;
    // Request code handed to PermissionsUtil for the camera, audio and storage permissions.
    // onRequestPermissionsResult checks it and opens the scanner only when every entry comes back
    // granted.
    private static final int PERMISSION_CODE = 103;

    // Plan read from the intent. Its id keys every database query in the reload and is copied onto
    // each record the server returns as checked.
    private CJ_PatrolPlanModel patrolPlanModel;
    // Task group read from the intent. It supplies the unit name for the header, the unit id
    // stamped on server records and the taskShops JSON that fills warehHashMap, and it is
    // forwarded to every feedback screen opened from here.
    private CJ_PatrolTaskGroupModel patrolTaskGroupModel;
    // Task ids read from the intent. Vehicles are loaded once per id and concatenated, so the
    // screen shows the union of all these tasks.
    private ArrayList<String> taskIdList;
    // Set of task ids found on loaded vehicles, each stored as both key and value so repeats
    // collapse. The same map object is put by reference into every unmapped VIN or tag item.
    private HashMap<String, String> taskHashMap;
    // Warehouse id to warehouse type, filled once from taskShops during view setup and put by
    // reference into every unmapped VIN or tag item.
    private HashMap<String, String> warehHashMap;

    // Submit guard. onResume and every finished submission set it to 1, and each confirmed dialog
    // adds one. A request starts only when the value reaches exactly 2, so a second confirmation
    // while a request is running (value 3) sends nothing.
    private int isSubmitPatrolVehi;
    // Value passed to the VIN scanner under the key IsScanVideoPath; set to 1 in onCreate and not
    // changed anywhere in this class.
    private int IsScanVideoPath;
    // Single progress dialog used for every loading, success and error message. onPause and
    // onDestroy dismiss it, and onDestroy also drops the reference.
    private TipLoadDialog patrolVehicleTipLoadDialog;
    // True between onResume and onPause, then false again in onDestroy. It is passed along with
    // the dialog to every ProgressHUD call.
    boolean isPatrolVehicleProgress;

    // Keyed by record id, so stamping the same vehicle twice replaces its pending entry instead of
    // adding another. Every reload adds each locally checked record again, and only a successful
    // single submit or the last successful chunk empties it.
    private HashMap<String, CJ_PatrolVehiModel> submitPatrolVehiDict;    //待提交的车架号数据
    // Keyed by the scanned VIN, so an unmatched VIN scanned twice keeps only the latest item.
    // Replaced by an empty map after a successful single submit and after every successful chunk.
    private HashMap<String, HashMap<String, Object>> unMappedVinDict;    //无法匹配的车架号数据
    // Keyed by tag code, with the same replacement rules as unMappedVinDict.
    private HashMap<String, HashMap<String, Object>> unMappedRfidDict;        //无法匹配的标签数据

    private ListView vehicleListView;
    private ImageButton ocrImageButton;
    private View pdaButton;
    private ImageView pdaTagImageView;
    private TextView pdaStatusTextView, finishCheckButton, noFinsishCheckButton;
    private ImageView warehTypeImageView;
    private TextView agencyNameTextView, warehAddrTextView;

    private EditText searchVinEditText;
    private TextView searchVinButton, allVinButton;

    private TextView successSubmitTextView, scanNumberTextView, scanDescTextView;
    private Button selCheckTypeButton;

    private CJ_PatrolVehicleAdapter patrolVehicleAdapter;
    private String[] permissionsCamera;
    private PermissionsUtil permissionsUtil;

    // Vehicle that supplied the header, taken from the first record of the last reload made
    // without a warehouse group. Its warehouse type, type name and address are copied into every
    // unmapped VIN or tag item.
    private CJ_PatrolVehiModel onePatrolVehiModel;
    // Warehouse group chosen in the warehouse picker, or null for all warehouses. While it is set,
    // reloads keep only vehicles whose warehId is in its warehIdList, and the header vehicle is
    // not refreshed.
    private CJ_PatrolWarehModel selPatrolWarehModel;            //选择方式的仓库
    // Warehouse id to a model built from vehicle fields during each reload. Entries are added or
    // replaced but never removed, and the two warehouse buttons group these entries by address and
    // check type.
    private HashMap<String, CJ_PatrolWarehModel> patrolWarehDict;

    // Pledge status filter chosen in the action sheet. "1" shows every vehicle, and any value not
    // listed in the reload also falls back to every vehicle.
    private String pledgeStatus;
    // Set by each reload to the sorted list after the warehouse filter but before the pledge
    // filter. VIN search and scan matching both walk this list, not the displayed one.
    private ArrayList<CJ_PatrolVehiModel> allPatrolVehiDataArr;      //全部车辆
    // List currently handed to the adapter. onItemClick reads the tapped row from it, so it must
    // stay in step with what the adapter shows.
    private ArrayList<CJ_PatrolVehiModel> patrolVehiArrayList;
    // Recomputed from the displayed list by setPatrolVehiArrayList, so it follows the active
    // pledge or search filter; the checked button hands it to the batch feedback screen.
    private ArrayList<CJ_PatrolVehiModel> successPatrolVehiDataArr;  //已核查车辆（已提交和已扫描未提交）
    // Recomputed from the displayed list in the same pass as the checked list; the unchecked
    // button hands it to the batch feedback screen.
    private ArrayList<CJ_PatrolVehiModel> failurePatrolVehiDataArr;  //未核查车辆
    // Location source. Started in onResume and stopped in onPause; results arrive in
    // successBaiduMapAction and failureBaiduMapAction.
    private CJ_BaiduMapManager vehiBaiduManager;
    // Latest latitude as text. It is "0.00" until the first location result, and it is stamped
    // onto scanned records and used for the fence distance.
    private String currentLatitude;
    // Latest longitude as text, with the same default and uses as currentLatitude.
    private String currentLongitude;
    // Latest address text, "无位置" until the first location result; only written into the upload key
    // of camera scans.
    private String currentAddress;

    //PDA读取器相关参数
    private PDAReaderManager pdaReaderManager;

    // Used only once, in onCreate, to check whether location is turned on.
    private LocationManager locationManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_patrolvehicle);

        TextView navTitleTextView = (TextView)findViewById(R.id.text_navTitle);
        navTitleTextView.setText("车辆盘库");

        // Registers with AppManager so the back button and the back key can close the screen
        // through finishActivity.
        AppManager.getInstance().addActivity(this);

        View navBackButton = findViewById(R.id.btn_navBack);
        navBackButton.setVisibility(View.VISIBLE);
        navBackButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                AppManager.getInstance().finishActivity(CJ_PatrolVehicleActivity.this);
            }
        });

        TextView rightButton = (TextView)findViewById(R.id.btn_navRight);
        rightButton.setText("提交");
        rightButton.setTextColor(getResources().getColor(R.color.bg_blue));
        rightButton.setVisibility(View.VISIBLE);
        rightButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                patrolVehicle_submitButtonClick();
            }
        });

        // The extras must carry the plan, the task group and the task id list, because view setup
        // and the first reload read all three straight away.
        Bundle bundle = getIntent().getExtras();
        patrolPlanModel = bundle.getParcelable(DishConstant.PatrolPlanModel);
        patrolTaskGroupModel = bundle.getParcelable(DishConstant.PatrolTaskGroupModel);
        taskIdList = bundle.getStringArrayList(DishConstant.PatrolTaskIdList);

        // The dialog, maps and defaults are created before the first reload, because the reload
        // and the scan paths write into submitPatrolVehiDict, taskHashMap, patrolWarehDict and
        // warehHashMap.
        patrolVehicleTipLoadDialog = new TipLoadDialog(this);
        taskHashMap = new HashMap<>();
        warehHashMap = new HashMap<>();
        submitPatrolVehiDict = new HashMap<>();
        unMappedVinDict = new HashMap<>();
        unMappedRfidDict = new HashMap<>();
        pledgeStatus = "1";
        // Placeholder coordinates until the first location callback. A scan made before then is
        // stamped with them, and the fence check measures its distance from them.
        currentLatitude = "0.00";
        currentLongitude = "0.00";
        currentAddress = "无位置";

        // Permissions checked before opening the VIN scanner.
        permissionsCamera = new String[]{
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };
        permissionsUtil = new PermissionsUtil(this, PERMISSION_CODE);

        // Shared reader instance. Its listeners are attached in onResume rather than here, so each
        // return to the screen takes the reader events again.
        pdaReaderManager = PDAReaderManager.getInstance(this);
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        //判断定位是否开启
        LocationPermission.judgeIsOpenLocation(this,locationManager);

        // Location results come back through this activity as its listener.
        vehiBaiduManager = new CJ_BaiduMapManager(this);
        vehiBaiduManager.setManagerListener(this);
        patrolWarehDict = new HashMap<>();
        IsScanVideoPath = 1;
        // Views must be bound before the reload, because the reload calls setters that write to
        // the header views, the counters and the adapter.
        _initWithConfigPatrolVehicleListView();
        _reloadWithPatrolVehicleListData();
    }

    // Shows the given list and rebuilds the checked and unchecked lists and the three counters
    // from it alone. A record counts as checked when its server status is "1", or when its local
    // status is "1" and its server status is "0", any other value, or empty; every other record is
    // unchecked. Example: 10 rows with 3 local and 4 server-checked give "已盘:7/10", "未盘:3/10" and
    // "4/10✔️".
    public void setPatrolVehiArrayList(ArrayList<CJ_PatrolVehiModel> patrolVehiArrayList) {
        this.patrolVehiArrayList = patrolVehiArrayList;

        ArrayList<CJ_PatrolVehiModel> localModels = new ArrayList<>();
        ArrayList<CJ_PatrolVehiModel> successModels = new ArrayList<>();
        ArrayList<CJ_PatrolVehiModel> failureModels = new ArrayList<>();
        for (int i = 0; i < patrolVehiArrayList.size(); i++) {
            CJ_PatrolVehiModel model = patrolVehiArrayList.get(i);
            // Status "0" and any status other than "1" are handled alike: the local status alone
            // decides between checked and unchecked.
            if (!GeneralUtils.isNullOrZeroLenght(model.getCheckStatus())) {
                if (model.getCheckStatus().equals("0")) {
                    if (model.getLocalCheckStatus().equals("1")) {
                        localModels.add(model);
                        // Locally checked records are queued for submit here as well. Because the
                        // map is keyed by id, repeating the reload's own put changes nothing.
                        submitPatrolVehiDict.put(model.getId(), model);
                    } else {
                        failureModels.add(model);
                    }
                } else if (model.getCheckStatus().equals("1")) {
                    successModels.add(model);
                } else {        //此处是-1状态
                    if (model.getLocalCheckStatus().equals("1")) {
                        localModels.add(model);
                        submitPatrolVehiDict.put(model.getId(), model);
                    } else {
                        failureModels.add(model);
                    }
                }
            } else {
                if (model.getLocalCheckStatus().equals("1")) {
                    localModels.add(model);
                    submitPatrolVehiDict.put(model.getId(), model);
                } else {
                    failureModels.add(model);
                }
            }
        }

        // In the checked list, unsent local records come before server-confirmed ones.
        ArrayList<CJ_PatrolVehiModel> successDataArr = new ArrayList<>();
        successDataArr.addAll(localModels);
        successDataArr.addAll(successModels);
        successPatrolVehiDataArr = successDataArr;

        ArrayList<CJ_PatrolVehiModel> failureDataArr = new ArrayList<>();
        failureDataArr.addAll(failureModels);
        failurePatrolVehiDataArr = failureDataArr;

        int successcheckNumber = localModels.size() + successModels.size();
        finishCheckButton.setText("已盘:" + successcheckNumber + "/" + patrolVehiArrayList.size());
        int failurecheckNumber = patrolVehiArrayList.size() - localModels.size() - successModels.size();
        noFinsishCheckButton.setText("未盘:" + failurecheckNumber + "/" + patrolVehiArrayList.size());

        // Only server-confirmed records count as submitted; local records still waiting to be sent
        // do not.
        int submitcheckNumber = successModels.size();
        String submitCheckStr = submitcheckNumber + "/" + patrolVehiArrayList.size() + "✔️";
        successSubmitTextView.setText(submitCheckStr);
        patrolVehicleAdapter.setVehicleModelList(patrolVehiArrayList);
        patrolVehicleAdapter.notifyDataSetChanged();
    }

    // Updates the header from one vehicle. Warehouse type "3013001" shows bg_mainlib and any other
    // non-empty type shows bg_sublib, while an empty type leaves the image unchanged. The address
    // is shown or cleared, and the vehicle's check type decides which scan button is visible.
    public void setOnePatrolVehiModel(CJ_PatrolVehiModel onePatrolVehiModel) {
        this.onePatrolVehiModel = onePatrolVehiModel;

        if (!GeneralUtils.isNullOrZeroLenght(onePatrolVehiModel.getWarehType())) {
            if (onePatrolVehiModel.getWarehType().equals("3013001")) {
                warehTypeImageView.setImageResource(R.mipmap.bg_mainlib);
            } else {
                warehTypeImageView.setImageResource(R.mipmap.bg_sublib);
            }
        }

        if (!GeneralUtils.isNullOrZeroLenght(onePatrolVehiModel.getWarehAddress())) {
            warehAddrTextView.setText(onePatrolVehiModel.getWarehAddress());
        } else {
            warehAddrTextView.setText("");
        }

        //点击事件 0-pda盘库  1-ocr盘库  -1未知
        if (!GeneralUtils.isNullOrZeroLenght(onePatrolVehiModel.getCheckType())) {
            // Check type "0" shows only the PDA button, "1" shows only the camera button, and any
            // other value or an empty one hides both.
            if (onePatrolVehiModel.getCheckType().equals("0")) {
                ocrImageButton.setVisibility(View.GONE);
                pdaButton.setVisibility(View.VISIBLE);
            } else if (onePatrolVehiModel.getCheckType().equals("1")) {
                ocrImageButton.setVisibility(View.VISIBLE);
                pdaButton.setVisibility(View.GONE);
            } else {
                ocrImageButton.setVisibility(View.GONE);
                pdaButton.setVisibility(View.GONE);
            }
        } else {
            ocrImageButton.setVisibility(View.GONE);
            pdaButton.setVisibility(View.GONE);
        }
    }

    // Applies the same button rule as setOnePatrolVehiModel, but from the chosen warehouse group's
    // check type; the header image and address stay as they were. The reload skips
    // setOnePatrolVehiModel while a group is selected, so this choice stays in effect until the
    // group is cleared.
    public void setSelPatrolWarehModel(CJ_PatrolWarehModel selPatrolWarehModel) {
        this.selPatrolWarehModel = selPatrolWarehModel;

        //点击事件 0-pda盘库  1-ocr盘库  -1未知
        if (!GeneralUtils.isNullOrZeroLenght(selPatrolWarehModel.getCheckType())) {
            if (selPatrolWarehModel.getCheckType().equals("0")) {
                ocrImageButton.setVisibility(View.GONE);
                pdaButton.setVisibility(View.VISIBLE);
            } else if (selPatrolWarehModel.getCheckType().equals("1")) {
                ocrImageButton.setVisibility(View.VISIBLE);
                pdaButton.setVisibility(View.GONE);
            } else {
                ocrImageButton.setVisibility(View.GONE);
                pdaButton.setVisibility(View.GONE);
            }
        } else {
            ocrImageButton.setVisibility(View.GONE);
            pdaButton.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-arms submit each time the screen comes back, including after a request that was still
        // running when the screen was left.
        isSubmitPatrolVehi = 1;
        isPatrolVehicleProgress = true;
        //打开百度定位
        vehiBaiduManager.getBaiduMapLocationInformation();
        //启用蓝牙
        pdaReaderManager.enableBluetooth();
        // Attached on every resume, because onPause calls cleanReceiver on the reader.
        pdaReaderManager.setmBluetoothStatusOnListener(this);
        pdaReaderManager.setmPdaReaderManagerOnListener(this);
        // Sets the PDA indicator from the reader's state right now; later changes arrive through
        // pdaReadStickerClick and pdaDisconnectPeripheralClick.
        if (pdaReaderManager.isPDAReadyRead()) {
            pdaTagImageView.setImageResource(R.mipmap.bg_pda_blue);
            pdaStatusTextView.setText("PDA已连接");
            pdaStatusTextView.setTextColor(getResources().getColor(R.color.bg_blue));
        } else {
            pdaTagImageView.setImageResource(R.mipmap.bg_pda_red);
            pdaStatusTextView.setText("PDA未连接");
            pdaStatusTextView.setTextColor(getResources().getColor(R.color.bg_red));
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Dismisses any open message before the screen pauses.
        if (patrolVehicleTipLoadDialog.isShowing()) {
            patrolVehicleTipLoadDialog.dismiss();
        }
        // From here until the next resume, ProgressHUD calls receive false.
        isPatrolVehicleProgress = false;
        //关闭百度定位
        vehiBaiduManager.stopBaiduMapLocation();
        pdaReaderManager.cleanReceiver();
    }

    //#MARK: - Btn Click
    private void patrolVehicle_submitButtonClick() {
        // Copies the pending map into a list that the dialog callbacks use. Scans made while the
        // dialog is open are not in this list, and its order follows HashMap iteration.
        final List<CJ_PatrolVehiModel> submitList = new ArrayList<>();
        for (Map.Entry<String, CJ_PatrolVehiModel> entry : submitPatrolVehiDict.entrySet()) {
            submitList.add(entry.getValue());
        }
        int submitCount = submitList.size();
        // With nothing pending, an error message is shown and no dialog opens.
        if (submitCount > 0) {     //提交
            // More than 50 pending records opens a three-choice dialog: tag 2001 splits them into
            // chunks and sends them one after another, and tag 2002 sends everything in one
            // request. Fifty or fewer opens a two-choice dialog, where tag 2001 sends one request.
            // Any other tag does nothing.
            if (submitCount > 50) {
                // The message sets the number of vehicles in allPatrolVehiDataArr, which follows
                // the warehouse filter, against the number of pending records.
                String warnTipStr = "共有" + allPatrolVehiDataArr.size() + "辆车，提交" + submitCount + "条明细";
                AlertViewDialog alertViewDialog = new AlertViewDialog(this, "提交盘库数据", warnTipStr, new String[]{"否", "分批提交", "是"}, new ButtonClickListener() {
                    @Override
                    public void buttonSelectClick(int selectTag) {
                        if (selectTag == 2001) {
                            ArrayList<ArrayList<CJ_PatrolVehiModel>> submitObjectArray = new ArrayList<>();
                            ArrayList<CJ_PatrolVehiModel> newObjectArray = null;
                            for (int i = 0; i < submitList.size(); i++) {
                                // A new chunk starts at every multiple of 50, so 120 records
                                // become chunks of 50, 50 and 20. Index 0 always opens a chunk, so
                                // newObjectArray is set before the first add.
                                if (i % 50 == 0) {
                                    newObjectArray = new ArrayList<>();
                                    submitObjectArray.add(newObjectArray);

                                }
                                newObjectArray.add(submitList.get(i));
                            }

                            // Only the confirmation that lifts the guard from 1 to 2 starts
                            // sending; the chain's final callback puts the guard back to 1.
                            isSubmitPatrolVehi ++;
                            if (isSubmitPatrolVehi == 2) {
                                _reloadSubmitBatchPatrolVehiData(submitObjectArray, 0);
                            }

                        } else if (selectTag == 2002) {
                            isSubmitPatrolVehi ++;
                            if (isSubmitPatrolVehi == 2) {
                                _reloadSubmitPatrolVehiData(submitList);
                            }
                        }
                    }
                });
                alertViewDialog.showAlertViewDialog();
                
            } else {
                String warnTipStr = "共有" + allPatrolVehiDataArr.size() + "辆车，提交" + submitCount + "条明细";
                AlertViewDialog alertViewDialog = new AlertViewDialog(this, "提交盘库数据", warnTipStr, new String[]{"否", "是"}, new ButtonClickListener() {
                    @Override
                    public void buttonSelectClick(int selectTag) {
                        if (selectTag == 2001) {
                            // Same guard as the batch path: only the step from 1 to 2 sends.
                            isSubmitPatrolVehi ++;
                            if (isSubmitPatrolVehi == 2) {
                                _reloadSubmitPatrolVehiData(submitList);
                            }
                        }
                    }
                });
                alertViewDialog.showAlertViewDialog();
            }

        } else {
            ProgressHUD.showErrorWithStatus(patrolVehicleTipLoadDialog, "没有要提交的数据", isPatrolVehicleProgress);
        }
    }

    // Sends the given records in a single request. Each record becomes a map of text fields, where
    // empty optional values are sent as "" and isScan is normalised. Records with a file path also
    // add their encoded key and the path to two lists. The whole unmapped VIN and tag maps go
    // along as JSON, and on success the server reply is written back to the database.
    private void _reloadSubmitPatrolVehiData(List<CJ_PatrolVehiModel> submitList) {
        List<HashMap> countsdArray = new ArrayList<>();

        List<String> photoFileKeyList = new ArrayList<>();
        List<String> photoFilePathList = new ArrayList<>();
        for (int i = 0; i <submitList.size(); i ++) {
            CJ_PatrolVehiModel patrolVehiModel = submitList.get(i);
            HashMap<String, String> countsdDic = new HashMap<>();
            // Identity fields (countsId, id, vehicleId, vin, taskId, checkType) are copied as they
            // are, with no empty-value substitution.
            countsdDic.put("countsId", patrolVehiModel.getCountsId());
            countsdDic.put("id", patrolVehiModel.getId());
            countsdDic.put("vehicleId", patrolVehiModel.getVehicleId());
            countsdDic.put("vin", patrolVehiModel.getVin());
            countsdDic.put("taskId", patrolVehiModel.getTaskId());
            countsdDic.put("checkType", patrolVehiModel.getCheckType());

            // 盘库结果
            if (!GeneralUtils.isNullOrZeroLenght(patrolVehiModel.getResult())) {
                countsdDic.put("result", patrolVehiModel.getResult());
            } else {
                countsdDic.put("result", "");
            }
            // 可空 盘库时间格式: yyyy-MM-dd hh24:mi:ss
            if (!GeneralUtils.isNullOrZeroLenght(patrolVehiModel.getCheckTime())) {
                countsdDic.put("checkTime", patrolVehiModel.getCheckTime());
            } else {
                countsdDic.put("checkTime", "");
            }
            // isScan "true" becomes "1", "false" becomes "0", and empty becomes "0"; any other
            // value, such as the "1" set by the scan paths, passes through unchanged.
            if (!GeneralUtils.isNullOrZeroLenght(patrolVehiModel.getIsScan())) {
                // 是否有拍摄视频和图片（“true”，“false”转为“1”，“0”）
                if (patrolVehiModel.getIsScan().equals("true")) {
                    countsdDic.put("isScan", "1");
                } else if (patrolVehiModel.getIsScan().equals("false")) {
                    countsdDic.put("isScan", "0");
                } else {
                    countsdDic.put("isScan", patrolVehiModel.getIsScan());
                }
            } else {
                countsdDic.put("isScan", "0");
            }
            // 可空 扫描时间
            if (!GeneralUtils.isNullOrZeroLenght(patrolVehiModel.getScanTime())) {
                countsdDic.put("scanTime", patrolVehiModel.getScanTime());
            } else {
                countsdDic.put("scanTime", "");
            }
            // 可空 二级状态
            if (!GeneralUtils.isNullOrZeroLenght(patrolVehiModel.getSecondLevel())) {
                countsdDic.put("secondLevel", patrolVehiModel.getSecondLevel());
            } else {
                countsdDic.put("secondLevel", "");
            }
            // 可空 三级状态
            if (!GeneralUtils.isNullOrZeroLenght(patrolVehiModel.getThirdLevel())) {
                countsdDic.put("thirdLevel", patrolVehiModel.getThirdLevel());
            } else {
                countsdDic.put("thirdLevel", "");
            }
            // 可空 车辆状况
            if (!GeneralUtils.isNullOrZeroLenght(patrolVehiModel.getVehicleCondition())) {
                countsdDic.put("vehicleCondition", patrolVehiModel.getVehicleCondition());
            } else {
                countsdDic.put("vehicleCondition", "");
            }
            // 可空 盘库设备类型1PDA；2Android
            if (!GeneralUtils.isNullOrZeroLenght(patrolVehiModel.getDeviceType())) {
                countsdDic.put("deviceType", patrolVehiModel.getDeviceType());
            } else {
                countsdDic.put("deviceType", "");
            }
            // 可空 备注
            if (!GeneralUtils.isNullOrZeroLenght(patrolVehiModel.getRemark())) {
                countsdDic.put("remark", patrolVehiModel.getRemark());
            } else {
                countsdDic.put("remark", "");
            }
            // 可空 更换的rfid
            if (!GeneralUtils.isNullOrZeroLenght(patrolVehiModel.getNewRfid())) {
                countsdDic.put("newRfid", patrolVehiModel.getNewRfid());
            } else {
                countsdDic.put("newRfid", "");
            }
            countsdArray.add(countsdDic);

            // The key and the path are added together, so both lists stay the same length and
            // aligned by index. A record without a file path sends no file. The key is the JSON
            // built when the camera scan stamped the record, Base64-encoded here.
            if (!GeneralUtils.isNullOrZeroLenght(patrolVehiModel.getFilePath())) {
                String encodeKey = NPBase64Encryptor.encodeString(patrolVehiModel.getFileKey());
                photoFileKeyList.add(encodeKey);
                photoFilePathList.add(patrolVehiModel.getFilePath());
            }
        }

        String countsdJson = FastJsonHelper.getBeanToJson(countsdArray);
        String unMappedVinJson = FastJsonHelper.getBeanToJson(unMappedVinDict);
        String unMappedRfidJson = FastJsonHelper.getBeanToJson(unMappedRfidDict);
        HashMap<String, String> params = new HashMap<>();
        params.put("updateCountsdListJson", countsdJson);
        // updateType is "0" on both submit paths.
        params.put("updateType", "0");
        params.put("unMappedVin", unMappedVinJson);
        params.put("unMappedRfid", unMappedRfidJson);

        ProgressHUD.showLoadingWithStatus(patrolVehicleTipLoadDialog, "数据正在提交，请稍候...", isPatrolVehicleProgress);
        CJ_RiskCenterReqObject.reloadSubmitPatrolTaskVehiDataReqUrl(this, new ITRequestResult() {
            @Override
            public void onSuccessful(int tag, String msg, String data, String subData) {
                // On success all three maps are replaced with empty ones. The next reload adds
                // back any record still marked locally checked in the database, so records the
                // server did not return as checked become pending again.
                submitPatrolVehiDict = new HashMap<>();
                unMappedVinDict = new HashMap<>();
                unMappedRfidDict = new HashMap<>();
                // An empty reply, or one with no groups, skips the write-back and the reload; the
                // list then still shows its previous state.
                if (!GeneralUtils.isNullOrZeroLenght(data)) {
                    List<CJ_PatrolVehiGroupModel> countsModelArr = FastJsonHelper.getJsonToList(data, CJ_PatrolVehiGroupModel.class);
                    if (countsModelArr.size() > 0) {
                        updatePatrolTaskWithVehicleData(countsModelArr);
                    }
                }
                // The guard is put back to 1 only after the reply is handled, which re-arms
                // submit.
                isSubmitPatrolVehi = 1;
                ProgressHUD.showSuccessWithStatus(patrolVehicleTipLoadDialog, "提交成功！", isPatrolVehicleProgress);
            }

            @Override
            public void onError(int tag, String msg, String errorMsg) {
                // Errors leave all three maps as they were, so the same data goes out again on the
                // next submit.
                isSubmitPatrolVehi = 1;
                ProgressHUD.showErrorWithStatus(patrolVehicleTipLoadDialog, msg, isPatrolVehicleProgress);
            }

            @Override
            public void onFailure(String errorMsg) {
                isSubmitPatrolVehi = 1;
                ProgressHUD.showErrorWithStatus(patrolVehicleTipLoadDialog, errorMsg, isPatrolVehicleProgress);
            }
        }, params, photoFileKeyList, photoFilePathList);
    }

    // Writes the server reply back to the local database. Each group carries a countsds JSON
    // array, and only records in it with checkStatus "1" are kept. Each kept record gets the plan
    // id, the unit id, and the group's warehouse id, coordinates and radius, and is marked as not
    // locally checked. The kept records then replace their stored versions, and the list reloads
    // from the database.
    private void updatePatrolTaskWithVehicleData(List<CJ_PatrolVehiGroupModel> countsModelArr) {
        ArrayList<CJ_PatrolVehiModel> systemModelArr = new ArrayList<>();
        for (int i = 0; i < countsModelArr.size(); i ++) {
            CJ_PatrolVehiGroupModel vehiGroupModel = countsModelArr.get(i);
            if (!GeneralUtils.isNullOrZeroLenght(vehiGroupModel.getCountsds())) {
                List<CJ_PatrolVehiModel> vehicleArr = FastJsonHelper.getJsonToList(vehiGroupModel.getCountsds(), CJ_PatrolVehiModel.class);
                for (int j = 0; j < vehicleArr.size(); j ++) {
                    CJ_PatrolVehiModel vehicleModel = vehicleArr.get(j);
                    if (!GeneralUtils.isNullOrZeroLenght(vehicleModel.getCheckStatus()) && (vehicleModel.getCheckStatus().equals("1"))) {
                        vehicleModel.setPatrolPlanId(patrolPlanModel.getId());
                        vehicleModel.setUnitId(patrolTaskGroupModel.getUnitId());
                        vehicleModel.setWarehId(vehiGroupModel.getWarehId());
                        vehicleModel.setWarehlat(vehiGroupModel.getLatitude());
                        vehicleModel.setWarehlng(vehiGroupModel.getLongitude());
                        vehicleModel.setRadius(vehiGroupModel.getRadius());
                        // Server status "1" with local status "0" puts the record in the finished
                        // group and out of the pending map on the next reload.
                        vehicleModel.setLocalCheckStatus("0");
                        vehicleModel.setLocalKeyCert("0");

                        systemModelArr.add(vehicleModel);
                    }
                }
            }
        }

        //保存更新后的车辆数据
        MyDataBaseManager.getInstance(this).batchDeletePatrolTaskVehicleList(systemModelArr);
        // Deletes before adding to replace the stored copies of the kept records; the reload that
        // follows rebuilds every list from what is stored.
        MyDataBaseManager.getInstance(this).batchAddPatrolTaskVehicleList(systemModelArr);

        _reloadWithPatrolVehicleListData();
    }

    //批量提交
    private void _reloadSubmitBatchPatrolVehiData(final ArrayList<ArrayList<CJ_PatrolVehiModel>> vehicleArr, final int requestTag) {
        // Sends chunk number requestTag of vehicleArr in the same record format as the single
        // request. On success it calls itself with the next index, so chunks go out strictly one
        // after another and never overlap. Example with chunks of 50, 50 and 20: the replies to
        // tags 0 and 1 start the next chunk, and only tag 2 empties the pending map, writes the
        // reply back and shows success.
        ArrayList<CJ_PatrolVehiModel> submitList = vehicleArr.get(requestTag);
        List<HashMap> countsdArray = new ArrayList<>();
        List<String> photoFileKeyList = new ArrayList<>();
        List<String> photoFilePathList = new ArrayList<>();
        for (int i = 0; i <submitList.size(); i ++) {
            CJ_PatrolVehiModel patrolVehiModel = submitList.get(i);
            HashMap<String, String> countsdDic = new HashMap<>();
            countsdDic.put("countsId", patrolVehiModel.getCountsId());
            countsdDic.put("id", patrolVehiModel.getId());
            countsdDic.put("vehicleId", patrolVehiModel.getVehicleId());
            countsdDic.put("vin", patrolVehiModel.getVin());
            countsdDic.put("taskId", patrolVehiModel.getTaskId());
            countsdDic.put("checkType", patrolVehiModel.getCheckType());

            if (!GeneralUtils.isNullOrZeroLenght(patrolVehiModel.getResult())) {
                countsdDic.put("result", patrolVehiModel.getResult());
            } else {
                countsdDic.put("result", "");
            }
            // 可空 盘库时间格式: yyyy-MM-dd hh24:mi:ss
            if (!GeneralUtils.isNullOrZeroLenght(patrolVehiModel.getCheckTime())) {
                countsdDic.put("checkTime", patrolVehiModel.getCheckTime());
            } else {
                countsdDic.put("checkTime", "");
            }
            if (!GeneralUtils.isNullOrZeroLenght(patrolVehiModel.getIsScan())) {
                // 是否有拍摄视频和图片（“true”，“false”转为“1”，“0”）
                if (patrolVehiModel.getIsScan().equals("true")) {
                    countsdDic.put("isScan", "1");
                } else if (patrolVehiModel.getIsScan().equals("false")) {
                    countsdDic.put("isScan", "0");
                } else {
                    countsdDic.put("isScan", patrolVehiModel.getIsScan());
                }
            } else {
                countsdDic.put("isScan", "0");
            }
            // 可空 扫描时间
            if (!GeneralUtils.isNullOrZeroLenght(patrolVehiModel.getScanTime())) {
                countsdDic.put("scanTime", patrolVehiModel.getScanTime());
            } else {
                countsdDic.put("scanTime", "");
            }
            // 可空 二级状态
            if (!GeneralUtils.isNullOrZeroLenght(patrolVehiModel.getSecondLevel())) {
                countsdDic.put("secondLevel", patrolVehiModel.getSecondLevel());
            } else {
                countsdDic.put("secondLevel", "");
            }
            // 可空 三级状态
            if (!GeneralUtils.isNullOrZeroLenght(patrolVehiModel.getThirdLevel())) {
                countsdDic.put("thirdLevel", patrolVehiModel.getThirdLevel());
            } else {
                countsdDic.put("thirdLevel", "");
            }
            // 可空 车辆状况
            if (!GeneralUtils.isNullOrZeroLenght(patrolVehiModel.getVehicleCondition())) {
                countsdDic.put("vehicleCondition", patrolVehiModel.getVehicleCondition());
            } else {
                countsdDic.put("vehicleCondition", "");
            }
            // 可空 盘库设备类型1PDA；2Android
            if (!GeneralUtils.isNullOrZeroLenght(patrolVehiModel.getDeviceType())) {
                countsdDic.put("deviceType", patrolVehiModel.getDeviceType());
            } else {
                countsdDic.put("deviceType", "");
            }
            // 可空 备注
            if (!GeneralUtils.isNullOrZeroLenght(patrolVehiModel.getRemark())) {
                countsdDic.put("remark", patrolVehiModel.getRemark());
            } else {
                countsdDic.put("remark", "");
            }
            // 可空 更换的rfid
            if (!GeneralUtils.isNullOrZeroLenght(patrolVehiModel.getNewRfid())) {
                countsdDic.put("newRfid", patrolVehiModel.getNewRfid());
            } else {
                countsdDic.put("newRfid", "");
            }
            countsdArray.add(countsdDic);

            if (!GeneralUtils.isNullOrZeroLenght(patrolVehiModel.getFilePath())) {
                String encodeKey = NPBase64Encryptor.encodeString(patrolVehiModel.getFileKey());
                photoFileKeyList.add(encodeKey);
                photoFilePathList.add(patrolVehiModel.getFilePath());
            }
        }

        String countsdJson = FastJsonHelper.getBeanToJson(countsdArray);
        String unMappedVinJson = FastJsonHelper.getBeanToJson(unMappedVinDict);
        String unMappedRfidJson = FastJsonHelper.getBeanToJson(unMappedRfidDict);
        HashMap<String, String> params = new HashMap<>();
        params.put("updateCountsdListJson", countsdJson);
        params.put("updateType", "0");
        params.put("unMappedVin", unMappedVinJson);
        params.put("unMappedRfid", unMappedRfidJson);

        ProgressHUD.showLoadingWithStatus(patrolVehicleTipLoadDialog, "数据正在提交，请稍候...", isPatrolVehicleProgress);
        CJ_RiskCenterReqObject.reloadSubmitPatrolTaskVehiDataReqUrl(this, new ITRequestResult() {
            @Override
            public void onSuccessful(int tag, String msg, String data, String subData) {
                // The unmapped dictionaries are cleared after every successful chunk, so unmapped
                // VINs and tags go only with the first chunk unless new scans arrive in between.
                // The pending records are cleared only with the last chunk, so a failed chunk
                // leaves them all for a retry.
                unMappedVinDict = new HashMap<>();
                unMappedRfidDict = new HashMap<>();
                // Only the last chunk's reply is parsed and written back; the replies to earlier
                // chunks carry no data into the database.
                if (requestTag == vehicleArr.size() - 1) {
                    submitPatrolVehiDict = new HashMap<>();
                    if (!GeneralUtils.isNullOrZeroLenght(data)) {
                        List<CJ_PatrolVehiGroupModel> countsModelArr = FastJsonHelper.getJsonToList(data, CJ_PatrolVehiGroupModel.class);
                        if (countsModelArr.size() > 0) {
                            updatePatrolTaskWithVehicleData(countsModelArr);
                        }
                    }
                    isSubmitPatrolVehi = 1;
                    ProgressHUD.showSuccessWithStatus(patrolVehicleTipLoadDialog, "提交成功！", isPatrolVehicleProgress);
                } else {
                    // The guard stays at 2 while the chain runs, so a new submit cannot start
                    // between chunks.
                    _reloadSubmitBatchPatrolVehiData(vehicleArr, requestTag + 1);
                }
            }

            @Override
            public void onError(int tag, String msg, String errorMsg) {
                // A failed chunk ends the chain: later chunks are not sent, the guard is re-armed
                // and the pending map keeps every record, including the chunks already accepted.
                isSubmitPatrolVehi = 1;
                ProgressHUD.showErrorWithStatus(patrolVehicleTipLoadDialog, msg, isPatrolVehicleProgress);
            }

            @Override
            public void onFailure(String errorMsg) {
                isSubmitPatrolVehi = 1;
                ProgressHUD.showErrorWithStatus(patrolVehicleTipLoadDialog, errorMsg, isPatrolVehicleProgress);
            }
        }, params, photoFileKeyList, photoFilePathList);
    }

    //#MRAK - Func
    private void _initWithConfigPatrolVehicleListView() {
        // Binds the header, buttons, search box and list, then fills warehHashMap from the task
        // group's taskShops JSON. It must run before any reload.
        warehTypeImageView = (ImageView)findViewById(R.id.imageView_patrolVehicleList_warehType);

        agencyNameTextView = (TextView)findViewById(R.id.textView_patrolVehicleList_agencyName);
        warehAddrTextView = (TextView)findViewById(R.id.textView_patrolVehicleList_warehAddr);
        // The unit name is set once; an empty name leaves the layout's text.
        if (!GeneralUtils.isNullOrZeroLenght(patrolTaskGroupModel.getUnitName())) {
            agencyNameTextView.setText(patrolTaskGroupModel.getUnitName());
        }

        ocrImageButton = (ImageButton)findViewById(R.id.imageBtn_patrolVehicleList_ocr);
        ocrImageButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                patrolVehicle_ocrImageButtonClick();
            }
        });

        pdaButton = findViewById(R.id.button_patrolVehicleList_pda);
        pdaTagImageView = (ImageView)findViewById(R.id.imageView_patrolVehicleList_pdaTag);
        pdaStatusTextView = (TextView)findViewById(R.id.textView_patrolVehicleList_pdaStatus);
        pdaButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                // The PDA area opens the reader settings only while the reader is not ready; once
                // connected, a tap does nothing.
                if (!pdaReaderManager.isPDAReadyRead()) {
                    patrolVehicle_pdaButtonClick();
                }
            }
        });

        finishCheckButton = (TextView)findViewById(R.id.button_patrolVehicleList_finishCheck);
        finishCheckButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                patrolVehicle_finishCheckButtonClick();
            }
        });

        noFinsishCheckButton = (TextView)findViewById(R.id.button_patrolVehicleList_noFinsishCheck);
        noFinsishCheckButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                patrolVehicle_noFinsishCheckButtonClick();
            }
        });

        searchVinEditText = (EditText)findViewById(R.id.editText_patrolVehicleList_searchVin);
        // Filters the list on every text change, including changes made through setText.
        searchVinEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //搜索VIN
                ArrayList<CJ_PatrolVehiModel> filterVehicleArray = new ArrayList<>();
                // Keeps every vehicle whose VIN contains the typed text, searching
                // allPatrolVehiDataArr and so ignoring the pledge filter. An empty box matches
                // every VIN, so clearing the text shows the full list again. No match keeps the
                // current list and shows a toast.
                for (int i = 0; i<allPatrolVehiDataArr.size(); i++) {
                    CJ_PatrolVehiModel model = allPatrolVehiDataArr.get(i);
                    if (model.getVin().indexOf(s.toString()) != -1) {
                        filterVehicleArray.add(model);
                    }
                }

                if (filterVehicleArray.size() > 0) {
                    setPatrolVehiArrayList(filterVehicleArray);
                } else {
                    Toast.makeText(getApplicationContext(), "未搜索到结果！", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        searchVinButton = (TextView)findViewById(R.id.button_patrolVehicleList_searchVin);
        // Opens the warehouse picker with request code 1002.
        searchVinButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                patrolVehicle_searchVinButtonClick();
            }
        });

        allVinButton = (TextView)findViewById(R.id.button_patrolVehicleList_allVin);
        allVinButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                patrolVehicle_allVinButtonClick();
            }
        });

        successSubmitTextView = (TextView)findViewById(R.id.textView_patrolVehicleList_successSubmit);
        scanNumberTextView = (TextView)findViewById(R.id.textView_patrolVehicleList_scanNumber);
        scanDescTextView = (TextView)findViewById(R.id.textView_patrolVehicleList_scanDesc);

        selCheckTypeButton = (Button)findViewById(R.id.button_patrolVehicleList_selCheckType);
        selCheckTypeButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                patrolVehicle_selCheckTypeButtonClick();
            }
        });

        vehicleListView = (ListView) findViewById(R.id.listview_patrolVehicleList);
        vehicleListView.setOnItemClickListener(this);
        // The list rows use the item_dailychecklib_vehiclelist layout, and the adapter receives
        // its rows only through setPatrolVehiArrayList.
        patrolVehicleAdapter = new CJ_PatrolVehicleAdapter(this, R.layout.item_dailychecklib_vehiclelist);
        vehicleListView.setAdapter(patrolVehicleAdapter);

        // For each task id, taskShops is read as a map from task id to an object whose warehs
        // array lists that task's warehouses, and each warehouse's id and type go into
        // warehHashMap. A warehouse shared by two tasks is stored once, and a missing id or type
        // becomes the text "null" through String.valueOf.
        for (String taskId : taskIdList) {
            // taskShops is parsed again on every pass; a null parse result, a missing task entry
            // or a missing warehs array skips that task.
            HashMap taskHashMap = FastJsonHelper.getJsonToBean(patrolTaskGroupModel.getTaskShops(), HashMap.class);
            if (taskHashMap != null) {
                Object key = taskHashMap.get(taskId);
                if (key != null) {
                    HashMap keyHashMap = FastJsonHelper.getJsonObjectToBean(key, HashMap.class);
                    if (keyHashMap != null) {
                        Object key1 = keyHashMap.get("warehs");
                        if (key1 != null) {
                            List<Object> key1Arr = FastJsonHelper.getJsonObjectToList(key1, Object.class);
                            if (key1Arr.size() > 0) {
                                for (Object _object : key1Arr) {
                                    HashMap _warehShopHashMap = FastJsonHelper.getJsonObjectToBean(_object, HashMap.class);
                                    String warehId = String.valueOf(_warehShopHashMap.get("id"));
                                    String warehType = String.valueOf(_warehShopHashMap.get("type"));
                                    warehHashMap.put(warehId, warehType);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    // Rebuilds everything from the database. It loads every vehicle of each task id and keeps only
    // the selected group's warehouses when a group is chosen. It records task ids and warehouses,
    // sorts the vehicles into unchecked, local and finished groups, and splits them by pledge
    // status before showing the list that matches pledgeStatus. It also adds locally checked
    // records to submitPatrolVehiDict, which is how pending records stored by a scan come back
    // after the screen is reopened.
    private void _reloadWithPatrolVehicleListData() {
        //获得了所有盘库车辆数据
        ArrayList<CJ_PatrolVehiModel> allPatrolVehiDataArr = new ArrayList<>();
        // Without a warehouse group, the header and scan buttons follow the first loaded vehicle.
        // With a group, the header is left alone and setSelPatrolWarehModel has already set the
        // buttons.
        if (selPatrolWarehModel == null) {
            for (int i = 0; i < taskIdList.size(); i++) {
                String _taskId = taskIdList.get(i);
                allPatrolVehiDataArr.addAll(MyDataBaseManager.getInstance(this).getPatrolTaskWithAllVehicleModelsData(patrolPlanModel.getId(), _taskId));
            }
            if (allPatrolVehiDataArr.size() > 0) {
                CJ_PatrolVehiModel warehVehicleModel = allPatrolVehiDataArr.get(0);
                setOnePatrolVehiModel(warehVehicleModel);
            }
        } else {
            ArrayList<CJ_PatrolVehiModel> datasPatrolVehiDataArr = new ArrayList<>();
            for (int i = 0; i < taskIdList.size(); i++) {
                String _taskId = taskIdList.get(i);
                datasPatrolVehiDataArr.addAll(MyDataBaseManager.getInstance(this).getPatrolTaskWithAllVehicleModelsData(patrolPlanModel.getId(), _taskId));
            }

            if (datasPatrolVehiDataArr.size() > 0) {
                for (int i = 0; i < datasPatrolVehiDataArr.size(); i ++) {
                    CJ_PatrolVehiModel vehicleModel = datasPatrolVehiDataArr.get(i);
                    // While a group is selected, vehicles without a warehouse id are dropped.
                    if (!GeneralUtils.isNullOrZeroLenght(vehicleModel.getWarehId()) &&
                            selPatrolWarehModel.getWarehIdList().contains(vehicleModel.getWarehId())) {
                        allPatrolVehiDataArr.add(vehicleModel);
                    }
                }
            }
        }

        ArrayList<CJ_PatrolVehiModel> localModels = new ArrayList<>();
        ArrayList<CJ_PatrolVehiModel> finishModels = new ArrayList<>();
        ArrayList<CJ_PatrolVehiModel> noFinishModels = new ArrayList<>();
        for (int i = 0; i < allPatrolVehiDataArr.size(); i ++) {
            CJ_PatrolVehiModel model = allPatrolVehiDataArr.get(i);
            taskHashMap.put(model.getTaskId(), model.getTaskId());
            // Every vehicle with a warehouse id refreshes its warehouse entry, so when several
            // vehicles share a warehouse, the last one's address, check type and type name win.
            if (!GeneralUtils.isNullOrZeroLenght(model.getWarehId())) {
                CJ_PatrolWarehModel patrolWarehModel = new CJ_PatrolWarehModel();
                patrolWarehModel.setId(model.getWarehId());
                patrolWarehModel.setAddr(model.getWarehAddress());
                patrolWarehModel.setCheckType(model.getCheckType());
                patrolWarehModel.setType(model.getWarehType());
                patrolWarehModel.setTypeName(model.getWarehTypeName());
                patrolWarehDict.put(patrolWarehModel.getId(), patrolWarehModel);

            }
            // Same classification as setPatrolVehiArrayList; here it decides the display order and
            // fills the pending map.
            if (!GeneralUtils.isNullOrZeroLenght(model.getCheckStatus())) {
                if (model.getCheckStatus().equals("0")) {
                    if (model.getLocalCheckStatus().equals("1")) {
                        localModels.add(model);
                        submitPatrolVehiDict.put(model.getId(), model);
                    } else {
                        noFinishModels.add(model);
                    }
                } else if (model.getCheckStatus().equals("1")) {
                    finishModels.add(model);
                } else {        //此处是-1状态
                    if (model.getLocalCheckStatus().equals("1")) {
                        localModels.add(model);
                        submitPatrolVehiDict.put(model.getId(), model);
                    } else {
                        noFinishModels.add(model);
                    }
                }
            } else {
                if (model.getLocalCheckStatus().equals("1")) {
                    localModels.add(model);
                    submitPatrolVehiDict.put(model.getId(), model);
                } else {
                    noFinishModels.add(model);
                }
            }
        }

        //分组排序:1-未盘，2-已盘未提交，3-已盘已提交
        ArrayList<CJ_PatrolVehiModel> associationModels = new ArrayList<>();
        associationModels.addAll(noFinishModels);
        associationModels.addAll(localModels);
        associationModels.addAll(finishModels);

        ArrayList<CJ_PatrolVehiModel> patrolVehiModels = new ArrayList<>();
        ArrayList<CJ_PatrolVehiModel> intransitPatrolVehiModels = new ArrayList<>();
        ArrayList<CJ_PatrolVehiModel> replacePatrolVehiModels = new ArrayList<>();
        // The pledge buckets keep the sorted order. A record with an empty or unlisted pledge
        // status is in none of them and appears only under the all-vehicles filter.
        for (int i = 0; i < associationModels.size(); i ++) {
            CJ_PatrolVehiModel model = associationModels.get(i);
            if (!GeneralUtils.isNullOrZeroLenght(model.getPledgeStatus())) {
                if (model.getPledgeStatus().equals("4002002")) {
                    patrolVehiModels.add(model);
                } else if (model.getPledgeStatus().equals("4002001")) {
                    intransitPatrolVehiModels.add(model);
                } else if (model.getPledgeStatus().equals("4002004")) {
                    replacePatrolVehiModels.add(model);
                }
            }
        }

        // The field now points at the new sorted list; a loop already walking the old list keeps
        // that old object.
        this.allPatrolVehiDataArr = associationModels;
        if (pledgeStatus.equals("1")) {
            setPatrolVehiArrayList(this.allPatrolVehiDataArr);
        } else if (pledgeStatus.equals("4002002")) {        //全部 1,质押 4002002,在途 4002001,置换 4002004
            setPatrolVehiArrayList(patrolVehiModels);
        } else if (pledgeStatus.equals("4002001")) {
            setPatrolVehiArrayList(intransitPatrolVehiModels);
        } else if (pledgeStatus.equals("4002004")) {
            setPatrolVehiArrayList(replacePatrolVehiModels);
        } else {
            setPatrolVehiArrayList(this.allPatrolVehiDataArr);
        }
    }

    // Opens the scanner only when getPermission2 returns true, passing IsScanVideoPath. Otherwise
    // nothing starts here, and onRequestPermissionsResult opens the scanner when PERMISSION_CODE
    // comes back fully granted.
    private void patrolVehicle_ocrImageButtonClick() {
        boolean isPermission = permissionsUtil.getPermission2(permissionsCamera);
        if (isPermission) {
            Intent intent = new Intent(CJ_PatrolVehicleActivity.this, EtopScanVinActivity.class);
            Bundle bundle1 = new Bundle();
            bundle1.putInt("IsScanVideoPath", IsScanVideoPath);
            intent.putExtras(bundle1);
            startActivityForResult(intent, VIN_SCAN_RECOG);
        }
    }

    private void patrolVehicle_pdaButtonClick() {
        Intent intent = new Intent();
        intent.setClass(CJ_PatrolVehicleActivity.this, CJ_PDASettingActivity.class);
        startActivity(intent);
    }

    // Hands the checked list of the current view, together with the pledge filter and the task
    // group, to the batch feedback screen. The list goes through DataHolder rather than the
    // intent. Request code 1001 returns result 1001, which clears the search and reloads.
    private void patrolVehicle_finishCheckButtonClick() {
        int finishCount = successPatrolVehiDataArr.size();
        if (finishCount > 0) {
            Intent intent = new Intent();
            intent.setClass(CJ_PatrolVehicleActivity.this, CJ_BatchPatrolVehiFeedbackActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("BatchVehiPledgeStatus", pledgeStatus);
            bundle.putParcelable(DishConstant.PatrolTaskGroupModel, patrolTaskGroupModel);
            DataHolder.getInstance().setData(DishConstant.PatrolVehicleList, successPatrolVehiDataArr);
            intent.putExtras(bundle);
            startActivityForResult(intent, 1001);
        } else {
            Toast.makeText(getApplicationContext(), "已核查车辆数量为0！", Toast.LENGTH_SHORT).show();
        }
    }

    // Same as the checked button, but it hands over the unchecked list of the current view.
    private void patrolVehicle_noFinsishCheckButtonClick() {
        int _failureCount = failurePatrolVehiDataArr.size();
        if (_failureCount > 0) {
            Intent intent = new Intent();
            intent.setClass(CJ_PatrolVehicleActivity.this, CJ_BatchPatrolVehiFeedbackActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("BatchVehiPledgeStatus", pledgeStatus);
            bundle.putParcelable(DishConstant.PatrolTaskGroupModel, patrolTaskGroupModel);
            DataHolder.getInstance().setData(DishConstant.PatrolVehicleList, failurePatrolVehiDataArr);
            intent.putExtras(bundle);
            startActivityForResult(intent, 1001);

        } else {
            Toast.makeText(getApplicationContext(), "未核查车辆数量为0！", Toast.LENGTH_SHORT).show();
        }
    }

    // Groups the warehouses in patrolWarehDict by address and check type, then opens the picker
    // with request 1002 when any exist. Each address and check-type pair gets one entry, and later
    // warehouses with the same pair join its warehIdList. Example: A and B at address X with type
    // "0" and C at X with type "1" give two entries, A with [A, B] and C with [C], if A is reached
    // first. Which warehouse heads a group follows HashMap order.
    private void patrolVehicle_searchVinButtonClick() {
        //过滤相同地址的仓库
        ArrayList<CJ_PatrolWarehModel> allPatrolWarehArr = new ArrayList<>();
        for (Map.Entry<String, CJ_PatrolWarehModel> entry : patrolWarehDict.entrySet()) {
            allPatrolWarehArr.add(entry.getValue());
        }
        ArrayList<String> addressArr = new ArrayList<>();
        ArrayList<CJ_PatrolWarehModel> filterPatrolWarehArr = new ArrayList<>();
        for (int i = 0; i < allPatrolWarehArr.size(); i++) {
            CJ_PatrolWarehModel model = allPatrolWarehArr.get(i);
            if (addressArr.size() > 0) {
                if (!addressArr.contains(model.getAddr())) {
                    ArrayList<String> warehIdList = new ArrayList<>();
                    warehIdList.add(model.getId());
                    // setWarehIdList writes onto the model stored in patrolWarehDict, so a head's
                    // id list is rebuilt from scratch every time the picker opens.
                    model.setWarehIdList(warehIdList);

                    addressArr.add(model.getAddr());
                    filterPatrolWarehArr.add(model);
                } else {
                    boolean isNoAddress = false;
                    for (CJ_PatrolWarehModel _patrolWarehModel : filterPatrolWarehArr) {
                        if (_patrolWarehModel.getAddr().equals(model.getAddr()) &&
                                !_patrolWarehModel.getId().equals(model.getId()) &&
                                _patrolWarehModel.getCheckType().equals(model.getCheckType())) {
                            // Appends to the existing head's list. The merged model is not added
                            // as an entry, and its own warehIdList is left untouched.
                            _patrolWarehModel.getWarehIdList().add(model.getId());
                            isNoAddress = true;
                        }
                    }

                    if (!isNoAddress) {  //未合并到已有仓库
                        ArrayList<String> warehIdList = new ArrayList<>();
                        warehIdList.add(model.getId());
                        model.setWarehIdList(warehIdList);

                        addressArr.add(model.getAddr());
                        filterPatrolWarehArr.add(model);
                    }
                }
            } else {
                ArrayList<String> warehIdList = new ArrayList<>();
                warehIdList.add(model.getId());
                model.setWarehIdList(warehIdList);

                addressArr.add(model.getAddr());
                filterPatrolWarehArr.add(model);
            }
        }

        // With no warehouses recorded, the button does nothing.
        if (allPatrolWarehArr.size() > 0) {
            Intent intent = new Intent();
            intent.setClass(CJ_PatrolVehicleActivity.this, CJ_PatrolWarehActivity.class);
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList(DishConstant.PatrolWarehList, filterPatrolWarehArr);
            intent.putExtras(bundle);
            startActivityForResult(intent, 1002);
        }
    }

    // Same grouping as the other warehouse button, sent with request 1003; onActivityResult treats
    // the results of both requests the same way.
    private void patrolVehicle_selCheckTypeButtonClick() {
        ArrayList<CJ_PatrolWarehModel> allPatrolWarehArr = new ArrayList<>();
        for (Map.Entry<String, CJ_PatrolWarehModel> entry : patrolWarehDict.entrySet()) {
            allPatrolWarehArr.add(entry.getValue());
        }
        //相同地址的仓库
        ArrayList<String> addressArr = new ArrayList<>();
        ArrayList<CJ_PatrolWarehModel> filterPatrolWarehArr = new ArrayList<>();
        for (int i = 0; i < allPatrolWarehArr.size(); i++) {
            CJ_PatrolWarehModel model = allPatrolWarehArr.get(i);
            if (addressArr.size() > 0) {
                if (!addressArr.contains(model.getAddr())) {
                    ArrayList<String> warehIdList = new ArrayList<>();
                    warehIdList.add(model.getId());
                    model.setWarehIdList(warehIdList);

                    addressArr.add(model.getAddr());
                    filterPatrolWarehArr.add(model);
                } else {
                    boolean isNoAddress = false;
                    for (CJ_PatrolWarehModel _patrolWarehModel : filterPatrolWarehArr) {
                        if (_patrolWarehModel.getAddr().equals(model.getAddr()) &&
                                !_patrolWarehModel.getId().equals(model.getId()) &&
                                _patrolWarehModel.getCheckType().equals(model.getCheckType())) {
                            _patrolWarehModel.getWarehIdList().add(model.getId());
                            isNoAddress = true;
                        }
                    }

                    if (!isNoAddress) {  //未合并到已有仓库
                        ArrayList<String> warehIdList = new ArrayList<>();
                        warehIdList.add(model.getId());
                        model.setWarehIdList(warehIdList);

                        addressArr.add(model.getAddr());
                        filterPatrolWarehArr.add(model);
                    }
                }
            } else {
                ArrayList<String> warehIdList = new ArrayList<>();
                warehIdList.add(model.getId());
                model.setWarehIdList(warehIdList);

                addressArr.add(model.getAddr());
                filterPatrolWarehArr.add(model);
            }
        }

        if (allPatrolWarehArr.size() > 0) {
            Intent intent = new Intent();
            intent.setClass(CJ_PatrolVehicleActivity.this, CJ_PatrolWarehActivity.class);
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList(DishConstant.PatrolWarehList, filterPatrolWarehArr);
            intent.putExtras(bundle);
            startActivityForResult(intent, 1003);
        }
    }

    private void patrolVehicle_allVinButtonClick() {
        // Action-sheet tags start at 1000 and index both arrays. For example, tag 1002 sets the
        // button to "在途" and the filter to "4002001", then the list reloads.
        final String[] pledgeStatusStrs = {"1", "4002002", "4002001", "4002004"};
        final String[] pledgeStatusNameStrs = {"全部", "质押", "在途", "置换"};
        new ActionSheetDialog(this, pledgeStatusNameStrs, new ButtonClickListener() {
            @Override
            public void buttonSelectClick(int tag) {
                allVinButton.setText(pledgeStatusNameStrs[tag - 1000]);
                pledgeStatus = pledgeStatusStrs[tag - 1000];
                _reloadWithPatrolVehicleListData();
            }
        }).showActionSheetDialog();
    }

    //#MARK - function
    private void patrolVehi_vinScanWithCheckLibData(String vin, String vinImageString) {
        // Matches a camera-scanned VIN against allPatrolVehiDataArr by exact equality. A matched
        // vehicle is stamped only when it is not yet done: either its server status is "1" with an
        // empty result or a result other than "1087000", or it has any other status and its local
        // status is not "1". A vehicle that is already done still shows as matched and plays sound
        // 1. No match plays sound 2 and stores an unmapped item keyed by VIN.
        boolean isHaveVin = false;
        // Every vehicle with this VIN is handled, so duplicates are all stamped. Stamping reloads
        // and replaces the field, but this loop keeps walking the list it started on.
        for (CJ_PatrolVehiModel _model : allPatrolVehiDataArr) {
            if (_model.getVin().equals(vin)) {
                isHaveVin = true;
                if (!GeneralUtils.isNullOrZeroLenght(_model.getCheckStatus())) {
                    if (_model.getCheckStatus().equals("1")) {
                        if (!GeneralUtils.isNullOrZeroLenght(_model.getResult())) {
                            if (!_model.getResult().equals("1087000")) {
                                //保存“本次扫码盘库的数据”至数据库中
                                patrolVehicle_ocr_JudgeCheckLibData(_model, vinImageString);
                            }
                        } else {
                            //保存“本次扫码盘库的数据”至数据库中
                            patrolVehicle_ocr_JudgeCheckLibData(_model, vinImageString);
                        }
                    } else if (!_model.getLocalCheckStatus().equals("1")) {
                        //保存“本次扫码盘库的数据”至数据库中
                        patrolVehicle_ocr_JudgeCheckLibData(_model, vinImageString);
                    }
                } else if (!_model.getLocalCheckStatus().equals("1")) {
                    //保存“本次扫码盘库的数据”至数据库中
                    patrolVehicle_ocr_JudgeCheckLibData(_model, vinImageString);
                }

                // Camera scans have no tag code, so the tag line is cleared.
                scanNumberTextView.setText("");
                String checkStr = "匹配-->车架号:".concat(_model.getVin());
                scanDescTextView.setText(checkStr);
            }
        }

        //不包含
        if (!isHaveVin) {
            pdaReaderManager.tipSound(2);
            scanNumberTextView.setText("");
            String checkStr = "未匹配-->VIN码:".concat(vin);
            scanDescTextView.setText(checkStr);

            String onlyDateStr = GeneralUtils.getCurrentTimeWithString( "yyyy-MM-dd HH:mm:ss");
            HashMap<String, Object> unMappedVinItem = new HashMap<>();
            unMappedVinItem.put("vin", vin);
            // With no matching record, warehouse details come from onePatrolVehiModel, the header
            // vehicle.
            unMappedVinItem.put("warehType", onePatrolVehiModel.getWarehType());
            unMappedVinItem.put("warehTypeName", onePatrolVehiModel.getWarehTypeName());
            unMappedVinItem.put("warehAddress", onePatrolVehiModel.getWarehAddress());     //仓库地址
            unMappedVinItem.put("scanTime", onlyDateStr);       //扫描时间
            // Both maps are put in by reference, so task ids added by later reloads also appear in
            // items already stored.
            unMappedVinItem.put("taskIds", taskHashMap);    //taskId
            unMappedVinItem.put("warehIds", warehHashMap);  //warehId
            unMappedVinDict.put(vin, unMappedVinItem);
        } else {
            //包含
            pdaReaderManager.tipSound(1);
        }
    }

    // Stamps a vehicle as checked by camera scan and stores it as pending. It works out whether
    // the current position is inside the warehouse fence, builds the upload key JSON, and sets the
    // check fields. It then picks a result code from the pledge status and status, queues the
    // record, replaces its stored copy and reloads.
    private void patrolVehicle_ocr_JudgeCheckLibData(CJ_PatrolVehiModel model, String vinImageString) {
        String onlyDateStr = GeneralUtils.getCurrentTimeWithString( "yyyy-MM-dd HH:mm:ss");
        //当前围栏范围
        String fenceSactor = "距离未知";
        // The fence text stays "距离未知" unless the warehouse latitude, longitude and radius are all
        // present. Example: radius "500" and a computed distance of 620 give "围栏外", and a distance
        // of 500 or less gives "围栏内".
        if (!GeneralUtils.isNullOrZeroLenght(model.getWarehlng()) && !GeneralUtils.isNullOrZeroLenght(model.getWarehlat()) && !GeneralUtils.isNullOrZeroLenght(model.getRadius())) {
            double radius = Double.parseDouble(model.getRadius());
            double distance = CJ_BaiduMapManager.figureUpWithPoint1ToPoint2Distance(model.getWarehlat(), model.getWarehlng(), currentLatitude, currentLongitude);
            if (distance > radius) {
                fenceSactor = "围栏外";
            } else {
                fenceSactor = "围栏内";
            }
        }

        //上传文件附带的参数
        HashMap<String, Object> fileKeyDic = new HashMap<>();
        fileKeyDic.put("id", model.getId());
        fileKeyDic.put("can", "true");
        fileKeyDic.put("lat", currentLatitude);
        fileKeyDic.put("lng", currentLongitude);
        fileKeyDic.put("addr", currentAddress);
        // In the key, fenceScope is the fence text with "(android)" in front, for example
        // "(android)围栏内", while the record itself keeps the bare text.
        String versionCode = "(android)";
        String infoSzze = versionCode.concat(fenceSactor);
        fileKeyDic.put("fenceScope", infoSzze);
        fileKeyDic.put("time", onlyDateStr);
        String fileKeyJson = FastJsonHelper.getBeanToJson(fileKeyDic);

        // Server status "0" with local status "1" puts the record in the local group until the
        // server confirms it.
        model.setCheckStatus("0");
        // 对应盘库方式：0-PDA盘库；1-OCR扫描盘库
        model.setCheckType("1");
        //是否有拍照和视频标识
        model.setIsScan("1");
        // 盘库设备类型 2-Android
        model.setDeviceType("2");
        // 盘库记录时间
        model.setCheckTime(onlyDateStr);
        // 扫描时间
        model.setScanTime(onlyDateStr);
        model.setLocalCheckStatus("1");    // 本地盘库状态（1-完成，0-未完成）
        // In-transit records (pledge "4002001") get "1087011" when their status is "4003001", and
        // "1087013" for any other or empty status. Every other or empty pledge status gets
        // "1087000", which the match loops treat as done once the server confirms it.
        if (!GeneralUtils.isNullOrZeroLenght(model.getPledgeStatus())) {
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
            } else {
                model.setResult("1087000");
            }
        } else {
            model.setResult("1087000");
        }
        model.setSecondLevel("");
        model.setThirdLevel("");
        model.setVehicleCondition("0");
        model.setRemark("");
        model.setLongitude(currentLongitude);
        model.setLatitude(currentLatitude);
        model.setFenceScope(fenceSactor);    //特征值 围栏内 围栏外 距离未知
        model.setFileKey(fileKeyJson);
        model.setFilePath(vinImageString);

        // Queued by id, then written to the database so it is still pending after the screen is
        // reopened; the reload reads it back from there.
        submitPatrolVehiDict.put(model.getId(), model);
        //更新本地待提交盘库数据列表
        MyDataBaseManager.getInstance(this).deleteToVinPatrolTaskVehicleModelData(model);
        MyDataBaseManager.getInstance(this).addPatrolTaskVehicleModelData(model);
        _reloadWithPatrolVehicleListData();

    }

    private void patrolVehicle_pdaScanCodeWithCheckLibData(String rfidCode) {
        // Uses the same matching and stamping rules as the VIN path, keyed on the tag code;
        // vehicles without a tag code never match. Matched and unmatched scans both show the tag
        // code, and an unmatched tag goes into unMappedRfidDict keyed by code, so a repeated scan
        // replaces the earlier item.
        boolean isHaveVin = false;
        for (int i = 0; i < allPatrolVehiDataArr.size(); i++) {
            CJ_PatrolVehiModel _model = allPatrolVehiDataArr.get(i);
            if (!GeneralUtils.isNullOrZeroLenght(_model.getRfidCode()) && _model.getRfidCode().equals(rfidCode)) {
                isHaveVin = true;

                if (!GeneralUtils.isNullOrZeroLenght(_model.getCheckStatus())) {
                    if (_model.getCheckStatus().equals("1")) {
                        if (!GeneralUtils.isNullOrZeroLenght(_model.getResult())) {
                            if (!_model.getResult().equals("1087000")) {
                                //保存“本次扫码盘库的数据”至数据库中
                                patrolVehicle_pda_JudgeCheckLibData(_model);
                            }
                        } else {
                            //保存“本次扫码盘库的数据”至数据库中
                            patrolVehicle_pda_JudgeCheckLibData(_model);
                        }
                    } else if (!_model.getLocalCheckStatus().equals("1")) {
                        //保存“本次扫码盘库的数据”至数据库中
                        patrolVehicle_pda_JudgeCheckLibData(_model);
                    }
                } else if (!_model.getLocalCheckStatus().equals("1")) {
                    //保存“本次扫码盘库的数据”至数据库中
                    patrolVehicle_pda_JudgeCheckLibData(_model);
                }

                String rfidStr = "标签:".concat(rfidCode);
                scanNumberTextView.setText(rfidStr);
                String checkStr = "匹配-->车架号:".concat(_model.getVin());
                scanDescTextView.setText(checkStr);
            }
        }

        if (!isHaveVin) {
            pdaReaderManager.tipSound(2);
            String rfidStr = "标签:".concat(rfidCode);
            scanNumberTextView.setText(rfidStr);
            scanDescTextView.setText("没有匹配的车架号!");

            String onlyDateStr = GeneralUtils.getCurrentTimeWithString( "yyyy-MM-dd HH:mm:ss");
            HashMap<String, Object> unMappedRfidItem = new HashMap<>();
            unMappedRfidItem.put("rfidCode", rfidCode);
            unMappedRfidItem.put("warehType", onePatrolVehiModel.getWarehType());
            unMappedRfidItem.put("warehTypeName", onePatrolVehiModel.getWarehTypeName());
            unMappedRfidItem.put("warehAddress", onePatrolVehiModel.getWarehAddress());     //仓库地址
            unMappedRfidItem.put("scanTime", onlyDateStr);       //扫描时间
            unMappedRfidItem.put("taskIds", taskHashMap);    //taskId
            unMappedRfidItem.put("warehIds", warehHashMap);  //warehId
            unMappedRfidDict.put(rfidCode, unMappedRfidItem);

        } else {
            //包含
            pdaReaderManager.tipSound(1);
        }
    }

    // Works like the camera path but uses check type "0" and device type "1", and skips the fence:
    // fenceScope is set to "围栏内" without measuring. fileKey and filePath are not touched, so the
    // submit sends a file for this record only if one was set earlier.
    private void patrolVehicle_pda_JudgeCheckLibData(CJ_PatrolVehiModel model) {
        String onlyDateStr = GeneralUtils.getCurrentTimeWithString( "yyyy-MM-dd HH:mm:ss");
        model.setCheckStatus("0");
        // 对应盘库方式：0-PDA盘库；1-OCR扫描盘库
        model.setCheckType("0");
        //是否有拍照和视频标识
        model.setIsScan("1");
        // 盘库设备类型 1-PDA
        model.setDeviceType("1");
        // 盘库记录时间
        model.setCheckTime(onlyDateStr);
        // 扫描时间
        model.setScanTime(onlyDateStr);
        model.setLocalCheckStatus("1");    // 本地盘库状态（1-完成，0-未完成）
        if (!GeneralUtils.isNullOrZeroLenght(model.getPledgeStatus())) {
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
            } else {
                model.setResult("1087000");
            }
        } else {
            model.setResult("1087000");
        }
        model.setSecondLevel("");
        model.setThirdLevel("");
        model.setVehicleCondition("0");
        model.setRemark("");
        model.setLongitude(currentLongitude);
        model.setLatitude(currentLatitude);
        model.setFenceScope("围栏内");

        submitPatrolVehiDict.put(model.getId(), model);
        //更新本地待提交盘库数据列表
        MyDataBaseManager.getInstance(this).deleteToVinPatrolTaskVehicleModelData(model);
        MyDataBaseManager.getInstance(this).addPatrolTaskVehicleModelData(model);
        _reloadWithPatrolVehicleListData();
    }

    //#MARK: - 蓝牙状态回调
    @Override
    public void addObserverBluetoothStatusClick(int state, String deviceName) {
        if (state == 0) {
            Toast.makeText(getApplicationContext(), "蓝牙已关闭", Toast.LENGTH_SHORT).show();
        } else if (state == 1) {
            Toast.makeText(getApplicationContext(), "蓝牙已开启", Toast.LENGTH_SHORT).show();
        } else if (state == 2) {
            Toast.makeText(getApplicationContext(), "蓝牙正在关闭", Toast.LENGTH_SHORT).show();
        } else if (state == 3) {
            Toast.makeText(getApplicationContext(), "蓝牙正在开启", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void scanPdaWithBluetoothClick(String deviceName, String code3DList) {
        // Barcode callbacks are ignored while Bluetooth is off.
        if(!pdaReaderManager.isEnabledBluetooth())
            return;
        if(!GeneralUtils.isNullOrZeroLenght(code3DList)){
            boolean isJrjgBarcode = deviceName.toUpperCase().indexOf("CJJRJG") >= 0;
            if(isJrjgBarcode){
                //自定义条码
            }
        }
    }

    @Override
    public void pdaReadStickerClick(int status, String deviceId) {
        // Status 0 carries a tag code in deviceId and runs the match. Statuses 1 and 2 report
        // connection success or failure and update the indicator, and any other value is ignored.
        if(status == 0){
            patrolVehicle_pdaScanCodeWithCheckLibData(deviceId);
        }else if(status == 1){
            Toast.makeText(getApplicationContext(), "设备连接成功", Toast.LENGTH_SHORT).show();
            pdaTagImageView.setImageResource(R.mipmap.bg_pda_blue);
            pdaStatusTextView.setText("PDA已连接");
            pdaStatusTextView.setTextColor(getResources().getColor(R.color.bg_blue));
        }else if(status == 2){
            Toast.makeText(getApplicationContext(), "设备连接失败", Toast.LENGTH_SHORT).show();
            pdaTagImageView.setImageResource(R.mipmap.bg_pda_red);
            pdaStatusTextView.setText("PDA未连接");
            pdaStatusTextView.setTextColor(getResources().getColor(R.color.bg_red));
        }
    }

    @Override
    public void pdaDisconnectPeripheralClick() {
        // Switches the indicator to the red not-connected state, the same as a failed connection.
        Toast.makeText(getApplicationContext(), "设备连接断开", Toast.LENGTH_SHORT).show();
        pdaTagImageView.setImageResource(R.mipmap.bg_pda_red);
        pdaStatusTextView.setText("PDA未连接");
        pdaStatusTextView.setTextColor(getResources().getColor(R.color.bg_red));
    }

    @Override
    public void successBaiduMapAction(String latitude, String longitude, String address, String city) {
        // Each location result overwrites all three values, and the next scan stamps them.
        currentLongitude = longitude;
        currentLatitude = latitude;
        currentAddress = address;
    }

    // A failed location result keeps the previous coordinates, or the "0.00" defaults if none came
    // yet.
    @Override
    public void failureBaiduMapAction(String errorTipMessage) {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Takes the row by the id argument from the displayed list. The feedback screen's result
        // 1000 clears the search and reloads.
        final CJ_PatrolVehiModel patrolVehiModel = patrolVehiArrayList.get((int) id);
        Intent intent = new Intent();
        intent.setClass(CJ_PatrolVehicleActivity.this, CJ_PatrolVehiFeedbackActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable(DishConstant.PatrolTaskGroupModel, patrolTaskGroupModel);
        bundle.putParcelable(DishConstant.PatrolVehicleModel, patrolVehiModel);
        intent.putExtras(bundle);
        startActivityForResult(intent, 1000);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1000 && resultCode == 1000) {
            // Clearing the box fires the text watcher, which first shows the full list, or shows
            // the no-result toast if it is empty. The reload then rebuilds from the database and
            // applies the pledge filter.
            searchVinEditText.setText("");
            _reloadWithPatrolVehicleListData();

        } else if (requestCode == 1001 && resultCode == 1001) {
            searchVinEditText.setText("");
            _reloadWithPatrolVehicleListData();

        } else if (requestCode == 1002 && resultCode == 1002) {
            // Result 1002 from either picker carries the chosen group. Its type name labels the
            // button, and the reload keeps only its warehouses.
            CJ_PatrolWarehModel patrolWarehModel = data.getExtras().getParcelable(DishConstant.PatrolWarehModel);
            setSelPatrolWarehModel(patrolWarehModel);
            selCheckTypeButton.setText(selPatrolWarehModel.getTypeName());
            _reloadWithPatrolVehicleListData();

        } else if (requestCode == 1002 && resultCode == 1003) {
            // Result 1003 from either picker clears the group, resets the label to "方式" and shows
            // all warehouses again.
            selPatrolWarehModel = null;
            selCheckTypeButton.setText("方式");
            _reloadWithPatrolVehicleListData();

        } else if (requestCode == 1003 && resultCode == 1002) {
            CJ_PatrolWarehModel patrolWarehModel = data.getExtras().getParcelable(DishConstant.PatrolWarehModel);
            setSelPatrolWarehModel(patrolWarehModel);
            selCheckTypeButton.setText(selPatrolWarehModel.getTypeName());
            _reloadWithPatrolVehicleListData();

        } else if (requestCode == 1003 && resultCode == 1003) {
            selPatrolWarehModel = null;
            selCheckTypeButton.setText("方式");
            _reloadWithPatrolVehicleListData();

        } else if (requestCode == VIN_SCAN_RECOG && data != null) {
            String vinCodeStr = data.getStringExtra("vinResult");
            String vinCodeImageStr = data.getStringExtra("vinAreaPath");
            //进行本地盘库方式
            patrolVehi_vinScanWithCheckLibData(vinCodeStr, vinCodeImageStr);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Location permission: if any entry is denied, a long toast is shown; nothing is requested
        // again here.
        if (requestCode == LocationPermission.LOCATION_PERMISSION_CODE){
            //判断是否有位置权限
            if (grantResults != null && grantResults.length > 0) {
                boolean permission = true;
                //有任一权限未授予
                for (int index : grantResults) {
                    if (index != PackageManager.PERMISSION_GRANTED) {
                        permission = false;
                        break;
                    }
                }
                if (!permission) {
                    Toast.makeText(getApplicationContext(), "请允许开启定位权限，否则无法使用", Toast.LENGTH_LONG).show();
                }
            }
            return;
        } else if (requestCode == PERMISSION_CODE) {
            // When every permission is granted, starts the scanner with the same flag and request
            // code, so its result still arrives as VIN_SCAN_RECOG.
            boolean isGranted = grantResults != null && grantResults.length > 0;
            if (isGranted) {
                for (int result : grantResults) {
                    if (result != PackageManager.PERMISSION_GRANTED) {
                        isGranted = false;
                        break;
                    }
                }
            }
            if (isGranted) {
                UIHelper.goEtopScanVinActivity(this, IsScanVideoPath, EtopScanVinActivity.class, VIN_SCAN_RECOG);
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        System.out.println("按下了back键  onBackPressed");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key finishes the screen through AppManager and returns false without calling
        // the superclass, so the key is not passed on.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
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
        if (patrolVehicleTipLoadDialog.isShowing()) {
            patrolVehicleTipLoadDialog.dismiss();
        }
        // Clears the progress flag and drops the dialog once the screen is destroyed, after
        // dismissing it if it is still showing.
        isPatrolVehicleProgress = false;
        patrolVehicleTipLoadDialog = null;
    }
}
