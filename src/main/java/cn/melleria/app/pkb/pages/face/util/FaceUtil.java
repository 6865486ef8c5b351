package cn.melleria.app.pkb.pages.face.util;

import android.content.Context;
import android.hardware.Camera;

import com.prisatro.customcamera.Util;

import java.util.List;

/**
 * Helpers of the face screens. They are the ones of the camera library (com.prisatro.customcamera
 * Util), reached under the name the face and attendance screens use.
 */
public class FaceUtil {

    /** 获取应用需要的权限是否全部通过: true when every permission is granted (also for none). */
    public static boolean checkPermissionAllGranted(Context context, String[] permissions) {
        return Util.checkPermissionAllGranted(context, permissions);
    }

    /**
     * 与预览屏幕最接近的尺寸: the camera size equal to the surface (landscape order), else the one
     * whose aspect ratio is closest; null for an empty list.
     */
    public static Camera.Size getCloselyPreSize(boolean isPortrait, int surfaceWidth, int surfaceHeight,
                                                List<Camera.Size> preSizeList) {
        return Util.getCloselyPreSize(isPortrait, surfaceWidth, surfaceHeight, preSizeList);
    }
}
