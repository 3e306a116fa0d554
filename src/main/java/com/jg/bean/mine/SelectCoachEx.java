package com.jg.bean.mine;

/**
 * A coach row of the chooser, with the pinyin first letter it is sorted by.
 */
public class SelectCoachEx {

    private String id;
    private String c_name;
    private String firstLetter;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getC_name() {
        return c_name;
    }

    public void setC_name(String c_name) {
        this.c_name = c_name;
    }

    public String getFirstLetter() {
        return firstLetter;
    }

    public void setFirstLetter(String firstLetter) {
        this.firstLetter = firstLetter;
    }
}
