/*
 * Groups the user's orders into four read-only lists; keep_car and other reuse GoldFeeItem, while
 * sign-up and car-buying orders use the nested types. OrderBean itself is not Serializable, but
 * each nested type is, so single entries can be serialized alone while the whole set cannot.
 */
package com.jg.beam;

import java.io.Serializable;
import java.util.List;

/**
 * 用户的全部订单：报名、购车、存车及其他费用
 */
public class OrderBean {
    private List<SignUpActivityBean> sign_up_activity;
    private List<BuyCarBean> buy_car;
    /**
     * Both fee lists share GoldFeeItem, so changing that class changes how both lists are read.
     */
    private List<GoldFeeItem> keep_car;
    private List<GoldFeeItem> other;

    /**
     * Any list may be null when it was never filled; check before iterating.
     */
    public List<SignUpActivityBean> getSign_up_activity() {
        return sign_up_activity;
    }

    public List<BuyCarBean> getBuy_car() {
        return buy_car;
    }

    public List<GoldFeeItem> getKeep_car() {
        return keep_car;
    }

    public List<GoldFeeItem> getOther() {
        return other;
    }

    /**
     * One sign-up order with ten text fields; status, payresult and refund_state are kept as raw
     * strings and are not decoded here.
     */
    public static class SignUpActivityBean implements Serializable {
        private String order_id;
        private String order_no;
        private String order_type;
        private String order_name;
        private String pay_money;
        private String time;
        private String status;
        private String payresult;
        private String refund_state;
        private String mobile;

        public String getOrder_id() {
            return order_id;
        }

        public String getOrder_no() {
            return order_no;
        }

        public String getOrder_type() {
            return order_type;
        }

        public String getOrder_name() {
            return order_name;
        }

        public String getPay_money() {
            return pay_money;
        }

        public String getTime() {
            return time;
        }

        public String getStatus() {
            return status;
        }

        public String getPayresult() {
            return payresult;
        }

        public String getRefund_state() {
            return refund_state;
        }

        public String getMobile() {
            return mobile;
        }
    }

    /**
     * A car-buying order with fewer fields than a sign-up order: no order id, number, status,
     * refund state or mobile.
     */
    public static class BuyCarBean implements Serializable {
        private String order_type;
        private String order_name;
        private String pay_money;
        private String time;
        private String payresult;

        public String getOrder_type() {
            return order_type;
        }

        public String getOrder_name() {
            return order_name;
        }

        public String getPay_money() {
            return pay_money;
        }

        public String getTime() {
            return time;
        }

        public String getPayresult() {
            return payresult;
        }
    }
}
