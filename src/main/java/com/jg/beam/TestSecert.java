/*
 * Serializable item with four read-only strings, title, detail, logoxx and activejumpurl, each
 * null unless filled at creation.
 */
package com.jg.beam;

import java.io.Serializable;

/**
 * 考试秘籍
 */
public class TestSecert implements Serializable {
    private String title;
    private String detail;
    private String logoxx;
    private String activejumpurl;

    public String getTitle() {
        return title;
    }

    public String getDetail() {
        return detail;
    }

    public String getLogoxx() {
        return logoxx;
    }

    public String getActivejumpurl() {
        return activejumpurl;
    }
}
