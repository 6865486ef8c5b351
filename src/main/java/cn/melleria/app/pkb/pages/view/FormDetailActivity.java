/*
 * Shows one submitted form, fetched by the ID passed in the FormId extra. onCreate binds the text
 * views first and then starts the request, because the success callback writes straight into those
 * views through setFormDetailModel. Each field shows a fixed label followed by the server value,
 * or the label alone when the value is absent.
 */
package cn.melleria.app.pkb.pages.view;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import cn.melleria.app.pkb.R;
import cn.melleria.app.pkb.pages.model.FormDetailModel;
import cn.melleria.app.pkb.pages.utility.constant.PingAnReqObject;
import cn.melleria.app.pkb.pages.utility.network.ITRequestResult;
import cn.melleria.app.pkb.pages.utility.tools.JsonHelper;
import com.prisatro.basefoundation.tools.AppManager;
import com.prisatro.basefoundation.utility.ButtonOnMultiClick;
import com.prisatro.basefoundation.tools.GeneralUtils;

public class FormDetailActivity extends AppCompatActivity {

    // Region 控件
    private TextView formNumberTextView;
    private TextView formCountryTextView;
    private TextView formAgencyNameTextView;
    private TextView formCustomerNameTextView;
    private TextView formCustomerIdCardNumTextView;
    private TextView formCustomerTelTextView;
    private TextView formCustomerMoneyTextView;
    // Endregion

    // Region 参数
    private String formIdStr;
    /**
     * Holds the last model shown. The callback's local variable of the same name is passed to
     * setFormDetailModel, which assigns it here.
     */
    private FormDetailModel formDetailModel;
    // Endregion


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_formdetail);

        TextView titleTV = (TextView) findViewById(R.id.text_navTitle);
        titleTV.setText("报单详情");

        AppManager.getInstance().addActivity(this);
        View backButton = findViewById(R.id.btn_navBack);
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                AppManager.getInstance().finishActivity(FormDetailActivity.this);
            }
        });

        // The extras bundle must exist, or this line throws. If the FormId key is missing,
        // formIdStr is null and is sent as is.
        Bundle bundle = getIntent().getExtras();
        formIdStr = bundle.getString("FormId");

        // The views must be bound before the request starts, since its result is rendered into
        // them.
        _initWithConfigFormDetailView();

        _reloadWithFormDetailData();
    }


    private void _initWithConfigFormDetailView() {
        formNumberTextView = (TextView) findViewById(R.id.textview_formDetailNumber);
        formCountryTextView = (TextView) findViewById(R.id.textview_formDetailCountry);
        formAgencyNameTextView = (TextView) findViewById(R.id.textview_formDetailAgencyName);
        formCustomerNameTextView = (TextView) findViewById(R.id.textview_formDetailCustomerName);
        formCustomerIdCardNumTextView = (TextView) findViewById(R.id.textview_formDetailCustomerIdCardNum);
        formCustomerTelTextView = (TextView) findViewById(R.id.textview_formDetailCustomerTel);
        formCustomerMoneyTextView = (TextView) findViewById(R.id.textview_formDetailCustomerMoney);
    }


    private void _reloadWithFormDetailData() {
        PingAnReqObject.reloadFormDetailReqUrl(this, new ITRequestResult() {
            @Override
            public void onSuccessful(String result) {
                Toast.makeText(FormDetailActivity.this.getApplicationContext(), "查看表单成功！", Toast.LENGTH_SHORT).show();

                // The JSON text is parsed into a FormDetailModel before rendering. Request errors
                // and failures go to onError or onFailure instead and leave the labels as laid
                // out.
                FormDetailModel formDetailModel = JsonHelper.toType(result, FormDetailModel.class);
                setFormDetailModel(formDetailModel);
            }

            @Override
            public void onError(int result, String error) {
                Toast.makeText(FormDetailActivity.this.getApplicationContext(), error, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(String error) {
                Toast.makeText(FormDetailActivity.this.getApplicationContext(), error, Toast.LENGTH_SHORT).show();
            }
        }, formIdStr);
    }


    /**
     * Public so the request callback can render through it. It expects a non-null model and views
     * already bound by _initWithConfigFormDetailView.
     */
    public void setFormDetailModel(FormDetailModel formDetailModel) {
        this.formDetailModel = formDetailModel;

        // When the helper check on the value holds, only the label is shown; otherwise the value
        // is appended. The same pattern repeats for each field below.
        if (GeneralUtils.isNullOrZeroLenght(formDetailModel.getPrjCode())) {
            formNumberTextView.setText("单号：");
        } else {
            formNumberTextView.setText("单号：".concat(formDetailModel.getPrjCode()));
        }
        // Joins province, city and zone, replacing each null part with an empty string. For
        // example, province "A", city null and zone "C" give "城市：AC".
        formCountryTextView.setText("城市：".concat(formDetailModel.getProvinceName() == null ? "" : formDetailModel.getProvinceName()).concat(formDetailModel.getCityName() == null ? "" : formDetailModel.getCityName()).concat(formDetailModel.getZoneName() == null ? "" : formDetailModel.getZoneName()));

        if (GeneralUtils.isNullOrZeroLenght(formDetailModel.getScName())) {
            formAgencyNameTextView.setText("经销商名称：");
        } else {
            formAgencyNameTextView.setText("经销商名称：".concat(formDetailModel.getScName()));
        }

        if (GeneralUtils.isNullOrZeroLenght(formDetailModel.getBpName())) {
            formCustomerNameTextView.setText("客户姓名：");
        } else {
            formCustomerNameTextView.setText("客户姓名：".concat(formDetailModel.getBpName()));
        }

        if (GeneralUtils.isNullOrZeroLenght(formDetailModel.getBpIdcard())) {
            formCustomerIdCardNumTextView.setText("客户身份证号：");
        } else {
            formCustomerIdCardNumTextView.setText("客户身份证号：".concat(formDetailModel.getBpIdcard()));
        }

        if (GeneralUtils.isNullOrZeroLenght(formDetailModel.getBpPhone())) {
            formCustomerTelTextView.setText("客户电话：");
        } else {
            formCustomerTelTextView.setText("客户电话：".concat(formDetailModel.getBpPhone()));
        }

        if (GeneralUtils.isNullOrZeroLenght(formDetailModel.getLoanAmount())) {
            formCustomerMoneyTextView.setText("客户贷款金额：");
        } else {
            formCustomerMoneyTextView.setText("客户贷款金额：".concat(formDetailModel.getLoanAmount()));
        }
    }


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
