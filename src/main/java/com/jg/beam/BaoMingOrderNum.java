/*
 * Wraps one order number as read-only text, null unless filled at creation.
 */
package com.jg.beam;

/**
 * 生成的订单号
 */
public class BaoMingOrderNum {
    private String ordersn;

    public String getOrdersn() {
        return ordersn;
    }
}
