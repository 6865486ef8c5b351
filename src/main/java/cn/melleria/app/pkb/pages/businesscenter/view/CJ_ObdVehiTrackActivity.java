/*
 * Shows one vehicle's OBD track playback in a WebView. onCreate reads the vehicle model from the
 * intent, configures the WebView and then requests a track URL built from the vehicle's device
 * number and VIN. On success the response body is loaded as the page address; when an identifier
 * is missing, or on error, the TipLoadDialog shows a message instead. isObdTrackProgress is true
 * while the screen is in front and is passed to every ProgressHUD call; onPause and onDestroy
 * dismiss the dialog.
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

public class CJ_ObdVehiTrackActivity extends AppCompatActivity{
    /**
     * 定义成员变量
     */
    // OBD车辆运动轨迹
    private WebView obdTrackWebView;

    /**
     * 定义传递参数
     */
    private CJ_ObdVehicleModel obdVehicleModel;



    /**
     * 加载Loading
     */
    private TipLoadDialog obdTrackTipLoadDialog;
    /**
     * True from onCreate or onResume until onPause or onDestroy, and passed unchanged to each
     * ProgressHUD call in this class.
     */
    boolean isObdTrackProgress;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_obdvehitrack);

        // 标题栏 title
        TextView tv_navTitle = (TextView) findViewById(R.id.text_navTitle);
        tv_navTitle.setText("轨迹回放");
        // 返回
        View btn_navBack = findViewById(R.id.btn_navBack);
        btn_navBack.setVisibility(View.VISIBLE);
        btn_navBack.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                // The back button only finishes this activity; nothing in this class registers it
                // with AppManager, unlike the list screens.
                CJ_ObdVehiTrackActivity.this.finish();
            }
        });

        obdTrackTipLoadDialog = new TipLoadDialog(this);
        // Set here because the first load runs inside onCreate, before onResume has had a chance
        // to set it.
        isObdTrackProgress = true;

        // 传递参数
        Intent getIntent = getIntent();
        Bundle getBundle = getIntent.getExtras();
        // The intent must carry extras holding a Parcelable under "ObdVehicleModel", as
        // CJ_ObdVehicleActivity puts when its track button is tapped; if the extras are absent,
        // getBundle is null and this line throws.
        this.obdVehicleModel = getBundle.getParcelable("ObdVehicleModel");

        // 初始化视图
        _initWithConfigObdVehiTrackView();
        // Loading刷新数据加载
        _reloadWithObdVehiTrackData();


    }

    @Override
    protected void onResume() {
        super.onResume();
        isObdTrackProgress = true;
    }
    
    @Override
    protected void onPause() {
        super.onPause();
        if (obdTrackTipLoadDialog.isShowing()) {
            obdTrackTipLoadDialog.dismiss();
        }
        isObdTrackProgress = false;
    }

    /**
     * Must run before the data load, because the success callback loads into obdTrackWebView,
     * which is assigned only here.
     */
    private void _initWithConfigObdVehiTrackView() {
        obdTrackWebView = (WebView) findViewById(R.id.webView_obdVehiTrack);
        obdTrackWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

        // 支持缩放，内容适应屏幕，开启存储和JavaScript
        obdTrackWebView.getSettings().setSupportZoom(true);
        obdTrackWebView.getSettings().setBuiltInZoomControls(true);
        // A wide viewport combined with overview mode lays the page out at its own width, then
        // zooms out to fit the screen.
        obdTrackWebView.getSettings().setUseWideViewPort(true);
        obdTrackWebView.getSettings().setLoadWithOverviewMode(true);
        obdTrackWebView.getSettings().setDatabaseEnabled(true);
        obdTrackWebView.getSettings().setDomStorageEnabled(true);
        obdTrackWebView.getSettings().setJavaScriptEnabled(true);

        // 在WebView里接收超链接，并继续在WebView里打开
        obdTrackWebView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request)
            {
                // On API 21 and up the request is forwarded as a URL string to the overload below,
                // so both entry points share its http/https filter; returning true keeps the
                // WebView from handling the navigation itself.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    shouldOverrideUrlLoading(view, request.getUrl().toString());
                } else {
                    view.loadUrl(request.toString());
                }
                return true;
            }
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url)
            {
                // Links with any other scheme, such as tel: or a custom one, are consumed without
                // loading, so the current page stays in place.
                if(!url.startsWith("http:") && !url.startsWith("https:"))
                {
                    return true;
                }

                // http and https links are reloaded inside this same WebView rather than handed to
                // another app.
                view.loadUrl(url);
                return true;
            }
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any certificate error cancels the load, so a page whose certificate fails stays
                // unshown.
                handler.cancel();
            }
        });
    }
    private void _reloadWithObdVehiTrackData() {
        // 判断设备编号是否存在
        if (GeneralUtils.isNullOrZeroLenght(this.obdVehicleModel.getDevNo())) {
            ProgressHUD.showErrorWithStatus(this.obdTrackTipLoadDialog, "无设备编号!", this.isObdTrackProgress);
            return;
        }
        // 判断车架号是否存在
        if (GeneralUtils.isNullOrZeroLenght(this.obdVehicleModel.getVin())) {
            ProgressHUD.showErrorWithStatus(this.obdTrackTipLoadDialog, "无车架号!", this.isObdTrackProgress);
            return;
        }

        // The loading text stays until one of the three callbacks below dismisses it or replaces
        // it with an error.
        ProgressHUD.showLoadingWithStatus(this.obdTrackTipLoadDialog, "正在加载......", this.isObdTrackProgress);
        /** OBD车辆轨迹回放 */
        CJ_BusinessCenterReqObject.reloadGetAppOBDVehicleTrackReqUrl(this, new ITRequestResult() {
            @Override
            public void onSuccessful(int status_code, String status_message, String responseBody, String requestParameters) {
                ProgressHUD.dismiss(obdTrackTipLoadDialog, isObdTrackProgress);
                // The response body is used directly as the page URL for the track.
                obdTrackWebView.loadUrl(responseBody);
            }
            @Override
            public void onError(int error_code, String error_message, String requestParameters) {
                // On error or failure only the message is shown, and the WebView is left with no
                // page loaded.
                ProgressHUD.showErrorWithStatus(obdTrackTipLoadDialog, error_message, isObdTrackProgress);
            }
            @Override
            public void onFailure(String error_message) {
                ProgressHUD.showErrorWithStatus(obdTrackTipLoadDialog, error_message, isObdTrackProgress);
            }
        }, this.obdVehicleModel.getDevNo(), this.obdVehicleModel.getVin());
    }



    /**
     * 系统回退
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        System.out.println("按下了back键  onBackPressed");
    }
    /**
     * 系统回退
     * @param keyCode
     * @param event
     * @return
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            System.out.println("按下了back键  onKeyDown()");
            // The back key finishes the activity directly and returns false without calling the
            // super implementation.
            this.finish();
            return false;
        }else{
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * 退出当前Activity时候，进行的销毁工作
     */
    @Override
    protected void onDestroy(){
        super.onDestroy();
        System.out.println("执行 onDestroy()");
        // 如果当前Dialog显示, 则销毁Dialog
        if (this.obdTrackTipLoadDialog.isShowing()) {
            // The dialog is dismissed before its reference is cleared below, so its window does
            // not outlive the activity.
            this.obdTrackTipLoadDialog.dismiss();
        }
        this.isObdTrackProgress = false;
        this.obdTrackTipLoadDialog = null;
    }
}
