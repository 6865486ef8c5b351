/*
 * Checks runtime permissions for one activity and, when any is missing, asks the system for all of
 * them using the code given at construction. The user's answer arrives in that activity's own
 * permission-result callback under the same code, not here. Below API 23 permissions are granted
 * at install, so every check reports success.
 */
package cn.melleria.app.pkb.pages.utility.tools;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.PermissionChecker;

/**
 * 权限处理类
 */
public class PermissionsUtil {

    private Activity activity;
    private int PERMISSION_CODE;//权限申请码

    public PermissionsUtil(Activity activity, int permission_code) {
        this.activity = activity;
        this.PERMISSION_CODE = permission_code;
    }

    /**
     * Holds the last result of getPermission and is set nowhere else.
     */
    private boolean isPerOn = false;//权限是否开启

    /**
     * 获取权限
     *
     * @param permission
     * @return
     */
    public boolean getPermission(String[] permission) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // A false result means a request was just sent, not that it was refused; callers must
            // wait for the activity's callback to learn the outcome.
            isPerOn = checkPermissionAllGranted(activity, permission);
            if (!isPerOn) {
                ActivityCompat.requestPermissions(activity, permission, PERMISSION_CODE);//申请权限
            }
        } else {
            isPerOn = true;
        }
        return isPerOn;
    }

    /**
     * 检查所有的权限是否允许
     *
     * @param context
     * @param permissions
     * @return
     */
    private boolean checkPermissionAllGranted(Context context, String[] permissions) {
        // An empty array skips the loop and counts as all granted.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                // 只要有一个权限没有被授予, 则直接返回 false
                return false;
            }
        }
        return true;
    }

    /**
     * api>=23 的权限检查
     *
     * @param context
     * @param permissions
     * @return
     */
    private boolean lacksPermissionsMoreM(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (PermissionChecker.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }

        return true;
    }
}
