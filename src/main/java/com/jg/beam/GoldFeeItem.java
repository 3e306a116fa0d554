/*
 * Holds one fee order as eight read-only strings; it is Serializable, so it can go through
 * standard Java object serialization.
 */
package com.jg.beam;

import java.io.Serializable;

/**
 * 存车及其他费用订单：pay_state "1" 为已支付
 */
public class GoldFeeItem implements Serializable {
    private String order_id;
    private String order_type;
    private String out_trade_no;
    private String pay_name;
    private String pay_money;
    private String pay_state;
    private String time;
    private String mobile;

    public String getOrder_id() {
        return order_id;
    }

    public String getOrder_type() {
        return order_type;
    }

    public String getOut_trade_no() {
        return out_trade_no;
    }

    public String getPay_name() {
        return pay_name;
    }

    /**
     * Amount as text; parse it before arithmetic, and expect null when absent.
     */
    public String getPay_money() {
        return pay_money;
    }

    /**
     * Returns the raw text; test with "1".equals(getPay_state()), so a null value gives false
     * instead of a NullPointerException.
     */
    public String getPay_state() {
        return pay_state;
    }

    public String getTime() {
        return time;
    }

    public String getMobile() {
        return mobile;
    }
}
