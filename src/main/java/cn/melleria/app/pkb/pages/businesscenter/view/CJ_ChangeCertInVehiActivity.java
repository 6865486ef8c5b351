/*
 * Builds a form for adding one incoming vehicle to a certificate-exchange application and posts it
 * to the server. The application model arrives in the launching intent's extras and supplies the
 * related ID and the shop ID. The entry type is picked from an action sheet, brand and warehouse
 * from child activities whose results come back through onActivityResult, and the certificate date
 * from a date picker. Each pick is stored in a field that the save handler validates in a fixed
 * order before building the request map. The isChangeCertInVehiProgress flag is true only between
 * onResume and onPause and is passed to every ProgressHUD call, and the shared loading dialog is
 * dismissed on pause and destroy.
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

import androidx.appcompat.app.AppCompatActivity;

import cn.melleria.app.pkb.R;
import cn.melleria.app.pkb.pages.businesscenter.model.CJ_ChangeCertApplyListModel;
import cn.melleria.app.pkb.pages.businesscenter.model.CJ_MoveWarehModel;
import cn.melleria.app.pkb.pages.main.model.PtlShopBrandModel;
import cn.melleria.app.pkb.pages.main.view.PtlShopBrandActivity;
import cn.melleria.app.pkb.utility.constant.CJ_BusinessCenterReqObject;
import cn.melleria.app.pkb.utility.network.ITRequestResult;

import com.prisatro.basefoundation.tools.AppUtil;
import com.prisatro.basefoundation.tools.GeneralUtils;
import com.prisatro.basefoundation.utility.ButtonClickListener;
import com.prisatro.basefoundation.utility.ButtonOnMultiClick;
import com.prisatro.basefoundation.view.ActionSheetDialog;
import com.prisatro.custompickerview.TimePickerView;
import com.yaoqing.dialogtiplib.ProgressHUD;
import com.yaoqing.dialogtiplib.dialog_tip.TipLoadDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

/**
 * 业务中心列表 - 换证换入车辆Activity
 */
public class CJ_ChangeCertInVehiActivity extends AppCompatActivity implements View.OnTouchListener {
    // Data
    /** 换证申请单列表Model */
    private CJ_ChangeCertApplyListModel changeCertApplyListModel;
    // UI
    /** 车架号EditText */
    private EditText vinNumberEditText;
    /** 换入类型TextView */
    private TextView inVehiTypeTextView;
    /** 换入类型View */
    private View selInVehiTypeButton;
    /** 换入类型 */
    private String inVehiType;
    /** 品牌TextView */
    private TextView brandTextView;
    /** 选择品牌View */
    private View selBrandButton;
    /** 选择品牌 */
    private PtlShopBrandModel selBrandModel;
    /** 仓库TextView */
    private TextView warehTextView;
    /** 选择仓库View */
    private View selWarehButton;
    /** 选择仓库 */
    private CJ_MoveWarehModel selWarehModel;
    /** 零售价格EditText */
    private EditText priceEditText;
    /** 颜色EditText */
    private EditText colorEditText;
    /** 发动机号EditText */
    private EditText engineNoEditText;
    /** 车型EditText */
    private EditText vehicleModelEditText;
    /** 合格证日期View */
    private View selCertiDateButton;
    /** 合格证日期 */
    private String certiDateStr;
    /** 合格证日期TextView */
    private TextView certiDateTextView;
    /** 合格证编号EditText */
    private EditText certiCodeEditText;
    /** 钥匙数EditText */
    private EditText keyNumEditText;
    /** 备注EditText */
    private EditText remarkEditText;
    /** 页面是否处于前台 */
    boolean isChangeCertInVehiProgress;
    /** 加载dialog */
    private TipLoadDialog changeCertInVehiTipLoadDialog;

    /***************************************************************************
     * 函数名称：onCreate()
     * 功能描述：主函数
     * 输入参数：savedInstanceState：保存实例状态
     * 返回类型：void
     ***************************************************************************/
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call. The intent must carry extras
        // holding the ChangeCertApplyListModel parcelable, because the getExtras() result is
        // dereferenced without a null check and the model is later read for the related ID and the
        // shop ID.
        setContentView(R.layout.activity_changecertinvehi);
        // config View
        TextView textView_navTitle = (TextView) findViewById(R.id.text_navTitle);
        textView_navTitle.setText("新增换入车辆");
        View btn_navBack = findViewById(R.id.btn_navBack);
        btn_navBack.setVisibility(View.VISIBLE);
        btn_navBack.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                finish();
            }
        });
        // The right-hand navigation button becomes the save action; its click routes to
        // changeCertInVehi_saveButtonClick, which does all validation and submission.
        TextView btn_navRight = (TextView) findViewById(R.id.btn_navRight);
        btn_navRight.setText("保存");
        btn_navRight.setTextColor(getResources().getColor(R.color.bg_blue));
        btn_navRight.setVisibility(View.VISIBLE);
        btn_navRight.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                changeCertInVehi_saveButtonClick();
            }
        });
        // Data
        changeCertApplyListModel = this.getIntent().getExtras().getParcelable("ChangeCertApplyListModel");
        // Create the dialog here, before anything else can run, because onPause and onDestroy call
        // isShowing() on it without a null check. The view wiring that follows fills every widget
        // field that the save handler reads.
        changeCertInVehiTipLoadDialog = new TipLoadDialog(this);
        // config View
        _initWithConfigChangeCertInVehiView();
    }

    /***************************************************************************
     * 函数名称：onResume()
     * 功能描述：页面显示动作
     * 输入参数：void
     * 返回类型：void
     ***************************************************************************/
    @Override
    protected void onResume() {
        super.onResume();
        // Set to true on every return to the foreground; ProgressHUD receives this flag with each
        // show call.
        isChangeCertInVehiProgress = true;
    }

    /***************************************************************************
     * 函数名称：onPause()
     * 功能描述：页面隐藏动作
     * 输入参数：void
     * 返回类型：void
     ***************************************************************************/
    @Override
    protected void onPause() {
        super.onPause();
        // Any loading or tip dialog still up is closed before the page leaves the foreground.
        // Clearing the flag means request callbacks that arrive while paused pass false to
        // ProgressHUD.
        if (changeCertInVehiTipLoadDialog.isShowing()) {
            changeCertInVehiTipLoadDialog.dismiss();
        }
        isChangeCertInVehiProgress = false;
    }

    /***************************************************************************
     * 函数名称：changeCertInVehi_saveButtonClick()
     * 功能描述：保存按钮触摸事件
     * 输入参数：void
     * 返回类型：void
     ***************************************************************************/
    private void changeCertInVehi_saveButtonClick() {
        // 验证输入数据
        if (TextUtils.isEmpty(vinNumberEditText.getText())) {
            // Checks run in form order and the first failure shows its message and returns, so
            // only one error appears at a time. For example, with a VIN typed but no entry type
            // picked, only the entry-type prompt is shown and no request is sent.
            ProgressHUD.showErrorWithStatus(changeCertInVehiTipLoadDialog, "请输入车架号!", isChangeCertInVehiProgress);
            return;
        }
        // inVehiType stays null until the action sheet callback sets it to "1" or "2", so this
        // catches a type that was never chosen.
        if (GeneralUtils.isNullOrZeroLenght(inVehiType)) {
            ProgressHUD.showErrorWithStatus(changeCertInVehiTipLoadDialog, "请选择换入类型!", isChangeCertInVehiProgress);
            return;
        }
        // selBrandModel and selWarehModel are only assigned in onActivityResult, so a null here
        // means that picker never returned a result.
        if (null == selBrandModel) {
            ProgressHUD.showErrorWithStatus(changeCertInVehiTipLoadDialog, "请选择品牌!", isChangeCertInVehiProgress);
            return;
        }
        if (null == selWarehModel) {
            ProgressHUD.showErrorWithStatus(changeCertInVehiTipLoadDialog, "请选择仓库!", isChangeCertInVehiProgress);
            return;
        }
        if (TextUtils.isEmpty(priceEditText.getText())) {
            ProgressHUD.showErrorWithStatus(changeCertInVehiTipLoadDialog, "请输入零售价格!", isChangeCertInVehiProgress);
            return;
        }
        if (TextUtils.isEmpty(colorEditText.getText())) {
            ProgressHUD.showErrorWithStatus(changeCertInVehiTipLoadDialog, "请输入颜色!", isChangeCertInVehiProgress);
            return;
        }
        if (TextUtils.isEmpty(engineNoEditText.getText())) {
            ProgressHUD.showErrorWithStatus(changeCertInVehiTipLoadDialog, "请输入发动机号!", isChangeCertInVehiProgress);
            return;
        }
        if (TextUtils.isEmpty(vehicleModelEditText.getText())) {
            ProgressHUD.showErrorWithStatus(changeCertInVehiTipLoadDialog, "请输入车型!", isChangeCertInVehiProgress);
            return;
        }
        // certiDateStr is only set by the date picker callback; the TextView beside it is display
        // only.
        if (GeneralUtils.isNullOrZeroLenght(certiDateStr)) {
            ProgressHUD.showErrorWithStatus(changeCertInVehiTipLoadDialog, "请选择合格证日期!", isChangeCertInVehiProgress);
            return;
        }
        if (TextUtils.isEmpty(certiCodeEditText.getText())) {
            ProgressHUD.showErrorWithStatus(changeCertInVehiTipLoadDialog, "请输入合格证编号!", isChangeCertInVehiProgress);
            return;
        }
        // The key count is only checked for being non-empty; its text is sent as-is without
        // parsing it as a number.
        if (TextUtils.isEmpty(keyNumEditText.getText())) {
            ProgressHUD.showErrorWithStatus(changeCertInVehiTipLoadDialog, "请输入钥匙数量!", isChangeCertInVehiProgress);
            return;
        }
        // 请求参数：
        //            relatedId, 关联ID
        //            vin, 车架号
        //            inType, 换入类型1：自有车2：释放车
        //            brandId, 品牌id
        //            warehId, 仓库id
        //            warehType, 仓库类型
        //            retailPrice, 零售价
        //            color, 颜色
        //            engineNo, 发动机号
        //            vehicleModel, 车型
        //            certificateDate, 合格证日期
        //            code, 合格证编号
        //            keyNum, 钥匙数量
        //            remark, 备注（可选）
        HashMap<String, String> paramMap = new HashMap<String, String>();
        // relatedId ties the new vehicle to the application passed in through the intent; the
        // brand and warehouse IDs come from the models returned by the pickers.
        paramMap.put("relatedId", changeCertApplyListModel.getId());
        // The VIN is upper-cased before sending, so "abc123" is posted as "ABC123".
        paramMap.put("vin", vinNumberEditText.getText().toString().toUpperCase());
        paramMap.put("inType", inVehiType);
        paramMap.put("brandId", selBrandModel.getId());
        paramMap.put("warehId", selWarehModel.getId());
        // The warehouse type is sent alongside its ID, both taken from the same picked warehouse
        // model.
        paramMap.put("warehType", selWarehModel.getType());
        paramMap.put("retailPrice", priceEditText.getText().toString());
        paramMap.put("color", colorEditText.getText().toString());
        paramMap.put("engineNo", engineNoEditText.getText().toString());
        paramMap.put("vehicleModel", vehicleModelEditText.getText().toString());
        paramMap.put("certificateDate", certiDateStr);
        paramMap.put("code", certiCodeEditText.getText().toString());
        paramMap.put("keyNum", keyNumEditText.getText().toString());
        // Remark is the only optional field; when it is empty the "remark" key is left out of the
        // map entirely rather than sent blank.
        if (!TextUtils.isEmpty(remarkEditText.getText())) {
            paramMap.put("remark", remarkEditText.getText().toString());
        }
        // 连接webService，获取上传反馈
        ProgressHUD.showLoadingWithStatus(changeCertInVehiTipLoadDialog, "正在加载......", isChangeCertInVehiProgress);
        // The request is sent with this activity as context, a callback object and the parameter
        // map; exactly which callback fires depends on the request helper's outcome.
        CJ_BusinessCenterReqObject.reloadAddChangeCertInVehiDataReqUrl(this, new ITRequestResult() {
            @Override
            public void onSuccessful(int ret, String resultStr, String responseStr, String idString) {
                ProgressHUD.showSuccessWithStatus(changeCertInVehiTipLoadDialog, "添加换入车辆成功！", isChangeCertInVehiProgress);
                // Result code 1001 signals the launching screen that a vehicle was added; it is
                // set before finish() so the caller receives it.
                setResult(1001);
                finish();
            }

            @Override
            public void onError(int ret, String resultStr, String idString) {
                // A server-side error shows the server's resultStr and leaves the page open with
                // every input intact, so the user can correct it and save again.
                ProgressHUD.showErrorWithStatus(changeCertInVehiTipLoadDialog, resultStr, isChangeCertInVehiProgress);
            }

            @Override
            public void onFailure(String msg) {
                // Transport-level failures show the library's message; as with onError, no field
                // is cleared.
                ProgressHUD.showErrorWithStatus(changeCertInVehiTipLoadDialog, msg, isChangeCertInVehiProgress);
            }
        }, paramMap);
    }

    /***************************************************************************
     * 函数名称：_initWithConfigChangeCertInVehiView()
     * 功能描述：初始化配置ChangeCertInVehiView
     * 输入参数：void
     * 返回类型：void
     ***************************************************************************/
    private void _initWithConfigChangeCertInVehiView() {
        // view
        ScrollView infoScrollView = (ScrollView) findViewById(R.id.scrollview_changeCertInVehi);
        // Registering this activity as the scroll view's touch listener routes touches to onTouch,
        // which hides the soft keyboard on each press.
        infoScrollView.setOnTouchListener(this);
        // 车架号EditText
        vinNumberEditText = (EditText) findViewById(R.id.editText_changeCertInVehi_vinNumber);
        // 换入类型View
        selInVehiTypeButton = findViewById(R.id.button_changeCertInVehi_selInVehiType);
        // 换入类型TextView
        inVehiTypeTextView = (TextView) findViewById(R.id.textView_changeCertInVehi_inVehiType);
        // 选择换入类型View点击事件
        selInVehiTypeButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                changeCertInVehi_selInVehiTypeButtonClick();
            }
        });
        // 选择品牌View
        selBrandButton = findViewById(R.id.button_changeCertInVehi_selBrand);
        // 品牌TextView
        brandTextView = (TextView) findViewById(R.id.textView_changeCertInVehi_brand);
        // 选择品牌View点击事件
        selBrandButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                changeCertInVehi_selBrandButtonClick();
            }
        });
        // 选择仓库View
        selWarehButton = findViewById(R.id.button_changeCertInVehi_selWareh);
        // 仓库TextView
        warehTextView = (TextView) findViewById(R.id.textView_changeCertInVehi_wareh);
        // 选择仓库View点击事件
        selWarehButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                changeCertInVehi_selWarehButtonClick();
            }
        });
        // 零售价格EditText
        priceEditText = (EditText) findViewById(R.id.editText_changeCertInVehi_price);
        // 颜色EditText
        colorEditText = (EditText) findViewById(R.id.editText_changeCertInVehi_color);
        // 发动机号EditText
        engineNoEditText = (EditText) findViewById(R.id.editText_changeCertInVehi_engineNo);
        // 车型EditText
        vehicleModelEditText = (EditText) findViewById(R.id.editText_changeCertInVehi_vehicleModel);
        // 选择合格证日期View
        selCertiDateButton = findViewById(R.id.button_changeCertInVehi_selCertiDate);
        // 合格证日期TextView
        certiDateTextView = (TextView) findViewById(R.id.textView_changeCertInVehi_certiDate);
        // 选择合格证日期View点击事件
        selCertiDateButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                changeCertInVehi_selCertiDateButtonClick();
            }
        });
        // 合格证编号EditText
        certiCodeEditText = (EditText) findViewById(R.id.editText_changeCertInVehi_certiCode);
        // 钥匙数EditText
        keyNumEditText = (EditText) findViewById(R.id.editText_changeCertInVehi_keyNum);
        // 备注EditText
        remarkEditText = (EditText) findViewById(R.id.editText_changeCertInVehi_remark);
    }

    /***************************************************************************
     * 函数名称：changeCertInVehi_selInVehiTypeButtonClick()
     * 功能描述：选择换入类型
     * 输入参数：void
     * 返回类型：void
     ***************************************************************************/
    private void changeCertInVehi_selInVehiTypeButtonClick() {
        // The keyboard is hidden first so the sheet opens without the input method still shown.
        AppUtil.hideSoftKeyboard(this);
        final String[] typeStrs = new String[]{"自有车", "释放车"};
        ActionSheetDialog inVehiTypeDialog = new ActionSheetDialog(this, typeStrs, new ButtonClickListener() {
            @Override
            public void buttonSelectClick(int position) {
                // The sheet reports positions offset by 1000, so subtracting 1000 gives the array
                // index. Tapping the second option gives position 1001, which shows "释放车" and
                // stores inVehiType "2", matching the request's 1/2 encoding.
                inVehiTypeTextView.setText(typeStrs[position - 1000]);
                inVehiType = String.valueOf(position - 1000 + 1);
            }
        });
        inVehiTypeDialog.showActionSheetDialog();
    }

    /***************************************************************************
     * 函数名称：changeCertInVehi_selBrandButtonClick()
     * 功能描述：选择品牌
     * 输入参数：void
     * 返回类型：void
     ***************************************************************************/
    private void changeCertInVehi_selBrandButtonClick() {
        AppUtil.hideSoftKeyboard(this);
        Intent selBrandIntent = new Intent();
        selBrandIntent.setClass(CJ_ChangeCertInVehiActivity.this, PtlShopBrandActivity.class);
        Bundle extras = new Bundle();
        // The brand picker receives the shop ID from the application model through a Bundle, so it
        // only lists brands for that shop.
        extras.putString("PtlShopId", changeCertApplyListModel.getPtlShopId());
        selBrandIntent.putExtras(extras);
        // Brand and warehouse pickers share request code 1000; onActivityResult tells them apart
        // by the result code each picker returns.
        startActivityForResult(selBrandIntent, 1000);
    }

    /***************************************************************************
     * 函数名称：changeCertInVehi_selWarehButtonClick()
     * 功能描述：选择仓库
     * 输入参数：void
     * 返回类型：void
     ***************************************************************************/
    private void changeCertInVehi_selWarehButtonClick() {
        AppUtil.hideSoftKeyboard(this);
        Intent warehIntent = new Intent();
        warehIntent.setClass(CJ_ChangeCertInVehiActivity.this, CJ_ChangeCertWarehActivity.class);
        // The warehouse picker receives the same shop ID, here added directly with putExtra.
        warehIntent.putExtra("PtlShopId", changeCertApplyListModel.getPtlShopId());
        startActivityForResult(warehIntent, 1000);
    }

    /***************************************************************************
     * 函数名称：changeCertInVehi_selCertiDateButtonClick()
     * 功能描述：选择合格证日期
     * 输入参数：void
     * 返回类型：void
     ***************************************************************************/
    private void changeCertInVehi_selCertiDateButtonClick() {
        AppUtil.hideSoftKeyboard(this);
        // 选择器
        TimePickerView pvTime = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY);
        pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                // The chosen date is formatted as a four-digit year, two-digit month and two-digit
                // day joined by hyphens. The same string is both sent as certificateDate and shown
                // in the TextView.
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.CANADA);
                certiDateStr = formatter.format(date);
                certiDateTextView.setText(certiDateStr);
            }
        });
        pvTime.show();
    }

    /***************************************************************************
     * 函数名称：onActivityResult()
     * 功能描述：处理选择品牌、选择仓库页面的返回结果
     * 输入参数：requestCode：请求码
     * 输入参数：resultCode：结果状态码
     * 输入参数：data：intent
     * 返回类型：void
     ***************************************************************************/
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both pickers return under request code 1000, so resultCode selects the branch: 1001 is
        // read as a brand pick and 1002 as a warehouse pick. Any other code, such as a cancelled
        // picker, leaves the previous selection unchanged.
        if (requestCode == 1000 && resultCode == 1001) {
            // 选择品牌
            selBrandModel = data.getExtras().getParcelable("PtlShopBrandModel");
            // The returned intent must carry extras with this parcelable, because getExtras() and
            // the model are dereferenced directly. The brand name is only displayed; the brand ID
            // is sent on save.
            brandTextView.setText(selBrandModel.getName());
        } else if (requestCode == 1000 && resultCode == 1002) {
            // 选择仓库
            selWarehModel = data.getExtras().getParcelable("ChangeCertWarehModel");
            // The warehouse row shows the warehouse address. The save handler later uses the
            // model's ID and type.
            warehTextView.setText(selWarehModel.getAddr());
        }
    }

    /***************************************************************************
     * 函数名称：onTouch()
     * 功能描述：触摸事件，按下时隐藏软键盘
     * 输入参数：v：触摸的View  e：触摸事件
     * 返回类型：boolean
     ***************************************************************************/
    @Override
    public boolean onTouch(View v, MotionEvent e) {
        // Only the initial press hides the keyboard, so moves and releases during a scroll do
        // nothing here.
        if (e.getAction() == MotionEvent.ACTION_DOWN) {
            AppUtil.hideSoftKeyboard(this);
        }
        // Returning false leaves the event unconsumed, so the scroll view still scrolls normally.
        return false;
    }

    /***************************************************************************
     * 函数名称：onBackPressed()
     * 功能描述：返回键处理
     * 输入参数：void
     * 返回类型：void
     ***************************************************************************/
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Logging runs after the default back handling has already begun closing the page.
        System.out.println("按下了back键  onBackPressed");
    }

    /***************************************************************************
     * 函数名称：onKeyDown()
     * 功能描述：页面焦点再按键处理
     * 输入参数：keyCode：按键码  event：键盘事件
     * 返回类型：boolean
     ***************************************************************************/
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is intercepted on key-down and closes the page at once with finish(). Every
        // other key goes to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            System.out.println("按下了back键  onKeyDown()");
            finish();
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /***************************************************************************
     * 函数名称：onDestroy()
     * 功能描述：销毁
     * 输入参数：void
     * 返回类型：void
     ***************************************************************************/
    @Override
    protected void onDestroy() {
        super.onDestroy();
        System.out.println("执行 onDestroy()");
        // The dialog is dismissed before its reference is dropped, and the flag is cleared, so a
        // callback that finishes after destruction passes false to ProgressHUD.
        if (changeCertInVehiTipLoadDialog.isShowing()) {
            changeCertInVehiTipLoadDialog.dismiss();
        }
        isChangeCertInVehiProgress = false;
        changeCertInVehiTipLoadDialog = null;
    }
}
