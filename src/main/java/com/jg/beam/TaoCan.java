/*
 * Holds one package offer: an id, a name, three price strings and a detail list of CanCanDetial
 * entries. It is Serializable, and SchoolCoach keeps a list of these, so writing a coach also
 * writes each package and its detail list.
 */
package com.jg.beam;

import java.io.Serializable;
import java.util.List;

public class TaoCan implements Serializable {

    /**
     * id : 2
     * tuitionprice : 2380
     * course_price : 330
     * course_name : 一对一包学套餐
     * detail : [{"course_id":2,"product_id":"4","xiayi":"驾考驾考江南驾考驾考驾考，枯藤老树昏鸦，小桥流水人家。"},{"course_id":2,"product_id":"13","xiayi":"驾考驾考江南驾考驾考驾考，枯藤老树昏鸦，小桥流水人家。"},{"course_id":2,"product_id":"2","xiayi":"驾考驾考江南驾考驾考驾考，枯藤老树昏鸦，小桥流水人家。"},{"course_id":2,"product_id":"1","xiayi":""},{"course_id":2,"product_id":"1","xiayi":""},{"course_id":2,"product_id":"1","xiayi":""}]
     * marketprice : 0
     */

    private String id;
    /**
     * Prices are text; the sample gives 2380 and 330 for the first two and 0 for marketprice, so a
     * zero market price arrives as "0", not null.
     */
    private String tuitionprice;
    private String course_price;
    private String course_name;
    private String marketprice;
    /**
     * In the sample every detail entry carries course_id 2, matching this package's id of 2.
     */
    private List<CanCanDetial> detail;

    /**
     * Keep this id unchanged unless older serialized packages should be rejected when read.
     */
    private static final long serialVersionUID = 4221628692948258737L;

    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    public String getMarketprice() {
        return marketprice;
    }

    public void setMarketprice(String marketprice) {
        this.marketprice = marketprice;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTuitionprice() {
        return tuitionprice;
    }

    public void setTuitionprice(String tuitionprice) {
        this.tuitionprice = tuitionprice;
    }

    public String getCourse_price() {
        return course_price;
    }

    public void setCourse_price(String course_price) {
        this.course_price = course_price;
    }

    public String getCourse_name() {
        return course_name;
    }

    public void setCourse_name(String course_name) {
        this.course_name = course_name;
    }

    public List<CanCanDetial> getDetail() {
        return detail;
    }

    public void setDetail(List<CanCanDetial> detail) {
        this.detail = detail;
    }

    @Override
    public String toString() {
        return "TaoCan{" +
                "id='" + id + '\'' +
                ", tuitionprice='" + tuitionprice + '\'' +
                ", course_price='" + course_price + '\'' +
                ", course_name='" + course_name + '\'' +
                ", detail=" + detail +
                ", marketprice='" + marketprice + '\'' +
                '}';
    }
}
