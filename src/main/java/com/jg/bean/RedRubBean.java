package com.jg.bean;

/**
 * Order creation reply: status 0 ok, 1 message, 2 token expired.
 */
public class RedRubBean {

    private int status;
    private String msg;
    private RedRubDataBean data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public RedRubDataBean getData() {
        return data;
    }
}
