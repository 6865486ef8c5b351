/*
 * Shows the patrol tasks of one patrol plan as a list of unit groups, each followed by its tasks,
 * and lets the user filter, fetch inventory data or open follow-up screens. Each onResume requests
 * the plan's task groups and parses each group's embedded task JSON. It marks every group and task
 * by whether vehicle rows for it exist in the local database, then flattens the groups into the
 * adapter's row list. Adapter callbacks either start a counts request that replaces local vehicle
 * rows and reloads the list, or open another activity with the plan, group and selected task ids.
 * A text watcher filters the groups by unit name against a second list that each reload refills.
 */
package cn.melleria.app.pkb.pages.riskcenter.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import cn.melleria.app.pkb.R;
import cn.melleria.app.pkb.pages.riskcenter.controller.CJ_PatrolTaskAdapter;
import cn.melleria.app.pkb.pages.riskcenter.model.CJ_PatrolPlanModel;
import cn.melleria.app.pkb.pages.riskcenter.model.CJ_PatrolTaskGroupModel;
import cn.melleria.app.pkb.pages.riskcenter.model.CJ_PatrolTaskModel;
import cn.melleria.app.pkb.pages.riskcenter.model.CJ_PatrolVehiGroupModel;
import cn.melleria.app.pkb.pages.riskcenter.model.CJ_PatrolVehiModel;
import cn.melleria.app.pkb.utility.cache.MyDataBaseManager;
import cn.melleria.app.pkb.utility.constant.CJ_RiskCenterReqObject;
import cn.melleria.app.pkb.utility.constant.DishConstant;
import cn.melleria.app.pkb.utility.network.ITRequestResult;
import cn.melleria.app.pkb.utility.utils.SearchUtilsKt;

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

/**
 * Receives the adapter's row callbacks through PatrolTaskOnItemListener; each group or task the
 * adapter passes back is a model built by the latest reload.
 */
public class CJ_PatrolTaskActivity extends AppCompatActivity implements CJ_PatrolTaskAdapter.PatrolTaskOnItemListener {
    private View patrolTaskListEmptyView;
    private ListView patrolTaskListView;
    private CJ_PatrolTaskAdapter patrolTaskAdapter;
    /**
     * Passed to every ProgressHUD call; onResume sets it true, while onPause and onDestroy set it
     * false so callbacks that arrive later pass false.
     */
    boolean isPatrolTaskProgress;
    private TipLoadDialog patrolTaskTipLoadDialog;
    /**
     * Holds the last row list given to the adapter: group models and task models mixed, each group
     * directly followed by its tasks.
     */
    private List<Object> patrolTaskDataArray;
    /**
     * Gate for the data fetch: reset to 1 when a reload starts or ends and when a fetch fails,
     * raised by one on each fetch attempt, and a request is sent only when it reaches exactly 2.
     */
    private int isGetPatrolData;
    private CJ_PatrolPlanModel patrolPlanModel;
    /**
     * Groups from the latest reload; a task's group tag is its group's index in this list, and an
     * empty search restores the rows from it.
     */
    private ArrayList<CJ_PatrolTaskGroupModel> patrolTaskGroupList;
    /**
     * Second group list read only by search(); each successful reload clears it and hands it to
     * SearchUtilsKt.copy with the fresh groups.
     */
    private ArrayList<CJ_PatrolTaskGroupModel> patrolTaskGroupList2;
    private EditText editText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_patroltasklist);
        TextView navTitleView = findViewById(R.id.text_navTitle);
        navTitleView.setText("巡检任务");
        AppManager.getInstance().addActivity(this);
        View backButton = findViewById(R.id.btn_navBack);
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                AppManager.getInstance().finishActivity(CJ_PatrolTaskActivity.this);
            }
        });

        // The starting intent must carry the plan model under DishConstant.PatrolPlanModel,
        // because its id keys every request and database query here.
        Bundle bd = getIntent().getExtras();
        patrolPlanModel = bd.getParcelable(DishConstant.PatrolPlanModel);
        patrolTaskTipLoadDialog = new TipLoadDialog(this);
        patrolTaskGroupList = new ArrayList<>();
        patrolTaskGroupList2 = new ArrayList<>();
        this._initWithConfigPatrolTaskListView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading in onResume rather than onCreate refreshes the local-data flags after
        // returning from the vehicle or certificate screens, which may have changed the database.
        isGetPatrolData = 1;
        this.isPatrolTaskProgress = true;
        this._reloadWithPatrolTaskListData();
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Closes the loading dialog so it does not stay up over the next screen while a request is
        // still running.
        if( this.patrolTaskTipLoadDialog.isShowing() ) {
            this.patrolTaskTipLoadDialog.dismiss();
        }
        this.isPatrolTaskProgress = false;
    }

    private void _initWithConfigPatrolTaskListView() {
        editText = findViewById(R.id.editText);
        this.patrolTaskListEmptyView = findViewById(R.id.emptyView_patrolTaskList);
        this.patrolTaskListView = findViewById(R.id.listview_patrolTaskList);
        this.patrolTaskAdapter = new CJ_PatrolTaskAdapter(this);
        this.patrolTaskAdapter.setmListener(this);
        this.patrolTaskListView.setAdapter(patrolTaskAdapter);
        // Filters on every edit, so each typed or deleted character reruns search() against the
        // full group copy.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                search();
            }
        });
    }

    /**模糊筛选*/
    private void search() {
        // Does nothing until a reload has filled the search copy, so typing before the first
        // response leaves the list unchanged.
        if(patrolTaskGroupList2 != null && patrolTaskGroupList2.size() >=1 ) {
            if (!TextUtils.isEmpty(editText.getText())) {
                ArrayList<CJ_PatrolTaskGroupModel> arr = new ArrayList<>();
                List<Object> dat = new ArrayList<>();
                // A match is a plain substring test on the unit name, case-sensitive; groups whose
                // unit name is null or empty never match. Example: with units "东城店" and "西城店", "城"
                // keeps both and "东" keeps only the first.
                for (int i = 0; i < patrolTaskGroupList2.size(); i++) {
                    CJ_PatrolTaskGroupModel item = patrolTaskGroupList2.get(i);
                    if (!GeneralUtils.isNullOrZeroLenght(item.getUnitName())) {
                        if (item.getUnitName().indexOf(editText.getText().toString()) != -1) {
                            arr.add(item);
                        }
                    }
                    // Rebuilt from the growing match list after every group, so after the last
                    // pass it reflects every match; it stays an empty list when the copy is empty.
                    dat = SearchUtilsKt.groupToList(arr);
                }
                if (dat.size() > 0) {
                    setPatrolTaskDataArray(dat);
                } else {
                    // An empty result is still applied so the empty view replaces the old rows
                    // before the toast appears.
                    setPatrolTaskDataArray(dat);
                    Toast.makeText(getApplicationContext(), "未搜索到结果！", Toast.LENGTH_SHORT).show();
                }
            } else {
                // A cleared search box restores all rows from the last reload's groups and prompts
                // for a shop name.
                List<Object> patrolTaskGroupList = SearchUtilsKt.groupToList(this.patrolTaskGroupList);
                setPatrolTaskDataArray(patrolTaskGroupList);
                Toast.makeText(getApplicationContext(), "请输入店铺名称！", Toast.LENGTH_SHORT).show();
            }
        }
    }


    /**
     * Requests the task groups for the current plan; the success callback rebuilds every list and
     * flag from the response, and the two failure callbacks only reset the fetch gate and show the
     * message.
     */
    private void _reloadWithPatrolTaskListData() {
        ProgressHUD.showLoadingWithStatus(patrolTaskTipLoadDialog, "正在加载......", this.isPatrolTaskProgress );

        CJ_RiskCenterReqObject.reloadTempPatrolTaskListDataReqUrl(this, new ITRequestResult() {
            @Override
            public void onSuccessful(int statusCode, String className, String data,String getMessage) {
                ProgressHUD.dismiss(patrolTaskTipLoadDialog, isPatrolTaskProgress);
                isGetPatrolData = 1;

                patrolTaskGroupList2.clear();

                // The response is a JSON array of groups, and each group's task list arrives as a
                // nested JSON string read through getGroup().
                ArrayList<CJ_PatrolTaskGroupModel> taskGroupModels = (ArrayList<CJ_PatrolTaskGroupModel>)FastJsonHelper.getJsonToList(data, CJ_PatrolTaskGroupModel.class);

                for( int i=0; i<taskGroupModels.size(); i++ ) {
                    CJ_PatrolTaskGroupModel taskGroupModel = taskGroupModels.get(i);
                    ArrayList<CJ_PatrolTaskModel> patrolTaskList = (ArrayList<CJ_PatrolTaskModel>)FastJsonHelper.getJsonToList(taskGroupModel.getGroup(), CJ_PatrolTaskModel.class);

                    for( int j=0; j<patrolTaskList.size(); j++ ) {
                        CJ_PatrolTaskModel patrolTaskModel = patrolTaskList.get(j);
                        // Tags each task with its group's index so the per-task callbacks can find
                        // the group again in patrolTaskGroupList.
                        patrolTaskModel.setGroupTag(i);
                        CJ_PatrolTaskModel.checkPatrolTaskWithNullData(patrolTaskModel);
                    }

                    taskGroupModel.setPatrolTaskList(patrolTaskList);
                    // Every group starts as having no local data; only a task with stored vehicle
                    // rows switches it to "1" below.
                    taskGroupModel.setIsDataInLocal("0");
                    taskGroupModel.setGroupTag(i);

                    /*组 是否存在 本地数据库*/
                    ArrayList<CJ_PatrolVehiModel> _unitVehicleList = MyDataBaseManager.getInstance(CJ_PatrolTaskActivity.this).
                            getUnitWithPatrolTaskVehicleModelsData(patrolPlanModel.getId(), taskGroupModel.getUnitId());

                    // The per-task queries run only when the unit has some stored vehicles for
                    // this plan; otherwise every task is marked "0" without further lookups.
                    if( _unitVehicleList.size() > 0 ) {
                        int _vehiNum = 0;

                        for( int k=0; k<taskGroupModel.getPatrolTaskList().size(); k++ ) {
                            final CJ_PatrolTaskModel patrolTaskModel = taskGroupModel.getPatrolTaskList().get(k);

                            ArrayList<CJ_PatrolVehiModel> vehicleList = MyDataBaseManager.getInstance(CJ_PatrolTaskActivity.this).
                                    getPatrolTaskWithAllVehicleModelsData(patrolPlanModel.getId(), patrolTaskModel.getId());

                            if(vehicleList.size() > 0) {
                                patrolTaskModel.setIsDataInLocal("1");
                                /*有一个巡检任务在本地数据库中有数据，即被认为组本地存有缓存数据*/
                                taskGroupModel.setIsDataInLocal("1");
                            } else {
                                patrolTaskModel.setIsDataInLocal("0");
                            }

                            // Counts stored vehicles across all of the group's current tasks.
                            // Example: the unit holds 4 rows but none belongs to a listed task, so
                            // the sum stays 0 and the unit's rows for this plan are deleted below.
                            _vehiNum += vehicleList.size();
                        }

                        if( _vehiNum == 0 ) {
                            MyDataBaseManager.getInstance(CJ_PatrolTaskActivity.this).deleteUnitWithPatrolTaskVehicleModelsData(patrolPlanModel.getId(), taskGroupModel.getUnitId());
                        }

                    } else {
                        for( int k= 0; k<taskGroupModel.getPatrolTaskList().size(); k++ ) {
                            final CJ_PatrolTaskModel patrolTaskModel = taskGroupModel.getPatrolTaskList().get(k);
                            patrolTaskModel.setIsDataInLocal("0");
                        }
                    }
                }

                // Flattens groups and tasks into one row list. Example: group A with tasks a1 and
                // a2 and group B with b1 become [A, a1, a2, B, b1].
                List<Object> getListArr = new ArrayList<>();
                for( int i = 0; i < taskGroupModels.size(); i++ ) {
                    CJ_PatrolTaskGroupModel taskGroupModel = taskGroupModels.get(i);
                    getListArr.add(taskGroupModel);

                    for( int j = 0; j < taskGroupModel.getPatrolTaskList().size(); j++ ) {
                        getListArr.add(taskGroupModel.getPatrolTaskList().get(j));
                    }
                }

                // The fresh groups replace the old list only after all flags are set, so the
                // per-task callbacks index into a fully marked list.
                patrolTaskGroupList = taskGroupModels;
                SearchUtilsKt.copy(patrolTaskGroupList, patrolTaskGroupList2);
                setPatrolTaskDataArray(getListArr);
            }

            @Override
            public void onError(int statusCode, String className, String message) {
                isGetPatrolData = 1;
                ProgressHUD.showErrorWithStatus(patrolTaskTipLoadDialog, message, isPatrolTaskProgress);
            }

            @Override
            public void onFailure(String message) {
                isGetPatrolData = 1;
                ProgressHUD.showErrorWithStatus(patrolTaskTipLoadDialog, message, isPatrolTaskProgress);
            }
        }, patrolPlanModel.getId());
    }

    /**
     * A non-empty list shows the list view and pushes the rows to the adapter; an empty list shows
     * the empty view and leaves the adapter's old rows hidden.
     */
    public void setPatrolTaskDataArray(List<Object> patrolTaskDataArray) {
        this.patrolTaskDataArray = patrolTaskDataArray;

        if( patrolTaskDataArray.size() > 0 ) {
            this.patrolTaskListEmptyView.setVisibility(View.GONE);
            this.patrolTaskListView.setVisibility(View.VISIBLE);

            this.patrolTaskAdapter.setPatrolTaskList(patrolTaskDataArray);
            this.patrolTaskAdapter.notifyDataSetChanged();
        } else {
            this.patrolTaskListEmptyView.setVisibility(View.VISIBLE);
            this.patrolTaskListView.setVisibility(View.GONE);
        }
    }

    /**
     * Asks for confirmation before fetching, because the fetch replaces inventory rows already
     * stored for the group or task; the fetch runs only when the dialog reports index 2001.
     */
    private void showAlert_patrolTaskGetDataAction(final CJ_PatrolTaskGroupModel taskGroupModel, final CJ_PatrolTaskModel patrolTaskModel, final List<String> taskIdsArr ) {
        final AlertViewDialog alertViewDialog = new AlertViewDialog(this, "获取盘库数据",
                "获取盘库单会覆盖当前分组或条目中已存在盘库数据", new String[]{"否", "是"}, new ButtonClickListener() {
            @Override
            public void buttonSelectClick(int selectButtonIndex) {
                if(selectButtonIndex == 2001) {
                    patrolTask_GetDataAction(taskGroupModel, taskIdsArr);
                }
            }
        });
        alertViewDialog.showAlertViewDialog();
    }

    /**
     * Fetches inventory counts for the given task ids and stores them locally; taskGroupModel
     * supplies the unit id stamped onto each vehicle.
     */
    private void patrolTask_GetDataAction( final CJ_PatrolTaskGroupModel taskGroupModel, final List<String> taskIdsArr ) {
        // Example of the gate: after a reload it is 1, the first tap makes it 2 and sends the
        // request, and a second tap before the request ends makes it 3 and is ignored until a
        // reload or failure resets it to 1.
        isGetPatrolData += 1;
        if( isGetPatrolData == 2) {
            ProgressHUD.showLoadingWithStatus(patrolTaskTipLoadDialog, "正在加载......", this.isPatrolTaskProgress);

            CJ_RiskCenterReqObject.reloadGetTempPatrolTaskCountsDataReqUrl(this, new ITRequestResult() {
                @Override
                public void onSuccessful(int statusCode, String className, String data ,String getMessage) {
                    // The response is a list of warehouse groups, each carrying its vehicles as a
                    // nested JSON string read through getCountsds(); groups with no vehicle string
                    // are skipped.
                    if( !GeneralUtils.isNullOrZeroLenght(data) ) {
                        ArrayList<CJ_PatrolVehiModel> vehicleArr = new ArrayList<>();
                        List<CJ_PatrolVehiGroupModel> patrolVehicleGroupList = FastJsonHelper.getJsonToList(data, CJ_PatrolVehiGroupModel.class);
                        if( patrolVehicleGroupList.size() > 0 ) {
                            for( int i = 0; i < patrolVehicleGroupList.size(); i++ ) {
                                CJ_PatrolVehiGroupModel group = patrolVehicleGroupList.get(i);
                                if( !GeneralUtils.isNullOrZeroLenght(group.getCountsds()) ) {
                                    List<CJ_PatrolVehiModel> vehicleList = FastJsonHelper.getJsonToList(group.getCountsds(), CJ_PatrolVehiModel.class);

                                    for( int j = 0; j < vehicleList.size(); j++ ) {
                                        CJ_PatrolVehiModel vehicle = vehicleList.get(j);
                                        // Null or empty check and certificate flags default to "0"
                                        // so later screens can read them without null checks.
                                        if( GeneralUtils.isNullOrZeroLenght(vehicle.getCheckStatus()) ) {
                                            vehicle.setCheckStatus("0");
                                        }
                                        if(GeneralUtils.isNullOrZeroLenght(vehicle.getKeyAndCertiFlag()) ) {
                                            vehicle.setKeyAndCertiFlag("0");
                                        }
                                        // Stamps each vehicle with the plan, unit and its
                                        // warehouse's address, coordinates and radius, which the
                                        // stored rows and the database queries in this file use as
                                        // keys.
                                        vehicle.setPatrolPlanId(patrolPlanModel.getId());
                                        vehicle.setUnitId(taskGroupModel.getUnitId());
                                        vehicle.setWarehId(group.getWarehId());
                                        vehicle.setWarehAddress(group.getWarehAddress());
                                        vehicle.setWarehlat(group.getLatitude());
                                        vehicle.setWarehlng(group.getLongitude());
                                        vehicle.setRadius(group.getRadius());

                                        // New rows start with local check and key-certificate
                                        // status "0", so a fresh fetch clears any local progress
                                        // for these tasks.
                                        vehicle.setLocalCheckStatus("0");
                                        vehicle.setLocalKeyCert("0");
                                        vehicleArr.add(vehicle);
                                    }
                                }
                            }

                            if(vehicleArr.size() > 0) {
                                // Local vehicles for these task ids are deleted only once new ones
                                // have arrived; a failed request or an empty answer keeps them.
                                MyDataBaseManager.getInstance(CJ_PatrolTaskActivity.this).batchDeletePatrolTaskAllVehicleWithPatrolTaskList(patrolPlanModel.getId(), taskIdsArr);
                                MyDataBaseManager.getInstance(CJ_PatrolTaskActivity.this).batchAddPatrolTaskVehicleList(vehicleArr);
                                ProgressHUD.showSuccessWithStatus(patrolTaskTipLoadDialog, "数据获取成功！", isPatrolTaskProgress);
                            } else {
                                ProgressHUD.showErrorWithStatus(patrolTaskTipLoadDialog, "没有盘库任务！", isPatrolTaskProgress);
                            }
                        } else {
                            ProgressHUD.showErrorWithStatus(patrolTaskTipLoadDialog, "没有盘库任务！", isPatrolTaskProgress);
                        }
                    } else {
                        ProgressHUD.showErrorWithStatus(patrolTaskTipLoadDialog, "没有盘库任务！", isPatrolTaskProgress);
                    }

                    // Reloads after every successful response, including an empty one, so the
                    // local-data flags and buttons match the database; the reload also resets the
                    // fetch gate to 1.
                    _reloadWithPatrolTaskListData();
                }

                @Override
                public void onError(int statusCode, String className, String message) {
                    isGetPatrolData = 1;
                    ProgressHUD.showErrorWithStatus(patrolTaskTipLoadDialog, message, isPatrolTaskProgress);
                }

                @Override
                public void onFailure(String message) {
                    isGetPatrolData = 1;
                    ProgressHUD.showErrorWithStatus(patrolTaskTipLoadDialog, message, isPatrolTaskProgress);
                }
            }, taskIdsArr);
        }
    }

    // PatrolTaskOnItemListener
    public void getDataGroupButtonClick(CJ_PatrolTaskGroupModel patrolTaskGroupModel) {
        List<String> taskIdsArr = new ArrayList<>();
        ArrayList<CJ_PatrolTaskModel> patrolTaskList = (ArrayList<CJ_PatrolTaskModel>)FastJsonHelper.getJsonToList(patrolTaskGroupModel.getGroup(), CJ_PatrolTaskModel.class);

        for( int i=0; i<patrolTaskList.size(); i++ ) {
            final CJ_PatrolTaskModel patrolTaskModel = patrolTaskList.get(i);
            if(patrolTaskModel.getSign().equals("1")) {
                taskIdsArr.add(patrolTaskModel.getId());
            }
        }

        if( patrolTaskGroupModel.getIsDataInLocal().equals("1") ) {
            this.showAlert_patrolTaskGetDataAction( patrolTaskGroupModel, null, taskIdsArr );
        } else {
            this.patrolTask_GetDataAction( patrolTaskGroupModel, taskIdsArr );
        }
    }

    /**
     * Opens the certificate and key check screen with the plan, the group and the ids of the
     * group's tasks whose sign is "1".
     */
    public void certiKeyCheckGroupButtonClick(final CJ_PatrolTaskGroupModel patrolTaskGroupModel) {
        List<String> taskIdsArr = new ArrayList<>();
        ArrayList<CJ_PatrolTaskModel> patrolTaskList = (ArrayList<CJ_PatrolTaskModel>)FastJsonHelper.getJsonToList(patrolTaskGroupModel.getGroup(), CJ_PatrolTaskModel.class);

        for( int i = 0; i < patrolTaskList.size(); i++ ) {
            final CJ_PatrolTaskModel patrolTaskModel = patrolTaskList.get(i);
            if( patrolTaskModel.getSign().equals("1") ) {
                taskIdsArr.add(patrolTaskModel.getId());
            }
        }

        Intent intent = new Intent();
        intent.setClass(CJ_PatrolTaskActivity.this, CJ_PatrolCertiKeyActivity.class);
        Bundle bd = new Bundle();
        bd.putParcelable(DishConstant.PatrolPlanModel, this.patrolPlanModel);
        bd.putParcelable(DishConstant.PatrolTaskGroupModel, patrolTaskGroupModel);
        bd.putStringArrayList(DishConstant.PatrolTaskIdList, (ArrayList)taskIdsArr);
        intent.putExtras(bd);
        startActivity(intent);
    }

    /**
     * Opens the vehicle check screen with the plan, the group and the ids of the group's tasks
     * whose sign is "1".
     */
    public void vehicleCheckGroupButtonClick(final CJ_PatrolTaskGroupModel patrolTaskGroupModel) {
        List<String> taskIdsArr = new ArrayList<>();
        ArrayList<CJ_PatrolTaskModel> patrolTaskList = (ArrayList<CJ_PatrolTaskModel>)FastJsonHelper.getJsonToList(patrolTaskGroupModel.getGroup(), CJ_PatrolTaskModel.class);

        for( int i = 0; i < patrolTaskList.size(); i++ ) {
            final CJ_PatrolTaskModel patrolTaskModel = patrolTaskList.get(i);
            if( patrolTaskModel.getSign().equals("1") ) {
                taskIdsArr.add(patrolTaskModel.getId());
            }
        }

        Intent intent = new Intent();
        intent.setClass(CJ_PatrolTaskActivity.this, CJ_PatrolVehicleActivity.class);
        Bundle bd = new Bundle();
        bd.putParcelable(DishConstant.PatrolPlanModel, this.patrolPlanModel);
        bd.putParcelable(DishConstant.PatrolTaskGroupModel, patrolTaskGroupModel);
        bd.putStringArrayList(DishConstant.PatrolTaskIdList, (ArrayList)taskIdsArr);
        intent.putExtras(bd);
        startActivity(intent);
    }

    public void patrolCheckAgencyInforClick(CJ_PatrolTaskModel patrolTaskModel) {
        // Without a ptlShopId the agency screen is not opened and a toast is shown instead.
        if( GeneralUtils.isNullOrZeroLenght(patrolTaskModel.getPtlShopId()) ) {
            Toast.makeText(getApplicationContext(), "没有ptlShopId！", Toast.LENGTH_SHORT ).show();
        } else {
            Intent intent = new Intent();
            intent.setClass(this, CJ_PatrolAgencyActivity.class);
            Bundle bd = new Bundle();
            bd.putParcelable(DishConstant.PatrolTaskModel, patrolTaskModel);
            intent.putExtras(bd);
            startActivity(intent);
        }
    }

    /**
     * Opens the map screen with only the task model; signOutButtonClick builds the same intent.
     */
    public void signInButtonClick(CJ_PatrolTaskModel patrolTaskModel) {
        Intent intent = new Intent();
        intent.setClass(this, CJ_PatrolMapActivity.class);
        Bundle bd = new Bundle();
        bd.putParcelable(DishConstant.PatrolTaskModel, patrolTaskModel);
        intent.putExtras(bd);
        startActivity(intent);
    }


    /**
     * Fetches data for a single task; the group is found by the task's group tag, and the
     * confirmation dialog appears only when this task, not its whole group, has local rows.
     */
    public void getDataButtonClick(CJ_PatrolTaskModel patrolTaskModel) {
        List<String> taskIdsArr = new ArrayList<>();
        taskIdsArr.add(patrolTaskModel.getId());
        final CJ_PatrolTaskGroupModel taskGroupModel = this.patrolTaskGroupList.get(patrolTaskModel.getGroupTag());

        if( patrolTaskModel.getIsDataInLocal().equals("1") ) {
            this.showAlert_patrolTaskGetDataAction( taskGroupModel, patrolTaskModel, taskIdsArr );
        } else {
            this.patrolTask_GetDataAction( taskGroupModel, taskIdsArr );
        }
    }

    public void certiKeyCheckButtonClick(final CJ_PatrolTaskModel patrolTaskModel ) {
        // Finds the task's group by its group tag, then passes the single task id in the same
        // extras the group version uses.
        final CJ_PatrolTaskGroupModel taskGroupModel = this.patrolTaskGroupList.get(patrolTaskModel.getGroupTag());

        List<String> taskIdsArr = new ArrayList<>();
        taskIdsArr.add(patrolTaskModel.getId());

        Intent intent = new Intent();
        intent.setClass(CJ_PatrolTaskActivity.this, CJ_PatrolCertiKeyActivity.class);
        Bundle bd = new Bundle();
        bd.putParcelable(DishConstant.PatrolPlanModel, this.patrolPlanModel);
        bd.putParcelable(DishConstant.PatrolTaskGroupModel, taskGroupModel);
        bd.putStringArrayList(DishConstant.PatrolTaskIdList, (ArrayList)taskIdsArr);
        intent.putExtras(bd);
        startActivity(intent);
    }

    public void vehicleCheckButtonClick(CJ_PatrolTaskModel patrolTaskModel) {
        // Same lookup and extras as certiKeyCheckButtonClick, but opens the vehicle check screen.
        final CJ_PatrolTaskGroupModel taskGroupModel = this.patrolTaskGroupList.get(patrolTaskModel.getGroupTag());

        List<String> taskIdsArr = new ArrayList<>();
        taskIdsArr.add(patrolTaskModel.getId());

        Intent intent = new Intent();
        intent.setClass(CJ_PatrolTaskActivity.this, CJ_PatrolVehicleActivity.class);
        Bundle bd = new Bundle();
        bd.putParcelable(DishConstant.PatrolPlanModel, this.patrolPlanModel);
        bd.putParcelable(DishConstant.PatrolTaskGroupModel, taskGroupModel);
        bd.putStringArrayList(DishConstant.PatrolTaskIdList, (ArrayList)taskIdsArr);
        intent.putExtras(bd);
        startActivity(intent);
    }

    /**
     * Opens the report screen with only the task model, without the plan or group.
     */
    public void patrolReportButtonClick(CJ_PatrolTaskModel patrolTaskModel) {
        Intent intent = new Intent();
        intent.setClass(this, CJ_PatrolReportActivity.class);
        Bundle bd = new Bundle();
        bd.putParcelable(DishConstant.PatrolTaskModel, patrolTaskModel);
        intent.putExtras(bd);
        startActivity(intent);
    }

    public void signOutButtonClick(CJ_PatrolTaskModel patrolTaskModel) {
        Intent intent = new Intent();
        intent.setClass(this, CJ_PatrolMapActivity.class);
        Bundle bd = new Bundle();
        bd.putParcelable(DishConstant.PatrolTaskModel, patrolTaskModel);
        intent.putExtras(bd);
        startActivity(intent);
    }

    //点击了系统的返回按钮
    public void onBackPressed() {
        super.onBackPressed();
        System.out.println("按下了back键  onBackPressed");

    }
    //点击了系统的返回按钮
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if ((keyCode == KeyEvent.KEYCODE_BACK)) {//监控/拦截/屏蔽返回键
            System.out.println("按下了back键  onKeyDown()");
            // Closes this screen through AppManager, the same path the navigation back button
            // uses, and returns without calling super.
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
        // Closes the dialog if still showing before the reference is dropped, and clears the
        // progress flag for any later ProgressHUD calls.
        if(this.patrolTaskTipLoadDialog.isShowing() ) {
            this.patrolTaskTipLoadDialog.dismiss();
        }
        this.isPatrolTaskProgress = false;
        this.patrolTaskTipLoadDialog = null;
    }
}
