/*
 * Shows a paged, sortable and filterable list of work-station tasks in two tabs, pending and
 * assigned, and lets the user act on each task. On create it loads a business-type dictionary and
 * the employee list, then asks for a location fix; the first page is requested only from the
 * location success callback, once both coordinates exist. Tab switches, sort toggles, type or
 * filter choices, pull refresh, load more, resume and finished operations all reload through
 * _reloadWithWorkStationTaskData, which builds its request from the shared sort and filter fields.
 * Results go into allWorkStationTaskDataArray and then to the adapter through
 * setWorkStationTaskArrayList. The adapter reports row taps back to this activity by position,
 * which opens map, history, detail or business screens or posts an assign, apply, return or
 * photo-upload operation that reloads page 1 when it succeeds. onResume and onPause toggle
 * isWorkStationTaskProgress, which most progress dialog calls receive.
 */
package cn.melleria.app.pkb.pages.workstation.view;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import cn.melleria.app.pkb.R;
import cn.melleria.app.pkb.pages.businesscenter.view.CJ_DailyCheckLibUnitListActivity;
import cn.melleria.app.pkb.pages.businesscenter.view.CJ_RenewalReceiveCarActivity;
import cn.melleria.app.pkb.pages.main.model.CJ_DictModel;
import cn.melleria.app.pkb.pages.main.view.CJ_MapViewActivity;
import cn.melleria.app.pkb.pages.workstation.controller.CJ_WorkStationTaskAdapter;
import cn.melleria.app.pkb.pages.workstation.model.CJ_WorkStationEmpModel;
import cn.melleria.app.pkb.pages.workstation.model.CJ_WorkStationTaskModel;
import cn.melleria.app.pkb.utility.constant.CJ_BusinessCenterReqObject;
import cn.melleria.app.pkb.utility.constant.DishConstant;
import cn.melleria.app.pkb.utility.constant.MainReqObject;
import cn.melleria.app.pkb.utility.network.ITRequestResult;
import cn.melleria.app.pkb.utility.utils.CJ_BaiduMapManager;
import cn.melleria.app.pkb.utility.utils.CJ_PatrolReortQuestionDialog;
import cn.melleria.app.pkb.utility.utils.CJ_WorkStationChoiceDialog;
import cn.melleria.app.pkb.utility.utils.DirectSenndWarehAddrDialog;

import com.andview.refreshview.XRefreshView;
import com.tellerex.photofactory.factory.PhotoFactory;
import com.tellerex.photofactory.permission.PermissionAlwaysDenied;
import com.tellerex.photofactory.result.ResultData;
import com.prisatro.basefoundation.tools.AppManager;
import com.prisatro.basefoundation.tools.BitmapUtil;
import com.prisatro.basefoundation.tools.FastJsonHelper;
import com.prisatro.basefoundation.tools.GeneralUtils;
import com.prisatro.basefoundation.tools.LocationPermission;
import com.prisatro.basefoundation.utility.ButtonClickListener;
import com.prisatro.basefoundation.utility.ButtonOnMultiClick;
import com.prisatro.basefoundation.view.ActionSheetDialog;
import com.yaoqing.dialogtiplib.ProgressHUD;
import com.yaoqing.dialogtiplib.dialog_tip.TipLoadDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

/**
 * @Describe: 工作站任务界面
 */
public class CJ_WorkStationTaskActivity extends AppCompatActivity implements CJ_WorkStationTaskAdapter.WorkStationTaskOnItemListener{

    /**
     * Tab buttons. Their labels are rewritten with counts from each task response, so their text
     * is never fixed.
     */
    private TextView waitAllotButton;
    private TextView alreadyAllotButton;
    /**
     * Each sort or filter header is a container view with its own label and arrow icon; sort
     * handlers recolor the label and swap the icon to show the active direction.
     */
    private View distanceButton;
    private TextView distanceTextView;
    private ImageView distanceRightImageView;
    private View busiNumberButton;
    private TextView busiNumberTextView;
    private ImageView busiNumberRightImageView;
    private View applyTimeButton;
    private TextView applyTimeTextView;
    private ImageView applyTimeRightImageView;
    private View busiTypeButton;
    private TextView busiTypeTextView;
    private ImageView busiTypeRightImageView;
    private TextView screenButton;
    private View workStationTaskEmptyView;
    private ListView workStationTaskListView;
    private XRefreshView workStationTaskListRefreshView;

    /**
     * Its listener is this activity, so row buttons arrive at the workStation*ButtonClick methods
     * with a row position.
     */
    private CJ_WorkStationTaskAdapter workStationTaskAdapter;

    /**
     * One dialog shared by every loading, success and error display on this screen; it is
     * dismissed on pause and nulled in onDestroy.
     */
    private TipLoadDialog workStationTaskTipLoadDialog;

    /**
     * Created in workStationTask_getCurrentLocation and stopped after the first successful fix.
     */
    private CJ_BaiduMapManager workStationBaiduManager;
    /**
     * Replaced by each camera or album action, and held in a field while the picker runs.
     */
    private PhotoFactory photoFactory;
    private LocationManager locationManager;

    /**
     * Static, so the refresh header's last-refresh time outlives this activity instance and is
     * restored when the screen is opened again.
     */
    public static long lastRefreshTime;
    /**
     * One-based page number. Every reload sets it to 1 except load more, which adds 1 and
     * subtracts it again if the request fails.
     */
    private int workStationTaskPage;
    /**
     * Page size sent with each request; a load-more page shorter than this marks the list as
     * complete.
     */
    private int workStationTaskRows;
    /**
     * True while the screen is resumed or an operation is running; handed to most ProgressHUD
     * calls along with the dialog.
     */
    boolean isWorkStationTaskProgress;
    private String photoPath = DishConstant.PanKuBao_path + File.separator + "photo";
    /**
     * Also decides which tab label receives the response's total, and is passed to the adapter and
     * to the detail screen.
     */
    private String typeStr; //待分配 0,已分配 1(根据“待分配，已分配”按钮改变)
    /**
     * Empty means no sort. Each sort header clears the other's field, so at most one of the two
     * sort fields is set at a time.
     */
    private String totalSortStr; //总数  升0 降1
    private String insertTimeSortStr; //申请时间  升0 降1
    private String busiNoStr; //业务类型(传数字即可)
    /**
     * Both coordinates stay null until the first location success; that null state blocks the
     * reloads in onResume and in the tab handlers.
     */
    private String currentLongitude; //经度
    private String currentLatitude; //纬度
    /**
     * These five filters are filled from the screen dialog and cleared by tab switches and by a
     * business-type choice.
     */
    private String ptlShopNameStr; //营业部名称
    private String taskStatusStr; //任务状态
    private String empNameStr; //员工名称
    private String latestCompletionTimeStr; //任务完成时间
    private String warehAddrStr; //仓储地址
    /**
     * Empty until the dictionary request succeeds; the type header shows a toast instead of a
     * picker while it is empty.
     */
    private ArrayList<CJ_DictModel> busiNoArr;
    /**
     * Names offered in the assign sheet, in this order; the sheet's index maps back into this
     * list.
     */
    private ArrayList<CJ_WorkStationEmpModel> empDataList;
    /**
     * Rows the adapter currently shows, which every position callback indexes.
     * setWorkStationTaskArrayList assigns it the same object as allWorkStationTaskDataArray, so an
     * append to one is seen through the other.
     */
    private ArrayList<CJ_WorkStationTaskModel> workStationTaskArrayList;
    /**
     * Accumulates pages: replaced on initial load and pull refresh, appended on load more.
     */
    private ArrayList<CJ_WorkStationTaskModel> allWorkStationTaskDataArray;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_workstationtask);
        // Registers the activity with AppManager so finishActivity can close it from the back
        // button and the back key.
        AppManager.getInstance().addActivity(this);

        //标题栏
        TextView titleTextView = findViewById(R.id.text_navTitle);
        titleTextView.setText("工作站任务");

        //导航栏按钮点击事件
        View backButton = findViewById(R.id.btn_navBack);
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                AppManager.getInstance().finishActivity(CJ_WorkStationTaskActivity.this);
            }
        });

        //加载提示框
        workStationTaskTipLoadDialog = new TipLoadDialog(this);

        // Starting state: page 1 of 10 rows, the pending tab, no sort and no filters. Empty
        // strings are sent as-is in the task request and count as not applied.
        workStationTaskPage = 1;
        workStationTaskRows = 10;
        typeStr = "0";
        totalSortStr = "";
        insertTimeSortStr = "";
        busiNoStr = "";
        ptlShopNameStr = "";
        taskStatusStr = "";
        empNameStr = "";
        latestCompletionTimeStr = "";
        warehAddrStr = "";
        busiNoArr = new ArrayList<>();
        empDataList = new ArrayList<>();

        //定位管理器判断
        locationManager = (LocationManager) getSystemService(this.LOCATION_SERVICE);
        LocationPermission.judgeIsOpenLocation(CJ_WorkStationTaskActivity.this, locationManager);

        // Created before the first load so a load-more append never meets a null list.
        allWorkStationTaskDataArray = new ArrayList<>();
        // Views and the adapter must be bound before the requests below, since their callbacks
        // write to them.
        _initWithConfigWorkStationTaskView();
        getWorkStation_6068DictAction(); //业务类型
        reloadWorkStationTaskGetEmpData(); //获取员工
        // No task request is made directly here; the first page is requested by the location
        // success callback, so the list stays empty until a fix arrives.
        workStationTask_getCurrentLocation(); //定位
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is set before the reload so its loading dialog can show. On first launch no
        // coordinates exist yet and nothing loads here; when returning from another screen, page 1
        // reloads as an initial load and any extra loaded pages are dropped.
        isWorkStationTaskProgress = true;
        if (!GeneralUtils.isNullOrZeroLenght(currentLongitude) && !GeneralUtils.isNullOrZeroLenght(currentLatitude)){
            workStationTaskPage = 1;
            _reloadWithWorkStationTaskData(1);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Dismisses any visible dialog and clears the flag, so callbacks that arrive while paused
        // hand false to ProgressHUD.
        if (workStationTaskTipLoadDialog.isShowing()){
            workStationTaskTipLoadDialog.dismiss();
        }
        isWorkStationTaskProgress = false;
    }

    private void _initWithConfigWorkStationTaskView(){
        // Set through a static setter on PhotoFactory rather than on this activity's instance. It
        // runs when a requested permission has been denied for good and offers to open the app's
        // permission settings.
        PhotoFactory.setPermissionAlwaysDeniedAction(new PermissionAlwaysDenied.Action() {
            @Override
            public void onAction(final Context context, List<String> deniedPermissions, final PermissionAlwaysDenied.Executor executor) {
                PhotoFactory.transformPermissionText(context, deniedPermissions);
                // The join puts the separator only between names, so the message adds one more
                // trailing suffix; for [A, B] the result is "A权限\nB权限". It joins the list as it
                // stands after transformPermissionText has been given it.
                String joinText = TextUtils.join("权限\n", deniedPermissions);

                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle("权限说明");
                builder.setMessage("您禁止了以下权限的动态申请:\n\n" + joinText + "权限\n\n是否去应用权限管理中手动授权呢？");
                builder.setPositiveButton("去授权", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        executor.toSetting();
                    }
                });
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {}
                });
                builder.show();
            }
        });

        waitAllotButton = findViewById(R.id.button_workStationTaskList_waitAllot); //待分配
        waitAllotButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                workStationTask_waitAllotButtonClick();
            }
        });

        alreadyAllotButton = findViewById(R.id.button_workStationTaskList_alreadyAllot); //已分配
        alreadyAllotButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                workStationTask_alreadyAllotButtonClick();
            }
        });

        distanceButton = findViewById(R.id.button_workStationTaskList_distance); //距离
        distanceTextView = findViewById(R.id.textView_workStationTaskList_distance);
        distanceRightImageView = findViewById(R.id.imageView_workStationTaskList_distanceRight);
        distanceButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                workStationTask_distanceButtonClick();
            }
        });

        busiNumberButton = findViewById(R.id.button_workStationTaskList_busiNumber); //业务号码
        busiNumberTextView = findViewById(R.id.textView_workStationTaskList_busiNumber);
        busiNumberRightImageView = findViewById(R.id.imageView_workStationTaskList_busiNumberRight);
        busiNumberButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                workStationTask_busiNumberButtonClick();
            }
        });

        applyTimeButton = findViewById(R.id.button_workStationTaskList_applyTime); //申请时间
        applyTimeTextView = findViewById(R.id.textView_workStationTaskList_applyTime);
        applyTimeRightImageView = findViewById(R.id.imageView_workStationTaskList_applyTimeRight);
        applyTimeButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                workStationTask_applyTimeButtonClick();
            }
        });

        busiTypeButton = findViewById(R.id.button_workStationTaskList_busiType); //业务类型
        busiTypeTextView = findViewById(R.id.textView_workStationTaskList_busiType);
        busiTypeRightImageView = findViewById(R.id.imageView_workStationTaskList_busiTypeRight);
        busiTypeButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                workStationTask_busiTypeButtonClick();
            }
        });

        screenButton = findViewById(R.id.button_workStationTaskList_screen); //筛选
        screenButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                workStationTask_screenButtonClick();
            }
        });

        workStationTaskEmptyView = findViewById(R.id.emptyView_workStationTask);
        workStationTaskListView = findViewById(R.id.listview_workStationTaskList);

        workStationTaskListRefreshView = findViewById(R.id.refreshView_workStationTaskList);
        // Pull-down and pull-up are both enabled, but auto refresh is off because the first load
        // comes from the location callback.
        workStationTaskListRefreshView.setPullRefreshEnable(true);
        workStationTaskListRefreshView.setPullLoadEnable(true);
        // Restores the header time from the static field, which only the pull-refresh paths
        // update.
        workStationTaskListRefreshView.restoreLastRefreshTime(lastRefreshTime);
        workStationTaskListRefreshView.setMoveHeadWhenDisablePullRefresh(true);
        workStationTaskListRefreshView.setAutoRefresh(false);
        workStationTaskListRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // Resets to page 1 before the request; tag 2 replaces the list and stops the
                // refresh animation.
                workStationTaskPage = 1;
                _reloadWithWorkStationTaskData(2);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // The page goes up before the request; both error paths subtract it again. For
                // example, if page 2 fails the field returns to 1 and the next pull-up asks for
                // page 2 again.
                workStationTaskPage += 1;
                _reloadWithWorkStationTaskData(3);
            }

            @Override
            public void onRelease(float direction) {
                super.onRelease(direction);
            }
        });

        workStationTaskAdapter = new CJ_WorkStationTaskAdapter(CJ_WorkStationTaskActivity.this);
        workStationTaskAdapter.setmListener(CJ_WorkStationTaskActivity.this);
        workStationTaskListView.setAdapter(workStationTaskAdapter);
    }

    //获取业务类型
    private void getWorkStation_6068DictAction(){
        // Fetches the business-type dictionary under the code shown. Empty data leaves busiNoArr
        // as it was, and errors only show a toast, so a later type tap reports that no types were
        // loaded.
        MainReqObject.reloadGetDictOfMapReqUrl(this, new ITRequestResult() {
            @Override
            public void onSuccessful(int code, String desc, String data, String version) {
                if (!GeneralUtils.isNullOrZeroLenght(data)){
                    busiNoArr = ((ArrayList<CJ_DictModel>) FastJsonHelper.getJsonToList(data, CJ_DictModel.class));
                }
            }
            @Override
            public void onError(int code, String desc, String detail) {
                Toast.makeText(getApplicationContext(), desc, Toast.LENGTH_SHORT).show();
            }
            @Override
            public void onFailure(String desc) {
                Toast.makeText(getApplicationContext(), desc, Toast.LENGTH_SHORT).show();
            }
        }, "6068");
    }

    //百度地图定位
    private void workStationTask_getCurrentLocation(){
        workStationBaiduManager = new CJ_BaiduMapManager(this);
        // The listener is attached after the location request call, so it is assumed to be in
        // place before any result is delivered.
        workStationBaiduManager.getBaiduMapLocationInformation();
        workStationBaiduManager.setManagerListener(new CJ_BaiduMapManager.BaiduMapManagerListener() {
            @Override
            public void successBaiduMapAction(String latitude, String longitude, String address, String province) {
                // Stops updates after the first fix so only one automatic load comes from
                // location.
                workStationBaiduManager.stopBaiduMapLocation();
                currentLongitude = longitude;
                currentLatitude = latitude;
                // Reloads with the current page field, which is still 1 when this runs after
                // onCreate.
                _reloadWithWorkStationTaskData(1);
            }

            @Override
            public void failureBaiduMapAction(String error) {
                // On failure the coordinates stay null, so tab switches show a toast instead of
                // loading until a fix succeeds.
                ProgressHUD.showErrorWithStatus(workStationTaskTipLoadDialog, error, isWorkStationTaskProgress);
            }
        });
    }

    //工作站任务数据(1初始加载,2下拉刷新,3上拉加载更多)
    private void _reloadWithWorkStationTaskData(final int workStationPullTag){
        // Page and row counts are captured as strings when the request is built; later changes to
        // the fields do not affect a request already sent.
        String pageStr = String.valueOf(workStationTaskPage);
        String rowsStr = String.valueOf(workStationTaskRows);

        ProgressHUD.showLoadingWithStatus(workStationTaskTipLoadDialog,
                "数据正在加载, 请稍候...", isWorkStationTaskProgress);

        CJ_BusinessCenterReqObject.reloadGetWorkStationTaskReqUrl(this, new ITRequestResult() {
            @Override
            public void onSuccessful(int code, String desc, String data, String version) {
                ProgressHUD.dismiss(workStationTaskTipLoadDialog, isWorkStationTaskProgress);
                // Stays empty when data is empty or has no rows, so an initial load or refresh
                // with no rows replaces the list and shows the empty view.
                ArrayList<CJ_WorkStationTaskModel> dataArr = new ArrayList<>();
                if (!GeneralUtils.isNullOrZeroLenght(data)){
                    HashMap resultMap = FastJsonHelper.getJsonToBean(data, HashMap.class);
                    if (resultMap != null){
                        // The response is read as a map with "total", "itemsPerPage" and "rows".
                        Object totalObject = resultMap.get("total");
                        Object alreadyObject = resultMap.get("itemsPerPage");
                        // Defaults used when a key is missing, so the matching label reads "(0)".
                        String totalStr = "0";
                        String alreadyStr = "0";

                        // The current tab's label takes "total" and the other tab's label takes
                        // "itemsPerPage". For example, with typeStr "0", total 25 and itemsPerPage
                        // 7, the labels become 待分配(25) and 已分配(7).
                        if (totalObject != null){
                            totalStr = String.valueOf(totalObject);
                            if (typeStr.equals("0")){
                                waitAllotButton.setText("待分配(".concat(totalStr).concat(")"));
                            }
                            if (typeStr.equals("1")){
                                alreadyAllotButton.setText("已分配(".concat(totalStr).concat(")"));
                            }
                        }else{
                            if (typeStr.equals("0")){
                                waitAllotButton.setText("待分配(".concat(totalStr).concat(")"));
                            }
                            if (typeStr.equals("1")){
                                alreadyAllotButton.setText("已分配(".concat(totalStr).concat(")"));
                            }
                        }
                        if (alreadyObject != null){
                            alreadyStr = String.valueOf(alreadyObject);
                            if (typeStr.equals("0")){
                                alreadyAllotButton.setText("已分配(".concat(alreadyStr).concat(")"));
                            }
                            if (typeStr.equals("1")){
                                waitAllotButton.setText("待分配(".concat(alreadyStr).concat(")"));
                            }
                        }else{
                            if (typeStr.equals("0")){
                                alreadyAllotButton.setText("已分配(".concat(alreadyStr).concat(")"));
                            }
                            if (typeStr.equals("1")){
                                waitAllotButton.setText("待分配(".concat(alreadyStr).concat(")"));
                            }
                        }

                        // The rows come back already parsed inside the map, so they are converted
                        // with getJsonObjectToList rather than from a string.
                        Object workStationArrayObj = resultMap.get("rows");
                        if (workStationArrayObj != null){
                            dataArr = ((ArrayList<CJ_WorkStationTaskModel>) FastJsonHelper.getJsonObjectToList(workStationArrayObj, CJ_WorkStationTaskModel.class));
                        }
                    }
                }
                if (workStationPullTag == 1){ //初始加载
                    // Re-enables load more in case an earlier short page had marked the list
                    // complete.
                    workStationTaskListRefreshView.setLoadComplete(false);
                    allWorkStationTaskDataArray = dataArr;
                }else if (workStationPullTag == 2){ //下拉刷新
                    // Copies the header's refresh time into the static field so the next instance
                    // can restore it, then ends the refresh animation.
                    lastRefreshTime = workStationTaskListRefreshView.getLastRefreshTime();
                    workStationTaskListRefreshView.restoreLastRefreshTime(lastRefreshTime);
                    workStationTaskListRefreshView.stopRefresh();
                    workStationTaskListRefreshView.setLoadComplete(false);
                    allWorkStationTaskDataArray = dataArr;
                }else if (workStationPullTag == 3){ //上拉加载更多
                    // A short page means the end. With 10 rows, a page of 4 marks loading
                    // complete, while a full page of 10 only stops the spinner; if the last page
                    // holds exactly 10, one more pull returns an empty page and then marks it
                    // complete.
                    if (dataArr.size() < workStationTaskRows){
                        workStationTaskListRefreshView.setLoadComplete(true);
                    }else{
                        workStationTaskListRefreshView.stopLoadMore();
                    }
                    // Appends to the same list object the adapter holds.
                    allWorkStationTaskDataArray.addAll(dataArr);
                }
                // Always passes the whole accumulated list, whatever the tag.
                setWorkStationTaskArrayList(allWorkStationTaskDataArray);
            }

            @Override
            public void onError(int code, String desc, String detail) {
                // Pull refresh stops its animation and load more rolls back its page; an initial
                // load only shows the error, leaving the current rows in place.
                if (workStationPullTag == 2){ //下拉刷新
                    lastRefreshTime = workStationTaskListRefreshView.getLastRefreshTime();
                    workStationTaskListRefreshView.restoreLastRefreshTime(lastRefreshTime);
                    workStationTaskListRefreshView.stopRefresh();
                }else if (workStationPullTag == 3){ //上拉加载更多
                    workStationTaskPage -= 1;
                    workStationTaskListRefreshView.stopLoadMore();
                }
                ProgressHUD.showErrorWithStatus(workStationTaskTipLoadDialog, desc, isWorkStationTaskProgress);
            }

            @Override
            public void onFailure(String desc) {
                if (workStationPullTag == 2){ //下拉刷新
                    lastRefreshTime = workStationTaskListRefreshView.getLastRefreshTime();
                    workStationTaskListRefreshView.restoreLastRefreshTime(lastRefreshTime);
                    workStationTaskListRefreshView.stopRefresh();
                }else if (workStationPullTag == 3){ //上拉加载更多
                    workStationTaskPage -= 1;
                    workStationTaskListRefreshView.stopLoadMore();
                }
                ProgressHUD.showErrorWithStatus(workStationTaskTipLoadDialog, desc, isWorkStationTaskProgress);
            }
        }, pageStr, rowsStr, currentLongitude, currentLatitude, typeStr, busiNoStr, insertTimeSortStr, totalSortStr, ptlShopNameStr, "", "", taskStatusStr, empNameStr, latestCompletionTimeStr, warehAddrStr);
    }

    /**
     * A non-empty list is shown together with the current tab type so the adapter knows which tab
     * the rows belong to. An empty list only swaps in the empty view and does not update the
     * adapter.
     */
    public void setWorkStationTaskArrayList(ArrayList<CJ_WorkStationTaskModel> workStationTaskList){
        workStationTaskArrayList = workStationTaskList;
        if (workStationTaskArrayList.size() > 0){
            workStationTaskEmptyView.setVisibility(View.GONE);
            workStationTaskListView.setVisibility(View.VISIBLE);

            workStationTaskAdapter.setWorkStationType(typeStr);
            workStationTaskAdapter.setWorkStationTaskList(workStationTaskArrayList);
            workStationTaskAdapter.notifyDataSetChanged();
        }else{
            workStationTaskEmptyView.setVisibility(View.VISIBLE);
            workStationTaskListView.setVisibility(View.GONE);
        }
    }

    //工作站任务分配信息
    private void reloadWorkStationTaskGetEmpData(){
        // Errors are ignored and empDataList keeps its old value; the assign button fetches again
        // if the list is still empty.
        CJ_BusinessCenterReqObject.reloadWorkStationTaskGetEmpReqUrl(this, new ITRequestResult() {
            @Override
            public void onSuccessful(int code, String desc, String data, String version) {
                if (!GeneralUtils.isNullOrZeroLenght(data)){
                    empDataList = ((ArrayList<CJ_WorkStationEmpModel>) FastJsonHelper.getJsonToList(data, CJ_WorkStationEmpModel.class));
                }
            }

            @Override
            public void onError(int code, String desc, String detail) {
            }

            @Override
            public void onFailure(String desc) {
            }
        });
    }

    //待分配
    private void workStationTask_waitAllotButtonClick(){
        // Resets every sort and filter, the header visuals and typeStr before checking for
        // coordinates. Without coordinates the tab colors stay and no request is sent, but the new
        // typeStr is used by the next pull refresh.
        workStationTaskPage = 1;
        typeStr = "0";
        totalSortStr = "";
        busiNumberTextView.setTextColor(getResources().getColor(R.color.bg_black));
        busiNumberRightImageView.setImageResource(R.mipmap.btn_order_nal);
        insertTimeSortStr = "";
        applyTimeTextView.setTextColor(getResources().getColor(R.color.bg_black));
        applyTimeRightImageView.setImageResource(R.mipmap.btn_order_nal);
        busiNoStr = "";
        busiTypeTextView.setText("业务类型");
        ptlShopNameStr = "";
        taskStatusStr = "";
        empNameStr = "";
        latestCompletionTimeStr = "";
        warehAddrStr = "";
        if (!GeneralUtils.isNullOrZeroLenght(currentLongitude) && !GeneralUtils.isNullOrZeroLenght(currentLatitude)) {
            waitAllotButton.setTextColor(getResources().getColor(R.color.bg_blue));
            alreadyAllotButton.setTextColor(getResources().getColor(R.color.bg_black));
            _reloadWithWorkStationTaskData(1);
        }else{
            Toast.makeText(getApplicationContext(), "未获取到经纬度！", Toast.LENGTH_SHORT).show();
        }
    }

    //已分配
    private void workStationTask_alreadyAllotButtonClick(){
        // Mirror of the pending handler, with typeStr "1" and the tab colors swapped.
        workStationTaskPage = 1;
        typeStr = "1";
        totalSortStr = "";
        busiNumberTextView.setTextColor(getResources().getColor(R.color.bg_black));
        busiNumberRightImageView.setImageResource(R.mipmap.btn_order_nal);
        insertTimeSortStr = "";
        applyTimeTextView.setTextColor(getResources().getColor(R.color.bg_black));
        applyTimeRightImageView.setImageResource(R.mipmap.btn_order_nal);
        busiNoStr = "";
        busiTypeTextView.setText("业务类型");
        ptlShopNameStr = "";
        taskStatusStr = "";
        empNameStr = "";
        latestCompletionTimeStr = "";
        warehAddrStr = "";
        if (!GeneralUtils.isNullOrZeroLenght(currentLongitude) && !GeneralUtils.isNullOrZeroLenght(currentLatitude)) {
            waitAllotButton.setTextColor(getResources().getColor(R.color.bg_black));
            alreadyAllotButton.setTextColor(getResources().getColor(R.color.bg_blue));
            _reloadWithWorkStationTaskData(1);
        }else{
            Toast.makeText(getApplicationContext(), "未获取到经纬度！", Toast.LENGTH_SHORT).show();
        }
    }

    //距离
    private void workStationTask_distanceButtonClick(){

    }

    //业务号码
    private void workStationTask_busiNumberButtonClick(){
        // Each tap moves the sort "" to "0" (blue, up arrow) to "1" (black, down arrow) to "0"
        // again; only a tab switch, a type choice or a filter confirm clears it. The time sort is
        // cleared so only this one applies, then page 1 reloads.
        workStationTaskPage = 1;
        if (!GeneralUtils.isNullOrZeroLenght(totalSortStr)){
            if (totalSortStr.equals("0")) {
                totalSortStr = "1";
                busiNumberTextView.setTextColor(getResources().getColor(R.color.bg_black));
                busiNumberRightImageView.setImageResource(R.mipmap.btn_order_down_sel);
            }else{
                totalSortStr = "0";
                busiNumberTextView.setTextColor(getResources().getColor(R.color.bg_blue));
                busiNumberRightImageView.setImageResource(R.mipmap.btn_order_up_sel);
            }
        }else{
            totalSortStr = "0";
            busiNumberTextView.setTextColor(getResources().getColor(R.color.bg_blue));
            busiNumberRightImageView.setImageResource(R.mipmap.btn_order_up_sel);
        }
        insertTimeSortStr = "";
        applyTimeTextView.setTextColor(getResources().getColor(R.color.bg_black));
        applyTimeRightImageView.setImageResource(R.mipmap.btn_order_nal);
        _reloadWithWorkStationTaskData(1);
    }

    //申请时间
    private void workStationTask_applyTimeButtonClick(){
        // Same cycle as the number sort, applied to the apply-time field, and it clears the number
        // sort.
        workStationTaskPage = 1;
        if (!GeneralUtils.isNullOrZeroLenght(insertTimeSortStr)){
            if (insertTimeSortStr.equals("0")) {
                insertTimeSortStr = "1";
                applyTimeTextView.setTextColor(getResources().getColor(R.color.bg_black));
                applyTimeRightImageView.setImageResource(R.mipmap.btn_order_down_sel);
            }else{
                insertTimeSortStr = "0";
                applyTimeTextView.setTextColor(getResources().getColor(R.color.bg_blue));
                applyTimeRightImageView.setImageResource(R.mipmap.btn_order_up_sel);
            }
        }else{
            insertTimeSortStr = "0";
            applyTimeTextView.setTextColor(getResources().getColor(R.color.bg_blue));
            applyTimeRightImageView.setImageResource(R.mipmap.btn_order_up_sel);
        }
        totalSortStr = "";
        busiNumberTextView.setTextColor(getResources().getColor(R.color.bg_black));
        busiNumberRightImageView.setImageResource(R.mipmap.btn_order_nal);
        _reloadWithWorkStationTaskData(1);
    }

    //业务类型
    private void workStationTask_busiTypeButtonClick(){
        // Builds matching key and label lists from the dictionary so the dialog's position indexes
        // both.
        if (busiNoArr.size() > 0) {
            final ArrayList<String> busiKeyArr = new ArrayList<>();
            final ArrayList<String> busiValueArr = new ArrayList<>();
            for (int i = 0; i < busiNoArr.size(); i++) {
                CJ_DictModel dictModel = busiNoArr.get(i);
                if (GeneralUtils.isNullOrZeroLenght(dictModel.getDictKey())) {
                    // Writes "" into the dictionary entry itself, so a choice without a key sends
                    // an empty type filter.
                    dictModel.setDictKey("");
                }
                busiKeyArr.add(dictModel.getDictKey());
                busiValueArr.add(dictModel.getDictValue());
            }
            CJ_PatrolReortQuestionDialog typeDialog = new CJ_PatrolReortQuestionDialog(this, new CJ_PatrolReortQuestionDialog.PatrolReportQuestionListener() {
                @Override
                public void selectPatrolReportQuestionAction(int position) {
                    // A type choice clears both sorts and every other filter, keeping only the
                    // chosen type and the tab.
                    workStationTaskPage = 1;
                    totalSortStr = "";
                    busiNumberTextView.setTextColor(getResources().getColor(R.color.bg_black));
                    busiNumberRightImageView.setImageResource(R.mipmap.btn_order_nal);
                    insertTimeSortStr = "";
                    applyTimeTextView.setTextColor(getResources().getColor(R.color.bg_black));
                    applyTimeRightImageView.setImageResource(R.mipmap.btn_order_nal);
                    busiNoStr = busiKeyArr.get(position);
                    busiTypeTextView.setText(busiValueArr.get(position));
                    ptlShopNameStr = "";
                    taskStatusStr = "";
                    empNameStr = "";
                    latestCompletionTimeStr = "";
                    warehAddrStr = "";
                    _reloadWithWorkStationTaskData(1);
                }
            });
            typeDialog.setQuestionNameList(busiValueArr);
            typeDialog.showPatrolReortQuestionDialog();
        }else{
            Toast.makeText(getApplicationContext(), "未获取到业务类型!", Toast.LENGTH_SHORT).show();
        }
    }

    //筛选
    private void workStationTask_screenButtonClick(){
        // The dialog receives the dictionary. Confirm replaces all five filters and the type with
        // its values and clears both sorts; the reset callback does nothing here.
        CJ_WorkStationChoiceDialog dialog = new CJ_WorkStationChoiceDialog(this);
        dialog.setBusiNoDataArr(busiNoArr);
        dialog.setmWorkStationChoiceListener(new CJ_WorkStationChoiceDialog.WorkStationChoiceListener() {
            @Override
            public void confirmWorkStationChoiceButtonClick(String ptlName, String busiNumber, String busiName, String taskStatus, String empName, String completeTime, String warehAddress) {
                workStationTaskPage = 1;
                totalSortStr = "";
                busiNumberTextView.setTextColor(getResources().getColor(R.color.bg_black));
                busiNumberRightImageView.setImageResource(R.mipmap.btn_order_nal);
                insertTimeSortStr = "";
                applyTimeTextView.setTextColor(getResources().getColor(R.color.bg_black));
                applyTimeRightImageView.setImageResource(R.mipmap.btn_order_nal);
                ptlShopNameStr = ptlName;
                busiNoStr = busiNumber;
                // The header shows the chosen type name only when a type number came back,
                // otherwise the default text.
                if (!GeneralUtils.isNullOrZeroLenght(busiNumber)){
                    busiTypeTextView.setText(busiName);
                }else{
                    busiTypeTextView.setText("业务类型");
                }
                taskStatusStr = taskStatus;
                empNameStr = empName;
                latestCompletionTimeStr = completeTime;
                warehAddrStr = warehAddress;
                _reloadWithWorkStationTaskData(1);
            }

            @Override
            public void resetWorkStationChoiceButtonClick() {
            }
        });
        dialog.showWorkStationChoiceDialog();
    }

    //分配对话框
    private void alertView_workStationAllotTaskAction(final CJ_WorkStationTaskModel workStationTaskM, final String operType){
        // Names are listed in empDataList order so the sheet's index maps straight back to an
        // employee.
        ArrayList<String> lists = new ArrayList<>();
        for (int i = 0; i < empDataList.size(); i++) {
            CJ_WorkStationEmpModel empM = empDataList.get(i);
            lists.add(empM.getEmpName());
        }
        String[] arrays = lists.toArray(new String[lists.size()]);

        ActionSheetDialog dialog1 = new ActionSheetDialog(this, arrays, new ButtonClickListener() {
            public void buttonSelectClick(int buttonIndex) {
                // The sheet reports indexes from 1000, so tapping the third name gives 1002, which
                // becomes index 2.
                int index = buttonIndex - 1000;
                CJ_WorkStationEmpModel empM = empDataList.get(index);
                String empId = empM.getEmpId();
                // Assignment sends only the employee id and the operation code; the reason, file
                // type and photo are empty.
                workStationTask_operationAction(workStationTaskM, empId, operType, "", "", null);
            }
        });
        dialog1.showActionSheetDialog();
    }

    //工作站任务事件
    @Override
    public void workStationCheckLocationButtonClick(int position) {
        // Each coordinate falls back to its default on its own, so a task with only a longitude
        // opens the map with that longitude and the default latitude.
        CJ_WorkStationTaskModel workStationM = workStationTaskArrayList.get(position);
        String longitude = "116.40"; //默认经度
        String latitude = "39.90"; //默认纬度
        if (!GeneralUtils.isNullOrZeroLenght(workStationM.getLongitude())){
            longitude = workStationM.getLongitude();
        }
        if (!GeneralUtils.isNullOrZeroLenght(workStationM.getLatitude())){
            latitude = workStationM.getLatitude();
        }
        Intent intent = new Intent(this, CJ_MapViewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("Longitude", longitude);
        bundle.putString("Latitude", latitude);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void workStationAllotHistoryButtonClick(int position) {
        CJ_WorkStationTaskModel workStationM = workStationTaskArrayList.get(position);
        Intent intent = new Intent();
        intent.setClass(this, CJ_WorkStationAllotHisActivity.class);
        Bundle bundle = new Bundle();
        // The whole task model goes to the history screen as a Parcelable.
        bundle.putParcelable(DishConstant.WorkStationTaskModel, workStationM);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void workStationAllotTaskButtonClick(int position) {
        CJ_WorkStationTaskModel workStationM = workStationTaskArrayList.get(position);
        // The task's bottons field is a JSON list of action codes; a null parse becomes an empty
        // list so the contains checks below still work.
        String bottonsStr = workStationM.getBottons();
        ArrayList<String> bottonArr = (ArrayList<String>) FastJsonHelper.getJsonToList(bottonsStr, String.class);
        if (bottonArr == null){
            bottonArr = new ArrayList<>();
        }
        if (empDataList.size() > 0){
            // "001" wins when both codes are present; with neither code, a tap does nothing.
            if (bottonArr.contains("001")){
                alertView_workStationAllotTaskAction(workStationM, "001");
            }else if (bottonArr.contains("008")) {
                alertView_workStationAllotTaskAction(workStationM, "008");
            }
        }else{
            // With no employees loaded the tap only shows a toast and fetches again; the user must
            // tap again once the list arrives.
            Toast.makeText(getApplicationContext(), "未获取到分配人员, 正在获取！", Toast.LENGTH_SHORT).show();
            reloadWorkStationTaskGetEmpData();
        }
    }

    @Override
    public void workStationApplyTaskButtonClick(int position) {
        CJ_WorkStationTaskModel workStationM = workStationTaskArrayList.get(position);
        // Apply sends code "002" with no employee, reason or file.
        workStationTask_operationAction(workStationM, "", "002", "", "", null);
    }

    @Override
    public void workStationReturnTaskButtonClick(int position) {
        final CJ_WorkStationTaskModel workStationM = workStationTaskArrayList.get(position);
        //退回原因输入框
        DirectSenndWarehAddrDialog warehDialog = new DirectSenndWarehAddrDialog(this, "请填写退回原因", "请输入退回原因", new DirectSenndWarehAddrDialog.WarehAddrOnClickListener() {
            @Override
            public void selectConfirmWarehAddrClick(String warehAddrStr) {
                if (!GeneralUtils.isNullOrZeroLenght(warehAddrStr)){
                    workStationTask_operationAction(workStationM, "", "003", warehAddrStr, "", null);
                }else{
                    Toast.makeText(getApplicationContext(), "请填写退回原因！", Toast.LENGTH_SHORT).show();
                }
            }
        });
        warehDialog.showWarehAddrDialog();
    }

    @Override
    public void workStationCarryTaskButtonClick(int position){
        CJ_WorkStationTaskModel workStationTaskM = workStationTaskArrayList.get(position);
        // Routes by business type: no type shows a toast; "6068002" opens the daily check screen;
        // "1001" or "1018" with origin type "4" opens the renewal screen; anything else opens the
        // task detail. The first two screens get no task data.
        if (GeneralUtils.isNullOrZeroLenght(workStationTaskM.getBusiNo())){
            Toast.makeText(getApplicationContext(), "没有业务类型！", Toast.LENGTH_SHORT).show();
            return;
        }else{
            if (workStationTaskM.getBusiNo().equals("6068002")){
                //日常盘点
                Intent intent = new Intent();
                intent.setClass(this, CJ_DailyCheckLibUnitListActivity.class);
                startActivity(intent);
                return;
            }
            if (workStationTaskM.getBusiNo().equals("1001") || workStationTaskM.getBusiNo().equals("1018")){
                if (!GeneralUtils.isNullOrZeroLenght(workStationTaskM.getOrginType())){
                    if (workStationTaskM.getOrginType().equals("4")){
                        //续租
                        Intent intent = new Intent();
                        intent.setClass(this, CJ_RenewalReceiveCarActivity.class);
                        startActivity(intent);
                        return;
                    }
                }
            }
        }

        putInto_workStationTaskDetailAction(workStationTaskM);
    }

    @Override
    public void workStationTakePledgeButtonClick(int position) {
        CJ_WorkStationTaskModel workStationTaskM = workStationTaskArrayList.get(position);
        if (GeneralUtils.isNullOrZeroLenght(workStationTaskM.getBusiNo())) {
            Toast.makeText(getApplicationContext(), "没有业务类型！", Toast.LENGTH_SHORT).show();
            return;
        }else {
            // Same routing as the carry button without the daily check case.
            if (workStationTaskM.getBusiNo().equals("1001") || workStationTaskM.getBusiNo().equals("1018")) {
                if (!GeneralUtils.isNullOrZeroLenght(workStationTaskM.getOrginType())){
                    if (workStationTaskM.getOrginType().equals("4")){
                        //收车
                        Intent intent = new Intent();
                        intent.setClass(this, CJ_RenewalReceiveCarActivity.class);
                        startActivity(intent);
                        return;
                    }
                }
            }
        }

        putInto_workStationTaskDetailAction(workStationTaskM);
    }

    @Override
    public void workStationUploadConfirmationButtonClick(int position) {
        final CJ_WorkStationTaskModel workStationTaskM = workStationTaskArrayList.get(position);
        //照片操作
        new ActionSheetDialog(this, new String[] {"照相机", "相册"},
                new ButtonClickListener() {
                    public void buttonSelectClick(int buttonIndex) {
                    // The sheet numbers its buttons from 1000 as well, so 1000 is the camera and
                    // 1001 is the album.
                    if (buttonIndex == 1000){
                        //拍照
                        workStationTask_addCameraAction(workStationTaskM);
                    }else if (buttonIndex == 1001){
                        //相册
                        workStationTask_addAlbumAction(workStationTaskM);
                    }
                }
        }).showActionSheetDialog();
    }

    @Override
    public void workStationTaskDetailButtonClick(int position) {
        CJ_WorkStationTaskModel workStationTaskM = workStationTaskArrayList.get(position);
        putInto_workStationTaskDetailAction(workStationTaskM);
    }

    //进入工作站任务详情
    private void putInto_workStationTaskDetailAction(CJ_WorkStationTaskModel workStationTaskM){
        // Passes the current typeStr so the detail screen knows which tab the task came from.
        Intent intent = new Intent();
        intent.setClass(this, CJ_WorkStationTaskApplyActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(DishConstant.WorkStationTaskAllotType, typeStr);
        bundle.putParcelable(DishConstant.WorkStationTaskModel, workStationTaskM);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    //添加相机
    private void workStationTask_addCameraAction(final CJ_WorkStationTaskModel workStationTaskM){
        Calendar cal = Calendar.getInstance();
        // The file is named by the current millisecond timestamp plus ".png", so each shot gets a
        // new name in photoPath.
        String photoName = cal.getTimeInMillis() + ".png";
        photoFactory = new PhotoFactory(this, photoPath, photoName);
        photoFactory.FromCamera().AddOutPutExtra().StartForResult(new PhotoFactory.OnResultListener() {
            @Override
            public void onCancel() {
                Toast.makeText(CJ_WorkStationTaskActivity.this, "取消相机拍照", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(ResultData data) {
                // Scales the image within 400 by 400, encodes it at quality 80, and uploads it
                // with code "007" and the fixed file type.
                Bitmap bitmap = data.addScaleCompress(400, 400).GetBitmap(); //压缩一下
                int quality = 80;
                final byte[] photoBytes = BitmapUtil.bitmapToByteWithDocuFlow(bitmap, quality);
                workStationTask_operationAction(workStationTaskM, "", "007", "", "1028310", photoBytes);
            }

            @Override
            public void onError(String error) {
            }
        });
    }

    //添加相册
    private void workStationTask_addAlbumAction(final CJ_WorkStationTaskModel workStationTaskM){
        Calendar cal = Calendar.getInstance();
        String photoName = (cal.getTimeInMillis() + ".png");
        photoFactory = new PhotoFactory(this, photoPath, photoName);
        // Same as the camera path, without AddOutPutExtra.
        photoFactory.FromGallery().StartForResult(new PhotoFactory.OnResultListener() {
            @Override
            public void onCancel() {
                Toast.makeText(CJ_WorkStationTaskActivity.this, "取消相册", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(ResultData data) {
                Bitmap bitmap = data.addScaleCompress(400, 400).GetBitmap(); //压缩一下
                int quality = 80;
                final byte[] photoBytes = BitmapUtil.bitmapToByteWithDocuFlow(bitmap, quality);
                workStationTask_operationAction(workStationTaskM, "", "007", "", "1028310", photoBytes);
            }

            @Override
            public void onError(String error) {
            }
        });
    }

    //操作，001分配,002申请,003退回,007文件上传 --------------------
    private void workStationTask_operationAction(CJ_WorkStationTaskModel workStationTaskM, String empIdStr, String typeStr, String warehAddrStr, String fileTypeStr, byte[] photoBytes){
        // Sets the flag and shows the loading dialog even if the screen is not in front. Inside
        // this method typeStr and warehAddrStr are parameters that hide the fields of the same
        // names, so here they mean the operation code and the reason text, not the tab or the
        // address filter.
        isWorkStationTaskProgress = true;
        ProgressHUD.showLoadingWithStatus(workStationTaskTipLoadDialog, "数据正在加载,请稍候...", true);

        CJ_BusinessCenterReqObject.reloadWorkStationTaskOperationReqUrl(this, new ITRequestResult() {
            @Override
            public void onSuccessful(int code, String desc, String data, String version) {
                ProgressHUD.showSuccessWithStatus(workStationTaskTipLoadDialog, "成功！", isWorkStationTaskProgress);
                // A successful operation reloads page 1 as an initial load, so any extra pages are
                // dropped.
                workStationTask_refreshDataAction();
            }

            @Override
            public void onError(int code, String desc, String detail) {
                ProgressHUD.showErrorWithStatus(workStationTaskTipLoadDialog, desc, isWorkStationTaskProgress);
            }

            @Override
            public void onFailure(String desc) {
                ProgressHUD.showErrorWithStatus(workStationTaskTipLoadDialog, desc, isWorkStationTaskProgress);
            }
        }, workStationTaskM.getId(), empIdStr, typeStr, "", "", warehAddrStr, fileTypeStr, photoBytes);
    }

    //刷新数据
    private void workStationTask_refreshDataAction(){
        // Sets page 1 and does an initial load; the current tab, sorts and filters are kept.
        workStationTaskPage = 1;
        _reloadWithWorkStationTaskData(1);
    }

    //获取权限
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the location request code is handled. Any denied entry shows the toast; an empty
        // result array, such as a cancelled prompt, shows nothing.
        if (requestCode == LocationPermission.LOCATION_PERMISSION_CODE) {
            boolean deniedExist = false;
            for (int element : grantResults) {
                if (element != PackageManager.PERMISSION_GRANTED) {
                    deniedExist = true;
                    break;
                }
            }
            if (deniedExist) {
                Toast.makeText(getApplicationContext(), "请允许开启定位权限，否则无法使用", Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        System.out.println("按下了back键  onBackPressed");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key closes the screen through AppManager, the same way as the nav back button,
        // and returns false.
        if (keyCode == KeyEvent.KEYCODE_BACK) {//这是按下的返回键
            System.out.println("按下了back键  onKeyDown()");
            AppManager.getInstance().finishActivity(CJ_WorkStationTaskActivity.this);
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        System.out.println("执行 onDestroy()");
        // Dismisses any visible dialog and drops the reference once the screen is destroyed.
        if (workStationTaskTipLoadDialog.isShowing()){
            workStationTaskTipLoadDialog.dismiss();
        }
        isWorkStationTaskProgress = false;
        workStationTaskTipLoadDialog = null;
    }
}
