package com.jg.bean.mine;

/**
 * 一键已读 reply: code "0" is success.
 */
public class AllMessageReadBean {

    private String code;
    private String msg;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
