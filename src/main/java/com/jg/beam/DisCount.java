/*
 * Carries one offer item: title, text detail, a list of image strings and a detail link, all
 * read-only.
 */
package com.jg.beam;

import java.io.Serializable;
import java.util.List;

/**
 * 新车优惠
 */
public class DisCount implements Serializable {
    private String title;
    private String text_detail;
    private List<String> img;
    private String href_detail;

    public String getTitle() {
        return title;
    }

    public String getText_detail() {
        return text_detail;
    }

    /**
     * Returns the stored list, not a copy; it may be null or empty.
     */
    public List<String> getImg() {
        return img;
    }

    public String getHref_detail() {
        return href_detail;
    }
}
