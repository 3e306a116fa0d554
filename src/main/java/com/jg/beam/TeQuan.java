/*
 * Wraps one int, tequan, which is 0 until setTequan runs; toString prints it as TeQuan{tequan=0}.
 */
package com.jg.beam;

/**
 * 特权表
 */

public class TeQuan {
    private int tequan;

    public int getTequan() {
        return tequan;
    }

    public void setTequan(int tequan) {
        this.tequan = tequan;
    }

    @Override
    public String toString() {
        return "TeQuan{" +
                "tequan=" + tequan +
                '}';
    }
}
