package com.jg.bean.mine;

/**
 * Alipay order reply: data.result is the order string handed to the Alipay SDK.
 */
public class AliPayBean {

    private String msg;
    private DataBean data;

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String result;

        public String getResult() {
            return result;
        }
    }
}
