/*
 * Shows one OBD device, received as a parcelable in the launching Intent, and lets the user either
 * bind it to a vehicle or unbind it, depending on whether its bind flag equals "1". initView reads
 * the model and sets the title and nav button label for that mode, then
 * _initWithConfigObdDeviceBindView fills the detail views and shows either the unbind panel or the
 * bind panel. The bind panel gets its VIN from a picker activity or the VIN scanner through
 * onActivityResult, and the unbind panel gets a reason from an action sheet plus a remark field.
 * The right nav button checks these inputs and sends a bind or unbind request through
 * CJ_BusinessCenterReqObject. Success finishes the activity through AppManager, and every loading,
 * error and success message goes through one shared TipLoadDialog together with the
 * isObdDeviceBindProgress flag.
 */
package cn.melleria.app.pkb.pages.businesscenter.view;

import android.Manifest;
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

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import cn.melleria.app.pkb.R;
import cn.melleria.app.pkb.pages.businesscenter.model.CJ_ObdDeviceModel;
import cn.melleria.app.pkb.utility.constant.CJ_BusinessCenterReqObject;
import cn.melleria.app.pkb.utility.network.ITRequestResult;

import com.minovel.activity.EtopScanVinActivity;
import com.prisatro.basefoundation.tools.AppManager;
import com.prisatro.basefoundation.tools.AppUtil;
import com.prisatro.basefoundation.tools.GeneralUtils;
import com.prisatro.basefoundation.tools.PermissionsUtil;
import com.prisatro.basefoundation.utility.ButtonClickListener;
import com.prisatro.basefoundation.utility.ButtonOnMultiClick;
import com.prisatro.basefoundation.view.ActionSheetDialog;
import com.yaoqing.dialogtiplib.ProgressHUD;
import com.yaoqing.dialogtiplib.dialog_tip.TipLoadDialog;
import com.zbar.loadingdialog.utils.IPermisssonDialogCallback;
import com.zbar.loadingdialog.utils.UIHelper;

import java.util.ArrayList;
import java.util.List;

//OBD设备绑定/解绑
public class CJ_ObdDeviceBindActivity extends AppCompatActivity implements View.OnTouchListener {

    /**
     * Request code given to PermissionsUtil and checked in onRequestPermissionsResult; permission
     * results with any other code are ignored here.
     */
    private static final int PERMISSION_CODE = 103;
    /**
     * True from initView and each onResume until onPause, and false after onPause and onDestroy;
     * every ProgressHUD call in this class receives it along with the shared dialog.
     */
    boolean isObdDeviceBindProgress;
    /**
     * One dialog shared by all loading, success and error messages; it is dismissed in onPause and
     * onDestroy and set to null in onDestroy.
     */
    private TipLoadDialog obdDeviceBindTipLoadDialog;
    private PermissionsUtil permissionsUtil;

    private ScrollView obdDeviceBindScrollView;
    private TextView ptlShopNameTextView, brandOrBankTextView, deviceCodeTextView, deviceStatusTextView, bindDeviceVinTextView, bindDeviceTagTextView, remarkTextView;
    private View bindDeviceView;

    private View bgUnbindView, bgBindView;
    private TextView unbindReasonButton;
    private EditText unbindRemarkEditText;
    private TextView bindVehicleButton, scanVinNumberButton;
    /**
     * Device passed in by the caller; it is read everywhere without null checks and forwarded
     * unchanged to the VIN picker.
     */
    private CJ_ObdDeviceModel obdDeviceModel;

    /**
     * unbindReason stays null until a reason is picked, which blocks the unbind request;
     * bindVehicleStr is the VIN sent with a bind request; mScanVinNumber holds the last scanner
     * result, even when it is empty.
     */
    private String unbindReason, bindVehicleStr, mScanVinNumber;

    /**
     * Results with this request code are accepted whatever their result code, as long as an Intent
     * comes back.
     */
    private static final int VIN_SCAN_RECOG = 101;
    private int IsScanVideoPath;
    private String[] permissionsCamera;//相机权限

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_obddevice_bind);
        initView();
    }

    private void initView() {
        Intent intent = getIntent();                        //得到从上一个activity传过来的Intent
        Bundle bundle = intent.getExtras();                 //使用Bundle来取得前个activity传过来的数据
        // The launching Intent must carry extras with a parcelable under "ObdDeviceModel"; without
        // extras getExtras returns null and this line throws.
        obdDeviceModel = bundle.getParcelable("ObdDeviceModel");    //获取ObdDeviceModel

        String obdDeviceBindVcText = "OBD设备绑定", obdDeviceBindVcModelVc = "绑定";
        // Only the exact string "1" selects unbind mode; null, empty or any other flag keeps bind
        // mode. The same test is repeated in obdDeviceBind_rightButtonClick and at the end of
        // _initWithConfigObdDeviceBindView, so all three must change together.
        if (!GeneralUtils.isNullOrZeroLenght(obdDeviceModel.getBindFlag()) && obdDeviceModel.getBindFlag().equals("1")) {
            obdDeviceBindVcText = "OBD设备解绑";
            obdDeviceBindVcModelVc = "解绑";
        }
        TextView textViewTitle = (TextView) findViewById(R.id.text_navTitle);
        textViewTitle.setText(obdDeviceBindVcText);
        AppManager.getInstance().addActivity(this);

        //显示标题及返回按钮
        View navBackView = findViewById(R.id.btn_navBack);
        navBackView.setVisibility(View.VISIBLE);
        navBackView.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View view) {
                AppManager.getInstance().finishActivity(CJ_ObdDeviceBindActivity.this);
            }
        });

        //显示右项按钮
        TextView textView = (TextView) findViewById(R.id.btn_navRight);
        textView.setVisibility(View.VISIBLE);
        textView.setText(obdDeviceBindVcModelVc);
        textView.setTextColor(getResources().getColor(R.color.bg_blue));
        textView.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View view) {
                obdDeviceBind_rightButtonClick();
            }
        });

        isObdDeviceBindProgress = true;
        obdDeviceBindTipLoadDialog = new TipLoadDialog(this);

        // The scan button opens the scanner only once PermissionsUtil reports all four of these
        // permissions as available.
        permissionsCamera = new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        permissionsUtil = new PermissionsUtil(this, PERMISSION_CODE);
        IsScanVideoPath = 1;    //1 车辆VIN码

        // Runs last because it reads obdDeviceModel, which is loaded at the top of this method.
        _initWithConfigObdDeviceBindView();
    }

    @Override
    protected void onResume() {
        super.onResume();

        isObdDeviceBindProgress = true;
    }

    @Override
    protected void onPause() {
        super.onPause();

        // A loading dialog is not left on screen while the activity is hidden, and the flag is
        // cleared for any request callback that arrives before the next onResume.
        if (obdDeviceBindTipLoadDialog.isShowing()) {
            obdDeviceBindTipLoadDialog.dismiss();
        }
        isObdDeviceBindProgress = false;
    }

    //右项按钮点击事件
    private void obdDeviceBind_rightButtonClick() {
        // Dispatches on the same bind-flag rule as initView: "1" means the device is bound and the
        // button unbinds it, while anything else, including a missing flag, binds.
        if (!GeneralUtils.isNullOrZeroLenght(obdDeviceModel.getBindFlag())) {
            if (obdDeviceModel.getBindFlag().equals("1")) {
                obdDevice_unbindDeviceAction();
            } else {
                obdDevice_bindDeviceAction();
            }
        } else {
            obdDevice_bindDeviceAction();
        }

    }

    //解绑设备
    private void obdDevice_unbindDeviceAction() {
        // Both inputs are checked in this order, and the first one that is missing stops with an
        // error message before any request is sent.
        if (GeneralUtils.isNullOrZeroLenght(unbindReason)) {
            ProgressHUD.showErrorWithStatus(obdDeviceBindTipLoadDialog, "请选择原因！", isObdDeviceBindProgress);
            return;
        }
        if (TextUtils.isEmpty(unbindRemarkEditText.getText())) {
            ProgressHUD.showErrorWithStatus(obdDeviceBindTipLoadDialog, "请填写解绑备注！", isObdDeviceBindProgress);
            return;
        }
        ArrayList<String> listStr = new ArrayList<String>();
        // The request takes one string per device in the form devNo;reason;remark, so device D01
        // with reason 设备更换 and remark "replaced" gives "D01;设备更换;replaced". concat is called on
        // getDevNo(), so the device number must not be null here.
        listStr.add(obdDeviceModel.getDevNo().concat(";").concat(unbindReason).concat(";").concat(unbindRemarkEditText.getText().toString()));
        ProgressHUD.showLoadingWithStatus(obdDeviceBindTipLoadDialog, "正在加载......", isObdDeviceBindProgress);

        CJ_BusinessCenterReqObject.reloadGetAppOBDDeviceUnbindReqUrl(this, new ITRequestResult() {
            @Override
            public void onSuccessful(int statusCode, String message, String result, String orderNo) {

                // Success shows a message and finishes the activity at once; on error or failure
                // the screen stays open with the message, so the user can try again.
                ProgressHUD.showSuccessWithStatus(obdDeviceBindTipLoadDialog, "设备解绑！", isObdDeviceBindProgress);
                AppManager.getInstance().finishActivity(CJ_ObdDeviceBindActivity.this);

            }

            @Override
            public void onError(int statusCode, String message, String orderNo) {
                ProgressHUD.showErrorWithStatus(obdDeviceBindTipLoadDialog, message, isObdDeviceBindProgress);
            }

            @Override
            public void onFailure(String msg) {
                ProgressHUD.showErrorWithStatus(obdDeviceBindTipLoadDialog, msg, isObdDeviceBindProgress);
            }
        }, listStr);
    }

    //绑定设备
    private void obdDevice_bindDeviceAction() {
        // bindVehicleStr is set in onActivityResult from the vehicle picker result or from a
        // non-empty VIN returned by the scanner, whichever came last.
        if (GeneralUtils.isNullOrZeroLenght(bindVehicleStr)) {
            ProgressHUD.showErrorWithStatus(obdDeviceBindTipLoadDialog, "请选择绑定车辆！", isObdDeviceBindProgress);
            return;
        }
        // Only the device number and the chosen VIN are sent; binding needs no reason or remark.
        ProgressHUD.showLoadingWithStatus(obdDeviceBindTipLoadDialog, "正在加载......", isObdDeviceBindProgress);

        CJ_BusinessCenterReqObject.reloadGetAppOBDDeviceBindReqUrl(this, new ITRequestResult() {
            @Override
            public void onSuccessful(int statusCode, String message, String result, String orderNo) {

                // As with unbinding, only a successful result closes the screen.
                ProgressHUD.showSuccessWithStatus(obdDeviceBindTipLoadDialog, "设备绑定！", isObdDeviceBindProgress);
                AppManager.getInstance().finishActivity(CJ_ObdDeviceBindActivity.this);

            }

            @Override
            public void onError(int statusCode, String message, String orderNo) {
                ProgressHUD.showErrorWithStatus(obdDeviceBindTipLoadDialog, message, isObdDeviceBindProgress);
            }

            @Override
            public void onFailure(String msg) {
                ProgressHUD.showErrorWithStatus(obdDeviceBindTipLoadDialog, msg, isObdDeviceBindProgress);
            }
        }, obdDeviceModel.getDevNo(), bindVehicleStr);
    }

    //初始化脚本配置OBD设备绑定界面
    private void _initWithConfigObdDeviceBindView() {
        obdDeviceBindScrollView = (ScrollView) findViewById(R.id.scrollView_obdDeviceBind);
        obdDeviceBindScrollView.setOnTouchListener(this);

        ptlShopNameTextView = (TextView) findViewById(R.id.textView_obdDeviceBind_ptlShopName);
        brandOrBankTextView = (TextView) findViewById(R.id.textView_obdDeviceBind_brandOrBank);
        deviceCodeTextView = (TextView) findViewById(R.id.textView_obdDeviceBind_deviceCode);
        deviceStatusTextView = (TextView) findViewById(R.id.textView_obdDeviceBind_deviceStatus);

        bindDeviceView = findViewById(R.id.view_obdDeviceBind_bindDevice);
        bindDeviceVinTextView = (TextView) findViewById(R.id.textView_obdDevice_bindDeviceVin);
        bindDeviceTagTextView = (TextView) findViewById(R.id.textView_obdDeviceBind_bindDeviceTag);
        remarkTextView = (TextView) findViewById(R.id.textView_obdDeviceBind_remark);

        // Brand and city each get parentheses, while the three bank name parts are appended with
        // no separator; brand "A", city "B" and bank parts "C", "D", "E" give "(A)(B)CDE", and a
        // model with all five empty gives an empty label.
        String ptlText = "";
        // When the shop name is empty the view keeps whatever text the layout gives it.
        if (!GeneralUtils.isNullOrZeroLenght(obdDeviceModel.getPtlShopName())) {
            ptlShopNameTextView.setText(obdDeviceModel.getPtlShopName());
        }

        if (!GeneralUtils.isNullOrZeroLenght(obdDeviceModel.getBrandName())) {
            ptlText = ptlText.concat("(").concat(obdDeviceModel.getBrandName()).concat(")");
        }
        if (!GeneralUtils.isNullOrZeroLenght(obdDeviceModel.getCityName())) {
            ptlText = ptlText.concat("(").concat(obdDeviceModel.getCityName()).concat(")");
        }
        if (!GeneralUtils.isNullOrZeroLenght(obdDeviceModel.getBankNameZong())) {
            ptlText = ptlText.concat(obdDeviceModel.getBankNameZong());
        }
        if (!GeneralUtils.isNullOrZeroLenght(obdDeviceModel.getBankNameFen())) {
            ptlText = ptlText.concat(obdDeviceModel.getBankNameFen());
        }
        if (!GeneralUtils.isNullOrZeroLenght(obdDeviceModel.getBankNameZhi())) {
            ptlText = ptlText.concat(obdDeviceModel.getBankNameZhi());
        }
        brandOrBankTextView.setText(ptlText);

        if (!GeneralUtils.isNullOrZeroLenght(obdDeviceModel.getDevNo())) {
            deviceCodeTextView.setText(obdDeviceModel.getDevNo());
        }

        // Codes 1 to 5 map to idle, in use, under repair, scrapping awaiting confirmation and
        // scrapped; any other code leaves the layout text unchanged.
        if (!GeneralUtils.isNullOrZeroLenght(obdDeviceModel.getDevStatus())) {
            if (obdDeviceModel.getDevStatus().equals("1")) {
                deviceStatusTextView.setText("闲置");
            } else if (obdDeviceModel.getDevStatus().equals("2")) {
                deviceStatusTextView.setText("使用");
            } else if (obdDeviceModel.getDevStatus().equals("3")) {
                deviceStatusTextView.setText("维修中");
            } else if (obdDeviceModel.getDevStatus().equals("4")) {
                deviceStatusTextView.setText("报废待确认");
            } else if (obdDeviceModel.getDevStatus().equals("5")) {
                deviceStatusTextView.setText("报废");
            }
        }

        // The VIN row is hidden only when both VINs are empty; a bound VIN takes precedence over a
        // read VIN, and the suffix tells which one is shown.
        if (GeneralUtils.isNullOrZeroLenght(obdDeviceModel.getBindVin()) && GeneralUtils.isNullOrZeroLenght(obdDeviceModel.getReadVin())) {
            bindDeviceView.setVisibility(View.GONE);
        } else {
            bindDeviceView.setVisibility(View.VISIBLE);
            if (!GeneralUtils.isNullOrZeroLenght(obdDeviceModel.getBindVin())) {
                bindDeviceVinTextView.setText(obdDeviceModel.getBindVin().concat("(绑定)"));
            } else if (!GeneralUtils.isNullOrZeroLenght(obdDeviceModel.getReadVin())) {
                bindDeviceVinTextView.setText(obdDeviceModel.getReadVin().concat("(读取)"));
            } else {
                bindDeviceVinTextView.setText("设备没有启用");
            }
        }

        // The remark row is only ever made visible here and never hidden, so its visibility with
        // no remark comes from the layout.
        if (!GeneralUtils.isNullOrZeroLenght(obdDeviceModel.getRemark())) {
            remarkTextView.setVisibility(View.VISIBLE);
            remarkTextView.setText("备注:".concat(obdDeviceModel.getRemark()));
        }

        bgUnbindView = findViewById(R.id.view_obdDeviceBind_bgUnbind);
        unbindReasonButton = (TextView) findViewById(R.id.button_obdDeviceBind_unbindReason);
        unbindReasonButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View view) {
                obdDeviceBind_unbindReasonButtonClick();
            }
        });
        unbindRemarkEditText = (EditText) findViewById(R.id.editText_obdDeviceBind_unbindRemark);

        bgBindView = findViewById(R.id.view_obdDeviceBind_bgBind);
        bindVehicleButton = (TextView) findViewById(R.id.button_obdDeviceBind_bindVehicle);
        bindVehicleButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View view) {
                obdDeviceBind_bindVehicleButtonClick();
            }
        });

        scanVinNumberButton = (TextView) findViewById(R.id.button_obdDeviceBind_scanVinNumber);
        scanVinNumberButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View view) {
                obdDeviceBind_scanVinNumberButtonClick();
            }
        });

        // Same bind-flag rule as the title: "1" shows the unbind panel with its reason and remark,
        // and anything else shows the bind panel with the picker and scan buttons.
        if (!GeneralUtils.isNullOrZeroLenght(obdDeviceModel.getBindFlag())) {
            if (obdDeviceModel.getBindFlag().equals("1")) {
                bindDeviceTagTextView.setText("绑定状态: 已绑定");
                bgUnbindView.setVisibility(View.VISIBLE);
                bgBindView.setVisibility(View.GONE);
            } else {
                bindDeviceTagTextView.setText("绑定状态: 未绑定");
                bgUnbindView.setVisibility(View.GONE);
                bgBindView.setVisibility(View.VISIBLE);
            }
        } else {
            bindDeviceTagTextView.setText("绑定状态: 未绑定");
            bgUnbindView.setVisibility(View.GONE);
            bgBindView.setVisibility(View.VISIBLE);
        }

    }

    //选择解绑原因
    private void obdDeviceBind_unbindReasonButtonClick() {
        // The keyboard is hidden first because the remark EditText may still have focus when the
        // sheet opens.
        AppUtil.hideSoftKeyboard(this);
        final String[] reasonStrs = {"车辆释放", "车辆移回", "设备更换", "车辆更换", "其他"};
        ActionSheetDialog actionSheetDialog = new ActionSheetDialog(this, reasonStrs, new ButtonClickListener() {
            @Override
            public void buttonSelectClick(int i) {
                // The sheet reports positions offset by 1000, so 1000 selects "车辆释放" and 1004
                // selects "其他"; the chosen text is both stored for the request and shown on the
                // button.
                unbindReason = reasonStrs[i - 1000];
                unbindReasonButton.setText(unbindReason);
            }
        });
        actionSheetDialog.showActionSheetDialog();
    }

    //绑定车辆
    private void obdDeviceBind_bindVehicleButtonClick() {
        Intent intent = new Intent();
        intent.setClass(this, CJ_ObdDeviceBindVinActivity.class);
        Bundle bundle=new Bundle();
        bundle.putParcelable("ObdDeviceModel", obdDeviceModel);
        intent.putExtras(bundle);
        // onActivityResult accepts this result only when both the request code and the result code
        // are 1000; the picker receives the same device model.
        startActivityForResult(intent, 1000);
    }

    //扫描车辆VIN号
    private void obdDeviceBind_scanVinNumberButtonClick() {
        // When the permissions are not yet available nothing starts here, and the scanner can then
        // be opened from onRequestPermissionsResult.
        if (permissionsUtil.getPermission(permissionsCamera)) {
            Intent intent = new Intent(CJ_ObdDeviceBindActivity.this, EtopScanVinActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("IsScanVideoPath", IsScanVideoPath);
            intent.putExtras(bundle);
            startActivityForResult(intent, VIN_SCAN_RECOG);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picker result is used only when both codes are 1000, and it replaces bindVehicleStr
        // even with null. A scan result with data always updates the scan button text, but only a
        // non-empty VIN overwrites bindVehicleStr, so an empty scan keeps an earlier picker
        // choice.
        if (requestCode == 1000 && resultCode == 1000) {
            bindVehicleStr = data.getStringExtra("ObdDeviceBindVin");
            bindVehicleButton.setText(bindVehicleStr);
        } else if (requestCode == VIN_SCAN_RECOG && data != null) {
            mScanVinNumber = data.getStringExtra("vinResult");
            scanVinNumberButton.setText(mScanVinNumber);
            if (!GeneralUtils.isNullOrZeroLenght(mScanVinNumber)) {
                bindVehicleStr = mScanVinNumber;
            }
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only ACTION_DOWN hides the keyboard; returning false leaves the event to the ScrollView,
        // so scrolling still works.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            AppUtil.hideSoftKeyboard(this);
        }
        return false;
    }

    /* 权限返回的处理 */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Handles every result with PERMISSION_CODE without reading grantResults. The helper
        // dialog receives the camera permission list, and when onOk reports isGoSetting as true
        // the scanner starts with the same extras as the scan button.
        if (requestCode == PERMISSION_CODE) {
            UIHelper.showPermissionInfoDialog(this, permissionsCamera, PERMISSION_CODE, new IPermisssonDialogCallback() {

                @Override
                public void onOk(boolean isGoSetting, List<String> perms) {
                    if (isGoSetting) {
                        Intent intent = new Intent(CJ_ObdDeviceBindActivity.this, EtopScanVinActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putInt("IsScanVideoPath", IsScanVideoPath);
                        intent.putExtras(bundle);
                        startActivityForResult(intent, VIN_SCAN_RECOG);
                    }
                }

                @Override
                public void onCancel() {
                    // Declining only shows a toast; the scan can be tried again from its button,
                    // which asks for the permissions again.
                    Toast.makeText(getApplicationContext(), "请允许开启权限，否则无法使用", Toast.LENGTH_LONG).show();
                }
            });
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        System.out.println("按下了back键  onBackPressed");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 捕获返回事件按钮
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            System.out.println("按下了back键  onKeyDown()");
            // The back key is handled here by finishing through AppManager and returning false,
            // without passing this key to super.
            AppManager.getInstance().finishActivity(this);
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        System.out.println("执行 onDestroy()");
        // The dialog is dismissed before its reference is cleared, and the flag is set to false as
        // in onPause.
        if (obdDeviceBindTipLoadDialog.isShowing()) {
            obdDeviceBindTipLoadDialog.dismiss();
        }

        isObdDeviceBindProgress = false;
        obdDeviceBindTipLoadDialog = null;
    }
    
}
