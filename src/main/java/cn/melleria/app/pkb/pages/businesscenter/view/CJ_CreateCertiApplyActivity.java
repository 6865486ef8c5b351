/*
 * Collects a request form (agreement shop, brand, type, optional return date and remark) and
 * submits it through CJ_BusinessCenterReqObject.reloadCreateCertiApplyReqUrl. The shop and brand
 * are picked in child activities whose results come back in onActivityResult; the type comes from
 * an action sheet that also sets the busiType/optType codes and shows or hides the date row. The
 * save handler validates these selections in a fixed order and builds the request map. A shared
 * TipLoadDialog and the isCreateCertiApplyProgress flag, which is true only between onResume and
 * onPause, are passed to every ProgressHUD call.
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
import cn.melleria.app.pkb.utility.network.ITRequestResult;

import com.prisatro.basefoundation.tools.AppManager;
import com.prisatro.basefoundation.tools.AppUtil;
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
 * Also acts as the touch listener for the form's scroll view, so a touch anywhere on the form can
 * dismiss the soft keyboard.
 */
public class CJ_CreateCertiApplyActivity extends AppCompatActivity implements View.OnTouchListener{

    private View selPtlShopButton;
    private TextView ptlShopNameTextView;
    /**
     * Null until the shop picker returns a result; both the brand picker and the save handler
     * refuse to continue while it is null.
     */
    private PtlShopModel selPtlShopModel;
    private View selBankButton;
    private TextView bankNameTextView;
    private View selBrandButton;
    private TextView brandNameTextView;
    /**
     * Reset to null whenever a new shop is chosen, because the brand list is fetched for a
     * specific shop id.
     */
    private PtlShopBrandModel selPtlShopBrandModel;
    private View selCertiTypeButton;
    private TextView certiTypeTextView;
    private View selCertiDateButton;
    private TextView certiDateTextView;
    private EditText remarkEditText;

    /**
     * busiTypeStr and optTypeStr are set together in the type action sheet; optTypeStr is the
     * empty string for some types and is still sent as-is.
     */
    private String busiTypeStr;
    private String optTypeStr;
    /**
     * One-based position of the chosen type as a string ("1" to "9"); the save handler checks it
     * to decide whether a return date is required.
     */
    private String certiTypeTag;
    /**
     * Formatted as yyyy-MM-dd by the date picker; it keeps its value if the user later switches to
     * a type that hides the date row, but it is only sent for date-bearing types.
     */
    private String certiDateStr;

    private TipLoadDialog createCertiApplyTipLoadDialog;
    /**
     * Passed to each ProgressHUD call; onResume sets it true, onPause and onDestroy set it false.
     */
    boolean isCreateCertiApplyProgress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 为该活动指定布局
        setContentView(R.layout.activity_createcertiapply);

        TextView tv = (TextView) findViewById(R.id.text_navTitle);
        tv.setText("合格证申请");

        AppManager.getInstance().addActivity(this);
        View btnBack = findViewById(R.id.btn_navBack);
        btnBack.setVisibility(View.VISIBLE);
        // Back in the title bar finishes through AppManager, which the activity registered with
        // just above, instead of calling finish() directly.
        btnBack.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                AppManager.getInstance().finishActivity(CJ_CreateCertiApplyActivity.this);
            }
        });
        TextView btnRight = (TextView) findViewById(R.id.btn_navRight);
        btnRight.setText("保存");
        btnRight.setTextColor(getResources().getColor(R.color.bg_blue));
        btnRight.setVisibility(View.VISIBLE);
        btnRight.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                createCertiApply_saveButtonClick();
            }
        });

        // Must be created before _initWithConfigCreateCertiApplyView and before any lifecycle
        // callback that reads it, since onPause and onDestroy call isShowing() on it without a
        // null check.
        createCertiApplyTipLoadDialog = new TipLoadDialog(CJ_CreateCertiApplyActivity.this);

        _initWithConfigCreateCertiApplyView();

    }

    @Override
    protected void onResume() {
        super.onResume();
        isCreateCertiApplyProgress = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        if(createCertiApplyTipLoadDialog.isShowing()){
            createCertiApplyTipLoadDialog.dismiss();
        }
        isCreateCertiApplyProgress = false;
    }

    private void createCertiApply_saveButtonClick() {

        // Hides the keyboard first so the remark text is committed and the HUD is not covered.
        AppUtil.hideSoftKeyboard(this);


        // Checks run in form order (shop, brand, type, date), and the first missing value stops
        // the save with its own message, so only one error shows at a time.
        HashMap<String, String> aMap = new HashMap<>();
        if (selPtlShopModel == null) {
            ProgressHUD.showErrorWithStatus(createCertiApplyTipLoadDialog, "请选择协议店！", isCreateCertiApplyProgress);
            return;
        }
        aMap.put("ptlShopId", selPtlShopModel.getId());

        if (selPtlShopBrandModel == null) {
            ProgressHUD.showErrorWithStatus(createCertiApplyTipLoadDialog, "请选择品牌！", isCreateCertiApplyProgress);
            return;
        }
        aMap.put("brandId", selPtlShopBrandModel.getId());

        if (GeneralUtils.isNullOrZeroLenght(certiTypeTag)) {
            ProgressHUD.showErrorWithStatus(createCertiApplyTipLoadDialog, "请选择类型！", isCreateCertiApplyProgress);
            return;
        }
        aMap.put("busiType", busiTypeStr);
        aMap.put("optType", optTypeStr);

        // Tags 1, 4, 6 and 8 are the action-sheet choices at indexes 1000, 1003, 1005 and 1007,
        // the same ones that make the date row visible. For example, picking index 1003 gives tag
        // "4", busiType "2" and an empty optType, and the save is then blocked until a date is
        // chosen.
        if (certiTypeTag.equals("1") || certiTypeTag.equals("4") || certiTypeTag.equals("6") || certiTypeTag.equals("8")) {
            if (GeneralUtils.isNullOrZeroLenght(certiDateStr)) {
                ProgressHUD.showErrorWithStatus(createCertiApplyTipLoadDialog, "请选择时间！", isCreateCertiApplyProgress);
                return;
            }
            aMap.put("returnTime", certiDateStr);
        }


        // An empty remark is left out of the map entirely rather than sent as an empty string.
        if (!TextUtils.isEmpty(remarkEditText.getText())) {
            aMap.put("remark", remarkEditText.getText().toString());
        }

        ProgressHUD.showLoadingWithStatus(createCertiApplyTipLoadDialog, "正在加载......", isCreateCertiApplyProgress);

        // On success the activity finishes right after the success HUD is shown; on error or
        // failure it stays open with the server or network message so the user can retry.
        CJ_BusinessCenterReqObject.reloadCreateCertiApplyReqUrl(this, new ITRequestResult() {
            @Override
            public void onSuccessful(int code, String message, String data, String returnFlag) {
                ProgressHUD.showSuccessWithStatus(createCertiApplyTipLoadDialog, "保存成功！", isCreateCertiApplyProgress);
                AppManager.getInstance().finishActivity(CJ_CreateCertiApplyActivity.this);
            }


            @Override
            public void onError(int statusCode, String strMsg, String errorNo) {
                ProgressHUD.showErrorWithStatus(createCertiApplyTipLoadDialog, strMsg, isCreateCertiApplyProgress);
            }

            @Override
            public void onFailure(String errorMsg) {
                ProgressHUD.showErrorWithStatus(createCertiApplyTipLoadDialog, errorMsg, isCreateCertiApplyProgress);
            }

        }, aMap);
    }


    /**
     * Each brace block wires one form row. The bank row gets no click listener because its text is
     * filled in from the chosen shop.
     */
    private void _initWithConfigCreateCertiApplyView() {
        {
            ScrollView scrollView = (ScrollView) findViewById(R.id.scrollview_createCertiApply);
            scrollView.setOnTouchListener(this);

        }

        {
            selPtlShopButton = findViewById(R.id.button_createCertiApply_selPtlShop);
            ptlShopNameTextView = (TextView) findViewById(R.id.textView_createCertiApply_ptlShopName);
            selPtlShopButton.setOnClickListener(new ButtonOnMultiClick() {
                @Override
                public void onMultiClick(View v) {
                    createCertiApply_selPtlShopButtonClick();
                }
            });
        }

        {
            selBankButton = findViewById(R.id.button_createCertiApply_selBank);
            bankNameTextView = (TextView) findViewById(R.id.textView_createCertiApply_bankName);
        }

        {
            selBrandButton = findViewById(R.id.button_createCertiApply_selBrand);
            brandNameTextView = (TextView) findViewById(R.id.textView_createCertiApply_brandName);
            selBrandButton.setOnClickListener(new ButtonOnMultiClick() {
                @Override
                public void onMultiClick(View v) {
                    createCertiApply_selBrandButtonClick();
                }
            });
        }

        {
            selCertiTypeButton = findViewById(R.id.button_createCertiApply_selCertiType);
            certiTypeTextView = (TextView) findViewById(R.id.textView_createCertiApply_certiType);
            selCertiTypeButton.setOnClickListener(new ButtonOnMultiClick() {
                @Override
                public void onMultiClick(View v) {
                    createCertiApply_selCertiTypeButtonClick();
                }
            });
        }

        {
            selCertiDateButton = findViewById(R.id.button_createCertiApply_selCertiDate);
            certiDateTextView = (TextView) findViewById(R.id.textView_createCertiApply_certiDate);
            selCertiDateButton.setOnClickListener(new ButtonOnMultiClick() {
                @Override
                public void onMultiClick(View v) {
                    createCertiApply_selCertiDateButtonClick();
                }
            });
        }

        {
            remarkEditText = (EditText) findViewById(R.id.editText_createCertiApply_remark);

        }
    }

    /**
     * Request code 1000 must match the first branch in onActivityResult, and the picker must
     * return result code 1000 too.
     */
    private void createCertiApply_selPtlShopButtonClick() {
        AppUtil.hideSoftKeyboard(this);

        Intent intent = new Intent();
        //指定新的Activity
        intent.setClass(CJ_CreateCertiApplyActivity.this, CJ_UserPtlShopActivity.class);
        //启动新的Activity
        startActivityForResult(intent, 1000);
    }

    private void createCertiApply_selBrandButtonClick() {
        AppUtil.hideSoftKeyboard(this);
        // Brands are looked up per shop, so the brand picker is blocked with a toast until a shop
        // has been chosen.
        if(selPtlShopModel == null){
            Toast.makeText(this.getApplicationContext(), "请选择协议店！", Toast.LENGTH_SHORT).show();

            return;
        }

        Intent intent = new Intent();
        //指定新的Activity
        intent.setClass(CJ_CreateCertiApplyActivity.this, PtlShopBrandActivity.class);

        Bundle bundle = new Bundle();
        // The key "PtlShopId" is how the brand picker receives the shop whose brands it lists.
        bundle.putString("PtlShopId", selPtlShopModel.getId());
        intent.putExtras(bundle);

        //启动新的Activity
        startActivityForResult(intent, 1001);
    }

    private void createCertiApply_selCertiTypeButtonClick() {

        AppUtil.hideSoftKeyboard(this);

        // The array order matters: an item's position determines certiTypeTag and which
        // busiType/optType branch below runs.
        final String[] certiTypeStrs = { "借证", "取消借证", "归还合格证","借证特批","借证延期","合格证复印","取消合格证复印","合格证复印特批","合格证复印延期"};
        new ActionSheetDialog(this, certiTypeStrs, new ButtonClickListener() {
            @Override
            public void buttonSelectClick(int selIndex) {
                // The sheet reports indexes starting at 1000, so subtracting 1000 gives the array
                // position. For example, selIndex 1002 gives position 2 and tag "3".
                certiTypeTextView.setText(certiTypeStrs[selIndex-1000]);
                certiTypeTag = String.valueOf(selIndex-1000+1);
                if(selIndex == 1000){

                    busiTypeStr = "1";
                    optTypeStr = "1";
                    selCertiDateButton.setVisibility(View.VISIBLE);

                }
                else if(selIndex == 1001){

                    busiTypeStr = "1";
                    optTypeStr = "2";
                    selCertiDateButton.setVisibility(View.GONE);

                }
                else if(selIndex == 1002){
                    busiTypeStr = "1";
                    optTypeStr = "5";
                    selCertiDateButton.setVisibility(View.GONE);
                }
                else if(selIndex == 1003){
                    busiTypeStr = "2";
                    optTypeStr = "";
                    selCertiDateButton.setVisibility(View.VISIBLE);
                }
                else if(selIndex == 1004){
                    busiTypeStr = "3";
                    optTypeStr = "";
                    selCertiDateButton.setVisibility(View.GONE);
                }
                else if(selIndex == 1005){
                    busiTypeStr = "4";
                    optTypeStr = "3";
                    selCertiDateButton.setVisibility(View.VISIBLE);
                }
                else if(selIndex == 1006){
                    busiTypeStr = "4";
                    optTypeStr = "4";
                    selCertiDateButton.setVisibility(View.GONE);
                }
                else if(selIndex == 1007){
                    busiTypeStr = "5";
                    optTypeStr = "";
                    selCertiDateButton.setVisibility(View.VISIBLE);
                }
                else if(selIndex == 1008){
                    busiTypeStr = "6";
                    optTypeStr = "";
                    selCertiDateButton.setVisibility(View.GONE);
                }
            }
        }).showActionSheetDialog();

    }

    private void createCertiApply_selCertiDateButtonClick() {

        Calendar calendar = Calendar.getInstance();
        long date = System.currentTimeMillis();
        calendar.setTimeInMillis(date);

        final int startYear = calendar.get(Calendar.YEAR);

        // The range starts at the current year, so earlier years cannot be chosen; it spans one
        // hundred years ahead.
        TimePickerView pvTime = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY);
        //控制时间范围
        pvTime.setRange(startYear, startYear + 100);
        pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                // A fixed locale keeps the formatted date independent of the device's default
                // locale, so the server always receives four-digit year, two-digit month and
                // two-digit day separated by hyphens.
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", java.util.Locale.CANADA);

                certiDateStr = formatter.format(date);
                certiDateTextView.setText(certiDateStr);
            }
        });

        //弹出时间选择器
        pvTime.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code and the custom result code must match, so a picker closed without
        // a selection (any other result code) leaves the current choice unchanged.
        if(requestCode==1000 && resultCode==1000){
            Bundle bundlePtl = data.getExtras();
            selPtlShopModel = bundlePtl.getParcelable("PtlShopModel");

            ptlShopNameTextView.setText(selPtlShopModel.getName());
            bankNameTextView.setText(selPtlShopModel.getBankName());

            // A new shop invalidates the earlier brand choice, so the brand is cleared and its
            // label goes back to the placeholder, forcing a new pick before saving.
            selPtlShopBrandModel = null;
            brandNameTextView.setText("点击选择");

        }
        else if(requestCode==1001 && resultCode==1001){
            Bundle bundlePtl = data.getExtras();
            // The brand picker is expected to put its selection under "PtlShopBrandModel" in the
            // result extras.
            selPtlShopBrandModel = bundlePtl.getParcelable("PtlShopBrandModel");

            brandNameTextView.setText(selPtlShopBrandModel.getName());

        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if(event.getAction() == MotionEvent.ACTION_DOWN){
            AppUtil.hideSoftKeyboard(this);
        }
        // Returning false lets the scroll view keep handling the gesture, so scrolling still works
        // after the keyboard is hidden.
        return false;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        System.out.println("按下了back键  onBackPressed");

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key finishes through AppManager, matching the title-bar back button,
        // and the method returns false without calling super for this key.
        if(keyCode == KeyEvent.KEYCODE_BACK){
            System.out.println("按下了back键  onKeyDown()");
            AppManager.getInstance().finishActivity(this);
            return false;
        }
        else{
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        System.out.println("执行 onDestroy()");
        // Dismissing here avoids leaving a dialog attached to a destroyed window. The field is
        // then nulled, so no code may touch the dialog after destruction.
        if(createCertiApplyTipLoadDialog.isShowing()){
            createCertiApplyTipLoadDialog.dismiss();
        }
        isCreateCertiApplyProgress = false;
        createCertiApplyTipLoadDialog = null;
    }
}
