/*
 * Launches a VIN scanning screen and relays its results to a web page as JavaScript calls, and
 * separately passes a true/false map result to a Java callback. The first getInstance call keeps
 * the activity, prepares four recognition files through StreamUtil and asks for any missing camera
 * and phone state permissions. After setWebView, callResult builds an escaped vinReaderCallback
 * call and runs it on the UI thread, so it may be called from any thread. mapResult forwards to
 * whichever MapCallback was set last.
 */
package com.minovel;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.webkit.WebView;

import com.minovel.activity.ScanVinActivity;
import com.minovel.utils.StreamUtil;

import java.util.ArrayList;
import java.util.List;

public class VinReader {
    public static final String TAG = "VinReader";
    private static VinReader mInstance;

    private Activity mActivity = null;
    private WebView mWebView = null;
    private MapCallback mMapCallback;
    private String filePath;

    private VinReader(Activity activity) {
        mActivity = activity;
        // This has to come after mActivity is assigned, since getActivity() reads that field.
        ContextCompat.checkSelfPermission(getActivity().getApplicationContext(), android.Manifest.permission.CAMERA);

        // The four files are handed to StreamUtil.initLicenseFile by name here, so they are set up
        // on the first getInstance call, before any read method can run.
        StreamUtil.initLicenseFile(activity, "00C29872003437088ACE.lic");
        StreamUtil.initLicenseFile(activity, "nc_vin.bin");
        StreamUtil.initLicenseFile(activity, "nc_vin.dic");
        StreamUtil.initLicenseFile(activity, "nc_vin.param");
        List<String> permList=new ArrayList<>();
        if(ContextCompat.checkSelfPermission(activity, android.Manifest.permission.CAMERA)!=PackageManager.PERMISSION_GRANTED){//相机权限
            permList.add(android.Manifest.permission.CAMERA);
        }
        if(ContextCompat.checkSelfPermission(activity, android.Manifest.permission.READ_PHONE_STATE)!=PackageManager.PERMISSION_GRANTED){
            permList.add(android.Manifest.permission.READ_PHONE_STATE);
        }
        if (!permList.isEmpty()) {
            String[] permArray = new String[permList.size()];
            permList.toArray(permArray);
            ActivityCompat.requestPermissions(activity, permArray,0);
        }
    }

    public String getFilePath(){
        return  filePath;
    }
    public void setFilePath(String filePath){ this.filePath=filePath;}

    /**
     * Only the first call constructs the object; later activities are ignored here, but
     * setActivity can swap one in, and the read methods and callResult then use it.
     */
    public static VinReader getInstance(Activity activity) {
        if (mInstance == null) {
            mInstance = new VinReader(activity);
        }
        return mInstance;
    }

    public Activity getActivity() {
        return mActivity;
    }

    public void setActivity(Activity activity) {
        mActivity = activity;
    }

    public WebView getWebView() {
        return mWebView;
    }

    public void setWebView(WebView webView) {
        mWebView = webView;
    }

    /**
     * toRead and toFuzzyRead both start ScanVinActivity with no extras; when there is no activity
     * they only log.
     */
    public void toRead() {
        if (mActivity == null) {
            debug("activity context is null, can not to VinRead");
            return;
        }
        Intent intent = new Intent(mActivity, ScanVinActivity.class);
        mActivity.startActivity(intent);
    }

    public void toFuzzyRead() {
        if (mActivity == null) {
            debug("activity context is null, can not to VinRead");
            return;
        }
        Intent intent = new Intent(mActivity, ScanVinActivity.class);
        mActivity.startActivity(intent);
    }

    public void callResult(final String message,final String tag) {
        if (mWebView == null) {
            debug("webview is null can not callback to javascript page");
            return;
        }
        final String jsCallback = "javascript:vinReaderCallback("+
                "\""+ escapeJs(message)+"\"" +
                ","+"\""+escapeJs(tag)+"\");";
        // WebView calls must happen on the UI thread, so loading is posted through the activity;
        // this means callResult needs both a web view and an activity to be set.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mWebView.loadUrl(jsCallback);
            }
        });
    }

    //转义后放入JS字符串字面量，防止识别内容注入脚本
    private static String escapeJs(String s) {
        if (s == null) {
            return "null";
        }
        // Backslashes go first so the escapes added afterwards are not doubled; a VIN text such as
        // AB"1 reaches the page as "AB\"1", and a null value arrives as the string null.
        return s.replace("\\", "\\\\")
                .replace("\"", "\\\"")
                .replace("\n", "\\n")
                .replace("\r", "\\r")
                .replace("\u2028", "\\u2028")
                .replace("\u2029", "\\u2029");
    }

    /**
     * Always logs the result, but notifies the callback only if one was set; a later
     * setMapCallback replaces the earlier callback.
     */
    public void mapResult(boolean result) {
        debug("map result ok = " + result);
        if (mMapCallback != null) {
            mMapCallback.mapped(result);
        }
    }

    public void setMapCallback(MapCallback callback) {
        mMapCallback = callback;
    }

    private void debug(String msg) {
        Log.e(TAG, msg);
    }


    /**
     * Receives the flag from mapResult on whichever thread called mapResult.
     */
    public static interface MapCallback {
        void mapped(boolean ok);
    }
}
