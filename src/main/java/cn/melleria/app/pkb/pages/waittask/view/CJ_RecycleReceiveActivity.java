/*
 * Lists the devices to be received for one wait-task and opens the receive screen for the chosen
 * one. onCreate registers the activity with AppManager, reads the business type and the
 * CJ_WaitTaskDetailModel from the extras, and sets up the list. onResume then requests the list by
 * that model's approval id and business number, so the list is fetched again whenever the screen
 * comes back to the front, such as after CJ_ReceiveDeviceActivity closes. setRecycleReceiveDataArr
 * switches between the list and the empty view. A tap forwards the business type, the row's assets
 * id and the same detail model.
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

/* 设备回收接收列表 */
public class CJ_RecycleReceiveActivity extends AppCompatActivity implements AdapterView.OnItemClickListener{
    private ListView recycleReceiveListView;
    private CJ_RecycleReceiveAdapter recycleReceiveAdapter;
    private View recycleReceiveEmptyView;
    /**
     * Taken from the caller's extras and not used here except to pass it on to
     * CJ_ReceiveDeviceActivity.
     */
    private String deviceBusiType;
    private CJ_WaitTaskDetailModel waitTaskDetailModel;
    private ArrayList<CJ_RecycleReceiveModel> recycleReceiveDataArr;

    private TipLoadDialog recycleReceiveTipLoadDialog;
    /**
     * True from each onResume until onPause or onDestroy; passed to every ProgressHUD call of this
     * screen.
     */
    boolean isRecycleReceiveProgress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recyclereceive);

        /* 初始化 系统视图 */
        TextView tv_title = (TextView) findViewById(R.id.text_navTitle);
        tv_title.setText("设备接收");
        // Registered so AppManager can finish it; the back button and the back key both close the
        // screen through AppManager rather than finish().
        AppManager.getInstance().addActivity(this);
        View view_btnBack = this.findViewById(R.id.btn_navBack);
        view_btnBack.setVisibility(View.VISIBLE);
        view_btnBack.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                AppManager.getInstance().finishActivity(CJ_RecycleReceiveActivity.this);
            }
        });
        recycleReceiveTipLoadDialog = new TipLoadDialog(this);

        // The extras must be present with both keys, because every load reads the approval id and
        // business number from the detail model.
        Bundle mBundle = getIntent().getExtras();
        deviceBusiType = mBundle.getString("DeviceBusiType");
        waitTaskDetailModel =(CJ_WaitTaskDetailModel) mBundle.getParcelable("WaitTaskDetailModel");

        /* 初始化 视图 */
        this._initWithConfigRecycleReceiveView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Set before loading so the HUD calls made by the loader get the foreground state. Loading
        // here rather than in onCreate refreshes the list every time the activity resumes.
        isRecycleReceiveProgress = true;
        /* 初始化 数据 */
        this._reloadWithRecycleReceiveData();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (recycleReceiveTipLoadDialog.isShowing()) {
            recycleReceiveTipLoadDialog.dismiss();
        }
        isRecycleReceiveProgress = false;
    }

    /*
    *  初始化 设备回收接收列表视图
    * */
    private void _initWithConfigRecycleReceiveView() {
        recycleReceiveEmptyView = findViewById(R.id.emptyView_recycleReceive);

        recycleReceiveListView = (ListView) findViewById(R.id.listView_recycleReceive);
        recycleReceiveListView.setOnItemClickListener(this);
        recycleReceiveAdapter = new CJ_RecycleReceiveAdapter(this, R.layout.item_recyclereceive);
        recycleReceiveListView.setAdapter(recycleReceiveAdapter);

    }

    /**
     * Fetches the whole list in one request, with no paging. Success replaces the data, while an
     * error or failure only shows the message and keeps the previous list.
     */
    private void _reloadWithRecycleReceiveData() {

        ProgressHUD.showLoadingWithStatus(recycleReceiveTipLoadDialog, "正在加载......", isRecycleReceiveProgress);

        CJ_WaitTaskReqObject.reloadRecycleReceiveListReqUrl(this,
                new ITRequestResult() {
                    @Override
                    public void onSuccessful(int code, String des, String data, String source) {

                        ProgressHUD.dismiss(recycleReceiveTipLoadDialog, isRecycleReceiveProgress);

                        // Here the payload is parsed directly as a JSON array of items, with no
                        // wrapping object.
                        ArrayList<CJ_RecycleReceiveModel> recycleReceiveModels = (ArrayList<CJ_RecycleReceiveModel>) FastJsonHelper
                                .getJsonToList(data, CJ_RecycleReceiveModel.class);
                        setRecycleReceiveDataArr(recycleReceiveModels);

                    }

                    @Override
                    public void onError(int code, String des, String source) {
                        ProgressHUD.showErrorWithStatus(recycleReceiveTipLoadDialog, des, isRecycleReceiveProgress);
                    }

                    @Override
                    public void onFailure(String des) {
                        ProgressHUD.showErrorWithStatus(recycleReceiveTipLoadDialog, des, isRecycleReceiveProgress);
                    }

                }, waitTaskDetailModel.getApprId(),
                    waitTaskDetailModel.getBusiNo());

    }

    /**
     * When the list is empty the adapter is not updated; the list view is hidden and the empty
     * view is shown instead.
     */
    public void setRecycleReceiveDataArr(ArrayList<CJ_RecycleReceiveModel> recycleReceiveDataArr) {
        this.recycleReceiveDataArr = recycleReceiveDataArr;
        if (recycleReceiveDataArr.size() > 0) {
            recycleReceiveEmptyView.setVisibility(View.GONE);
            recycleReceiveListView.setVisibility(View.VISIBLE);
            recycleReceiveAdapter.setRecycleReceiveModels(recycleReceiveDataArr);
            recycleReceiveAdapter.notifyDataSetChanged();
        } else {
            recycleReceiveEmptyView.setVisibility(View.VISIBLE);
            recycleReceiveListView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The row id, cast to int, indexes recycleReceiveDataArr, which holds the list last passed
        // to setRecycleReceiveDataArr.
        CJ_RecycleReceiveModel receiveModel = recycleReceiveDataArr.get((int)id);

        Intent intent = new Intent();
        intent.setClass(CJ_RecycleReceiveActivity.this, CJ_ReceiveDeviceActivity.class);
        Bundle mBundle = new Bundle();
        // The receive screen gets the same business type and detail model this screen was started
        // with, plus the tapped row's assets id.
        mBundle.putString("DeviceBusiType", deviceBusiType);
        mBundle.putString("DeviceAssetsId", receiveModel.getAssetsId());
        mBundle.putParcelable("WaitTaskDetailModel", waitTaskDetailModel);
        intent.putExtras(mBundle);
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        System.out.println("按下了back键  onBackPressed");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(keyCode == KeyEvent.KEYCODE_BACK) {
            System.out.println("按下了back键  onKeyDown()");

            // The back key finishes through AppManager and returns false without passing the event
            // to the superclass.
            AppManager.getInstance().finishActivity(CJ_RecycleReceiveActivity.this);
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        System.out.println("执行 onDestroy()");

        if (recycleReceiveTipLoadDialog.isShowing()) {
            recycleReceiveTipLoadDialog.dismiss();
        }

        isRecycleReceiveProgress = false;
        recycleReceiveTipLoadDialog = null;
    }
}
