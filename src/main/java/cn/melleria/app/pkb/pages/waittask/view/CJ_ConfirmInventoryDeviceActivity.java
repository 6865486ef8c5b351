/*
 * Lets the user confirm an inventory-check device by typing its code by hand and giving a reason,
 * then saves this to the local database and closes with a result. onCreate reads the model from
 * the intent, wires the navigation buttons and then runs the init method, which reads that model,
 * so the model must be loaded first. setConfirmInventoryDeviceReason is the one place that sets
 * the reason; it keeps the stored reason, the button label and the remark area in step. The
 * confirm handler reads that reason and both text fields, validates them, writes them onto the
 * model and persists it.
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
import cn.melleria.app.pkb.pages.waittask.model.CJ_InventoryDeviceModel;
import cn.melleria.app.pkb.utility.cache.MyDataBaseManager;

import com.prisatro.basefoundation.tools.AppManager;
import com.prisatro.basefoundation.tools.AppUtil;
import com.prisatro.basefoundation.tools.GeneralUtils;
import com.prisatro.basefoundation.utility.ButtonClickListener;
import com.prisatro.basefoundation.utility.ButtonOnMultiClick;
import com.prisatro.basefoundation.view.ActionSheetDialog;

/**
 * 巡检确认设备界面
 */
public class CJ_ConfirmInventoryDeviceActivity extends AppCompatActivity implements View.OnTouchListener {

    /**
     * Device being confirmed, taken from the "InventoryDeviceModel" extra. Its system code is the
     * value the typed code must match, and this same object is updated and saved on confirm.
     */
    private CJ_InventoryDeviceModel inventoryDeviceModel;
    private EditText deviceCodeEditText;
    /**
     * Chosen reason text, null until the user picks one or a saved reason is restored.
     */
    private String confirmInventoryDeviceReason;

    private Button confirmReasonButton;
    /**
     * Holds the remark input; it is visible only while the reason is "其他".
     */
    private View bgRemarkView;
    private EditText remarkEditText;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirminventorydevice);
        TextView _titleView = findViewById(R.id.text_navTitle);
        _titleView.setText("设备编码确认");

        // Registers with AppManager; the back button, the confirm path and onKeyDown all close
        // through AppManager.finishActivity instead of finish().
        AppManager.getInstance().addActivity(this);

        //返回按钮
        View _backBtn = findViewById(R.id.btn_navBack);
        _backBtn.setVisibility(View.VISIBLE);
        _backBtn.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                AppManager.getInstance().finishActivity(CJ_ConfirmInventoryDeviceActivity.this);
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
                confirmInventoryDevice_confirmButtonClick();
            }
        });

        // Must run before the init call below, which reads the model's saved code and reason;
        // getExtras() is used directly, so the intent is expected to carry extras.
        inventoryDeviceModel = getIntent().getExtras().getParcelable("InventoryDeviceModel");
        //初始化确认设备界面
        _initWithConfigConfirmInventoryDeviceView();
    }

    //确认设备界面 “确定”按钮点击事件
    private void confirmInventoryDevice_confirmButtonClick() {
        // The checks run in order, and the first failure shows a toast and returns without saving:
        // empty code, a code that differs from the model's system code (exact String.equals, so
        // case and spaces count), no reason, or "其他" with an empty remark.
        AppUtil.hideSoftKeyboard(this);
        if(TextUtils.isEmpty(deviceCodeEditText.getText())) {
            Toast.makeText(getApplicationContext(), "请输入确认设备编码！", Toast.LENGTH_SHORT).show();
            return;
        }

        if(!deviceCodeEditText.getText().toString().equals(inventoryDeviceModel.getSysCoding())) {
            Toast.makeText(getApplicationContext(), "确认设备编码与设备编码不一致！", Toast.LENGTH_SHORT).show();
            return;
        }

        if(GeneralUtils.isNullOrZeroLenght(confirmInventoryDeviceReason)) {
            Toast.makeText(getApplicationContext(), "请选择手动输入确认编码原因！", Toast.LENGTH_SHORT).show();
            return;
        }

        if(confirmInventoryDeviceReason.equals("其他") && TextUtils.isEmpty(remarkEditText.getText())) {
            Toast.makeText(getApplicationContext(), "请输入备注！", Toast.LENGTH_SHORT).show();
            return;
        }

        // Reached only when every check passed. For "其他" the remark text itself is stored as the
        // reason, which is why the init method treats any saved reason it does not recognise as
        // "其他" plus a remark.
        inventoryDeviceModel.setInventoryMode("0");
        inventoryDeviceModel.setConfirmSysCoding(deviceCodeEditText.getText().toString());
        if(confirmInventoryDeviceReason.equals("其他")) {
            inventoryDeviceModel.setManualMatchReason(remarkEditText.getText().toString());
        } else {
            inventoryDeviceModel.setManualMatchReason(confirmInventoryDeviceReason);
        }

        // Result 1001 is set only on this save path; the back routes close without setting a
        // result.
        MyDataBaseManager.getInstance(CJ_ConfirmInventoryDeviceActivity.this).updateInventoryConfirmDeviceCodeWithModel(inventoryDeviceModel);
        setResult(1001);
        AppManager.getInstance().finishActivity(CJ_ConfirmInventoryDeviceActivity.this);
    }

    //初始化确认设备界面
    private void _initWithConfigConfirmInventoryDeviceView() {
        ScrollView scrollView = findViewById(R.id.scrollView_confirmInventoryDevice);
        scrollView.setOnTouchListener(this);

        deviceCodeEditText = findViewById(R.id.editText_confirmInventoryDevice_deviceCode);
        confirmReasonButton = findViewById(R.id.button_confirmInventoryDevice_confirmReason);
        confirmReasonButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                //显示确认编码原因
                confirmInventoryDevice_reasonButtonClick();
            }
        });
        bgRemarkView = findViewById(R.id.view_confirmInventoryDevice_remark);
        remarkEditText = findViewById(R.id.editText_confirmInventoryDevice_remark);

        // Restores an earlier confirmation: a saved code refills the field, and a saved reason
        // equal to one of the two fixed options is selected directly. Any other saved text is
        // taken as a free remark, so a saved reason such as "nameplate missing" becomes reason
        // "其他" with that text in the remark field.
        if (!GeneralUtils.isNullOrZeroLenght(inventoryDeviceModel.getConfirmSysCoding())) {
            deviceCodeEditText.setText(inventoryDeviceModel.getConfirmSysCoding());
        }
        if (!GeneralUtils.isNullOrZeroLenght(inventoryDeviceModel.getManualMatchReason())) {
            if(inventoryDeviceModel.getManualMatchReason().equals("标签损坏") || inventoryDeviceModel.getManualMatchReason().equals("条码无法扫描")) {
                setConfirmInventoryDeviceReason(inventoryDeviceModel.getManualMatchReason());
            } else {
                setConfirmInventoryDeviceReason("其他");
                remarkEditText.setText(inventoryDeviceModel.getManualMatchReason());
            }
        }
    }

    public void setConfirmInventoryDeviceReason(String value) {
        confirmInventoryDeviceReason = value;
        confirmReasonButton.setText(confirmInventoryDeviceReason);
        // The remark area follows the reason. Switching away from "其他" hides the remark but does
        // not clear it, and the confirm handler then ignores it.
        if(confirmInventoryDeviceReason.equals("其他")) {
            bgRemarkView.setVisibility(View.VISIBLE);
        } else {
            bgRemarkView.setVisibility(View.GONE);
        }
    }

    //确认编码原因选择器
    private void confirmInventoryDevice_reasonButtonClick() {
        AppUtil.hideSoftKeyboard(this);
        // The dialog reports a tap as 1000 plus the option's position, so tapping the third option
        // gives 1002, and reasonStrs[1002 - 1000] is "其他".
        final String reasonStrs[] = {"标签损坏", "条码无法扫描", "其他"};
        ActionSheetDialog dialog = new ActionSheetDialog(this, reasonStrs, new ButtonClickListener() {
            @Override
            public void buttonSelectClick(int index) {
                // 选项按钮的序号从1000开始
                setConfirmInventoryDeviceReason(reasonStrs[index - 1000]);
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
        // Hides the keyboard at the start of any gesture on the scroll view. Returning false lets
        // the scroll view still receive the touch and scroll.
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
            // The back key closes the screen through AppManager and consumes no further handling
            // here; other keys get the default behaviour.
            System.out.println("按下了back键  onKeyDown()");
            AppManager.getInstance().finishActivity(CJ_ConfirmInventoryDeviceActivity.this);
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
