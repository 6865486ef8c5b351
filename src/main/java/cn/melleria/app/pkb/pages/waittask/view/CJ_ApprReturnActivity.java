/*
 * Shows one return-certificate approval task and lets the user open it for processing. onCreate
 * reads a parcelled task model from the launching intent, sets up the navigation bar and binds all
 * views, then starts a list request keyed by the task's approval id. On success, the first
 * returned row fills the header fields, and that row's id starts a second request whose vehicle
 * rows fill the list. The stored row is shared state read by the attachment and history buttons;
 * until the first request succeeds it is null and those buttons only show a toast.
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
import cn.melleria.app.pkb.pages.businesscenter.model.CJ_ReturnCertApplyListModel;
import cn.melleria.app.pkb.pages.main.view.ApprFileActivity;
import cn.melleria.app.pkb.pages.main.view.ApprProcHisActivity;
import cn.melleria.app.pkb.pages.waittask.model.CJ_WaitTaskDetailModel;
import cn.melleria.app.pkb.utility.constant.CJ_BusinessCenterReqObject;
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

public class CJ_ApprReturnActivity extends AppCompatActivity {

    /**
     * Task passed in by the caller: its busiName becomes the title, its apprId keys the first
     * request, and the same object is forwarded to the processing screen.
     */
    private CJ_WaitTaskDetailModel waitTaskDetailModel;


    private TextView applyCodeTextView;
    private TextView applyTypeTextView;
    private TextView applyStatusTextView;
    private TextView unitNameTextView;
    private TextView unitDetailTextView;
    private TextView limitDesTextView;
    private TextView planOutTimeTextView;
    private TextView billMoneyTextView;  //总金额
    private TextView billNumTextView;  //总数量
    private TextView remarkTextView;

    private Button fileButton;
    private Button approveHisButton;
    private TextView vehiNumTextView;
    private NoSwipeListView apprReturnListView;
    private CJ_ApplyDetailVehiAdapter apprReturnAdapter;

    /**
     * First row of the list response, kept so the attachment and history buttons can read its id
     * and instanceId; null until the list request succeeds with at least one row.
     */
    private CJ_ReturnCertApplyListModel apprReturnModel;
    private List<CJ_ApplyDetailVehiModel> apprReturnDataArr;  //审批数据

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apprreturn);

        // The activity must be started with extras holding a parcelable under
        // "WaitTaskDetailModel"; otherwise the title line below dereferences a null model before
        // any view is wired.
        Bundle bundle = this.getIntent().getExtras();
        waitTaskDetailModel = bundle.getParcelable("WaitTaskDetailModel");
        TextView tv_title = (TextView) findViewById(R.id.text_navTitle);
        tv_title.setText(waitTaskDetailModel.getBusiName());

        // Registering with AppManager is what lets the back button and the back key close this
        // screen through AppManager.finishActivity.
        AppManager.getInstance().addActivity(this);
        View btnBack = findViewById(R.id.btn_navBack);
        btnBack.setVisibility(View.VISIBLE);
        btnBack.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                AppManager.getInstance().finishActivity(CJ_ApprReturnActivity.this);
            }
        });

        // The right-hand navigation text is reused as the "处理" (process) action, styled blue and
        // made visible only on this screen.
        TextView btn_dealAppr = (TextView) findViewById(R.id.btn_navRight);
        btn_dealAppr.setText("处理");
        btn_dealAppr.setTextColor(getResources().getColor(R.color.bg_blue));
        btn_dealAppr.setVisibility(View.VISIBLE);
        btn_dealAppr.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                apprReturn_dealButtonClick();
            }
        });

        //初始化
        _initWithConfigApprReturnView();
        //重新载入
        _reloadWithApprReturnData();

    }

    /**
     * Opens the processing screen with the same task model and the relative path of the
     * return-approval doProc endpoint under DishConstant.ApprDoProUrl; this activity stays open
     * underneath.
     */
    private void apprReturn_dealButtonClick() {

        Intent intent = new Intent();
        intent.setClass(CJ_ApprReturnActivity.this, CJ_ApprDoProcActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("WaitTaskDetailModel", waitTaskDetailModel);
        bundle.putString(DishConstant.ApprDoProUrl, "vfs-app/apprReturn/doProc.app");
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Must run before _reloadWithApprReturnData, because both request callbacks write straight
     * into the fields bound here and would hit nulls otherwise.
     */
    private void _initWithConfigApprReturnView() {

        applyCodeTextView = (TextView)findViewById(R.id.textView_apprReturn_applyCode);  //订单编号
        applyTypeTextView= (TextView)findViewById(R.id.textView_apprReturn_applyType);  //订单分类
        applyStatusTextView= (TextView)findViewById(R.id.textView_apprReturn_applyStatus);  //审批状态
        unitNameTextView = (TextView)findViewById(R.id.textView_apprReturn_unitName);  //企业名称
        unitDetailTextView = (TextView)findViewById(R.id.textView_apprReturn_unitDetail);  //企业信息
        limitDesTextView = (TextView)findViewById(R.id.textView_apprReturn_limitDes);  //额度信息
        planOutTimeTextView = (TextView)findViewById(R.id.textView_apprCerti_planOutTime);  //预计出库时间
        billMoneyTextView = (TextView)findViewById(R.id.textView_apprReturn_billMoney);  //总金额
        billNumTextView = (TextView)findViewById(R.id.textView_apprReturn_billNum);  //总数量
        remarkTextView = (TextView)findViewById(R.id.textView_apprReturn_applyRemark);

        // 查看附件
        fileButton=(Button) findViewById(R.id.button_apprReturn_file);
        fileButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                apprReturn_fileButtonClick();
            }
        });

        //审批历史
        approveHisButton=(Button) findViewById(R.id.button_apprReturn_approveHistory);
        approveHisButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                apprReturn_approveHisButtonClick();
            }
        });

        vehiNumTextView = (TextView)findViewById(R.id.textView_apprReturn_vehiNum);  //审批车辆(0)

        //审批车辆数据列表
        apprReturnListView = (NoSwipeListView) findViewById(R.id.listview_apprReturn);
        apprReturnAdapter = new CJ_ApplyDetailVehiAdapter(this, R.layout.item_applydetail_vehiclecell, 2);
        apprReturnAdapter.setmIsShowDel(2);
        // The list starts empty; rows arrive only through setApprReturnDataArr once the detail
        // request returns.
        apprReturnListView.setAdapter(apprReturnAdapter);

    }

    /**
     * First of two chained requests: the list request must succeed before the vehicle request can
     * start, since the vehicle request needs the returned row's id.
     */
    private void _reloadWithApprReturnData() {  //载入退证审批数据
        ITRequestResult listResult = new ITRequestResult() {
            @Override
            public void onSuccessful(int code, String msg, String data, String extra) {
                // The response body is read as a JSON object; if it has no "rows" key, nothing is
                // shown and no message appears.
                HashMap<String,Object> map = FastJsonHelper.getJsonToBean(data, HashMap.class);
                Object objRows = map.get("rows");
                if(objRows != null) {
                    ArrayList<CJ_ReturnCertApplyListModel> tempList = (ArrayList<CJ_ReturnCertApplyListModel>) FastJsonHelper.getJsonObjectToList(objRows, CJ_ReturnCertApplyListModel.class);
                    // Only the first row is used; an empty list leaves the header at its layout
                    // defaults and skips the vehicle request.
                    if (tempList.size() > 0) {
                        CJ_ReturnCertApplyListModel tempModel = tempList.get(0);
                        // The row is stored and shown before the vehicle request starts, so the
                        // attachment and history buttons work even if that second request fails.
                        setApprReturnModel(tempModel);
                        apprReturn_reloadDetailData(tempModel);
                    }
                }
            }
            @Override
            public void onError(int code, String msg, String data) {
                // Server-reported errors show the returned message; the toast uses the application
                // context, so it does not hold on to this activity.
                Toast toast = Toast.makeText(CJ_ApprReturnActivity.this.getApplicationContext(), msg, Toast.LENGTH_SHORT);
                toast.show();
            }
            @Override
            public void onFailure(String error) {
                // Transport failures show the error string as a short toast, and the screen stays
                // as it was.
                Toast toast = Toast.makeText(CJ_ApprReturnActivity.this.getApplicationContext(), error, Toast.LENGTH_SHORT);
                toast.show();
            }
        };
        // Fetches return-certificate applications for this task's approval id; the two "1"
        // arguments are passed through as given.
        CJ_BusinessCenterReqObject.reloadReturnCertApplyListReqUrl(this, listResult, waitTaskDetailModel.getApprId() , "1", "1");
    }

    /**
     * Second stage of the load: asks for the vehicles of the chosen application and hands the
     * parsed rows to setApprReturnDataArr.
     */
    private void apprReturn_reloadDetailData(CJ_ReturnCertApplyListModel data) {  //载入退证申请车辆数据

        ITRequestResult detailResult = new ITRequestResult() {
            @Override
            public void onSuccessful(int code, String msg, String data, String extra) {
                // Unlike the list response, this body is parsed directly as a JSON array of
                // vehicle rows.
                ArrayList<CJ_ApplyDetailVehiModel> tempArr = (ArrayList<CJ_ApplyDetailVehiModel>) FastJsonHelper.getJsonToList(data, CJ_ApplyDetailVehiModel.class);
                setApprReturnDataArr(tempArr);  //重新载入数据
            }
            @Override
            public void onError(int code, String msg, String data) {
                Toast toast = Toast.makeText(CJ_ApprReturnActivity.this.getApplicationContext(), msg, Toast.LENGTH_SHORT);
                toast.show();
            }
            @Override
            public void onFailure(String error) {
                Toast toast = Toast.makeText(CJ_ApprReturnActivity.this.getApplicationContext(), error, Toast.LENGTH_SHORT);
                toast.show();
            }
        };
        CJ_BusinessCenterReqObject.reloadReturnCertApplyDetailDataReqUrl(this, detailResult, data.getId());
    }

    /**
     * Fills every header field from one row. Null or empty values become empty text or a bare
     * label rather than leaving stale text, so the method is safe to call again with a new row.
     */
    public void setApprReturnModel(CJ_ReturnCertApplyListModel data)
    {
        apprReturnModel = data;  //保存
        String tempStr="";
        if(!GeneralUtils.isNullOrZeroLenght(data.getRecCode()))
        {
            applyCodeTextView.setText(data.getRecCode());
        }
        else
        {
            applyCodeTextView.setText("");
        }

        // busiType 业务类型 1-退证特批
        if(!GeneralUtils.isNullOrZeroLenght(data.getBusiType()))
        {

            // busiType "0" takes its label from optType: "1" gives "(退证)" and "2" gives "(取消退证)";
            // busiType "1" gives "(退证特批)" whatever optType holds; any other value gives an empty
            // label.
            if(data.getBusiType().equals("0")) {
                // optType 操作类型 1-退证 2-取消退证
                if(!GeneralUtils.isNullOrZeroLenght(data.getOptType())) {
                    if(data.getOptType().equals("1")){
                        applyTypeTextView.setText("(退证)");

                    }else if(data.getOptType().equals("2")){
                        applyTypeTextView.setText("(取消退证)");
                    }else{
                        applyTypeTextView.setText("");

                    }
                }else{
                    applyTypeTextView.setText("");
                }

            }else if(data.getBusiType().equals("1")){
                applyTypeTextView.setText("(退证特批)");
            }else{
                applyTypeTextView.setText("");

            }
        }
        else
        {
            applyTypeTextView.setText("");
        }

        if(!GeneralUtils.isNullOrZeroLenght(data.getStatusName()))
        {
            applyStatusTextView.setText(data.getStatusName());
        }
        else
        {
            applyStatusTextView.setText("");
        }

        if(!GeneralUtils.isNullOrZeroLenght(data.getUnitName()))
        {
            unitNameTextView.setText(data.getUnitName());
        }
        else
        {
            unitNameTextView.setText("");
        }

        // Unit detail is the brand in parentheses followed by the bank levels joined by "-". For
        // example, brand B, head bank Z, branch F and no sub-branch give "(B)Z-F"; with no head
        // bank the same input gives "(B)-F".
        if(!GeneralUtils.isNullOrZeroLenght(data.getBrandName()))
        {
            tempStr = tempStr.concat("(").concat(data.getBrandName()).concat(")");
        }

        if(!GeneralUtils.isNullOrZeroLenght(data.getBankNameZong()))
        {
            tempStr=tempStr.concat(data.getBankNameZong());
        }

        if(!GeneralUtils.isNullOrZeroLenght(data.getBankNameFen()))
        {
            tempStr=tempStr.concat("-").concat(data.getBankNameFen());
        }

        if(!GeneralUtils.isNullOrZeroLenght(data.getBankNameZhi()))
        {
            tempStr=tempStr.concat("-").concat(data.getBankNameZhi());
        }

        unitDetailTextView.setText(tempStr);

        tempStr="";
        // Limits are joined by "/" in the order total, used, available: 100, 40 and 60 give
        // "总/已用/可用:100/40/60". A missing value is simply dropped, so with no used value the result
        // is "100/60".
        if(!GeneralUtils.isNullOrZeroLenght(data.getTotalLimit()))
        {
            tempStr=tempStr.concat(data.getTotalLimit());
        }

        if(!GeneralUtils.isNullOrZeroLenght(data.getUsedLimit()))
        {
            tempStr=tempStr.concat("/").concat(data.getUsedLimit());
        }

        if(!GeneralUtils.isNullOrZeroLenght(data.getEnableLimit()))
        {
            tempStr=tempStr.concat("/").concat(data.getEnableLimit());
        }

        limitDesTextView.setText("总/已用/可用:".concat(tempStr));

        // The label text stays even when the value is empty, so the row layout does not change.
        if(!GeneralUtils.isNullOrZeroLenght(data.getPlanOutTime()))
        {
            planOutTimeTextView.setText("预计出库时间:".concat(data.getPlanOutTime()));
        }
        else
        {
            planOutTimeTextView.setText("预计出库时间:");
        }

        if(!GeneralUtils.isNullOrZeroLenght(data.getMoney()))
        {
            billMoneyTextView.setText("单据总金额:".concat(data.getMoney()));
        }
        else
        {
            billMoneyTextView.setText("单据总金额:");
        }

        if(!GeneralUtils.isNullOrZeroLenght(data.getNum()))
        {
            billNumTextView.setText("单据总数量:".concat(data.getNum()));
        }
        else
        {
            billNumTextView.setText("单据总数量:");
        }

        // The remark view is collapsed with GONE when there is no remark, so it takes no space.
        if(!GeneralUtils.isNullOrZeroLenght(data.getRemark()))
        {
            remarkTextView.setVisibility(View.VISIBLE);
            remarkTextView.setText(data.getRemark());
        }
        else
        {
            remarkTextView.setVisibility(View.GONE);

        }
    }

    /**
     * Only a non-empty list updates the screen. An empty result leaves the previous count text and
     * rows in place. Three rows, for example, give "审批车辆(3)".
     */
    public void setApprReturnDataArr(List<CJ_ApplyDetailVehiModel> data)
    {
        apprReturnDataArr = data;  //保存

        if(data.size()>0)
        {
            vehiNumTextView.setText("审批车辆(" + data.size() + ")");

            apprReturnAdapter.setVehicleDataList(data);  //重新载入数据

            // The adapter is not told about the new list on its own, so without this notify call
            // the view would keep showing the old rows.
            apprReturnAdapter.notifyDataSetChanged();  //刷新

        }

    }

    /**
     * Opens the attachment screen only when a row with a non-empty id has loaded. Busi type and
     * shop id are sent empty, and "2" goes in the show-add flag.
     */
    private void apprReturn_fileButtonClick() {

        if(apprReturnModel != null && !GeneralUtils.isNullOrZeroLenght(apprReturnModel.getId()))
        {
            Intent intent = new Intent();
            intent.setClass(CJ_ApprReturnActivity.this, ApprFileActivity.class);
            intent.putExtra(DishConstant.FileApprId,apprReturnModel.getId());
            intent.putExtra(DishConstant.FileBusiType,"");
            intent.putExtra(DishConstant.FilePtlShopId,"");
            intent.putExtra(DishConstant.FileIsShowAddTag,"2");  //是否需要显示"新增"功能
            startActivity(intent);
        }
        else
        {
            Toast.makeText(getApplicationContext(), "无法查看附件！", Toast.LENGTH_SHORT).show();

        }

    }

    /**
     * Approval history needs the row's process instance id; until a row with one has loaded, only
     * a toast is shown.
     */
    private void apprReturn_approveHisButtonClick() {

        if(apprReturnModel != null && !GeneralUtils.isNullOrZeroLenght(apprReturnModel.getInstanceId()))
        {
            Intent intent = new Intent();
            intent.setClass(CJ_ApprReturnActivity.this, ApprProcHisActivity.class);
            intent.putExtra(DishConstant.ApprInstanceId,apprReturnModel.getInstanceId());
            startActivity(intent);
        }
        else
        {
            Toast.makeText(getApplicationContext(), "无法查看审批历史！", Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        System.out.println("按下了back键  onBackPressed");
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is handled here: the activity finishes through AppManager, and
        // super.onKeyDown is not called for this key, so the default back handling is skipped
        // here.
        if(keyCode == KeyEvent.KEYCODE_BACK){
            System.out.println("按下了back键  onKeyDown()");
            AppManager.getInstance().finishActivity(CJ_ApprReturnActivity.this);
            return false;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        System.out.println("执行 onDestroy()");
    }

}
