/*
 * Holds the full detail of one coach: prices, scores, personal data, car and school information,
 * packages and an image gallery. Everything is a string except the two lists. Unlike Coach, it
 * does not implement Serializable and defines no toString. So it cannot go into a Bundle as a
 * Serializable, and it logs as the default object string.
 */
package com.jg.beam;

import java.util.List;

public class CoachDetail {
    private String id;//教练编号
    private String c_photo;//  照片
    private String c_name;//	教练姓名
    private String c_order_num;//订单数量
    /**
     * Both prices are text such as "100.00", so any total needs an explicit parse, e.g. "100.00"
     * and "200.00" give 300.00.
     */
    private String c_price;// "100.00", 教练价格
    private String c_price_add;// "200.00", 教练额外费用
    /**
     * The three scores are separate strings; nothing here derives c_global_score from the other
     * two.
     */
    private String c_service_score;//"5.00", 服务评分
    private String c_level_score;//"5.00", 技术评分
    private String c_global_score;//"5.00", 总体评分
    private String c_gender;// "男", 性别
    private String c_age;// "34", 年龄
    private String c_teach_age;//驾龄
    private String c_teach_car_type;//教练类型
    private String c_train_car_type;// "车辆品牌"
    private String c_train_car_number;//牌照号
    private String sc_name;// "驾校名"
    private String sc_address;// 驾校地址
    /**
     * Testing with "1".equals(isant) also handles the case where the field was never set.
     */
    private String isant;// "是否使用蚂蚁金服","0"不使用，“1”使用
    /**
     * Null when no package data is set, so callers check before iterating.
     */
    private List<TaoCan> packge;//套餐数据
    private String logoimg;
    private List<ImgUrl>imgsarr;
    /**
     * Stored apart from imgsarr and not recomputed when the list changes.
     */
    private String imgscount;
//    教练图片数组，按图片id顺序。
//            imgsarr": [{"path":"/images/10626_tj.jpg"},
//    {"path":"/images/10625_tj.jpg"}],
//    "imgscount": 2

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getC_photo() {
        return c_photo;
    }

    public void setC_photo(String c_photo) {
        this.c_photo = c_photo;
    }

    public String getC_name() {
        return c_name;
    }

    public void setC_name(String c_name) {
        this.c_name = c_name;
    }

    public String getC_order_num() {
        return c_order_num;
    }

    public void setC_order_num(String c_order_num) {
        this.c_order_num = c_order_num;
    }

    public String getC_price() {
        return c_price;
    }

    public void setC_price(String c_price) {
        this.c_price = c_price;
    }

    public String getC_price_add() {
        return c_price_add;
    }

    public void setC_price_add(String c_price_add) {
        this.c_price_add = c_price_add;
    }

    public String getC_service_score() {
        return c_service_score;
    }

    public void setC_service_score(String c_service_score) {
        this.c_service_score = c_service_score;
    }

    public String getC_level_score() {
        return c_level_score;
    }

    public void setC_level_score(String c_level_score) {
        this.c_level_score = c_level_score;
    }

    public String getC_global_score() {
        return c_global_score;
    }

    public void setC_global_score(String c_global_score) {
        this.c_global_score = c_global_score;
    }

    public String getC_gender() {
        return c_gender;
    }

    public void setC_gender(String c_gender) {
        this.c_gender = c_gender;
    }

    public String getC_age() {
        return c_age;
    }

    public void setC_age(String c_age) {
        this.c_age = c_age;
    }

    public String getC_teach_age() {
        return c_teach_age;
    }

    public void setC_teach_age(String c_teach_age) {
        this.c_teach_age = c_teach_age;
    }

    public String getC_teach_car_type() {
        return c_teach_car_type;
    }

    public void setC_teach_car_type(String c_teach_car_type) {
        this.c_teach_car_type = c_teach_car_type;
    }

    public String getC_train_car_type() {
        return c_train_car_type;
    }

    public void setC_train_car_type(String c_train_car_type) {
        this.c_train_car_type = c_train_car_type;
    }

    public String getC_train_car_number() {
        return c_train_car_number;
    }

    public void setC_train_car_number(String c_train_car_number) {
        this.c_train_car_number = c_train_car_number;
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

    public String getIsant() {
        return isant;
    }

    public void setIsant(String isant) {
        this.isant = isant;
    }

    /**
     * Returns the stored list itself, so edits through it change this object.
     */
    public List<TaoCan> getPackge() {
        return packge;
    }

    /**
     * Replaces the list reference as given, with no copy or null check.
     */
    public void setPackge(List<TaoCan> packge) {
        this.packge = packge;
    }

    public String getLogoimg() {
        return logoimg;
    }

    public void setLogoimg(String logoimg) {
        this.logoimg = logoimg;
    }

    /**
     * Returns the gallery list itself; its order is whatever order the list was set in.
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

    /**
     * Stores the count as given, without checking it against imgsarr.
     */
    public void setImgscount(String imgscount) {
        this.imgscount = imgscount;
    }
}
