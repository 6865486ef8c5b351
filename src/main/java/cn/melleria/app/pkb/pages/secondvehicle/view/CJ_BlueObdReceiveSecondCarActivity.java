/*
 * Android screen for receiving second-hand cars by Bluetooth OBD devices: the user picks a dealer
 * shop, the server confirms it, and the shop's pending receipts are loaded into a list. While the
 * screen is in the foreground, the PDAReaderManager singleton scans Bluetooth and reports each
 * device through the two listener callbacks. Each new device number is added to a device list, and
 * in pending mode any listed vehicle whose VIN matches is marked received and queued in a map
 * keyed by VIN. Submitting sends the queued vehicles, then resets to the pending tab and reloads
 * it. receiveCarTag is the shared mode flag that gates the tab buttons, the scan matching and the
 * reload path.
 */
package cn.melleria.app.pkb.pages.secondvehicle.view;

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
import cn.melleria.app.pkb.utility.constant.CJ_SecondVehicleReqObject;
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

/**
 * 二手车蓝精灵OBD收车
 */
public class CJ_BlueObdReceiveSecondCarActivity extends AppCompatActivity implements PDAReaderManager.BluetoothStatusOnListener,
        PDAReaderManager.ObdReaderManagerOnListener {
    private TipLoadDialog blueObdReceiveCarTipLoadDialog;
    /**
     * Passed as the last argument to every ProgressHUD call; it is true between onResume and
     * onPause and false after onPause or onDestroy.
     */
    boolean isBlueObdReceiveCarProgress;
    private String pdaReceiLongitudeStr, pdaReceiLatitudeStr, pdaReceiAddress, pdaReceiFenceScopeStr;
    /**
     * Tab buttons, their labels and their underline views; the two tabs are styled by swapping
     * blue and black text and showing one underline.
     */
    private View selPtlShopButton, carNumButton, successButton, checkObdButton;
    private TextView ptlShopNameTextView, carNumTextView, carLineTextView, successTextView, successLineTextView;
    private View blueObdReceiveCarEmptyView;
    private NoSwipeListView blueObdReceiveCarListView;
    private CJ_BlueObdReceiveCarAdapter blueObdAdapter;

    private PtlShopModel selPtlShopModel; //选择的协议店
    /**
     * The list most recently handed to setReceiveCarDataArr, either the pending list or today's
     * received list.
     */
    private List<CJ_ReceiveCarModel> receiveCarDataArr;

    /**
     * Keyed by VIN, so a vehicle matched more than once still gives a single entry; it is replaced
     * by an empty map each time the pending tab is reloaded through
     * blueObdReceiveCar_carNumButtonClick.
     */
    private HashMap<String, CJ_ReceiveCarModel> submitReceiveCarMap;
    /**
     * Besides choosing the tab, this gates the tab buttons: the pending tab only reacts in mode 2,
     * the received tab only in mode 1, and scan results are matched only in mode 1.
     */
    private int receiveCarTag; //1:未收车 2:已收车

    /**
     * Pending vehicles from the last pending load; the scan callback changes these models in place
     * and redisplays this same list.
     */
    private ArrayList<CJ_ReceiveCarModel> sendVehicleList;
    /**
     * Distinct scanned devices keyed by upper-cased device number; entries are only added, so the
     * list grows for the life of the activity.
     */
    private ArrayList<BlueObdDeviceObj> blueObdList;
    private PDAReaderManager manager;

    /**
     * Builds the navigation bar and initial state but loads no data; the list stays empty until a
     * shop is chosen and confirmed.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_receivesecondvehi_blueobd); //加载视图
        // 标题
        TextView titleTextView = findViewById(R.id.text_navTitle);
        titleTextView.setText("二手车-蓝牙OBD收车");
        // 导航
        AppManager.getInstance().addActivity(this);
        View backButton = findViewById(R.id.btn_navBack);
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View view) {
                AppManager.getInstance().finishActivity(CJ_BlueObdReceiveSecondCarActivity.this);
            }
        });
        // 右侧按钮
        TextView rightView = findViewById(R.id.btn_navRight);
        rightView.setText("提交");
        rightView.setTextColor(getResources().getColor(R.color.bg_blue));
        rightView.setVisibility(View.VISIBLE);
        rightView.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View view) {
                blueObdReceiveCar_submitButtonClick();
            }
        });
        // 加载框
        blueObdReceiveCarTipLoadDialog = new TipLoadDialog(this);
        pdaReceiLongitudeStr = "";
        pdaReceiLatitudeStr = "";
        pdaReceiAddress = "";
        pdaReceiFenceScopeStr = "未知";

        submitReceiveCarMap = new HashMap<String, CJ_ReceiveCarModel>();

        // Starting in mode 1 means the received tab is usable at once, while the pending tab
        // button does nothing until a submit or shop change has set mode 2.
        receiveCarTag = 1;
        sendVehicleList = new ArrayList<>();
        blueObdList = new ArrayList<>();

        // Only the instance is fetched here; listeners are registered in onResume, so callbacks
        // begin when the screen is shown.
        manager = PDAReaderManager.getInstance(this); //单例

        //初始化视图
        _initWithConfigBlueObdReceiveCarView();
    }

    /**
     * Scanning restarts on every return to the foreground and is stopped again in onPause, so
     * devices are only reported while the screen is visible.
     */
    @Override
    protected void onResume() {
        super.onResume();
        isBlueObdReceiveCarProgress = true;
        // PDA
        manager.enableBluetooth();
        manager.startSearchPdaWithBluetooth();
        manager.setmBluetoothStatusOnListener(this);
        manager.setmObdReaderManagerOnListener(this);
    }

    /**
     * Dismisses any open loading dialog and clears the flag, so network callbacks that finish
     * after the screen is hidden pass false to ProgressHUD.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (blueObdReceiveCarTipLoadDialog.isShowing()) {
            blueObdReceiveCarTipLoadDialog.dismiss();
        }
        isBlueObdReceiveCarProgress = false;
        // PDA
        manager.stopSearchPdaWithBluetooth();
        manager.cleanReceiver();
    }

    /**
     * 提交按钮
     */
    private void blueObdReceiveCar_submitButtonClick() {
        if (selPtlShopModel == null) {
            Toast.makeText(getApplicationContext(), "请选择协议店！", Toast.LENGTH_SHORT).show();
            return;
        }
        // The list follows HashMap iteration order, not the order in which vehicles were scanned.
        ArrayList<CJ_ReceiveCarModel> list = new ArrayList<>();
        for (Map.Entry<String, CJ_ReceiveCarModel> entry : this.submitReceiveCarMap.entrySet()) {
            CJ_ReceiveCarModel recModel = entry.getValue();
            list.add(recModel);
        }
        if (list.size() > 0) {
            ProgressHUD.showLoadingWithStatus(blueObdReceiveCarTipLoadDialog, "数据提交数据，请稍候...", isBlueObdReceiveCarProgress);
            CJ_SecondVehicleReqObject.reloadSecondVehiBluetoothObdReceiveCarSubmitReqUrl(this, new ITRequestResult() {
                        @Override
                        public void onSuccessful(int statusCode, String message, String jsonObjString, String refreshToken) {
                            ProgressHUD.showSuccessWithStatus(blueObdReceiveCarTipLoadDialog, "提交成功！", isBlueObdReceiveCarProgress);

                            // The mode must be 2 before the call below, because that method
                            // returns at once unless the mode is 2; it then flips back to 1,
                            // clears the map and reloads the pending list.
                            receiveCarTag = 2;
                            blueObdReceiveCar_carNumButtonClick();
                        }

                        @Override
                        public void onError(int statusCode, String message, String otherMessage) {
                            ProgressHUD.showErrorWithStatus(blueObdReceiveCarTipLoadDialog, message, isBlueObdReceiveCarProgress);
                        }

                        @Override
                        public void onFailure(String message) {
                            ProgressHUD.showErrorWithStatus(blueObdReceiveCarTipLoadDialog, message, isBlueObdReceiveCarProgress);
                        }
                    }, list
            );
        } else {
            Toast.makeText(getApplicationContext(), "还未收车，请稍候！", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 初始化蓝牙OBD收车视图
     */
    private void _initWithConfigBlueObdReceiveCarView() {
        selPtlShopButton = findViewById(R.id.button_blueObdReceiveCarList_selPtlShop);
        ptlShopNameTextView = findViewById(R.id.textView_blueObdReceiveCarList_ptlShopName);
        selPtlShopButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View view) {
                blueObdReceiveCar_selPtlShopButtonClick();
            }
        });
        carNumButton = findViewById(R.id.button_blueObdReceiveCarList_car);
        carNumTextView = findViewById(R.id.textView_blueObdReceiveCarList_car);
        carLineTextView = findViewById(R.id.textView_blueObdReceiveCarList_carLine);
        carNumButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View view) {
                blueObdReceiveCar_carNumButtonClick();
            }
        });
        successButton = findViewById(R.id.button_blueObdReceiveCarList_success);
        successTextView = findViewById(R.id.textView_blueObdReceiveCarList_success);
        successLineTextView = findViewById(R.id.textView_blueObdReceiveCarList_successLine);
        successButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View view) {
                blueObdReceiveCar_successButtonClick();
            }
        });
        checkObdButton = findViewById(R.id.button_blueObdReceiveCarList_checkObd);
        checkObdButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View view) {
                blueObdReceiveCar_checkObdButtonClick();
            }
        });
        blueObdReceiveCarEmptyView = findViewById(R.id.emptyView_blueObdReceiveCarList);
        blueObdReceiveCarListView = findViewById(R.id.listview_blueObdReceiveCarList);
        blueObdAdapter = new CJ_BlueObdReceiveCarAdapter(
                this, R.layout.item_receivecar_blueobd
        );
        blueObdReceiveCarListView.setAdapter(blueObdAdapter);
    }

    /**
     * 重新加载蓝牙OBD收车数据
     */
    private void _reloadWithBlueObdReceiveCarData() {
        ProgressHUD.showLoadingWithStatus(blueObdReceiveCarTipLoadDialog, "正在加载......", isBlueObdReceiveCarProgress);
        CJ_SecondVehicleReqObject.reloadGetSecondVehiBluetoothObdReceiptsReqUrl(this, new ITRequestResult() {
                    @Override
                    public void onSuccessful(int statusCode, String message, String jsonObjString, String refreshToken) {
                        ProgressHUD.dismiss(blueObdReceiveCarTipLoadDialog, isBlueObdReceiveCarProgress);

                        // The cast assumes FastJsonHelper returns an ArrayList for this call.
                        ArrayList<CJ_ReceiveCarModel> listData
                                = (ArrayList<CJ_ReceiveCarModel>) FastJsonHelper.getJsonToList(jsonObjString, CJ_ReceiveCarModel.class);
                        // Each model gets the shop id and isReceive "1", the pending value that
                        // the scan callback requires before marking a vehicle received.
                        for (int i = 0; i < listData.size(); i++) {
                            CJ_ReceiveCarModel model = listData.get(i);
                            model.setPtlShopId(selPtlShopModel.getId());
                            model.setIsReceive("1");
                        }
                        // Replacing sendVehicleList points later scan matching at the freshly
                        // loaded models; the map was already emptied by the caller or starts out
                        // empty.
                        sendVehicleList = listData;
                        setReceiveCarDataArr(listData);
                    }

                    @Override
                    public void onError(int statusCode, String message, String otherMessage) {
                        ProgressHUD.showErrorWithStatus(blueObdReceiveCarTipLoadDialog, message, isBlueObdReceiveCarProgress);
                    }

                    @Override
                    public void onFailure(String message) {
                        ProgressHUD.showErrorWithStatus(blueObdReceiveCarTipLoadDialog, message, isBlueObdReceiveCarProgress);
                    }
                }, selPtlShopModel.getId(), ""
        );
    }

    /**
     * For an empty list, only the empty view is shown and the adapter keeps its previous data
     * hidden behind it.
     */
    public void setReceiveCarDataArr(List<CJ_ReceiveCarModel> receiveCarDataArr) {
        this.receiveCarDataArr = receiveCarDataArr;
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

    /**
     * 选择协议店按钮
     */
    private void blueObdReceiveCar_selPtlShopButtonClick() {
        Intent intent = new Intent();
        intent.setClass(this, PtlShopListActivity.class);
        startActivityForResult(intent, 1000);
    }

    /**
     * 选择品牌按钮
     */
    private void blueObdReceiveCar_selBrandButtonClick() {
        if (selPtlShopModel == null) {
            Toast.makeText(getApplicationContext(), "请选择协议店！", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent();
        intent.setClass(this, PtlShopBrandActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("PtlShopId", selPtlShopModel.getId());
        intent.putExtras(bundle);
        startActivityForResult(intent, 1001);
    }

    /**
     * 待收车按钮
     */
    private void blueObdReceiveCar_carNumButtonClick() {
        if (receiveCarTag != 2) {
            return;
        }
        if (selPtlShopModel == null) {
            Toast.makeText(getApplicationContext(), "请选择协议店！", Toast.LENGTH_SHORT).show();
            return;
        }
        receiveCarTag = 1;
        submitReceiveCarMap = new HashMap<String, CJ_ReceiveCarModel>();
        carNumTextView.setTextColor(getResources().getColor(R.color.bg_blue));
        carLineTextView.setVisibility(View.VISIBLE);
        successTextView.setTextColor(getResources().getColor(R.color.bg_black));
        successLineTextView.setVisibility(View.GONE);
        _reloadWithBlueObdReceiveCarData();
    }

    /**
     * 已收车按钮
     */
    private void blueObdReceiveCar_successButtonClick() {
        if (receiveCarTag != 1) {
            return;
        }
        if (selPtlShopModel == null) {
            Toast.makeText(getApplicationContext(), "请选择协议店！", Toast.LENGTH_SHORT).show();
            return;
        }
        ProgressHUD.showLoadingWithStatus(blueObdReceiveCarTipLoadDialog, "正在加载......", isBlueObdReceiveCarProgress);
        CJ_SecondVehicleReqObject.reloadGetSecondVehiTodayBluetoothObdReceiptsReqUrl(this, new ITRequestResult() {
                    @Override
                    public void onSuccessful(int statusCode, String message, String jsonObjString, String refreshToken) {
                        ProgressHUD.dismiss(blueObdReceiveCarTipLoadDialog, isBlueObdReceiveCarProgress);

                        receiveCarTag = 2;
                        carNumTextView.setTextColor(getResources().getColor(R.color.bg_black));
                        carLineTextView.setVisibility(View.GONE);
                        successTextView.setTextColor(getResources().getColor(R.color.bg_blue));
                        successLineTextView.setVisibility(View.VISIBLE);

                        ArrayList<CJ_ReceiveCarModel> listData
                                = (ArrayList<CJ_ReceiveCarModel>) FastJsonHelper.getJsonToList(jsonObjString, CJ_ReceiveCarModel.class);
                        // Each model is stamped with the shop id and type "2", the same type value
                        // that the scan matching skips.
                        for (int i = 0; i < listData.size(); i++) {
                            CJ_ReceiveCarModel model = listData.get(i);
                            model.setPtlShopId(selPtlShopModel.getId());
                            model.setType("2"); //2:已收车
                        }
                        // Today's list is displayed but not stored in sendVehicleList, so the
                        // pending models keep their state for when the pending tab is reloaded.
                        setReceiveCarDataArr(listData);
                    }

                    @Override
                    public void onError(int statusCode, String message, String otherMessage) {
                        ProgressHUD.showErrorWithStatus(blueObdReceiveCarTipLoadDialog, message, isBlueObdReceiveCarProgress);
                    }

                    @Override
                    public void onFailure(String message) {
                        ProgressHUD.showErrorWithStatus(blueObdReceiveCarTipLoadDialog, message, isBlueObdReceiveCarProgress);
                    }
                }, selPtlShopModel.getId(), ""
        );
    }

    /**
     * 查看扫描到的蓝精灵设备按钮
     */
    private void blueObdReceiveCar_checkObdButtonClick() {
        if (blueObdList.size() > 0) {
            BlueObdDeviceDialog dialog = new BlueObdDeviceDialog(CJ_BlueObdReceiveSecondCarActivity.this);
            dialog.setBlueObdDeviceObjList(blueObdList);
            dialog.showBlueObdDeviceDialog();
        } else {
            Toast.makeText(getApplicationContext(), "未扫描出蓝精灵设备！", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 判断协议店是否存在蓝牙OBD收车
     *
     * @param shopM 协议店
     */
    private void _judgePtlShopBluetoothObdReceiveCarData(PtlShopModel shopM) {
        //判断接口
        ProgressHUD.showLoadingWithStatus(blueObdReceiveCarTipLoadDialog, "正在加载......", isBlueObdReceiveCarProgress);
        CJ_BusinessCenterReqObject.reloadJudgePltShopBluetootObdReqReq(this, new ITRequestResult() {
                    @Override
                    public void onSuccessful(int statusCode, String message, String jsonObjString, String refreshToken) {
                        ProgressHUD.dismiss(blueObdReceiveCarTipLoadDialog, isBlueObdReceiveCarProgress);
                        selPtlShopModel = shopM;
                        ptlShopNameTextView.setText(selPtlShopModel.getName());
                        // Both branches end by reloading the pending list: in mode 2 through the
                        // tab method, which also clears the queued map and restyles the tabs, and
                        // in mode 1 directly.
                        if (receiveCarTag == 2) {
                            blueObdReceiveCar_carNumButtonClick();
                        } else {
                            _reloadWithBlueObdReceiveCarData();
                        }
                    }

                    @Override
                    public void onError(int statusCode, String message, String otherMessage) {
                        ProgressHUD.showErrorWithStatus(blueObdReceiveCarTipLoadDialog, message, isBlueObdReceiveCarProgress);
                    }

                    @Override
                    public void onFailure(String message) {
                        ProgressHUD.showErrorWithStatus(blueObdReceiveCarTipLoadDialog, message, isBlueObdReceiveCarProgress);
                    }
                }, shopM.getId()
        );
    }

    /**
     * 蓝牙状态修改
     *
     * @param status 蓝牙状态
     * @param desc   状态描述
     */
    @Override
    public void addObserverBluetoothStatusClick(int status, String desc) {
        if (status == 0) {
            Toast.makeText(getApplicationContext(), "蓝牙已关闭", Toast.LENGTH_SHORT).show();
            manager.stopSearchPdaWithBluetooth();
        } else if (status == 1) {
            Toast.makeText(getApplicationContext(), "蓝牙已开启", Toast.LENGTH_SHORT).show();
            manager.startSearchPdaWithBluetooth();
        } else if (status == 2) {
            Toast.makeText(getApplicationContext(), "蓝牙正在关闭", Toast.LENGTH_SHORT).show();
        } else if (status == 3) {
            Toast.makeText(getApplicationContext(), "蓝牙正在开启", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 蓝牙扫描到设备修改
     *
     * @param deviceName   设备名称
     * @param deviceNo     设备编号
     * @param vinNumber    Vin码
     * @param deviceStatus 设备状态
     * @param obdPower     OBD电瓶电压
     * @param deviceInfor  设备信息
     */
    @Override
    public void addObserverBluetoothScanDeviceInforClick(
            String deviceName, String deviceNo, String vinNumber,
            String deviceStatus, String obdPower, String deviceInfor) {
        // Upper-casing makes "ab12" and "AB12" the same device, and the stored number is
        // upper-cased too, so the comparison below matches later reports.
        String devNoStr = deviceNo.toUpperCase();

        if (blueObdList.size() > 0) {
            int isHave = 1;
            // The loop does not stop early; isHave becomes 2 when any stored device has the same
            // number, and only isHave 1 adds a new entry.
            for (BlueObdDeviceObj obj : blueObdList) {
                if (devNoStr.equals(obj.getDeviceNo())) {
                    isHave = 2;
                }
            }
            if (isHave == 1) {
                BlueObdDeviceObj obj = new BlueObdDeviceObj();
                obj.setDeviceName(deviceName);
                obj.setDevicePower(obdPower);
                obj.setDeviceStatus(deviceStatus);
                obj.setDeviceNo(devNoStr);
                obj.setVinNumber(vinNumber);
                obj.setDeviceInfor(deviceInfor);
                blueObdList.add(obj);
            }
        } else {
            BlueObdDeviceObj obj = new BlueObdDeviceObj();
            obj.setDeviceName(deviceName);
            obj.setDevicePower(obdPower);
            obj.setDeviceStatus(deviceStatus);
            obj.setDeviceNo(devNoStr);
            obj.setVinNumber(vinNumber);
            obj.setDeviceInfor(deviceInfor);
            blueObdList.add(obj);
        }
        //未收车
        if (receiveCarTag == 1) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    for (int i = 0; i < sendVehicleList.size(); i++) {
                        CJ_ReceiveCarModel receiveCarSendVehicleModel = sendVehicleList.get(i);
                        // VINs are compared exactly, with case, unlike device numbers.
                        if (receiveCarSendVehicleModel.getVin().equals(vinNumber)) {
                            // A vehicle with an empty type is always eligible; otherwise its type
                            // must be neither "0" nor "2", so type "1" is eligible and type "2" is
                            // skipped.
                            if (GeneralUtils.isNullOrZeroLenght(receiveCarSendVehicleModel.getType())) {
                                // Only the first scan moves isReceive from "1" to "2"; later scans
                                // of the same VIN fail this check, so the device number, voltage
                                // and timestamp from the first scan are kept.
                                if (receiveCarSendVehicleModel.getIsReceive().equals("1")) {
                                    receiveCarSendVehicleModel.setIsReceive("2"); //1 待收车，2已收车

                                    receiveCarSendVehicleModel.setDevNo(devNoStr);
                                    receiveCarSendVehicleModel.setPower(obdPower);
                                    // The local receive time is recorded as text such as
                                    // 2000-01-31 08:05:09, with a 24-hour clock.
                                    receiveCarSendVehicleModel.setDateTime(GeneralUtils.getCurrentTimeWithString("yyyy-MM-dd HH:mm:ss"));
                                    receiveCarSendVehicleModel.setOcrFlag("2"); //OCR识别标志
                                    receiveCarSendVehicleModel.setSubmitDevice("android");

                                    // Queuing under the VIN means submit sends this updated model,
                                    // whose shop id was set when the list was loaded.
                                    submitReceiveCarMap.put(receiveCarSendVehicleModel.getVin(), receiveCarSendVehicleModel);
                                }
                            } else {
                                //非完成，非已收车
                                if (!receiveCarSendVehicleModel.getType().equals("0")
                                        && !receiveCarSendVehicleModel.getType().equals("2")) {
                                    if (receiveCarSendVehicleModel.getIsReceive().equals("1")) {
                                        receiveCarSendVehicleModel.setIsReceive("2"); //1 待收车，2已收车

                                        receiveCarSendVehicleModel.setDevNo(devNoStr);
                                        receiveCarSendVehicleModel.setPower(obdPower);
                                        receiveCarSendVehicleModel.setDateTime(GeneralUtils.getCurrentTimeWithString("yyyy-MM-dd HH:mm:ss"));
                                        receiveCarSendVehicleModel.setOcrFlag("2"); //OCR识别标志
                                        receiveCarSendVehicleModel.setSubmitDevice("android");

                                        submitReceiveCarMap.put(receiveCarSendVehicleModel.getVin(), receiveCarSendVehicleModel);
                                    }
                                }
                            }
                        }
                    }
                    // The whole pending list is pushed to the adapter after every report, even
                    // when no VIN matched.
                    setReceiveCarDataArr(sendVehicleList);
                }
            });
        }
    }

    /**
     * Only the shop list's result with both codes equal to 1000 is handled; the shop is read from
     * the "PtlShopModel" parcelable and goes to the server check before it is adopted.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1000 && resultCode == 1000) {
            Bundle bundle = data.getExtras();
            PtlShopModel shopM = bundle.getParcelable("PtlShopModel"); //数据
            _judgePtlShopBluetoothObdReceiveCarData(shopM);
        }
    }

    /**
     * Adds no handling of its own; results go straight to the default implementation.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * 返回键
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        System.out.println("按下了back键  onBackPressed");
    }

    /**
     * 返回键
     *
     * @param keyCode 按键码
     * @param event   按键事件
     * @return 是否继续处理
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            System.out.println("按下了back键  onKeyDown()");
            AppManager.getInstance().finishActivity(CJ_BlueObdReceiveSecondCarActivity.this);
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Dismisses the dialog again in case it was reopened after onPause, clears the flag, then
     * drops the dialog reference.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        System.out.println("执行 onDestroy()");
        if (blueObdReceiveCarTipLoadDialog.isShowing()) {
            blueObdReceiveCarTipLoadDialog.dismiss();
        }
        isBlueObdReceiveCarProgress = false;
        blueObdReceiveCarTipLoadDialog = null;
    }
}
