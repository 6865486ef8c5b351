/*
 * Shows pending tasks in a list and reloads them from the server each time the screen comes to the
 * foreground, switching between the list and an empty view depending on whether any task came
 * back. Tapping a row hands that task to the detail screen as a parcelable extra. A second request
 * chain fetches a task's detail, then the attendance spot-check tasks and the face data carried in
 * the response's desc field. It then opens the attendance screen when location is on, or asks for
 * face registration when no face data exists. One loading dialog and the isWaitTaskProgress flag
 * are shared by every request callback, and the lifecycle methods keep the flag true only while
 * the screen is resumed.
 */
package cn.melleria.app.pkb.pages.waittask.view;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import cn.melleria.app.pkb.BaseApplication;
import cn.melleria.app.pkb.R;
import cn.melleria.app.pkb.pages.areacenter.model.CJ_AttendanceFaceModel;
import cn.melleria.app.pkb.pages.areacenter.model.CJ_AttendanceTaskModel;
import cn.melleria.app.pkb.pages.areacenter.view.CJ_AttendanceActivity;
import cn.melleria.app.pkb.pages.waittask.controller.CJ_WaitTaskAdapter;
import cn.melleria.app.pkb.pages.waittask.model.CJ_WaitTaskDetailModel;
import cn.melleria.app.pkb.pages.waittask.model.CJ_WaitTaskModel;
import cn.melleria.app.pkb.utility.constant.CJ_AreaCenterReqObject;
import cn.melleria.app.pkb.utility.constant.CJ_WaitTaskReqObject;
import cn.melleria.app.pkb.utility.network.ITRequestResult;

import com.prisatro.basefoundation.tools.AppManager;
import com.prisatro.basefoundation.tools.FastJsonHelper;
import com.prisatro.basefoundation.tools.GeneralUtils;
import com.prisatro.basefoundation.tools.LocationPermission;
import com.prisatro.basefoundation.utility.ButtonClickListener;
import com.prisatro.basefoundation.utility.ButtonOnMultiClick;
import com.prisatro.basefoundation.view.AlertViewDialog;
import com.yaoqing.dialogtiplib.ProgressHUD;
import com.yaoqing.dialogtiplib.dialog_tip.TipLoadDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 待办任务列表页面
 */

public class CJ_WaitTaskActivity extends AppCompatActivity implements AdapterView.OnItemClickListener{

    /**
     * waitTaskArrayList is the list that onItemClick indexes into, so it is replaced only through
     * setWaitTaskArrayList, together with the adapter data.
     */
    private ListView waitTaskListView;
    private CJ_WaitTaskAdapter waitTaskAdapter;
    private ArrayList<CJ_WaitTaskModel> waitTaskArrayList;
    /**
     * Shown instead of the list when the latest load produced no tasks.
     */
    private View waitTaskEmptyView;

    /**
     * Obtained in onCreate and used only to check whether location is enabled before opening the
     * attendance screen.
     */
    private LocationManager locationManager;

    /**
     * One loading and error dialog reused by every request on this screen; it is dismissed in
     * onPause and set to null in onDestroy.
     */
    private TipLoadDialog waitTaskTipLoadDialog;
    /**
     * True only between onResume and onPause; it is passed as the last argument of each
     * ProgressHUD call, so callbacks that arrive after the screen is paused pass false.
     */
    boolean isWaitTaskProgress;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_waittask);

        TextView titleText = (TextView) findViewById(R.id.text_navTitle);
        titleText.setText("待办任务");

        // Registers with AppManager so the back button and the back key can finish this screen
        // through AppManager.finishActivity.
        AppManager.getInstance().addActivity(this);

        final View backBtn = findViewById(R.id.btn_navBack);
        backBtn.setVisibility(View.VISIBLE);
        backBtn.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                //返回按钮点击事件
                AppManager.getInstance().finishActivity(CJ_WaitTaskActivity.this);
            }
        });

        // Created before onResume starts the first load, which shows this dialog.
        waitTaskTipLoadDialog = new TipLoadDialog(this);
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // Must run before onResume, because setWaitTaskArrayList uses the views and adapter
        // assigned here.
        _initWithConfigWaitTaskView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Set before loading so the loading HUD and its later dismissal receive true.
        isWaitTaskProgress = true;
        // Runs on every resume, so coming back from the detail screen refreshes the list.
        _reloadWithWaitTaskData();
    }

    @Override
    protected void onPause(){
        super.onPause();
        //关闭未加载完成的弹框
        if (waitTaskTipLoadDialog.isShowing()){
            waitTaskTipLoadDialog.dismiss();
        }
        // Callbacks from requests still in flight now pass false when they update the HUD.
        isWaitTaskProgress = false;
    }

    private void _initWithConfigWaitTaskView(){
        waitTaskEmptyView = findViewById(R.id.emptyView_waitTask);
        waitTaskListView = (ListView) findViewById(R.id.listView_waitTask);
        waitTaskListView.setOnItemClickListener(this);
        // The adapter starts without data; rows appear only after setWaitTaskArrayList passes a
        // non-empty list.
        waitTaskAdapter = new CJ_WaitTaskAdapter(this, R.layout.item_waittask);
        waitTaskListView.setAdapter(waitTaskAdapter);
    }

    private void _reloadWithWaitTaskData(){
        ProgressHUD.showLoadingWithStatus(waitTaskTipLoadDialog, "正在加载......", isWaitTaskProgress);
        CJ_WaitTaskReqObject.reloadWaitTaskCountListReqUrl(this, new ITRequestResult() {
            @Override
            public void onSuccessful(int statusCode, String status, String data, String desc) {
                ProgressHUD.dismiss(waitTaskTipLoadDialog, isWaitTaskProgress);
                // Null or empty data is treated as no tasks and shows the empty view without
                // parsing.
                if (!GeneralUtils.isNullOrZeroLenght(data)){
                    // FastJson parses the data string as a JSON array of task models; the cast
                    // relies on the helper returning an ArrayList.
                    ArrayList<CJ_WaitTaskModel> tempWaitTaskArrayList = (ArrayList<CJ_WaitTaskModel>) FastJsonHelper.getJsonToList(data, CJ_WaitTaskModel.class);
                    setWaitTaskArrayList(tempWaitTaskArrayList);
                }else{
                    setWaitTaskArrayList(new ArrayList<CJ_WaitTaskModel>());
                }
            }

            @Override
            public void onError(int statusCode, String error_msg, String data) {
                // Any error clears the list so earlier rows are hidden behind the empty view.
                ProgressHUD.showErrorWithStatus(waitTaskTipLoadDialog, error_msg, isWaitTaskProgress);
                setWaitTaskArrayList(new ArrayList<CJ_WaitTaskModel>());
                // Only status -1 clears the mHasWaitTask flag held on BaseApplication; other error
                // codes leave it unchanged.
                if (statusCode == -1){
                    //没有待办任务
                    ((BaseApplication)getApplication()).mHasWaitTask = false;
                }
            }

            @Override
            public void onFailure(String error) {
                ProgressHUD.showErrorWithStatus(waitTaskTipLoadDialog, error, isWaitTaskProgress);
                setWaitTaskArrayList(new ArrayList<CJ_WaitTaskModel>());
            }
        });
    }

    /**
     * Stores the list for onItemClick and toggles visibility. A list of size 3 shows the ListView
     * and hands all three tasks to the adapter. A list of size 0 shows the empty view and leaves
     * the adapter's earlier rows in place but hidden. The argument must not be null.
     */
    public void setWaitTaskArrayList(ArrayList<CJ_WaitTaskModel> waitTaskArrayList) {
        this.waitTaskArrayList = waitTaskArrayList;
        if (waitTaskArrayList.size() > 0){
            waitTaskEmptyView.setVisibility(View.GONE);
            waitTaskListView.setVisibility(View.VISIBLE);
            waitTaskAdapter.setWaitTaskList(waitTaskArrayList);
            waitTaskAdapter.notifyDataSetChanged();
        }else{
            waitTaskEmptyView.setVisibility(View.VISIBLE);
            waitTaskListView.setVisibility(View.GONE);
        }
    }

    /**
     * ListView 的item的监听事件
     * @param parent
     * @param view
     * @param position
     * @param id
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Looks up by row id rather than position, so the adapter's item id must equal the index
        // into waitTaskArrayList.
        CJ_WaitTaskModel waitTaskModel =  waitTaskArrayList.get((int)id);
        //跳转到待办详情页面，并将数据通过参数传递过去
        Intent intent = new Intent();
        intent.setClass(CJ_WaitTaskActivity.this,
                CJ_WaitTaskDetailActivity.class);
        Bundle bundle=new Bundle();
        // The key "WaitTaskModel" must match the one CJ_WaitTaskDetailActivity reads.
        bundle.putParcelable("WaitTaskModel",waitTaskModel);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * 获取待办任务 -- 详情接口
     */
    private void _reloadWithWaitTaskDetailData(int startTaskDataReqMethod, final CJ_WaitTaskModel waitTaskModel){
        // The loading HUD is shown here only when startTaskDataReqMethod is 1; with any other
        // value the request runs without it.
        if (startTaskDataReqMethod == 1){
            ProgressHUD.showLoadingWithStatus(waitTaskTipLoadDialog, "正在加载......", isWaitTaskProgress);
        }
        CJ_WaitTaskReqObject.reloadWaitTaskDetailListReqUrl(this, new ITRequestResult() {
            @Override
            public void onSuccessful(int statusCode, String status, String data, String desc) {
                if (!GeneralUtils.isNullOrZeroLenght(data)){
                    ArrayList<CJ_WaitTaskDetailModel> waitTaskDetailArrayList = (ArrayList<CJ_WaitTaskDetailModel>) FastJsonHelper.getJsonToList(data, CJ_WaitTaskDetailModel.class);
                    // Only the first detail is used, so the parsed list must hold at least one
                    // element. The loading HUD is not dismissed here; the attendance request's
                    // success callback dismisses it.
                    CJ_WaitTaskDetailModel tempWaitTaskDetailModel = waitTaskDetailArrayList.get(0);
                    //获取考勤抽查任务的接口
                    waitTask_reloadWithAttendanceCheckTaskData(tempWaitTaskDetailModel);
                }

            }

            @Override
            public void onError(int statusCode, String error_msg, String data) {
                ProgressHUD.showErrorWithStatus(waitTaskTipLoadDialog, error_msg, isWaitTaskProgress);
            }

            @Override
            public void onFailure(String error) {
                ProgressHUD.showErrorWithStatus(waitTaskTipLoadDialog, error, isWaitTaskProgress);
            }
        }, waitTaskModel.getBusiNo());
    }

    /**
     * 手机返回键回调
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        System.out.println("按下了back键  onBackPressed");
    }

    /**
     * 点击返回按钮，则结束当前Activity，退回到上一个Activity
     * @param keyCode    当前点击的按键
     * @param event      按键事件
     * */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is handled here by finishing through AppManager and returning false, instead of
        // passing the key to super.
        if(keyCode == KeyEvent.KEYCODE_BACK){
            System.out.println("按下了back键  onKeyDown()");
            AppManager.getInstance().finishActivity(this);
            return false;
        }else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        System.out.println("执行 onDestroy()");
        // The dialog is dismissed before the field is nulled so its window is not left attached to
        // the destroyed activity.
        if (waitTaskTipLoadDialog.isShowing()){
            waitTaskTipLoadDialog.dismiss();
        }
        isWaitTaskProgress = false;
        waitTaskTipLoadDialog = null;
    }




    /******************************************************************************************
     * ***************************************获取考勤抽查任务--开始****************
     ******************************************************************************************
     */
    private void waitTask_reloadWithAttendanceCheckTaskData(final CJ_WaitTaskDetailModel waitTaskDetailModel){
        // The request takes no task-specific argument; waitTaskDetailModel is only carried forward
        // to waitTaskDetail_putIntoAttendanceCheckAction.
        CJ_AreaCenterReqObject.reloadGetAttendanceCheckTaskReqUrl(this, new ITRequestResult() {
            @Override
            public void onSuccessful(int statusCode, String status, String data, String desc) {
                // Ends the loading started by _reloadWithWaitTaskDetailData before choosing which
                // way to go.
                ProgressHUD.dismiss(waitTaskTipLoadDialog, isWaitTaskProgress);
                if (!GeneralUtils.isNullOrZeroLenght(data)){
                    ArrayList<CJ_AttendanceTaskModel> attendanceTaskArrayList = (ArrayList<CJ_AttendanceTaskModel>) FastJsonHelper.getJsonToList(data, CJ_AttendanceTaskModel.class);
                    if (attendanceTaskArrayList.size() > 0){
                        //返回的string数据转为Map
                        Map map = FastJsonHelper.getJsonToBean(desc, HashMap.class);
                        // Face data comes from desc, not data: desc must be a JSON object, and its
                        // "retmark" entry, when present, holds the face model.
                        Object faceInforObject = map.get("retmark");
                        if (faceInforObject != null){
                            //取第一个考勤抽查任务，跳转到考勤页面
                            CJ_AttendanceTaskModel tempAttendanceTaskModel = attendanceTaskArrayList.get(0);
                            // Turns the retmark value back into text so it can be parsed again as
                            // CJ_AttendanceFaceModel.
                            String faceInforString = String.valueOf(faceInforObject);
                            CJ_AttendanceFaceModel attendanceFaceModel = FastJsonHelper.getJsonToBean(faceInforString, CJ_AttendanceFaceModel.class);
                            waitTaskDetail_putIntoAttendanceCheckAction(waitTaskDetailModel, tempAttendanceTaskModel, attendanceFaceModel);
                        }else{
                            //没有人脸信息，提示先进行人脸注册
                            waitTaskDetail_openFaceRegisterAction();
                        }
                    }else{
                        // A parsed but empty task list and an empty data string both end with the
                        // same fixed message.
                        ProgressHUD.showErrorWithStatus(waitTaskTipLoadDialog, "没有考勤抽查任务！", isWaitTaskProgress);
                    }
                }else{
                    ProgressHUD.showErrorWithStatus(waitTaskTipLoadDialog, "没有考勤抽查任务！", isWaitTaskProgress);
                }
            }
            @Override
            public void onError(int statusCode, String error_msg, String data) {
                // Status -1 is reported with the same message as an empty result; other codes show
                // the server's message.
                if (statusCode == -1){
                    ProgressHUD.showErrorWithStatus(waitTaskTipLoadDialog, "没有考勤抽查任务！", isWaitTaskProgress);
                }else{
                    ProgressHUD.showErrorWithStatus(waitTaskTipLoadDialog, error_msg, isWaitTaskProgress);
                }
            }
            @Override
            public void onFailure(String error) {
                ProgressHUD.showErrorWithStatus(waitTaskTipLoadDialog, error, isWaitTaskProgress);
            }
        });
    }

    /**
     * Opens the attendance screen only when LocationPermission.judgeIsOpenLocation reports
     * location as enabled; otherwise this method does nothing further itself.
     */
    private void waitTaskDetail_putIntoAttendanceCheckAction(CJ_WaitTaskDetailModel waitTaskDetailModel, CJ_AttendanceTaskModel attendanceTaskModel, CJ_AttendanceFaceModel attendanceFaceModel){
        //判断是否开启定位
        boolean locationMent = LocationPermission.judgeIsOpenLocation(this, locationManager);

        if (locationMent){

            //跳转到考勤页面
            Intent intent = new Intent();
            intent.setClass(this,
                    CJ_AttendanceActivity.class);
            Bundle bundle=new Bundle();
            // The keys "AttendanceTaskModel" and "AttendanceFaceModel" must match the ones
            // CJ_AttendanceActivity reads.
            bundle.putParcelable("AttendanceTaskModel",attendanceTaskModel);
            bundle.putParcelable("AttendanceFaceModel",attendanceFaceModel);
            intent.putExtras(bundle);
            startActivity(intent);

        }
    }

    private void waitTaskDetail_openFaceRegisterAction(){
        // A one-button notice whose click handler is empty, so it starts no registration flow
        // itself.
        AlertViewDialog alertViewDialog = new AlertViewDialog(this,
                "未进行人脸注册，请先到首页-->人脸注册！", "",
                new String[]{"知道了"}, new ButtonClickListener() {
            @Override
            public void buttonSelectClick(int position) {

            }
        });
        alertViewDialog.showAlertViewDialog();
    }


    /******************************************************************************************
     * ***************************************获取考勤抽查任务--结束****************
     ******************************************************************************************
     */

}
