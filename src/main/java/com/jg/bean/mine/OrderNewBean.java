/*
 * Wraps a reply code, msg and a DataBean of four order lists. The four nested order types share
 * the same four read-only fields, order_name, pay_state, pay_money and time, but they are separate
 * classes, so code that handles every kind needs one branch per type or must copy the values out.
 * None of them is Serializable.
 */
package com.jg.bean.mine;

import java.util.List;

/**
 * All orders of the user, one list per kind: 学车, 购车, 养车 and other.
 */
public class OrderNewBean {

    private String code;
    private String msg;
    private DataBean data;

    /**
     * Returns raw text; compare it with equals against the expected code so a null code does not
     * throw.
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

    public static class DataBean {

        /**
         * Each list stays null unless filled at creation, and it may also be empty; check both
         * before showing a section.
         */
        private List<SignUpActivityBean> sign_up_activity;
        private List<BuyCarBean> buy_car;
        private List<KeepCarBean> keep_car;
        private List<OtherBean> other;

        public List<SignUpActivityBean> getSign_up_activity() {
            return sign_up_activity;
        }

        public List<BuyCarBean> getBuy_car() {
            return buy_car;
        }

        public List<KeepCarBean> getKeep_car() {
            return keep_car;
        }

        public List<OtherBean> getOther() {
            return other;
        }

        /**
         * Same shape as BuyCarBean, KeepCarBean and OtherBean; a field added to one is not added
         * to the others.
         */
        public static class SignUpActivityBean {

            private String order_name;
            private String pay_state;
            private String pay_money;
            private String time;

            public String getOrder_name() {
                return order_name;
            }

            /**
             * pay_state is text in every order kind; compare it with equals, not ==, since ==
             * compares String references.
             */
            public String getPay_state() {
                return pay_state;
            }

            /**
             * Amount as text; parse it before arithmetic, and handle null or non-numeric values.
             */
            public String getPay_money() {
                return pay_money;
            }

            public String getTime() {
                return time;
            }
        }

        public static class BuyCarBean {

            private String order_name;
            private String pay_state;
            private String pay_money;
            private String time;

            public String getOrder_name() {
                return order_name;
            }

            public String getPay_state() {
                return pay_state;
            }

            public String getPay_money() {
                return pay_money;
            }

            public String getTime() {
                return time;
            }
        }

        public static class KeepCarBean {

            private String order_name;
            private String pay_state;
            private String pay_money;
            private String time;

            public String getOrder_name() {
                return order_name;
            }

            public String getPay_state() {
                return pay_state;
            }

            public String getPay_money() {
                return pay_money;
            }

            public String getTime() {
                return time;
            }
        }

        /**
         * The last of the four order kinds; its entries have the same fields as the other three.
         */
        public static class OtherBean {

            private String order_name;
            private String pay_state;
            private String pay_money;
            private String time;

            public String getOrder_name() {
                return order_name;
            }

            public String getPay_state() {
                return pay_state;
            }

            public String getPay_money() {
                return pay_money;
            }

            public String getTime() {
                return time;
            }
        }
    }
}
