/*
 * Runs one inventory check ("盘库") over the vehicles of one or more check tasks and sends the
 * results to the server. Vehicle records for every id in taskIdList are read from the local
 * database. They are sorted into unchecked, checked-but-not-submitted and server-confirmed groups,
 * filtered by pledge status, and shown in a list. A vehicle counts as checked when a Bluetooth OBD
 * device reports its VIN through PDAReaderManager, or when a photographed VIN matches it. Each
 * checked record is written back to the database and added to submitCheckLibDict, which the submit
 * button sends. The server's reply is merged back into the database before the list is rebuilt.
 * Views must exist before the first reload, because every reload writes the counters and the
 * adapter.
 */
package cn.melleria.app.pkb.pages.businesscenter.view;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import cn.melleria.app.pkb.pages.businesscenter.controller.CJ_BlueObdCheckLibVehiAdapter;
import cn.melleria.app.pkb.pages.businesscenter.model.BlueObdDeviceObj;
import cn.melleria.app.pkb.pages.businesscenter.model.CJ_DailyCheckLibTaskModel;
import cn.melleria.app.pkb.pages.businesscenter.model.CJ_DailyCheckLibVehicleModel;
import cn.melleria.app.pkb.pages.businesscenter.model.DailyCheckLibData;
import cn.melleria.app.pkb.pages.other.view.CJ_PDASettingActivity;
import cn.melleria.app.pkb.utility.cache.MyDataBaseManager;
import cn.melleria.app.pkb.utility.constant.CJ_BusinessCenterReqObject;
import cn.melleria.app.pkb.utility.constant.DataHolder;
import cn.melleria.app.pkb.utility.network.ITRequestResult;
import cn.melleria.app.pkb.utility.utils.BlueObdDeviceDialog;
import cn.melleria.app.pkb.utility.utils.CJ_BaiduMapManager;
import cn.melleria.app.pkb.utility.utils.DataUtils;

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
import com.yaoqing.dialogtiplib.ProgressHUD;
import com.yaoqing.dialogtiplib.dialog_tip.TipLoadDialog;
import com.zbar.loadingdialog.utils.UIHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import melleria.cn.PDAReaderManager;

/**
 * Implements the PDAReaderManager listener roles so it can be registered with the shared reader in
 * onResume. It also acts as the map manager's listener, which keeps currentLatitude,
 * currentLongitude and currentAddress up to date for photo-based checks.
 */
public class CJ_BlueObdCheckLibVehiActivity extends AppCompatActivity implements AdapterView.OnItemClickListener, PDAReaderManager.BluetoothStatusOnListener, PDAReaderManager.PDAReaderManagerOnListener, PDAReaderManager.ObdReaderManagerOnListener, CJ_BaiduMapManager.BaiduMapManagerListener {

    //数据
    private DailyCheckLibData checkLibData;
    /**
     * isWareh defaults to "2" when the extra is missing and is only passed on to the feedback
     * screens. unitName is the header text unless a single-task reload overrides it.
     */
    private String isWareh,unitName;
    /**
     * Current filter key chosen in the action sheet. "1", and any value not listed in
     * _reloadWithBlueObdCheckLibVehiData, shows every vehicle.
     */
    private String pledgeStatus;

    /**
     * Whatever the adapter currently shows, which may be a filtered or searched subset.
     * onItemClick reads the tapped vehicle from this list, not from allCheckLibDataArr.
     */
    private ArrayList<CJ_DailyCheckLibVehicleModel> vehicleModelArrayList;//显示车辆的列表
    /**
     * Locally checked plus server-confirmed vehicles from the last reload. The finish button hands
     * this list to the batch feedback screen.
     */
    private ArrayList<CJ_DailyCheckLibVehicleModel> successCheckLibDataArr;//成功
    /**
     * Vehicles neither confirmed by the server nor checked locally. The not-finished button hands
     * this list to the batch feedback screen.
     */
    private ArrayList<CJ_DailyCheckLibVehicleModel> failureCheckLibDataArr;//失败
    /**
     * Unfiltered list from the last reload, ordered unchecked first, then pending, then confirmed.
     * Search, device matching and VIN matching all scan this list, never the filtered one.
     */
    private ArrayList<CJ_DailyCheckLibVehicleModel> allCheckLibDataArr;//全部
    /**
     * Pending uploads keyed by VIN, so marking the same VIN twice keeps one entry, the latest. It
     * is filled by reloads, list refreshes and both check paths, and replaced with an empty map
     * after a successful submit.
     */
    private HashMap<String, CJ_DailyCheckLibVehicleModel> submitCheckLibDict;//保存盘库数据的词典
    private CJ_BlueObdCheckLibVehiAdapter vehicleAdapter;
    /**
     * Required extra. Every database load loops over it, and a size of exactly one enables the
     * agency-name override in reload.
     */
    private ArrayList<String> taskIdList;
    private TipLoadDialog vehiTipLoadDialog;
    /**
     * True only between onResume and onPause. Passed to every ProgressHUD call, so network
     * callbacks that arrive while the screen is paused pass false.
     */
    boolean isVehiProgress;
    //权限
    private String[] permissionsCamera;
    private PermissionsUtil permissionsUtil;
    private LocationManager locationManager;
    //视图
    private ImageView warehTypeImageView;
    private TextView agencyNameTextView, warehAddrTextView, finishCheckButton, noFinsishCheckButton;
    private ImageButton ocrImageButton;
    /**
     * Starts hidden, but onResume and the reader callbacks still keep its text and colour in sync
     * with the PDA connection.
     */
    private TextView pdaStatusButton;
    private EditText searchVinEditText;
    private TextView searchVinButton, allVinButton;
    /**
     * scanNumberTextView and scanDescTextView show the outcome of the latest sticker read or VIN
     * match. successSubmitTextView counts only server-confirmed vehicles.
     */
    private TextView successSubmitTextView, scanNumberTextView, scanDescTextView, checkObdButton;
    private ListView vehicleListView;
    //Commons
    private final static int VIN_SCAN_RECOG = 101, PERMISSION_CODE = 103;
    /**
     * Set to 1 in onCreate and forwarded unchanged to the scanner on both launch paths.
     */
    private int IsScanVideoPath;
    //百度地图相关属性
    private CJ_BaiduMapManager vehiBaiduManager;
    /**
     * Start as "0.00", "0.00" and "无位置" and change only on a successful location callback. A fence
     * check made before the first fix therefore measures from these placeholder coordinates.
     */
    private String currentLatitude, currentLongitude, currentAddress;
    //Bluetooth
    private PDAReaderManager manager;
    /**
     * Devices seen since the screen was created, one per upper-cased UUID. Nothing in this class
     * clears the list.
     */
    private ArrayList<BlueObdDeviceObj> blueObdList;


    /**
     * Reads the extras before building views. checkLibData and taskIdList must be set before
     * _initWithConfigBlueObdCheckLibVehiView and the first reload, because both read them straight
     * away.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dailychecklib_blueobdvehi);
        // Registers with AppManager so that the nav back button and the back key can finish this
        // screen through the same manager.
        AppManager.getInstance().addActivity(CJ_BlueObdCheckLibVehiActivity.this);

        TextView textView_navTitle = (TextView) findViewById(R.id.text_navTitle);
        textView_navTitle.setText("盘库");

        View btnNavBack = this.findViewById(R.id.btn_navBack);
        btnNavBack.setVisibility(View.VISIBLE);
        btnNavBack.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View view) {
                AppManager.getInstance().finishActivity(CJ_BlueObdCheckLibVehiActivity.this);
            }
        });

        TextView rightTextView = findViewById(R.id.btn_navRight);
        rightTextView.setText("提交");
        rightTextView.setTextColor(getResources().getColor(R.color.bg_blue));
        rightTextView.setVisibility(View.VISIBLE);
        rightTextView.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View view) {
                blueObdCheckLibVehi_submitButtonClick();
            }
        });

        vehiTipLoadDialog = new TipLoadDialog(this);

        Bundle bundle = this.getIntent().getExtras();
        // Falls back to "2" when the extra is absent. Extras are read with getExtras(), so the
        // bundle itself must be present.
        isWareh = bundle.getString("DailyCheckLibIsWareh", "2");
        unitName = bundle.getString("DailyCheckLibUnitName");
        checkLibData = DataUtils.Companion.getCheckLibData();
        if (checkLibData == null) {
            checkLibData = bundle.getParcelable("DailyCheckLibData");
        }

        taskIdList = bundle.getStringArrayList("DailyCheckLibTaskIdList");
        submitCheckLibDict = new HashMap<String, CJ_DailyCheckLibVehicleModel>();
        // Starting at "1" makes the first reload show the full list, which matches the "全部" entry
        // of the action sheet.
        pledgeStatus = "1";//质押状态

        permissionsCamera = new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        permissionsUtil = new PermissionsUtil(this, PERMISSION_CODE);
        //定位权限
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // Checks location availability once at creation. Location fixes arrive later through the
        // map manager listener.
        LocationPermission.judgeIsOpenLocation(this, locationManager);

        vehiBaiduManager = new CJ_BaiduMapManager(this);
        vehiBaiduManager.setManagerListener(this);

        // PDAReaderManager is a shared instance. Its listeners are attached in onResume, not here.
        manager = PDAReaderManager.getInstance(this);
        blueObdList = new ArrayList<>();

        currentLatitude = "0.00";
        currentLongitude = "0.00";
        currentAddress = "无位置";

        IsScanVideoPath = 1;

        // Views first, then data: the reload writes agencyNameTextView, the counters and the
        // adapter that the init step creates.
        _initWithConfigBlueObdCheckLibVehiView();
        _reloadWithBlueObdCheckLibVehiData();
    }

    /**
     * Bluetooth is enabled, scanning is started and this activity is re-registered on every
     * resume, because onPause stops the scan and calls cleanReceiver. The PDA label is refreshed
     * because the connection may have changed while the screen was hidden.
     */
    @Override
    protected void onResume() {
        super.onResume();

        isVehiProgress = true;

        manager.enableBluetooth();
        manager.startSearchPdaWithBluetooth();//开启蓝牙扫描
        manager.setmBluetoothStatusOnListener(this);
        manager.setmPdaReaderManagerOnListener(this);
        manager.setmObdReaderManagerOnListener(this);

        if (manager.isPDAReadyRead()) {
            pdaStatusButton.setText("PDA已连接");
            pdaStatusButton.setTextColor(getResources().getColor(R.color.bg_blue));
        } else {
            pdaStatusButton.setText("PDA未连接");
            pdaStatusButton.setTextColor(getResources().getColor(R.color.bg_red));
        }
    }

    /**
     * Dismisses any HUD and clears isVehiProgress before stopping the Bluetooth scan. Device
     * reports that come after this point are not delivered until the next onResume.
     */
    @Override
    protected void onPause() {
        super.onPause();

        if (vehiTipLoadDialog.isShowing()) {
            vehiTipLoadDialog.dismiss();
        }

        isVehiProgress = false;
        //结束蓝牙扫描
        manager.stopSearchPdaWithBluetooth();
        manager.cleanReceiver();
    }

    //提交方法
    private void blueObdCheckLibVehi_submitButtonClick() {

        //提交盘库数据
        ArrayList<CJ_DailyCheckLibVehicleModel> vehicleArr = new ArrayList<>();
        for (Map.Entry<String, CJ_DailyCheckLibVehicleModel> entry : submitCheckLibDict.entrySet()) {
            vehicleArr.add(entry.getValue());
        }

        if (vehicleArr.size() > 0) {
            blueObd_reloadSubmitCheckLibData(vehicleArr);
        } else {
            ProgressHUD.showErrorWithStatus(vehiTipLoadDialog, "没有要提交的数据", isVehiProgress);
        }
    }

    //网络提交的方法。
    private void blueObd_reloadSubmitCheckLibData(List<CJ_DailyCheckLibVehicleModel> checkArray) {

        //组装车辆数据
        ArrayList<HashMap<String, String>> checkInfoList = new ArrayList<HashMap<String, String>>();
        ArrayList<String> filekeyArr = new ArrayList<>();
        ArrayList<String> filePathArr = new ArrayList<>();
        for (CJ_DailyCheckLibVehicleModel vehicle : checkArray) {
            HashMap<String, String> vehiDict = new HashMap<String, String>();
            vehiDict.put("countsId", vehicle.getCountsId());
            vehiDict.put("id", vehicle.getId());
            vehiDict.put("vehicleId", vehicle.getVehicleId());
            vehiDict.put("vin", vehicle.getVin());
            vehiDict.put("taskId", vehicle.getTaskId());
            vehiDict.put("checkType", vehicle.getCheckType());

            //newRfid
            if (!GeneralUtils.isNullOrZeroLenght(vehicle.getNewRfid())) {
                vehiDict.put("newRfid", vehicle.getNewRfid());
            } else {
                vehiDict.put("newRfid", "");
            }

            //result
            if (!GeneralUtils.isNullOrZeroLenght(vehicle.getResult())) {
                vehiDict.put("result", vehicle.getResult());
            } else {
                vehiDict.put("result", "");
            }
            //checkTime
            if (!GeneralUtils.isNullOrZeroLenght(vehicle.getCheckTime())) {
                vehiDict.put("checkTime", vehicle.getCheckTime());
            } else {
                vehiDict.put("checkTime", "");
            }

            //isScan
            if (!GeneralUtils.isNullOrZeroLenght(vehicle.getIsScan())) {
                if (vehicle.getIsScan().equals("true")) {
                    vehiDict.put("isScan", "1");
                } else if (vehicle.getIsScan().equals("false")) {
                    vehiDict.put("isScan", "0");
                } else {
                    vehiDict.put("isScan", vehicle.getIsScan());
                }
            } else {
                vehiDict.put("isScan", "0");
            }

            //scanTime
            if (!GeneralUtils.isNullOrZeroLenght(vehicle.getScanTime())) {
                vehiDict.put("scanTime", vehicle.getScanTime());
            } else {
                vehiDict.put("scanTime", "");
            }

            //secondLevel
            if (!GeneralUtils.isNullOrZeroLenght(vehicle.getSecondLevel())) {
                vehiDict.put("secondLevel", vehicle.getSecondLevel());
            } else {
                vehiDict.put("secondLevel", "");
            }

            //thirdLevel
            if (!GeneralUtils.isNullOrZeroLenght(vehicle.getThirdLevel())) {
                vehiDict.put("thirdLevel", vehicle.getThirdLevel());
            } else {
                vehiDict.put("thirdLevel", "");
            }

            //vehicleCondition
            if (!GeneralUtils.isNullOrZeroLenght(vehicle.getVehicleCondition())) {
                vehiDict.put("vehicleCondition", vehicle.getVehicleCondition());
            } else {
                vehiDict.put("vehicleCondition", "");
            }

            //deviceType
            if (!GeneralUtils.isNullOrZeroLenght(vehicle.getDeviceType())) {
                vehiDict.put("deviceType", vehicle.getDeviceType());
            } else {
                vehiDict.put("deviceType", "");
            }
            //remark
            if (!GeneralUtils.isNullOrZeroLenght(vehicle.getRemark())) {
                vehiDict.put("remark", vehicle.getRemark());
            } else {
                vehiDict.put("remark", "");
            }

            //newRfid
            if (!GeneralUtils.isNullOrZeroLenght(vehicle.getNewRfid())) {
                vehiDict.put("newRfid", vehicle.getNewRfid());
            } else {
                vehiDict.put("newRfid", "");
            }
            checkInfoList.add(vehiDict);

            //文件路径
            if (!GeneralUtils.isNullOrZeroLenght(vehicle.getFilePath())) {
                // The fileKey holds the JSON built in blueObdCheckLib_ocr_JudgeVehiData. It is
                // Base64-encoded here and paired with the photo path at the same index.
                filekeyArr.add(NPBase64Encryptor.encodeString(vehicle.getFileKey()));
                filePathArr.add(vehicle.getFilePath());
            }
        }

        // The whole vehicle list is sent as a single JSON string under "updateCountsdListJson".
        // The remaining parameters are fixed values.
        String checkData = FastJsonHelper.getBeanToJson(checkInfoList);

        //盘库参数的传递
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("updateCountsdListJson", checkData);
        params.put("updateType", "0");
        params.put("unMappedVin", "");
        params.put("unMappedRfid", "");

        // The loading HUD stays up until one of the three callbacks replaces it with a success or
        // error status.
        ProgressHUD.showLoadingWithStatus(vehiTipLoadDialog, "数据正在提交，请稍候...", isVehiProgress);

        //调用网络请求提交服务
        CJ_BusinessCenterReqObject.reloadSubmitDailyCheckLibDataReqUrl(CJ_BlueObdCheckLibVehiActivity.this, new ITRequestResult() {

            @Override
            public void onSuccessful(int result, String message, String data, String newData) {

                //成功以后清空待提交数据，并更新本地车辆数据
                submitCheckLibDict = new HashMap<>();
                if (!GeneralUtils.isNullOrZeroLenght(data)) {
                    // data is parsed as a list of tasks, each carrying its vehicles as a JSON
                    // string in countsds.
                    ArrayList<CJ_DailyCheckLibTaskModel> newTaskList = (ArrayList<CJ_DailyCheckLibTaskModel>) FastJsonHelper.getJsonToList(data, CJ_DailyCheckLibTaskModel.class);
                    if (newTaskList.size() > 0) {
                        updateNewCheckLibVehicleData(newTaskList);
                    }
                }
                // A non-empty server message is shown as the success text. Otherwise the fixed
                // "提交成功！" is shown.
                if (!GeneralUtils.isNullOrZeroLenght(message)) {
                    ProgressHUD.showSuccessWithStatus(vehiTipLoadDialog, message, isVehiProgress);
                } else {
                    ProgressHUD.showSuccessWithStatus(vehiTipLoadDialog, "提交成功！", isVehiProgress);
                }
            }

            @Override
            public void onError(int result, String message, String newData) {
                ProgressHUD.showErrorWithStatus(vehiTipLoadDialog, message, isVehiProgress);
            }

            @Override
            public void onFailure(String error) {
                ProgressHUD.showErrorWithStatus(vehiTipLoadDialog, error, isVehiProgress);
            }
        }, params, filekeyArr, filePathArr);
    }

    //更新车辆数据库里面的
    private void updateNewCheckLibVehicleData(ArrayList<CJ_DailyCheckLibTaskModel> taskArray) {
        ArrayList<CJ_DailyCheckLibVehicleModel> vehicleArray = new ArrayList<>();
        for (int i = 0; i < taskArray.size(); i++) {
            CJ_DailyCheckLibTaskModel taskData = taskArray.get(i);
            //车辆数据
            ArrayList<CJ_DailyCheckLibVehicleModel> checkCountV = (ArrayList<CJ_DailyCheckLibVehicleModel>) FastJsonHelper.getJsonToList(taskData.getCountsds(), CJ_DailyCheckLibVehicleModel.class);
            for (int j = 0; j < checkCountV.size(); j++) {
                CJ_DailyCheckLibVehicleModel vehicle = checkCountV.get(j);
                if (!GeneralUtils.isNullOrZeroLenght(vehicle.getCheckStatus())) {
                    if (vehicle.getCheckStatus().equals("1")) {
                        vehicle.setLocalCheckStatus("1");
                        vehicle.setTaskId(taskData.getTaskId());
                        vehicle.setWarehId(taskData.getWarehId());
                        vehicle.setWarehlat(taskData.getLatitude());
                        vehicle.setWarehlng(taskData.getLongitude());
                        vehicle.setRadius(taskData.getRadius());

                        if (!GeneralUtils.isNullOrZeroLenght(vehicle.getResult())) {
                            if (vehicle.getResult().equals("1087001") || vehicle.getResult().equals("1087009")) {
                                //将三级地址与对应的仓库id重新对应起来
                                try {
                                    JSONObject jsonObject = new JSONObject(checkLibData.getWarehTaskShopJson());
                                    JSONObject alaysisObject = jsonObject.getJSONObject(taskData.getTaskId());
                                    JSONArray partnerArray = alaysisObject.getJSONArray("warehs");
                                    for (int k = 0; k < partnerArray.length(); k++) {
                                        JSONObject partnerDict = partnerArray.getJSONObject(k);
                                        String partnerName = partnerDict.getString("addr");
                                        String partnerId = partnerDict.getString("id");

                                        if (vehicle.getThirdLevel().equals(partnerName)) {
                                            vehicle.setThirdLevel(partnerName.concat("&&").concat(partnerId));
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                }
            }
            // Every parsed vehicle joins the merge list, including those whose checkStatus is not
            // "1" and were left untouched above.
            vehicleArray.addAll(checkCountV);
        }

        ArrayList<CJ_DailyCheckLibVehicleModel> updateDateArr = new ArrayList<>();
        ArrayList<CJ_DailyCheckLibVehicleModel> addDataArr = new ArrayList<>();

        //查询出所有的车辆数据
        ArrayList<CJ_DailyCheckLibVehicleModel> localAllVehicleArr = new ArrayList<>();
        // Reads the same local set that _reloadWithBlueObdCheckLibVehiData reads, so matching
        // covers every task on this screen.
        for (int i = 0; i < taskIdList.size(); i++) {
            String taskId = taskIdList.get(i);
            ArrayList<CJ_DailyCheckLibVehicleModel> vehicleArr = MyDataBaseManager.getInstance(this).getTaskAllDailyCheckLibVehicleModelsData(taskId);
            localAllVehicleArr.addAll(vehicleArr);
        }

        // Matches by id. Each local record with the same id gets only the server's checkStatus
        // copied onto it and is queued for update. A returned vehicle with no local match is
        // queued for insertion as parsed. For example, two returned vehicles, one known and one
        // new, give one update and one insert.
        for (int i = 0; i < vehicleArray.size(); i++) {

            CJ_DailyCheckLibVehicleModel newVehicle = vehicleArray.get(i);
            boolean isddFlog = true;

            for (int j = 0; j < localAllVehicleArr.size(); j++) {
                CJ_DailyCheckLibVehicleModel oldVehicle = localAllVehicleArr.get(j);
                if (newVehicle.getId().equals(oldVehicle.getId())) {
                    isddFlog = false;
                    oldVehicle.setCheckStatus(newVehicle.getCheckStatus());
                    updateDateArr.add(oldVehicle);
                }
            }
            if (isddFlog) {
                addDataArr.add(newVehicle);
            }
        }
        //批量添加库中
        if (updateDateArr.size() > 0) {
            MyDataBaseManager.getInstance(this).batchUpdateDailyCheckLibVehicleSubmitList(updateDateArr);//批量更新已有的车辆
        }

        if (addDataArr.size() > 0) {
            MyDataBaseManager.getInstance(this).batchAddDailyCheckLibVehicleList(addDataArr);//批量添加新盘点的车辆
        }
        // Rebuilds the lists from the database, so the view reflects the batch writes just made.
        _reloadWithBlueObdCheckLibVehiData();//重新更新车辆列表
    }

    //初始化控制器及视图
    private void _initWithConfigBlueObdCheckLibVehiView() {

        warehTypeImageView = (ImageView) findViewById(R.id.imageView_blueObdCheckLibVehiList_warehType);
        agencyNameTextView = (TextView) findViewById(R.id.textView_blueObdCheckLibVehiList_agencyName);
        warehAddrTextView = (TextView) findViewById(R.id.textView_blueObdCheckLibVehiList_warehAddr);
        warehAddrTextView.setVisibility(View.GONE);

        {
            if (!GeneralUtils.isNullOrZeroLenght(checkLibData.getWarehType())) {
                if (checkLibData.getWarehType().equals("3013001")) {
                    warehTypeImageView.setImageResource(R.mipmap.bg_mainlib);
                } else {
                    warehTypeImageView.setImageResource(R.mipmap.bg_sublib);
                }
            }
            if (!GeneralUtils.isNullOrZeroLenght(checkLibData.getIsMergeTask())) {
                if (!checkLibData.getIsMergeTask().equals("2")) {
                    agencyNameTextView.setText(unitName);
                }
            } else {
                agencyNameTextView.setText(unitName);
            }
        }


        // The OCR button is hidden but still wired. The VIN photo flow stays reachable if the
        // button is made visible.
        ocrImageButton = (ImageButton) findViewById(R.id.imageBtn_blueObdCheckLibVehiList_ocr);
        ocrImageButton.setVisibility(View.GONE);
        ocrImageButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View view) {
                blueObdCheckLibVehi_ocrImageButtonClick();
            }
        });

        finishCheckButton = (TextView) findViewById(R.id.button_blueObdCheckLibVehiList_finishCheck);
        finishCheckButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View view) {
                blueObdCheckLibVehi_finishCheckButtonClick();
            }
        });

        noFinsishCheckButton = (TextView) findViewById(R.id.button_blueObdCheckLibVehiList_noFinsishCheck);
        noFinsishCheckButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View view) {
                blueObdCheckLibVehi_noFinsishCheckButtonClick();
            }
        });
        //PDA
        pdaStatusButton = (TextView) findViewById(R.id.button_blueObdCheckLibVehiList_pdaStatus);
        // Tapping the PDA label opens the settings screen only while the reader reports it is not
        // ready to read.
        pdaStatusButton.setVisibility(View.GONE);
        pdaStatusButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View view) {
                if (!manager.isPDAReadyRead()) {
                    blueObdCheckLibVehi_pdaStatusButtonClick();
                }
            }
        });

        searchVinEditText = (EditText) findViewById(R.id.editText_blueObdCheckLibVehiList_searchVin);
        //搜索文字改变监听
        searchVinEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //实时搜索
                ArrayList<CJ_DailyCheckLibVehicleModel> searchArray = new ArrayList<>();
                for (int i = 0; i < allCheckLibDataArr.size(); i++) {
                    CJ_DailyCheckLibVehicleModel vehicle = allCheckLibDataArr.get(i);
                    if (vehicle.getVin().indexOf(s.toString()) != -1) {
                        searchArray.add(vehicle);
                    }
                }
                if (searchArray.size() > 0) {
                    setVehicleModelArrayList(searchArray);
                } else {
                    Toast.makeText(getApplicationContext(), "未搜索到结果！", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        searchVinButton = (TextView) findViewById(R.id.button_blueObdCheckLibVehiList_searchVin);
        searchVinButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View view) {
                blueObdCheckLibVehi_searchVinButtonClick();
            }
        });

        allVinButton = (TextView) findViewById(R.id.button_blueObdCheckLibVehiList_allVin);
        allVinButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View view) {
                blueObdCheckLibVehi_allVinButtonClick();
            }
        });

        successSubmitTextView = (TextView) findViewById(R.id.textView_blueObdCheckLibVehiList_successSubmit);
        scanNumberTextView = (TextView) findViewById(R.id.textView_blueObdCheckLibVehiList_scanNumber);
        scanDescTextView = (TextView) findViewById(R.id.textView_blueObdCheckLibVehiList_scanDesc);
        checkObdButton = (TextView) findViewById(R.id.button_blueObdCheckLibVehiList_obd);
        checkObdButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View view) {
                blueObdCheckLibVehi_checkObdButtonClick();
            }
        });

        //listView初始化
        vehicleListView = (ListView) findViewById(R.id.listview_blueObdCheckLibVehiList);
        vehicleListView.setOnItemClickListener(this);
        //盘库数据初始化
        vehicleAdapter = new CJ_BlueObdCheckLibVehiAdapter(this, R.layout.item_blueobdchecklib_vehiclelist);
        vehicleListView.setAdapter(vehicleAdapter);
    }

    //获取数据数据并分类重新加载
    private void _reloadWithBlueObdCheckLibVehiData() {
        //查询出所有的车辆数据
        ArrayList<CJ_DailyCheckLibVehicleModel> localAllVehicleArr = new ArrayList<>();
        for (int i = 0; i < taskIdList.size(); i++) {
            String taskId = taskIdList.get(i);
            ArrayList<CJ_DailyCheckLibVehicleModel> vehicleArr = MyDataBaseManager.getInstance(this).getTaskAllDailyCheckLibVehicleModelsData(taskId);
            localAllVehicleArr.addAll(vehicleArr);
        }

        // With a single task, the agency name comes from that task's first stored vehicle, when
        // the task has one.
        if (taskIdList.size() == 1 && localAllVehicleArr.size() > 0) {
            CJ_DailyCheckLibVehicleModel vehicle = localAllVehicleArr.get(0);
            if (!GeneralUtils.isNullOrZeroLenght(vehicle.getUnitName())) {
                agencyNameTextView.setText(vehicle.getUnitName());
            }
        }


        ArrayList<CJ_DailyCheckLibVehicleModel> successVehicleArray = new ArrayList<>();
        ArrayList<CJ_DailyCheckLibVehicleModel> successARVehicleArray = new ArrayList<>();
        ArrayList<CJ_DailyCheckLibVehicleModel> failureVehicleArray = new ArrayList<>();

        for (int i = 0; i < localAllVehicleArr.size(); i++) {
            CJ_DailyCheckLibVehicleModel vehicle = localAllVehicleArr.get(i);
            if (!GeneralUtils.isNullOrZeroLenght(vehicle.getCheckStatus())) {
                if (vehicle.getCheckStatus().equals("0")) {
                    if (vehicle.getLocalCheckStatus().equals("1")) {
                        successARVehicleArray.add(vehicle);
                        submitCheckLibDict.put(vehicle.getVin(), vehicle);
                    } else {
                        failureVehicleArray.add(vehicle);
                    }
                } else if (vehicle.getCheckStatus().equals("1")) {
                    successVehicleArray.add(vehicle);
                } else {
                    if (vehicle.getLocalCheckStatus().equals("1")) {
                        successARVehicleArray.add(vehicle);
                        submitCheckLibDict.put(vehicle.getVin(), vehicle);
                    } else {
                        failureVehicleArray.add(vehicle);
                    }
                }
            } else {
                if (vehicle.getLocalCheckStatus().equals("1")) {
                    successARVehicleArray.add(vehicle);
                    submitCheckLibDict.put(vehicle.getVin(), vehicle);
                } else {
                    failureVehicleArray.add(vehicle);
                }
            }
        }

        // Unchecked vehicles first, then pending, then confirmed, so the vehicles still to be
        // checked appear at the top of the list.
        ArrayList<CJ_DailyCheckLibVehicleModel> allVehicleArray = new ArrayList<>();
        allVehicleArray.addAll(failureVehicleArray);
        allVehicleArray.addAll(successARVehicleArray);
        allVehicleArray.addAll(successVehicleArray);


        ArrayList<CJ_DailyCheckLibVehicleModel> allSuccessVehicleArray = new ArrayList<>();
        allSuccessVehicleArray.addAll(successARVehicleArray);
        allSuccessVehicleArray.addAll(successVehicleArray);

        this.successCheckLibDataArr = allSuccessVehicleArray;//盘库成功的车辆数据
        this.failureCheckLibDataArr = failureVehicleArray;//盘库失败的车辆数据


        ArrayList<CJ_DailyCheckLibVehicleModel> pledgeArr4002002 = new ArrayList<>();
        ArrayList<CJ_DailyCheckLibVehicleModel> pledgeArr4002001 = new ArrayList<>();
        ArrayList<CJ_DailyCheckLibVehicleModel> pledgeArr4002004 = new ArrayList<>();

        for (int i = 0; i < allVehicleArray.size(); i++) {
            CJ_DailyCheckLibVehicleModel model = allVehicleArray.get(i);
            if (!GeneralUtils.isNullOrZeroLenght(model.getPledgeStatus())) {
                if (model.getPledgeStatus().equals("4002002")) {
                    pledgeArr4002002.add(model);
                } else if (model.getPledgeStatus().equals("4002001")) {
                    pledgeArr4002001.add(model);
                } else if (model.getPledgeStatus().equals("4002004")) {
                    pledgeArr4002004.add(model);
                }
            }
        }

        this.allCheckLibDataArr = allVehicleArray;//全部的数据

        //盘库展示的车辆数据
        if (pledgeStatus.equals("1")) {
            setVehicleModelArrayList(allCheckLibDataArr);
        } else if (pledgeStatus.equals("4002002")) {
            setVehicleModelArrayList(pledgeArr4002002);
        } else if (pledgeStatus.equals("4002001")) {
            setVehicleModelArrayList(pledgeArr4002001);
        } else if (pledgeStatus.equals("4002004")) {
            setVehicleModelArrayList(pledgeArr4002004);
        } else {
            setVehicleModelArrayList(allCheckLibDataArr);
        }
    }

    //设置车辆的显示数组datasource
    public void setVehicleModelArrayList(ArrayList<CJ_DailyCheckLibVehicleModel> vehicleModelArray) {

        this.vehicleModelArrayList = vehicleModelArray;

        ArrayList<CJ_DailyCheckLibVehicleModel> submitARVehiArray = new ArrayList<>();//本地盘点但未提交
        ArrayList<CJ_DailyCheckLibVehicleModel> succesVehicleArray = new ArrayList<>();//盘库后的成功集合

        for (int i = 0; i < vehicleModelArray.size(); i++) {
            CJ_DailyCheckLibVehicleModel vehicle = vehicleModelArray.get(i);
            if (!GeneralUtils.isNullOrZeroLenght(vehicle.getCheckStatus())) {
                if (vehicle.getCheckStatus().equals("0")) {
                    if (vehicle.getLocalCheckStatus().equals("1")) {
                        submitARVehiArray.add(vehicle);
                        submitCheckLibDict.put(vehicle.getVin(), vehicle);
                    }
                } else if (vehicle.getCheckStatus().equals("1")) {
                    succesVehicleArray.add(vehicle);
                } else {
                    if (vehicle.getLocalCheckStatus().equals("1")) {
                        submitARVehiArray.add(vehicle);
                        submitCheckLibDict.put(vehicle.getVin(), vehicle);
                    }
                }
            } else {
                if (vehicle.getLocalCheckStatus().equals("1")) {
                    submitARVehiArray.add(vehicle);
                    submitCheckLibDict.put(vehicle.getVin(), vehicle);
                }
            }
        }
        int finish = submitARVehiArray.size() + succesVehicleArray.size();
        finishCheckButton.setText("已盘:" + finish + "/" + vehicleModelArray.size());

        int noFinish = vehicleModelArray.size() - submitARVehiArray.size() - succesVehicleArray.size();
        noFinsishCheckButton.setText("未盘:" + noFinish + "/" + vehicleModelArray.size());

        successSubmitTextView.setText(succesVehicleArray.size() + "/" + vehicleModelArray.size() + "✔️");//提交上传完成得车辆才算结束

        vehicleAdapter.setVehicleModelList(vehicleModelArray);
        vehicleAdapter.notifyDataSetChanged();
    }

    //拍摄图片识别事件
    private void blueObdCheckLibVehi_ocrImageButtonClick() {
        if (permissionsUtil.getPermission2(permissionsCamera)) {
            Intent mIntent = new Intent(this, EtopScanVinActivity.class);
            Bundle mBundle = new Bundle();
            mBundle.putInt("IsScanVideoPath", IsScanVideoPath);
            mIntent.putExtras(mBundle);
            startActivityForResult(mIntent, VIN_SCAN_RECOG);
        }
    }

    //成功盘库车辆条件处理
    private void blueObdCheckLibVehi_finishCheckButtonClick() {
        Intent vehicleIntent = new Intent();
        vehicleIntent.setClass(CJ_BlueObdCheckLibVehiActivity.this, CJ_BatchVehiFeedbackActivity.class);
        Bundle mBundle = new Bundle();
        {
            mBundle.putString("DailyCheckLibIsWareh", isWareh);
            mBundle.putString("BatchVehiPledgeStatus", pledgeStatus);
            mBundle.putParcelable("DailyCheckLibData", checkLibData);
            DataHolder.getInstance().setData("DailyCheckLibVehicleList", successCheckLibDataArr);
        }
        vehicleIntent.putExtras(mBundle);
        startActivityForResult(vehicleIntent, 1001);
    }

    //未成功盘库车辆条件处理
    private void blueObdCheckLibVehi_noFinsishCheckButtonClick() {
        Intent vehicleIntent = new Intent();
        vehicleIntent.setClass(CJ_BlueObdCheckLibVehiActivity.this, CJ_BatchVehiFeedbackActivity.class);
        Bundle mBundle = new Bundle();
        {
            mBundle.putString("DailyCheckLibIsWareh", isWareh);
            mBundle.putString("BatchVehiPledgeStatus", pledgeStatus);
            mBundle.putParcelable("DailyCheckLibData", checkLibData);
            DataHolder.getInstance().setData("DailyCheckLibVehicleList", failureCheckLibDataArr);
        }
        vehicleIntent.putExtras(mBundle);
        startActivityForResult(vehicleIntent, 1001);
    }

    //PDA连接事件
    private void blueObdCheckLibVehi_pdaStatusButtonClick() {
        Intent pdaSettingIntent = new Intent();
        pdaSettingIntent.setClass(CJ_BlueObdCheckLibVehiActivity.this, CJ_PDASettingActivity.class);
        startActivity(pdaSettingIntent);
    }

    //vin搜索功能
    private void blueObdCheckLibVehi_searchVinButtonClick() {
        //提交搜索事件
        if (TextUtils.isEmpty(searchVinEditText.getText())) {
            Toast.makeText(getApplicationContext(), "VIN码输入不能为空！", Toast.LENGTH_SHORT).show();
        } else {
            String vinCode = searchVinEditText.getText().toString();
            ArrayList<CJ_DailyCheckLibVehicleModel> searchArray = new ArrayList<>();
            for (int i = 0; i < allCheckLibDataArr.size(); i++) {
                CJ_DailyCheckLibVehicleModel vehicle = allCheckLibDataArr.get(i);
                if (vehicle.getVin().indexOf(vinCode) != -1) {
                    searchArray.add(vehicle);
                }
            }
            if (searchArray.size() > 0) {
                setVehicleModelArrayList(searchArray);
            } else {
                Toast.makeText(getApplicationContext(), "未搜索到结果！", Toast.LENGTH_SHORT).show();
            }
        }
    }

    //按质押状态筛选
    private void blueObdCheckLibVehi_allVinButtonClick() {
        final String[] pledgeStatusStrs = {"1", "4002002", "4002001", "4002004"};
        final String[] pledgeStatusNameStrs = {"全部", "质押", "在途", "置换"};
        ActionSheetDialog sheetDialog = new ActionSheetDialog(this, pledgeStatusNameStrs, new ButtonClickListener() {
            @Override
            public void buttonSelectClick(int which) {
                allVinButton.setText(pledgeStatusNameStrs[which - 1000]);
                pledgeStatus = pledgeStatusStrs[which - 1000];
                _reloadWithBlueObdCheckLibVehiData();
            }
        });
        sheetDialog.showActionSheetDialog();
    }

    //显示扫描到的obd设备
    private void blueObdCheckLibVehi_checkObdButtonClick() {
        if (blueObdList.size() > 0) {
            BlueObdDeviceDialog blueDialog = new BlueObdDeviceDialog(CJ_BlueObdCheckLibVehiActivity.this);
            blueDialog.setBlueObdDeviceObjList(blueObdList);
            blueDialog.showBlueObdDeviceDialog();
        } else {
            Toast.makeText(getApplicationContext(), "未扫描出蓝精灵设备！", Toast.LENGTH_SHORT).show();
        }
    }

    //蓝牙状态变更回调
    @Override
    public void addObserverBluetoothStatusClick(int statusNumber, String statusString) {
        if (statusNumber == 0) {
            //蓝牙已关闭
            Toast.makeText(getApplicationContext(), "蓝牙已关闭", Toast.LENGTH_SHORT).show();
            manager.stopSearchPdaWithBluetooth();

        } else if (statusNumber == 1) {
            //蓝牙已开启
            Toast.makeText(getApplicationContext(), "蓝牙已开启", Toast.LENGTH_SHORT).show();
            manager.startSearchPdaWithBluetooth();
        } else if (statusNumber == 2) {
            //蓝牙正在关闭
            Toast.makeText(getApplicationContext(), "蓝牙正在关闭", Toast.LENGTH_SHORT).show();
        } else if (statusNumber == 3) {
            //蓝牙正在开启
            Toast.makeText(getApplicationContext(), "蓝牙正在开启", Toast.LENGTH_SHORT).show();
        }
    }


    //扫描pda连接情况
    @Override
    public void scanPdaWithBluetoothClick(String name, String address) {
        if (!manager.isEnabledBluetooth()) {
            return;
        }
        if (!GeneralUtils.isNullOrZeroLenght(address)) {
            if (name.toUpperCase().indexOf("CJJRJG") != -1) {

            }
        }
    }

    //pda读取到条码的监听
    @Override
    public void pdaReadStickerClick(int flag, String code) {
        if (flag == 0) {
            //未读取到
            scanNumberTextView.setText("标签:".concat(code));
            scanDescTextView.setText("没有匹配的车架号!");
        } else if (flag == 1) {
            Toast.makeText(getApplicationContext(), "设备连接成功", Toast.LENGTH_SHORT).show();
            pdaStatusButton.setText("PDA已连接");
            pdaStatusButton.setTextColor(getResources().getColor(R.color.bg_blue));
        } else if (flag == 2) {
            Toast.makeText(getApplicationContext(), "设备连接失败", Toast.LENGTH_SHORT).show();
            pdaStatusButton.setText("PDA未连接");
            pdaStatusButton.setTextColor(getResources().getColor(R.color.bg_red));
        }
    }

    @Override
    public void pdaDisconnectPeripheralClick() {
        Toast.makeText(getApplicationContext(), "设备连接断开", Toast.LENGTH_SHORT).show();
        pdaStatusButton.setText("PDA已断开");
        pdaStatusButton.setTextColor(getResources().getColor(R.color.bg_red));
    }

    @Override
    public void addObserverBluetoothScanDeviceInforClick(String deviceName, String deviceUUID, String vinCode, String deviceStatus, String power, String signal) {
        //扫描到的蓝精灵设备的回调。
        String deviceUUIDWithUpper = deviceUUID.toUpperCase();
        if (blueObdList.size() > 0) {
            int addFlag = 1;
            for (BlueObdDeviceObj device : blueObdList) {
                if (deviceUUIDWithUpper.equals(device.getDeviceNo())) {
                    addFlag = 2;
                }
            }

            if (addFlag == 1) {
                BlueObdDeviceObj device = new BlueObdDeviceObj();
                device.setDeviceName(deviceName);
                device.setDevicePower(power);
                device.setDeviceStatus(deviceStatus);
                device.setDeviceNo(deviceUUIDWithUpper);
                device.setVinNumber(vinCode);
                device.setDeviceInfor(signal);
                blueObdList.add(device);
            }
        } else {
            BlueObdDeviceObj device = new BlueObdDeviceObj();
            device.setDeviceName(deviceName);
            device.setDevicePower(power);
            device.setDeviceStatus(deviceStatus);
            device.setDeviceNo(deviceUUIDWithUpper);
            device.setVinNumber(vinCode);
            device.setDeviceInfor(signal);
            blueObdList.add(device);
        }

        //在主线程中创建 UI.然后执行盘库操作
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                blueObdScanCodeWithCheckLibData(vinCode, deviceUUIDWithUpper, power);
            }
        });
    }

    /**
     * 根据蓝精灵设备上报的车架号匹配盘库车辆
     *
     * @param vin   车架号
     * @param uuid  设备uuid
     * @param power 设备电压
     */
    private void blueObdScanCodeWithCheckLibData(String vin, String uuid, String power) {
        //获取本地数据车辆数据，然后对比车架号一致。
        for (int i = 0; i < allCheckLibDataArr.size(); i++) {
            CJ_DailyCheckLibVehicleModel vehicle = allCheckLibDataArr.get(i);
            if (vin.equals(vehicle.getVin())) {
                if (!GeneralUtils.isNullOrZeroLenght(vehicle.getCheckStatus())) {
                    if (vehicle.getCheckStatus().equals("1")) {
                        if (!GeneralUtils.isNullOrZeroLenght(vehicle.getResult())) {
                            if (!vehicle.getResult().equals("1087000")) {
                                blueObd_judgeCheckLibData(vehicle, uuid, power);
                            }
                        } else {
                            blueObd_judgeCheckLibData(vehicle, uuid, power);
                        }
                    } else {
                        if (!vehicle.getLocalCheckStatus().equals("1")) {
                            blueObd_judgeCheckLibData(vehicle, uuid, power);
                        }
                    }
                } else {
                    if (!vehicle.getLocalCheckStatus().equals("1")) {
                        blueObd_judgeCheckLibData(vehicle, uuid, power);
                    }
                }
            }
        }
    }

    //判断车辆数据，并添加到数据库
    private void blueObd_judgeCheckLibData(CJ_DailyCheckLibVehicleModel vehicle, String uuid, String power) {
        vehicle.setPower(power);
        vehicle.setCheckStatus("0");
        vehicle.setLocalCheckStatus("1");
        vehicle.setNewRfid(uuid);
        String currentTime = GeneralUtils.getCurrentTimeWithString("yyyy-MM-dd HH:mm:ss");
        vehicle.setCheckType("2");
        vehicle.setIsScan("1");
        vehicle.setDeviceType("7");
        vehicle.setCheckTime(currentTime);
        vehicle.setScanTime(currentTime);
        vehicle.setResult("1087000");
        vehicle.setFenceScope("围栏内");


        submitCheckLibDict.put(vehicle.getVin(), vehicle);
        MyDataBaseManager.getInstance(this).deleteToVinDailyCheckLibVehicleModelData(vehicle);//删除旧的数据
        MyDataBaseManager.getInstance(this).addDailyCheckLibVehicleModelData(vehicle);
        _reloadWithBlueObdCheckLibVehiData();
    }

    //选中车辆的处理
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        CJ_DailyCheckLibVehicleModel vehicle = vehicleModelArrayList.get((int) id);

        Intent vehicleIntent = new Intent();
        vehicleIntent.setClass(CJ_BlueObdCheckLibVehiActivity.this, CJ_VehicleFeedbackActivity.class);
        Bundle mBundle = new Bundle();
        {
            mBundle.putString("DailyCheckLibIsWareh", isWareh);
            mBundle.putParcelable("DailyCheckLibData", checkLibData);
            mBundle.putParcelable("DailyCheckLibVehicleModel", vehicle);
        }
        vehicleIntent.putExtras(mBundle);
        startActivityForResult(vehicleIntent, 1000);
    }

    //activity回调的监听
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //车辆提交后回退
        if (requestCode == 1000 && resultCode == 1000) {
            searchVinEditText.setText("");
            _reloadWithBlueObdCheckLibVehiData();
        }

        //批量提交后回退
        if (requestCode == 1001 && resultCode == 1001) {
            searchVinEditText.setText("");
            _reloadWithBlueObdCheckLibVehiData();
        } else if (requestCode == VIN_SCAN_RECOG && data != null) {
            String vincode = data.getStringExtra("vinResult");
            String picpath = data.getStringExtra("vinAreaPath");//拍照地址路径
            //提交图片扫描事件
            blueObdCheckLib_vinScanWithData(vincode, picpath);
        }
    }


    //VIN识别结果比对事件
    private void blueObdCheckLib_vinScanWithData(String vincode, String picpath) {
        boolean isNoExist = true;
        for (CJ_DailyCheckLibVehicleModel vehicle : allCheckLibDataArr) {
            if (vehicle.getVin().equals(vincode)) {
                if (!GeneralUtils.isNullOrZeroLenght(vehicle.getCheckStatus())) {
                    if (vehicle.getCheckStatus().equals("1")) {
                        if (!GeneralUtils.isNullOrZeroLenght(vehicle.getResult())) {
                            if (!vehicle.getResult().equals("1087000")) {
                                blueObdCheckLib_ocr_JudgeVehiData(vehicle, picpath);
                            }
                        } else {
                            blueObdCheckLib_ocr_JudgeVehiData(vehicle, picpath);
                        }
                    } else {
                        if (!vehicle.getLocalCheckStatus().equals("1")) {
                            blueObdCheckLib_ocr_JudgeVehiData(vehicle, picpath);
                        }
                    }
                } else {
                    if (!vehicle.getLocalCheckStatus().equals("1")) {
                        blueObdCheckLib_ocr_JudgeVehiData(vehicle, picpath);
                    }
                }
                scanNumberTextView.setText("");
                scanDescTextView.setText("匹配-->车架号:".concat(vehicle.getVin()));
                isNoExist = false;
            }
        }

        if (isNoExist) {
            manager.tipSound(2);
            scanNumberTextView.setText("");
            scanDescTextView.setText("未匹配-->VIN码:".concat(vincode));
        } else {
            manager.tipSound(1);
        }
    }

    //判断并存储识别到的车辆数据
    private void blueObdCheckLib_ocr_JudgeVehiData(CJ_DailyCheckLibVehicleModel checkVehicle, String vehiclePic) {
        String submitCheckTime = GeneralUtils.getCurrentTimeWithString("yyyy-MM-dd HH:mm:ss");
        String fenceScope;
        if (!GeneralUtils.isNullOrZeroLenght(checkVehicle.getWarehlng()) && !GeneralUtils.isNullOrZeroLenght(checkVehicle.getWarehlat()) && !GeneralUtils.isNullOrZeroLenght(checkVehicle.getRadius())) {
            double radius = Double.parseDouble(checkVehicle.getRadius());
            if (CJ_BaiduMapManager.figureUpWithPoint1ToPoint2Distance(checkVehicle.getWarehlat(), checkVehicle.getWarehlng(), currentLatitude, currentLongitude) > radius) {
                fenceScope = "围栏外";
            } else {
                fenceScope = "围栏内";
            }
        } else {
            //围栏距离未知
            fenceScope = "距离未知";
        }

        // This JSON, with the id, position, address, fence result and time, is stored as the
        // fileKey. The submit step Base64-encodes it and pairs it with the photo path.
        HashMap<String, String> valuesDict = new HashMap<>();
        valuesDict.put("id", checkVehicle.getId());
        valuesDict.put("can", "true");
        valuesDict.put("lat", currentLatitude);
        valuesDict.put("lng", currentLongitude);
        valuesDict.put("addr", currentAddress);
        valuesDict.put("fenceScope", fenceScope);
        valuesDict.put("time", submitCheckTime);
        String photoAyalyDict = FastJsonHelper.getBeanToJson(valuesDict);


        // checkType "1" and deviceType "2" tell photo checks apart from device checks, which use
        // "2" and "7". The level fields and remark are cleared, and the current position is stored
        // on the record.
        checkVehicle.setCheckStatus("0");
        checkVehicle.setCheckType("1");
        checkVehicle.setIsScan("1");
        checkVehicle.setDeviceType("2");
        checkVehicle.setCheckTime(submitCheckTime);
        checkVehicle.setScanTime(submitCheckTime);
        checkVehicle.setLocalCheckStatus("1");
        checkVehicle.setResult("1087000");
        checkVehicle.setSecondLevel("");
        checkVehicle.setThirdLevel("");
        checkVehicle.setVehicleCondition("0");
        checkVehicle.setRemark("");
        checkVehicle.setLongitude(currentLongitude);
        checkVehicle.setLatitude(currentLatitude);
        checkVehicle.setFenceScope(fenceScope);

        checkVehicle.setFileKey(photoAyalyDict);
        checkVehicle.setFilePath(vehiclePic);


        // Same replace-by-VIN write and reload as the device path, so the counters and the pending
        // map include this vehicle.
        submitCheckLibDict.put(checkVehicle.getVin(), checkVehicle);
        MyDataBaseManager.getInstance(this).deleteToVinDailyCheckLibVehicleModelData(checkVehicle);//删除旧的数据
        MyDataBaseManager.getInstance(this).addDailyCheckLibVehicleModelData(checkVehicle);

        scanNumberTextView.setText("");
        scanDescTextView.setText("匹配-->车架号:".concat(checkVehicle.getVin()));
        _reloadWithBlueObdCheckLibVehiData();
    }

    //百度地图监听
    @Override
    public void successBaiduMapAction(String latitude, String longitude, String address, String cityCode) {
        currentLongitude = longitude;
        currentLatitude = latitude;
        currentAddress = address;
    }

    @Override
    public void failureBaiduMapAction(String error) {
    }

    //权限回调
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A denial of location permission only shows a long toast. The request is not repeated
        // here.
        if (requestCode == LocationPermission.LOCATION_PERMISSION_CODE) {
            boolean haspPermissions = true;
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    haspPermissions = false;
                    break;
                }
            }
            if (!haspPermissions) {
                Toast.makeText(getApplicationContext(), "请允许开启定位权限，否则无法使用", Toast.LENGTH_LONG).show();
            }
        } else if (requestCode == PERMISSION_CODE) {
            // Opens the VIN scanner once every requested permission has been granted.
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                }
            }
            if (granted) {
                // Launches through UIHelper with the same flag and request code as the direct
                // launch, so the result arrives in onActivityResult under VIN_SCAN_RECOG.
                UIHelper.goEtopScanVinActivity(CJ_BlueObdCheckLibVehiActivity.this, IsScanVideoPath, EtopScanVinActivity.class, VIN_SCAN_RECOG);
            }
        }
    }

    //返回回调的方法。
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        System.out.println("按下了back键  onBackPressed");
    }

    //监听返回按键，按下返回键时关闭当前页面
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            System.out.println("按下了back键  onKeyDown()");
            AppManager.getInstance().finishActivity(CJ_BlueObdCheckLibVehiActivity.this);
            return false;
        }
        //这里把事件交给父类处理
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        System.out.println("执行 onDestroy()");

        if (vehiTipLoadDialog.isShowing()) {
            vehiTipLoadDialog.dismiss();
        }

        isVehiProgress = false;
        vehiTipLoadDialog = null;
    }
}
