/*
 * Loads and lists the approval history of one approval instance, whose id arrives as an intent
 * extra. onCreate creates the loading dialog and the adapter before it sends the request. The
 * parsed response passes through setApprProHisDataArr, which shows either the list or the empty
 * view. The isApprProcHisProgress flag, true in the foreground and false after onPause or
 * onDestroy, goes with every ProgressHUD call.
 */
package cn.melleria.app.pkb.pages.main.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import cn.melleria.app.pkb.R;
import cn.melleria.app.pkb.pages.main.controller.ApprProcHisAdapter;
import cn.melleria.app.pkb.pages.main.model.ApprProcHisModel;
import cn.melleria.app.pkb.utility.constant.CJ_BusinessCenterReqObject;
import cn.melleria.app.pkb.utility.constant.DishConstant;
import cn.melleria.app.pkb.utility.network.ITRequestResult;

import com.prisatro.basefoundation.tools.FastJsonHelper;
import com.prisatro.basefoundation.utility.ButtonOnMultiClick;
import com.yaoqing.dialogtiplib.ProgressHUD;
import com.yaoqing.dialogtiplib.dialog_tip.TipLoadDialog;

import java.util.ArrayList;
import java.util.List;

public class ApprProcHisActivity extends AppCompatActivity {

    // 传递过来的因子参数
    /** 审批唯一标识 */
    private String instanceId;

    /** 审批历史数据 */
    private List<ApprProcHisModel> apprProHisDataArr;
    /** 审批历史加载状态 */
    private TipLoadDialog apprProcHisTipLoadDialog;
    boolean isApprProcHisProgress;

    private View apprProHisEmptyView;
    private ListView apprProHisListView;
    private ApprProcHisAdapter hisAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apprprochis);

        TextView navTitle = findViewById(R.id.text_navTitle);
        navTitle.setText("审批历史");
        View navBackView = findViewById(R.id.btn_navBack);
        navBackView.setVisibility(View.VISIBLE);
        navBackView.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                finish();
            }
        });

        // 读取审批业务相关因子参数
        Intent intent = getIntent();
        instanceId = intent.getStringExtra(DishConstant.ApprInstanceId);

        // 设置进度条父视图及加载背景
        isApprProcHisProgress = true;
        // Both the dialog and the adapter must exist before the request starts, because the
        // request shows loading on the dialog at once and the response writes into the adapter.
        apprProcHisTipLoadDialog = new TipLoadDialog(this);
        // 配置列表显示
        _initWithConfigApprProcHisView();
        // 请求审批历史数据
        _reloadWithApprFileData();
    }

    @Override
    protected void onResume() {
        super.onResume();

        isApprProcHisProgress = true;
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Closes any showing dialog when leaving the foreground, then clears the flag so later
        // callbacks pass false.
        if (apprProcHisTipLoadDialog.isShowing()) {
            apprProcHisTipLoadDialog.dismiss();
        }
        isApprProcHisProgress = false;
    }

    /** 配置显示 */
    private void _initWithConfigApprProcHisView() {
        apprProHisEmptyView = findViewById(R.id.emptyView_apprProHis);
        apprProHisListView = findViewById(R.id.listview_apprProHis);

        // 初始化适配器
        hisAdapter = new ApprProcHisAdapter(this, R.layout.item_apprprochis);
        apprProHisListView.setAdapter(hisAdapter);
    }

    /** 重新加载数据 */
    private void _reloadWithApprFileData() {
        // Shows loading, then dismisses it on success, or shows the server message on an error
        // status or the failure text on a transport failure.
        ProgressHUD.showLoadingWithStatus(apprProcHisTipLoadDialog, "数据正在加载,请稍候...", isApprProcHisProgress);
        ITRequestResult callBack = new ITRequestResult() {
            @Override
            public void onSuccessful(int statusId, String statusMessage, String responseObject, String dataType) {
                ProgressHUD.dismiss(apprProcHisTipLoadDialog, isApprProcHisProgress);
                // Parses the body as a JSON array of ApprProcHisModel; setApprProHisDataArr calls
                // size() on the result, so it expects a list.
                ArrayList<ApprProcHisModel> resultArray = (ArrayList<ApprProcHisModel>)FastJsonHelper.getJsonToList(responseObject, ApprProcHisModel.class);
                setApprProHisDataArr(resultArray);
            }

            @Override
            public void onError(int statusId, String statusMessage, String responseObject) {
                ProgressHUD.showErrorWithStatus(apprProcHisTipLoadDialog, statusMessage, isApprProcHisProgress);
            }

            @Override
            public void onFailure(String errorMessage) {
                ProgressHUD.showErrorWithStatus(apprProcHisTipLoadDialog, errorMessage, isApprProcHisProgress);
            }
        };
        // The instance id is the only request parameter.
        CJ_BusinessCenterReqObject.reloadGetApprProcHisListReqUrl(this, callBack, instanceId);
    }

    /**
     * With entries, hands the list to the adapter and redraws; with none, shows the empty view and
     * leaves the adapter's earlier list in place but hidden.
     */
    public void setApprProHisDataArr(List<ApprProcHisModel> apprProHisDataArr) {
        this.apprProHisDataArr = apprProHisDataArr;
        if (apprProHisDataArr.size() > 0) {
            apprProHisEmptyView.setVisibility(View.GONE);
            apprProHisListView.setVisibility(View.VISIBLE);

            hisAdapter.setApprProcHisModelList(apprProHisDataArr);
            hisAdapter.notifyDataSetChanged();
        } else {
            apprProHisEmptyView.setVisibility(View.VISIBLE);
            apprProHisListView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        System.out.println("按下了back键  onBackPressed");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key finishes the screen here directly and returns false; every other key goes
        // to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            System.out.println("按下了back键  onKeyDown()");
            finish();
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        System.out.println("执行 onDestroy()");

        // Closes a dialog still showing, clears the flag and drops the dialog reference.
        if (apprProcHisTipLoadDialog.isShowing()) {
            apprProcHisTipLoadDialog.dismiss();
        }
        isApprProcHisProgress = false;
        apprProcHisTipLoadDialog = null;
    }

}
