/*
 * Builds one answer record through setters for subjectid, daan, type and isadd; isadd has a setter
 * but no getter, so it is read only through toString or field-based serialization.
 */
package com.jg.beam;

/**
 * 一道题的作答记录，以 JSON 上传：type 1 答对，isadd "1" 加入错题
 */
public class Prodid {
    private int subjectid;
    private String daan;
    /**
     * An int that defaults to 0 when never set, which is not the answered-right value 1.
     */
    private int type;
    private String isadd;

    public int getSubjectid() {
        return subjectid;
    }

    public void setSubjectid(int subjectid) {
        this.subjectid = subjectid;
    }

    public String getDaan() {
        return daan;
    }

    public void setDaan(String daan) {
        this.daan = daan;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setIsadd(String isadd) {
        this.isadd = isadd;
    }

    @Override
    public String toString() {
        return "Prodid{" +
                "subjectid=" + subjectid +
                ", daan='" + daan + '\'' +
                ", type=" + type +
                ", isadd='" + isadd + '\'' +
                '}';
    }
}
