/*
 * Shows one certificate-change application waiting for approval and lets the user open its
 * attachments, its approval history or the processing screen. onCreate reads the
 * WaitTaskDetailModel parcel from the launching intent, sets up the navigation bar, binds the
 * views, then starts a two-step load. The apply-list request is keyed by the task's apprId, and
 * its first row fills the header fields and is kept in apprChangeCertiModel. That row's id then
 * drives a detail request whose outList and inList become one flat list for the adapter. The
 * attachment and history buttons read apprChangeCertiModel, so until the first request succeeds
 * they only show a toast.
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
import cn.melleria.app.pkb.pages.businesscenter.model.CJ_ApplyDetailVehiModel;
import cn.melleria.app.pkb.pages.businesscenter.model.CJ_ChangeCertApplyListModel;
import cn.melleria.app.pkb.pages.main.view.ApprFileActivity;
import cn.melleria.app.pkb.pages.main.view.ApprProcHisActivity;
import cn.melleria.app.pkb.pages.waittask.controller.CJ_ApprChangeCertiAdapter;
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

public class CJ_ApprChangeCertiActivity extends AppCompatActivity {

    /**
     * Parcel from the launching intent; its busiName titles the page, its apprId keys the list
     * request, and it is passed on to the processing screen.
     */
    private CJ_WaitTaskDetailModel waitTaskDetailModel;
    /**
     * First row of the apply-list response; it stays null until that request succeeds, and the
     * attachment and history handlers check for that.
     */
    private  CJ_ChangeCertApplyListModel apprChangeCertiModel;
    /**
     * Mixed rows for the adapter: a HashMap section header followed by the CJ_ApplyDetailVehiModel
     * entries of that section.
     */
    private List<Object> apprChangeCertiDataArr;

    private TextView applyCodeTextView;
    private TextView applyTypeTextView;
    private TextView applyStatusTextView;
    private TextView unitNameTextView;
    private TextView unitDetailTextView;
    private TextView limitDesTextView;
    private TextView billMoneyTextView;
    private TextView billNumTextView;
    private TextView remarkTextView;
    private Button fileButton;
    private Button approveHisButton;

    private TextView vehiNumTextView;
    private NoSwipeListView apprChangeCertiListView;
    private CJ_ApprChangeCertiAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apprchangecerti);
        // Must run before anything that reads waitTaskDetailModel, including the title below and
        // the list request started at the end of onCreate.
        waitTaskDetailModel = getIntent().getExtras().getParcelable("WaitTaskDetailModel");

        TextView cusTitleTextView = this.findViewById(R.id.text_navTitle);
        cusTitleTextView.setText(waitTaskDetailModel.getBusiName());

        // Registers with AppManager so the back button and back key can close this screen through
        // AppManager.finishActivity.
        AppManager.getInstance().addActivity(this);
        View v = this.findViewById(R.id.btn_navBack);
        v.setVisibility(View.VISIBLE);  //显示返回按钮
        // ButtonOnMultiClick is used as the listener, with the handler body placed in
        // onMultiClick.
        v.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                AppManager.getInstance().finishActivity(CJ_ApprChangeCertiActivity.this);
            }
        });

        //设置“处理”按钮事件
        TextView dealTextView =this.findViewById((R.id.btn_navRight));
        dealTextView.setText("处理");
        dealTextView.setTextColor(getResources().getColor(R.color.bg_blue));
        dealTextView.setVisibility(View.VISIBLE);
        dealTextView.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                apprChangeCerti_dealButtonClick();
            }
        });

        // Views must be bound before the reload, because the response callbacks write into these
        // TextViews and into the adapter.
        _initWithConfigApprChangeCertiView();
        _reloadWithApprChangeCertiData();
    }

    /**
     * Forwards the same task model plus the doProc path under DishConstant.ApprDoProUrl, so
     * CJ_ApprDoProcActivity works against the certificate-change processing endpoint.
     */
    private void apprChangeCerti_dealButtonClick(){
        Intent intent = new Intent();
        intent.setClass(CJ_ApprChangeCertiActivity.this, CJ_ApprDoProcActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("WaitTaskDetailModel", waitTaskDetailModel);
        bundle.putString(DishConstant.ApprDoProUrl,"vfs-app/apprReplace/doProc.app");
        intent.putExtras(bundle);
        startActivity(intent);
    }

    private void _initWithConfigApprChangeCertiView(){
        applyCodeTextView = (TextView)findViewById(R.id.textView_apprChangeCerti_applyCode);
        applyTypeTextView = (TextView)findViewById(R.id.textView_apprChangeCerti_applyType);
        applyStatusTextView = (TextView)findViewById(R.id.textView_apprChangeCerti_applyStatus);
        unitNameTextView = (TextView)findViewById(R.id.textView_apprChangeCerti_unitName);
        unitDetailTextView  = (TextView)findViewById(R.id.textView_apprChangeCerti_unitDetail);
        limitDesTextView  = (TextView)findViewById(R.id.textView_apprChangeCerti_limitDes);
        billMoneyTextView  = (TextView)findViewById(R.id.textView_apprChangeCerti_billMoney);
        billNumTextView  = (TextView)findViewById(R.id.textView_apprChangeCerti_billNum);
        remarkTextView  = (TextView)findViewById(R.id.textView_apprChangeCerti_applyRemark);
        fileButton = (Button) findViewById(R.id.button_apprChangeCerti_file);
        fileButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                apprChangeCerti_fileButtonClick();
            }
        });

        approveHisButton = (Button) findViewById(R.id.button_apprChangeCerti_approveHistory);
        approveHisButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                apprChangeCerti_approveHisButtonClick();
            }
        });

        vehiNumTextView = (TextView)findViewById(R.id.textView_apprChangeCerti_vehiNum);

        apprChangeCertiListView = (NoSwipeListView)findViewById(R.id.listview_apprChangeCerti);
        // The adapter starts with no data; setApprChangeCertiDataArr fills it once the detail
        // request returns.
        adapter = new CJ_ApprChangeCertiAdapter(this);
        apprChangeCertiListView.setAdapter(adapter);
    }

    /**
     * Requests the apply list for this task's apprId, passing the two "1" arguments as given; only
     * the first returned row is used.
     */
    private void _reloadWithApprChangeCertiData() {
        CJ_BusinessCenterReqObject.reloadChangeCertApplyListReqUrl( this, new ITRequestResult() {
            @Override
            public void onSuccessful(int resultCode, String resultMsg, String resultData, String resultTag) {
                // The response body is parsed into a plain HashMap, and only its "rows" key is
                // read; if rows is missing, the header stays blank and no detail request is made.
                HashMap resultHaspMap = FastJsonHelper.getJsonToBean(resultData, HashMap.class);
                Object rowsObj = resultHaspMap.get("rows");
                if (rowsObj != null) {
                    ArrayList<CJ_ChangeCertApplyListModel> changeCertApplyListModel = (ArrayList<CJ_ChangeCertApplyListModel>) FastJsonHelper.getJsonObjectToList(rowsObj, CJ_ChangeCertApplyListModel.class);
                    // With three rows only index 0 is shown; with zero rows nothing happens and no
                    // message appears.
                    if (changeCertApplyListModel.size() > 0) {
                        CJ_ChangeCertApplyListModel oneModel = changeCertApplyListModel.get(0);
                        // The header is filled before the detail request starts, so
                        // apprChangeCertiModel is set even if the detail call later fails.
                        setApprChangeCertiModel(oneModel);
                        apprChangeCer_reloadDetailData(oneModel);
                    }
                }
            }

            @Override
            public void onError(int resultCode, String resultMsg, String resultTag) {
                // Errors and failures only toast the message; there is no retry, and the fields
                // keep whatever they showed before.
                Toast.makeText(getApplicationContext(), resultMsg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(String resultMsg) {
                Toast.makeText(getApplicationContext(), resultMsg, Toast.LENGTH_SHORT).show();
            }
        },waitTaskDetailModel.getApprId(), "1","1");
    }

    /**
     * Loads the vehicles of the chosen application by its id and builds one list with the out
     * section first, then the in section.
     */
    private void apprChangeCer_reloadDetailData(CJ_ChangeCertApplyListModel oneModel) {
        CJ_BusinessCenterReqObject.reloadChangeCertApplyDetailDataReqUrl( this, new ITRequestResult() {
            @Override
            public void onSuccessful(int resultCode, String resultMsg, String resultData, String resultTag) {
                HashMap resultHaspMap = FastJsonHelper.getJsonToBean(resultData, HashMap.class);
                // A fresh list is built on each response, so it replaces the whole adapter content
                // rather than appending to it.
                List<Object> newArr =new ArrayList<>();

                Object outList = resultHaspMap.get("outList");
                if(outList != null){
                    ArrayList<CJ_ApplyDetailVehiModel> outCertList = (ArrayList<CJ_ApplyDetailVehiModel>) FastJsonHelper.getJsonObjectToList(outList, CJ_ApplyDetailVehiModel.class);
                    if(outCertList.size()>0){
                        // Section header map: type "1" marks the out section and number holds the
                        // count as a string; three entries give {type:"1", number:"3"} followed by
                        // three models tagged 1.
                        HashMap tagNum = new HashMap();
                        tagNum.put("type","1");
                        tagNum.put("number",""+outCertList.size());
                        newArr.add(tagNum);
                        for (int i =0;i<outCertList.size();i++){
                            CJ_ApplyDetailVehiModel model = outCertList.get(i);
                            // Tag 1 marks the model as part of the out section.
                            model.setVehiTag(1);
                            newArr.add(model);
                        }
                    }
                }

                Object inList = resultHaspMap.get("inList");
                if(inList != null){
                    ArrayList<CJ_ApplyDetailVehiModel> inCertList = (ArrayList<CJ_ApplyDetailVehiModel>) FastJsonHelper.getJsonObjectToList(inList, CJ_ApplyDetailVehiModel.class);
                    // Same scheme as the out section with type "2" and tag 2; an empty or missing
                    // list adds no header, so an application with only in vehicles yields a list
                    // that starts with the type "2" header.
                    if(inCertList.size()>0){
                        HashMap tagNum = new HashMap();
                        tagNum.put("type","2");
                        tagNum.put("number",""+inCertList.size());
                        newArr.add(tagNum);
                        for (int i =0;i<inCertList.size();i++){
                            CJ_ApplyDetailVehiModel model = inCertList.get(i);
                            model.setVehiTag(2);
                            newArr.add(model);
                        }
                    }
                }

                // Runs even when both lists are empty, which leaves the adapter with an empty
                // list.
                setApprChangeCertiDataArr(newArr);
            }

            @Override
            public void onError(int resultCode, String resultMsg, String resultTag) {
                Toast.makeText(getApplicationContext(), resultMsg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(String resultMsg) {
                Toast.makeText(getApplicationContext(), resultMsg, Toast.LENGTH_SHORT).show();
            }
        },oneModel.getId());
    }

    /**
     * Stores the model first so the button handlers can use it, then fills each header field. Each
     * field falls back to empty text when its value is null or empty, so text from an earlier load
     * is always overwritten.
     */
    public void setApprChangeCertiModel(CJ_ChangeCertApplyListModel oneModel) {
        this.apprChangeCertiModel = oneModel;
        //申请单号
        if(!GeneralUtils.isNullOrZeroLenght(oneModel.getRecCode())){
            applyCodeTextView.setText(oneModel.getRecCode());
        }else{
            applyCodeTextView.setText("");
        }

        //类型
        if (!GeneralUtils.isNullOrZeroLenght(oneModel.getBusiType())) {
            // The type label depends on both codes: busiType "0" maps optType 1 to 4, busiType "1"
            // maps only optType 1 and 3, and busiType "2" gives one fixed label whatever optType
            // is. Any other combination blanks the label.
            if(oneModel.getBusiType().equals("0")) {
                if (!GeneralUtils.isNullOrZeroLenght(oneModel.getOptType())) {
                    if (oneModel.getOptType().equals("1")) {
                        applyTypeTextView.setText("(永久换证)");
                    } else if (oneModel.getOptType().equals("2")) {
                        applyTypeTextView.setText("(取消永久换证)");
                    } else if (oneModel.getOptType().equals("3")) {
                        applyTypeTextView.setText("(临时换证)");
                    } else if (oneModel.getOptType().equals("4")) {
                        applyTypeTextView.setText("(取消临时换证)");
                    }else {
                        applyTypeTextView.setText("");
                    }
                }else {
                    applyTypeTextView.setText("");
                }
            }else if(oneModel.getBusiType().equals("1")) {
                if (!GeneralUtils.isNullOrZeroLenght(oneModel.getOptType())) {
                    if (oneModel.getOptType().equals("1")) {
                        applyTypeTextView.setText("(永久换证特批)");
                    } else if (oneModel.getOptType().equals("3")) {
                        applyTypeTextView.setText("(临时换证特批)");
                    }else {
                        applyTypeTextView.setText("");
                    }
                }else {
                    applyTypeTextView.setText("");
                }
            }else if(oneModel.getBusiType().equals("2")) {
                applyTypeTextView.setText("(换证延期)");
            }else {
                applyTypeTextView.setText("");
            }
        }else {
            applyTypeTextView.setText("");
        }

        //状态名称
        if(!GeneralUtils.isNullOrZeroLenght(oneModel.getStatusName())){
            applyStatusTextView.setText(oneModel.getStatusName());
        }else {
            applyStatusTextView.setText("");
        }

        //单位
        if(!GeneralUtils.isNullOrZeroLenght(oneModel.getUnitName())){
            unitNameTextView.setText(oneModel.getUnitName());
        }else {
            unitNameTextView.setText("");
        }

        //单位详细信息
        String unitDetailText ="";
        if(!GeneralUtils.isNullOrZeroLenght(oneModel.getBrandName())){
            unitDetailText = unitDetailText.concat("(").concat(oneModel.getBrandName()).concat(")");
        }
        if(!GeneralUtils.isNullOrZeroLenght(oneModel.getBankNameZong())){
            unitDetailText =  unitDetailText.concat(oneModel.getBankNameZong());
        }
        if(!GeneralUtils.isNullOrZeroLenght(oneModel.getBankNameFen())){
            unitDetailText =  unitDetailText.concat("-").concat(oneModel.getBankNameFen());
        }
        if(!GeneralUtils.isNullOrZeroLenght(oneModel.getBankNameZhi())){
            unitDetailText =  unitDetailText.concat("-").concat(oneModel.getBankNameZhi());
        }
        unitDetailTextView.setText(unitDetailText);

        //额度
        String limitDesText ="";
        if(!GeneralUtils.isNullOrZeroLenght(oneModel.getTotalLimit())){
            limitDesText = limitDesText.concat(oneModel.getTotalLimit());
        }
        if(!GeneralUtils.isNullOrZeroLenght(oneModel.getUsedLimit())){
            limitDesText = limitDesText.concat("/").concat(oneModel.getUsedLimit());
        }
        if(!GeneralUtils.isNullOrZeroLenght(oneModel.getEnableLimit())){
            limitDesText = limitDesText.concat("/").concat(oneModel.getEnableLimit());
        }
        limitDesText = "总/已用/可用:".concat(limitDesText);
        limitDesTextView.setText(limitDesText);

        //金额
         String linshiCardOutMoney = "-";
         if(!GeneralUtils.isNullOrZeroLenght(oneModel.getMoneyOut())){
             linshiCardOutMoney = oneModel.getMoneyOut();
         }
         String linshiCardInMoney = "-";
         if(!GeneralUtils.isNullOrZeroLenght(oneModel.getMoneyIn())){
            linshiCardInMoney = oneModel.getMoneyIn();
         }
         String moneyText = "金额(出/入): ".concat(linshiCardOutMoney).concat("/").concat(linshiCardInMoney);
         billMoneyTextView.setText(moneyText);

        //数量
        String linshiCardOutNum = "-";
        if(!GeneralUtils.isNullOrZeroLenght(oneModel.getCountOut())){
            linshiCardOutNum = oneModel.getCountOut();
        }
        String linshiCardInNum = "-";
        if(!GeneralUtils.isNullOrZeroLenght(oneModel.getCountIn())){
            linshiCardInNum = oneModel.getCountIn();
        }
        String countText = "数量(出/入): ".concat(linshiCardOutNum).concat("/").concat(linshiCardInNum);
        billNumTextView.setText(countText);

        //申请备注
        if(!GeneralUtils.isNullOrZeroLenght(oneModel.getRemark())){
            remarkTextView.setVisibility(View.VISIBLE);
            remarkTextView.setText(oneModel.getRemark());
        }else {
            remarkTextView.setVisibility(View.GONE);
        }


    }

    /**
     * Keeps the list in the field and hands the same reference to the adapter, then
     * notifyDataSetChanged redraws the list view.
     */
    public void setApprChangeCertiDataArr(List<Object> dataArr) {
        apprChangeCertiDataArr = dataArr;
        adapter.setChangeCertiList(dataArr);
        adapter.notifyDataSetChanged();
    }

    /**
     * Needs a loaded model with a non-empty id; it opens ApprFileActivity with empty busiType and
     * shop id and FileIsShowAddTag set to "2".
     */
    private void apprChangeCerti_fileButtonClick(){
        if(apprChangeCertiModel != null && !GeneralUtils.isNullOrZeroLenght(apprChangeCertiModel.getId())) {
            //附件
            Intent intent = new Intent();
            intent.setClass(CJ_ApprChangeCertiActivity.this, ApprFileActivity.class);
            intent.putExtra(DishConstant.FileApprId, apprChangeCertiModel.getId());
            intent.putExtra(DishConstant.FileBusiType, "");
            intent.putExtra(DishConstant.FilePtlShopId, "");
            intent.putExtra(DishConstant.FileIsShowAddTag, "2");
            startActivity(intent);
        }else {
            Toast.makeText(getApplicationContext(), "无法查看附件！", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Approval history is keyed by the model's instanceId rather than its id; when that is
     * missing, only a toast appears.
     */
    private void apprChangeCerti_approveHisButtonClick(){
        if(apprChangeCertiModel != null && !GeneralUtils.isNullOrZeroLenght(apprChangeCertiModel.getInstanceId())) {
            //审批历史
            Intent intent = new Intent();
            intent.setClass(CJ_ApprChangeCertiActivity.this, ApprProcHisActivity.class);
            intent.putExtra(DishConstant.ApprInstanceId, apprChangeCertiModel.getInstanceId());
            startActivity(intent);
        }else {
            Toast.makeText(getApplicationContext(), "无法查看审批历史！", Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onBackPressed() {
        // Default back handling runs first, then a log line is printed.
        super.onBackPressed();
        System.out.println("按下了back键  onBackPressed");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is handled here: the screen closes through AppManager and false is returned
        // without calling super; every other key goes to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {// 如果按下的是返回键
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
        // Only logs after the default teardown; nothing else is released here.
        System.out.println("执行 onDestroy()");
    }
}
