/*
 * Converts dp to pixels by delegating to DisplayUtils, with the arguments in the other order.
 */
package com.jg.utils;

import android.content.Context;

/**
 * 屏幕尺寸换算（换算由 DisplayUtils 完成）
 */
public class ScreenUtil {

    public static int getPxByDp(int dp, Context context) {
        return DisplayUtils.dipToPix(context, dp);
    }
}
