/*
 * Asks the user for whichever of four runtime permissions the app does not yet hold: fine
 * location, external storage write, camera and phone state. The request runs in the private
 * constructor, and getInstance builds that object only on its first call, so the check happens
 * once per process against the first activity passed in. The web view and file path are only
 * stored and returned by their setters and getters.
 */
package cn.melleria.app.pkb.permission;

import android.app.Activity;
import android.content.pm.PackageManager;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import android.util.Log;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.List;

public class Permission {
    public static final String TAG = "Permission";
    private static Permission mInstance;

    private Activity mActivity = null;
    private WebView mWebView = null;
    private String filePath;

    private Permission(Activity activity) {
        mActivity = activity;
        //支持多个权限的自动申请
        List<String> permList=new ArrayList<>();
        // Each permission is checked on its own so that only missing ones are requested; if all
        // four are already granted, no request is made.
        if (ContextCompat.checkSelfPermission(activity, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            permList.add(android.Manifest.permission.ACCESS_FINE_LOCATION);
        }
        if (ContextCompat.checkSelfPermission(activity, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            permList.add(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (ContextCompat.checkSelfPermission(activity, android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            permList.add(android.Manifest.permission.CAMERA);
        }
        if (ContextCompat.checkSelfPermission(activity, android.Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            permList.add(android.Manifest.permission.READ_PHONE_STATE);
        }
        if (!permList.isEmpty()) {
            String[] permArray = new String[permList.size()];
            permList.toArray(permArray);
            // Uses request code 0; the user's answer arrives in the activity's
            // onRequestPermissionsResult, not in this class.
            ActivityCompat.requestPermissions(activity, permArray, 0);
        }
    }

    public String getFilePath(){
        return  filePath;
    }
    public void setFilePath(String filePath){ this.filePath=filePath;}

    /**
     * Later calls return the first instance and ignore their argument.
     */
    public static Permission getInstance(Activity activity) {
        if (mInstance == null) {
            mInstance = new Permission(activity);
        }
        return mInstance;
    }

    public void setWebView(WebView webView) {
        mWebView = webView;
    }


    private void debug(String msg) {
        Log.e(TAG, msg);
    }
}
