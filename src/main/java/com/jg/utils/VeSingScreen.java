/*
 * Hides the soft keyboard for an activity.
 */
package com.jg.utils;

import android.app.Activity;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;

/**
 * 软键盘工具类
 */
public class VeSingScreen {

    /**
     * 隐藏当前界面的软键盘
     */
    public static void hideIputKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The decor view's token covers the whole window, so this works whichever child has focus.
        // Flags 0 adds no condition to the hiding.
        imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
    }
}
