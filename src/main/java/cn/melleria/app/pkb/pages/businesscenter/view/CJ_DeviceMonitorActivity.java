/*
 * Shows a full-map device monitoring page in a WebView whose address comes from a server request.
 * onCreate sets up the navigation bar and the WebView and its client, then requests the page URL
 * with an empty parameter map. On success the callback's desc string is loaded as the URL; on
 * error or failure a message is shown in the shared TipLoadDialog. The isObdMonitorProgress flag
 * is true while the activity is active and false after pause or destroy, and each ProgressHUD call
 * reads it at the moment it runs. The activity registers with AppManager, and the back button and
 * back key both finish it through AppManager.
 */
package cn.melleria.app.pkb.pages.businesscenter.view;

import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;

import cn.melleria.app.pkb.R;
import cn.melleria.app.pkb.utility.constant.CJ_BusinessCenterReqObject;
import cn.melleria.app.pkb.utility.network.ITRequestResult;

import com.prisatro.basefoundation.tools.AppManager;
import com.prisatro.basefoundation.utility.ButtonOnMultiClick;
import com.yaoqing.dialogtiplib.ProgressHUD;
import com.yaoqing.dialogtiplib.dialog_tip.TipLoadDialog;

import java.util.HashMap;

public class CJ_DeviceMonitorActivity extends AppCompatActivity {

    /**
     * Stays blank until the URL request succeeds; nothing else loads content into it.
     */
    private WebView deviceMonitorWebView;

    private TipLoadDialog obdMonitorTipLoadDialog;
    /**
     * Read by the request callbacks when they fire, not when the request starts, so a reply
     * arriving while paused passes false.
     */
    boolean isObdMonitorProgress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_devicemonitor);

        TextView titleTextView = findViewById(R.id.text_navTitle);
        titleTextView.setText("全图监控");

        // Registered with the same manager that the back button and back key later ask to finish
        // this activity.
        AppManager.getInstance().addActivity(this);

        View leftBackView = findViewById(R.id.btn_navBack);
        leftBackView.setVisibility(View.VISIBLE);

        leftBackView.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                AppManager.getInstance().finishActivity(CJ_DeviceMonitorActivity.this);
            }
        });

        TextView rightTitle = findViewById(R.id.btn_navRight);
        rightTitle.setText("筛选");
        rightTitle.setTextColor(getResources().getColor(R.color.bg_blue));
        // The button is hidden, so its handler, which only logs, cannot be reached from the
        // screen.
        rightTitle.setVisibility(View.GONE);

        rightTitle.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                deviceMonitor_rightFilterButtonClick();
            }
        });

        // Set before the request below so the first loading call sees true.
        isObdMonitorProgress = true;
        obdMonitorTipLoadDialog = new TipLoadDialog(this);

        _initWithConfigDeviceMonitorView();
        _reloadWithDeviceMonitorData(new HashMap<String, String>());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restores the flag cleared in onPause, so callbacks arriving after the user returns pass
        // true again.
        isObdMonitorProgress = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // A loading or error dialog is closed when the activity leaves the foreground, and the
        // flag then marks later callbacks as arriving while paused.
        if(obdMonitorTipLoadDialog.isShowing()) {
            obdMonitorTipLoadDialog.dismiss();
        }
        isObdMonitorProgress = false;
    }

    private void deviceMonitor_rightFilterButtonClick()
    {
        Log.d("deviceMonitor==>", "筛选");
    }

    private void _initWithConfigDeviceMonitorView()
    {
        deviceMonitorWebView = findViewById(R.id.webView_deviceMonitor);

        WebSettings webViewSettings = deviceMonitorWebView.getSettings();
        webViewSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        webViewSettings.setSupportZoom(true); // 支持缩放，默认为true。
        webViewSettings.setBuiltInZoomControls(true);//显示放大缩小 controler
        webViewSettings.setUseWideViewPort(true);// 设置此属性，可任意比例缩放。大视图模式
        webViewSettings.setLoadWithOverviewMode(true);// 和setUseWideViewPort(true)一起解决网页自适应问题

        // Scripts, DOM storage and database storage are enabled so the loaded page can run its own
        // code and keep data.
        webViewSettings.setDatabaseEnabled(true);
        webViewSettings.setDomStorageEnabled(true);
        webViewSettings.setJavaScriptEnabled(true);		//设置支持Javascript脚本

        // The client keeps every navigation inside this WebView and refuses pages with certificate
        // errors.
        deviceMonitorWebView.setWebViewClient(new WebViewClient() {
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // On API 21 and up the request's URL goes to the string overload, so both
                // overloads follow one scheme rule; its result is ignored and true is returned.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    shouldOverrideUrlLoading(view, request.getUrl().toString());
                } else {
                    view.loadUrl(request.toString());
                }
                return true;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Only http and https links are loaded, into this same WebView; any other scheme,
                // such as a tel: link, is dropped because both branches return true.
                if (url.startsWith("http:") || url.startsWith("https:") ) {

                    view.loadUrl(url);

                    return true;
                }
                return true;
            }

            // 处理https请求
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // The handler is never told to proceed, so the page is not shown over an invalid
                // certificate.
                handler.cancel(); // 证书校验失败时取消加载
            }
        });
    }

    /**
     * dataMap is forwarded as the request parameters; onCreate passes an empty map.
     */
    private void _reloadWithDeviceMonitorData(HashMap<String, String> dataMap)
    {
        ProgressHUD.showLoadingWithStatus(obdMonitorTipLoadDialog, "数据正在加载, 请稍候...", isObdMonitorProgress);

        CJ_BusinessCenterReqObject.reloadGetAppOBDDevicesTrackReqUrl(this, new ITRequestResult() {
            @Override
            public void onSuccessful(int successCode, String codeDesc, String desc, String flg) {
                ProgressHUD.dismiss(obdMonitorTipLoadDialog, isObdMonitorProgress);           // 隐藏
                // On success, desc carries the page address, not a text message.
                deviceMonitorWebView.loadUrl(desc);
            }

            @Override
            public void onError(int errorCode, String errorCodeDesc, String errorDesc) {
                // Only errorCodeDesc is displayed; errorDesc is not shown.
                ProgressHUD.showErrorWithStatus(obdMonitorTipLoadDialog, errorCodeDesc, isObdMonitorProgress); // 提示错误
            }

            @Override
            public void onFailure(String desc) {
                ProgressHUD.showErrorWithStatus(obdMonitorTipLoadDialog, desc, isObdMonitorProgress); // 提示错误
            }

        }, dataMap);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        System.out.println("按下了back键  onBackPressed");
    }

    /**
     * Back finishes through AppManager and returns false, so the key event is reported as not
     * consumed.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if ((keyCode == KeyEvent.KEYCODE_BACK)) {//监控/拦截/屏蔽返回键
            System.out.println("按下了back键  onKeyDown()");
            // 销毁当前Activity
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

        // Any dialog still open is dismissed before the reference is dropped, and the flag is
        // cleared.
        if(obdMonitorTipLoadDialog.isShowing()) {
            obdMonitorTipLoadDialog.dismiss();
        }
        isObdMonitorProgress = false;
        obdMonitorTipLoadDialog = null;
    }
}
