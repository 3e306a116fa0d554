package com.jg.bean;

/**
 * Sign-up reply: status 0 ok, 1 message, 2 token expired; data holds the new order number.
 */
public class GetSigBen {

    private int status;
    private String msg;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String orderNo;

        public String getOrderNo() {
            return orderNo;
        }
    }
}
