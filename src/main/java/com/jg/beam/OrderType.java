/*
 * Holds one read-only string, pay_init, null unless filled at creation.
 */
package com.jg.beam;

/**
 * 确认支付方式后返回的支付宝下单串
 */
public class OrderType {
    private String pay_init;

    public String getPay_init() {
        return pay_init;
    }
}
