/*
 * Carries one carousel item as four read-only text fields; with no setters, each getter returns
 * what the object was built with, else null.
 */
package com.jg.beam;

import java.io.Serializable;

/**
 * 首页轮播图：b_type "1"/"3" 点击打开 link_url
 */
public class Banner implements Serializable {
    private String b_nme;
    private String b_type;
    private String img_url;
    private String link_url;

    public String getB_nme() {
        return b_nme;
    }

    public String getB_type() {
        return b_type;
    }

    public String getImg_url() {
        return img_url;
    }

    public String getLink_url() {
        return link_url;
    }
}
