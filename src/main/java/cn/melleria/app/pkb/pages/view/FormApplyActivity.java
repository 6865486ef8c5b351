/*
 * Collects a loan application form, checks it and sends it as a key-value map through
 * PingAnReqObject.reloadAddFormReqUrl, then opens PingAnPicActivity on success. onCreate reads the
 * submitter's user ID, name and phone from the PersonData extra and wires up the views. The city
 * button opens an area picker, which reports back through selectPickerCountry. That method stores
 * the province, city and county and moves isSelectCountry from 1 to 2. _submitFormApplyAction
 * refuses to send until that flag is 2, so the three area models are read only after a pick.
 * Touching the scroll view hides the soft keyboard.
 */
package cn.melleria.app.pkb.pages.view;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import cn.melleria.app.pkb.R;
import cn.melleria.app.pkb.pages.model.CityModel;
import cn.melleria.app.pkb.pages.model.CountyModel;
import cn.melleria.app.pkb.pages.model.ProvinceModel;
import cn.melleria.app.pkb.pages.tools.AreaPickerView;
import cn.melleria.app.pkb.pages.utility.constant.PingAnReqObject;
import cn.melleria.app.pkb.pages.utility.network.ITRequestResult;
import com.prisatro.basefoundation.tools.AppManager;
import com.prisatro.basefoundation.tools.AppUtil;
import com.prisatro.basefoundation.utility.ButtonOnMultiClick;
import com.prisatro.basefoundation.tools.GeneralUtils;

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;

/**
 * Acts as both the area picker's listener and the scroll view's touch listener, so both callbacks
 * land in this instance.
 */
public class FormApplyActivity extends AppCompatActivity implements AreaPickerView.SelectPickerOnItemClickListener, View.OnTouchListener {

    // Region 控件
    private ScrollView formApplyScrollView;
    private View selectCityButton;
    private TextView countryNameTextView;
    private EditText agencyNameEditText;
    private EditText customerNameEditText;
    private EditText customerIdCardEditText;
    private EditText customerTelEditText;
    private EditText customerMoneyEditText;
    private Button formApplySubmitButton;
    // Endregion

    // Region 参数
    private ProvinceModel selectProvinceM;
    private CityModel selectCityM;
    private CountyModel selectCountyM;
    /**
     * Parsed from PersonData in onCreate and sent unchanged with every submission.
     */
    private String prjUpUserId;
    private String prjUpUserName;
    private String prjUpUserPhone;
    /**
     * A value of 1 means no area has been chosen yet and 2 means selectPickerCountry has run;
     * submit only checks for 2.
     */
    private int isSelectCountry;      // 是否选择城市
    // Endregion


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_formapply);

        TextView titleTV = (TextView) findViewById(R.id.text_navTitle);
        titleTV.setText("报单申请");

        // Registers this screen with AppManager, whose finishActivity is what both the back button
        // and the back key use to close it.
        AppManager.getInstance().addActivity(this);
        View backButton = findViewById(R.id.btn_navBack);
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                AppManager.getInstance().finishActivity(FormApplyActivity.this);
            }
        });


        // PersonData 格式：用户ID;用户名;电话
        Bundle bundle = getIntent().getExtras();
        String infoStr = bundle.getString("PersonData");
        // The extra must exist and split into at least three parts, or the lines below throw.
        // The limit of -1 keeps trailing empty parts, so "7;Li;" yields three elements with an
        // empty phone.
        String[] infoStrArr = infoStr.split(";", -1);
        prjUpUserId = infoStrArr[0];
        prjUpUserName = infoStrArr[1];
        prjUpUserPhone = infoStrArr[2];

        // Starts in the not-chosen state, so submit is refused until the picker reports an area.
        isSelectCountry = 1;

        _initWithConfigFormApplyView();
    }


    /**
     * 初始化控件
     */
    private void _initWithConfigFormApplyView() {
        formApplyScrollView = (ScrollView) findViewById(R.id.scrollview_formApply);
        formApplyScrollView.setOnTouchListener(this);

        selectCityButton = findViewById(R.id.button_formApplySelectCity);
        selectCityButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                // A new picker is built on each tap, and its result arrives later in
                // selectPickerCountry rather than as a return value.
                AreaPickerView areaPickerView = new AreaPickerView(FormApplyActivity.this);
                areaPickerView.setSelectPickerOnItemClickListener(FormApplyActivity.this);
                areaPickerView.showAreaPickerViewDialog();
            }
        });

        countryNameTextView = (TextView) findViewById(R.id.textview_formApplyCountryName);
        agencyNameEditText = (EditText) findViewById(R.id.edittext_formApplyAgencyName);
        customerNameEditText = (EditText) findViewById(R.id.edittext_formApplyCustomerName);
        customerIdCardEditText = (EditText) findViewById(R.id.edittext_formApplyCustomerIdCardNum);
        customerTelEditText = (EditText) findViewById(R.id.edittext_formApplyCustomerTel);
        customerMoneyEditText = (EditText) findViewById(R.id.edittext_formApplyCustomerMoney);

        formApplySubmitButton = (Button) findViewById(R.id.button_formApplySubmit);
        formApplySubmitButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                _submitFormApplyAction();
            }
        });
    }


    /**
     * 提交申请报单事件
     */
    private void _submitFormApplyAction() {
        // The checks run in a fixed order and stop at the first failure with one toast, so the
        // user sees only the earliest problem, starting with the area.
        if (isSelectCountry != 2) {
            Toast.makeText(this.getApplicationContext(), "请选择城市！", Toast.LENGTH_SHORT).show();
            return;
        } else if (TextUtils.isEmpty(agencyNameEditText.getText())) {
            Toast.makeText(this.getApplicationContext(), "请填写经销商名称！", Toast.LENGTH_SHORT).show();
            return;
        } else if (TextUtils.isEmpty(customerNameEditText.getText())) {
            Toast.makeText(this.getApplicationContext(), "请填写客户姓名！", Toast.LENGTH_SHORT).show();
            return;
        } else if (TextUtils.isEmpty(customerIdCardEditText.getText())) {
            Toast.makeText(this.getApplicationContext(), "请填写客户身份证号！", Toast.LENGTH_SHORT).show();
            return;
        } else if (TextUtils.isEmpty(customerTelEditText.getText())) {
            Toast.makeText(this.getApplicationContext(), "请填写客户电话！", Toast.LENGTH_SHORT).show();
            return;
        } else if (!GeneralUtils.regularExpressionisOrNotLegal("^[1][345789]\\d{9}$", customerTelEditText.getText().toString())) {
            Toast.makeText(this.getApplicationContext(), "客户电话格式不正确！", Toast.LENGTH_SHORT).show();
            return;
        } else if (TextUtils.isEmpty(customerMoneyEditText.getText())) {
            Toast.makeText(this.getApplicationContext(), "请填写客户贷款金额！", Toast.LENGTH_SHORT).show();
            return;
        }

        // The three area models are non-null here, because isSelectCountry reaches 2 only after
        // selectPickerCountry has assigned them and called getPrintName on each.
        HashMap<Object, Object> hashMap = new HashMap<>();
        hashMap.put("provinceId", selectProvinceM.getProvinceId());
        hashMap.put("provinceName", selectProvinceM.getPrintName());
        hashMap.put("cityId", selectCityM.getCityId());
        hashMap.put("cityName", selectCityM.getPrintName());
        hashMap.put("zoneId", selectCountyM.getDistrictId());
        hashMap.put("zoneName", selectCountyM.getPrintName());
        hashMap.put("scName", agencyNameEditText.getText().toString());
        hashMap.put("bpName", customerNameEditText.getText().toString());
        hashMap.put("bpIdcard", customerIdCardEditText.getText().toString());
        hashMap.put("bpPhone", customerTelEditText.getText().toString());
        hashMap.put("loanAmount", customerMoneyEditText.getText().toString());
        // The submitter's identity comes from PersonData, not from any form field.
        hashMap.put("prjUpUserId", prjUpUserId);
        hashMap.put("prjUpUserName", prjUpUserName);
        hashMap.put("prjUpUserPhone", prjUpUserPhone);

        PingAnReqObject.reloadAddFormReqUrl(this, new ITRequestResult() {
            @Override
            public void onSuccessful(String result) {
                // This activity is not finished here, so going back from PingAnPicActivity returns
                // to the filled-in form.
                Toast.makeText(FormApplyActivity.this.getApplicationContext(), "报单申请成功！", Toast.LENGTH_SHORT).show();

                Intent pingAIntent = new Intent(FormApplyActivity.this, PingAnPicActivity.class);
                startActivity(pingAIntent);
            }

            @Override
            public void onError(int result, String error) {
                // Server errors and request failures both just show the message, and the form
                // keeps its content for another try.
                Toast.makeText(FormApplyActivity.this.getApplicationContext(), error, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(String error) {
                Toast.makeText(FormApplyActivity.this.getApplicationContext(), error, Toast.LENGTH_SHORT).show();
            }
        }, hashMap);
    }


    /**
     * 跳转微信小程序
     */
    private void joinUpPingAnWXAPIAction() {
        IWXAPI api = WXAPIFactory.createWXAPI(FormApplyActivity.this, "YOUR_WECHAT_APP_ID");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINI_PROGRAM_ID";
        req.path = "tabbar/form/index";
        // 0-正式版，1-开发板 2-体验版
        req.miniprogramType = 0;
        api.sendReq(req);
    }


    // Region 代理回调方法
    @Override
    public void selectPickerCountry(ProvinceModel provinceModel, CityModel cityModel, CountyModel countyModel) {
        // 省 市 县（区）
        selectProvinceM = provinceModel;
        selectCityM = cityModel;
        selectCountyM = countyModel;

        // Shows the three names joined without separators, so "A", "B" and "C" display as "ABC".
        countryNameTextView.setText(provinceModel.getPrintName().concat(cityModel.getPrintName()).concat(countyModel.getPrintName()));

        // Set last, so the flag becomes 2 only once all three models are stored and the label is
        // updated.
        isSelectCountry = 2;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only ACTION_DOWN hides the keyboard. Returning false leaves the event to the scroll
        // view, so scrolling still works.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                //隐藏键盘
                AppUtil.hideSoftKeyboard(FormApplyActivity.this);
                break;
        }
        return false;
    }
    //Endregion


    // Region 生命周期
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        System.out.println("按下了back键  onBackPressed");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key closes the screen through AppManager without calling super, so the default
        // back handling for this key does not run here.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            System.out.println("按下了back键  onKeyDown()");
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
    }
    // Endregion
}
