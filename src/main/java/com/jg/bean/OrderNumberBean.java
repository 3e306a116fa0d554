/*
 * Serializable set of order-response fields, all public strings, with no methods. prepay_id and
 * prepayid are separate fields, and nothing links them.
 */
package com.jg.bean;

import java.io.Serializable;

public class OrderNumberBean implements Serializable {

    public String appid;
    public String mch_id;
    public String nonce_str;
    public String prepay_id;
    public String result_code;
    public String return_code;
    public String return_msg;
    public String sign;
    public String trade_type;
    public String timestamp;
    public String prepayid;
    public String packagevalue;

}
