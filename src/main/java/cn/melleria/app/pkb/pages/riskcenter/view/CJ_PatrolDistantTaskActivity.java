/*
 * Shows a patrol plan's remote inspection tasks as one list of group headers and their tasks, and
 * downloads vehicle data for a group or a task into the local database. Each resume requests the
 * groups for the plan passed in the intent. It marks every task and group with whether vehicles
 * for it are already stored, then flattens them for the adapter. Taps from the adapter come back
 * through the listener methods, which either download vehicles (asking first when stored data
 * would be replaced) or open the vehicle, dealer or report screens. A counter field keeps a second
 * download from starting while one is pending, and each successful download reloads the list so
 * the stored-data flags match the database.
 */
package cn.melleria.app.pkb.pages.riskcenter.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import cn.melleria.app.pkb.R;
import cn.melleria.app.pkb.pages.riskcenter.controller.CJ_PatrolDistantTaskAdapter;
import cn.melleria.app.pkb.pages.riskcenter.model.CJ_PatrolPlanModel;
import cn.melleria.app.pkb.pages.riskcenter.model.CJ_PatrolTaskGroupModel;
import cn.melleria.app.pkb.pages.riskcenter.model.CJ_PatrolTaskModel;
import cn.melleria.app.pkb.pages.riskcenter.model.CJ_PatrolVehiGroupModel;
import cn.melleria.app.pkb.pages.riskcenter.model.CJ_PatrolVehiModel;
import cn.melleria.app.pkb.utility.cache.MyDataBaseManager;
import cn.melleria.app.pkb.utility.constant.CJ_RiskCenterReqObject;
import cn.melleria.app.pkb.utility.constant.DishConstant;
import cn.melleria.app.pkb.utility.network.ITRequestResult;

import com.prisatro.basefoundation.tools.AppManager;
import com.prisatro.basefoundation.tools.FastJsonHelper;
import com.prisatro.basefoundation.tools.GeneralUtils;
import com.prisatro.basefoundation.utility.ButtonClickListener;
import com.prisatro.basefoundation.utility.ButtonOnMultiClick;
import com.prisatro.basefoundation.view.AlertViewDialog;
import com.yaoqing.dialogtiplib.ProgressHUD;
import com.yaoqing.dialogtiplib.dialog_tip.TipLoadDialog;

import java.util.ArrayList;
import java.util.List;

public class CJ_PatrolDistantTaskActivity extends AppCompatActivity implements CJ_PatrolDistantTaskAdapter.PatrolDistantTaskOnItemListener {

    /**
     * Plan read from the intent in onCreate; its id keys the group request and every database
     * lookup, delete and insert in this screen.
     */
    private CJ_PatrolPlanModel patrolPlanModel;

    private ListView patrolDistantTaskListView;
    private View patrolDistantTaskListEmptyView;
    private CJ_PatrolDistantTaskAdapter distantTaskAdapter;
    private TipLoadDialog patrolDistantTaskTipLoadDialog;

    /**
     * Passed to every ProgressHUD call; it is true from onResume until onPause or onDestroy.
     */
    boolean isPatrolDistantTaskProgress;
    /**
     * Download guard: each download attempt adds one, and only the attempt that lifts it from 1 to
     * 2 sends a request. onResume, every list-reload callback and every download error callback
     * set it back to 1, so a tap while a download or its follow-up reload is pending is dropped.
     */
    private int isGetDistantPatrolData; //1: 正常状态  2：盘库中

    /**
     * Flat list given to the adapter: each group model followed by its task models, e.g. [groupA,
     * taskA1, taskA2, groupB, taskB1].
     */
    private List<Object> distantTaskDataArray;    //远程巡检任务列表
    /**
     * Groups from the latest list response. A task's groupTag is its group's index in this list,
     * which is how the per-task handlers find the group.
     */
    private ArrayList<CJ_PatrolTaskGroupModel> distantTaskGroupList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_patroldistanttasklist);

        TextView titleMsg = findViewById(R.id.text_navTitle);
        titleMsg.setText("远程巡检任务");
        // Registers the screen with AppManager, which the back button and the back key use to
        // finish it.
        AppManager.getInstance().addActivity(this);
        //导航栏返回按钮
        View backTipView = findViewById(R.id.btn_navBack);
        backTipView.setVisibility(View.VISIBLE);
        backTipView.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                AppManager.getInstance().finishActivity(CJ_PatrolDistantTaskActivity.this);
            }
        });

        patrolDistantTaskTipLoadDialog = new TipLoadDialog(this);

        // The starting intent must carry a bundle with the plan model under this key; getExtras()
        // returns null when no extras were put, and every later request reads the plan's id.
        patrolPlanModel = getIntent().getExtras().getParcelable(DishConstant.PatrolPlanModel);

        // Empty until the first list response replaces it.
        distantTaskGroupList = new ArrayList<>();

        _initWithConfigPatrolDistantTaskListView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading runs on every resume, not only in onCreate, so returning from the vehicle screen
        // re-reads which tasks have stored vehicles. Resetting the guard here also lets a new
        // download start after the pause.
        isGetDistantPatrolData = 1;
        isPatrolDistantTaskProgress = true;
        _reloadWithPatrolDistantTaskListData();
    }

    @Override
    protected void onPause() {
        super.onPause();
        //取消进度条（转菊花）
        if (patrolDistantTaskTipLoadDialog.isShowing()) {
            patrolDistantTaskTipLoadDialog.dismiss();
        }
        // Cleared so that HUD calls from requests finishing while the screen is paused receive
        // false.
        isPatrolDistantTaskProgress = false;
    }

    //巡检任务列表
    private void _initWithConfigPatrolDistantTaskListView() {
        //ListView
        patrolDistantTaskListEmptyView = findViewById(R.id.emptyView_patrolDistantTaskList);
        patrolDistantTaskListView = (ListView) findViewById(R.id.listview_patrolDistantTaskList);

        // The adapter reports button taps back through setmListener to the listener methods of
        // this activity.
        distantTaskAdapter = new CJ_PatrolDistantTaskAdapter(this);
        distantTaskAdapter.setmListener(this);
        patrolDistantTaskListView.setAdapter(distantTaskAdapter);
    }

    /**
     * Requests the plan's task groups, adds local-data flags, and hands the flattened result to
     * setDistantTaskDataArray. Every callback resets the download guard to 1. This is what frees
     * the guard after a successful download, since that path ends by calling this method.
     */
    private void _reloadWithPatrolDistantTaskListData() {
        //显示菊花
        ProgressHUD.showLoadingWithStatus(patrolDistantTaskTipLoadDialog, "正在加载......", isPatrolDistantTaskProgress);
        CJ_RiskCenterReqObject.reloadFindGroupDistantPatrolListDataReqUrl(this, new ITRequestResult() {
            @Override
            public void onSuccessful(int statusCode, String message, String returnJson, String jsonType) {
                isGetDistantPatrolData = 1;
                //取消进度条（转菊花）
                ProgressHUD.dismiss(patrolDistantTaskTipLoadDialog, isPatrolDistantTaskProgress);

                // Each group carries its tasks as a JSON string in getGroup(), which is parsed
                // below into task models.
                ArrayList<CJ_PatrolTaskGroupModel> patrolDistantTaskGroups = (ArrayList<CJ_PatrolTaskGroupModel>) FastJsonHelper.getJsonToList(returnJson, CJ_PatrolTaskGroupModel.class);

                for (int i = 0; i < patrolDistantTaskGroups.size(); i++) {
                    CJ_PatrolTaskGroupModel patrolDistantTaskGroup = patrolDistantTaskGroups.get(i);
                    ArrayList<CJ_PatrolTaskModel> patrolTaskDistantList = (ArrayList<CJ_PatrolTaskModel>) FastJsonHelper.getJsonToList(patrolDistantTaskGroup.getGroup(), CJ_PatrolTaskModel.class);
                    //打个标签
                    for (int k = 0; k < patrolTaskDistantList.size(); k++) {
                        CJ_PatrolTaskModel patrolTaskDistantModel = patrolTaskDistantList.get(k);
                        // The tag is the group's index i in this response, later used with
                        // distantTaskGroupList.get; e.g. every task of the second group gets tag
                        // 1.
                        patrolTaskDistantModel.setGroupTag(i);
                        //处理空数据
                        CJ_PatrolTaskModel.checkPatrolTaskWithNullData(patrolTaskDistantModel);
                    }
                    patrolDistantTaskGroup.setPatrolTaskList(patrolTaskDistantList);
                    // Starts at 0 and is set to 1 below only if at least one of its tasks has
                    // stored vehicles.
                    patrolDistantTaskGroup.setIsDataInLocal("0");
                    patrolDistantTaskGroup.setGroupTag(i);

                    // Per-task lookups run only when the database holds vehicles for this plan and
                    // unit; otherwise every task is marked 0 without further queries.
                    if (MyDataBaseManager.getInstance(CJ_PatrolDistantTaskActivity.this).getUnitWithPatrolTaskVehicleModelsData(patrolPlanModel.getId(), patrolDistantTaskGroup.getUnitId()).size() > 0) {
                        int isInLocalDataCounts = 0;
                        for (int j = 0; j < patrolDistantTaskGroup.getPatrolTaskList().size(); j++) {
                            CJ_PatrolTaskModel patrolTaskDistantModel = patrolDistantTaskGroup.getPatrolTaskList().get(j);
                            ArrayList<CJ_PatrolVehiModel> patrolVehicleModels = MyDataBaseManager.getInstance(CJ_PatrolDistantTaskActivity.this).getPatrolTaskWithAllVehicleModelsData(patrolPlanModel.getId(), patrolTaskDistantModel.getId());
                            if (patrolVehicleModels.size() > 0) {
                                patrolTaskDistantModel.setIsDataInLocal("1");
                                patrolDistantTaskGroup.setIsDataInLocal("1");
                            } else {
                                patrolTaskDistantModel.setIsDataInLocal("0");
                            }
                            // Sums stored vehicles over this group's tasks. If the unit has rows
                            // but none belong to a current task id, e.g. 5 unit rows and 0 for
                            // each task, the sum stays 0 and the unit's rows are deleted below.
                            isInLocalDataCounts += patrolVehicleModels.size();
                        }
                        if (isInLocalDataCounts == 0) {
                            MyDataBaseManager.getInstance(CJ_PatrolDistantTaskActivity.this).deleteUnitWithPatrolTaskVehicleModelsData(patrolPlanModel.getId(), patrolDistantTaskGroup.getUnitId());
                        }
                    } else {
                        for (int j = 0; j < patrolDistantTaskGroup.getPatrolTaskList().size(); j++) {
                            CJ_PatrolTaskModel patrolTaskDistantModel = patrolDistantTaskGroup.getPatrolTaskList().get(j);
                            patrolTaskDistantModel.setIsDataInLocal("0");
                        }
                    }
                }

                // Flattening keeps each group directly ahead of its own tasks, so the adapter gets
                // headers and items in one ordered list.
                List<Object> patrolTasks = new ArrayList<>();
                for (int i = 0; i < patrolDistantTaskGroups.size(); i++) {
                    CJ_PatrolTaskGroupModel patrolDistantTaskGroup = patrolDistantTaskGroups.get(i);
                    patrolTasks.add(patrolDistantTaskGroup);

                    for (int j = 0; j < patrolDistantTaskGroup.getPatrolTaskList().size(); j++) {
                        CJ_PatrolTaskModel patrolTaskDistantModel = patrolDistantTaskGroup.getPatrolTaskList().get(j);
                        patrolTasks.add(patrolTaskDistantModel);
                    }
                }

                // Stored after tagging, so every task's groupTag indexes this list.
                distantTaskGroupList = patrolDistantTaskGroups;

                setDistantTaskDataArray(patrolTasks);
            }

            @Override
            public void onError(int statusCode, String message, String jsonType) {
                isGetDistantPatrolData = 1;
                //显示错误信息
                ProgressHUD.showErrorWithStatus(patrolDistantTaskTipLoadDialog, message, isPatrolDistantTaskProgress);
            }

            @Override
            public void onFailure(String msg) {
                isGetDistantPatrolData = 1;
                //显示错误信息
                ProgressHUD.showErrorWithStatus(patrolDistantTaskTipLoadDialog, msg, isPatrolDistantTaskProgress);
            }
        }, patrolPlanModel.getId());
    }

    /**
     * With an empty list the adapter is not updated and keeps its previous rows, but the list view
     * is hidden and the empty view shown instead.
     */
    public void setDistantTaskDataArray(List<Object> patrolDistantTaskArray) {
        distantTaskDataArray = patrolDistantTaskArray;

        if (distantTaskDataArray.size() > 0) {
            patrolDistantTaskListEmptyView.setVisibility(View.GONE);
            patrolDistantTaskListView.setVisibility(View.VISIBLE);
            distantTaskAdapter.setPatrolTaskList(patrolDistantTaskArray);
            distantTaskAdapter.notifyDataSetChanged();  //手动调用更新数据
        } else {
            patrolDistantTaskListEmptyView.setVisibility(View.VISIBLE);
            patrolDistantTaskListView.setVisibility(View.GONE);
        }
    }

    /**
     * Asks before downloading, since a download that returns vehicles deletes the stored vehicles
     * of these task ids. Only the dialog index 2001 starts the download; any other index does
     * nothing here.
     */
    private void showAlert_patrolDistantTaskGetDataAction(final CJ_PatrolTaskGroupModel distantGroupModel, final List<String> taskIdsArr) {
        AlertViewDialog alertView = new AlertViewDialog(this, "获取盘库数据", "获取盘库单会覆盖当前分组或条目中已存在盘库数据", new String[]{"否", "是"}, new ButtonClickListener() {
            @Override
            public void buttonSelectClick(int index) {
                if (index == 2001) {
                    patrolDistantTask_GetDataAction(distantGroupModel, taskIdsArr);
                }
            }
        });
        alertView.showAlertViewDialog();
    }

    /**
     * Downloads the vehicles of the given task ids and stores them under the plan, the tapped
     * group's unit and each vehicle's warehouse, then reloads the list.
     */
    private void patrolDistantTask_GetDataAction(final CJ_PatrolTaskGroupModel taskGroupModel, final List<String> taskIdsList) {
        // Guard example: at rest the field is 1, so the first tap makes it 2 and sends the
        // request; a second tap before any reset makes it 3 and falls through with no request.
        isGetDistantPatrolData++;
        if (isGetDistantPatrolData == 2) {
            //显示菊花
            ProgressHUD.showLoadingWithStatus(patrolDistantTaskTipLoadDialog, "正在加载......", isPatrolDistantTaskProgress);
            CJ_RiskCenterReqObject.reloadGetDistantPatrolTaskCountsDataReqUrl(this, new ITRequestResult() {
                @Override
                public void onSuccessful(int statusCode, String message, String returnJson, String jsonType) {

                    // An empty body, an empty group array, or groups with no vehicles all end in
                    // the same "no tasks" message. In those cases nothing is saved and the stored
                    // vehicles stay.
                    if (!GeneralUtils.isNullOrZeroLenght(returnJson)) {
                        ArrayList<CJ_PatrolVehiModel> patrolVehicleModels = new ArrayList<CJ_PatrolVehiModel>();
                        // The response is a list of warehouse groups, each holding its vehicles as
                        // a JSON string in getCountsds(); groups with an empty string add no
                        // vehicles.
                        List<CJ_PatrolVehiGroupModel> patrolVehicleGroups = FastJsonHelper.getJsonToList(returnJson, CJ_PatrolVehiGroupModel.class);
                        if (patrolVehicleGroups.size() > 0) {
                            for (int i = 0; i < patrolVehicleGroups.size(); i++) {
                                CJ_PatrolVehiGroupModel patrolVehiGroupModel = patrolVehicleGroups.get(i);
                                if (!GeneralUtils.isNullOrZeroLenght(patrolVehiGroupModel.getCountsds())) {
                                    List<CJ_PatrolVehiModel> patrolTaskVehicles = FastJsonHelper.getJsonToList(patrolVehiGroupModel.getCountsds(), CJ_PatrolVehiModel.class);
                                    for (int j = 0; j < patrolTaskVehicles.size(); j++) {
                                        CJ_PatrolVehiModel patrolVehicleModel = patrolTaskVehicles.get(j);
                                        // Missing check status and key/certificate flag values
                                        // default to 0 before saving.
                                        if (GeneralUtils.isNullOrZeroLenght(patrolVehicleModel.getCheckStatus())) {
                                            patrolVehicleModel.setCheckStatus("0");
                                        }
                                        if (GeneralUtils.isNullOrZeroLenght(patrolVehicleModel.getKeyAndCertiFlag())) {
                                            patrolVehicleModel.setKeyAndCertiFlag("0");
                                        }

                                        // Stamps each vehicle with the keys the database queries
                                        // use: the plan id and the unit of the group passed in,
                                        // not one from the response. Warehouse id, address,
                                        // coordinates and radius are copied from the vehicle's
                                        // warehouse group.
                                        patrolVehicleModel.setPatrolPlanId(patrolPlanModel.getId());
                                        patrolVehicleModel.setUnitId(taskGroupModel.getUnitId());
                                        patrolVehicleModel.setWarehId(patrolVehiGroupModel.getWarehId());
                                        patrolVehicleModel.setWarehAddress(patrolVehiGroupModel.getWarehAddress());
                                        patrolVehicleModel.setWarehlat(patrolVehiGroupModel.getLatitude());
                                        patrolVehicleModel.setWarehlng(patrolVehiGroupModel.getLongitude());
                                        patrolVehicleModel.setRadius(patrolVehiGroupModel.getRadius());

                                        // Both local status fields start at 0 for every freshly
                                        // downloaded vehicle.
                                        patrolVehicleModel.setLocalCheckStatus("0");
                                        patrolVehicleModel.setLocalKeyCert("0");
                                        patrolVehicleModels.add(patrolVehicleModel);
                                    }
                                }
                            }

                            if (patrolVehicleModels.size() > 0) {
                                // Stored vehicles for these task ids are cleared only now that new
                                // ones have arrived, so the download replaces them rather than
                                // adding to them. The alert text warns of this overwrite.
                                MyDataBaseManager.getInstance(CJ_PatrolDistantTaskActivity.this).batchDeletePatrolTaskAllVehicleWithPatrolTaskList(patrolPlanModel.getId(), taskIdsList);
                                //存储盘库数据
                                MyDataBaseManager.getInstance(CJ_PatrolDistantTaskActivity.this).batchAddPatrolTaskVehicleList(patrolVehicleModels);
                                ProgressHUD.showLoadingWithStatus(patrolDistantTaskTipLoadDialog, "数据获取成功！", isPatrolDistantTaskProgress);
                            } else {
                                ProgressHUD.showErrorWithStatus(patrolDistantTaskTipLoadDialog, "没有盘库任务！", isPatrolDistantTaskProgress);
                            }
                        } else {
                            ProgressHUD.showErrorWithStatus(patrolDistantTaskTipLoadDialog, "没有盘库任务！", isPatrolDistantTaskProgress);
                        }
                    } else {
                        ProgressHUD.showErrorWithStatus(patrolDistantTaskTipLoadDialog, "没有盘库任务！", isPatrolDistantTaskProgress);
                    }

                    // Runs after every successful response, whether or not vehicles were saved, so
                    // the stored-data flags are rebuilt and the reload's callbacks reset the guard
                    // to 1.
                    _reloadWithPatrolDistantTaskListData();
                }

                @Override
                public void onError(int statusCode, String message, String jsonType) {
                    // A failed download resets the guard directly, since no reload follows it.
                    isGetDistantPatrolData = 1;
                    //显示错误信息
                    ProgressHUD.showErrorWithStatus(patrolDistantTaskTipLoadDialog, message, isPatrolDistantTaskProgress);
                }

                @Override
                public void onFailure(String msg) {
                    isGetDistantPatrolData = 1;
                    //显示错误信息
                    ProgressHUD.showErrorWithStatus(patrolDistantTaskTipLoadDialog, msg, isPatrolDistantTaskProgress);
                }
            }, taskIdsList);
        }
    }

    /**
     * Group-level download: the task ids come from re-parsing the group's JSON, so every task in
     * the group is included. If the group is flagged 1 (some task has stored vehicles), the
     * overwrite alert is shown first.
     */
    @Override
    public void getDataDistantGroupButtonClick(CJ_PatrolTaskGroupModel taskGroupModel) {
        List<String> taskIdsArr = new ArrayList<>();
        ArrayList<CJ_PatrolTaskModel> patrolTaskModels = (ArrayList<CJ_PatrolTaskModel>) FastJsonHelper.getJsonToList(taskGroupModel.getGroup(), CJ_PatrolTaskModel.class);

        for (int i = 0; i < patrolTaskModels.size(); i++) {
            CJ_PatrolTaskModel patrolTaskModel = patrolTaskModels.get(i);
            taskIdsArr.add(patrolTaskModel.getId());
        }

        if (taskGroupModel.getIsDataInLocal().equals("1")) {
            showAlert_patrolDistantTaskGetDataAction(taskGroupModel, taskIdsArr);
        } else {
            patrolDistantTask_GetDataAction(taskGroupModel, taskIdsArr);
        }
    }

    /**
     * Opens the vehicle screen for the whole group, passing the plan, the group and all of its
     * task ids.
     */
    @Override
    public void vehicleCheckDistantGroupButtonClick(CJ_PatrolTaskGroupModel taskGroupModel) {
        List<String> taskIdsArr = new ArrayList<>();
        ArrayList<CJ_PatrolTaskModel> patrolTaskModels = (ArrayList<CJ_PatrolTaskModel>) FastJsonHelper.getJsonToList(taskGroupModel.getGroup(), CJ_PatrolTaskModel.class);

        for (int i = 0; i < patrolTaskModels.size(); i++) {
            CJ_PatrolTaskModel patrolTaskModel = patrolTaskModels.get(i);
            taskIdsArr.add(patrolTaskModel.getId());
        }
        //巡检车辆列表
        Intent intent = new Intent();
        intent.setClass(this, CJ_PatrolVehicleActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable(DishConstant.PatrolPlanModel, patrolPlanModel);
        bundle.putParcelable(DishConstant.PatrolTaskGroupModel, taskGroupModel);
        // The cast holds because taskIdsArr was created as an ArrayList.
        bundle.putStringArrayList(DishConstant.PatrolTaskIdList, (ArrayList<String>) taskIdsArr);
        intent.putExtras(bundle);
        this.startActivity(intent);
    }

    @Override
    public void patrolDistantCheckAgencyInforClick(CJ_PatrolTaskModel distantModel) {
        // The dealer screen opens only for tasks with a non-empty ptlShopId; otherwise a toast is
        // shown and the method returns.
        if (GeneralUtils.isNullOrZeroLenght(distantModel.getPtlShopId())) {
            Toast.makeText(getApplicationContext(), "数据没有ptlShopId！!", Toast.LENGTH_SHORT).show();
            return;
        }
        // 查看经销商信息
        Intent intent = new Intent();
        intent.setClass(this, CJ_PatrolAgencyActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable(DishConstant.PatrolTaskModel, distantModel);
        intent.putExtras(bundle);
        this.startActivity(intent);
    }

    /**
     * Single-task download: the id list has one entry, and the group is found by the task's
     * groupTag so the vehicles get that group's unit id. Only this task's own flag decides whether
     * the alert is shown.
     */
    @Override
    public void getDataDistantButtonClick(CJ_PatrolTaskModel patrolTaskModel) {
        List<String> taskIdsArr = new ArrayList<>();
        taskIdsArr.add(patrolTaskModel.getId());

        // Relies on distantTaskGroupList coming from the same response that tagged this task; e.g.
        // tag 1 returns the second group.
        CJ_PatrolTaskGroupModel taskGroupModel = distantTaskGroupList.get(patrolTaskModel.getGroupTag());

        if (patrolTaskModel.getIsDataInLocal().equals("1")) {
            showAlert_patrolDistantTaskGetDataAction(taskGroupModel, taskIdsArr);
        } else {
            patrolDistantTask_GetDataAction(taskGroupModel, taskIdsArr);
        }
    }

    /**
     * Opens the same vehicle screen as the group button, but with only this task's id; the group
     * is looked up through groupTag.
     */
    @Override
    public void vehicleCheckDistantButtonClick(CJ_PatrolTaskModel patrolTaskModel) {
        CJ_PatrolTaskGroupModel taskGroupModel = distantTaskGroupList.get(patrolTaskModel.getGroupTag());

        List<String> taskIdsArr = new ArrayList<>();
        taskIdsArr.add(patrolTaskModel.getId());

        //巡检车辆列表
        Intent intent = new Intent();
        intent.setClass(this, CJ_PatrolVehicleActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable(DishConstant.PatrolPlanModel, patrolPlanModel);
        bundle.putParcelable(DishConstant.PatrolTaskGroupModel, taskGroupModel);
        bundle.putStringArrayList(DishConstant.PatrolTaskIdList, (ArrayList<String>) taskIdsArr);
        intent.putExtras(bundle);
        this.startActivity(intent);
    }

    @Override
    public void patrolReportDistantButtonClick(CJ_PatrolTaskModel patrolTaskModel) {
        // The report screen receives only the task model, not the plan or group.
        Intent intent = new Intent();
        intent.setClass(this, CJ_PatrolReportActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable(DishConstant.PatrolTaskModel, patrolTaskModel);
        intent.putExtras(bundle);
        this.startActivity(intent);
    }

    //监听点击事件
    //用户按下后退键时会触发
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        System.out.println("按下了back键  onBackPressed");
    }

    //监听是否点击了手机上的物理按键并根据keyCode判断点击的按键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is handled here: the screen is finished through AppManager and false is
        // returned instead of passing the key to the superclass. All other keys go to the default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            System.out.println("按下了back键  onKeyDown()");
            AppManager.getInstance().finishActivity(CJ_PatrolDistantTaskActivity.this);
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        System.out.println("执行 onDestroy()");
        //取消进度条（转菊花）
        if (patrolDistantTaskTipLoadDialog.isShowing()) {
            patrolDistantTaskTipLoadDialog.dismiss();
        }
        isPatrolDistantTaskProgress = false;
        patrolDistantTaskTipLoadDialog = null;
    }
}
