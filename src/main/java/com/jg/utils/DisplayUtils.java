/*
 * Converts dp to pixels using the screen density.
 */
package com.jg.utils;

import android.content.Context;

/**
 * 屏幕尺寸换算工具类
 */
public class DisplayUtils {

    /**
     * dp 转为像素
     */
    public static int dipToPix(Context context, float dip) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds a positive result to the nearest pixel: 10dp at
        // density 2.75 is 27.5, giving 28.
        return (int) (dip * density + 0.5f);
    }
}
