/*
 * Collects the inputs for a temporary release application (agreement shop, brand, type, planned
 * redemption date, remark) and submits them as a string map through CJ_BusinessCenterReqObject.
 * Shop and brand are chosen in other activities started for result with request codes 1000 and
 * 1001. onActivityResult stores the returned models, resets the values that depend on them, and
 * after a brand pick fetches that brand's limits through MainReqObject. An action sheet sets the
 * type tag, the business and operation type codes, and whether the date row shows. Every status
 * message goes through one shared TipLoadDialog, gated by a flag that the lifecycle methods set
 * and clear.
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

//创建临时放货申请视图
public class CJ_CreateTemPutApplyActivity extends AppCompatActivity implements View.OnTouchListener {

   /**
    * Bound in _initWithConfigCreateTemPutApplyView, so these stay null until onCreate has called
    * it.
    */
   private TextView ptlShopNameTextView;
   private TextView bankNameTextView;
   private TextView brandNameTextView;
   private TextView temPutTypeTextView;
   private TextView temPutDateTextView;
   private EditText remarkEditText;
   private View selPtlShopButton;
   private View selBankButton;
   private View selBrandButton;
   private View selTemPutTypeButton;
   private View selTemPutDateButton;
   /**
    * Hidden and shown together with the date row whenever the type changes.
    */
   private View bgBottomView;
   /**
    * Filled by reloadGetBusiLimitData and emptied by clearBusiLimit.
    */
   private TextView totalLimitTextView;
   private TextView usedLimitTextView;
   private TextView enableLimitTextView;


    /**
     * Returned by the shop picker; null until then, and required both before the brand picker
     * opens and before saving.
     */
    private PtlShopModel selPtlShopModel;
    /**
     * Reset to null whenever a new shop is chosen, because the brand list is requested per shop
     * id.
     */
    private PtlShopBrandModel selPtlShopBrandModel;

    /**
     * One-based position of the chosen type as a string, "1" to "4"; for example tag 1002 becomes
     * "3". Null means no type chosen yet, which blocks saving.
     */
    private String temPutTypeTag;
    /**
     * Formatted as yyyy-MM-dd. It is not cleared when the type changes, but save sends it only for
     * types "1" and "3".
     */
    private String temPutDateStr;
    /**
     * Sent as busiType and optType; optType is the empty string for types "3" and "4".
     */
    private String busiTypeStr;
    private String optTypeStr;
    /**
     * Copied from the limits response; set to null by clearBusiLimit, and save then leaves them
     * out.
     */
    private String totalLimitStr;
    private String usedLimitStr;
    private String enableLimitStr;




    private TipLoadDialog createTemPutApplyTipLoadDialog;
    /**
     * Passed as the last argument to every ProgressHUD call here; true from onResume until onPause
     * or onDestroy.
     */
    boolean isCreateTemPutApplyProgress;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before any findViewById call below.
        setContentView(R.layout.activity_createtemputapply);
        TextView navTitle = (TextView) findViewById(R.id.text_navTitle);
        navTitle.setText("临时放货申请");

        // Registering with AppManager lets the finishActivity calls below close this screen.
        AppManager.getInstance().addActivity(CJ_CreateTemPutApplyActivity.this);

        //返回
        View backButton = findViewById(R.id.btn_navBack);
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View view) {
                AppManager.getInstance().finishActivity(CJ_CreateTemPutApplyActivity.this);
            }
        });

        //保存
        TextView saveButton = (TextView) findViewById(R.id.btn_navRight);
        saveButton.setText("保存");
        saveButton.setTextColor(getResources().getColor(R.color.bg_blue));
        saveButton.setVisibility(View.VISIBLE);
        saveButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View view) {
                createTemPutApply_saveButtonClick();

            }
        });

        // Created before any click handler can run, because every ProgressHUD call and onPause use
        // this dialog.
        createTemPutApplyTipLoadDialog = new TipLoadDialog(this);

        _initWithConfigCreateTemPutApplyView();

    }

    @Override
    protected void onResume() {
        super.onResume();
        isCreateTemPutApplyProgress = true;

    }

    @Override
    protected void onPause() {
        super.onPause();

        // Dismissed so the dialog does not stay attached once the activity leaves the foreground.
        if (createTemPutApplyTipLoadDialog.isShowing()){
            createTemPutApplyTipLoadDialog.dismiss();
        }
        isCreateTemPutApplyProgress = false;

    }


    //保存按钮点击
    private void createTemPutApply_saveButtonClick(){
        AppUtil.hideSoftKeyboard(CJ_CreateTemPutApplyActivity.this);
        // Checks run in a fixed order (shop, brand, type, then the date for types "1" and "3");
        // the first missing value shows an error and returns without sending anything.
        HashMap<String,String> dict = new HashMap<String,String>();
        if (selPtlShopModel == null){
            ProgressHUD.showErrorWithStatus(createTemPutApplyTipLoadDialog,"请选择协议店！",isCreateTemPutApplyProgress);
            return;

        }else {
            dict.put("ptlShopId",selPtlShopModel.getId());
        }

        if (selPtlShopBrandModel == null){
            ProgressHUD.showErrorWithStatus(createTemPutApplyTipLoadDialog,"请选择品牌！",isCreateTemPutApplyProgress);
            return;

        }else {
            dict.put("brandId",selPtlShopBrandModel.getId());
        }

        if (GeneralUtils.isNullOrZeroLenght(temPutTypeTag)){
            ProgressHUD.showErrorWithStatus(createTemPutApplyTipLoadDialog,"请选择类型！",isCreateTemPutApplyProgress);
            return;

        }else {
            // Both codes go in as they are, so optType is sent as an empty string for types "3"
            // and "4".
            dict.put("busiType",busiTypeStr);
            dict.put("optType",optTypeStr);
        }

        // temPutTypeTag cannot be empty here because of the return above. Types "1" and "3" are
        // the same two choices that make the date row visible, so only they require a date.
        if ((temPutTypeTag.equals("1")) || (temPutTypeTag.equals("3"))){
            if (GeneralUtils.isNullOrZeroLenght(temPutDateStr)){
                ProgressHUD.showErrorWithStatus(createTemPutApplyTipLoadDialog,"请选择预计赎车时间！",isCreateTemPutApplyProgress);
                return;

            }else {
                dict.put("planRelTime",temPutDateStr);
            }

        }

        // Any non-empty text is sent unchanged, including text made only of spaces.
        if(!TextUtils.isEmpty(remarkEditText.getText())){
            dict.put("remark",remarkEditText.getText().toString());
        }

        // Limits are added only when non-empty; after a brand change they are null until the
        // limits response arrives, so a save in that window omits them.
        if (!GeneralUtils.isNullOrZeroLenght(totalLimitStr)){
            dict.put("totalLimit",totalLimitStr);
        }

        if (!GeneralUtils.isNullOrZeroLenght(usedLimitStr)){
            dict.put("usedLimit",usedLimitStr);
        }

        if (!GeneralUtils.isNullOrZeroLenght(enableLimitStr)){
            dict.put("enableLimit",enableLimitStr);
        }


        // The loading status is replaced by the success or error status from one of the callbacks
        // below.
        ProgressHUD.showLoadingWithStatus(createTemPutApplyTipLoadDialog,"正在加载......",isCreateTemPutApplyProgress);
        CJ_BusinessCenterReqObject.reloadCreateTemPutApplyReqUrl(this, new ITRequestResult() {
            @Override
            public void onSuccessful(int code, String msg, String data, String desc) {

                // Finishing right after the success status leads to onPause, which dismisses the
                // dialog if it is still showing.
                ProgressHUD.showSuccessWithStatus(createTemPutApplyTipLoadDialog,"保存成功！",isCreateTemPutApplyProgress);
                AppManager.getInstance().finishActivity(CJ_CreateTemPutApplyActivity.this);
            }

            @Override
            public void onError(int code, String msg, String desc) {
                // On a server error or a failed request the message is shown and the form stays
                // open with its values for another attempt.
                ProgressHUD.showErrorWithStatus(createTemPutApplyTipLoadDialog,msg,isCreateTemPutApplyProgress);

            }

            @Override
            public void onFailure(String msg) {
                ProgressHUD.showErrorWithStatus(createTemPutApplyTipLoadDialog,msg,isCreateTemPutApplyProgress);

            }
        },dict);

    }



    //配置创建临时放货申请视图
    private void _initWithConfigCreateTemPutApplyView() {

        ScrollView createPtlShopScrollview = (ScrollView) findViewById(R.id.scrollview_createTemPutApply);
        // Lets onTouch hide the soft keyboard when the user touches the scrolling form.
        createPtlShopScrollview.setOnTouchListener(this);

        selPtlShopButton = findViewById(R.id.button_createTemPutApply_selPtlShop);
        ptlShopNameTextView = (TextView) findViewById(R.id.textView_createTemPutApply_ptlShopName);
        selPtlShopButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View view) {
                createTemPutApply_selPtlShopButtonClick();
            }
        });

        // The bank row gets no click listener; its label is filled from the chosen shop in
        // onActivityResult.
        selBankButton = findViewById(R.id.button_createTemPutApply_selBank);
        bankNameTextView =(TextView) findViewById(R.id.textView_createTemPutApply_bankName);

        selBrandButton = findViewById(R.id.button_createTemPutApply_selBrand);
        brandNameTextView =(TextView) findViewById(R.id.textView_createTemPutApply_brandName);
        selBrandButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View view) {
                createTemPutApply_selBrandButtonClick();
            }
        });

        selTemPutTypeButton = findViewById(R.id.button_createTemPutApply_selTemPutType);
        temPutTypeTextView =(TextView) findViewById(R.id.textView_createTemPutApply_temPutType);
        selTemPutTypeButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View view) {
                createTemPutApply_selTemPutTypeButtonClick();
            }
        });

        selTemPutDateButton = findViewById(R.id.button_createTemPutApply_selTemPutDate);
        temPutDateTextView =(TextView) findViewById(R.id.textView_createTemPutApply_temPutDate);
        selTemPutDateButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View view) {
                createTemPutApply_selTemPutDateButtonClick();
            }
        });

        remarkEditText = (EditText) findViewById(R.id.editText_createTemPutApply_remark);
        bgBottomView = findViewById(R.id.view_createTemPutApply_bgBottomView);
        totalLimitTextView =(TextView) findViewById(R.id.textView_createTemPutApply_totalLimit);
        usedLimitTextView =(TextView) findViewById(R.id.textView_createTemPutApply_usedLimit);
        enableLimitTextView =(TextView) findViewById(R.id.textView_createTemPutApply_enableLimit);

    }

    //协议店点击
    private void createTemPutApply_selPtlShopButtonClick(){
        // Request code 1000; onActivityResult accepts the result only when the result code is also
        // 1000.
        AppUtil.hideSoftKeyboard(CJ_CreateTemPutApplyActivity.this);
        Intent intent = new Intent();
        intent.setClass(CJ_CreateTemPutApplyActivity.this, CJ_UserPtlShopActivity.class);
        startActivityForResult(intent,1000);
    }

    //品牌点击
    private void createTemPutApply_selBrandButtonClick(){
        AppUtil.hideSoftKeyboard(CJ_CreateTemPutApplyActivity.this);

        // A brand can be picked only for a chosen shop, so without one only a toast is shown and
        // nothing is launched.
        if (selPtlShopModel == null){
            Toast.makeText(getApplicationContext(), "请选择协议店！",   Toast.LENGTH_SHORT).show();

        }else {
            Intent intent = new Intent();
            intent.setClass(CJ_CreateTemPutApplyActivity.this, PtlShopBrandActivity.class);

            Bundle bundle = new Bundle();
            // The picker receives the shop id under the key "PtlShopId"; request code 1001 pairs
            // with result code 1001 in onActivityResult.
            bundle.putString("PtlShopId",selPtlShopModel.getId());
            intent.putExtras(bundle);
            startActivityForResult(intent,1001);
        }


    }

    //类型点击
    private void createTemPutApply_selTemPutTypeButtonClick(){

        AppUtil.hideSoftKeyboard(CJ_CreateTemPutApplyActivity.this);
        // The callback tag is treated as 1000 plus the array index. For example, choosing the
        // fourth entry gives tag 1003, shows temPutTypeStrs[3], sets temPutTypeTag to "4",
        // busiType "2", optType "", and hides the date row.
        String[] temPutTypeStrs = new String[]{"临时放货","取消临时放货","特批临时放货","延期临时放货"};
       new ActionSheetDialog(CJ_CreateTemPutApplyActivity.this, temPutTypeStrs, new ButtonClickListener()  {
           @Override
           public void buttonSelectClick(int tag) {
               temPutTypeTextView.setText(temPutTypeStrs[tag - 1000]);
               temPutTypeTag = String.valueOf(tag-1000+1);

               // Types 1000 and 1002 show the date row and need a date at save; 1001 and 1003 hide
               // it. busiType is "0" for the first two, "1" and "2" for the others, and only the
               // first two set an optType.
               if (tag == 1000){
                   busiTypeStr = "0";
                   optTypeStr = "1";

                   selTemPutDateButton.setVisibility(View.VISIBLE);
                   bgBottomView.setVisibility(View.VISIBLE);

               }else if (tag == 1001){
                   busiTypeStr = "0";
                   optTypeStr = "2";

                   selTemPutDateButton.setVisibility(View.GONE);
                   bgBottomView.setVisibility(View.GONE);

               }else if (tag == 1002){
                   busiTypeStr = "1";
                   optTypeStr = "";

                   selTemPutDateButton.setVisibility(View.VISIBLE);
                   bgBottomView.setVisibility(View.VISIBLE);

               }else if (tag == 1003){
                   busiTypeStr = "2";
                   optTypeStr = "";

                   selTemPutDateButton.setVisibility(View.GONE);
                   bgBottomView.setVisibility(View.GONE);
               }

           }
       }).showActionSheetDialog();

    }

    //时间点击
    private void createTemPutApply_selTemPutDateButtonClick(){
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        int today_year = calendar.get(Calendar.YEAR);//得到年
        TimePickerView pvTime = new TimePickerView(CJ_CreateTemPutApplyActivity.this, TimePickerView.Type.YEAR_MONTH_DAY);
        // The picker offers years from the current year up to 100 years ahead.
        pvTime.setRange(today_year, today_year + 100);

        pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {

                // Gives a four-digit year and a zero-padded month and day, the form sent as
                // planRelTime.
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CANADA);
                temPutDateStr = format.format(date);
                temPutDateTextView.setText(temPutDateStr);
            }
        });

        pvTime.show();
    }


    //清除额度
    private void clearBusiLimit(){
        // Setting null rather than empty still makes save skip these keys, since both count as
        // missing there.
        totalLimitStr = null;
        usedLimitStr = null;
        enableLimitStr = null;
        totalLimitTextView.setText("");
        usedLimitTextView.setText("");
        enableLimitTextView.setText("");
    }

    //获取品牌额度
    private void reloadGetBusiLimitData(){
        // Called only after a brand result. The brand picker opens only once a shop is chosen, so
        // both ids are set here.
        MainReqObject.reloadGetBrandsBusiLimitReqUrl(CJ_CreateTemPutApplyActivity.this,new ITRequestResult() {
            @Override
            public void onSuccessful(int code, String msg, String data, String desc) {
                // With empty data the limits stay as clearBusiLimit left them, blank and omitted
                // at save.
                if (!GeneralUtils.isNullOrZeroLenght(data)){
                    // A missing key becomes "", and other values are turned into text with
                    // String.valueOf, so a numeric 50000 is shown and sent as "50000".
                    HashMap dict = FastJsonHelper.getJsonToBean(data,HashMap.class);
                    String totalLimit = dict.get("totalLimit") == null ? "" : String.valueOf(dict.get("totalLimit"));
                    String usedLimit = dict.get("usedLimit") == null ? "" : String.valueOf(dict.get("usedLimit"));
                    String enableLimit = dict.get("enableLimit") == null ? "" : String.valueOf(dict.get("enableLimit"));

                    totalLimitTextView.setText(totalLimit);
                    totalLimitStr = totalLimit;

                    usedLimitTextView.setText(usedLimit);
                    usedLimitStr = usedLimit;

                    enableLimitTextView.setText(enableLimit);
                    enableLimitStr = enableLimit;

                }

            }

            @Override
            public void onError(int code, String msg, String desc) {
                // Limits stay cleared on error, and the message is shown through the shared
                // dialog.
                ProgressHUD.showErrorWithStatus(createTemPutApplyTipLoadDialog,msg,isCreateTemPutApplyProgress);

            }

            @Override
            public void onFailure(String msg) {
                ProgressHUD.showErrorWithStatus(createTemPutApplyTipLoadDialog,msg,isCreateTemPutApplyProgress);

            }
        },selPtlShopModel.getId(),selPtlShopBrandModel.getId());
    }




    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code and the result code must match, so any other result, such as the
        // picker being closed with a different code, changes nothing.
        if ((requestCode == 1000) && (resultCode == 1000)){
            //协议店
            selPtlShopModel = data.getExtras().getParcelable("PtlShopModel"); //获取所选中的协议店
            ptlShopNameTextView.setText(selPtlShopModel.getName()); //获取协议店全名
            bankNameTextView.setText(selPtlShopModel.getBankName());

            //设置品牌为空
            selPtlShopBrandModel = null;
            brandNameTextView.setText("点击选择");

            clearBusiLimit();


        }else if ((requestCode == 1001) && (resultCode  == 1001)){
             selPtlShopBrandModel = data.getExtras().getParcelable("PtlShopBrandModel");
            brandNameTextView.setText(selPtlShopBrandModel.getName());
            // Old limits are cleared before the new query, so the labels never show another
            // brand's figures.
            clearBusiLimit();

            // The limits query runs only for a brand with a non-empty id; otherwise the limits
            // stay cleared.
            if (!GeneralUtils.isNullOrZeroLenght(selPtlShopBrandModel.getId())){
                //调用品牌额度查询接口
                reloadGetBusiLimitData();

            }
        }

    }



    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The keyboard is hidden on touch down only, and returning false leaves the event for the
        // scroll view to scroll as usual.
        if (event.getAction() == MotionEvent.ACTION_DOWN){
            AppUtil.hideSoftKeyboard(CJ_CreateTemPutApplyActivity.this);
        }
        return false;
    }


    //返回键
    @Override
    public void onBackPressed() {
        // The default back handling runs first; the log line follows it.
        super.onBackPressed();
        System.out.println("按下了back键  onBackPressed");

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK: // 返回键
                // The back key closes the screen through AppManager and returns false, leaving the
                // event unconsumed.
                System.out.println("按下了back键  onKeyDown()");

                AppManager.getInstance().finishActivity(CJ_CreateTemPutApplyActivity.this);

                return false;

            default:
                // Every other key keeps the default handling.
                return super.onKeyDown(keyCode, event);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        System.out.println("执行 onDestroy()");

        // The dialog is dismissed before the reference is dropped, so it is not left showing on a
        // destroyed activity.
        if (createTemPutApplyTipLoadDialog.isShowing()){
            createTemPutApplyTipLoadDialog.dismiss();
        }
        isCreateTemPutApplyProgress = false;

        createTemPutApplyTipLoadDialog = null;

    }
}
