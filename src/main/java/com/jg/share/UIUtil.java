/*
 * The progress dialog shown here can't be closed by touch or back, so only dismissProgressDialog
 * closes it. That call does nothing for a null dialog or one that isn't showing.
 */
package com.jg.share;

import android.app.ProgressDialog;

public class UIUtil {

    public static void showProgressDialog(ProgressDialog dialog) {
        dialog.setMessage("正在加载中...");
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
    }

    public static void dismissProgressDialog(ProgressDialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
