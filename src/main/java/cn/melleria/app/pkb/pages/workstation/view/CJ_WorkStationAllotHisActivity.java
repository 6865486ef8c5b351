/*
 * Shows the allocation history of one workstation task as a list. onCreate reads the task model
 * from the launching intent's extras, wires the back button, sets up the list and adapter, then
 * requests the history by the task's id. The network callback parses the JSON and passes the
 * records to setAllocationHisDataList, which switches between the list and the empty view.
 * isAllotHisProgress is true only between onResume and onPause, and it is passed to every
 * ProgressHUD call. One TipLoadDialog is shared by the loading, dismiss and error states and is
 * released in onDestroy.
 */
package cn.melleria.app.pkb.pages.workstation.view;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import cn.melleria.app.pkb.R;
import cn.melleria.app.pkb.pages.workstation.controller.CJ_WorkStationAllotHisAdapter;
import cn.melleria.app.pkb.pages.workstation.model.CJ_AllocationHisModel;
import cn.melleria.app.pkb.pages.workstation.model.CJ_WorkStationTaskModel;
import cn.melleria.app.pkb.utility.constant.CJ_BusinessCenterReqObject;
import cn.melleria.app.pkb.utility.constant.DishConstant;
import cn.melleria.app.pkb.utility.network.ITRequestResult;

import com.prisatro.basefoundation.tools.FastJsonHelper;
import com.prisatro.basefoundation.tools.GeneralUtils;
import com.prisatro.basefoundation.utility.ButtonOnMultiClick;
import com.yaoqing.dialogtiplib.ProgressHUD;
import com.yaoqing.dialogtiplib.dialog_tip.TipLoadDialog;

import java.util.ArrayList;

public class CJ_WorkStationAllotHisActivity extends AppCompatActivity {

    private View workStationAllotHisEmptyView;
    private ListView workStationAllotHisListView;
    private CJ_WorkStationAllotHisAdapter mAdapter;
    private TipLoadDialog allotHisTipLoadDialog;
    boolean isAllotHisProgress;
    private CJ_WorkStationTaskModel workStationTaskModel;
    private ArrayList<CJ_AllocationHisModel> allocationHisDataList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_workstation_allothis);

        //设置头部导航栏信息
        TextView navTitleTextView = findViewById(R.id.text_navTitle);
        navTitleTextView.setText("分配历史");

        final View navBackButton = findViewById(R.id.btn_navBack);
        navBackButton.setVisibility(View.VISIBLE);
        navBackButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                CJ_WorkStationAllotHisActivity.this.finish();
            }
        });

        // The activity must be started with extras holding the task model under
        // DishConstant.WorkStationTaskModel. With no extras, getExtras() returns null and this
        // line throws, and a missing model makes the later getId() call fail.
        Bundle extras = getIntent().getExtras();
        workStationTaskModel = extras.getParcelable(DishConstant.WorkStationTaskModel);

        // The dialog is created before the load below, which shows a loading tip in it straight
        // away.
        allotHisTipLoadDialog = new TipLoadDialog(this);
        _initWithConfigWorkStationAllotHisView();
        _reloadWithWorkStationAllotHisData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first load is started from onCreate before this method runs, so that first loading
        // call still sees the field's default value of false.
        this.isAllotHisProgress = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Any loading or error tip still on screen is closed when the activity leaves the
        // foreground, and the flag then drops so that later callbacks pass false.
        if (allotHisTipLoadDialog.isShowing()) {
            allotHisTipLoadDialog.dismiss();
        }
        this.isAllotHisProgress = false;
    }

    //初始化分配历史列表
    private void _initWithConfigWorkStationAllotHisView() {
        this.workStationAllotHisEmptyView = findViewById(R.id.emptyView_workStationAllotHisList);
        this.workStationAllotHisListView = (ListView) findViewById(R.id.listview_workStationAllotHisList);
        // The adapter starts with only its item layout; records reach it later through
        // setAllocationHisModels.
        this.mAdapter = new CJ_WorkStationAllotHisAdapter(this, R.layout.item_workstation_allothis);
        workStationAllotHisListView.setAdapter(this.mAdapter);
    }

    //重新加载分配历史数据
    private void _reloadWithWorkStationAllotHisData() {
        //显示Loading
        ProgressHUD.showLoadingWithStatus(allotHisTipLoadDialog, "数据正在加载, 请稍候...", this.isAllotHisProgress);
        // The request is keyed by the task id given as the last argument. A successful reply
        // dismisses the loading tip, while the two error callbacks replace it with the error text
        // and leave the list as it was.
        CJ_BusinessCenterReqObject.reloadWorkStationTaskGetAllocationHisReqUrl(CJ_WorkStationAllotHisActivity.this, new ITRequestResult() {

            @Override
            public void onSuccessful(int code, String message, String json, String timestamp) {
                //dismiss Loading
                ProgressHUD.dismiss(allotHisTipLoadDialog, isAllotHisProgress);
                //如果网络数据不为空, 则解析后刷新Ui
                if (!GeneralUtils.isNullOrZeroLenght(json)) {
                    //将网络数据转换成CJ_AllocationHisModel列表
                    ArrayList<CJ_AllocationHisModel> hisModels = (ArrayList<CJ_AllocationHisModel>) FastJsonHelper.getJsonToList(json, CJ_AllocationHisModel.class);
                    //刷新Ui
                    setAllocationHisDataList(hisModels);
                }
                //如果网络数据为空, 则刷新Ui
                else setAllocationHisDataList(new ArrayList<CJ_AllocationHisModel>());
            }

            @Override
            public void onError(int errorCode, String errorMessage, String timestamp) {
                //显示错误信息
                ProgressHUD.showErrorWithStatus(allotHisTipLoadDialog, errorMessage, isAllotHisProgress);
            }

            @Override
            public void onFailure(String errorMessage) {
                //显示错误信息
                ProgressHUD.showErrorWithStatus(allotHisTipLoadDialog, errorMessage, isAllotHisProgress);
            }
        }, workStationTaskModel.getId());
    }

    //刷新分配历史列表数据
    public void setAllocationHisDataList(ArrayList<CJ_AllocationHisModel> models) {
        // Expects a non-null list. For example, one record hides the empty view, shows the list
        // and rebinds the adapter. Zero records only swap the visibility, so the adapter keeps
        // whatever list it held before, hidden behind the empty view.
        allocationHisDataList = models;
        //显示listview
        if (allocationHisDataList.size() > 0) {
            //隐藏emptyView
            workStationAllotHisEmptyView.setVisibility(View.GONE);
            workStationAllotHisListView.setVisibility(View.VISIBLE);
            mAdapter.setAllocationHisModels(allocationHisDataList);
            mAdapter.notifyDataSetChanged();
        }
        //显示emptyView
        else {
            //显示emptyView
            workStationAllotHisEmptyView.setVisibility(View.VISIBLE);
            workStationAllotHisListView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        System.out.println("按下了back键  onBackPressed");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is handled here: finish() closes the activity directly, and false is returned
        // instead of passing the key to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            System.out.println("按下了back键  onKeyDown()");
            finish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        System.out.println("执行 onDestroy()");
        // A dialog that is still visible is dismissed before the reference is cleared, so its
        // window does not outlive the activity.
        if (this.allotHisTipLoadDialog.isShowing()) {
            this.allotHisTipLoadDialog.dismiss();
        }
        this.isAllotHisProgress = false;
        this.allotHisTipLoadDialog = null;
    }
}
