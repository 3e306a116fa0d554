/*
 * Holds one user's profile as mutable string properties, each with a plain getter and setter, plus
 * a toString that joins most of them into one line. No method checks or converts a value: every
 * field starts as null and a setter stores whatever string it receives. Flags, counts and
 * timestamps therefore all travel as text, and any parsing is left to callers. Setters, getters
 * and toString share nothing but the fields themselves, so they may be called in any order.
 */
package com.jg.beam;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape. Adding, removing or
 * retyping a field changes that value, and a stream written before the change then fails to
 * deserialize with InvalidClassException.
 */
public class Userinfo implements Serializable {
    private String id;
    private String mobile;
    private String realname;
    private String password;
    private String wx_account;
    private String wx_openid;
    private String id_card;
    private String city;
    private String id_photo_url;
    /**
     * Kept as a String like every other field here, so an absent value is null rather than 0.
     * Arithmetic needs an explicit parse, which can throw NumberFormatException.
     */
    private String integral;
    private String invite_code;
    private String token;
    private String create_per;
    private String create_time;
    private String update_per;
    private String update_time;
    /**
     * Both flags are strings too, so a check must compare text (for example with equals) rather
     * than test a boolean, and it must allow for null.
     */
    private String is_enabled;
    private String is_deleted;
    private String user_type;
    private String coachName;
    private String qrcode;
    private String privilege;

    /**
     * These two fields start with a capital letter, unlike the rest, and their setters assign
     * without this. because the parameter names differ only in case. A mapper that goes by field
     * name sees Subject_status and Subject, while JavaBeans introspection of getSubject_status and
     * getSubject yields subject_status and subject.
     */
    private String Subject_status;
    private String Subject;
    private String registertime;
    private String lastlogin;
    private String logins;
    private String buycode;

    /**
     * This accessor reads iscoupon, which is declared further down. Java lets methods refer to
     * fields declared later, so the order of members here has no effect on behaviour.
     */
    public String getIscoupon() {
        return iscoupon;
    }

    public void setIscoupon(String iscoupon) {
        this.iscoupon = iscoupon;
    }

    private String iscoupon;

    private String aboutusurl;
    private String studyinteresturl;
    private String interrulesurl;
    //优惠券
    private String acid;
    /**
     * acmoney is text like the rest, so an amount must be parsed before it is added or compared.
     */
    private String acmoney;
    private String driverid;

    public String getSchoolname() {
        return schoolname;
    }

    public void setSchoolname(String schoolname) {
        this.schoolname = schoolname;
    }

    /**
     * schoolname is left out of toString, like id_member_card, coach_id, alias and buycarnumber.
     */
    private String schoolname;

    public String getDriverid() {
        return driverid;
    }

    public void setDriverid(String driverid) {
        this.driverid = driverid;
    }

    public String getAcid() {
        return acid;
    }

    public void setAcid(String acid) {
        this.acid = acid;
    }

    public String getAcmoney() {
        return acmoney;
    }

    public void setAcmoney(String acmoney) {
        this.acmoney = acmoney;
    }

    public String getId_member_card() {
        return id_member_card;
    }

    public void setId_member_card(String id_member_card) {
        this.id_member_card = id_member_card;
    }

    private String id_member_card;

    public String getCoach_id() {
        return coach_id;
    }

    public void setCoach_id(String coach_id) {
        this.coach_id = coach_id;
    }

    private String coach_id;

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getBuycarnumber() {
        return buycarnumber;
    }

    public void setBuycarnumber(String buycarnumber) {
        this.buycarnumber = buycarnumber;
    }

    private String alias;
    private String buycarnumber;

    public String getAboutusurl() {
        return aboutusurl;
    }

    public void setAboutusurl(String aboutusurl) {
        this.aboutusurl = aboutusurl;
    }

    public String getStudyinteresturl() {
        return studyinteresturl;
    }

    public void setStudyinteresturl(String studyinteresturl) {
        this.studyinteresturl = studyinteresturl;
    }

    public String getInterrulesurl() {
        return interrulesurl;
    }

    public void setInterrulesurl(String interrulesurl) {
        this.interrulesurl = interrulesurl;
    }

    public String getBuycode() {
        return buycode;
    }

    public void setBuycode(String buycode) {
        this.buycode = buycode;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getWx_account() {
        return wx_account;
    }

    public void setWx_account(String wx_account) {
        this.wx_account = wx_account;
    }

    public String getWx_openid() {
        return wx_openid;
    }

    public void setWx_openid(String wx_openid) {
        this.wx_openid = wx_openid;
    }

    public String getId_card() {
        return id_card;
    }

    public void setId_card(String id_card) {
        this.id_card = id_card;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getId_photo_url() {
        return id_photo_url;
    }

    public void setId_photo_url(String id_photo_url) {
        this.id_photo_url = id_photo_url;
    }

    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public String getInvite_code() {
        return invite_code;
    }

    public void setInvite_code(String invite_code) {
        this.invite_code = invite_code;
    }

    /**
     * The token is stored and returned as given, and nothing in the class clears or refreshes it,
     * so an instance keeps whatever value was last set.
     */
    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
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

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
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

    public String getUser_type() {
        return user_type;
    }

    public void setUser_type(String user_type) {
        this.user_type = user_type;
    }

    public String getCoachName() {
        return coachName;
    }

    public void setCoachName(String coachName) {
        this.coachName = coachName;
    }

    public String getQrcode() {
        return qrcode;
    }

    public void setQrcode(String qrcode) {
        this.qrcode = qrcode;
    }

    public String getPrivilege() {
        return privilege;
    }

    public void setPrivilege(String privilege) {
        this.privilege = privilege;
    }

    public String getSubject_status() {
        return Subject_status;
    }

    /**
     * Assigns Subject_status directly. Renaming the parameter to Subject_status would shadow the
     * field and make this line assign the parameter to itself.
     */
    public void setSubject_status(String subject_status) {
        Subject_status = subject_status;
    }

    public String getSubject() {
        return Subject;
    }

    public void setSubject(String subject) {
        Subject = subject;
    }

    public String getRegistertime() {
        return registertime;
    }

    public void setRegistertime(String registertime) {
        this.registertime = registertime;
    }

    public String getLastlogin() {
        return lastlogin;
    }

    public void setLastlogin(String lastlogin) {
        this.lastlogin = lastlogin;
    }

    /**
     * The count is held as text, so compare it numerically only after parsing; string order puts
     * "10" before "9".
     */
    public String getLogins() {
        return logins;
    }

    public void setLogins(String logins) {
        this.logins = logins;
    }

    @Override
    public String toString() {
        // Builds the text by concatenation in declaration order from id to interrulesurl, and a
        // null field prints as null inside the quotes, e.g. id='null'. acid, acmoney, driverid,
        // schoolname, id_member_card, coach_id, alias and buycarnumber are not in the output, so
        // two objects that differ only in those print the same.
        return "Userinfo{" +
                "id='" + id + '\'' +
                ", mobile='" + mobile + '\'' +
                ", realname='" + realname + '\'' +
                ", password='" + password + '\'' +
                ", wx_account='" + wx_account + '\'' +
                ", wx_openid='" + wx_openid + '\'' +
                ", id_card='" + id_card + '\'' +
                ", city='" + city + '\'' +
                ", id_photo_url='" + id_photo_url + '\'' +
                ", integral='" + integral + '\'' +
                ", invite_code='" + invite_code + '\'' +
                ", token='" + token + '\'' +
                ", create_per='" + create_per + '\'' +
                ", create_time='" + create_time + '\'' +
                ", update_per='" + update_per + '\'' +
                ", update_time='" + update_time + '\'' +
                ", is_enabled='" + is_enabled + '\'' +
                ", is_deleted='" + is_deleted + '\'' +
                ", user_type='" + user_type + '\'' +
                ", coachName='" + coachName + '\'' +
                ", qrcode='" + qrcode + '\'' +
                ", privilege='" + privilege + '\'' +
                ", Subject_status='" + Subject_status + '\'' +
                ", Subject='" + Subject + '\'' +
                ", registertime='" + registertime + '\'' +
                ", lastlogin='" + lastlogin + '\'' +
                ", logins='" + logins + '\'' +
                ", buycode='" + buycode + '\'' +
                ", iscoupon='" + iscoupon + '\'' +
                ", aboutusurl='" + aboutusurl + '\'' +
                ", studyinteresturl='" + studyinteresturl + '\'' +
                ", interrulesurl='" + interrulesurl + '\'' +
                '}';
    }
}
