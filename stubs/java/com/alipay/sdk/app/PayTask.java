// Stand-in for the Alipay SDK: no Alipay client, so every payment answers unpaid (resultStatus 6001, user cancelled).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static final String STATUS_USER_CANCEL = "6001";
    private static final String MEMO_USER_CANCEL = "用户取消";

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    public String pay(String orderInfo, boolean isShowPayLoading) {
        return "resultStatus={" + STATUS_USER_CANCEL + "};memo={" + MEMO_USER_CANCEL + "};result={}";
    }

    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", STATUS_USER_CANCEL);
        result.put("memo", MEMO_USER_CANCEL);
        result.put("result", "");
        return result;
    }

    public String getVersion() {
        return "stand-in";
    }
}
