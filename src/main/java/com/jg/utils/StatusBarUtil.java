/*
 * Makes the window draw under a coloured status bar and pads the given view down by the bar's
 * height, so its content stays visible.
 */
package com.jg.utils;

import android.app.Activity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 沉浸式状态栏工具类
 */
public class StatusBarUtil {

    /**
     * 内容延伸到状态栏下方，状态栏设为 colorRes 颜色，view 顶部留出状态栏高度
     */
    public static void initSystemBarWithImmerged(Activity activity, View view, int colorRes) {
        Window window = activity.getWindow();
        // A translucent status bar would ignore the colour set below, so that flag is cleared.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // setStatusBarColor only takes effect with this flag set, and these window calls need API
        // 21 or later.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(activity.getResources().getColor(colorRes));
        // The top padding is replaced rather than added to, so repeated calls do not push the view
        // further down.
        view.setPadding(view.getPaddingLeft(), getStatusBarHeight(activity),
                view.getPaddingRight(), view.getPaddingBottom());
    }

    private static int getStatusBarHeight(Activity activity) {
        // Looks up the platform's own dimension by name; if it is missing, the padding is 0.
        int resId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? activity.getResources().getDimensionPixelSize(resId) : 0;
    }
}
