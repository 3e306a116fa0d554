/*
 * Envelope keyed on code rather than status, where succeed means code 0.
 */
package com.jg.bean;

public class Wrapper2<T> {

    public int code;
    public String msg;
    public T data;


    public boolean succeed() {
        return code == 0;
    }

}
