/*
 * Holds a user record made entirely of string fields, with a plain getter and setter per field and
 * a toString for logging. No method checks or converts anything: counts, timestamps and flags stay
 * strings exactly as set, and each setter simply replaces the stored value, including with null.
 * Unlike MapDrivingSchool and ProjectQuestion, the class does not implement Serializable, so it
 * cannot be written with Java object serialization as it stands.
 */
package com.jg.beam;

public class NewUserinfo {

    /**
     * Every field defaults to null until its setter is called; no constructor sets any of them.
     */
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
     * integral and logins look numeric but are held as strings, so a caller doing arithmetic must
     * parse them and handle null or non-numeric text itself.
     */
    private String integral;
    private String invite_code;
    /**
     * The token is stored and returned as the same string reference; nothing here derives, checks
     * or expires it.
     */
    private String token;
    private String create_per;
    /**
     * create_time, update_time, registertime and lastlogin are plain strings, so their format is
     * whatever the source supplied and comparisons between them are textual unless a caller parses
     * them.
     */
    private String create_time;
    private String update_per;
    private String update_time;
    /**
     * is_enabled and is_deleted are flag-like values kept as strings, so a check such as
     * "1".equals(getIs_enabled()) is needed rather than a boolean test, and null must be allowed
     * for.
     */
    private String is_enabled;
    private String is_deleted;
    private String user_type;
    private String coachName;
    private String qrcode;
    private String privilege;
    /**
     * Subject_status and Subject start with an uppercase letter, unlike the other fields; the
     * accessors are getSubject_status and getSubject, so code that binds by field name must use
     * the capitalized spelling.
     */
    private String Subject_status;
    private String Subject;
    private String registertime;
    private String lastlogin;
    private String logins;
    /**
     * coach_id is declared last and its accessors come first, but it is the one field left out of
     * toString, so a logged instance does not show it.
     */
    private String coach_id;
    private String buycode;
    private String isscanning;
    /**
     * Returns the stored value directly; it is null until setCoach_id has been called.
     */
    public String getCoach_id() {
        return coach_id;
    }

    public void setCoach_id(String coach_id) {
        this.coach_id = coach_id;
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

    public void setSubject_status(String Subject_status) {
        this.Subject_status = Subject_status;
    }

    public String getSubject() {
        return Subject;
    }

    public void setSubject(String Subject) {
        this.Subject = Subject;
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

    public String getLogins() {
        return logins;
    }

    public void setLogins(String logins) {
        this.logins = logins;
    }

    public String getBuycode() {
        return buycode;
    }

    public void setBuycode(String buycode) {
        this.buycode = buycode;
    }

    public String getIsscanning() {
        return isscanning;
    }

    public void setIsscanning(String isscanning) {
        this.isscanning = isscanning;
    }

    /**
     * Builds the string by concatenation in declaration order, quoting each value; a null field
     * prints as the text null inside quotes, for example mobile='null'.
     */
    @Override
    public String toString() {
        return "NewUserinfo{" +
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
                ", isscanning='" + isscanning + '\'' +
                '}';
    }
}
