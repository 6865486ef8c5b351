/*
 * Lets the user set one device record passed in by the caller to normal ("1"), damaged ("2") or
 * lost ("3") and attach a remark. It then writes the result to the local database and closes with
 * result code 1000. The three buttons act as a single choice: each sets deviceStatus and swaps the
 * selected and unselected images, and view setup preselects from the record's stored status. The
 * confirm button reads deviceStatus and the remark field, then either replaces the stored record
 * (lost) or updates it in place (normal or damaged). Touching the scroll view hides the keyboard.
 */
package cn.melleria.app.pkb.pages.waittask.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import cn.melleria.app.pkb.R;
import cn.melleria.app.pkb.pages.waittask.model.CJ_ReceiveDeviceModel;
import cn.melleria.app.pkb.utility.cache.MyDataBaseManager;

import com.prisatro.basefoundation.tools.AppManager;
import com.prisatro.basefoundation.tools.AppUtil;
import com.prisatro.basefoundation.tools.GeneralUtils;
import com.prisatro.basefoundation.utility.ButtonOnMultiClick;

public class CJ_WorkShiftDeviceStatusActivity extends AppCompatActivity implements View.OnTouchListener{

    /**
     * Carries the touch listener that hides the soft keyboard.
     */
    private ScrollView bgScrollView;

    private View deviceNormalButton;
    private ImageView deviceNormalImageView;
    private View deviceDamageButton;
    private ImageView deviceDamageImageView;
    private View deviceLoseButton;
    private ImageView deviceLoseImageView;

    private EditText remarkEditText;

    /**
     * The current choice, "1", "2" or "3"; it is first set during view setup and read by the
     * confirm handler.
     */
    private String deviceStatus;

    /**
     * The record received from the caller; the confirm handler changes its fields and saves it.
     */
    private CJ_ReceiveDeviceModel receiveDeviceModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_workshiftdevicestatus);

        TextView titleText = (TextView) findViewById(R.id.text_navTitle);
        titleText.setText("确认设备状态");

        AppManager.getInstance().addActivity(this);

        final View backBtn = findViewById(R.id.btn_navBack);
        backBtn.setVisibility(View.VISIBLE);
        backBtn.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                //返回按钮点击事件
                AppManager.getInstance().finishActivity(CJ_WorkShiftDeviceStatusActivity.this);
            }
        });

        TextView confirmBtn = (TextView) findViewById(R.id.btn_navRight);
        confirmBtn.setText("确定");
        confirmBtn.setTextColor(getResources().getColor(R.color.bg_blue));
        confirmBtn.setVisibility(View.VISIBLE);
        confirmBtn.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                //确定按钮点击事件
                workShiftDeviceStatus_confirmButtonClick();
            }
        });


        // The caller must put a parcelable under "ReceiveDeviceModel". It is read before view
        // setup because setup preselects the status and remark from it.
        receiveDeviceModel = getIntent().getExtras().getParcelable("ReceiveDeviceModel");
        _initWithConfigWorkShiftDeviceStatusView();
    }

    /**
     * 点击确定按钮做接收状态的更新操作
     */
    private void workShiftDeviceStatus_confirmButtonClick(){

        // Lost takes the replace path. For example, choosing lost sets confirmWay "2", handReason
        // "其他", localReceive "2" and status "3" before saving.
        if (deviceStatus.equals("3")){
            //设备丢失时
            receiveDeviceModel.setConfirmWay("2");
            receiveDeviceModel.setHandReason("其他");
            receiveDeviceModel.setLocalReceive("2");
            receiveDeviceModel.setReceiveAssetStatus(deviceStatus);
            // An empty remark field is stored as "", so clearing the text also clears the saved
            // remark.
            if (!TextUtils.isEmpty(remarkEditText.getText())){
                receiveDeviceModel.setRemark(remarkEditText.getText().toString());
            }else{
                receiveDeviceModel.setRemark("");
            }
            //需要先删除以前的记录，
            MyDataBaseManager.getInstance(this).deleteToWorkShiftDeviceReceiveWithDeviceId(receiveDeviceModel);
            //再添加一条新的记录
            MyDataBaseManager.getInstance(this).addWorkShiftDeviceReceiveDataWithModel(receiveDeviceModel);
        }else{
            //设备正常或损坏时
            receiveDeviceModel.setLocalReceive("1");
            receiveDeviceModel.setReceiveAssetStatus(deviceStatus);
            if (!TextUtils.isEmpty(remarkEditText.getText())){
                receiveDeviceModel.setRemark(remarkEditText.getText().toString());
            }else{
                receiveDeviceModel.setRemark("");
            }
            //直接更新本地数据库中的设备状态和备注
            MyDataBaseManager.getInstance(this).updateWorkShiftDeviceStatusAndRemarkWithModel(receiveDeviceModel);
        }

        // Result code 1000 is set only here; leaving by the back button or the back key finishes
        // without setting a result.
        setResult(1000);
        AppManager.getInstance().finishActivity(this);
    }


    /**
     * view的初始化配置
     */
    private void _initWithConfigWorkShiftDeviceStatusView(){
        bgScrollView = (ScrollView) findViewById(R.id.scrollView_workShiftDeviceStatus);
        // Lets a touch anywhere on the scrolling content dismiss the keyboard through onTouch.
        bgScrollView.setOnTouchListener(this);

        deviceNormalButton = findViewById(R.id.button_workShiftdeviceStatus_normal);
        deviceNormalImageView = (ImageView) findViewById(R.id.imageView_workShiftdeviceStatus_normal);
        deviceNormalButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                workShiftDeviceStatus_deviceNormalButtonClick();
            }
        });
        deviceDamageButton = findViewById(R.id.button_workShiftdeviceStatus_damage);
        deviceDamageImageView = (ImageView) findViewById(R.id.imageView_workShiftdeviceStatus_damage);
        deviceDamageButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                workShiftDeviceStatus_deviceDamageButtonClick();
            }
        });
        deviceLoseButton = findViewById(R.id.button_workShiftdeviceStatus_lose);
        deviceLoseImageView = (ImageView) findViewById(R.id.imageView_workShiftdeviceStatus_lose);
        deviceLoseButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                workShiftDeviceStatus_deviceLoseButtonClick();
            }
        });

        remarkEditText = (EditText) findViewById(R.id.editText_workShiftDeviceStatus_remark);
        // The remark is prefilled only when the stored one is non-empty.
        if (!GeneralUtils.isNullOrZeroLenght(receiveDeviceModel.getRemark())){
            remarkEditText.setText(receiveDeviceModel.getRemark());
        }
        // For example, a stored status of "2" sets deviceStatus to "2" and shows only the damage
        // image as selected.
        if (!GeneralUtils.isNullOrZeroLenght(receiveDeviceModel.getReceiveAssetStatus())){
            if (receiveDeviceModel.getReceiveAssetStatus().equals("1")){
                deviceStatus="1";
                deviceNormalImageView.setImageResource(R.mipmap.btn_checklib_sel);
                deviceDamageImageView.setImageResource(R.mipmap.btn_checklib_nal);
                deviceLoseImageView.setImageResource(R.mipmap.btn_checklib_nal);
            }else if (receiveDeviceModel.getReceiveAssetStatus().equals("2")){
                deviceStatus="2";
                deviceNormalImageView.setImageResource(R.mipmap.btn_checklib_nal);
                deviceDamageImageView.setImageResource(R.mipmap.btn_checklib_sel);
                deviceLoseImageView.setImageResource(R.mipmap.btn_checklib_nal);
            }else if (receiveDeviceModel.getReceiveAssetStatus().equals("3")){
                deviceStatus="3";
                deviceNormalImageView.setImageResource(R.mipmap.btn_checklib_nal);
                deviceDamageImageView.setImageResource(R.mipmap.btn_checklib_nal);
                deviceLoseImageView.setImageResource(R.mipmap.btn_checklib_sel);
            }
        }else{
            // With no stored status, the screen defaults to normal.
            deviceStatus="1";
            deviceNormalImageView.setImageResource(R.mipmap.btn_checklib_sel);
            deviceDamageImageView.setImageResource(R.mipmap.btn_checklib_nal);
            deviceLoseImageView.setImageResource(R.mipmap.btn_checklib_nal);
        }
    }

    /**
     * 设备正常按钮点击事件
     */
    private void workShiftDeviceStatus_deviceNormalButtonClick(){
        // Each status button hides the keyboard before switching the choice and the three images.
        AppUtil.hideSoftKeyboard(CJ_WorkShiftDeviceStatusActivity.this);
        deviceStatus = "1";
        deviceNormalImageView.setImageResource(R.mipmap.btn_checklib_sel);
        deviceDamageImageView.setImageResource(R.mipmap.btn_checklib_nal);
        deviceLoseImageView.setImageResource(R.mipmap.btn_checklib_nal);
    }

    /**
     * 损坏按钮点击事件
     */
    private void workShiftDeviceStatus_deviceDamageButtonClick(){
        AppUtil.hideSoftKeyboard(CJ_WorkShiftDeviceStatusActivity.this);
        deviceStatus = "2";
        deviceNormalImageView.setImageResource(R.mipmap.btn_checklib_nal);
        deviceDamageImageView.setImageResource(R.mipmap.btn_checklib_sel);
        deviceLoseImageView.setImageResource(R.mipmap.btn_checklib_nal);
    }

    /**
     * 丢失按钮点击事件
     */
    private void workShiftDeviceStatus_deviceLoseButtonClick(){
        AppUtil.hideSoftKeyboard(CJ_WorkShiftDeviceStatusActivity.this);
        deviceStatus = "3";
        deviceNormalImageView.setImageResource(R.mipmap.btn_checklib_nal);
        deviceDamageImageView.setImageResource(R.mipmap.btn_checklib_nal);
        deviceLoseImageView.setImageResource(R.mipmap.btn_checklib_sel);
    }

    //键盘的隐藏事件
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Only ACTION_DOWN hides the keyboard; returning false leaves the event to the ScrollView,
        // so scrolling still works.
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN){
            AppUtil.hideSoftKeyboard(CJ_WorkShiftDeviceStatusActivity.this);
        }

        return false;
    }

    /**
     * 手机返回键回调
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        System.out.println("按下了back键  onBackPressed");
    }

    /**
     * 点击返回按钮，则结束当前Activity，退回到上一个Activity
     * @param keyCode    当前点击的按键
     * @param event      按键事件
     * */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key finishes through AppManager without calling super and without setting a
        // result.
        if(keyCode == KeyEvent.KEYCODE_BACK){
            System.out.println("按下了back键  onKeyDown()");
            AppManager.getInstance().finishActivity(this);
            return false;
        }else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        System.out.println("执行 onDestroy()");

    }
}
