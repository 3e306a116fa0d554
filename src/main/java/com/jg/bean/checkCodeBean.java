/*
 * Serializable pair of string properties, valicode and time, with plain accessors. Both are null
 * until set, and time is text, so any time comparison must parse it first.
 */
package com.jg.bean;

import java.io.Serializable;

public class checkCodeBean implements Serializable {
    private String valicode;

    public String getValicode() {
        return valicode;
    }

    public void setValicode(String valicode) {
        this.valicode = valicode;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    private String time;
}
