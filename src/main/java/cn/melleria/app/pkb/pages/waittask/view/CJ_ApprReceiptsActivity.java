/*
 * Shows one pending receipt-approval task: the task model arrives in the launching intent's
 * extras, the views are bound, then the bill header is requested and, only from that request's
 * success, the vehicle detail rows. The first header row fills the bill-info views and its batch
 * number keys the detail request. The header model kept by setApprReceiptsModel is the shared
 * state that the attachment and history buttons read, so both refuse to navigate until it has
 * loaded. The navigation-bar "处理" action forwards the same task model plus a doProc endpoint path
 * to CJ_ApprDoProcActivity.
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
import cn.melleria.app.pkb.pages.main.view.ApprFileActivity;
import cn.melleria.app.pkb.pages.main.view.ApprProcHisActivity;
import cn.melleria.app.pkb.pages.waittask.model.CJ_ApprReceiptsModel;
import cn.melleria.app.pkb.pages.waittask.model.CJ_WaitTaskDetailModel;
import cn.melleria.app.pkb.utility.constant.CJ_WaitTaskReqObject;
import cn.melleria.app.pkb.utility.constant.DishConstant;
import cn.melleria.app.pkb.utility.network.ITRequestResult;

import com.prisatro.basefoundation.tools.AppManager;
import com.prisatro.basefoundation.tools.FastJsonHelper;
import com.prisatro.basefoundation.tools.GeneralUtils;
import com.prisatro.basefoundation.utility.ButtonOnMultiClick;
import com.prisatro.basefoundation.view.NoSwipeListView;

import java.util.HashMap;
import java.util.List;

/**
 * Registered with AppManager in onCreate and closed through it by both the navigation back button
 * and the hardware back key.
 */
public class CJ_ApprReceiptsActivity extends AppCompatActivity {

    //待审批数据
    private CJ_WaitTaskDetailModel waitTaskDetailModel;

    //单据信息
    private TextView applyCodeTextView;
    private TextView applyTypeTextView;
    private TextView applyStatusTextView;                   //显示状态
    private TextView unitNameTextView;
    private TextView unitDetailTextView;
    private TextView billMoneyTextView;
    private TextView billNumTextView;
    private TextView remarkTextView;

    //审批操作按钮
    private Button fileButton;
    private Button approveHisButton;

    //收款车辆数量
    private TextView vehiNumTextView;
    //收款主数据
    private NoSwipeListView apprReceiptsListView;
    /**
     * Created in _initWithConfigApprReceiptsView with the vehicle cell layout, 9 and delete mode
     * 2; it receives rows only when a detail response is non-empty.
     */
    private CJ_ApplyDetailVehiAdapter apprReceiptsAdapter;

    //收款单据数据Model
    private CJ_ApprReceiptsModel apprReceiptsModel;
    //收款主数据对象
    private List<CJ_ApplyDetailVehiModel> apprReceiptsDataArr;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before any findViewById call below, or every lookup returns null.
        setContentView(R.layout.activity_apprreceipts);

        //获取待办任务数据
        Bundle bundle=this.getIntent().getExtras();
        // The launcher must supply a Parcelable under "WaitTaskDetailModel"; getBusiName and
        // getApprId are later called on it with no null check.
        waitTaskDetailModel=bundle.getParcelable("WaitTaskDetailModel");

        //导航标题
        TextView textView=(TextView)this.findViewById(R.id.text_navTitle);
        textView.setText(waitTaskDetailModel.getBusiName());

        // Registration lets the back handlers finish this activity through AppManager instead of
        // calling finish directly.
        AppManager.getInstance().addActivity(this);     //用于管理Activity

        //导航栏返回按钮
        View btn_back=this.findViewById(R.id.btn_navBack);
        btn_back.setVisibility(View.VISIBLE);
        btn_back.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                AppManager.getInstance().finishActivity(CJ_ApprReceiptsActivity.this);
            }
        });

        //导航栏处理按钮
        TextView btn_deal=(TextView)this.findViewById(R.id.btn_navRight);
        btn_deal.setText("处理");
        btn_deal.setTextColor(getResources().getColor(R.color.bg_blue));
        btn_deal.setVisibility(View.VISIBLE);
        btn_deal.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                apprReceipts_dealButtonClick();
            }
        });

        //1.初始化界面
        this._initWithConfigApprReceiptsView();
        //2.重新load数据
        this._reloadWithApprReceiptsData();
    }

    //审批处理事件
    private void apprReceipts_dealButtonClick(){
        // Passes on the same task model under the same key it was received with, so the processing
        // screen can read it the same way, along with the endpoint path it should post to.
        Intent intent=new Intent();
        intent.setClass(CJ_ApprReceiptsActivity.this,CJ_ApprDoProcActivity.class);
        //传递待审批数据
        Bundle bundle=new Bundle();
        bundle.putParcelable("WaitTaskDetailModel",waitTaskDetailModel);
        //接口地址传递
        bundle.putString(DishConstant.ApprDoProUrl,"vfs-app/apprReceipts/doProc.app");

        intent.putExtras(bundle);
        startActivity(intent);
    }


    // 1.初始化界面
    private void _initWithConfigApprReceiptsView() {

        //单据信息
        applyCodeTextView=(TextView)this.findViewById(R.id.textView_apprReceipts_applyCode);
        applyTypeTextView=(TextView)this.findViewById(R.id.textView_apprReceipts_applyType);
        applyStatusTextView=(TextView)this.findViewById(R.id.textView_apprReceipts_applyStatus);
        unitNameTextView=(TextView)this.findViewById(R.id.textView_apprReceipts_unitName);
        unitDetailTextView=(TextView)this.findViewById(R.id.textView_apprReceipts_unitDetail);
        billMoneyTextView=(TextView)this.findViewById(R.id.textView_apprReceipts_billMoney);
        billNumTextView=(TextView)this.findViewById(R.id.textView_apprReceipts_billNum);
        remarkTextView=(TextView)this.findViewById(R.id.textView_apprReceipts_applyRemark);

        //审批操作按钮
        fileButton=(Button)this.findViewById(R.id.button_apprReceipts_file);
        fileButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                apprReceipts_fileButtonClick();     //查看附件
            }
        });
        approveHisButton=(Button)this.findViewById(R.id.button_apprReceipts_approveHistory);
        approveHisButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                apprReceipts_approveHisButtonClick();           //审批历史
            }
        });

        //收款车辆主明细
        vehiNumTextView=(TextView)this.findViewById(R.id.textView_apprReceipts_vehiNum);
        apprReceiptsListView=(NoSwipeListView) this.findViewById(R.id.listview_apprReceipts);
        // Built before setAdapter so the list has an empty adapter until the detail request fills
        // it.
        apprReceiptsAdapter=new CJ_ApplyDetailVehiAdapter(this,R.layout.item_applydetail_vehiclecell,9);
        apprReceiptsAdapter.setmIsShowDel(2);

        apprReceiptsListView.setAdapter(apprReceiptsAdapter);
    }

    // 2.重新load数据
    private void _reloadWithApprReceiptsData() {
        // The arguments "1", "1" and the task's approval id are handed to the request helper as
        // they stand; the response is handled in the callbacks below on success, error or failure.
        CJ_WaitTaskReqObject.reloadReceiptsApplyListReqUrl(CJ_ApprReceiptsActivity.this, new ITRequestResult() {
            @Override
            public void onSuccessful(int statusCode, String msg, String jsonObject, String unparseResponse) {

                // The whole response is parsed into a map and only "rows" is read; if it is
                // absent, nothing else happens and the header views keep their layout text.
                HashMap<String,Object> resultMap= FastJsonHelper.getJsonToBean(jsonObject, HashMap.class);

                Object mapObject=resultMap.get("rows");
                if (mapObject!=null){
                    List<CJ_ApprReceiptsModel> apprReceiptsModelArr= FastJsonHelper.getJsonObjectToList(mapObject,CJ_ApprReceiptsModel.class);
                    // Only the first row is used; an empty list leaves the header unset and skips
                    // the detail request, so the attachment and history buttons keep showing their
                    // toasts.
                    if (apprReceiptsModelArr.size()>0){
                        CJ_ApprReceiptsModel apprReceiptsModel= apprReceiptsModelArr.get(0);
                        // The header is shown at once while the detail request is in flight; the
                        // detail call takes the model as a parameter, not from the field.
                        setApprReceiptsModel(apprReceiptsModel);       //收款单据数据
                        apprReceipts_reloadDetailData(apprReceiptsModel);           //重新load明细
                    }
                }
            }

            @Override
            public void onError(int statusCode, String msg, String unparseResponse) {
                // Errors and failures only show the message as a toast; nothing is retried and the
                // screen stays as it was.
                Toast.makeText(CJ_ApprReceiptsActivity.this.getApplicationContext(),msg,
                        Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(String msg) {
                Toast.makeText(CJ_ApprReceiptsActivity.this.getApplicationContext(),msg,
                        Toast.LENGTH_SHORT).show();
            }
        },"1","1",waitTaskDetailModel.getApprId());

    }

    //重新load明细数据
    private void apprReceipts_reloadDetailData(CJ_ApprReceiptsModel apprReceiptsModel){

        // The detail rows are keyed by the header's batch number, passed as is even when empty.
        CJ_WaitTaskReqObject.reloadReceiptsDetailDataReqUrl(CJ_ApprReceiptsActivity.this, new ITRequestResult() {
            @Override
            public void onSuccessful(int statusCode, String msg, String jsonObject, String unparseResponse) {

                // This response is parsed directly as a JSON array of vehicle rows, unlike the
                // header response, which is wrapped in "rows".
                List<CJ_ApplyDetailVehiModel> apprReceiptsDataArr=FastJsonHelper.getJsonToList(jsonObject,CJ_ApplyDetailVehiModel.class);
                setApprReceiptsDataArr(apprReceiptsDataArr);
            }

            @Override
            public void onError(int statusCode, String msg, String unparseResponse) {
                Toast.makeText(CJ_ApprReceiptsActivity.this.getApplicationContext(),msg,
                        Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(String msg) {
                Toast.makeText(CJ_ApprReceiptsActivity.this.getApplicationContext(),msg,
                        Toast.LENGTH_SHORT).show();
            }
        },apprReceiptsModel.getBatchNo());
    }

    //设置收款单据数据
    public void setApprReceiptsModel(CJ_ApprReceiptsModel apprReceiptsModel){

        // Kept in a field because the attachment button reads getId and the history button reads
        // getInstanceId from it.
        this.apprReceiptsModel=apprReceiptsModel;

        // Each field falls back to an empty string, so text from an earlier call never stays on
        // screen.
        if (!GeneralUtils.isNullOrZeroLenght(apprReceiptsModel.getBatchNo()))
        {
            applyCodeTextView.setText(apprReceiptsModel.getBatchNo());
        }else {
            applyCodeTextView.setText("");
        }


        // The type label is fixed text and does not depend on the model.
        applyTypeTextView.setText("(接车)");

        if (!GeneralUtils.isNullOrZeroLenght(apprReceiptsModel.getStatusName()))
        {
            applyStatusTextView.setText(apprReceiptsModel.getStatusName());
        }else {
            applyStatusTextView.setText("");
        }


        if (!GeneralUtils.isNullOrZeroLenght(apprReceiptsModel.getPtlShopName()))
        {
            unitNameTextView.setText(apprReceiptsModel.getPtlShopName());
        }else {
            unitNameTextView.setText("");
        }


        // Joins brand and bank levels, each only if present: brand "X", head "Y", branch missing,
        // sub-branch "Z" gives "(X)Y-Z"; with all four present, "(X)Y-B-Z" where B is the branch.
        String tmpTagStr="";
        if (!GeneralUtils.isNullOrZeroLenght(apprReceiptsModel.getBrandName())){
            tmpTagStr=tmpTagStr.concat("(").concat(apprReceiptsModel.getBrandName()).concat(")");
        }
        if (!GeneralUtils.isNullOrZeroLenght(apprReceiptsModel.getBankNameZong())){
            tmpTagStr=tmpTagStr.concat(apprReceiptsModel.getBankNameZong());
        }
        if (!GeneralUtils.isNullOrZeroLenght(apprReceiptsModel.getBankNameFen())){
            tmpTagStr=tmpTagStr.concat("-").concat(apprReceiptsModel.getBankNameFen());
        }
        if (!GeneralUtils.isNullOrZeroLenght(apprReceiptsModel.getBankNameZhi())){
            tmpTagStr=tmpTagStr.concat("-").concat(apprReceiptsModel.getBankNameZhi());
        }
        unitDetailTextView.setText(tmpTagStr);



        // The amount string is appended unformatted, for example "1200.00" gives "单据总金额:1200.00";
        // when empty only the label is shown.
        if (!GeneralUtils.isNullOrZeroLenght(apprReceiptsModel.getAmount()))
        {
            billMoneyTextView.setText("单据总金额:".concat(apprReceiptsModel.getAmount()));
        }else {
            billMoneyTextView.setText("单据总金额:");
        }


        if (!GeneralUtils.isNullOrZeroLenght(apprReceiptsModel.getNum()))
        {
            billNumTextView.setText("单据总数量:".concat(apprReceiptsModel.getNum()));
        }else {
            billNumTextView.setText("单据总数量:");
        }


        // An empty remark hides the view entirely rather than leaving a blank line.
        if (!GeneralUtils.isNullOrZeroLenght(apprReceiptsModel.getRemark())){
            remarkTextView.setVisibility(View.VISIBLE);
            remarkTextView.setText(apprReceiptsModel.getRemark());
        }else {
            remarkTextView.setVisibility(View.GONE);
        }
    }

    //设置收款主数据
    public void setApprReceiptsDataArr(List<CJ_ApplyDetailVehiModel> apprReceiptsDataArr){
        // The list is stored even when empty, but the label and adapter change only for a
        // non-empty list.
        this.apprReceiptsDataArr=apprReceiptsDataArr;

        //刷新数据
        if (apprReceiptsDataArr.size()>0){
            // Three rows, for example, give the label "审批车辆(3)"; the adapter gets the same list
            // object and is told to redraw.
            vehiNumTextView.setText("审批车辆("+apprReceiptsDataArr.size()+")");
            apprReceiptsAdapter.setVehicleDataList(apprReceiptsDataArr);
            apprReceiptsAdapter.notifyDataSetChanged();
        }

    }

    //查看附件
    private void apprReceipts_fileButtonClick(){
        // Needs the header loaded and a non-empty id; tapping before the header request succeeds
        // shows the toast instead.
        if (apprReceiptsModel!=null && !GeneralUtils.isNullOrZeroLenght(apprReceiptsModel.getId())){

            //跳转
            Intent intent=new Intent();
            intent.setClass(CJ_ApprReceiptsActivity.this,ApprFileActivity.class);
            intent.putExtra(DishConstant.FileApprId,apprReceiptsModel.getId());
            // Business type and shop id are sent as empty strings; only the approval id identifies
            // the attachments here.
            intent.putExtra(DishConstant.FileBusiType,"");
            intent.putExtra(DishConstant.FilePtlShopId,"");

            intent.putExtra(DishConstant.FileIsShowAddTag,"2");     //不显示添加按钮
            startActivity(intent);
        }else {
            Toast.makeText(getApplicationContext(),"无法查看附件！",Toast.LENGTH_SHORT)
                    .show();
        }
    }

    //审批历史
    private void apprReceipts_approveHisButtonClick(){
        // Needs the header loaded and a non-empty instance id, which is the key the history screen
        // receives.
        if (apprReceiptsModel!=null && !GeneralUtils.isNullOrZeroLenght(apprReceiptsModel.getInstanceId())){

            //跳转
            Intent intent=new Intent();
            intent.setClass(CJ_ApprReceiptsActivity.this,ApprProcHisActivity.class);
            intent.putExtra(DishConstant.ApprInstanceId,apprReceiptsModel.getInstanceId());
            startActivity(intent);

        }else {
            Toast.makeText(getApplicationContext(),"无法查看审批历史！",Toast.LENGTH_SHORT)
                    .show();
        }
    }



    /**
     * The superclass call finishes the activity; the print only logs that back was pressed.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();

        System.out.println("按下了back键  onBackPressed");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key closes the activity through AppManager, so its record there is removed
        // along with the finish; returning false reports the key as not consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            System.out.println("按下了back键  onKeyDown()");

            //关闭Activity
            AppManager.getInstance().finishActivity(CJ_ApprReceiptsActivity.this);

            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onDestroy() {
        // Beyond the superclass call, teardown only logs.
        super.onDestroy();

        System.out.println("执行 onDestroy()");
    }
}
