/*
 * Lists the vehicles moved back for one approval instance and opens a detail screen for a tapped
 * vehicle. The list is reloaded in every onResume, so it refreshes after returning from the detail
 * screen. A loading dialog is shown during the load, and its use is gated by isVehiProgress: true
 * from onResume, false from onPause and onDestroy. Success with no data and any error both end in
 * an empty list, which shows the empty view instead of the list.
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
import cn.melleria.app.pkb.pages.businesscenter.controller.CJ_DailyCheckLibMoveBackVehiAdapter;
import cn.melleria.app.pkb.pages.businesscenter.model.CJ_MoveBackVehicleModel;
import cn.melleria.app.pkb.pages.waittask.model.CJ_WaitTaskDetailModel;
import cn.melleria.app.pkb.utility.constant.CJ_WaitTaskReqObject;
import cn.melleria.app.pkb.utility.network.ITRequestResult;

import com.prisatro.basefoundation.tools.AppManager;
import com.prisatro.basefoundation.tools.FastJsonHelper;
import com.prisatro.basefoundation.tools.GeneralUtils;
import com.prisatro.basefoundation.utility.ButtonOnMultiClick;
import com.yaoqing.dialogtiplib.ProgressHUD;
import com.yaoqing.dialogtiplib.dialog_tip.TipLoadDialog;

import java.util.ArrayList;

/**
 * 移回车辆列表
 */
public class CJ_ApprVehiMoveBackActivity extends AppCompatActivity implements AdapterView.OnItemClickListener {

    private ListView vehiListView;
    private View vehiEmptyView;
    private CJ_DailyCheckLibMoveBackVehiAdapter mAdapter;  //adapter
    /**
     * Last list handed to setVehicleDataList; onItemClick indexes into it by row position.
     */
    private ArrayList<CJ_MoveBackVehicleModel> vehicleDataList; //车辆列表

    private CJ_WaitTaskDetailModel waitTaskDetailModel;

    private TipLoadDialog vehiTipLoadDialog;
    /**
     * Passed to every ProgressHUD call; it is set true in onResume and false in onPause and
     * onDestroy, so callbacks that arrive while the screen is paused pass false.
     */
    boolean isVehiProgress;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apprvehimoveback);

        AppManager.getInstance().addActivity(this);

        TextView navTitle = (TextView) findViewById(R.id.text_navTitle);
        navTitle.setText("移回车辆明细");

        View navBack = findViewById(R.id.btn_navBack);
        navBack.setVisibility(View.VISIBLE);
        navBack.setOnClickListener(new ButtonOnMultiClick() {
            public void onMultiClick(View view) {
                AppManager.getInstance().finishActivity(CJ_ApprVehiMoveBackActivity.this);
            }
        });


        //获取传递数据
        Bundle bundle = this.getIntent().getExtras();
        waitTaskDetailModel = bundle.getParcelable("WaitTaskDetailModel");

        // Created in onCreate because onResume, which runs next, uses the dialog straight away.
        vehiTipLoadDialog = new TipLoadDialog(CJ_ApprVehiMoveBackActivity.this);

        _initWithConfigApprVehiMoveBackView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        isVehiProgress = true;
        // Reloading here, not in onCreate, refreshes the list each time the screen returns to the
        // foreground, for example after the detail screen closes.
        _reloadWithApprVehiMoveBackData();
    }


    @Override
    protected void onPause() {
        super.onPause();
        //离开页面时关闭加载框
        if (vehiTipLoadDialog.isShowing()) {
            vehiTipLoadDialog.dismiss();
        }
        isVehiProgress = false;
    }


    private void _initWithConfigApprVehiMoveBackView() {
        vehiEmptyView = findViewById(R.id.emptyView_apprVehiMoveBack);
        vehiListView = (ListView) findViewById(R.id.listview_apprVehiMoveBack);
        vehiListView.setOnItemClickListener(this);
        mAdapter = new CJ_DailyCheckLibMoveBackVehiAdapter(CJ_ApprVehiMoveBackActivity.this);
        vehiListView.setAdapter(mAdapter);
    }

    private void _reloadWithApprVehiMoveBackData() {
        // The request is keyed by the task's workflow instance id. Success with null or empty data
        // gives an empty list, and an error or failure also passes an empty list, so a failed
        // reload hides the rows of the previous load.
        ProgressHUD.showLoadingWithStatus(vehiTipLoadDialog, "正在加载......", isVehiProgress);
        CJ_WaitTaskReqObject.reloadApprVehiMoveBackDataReqUrl(
                CJ_ApprVehiMoveBackActivity.this,
                new ITRequestResult() {
                    @Override
                    public void onSuccessful(int code, String msg, String data, String type) {
                        ProgressHUD.dismiss(vehiTipLoadDialog, isVehiProgress);
                        ArrayList<CJ_MoveBackVehicleModel> vehicleList = new ArrayList<CJ_MoveBackVehicleModel>();
                        if (!GeneralUtils.isNullOrZeroLenght(data)) {
                            vehicleList = (ArrayList<CJ_MoveBackVehicleModel>) FastJsonHelper.getJsonToList(data, CJ_MoveBackVehicleModel.class);
                        }
                        setVehicleDataList(vehicleList);
                    }

                    @Override
                    public void onError(int code, String msg, String data) {
                        ProgressHUD.showErrorWithStatus(vehiTipLoadDialog, msg, isVehiProgress);
                        setVehicleDataList(new ArrayList<CJ_MoveBackVehicleModel>());
                    }

                    @Override
                    public void onFailure(String msg) {
                        ProgressHUD.showErrorWithStatus(vehiTipLoadDialog, msg, isVehiProgress);
                        setVehicleDataList(new ArrayList<CJ_MoveBackVehicleModel>());
                    }
                },
                waitTaskDetailModel.getInstanceId());
    }


    public void setVehicleDataList(ArrayList<CJ_MoveBackVehicleModel> vehicleDataList) {
        this.vehicleDataList = vehicleDataList;
        // When there are rows, the empty view is hidden and the adapter gets the new list. When
        // there are none, only visibility changes, so the adapter keeps its old rows behind the
        // hidden list.
        if (vehicleDataList.size() > 0) {
            vehiEmptyView.setVisibility(View.GONE);
            vehiListView.setVisibility(View.VISIBLE);
            mAdapter.setVehicleList(vehicleDataList);
            mAdapter.notifyDataSetChanged();
        } else {
            vehiEmptyView.setVisibility(View.VISIBLE);
            vehiListView.setVisibility(View.GONE);
        }
    }


    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        CJ_MoveBackVehicleModel vehicle = vehicleDataList.get(i);
        Intent detailIntent = new Intent();
        detailIntent.setClass(CJ_ApprVehiMoveBackActivity.this, CJ_ApprVehiMoveBackDetailActivity.class);
        Bundle bundle = new Bundle();
        // The flag depends only on the current row count, not on which row was tapped: with 3 rows
        // any tap sends "1", and a single row sends "2".
        if (vehicleDataList.size() > 1) {
            bundle.putString("IsLatestVehicle", "1");  //列表有多辆车
        } else {
            bundle.putString("IsLatestVehicle", "2");  //列表只有一辆车
        }
        bundle.putParcelable("WaitTaskDetailModel", waitTaskDetailModel);
        bundle.putParcelable("MoveBackVehicleModel", vehicle);
        detailIntent.putExtras(bundle);
        startActivity(detailIntent);
    }


    /************************************************************************************/

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        System.out.println("按下了back键  onBackPressed");
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key finishes this screen through AppManager and returns false, so the event is
        // not reported as handled; other keys get the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            System.out.println("按下了back键  onKeyDown()");
            AppManager.getInstance().finishActivity(CJ_ApprVehiMoveBackActivity.this);
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        System.out.println("执行 onDestroy()");
        // Closes a dialog that is still showing and drops the reference once the screen is gone.
        if (vehiTipLoadDialog.isShowing()) {
            vehiTipLoadDialog.dismiss();
        }
        isVehiProgress = false;
        vehiTipLoadDialog = null;
    }


}
