/*
 * Holds one coach's summary: name, photos, teaching years, school name and address, city and
 * overall score, all as strings. It is Serializable, so an instance can be passed in an Intent or
 * Bundle. With no declared serialVersionUID, the runtime derives one from the class shape, so
 * changing the fields makes earlier serialized data unreadable.
 */
package com.jg.beam;

import java.io.Serializable;

public class Coach implements Serializable{
    private String c_name;//	    教练姓名
    private String c_photo;//  照片
    private String c_teach_age;//    驾龄
    private String sc_name;//   驾校
    private String sc_address;//	驾校地址
    private String sc_city;// 出没城市
    /**
     * The score is kept as text; parse it before comparing or averaging.
     */
    private String c_global_score;//	评分
    /**
     * A second photo field alongside c_photo; the two are set independently.
     */
    private String c_photoc;//	照片

    public String getC_name() {
        return c_name;
    }

    public void setC_name(String c_name) {
        this.c_name = c_name;
    }

    public String getC_photo() {
        return c_photo;
    }

    public void setC_photo(String c_photo) {
        this.c_photo = c_photo;
    }

    public String getC_teach_age() {
        return c_teach_age;
    }

    public void setC_teach_age(String c_teach_age) {
        this.c_teach_age = c_teach_age;
    }

    public String getSc_name() {
        return sc_name;
    }

    public void setSc_name(String sc_name) {
        this.sc_name = sc_name;
    }

    public String getSc_address() {
        return sc_address;
    }

    public void setSc_address(String sc_address) {
        this.sc_address = sc_address;
    }

    public String getSc_city() {
        return sc_city;
    }

    public void setSc_city(String sc_city) {
        this.sc_city = sc_city;
    }

    public String getC_global_score() {
        return c_global_score;
    }

    public void setC_global_score(String c_global_score) {
        this.c_global_score = c_global_score;
    }

    public String getC_photoc() {
        return c_photoc;
    }

    public void setC_photoc(String c_photoc) {
        this.c_photoc = c_photoc;
    }

    /**
     * Prints all eight fields for logging.
     */
    @Override
    public String toString() {
        return "Coach{" +
                "c_name='" + c_name + '\'' +
                ", c_photo='" + c_photo + '\'' +
                ", c_teach_age='" + c_teach_age + '\'' +
                ", sc_name='" + sc_name + '\'' +
                ", sc_address='" + sc_address + '\'' +
                ", sc_city='" + sc_city + '\'' +
                ", c_global_score='" + c_global_score + '\'' +
                ", c_photoc='" + c_photoc + '\'' +
                '}';
    }
}
