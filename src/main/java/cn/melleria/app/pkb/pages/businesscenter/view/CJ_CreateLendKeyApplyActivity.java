/*
 * Presents a form for filing a key-lending application and sends it to the server. The user picks
 * an agreement shop in another screen (request code 1000), then a brand of that shop (request code
 * 1001), a request type from an action sheet, and, for two of the types, a return date. A brand
 * pick clears the old limits and asks the server for the brand's current limits, which are shown
 * and later sent with the save. The save button checks the choices in a fixed order and posts
 * them. A success closes the screen. Fields hold the current choices between these steps, and
 * isCreateLendKeyApplyProgress goes with every ProgressHUD call.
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
 * Implements OnTouchListener so the form's scroll view can hide the soft keyboard when the user
 * touches the screen.
 */
public class CJ_CreateLendKeyApplyActivity extends AppCompatActivity implements View.OnTouchListener {

    private View selPtlShopButton;
    private TextView ptlShopNameTextView;
    private View selBankButton;
    private TextView bankNameTextView;
    private View selBrandButton;
    private TextView brandNameTextView;
    private View selLendKeyTypeButton;
    private TextView lendKeyTypeTextView;
    private View selLendKeyDateButton;
    private TextView lendKeyDateTextView;
    private View bgBottomView;
    private EditText remarkEditText;
    private TextView totalLimitTextView;
    private TextView usedLimitTextView;
    private TextView enableLimitTextView;

    /**
     * Set only by the request-1000 branch of onActivityResult. Null means no shop is chosen yet,
     * and the brand button and save both refuse to go on while it is null.
     */
    private PtlShopModel selPtlShopModel;
    /**
     * Set only by the request-1001 branch of onActivityResult, and reset to null whenever a new
     * shop is chosen, because a brand belongs to one shop.
     */
    private PtlShopBrandModel selPtlShopBrandModel;
    /**
     * One-based position of the chosen entry in the type list, as text from "1" to "6". For
     * example, the fifth entry gives "5". Save requires a return date only for "1" and "5".
     */
    private String lendKeyTypeTag;
    /**
     * Return date in yyyy-MM-dd form, filled by the date picker. Save sends it only when the type
     * tag is "1" or "5".
     */
    private String lendKeyDateStr;
    /**
     * Set together with lendKeyTypeTag in the type picker, so both are non-null once a type has
     * been chosen.
     */
    private String busiTypeStr;
    private String optTypeStr;
    /**
     * Limit texts from the brand limit lookup. They stay null until a lookup succeeds, and
     * clearBusiLimit sets them back to null. Save sends only the ones that are non-empty.
     */
    private String totalLimitStr;
    private String usedLimitStr;
    private String enableLimitStr;

    /**
     * Created in onCreate and used by every ProgressHUD call in this screen. It is dismissed in
     * onPause and onDestroy and set to null in onDestroy.
     */
    private TipLoadDialog createLendKeyApplyTipLoadDialog;
    /**
     * True from onResume until onPause or onDestroy, and passed to every ProgressHUD call together
     * with the dialog.
     */
    boolean isCreateLendKeyApplyProgress;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_createlendkeyapply);
        TextView navTitleLabel = (TextView)findViewById(R.id.text_navTitle);
        navTitleLabel.setText("钥匙申请");

        // Registering with AppManager is what lets the nav back button, the back key and a
        // successful save close this screen through AppManager.finishActivity.
        AppManager.getInstance().addActivity(this);//进行Activity的统一管理
        //设置back按钮的响应事件
        View navLeftBackButton = findViewById(R.id.btn_navBack);
        navLeftBackButton.setVisibility(View.VISIBLE);
        navLeftBackButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                AppManager.getInstance().finishActivity(CJ_CreateLendKeyApplyActivity.this);
            }
        });
        //设置navRight编辑按钮样式和响应事件
        TextView navRightEditButton = (TextView)findViewById(R.id.btn_navRight);
        navRightEditButton.setText("保存");
        navRightEditButton.setTextColor(this.getResources().getColor(R.color.bg_blue));
        navRightEditButton.setVisibility(View.VISIBLE);
        navRightEditButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                createLendKeyApply_saveButtonClick();
            }
        });

        // The dialog must exist before onPause runs, because onPause calls isShowing on it without
        // a null check.
        createLendKeyApplyTipLoadDialog = new TipLoadDialog(this);

        _initWithConfigCreateLendKeyApplyView();
    }
    @Override
    protected void onResume() {
        super.onResume();
        isCreateLendKeyApplyProgress = true;
    }
    @Override
    protected void onPause() {
        super.onPause();
        // Dismisses any loading or error tip that is still showing, so it does not stay up while
        // the screen is hidden.
        if(createLendKeyApplyTipLoadDialog.isShowing()){
            createLendKeyApplyTipLoadDialog.dismiss();
        }
        isCreateLendKeyApplyProgress = false;
    }

    /**
     * Checks the shop, then the brand, then the type, then the return date when the type needs
     * one. The first missing choice shows its own error and returns before any request is made.
     * For example, with a shop chosen but no brand, only the brand error appears and nothing is
     * sent. The keyboard is hidden first so the tip is not covered.
     */
    private void createLendKeyApply_saveButtonClick()
    {
        AppUtil.hideSoftKeyboard(this);

        HashMap<String, String> inputParamDic  = new HashMap<String, String>();
        if(selPtlShopModel == null){
            ProgressHUD.showErrorWithStatus(createLendKeyApplyTipLoadDialog, "请选择协议店！", isCreateLendKeyApplyProgress);
            return;
        }
        inputParamDic.put("ptlShopId", selPtlShopModel.getId());
        if(selPtlShopBrandModel == null){
            ProgressHUD.showErrorWithStatus(createLendKeyApplyTipLoadDialog, "请选择品牌！", isCreateLendKeyApplyProgress);
            return;
        }
        inputParamDic.put("brandId", selPtlShopBrandModel.getId());
        if(GeneralUtils.isNullOrZeroLenght(lendKeyTypeTag)){
            ProgressHUD.showErrorWithStatus(createLendKeyApplyTipLoadDialog, "请选择类型！", isCreateLendKeyApplyProgress);
            return;
        }
        // Not checked for null here, because the type picker sets busiTypeStr and optTypeStr in
        // the same callback that sets lendKeyTypeTag. For the last two types optType is sent as
        // empty text.
        inputParamDic.put("busiType", busiTypeStr);
        inputParamDic.put("optType", optTypeStr);
        // Tags "1" (lend key) and "5" (lend key special approval) are the two types for which the
        // picker shows the date button, so they are the only ones that need returnTime.
        if(lendKeyTypeTag.equals("1") || lendKeyTypeTag.equals("5")){
            if(GeneralUtils.isNullOrZeroLenght(lendKeyDateStr)){
                ProgressHUD.showErrorWithStatus(createLendKeyApplyTipLoadDialog, "请选择归还时间！", isCreateLendKeyApplyProgress);
                return;
            }
            else{
                inputParamDic.put("returnTime", lendKeyDateStr);
            }
        }
        // The remark is added only when the user typed something.
        if(!TextUtils.isEmpty(remarkEditText.getText())){
            inputParamDic.put("remark", remarkEditText.getText().toString());
        }
        if(!GeneralUtils.isNullOrZeroLenght(totalLimitStr))
            inputParamDic.put("totalLimit", totalLimitStr);
        if(!GeneralUtils.isNullOrZeroLenght(usedLimitStr))
            inputParamDic.put("usedLimit", usedLimitStr);
        if(!GeneralUtils.isNullOrZeroLenght(enableLimitStr))
            inputParamDic.put("enableLimit", enableLimitStr);

        // Shows the loading tip before the request. Each callback then replaces it with a success
        // or error tip.
        ProgressHUD.showLoadingWithStatus(createLendKeyApplyTipLoadDialog, "正在加载......", isCreateLendKeyApplyProgress);
        CJ_BusinessCenterReqObject.reloadCreateLendKeyApplyReqUrl(this, new ITRequestResult() {
            @Override
            public void onSuccessful(int statusCode, String statusTitle, String statusResult, String ss) {
                ProgressHUD.showSuccessWithStatus(createLendKeyApplyTipLoadDialog, "保存成功！", isCreateLendKeyApplyProgress);
                //本页保存方法执行完毕，关闭本页并返回前一页
                AppManager.getInstance().finishActivity(CJ_CreateLendKeyApplyActivity.this);
            }
            @Override
            public void onError(int statusCode, String statusTitle, String statusResult) {
                ProgressHUD.showErrorWithStatus(createLendKeyApplyTipLoadDialog, statusTitle, isCreateLendKeyApplyProgress);
            }
            @Override
            public void onFailure(String notifyMsg) {
                ProgressHUD.showErrorWithStatus(createLendKeyApplyTipLoadDialog, notifyMsg, isCreateLendKeyApplyProgress);
            }
        }, inputParamDic);
    }

    /**
     * Finds the form views and sets up their click handlers. The bank row gets no listener,
     * because its text comes from the chosen shop.
     */
    private void _initWithConfigCreateLendKeyApplyView()
    {
        //点击空白处隐藏键盘
        ScrollView mScrollView = (ScrollView)this.findViewById(R.id.scrollview_createLendKeyApply);
        // Sends touches on the scroll view to onTouch, which hides the keyboard.
        mScrollView.setOnTouchListener(this);

        selPtlShopButton = findViewById(R.id.button_createLendKeyApply_selPtlShop);
        ptlShopNameTextView = (TextView)findViewById(R.id.textView_createLendKeyApply_ptlShopName);
        selPtlShopButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                createLendKeyApply_selPtlShopButtonClick();
            }
        });
        selBankButton = findViewById(R.id.button_createLendKeyApply_selBank);
        bankNameTextView = (TextView)findViewById(R.id.textView_createLendKeyApply_bankName);
        selBrandButton = findViewById(R.id.button_createLendKeyApply_selBrand);
        brandNameTextView = (TextView)findViewById(R.id.textView_createLendKeyApply_brandName);
        selBrandButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                createLendKeyApply_selBrandButtonClick();
            }
        });
        selLendKeyTypeButton = findViewById(R.id.button_createLendKeyApply_selLendKeyType);
        lendKeyTypeTextView = (TextView)findViewById(R.id.textView_createLendKeyApply_lendKeyType);
        selLendKeyTypeButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                createLendKeyApply_selLendKeyTypeButtonClick();
            }
        });
        selLendKeyDateButton = findViewById(R.id.button_createLendKeyApply_selLendKeyDate);
        lendKeyDateTextView = (TextView)findViewById(R.id.textView_createLendKeyApply_lendKeyDate);
        selLendKeyDateButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                createLendKeyApply_selLendKeyDateButtonClick();
            }
        });
        remarkEditText = (EditText)findViewById(R.id.editText_createLendKeyApply_remark);
        bgBottomView = findViewById(R.id.view_createLendKeyApply_bgBottomView);
        totalLimitTextView = (TextView)findViewById(R.id.textView_createLendKeyApply_totalLimit);
        usedLimitTextView = (TextView)findViewById(R.id.textView_createLendKeyApply_usedLimit);
        enableLimitTextView = (TextView)findViewById(R.id.textView_createLendKeyApply_enableLimit);
    }
    private void createLendKeyApply_selPtlShopButtonClick()
    {
        AppUtil.hideSoftKeyboard(this);

        //进入协议店选择页面
        Intent intent = new Intent();
        intent.setClass(CJ_CreateLendKeyApplyActivity.this, CJ_UserPtlShopActivity.class);
        // Request code 1000. onActivityResult accepts the reply only when the result code is also
        // 1000.
        startActivityForResult(intent, 1000);
    }
    private void createLendKeyApply_selBrandButtonClick()
    {
        AppUtil.hideSoftKeyboard(this);
        // A brand list needs a shop id, so the brand screen is not opened until a shop is chosen.
        if(selPtlShopModel == null){
            Toast.makeText(this.getApplicationContext(), "请选择协议店！", Toast.LENGTH_SHORT).show();
            return;
        }
        //进入协议店品牌列表页面
        Intent intent = new Intent();
        intent.setClass(this, PtlShopBrandActivity.class);
        Bundle bundle = new Bundle();
        // The brand screen receives the shop id under the key "PtlShopId". The reply comes back
        // with request and result code 1001.
        bundle.putString("PtlShopId", selPtlShopModel.getId());
        intent.putExtras(bundle);
        startActivityForResult(intent, 1001);
    }
    private void createLendKeyApply_selLendKeyTypeButtonClick()
    {
        AppUtil.hideSoftKeyboard(this);
        // The order of this array sets both the tag and the codes chosen below. Reordering it
        // would change what is sent for each label.
        final String[] lendKeyTypeStrs = {"借钥匙", "取消借钥匙"
                , "归还钥匙", "钥匙出库", "借钥匙特批", "借钥匙延期"};
        new ActionSheetDialog(this, lendKeyTypeStrs, new ButtonClickListener() {
            @Override
            public void buttonSelectClick(int which) {
                // The sheet reports positions starting at 1000. For example, which = 1004 picks
                // index 4 ("借钥匙特批"), sets the tag to "5", sets busiType to "1" and optType to
                // empty, and shows the date row.
                lendKeyTypeTextView.setText(lendKeyTypeStrs[which - 1000]);
                lendKeyTypeTag = String.valueOf(which - 1000 + 1);
                if (which==1000) {//借钥匙
                    busiTypeStr = "0";
                    optTypeStr = "1";
                    // The date button and the bottom background view are always shown or hidden
                    // together. Only the first and fifth entries show them.
                    selLendKeyDateButton.setVisibility(View.VISIBLE);
                    bgBottomView.setVisibility(View.VISIBLE);
                }
                else if(which==1001){//取消借钥匙
                    busiTypeStr = "0";
                    optTypeStr = "2";
                    selLendKeyDateButton.setVisibility(View.GONE);
                    bgBottomView.setVisibility(View.GONE);
                }
                else if(which==1002){//归还钥匙
                    busiTypeStr = "0";
                    optTypeStr = "3";
                    selLendKeyDateButton.setVisibility(View.GONE);
                    bgBottomView.setVisibility(View.GONE);
                }
                else if(which==1003){//钥匙出库
                    busiTypeStr = "0";
                    optTypeStr = "4";
                    selLendKeyDateButton.setVisibility(View.GONE);
                    bgBottomView.setVisibility(View.GONE);
                }
                else if(which==1004){//借钥匙特批
                    busiTypeStr = "1";
                    optTypeStr = "";
                    selLendKeyDateButton.setVisibility(View.VISIBLE);
                    bgBottomView.setVisibility(View.VISIBLE);
                }
                else if(which==1005){//借钥匙延期
                    busiTypeStr = "2";
                    optTypeStr = "";
                    selLendKeyDateButton.setVisibility(View.GONE);
                    bgBottomView.setVisibility(View.GONE);
                }
            }
        }).showActionSheetDialog();
    }
    private void createLendKeyApply_selLendKeyDateButtonClick()
    {
        // The picker's year range runs from the current year to one hundred years later.
        final Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        int curYear = calendar.get(Calendar.YEAR);

        TimePickerView pvTime = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY);
        //控制时间范围
        pvTime.setRange(curYear, curYear + 100);
        //时间选择后回调
        pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                // Uses a fixed locale so the stored and sent date text does not depend on the
                // device's locale setting.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CANADA);
                lendKeyDateStr = sdf.format(date);
                lendKeyDateTextView.setText(lendKeyDateStr);
            }
        });
        pvTime.show();
    }

    //清除额度
    private void clearBusiLimit()
    {
        // Setting these to null, not to empty text, makes save leave the limit keys out until a
        // new lookup succeeds.
        totalLimitStr = null;
        usedLimitStr = null;
        enableLimitStr = null;
        totalLimitTextView.setText("");
        usedLimitTextView.setText("");
        enableLimitTextView.setText("");
    }

    //获取品牌可用额度
    private void reloadGetBusiLimitData()
    {
        // Needs both selPtlShopModel and selPtlShopBrandModel to be non-null. It is called only
        // after a brand comes back, and a brand can only be picked once a shop is set. An empty
        // reply leaves the limits cleared.
        MainReqObject.reloadGetBrandsBusiLimitReqUrl(this, new ITRequestResult() {
            @Override
            public void onSuccessful(int statusCode, String statusTitle, String statusResult, String entityName) {
                if(!GeneralUtils.isNullOrZeroLenght(statusResult)){
                    // Parses the reply as an untyped JSON object map and reads the three limit
                    // keys from it.
                    HashMap htmlParamMap = FastJsonHelper.getJsonToBean(statusResult, HashMap.class);
                    // String.valueOf turns each value of the parsed JSON object into text, a missing
                    // or null value becomes empty text, and the same text is both shown and sent with the save.
                    String totalLimit = htmlParamMap.get("totalLimit") == null ? "" : String.valueOf(htmlParamMap.get("totalLimit"));
                    String usedLimit = htmlParamMap.get("usedLimit") == null ? "" : String.valueOf(htmlParamMap.get("usedLimit"));
                    String enableLimit = htmlParamMap.get("enableLimit") == null ? "" : String.valueOf(htmlParamMap.get("enableLimit"));
                    totalLimitTextView.setText(totalLimit);
                    totalLimitStr = totalLimit;
                    usedLimitTextView.setText(usedLimit);
                    usedLimitStr = usedLimit;
                    enableLimitTextView.setText(enableLimit);
                    enableLimitStr = enableLimit;
                }
            }
            @Override
            public void onError(int statusCode, String statusTitle, String statusResult) {
                // Lookup errors use the same dialog and flag as the save errors.
                ProgressHUD.showErrorWithStatus(createLendKeyApplyTipLoadDialog, statusTitle, isCreateLendKeyApplyProgress);
            }
            @Override
            public void onFailure(String notifyMsg) {
                ProgressHUD.showErrorWithStatus(createLendKeyApplyTipLoadDialog, notifyMsg, isCreateLendKeyApplyProgress);
            }
        }, selPtlShopModel.getId(), selPtlShopBrandModel.getId());
    }
    //Activity之间的回调处理
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent)
    {
        super.onActivityResult(requestCode, resultCode, intent);
        // Both the request code and the result code must match. Any other reply, such as the user
        // leaving the picker without a choice, changes nothing.
        if(requestCode == 1000 && resultCode == 1000)
        {
            selPtlShopModel = intent.getExtras().getParcelable("PtlShopModel");
            ptlShopNameTextView.setText(selPtlShopModel.getName());
            bankNameTextView.setText(selPtlShopModel.getBankName());
            //重置品牌选择
            selPtlShopBrandModel = null;
            brandNameTextView.setText("点击选择");
            clearBusiLimit();
        }
        else if(requestCode == 1001 && resultCode == 1001)
        {
            selPtlShopBrandModel= intent.getExtras().getParcelable("PtlShopBrandModel");
            brandNameTextView.setText(selPtlShopBrandModel.getName());
            // Clears the previous brand's limits before the lookup, so a failed or empty lookup
            // leaves no stale values to show or send.
            clearBusiLimit();
            //查询品牌可用额度
            if(!GeneralUtils.isNullOrZeroLenght(selPtlShopBrandModel.getId())){
                reloadGetBusiLimitData();
            }
        }
    }

    /**
     * 按屏幕后隐藏软键盘
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Hides the keyboard on ACTION_DOWN only. Returning false lets the scroll view still
        // handle the touch and scroll as usual.
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            // 隐藏软键盘
            AppUtil.hideSoftKeyboard(this);
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        System.out.println("按下了back键  onBackPressed");
    }

    /**
     * 按下返回键时关闭本页，并返回false
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key closes the screen through AppManager, the same way the nav back button
        // does, and returns false.
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            System.out.println("按下了back键  onKeyDown()");
            AppManager.getInstance().finishActivity(this);
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }

    }


    @Override
    protected void onDestroy() {
        // Dismisses any tip still showing, clears the flag and drops the dialog reference when the
        // screen is destroyed.
        super.onDestroy();
        System.out.println("执行 onDestroy()");
        if(createLendKeyApplyTipLoadDialog.isShowing()){
            createLendKeyApplyTipLoadDialog.dismiss();
        }
        isCreateLendKeyApplyProgress = false;
        createLendKeyApplyTipLoadDialog = null;
    }
}
