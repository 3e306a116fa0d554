/*
 * Holds one read-only string, result, null unless filled at creation.
 */
package com.jg.beam;

/**
 * 支付宝下单串
 */
public class PayOrder {
    private String result;

    public String getResult() {
        return result;
    }
}
