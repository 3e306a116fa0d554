package com.jg.bean;

/**
 * The created order: its order number.
 */
public class RedRubDataBeanWrite {

    private String orderNo;

    public String getOrderNo() {
        return orderNo;
    }
}
