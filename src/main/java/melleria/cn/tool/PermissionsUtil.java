package melleria.cn.tool;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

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
