/*
 * Shows one move application passed in as a parcelable list model, loads its vehicle rows from the
 * server, and lets the user add or delete vehicles and submit the application for approval.
 * onCreate reads the model, fills the header text views, and wires the buttons and the list
 * adapter. onResume reloads the vehicle list each time the screen comes back, so returning from
 * the picker or file screens refreshes the count and rows. Adding vehicles goes through
 * CJ_MoveVehicleActivity and onActivityResult, while deleting comes back from the adapter through
 * the listener interface. Every ProgressHUD call shares the tip dialog and the
 * isMoveApplyDetailProgress flag.
 */
package cn.melleria.app.pkb.pages.businesscenter.view;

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
import cn.melleria.app.pkb.pages.businesscenter.model.CJ_SelApplyVehiModel;
import cn.melleria.app.pkb.pages.main.view.ApprFileActivity;
import cn.melleria.app.pkb.pages.main.view.ApprProcHisActivity;
import cn.melleria.app.pkb.utility.constant.CJ_BusinessCenterReqObject;
import cn.melleria.app.pkb.utility.constant.DishConstant;
import cn.melleria.app.pkb.utility.network.ITRequestResult;

import com.prisatro.basefoundation.tools.AppManager;
import com.prisatro.basefoundation.tools.FastJsonHelper;
import com.prisatro.basefoundation.tools.GeneralUtils;
import com.prisatro.basefoundation.utility.ButtonClickListener;
import com.prisatro.basefoundation.utility.ButtonOnMultiClick;
import com.prisatro.basefoundation.view.AlertViewDialog;
import com.prisatro.basefoundation.view.NoSwipeListView;
import com.yaoqing.dialogtiplib.ProgressHUD;
import com.yaoqing.dialogtiplib.dialog_tip.TipLoadDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements the adapter's item listener so that a row's delete button calls back into
 * deleteApplyDetailVehiButtonClick on this activity.
 */
public class CJ_MoveApplyDetailActivity extends AppCompatActivity implements CJ_ApplyDetailVehiAdapter.ApplyDetailVehiOnItemListener {
    private NoSwipeListView moveApplyDetailListView;
    /**
     * Set true in onResume and false in onPause and onDestroy. Every ProgressHUD show or dismiss
     * call receives this flag together with the shared tip dialog, so callbacks that arrive after
     * the screen pauses pass false.
     */
    boolean isMoveApplyDetailProgress;
    /**
     * Created once in onCreate before any request can start, dismissed in onPause and onDestroy,
     * and set to null in onDestroy.
     */
    private TipLoadDialog moveApplyDetailTipLoadDialog;
    /**
     * Stays null until the first detail load succeeds. The submit check treats null the same as an
     * empty list.
     */
    private ArrayList<CJ_ApplyDetailVehiModel> moveApplyDetailDataList;
    private CJ_ApplyDetailVehiAdapter mAdapter;
    /**
     * Read from the intent extras in onCreate and never replaced. It supplies the header texts,
     * the ids for every request, and the status that decides whether editing is allowed.
     */
    private CJ_MoveApplyListModel moveApplyListModel;
    private TextView applyCodeTextView;
    private TextView applyTypeTextView;
    private TextView applyStatusTextView;
    private TextView unitNameTextView;
    private TextView unitDetailTextView;
    private TextView currentWarehTextView;
    private TextView objectiveWarehTextView;
    private TextView limitDesTextView;
    private TextView purposeTextView;
    private Button checkFileButton;
    private Button approveHisButton;
    private TextView vehiNumberTextView;
    private Button addVehiButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_moveapplydetail);

        // Activity加入队列便于管理
        AppManager.getInstance().addActivity(this);

        // 设置导航栏
        TextView navTitle = findViewById(R.id.text_navTitle);
        navTitle.setText("移动申请");

        View navBackButton = findViewById(R.id.btn_navBack);
        navBackButton.setVisibility(View.VISIBLE);
        // The back arrow finishes the screen through AppManager, so the activity is also removed
        // from the queue it joined above.
        navBackButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                AppManager.getInstance().finishActivity(CJ_MoveApplyDetailActivity.this);
            }
        });

        TextView navRightBtn = findViewById(R.id.btn_navRight);
        navRightBtn.setText("提交");
        navRightBtn.setTextColor(getResources().getColor(R.color.bg_blue));
        navRightBtn.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                moveApplyDetail_submitButtonClick();
            }
        });

        // 获取传递参数
        Bundle bundle = this.getIntent().getExtras();
        // The key "MoveApplyListModel" must match the one the opening screen used. The same key is
        // used again when handing the model on to the vehicle picker. Every later method
        // dereferences this model.
        moveApplyListModel = bundle.getParcelable("MoveApplyListModel");

        // 配置右上角提交按钮
        if (!GeneralUtils.isNullOrZeroLenght(moveApplyListModel.getStatus())) {
            if (moveApplyListModel.getStatus().equals("3002001")) {
                // 草稿状态才显示
                navRightBtn.setVisibility(View.VISIBLE);
            }
            else {
                navRightBtn.setVisibility(View.GONE);
            }
        }
        else {
            navRightBtn.setVisibility(View.GONE);
        }

        // Tip信息初始化
        moveApplyDetailTipLoadDialog = new TipLoadDialog(this);

        // 界面初始化
        _initWithConfigMoveApplyDetailView();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The flag is raised before reloading so the loading tip can show. This runs on first
        // start and again after returning from the picker, file, or history screens.
        isMoveApplyDetailProgress = true;
        _reloadWithMoveApplyDetailData();
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Tip关闭
        if (moveApplyDetailTipLoadDialog.isShowing()) {
            moveApplyDetailTipLoadDialog.dismiss();
        }

        isMoveApplyDetailProgress = false;
    }
    /* 提交按钮 */
    private void moveApplyDetail_submitButtonClick() {
        // The list is null before any load has succeeded and empty when the application has no
        // vehicles. Both cases show the same "add details first" error instead of sending the
        // submit request.
        if (moveApplyDetailDataList != null) {
            if(moveApplyDetailDataList.size() > 0) {
                _submitMoveApplyDetailAction();
            }
            else {
                ProgressHUD.showErrorWithStatus(moveApplyDetailTipLoadDialog, "请先增加明细", isMoveApplyDetailProgress);
            }
        }
        else {
            ProgressHUD.showErrorWithStatus(moveApplyDetailTipLoadDialog, "请先增加明细", isMoveApplyDetailProgress);
        }

    }

    // 提交按钮提示
    private void moveApplyDetail_showAlertView(String message, String isFinish) {
        // The dialog has a single confirm button. When isFinish is "1", confirming closes this
        // screen; any other value leaves it open. Both callers pass "1", so a submit success or a
        // server error closes the screen after the user confirms.
        AlertViewDialog mDialog = new AlertViewDialog(CJ_MoveApplyDetailActivity.this, "提示", message, new String[]{"确定"}, new ButtonClickListener() {
            @Override
            public void buttonSelectClick(int position) {
                if(isFinish.equals("1")) {
                    AppManager.getInstance().finishActivity(CJ_MoveApplyDetailActivity.this);
                }
            }
        });
        mDialog.showAlertViewDialog();
    }

    private void _submitMoveApplyDetailAction() {
        // 审批类型
        String busiCode = "";
        if (!GeneralUtils.isNullOrZeroLenght(moveApplyListModel.getBusiType())) {
            if (moveApplyListModel.getBusiType().equals("0")) {
                if (!GeneralUtils.isNullOrZeroLenght(moveApplyListModel.getOptType())) {
                    if (moveApplyListModel.getOptType().equals("1")) {
                        busiCode = "1009";
                    }
                    else if (moveApplyListModel.getOptType().equals("2")) {
                        busiCode = "1093";
                    }
                    else if (moveApplyListModel.getOptType().equals("3")) {
                        busiCode = "1010";
                    }
                }
            }
            else if (moveApplyListModel.getBusiType().equals("1")) {
                busiCode = "1017";
            }
            else if (moveApplyListModel.getBusiType().equals("2")) {
                busiCode = "1113";
            }
        }

        // 提交等待
        ProgressHUD.showLoadingWithStatus(moveApplyDetailTipLoadDialog,"数据正在提交，请稍候...",isMoveApplyDetailProgress);
        // Sends the application id, ptlShopId, bankId, and the mapped code. The loading tip shown
        // just above is dismissed in onSuccessful and onError.
        CJ_BusinessCenterReqObject.reloadSubmitApprMoveDataReqUrl(this, new ITRequestResult() {
            @Override
            public void onSuccessful(int statusCode, String message, String jsonDataStr, String isNewDataStr) {

                // Tip关闭
                ProgressHUD.dismiss(moveApplyDetailTipLoadDialog,isMoveApplyDetailProgress);
                // Prefers the server's message and falls back to a fixed success text when the
                // message is empty.
                String returnMessage = (GeneralUtils.isNullOrZeroLenght(message)) ? "提交成功！" : message;
                moveApplyDetail_showAlertView(returnMessage,"1");

            }

            @Override
            public void onError(int statusCode, String message, String jsonDataStr) {

                // Tip关闭
                ProgressHUD.dismiss(moveApplyDetailTipLoadDialog,isMoveApplyDetailProgress);
                // A server error also closes the screen after confirmation, with a fixed failure
                // text when the message is empty.
                String returnMessage = (GeneralUtils.isNullOrZeroLenght(message)) ? "提交失败！" : message;
                moveApplyDetail_showAlertView(returnMessage,"1");

            }

            @Override
            public void onFailure(String errorMsg) {

                // On a transport failure only an error tip is shown and the screen stays open, so
                // the user can press submit again.
                ProgressHUD.showErrorWithStatus(moveApplyDetailTipLoadDialog, errorMsg, isMoveApplyDetailProgress);

            }
        }, moveApplyListModel.getId(), moveApplyListModel.getPtlShopId(), moveApplyListModel.getBankId(), busiCode);
    }
    /* 初始化View */
    private void _initWithConfigMoveApplyDetailView() {
        // 头部
        applyCodeTextView = findViewById(R.id.textView_moveApplyDetail_applyCode);
        applyTypeTextView = findViewById(R.id.textView_moveApplyDetail_applyType);
        purposeTextView = findViewById(R.id.textView_moveApplyDetail_purpose);
        applyStatusTextView = findViewById(R.id.textView_moveApplyDetail_applyStatus);
        unitNameTextView = findViewById(R.id.textView_moveApplyDetail_unitName);
        unitDetailTextView = findViewById(R.id.textView_moveApplyDetail_unitDetail);
        currentWarehTextView = findViewById(R.id.textView_moveApplyDetail_currentWareh);
        objectiveWarehTextView = findViewById(R.id.textView_moveApplyDetail_objectiveWareh);
        limitDesTextView = findViewById(R.id.textView_moveApplyDetail_limitDes);
        // 赋值
        if (!GeneralUtils.isNullOrZeroLenght(moveApplyListModel.getRecCode())) {
            applyCodeTextView.setText(moveApplyListModel.getRecCode());
        }
        else {
            applyCodeTextView.setText("");
        }
        // Uses the same busiType and optType branches as the submit and file mappings, so the
        // label, the submit code, and the file type stay in step. Unknown values show an empty
        // label.
        if (!GeneralUtils.isNullOrZeroLenght(moveApplyListModel.getBusiType())) {
            if (moveApplyListModel.getBusiType().equals("0")) {
                if (!GeneralUtils.isNullOrZeroLenght(moveApplyListModel.getOptType())) {
                    if (moveApplyListModel.getOptType().equals("1")) {
                        applyTypeTextView.setText("(移动)");
                    }
                    else if (moveApplyListModel.getOptType().equals("2")) {
                        applyTypeTextView.setText("(取消移动)");
                    }
                    else if (moveApplyListModel.getOptType().equals("3")) {
                        applyTypeTextView.setText("(移回)");
                    }
                    else {
                        applyTypeTextView.setText("");
                    }
                }
                else {
                    applyTypeTextView.setText("");
                }
            }
            else if (moveApplyListModel.getBusiType().equals("1")) {
                applyTypeTextView.setText("(移动特批)");
            }
            else if (moveApplyListModel.getBusiType().equals("2")) {
                applyTypeTextView.setText("(移动延期)");
            }
            else {
                applyTypeTextView.setText("");
            }
        }
        else {
            applyTypeTextView.setText("");
        }
        // Purpose codes "1", "2" and "3" become fixed labels. Anything else, or an empty value,
        // shows nothing.
        if (!GeneralUtils.isNullOrZeroLenght(moveApplyListModel.getPurpose())) {
            if (moveApplyListModel.getPurpose().equals("1")) {
                purposeTextView.setText("存放");
            }
            else if (moveApplyListModel.getPurpose().equals("2")) {
                purposeTextView.setText("销售");
            }
            else if (moveApplyListModel.getPurpose().equals("3")) {
                purposeTextView.setText("车展");
            }
            else {
                purposeTextView.setText("");
            }
        }
        else {
            purposeTextView.setText("");
        }

        if (!GeneralUtils.isNullOrZeroLenght(moveApplyListModel.getStatusName())) {
            applyStatusTextView.setText(moveApplyListModel.getStatusName());
        }
        else {
            applyStatusTextView.setText("");
        }
        if (!GeneralUtils.isNullOrZeroLenght(moveApplyListModel.getUnitName())) {
            unitNameTextView.setText(moveApplyListModel.getUnitName());
        }
        else {
            unitNameTextView.setText("");
        }
        // Builds the brand in parentheses followed by the bank names joined with "-". For example,
        // brand "A", BankNameZong "B", an empty BankNameFen and BankNameZhi "D" give "(A)B-D". The
        // dash is added even when the preceding part is empty.
        String unitDetailString = "";
        if (!GeneralUtils.isNullOrZeroLenght(moveApplyListModel.getBrandName())) {
            unitDetailString = unitDetailString.concat("(").concat(moveApplyListModel.getBrandName()).concat(")");
        }
        if (!GeneralUtils.isNullOrZeroLenght(moveApplyListModel.getBankNameZong())) {
            unitDetailString = unitDetailString.concat(moveApplyListModel.getBankNameZong());
        }
        if (!GeneralUtils.isNullOrZeroLenght(moveApplyListModel.getBankNameFen())) {
            unitDetailString = unitDetailString.concat("-").concat(moveApplyListModel.getBankNameFen());
        }
        if (!GeneralUtils.isNullOrZeroLenght(moveApplyListModel.getBankNameZhi())) {
            unitDetailString = unitDetailString.concat("-").concat(moveApplyListModel.getBankNameZhi());
        }
        unitDetailTextView.setText(unitDetailString);

        // The label prefix is always shown, with the warehouse name appended only when present.
        if (!GeneralUtils.isNullOrZeroLenght(moveApplyListModel.getWarehCurName())) {
            currentWarehTextView.setText("当前库房:".concat(moveApplyListModel.getWarehCurName()));
        }
        else {
            currentWarehTextView.setText("当前库房:");
        }

        if (!GeneralUtils.isNullOrZeroLenght(moveApplyListModel.getWarehDestName())) {
            objectiveWarehTextView.setText("目的库房:".concat(moveApplyListModel.getWarehDestName()));
        }
        else {
            objectiveWarehTextView.setText("目的库房:");
        }

        // Joins the total, used, and enabled limits with "/". For example, "100", "40" and "60"
        // give "100/40/60". A missing total with used "40" gives "/40".
        String limitDesString = "";
        if (!GeneralUtils.isNullOrZeroLenght(moveApplyListModel.getTotalLimit())) {
            limitDesString = limitDesString.concat(moveApplyListModel.getTotalLimit());
        }
        if (!GeneralUtils.isNullOrZeroLenght(moveApplyListModel.getUsedLimit())) {
            limitDesString = limitDesString.concat("/").concat(moveApplyListModel.getUsedLimit());
        }
        if (!GeneralUtils.isNullOrZeroLenght(moveApplyListModel.getEnableLimit())) {
            limitDesString = limitDesString.concat("/").concat(moveApplyListModel.getEnableLimit());
        }
        limitDesTextView.setText(limitDesString);

        checkFileButton = findViewById(R.id.button_moveApplyDetail_checkFile);
        checkFileButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                moveApplyDetail_checkFileButtonClick();
            }
        });
        approveHisButton = findViewById(R.id.button_moveApplyDetail_approveHis);
        approveHisButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                moveApplyDetail_approveHisButtonClick();
            }
        });

        // 明细
        vehiNumberTextView = findViewById(R.id.textView_moveApplyDetail_vehiNumber);
        // This button is made visible only in the draft branch below and is never hidden here, so
        // in other states its visibility comes from the layout.
        addVehiButton = findViewById(R.id.button_moveApplyDetail_addVehi);
        addVehiButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                moveApplyDetail_addVehiButtonClick();
            }
        });
        moveApplyDetailListView = findViewById(R.id.listview_moveApplyDetail);
        // setmIsShowDel receives 1 in the draft state, where the code's comment says the delete
        // button is shown, and 2 for any other or empty status.
        mAdapter = new CJ_ApplyDetailVehiAdapter(this, R.layout.item_applydetail_vehiclecell, 1);
        if (!GeneralUtils.isNullOrZeroLenght(moveApplyListModel.getStatus())) {
            if (moveApplyListModel.getStatus().equals("3002001")) {
                // 草稿状态才显示删除按键
                addVehiButton.setVisibility(View.VISIBLE);
                mAdapter.setmIsShowDel(1);
            }
            else {
                mAdapter.setmIsShowDel(2);
            }
        }
        else {
            mAdapter.setmIsShowDel(2);
        }

        // Registering this activity as the listener routes row deletions back here before the
        // adapter is attached.
        mAdapter.setmListener(this);
        moveApplyDetailListView.setAdapter(mAdapter);
    }

    /**
     * Loads the vehicle rows for the application id. It is called from onResume and again after a
     * successful add or delete, so the list always reflects the server.
     */
    private void _reloadWithMoveApplyDetailData() {
        ProgressHUD.showLoadingWithStatus(moveApplyDetailTipLoadDialog,"正在加载......",isMoveApplyDetailProgress);
        CJ_BusinessCenterReqObject.reloadMoveApplyDetailDataReqUrl(this, new ITRequestResult() {
            @Override
            public void onSuccessful(int statusCode, String message, String jsonDataStr, String isNewDataStr) {

                // Tip关闭
                ProgressHUD.dismiss(moveApplyDetailTipLoadDialog,isMoveApplyDetailProgress);

                // An empty response yields an empty list rather than null, so the count shows 0
                // and the old rows are cleared.
                ArrayList<CJ_ApplyDetailVehiModel> datalist = new ArrayList<>();
                if (!GeneralUtils.isNullOrZeroLenght(jsonDataStr)) {
                    // JSON数据转为数组对象
                    datalist = (ArrayList<CJ_ApplyDetailVehiModel>) FastJsonHelper
                            .getJsonToList(jsonDataStr, CJ_ApplyDetailVehiModel.class);
                }

                setMoveApplyDetailDataList(datalist);

            }

            @Override
            public void onError(int statusCode, String message, String jsonDataStr) {

                // On error or failure the previous list and count stay in place and only an error
                // tip is shown.
                ProgressHUD.showErrorWithStatus(moveApplyDetailTipLoadDialog, message, isMoveApplyDetailProgress);

            }

            @Override
            public void onFailure(String errorMsg) {

                ProgressHUD.showErrorWithStatus(moveApplyDetailTipLoadDialog, errorMsg, isMoveApplyDetailProgress);

            }
        }, moveApplyListModel.getId());
    }

    /**
     * Stores the given list as the one the submit check reads, writes the count label, and hands
     * the same list to the adapter. For example, three rows give "车辆数量(3)". A null argument is not
     * handled.
     */
    public void setMoveApplyDetailDataList(ArrayList<CJ_ApplyDetailVehiModel> dataList) {
        this.moveApplyDetailDataList = dataList;
        String vehiNumberStr = String.valueOf(dataList.size());
        vehiNumberTextView.setText("车辆数量(".concat(vehiNumberStr).concat(")"));
        // 更新状态
        mAdapter.setVehicleDataList(dataList);
        mAdapter.notifyDataSetChanged();
    }
    /* 单据点击 */
    private void moveApplyDetail_checkFileButtonClick() {
        // 审批类型
        String busiType = "";
        if (!GeneralUtils.isNullOrZeroLenght(moveApplyListModel.getBusiType())) {
            if (moveApplyListModel.getBusiType().equals("0")) {
                if (!GeneralUtils.isNullOrZeroLenght(moveApplyListModel.getOptType())) {
                    if (moveApplyListModel.getOptType().equals("1")) {
                        busiType = "1028101";
                    }
                    else if (moveApplyListModel.getOptType().equals("2")) {
                        busiType = "1028102";
                    }
                    else if (moveApplyListModel.getOptType().equals("3")) {
                        busiType = "1028103";
                    }
                }
            }
            else if (moveApplyListModel.getBusiType().equals("1")) {
                busiType = "1028104";
            }
            else if (moveApplyListModel.getBusiType().equals("2")) {
                busiType = "1028105";
            }
        }

        // 草稿状态才可添加单据
        String isShowAddTag = "1";
        if (GeneralUtils.isNullOrZeroLenght(moveApplyListModel.getStatus())) {
            isShowAddTag = "2";
        }
        else {
            if (!moveApplyListModel.getStatus().equals("3002001")) {
                isShowAddTag = "2";
            }
        }

        Intent intent = new Intent();
        intent.setClass(CJ_MoveApplyDetailActivity.this, ApprFileActivity.class);
        intent.putExtra(DishConstant.FileApprId, moveApplyListModel.getId());
        intent.putExtra(DishConstant.FileBusiType, busiType);
        intent.putExtra(DishConstant.FilePtlShopId, moveApplyListModel.getPtlShopId());
        intent.putExtra(DishConstant.FileIsShowAddTag, isShowAddTag);
        startActivity(intent);

    }
    /* 审批历史 */
    private void moveApplyDetail_approveHisButtonClick() {

        // Without an approval instance id there is no history to open, so a toast is shown and no
        // screen is started.
        if (GeneralUtils.isNullOrZeroLenght(moveApplyListModel.getInstanceId())) {
            // 无审批流历史
            Toast.makeText(this.getApplicationContext(), "无审批历史！", Toast.LENGTH_SHORT).show();
            return;
        }


        Intent intent = new Intent();
        intent.setClass(CJ_MoveApplyDetailActivity.this, ApprProcHisActivity.class);
        intent.putExtra(DishConstant.ApprInstanceId, moveApplyListModel.getInstanceId());
        startActivity(intent);

    }
    /* 添加车辆 */
    private void moveApplyDetail_addVehiButtonClick() {
        // Hands the same model to the vehicle picker under the same key. Request code 1000 must
        // match the case in onActivityResult.
        Intent intent = new Intent();
        intent.setClass(CJ_MoveApplyDetailActivity.this, CJ_MoveVehicleActivity.class);
        // 传递数据
        Bundle bundle = new Bundle();
        bundle.putParcelable("MoveApplyListModel", moveApplyListModel);
        intent.putExtras(bundle);
        startActivityForResult(intent,1000);
    }
    /* 添加车辆请求*/
    private void addMoveVehicleAction(List<CJ_SelApplyVehiModel> list) {
        // Copies each selected vehicle into a map whose keys become the JSON field names in the
        // request body, then serializes the whole list as one JSON array sent with the application
        // id.
        ArrayList<Map<String, Object>> mapList = new ArrayList<Map<String, Object>>();
        for (int i = 0; i < list.size(); i++) {
            CJ_SelApplyVehiModel infoModel = list.get(i);
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("id", infoModel.getId());
            map.put("vin", infoModel.getVin());
            map.put("warehId", infoModel.getWarehId());
            map.put("status", infoModel.getStatus());
            map.put("pledgeStatus", infoModel.getPledgeStatus());
            map.put("pledgeStatusName", infoModel.getPledgeStatusName());
            map.put("retailPrice", infoModel.getRetailPrice());
            map.put("warehAddr", infoModel.getWarehAddr());
            map.put("inStatus", infoModel.getInStatus());
            map.put("keyStatus", infoModel.getKeyStatus());
            map.put("keyNum", infoModel.getKeyNum());
            map.put("supervStatus", infoModel.getSupervStatus());
            map.put("supervType", infoModel.getSupervType());
            map.put("specFlag", infoModel.getSpecFlag());
            map.put("checkStatus", infoModel.getCheckStatus());
            map.put("purpose", infoModel.getPurpose());
            map.put("borrFlag", infoModel.getBorrFlag());
            map.put("loanCode", infoModel.getLoanCode());
            map.put("brandId", infoModel.getBrandId());
            map.put("brandName", infoModel.getBrandName());
            map.put("color", infoModel.getColor());
            map.put("newRelTime", infoModel.getNewRelTime());

            mapList.add(map);
        }
        String jsonArrayString = FastJsonHelper.getBeanToJson(mapList);

        ProgressHUD.showLoadingWithStatus(moveApplyDetailTipLoadDialog,"正在加载......",isMoveApplyDetailProgress);
        CJ_BusinessCenterReqObject.reloadAddMoveVehicleDataReqUrl(this, new ITRequestResult() {
            @Override
            public void onSuccessful(int statusCode, String message, String jsonDataStr, String isNewDataStr) {

                // After a successful add, a success tip is shown and the list is reloaded so the
                // new rows and count come from the server.
                ProgressHUD.showSuccessWithStatus(moveApplyDetailTipLoadDialog,"添加成功！",isMoveApplyDetailProgress);

                _reloadWithMoveApplyDetailData();

            }

            @Override
            public void onError(int statusCode, String message, String jsonDataStr) {

                ProgressHUD.showErrorWithStatus(moveApplyDetailTipLoadDialog, message, isMoveApplyDetailProgress);

            }

            @Override
            public void onFailure(String errorMsg) {

                ProgressHUD.showErrorWithStatus(moveApplyDetailTipLoadDialog, errorMsg, isMoveApplyDetailProgress);

            }
        }, moveApplyListModel.getId(), jsonArrayString);

    }
    /* 删除车辆 */
    @Override
    public void deleteApplyDetailVehiButtonClick(CJ_ApplyDetailVehiModel infoModel) {

        ProgressHUD.showLoadingWithStatus(moveApplyDetailTipLoadDialog,"正在加载......",isMoveApplyDetailProgress);
        // Deletes a single row by its own id, not the application id, and then reloads the list on
        // success.
        CJ_BusinessCenterReqObject.reloadMoveApplyDetailDeleteDataReqUrl(this, new ITRequestResult() {
            @Override
            public void onSuccessful(int statusCode, String message, String jsonDataStr, String isNewDataStr) {

                ProgressHUD.showSuccessWithStatus(moveApplyDetailTipLoadDialog,"已删除车辆！",isMoveApplyDetailProgress);

                _reloadWithMoveApplyDetailData();

            }

            @Override
            public void onError(int statusCode, String message, String jsonDataStr) {

                ProgressHUD.showErrorWithStatus(moveApplyDetailTipLoadDialog, message, isMoveApplyDetailProgress);

            }

            @Override
            public void onFailure(String errorMsg) {

                ProgressHUD.showErrorWithStatus(moveApplyDetailTipLoadDialog, errorMsg, isMoveApplyDetailProgress);

            }
        }, infoModel.getId());

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Vehicles are added only when both the request code and the result code are 1000. Any
        // other result, such as leaving the picker without choosing, adds nothing. onResume still
        // runs afterwards and reloads the list.
        switch (requestCode) {
            case 1000:
                // 选车页以1000返回所选车辆
                if(resultCode == 1000) {
                    Bundle b = data.getExtras();
                    // The key "ApplySelVehicleList" must match the key the picker puts its
                    // parcelable list under.
                    ArrayList<CJ_SelApplyVehiModel> sList = b.getParcelableArrayList("ApplySelVehicleList");

                    addMoveVehicleAction(sList);
                }
                break;
            default:
                break;
        }
    }

    /** Activity处于栈顶时按下back键会触发此函数 */
    @Override
    public void onBackPressed() {
        // The default handling finishes the activity. The extra line only prints to standard
        // output.
        super.onBackPressed();

        System.out.println("按下了back键  onBackPressed");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is handled here by finishing through AppManager and returning false. All
        // other keys fall through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            System.out.println("按下了back键  onKeyDown()");
            AppManager.getInstance().finishActivity(this);
            return false;
        }
        else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onDestroy() {
        // Closes any dialog still showing, lowers the flag, and drops the dialog reference once
        // the activity is destroyed.
        super.onDestroy();
        System.out.println("执行 onDestroy()");
        // 结束Dialog
        if (moveApplyDetailTipLoadDialog.isShowing()) {
            moveApplyDetailTipLoadDialog.dismiss();
        }
        isMoveApplyDetailProgress = false;
        moveApplyDetailTipLoadDialog = null;
    }
}
