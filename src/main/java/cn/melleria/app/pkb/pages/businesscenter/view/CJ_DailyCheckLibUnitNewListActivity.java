/*
 * Lists the stores that have daily inventory-check tasks, lets the user download a task's vehicle
 * list into the local database, and opens the vehicle check screen for one task or for several
 * merged tasks. Each load fetches the units from the server and flattens them into one list: a
 * unit header, then that unit's task rows, all carrying the unit's index as warehTag. The adapter
 * reports taps back through the two listener interfaces. Batch mode records chosen tasks in
 * batchSelTaskMap, and the merge button reads that map. The isGetCheckLibData counter lets only
 * one download or merge request run at a time, and every request callback resets it to 1.
 */
package cn.melleria.app.pkb.pages.businesscenter.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import cn.melleria.app.pkb.R;
import cn.melleria.app.pkb.ai.DataManager;
import cn.melleria.app.pkb.pages.businesscenter.controller.CJ_DailyCheckLibUnitNewListAdapter;
import cn.melleria.app.pkb.pages.businesscenter.model.CJ_DailyCheckLibAgreeStoreModel;
import cn.melleria.app.pkb.pages.businesscenter.model.CJ_DailyCheckLibTaskModel;
import cn.melleria.app.pkb.pages.businesscenter.model.CJ_DailyCheckLibUnitListModel;
import cn.melleria.app.pkb.pages.businesscenter.model.CJ_DailyCheckLibVehicleModel;
import cn.melleria.app.pkb.pages.businesscenter.model.DailyCheckLibData;
import cn.melleria.app.pkb.pages.businesscenter.model.PDARandomCheckRadioBean;
import cn.melleria.app.pkb.pages.businesscenter.model.extension.DailyBusinessDataManager;
import cn.melleria.app.pkb.pages.businesscenter.model.extension.InventoryCheckMethod;
import cn.melleria.app.pkb.utility.cache.MyDataBaseManager;
import cn.melleria.app.pkb.utility.constant.CJ_BusinessCenterReqObject;
import cn.melleria.app.pkb.utility.network.ITRequestResult;
import cn.melleria.app.pkb.utility.utils.DataUtils;
import cn.melleria.app.pkb.utility.utils.RandomUtilsKt;

import com.blankj.utilcode.util.ToastUtils;
import com.prisatro.basefoundation.tools.AppManager;
import com.prisatro.basefoundation.tools.FastJsonHelper;
import com.prisatro.basefoundation.tools.GeneralUtils;
import com.prisatro.basefoundation.utility.ButtonClickListener;
import com.prisatro.basefoundation.utility.ButtonOnMultiClick;
import com.prisatro.basefoundation.view.AlertViewDialog;
import com.yaoqing.dialogtiplib.ProgressHUD;
import com.yaoqing.dialogtiplib.dialog_tip.TipLoadDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Acts as both callback interfaces of CJ_DailyCheckLibUnitNewListAdapter. The adapter calls back
 * for taps on a unit header, taps on a task row, the get-data action and the check-vehicle action.
 * Each callback works on the shared allDailyCheckLibTaskArr list.
 */
public class CJ_DailyCheckLibUnitNewListActivity extends AppCompatActivity implements CJ_DailyCheckLibUnitNewListAdapter.DailyCheckLibUnitNewSectionListener,
        CJ_DailyCheckLibUnitNewListAdapter.DailyCheckLibUnitNewCellOnListener{

    private static final String TAG = "CJ_DailyCheckLibUnitNewListActivity";

    /**
     * Shown instead of the list whenever the last load produced no rows, including after a failed
     * or rejected request.
     */
    private View dailyCheckLibUnitListEmptyView;
    private ListView dailyCheckLibUnitListView;
    private CJ_DailyCheckLibUnitNewListAdapter mAdapter;
    /**
     * The single dialog used for every loading, success and error message on this screen.
     * onDestroy sets it to null, so no HUD call may run after that.
     */
    private TipLoadDialog dailyCheckLibNewUnitTipLoadDialog;
    /**
     * Passed to every ProgressHUD call. It is true between onResume and onPause, so HUD updates
     * from callbacks that arrive after onPause see false.
     */
    boolean isDailyCheckLibNewUnitProgress;
    /**
     * Holds the merge button. It is visible only in batch mode and is hidden again on every
     * onResume.
     */
    private View bgUnitNewBottomView;
    private View mergeTaskbutton;

    private TextView batchSelButton;
    /**
     * Reset to "1" on each onResume, so batch mode never survives a return from another screen.
     */
    private String isBatch; //1：未点批量按钮   2：已点批量按钮
    /**
     * Maps a task id to its row model for each task row currently in state "3" (chosen). Because
     * it is keyed by id, choosing a task twice cannot list it twice. The merge action reads it.
     */
    private HashMap<String,CJ_DailyCheckLibAgreeStoreModel> batchSelTaskMap;
    /**
     * Filled by the merge action with the chosen tasks that have no local vehicle rows.
     * dailyCheckLibUnitNew_updateCheckLibVehicleData reads it when isMerge is true, to decide
     * which tasks get sampled.
     */
    private HashMap<String,CJ_DailyCheckLibAgreeStoreModel> mBatchNeedGenerateDetailsTasksMap;
    /**
     * Request gate. A request is sent only when the increment brings this to exactly 2. Example:
     * it is 1, the first tap makes it 2 and sends; a second tap before the reply makes it 3 and
     * sends nothing; the reply sets it back to 1.
     */
    private int isGetCheckLibData;

    /**
     * Flat mixed list of CJ_DailyCheckLibUnitListModel headers and CJ_DailyCheckLibAgreeStoreModel
     * task rows. It stays null until the first load callback, which the batch button checks for.
     */
    private ArrayList<Object> allDailyCheckLibTaskArr;

    /**
     * Builds the views and selection state but does not load data. Loading happens in onResume,
     * which always runs after onCreate, so the dialog, the maps and bgUnitNewBottomView must all
     * exist by the end of this method.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dailychecklib_unitnewlist);

        TextView titleTextview = (TextView)findViewById(R.id.text_navTitle);
        titleTextview.setText("店");

        // Registering with AppManager lets the back button and the back key close this screen
        // through AppManager.finishActivity.
        AppManager.getInstance().addActivity(this);

        //导航栏 返回 点击
        View backButton = findViewById(R.id.btn_navBack);
        // The back control is made visible here. ButtonOnMultiClick wraps the click handling used
        // for the back control, the batch button and the merge button.
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(new ButtonOnMultiClick(){
            @Override
            public void onMultiClick(View v) {
                AppManager.getInstance().finishActivity(CJ_DailyCheckLibUnitNewListActivity.this);
            }
        });

        //导航栏 批量选择 按钮
        batchSelButton = (TextView)findViewById(R.id.btn_navRight);
        // The right navigation button starts in its "select" text and blue color.
        // dailyCheckLibUnitNew_batchSelButtonClick flips it between this and the red "cancel"
        // state.
        batchSelButton.setText("选择");
        batchSelButton.setTextColor(getResources().getColor(R.color.bg_blue));
        batchSelButton.setVisibility(View.VISIBLE);

        //导航栏 批量选择 按钮点击
        batchSelButton.setOnClickListener(new ButtonOnMultiClick(){
            @Override
            public void onMultiClick(View v) {
                dailyCheckLibUnitNew_batchSelButtonClick();
            }
        });

        // These defaults must be set before _initWithConfigDailyCheckLibNewUnitListView and
        // onResume, because onResume clears both maps and the dialog is shown by the first reload.
        dailyCheckLibNewUnitTipLoadDialog = new TipLoadDialog(this);
        isBatch = "1";
        batchSelTaskMap = new HashMap<String,CJ_DailyCheckLibAgreeStoreModel>();
        mBatchNeedGenerateDetailsTasksMap = new HashMap<String,CJ_DailyCheckLibAgreeStoreModel>();
        isGetCheckLibData = 1;
        _initWithConfigDailyCheckLibNewUnitListView();
    }

    /**
     * Starts this screen with no extras. Everything it shows is loaded in onResume.
     */
    public static void startCheck(Activity activity){
        activity.startActivity(new Intent(activity,CJ_DailyCheckLibUnitNewListActivity.class));
    }

    /**
     * Runs on first show and on every return from the vehicle screens. It leaves batch mode, drops
     * all chosen tasks and hides the merge bar before reloading. The reload recomputes
     * isDataInLocal, so rows reflect vehicle data saved elsewhere in the meantime.
     */
    @Override
    protected void onResume() {
        super.onResume();

        // Set before the reload so its loading HUD is allowed to show.
        isDailyCheckLibNewUnitProgress = true;
        isBatch = "1";
        batchSelButton.setText("选择");
        batchSelButton.setTextColor(getResources().getColor(R.color.bg_blue));
        batchSelTaskMap.clear();
        mBatchNeedGenerateDetailsTasksMap.clear();
        bgUnitNewBottomView.setVisibility(View.GONE);

        _reloadWithDailyCheckLibNewUnitListData();
    }

    /**
     * Dismisses any visible HUD and turns off HUD updates, so callbacks finishing while another
     * screen is on top do not show messages here.
     */
    @Override
    protected void onPause() {
        super.onPause();

        if (dailyCheckLibNewUnitTipLoadDialog.isShowing()){
            dailyCheckLibNewUnitTipLoadDialog.dismiss();
        }
        isDailyCheckLibNewUnitProgress = false;
    }

    /**
     * Toggles batch mode. Entering it puts every header and task row into state "2" (choosable)
     * and shows the merge bar. Leaving it puts every row into state "1", empties batchSelTaskMap
     * and hides the bar.
     */
    private void dailyCheckLibUnitNew_batchSelButtonClick(){
        // The list is still null only when no load callback has run yet. After a failed load it is
        // an empty list, so the toggle still proceeds in that case.
        if (allDailyCheckLibTaskArr == null){
            ToastUtils.showShort("请售后");
            return;
        }

        if (isBatch.equals("1")){
            isBatch = "2";
            batchSelButton.setText("取消");
            batchSelButton.setTextColor(getResources().getColor(R.color.bg_red));

            // Every row starts unchosen in batch mode. Choices from a previous batch session were
            // already cleared on exit or by onResume.
            for (int i = 0; i < allDailyCheckLibTaskArr.size(); i++){
                Object obj = allDailyCheckLibTaskArr.get(i);
                if (obj instanceof CJ_DailyCheckLibUnitListModel){
                    CJ_DailyCheckLibUnitListModel unitModel = (CJ_DailyCheckLibUnitListModel) obj;
                    unitModel.setIsSelUnit("2");
                }else if (obj instanceof CJ_DailyCheckLibAgreeStoreModel){
                    CJ_DailyCheckLibAgreeStoreModel taskModel = (CJ_DailyCheckLibAgreeStoreModel)obj;
                    taskModel.setIsSelAgreeStore("2");
                }
                mAdapter.notifyDataSetChanged();
            }

            bgUnitNewBottomView.setVisibility(View.VISIBLE);
        }else if (isBatch.equals("2")){
            isBatch = "1";
            batchSelButton.setText("选择");
            batchSelButton.setTextColor(getResources().getColor(R.color.bg_blue));
            // Only the chosen-task map is cleared here. Rows are reset to "1" just below, so no
            // row stays in state "3" without an entry in the map.
            batchSelTaskMap.clear();

            for (int i = 0; i < allDailyCheckLibTaskArr.size(); i++){
                Object obj = allDailyCheckLibTaskArr.get(i);
                if (obj instanceof CJ_DailyCheckLibUnitListModel){
                    CJ_DailyCheckLibUnitListModel unitModel = (CJ_DailyCheckLibUnitListModel) obj;
                    unitModel.setIsSelUnit("1");
                }else if (obj instanceof CJ_DailyCheckLibAgreeStoreModel){
                    CJ_DailyCheckLibAgreeStoreModel taskModel = (CJ_DailyCheckLibAgreeStoreModel)obj;
                    taskModel.setIsSelAgreeStore("1");
                }
                mAdapter.notifyDataSetChanged();
            }

            bgUnitNewBottomView.setVisibility(View.GONE);
        }
    }

    /**
     * Looks up the empty view, the list and the merge bar. It then installs one adapter and
     * registers this activity as both of its listeners. The adapter object is kept for the life of
     * the screen; only its data list is swapped.
     */
    private void _initWithConfigDailyCheckLibNewUnitListView(){
        dailyCheckLibUnitListEmptyView = findViewById(R.id.emptyView_dailyCheckLibUnitNewList);
        dailyCheckLibUnitListView = (ListView)findViewById(R.id.listview_dailyCheckLibUnitNewList);
        bgUnitNewBottomView = findViewById(R.id.bottomView_dailyCheckLibUnitNewList);
        //合并任务
        mergeTaskbutton = findViewById(R.id.button_dailyCheckLibUnitNewList_mergeTask);
        // The merge button sits inside the bottom bar, so it can be tapped only while batch mode
        // shows that bar.
        mergeTaskbutton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                dailyCheckLibNewUnit_mergeTaskbuttonClick();
            }
        });

        // The adapter receives the same ArrayList instance this activity edits. Every
        // notifyDataSetChanged below therefore redraws the changed selection states without
        // passing a new list.
        mAdapter = new CJ_DailyCheckLibUnitNewListAdapter(this);
        mAdapter.setmUnitSectionListener(this);
        mAdapter.setmUnitCellOnListener(this);
        dailyCheckLibUnitListView.setAdapter(this.mAdapter);
    }

    /**
     * Fetches the unit list and builds the flat row list. Example: units A and B, with tasks t1
     * and t2 under A and t3 under B, give [A(tag 0), t1(0), t2(0), B(1), t3(1)]. All callbacks
     * that need a task's unit find the header with the same tag.
     */
    private void _reloadWithDailyCheckLibNewUnitListData(){
        ProgressHUD.showLoadingWithStatus(dailyCheckLibNewUnitTipLoadDialog,"正在加载......",isDailyCheckLibNewUnitProgress);
        CJ_BusinessCenterReqObject.reloadDailyCheckLibNewUnitListReqUrl(this, new ITRequestResult() {
            @Override
            public void onSuccessful(int code, String retmark, String retData, String jsonStr) {
                ProgressHUD.dismiss(dailyCheckLibNewUnitTipLoadDialog,isDailyCheckLibNewUnitProgress);

                // A body that does not parse gives null, which is replaced by an empty list so the
                // screen shows the empty view instead of failing.
                ArrayList<CJ_DailyCheckLibUnitListModel> dailyCheckLibUnits = (ArrayList<CJ_DailyCheckLibUnitListModel>)FastJsonHelper.getJsonToList(retData, CJ_DailyCheckLibUnitListModel.class);
                if (dailyCheckLibUnits == null){
                    dailyCheckLibUnits = new ArrayList<CJ_DailyCheckLibUnitListModel>();
                }
                ArrayList<Object> listArr = new ArrayList<Object>();

                for (int i = 0; i < dailyCheckLibUnits.size(); i++){
                    CJ_DailyCheckLibUnitListModel unitModel = dailyCheckLibUnits.get(i);
                    // The unit's position in the server list becomes the tag shared by the header
                    // and all of its tasks. Tags are therefore unique only within one load.
                    unitModel.setWarehTag(i);
                    unitModel.setIsSelUnit("1");
                    listArr.add(unitModel);

                    // Each unit carries its tasks as a nested JSON string, parsed separately. A
                    // null parse result simply leaves that unit with no task rows.
                    ArrayList<CJ_DailyCheckLibAgreeStoreModel> taskStores = (ArrayList<CJ_DailyCheckLibAgreeStoreModel>) FastJsonHelper.getJsonToList(unitModel.getTasks(), CJ_DailyCheckLibAgreeStoreModel.class);
                    if (taskStores != null){
                        for (int j = 0; j < taskStores.size(); j++){
                            CJ_DailyCheckLibAgreeStoreModel taskStoreModel = taskStores.get(j);
                            taskStoreModel.setWarehTag(i);
                            //记录任务ID与任务编号的映射
                            DataManager.INSTANCE.getMIdReCodeMaps().put(taskStoreModel.getId(),taskStoreModel.getCode());
                            // The id-to-code entry goes into a map shared through
                            // DataManager.INSTANCE, and repeated loads overwrite the same keys.
                            // Each task row starts unchosen ("1").
                            taskStoreModel.setIsSelAgreeStore("1");

                            //检查本地是否有相关数据
                            ArrayList<CJ_DailyCheckLibVehicleModel> vehiclelSqlite = MyDataBaseManager.getInstance(CJ_DailyCheckLibUnitNewListActivity.this).getTaskAllDailyCheckLibVehicleModelsData(taskStoreModel.getId());
                            // isDataInLocal becomes "1" when the local database already holds
                            // vehicle rows for this task id, and "0" otherwise.
                            // getUnitCellTaskWithVehicleDataClick reads it to decide whether to
                            // ask before downloading.
                            if (vehiclelSqlite.size() > 0){
                                taskStoreModel.setIsDataInLocal("1");
                            }else {
                                taskStoreModel.setIsDataInLocal("0");
                            }

                            listArr.add(taskStoreModel);
                        }
                    }
                }

                setAllDailyCheckLibTaskArr(listArr);
            }

            @Override
            public void onError(int code, String retmark, String retData) {
                ProgressHUD.showErrorWithStatus(dailyCheckLibNewUnitTipLoadDialog,retmark,isDailyCheckLibNewUnitProgress);
                // Both failure callbacks install an empty list. That shows the empty view and
                // makes the list non-null, so the batch button no longer reports the not-loaded
                // toast.
                setAllDailyCheckLibTaskArr(new ArrayList<Object>());
            }

            @Override
            public void onFailure(String errorMsg) {
                ProgressHUD.showErrorWithStatus(dailyCheckLibNewUnitTipLoadDialog,errorMsg,isDailyCheckLibNewUnitProgress);
                setAllDailyCheckLibTaskArr(new ArrayList<Object>());
            }
        });
    }

    /**
     * Stores the list and switches between the list view and the empty view. A non-empty list is
     * handed to the adapter and redrawn. An empty list is not given to the adapter; the list view
     * is hidden instead.
     */
    public void setAllDailyCheckLibTaskArr(ArrayList<Object> allDailyCheckLibTaskArr) {
        this.allDailyCheckLibTaskArr = allDailyCheckLibTaskArr;
        if (allDailyCheckLibTaskArr.size() > 0){
            dailyCheckLibUnitListEmptyView.setVisibility(View.GONE);
            dailyCheckLibUnitListView.setVisibility(View.VISIBLE);
            mAdapter.setUnitNewList(allDailyCheckLibTaskArr);
            mAdapter.notifyDataSetChanged();
        }else{
            dailyCheckLibUnitListEmptyView.setVisibility(View.VISIBLE);
            dailyCheckLibUnitListView.setVisibility(View.GONE);
        }
    }

    /**
     * Handles a tap on a unit header in batch mode. A header in state "2" moves every task of its
     * unit from "2" to "3" and adds each to batchSelTaskMap. A header in state "3" reverses this
     * and removes those tasks from the map. A header in state "1", outside batch mode, changes
     * nothing.
     */
    @Override
    public void selectDailyCheckLibUnitSectionClick(CJ_DailyCheckLibUnitListModel unitModel) {
        if (unitModel.getIsSelUnit().equals("2")){
            for (int i = 0; i < allDailyCheckLibTaskArr.size(); i++){
                Object obj = allDailyCheckLibTaskArr.get(i);
                if (obj instanceof CJ_DailyCheckLibUnitListModel){
                    CJ_DailyCheckLibUnitListModel model = (CJ_DailyCheckLibUnitListModel)obj;
                    // Headers are matched by tag, so with unique tags this changes only the tapped
                    // header. Tasks already in "3" are left alone, and put() on the map is
                    // idempotent for them.
                    if (model.getWarehTag() == unitModel.getWarehTag()){
                        if (model.getIsSelUnit().equals("2")){
                            model.setIsSelUnit("3");
                        }
                    }
                }else if (obj instanceof CJ_DailyCheckLibAgreeStoreModel){
                    CJ_DailyCheckLibAgreeStoreModel model = (CJ_DailyCheckLibAgreeStoreModel)obj;
                    if (model.getWarehTag() == unitModel.getWarehTag()){
                        if (model.getIsSelAgreeStore().equals("2")){
                            model.setIsSelAgreeStore("3");
                            batchSelTaskMap.put(model.getId(),model);
                        }
                    }
                }
            }
            mAdapter.notifyDataSetChanged();
        }else if (unitModel.getIsSelUnit().equals("3")){
            for (int i = 0; i < allDailyCheckLibTaskArr.size(); i++){
                Object obj = allDailyCheckLibTaskArr.get(i);
                if (obj instanceof CJ_DailyCheckLibUnitListModel){
                    CJ_DailyCheckLibUnitListModel model = (CJ_DailyCheckLibUnitListModel)obj;
                    if (model.getWarehTag() == unitModel.getWarehTag()){
                        if (model.getIsSelUnit().equals("3")){
                            model.setIsSelUnit("2");
                        }
                    }
                }else if (obj instanceof CJ_DailyCheckLibAgreeStoreModel){
                    CJ_DailyCheckLibAgreeStoreModel model = (CJ_DailyCheckLibAgreeStoreModel)obj;
                    if (model.getWarehTag() == unitModel.getWarehTag()){
                        if (model.getIsSelAgreeStore().equals("3")){
                            model.setIsSelAgreeStore("2");
                            batchSelTaskMap.remove(model.getId());
                        }
                    }
                }
            }
            mAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Toggles one task between "2" and "3", keeping batchSelTaskMap in step. It then recomputes
     * the unit header. Example: a unit with t1 and t2, both "2"; choosing t1 leaves t2 in "2", so
     * the header becomes "2"; choosing t2 as well leaves none in "2", so the header becomes "3".
     */
    @Override
    public void selectDailyCheckLibUnitTaskOnClick(CJ_DailyCheckLibAgreeStoreModel taskModel) {
        if (taskModel.getIsSelAgreeStore().equals("2")){
            taskModel.setIsSelAgreeStore("3");
            batchSelTaskMap.put(taskModel.getId(), taskModel);
        }else if (taskModel.getIsSelAgreeStore().equals("3")){
            taskModel.setIsSelAgreeStore("2");
            batchSelTaskMap.remove(taskModel.getId());
        }

        // Starts as a new model and is replaced by the header whose tag matches the task. isSelAll
        // drops to 2 as soon as any task of the same unit is still in state "2".
        CJ_DailyCheckLibUnitListModel unitModel = new CJ_DailyCheckLibUnitListModel();
        int isSelAll = 1;
        for (int i = 0; i < allDailyCheckLibTaskArr.size(); i++){
            Object obj = allDailyCheckLibTaskArr.get(i);
            if (obj instanceof CJ_DailyCheckLibUnitListModel){
                CJ_DailyCheckLibUnitListModel model = (CJ_DailyCheckLibUnitListModel)obj;
                if ((model.getWarehTag() == taskModel.getWarehTag())){
                    unitModel = model;
                }
            }else if (obj instanceof CJ_DailyCheckLibAgreeStoreModel){
                CJ_DailyCheckLibAgreeStoreModel model = (CJ_DailyCheckLibAgreeStoreModel)obj;
                if ((model.getWarehTag() == taskModel.getWarehTag()) && (model.getIsSelAgreeStore().equals("2"))){
                    isSelAll = 2;
                }
            }
        }

        if (isSelAll == 1){
            unitModel.setIsSelUnit("3");
        }else {
            unitModel.setIsSelUnit("2");
        }

        mAdapter.notifyDataSetChanged();
    }

    /**
     * Handles the get-data action for one task. It looks up the task's unit header to pass on that
     * unit's taskShops JSON. Only a canCheck of exactly "true" allows a download. A blank canCheck
     * or any other value shows the task's can-not-check reason instead. A blank or non-"1"
     * isDataInLocal downloads at once.
     */
    @Override
    public void getUnitCellTaskWithVehicleDataClick(CJ_DailyCheckLibAgreeStoreModel taskModel) {
        CJ_DailyCheckLibUnitListModel unitModel = new CJ_DailyCheckLibUnitListModel();
        for (int i = 0; i < allDailyCheckLibTaskArr.size(); i++){
            Object obj = allDailyCheckLibTaskArr.get(i);
            if (obj instanceof CJ_DailyCheckLibUnitListModel){
                CJ_DailyCheckLibUnitListModel model = (CJ_DailyCheckLibUnitListModel)obj;
                if ((model.getWarehTag() == taskModel.getWarehTag())){
                    unitModel = model;
                }
            }
        }

        if (!GeneralUtils.isNullOrZeroLenght(taskModel.getCanCheck())){
            if (taskModel.getCanCheck().equals("true")){
                if (!GeneralUtils.isNullOrZeroLenght(taskModel.getIsDataInLocal())){
                    // Local rows exist, so the user must confirm first. A successful download
                    // replaces them.
                    if (taskModel.getIsDataInLocal().equals("1")){
                        ArrayList<String> ids = new ArrayList<String>();
                        ids.add(taskModel.getId());
                        dailyCheckLibUnitNew_showAlertGetTaskDataAction(ids,unitModel.getTaskShops(),taskModel);
                    }else{
                        ArrayList<String> ids = new ArrayList<String>();
                        ids.add(taskModel.getId());
                        dailyCheckLibUnitNew_getVehicleData(ids,unitModel.getTaskShops(),taskModel);
                    }
                }else{
                    ArrayList<String> ids = new ArrayList<String>();
                    ids.add(taskModel.getId());
                    dailyCheckLibUnitNew_getVehicleData(ids,unitModel.getTaskShops(),taskModel);
                }
            }else{
                dailyCheckLibUnitNew_showCanNotCheckReasonAlertAction(taskModel);
            }
        }else{
            dailyCheckLibUnitNew_showCanNotCheckReasonAlertAction(taskModel);
        }
    }

    /**
     * Asks before a download that would replace existing local rows. Only the button reported as
     * 2001 starts dailyCheckLibUnitNew_getVehicleData; any other choice just closes the dialog
     * with nothing changed.
     */
    private void dailyCheckLibUnitNew_showAlertGetTaskDataAction(final List<String> ids, final String taskShopJson, final CJ_DailyCheckLibAgreeStoreModel taskModel){
        AlertViewDialog dialog = new AlertViewDialog(this, "获取盘库数据", "获取盘库单会覆盖当前分组或条目中已存在盘库数据",new String[]{"否","是"},new ButtonClickListener(){
            @Override
            public void buttonSelectClick(int buttonIndex) {
                if (buttonIndex == 2001){
                    //是
                    dailyCheckLibUnitNew_getVehicleData(ids,taskShopJson,taskModel);
                }
            }
        });
        dialog.showAlertViewDialog();
    }

    /**
     * Shows the task code in the title and the server's reason as the message. Its single button
     * does nothing beyond closing the dialog.
     */
    private void dailyCheckLibUnitNew_showCanNotCheckReasonAlertAction(CJ_DailyCheckLibAgreeStoreModel taskModel){
        AlertViewDialog dialog = new AlertViewDialog(this, "任务编号: ".concat(taskModel.getCode()), taskModel.getCanNotCheckReason(),new String[]{"好的"},new ButtonClickListener(){
            @Override
            public void buttonSelectClick(int buttonIndex) {
            }
        });
        dialog.showAlertViewDialog();
    }

    /**
     * Downloads the vehicles for the given task ids, replaces their local rows, and reloads the
     * list. The request and the OCR lookup both start only when the gate counter reaches 2. The
     * OCR lookup is issued right after the request is queued, not after its reply.
     */
    private void dailyCheckLibUnitNew_getVehicleData(final List<String> ids, final String taskShopJson, final CJ_DailyCheckLibAgreeStoreModel taskModel){
        isGetCheckLibData ++;
        if (isGetCheckLibData == 2){
            // isMerge is false on this path, so mBatchNeedGenerateDetailsTasksMap plays no part.
            // Sampling is decided only by the tapped task's checkType and ratios.
            ProgressHUD.showLoadingWithStatus(dailyCheckLibNewUnitTipLoadDialog,"正在获取数据，请稍候...",isDailyCheckLibNewUnitProgress);
            //1、获取该任务所有的待盘库车辆数据
            CJ_BusinessCenterReqObject.reloadDailyCheckLibGetTaskListReqUrl(this, new ITRequestResult() {
                @Override
                public void onSuccessful(int code, String retmark, String retData, String jsonStr) {
                    // The gate is reopened first. Local rows for every id are deleted before the
                    // body is examined, so a reply with no vehicles still leaves these tasks with
                    // no local rows.
                    isGetCheckLibData = 1;
                    //2、删除本地所有与该任务对应的所有车辆数据
                    MyDataBaseManager.getInstance(CJ_DailyCheckLibUnitNewListActivity.this).batchDeleteAllDailyCheckLibTaskWithVehicleList(ids);
                    // A blank body, an empty task list and a task list with no vehicles all end
                    // with the same error message. All three still reach the reload at the end of
                    // this callback.
                    if (!GeneralUtils.isNullOrZeroLenght(retData)){
                        ArrayList<CJ_DailyCheckLibTaskModel> taskLists = (ArrayList<CJ_DailyCheckLibTaskModel>) FastJsonHelper.getJsonToList(retData, CJ_DailyCheckLibTaskModel.class);
                        if (taskLists.size() > 0){
                            ArrayList<CJ_DailyCheckLibVehicleModel> vehiclesArr = dailyCheckLibUnitNew_updateCheckLibVehicleData(taskLists,taskShopJson,false);
                            if (vehiclesArr.size() > 0) {
                                /***********抽查单据************/
                                //盘库方式为"0"时按抽查比例生成需拍照车辆
                                if ("0".equals(taskModel.getCheckType())) {
                                    String radiosJsonstr = taskModel.getRatios();
                                    Log.d("", "抽查radiosJsonstr: " + radiosJsonstr);
                                    if (!GeneralUtils.isNullOrZeroLenght(radiosJsonstr)) {
                                        ArrayList<PDARandomCheckRadioBean> radioList = (ArrayList<PDARandomCheckRadioBean>) FastJsonHelper.getJsonToList(radiosJsonstr, PDARandomCheckRadioBean.class);
                                        // For tasks whose check type is "0", getCheckedCount takes
                                        // the parsed ratios and the vehicle total. The vehicle
                                        // list and that count then go to getNeedTakePhotoMap
                                        // before the batch insert, so whatever it sets on the
                                        // vehicle models is saved with them.
                                        int count = RandomUtilsKt.getCheckedCount(radioList, vehiclesArr.size());
                                        Log.d("", "抽查count: " + count);
                                        Log.d("", "抽查radioList: " + FastJsonHelper.list2Json(radioList));
                                        RandomUtilsKt.getNeedTakePhotoMap(vehiclesArr, count);
                                    }
                                }

                                //3、将返回的车辆数据保存到本地
                                MyDataBaseManager.getInstance(CJ_DailyCheckLibUnitNewListActivity.this).batchAddDailyCheckLibVehicleList(vehiclesArr);
                                ProgressHUD.showSuccessWithStatus(dailyCheckLibNewUnitTipLoadDialog,"数据获取成功！",isDailyCheckLibNewUnitProgress);
                            }else{
                                ProgressHUD.showErrorWithStatus(dailyCheckLibNewUnitTipLoadDialog,"没有盘库任务！",isDailyCheckLibNewUnitProgress);
                            }
                        }else{
                            ProgressHUD.showErrorWithStatus(dailyCheckLibNewUnitTipLoadDialog,"没有盘库任务！",isDailyCheckLibNewUnitProgress);
                        }
                    }else{
                        ProgressHUD.showErrorWithStatus(dailyCheckLibNewUnitTipLoadDialog,"没有盘库任务！",isDailyCheckLibNewUnitProgress);
                    }
                    // Reloading recomputes isDataInLocal and the rest of the list from the server.
                    // Only the success path reloads; error and failure paths just reopen the gate
                    // and show the message.
                    _reloadWithDailyCheckLibNewUnitListData();
                }

                @Override
                public void onError(int code, String retmark, String retData) {
                    isGetCheckLibData = 1;
                    ProgressHUD.showErrorWithStatus(dailyCheckLibNewUnitTipLoadDialog,retmark,isDailyCheckLibNewUnitProgress);
                }

                @Override
                public void onFailure(String errorMsg) {
                    isGetCheckLibData = 1;
                    ProgressHUD.showErrorWithStatus(dailyCheckLibNewUnitTipLoadDialog,errorMsg,isDailyCheckLibNewUnitProgress);
                }
            },ids);

        /********OCR********/
            DailyBusinessDataManager.INSTANCE.findOcrWarnVinsNet(ids);
        }
    }

    /**
     * Flattens each task's countsds JSON into vehicle models and stamps each with its task's shop,
     * unit, task id, warehouse id, location, radius and address. A blank checkStatus becomes "0",
     * and localCheckStatus is always reset to "0". When isMerge is true, tasks listed in
     * mBatchNeedGenerateDetailsTasksMap are also sampled per task.
     */
    private ArrayList<CJ_DailyCheckLibVehicleModel> dailyCheckLibUnitNew_updateCheckLibVehicleData(ArrayList<CJ_DailyCheckLibTaskModel> taskLists, String taskShopJson,boolean isMerge){
        ArrayList<CJ_DailyCheckLibVehicleModel> vehiclesArr = new ArrayList<CJ_DailyCheckLibVehicleModel>();
        for (int i = 0; i < taskLists.size(); i++){
            CJ_DailyCheckLibTaskModel taskModel = taskLists.get(i);
            ArrayList<CJ_DailyCheckLibVehicleModel> vehArr = (ArrayList<CJ_DailyCheckLibVehicleModel>) FastJsonHelper.getJsonToList(taskModel.getCountsds(), CJ_DailyCheckLibVehicleModel.class);
            for (int j = 0; j < vehArr.size(); j++){
                CJ_DailyCheckLibVehicleModel vehicleModel = vehArr.get(j);

                if (GeneralUtils.isNullOrZeroLenght(vehicleModel.getCheckStatus())){
                    vehicleModel.setCheckStatus("0");
                }

                vehicleModel.setShopId(taskModel.getShopId());
                vehicleModel.setLocalCheckStatus("0");
                vehicleModel.setUnitName(taskModel.getUnitName());
                vehicleModel.setTaskId(taskModel.getTaskId());
                vehicleModel.setWarehId(taskModel.getWarehId());
                vehicleModel.setWarehlat(taskModel.getLatitude());
                vehicleModel.setWarehlng(taskModel.getLongitude());
                vehicleModel.setRadius(taskModel.getRadius());
                vehicleModel.setWarehAddress(taskModel.getWarehAddress());
                // For vehicles whose result is one of the two listed codes, thirdLevel gets the
                // matching warehouse id appended. The warehouse list comes from taskShopJson under
                // this task's id. Example: thirdLevel "X" and warehs [{addr:"X", id:"7"}] give
                // "X&&7". A missing key or malformed JSON is caught and printed, and thirdLevel
                // stays as it was.
                if (!GeneralUtils.isNullOrZeroLenght(vehicleModel.getResult())){
                    if (vehicleModel.getResult().equals("1087001") || vehicleModel.getResult().equals("1087009")){
                        try {
                            JSONObject tasksjSonObj = new JSONObject(taskShopJson);
                            JSONObject taskShopObj = tasksjSonObj.getJSONObject(taskModel.getTaskId());
                            JSONArray warehsArr = taskShopObj.getJSONArray("warehs");
                            for (int k = 0; k < warehsArr.length(); k++){
                                JSONObject warehObj = warehsArr.getJSONObject(k);
                                String addrString = warehObj.getString("addr");
                                String addrIdstring = warehObj.getString("id");

                                if (vehicleModel.getThirdLevel().equals(addrString)){
                                    vehicleModel.setThirdLevel(addrString + "&&" + addrIdstring);
                                }
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                }
                vehiclesArr.add(vehicleModel);
            }

            // Sampling uses this task's own vehArr and vehicle count, not the combined list. Its
            // elements are the same objects already added to vehiclesArr, so anything
            // getNeedTakePhotoMap sets on them is in the returned list.
            if (isMerge){
                if (mBatchNeedGenerateDetailsTasksMap.containsKey(taskModel.getTaskId())){
                    CJ_DailyCheckLibAgreeStoreModel mergeTaskModel = mBatchNeedGenerateDetailsTasksMap.get(taskModel.getTaskId());
                    if ("0".equals(mergeTaskModel.getCheckType())){   //盘库方式为"0"时按抽查比例生成需拍照车辆
                        String radiosJsonstr = mergeTaskModel.getRatios();
                        if (!GeneralUtils.isNullOrZeroLenght(radiosJsonstr)) {
                            ArrayList<PDARandomCheckRadioBean> radioList = (ArrayList<PDARandomCheckRadioBean>) FastJsonHelper.getJsonToList(radiosJsonstr, PDARandomCheckRadioBean.class);
                            int count = RandomUtilsKt.getCheckedCount(radioList, vehArr.size());
                            RandomUtilsKt.getNeedTakePhotoMap(vehArr, count);
                        }
                    }
                }
            }
        }

        return vehiclesArr;
    }

    /**
     * Opens the check screen for a single task. A task flagged "resubmit" first has its local rows
     * updated through updateDailyCheckLibVehicleWithCheckStatus. The unit header found by tag
     * supplies the unit name, unit id and taskShops JSON passed along.
     */
    @Override
    public void unitCellCheckVehicleButtonClick(CJ_DailyCheckLibAgreeStoreModel taskModel) {
        if (!GeneralUtils.isNullOrZeroLenght(taskModel.getResubmit()) && (taskModel.getResubmit().equals("resubmit"))){
            MyDataBaseManager.getInstance(this).updateDailyCheckLibVehicleWithCheckStatus("0","1",taskModel.getId(),"1");
        }

        CJ_DailyCheckLibUnitListModel unitModel = new CJ_DailyCheckLibUnitListModel();
        for (int i = 0; i < allDailyCheckLibTaskArr.size(); i++){
            Object obj = allDailyCheckLibTaskArr.get(i);
            if (obj instanceof CJ_DailyCheckLibUnitListModel){
                CJ_DailyCheckLibUnitListModel model = (CJ_DailyCheckLibUnitListModel)obj;
                if ((model.getWarehTag() == taskModel.getWarehTag())){
                    unitModel = model;
                }
            }
        }

        ArrayList<String> ids = new ArrayList<String>();
        ids.add(taskModel.getId());

        // A blank checkType falls back to the OCR method code. Only the BLUE_SPRITE code opens
        // CJ_BlueObdCheckLibVehiActivity; every other value opens CJ_DailyCheckLibVehicleActivity.
        String checkLibMethodStr = InventoryCheckMethod.OCR.getCode();
        if (!GeneralUtils.isNullOrZeroLenght(taskModel.getCheckType())){
            checkLibMethodStr = taskModel.getCheckType();
        }

        Intent  checkLibVeniewIntent = new Intent();
        //蓝精灵盘库方式跳转蓝牙盘库界面，其他跳转普通盘库界面
        if (checkLibMethodStr.equals(InventoryCheckMethod.BLUE_SPRITE.getCode())){
            checkLibVeniewIntent.setClass(this, CJ_BlueObdCheckLibVehiActivity.class);
        } else{
            checkLibVeniewIntent.setClass(this, CJ_DailyCheckLibVehicleActivity.class);
        }

        Bundle bundle = new Bundle();
        bundle.putString("DailyCheckLibIsWareh","2");                      			//不是到货地子到货地
        bundle.putString("DailyCheckLibUnitName",unitModel.getUnitName());          	//所属单位标题
        bundle.putString("DailyCheckLibUnitId",unitModel.getUnitId());              //组织ID
        DailyCheckLibData dailyCheckLibData = new DailyCheckLibData();
        dailyCheckLibData.setWarehAddr(taskModel.getAddr());                             //仓库地址
        dailyCheckLibData.setWarehType(taskModel.getType());                             //仓库类型
        dailyCheckLibData.setWarehTypeName(taskModel.getTypeName());                     //仓库类型名称
        dailyCheckLibData.setWarehCheckType(checkLibMethodStr);                         //盘库方式
        dailyCheckLibData.setWarehTaskShopJson(unitModel.getTaskShops());               //组织单位的店铺信息
        dailyCheckLibData.setIsMergeTask("1");                    //非合并
        // The warehouse and method details travel through the static DataUtils holder rather than
        // the bundle, and must be set before startActivity. isMergeTask "1" marks a single task;
        // the merge path sets "2".
        DataUtils.Companion.setCheckLibData(dailyCheckLibData);

        bundle.putStringArrayList("DailyCheckLibTaskIdList", ids);
        checkLibVeniewIntent.putExtras(bundle);
        startActivity(checkLibVeniewIntent);

    }

    //合并任务
    private void dailyCheckLibNewUnit_mergeTaskbuttonClick(){
        // Merges the chosen tasks. It checks that each can be checked, combines their units'
        // taskShops JSON, and sorts out which tasks lack local rows. It then sends one bind
        // request and, after an optional confirmation, saves the returned vehicles and opens the
        // check screen for all chosen ids.
        ArrayList<CJ_DailyCheckLibAgreeStoreModel> stores = new ArrayList<CJ_DailyCheckLibAgreeStoreModel>();
        ArrayList<String> taskIds = new ArrayList<String>();
        ArrayList<String> allIds = new ArrayList<String>();
        Iterator iter = batchSelTaskMap.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry entry = (Map.Entry) iter.next();

            String ids = (String)entry.getKey();
            taskIds.add(ids);
            CJ_DailyCheckLibAgreeStoreModel model = (CJ_DailyCheckLibAgreeStoreModel)entry.getValue();
            stores.add(model);
        }

        // Merging with nothing chosen only shows an error and sends no request.
        if (taskIds.size() <= 0){
            ProgressHUD.showErrorWithStatus(dailyCheckLibNewUnitTipLoadDialog,"未选择合并的任务！",isDailyCheckLibNewUnitProgress);
            return;
        }

        //合并所选任务所属组织的店铺信息
        HashMap<String,Object> allUnitsMap = new HashMap<String,Object>();
        // Ends as the header of the last chosen task found in list order. Its unit name and id are
        // what the next screen shows for the whole merge.
        CJ_DailyCheckLibUnitListModel unitModels = new CJ_DailyCheckLibUnitListModel();
        for (int i = 0; i < allDailyCheckLibTaskArr.size(); i++){
            Object obj = allDailyCheckLibTaskArr.get(i);
            if (obj instanceof CJ_DailyCheckLibAgreeStoreModel){
                CJ_DailyCheckLibAgreeStoreModel taskModel = (CJ_DailyCheckLibAgreeStoreModel)obj;
                // allIds collects every task id on screen, chosen or not, and is sent with the
                // bind request. The first chosen task in list order whose canCheck is not "true"
                // shows its reason and stops the merge, before any request is sent.
                allIds.add(taskModel.getId());

                for (int j = 0; j < taskIds.size(); j++){
                    String selTaskId = taskIds.get(j);
                    if (selTaskId.equals(taskModel.getId())){
                        if (!GeneralUtils.isNullOrZeroLenght(taskModel.getCanCheck())){
                            if (!taskModel.getCanCheck().equals("true")){
                                dailyCheckLibUnitNew_showCanNotCheckReasonAlertAction(taskModel);
                                return;
                            }
                        }else{
                            dailyCheckLibUnitNew_showCanNotCheckReasonAlertAction(taskModel);
                            return;
                        }

                        for (int k = 0; k < allDailyCheckLibTaskArr.size(); k++){
                            Object mobj = allDailyCheckLibTaskArr.get(k);
                            if (mobj instanceof CJ_DailyCheckLibUnitListModel){
                                CJ_DailyCheckLibUnitListModel model = (CJ_DailyCheckLibUnitListModel)mobj;
                                if ((model.getWarehTag() == taskModel.getWarehTag())){
                                    // Each chosen task's unit taskShops JSON is parsed into a map
                                    // and added with putAll. Keys present in several units keep
                                    // the value from the last one added. The combined map is
                                    // serialized below as tasksJson.
                                    HashMap<String,Object> tasksStores = FastJsonHelper.getJsonToBean(model.getTaskShops(),HashMap.class);
                                    allUnitsMap.putAll(tasksStores);
                                    unitModels = model;
                                }
                            }
                        }
                    }
                }
            }
        }

        String tasksJson = FastJsonHelper.getBeanToJson(allUnitsMap);

        //筛选本地无数据、需要生成明细的任务
        ArrayList<String> noLocalDataTaskIds = new ArrayList<String>();
        // Tasks that already have local rows keep them, with resubmit tasks updated in place.
        // Tasks without rows go to noLocalDataTaskIds and into the map that later turns on
        // sampling for them. Cleared first so no task from an earlier merge remains.
        mBatchNeedGenerateDetailsTasksMap.clear();
        for (String taskId : taskIds){
            CJ_DailyCheckLibAgreeStoreModel taskStoreModel =  batchSelTaskMap.get(taskId);

            ArrayList<CJ_DailyCheckLibVehicleModel> vehiclelSqlite = MyDataBaseManager.getInstance(this).getTaskAllDailyCheckLibVehicleModelsData(taskId);
            if (vehiclelSqlite.size() > 0){
                if (!GeneralUtils.isNullOrZeroLenght(taskStoreModel.getResubmit()) && (taskStoreModel.getResubmit().equals("resubmit"))){
                    MyDataBaseManager.getInstance(this).updateDailyCheckLibVehicleWithCheckStatus("0","1",taskId,"1");
                }
            }else{
                noLocalDataTaskIds.add(taskId);
                mBatchNeedGenerateDetailsTasksMap.put(taskId,taskStoreModel);
            }
        }

        String unitName = unitModels.getUnitName();
        String unitId = unitModels.getUnitId();
        String tasksJsonStr = tasksJson;
        // Taken from the first entry in HashMap iteration order, which follows no defined order.
        // This task's checkType, address and type decide the target screen and the data for the
        // whole merge.
        CJ_DailyCheckLibAgreeStoreModel taskStoreModel = stores.get(0);

        isGetCheckLibData ++;
        // The same gate counter as the single download, so a merge and a download cannot both be
        // in flight.
        if (isGetCheckLibData == 2) {
            ProgressHUD.showLoadingWithStatus(dailyCheckLibNewUnitTipLoadDialog, "正在加载......", isDailyCheckLibNewUnitProgress);
            CJ_BusinessCenterReqObject.reloadDailyCheckLibBindUnitTaskReqUrl(this, new ITRequestResult() {
                @Override
                public void onSuccessful(int code, String retmark, String retData, String jsonStr) {

                    ProgressHUD.dismiss(dailyCheckLibNewUnitTipLoadDialog, isDailyCheckLibNewUnitProgress);
                    isGetCheckLibData = 1;

                    // The full reply is parsed again to read retmark. A non-blank retmark is shown
                    // as a confirmation before saving; a missing or blank one saves and opens the
                    // next screen at once.
                    HashMap resultInfo = FastJsonHelper.getJsonToBean(jsonStr, HashMap.class);
                    Object mretmarkObj = resultInfo.get("retmark");
                    if (mretmarkObj != null) {
                        String mretmark = String.valueOf(mretmarkObj);
                        if (!GeneralUtils.isNullOrZeroLenght(mretmark)) {
                            dailyCheckLibUnitNew_mergeTaskShowAlert(retData, mretmark, taskStoreModel, unitName, unitId, tasksJsonStr, taskIds);
                        } else {
                            dailyCheckLibUnitNew_mergeTaskParseData(retData, taskStoreModel, unitName, unitId, tasksJsonStr, taskIds);
                        }
                    } else {
                        dailyCheckLibUnitNew_mergeTaskParseData(retData, taskStoreModel, unitName, unitId, tasksJsonStr, taskIds);
                    }

                }

                @Override
                public void onError(int code, String retmark, String retData) {
                    isGetCheckLibData = 1;
                    ProgressHUD.showErrorWithStatus(dailyCheckLibNewUnitTipLoadDialog, retmark, isDailyCheckLibNewUnitProgress);
                }

                @Override
                public void onFailure(String errorMsg) {
                    isGetCheckLibData = 1;
                    ProgressHUD.showErrorWithStatus(dailyCheckLibNewUnitTipLoadDialog, errorMsg, isDailyCheckLibNewUnitProgress);
                }
            }, taskIds, noLocalDataTaskIds, allIds);
        }
    }

    /**
     * Shows the server's retmark with cancel and confirm buttons. Only the button reported as 2001
     * goes on to save and navigate; cancelling leaves the downloaded data unsaved and stays on
     * this screen.
     */
    private void dailyCheckLibUnitNew_mergeTaskShowAlert(final String retDataStr, String retmark, final CJ_DailyCheckLibAgreeStoreModel taskStoreModel, final String unitName, final String unitId, final String tasksJsonStr, final ArrayList<String> taskIds){
        AlertViewDialog dialog = new AlertViewDialog(this, "", retmark,new String[]{"取消","确定"},new ButtonClickListener(){
            @Override
            public void buttonSelectClick(int buttonIndex) {
                if (buttonIndex == 2001){
                    dailyCheckLibUnitNew_mergeTaskParseData(retDataStr, taskStoreModel,unitName,unitId,tasksJsonStr,taskIds);
                }
            }
        });
        dialog.showAlertViewDialog();
    }

    private void dailyCheckLibUnitNew_mergeTaskParseData(String retDataStr, CJ_DailyCheckLibAgreeStoreModel taskStoreModel, String unitName, String unitId, String tasksJsonStr, ArrayList<String> taskIds){
        // A blank reply, an empty task list or a list with no vehicles saves nothing. The next
        // screen still opens in every case.
        if (!GeneralUtils.isNullOrZeroLenght(retDataStr)){
            ArrayList<CJ_DailyCheckLibTaskModel> taskLists = (ArrayList<CJ_DailyCheckLibTaskModel>) FastJsonHelper.getJsonToList(retDataStr, CJ_DailyCheckLibTaskModel.class);
            if (taskLists.size() > 0){
                ArrayList<CJ_DailyCheckLibVehicleModel> vehiclesArr = dailyCheckLibUnitNew_updateCheckLibVehicleData(taskLists,tasksJsonStr,true);
                if (vehiclesArr.size() > 0){
                    //将返回的车辆数据保存到本地
                    MyDataBaseManager.getInstance(this).batchAddDailyCheckLibVehicleList(vehiclesArr);
                }
            }
        }

        //进入下一页
        dailyCheckLibUnitNew_putIntoNextAction(taskStoreModel, unitName, unitId, tasksJsonStr, taskIds);
    }

    /**
     * Builds the same intent as the single-task path. The unit name, unit id and combined
     * taskShops JSON come from the merge, isMergeTask is "2", and the id list holds every chosen
     * task.
     */
    private void dailyCheckLibUnitNew_putIntoNextAction(CJ_DailyCheckLibAgreeStoreModel agreeStoreModel,String unitName,String unitId,String tasksJsonStr, ArrayList<String> taskIds){
        String checkLibMethodStr = InventoryCheckMethod.OCR.getCode();
        if (!GeneralUtils.isNullOrZeroLenght(agreeStoreModel.getCheckType())){
            checkLibMethodStr = agreeStoreModel.getCheckType();
        }

        Intent  checkLibVeniewIntent = new Intent();
        //蓝精灵盘库方式跳转蓝牙盘库界面，其他跳转普通盘库界面
        if (checkLibMethodStr.equals(InventoryCheckMethod.BLUE_SPRITE.getCode())){
            checkLibVeniewIntent.setClass(this, CJ_BlueObdCheckLibVehiActivity.class);
        } else{
            checkLibVeniewIntent.setClass(this, CJ_DailyCheckLibVehicleActivity.class);
        }

        Bundle bundle = new Bundle();
        bundle.putString("DailyCheckLibIsWareh","2");                      	  //不是到货地子到货地
        bundle.putString("DailyCheckLibUnitName",unitName);      								  //所属单位标题
        bundle.putString("DailyCheckLibUnitId",unitId);                                    		  //组织ID
        DailyCheckLibData dailyCheckLibData = new DailyCheckLibData();
        dailyCheckLibData.setWarehAddr(agreeStoreModel.getAddr());                             			//仓库地址
        dailyCheckLibData.setWarehType(agreeStoreModel.getType());                             			//仓库类型
        dailyCheckLibData.setWarehTypeName(agreeStoreModel.getTypeName());                     			//仓库类型名称
        dailyCheckLibData.setWarehCheckType(checkLibMethodStr);                         				//盘库方式
        dailyCheckLibData.setWarehTaskShopJson(tasksJsonStr);                     					//组织单位的店铺信息
        dailyCheckLibData.setIsMergeTask("2");                                          		//合并
        DataUtils.Companion.setCheckLibData(dailyCheckLibData);

        bundle.putStringArrayList("DailyCheckLibTaskIdList",taskIds);
        checkLibVeniewIntent.putExtras(bundle);
        startActivity(checkLibVeniewIntent);

    }

    //重写 android 手机自带 返回按钮
    @Override
    public void onBackPressed() {
        // Only logs before the default back handling.
        super.onBackPressed();
        System.out.println("按下了back键  onBackPressed");
    }

    /**
     * The back key closes the screen through AppManager and does not call super. All other keys go
     * to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            System.out.println("按下了back键  onKeyDown()");
            AppManager.getInstance().finishActivity(this);
            return false;
        }else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Dismisses a still-visible HUD, turns off HUD updates and drops the dialog reference. The
     * dialog must not be used after this.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        System.out.println("执行 onDestroy()");
        if (dailyCheckLibNewUnitTipLoadDialog.isShowing()){
            dailyCheckLibNewUnitTipLoadDialog.dismiss();
        }
        isDailyCheckLibNewUnitProgress = false;
        dailyCheckLibNewUnitTipLoadDialog = null;
    }
}
