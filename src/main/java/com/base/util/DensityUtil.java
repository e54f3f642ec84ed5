/*
 * Converts between dp and pixels using the display density of BaseApp.context, rounding to the
 * nearest int.
 */
package com.base.util;

import android.content.Context;

import com.base.BaseApp;

public class DensityUtil {

    /**
     * dp转px
     */
    public static int dpToPx(float dpValue) {
        // Adding 0.5 before the int cast rounds: 10 dp at density 2.75 is 27.5 + 0.5, cast to 28
        // px.
        float scale = BaseApp.context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 转换像素为dp
     */
    public static int pxToDp(Context context, float pxValue) {
        // Same rounding in reverse: 28 px at density 2.75 is about 10.18 + 0.5, cast to 10 dp.
        final float scale = BaseApp.context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }
}
