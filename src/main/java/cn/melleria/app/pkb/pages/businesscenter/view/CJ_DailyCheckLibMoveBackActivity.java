/*
 * Shows the vehicles to be moved back into a garage unit, built from RFID codes and OCR-read VIN
 * records passed in by the launching screen, and lets the user select some and submit them.
 * onCreate reads the extras and wires the views, then asks the server to resolve the RFID and VIN
 * lists into vehicles. The reply becomes moveBackVehicleList, which the adapter, the select-all
 * button, row clicks and submit all read and change in place. Each vehicle's isSelVehi flag is "1"
 * for unselected and "2" for selected. isMoveBackProgress is true only while the screen is resumed
 * and is handed to every progress or alert popup.
 */
package cn.melleria.app.pkb.pages.businesscenter.view;

import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import cn.melleria.app.pkb.R;
import cn.melleria.app.pkb.pages.businesscenter.controller.CJ_DailyCheckLibMoveBackAdapter;
import cn.melleria.app.pkb.pages.businesscenter.model.CJ_MoveBackVehicleModel;
import cn.melleria.app.pkb.utility.constant.CJ_BusinessCenterReqObject;
import cn.melleria.app.pkb.utility.network.ITRequestResult;
import cn.melleria.app.pkb.utility.utils.CJ_BaiduMapManager;

import com.prisatro.basefoundation.tools.AppManager;
import com.prisatro.basefoundation.tools.FastJsonHelper;
import com.prisatro.basefoundation.tools.GeneralUtils;
import com.prisatro.basefoundation.tools.NPBase64Encryptor;
import com.prisatro.basefoundation.utility.ButtonClickListener;
import com.prisatro.basefoundation.utility.ButtonOnMultiClick;
import com.prisatro.basefoundation.view.AlertViewDialog;
import com.yaoqing.dialogtiplib.ProgressHUD;
import com.yaoqing.dialogtiplib.dialog_tip.TipLoadDialog;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 车库车辆移回列表
 */
public class CJ_DailyCheckLibMoveBackActivity extends AppCompatActivity implements AdapterView.OnItemClickListener{
    private String unitId;                                                          //车库ID
    /************************* 数据集合 *************************/
    private ArrayList<String> rfidCodeList;                                         //RFID扫描列表
    /**
     * Vehicles recognised by VIN OCR. Their scan time, position, address and photo path are copied
     * onto matching server results whose type is "1".
     */
    private ArrayList<CJ_MoveBackVehicleModel> vinList;                             //VIN识别车辆列表
    /**
     * Server-resolved list, shared by reference with the adapter. It stays null until the lookup's
     * success callback runs, which is why the select-all and submit handlers return early on null.
     */
    private ArrayList<CJ_MoveBackVehicleModel> moveBackVehicleList;                 //车辆移回列表数据
    /************************* 基本控件* *************************/
    private View moveBackEmptyView;                                                 //空数据视图
    private ListView moveBackListView;                                              //移回车辆列表视图
    private CJ_DailyCheckLibMoveBackAdapter mAdapter;                               //移回车辆列表适配器
    private TipLoadDialog moveBackTipLoadDialog;                                    //系统提示框弹出弹出框
    /**
     * Set true in onResume and false in onPause and onDestroy. It is passed to every ProgressHUD
     * call, and moveBack_showAlertView skips its dialog when it is false.
     */
    boolean isMoveBackProgress;                                                     //是否允许弹出提示框
    private View submitButton;                                                      //提交按钮
    private Button allSelVehiButton;                                                //全选按钮
    /**
     * Submit guard counter that holds 1 when idle. Each click with a selection raises it, and only
     * the click that makes it exactly 2 sends a request. For example, two quick taps give 2 and
     * then 3, so the second tap is ignored. Every request callback resets it to 1.
     */
    private int isSubmit;                                                           //防重复提交
    /**
     * "1" means the button currently offers 全选 (select all) and "2" means it offers 取消 (clear).
     * Both the button and row clicks keep it in step with the rows.
     */
    private String isAllSelVehi;                                                    //是否全选车辆
    private TextView vehiTotalTextView;                                             //车辆统计

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dailychecklib_vehiclemoveback);
        AppManager.getInstance().addActivity(this);
        TextView titleTextView = (TextView) findViewById(R.id.text_navTitle);
        titleTextView.setText("车辆移回");
        View backButton = findViewById(R.id.btn_navBack);
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                AppManager.getInstance().finishActivity(CJ_DailyCheckLibMoveBackActivity.this);
            }
        });
        TextView rightButton = (TextView) findViewById(R.id.btn_navRight);
        rightButton.setText("新增移回车辆");
        rightButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        rightButton.setTextColor(getResources().getColor(R.color.bg_blue));
        rightButton.setVisibility(View.VISIBLE);
        rightButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                dailyCheckLibMoveBack_newMoveBackButtonClick();
            }
        });
        // Start state: nothing selected, button offers select-all, no submit in flight, screen
        // treated as foreground.
        isAllSelVehi = "1";
        isSubmit = 1;
        isMoveBackProgress = true;
        moveBackTipLoadDialog = new TipLoadDialog(CJ_DailyCheckLibMoveBackActivity.this);
        // The extras are read without null checks. The caller must supply the unit id, the VIN
        // list and the RFID list, even if the lists are empty, because the lookup calls size() on
        // both lists.
        Bundle bundle = getIntent().getExtras();
        unitId = bundle.getString("DailyCheckLibUnitId");
        vinList = bundle.getParcelableArrayList("VinMoveBackVehicleList");
        rfidCodeList = bundle.getStringArrayList("RfidCodeList");
        // Views and adapter must exist before the lookup starts, since its success callback writes
        // to them through setMoveBackVehicleList.
        _initWithConfigDailyCheckLibMoveBackView();
        _reloadWithOcrAndRfidCodeToVehicleListData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-enables popups when returning from another screen, such as the add screen opened by
        // the right nav button.
        isMoveBackProgress = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Closes any open progress dialog before marking the screen as not in the foreground.
        if (moveBackTipLoadDialog.isShowing()) moveBackTipLoadDialog.dismiss();
        isMoveBackProgress = false;
    }

    /**
     * Opens the add screen and passes the unit id under the same extra key this screen reads in
     * onCreate.
     */
    private void dailyCheckLibMoveBack_newMoveBackButtonClick() {
        Intent newMoveBackIntent = new Intent();
        newMoveBackIntent.setClass(CJ_DailyCheckLibMoveBackActivity.this, CJ_DailyCheckLibNewMoveBackActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("DailyCheckLibUnitId", unitId);
        newMoveBackIntent.putExtras(bundle);
        startActivity(newMoveBackIntent);
    }

    /**
     * Binds the empty view, list, total label and the select-all and submit buttons. It also
     * creates the adapter, which stays empty until setMoveBackVehicleList hands it data.
     */
    private void _initWithConfigDailyCheckLibMoveBackView() {
        moveBackEmptyView = findViewById(R.id.emptyView_dailyCheckLibMoveBack);
        moveBackListView = (ListView) findViewById(R.id.listview_dailyCheckLibMoveBack);
        moveBackListView.setOnItemClickListener(this);
        vehiTotalTextView = (TextView) findViewById(R.id.textView_dailyCheckLibMoveBack_vehiTatal);
        allSelVehiButton = (Button) findViewById(R.id.textView_dailyCheckLibMoveBack_allSelVehi);
        allSelVehiButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                dailyCheckLibMoveBack_allSelVehiButtonClick();
            }
        });
        submitButton = findViewById(R.id.button_dailyCheckLibMoveBack_submit);
        submitButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                dailyCheckLibMoveBack_submitButtonClick();
            }
        });
        /*************** 配置车辆列表数据 ***************/
        mAdapter = new CJ_DailyCheckLibMoveBackAdapter(CJ_DailyCheckLibMoveBackActivity.this);
        moveBackListView.setAdapter(mAdapter);
    }

    /**
     * 重新加载扫描车辆列表数据
     */
    private void _reloadWithOcrAndRfidCodeToVehicleListData() {
        // Joins the RFID codes with commas. For example, ["R1","R2","R3"] becomes "R1,R2,R3", and
        // an empty list leaves "".
        String rfids = "";
        if (rfidCodeList.size() > 0) {
            for (int i = 0; i < rfidCodeList.size(); i++) {
                if (i == 0) rfids = rfidCodeList.get(i);
                else rfids = rfids.concat(",").concat(rfidCodeList.get(i));
            }
        }
        String vins = "";
        // Builds the VIN string the same way and indexes each OCR record by VIN so the response
        // can be matched back. A repeated VIN keeps the later record in the map.
        HashMap<String,CJ_MoveBackVehicleModel> vinMap = new HashMap<>();
        if (vinList.size() > 0) {
            for (int i = 0; i < vinList.size(); i++) {
                CJ_MoveBackVehicleModel vehicle = vinList.get(i);
                vinMap.put(vehicle.getVin(), vehicle);
                if (i == 0) vins = vehicle.getVin();
                else vins = vins.concat(",").concat(vehicle.getVin());
            }
        }
        // The server receives the unit id plus both comma lists and returns the matching vehicles
        // as JSON.
        ProgressHUD.showLoadingWithStatus(moveBackTipLoadDialog, "数据正在加载, 请稍候...", isMoveBackProgress);
        CJ_BusinessCenterReqObject.reloadGetVehiclesOfRfidsDataReqUrl(CJ_DailyCheckLibMoveBackActivity.this, new ITRequestResult() {
            @Override
            public void onSuccessful(int status, String statusDescription, String resultValue, String mark) {
                ProgressHUD.dismiss(moveBackTipLoadDialog, isMoveBackProgress);
                ArrayList<CJ_MoveBackVehicleModel> vehicleList = new ArrayList<>();
                // A null result keeps the empty list, so setMoveBackVehicleList shows the empty
                // view.
                if (resultValue != null) {
                    vehicleList = (ArrayList<CJ_MoveBackVehicleModel>) FastJsonHelper.getJsonToList(resultValue, CJ_MoveBackVehicleModel.class);
                    if (vehicleList.size() > 0) {
                        for (CJ_MoveBackVehicleModel vehicle : vehicleList) {
                            // Every returned vehicle starts unselected, matching the select-all
                            // button's initial "1" state.
                            vehicle.setIsSelVehi("1");
                            // Type "1" vehicles came from VIN OCR, so they take the locally
                            // captured scan time, coordinates, address and photo path from the OCR
                            // record with the same VIN. Submit later reads these fields.
                            if (!GeneralUtils.isNullOrZeroLenght(vehicle.getType()) && vehicle.getType().equals("1")) {
                                CJ_MoveBackVehicleModel vehicle1 = vinMap.get(vehicle.getVin());
                                vehicle.setScanTime(vehicle1.getScanTime());
                                vehicle.setVehiLongitude(vehicle1.getVehiLongitude());
                                vehicle.setVehiLatitude(vehicle1.getVehiLatitude());
                                vehicle.setVehiAddr(vehicle1.getVehiAddr());
                                vehicle.setFilePath(vehicle1.getFilePath());
                            }
                        }
                    }
                }
                // Hands the list to the views. An empty list shows the empty view.
                setMoveBackVehicleList(vehicleList);
            }

            @Override
            public void onError(int status, String statusDescription, String mark) {
                // The loading dialog turns into an error message. moveBackVehicleList stays as it
                // was, which is null on the first load.
                ProgressHUD.showErrorWithStatus(moveBackTipLoadDialog, statusDescription, isMoveBackProgress);
            }

            @Override
            public void onFailure(String msg) {
                ProgressHUD.showErrorWithStatus(moveBackTipLoadDialog, msg, isMoveBackProgress);
            }

        }, unitId, rfids, vins);
    }

    /**
     * Stores the list and toggles between the list and the empty view. The adapter is only updated
     * when the list has items. The argument must not be null.
     */
    public void setMoveBackVehicleList(ArrayList<CJ_MoveBackVehicleModel> moveBackVehicleList) {
        this.moveBackVehicleList = moveBackVehicleList;
        if (this.moveBackVehicleList.size() > 0) {
            moveBackEmptyView.setVisibility(View.GONE);
            moveBackListView.setVisibility(View.VISIBLE);
            // The adapter gets the same list instance, so the flag changes made by the click
            // handlers show after notifyDataSetChanged.
            mAdapter.setMoveVehicleList(this.moveBackVehicleList);
            mAdapter.notifyDataSetChanged();
        } else {
            moveBackEmptyView.setVisibility(View.VISIBLE);
            moveBackListView.setVisibility(View.GONE);
        }
    }

    /** 全选按钮点击事件 */
    private void dailyCheckLibMoveBack_allSelVehiButtonClick() {
        if (moveBackVehicleList == null) return;
        // Selecting all only turns "1" flags into "2". Clearing does the reverse, and any other
        // flag value is left untouched.
        if (isAllSelVehi.equals("1")) {
            isAllSelVehi = "2";
            allSelVehiButton.setText("取消");
            allSelVehiButton.setTextColor(getResources().getColor(R.color.bg_red));
            for (CJ_MoveBackVehicleModel vehicle : moveBackVehicleList) {
                if (vehicle.getIsSelVehi().equals("1")) vehicle.setIsSelVehi("2");
            }
            mAdapter.notifyDataSetChanged();
            // The total reads the full list size, e.g. "5 台" for five rows.
            vehiTotalTextView.setText(moveBackVehicleList.size() + " 台");
        } else if (isAllSelVehi.equals("2")) {
            isAllSelVehi = "1";
            allSelVehiButton.setText("全选");
            allSelVehiButton.setTextColor(getResources().getColor(R.color.bg_blue));
            for (CJ_MoveBackVehicleModel vehicle : moveBackVehicleList) {
                if (vehicle.getIsSelVehi().equals("2")) vehicle.setIsSelVehi("1");
            }
            mAdapter.notifyDataSetChanged();
            vehiTotalTextView.setText("0" + " 台");
        }
    }

    /** 提交按钮点击事件 */
    private void dailyCheckLibMoveBack_submitButtonClick() {
        // Only the "2" flagged vehicles are sent. With none selected, the user gets an error
        // prompt instead.
        if (moveBackVehicleList == null) return;
        ArrayList<CJ_MoveBackVehicleModel> moveList = new ArrayList<>();
        for (CJ_MoveBackVehicleModel vehicle : moveBackVehicleList) {
            if (vehicle.getIsSelVehi().equals("2")) {
                moveList.add(vehicle);
            }
        }
        if (moveList.size() > 0) {
            isSubmit += 1;
            // Values above 2 mean a request is already in flight, so the click does nothing.
            if (isSubmit == 2) {
                ArrayList<String> encrptMoveBacks = new ArrayList<>();
                ArrayList<String> imgLists = new ArrayList<>();
                // encrptMoveBacks and imgLists gain an entry only for type "1" vehicles and always
                // in the same step, so index i in both refers to the same vehicle. vins gets one
                // {vin, type} map for every selected vehicle.
                ArrayList<HashMap> vins = new ArrayList<>();
                for (int i = 0; i < moveList.size(); i++) {
                    CJ_MoveBackVehicleModel vehicle = moveList.get(i);
                    HashMap<String,String> map = new HashMap();
                    map.put("vin", vehicle.getVin());
                    map.put("type", vehicle.getType());
                    if (!GeneralUtils.isNullOrZeroLenght(vehicle.getType()) && vehicle.getType().equals("1")) {
                        HashMap<String,String> moveBackParamMap = new HashMap<>();
                        // Fixed business type sent with each OCR move-back record.
                        moveBackParamMap.put("busiType", "1028326");
                        moveBackParamMap.put("vin", vehicle.getVin());
                        moveBackParamMap.put("lng", vehicle.getVehiLongitude());
                        moveBackParamMap.put("lat", vehicle.getVehiLatitude());
                        moveBackParamMap.put("addr", vehicle.getVehiAddr());
                        moveBackParamMap.put("time", vehicle.getScanTime());
                        moveBackParamMap.put("can", "true");
                        String fenceScope;
                        // The fence check needs all three fence fields on the vehicle. It compares
                        // the distance from the fence point (getLatitude/getLongitude) to the scan
                        // point (getVehiLatitude/getVehiLongitude) with the parsed radius. For
                        // example, with radius "500", a distance of 620 gives 围栏外 and exactly 500
                        // gives 围栏内, since only a strictly greater distance counts as outside.
                        if (!GeneralUtils.isNullOrZeroLenght(vehicle.getLongitude()) && !GeneralUtils.isNullOrZeroLenght(vehicle.getLatitude()) && !GeneralUtils.isNullOrZeroLenght(vehicle.getRadius())) {
                            double vheTowPointDis = CJ_BaiduMapManager.figureUpWithPoint1ToPoint2Distance(vehicle.getLatitude(), vehicle.getLongitude(), vehicle.getVehiLatitude(), vehicle.getVehiLongitude());
                            double maxRadius = Double.valueOf(vehicle.getRadius()).doubleValue();
                            if (vheTowPointDis > maxRadius) {
                                fenceScope = "围栏外";
                            } else {
                                fenceScope = "围栏内";
                            }
                        } else {
                            fenceScope = "无围栏";
                        }
                        // The result is sent as, for example, "(android)无围栏" when the vehicle has
                        // no fence data.
                        moveBackParamMap.put("fenceScope", "(android)" + fenceScope);
                        // The record is serialised to JSON and then encoded with NPBase64Encryptor
                        // before it is queued.
                        encrptMoveBacks.add(NPBase64Encryptor.encodeString(FastJsonHelper.getBeanToJson(moveBackParamMap)));
                        imgLists.add(vehicle.getFilePath());
                    }
                    vins.add(map);
                }
                // JSON array of the {vin, type} maps. It is sent with the encoded records, the
                // image paths and a trailing "1" flag.
                String json = FastJsonHelper.getBeanToJson(vins);
                ProgressHUD.showLoadingWithStatus(moveBackTipLoadDialog, "数据正在提交，请稍候...", isMoveBackProgress);
                CJ_BusinessCenterReqObject.reloadSubmitMoveBackOfVinsDataReq(CJ_DailyCheckLibMoveBackActivity.this, new ITRequestResult() {
                    @Override
                    public void onSuccessful(int status, String statusDescription, String resultValue, String mark) {
                        ProgressHUD.dismiss(moveBackTipLoadDialog, isMoveBackProgress);
                        // If the server gives no message, the alert falls back to 提交成功 (submitted
                        // successfully). The list is not reloaded, so the submitted rows stay on
                        // screen.
                        if (GeneralUtils.isNullOrZeroLenght(statusDescription)) statusDescription = "提交成功！";
                        moveBack_showAlertView(statusDescription);
                        isSubmit = 1;
                    }

                    @Override
                    public void onError(int status, String statusDescription, String mark) {
                        ProgressHUD.dismiss(moveBackTipLoadDialog, isMoveBackProgress);
                        // Same fallback pattern with 提交失败 (submit failed). Resetting isSubmit lets
                        // the user retry.
                        if (GeneralUtils.isNullOrZeroLenght(statusDescription)) statusDescription = "提交失败！";
                        moveBack_showAlertView(statusDescription);
                        isSubmit = 1;
                    }

                    @Override
                    public void onFailure(String msg) {
                        // Network-level failure shows only the HUD error, not an alert. The guard
                        // is still reset.
                        ProgressHUD.showErrorWithStatus(moveBackTipLoadDialog, msg, isMoveBackProgress);
                        isSubmit = 1;
                    }

                }, encrptMoveBacks, imgLists, json, "1");
            }
        } else {
            ProgressHUD.showErrorWithStatus(moveBackTipLoadDialog, "请选择提交移回的车辆!", isMoveBackProgress);
        }
    }

    /**
     * Single-button 提示 alert whose click callback is empty. It is skipped entirely while the
     * screen is paused.
     */
    private void moveBack_showAlertView(String message) {
        if (isMoveBackProgress == false) return;
        AlertViewDialog alertView = new AlertViewDialog(CJ_DailyCheckLibMoveBackActivity.this, "提示", message, new String[]{"确定"}, new ButtonClickListener() {
            @Override
            public void buttonSelectClick(int index) { }
        });
        alertView.showAlertViewDialog();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        // Indexes the list with the row id from the adapter rather than position, so it relies on
        // the adapter's item ids matching list indexes.
        CJ_MoveBackVehicleModel vehicle = moveBackVehicleList.get((int)l);
        if (vehicle.getIsSelVehi().equals("2")) vehicle.setIsSelVehi("1");
        else vehicle.setIsSelVehi("2");
        // The adapter is given the same list again before the redraw.
        mAdapter.setMoveVehicleList(moveBackVehicleList);
        mAdapter.notifyDataSetChanged();
        // Recounts the selected rows after each toggle so the label and the select-all state stay
        // accurate.
        ArrayList<CJ_MoveBackVehicleModel> list =   new ArrayList<CJ_MoveBackVehicleModel>();
        for (CJ_MoveBackVehicleModel vehicle1 : moveBackVehicleList) {
            if (vehicle1.getIsSelVehi().equals("2")) list.add(vehicle1);
        }
        // The button flips to 取消 only when every row is selected. Otherwise it offers 全选 again.
        // For example, 3 of 4 selected shows 全选 and "3 台".
        if (list.size() == moveBackVehicleList.size()) {
            isAllSelVehi = "2";
            allSelVehiButton.setText("取消");
            allSelVehiButton.setTextColor(getResources().getColor(R.color.bg_red));
        } else {
            isAllSelVehi = "1";
            allSelVehiButton.setText("全选");
            allSelVehiButton.setTextColor(getResources().getColor(R.color.bg_blue));
        }
        vehiTotalTextView.setText(list.size() + " 台");
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        System.out.println("按下了back键  onBackPressed");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is handled here by finishing through AppManager. The method returns false
        // without calling super for that key, and other keys go to the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            System.out.println("按下了back键  onKeyDown()");
            AppManager.getInstance().finishActivity(CJ_DailyCheckLibMoveBackActivity.this);
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        System.out.println("执行 onDestroy()");
        // Closes any open dialog and turns popups off before the dialog reference is dropped.
        if (moveBackTipLoadDialog.isShowing()) moveBackTipLoadDialog.dismiss();
        isMoveBackProgress = false;
        moveBackTipLoadDialog = null;
    }
}
