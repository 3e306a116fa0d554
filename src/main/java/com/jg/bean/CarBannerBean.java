package com.jg.bean;

import java.io.Serializable;

/**
 * One car banner (轮播图). Serializable, since lists of it are cached and passed in bundles.
 */
public class CarBannerBean implements Serializable {

    private String imgUrl;

    public String getImgUrl() {
        return imgUrl;
    }
}
