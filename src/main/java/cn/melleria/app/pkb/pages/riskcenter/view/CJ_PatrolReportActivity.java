/*
 * Runs a three-step inspection report form: step one takes store and vehicle figures, step two
 * takes supervisor details and ratings, and step three collects problems and photos for upload.
 * onCreate reads the task from the intent, restores any locally saved draft into reportModel,
 * binds the views, and then starts two requests that fill in supervisor data and the three problem
 * option lists. Choice fields are held as code strings, with "0" meaning unset, next to their
 * visible text. patrolReport_saveReportAction rewrites the local draft on back and on step
 * changes. Submit sends reportModel and the added problems as JSON, plus each photo as bytes with
 * a key.
 */
package cn.melleria.app.pkb.pages.riskcenter.view;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import cn.melleria.app.pkb.R;
import cn.melleria.app.pkb.pages.main.view.CJ_LookPicActivity;
import cn.melleria.app.pkb.pages.riskcenter.model.CJ_PatrolReportModel;
import cn.melleria.app.pkb.pages.riskcenter.model.CJ_PatrolReportPicModel;
import cn.melleria.app.pkb.pages.riskcenter.model.CJ_PatrolReportQuesModel;
import cn.melleria.app.pkb.pages.riskcenter.model.CJ_PatrolTaskModel;
import cn.melleria.app.pkb.pages.riskcenter.model.CJ_SupervisorWriteReasonModel;
import cn.melleria.app.pkb.utility.cache.MyDataBaseManager;
import cn.melleria.app.pkb.utility.constant.CJ_RiskCenterReqObject;
import cn.melleria.app.pkb.utility.constant.DishConstant;
import cn.melleria.app.pkb.utility.network.ITRequestResult;
import cn.melleria.app.pkb.utility.utils.CJ_PatrolReortQuestionDialog;
import cn.melleria.app.pkb.utility.utils.CJ_PatrolReportSupervisorQuestionDialog;
import cn.melleria.app.pkb.utility.utils.DirectSenndWarehAddrDialog;

import com.tellerex.photofactory.factory.PhotoFactory;
import com.tellerex.photofactory.permission.PermissionAlwaysDenied;
import com.tellerex.photofactory.result.ResultData;
import com.minovel.utils.FilePathUtilsKt;
import com.prisatro.basefoundation.tools.AppManager;
import com.prisatro.basefoundation.tools.AppUtil;
import com.prisatro.basefoundation.tools.BitmapUtil;
import com.prisatro.basefoundation.tools.FastJsonHelper;
import com.prisatro.basefoundation.tools.GeneralUtils;
import com.prisatro.basefoundation.tools.SPUtils;
import com.prisatro.basefoundation.utility.ButtonClickListener;
import com.prisatro.basefoundation.utility.ButtonOnMultiClick;
import com.prisatro.basefoundation.view.ActionSheetDialog;
import com.prisatro.custompickerview.TimePickerView;
import com.yaoqing.dialogtiplib.ProgressHUD;
import com.yaoqing.dialogtiplib.dialog_tip.TipLoadDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 巡检报告
 */
public class CJ_PatrolReportActivity extends AppCompatActivity implements View.OnTouchListener {
    // 照相机
    private PhotoFactory photoFactory;
    /**
     * Folder where both the camera and gallery paths create their PhotoFactory output files. Each
     * file is named by the current millisecond time plus ".png".
     */
    private String photoPath = DishConstant.PanKuBao_path + File.separator + "photo";
    /**
     * Shared progress/result dialog used by submit. It is dismissed in onPause and onDestroy, and
     * onDestroy also sets it to null.
     */
    private TipLoadDialog patrolReportTipLoadDialog;
    // 界面是否可见
    boolean isPatrolReportProgress;
    // 防止重复提交点击
    private int isReportClick;

    // 巡检任务模型
    private CJ_PatrolTaskModel patrolTaskModel;
    // 巡检报告数据模型
    private CJ_PatrolReportModel reportModel;

    /**
     * Company type code kept in step with companyTypeButton's text. It starts at "0", and the
     * step-one check refuses to continue while it is still "0". It is written into reportModel as
     * unitPropertyType.
     */
    private String companyType;
    /**
     * Only required when companyType is "3" or "4", the two types that also show
     * bgCompanyNameView.
     */
    private EditText companyNameEditText;
    private Button oneNextStepButton;

    /**
     * Store cooperation code. "3" makes notCorrdReasonEditText mandatory in the step-one check.
     */
    private String storeCoordType;
    /**
     * Peer information code. "2" makes sameIndustryCompanyEditText mandatory in the step-one
     * check.
     */
    private String sameIndustryType;
    /**
     * Supervisor data code. "2" makes inspectorDataReasonEdiText mandatory in the step-two check.
     */
    private String inspectorDataStr;
    /**
     * Check date as "yyyy-MM-dd" text. It comes from the restored model, which for a new report is
     * the task's start date, or from the date picker. An empty value blocks step two.
     */
    private String checkTimeStr;
    /**
     * spvSexStr holds "1" or "0" from the picker, or whatever the supervisor request returned.
     * spvFirstDateStr holds the entry date from the picker or the request. Both must be non-empty
     * to leave step two.
     */
    private String spvSexStr, spvFirstDateStr;

    /**
     * Rating codes for the store and the supervisor. "3" in either one makes its matching reason
     * field mandatory in step two.
     */
    private String unitEvaluateTypeStr, inspectorEvaluateTypeStr;
    private Button twoLastStepButton, twoNextStepButton;
    // 保存选择的图片模型与视图对象
    private CJ_PatrolReportPicModel selPicModel;
    /**
     * The photo model and row view last tapped for preview. onActivityResult uses this pair to
     * remove that photo, so only the most recently opened preview can be removed this way.
     */
    private View selPicView;

    // 三个步骤视图（店铺信息，报告人信息，问题与图片）
    private View bgStoreInforView, bgReportPeopleView, reportQuestionPicView;
    // 巡检任务界面
    private View bgCompanyNameView;
    /**
     * Step-one read-only labels and choice buttons. The three choice TextViews open action sheets
     * instead of taking typed input.
     */
    private TextView storeNameTextView, bankNameTextView, brandNameTextView, companyTypeButton, storeCoordButton, sameIndustryButton;
    /**
     * Step-one numeric and text inputs. Most are required by patrolReportOne_nextStepButtonClick.
     * The reason fields next to the vehicle, certificate and key counts are saved but never
     * checked.
     */
    private EditText finanAmountEditText, saleNumEditText, saleAfterEditText, libNumEditText, repairNumEditText, pledgeVehiNumEditText;
    private EditText pledgeVehiReasonEditText, onwayVehiNumEditText, onwayVehiReasonEditText, certiNumEditText, certiReasonEditText;
    private EditText keyNumEditText, keyReasonEditText, outLineEditText, superveFeeEditText, payFeeEditText, notCorrdReasonEditText;
    private EditText storeDemandEditText, sameIndustryCompanyEditText;

    // 报告人结果视图
    private EditText spvNameEditText, spvAgeEditText;
    /**
     * Step-two picker-backed TextViews. Their text is for display only, and the code fields hold
     * the values that are saved.
     */
    private TextView spvSexButton, spvFirstDateButton, inspectorDataButton, checkTimeButton, unitEvaluateButton, inspectorEvaluateButton;
    /**
     * Step-two free-text fields. Only the supervisor data reason and the two rating reasons become
     * required, and only under a specific code.
     */
    private EditText inspectorDataReasonEdiText, unitGetOutOfLineEdiText, purposeEditText, checkerEditText, reportAuthorEditText, uevaluateReasonEditText, ievaluateReasonEditText;

    // 报告人问题与图片
    private TextView addSupervisorProblemButton, addDealersProblemButton, addManageProblemButton, addDoorHeadPicButton;
    /**
     * Seven add-photo buttons. Each one passes a fixed file key that decides which layout and list
     * the new photo goes into.
     */
    private TextView addSupervisorPicButton, addMainLibPicButton, addTwoLibPicButton, addSafeBoxPicButton, addInstructionPicButton, addOtherPicButton;
    /**
     * Step-three navigation. Back saves and returns to step two, and submit starts the upload.
     */
    private Button threeLastStepButton, submitReportButton;
    // 三个问题线性布局
    private LinearLayout supervisorProblemView, dealersProblemView, manageProblemView;
    // 三个问题数据列表
    private ArrayList<CJ_PatrolReportQuesModel> supervisorProblemList, dealersProblemList, manageProblemList;
    /**
     * Problems the user actually added, one list per category. The option lists above are only the
     * choices the server offers. Submit walks these three lists in order: supervisor, dealer,
     * manage.
     */
    private ArrayList<CJ_PatrolReportQuesModel> addSupervisorQuesArr, addDealersQuesArr, addManageQuesArr;
    // 七个图片线性布局
    private LinearLayout bgDoorHeadPicView, bgSupervisorPicView, bgMainLibPicView, bgTwoLibPicView, bgSafeBoxPicView, bgInstructionPicView, bgOtherPicView;
    // 七个图片数据列表
    private ArrayList<CJ_PatrolReportPicModel> doorHeadPicArr, supervisorPicArr, mainLibPicArr, twoLibPicArr, safeBoxPicArr, instructionPicArr, otherPicArr;

    /**
     * The setup order matters: the models and lists must exist before
     * _initWithConfigPatrolReportView reads reportModel, and the views must be bound before the
     * two async requests write into them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_patrolreport);

        // 设置导航title
        TextView nav_title = (TextView) findViewById(R.id.text_navTitle);
        // AppManager keeps this activity so that the back paths and a successful submit can close
        // it through finishActivity.
        nav_title.setText("巡检报告");
        AppManager.getInstance().addActivity(this);

        // 导航按钮事件
        View btn_navBack = findViewById(R.id.btn_navBack);
        btn_navBack.setVisibility(View.VISIBLE);
        btn_navBack.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                patrolReport_backButtonClick();
            }
        });

        // 获取传值
        Bundle bundle = getIntent().getExtras();
        // The task passed in by the caller. Its ids and names seed a new report and key the draft
        // lookup.
        patrolTaskModel = bundle.getParcelable(DishConstant.PatrolTaskModel);

        patrolReportTipLoadDialog = new TipLoadDialog(CJ_PatrolReportActivity.this);

        // Placeholder only. _initWithConfigPatrolReportView replaces it with either a saved draft
        // or a fresh model built from the task.
        reportModel = new CJ_PatrolReportModel();
        // Every code starts as unset ("0") or empty. The init methods overwrite a code only when
        // the restored model holds a value they recognise, so unknown values stay unset.
        companyType = "0";// 0=未配置，1=非集团民营，2=非集团国有，3集团民营，4集团国有
        storeCoordType = "0";// 0=未配置，1=配合，2=较配合，3=差
        sameIndustryType = "0";// 0=未配置，1=无，2=有
        spvSexStr = "";
        spvFirstDateStr = "";
        inspectorDataStr = "0";// 0=未配置，1=合格，2=不合格
        checkTimeStr = "";
        unitEvaluateTypeStr = "0";// 0=未配置，1=优，2=良，3=差
        inspectorEvaluateTypeStr = "0";// 0=未配置，1=优，2=良，3=差

        // 问题选项数据列表（托管，零售商，内管）
        supervisorProblemList = new ArrayList<>();
        dealersProblemList = new ArrayList<>();
        manageProblemList = new ArrayList<>();

        // 已添加问题列表（托管，零售商，内管）
        addSupervisorQuesArr = new ArrayList<>();
        addDealersQuesArr = new ArrayList<>();
        addManageQuesArr = new ArrayList<>();

        // 七个图片数据列表
        doorHeadPicArr = new ArrayList<>();
        supervisorPicArr = new ArrayList<>();
        mainLibPicArr = new ArrayList<>();
        twoLibPicArr = new ArrayList<>();
        safeBoxPicArr = new ArrayList<>();
        instructionPicArr = new ArrayList<>();
        otherPicArr = new ArrayList<>();

        // Views and the draft are set up first, and then supervisor info and the problem options
        // are fetched. Supervisor fields returned by the server overwrite any draft values both on
        // screen and in reportModel.
        _initWithConfigPatrolReportView();
        _reloadWithPatrolReportSpvInforData();
        _relaodWithPatrolReportQuestionData();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Set true on each resume and passed to every ProgressHUD call made during submit.
        isPatrolReportProgress = true;
        // Resets the submit guard to 1 each time the screen resumes, so the next submit tap raises
        // it to 2 and sends.
        isReportClick = 1;
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Any progress or result dialog still showing is closed when the screen leaves the
        // foreground.
        if (patrolReportTipLoadDialog.isShowing()) {
            patrolReportTipLoadDialog.dismiss();
        }
        isPatrolReportProgress = false;
    }

    /**
     * Shared by the toolbar back button and the hardware back key. The draft is saved without any
     * validation, so half-filled forms are kept as they stand.
     */
    private void patrolReport_backButtonClick() {
        // 保存报告数据到数据库
        patrolReport_saveReportAction();

        // 结束当前活动
        AppManager.getInstance().finishActivity(CJ_PatrolReportActivity.this);
    }

    // 配置用户界面
    private void _initWithConfigPatrolReportView() {
        // 报告数据初始化
        String userName = SPUtils.getValue(getApplicationContext(), "userName", "").toString();

        // Fresh model seeded from the task and the stored user name, which is used as both checker
        // and author. It also serves as the lookup key for an existing draft.
        CJ_PatrolReportModel tempModel = new CJ_PatrolReportModel();
        tempModel.setCheckers(userName);
        tempModel.setReportAuthor(userName);
        tempModel.setPatrolId(patrolTaskModel.getId());
        tempModel.setPtlShopId(patrolTaskModel.getPtlShopId());
        tempModel.setCheckDate(patrolTaskModel.getCheckDateStart());
        tempModel.setName(patrolTaskModel.getUnitName());
        tempModel.setPtlShopName(patrolTaskModel.getPtlShopName());
        tempModel.setBrandName(patrolTaskModel.getBrandName());

        // If any saved report matches, the first one is used whole, including its task fields,
        // checker, author and date. Otherwise the seeded model becomes the working report.
        ArrayList<CJ_PatrolReportModel> reportModels = MyDataBaseManager.getInstance(this).getPatrolTaskWithReportModelData(tempModel);
        if (reportModels.size() > 0) {
            reportModel = reportModels.get(0);
        } else {
            reportModel = tempModel;
        }

        // Registers a global handler for when permissions stay denied. It explains the denied
        // permissions and lets the user jump to settings through the executor. Cancel only closes
        // the dialog.
        PhotoFactory.setPermissionAlwaysDeniedAction(new PermissionAlwaysDenied.Action() {
            @Override
            public void onAction(final Context context, List<String> deniedPermissions, final PermissionAlwaysDenied.Executor executor) {
                PhotoFactory.transformPermissionText(context, deniedPermissions);
                // transformPermissionText is called on the list first. Joining with "权限\n" and
                // appending one final "权限" puts each name on its own line with the same suffix.
                // For example, two names A and B become "A权限\nB权限".
                String message = TextUtils.join("权限\n", deniedPermissions);
                AlertDialog.Builder dialog = new AlertDialog.Builder(context);

                dialog.setTitle("权限说明");
                dialog.setMessage("您禁止了以下权限的动态申请:\n\n" + message + "权限\n\n是否去应用权限管理中手动授权呢？");
                dialog.setPositiveButton("去授权", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        executor.toSetting();
                    }
                });
                dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                dialog.show();
            }
        });

        // Touching the scroll area routes to onTouch, which hides the keyboard on ACTION_DOWN and
        // still lets the scroll happen.
        ScrollView scrollView = (ScrollView) findViewById(R.id.scrollview_patrolReport);
        scrollView.setOnTouchListener(CJ_PatrolReportActivity.this);

        // Each step binds its views and fills them from reportModel, so all three must run after
        // reportModel is chosen above.
        _initWithConfigStoreInforView();
        _initWithConfigReportPeopleView();
        _initWithConfigReportQuestionPicView();
    }

    // 巡检店铺信息界面配置
    private void _initWithConfigStoreInforView() {
        bgStoreInforView = findViewById(R.id.view_patrolReport_storeInfor);
        // 巡检任务信息
        storeNameTextView = (TextView) findViewById(R.id.textView_patrolReportOne_storeName);
        bankNameTextView = (TextView) findViewById(R.id.textView_patrolReportOne_bankName);
        brandNameTextView = (TextView) findViewById(R.id.textView_patrolReportOne_brandName);
        finanAmountEditText = (EditText) findViewById(R.id.editText_patrolReportOne_finanAmount);
        companyTypeButton = (TextView) findViewById(R.id.button_patrolReportOne_companyType);
        // Opens the company type sheet. The choice sets companyType, shows or hides the group name
        // row, and clears the group name.
        companyTypeButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                patrolReportOne_companyTypeButtonClick();
            }
        });

        // 集团名称
        bgCompanyNameView = findViewById(R.id.view_patrolReportOne_companyName);
        companyNameEditText = (EditText) findViewById(R.id.editText_patrolReportOne_companyName);

        // 其他信息
        saleNumEditText = (EditText) findViewById(R.id.editText_patrolReportOne_saleNum);
        saleAfterEditText = (EditText) findViewById(R.id.editText_patrolReportOne_saleAfter);
        libNumEditText = (EditText) findViewById(R.id.editText_patrolReportOne_libNum);
        repairNumEditText = (EditText) findViewById(R.id.editText_patrolReportOne_repairNum);
        // 车辆信息
        pledgeVehiNumEditText = (EditText) findViewById(R.id.editText_patrolReportOne_pledgeVehiNum);
        pledgeVehiReasonEditText = (EditText) findViewById(R.id.editText_patrolReportOne_pledgeVehiReason);
        onwayVehiNumEditText = (EditText) findViewById(R.id.editText_patrolReportOne_onwayVehiNum);
        onwayVehiReasonEditText = (EditText) findViewById(R.id.editText_patrolReportOne_onwayVehiReason);
        certiNumEditText = (EditText) findViewById(R.id.editText_patrolReportOne_certiNum);
        certiReasonEditText = (EditText) findViewById(R.id.editText_patrolReportOne_certiReason);
        keyNumEditText = (EditText) findViewById(R.id.editText_patrolReportOne_keyNum);
        keyReasonEditText = (EditText) findViewById(R.id.editText_patrolReportOne_keyReason);
        outLineEditText = (EditText) findViewById(R.id.editText_patrolReportOne_outLine);
        superveFeeEditText = (EditText) findViewById(R.id.editText_patrolReportOne_superveFee);
        payFeeEditText = (EditText) findViewById(R.id.editText_patrolReportOne_payFee);
        // 店方工作
        storeCoordButton = (TextView) findViewById(R.id.button_patrolReportOne_storeCoord);
        // The cooperation choice also clears the non-cooperation reason, so a reason typed before
        // the choice is lost.
        storeCoordButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                patrolReportOne_storeCoordButtonClick();
            }
        });

        notCorrdReasonEditText = (EditText) findViewById(R.id.editText_patrolReportOne_notCorrdReason);
        storeDemandEditText = (EditText) findViewById(R.id.editText_patrolReportOne_storeDemand);
        sameIndustryButton = (TextView) findViewById(R.id.button_patrolReportOne_sameIndustry);
        // The peer information choice clears the peer company text in the same way.
        sameIndustryButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                patrolReportOne_sameIndustryButtonClick();
            }
        });

        sameIndustryCompanyEditText = (EditText) findViewById(R.id.editText_patrolReportOne_sameIndustryCompany);

        // 下一步按钮
        oneNextStepButton = (Button) findViewById(R.id.button_patrolReportOne_nextStep);
        oneNextStepButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                patrolReportOne_nextStepButtonClick();
            }
        });

        // 数据配置
        if (!GeneralUtils.isNullOrZeroLenght(reportModel.getName())) {
            storeNameTextView.setText(reportModel.getName());// 店铺名称
        }
        if (!GeneralUtils.isNullOrZeroLenght(reportModel.getPtlShopName())) {
            bankNameTextView.setText(reportModel.getPtlShopName());// 银行名称
        }
        if (!GeneralUtils.isNullOrZeroLenght(reportModel.getBrandName())) {
            brandNameTextView.setText(reportModel.getBrandName());// 品牌名称
        }
        if (!GeneralUtils.isNullOrZeroLenght(reportModel.getFinancingUnitMoney())) {
            finanAmountEditText.setText(reportModel.getFinancingUnitMoney());// 融资额度
        }
        // Maps the stored type code back to its label and to the group name row visibility. Any
        // value other than "1" to "4" leaves companyType at "0" and the button untouched.
        if (!GeneralUtils.isNullOrZeroLenght(reportModel.getUnitPropertyType())) {
            if (reportModel.getUnitPropertyType().equals("1")) {
                companyType = "1";// 集团类型：1=非集团民营，2=非集团国有，3集团民营，4集团国有
                companyTypeButton.setText("非集团民营");
                bgCompanyNameView.setVisibility(View.GONE);
            } else if (reportModel.getUnitPropertyType().equals("2")) {
                companyType = "2";
                companyTypeButton.setText("非集团国有");
                bgCompanyNameView.setVisibility(View.GONE);
            } else if (reportModel.getUnitPropertyType().equals("3")) {
                companyType = "3";
                companyTypeButton.setText("集团民营");
                bgCompanyNameView.setVisibility(View.VISIBLE);
            } else if (reportModel.getUnitPropertyType().equals("4")) {
                companyType = "4";
                companyTypeButton.setText("集团国有");
                bgCompanyNameView.setVisibility(View.VISIBLE);
            }
        }
        if (!GeneralUtils.isNullOrZeroLenght(reportModel.getUnitPropertyName())) {
            companyNameEditText.setText(reportModel.getUnitPropertyName());// 集团名称
        }
        if (!GeneralUtils.isNullOrZeroLenght(reportModel.getSales())) {
            saleNumEditText.setText(reportModel.getSales());// 月均销量
        }
        if (!GeneralUtils.isNullOrZeroLenght(reportModel.getMonthProduction())) {
            saleAfterEditText.setText(reportModel.getMonthProduction());// 售后产值
        }
        if (!GeneralUtils.isNullOrZeroLenght(reportModel.getMonthRepertory())) {
            libNumEditText.setText(reportModel.getMonthRepertory());// 月均库存
        }
        if (!GeneralUtils.isNullOrZeroLenght(reportModel.getDailyVehicle())) {
            repairNumEditText.setText(reportModel.getDailyVehicle());// 日均修养
        }
        if (!GeneralUtils.isNullOrZeroLenght(reportModel.getVehicleNums())) {
            pledgeVehiNumEditText.setText(reportModel.getVehicleNums());// 抵押车
        }
        if (!GeneralUtils.isNullOrZeroLenght(reportModel.getVehicleReason())) {
            pledgeVehiReasonEditText.setText(reportModel.getVehicleReason());// 抵押车原因
        }
        if (!GeneralUtils.isNullOrZeroLenght(reportModel.getOnpassage())) {
            onwayVehiNumEditText.setText(reportModel.getOnpassage());// 在途车
        }
        if (!GeneralUtils.isNullOrZeroLenght(reportModel.getOnpassageReason())) {
            onwayVehiReasonEditText.setText(reportModel.getOnpassageReason());// 在途车原因
        }
        if (!GeneralUtils.isNullOrZeroLenght(reportModel.getQualifieds())) {
            certiNumEditText.setText(reportModel.getQualifieds());// 合格证
        }
        if (!GeneralUtils.isNullOrZeroLenght(reportModel.getQualifiedReason())) {
            certiReasonEditText.setText(reportModel.getQualifiedReason());// 合格证原因
        }
        if (!GeneralUtils.isNullOrZeroLenght(reportModel.getVehiKeys())) {
            keyNumEditText.setText(reportModel.getVehiKeys());// 钥匙
        }
        if (!GeneralUtils.isNullOrZeroLenght(reportModel.getKeysReason())) {
            keyReasonEditText.setText(reportModel.getKeysReason());// 钥匙原因
        }
        if (!GeneralUtils.isNullOrZeroLenght(reportModel.getFxGetOutOfLine())) {
            outLineEditText.setText(reportModel.getFxGetOutOfLine());// 违规情况
        }
        if (!GeneralUtils.isNullOrZeroLenght(reportModel.getFeeMoney())) {
            superveFeeEditText.setText(reportModel.getFeeMoney());// 监管费
        }
        if (!GeneralUtils.isNullOrZeroLenght(reportModel.getFeeMoneySubmit())) {
            payFeeEditText.setText(reportModel.getFeeMoneySubmit());// 缴纳情况
        }
        // Cooperation codes "1" to "3" restore both the label and storeCoordType. Other values,
        // including "0" from a saved draft, keep the unset state.
        if (!GeneralUtils.isNullOrZeroLenght(reportModel.getCoordinate())) {
            if (reportModel.getCoordinate().equals("1")) {
                storeCoordButton.setText("配合");
                storeCoordType = "1";// 店方配合：0=未配置 ， 1=配合，2=较配合，3=差
            } else if (reportModel.getCoordinate().equals("2")) {
                storeCoordButton.setText("较配合");
                storeCoordType = "2";
            } else if (reportModel.getCoordinate().equals("3")) {
                storeCoordButton.setText("差");
                storeCoordType = "3";
            }
        }
        if (!GeneralUtils.isNullOrZeroLenght(reportModel.getCoordinateReason())) {
            notCorrdReasonEditText.setText(reportModel.getCoordinateReason());// 店方不配合原因
        }
        if (!GeneralUtils.isNullOrZeroLenght(reportModel.getRequirement())) {
            storeDemandEditText.setText(reportModel.getRequirement());// 店方需求
        }
        // Peer info "1" shows "无" and "2" shows "有". A saved "0" stays unset, so the user must
        // choose again.
        if (!GeneralUtils.isNullOrZeroLenght(reportModel.getPeerinfo())) {
            if (reportModel.getPeerinfo().equals("1")) {
                sameIndustryButton.setText("无");
                sameIndustryType = "1";// 同行业信息 ： 0=未配置，1=无，2=有
            } else if (reportModel.getPeerinfo().equals("2")) {
                sameIndustryButton.setText("有");
                sameIndustryType = "2";
            }
        }
        if (!GeneralUtils.isNullOrZeroLenght(reportModel.getPeerinfoReason())) {
            sameIndustryCompanyEditText.setText(reportModel.getPeerinfoReason());// 同行业信息原因
        }
    }

    // 巡检报告人信息界面配置
    private void _initWithConfigReportPeopleView() {
        // Step two is bound the same way as step one: every picker button writes a code field, and
        // the saved values are restored below.
        bgReportPeopleView = findViewById(R.id.view_patrolReport_reportPeople);

        spvNameEditText = (EditText) findViewById(R.id.editText_patrolReportTwo_spvName);
        spvSexButton = (TextView) findViewById(R.id.button_patrolReportTwo_spvSex);
        spvSexButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                patrolReportTwo_spvSexButtonClick();
            }
        });

        spvAgeEditText = (EditText) findViewById(R.id.editText_patrolReportTwo_spvAge);
        spvFirstDateButton = (TextView) findViewById(R.id.button_patrolReportTwo_spvFirstDate);
        spvFirstDateButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                patrolReportTwo_spvFirstDateButtonClick();
            }
        });

        inspectorDataButton = (TextView) findViewById(R.id.button_patrolReportTwo_inspectorData);
        inspectorDataButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                patrolReportTwo_inspectorDataButtonClick();
            }
        });

        inspectorDataReasonEdiText = (EditText) findViewById(R.id.editText_patrolReportTwo_inspectorDataReason);
        unitGetOutOfLineEdiText = (EditText) findViewById(R.id.editText_patrolReportTwo_unitGetOutOfLine);
        purposeEditText = (EditText) findViewById(R.id.editText_patrolReportTwo_purpose);
        checkerEditText = (EditText) findViewById(R.id.editText_patrolReportTwo_checker);
        reportAuthorEditText = (EditText) findViewById(R.id.editText_patrolReportTwo_reportAuthor);
        checkTimeButton = (TextView) findViewById(R.id.button_patrolReportTwo_checkTime);
        checkTimeButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                patrolReportTwo_checkTimeButtonClick();
            }
        });

        unitEvaluateButton = (TextView) findViewById(R.id.button_patrolReportTwo_unitEvaluate);
        unitEvaluateButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                patrolReportTwo_unitEvaluateButtonClick();
            }
        });

        uevaluateReasonEditText = (EditText) findViewById(R.id.editText_patrolReportTwo_uevaluateReason);
        inspectorEvaluateButton = (TextView) findViewById(R.id.button_patrolReportTwo_inspectorEvaluate);
        inspectorEvaluateButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                patrolReportTwo_inspectorEvaluateButtonClick();
            }
        });

        ievaluateReasonEditText = (EditText) findViewById(R.id.editText_patrolReportTwo_ievaluateReason);

        twoLastStepButton = (Button) findViewById(R.id.button_patrolReportTwo_lastStep);
        twoLastStepButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                patrolReportTwo_twoLastStepButtonClick();
            }
        });

        twoNextStepButton = (Button) findViewById(R.id.button_patrolReportTwo_nextStep);
        twoNextStepButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                patrolReportTwo_twoNextStepButtonClick();
            }
        });

        // Only "1" and "2" are restored for supervisor data. Sex and entry date are not restored
        // here because the supervisor request supplies them.
        if (!GeneralUtils.isNullOrZeroLenght(reportModel.getInspectorData())) {
            if (reportModel.getInspectorData().equals("1")) {
                inspectorDataButton.setText("合格");
                inspectorDataStr = "1";// 0=未配置，1=合格，2=不合格
            } else if (reportModel.getInspectorData().equals("2")) {
                inspectorDataButton.setText("不合格");
                inspectorDataStr = "2";
            }
        }
        if (!GeneralUtils.isNullOrZeroLenght(reportModel.getInspectorReason())) {
            inspectorDataReasonEdiText.setText(reportModel.getInspectorReason());// 监管员资料不合格原因
        }
        if (!GeneralUtils.isNullOrZeroLenght(reportModel.getUnitGetOutOfLine())) {
            unitGetOutOfLineEdiText.setText(reportModel.getUnitGetOutOfLine());// 单位违规情况
        }
        if (!GeneralUtils.isNullOrZeroLenght(reportModel.getPurpose())) {
            purposeEditText.setText(reportModel.getPurpose());// 复核情况
        }
        if (!GeneralUtils.isNullOrZeroLenght(reportModel.getCheckers())) {
            checkerEditText.setText(reportModel.getCheckers());// 检查人
        }
        if (!GeneralUtils.isNullOrZeroLenght(reportModel.getReportAuthor())) {
            reportAuthorEditText.setText(reportModel.getReportAuthor());// 报告编写人
        }
        // The check date fills both the button and checkTimeStr. For a new report this is the
        // task's start date, so step two can pass without using the picker.
        if (!GeneralUtils.isNullOrZeroLenght(reportModel.getCheckDate())) {
            checkTimeButton.setText(reportModel.getCheckDate());// 检查时间
            checkTimeStr = reportModel.getCheckDate();
        }
        // Rating codes "1" to "3" restore their label and code. The supervisor rating below
        // follows the same mapping.
        if (!GeneralUtils.isNullOrZeroLenght(reportModel.getUnitEvaluate())) {
            if (reportModel.getUnitEvaluate().equals("1")) {
                unitEvaluateButton.setText("优");
                unitEvaluateTypeStr = "1";// 监管店总体评价 ： 0=未配置，1=优，2=良，3=差
            } else if (reportModel.getUnitEvaluate().equals("2")) {
                unitEvaluateButton.setText("良");
                unitEvaluateTypeStr = "2";
            } else if (reportModel.getUnitEvaluate().equals("3")) {
                unitEvaluateButton.setText("差");
                unitEvaluateTypeStr = "3";
            }
        }
        if (!GeneralUtils.isNullOrZeroLenght(reportModel.getUevaluateReason())) {
            uevaluateReasonEditText.setText(reportModel.getUevaluateReason());// 监管店总体评价原因
        }
        if (!GeneralUtils.isNullOrZeroLenght(reportModel.getInspectorEvaluate())) {
            if (reportModel.getInspectorEvaluate().equals("1")) {
                inspectorEvaluateButton.setText("优");
                inspectorEvaluateTypeStr = "1";// 监管员总体评价 ： 0=未配置，1=优，2=良，3=差
            } else if (reportModel.getInspectorEvaluate().equals("2")) {
                inspectorEvaluateButton.setText("良");
                inspectorEvaluateTypeStr = "2";
            } else if (reportModel.getInspectorEvaluate().equals("3")) {
                inspectorEvaluateButton.setText("差");
                inspectorEvaluateTypeStr = "3";
            }
        }
        if (!GeneralUtils.isNullOrZeroLenght(reportModel.getIevaluateReason())) {
            ievaluateReasonEditText.setText(reportModel.getIevaluateReason());// 监管员总体评价原因
        }
    }

    // 巡检报告问题界面配置
    private void _initWithConfigReportQuestionPicView() {
        // Binds step three. It restores nothing, since problems and photos live only in the
        // in-memory lists for this screen.
        reportQuestionPicView = findViewById(R.id.view_patrolReport_reportQuestionPic);
        // 三个问题线性布局
        supervisorProblemView = (LinearLayout) findViewById(R.id.view_patrolReport_supervisorProblem);
        addSupervisorProblemButton = (TextView) findViewById(R.id.button_patrolReport_addSupervisorProblem);
        addSupervisorProblemButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                patrolReportThree_addSupervisorProblemButtonClick();
            }
        });

        dealersProblemView = (LinearLayout) findViewById(R.id.view_patrolReport_dealersProblem);
        addDealersProblemButton = (TextView) findViewById(R.id.button_patrolReport_addDealersProblem);
        addDealersProblemButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                patrolReportThree_addDealersProblemButtonClick();
            }
        });

        manageProblemView = (LinearLayout) findViewById(R.id.view_patrolReport_manageProblem);
        addManageProblemButton = (TextView) findViewById(R.id.button_patrolReport_addManageProblem);
        addManageProblemButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                patrolReportThree_addManageProblemButtonClick();
            }
        });

        // 七个图片线性布局
        bgDoorHeadPicView = (LinearLayout) findViewById(R.id.view_patrolReport_doorHeadPic);
        addDoorHeadPicButton = (TextView) findViewById(R.id.button_patrolReport_addDoorHeadPic);
        addDoorHeadPicButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                patrolReportThree_addDoorHeadPicButtonClick();
            }
        });

        bgSupervisorPicView = (LinearLayout) findViewById(R.id.view_patrolReport_supervisorPic);
        addSupervisorPicButton = (TextView) findViewById(R.id.button_patrolReport_addSupervisorPic);
        addSupervisorPicButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                patrolReportThree_addSupervisorPicButtonClick();
            }
        });

        bgMainLibPicView = (LinearLayout) findViewById(R.id.view_patrolReport_mainLibPic);
        addMainLibPicButton = (TextView) findViewById(R.id.button_patrolReport_addMainLibPic);
        addMainLibPicButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                patrolReportThree_addMainLibPicButtonClick();
            }
        });

        bgTwoLibPicView = (LinearLayout) findViewById(R.id.view_patrolReport_twoLibPic);
        addTwoLibPicButton = (TextView) findViewById(R.id.button_patrolReport_addTwoLibPic);
        addTwoLibPicButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                patrolReportThree_addTwoLibPicButtonClick();
            }
        });

        bgSafeBoxPicView = (LinearLayout) findViewById(R.id.view_patrolReport_safeBoxPic);
        addSafeBoxPicButton = (TextView) findViewById(R.id.button_patrolReport_addSafeBoxPic);
        addSafeBoxPicButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                patrolReportThree_addSafeBoxPicButtonClick();
            }
        });

        bgInstructionPicView = (LinearLayout) findViewById(R.id.view_patrolReport_instructionPic);
        addInstructionPicButton = (TextView) findViewById(R.id.button_patrolReport_addInstructionPic);
        addInstructionPicButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                patrolReportThree_addInstructionPicButtonClick();
            }
        });

        bgOtherPicView = (LinearLayout) findViewById(R.id.view_patrolReport_otherPic);
        addOtherPicButton = (TextView) findViewById(R.id.button_patrolReport_addOtherPic);
        addOtherPicButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                patrolReportThree_addOtherPicButtonClick();
            }
        });

        threeLastStepButton = (Button) findViewById(R.id.button_patrolReportThree_lastStep);
        threeLastStepButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                patrolReportThree_lastStepButtonClick();
            }
        });

        submitReportButton = (Button) findViewById(R.id.button_patrolReportThree_submit);
        submitReportButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                patrolReportThree_submitButtonClick();
            }
        });
    }

    // 重新获取巡检任务报告监管员信息数据
    private void _reloadWithPatrolReportSpvInforData() {
        // Without a supervisor id there is nothing to ask for, so the supervisor fields stay empty
        // and must be typed by hand.
        if (GeneralUtils.isNullOrZeroLenght(patrolTaskModel.getSpvId())) {
            Toast.makeText(getApplicationContext(), "未查到监管员信息", Toast.LENGTH_SHORT).show();
            return;
        }

        // Parses the response as a generic map. Each of name, sex, age and enterTime that is
        // present is written to both reportModel and the matching field.
        ITRequestResult requestResult = new ITRequestResult() {
            @Override
            public void onSuccessful(int code, String msg, String data, String cookie) {
                if (!GeneralUtils.isNullOrZeroLenght(data)) {
                    HashMap<String, Object> dicLists = FastJsonHelper.getJsonToBean(data, HashMap.class);
                    if (dicLists != null) {
                        if (dicLists.get("name") != null) {
                            String nameT = String.valueOf(dicLists.get("name"));
                            reportModel.setUnitEmpName(nameT);
                            spvNameEditText.setText(nameT);
                        }
                        if (dicLists.get("sex") != null) {
                            String sexT = String.valueOf(dicLists.get("sex"));
                            reportModel.setUnitEmpSex(sexT);

                            // Sex "1" shows 男 and "0" shows 女. Any other value is still stored in
                            // spvSexStr and reportModel, and it passes the step-two non-empty
                            // check while the label stays unchanged.
                            if (sexT.equals("1")) {
                                spvSexButton.setText("男");
                            } else if (sexT.equals("0")) {
                                spvSexButton.setText("女");
                            }
                            spvSexStr = sexT;
                        }
                        if (dicLists.get("age") != null) {
                            String ageT = String.valueOf(dicLists.get("age"));
                            reportModel.setUnitEmpAge(ageT);
                            spvAgeEditText.setText(ageT);
                        }
                        if (dicLists.get("enterTime") != null) {
                            String enterTimeT = String.valueOf(dicLists.get("enterTime"));
                            reportModel.setFirstEntryTime(enterTimeT);
                            spvFirstDateButton.setText(enterTimeT);
                            // The entry time is copied as returned, without reformatting to the
                            // picker's "yyyy-MM-dd".
                            spvFirstDateStr = enterTimeT;
                        }
                    }
                }
            }

            @Override
            public void onError(int code, String msg, String data) {
                // Errors only show a toast. The form stays usable with manual entry.
                Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(String errorMsg) {
                Toast.makeText(getApplicationContext(), errorMsg, Toast.LENGTH_SHORT).show();
            }
        };
        CJ_RiskCenterReqObject.reloadPatrolReportGetSpvDataReqUrl(CJ_PatrolReportActivity.this, requestResult, patrolTaskModel.getSpvId());
    }

    // 重新获取三类问题数据
    private void _relaodWithPatrolReportQuestionData() {
        // Replaces each option list with the parsed array when its key is present in the response.
        // Keys that are missing keep the empty lists made in onCreate.
        ITRequestResult problemRequest = new ITRequestResult() {
            @Override
            public void onSuccessful(int code, String msg, String data, String cookie) {
                if (!GeneralUtils.isNullOrZeroLenght(data)) {
                    HashMap<String, Object> dicLists = FastJsonHelper.getJsonToBean(data, HashMap.class);

                    // supervisorProblem, dealersProblem and manageProblem feed problem categories
                    // 1, 2 and 3. Each list's order defines the indexes the picker dialog reports
                    // back.
                    if (dicLists.get("supervisorProblem") != null) {
                        Object quesListTemp = dicLists.get("supervisorProblem");
                        supervisorProblemList = (ArrayList<CJ_PatrolReportQuesModel>) FastJsonHelper.getJsonObjectToList(quesListTemp, CJ_PatrolReportQuesModel.class);
                    }
                    if (dicLists.get("dealersProblem") != null) {
                        Object quesListTemp = dicLists.get("dealersProblem");
                        dealersProblemList = (ArrayList<CJ_PatrolReportQuesModel>) FastJsonHelper.getJsonObjectToList(quesListTemp, CJ_PatrolReportQuesModel.class);
                    }
                    if (dicLists.get("manageProblem") != null) {
                        Object quesListTemp = dicLists.get("manageProblem");
                        manageProblemList = (ArrayList<CJ_PatrolReportQuesModel>) FastJsonHelper.getJsonObjectToList(quesListTemp, CJ_PatrolReportQuesModel.class);
                    }
                }
            }

            @Override
            public void onError(int code, String msg, String data) {
                Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(String errorMsg) {
                Toast.makeText(getApplicationContext(), errorMsg, Toast.LENGTH_SHORT).show();
            }
        };
        // The request is sent without a progress dialog. Tapping an add-problem button before it
        // returns shows an empty option list.
        CJ_RiskCenterReqObject.reloadGetAllPatrolReportProblemDataReqUrl(CJ_PatrolReportActivity.this, problemRequest);
    }

    // 1-企业类型
    private void patrolReportOne_companyTypeButtonClick() {
        // Sheet callbacks report positions starting at 1000 for the first entry. Here 1000 to 1003
        // map in order to codes "1" to "4".
        AppUtil.hideSoftKeyboard(CJ_PatrolReportActivity.this);
        String[] namesTemp = {"非集团民营", "非集团国有", "集团民营", "集团国有"};
        // Each pick clears companyNameEditText, even when the same type is picked again.
        ActionSheetDialog actionSheetDialog = new ActionSheetDialog(CJ_PatrolReportActivity.this, namesTemp, new ButtonClickListener() {
            @Override
            public void buttonSelectClick(int position) {
                if (position == 1000) {
                    companyType = "1";// 类型：1=非集团民营，2=非集团国有，3集团民营，4集团国有
                    bgCompanyNameView.setVisibility(View.GONE);
                    companyTypeButton.setText("非集团民营");
                    companyNameEditText.setText("");
                } else if (position == 1001) {
                    companyType = "2";
                    bgCompanyNameView.setVisibility(View.GONE);
                    companyTypeButton.setText("非集团国有");
                    companyNameEditText.setText("");
                } else if (position == 1002) {
                    companyType = "3";
                    bgCompanyNameView.setVisibility(View.VISIBLE);
                    companyTypeButton.setText("集团民营");
                    companyNameEditText.setText("");
                } else if (position == 1003) {
                    companyType = "4";
                    bgCompanyNameView.setVisibility(View.VISIBLE);
                    companyTypeButton.setText("集团国有");
                    companyNameEditText.setText("");
                }
            }
        });
        actionSheetDialog.showActionSheetDialog();
    }

    // 1-店方配合
    private void patrolReportOne_storeCoordButtonClick() {
        AppUtil.hideSoftKeyboard(CJ_PatrolReportActivity.this);

        // Positions 1000, 1001 and 1002 map to cooperation codes "1", "2" and "3".
        String[] namesTemp = {"配合", "较配合", "差"};
        ActionSheetDialog actionSheetDialog = new ActionSheetDialog(CJ_PatrolReportActivity.this, namesTemp, new ButtonClickListener() {
            @Override
            public void buttonSelectClick(int position) {
                if (position == 1000) {
                    storeCoordType = "1";// 状态：0=未配置 ， 1=配合，2=较配合，3=差
                    storeCoordButton.setText("配合");
                    notCorrdReasonEditText.setText("");
                } else if (position == 1001) {
                    storeCoordType = "2";
                    storeCoordButton.setText("较配合");
                    notCorrdReasonEditText.setText("");
                } else if (position == 1002) {
                    storeCoordType = "3";
                    storeCoordButton.setText("差");
                    notCorrdReasonEditText.setText("");
                }
            }
        });
        actionSheetDialog.showActionSheetDialog();
    }

    // 1-同行业信息
    private void patrolReportOne_sameIndustryButtonClick() {
        AppUtil.hideSoftKeyboard(CJ_PatrolReportActivity.this);

        // Positions 1000 and 1001 map to peer codes "1" (none) and "2" (present).
        String[] namesTemp = {"无", "有"};
        ActionSheetDialog actionSheetDialog = new ActionSheetDialog(CJ_PatrolReportActivity.this, namesTemp, new ButtonClickListener() {
            @Override
            public void buttonSelectClick(int position) {
                if (position == 1000) {
                    sameIndustryType = "1";// 同行业信息 ： 0=未配置，1=无，2=有
                    sameIndustryButton.setText("无");
                    sameIndustryCompanyEditText.setText("");

                } else if (position == 1001) {
                    sameIndustryType = "2";
                    sameIndustryButton.setText("有");
                    sameIndustryCompanyEditText.setText("");
                }
            }
        });
        actionSheetDialog.showActionSheetDialog();
    }

    // 1-点击下一步
    private void patrolReportOne_nextStepButtonClick() {
        // Step-one validation stops at the first failure with a toast, checking fields in screen
        // order. Only when every check passes is the draft saved and step two shown.
        if (TextUtils.isEmpty(finanAmountEditText.getText())) {
            Toast.makeText(getApplicationContext(), "请填写融资额度！", Toast.LENGTH_SHORT).show();
            return;
        }

        if (companyType.equals("0")) {
            Toast.makeText(getApplicationContext(), "请选择企业类型！", Toast.LENGTH_SHORT).show();
            return;
        }

        // The group name is required only for the two group types, the same ones that make its row
        // visible.
        if (companyType.equals("3") || companyType.equals("4")) {
            if (TextUtils.isEmpty(companyNameEditText.getText())) {
                Toast.makeText(getApplicationContext(), "请填写集团名称！", Toast.LENGTH_SHORT).show();
                return;
            }
        }

        if (TextUtils.isEmpty(saleNumEditText.getText())) {
            Toast.makeText(getApplicationContext(), "请填写月均销量！", Toast.LENGTH_SHORT).show();
            return;
        }

        if (TextUtils.isEmpty(saleAfterEditText.getText())) {
            Toast.makeText(getApplicationContext(), "请填写售后产值！", Toast.LENGTH_SHORT).show();
            return;
        }

        if (TextUtils.isEmpty(libNumEditText.getText())) {
            Toast.makeText(getApplicationContext(), "请填写月均库存！", Toast.LENGTH_SHORT).show();
            return;
        }

        if (TextUtils.isEmpty(repairNumEditText.getText())) {
            Toast.makeText(getApplicationContext(), "请填写日均修养！", Toast.LENGTH_SHORT).show();
            return;
        }

        if (TextUtils.isEmpty(pledgeVehiNumEditText.getText())) {
            Toast.makeText(getApplicationContext(), "请填写质押车辆！", Toast.LENGTH_SHORT).show();
            return;
        }

        if (TextUtils.isEmpty(onwayVehiNumEditText.getText())) {
            Toast.makeText(getApplicationContext(), "请填写在途车辆！", Toast.LENGTH_SHORT).show();
            return;
        }

        if (TextUtils.isEmpty(onwayVehiNumEditText.getText())) {
            Toast.makeText(getApplicationContext(), "请填写在途车辆！", Toast.LENGTH_SHORT).show();
            return;
        }

        if (TextUtils.isEmpty(certiNumEditText.getText())) {
            Toast.makeText(getApplicationContext(), "请填写合格证数量！", Toast.LENGTH_SHORT).show();
            return;
        }

        if (TextUtils.isEmpty(keyNumEditText.getText())) {
            Toast.makeText(getApplicationContext(), "请填写钥匙数量！", Toast.LENGTH_SHORT).show();
            return;
        }

        if (TextUtils.isEmpty(outLineEditText.getText())) {
            Toast.makeText(getApplicationContext(), "请填写违规情况！", Toast.LENGTH_SHORT).show();
            return;
        }

        if (TextUtils.isEmpty(superveFeeEditText.getText())) {
            Toast.makeText(getApplicationContext(), "请填写监管费！", Toast.LENGTH_SHORT).show();
            return;
        }

        if (TextUtils.isEmpty(payFeeEditText.getText())) {
            Toast.makeText(getApplicationContext(), "请填写缴纳情况！", Toast.LENGTH_SHORT).show();
            return;
        }

        // Cooperation must be chosen. A reason is demanded only for "3", the poorest rating.
        if (storeCoordType.equals("0")) {
            Toast.makeText(getApplicationContext(), "请选择店方配合情况！", Toast.LENGTH_SHORT).show();
            return;
        }
        if (storeCoordType.equals("3")) {
            if (TextUtils.isEmpty(notCorrdReasonEditText.getText())) {
                Toast.makeText(getApplicationContext(), "店方不配合，请填写不配合原因！", Toast.LENGTH_SHORT).show();
                return;
            }
        }

        if (TextUtils.isEmpty(storeDemandEditText.getText())) {
            Toast.makeText(getApplicationContext(), "请填写店方需求情况！", Toast.LENGTH_SHORT).show();
            return;
        }

        if (sameIndustryType.equals("0")) {
            Toast.makeText(getApplicationContext(), "请选择同行业信息！", Toast.LENGTH_SHORT).show();
            return;
        }
        // A peer company name is demanded only when peer info is "2".
        if (sameIndustryType.equals("2")) {
            if (TextUtils.isEmpty(sameIndustryCompanyEditText.getText())) {
                Toast.makeText(getApplicationContext(), "有同行，请填写同行公司！", Toast.LENGTH_SHORT).show();
                return;
            }
        }

        // 保存数据
        patrolReport_saveReportAction();

        // Exactly one step view is visible at a time. This handler and the other step buttons set
        // all three visibilities explicitly.
        bgStoreInforView.setVisibility(View.GONE);
        bgReportPeopleView.setVisibility(View.VISIBLE);
        reportQuestionPicView.setVisibility(View.GONE);
    }

    // 2-监管员性别
    private void patrolReportTwo_spvSexButtonClick() {
        // Position 1000 gives sex code "1" (男) and 1001 gives "0" (女), the same codes the
        // supervisor request uses.
        AppUtil.hideSoftKeyboard(CJ_PatrolReportActivity.this);
        String[] namesTemp = {"男", "女"};
        ActionSheetDialog actionSheetDialog = new ActionSheetDialog(CJ_PatrolReportActivity.this, namesTemp, new ButtonClickListener() {
            @Override
            public void buttonSelectClick(int position) {
                if (position == 1000) {
                    spvSexStr = "1";
                    spvSexButton.setText("男");
                } else if (position == 1001) {
                    spvSexStr = "0";
                    spvSexButton.setText("女");
                }
            }
        });
        actionSheetDialog.showActionSheetDialog();
    }

    // 2-监管员入职时间
    private void patrolReportTwo_spvFirstDateButtonClick() {
        // Picks the entry date and formats it as "yyyy-MM-dd". The picker's time part is dropped.
        TimePickerView pickerView = new TimePickerView(CJ_PatrolReportActivity.this, TimePickerView.Type.YEAR_MONTH_DAY);
        pickerView.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CANADA);
                spvFirstDateStr = simpleDateFormat.format(date);
                spvFirstDateButton.setText(spvFirstDateStr);
            }
        });
        pickerView.show();
    }

    // 2-监管员资料保存情况
    private void patrolReportTwo_inspectorDataButtonClick() {
        // Position 1000 gives "1" (合格) and 1001 gives "2" (不合格). "2" then requires a reason in
        // step two.
        AppUtil.hideSoftKeyboard(CJ_PatrolReportActivity.this);

        String[] namesTemp = {"合格", "不合格"};
        ActionSheetDialog actionSheetDialog = new ActionSheetDialog(CJ_PatrolReportActivity.this, namesTemp, new ButtonClickListener() {
            @Override
            public void buttonSelectClick(int position) {
                if (position == 1000) {
                    inspectorDataStr = "1";
                    inspectorDataButton.setText("合格");

                } else if (position == 1001) {
                    inspectorDataStr = "2";
                    inspectorDataButton.setText("不合格");
                }
            }
        });
        actionSheetDialog.showActionSheetDialog();
    }

    // 2-检查时间
    private void patrolReportTwo_checkTimeButtonClick() {
        // Same picker and format as the entry date. The result replaces checkTimeStr, which was
        // seeded from the task.
        TimePickerView pickerView = new TimePickerView(CJ_PatrolReportActivity.this, TimePickerView.Type.YEAR_MONTH_DAY);
        pickerView.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CANADA);
                checkTimeStr = simpleDateFormat.format(date);
                checkTimeButton.setText(checkTimeStr);
            }
        });
        pickerView.show();
    }

    // 2-监管店总体评价
    private void patrolReportTwo_unitEvaluateButtonClick() {
        AppUtil.hideSoftKeyboard(CJ_PatrolReportActivity.this);

        // Positions 1000 to 1002 map to "1" 优, "2" 良 and "3" 差. The supervisor rating handler
        // below uses the same mapping.
        String[] namesTemp = {"优", "良", "差"};
        ActionSheetDialog actionSheetDialog = new ActionSheetDialog(CJ_PatrolReportActivity.this, namesTemp, new ButtonClickListener() {
            @Override
            public void buttonSelectClick(int position) {
                if (position == 1000) {
                    unitEvaluateTypeStr = "1";
                    unitEvaluateButton.setText("优");
                } else if (position == 1001) {
                    unitEvaluateTypeStr = "2";
                    unitEvaluateButton.setText("良");
                } else if (position == 1002) {
                    unitEvaluateTypeStr = "3";
                    unitEvaluateButton.setText("差");
                }
            }
        });
        actionSheetDialog.showActionSheetDialog();
    }

    // 2-监管员总体评价
    private void patrolReportTwo_inspectorEvaluateButtonClick() {
        AppUtil.hideSoftKeyboard(CJ_PatrolReportActivity.this);

        String[] namesTemp = {"优", "良", "差"};
        ActionSheetDialog actionSheetDialog = new ActionSheetDialog(CJ_PatrolReportActivity.this, namesTemp, new ButtonClickListener() {
            @Override
            public void buttonSelectClick(int position) {
                if (position == 1000) {
                    inspectorEvaluateTypeStr = "1";
                    inspectorEvaluateButton.setText("优");
                } else if (position == 1001) {
                    inspectorEvaluateTypeStr = "2";
                    inspectorEvaluateButton.setText("良");
                } else if (position == 1002) {
                    inspectorEvaluateTypeStr = "3";
                    inspectorEvaluateButton.setText("差");
                }
            }
        });
        actionSheetDialog.showActionSheetDialog();
    }

    // 2-上一步
    private void patrolReportTwo_twoLastStepButtonClick() {
        // Going back from step two does not save. Edits stay in the views and are saved at the
        // next save point.
        bgStoreInforView.setVisibility(View.VISIBLE);
        bgReportPeopleView.setVisibility(View.GONE);
        reportQuestionPicView.setVisibility(View.GONE);
    }

    // 2-下一步
    private void patrolReportTwo_twoNextStepButtonClick() {
        // Step-two validation runs in screen order and returns at the first gap. Sex, entry date
        // and check date are checked through their code strings, not the button text.
        if (TextUtils.isEmpty(spvNameEditText.getText())) {
            Toast.makeText(getApplicationContext(), "请填写监管员姓名！", Toast.LENGTH_SHORT).show();
            return;
        }

        if (GeneralUtils.isNullOrZeroLenght(spvSexStr)) {
            Toast.makeText(getApplicationContext(), "请选择监管员性别！", Toast.LENGTH_SHORT).show();
            return;
        }

        if (TextUtils.isEmpty(spvAgeEditText.getText())) {
            Toast.makeText(getApplicationContext(), "请填写监管员年龄！", Toast.LENGTH_SHORT).show();
            return;
        }

        if (GeneralUtils.isNullOrZeroLenght(spvFirstDateStr)) {
            Toast.makeText(getApplicationContext(), "请选择监管员入职时间！", Toast.LENGTH_SHORT).show();
            return;
        }

        if (inspectorDataStr.equals("0")) {
            Toast.makeText(getApplicationContext(), "请选择监管员资料保存情况！", Toast.LENGTH_SHORT).show();
            return;
        }
        // A reason is required only when the supervisor data was marked "2", unacceptable.
        if (inspectorDataStr.equals("2")) {
            if (TextUtils.isEmpty(inspectorDataReasonEdiText.getText())) {
                Toast.makeText(getApplicationContext(), "资料保存不合格，请说明原因！", Toast.LENGTH_SHORT).show();
                return;
            }
        }

        if (TextUtils.isEmpty(unitGetOutOfLineEdiText.getText())) {
            Toast.makeText(getApplicationContext(), "请填写违规情况！", Toast.LENGTH_SHORT).show();
            return;
        }

        if (TextUtils.isEmpty(purposeEditText.getText())) {
            Toast.makeText(getApplicationContext(), "请填写复核情况！", Toast.LENGTH_SHORT).show();
            return;
        }

        if (TextUtils.isEmpty(checkerEditText.getText())) {
            Toast.makeText(getApplicationContext(), "请填写检查人！", Toast.LENGTH_SHORT).show();
            return;
        }

        if (TextUtils.isEmpty(reportAuthorEditText.getText())) {
            Toast.makeText(getApplicationContext(), "请填写报告编写人！", Toast.LENGTH_SHORT).show();
            return;
        }

        if (GeneralUtils.isNullOrZeroLenght(checkTimeStr)) {
            Toast.makeText(getApplicationContext(), "请选择检查时间！", Toast.LENGTH_SHORT).show();
            return;
        }

        if (unitEvaluateTypeStr.equals("0")) {
            Toast.makeText(getApplicationContext(), "请选择监管店总体评价！", Toast.LENGTH_SHORT).show();
            return;
        }
        // Both ratings demand a reason only when set to "3", poor.
        if (unitEvaluateTypeStr.equals("3")) {
            if (TextUtils.isEmpty(uevaluateReasonEditText.getText())) {
                Toast.makeText(getApplicationContext(), "监管店总体评价差，请说明原因！", Toast.LENGTH_SHORT).show();
                return;
            }
        }

        if (inspectorEvaluateTypeStr.equals("0")) {
            Toast.makeText(getApplicationContext(), "请选择监管员总体评价！", Toast.LENGTH_SHORT).show();
            return;
        }
        if (inspectorEvaluateTypeStr.equals("3")) {
            if (TextUtils.isEmpty(ievaluateReasonEditText.getText())) {
                Toast.makeText(getApplicationContext(), "监管员总体评价差，请说明原因！", Toast.LENGTH_SHORT).show();
                return;
            }
        }

        // The view switches to step three before the save runs. The order makes no difference here
        // because both happen together on the UI thread.
        bgStoreInforView.setVisibility(View.GONE);
        bgReportPeopleView.setVisibility(View.GONE);
        reportQuestionPicView.setVisibility(View.VISIBLE);

        // 保存数据
        patrolReport_saveReportAction();
    }

    // 3-添加托管问题
    private void patrolReportThree_addSupervisorProblemButtonClick() {
        // Builds display names in the same order as the option list, so the index the dialog
        // returns points straight back into supervisorProblemList.
        ArrayList<String> recpetName = new ArrayList<>();
        for (int i = 0; i < supervisorProblemList.size(); i++) {
            CJ_PatrolReportQuesModel suModel = supervisorProblemList.get(i);
            recpetName.add(suModel.getText());
        }
        // quesType=1托管，quesType=2零售，quesType=3内管
        actionSheetShow_patrolQuestionAction(1, recpetName);
    }

    // 3-添加零售问题
    private void patrolReportThree_addDealersProblemButtonClick() {
        // Dealer options use category 2, which leads to a plain text dialog instead of the staff
        // dialog.
        ArrayList<String> recpetName = new ArrayList<>();
        for (int i = 0; i < dealersProblemList.size(); i++) {
            CJ_PatrolReportQuesModel suModel = dealersProblemList.get(i);
            recpetName.add(suModel.getText());
        }
        // quesType=1托管，quesType=2零售，quesType=3内管
        actionSheetShow_patrolQuestionAction(2, recpetName);
    }

    // 3-添加内管问题
    private void patrolReportThree_addManageProblemButtonClick() {
        // Manage options use category 3, which also asks the server which organisation the problem
        // belongs to.
        ArrayList<String> recpetName = new ArrayList<>();
        for (int i = 0; i < manageProblemList.size(); i++) {
            CJ_PatrolReportQuesModel suModel = manageProblemList.get(i);
            recpetName.add(suModel.getText());
        }
        // quesType=1托管，quesType=2零售，quesType=3内管
        actionSheetShow_patrolQuestionAction(3, recpetName);
    }

    // 3-问题类型提示视图
    private void actionSheetShow_patrolQuestionAction(int quesType, List<String> receptName) {
        // quesType=1托管，quesType=2零售，quesType=3内管
        CJ_PatrolReortQuestionDialog reortQuestionDialog = new CJ_PatrolReortQuestionDialog(CJ_PatrolReportActivity.this, new CJ_PatrolReortQuestionDialog.PatrolReportQuestionListener() {
            // Takes the model at the picked index from the list for the given category and passes
            // its value and text on to the detail dialog.
            @Override
            public void selectPatrolReportQuestionAction(int index) {
                // quesType=1托管，quesType=2零售，quesType=3内管
                if (quesType == 1) {
                    CJ_PatrolReportQuesModel tempModel = supervisorProblemList.get(index);
                    questionReasonDialogShow_patrolQuestionAction(quesType, tempModel.getValue(), tempModel.getText());
                } else if (quesType == 2) {
                    CJ_PatrolReportQuesModel tempModel = dealersProblemList.get(index);
                    questionReasonDialogShow_patrolQuestionAction(quesType, tempModel.getValue(), tempModel.getText());
                } else if (quesType == 3) {
                    CJ_PatrolReportQuesModel tempModel = manageProblemList.get(index);
                    questionReasonDialogShow_patrolQuestionAction(quesType, tempModel.getValue(), tempModel.getText());
                }
            }
        });
        // Only names are shown. The ids stay in the option lists and are found again by index.
        reortQuestionDialog.setQuestionNameList(receptName);
        reortQuestionDialog.showPatrolReortQuestionDialog();
    }

    // 第三个视图 - 提示图文输入框
    private void questionReasonDialogShow_patrolQuestionAction(int quesType, String quesId, String quesName) {
        // Each category opens a detail dialog. The prompt is "请输入" + name + "描述", so a problem
        // named X shows "请输入X描述".
        if (quesType == 1) {
            String placeValueStr = "请输入".concat(quesName).concat("描述");
            // quesType=1托管，quesType=2零售，quesType=3内管
            CJ_PatrolReportSupervisorQuestionDialog supervisorQuestionDialog = new CJ_PatrolReportSupervisorQuestionDialog(CJ_PatrolReportActivity.this, quesName, placeValueStr, reportModel.getPtlShopId(), new CJ_PatrolReportSupervisorQuestionDialog.PatrolReportSupervisorQuestionOnClickListener() {
                // Category 1 records the staff picked in the dialog (names, numbers and ids) plus
                // the remark. It sets no organisation, and unlike categories 2 and 3 it performs
                // no empty-remark check.
                @Override
                public void selectConfirmSupervisorQuestionClick(CJ_SupervisorWriteReasonModel wmodel, String remark) {
                    CJ_PatrolReportQuesModel questionModel = new CJ_PatrolReportQuesModel();
                    questionModel.setValue(quesId);
                    questionModel.setText(quesName);
                    questionModel.setReason(remark);
                    questionModel.setEmpNames(wmodel.getEmpNames());
                    questionModel.setEmpNos(wmodel.getEmpNos());
                    questionModel.setEmpIdl(wmodel.getEmpIdl());
                    questionModel.setQuestionOrgaId("");
                    questionModel.setQuestionOrgaName("");
                    patrolReport_addQuestionView(1, questionModel);
                }
            });
            supervisorQuestionDialog.showPatrolReportSupervisorQuestionDialog();
        } else if (quesType == 2) {
            String placeValueStr = "请输入".concat(quesName).concat("描述");
            DirectSenndWarehAddrDialog warehAddrDialog = new DirectSenndWarehAddrDialog(CJ_PatrolReportActivity.this, quesName, placeValueStr, new DirectSenndWarehAddrDialog.WarehAddrOnClickListener() {
                @Override
                public void selectConfirmWarehAddrClick(String remark) {
                    // An empty remark only shows a toast, and nothing is added. The user must open
                    // the problem again.
                    if (!GeneralUtils.isNullOrZeroLenght(remark)) {
                        CJ_PatrolReportQuesModel questionModel = new CJ_PatrolReportQuesModel();
                        questionModel.setValue(quesId);
                        questionModel.setText(quesName);
                        questionModel.setReason(remark);
                        questionModel.setQuestionOrgaId("");
                        questionModel.setQuestionOrgaName("");

                        patrolReport_addQuestionView(2, questionModel);
                    } else {
                        Toast.makeText(getApplicationContext(), "请填写原因", Toast.LENGTH_SHORT).show();
                    }
                }
            });
            warehAddrDialog.showWarehAddrDialog();
        } else if (quesType == 3) {
            String placeValueStr = "请输入".concat(quesName).concat("描述");
            DirectSenndWarehAddrDialog warehAddrDialog = new DirectSenndWarehAddrDialog(CJ_PatrolReportActivity.this, quesName, placeValueStr, new DirectSenndWarehAddrDialog.WarehAddrOnClickListener() {
                @Override
                public void selectConfirmWarehAddrClick(String remark) {
                    // For category 3 a non-empty remark is not added right away. The organisation
                    // lookup below adds it once the response arrives.
                    if (!GeneralUtils.isNullOrZeroLenght(remark)) {
                        final CJ_PatrolReportQuesModel questionModel = new CJ_PatrolReportQuesModel();
                        questionModel.setValue(quesId);
                        questionModel.setText(quesName);
                        questionModel.setReason(remark);

                        reloadGetManagerQuestOrgaName(questionModel);
                    } else {
                        Toast.makeText(getApplicationContext(), "请填写原因", Toast.LENGTH_SHORT).show();
                    }
                }
            });
            warehAddrDialog.showWarehAddrDialog();
        }
    }

    /**
     * Looks up the organisations linked to a manage problem by its value. The response is a map
     * from organisation id to name.
     */
    private void reloadGetManagerQuestOrgaName(final CJ_PatrolReportQuesModel questionM) {
        ITRequestResult requestResult = new ITRequestResult() {
            @Override
            public void onSuccessful(int code, String msg, String data, String cookie) {
                if (!GeneralUtils.isNullOrZeroLenght(data)) {
                    HashMap<String, String> dicLists = FastJsonHelper.getJsonToBean(data, HashMap.class);
                    if (dicLists != null) {
                        // Keys and values are collected in the same pass over the map, so index i
                        // of one list matches index i of the other.
                        final List<String> KeyArr = new ArrayList<>();
                        final List<String> ValueArr = new ArrayList<>();

                        for (Map.Entry<String, String> entry : dicLists.entrySet()) {
                            KeyArr.add(entry.getKey());
                            ValueArr.add(entry.getValue());

                        }
                        // More than one organisation opens a picker. Exactly one is assigned
                        // directly. None adds the problem with no organisation, so its department
                        // line stays hidden.
                        if (KeyArr.size() > 1) {
                            // 多个机构，提示所属机构
                            departPatrolProblem_actionSheetShowAction(KeyArr, ValueArr, questionM);
                        } else if (KeyArr.size() == 1) {
                            // 1个机构，直接提交
                            String key = KeyArr.get(0);
                            String value = ValueArr.get(0);
                            questionM.setQuestionOrgaId(key);
                            questionM.setQuestionOrgaName(value);

                            patrolReport_addQuestionView(3, questionM);
                        } else {
                            patrolReport_addQuestionView(3, questionM);
                        }
                    }
                } else {
                    // Empty response data still adds the problem, without an organisation.
                    patrolReport_addQuestionView(3, questionM);
                }
            }

            @Override
            public void onError(int code, String msg, String data) {
                // On error or failure only a toast is shown. The problem the user described is not
                // added.
                Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(String errorMsg) {
                Toast.makeText(getApplicationContext(), errorMsg, Toast.LENGTH_SHORT).show();
            }
        };
        CJ_RiskCenterReqObject.reloadGetOrgaNameByManageProblemDataReqUrl(CJ_PatrolReportActivity.this, requestResult, questionM.getValue());
    }

    // 多归属部门选项视图
    private void departPatrolProblem_actionSheetShowAction(List<String> keyList, List<String> valueList, CJ_PatrolReportQuesModel questionM) {
        // The picker shows organisation names. The returned index selects both the name and the id
        // at the same position.
        final CJ_PatrolReportQuesModel queModel = questionM;
        final List<String> keyArr = keyList;
        final List<String> valueArr = valueList;

        CJ_PatrolReortQuestionDialog reortQuestionDialog = new CJ_PatrolReortQuestionDialog(CJ_PatrolReportActivity.this, new CJ_PatrolReortQuestionDialog.PatrolReportQuestionListener() {
            @Override
            public void selectPatrolReportQuestionAction(int index) {
                String key = keyArr.get(index);
                String value = valueArr.get(index);

                queModel.setQuestionOrgaId(key);
                queModel.setQuestionOrgaName(value);

                patrolReport_addQuestionView(3, queModel);
            }
        });
        reortQuestionDialog.setQuestionNameList(valueList);
        reortQuestionDialog.showPatrolReortQuestionDialog();
    }

    // 3-问题类型输入结果提交后添加相应的视图（托管，零售商，内管）
    private void patrolReport_addQuestionView(int quesType, final CJ_PatrolReportQuesModel qMdel) {
        // Stamps the category as "1", "2" or "3". Submit sends this as unusualType for each
        // problem.
        qMdel.setUnusualType(Integer.toString(quesType));

        LayoutInflater inflater = LayoutInflater.from(CJ_PatrolReportActivity.this);
        // One row per added problem, inflated without a parent and then appended to the category's
        // layout below.
        final View reportProbView = inflater.inflate(R.layout.item_patrolreport_question, null);

        TextView quesNameTextView = (TextView) reportProbView.findViewById(R.id.textView_patrolReportQues_name);
        TextView quesPeopleTextView = (TextView) reportProbView.findViewById(R.id.textView_patrolReportQues_people);
        TextView quesReasonTextView = (TextView) reportProbView.findViewById(R.id.textView_patrolReportQues_reason);
        TextView quesDepartTextView = (TextView) reportProbView.findViewById(R.id.textView_patrolReportQues_depart);

        TextView delquesBtn = (TextView) reportProbView.findViewById(R.id.button_patrolReport_delQuestion);
        // Delete removes the model from the category's added list and the row from its layout.
        // ArrayList.remove deletes the first element equal to the captured model.
        delquesBtn.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                if (quesType == 1) {
                    addSupervisorQuesArr.remove(qMdel);
                    supervisorProblemView.removeView(reportProbView);
                } else if (quesType == 2) {
                    addDealersQuesArr.remove(qMdel);
                    dealersProblemView.removeView(reportProbView);
                } else if (quesType == 3) {
                    addManageQuesArr.remove(qMdel);
                    manageProblemView.removeView(reportProbView);
                }
            }
        });

        if (!GeneralUtils.isNullOrZeroLenght(qMdel.getText())) {
            quesNameTextView.setText(qMdel.getText()); // 问题名称
        } else {
            quesNameTextView.setText("");
        }
        if (!GeneralUtils.isNullOrZeroLenght(qMdel.getEmpNames())) {
            quesPeopleTextView.setVisibility(View.VISIBLE);
            // Names and staff numbers are joined with no separator. For example, names "A" and
            // numbers "001" display as "人员:A001".
            String peopleNames = "人员:".concat(qMdel.getEmpNames().concat(qMdel.getEmpNos()));
            quesPeopleTextView.setText(peopleNames); // 监管员人员名称+工号
        } else {
            quesPeopleTextView.setVisibility(View.GONE);
        }
        if (!GeneralUtils.isNullOrZeroLenght(qMdel.getReason())) {
            quesReasonTextView.setText(qMdel.getReason()); 	// 问题描述
        } else {
            quesReasonTextView.setText("");
        }
        // The department line appears only for manage problems that received an organisation.
        if (!GeneralUtils.isNullOrZeroLenght(qMdel.getQuestionOrgaName())) {
            quesDepartTextView.setVisibility(View.VISIBLE);
            quesDepartTextView.setText(qMdel.getQuestionOrgaName()); 	// 所属机构名称
        } else {
            quesDepartTextView.setVisibility(View.GONE);
        }

        // quesType=1托管，quesType=2零售，quesType=3内管
        if (quesType == 1) {
            // Adding to the list and to the layout at the same time keeps the two in step. Delete
            // relies on this.
            addSupervisorQuesArr.add(qMdel);
            supervisorProblemView.addView(reportProbView);
        } else if (quesType == 2) {
            addDealersQuesArr.add(qMdel);
            dealersProblemView.addView(reportProbView);
        } else if (quesType == 3) {
            addManageQuesArr.add(qMdel);
            manageProblemView.addView(reportProbView);
        }
    }

    // 3-添加门头图片
    private void patrolReportThree_addDoorHeadPicButtonClick() {
        // Each add-photo handler passes a fixed file key. The key picks the target layout and
        // list, the preview request code, and the prefix of the upload key.
        showPatrolReortPhotoActionSheetView("1028200");
    }

    // 3-添加监管员图片
    private void patrolReportThree_addSupervisorPicButtonClick() {
        showPatrolReortPhotoActionSheetView("1028201");
    }

    // 3-添加主库图片
    private void patrolReportThree_addMainLibPicButtonClick() {
        showPatrolReortPhotoActionSheetView("1028202");
    }

    // 3-添加二库图片
    private void patrolReportThree_addTwoLibPicButtonClick() {
        showPatrolReortPhotoActionSheetView("1028203");
    }

    // 3-添加小铁箱图片
    private void patrolReportThree_addSafeBoxPicButtonClick() {
        showPatrolReortPhotoActionSheetView("1028204");
    }

    // 3-添加说明书图片
    private void patrolReportThree_addInstructionPicButtonClick() {
        showPatrolReortPhotoActionSheetView("1028205");
    }

    // 3-添加其他图片
    private void patrolReportThree_addOtherPicButtonClick() {
        // Other photos use key "1028051", which maps to request code 16 and to otherPicArr.
        showPatrolReortPhotoActionSheetView("1028051");
    }

    // 巡检报告照片来源选择视图
    private void showPatrolReortPhotoActionSheetView(final String fileKey) {

        // Position 1000 opens the camera and 1001 opens the gallery. Either way the file key
        // travels with the photo.
        String[] namesTemp = {"照相机", "相册"};
        ActionSheetDialog actionSheetDialog = new ActionSheetDialog(CJ_PatrolReportActivity.this, namesTemp, new ButtonClickListener() {
            @Override
            public void buttonSelectClick(int position) {
                if (position == 1000) {
                    patrolReport_addCameraAction(fileKey);
                } else if (position == 1001) {
                    patrolReport_addAlbumAction(fileKey);
                }
            }
        });
        actionSheetDialog.showActionSheetDialog();
    }

    // 巡检报告照相机添加照片
    private void patrolReport_addCameraAction(final String fileKey) {
        // A millisecond timestamp plus ".png" keeps each capture's file name distinct within
        // photoPath.
        Calendar calendar = Calendar.getInstance();
        long timeMillis = calendar.getTimeInMillis();
        final String fileName = String.valueOf(timeMillis).concat(".png");

        // Stored in a field so the PhotoFactory instance stays reachable while the camera result
        // is pending.
        photoFactory = new PhotoFactory(this, photoPath, fileName);
        // 开始调用
        photoFactory
                .FromCamera()
                .AddOutPutExtra()
                .StartForResult(new PhotoFactory.OnResultListener() {
                    @Override
                    public void onCancel() {
                        Toast.makeText(CJ_PatrolReportActivity.this, "取消相机拍照", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onSuccess(ResultData data) {
                        // The camera path goes straight to display, using the file path returned
                        // by PhotoFactory.
                        patrolReport_addShowPhotoAction(fileKey, data.getmFilePath());
                    }

                    @Override
                    public void onError(String msg) {
                    }
                });
    }

    // 巡检报告相册添加照片
    private void patrolReport_addAlbumAction(final String fileKey) {
        Calendar calendar = Calendar.getInstance();
        long timeMillis = calendar.getTimeInMillis();
        String fileName = String.valueOf(timeMillis).concat(".png");

        // The gallery path builds the same kind of timestamp file name. The selected image then
        // goes through the scale check below.
        photoFactory = new PhotoFactory(CJ_PatrolReportActivity.this, photoPath, fileName);
        // 开始调用
        photoFactory
                .FromGallery()
                .StartForResult(new PhotoFactory.OnResultListener() {
                    @Override
                    public void onCancel() {
                        Toast.makeText(CJ_PatrolReportActivity.this, "取消相册", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onSuccess(ResultData data) {
                        Toast.makeText(CJ_PatrolReportActivity.this, "相册选择", Toast.LENGTH_SHORT).show();
                        // Gallery results are passed on along with the ResultData, so the image
                        // can be scaled before display.
                        saveToPatrolReportPhotoGallery(fileKey, data.getmFilePath(), data);
                    }

                    @Override
                    public void onError(String msg) {
                    }
                });
    }

    // Save file to photo folder
    private void saveToPatrolReportPhotoGallery(final String fileKey, final String fileName, ResultData data) {
        // Scales the selected image to 400 by 400 through ResultData. A non-null bitmap means the
        // original path is shown as is.
        Bitmap bitmap = data.addScaleCompress(400, 400).GetBitmap();

        if (bitmap != null) {
            patrolReport_addShowPhotoAction(fileKey, fileName);
        } else {
            // Creates the photo folder if needed. mkdir makes only the last folder level.
            File appDir = new File(photoPath);
            if (!appDir.exists()) {
                appDir.mkdir();
            }

            File file = new File(appDir, fileName);
            // try-with-resources closes the stream on every path. Success adds the photo, and an
            // exception is only logged, so nothing is added.
            try (FileOutputStream fos = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();
                fos.close();

                patrolReport_addShowPhotoAction(fileKey, fileName);
            } catch (Exception e) {
                Log.d("相册", "saveToPatrolReportPhotoGallery异常: " + e.getMessage());
                e.printStackTrace();
            }
        }
    }

    // 巡检报告添加显示照片
    private void patrolReport_addShowPhotoAction(final String fileKey, final String fileName) {
        // 预览图片
        Bitmap bitmapImage = BitmapFactory.decodeFile(fileName);
        // The current milliseconds become the photo's date. At submit this string is parsed back
        // with Long.valueOf and formatted as the photo's time.
        String currTimeMsc = String.valueOf(Calendar.getInstance().getTimeInMillis());
        // 图片处理模型初始化
        final CJ_PatrolReportPicModel picModel = new CJ_PatrolReportPicModel();
        picModel.setFileDate(currTimeMsc);
        picModel.setFileKey(fileKey);
        picModel.setFilePath(fileName);
        LayoutInflater inflater = LayoutInflater.from(CJ_PatrolReportActivity.this);
        final View reportPhotoView = inflater.inflate(R.layout.item_patrolreport_photo, null);

        TextView picNameTextView = (TextView) reportPhotoView.findViewById(R.id.textView_patrolReportPhoto_picName);
        ImageButton lookPicButton = (ImageButton) reportPhotoView.findViewById(R.id.imageBtn_patrolReport_pic);
        lookPicButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                // Remembers which photo is open, so a result from the preview screen can remove
                // exactly this row and model.
                selPicModel = picModel;
                selPicView = reportPhotoView;

                // Maps the file key to request codes 10 to 16, which onActivityResult reads to
                // choose the category. An unknown key leaves 0, which no branch handles.
                int requestCode = 0;
                if (fileKey.equals("1028200")) {
                    requestCode = 10;
                } else if (fileKey.equals("1028201")) {
                    requestCode = 11;
                } else if (fileKey.equals("1028202")) {
                    requestCode = 12;
                } else if (fileKey.equals("1028203")) {
                    requestCode = 13;
                } else if (fileKey.equals("1028204")) {
                    requestCode = 14;
                } else if (fileKey.equals("1028205")) {
                    requestCode = 15;
                } else if (fileKey.equals("1028051")) {
                    requestCode = 16;
                }

                Intent pintent = new Intent();
                pintent.setClass(CJ_PatrolReportActivity.this, CJ_LookPicActivity.class);
                Bundle bundle = new Bundle();
                // Opens the preview with type 4 and the local file path.
                bundle.putInt("LookPicType", 4);
                bundle.putString("LookPicPath", fileName);
                pintent.putExtras(bundle);

                // requestCode 用于在 onActivityResult 中区分图片类别
                startActivityForResult(pintent, requestCode);
            }
        });

        TextView delImgButton = (TextView) reportPhotoView.findViewById(R.id.button_patrolReport_delPhoto);
        delImgButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                // The inline delete uses the same key-to-category mapping as the add step, so the
                // row and model leave together.
                if (fileKey.equals("1028200")) {
                    bgDoorHeadPicView.removeView(reportPhotoView);
                    doorHeadPicArr.remove(picModel);
                } else if (fileKey.equals("1028201")) {
                    bgSupervisorPicView.removeView(reportPhotoView);
                    supervisorPicArr.remove(picModel);
                } else if (fileKey.equals("1028202")) {
                    bgMainLibPicView.removeView(reportPhotoView);
                    mainLibPicArr.remove(picModel);
                } else if (fileKey.equals("1028203")) {
                    bgTwoLibPicView.removeView(reportPhotoView);
                    twoLibPicArr.remove(picModel);
                } else if (fileKey.equals("1028204")) {
                    bgSafeBoxPicView.removeView(reportPhotoView);
                    safeBoxPicArr.remove(picModel);
                } else if (fileKey.equals("1028205")) {
                    bgInstructionPicView.removeView(reportPhotoView);
                    instructionPicArr.remove(picModel);
                } else if (fileKey.equals("1028051")) {
                    bgOtherPicView.removeView(reportPhotoView);
                    otherPicArr.remove(picModel);
                }
            }
        });

        // The label shows only the file name part of the path, and the preview uses the full
        // decoded bitmap.
        picNameTextView.setText(FilePathUtilsKt.getFileName(fileName));  //设置照片名称
        lookPicButton.setImageBitmap(bitmapImage); //设置图片预览

        // Each key adds its row to one layout and its model to the matching list. Submit reads the
        // lists in this same category order.
        if (fileKey.equals("1028200")) {
            bgDoorHeadPicView.addView(reportPhotoView);
            doorHeadPicArr.add(picModel);
        } else if (fileKey.equals("1028201")) {
            bgSupervisorPicView.addView(reportPhotoView);
            supervisorPicArr.add(picModel);
        } else if (fileKey.equals("1028202")) {
            bgMainLibPicView.addView(reportPhotoView);
            mainLibPicArr.add(picModel);
        } else if (fileKey.equals("1028203")) {
            bgTwoLibPicView.addView(reportPhotoView);
            twoLibPicArr.add(picModel);
        } else if (fileKey.equals("1028204")) {
            bgSafeBoxPicView.addView(reportPhotoView);
            safeBoxPicArr.add(picModel);
        } else if (fileKey.equals("1028205")) {
            bgInstructionPicView.addView(reportPhotoView);
            instructionPicArr.add(picModel);
        } else if (fileKey.equals("1028051")) {
            bgOtherPicView.addView(reportPhotoView);
            otherPicArr.add(picModel);
        }
    }

    // 3-上一步
    private void patrolReportThree_lastStepButtonClick() {
        // Moving back to step two saves as well, even though step three has no fields that
        // reportModel stores.
        bgStoreInforView.setVisibility(View.GONE);
        bgReportPeopleView.setVisibility(View.VISIBLE);
        reportQuestionPicView.setVisibility(View.GONE);

        // 保存数据
        patrolReport_saveReportAction();
    }


    // 报告保存到本地
    private void patrolReport_saveReportAction() {
        // 报告数据
        reportModel.setFinancingUnitMoney(finanAmountEditText.getText().toString());// 融资额度
        // Copies every step-one and step-two field and code into reportModel, whatever step is
        // showing and whether or not it is valid. Unset codes are stored as "0". The problem and
        // photo lists are not written here.
        reportModel.setUnitPropertyType(companyType);// 类型：1=非集团民营，2=非集团国有，3集团民营，4集团国有
        reportModel.setUnitPropertyName(companyNameEditText.getText().toString());// 集团名称
        reportModel.setSales(saleNumEditText.getText().toString());// 月均销量
        reportModel.setMonthProduction(saleAfterEditText.getText().toString());// 售后产值
        reportModel.setMonthRepertory(libNumEditText.getText().toString());// 月均库存
        reportModel.setDailyVehicle(repairNumEditText.getText().toString());// 日均修养

        reportModel.setVehicleNums(pledgeVehiNumEditText.getText().toString());// 质押车辆
        reportModel.setVehicleReason(pledgeVehiReasonEditText.getText().toString());// 质押车辆原因
        reportModel.setOnpassage(onwayVehiNumEditText.getText().toString());// 在途车辆
        reportModel.setOnpassageReason(onwayVehiReasonEditText.getText().toString());// 在途车辆原因
        reportModel.setQualifieds(certiNumEditText.getText().toString());// 合格证
        reportModel.setQualifiedReason(certiReasonEditText.getText().toString());// 合格证原因
        reportModel.setVehiKeys(keyNumEditText.getText().toString());// 钥匙
        reportModel.setKeysReason(keyReasonEditText.getText().toString());// 钥匙原因

        reportModel.setFxGetOutOfLine(outLineEditText.getText().toString());// 风险处置违规情况
        reportModel.setFeeMoney(superveFeeEditText.getText().toString());// 监管费
        reportModel.setFeeMoneySubmit(payFeeEditText.getText().toString());// 监管费缴纳情况

        // Codes are stored instead of labels. This lets the init methods map them back to labels
        // when a draft is reopened.
        reportModel.setCoordinate(storeCoordType);// 店方配合情况：0=未配置，1=配合，2=较配合，3=差
        reportModel.setCoordinateReason(notCorrdReasonEditText.getText().toString());// 不配合原因
        reportModel.setRequirement(storeDemandEditText.getText().toString());// 店方需求

        reportModel.setPeerinfo(sameIndustryType);// 同行业信息 ： 0=未配置，1=无，2=有
        reportModel.setPeerinfoReason(sameIndustryCompanyEditText.getText().toString());// 同行公司

        reportModel.setUnitEmpName(spvNameEditText.getText().toString());// 姓名
        reportModel.setUnitEmpSex(spvSexStr);// 性别
        reportModel.setUnitEmpAge(spvAgeEditText.getText().toString());// 年龄
        reportModel.setFirstEntryTime(spvFirstDateStr);// 入职时间

        reportModel.setInspectorData(inspectorDataStr);// 监管员资料保存情况
        reportModel.setInspectorReason(inspectorDataReasonEdiText.getText().toString());// 不合格原因
        reportModel.setUnitGetOutOfLine(unitGetOutOfLineEdiText.getText().toString());// 单位违规情况
        reportModel.setPurpose(purposeEditText.getText().toString());//复核情况
        reportModel.setCheckers(checkerEditText.getText().toString());// 检查人
        reportModel.setReportAuthor(reportAuthorEditText.getText().toString());// 报告编写人
        reportModel.setCheckDate(checkTimeStr);// 检查时间
        reportModel.setUnitEvaluate(unitEvaluateTypeStr);// 监管店总体评价
        reportModel.setUevaluateReason(uevaluateReasonEditText.getText().toString());// 差评价原因
        reportModel.setInspectorEvaluate(inspectorEvaluateTypeStr); // 监管员总体评价
        // After filling the model, the existing draft for this task is deleted and the new one is
        // added, so each task keeps one draft row.
        reportModel.setIevaluateReason(ievaluateReasonEditText.getText().toString());// 差评价原因

        // 移除原有数据，同任务ID只保存一次数据
        MyDataBaseManager.getInstance(this).deleteToPatrolIdPatrolTaskWithReportModel(reportModel);
        // 保存最新数据
        MyDataBaseManager.getInstance(this).addPatrolTaskWithReportModelData(reportModel);
    }

    // 3-提交
    private void patrolReportThree_submitButtonClick() {
        // 上传字符
        List<Map<String, Object>> unusualList = new ArrayList<>();
        // 托管监管员问题
        for (int i = 0; i < addSupervisorQuesArr.size(); i++) {
            // Each supervisor problem becomes a map with its category, code, text, organisation,
            // reason and staff id. Only this category includes empId.
            CJ_PatrolReportQuesModel questionModel = addSupervisorQuesArr.get(i);
            Map<String, Object> unusualMap = new HashMap();
            unusualMap.put("unusualType", questionModel.getUnusualType());
            unusualMap.put("code", questionModel.getValue());
            unusualMap.put("msg", questionModel.getText());
            unusualMap.put("questionOrgaId", questionModel.getQuestionOrgaId());
            unusualMap.put("questionOrgaName", questionModel.getQuestionOrgaName());
            unusualMap.put("reason", questionModel.getReason());
            unusualMap.put("empId", questionModel.getEmpIdl());

            unusualList.add(unusualMap);
        }

        // 零售商问题
        for (int i = 0; i < addDealersQuesArr.size(); i++) {
            // Dealer problems carry the same keys except empId. Their organisation fields were set
            // to empty strings.
            CJ_PatrolReportQuesModel questionModel = addDealersQuesArr.get(i);
            Map<String, Object> unusualMap = new HashMap();
            unusualMap.put("unusualType", questionModel.getUnusualType());
            unusualMap.put("code", questionModel.getValue());
            unusualMap.put("msg", questionModel.getText());
            unusualMap.put("questionOrgaId", questionModel.getQuestionOrgaId());
            unusualMap.put("questionOrgaName", questionModel.getQuestionOrgaName());
            unusualMap.put("reason", questionModel.getReason());

            unusualList.add(unusualMap);
        }

        // 内管问题
        for (int i = 0; i < addManageQuesArr.size(); i++) {
            // Manage problems carry their organisation, when the lookup found one. Otherwise those
            // values are null.
            CJ_PatrolReportQuesModel questionModel = addManageQuesArr.get(i);
            Map<String, Object> unusualMap = new HashMap();
            unusualMap.put("unusualType", questionModel.getUnusualType());
            unusualMap.put("code", questionModel.getValue());
            unusualMap.put("msg", questionModel.getText());
            unusualMap.put("questionOrgaId", questionModel.getQuestionOrgaId());
            unusualMap.put("questionOrgaName", questionModel.getQuestionOrgaName());
            unusualMap.put("reason", questionModel.getReason());

            unusualList.add(unusualMap);
        }

        // 报告字典
        Map<String, Object> paramsDic = new HashMap();
        // The report body is read from reportModel, not from the views. Values come from the last
        // save, which runs at the step changes.
        paramsDic.put("patrolId", reportModel.getPatrolId());//巡检任务Id
        paramsDic.put("ptlShopId", reportModel.getPtlShopId());//银行id
        paramsDic.put("ptlShopName", reportModel.getPtlShopName());//银行名称
        paramsDic.put("name", reportModel.getName());//店铺名称
        paramsDic.put("brandName", reportModel.getBrandName());//品牌名称
        paramsDic.put("financingUnitMoney", reportModel.getFinancingUnitMoney());//融资额度
        paramsDic.put("unitPropertyType", reportModel.getUnitPropertyType());//类型
        paramsDic.put("unitPropertyName", reportModel.getUnitPropertyName());//集团名称
        paramsDic.put("sales", reportModel.getSales());// 月均销量
        paramsDic.put("monthProduction", reportModel.getMonthProduction());// 售后产值
        paramsDic.put("monthRepertory", reportModel.getMonthRepertory());// 月均库存
        paramsDic.put("dailyVehicle", reportModel.getDailyVehicle());// 日均修养
        paramsDic.put("vehicleNums", reportModel.getVehicleNums());// 质押车辆
        paramsDic.put("vehicleReason", reportModel.getVehicleReason());// 质押车辆原因
        paramsDic.put("onpassage", reportModel.getOnpassage());// 在途车辆
        paramsDic.put("onpassageReason", reportModel.getOnpassageReason());// 在途车辆原因
        paramsDic.put("qualifieds", reportModel.getQualifieds());// 合格证
        paramsDic.put("qualifiedReason", reportModel.getQualifiedReason());// 合格证原因
        paramsDic.put("vehiKeys", reportModel.getVehiKeys());// 钥匙
        paramsDic.put("keysReason", reportModel.getKeysReason());// 钥匙原因
        paramsDic.put("fxGetOutOfLine", reportModel.getFxGetOutOfLine());// 违规
        paramsDic.put("feeMoney", reportModel.getFeeMoney());// 监管费
        paramsDic.put("feeMoneySubmit", reportModel.getFeeMoneySubmit());// 缴纳情况
        paramsDic.put("coordinate", reportModel.getCoordinate());// 配合
        paramsDic.put("coordinateReason", reportModel.getCoordinateReason());// 不配合
        paramsDic.put("requirement", reportModel.getRequirement());// 需求
        paramsDic.put("peerinfo", reportModel.getPeerinfo());// 同行业
        paramsDic.put("peerinfoReason", reportModel.getPeerinfoReason());// 同行业原因
        paramsDic.put("unitEmpName", reportModel.getUnitEmpName());// 姓名
        paramsDic.put("unitEmpSex", reportModel.getUnitEmpSex());// 性别
        paramsDic.put("unitEmpAge", reportModel.getUnitEmpAge());// 年龄
        paramsDic.put("firstEntryTime", reportModel.getFirstEntryTime());// 入职时间
        paramsDic.put("inspectorData", reportModel.getInspectorData());// 保存情况
        paramsDic.put("inspectorReason", reportModel.getInspectorReason());// 保存原因
        paramsDic.put("unitGetOutOfLine", reportModel.getUnitGetOutOfLine());// 单位违规
        paramsDic.put("purpose", reportModel.getPurpose());//复核情况
        paramsDic.put("checkers", reportModel.getCheckers());// 检查人
        paramsDic.put("reportAuthor", reportModel.getReportAuthor());// 报告编写人
        paramsDic.put("checkDate", reportModel.getCheckDate());// 检查时间
        paramsDic.put("unitEvaluate", reportModel.getUnitEvaluate());// 监管店评价
        paramsDic.put("uevaluateReason", reportModel.getUevaluateReason());// 监管店评价差原因
        paramsDic.put("inspectorEvaluate", reportModel.getInspectorEvaluate());// 监管员评价
        paramsDic.put("ievaluateReason", reportModel.getIevaluateReason());// 监管员评价差原因

        // The problem maps are nested as an array, ordered supervisor, dealer, manage. No problems
        // yields an empty array.
        paramsDic.put("unusualList", unusualList);// 问题列表

        // The whole dictionary is turned into one JSON string for the request.
        String reportJson = FastJsonHelper.getBeanToJson(paramsDic);

        // 所有照片模型
        List<CJ_PatrolReportPicModel> imgTotalArr = new ArrayList<>();
        // Photos are flattened in a fixed category order. reportKeys and imgDatas are built in the
        // same loop, so index i of each refers to the same photo.
        imgTotalArr.addAll(doorHeadPicArr);
        imgTotalArr.addAll(supervisorPicArr);
        imgTotalArr.addAll(mainLibPicArr);
        imgTotalArr.addAll(twoLibPicArr);
        imgTotalArr.addAll(safeBoxPicArr);
        imgTotalArr.addAll(instructionPicArr);
        imgTotalArr.addAll(otherPicArr);
        // 文件key，时间
        List<String> reportKeys = new ArrayList<>();
        // 文件流
        List<byte[]> imgDatas = new ArrayList<>();

        // Each photo key is the file key, then "&&", then its time as "yyyy-MM-dd HH:mm:ss". For
        // example, key "1028205" becomes "1028205&&" plus that formatted time.
        for (int i = 0; i < imgTotalArr.size(); i++) {
            CJ_PatrolReportPicModel tempModel = imgTotalArr.get(i);
            String timeStr = GeneralUtils.getDateTimeFromMillisecond(Long.valueOf(tempModel.getFileDate()), "yyyy-MM-dd HH:mm:ss");
            String keyStr = tempModel.getFileKey().concat("&&").concat(timeStr);
            reportKeys.add(keyStr);
            // Each file is decoded from disk again and converted to bytes at quality setting 80.
            Bitmap bm = BitmapFactory.decodeFile(tempModel.getFilePath());
            byte[] imgBt = BitmapUtil.bitmapToByteWithDocuFlow(bm, 80);
            imgDatas.add(imgBt);
        }

        // 防止重复点击事件
        isReportClick++;
        // Only the tap that raises the counter from 1 to 2 sends. Later taps raise it to 3, 4 and
        // so on and send nothing, until an error or onResume sets it back to 1. The keys and bytes
        // above are still built on every tap.
        if (isReportClick == 2) {
            ProgressHUD.showLoadingWithStatus(patrolReportTipLoadDialog, "正在提交数据，请稍候...", isPatrolReportProgress);
            ITRequestResult submitRequestResult = new ITRequestResult() {
                @Override
                public void onSuccessful(int code, String msg, String data, String cookie) {
                    // On success the local draft is deleted and the screen closes, so reopening
                    // the task starts from a fresh model.
                    ProgressHUD.showSuccessWithStatus(patrolReportTipLoadDialog, "提交成功！", isPatrolReportProgress);

                    // 移除保存的数据
                    MyDataBaseManager.getInstance(CJ_PatrolReportActivity.this).deleteToPatrolIdPatrolTaskWithReportModel(reportModel);
                    // 结束当前活动
                    AppManager.getInstance().finishActivity(CJ_PatrolReportActivity.this);
                }

                @Override
                public void onError(int code, String msg, String data) {
                    ProgressHUD.showErrorWithStatus(patrolReportTipLoadDialog, msg, isPatrolReportProgress);
                    // A failed request resets the guard to 1, so the next tap submits again.
                    isReportClick = 1;
                }

                @Override
                public void onFailure(String errorMsg) {
                    ProgressHUD.showErrorWithStatus(patrolReportTipLoadDialog, errorMsg, isPatrolReportProgress);
                    isReportClick = 1;
                }
            };
            // Sends the JSON, keys and image bytes in one request.
            CJ_RiskCenterReqObject.reloadSubmitPatrolReportDataReqUrl(CJ_PatrolReportActivity.this, submitRequestResult, reportJson, reportKeys, imgDatas);
        }
    }

    // 接收活动返回结果方法
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The preview screen reports 1003 to ask for removal. The request code picks the category,
        // and the row and model stored in selPicView and selPicModel are removed.
        if (requestCode == 10 && resultCode == 1003) {
            // 移除图片对象
            bgDoorHeadPicView.removeView(selPicView);
            doorHeadPicArr.remove(selPicModel);

        } else if (requestCode == 11 && resultCode == 1003) {
            bgSupervisorPicView.removeView(selPicView);
            supervisorPicArr.remove(selPicModel);

        } else if (requestCode == 12 && resultCode == 1003) {
            bgMainLibPicView.removeView(selPicView);
            mainLibPicArr.remove(selPicModel);

        } else if (requestCode == 13 && resultCode == 1003) {
            bgTwoLibPicView.removeView(selPicView);
            twoLibPicArr.remove(selPicModel);

        } else if (requestCode == 14 && resultCode == 1003) {
            bgSafeBoxPicView.removeView(selPicView);
            safeBoxPicArr.remove(selPicModel);

        } else if (requestCode == 15 && resultCode == 1003) {
            bgInstructionPicView.removeView(selPicView);
            instructionPicArr.remove(selPicModel);

        } else if (requestCode == 16 && resultCode == 1003) {
            bgOtherPicView.removeView(selPicView);
            otherPicArr.remove(selPicModel);

        }
    }

    // 界面触摸，收缩输入键盘
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning false leaves the touch to the ScrollView, so scrolling still works after the
        // keyboard hides.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            AppUtil.hideSoftKeyboard(CJ_PatrolReportActivity.this);
        }
        return false;
    }

    // 系统返回按钮
    @Override
    public void onBackPressed() {
        // Only logs after the default handling. The back key itself is handled in onKeyDown.
        super.onBackPressed();
        System.out.println("按下了back键  onBackPressed");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key saves the draft and closes the screen through patrolReport_backButtonClick.
        // Returning false reports the event as not consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            System.out.println("按下了back键  onKeyDown()");
            patrolReport_backButtonClick();
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }


    @Override
    protected void onDestroy() {
        // The dialog is dismissed and then set to null. The resumed flag is cleared for any
        // ProgressHUD call that still refers to it.
        super.onDestroy();

        System.out.println("执行 onDestroy()");

        if (patrolReportTipLoadDialog.isShowing()) {
            patrolReportTipLoadDialog.dismiss();
        }
        isPatrolReportProgress = false;
        patrolReportTipLoadDialog = null;
    }
}
