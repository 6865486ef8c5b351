/*
 * Launches the QR and barcode scanner screen and passes scan results back into a web page as a
 * JavaScript call. The first getInstance call keeps its activity and asks for any missing camera
 * and phone state permissions. The page's WebView must then be set with setWebView before
 * callResult can deliver anything. callResult escapes both strings and loads a javascript: URL
 * that calls qrCodeReaderCallback with them.
 */
package cn.melleria.app.pkb.qrcode;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.List;

import com.zbar.activity.CaptureActivity;

public class QrCodeReader {
    public static final String TAG = "QrCodeReader";
    private static QrCodeReader mInstance;

    private Activity mActivity = null;
    private WebView mWebView = null;
    private String filePath;

    private QrCodeReader(Activity activity) {
        mActivity = activity;
        // All missing permissions are requested together in a single call with code 0.
        List<String> missing = new ArrayList<String>();
        if(ContextCompat.checkSelfPermission(activity, android.Manifest.permission.CAMERA)!=PackageManager.PERMISSION_GRANTED){//相机权限
            missing.add(android.Manifest.permission.CAMERA);
        }
        if(ContextCompat.checkSelfPermission(activity, android.Manifest.permission.READ_PHONE_STATE)!=PackageManager.PERMISSION_GRANTED){
            missing.add(android.Manifest.permission.READ_PHONE_STATE);
        }
        if(!missing.isEmpty()){
            ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]),0);
        }
    }

    public String getFilePath(){
        return  filePath;
    }
    public void setFilePath(String filePath){ this.filePath=filePath;}

    /**
     * Only the first activity passed in is kept, so the permission request and every scanner
     * launch are tied to it.
     */
    public static QrCodeReader getInstance(Activity activity) {
        if (mInstance == null) {
            mInstance = new QrCodeReader(activity);
        }
        return mInstance;

    }

    public void setWebView(WebView webView) {
        mWebView = webView;
    }

    /**
     * Both read entry points start the same CaptureActivity with no extras; when there is no
     * activity they only log.
     */
    public void toQrCodeRead(){
        if (mActivity == null) {
            debug("activity context is null, can not to VinRead");
            return;
        }
        Intent intent = new Intent(mActivity, CaptureActivity.class);
        mActivity.startActivity(intent);
    }
    public void toBarCodeRead(){
        if (mActivity == null) {
            debug("activity context is null, can not to VinRead");
            return;
        }
        Intent intent = new Intent(mActivity, CaptureActivity.class);
        mActivity.startActivity(intent);
    }
    public void callResult(String message,String tag ) {
        if (mWebView == null) {
            debug("webview is null can not callback to javascript page");
            return;
        }
       // Each value is escaped and wrapped in double quotes, so message ab"c with tag t becomes
       // javascript:qrCodeReaderCallback ("ab\"c","t");
       final String jsCallback = "javascript:qrCodeReaderCallback ("+
                    "\""+ escapeJs(message)+"\"" +
                    ","+"\""+escapeJs(tag)+"\");";
            mWebView.loadUrl(jsCallback);

    }

    //转义后放入JS字符串字面量，防止扫描内容注入脚本
    private static String escapeJs(String s) {
        if (s == null) {
            return "null";
        }
        // Backslashes are doubled first, because doing it later would also double the backslashes
        // added for quotes and line breaks. % becomes the JS escape \x25, so no bare percent sign
        // sits in the javascript: URL while the page still receives a literal %. A null input
        // yields the text null, which ends up inside quotes as a string.
        return s.replace("\\", "\\\\")
                .replace("\"", "\\\"")
                .replace("%", "\\x25")
                .replace("\n", "\\n")
                .replace("\r", "\\r")
                .replace("\u2028", "\\u2028")
                .replace("\u2029", "\\u2029");
    }

    private void debug(String msg) {
        Log.e(TAG, msg);
    }
}
