/*
 * Holds an int periods and a seller_percent string with plain accessors that apply no checks.
 */
package com.jg.beam;

public class Orderinfot {
    /**
     * As a primitive, periods reads as 0 when never set, whereas seller_percent reads as null.
     */
    private int periods;

    private String seller_percent;

    public int getPeriods() {
        return periods;
    }

    public void setPeriods(int periods) {
        this.periods = periods;
    }

    public String getSeller_percent() {
        return seller_percent;
    }

    public void setSeller_percent(String seller_percent) {
        this.seller_percent = seller_percent;
    }
}
