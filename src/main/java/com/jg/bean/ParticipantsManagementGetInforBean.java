/*
 * Three read-only strings, updatePer, mobile and scName, each null unless the object was filled at
 * creation.
 */
package com.jg.bean;

/**
 * One certification record: name, phone and school.
 */
public class ParticipantsManagementGetInforBean {

    private String updatePer;
    private String mobile;
    private String scName;

    public String getUpdatePer() {
        return updatePer;
    }

    public String getMobile() {
        return mobile;
    }

    public String getScName() {
        return scName;
    }
}
