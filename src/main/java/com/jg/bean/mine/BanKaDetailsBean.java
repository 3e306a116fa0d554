/*
 * Wraps a reply as code, msg and a data record; only the nested DataBean is Serializable, so the
 * record can be serialized alone while the wrapper cannot.
 */
package com.jg.bean.mine;

import java.io.Serializable;

/**
 * 办卡 order detail: code "0" is success; data is passed on to the refund screen.
 */
public class BanKaDetailsBean {

    private String code;
    private String msg;
    private DataBean data;

    /**
     * Returns text; compare with "0".equals(getCode()), so a missing code reads as failure instead
     * of throwing.
     */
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
        private String order_name;
        private String time;
        private String pay_result;
        private String refund_state;
        /**
         * The three money fields are strings; parse them before comparing or subtracting, and
         * handle null or non-numeric text.
         */
        private String total_money;
        private String temp_cost;
        private String max_refund;
        private String mobile;

        public String getOrder_on() {
            return order_on;
        }

        public String getOrder_name() {
            return order_name;
        }

        public String getTime() {
            return time;
        }

        public String getPay_result() {
            return pay_result;
        }

        public String getRefund_state() {
            return refund_state;
        }

        public String getTotal_money() {
            return total_money;
        }

        public String getTemp_cost() {
            return temp_cost;
        }

        public String getMax_refund() {
            return max_refund;
        }

        public String getMobile() {
            return mobile;
        }
    }
}
