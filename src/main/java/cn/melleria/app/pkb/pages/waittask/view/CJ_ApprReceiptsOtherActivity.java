/*
 * Shows the detail of a non-main-warehouse vehicle receipt approval task and lets the user open
 * its attachments, its approval history or the processing screen. onCreate reads the task model
 * from the intent, sets up the navigation bar, binds the views and then starts a two-step load.
 * The first request fetches the application for the task's approval id and fills the header. Its
 * callback then starts a second request for that application's vehicles, which fill the list. The
 * application model kept from the first step is shared with the attachment and history buttons,
 * which show a toast instead of opening a screen until it has loaded.
 */
package cn.melleria.app.pkb.pages.waittask.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import cn.melleria.app.pkb.R;
import cn.melleria.app.pkb.pages.businesscenter.controller.CJ_ApplyDetailVehiAdapter;
import cn.melleria.app.pkb.pages.businesscenter.model.CJ_ApplyDetailVehiModel;
import cn.melleria.app.pkb.pages.businesscenter.model.CJ_MoveApplyListModel;
import cn.melleria.app.pkb.pages.main.view.ApprFileActivity;
import cn.melleria.app.pkb.pages.main.view.ApprProcHisActivity;
import cn.melleria.app.pkb.pages.waittask.model.CJ_WaitTaskDetailModel;
import cn.melleria.app.pkb.utility.constant.CJ_WaitTaskReqObject;
import cn.melleria.app.pkb.utility.constant.DishConstant;
import cn.melleria.app.pkb.utility.network.ITRequestResult;

import com.prisatro.basefoundation.tools.AppManager;
import com.prisatro.basefoundation.tools.FastJsonHelper;
import com.prisatro.basefoundation.tools.GeneralUtils;
import com.prisatro.basefoundation.utility.ButtonOnMultiClick;
import com.prisatro.basefoundation.view.NoSwipeListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 待办任务详情：非主库接车审核
 */
public class CJ_ApprReceiptsOtherActivity extends AppCompatActivity {
    /**
     * Null until the first request returns a non-empty "rows" list; the attachment and history
     * handlers check it before use.
     */
    private CJ_MoveApplyListModel apprReceiptsOtherModel;// 非主库接车审核详情Model数据
    /**
     * Replaced by each successful vehicle request; the same list is handed to the adapter.
     */
    private List< CJ_ApplyDetailVehiModel > apprReceiptsOtherDataArr;// 审批车辆列表数据
    /**
     * Task passed in by the caller; its approval id drives the first request, and it is forwarded
     * unchanged to the processing screen.
     */
    private CJ_WaitTaskDetailModel waitTaskDetailModel;

    //非主库接车审核详情
    private TextView applyCodeTextView;// 单号
    private TextView applyTypeTextView;// 单类型
    private TextView applyStatusTextView;// 单据状态
    private TextView unitNameTextView;// 经销商名称
    private TextView unitDetailTextView;// 经销商所选品牌-总行-分行-支行
    private TextView billMoneyTextView;// 总金额
    private TextView billNumTextView;// 总数量
    private TextView remarkTextView;// 备注
    private Button fileButton;// 附件
    private Button approveHisButton;// 审批历史
    private TextView vehiNumTextView;// 审批车辆数量
    private NoSwipeListView apprReceiptsOtherListView;// 审批车辆
    private CJ_ApplyDetailVehiAdapter apprReceiptsOtherAdapter;// 审批车辆Adapter

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apprreceiptsother);
        // The caller must supply extras with a parcelable under "WaitTaskDetailModel", because the
        // title and the first request read from it right away.
        Bundle bundle = getIntent().getExtras();
        waitTaskDetailModel = (CJ_WaitTaskDetailModel) bundle.getParcelable("WaitTaskDetailModel");

        TextView navTitle = (TextView) findViewById(R.id.text_navTitle); // 顶部导航栏标题
        navTitle.setText(waitTaskDetailModel.getBusiName());
        // Registers with AppManager so both the back button and the back key can finish this
        // screen through it.
        AppManager.getInstance().addActivity(this);
        View viewBack = findViewById(R.id.btn_navBack); // 显示返回按钮
        viewBack.setVisibility(View.VISIBLE);
        viewBack.setOnClickListener(new ButtonOnMultiClick() { // 返回按钮点击事件
            @Override
            public void onMultiClick(View v) {
                AppManager.getInstance().finishActivity(CJ_ApprReceiptsOtherActivity.this);
            }
        });
        // The navigation bar's right-hand view is reused as the blue "处理" (process) action.
        TextView rightButtonTextView = (TextView) findViewById(R.id.btn_navRight);
        rightButtonTextView.setText("处理");
        rightButtonTextView.setTextColor(getResources().getColor(R.color.bg_blue));
        rightButtonTextView.setVisibility(View.VISIBLE); // 显示右侧按钮
        rightButtonTextView.setOnClickListener(new ButtonOnMultiClick() { // 右侧按钮点击事件
            @Override
            public void onMultiClick(View v) {
                apprReceiptsOther_dealButtonClick(); // 处理按钮点击事件
            }
        });

        // Views must be bound before loading starts, because the request callbacks write straight
        // into these fields.
        _initWithConfigApprReceiptsOtherView(); // 加载界面子控件视图
        _reloadWithApprReceiptsOtherData(); // 加载数据
    }

    /**
     * 处理
     */
    private void apprReceiptsOther_dealButtonClick() {
        // Opens the processing screen with the same task model plus the receipts-other doProc path
        // under DishConstant.ApprDoProUrl, so that screen submits to this business type's
        // endpoint.
        Intent it = new Intent();
        it.setClass(CJ_ApprReceiptsOtherActivity.this, CJ_ApprDoProcActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("WaitTaskDetailModel", waitTaskDetailModel);
        bundle.putString(DishConstant.ApprDoProUrl, "vfs-app/apprReceiptsOther/doProc.app");
        it.putExtras(bundle);
        startActivity(it);
    }

    /**
     * 初始化界面
     * 本方法只被执行一次
     */
    private void _initWithConfigApprReceiptsOtherView() {
        applyCodeTextView = (TextView) findViewById(R.id.textView_apprReceiptsOther_applyCode);
        applyTypeTextView = (TextView) findViewById(R.id.textView_apprReceiptsOther_applyType);
        applyStatusTextView = (TextView) findViewById(R.id.textView_apprReceiptsOther_applyStatus);
        unitNameTextView = (TextView) findViewById(R.id.textView_apprReceiptsOther_unitName);
        unitDetailTextView = (TextView) findViewById(R.id.textView_apprReceiptsOther_unitDetail);
        billMoneyTextView = (TextView) findViewById(R.id.textView_apprReceiptsOther_billMoney);
        billNumTextView = (TextView) findViewById(R.id.textView_apprReceiptsOther_billNum);
        remarkTextView = (TextView) findViewById(R.id.textView_apprReceiptsOther_applyRemark);
        fileButton = (Button) findViewById(R.id.button_apprReceiptsOther_file);
        fileButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                apprReceiptsOther_fileButtonClick();
            }
        });

        approveHisButton = (Button) findViewById(R.id.button_apprReceiptsOther_approveHistory);
        approveHisButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                apprReceiptsOther_approveHisButtonClick();
            }
        });

        // 以下内容是审批车辆
        vehiNumTextView = (TextView) findViewById(R.id.textView_apprReceiptsOther_vehiNum);
        apprReceiptsOtherListView = (NoSwipeListView)findViewById(R.id.listview_apprReceiptsOther);
        // The adapter starts with no rows; setApprReceiptsOtherDataArr fills it once the vehicle
        // request succeeds.
        apprReceiptsOtherAdapter = new CJ_ApplyDetailVehiAdapter(this, R.layout.item_applydetail_vehiclecell, 10);
        apprReceiptsOtherAdapter.setmIsShowDel(2);
        apprReceiptsOtherListView.setAdapter(apprReceiptsOtherAdapter);
    }

    /**
     * 加载数据
     */
    @SuppressWarnings("unchecked")
    private void _reloadWithApprReceiptsOtherData() {
        // First request, sent with "1", "1" and the task's approval id; the response data is
        // parsed into a map whose "rows" entry holds the applications.
        CJ_WaitTaskReqObject.reloadReceiptsOtherApplyListReqUrl(this, new ITRequestResult() {
            @Override
            public void onSuccessful(int code, String encode, String data, String msg) {
                Map<String, Object> map = (Map<String, Object>) FastJsonHelper.getJsonToBean(data,
                        HashMap.class);
                Object rowsObject = map.get("rows");
                // If "rows" is missing or empty, no header is shown and no vehicle request is
                // made, so the header stays blank and both buttons only show toasts.
                if (rowsObject != null) {
                    ArrayList< CJ_MoveApplyListModel> tempArr = (ArrayList<CJ_MoveApplyListModel>)
                            FastJsonHelper.getJsonObjectToList(rowsObject, CJ_MoveApplyListModel.class);
                    if (tempArr.size() > 0) {
                        // Only the first row is used, even if several are returned.
                        CJ_MoveApplyListModel tempModel = tempArr.get(0);
                        // The model is stored before the vehicle request starts, so the buttons
                        // work even if the vehicle load later fails.
                        setApprReceiptsOtherModel(tempModel);
                        apprReceiptsOther_reloadDetailData(tempModel);
                    }
                }
            }

            @Override
            public void onError(int code, String msg, String data) {
                // Errors and failures only show the message; nothing is retried and the views keep
                // their current content.
                Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(String msg) {
                Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();

            }
        }, "1", "1", this.waitTaskDetailModel.getApprId());
    }

    /**
     * 加载车辆详情数据
     * @param transformApplyModel
     */
    private void apprReceiptsOther_reloadDetailData(CJ_MoveApplyListModel transformApplyModel) {
        // Second request, keyed by the application id from the first response and sent with "1"
        // and "10000".
        CJ_WaitTaskReqObject.reloadReceiptsOtherDetailDataReqUrl(this, new ITRequestResult() {
            @Override
            public void onSuccessful(int code, String encode, String data, String msg) {
                // Here the response data is parsed directly as a JSON array of vehicle models, not
                // as a map with "rows".
                ArrayList<CJ_ApplyDetailVehiModel> tempArr = (ArrayList<CJ_ApplyDetailVehiModel>)
                        FastJsonHelper.getJsonToList(data, CJ_ApplyDetailVehiModel.class);
                setApprReceiptsOtherDataArr(tempArr);
            }

            @Override
            public void onError(int code, String msg, String data) {
                Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(String message) {
                Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
            }
        }, "1", "10000", transformApplyModel.getId());
    }

    /**
     * setter函数方法
     * @param billModel
     */
    public void setApprReceiptsOtherModel(CJ_MoveApplyListModel billModel) {
        // Each text field falls back to an empty string when its value is null or empty, so no
        // earlier text is left behind.
        this.apprReceiptsOtherModel = billModel;
        if (!GeneralUtils.isNullOrZeroLenght(billModel.getRecCode())) {
            applyCodeTextView.setText(billModel.getRecCode());
        } else {
            applyCodeTextView.setText("");
        }
        // The type label is fixed text and does not come from the model.
        applyTypeTextView.setText("(非主库接车)");
        if (!GeneralUtils.isNullOrZeroLenght(billModel.getStatusName())) {
            applyStatusTextView.setText(billModel.getStatusName());
        } else {
            applyStatusTextView.setText("");
        }
        if (!GeneralUtils.isNullOrZeroLenght(billModel.getPtlShopName())) {
            unitNameTextView.setText(billModel.getPtlShopName());
        } else {
            unitNameTextView.setText("");
        }
        // Built piece by piece, and each piece is skipped when its value is empty. For example,
        // brand "X", head bank "A", branch "B" and no sub-branch give "(X)A-B". With no head bank,
        // the same values give "(X)-B".
        String unitDetailText = "";
        if (!GeneralUtils.isNullOrZeroLenght(billModel.getBrandName())) {
            unitDetailText = "(".concat(billModel.getBrandName()).concat(")");
        }
        if (!GeneralUtils.isNullOrZeroLenght(billModel.getBankNameZong())) {
            unitDetailText = unitDetailText.concat(billModel.getBankNameZong());
        }
        if (!GeneralUtils.isNullOrZeroLenght(billModel.getBankNameFen())) {
            unitDetailText = unitDetailText.concat("-").concat(billModel.getBankNameFen());
        }
        if (!GeneralUtils.isNullOrZeroLenght(billModel.getBankNameZhi())) {
            unitDetailText = unitDetailText.concat("-").concat(billModel.getBankNameZhi());
        }
        unitDetailTextView.setText(unitDetailText);
        // The amount label keeps its prefix even when the amount is empty.
        if (!GeneralUtils.isNullOrZeroLenght(billModel.getMoney())) {
            billMoneyTextView.setText("单据总金额:".concat(billModel.getMoney()));
        } else {
            billMoneyTextView.setText("单据总金额:");
        }
        if (!GeneralUtils.isNullOrZeroLenght(billModel.getNum())) {
            billNumTextView.setText("单据总数量:".concat(billModel.getNum()));
        } else {
            billNumTextView.setText("单据总数量:");
        }
        // The remark view is hidden entirely rather than left blank when there is no remark.
        if (!GeneralUtils.isNullOrZeroLenght(billModel.getRemark())) {
            remarkTextView.setVisibility(View.VISIBLE);
            remarkTextView.setText(billModel.getRemark());
        } else {
            remarkTextView.setVisibility(View.GONE);
        }
    }

    /**
     * 设置审批车辆
     * @param vehicleDataArr
     */
    public void setApprReceiptsOtherDataArr(List<CJ_ApplyDetailVehiModel> vehicleDataArr) {
        this.apprReceiptsOtherDataArr = vehicleDataArr;
        // An empty list leaves the count label and the adapter untouched, so the list keeps
        // whatever it showed before.
        if (vehicleDataArr.size() > 0) {
            vehiNumTextView.setText("审批车辆("+vehicleDataArr.size()+")");
            apprReceiptsOtherAdapter.setVehicleDataList(vehicleDataArr);
            apprReceiptsOtherAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 附件
     */
    private void apprReceiptsOther_fileButtonClick() {
        // Attachments open only after the application has loaded with an id. Business type and
        // shop id are passed empty, and the show-add tag is passed as "2".
        if (apprReceiptsOtherModel != null && !GeneralUtils.isNullOrZeroLenght(apprReceiptsOtherModel.getId())) {
            Intent it = new Intent();
            it.setClass(CJ_ApprReceiptsOtherActivity.this, ApprFileActivity.class);
            it.putExtra(DishConstant.FileApprId, apprReceiptsOtherModel.getId());
            it.putExtra(DishConstant.FileBusiType, "");
            it.putExtra(DishConstant.FilePtlShopId, "");
            it.putExtra(DishConstant.FileIsShowAddTag, "2");
            startActivity(it);
        } else {
            Toast.makeText(getApplicationContext(), "无法查看附件！", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 审批历史
     */
    private void apprReceiptsOther_approveHisButtonClick() {
        // History needs the application's workflow instance id; the application id is not used
        // here.
        if (apprReceiptsOtherModel != null && !GeneralUtils.isNullOrZeroLenght(apprReceiptsOtherModel.getInstanceId())) {
            Intent it = new Intent();
            it.setClass(CJ_ApprReceiptsOtherActivity.this, ApprProcHisActivity.class);
            it.putExtra(DishConstant.ApprInstanceId, apprReceiptsOtherModel.getInstanceId());
            startActivity(it);
        }else {
            Toast.makeText(getApplicationContext(), "无法查看审批历史！", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 系统返回键事件
     */
    public void onBackPressed() {
        // Runs the default back handling first, then logs.
        super.onBackPressed();
        System.out.println("按下了back键  onBackPressed");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent paramKeyEvent) {
        // The back key finishes the screen through AppManager and returns false instead of using
        // the default handling; every other key goes to the superclass.
        if (keyCode == paramKeyEvent.KEYCODE_BACK) {
            System.out.println("按下了back键  onKeyDown()");

            AppManager.getInstance().finishActivity(this);
            return false;
        } else {
            return super.onKeyDown(keyCode, paramKeyEvent);
        }

    }

    /**
     * 界面销毁
     */
    protected void onDestroy() {
        // Only logs after the default teardown.
        super.onDestroy();
        System.out.println("执行 onDestroy()");
    }
}
