/*
 * Takes the two values it needs from a raw payment result map, read once in the constructor; a
 * missing key leaves that value null.
 */
package com.jg.pay;

import java.util.Map;

/**
 * 支付宝同步返回结果：resultStatus 9000 为成功，6001 为用户取消
 */
public class PayResult {
    private String resultStatus;
    private String result;

    public PayResult(Map<String, String> rawResult) {
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
