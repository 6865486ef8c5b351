/*
 * Lets the user edit the market, terminal and invoice prices and the remark of one release
 * vehicle, then hands the edited model back to the caller. onCreate reads a CJ_ReleaseVehicleModel
 * from the "SelReleaseApplyVehiModel" extra, builds two summary lines from it and fills the edit
 * fields. The confirm button writes the fields into that same model object and returns it under
 * the same key with result code 1000. The back button and back key just finish without setting a
 * result, so the caller receives RESULT_CANCELED.
 */
package cn.melleria.app.pkb.pages.businesscenter.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import cn.melleria.app.pkb.R;
import cn.melleria.app.pkb.pages.businesscenter.model.CJ_ReleaseVehicleModel;

import com.prisatro.basefoundation.tools.GeneralUtils;
import com.prisatro.basefoundation.utility.ButtonOnMultiClick;

public class CJ_EditReleaseVehiActivity extends AppCompatActivity {
    /**
     * Received from the caller and changed in place on confirm; it is used without null checks, so
     * the launching intent must supply it.
     */
    private CJ_ReleaseVehicleModel releaseVehicleModel;

    private TextView vehicleTitleTextView;
    private TextView detailVehicleTitleTextView;

    private EditText marketPriceEditText;
    private EditText terminalPriceEditText;
    private EditText invoicePriceEditText;
    private EditText remarkEditText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_editreleasevehi);

        TextView titleTextView = findViewById(R.id.text_navTitle);
        titleTextView.setText("修改");

        View leftBackView = findViewById(R.id.btn_navBack);
        leftBackView.setVisibility(View.VISIBLE);

        leftBackView.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                CJ_EditReleaseVehiActivity.this.finish();
            }
        });

        TextView rightTitle = findViewById(R.id.btn_navRight);
        rightTitle.setText("确定");
        rightTitle.setTextColor(getResources().getColor(R.color.bg_blue));
        rightTitle.setVisibility(View.VISIBLE);

        rightTitle.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                editReleaseVehi_rightConfirmButtonClick();
            }
        });

        // getExtras and getParcelable are used unchecked, so the intent must carry the model under
        // this exact key.
        Bundle bundle = this.getIntent().getExtras();
        releaseVehicleModel = bundle.getParcelable("SelReleaseApplyVehiModel");

        _initWithConfigEditReleaseVehiView();
    }

    /**
     * Prices are copied as typed, so a cleared price field sends an empty string. The remark is
     * sent as an empty string when its field is blank.
     */
    private void editReleaseVehi_rightConfirmButtonClick()
    {
        String remarkString = "";
        if(!TextUtils.isEmpty(remarkEditText.getText())) {
            remarkString = remarkEditText.getText().toString();
        }

        releaseVehicleModel.setMarketPrice(marketPriceEditText.getText().toString());
        releaseVehicleModel.setTerminalPrice(terminalPriceEditText.getText().toString());
        releaseVehicleModel.setInvoicePrice(invoicePriceEditText.getText().toString());
        releaseVehicleModel.setRemark(remarkString);

        // The result reuses the request's key, so the caller can read the model back the same way
        // it sent it.
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putParcelable("SelReleaseApplyVehiModel", releaseVehicleModel);
        intent.putExtras(bundle);
        /**
         * 返回结果码1000
         */
        this.setResult(1000, intent);
        /**
         * 关闭Activity
         */
        this.finish();
    }

    /**
     * Fills the view from releaseVehicleModel, so onCreate must read the model before calling
     * this.
     */
    private void _initWithConfigEditReleaseVehiView()
    {
        vehicleTitleTextView = findViewById(R.id.textView_editReleaseVehi_vehicleTitle);
        detailVehicleTitleTextView = findViewById(R.id.textView_editReleaseVehi_detailVehicleTitle);

        String vehicleTitle = "";
        String vinString = (!GeneralUtils.isNullOrZeroLenght(releaseVehicleModel.getVin()))
                ?releaseVehicleModel.getVin(): "";
        String statusString = (!GeneralUtils.isNullOrZeroLenght(releaseVehicleModel.getStatusName()))
                ? releaseVehicleModel.getStatusName(): "";
        // The pledge status is appended after a slash even when the status is empty. VIN "V1",
        // status "S", pledge "P" gives "V1(S/P)". With no status it gives "V1(/P)". With neither
        // it gives just "V1".
        statusString = !GeneralUtils.isNullOrZeroLenght(releaseVehicleModel.getPledgeStatusName()) ?
                statusString.concat("/").concat(releaseVehicleModel.getPledgeStatusName()): statusString;
        vehicleTitle = (!GeneralUtils.isNullOrZeroLenght(statusString)) ?
                vinString.concat("(").concat(statusString).concat(")"): vinString;
        vehicleTitleTextView.setText(vehicleTitle);

        String detailVehicleTitle = "";
        // The price label comes first, with no separator before the warehouse address. Price "100"
        // and address "A" give "(价格: 100)A". With no price the line is just "A".
        String priceString = (!GeneralUtils.isNullOrZeroLenght(releaseVehicleModel.getRetailPrice()))? "(价格: ".concat(releaseVehicleModel.getRetailPrice()).concat(")"): "";
        detailVehicleTitle = (!GeneralUtils.isNullOrZeroLenght(releaseVehicleModel.getWarehAddr()))
                ?priceString.concat(releaseVehicleModel.getWarehAddr()): priceString;
        detailVehicleTitleTextView.setText(detailVehicleTitle);

        marketPriceEditText = findViewById(R.id.editText_editReleaseVehi_marketPrice);
        terminalPriceEditText = findViewById(R.id.editText_editReleaseVehi_terminalPrice);
        invoicePriceEditText = findViewById(R.id.editText_editReleaseVehi_invoicePrice);
        remarkEditText = findViewById(R.id.editText_editReleaseVehi_remark);

        // An empty price starts as "0", so confirming without edits sends "0" rather than an empty
        // string. An empty remark leaves its field blank.
        if (!GeneralUtils.isNullOrZeroLenght(releaseVehicleModel.getMarketPrice())) {
            marketPriceEditText.setText(releaseVehicleModel.getMarketPrice());
        } else {
            marketPriceEditText.setText("0");
        }
        if (!GeneralUtils.isNullOrZeroLenght(releaseVehicleModel.getTerminalPrice())) {
            terminalPriceEditText.setText(releaseVehicleModel.getTerminalPrice());
        } else {
            terminalPriceEditText.setText("0");
        }
        if (!GeneralUtils.isNullOrZeroLenght(releaseVehicleModel.getInvoicePrice())) {
            invoicePriceEditText.setText(releaseVehicleModel.getInvoicePrice());
        } else {
            invoicePriceEditText.setText("0");
        }
        if (!GeneralUtils.isNullOrZeroLenght(releaseVehicleModel.getRemark())) {
            remarkEditText.setText(releaseVehicleModel.getRemark());
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        System.out.println("按下了back键  onBackPressed");
    }

    /**
     * Back calls finish() directly, not through AppManager, because this activity never registers
     * there; returning false reports the key as not consumed.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if ((keyCode == KeyEvent.KEYCODE_BACK)) {//监控/拦截/屏蔽返回键
            System.out.println("按下了back键  onKeyDown()");
            // 销毁当前Activity
            finish();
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
}
