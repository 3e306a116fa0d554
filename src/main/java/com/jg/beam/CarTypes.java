/*
 * Holds one car model record: ids, display text, price, audit fields, flags and image data, all as
 * strings except the image list. It is Serializable, so it can be passed in an Intent or Bundle.
 * That works only if each ImgUrl in imgsarr is Serializable too. Apart from accessors, the only
 * method is a toString that prints every field.
 */
package com.jg.beam;

import java.io.Serializable;
import java.util.List;

public class CarTypes implements Serializable{

    /**
     "id": "11", 编号
     "brand_id": "AUDI", 汽车品牌
     "car_icon": "/images/10.jpg", 汽车图标
     "car_name": "A8", 型号名称
     "price": "200000.00", 价格
     "introduction": 介绍
     "create_per": "10001", 创建人
     "create_time": "2017-06-27 14:31:47", 创建时间
     "update_per": "10000", 修改人
     "is_enabled": "1", 是否启用
     "is_deleted": "1"

     */
    private String id;//编号
    private String brand_id;//	品牌
    private String car_icon;	//汽车图标
    private String car_name;	//型号名称
    /**
     * Kept as text, so arithmetic or sorting by price needs an explicit parse first.
     */
    private String price;	//价格
    private String introduction;//介绍
    private String create_per;	//创建人
    private String create_time;	//创建时间
    private String update_per;	//修改人
    /**
     * A flag held as a string such as "1", so compare it with equals rather than treating it as a
     * boolean.
     */
    private String is_enabled;	//是否启用
    private String is_deleted;	//是否已删除
    private String isimport;	//进口车型品牌：imported,连口车类型,对应进口车列表，has 汽车类型，对应经济车
    /**
     * Detail images as one raw string; nothing here splits or parses it.
     */
    private String detailimgs;//详情图片
    private String update_time;
    /**
     * Null when never set; nothing here starts it as an empty list, so callers check before
     * iterating.
     */
    private List<ImgUrl>imgsarr;
    /**
     * A separate count string; nothing ties it to imgsarr.size(), so the two are set
     * independently.
     */
    private String imgscount;
    /**
     * Held next to brand_id; the two values are set independently and never cross-checked.
     */
    private String brandname;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBrand_id() {
        return brand_id;
    }

    public void setBrand_id(String brand_id) {
        this.brand_id = brand_id;
    }

    public String getCar_icon() {
        return car_icon;
    }

    public void setCar_icon(String car_icon) {
        this.car_icon = car_icon;
    }

    public String getCar_name() {
        return car_name;
    }

    public void setCar_name(String car_name) {
        this.car_name = car_name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getCreate_per() {
        return create_per;
    }

    public void setCreate_per(String create_per) {
        this.create_per = create_per;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getUpdate_per() {
        return update_per;
    }

    public void setUpdate_per(String update_per) {
        this.update_per = update_per;
    }

    public String getIs_enabled() {
        return is_enabled;
    }

    public void setIs_enabled(String is_enabled) {
        this.is_enabled = is_enabled;
    }

    public String getIs_deleted() {
        return is_deleted;
    }

    public void setIs_deleted(String is_deleted) {
        this.is_deleted = is_deleted;
    }

    public String getIsimport() {
        return isimport;
    }

    /**
     * Stores the value as given, with no check against the values named on the field.
     */
    public void setIsimport(String isimport) {
        this.isimport = isimport;
    }

    public String getDetailimgs() {
        return detailimgs;
    }

    public void setDetailimgs(String detailimgs) {
        this.detailimgs = detailimgs;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    /**
     * Returns the stored list itself, so changes made through it show up in this object.
     */
    public List<ImgUrl> getImgsarr() {
        return imgsarr;
    }

    public void setImgsarr(List<ImgUrl> imgsarr) {
        this.imgsarr = imgsarr;
    }

    public String getImgscount() {
        return imgscount;
    }

    public void setImgscount(String imgscount) {
        this.imgscount = imgscount;
    }

    public String getBrandname() {
        return brandname;
    }

    public void setBrandname(String brandname) {
        this.brandname = brandname;
    }

    /**
     * Prints every field, including the image list; a field added to the class is missing here
     * until it is added by hand.
     */
    @Override
    public String toString() {
        return "CarTypes{" +
                "id='" + id + '\'' +
                ", brand_id='" + brand_id + '\'' +
                ", car_icon='" + car_icon + '\'' +
                ", car_name='" + car_name + '\'' +
                ", price='" + price + '\'' +
                ", introduction='" + introduction + '\'' +
                ", create_per='" + create_per + '\'' +
                ", create_time='" + create_time + '\'' +
                ", update_per='" + update_per + '\'' +
                ", is_enabled='" + is_enabled + '\'' +
                ", is_deleted='" + is_deleted + '\'' +
                ", isimport='" + isimport + '\'' +
                ", detailimgs='" + detailimgs + '\'' +
                ", update_time='" + update_time + '\'' +
                ", imgsarr=" + imgsarr +
                ", imgscount='" + imgscount + '\'' +
                ", brandname='" + brandname + '\'' +
                '}';
    }
}
