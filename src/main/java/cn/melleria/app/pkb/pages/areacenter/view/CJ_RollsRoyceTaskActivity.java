/*
 * Shows a paged list of inspection tasks for shops of the type given by the "RollsRoyceTaskType"
 * extra ("1" or "2"), ten rows per request. onResume, the search and all-shops buttons, pull-down
 * and load-more all call _reloadWithRollsRoyceTaskData with tag 1, 2 or 3. Its callback parses
 * "rows" from the reply, then replaces or extends allRollsRoyceTaskDataArray and hands it to
 * setRollsRoyceTaskArrayList, which shows either the list or the empty view. areaTaskPage,
 * areaTaskPrevPage and areaTaskPtlShopName carry state between requests, and
 * _endRollsRoyceTaskPullOnError rolls the page number back when a request fails. Tapping a row
 * opens a detail screen chosen by the type.
 */
package cn.melleria.app.pkb.pages.areacenter.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import cn.melleria.app.pkb.R;
import cn.melleria.app.pkb.pages.areacenter.controller.CJ_RollsRoyceTaskAdapter;
import cn.melleria.app.pkb.pages.areacenter.model.CJ_RollsRoyceTaskModel;
import cn.melleria.app.pkb.utility.constant.CJ_AreaCenterReqObject;
import cn.melleria.app.pkb.utility.network.ITRequestResult;

import com.andview.refreshview.XRefreshView;
import com.prisatro.basefoundation.tools.AppManager;
import com.prisatro.basefoundation.tools.FastJsonHelper;
import com.prisatro.basefoundation.tools.GeneralUtils;
import com.prisatro.basefoundation.utility.ButtonOnMultiClick;
import com.yaoqing.dialogtiplib.ProgressHUD;
import com.yaoqing.dialogtiplib.dialog_tip.TipLoadDialog;

import java.util.ArrayList;
import java.util.HashMap;

public class CJ_RollsRoyceTaskActivity extends AppCompatActivity implements AdapterView.OnItemClickListener {

    /**
     * 控件对象
     */
    private EditText ptlShopEditText;                   //门店名称
    private Button searchButton;                        //搜索
    private Button allPtlShopButton;                    //全部门店

    private View rollsRoyceTaskEmptyView;               //空数据页
    private ListView rollsRoyceTaskListView;            //点检任务
    private XRefreshView rollsRoyceTaskRefreshView;
    private CJ_RollsRoyceTaskAdapter rollsRoyceTaskAdapter;

    /**
     * 数据对象
     */
    private String rollsRoyceTaskType;                  //门店类型，1-劳斯莱斯；2-宝马摩托
    /**
     * Rows from every page loaded so far: tags 1 and 2 replace it and tag 3 appends to it.
     */
    private ArrayList<CJ_RollsRoyceTaskModel> allRollsRoyceTaskDataArray;
    /**
     * Set to the same list object as allRollsRoyceTaskDataArray by setRollsRoyceTaskArrayList;
     * onItemClick reads rows from it.
     */
    private ArrayList<CJ_RollsRoyceTaskModel> rollsRoyceTaskArrayList;

    /**
     * 全局参数
     */
    private int areaTaskPage;
    /**
     * Saved before pull-down resets the page to 1, so a failed refresh can put it back.
     */
    private int areaTaskPrevPage;//下拉刷新前的页码
    /**
     * Name sent by the last request, so load-more keeps filtering by it even if the text box
     * changed since then.
     */
    private String areaTaskPtlShopName = "";//当前列表所用门店名称
    private int areaTaskRows;
    /**
     * Static, so the last refresh time outlives this instance and is restored into the refresh
     * view when the activity is created again.
     */
    public static long lastRefreshTime;
    /**
     * Passed to every ProgressHUD call; true from onResume until onPause or onDestroy.
     */
    boolean isRollsRoyceTaskProgress;

    private TipLoadDialog rollsRoyceTaskTipLoadDialog;  //加载对话框

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rollsroycetask);

        // Registers with AppManager so its finishActivity calls, from the nav back button and the
        // back key, can close this screen.
        AppManager.getInstance().addActivity(this);

        //标题栏
        TextView textViewNavTitle = (TextView) findViewById(R.id.text_navTitle);
        //后退按钮
        View backButton = findViewById(R.id.btn_navBack);
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                AppManager.getInstance().finishActivity(CJ_RollsRoyceTaskActivity.this);
            }
        });

        Bundle bundle = getIntent().getExtras();    //得到传过来的bundle
        rollsRoyceTaskType = bundle.getString("RollsRoyceTaskType");
        // Type "1" or "2" sets the title and later picks the detail screen; any other value keeps
        // the layout's title and makes row taps do nothing.
        if(rollsRoyceTaskType.equals("1")) {
            textViewNavTitle.setText("劳斯莱斯");
        } else if(rollsRoyceTaskType.equals("2")) {
            textViewNavTitle.setText("宝马摩托");
        }

        rollsRoyceTaskTipLoadDialog = new TipLoadDialog(this);


        /**
         * 数据初始化
         */
        areaTaskRows = 10;
        allRollsRoyceTaskDataArray = new ArrayList<CJ_RollsRoyceTaskModel>();

        /**
         * 页面控件初始化
         */
        _initWithConfigRollsRoyceTaskView();
    }

    /**
     * 页面加载
     */
    @Override
    protected void onResume() {
        super.onResume();

        // Set before the first load so the loading dialog calls get the flag as true.
        isRollsRoyceTaskProgress = true;

        // Each resume reloads page 1 as a first load, replacing the list shown, for example after
        // returning from a detail screen.
        areaTaskPage = 1;
        _reloadWithRollsRoyceTaskData(1);
    }


    /**
     * 页面暂停
     */
    @Override
    protected void onPause() {
        super.onPause();

        // Closes any dialog still open so it is not left over the paused screen.
        if (rollsRoyceTaskTipLoadDialog.isShowing()) {
            rollsRoyceTaskTipLoadDialog.dismiss();
        }

        isRollsRoyceTaskProgress = false;
    }

    /**
     * (劳斯莱斯)页面控件初始化
     */
    private void _initWithConfigRollsRoyceTaskView() {

        /**
         * 门店名称
         */
        ptlShopEditText = (EditText) findViewById(R.id.editText_rollsRoyceTask_ptlShopName);

        /**
         * 搜索
         */
        searchButton = (Button) findViewById(R.id.button_rollsRoyceTask_search);
        searchButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                areaTask_searchButtonClick();
            }
        });

        /**
         * 全部门店
         */
        allPtlShopButton = (Button) findViewById(R.id.button_rollsRoyceTask_allPtlshop);
        allPtlShopButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                areaTask_allPtlShopButtonClick();
            }
        });

        /**
         * 空数据页
         */
        rollsRoyceTaskEmptyView = findViewById(R.id.emptyView_rollsRoyceTask);

        /**
         * 点检任务
         */
        rollsRoyceTaskListView = (ListView) findViewById(R.id.listView_rollsRoyceTask);
        // Row taps go to onItemClick below.
        rollsRoyceTaskListView.setOnItemClickListener(this);
        //创建adapter设置listview布局
        rollsRoyceTaskAdapter = new CJ_RollsRoyceTaskAdapter(this);
        rollsRoyceTaskListView.setAdapter(rollsRoyceTaskAdapter);

        //下拉刷新
        rollsRoyceTaskRefreshView = (XRefreshView) findViewById(R.id.refreshView_rollsRoyceTask);
        rollsRoyceTaskRefreshView.setPullRefreshEnable(true);
        rollsRoyceTaskRefreshView.setPullLoadEnable(true);
        // Shows the refresh time kept in the static field.
        rollsRoyceTaskRefreshView.restoreLastRefreshTime(lastRefreshTime);
        rollsRoyceTaskRefreshView.setMoveHeadWhenDisablePullRefresh(true); //当禁止下拉刷新时，手势滑动下拉是否移动HeaderView高度。

        //不自动弹出刷新UI
        rollsRoyceTaskRefreshView.setAutoRefresh(false);

        rollsRoyceTaskRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {//加载最新数据
                // The page goes back to 1 for the refresh, but the old value is kept for rollback
                // on failure.
                areaTaskPrevPage = areaTaskPage;
                areaTaskPage = 1;
                _reloadWithRollsRoyceTaskData(2);
            }

            @Override
            public void onLoadMore(boolean isSilence) {//加载更多
                // The page is raised before the request; _endRollsRoyceTaskPullOnError lowers it
                // again if the request fails.
                areaTaskPage++;
                _reloadWithRollsRoyceTaskData(3);
            }

            @Override
            public void onRelease(float direction) {//释放刷新的回调
                super.onRelease(direction);
            }
        });

    }

    /**
     * (劳斯莱斯)加载点检任务
     *
     * @param areaTaskPullTag 1-首次加载；2-下拉刷新；3-加载更多
     */
    private void _reloadWithRollsRoyceTaskData(int areaTaskPullTag) {
        //传参
        String pageValue = String.valueOf(areaTaskPage);
        String rowsValue = String.valueOf(areaTaskRows);
        // Only types "1" and "2" send the typed shop name. Any other type searches with an empty
        // name. Load-more reuses the name of the rows it extends.
        String ptlShopNameValue = "";
        if (areaTaskPullTag == 3) {
            ptlShopNameValue = areaTaskPtlShopName;
        } else if(rollsRoyceTaskType.equals("1")) {
            if (!TextUtils.isEmpty(ptlShopEditText.getText())) {
                ptlShopNameValue = ptlShopEditText.getText().toString();
            }
        } else if(rollsRoyceTaskType.equals("2")) {
            if (!TextUtils.isEmpty(ptlShopEditText.getText())) {
                ptlShopNameValue = ptlShopEditText.getText().toString();
            }
        }
        // For tags 1 and 2 this records the name just read from the text box; for tag 3 it writes
        // back the same value.
        areaTaskPtlShopName = ptlShopNameValue;

        ProgressHUD.showLoadingWithStatus(rollsRoyceTaskTipLoadDialog, "数据正在加载, 请稍候...", isRollsRoyceTaskProgress);

        CJ_AreaCenterReqObject.reloadGetInspectPtlListReqUrl(this, new ITRequestResult() {
            @Override
            public void onSuccessful(int statusCode, String msg, String returnMsg, String method) {

                ProgressHUD.dismiss(rollsRoyceTaskTipLoadDialog, isRollsRoyceTaskProgress);

                // Starts empty, so an empty reply or a reply without "rows" gives zero rows: tags
                // 1 and 2 then show the empty view, and tag 3 appends nothing and ends load-more,
                // since 0 < 10.
                ArrayList<CJ_RollsRoyceTaskModel> areaTaskCurrentPageArray = new ArrayList<CJ_RollsRoyceTaskModel>();
                if (!GeneralUtils.isNullOrZeroLenght(returnMsg)) {
                    HashMap<String, Object> dataObject = FastJsonHelper.getJsonToBean(returnMsg, HashMap.class);
                    if (dataObject != null) {
                        Object dataArray = dataObject.get("rows");
                        if (dataArray != null) {
                            areaTaskCurrentPageArray = (ArrayList<CJ_RollsRoyceTaskModel>) FastJsonHelper.getJsonObjectToList(dataArray, CJ_RollsRoyceTaskModel.class);
                        }
                    }
                }

                //获取当前加载类型
                switch (areaTaskPullTag) {
                    case 1://首次加载
                        // Clears any earlier end-of-data state so load-more works again on the
                        // fresh list.
                        rollsRoyceTaskRefreshView.setLoadComplete(false);
                        allRollsRoyceTaskDataArray = areaTaskCurrentPageArray;
                        break;
                    case 2://下拉刷新
                        // Keeps the refresh time in the static field for the next instance.
                        lastRefreshTime = rollsRoyceTaskRefreshView.getLastRefreshTime();
                        rollsRoyceTaskRefreshView.restoreLastRefreshTime(lastRefreshTime);
                        rollsRoyceTaskRefreshView.stopRefresh();

                        rollsRoyceTaskRefreshView.setLoadComplete(false);

                        allRollsRoyceTaskDataArray = areaTaskCurrentPageArray;
                        break;
                    case 3://加载更多
                        // With 10 rows per page, a page returning 4 rows marks the end and stops
                        // further load-more, while a full page of 10 allows another request, which
                        // may then return 0 rows.
                        if (areaTaskCurrentPageArray.size() < areaTaskRows) {
                            rollsRoyceTaskRefreshView.setLoadComplete(true);
                        } else {
                            rollsRoyceTaskRefreshView.stopLoadMore();
                        }
                        allRollsRoyceTaskDataArray.addAll(areaTaskCurrentPageArray);
                        break;
                }
                // Every tag ends by pushing the whole accumulated list, not just the new page.
                setRollsRoyceTaskArrayList(allRollsRoyceTaskDataArray);

            }

            @Override
            public void onError(int statusCode, String msg, String method) {
                ProgressHUD.showErrorWithStatus(rollsRoyceTaskTipLoadDialog, msg, isRollsRoyceTaskProgress);
                // Restores the page number and stops the pull animation for this tag.
                _endRollsRoyceTaskPullOnError(areaTaskPullTag);
            }

            @Override
            public void onFailure(final String errorMsg) {
                ProgressHUD.showErrorWithStatus(rollsRoyceTaskTipLoadDialog, errorMsg, isRollsRoyceTaskProgress);
                _endRollsRoyceTaskPullOnError(areaTaskPullTag);
            }
        }, ptlShopNameValue, rollsRoyceTaskType, pageValue, rowsValue);
    }

    /**
     * Undoes the page change made before a failed request: tag 2 restores the saved page, and tag
     * 3 steps back one page but not below 1. It also stops the matching refresh or load-more
     * animation. Tag 1 needs nothing, because its callers set the page to 1 and it stays 1.
     */
    private void _endRollsRoyceTaskPullOnError(int areaTaskPullTag) {
        if (areaTaskPullTag == 2) {
            areaTaskPage = areaTaskPrevPage;
            rollsRoyceTaskRefreshView.stopRefresh();
        } else if (areaTaskPullTag == 3) {
            if (areaTaskPage > 1) {
                areaTaskPage--;
            }
            rollsRoyceTaskRefreshView.stopLoadMore();
        }
    }

    /**
     * [点检任务]刷新ListView
     *
     * @param rollsRoyceTaskList 点检任务列表
     */
    public void setRollsRoyceTaskArrayList(ArrayList<CJ_RollsRoyceTaskModel> rollsRoyceTaskList) {
        rollsRoyceTaskArrayList = rollsRoyceTaskList;
        // On an empty list the adapter is not updated and keeps its old rows, but the list view is
        // hidden.
        if (rollsRoyceTaskArrayList.size() > 0) {
            rollsRoyceTaskEmptyView.setVisibility(View.GONE);
            rollsRoyceTaskListView.setVisibility(View.VISIBLE);

            rollsRoyceTaskAdapter.setRollsRoyceTaskList(rollsRoyceTaskArrayList);
            rollsRoyceTaskAdapter.notifyDataSetChanged();
        } else {
            rollsRoyceTaskEmptyView.setVisibility(View.VISIBLE);
            rollsRoyceTaskListView.setVisibility(View.GONE);
        }
    }


    /**
     * 搜索
     */
    private void areaTask_searchButtonClick() {
        // Starts a new first load from page 1; the request reads the name from the text box.
        areaTaskPage = 1;
        _reloadWithRollsRoyceTaskData(1);
    }

    /**
     * 全部门店
     */
    private void areaTask_allPtlShopButtonClick() {
        // Clearing the text first makes the request send an empty shop name.
        ptlShopEditText.setText("");
        areaTaskPage = 1;
        _reloadWithRollsRoyceTaskData(1);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Looks the row up by the id the adapter reports for it, not by position.
        CJ_RollsRoyceTaskModel ptlShopModel = rollsRoyceTaskArrayList.get((int) id);
        if(rollsRoyceTaskType.equals("1")) {
            Intent intent = new Intent();
            intent.setClass(CJ_RollsRoyceTaskActivity.this, CJ_RollsRoyceDetailActivity.class);

            Bundle bundle = new Bundle();
            // Both detail screens receive the row as a Parcelable under "PtlShopModel".
            bundle.putParcelable("PtlShopModel", ptlShopModel);
            intent.putExtras(bundle);

            startActivity(intent);
        } else if(rollsRoyceTaskType.equals("2")) {
            Intent intent = new Intent();
            intent.setClass(CJ_RollsRoyceTaskActivity.this, CJ_BmwMotorcycleActivity.class);

            Bundle bundle = new Bundle();
            bundle.putParcelable("PtlShopModel", ptlShopModel);
            intent.putExtras(bundle);

            startActivity(intent);
        }

    }

    //重写onBackPressed方法 捕捉按返回键
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        System.out.println("按下了back键  onBackPressed");
    }

    //重写onKeyDown方法 捕捉按返回键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Closes the screen through AppManager, like the nav back button, and does not pass the
        // key to super.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            System.out.println("按下了back键  onKeyDown()");

            AppManager.getInstance().finishActivity(this);
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        System.out.println("执行 onDestroy()");
        if (rollsRoyceTaskTipLoadDialog.isShowing()) {
            rollsRoyceTaskTipLoadDialog.dismiss();
        }
        isRollsRoyceTaskProgress = false;
        // Dropped after being dismissed, because the activity is finished.
        rollsRoyceTaskTipLoadDialog = null;

    }
}
