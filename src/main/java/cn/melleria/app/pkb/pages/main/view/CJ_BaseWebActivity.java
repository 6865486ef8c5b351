/*
 * Shows a web page in an embedded WebView, taking the title and URL from the "WebBaseTitle" and
 * "WebBaseUrl" intent extras. The activity registers with AppManager when created, and both the
 * back arrow and the back key close it through AppManager.finishActivity. A WebViewClient keeps
 * link navigation inside the view and cancels loads that meet a certificate error.
 */
package cn.melleria.app.pkb.pages.main.view;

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

import com.prisatro.basefoundation.tools.AppManager;
import com.prisatro.basefoundation.utility.ButtonOnMultiClick;

/** 通用网页 */
public class CJ_BaseWebActivity extends AppCompatActivity {
    // 网页标题
    private String baseWebTitle;
    // 网页加载地址
    private String baseWebUrl;
    // webView
    private WebView baseWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Once the layout is set, the activity is added to AppManager's stack, which both close
        // paths below use to finish it.
        setContentView(R.layout.activity_baseweb);
        // 将Activity添加进入到栈中
        AppManager.getInstance().addActivity(this);

        TextView navTitle = findViewById(R.id.text_navTitle);
        View navBackView = findViewById(R.id.btn_navBack);
        navBackView.setVisibility(View.VISIBLE);
        navBackView.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                // 将Activity添加出栈
                AppManager.getInstance().finishActivity(CJ_BaseWebActivity.this); // 关闭当前Activity
            }
        });

        // The extra keys are plain string literals, so callers must put the title and URL under
        // exactly these names.
        Intent intent = this.getIntent();
        baseWebTitle = intent.getStringExtra("WebBaseTitle");
        baseWebUrl = intent.getStringExtra("WebBaseUrl");
        // 设置标题
        navTitle.setText(baseWebTitle);
        // 配置&加载网页
        _initWithConfigBaseWebView();

    }

    // 配置&加载网页
    private void _initWithConfigBaseWebView() {
        // The URL is loaded first, and the settings below are applied to the same WebView after
        // that call.
        baseWebView = findViewById(R.id.webView_base);
        // 设置网页链接加载地址
        baseWebView.loadUrl(baseWebUrl);
        // 允许JavaScript自动打开窗口
        baseWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // 配置是否支持缩放
        baseWebView.getSettings().setSupportZoom(true);
        baseWebView.getSettings().setBuiltInZoomControls(false);
        baseWebView.getSettings().setUseWideViewPort(false);
        baseWebView.getSettings().setLoadWithOverviewMode(true);
        baseWebView.getSettings().setDatabaseEnabled(true);
        baseWebView.getSettings().setDomStorageEnabled(true);
        baseWebView.getSettings().setJavaScriptEnabled(true);

        // 如果不设置WebViewClient，请求会跳转系统浏览器
        baseWebView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // From API 21 the request's URL goes through the same scheme check as the string
                // callback, and returning true keeps navigation inside the page.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    return shouldOverrideUrlLoading(view, request.getUrl().toString());
                } else {
                    view.loadUrl(request.toString());
                }
                return true;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // http and https URLs are loaded again in this same WebView. Every other scheme
                // also returns true without loading, so the WebView never navigates by itself and
                // such links do nothing.
                if (url.startsWith("http:") || url.startsWith("https:") ) {
                    view.loadUrl(url);
                    return true;
                }
                return true;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();  // 证书校验失败时中止加载
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        System.out.println("按下了back键  onBackPressed");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key closes the page through AppManager instead of stepping back in page
        // history, and returns false; every other key goes to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            System.out.println("按下了back键  onKeyDown()");
            // 将Activity添加出栈
            AppManager.getInstance().finishActivity(CJ_BaseWebActivity.this); // 关闭当前Activity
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
