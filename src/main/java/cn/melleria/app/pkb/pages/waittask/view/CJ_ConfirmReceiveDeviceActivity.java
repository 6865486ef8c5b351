/*
 * Lets the user confirm a device being received by typing its code by hand and giving a reason,
 * then writes the result to one of two sets of local tables and closes with a result. The intent
 * supplies the model and a ReceiveDeviceType that defaults to 1; the code's own note reads 1 as
 * order-taking and 2 as scheduling. That type decides both which reasons the picker offers and
 * which database calls the confirm handler makes. The init method restores a saved code and
 * reason. setConfirmReceiveDeviceReason keeps the reason, button label and remark area in step,
 * and the confirm handler validates, updates and persists the model.
 */
package cn.melleria.app.pkb.pages.waittask.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import cn.melleria.app.pkb.R;
import cn.melleria.app.pkb.pages.waittask.model.CJ_ReceiveDeviceModel;
import cn.melleria.app.pkb.utility.cache.MyDataBaseManager;

import com.prisatro.basefoundation.tools.AppManager;
import com.prisatro.basefoundation.tools.AppUtil;
import com.prisatro.basefoundation.tools.GeneralUtils;
import com.prisatro.basefoundation.utility.ButtonClickListener;
import com.prisatro.basefoundation.utility.ButtonOnMultiClick;
import com.prisatro.basefoundation.view.ActionSheetDialog;

/**
 * 接收设备编码确认界面
 */
public class CJ_ConfirmReceiveDeviceActivity extends AppCompatActivity implements View.OnTouchListener {

    /**
     * Device being confirmed, from the "ReceiveDeviceModel" extra. Its equipment code is the value
     * the typed code must match, and this same object is updated and saved.
     */
    private CJ_ReceiveDeviceModel receiveDeviceModel;
    private EditText deviceCodeEditText;
    /**
     * Chosen reason text, null until the user picks one or a saved reason is restored.
     */
    private String confirmReceiveDeviceReason;

    private Button confirmReasonButton;
    private View bgRemarkView;
    private EditText remarkEditText;

    /**
     * Flow selector read from "ReceiveDeviceType". With a value other than 1 or 2, a confirm
     * passes validation, makes no database write, and still sets the result and closes.
     */
    private int receiveDeviceType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirmreceivedevice);
        TextView _titleView = findViewById(R.id.text_navTitle);
        _titleView.setText("设备编码确认");

        // Registers with AppManager; the back button, the confirm path and onKeyDown all close
        // through AppManager.finishActivity.
        AppManager.getInstance().addActivity(this);

        //返回按钮
        View _backBtn = findViewById(R.id.btn_navBack);
        _backBtn.setVisibility(View.VISIBLE);
        _backBtn.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                AppManager.getInstance().finishActivity(CJ_ConfirmReceiveDeviceActivity.this);
            }
        });

        //设置提交按钮
        final TextView _addBtn = findViewById(R.id.btn_navRight);
        _addBtn.setText("确定");
        _addBtn.setTextColor(getResources().getColor(R.color.bg_blue));
        _addBtn.setVisibility(View.VISIBLE);
        _addBtn.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                confirmReceiveDevice_confirmButtonClick();
            }
        });

        // Both extras must be read before the init call below, because the picker and the restore
        // logic depend on the type and the model.
        receiveDeviceType = getIntent().getExtras().getInt("ReceiveDeviceType", 1);

        receiveDeviceModel = getIntent().getExtras().getParcelable("ReceiveDeviceModel");
        //初始化确认设备界面
        _initWithConfigConfirmReceiveDeviceView();
    }

    //确认设备界面 “确定”按钮点击事件
    private void confirmReceiveDevice_confirmButtonClick() {
        AppUtil.hideSoftKeyboard(this);
        // The checks run in order and the first failure toasts and returns: empty code, a code
        // different from the model's equipment code (exact String.equals), no reason, or "其他"
        // without a remark.
        if(TextUtils.isEmpty(deviceCodeEditText.getText())) {
            Toast.makeText(getApplicationContext(), "请输入确认设备编码！", Toast.LENGTH_SHORT).show();
            return;
        }

        if(!deviceCodeEditText.getText().toString().equals(receiveDeviceModel.getEquipmentCoding())) {
            Toast.makeText(getApplicationContext(), "确认设备编码与设备编码不一致！", Toast.LENGTH_SHORT).show();
            return;
        }

        if(GeneralUtils.isNullOrZeroLenght(confirmReceiveDeviceReason)) {
            Toast.makeText(getApplicationContext(), "请选择手动输入确认编码原因！", Toast.LENGTH_SHORT).show();
            return;
        }

        if(confirmReceiveDeviceReason.equals("其他") && TextUtils.isEmpty(remarkEditText.getText())) {
            Toast.makeText(getApplicationContext(), "请输入备注！", Toast.LENGTH_SHORT).show();
            return;
        }

        // Reached only after every check passed. For "其他" the remark text is stored as HandReason
        // itself, which is what the init method later reverses.
        receiveDeviceModel.setConfirmWay("2");
        receiveDeviceModel.setConfirmDeviceCode(deviceCodeEditText.getText().toString());
        if(confirmReceiveDeviceReason.equals("其他")) {
            receiveDeviceModel.setHandReason(remarkEditText.getText().toString());
        } else {
            receiveDeviceModel.setHandReason(confirmReceiveDeviceReason);
        }

        //update  1代表是接单  2代表是排班
        if(receiveDeviceType == 1) {
            if(receiveDeviceModel.getAppAssetsType().equals("6") && confirmReceiveDeviceReason.equals("设备存放在二网")) {
                receiveDeviceModel.setLocalReceive("2");

                // The delete runs before the add, so the add happens after the device's previous
                // record in this table is removed.
                MyDataBaseManager.getInstance(CJ_ConfirmReceiveDeviceActivity.this).deleteToDeviceReceiveWithDeviceId(receiveDeviceModel);
                MyDataBaseManager.getInstance(CJ_ConfirmReceiveDeviceActivity.this).addDeviceReceiveDataWithModel(receiveDeviceModel);
            } else {
                receiveDeviceModel.setLocalReceive("1");
                MyDataBaseManager.getInstance(CJ_ConfirmReceiveDeviceActivity.this).updateDeviceReceiveDataWithModel(receiveDeviceModel);
            }
        } else if (receiveDeviceType == 2) {
            if(receiveDeviceModel.getAppAssetsType().equals("6") && confirmReceiveDeviceReason.equals("设备存放在二网")) {
                receiveDeviceModel.setLocalReceive("2");

                // This is the same delete-then-add order, applied to the work-shift tables.
                MyDataBaseManager.getInstance(CJ_ConfirmReceiveDeviceActivity.this).deleteToWorkShiftDeviceReceiveWithDeviceId(receiveDeviceModel);
                MyDataBaseManager.getInstance(CJ_ConfirmReceiveDeviceActivity.this).addWorkShiftDeviceReceiveDataWithModel(receiveDeviceModel);
            } else {
                receiveDeviceModel.setLocalReceive("1");
                MyDataBaseManager.getInstance(CJ_ConfirmReceiveDeviceActivity.this).updateWorkShiftConfirmDeviceCodeWithModel(receiveDeviceModel);
            }
        }

        // Result 1001 is set only here; the back routes close without setting a result.
        setResult(1001);
        AppManager.getInstance().finishActivity(CJ_ConfirmReceiveDeviceActivity.this);
    }

    //初始化确认设备界面
    private void _initWithConfigConfirmReceiveDeviceView() {
        ScrollView scrollView = findViewById(R.id.scrollView_confirmReceiveDevice);
        scrollView.setOnTouchListener(this);

        deviceCodeEditText = findViewById(R.id.editText_confirmReceiveDevice_deviceCode);
        // A previously confirmed code is put back into the field so the user can resubmit without
        // retyping it.
        if (!GeneralUtils.isNullOrZeroLenght(receiveDeviceModel.getConfirmDeviceCode())) {
            deviceCodeEditText.setText(receiveDeviceModel.getConfirmDeviceCode());
        }
        confirmReasonButton = findViewById(R.id.button_confirmReceiveDevice_confirmReason);
        confirmReasonButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                //显示确认编码原因
                confirmReceiveDevice_reasonButtonClick();
            }
        });
        bgRemarkView = findViewById(R.id.view_confirmReceiveDevice_remark);
        remarkEditText = findViewById(R.id.editText_confirmReceiveDevice_remark);

        // Recognises three fixed reasons, including "设备存放在二网", whatever the flow type is. Any
        // other saved text is treated as a free remark: reason "其他", with the text put back into
        // the remark field.
        if (!GeneralUtils.isNullOrZeroLenght(receiveDeviceModel.getHandReason())) {
            if(receiveDeviceModel.getHandReason().equals("标签损坏") || receiveDeviceModel.getHandReason().equals("条码无法扫描")
                    || receiveDeviceModel.getHandReason().equals("设备存放在二网")) {
                setConfirmReceiveDeviceReason(receiveDeviceModel.getHandReason());
            } else {
                setConfirmReceiveDeviceReason("其他");
                remarkEditText.setText(receiveDeviceModel.getHandReason());
            }
        }
    }

    public void setConfirmReceiveDeviceReason(String value) {
        confirmReceiveDeviceReason = value;
        confirmReasonButton.setText(confirmReceiveDeviceReason);
        // The remark area follows the reason. Leaving "其他" hides the remark without clearing it,
        // and confirm then ignores it.
        if(confirmReceiveDeviceReason.equals("其他")) {
            bgRemarkView.setVisibility(View.VISIBLE);
        } else {
            bgRemarkView.setVisibility(View.GONE);
        }
    }

    //确认编码原因选择器
    private void confirmReceiveDevice_reasonButtonClick() {
        AppUtil.hideSoftKeyboard(this);
        final String reasonStrs[];

        //1代表是接单  2代表是排班
        if(receiveDeviceType == 2 && receiveDeviceModel.getAppAssetsType().equals("6")) {
            reasonStrs = new String[]{"标签损坏", "条码无法扫描", "设备存放在二网", "其他"};
        } else {
            reasonStrs = new String[]{"标签损坏", "条码无法扫描", "其他"};
        }

        ActionSheetDialog dialog = new ActionSheetDialog(this, reasonStrs, new ButtonClickListener() {
            @Override
            public void buttonSelectClick(int index) {
                // 选项按钮的序号从1000开始
                setConfirmReceiveDeviceReason(reasonStrs[index - 1000]);
                confirmReasonButton.setText(reasonStrs[index - 1000]);
            }
        });
        dialog.showActionSheetDialog();
    }

    /**
     * 处理触摸事件，实现输入法收起
     *
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Hides the keyboard when a gesture starts. Returning false leaves the touch to the scroll
        // view, so scrolling still works.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            //收起输入法
            AppUtil.hideSoftKeyboard(this);
        }

        return false;
    }

    /**
     * 点击返回按钮处理事件
     */
    @Override
    public void onBackPressed(){
        super.onBackPressed();
        System.out.println("按下了back键  onBackPressed");
    }

    /**
     * 按下返回键时关闭界面，返回false。
     */
    @Override
    public boolean onKeyDown (int keyCode, KeyEvent event)   {
        //按返回键
        if (keyCode == KeyEvent.KEYCODE_BACK)   {
            // The back key closes the screen through AppManager; other keys get the default
            // handling.
            System.out.println("按下了back键  onKeyDown()");
            AppManager.getInstance().finishActivity(CJ_ConfirmReceiveDeviceActivity.this);
            return false;
        }
        else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        System.out.println("执行 onDestroy()");
    }
}
