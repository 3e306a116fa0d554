/*
 * Serializable record of eleven string properties. Each is a public field that also has a getter
 * and setter with no checks or conversions, so direct field writes and setter calls are
 * interchangeable.
 */
package com.jg.bean;

import java.io.Serializable;

public class QuanyiBean  implements Serializable{

    public String getIsEnabled() {
        return isEnabled;
    }

    public void setIsEnabled(String isEnabled) {
        this.isEnabled = isEnabled;
    }

    /**
     * Accessors for the p-prefixed fields keep the p in lower case (getpName, not getPName).
     * JavaBeans introspection turns getpName into the property pName, which matches the field;
     * getPName would yield PName, because its first two letters would both be capitals.
     */
    public String getpName() {
        return pName;
    }

    public void setpName(String pName) {
        this.pName = pName;
    }

    public String getIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(String isDeleted) {
        this.isDeleted = isDeleted;
    }

    /**
     * The getter, the setter and the field all spell pVlaue. They must be renamed together, or a
     * mapper keyed on one spelling stops matching the other.
     */
    public String getpVlaue() {
        return pVlaue;
    }

    public void setpVlaue(String pVlaue) {
        this.pVlaue = pVlaue;
    }

    public String getRights() {
        return rights;
    }

    public void setRights(String rights) {
        this.rights = rights;
    }

    public String getpType() {
        return pType;
    }

    public void setpType(String pType) {
        this.pType = pType;
    }

    public String getpContent() {
        return pContent;
    }

    public void setpContent(String pContent) {
        this.pContent = pContent;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getpValueType() {
        return pValueType;
    }

    public void setpValueType(String pValueType) {
        this.pValueType = pValueType;
    }

    public String getCreatePer() {
        return createPer;
    }

    public void setCreatePer(String createPer) {
        this.createPer = createPer;
    }

    public String getpComment() {
        return pComment;
    }

    public void setpComment(String pComment) {
        this.pComment = pComment;
    }

    public  String pName;
    public  String isDeleted;
    public  String pVlaue;
    public  String rights;
    public  String pType;
    public  String pContent;
    public  String id;
    public  String pValueType;
    public  String createPer;
    public  String isEnabled;
    public  String pComment;
}
