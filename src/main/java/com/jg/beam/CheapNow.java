/*
 * Holds one coupon's details as seven read-only strings, including the price and the validityup
 * and validitydown values.
 */
package com.jg.beam;

/**
 * 优惠券：iscoupon "0" 未激活，"1" 已激活，"2" 已使用，"3" 已失效
 */
public class CheapNow {
    private String id;
    private String name;
    private String content;
    private String price;
    private String validityup;
    private String validitydown;
    private String iscoupon;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getContent() {
        return content;
    }

    public String getPrice() {
        return price;
    }

    public String getValidityup() {
        return validityup;
    }

    public String getValiditydown() {
        return validitydown;
    }

    /**
     * Compare with equals against the text codes "0" to "3"; the value is a String, so == would
     * compare references, not text.
     */
    public String getIscoupon() {
        return iscoupon;
    }
}
