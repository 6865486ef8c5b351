/*
 * Shows one OBD warning record passed in through the intent extras and lets the user submit its
 * verification. onCreate reads the record, fills the header views from it and wires the back,
 * submit and add buttons. onResume fetches the verification detail list for the record's check id
 * each time the screen comes to the foreground, so rows added in CJ_ObdWarningCheckAddActivity
 * appear on return. The fetched list is kept in a field that the submit handler checks before it
 * posts the record id with a computed status. One TipLoadDialog shows the loading, success and
 * error messages for both requests.
 */
package cn.melleria.app.pkb.pages.businesscenter.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import cn.melleria.app.pkb.R;
import cn.melleria.app.pkb.pages.businesscenter.controller.CJ_ObdWarningCheckAdpater;
import cn.melleria.app.pkb.pages.businesscenter.model.CJ_ObdWarningCheckModel;
import cn.melleria.app.pkb.pages.businesscenter.model.CJ_ObdWarningModel;
import cn.melleria.app.pkb.utility.constant.CJ_BusinessCenterReqObject;
import cn.melleria.app.pkb.utility.network.ITRequestResult;

import com.prisatro.basefoundation.tools.AppManager;
import com.prisatro.basefoundation.tools.FastJsonHelper;
import com.prisatro.basefoundation.tools.GeneralUtils;
import com.prisatro.basefoundation.utility.ButtonOnMultiClick;
import com.yaoqing.dialogtiplib.ProgressHUD;
import com.yaoqing.dialogtiplib.dialog_tip.TipLoadDialog;

import java.util.ArrayList;

public class CJ_ObdWarningCheckActivity extends AppCompatActivity {

    private TipLoadDialog obdWarningCheckTipLoadDialog;//公共加载
    /**
     * Tracks whether the activity is between onResume and onPause; every ProgressHUD call in this
     * class receives it as its last argument.
     */
    boolean isObdWarningCheckProgress;

    private TextView vinNumberTextView;
    private TextView ptlShopNameTextView;
    private TextView brandOrBankTextView;
    private TextView deviceCodeTextView;
    private TextView deviceWarningStatusTextView;
    private TextView warningTimeTextView;
    private TextView warningTypeTextView;
    private TextView checkNumTextView;
    private Button addWarningButton;

    private ListView obdWarningCheckListView;
    private CJ_ObdWarningCheckAdpater obdWarningCheckAdpater;

    /**
     * Detail rows from the last successful load. It is null until the first load returns, and
     * submit treats null the same as an empty list.
     */
    private ArrayList<CJ_ObdWarningCheckModel> obdWarningCheckArrayList;
    /**
     * Read from the "ObdWarningModel" parcelable extra in onCreate and passed on unchanged to the
     * add screen; its id and check id are the keys for the submit and load requests.
     */
    private CJ_ObdWarningModel obdWarningModel;//OBD预警列表单元实体

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_obdwarningcheck);

        TextView tv_title = (TextView) this.findViewById(R.id.text_navTitle);
        tv_title.setText("预警核实");

        // Registers with AppManager so the nav back button and the back key can close this screen
        // through finishActivity.
        AppManager.getInstance().addActivity(this);

        //返回按钮事件
        View btn_left = this.findViewById(R.id.btn_navBack);
        btn_left.setVisibility(View.VISIBLE);
        btn_left.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                AppManager.getInstance().finishActivity(CJ_ObdWarningCheckActivity.this);
            }
        });

        //提交按钮事件
        TextView rightBtn = (TextView) findViewById(R.id.btn_navRight);
        rightBtn.setTextColor(getResources().getColor(R.color.bg_blue));
        rightBtn.setText("提交");
        rightBtn.setVisibility(View.VISIBLE);
        rightBtn.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                obdWarningCheck_submitButtonClick();
            }
        });

        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // The extras bundle and the model must be present, because every later method dereferences
        // obdWarningModel without a null check.
        obdWarningModel = bundle.getParcelable("ObdWarningModel");

        // Created before view setup and before onResume, since onPause and both requests use it.
        obdWarningCheckTipLoadDialog = new TipLoadDialog(this);
        _initWithConfigObdWarningCheckView();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Set before the reload so the loading HUD call sees the activity as visible.
        isObdWarningCheckProgress = true;
        // Runs on every resume, not only after creation, so coming back from the add screen
        // fetches the list again.
        _reloadWithObdWarningCheckData();
    }

    @Override
    protected void onPause() {
        super.onPause();

        //如果当前界面有数据正在加载，最好关闭等待提示框的显示
        if (obdWarningCheckTipLoadDialog.isShowing()) {
            obdWarningCheckTipLoadDialog.dismiss();
        }
        isObdWarningCheckProgress = false;
    }

    /**
     * 功能描述: OBD预警核实页面 提交按钮点击方法
     */
    private void obdWarningCheck_submitButtonClick() {
        // A null list means the first load has not succeeded yet; this case shows the same message
        // as an empty list.
        if (obdWarningCheckArrayList == null) {
            ProgressHUD.showErrorWithStatus(obdWarningCheckTipLoadDialog, "请先新增明细! ", isObdWarningCheckProgress);
            return;
        }

        if (obdWarningCheckArrayList.size() <= 0) {
            ProgressHUD.showErrorWithStatus(obdWarningCheckTipLoadDialog, "请先新增明细! ", isObdWarningCheckProgress);
            return;
        }

        // Worked example: a record whose status is "2" is sent as "3", and any other status,
        // including null or empty, is sent as "1".
        String tempCheckStatus = "1";//核实状态 0:未核实 1:生效 2:打回 3:待审 4:复审
        if (!GeneralUtils.isNullOrZeroLenght(obdWarningModel.getCheckStatus())) {
            if (obdWarningModel.getCheckStatus().equals("2")) {
                tempCheckStatus = "3";
            }
        }

        String content = "数据提交数据，请稍候...";
        ProgressHUD.showLoadingWithStatus(obdWarningCheckTipLoadDialog, content, isObdWarningCheckProgress);
        // On success the screen shows the success message and closes. On error or failure it stays
        // open with the message, so the user can submit again.
        CJ_BusinessCenterReqObject.reloadSubmitAppOBDWarningReqUrl(this, new ITRequestResult() {
            @Override
            public void onSuccessful(int code, String msg, String model, String emsg) {
                ProgressHUD.showSuccessWithStatus(obdWarningCheckTipLoadDialog, "提交成功！", isObdWarningCheckProgress);
                AppManager.getInstance().finishActivity(CJ_ObdWarningCheckActivity.this);
            }

            @Override
            public void onError(int errorCode, String errorMsg, String errorSolution) {
                ProgressHUD.showErrorWithStatus(obdWarningCheckTipLoadDialog, errorMsg, isObdWarningCheckProgress);
            }

            @Override
            public void onFailure(String msg) {
                ProgressHUD.showErrorWithStatus(obdWarningCheckTipLoadDialog, msg, isObdWarningCheckProgress);
            }
        }, obdWarningModel.getId(), tempCheckStatus);
    }

    /**
     * 功能描述: 初始化OBD预警核实页面控件,及控件事件
     */
    private void _initWithConfigObdWarningCheckView() {
        vinNumberTextView = (TextView) this.findViewById(R.id.textView_obdWarning_vinNumber);
        ptlShopNameTextView = (TextView) this.findViewById(R.id.textView_obdWarning_ptlShopName);
        brandOrBankTextView = (TextView) this.findViewById(R.id.textView_obdWarning_brandOrBank);
        deviceCodeTextView = (TextView) this.findViewById(R.id.textView_obdWarning_deviceCode);
        deviceWarningStatusTextView = (TextView) this.findViewById(R.id.textView_obdWarning_deviceWarningStatus);
        warningTimeTextView = (TextView) this.findViewById(R.id.textView_obdWarning_warningTime);
        warningTypeTextView = (TextView) this.findViewById(R.id.textView_obdWarning_warningType);
        checkNumTextView = (TextView) this.findViewById(R.id.textView_obdWarningCheckList_checkNum);
        addWarningButton = (Button) this.findViewById(R.id.button_obdWarningCheckList_addWarning);
        addWarningButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                obdWarningCheck_addWarningButtonClick();
            }
        });

        obdWarningCheckListView = (ListView) this.findViewById(R.id.listview_obdWarningCheckList);
        obdWarningCheckAdpater = new CJ_ObdWarningCheckAdpater(this, R.layout.item_obdwarningcheck);
        obdWarningCheckListView.setAdapter(obdWarningCheckAdpater);

        // Each missing header field is cleared to an empty string, so no layout placeholder text
        // is left showing.
        if (!GeneralUtils.isNullOrZeroLenght(obdWarningModel.getVin())) {
            vinNumberTextView.setText("车架号: " + obdWarningModel.getVin());
        } else {
            vinNumberTextView.setText("");
        }
        if (!GeneralUtils.isNullOrZeroLenght(obdWarningModel.getUnitName())) {
            ptlShopNameTextView.setText(obdWarningModel.getUnitName());
        } else {
            ptlShopNameTextView.setText("");
        }

        // Builds "(brand)", then province and city, then the head bank, then branch and
        // sub-branch, each after a "-". Example: brand B, province P, city C and banks H, F, Z
        // give "(B)PCH-F-Z". With no head bank and only branch F, the result is "(B)PC-F".
        String tempBrandAddress = "", tempAddress = "";
        if (!GeneralUtils.isNullOrZeroLenght(obdWarningModel.getBrandName())) {
            tempBrandAddress = "(" + obdWarningModel.getBrandName() + ")";
        }
        if (!GeneralUtils.isNullOrZeroLenght(obdWarningModel.getProvName())) {
            tempAddress = obdWarningModel.getProvName();
        }
        if (!GeneralUtils.isNullOrZeroLenght(obdWarningModel.getCityName())) {
            tempAddress += obdWarningModel.getCityName();
        }
        if (!GeneralUtils.isNullOrZeroLenght(tempAddress)) {
            tempBrandAddress += tempAddress;
        }
        if (!GeneralUtils.isNullOrZeroLenght(obdWarningModel.getBankNameZong())) {
            tempBrandAddress += obdWarningModel.getBankNameZong();
        }
        if (!GeneralUtils.isNullOrZeroLenght(obdWarningModel.getBankNameFen())) {
            tempBrandAddress += "-" + obdWarningModel.getBankNameFen();
        }
        if (!GeneralUtils.isNullOrZeroLenght(obdWarningModel.getBankNameZhi())) {
            tempBrandAddress += "-" + obdWarningModel.getBankNameZhi();
        }
        brandOrBankTextView.setText(tempBrandAddress);

        if (!GeneralUtils.isNullOrZeroLenght(obdWarningModel.getDevNo())) {
            deviceCodeTextView.setText(obdWarningModel.getDevNo());
        } else {
            deviceCodeTextView.setText("");
        }

        // The status line reads "check/relief". Example: check "1" with relief "0" shows "生效/未解除".
        // A missing relief flag keeps the default, and any value other than "0" counts as
        // relieved.
        String tempCheckStatus = "", tempRelieveStatus = "未解除";
        if (!GeneralUtils.isNullOrZeroLenght(obdWarningModel.getCheckStatus())) {
            tempCheckStatus = viewCheckStatus(obdWarningModel.getCheckStatus());
        }
        if (!GeneralUtils.isNullOrZeroLenght(obdWarningModel.getRelieveFlag())) {
            if (!obdWarningModel.getRelieveFlag().equals("0")) {
                tempRelieveStatus = "已解除";
            }
        }
        // An unknown check code maps to "", so only the relief part is shown.
        if (!GeneralUtils.isNullOrZeroLenght(tempCheckStatus)) {
            deviceWarningStatusTextView.setText(tempCheckStatus + "/" + tempRelieveStatus);
        } else {
            deviceWarningStatusTextView.setText(tempRelieveStatus);
        }

        // An empty alarm time leaves the layout's text unchanged, unlike the fields above, which
        // are cleared.
        if (!GeneralUtils.isNullOrZeroLenght(obdWarningModel.getAlarmTime())) {
            warningTimeTextView.setText(obdWarningModel.getAlarmTime());
        }

        // Only codes 4, 7, 9, 10, 11 and 12 have labels; an empty code or any other code shows the
        // no-warning text.
        if (!GeneralUtils.isNullOrZeroLenght(obdWarningModel.getAlarmType())) {
            if (obdWarningModel.getAlarmType().equals("4")) {
                warningTypeTextView.setText("拔出预警");
            } else if (obdWarningModel.getAlarmType().equals("7")) {
                warningTypeTextView.setText("穿插预警");
            } else if (obdWarningModel.getAlarmType().equals("9")) {
                warningTypeTextView.setText("离线预警");
            } else if (obdWarningModel.getAlarmType().equals("10")) {
                warningTypeTextView.setText("断电预警");
            } else if (obdWarningModel.getAlarmType().equals("11")) {
                warningTypeTextView.setText("拖吊预警");
            } else if (obdWarningModel.getAlarmType().equals("12")) {
                warningTypeTextView.setText("出围栏预警");
            } else {
                warningTypeTextView.setText("无预警信息");
            }
        } else {
            warningTypeTextView.setText("无预警信息");
        }
    }

    /**
     * 功能描述: 查看当前OBD预警核实状态
     */
    private String viewCheckStatus(String status) {
        // status must be non-null, and the caller checks this before calling. Codes outside "0" to
        // "4" return an empty string.
        String tempStatus = "";
        if (status.equals("0")) {
            tempStatus = "未核实";
        } else if (status.equals("1")) {
            tempStatus = "生效";
        } else if (status.equals("2")) {
            tempStatus = "打回";
        } else if (status.equals("3")) {
            tempStatus = "待审";
        } else if (status.equals("4")) {
            tempStatus = "复审";
        }
        return tempStatus;
    }

    /**
     * 功能描述: OBD预警核实列表加载数据
     */
    private void _reloadWithObdWarningCheckData() {
        String content = "正在加载...";
        ProgressHUD.showLoadingWithStatus(obdWarningCheckTipLoadDialog, content, isObdWarningCheckProgress);
        CJ_BusinessCenterReqObject.reloadGetAppOBDWarningCheckReqUrl(this, new ITRequestResult() {
            @Override
            public void onSuccessful(int code, String msg, String model, String emsg) {
                // Closes the loading HUD before parsing, whether or not the response has rows.
                ProgressHUD.dismiss(obdWarningCheckTipLoadDialog, isObdWarningCheckProgress);

                // Starts empty so that a blank response gives an empty list rather than null,
                // because setObdWarningCheckArrayList calls size() on it.
                ArrayList<CJ_ObdWarningCheckModel> tempArrayList = new ArrayList<CJ_ObdWarningCheckModel>();
                if (!GeneralUtils.isNullOrZeroLenght(model)) {
                    tempArrayList = (ArrayList<CJ_ObdWarningCheckModel>) FastJsonHelper.getJsonToList(model, CJ_ObdWarningCheckModel.class);
                }

                setObdWarningCheckArrayList(tempArrayList);
            }

            @Override
            public void onError(int errorCode, String errorMsg, String errorSolution) {
                ProgressHUD.showErrorWithStatus(obdWarningCheckTipLoadDialog, errorMsg, isObdWarningCheckProgress);
            }

            @Override
            public void onFailure(String msg) {
                ProgressHUD.showErrorWithStatus(obdWarningCheckTipLoadDialog, msg, isObdWarningCheckProgress);
            }
        }, obdWarningModel.getCheckId());
    }

    /**
     * 功能描述: 设置明细列表List集合
     */
    public void setObdWarningCheckArrayList(ArrayList<CJ_ObdWarningCheckModel> checkArrayList) {
        // Stored even when empty, so submit always checks the latest load.
        this.obdWarningCheckArrayList = checkArrayList;

        // Only a non-empty list is passed to the adapter; an empty one leaves the adapter with the
        // rows it already held.
        if (checkArrayList.size() > 0) {
            obdWarningCheckAdpater.setObdWarningCheckList(checkArrayList);
            obdWarningCheckAdpater.notifyDataSetChanged();
        }
    }

    /**
     * 功能描述: 点击新增预警核实
     */
    private void obdWarningCheck_addWarningButtonClick() {
        Intent intent = new Intent();
        intent.setClass(this, CJ_ObdWarningCheckAddActivity.class);
        Bundle bundle = new Bundle();
        // Passes the same parcelable under the same key this screen reads in onCreate.
        bundle.putParcelable("ObdWarningModel", obdWarningModel);
        intent.putExtras(bundle);
        startActivity(intent);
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
            // The back key closes the screen through AppManager and returns false instead of
            // passing the event to super.
            AppManager.getInstance().finishActivity(this);
            return false;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        System.out.println("执行 onDestroy()");
    }

}
