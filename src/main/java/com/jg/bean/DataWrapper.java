/*
 * Response envelope whose data is always a MapBean, leaving T unused; dataNonull needs status 0
 * and a non-null data.
 */
package com.jg.bean;

public class DataWrapper<T> {
    public int status;
    public String msg;
    public MapBean data;

    public boolean succeed() {
        return status == 0;
    }

    public boolean dataNonull() {
        return status == 0 && data != null;
    }
}
