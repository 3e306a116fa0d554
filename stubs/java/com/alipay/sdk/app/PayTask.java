// Stand-in for the Alipay SDK: no Alipay client, so every payment answers unpaid (resultStatus 6001, user cancelled).
// Only a test may set another answer (resultStatus); nothing in the app or the stand-ins does.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static final String STATUS_USER_CANCEL = "6001";
    private static final String MEMO_USER_CANCEL = "用户取消";

    /** The answer of every payment; 6001 (cancelled) unless a test sets it. */
    public static String resultStatus = STATUS_USER_CANCEL;

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    public String pay(String orderInfo, boolean isShowPayLoading) {
        return "resultStatus={" + resultStatus + "};memo={" + memo() + "};result={}";
    }

    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", resultStatus);
        result.put("memo", memo());
        result.put("result", "");
        return result;
    }

    private static String memo() {
        return STATUS_USER_CANCEL.equals(resultStatus) ? MEMO_USER_CANCEL : "";
    }

    public String getVersion() {
        return "stand-in";
    }
}
