/*
 * Holds one coach record as plain mutable fields with matching getters and setters, together with
 * the driving school it belongs to and a list of TaoCan packages. Every scalar value, including
 * prices, counts and scores, is kept as a String, so callers parse numbers themselves and must
 * expect null or non-numeric text. Nothing here validates or cross-checks fields. The class is
 * Serializable, and serializing an instance walks into packge, so each TaoCan in that list is
 * written too.
 */
package com.jg.beam;

import java.io.Serializable;
import java.util.List;

public class SchoolCoach implements Serializable {

    /**
     * id : 1
     * c_photo : 11.jpg
     * c_order_num : 102
     * c_price : 2350
     * c_price_add : 50
     * c_service_score : 3
     * c_level_score : 4
     * c_global_score : 4.1
     * c_gender : 1
     */

    private String id;
    private String c_photo;
    private String c_name;
    private String c_order_num;
    /**
     * Sample value 2350, held as text, so String.compareTo orders prices by characters, not amount
     * ("950" sorts after "2350"); convert before sorting or summing.
     */
    private String c_price;
    /**
     * Also text, so arithmetic with c_price needs both parsed first; + on two Strings
     * concatenates, turning "2350" and "50" into "235050".
     */
    private String c_price_add;
    private String c_service_score;
    private String c_level_score;
    /**
     * The sample holds 4.1 here while the service and level scores are whole numbers, so
     * Integer.parseInt throws NumberFormatException on this field; Double.parseDouble handles all
     * three.
     */
    private String c_global_score;
    private String c_gender;
    private String c_age;
    private String c_teach_age;
    private String c_teach_car_type;
    private String c_train_car_type;

    private String c_train_car_number;
    private String sc_id;
    private String sc_name;
    private String sc_address;
    private String isant;
    private String isgoldcoach;
    /**
     * Stays null until setPackge is called, and toString then prints packge=null rather than
     * failing.
     */
    private List<TaoCan> packge;

    /**
     * Java serialization compares this id when reading, so keeping it unchanged lets older streams
     * load after compatible edits such as added fields; changing a field's type still breaks them.
     */
    private static final long serialVersionUID = -316625324482239053L;

    /**
     * Static accessor for the constant above; it returns the same value whatever instance state
     * exists.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    public String getIsgoldcoach() {
        return isgoldcoach;
    }

    public void setIsgoldcoach(String isgoldcoach) {
        this.isgoldcoach = isgoldcoach;
    }

    public String getSc_id() {

        return sc_id;
    }

    public void setSc_id(String sc_id) {
        this.sc_id = sc_id;
    }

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
     * Returns the stored list itself, not a copy, so a caller adding or removing TaoCan entries
     * changes this coach's packages.
     */
    public List<TaoCan> getPackge() {
        return packge;
    }

    /**
     * Keeps the caller's list by reference; later changes the caller makes to it show up here.
     */
    public void setPackge(List<TaoCan> packge) {
        this.packge = packge;
    }

    @Override
    public String toString() {
        // Wraps each String field in single quotes and appends packge unquoted, which prints
        // through the list's toString and so each TaoCan.toString; a null field becomes the text
        // null, e.g. id='null'.
        return "SchoolCoach{" +
                "id='" + id + '\'' +
                ", c_photo='" + c_photo + '\'' +
                ", c_name='" + c_name + '\'' +
                ", c_order_num='" + c_order_num + '\'' +
                ", c_price='" + c_price + '\'' +
                ", c_price_add='" + c_price_add + '\'' +
                ", c_service_score='" + c_service_score + '\'' +
                ", c_level_score='" + c_level_score + '\'' +
                ", c_global_score='" + c_global_score + '\'' +
                ", c_gender='" + c_gender + '\'' +
                ", c_age='" + c_age + '\'' +
                ", c_teach_age='" + c_teach_age + '\'' +
                ", c_teach_car_type='" + c_teach_car_type + '\'' +
                ", c_train_car_type='" + c_train_car_type + '\'' +
                ", c_train_car_number='" + c_train_car_number + '\'' +
                ", sc_name='" + sc_name + '\'' +
                ", sc_address='" + sc_address + '\'' +
                ", isant='" + isant + '\'' +
                ", packge=" + packge +
                '}';
    }
}
