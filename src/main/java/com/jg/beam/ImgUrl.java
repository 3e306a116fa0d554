/*
 * Serializable holder of one read-only image string, null unless filled.
 */
package com.jg.beam;

import java.io.Serializable;

public class ImgUrl implements Serializable {
    private String imgurl;

    public String getImgurl() {
        return imgurl;
    }
}
