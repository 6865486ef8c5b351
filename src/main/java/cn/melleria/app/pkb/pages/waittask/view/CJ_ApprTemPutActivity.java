/*
 * Shows the detail of one temporary-release approval task and lets the user open its processing,
 * attachment and approval-history screens. onCreate reads the waiting-task model from the intent
 * extras and binds the views. It then starts a two-step load: a list request by the task's
 * approval id, whose first row fills the header fields, followed by a detail request by that row's
 * id, whose result fills the vehicle list. The first row is kept in apprTemPutModel, which the
 * attachment and history buttons read, so both only show a toast until the first request has
 * succeeded. Request errors and failures only show a toast and leave the screen as it was.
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

/**
 * 临时放货待办任务明细
 */
public class CJ_ApprTemPutActivity extends AppCompatActivity {

    /**
     * Task passed in under the "WaitTaskDetailModel" extra; it supplies the title and the approval
     * id for the list request, and it is forwarded to the processing screen.
     */
    private CJ_WaitTaskDetailModel waitTaskDetailModel;

    private TextView applyCodeTextView; //单据号
    private TextView applyTypeTextView; //单据类型
    private TextView applyStatusTextView; //单据状态
    private TextView unitNameTextView; //所属方单位
    private TextView unitDetailTextView; //所属方信息
    private TextView limitDesTextView; //限额详情
    private TextView planRelTimeTextView; //预计赎车时间
    private TextView billMoneyTextView; //单据总金额
    private TextView billNumTextView; //单据总数量
    private TextView remarkTextView; //备注
    private Button fileButton;   //附件
    private Button approveHisButton; //审批历史

    private TextView vehiNumTextView;   //审批车辆数量
    private NoSwipeListView apprTemPutListView;

    /**
     * Vehicle rows from the detail request; replaced only when a non-empty list arrives.
     */
    private List<CJ_ApplyDetailVehiModel> apprTemPutDataArr;
    private CJ_ApplyDetailVehiAdapter apprTemPutAdapter;


    /**
     * First row of the list response; it stays null until that request succeeds with at least one
     * row, and the attachment and history buttons check it before opening their screens.
     */
    private CJ_ReturnCertApplyListModel apprTemPutModel;   //审批明细基本信息


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apprtemput);

        //获取传递数据
        Bundle bundle = this.getIntent().getExtras();
        // The extras are read without a null check, so the launching screen must supply this
        // parcelable; the title, the processing button and the list request all depend on it.
        waitTaskDetailModel = bundle.getParcelable("WaitTaskDetailModel");

        TextView tvNavTitle = (TextView) findViewById(R.id.text_navTitle);
        tvNavTitle.setText(waitTaskDetailModel.getBusiName());

        // Registers the screen with AppManager, whose finishActivity is the exit used by both the
        // navigation back button and the back key.
        AppManager.getInstance().addActivity(this);
        View navBack = findViewById(R.id.btn_navBack);
        navBack.setVisibility(View.VISIBLE);
        navBack.setOnClickListener(new ButtonOnMultiClick() {
            public void onMultiClick(View view) {
                AppManager.getInstance().finishActivity(CJ_ApprTemPutActivity.this);
            }
        });
        TextView tvNavRight = (TextView) findViewById(R.id.btn_navRight);
        tvNavRight.setText("处理");
        tvNavRight.setTextColor(getResources().getColor(R.color.bg_blue));
        tvNavRight.setVisibility(View.VISIBLE);
        // The right-hand navigation text is the entry point for processing this task.
        tvNavRight.setOnClickListener(new ButtonOnMultiClick() {
            public void onMultiClick(View view) {
                CJ_ApprTemPutActivity.this.apprTemPut_dealButtonClick();
            }
        });

        // Views must be bound before the load starts, because the response callbacks write
        // straight into these fields.
        _initWithConfigApprTemPutView();
        _reloadWithApprTemPutData();
    }

    /**
     * Opens the processing screen with the same task model, plus the doProc path under
     * DishConstant.ApprDoProUrl, so that screen works on this task type.
     */
    private void apprTemPut_dealButtonClick() {
        Intent apprTemPutIntent = new Intent();
        apprTemPutIntent.setClass(CJ_ApprTemPutActivity.this, CJ_ApprDoProcActivity.class);
        Bundle apprTemPutBundle = new Bundle();
        apprTemPutBundle.putParcelable("WaitTaskDetailModel", waitTaskDetailModel);
        apprTemPutBundle.putString(DishConstant.ApprDoProUrl,"vfs-app/apprTmpPut/doProc.app");
        apprTemPutIntent.putExtras(apprTemPutBundle);
        this.startActivity(apprTemPutIntent);
    }

    //初始化配置
    private void _initWithConfigApprTemPutView() {
        applyCodeTextView = (TextView) findViewById(R.id.textView_apprTemPut_applyCode);
        applyTypeTextView = (TextView) findViewById(R.id.textView_apprTemPut_applyType);
        applyStatusTextView = (TextView) findViewById(R.id.textView_apprTemPut_applyStatus);
        unitNameTextView = (TextView) findViewById(R.id.textView_apprTemPut_unitName);
        unitDetailTextView = (TextView) findViewById(R.id.textView_apprTemPut_unitDetail);
        limitDesTextView = (TextView) findViewById(R.id.textView_apprTemPut_limitDes);
        planRelTimeTextView = (TextView) findViewById(R.id.textView_apprTemPut_planRelTime);
        billMoneyTextView = (TextView) findViewById(R.id.textView_apprTemPut_billMoney);
        billNumTextView = (TextView) findViewById(R.id.textView_apprTemPut_billNum);
        remarkTextView = (TextView) findViewById(R.id.textView_apprTemPut_applyRemark);
        fileButton = (Button) findViewById(R.id.button_apprTemPut_file);
        fileButton.setOnClickListener(new ButtonOnMultiClick() {
            public void onMultiClick(View view) {
                CJ_ApprTemPutActivity.this.apprTemPut_fileButtonClick();
            }
        });
        approveHisButton = (Button) findViewById(R.id.button_apprTemPut_approveHistory);
        approveHisButton.setOnClickListener(new ButtonOnMultiClick() {
            public void onMultiClick(View view) {
                CJ_ApprTemPutActivity.this.apprTemPut_approveHisButtonClick();
            }
        });

        vehiNumTextView = (TextView) findViewById(R.id.textView_apprTemPut_vehiNum);
        apprTemPutListView = (NoSwipeListView) findViewById(R.id.listview_apprTemPut);
        // The tag 4 and the value 2 given to setmIsShowDel are fixed for this screen and are
        // passed to the shared vehicle adapter as they are.
        int resultTag = 4;
        apprTemPutAdapter = new CJ_ApplyDetailVehiAdapter(this, R.layout.item_applydetail_vehiclecell, resultTag);
        apprTemPutAdapter.setmIsShowDel(2);
        apprTemPutListView.setAdapter(apprTemPutAdapter);
    }

    ///加载网络数据
    private void _reloadWithApprTemPutData() {
        // Asks for the applications of this approval id, with the two trailing "1" arguments. The
        // response data is a JSON object whose "rows" entry holds the list, and only the first row
        // is used: it fills the header, and its id drives the detail request. When "rows" is
        // missing or empty, nothing is updated and no detail request is made.
        CJ_BusinessCenterReqObject.reloadTemPutApplyListReqUrl(
                CJ_ApprTemPutActivity.this,
                new ITRequestResult() {
                    @Override
                    public void onSuccessful(int code, String msg, String data, String type) {
                        HashMap map = FastJsonHelper.getJsonToBean(data, HashMap.class);
                        // getJsonToBean yields a raw HashMap, so "rows" comes back as a plain
                        // Object that getJsonObjectToList then converts into application models.
                        Object rows = map.get("rows");
                        if (rows != null){
                            ArrayList<CJ_ReturnCertApplyListModel> arr = (ArrayList<CJ_ReturnCertApplyListModel>) FastJsonHelper.getJsonObjectToList(rows, CJ_ReturnCertApplyListModel.class);
                            if (arr.size() > 0){
                                CJ_ReturnCertApplyListModel model = arr.get(0);
                                setApprTemPutModel(model);
                                apprTemPut_reloadDetailData(model);
                            }
                        }
                    }
                    @Override
                    public void onError(int code, String msg, String data) {
                        Toast.makeText(CJ_ApprTemPutActivity.this.getApplicationContext(),
                                msg,
                                Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onFailure(String msg) {
                        Toast.makeText(CJ_ApprTemPutActivity.this.getApplicationContext(),
                                msg,
                                Toast.LENGTH_SHORT).show();
                    }
                },
                waitTaskDetailModel.getApprId(),
                "1",
                "1");
    }


    private void apprTemPut_reloadDetailData(CJ_ReturnCertApplyListModel model) {
        // Loads the vehicle rows of the chosen application by its id, with "-1" as the second
        // argument. On success the whole data string is parsed as a list and handed to
        // setApprTemPutDataArr; an error or failure only shows its message.
        CJ_BusinessCenterReqObject.reloadTemPutApplyDetailDataReqUrl(
                CJ_ApprTemPutActivity.this,
                new ITRequestResult() {
                    @Override
                    public void onSuccessful(int code, String msg, String data, String type) {
                        ArrayList<CJ_ApplyDetailVehiModel> arr = (ArrayList<CJ_ApplyDetailVehiModel>) FastJsonHelper.getJsonToList(data, CJ_ApplyDetailVehiModel.class);
                        setApprTemPutDataArr(arr);
                    }
                    @Override
                    public void onError(int code, String msg, String data) {
                        Toast.makeText(CJ_ApprTemPutActivity.this.getApplicationContext(),
                                msg,
                                Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onFailure(String msg) {
                        Toast.makeText(CJ_ApprTemPutActivity.this.getApplicationContext(),
                                msg,
                                Toast.LENGTH_SHORT).show();
                    }
                },
                model.getId(),
                "-1");
    }


    //view 内容
    public void setApprTemPutModel(CJ_ReturnCertApplyListModel aModel) {
        // Every field below is written on each call, with an empty value clearing the text, so a
        // second call never leaves text from the previous model.
        this.apprTemPutModel = aModel;

        if (!GeneralUtils.isNullOrZeroLenght(aModel.getRecCode())) {
            applyCodeTextView.setText(aModel.getRecCode());
        } else {
            applyCodeTextView.setText("");
        }
        //busiType 0:按optType区分(1:临时放货 2:取消临时放货) 1:特批 2:延期
        if (!GeneralUtils.isNullOrZeroLenght(aModel.getBusiType())) {
            // Example: busiType "0" with optType "2" shows "(取消临时放货)". busiType "1" shows the
            // special-approval label whatever optType holds, and any other or missing value clears
            // the label.
            if (aModel.getBusiType().equals("0")) {
                if (!GeneralUtils.isNullOrZeroLenght(aModel.getOptType())) {
                    if (aModel.getOptType().equals("1")) {
                        applyTypeTextView.setText("(临时放货)");
                    } else if (aModel.getOptType().equals("2")) {
                        applyTypeTextView.setText("(取消临时放货)");
                    } else {
                        applyTypeTextView.setText("");
                    }
                } else {
                    applyTypeTextView.setText("");
                }
            } else if (aModel.getBusiType().equals("1")) {
                applyTypeTextView.setText("(临时放货特批)");
            } else if (aModel.getBusiType().equals("2")) {
                applyTypeTextView.setText("(临时放货延期)");
            } else {
                applyTypeTextView.setText("");
            }
        } else {
            applyTypeTextView.setText("");
        }


        if (!GeneralUtils.isNullOrZeroLenght(aModel.getStatusName())) {
            applyStatusTextView.setText(aModel.getStatusName());
        } else {
            applyStatusTextView.setText("");
        }

        if (!GeneralUtils.isNullOrZeroLenght(aModel.getUnitName())) {
            unitNameTextView.setText(aModel.getUnitName());
        } else {
            unitNameTextView.setText("");
        }

        //(品牌)总行-分行-支行
        String unitDes = "";
        // Each part is appended only when it is present. Brand "A", head office "B", empty branch
        // and sub-branch "D" give "(A)B-D"; a branch "F" alone gives "-F".
        if (!GeneralUtils.isNullOrZeroLenght(aModel.getBrandName())) {
            unitDes = unitDes.concat("(").concat(aModel.getBrandName()).concat(")");
        }
        if (!GeneralUtils.isNullOrZeroLenght(aModel.getBankNameZong())) {
            unitDes = unitDes.concat(aModel.getBankNameZong());
        }
        if (!GeneralUtils.isNullOrZeroLenght(aModel.getBankNameFen())) {
            unitDes = unitDes.concat("-").concat(aModel.getBankNameFen());
        }
        if (!GeneralUtils.isNullOrZeroLenght(aModel.getBankNameZhi())) {
            unitDes = unitDes.concat("-").concat(aModel.getBankNameZhi());
        }
        unitDetailTextView.setText(unitDes);

        //总/已用/可用
        String limitDes = "";
        // Parts are joined with "/" only when present, so total "100", an empty used value and
        // available "40" yield "100/40" under the three-part label. The label prefix is written
        // even when all three values are empty.
        if (!GeneralUtils.isNullOrZeroLenght(aModel.getTotalLimit())) {
            limitDes = limitDes.concat(aModel.getTotalLimit());
        }
        if (!GeneralUtils.isNullOrZeroLenght(aModel.getUsedLimit())) {
            limitDes = limitDes.concat("/").concat(aModel.getUsedLimit());
        }
        if (!GeneralUtils.isNullOrZeroLenght(aModel.getEnableLimit())) {
            limitDes = limitDes.concat("/").concat(aModel.getEnableLimit());
        }
        limitDesTextView.setText("总/已用/可用:".concat(limitDes));

        // The label prefix is always written and the value is appended only when present; the
        // amount and count fields below follow the same rule.
        if (!GeneralUtils.isNullOrZeroLenght(aModel.getPlanRelTime())) {
            planRelTimeTextView.setText("预计赎车时间:".concat(aModel.getPlanRelTime()));
        } else {
            planRelTimeTextView.setText("预计赎车时间:");
        }

        if (!GeneralUtils.isNullOrZeroLenght(aModel.getBorrowCredit())) {
            billMoneyTextView.setText("单据总金额:".concat(aModel.getBorrowCredit()));
        } else {
            billMoneyTextView.setText("单据总金额:");
        }

        if (!GeneralUtils.isNullOrZeroLenght(aModel.getNum())) {
            billNumTextView.setText("单据总数量:".concat(aModel.getNum()));
        } else {
            billNumTextView.setText("单据总数量:");
        }

        // The remark line takes no space at all when there is no remark.
        if (!GeneralUtils.isNullOrZeroLenght(aModel.getRemark())) {
            remarkTextView.setVisibility(View.VISIBLE);
            remarkTextView.setText(aModel.getRemark());
        }else{
            remarkTextView.setVisibility(View.GONE);
        }

    }


    public void setApprTemPutDataArr(List<CJ_ApplyDetailVehiModel> lgDateDataArr) {
        // An empty list changes only the stored field; the count label and the adapter keep
        // whatever they showed before. Example: 3 rows show "审批车辆(3)".
        this.apprTemPutDataArr = lgDateDataArr;
        if(apprTemPutDataArr.size() > 0) {
            vehiNumTextView.setText("审批车辆(" + apprTemPutDataArr.size() + ")");
            apprTemPutAdapter.setVehicleDataList(lgDateDataArr);
            apprTemPutAdapter.notifyDataSetChanged();
        }
    }


    private void apprTemPut_fileButtonClick() {
        // Needs the application id from the list response. The business type and shop id are sent
        // empty, and the add tag is sent as "2".
        if (apprTemPutModel != null && !GeneralUtils.isNullOrZeroLenght(apprTemPutModel.getId())) {
            Intent fileIntent = new Intent();
            fileIntent.setClass(CJ_ApprTemPutActivity.this, ApprFileActivity.class);
            fileIntent.putExtra(DishConstant.FileApprId, apprTemPutModel.getId());
            fileIntent.putExtra(DishConstant.FileBusiType, "");
            fileIntent.putExtra(DishConstant.FilePtlShopId, "");
            fileIntent.putExtra(DishConstant.FileIsShowAddTag,"2");
            this.startActivity(fileIntent);
        } else {
            Toast.makeText(getApplicationContext(), "无法查看附件！", Toast.LENGTH_SHORT).show();
        }
    }


    private void apprTemPut_approveHisButtonClick() {
        // History is looked up by the workflow instance id of the loaded application, not by the
        // task's approval id.
        if (apprTemPutModel != null && !GeneralUtils.isNullOrZeroLenght(apprTemPutModel.getInstanceId())) {
            Intent hisIntent = new Intent();
            hisIntent.setClass(CJ_ApprTemPutActivity.this, ApprProcHisActivity.class);
            hisIntent.putExtra(DishConstant.ApprInstanceId, apprTemPutModel.getInstanceId());
            this.startActivity(hisIntent);
        } else {
            Toast.makeText(getApplicationContext(), "无法查看审批历史！", Toast.LENGTH_SHORT).show();
        }

    }


    /************************************************************************************/

    @Override
    public void onBackPressed() {
        // Default back handling, followed by a console trace.
        super.onBackPressed();
        System.out.println("按下了back键  onBackPressed");
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key finishes this screen through AppManager, the same exit as the navigation
        // back button, and returns false so the event is reported as not handled. Every other key
        // goes to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            System.out.println("按下了back键  onKeyDown()");
            AppManager.getInstance().finishActivity(CJ_ApprTemPutActivity.this);
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only prints a trace after the default teardown.
        System.out.println("执行 onDestroy()");
    }


}
