/*
 * Shows the devices of one inventory type, which is passed in the intent extra
 * "InventoryDeviceTypeModel". The user checks the devices off one by one, and the local results
 * are then submitted. Loading starts with a server request and passes through
 * queryInventoryDeviceInFmdbData, which reconciles the downloaded rows with the rows stored by
 * MyDataBaseManager. It ends in _refreshLocalInventoryDeviceData, which reads the stored rows back
 * and rebuilds the all, confirmed and unconfirmed lists, the tab counts and the map of rows to
 * submit. Each user action writes the changed model to the database and then calls that refresh,
 * so the lists are always rebuilt from the stored rows rather than patched in memory. Submitting
 * posts the map as JSON and reloads from the server on success, while the scan and search handlers
 * iterate allDeviceCheckDataArr, which is assigned only by that refresh.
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
import cn.melleria.app.pkb.pages.waittask.controller.CJ_InventoryDeviceListAdapter;
import cn.melleria.app.pkb.pages.waittask.model.CJ_InventoryDeviceModel;
import cn.melleria.app.pkb.pages.waittask.model.CJ_InventoryDeviceTypeModel;
import cn.melleria.app.pkb.utility.cache.MyDataBaseManager;
import cn.melleria.app.pkb.utility.constant.CJ_WaitTaskReqObject;
import cn.melleria.app.pkb.utility.constant.DishConstant;
import cn.melleria.app.pkb.utility.network.ITRequestResult;

import com.tellerex.photofactory.factory.PhotoFactory;
import com.tellerex.photofactory.permission.PermissionAlwaysDenied;
import com.tellerex.photofactory.result.ResultData;
import com.blankj.utilcode.util.ToastUtils;
import com.prisatro.basefoundation.tools.AppManager;
import com.prisatro.basefoundation.tools.AppUtil;
import com.prisatro.basefoundation.tools.BitmapUtil;
import com.prisatro.basefoundation.tools.FastJsonHelper;
import com.prisatro.basefoundation.tools.GeneralUtils;
import com.prisatro.basefoundation.utility.ButtonClickListener;
import com.prisatro.basefoundation.utility.ButtonOnMultiClick;
import com.prisatro.basefoundation.view.ActionSheetDialog;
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

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 设备盘点结果清单Activity
 */
public class CJ_InventoryDeviceListActivity extends AppCompatActivity implements QrCodeReader.QrCodeReaderOnListener, CJ_InventoryDeviceListAdapter.InventoryDeviceOnClickListener {
    /**
     * Lifecycle flag, set true in onResume and false in onPause and onDestroy. It is passed as the
     * last argument to every ProgressHUD call in this class. The photo upload path also forces it
     * to true before showing its HUD.
     */
    boolean isInventoryDeviceProgress;
    private TipLoadDialog inventoryDeviceTipLoadDialog; //提示信息View
    private QrCodeReader inventoryDeviceQrCodeReader; //二维码扫描 工具类组件
    private CJ_InventoryDeviceTypeModel inventoryDeviceTypeModel; //选择确认盘点的类型模型
    /**
     * Assigned only in inventoryDevice_lookPicAction. onActivityResult reads it for result code
     * 1003, so that result is only handled correctly after a picture page was opened through that
     * method.
     */
    private CJ_InventoryDeviceModel selInventoryDeviceModel;//选择确认盘点的设备模型
    private TextView deviceTypeTextView, allDeviceLineTextView, successDeviceLineTextView, failureDeviceLineTextView, submitNumTextView; //设备类型文本TextView
    private Button allDeviceButton, successDeviceButton, failureDeviceButton; //所有设备的条目/已确认条目/未确认条目View
    private ImageButton qcodeScanImageButton, searchDeviceCodeImageButton;
    private PhotoFactory photoFactory;
    /**
     * Set once in onCreate from the current time in milliseconds plus ".png". Every photo taken
     * during one visit to this page therefore reuses the same file name under photoPath.
     */
    private String picName;
    /**
     * The photo folder is the "photo" subfolder of DishConstant.PanKuBao_path, joined with the
     * platform path separator.
     */
    private String photoPath = DishConstant.PanKuBao_path + File.separator + "photo"; //拍照图片的保存路径
    private EditText deviceCodeEditText; //设备编码录入的View
    private View submitButton, inventoryDeviceHeaderView;
    private ListView inventoryDeviceListView; //设备清单列表View
    private CJ_InventoryDeviceListAdapter inventoryDeviceListAdapter; //设备清单列表Adapter
    /**
     * Rebuilt together by _refreshLocalInventoryDeviceData, and null until that first runs. The
     * all list is the very list returned by the database query. The success list holds rows whose
     * isInventory is "1", and the failure list holds every other row, including rows with an empty
     * or null isInventory.
     */
    private ArrayList<CJ_InventoryDeviceModel> allDeviceCheckDataArr, successDeviceCheckDataArr, failureDeviceCheckDataArr;
    /**
     * The list currently handed to the adapter. It is either one of the three lists above or a
     * search result.
     */
    private ArrayList<CJ_InventoryDeviceModel> inventoryDeviceArrayList;
    /**
     * Keyed by device id and replaced with a new map on every refresh. It holds only unconfirmed
     * rows whose localInventory is "1". Its size is shown as the submit count, and its values are
     * the submit payload. Two rows with the same id collapse into one entry.
     */
    private HashMap<String, CJ_InventoryDeviceModel> submitDeviceCheckDict;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inventorydevicelist);
        //设置Title标题
        String title = "设备盘点详情";
        TextView titleTextView = (TextView) findViewById(R.id.text_navTitle);
        titleTextView.setText(title);
        //添加Activity
        AppManager.getInstance().addActivity(this);
        //点击导航左边的按钮
        View navBackButton = findViewById(R.id.btn_navBack);
        navBackButton.setVisibility(View.VISIBLE);
        navBackButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                //关闭当前页面并且出栈
                AppManager.getInstance().finishActivity(CJ_InventoryDeviceListActivity.this);
            }
        });
        // The caller must supply extras containing the type model. Almost every later step reads
        // inventoryDeviceTypeModel for the plan id, fixed-assets id, name and type.
        Bundle bundle = this.getIntent().getExtras();
        inventoryDeviceTypeModel = bundle.getParcelable("InventoryDeviceTypeModel");
        //初始化TipLoadDialog
        inventoryDeviceTipLoadDialog = new TipLoadDialog(this);
        //初始化实例 QrCodeReader
        inventoryDeviceQrCodeReader = QrCodeReader.getInstance(this);
        inventoryDeviceQrCodeReader.setmQrCodeReaderOnListener(this);
        picName = Calendar.getInstance().getTimeInMillis() + ".png";
        // The views must be set up before the reload. The refresh that ends the reload writes into
        // the header buttons, the count text and the adapter created here.
        _initWithConfigInventoryDeviceView();
        _reloadWithInventoryDeviceData();
    }

    @Override
    protected void onResume() {
        // Pairs with onPause, so the flag reflects whether the page is in the foreground.
        super.onResume();
        //标识当前activity处于前台
        isInventoryDeviceProgress = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        //关闭打上去的对话框
        if (inventoryDeviceTipLoadDialog.isShowing()) {
            inventoryDeviceTipLoadDialog.dismiss();
        }
        //标识当前activity已经退到后台
        isInventoryDeviceProgress = false;
    }

    /**
     * 初始化设置相关的View
     */
    private void _initWithConfigInventoryDeviceView() {
        //定义权限被永久禁止授权且勾选不再提示的处理
        PhotoFactory.setPermissionAlwaysDeniedAction(new PermissionAlwaysDenied.Action() {
            @Override
            public void onAction(Context context, List<String> permissions, final PermissionAlwaysDenied.Executor executor) {
                PhotoFactory.transformPermissionText(context, permissions);
                // TextUtils.join puts the separator only between names, and the message line below
                // appends the same suffix after the last name. For example, the names [A, B] give
                // "A权限\nB", then "A权限\nB权限" in the message.
                String permissionStr = TextUtils.join("权限\n", permissions);
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle("权限说明");
                builder.setMessage("您禁止了以下权限的动态申请:\n\n" + permissionStr + "权限\n\n是否去应用权限管理中手动授权呢？");
                builder.setPositiveButton("去授权", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The executor supplied by PhotoFactory opens the settings page where the
                        // permission can be granted by hand.
                        executor.toSetting();
                    }
                });
                // The negative button has an empty handler, so it only closes the dialog.
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                builder.show();
            }
        });
        submitNumTextView = (TextView) findViewById(R.id.textView_inventoryDeviceSubmitNum);
        submitButton = findViewById(R.id.button_inventoryDeviceSubmit);
        submitButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                inventoryDevice_submitButtonClick();
            }
        });
        inventoryDeviceListView = (ListView) findViewById(R.id.listView_inventoryDevice);
        // The adapter gets this activity as its click listener, so row buttons call back into the
        // inventoryDevice* methods implemented below.
        inventoryDeviceListAdapter = new CJ_InventoryDeviceListAdapter(this, R.layout.item_inventorydevicelist, this);
        inventoryDeviceHeaderView = LayoutInflater.from(this).inflate(R.layout.item_inventorydevicelist_header, null);
        // The header, which holds the search box, scan button and tabs, is added before
        // setAdapter, which older ListView versions require. It scrolls together with the rows.
        inventoryDeviceListView.addHeaderView(inventoryDeviceHeaderView);
        inventoryDeviceListView.setAdapter(inventoryDeviceListAdapter);
        deviceTypeTextView = (TextView) inventoryDeviceHeaderView.findViewById(R.id.textView_inventoryDeviceHeader_deviceType);
        qcodeScanImageButton = (ImageButton) inventoryDeviceHeaderView.findViewById(R.id.imageBtn_inventoryDeviceHeader_scan);
        qcodeScanImageButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                inventoryDevice_qcodeScanImageButtonClick();
            }
        });
        // The label is built from the asset name, then "/" and the asset type when the type is
        // non-empty. For example, name "P" and type "T" give "P/T", name only gives "P", and type
        // only gives "/T".
        String deviceType = "";
        if (!GeneralUtils.isNullOrZeroLenght(inventoryDeviceTypeModel.getAssetName())) {
            deviceType += inventoryDeviceTypeModel.getAssetName();
        }
        if (!GeneralUtils.isNullOrZeroLenght(inventoryDeviceTypeModel.getAssetType())) {
            deviceType += "/";
            deviceType += inventoryDeviceTypeModel.getAssetType();
        }
        deviceTypeTextView.setText(deviceType);
        deviceCodeEditText = (EditText) inventoryDeviceHeaderView.findViewById(R.id.editText_inventoryDeviceHeader_deviceCode);
        searchDeviceCodeImageButton = (ImageButton) inventoryDeviceHeaderView.findViewById(R.id.imageBtn_inventoryDeviceHeader_searchDeviceCode);
        searchDeviceCodeImageButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                inventoryDevice_searchDeviceCodeImageButtonClick();
            }
        });
        allDeviceButton = (Button) inventoryDeviceHeaderView.findViewById(R.id.button_inventoryDeviceHeader_allDevice);
        allDeviceLineTextView = (TextView) inventoryDeviceHeaderView.findViewById(R.id.textview_inventoryDeviceHeader_allDeviceLine);
        allDeviceButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                inventoryDevice_allDeviceButtonClick();
            }
        });
        successDeviceButton = (Button) inventoryDeviceHeaderView.findViewById(R.id.button_inventoryDeviceHeader_successDevice);
        successDeviceLineTextView = (TextView) inventoryDeviceHeaderView.findViewById(R.id.textview_inventoryDeviceHeader_successDeviceLine);
        successDeviceButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                inventoryDevice_successDeviceButtonClick();
            }
        });
        failureDeviceButton = (Button) inventoryDeviceHeaderView.findViewById(R.id.button_inventoryDeviceHeader_failureDevice);
        failureDeviceLineTextView = (TextView) inventoryDeviceHeaderView.findViewById(R.id.textview_inventoryDeviceHeader_failureDeviceLine);
        failureDeviceButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                inventoryDevice_failureDeviceButtonClick();
            }
        });
    }

    /**
     * 重新刷新设备清单的请求
     */
    private void _reloadWithInventoryDeviceData() {
        //显示正在加载动画
        ProgressHUD.showLoadingWithStatus(inventoryDeviceTipLoadDialog, "正在加载......", isInventoryDeviceProgress);
        CJ_WaitTaskReqObject.reloadGetInventoryDetailsReqUrl(this, new ITRequestResult() {
            @Override
            public void onSuccessful(int code, String msg, String body, String originJsonStr) {
                //刷新UI界面显示
                if (GeneralUtils.isNullOrZeroLenght(body) == false) {
                    // The body is expected to be a JSON array of device objects. A null result
                    // falls to the else branch below.
                    ArrayList<CJ_InventoryDeviceModel> reloadInventoryDevices = (ArrayList<CJ_InventoryDeviceModel>) FastJsonHelper.getJsonToList(body, CJ_InventoryDeviceModel.class);
                    if (reloadInventoryDevices != null && reloadInventoryDevices.size() > 0) {
                        //关闭对话框
                        ProgressHUD.dismiss(inventoryDeviceTipLoadDialog, isInventoryDeviceProgress);
                        // Each downloaded row is stamped with the type model's plan id and
                        // fixed-assets id, the same two keys the database is queried with. Every
                        // row also starts with localInventory "0", so it is not marked locally.
                        for (CJ_InventoryDeviceModel model : reloadInventoryDevices) {
                            model.setAssetNameType(inventoryDeviceTypeModel.getAssetNameType());
                            model.setInventoryPlanId(inventoryDeviceTypeModel.getInventoryPlanId()); //盘点计划Id
                            model.setFixedAssetsId(inventoryDeviceTypeModel.getFixedAssetsId());
                            model.setLocalInventory("0"); //本地盘点
                        }
                        queryInventoryDeviceInFmdbData(reloadInventoryDevices); //刷新内存数据库设备数据(增删改)
                    } else {
                        ProgressHUD.showErrorWithStatus(inventoryDeviceTipLoadDialog, "无设备核查任务！", isInventoryDeviceProgress);
                        // Clears stale rows before leaving, so a later visit does not show devices
                        // the server no longer returns.
                        MyDataBaseManager.getInstance(CJ_InventoryDeviceListActivity.this).deleteInventoryDeviceDataWithInventoryPlanId(inventoryDeviceTypeModel.getInventoryPlanId(), inventoryDeviceTypeModel.getFixedAssetsId()); //删除设备盘点计划下所有设备清单
                        AppManager.getInstance().finishActivity(CJ_InventoryDeviceListActivity.this);
                    }
                } else {
                    ProgressHUD.showErrorWithStatus(inventoryDeviceTipLoadDialog, "无设备核查任务！", isInventoryDeviceProgress);
                    MyDataBaseManager.getInstance(CJ_InventoryDeviceListActivity.this).deleteInventoryDeviceDataWithInventoryPlanId(inventoryDeviceTypeModel.getInventoryPlanId(), inventoryDeviceTypeModel.getFixedAssetsId()); //删除设备盘点计划下所有设备清单
                    AppManager.getInstance().finishActivity(CJ_InventoryDeviceListActivity.this);
                }
            }

            // On a request error the page stays open and the previously shown lists are left as
            // they were.
            @Override
            public void onError(int code, String msg, String originJsonStr) {
                //刷新UI界面显示
                ProgressHUD.showErrorWithStatus(inventoryDeviceTipLoadDialog, msg, isInventoryDeviceProgress);
            }

            @Override
            public void onFailure(String error) {
                //刷新UI界面显示
                ProgressHUD.showErrorWithStatus(inventoryDeviceTipLoadDialog, error, isInventoryDeviceProgress);
            }
        }, inventoryDeviceTypeModel.getInventoryPlanId(), inventoryDeviceTypeModel.getAssetName(), inventoryDeviceTypeModel.getAssetType());
    }

    /**
     * 刷新内存数据库设备数据(增删改)
     * @param inventoryDevices
     */
    private void queryInventoryDeviceInFmdbData(List<CJ_InventoryDeviceModel> inventoryDevices) {
        // Reads the rows stored under the same plan id and fixed-assets id. This list is compared
        // with the downloaded one by device id.
        ArrayList<CJ_InventoryDeviceModel> dbInventoryDevices = MyDataBaseManager.getInstance(this).getInventoryDeviceDataWithInventoryPlanId(inventoryDeviceTypeModel.getInventoryPlanId(), inventoryDeviceTypeModel.getFixedAssetsId()); //获取内存中数据
        // With nothing stored yet, the else branch inserts every downloaded row without comparing.
        if (dbInventoryDevices.size() > 0) {
            //数据库数据过期处理
            for (CJ_InventoryDeviceModel model : dbInventoryDevices) {
                // This flag stays 1 only if no downloaded row has the same id. Such stored rows
                // are removed because the server no longer lists them. The comparison calls equals
                // on the stored id, so stored rows need a non-null id.
                int searchFlag = 1; //1:未查找到, 2:查找到
                for (CJ_InventoryDeviceModel model_2 : inventoryDevices) {
                    //查找数据库设备在刷新设备清单中存在
                    if (model.getId().equals(model_2.getId())) {
                        searchFlag = 2;
                    }
                }
                if (searchFlag == 1) {
                    //删除数据
                    MyDataBaseManager.getInstance(this).deleteToInventoryDeviceWithDeviceId(model);
                }
            }
            //数据库未存入设备
            for (CJ_InventoryDeviceModel model : inventoryDevices) {
                // A downloaded row with no stored match is inserted. A matching stored row is
                // replaced by deleting it and adding the downloaded row, but only when the
                // sysCoding or the isInventory differs. Otherwise the stored row, with any local
                // status, abnormal reason, image or localInventory mark, is kept as it is.
                int searchFlag = 1; //1:未查找到, 2:查找到
                for (CJ_InventoryDeviceModel model_2 : dbInventoryDevices) {
                    //查找刷新设备在数据库中存在
                    if (model.getId().equals(model_2.getId())) {
                        if (!model.getSysCoding().equals(model_2.getSysCoding())) {
                            //删除数据
                            MyDataBaseManager.getInstance(this).deleteToInventoryDeviceWithDeviceId(model_2);
                            //添加数据
                            MyDataBaseManager.getInstance(this).addInventoryDeviceDataWithModel(model);
                        } else {
                            // TextUtils.equals treats two nulls as equal. For example, stored
                            // isInventory null against downloaded "1" triggers a replace, and the
                            // new row brings localInventory "0" with it.
                            if (!TextUtils.equals(model.getIsInventory(), model_2.getIsInventory())) {
                                //删除数据
                                MyDataBaseManager.getInstance(this).deleteToInventoryDeviceWithDeviceId(model_2);
                                //添加数据
                                MyDataBaseManager.getInstance(this).addInventoryDeviceDataWithModel(model);
                            }
                        }
                        searchFlag = 2;
                    }
                }
                if (searchFlag == 1) {
                    //把数据存入内存数据库
                    MyDataBaseManager.getInstance(this).addInventoryDeviceDataWithModel(model);
                }
            }
        } else {
            //数据库未存入设备
            for (CJ_InventoryDeviceModel model : inventoryDevices) {
                //把数据存入内存数据库
                MyDataBaseManager.getInstance(this).addInventoryDeviceDataWithModel(model);
            }
        }
        // Rebuilds the lists from the database after the reconcile, rather than from the
        // downloaded list.
        _refreshLocalInventoryDeviceData(); //重新刷新内存数据库设备数据
    }

    /**
     * 重新刷新内存数据库设备数据
     */
    private void _refreshLocalInventoryDeviceData() {
        // A fresh map each time, so the submit set always mirrors the current stored rows and
        // never keeps entries from an earlier refresh.
        submitDeviceCheckDict = new HashMap<>();
        ArrayList<CJ_InventoryDeviceModel> dbInventoryDevices = MyDataBaseManager.getInstance(CJ_InventoryDeviceListActivity.this).getInventoryDeviceDataWithInventoryPlanId(inventoryDeviceTypeModel.getInventoryPlanId(), inventoryDeviceTypeModel.getFixedAssetsId()); //获取内存中数据
        ArrayList<CJ_InventoryDeviceModel> successInventoryDevices = new ArrayList<>();
        ArrayList<CJ_InventoryDeviceModel> failureInventoryDevices = new ArrayList<>();
        for (int i = 0; i < dbInventoryDevices.size(); i++) {
            CJ_InventoryDeviceModel model = dbInventoryDevices.get(i);
            // Rows with isInventory "1" count as confirmed and never enter the submit map. Any
            // other or empty isInventory counts as unconfirmed and enters the map when
            // localInventory is "1". For example, isInventory "0" with localInventory "1" is
            // unconfirmed and submitted. The equals call requires localInventory to be non-null on
            // these rows.
            if (!GeneralUtils.isNullOrZeroLenght(model.getIsInventory())) {
                if (model.getIsInventory().equals("1")) {
                    successInventoryDevices.add(model);
                } else {
                    failureInventoryDevices.add(model);
                    if (model.getLocalInventory().equals("1")) {
                        submitDeviceCheckDict.put(model.getId(), model);
                    }
                }
            } else {
                failureInventoryDevices.add(model);
                if (model.getLocalInventory().equals("1")) {
                    submitDeviceCheckDict.put(model.getId(), model);
                }
            }
        }
        // The all list is the database list itself, so the adapter and the search work on the same
        // objects the refresh produced.
        allDeviceCheckDataArr = dbInventoryDevices;
        successDeviceCheckDataArr = successInventoryDevices;
        failureDeviceCheckDataArr = failureInventoryDevices;
        // The tab titles show the three counts, and the view is reset to the All tab with only its
        // underline visible.
        allDeviceButton.setText("全部(" + allDeviceCheckDataArr.size() + ")");
        allDeviceLineTextView.setVisibility(View.VISIBLE);
        successDeviceButton.setText("已确认(" + successDeviceCheckDataArr.size() + ")");
        successDeviceLineTextView.setVisibility(View.GONE);
        failureDeviceButton.setText("未确认(" + failureDeviceCheckDataArr.size() + ")");
        failureDeviceLineTextView.setVisibility(View.GONE);
        // The text shows the submit map's size followed by "台".
        submitNumTextView.setText(submitDeviceCheckDict.values().size() + "台");
        //刷新UI页面
        setInventoryDeviceArrayList(allDeviceCheckDataArr);
        //校验是否完成盘点
        if (successDeviceCheckDataArr.size() == allDeviceCheckDataArr.size()) {
            new AlertViewDialog(this, "设备盘点已完成，是否返回上级页面？", "", new String[]{"否", "是"}, new ButtonClickListener() {
                @Override
                public void buttonSelectClick(int buttonTag) {
                    // Only tag 2001 closes the page. Any other tag just dismisses the dialog.
                    if (buttonTag == 2001) {
                        AppManager.getInstance().finishActivity(CJ_InventoryDeviceListActivity.this);
                    }
                }
            }).showAlertViewDialog();
        }
    }

    /**
     * 设置设备清单的UI视图
     * @param arrayList
     */
    public void setInventoryDeviceArrayList(final ArrayList<CJ_InventoryDeviceModel> arrayList) {
        // The adapter receives the same list reference, and notifyDataSetChanged redraws the rows
        // from it.
        inventoryDeviceArrayList = arrayList;
        inventoryDeviceListAdapter.setInventoryDeviceList(inventoryDeviceArrayList);
        inventoryDeviceListAdapter.notifyDataSetChanged();
    }

    /**
     * 设备盘点抽检提交数据
     */
    private void inventoryDevice_submitButtonClick() {
        // Submit needs a non-empty map, which also means a refresh has run. When every unconfirmed
        // row is marked locally, it posts without asking. For example, 5 unconfirmed rows with 3
        // marked leads to the confirmation dialog, while 5 with 5 marked posts directly.
        AppUtil.hideSoftKeyboard(this);
        if (submitDeviceCheckDict != null && submitDeviceCheckDict.values().size() > 0) {
            if (submitDeviceCheckDict.values().size() == failureDeviceCheckDataArr.size()) {
                _reloadWithSubmitInventoryDeviceData();
            } else {
                new AlertViewDialog(this, "还有未盘点设备, 请确认是否提交？", "", new String[]{"否", "是"}, new ButtonClickListener() {
                    @Override
                    public void buttonSelectClick(int buttonTag) {
                        if (buttonTag == 2001) {
                            _reloadWithSubmitInventoryDeviceData();
                        }
                    }
                }).showAlertViewDialog();
            }
        } else {
            // Nothing is sent while no row carries a local mark.
            Toast.makeText(getApplicationContext(), "未操作设备盘点，请先操作! ", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 重新刷新数据 提交设备盘点
     */
    private void _reloadWithSubmitInventoryDeviceData() {
        // Each map entry becomes a flat string map of seven fields, and the entry key is not used
        // because the id is read from the model. FastJsonHelper turns the list into a JSON array
        // for the request body.
        ArrayList<HashMap<String, String>> dataList = new ArrayList<HashMap<String, String>>();
        for (Map.Entry<String, CJ_InventoryDeviceModel> entry : submitDeviceCheckDict.entrySet()) {
            String key = entry.getKey();
            CJ_InventoryDeviceModel model = entry.getValue();
            HashMap<String, String> dict = new HashMap<String, String>();
            dict.put("id", model.getId());
            dict.put("inventoryDId", model.getInventoryDId());
            dict.put("abnormalReason", model.getAbnormalReason());
            dict.put("abnormalType", model.getAbnormalType());
            dict.put("inventoryMode", model.getInventoryMode());
            dict.put("manualMatchReason", model.getManualMatchReason());
            dict.put("inventoryResult", model.getInventoryResult());
            dataList.add(dict);
        }
        String postData = FastJsonHelper.getBeanToJson(dataList);
        //显示正在加载动画
        ProgressHUD.showLoadingWithStatus(inventoryDeviceTipLoadDialog, "正在加载......", isInventoryDeviceProgress);
        CJ_WaitTaskReqObject.reloadSubmitInventoryDetailReqUrl(this, new ITRequestResult() {
            @Override
            public void onSuccessful(int code, String msg, String body, String originJsonStr) {
                //刷新UI界面显示
                ProgressHUD.showSuccessWithStatus(inventoryDeviceTipLoadDialog, "提交成功！", isInventoryDeviceProgress);
                _reloadWithInventoryDeviceData(); //重新加载设备清单
            }

            @Override
            public void onError(int code, String msg, String originJsonStr) {
                //刷新UI界面显示
                ProgressHUD.showErrorWithStatus(inventoryDeviceTipLoadDialog, msg, isInventoryDeviceProgress);
            }

            @Override
            public void onFailure(String error) {
                //刷新UI界面显示
                ProgressHUD.showErrorWithStatus(inventoryDeviceTipLoadDialog, error, isInventoryDeviceProgress);
            }
        }, postData);
    }

    /**
     * 二维码扫描功能点击
     */
    private void inventoryDevice_qcodeScanImageButtonClick() {
        AppUtil.hideSoftKeyboard(this);
        // The scan result arrives asynchronously in qrCodeReaderScanSuccessClick.
        inventoryDeviceQrCodeReader.toQrCodeRead();
    }

    /**
     * 输入设备编码抽检点击事件
     */
    private void inventoryDevice_searchDeviceCodeImageButtonClick() {
        AppUtil.hideSoftKeyboard(this);
        // An empty code is rejected before any filtering.
        if (TextUtils.isEmpty(deviceCodeEditText.getText())) {
            Toast.makeText(getApplicationContext(), "设备编码输入不能为空！", Toast.LENGTH_SHORT).show();
        } else {
            // All tab underlines are hidden because a search result matches none of the three
            // tabs.
            allDeviceLineTextView.setVisibility(View.GONE);
            successDeviceLineTextView.setVisibility(View.GONE);
            failureDeviceLineTextView.setVisibility(View.GONE);
            ArrayList<CJ_InventoryDeviceModel> searchArray = new ArrayList<>();
            // Substring, case-sensitive match on sysCoding over the full list from the last
            // refresh. For example, "12" matches both "A123" and "0120".
            for (CJ_InventoryDeviceModel model : allDeviceCheckDataArr) {
                if (model.getSysCoding().contains(deviceCodeEditText.getText().toString())) {
                    searchArray.add(model);
                }
            }
            if (searchArray.size() > 0) {
                setInventoryDeviceArrayList(searchArray);
            } else {
                Toast.makeText(getApplicationContext(), "未搜索到结果！", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * 点击全部显示全部的设备清单
     */
    private void inventoryDevice_allDeviceButtonClick() {
        // Shows the full list from the last refresh and underlines its tab.
        AppUtil.hideSoftKeyboard(this);
        allDeviceLineTextView.setVisibility(View.VISIBLE);
        successDeviceLineTextView.setVisibility(View.GONE);
        failureDeviceLineTextView.setVisibility(View.GONE);
        //刷新UI界面
        setInventoryDeviceArrayList(allDeviceCheckDataArr);
    }

    /**
     * 点击成功显示已确认的设备清单
     */
    private void inventoryDevice_successDeviceButtonClick() {
        // Shows the rows whose isInventory was "1" at the last refresh.
        AppUtil.hideSoftKeyboard(this);
        allDeviceLineTextView.setVisibility(View.GONE);
        successDeviceLineTextView.setVisibility(View.VISIBLE);
        failureDeviceLineTextView.setVisibility(View.GONE);
        //刷新UI界面
        setInventoryDeviceArrayList(successDeviceCheckDataArr);
    }

    /**
     * 点击未确认显示未确认的设备清单
     */
    private void inventoryDevice_failureDeviceButtonClick() {
        // Shows every row that was not confirmed at the last refresh.
        AppUtil.hideSoftKeyboard(this);
        allDeviceLineTextView.setVisibility(View.GONE);
        successDeviceLineTextView.setVisibility(View.GONE);
        failureDeviceLineTextView.setVisibility(View.VISIBLE);
        //刷新UI界面
        setInventoryDeviceArrayList(failureDeviceCheckDataArr);
    }

    /*******************************
     * 继承QrCodeReaderOnListener 实现二维码扫描结果
     **********************************/
    @Override
    public void qrCodeReaderScanSuccessClick(String info, String text) {
        // Exact match of the scanned text against sysCoding. Each matching row gets the scanned
        // code as its confirmed code, inventoryMode "1" and an empty manual-match reason, is
        // saved, and triggers a refresh. The loop keeps iterating the list it started with, even
        // though each refresh assigns a new list to the field.
        int searchFlag = 1; //1:未查找到, 2:查找到
        for (CJ_InventoryDeviceModel model : allDeviceCheckDataArr) {
            if (model.getSysCoding().equals(info)) {
                searchFlag = 2;
                model.setConfirmSysCoding(info);
                model.setInventoryMode("1"); //抽检盘点
                model.setManualMatchReason("");
                MyDataBaseManager.getInstance(CJ_InventoryDeviceListActivity.this).updateInventoryConfirmDeviceCodeWithModel(model);//更新数据库
                _refreshLocalInventoryDeviceData(); //重新刷新内存数据库设备数据
            }
        }
        // A message is shown only if no row matched.
        if (searchFlag == 1) {
            Toast.makeText(getApplicationContext(), "未找到设备: " + info, Toast.LENGTH_SHORT).show();
        }
    }

    /*********************** 继承InventoryDeviceOnClickListener 实现设备清单列表任务事件处理 **************************/
    @Override
    public void inventoryDeviceConfirmDeviceCodeClick(CJ_InventoryDeviceModel model) {
        AppUtil.hideSoftKeyboard(this);
        // Opens the confirm page for this row with request code 1000. Result code 1001 from it
        // makes onActivityResult refresh the lists from the database.
        Intent intent = new Intent();
        intent.setClass(this, CJ_ConfirmInventoryDeviceActivity.class);//转Activity
        Bundle deviceBundle = new Bundle();
        deviceBundle.putParcelable("InventoryDeviceModel", model);//传递Bundle数据
        intent.putExtras(deviceBundle);
        startActivityForResult(intent, 1000);
    }

    @Override
    public void inventoryDeviceWithSelectDeviceStatusClick(final CJ_InventoryDeviceModel inventoryDeviceModel) {
        AppUtil.hideSoftKeyboard(this);
        // The chosen tag minus 1000 becomes the result value, so the first title gives "0" and the
        // second gives "1". Picking a status also sets localInventory back to "0" and clears the
        // abnormal type and reason. This removes the row from the submit map on the following
        // refresh.
        String[] titles = {"正常", "异常"};
        new ActionSheetDialog(this, titles, new ButtonClickListener() {
            @Override
            public void buttonSelectClick(int buttonTag) {
                int statusVal = buttonTag - 1000;
                inventoryDeviceModel.setInventoryResult(statusVal + ""); //0:正常盘点, 1:异常盘点
                inventoryDeviceModel.setLocalInventory("0");
                //清空之前数据
                inventoryDeviceModel.setAbnormalType("");
                inventoryDeviceModel.setAbnormalReason("");
                MyDataBaseManager.getInstance(CJ_InventoryDeviceListActivity.this).updateInventoryDeviceResultWithModel(inventoryDeviceModel);//更新数据库
                _refreshLocalInventoryDeviceData(); //重新刷新内存数据库设备数据
            }
        }).showActionSheetDialog();
    }

    @Override
    public void inventoryDeviceWithSelectAbnormalReasonClick(final CJ_InventoryDeviceModel inventoryDeviceModel) {
        AppUtil.hideSoftKeyboard(this);
        // The abnormal-reason choices are fetched from the server each time, with the literal
        // "1189" passed as the request argument.
        ProgressHUD.showLoadingWithStatus(inventoryDeviceTipLoadDialog, "正在加载......", isInventoryDeviceProgress);
        CJ_WaitTaskReqObject.reloadGetAbnormalTypeDictReqUrl(this, new ITRequestResult() {
            @Override
            public void onSuccessful(int code, String msg, String body, String originJsonStr) {
                //关闭对话框
                ProgressHUD.dismiss(inventoryDeviceTipLoadDialog, isInventoryDeviceProgress);
                try {
                    //获取后台字段字典
                    JSONArray jsonArray = new JSONArray(body);
                    ArrayList<String> dictValueArr = new ArrayList<>();
                    final ArrayList<String> dictKeyArr = new ArrayList<>();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        dictValueArr.add(jsonObject.getString("dictValue"));
                        dictKeyArr.add(jsonObject.getString("dictKey"));
                    }
                    _showDeviceInventoryAbnormalReasonActionSheet(dictValueArr, dictKeyArr, inventoryDeviceModel);
                } catch (Exception e) {
                    e.printStackTrace();
                    ProgressHUD.showErrorWithStatus(inventoryDeviceTipLoadDialog, "数据解析失败！", isInventoryDeviceProgress);
                }
            }

            @Override
            public void onError(int code, String msg, String originJsonStr) {
                //刷新UI界面显示
                ProgressHUD.showErrorWithStatus(inventoryDeviceTipLoadDialog, msg, isInventoryDeviceProgress);
            }

            @Override
            public void onFailure(String error) {
                //刷新UI界面显示
                ProgressHUD.showErrorWithStatus(inventoryDeviceTipLoadDialog, error, isInventoryDeviceProgress);
            }
        }, "1189");
    }

    /**
     * 显示异常原因选择框
     * @param dictValueArr
     * @param dictKeyArr
     * @param inventoryDeviceModel
     */
    private void _showDeviceInventoryAbnormalReasonActionSheet(final List<String> dictValueArr, final List<String> dictKeyArr, final CJ_InventoryDeviceModel inventoryDeviceModel) {
        // The sheet titles are the dictionary values in server order. The chosen tag minus 1000
        // indexes both lists, for example tag 1002 selects the third entry's key and value.
        String[] titles = dictValueArr.toArray(new String[dictValueArr.size()]);
        new ActionSheetDialog(this, titles, new ButtonClickListener() {
            @Override
            public void buttonSelectClick(int buttonTag) {
                int statusVal = buttonTag - 1000;
                String dictKey = dictKeyArr.get(statusVal);
                inventoryDeviceModel.setAbnormalType(dictKey);
                inventoryDeviceModel.setAbnormalReason(dictValueArr.get(statusVal));
                // For keys "1189001" and "1189003" the row is marked locally with localInventory
                // "1". It is then stored by deleting and re-adding the whole model, so it joins
                // the submit map if unconfirmed. Every other key sets localInventory "0" and saves
                // through the result update instead.
                if (dictKey.equals("1189001") || dictKey.equals("1189003")) {
                    //本地盘点
                    inventoryDeviceModel.setLocalInventory("1");
                    //更新数据表
                    MyDataBaseManager.getInstance(CJ_InventoryDeviceListActivity.this).deleteToInventoryDeviceWithDeviceId(inventoryDeviceModel); //删除单条数据
                    MyDataBaseManager.getInstance(CJ_InventoryDeviceListActivity.this).addInventoryDeviceDataWithModel(inventoryDeviceModel); //添加单条数据
                    _refreshLocalInventoryDeviceData(); //重新刷新内存数据库设备数据
                } else {
                    inventoryDeviceModel.setLocalInventory("0");
                    MyDataBaseManager.getInstance(CJ_InventoryDeviceListActivity.this).updateInventoryDeviceResultWithModel(inventoryDeviceModel);//更新数据库
                    _refreshLocalInventoryDeviceData(); //重新刷新内存数据库设备数据
                }
            }
        }).showActionSheetDialog();
    }

    @Override
    public void inventoryDeviceWithUploadPicImageButtonClick(CJ_InventoryDeviceModel inventoryDeviceModel) {
        AppUtil.hideSoftKeyboard(this);
        // Confirmed rows open the picture page with type 3. Unconfirmed rows marked locally open
        // it with type 2. All other rows go to the photo flow, and an empty or null localInventory
        // is treated like an unmarked row.
        if (!GeneralUtils.isNullOrZeroLenght(inventoryDeviceModel.getIsInventory())) {
            if (inventoryDeviceModel.getIsInventory().equals("1")) {
                //查看图片
                inventoryDevice_lookPicAction(3, inventoryDeviceModel);
            } else {
                if (!GeneralUtils.isNullOrZeroLenght(inventoryDeviceModel.getLocalInventory())) {
                    if (inventoryDeviceModel.getLocalInventory().equals("1")) {
                        //查看图片
                        inventoryDevice_lookPicAction(2, inventoryDeviceModel);
                    } else {
                        inventoryDevice_picButtonClick(inventoryDeviceModel);
                    }
                } else {
                    inventoryDevice_picButtonClick(inventoryDeviceModel);
                }
            }
        } else {
            if (!GeneralUtils.isNullOrZeroLenght(inventoryDeviceModel.getLocalInventory())) {
                if (inventoryDeviceModel.getLocalInventory().equals("1")) {
                    //查看图片
                    inventoryDevice_lookPicAction(2, inventoryDeviceModel);
                } else {
                    inventoryDevice_picButtonClick(inventoryDeviceModel);
                }
            } else {
                inventoryDevice_picButtonClick(inventoryDeviceModel);
            }
        }
    }

    /**
     * 查看图片 Action
     * @param lookPicType
     */
    private void inventoryDevice_lookPicAction(int lookPicType, CJ_InventoryDeviceModel inventoryDeviceModel) {
        // A row without an image URL shows a message and does not change selInventoryDeviceModel.
        if (TextUtils.isEmpty(inventoryDeviceModel.getImgUrl())) {
            ToastUtils.showShort("没有图片");
            return;
        }
        // Remembered so that result code 1003 from the picture page can update this row.
        selInventoryDeviceModel = inventoryDeviceModel;
        Intent intent = new Intent();
        intent.setClass(CJ_InventoryDeviceListActivity.this, CJ_LookPicActivity.class);
        Bundle lookPicBundle = new Bundle();
        lookPicBundle.putInt("LookPicType", lookPicType); //查看图片的类型
        lookPicBundle.putString("LookPicPath", inventoryDeviceModel.getImgUrl()); //图片路径地址
        intent.putExtras(lookPicBundle);
        // Shares request code 1000 with the confirm page, and onActivityResult tells them apart
        // only by result code.
        startActivityForResult(intent, 1000);
    }

    /**
     * 盘点上传图片功能点击
     */
    private void inventoryDevice_picButtonClick(CJ_InventoryDeviceModel inventoryDeviceModel) {
        //加载按钮判断
        if (GeneralUtils.isNullOrZeroLenght(inventoryDeviceModel.getConfirmSysCoding())) {
            Toast.makeText(getApplicationContext(), "请先确认设备编码！", Toast.LENGTH_SHORT).show();
        } else {
            if (GeneralUtils.isNullOrZeroLenght(inventoryDeviceModel.getInventoryResult())) {
                Toast.makeText(getApplicationContext(), "请选择设备状态！", Toast.LENGTH_SHORT).show();
            } else {
                if (inventoryDeviceModel.getInventoryResult().equals("1") && GeneralUtils.isNullOrZeroLenght(inventoryDeviceModel.getAbnormalReason())) {
                    Toast.makeText(getApplicationContext(), "请选择异常原因！", Toast.LENGTH_SHORT).show();
                } else {
                    inventoryDevice_addOfCameraPictureAction(inventoryDeviceModel);
                }
            }
        }
    }

    /**
     * 开始拍照功能
     */
    private void inventoryDevice_addOfCameraPictureAction(final CJ_InventoryDeviceModel inventoryDeviceModel) {
        // A new PhotoFactory is built for each shot with the same folder and the file name fixed
        // in onCreate.
        photoFactory = new PhotoFactory(this, photoPath, picName);
        photoFactory.FromCamera().AddOutPutExtra().StartForResult(new PhotoFactory.OnResultListener() {
            @Override
            public void onSuccess(ResultData resultData) {
                //PhotoFactory拍照模块
                Bitmap bmp = resultData.addScaleCompress(400, 400).GetBitmap();
                byte[] devicePicByteArr = BitmapUtil.bitmapToByteWithDocuFlow(bmp, 80); //bitmap转byte[]
                inventoryDevice_uploadPicAction(inventoryDeviceModel, devicePicByteArr);
            }

            @Override
            public void onError(String errMsg) {
                //发生异常的回调
            }

            @Override
            public void onCancel() {
                // A cancelled shot shows a message and uploads nothing.
                Toast.makeText(CJ_InventoryDeviceListActivity.this, "取消相机拍照", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 上传图片Action
     */
    private void inventoryDevice_uploadPicAction(final CJ_InventoryDeviceModel inventoryDeviceModel, byte[] devicePicByteArr) {
        // Forces the flag and the show call to true, so the loading HUD and the callbacks below
        // receive true whatever the lifecycle flag held at this moment.
        isInventoryDeviceProgress = true;
        ProgressHUD.showLoadingWithStatus(inventoryDeviceTipLoadDialog, "正在加载......", true);
        CJ_WaitTaskReqObject.reloadInventoryDetailsUploadFileReqUrl(this, new ITRequestResult() {
            @Override
            public void onSuccessful(int code, String msg, String body, String originJsonStr) {
                //刷新UI界面显示
                ProgressHUD.showSuccessWithStatus(inventoryDeviceTipLoadDialog, "上传成功！", isInventoryDeviceProgress);
                try {
                    // The remote path is read from originJsonStr under "retmarkobj" and "path",
                    // not from body. If either is missing, the exception is only printed and the
                    // row keeps its earlier state.
                    JSONObject jsonObject = new JSONObject(originJsonStr);
                    JSONObject retmarkobjObject = jsonObject.getJSONObject("retmarkobj");
                    String path = retmarkobjObject.getString("path");
                    // A successful upload marks the row locally with localInventory "1" and stores
                    // the remote path as its image URL. The row is saved by delete and add, so
                    // after the refresh an unconfirmed row counts toward submission.
                    inventoryDeviceModel.setLocalInventory("1");
                    inventoryDeviceModel.setImgUrl(path); //远程图片路径
                    //更新数据表
                    MyDataBaseManager.getInstance(CJ_InventoryDeviceListActivity.this).deleteToInventoryDeviceWithDeviceId(inventoryDeviceModel); //删除单条数据
                    MyDataBaseManager.getInstance(CJ_InventoryDeviceListActivity.this).addInventoryDeviceDataWithModel(inventoryDeviceModel); //添加单条数据
                    //重新刷新内存数据库设备数据
                    _refreshLocalInventoryDeviceData();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int code, String msg, String originJsonStr) {
                //刷新UI界面显示
                ProgressHUD.showErrorWithStatus(inventoryDeviceTipLoadDialog, msg, isInventoryDeviceProgress);
            }

            @Override
            public void onFailure(String error) {
                //刷新UI界面显示
                ProgressHUD.showErrorWithStatus(inventoryDeviceTipLoadDialog, error, isInventoryDeviceProgress);
            }
        }, inventoryDeviceModel.getId(), "1028242", "5", devicePicByteArr);
    }

    /**
     * 跳转页面结果处理
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 1001 only needs a refresh, because the other page has already written to the
        // database.
        if (requestCode == 1000 && resultCode == 1001) {
            _refreshLocalInventoryDeviceData(); //重新刷新内存数据库设备数据
        } else if (requestCode == 1000 && resultCode == 1003) {
            //本地盘点
            selInventoryDeviceModel.setLocalInventory("0");
            MyDataBaseManager.getInstance(CJ_InventoryDeviceListActivity.this).updateInventoryDeviceeWithLocalInventory(selInventoryDeviceModel); //重新更新字段LocalInventory刷新列表
            //重新刷新内存数据库设备数据
            _refreshLocalInventoryDeviceData();
        }
    }

    //继承按下手机取消按钮
    @Override
    public void onBackPressed() {
        // Keeps the default back handling and only logs the event.
        super.onBackPressed();
        System.out.println("按下了back键  onBackPressed");
    }

    //按下手机取消按钮
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // For the back key, the page is closed through AppManager, which also removes it from its
        // stack, without calling super.onKeyDown. Other keys go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            System.out.println("按下了back键  onKeyDown()");
            //关闭当前页面并且出栈
            AppManager.getInstance().finishActivity(CJ_InventoryDeviceListActivity.this);
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * 界面销毁
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        System.out.println("执行 onDestroy()");
        //关闭打上去的对话框
        if (inventoryDeviceTipLoadDialog.isShowing()) {
            inventoryDeviceTipLoadDialog.dismiss();
        }
        isInventoryDeviceProgress = false;
        inventoryDeviceTipLoadDialog = null;
    }
}
