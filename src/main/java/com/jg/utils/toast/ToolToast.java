/*
 * Shows toasts through one shared Toast built with the application context.
 */
package com.jg.utils.toast;

import android.widget.Toast;

import com.jg.App;

/**
 * 全局Toast：复用同一个Toast，新的提示直接替换正在显示的提示
 */
public class ToolToast {

    private static Toast mToast;

    public static void showShort(String msg) {
        show(msg, Toast.LENGTH_SHORT);
    }

    public static void showLong(String msg) {
        show(msg, Toast.LENGTH_LONG);
    }

    private static void show(String msg, int duration) {
        // Only the first call creates the Toast. Later calls change its text and duration and show
        // it again, so a new message replaces the one on screen instead of queueing behind it.
        if (mToast == null) {
            mToast = Toast.makeText(App.gainContext(), msg, duration);
        } else {
            mToast.setText(msg);
            mToast.setDuration(duration);
        }
        mToast.show();
    }
}
