/*
 * Holds a single text value, tequan, behind a plain getter and setter.
 */
package com.jg.beam;

public class HaveTeQuan {
    private String tequan;

    public String getTequan() {
        return tequan;
    }

    public void setTequan(String tequan) {
        this.tequan = tequan;
    }
}
