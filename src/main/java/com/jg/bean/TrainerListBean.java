/*
 * Serializable coach record made of public fields, whose only constructor takes cName. toString
 * returns cName alone, so when the object is shown as text only the name appears.
 */
package com.jg.bean;

import java.io.Serializable;

public class TrainerListBean implements Serializable {

    public TrainerListBean(String cName) {
        this.cName = cName;
    }

    @Override
    public String toString() {
        // Returns the field as is, so an instance built with a null name yields null here rather
        // than a string.
        return cName;
    }

    public String id;
    public String cName;
    public String cAge;
    public String cGender;
    public String cPhoto;
    public float cGlobalScore;
    public String cServiceScore;
    public String cLevelScore;
    public String cEvaluateNum;
    public String cTeachCarType;
    public String cTeachAge;
    public String cPrice;
    public String cPriceAdd;
    public String cTrainCarNumber;
    public String cTrainCarType;
    public String cSay;
    public String cSort;
    public String createPer;
    public String createTime;
    public String updatePer;
    public String updateTime;
    public String isEnabled;
    public String isDeleted;
    public String scId;
    public String cOrderNum;
}
