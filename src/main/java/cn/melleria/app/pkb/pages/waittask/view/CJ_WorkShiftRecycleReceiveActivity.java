/*
 * Shows the list of devices waiting to be received for one wait-task and lets the user open one to
 * receive it. onCreate reads the business type and the task model from the intent extras and
 * builds the list view and its adapter. Each onResume requests the list with the task's instance
 * id and business number, parses the JSON data into models and switches between the list and an
 * empty view. Tapping a row opens CJ_WorkShiftReceiveDeviceActivity with the same business type
 * and task model plus that row's assets id. All ProgressHUD calls share one TipLoadDialog and the
 * progress flag, which is true only between onResume and onPause.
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
import cn.melleria.app.pkb.pages.waittask.controller.CJ_RecycleReceiveAdapter;
import cn.melleria.app.pkb.pages.waittask.model.CJ_RecycleReceiveModel;
import cn.melleria.app.pkb.pages.waittask.model.CJ_WaitTaskDetailModel;
import cn.melleria.app.pkb.utility.constant.CJ_WaitTaskReqObject;
import cn.melleria.app.pkb.utility.network.ITRequestResult;

import com.prisatro.basefoundation.tools.AppManager;
import com.prisatro.basefoundation.tools.FastJsonHelper;
import com.prisatro.basefoundation.utility.ButtonOnMultiClick;
import com.yaoqing.dialogtiplib.ProgressHUD;
import com.yaoqing.dialogtiplib.dialog_tip.TipLoadDialog;

import java.util.ArrayList;

// 换班管理 -- 设备回收
public class CJ_WorkShiftRecycleReceiveActivity extends AppCompatActivity implements AdapterView.OnItemClickListener {

    private ListView workShiftRecycleReceiveListView;
    private View workShiftRecycleReceiveEmptyView;

    /**
     * Holds the list last passed to setWorkShiftRecycleReceiveDataArr; onItemClick reads rows from
     * it, so it stays null until the first successful load.
     */
    private ArrayList<CJ_RecycleReceiveModel> workShiftRecycleReceiveDataArr;
    private CJ_RecycleReceiveAdapter workShiftRecycleReceiveAdapter;
    /**
     * Passed to every ProgressHUD call as its last argument; onResume sets it true, and onPause
     * and onDestroy set it false.
     */
    boolean isWorkShiftRecycleReceiveProgress;
    private TipLoadDialog workShiftRecycleReceiveTipLoadDialog;

    /**
     * Both values come from the launching intent and are forwarded unchanged to the device screen
     * opened from a row.
     */
    private String deviceBusiType;
    private CJ_WaitTaskDetailModel waitTaskDetailModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_workshiftrecyclereceive);

        TextView titleTextView = findViewById(R.id.text_navTitle);
        titleTextView.setText("设备接收");

        // Registering with AppManager lets the nav back button and the hardware back key close
        // this screen through AppManager.finishActivity.
        AppManager.getInstance().addActivity(this);
        View backBtn = findViewById(R.id.btn_navBack);
        backBtn.setVisibility(View.VISIBLE);
        backBtn.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View view) {
                AppManager.getInstance().finishActivity(CJ_WorkShiftRecycleReceiveActivity.this);
            }
        });

        workShiftRecycleReceiveTipLoadDialog = new TipLoadDialog(this);
        // getExtras() must be non-null and carry both keys; the task model is dereferenced later
        // for the request parameters.
        deviceBusiType = getIntent().getExtras().getString("DeviceBusiType");
        waitTaskDetailModel = getIntent().getExtras().getParcelable("WaitTaskDetailModel");
        // Views and adapter are bound here, after setContentView and before onResume starts the
        // first load that writes into them.
        _initWithConfigWorkShiftRecycleReceiveView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is set before the reload so the loading status can show; reloading on every
        // resume also refreshes the list after returning from the device screen.
        isWorkShiftRecycleReceiveProgress = true;
        _reloadWithWorkShiftRecycleReceiveData();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The dialog is closed on pause so it is not left over the screen while another activity
        // is in front.
        if (workShiftRecycleReceiveTipLoadDialog.isShowing()) {
            workShiftRecycleReceiveTipLoadDialog.dismiss();
        }
        isWorkShiftRecycleReceiveProgress = false;
    }

    //初始化设置视图
    private void _initWithConfigWorkShiftRecycleReceiveView() {
        workShiftRecycleReceiveEmptyView = findViewById(R.id.emptyView_workShiftRecycleReceive);

        workShiftRecycleReceiveListView = findViewById(R.id.listView_workShiftRecycleReceive);
        workShiftRecycleReceiveListView.setOnItemClickListener(this);
        workShiftRecycleReceiveAdapter = new CJ_RecycleReceiveAdapter(this, R.layout.item_recyclereceive);
        workShiftRecycleReceiveListView.setAdapter(workShiftRecycleReceiveAdapter);
    }

    //重新加载数据
    private void _reloadWithWorkShiftRecycleReceiveData() {
        ProgressHUD.showLoadingWithStatus(workShiftRecycleReceiveTipLoadDialog, "正在加载......", isWorkShiftRecycleReceiveProgress);
        CJ_WaitTaskReqObject.reloadRecycleReceiveListReqUrl(this, new ITRequestResult() {
            @Override
            public void onSuccessful(int statusCode, String message, String data, String businessString) {
                ProgressHUD.dismiss(workShiftRecycleReceiveTipLoadDialog, isWorkShiftRecycleReceiveProgress);
                ArrayList<CJ_RecycleReceiveModel> recycleReceiveModels = (ArrayList<CJ_RecycleReceiveModel>) FastJsonHelper.getJsonToList(data, CJ_RecycleReceiveModel.class);
                setWorkShiftRecycleReceiveDataArr(recycleReceiveModels);
            }

            @Override
            public void onError(int statusCode, String message, String businessString) {
                ProgressHUD.showErrorWithStatus(workShiftRecycleReceiveTipLoadDialog, message, isWorkShiftRecycleReceiveProgress);
            }

            @Override
            public void onFailure(String message) {
                ProgressHUD.showErrorWithStatus(workShiftRecycleReceiveTipLoadDialog, message, isWorkShiftRecycleReceiveProgress);
            }
        }, waitTaskDetailModel.getInstanceId(), waitTaskDetailModel.getBusiNo());
    }

    /**
     * A non-empty list shows the list view and hands the list to the adapter, then refreshes it;
     * an empty list only swaps in the empty view, so the adapter keeps its previous models. A null
     * list throws at size().
     */
    public void setWorkShiftRecycleReceiveDataArr(ArrayList<CJ_RecycleReceiveModel> dataArr) {
        workShiftRecycleReceiveDataArr = dataArr;
        if (dataArr.size() > 0) {
            workShiftRecycleReceiveEmptyView.setVisibility(View.GONE);
            workShiftRecycleReceiveListView.setVisibility(View.VISIBLE);
            workShiftRecycleReceiveAdapter.setRecycleReceiveModels(dataArr);
            workShiftRecycleReceiveAdapter.notifyDataSetChanged();
        } else {
            workShiftRecycleReceiveEmptyView.setVisibility(View.VISIBLE);
            workShiftRecycleReceiveListView.setVisibility(View.GONE);
        }
    }

    // 项目点击事件
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row id is narrowed to int and used as an index into the stored list, so this picks
        // the tapped model only when the adapter's item ids equal list positions.
        CJ_RecycleReceiveModel recycleReceiveModel = workShiftRecycleReceiveDataArr.get((int) id);
        Intent intent = new Intent();
        intent.setClass(this, CJ_WorkShiftReceiveDeviceActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("DeviceBusiType", deviceBusiType);
        bundle.putString("DeviceAssetsId", recycleReceiveModel.getAssetsId());
        bundle.putParcelable("WaitTaskDetailModel", waitTaskDetailModel);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        System.out.println("按下了back键  onBackPressed");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is handled here by finishing through AppManager instead of passing it on to
        // super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {//获取back键
            //拦截back键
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
        // The dialog is closed and released on destroy, and the flag is cleared, matching the
        // cleanup in onPause.
        if (workShiftRecycleReceiveTipLoadDialog.isShowing()) {
            workShiftRecycleReceiveTipLoadDialog.dismiss();
        }
        isWorkShiftRecycleReceiveProgress = false;
        workShiftRecycleReceiveTipLoadDialog = null;

    }
}
