/*
 * Lets the user record one check result for many vehicles at once, then saves that result and
 * closes the screen. onCreate reads the pledge filter, the warehouse-task data and the vehicle
 * list from DataHolder. It builds the list of distinct task ids and picks which abnormal-status
 * codes the status sheet offers. The header view collects the status and the extra fields for that
 * status, and the list rows toggle each vehicle's isSelVehiTag between "1" and "2". On confirm,
 * the selected rows are narrowed by pledge status and, where needed, vehicle status, then checked
 * against the inputs that status requires. The result is written onto each vehicle model, the rows
 * are saved through MyDataBaseManager, and the activity finishes with result code 1001.
 */
package cn.melleria.app.pkb.pages.businesscenter.view;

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
import cn.melleria.app.pkb.pages.businesscenter.controller.CJ_BatchVehiFeedbackAdapter;
import cn.melleria.app.pkb.pages.businesscenter.model.CJ_DailyCheckLibVehicleModel;
import cn.melleria.app.pkb.pages.businesscenter.model.DailyCheckLibData;
import cn.melleria.app.pkb.utility.cache.MyDataBaseManager;
import cn.melleria.app.pkb.utility.constant.DataHolder;
import cn.melleria.app.pkb.utility.utils.CJ_PatrolReortQuestionDialog;

import com.prisatro.basefoundation.tools.AppManager;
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
 * 文件描述：批量录入反馈活动类
 */
public class CJ_BatchVehiFeedbackActivity extends AppCompatActivity implements View.OnTouchListener, AdapterView.OnItemClickListener {
    /**
     * Defaults to "2" when the extra is absent, so an unset value takes the delete-then-add save
     * path.
     */
    private String isWareh;                                         //是否入库 1-更新车辆数据 其他-删除后重新添加
    /**
     * Starts as the extra passed in and is replaced whenever the user picks another filter in the
     * pledge sheet; the abnormal-status arrays are chosen from its onCreate value only and are not
     * rebuilt when it changes.
     */
    private String pledgeStatus;                                    //质押状态 1-全部 4002001-在途 4002002-质押 4002004-置换
    /**
     * Only its warehouse-task JSON is read here, to list warehouse types and addresses for the
     * private-move and direct-send panels.
     */
    private DailyCheckLibData checkLibData;                         //每日盘库数据模型

    /**
     * Every element's isSelVehiTag is reset here; the pledge buckets and batchVehiDataArray hold
     * these same model objects, so a tag or result written through any of them is seen in this
     * list as well.
     */
    private ArrayList<CJ_DailyCheckLibVehicleModel> allVehiDataArr; //全部车辆数组

    private ListView batchListView;                                 //列表框
    private View batchVehicleHeaderView;                            //批量车辆列表头部视图
    private TextView vehiAbnormalStatusButton;                      //"车辆异常状态"按钮
    private ImageView normalImageView;                              //"正常"图标
    private ImageView abnormalImageView;                            //"异常"图标
    private View normalButton;                                      //正常盘点按钮
    private View abnormalButton;                                    //异常盘点按钮
    private TextView selVehiNumTextView;                            //可选车辆数
    private TextView allVehiButton;                                 //"全部车辆"按钮
    private TextView allSelVehiButton;                              //"全选车辆"按钮
    private EditText remarkEditText;                                //"备注"输入框
    private View bgPrivateMoveView;                                 //"私移"白底
    private TextView privateMoveWarehButton;                        //"私移库房属性"按钮
    private TextView privateMoveAddrButton;                         //"私移地址"按钮
    private View bgPrivateSellView;                                 //"私售"白底
    private TextView privateSellReasonButton;                       //"私售原因"按钮
    private EditText privateSellExplainEditText;                    //"私售回款说明"输入框
    private View bgRiskMoveView;                                    //"风险转移"白底
    private EditText riskMoveReasonEditText;                        //"风险转移原因"输入框
    private EditText riskMoveAddrEditText;                          //"风险转移地址"输入框
    private View bgStealView;                                       //"盗抢"白底
    private EditText stealReasonEditText;                           //"盗抢原因"输入框
    private View bgDirectSendTwoNetView;                            //"直发二网"白底
    private TextView directSendWarehButton;                         //"直发库房属性"按钮
    private TextView directSendAddrButton;                          //"直发地址"按钮

    /**
     * Shares the list passed to setBatchVehiList, so it must be notified after any tag change for
     * the check marks to redraw.
     */
    private CJ_BatchVehiFeedbackAdapter batchAdapter;               //批量录入反馈车辆列表适配器
    private String isAllSelVehiTag;                                 //全选按钮状态 1-显示"全选" 2-显示"不全选"
    /**
     * Either allVehiDataArr itself or one of the freshly built pledge buckets; rows whose
     * isSelVehiTag is "2" count as selected and are the only ones the confirm button considers.
     */
    private ArrayList<CJ_DailyCheckLibVehicleModel> batchVehiDataArray;          //车辆数组，用处：供列表框使用

    /**
     * Written onto every saved vehicle whatever abnormal status was chosen; only the normal and
     * abnormal buttons change it.
     */
    private String carStatus;                                       //车况 0-正常 1-异常
    /**
     * Parallel with abnormalStatusNameArr: the sheet shows the name at an index, and the code at
     * that same index becomes abnormalStatus.
     */
    private String[] abnormalStatusArr;                             //车辆异常状态数组
    private String[] abnormalStatusNameArr;                         //车辆异常状态名称数组
    /**
     * Empty until the user picks from the status sheet, and both confirm methods stop with a toast
     * while it is still empty.
     */
    private String abnormalStatus;                                  //车辆异常状态
    private String abnormalStatusName;                              //车辆异常状态名称
    /**
     * Set only by the warehouse-type sheet, and used as the filter on each JSON entry's "type"
     * when the address list is built.
     */
    private String privateMoveWarehType;                            //私移库房属性
    private String privateMoveWarehTypeName;                        //私移库房属性名称
    /**
     * Holds the chosen address joined to its warehouse id with "&&"; the direct-send address uses
     * the same format.
     */
    private String privateMoveAddr;                                 //私移地址
    private String privateSellReason;                               //私售原因
    private String directSendWarehType;                             //直发库房属性
    private String directSendWarehTypeName;                         //直发库房属性名称
    private String directSendAddr;                                  //直发地址

    /**
     * Distinct task ids of all vehicles, in first-seen order; the private-move and direct-send
     * lookups need it to hold exactly one id.
     */
    private ArrayList<String> taskIdList;                           //任务id列表


    /**
     * Reads the extras and the shared list, derives the task ids and the status choices, then
     * builds the header and list; the view setup must come last because it reads pledgeStatus and
     * allVehiDataArr.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_batchvehifeedback);
        AppManager.getInstance().addActivity(this);

        _initWithConfigNavBackAction("车辆盘库");
        _initWithConfigNavRightAction("确定");

        //获取数据模型数据
        Bundle bundle = getIntent().getExtras();
        // getString with a default returns "2" when the key is missing.
        isWareh = bundle.getString("DailyCheckLibIsWareh", "2");
        // This extra must be supplied, because the lines below call equals on it without a null
        // check.
        pledgeStatus = bundle.getString("BatchVehiPledgeStatus");
        checkLibData = (DailyCheckLibData) bundle.getParcelable("DailyCheckLibData");

        // The list stored under this key must be present, since it is iterated straight away and
        // later shown in the list.
        allVehiDataArr = (ArrayList<CJ_DailyCheckLibVehicleModel>)DataHolder.getInstance().getData("DailyCheckLibVehicleList");

        // A vehicle list with task ids A, B, A gives taskIdList [A, B], so the size shows how many
        // tasks the batch spans.
        taskIdList = new ArrayList<String>();
        for (CJ_DailyCheckLibVehicleModel vehicleModel : allVehiDataArr) {
            String taskId = vehicleModel.getTaskId();
            if (!taskIdList.contains(taskId)) {
                taskIdList.add(taskId);
            }
        }

        abnormalStatus = "";                   //车辆异常状态
        abnormalStatusName = "";               //车辆异常状态名称
        carStatus = "0";                       //车况

        // "1" offers all ten statuses, "4002001" offers the four whose confirm branch keeps only
        // in-transit vehicles, and any other value offers the six whose branch drops in-transit
        // vehicles.
        if (pledgeStatus.equals("1")) {
            abnormalStatusArr = new String[]{"1087001", "1087003", "1087014", "1087006", "1087007", "1087008", "1087011", "1087013", "1087009", "1087010"};
            abnormalStatusNameArr = new String[]{"私移", "私售", "维修或检测", "试乘试驾", "风险转移", "盗抢", "车未到", "车已到", "直发二网", "提前售卖"};
        } else if (pledgeStatus.equals("4002001")) {
            abnormalStatusArr = new String[]{"1087011", "1087013", "1087009", "1087010"};
            abnormalStatusNameArr = new String[]{"车未到", "车已到", "直发二网", "提前售卖"};
        } else {
            abnormalStatusArr = new String[]{"1087001", "1087003", "1087014", "1087006", "1087007", "1087008"};
            abnormalStatusNameArr = new String[]{"私移", "私售", "维修或检测", "试乘试驾", "风险转移", "盗抢"};
        }
        // Starts at "1", the state in which the next press of the select-all button selects every
        // shown row.
        isAllSelVehiTag = "1";                 //全选车辆

        //加载视图
        _initWithConfigBatchVehiFeedbackView();
    }

    //MARK:导航按钮动作
    private void _initWithConfigNavBackAction(String title) {
        //返回按钮
        TextView textView  = (TextView) findViewById(R.id.text_navTitle);
        textView.setText(title);
        View backView = findViewById(R.id.btn_navBack);
        backView.setVisibility(View.VISIBLE);
        // Leaves through AppManager without calling setResult, so the caller never receives the
        // 1001 code that a saved batch returns.
        backView.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                AppManager.getInstance().finishActivity(CJ_BatchVehiFeedbackActivity.this);
            }
        });
    }

    /**
     * The right-hand navigation button is the only way to start the save, through
     * batchVehiFeedback_confirmButtonClick.
     */
    private void _initWithConfigNavRightAction(String title) {
        //右侧按钮
        TextView rightButton = (TextView) findViewById(R.id.btn_navRight);
        rightButton.setText(title);
        rightButton.setTextColor(getResources().getColor(R.color.bg_blue));
        rightButton.setVisibility(View.VISIBLE);
        rightButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                batchVehiFeedback_confirmButtonClick();
            }
        });
    }


    //MARK:确定按钮点击
    private void batchVehiFeedback_confirmButtonClick() {
        //隐藏键盘
        AppUtil.hideSoftKeyboard(this);

        //筛选数据
        List<CJ_DailyCheckLibVehicleModel> filterDataArr = new ArrayList<>();
        // Collects the rows the user has marked ("2") from the list currently shown; rows hidden
        // by another pledge filter were reset when the filter changed and are never included.
        for (int i = 0; i < batchVehiDataArray.size(); i++) {
            CJ_DailyCheckLibVehicleModel vehicleModel = batchVehiDataArray.get(i);
            if (vehicleModel.getIsSelVehiTag().equals("2")) {
                filterDataArr.add(vehicleModel);
            }
        }

        //判断是否选择车辆
        if (filterDataArr.size() <= 0) {
            // Stops here when nothing is selected, before the status or its fields are checked.
            Toast.makeText(getApplicationContext(), "请选择核查车辆！", Toast.LENGTH_SHORT).show();
            return;
        }

        // A status is required here, because it decides which of the two filtering rules below
        // applies.
        if (GeneralUtils.isNullOrZeroLenght(abnormalStatus)) {
            Toast.makeText(getApplicationContext(), "请选择异常状态！", Toast.LENGTH_SHORT).show();
            return;
        } else {
            // For these codes (private move, private sale, repair or test, test drive, risk
            // transfer and theft, by the names paired in the arrays), in-transit vehicles (pledge
            // status 4002001) are skipped and all others are kept.
            if (abnormalStatus.equals("1087001") || abnormalStatus.equals("1087003") || abnormalStatus.equals("1087002") || abnormalStatus.equals("1087014") || abnormalStatus.equals("1087006") || abnormalStatus.equals("1087007") || abnormalStatus.equals("1087008")) {
                final List<CJ_DailyCheckLibVehicleModel> filterDataArr2 = new ArrayList<>();
                for (int i = 0; i < filterDataArr.size(); i++) {
                    CJ_DailyCheckLibVehicleModel vehicleModel = filterDataArr.get(i);
                    // A vehicle with pledge status 4002001 is dropped from filterDataArr2 but is
                    // still counted in the total shown in the dialog.
                    if (vehicleModel.getPledgeStatus().equals("4002001")) {
                        continue;
                    }
                    filterDataArr2.add(vehicleModel);
                }

                // There are three outcomes: some rows are dropped, so the user must confirm; none
                // are dropped, so the save runs at once; or every row is dropped, so a toast
                // appears and nothing is saved.
                if (filterDataArr2.size() > 0) {
                    if (filterDataArr2.size() != filterDataArr.size()) {
                        int countFilterDataArr = filterDataArr.size();
                        int countFilterDataArr2 = filterDataArr2.size();
                        int invalidCount = countFilterDataArr-countFilterDataArr2;
                        // With 5 selected vehicles of which 2 are in transit, this reads "共5, 3有效,
                        // 2无效，2非质押或置换无效".
                        String msg = "共"+countFilterDataArr+", "+countFilterDataArr2+"有效, "+invalidCount+"无效，"+invalidCount+"非质押或置换无效";
                        // The dialog callback runs after this method has returned, so the filtered
                        // list is held in a final local; choosing the cancel button does nothing
                        // and keeps the current selection.
                        AlertViewDialog alert = new AlertViewDialog(CJ_BatchVehiFeedbackActivity.this, msg, "", new String[]{"取消重选", "选择有效"}, new ButtonClickListener() {
                            @Override
                            public void buttonSelectClick(int actionId) {
                                //"选择有效"按钮
                                if (actionId == 2001) {
                                    // Only the filtered rows are passed on, so the dropped
                                    // vehicles keep their tags and stay unsaved.
                                    batchVehiFeedback_confirmCheckLibAction(filterDataArr2);
                                }
                            }
                        });
                        alert.showAlertViewDialog();
                    } else {
                        // Every selected vehicle passed the filter, so no dialog is needed.
                        batchVehiFeedback_confirmCheckLibAction(filterDataArr2);
                    }
                } else {
                    // Every selected vehicle was dropped, and nothing is saved.
                    Toast.makeText(getApplicationContext(), "未选择可执行车辆！", Toast.LENGTH_SHORT).show();
                }

            } else if (abnormalStatus.equals("1087011") || abnormalStatus.equals("1087013") || abnormalStatus.equals("1087009") || abnormalStatus.equals("1087010")) {
                final List<CJ_DailyCheckLibVehicleModel> filterDataArr2 = new ArrayList<>();
                for (int i = 0; i < filterDataArr.size(); i++) {
                    CJ_DailyCheckLibVehicleModel vehicleModel = filterDataArr.get(i);
                    if (vehicleModel.getPledgeStatus().equals("4002001")) {
                        // These two checks run only inside the in-transit branch, so a vehicle
                        // that is not in transit is dropped whatever its status.
                        if (abnormalStatus.equals("1087011")) {
                            if (vehicleModel.getStatus().equals("4003017")) {
                                continue;
                            }
                        } else if (abnormalStatus.equals("1087013")) {
                            if (vehicleModel.getStatus().equals("4003001")) {
                                continue;
                            }
                        }
                        // A vehicle reaches this line only if it is in transit and was not skipped
                        // by the status check above.
                        filterDataArr2.add(vehicleModel);
                    }
                }

                // The outcomes match the first branch; only the wording of the message differs.
                if (filterDataArr2.size() > 0) {
                    if (filterDataArr2.size() != filterDataArr.size()) {
                        int countFilterDataArr = filterDataArr.size();
                        int countFilterDataArr2 = filterDataArr2.size();
                        int invalidCount = countFilterDataArr-countFilterDataArr2;
                        // With 4 selected vehicles of which 1 is not in transit, this reads "共4,
                        // 3有效, 1无效，1非在途无效".
                        String msg = "共"+countFilterDataArr+", "+countFilterDataArr2+"有效, "+invalidCount+"无效，"+invalidCount+"非在途无效";
                        AlertViewDialog alert = new AlertViewDialog(CJ_BatchVehiFeedbackActivity.this, msg, "", new String[]{"取消重选", "选择有效"}, new ButtonClickListener() {
                            @Override
                            public void buttonSelectClick(int actionId) {
                                //"选择有效"按钮
                                if (actionId == 2001) {
                                    batchVehiFeedback_confirmCheckLibAction(filterDataArr2);
                                }
                            }
                        });
                        alert.showAlertViewDialog();
                    } else {
                        batchVehiFeedback_confirmCheckLibAction(filterDataArr2);
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "未选择可执行车辆！", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * Checks the inputs the status needs, derives the second and third levels and the remark, and
     * only then writes them onto the models. Because of this order, a failed check returns before
     * any vehicle is changed. The status is checked again because this method also runs from a
     * dialog callback.
     */
    private void batchVehiFeedback_confirmCheckLibAction(List<CJ_DailyCheckLibVehicleModel> dataArr) {
        if (GeneralUtils.isNullOrZeroLenght(abnormalStatus)) {
            Toast.makeText(getApplicationContext(), "请选择异常状态！", Toast.LENGTH_SHORT).show();
            return;
        }

        // One timestamp is taken for the whole batch, so every vehicle saved in this call gets the
        // same check time.
        String checkTime = GeneralUtils.getCurrentTimeWithString("yyyy-MM-dd HH:mm:ss");

        String secondLevel = "";
        String thirdLevel = "";
        String remark = "";

        // For private move, the second level is the chosen warehouse type name and the third is
        // the "address&&id" string; both must be chosen, and the remark is optional.
        if (abnormalStatus.equals("1087001")) {
            if (GeneralUtils.isNullOrZeroLenght(privateMoveWarehTypeName)) {
                Toast.makeText(getApplicationContext(), "请选择私移库房属性！", Toast.LENGTH_SHORT).show();
                return;
            }
            secondLevel = privateMoveWarehTypeName;
            if (GeneralUtils.isNullOrZeroLenght(privateMoveAddr)) {
                Toast.makeText(getApplicationContext(), "请选择私移地址！", Toast.LENGTH_SHORT).show();
                return;
            }
            thirdLevel = privateMoveAddr;
            if (!TextUtils.isEmpty(remarkEditText.getText())) {
                remark = remarkEditText.getText().toString();
            }
        } else if (abnormalStatus.equals("1087003")) {
            // For private sale, the second level is the chosen reason text and the third is the
            // required repayment explanation typed into the field.
            if (GeneralUtils.isNullOrZeroLenght(privateSellReason)) {
                Toast.makeText(getApplicationContext(), "请选择私售原因！", Toast.LENGTH_SHORT).show();
                return;
            }
            secondLevel = privateSellReason;
            if (TextUtils.isEmpty(privateSellExplainEditText.getText())) {
                Toast.makeText(getApplicationContext(), "请填写私售回款说明！", Toast.LENGTH_SHORT).show();
                return;
            }
            thirdLevel = privateSellExplainEditText.getText().toString();
            if (!TextUtils.isEmpty(remarkEditText.getText())) {
                remark = remarkEditText.getText().toString();
            }
        } else if (abnormalStatus.equals("1087007")) {
            // For risk transfer, both levels come from text fields: the reason and the address,
            // and both are required.
            if (TextUtils.isEmpty(riskMoveReasonEditText.getText())) {
                Toast.makeText(getApplicationContext(), "请填写风险转移原因！", Toast.LENGTH_SHORT).show();
                return;
            }
            secondLevel = riskMoveReasonEditText.getText().toString();
            if (TextUtils.isEmpty(riskMoveAddrEditText.getText())) {
                Toast.makeText(getApplicationContext(), "请填写风险转移地址！", Toast.LENGTH_SHORT).show();
                return;
            }
            thirdLevel = riskMoveAddrEditText.getText().toString();
            if (!TextUtils.isEmpty(remarkEditText.getText())) {
                remark = remarkEditText.getText().toString();
            }
        } else if (abnormalStatus.equals("1087008")) {
            // For theft, only the reason is required, and it becomes the second level; the third
            // level stays empty.
            if (TextUtils.isEmpty(stealReasonEditText.getText())) {
                Toast.makeText(getApplicationContext(), "请填写盗抢原因！", Toast.LENGTH_SHORT).show();
                return;
            }
            secondLevel = stealReasonEditText.getText().toString();
            if (!TextUtils.isEmpty(remarkEditText.getText())) {
                remark = remarkEditText.getText().toString();
            }
        } else if (abnormalStatus.equals("1087009")) {
            // For direct send, the levels are filled the same way as for private move, from the
            // direct-send type name and the "address&&id" string.
            if (GeneralUtils.isNullOrZeroLenght(directSendWarehTypeName)) {
                Toast.makeText(getApplicationContext(), "请选择直发库房属性！", Toast.LENGTH_SHORT).show();
                return;
            }
            secondLevel = directSendWarehTypeName;
            if (GeneralUtils.isNullOrZeroLenght(directSendAddr)) {
                Toast.makeText(getApplicationContext(), "请选择直发地址！", Toast.LENGTH_SHORT).show();
                return;
            }
            thirdLevel = directSendAddr;
            if (!TextUtils.isEmpty(remarkEditText.getText())) {
                remark = remarkEditText.getText().toString();
            }
        } else {
            // Statuses with no extra panel store empty second and third levels and only the
            // optional remark.
            if (!TextUtils.isEmpty(remarkEditText.getText())) {
                remark = remarkEditText.getText().toString();
            }
        }

        // These are the same objects shown in the list and held in allVehiDataArr, so the new
        // result is visible through them as well as in the database.
        for (int i = 0; i < dataArr.size(); i++) {
            CJ_DailyCheckLibVehicleModel vehicleModel = dataArr.get(i);
            vehicleModel.setLocalCheckStatus("1");              //本地盘点状态
            vehicleModel.setCheckStatus("0");                   //盘点状态
            vehicleModel.setCheckTime(checkTime);               //核查时间
            vehicleModel.setResult(abnormalStatus);             //核查结果
            vehicleModel.setSecondLevel(secondLevel);           //二级属性
            vehicleModel.setThirdLevel(thirdLevel);             //三级属性
            vehicleModel.setVehicleCondition(carStatus);        //车况 0-正常 1-异常
            vehicleModel.setRemark(remark);                     //说明
        }

        // "1" updates the existing vehicle rows in place; any other value, including the default
        // "2", deletes these vehicles' rows and then adds them again.
        if (isWareh.equals("1")) {
            //批量更新车辆数据
            MyDataBaseManager.getInstance(this).batchUpdateDailyCheckLibVehicleList(dataArr);
        } else {
            //删除这些车辆数据，再批量添加
            MyDataBaseManager.getInstance(this).batchDeleteDailyCheckLibVehicleList(dataArr);
            MyDataBaseManager.getInstance(this).batchAddDailyCheckLibVehicleList(dataArr);
        }

        // Result code 1001 tells the caller that a batch was saved; the other exit paths leave the
        // default result.
        setResult(1001);
        AppManager.getInstance().finishActivity(this);
    }

    //MARK:配置批量录入反馈车辆视图
    private void _initWithConfigBatchVehiFeedbackView() {
        //加载车辆列表头部视图
        batchVehicleHeaderView = LayoutInflater.from(this).inflate(R.layout.item_batchvehifeedback_header, null);

        //"车辆异常状态"按钮
        vehiAbnormalStatusButton = (TextView) batchVehicleHeaderView.findViewById(R.id.button_batchVehiFeedback_abnormalStatus);
        // Opens the sheet of the status codes chosen in onCreate; the pick also decides which
        // detail panel is shown.
        vehiAbnormalStatusButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                batchVehiFeedback_vehiAbnormalStatusButtonClick();
            }
        });

        //"私移"白底
        bgPrivateMoveView = batchVehicleHeaderView.findViewById(R.id.view_batchVehiFeedback_bgPrivateMove);
        //"私移库房属性"按钮
        privateMoveWarehButton = (TextView) batchVehicleHeaderView.findViewById(R.id.button_vehicleFeedback_privateMoveWareh);
        privateMoveWarehButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                batchVehiFeedback_privateMoveWarehButtonClick();
            }
        });
        //"私移地址"按钮
        privateMoveAddrButton = (TextView) batchVehicleHeaderView.findViewById(R.id.button_vehicleFeedback_privateMoveAddr);
        privateMoveAddrButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                batchVehiFeedback_privateMoveAddrButtonClick();
            }
        });

        //"私售"白底
        bgPrivateSellView = batchVehicleHeaderView.findViewById(R.id.view_batchVehiFeedback_bgPrivateSell);
        //"私售原因"按钮
        privateSellReasonButton = (TextView) batchVehicleHeaderView.findViewById(R.id.button_vehicleFeedback_privateSellReason);
        privateSellReasonButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                batchVehiFeedback_privateSellReasonButtonClick();
            }
        });
        //"私售回款说明"输入框
        privateSellExplainEditText = (EditText) batchVehicleHeaderView.findViewById(R.id.editText_vehicleFeedback_privateSellExplain);

        //"风险转移"白底
        bgRiskMoveView = batchVehicleHeaderView.findViewById(R.id.view_batchVehiFeedback_bgRiskMove);
        //"风险转移原因"输入框
        riskMoveReasonEditText = (EditText) batchVehicleHeaderView.findViewById(R.id.editText_vehicleFeedback_riskMoveReason);
        //"风险转移地址"输入框
        riskMoveAddrEditText = (EditText) batchVehicleHeaderView.findViewById(R.id.editText_vehicleFeedback_riskMoveAddr);

        //"盗抢"白底
        bgStealView = batchVehicleHeaderView.findViewById(R.id.view_batchVehiFeedback_bgSteal);
        //"盗抢原因"输入框
        stealReasonEditText = (EditText) batchVehicleHeaderView.findViewById(R.id.editText_vehicleFeedback_stealReason);

        //"直发二网"白底
        bgDirectSendTwoNetView = batchVehicleHeaderView.findViewById(R.id.view_batchVehiFeedback_bgDirectSendTwoNet);
        //"直发库房属性"按钮
        directSendWarehButton = (TextView) batchVehicleHeaderView.findViewById(R.id.button_vehicleFeedback_directSendWareh);
        directSendWarehButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                batchVehiFeedback_directSendWarehButtonClick();
            }
        });
        //"直发地址"按钮
        directSendAddrButton = (TextView) batchVehicleHeaderView.findViewById(R.id.button_vehicleFeedback_directSendAddr);
        directSendAddrButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                batchVehiFeedback_directSendAddrButtonClick();
            }
        });

        //"正常"按钮
        normalButton = batchVehicleHeaderView.findViewById(R.id.button_batchVehiFeedback_normal);
        // The two icons act as a pair of radio buttons: each click handler marks one and clears
        // the other.
        normalImageView = (ImageView) batchVehicleHeaderView.findViewById(R.id.imageView_batchVehiFeedback_normal);
        normalButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                batchVehiFeedback_normalButtonClick();
            }
        });
        //"异常"按钮
        abnormalButton = batchVehicleHeaderView.findViewById(R.id.button_batchVehiFeedback_abnormal);
        abnormalImageView = (ImageView) batchVehicleHeaderView.findViewById(R.id.imageView_batchVehiFeedback_abnormal);
        abnormalButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                batchVehiFeedback_abnormalButtonClick();
            }
        });

        //"备注"输入框
        remarkEditText = (EditText) batchVehicleHeaderView.findViewById(R.id.editText_batchVehiFeedback_remark);
        //可选车辆数
        selVehiNumTextView = (TextView) batchVehicleHeaderView.findViewById(R.id.textView_batchVehiFeedback_selVehiNum);
        //"全部车辆"按钮
        allVehiButton = (TextView) batchVehicleHeaderView.findViewById(R.id.button_batchVehiFeedback_allVehi);

        //全部车辆、质押、在途、置换
        if (pledgeStatus.equals("1")) {
            // Any code other than the four listed shows "全部", which matches the data branch below
            // that shows the full list for unknown codes.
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
                batchVehiFeedback_allVehiButtonClick();
            }
        });

        //"全选车辆"按钮
        allSelVehiButton = (TextView) batchVehicleHeaderView.findViewById(R.id.button_batchVehiFeedback_allSelVehi);
        allSelVehiButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                batchVehiFeedback_allSelVehiButtonClick();
            }
        });

        //列表框
        batchListView = (ListView) findViewById(R.id.listview_batchVehiFeedback);
        // The header is a row of the same ListView, which is why onItemClick has to skip it by its
        // id.
        batchListView.setOnItemClickListener(this);
        // The header is added before setAdapter, which some older platform versions require.
        batchListView.addHeaderView(batchVehicleHeaderView);
        //初始化列表适配器
        batchAdapter = new CJ_BatchVehiFeedbackAdapter(this, R.layout.item_batchvehifeedback);
        batchListView.setAdapter(batchAdapter);

        //设置数据
        ArrayList<CJ_DailyCheckLibVehicleModel> pledgeDataArray = new ArrayList<>();
        ArrayList<CJ_DailyCheckLibVehicleModel> traningDataArray = new ArrayList<>();
        ArrayList<CJ_DailyCheckLibVehicleModel> replaceDataArray = new ArrayList<>();

        for (int i = 0; i < allVehiDataArr.size(); i++) {
            CJ_DailyCheckLibVehicleModel vehicleModel = allVehiDataArr.get(i);
            // Each vehicle starts unselected on this screen, whatever tag it carried in before.
            vehicleModel.setIsSelVehiTag("1");
            // A vehicle with an empty pledge status, or a code outside the three buckets, appears
            // only under "全部".
            if (!GeneralUtils.isNullOrZeroLenght(vehicleModel.getPledgeStatus())) {
                if (vehicleModel.getPledgeStatus().equals("4002002")) {
                    pledgeDataArray.add(vehicleModel);
                } else if (vehicleModel.getPledgeStatus().equals("4002001")) {
                    traningDataArray.add(vehicleModel);
                } else if (vehicleModel.getPledgeStatus().equals("4002004")) {
                    replaceDataArray.add(vehicleModel);
                }
            }
        }

        //全部车辆、质押、在途、置换
        if (pledgeStatus.equals("1")) {
            // "1" passes allVehiDataArr itself rather than a bucket, so the shown list and the
            // shared list are the same object.
            setBatchVehiDataArray(allVehiDataArr);
        } else if (pledgeStatus.equals("4002002")) {
            setBatchVehiDataArray(pledgeDataArray);
        } else if (pledgeStatus.equals("4002001")) {
            setBatchVehiDataArray(traningDataArray);
        } else if (pledgeStatus.equals("4002004")) {
            setBatchVehiDataArray(replaceDataArray);
        } else {
            setBatchVehiDataArray(allVehiDataArr);
        }

        // The counter reads selected over shown; with 12 shown vehicles it starts as "可选车辆(0/12)".
        selVehiNumTextView.setText("可选车辆(0/"+batchVehiDataArray.size()+")");
    }

    //MARK:设置是否全选车辆
    public void setIsAllSelVehiTag(String tag) {
        // Only "1" and "2" change the label; any other tag is stored but leaves the button text as
        // it was.
        isAllSelVehiTag = tag;
        if (tag.equals("1")) {
            allSelVehiButton.setText("全选");
        } else if (tag.equals("2")) {
            allSelVehiButton.setText("不全选");
        }
    }

    //MARK:设置车辆数组
    public void setBatchVehiDataArray(ArrayList<CJ_DailyCheckLibVehicleModel> dataArr) {
        // Stores the reference that was passed in, so later tag changes on these models are seen
        // by the adapter once it is notified.
        batchVehiDataArray = dataArr;
        batchAdapter.setBatchVehiList(dataArr);
        batchAdapter.notifyDataSetChanged();
    }

    //MARK:点击"选择质押状态"按钮
    private void batchVehiFeedback_allVehiButtonClick() {
        // The buckets are rebuilt on each click. Every vehicle's selection, including vehicles
        // outside the shown list, is cleared once a choice is made.
        final ArrayList<CJ_DailyCheckLibVehicleModel> pledgeDataArray = new ArrayList<>();
        final ArrayList<CJ_DailyCheckLibVehicleModel> traningDataArray = new ArrayList<>();
        final ArrayList<CJ_DailyCheckLibVehicleModel> replaceDataArray = new ArrayList<>();

        for (int i = 0; i < allVehiDataArr.size(); i++) {
            CJ_DailyCheckLibVehicleModel vehicleModel = allVehiDataArr.get(i);
            if (!GeneralUtils.isNullOrZeroLenght(vehicleModel.getPledgeStatus())) {
                if (vehicleModel.getPledgeStatus().equals("4002002")) {
                    pledgeDataArray.add(vehicleModel);
                } else if (vehicleModel.getPledgeStatus().equals("4002001")) {
                    traningDataArray.add(vehicleModel);
                } else if (vehicleModel.getPledgeStatus().equals("4002004")) {
                    replaceDataArray.add(vehicleModel);
                }
            }
        }

        // The two arrays are parallel and follow the sheet order; for example, actionId 1002 gives
        // index 2, which is "4002001" with the label "在途".
        final String[] pledgeStatusArray = {"1", "4002002", "4002001", "4002004"};
        final String[] pledgeStatusNameArray = {"全部", "质押", "在途", "置换"};
        ActionSheetDialog alert = new ActionSheetDialog(CJ_BatchVehiFeedbackActivity.this, pledgeStatusNameArray, new ButtonClickListener() {
            @Override
            public void buttonSelectClick(int actionId) {
                //选项按钮编号从1000开始
                int index = actionId - 1000;
                for (CJ_DailyCheckLibVehicleModel vehicleModel : allVehiDataArr) {
                    vehicleModel.setIsSelVehiTag("1");
                }
                // Only the label and pledgeStatus change here; the abnormal-status choices fixed
                // in onCreate are not rebuilt.
                allVehiButton.setText(pledgeStatusNameArray[index]);
                pledgeStatus = pledgeStatusArray[index];

                //全部车辆、质押、在途、置换
                if (pledgeStatus.equals("1")) {
                    // Every branch resets the select-all button to "全选", because all tags were
                    // just cleared to "1".
                    setIsAllSelVehiTag("1");
                    setBatchVehiDataArray(allVehiDataArr);
                } else if (pledgeStatus.equals("4002002")) {
                    setIsAllSelVehiTag("1");
                    setBatchVehiDataArray(pledgeDataArray);
                } else if (pledgeStatus.equals("4002001")) {
                    setIsAllSelVehiTag("1");
                    setBatchVehiDataArray(traningDataArray);
                } else if (pledgeStatus.equals("4002004")) {
                    setIsAllSelVehiTag("1");
                    setBatchVehiDataArray(replaceDataArray);
                } else {
                    setIsAllSelVehiTag("1");
                    setBatchVehiDataArray(allVehiDataArr);
                }

                // Nothing is selected after a switch, so the counter restarts at zero over the
                // size of the new list.
                selVehiNumTextView.setText("可选车辆(0/"+batchVehiDataArray.size()+")");
            }
        });
        alert.showActionSheetDialog();
    }

    //MARK:点击"全选车辆"按钮
    private void batchVehiFeedback_allSelVehiButtonClick() {
        // Tag "1" selects every shown row that is not yet selected, and tag "2" clears every shown
        // selected row; vehicles outside the current filter are not touched.
        if (isAllSelVehiTag.equals("1")) {
            for (CJ_DailyCheckLibVehicleModel vehicleModel : batchVehiDataArray) {
                if (vehicleModel.getIsSelVehiTag().equals("1")) {
                    vehicleModel.setIsSelVehiTag("2");
                }
            }

            setIsAllSelVehiTag("2");
            batchAdapter.notifyDataSetChanged();
            // After select-all, the selected count equals the list size; for example, 7 rows give
            // "可选车辆(7/7)".
            selVehiNumTextView.setText("可选车辆("+batchVehiDataArray.size()+"/"+batchVehiDataArray.size()+")");

        } else if (isAllSelVehiTag.equals("2")) {
            // This path undoes select-all, returning every shown row to unselected and the counter
            // to zero.
            for (CJ_DailyCheckLibVehicleModel vehicleModel : batchVehiDataArray) {
                if (vehicleModel.getIsSelVehiTag().equals("2")) {
                    vehicleModel.setIsSelVehiTag("1");
                }
            }

            setIsAllSelVehiTag("1");
            batchAdapter.notifyDataSetChanged();
            selVehiNumTextView.setText("可选车辆(0/"+batchVehiDataArray.size()+")");
        }
    }

    //MARK:点击"选择车辆异常状态"按钮
    private void batchVehiFeedback_vehiAbnormalStatusButtonClick() {
        //隐藏键盘
        AppUtil.hideSoftKeyboard(this);

        // The sheet lists the names from onCreate; picking one maps back to the code at the same
        // index.
        ActionSheetDialog alert = new ActionSheetDialog(CJ_BatchVehiFeedbackActivity.this, abnormalStatusNameArr, new ButtonClickListener() {
            @Override
            public void buttonSelectClick(int actionId) {
                int index = actionId - 1000;
                // A new pick does not clear values entered in another status's panel; those values
                // are read only when their own status is the one confirmed.
                abnormalStatus = abnormalStatusArr[index];
                abnormalStatusName = abnormalStatusNameArr[index];
                vehiAbnormalStatusButton.setText(abnormalStatusName);
                // The matching panel is shown as soon as a status is picked.
                batchVehiFeedback_showUIWithAbnormalStatus(abnormalStatus);
            }
        });
        alert.showActionSheetDialog();
    }

    //MARK:根据车辆异常状态展示UI
    private void batchVehiFeedback_showUIWithAbnormalStatus(String status) {
        // Exactly one panel is shown for each of the five codes that have extra fields, and every
        // other code hides all five panels.
        if (status.equals("1087001")) {
            bgPrivateMoveView.setVisibility(View.VISIBLE);
            bgPrivateSellView.setVisibility(View.GONE);
            bgRiskMoveView.setVisibility(View.GONE);
            bgStealView.setVisibility(View.GONE);
            bgDirectSendTwoNetView.setVisibility(View.GONE);
        } else if (status.equals("1087003")) {
            bgPrivateMoveView.setVisibility(View.GONE);
            bgPrivateSellView.setVisibility(View.VISIBLE);
            bgRiskMoveView.setVisibility(View.GONE);
            bgStealView.setVisibility(View.GONE);
            bgDirectSendTwoNetView.setVisibility(View.GONE);
        } else if (status.equals("1087007")) {
            bgPrivateMoveView.setVisibility(View.GONE);
            bgPrivateSellView.setVisibility(View.GONE);
            bgRiskMoveView.setVisibility(View.VISIBLE);
            bgStealView.setVisibility(View.GONE);
            bgDirectSendTwoNetView.setVisibility(View.GONE);
        } else if (status.equals("1087008")) {
            bgPrivateMoveView.setVisibility(View.GONE);
            bgPrivateSellView.setVisibility(View.GONE);
            bgRiskMoveView.setVisibility(View.GONE);
            bgStealView.setVisibility(View.VISIBLE);
            bgDirectSendTwoNetView.setVisibility(View.GONE);
        } else if (status.equals("1087009")) {
            bgPrivateMoveView.setVisibility(View.GONE);
            bgPrivateSellView.setVisibility(View.GONE);
            bgRiskMoveView.setVisibility(View.GONE);
            bgStealView.setVisibility(View.GONE);
            bgDirectSendTwoNetView.setVisibility(View.VISIBLE);
        } else {
            // Codes such as 1087014 (repair or test) or 1087011 (not yet arrived) need only the
            // remark, so no panel is shown.
            bgPrivateMoveView.setVisibility(View.GONE);
            bgPrivateSellView.setVisibility(View.GONE);
            bgRiskMoveView.setVisibility(View.GONE);
            bgStealView.setVisibility(View.GONE);
            bgDirectSendTwoNetView.setVisibility(View.GONE);
        }
    }

    //MARK:点击"私移库房属性"按钮
    private void batchVehiFeedback_privateMoveWarehButtonClick() {
        //隐藏键盘
        AppUtil.hideSoftKeyboard(this);

        // Without a task id there is no key for the warehouse JSON, so the sheet cannot be built.
        if (taskIdList.size() == 0) {
            Toast.makeText(this.getApplicationContext(), "没有任务id！", Toast.LENGTH_SHORT).show();
            return;
        }
        // Warehouses are listed per task, so one warehouse choice cannot cover vehicles from two
        // tasks.
        if (taskIdList.size() > 1) {
            Toast.makeText(this.getApplicationContext(), "存在两个不同任务，无法进行批量私移！", Toast.LENGTH_SHORT).show();
            return;
        }

        // The single task id is the key into the warehouse JSON.
        String taskId = taskIdList.get(0);

        try {
            // The JSON is an object keyed by task id; each value holds a "warehs" array whose
            // entries carry type and typeName. A missing key or malformed text throws, which the
            // catch below only prints, so the user sees no sheet and no toast.
            JSONObject taskShopInfoDic = new JSONObject(checkLibData.getWarehTaskShopJson());
            JSONObject taskInfoDic = taskShopInfoDic.getJSONObject(taskId);
            JSONArray warehArr = taskInfoDic.getJSONArray("warehs");
            if (warehArr.length() > 0) {
                // Keying the map by type removes repeated warehouse types, and a later entry
                // overwrites the name of an earlier one; HashMap iteration also means the sheet
                // order need not follow the JSON order.
                Map<String, String> warehsDict = new HashMap<>();
                for (int i = 0; i < warehArr.length(); i++) {
                    JSONObject warehDict = warehArr.getJSONObject(i);
                    String type = warehDict.getString("type");
                    String typeName = warehDict.getString("typeName");

                    warehsDict.put(type, typeName);
                }

                List<String> warehTypeArray = new ArrayList<>();
                List<String> warehTypeNameArray = new ArrayList<>();

                for (Map.Entry<String, String> entry : warehsDict.entrySet()) {
                    String type = entry.getKey();
                    String typeName = entry.getValue();
                    // Entries of type 3013001 are never offered; if none of the other types
                    // remain, the toast below is shown.
                    if (!type.equals("3013001")) {
                        warehTypeArray.add(type);
                        warehTypeNameArray.add(typeName);
                    }
                }

                if (warehTypeArray.size() > 0) {
                    // The code 1087001 routes the pick to the private-move fields and button.
                    privateMoveAndDirectSend__showBatchWarehTypeActionSheet("1087001", warehTypeArray, warehTypeNameArray);
                } else {
                    Toast.makeText(this.getApplicationContext(), "不存在私移库房！", Toast.LENGTH_SHORT).show();
                }

            } else {
                Toast.makeText(this.getApplicationContext(), "不存在私移库房！", Toast.LENGTH_SHORT).show();
            }

        } catch (Exception e) {
            // Any parsing failure is only printed, and no warehouse type is stored.
            e.printStackTrace();
        }
    }

    //MARK:点击"私移地址"按钮
    private void batchVehiFeedback_privateMoveAddrButtonClick() {
        //隐藏键盘
        AppUtil.hideSoftKeyboard(this);

        // The address list is filtered by the chosen type, so it cannot be built until a type is
        // set.
        if (GeneralUtils.isNullOrZeroLenght(privateMoveWarehType)) {
            Toast.makeText(this.getApplicationContext(), "请选择私移库房属性！", Toast.LENGTH_SHORT).show();
            return;
        }

        // The code passed here selects which type filter is applied and which fields receive the
        // pick.
        privateMoveAndDirectSend_selectBatchWarehAddrAction("1087001");
    }

    //MARK:点击"私售原因"按钮
    private void batchVehiFeedback_privateSellReasonButtonClick() {
        //隐藏键盘
        AppUtil.hideSoftKeyboard(this);

        // The chosen text itself, not an index or a code, is stored and later saved as the second
        // level.
        final String[] privateSellStrs = {"已销售未回款", "已回款未审批", "未提供照片", "照片作假", "店方不告知去向", "其他"};
        ActionSheetDialog alert = new ActionSheetDialog(CJ_BatchVehiFeedbackActivity.this, privateSellStrs, new ButtonClickListener() {
            @Override
            public void buttonSelectClick(int actionId) {
                int index = actionId - 1000;
                // The button label and the stored reason are both set from the same array entry.
                privateSellReasonButton.setText(privateSellStrs[index]);
                privateSellReason = privateSellStrs[index];
            }
        });
        alert.showActionSheetDialog();
    }

    //MARK:点击"直发库房属性"按钮
    private void batchVehiFeedback_directSendWarehButtonClick() {
        //隐藏键盘
        AppUtil.hideSoftKeyboard(this);

        // These checks and the JSON lookup repeat the private-move ones; only the toast wording
        // and the status code passed on differ.
        if (taskIdList.size() == 0) {
            Toast.makeText(this.getApplicationContext(), "没有任务id！", Toast.LENGTH_SHORT).show();
            return;
        }
        if (taskIdList.size() > 1) {
            Toast.makeText(this.getApplicationContext(), "存在两个不同任务，无法进行批量！", Toast.LENGTH_SHORT).show();
            return;
        }

        String taskId = taskIdList.get(0);

        try {
            // This is the same task-keyed JSON that the private-move lookup reads.
            JSONObject taskShopInfoDic = new JSONObject(checkLibData.getWarehTaskShopJson());
            JSONObject taskInfoDic = taskShopInfoDic.getJSONObject(taskId);
            JSONArray warehArr = taskInfoDic.getJSONArray("warehs");
            if (warehArr.length() > 0) {
                Map<String, String> warehsDict = new HashMap<>();

                for (int i = 0; i < warehArr.length(); i++) {
                    JSONObject warehDict = warehArr.getJSONObject(i);
                    String type = warehDict.getString("type");
                    String typeName = warehDict.getString("typeName");
                    warehsDict.put(type, typeName);
                }

                List<String> warehTypeArray = new ArrayList<>();
                List<String> warehTypeNameArray = new ArrayList<>();

                for (Map.Entry<String, String> entry : warehsDict.entrySet()) {
                    String type = entry.getKey();
                    String typeName = entry.getValue();
                    if (!type.equals("3013001")) {
                        warehTypeArray.add(type);
                        warehTypeNameArray.add(typeName);
                    }
                }

                if (warehTypeArray.size() > 0) {
                    // The code 1087009 routes the pick to the direct-send fields and button.
                    privateMoveAndDirectSend__showBatchWarehTypeActionSheet("1087009", warehTypeArray, warehTypeNameArray);
                } else {
                    Toast.makeText(this.getApplicationContext(), "不存在直发库房！", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(this.getApplicationContext(), "不存在直发库房！", Toast.LENGTH_SHORT).show();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //MARK:点击"直发地址"按钮
    private void batchVehiFeedback_directSendAddrButtonClick() {
        //隐藏键盘
        AppUtil.hideSoftKeyboard(this);

        // A direct-send type must be chosen first, because the address list is filtered by it.
        if (GeneralUtils.isNullOrZeroLenght(directSendWarehType)) {
            Toast.makeText(this.getApplicationContext(), "请选择直发库房属性！", Toast.LENGTH_SHORT).show();
            return;
        }

        privateMoveAndDirectSend_selectBatchWarehAddrAction("1087009");
    }

    //MARK:显示批量私移、直发库房类型选择Sheet
    private void privateMoveAndDirectSend__showBatchWarehTypeActionSheet(final String abnormalStatus, List<String> warehTypeArray, List<String> warehTypeNameArray) {
        // Arrays are taken here so the sheet and its callback can index them; they are final
        // because the callback runs after this method has returned.
        final String[] warehTypeStrs = warehTypeArray.toArray(new String[0]);
        final String[] warehTypeNameStrs = warehTypeNameArray.toArray(new String[0]);

        ActionSheetDialog alert = new ActionSheetDialog(CJ_BatchVehiFeedbackActivity.this, warehTypeNameStrs, new ButtonClickListener() {
            @Override
            public void buttonSelectClick(int actionId) {
                // The sheet numbers its options from 1000, so subtracting 1000 gives the array
                // index.
                int index = actionId - 1000;
                // The status code passed in decides which pair of fields and button the pick
                // fills; any other code stores nothing.
                if (abnormalStatus.equals("1087001")) {       //私移
                    privateMoveWarehButton.setText(warehTypeNameStrs[index]);
                    privateMoveWarehType = warehTypeStrs[index];
                    privateMoveWarehTypeName = warehTypeNameStrs[index];
                } else if (abnormalStatus.equals("1087009")) {  //直发
                    directSendWarehButton.setText(warehTypeNameStrs[index]);
                    directSendWarehType = warehTypeStrs[index];
                    directSendWarehTypeName = warehTypeNameStrs[index];
                }
            }
        });
        alert.showActionSheetDialog();
    }

    //MARK:私移、直发选择批量库房地址动作
    private void privateMoveAndDirectSend_selectBatchWarehAddrAction(final String exceptionResult) {
        // Reaching this line requires a stored warehouse type, which is set only after the
        // single-task check passed; taskIdList is filled only in onCreate, so it holds exactly one
        // id here.
        String taskId = taskIdList.get(0);

        try {
            JSONObject taskShopInfoDic = new JSONObject(checkLibData.getWarehTaskShopJson());
            JSONObject taskInfoDic = taskShopInfoDic.getJSONObject(taskId);
            JSONArray warehArr = taskInfoDic.getJSONArray("warehs");

            // An empty "warehs" array skips straight to the toast saying that no address can be
            // chosen.
            if (warehArr.length() > 0) {
                List<String> warehIdArray = new ArrayList<>();
                List<String> warehAddrArray = new ArrayList<>();
                // Only entries whose type equals the stored type for this status are kept, as
                // parallel id and address lists in JSON order; repeated addresses are not removed.
                for (int i = 0; i < warehArr.length(); i++) {
                    JSONObject warehDict = warehArr.getJSONObject(i);
                    String type = warehDict.getString("type");

                    if (exceptionResult.equals("1087001")) {       //私移
                        if (type.equals(privateMoveWarehType)) {
                            String id = warehDict.getString("id");
                            String addr = warehDict.getString("addr");
                            warehIdArray.add(id);
                            warehAddrArray.add(addr);
                        }
                    } else if (exceptionResult.equals("1087009")) {  //直发
                        if (type.equals(directSendWarehType)) {
                            String id = warehDict.getString("id");
                            String addr = warehDict.getString("addr");
                            warehIdArray.add(id);
                            warehAddrArray.add(addr);
                        }
                    }
                }

                // When no entry matched the stored type, the toast below replaces the address
                // dialog.
                if (warehIdArray.size() > 0) {
                    privateMoveAndDirectSend_showBatchWarehAddrActionSheet(exceptionResult, warehIdArray, warehAddrArray);
                } else {
                    // The toast text depends on the status code; any other code shows nothing.
                    if (exceptionResult.equals("1087001")) {
                        Toast.makeText(this.getApplicationContext(), "不能选择私移地址！", Toast.LENGTH_SHORT).show();
                    } else if (exceptionResult.equals("1087009")) {
                        Toast.makeText(this.getApplicationContext(), "不能选择直发地址！", Toast.LENGTH_SHORT).show();
                    }
                }

            } else {
                if (exceptionResult.equals("1087001")) {
                    Toast.makeText(this.getApplicationContext(), "不能选择私移地址！", Toast.LENGTH_SHORT).show();
                } else if (exceptionResult.equals("1087009")) {
                    Toast.makeText(this.getApplicationContext(), "不能选择直发地址！", Toast.LENGTH_SHORT).show();
                }
            }

        } catch (Exception e) {
            // A missing key such as "id" or "addr" ends here, with nothing selected and no message
            // shown.
            e.printStackTrace();
        }
    }

    //MARK:显示批量私移、直发地址选择框
    private void privateMoveAndDirectSend_showBatchWarehAddrActionSheet(final String abnormalStatus, final List<String> warehIdArray, final List<String> warehAddrArray) {
        // The dialog's index points into both parallel lists, so the address and the id at that
        // index always belong to the same warehouse entry.
        CJ_PatrolReortQuestionDialog alert = new CJ_PatrolReortQuestionDialog(CJ_BatchVehiFeedbackActivity.this, new CJ_PatrolReortQuestionDialog.PatrolReportQuestionListener() {
            @Override
            public void selectPatrolReportQuestionAction(int index) {
                //地址与库房id以"&&"拼接
                if (abnormalStatus.equals("1087001")) {       //私移
                    privateMoveAddrButton.setText(warehAddrArray.get(index));
                    // The button shows only the address, while the stored value appends the id;
                    // for example, address "X" with id "7" is stored as "X&&7".
                    privateMoveAddr = warehAddrArray.get(index).concat("&&").concat(warehIdArray.get(index));
                } else if (abnormalStatus.equals("1087009")) {  //直发
                    directSendAddrButton.setText(warehAddrArray.get(index));
                    directSendAddr = warehAddrArray.get(index).concat("&&").concat(warehIdArray.get(index));
                }
            }
        });
        // The address list must be set before the dialog is shown, because the dialog displays
        // these entries.
        alert.setQuestionNameList(warehAddrArray);
        alert.showPatrolReortQuestionDialog();
    }

    //MARK:点击"正常"按钮
    private void batchVehiFeedback_normalButtonClick() {
        //隐藏键盘
        AppUtil.hideSoftKeyboard(this);
        // Only carStatus and the two icons change; the abnormal status and its fields are left as
        // they are.
        carStatus = "0";
        normalImageView.setImageResource(R.mipmap.btn_checklib_sel);
        abnormalImageView.setImageResource(R.mipmap.btn_checklib_nal);
    }

    //MARK:点击"异常"按钮
    private void batchVehiFeedback_abnormalButtonClick() {
        //隐藏键盘
        AppUtil.hideSoftKeyboard(this);
        // "1" here is the vehicle-condition flag saved with each vehicle, separate from the
        // abnormal-status code.
        carStatus = "1";
        normalImageView.setImageResource(R.mipmap.btn_checklib_nal);
        abnormalImageView.setImageResource(R.mipmap.btn_checklib_sel);
    }

    //MARK:OnItemClickListener代理
    //列表点击代理
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
        // The header row reports a negative id through the header-wrapping adapter, so taps on it
        // are ignored.
        if (id < 0) {
            return;
        }
        // The id is used as the index into batchVehiDataArray, so the adapter's item ids must
        // equal each row's position in that list.
        CJ_DailyCheckLibVehicleModel vehicleModel = batchVehiDataArray.get((int)id);
        // A tap flips the row between "1" and "2"; any other tag value is left unchanged.
        if (vehicleModel.getIsSelVehiTag().equals("2")) {
            vehicleModel.setIsSelVehiTag("1");
        } else if (vehicleModel.getIsSelVehiTag().equals("1")) {
            vehicleModel.setIsSelVehiTag("2");
        }

        batchAdapter.notifyDataSetChanged();

        // selCount counts the unselected ("1") rows, while unselVehiDataArray collects the
        // selected ("2") rows, and its size is the first number shown. With 5 rows and 2 tapped,
        // selCount is 3 and the text reads "可选车辆(2/5)".
        int selCount = 0;
        ArrayList<CJ_DailyCheckLibVehicleModel> unselVehiDataArray = new ArrayList<>();
        for (CJ_DailyCheckLibVehicleModel model : batchVehiDataArray) {
            if (model.getIsSelVehiTag().equals("1")) {
                selCount += 1;
            } else {
                unselVehiDataArray.add(model);
            }
        }

        // While any row is unselected, the button offers "全选"; once every row is selected, it
        // offers "不全选".
        if (selCount > 0) {
            setIsAllSelVehiTag("1");
        } else {
            setIsAllSelVehiTag("2");
        }

        // This text keeps the counter in step with the per-row taps, using the same
        // selected-over-shown format as the other counter updates.
        selVehiNumTextView.setText("可选车辆("+unselVehiDataArray.size()+"/"+batchVehiDataArray.size()+")");
    }

    //MARK:按下时隐藏键盘
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The keyboard is hidden on the initial press, and returning false lets the touch continue
        // to the view's other handlers.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            AppUtil.hideSoftKeyboard(this);
        }
        return false;
    }

    //MARK:系统方法
    @Override
    public void onBackPressed() {
        // The default back handling runs first; the line after it only logs.
        super.onBackPressed();
        System.out.println("按下了back键  onBackPressed");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //拦截返回键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The back key finishes the screen through AppManager instead of the default handling,
            // and no result is set before it does.
            System.out.println("按下了back键  onKeyDown()");
            AppManager.getInstance().finishActivity(this);
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onDestroy() {
        // This only logs after the default teardown.
        super.onDestroy();
        System.out.println("执行 onDestroy()");
    }
}
