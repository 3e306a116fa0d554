/*
 * Carries one news item: title, detail, a list of image strings, a jump string and a creation
 * time, all read-only.
 */
package com.jg.beam;

import java.io.Serializable;
import java.util.List;

/**
 * 汽车资讯
 */
public class CarInfoMation implements Serializable {
    private String title;
    private String detail;
    private List<String> img;
    private String jumpurl;
    private String creatime;

    public String getTitle() {
        return title;
    }

    public String getDetail() {
        return detail;
    }

    public List<String> getImg() {
        return img;
    }

    public String getJumpurl() {
        return jumpurl;
    }

    /**
     * Returned as the raw string, with no date parsing in this class.
     */
    public String getCreatime() {
        return creatime;
    }
}
