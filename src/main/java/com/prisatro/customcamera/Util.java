/*
 * Static helpers for camera setup: picking the supported preview size that best matches a surface,
 * and checking that a set of runtime permissions have all been granted.
 */
package com.prisatro.customcamera;

import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Camera;

import androidx.core.content.ContextCompat;

import java.util.List;

public class Util {

    /* 与预览屏幕最接近的尺寸 */
    public static Camera.Size getCloselyPreSize(boolean isPortrait, int surfaceWidth,
                                                int surfaceHeight, List<Camera.Size> preSizeList) {

        // 调整宽高
        int ReqTmpWidth;
        int ReqTmpHeight;
        if (isPortrait) {
            // In portrait the surface's sides are swapped before comparing, so a 1080 by 1920
            // portrait surface is requested as 1920 by 1080.
            ReqTmpWidth = surfaceHeight;
            ReqTmpHeight = surfaceWidth;
        } else {
            ReqTmpWidth = surfaceWidth;
            ReqTmpHeight = surfaceHeight;
        }

        // 先查找与请求宽高完全相同的预览大小
        for (Camera.Size size : preSizeList) {
            if ((size.width == ReqTmpWidth) && (size.height == ReqTmpHeight)) {
                return size;
            }
        }

        // 在查找现有的预览大小中与传进来的屏幕大小最为接近的大小
        float reqRatio = (float) ReqTmpWidth / ReqTmpHeight;
        float previewDisparity = Float.MAX_VALUE;
        // 记录最相近的尺寸
        Camera.Size closelySize = null;
        for (Camera.Size size : preSizeList) {
            // 计算宽高比差值
            float disparity = Math.abs(reqRatio - (float) size.width / size.height);
            if (disparity < previewDisparity) {
                closelySize = size;
                previewDisparity = disparity;
            }
        }
        return closelySize;
    }

    /* 获取应用需要的权限是否全部通过 */
    public static boolean checkPermissionAllGranted(Context mContext,String[] permissions){
        // An empty array skips the loop and returns true.
        for (String permission : permissions){
            // 如果有一个没有同意，立即return false.
            if (ContextCompat.checkSelfPermission(mContext, permission) != PackageManager.PERMISSION_GRANTED)
                return false;
        }
        return true;
    }
}
