/*
 * Holds a car brand's id, name and index letter as text; id is read-only, while name and letter
 * have setters, so list code may overwrite them after loading.
 */
package com.jg.beam;

import java.io.Serializable;

/**
 * 汽车品牌：brandFirst 由列表页改写为排序用的首字母
 */
public class CarBrandListBeam implements Serializable {
    private String id;
    private String brandName;
    private String brandFirst;

    public String getId() {
        return id;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getBrandFirst() {
        return brandFirst;
    }

    public void setBrandFirst(String brandFirst) {
        this.brandFirst = brandFirst;
    }
}
