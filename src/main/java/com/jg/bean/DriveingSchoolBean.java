/*
 * Serializable record of one school listing, made of public fields and a toString that prints
 * every field, with no other logic.
 */
package com.jg.bean;

import java.io.Serializable;

public class DriveingSchoolBean implements Serializable {
    public String id;
    public String scName;
    public String scAddress;
    public String scIntroduce;
    public String scBigPic;

    public String scSmallPic;

    /**
     * Coordinates are kept as strings, so any map or distance use must parse them first and handle
     * null.
     */
    public String scPointX;
    public String scPointY;
    public String scCity;
    public String scSort;
    public String scPinyin;
    public String scLicenseType; //牌照类型
    /**
     * coursePrice and installment are ints, so an unset or missing value reads as 0 and cannot be
     * told apart from a real 0.
     */
    public int coursePrice; //课程价格
    public int installment; //分期价格

    @Override
    public String toString() {
        return "DriveingSchoolBean{" +
                "id='" + id + '\'' +
                ", scName='" + scName + '\'' +
                ", scAddress='" + scAddress + '\'' +
                ", scIntroduce='" + scIntroduce + '\'' +
                ", scBigPic='" + scBigPic + '\'' +
                ", scSmallPic='" + scSmallPic + '\'' +
                ", scPointX='" + scPointX + '\'' +
                ", scPointY='" + scPointY + '\'' +
                ", scCity='" + scCity + '\'' +
                ", scSort='" + scSort + '\'' +
                ", scPinyin='" + scPinyin + '\'' +
                ", scLicenseType='" + scLicenseType + '\'' +
                ", coursePrice=" + coursePrice +
                ", installment=" + installment +
                '}';
    }
}
