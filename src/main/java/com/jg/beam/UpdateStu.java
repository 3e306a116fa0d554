/*
 * Holds one student's exam-progress record as eleven read-only strings; flags, states and times
 * are raw text, with no parsing or validation here. It is not Serializable.
 */
package com.jg.beam;

/**
 * 学员的考试进度
 */
public class UpdateStu {
    private String user_id;
    private String realname;
    private String mobile;
    private String subject;
    private String subject_status;
    private String ischuli;
    private String chuliresult;
    private String status;
    private String time;
    private String address;
    private String lastnewupdatetime;

    public String getUser_id() {
        return user_id;
    }

    public String getRealname() {
        return realname;
    }

    public String getMobile() {
        return mobile;
    }

    public String getSubject() {
        return subject;
    }

    public String getSubject_status() {
        return subject_status;
    }

    /**
     * A flag kept as a String; compare it with equals, with the literal on the left, so a null
     * value does not throw.
     */
    public String getIschuli() {
        return ischuli;
    }

    public String getChuliresult() {
        return chuliresult;
    }

    public String getStatus() {
        return status;
    }

    public String getTime() {
        return time;
    }

    public String getAddress() {
        return address;
    }

    /**
     * Returned as raw text; no date parsing happens here.
     */
    public String getLastnewupdatetime() {
        return lastnewupdatetime;
    }
}
