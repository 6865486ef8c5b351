/*
 * Shows the pending work items that belong to one task group and sends the user on to the screen
 * that handles each item. The group model arrives in the launching intent. Each onResume fetches
 * its items through CJ_WaitTaskReqObject and pushes them into the adapter, or shows the empty
 * view. A row tap goes to putIntoNextpageWithWaitTaskDetailModel, which picks a target activity
 * from the item's business number. Attendance spot-check items first fetch a task and face data,
 * and may need location before CJ_AttendanceActivity opens. The addPledgeTag counter is shared by
 * the pledge-vehicle request and the attendance request, and it blocks repeat taps while one of
 * them is running.
 */
package cn.melleria.app.pkb.pages.waittask.view;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import cn.melleria.app.pkb.R;
import cn.melleria.app.pkb.pages.areacenter.model.CJ_AttendanceFaceModel;
import cn.melleria.app.pkb.pages.areacenter.model.CJ_AttendanceTaskModel;
import cn.melleria.app.pkb.pages.areacenter.view.CJ_AttendanceActivity;
import cn.melleria.app.pkb.pages.waittask.controller.CJ_WaitTaskDetailAdapter;
import cn.melleria.app.pkb.pages.waittask.model.CJ_WaitTaskDetailModel;
import cn.melleria.app.pkb.pages.waittask.model.CJ_WaitTaskModel;
import cn.melleria.app.pkb.utility.AttendanceSpotCheckType;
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

public class CJ_WaitTaskDetailActivity extends AppCompatActivity implements AdapterView.OnItemClickListener,CJ_WaitTaskDetailAdapter.WaitTaskDetailOnItemListener{
    //待办任务
    private CJ_WaitTaskModel waitTaskModel;
    /**
     * Set true in onResume and false in onPause and onDestroy, and passed to every ProgressHUD
     * call, so the HUD calls know whether this screen is in the foreground.
     */
    boolean isWaitTaskDetailProgress;
    /**
     * One dialog serves every loading, success and error HUD on this screen; onPause dismisses it
     * and onDestroy sets it to null.
     */
    private TipLoadDialog waitTaskDetailTipLoadDialog;
    private ListView waitTaskDetailListView;
    private CJ_WaitTaskDetailAdapter waitTaskDetailAdapter;
    /**
     * The rows last handed to setWaitTaskDetailArrayList; onItemClick looks up tapped rows in it,
     * so it must stay in step with what the adapter shows.
     */
    private ArrayList<CJ_WaitTaskDetailModel> waitTaskDetailArrayList;
    /**
     * Shown in place of the list when the latest load produced no rows, including after a network
     * error or failure.
     */
    private View waitTaskDetailEmptyView;
    /**
     * Guard against repeat requests, starting at 1. Each tap adds one, and a request starts only
     * when the value reaches exactly 2. Example: first tap gives 2 and the request starts. A
     * second tap during the request gives 3 and nothing starts. The callback then resets it to 1,
     * so the next tap works again.
     */
    private int addPledgeTag;

    private LocationManager locationManager;//定位管理类  当前位置

    //考勤专用
    private CJ_AttendanceFaceModel selFaceModel;
    /**
     * The attendance task, face model and business number are kept in fields so
     * onRequestPermissionsResult can open the attendance screen with them after the location check
     * in waitTaskDetail_putIntoAttendanceCheckAction did not let it open.
     */
    private CJ_AttendanceTaskModel selAttendanceTaskModel;
    private String selBusiNo;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_waittaskdetail);
        //-----------待办任务获取本页数据
        Bundle bundle = getIntent().getExtras();
        // The launching intent must carry a parcelable under "WaitTaskModel"; its business number
        // keys the list request and its name sets the title.
        waitTaskModel = bundle.getParcelable("WaitTaskModel");

        TextView textTitle = (TextView) this.findViewById(R.id.text_navTitle);
        // Falls back to a fixed title when the model has no business name.
        if(!GeneralUtils.isNullOrZeroLenght(waitTaskModel.getBusiName())){
            textTitle.setText(waitTaskModel.getBusiName());
        }else {
            textTitle.setText("待办任务明细");
        }
        //添加到activity管理
        AppManager.getInstance().addActivity(this);
        View btn_back = findViewById(R.id.btn_navBack);
        btn_back.setVisibility(View.VISIBLE);
        // ButtonOnMultiClick is the listener base class; the back button closes the screen through
        // AppManager, the same way the back key does in onKeyDown.
        btn_back.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View view) {
                AppManager.getInstance().finishActivity(CJ_WaitTaskDetailActivity.this);
            }
        });
        //-------------初始化各模块
        waitTaskDetailTipLoadDialog = new TipLoadDialog(this);
        // Starts the tap guard at its idle value so the first tap brings it to 2.
        addPledgeTag = 1;
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // Wiring the list and adapter here in onCreate means the views exist before onResume
        // starts the first load.
        _initWithConfigWaitTaskDetailView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        isWaitTaskDetailProgress = true;
        // Reloading on every resume refreshes the list after the user comes back from an approval
        // screen. Passing 1 shows the loading HUD.
        _reloadWithWaitTaskDetailData(1);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Closes any HUD still showing and clears the foreground flag, so later callbacks pass
        // false to ProgressHUD.
        if (waitTaskDetailTipLoadDialog.isShowing()){
            waitTaskDetailTipLoadDialog.dismiss();
        }
        isWaitTaskDetailProgress = false;
    }


    /**
     * 初始化待办任务明细
     */
    private void _initWithConfigWaitTaskDetailView() {
        waitTaskDetailEmptyView = this.findViewById(R.id.emptyView_waitTaskDetail);
        waitTaskDetailListView = (ListView) this.findViewById(R.id.listView_waitTaskDetail);
        // This activity is both the row-click listener and the adapter's item listener; the
        // adapter reports per-row button taps through addPledgeSpotCheckPlanVehicleClick.
        waitTaskDetailListView.setOnItemClickListener(this);
        waitTaskDetailAdapter = new CJ_WaitTaskDetailAdapter(this,R.layout.item_waittaskdetail);
        waitTaskDetailAdapter.setmListener(this);
        waitTaskDetailListView.setAdapter(waitTaskDetailAdapter);
    }

    /**
     * isTipS 1 shows a loading HUD before the request and any other value skips it. The
     * pledge-vehicle success path uses 2 so its "success" HUD is not replaced by a loading
     * message.
     */
    private void _reloadWithWaitTaskDetailData(final int isTipS) {
        if(isTipS==1){
            ProgressHUD.showLoadingWithStatus(waitTaskDetailTipLoadDialog,"正在加载......",isWaitTaskDetailProgress);
        }
        // All three outcomes end in setWaitTaskDetailArrayList. Only a non-empty success body
        // fills the list; an empty body, an error or a failure passes an empty list, which shows
        // the empty view.
        CJ_WaitTaskReqObject.reloadWaitTaskDetailListReqUrl(this, new ITRequestResult() {
            @Override
            public void onSuccessful(int errCode, String msg, String responseJSON, String reqparamJSON) {
                ProgressHUD.dismiss(waitTaskDetailTipLoadDialog,isWaitTaskDetailProgress);
                if (GeneralUtils.isNullOrZeroLenght(responseJSON) == false) {
                    //代表有 数据
                    ArrayList<CJ_WaitTaskDetailModel> waitTaskDetailModels = (ArrayList<CJ_WaitTaskDetailModel>) FastJsonHelper.getJsonToList(responseJSON, CJ_WaitTaskDetailModel.class);
                    CJ_WaitTaskDetailActivity.this.setWaitTaskDetailArrayList(waitTaskDetailModels);
                } else {
                    CJ_WaitTaskDetailActivity.this.setWaitTaskDetailArrayList(new ArrayList<CJ_WaitTaskDetailModel>());
                }
            }

            @Override
            public void onError(int errCode, String errDetail, String responseJSON) {
                // Errors show the server's detail text, and failures show the reason message.
                ProgressHUD.showErrorWithStatus(waitTaskDetailTipLoadDialog,errDetail,isWaitTaskDetailProgress);
                CJ_WaitTaskDetailActivity.this.setWaitTaskDetailArrayList(new ArrayList<CJ_WaitTaskDetailModel>());

            }

            @Override
            public void onFailure(String reasonMsg) {
                ProgressHUD.showErrorWithStatus(waitTaskDetailTipLoadDialog,reasonMsg,isWaitTaskDetailProgress);
                CJ_WaitTaskDetailActivity.this.setWaitTaskDetailArrayList(new ArrayList<CJ_WaitTaskDetailModel>());
            }
        }, waitTaskModel.getBusiNo());

    }

    /**
     * 刷新待办任务明细列表
     */
    public void setWaitTaskDetailArrayList(ArrayList<CJ_WaitTaskDetailModel> waitTaskDetailArrayList) {
        this.waitTaskDetailArrayList = waitTaskDetailArrayList;
        // With rows, the list is shown and the adapter gets the new data. With none, the empty
        // view is shown and the list is hidden. The adapter keeps its previous rows in that case,
        // but they are not visible.
        if(waitTaskDetailArrayList.size()>0){
            waitTaskDetailEmptyView.setVisibility(View.GONE);
            waitTaskDetailListView.setVisibility(View.VISIBLE);
            waitTaskDetailAdapter.setWaitTaskDetailModels(waitTaskDetailArrayList);
            waitTaskDetailAdapter.notifyDataSetChanged();
        }else {
            waitTaskDetailEmptyView.setVisibility(View.VISIBLE);
            waitTaskDetailListView.setVisibility(View.GONE);
        }
    }

    /**
     * 根据列表选中，点击，取这一行的数据作为详细信息
     * @param detailModel
     */
    private void putIntoNextpageWithWaitTaskDetailModel(CJ_WaitTaskDetailModel detailModel) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // An item with no business number only gets a toast, and nothing opens. This check runs
        // before any equals call on the number.
        if(GeneralUtils.isNullOrZeroLenght(detailModel.getBusiNo())){
            Toast.makeText(this.getApplicationContext(),"任务编号为空！",Toast.LENGTH_SHORT).show();
            return;
        }
        //具体业务中 选择执行
        if(detailModel.getBusiNo().equals("1050")||detailModel.getBusiNo().equals("1051")){
            intent.setClass(this,CJ_ApprReceiptsActivity.class);
            bundle.putParcelable("WaitTaskDetailModel",detailModel);
            intent.putExtras(bundle);
            startActivity(intent);
        }else if(detailModel.getBusiNo().equals("1047")){
            intent.setClass(this,CJ_ApprReceiptsOtherActivity.class);
            bundle.putParcelable("WaitTaskDetailModel",detailModel);
            intent.putExtras(bundle);
            startActivity(intent);
        }else if(detailModel.getBusiNo().equals("1001")||detailModel.getBusiNo().equals("1096")||detailModel.getBusiNo().equals("1124")
                ||detailModel.getBusiNo().equals("1018")||detailModel.getBusiNo().equals("1105")
                ||detailModel.getBusiNo().equals("1146")||detailModel.getBusiNo().equals("1147")){
            intent.setClass(this,CJ_ApprChangeCertiActivity.class);
            bundle.putParcelable("WaitTaskDetailModel",detailModel);
            intent.putExtras(bundle);
            startActivity(intent);
        }else if(detailModel.getBusiNo().equals("1009")||detailModel.getBusiNo().equals("1010")
                ||detailModel.getBusiNo().equals("1093")||detailModel.getBusiNo().equals("1017")||detailModel.getBusiNo().equals("1113")){
            intent.setClass(this,CJ_ApprMoveActivity.class);
            bundle.putParcelable("WaitTaskDetailModel",detailModel);
            intent.putExtras(bundle);
            startActivity(intent);
        }else if(detailModel.getBusiNo().equals("1005")||detailModel.getBusiNo().equals("1019")||detailModel.getBusiNo().equals("1091")){
            intent.setClass(this,CJ_ApprReturnActivity.class);
            bundle.putParcelable("WaitTaskDetailModel",detailModel);
            intent.putExtras(bundle);
            startActivity(intent);
        }else if(detailModel.getBusiNo().equals("1013")||detailModel.getBusiNo().equals("1014")){
            intent.setClass(this,CJ_ApprReleaseActivity.class);
            bundle.putParcelable("WaitTaskDetailModel",detailModel);
            intent.putExtras(bundle);
            startActivity(intent);
        }else if(detailModel.getBusiNo().equals("1006")||detailModel.getBusiNo().equals("1021")||detailModel.getBusiNo().equals("1092")||detailModel.getBusiNo().equals("1139")){
            intent.setClass(this,CJ_ApprTemPutActivity.class);
            bundle.putParcelable("WaitTaskDetailModel",detailModel);
            intent.putExtras(bundle);
            startActivity(intent);
        }else if(detailModel.getBusiNo().equals("1008")||detailModel.getBusiNo().equals("1095")
                ||detailModel.getBusiNo().equals("1112")||detailModel.getBusiNo().equals("1123")){
            // This group and the next one both open CJ_ApprCertiActivity with the same extras.
            intent.setClass(this,CJ_ApprCertiActivity.class);
            bundle.putParcelable("WaitTaskDetailModel",detailModel);
            intent.putExtras(bundle);
            startActivity(intent);
        }else if(detailModel.getBusiNo().equals("1007")||detailModel.getBusiNo().equals("1020")||detailModel.getBusiNo().equals("1094")
                ||detailModel.getBusiNo().equals("1140")){
            intent.setClass(this,CJ_ApprCertiActivity.class);
            bundle.putParcelable("WaitTaskDetailModel",detailModel);
            intent.putExtras(bundle);
            startActivity(intent);
        }else if(detailModel.getBusiNo().equals("1004")||detailModel.getBusiNo().equals("1125")||detailModel.getBusiNo().equals("1097")
                ||detailModel.getBusiNo().equals("1108")||detailModel.getBusiNo().equals("1143")||detailModel.getBusiNo().equals("1144")){
            intent.setClass(this,CJ_ApprKeyActivity.class);
            bundle.putParcelable("WaitTaskDetailModel",detailModel);
            intent.putExtras(bundle);
            startActivity(intent);
        }else if(detailModel.getBusiNo().equals("1276")||detailModel.getBusiNo().equals("1328")){
            intent.setClass(this,CJ_WorkShiftRecycleReceiveActivity.class);
            // The device-handling screens also receive a fixed "DeviceBusiType" string chosen per
            // business number; "1300" also passes an empty "DeviceAssetsId".
            bundle.putString("DeviceBusiType","1028250");
            bundle.putParcelable("WaitTaskDetailModel",detailModel);
            intent.putExtras(bundle);
            startActivity(intent);
        }else if(detailModel.getBusiNo().equals("1300")){
            intent.setClass(this,CJ_ReceiveDeviceActivity.class);
            bundle.putString("DeviceBusiType","1028229");
            bundle.putString("DeviceAssetsId","");
            bundle.putParcelable("WaitTaskDetailModel",detailModel);
            intent.putExtras(bundle);
            startActivity(intent);
        }else if(detailModel.getBusiNo().equals("1301")){
            intent.setClass(this,CJ_RecycleReceiveActivity.class);
            bundle.putString("DeviceBusiType","1028248");
            bundle.putParcelable("WaitTaskDetailModel",detailModel);
            intent.putExtras(bundle);
            startActivity(intent);
        }else if(detailModel.getBusiNo().equals("1302")){
            intent.setClass(this,CJ_RecycleReceiveActivity.class);
            bundle.putString("DeviceBusiType","1028249");
            bundle.putParcelable("WaitTaskDetailModel",detailModel);
            intent.putExtras(bundle);
            startActivity(intent);
        }else if(detailModel.getBusiNo().equals("1318")){
            intent.setClass(this,CJ_RecycleReceiveActivity.class);
            bundle.putString("DeviceBusiType","1028255");
            bundle.putParcelable("WaitTaskDetailModel",detailModel);
            intent.putExtras(bundle);
            startActivity(intent);
        }else if(detailModel.getBusiNo().equals("1375")){
            intent.setClass(this,CJ_SpotCheckTaskActivity.class);
            bundle.putParcelable("WaitTaskDetailModel",detailModel);
            intent.putExtras(bundle);
            startActivity(intent);
        }else if(detailModel.getBusiNo().equals("1478")){
            intent.setClass(this,CJ_ApprVehiMoveBackActivity.class);
            bundle.putParcelable("WaitTaskDetailModel",detailModel);
            intent.putExtras(bundle);
            startActivity(intent);
        }else if(detailModel.getBusiNo().equals(AttendanceSpotCheckType.OLD.getCheckType())){//考勤抽查
            ++addPledgeTag;
            if(addPledgeTag==2){
                waitTaskDetail_reloadWithAttendanceCheckTaskData(detailModel,detailModel.getBusiNo());
            }
        }else if(detailModel.getBusiNo().equals(AttendanceSpotCheckType.NEW.getCheckType())){//考勤抽查
            ++addPledgeTag;
            if(addPledgeTag==2){
                waitTaskDetail_reloadWithAttendanceCheckTaskData(detailModel,detailModel.getBusiNo());
            }
        }
        else{
            Toast.makeText(this.getApplicationContext(),"功能暂未开放！",Toast.LENGTH_SHORT).show();
            return;
        }
    }
    /**
     * 添加押品抽查计划车辆数据
     * **/
    private void reloadAddPledgeSpotCheckPlanVehicleData(final CJ_WaitTaskDetailModel detailModel) {
        // Shows a loading HUD and then sends the item's approval id, instance id and category.
        ProgressHUD.showLoadingWithStatus(waitTaskDetailTipLoadDialog, "正在获取质押物明细数据，请稍候...", isWaitTaskDetailProgress);
        CJ_WaitTaskReqObject.reloadAddPledgeSpotCheckPlanVehicleReqUrl(this, new ITRequestResult() {
            @Override
            public void onSuccessful(int errCode, String msg, String responseJSON, String reqParaJSON) {
                // On success the guard is reset and the list reloads without a loading HUD, so the
                // finished item can drop off the list.
                ProgressHUD.showSuccessWithStatus(waitTaskDetailTipLoadDialog,"成功获取明细！",isWaitTaskDetailProgress);
                addPledgeTag = 1;
                CJ_WaitTaskDetailActivity.this._reloadWithWaitTaskDetailData(2);
            }
            @Override
            public void onError(int errCode, String errDetail, String responseJSON) {
                ProgressHUD.showErrorWithStatus(waitTaskDetailTipLoadDialog,errDetail,isWaitTaskDetailProgress);
                // Error and failure reset the guard but do not reload, so the row stays and can be
                // tapped again.
                addPledgeTag = 1;
            }

            @Override
            public void onFailure(String reasonMsg) {
                ProgressHUD.showErrorWithStatus(waitTaskDetailTipLoadDialog,reasonMsg,isWaitTaskDetailProgress);
                addPledgeTag = 1;
            }

        },detailModel.getApprId(),detailModel.getInstanceId(),detailModel.getCategory());
    }

    /**
     * Called by the adapter for a row's action button; it uses the same counter rule as the
     * attendance branches.
     */
    @Override
    public void addPledgeSpotCheckPlanVehicleClick(CJ_WaitTaskDetailModel detailModel){
        ++addPledgeTag;
        if(addPledgeTag==2){
            reloadAddPledgeSpotCheckPlanVehicleData(detailModel );
        }
    }

    /**
     * 根据单号 请求考勤抽查任务
     * **/
    private void waitTaskDetail_reloadWithAttendanceCheckTaskData(final CJ_WaitTaskDetailModel waitTaskDetailModel, final String busiNo) {
        ProgressHUD.showLoadingWithStatus(waitTaskDetailTipLoadDialog, "正在加载......", isWaitTaskDetailProgress);
        CJ_AreaCenterReqObject.reloadGetAttendanceCheckTaskReqUrl(this, new ITRequestResult() {
            @Override
            public void onSuccessful(int errCode, String msg, String responseJSON, String reqParaJSON) {
                // The guard is reset first on every outcome, so any response re-enables taps
                // whatever path follows.
                addPledgeTag = 1;
                if (!GeneralUtils.isNullOrZeroLenght(responseJSON)) {
                    //代表有 数据
                    ArrayList<CJ_AttendanceTaskModel> attendanceTaskModels = (ArrayList<CJ_AttendanceTaskModel>) FastJsonHelper.getJsonToList(responseJSON, CJ_AttendanceTaskModel.class);
                    // Only the first returned task is used. An empty body or an empty task list
                    // both show the "no spot-check task" message.
                    if (attendanceTaskModels.size() > 0) {
                        ProgressHUD.dismiss(waitTaskDetailTipLoadDialog, isWaitTaskDetailProgress);
                        // Face data is read from the "retmark" key of reqParaJSON, not from
                        // responseJSON. If it is present, it is parsed into a face model and the
                        // attendance flow continues; if it is absent, the face-registration prompt
                        // is shown.
                        HashMap<String, Object> hashMap = FastJsonHelper.getJsonToBean(reqParaJSON, HashMap.class);
                        Object retmark = hashMap.get("retmark");
                        if (retmark != null) {//取出人脸数据
                            CJ_AttendanceTaskModel selAttendTaskModel = attendanceTaskModels.get(0);
                            CJ_AttendanceFaceModel attendanceFaceModel = FastJsonHelper.getJsonToBean(String.valueOf(retmark), CJ_AttendanceFaceModel.class);

                            waitTaskDetail_putIntoAttendanceCheckAction(waitTaskDetailModel, selAttendTaskModel, attendanceFaceModel, busiNo);
                        } else {//进行注册
                            waitTaskDetail_openFaceRegisterAction();
                        }

                    } else {
                        ProgressHUD.showErrorWithStatus(waitTaskDetailTipLoadDialog, "没有考勤抽查任务！", isWaitTaskDetailProgress);
                    }

                } else {
                    ProgressHUD.showErrorWithStatus(waitTaskDetailTipLoadDialog, "没有考勤抽查任务！", isWaitTaskDetailProgress);
                }
            }

            @Override
            public void onError(int errCode, String errDetail, String responseJSON) {
                addPledgeTag = 1;
                // An error code of -1 is reported as "no spot-check task"; other codes show the
                // server's detail text.
                if (errCode == -1) {
                    ProgressHUD.showErrorWithStatus(waitTaskDetailTipLoadDialog, "没有考勤抽查任务！", isWaitTaskDetailProgress);
                } else {
                    ProgressHUD.showErrorWithStatus(waitTaskDetailTipLoadDialog, errDetail, isWaitTaskDetailProgress);

                }
            }

            @Override
            public void onFailure(String reasonMsg) {
                addPledgeTag = 1;
                ProgressHUD.showErrorWithStatus(waitTaskDetailTipLoadDialog, reasonMsg, isWaitTaskDetailProgress);
            }

        },(AttendanceSpotCheckType.NEW.getCheckType().equals(busiNo) ? "5" : "4"));
    }

    /**
     * 1. 判断定位是否已打开，
     * 2 打开考勤界面
     **/
    private void waitTaskDetail_putIntoAttendanceCheckAction(CJ_WaitTaskDetailModel waitTaskDetailModel, CJ_AttendanceTaskModel selAttendTaskModel, CJ_AttendanceFaceModel attendanceFaceModel, String busiNo) {
        // The selections are stored before the location check, so a later permission grant in
        // onRequestPermissionsResult can open the same screen. When judgeIsOpenLocation returns
        // false, nothing starts here.
        selBusiNo = waitTaskDetailModel.getBusiNo();
        selAttendanceTaskModel = selAttendTaskModel;
        selFaceModel = attendanceFaceModel;
        if (LocationPermission.judgeIsOpenLocation(this, locationManager)){//打开了定位
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            intent.setClass(this, CJ_AttendanceActivity.class);
            bundle.putParcelable("AttendanceTaskModel", selAttendTaskModel);
            bundle.putParcelable("AttendanceFaceModel", attendanceFaceModel);
            // CJ_AttendanceActivity receives the task, the face model and the business number as
            // its attendance type.
            bundle.putString("AttendanceType",busiNo);
            intent.putExtras(bundle);
            startActivity(intent);

        }
    }

    /**
     * 提示先进行人脸注册
     **/
    private void waitTaskDetail_openFaceRegisterAction() {
        // A single-button notice; its click handler is empty, so pressing the button only closes
        // the dialog and the user is not taken anywhere.
        AlertViewDialog alertViewDialog = new AlertViewDialog(CJ_WaitTaskDetailActivity.this, "未进行人脸注册，请先到首页-->人脸注册！", "", new String[]{"知道了"}, new ButtonClickListener() {
            @Override
            public void buttonSelectClick(int position) {

            }
        });
        alertViewDialog.showAlertViewDialog();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row id, not the position, is used as the index into waitTaskDetailArrayList, so this
        // relies on the adapter giving each row an id equal to its list index.
        putIntoNextpageWithWaitTaskDetailModel(waitTaskDetailArrayList.get((int) id));
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the location request code is handled. Every grant result must be
        // PERMISSION_GRANTED, and the loop stops at the first denial. An empty result array leaves
        // flag true.
        if (requestCode == LocationPermission.LOCATION_PERMISSION_CODE) {
            // 判断所有权限 是否都授权成功
            boolean flag = true;
            for (int i : grantResults
            ) {
                if (i != PackageManager.PERMISSION_GRANTED) {//有 一个没有允许
                    flag = false;
                    break;
                }
            }
            if (!flag) {//没有 允许 权限
                Toast.makeText(getApplicationContext(), "请允许开启定位权限，否则无法使用", Toast.LENGTH_LONG).show();
            } else {
                //具体业务中 选择执行
                if (selBusiNo.equals(AttendanceSpotCheckType.OLD.getCheckType()) || selBusiNo.equals(AttendanceSpotCheckType.NEW.getCheckType())) {
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    intent.setClass(this, CJ_AttendanceActivity.class);
                    bundle.putParcelable("AttendanceTaskModel", selAttendanceTaskModel);
                    bundle.putParcelable("AttendanceFaceModel", selFaceModel);
                    bundle.putString("AttendanceType", selBusiNo);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        System.out.println("按下了back键  onBackPressed");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {//点击返回键 响应的事件
        // The back key finishes through AppManager and returns false without calling super for
        // this key; all other keys go to the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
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
        // Dismisses the dialog before dropping the reference, and clears the foreground flag for
        // any callback that arrives late.
        if (waitTaskDetailTipLoadDialog.isShowing()){
            waitTaskDetailTipLoadDialog.dismiss();
        }
        isWaitTaskDetailProgress = false;
        waitTaskDetailTipLoadDialog = null;
    }
}
