/*
 * Serializable flat record that mixes sign-up details (school, coach, user, order number, amounts)
 * with payment-response fields such as appid, prepay_id and sign. Some fields are public and also
 * have accessors, some are private with accessors, and the payment fields from appid to
 * packagevalue are public with no accessors. No method computes or checks anything, so every value
 * is whatever a setter or a direct field write last stored.
 */
package com.jg.bean;

import java.io.Serializable;

public class EnteredBean implements Serializable {

    /**
     * tuitionPrice is the only numeric field, so an unset value reads as 0, while every other
     * field here is a String that stays null when unset.
     */
    private int tuitionPrice;

    /**
     * These public fields also have getters and setters further down. Writing a field directly and
     * calling its setter change the same value, so either path may be used.
     */
    public String scId;
    public String scName;
    public String coachId;
    public String coachName;
    /**
     * Scores are stored as text, so averaging or sorting them needs a parse first, since string
     * comparison orders "10" before "9".
     */
    private String serviceScore;
    private String levelScore;
    private String flag;
    private String evaluCount;

    public String getEvaluCount() {
        return evaluCount;
    }

    public void setEvaluCount(String evaluCount) {
        this.evaluCount = evaluCount;
    }

    private String id_photo_url;

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getId_photo_url() {
        return id_photo_url;
    }

    public void setId_photo_url(String id_photo_url) {
        this.id_photo_url = id_photo_url;
    }

    public String userId;
    public String phone;
    public String realname;
    public String isEnabled;
    public String createTime;
    public String createPer;
    public String status;
    public String orderNo;
    public String referee;
    public String signupTime;
    private String applyAmount;

    public String getApplyPersion() {
        return applyPersion;
    }

    public void setApplyPersion(String applyPersion) {
        this.applyPersion = applyPersion;
    }

    /**
     * count and applyPersion are plain string properties whose accessors sit on either side of the
     * declarations. Java allows this because methods may use fields declared anywhere in the
     * class.
     */
    private String count;
    private String applyPersion;

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getApplyAmount() {
        return applyAmount;
    }

    public void setApplyAmount(String applyAmount) {
        this.applyAmount = applyAmount;
    }

    private String carModel;
    private String carNumber;

    public String getCarModel() {
        return carModel;
    }

    public void setCarModel(String carModel) {
        this.carModel = carModel;
    }

    public String getCarNumber() {
        return carNumber;
    }

    public void setCarNumber(String carNumber) {
        this.carNumber = carNumber;
    }

    /**
     * These fields are public with no accessors, so only direct field access or field-based
     * mapping reads them. prepay_id and prepayid are two separate fields, and nothing copies one
     * into the other.
     */
    public String appid;
    public String mch_id;
    public String nonce_str;
    public String prepay_id;
    public String result_code;
    public String return_msg;
    public String sign;
    public String trade_type;
    public String timestamp;
    public String prepayid;
    public String packagevalue;
    /**
     * gnupAmount and signUpAmount are distinct fields with their own accessors. Setting one leaves
     * the other unchanged, so code must read the same field it wrote.
     */
    public String gnupAmount;
    private String signUpAmount;


    public String getCoachId() {
        return coachId;
    }

    public void setCoachId(String coachId) {
        this.coachId = coachId;
    }

    public String getServiceScore() {
        return serviceScore;
    }

    public void setServiceScore(String serviceScore) {
        this.serviceScore = serviceScore;
    }

    public String getLevelScore() {
        return levelScore;
    }

    public void setLevelScore(String levelScore) {
        this.levelScore = levelScore;
    }

    public String getSignUpAmount() {
        return signUpAmount;
    }

    public void setSignUpAmount(String signUpAmount) {
        this.signUpAmount = signUpAmount;
    }


    public String getCoachName() {
        return coachName;
    }

    public void setCoachName(String coachName) {
        this.coachName = coachName;
    }

    public String getGnupAmount() {
        return gnupAmount;
    }

    public void setGnupAmount(String gnupAmount) {
        this.gnupAmount = gnupAmount;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getSignupTime() {
        return signupTime;
    }

    public void setSignupTime(String signupTime) {
        this.signupTime = signupTime;
    }

    public String getCreatePer() {
        return createPer;
    }

    public void setCreatePer(String createPer) {
        this.createPer = createPer;
    }

    public String getReferee() {
        return referee;
    }

    public void setReferee(String referee) {
        this.referee = referee;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getScName() {
        return scName;
    }

    public void setScName(String scName) {
        this.scName = scName;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getIsEnabled() {
        return isEnabled;
    }

    public void setIsEnabled(String isEnabled) {
        this.isEnabled = isEnabled;
    }

    public String getScId() {
        return scId;
    }

    public void setScId(String scId) {
        this.scId = scId;
    }

    public int getTuitionPrice() {
        return tuitionPrice;
    }

    public void setTuitionPrice(int tuitionPrice) {
        this.tuitionPrice = tuitionPrice;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
