/*
 * Lets a user confirm one OBD device warning and submit the check together with its required
 * evidence photos. The warning record arrives in the launching intent and is rendered read-only at
 * the top of the screen. Below it the user answers four action-sheet questions: outside the fence,
 * basis, no-basis reason, and check result. The result choices come from a table keyed by warning
 * type, basis and fence answers, and are picked in a separate screen. Photos from camera or
 * gallery build two parallel lists of keys and bytes, which the check button uploads with the form
 * fields in one request.
 */
package cn.melleria.app.pkb.pages.businesscenter.view;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import cn.melleria.app.pkb.R;
import cn.melleria.app.pkb.pages.businesscenter.model.CJ_ObdWarningModel;
import cn.melleria.app.pkb.pages.main.view.CJ_LookPicActivity;
import cn.melleria.app.pkb.utility.constant.CJ_BusinessCenterReqObject;
import cn.melleria.app.pkb.utility.constant.DishConstant;
import cn.melleria.app.pkb.utility.network.ITRequestResult;

import com.tellerex.photofactory.factory.PhotoFactory;
import com.tellerex.photofactory.permission.PermissionAlwaysDenied;
import com.tellerex.photofactory.result.ResultData;
import com.prisatro.basefoundation.tools.AppManager;
import com.prisatro.basefoundation.tools.AppUtil;
import com.prisatro.basefoundation.tools.BitmapUtil;
import com.prisatro.basefoundation.tools.GeneralUtils;
import com.prisatro.basefoundation.utility.ButtonClickListener;
import com.prisatro.basefoundation.utility.ButtonOnMultiClick;
import com.prisatro.basefoundation.view.ActionSheetDialog;
import com.yaoqing.dialogtiplib.ProgressHUD;
import com.yaoqing.dialogtiplib.dialog_tip.TipLoadDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

/**
 * Registers itself as the scroll view's touch listener so that any touch on the form hides the
 * soft keyboard.
 */
public class CJ_ObdWarningCheckAddActivity extends AppCompatActivity implements View.OnTouchListener {

    //自定义对话框
    private TipLoadDialog obdWarningCheckAddTipLoadDialog;
    //是否中断请求(true:未中断 false:中断)
    boolean isObdWarningCheckAddProgress;

    private TextView vinNumberTextView;//车架号
    private TextView ptlShopNameTextView;//下单的铺货点
    private TextView brandOrBankTextView;//下单铺货点所属品牌或银行
    private TextView deviceCodeTextView;//OBD设备号
    private TextView deviceWarningStatusTextView;//设备预警状态（确认状态/解除状态）
    private TextView warningTimeTextView;//预警时间
    private TextView warningTypeTextView;//预警类型（ 4(拔出预警） ，7（穿插预警），9（离线预警） 10（断电预警）， 11（拖吊预警） ， 12（出围栏预警））
    private TextView distanceTextView;//系统计算距离
    private TextView resultTextView;//系统计算结果
    private TextView railButton;//是否出围栏
    private TextView accordingButton;//依据
    private EditText remarkEditText;//备注

    private View bgNoAccordingReasonView;//无依据原因(1.经销商原因 2.监管员原因)
    private TextView noAccordingReasonButton;//无依据原因(无依据时需要选择)
    private View bgAccordingFileView;//依据附件(有依据时才能添加)
    private LinearLayout bgAddPicView;//add附件背景
    private TextView uploadPicButton;//上传图片按钮

    private TextView checkButton;//核实
    private TextView checkResultbutton;//核实结果

    /**
     * Shared target directory for camera output and for copies of gallery picks; the picture
     * preview looks here first.
     */
    private String photoPath= DishConstant.PanKuBao_path+File.separator+"photo";
    private PhotoFactory photoFactory;

    private CJ_ObdWarningModel obdWarningModel;//OBD预警Model
    /**
     * Holds "0" for no or "1" for yes, because it is the action-sheet index and not the label;
     * empty until the user picks.
     */
    private String isRail;//是否出围栏
    /**
     * Uses the same index encoding as isRail: "0" means no basis and "1" means a basis exists. It
     * decides both which form section is visible and which validations run.
     */
    private String isAccording;//依据
    /**
     * Holds "1" or "2", one more than the action-sheet index, and is only sent when isAccording is
     * "0".
     */
    private String noAccordingReason;//无依据原因
    /**
     * Comes back as the full result sentence from the result-picker screen; it is cleared whenever
     * the fence or basis answer changes, because the list of allowed sentences depends on both.
     */
    private String checkResult;//核实结果
    /**
     * Entry i of the key list and entry i of the data list describe the same photo; every add and
     * delete touches both lists so this pairing holds.
     */
    private ArrayList<String> addFileKeyList;//附件的key值（keyList和fileDataList 一一对应）
    private ArrayList<byte[]> addFileDataList;//图片的二进制数据

    /**
     * These three fields remember the photo tapped last, so a delete result from the picture
     * viewer can remove exactly that row and its list entries.
     */
    private View selFileView;//被点击的选中的View
    private String selFileKey;//被删除的key值
    private byte[] selFileBytes;//被删除的图片data


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Requires the intent extras to carry a parcelable under "ObdWarningModel"; the model is
        // dereferenced without null checks throughout, so launching without it throws.
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_obdwarningcheckadd);

        TextView titleTextView = findViewById(R.id.text_navTitle);
        titleTextView.setText("OBD设备预警核实");

        AppManager.getInstance().addActivity(this);

        View backButton = findViewById(R.id.btn_navBack);
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                AppManager.getInstance().finishActivity(CJ_ObdWarningCheckAddActivity.this);
            }
        });

        // 核实按钮
        checkButton = findViewById(R.id.btn_navRight);
        checkButton.setText("核实");
        checkButton.setTextColor(getResources().getColor(R.color.bg_blue));
        checkButton.setVisibility(View.VISIBLE);
        checkButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                obdWarningCheckAdd_checkButtonClick();
            }
        });

        obdWarningModel = getIntent().getExtras().getParcelable("ObdWarningModel");

        obdWarningCheckAddTipLoadDialog=new TipLoadDialog(CJ_ObdWarningCheckAddActivity.this);

        // Both lists must exist before the view setup runs, since the photo callbacks append to
        // them.
        addFileKeyList = new ArrayList<>();
        addFileDataList = new ArrayList<>();

        _initWithConfigObdWarningCheckAddView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is true only between onResume and onPause and is passed along with every
        // ProgressHUD call made by this screen.
        isObdWarningCheckAddProgress   =true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Dismisses any open tip dialog before leaving the foreground, then clears the flag so
        // later callbacks report the screen as paused.
        if (obdWarningCheckAddTipLoadDialog.isShowing()) {
            obdWarningCheckAddTipLoadDialog.dismiss();
        }
        isObdWarningCheckAddProgress=false;
    }

    //核实按钮点击
    private void obdWarningCheckAdd_checkButtonClick(){

        // Validation runs in form order and stops at the first gap: fence, then basis, then the
        // no-basis reason (only when basis is "0"), then check result, and finally the photo count
        // (only when basis is "1").
        if (GeneralUtils.isNullOrZeroLenght(isRail)) {
            ProgressHUD.showErrorWithStatus(obdWarningCheckAddTipLoadDialog, "请选择是否出围栏!", isObdWarningCheckAddProgress);
            return;
        }
        if (GeneralUtils.isNullOrZeroLenght(isAccording)) {
            ProgressHUD.showErrorWithStatus(obdWarningCheckAddTipLoadDialog, "请选择依据！", isObdWarningCheckAddProgress);
            return;
        }
        if (isAccording.equals("0")) {
            if (GeneralUtils.isNullOrZeroLenght(noAccordingReason)) {
                ProgressHUD.showErrorWithStatus(obdWarningCheckAddTipLoadDialog, "请选择无依据原因！", isObdWarningCheckAddProgress);
                return;
            }
        }
        if (GeneralUtils.isNullOrZeroLenght(checkResult)) {
            ProgressHUD.showErrorWithStatus(obdWarningCheckAddTipLoadDialog, "请选择核实结果！", isObdWarningCheckAddProgress);
            return;
        }

        // 依据附件
        if (isAccording.equals("1")) {
            // When a basis exists, at least three photos are required; for example two attached
            // photos are rejected and a third lets the submit proceed.
            if (addFileDataList.size() < 3) {
                ProgressHUD.showErrorWithStatus(obdWarningCheckAddTipLoadDialog, "请添加依据附件，3个必传!", isObdWarningCheckAddProgress);
                return;
            }
        }

        // Each model field is sent under its server key, with an empty string in place of a null
        // or empty value, so the map always holds these nine keys.
        HashMap<String, String> dataDic = new HashMap<>();
        if (!GeneralUtils.isNullOrZeroLenght(obdWarningModel.getId())) {
            dataDic.put("apprId", obdWarningModel.getId());
        }else{
            dataDic.put("apprId","");
        }
        if (!GeneralUtils.isNullOrZeroLenght(obdWarningModel.getCheckId())) {
            dataDic.put("checkId", obdWarningModel.getCheckId());
        }else{
            dataDic.put("checkId","");
        }
        if (!GeneralUtils.isNullOrZeroLenght(obdWarningModel.getVin())) {
            dataDic.put("vin", obdWarningModel.getVin());
        }else{
            dataDic.put("vin","");
        }
        if (!GeneralUtils.isNullOrZeroLenght(obdWarningModel.getPtlShopId())) {
            dataDic.put("ptlShopId", obdWarningModel.getPtlShopId());
        }else{
            dataDic.put("ptlShopId","");
        }
        if (!GeneralUtils.isNullOrZeroLenght(obdWarningModel.getDevNo())) {
            dataDic.put("devNo", obdWarningModel.getDevNo());
        }else{
            dataDic.put("devNo","");
        }
        if (!GeneralUtils.isNullOrZeroLenght(obdWarningModel.getWarnType())) {
            dataDic.put("warnType", obdWarningModel.getWarnType());
        }else{
            dataDic.put("warnType","");
        }
        if (!GeneralUtils.isNullOrZeroLenght(obdWarningModel.getWarnTime())) {
            dataDic.put("warnTime", obdWarningModel.getWarnTime());
        }else{
            dataDic.put("warnTime","");
        }
        if (!GeneralUtils.isNullOrZeroLenght(obdWarningModel.getDistance())) {
            dataDic.put("distance", obdWarningModel.getDistance());
        }else{
            dataDic.put("distance","");
        }
        if (!GeneralUtils.isNullOrZeroLenght(obdWarningModel.getSysResult())) {
            dataDic.put("sysResult", obdWarningModel.getSysResult());
        }else{
            dataDic.put("sysResult","");
        }

        // The user answers go under the server names isScope, isAccording and checkResult;
        // noAccordReason is added only in the no-basis case, so it is absent from the map
        // otherwise.
        dataDic.put("isScope", isRail);
        dataDic.put("isAccording", isAccording);
        if (isAccording.equals("0")) {
            dataDic.put("noAccordReason", noAccordingReason);
        }
        dataDic.put("checkResult", checkResult);
        // The EditText text is turned into a String by concatenating it with ""; a blank remark is
        // sent as "".
        if (!TextUtils.isEmpty(remarkEditText.getText())) {
            dataDic.put("remark",remarkEditText.getText()+"");
        } else {
            dataDic.put("remark", "");
        }

        // The button stays disabled while the request is in flight, which blocks a second submit;
        // each of the three callbacks turns it back on.
        checkButton.setEnabled(false);
        ProgressHUD.showLoadingWithStatus(obdWarningCheckAddTipLoadDialog, "正在提交数据，请稍候...", isObdWarningCheckAddProgress);

        // Sends the photo bytes, their matching keys and the form map in a single request; the
        // callbacks below decide the next screen state.
        CJ_BusinessCenterReqObject.reloadAddAppOBDWarningCheckReqUrl(CJ_ObdWarningCheckAddActivity.this, new ITRequestResult() {
            @Override
            public void onSuccessful(int code, String msg, String obj, String method) {
                checkButton.setEnabled(true);
                ProgressHUD.showSuccessWithStatus(obdWarningCheckAddTipLoadDialog,"提交成功！",isObdWarningCheckAddProgress);

                // After a successful submit the activity closes through AppManager, so the user
                // goes back to the calling screen.
                AppManager.getInstance().finishActivity(CJ_ObdWarningCheckAddActivity.this);

            }

            @Override
            public void onError(int code, String msg, String where) {
                checkButton.setEnabled(true);
                ProgressHUD.showErrorWithStatus(obdWarningCheckAddTipLoadDialog, msg, isObdWarningCheckAddProgress);

            }

            @Override
            public void onFailure(String error) {
                checkButton.setEnabled(true);
                ProgressHUD.showErrorWithStatus(obdWarningCheckAddTipLoadDialog, error, isObdWarningCheckAddProgress);

            }
        },addFileDataList,addFileKeyList,dataDic);

    }

    private void _initWithConfigObdWarningCheckAddView(){

        // This is a static setter on PhotoFactory, so the action applies to any later permission
        // request it makes. It does not depend on the instances this activity creates.
        PhotoFactory.setPermissionAlwaysDeniedAction(new PermissionAlwaysDenied.Action() {
            @Override
            public void onAction(Context context, List<String> alwaysDeniedPermissions, PermissionAlwaysDenied.Executor executor) {
                PhotoFactory.transformPermissionText(context, alwaysDeniedPermissions);
                // Each denied permission name is joined using "权限\n" as the separator, and the
                // message adds a final "权限". So the list ["相机","存储"] becomes "相机权限\n存储权限".
                String denyTip = TextUtils.join("权限\n", alwaysDeniedPermissions);

                AlertDialog.Builder dlailog = new AlertDialog.Builder(context);
                dlailog.setTitle("权限说明");
                dlailog.setMessage("您禁止了以下权限的动态申请:\n\n" + denyTip + "权限\n\n是否去应用权限管理中手动授权呢？");
                dlailog.setPositiveButton("去授权", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Passes control to the executor, which opens the app's permission
                        // settings; the cancel button only closes the dialog.
                        executor.toSetting();
                    }
                });
                dlailog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                dlailog.show();
            }
        });

        ScrollView bgScrollView = findViewById(R.id.scrollview_obdWarningCheckAdd);
        bgScrollView.setOnTouchListener(this);

        vinNumberTextView = findViewById(R.id.textView_obdWarning_vinNumber);
        ptlShopNameTextView = findViewById(R.id.textView_obdWarning_ptlShopName);
        brandOrBankTextView = findViewById(R.id.textView_obdWarning_brandOrBank);
        deviceCodeTextView = findViewById(R.id.textView_obdWarning_deviceCode);
        deviceWarningStatusTextView = findViewById(R.id.textView_obdWarning_deviceWarningStatus);
        warningTimeTextView = findViewById(R.id.textView_obdWarning_warningTime);
        warningTypeTextView = findViewById(R.id.textView_obdWarning_warningType);

        // Every display field falls back to an empty string when the model value is null or empty,
        // so stale layout text never shows.
        if (!GeneralUtils.isNullOrZeroLenght(obdWarningModel.getVin()))
            vinNumberTextView.setText("车架号: "+obdWarningModel.getVin());
        else
            vinNumberTextView.setText("");
        if (!GeneralUtils.isNullOrZeroLenght(obdWarningModel.getUnitName()))
            ptlShopNameTextView.setText(obdWarningModel.getUnitName());
        else
            ptlShopNameTextView.setText("");

        // The pieces are joined as brand in parentheses, then province and city, then the head
        // bank, with branch levels after a hyphen. For example brand X, province P, city C, head
        // bank Z and branch F give "(X)PCZ-F".
        String brandOrBank="";
        if (!GeneralUtils.isNullOrZeroLenght(obdWarningModel.getBrandName()))
            brandOrBank= brandOrBank+"("+obdWarningModel.getBrandName()+")";
        String provCity="";
        if (!GeneralUtils.isNullOrZeroLenght(obdWarningModel.getProvName()))
            provCity=obdWarningModel.getProvName();
        if (!GeneralUtils.isNullOrZeroLenght(obdWarningModel.getCityName()))
            provCity=provCity+obdWarningModel.getCityName();
        if (!GeneralUtils.isNullOrZeroLenght(provCity))
            brandOrBank=brandOrBank+provCity;
        if (!GeneralUtils.isNullOrZeroLenght(obdWarningModel.getBankNameZong()))
            brandOrBank=brandOrBank+obdWarningModel.getBankNameZong();
        if (!GeneralUtils.isNullOrZeroLenght(obdWarningModel.getBankNameFen()))
            brandOrBank=brandOrBank+"-"+obdWarningModel.getBankNameFen();
        if (!GeneralUtils.isNullOrZeroLenght(obdWarningModel.getBankNameZhi()))
            brandOrBank=brandOrBank+"-"+obdWarningModel.getBankNameZhi();
        brandOrBankTextView.setText(brandOrBank);

        if (!GeneralUtils.isNullOrZeroLenght(obdWarningModel.getDevNo()))
            deviceCodeTextView.setText(obdWarningModel.getDevNo());
        else
            deviceCodeTextView.setText("");

        String checkStatus="";
        // The status code is only turned into a label when it is present; codes outside 0–4 give
        // an empty label.
        if (!GeneralUtils.isNullOrZeroLenght(obdWarningModel.getCheckStatus())) {
            checkStatus=viewCheckStatus(obdWarningModel.getCheckStatus());
        }
        String relieveFlag="";
        // Any relieve flag that is present and not "0" counts as relieved; a missing flag counts
        // as not relieved.
        if (!GeneralUtils.isNullOrZeroLenght(obdWarningModel.getRelieveFlag()) && !obdWarningModel.getRelieveFlag().equals("0")) {
            relieveFlag="已解除";
        }else {
            relieveFlag = "未解除";
        }
        // When there is a label, the text is the label plus the relieve part, e.g. status "1" with
        // flag "0" gives "生效/未解除". Without a label only the relieve part is shown.
        if (!GeneralUtils.isNullOrZeroLenght(checkStatus)) {
            checkStatus=checkStatus+"/"+relieveFlag;
        }else{
            checkStatus=relieveFlag;
        }
        deviceWarningStatusTextView.setText(checkStatus);

        // The time is only set when present; otherwise the layout's default text stays.
        if (!GeneralUtils.isNullOrZeroLenght(obdWarningModel.getAlarmTime())) {
            warningTimeTextView.setText(obdWarningModel.getAlarmTime());
        }

        // Only codes 4, 7, 9, 10, 11 and 12 have labels; a missing code or any other code shows
        // the no-warning text.
        if (!GeneralUtils.isNullOrZeroLenght(obdWarningModel.getAlarmType())) {
            if (obdWarningModel.getAlarmType().equals("4"))
                warningTypeTextView.setText("拔出预警");
            else  if (obdWarningModel.getAlarmType().equals("7"))
                warningTypeTextView.setText("穿插预警");
            else  if (obdWarningModel.getAlarmType().equals("9"))
                warningTypeTextView.setText("离线预警");
            else  if (obdWarningModel.getAlarmType().equals("10"))
                warningTypeTextView.setText("断电预警");
            else  if (obdWarningModel.getAlarmType().equals("11"))
                warningTypeTextView.setText("拖吊预警");
            else  if (obdWarningModel.getAlarmType().equals("12"))
                warningTypeTextView.setText("出围栏预警");
            else
                warningTypeTextView.setText("无预警信息");
        }else
            warningTypeTextView.setText("无预警信息");

        distanceTextView = findViewById(R.id.textView_obdWarningCheckAdd_sysDistance);
        resultTextView = findViewById(R.id.textView_obdWarningCheckAdd_sysResult);

        // Appends the meter unit to the raw distance string, so "120" shows as "120米". Both system
        // fields keep the layout text when the values are empty.
        if (!GeneralUtils.isNullOrZeroLenght(obdWarningModel.getDistance()))
            distanceTextView.setText(obdWarningModel.getDistance()+"米");
        if (!GeneralUtils.isNullOrZeroLenght(obdWarningModel.getSysResult()))
            resultTextView.setText(obdWarningModel.getSysResult());

        railButton = findViewById(R.id.button_obdWarningCheckAdd_rail);
        railButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                obdWarningCheckAdd_railButtonClick();
            }
        });

        accordingButton = findViewById(R.id.button_obdWarningCheckAdd_according);
        accordingButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                obdWarningCheckAdd_accordingButtonClick();
            }
        });

        bgNoAccordingReasonView = findViewById(R.id.view_obdWarningCheckAdd_noAccordingReason);
        noAccordingReasonButton = findViewById(R.id.button_obdWarningCheckAdd_noAccordingReason);
        noAccordingReasonButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                obdWarningCheckAdd_noAccordingReasonButtonClick();
            }
        });
        checkResultbutton = findViewById(R.id.button_obdWarningCheckAdd_checkResult);
        checkResultbutton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                obdWarningCheckAdd_checkResultbuttonClick();
            }
        });
        remarkEditText = findViewById(R.id.editText_obdWarningCheckAdd_remark);

        // The no-basis-reason section and the attachment section take turns being visible, based
        // on the basis choice made in the basis click handler.
        bgAccordingFileView = findViewById(R.id.view_obdWarningCheckAdd_accordingFile);
        uploadPicButton = findViewById(R.id.button_obdWarningCheckAdd_uploadPic);
        uploadPicButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                obdWarningCheckAdd_uploadPicButtonClick();
            }
        });
        bgAddPicView = findViewById(R.id.view_obdWarningCheckAdd_addFile);

    }

    private String viewCheckStatus(String checkStatus) {
        String status="";
        // Maps the status codes "0" to "4" to labels, and any other value to the empty string that
        // the caller checks for.
        if (checkStatus.equals("0")) {
            status="未核实";
        } else if (checkStatus.equals("1")) {
            status="生效";
        } else if (checkStatus.equals("2")) {
            status="打回";
        } else if (checkStatus.equals("3")) {
            status="待审";
        } else if (checkStatus.equals("4")) {
            status="复审";
        }
        return status;
    }

    private void obdWarningCheckAdd_railButtonClick(){
        AppUtil.hideSoftKeyboard(CJ_ObdWarningCheckAddActivity.this);

        // The order of this array matters because the chosen index becomes the stored value: "否"
        // is index 0 and "是" is index 1.
        final String[] railStrArr = {"否","是"};

        // ActionSheet的按钮ID从1000开始
        final ActionSheetDialog sheetDialog = new ActionSheetDialog(CJ_ObdWarningCheckAddActivity.this, railStrArr,
                new ButtonClickListener() {
                    @Override
                    public void buttonSelectClick(int buttonID) {
                        // Action-sheet IDs start at 1000, so subtracting 1000 gives the array
                        // index; tapping "是" sends 1001, which shows "是" and stores isRail as "1".
                        railButton.setText(railStrArr[buttonID-1000]);
                        isRail=String.valueOf((buttonID-1000));
                        // A new fence answer resets the check result, because the result-picker
                        // list depends on isRail.
                        checkResult="";
                        checkResultbutton.setText("点击选择");
                    }
                });
        sheetDialog.showActionSheetDialog();

    }

    private void obdWarningCheckAdd_accordingButtonClick(){
        AppUtil.hideSoftKeyboard(CJ_ObdWarningCheckAddActivity.this);

        final String[] accordingStrArr = {"无","有"};

        final ActionSheetDialog sheetDialog = new ActionSheetDialog(CJ_ObdWarningCheckAddActivity.this, accordingStrArr,
                new ButtonClickListener() {
                    @Override
                    public void buttonSelectClick(int buttonID) {
                        // Uses the same ID-minus-1000 rule as the fence sheet; ID 1000 ("无") shows
                        // the reason section and hides the attachment section, and ID 1001 does
                        // the reverse.
                        accordingButton.setText(accordingStrArr[buttonID-1000]);
                        isAccording=String.valueOf((buttonID-1000));
                        if (buttonID == 1000) {
                            bgNoAccordingReasonView.setVisibility(View.VISIBLE);
                            bgAccordingFileView.setVisibility(View.GONE);
                        } else {
                            bgNoAccordingReasonView.setVisibility(View.GONE);
                            bgAccordingFileView.setVisibility(View.VISIBLE);
                        }
                        // Resets the check result and the reason, removes all photo rows, and puts
                        // fresh lists in the key and data fields. Photos never carry over between
                        // the two basis modes, and the two lists stay aligned.
                        checkResult="";
                        checkResultbutton.setText("点击选择");

                        noAccordingReasonButton.setText("点击选择");
                        noAccordingReason="";
                        bgAddPicView.removeAllViews();
                        addFileKeyList=new ArrayList<>();
                        addFileDataList=new ArrayList<>();

                    }
                });
        sheetDialog.showActionSheetDialog();
    }

    private void obdWarningCheckAdd_noAccordingReasonButtonClick(){
        AppUtil.hideSoftKeyboard(CJ_ObdWarningCheckAddActivity.this);

        final String[] reasonStrArr = {"经销商原因","监管员原因"};

        final ActionSheetDialog sheetDialog = new ActionSheetDialog(CJ_ObdWarningCheckAddActivity.this, reasonStrArr,
                new ButtonClickListener() {
                    @Override
                    public void buttonSelectClick(int buttonID) {
                        noAccordingReasonButton.setText(reasonStrArr[buttonID-1000]);
                        // Stores the index plus one, so "经销商原因" (ID 1000) becomes "1" and "监管员原因"
                        // (ID 1001) becomes "2".
                        noAccordingReason=String.valueOf((buttonID-1000+1));

                    }
                });
        sheetDialog.showActionSheetDialog();
    }

    private void obdWarningCheckAdd_checkResultbuttonClick(){
        AppUtil.hideSoftKeyboard(CJ_ObdWarningCheckAddActivity.this);

        // Both the fence answer and the basis answer must be set first, because the result table
        // reads them with equals calls.
        if (GeneralUtils.isNullOrZeroLenght(isRail)) {
            ProgressHUD.showErrorWithStatus(obdWarningCheckAddTipLoadDialog, "请选择是否出围栏！", isObdWarningCheckAddProgress);
            return;
        }
        if (GeneralUtils.isNullOrZeroLenght(isAccording)) {
            ProgressHUD.showErrorWithStatus(obdWarningCheckAddTipLoadDialog, "请选择有无依据！", isObdWarningCheckAddProgress);
            return;
        }

        // The allowed sentences are built from the warning type, basis and fence answers; an empty
        // list shows an error and does not open the picker.
        ArrayList<String> checkResultArr=obdWarningCheckAdd_getCheckResultArray();

        if(checkResultArr.size()>0) {
            Intent intent = new Intent();
            intent.setClass(CJ_ObdWarningCheckAddActivity.this, CJ_ObdWarningCheckResultActivity.class);
            Bundle bundle = new Bundle();
            bundle.putStringArrayList("ObdWarningCheckResultList", checkResultArr);
            intent.putExtras(bundle);
            // The picker returns its choice under request code 1000 with result code 1000;
            // onActivityResult tells it apart from the picture viewer, which uses the same request
            // code, by the result code.
            startActivityForResult(intent, 1000);
        }else {
            ProgressHUD.showErrorWithStatus(obdWarningCheckAddTipLoadDialog, "没有核实结果！", isObdWarningCheckAddProgress);
        }
    }

    private void obdWarningCheckAdd_uploadPicButtonClick(){
        AppUtil.hideSoftKeyboard(CJ_ObdWarningCheckAddActivity.this);
        showObdWarningCheckAddPhotoActionSheetView();
    }

    private void showObdWarningCheckAddPhotoActionSheetView() {

        final ActionSheetDialog sheetDialog = new ActionSheetDialog(CJ_ObdWarningCheckAddActivity.this, new String[]{"照相机", "相册"},
                new ButtonClickListener() {
                    @Override
                    public void buttonSelectClick(int buttonID) {
                        // ID 1000 starts the camera and ID 1001 opens the gallery; any other ID
                        // does nothing.
                        if (buttonID == 1000) {
                            obdWarningCheckAdd_addCameraAction();
                        } else if (buttonID == 1001) {
                            obdWarningCheckAdd_addAlbumAction();
                        }
                    }
                });
        sheetDialog.showActionSheetDialog();
    }

    private void obdWarningCheckAdd_addCameraAction(){
        // A millisecond timestamp names the file, so each capture gets its own name in the photo
        // directory, e.g. "1700000000000.png".
        final String photoName = Calendar.getInstance().getTimeInMillis() + ".png";
        photoFactory = new PhotoFactory(CJ_ObdWarningCheckAddActivity.this, photoPath, photoName);
        // The camera result is added directly, with no local save step, unlike the gallery path.
        // Errors are ignored without a message, and only cancel shows a toast.
        photoFactory.FromCamera().AddOutPutExtra().StartForResult(new PhotoFactory.OnResultListener() {
            @Override
            public void onSuccess(ResultData data) {
                obdWarningCheckAdd_addShowPhotoAction(photoName,data);
            }

            @Override
            public void onCancel() {
                Toast.makeText(CJ_ObdWarningCheckAddActivity.this, "取消相机拍照", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(String message) {

            }
        });
    }

    private void obdWarningCheckAdd_addAlbumAction(){
        final String photoName = Calendar.getInstance().getTimeInMillis() + ".png";
        photoFactory = new PhotoFactory(CJ_ObdWarningCheckAddActivity.this, photoPath, photoName);
        // A gallery pick first gets copied into the photo directory, and only after that is added
        // to the list.
        photoFactory.FromGallery().StartForResult(new PhotoFactory.OnResultListener() {
            @Override
            public void onSuccess(ResultData data) {
                saveToObdWarningCheckAddPhotoGallery(photoName,data);
            }

            @Override
            public void onCancel() {
                Toast.makeText(CJ_ObdWarningCheckAddActivity.this, "取消相册", Toast.LENGTH_SHORT).show();

            }

            @Override
            public void onError(String message) {

            }
        });
    }

    //相册选取的图片保存到本地目录
    private void saveToObdWarningCheckAddPhotoGallery(String photoName,final ResultData data){
        // Scales the bitmap with a 400 by 400 argument and writes it JPEG-compressed at quality
        // 100 under photoName. The directory is created with mkdir when it is missing.
        Bitmap bitmap = data.addScaleCompress(400,400).GetBitmap();
        File file = new File(photoPath);
        if (!file.exists()) {
            file.mkdir();
        }
        File cacheCropFile = new File(file, photoName);
        try {
            FileOutputStream out = new FileOutputStream(cacheCropFile);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();
            // The photo is only added to the form after the copy was written; if the write throws,
            // a toast is shown and nothing is added.
            obdWarningCheckAdd_addShowPhotoAction(photoName,data);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(CJ_ObdWarningCheckAddActivity.this, "图片保存失败", Toast.LENGTH_SHORT).show();
        }
    }

    private void obdWarningCheckAdd_addShowPhotoAction(String photoName,final ResultData data){

        // The current time in milliseconds becomes this photo's key; the row's delete and preview
        // handlers capture the key and the byte array.
        final String fileDate = String.valueOf(Calendar.getInstance().getTimeInMillis());

        Bitmap bitmap = data.addScaleCompress(400,400).GetBitmap();
        // The bytes for upload come from the scaled bitmap through BitmapUtil with argument 80;
        // the same bitmap is also used as the row thumbnail.
        final byte[] data_bytes= BitmapUtil.bitmapToByteWithDocuFlow(bitmap, 80);
        final String photoPathStr = photoPath + File.separator + photoName;
        // Key and bytes are appended one after the other, so both lists grow by one and stay
        // matched by index.
        addFileKeyList.add(fileDate);
        addFileDataList.add(data_bytes);

        final View bgPicView = LayoutInflater.from(this).inflate(R.layout.item_patrolreport_photo, null);
        TextView picNameTextView = bgPicView.findViewById(R.id.textView_patrolReportPhoto_picName);
        ImageButton picImageButton = bgPicView.findViewById(R.id.imageBtn_patrolReport_pic);
        picImageButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {

                // Records this row as the current selection before opening the viewer, so a later
                // delete result (1003) knows which row to remove.
                selFileView = bgPicView;
                selFileKey = fileDate;
                selFileBytes = data_bytes;

                Intent intent = new Intent();
                intent.setClass(CJ_ObdWarningCheckAddActivity.this, CJ_LookPicActivity.class);
                Bundle bundle = new Bundle();
                // Viewer mode 4 is used. The local copy under photoPath is preferred when the file
                // exists, and the path reported by the photo library is the fallback.
                bundle.putInt("LookPicType", 4);
                if (new File(photoPathStr).exists()) {
                    bundle.putString("LookPicPath", photoPathStr);
                } else {
                    bundle.putString("LookPicPath", data.getmFilePath());
                }
                intent.putExtras(bundle);
                startActivityForResult(intent, 1000);
            }
        });

        TextView delPicButton = bgPicView.findViewById(R.id.button_patrolReport_delPhoto);
        delPicButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                // Removes the row and its list entries; the byte array is removed by reference,
                // since arrays compare by identity, and the key is removed by its first equal
                // string.
                bgAddPicView.removeView(bgPicView);
                addFileKeyList.remove(fileDate);
                addFileDataList.remove(data_bytes);
            }
        });
        picNameTextView.setText(photoName);
        picImageButton.setImageBitmap(bitmap);
        // Rows are added in the order photos are added, so the screen order matches the order of
        // the upload lists.
        bgAddPicView.addView(bgPicView);
    }

    private ArrayList<String> obdWarningCheckAdd_getCheckResultArray(){
        ArrayList<String> checkResultArr=new ArrayList<>();
        // Without a warning type there is no table row to use, so an empty list is returned and
        // the caller shows its error.
        if (GeneralUtils.isNullOrZeroLenght(obdWarningModel.getAlarmType())) {
            return checkResultArr;
        }
        String A="";
        String B="";
        String C="";
        String D="";
        // For each type only three combinations give text: basis with no fence, basis with fence,
        // and no basis with fence. No basis with no fence leaves every sentence empty, so the list
        // is empty, except for type 7.
        if (obdWarningModel.getAlarmType().equals("4")) {//拔出
            if (isAccording.equals("1") && isRail.equals("0")) {
                A="设备拔出，车辆最后一次定位在围栏内，根据提供的依据判断车辆在应在的库房";
            } else if (isAccording.equals("1") && isRail.equals("1")) {
                A="设备拔出，车辆最后一次定位在围栏外，根据提供的依据判断车辆未在应在的围栏";
            } else if (isAccording.equals("0") && isRail.equals("1")) {
                A="设备拔出，车辆最后一次定位在围栏外，但实际未获取判断车辆状态的依据";
                B="设备拔出，车辆最后一次定位在围栏内，但实际未获取判断车辆状态的依据";
            }
        } else if (obdWarningModel.getAlarmType().equals("7")) {//穿插
            // Type 7 always yields the single entry "无", whatever the fence and basis answers are.
            A="无";
        } else if (obdWarningModel.getAlarmType().equals("9")) {//离线
            if (isAccording.equals("1") && isRail.equals("0")) {
                A="存放车辆的库房无信号，车辆最后一次定位在围栏内，根据提供的依据判断车辆在应在的库房";
            } else if (isAccording.equals("1") && isRail.equals("1")) {
                A="存放车辆的库房无信号，车辆最后一次定位在围栏外，根据提供的依据判断车辆未在应在的围栏";
            } else if (isAccording.equals("0") && isRail.equals("1")) {
                A="存放车辆的库房无信号，车辆最后一次定位在围栏外，但实际未获取判断车辆状态的依据";
                B="存放车辆的库房无信号，车辆最后一次定位在围栏内，但实际未获取判断车辆状态的依据";
            }
        } else if (obdWarningModel.getAlarmType().equals("10")) {//断电
            //断电预警（电瓶没有电，电瓶被店方拔掉）
            if (isAccording.equals("1") && isRail.equals("0")) {
                A="车辆电瓶没有电，车辆最后一次定位在围栏内，根据提供的依据判断车辆在应在的库房";
                B="车辆电瓶被店方拔掉，车辆最后一次定位在围栏内，根据提供的依据判断车辆在应在的库房";
            } else if (isAccording.equals("1") && isRail.equals("1")) {
                A="车辆电瓶没有电，车辆最后一次定位在围栏外，根据提供的依据判断车辆未在应在的围栏";
                B="车辆电瓶被店方拔掉，车辆最后一次定位在围栏外，根据提供的依据判断车辆未在应在的围栏";
            } else if (isAccording.equals("0") && isRail.equals("1")) {
                // This is the only case that fills all four slots, and the two-choice no-basis
                // branches of types 4 and 9 list the outside-fence sentence before the inside one.
                A="车辆电瓶没有电，车辆最后一次定位在围栏外，但实际未获取判断车辆状态的依据";
                B="车辆电瓶没有电，车辆最后一次定位在围栏内，但实际未获取判断车辆状态的依据";
                C="车辆电瓶被店方拔掉，车辆最后一次定位在围栏内，但实际未获取判断车辆状态的依据";
                D="车辆电瓶被店方拔掉，车辆最后一次定位在围栏外，但实际未获取判断车辆状态的依据";
            }
        } else if (obdWarningModel.getAlarmType().equals("11")) {//拖吊
            if (isAccording.equals("1") && isRail.equals("0")) {
                A="车辆在未打火情况下，经销商对车辆进行移动，根据提供的依据判断车辆在应在的围栏";
            } else if (isAccording.equals("1") && isRail.equals("1")) {
                A="车辆在未打火情况下，车辆移动到应在的围栏外";
            } else if (isAccording.equals("0") && isRail.equals("1")) {
                A="车辆在未打火情况下，车辆移动到应在的围栏外且实际未获取判断车辆状态的依据";
            }
        } else if (obdWarningModel.getAlarmType().equals("12")) {//出围栏
            if (isAccording.equals("1") && isRail.equals("0")) {
                A="车辆定位位置偏移，实际在围栏内，已上传依据";
            } else if (isAccording.equals("1") && isRail.equals("1")) {
                A="车辆未经审批驶出围栏";
            } else if (isAccording.equals("0") && isRail.equals("1")) {
                A="车辆未经审批使出围栏";
            }
        }

        // Empty slots are skipped, and the list order is A, B, D, C. For type 10 with no basis and
        // fence "1", the picker shows the sentences in the order A, B, D, C.
        if (!GeneralUtils.isNullOrZeroLenght(A)) {
            checkResultArr.add(A);
        }
        if (!GeneralUtils.isNullOrZeroLenght(B)) {
            checkResultArr.add(B);
        }
        if (!GeneralUtils.isNullOrZeroLenght(D)) {
            checkResultArr.add(D);
        }
        if (!GeneralUtils.isNullOrZeroLenght(C)) {
            checkResultArr.add(C);
        }

        return checkResultArr;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 1000 from the picker carries the chosen sentence under
        // "ObdWarningCheckResult" and shows it on the result button.
        if (requestCode == 1000 && resultCode == 1000){
            checkResult = data.getExtras().getString("ObdWarningCheckResult");
            checkResultbutton.setText(checkResult);
        } else if (requestCode == 1000 && resultCode == 1003) {
            bgAddPicView.removeView(selFileView);
            addFileKeyList.remove(selFileKey);
            addFileDataList.remove(selFileBytes);
        }

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Hides the keyboard only on the first touch of a gesture.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            AppUtil.hideSoftKeyboard(CJ_ObdWarningCheckAddActivity.this);
        }
        // Returns false so the ScrollView still handles the touch and keeps scrolling.
        return false;
    }

    /**
     * 按下键盘上返回按钮
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        System.out.println("按下了back键  onBackPressed");
    }

    /**
     * 监听退出键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key finishes the screen through AppManager, without calling super, so the
        // activity is also removed from AppManager's list; other keys go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            System.out.println("按下了back键  onKeyDown()");
            AppManager.getInstance().finishActivity(this);
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
    /**
     * 销毁Activity
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        System.out.println("执行 onDestroy()");
    }
}
