/*
 * Picks a camera size from a supported list that fits a screen's aspect ratio, with one method for
 * preview sizes and one for picture sizes. Both methods first fold the screen ratio to a value of
 * at most 1, so portrait and landscape dimensions give the same target. The preview method only
 * considers sizes at least 500 tall, accepts a ratio difference below 0.037, and stops early on a
 * later match between 700 and 1200 tall. If nothing matches, it falls back to sizes whose ratio is
 * near the smallest one it saw. The picture method needs a ratio within 0.002 and keeps the
 * largest match.
 */
package com.minovel.utils;

import android.hardware.Camera;
import android.util.Log;

import java.util.List;

public class CameraManager {
    /**
     * 预览分辨率适配
     */
    public Camera.Size getAdapterPreviewSize(List<Camera.Size> ratioSizes, int width, int height) {
        //适配的分辨率尺寸
        Camera.Size optimalSize = null;
        //浮点形数据相比较时会出现误差，故取了个极小数来判断相比较的数是否在范围内
        double minDelta = 1.00;//记录最小的分辨率高宽比
        // For example, 1080x1920 gives 0.5625, and 1920x1080 gives 1.777, which is flipped to
        // 0.5625 below.
        double ratio = (double) width / height;//屏幕的宽高比
        //如果分辨的值是一个横屏的值即宽大于高，则将屏幕宽高比反转
        if (ratio > 1) {
            ratio = (double) height / width;
        }
        //遍历列表得到与屏幕比例差在范围内的规格
        for (int i = 0; i < ratioSizes.size(); i++) {
            //计算分辨率的高宽比
            double predictRatio = (double) ratioSizes.get(i).height / ratioSizes.get(i).width;
            //设定一个最小高，低于这个值将过滤
            if (ratioSizes.get(i).height >= 500) {
                //记录最小的预览比例
                if (predictRatio < minDelta) {
                    // minDelta starts at 1.00, so only ratios below 1 lower it. It is updated
                    // before the tolerance test, so it covers every size at least 500 tall, and
                    // the fallback loop reads it.
                    minDelta = predictRatio;
                }
                //找到最适合的宽分辨率
                if (Math.abs(predictRatio - ratio) < 0.037 && ratio - predictRatio < 0.037) {//找到小于0.037宽高比的分辨率
                    // A 1280x720 size has ratio 0.5625 and matches a 1080x1920 screen exactly. The
                    // early return applies only to a match after the first, so a first match that
                    // is already 700 to 1200 tall is just stored.
                    if (optimalSize != null) {//第一次optimalSize还没有赋值就先判断会报空指针
                        //设定优化分辨率的安全区域
                        if (ratioSizes.get(i).height > 700 && ratioSizes.get(i).height < 1200) {
                            Log.e("Adapter", "适配了最佳分辨率");
                            optimalSize = ratioSizes.get(i);
                            return optimalSize;
                        }
                        //如果当前分辨率比上一个更适合则替换
                        if (optimalSize.width < ratioSizes.get(i).width || optimalSize.height < ratioSizes.get(i).height) {
                            Log.e("Adapter", "正在匹配");
                            // Replacement happens when either dimension is larger, so the kept
                            // size is not always the one with the largest area.
                            optimalSize = ratioSizes.get(i);
                        }
                    } else {//第一个匹配的分辨率
                        optimalSize = ratioSizes.get(i);
                    }
                }
            }
        }
        // Any first-pass match wins over the fallback.
        if (optimalSize != null) {
            return optimalSize;
        }

        //当找不到合适的分辨率时则匹配高宽比最小的分辨率
        for (Camera.Size size : ratioSizes) {
            // The fallback only takes sizes within 0.005 of the smallest ratio recorded above.
            double predictRatio = (double) size.height / size.width;
            /**
             * 循环遍历出屏幕合适的宽高分辨率
             * 限制分辨率中高度大于等于500的分辨率
             * 只取高宽比与上面记录的最小高宽比接近的分辨率
             */
            //限制分辨率的下限
            if (size.height < 500) continue;
            //筛选优化分辨率
            if (Math.abs(predictRatio - minDelta) < 0.005) {//适配最小高宽比的分辨率
                if (optimalSize != null) {//第一次optimalSize还没有赋值就先判断会报空指针
                    //对优化分辨率设定安全区域
                    if (size.height > 700 && size.height < 1200) {
                        optimalSize = size;
                        return optimalSize;
                    }
                    //如果当前分辨率比上一个更适合则替换
                    if (optimalSize.width < size.width || optimalSize.height < size.height) {
                        Log.e("Adapter", "正在匹配");
                        optimalSize = size;
                    }
                } else {
                    optimalSize = size;
                }
            }
        }
        // This is null when the list is empty or every height is below 500, and the caller has to
        // handle that.
        return optimalSize;
    }

    /**
     * 图片分辨率适配
     */
    public Camera.Size getAdapterPictureSize(List<Camera.Size> ratioSizes, int width, int height) {
        //适配的分辨率尺寸
        Camera.Size optimalSize = null;
        // The picture method starts from height/width rather than width/height, but flipping
        // values above 1 gives the same folded ratio.
        double ratio = (double) height / width;//屏幕的高宽比
        //如果比例大于1，则将其反转
        if (ratio > 1) {
            ratio = (double) width / height;
        }
        //遍历列表找到比例匹配且尺寸最大的规格
        for (int i = 0; i < ratioSizes.size(); i++) {
            //计算分辨率的高宽比
            double predictRatio = (double) ratioSizes.get(i).height / ratioSizes.get(i).width;
            //比例大于1时反转，统一为小于等于1的比例
            if (predictRatio > 1) {
                // Sizes are folded too, so a list entry taller than it is wide still compares
                // correctly.
                predictRatio = (double) ratioSizes.get(i).width / ratioSizes.get(i).height;
            }
            // This tolerance is much tighter than in the preview method: 4000x3000 (0.75) never
            // matches a 0.5625 screen. There is no minimum height, and the method returns null
            // when nothing matches.
            if (Math.abs(predictRatio - ratio) < 0.002) {
                if (optimalSize == null || optimalSize.width < ratioSizes.get(i).width || optimalSize.height < ratioSizes.get(i).height) {
                    optimalSize = ratioSizes.get(i);
                }
            }
        }
        return optimalSize;
    }
}
