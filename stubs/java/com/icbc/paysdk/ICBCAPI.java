// Stand-in for the ICBC e-pay SDK: no bank pay page, so the request returns at once to the app's pay result page unpaid.
package com.icbc.paysdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.icbc.paysdk.model.PayReq;

public class ICBCAPI {
    private static final String RESULT_ACTIVITY = ".icbcPay.PayResultHandler";

    public void sendReq(final Activity activity, PayReq req) {
        final Intent intent = new Intent();
        intent.setClassName(activity, activity.getPackageName() + RESULT_ACTIVITY);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                activity.startActivity(intent);
            }
        });
    }
}
