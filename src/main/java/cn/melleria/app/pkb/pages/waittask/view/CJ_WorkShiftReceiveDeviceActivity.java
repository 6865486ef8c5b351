/*
 * Shows the devices to be received for one pending task and lets the user confirm each one by QR
 * scan or by photo, then submits the locally confirmed devices to the server. Loading sends a
 * server request, and queryWorkShiftReceiveDeviceInFmdbData merges the reply into a local database
 * cache. Every screen update then re-reads that cache in _refreshLocalWorkShiftReceiveDeviceData,
 * which rebuilds the all, confirmed and unconfirmed lists and the map of devices waiting to be
 * submitted. Scans, photo uploads and results from the detail screens all write to the cache first
 * and then call that refresh, and a successful submit starts a fresh server load. onCreate must
 * build the views before the first load, because the load callbacks write to the header views and
 * the adapter.
 */
package cn.melleria.app.pkb.pages.waittask.view;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import cn.melleria.app.pkb.R;
import cn.melleria.app.pkb.pages.main.view.CJ_LookPicActivity;
import cn.melleria.app.pkb.pages.waittask.controller.CJ_ReceiveDeviceAdapter;
import cn.melleria.app.pkb.pages.waittask.model.CJ_ReceiveDeviceModel;
import cn.melleria.app.pkb.pages.waittask.model.CJ_WaitTaskDetailModel;
import cn.melleria.app.pkb.utility.cache.MyDataBaseManager;
import cn.melleria.app.pkb.utility.constant.CJ_WaitTaskReqObject;
import cn.melleria.app.pkb.utility.constant.DishConstant;
import cn.melleria.app.pkb.utility.constant.MainReqObject;
import cn.melleria.app.pkb.utility.network.ITRequestResult;

import com.tellerex.photofactory.factory.PhotoFactory;
import com.tellerex.photofactory.permission.PermissionAlwaysDenied;
import com.tellerex.photofactory.result.ResultData;
import com.prisatro.basefoundation.tools.AppManager;
import com.prisatro.basefoundation.tools.AppUtil;
import com.prisatro.basefoundation.tools.BitmapUtil;
import com.prisatro.basefoundation.tools.FastJsonHelper;
import com.prisatro.basefoundation.tools.GeneralUtils;
import com.prisatro.basefoundation.utility.ButtonClickListener;
import com.prisatro.basefoundation.utility.ButtonOnMultiClick;
import com.prisatro.basefoundation.view.AlertViewDialog;
import com.prisatro.qrcodelib.QrCodeReader;
import com.yaoqing.dialogtiplib.ProgressHUD;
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

/**
 * The activity is the adapter's row-click listener, the adapter's status listener and the QR
 * reader's scan listener, so row buttons and scan results all arrive in this class.
 */
public class CJ_WorkShiftReceiveDeviceActivity extends AppCompatActivity implements CJ_ReceiveDeviceAdapter.ReceiveDeviceOnClickListener, CJ_ReceiveDeviceAdapter.WorkShiftWithDeviceStatusListener, QrCodeReader.QrCodeReaderOnListener {

    /**
     * The task comes from the launch extras. Its apprId, instanceId and busiNo scope every server
     * request and every local database query on this screen.
     */
    private CJ_WaitTaskDetailModel waitTaskDetailModel;

    private TipLoadDialog workShiftReceiveDeviceTipLoadDialog;
    /**
     * Passed to each ProgressHUD call. It is true between onResume and onPause, false again after
     * onDestroy, and set true at the start of every photo upload.
     */
    boolean isWorkShiftReceiveDeviceProgress;
    private QrCodeReader workShiftReceiveDeviceQrCodeReader;

    /**
     * Both values come from the launch extras and default to empty strings. deviceAssetsId is
     * paired with the task's apprId to select cached device rows and to request the server list.
     * deviceBusiType is only sent with photo uploads.
     */
    private String deviceBusiType;
    private String deviceAssetsId;

    private TextView submitNumTextView;
    private View submitButton;
    private ListView workShiftReceiveDeviceListView;
    private View workShiftReceiveDeviceHeaderView;

    private TextView deviceTypeTextView;
    private ImageButton qcodeScanImageButton;
    private EditText deviceCodeEditText;
    private ImageButton searchDeviceCodeImageButton;

    private Button allDeviceButton;
    private TextView allDeviceLineTextView;
    private Button successDeviceButton;
    private TextView successDeviceLineTextView;
    private Button failureDeviceButton;
    private TextView failureDeviceLineTextView;


    private CJ_ReceiveDeviceAdapter workShiftReceiveDeviceAdapter;

    /**
     * Holds the first device of the latest server list. It is used only to fill the header's
     * name/type label.
     */
    private CJ_ReceiveDeviceModel oneWorkShiftReceiveDeviceModel;
    /**
     * The list currently given to the adapter. It points to one of the three lists below or to a
     * search result.
     */
    private ArrayList<CJ_ReceiveDeviceModel> workShiftReceiveDeviceDataList;
    /**
     * These three lists hold all cached devices, the devices whose receiveStatus is "2", and all
     * the rest. They are rebuilt together on every refresh, so their sizes always match the tab
     * labels set in that refresh.
     */
    private ArrayList<CJ_ReceiveDeviceModel> allDeviceCheckDataArr;
    private ArrayList<CJ_ReceiveDeviceModel> successDeviceCheckDataArr;
    private ArrayList<CJ_ReceiveDeviceModel> failureDeviceCheckDataArr;
    /**
     * Holds unconfirmed devices that were acted on locally (localReceive "2"), keyed by device id
     * so each device appears once. Its size is the submit count shown on screen, and its values
     * are exactly what a submit sends.
     */
    private HashMap<String, CJ_ReceiveDeviceModel> submitDeviceCheckDict = new HashMap<>();

    private PhotoFactory photoFactory;
    /**
     * Built once in onCreate from the current time. The same name and photoPath go to every
     * PhotoFactory created on this screen.
     */
    private String picName;
    private String photoPath = DishConstant.PanKuBao_path + File.separator + "photo";
    /**
     * Maps a device id to its photo path. It is filled from each device's server file list on load
     * and from upload responses. It is never cleared by a refresh, and it is passed to the adapter
     * whenever the shown list changes.
     */
    private HashMap<String, String> workShiftReceiveImageHashMap;

    /**
     * The device whose photo button was pressed last. onActivityResult acts on it when result code
     * 1003 comes back.
     */
    private CJ_ReceiveDeviceModel selWorkShiftReceiveDeviceModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_workshiftreceivedevice);

        TextView navTitleTextView = findViewById(R.id.text_navTitle);
        navTitleTextView.setText("设备接收");

        // Registers the activity with AppManager, because both the nav back button and the back
        // key close the screen through AppManager.finishActivity.
        AppManager.getInstance().addActivity(this);

        View navBackButton = findViewById(R.id.btn_navBack);
        navBackButton.setVisibility(View.VISIBLE);
        navBackButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                AppManager.getInstance().finishActivity(CJ_WorkShiftReceiveDeviceActivity.this);
            }
        });

        workShiftReceiveDeviceTipLoadDialog = new TipLoadDialog(this);
        // The reader is obtained per activity and this class becomes its listener, so toQrCodeRead
        // results come back to qrCodeReaderScanSuccessClick.
        workShiftReceiveDeviceQrCodeReader = QrCodeReader.getInstance(this);
        workShiftReceiveDeviceQrCodeReader.setmQrCodeReaderOnListener(this);

        this.picName = Calendar.getInstance().getTimeInMillis() + ".png";


        // The launcher must supply an extras bundle that holds the task model. Missing string keys
        // fall back to empty strings.
        Bundle deliveryBundle = this.getIntent().getExtras();
        this.deviceBusiType = deliveryBundle.getString("DeviceBusiType", "");
        this.deviceAssetsId = deliveryBundle.getString("DeviceAssetsId", "");
        this.waitTaskDetailModel = deliveryBundle.getParcelable("WaitTaskDetailModel");

        // Created before the view setup and the load, because both the adapter binding and the
        // load callback read or write this map.
        this.workShiftReceiveImageHashMap = new HashMap<>();

        // Views and the adapter are set up before the load request, because its success path fills
        // the header label and the adapter.
        _initWithConfigWorkShiftReceiveDeviceView();
        _reloadWithWorkShiftReceiveDeviceData();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Setting the flag on resume means HUD calls made while the screen is visible receive
        // true.
        isWorkShiftReceiveDeviceProgress = true;
    }

    @Override
    protected void onPause() {
        super.onPause();

        // The dialog is dismissed when the screen pauses, and the flag is cleared so that
        // callbacks arriving while paused pass false to ProgressHUD.
        if (workShiftReceiveDeviceTipLoadDialog.isShowing()) workShiftReceiveDeviceTipLoadDialog.dismiss();
        isWorkShiftReceiveDeviceProgress = false;
    }

    //系统调用开启权限申请
    private void  _initWithConfigWorkShiftReceiveDeviceView() {
        // Registered through a static PhotoFactory call before any camera request. When
        // permissions are permanently denied, it shows a dialog that lists them. The positive
        // button sends the user to the system settings through the executor, and the negative
        // button only closes the dialog.
        PhotoFactory.setPermissionAlwaysDeniedAction(new PermissionAlwaysDenied.Action() {
            @Override
            public void onAction(final Context context, final List<String> permissions, final PermissionAlwaysDenied.Executor executor) {
                PhotoFactory.transformPermissionText(context,permissions);
                // The join puts the suffix after every name except the last, and the message text
                // adds the final one. For example, names A and B become "A权限\nB", and the message
                // shows "A权限\nB权限".
                String permissionStr = TextUtils.join("权限\n",permissions);
                AlertDialog.Builder deniedBuilder = new AlertDialog.Builder(context);
                deniedBuilder.setTitle("权限说明");
                deniedBuilder.setMessage("您禁止了以下权限的动态申请:\n\n"+permissionStr+"权限\n\n是否去应用权限管理中手动授权呢？");
                deniedBuilder.setPositiveButton("去授权", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //用户前往权限管理处进行手动授权
                        executor.toSetting();
                    }
                });
                deniedBuilder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                deniedBuilder.show();
            }
        });

        submitNumTextView = this.findViewById(R.id.textView_workShiftReceiveDeviceSubmitNum);
        submitButton = this.findViewById(R.id.button_workShiftReceiveDeviceSubmit);
        submitButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                workShiftReceiveDevice_submitButtonClick();
            }
        });

        workShiftReceiveDeviceListView = this.findViewById(R.id.listView_workShiftReceiveDevice);

        // The header is inflated without a parent and added before setAdapter is called. ListView
        // on older platform versions accepts headers only before an adapter is set, and the header
        // then scrolls as the list's first row.
        workShiftReceiveDeviceHeaderView = LayoutInflater.from(this).inflate(R.layout.item_inventorydevicelist_header, null);
        workShiftReceiveDeviceListView.addHeaderView(workShiftReceiveDeviceHeaderView);

        deviceTypeTextView = workShiftReceiveDeviceHeaderView.findViewById(R.id.textView_inventoryDeviceHeader_deviceType);
        qcodeScanImageButton = workShiftReceiveDeviceHeaderView.findViewById(R.id.imageBtn_inventoryDeviceHeader_scan);
        qcodeScanImageButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                workShiftReceiveDevice_qcodeScanImageButtonClick();
            }
        });

        deviceCodeEditText = workShiftReceiveDeviceHeaderView.findViewById(R.id.editText_inventoryDeviceHeader_deviceCode);
        searchDeviceCodeImageButton = workShiftReceiveDeviceHeaderView.findViewById(R.id.imageBtn_inventoryDeviceHeader_searchDeviceCode);
        searchDeviceCodeImageButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                workShiftReceiveDevice_searchDeviceCodeImageButtonClick();
            }
        });

        allDeviceButton = workShiftReceiveDeviceHeaderView.findViewById(R.id.button_inventoryDeviceHeader_allDevice);
        allDeviceLineTextView = workShiftReceiveDeviceHeaderView.findViewById(R.id.textview_inventoryDeviceHeader_allDeviceLine);
        allDeviceButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                workShiftReceiveDevice_allDeviceButtonClick();
            }
        });

        successDeviceButton = workShiftReceiveDeviceHeaderView.findViewById(R.id.button_inventoryDeviceHeader_successDevice);
        successDeviceLineTextView = workShiftReceiveDeviceHeaderView.findViewById(R.id.textview_inventoryDeviceHeader_successDeviceLine);
        successDeviceButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                workShiftReceiveDevice_successDeviceButtonClick();
            }
        });

        failureDeviceButton = workShiftReceiveDeviceHeaderView.findViewById(R.id.button_inventoryDeviceHeader_failureDevice);
        failureDeviceLineTextView = workShiftReceiveDeviceHeaderView.findViewById(R.id.textview_inventoryDeviceHeader_failureDeviceLine);
        failureDeviceButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                workShiftReceiveDevice_failureDeviceButtonClick();
            }
        });

        // One adapter serves every list shown on this screen. Changing tabs or searching only
        // swaps its data through setWorkShiftReceiveDeviceDataList.
        workShiftReceiveDeviceAdapter = new CJ_ReceiveDeviceAdapter(this, R.layout.item_receivedevice);
        workShiftReceiveDeviceAdapter.setReceiveDeviceOnClickListener(this);
        workShiftReceiveDeviceAdapter.setWorkShiftWithDeviceStatusListener(this);
        workShiftReceiveDeviceListView.setAdapter(workShiftReceiveDeviceAdapter);
    }

    /**
     * Requests this task's device list and stamps each device with the task ids, this asset id and
     * localReceive "1". It records the first attached file path for each device, sets the header
     * from the first device, and hands the list to the cache merge. A missing or empty reply
     * deletes this task's cached rows for the asset, shows an error and closes the screen.
     */
    private void  _reloadWithWorkShiftReceiveDeviceData() {
        ProgressHUD.showLoadingWithStatus(workShiftReceiveDeviceTipLoadDialog,"正在加载......",isWorkShiftReceiveDeviceProgress);
        CJ_WaitTaskReqObject.reloadPurchaseReceiveDeviceListReqUrl(this, new ITRequestResult() {
            @Override
            public void onSuccessful(int statusCode, String message, String exceptionMsg, String extrasInfo) {

                // The device list JSON arrives in the exceptionMsg argument of the success
                // callback. A null or empty value is handled the same way as an empty list.
                if (!GeneralUtils.isNullOrZeroLenght(exceptionMsg)) {
                    ArrayList<CJ_ReceiveDeviceModel> arr = (ArrayList<CJ_ReceiveDeviceModel>)FastJsonHelper.getJsonToList(exceptionMsg,CJ_ReceiveDeviceModel.class);
                    if (arr != null && arr.size() > 0) {
                        // The loading HUD is dismissed only when devices came back. Every other
                        // outcome replaces it with an error status instead.
                        ProgressHUD.dismiss(workShiftReceiveDeviceTipLoadDialog,isWorkShiftReceiveDeviceProgress);

                        for (int i = 0; i < arr.size(); i++) {
                            CJ_ReceiveDeviceModel model = arr.get(i);
                            model.setApprId(waitTaskDetailModel.getApprId());
                            model.setAssetsId(deviceAssetsId);
                            model.setInstanceId(waitTaskDetailModel.getInstanceId());
                            // Every fresh server model carries localReceive "1". Any device that
                            // the merge re-adds from server data therefore loses a local "2" mark
                            // and leaves the submit map.
                            model.setLocalReceive("1");

                            // Only the first entry of the fileList JSON array is used. A parse
                            // error is printed and skips that device's photo path without
                            // affecting the other devices.
                            if (!GeneralUtils.isNullOrZeroLenght(model.getFileList())) {
                                try {
                                    JSONArray array = new JSONArray(model.getFileList());
                                    JSONObject obj = array.getJSONObject(0);
                                    String filePath = obj.getString("path");
                                    workShiftReceiveImageHashMap.put(model.getId(),filePath);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                        }

                        setOneWorkShiftReceiveDeviceModel(arr.get(0));
                        queryWorkShiftReceiveDeviceInFmdbData(arr);
                    }
                    else {
                        // Deleting the cached rows here means a task with no devices left keeps no
                        // stale local state when it is opened again.
                        MyDataBaseManager.getInstance(CJ_WorkShiftReceiveDeviceActivity.this).deleteWorkShiftDeviceReceiveDataWithApprId(waitTaskDetailModel.getApprId(),deviceAssetsId);

                        ProgressHUD.showErrorWithStatus(workShiftReceiveDeviceTipLoadDialog,"无设备核查任务！",isWorkShiftReceiveDeviceProgress);
                        AppManager.getInstance().finishActivity(CJ_WorkShiftReceiveDeviceActivity.this);
                    }
                } else {
                    MyDataBaseManager.getInstance(CJ_WorkShiftReceiveDeviceActivity.this).deleteWorkShiftDeviceReceiveDataWithApprId(waitTaskDetailModel.getApprId(),deviceAssetsId);

                    ProgressHUD.showErrorWithStatus(workShiftReceiveDeviceTipLoadDialog,"无设备核查任务！",isWorkShiftReceiveDeviceProgress);
                    AppManager.getInstance().finishActivity(CJ_WorkShiftReceiveDeviceActivity.this);
                }
            }

            @Override
            public void onError(int statusCode, String message, String exceptionMsg) {
                // On an error or failure the message is shown and the screen stays open with its
                // previous lists.
                ProgressHUD.showErrorWithStatus(workShiftReceiveDeviceTipLoadDialog,message,isWorkShiftReceiveDeviceProgress);
            }

            @Override
            public void onFailure(String error) {
                ProgressHUD.showErrorWithStatus(workShiftReceiveDeviceTipLoadDialog,error,isWorkShiftReceiveDeviceProgress);
            }
        },waitTaskDetailModel.getBusiNo(),deviceAssetsId, waitTaskDetailModel.getInstanceId());
    }

    /**
     * Merges the cached rows for this task and asset with the server list by matching device ids.
     * Each pass compares every server device with every cached row, so the work grows with the
     * product of the two sizes. The merge always ends by re-reading the cache through
     * _refreshLocalWorkShiftReceiveDeviceData.
     */
    private void queryWorkShiftReceiveDeviceInFmdbData(ArrayList<CJ_ReceiveDeviceModel> reloadArr) {

        ArrayList<CJ_ReceiveDeviceModel> fmdbArr = MyDataBaseManager.getInstance(CJ_WorkShiftReceiveDeviceActivity.this).getWorkShiftDeviceReceiveDataWithApprId(waitTaskDetailModel.getApprId(),deviceAssetsId);

        if (fmdbArr.size() > 0) {
            //删除本地历史坏数据
            for (CJ_ReceiveDeviceModel fmdbModel : fmdbArr) {
                // The value stays 1 only when no server device has this cached row's id. Rows the
                // server no longer lists are deleted, so they cannot be counted or submitted.
                int isDelete = 1;
                for (CJ_ReceiveDeviceModel model : reloadArr) {
                    if (fmdbModel.getId().equals(model.getId())) {
                        isDelete = 2;
                    }
                }

                if (isDelete == 1) {
                    MyDataBaseManager.getInstance(CJ_WorkShiftReceiveDeviceActivity.this).deleteToWorkShiftDeviceReceiveWithDeviceId(fmdbModel);
                }

            }

            //删除重复数据、更新数据、新增数据
            for (CJ_ReceiveDeviceModel reloadModel : reloadArr) {
                // A cached row with a matching id is replaced by the server version only when the
                // equipment code or the receive status differs; TextUtils.equals treats two nulls
                // as equal. Otherwise the cached row is kept, along with its local confirmation
                // data. For example, cached A with status null and localReceive "2", against
                // server A with the same code and status null, is kept and stays pending. If the
                // server now reports A as "2", A is replaced and returns with localReceive "1".
                int isAddData = 1;
                for (CJ_ReceiveDeviceModel fmdbModel : fmdbArr) {
                    if (reloadModel.getId().equals(fmdbModel.getId())) {

                        if (!reloadModel.getEquipmentCoding().equals(fmdbModel.getEquipmentCoding())) {//设备编码信息不一致
                            MyDataBaseManager.getInstance(CJ_WorkShiftReceiveDeviceActivity.this).deleteToWorkShiftDeviceReceiveWithDeviceId(fmdbModel);
                            MyDataBaseManager.getInstance(CJ_WorkShiftReceiveDeviceActivity.this).addWorkShiftDeviceReceiveDataWithModel(reloadModel);
                        } else if (!TextUtils.equals(reloadModel.getReceiveStatus(), fmdbModel.getReceiveStatus())) {//接收状态不一致
                            MyDataBaseManager.getInstance(CJ_WorkShiftReceiveDeviceActivity.this).deleteToWorkShiftDeviceReceiveWithDeviceId(fmdbModel);
                            MyDataBaseManager.getInstance(CJ_WorkShiftReceiveDeviceActivity.this).addWorkShiftDeviceReceiveDataWithModel(reloadModel);
                        }

                        isAddData = 2;
                    }
                }

                // A server device with no cached row is added as it came from the server.
                if (isAddData == 1) {//本地数据中没有该设备
                    MyDataBaseManager.getInstance(CJ_WorkShiftReceiveDeviceActivity.this).addWorkShiftDeviceReceiveDataWithModel(reloadModel);
                }
            }
        }
        else {
            // With an empty cache, every server device is written as is.
            for (CJ_ReceiveDeviceModel model : reloadArr) {
                MyDataBaseManager.getInstance(CJ_WorkShiftReceiveDeviceActivity.this).addWorkShiftDeviceReceiveDataWithModel(model);
            }
        }

        _refreshLocalWorkShiftReceiveDeviceData();
    }

    /**
     * Rebuilds all derived state from the cache. Every row goes to the all list and rows with
     * receiveStatus "2" go to the confirmed list. Rows with a null, empty or other status go to
     * the unconfirmed list, and only those with localReceive "2" enter the submit map. For
     * example, statuses "2", null, "1", null with localReceive "1", "2", "2", "1" give all 4,
     * confirmed 1, unconfirmed 3 and submit 2.
     */
    private void _refreshLocalWorkShiftReceiveDeviceData() {
        // A new map on each refresh drops devices that are no longer pending, such as ones reset
        // by result code 1003.
        submitDeviceCheckDict = new HashMap<>();

        ArrayList<CJ_ReceiveDeviceModel> arr = MyDataBaseManager.getInstance(CJ_WorkShiftReceiveDeviceActivity.this).getWorkShiftDeviceReceiveDataWithApprId(waitTaskDetailModel.getApprId(),deviceAssetsId);

        ArrayList<CJ_ReceiveDeviceModel> successArr = new ArrayList<>();
        ArrayList<CJ_ReceiveDeviceModel> unSuccessArr = new ArrayList<>();

        for (int l = 0; l < arr.size(); l++) {
            CJ_ReceiveDeviceModel model = arr.get(l);

            if (GeneralUtils.isNullOrZeroLenght(model.getReceiveStatus())) {
                unSuccessArr.add(model);

                if (model.getLocalReceive().equals("2")) {
                    submitDeviceCheckDict.put(model.getId(),model);
                }
            } else {
                if (model.getReceiveStatus().equals("2")) {
                    successArr.add(model);
                } else {
                    unSuccessArr.add(model);

                    if (model.getLocalReceive().equals("2")) {
                        submitDeviceCheckDict.put(model.getId(),model);
                    }
                }
            }
        }


        allDeviceCheckDataArr = arr;
        successDeviceCheckDataArr = successArr;
        failureDeviceCheckDataArr = unSuccessArr;

        // Each refresh resets the screen to the all tab with its underline, matching the list set
        // at the end. An active search or a different tab selection is replaced.
        allDeviceButton.setText("全部(" + allDeviceCheckDataArr.size() + ")");
        allDeviceLineTextView.setVisibility(View.VISIBLE);

        successDeviceButton.setText("已确认(" + successDeviceCheckDataArr.size() + ")");
        successDeviceLineTextView.setVisibility(View.GONE);

        failureDeviceButton.setText("未确认(" + failureDeviceCheckDataArr.size() + ")");
        failureDeviceLineTextView.setVisibility(View.GONE);

        // The submit label shows the pending count, which is the number of devices a submit would
        // send.
        this.submitNumTextView.setText((submitDeviceCheckDict.values().size()) + "台");

        setWorkShiftReceiveDeviceDataList(allDeviceCheckDataArr);

        // The counts are equal when every cached row is confirmed, and also when the cache holds
        // no rows. Only button index 2001 closes the screen. This refresh runs after every scan,
        // upload and returning screen, so the prompt appears again each time while all devices are
        // confirmed.
        if (successDeviceCheckDataArr.size() == allDeviceCheckDataArr.size()) {
            new AlertViewDialog(CJ_WorkShiftReceiveDeviceActivity.this, "设备接收已完成，是否返回上级页面？", "", new String[]{"否","是"}, new ButtonClickListener() {
                @Override
                public void buttonSelectClick(int buttonIndex) {
                    if (buttonIndex == 2001) {
                        AppManager.getInstance().finishActivity(CJ_WorkShiftReceiveDeviceActivity.this);
                    }
                }
            }).showAlertViewDialog();
        }
    }

    /**
     * The header shows assetsName and assetsType of the given device, joined by "/".
     */
    public void setOneWorkShiftReceiveDeviceModel(CJ_ReceiveDeviceModel model) {
        this.oneWorkShiftReceiveDeviceModel = model;

        deviceTypeTextView.setText(oneWorkShiftReceiveDeviceModel.getAssetsName().concat("/").concat(oneWorkShiftReceiveDeviceModel.getAssetsType()));
    }

    /**
     * The image map is passed again on every change, so the adapter sees paths added by uploads
     * since the last call. notifyDataSetChanged then redraws the rows.
     */
    public void setWorkShiftReceiveDeviceDataList(ArrayList<CJ_ReceiveDeviceModel> deviceArrayList) {
        this.workShiftReceiveDeviceDataList = deviceArrayList;
        workShiftReceiveDeviceAdapter.setFilePathDict(workShiftReceiveImageHashMap);
        workShiftReceiveDeviceAdapter.setReceiveDeviceModels(this.workShiftReceiveDeviceDataList);
        workShiftReceiveDeviceAdapter.notifyDataSetChanged();
    }

    /**
     * Submits only when at least one device is pending. If the pending count equals the
     * unconfirmed count, it submits at once; otherwise it asks first. For example, 5 unconfirmed
     * with 3 pending opens the prompt, 3 and 3 submit directly, and 0 pending shows a toast.
     */
    private void workShiftReceiveDevice_submitButtonClick() {
        AppUtil.hideSoftKeyboard(this);

        if (submitDeviceCheckDict.values().size() > 0) {
            if (submitDeviceCheckDict.values().size() == failureDeviceCheckDataArr.size()) {
                _reloadWithSubmitWorkShiftReceiveDeviceData();
            } else {
                new AlertViewDialog(CJ_WorkShiftReceiveDeviceActivity.this, "还有未提交设备, 请确认是否提交？", "", new String[]{"否","是"}, new ButtonClickListener() {
                    @Override
                    public void buttonSelectClick(int buttonIndex) {
                        if (buttonIndex == 2001) {
                            _reloadWithSubmitWorkShiftReceiveDeviceData();
                        }
                    }
                }).showAlertViewDialog();
            }
        } else {
            Toast.makeText(getApplicationContext(),"未操作设备，请先操作! ",Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds one map per pending device with its id, task and asset ids, equipment code,
     * confirmation way and reason, SIM, key count, MAC, receive asset status and remark. The JSON
     * list is sent with the task's busiNo.
     */
    private void _reloadWithSubmitWorkShiftReceiveDeviceData() {
        ArrayList<Map<String,Object>> arr = new ArrayList<>();

        // Iterates the HashMap, so the order of the submitted array does not follow the order of
        // the screen list.
        Iterator<Map.Entry<String, CJ_ReceiveDeviceModel>> iter = submitDeviceCheckDict.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry<String, CJ_ReceiveDeviceModel> entry = iter.next();
            String modelID = entry.getKey();
            CJ_ReceiveDeviceModel model = entry.getValue();

            String filePath = workShiftReceiveImageHashMap.get(model.getId());

            HashMap<String,Object> dict = new HashMap<>();
            dict.put("id", model.getId());
            dict.put("apprId", model.getApprId());
            dict.put("assetsId",model.getAssetsId());
            dict.put("addrId", model.getAddrId());
            dict.put("equipmentCoding", model.getEquipmentCoding());
            dict.put("handReason", model.getHandReason());
            dict.put("confirmWay", model.getConfirmWay());
            dict.put("simId", model.getSimId());
            dict.put("keysNumber", model.getKeysNumber());
            dict.put("macAddr", model.getMacAddr());
            dict.put("receiveAssetStatus", model.getReceiveAssetStatus());
            dict.put("remark", model.getRemark());

            // The photo path is added only when this device has one in the image map. Devices
            // without a photo are sent without a path key.
            if (!GeneralUtils.isNullOrZeroLenght(filePath)) {
                dict.put("path", filePath);
            }
            arr.add(dict);
        }

        String requrietJson = FastJsonHelper.getBeanToJson(arr);

        ProgressHUD.showLoadingWithStatus(workShiftReceiveDeviceTipLoadDialog,"数据正在提交，请稍候...",isWorkShiftReceiveDeviceProgress);
        CJ_WaitTaskReqObject.reloadSubmitPurchaseReceiveDeviceReqUrl(this, new ITRequestResult() {
            @Override
            public void onSuccessful(int statusCode, String message, String exceptionMsg, String extrasInfo) {
                // After a successful submit the list is loaded from the server again. The merge
                // then replaces rows whose status changed, so devices the server now marks "2"
                // move to the confirmed list.
                ProgressHUD.showSuccessWithStatus(workShiftReceiveDeviceTipLoadDialog,"提交成功！",isWorkShiftReceiveDeviceProgress);

                _reloadWithWorkShiftReceiveDeviceData();
            }

            @Override
            public void onError(int statusCode, String message, String exceptionMsg) {
                ProgressHUD.showErrorWithStatus(workShiftReceiveDeviceTipLoadDialog,message,isWorkShiftReceiveDeviceProgress);
            }

            @Override
            public void onFailure(String error) {
                ProgressHUD.showErrorWithStatus(workShiftReceiveDeviceTipLoadDialog,error,isWorkShiftReceiveDeviceProgress);
            }
        },waitTaskDetailModel.getBusiNo(), requrietJson);
    }

    /**
     * Only starts the reader. The scanned value arrives later in qrCodeReaderScanSuccessClick.
     */
    private void workShiftReceiveDevice_qcodeScanImageButtonClick() {
        AppUtil.hideSoftKeyboard(this);
        workShiftReceiveDeviceQrCodeReader.toQrCodeRead();
    }

    /**
     * Matches the typed text as a substring of each device's equipment code across the full list,
     * whichever tab is active. All tab underlines are hidden because the result belongs to no tab.
     * With no match, a toast is shown and the list keeps its previous contents.
     */
    private void workShiftReceiveDevice_searchDeviceCodeImageButtonClick() {
        AppUtil.hideSoftKeyboard(this);

        if (TextUtils.isEmpty(deviceCodeEditText.getText())) {
            Toast.makeText(getApplicationContext(),"设备编码输入不能为空！",Toast.LENGTH_SHORT).show();
        } else {
            allDeviceLineTextView.setVisibility(View.GONE);
            successDeviceLineTextView.setVisibility(View.GONE);
            failureDeviceLineTextView.setVisibility(View.GONE);

            ArrayList<CJ_ReceiveDeviceModel> filterList =  new ArrayList<>();
            for (CJ_ReceiveDeviceModel model : allDeviceCheckDataArr) {

                if (model.getEquipmentCoding().contains(deviceCodeEditText.getText().toString())) {
                    filterList.add(model);
                }
            }

            if (filterList.size() > 0) {
                setWorkShiftReceiveDeviceDataList(filterList);
            }
            else {
                Toast.makeText(getApplicationContext(),"未搜索到结果！",Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Shows the full cached list under the all tab.
     */
    private void workShiftReceiveDevice_allDeviceButtonClick() {
        AppUtil.hideSoftKeyboard(this);

        allDeviceLineTextView.setVisibility(View.VISIBLE);
        successDeviceLineTextView.setVisibility(View.GONE);
        failureDeviceLineTextView.setVisibility(View.GONE);

        setWorkShiftReceiveDeviceDataList(allDeviceCheckDataArr);
    }

    /**
     * Shows only devices whose receiveStatus is "2".
     */
    private void workShiftReceiveDevice_successDeviceButtonClick() {
        AppUtil.hideSoftKeyboard(this);

        allDeviceLineTextView.setVisibility(View.GONE);
        successDeviceLineTextView.setVisibility(View.VISIBLE);
        failureDeviceLineTextView.setVisibility(View.GONE);

        setWorkShiftReceiveDeviceDataList(successDeviceCheckDataArr);
    }

    /**
     * Shows the unconfirmed list, which includes devices still pending submission, after a short
     * toast.
     */
    private void workShiftReceiveDevice_failureDeviceButtonClick() {
        AppUtil.hideSoftKeyboard(this);
        Toast.makeText(getApplicationContext(),"未确认",Toast.LENGTH_SHORT).show();

        allDeviceLineTextView.setVisibility(View.GONE);
        successDeviceLineTextView.setVisibility(View.GONE);
        failureDeviceLineTextView.setVisibility(View.VISIBLE);

        setWorkShiftReceiveDeviceDataList(failureDeviceCheckDataArr);
    }

    /**
     * Opens the device status screen for the row with request code 1000. Its changes reach this
     * screen only through the cache re-read that onActivityResult runs for result codes 1000 and
     * 1001.
     */
    @Override
    public void workShiftReceiveDeviceConfirmDeviceStatusClick(CJ_ReceiveDeviceModel model) {
        AppUtil.hideSoftKeyboard(this);

        Intent workShiftDeviceStatusDetailIntent = new Intent();
        workShiftDeviceStatusDetailIntent.setClass(this, CJ_WorkShiftDeviceStatusActivity.class);
        Bundle mBundle = new Bundle();
        mBundle.putParcelable("ReceiveDeviceModel",model);
        workShiftDeviceStatusDetailIntent.putExtras(mBundle);
        startActivityForResult(workShiftDeviceStatusDetailIntent, 1000);
    }

    /**
     * Opens the code confirmation screen with ReceiveDeviceType 2 and the same request code, so
     * its results are handled by the same branches in onActivityResult.
     */
    @Override
    public void receiveDeviceConfirmDeviceCodeClick(CJ_ReceiveDeviceModel model) {
        AppUtil.hideSoftKeyboard(this);

        Intent confirmReceiveDeviceCodeIntent = new Intent();
        confirmReceiveDeviceCodeIntent.setClass(this, CJ_ConfirmReceiveDeviceActivity.class);
        Bundle mBundle = new Bundle();
        mBundle.putInt("ReceiveDeviceType",2);
        mBundle.putParcelable("ReceiveDeviceModel",model);
        confirmReceiveDeviceCodeIntent.putExtras(mBundle);
        startActivityForResult(confirmReceiveDeviceCodeIntent, 1000);
    }

    /**
     * Opens the photo viewer with the mode chosen by the caller: 3 for a confirmed device and 2
     * for one received locally. It also uses request code 1000, so returning result 1003 resets
     * the selected device.
     */
    private void workShiftReceiveDevice_lookPicAction(int lookPicType, String picPath) {
        Intent lookPicIntent = new Intent();
        lookPicIntent.setClass(this, CJ_LookPicActivity.class);
        Bundle mBundle = new Bundle();
        mBundle.putInt("LookPicType",lookPicType);
        mBundle.putString("LookPicPath",picPath);
        lookPicIntent.putExtras(mBundle);
        startActivityForResult(lookPicIntent, 1000);
    }

    /**
     * Checks run in order, and the first failure shows its toast and stops. A device with an
     * equipment code needs a matching confirmed code; asset type "1" needs keysNumber; type "3"
     * needs simId and then macAddr. A device with no equipment code skips the first two checks.
     * For example, code "X1" with confirmed code "X2" gives the mismatch toast.
     */
    private void workShiftReceiveDevice_picButtonClick(CJ_ReceiveDeviceModel model) {
        if (!GeneralUtils.isNullOrZeroLenght(model.getEquipmentCoding()) && GeneralUtils.isNullOrZeroLenght(model.getConfirmDeviceCode())) {
            Toast.makeText(getApplicationContext(),"请先确认设备编码！",Toast.LENGTH_SHORT).show();
        } else if (!GeneralUtils.isNullOrZeroLenght(model.getEquipmentCoding()) && !model.getEquipmentCoding().equals(model.getConfirmDeviceCode())) {
            Toast.makeText(getApplicationContext(),"确认设备编码与设备编码不一致！",Toast.LENGTH_SHORT).show();
        } else if (model.getAppAssetsType().equals("1") && GeneralUtils.isNullOrZeroLenght(model.getKeysNumber())) {
            Toast.makeText(getApplicationContext(),"请填写保险柜钥匙数量！",Toast.LENGTH_SHORT).show();
        } else if (model.getAppAssetsType().equals("3") && GeneralUtils.isNullOrZeroLenght(model.getSimId())) {
            Toast.makeText(getApplicationContext(),"请填写手机SIM卡号！",Toast.LENGTH_SHORT).show();
        } else if (model.getAppAssetsType().equals("3") && GeneralUtils.isNullOrZeroLenght(model.getMacAddr())) {
            Toast.makeText(getApplicationContext(),"请填写手机Mac地址！",Toast.LENGTH_SHORT).show();
        } else {
            // For encoding type "1", the confirmation way is set and the reason is cleared on the
            // in-memory model only. These values reach the cache when a later upload succeeds and
            // rewrites the row.
            if (model.getEncodingType().equals("1")) {
                model.setConfirmWay("1");
                model.setHandReason("");
            }

            workShiftReceiveDevice_addOfCameraPictureAction(model);
        }
    }

    private void workShiftReceiveDevice_addOfCameraPictureAction(CJ_ReceiveDeviceModel model) {

        // A new PhotoFactory is built for each capture with the same directory and file name.
        photoFactory = new PhotoFactory(this,photoPath,picName);
        photoFactory.FromCamera().AddOutPutExtra().StartForResult(new PhotoFactory.OnResultListener() {
            @Override
            public void onCancel() {

                // Cancelling only shows a toast, and the device keeps its state.
                Toast.makeText(CJ_WorkShiftReceiveDeviceActivity.this, "取消相机拍照", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(ResultData resultData) {

                // The captured image is scale-compressed to 400 by 400 and encoded at quality 80
                // before upload.
                byte[] bs = BitmapUtil.bitmapToByteWithDocuFlow(resultData.addScaleCompress(400,400).GetBitmap(),80);

                workShiftReceiveDevice_uploadPicAction(model,bs);

            }

            @Override
            public void onError(String msg) {
            }
        });
    }

    /**
     * Uploads the photo bytes for one device. On success it stores the returned path, marks the
     * device localReceive "2", rewrites its cache row and refreshes, which puts the device in the
     * submit map.
     */
    private void workShiftReceiveDevice_uploadPicAction(CJ_ReceiveDeviceModel receiveDeviceModel, byte[] bytes) {
        // The flag is forced true and the loading call gets a literal true, whatever the pause
        // state. The callbacks then pass the flag.
        isWorkShiftReceiveDeviceProgress = true;
        ProgressHUD.showLoadingWithStatus(workShiftReceiveDeviceTipLoadDialog,"正在加载......",true);
        MainReqObject.reloadWaitTaskUploadFileReqUrl(this, new ITRequestResult() {
            @Override
            public void onSuccessful(int statusCode, String message, String exceptionMsg, String extrasInfo) {
                ProgressHUD.showSuccessWithStatus(workShiftReceiveDeviceTipLoadDialog,"上传成功！",isWorkShiftReceiveDeviceProgress);

                try {
                    // The returned path is read from extrasInfo's retmarkobj object and prefixed
                    // with a fixed file server base. If parsing throws, the success HUD has
                    // already been shown but the map, cache and lists stay unchanged.
                    JSONObject retObj = new JSONObject(extrasInfo);
                    JSONObject markObj = retObj.getJSONObject("retmarkobj");
                    String path = markObj.getString("path");
                    String filePath = "http://files.example:8080/document".concat(path);
                    workShiftReceiveImageHashMap.put(receiveDeviceModel.getId(),filePath);

                    receiveDeviceModel.setLocalReceive("2");
                    // The row is replaced by a delete followed by an add, so the whole model is
                    // stored, including the confirmation fields set before capture.
                    MyDataBaseManager.getInstance(CJ_WorkShiftReceiveDeviceActivity.this).deleteToWorkShiftDeviceReceiveWithDeviceId(receiveDeviceModel);
                    MyDataBaseManager.getInstance(CJ_WorkShiftReceiveDeviceActivity.this).addWorkShiftDeviceReceiveDataWithModel(receiveDeviceModel);

                    _refreshLocalWorkShiftReceiveDeviceData();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int statusCode, String message, String exceptionMsg) {
                ProgressHUD.showErrorWithStatus(workShiftReceiveDeviceTipLoadDialog,message,isWorkShiftReceiveDeviceProgress);
            }

            @Override
            public void onFailure(String error) {
                ProgressHUD.showErrorWithStatus(workShiftReceiveDeviceTipLoadDialog,error,isWorkShiftReceiveDeviceProgress);
            }
        },receiveDeviceModel.getId(),deviceBusiType,"","5",bytes);
    }

    /**
     * The outcome depends on status and local state. With status "2" and a photo path, the photo
     * opens in mode 3; with status "2" and no path, nothing happens. Any other status, or none,
     * goes on to the checks that follow.
     */
    @Override
    public void receiveDeviceWithUploadPicImageButtonClick(CJ_ReceiveDeviceModel model) {
        AppUtil.hideSoftKeyboard(this);

        selWorkShiftReceiveDeviceModel = model;
        String filePath = workShiftReceiveImageHashMap.get(model.getId());

        if (!GeneralUtils.isNullOrZeroLenght(model.getReceiveStatus())) {
            if (model.getReceiveStatus().equals("2")) {//已确认
                if (!GeneralUtils.isNullOrZeroLenght(filePath)) {
                    workShiftReceiveDevice_lookPicAction(3, filePath);
                }
            } else {
                // A device received locally that already has a photo opens it in mode 2. Every
                // other combination goes to validation and the camera.
                if (!GeneralUtils.isNullOrZeroLenght(model.getLocalReceive())) {
                    if (model.getLocalReceive().equals("2")) {//本地操作过，已接收
                        if (!GeneralUtils.isNullOrZeroLenght(filePath)) {
                            workShiftReceiveDevice_lookPicAction(2, filePath);
                        } else {
                            workShiftReceiveDevice_picButtonClick(selWorkShiftReceiveDeviceModel);
                        }
                    } else {
                        workShiftReceiveDevice_picButtonClick(selWorkShiftReceiveDeviceModel);
                    }
                } else {
                    workShiftReceiveDevice_picButtonClick(selWorkShiftReceiveDeviceModel);
                }
            }
        } else {
            // Same branches as above, for a device with no receive status.
            if (!GeneralUtils.isNullOrZeroLenght(model.getLocalReceive())) {
                if (model.getLocalReceive().equals("2")) {//本地操作过，已接收
                    if (!GeneralUtils.isNullOrZeroLenght(filePath)) {
                        workShiftReceiveDevice_lookPicAction(2, filePath);
                    } else {
                        workShiftReceiveDevice_picButtonClick(selWorkShiftReceiveDeviceModel);
                    }
                } else {
                    workShiftReceiveDevice_picButtonClick(selWorkShiftReceiveDeviceModel);
                }
            } else {
                workShiftReceiveDevice_picButtonClick(selWorkShiftReceiveDeviceModel);
            }
        }
    }

    /**
     * Compares the scanned value exactly against every device's equipment code. Each match gets
     * the confirmed code, confirmation way "1" and a cleared reason. Asset type "6" is also marked
     * localReceive "2" and its row rewritten, while other types only update the confirmed code in
     * the cache. With no match, a toast shows the scanned value.
     */
    @Override
    public void qrCodeReaderScanSuccessClick(String value, String typeValue) {
        int notFindDevice = 1;

        for (CJ_ReceiveDeviceModel model : allDeviceCheckDataArr) {

            if (model.getEquipmentCoding().equals(value)) {
                notFindDevice = 2;

                model.setConfirmDeviceCode(value);
                model.setConfirmWay("1");
                model.setHandReason("");

                if (model.getAppAssetsType().equals("6")) {
                    model.setLocalReceive("2");
                    MyDataBaseManager.getInstance(CJ_WorkShiftReceiveDeviceActivity.this).deleteToWorkShiftDeviceReceiveWithDeviceId(model);
                    MyDataBaseManager.getInstance(CJ_WorkShiftReceiveDeviceActivity.this).addWorkShiftDeviceReceiveDataWithModel(model);
                } else {
                    MyDataBaseManager.getInstance(CJ_WorkShiftReceiveDeviceActivity.this).updateWorkShiftConfirmDeviceCodeWithModel(model);
                }

                // The for-each loop holds the list object it started with, so the refresh
                // reassigning allDeviceCheckDataArr does not disturb it. The refresh runs once for
                // each matching device.
                _refreshLocalWorkShiftReceiveDeviceData();
            }
        }

        if (notFindDevice == 1) {
            Toast.makeText(getApplicationContext(),"未找到设备: ".concat(value),Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result codes 1000 and 1001 only re-read the cache, so whatever the other screen wrote
        // there shows up.
        if (requestCode == 1000 && resultCode == 1000) {//返回刷新
            _refreshLocalWorkShiftReceiveDeviceData();
        } else if (requestCode == 1000 && resultCode == 1001) {//返回刷新
            _refreshLocalWorkShiftReceiveDeviceData();
        } else if (requestCode == 1000 && resultCode == 1003) {
            // Result 1003 sets the selected device's localReceive to "1" in memory and in the
            // cache, so the device leaves the submit map on refresh. This acts on the device whose
            // photo button was pressed last. Any other request and result pair is ignored.
            selWorkShiftReceiveDeviceModel.setLocalReceive("1");
            MyDataBaseManager.getInstance(CJ_WorkShiftReceiveDeviceActivity.this).updateWorkShiftDeviceWithLocalReceive(selWorkShiftReceiveDeviceModel);

            _refreshLocalWorkShiftReceiveDeviceData();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        System.out.println("按下了back键  onBackPressed");
    }

    @Override
    //监听Back键按下事件
    //返回值表示:是否能完全处理该事件
    //在此处返回false,所以会继续传播该事件.
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key closes the screen through AppManager, the same route the nav back button
        // uses.
        if(keyCode == KeyEvent.KEYCODE_BACK) {
            System.out.println("按下了back键  onKeyDown()");
            AppManager.getInstance().finishActivity(CJ_WorkShiftReceiveDeviceActivity.this);

            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        System.out.println("执行 onDestroy()");

        // Dismisses the dialog if it is still showing at destruction and then drops the reference.
        // The flag is cleared so any later HUD calls receive false.
        if (workShiftReceiveDeviceTipLoadDialog.isShowing()) workShiftReceiveDeviceTipLoadDialog.dismiss();
        isWorkShiftReceiveDeviceProgress = false;
        workShiftReceiveDeviceTipLoadDialog = null;
    }
}
