/*
 * Lets the user build and submit a return-certificate request. The user picks a protocol shop,
 * then one of that shop's brands, a return type and, for some types, a planned outbound date, and
 * may add a remark. Picking the shop and the brand opens other activities for a result, and
 * onActivityResult stores the returned models. A brand pick also triggers a request for that
 * shop-and-brand's credit limits. The save button checks the selections in a fixed order, builds a
 * parameter map and sends it through CJ_BusinessCenterReqObject, finishing the page when the
 * server reports success. The fields below are the state that these steps share.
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
 * Also registered as the ScrollView's touch listener, so that a touch on the form can hide the
 * soft keyboard.
 */
public class CJ_CreateReturnCertApplyActivity extends AppCompatActivity implements View.OnTouchListener {




    private TextView ptlShopNameTextView;   //协议店名称标识
    private TextView brandNameTextView;     //商品品牌标识
    private TextView returnCertTypeTextView;   //退证类型标识
    private TextView returnCertDateTextView;   //出货时间标识
    private EditText remarkEditText;        //备注

    private TextView bankNameTextView;      //银行名称标识
    private TextView totalLimitTextView;        //总额度标识
    private TextView usedLimitTextView;         //已用额度标识
    private TextView enableLimitTextView;       //可用额度标识

    /**
     * Both models are null until the picker activities return. A new shop selection sets the brand
     * back to null, so a brand always belongs to the current shop.
     */
    private PtlShopModel selPtlShopModel;           //协议店信息实体
    private PtlShopBrandModel selPtlShopBrandModel; //品牌信息实体
    /**
     * The three limit strings are null after clearBusiLimitData and hold the server's text after a
     * successful limit load. They are sent with the save only when they hold text.
     */
    private String totalLimitStr;                   //总额度
    private String usedLimitStr;                    //已用额度
    private String enableLimitStr;                  //可用额度


    /**
     * Holds "1", "2" or "3", one more than the action-sheet index of the chosen type. The save
     * step uses "1" and "3" to decide whether the planned outbound date is required.
     */
    private String returnCertTypeTag;          //退证类型标识
    /**
     * busiTypeStr and optTypeStr are always set together by the type picker and sent as the
     * busiType and optType parameters.
     */
    private String busiTypeStr;                     //业务类型
    private String optTypeStr;                    //操作类型
    /**
     * Written only by the date picker, as yyyy-MM-dd text.
     */
    private String returnCertDateStr;              //预计出库时间

    private View selPtlShopButton;          //选择协议店按钮
    private View selBankButton;             //选择银行按钮
    private View selBrandButton;            //选择品牌按钮
    private View selReturnCertTypeButton;      //选择退证类型按钮
    private View selReturnCertDateButton;        //选择预计出库时间按钮
    /**
     * Hidden and shown together with the date row, depending on the chosen return type.
     */
    private View bgBottomView;                      //底部背景视图

    private TipLoadDialog createReturnCertApplyTipLoadDialog; //提示框对象
    /**
     * True from onResume until onPause or onDestroy. It is passed with every status message shown
     * through ProgressHUD, including those from network callbacks that may arrive after the page
     * has left the foreground.
     */
    boolean isCreateReturnCertApplyProgress;                  //是否进度状态（页面离开时用）

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call here or in
        // _initWithConfigCreateReturnCertApplyView.
        setContentView(R.layout.activity_createreturncertapply);

        //设置顶部导航卡标题
        TextView titleTextView=(TextView)this.findViewById(R.id.text_navTitle);
        titleTextView.setText("退证申请");

        //将本页面activity加入stack
        AppManager.getInstance().addActivity(this);

        //导航卡返回按钮初始化处理
        final View navBackButton = this.findViewById(R.id.btn_navBack);
        navBackButton.setVisibility(View.VISIBLE);
        navBackButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                AppManager.getInstance().finishActivity(CJ_CreateReturnCertApplyActivity.this);
            }
        });

        //导航卡保存按钮初始化处理
        final TextView navSaveTextView=(TextView)this.findViewById(R.id.btn_navRight);
        navSaveTextView.setText("保存");
        navSaveTextView.setTextColor(this.getResources().getColor(R.color.bg_blue));
        navSaveTextView.setVisibility(View.VISIBLE);
        navSaveTextView.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                //保存按钮点击事件
                createReturnCertApply_saveButtonClick();
            }
        });


        //提示框初始化处理
        this.createReturnCertApplyTipLoadDialog = new TipLoadDialog(CJ_CreateReturnCertApplyActivity.this);
        // Runs after the dialog is created. The click handlers wired here and the save handler use
        // that dialog.
        this._initWithConfigCreateReturnCertApplyView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Set here, not in onCreate, so the flag also becomes true again when the page returns to
        // the foreground.
        this.isCreateReturnCertApplyProgress=true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Dismisses any dialog that is still open, so it does not outlive the visible page.
        if(this.createReturnCertApplyTipLoadDialog.isShowing())
        {
            this.createReturnCertApplyTipLoadDialog.dismiss();
        }
        this.isCreateReturnCertApplyProgress=false;
    }

    /***
     * 提交申请前的数据正确性验证
     */
    private void createReturnCertApply_saveButtonClick()
    {
        //隐藏软件盘
        AppUtil.hideSoftKeyboard(CJ_CreateReturnCertApplyActivity.this);

        // Only keys that pass the checks below are added. Each failed check shows its message and
        // returns before any request is sent.
        HashMap<String,String> mapParam = new HashMap<String,String>();

        //验证协议店选择
        if(this.selPtlShopModel==null)
        {
            ProgressHUD.showErrorWithStatus(createReturnCertApplyTipLoadDialog,"请选择协议店！",this.isCreateReturnCertApplyProgress);
            return;
        }
        // Checks run in this order: shop, then brand, then type. With nothing selected, only the
        // shop message appears.
        mapParam.put("ptlShopId",this.selPtlShopModel.getId());

        //验证品牌选择
        if(this.selPtlShopBrandModel==null)
        {
            ProgressHUD.showErrorWithStatus(createReturnCertApplyTipLoadDialog,"请选择品牌！",this.isCreateReturnCertApplyProgress);
            return;
        }
        mapParam.put("brandId",this.selPtlShopBrandModel.getId());

        //验证类型选择
        if(GeneralUtils.isNullOrZeroLenght(this.returnCertTypeTag))
        {
            ProgressHUD.showErrorWithStatus(createReturnCertApplyTipLoadDialog,"请选择类型！",this.isCreateReturnCertApplyProgress);
            return;
        }
        // The type itself is not sent, only the busiType and optType values derived from it. For
        // "取消退证" optType is "2".
        mapParam.put("busiType",this.busiTypeStr);
        mapParam.put("optType",this.optTypeStr);


        //验证出货时间选择(类型不是取消退证时)
        if(this.returnCertTypeTag.equals("1")||this.returnCertTypeTag.equals("3"))
        {
            if(GeneralUtils.isNullOrZeroLenght(this.returnCertDateStr))
            {
                ProgressHUD.showErrorWithStatus(createReturnCertApplyTipLoadDialog,"请选择预计出库时间！",this.isCreateReturnCertApplyProgress);
                return;
            }
            mapParam.put("planOutTime",this.returnCertDateStr);
        }

        //验证备注输入(非必输)
        if(!TextUtils.isEmpty(this.remarkEditText.getText()))
        {
            mapParam.put("remark",this.remarkEditText.getText().toString());
        }

        //验证总额度
        if(!GeneralUtils.isNullOrZeroLenght(this.totalLimitStr))
        {
            mapParam.put("totalLimit",this.totalLimitStr);
        }

        //验证已用额度
        if(!GeneralUtils.isNullOrZeroLenght(this.usedLimitStr))
        {
            mapParam.put("usedLimit",this.usedLimitStr);
        }

        //验证可用额度
        if(!GeneralUtils.isNullOrZeroLenght(this.enableLimitStr))
        {
            mapParam.put("enableLimit",this.enableLimitStr);
        }

        //执行退证申请提交并处理返回结果
        ProgressHUD.showLoadingWithStatus(createReturnCertApplyTipLoadDialog,"正在加载......",this.isCreateReturnCertApplyProgress);
        CJ_BusinessCenterReqObject.reloadCreateReturnCertApplyReqUrl(CJ_CreateReturnCertApplyActivity.this, new ITRequestResult() {
            @Override
            public void onSuccessful(int returnCode, String msg, String data,String extra) {
                // On success the status is shown and the page is finished right away through
                // AppManager, so its stack stays in step.
                ProgressHUD.showSuccessWithStatus(createReturnCertApplyTipLoadDialog,"保存成功！",isCreateReturnCertApplyProgress);
                AppManager.getInstance().finishActivity(CJ_CreateReturnCertApplyActivity.this);
            }

            @Override
            public void onError(int returnCode, String msg, String data) {
                // Server errors and transport failures both show the given message and leave the
                // form as it was, so the user can save again.
                ProgressHUD.showErrorWithStatus(createReturnCertApplyTipLoadDialog,msg,isCreateReturnCertApplyProgress);
            }

            @Override
            public void onFailure(String error_msg) {
                ProgressHUD.showErrorWithStatus(createReturnCertApplyTipLoadDialog,error_msg,isCreateReturnCertApplyProgress);
            }
        },mapParam);
    }

    /**
     * 初始化各控件视图
     */
    private void _initWithConfigCreateReturnCertApplyView()
    {

        //页面touch 隐藏键盘
        ScrollView scrollView=(ScrollView) findViewById(R.id.scrollview_createReturnCertApply);
        // The listener is this activity; see onTouch.
        scrollView.setOnTouchListener(this);

        //选择协议店按钮
        this.selPtlShopButton=findViewById(R.id.button_createReturnCertApply_selPtlShop);
        this.ptlShopNameTextView=(TextView)findViewById(R.id.textView_createReturnCertApply_ptlShopName);
        this.selPtlShopButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                //选择协议店按钮点击事件
                createReturnCertApply_selPtlShopButtonClick();
            }
        });

        //选择银行按钮
        this.selBankButton=findViewById(R.id.button_createReturnCertApply_selBank);
        // The bank row has no click handler. Its text is filled from the selected shop in
        // onActivityResult.
        this.bankNameTextView=(TextView)findViewById(R.id.textView_createReturnCertApply_bankName);

        //选择品牌
        this.selBrandButton=findViewById(R.id.button_createReturnCertApply_selBrand);
        this.brandNameTextView=(TextView)findViewById(R.id.textView_createReturnCertApply_brandName);
        this.selBrandButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                //选择品牌按钮点击事件
                createReturnCertApply_selBrandButtonClick();
            }
        });

        //选择退证类型按钮
        this.selReturnCertTypeButton=findViewById(R.id.button_createReturnCertApply_selReturnCertType);
        this.returnCertTypeTextView=(TextView)findViewById(R.id.textView_createReturnCertApply_returnCertType);
        this.selReturnCertTypeButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                //选择退证类型按钮点击事件
                createReturnCertApply_selReturnCertTypeButtonClick();
            }
        });

        //选择出货时间按钮
        this.selReturnCertDateButton=findViewById(R.id.button_createReturnCertApply_selReturnCertDate);
        this.returnCertDateTextView=(TextView)findViewById(R.id.textView_createReturnCertApply_returnCertDate);
        this.selReturnCertDateButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                //选择出货日期按钮点击事件
                createReturnCertApply_selLendKeyDateButtonClick();
            }
        });

        //备注
        this.remarkEditText=(EditText)findViewById(R.id.editText_createReturnCertApply_remark);

        //页面底部背景色View
        this.bgBottomView=findViewById(R.id.view_createReturnCertApply_bgBottomView);

        //总额度
        this.totalLimitTextView=(TextView)findViewById(R.id.textView_createReturnCertApply_totalLimit);
        //已用额度
        this.usedLimitTextView=(TextView)findViewById(R.id.textView_createReturnCertApply_usedLimit);
        //可用额度
        this.enableLimitTextView=(TextView)findViewById(R.id.textView_createReturnCertApply_enableLimit);
    }

    /**
     * 选择协议店按钮点击事件
     */
    private void createReturnCertApply_selPtlShopButtonClick(){
        //隐藏软件盘
        AppUtil.hideSoftKeyboard(CJ_CreateReturnCertApplyActivity.this);

        Intent intent = new Intent();
        intent.setClass(CJ_CreateReturnCertApplyActivity.this,CJ_UserPtlShopActivity.class);
        // Request code 1000 is matched in onActivityResult against a result code of 1000 from
        // CJ_UserPtlShopActivity.
        startActivityForResult(intent, 1000);
    }

    /**
     * 选择品牌按钮点击事件
     */
    private void createReturnCertApply_selBrandButtonClick(){
        //隐藏软件盘
        AppUtil.hideSoftKeyboard(CJ_CreateReturnCertApplyActivity.this);

        // Brands are listed per shop, so no brand list can be opened until a shop has been chosen.
        if(this.selPtlShopModel==null)
        {
            Toast.makeText(getApplicationContext(),"请选择协议店！",Toast.LENGTH_SHORT).show();
            return;
        }

        //跳转至协议店下品牌列表页
        Intent intent = new Intent();
        intent.setClass(CJ_CreateReturnCertApplyActivity.this, PtlShopBrandActivity.class);
        Bundle bundle = new Bundle();
        // The brand list receives the shop id under the key "PtlShopId". Results come back under
        // request code 1001.
        bundle.putString("PtlShopId", this.selPtlShopModel.getId());
        intent.putExtras(bundle);
        startActivityForResult(intent, 1001);
    }

    /**
     * 选择退证类型按钮点击事件
     */
    private void createReturnCertApply_selReturnCertTypeButtonClick(){
        //隐藏软件盘
        AppUtil.hideSoftKeyboard(CJ_CreateReturnCertApplyActivity.this);

        // The array order fixes the mapping: index 0, 1, 2 gives tag "1", "2", "3".
        final String[] returnCertTypeStrs={"退证","取消退证","特批退证"};
        ActionSheetDialog dialog=new ActionSheetDialog(CJ_CreateReturnCertApplyActivity.this, returnCertTypeStrs, new ButtonClickListener() {
            @Override
            public void buttonSelectClick(int buttonId) {

                // buttonId starts at 1000 for the first entry. For example, buttonId 1002 gives
                // index 2 and the text "特批退证".
                returnCertTypeTextView.setText(returnCertTypeStrs[buttonId - 1000]);
                // For buttonId 1002: 1002 - 1000 + 1 = 3, so the tag is "3".
                returnCertTypeTag=String.valueOf(buttonId - 1000 + 1);
                // Normal return: busiType "0", optType "1". The date row is shown because the save
                // step requires a date for this type.
                if(buttonId==1000)
                {
                    busiTypeStr="0";
                    optTypeStr="1";

                    selReturnCertDateButton.setVisibility(View.VISIBLE);
                    bgBottomView.setVisibility(View.VISIBLE);
                }
                else if(buttonId==1001)
                {
                    busiTypeStr="0";
                    optTypeStr="2";
                    // Cancelling a return needs no date, so the date row and the bottom background
                    // are hidden.
                    selReturnCertDateButton.setVisibility(View.GONE);
                    bgBottomView.setVisibility(View.GONE);
                }
                else if(buttonId==1002)
                {
                    // Special-approval return: busiType "1" with an empty optType, and the date is
                    // required again.
                    busiTypeStr="1";
                    optTypeStr="";
                    selReturnCertDateButton.setVisibility(View.VISIBLE);
                    bgBottomView.setVisibility(View.VISIBLE);
                }
            }
        });
        dialog.showActionSheetDialog();
    }

    /**
     * 选择预计出库时间按钮点击事件
     */
    private void createReturnCertApply_selLendKeyDateButtonClick()
    {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        int year=calendar.get(Calendar.YEAR);

        TimePickerView pvTime = new TimePickerView(CJ_CreateReturnCertApplyActivity.this, TimePickerView.Type.YEAR_MONTH_DAY);
        // Years run from the current year to 100 years after it, so past years cannot be picked.
        pvTime.setRange(year, year+100);
        pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {

                // The pattern gives a four-digit year, a two-digit month and a two-digit day
                // joined by hyphens. This matches the planOutTime format sent on save.
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.CANADA);
                returnCertDateStr=df.format(date);
                returnCertDateTextView.setText(returnCertDateStr);
            }
        });
        pvTime.show();
    }

    /**
     * 调用获取品牌额度数据信息
     */
    private void reloadGetBusiLimitData()
    {
        // The last two arguments dereference both selected models. It is only called from the
        // brand result branch, where a shop has already been chosen and the brand model has just
        // been set.
        MainReqObject.reloadGetBrandsBusiLimitReqUrl(CJ_CreateReturnCertApplyActivity.this, new ITRequestResult() {
            @Override
            public void onSuccessful(int returnCode, String msg, String data,String extra) {
                if(!GeneralUtils.isNullOrZeroLenght(data))
                {
                    // The response body is parsed into a map. String.valueOf turns each present
                    // value into text, whatever type the parser produced.
                    HashMap<String,String> mapData = FastJsonHelper.getJsonToBean(data,HashMap.class);
                    // A missing key becomes empty text, which is shown and left out of the save.
                    String totalLimit=mapData.get("totalLimit")==null?"":String.valueOf(mapData.get("totalLimit"));
                    String usedLimit=mapData.get("usedLimit")==null?"":String.valueOf(mapData.get("usedLimit"));
                    String enableLimit=mapData.get("enableLimit")==null?"":String.valueOf(mapData.get("enableLimit"));

                    // The displayed text and the stored string are always set as a pair, so the
                    // screen shows what will be sent.
                    totalLimitTextView.setText(totalLimit);
                    totalLimitStr=totalLimit;

                    usedLimitTextView.setText(usedLimit);
                    usedLimitStr=usedLimit;

                    enableLimitTextView.setText(enableLimit);
                    enableLimitStr=enableLimit;
                }
            }

            @Override
            public void onError(int returnCode, String msg, String data) {
                // On error the limit fields stay cleared, because clearBusiLimitData ran before
                // this request.
                ProgressHUD.showErrorWithStatus(createReturnCertApplyTipLoadDialog,msg,isCreateReturnCertApplyProgress);
            }

            @Override
            public void onFailure(String error_msg) {
                ProgressHUD.showErrorWithStatus(createReturnCertApplyTipLoadDialog,error_msg,isCreateReturnCertApplyProgress);
            }
        },this.selPtlShopModel.getId(),this.selPtlShopBrandModel.getId());
    }


    /**
     * 清空额度数据
     */
    private void clearBusiLimitData()
    {
        // Fields are set to null, not to empty text. The save step skips both, so no stale limits
        // are sent.
        this.totalLimitStr=null;
        this.usedLimitStr=null;
        this.enableLimitStr=null;
        this.totalLimitTextView.setText("");
        this.usedLimitTextView.setText("");
        this.enableLimitTextView.setText("");
    }

    /**
     * activity页面回调处理方法
     * @param requestCode   请求码
     * @param resultCode    回调码
     * @param data 传递数据
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Both the request code and the result code must match. A picker closed without a result
        // returns no matching code and changes nothing.
        if(requestCode==1000&&resultCode==1000)
        {
            //选择协议店回调处理
            this.selPtlShopModel=data.getExtras().getParcelable("PtlShopModel");
            this.ptlShopNameTextView.setText(this.selPtlShopModel.getName());          //设置选择协议店名称
            this.bankNameTextView.setText(this.selPtlShopModel.getBankName());        //设置协议店开户行名称

            // Changing the shop invalidates the brand and its limits, so both are reset and the
            // brand row shows its prompt again.
            this.selPtlShopBrandModel=null;
            this.brandNameTextView.setText("点击选择");       //重置品牌名称
            this.clearBusiLimitData();

        }
        else if(requestCode==1001&&resultCode==1001)
        {
            //选择品牌回调处理
            this.selPtlShopBrandModel=data.getExtras().getParcelable("PtlShopBrandModel");
            // Limits are cleared first, so a brand without an id leaves them empty instead of
            // showing the previous brand's values.
            this.brandNameTextView.setText(this.selPtlShopBrandModel.getName());
            this.clearBusiLimitData();

            //根据协议店ID/品牌ID 加载额度数据
            if(!GeneralUtils.isNullOrZeroLenght(this.selPtlShopBrandModel.getId()))
            {
                // Runs only when the brand has a non-empty id, because the id is sent to the limit
                // request.
                this.reloadGetBusiLimitData();
            }
        }
    }

    //touch 事件
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only ACTION_DOWN hides the keyboard, so a single gesture hides it once, not on every
        // move event.
        if(event.getAction()==MotionEvent.ACTION_DOWN) {
            //隐藏软件盘
            AppUtil.hideSoftKeyboard(this);
        }
        // Returning false leaves the event unconsumed, so the ScrollView still scrolls.
        return false;
    }


    //返回键时
    @Override
    public void onBackPressed() {
        // Calls the default back behaviour and then logs the event.
        super.onBackPressed();
        System.out.println("按下了back键  onBackPressed");

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key finishes the page through AppManager, which also removes it from that
        // stack, and returns false. Other keys get the default handling.
        if(keyCode == KeyEvent.KEYCODE_BACK)
        {
            System.out.println("按下了back键  onKeyDown()");
            //将页面移除stack
            AppManager.getInstance().finishActivity(this);
            return false;
        }
        else
        {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        System.out.println("执行 onDestroy()");
        // Dismisses any dialog that is still open before the reference is dropped.
        if(this.createReturnCertApplyTipLoadDialog.isShowing())
        {
            this.createReturnCertApplyTipLoadDialog.dismiss();
        }
        this.isCreateReturnCertApplyProgress=false;
        // After this point the dialog reference is null. Any later callback that reads it would
        // receive null.
        this.createReturnCertApplyTipLoadDialog=null;
    }
}
