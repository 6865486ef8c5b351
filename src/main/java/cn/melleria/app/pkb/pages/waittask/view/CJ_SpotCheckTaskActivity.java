/*
 * Shows a paged, pull-to-refresh list of spot-check tasks for one wait-task detail passed in the
 * launching intent, titled by its category "1" or "2". Every load goes through
 * _reloadWithSpotCheckTaskData, whose dataFlag tells the callback whether to replace the
 * accumulated list (initial load, search, feedback return) or append to it (load-more), and how to
 * stop the refresh view. Each returned row is stamped with the parent's category and instance id,
 * and setSpotCheckTaskArrayList then hands the accumulated list to the adapter or swaps in the
 * empty view. Tapping a row opens the feedback screen with request code 1000. The page fields and
 * isSpotCheckTaskProgress are shared state between the lifecycle methods, the refresh listener and
 * the request callbacks.
 */
package cn.melleria.app.pkb.pages.waittask.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import cn.melleria.app.pkb.R;
import cn.melleria.app.pkb.pages.waittask.controller.CJ_SpotCheckTaskAdapter;
import cn.melleria.app.pkb.pages.waittask.model.CJ_SpotCheckTaskModel;
import cn.melleria.app.pkb.pages.waittask.model.CJ_WaitTaskDetailModel;
import cn.melleria.app.pkb.utility.constant.CJ_WaitTaskReqObject;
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

/**
 *
 * 抽检任务列表按检查类型category获取：1、车辆检查 2、合格证检查
 */
public class CJ_SpotCheckTaskActivity extends AppCompatActivity implements AdapterView.OnItemClickListener {
    /**
     * Read from the launching intent; its instance id, appr id and category are sent with every
     * list request and copied onto each returned row.
     */
    private CJ_WaitTaskDetailModel waitTaskDetailModel;
    private TipLoadDialog spotCheckTaskTipLoadDialog;
    /**
     * Passed to every ProgressHUD call; it is true from onCreate and onResume and false after
     * onPause or onDestroy.
     */
    boolean isSpotCheckTaskProgress;
    private View spotCheckTaskEmptyView;
    private XRefreshView spotCheckTaskRefreshView;
    private ListView spotCheckTaskListView;
    private CJ_SpotCheckTaskAdapter mAdapter;
    private EditText vinNumberEditText;
    private ImageButton vinSearchImageButton;
    private Button allVinButton;
    /**
     * 1-based page sent as the page parameter; reset to 1 by load, search and feedback return,
     * incremented by load-more and decremented again if that request fails.
     */
    private int spotCheckPageInt;
    /**
     * Holds the page from before a pull-down reset it to 1, so a failed refresh can put it back.
     */
    private int spotCheckPrevPageInt;//下拉刷新前的页码
    /**
     * Page size, set to 10 in onResume; a load-more page with fewer rows than this marks the list
     * as complete.
     */
    private int spotCheckRowsInt;
    /**
     * Rows accumulated across pages: replaced for dataFlag 1 and 2, appended to for dataFlag 3.
     */
    private ArrayList<CJ_SpotCheckTaskModel> allSpotCheckTaskDataArray;
    /**
     * The list last handed to the adapter; onItemClick reads the tapped row from it.
     */
    private ArrayList<CJ_SpotCheckTaskModel> spotCheckTaskArrayList; //通过mAdapter联动
    /**
     * Static so the refresh time shown in the pull header carries over to later instances of this
     * activity in the same process.
     */
    public static long lastRefreshTime;//上一次刷新时间


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spotchecktask);
        // Registered with AppManager because both the title back button and the back key finish
        // this screen through AppManager.finishActivity.
        AppManager.getInstance().addActivity(this);


        //标题栏 返回
        TextView CJ_title = findViewById(R.id.text_navTitle);
        View CJ_btnBack = findViewById(R.id.btn_navBack);
        CJ_btnBack.setVisibility(View.VISIBLE);
        CJ_btnBack.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View view) {
                AppManager.getInstance().finishActivity(CJ_SpotCheckTaskActivity.this);
            }
        });

        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // The launcher must supply extras holding the model under this key; both the bundle and
        // the model are dereferenced without a null check.
        waitTaskDetailModel = bundle.getParcelable("WaitTaskDetailModel");
        // "1" gives the vehicle inspection title and "2" the certificate inspection title; an
        // empty or other category leaves the layout's own title text.
        if (!GeneralUtils.isNullOrZeroLenght(waitTaskDetailModel.getCategory())) {
            if (waitTaskDetailModel.getCategory().equals("1")) {
                CJ_title.setText("车辆检查");
            }else if (waitTaskDetailModel.getCategory().equals("2")){
                CJ_title.setText("合格证检查");
            }
        }
        isSpotCheckTaskProgress = true;
        spotCheckTaskTipLoadDialog = new TipLoadDialog(this);
        allSpotCheckTaskDataArray = new ArrayList<>();
        //init
        this._initWithConfigSpotCheckTaskView();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to the foreground reloads from page 1 with 10 rows, replacing whatever was
        // accumulated.
        isSpotCheckTaskProgress = true;
        spotCheckPageInt = 1;
        spotCheckRowsInt = 10;
        //Load Data
        this._reloadWithSpotCheckTaskData(1);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The dialog is closed when the screen leaves the foreground, since a request started
        // earlier may still be pending.
        if (spotCheckTaskTipLoadDialog.isShowing()) {
            spotCheckTaskTipLoadDialog.dismiss();
        }
        isSpotCheckTaskProgress = false;
    }

    private void _initWithConfigSpotCheckTaskView() {
        vinNumberEditText = (EditText) this.findViewById(R.id.editText_spotCheckTaskList_vinNumber);
        vinSearchImageButton = (ImageButton) this.findViewById(R.id.imageBtn_spotCheckTaskList_vinSearch);
        vinSearchImageButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View view) {
                spotCheckTask_vinSearchImageButtonClick();
            }
        });
        allVinButton = (Button) this.findViewById(R.id.button_spotCheckTaskList_allVin);
        allVinButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View view) {
                spotCheckTask_allVinButtonClick();
            }
        });
        spotCheckTaskEmptyView = this.findViewById(R.id.emptyView_spotCheckTaskList);
        spotCheckTaskListView = (ListView) this.findViewById(R.id.listview_spotCheckTaskList);
        spotCheckTaskListView.setOnItemClickListener(this);
        mAdapter = new CJ_SpotCheckTaskAdapter(this, R.layout.item_spotchecktask);
        spotCheckTaskListView.setAdapter(mAdapter);
        spotCheckTaskRefreshView = (XRefreshView) this.findViewById(R.id.refreshView_spotCheckTaskList);
        // Load-more is later turned off by setLoadComplete(true) when a short page arrives, and
        // turned back on by the replacing loads of dataFlag 1 and 2.
        spotCheckTaskRefreshView.setPullRefreshEnable(true);//是否启用下拉刷新功能
        spotCheckTaskRefreshView.setPullLoadEnable(true);//是否启用上拉加载功能
        spotCheckTaskRefreshView.restoreLastRefreshTime(lastRefreshTime);
        spotCheckTaskRefreshView.setMoveHeadWhenDisablePullRefresh(true);//控制不可下拉刷新时，是不是要显示头布局
        spotCheckTaskRefreshView.setAutoRefresh(false);//是否自动刷新
        spotCheckTaskRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {//下拉刷新，重置页码
                // Example: after two load-mores the page is 3; a pull-down saves 3 and requests
                // page 1, and on error the 3 is restored so the next load-more asks for page 4.
                spotCheckPrevPageInt = spotCheckPageInt;
                spotCheckPageInt = 1;
                _reloadWithSpotCheckTaskData(2);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // Incremented before the request so the next page is asked for; the error and
                // failure callbacks undo it.
                spotCheckPageInt++;
                _reloadWithSpotCheckTaskData(3);
            }

            @Override
            public void onRelease(float direction) {
                super.onRelease(direction);
            }
        });


    }

    /**
     * 加载数据
     * @param dataFlag 1、页面载入加载数据 2、触发下拉刷新动作 3、 触发上拉加载动作
     */
    private void _reloadWithSpotCheckTaskData(final int dataFlag) {
        // Sends the instance id, appr id, current VIN text as a filter, category, page and row
        // count; the callback below uses dataFlag to choose how the response is merged.
        String pageStr = String.valueOf(spotCheckPageInt);
        String rowsStr = String.valueOf(spotCheckRowsInt);
        ProgressHUD.showLoadingWithStatus(spotCheckTaskTipLoadDialog, "数据正在加载，请稍后...", isSpotCheckTaskProgress);
        CJ_WaitTaskReqObject.reloadSpotCheckTaskListReqUrl(CJ_SpotCheckTaskActivity.this, new ITRequestResult() {
            @Override
            public void onSuccessful(int errorCode, String message, String JSON, String extraMessage) {
                ProgressHUD.dismiss(spotCheckTaskTipLoadDialog, isSpotCheckTaskProgress);
                // Starts empty, so a null response or missing "rows" yields an empty page, which
                // for dataFlag 1 or 2 clears the list and shows the empty view.
                ArrayList<CJ_SpotCheckTaskModel> allSpotCheckTaskDataArray = new ArrayList<>();
                HashMap responseData = FastJsonHelper.getJsonToBean(JSON, HashMap.class);
                if (responseData != null) {
                    Object modelListObj = responseData.get("rows");
                    if (modelListObj != null) {
                        allSpotCheckTaskDataArray = (ArrayList<CJ_SpotCheckTaskModel>) FastJsonHelper.getJsonObjectToList(modelListObj, CJ_SpotCheckTaskModel.class);
                        if (allSpotCheckTaskDataArray.size() > 0) {
                            for (int i = 0; i < allSpotCheckTaskDataArray.size(); i++) {
                                CJ_SpotCheckTaskModel temModel = allSpotCheckTaskDataArray.get(i);
                                // The parent's category and instance id go onto each row because
                                // the row is what gets parcelled to the feedback screen.
                                temModel.setCategory(waitTaskDetailModel.getCategory());
                                temModel.setCheckPlanShopId(waitTaskDetailModel.getInstanceId());
                            }
                        }
                    }
                }
                // Initial and search loads replace the list and re-enable load-more in case a
                // previous short page had disabled it.
                if (dataFlag == 1) {//加载数据
                    spotCheckTaskRefreshView.setLoadComplete(false);
                    CJ_SpotCheckTaskActivity.this.allSpotCheckTaskDataArray = allSpotCheckTaskDataArray;
                } else if (dataFlag == 2) {//下拉刷新
                    // The header's refresh time is copied into the static field so later instances
                    // restore the same value.
                    CJ_SpotCheckTaskActivity.lastRefreshTime = spotCheckTaskRefreshView.getLastRefreshTime();
                    spotCheckTaskRefreshView.restoreLastRefreshTime(CJ_SpotCheckTaskActivity.lastRefreshTime);
                    spotCheckTaskRefreshView.stopRefresh();
                    spotCheckTaskRefreshView.setLoadComplete(false);
                    CJ_SpotCheckTaskActivity.this.allSpotCheckTaskDataArray = allSpotCheckTaskDataArray;
                } else if (dataFlag == 3) {//上拉加载
                    // Example with 10 rows per page: a page of 7 marks loading complete and stops
                    // further pulls up; a page of 10 just ends the load animation.
                    if (allSpotCheckTaskDataArray.size() < spotCheckRowsInt) {//加载完数据设置为不可上拉状态
                        spotCheckTaskRefreshView.setLoadComplete(true);
                    } else {
                        spotCheckTaskRefreshView.stopLoadMore();
                    }
                    CJ_SpotCheckTaskActivity.this.allSpotCheckTaskDataArray.addAll(allSpotCheckTaskDataArray);
                }
                // Passes the field, not the local page, so for load-more the adapter gets every
                // row accumulated so far.
                setSpotCheckTaskArrayList(CJ_SpotCheckTaskActivity.this.allSpotCheckTaskDataArray);
            }

            @Override
            public void onError(int errorCode, String error, String JSON) {
                // The list is left as it was; only the page change is undone and the refresh or
                // load animation stopped, and dataFlag 1 changed no page here, so nothing is
                // rolled back for it.
                ProgressHUD.showErrorWithStatus(spotCheckTaskTipLoadDialog, error, isSpotCheckTaskProgress);
                if (dataFlag == 2) {
                    spotCheckPageInt = spotCheckPrevPageInt;//恢复页码
                    CJ_SpotCheckTaskActivity.lastRefreshTime = spotCheckTaskRefreshView.getLastRefreshTime();
                    spotCheckTaskRefreshView.restoreLastRefreshTime(CJ_SpotCheckTaskActivity.lastRefreshTime);
                    spotCheckTaskRefreshView.stopRefresh();
                } else if (dataFlag == 3) {
                    spotCheckPageInt--;
                    spotCheckTaskRefreshView.stopLoadMore();
                }
            }

            @Override
            public void onFailure(String error) {
                // A transport failure is handled the same way as a server error: the page is
                // rolled back and the refresh view stopped.
                ProgressHUD.showErrorWithStatus(spotCheckTaskTipLoadDialog, error, isSpotCheckTaskProgress);
                if (dataFlag == 2) {
                    spotCheckPageInt = spotCheckPrevPageInt;//恢复页码
                    CJ_SpotCheckTaskActivity.lastRefreshTime = spotCheckTaskRefreshView.getLastRefreshTime();
                    spotCheckTaskRefreshView.restoreLastRefreshTime(CJ_SpotCheckTaskActivity.lastRefreshTime);
                    spotCheckTaskRefreshView.stopRefresh();
                } else if (dataFlag == 3) {
                    spotCheckPageInt--;
                    spotCheckTaskRefreshView.stopLoadMore();
                }
            }
        }, waitTaskDetailModel.getInstanceId(),waitTaskDetailModel.getApprId(),vinNumberEditText.getText().toString(),waitTaskDetailModel.getCategory(), pageStr, rowsStr);
    }

    public void setSpotCheckTaskArrayList(ArrayList<CJ_SpotCheckTaskModel> spotCheckTaskArrayList) {
        this.spotCheckTaskArrayList = spotCheckTaskArrayList;
        // A non-empty list is shown and given to the adapter; an empty one hides the list behind
        // the empty view without updating the adapter.
        if (spotCheckTaskArrayList.size() > 0) {
            spotCheckTaskEmptyView.setVisibility(View.GONE);
            spotCheckTaskListView.setVisibility(View.VISIBLE);
            this.mAdapter.setSpotCheckTaskList(spotCheckTaskArrayList);
            this.mAdapter.notifyDataSetChanged();
        } else {
            spotCheckTaskEmptyView.setVisibility(View.VISIBLE);
            spotCheckTaskListView.setVisibility(View.GONE);
        }
    }

    /**
     * 点击 搜索车架号
     */
    private void spotCheckTask_vinSearchImageButtonClick() {
        // Empty text reloads the unfiltered list and 5 or more characters searches; for example
        // "AB12" only shows an error and sends nothing, while "AB123" reloads page 1 with that
        // filter.
        if (TextUtils.isEmpty(vinNumberEditText.getText())) {
            spotCheckPageInt = 1;
            this._reloadWithSpotCheckTaskData(1);
        } else if (vinNumberEditText.getText().toString().length() >= 5) {
            spotCheckPageInt = 1;
            this._reloadWithSpotCheckTaskData(1);
        } else {
            ProgressHUD.showErrorWithStatus(spotCheckTaskTipLoadDialog, "请输入至少5位及以上车架号！", isSpotCheckTaskProgress);
        }
    }

    /*点击 全部车架号*/
    private void spotCheckTask_allVinButtonClick() {
        // The field is cleared first because the reload reads its text as the VIN filter.
        vinNumberEditText.setText("");
        spotCheckPageInt = 1;
        this._reloadWithSpotCheckTaskData(1);
    }

    /**
     * ListView 点击事件
     * @param parent
     * @param view
     * @param position 选中列表中的index
     * @param id 选中列的行号
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row is taken by the adapter-supplied id, cast to int, and parcelled under
        // "SpotCheckTaskModel" for the feedback screen.
        CJ_SpotCheckTaskModel spotCheckTaskModel = spotCheckTaskArrayList.get((int) id);
        Intent intent = new Intent();
        intent.setClass(CJ_SpotCheckTaskActivity.this, CJ_SpotCheckFeedbackActivity.class);
        Bundle b = new Bundle();
        b.putParcelable("SpotCheckTaskModel", spotCheckTaskModel);
        intent.putExtras(b);
        // Request code 1000 is the one onActivityResult checks for.
        startActivityForResult(intent, 1000);
    }

    /**
     * 回调
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //处理反馈 界面 返回执行
        if (requestCode == 1000 && resultCode == 1000) {
            // Only a feedback result of 1000 triggers this page-1 reload; onResume also runs its
            // own page-1 load when this screen returns.
            spotCheckPageInt = 1;
            this._reloadWithSpotCheckTaskData(1);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        System.out.println("按下了back键  onBackPressed");
    }

    //截取返回事件
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key finishes through AppManager here rather than passing the key to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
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
        // The dialog is closed before its reference is dropped, and the progress flag is cleared
        // as in onPause.
        if (spotCheckTaskTipLoadDialog.isShowing()) {
            spotCheckTaskTipLoadDialog.dismiss();
        }
        isSpotCheckTaskProgress = false;
        spotCheckTaskTipLoadDialog = null;
    }
}
