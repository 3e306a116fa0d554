/*
 * Holds one event sign-up order as received, with every value kept as a String, including the
 * amount and time. There are only plain getters and setters, with no validation or conversion, so
 * callers parse amounts and times themselves, and any field never set stays null.
 */
package com.jg.beam;

public class ActivityOrder {

    private String order_no;//订单号
    private String signup_amount;//报名金额
    private String signup_time;//报名时间
    /**
     * Stored as raw status text; nothing here checks which values are allowed.
     */
    private String payresult;//支付状态
    private String realname;//收货人
    private String mobile;//电话
    private String actityname;//活动名

    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public String getSignup_amount() {
        return signup_amount;
    }

    public void setSignup_amount(String signup_amount) {
        this.signup_amount = signup_amount;
    }

    public String getSignup_time() {
        return signup_time;
    }

    public void setSignup_time(String signup_time) {
        this.signup_time = signup_time;
    }

    public String getPayresult() {
        return payresult;
    }

    public void setPayresult(String payresult) {
        this.payresult = payresult;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getActityname() {
        return actityname;
    }

    public void setActityname(String actityname) {
        this.actityname = actityname;
    }
}
