/*
 * Lets a patrol inspector record one inventory result for many vehicles at once and save it to the
 * local database. The vehicle list comes from the shared DataHolder. It is filtered by pledge
 * status into a ListView under a header that holds all the inputs, and each row toggles between
 * tag "1" (unselected) and "2" (selected). The header's status sheet picks an abnormal status
 * code, which shows at most one detail panel; the warehouse type and address pickers read the task
 * group's shop JSON for the batch's single task. Confirming filters the selection by rules tied to
 * the status, asks before dropping ineligible vehicles, writes the same result into every kept
 * vehicle model, replaces their database records and finishes with result code 1001.
 */
package cn.melleria.app.pkb.pages.riskcenter.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import cn.melleria.app.pkb.R;
import cn.melleria.app.pkb.pages.riskcenter.controller.CJ_BatchPatrolVehiFeedbackAdapter;
import cn.melleria.app.pkb.pages.riskcenter.model.CJ_PatrolTaskGroupModel;
import cn.melleria.app.pkb.pages.riskcenter.model.CJ_PatrolVehiModel;
import cn.melleria.app.pkb.utility.cache.MyDataBaseManager;
import cn.melleria.app.pkb.utility.constant.DataHolder;
import cn.melleria.app.pkb.utility.constant.DishConstant;
import cn.melleria.app.pkb.utility.utils.CJ_PatrolReortQuestionDialog;
import cn.melleria.app.pkb.utility.utils.DirectSenndWarehAddrDialog;

import com.prisatro.basefoundation.tools.AppUtil;
import com.prisatro.basefoundation.tools.GeneralUtils;
import com.prisatro.basefoundation.utility.ButtonClickListener;
import com.prisatro.basefoundation.utility.ButtonOnMultiClick;
import com.prisatro.basefoundation.view.ActionSheetDialog;
import com.prisatro.basefoundation.view.AlertViewDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Handles item clicks for the vehicle list, which are registered during view setup, and provides a
 * touch callback that hides the soft keyboard when a press starts.
 */
public class CJ_BatchPatrolVehiFeedbackActivity extends AppCompatActivity implements View.OnTouchListener, AdapterView.OnItemClickListener {

    /**
     * Current filter code: "1" means all vehicles, "4002002" pledged, "4002001" in transit and
     * "4002004" replacement, and any other value falls back to all. It is set from the intent and
     * replaced whenever the filter sheet is used.
     */
    private String pledgeStatus;                                                                    // 车辆质押状态
    private CJ_PatrolTaskGroupModel patrolTaskGroupModel;                                           // 盘点任务组合详细数据

    /**
     * Every vehicle passed in through DataHolder. Its model objects are the ones edited on
     * confirm, because the filtered lists hold the same references.
     */
    private ArrayList<CJ_PatrolVehiModel> allVehiDataArr;                                           // 全部车辆数据
    /**
     * The list currently shown and selectable. When the filter is "all" it is the very same list
     * object as allVehiDataArr.
     */
    private ArrayList<CJ_PatrolVehiModel> batchVehiDataArray;                                       // 批量车辆数据

    private View batchHeaderView;
    private TextView vehiAbnormalStatusButton;
    /**
     * Parallel to abnormalStatusNameArr: position i holds the code that is saved when the name at
     * position i is picked.
     */
    private String[] abnormalStatusArr;
    private String[] abnormalStatusNameArr;
    /**
     * Empty until a status is picked from the sheet; both confirm steps refuse to go on while it
     * is empty.
     */
    private String abnormalStatus;
    private String abnormalStatusName;

    // 异常状态 - 私移
    private View bgPrivateMoveView;                                                                 // 背景 - 私移
    private TextView privateMoveWarehButton;                                                        // 私移库房
    /**
     * Type code of the chosen private-move warehouse. The address picker requires it and lists
     * only warehouses of this type.
     */
    private String privateMoveWarehType;                                                            // 私移库房代码
    private String privateMoveWarehTypeName;                                                        // 私移库房名称
    private TextView privateMoveAddrButton;                                                         // 私移地址
    /**
     * The address text picked from the warehouse list, which becomes the third-level result for
     * status 1087001.
     */
    private String privateMoveAddr;                                                                 // 私移地址

    // 异常状态 - 私售
    private View bgPrivateSellView;                                                                 // 背景 - 私售
    private TextView privateSellReasonButton;                                                       // 私售原因
    /**
     * Holds the displayed reason text itself rather than a code, and becomes the second-level
     * result for status 1087003.
     */
    private String privateSellReason;                                                               // 私售原因
    private EditText privateSellExplainEditText;                                                    // 私售说明

    // 异常状态 - 风险转移
    private View bgRiskMoveView;
    private EditText riskMoveReasonEditText;                                                        // 风险转移原因
    private EditText riskMoveAddrEditText;                                                          // 风险转移地址

    // 异常状态 - 盗抢
    private View bgStealView;
    private EditText stealReasonEditText;                                                           // 盗抢原因

    // 异常状态 - 直发二网
    private View bgDirectSendTwoNetView;                                                            // 背景 - 直发
    private TextView directSendWarehButton;                                                         // 直发库房
    /**
     * Type code of the chosen direct-send warehouse. The direct-send address list is filtered by
     * it, and the address button refuses to open until it is set.
     */
    private String directSendWarehType;                                                             // 直发库房代码
    private String directSendWarehTypeName;                                                         // 直发库房名称
    private TextView directSendAddrButton;                                                          // 直发地址
    /**
     * Set either from the warehouse list or from the free-text dialog, and becomes the third-level
     * result for status 1087009.
     */
    private String directSendAddr;                                                                  // 直发地址

    private View normalButton;                                                                      // 车辆正常按钮
    private ImageView normalImageView;
    private View abnormalButton;                                                                    // 车辆异常按钮
    private ImageView abnormalImageView;
    /**
     * Starts as "0" and is written unchanged into the condition of every vehicle in the batch on
     * confirm.
     */
    private String carStatus;                                                                       // 0: 正常; 1: 异常

    private EditText remarkEditText;                                                                // 备注
    private TextView selVehiNumTextView;                                                            // 可选 车辆个数
    private TextView allVehiButton;                                                                 // 全部车辆按钮
    private TextView allSelVehiButton;                                                              // 全选车辆按钮
    /**
     * "1" means the select-all button currently offers to select every row, and "2" means it
     * offers to clear them; setIsAllSelVehiTag keeps the button text in step.
     */
    private String isAllSelVehiTag;

    private ListView batchListView;
    private CJ_BatchPatrolVehiFeedbackAdapter batchAdapter;

    /**
     * Distinct task ids across all vehicles, in first-seen order. The batch warehouse pickers work
     * only when it holds exactly one id.
     */
    private ArrayList<String> taskIdList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Expects extras carrying "BatchVehiPledgeStatus" and the task group parcelable, and a
        // vehicle list already placed in DataHolder. A missing bundle, status string or list ends
        // in a NullPointerException below.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_batchpatrolvehifeedback);
// 导航栏
        TextView textView_title = (TextView) this.findViewById(R.id.text_navTitle);
        textView_title.setText("车辆盘库");
        View cancelButton = this.findViewById(R.id.btn_navBack);
        cancelButton.setVisibility(View.VISIBLE);
        // The back arrow closes without setting a result, so the caller does not receive the
        // success code 1001.
        cancelButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                finish();
            }
        });
        TextView confirmButton = this.findViewById(R.id.btn_navRight);
        confirmButton.setText("确定");
        confirmButton.setTextColor(this.getResources().getColor(R.color.bg_blue));
        confirmButton.setVisibility(View.VISIBLE);
        // The confirm action runs only the validation and save path; the screen closes only when
        // that path completes.
        confirmButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                batchPatrolVehiFeedback_confirmButtonClick();
            }
        });

// 存储数据
        Bundle bundle = getIntent().getExtras();
        pledgeStatus = bundle.getString("BatchVehiPledgeStatus");
        patrolTaskGroupModel = bundle.getParcelable(DishConstant.PatrolTaskGroupModel);
        allVehiDataArr = (ArrayList<CJ_PatrolVehiModel>) DataHolder.getInstance().getData(DishConstant.PatrolVehicleList);

// 单一任务id数组
        taskIdList = new ArrayList<>();
        // The contains check removes duplicates. For example, vehicles with tasks A, B, A give [A,
        // B], and that two-entry list blocks both batch warehouse pickers.
        for (CJ_PatrolVehiModel patrolVehiModel : allVehiDataArr) {
            if (!taskIdList.contains(patrolVehiModel.getTaskId())) {
                taskIdList.add(patrolVehiModel.getTaskId());
            }
        }

// 盘点状态
        abnormalStatus = "";
        abnormalStatusName = "";

    // 车辆状态: 0 正常，1 异常
        carStatus = "0";

// 盘库 异常状态
        if (pledgeStatus.equals("1")) { // 全部
            // Twelve codes for the "all" filter: the eight that need vehicles not in transit, then
            // the four that need in-transit vehicles. These are exactly the two groups the confirm
            // checks test.
            abnormalStatusArr = new String[] { "1087001", "1087003", "1087002", "1087014", "1087006", "1087007", "1087008", "1087015", "1087011", "1087013", "1087009", "1087010" };
            abnormalStatusNameArr = new String[] { "私移", "私售", "展厅在库", "维修或检测", "试乘试驾", "风险转移", "盗抢", "正常移动", "车未到", "车已到", "直发二网", "提前售卖" };
        } else if (pledgeStatus.equals("4002001")) { // 在途
            // The in-transit filter offers only the four in-transit codes.
            abnormalStatusArr = new String[] { "1087011", "1087013", "1087009", "1087010" };
            abnormalStatusNameArr = new String[] { "车未到", "车已到", "直发二网", "提前售卖" };
        } else { // 质押 置换
            // The eight codes for pledged or replaced vehicles, used for "4002002", "4002004" and
            // any unknown filter value.
            abnormalStatusArr = new String[] { "1087001", "1087003", "1087002", "1087014", "1087006", "1087007", "1087008", "1087015" };
            abnormalStatusNameArr = new String[] { "私移", "私售", "展厅在库", "维修或检测", "试乘试驾", "风险转移", "盗抢", "正常移动" };
        }
    // 是否全选车辆
        isAllSelVehiTag = "1";          // 默认显示全选

        // Must run after the fields above are set, because the header reads pledgeStatus and the
        // first reload reads allVehiDataArr.
        _initWithConfigBatchPatrolVehiFeedbackView();
    }

    // 确定
    private void batchPatrolVehiFeedback_confirmButtonClick() {                             // 确定点击
        // 收起键盘
        AppUtil.hideSoftKeyboard(this);

        ArrayList<CJ_PatrolVehiModel> selBatchVehiDataArr = new ArrayList<CJ_PatrolVehiModel>();                   // 选中的车辆
        for (int i = 0; i < batchVehiDataArray.size(); i++) {
            CJ_PatrolVehiModel patrolVehiModel = batchVehiDataArray.get(i);
            // Tag "2" marks a selected row, so only these vehicles enter the checks below.
            if (patrolVehiModel.getIsSelVehiTag().equals("2")) {
                selBatchVehiDataArr.add(patrolVehiModel);
            }
        }
        // An empty selection stops here, before the status check, so this toast takes priority
        // over the status toast.
        if (selBatchVehiDataArr.size() <= 0) {
            Toast.makeText(getApplicationContext(), "请选择核查车辆！", Toast.LENGTH_SHORT).show();
            return;
        }

// 现在的盘库状态
        if (GeneralUtils.isNullOrZeroLenght(abnormalStatus)) {
            Toast.makeText(getApplicationContext(), "请选择异常状态！", Toast.LENGTH_SHORT).show();
            return;
        }
    // 判断选择的质押状态，必须是质押的
        if (abnormalStatus.equals("1087001") || abnormalStatus.equals("1087003") || abnormalStatus.equals("1087002") || abnormalStatus.equals("1087014") || abnormalStatus.equals("1087006") || abnormalStatus.equals("1087007") || abnormalStatus.equals("1087008") || abnormalStatus.equals("1087015")) {
            ArrayList<CJ_PatrolVehiModel> tempArr = new ArrayList<>();
            for (int i = 0; i < selBatchVehiDataArr.size(); i++) {
                CJ_PatrolVehiModel patrolVehiModel = selBatchVehiDataArr.get(i);
                if (!patrolVehiModel.getPledgeStatus().equals("4002001")) {
                    tempArr.add(patrolVehiModel);
                }
            }
            if (tempArr.size() > 0) {
                // Partial eligibility shows the count dialog and full eligibility goes on without
                // asking. When no vehicle is eligible, only the toast below appears.
                if (tempArr.size() != selBatchVehiDataArr.size()) {
                    int numberA = selBatchVehiDataArr.size();
                    int numberB = tempArr.size();
                    int numberC = numberA - numberB;
                    // Example: 5 selected vehicles with 2 in transit give numberA 5, numberB 3 and
                    // numberC 2, so the title reads "共5, 3有效, 2无效，2非质押或置换无效".
                    String alertTitle = "共" + numberA + ", " + numberB + "有效, " + numberC + "无效，" + numberC + "非质押或置换无效";
                    AlertViewDialog alertView = new AlertViewDialog(CJ_BatchPatrolVehiFeedbackActivity.this, alertTitle, "", new String[]{"取消重选", "选择有效"}, new ButtonClickListener() {
                        @Override
                        public void buttonSelectClick(int index) {
                            // Only index 2001 goes on, with the eligible subset. Any other index
                            // closes without saving and leaves the selection as it was, so the
                            // user can reselect.
                            if (index == 2001) {
                                batchPatrolVehiFeedback_confirmCheckLibAction(tempArr);
                            }
                        }
                    });
                    alertView.showAlertViewDialog();
                } else {
                    // Every selected vehicle passed, so the full selection is saved without a
                    // prompt.
                    batchPatrolVehiFeedback_confirmCheckLibAction(tempArr);
                }
            } else {
                Toast.makeText(getApplicationContext(), "未选择可执行车辆！", Toast.LENGTH_SHORT).show();
            }
        } else if (abnormalStatus.equals("1087011") || abnormalStatus.equals("1087013") || abnormalStatus.equals("1087009") || abnormalStatus.equals("1087010")) {
            ArrayList<CJ_PatrolVehiModel> validBatchVehiDataArr = new ArrayList<>();
            for (int i = 0; i < selBatchVehiDataArr.size(); i++) {
                CJ_PatrolVehiModel patrolVehi = selBatchVehiDataArr.get(i);
                if (patrolVehi.getPledgeStatus().equals("4002001")) {                                                          // 当前车辆是在途状态
                    // For "车未到" a vehicle already carrying status "4003017" is skipped, and for
                    // "车已到" one carrying "4003001" is skipped. The other two statuses take every
                    // in-transit vehicle.
                    if (abnormalStatus.equals("1087011")) { // 车未到
                        if (!patrolVehi.getStatus().equals("4003017")) {
                            validBatchVehiDataArr.add(patrolVehi);
                        }
                    } else if (abnormalStatus.equals("1087013")) {  // 车已到
                        if (!patrolVehi.getStatus().equals("4003001")) {
                            validBatchVehiDataArr.add(patrolVehi);
                        }
                    } else {                                                            // 直发二网、提前售卖
                        validBatchVehiDataArr.add(patrolVehi);
                    }
                }
            }
            if (validBatchVehiDataArr.size() > 0) { // 车辆符合条件
                if (validBatchVehiDataArr.size() != selBatchVehiDataArr.size()) {
                    int numberA = selBatchVehiDataArr.size();
                    int numberB = validBatchVehiDataArr.size();
                    int numberC = numberA - numberB;
                    // Counted like the other branch: 4 selected vehicles with 1 rejected give the
                    // title "共4, 3有效, 1无效，1非在途无效".
                    String alertTitle = "共" + numberA + ", " + numberB + "有效, " + numberC + "无效，" + numberC + "非在途无效";
                    AlertViewDialog alertView = new AlertViewDialog(CJ_BatchPatrolVehiFeedbackActivity.this, alertTitle, "", new String[]{"取消重选", "选择有效"}, new ButtonClickListener() {
                        @Override
                        public void buttonSelectClick(int index) {
                            if (index == 2001) {
                                batchPatrolVehiFeedback_confirmCheckLibAction(validBatchVehiDataArr);
                            }
                        }
                    });
                    alertView.showAlertViewDialog();
                } else {
                    // All selected vehicles qualify, so they are saved directly.
                    batchPatrolVehiFeedback_confirmCheckLibAction(validBatchVehiDataArr);
                }
            } else {
                Toast.makeText(getApplicationContext(), "未选择可执行车辆！", Toast.LENGTH_SHORT).show();
            }
        }
    }
    /**
     * Collects the detail fields for the chosen status and stops with a toast at the first one
     * missing. It then stamps every vehicle in the list with the same results and time before
     * saving. Statuses without a panel, such as 1087002 or 1087011, save only the status code and
     * remark, leaving both level strings empty.
     */
    private void batchPatrolVehiFeedback_confirmCheckLibAction(List<CJ_PatrolVehiModel> selBatchVehiList) {       // 确定核查
        // 盘点状态
        if (GeneralUtils.isNullOrZeroLenght(abnormalStatus)) {
            Toast.makeText(getApplicationContext(), "请选择异常状态！", Toast.LENGTH_SHORT).show();
            return;
        }

    // 当前时间
        String checkTime = GeneralUtils.getCurrentTimeWithString("yyyy-MM-dd HH:mm:ss");

    // 二级状态
        String resultTwo = "";
    // 三级状态
        String resultThree = "";
    // 备注
        String remark = "";

        // Private move requires a warehouse type name as the second level and an address as the
        // third level.
        if (abnormalStatus.equals("1087001")) { // 私移
            if (GeneralUtils.isNullOrZeroLenght(privateMoveWarehTypeName)) {                                // 私移库房属性
                Toast.makeText(getApplicationContext(), "请选择私移库房属性！", Toast.LENGTH_SHORT).show();
                return;
            }
            if (GeneralUtils.isNullOrZeroLenght(privateMoveAddr)) {                                         // 私移地址
                Toast.makeText(getApplicationContext(), "请选择私移地址！", Toast.LENGTH_SHORT).show();
                return;
            }
            resultTwo = privateMoveWarehTypeName;
            resultThree = privateMoveAddr;

            // The remark is optional for every status and stays an empty string when the box is
            // blank.
            if (!TextUtils.isEmpty(remarkEditText.getText())) {
                remark = remarkEditText.getText().toString();
            }
        } else if (abnormalStatus.equals("1087003")) { // 私售
            if (GeneralUtils.isNullOrZeroLenght(privateSellReason)) {
                Toast.makeText(getApplicationContext(), "请选择私售原因！", Toast.LENGTH_SHORT).show();
                return;
            }
            if (TextUtils.isEmpty(privateSellExplainEditText.getText())) {
                Toast.makeText(getApplicationContext(), "请填写私售回款说明！", Toast.LENGTH_SHORT).show();
                return;
            }
            resultTwo = privateSellReason;
            resultThree = privateSellExplainEditText.getText().toString();

            if (!TextUtils.isEmpty(remarkEditText.getText())) {
                remark = remarkEditText.getText().toString();
            }
        } else if (abnormalStatus.equals("1087007")) { // 风险转移
            if (TextUtils.isEmpty(riskMoveReasonEditText.getText())) {
                Toast.makeText(getApplicationContext(), "请填写风险转移原因！", Toast.LENGTH_SHORT).show();
                return;
            }
            if (TextUtils.isEmpty(riskMoveAddrEditText.getText())) {
                Toast.makeText(getApplicationContext(), "请填写风险转移地址！", Toast.LENGTH_SHORT).show();
                return;
            }
            resultTwo = riskMoveReasonEditText.getText().toString();
            resultThree = riskMoveAddrEditText.getText().toString();

            if (!TextUtils.isEmpty(remarkEditText.getText())) {
                remark = remarkEditText.getText().toString();
            }
        } else if (abnormalStatus.equals("1087008")) { // 盗抢
            if (TextUtils.isEmpty(stealReasonEditText.getText())) {
                Toast.makeText(getApplicationContext(), "请填写盗抢原因！", Toast.LENGTH_SHORT).show();
                return;
            }
            resultTwo = stealReasonEditText.getText().toString();
            if (!TextUtils.isEmpty(remarkEditText.getText())) {
                remark = remarkEditText.getText().toString();
            }
        } else if (abnormalStatus.equals("1087009")) { // 直发二网
            if (GeneralUtils.isNullOrZeroLenght(directSendWarehTypeName)) {                     // 直发库房属性
                Toast.makeText(getApplicationContext(), "请选择直发库房属性！", Toast.LENGTH_SHORT).show();
                return;
            }
            if (GeneralUtils.isNullOrZeroLenght(directSendAddr)) {                              // 直发地址
                Toast.makeText(getApplicationContext(), "请选择直发地址！", Toast.LENGTH_SHORT).show();
                return;
            }
            resultTwo = directSendWarehTypeName;
            resultThree = directSendAddr;

            if (!TextUtils.isEmpty(remarkEditText.getText())) {
                remark = remarkEditText.getText().toString();
            }
        } else {
            if (!TextUtils.isEmpty(remarkEditText.getText())) {
                remark = remarkEditText.getText().toString();
            }
        }

    // 重新编辑车辆数据
        for (int i = 0; i < selBatchVehiList.size(); i++) {
            CJ_PatrolVehiModel patrolVehi = selBatchVehiList.get(i);
            // The same constant values go to every vehicle, whichever status was chosen.
            patrolVehi.setLocalCheckStatus("1");                    // 本地盘点状态
            patrolVehi.setCheckStatus("0");                                 // 盘点状态
            patrolVehi.setCheckTime(checkTime);                             // 盘点时间
            patrolVehi.setResult(abnormalStatus);                           // 实际结果
            patrolVehi.setSecondLevel(resultTwo);                           // 二级状态
            patrolVehi.setThirdLevel(resultThree);                          // 三级状态
            patrolVehi.setVehicleCondition(carStatus);                      // 车辆状态
            patrolVehi.setRemark(remark);                                   // 备注
        }

    // 存储更新数据库
        MyDataBaseManager dataBase = MyDataBaseManager.getInstance(this);
        dataBase.batchDeletePatrolTaskVehicleList(selBatchVehiList);
        dataBase.batchAddPatrolTaskVehicleList(selBatchVehiList);

        // 1001 is the success code. Closing through the back arrow or the back key finishes
        // without it.
        setResult(1001);                                                    // 退出
        finish();
    }

    /**
     * Builds the list header that holds every input, wires each header control to its click
     * handler, then attaches the header and the adapter and loads the first data.
     */
    private void _initWithConfigBatchPatrolVehiFeedbackView() {                             // 配置视图

    // view
        batchHeaderView = LayoutInflater.from(this).inflate(R.layout.item_batchpatrolvehifeedback_header, null);

    // ui
        vehiAbnormalStatusButton = batchHeaderView.findViewById(R.id.button_batchPatrolVehiFeedback_abnormalStatus);     // 异常状态按钮
        vehiAbnormalStatusButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                batchPatrolVehiFeedback_vehiAbnormalStatusButtonClick();
            }
        });

        bgPrivateMoveView = batchHeaderView.findViewById(R.id.view_batchPatrolVehiFeedback_bgPrivateMove);              // 私移背景
        // The private-move controls live inside a panel that stays hidden until status 1087001 is
        // picked.
        privateMoveWarehButton = batchHeaderView.findViewById(R.id.button_vehicleFeedback_privateMoveWareh);            // 私移库房按钮
        privateMoveWarehButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                batchPatrolVehiFeedback_privateMoveWarehButtonClick();
            }
        });
        privateMoveAddrButton = batchHeaderView.findViewById(R.id.button_vehicleFeedback_privateMoveAddr);              // 私移地址按钮
        privateMoveAddrButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                batchPatrolVehiFeedback_privateMoveAddrButtonClick();
            }
        });

        bgPrivateSellView = batchHeaderView.findViewById(R.id.view_batchPatrolVehiFeedback_bgPrivateSell);              // 私售背景
        privateSellReasonButton = batchHeaderView.findViewById(R.id.button_vehicleFeedback_privateSellReason);          // 私售原因按钮
        privateSellReasonButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                batchPatrolVehiFeedback_privateSellReasonButtonClick();
            }
        });
        privateSellExplainEditText = batchHeaderView.findViewById(R.id.editText_vehicleFeedback_privateSellExplain);   // 私售说明

        bgRiskMoveView = batchHeaderView.findViewById(R.id.view_batchPatrolVehiFeedback_bgRiskMove);
        riskMoveReasonEditText = batchHeaderView.findViewById(R.id.editText_vehicleFeedback_riskMoveReason);            // 风险转移原因
        riskMoveAddrEditText = batchHeaderView.findViewById(R.id.editText_vehicleFeedback_riskMoveAddr);                // 风险转移地址

        bgStealView = batchHeaderView.findViewById(R.id.view_batchPatrolVehiFeedback_bgSteal);
        stealReasonEditText = batchHeaderView.findViewById(R.id.editText_vehicleFeedback_stealReason);                  // 盗抢原因

        bgDirectSendTwoNetView = batchHeaderView.findViewById(R.id.view_batchPatrolVehiFeedback_bgDirectSendTwoNet);    // 直发背景
        directSendWarehButton = batchHeaderView.findViewById(R.id.button_vehicleFeedback_directSendWareh);              // 直发库房按钮
        directSendWarehButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                batchPatrolVehiFeedback_directSendWarehButtonClick();
            }
        });
        directSendAddrButton = batchHeaderView.findViewById(R.id.button_vehicleFeedback_directSendAddr);                // 直发地址按钮
        directSendAddrButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                batchPatrolVehiFeedback_directSendAddrButtonClick();
            }
        });

        // The normal and abnormal buttons form a two-way choice shown by swapping the selected and
        // unselected icons.
        normalButton = batchHeaderView.findViewById(R.id.button_batchPatrolVehiFeedback_normal);                        // 正常按钮
        normalImageView = batchHeaderView.findViewById(R.id.imageView_batchPatrolVehiFeedback_normal);
        normalButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                batchPatrolVehiFeedback_normalButtonClick();
            }
        });
        abnormalButton = batchHeaderView.findViewById(R.id.button_batchPatrolVehiFeedback_abnormal);                    // 异常按钮
        abnormalImageView = batchHeaderView.findViewById(R.id.imageView_batchPatrolVehiFeedback_abnormal);
        abnormalButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                batchPatrolVehiFeedback_abnormalButtonClick();
            }
        });

        remarkEditText = batchHeaderView.findViewById(R.id.editText_batchPatrolVehiFeedback_remark);                     // 盘点备注
        selVehiNumTextView = batchHeaderView.findViewById(R.id.textView_batchPatrolVehiFeedback_selVehiNum);             // 选择车辆个数
        allVehiButton = batchHeaderView.findViewById(R.id.button_batchPatrolVehiFeedback_allVehi);
        // The button label mirrors the entry filter: "4002002" pledged, "4002001" in transit and
        // "4002004" replacement, while "1" and any other value show "all".
        if (pledgeStatus.equals("1")) {
            allVehiButton.setText("全部");
        } else if (pledgeStatus.equals("4002002")) {
            allVehiButton.setText("质押");
        } else if (pledgeStatus.equals("4002001")) {
            allVehiButton.setText("在途");
        } else if (pledgeStatus.equals("4002004")) {
            allVehiButton.setText("置换");
        } else {
            allVehiButton.setText("全部");
        }
        allVehiButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                batchPatrolVehiFeedback_allVehiButtonClick();
            }
        });                                           // 全部车辆按钮
        // Its label and behaviour follow isAllSelVehiTag, which starts at "1" (offer select all).
        allSelVehiButton = batchHeaderView.findViewById(R.id.button_batchPatrolVehiFeedback_allSelVehi);                 // 全选车辆按钮
        allSelVehiButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                batchPatrolVehiFeedback_allSelVehiButtonClick();
            }
        });

        batchListView = findViewById(R.id.listview_batchPatrolVehiFeedback);
        // Row taps go to onItemClick, where the header row is filtered out by its id.
        batchListView.setOnItemClickListener(this);
        // The header is added before setAdapter, which older platform versions require, and it
        // becomes list position 0.
        batchListView.addHeaderView(batchHeaderView);
        // The adapter gets no rows here; setBatchVehiDataArray hands it the list during the reload
        // that follows.
        batchAdapter = new CJ_BatchPatrolVehiFeedbackAdapter(this, R.layout.item_batchvehifeedback);
        batchListView.setAdapter(batchAdapter);

        // Needs the adapter and selVehiNumTextView to exist, so it runs last.
        _reloadWithBatchPatrolVehiData();
    }

    /**
     * Clears every vehicle's selection, splits the vehicles by pledge status and shows the part
     * that matches pledgeStatus, with the counter reset to zero selected.
     */
    private void _reloadWithBatchPatrolVehiData() {                                         // 刷新视图

// 重新编辑远程返回数据，重新过滤成我要的数据
        ArrayList<CJ_PatrolVehiModel> patrolVehiArr = allVehiDataArr;
        ArrayList<CJ_PatrolVehiModel> pledgeArr = new ArrayList<>();
        ArrayList<CJ_PatrolVehiModel> intransitArr = new ArrayList<>();
        ArrayList<CJ_PatrolVehiModel> replaceArr = new ArrayList<>();
        for (int i = 0; i < patrolVehiArr.size(); i++) {
            CJ_PatrolVehiModel patrolVehi = patrolVehiArr.get(i);
            // The reset covers every vehicle, not just the ones about to be shown.
            patrolVehi.setIsSelVehiTag("1");                                        // 默认都不选中
            // A vehicle rejected by this check, or one with any other code, lands in no sub-list
            // and appears only under "all".
            if (!GeneralUtils.isNullOrZeroLenght(patrolVehi.getPledgeStatus())) {
                if (patrolVehi.getPledgeStatus().equals("4002002")) {               // 质押车辆
                    pledgeArr.add(patrolVehi);
                } else if (patrolVehi.getPledgeStatus().equals("4002001")) {        // 在途车辆
                    intransitArr.add(patrolVehi);
                } else if (patrolVehi.getPledgeStatus().equals("4002004")) {        // 置换车辆
                    replaceArr.add(patrolVehi);
                }
            }
        }
        // "All" passes allVehiDataArr itself rather than a copy, so batchVehiDataArray and
        // allVehiDataArr then share one list.
        if (pledgeStatus.equals("1")) {
            setBatchVehiDataArray(patrolVehiArr);
        } else if (pledgeStatus.equals("4002002")) {
            setBatchVehiDataArray(pledgeArr);
        } else if (pledgeStatus.equals("4002001")) {
            setBatchVehiDataArray(intransitArr);
        } else if (pledgeStatus.equals("4002004")) {
            setBatchVehiDataArray(replaceArr);
        } else {
            setBatchVehiDataArray(patrolVehiArr);
        }
        // Example: 7 vehicles under the pledged filter show "可选车辆(0/7)".
        selVehiNumTextView.setText("可选车辆(0/" + batchVehiDataArray.size() + ")");
    }

    /**
     * Changes only the tag and the button label. A value other than "1" or "2" updates the tag but
     * leaves the label as it was.
     */
    public void setIsAllSelVehiTag(String selTag) {
        isAllSelVehiTag = selTag;
        if (isAllSelVehiTag.equals("1")) {
            allSelVehiButton.setText("全选");
        } else if (isAllSelVehiTag.equals("2")) {
            allSelVehiButton.setText("不全选");
        }
    }
    /**
     * Keeps the field and the adapter pointing at the same list and redraws the rows; it does not
     * change any selection tags.
     */
    public void setBatchVehiDataArray(ArrayList<CJ_PatrolVehiModel> array) {
        batchVehiDataArray = array;
        batchAdapter.setBatchVehiList(batchVehiDataArray);
        batchAdapter.notifyDataSetChanged();
    }

    private void batchPatrolVehiFeedback_vehiAbnormalStatusButtonClick() {                  // 点击异常状态按钮
        AppUtil.hideSoftKeyboard(this);
        // The action sheet reports the first item as 1000, so index-1000 gives the array position.
        // With the "all" list, picking the third item gives 1002 and status "1087002".
        new ActionSheetDialog(this, abnormalStatusNameArr, new ButtonClickListener() {
            @Override
            public void buttonSelectClick(int index) {
                abnormalStatus = abnormalStatusArr[index-1000];
                abnormalStatusName = abnormalStatusNameArr[index-1000];
                vehiAbnormalStatusButton.setText(abnormalStatusName);
                batchPatrolVehiFeedback_showUIWithAbnormalStatus(abnormalStatus);
            }
        }).showActionSheetDialog();
    }
    /**
     * Shows the one detail panel for status 1087001, 1087003, 1087007, 1087008 or 1087009, and
     * hides all five for any other code. Values typed into a panel stay in place when it is
     * hidden; confirm reads only the fields of the current status.
     */
    private void batchPatrolVehiFeedback_showUIWithAbnormalStatus(String status) {
        if (status.equals("1087001")) {     // 私移
            bgPrivateMoveView.setVisibility(View.VISIBLE);
            bgPrivateSellView.setVisibility(View.GONE);
            bgRiskMoveView.setVisibility(View.GONE);
            bgStealView.setVisibility(View.GONE);
            bgDirectSendTwoNetView.setVisibility(View.GONE);
        } else if (status.equals("1087003")) {        // 私售
            bgPrivateMoveView.setVisibility(View.GONE);
            bgPrivateSellView.setVisibility(View.VISIBLE);
            bgRiskMoveView.setVisibility(View.GONE);
            bgStealView.setVisibility(View.GONE);
            bgDirectSendTwoNetView.setVisibility(View.GONE);
        } else if (status.equals("1087007")) {        // 风险转移
            bgPrivateMoveView.setVisibility(View.GONE);
            bgPrivateSellView.setVisibility(View.GONE);
            bgRiskMoveView.setVisibility(View.VISIBLE);
            bgStealView.setVisibility(View.GONE);
            bgDirectSendTwoNetView.setVisibility(View.GONE);
        } else if (status.equals("1087008")) {        // 盗抢
            bgPrivateMoveView.setVisibility(View.GONE);
            bgPrivateSellView.setVisibility(View.GONE);
            bgRiskMoveView.setVisibility(View.GONE);
            bgStealView.setVisibility(View.VISIBLE);
            bgDirectSendTwoNetView.setVisibility(View.GONE);
        } else if (status.equals("1087009")) {        // 直发二网
            bgPrivateMoveView.setVisibility(View.GONE);
            bgPrivateSellView.setVisibility(View.GONE);
            bgRiskMoveView.setVisibility(View.GONE);
            bgStealView.setVisibility(View.GONE);
            bgDirectSendTwoNetView.setVisibility(View.VISIBLE);
        } else {
            bgPrivateMoveView.setVisibility(View.GONE);
            bgPrivateSellView.setVisibility(View.GONE);
            bgRiskMoveView.setVisibility(View.GONE);
            bgStealView.setVisibility(View.GONE);
            bgDirectSendTwoNetView.setVisibility(View.GONE);
        }
    }

    /**
     * Offers the warehouse types of the batch's task, except type "3013001", in the private-move
     * type picker.
     */
    private void batchPatrolVehiFeedback_privateMoveWarehButtonClick() {                    // 点击私移库房按钮
        // 收起键盘
        AppUtil.hideSoftKeyboard(this);

        // Warehouses are looked up per task, so a batch spanning no task or two or more tasks
        // cannot be given one warehouse.
        if (taskIdList.size() == 0) {
            Toast.makeText(getApplicationContext(), "没有任务id！", Toast.LENGTH_SHORT).show();
            return;
        } else if (taskIdList.size() > 1) {
            Toast.makeText(getApplicationContext(), "存在两个不同任务，无法进行批量私移！", Toast.LENGTH_SHORT).show();
            return;
        }
        String taskId = taskIdList.get(0);

        try {
            // taskShops is a JSON object keyed by task id, and each value holds a "warehs" array
            // whose entries carry "type", "typeName", "id" and "addr". A missing key or unparsable
            // text throws into the catch below, which shows the user no message.
            JSONObject jShops = new JSONObject(patrolTaskGroupModel.getTaskShops());
            JSONObject shopObj = jShops.getJSONObject(taskId);
            JSONArray warehs = shopObj.getJSONArray("warehs");
            if (warehs.length() > 0) {

                // Keyed by type, so several warehouses of one type become a single option, with
                // the last name read winning. HashMap order is not the JSON order, so the sheet
                // can list types in a different order from the data.
                HashMap<String, String> tempDicWareh = new HashMap<>();
                for (int i = 0; i < warehs.length(); i++) {                     // 库房属性 type=typeName
                    JSONObject wareh = warehs.getJSONObject(i);
                    tempDicWareh.put(wareh.getString("type"), wareh.getString("typeName"));
                }

                List<String> moveAddrTypeArr = new ArrayList<>();                 // 库房属性Id数组
                List<String> moveAddrTypeNameArr = new ArrayList<>();             // 库房属性Name数组
                for (Map.Entry<String, String> entry : tempDicWareh.entrySet()) {
                    String warehAddrTypeId = entry.getKey();
                    String warehAddrTypeName = entry.getValue();
                    // Type "3013001" is never offered.
                    if (!warehAddrTypeId.equals("3013001")) {
                        // warehAddrType
                        moveAddrTypeArr.add(warehAddrTypeId);
                        // warehAddrTypeName
                        moveAddrTypeNameArr.add(warehAddrTypeName);
                    }
                }
                if (moveAddrTypeArr.size() > 0) {
                    // "1087001" tells the shared sheet to write the private-move fields.
                    privateMoveAndDirectSend__showBatchWarehTypeActionSheet("1087001", moveAddrTypeArr, moveAddrTypeNameArr);
                } else {
                    Toast.makeText(getApplicationContext(), "不存在私移库房！", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(getApplicationContext(), "不存在私移库房！", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    private void batchPatrolVehiFeedback_privateMoveAddrButtonClick() {                     // 点击私移地址按钮
        // 收起键盘
        AppUtil.hideSoftKeyboard(this);

        // This type check also proves the single-task check passed, because a type can only be
        // picked after it; the address lookup relies on that.
        if (GeneralUtils.isNullOrZeroLenght(privateMoveWarehType)) {
            Toast.makeText(getApplicationContext(), "请选择私移库房属性！", Toast.LENGTH_SHORT).show();
            return;
        }

        privateMoveAndDirectSend_selectBatchWarehAddrAction("1087001");
    }

    private void batchPatrolVehiFeedback_privateSellReasonButtonClick() {                   // 点击私售原因按钮
        // 收起键盘
        AppUtil.hideSoftKeyboard(this);

        // The six reasons are shown in this order, so index 1000 is the first and 1005 is "其他".
        String[] privateSellStrs = new String[]{ "已销售未回款", "已回款未审批", "未提供照片", "照片作假", "店方不告知去向", "其他" };
        new ActionSheetDialog(this, privateSellStrs, new ButtonClickListener() {
            @Override
            public void buttonSelectClick(int index) {
                // The shown text itself becomes the stored reason and the button label.
                privateSellReasonButton.setText(privateSellStrs[index-1000]);
                privateSellReason = privateSellStrs[index-1000];
            }
        }).showActionSheetDialog();
    }

    /**
     * Uses the same lookup and filtering as the private-move type picker, but writes the
     * direct-send fields through status "1087009".
     */
    private void batchPatrolVehiFeedback_directSendWarehButtonClick() {                     // 点击直发库房按钮
        AppUtil.hideSoftKeyboard(this);

        if (taskIdList.size() == 0) {
            Toast.makeText(getApplicationContext(), "没有任务id！", Toast.LENGTH_SHORT).show();
            return;
        } else if (taskIdList.size() > 1) {
            Toast.makeText(getApplicationContext(), "存在两个不同任务，无法进行批量！", Toast.LENGTH_SHORT).show();
            return;
        }
        String taskId = taskIdList.get(0);

        try {
            JSONObject jShops = new JSONObject(patrolTaskGroupModel.getTaskShops());
            JSONObject shopObj = jShops.getJSONObject(taskId);
            JSONArray warehs = shopObj.getJSONArray("warehs");
            // An empty warehouse array and a list containing only excluded types both end in the
            // same toast.
            if (warehs.length() > 0) {

                HashMap<String, String> tempDicWareh = new HashMap<>();
                for (int i = 0; i < warehs.length(); i++) {                     // 库房属性 type=typeName
                    JSONObject wareh = warehs.getJSONObject(i);
                    tempDicWareh.put(wareh.getString("type"), wareh.getString("typeName"));
                }

                List<String> directSendTypeArr = new ArrayList<>();               // 库房属性Id数组
                List<String> directSendTypeNameArr = new ArrayList<>();           // 库房属性Name数组
                for (Map.Entry<String, String> entry : tempDicWareh.entrySet()) {
                    String warehAddrTypeId = entry.getKey();
                    String warehAddrTypeName = entry.getValue();
                    if (!warehAddrTypeId.equals("3013001")) {
                        // warehAddrType
                        directSendTypeArr.add(warehAddrTypeId);
                        // warehAddrTypeName
                        directSendTypeNameArr.add(warehAddrTypeName);
                    }
                }
                if (directSendTypeArr.size() > 0) {
                    privateMoveAndDirectSend__showBatchWarehTypeActionSheet("1087009", directSendTypeArr, directSendTypeNameArr);
                } else {
                    Toast.makeText(getApplicationContext(), "不存在直发库房！", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(getApplicationContext(), "不存在直发库房！", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    private void batchPatrolVehiFeedback_directSendAddrButtonClick() {                      // 点击直发地址按钮
        AppUtil.hideSoftKeyboard(this);

        if (GeneralUtils.isNullOrZeroLenght(directSendWarehType)) {
            Toast.makeText(getApplicationContext(), "请选择直发库房属性！", Toast.LENGTH_SHORT).show();
            return;
        }

        // Item 1000 picks from the warehouses of the chosen type, and item 1001 opens a free-text
        // dialog.
        String[] directSendAddrStrs = new String[]{ "选择地址", "填写地址" };
        new ActionSheetDialog(this, directSendAddrStrs, new ButtonClickListener() {
            @Override
            public void buttonSelectClick(int index) {
                if (index == 1000) {
                    privateMoveAndDirectSend_selectBatchWarehAddrAction("1087009");
                } else if(index == 1001) {
                    DirectSenndWarehAddrDialog warehAddrDialog = new DirectSenndWarehAddrDialog(CJ_BatchPatrolVehiFeedbackActivity.this, "填写直发地址", "请输入直发地址", new DirectSenndWarehAddrDialog.WarehAddrOnClickListener() {
                        @Override
                        public void selectConfirmWarehAddrClick(String warehAddr) {
                            // A blank entry keeps whatever address was set before.
                            if (!GeneralUtils.isNullOrZeroLenght(warehAddr)) {
                                directSendAddrButton.setText(warehAddr);
                                directSendAddr = warehAddr;
                            }
                        }
                    });
                    warehAddrDialog.showWarehAddrDialog();
                }
            }
        }).showActionSheetDialog();
    }

    /**
     * Shows warehouse type names and, according to status, writes the picked type code, name and
     * button text for private move ("1087001") or direct send ("1087009"); any other status
     * changes nothing.
     */
    private void privateMoveAndDirectSend__showBatchWarehTypeActionSheet(final String status, final List<String> warehTypeArr, final List<String> warehTypeNameArr) {

        // Both arrays keep list order, so name i always matches type code i.
        String[] warehTypeStrs = warehTypeArr.toArray(new String[0]);
        String[] warehTypeNameStrs = warehTypeNameArr.toArray(new String[0]);

        new ActionSheetDialog(this, warehTypeNameStrs, new ButtonClickListener() {
            @Override
            public void buttonSelectClick(int index) {
                if (status.equals("1087001")) {
                    // A sheet index of 1000 plus i maps to position i in both arrays.
                    privateMoveWarehButton.setText(warehTypeNameStrs[index-1000]);
                    privateMoveWarehType = warehTypeStrs[index-1000];
                    privateMoveWarehTypeName = warehTypeNameStrs[index-1000];
                } else if (status.equals("1087009")) {
                    directSendWarehButton.setText(warehTypeNameStrs[index-1000]);
                    directSendWarehType = warehTypeStrs[index-1000];
                    directSendWarehTypeName = warehTypeNameStrs[index-1000];
                }
            }
        }).showActionSheetDialog();

    }
    /**
     * The parameter shadows the field of the same name, so the branches here test the value passed
     * in, not the status chosen in the header.
     */
    private void privateMoveAndDirectSend_selectBatchWarehAddrAction(final String abnormalStatus) {              // 选择私移/直发 库房地址

        // There is no size check here. Both callers arrive only after a type was picked, which
        // needs taskIdList to hold exactly one id.
        String taskId = taskIdList.get(0);

        try {
            JSONObject jShops = new JSONObject(patrolTaskGroupModel.getTaskShops());
            JSONObject shopObj = jShops.getJSONObject(taskId);
            JSONArray warehs = shopObj.getJSONArray("warehs");
            if (warehs.length() > 0) {
                List<String> warehIdArr = new ArrayList<>();       // 库房Id数组
                List<String> warehAddrArr = new ArrayList<>();        // 库房地址Name数组
                for (int i = 0; i < warehs.length(); i++) {
                    JSONObject warehAddrObj = warehs.getJSONObject(i);
                    String warehAddrType = warehAddrObj.getString("type");          // 库房属性
                    // Keeps only warehouses of the chosen type. For example, entries of types A,
                    // B, A with type A chosen list two addresses.
                    if (abnormalStatus.equals("1087001")) {           // 私移
                        if (warehAddrType.equals(privateMoveWarehType)) {
                            String warehAddrId = warehAddrObj.getString("id");
                            String warehAddrName = warehAddrObj.getString("addr");
                            warehIdArr.add(warehAddrId);
                            warehAddrArr.add(warehAddrName);
                        }
                    } else if (abnormalStatus.equals("1087009")) {     // 直发
                        if (warehAddrType.equals(directSendWarehType)) {
                            String warehAddrId = warehAddrObj.getString("id");
                            String warehAddrName = warehAddrObj.getString("addr");
                            warehIdArr.add(warehAddrId);
                            warehAddrArr.add(warehAddrName);
                        }
                    }
                }
                // An empty match and an empty warehouse array give the same toast for the given
                // status.
                if (warehIdArr.size() > 0) {
                    privateMoveAndDirectSend_showBatchWarehAddrActionSheet(abnormalStatus, warehIdArr, warehAddrArr);
                } else {
                    if (abnormalStatus.equals("1087001")) {
                        Toast.makeText(getApplicationContext(), "不能选择私移地址！", Toast.LENGTH_SHORT).show();
                    } else if (abnormalStatus.equals("1087009")) {
                        Toast.makeText(getApplicationContext(), "不能选择直发地址！", Toast.LENGTH_SHORT).show();
                    }
                }
            } else {
                if (abnormalStatus.equals("1087001")) {
                    Toast.makeText(getApplicationContext(), "不能选择私移地址！", Toast.LENGTH_SHORT).show();
                } else if (abnormalStatus.equals("1087009")) {
                    Toast.makeText(getApplicationContext(), "不能选择直发地址！", Toast.LENGTH_SHORT).show();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    private void privateMoveAndDirectSend_showBatchWarehAddrActionSheet(final String abnormalStatus, final List<String> warehIdArr, final List<String> warehAddrArr) {

        // This dialog passes a zero-based index that is used directly with get, unlike the 1000
        // offset of the action sheets.
        CJ_PatrolReortQuestionDialog patrolQuestionListDialog = new CJ_PatrolReortQuestionDialog(CJ_BatchPatrolVehiFeedbackActivity.this, new CJ_PatrolReortQuestionDialog.PatrolReportQuestionListener() {
            @Override
            public void selectPatrolReportQuestionAction(int index) {
        if (abnormalStatus.equals("1087001")) {
            // The picked address text both labels the button and becomes the stored third-level
            // result.
            privateMoveAddrButton.setText(warehAddrArr.get(index));
            privateMoveAddr = warehAddrArr.get(index);
        } else if (abnormalStatus.equals("1087009")) {
            directSendAddrButton.setText(warehAddrArr.get(index));
            directSendAddr = warehAddrArr.get(index);
        }
            }
        });
        // The dialog lists the address texts in the order they were filtered.
        patrolQuestionListDialog.setQuestionNameList(warehAddrArr);
        patrolQuestionListDialog.showPatrolReortQuestionDialog();
    }

    /**
     * Sets the condition to "0" and swaps the icons so the normal one is marked.
     */
    private void batchPatrolVehiFeedback_normalButtonClick() {                              // 点击车辆正常按钮
        AppUtil.hideSoftKeyboard(this);

        carStatus = "0";
        normalImageView.setImageResource(R.mipmap.btn_checklib_sel);
        abnormalImageView.setImageResource(R.mipmap.btn_checklib_nal);
    }
    /**
     * Sets the condition to "1" and marks the abnormal icon; the value is saved for every vehicle
     * on confirm.
     */
    private void batchPatrolVehiFeedback_abnormalButtonClick() {                            // 点击车辆异常按钮
        AppUtil.hideSoftKeyboard(this);

        carStatus = "1";
        normalImageView.setImageResource(R.mipmap.btn_checklib_nal);
        abnormalImageView.setImageResource(R.mipmap.btn_checklib_sel);
    }

    /**
     * Selection tags are cleared, and the list and the counter refresh, only once a choice is
     * made in the sheet.
     */
    private void batchPatrolVehiFeedback_allVehiButtonClick() {                             // 点击全部车辆按钮

        // The three sub-lists are built now, before the sheet opens, and the callback uses these
        // snapshots.
        ArrayList<CJ_PatrolVehiModel> patrolVehiArr = allVehiDataArr;
        ArrayList<CJ_PatrolVehiModel> pledgeArr = new ArrayList<>();
        ArrayList<CJ_PatrolVehiModel> intransitArr = new ArrayList<>();
        ArrayList<CJ_PatrolVehiModel> replaceArr = new ArrayList<>();
        for (int i = 0; i < patrolVehiArr.size(); i++) {
            CJ_PatrolVehiModel patrolVehi = patrolVehiArr.get(i);
            if (!GeneralUtils.isNullOrZeroLenght(patrolVehi.getPledgeStatus())) {
                if (patrolVehi.getPledgeStatus().equals("4002002")) {               // 质押车辆
                    pledgeArr.add(patrolVehi);
                } else if (patrolVehi.getPledgeStatus().equals("4002001")) {        // 在途车辆
                    intransitArr.add(patrolVehi);
                } else if (patrolVehi.getPledgeStatus().equals("4002004")) {        // 置换车辆
                    replaceArr.add(patrolVehi);
                }
            }
        }

        // Parallel arrays used with the 1000 offset, so item 1002 picks "4002001" (in transit).
        String[] pledgeStatusArray = new String[]{ "1", "4002002", "4002001", "4002004" };
        String[] pledgeStatusNameArray = new String[]{ "全部", "质押", "在途", "置换" };
        new ActionSheetDialog(CJ_BatchPatrolVehiFeedbackActivity.this, pledgeStatusNameArray, new ButtonClickListener() {
            @Override
            public void buttonSelectClick(int index) {
                // Every vehicle is reset, including those outside the new filter, so no hidden
                // vehicle stays selected.
                for (CJ_PatrolVehiModel patrolVehi : patrolVehiArr) {
                    patrolVehi.setIsSelVehiTag("1");                                    // 默认都不选中
                }
                allVehiButton.setText(pledgeStatusNameArray[index-1000]);
                // Changes only the filter; the status options built in onCreate stay as they were.
                pledgeStatus = pledgeStatusArray[index-1000];
                if (pledgeStatus.equals("1")) {                         // 全部车辆
                    setIsAllSelVehiTag("1");
                    setBatchVehiDataArray(allVehiDataArr);
                } else if (pledgeStatus.equals("4002002")) {            // 质押车辆
                    setIsAllSelVehiTag("1");
                    setBatchVehiDataArray(pledgeArr);
                } else if (pledgeStatus.equals("4002001")) {            // 在途车辆
                    setIsAllSelVehiTag("1");
                    setBatchVehiDataArray(intransitArr);
                } else if (pledgeStatus.equals("4002004")) {            // 置换车辆
                    setIsAllSelVehiTag("1");
                    setBatchVehiDataArray(replaceArr);
                } else {
                    setIsAllSelVehiTag("1");
                    setBatchVehiDataArray(allVehiDataArr);
                }
                // The counter restarts at zero selected out of the new list's size.
                selVehiNumTextView.setText("可选车辆(0/" + batchVehiDataArray.size() + ")");
            }
        }).showActionSheetDialog();

    }
    /**
     * Toggles selection for the whole visible list based on the current tag. "1" selects every row
     * and sets the counter to n/n, "2" clears them and sets it to 0/n, and the label then flips.
     * Rows outside the current filter are not touched.
     */
    private void batchPatrolVehiFeedback_allSelVehiButtonClick() {                          // 点击全选车辆按钮
        if (isAllSelVehiTag.equals("1")) {                                      // 全选
            for (CJ_PatrolVehiModel patrolVehi : batchVehiDataArray) {
                if (patrolVehi.getIsSelVehiTag().equals("1")) {                     // 选中
                    patrolVehi.setIsSelVehiTag("2");
                }
            }
            setIsAllSelVehiTag("2");
            batchAdapter.notifyDataSetChanged();
            selVehiNumTextView.setText("可选车辆(" + batchVehiDataArray.size() + "/" + batchVehiDataArray.size() + ")");
        } else if (isAllSelVehiTag.equals("2")) {
            for (CJ_PatrolVehiModel patrolVehi : batchVehiDataArray) {
                if (patrolVehi.getIsSelVehiTag().equals("2")) {                     // 取消选中
                    patrolVehi.setIsSelVehiTag("1");
                }
            }
            setIsAllSelVehiTag("1");
            batchAdapter.notifyDataSetChanged();
            selVehiNumTextView.setText("可选车辆(0/" + batchVehiDataArray.size() + ")");
        }
    }

// 点击车辆列表
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {              // 点击车辆列表
        // The header row at position 0 reports a negative id through the list's header-wrapping
        // adapter, so taps on it are ignored.
        if (id < 0) {
            return;
        }
        // The row id is used as the index into batchVehiDataArray.
        CJ_PatrolVehiModel patrolVehi = batchVehiDataArray.get((int) id);

        // Toggles between "2" and "1"; any other tag value is left unchanged.
        if (patrolVehi.getIsSelVehiTag().equals("2")) {                                 // 如果已经是选中的，就取消
            patrolVehi.setIsSelVehiTag("1");
        } else if (patrolVehi.getIsSelVehiTag().equals("1")) {                          // 如果已经是取消的，就选中
            patrolVehi.setIsSelVehiTag("2");
        }
        batchAdapter.notifyDataSetChanged();

        // 有未选中的车辆时显示全选，否则显示不全选
        boolean isSelAll = true;
        // Recounts after every tap. For example, 2 of 3 rows selected shows "可选车辆(2/3)", and the
        // label stays "全选" while any row is unselected.
        ArrayList<CJ_PatrolVehiModel> selBatchVehiDataArr = new ArrayList<>();
        for (CJ_PatrolVehiModel patrolVehiModel : batchVehiDataArray) {
            if (patrolVehiModel.getIsSelVehiTag().equals("1")) {
                isSelAll = false;
            } else {
                selBatchVehiDataArr.add(patrolVehiModel);
            }
        }
        if (isSelAll) {
            setIsAllSelVehiTag("2");
        } else {
            setIsAllSelVehiTag("1");
        }
        selVehiNumTextView.setText("可选车辆(" + selBatchVehiDataArr.size() + "/" + batchVehiDataArray.size() + ")");
    }

    /**
     * Hides the keyboard when a press starts; returning false lets the touched view handle the
     * event as usual.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {                                             // 触屏事件
        if (event.getAction()==MotionEvent.ACTION_DOWN){
            //收起键盘
            AppUtil.hideSoftKeyboard(this);
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        // Only adds a log line to the default behaviour.
        super.onBackPressed();
        System.out.println("按下了back键  onBackPressed");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // The back key finishes here without calling the superclass and without setting a result,
        // so the caller sees the default cancelled result. Returning false reports the key as not
        // handled.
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
        // Only logs after the default teardown.
        super.onDestroy();
        System.out.println("执行 onDestroy()");
    }
}
