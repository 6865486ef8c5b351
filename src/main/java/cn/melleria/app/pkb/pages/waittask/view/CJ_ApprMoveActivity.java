/*
 * Shows an approval screen for a move application, starting from a pending-task model passed in
 * the launching Intent. onCreate reads that model, sets up the navigation bar, binds the views and
 * then loads the data in two steps. The master request, keyed by the task's approval id, fills the
 * header text views from its first row. That row's id then drives a second request that fills the
 * vehicle list. The stored master model is what the attachment and approval-history buttons read,
 * so until the first request succeeds those buttons only show a toast.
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
import cn.melleria.app.pkb.utility.constant.CJ_BusinessCenterReqObject;
import cn.melleria.app.pkb.utility.constant.DishConstant;
import cn.melleria.app.pkb.utility.network.ITRequestResult;

import com.prisatro.basefoundation.tools.AppManager;
import com.prisatro.basefoundation.tools.FastJsonHelper;
import com.prisatro.basefoundation.tools.GeneralUtils;
import com.prisatro.basefoundation.utility.ButtonOnMultiClick;
import com.prisatro.basefoundation.view.NoSwipeListView;

import java.util.HashMap;
import java.util.List;

public class CJ_ApprMoveActivity extends AppCompatActivity {
    /**
     * Read in onCreate under the key "WaitTaskDetailModel". Its busiName becomes the title, its
     * apprId keys the master request, and the whole object is forwarded to the processing screen.
     */
    private CJ_WaitTaskDetailModel waitTaskDetailModel; // 待办任务详情实体
    private TextView applyCodeTextView, applyTypeTextView, purposeTextView,
            applyStatusTextView;
    private TextView unitNameTextView, unitDetailTextView, // 上报机构、机构详情
            currentWarehTextView, objectiveWarehTextView, // 当前/目的库房
            limitDesTextView, moveBackTimeTextView; // 总/已用/可用、预计移回时间
    private TextView billMoneyTextView, billNumTextView, remarkTextView; // 单据总金额/总数量、备注说明
    private TextView vehiNumTextView;

    private Button fileButton, approveHisButton; // 附件和审批历史

    private NoSwipeListView apprMoveListView;
    private CJ_ApplyDetailVehiAdapter apprMoveAdapter; // 车辆列表适配器
    /**
     * Holds the last list passed to setApprMoveDataArr; nothing else in this class reads it.
     */
    private List<CJ_ApplyDetailVehiModel> apprMoveDataArr; // 列表数据的数组
    /**
     * Stays null until the master request returns at least one row. The file and history handlers
     * test it for null before using it.
     */
    private CJ_MoveApplyListModel apprMoveModel; // 移动单列表实体

    /** 加载View */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call below, or those lookups find no
        // views.
        setContentView(R.layout.activity_apprmove);

        //这里获取到启动Activity时所传递过来的参数
        Intent intent = getIntent();
        // The Parcelable must be present under the key the launcher used, because the title, the
        // master request and the processing screen all dereference it.
        Bundle bunde = intent.getExtras();
        waitTaskDetailModel = bunde.getParcelable("WaitTaskDetailModel");

        TextView navTitleTextView = (TextView) findViewById(R.id.text_navTitle);
        navTitleTextView.setText(waitTaskDetailModel.getBusiName());

        // Registering with AppManager lets both the navigation back button and the hardware back
        // key close this screen through that manager's finishActivity.
        AppManager.getInstance().addActivity(CJ_ApprMoveActivity.this); // 加入activity堆栈

        View navBackButton = findViewById(R.id.btn_navBack);
        navBackButton.setVisibility(View.VISIBLE);
        navBackButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View button) {
                AppManager.getInstance().finishActivity(CJ_ApprMoveActivity.this);
            }
        });

        // 导航栏--右边“处理”按钮
        TextView dealButton = (TextView) findViewById(R.id.btn_navRight);
        // The shared right-hand navigation view is reused as a text button, given its label and
        // colour, and made visible.
        dealButton.setText("处理");
        dealButton.setTextColor(getResources().getColor(R.color.bg_blue));
        dealButton.setVisibility(View.VISIBLE);
        dealButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View button) {
                apprMove_dealButtonClick ();
            }
        });

        // Views must be bound before the load starts, because the asynchronous success callbacks
        // write straight into these fields.
        _initWithConfigApprMoveView(); // 1、根据需求初始化基本控件
        _reloadWithApprMoveData(); // 2、请求加载当前控制器的所有数据
    }

    /** 导航栏右边“处理”按钮事件 */
    private void apprMove_dealButtonClick () {
        Intent intent = new Intent();
        intent.setClass(this, CJ_ApprDoProcActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("WaitTaskDetailModel", waitTaskDetailModel);
        // The processing screen receives the same task model plus the move-approval request path
        // under the DishConstant.ApprDoProUrl key.
        bundle.putString(DishConstant.ApprDoProUrl, "vfs-app/apprMove/doProc.app");
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /** 配置移动申请明细当前的view页面控件 */
    private void _initWithConfigApprMoveView () {
        // 1、初始化各个TextView
        applyCodeTextView = (TextView) findViewById(R.id.textView_apprMove_applyCode); // 申请单号
        // Every header view is bound once here. setApprMoveModel writes into all of them and
        // assumes none of these fields is null.
        applyTypeTextView = (TextView) findViewById(R.id.textView_apprMove_applyType); // 申请类型(移动、移动特批等)
        purposeTextView = (TextView) findViewById(R.id.textView_apprMove_purpose); // 移动目的
        applyStatusTextView = (TextView) findViewById(R.id.textView_apprMove_applyStatus); // 审批状态
        unitNameTextView = (TextView) findViewById(R.id.textView_apprMove_unitName); // 上报机构
        unitDetailTextView = (TextView) findViewById(R.id.textView_apprMove_unitDetail); // 机构详情
        currentWarehTextView = (TextView) findViewById(R.id.textView_apprMove_currentWareh); // 当前库房
        objectiveWarehTextView = (TextView) findViewById(R.id.textView_apprMove_objectiveWareh); // 目的库房
        limitDesTextView = (TextView) findViewById(R.id.textView_apprMove_limitDes); // 限额描述
        moveBackTimeTextView = (TextView) findViewById(R.id.textView_apprMove_moveBackTime); // 预计移回时间
        billMoneyTextView = (TextView) findViewById(R.id.textView_apprMove_billMoney); // 单据总金额
        billNumTextView = (TextView) findViewById(R.id.textView_apprMove_billNum); // 单据总数量
        remarkTextView = (TextView) findViewById(R.id.textView_apprMove_applyRemark); // 备注说明

        // 2、初始化附件和审批历史按钮
        fileButton = (Button) findViewById(R.id.button_apprMove_file); // 查看附件
        // Both buttons are clickable right away, but their handlers fall back to a toast until
        // apprMoveModel and the needed id have been set.
        fileButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View button) {
                apprMove_fileButtonClick();
            }
        });
        approveHisButton = (Button) findViewById(R.id.button_apprMove_approveHistory); // 审批历史
        approveHisButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View button) {
                apprMove_approveHisButtonClick();
        }
        });

        // 3、初始化移动申请单ListView
        vehiNumTextView = (TextView) findViewById(R.id.textView_apprMove_vehiNum); // 移动车辆数
        apprMoveListView = (NoSwipeListView) findViewById(R.id.listview_apprMove);
        // The adapter starts with no data and is attached empty; rows appear only after
        // setApprMoveDataArr pushes a list and calls notifyDataSetChanged.
        apprMoveAdapter = new CJ_ApplyDetailVehiAdapter(this, R.layout.item_applydetail_vehiclecell,7); // 车辆列表适配器
        apprMoveAdapter.setmIsShowDel(2); // 列表项显示标记
        apprMoveListView.setAdapter(apprMoveAdapter);
    }

    /** 重新加载移动申请明细的视图控件数据 */
    private void _reloadWithApprMoveData () {
        // 加载移动申请单主表数据
        CJ_BusinessCenterReqObject.reloadMoveApplyListReqUrl(CJ_ApprMoveActivity.this, new ITRequestResult() {
            @Override
            public void onSuccessful(int resultCode, String resultMsg, String message, String extMessage) {
                // The request is sent with the task's apprId and two fixed "1" strings, and the
                // reply is a JSON object of which only the "rows" array is read. If "rows" is
                // missing or empty, the screen stays blank and no message is shown.
                HashMap fileLimitResult = FastJsonHelper.getJsonToBean(message, HashMap.class);
                Object jsonArray = fileLimitResult.get("rows");
                if (jsonArray != null) {
                    List<CJ_MoveApplyListModel> models = FastJsonHelper.getJsonObjectToList(jsonArray, CJ_MoveApplyListModel.class);
                    if (models.size() > 0) {
                        // 处理数据
                        CJ_MoveApplyListModel model = models.get(0);
                        // Only the first row is used. It is stored and shown before the detail
                        // request starts, because that request needs this row's id.
                        setApprMoveModel(model); // 1、设置移动申请主模型(给基本控件赋值)
                        apprMove_reloadDetailData(model); // 2、加载当前移动申请车辆明细数据
                    }
                }
            }
            @Override
            public void onError(int resultCode, String resultMsg, String message) {
                // 1、请求异常，不需做任何操作，直接提示即可
                Toast.makeText(getApplicationContext(),resultMsg,Toast.LENGTH_SHORT).show();
            }
            @Override
            public void onFailure(String message) {
                // 2、请求失败，不需做任何操作，直接提示即可
                Toast.makeText(getApplicationContext(),message,Toast.LENGTH_SHORT).show();
            }
        }, waitTaskDetailModel.getApprId(), "1","1");
    }

    /** 重新加载移动申请明细中列表的数据集合模型 */
    private void apprMove_reloadDetailData (CJ_MoveApplyListModel masterModel) {
        // 加载移动申请单从表明细集合模型
        CJ_BusinessCenterReqObject.reloadMoveApplyDetailDataReqUrl(CJ_ApprMoveActivity.this, new ITRequestResult() {
            // This detail request is keyed by the master row's id, so it only runs after a
            // successful master load.
            @Override
            public void onSuccessful(int resultCode, String resultMsg, String message, String extMessage) {
                // 处理数据
                List<CJ_ApplyDetailVehiModel> arr = FastJsonHelper.getJsonToList(message, CJ_ApplyDetailVehiModel.class);
                // Unlike the master reply, this body is parsed directly as a JSON array of vehicle
                // rows, with no "rows" wrapper.
                setApprMoveDataArr(arr); // 给table列表赋值
            }
            @Override
            public void onError(int resultCode, String resultMsg, String message) {
                // 1、请求异常，不需做任何操作，直接提示即可
                Toast.makeText(getApplicationContext(),resultMsg,Toast.LENGTH_SHORT).show();
            }
            @Override
            public void onFailure(String message) {
                // 2、请求失败，不需做任何操作，直接提示即可
                Toast.makeText(getApplicationContext(),message,Toast.LENGTH_SHORT).show();
            }
        }, masterModel.getId());
    }

    // MARK: - 设置“移动”主model
    public void setApprMoveModel(CJ_MoveApplyListModel model) {
        // Storing the model first is what enables the file and history buttons, even if a later
        // line of this method throws.
        this.apprMoveModel = model;

        // "applyCodeTextView申请单号"
        if (!GeneralUtils.isNullOrZeroLenght(model.getRecCode())) {
            applyCodeTextView.setText(model.getRecCode());
        } else {
            applyCodeTextView.setText("");
        }
        // "applyTypeTextView申请类型"
        if (!GeneralUtils.isNullOrZeroLenght(model.getBusiType())) {
            // A busiType of "0" is split further by optType, while "1" and "2" ignore optType. For
            // example, busiType "0" with optType "3" shows "(移回)", and busiType "1" shows
            // "(移动特批)". optType is compared as "1".equals(...), so a null optType falls through to
            // an empty label.
            if (model.getBusiType().equals("0")) {
                if ("1".equals(model.getOptType())) {
                    applyTypeTextView.setText("(移动)");
                } else if ("2".equals(model.getOptType())) {
                    applyTypeTextView.setText("(取消移动)");
                } else if ("3".equals(model.getOptType())) {
                    applyTypeTextView.setText("(移回)");
                } else {
                    applyTypeTextView.setText("");
                }
            } else if (model.getBusiType().equals("1")) {
                applyTypeTextView.setText("(移动特批)");
            } else if (model.getBusiType().equals("2")) {
                applyTypeTextView.setText("(移动延期)");
            } else {
                applyTypeTextView.setText("");
            }
        } else {
            applyTypeTextView.setText("");
        }
        // "purposeTextView移动目的"
        if (!GeneralUtils.isNullOrZeroLenght(model.getPurpose())) {
            // Only the purpose codes "1" to "3" have labels; any other value, or a missing one,
            // leaves the view empty.
            if (model.getPurpose().equals("1")) {
                purposeTextView.setText("存放");
            } else if (model.getPurpose().equals("2")) {
                purposeTextView.setText("销售");
            } else if (model.getPurpose().equals("3")) {
                purposeTextView.setText("车展");
            } else {
                purposeTextView.setText("");
            }
        } else {
            purposeTextView.setText("");
        }
        // "applyStatusTextView审批状态"
        if (!GeneralUtils.isNullOrZeroLenght(model.getStatusName())) {
            applyStatusTextView.setText(model.getStatusName());
        } else {
            applyStatusTextView.setText("");
        }

        // "unitNameTextView上报机构"
        if (!GeneralUtils.isNullOrZeroLenght(model.getUnitName())) {
            unitNameTextView.setText(model.getUnitName());
        } else {
            unitNameTextView.setText("");
        }
        // "unitDetailTextView机构详情"
        String unitDetailStr = "";
        if (!GeneralUtils.isNullOrZeroLenght(model.getBrandName())) {
            // The brand goes in parentheses, followed by the bank names joined with "-". For
            // example, brand "A", zong "B", fen missing and zhi "D" give "(A)B-D". Each later part
            // is prefixed with "-" even when the earlier parts are missing, so only fen "F" gives
            // "-F".
            unitDetailStr = "(".concat(model.getBrandName()).concat(")");
        }
        if (!GeneralUtils.isNullOrZeroLenght(model.getBankNameZong())) {
            unitDetailStr = unitDetailStr.concat(model.getBankNameZong());
        }
        if (!GeneralUtils.isNullOrZeroLenght(model.getBankNameFen())) {
            unitDetailStr = unitDetailStr.concat("-").concat(model.getBankNameFen());
        }
        if (!GeneralUtils.isNullOrZeroLenght(model.getBankNameZhi())) {
            unitDetailStr = unitDetailStr.concat("-").concat(model.getBankNameZhi());
        }
        unitDetailTextView.setText(unitDetailStr);

        // "currentWarehTextView当前库房"
        if (!GeneralUtils.isNullOrZeroLenght(model.getWarehCurName())) {
            // The label prefix is kept even when the value is missing, so the row still shows
            // "当前库房:".
            currentWarehTextView.setText("当前库房:".concat(model.getWarehCurName()));
        } else {
            currentWarehTextView.setText("当前库房:");
        }
        // "objectiveWarehTextView目的库房"
        if ((!GeneralUtils.isNullOrZeroLenght(model.getWarehDestName()))) {
            objectiveWarehTextView.setText("目的库房:".concat(model.getWarehDestName()));
        } else {
            objectiveWarehTextView.setText("目的库房:");
        }

        // "limitDesTextView总/已用/可用"
        String limitDesStr = "";
        // The limits are joined as strings and no arithmetic is done on them. Total "100", used
        // "30" and enable "70" give "总/已用/可用:100/30/70". A missing total with used "30" gives
        // "/30".
        if (!GeneralUtils.isNullOrZeroLenght(model.getTotalLimit())) {
            limitDesStr = model.getTotalLimit();
        }
        if (!GeneralUtils.isNullOrZeroLenght(model.getUsedLimit())) {
            limitDesStr = limitDesStr.concat("/").concat(model.getUsedLimit());
        }
        if (!GeneralUtils.isNullOrZeroLenght(model.getEnableLimit())) {
            limitDesStr = limitDesStr.concat("/").concat(model.getEnableLimit());
        }
        limitDesTextView.setText("总/已用/可用:".concat(limitDesStr));
        // "moveBackTimeTextView预计移回时间"
        if ((!GeneralUtils.isNullOrZeroLenght(model.getBackTimePlan()))) {
            moveBackTimeTextView.setText("预计移回时间:".concat(model.getBackTimePlan()));
        } else {
            moveBackTimeTextView.setText("预计移回时间:");
        }

        // "billMoneyTextView单据总金额"
        if ((!GeneralUtils.isNullOrZeroLenght(model.getMoney()))) {
            billMoneyTextView.setText("单据总金额:".concat(model.getMoney()));
        } else {
            billMoneyTextView.setText("单据总金额:");
        }
        // "billNumTextView单据总数量"
        if ((!GeneralUtils.isNullOrZeroLenght(model.getNum()))) {
            billNumTextView.setText("单据总数量:".concat(model.getNum()));
        } else {
            billNumTextView.setText("单据总数量:");
        }
        // "remarkTextView备注"
        if ((!GeneralUtils.isNullOrZeroLenght(model.getRemark()))) {
            // The remark is the only field hidden with GONE when empty; every other field keeps
            // its label or an empty text.
            remarkTextView.setVisibility(View.VISIBLE);
            remarkTextView.setText(model.getRemark());
        } else {
            remarkTextView.setVisibility(View.GONE);
        }
    }


    // MARK: - 设置“移动”列表集合数据
    public void setApprMoveDataArr (List<CJ_ApplyDetailVehiModel> array) {
        this.apprMoveDataArr = array;
        // 赋值给"vehiNumTextView移动车辆数"
        if (array.size() > 0) {
            vehiNumTextView.setText("审批车辆(" + array.size() + ")");
            apprMoveAdapter.setVehicleDataList(array);
            // The adapter must be told the data changed, or the list view keeps drawing its old
            // rows.
            apprMoveAdapter.notifyDataSetChanged();
        }
    }

    /** 查看附件按钮事件 */
    private void apprMove_fileButtonClick () {
        // 文件列表
        if (apprMoveModel != null && !GeneralUtils.isNullOrZeroLenght(apprMoveModel.getId()) ) {
            Intent intent = new Intent();
            intent.setClass(this, ApprFileActivity.class);
            intent.putExtra(DishConstant.FileApprId, apprMoveModel.getId()); // 审批ID
            intent.putExtra(DishConstant.FileBusiType, ""); // 业务类型代码
            intent.putExtra(DishConstant.FilePtlShopId, ""); // 大门店ID
            intent.putExtra(DishConstant.FileIsShowAddTag, "2"); // 控制用户是否可以上传文件
            startActivity(intent);
        } else {
            Toast.makeText(getApplicationContext(),"无法查看附件！",Toast.LENGTH_SHORT).show();
        }
    }

    /** 审批历史按钮事件 */
    private void apprMove_approveHisButtonClick () {
        // The history screen needs the approval-flow instance id from the master row; without it
        // the user gets a toast instead.
        if (apprMoveModel != null && !GeneralUtils.isNullOrZeroLenght(apprMoveModel.getInstanceId()) ) {
            Intent intent = new Intent();
            intent.setClass(this, ApprProcHisActivity.class);
            intent.putExtra(DishConstant.ApprInstanceId, apprMoveModel.getInstanceId()); // 审批流程实例ID
            startActivity(intent);
        } else {
            Toast.makeText(getApplicationContext(),"无法查看审批历史！",Toast.LENGTH_SHORT).show();
        }
    }

    // MARK: - 手机随身带那一套事件
    /** Android系统自带返回键事件 */
    @Override
    public void onBackPressed() {
        // The default back handling runs first, and a log line is printed afterwards.
        super.onBackPressed();
        System.out.println("按下了back键  onBackPressed");
    }
    /** Android系统自带返回键事件 */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is caught here before the superclass sees it. The screen is closed through
        // AppManager and false is returned, while every other key goes to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            System.out.println("按下了back键  onKeyDown()");
            AppManager.getInstance().finishActivity(CJ_ApprMoveActivity.this);
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
    /** Activity销毁时执行的事件 */
    @Override
    protected void onDestroy() { // Activity销毁
        // Only the base teardown and a log line run here; no outstanding request callbacks are
        // cancelled in this method.
        super.onDestroy();
        System.out.println("执行 onDestroy()");
    }
}
