/*
 * Envelope whose succeed test is status 1, unlike the status 0 test in Wrapper, ArrayWrapper and
 * DataWrapper.
 */
package com.jg.bean;

public class InfoWrapper<T> {

    public int status;
    public String msg;
    public T data;


    public boolean succeed() {
        return status == 1;
    }
}
