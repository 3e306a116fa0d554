package com.jg.bean;

/**
 * 支付宝支付信息: data.payInfo is the order string handed to the Alipay SDK.
 */
public class AlipayInforBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String payInfo;

        public String getPayInfo() {
            return payInfo;
        }
    }
}
