/*
 * Shows the daily stock-check task list for one unit, rebuilt from the server on every resume.
 * Each warehouse group's nested store tasks are parsed, flagged for local vehicle data and
 * checkability, and flattened into one mixed list of warehouse rows and the store rows of expanded
 * warehouses. Adapter callbacks pass a position in that flat list. Row buttons either download
 * check data into the local database (asking for confirmation first when local data already
 * exists), then reload, or open a vehicle-check screen. The counter isGetCheckLibData lets only
 * one download request run at a time, and the list view must be set up in onCreate before
 * onResume's first load reaches it.
 */
package cn.melleria.app.pkb.pages.businesscenter.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import cn.melleria.app.pkb.R;
import cn.melleria.app.pkb.pages.businesscenter.controller.CJ_DailyCheckLibTaskListAdapter;
import cn.melleria.app.pkb.pages.businesscenter.model.CJ_DailyCheckLibAgreeStoreModel;
import cn.melleria.app.pkb.pages.businesscenter.model.CJ_DailyCheckLibTaskModel;
import cn.melleria.app.pkb.pages.businesscenter.model.CJ_DailyCheckLibVehicleModel;
import cn.melleria.app.pkb.pages.businesscenter.model.CJ_DailyCheckLibWarehouseModel;
import cn.melleria.app.pkb.pages.businesscenter.model.DailyCheckLibData;
import cn.melleria.app.pkb.utility.cache.MyDataBaseManager;
import cn.melleria.app.pkb.utility.utils.DataUtils;
import cn.melleria.app.pkb.utility.constant.CJ_BusinessCenterReqObject;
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

import org.json.JSONArray;
import org.json.JSONObject;

// 每日盘库 -- 单位的仓库任务或主表任务列表
public class CJ_DailyCheckLibTaskListActivity extends AppCompatActivity implements CJ_DailyCheckLibTaskListAdapter.DailyCheckLibTaskWarehListener, CJ_DailyCheckLibTaskListAdapter.DailyCheckLibTaskPtlShopListener{
    /**
     * Shared by every ProgressHUD call in this screen; dismissed on pause and destroy, and set to
     * null only in onDestroy.
     */
    private TipLoadDialog dailyCheckLibTaskTipLoadDialog;
    /**
     * Passed with the dialog to each ProgressHUD call; true from onResume until onPause or
     * onDestroy sets it false.
     */
    boolean isDailyCheckLibTaskProgress;

    /**
     * Both values come from the starting intent's extras and are forwarded unchanged to the check
     * screens; unitId is also the key for the warehouse list request.
     */
    private String unitName;
    private String unitId;

    /**
     * The list and the empty view are always shown opposite each other by
     * setAllDailyCheckLibTaskArr.
     */
    private ListView dailyCheckLibTaskListView;
    private View dailyCheckLibTaskListEmptyView;
    /**
     * Receives the flat row list; the tag it reports in every button callback is an index into
     * allDailyCheckLibTaskArr.
     */
    private CJ_DailyCheckLibTaskListAdapter taskAdapter;

    /**
     * Holds warehouse and store models mixed together, so each callback casts the row at its tag
     * to the type its button belongs to.
     */
    private ArrayList<Object> allDailyCheckLibTaskArr;
    /**
     * 用来标识获取盘库数据刷新，避免多次晃点刷新
     */
    private int isGetCheckLibData;
    /**
     * 仓库列表
     */
    private List<CJ_DailyCheckLibWarehouseModel> dailyCheckLibTaskList;

    /**
     * Requires the starting intent to carry extras, since getExtras is read without a null check.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dailychecklib_tasklist);
        //将此activity添加到容器中（用于封装的activity容器类管理）
        AppManager.getInstance().addActivity(this);

        Bundle userBundle = getIntent().getExtras();
        this.unitName = userBundle.getString("DailyCheckLibUnitName");
        this.unitId = userBundle.getString("DailyCheckLibUnitId");

        TextView titleView = findViewById(R.id.text_navTitle);
        // 标题
        if (!GeneralUtils.isNullOrZeroLenght(this.unitName)) {
            titleView.setText(this.unitName);
        } else {
            titleView.setText("查库任务");
        }
        // 设置返回按钮
        View backButton = findViewById(R.id.btn_navBack);
        backButton.setVisibility(View.VISIBLE);
        // Closes through AppManager, the same path the hardware back key takes in onKeyDown.
        backButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                AppManager.getInstance().finishActivity(CJ_DailyCheckLibTaskListActivity.this);
            }
        });

        // 展示框
        dailyCheckLibTaskTipLoadDialog = new TipLoadDialog(this);

        // Must run before onResume, because the first load ends in setAllDailyCheckLibTaskArr,
        // which uses the views and adapter created here.
        _initWithConfigDailyCheckLibTaskListView();
    }

    /*
     * 将要加载的事件
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Resets the download gate to 1 so the next download tap is allowed through, then sets the
        // progress flag before the reload shows its loading HUD.
        this.isGetCheckLibData = 1;
        isDailyCheckLibTaskProgress = true;
        _reloadWithDailyCheckLibTaskListData();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // 取消弹框回调方法调用
        if(dailyCheckLibTaskTipLoadDialog.isShowing()) {
            dailyCheckLibTaskTipLoadDialog.dismiss();
        }
        isDailyCheckLibTaskProgress = false;
    }

    /**
     * 初始化列表视图
     */
    private void _initWithConfigDailyCheckLibTaskListView() {
        // Looks up the empty view and list, then attaches an adapter that reports both
        // warehouse-row and store-row button taps back to this activity.
        dailyCheckLibTaskListEmptyView = findViewById(R.id.emptyView_dailyCheckLibTaskList);

        dailyCheckLibTaskListView = findViewById(R.id.listview_dailyCheckLibTaskList);
        this.taskAdapter = new CJ_DailyCheckLibTaskListAdapter(CJ_DailyCheckLibTaskListActivity.this);
        this.taskAdapter.setWarehListener(this);
        this.taskAdapter.setPtlShopListener(this);
        dailyCheckLibTaskListView.setAdapter(this.taskAdapter);
    }

    /**
     * 网络申请加载数据
     */
    private void _reloadWithDailyCheckLibTaskListData() {
        // Fetches the unit's warehouse groups with unitId, then rebuilds the list in every
        // outcome; both error paths pass an empty list so the empty view shows.
        ProgressHUD.showLoadingWithStatus(dailyCheckLibTaskTipLoadDialog,"正在加载......",isDailyCheckLibTaskProgress);
        CJ_BusinessCenterReqObject.reloadDailyCheckLibWarehListReqUrl(CJ_DailyCheckLibTaskListActivity.this, new ITRequestResult() {
            @Override
            public void onSuccessful(int code, String message, String result, String id) {
                // Every response reopens the download gate, including the reload that follows a
                // successful download.
                isGetCheckLibData = 1;
                ProgressHUD.dismiss(dailyCheckLibTaskTipLoadDialog,isDailyCheckLibTaskProgress);

                // Each warehouse model carries its store tasks as a JSON string in getTasks, which
                // is parsed separately below.
                List<CJ_DailyCheckLibWarehouseModel> tempTaskList = FastJsonHelper.getJsonToList(result, CJ_DailyCheckLibWarehouseModel.class);
                for(int i = 0; i < tempTaskList.size(); i++) {
                    CJ_DailyCheckLibWarehouseModel taskM = tempTaskList.get(i);
                    taskM.setSelectWareh(false);
                    // warehTag is the warehouse's index in tempTaskList, which becomes
                    // dailyCheckLibTaskList; store rows and the pull-down toggle use it to find
                    // their warehouse again.
                    taskM.setWarehTag(i);

                    // Per-warehouse aggregates: isDataInLocal becomes 2 once any store has local
                    // vehicles, and isCanCheck becomes 1 once any store has canCheck "true". For
                    // example, stores with canCheck "false", "true" and "false" make the group
                    // "true".
                    int isDataInLocal = 1;
                    int isCanCheck = 0;
                    // taskNum is the store count as a string, so a warehouse with no tasks shows
                    // "0".
                    List<CJ_DailyCheckLibAgreeStoreModel> tempShopModelList = FastJsonHelper.getJsonToList(taskM.getTasks(), CJ_DailyCheckLibAgreeStoreModel.class);
                    taskM.setTaskNum(""+tempShopModelList.size());
                    for (int a = 0; a < tempShopModelList.size(); a++) {
                        CJ_DailyCheckLibAgreeStoreModel model = tempShopModelList.get(a);
                        // Stores inherit their warehouse's index so store-row callbacks can reach
                        // the parent model.
                        model.setWarehTag(i);

                        // 检测数据库是否有本条盘库数据
                        List<CJ_DailyCheckLibVehicleModel> localVehiList = MyDataBaseManager.getInstance(CJ_DailyCheckLibTaskListActivity.this).getTaskAllDailyCheckLibVehicleModelsData(model.getId());
                        // A store is marked "1" when the database holds at least one vehicle row
                        // for its task id, and "0" otherwise.
                        if(localVehiList.size() <= 0) {
                            model.setIsDataInLocal("0");
                        } else {
                            model.setIsDataInLocal("1");
                            isDataInLocal = 2;
                        }
                        if("true".equals(model.getCanCheck())) {
                            isCanCheck = 1;
                        }
                    }

                    // 更新本地数据
                    if(isDataInLocal == 2) {
                        taskM.setIsDataInLocal("1");
                    } else {
                        taskM.setIsDataInLocal("0");
                    }
                    // The group-level flags are written as the strings "1"/"0" and "true"/"false",
                    // which the button handlers compare against.
                    if(isCanCheck == 0) {
                        taskM.setCanCheck("false");
                    } else {
                        taskM.setCanCheck("true");
                    }
                    // The parsed stores are kept on the warehouse so expansion and the button
                    // handlers can read them without parsing again.
                    taskM.setAgreeStoreList(tempShopModelList);
                }

                /// 统计设置完毕数据，设置数据
                setDailyCheckLibTaskList(tempTaskList);
            }

            @Override
            public void onError(int code, String error, String result) {
                // The gate is reopened and the list is cleared so the empty view replaces any
                // stale rows.
                isGetCheckLibData = 1;
                ProgressHUD.showErrorWithStatus(dailyCheckLibTaskTipLoadDialog, error,isDailyCheckLibTaskProgress);
                setDailyCheckLibTaskList(new ArrayList<CJ_DailyCheckLibWarehouseModel>());
            }

            @Override
            public void onFailure(String error) {
                isGetCheckLibData = 1;
                ProgressHUD.showErrorWithStatus(dailyCheckLibTaskTipLoadDialog, error,isDailyCheckLibTaskProgress);
                setDailyCheckLibTaskList(new ArrayList<CJ_DailyCheckLibWarehouseModel>());
            }
        }, unitId);
    }

    /**
     * Flattens the warehouse list into rows: each warehouse is followed by its stores only when
     * expanded. For example, A collapsed and B expanded with two stores gives [A, B, B1, B2], so
     * B1's tag is 2.
     */
    public void setDailyCheckLibTaskList(List<CJ_DailyCheckLibWarehouseModel> taskList) {
        this.dailyCheckLibTaskList = taskList;

        ArrayList<Object> tempMArr = new ArrayList<>();
        CJ_DailyCheckLibAgreeStoreModel sModel;
        CJ_DailyCheckLibWarehouseModel zModel;
        for(int i = 0; i < taskList.size(); i++) {
            zModel = taskList.get(i);
            tempMArr.add(zModel);

            // 展开的仓库追加其下的门店条目
            if(zModel.isSelectWareh()) {
                // Store rows are appended in the order of getAgreeStoreList.
                for(int a = 0; a < zModel.getAgreeStoreList().size(); a++) {
                    sModel = zModel.getAgreeStoreList().get(a);
                    tempMArr.add(sModel);
                }
            }
        }
        // The flat list is rebuilt from scratch each time, so earlier tags are no longer valid
        // after any toggle or reload.
        setAllDailyCheckLibTaskArr(tempMArr);
    }

    /**
     * An empty list hides the list view without updating the adapter, so the adapter keeps its
     * previous rows while they are hidden.
     */
    public void setAllDailyCheckLibTaskArr(ArrayList<Object> tempAllArr) {
        this.allDailyCheckLibTaskArr = tempAllArr;

        if(tempAllArr.size() > 0) {
            dailyCheckLibTaskListEmptyView.setVisibility(View.GONE);
            dailyCheckLibTaskListView.setVisibility(View.VISIBLE);

            taskAdapter.setTaskDataList(tempAllArr);
            taskAdapter.notifyDataSetChanged();
        } else {
            dailyCheckLibTaskListEmptyView.setVisibility(View.VISIBLE);
            dailyCheckLibTaskListView.setVisibility(View.GONE);
        }
    }

    /*
     * 代理回调方法
     * 事件分发处理
     */
    /**
     * 获取盘库数据提示框
     * @param taskIdList，获取盘库数据仓库下的所有门店ID
     */
    private void dailyCheckLibTask_showAlertGetTaskDataAction(final List<String> taskIdList, final CJ_DailyCheckLibWarehouseModel tempCModel) {
        // Asks before downloading, because fetching check data replaces the local vehicle data for
        // these task ids; only the "是" button continues.
        AlertViewDialog alertView = new AlertViewDialog(CJ_DailyCheckLibTaskListActivity.this, "获取盘库数据", "获取盘库单会覆盖当前分组或条目中已存在盘库数据", new String[]{"否", "是"},
                new ButtonClickListener() {
                    @Override
                    public void buttonSelectClick(int index) {
                        // 2001 为第二个按钮（是）
                        if(index == 2001) {
                            // Index 2001 is the second button; the "否" button does nothing.
                            dailyCheckLibTaskToVehicleCheckAction(taskIdList, tempCModel);
                        }
                    }
                });
        alertView.showAlertViewDialog();
    }

    private void dailyCheckLibTask_showCanNotCheckReasonAlertAction(CJ_DailyCheckLibAgreeStoreModel tempModel) {
        // Shows the store's server-supplied reason with a single acknowledge button that takes no
        // action.
        AlertViewDialog alertView = new AlertViewDialog(CJ_DailyCheckLibTaskListActivity.this, "", tempModel.getCanNotCheckReason(), new String[]{"好的"},
                new ButtonClickListener() {
                    @Override
                    public void buttonSelectClick(int index) {

                    }
                });
        alertView.showAlertViewDialog();
    }

    /**
     * 整合盘库车辆数据
     */
    private ArrayList<CJ_DailyCheckLibVehicleModel> updateCheckLibVehicleData(ArrayList<CJ_DailyCheckLibTaskModel> tempTaskList, CJ_DailyCheckLibWarehouseModel taskModel) {
        // Expands each downloaded task's countsds JSON into vehicle models and stamps each vehicle
        // with its task's shop, unit, task id, warehouse id, coordinates, radius and address. A
        // missing checkStatus defaults to "0", and localCheckStatus is always reset to "0".
        ArrayList<CJ_DailyCheckLibVehicleModel> tempVehiList = new ArrayList<CJ_DailyCheckLibVehicleModel>();
        CJ_DailyCheckLibTaskModel  tempTaskModel;
        ArrayList<CJ_DailyCheckLibVehicleModel> subVehiList;
        CJ_DailyCheckLibVehicleModel subVehiModel;
        for(int i = 0; i < tempTaskList.size(); i++) {
            tempTaskModel = tempTaskList.get(i);
            // The cast requires FastJsonHelper to return an ArrayList.
            subVehiList = (ArrayList<CJ_DailyCheckLibVehicleModel>)FastJsonHelper.getJsonToList(tempTaskModel.getCountsds(), CJ_DailyCheckLibVehicleModel.class);
            for(int a = 0; a < subVehiList.size(); a++) {
                subVehiModel = subVehiList.get(a);
                subVehiModel.setShopId(tempTaskModel.getShopId());
                if(GeneralUtils.isNullOrZeroLenght(subVehiModel.getCheckStatus())) {
                    subVehiModel.setCheckStatus("0");
                }

                subVehiModel.setLocalCheckStatus("0");
                subVehiModel.setUnitName(tempTaskModel.getUnitName());
                subVehiModel.setTaskId(tempTaskModel.getTaskId());
                subVehiModel.setWarehId(tempTaskModel.getWarehId());
                subVehiModel.setWarehlat(tempTaskModel.getLatitude());
                subVehiModel.setWarehlng(tempTaskModel.getLongitude());
                subVehiModel.setRadius(tempTaskModel.getRadius());
                subVehiModel.setWarehAddress(tempTaskModel.getWarehAddress());

                // 结果为 1087001 或 1087009 时，在三级地址后拼接对应仓库ID
                if(!GeneralUtils.isNullOrZeroLenght(subVehiModel.getResult())){
                    // For these two result codes, taskShops is read as a JSON object keyed by task
                    // id whose "warehs" array holds addr/id pairs. A thirdLevel equal to an addr
                    // becomes "addr&&id"; for example, thirdLevel "X" and an entry {addr "X", id
                    // "7"} give "X&&7", and later entries no longer match.
                    if(subVehiModel.getResult().equals("1087001") || subVehiModel.getResult().equals("1087009")) {
                        // A missing key, bad JSON or a null thirdLevel ends the lookup quietly,
                        // and the vehicle is still added with the thirdLevel it had at that point.
                        try {
                            JSONObject taskShopObj = new JSONObject(taskModel.getTaskShops());
                            JSONArray warehAddrArray = taskShopObj.getJSONObject(tempTaskModel.getTaskId()).getJSONArray("warehs");

                            for (int b = 0; b < warehAddrArray.length(); b++) {
                                JSONObject subObj = warehAddrArray.getJSONObject(b);
                                String subWarehAddr = subObj.getString("addr");
                                String subWarehId = subObj.getString("id");
                                if (subVehiModel.getThirdLevel().equals(subWarehAddr)) {
                                    subVehiModel.setThirdLevel(subWarehAddr + "&&" + subWarehId);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                // Every parsed vehicle is kept, whatever its result code.
                tempVehiList.add(subVehiModel);
            }
        }
        return tempVehiList;
    }

    /**
     * 获取盘库数据方法
     * @param taskIdList，选择分组仓库下的任务Id列表
     */
    private void dailyCheckLibTaskToVehicleCheckAction(List<String> taskIdList, final CJ_DailyCheckLibWarehouseModel tempCModel) {
        // Acts as a one-at-a-time gate: the first tap moves the counter from 1 to 2 and sends the
        // request, and further taps before a response move it past 2 and are dropped. The reload
        // after a successful download, or the error callbacks here, reset it to 1.
        this.isGetCheckLibData++;
        if (this.isGetCheckLibData == 2) {
            ProgressHUD.showLoadingWithStatus(dailyCheckLibTaskTipLoadDialog,"正在获取数据，请稍候...",isDailyCheckLibTaskProgress);

            // 1，网络申请盘库数据
            CJ_BusinessCenterReqObject.reloadDailyCheckLibGetTaskListReqUrl(CJ_DailyCheckLibTaskListActivity.this, new ITRequestResult() {
                @Override
                public void onSuccessful(int code, String message, String result, String id) {
                    // 2，清除本地盘库数据
                    MyDataBaseManager.getInstance(CJ_DailyCheckLibTaskListActivity.this).batchDeleteAllDailyCheckLibTaskWithVehicleList(taskIdList);
                    // Local data for these ids has already been deleted at this point, so an empty
                    // or task-less response still clears them and reports no tasks.
                    if(!GeneralUtils.isNullOrZeroLenght(result)) {
                        ArrayList<CJ_DailyCheckLibTaskModel> tempTaskArr = (ArrayList<CJ_DailyCheckLibTaskModel>)FastJsonHelper.getJsonToList(result, CJ_DailyCheckLibTaskModel.class);

                        if(tempTaskArr.size() > 0) {
                            // 转换数据
                            ArrayList<CJ_DailyCheckLibVehicleModel> localDataArr = updateCheckLibVehicleData(tempTaskArr, tempCModel);
                            if(localDataArr.size() > 0) {
                                /// 批量插入本地数据
                                MyDataBaseManager.getInstance(CJ_DailyCheckLibTaskListActivity.this).batchAddDailyCheckLibVehicleList(localDataArr);
                                // Vehicles are stored only when the conversion produced at least
                                // one.
                                ProgressHUD.showSuccessWithStatus(dailyCheckLibTaskTipLoadDialog,"数据获取成功！",isDailyCheckLibTaskProgress);
                            } else {
                                ProgressHUD.showErrorWithStatus(dailyCheckLibTaskTipLoadDialog,"没有盘库任务！",isDailyCheckLibTaskProgress);
                            }
                        } else {
                            ProgressHUD.showErrorWithStatus(dailyCheckLibTaskTipLoadDialog,"没有盘库任务！",isDailyCheckLibTaskProgress);
                        }
                    } else {
                        ProgressHUD.showErrorWithStatus(dailyCheckLibTaskTipLoadDialog,"没有盘库任务！",isDailyCheckLibTaskProgress);
                    }

                    // Reloads so the local-data flags reflect the new database contents, and so
                    // the reload's response reopens the gate.
                    _reloadWithDailyCheckLibTaskListData();
                }

                @Override
                public void onError(int code, String error, String result) {
                    // No reload follows a failed download, so the gate is reset here directly and
                    // the list stays as it was.
                    isGetCheckLibData = 1;
                    ProgressHUD.showErrorWithStatus(dailyCheckLibTaskTipLoadDialog, error,isDailyCheckLibTaskProgress);
                }

                @Override
                public void onFailure(String error) {
                    isGetCheckLibData = 1;
                    ProgressHUD.showErrorWithStatus(dailyCheckLibTaskTipLoadDialog, error,isDailyCheckLibTaskProgress);
                }
            }, taskIdList);
        }
    }

    /**
     * 代理 --- 获取仓库所有门店的任务ID
     * @param tag
     */
    @Override
    public void dailyCheckLib_getWarehTaskButtonClick(int tag) {
        // 获取仓库下的所有任务ID，判断是否需要
        // 提示框提示是否要获取数据, 不需要直接获取
        // 获取成功，刷新列表
        CJ_DailyCheckLibWarehouseModel taskM = (CJ_DailyCheckLibWarehouseModel)allDailyCheckLibTaskArr.get(tag);

        // Only stores whose canCheck is exactly "true" take part.
        ArrayList<String> taskIdList = new ArrayList<>();
        CJ_DailyCheckLibAgreeStoreModel tempModel;
        for(int i = 0; i < taskM.getAgreeStoreList().size(); i++) {
            tempModel = taskM.getAgreeStoreList().get(i);

            if("true".equals(tempModel.getCanCheck())) {
                taskIdList.add(tempModel.getId());
            }
        }

        // With no checkable store an error HUD is shown; otherwise the group-level local-data flag
        // decides whether to confirm first.
        if(taskIdList.size() > 0) {
            // 判断本地是否有数据
            if(GeneralUtils.isNullOrZeroLenght(taskM.getIsDataInLocal())) {
                dailyCheckLibTaskToVehicleCheckAction(taskIdList, taskM);
            } else {
                if(taskM.getIsDataInLocal().equals("1")) {
                    dailyCheckLibTask_showAlertGetTaskDataAction(taskIdList, taskM);
                } else {
                    dailyCheckLibTaskToVehicleCheckAction(taskIdList, taskM);
                }
            }
        } else {
            ProgressHUD.showErrorWithStatus(dailyCheckLibTaskTipLoadDialog,"不能获取盘库明细！",isDailyCheckLibTaskProgress);
        }
    }

    @Override
    public void dailyCheckLib_checkWarehVehiButtonClick(int tag) {
        // Gathers the same checkable task ids as the download button; the check screen receives
        // only those ids.
        CJ_DailyCheckLibWarehouseModel taskM = (CJ_DailyCheckLibWarehouseModel)allDailyCheckLibTaskArr.get(tag);
        ArrayList<String> taskIdList = new ArrayList<>();
        CJ_DailyCheckLibAgreeStoreModel tempModel;
        for(int i = 0; i < taskM.getAgreeStoreList().size(); i++) {
            tempModel = taskM.getAgreeStoreList().get(i);

            if("true".equals(tempModel.getCanCheck())) {
                taskIdList.add(tempModel.getId());
            }
        }

        if(taskIdList.size() > 0) {
            // Before opening the screen, each checkable store marked "resubmit" has its local
            // vehicle check status rewritten through the database manager.
            for (CJ_DailyCheckLibAgreeStoreModel storeModel : taskM.getAgreeStoreList()) {
                for (String taskId : taskIdList) {
                    if (storeModel.getId().equals(taskId)) {
                        if (!GeneralUtils.isNullOrZeroLenght(storeModel.getResubmit())) {
                            if (storeModel.getResubmit().equals("resubmit")) {
                                // 重新提交的任务，修改本地车辆的核查状态
                                MyDataBaseManager.getInstance(CJ_DailyCheckLibTaskListActivity.this).updateDailyCheckLibVehicleWithCheckStatus("0", "1", taskId,"1");

                                continue;
                            }
                        }
                    }
                }
            }

            Intent intent = new Intent();
            // Check type "2" opens the OBD check screen, and any other value, including null,
            // opens the standard vehicle screen.
            if("2".equals(taskM.getCheckType())) {
                intent.setClass(CJ_DailyCheckLibTaskListActivity.this, CJ_BlueObdCheckLibVehiActivity.class);
            } else {
                intent.setClass(CJ_DailyCheckLibTaskListActivity.this, CJ_DailyCheckLibVehicleActivity.class);
            }
            Bundle bd = new Bundle();
            // 1 表示直接从仓库或任务分组跳转的,2, 表示直接从门店跳转的
            bd.putString("DailyCheckLibIsWareh", "1");
            // Flag "1" on the line above tells the target that it was opened from a warehouse
            // group.
            bd.putString("DailyCheckLibUnitName", unitName);
            bd.putString("DailyCheckLibUnitId", unitId);

            // The warehouse details go both into the extras as a Parcelable and into DataUtils, so
            // the target can read either.
            DailyCheckLibData warehData = new DailyCheckLibData();
            warehData.setWarehAddr(taskM.getAddr());
            warehData.setWarehType(taskM.getType());
            warehData.setWarehTypeName(taskM.getTypeName());
            warehData.setWarehCheckType(taskM.getCheckType());
            warehData.setWarehTaskShopJson(taskM.getTaskShops());

            bd.putParcelable("DailyCheckLibData", warehData);
            DataUtils.Companion.setCheckLibData(warehData);
            // The target receives the checkable task ids rather than every store id.
            bd.putStringArrayList("DailyCheckLibTaskIdList", taskIdList);

            intent.putExtras(bd);
            startActivity(intent);
        } else {
            // Shown when no store in the group has canCheck "true".
            Toast.makeText(getApplicationContext(), "不能盘库核查！", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void dailyCheckLib_pullDownImageButtonClick(int tag) {
        // Toggles expansion on the model in dailyCheckLibTaskList found by warehTag, not by the
        // flat tag, because flat positions shift as groups open and close.
        CJ_DailyCheckLibWarehouseModel taskM = (CJ_DailyCheckLibWarehouseModel)allDailyCheckLibTaskArr.get(tag);
        CJ_DailyCheckLibWarehouseModel tempModel = this.dailyCheckLibTaskList.get(taskM.getWarehTag());
        if(tempModel.isSelectWareh()) {
            tempModel.setSelectWareh(false);
        } else {
            tempModel.setSelectWareh(true);
        }

        // Rebuilding the rows refreshes the adapter with the changed expansion.
        setDailyCheckLibTaskList(this.dailyCheckLibTaskList);
    }

    @Override
    public void dailyCheckLib_getPtlShopTaskButtonClick(int tag) {
        // 获取门店的任务ID，判断是否需要
        // 提示框提示是否要获取数据, 不需要直接获取
        // 获取成功，刷新列表
        CJ_DailyCheckLibAgreeStoreModel taskM = (CJ_DailyCheckLibAgreeStoreModel)allDailyCheckLibTaskArr.get(tag);
        // The parent warehouse is looked up so its taskShops JSON is available if the download is
        // converted.
        CJ_DailyCheckLibWarehouseModel zTaskM = this.dailyCheckLibTaskList.get(taskM.getWarehTag());

        // A store whose canCheck is missing or anything other than "true" shows the server's
        // reason instead of downloading.
        if(!GeneralUtils.isNullOrZeroLenght(taskM.getCanCheck())) {
            if(taskM.getCanCheck().equals("true")) {

                // The same local-data rule as the warehouse button, applied to this single store:
                // "1" confirms first, anything else downloads directly.
                if (!GeneralUtils.isNullOrZeroLenght(taskM.getIsDataInLocal())) {
                    if (taskM.getIsDataInLocal().equals("1")) {
                        ArrayList<String> taskIdList = new ArrayList<>();
                        taskIdList.add(taskM.getId());
                        dailyCheckLibTask_showAlertGetTaskDataAction(taskIdList, zTaskM);
                    } else {
                        ArrayList<String> taskIdList = new ArrayList<>();
                        taskIdList.add(taskM.getId());
                        dailyCheckLibTaskToVehicleCheckAction(taskIdList, zTaskM);
                    }
                } else {
                    ArrayList<String> taskIdList = new ArrayList<>();
                    taskIdList.add(taskM.getId());
                    dailyCheckLibTaskToVehicleCheckAction(taskIdList, zTaskM);
                }
            } else {
                dailyCheckLibTask_showCanNotCheckReasonAlertAction(taskM);
            }
        } else {
            dailyCheckLibTask_showCanNotCheckReasonAlertAction(taskM);
        }
    }

    @Override
    public void dailyCheckLib_checkPtlShopVehiButtonClick(int tag) {
        // Unlike the warehouse button, this opens the check screen without checking canCheck.
        CJ_DailyCheckLibAgreeStoreModel taskM = (CJ_DailyCheckLibAgreeStoreModel)allDailyCheckLibTaskArr.get(tag);
        // A resubmitted store has its local vehicle check status rewritten before the screen
        // opens.
        if(!GeneralUtils.isNullOrZeroLenght(taskM.getResubmit())) {
            if(taskM.getResubmit().equals("resubmit")) {
                // 重新提交的任务，修改本地车辆的核查状态
                MyDataBaseManager.getInstance(this).updateDailyCheckLibVehicleWithCheckStatus("0", "1", taskM.getId(),"1");
            }
        }
        
        // The parent warehouse supplies the check type and the address data for the target screen.
        CJ_DailyCheckLibWarehouseModel zModel = this.dailyCheckLibTaskList.get(taskM.getWarehTag());

        ArrayList<String> taskIdList = new ArrayList<>();
        taskIdList.add(taskM.getId());

        // Defaults to "1" when the warehouse has no check type, so the OBD screen opens only for
        // an explicit "2".
        String checkType = "1";
        if(!GeneralUtils.isNullOrZeroLenght(zModel.getCheckType())) {
            checkType = zModel.getCheckType();
        }

        Intent intent = new Intent();
        if(checkType.equals("2")) {
            intent.setClass(CJ_DailyCheckLibTaskListActivity.this, CJ_BlueObdCheckLibVehiActivity.class);
        } else {
            intent.setClass(CJ_DailyCheckLibTaskListActivity.this, CJ_DailyCheckLibVehicleActivity.class);
        }
        Bundle bd = new Bundle();
        // 1 表示直接从仓库或任务分组跳转的,2, 表示直接从门店跳转的
        bd.putString("DailyCheckLibIsWareh", "2");
        // Flag "2" on the line above marks the screen as opened from a single store, and only that
        // store's id is sent.
        bd.putString("DailyCheckLibUnitName", unitName);
        bd.putString("DailyCheckLibUnitId", unitId);

        DailyCheckLibData warehData = new DailyCheckLibData();
        warehData.setWarehAddr(zModel.getAddr());
        warehData.setWarehType(zModel.getType());
        warehData.setWarehTypeName(zModel.getTypeName());
        warehData.setWarehCheckType(checkType);
        warehData.setWarehTaskShopJson(zModel.getTaskShops());

        // Sent as a Parcelable and also stored in DataUtils, as on the warehouse path.
        bd.putParcelable("DailyCheckLibData", warehData);
        DataUtils.Companion.setCheckLibData(warehData);
        bd.putStringArrayList("DailyCheckLibTaskIdList", taskIdList);

        intent.putExtras(bd);
        startActivity(intent);
    }

    /*
     * 重写事件返回监听方法
     */
    @Override
    public void onBackPressed() {
        // Only logs after the default back handling.
        super.onBackPressed();
        System.out.println("按下了back键  onBackPressed");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key closes the screen through AppManager and returns false; all other keys get
        // the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            System.out.println("按下了back键  onKeyDown()");
            AppManager.getInstance().finishActivity(CJ_DailyCheckLibTaskListActivity.this);
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        System.out.println("执行 onDestroy()");
        // Dismisses a visible HUD, then clears the progress flag and drops the dialog reference.
        if(dailyCheckLibTaskTipLoadDialog.isShowing()) {
            dailyCheckLibTaskTipLoadDialog.dismiss();
        }
        // 添加内存回收，便于对象回收
        isDailyCheckLibTaskProgress = false;
        dailyCheckLibTaskTipLoadDialog = null;
    }
}
