package com.jg.bean.mine;

/**
 * Refund image upload reply: code "0" is success.
 */
public class ImgBean {

    private String code;
    private String msg;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
