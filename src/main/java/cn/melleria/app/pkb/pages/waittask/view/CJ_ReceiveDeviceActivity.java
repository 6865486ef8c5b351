/*
 * Drives a device receiving screen. It loads a task's device list from the server, merges it into
 * local database rows scoped by approval id and assets id, and shows those rows in a list whose
 * header holds all, confirmed and unconfirmed tabs. Rows are confirmed by scanning or checking a
 * device code and by uploading a photo; each step rewrites the row in the database.
 * _refreshLocalReceiveDeviceData then rebuilds the three lists, the tab counts and the submit
 * queue from the database. Submitting sends the queued rows and reloads everything from the
 * server.
 */
package cn.melleria.app.pkb.pages.waittask.view;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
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
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Acts as the row adapter's click listener and as the QR reader's listener, so row button taps and
 * scan results come back into this activity.
 */
public class CJ_ReceiveDeviceActivity extends AppCompatActivity implements CJ_ReceiveDeviceAdapter.ReceiveDeviceOnClickListener, QrCodeReader.QrCodeReaderOnListener {

    /**
     * Camera output directory. It is combined with picName, which is fixed once in onCreate, so
     * every photo taken on this screen is written under the same file name.
     */
    private String photoPath = DishConstant.PanKuBao_path + File.separator + "photo";

    /**
     * Both values come from the launching intent's extras. deviceAssetsId is stamped onto every
     * loaded model and, together with the task's approval id, scopes every database query on this
     * screen. deviceBusiType is only passed to the upload request.
     */
    private String deviceBusiType;
    private String deviceAssetsId;
    private CJ_WaitTaskDetailModel waitTaskDetailModel;
    /**
     * First row of the latest server list; it is only used to fill the header's type label.
     */
    private CJ_ReceiveDeviceModel oneReceiveDeviceModel;
    /**
     * Set by the photo button handler; onActivityResult uses it when a child screen returns result
     * code 1003.
     */
    private CJ_ReceiveDeviceModel selReceiveDeviceModel;

    // 图片地址
    private String picName;
    // 照相功能
    private PhotoFactory photoFactory;

    private TipLoadDialog receiveDeviceTipLoadDialog; // loading框

    private View receiveDeviceHeaderView; //头视图
    private ListView receiveDeviceListView; //列表
    private ArrayList<CJ_ReceiveDeviceModel> receiveDeviceDataList; //数据
    private CJ_ReceiveDeviceAdapter receiveDeviceAdapter; // 适配器

    private TextView submitNumTextView;
    private View submitButton;
    /**
     * Devices waiting to be submitted, keyed by device id. Each refresh replaces it with a new map
     * holding only unconfirmed rows whose local flag is "2", so its size is the count shown beside
     * the submit button.
     */
    private HashMap<String, CJ_ReceiveDeviceModel> submitDeviceCheckDict = new HashMap<>();

    // 全部、成功、失败的数据和点击事件
    private ArrayList<CJ_ReceiveDeviceModel> allDeviceCheckDataArr; //全部数据
    /**
     * The three lists are rebuilt together on each refresh. Every row of the all list lands in
     * exactly one of the success and failure lists, so their sizes always add up to the all list's
     * size.
     */
    private ArrayList<CJ_ReceiveDeviceModel> successDeviceCheckDataArr; // 成功数据
    private ArrayList<CJ_ReceiveDeviceModel> failureDeviceCheckDataArr; // 失败数据
    private Button allDeviceButton; // 全部按钮
    private TextView allDeviceLineTextView; // 全部分割线
    private Button successDeviceButton; // 成功按钮
    private TextView successDeviceLineTextView; // 成功分割线
    private Button failureDeviceButton; // 失败按钮
    private TextView failureDeviceLineTextView; // 失败分割线

    // 输入部分
    private TextView deviceTypeTextView; //设备类型
    private ImageButton qcodeScanImageButton; // 二维码按钮点击
    private EditText deviceCodeEditText; // 输入框
    private ImageButton searchDeviceCodeImageButton; // 搜索按钮点击

    /**
     * Forwarded to every ProgressHUD call. It is true between onResume and onPause, and is also
     * forced true when an upload starts.
     */
    boolean isReceiveDeviceProgress; // loading加载条

    // hashMap对象
    private HashMap<String, String> receiveImageHashMap;

    // 二维码扫描
    private QrCodeReader receiveDeviceQrCodeReader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_receivedevice);

        TextView naviTitleTextView = (TextView) findViewById(R.id.text_navTitle);
        naviTitleTextView.setText("设备接收");
        // Registers the activity with AppManager, which is also used to close it from the back
        // arrow, the back key, the completion dialog and the empty-list case.
        AppManager.getInstance().addActivity(this);

        // 返回上一级
        View navBackView = findViewById(R.id.btn_navBack);
        // 返回按钮显示
        navBackView.setVisibility(View.VISIBLE);
        navBackView.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                AppManager.getInstance().finishActivity(CJ_ReceiveDeviceActivity.this);
            }
        });

        // Created before any request is made, so every callback has a dialog to show its status
        // in.
        receiveDeviceTipLoadDialog = new TipLoadDialog(this);

        // 二维码扫描
        receiveDeviceQrCodeReader = QrCodeReader.getInstance(this);
        // Scan results arrive in qrCodeReaderScanSuccessClick.
        receiveDeviceQrCodeReader.setmQrCodeReaderOnListener(this);

        // Timestamp name computed once per activity instance; every later photo reuses it in
        // photoPath.
        picName = Calendar.getInstance().getTimeInMillis() + ".png";

        // 获取参数
        Bundle bundle = getIntent().getExtras();
        // Missing keys fall back to empty strings. The parcelable detail model supplies the
        // business number and approval id used by the requests and the database.
        deviceBusiType = bundle.getString("DeviceBusiType", "");
        deviceAssetsId = bundle.getString("DeviceAssetsId", "");
        waitTaskDetailModel = bundle.getParcelable("WaitTaskDetailModel");

        // Picture addresses keyed by device id. Loads fill it with the first fileList path of each
        // row, and uploads fill it with the prefixed upload address. It is created only here and
        // never cleared, so entries from earlier loads stay until overwritten.
        receiveImageHashMap = new HashMap<>();

        // Views and the adapter must exist before the load starts, because its success path writes
        // to the header label, the tab buttons and the adapter.
        _initWithConfigReceiveDeviceView();
        _reloadWithReceiveDeviceData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Lets later ProgressHUD calls know the screen is in the foreground again.
        isReceiveDeviceProgress = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Dismisses a loader that is still showing, so it is not left over the paused screen.
        if (receiveDeviceTipLoadDialog.isShowing()) {
            receiveDeviceTipLoadDialog.dismiss();
        }
        isReceiveDeviceProgress = false;
    }

    /**
     * 配置盘存view
     */
    private void _initWithConfigReceiveDeviceView() {
        // Registered on the PhotoFactory class rather than on an instance. It therefore applies to
        // the camera requests created later in receiveDevice_addOfCameraPictureAction.
        PhotoFactory.setPermissionAlwaysDeniedAction(new PermissionAlwaysDenied.Action() {
            @Override
            public void onAction(Context context, List<String> permissions, final PermissionAlwaysDenied.Executor executor) {
                //permissions为被永久禁止的权限
                //该方法仅应该关注权限被禁止，有必要提示用户对权限说明的需求和清单中是否有声明该权限。
                //用户点击跳转操作的时候，跳转到应用的系统设置画面以完成手动授权。
                PhotoFactory.transformPermissionText(context, permissions);
                // join places the separator only between names, so the message appends the suffix
                // once more after the last one. For names A and B the text reads A权限, then B权限, on
                // separate lines.
                String permissionsNameListStr = TextUtils.join("权限\n", permissions);
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle("权限说明");
                builder.setMessage("您禁止了以下权限的动态申请:\n\n" + permissionsNameListStr + "权限\n\n是否去应用权限管理中手动授权呢？");
                builder.setPositiveButton("去授权", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        executor.toSetting();
                    }
                });
                // Cancel only closes the dialog.
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                builder.show();
            }
        });

        // 提交数量
        submitNumTextView = (TextView) findViewById(R.id.textView_receiveDeviceSubmitNum);
        // The submit button is a plain View; the tap runs the queue check in
        // receiveDevice_submitButtonClick.
        submitButton = findViewById(R.id.button_receiveDeviceSubmit);
        submitButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                receiveDevice_submitButtonClick();
            }
        });

        // listView
        receiveDeviceListView = (ListView) findViewById(R.id.listView_receiveDevice);

        // Inflated with no parent and added as a list header before setAdapter. The search field,
        // scan button and tab buttons all live in this header and scroll with the rows.
        receiveDeviceHeaderView = LayoutInflater.from(this).inflate(R.layout.item_inventorydevicelist_header, null);
        receiveDeviceListView.addHeaderView(receiveDeviceHeaderView);

        // 输入部分
        deviceTypeTextView = (TextView) receiveDeviceHeaderView.findViewById(R.id.textView_inventoryDeviceHeader_deviceType);
        qcodeScanImageButton = (ImageButton) receiveDeviceHeaderView.findViewById(R.id.imageBtn_inventoryDeviceHeader_scan);
        qcodeScanImageButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                receiveDevice_qcodeScanImageButtonClick();
            }
        });
        deviceCodeEditText = (EditText) receiveDeviceHeaderView.findViewById(R.id.editText_inventoryDeviceHeader_deviceCode);
        searchDeviceCodeImageButton = (ImageButton) receiveDeviceHeaderView.findViewById(R.id.imageBtn_inventoryDeviceHeader_searchDeviceCode);
        searchDeviceCodeImageButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                receiveDevice_searchDeviceCodeImageButtonClick();
            }
        });

        // 全部、成功、失败的数据和点击事件
        allDeviceButton = (Button) receiveDeviceHeaderView.findViewById(R.id.button_inventoryDeviceHeader_allDevice);
        allDeviceLineTextView = (TextView) receiveDeviceHeaderView.findViewById(R.id.textview_inventoryDeviceHeader_allDeviceLine);
        allDeviceButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                receiveDevice_allDeviceButtonClick();
            }
        });
        successDeviceButton = (Button) receiveDeviceHeaderView.findViewById(R.id.button_inventoryDeviceHeader_successDevice);
        successDeviceLineTextView = (TextView) receiveDeviceHeaderView.findViewById(R.id.textview_inventoryDeviceHeader_successDeviceLine);
        successDeviceButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                receiveDevice_successDeviceButtonClick();
            }
        });
        failureDeviceButton = (Button) receiveDeviceHeaderView.findViewById(R.id.button_inventoryDeviceHeader_failureDevice);
        failureDeviceLineTextView = (TextView) receiveDeviceHeaderView.findViewById(R.id.textview_inventoryDeviceHeader_failureDeviceLine);
        failureDeviceButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                receiveDevice_failureDeviceButtonClick();
            }
        });

        // 绑定适配器
        receiveDeviceAdapter = new CJ_ReceiveDeviceAdapter(this, R.layout.item_receivedevice);
        receiveDeviceAdapter.setReceiveDeviceOnClickListener(this);
        receiveDeviceListView.setAdapter(receiveDeviceAdapter);
    }

    /**
     * 重新加载数据
     */
    private void _reloadWithReceiveDeviceData() {
        // Shows the loader before the request. On the first call from onCreate the flag still
        // holds its default false, because onResume has not run yet.
        ProgressHUD.showLoadingWithStatus(receiveDeviceTipLoadDialog, "正在加载......", isReceiveDeviceProgress);
        // Requests the device list for the task's business number, assets id and approval id. A
        // non-empty list is tagged and merged into the database. An empty body or an empty list
        // clears this task's local rows, shows an error and closes the screen.
        CJ_WaitTaskReqObject.reloadPurchaseReceiveDeviceListReqUrl(this, new ITRequestResult() {
            @Override
            public void onSuccessful(int retcode, String status, String obj, String dataObj) {
                if (!GeneralUtils.isNullOrZeroLenght(obj)) {
                    ArrayList<CJ_ReceiveDeviceModel> modelArray = (ArrayList<CJ_ReceiveDeviceModel>) FastJsonHelper.getJsonToList(obj, CJ_ReceiveDeviceModel.class);
                    if (modelArray != null && modelArray.size() > 0) {
                        // The loader is dismissed only here. The empty-result branches replace it
                        // with an error message instead.
                        ProgressHUD.dismiss(receiveDeviceTipLoadDialog, isReceiveDeviceProgress);
                        for (int i=0; i<modelArray.size(); i++) {
                            CJ_ReceiveDeviceModel receiveDeviceModel = modelArray.get(i);
                            // Every server row gets this screen's assets id and local flag "1". A
                            // freshly loaded row is therefore not queued until a step on this
                            // screen sets the flag to "2".
                            receiveDeviceModel.setAssetsId(deviceAssetsId);
                            receiveDeviceModel.setLocalReceive("1");

                            // Only the first entry of the fileList JSON array is read. For
                            // example, [{"path":"/a.png"},{"path":"/b.png"}] maps the row id to
                            // /a.png. An empty array or a missing path throws; the exception is
                            // printed, and any earlier map entry for that id stays.
                            if (!GeneralUtils.isNullOrZeroLenght(receiveDeviceModel.getFileList())) {
                                try {
                                    JSONArray receiveArr = new JSONArray(receiveDeviceModel.getFileList());
                                    JSONObject receiveObj = receiveArr.getJSONObject(0);
                                    String receivePath = receiveObj.getString("path");
                                    receiveImageHashMap.put(receiveDeviceModel.getId(), receivePath);
                                } catch (Exception exception) {
                                    exception.printStackTrace();
                                }
                            }
                        }

                        // The header label shows only the first row's name and type, and it is set
                        // before the database merge.
                        setOneReceiveDeviceModel(modelArray.get(0));
                        queryReceiveDeviceInFmdbData(modelArray);
                    } else {
                        // Deleting the local rows here stops stale rows of this task from being
                        // read back later.
                        MyDataBaseManager.getInstance(CJ_ReceiveDeviceActivity.this).deleteDeviceReceiveDataWithApprId(waitTaskDetailModel.getApprId(), deviceAssetsId);
                        ProgressHUD.showErrorWithStatus(receiveDeviceTipLoadDialog, "无设备核查任务！", isReceiveDeviceProgress);
                        AppManager.getInstance().finishActivity(CJ_ReceiveDeviceActivity.this);
                    }
                } else {
                    // Same handling when the response body itself is null or empty.
                    MyDataBaseManager.getInstance(CJ_ReceiveDeviceActivity.this).deleteDeviceReceiveDataWithApprId(waitTaskDetailModel.getApprId(), deviceAssetsId);
                    ProgressHUD.showErrorWithStatus(receiveDeviceTipLoadDialog, "无设备核查任务！", isReceiveDeviceProgress);
                    AppManager.getInstance().finishActivity(CJ_ReceiveDeviceActivity.this);
                }
            }

            @Override
            public void onError(int retcode, String obj, String dataObj) {
                // Server errors only show the message. The list keeps whatever it showed before,
                // which on the first load is nothing.
                ProgressHUD.showErrorWithStatus(receiveDeviceTipLoadDialog, obj, isReceiveDeviceProgress);
            }

            @Override
            public void onFailure(String errorMsg) {
                // Transport failures are handled like server errors.
                ProgressHUD.showErrorWithStatus(receiveDeviceTipLoadDialog, errorMsg, isReceiveDeviceProgress);
            }
        }, waitTaskDetailModel.getBusiNo(), deviceAssetsId, waitTaskDetailModel.getApprId());
    }

    /**
     * 查询设备数据
     * @param buildDeviceArray 请求设备数据
     */
    private void queryReceiveDeviceInFmdbData(ArrayList<CJ_ReceiveDeviceModel> buildDeviceArray) {
        // Merges the server list into the local rows for this task. Local ids missing from the
        // server list are deleted, rows whose equipment code or receive status changed are
        // replaced by the server copy, and new ids are added. Example: local A and B with server B
        // (new status) and C leaves the server's B plus C, and A is removed.
        ArrayList<CJ_ReceiveDeviceModel> deviceReceiveArray = MyDataBaseManager.getInstance(CJ_ReceiveDeviceActivity.this).getDeviceReceiveDataWithApprId(waitTaskDetailModel.getApprId(), deviceAssetsId);
        if (deviceReceiveArray.size() > 0) {
            for (CJ_ReceiveDeviceModel deviceReceiveModel : deviceReceiveArray) {
                // deleteFlag stays 1 unless some server row has the same id. The nested scans cost
                // local count times server count comparisons.
                int deleteFlag = 1;
                for (CJ_ReceiveDeviceModel buildDeviceModel : buildDeviceArray) {
                    if(deviceReceiveModel.getId().equals(buildDeviceModel.getId())) {
                        deleteFlag = 2;
                    }
                }
                if (deleteFlag == 1) {
                    MyDataBaseManager.getInstance(this).deleteToDeviceReceiveWithDeviceId(deviceReceiveModel);
                }
            }

            for (CJ_ReceiveDeviceModel buildDeviceModel : buildDeviceArray) {
                int addFlag = 1;
                for (CJ_ReceiveDeviceModel deviceReceiveModel : deviceReceiveArray) {
                    if(buildDeviceModel.getId().equals(deviceReceiveModel.getId())) {
                        // A replaced row takes the server copy, whose local flag is "1", so any
                        // local confirmation on it is dropped. A row equal in both code and status
                        // is left untouched and keeps its local flag and edits.
                        if (!buildDeviceModel.getEquipmentCoding().equals(deviceReceiveModel.getEquipmentCoding())) {
                            MyDataBaseManager.getInstance(this).deleteToDeviceReceiveWithDeviceId(deviceReceiveModel);
                            MyDataBaseManager.getInstance(this).addDeviceReceiveDataWithModel(buildDeviceModel);
                        } else if (!TextUtils.equals(buildDeviceModel.getReceiveStatus(), deviceReceiveModel.getReceiveStatus())) {
                            MyDataBaseManager.getInstance(this).deleteToDeviceReceiveWithDeviceId(deviceReceiveModel);
                            MyDataBaseManager.getInstance(this).addDeviceReceiveDataWithModel(buildDeviceModel);
                        }
                        addFlag = 2;
                    }
                }
                // addFlag stays 1 only when no local row shares the id, so the row is inserted as
                // new.
                if (addFlag == 1) {
                    MyDataBaseManager.getInstance(this).addDeviceReceiveDataWithModel(buildDeviceModel);
                }
            }
        } else {
            // With no local rows, every server row is simply inserted.
            for (CJ_ReceiveDeviceModel buildDeviceModel : buildDeviceArray) {
                MyDataBaseManager.getInstance(this).addDeviceReceiveDataWithModel(buildDeviceModel);
            }
        }
        // Always rereads the database afterwards, so the screen shows the merged rows rather than
        // the raw server list.
        _refreshLocalReceiveDeviceData();
    }

    private void _refreshLocalReceiveDeviceData() {
        // A fresh map each time, so rows that left the queue disappear from it: rows that were
        // submitted, reset, or are now confirmed.
        submitDeviceCheckDict = new HashMap<>();
        // One database read drives everything on screen: the three lists, the tab counts, the
        // submit count and the adapter rows.
        ArrayList<CJ_ReceiveDeviceModel> deviceReceiveArray = MyDataBaseManager.getInstance(this).getDeviceReceiveDataWithApprId(waitTaskDetailModel.getApprId(), deviceAssetsId);
        ArrayList<CJ_ReceiveDeviceModel> successDeviceArray = new ArrayList<>();
        ArrayList<CJ_ReceiveDeviceModel> failureDeviceArray = new ArrayList<>();
        for (int i=0; i<deviceReceiveArray.size(); i++) {
            CJ_ReceiveDeviceModel receiveModel = deviceReceiveArray.get(i);
            // Status "2" goes to the confirmed list. Any other value, including null or empty,
            // goes to the unconfirmed list, and only unconfirmed rows with local flag "2" are
            // queued, so a confirmed row is never queued. Example: statuses 2, 1 and null with
            // local flags 1, 2 and 2 give 1 confirmed row, 2 unconfirmed rows and 2 queued rows.
            if (!GeneralUtils.isNullOrZeroLenght(receiveModel.getReceiveStatus())) {
                if (receiveModel.getReceiveStatus().equals("2")) {
                    // 成功项
                    successDeviceArray.add(receiveModel);
                } else {
                    // 失败项
                    failureDeviceArray.add(receiveModel);
                    if (receiveModel.getLocalReceive().equals("2")) {
                        submitDeviceCheckDict.put(receiveModel.getId(), receiveModel);
                    }
                }
            } else {
                // 失败项
                failureDeviceArray.add(receiveModel);
                if (receiveModel.getLocalReceive().equals("2")) {
                    submitDeviceCheckDict.put(receiveModel.getId(), receiveModel);
                }
            }
        }

        allDeviceCheckDataArr = deviceReceiveArray;
        successDeviceCheckDataArr = successDeviceArray;
        failureDeviceCheckDataArr = failureDeviceArray;

        // Each refresh switches the underline back to the all tab and loads the all list. A search
        // result or tab choice is therefore replaced after every scan, upload or return from a
        // child screen.
        allDeviceButton.setText("全部(" + allDeviceCheckDataArr.size() + ")");
        allDeviceLineTextView.setVisibility(View.VISIBLE);
        successDeviceButton.setText("已确认(" + successDeviceCheckDataArr.size() + ")");
        successDeviceLineTextView.setVisibility(View.GONE);
        failureDeviceButton.setText("未确认(" + failureDeviceCheckDataArr.size() + ")");
        failureDeviceLineTextView.setVisibility(View.GONE);

        // Count of queued devices followed by the unit 台.
        submitNumTextView.setText(submitDeviceCheckDict.values().size() + "台");

        // Hands the full list and the picture map to the adapter.
        setReceiveDeviceDataList(allDeviceCheckDataArr);

        boolean receiveDid = false;
        // The completion prompt appears whenever the confirmed list is as long as the whole list,
        // including when both are empty. It is offered again on every refresh while that holds.
        if (successDeviceCheckDataArr.size() == allDeviceCheckDataArr.size()) {
            receiveDid = true;
        }
        if (receiveDid) {
            AlertViewDialog alertViewDialog = new AlertViewDialog(CJ_ReceiveDeviceActivity.this, "设备接收已完成，是否返回上级页面？", "", new String[]{ "否", "是" }, new ButtonClickListener() {
                @Override
                public void buttonSelectClick(int buttonIndex) {
                    // 2001 为“是”按钮
                    if (buttonIndex == 2001) {
                        AppManager.getInstance().finishActivity(CJ_ReceiveDeviceActivity.this);
                    }
                }
            });
            alertViewDialog.showAlertViewDialog();
        }
    }

    /**
     * 获取设备数据
     * @param receiveDeviceModel 设备数据
     */
    public void setOneReceiveDeviceModel(CJ_ReceiveDeviceModel receiveDeviceModel) {
        // Called with the first server row after each successful load.
        this.oneReceiveDeviceModel = receiveDeviceModel;
        // The label reads name/type; for name Safe and type S1 it shows Safe/S1.
        deviceTypeTextView.setText(oneReceiveDeviceModel.getAssetsName().concat("/").concat(oneReceiveDeviceModel.getAssetsType()));
    }

    /**
     * 获取listView数据
     * @param modelsArray listView数据
     */
    public void setReceiveDeviceDataList(ArrayList<CJ_ReceiveDeviceModel> modelsArray) {
        // Keeps the shown list in receiveDeviceDataList. The adapter gets both the rows and the
        // picture map, and notifyDataSetChanged redraws the list.
        this.receiveDeviceDataList = modelsArray;
        receiveDeviceAdapter.setFilePathDict(receiveImageHashMap);
        receiveDeviceAdapter.setReceiveDeviceModels(modelsArray);
        receiveDeviceAdapter.notifyDataSetChanged();
    }

    // 点击提交事件
    private void receiveDevice_submitButtonClick() {
        // Submits at once when every unconfirmed row is queued; otherwise it asks first. Example:
        // 3 unconfirmed rows with 2 queued shows the prompt, while 3 of 3 submits directly. An
        // empty queue only shows a toast.
        AppUtil.hideSoftKeyboard(this);
        if (submitDeviceCheckDict.values().size() > 0) {
            if (submitDeviceCheckDict.values().size() == failureDeviceCheckDataArr.size()) {
                _reloadWithSubmitReceiveDeviceData();
            } else {
                // 还有未提交项
                AlertViewDialog alertViewDialog = new AlertViewDialog(CJ_ReceiveDeviceActivity.this, "还有未提交设备, 请确认是否提交？", "", new String[]{ "否", "是" }, new ButtonClickListener() {
                    @Override
                    public void buttonSelectClick(int buttonIndex) {
                        // Only the button with index 2001 submits; any other choice leaves the
                        // queue as it is.
                        if (buttonIndex == 2001) {
                            _reloadWithSubmitReceiveDeviceData();
                        }
                    }
                });
                alertViewDialog.showAlertViewDialog();
            }
        } else {
            Toast.makeText(getApplicationContext(), "未操作设备，请先操作! ", Toast.LENGTH_SHORT).show();
        }
    }

    // 请求提交数据
    private void _reloadWithSubmitReceiveDeviceData() {
        // Builds one map per queued device with the row's fields. path is added only when the
        // picture map has a non-empty address for the id, so a row without a known picture is sent
        // without that key.
        ArrayList<Map<String, String>> reqDictList = new ArrayList<>();
        Set<Map.Entry<String, CJ_ReceiveDeviceModel>> fmdbSet = submitDeviceCheckDict.entrySet();
        for (Map.Entry<String, CJ_ReceiveDeviceModel> entry : fmdbSet) {
            String deviceId = entry.getKey();
            CJ_ReceiveDeviceModel deviceModel = entry.getValue();
            String filePath = receiveImageHashMap.get(deviceModel.getId());

            Map<String, String> reqDict = new HashMap<>();
            reqDict.put("id", deviceModel.getId());
            reqDict.put("apprId", deviceModel.getApprId());
            reqDict.put("assetsId", deviceModel.getAssetsId());
            reqDict.put("addrId", deviceModel.getAddrId());
            reqDict.put("equipmentCoding", deviceModel.getEquipmentCoding());
            reqDict.put("handReason", deviceModel.getHandReason());
            reqDict.put("confirmWay", deviceModel.getConfirmWay());
            reqDict.put("simId", deviceModel.getSimId());
            reqDict.put("keysNumber", deviceModel.getKeysNumber());
            reqDict.put("macAddr", deviceModel.getMacAddr());

            if (!GeneralUtils.isNullOrZeroLenght(filePath)) {
                reqDict.put("path", filePath);
            }

            reqDictList.add(reqDict);
        }

        // The list is serialised to a JSON array string and sent together with the task's business
        // number.
        String reqJsonStr = FastJsonHelper.getBeanToJson(reqDictList);
        ProgressHUD.showLoadingWithStatus(receiveDeviceTipLoadDialog, "正在加载......", isReceiveDeviceProgress);
        CJ_WaitTaskReqObject.reloadSubmitPurchaseReceiveDeviceReqUrl(this, new ITRequestResult() {
            @Override
            public void onSuccessful(int retcode, String status, String obj, String dataObj) {
                // On success the whole list is reloaded from the server, which merges it into the
                // database again and rebuilds the queue.
                ProgressHUD.showSuccessWithStatus(receiveDeviceTipLoadDialog, "提交成功！", isReceiveDeviceProgress);
                _reloadWithReceiveDeviceData();
            }

            @Override
            public void onError(int retcode, String obj, String dataObj) {
                // On error or failure the local flags and queue are left as they were, so the same
                // rows can be submitted again.
                ProgressHUD.showErrorWithStatus(receiveDeviceTipLoadDialog, obj, isReceiveDeviceProgress);
            }

            @Override
            public void onFailure(String errorMsg) {
                ProgressHUD.showErrorWithStatus(receiveDeviceTipLoadDialog, errorMsg, isReceiveDeviceProgress);
            }
        }, waitTaskDetailModel.getBusiNo(), reqJsonStr);
    }

    // 点击二维码扫描按钮
    private void receiveDevice_qcodeScanImageButtonClick() {
        AppUtil.hideSoftKeyboard(this);
        // The scan result arrives later, in qrCodeReaderScanSuccessClick.
        receiveDeviceQrCodeReader.toQrCodeRead();
    }

    // 搜索按钮点击事件
    private void receiveDevice_searchDeviceCodeImageButtonClick() {
        AppUtil.hideSoftKeyboard(this);
        // Search matches substrings of the equipment code across the whole list, whatever tab is
        // active, and is case-sensitive; typing 12 matches A123 and 0912. All underlines are
        // hidden first. An empty result keeps the previous list and only shows a toast.
        if (TextUtils.isEmpty(deviceCodeEditText.getText())) {
            Toast.makeText(getApplicationContext(), "设备编码输入不能为空！", Toast.LENGTH_SHORT).show();
        } else {
            allDeviceLineTextView.setVisibility(View.GONE);
            successDeviceLineTextView.setVisibility(View.GONE);
            failureDeviceLineTextView.setVisibility(View.GONE);

            ArrayList<CJ_ReceiveDeviceModel> deviceModelArray = new ArrayList<>();
            for (CJ_ReceiveDeviceModel receiveDeviceModel : allDeviceCheckDataArr) {
                if (receiveDeviceModel.getEquipmentCoding().contains(deviceCodeEditText.getText().toString())) {
                    deviceModelArray.add(receiveDeviceModel);
                }
            }
            if (deviceModelArray.size() > 0) {
                setReceiveDeviceDataList(deviceModelArray);
            } else {
                Toast.makeText(getApplicationContext(), "未搜索到结果！", Toast.LENGTH_SHORT).show();
            }
        }
    }

    // 点击全部事件
    private void receiveDevice_allDeviceButtonClick() {
        AppUtil.hideSoftKeyboard(this);
        // Each tab shows only its own underline and hands its list, as built by the last refresh,
        // to the adapter.
        allDeviceLineTextView.setVisibility(View.VISIBLE);
        successDeviceLineTextView.setVisibility(View.GONE);
        failureDeviceLineTextView.setVisibility(View.GONE);

        setReceiveDeviceDataList(allDeviceCheckDataArr);
    }

    // 点击成功事件
    private void receiveDevice_successDeviceButtonClick() {
        AppUtil.hideSoftKeyboard(this);
        // Confirmed tab: rows whose receive status is "2".
        allDeviceLineTextView.setVisibility(View.GONE);
        successDeviceLineTextView.setVisibility(View.VISIBLE);
        failureDeviceLineTextView.setVisibility(View.GONE);

        setReceiveDeviceDataList(successDeviceCheckDataArr);
    }

    // 点击失败事件
    private void receiveDevice_failureDeviceButtonClick() {
        AppUtil.hideSoftKeyboard(this);
        // Unconfirmed tab: every row whose status is not "2".
        allDeviceLineTextView.setVisibility(View.GONE);
        successDeviceLineTextView.setVisibility(View.GONE);
        failureDeviceLineTextView.setVisibility(View.VISIBLE);

        setReceiveDeviceDataList(failureDeviceCheckDataArr);
    }

    // 跳转确认设备编码页面
    @Override
    public void receiveDeviceConfirmDeviceCodeClick(CJ_ReceiveDeviceModel receiveDeviceModel) {
        // Opens the code confirmation screen with type 1 and the row, which the child receives as
        // a parcelled copy. Request code 1000 is shared with the picture viewer, and
        // onActivityResult tells the two apart only by result code.
        AppUtil.hideSoftKeyboard(this);
        Intent intent = new Intent();
        intent.setClass(CJ_ReceiveDeviceActivity.this, CJ_ConfirmReceiveDeviceActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("ReceiveDeviceType", 1);
        bundle.putParcelable("ReceiveDeviceModel", receiveDeviceModel);
        intent.putExtras(bundle);
        startActivityForResult(intent, 1000);
    }

    // 查看本地图片,网络图片
    private void receiveDevice_lookPicAction(int lookPicType, String lookPicPath) {
        // Callers pass 2 for rows confirmed locally and 3 for rows whose server status is "2",
        // each with the address from the picture map.
        Intent intent = new Intent();
        intent.setClass(CJ_ReceiveDeviceActivity.this, CJ_LookPicActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("LookPicType", lookPicType);
        bundle.putString("LookPicPath", lookPicPath);
        intent.putExtras(bundle);
        startActivityForResult(intent, 1000);
    }

    // 拍照上传图片预处理
    private void receiveDevice_picButtonClick(CJ_ReceiveDeviceModel deviceModel) {
        // Checks run in order and stop at the first failure with a toast. A row with an equipment
        // code needs a confirmed code equal to it. App asset type "1" needs a key count, and type
        // "3" needs a SIM id and then a MAC address. A row with no equipment code skips the code
        // checks.
        if (!GeneralUtils.isNullOrZeroLenght(deviceModel.getEquipmentCoding()) && GeneralUtils.isNullOrZeroLenght(deviceModel.getConfirmDeviceCode())) {
            Toast.makeText(getApplicationContext(), "请先确认设备编码！", Toast.LENGTH_SHORT).show();
        } else if (!GeneralUtils.isNullOrZeroLenght(deviceModel.getEquipmentCoding()) && !deviceModel.getEquipmentCoding().equals(deviceModel.getConfirmDeviceCode())) {
            Toast.makeText(getApplicationContext(), "确认设备编码与设备编码不一致！", Toast.LENGTH_SHORT).show();
        } else if (deviceModel.getAppAssetsType().equals("1") && GeneralUtils.isNullOrZeroLenght(deviceModel.getKeysNumber())) {
            Toast.makeText(getApplicationContext(), "请填写保险柜钥匙数量！", Toast.LENGTH_SHORT).show();
        } else if (deviceModel.getAppAssetsType().equals("3") && GeneralUtils.isNullOrZeroLenght(deviceModel.getSimId())) {
            Toast.makeText(getApplicationContext(), "请填写手机SIM卡号！", Toast.LENGTH_SHORT).show();
        } else if (deviceModel.getAppAssetsType().equals("3") && GeneralUtils.isNullOrZeroLenght(deviceModel.getMacAddr())) {
            Toast.makeText(getApplicationContext(), "请填写手机Mac地址！", Toast.LENGTH_SHORT).show();
        } else {
            // For encoding type "1", the confirm way is forced to "1" and the hand reason is
            // cleared before the photo is taken, as a successful scan also does.
            if (deviceModel.getEncodingType().equals("1")) {
                deviceModel.setConfirmWay("1");
                deviceModel.setHandReason("");
            }
            receiveDevice_addOfCameraPictureAction(deviceModel);
        }
    }

    // 照相功能
    private void receiveDevice_addOfCameraPictureAction(final CJ_ReceiveDeviceModel deviceModel) {
        // A new PhotoFactory for each photo, writing to photoPath with the shared picName.
        photoFactory = new PhotoFactory(this, photoPath, picName);
        photoFactory.FromCamera()
                .AddOutPutExtra()
                .StartForResult(new PhotoFactory.OnResultListener() {
                    @Override
                    public void onError(String s) {

                    }

                    @Override
                    public void onCancel() {
                        Toast.makeText(CJ_ReceiveDeviceActivity.this,"取消相机拍照", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onSuccess(ResultData resultData) {
                        // deviceModel is final, so the upload is made for the row that was tapped
                        // even if another row is selected before the camera returns.
                        Bitmap bitmap = resultData.addScaleCompress(400, 400).GetBitmap();
                        byte[] bigBytes = BitmapUtil.bitmapToByteWithDocuFlow(bitmap, 80);
                        receiveDevice_uploadPicAction(deviceModel, bigBytes);
                    }
                });
    }

    // 上传图片
    private void receiveDevice_uploadPicAction(final CJ_ReceiveDeviceModel receiveDeviceModel, byte[] picBytes) {
        // Forces the flag true and passes true directly, so the upload loader is requested
        // whatever the current lifecycle flag is.
        isReceiveDeviceProgress = true;
        ProgressHUD.showLoadingWithStatus(receiveDeviceTipLoadDialog, "正在加载......", true);
        MainReqObject.reloadWaitTaskUploadFileReqUrl(this, new ITRequestResult() {
            @Override
            public void onSuccessful(int retcode, String status, String obj, String dataObj) {
                ProgressHUD.showSuccessWithStatus(receiveDeviceTipLoadDialog, "上传成功！", isReceiveDeviceProgress);
                try {
                    // The uploaded file's relative path is read from retmarkobj in dataObj and
                    // appended to a fixed base address to form the stored picture address.
                    JSONObject jsonObj = new JSONObject(dataObj);
                    JSONObject retmarkobj = jsonObj.getJSONObject("retmarkobj");

                    String serviceUrl = "http://files.example:8080/document";
                    String path = retmarkobj.getString("path");
                    String downPicPath = serviceUrl.concat(path);
                    receiveImageHashMap.put(receiveDeviceModel.getId(), downPicPath);

                    // Setting local flag "2" and rewriting the row queues it on the next refresh,
                    // unless its status is already "2". If parsing throws, the exception is only
                    // printed after the success message was shown, and the row stays unqueued.
                    receiveDeviceModel.setLocalReceive("2");
                    // Delete then add rewrites the whole stored row, so every field of this
                    // in-memory model is saved, including the confirmed code, key count and SIM
                    // fields.
                    MyDataBaseManager.getInstance(CJ_ReceiveDeviceActivity.this).deleteToDeviceReceiveWithDeviceId(receiveDeviceModel);
                    MyDataBaseManager.getInstance(CJ_ReceiveDeviceActivity.this).addDeviceReceiveDataWithModel(receiveDeviceModel);

                    _refreshLocalReceiveDeviceData();
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }

            @Override
            public void onError(int retcode, String obj, String dataObj) {
                ProgressHUD.showErrorWithStatus(receiveDeviceTipLoadDialog, obj, isReceiveDeviceProgress);
            }

            @Override
            public void onFailure(String errorMsg) {
                ProgressHUD.showErrorWithStatus(receiveDeviceTipLoadDialog, errorMsg, isReceiveDeviceProgress);
            }
        }, receiveDeviceModel.getId(), deviceBusiType, "", "5", picBytes);
    }

    // 点击照相/上传按钮
    @Override
    public void receiveDeviceWithUploadPicImageButtonClick(CJ_ReceiveDeviceModel receiveDeviceModel) {
        AppUtil.hideSoftKeyboard(this);
        // Kept for onActivityResult, which resets this row when a child screen returns 1003.
        selReceiveDeviceModel = receiveDeviceModel;

        // Chooses between viewing and taking a picture. A row with status "2" opens its picture as
        // type 3 if one is known, and otherwise does nothing. Any other row opens its picture as
        // type 2 only when its local flag is "2" and an address exists. Every remaining case goes
        // to validation and the camera.
        String selReceiveDevicePic = receiveImageHashMap.get(receiveDeviceModel.getId());
        if (!GeneralUtils.isNullOrZeroLenght(receiveDeviceModel.getReceiveStatus())) {
            if (receiveDeviceModel.getReceiveStatus().equals("2")) {
                // 网络地址
                if (!GeneralUtils.isNullOrZeroLenght(selReceiveDevicePic)) {
                    receiveDevice_lookPicAction(3, selReceiveDevicePic);
                }
            } else {
                if (!GeneralUtils.isNullOrZeroLenght(receiveDeviceModel.getLocalReceive())) {
                    if (receiveDeviceModel.getLocalReceive().equals("2")) {
                        // 本地地址
                        if (!GeneralUtils.isNullOrZeroLenght(selReceiveDevicePic)) {
                            receiveDevice_lookPicAction(2, selReceiveDevicePic);
                        } else {
                            receiveDevice_picButtonClick(receiveDeviceModel);
                        }
                    } else {
                        receiveDevice_picButtonClick(receiveDeviceModel);
                    }
                } else {
                    receiveDevice_picButtonClick(receiveDeviceModel);
                }
            }
        } else {
            // An empty status takes the same path as a non-"2" status above.
            if (!GeneralUtils.isNullOrZeroLenght(receiveDeviceModel.getLocalReceive())) {
                if (receiveDeviceModel.getLocalReceive().equals("2")) {
                    // 本地地址
                    if (!GeneralUtils.isNullOrZeroLenght(selReceiveDevicePic)) {
                        receiveDevice_lookPicAction(2, selReceiveDevicePic);
                    } else {
                        receiveDevice_picButtonClick(receiveDeviceModel);
                    }
                } else {
                    receiveDevice_picButtonClick(receiveDeviceModel);
                }
            } else {
                receiveDevice_picButtonClick(receiveDeviceModel);
            }
        }
    }

    // 二维码扫描成功
    @Override
    public void qrCodeReaderScanSuccessClick(String result, String resultImagePath) {
        // Compares the scanned text for exact equality with every row's equipment code. Each
        // matching row gets the scanned code as its confirmed code, confirm way "1" and an empty
        // hand reason.
        boolean scanFlag = false;
        for (CJ_ReceiveDeviceModel deviceModel : allDeviceCheckDataArr) {
            if (deviceModel.getEquipmentCoding().equals(result)) {
                scanFlag = true;

                deviceModel.setConfirmDeviceCode(result);
                deviceModel.setConfirmWay("1");
                deviceModel.setHandReason("");

                // App asset type "6" is queued at once by setting local flag "2" and rewriting the
                // row. Other types only save the confirmation and still need a photo, whose upload
                // queues them.
                if (deviceModel.getAppAssetsType().equals("6")) {
                    deviceModel.setLocalReceive("2");
                    MyDataBaseManager.getInstance(this).deleteToDeviceReceiveWithDeviceId(deviceModel);
                    MyDataBaseManager.getInstance(this).addDeviceReceiveDataWithModel(deviceModel);
                } else {
                    MyDataBaseManager.getInstance(this).updateDeviceReceiveDataWithModel(deviceModel);
                }

                // Runs once per match inside the loop. The refresh assigns a new list to
                // allDeviceCheckDataArr, but the for-each keeps iterating the old list object, so
                // the loop is not disturbed.
                _refreshLocalReceiveDeviceData();
            }
        }

        // The toast with the scanned text appears only when no row matched.
        if (scanFlag == false) {
            Toast.makeText(getApplicationContext(), "未找到设备: ".concat(result), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 回调成功时的处理
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1001 only rereads the database. 1003 first sets the last photo-tapped row's local flag
        // back to "1" in the database, which removes it from the submit queue.
        if(requestCode == 1000 && resultCode == 1001) {
            _refreshLocalReceiveDeviceData();
        } else if(requestCode == 1000 && resultCode == 1003) {
            selReceiveDeviceModel.setLocalReceive("1");
            MyDataBaseManager.getInstance(this).updateDeviceReceiveWithLocalReceive(selReceiveDeviceModel);
            _refreshLocalReceiveDeviceData();
        }
    }

    /**
     * 后退键操作
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Only logs after the default back handling.
        System.out.println("按下了back键  onBackPressed");
    }

    /**
     * 监听键盘事件
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key closes the screen through AppManager; other keys keep the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //后退键
            System.out.println("按下了back键  onKeyDown()");
            //在此做按下后退键操作
            AppManager.getInstance().finishActivity(this);
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * 程序销毁
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        System.out.println("执行 onDestroy()");
        // Dismisses a loader that is still showing, clears the flag as onPause does, and drops the
        // dialog reference.
        if (receiveDeviceTipLoadDialog.isShowing()) {
            receiveDeviceTipLoadDialog.dismiss();
        }
        isReceiveDeviceProgress = false;
        receiveDeviceTipLoadDialog = null;
    }
}
