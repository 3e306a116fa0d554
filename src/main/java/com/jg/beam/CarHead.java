/*
 * Carries one headline item: title, detail, a list of image strings and a jump string, all
 * read-only.
 */
package com.jg.beam;

import java.io.Serializable;
import java.util.List;

/**
 * 新车头条
 */
public class CarHead implements Serializable {
    private String title;
    private String detail;
    private List<String> img;
    private String jumpurl;

    public String getTitle() {
        return title;
    }

    public String getDetail() {
        return detail;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it show here.
     */
    public List<String> getImg() {
        return img;
    }

    public String getJumpurl() {
        return jumpurl;
    }
}
