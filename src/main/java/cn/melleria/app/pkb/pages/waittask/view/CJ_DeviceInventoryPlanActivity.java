/*
 * Shows the inventory plans fetched from the server as a list, with an empty view when there are
 * none. onCreate sets up the title and back button, registers the screen with AppManager, binds
 * the adapter and then starts the load. On success the JSON response is parsed into plan models
 * and passed to setDeviceInventoryPlanArrayList, which chooses between the list and the empty
 * view. Tapping a row opens CJ_InventoryDeviceTypeActivity with the chosen plan attached as a
 * Parcelable extra. A foreground flag, set in onResume and cleared in onPause, goes with every
 * ProgressHUD call.
 */
package cn.melleria.app.pkb.pages.waittask.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import cn.melleria.app.pkb.R;
import cn.melleria.app.pkb.pages.waittask.controller.CJ_DeviceInventoryPlanAdapter;
import cn.melleria.app.pkb.pages.waittask.model.CJ_DeviceInventoryPlanModel;
import cn.melleria.app.pkb.utility.constant.CJ_WaitTaskReqObject;
import cn.melleria.app.pkb.utility.network.ITRequestResult;

import com.prisatro.basefoundation.tools.AppManager;
import com.prisatro.basefoundation.tools.FastJsonHelper;
import com.prisatro.basefoundation.utility.ButtonOnMultiClick;
import com.yaoqing.dialogtiplib.ProgressHUD;
import com.yaoqing.dialogtiplib.dialog_tip.TipLoadDialog;

import java.util.ArrayList;

/**
 * 设备盘点计划列表窗口
 */
public class CJ_DeviceInventoryPlanActivity extends AppCompatActivity
        implements AdapterView.OnItemClickListener {

    /**
     * Loading and error dialog passed to every ProgressHUD call. It is created in onCreate before
     * the first load, dismissed in onPause and onDestroy, and set to null in onDestroy.
     */
    private TipLoadDialog deviceInventoryPlanTipLoadDialog;
    /**
     * True only between onResume and onPause, so each ProgressHUD call is told whether the screen
     * is in the foreground. It is still false during the first load started from onCreate, because
     * onResume runs after onCreate.
     */
    boolean isDeviceInventoryPlanProgress;

    private View deviceInventoryPlanEmptyView;
    private ListView deviceInventoryPlanListView;

    /**
     * Last list received from the server. onItemClick reads rows from it, so it stays null until
     * the first successful load.
     */
    private ArrayList<CJ_DeviceInventoryPlanModel> deviceInventoryPlanArrayList;
    private CJ_DeviceInventoryPlanAdapter deviceInventoryPlanAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_deviceinventoryplan);

        //使用自定义导航条
        TextView titleTextView = (TextView) findViewById(R.id.text_navTitle);
        titleTextView.setText("设备盘点计划");

        //添加到窗口管理器中
        AppManager.getInstance().addActivity(this);

        //使用自定义导航条
        View navigationImageButton = findViewById(R.id.btn_navBack);
        navigationImageButton.setVisibility(View.VISIBLE);

        navigationImageButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                AppManager.getInstance().finishActivity(CJ_DeviceInventoryPlanActivity.this);
            }
        });

        // The dialog must exist before _reloadWithDeviceInventoryPlanData runs, because the load
        // hands it to ProgressHUD straight away.
        deviceInventoryPlanTipLoadDialog = new TipLoadDialog(this);

        //设置UI与数据初始化
        _initWithConfigDeviceInventoryPlanView();

        //设置数据加载
        _reloadWithDeviceInventoryPlanData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        isDeviceInventoryPlanProgress = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (deviceInventoryPlanTipLoadDialog.isShowing()) {
            deviceInventoryPlanTipLoadDialog.dismiss();
        }
        isDeviceInventoryPlanProgress = false;
    }

    /**
     * 初始视图及绑定数据
     */
    private void _initWithConfigDeviceInventoryPlanView() {

        deviceInventoryPlanEmptyView = findViewById(R.id.emptyView_deviceInventoryPlan);
        deviceInventoryPlanListView = (ListView)findViewById(R.id.listView_deviceInventoryPlan);
        deviceInventoryPlanListView.setOnItemClickListener(this);

        deviceInventoryPlanAdapter = new CJ_DeviceInventoryPlanAdapter(
                this,
                R.layout.item_deviceinventoryplan);

        deviceInventoryPlanListView.setAdapter(deviceInventoryPlanAdapter);
    }

    /**
     * 重新加载设备盘点计划数据
     */
    private void _reloadWithDeviceInventoryPlanData() {
        // Shows the loading status and then requests the plan list. On success the dialog is
        // dismissed and the list filled; onError and onFailure replace the loading status with the
        // error message.
        ProgressHUD.showLoadingWithStatus(deviceInventoryPlanTipLoadDialog,
                "正在加载......", isDeviceInventoryPlanProgress);
        CJ_WaitTaskReqObject.reloadGetInventoryPlanListReqUrl(this, new ITRequestResult() {
            @Override
            public void onSuccessful(int code, String msg, String responseString, String responseJson) {
                ProgressHUD.dismiss(deviceInventoryPlanTipLoadDialog,
                        isDeviceInventoryPlanProgress);
                // The raw responseString, not responseJson, is parsed into plan models.
                ArrayList<CJ_DeviceInventoryPlanModel> deviceList =
                        (ArrayList<CJ_DeviceInventoryPlanModel>) FastJsonHelper
                                .getJsonToList(responseString, CJ_DeviceInventoryPlanModel.class);
                setDeviceInventoryPlanArrayList(deviceList);
            }

            @Override
            public void onError(int code, String errorMsg, String responseString) {
                ProgressHUD.showErrorWithStatus(deviceInventoryPlanTipLoadDialog,
                        errorMsg, isDeviceInventoryPlanProgress);
            }

            @Override
            public void onFailure(String errorMsg) {
                ProgressHUD.showErrorWithStatus(deviceInventoryPlanTipLoadDialog,
                        errorMsg, isDeviceInventoryPlanProgress);
            }
        });
    }

    /**
     * 设置设备盘点计划数据源
     * @param deviceInventoryPlanList
     */
    public void setDeviceInventoryPlanArrayList(ArrayList<CJ_DeviceInventoryPlanModel> deviceInventoryPlanList) {
        deviceInventoryPlanArrayList = deviceInventoryPlanList;
        // A non-empty list hides the empty view, shows the list and hands the rows to the adapter.
        // An empty list only swaps the two views, so the adapter keeps its earlier rows but they
        // stay hidden. The argument must not be null, since size() is called on it directly.
        if (deviceInventoryPlanArrayList.size() > 0) {
            deviceInventoryPlanEmptyView.setVisibility(View.GONE);
            deviceInventoryPlanListView.setVisibility(View.VISIBLE);
            deviceInventoryPlanAdapter.setDeviceInventoryPlanList(deviceInventoryPlanArrayList);
            deviceInventoryPlanAdapter.notifyDataSetChanged();
        } else {
            deviceInventoryPlanEmptyView.setVisibility(View.VISIBLE);
            deviceInventoryPlanListView.setVisibility(View.GONE);
        }
    }


    /**
     * 列表内行点击监听
     *
     * @param parent   发生此动作的adapter
     * @param view     点击的行的视图
     * @param position 点击的位置
     * @param id       点击的行的Id值
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        CJ_DeviceInventoryPlanModel deviceInventoryPlanModel = deviceInventoryPlanArrayList.get((int) id);
        Intent nintent = new Intent();
        nintent.setClass(this, CJ_InventoryDeviceTypeActivity.class);
        Bundle bundle = new Bundle();
        // This key must match the one CJ_InventoryDeviceTypeActivity reads in its onCreate. That
        // screen takes this plan's id to request its device types.
        bundle.putParcelable("DeviceInventoryPlanModel", deviceInventoryPlanModel);
        nintent.putExtras(bundle);
        startActivity(nintent);
    }

    //BACK键监听
    public void onBackPressed() {
        super.onBackPressed();
        //执行返回操作
        System.out.println("按下了back键  onBackPressed");

    }

    //BACK键监听
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key finishes the screen through AppManager and returns false. Every other key
        // falls through to the default handling.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                //执行返回操作
                System.out.println("按下了back键  onKeyDown()");
                AppManager.getInstance().finishActivity(this);
                return false;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        System.out.println("执行 onDestroy()");
        // The dialog is dismissed before the reference is dropped, so no dialog is left showing
        // once the activity is gone.
        if (deviceInventoryPlanTipLoadDialog.isShowing()) {
            deviceInventoryPlanTipLoadDialog.dismiss();
        }
        isDeviceInventoryPlanProgress = false;
        deviceInventoryPlanTipLoadDialog = null;
    }
}
