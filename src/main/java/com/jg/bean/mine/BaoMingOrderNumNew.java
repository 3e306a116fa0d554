package com.jg.bean.mine;

/**
 * 报名 order reply: code "0" ok, "2" token lost; data holds the order number and type.
 */
public class BaoMingOrderNumNew {

    private String code;
    private String msg;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String ordersn;
        private String order_type;

        public String getOrdersn() {
            return ordersn;
        }

        public String getOrder_type() {
            return order_type;
        }
    }
}
