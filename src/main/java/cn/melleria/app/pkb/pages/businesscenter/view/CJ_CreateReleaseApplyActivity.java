/*
 * A form screen for creating a release application. The user picks a PtlShopModel through
 * CJ_UserPtlShopActivity (request 1000), then a brand for that shop through PtlShopBrandActivity
 * (request 1001), then a release type from an action sheet, and may add a remark. Picked values
 * are kept in fields and shown in text views. Saving checks them in a fixed order, builds a string
 * map and passes it to CJ_BusinessCenterReqObject, closing the screen on success. The
 * isCreateReleaseApplyProgress flag is true from onResume until onPause or onDestroy and is passed
 * to every ProgressHUD call; the shared TipLoadDialog is dismissed in both of those callbacks.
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
import com.yaoqing.dialogtiplib.ProgressHUD;
import com.yaoqing.dialogtiplib.dialog_tip.TipLoadDialog;

import java.util.HashMap;

/**
 * Implements OnTouchListener so the form's ScrollView can hide the soft keyboard when a touch
 * begins.
 */
public class CJ_CreateReleaseApplyActivity extends AppCompatActivity implements View.OnTouchListener {

    /**
     * Null until a shop comes back from request 1000; both saving and brand picking refuse to
     * continue while it is null.
     */
    private PtlShopModel selPtlShopModel;
    /**
     * Null until a brand comes back from request 1001, and reset to null whenever a new shop is
     * chosen.
     */
    private PtlShopBrandModel selPtlShopBrandModel;
    /**
     * Holds "1" or "2", derived from the action sheet index; it stays null until a type is chosen,
     * and save rejects it while it is null or empty.
     */
    private String releaseType;
    private TipLoadDialog createReleaseApplyTipLoadDialog;
    /**
     * Passed to each ProgressHUD call; true only between onResume and onPause/onDestroy.
     */
    boolean isCreateReleaseApplyProgress;

    //协议店
    private View selPtlShopButton;
    private TextView ptlShopNameTextView;
    //银行
    private View selBankButton;
    /**
     * Filled only from the chosen shop model's bank name in onActivityResult.
     */
    private TextView bankNameTextView;
    //品牌
    private View selBrandButton;
    private TextView brandNameTextView;
    //释放类型
    private View selReleaseTypeButton;
    private TextView releaseTypeTextView;
    //备注
    private EditText remarkEditText;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_createreleaseapply);

        final TextView navTitle=(TextView)findViewById(R.id.text_navTitle);
        navTitle.setText("释放申请");

        // Registers with AppManager so the finishActivity calls in this class can close this
        // screen.
        AppManager.getInstance().addActivity(this);

        View navBack=findViewById(R.id.btn_navBack);
        navBack.setVisibility(View.VISIBLE);
        navBack.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                AppManager.getInstance().finishActivity(CJ_CreateReleaseApplyActivity.this);
            }
        });
        //导航右侧视图
        TextView navRightTextView=(TextView)findViewById(R.id.btn_navRight);
        navRightTextView.setText("保存");
        navRightTextView.setTextColor(getResources().getColor(R.color.bg_blue));
        navRightTextView.setVisibility(View.VISIBLE);
        navRightTextView.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                createReleaseApply_saveButtonClick();
            }
        });

        // Created before the views are set up; onPause and onDestroy call isShowing on it, so it
        // must exist from here on.
        createReleaseApplyTipLoadDialog = new TipLoadDialog(this);
        _initWithConfigCreateReleaseApplyView();
    }

    @Override
    protected void onResume() {
        isCreateReleaseApplyProgress = true;
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Dismissing here keeps the dialog from staying attached while the screen is paused.
        if (createReleaseApplyTipLoadDialog.isShowing()) {
            createReleaseApplyTipLoadDialog.dismiss();
        }
        isCreateReleaseApplyProgress = false;
    }

    //保存点击
    private void createReleaseApply_saveButtonClick(){
        // The remark field may still have focus, so the keyboard is closed before any HUD appears.
        AppUtil.hideSoftKeyboard(CJ_CreateReleaseApplyActivity.this);

        HashMap<String, String> postParams = new HashMap<>();

        // Checks run in order: shop, then brand, then type. The first missing value shows its own
        // error and returns before any request, and each key is added only after its check passes.
        if(selPtlShopModel == null){
            ProgressHUD.showErrorWithStatus(createReleaseApplyTipLoadDialog, "请选择协议店！", isCreateReleaseApplyProgress);
            return;
        }
        postParams.put("ptlShopId",selPtlShopModel.getId());

        if(selPtlShopBrandModel == null){
            ProgressHUD.showErrorWithStatus(createReleaseApplyTipLoadDialog, "请选择品牌！", isCreateReleaseApplyProgress);
            return;
        }
        postParams.put("brandId",selPtlShopBrandModel.getId());

        //类型
        if(GeneralUtils.isNullOrZeroLenght(releaseType)){
            ProgressHUD.showErrorWithStatus(createReleaseApplyTipLoadDialog, "请选择类型！", isCreateReleaseApplyProgress);
            return;
        }
        // The same releaseType value is also sent as busiType, and optType is always "0"; for
        // example, picking the second type sends type="2" and busiType="2".
        postParams.put("type",releaseType);
        //busiType
        postParams.put("busiType",releaseType);

        //操作类型
        postParams.put("optType", "0");

        //备注
        if(!TextUtils.isEmpty(remarkEditText.getText())){
            // The remark key is added only when the field has text; an empty field leaves the key
            // out of the map.
            postParams.put("remark",remarkEditText.getText().toString());
        }

        // The loading HUD shares the dialog that the success or error callbacks then update with
        // their own status.
        ProgressHUD.showLoadingWithStatus(createReleaseApplyTipLoadDialog, "正在加载......", isCreateReleaseApplyProgress);
        CJ_BusinessCenterReqObject.reloadCreateReleaseApplyReqUrl(CJ_CreateReleaseApplyActivity.this, new ITRequestResult() {
            @Override
            public void onSuccessful(int statusCode, String responseStatusCode, String message, String data) {

                // On success the status is shown, then the screen is closed through AppManager.
                ProgressHUD.showSuccessWithStatus(createReleaseApplyTipLoadDialog, "保存成功！", isCreateReleaseApplyProgress);
                AppManager.getInstance().finishActivity(CJ_CreateReleaseApplyActivity.this);
            }

            @Override
            public void onError(int statusCode, String message, String responseStatusCode) {

                // onError and onFailure both show the message the callback supplies, and the form
                // stays open so the user can retry.
                ProgressHUD.showErrorWithStatus(createReleaseApplyTipLoadDialog, message, isCreateReleaseApplyProgress);
            }

            @Override
            public void onFailure(String message) {
                ProgressHUD.showErrorWithStatus(createReleaseApplyTipLoadDialog, message, isCreateReleaseApplyProgress);
            }
        }, postParams);
    }

    //region 创建释放申请

    private void _initWithConfigCreateReleaseApplyView(){
        //滚动布局
        ((ScrollView)findViewById(R.id.scrollview_createReleaseApply)).setOnTouchListener(this);
        //协议店
        selPtlShopButton = findViewById(R.id.button_createReleaseApply_selPtlShop);
        // Views are looked up once here; the ScrollView touch listener is attached first so taps
        // anywhere in the form close the keyboard.
        ptlShopNameTextView = (TextView)findViewById(R.id.textView_createReleaseApply_ptlShopName);
        selPtlShopButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                createReleaseApply_selPtlShopButtonClick();
            }
        });
        //银行
        selBankButton = findViewById(R.id.button_createReleaseApply_selBank);
        // No click listener is attached to the bank row here; its text comes only from the chosen
        // shop.
        bankNameTextView = (TextView)findViewById(R.id.textView_createReleaseApply_bankName);
        //品牌
        selBrandButton = findViewById(R.id.button_createReleaseApply_selBrand);
        brandNameTextView = (TextView)findViewById(R.id.textView_createReleaseApply_brandName);
        selBrandButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                createReleaseApply_selBrandButtonClick();
            }
        });
        //释放类型
        selReleaseTypeButton = findViewById(R.id.button_createReleaseApply_selReleaseType);
        releaseTypeTextView = (TextView)findViewById(R.id.textView_createReleaseApply_releaseType);
        selReleaseTypeButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                createReleaseApply_selReleaseTypeButtonClick();
            }
        });
        //备注
        remarkEditText = (EditText)findViewById(R.id.editText_createReleaseApply_remark);
    }

    //选中协议店
    private void createReleaseApply_selPtlShopButtonClick(){
        AppUtil.hideSoftKeyboard(CJ_CreateReleaseApplyActivity.this);

        Intent intent=new Intent();
        intent.setClass(CJ_CreateReleaseApplyActivity.this, CJ_UserPtlShopActivity.class);
        // Request code 1000 must match the result code the shop list returns; onActivityResult
        // checks both.
        startActivityForResult(intent,1000);
    }

    //选中品牌
    private void createReleaseApply_selBrandButtonClick(){
        AppUtil.hideSoftKeyboard(CJ_CreateReleaseApplyActivity.this);
        // A brand can be picked only for a known shop, because the shop id is passed to the brand
        // list; without it a Toast is shown and nothing starts.
        if(selPtlShopModel == null){
            Toast.makeText(getApplicationContext(),"请选择协议店！",Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent=new Intent();
        intent.setClass(CJ_CreateReleaseApplyActivity.this, PtlShopBrandActivity.class);
        Bundle ptlShopIdBundle=new Bundle();
        // The brand list receives the shop id under the key "PtlShopId".
        ptlShopIdBundle.putString("PtlShopId",selPtlShopModel.getId());
        intent.putExtras(ptlShopIdBundle);
        startActivityForResult(intent,1001);
    }

    //选中释放类型
    private void createReleaseApply_selReleaseTypeButtonClick(){
        AppUtil.hideSoftKeyboard(CJ_CreateReleaseApplyActivity.this);

        // Array order fixes the code sent: position 0 maps to "1" and position 1 maps to "2".
        final String[] releaseTypeStrs= {"在库释放","在途释放"};

        ActionSheetDialog actionSheetDialog = new ActionSheetDialog(CJ_CreateReleaseApplyActivity.this,releaseTypeStrs, new ButtonClickListener(){
            @Override
            public void buttonSelectClick(int selIndex) {
                // The dialog reports indexes offset by 1000, so 1000 is subtracted; for example,
                // selIndex 1001 shows "在途释放" and sets releaseType to "2".
                releaseTypeTextView.setText(releaseTypeStrs[selIndex-1000]);
                releaseType = String.valueOf(selIndex-1000+1);
            }
        });
        actionSheetDialog.showActionSheetDialog();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Both the request code and the result code must match; any other pair, such as a
        // cancelled picker, leaves the current selection unchanged.
        if(requestCode== 1000 && resultCode==1000){
            //获得协议店返回
            selPtlShopModel = data.getExtras().getParcelable("PtlShopModel");
            ptlShopNameTextView.setText(selPtlShopModel.getName());
            bankNameTextView.setText(selPtlShopModel.getBankName());
            // A brand belongs to one shop, so changing the shop clears the brand and restores the
            // placeholder text, and save will ask for a brand again.
            selPtlShopBrandModel = null;
            brandNameTextView.setText("点击选择");
        }
        else if(requestCode== 1001 && resultCode==1001){
            //获得品牌返回
            selPtlShopBrandModel =  data.getExtras().getParcelable("PtlShopBrandModel");
            // The brand text updates only here, after the brand list returns result code 1001.
            brandNameTextView.setText(selPtlShopBrandModel.getName());

        }
    }

    //endregion

    //region 手势、按钮事件

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only ACTION_DOWN hides the keyboard, and false is returned in every case so the
        // ScrollView still scrolls normally.
        if(event.getAction() == MotionEvent.ACTION_DOWN) {
            AppUtil.hideSoftKeyboard(CJ_CreateReleaseApplyActivity.this);
            return false;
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
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            System.out.println("按下了back键  onKeyDown()");
            // The back key closes the screen through AppManager and returns without calling super
            // for this key; all other keys go to the default handling.
            AppManager.getInstance().finishActivity(CJ_CreateReleaseApplyActivity.this);
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    //endregion

    @Override
    protected void onDestroy() {
        super.onDestroy();

        System.out.println("执行 onDestroy()");

        // The same dismiss and flag reset as in onPause, in case the dialog is still showing when
        // the screen is destroyed.
        if (createReleaseApplyTipLoadDialog.isShowing()) {
            createReleaseApplyTipLoadDialog.dismiss();
        }
        isCreateReleaseApplyProgress = false;
        // After this the dialog field is null, so nothing may call isShowing on it once the screen
        // is destroyed.
        createReleaseApplyTipLoadDialog = null;
    }

}
