package com.jg.bean.mine;

/**
 * 办卡 page reply: data.url is the Base64 encoded page address.
 */
public class BanKaUrlBean {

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

        private String url;

        public String getUrl() {
            return url;
        }
    }
}
