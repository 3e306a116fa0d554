package com.jg.adapter.mine;

import java.io.Serializable;

/**
 * 工商银行 order reply: data, passed on to the pay screen, holds the order number and type.
 */
public class GongShangOrder {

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

    public static class DataBean implements Serializable {

        private String order_on;
        private String order_type;

        public String getOrder_on() {
            return order_on;
        }

        public String getOrder_type() {
            return order_type;
        }
    }
}
