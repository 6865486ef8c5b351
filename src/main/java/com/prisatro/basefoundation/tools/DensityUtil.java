package com.prisatro.basefoundation.tools;

import android.content.res.Resources;

/**
 * Converts dp to pixels with the display density of the device. The density comes from
 * the system resources, so no Context is needed.
 */
public class DensityUtil {

    private DensityUtil() {
    }

    /**
     * dp to whole pixels, rounded to the nearest pixel. 0.5dp on a density of 3 gives 2px.
     */
    public static int dip2px(float dpValue) {
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
