/*
 * Carries one record of string fields plus a list of TaoCan and a list of ImgUrl objects, and can
 * go through Java object serialization. Every field is public and also has a getter and setter
 * pair that only reads or writes it, so callers may use either path with the same effect. toString
 * renders all fourteen fields for logging.
 */
package com.jg.beam;

import java.io.Serializable;
import java.util.List;

public class MapDrivingSchool implements Serializable {

    /**
     * The explicit version id keeps serialized forms compatible when the class changes; changing
     * this number makes instances serialized earlier fail to deserialize with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 1096359309083622469L;
    public String id;
    public String sc_name;
    public String sc_address;
    /**
     * sc_point_x and sc_point_y are stored as strings and never parsed here, so any numeric
     * conversion, and handling of null or malformed values, happens in the code that reads them.
     */
    public String sc_point_x;
    public String sc_point_y;
    public String sc_introduce;
    public String sc_city;
    public String isant;
    public String sc_fullname;
    public String lictype;
    /**
     * For serialization of an instance to succeed, the runtime list and each TaoCan or ImgUrl
     * element in it must itself be serializable; otherwise writeObject throws
     * NotSerializableException.
     */
    public List<TaoCan> packge;
    public String logoimg;
    public List<ImgUrl> imgsarr;
    /**
     * imgscount is set on its own and nothing here keeps it in step with the size of imgsarr.
     */
    public String imgscount;


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getSc_point_x() {
        return sc_point_x;
    }

    public void setSc_point_x(String sc_point_x) {
        this.sc_point_x = sc_point_x;
    }

    public String getSc_point_y() {
        return sc_point_y;
    }

    public void setSc_point_y(String sc_point_y) {
        this.sc_point_y = sc_point_y;
    }

    public String getSc_introduce() {
        return sc_introduce;
    }

    public void setSc_introduce(String sc_introduce) {
        this.sc_introduce = sc_introduce;
    }

    public String getSc_city() {
        return sc_city;
    }

    public void setSc_city(String sc_city) {
        this.sc_city = sc_city;
    }

    public String getIsant() {
        return isant;
    }

    public void setIsant(String isant) {
        this.isant = isant;
    }

    public String getSc_fullname() {
        return sc_fullname;
    }

    public void setSc_fullname(String sc_fullname) {
        this.sc_fullname = sc_fullname;
    }

    public String getLictype() {
        return lictype;
    }

    public void setLictype(String lictype) {
        this.lictype = lictype;
    }

    public List<TaoCan> getPackge() {
        return packge;
    }

    /**
     * The given list reference is stored as is, so later changes the caller makes to that list
     * show up in this object.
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

    @Override
    public String toString() {
        // Null fields print as the text null, and the two lists print through their own toString
        // without quotes.
        return "MapDrivingSchool{" +
                "id='" + id + '\'' +
                ", sc_name='" + sc_name + '\'' +
                ", sc_address='" + sc_address + '\'' +
                ", sc_point_x='" + sc_point_x + '\'' +
                ", sc_point_y='" + sc_point_y + '\'' +
                ", sc_introduce='" + sc_introduce + '\'' +
                ", sc_city='" + sc_city + '\'' +
                ", isant='" + isant + '\'' +
                ", sc_fullname='" + sc_fullname + '\'' +
                ", lictype='" + lictype + '\'' +
                ", packge=" + packge +
                ", logoimg='" + logoimg + '\'' +
                ", imgsarr=" + imgsarr +
                ", imgscount='" + imgscount + '\'' +
                '}';
    }
}
