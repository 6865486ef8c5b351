/*
 * Guides an operator through picking a partner shop, loading that shop's pending vehicle VINs from
 * the server, and marking them received as Bluetooth OBD devices report matching VINs, then
 * submitting the marked vehicles. The activity ties the reader manager to its own lifecycle:
 * onResume enables Bluetooth, starts scanning and registers itself as both listeners, while
 * onPause stops the scan and cleans the receivers. A shop chosen in another screen comes back
 * through onActivityResult and is checked by a server request. Only after that check succeeds does
 * it become selPtlShopModel and trigger the pending-list load. Scan callbacks dedupe devices into
 * blueObdList and, in pending mode, move matched rows into submitReceiveCarMap, which the submit
 * button sends before reloading the pending list.
 */
package cn.melleria.app.pkb.pages.businesscenter.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import cn.melleria.app.pkb.R;
import cn.melleria.app.pkb.pages.businesscenter.controller.CJ_BlueObdReceiveCarAdapter;
import cn.melleria.app.pkb.pages.businesscenter.model.BlueObdDeviceObj;
import cn.melleria.app.pkb.pages.businesscenter.model.CJ_ReceiveCarModel;
import cn.melleria.app.pkb.pages.main.model.PtlShopModel;
import cn.melleria.app.pkb.pages.main.view.PtlShopBrandActivity;
import cn.melleria.app.pkb.pages.main.view.PtlShopListActivity;
import cn.melleria.app.pkb.utility.constant.CJ_BusinessCenterReqObject;
import cn.melleria.app.pkb.utility.network.ITRequestResult;
import cn.melleria.app.pkb.utility.utils.BlueObdDeviceDialog;

import com.prisatro.basefoundation.tools.AppManager;
import com.prisatro.basefoundation.tools.FastJsonHelper;
import com.prisatro.basefoundation.tools.GeneralUtils;
import com.prisatro.basefoundation.utility.ButtonOnMultiClick;
import com.prisatro.basefoundation.view.NoSwipeListView;
import com.yaoqing.dialogtiplib.ProgressHUD;
import com.yaoqing.dialogtiplib.dialog_tip.TipLoadDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import melleria.cn.PDAReaderManager;

//蓝牙OBD收车
public class CJ_BlueObdReceiveCarActivity extends AppCompatActivity implements PDAReaderManager.BluetoothStatusOnListener, PDAReaderManager.ObdReaderManagerOnListener {
    /**
     * Submit gate kept as a counter: each tap increments it and only the value 2 sends a request.
     * From idle 1 the first tap gives 2 and submits; a second tap while the request is pending
     * gives 3 and sends nothing. Every callback sets it back to 1.
     */
    private int isBlueSubmit;  //1表示空闲，大于1表示提交中
    private TipLoadDialog blueObdReceiveCarTipLoadDialog;
    /**
     * Passed to every ProgressHUD call; set true on each onResume and false in onPause and
     * onDestroy.
     */
    boolean isBlueObdReceiveCarProgress;    //加载进度

    //照相经纬度和地址信息
    private String obdReceiLongitudeStr, obdReceiLatitudeStr, obdReceiAddress, obdReceiFenceScopeStr;

    //定点收车UI
    private View selPtlShopButton;
    private TextView ptlShopNameTextView;
    private View carNumButton;
    private TextView carNumTextView, carLineTextView;
    private View successButton;
    private TextView successTextView, successLineTextView;
    private View checkObdButton;

    private View blueObdReceiveCarEmptyView;
    private NoSwipeListView blueObdReceiveCarListView;

    /**
     * Non-null only after the shop-check request has succeeded; submit and both tab handlers stop
     * with a toast while it is null.
     */
    private PtlShopModel selPtlShopModel;   //选择协议店数据模型

    //收车数据项
    private CJ_BlueObdReceiveCarAdapter blueObdAdapter;
    private List<CJ_ReceiveCarModel> receiveCarDataArr;

    /**
     * Keyed by VIN, so a vehicle matched more than once still yields one submitted entry; replaced
     * by an empty map whenever the carNum handler reloads the pending tab.
     */
    private HashMap<String, CJ_ReceiveCarModel> submitReceiveCarMap;    //提交白名单收车数组

    //收车加载数据标示  1：代表加载车架号  2：代表加载已收数据
    private int receiveCarTag;
    /**
     * The pending list that scan callbacks match against. Its rows are changed in place and then
     * redisplayed, so received marks appear as scans arrive. It is replaced by each pending-list
     * load but not by a received-tab load.
     */
    private ArrayList<CJ_ReceiveCarModel> sendVehicleList;//承接车架号数据

    /**
     * Obtained once here; its listeners are registered again on every onResume.
     */
    private PDAReaderManager manager;   //蓝牙obd管理器
    /**
     * Every distinct device reported since creation, deduplicated by uppercased device number.
     * Nothing in this class clears it, and the hardware-check dialog shows it.
     */
    private ArrayList<BlueObdDeviceObj> blueObdList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_receivecar_blueobd);

        //title
        TextView navTitleText = (TextView) this.findViewById(R.id.text_navTitle);
        String titleStr = "蓝牙OBD收车";
        navTitleText.setText(titleStr);
        // 添加当前的Activity到Activity管理的list列表中
        AppManager.getInstance().addActivity(this);
        // title back button
        View navBackButton = findViewById(R.id.btn_navBack);
        navBackButton.setVisibility(View.VISIBLE);
        navBackButton.setOnClickListener(new ButtonOnMultiClick() {
            public void onMultiClick(View v) {
                AppManager.getInstance().finishActivity(CJ_BlueObdReceiveCarActivity.this);
            }
        });
        // Right button
        TextView rightButton = (TextView) findViewById(R.id.btn_navRight);
        rightButton.setText("提交");
        rightButton.setTextColor(getResources().getColor(R.color.bg_blue));
        rightButton.setVisibility(View.VISIBLE);
        rightButton.setOnClickListener(new ButtonOnMultiClick() {
            public void onMultiClick(View v) {
                blueObdReceiveCar_submitButtonClick();
            }
        });

        // Idle value of the submit gate described at its field.
        isBlueSubmit = 1;
        blueObdReceiveCarTipLoadDialog = new TipLoadDialog(this);
        obdReceiLongitudeStr = "";
        obdReceiLatitudeStr = "";
        obdReceiAddress = "";
        obdReceiFenceScopeStr = "未知";

        submitReceiveCarMap = new HashMap<>();

        // Starts in pending mode, so the VIN tab button does nothing until a submit or the
        // received tab sets the tag to 2; the first list arrives through the shop check instead.
        receiveCarTag = 1;
        sendVehicleList = new ArrayList<>();
        blueObdList = new ArrayList<>();
        // Listeners are not set here; onResume registers them so callbacks follow the foreground
        // lifecycle.
        manager = PDAReaderManager.getInstance(this);
        _initWithConfigBlueObdReceiveCarView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restored on every resume because onPause clears it.
        isBlueObdReceiveCarProgress = true;
        //启动蓝牙
        manager.enableBluetooth();
        //搜索设备
        manager.startSearchPdaWithBluetooth();
        //注册监听
        manager.setmBluetoothStatusOnListener(this);
        manager.setmObdReaderManagerOnListener(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // 在当前的activity中注销
        if (blueObdReceiveCarTipLoadDialog.isShowing()) {
            blueObdReceiveCarTipLoadDialog.dismiss();
        }

        isBlueObdReceiveCarProgress = false;
        // Scanning stops and receivers are cleaned on every pause; onResume restarts both, so no
        // scan runs while the screen is in the background.
        manager.stopSearchPdaWithBluetooth();
        manager.cleanReceiver();
    }

    //实现控件点击
    /*
     * Handlebar Button Method Click
     */
    //提交按钮触发
    private void blueObdReceiveCar_submitButtonClick() {
        // A shop must be chosen first, because the map can only be filled from a list loaded for a
        // shop.
        if (selPtlShopModel == null) {
            Toast.makeText(getApplicationContext(), "请选择协议店！", Toast.LENGTH_SHORT).show();
        } else {
            // HashMap iteration order is unspecified, so the submitted list does not follow the
            // order shown on screen.
            ArrayList<CJ_ReceiveCarModel> submitReceiveCarArr = new ArrayList<>();
            for (Map.Entry<String, CJ_ReceiveCarModel> entry : submitReceiveCarMap.entrySet()) {
                submitReceiveCarArr.add(entry.getValue());
            }
            //如果提交数据有值同时得车架号数据中已收车status:2  未收车status：1
            if (submitReceiveCarArr.size() > 0) {
                isBlueSubmit++;
                // Only the tap that moves the gate from 1 to 2 reaches the server; later taps just
                // raise the counter until a callback resets it.
                if (isBlueSubmit == 2) {
                    ProgressHUD.showLoadingWithStatus(blueObdReceiveCarTipLoadDialog, "数据提交数据，请稍候...", isBlueObdReceiveCarProgress);
                    CJ_BusinessCenterReqObject.reloadSubmitBluetoothObdReceiveCarReqUrl(CJ_BlueObdReceiveCarActivity.this, new ITRequestResult() {
                        public void onSuccessful(int taskCode, String message, String jsonString, String bindJsonString) {
                            ProgressHUD.showSuccessWithStatus(blueObdReceiveCarTipLoadDialog, "提交成功！", isBlueObdReceiveCarProgress);
                            // Setting the tag to 2 first lets the carNum handler's guard pass, so
                            // the call below switches back to pending mode, empties
                            // submitReceiveCarMap and reloads the VINs still unreceived.
                            receiveCarTag = 2;  //已收
                            blueObdReceiveCar_carNumButtonClick();
                            isBlueSubmit = 1;
                        }

                        public void onError(int taskCode, String message, String bindJsonString) {
                            ProgressHUD.showErrorWithStatus(blueObdReceiveCarTipLoadDialog, message, isBlueObdReceiveCarProgress);
                            // Every outcome reopens the gate so the operator can retry.
                            isBlueSubmit = 1;
                        }

                        @Override
                        public void onFailure(String error) {
                            ProgressHUD.showErrorWithStatus(blueObdReceiveCarTipLoadDialog, error, isBlueObdReceiveCarProgress);
                            isBlueSubmit = 1;
                        }
                    }, submitReceiveCarArr);
                }
            } else {
                Toast.makeText(getApplicationContext(), "还未收车，请稍候！", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /*
     * view of the configuration
     */
    private void _initWithConfigBlueObdReceiveCarView() {
        //选择协议店选项
        selPtlShopButton = findViewById(R.id.button_blueObdReceiveCarList_selPtlShop);
        ptlShopNameTextView = (TextView) findViewById(R.id.textView_blueObdReceiveCarList_ptlShopName);
        selPtlShopButton.setOnClickListener(new ButtonOnMultiClick() {
            public void onMultiClick(View v) {
                blueObdReceiveCar_selPtlShopButtonClick();
            }
        });

        //车架号选项
        carNumButton = findViewById(R.id.button_blueObdReceiveCarList_car);
        carNumTextView = (TextView) findViewById(R.id.textView_blueObdReceiveCarList_car);
        carLineTextView = (TextView) findViewById(R.id.textView_blueObdReceiveCarList_carLine);
        carNumButton.setOnClickListener(new ButtonOnMultiClick() {
            public void onMultiClick(View v) {
                blueObdReceiveCar_carNumButtonClick();
            }
        });

        //已收选项
        successButton = findViewById(R.id.button_blueObdReceiveCarList_success);
        successTextView = (TextView) findViewById(R.id.textView_blueObdReceiveCarList_success);
        successLineTextView = (TextView) findViewById(R.id.textView_blueObdReceiveCarList_successLine);
        successButton.setOnClickListener(new ButtonOnMultiClick() {
            public void onMultiClick(View v) {
                blueObdReceiveCar_successButtonClick();
            }
        });

        //OBD硬件检查
        checkObdButton = findViewById(R.id.button_blueObdReceiveCarList_checkObd);
        checkObdButton.setOnClickListener(new ButtonOnMultiClick() {
            public void onMultiClick(View v) {
                blueObdReceiveCar_checkObdButtonClick();
            }
        });

        blueObdReceiveCarEmptyView = findViewById(R.id.emptyView_blueObdReceiveCarList);
        blueObdReceiveCarListView = (NoSwipeListView) findViewById(R.id.listview_blueObdReceiveCarList);

        blueObdAdapter = new CJ_BlueObdReceiveCarAdapter(this, R.layout.item_receivecar_blueobd);
        blueObdReceiveCarListView.setAdapter(blueObdAdapter);
    }

    /*
     * reload the data view
     */
    private void _reloadWithBlueObdReceiveCarData() {
        // Loads the selected shop's pending VINs; callers make sure selPtlShopModel is set before
        // this runs.
        ProgressHUD.showLoadingWithStatus(blueObdReceiveCarTipLoadDialog, "正在加载......", isBlueObdReceiveCarProgress);
        CJ_BusinessCenterReqObject.reloadGetBluetoothObdReceiptsReqUrl(CJ_BlueObdReceiveCarActivity.this, new ITRequestResult() {
            public void onSuccessful(int taskCode, String message, String jsonString, String bindJsonString) {
                ProgressHUD.dismiss(blueObdReceiveCarTipLoadDialog, isBlueObdReceiveCarProgress);
                // Each loaded row gets the current shop id and isReceive "1" (not yet received),
                // the state the scan callback requires before it marks a row "2".
                List<CJ_ReceiveCarModel> receiveCarArr = FastJsonHelper.getJsonToList(jsonString, CJ_ReceiveCarModel.class);
                for (int i = 0; i < receiveCarArr.size(); i++) {
                    CJ_ReceiveCarModel carM = receiveCarArr.get(i);
                    carM.setPtlShopId(selPtlShopModel.getId());
                    carM.setIsReceive("1");
                }
                // The cast requires the parsed list to be an ArrayList. The same instance becomes
                // both the scan-matching list and the displayed list, so changes made in place
                // show up on the next refresh.
                sendVehicleList = (ArrayList<CJ_ReceiveCarModel>) receiveCarArr;

                setReceiveCarDataArr(receiveCarArr);
            }

            public void onError(int taskCode, String message, String bindJsonString) {
                ProgressHUD.showErrorWithStatus(blueObdReceiveCarTipLoadDialog, message, isBlueObdReceiveCarProgress);
            }

            @Override
            public void onFailure(String error) {
                ProgressHUD.showErrorWithStatus(blueObdReceiveCarTipLoadDialog, error, isBlueObdReceiveCarProgress);
            }
        }, selPtlShopModel.getId(),"");
    }

    /**
     * A non-empty list is handed to the adapter and shown. An empty one only swaps in the empty
     * view, so the adapter keeps its earlier rows, hidden behind it.
     */
    public void setReceiveCarDataArr(List<CJ_ReceiveCarModel> receiveCarDataArr) {
        this.receiveCarDataArr = receiveCarDataArr;
        // reload the map view
        if (receiveCarDataArr.size() > 0) {
            blueObdReceiveCarEmptyView.setVisibility(View.GONE);
            blueObdReceiveCarListView.setVisibility(View.VISIBLE);
            blueObdAdapter.setBlueReceiveCarList(receiveCarDataArr);
            blueObdAdapter.notifyDataSetChanged();
        } else {
            blueObdReceiveCarEmptyView.setVisibility(View.VISIBLE);
            blueObdReceiveCarListView.setVisibility(View.GONE);
        }
    }

    //选择协议店按钮触发
    private void blueObdReceiveCar_selPtlShopButtonClick() {
        Intent it = new Intent();
        it.setClass(CJ_BlueObdReceiveCarActivity.this, PtlShopListActivity.class);
        // Request code 1000 is matched in onActivityResult, which also requires result code 1000.
        this.startActivityForResult(it, 1000);
    }

    //选择品牌按钮触发
    private void blueObdReceiveCar_selBrandButtonClick() {
        //是否已选择协议店
        if (selPtlShopModel == null) {
            Toast.makeText(getApplicationContext(), "请选择协议店！", Toast.LENGTH_SHORT).show();
        } else {
            Intent it = new Intent();
            it.setClass(CJ_BlueObdReceiveCarActivity.this, PtlShopBrandActivity.class);
            Bundle data = new Bundle();
            data.putString("PtlShopId", selPtlShopModel.getId());
            it.putExtras(data);

            this.startActivityForResult(it, 1001);
        }
    }

    //车架号按钮触发,获取当前协议店未收车架号数据，同时加载数据列表
    private void blueObdReceiveCar_carNumButtonClick() {
        // Acts only when leaving the received tab (tag 2). Tapping it while already on the pending
        // tab does nothing, so the current scan session and its map are kept.
        if (receiveCarTag == 2) {
            if (selPtlShopModel == null) {
                Toast.makeText(getApplicationContext(), "请选择协议店！", Toast.LENGTH_SHORT).show();
            } else {
                receiveCarTag = 1;
                // A fresh map drops any matched but unsubmitted vehicles, since the pending list
                // they came from is reloaded.
                submitReceiveCarMap = new HashMap<>();

                //界面切换
                carNumTextView.setTextColor(getResources().getColor(R.color.bg_blue));
                carLineTextView.setVisibility(View.VISIBLE);

                successTextView.setTextColor(getResources().getColor(R.color.bg_black));
                successLineTextView.setVisibility(View.GONE);
                _reloadWithBlueObdReceiveCarData();
            }
        }
    }

    //已收按钮触发  获取当前协议店已收车架号数据，同时加载数据列表
    private void blueObdReceiveCar_successButtonClick() {
        // Mirror guard: runs only from pending mode. The tag and tab highlight change only when
        // the request succeeds, so a failed load leaves pending mode and its map unchanged.
        if (receiveCarTag == 1) {
            if (selPtlShopModel == null) {
                Toast.makeText(getApplicationContext(), "请选择协议店！", Toast.LENGTH_SHORT).show();
            } else {
                ProgressHUD.showLoadingWithStatus(blueObdReceiveCarTipLoadDialog, "正在加载......", isBlueObdReceiveCarProgress);
                CJ_BusinessCenterReqObject.reloadGetTodayBluetoothObdReceiptsReqUrl(CJ_BlueObdReceiveCarActivity.this, new ITRequestResult() {
                    public void onSuccessful(int taskCode, String message, String jsonString, String bindJsonString) {
                        ProgressHUD.dismiss(blueObdReceiveCarTipLoadDialog, isBlueObdReceiveCarProgress);
                        // Tag 2 also stops scan callbacks from matching VINs, since that step runs
                        // only in pending mode.
                        receiveCarTag = 2;
                        //界面切换
                        carNumTextView.setTextColor(getResources().getColor(R.color.bg_black));
                        carLineTextView.setVisibility(View.GONE);

                        successTextView.setTextColor(getResources().getColor(R.color.bg_blue));
                        successLineTextView.setVisibility(View.VISIBLE);

                        List<CJ_ReceiveCarModel> receiveCarArr = FastJsonHelper.getJsonToList(jsonString, CJ_ReceiveCarModel.class);
                        for (int i = 0; i < receiveCarArr.size(); i++) {
                            CJ_ReceiveCarModel carM = receiveCarArr.get(i);
                            carM.setPtlShopId(selPtlShopModel.getId());
                            // Type "2" marks these rows as already received; the same value makes
                            // the scan callback skip a row.
                            carM.setType("2");
                        }
                        setReceiveCarDataArr(receiveCarArr);
                    }

                    public void onError(int taskCode, String message, String bindJsonString) {
                        ProgressHUD.showErrorWithStatus(blueObdReceiveCarTipLoadDialog, message, isBlueObdReceiveCarProgress);
                    }

                    @Override
                    public void onFailure(String error) {
                        ProgressHUD.showErrorWithStatus(blueObdReceiveCarTipLoadDialog, error, isBlueObdReceiveCarProgress);
                    }
                }, selPtlShopModel.getId(),"");
            }
        }
    }

    //OBD硬件检测按钮触发
    private void blueObdReceiveCar_checkObdButtonClick() {
        // Shows the devices collected by the scan callback; the list is empty until the first scan
        // result arrives.
        if (blueObdList.size() > 0) {
            BlueObdDeviceDialog blueObdDialog = new BlueObdDeviceDialog(this);
            blueObdDialog.setBlueObdDeviceObjList(blueObdList);
            blueObdDialog.showBlueObdDeviceDialog();
        } else {
            Toast.makeText(getApplicationContext(), "未扫描出蓝精灵设备！", Toast.LENGTH_SHORT).show();
        }
    }


    //选择协议店同时加载当前协议店的数据
    private void _judgePtlShopBluetoothObdReceiveCarData(final PtlShopModel shopM) {
        // Checks the chosen shop on the server before adopting it.
        ProgressHUD.showLoadingWithStatus(blueObdReceiveCarTipLoadDialog, "正在加载......", isBlueObdReceiveCarProgress);
        CJ_BusinessCenterReqObject.reloadJudgePltShopBluetootObdReqReq(CJ_BlueObdReceiveCarActivity.this, new ITRequestResult() {
            public void onSuccessful(int taskCode, String message, String jsonString, String bindJsonString) {
                ProgressHUD.dismiss(blueObdReceiveCarTipLoadDialog, isBlueObdReceiveCarProgress);
                // The shop is adopted only here, so an error or failure keeps the previously
                // selected shop and its list.
                selPtlShopModel = shopM;
                ptlShopNameTextView.setText(selPtlShopModel.getName());
                // Both paths end in a pending-list load for the new shop. From received mode, the
                // carNum handler also resets the tab highlight, the tag and the map.
                if (receiveCarTag == 2) {
                    blueObdReceiveCar_carNumButtonClick();
                } else {
                    _reloadWithBlueObdReceiveCarData();
                }
            }

            public void onError(int taskCode, String message, String bindJsonString) {
                ProgressHUD.showErrorWithStatus(blueObdReceiveCarTipLoadDialog, message, isBlueObdReceiveCarProgress);
            }

            @Override
            public void onFailure(String error) {
                ProgressHUD.showErrorWithStatus(blueObdReceiveCarTipLoadDialog, error, isBlueObdReceiveCarProgress);
            }
        }, shopM.getId());
    }

    //蓝牙开启和关闭   蓝牙收车
    @Override
    public void addObserverBluetoothStatusClick(int bluetoothStatusBroadcastResult, String bluetoothName) {
        //0：已关闭
        if (bluetoothStatusBroadcastResult == 0) {
            Toast.makeText(getApplicationContext(), "蓝牙已关闭", Toast.LENGTH_SHORT).show();
            // Scanning stops when Bluetooth turns off and restarts when it turns on, so it follows
            // the adapter state. The two transitional states only show a toast.
            manager.stopSearchPdaWithBluetooth();
        }
        //1：已开启
        else if (bluetoothStatusBroadcastResult == 1) {
            Toast.makeText(getApplicationContext(), "蓝牙已开启", Toast.LENGTH_SHORT).show();
            manager.startSearchPdaWithBluetooth();
        }
        //2：正在关闭
        else if (bluetoothStatusBroadcastResult == 2) {
            Toast.makeText(getApplicationContext(), "蓝牙正在关闭", Toast.LENGTH_SHORT).show();
        }
        //3：正在开启
        else if (bluetoothStatusBroadcastResult == 3) {
            Toast.makeText(getApplicationContext(), "蓝牙正在开启", Toast.LENGTH_SHORT).show();
        }

    }

    //蓝牙OBD监听
    @Override
    public void addObserverBluetoothScanDeviceInforClick(final String b_obdDeviceName, String b_obdDeviceNo, final String b_obdVinNumber, String receParamsStatus, final String b_obdPower, String receParamsCurrent) {
        /**
         * 参数名称 说明 数据类型 b_obdDeviceName 设备别名 String b_obdDeviceNo 设备编号 String b_obdVinNumber VIN码 String receParamsStatus 设备状态 String b_obdPower 电源 String receParamsCurrent 网络
         */

        //已收车后做车架号对比
        final String devNoStr = b_obdDeviceNo.toUpperCase();

        boolean isRegister = false;    //默认未注册
        // An empty list goes straight to the add. Otherwise the loop checks every entry, and a
        // device is added only if none has the same number.
        if (blueObdList.size() > 0) {
            for (BlueObdDeviceObj obdDeviceM : blueObdList) {
                if (devNoStr.equals(obdDeviceM.getDeviceNo())) {
                    //证明已经注册
                    isRegister = true;
                }
            }
            if (!isRegister) {
                BlueObdDeviceObj blueObdDeviceM = new BlueObdDeviceObj();
                blueObdDeviceM.setDeviceName(b_obdDeviceName);
                blueObdDeviceM.setDevicePower(b_obdPower);
                blueObdDeviceM.setDeviceStatus(receParamsStatus);
                blueObdDeviceM.setDeviceNo(devNoStr);
                blueObdDeviceM.setVinNumber(b_obdVinNumber);
                blueObdDeviceM.setDeviceInfor(receParamsCurrent);

                blueObdList.add(blueObdDeviceM);
            }
        } else {
            BlueObdDeviceObj blueObdDeviceM = new BlueObdDeviceObj();
            blueObdDeviceM.setDeviceName(b_obdDeviceName);
            blueObdDeviceM.setDevicePower(b_obdPower);
            blueObdDeviceM.setDeviceStatus(receParamsStatus);
            blueObdDeviceM.setDeviceNo(devNoStr);
            blueObdDeviceM.setVinNumber(b_obdVinNumber);
            blueObdDeviceM.setDeviceInfor(receParamsCurrent);

            blueObdList.add(blueObdDeviceM);
        }

        // VIN matching runs only in pending mode; in received mode devices are still recorded but
        // no row changes.
        if (receiveCarTag == 1) {
            // Posted to the UI thread because the list, map and adapter are also changed by click
            // handlers and network callbacks, and the adapter refresh touches views.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    for (int i = 0; i < sendVehicleList.size(); i++) {
                        CJ_ReceiveCarModel receiModel = sendVehicleList.get(i);
                        // Exact, case-sensitive comparison with each pending row's VIN; only the
                        // device number is uppercased.
                        if (receiModel.getVin().equals(b_obdVinNumber)) {
                            // A row with an empty type goes to the else branch. Rows typed "0" or
                            // "2" are skipped, and any other type is treated like an empty one.
                            if (!GeneralUtils.isNullOrZeroLenght(receiModel.getType())) {   //单个收车提交相同收车未删除/未收车0    已收2
                                if (!receiModel.getType().equals("0") && !receiModel.getType().equals("2")) {
                                    // isReceive "1" means unreceived, and setting "2" turns a
                                    // repeated report of the same VIN into a no-op. The map
                                    // therefore keeps the first device number, power and
                                    // timestamp.
                                    if (receiModel.getIsReceive().equals("1")) {
                                        receiModel.setIsReceive("2");
                                        receiModel.setDevNo(devNoStr);
                                        receiModel.setPower(b_obdPower);
                                        receiModel.setDateTime(GeneralUtils.getCurrentTimeWithString("yyyy-MM-dd HH:mm:ss"));

                                        // OCR flag "2" and submit device "android" are fixed
                                        // values sent with every vehicle marked by a scan.
                                        receiModel.setOcrFlag("2");
                                        receiModel.setSubmitDevice("android");

                                        submitReceiveCarMap.put(receiModel.getVin(), receiModel);
                                    }
                                }
                            } else { //未提交车架号数据提交
                                if (receiModel.getIsReceive().equals("1")) {
                                    receiModel.setIsReceive("2");
                                    receiModel.setDevNo(devNoStr);
                                    receiModel.setPower(b_obdPower);
                                    receiModel.setDateTime(GeneralUtils.getCurrentTimeWithString("yyyy-MM-dd HH:mm:ss"));

                                    receiModel.setOcrFlag("2");
                                    receiModel.setSubmitDevice("android");

                                    submitReceiveCarMap.put(receiModel.getVin(), receiModel);
                                }
                            }
                        }
                    }
                    // Refreshes even when no VIN matched, redrawing the pending list with any new
                    // marks.
                    setReceiveCarDataArr(sendVehicleList);
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1000: //选择协议店返回
                // The result code must also be 1000; a cancel or any other code leaves the current
                // shop unchanged.
                if (resultCode == 1000) {
                    Bundle bundle = data.getExtras();
                    // The chosen shop arrives as a Parcelable under the key "PtlShopModel" and is
                    // adopted only after the server check.
                    PtlShopModel ptlModel = bundle.getParcelable("PtlShopModel");
                    //判断当前协议店是否有推送收车信息
                    _judgePtlShopBluetoothObdReceiveCarData(ptlModel);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /*
     * 覆盖默认的返回按钮
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        System.out.println("按下了back键  onBackPressed");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // 是否触发按键为back键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            System.out.println("按下了back键  onKeyDown()");
            // 结束当前activity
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
        // The dialog is dismissed before its reference is cleared, and the progress flag is
        // cleared as in onPause.
        if (blueObdReceiveCarTipLoadDialog.isShowing()) {
            blueObdReceiveCarTipLoadDialog.dismiss();
        }
        isBlueObdReceiveCarProgress = false;
        blueObdReceiveCarTipLoadDialog = null;
    }

}
