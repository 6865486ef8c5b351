/*
 * Lets the user scan a certificate QR code and submit it. onCreate sets up the navigation bar,
 * registers this activity as the QR reader's listener and binds the scan button. The scan callback
 * stores the decoded text in scanResultStr and shows it, and the submit button checks that string
 * before sending it through CJ_BusinessCenterReqObject. A successful submit clears the stored
 * text, so each scan can be submitted once.
 */
package cn.melleria.app.pkb.pages.businesscenter.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import cn.melleria.app.pkb.R;
import cn.melleria.app.pkb.utility.constant.CJ_BusinessCenterReqObject;
import cn.melleria.app.pkb.utility.network.ITRequestResult;

import com.prisatro.basefoundation.tools.AppManager;
import com.prisatro.basefoundation.tools.GeneralUtils;
import com.prisatro.basefoundation.utility.ButtonOnMultiClick;
import com.prisatro.qrcodelib.QrCodeReader;

public class CJ_CertRecordOldActivity extends AppCompatActivity implements QrCodeReader.QrCodeReaderOnListener{

    /**
     * Starts empty in onCreate, is set only by the scan callback and is cleared after a successful
     * submit; submit refuses to send while it is empty.
     */
    private String scanResultStr;//二维码扫描结果
    private QrCodeReader certRecordQrCodeReader;
    private ImageButton scanCertImageButton;
    private TextView scanResultTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_certrecordold);

        //初始化顶部导航栏
        TextView titleTv = (TextView) findViewById(R.id.text_navTitle);
        titleTv.setText("合格证收录");

        //添加Activity到堆栈
        AppManager.getInstance().addActivity(this);

        //返回按钮
        View backButton = findViewById(R.id.btn_navBack);
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                AppManager.getInstance().finishActivity(CJ_CertRecordOldActivity.this);
            }
        });

        //提交按钮
        TextView rightBtn = (TextView) findViewById(R.id.btn_navRight);
        rightBtn.setText("提交");
        rightBtn.setTextColor(getResources().getColor(R.color.bg_blue));
        rightBtn.setVisibility(View.VISIBLE);
        rightBtn.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                certRecord_submitButtonClick();
            }
        });

        //初始化二维码扫描识别对象
        scanResultStr = "";
        certRecordQrCodeReader = QrCodeReader.getInstance(this);
        // Without this listener registration, scan results would never reach
        // qrCodeReaderScanSuccessClick.
        certRecordQrCodeReader.setmQrCodeReaderOnListener(this);

        //初始化UI
        _initWithConfigCertRecordView();
    }

    /*提交*/
    private void certRecord_submitButtonClick(){

        // Stops here when nothing has been scanned yet or a successful submit has already cleared
        // the result.
        if (GeneralUtils.isNullOrZeroLenght(scanResultStr)){

            Toast.makeText(getApplicationContext(), "请先扫描合格证二维码", Toast.LENGTH_SHORT).show();
            return;
        }

        // Only text with this exact prefix is sent; any other QR code is rejected with a toast and
        // no request is made.
        if (!scanResultStr.startsWith("ZCCCHGZ_V")){

            Toast.makeText(getApplicationContext(), "请扫描正确的合格证二维码", Toast.LENGTH_SHORT).show();
            return;
        }

        CJ_BusinessCenterReqObject.reloadSubmitCertRecordReqUrl(this, new ITRequestResult() {
            @Override
            public void onSuccessful(int successful, String message, String str, String obj) {

                Toast.makeText(getApplicationContext(), "提交成功！", Toast.LENGTH_SHORT).show();
                //清空扫描结果
                scanResultStr = "";
                scanResultTextView.setText("二维码扫描结果");
            }

            @Override
            public void onError(int errorCode, String message, String obj) {

                // On error or failure scanResultStr is kept, so the user can press submit again
                // without rescanning.
                Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(String exception) {

                Toast.makeText(getApplicationContext(), exception, Toast.LENGTH_SHORT).show();
            }
        }, scanResultStr);
    }

    /*初始化UI*/
    private void _initWithConfigCertRecordView(){

        //合格证扫描
        scanCertImageButton = (ImageButton) findViewById(R.id.imageBtn_certRecordOld_scanCert);
        scanCertImageButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                certRecord_scanCertImageButton();
            }
        });

        //扫描结果
        scanResultTextView = (TextView) findViewById(R.id.textView_certRecordOld_scanResult);
    }

    /*合格证扫描*/
    private void certRecord_scanCertImageButton(){

        // The reader reports its result later through qrCodeReaderScanSuccessClick rather than
        // returning it here.
        certRecordQrCodeReader.toQrCodeRead();
    }

    /*扫描结果*/
    @Override
    public void qrCodeReaderScanSuccessClick(String qrCodeStr, String qrCodeReaderType) {

        // A new scan replaces any earlier unsent result; the text is stored as given and its
        // prefix is checked only when submitting.
        scanResultStr = qrCodeStr;
        scanResultTextView.setText(scanResultStr);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        System.out.println("按下了back键  onBackPressed");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //Android返回键的点击事件，改为AppManager的逻辑
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            System.out.println("按下了back键  onKeyDown()");
            // The back key is handled here instead of being passed to super.onKeyDown, so the
            // activity is removed through AppManager, the same stack it was added to in onCreate.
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
}
