/*
 * Drives a form for filing a certificate-change request. The user picks a shop, then a brand of
 * that shop, then one of seven change types, and optionally a planned date and a remark; Save then
 * posts the collected fields. Shop and brand are chosen in other screens started for a result with
 * request codes 1000 and 1001. onActivityResult stores the returned models and, for a brand with a
 * non-empty id, fetches total, used and available limits that are shown on screen and later sent.
 * Picking a new shop clears the brand and the limits, so the brand must be picked after the shop.
 */
package cn.melleria.app.pkb.pages.businesscenter.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import cn.melleria.app.pkb.R;
import cn.melleria.app.pkb.pages.main.model.PtlShopBrandModel;
import cn.melleria.app.pkb.pages.main.model.PtlShopModel;
import cn.melleria.app.pkb.pages.main.view.CJ_UserPtlShopActivity;
import cn.melleria.app.pkb.pages.main.view.PtlShopBrandActivity;
import cn.melleria.app.pkb.utility.constant.CJ_BusinessCenterReqObject;
import cn.melleria.app.pkb.utility.constant.MainReqObject;
import cn.melleria.app.pkb.utility.network.ITRequestResult;

import com.prisatro.basefoundation.tools.AppManager;
import com.prisatro.basefoundation.tools.AppUtil;
import com.prisatro.basefoundation.tools.FastJsonHelper;
import com.prisatro.basefoundation.tools.GeneralUtils;
import com.prisatro.basefoundation.utility.ButtonClickListener;
import com.prisatro.basefoundation.utility.ButtonOnMultiClick;
import com.prisatro.basefoundation.view.ActionSheetDialog;
import com.prisatro.custompickerview.TimePickerView;
import com.yaoqing.dialogtiplib.ProgressHUD;
import com.yaoqing.dialogtiplib.dialog_tip.TipLoadDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

/**
 * Implements OnTouchListener so the scroll view can hide the soft keyboard when touched (see
 * onTouch).
 */
public class CJ_CreateChangeCertApplyActivity extends AppCompatActivity  implements View.OnTouchListener {

    /**
     * Every error, loading and success message goes through this dialog. It is created in
     * onCreate, dismissed in onPause and onDestroy, and set to null in onDestroy.
     */
    private TipLoadDialog createChangeCertApplyTipLoadDialog;
    /**
     * Passed to each ProgressHUD call. It is true only between onResume and onPause, and is
     * cleared again in onDestroy.
     */
    boolean isCreateChangeCertApplyProgress;

    /**
     * The type picker sets this together with optTypeStr. For example, the sixth entry (id 1005)
     * gives busiType "1" and optType "3"; both are sent on save.
     */
    private String busiTypeStr; //类型
    private String optTypeStr; //操作
    /**
     * Set to the picker id minus 999, so it runs from "1" to "7". Save is refused while it is null
     * or empty, and the values "3" and "6" also demand a date.
     */
    private String changeCertiTypeTag; //业务类型Tag
    /**
     * A "yyyy-MM-dd" string from the date picker. It is put into the request only when the type
     * tag is "3" or "6".
     */
    private String changeCertiDateStr;

    /**
     * Returned by the shop picker and null until one is chosen. The brand picker and the limit
     * query both read its id, so a shop must be chosen first.
     */
    private PtlShopModel selPtlShopModel;
    /**
     * Reset to null whenever a new shop is returned, because a brand belongs to the shop it was
     * picked for.
     */
    private PtlShopBrandModel selPtlShopBrandModel;

    private View selPtlShopButton; //协议店
    private TextView ptlShopNameTextView;

    private View selBankButton; //银行
    private TextView bankNameTextView;

    private View selBrandButton; //品牌
    private TextView brandNameTextView;

    private View selChangeCertiTypeButton; //变更类型
    private TextView changeCertiTypeTextView;

    private View selChangeCertiDateButton; //赎车时间
    private TextView changeCertiDateTextView;

    private EditText remarkEditText; //备注
    private View bgBottomView; //背景底图
    private TextView totalLimitTextView; //总额度
    private TextView usedLimitTextView; //已用额度
    private TextView enableLimitTextView; //可用额度
    /**
     * Filled by reloadGetBusiLimitData and set to null by clearBusiLimit. Each one is sent on save
     * only when it is non-empty.
     */
    private String totalLimitStr; //总额度
    private String usedLimitStr; //已用额度
    private String enableLimitStr; //可用额度


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_createchangecertapply);

        //标题文字
        TextView titleTxt = (TextView)findViewById(R.id.text_navTitle);
        titleTxt.setText("换证申请");

        // Registers with AppManager, whose finishActivity closes this screen from the back button,
        // the back key and a successful save.
        AppManager.getInstance().addActivity(CJ_CreateChangeCertApplyActivity.this);

        //返回按钮
        View navBack = findViewById(R.id.btn_navBack);
        navBack.setVisibility(View.VISIBLE);
        navBack.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View view) {
                AppManager.getInstance().finishActivity(CJ_CreateChangeCertApplyActivity.this);
            }
        });

        TextView navRightTxt = (TextView)findViewById(R.id.btn_navRight);
        navRightTxt.setText("保存");
        navRightTxt.setTextColor(getResources().getColor(R.color.bg_blue));
        navRightTxt.setVisibility(View.VISIBLE);
        navRightTxt.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View view) {
                createChangeCertApply_saveButtonClick();
            }
        });

        // Must exist before onPause and onDestroy run, since both call isShowing on it without a
        // null check.
        createChangeCertApplyTipLoadDialog = new TipLoadDialog(this);

        //初始化控件
        _initWithConfigCreateChangeCertApplyView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        isCreateChangeCertApplyProgress = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (createChangeCertApplyTipLoadDialog.isShowing()) {
            createChangeCertApplyTipLoadDialog.dismiss();
        }
        isCreateChangeCertApplyProgress = false;
    }

    /**
     * Checks the fields in a fixed order: shop, brand, type, then the date when needed. The first
     * missing one shows its error and returns before any request is made. For example, with type
     * tag "1" the date check is skipped entirely and the request can go out without planRelTime.
     */
    private void createChangeCertApply_saveButtonClick(){
        //隐藏键盘
        AppUtil.hideSoftKeyboard(CJ_CreateChangeCertApplyActivity.this);

        HashMap<String, String> requestParams = new HashMap<>();

        if (selPtlShopModel == null) {
            ProgressHUD.showErrorWithStatus(createChangeCertApplyTipLoadDialog, "请选择协议店！", isCreateChangeCertApplyProgress);
            return;
        }else{
            requestParams.put("ptlShopId", selPtlShopModel.getId());
        }

        if (selPtlShopBrandModel == null) {
            ProgressHUD.showErrorWithStatus(createChangeCertApplyTipLoadDialog, "请选择品牌！", isCreateChangeCertApplyProgress);
            return;
        }else{
            requestParams.put("brandId", selPtlShopBrandModel.getId());
        }

        if (GeneralUtils.isNullOrZeroLenght(changeCertiTypeTag)) {
            ProgressHUD.showErrorWithStatus(createChangeCertApplyTipLoadDialog, "请选择类型！", isCreateChangeCertApplyProgress);
            return;
        }else{
            // A non-empty tag means the picker callback ran, and that callback always assigns
            // busiTypeStr and optTypeStr in the same step.
            requestParams.put("busiType", busiTypeStr);
            requestParams.put("optType", optTypeStr);
        }

        // Tag "3" comes from id 1002 and tag "6" from id 1005. These are the two picker branches
        // that make the date button visible, so the check matches what the user could fill in.
        if (changeCertiTypeTag.equals("3") || changeCertiTypeTag.equals("6")) { //临时换证、临时换证特批需要赎车时间
            if (GeneralUtils.isNullOrZeroLenght(changeCertiDateStr)) {
                ProgressHUD.showErrorWithStatus(createChangeCertApplyTipLoadDialog, "请选择预计赎车时间！", isCreateChangeCertApplyProgress);
                return;
            }else{
                requestParams.put("planRelTime", changeCertiDateStr);
            }
        }

        // The remark is optional, and an empty field leaves the key out of the map.
        if(!TextUtils.isEmpty(remarkEditText.getText())){
            requestParams.put("remark", remarkEditText.getText().toString());
        }

        // Limits are sent only after a limit query has filled them. After a shop or brand change
        // without a successful query, they are null and omitted.
        if (!GeneralUtils.isNullOrZeroLenght(totalLimitStr)) {
            requestParams.put("totalLimit", totalLimitStr);
        }
        if (!GeneralUtils.isNullOrZeroLenght(usedLimitStr)) {
            requestParams.put("usedLimit", usedLimitStr);
        }
        if (!GeneralUtils.isNullOrZeroLenght(enableLimitStr)) {
            requestParams.put("enableLimit", enableLimitStr);
        }

        // Shown before the request starts; each callback then replaces it with a success or error
        // message.
        ProgressHUD.showLoadingWithStatus(createChangeCertApplyTipLoadDialog, "正在加载......", isCreateChangeCertApplyProgress);

        // On success, a confirmation is shown and the screen is closed through AppManager. On
        // error or failure the screen stays open so the user can retry.
        CJ_BusinessCenterReqObject.reloadCreateChangeCertApplyReqUrl(CJ_CreateChangeCertApplyActivity.this, new ITRequestResult() {
            @Override
            public void onSuccessful(int statusCode, String message, String resultData, String extras) {
                ProgressHUD.showSuccessWithStatus(createChangeCertApplyTipLoadDialog, "保存成功！", isCreateChangeCertApplyProgress);
                AppManager.getInstance().finishActivity(CJ_CreateChangeCertApplyActivity.this);
            }

            @Override
            public void onError(int statusCode, String reason, String extras) {
                ProgressHUD.showErrorWithStatus(createChangeCertApplyTipLoadDialog, reason, isCreateChangeCertApplyProgress);
            }

            @Override
            public void onFailure(String message) {
                ProgressHUD.showErrorWithStatus(createChangeCertApplyTipLoadDialog, message, isCreateChangeCertApplyProgress);
            }

        }, requestParams);
    }

    /**
     * Called once from onCreate, after setContentView, to bind every view field and attach the
     * picker click handlers.
     */
    private void _initWithConfigCreateChangeCertApplyView() {

        //除背景与导航栏外，所有控件
        ScrollView scrollview = (ScrollView)findViewById(R.id.scrollview_createChangeCertApply);
        // Any touch on the form's scroll view reaches onTouch, which hides the keyboard.
        scrollview.setOnTouchListener(this);

        //协议店选择框
        selPtlShopButton = findViewById(R.id.button_createChangeCertApply_selPtlShop);
        ptlShopNameTextView = (TextView)findViewById(R.id.textView_createChangeCertApply_ptlShopName);
        selPtlShopButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View view) {
                createChangeCertiApply_selPtlShopButtonClick();
            }
        });

        //银行选择框
        selBankButton = findViewById(R.id.button_createChangeCertApply_selBank);
        bankNameTextView = (TextView)findViewById(R.id.textView_createChangeCertApply_bankName);

        //品牌选择框
        selBrandButton = findViewById(R.id.button_createChangeCertApply_selBrand);
        brandNameTextView = (TextView)findViewById(R.id.textView_createChangeCertApply_brandName);
        selBrandButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View view) {
                createChangeCertiApply_selBrandButtonClick();
            }
        });

        //变更类型选择框
        selChangeCertiTypeButton = findViewById(R.id.button_createChangeCertApply_selChangeCertiType);
        changeCertiTypeTextView = (TextView)findViewById(R.id.textView_createChangeCertApply_changeCertiType);
        selChangeCertiTypeButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View view) {
                createChangeCertiApply_selChangeCertiTypeButtonClick();
            }
        });

        //赎车时间选择框
        selChangeCertiDateButton = findViewById(R.id.button_createChangeCertApply_selChangeCertiDate);
        changeCertiDateTextView= (TextView)findViewById(R.id.textView_createChangeCertApply_changeCertiDate);
        selChangeCertiDateButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View view) {
                createChangeCertiApply_selChangeCertiDateButtonClick();
            }
        });

        //备注
        remarkEditText = (EditText)findViewById(R.id.editText_createChangeCertApply_remark);

        //背景底图
        bgBottomView= findViewById(R.id.view_createChangeCertApply_bgBottomView);

        //总额度
        totalLimitTextView= (TextView)findViewById(R.id.textView_createChangeCertApply_totalLimit);
        //已用额度
        usedLimitTextView= (TextView)findViewById(R.id.textView_createChangeCertApply_usedLimit);
        //可用额度
        enableLimitTextView= (TextView)findViewById(R.id.textView_createChangeCertApply_enableLimit);

    }

    /**
     * Opens the shop list with request code 1000. onActivityResult handles the answer only if the
     * result code is also 1000.
     */
    private void createChangeCertiApply_selPtlShopButtonClick(){

        //隐藏键盘
        AppUtil.hideSoftKeyboard(CJ_CreateChangeCertApplyActivity.this);

        Intent selPtlShopReturnIntent = new Intent();
        selPtlShopReturnIntent.setClass(CJ_CreateChangeCertApplyActivity.this, CJ_UserPtlShopActivity.class);
        startActivityForResult(selPtlShopReturnIntent, 1000);
    }

    private void createChangeCertiApply_selBrandButtonClick(){

        //隐藏键盘
        AppUtil.hideSoftKeyboard(CJ_CreateChangeCertApplyActivity.this);

        // The brand list is keyed by the shop id, so without a shop the method shows a toast and
        // stops.
        if (selPtlShopModel == null) {
            Toast.makeText(getApplicationContext(), "请选择协议店！", Toast.LENGTH_SHORT).show();
            return;
        }

        Intent selBrandReturnIntent = new Intent();
        selBrandReturnIntent.setClass(CJ_CreateChangeCertApplyActivity.this, PtlShopBrandActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("PtlShopId", selPtlShopModel.getId());
        selBrandReturnIntent .putExtras(bundle);
        // Passes the shop id under "PtlShopId" and uses request code 1001, which must be matched
        // by result code 1001.
        startActivityForResult(selBrandReturnIntent, 1001);
    }

    private void createChangeCertiApply_selChangeCertiTypeButtonClick(){

        //隐藏键盘
        AppUtil.hideSoftKeyboard(CJ_CreateChangeCertApplyActivity.this);

        // The order of these labels matters: the callback indexes this array with id − 1000 and
        // derives the tag as id − 999. For example, id 1002 gives index 2, "临时换证", and tag "3".
        final String[] changeCertTypeStrs = {"永久换证","取消永久换证","临时换证","取消临时换证","永久换证特批","临时换证特批","换证延期"};

        //调用自定义类
        final ActionSheetDialog actionSheetDialog = new ActionSheetDialog(this, changeCertTypeStrs, new ButtonClickListener() {
            @Override
            public void buttonSelectClick(int id) {

                changeCertiTypeTextView.setText(changeCertTypeStrs[id - 1000]);
                changeCertiTypeTag = String.valueOf(id - 999);

                // Each branch fixes the busiType/optType pair and the visibility of two views. The
                // date button is shown only for ids 1002 and 1005, and the bottom background only
                // for ids 1000, 1002, 1004 and 1005.
                if (id == 1000){ //永久换证
                    busiTypeStr = "0";
                    optTypeStr = "1";
                    selChangeCertiDateButton.setVisibility(View.GONE);
                    bgBottomView.setVisibility(View.VISIBLE);
                }else if (id == 1001){ //取消永久换证
                    busiTypeStr = "0";
                    optTypeStr = "2";
                    selChangeCertiDateButton.setVisibility(View.GONE);
                    bgBottomView.setVisibility(View.GONE);
                }else if (id == 1002){ //临时换证
                    busiTypeStr = "0";
                    optTypeStr = "3";
                    selChangeCertiDateButton.setVisibility(View.VISIBLE);
                    bgBottomView.setVisibility(View.VISIBLE);
                }else if (id == 1003){ //取消临时换证
                    busiTypeStr = "0";
                    optTypeStr = "4";
                    selChangeCertiDateButton.setVisibility(View.GONE);
                    bgBottomView.setVisibility(View.GONE);
                }else if (id == 1004){ //永久换证特批
                    busiTypeStr = "1";
                    optTypeStr = "1";
                    selChangeCertiDateButton.setVisibility(View.GONE);
                    bgBottomView.setVisibility(View.VISIBLE);
                }else if (id == 1005){ //临时换证特批
                    busiTypeStr = "1";
                    optTypeStr = "3";
                    selChangeCertiDateButton.setVisibility(View.VISIBLE);
                    bgBottomView.setVisibility(View.VISIBLE);
                }else if (id == 1006){ //换证延期
                    busiTypeStr = "2";
                    optTypeStr = "";
                    selChangeCertiDateButton.setVisibility(View.GONE);
                    bgBottomView.setVisibility(View.GONE);
                }
            }
        });
        actionSheetDialog.showActionSheetDialog();
    }

    private void createChangeCertiApply_selChangeCertiDateButtonClick(){

        // Reads the current year so the picker allows only years from now onward: current year N
        // through N + 100.
        Calendar calNow = Calendar.getInstance();
        calNow.setTimeInMillis(System.currentTimeMillis());
        int nowYear = calNow.get(Calendar.YEAR);
        //时间选择器
        TimePickerView pvTime = new TimePickerView(CJ_CreateChangeCertApplyActivity.this, TimePickerView.Type.YEAR_MONTH_DAY);
        pvTime.setRange(nowYear , nowYear + 100);
        //时间选择后回调
        pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                // A fixed locale keeps the formatted date independent of the device language, for
                // example "2030-05-01" style digits and dashes.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CANADA);
                changeCertiDateStr = sdf.format(date);
                changeCertiDateTextView.setText(changeCertiDateStr);
            }
        });
        pvTime.show();
    }

    //清除额度
    private void clearBusiLimit() {
        // Called whenever the shop or brand changes, so limits fetched for an earlier brand are
        // neither displayed nor sent. Nulling the strings makes save omit them.
        totalLimitStr = null;
        usedLimitStr = null;
        enableLimitStr = null;
        totalLimitTextView.setText("");
        usedLimitTextView.setText("");
        enableLimitTextView.setText("");
    }

    //查询额度
    private void reloadGetBusiLimitData() {

        // Reads both selPtlShopModel and selPtlShopBrandModel, so it may run only when both are
        // set. It is called only from the brand result, after the brand id has been checked as
        // non-empty.
        MainReqObject.reloadGetBrandsBusiLimitReqUrl(CJ_CreateChangeCertApplyActivity.this, new ITRequestResult() {
            @Override
            public void onSuccessful(int statusCode, String message, String resultData, String extras) {

                // An empty response leaves the limits in the cleared state set just before the
                // query.
                if(GeneralUtils.isNullOrZeroLenght(resultData)) {
                    return;
                }

                // A missing key becomes "" rather than the text "null", and other values are
                // turned into strings with String.valueOf. For example, a numeric 5000 becomes
                // "5000", while an empty string is later skipped by save.
                HashMap resultObj = FastJsonHelper.getJsonToBean(resultData, HashMap.class);
                String totalLimitStrT = resultObj.get("totalLimit") == null ? "" : String.valueOf(resultObj.get("totalLimit")); //总额度
                String usedLimitStrT = resultObj.get("usedLimit") == null ? "" : String.valueOf(resultObj.get("usedLimit")); //已用额度
                String enableLimitStrT = resultObj.get("enableLimit") == null ? "" : String.valueOf(resultObj.get("enableLimit")); //可用额度

                totalLimitTextView.setText(totalLimitStrT); //总额度
                totalLimitStr = totalLimitStrT;
                usedLimitTextView.setText(usedLimitStrT); //已用额度
                usedLimitStr = usedLimitStrT;
                enableLimitTextView.setText(enableLimitStrT); //可用额度
                enableLimitStr = enableLimitStrT;
            }

            @Override
            public void onError(int statusCode, String reason, String extras) {
                ProgressHUD.showErrorWithStatus(createChangeCertApplyTipLoadDialog, reason, isCreateChangeCertApplyProgress);
            }

            @Override
            public void onFailure(String message) {
                ProgressHUD.showErrorWithStatus(createChangeCertApplyTipLoadDialog, message, isCreateChangeCertApplyProgress);
            }

        }, selPtlShopModel.getId(), selPtlShopBrandModel.getId());
    }

    //重写里面的方法，获取回传值方法如下
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Both the request code and the result code must match. Any other combination changes
        // nothing.
        if (requestCode == 1000 && resultCode == 1000) {
            Bundle extras = data.getExtras();
            selPtlShopModel = extras.getParcelable("PtlShopModel");

            ptlShopNameTextView.setText(selPtlShopModel.getName());
            bankNameTextView.setText(selPtlShopModel.getBankName());

            //清除品牌选择历史
            selPtlShopBrandModel = null;
            brandNameTextView.setText("点击选择");
            clearBusiLimit();

        } else if (requestCode == 1001 && resultCode == 1001) {
            Bundle extras = data.getExtras();
            selPtlShopBrandModel = extras.getParcelable("PtlShopBrandModel");

            brandNameTextView.setText(selPtlShopBrandModel.getName());
            clearBusiLimit();

            // A brand with an empty id still shows its name, but the limits stay cleared and no
            // query is made.
            if(GeneralUtils.isNullOrZeroLenght(selPtlShopBrandModel.getId())){
                return;
            }

            reloadGetBusiLimitData();

        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Reacts only to ACTION_DOWN and returns false, so the scroll view still receives and
        // handles the whole gesture.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {

            // 隐藏软键盘
            AppUtil.hideSoftKeyboard(CJ_CreateChangeCertApplyActivity.this);

        }
        return false;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        System.out.println("按下了back键  onBackPressed");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // The back key closes the screen through AppManager instead of the default handling. All
        // other keys go to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //监控/拦截/屏蔽返回键

            System.out.println("按下了back键  onKeyDown()");

            AppManager.getInstance().finishActivity(CJ_CreateChangeCertApplyActivity.this);

            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        System.out.println("执行 onDestroy()");

        // Dismisses any dialog still shown, then drops the reference to it. After this, nothing
        // may call the dialog again.
        if (createChangeCertApplyTipLoadDialog.isShowing()) {
            createChangeCertApplyTipLoadDialog.dismiss();
        }
        isCreateChangeCertApplyProgress = false;
        createChangeCertApplyTipLoadDialog = null;
    }

}
