/*
 * Shows the current position of one OBD vehicle by loading, in a WebView, a page whose address is
 * returned by a request. onCreate reads the vehicle model from the intent, configures the WebView
 * and then requests the address by device number. A blank device number stops before any request
 * and shows an error instead. The success callback loads the returned string as the URL. Link
 * clicks stay inside the same WebView only for http and https, and a certificate error cancels the
 * load.
 */
package cn.melleria.app.pkb.pages.businesscenter.view;

import android.content.Intent;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import cn.melleria.app.pkb.R;
import cn.melleria.app.pkb.pages.businesscenter.model.CJ_ObdVehicleModel;
import cn.melleria.app.pkb.utility.constant.CJ_BusinessCenterReqObject;
import cn.melleria.app.pkb.utility.network.ITRequestResult;

import com.prisatro.basefoundation.tools.GeneralUtils;
import com.prisatro.basefoundation.utility.ButtonOnMultiClick;
import com.yaoqing.dialogtiplib.ProgressHUD;
import com.yaoqing.dialogtiplib.dialog_tip.TipLoadDialog;

/**
 * @category OBD车辆 -当前实时位置页面
 */
public class CJ_ObdVehiLocationActivity extends AppCompatActivity {

    private CJ_ObdVehicleModel obdVehicleModel;
    /**
     * Passed to each ProgressHUD call. It is true from onCreate until onDestroy, because this
     * screen has no onPause that clears it.
     */
    boolean isObdLocationProgress;// 进度
    private TipLoadDialog obdLocationTipLoadDialog;// 数据加载弹窗
    private WebView obdLocationWebView;// 当前位置Web视图


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_obdvehilocation);
        TextView navTitle = findViewById(R.id.text_navTitle);
        navTitle.setText("当前位置");

        View _navBackButton = findViewById(R.id.btn_navBack);
        _navBackButton.setVisibility(View.VISIBLE);
        _navBackButton.setOnClickListener(new ButtonOnMultiClick() {// 返回按钮
            @Override
            public void onMultiClick(View vw) {
                finish();
            }
        });

        obdLocationTipLoadDialog = new TipLoadDialog(this);
        isObdLocationProgress = true;

        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // The caller must supply a parcelable under "ObdVehicleModel"; its device number drives
        // the request.
        obdVehicleModel = bundle.getParcelable("ObdVehicleModel");

        // The WebView is set up before loading starts, so the URL from the callback opens with
        // these settings and this client.
        _initWithConfigObdVehiLocationView();
        _reloadWithObdVehiLocationData();
    }

    // 1.配置OBD车辆 -当前实时位置视图
    private void _initWithConfigObdVehiLocationView() {
        obdLocationWebView = findViewById(R.id.webView_obdVehiLocation);
        obdLocationWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        obdLocationWebView.getSettings().setSupportZoom(true);//设置可以支持缩放
        obdLocationWebView.getSettings().setBuiltInZoomControls(true);//设置出现缩放工具
        // Together with overview mode on the next line, the wide viewport lets the page lay out at
        // its own width and open zoomed out to fit the screen.
        obdLocationWebView.getSettings().setUseWideViewPort(true);//使用宽视口
        obdLocationWebView.getSettings().setLoadWithOverviewMode(true);
        obdLocationWebView.getSettings().setDatabaseEnabled(true);
        obdLocationWebView.getSettings().setDomStorageEnabled(true);
        // Lets the loaded page run scripts and keep local DOM and database storage.
        obdLocationWebView.getSettings().setJavaScriptEnabled(true);
        obdLocationWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Forwards the newer callback to the string overload with the URL text. It returns
                // true in every case, so the WebView never handles the link on its own.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    shouldOverrideUrlLoading(view, request.getUrl().toString());
                } else {
                    shouldOverrideUrlLoading(view, request.toString());
                }
                return true;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 只在当前WebView中加载http:/https:链接，其他链接忽略
                if (url.startsWith("http:") || url.startsWith("https:")) {
                    view.loadUrl(url);
                    return true;
                }
                // Links without an http or https scheme are also reported as handled, so they are
                // dropped instead of being passed on.
                return true;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();//证书错误时中止加载
            }
        });
    }

    // 2.OBD车辆 -当前车辆位置....加载数据
    private void _reloadWithObdVehiLocationData() {
        // A null or empty device number ends here with an error tip and no request.
        if (GeneralUtils.isNullOrZeroLenght(obdVehicleModel.getDevNo())) {
            ProgressHUD.showErrorWithStatus(obdLocationTipLoadDialog, "无设备编号!", isObdLocationProgress);
            return;
        }

        ProgressHUD.showLoadingWithStatus(obdLocationTipLoadDialog, "正在加载......", isObdLocationProgress);
        CJ_BusinessCenterReqObject.reloadGetAppOBDVehicleLocationReqUrl(this, new ITRequestResult() {
            @Override
            public void onSuccessful(int code, String description, String dataString, String dataArray) {
                ProgressHUD.dismiss(obdLocationTipLoadDialog, isObdLocationProgress);
                // The payload string is passed directly to loadUrl as the page address.
                obdLocationWebView.loadUrl(dataString);
            }

            @Override
            public void onError(int code, String description, String dataString) {
                ProgressHUD.showErrorWithStatus(obdLocationTipLoadDialog, description, isObdLocationProgress);
            }

            @Override
            public void onFailure(String message) {
                ProgressHUD.showErrorWithStatus(obdLocationTipLoadDialog, message, isObdLocationProgress);
            }
        }, obdVehicleModel.getDevNo());
    }


    //按键back关闭视图
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        System.out.println("按下了back键  onBackPressed");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed and closes the screen with finish, without calling super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            System.out.println("按下了back键  onKeyDown()");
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
        // The dialog is dismissed before its reference is cleared, so its window does not outlive
        // the activity.
        if (obdLocationTipLoadDialog.isShowing()) {
            obdLocationTipLoadDialog.dismiss();
        }
        isObdLocationProgress = false;
        obdLocationTipLoadDialog = null;
    }
}
