package com.prisatro.basefoundation.tools;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 动态权限检查
 */
public class PermissionsUtil{
    private boolean isPerOn = false;
    private Activity activity;
    private int PERMISSION_CODE;
    public PermissionsUtil(Activity activity, int permission_code)
    {
this.activity = activity;
this.PERMISSION_CODE =permission_code;
    }

    /**
     * Returns true only when every listed permission is already granted. Otherwise it requests the
     * whole list and returns false, and the user's answer arrives later under PERMISSION_CODE.
     */
    public boolean getPermission(String[] mPermissionList)
    {
        if(Build.VERSION.SDK_INT>= Build.VERSION_CODES.M){
             isPerOn = checkPermissionAllGranted(activity,mPermissionList);
             if(!isPerOn)
            {
                ActivityCompat.requestPermissions(activity , mPermissionList, PERMISSION_CODE);
            }
        }else{
            //系统低于6.0直接执行
            isPerOn=true;
        }

        return isPerOn;
    }

    /**
     * Like getPermission, but first drops the storage permissions that the running system never
     * grants to this app (targetSdk 33): READ_EXTERNAL_STORAGE and WRITE_EXTERNAL_STORAGE from
     * Android 13 on, WRITE_EXTERNAL_STORAGE from Android 11 on (it has no effect there). Asking for
     * them would always come back denied and block the camera screens for good. Returns true when
     * every remaining permission is granted; otherwise requests the remaining missing ones under
     * PERMISSION_CODE and returns false. A null or empty list counts as granted.
     */
    public boolean getPermission2(String[] mPermissionList)
    {
        if (mPermissionList == null) {
            return true;
        }
        List<String> needed = new ArrayList<>();
        for (String permission : mPermissionList) {
            if (permission == null) {
                continue;
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                    && (Manifest.permission.READ_EXTERNAL_STORAGE.equals(permission)
                    || Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission))) {
                continue;
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
                    && Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission)) {
                continue;
            }
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                needed.add(permission);
            }
        }
        isPerOn = needed.isEmpty();
        if (!isPerOn) {
            ActivityCompat.requestPermissions(activity, needed.toArray(new String[0]), PERMISSION_CODE);
        }
        return isPerOn;
    }

    /**
     * An empty list counts as all granted.
     */
    private boolean checkPermissionAllGranted(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                // 只要有一个权限没有被授予, 则直接返回 false
                return false;
            }
        }
        return true;
    }

}
