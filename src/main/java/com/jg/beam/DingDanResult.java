/*
 * Holds one order record as 21 text fields, each with a plain getter and setter that do no checks
 * or conversion. Every field is null until its setter runs. The setters store null, empty or
 * malformed text as given, so whoever reads amounts, times, scores or flags must parse and check
 * them. toString renders only part of the record.
 */
package com.jg.beam;

public class DingDanResult {

    private String is_prepayed;
    private String sc_id;
    private String order_type;
    private String order_name;
    /**
     * This field is declared in upper case, so its accessors are getIS_DEPOSIT and setIS_DEPOSIT
     * rather than the camel case used elsewhere. Renaming the field without its accessors, or the
     * accessors without the field, puts the names out of step.
     */
    private String IS_DEPOSIT;
    private String coach_true;
    /**
     * Both scores are strings, so comparing them as text does not give numeric order; for example
     * "10" sorts before "9".
     */
    private String service_score;
    private String level_score;
    private String coach_id;
    private String iscomment;
    private String order_no;
    /**
     * Kept as text rather than a number, so sums or comparisons need parsing first. Parsing fails
     * on null or on non-numeric text.
     */
    private String signup_amount;
    /**
     * Stored exactly as given; no format is parsed or checked here, and the same holds for periods
     * and status below.
     */
    private String signup_time;
    private String payresult;
    private String periods;
    private String status;
    private String realname;
    private String invite_code;
    private String mobile;
    private String c_name;
    private String sc_name;

    public String getIs_prepayed() {
        return is_prepayed;
    }

    public void setIs_prepayed(String is_prepayed) {
        this.is_prepayed = is_prepayed;
    }

    public String getSc_id() {
        return sc_id;
    }

    public void setSc_id(String sc_id) {
        this.sc_id = sc_id;
    }

    public String getOrder_type() {
        return order_type;
    }

    public void setOrder_type(String order_type) {
        this.order_type = order_type;
    }

    public String getOrder_name() {
        return order_name;
    }

    public void setOrder_name(String order_name) {
        this.order_name = order_name;
    }

    public String getIS_DEPOSIT() {
        return IS_DEPOSIT;
    }

    public void setIS_DEPOSIT(String IS_DEPOSIT) {
        this.IS_DEPOSIT = IS_DEPOSIT;
    }

    public String getCoach_true() {
        return coach_true;
    }

    public void setCoach_true(String coach_true) {
        this.coach_true = coach_true;
    }

    public String getService_score() {
        return service_score;
    }

    public void setService_score(String service_score) {
        this.service_score = service_score;
    }

    public String getLevel_score() {
        return level_score;
    }

    public void setLevel_score(String level_score) {
        this.level_score = level_score;
    }

    public String getCoach_id() {
        return coach_id;
    }

    public void setCoach_id(String coach_id) {
        this.coach_id = coach_id;
    }

    public String getIscomment() {
        return iscomment;
    }

    public void setIscomment(String iscomment) {
        this.iscomment = iscomment;
    }

    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public String getSignup_amount() {
        return signup_amount;
    }

    public void setSignup_amount(String signup_amount) {
        this.signup_amount = signup_amount;
    }

    public String getSignup_time() {
        return signup_time;
    }

    public void setSignup_time(String signup_time) {
        this.signup_time = signup_time;
    }

    public String getPayresult() {
        return payresult;
    }

    public void setPayresult(String payresult) {
        this.payresult = payresult;
    }

    public String getPeriods() {
        return periods;
    }

    public void setPeriods(String periods) {
        this.periods = periods;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getInvite_code() {
        return invite_code;
    }

    public void setInvite_code(String invite_code) {
        this.invite_code = invite_code;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getC_name() {
        return c_name;
    }

    public void setC_name(String c_name) {
        this.c_name = c_name;
    }

    public String getSc_name() {
        return sc_name;
    }

    public void setSc_name(String sc_name) {
        this.sc_name = sc_name;
    }

    /**
     * Prints 15 of the 21 fields and leaves out is_prepayed, sc_id, order_type, order_name,
     * IS_DEPOSIT and coach_true. Two records that differ only in those six print the same.
     */
    @Override
    public String toString() {
        // Each value is wrapped in single quotes, so an unset field shows as 'null'. For a record
        // with only order_no set to A1, the output begins DingDanResult{coach_id='null',
        // order_no='A1', ...
        return "DingDanResult{" +
                "coach_id='" + coach_id + '\'' +
                ", order_no='" + order_no + '\'' +
                ", signup_amount='" + signup_amount + '\'' +
                ", signup_time='" + signup_time + '\'' +
                ", payresult='" + payresult + '\'' +
                ", periods='" + periods + '\'' +
                ", status='" + status + '\'' +
                ", realname='" + realname + '\'' +
                ", invite_code='" + invite_code + '\'' +
                ", mobile='" + mobile + '\'' +
                ", c_name='" + c_name + '\'' +
                ", sc_name='" + sc_name + '\'' +
                ", iscomment='" + iscomment + '\'' +
                ", service_score='" + service_score + '\'' +
                ", level_score='" + level_score + '\'' +
                '}';
    }
}
