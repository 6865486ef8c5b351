/*
 * Shows one work-station task that arrives in the intent and fills the header views from that task
 * model. It then sends three requests: one for the operation codes that decide which action
 * buttons appear, one for the task's detail rows in the list, and one for the employees a task can
 * be assigned to. Each action button ends in workStationTaskApply_operationAction, which posts the
 * task id with an operation code and, on success, reloads the button bar and status so they match
 * the task's new state. The VIN box filters the full detail list held in
 * allWorkStationTaskDetailDataList into the list the adapter shows. The order in onCreate matters:
 * the model must be read and the views bound before any request callback writes into them.
 */
package cn.melleria.app.pkb.pages.workstation.view;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import cn.melleria.app.pkb.R;
import cn.melleria.app.pkb.pages.businesscenter.view.CJ_RenewalReceiveCarActivity;
import cn.melleria.app.pkb.pages.main.view.ApprFileActivity;
import cn.melleria.app.pkb.pages.main.view.ApprProcHisActivity;
import cn.melleria.app.pkb.pages.main.view.CJ_MapViewActivity;
import cn.melleria.app.pkb.pages.workstation.controller.CJ_WorkStationTaskApplyAdapter;
import cn.melleria.app.pkb.pages.workstation.model.CJ_WorkStationEmpModel;
import cn.melleria.app.pkb.pages.workstation.model.CJ_WorkStationTaskDetailModel;
import cn.melleria.app.pkb.pages.workstation.model.CJ_WorkStationTaskModel;
import cn.melleria.app.pkb.utility.constant.CJ_BusinessCenterReqObject;
import cn.melleria.app.pkb.utility.constant.DishConstant;
import cn.melleria.app.pkb.utility.network.ITRequestResult;
import cn.melleria.app.pkb.utility.utils.DirectSenndWarehAddrDialog;

import com.tellerex.photofactory.factory.PhotoFactory;
import com.tellerex.photofactory.permission.PermissionAlwaysDenied;
import com.tellerex.photofactory.result.ResultData;
import com.prisatro.basefoundation.tools.AppManager;
import com.prisatro.basefoundation.tools.BitmapUtil;
import com.prisatro.basefoundation.tools.FastJsonHelper;
import com.prisatro.basefoundation.tools.GeneralUtils;
import com.prisatro.basefoundation.utility.ButtonClickListener;
import com.prisatro.basefoundation.utility.ButtonOnMultiClick;
import com.prisatro.basefoundation.view.ActionSheetDialog;
import com.yaoqing.dialogtiplib.ProgressHUD;
import com.yaoqing.dialogtiplib.dialog_tip.TipLoadDialog;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

/**
 * 任务明细
 */

public class CJ_WorkStationTaskApplyActivity extends AppCompatActivity {

    /**
     * Task model read from the intent's parcelable extras in onCreate. The header setup, every
     * button handler and every request read it, so the intent must carry it.
     */
    private CJ_WorkStationTaskModel workStationTaskModel;//工作站任务Model
    private TextView taskStatusTextView;//状态
    private TextView ptlShopNameTextView;//商家

    private TextView ptlShopDetailTextView;//商家详情
    /**
     * Folder under DishConstant.PanKuBao_path where camera and gallery picks are written, for
     * example <base>/photo/<millis>.png, as built in the two add-image methods.
     */
    private String photoPath = DishConstant.PanKuBao_path + File.separator + "photo";
    private EditText vinNumEditText;//VIN查询
    private TextView warehTypeTextView;//车库类型
    private TextView gainTaskWayTextView;//领取任务方式 1抢 2、3派
    private TextView taskTypeTextView;//任务类型

    private View locationButton;//定位
    private TipLoadDialog workStationTaskApplyTipLoadDialog;
    /**
     * Passed to every ProgressHUD call except the loading call in
     * workStationTaskApply_operationAction, which passes a literal true. It is set true in
     * onCreate, onResume and before each operation, and false in onPause and onDestroy.
     */
    boolean isWorkStationTaskApplyProgress;

    private TextView ptlShopAddrTextView;//仓库地址
    private TextView distanceTextView;//距离、公里数

    private View bgTaskRecCodeView;
    private TextView taskRecCodeTextView;//提车码
    private TextView vehiNumberLeftTextView;//车数左
    private TextView vehiNumberTextView;//车数

    private TextView vehiMoneyLeftTextView;//车金额左
    private TextView vehiMoneyTextView;//车金额
    private View bgReturnTimeView;
    private TextView returnTimeTextView;//退货时间
    private TextView taskArriveTimeTextView;//到达时间
    private View bgConfirmFinishTimeView;
    private TextView confirmFinishTimeTextView;//确认完成时间

    private View bgButtonsView;
    private TextView approveHistoryButton;//查看审批历史
    private TextView checkFileButton;//查看附件
    private TextView checkConfirmationButton;//查看确认书
    private TextView uploadConfirmationButton;//上传确认书

    private TextView returnTaskButton;//退单
    private TextView allotHistoryButton;//分配历史

    private TextView allotTaskButton;//分配 、重新分配
    /**
     * Read from DishConstant.WorkStationTaskAllotType in the intent. Only the string "1" lets the
     * grab/dispatch tag show; any other value, or none, hides it.
     */
    private String allotTypeStr;//分配类型
    private TextView applyTaskButton;//申请
    private TextView finishTaskButton;//完成业务
    private TextView takePledgeButton;//取押金

    private ListView workStationTaskApplyListView;//工作台任务 明细列表
    private View workStationTaskApplyEmptyView;//工作台任务 空视图
    private CJ_WorkStationTaskApplyAdapter applyAdapter;

    /**
     * Full set of detail rows from the last successful load. The VIN filter searches this list,
     * not the filtered one, so deleting characters can bring rows back.
     */
    private ArrayList<CJ_WorkStationTaskDetailModel> allWorkStationTaskDetailDataList;//工作站任务明细数据
    /**
     * Rows the adapter currently shows. After a load this is the same list object as the full set;
     * after a VIN search it is a new filtered list.
     */
    private ArrayList<CJ_WorkStationTaskDetailModel> workStationTaskDetailModels;//工作站任务明细数据,列表需要显示的数据

    /**
     * Employees offered by the allot sheet. It starts empty and is replaced only when the employee
     * request returns a non-empty body, so after a failed request it stays empty and the allot
     * click fetches again.
     */
    private ArrayList<CJ_WorkStationEmpModel> empDataList;
    /**
     * These are the operation codes from the last button reload. The list stays null until a
     * list arrives, and the allot click reads it.
     */
    private ArrayList<String> buttonList;
    private String taskStatusName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_workstationtaskapply);

        //加入activity 到程序中
        AppManager.getInstance().addActivity(this);

        // The back arrow and the hardware back key (see onKeyDown) both close this screen through
        // AppManager, which this activity joined just above, rather than through finish().
        TextView textView_navTitle = (TextView) findViewById(R.id.text_navTitle);
        View btn_navBack = findViewById(R.id.btn_navBack);
        btn_navBack.setVisibility(View.VISIBLE);
        btn_navBack.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                AppManager.getInstance().finishActivity(CJ_WorkStationTaskApplyActivity.this);//退出本Activity
            }
        });

        // The launching intent must carry extras with the allot type string and the task model.
        // The model is dereferenced on the next line, so a missing model fails here.
        Bundle bundle = this.getIntent().getExtras();
        allotTypeStr = bundle.getString(DishConstant.WorkStationTaskAllotType);
        workStationTaskModel = bundle.getParcelable(DishConstant.WorkStationTaskModel);
        // The title is the business name plus "申请"; a BusiNoName of "X" gives "X申请". With no name,
        // only "申请" is shown.
        if (!GeneralUtils.isNullOrZeroLenght(workStationTaskModel.getBusiNoName())) {
            textView_navTitle.setText(workStationTaskModel.getBusiNoName().concat("申请"));
        } else {
            textView_navTitle.setText("申请");
        }

        isWorkStationTaskApplyProgress = true;
        //提示框
        workStationTaskApplyTipLoadDialog = new TipLoadDialog(CJ_WorkStationTaskApplyActivity.this);

        // Both lists exist before the view setup because the VIN watcher registered there reads
        // the full list, and the allot click reads the employee list, before any response has
        // arrived.
        empDataList = new ArrayList<CJ_WorkStationEmpModel>();
        allWorkStationTaskDetailDataList = new ArrayList<CJ_WorkStationTaskDetailModel>();
        // Views must be bound before the three requests below, since their callbacks write
        // directly into those views. Of the three, only the detail load shows the progress dialog.
        _initWithConfigWorkStationTaskApplyView();

        reloadWorkStationTaskApplyGetEmpData();
        _reloadWorkStationTaskApplyButtons();
        _reloadWithWorkStationTaskApplyData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Turns progress display back on after onPause switched it off. Nothing is reloaded on
        // return, so the screen keeps the data from the last requests.
        isWorkStationTaskApplyProgress = true;

    }

    @Override
    protected void onPause() {
        super.onPause();
        // A dialog that is still showing is dismissed before the activity leaves the foreground,
        // and later HUD calls receive false until onResume sets the flag again.
        if (workStationTaskApplyTipLoadDialog.isShowing()) {
            workStationTaskApplyTipLoadDialog.dismiss();
        }
        isWorkStationTaskApplyProgress = false;
    }

    //初始化工作站任务申请控制器
    private void _initWithConfigWorkStationTaskApplyView() {
        // Sets, through a static call on PhotoFactory, the handler it invokes with a list of
        // permissions. The handler shows a dialog whose positive button hands off to the
        // executor's settings action; the negative button only closes the dialog.
        PhotoFactory.setPermissionAlwaysDeniedAction(new PermissionAlwaysDenied.Action() {
            @Override
            public void onAction(final Context context, List<String> permissions, final PermissionAlwaysDenied.Executor executor) {
                PhotoFactory.transformPermissionText(context, permissions);
                // join puts the separator only between names, so the message adds a final "权限"
                // itself. For names A and B the text reads "A权限\nB权限" followed by the question.
                String permissionList = TextUtils.join("权限\n", permissions);
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle("权限说明");
                builder.setMessage("您禁止了以下权限的动态申请:\n\n" + permissionList + "权限\n\n是否去应用权限管理中手动授权呢？");
                builder.setPositiveButton("去授权", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) { // 手动去应用权限授权
                        executor.toSetting();
                    }
                });
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                builder.show();
            }
        });

        vinNumEditText = (EditText) findViewById(R.id.editText_workStationTaskApplyList_vehicleVin);
        this.vinNumEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every edit and rebuilds a match list from the full set by substring on
                // VIN; typing "123" keeps every row whose VIN contains "123" anywhere. An empty
                // box matches every row, because indexOf("") is 0, which restores the full list.
                // When nothing matches, only a toast appears and the list keeps its previous
                // contents.
                ArrayList<CJ_WorkStationTaskDetailModel> searchList = new ArrayList<>();
                for (int i = 0; i < allWorkStationTaskDetailDataList.size(); i++) {
                    CJ_WorkStationTaskDetailModel taskDetailModel = allWorkStationTaskDetailDataList.get(i);
                    String vin = taskDetailModel.getVin();
                    if (vin.indexOf(s.toString()) != -1) {
                        searchList.add(taskDetailModel);
                    }
                }
                if (searchList.size() > 0) {
                    CJ_WorkStationTaskApplyActivity.this.setWorkStationTaskDetailModels(searchList);
                } else {
                    Toast.makeText(getApplicationContext(), "未搜索到结果！", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        ptlShopNameTextView = (TextView) findViewById(R.id.textView_workStationTaskApplyList_ptlShopName);
        ptlShopDetailTextView = (TextView) findViewById(R.id.textView_workStationTaskApplyList_ptlShopDetail);
        gainTaskWayTextView = (TextView) findViewById(R.id.textView_workStationTaskApplyList_gainTaskWay);//领取任务方式
        taskTypeTextView = (TextView) findViewById(R.id.textView_workStationTaskApplyList_taskType);

        taskStatusTextView = (TextView) findViewById(R.id.textView_workStationTaskApplyList_taskStatus);
        warehTypeTextView = (TextView) findViewById(R.id.textView_workStationTaskApplyList_warehType);
        distanceTextView = (TextView) findViewById(R.id.textView_workStationTaskApplyList_distance);
        locationButton = findViewById(R.id.button_workStationTaskApplyList_location);
        locationButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                workStationTaskApply_locationButtonClick();
            }
        });
        ptlShopAddrTextView = (TextView) findViewById(R.id.textView_workStationTaskApplyList_ptlShopAddr);

        bgTaskRecCodeView = findViewById(R.id.view_workStationTaskApplyList_bgTaskRecCode);
        taskRecCodeTextView = (TextView) findViewById(R.id.textView_workStationTaskApplyList_taskRecCode);
        vehiNumberLeftTextView = (TextView) findViewById(R.id.textView_workStationTaskApplyList_vehiNumberLeft);
        vehiNumberTextView = (TextView) findViewById(R.id.textView_workStationTaskApplyList_vehiNumber);
        vehiMoneyLeftTextView = (TextView) findViewById(R.id.textView_workStationTaskApplyList_vehiMoneyLeft);
        vehiMoneyTextView = (TextView) findViewById(R.id.textView_workStationTaskApplyList_vehiMoney);

        bgReturnTimeView = findViewById(R.id.view_workStationTaskApplyList_bgReturnTime);//退货时间View
        returnTimeTextView = (TextView) findViewById(R.id.textView_workStationTaskApplyList_returnTime);
        taskArriveTimeTextView = (TextView) findViewById(R.id.textView_workStationTaskApplyList_taskArriveTime);
        bgConfirmFinishTimeView = findViewById(R.id.view_workStationTaskApplyList_bgConfirmFinishTime);
        confirmFinishTimeTextView = (TextView) findViewById(R.id.textView_workStationTaskApplyList_confirmFinishTime);

        // A missing shop name or warehouse address shows as blank text; the view is not hidden.
        if (!GeneralUtils.isNullOrZeroLenght(workStationTaskModel.getPtlShopName())) {
            ptlShopNameTextView.setText(workStationTaskModel.getPtlShopName());
        } else {
            ptlShopNameTextView.setText("");
        }
        // Bank and brand are joined with "/". Bank "A" and brand "B" give "A/B"; only brand "B"
        // gives "/B"; only bank "A" gives "A"; neither gives an empty line.
        String shopDetailStr = "";
        if (!GeneralUtils.isNullOrZeroLenght(workStationTaskModel.getBankName())) {
            shopDetailStr = shopDetailStr.concat(workStationTaskModel.getBankName());
        }
        if (!GeneralUtils.isNullOrZeroLenght(workStationTaskModel.getBrandName())) {
            shopDetailStr = shopDetailStr.concat("/").concat(workStationTaskModel.getBrandName());
        }
        ptlShopDetailTextView.setText(shopDetailStr);

        //任务申请列表  领取任务方式
        if (!GeneralUtils.isNullOrZeroLenght(allotTypeStr)) {
            // The grab/dispatch tag appears only when the allot type is "1" and signStatus is "1"
            // (green 抢) or "2"/"3" (red 派). Any other combination, including a missing signStatus,
            // hides it.
            if (allotTypeStr.equals("1")) {
                if (!GeneralUtils.isNullOrZeroLenght(workStationTaskModel.getSignStatus())) {
                    if (workStationTaskModel.getSignStatus().equals("1")) {
                        gainTaskWayTextView.setVisibility(View.VISIBLE);
                        gainTaskWayTextView.setText("抢");
                        gainTaskWayTextView.setTextColor(getResources().getColor(R.color.bg_green));
                        gainTaskWayTextView.setBackgroundResource(R.drawable.bg_greenradius_1);
                    } else if (workStationTaskModel.getSignStatus().equals("2")) {
                        gainTaskWayTextView.setVisibility(View.VISIBLE);
                        gainTaskWayTextView.setText("派");
                        gainTaskWayTextView.setTextColor(getResources().getColor(R.color.bg_red));
                        gainTaskWayTextView.setBackgroundResource(R.drawable.bg_redradius_1);
                    } else if (workStationTaskModel.getSignStatus().equals("3")) {
                        gainTaskWayTextView.setVisibility(View.VISIBLE);
                        gainTaskWayTextView.setText("派");
                        gainTaskWayTextView.setTextColor(getResources().getColor(R.color.bg_red));
                        gainTaskWayTextView.setBackgroundResource(R.drawable.bg_redradius_1);
                    } else {
                        gainTaskWayTextView.setVisibility(View.GONE);
                    }
                } else {
                    gainTaskWayTextView.setVisibility(View.GONE);
                }
            } else {
                gainTaskWayTextView.setVisibility(View.GONE);
            }
        } else {
            gainTaskWayTextView.setVisibility(View.GONE);
        }

        //任务申请列表  任务类型
        if (!GeneralUtils.isNullOrZeroLenght(workStationTaskModel.getBusiNoName())) {
            taskTypeTextView.setVisibility(View.VISIBLE);
            // For busiNo 1001, 1018, 1096 or 1105 the type label gains a suffix from orginType:
            // "3" appends (换出), "4" appends (换入), and anything else leaves the plain name. busiNo
            // is compared without a null check, so whenever a business name is present the model
            // is expected to carry a busiNo as well.
            if (workStationTaskModel.getBusiNo().equals("1001") || workStationTaskModel.getBusiNo().equals("1018") || workStationTaskModel.getBusiNo().equals("1096") || workStationTaskModel.getBusiNo().equals("1105")) {
                if (!GeneralUtils.isNullOrZeroLenght(workStationTaskModel.getOrginType())) {
                    if (workStationTaskModel.getOrginType().equals("3")) {
                        taskTypeTextView.setText(workStationTaskModel.getBusiNoName().concat("(换出)"));
                    } else if (workStationTaskModel.getOrginType().equals("4")) {
                        taskTypeTextView.setText(workStationTaskModel.getBusiNoName().concat("(换入)"));
                    } else {
                        taskTypeTextView.setText(workStationTaskModel.getBusiNoName());
                    }
                } else {
                    taskTypeTextView.setText(workStationTaskModel.getBusiNoName());
                }
            } else {
                taskTypeTextView.setText(workStationTaskModel.getBusiNoName());
            }
        } else {
            taskTypeTextView.setVisibility(View.GONE);
        }
        // Warehouse type and distance hide their views when absent, unlike name and address, which
        // show blank text.
        if (!GeneralUtils.isNullOrZeroLenght(workStationTaskModel.getWarehTypeName())) {
            warehTypeTextView.setVisibility(View.VISIBLE);
            warehTypeTextView.setText(workStationTaskModel.getWarehTypeName());
        } else {
            warehTypeTextView.setVisibility(View.GONE);
        }
        if (!GeneralUtils.isNullOrZeroLenght(workStationTaskModel.getDistance())) {
            distanceTextView.setVisibility(View.VISIBLE);
            // Distance arrives as metres in a string and must parse as a float. For example,
            // "1234" becomes 1.234 and shows as "1.23km". The "0.00" pattern keeps one integer
            // digit, so "500" becomes 0.5 and shows as "0.50km".
            float distance = Float.valueOf(workStationTaskModel.getDistance()) / 1000;
            DecimalFormat decimalFormat = new DecimalFormat("0.00");//构造方法的字符格式这里如果小数不足2位,会以0补足.
            String p = decimalFormat.format(distance);//format 返回的是字符串
            distanceTextView.setText(p.concat("km"));
        } else {
            distanceTextView.setVisibility(View.GONE);
        }
        if (!GeneralUtils.isNullOrZeroLenght(workStationTaskModel.getWarehAddr())) {
            ptlShopAddrTextView.setText(workStationTaskModel.getWarehAddr());
        } else {
            ptlShopAddrTextView.setText("");
        }

        // Only the code's text view is toggled here; its background view bgTaskRecCodeView keeps
        // the visibility the layout gives it.
        if (!GeneralUtils.isNullOrZeroLenght(workStationTaskModel.getRecCode())) {
            taskRecCodeTextView.setVisibility(View.VISIBLE);
            taskRecCodeTextView.setText(workStationTaskModel.getRecCode());
        } else {
            taskRecCodeTextView.setVisibility(View.GONE);
            taskRecCodeTextView.setText("");
        }

        // The vehicle count gets the 台 suffix, so "12" becomes "12台". An absent count shows "0台",
        // while an absent money value shows blank.
        if (!GeneralUtils.isNullOrZeroLenght(workStationTaskModel.getTotal())) {
            vehiNumberTextView.setText(workStationTaskModel.getTotal().concat("台"));
        } else {
            vehiNumberTextView.setText("0台");
        }
        if (!GeneralUtils.isNullOrZeroLenght(workStationTaskModel.getMoney())) {
            vehiMoneyTextView.setText(workStationTaskModel.getMoney());
        } else {
            vehiMoneyTextView.setText("");
        }

        //退货时间
        if (!GeneralUtils.isNullOrZeroLenght(workStationTaskModel.getBusiNo())) {
            // The return-time row shows only for busiNo 1004, 1097, 1108, 1125 or 1144, and only
            // when a return time exists. For every other task the whole row, label included, is
            // hidden.
            if (workStationTaskModel.getBusiNo().equals("1004") || workStationTaskModel.getBusiNo().equals("1097") || workStationTaskModel.getBusiNo().equals("1108") || workStationTaskModel.getBusiNo().equals("1125") || workStationTaskModel.getBusiNo().equals("1144")) {
                if (!GeneralUtils.isNullOrZeroLenght(workStationTaskModel.getReturnTime())) {
                    bgReturnTimeView.setVisibility(View.VISIBLE);
                    returnTimeTextView.setText(workStationTaskModel.getReturnTime());
                } else {
                    bgReturnTimeView.setVisibility(View.GONE);
                }
            } else {
                bgReturnTimeView.setVisibility(View.GONE);
            }
        } else {
            bgReturnTimeView.setVisibility(View.GONE);
        }


        // Arrival time always occupies its row and is blank if absent. The confirm-finish row
        // disappears entirely when there is no confirm time.
        if (!GeneralUtils.isNullOrZeroLenght(workStationTaskModel.getInsertTime())) {
            taskArriveTimeTextView.setText(workStationTaskModel.getInsertTime());
        } else {
            taskArriveTimeTextView.setText("");
        }
        if (!GeneralUtils.isNullOrZeroLenght(workStationTaskModel.getConfirmTime())) {
            bgConfirmFinishTimeView.setVisibility(View.VISIBLE);
            confirmFinishTimeTextView.setText(workStationTaskModel.getConfirmTime());
        } else {
            bgConfirmFinishTimeView.setVisibility(View.GONE);
        }

        // Each button below calls one handler. setButtonList and the button reload decide which of
        // them are visible; the approval-history button is the one exception, set just after from
        // the model.
        bgButtonsView = findViewById(R.id.view_workStationTaskApplyList_bgButton);
        approveHistoryButton = (TextView) findViewById(R.id.button_workStationTaskApplyList_approveHistory);
        approveHistoryButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                workStationTaskApply_approveHistoryButtonClick();
            }
        });
        checkFileButton = (TextView) findViewById(R.id.button_workStationTaskApplyList_checkFile);
        checkFileButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                workStationTaskApply_checkFileButtonClick();
            }
        });
        checkConfirmationButton = (TextView) findViewById(R.id.button_workStationTaskApplyList_checkConfirmation);
        checkConfirmationButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                workStationTaskApply_checkConfirmationButtonClick();
            }
        });
        uploadConfirmationButton = (TextView) findViewById(R.id.button_workStationTaskApplyList_uploadConfirmation);
        uploadConfirmationButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                workStationTaskApply_uploadConfirmationButtonClick();
            }
        });
        returnTaskButton = (TextView) findViewById(R.id.button_workStationTaskApplyList_returnTask);
        returnTaskButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                workStationTaskApply_returnTaskButtonClick();
            }
        });
        allotHistoryButton = (TextView) findViewById(R.id.button_workStationTaskApplyList_allotHistory);
        allotHistoryButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                workStationTaskApply_allotHistoryButtonClick();
            }
        });


        allotTaskButton = (TextView) findViewById(R.id.button_workStationTaskApplyList_allotTask);
        allotTaskButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                workStationTaskApply_allotTaskButtonClick();
            }
        });
        applyTaskButton = (TextView) findViewById(R.id.button_workStationTaskApplyList_applyTask);
        applyTaskButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                workStationTaskApply_applyTaskButtonClick();
            }
        });
        finishTaskButton = (TextView) findViewById(R.id.button_workStationTaskApplyList_finishTask);
        finishTaskButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                workStationTaskApply_finishTaskButtonClick();
            }
        });
        takePledgeButton = (TextView) findViewById(R.id.button_workStationTaskApplyList_takePledge);
        takePledgeButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                workStationTaskApply_takePledgeButtonClick();
            }
        });


        // Approval history needs a workflow instance id. Without one the button hides, and its
        // handler repeats the check with a toast.
        if (!GeneralUtils.isNullOrZeroLenght(workStationTaskModel.getInstanceId())) {
            approveHistoryButton.setVisibility(View.VISIBLE);
        } else {
            approveHistoryButton.setVisibility(View.GONE);
        }


        workStationTaskApplyEmptyView = findViewById(R.id.emptyView_workStationTaskApplyList);
        workStationTaskApplyListView = (ListView) findViewById(R.id.listview_workStationTaskApplyList);
        // The adapter receives the task model here, once. Its rows come later through
        // setWorkStationTaskDetailModels.
        applyAdapter = new CJ_WorkStationTaskApplyAdapter(this, R.layout.item_workstationtaskapply);
        applyAdapter.setWorkStationTaskModel(workStationTaskModel);
        workStationTaskApplyListView.setAdapter(applyAdapter);
    }

    //获取工作站任务  列表上方按钮
    private void _reloadWorkStationTaskApplyButtons() {
        // The response is a JSON object with optional "statusName" and "bottons" (a list of
        // operation codes). If the body is empty, can't be read, lacks "bottons", or has an empty
        // list, the fallback opens the button bar only for busiType 1028310 (check confirmation)
        // or 1028311 (check file). An empty list hides the other buttons; in the remaining cases
        // they keep whatever visibility they already had.
        CJ_BusinessCenterReqObject.reloadGetWorkStationTaskOperationBottonsReqUrl(this, new ITRequestResult() {
            @Override
            public void onSuccessful(int statusCode, String message, String responseText, String extraParams) {
                if (!GeneralUtils.isNullOrZeroLenght(responseText)) {
                    // FastJsonHelper turns the body into a map. A null map takes the same fallback
                    // as an empty body, with the status view hidden.
                    HashMap<String, Object> dataMap = FastJsonHelper.getJsonToBean(responseText, HashMap.class);
                    if (dataMap != null) {
                        // Any non-null statusName is shown as its String.valueOf text, so a
                        // numeric 2 appears as "2".
                        Object statusNameObject = dataMap.get("statusName");
                        if (statusNameObject != null) {
                            String statusNameStr = String.valueOf(statusNameObject);
                            taskStatusTextView.setVisibility(View.VISIBLE);
                            CJ_WorkStationTaskApplyActivity.this.setTaskStatusName(statusNameStr);
                        } else {
                            taskStatusTextView.setVisibility(View.GONE);
                        }
                        Object bottonsObject = dataMap.get("bottons");
                        if (bottonsObject != null) {
                            // The raw "bottons" value is converted to a list of strings such as
                            // ["002","004"] before it is checked for size.
                            ArrayList<String> buttonStrList = (ArrayList<String>) FastJsonHelper.getJsonObjectToList(bottonsObject, String.class);
                            if (buttonStrList.size() > 0) {
                                CJ_WorkStationTaskApplyActivity.this.bgButtonsView.setVisibility(View.VISIBLE);
                                CJ_WorkStationTaskApplyActivity.this.setButtonList(buttonStrList);
                            } else {
                                // An empty list still goes through setButtonList, which hides
                                // every operation button, before the busiType fallback decides the
                                // bar.
                                CJ_WorkStationTaskApplyActivity.this.setButtonList(buttonStrList);
                                if (!GeneralUtils.isNullOrZeroLenght(workStationTaskModel.getBusiType())) {
                                    if (workStationTaskModel.getBusiType().equals("1028310")) {
                                        bgButtonsView.setVisibility(View.VISIBLE);
                                        checkFileButton.setVisibility(View.GONE);
                                        checkConfirmationButton.setVisibility(View.VISIBLE);
                                    } else if (workStationTaskModel.getBusiType().equals("1028311")) {
                                        bgButtonsView.setVisibility(View.VISIBLE);
                                        checkFileButton.setVisibility(View.VISIBLE);
                                        checkConfirmationButton.setVisibility(View.GONE);
                                    } else {
                                        bgButtonsView.setVisibility(View.GONE);
                                    }
                                } else {
                                    bgButtonsView.setVisibility(View.GONE);
                                }
                            }
                        } else {
                            if (!GeneralUtils.isNullOrZeroLenght(workStationTaskModel.getBusiType())) {
                                if (workStationTaskModel.getBusiType().equals("1028310")) {
                                    bgButtonsView.setVisibility(View.VISIBLE);
                                    checkFileButton.setVisibility(View.GONE);
                                    checkConfirmationButton.setVisibility(View.VISIBLE);
                                } else if (workStationTaskModel.getBusiType().equals("1028311")) {
                                    bgButtonsView.setVisibility(View.VISIBLE);
                                    checkFileButton.setVisibility(View.VISIBLE);
                                    checkConfirmationButton.setVisibility(View.GONE);
                                } else {
                                    bgButtonsView.setVisibility(View.GONE);
                                }
                            } else {
                                bgButtonsView.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        taskStatusTextView.setVisibility(View.GONE);
                        if (!GeneralUtils.isNullOrZeroLenght(workStationTaskModel.getBusiType())) {
                            if (workStationTaskModel.getBusiType().equals("1028310")) {
                                bgButtonsView.setVisibility(View.VISIBLE);
                                checkFileButton.setVisibility(View.GONE);
                                checkConfirmationButton.setVisibility(View.VISIBLE);
                            } else if (workStationTaskModel.getBusiType().equals("1028311")) {
                                bgButtonsView.setVisibility(View.VISIBLE);
                                checkFileButton.setVisibility(View.VISIBLE);
                                checkConfirmationButton.setVisibility(View.GONE);
                            } else {
                                bgButtonsView.setVisibility(View.GONE);
                            }
                        } else {
                            bgButtonsView.setVisibility(View.GONE);
                        }
                    }
                } else {
                    taskStatusTextView.setVisibility(View.GONE);
                    if (!GeneralUtils.isNullOrZeroLenght(workStationTaskModel.getBusiType())) {
                        if (workStationTaskModel.getBusiType().equals("1028310")) {
                            bgButtonsView.setVisibility(View.VISIBLE);
                            checkFileButton.setVisibility(View.GONE);
                            checkConfirmationButton.setVisibility(View.VISIBLE);
                        } else if (workStationTaskModel.getBusiType().equals("1028311")) {
                            bgButtonsView.setVisibility(View.VISIBLE);
                            checkFileButton.setVisibility(View.VISIBLE);
                            checkConfirmationButton.setVisibility(View.GONE);
                        } else {
                            bgButtonsView.setVisibility(View.GONE);
                        }
                    } else {
                        bgButtonsView.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onError(int statusCode, String message, String responseString) {
                // Errors and failures only toast. The bar and status keep whatever state they had,
                // which on the first call is the layout's own.
                Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(String errorString) {
                Toast.makeText(getApplicationContext(), errorString, Toast.LENGTH_SHORT).show();
            }
        }, workStationTaskModel.getId());
    }

    //设置任务状态
    public void setTaskStatusName(String taskStatusName) {
        // Stores and displays the status text. The caller decides the view's visibility.
        this.taskStatusName = taskStatusName;
        taskStatusTextView.setText(taskStatusName);
    }

    //设置顶部按钮
    public void setButtonList(ArrayList<String> buttonList) {
        // Keeps the list for the allot click, then sets each button from it. Check-file and
        // check-confirmation ignore the list and follow busiType: 1028310 shows only check
        // confirmation, 1028311 only check file, and anything else hides both. For example, a list
        // of ["002","004"] shows only apply and finish and hides the rest.
        this.buttonList = buttonList;
        if (!GeneralUtils.isNullOrZeroLenght(workStationTaskModel.getBusiType())) {
            if (workStationTaskModel.getBusiType().equals("1028310")) {
                checkFileButton.setVisibility(View.GONE);
                checkConfirmationButton.setVisibility(View.VISIBLE);
            } else if (workStationTaskModel.getBusiType().equals("1028311")) {
                checkFileButton.setVisibility(View.VISIBLE);
                checkConfirmationButton.setVisibility(View.GONE);
            } else {
                checkFileButton.setVisibility(View.GONE);
                checkConfirmationButton.setVisibility(View.GONE);
            }
        } else {
            checkFileButton.setVisibility(View.GONE);
            checkConfirmationButton.setVisibility(View.GONE);
        }

        //上传确认书
        if (buttonList.contains("007")) {
            uploadConfirmationButton.setVisibility(View.VISIBLE);
        } else {
            uploadConfirmationButton.setVisibility(View.GONE);
        }
        //退单
        if (buttonList.contains("003")) {
            returnTaskButton.setVisibility(View.VISIBLE);
        } else {
            returnTaskButton.setVisibility(View.GONE);
        }
        // Code 009 controls the allot-history button.
        if (buttonList.contains("009")) {
            allotHistoryButton.setVisibility(View.VISIBLE);
        } else {
            allotHistoryButton.setVisibility(View.GONE);
        }
        //分配任务  重新分配
        if (buttonList.contains("001") || buttonList.contains("008")) {
            // When both 001 and 008 are in the list, the later check wins, so the label ends as
            // "重新分配". With only "001" it reads "分配任务".
            allotTaskButton.setVisibility(View.VISIBLE);
            if (buttonList.contains("001")) {
                allotTaskButton.setText("分配任务");
            }
            if (buttonList.contains("008")) {
                allotTaskButton.setText("重新分配");
            }
        } else {
            allotTaskButton.setVisibility(View.GONE);
        }

        // Code 002 controls the apply button.
        if (buttonList.contains("002")) {
            applyTaskButton.setVisibility(View.VISIBLE);
        } else {
            applyTaskButton.setVisibility(View.GONE);
        }
        //完成业务
        if (buttonList.contains("004")) {
            finishTaskButton.setVisibility(View.VISIBLE);
        } else {
            finishTaskButton.setVisibility(View.GONE);
        }
        // Code 010 controls the take-pledge button.
        if (buttonList.contains("010")) {
            takePledgeButton.setVisibility(View.VISIBLE);
        } else {
            takePledgeButton.setVisibility(View.GONE);
        }

    }

    //加载 任务列表
    private void _reloadWithWorkStationTaskApplyData() {
        // Shows the loading dialog for this request only; the button and employee requests run
        // without one.
        ProgressHUD.showLoadingWithStatus(workStationTaskApplyTipLoadDialog, "正在加载......", isWorkStationTaskApplyProgress);
        CJ_BusinessCenterReqObject.reloadWorkStationTaskDetailReqUrl(this, new ITRequestResult() {
            @Override
            public void onSuccessful(int statusCode, String message, String responseText, String extraParams) {
                ProgressHUD.dismiss(workStationTaskApplyTipLoadDialog, isWorkStationTaskApplyProgress);
                // A non-empty body replaces the full list with the parsed rows. An empty body
                // keeps the previous list, which on first load is the empty list from onCreate, so
                // the empty view appears.
                if (!GeneralUtils.isNullOrZeroLenght(responseText)) {
                    allWorkStationTaskDetailDataList = (ArrayList<CJ_WorkStationTaskDetailModel>) FastJsonHelper.getJsonToList(responseText, CJ_WorkStationTaskDetailModel.class);
                }
                // The full list itself becomes the shown list. This also drops any VIN filter in
                // effect, though the typed text stays in the box.
                setWorkStationTaskDetailModels(allWorkStationTaskDetailDataList);
            }

            @Override
            public void onError(int statusCode, String message, String responseString) {
                // On error only the HUD reports it; the list and empty views keep their current
                // visibility.
                ProgressHUD.showErrorWithStatus(workStationTaskApplyTipLoadDialog, message, isWorkStationTaskApplyProgress);
            }

            @Override
            public void onFailure(String errorString) {
                ProgressHUD.showErrorWithStatus(workStationTaskApplyTipLoadDialog, errorString, isWorkStationTaskApplyProgress);
            }
        }, workStationTaskModel.getId());
    }

    //设置 任务列表
    public void setWorkStationTaskDetailModels(ArrayList<CJ_WorkStationTaskDetailModel> workStationTaskDetailModels) {
        // A non-empty list shows the list view and pushes the rows to the adapter. An empty list
        // shows the empty view and leaves the adapter holding its previous rows, hidden behind it.
        this.workStationTaskDetailModels = workStationTaskDetailModels;
        if (workStationTaskDetailModels.size() > 0) {
            workStationTaskApplyEmptyView.setVisibility(View.GONE);
            workStationTaskApplyListView.setVisibility(View.VISIBLE);
            applyAdapter.setWorkStationTaskDetailList(workStationTaskDetailModels);
            applyAdapter.notifyDataSetChanged();
        } else {
            workStationTaskApplyEmptyView.setVisibility(View.VISIBLE);
            workStationTaskApplyListView.setVisibility(View.GONE);
        }

    }

    //加载员工信息 用于分配
    private void reloadWorkStationTaskApplyGetEmpData() {
        CJ_BusinessCenterReqObject.reloadWorkStationTaskGetEmpReqUrl(this, new ITRequestResult() {
            @Override
            public void onSuccessful(int statusCode, String message, String responseText, String extraParams) {
                // Only a non-empty body replaces the employees. Errors and failures are ignored
                // here; the user only finds out that the list is missing at the allot click.
                if (!GeneralUtils.isNullOrZeroLenght(responseText)) {
                    empDataList = (ArrayList<CJ_WorkStationEmpModel>) FastJsonHelper.getJsonToList(responseText, CJ_WorkStationEmpModel.class);
                }
            }

            @Override
            public void onError(int statusCode, String message, String responseString) {

            }

            @Override
            public void onFailure(String errorString) {

            }
        });
    }


    //==========================================================================================
    private void workStationTaskApply_locationButtonClick() {
        // Fallback coordinate strings, replaced one at a time: a model with only a longitude still
        // uses the default latitude. Both go to the map screen as strings under the keys
        // "Longitude" and "Latitude".
        String Longitude = "116.40";//经度
        String Latitude = "39.90";//纬度
        if (!GeneralUtils.isNullOrZeroLenght(workStationTaskModel.getLongitude())) {
            Longitude = workStationTaskModel.getLongitude();
        }
        if (!GeneralUtils.isNullOrZeroLenght(workStationTaskModel.getLatitude())) {
            Latitude = workStationTaskModel.getLatitude();
        }
        Intent intent = new Intent(CJ_WorkStationTaskApplyActivity.this, CJ_MapViewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("Longitude", Longitude);
        bundle.putString("Latitude", Latitude);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    // 审批历史
    private void workStationTaskApply_approveHistoryButtonClick() {
        // The id goes under DishConstant.ApprInstanceId. Without an id, no screen opens and a
        // toast explains why.
        if (!GeneralUtils.isNullOrZeroLenght(workStationTaskModel.getInstanceId())) {
            Intent intent = new Intent();
            intent.setClass(CJ_WorkStationTaskApplyActivity.this, ApprProcHisActivity.class);
            intent.putExtra(DishConstant.ApprInstanceId, workStationTaskModel.getInstanceId());
            startActivity(intent);
        } else {
            Toast.makeText(getApplicationContext(), "无法查看审批历史！", Toast.LENGTH_SHORT).show();
        }

    }

    // 查看附件
    private void workStationTaskApply_checkFileButtonClick() {
        // Opens the shared file screen with the task id, the model's busiType, an empty shop id
        // and the flag "2". The confirmation handler below sends the same extras and differs only
        // in its toast.
        if (!GeneralUtils.isNullOrZeroLenght(workStationTaskModel.getId())) {
            Intent intent = new Intent();
            intent.setClass(CJ_WorkStationTaskApplyActivity.this, ApprFileActivity.class);
            intent.putExtra(DishConstant.FileApprId, workStationTaskModel.getId());//申请Id或审批Id
            intent.putExtra(DishConstant.FileBusiType, workStationTaskModel.getBusiType());
            intent.putExtra(DishConstant.FilePtlShopId, "");
            intent.putExtra(DishConstant.FileIsShowAddTag, "2");
            startActivity(intent);
        } else {
            Toast.makeText(getApplicationContext(), "无法查看附件！", Toast.LENGTH_SHORT).show();
        }
    }

    // 查看 确认书
    private void workStationTaskApply_checkConfirmationButtonClick() {
        if (!GeneralUtils.isNullOrZeroLenght(workStationTaskModel.getId())) {
            Intent intent = new Intent();
            intent.setClass(CJ_WorkStationTaskApplyActivity.this, ApprFileActivity.class);
            intent.putExtra(DishConstant.FileApprId, workStationTaskModel.getId());//申请Id或审批Id
            intent.putExtra(DishConstant.FileBusiType, workStationTaskModel.getBusiType());//查看确认书
            intent.putExtra(DishConstant.FilePtlShopId, "");
            intent.putExtra(DishConstant.FileIsShowAddTag, "2");
            startActivity(intent);
        } else {
            Toast.makeText(getApplicationContext(), "无法查看确认书！", Toast.LENGTH_SHORT).show();
        }
    }

    // 上传 确认书
    private void workStationTaskApply_uploadConfirmationButtonClick() {
        // Picks come back as 1000 plus the item index, so 1000 means camera and 1001 means album.
        // Any other id does nothing.
        final String[] stringItems = {"照相机", "相册"};
        final ActionSheetDialog dialog = new ActionSheetDialog(CJ_WorkStationTaskApplyActivity.this, stringItems, new ButtonClickListener() {
            @Override
            public void buttonSelectClick(int selectID) {
                if (selectID == 1000) {//照相机
                    workStationTaskApply_addCameraAction();
                } else if (selectID == 1001) {//相册
                    workStationTaskApply_addAlbumAction();
                }
            }
        });
        dialog.showActionSheetDialog();
    }

    // 完成任务
    private void workStationTaskApply_finishTaskButtonClick() {
        // Finishing sends operation 004, except for busiNo 1001 or 1018 with orginType "4". In
        // that case it opens the receive-car screen with no extras and sends nothing. A task with
        // no busiNo only gets a toast.
        if(!GeneralUtils.isNullOrZeroLenght(workStationTaskModel.getBusiNo())){
           if (workStationTaskModel.getBusiNo().equals("1001") || workStationTaskModel.getBusiNo().equals("1018")){
               if (!GeneralUtils.isNullOrZeroLenght(workStationTaskModel.getOrginType())){
                   if (workStationTaskModel.getOrginType().equals("4")){
                       Intent intent=new Intent();
                       intent.setClass(CJ_WorkStationTaskApplyActivity.this, CJ_RenewalReceiveCarActivity.class);
                       startActivity(intent);
                   }else {
                       workStationTaskApply_operationAction("", "004", "", "", null);
                   }
               }else {
                   workStationTaskApply_operationAction("", "004", "", "", null);
               }
           }else{
               workStationTaskApply_operationAction("", "004", "", "", null);
           }
        }else{
            Toast.makeText(getApplicationContext(), "没有业务类型！", Toast.LENGTH_SHORT).show();
        }

    }

    //提取押金
    private void workStationTaskApply_takePledgeButtonClick() {
        // Uses the same branching as the finish handler but sends operation 010. The case of
        // 1001/1018 with orginType "4" also opens the receive-car screen instead.
        if(!GeneralUtils.isNullOrZeroLenght(workStationTaskModel.getBusiNo())){
            if (workStationTaskModel.getBusiNo().equals("1001") || workStationTaskModel.getBusiNo().equals("1018")){
                if (!GeneralUtils.isNullOrZeroLenght(workStationTaskModel.getOrginType())){
                    if (workStationTaskModel.getOrginType().equals("4")){
                        Intent intent=new Intent();
                        intent.setClass(CJ_WorkStationTaskApplyActivity.this, CJ_RenewalReceiveCarActivity.class);
                        startActivity(intent);
                    }else {
                        workStationTaskApply_operationAction("", "010", "", "", null);
                    }
                }else {
                    workStationTaskApply_operationAction("", "010", "", "", null);
                }
            }else{
                workStationTaskApply_operationAction("", "010", "", "", null);
            }
        }else{
            Toast.makeText(getApplicationContext(), "没有业务类型！", Toast.LENGTH_SHORT).show();
        }

    }

    // 退单
    private void workStationTaskApply_returnTaskButtonClick() {
        // 请输入 退回原因
        DirectSenndWarehAddrDialog dialog = new DirectSenndWarehAddrDialog(CJ_WorkStationTaskApplyActivity.this, "请填写退回原因", "请输入退回原因", new DirectSenndWarehAddrDialog.WarehAddrOnClickListener() {
            @Override
            public void selectConfirmWarehAddrClick(String selectName) {
                // A reason is required. An empty entry shows a toast and sends nothing; otherwise
                // the text goes out as the remark of operation 003.
                if (!GeneralUtils.isNullOrZeroLenght(selectName)) {
                    workStationTaskApply_operationAction("", "003", selectName, "", null);
                } else {
                    Toast.makeText(getApplicationContext(), "请填写退回原因！", Toast.LENGTH_SHORT).show();
                }
            }
        });
        dialog.showWarehAddrDialog();
    }

    //任务分配历史
    private void workStationTaskApply_allotHistoryButtonClick() {
        // Hands the task model on under DishConstant.WorkStationTaskModel, the same key this
        // screen reads in onCreate.
        Intent intent = new Intent();
        intent.setClass(CJ_WorkStationTaskApplyActivity.this, CJ_WorkStationAllotHisActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable(DishConstant.WorkStationTaskModel, workStationTaskModel);
        intent.putExtras(bundle);
        startActivity(intent);
    }


    //分配 重新分配
    private void workStationTaskApply_allotTaskButtonClick() {
        // An empty employee list triggers a fetch instead of a sheet, so the user taps again once
        // it returns. If buttonList holds neither 008 nor 001, the tap does nothing.
        if (empDataList.size() > 0) {
            // When both 001 and 008 are present, 008 is checked first, matching the "重新分配" label.
            // buttonList is non-null here because the allot button only becomes visible through
            // setButtonList.
            if (buttonList.contains("008")) {
                alertView_workStationTaskApplyAllotAction("008");
            } else if (buttonList.contains("001")) {
                alertView_workStationTaskApplyAllotAction("001");
            }
        } else {
            Toast.makeText(getApplicationContext(), "未获取到分配人员, 正在获取！", Toast.LENGTH_SHORT).show();
            reloadWorkStationTaskApplyGetEmpData();
        }
    }

    private void alertView_workStationTaskApplyAllotAction(final String operationType) {
        // Sheet items follow empDataList order, so a pick maps back by position: the third name
        // reports 1002, which gives index 2 and that employee's empId.
        ArrayList<String> stringArrayList = new ArrayList<>();
        for (int i = 0; i < empDataList.size(); i++) {
            CJ_WorkStationEmpModel empModel = empDataList.get(i);
            String empName = empModel.getEmpName();
            stringArrayList.add(empName);
        }
        String[] stringItems = stringArrayList.toArray(new String[stringArrayList.size()]);
        final ActionSheetDialog dialog = new ActionSheetDialog(CJ_WorkStationTaskApplyActivity.this, stringItems, new ButtonClickListener() {
            @Override
            public void buttonSelectClick(int selectID) {
                CJ_WorkStationEmpModel empModel = empDataList.get(selectID - 1000);
                String empId = empModel.getEmpId();
                // The chosen employee id goes out with the operation type fixed by the allot
                // click, 008 or 001, and with empty remark and busiType.
                workStationTaskApply_operationAction(empId, operationType, "", "", null);
            }
        });
        dialog.showActionSheetDialog();
    }

    // 申请 任务
    private void workStationTaskApply_applyTaskButtonClick() {
        // Apply needs no extra input. It sends operation 002 with empty employee, remark and
        // busiType.
        workStationTaskApply_operationAction("", "002", "", "", null);
    }

    //========= 相机上传附件===============================================================================
    private PhotoFactory photoFactory;

    // 添加照相机图片
    private void workStationTaskApply_addCameraAction() {
        // Names the picture after the current time in milliseconds, as <millis>.png inside
        // photoPath, so each shot gets a new file unless two start in the same millisecond.
        Calendar cd = Calendar.getInstance();
        long time = cd.getTimeInMillis();
        String photoName = String.valueOf(time) + ".png";

        photoFactory = new PhotoFactory(this, photoPath, photoName);
        photoFactory.FromCamera()
                .AddOutPutExtra()//返回图片的大图路径
                .StartForResult(new PhotoFactory.OnResultListener() {
                    @Override
                    public void onSuccess(ResultData result) {
                        // The image is requested at 400 by 400 and turned into bytes with 80 as
                        // the quality argument. It is then uploaded as operation 007 with busiType
                        // 1028310, whatever busiType the task itself has.
                        Bitmap imageBitmap = result.addScaleCompress(400, 400).GetBitmap();
                        byte[] byteContent = BitmapUtil.bitmapToByteWithDocuFlow(imageBitmap, 80);//将Bitmap转换成byte[]
                        workStationTaskApply_operationAction("", "007", "", "1028310", byteContent);
                    }

                    @Override
                    public void onCancel() {
                        // Cancelling only shows a toast; nothing is uploaded.
                        Toast.makeText(CJ_WorkStationTaskApplyActivity.this, "取消相机拍照", Toast.LENGTH_SHORT).show();
                    }

                    // Camera errors produce no message, unlike the gallery path below, which
                    // toasts the error text.
                    @Override
                    public void onError(String message) {

                    }
                });
    }

    // 添加相册图片
    private void workStationTaskApply_addAlbumAction() {

        // Uses the same time-based naming as the camera path. Only the source differs, and there
        // is no AddOutPutExtra step.
        Calendar cd = Calendar.getInstance();
        long time = cd.getTimeInMillis();
        String photoName = String.valueOf(time) + ".png";

        photoFactory = new PhotoFactory(this, photoPath, photoName);
        photoFactory.FromGallery()
                .StartForResult(new PhotoFactory.OnResultListener() {
                    @Override
                    public void onSuccess(ResultData result) {
                        // Applies the same scaling, byte conversion and 007 upload with busiType
                        // 1028310 as the camera result.
                        Bitmap imageBitmap = result.addScaleCompress(400, 400).GetBitmap();
                        byte[] byteContent = BitmapUtil.bitmapToByteWithDocuFlow(imageBitmap, 80);//将Bitmap转换成byte[]
                        workStationTaskApply_operationAction("", "007", "", "1028310", byteContent);
                    }

                    @Override
                    public void onCancel() {
                        Toast.makeText(CJ_WorkStationTaskApplyActivity.this, "取消相册", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(String message) {
                        Toast.makeText(CJ_WorkStationTaskApplyActivity.this, message, Toast.LENGTH_LONG).show();
                    }
                });
    }

    //===========工作站， 各种操作，公共方法===============================================================================
    private void workStationTaskApply_operationAction(String empId, String operType, String remark, String busiType, byte[] byteContent) {
        // Shared by every action. It turns progress display back on and shows the loading dialog.
        // It then posts, in this order, the task id, employee id, operation code, two empty
        // strings, remark, busiType and the optional image bytes (null for every call except the
        // uploads).
        isWorkStationTaskApplyProgress = true;
        ProgressHUD.showLoadingWithStatus(workStationTaskApplyTipLoadDialog, "数据正在加载,请稍候...", true);

        CJ_BusinessCenterReqObject.reloadWorkStationTaskOperationReqUrl(this, new ITRequestResult() {
            @Override
            public void onSuccessful(int statusCode, String message, String responseText, String extraParams) {
                // Success reloads the buttons and status so the bar matches the task's new state.
                // The detail list and the employee list are not reloaded.
                ProgressHUD.showSuccessWithStatus(workStationTaskApplyTipLoadDialog, "成功！", isWorkStationTaskApplyProgress);
                _reloadWorkStationTaskApplyButtons();
            }

            @Override
            public void onError(int statusCode, String message, String responseString) {
                // Errors show in the HUD and leave the buttons as they were, so the same action
                // can be tried again.
                ProgressHUD.showErrorWithStatus(workStationTaskApplyTipLoadDialog, message, isWorkStationTaskApplyProgress);
            }

            @Override
            public void onFailure(String errorString) {
                ProgressHUD.showErrorWithStatus(workStationTaskApplyTipLoadDialog, errorString, isWorkStationTaskApplyProgress);
            }
        }, workStationTaskModel.getId(), empId, operType, "", "", remark, busiType, byteContent);
    }

//=======================================================================================

    //当按返回键时执行onBackPressed()
    @Override
    public void onBackPressed() {
        // Runs the default back handling, then prints a trace line to standard output.
        super.onBackPressed();
        System.out.println("按下了back键  onBackPressed");
    }

    // 处理手机回退键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key closes this screen through AppManager, like the nav back arrow, and returns
        // false without passing the event to the superclass. Every other key goes to the
        // superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            System.out.println("按下了back键  onKeyDown()");
            // 关闭当前Activity
            AppManager.getInstance().finishActivity(CJ_WorkStationTaskApplyActivity.this);
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        System.out.println("执行 onDestroy()");
        // Dismisses a dialog that is still showing, clears the flag as onPause does, and drops the
        // dialog reference.
        if (workStationTaskApplyTipLoadDialog.isShowing()) {
            workStationTaskApplyTipLoadDialog.dismiss();
        }
        isWorkStationTaskApplyProgress = false;
        workStationTaskApplyTipLoadDialog = null;
    }

}
