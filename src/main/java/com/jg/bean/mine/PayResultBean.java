package com.jg.bean.mine;

/**
 * Pay result reply: code "0" means paid.
 */
public class PayResultBean {

    private String code;

    public String getCode() {
        return code;
    }
}
