/*
 * Holds one package item: its name and fee as strings plus before and last values, with no logic
 * beyond accessors and toString.
 */
package com.jg.beam;

import java.io.Serializable;

public class CanCanDetial implements Serializable{

    /**
     * A fixed serialVersionUID keeps serialized instances readable after recompiling, as long as
     * the field layout stays compatible.
     */
    private static final long serialVersionUID = 116492452354574672L;

    private String project_name;
    private String project_fee;
    private String before;
    private String last;

    /**
     * A static accessor for the constant, not an instance property.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    public String getBefore() {
        return before;
    }

    public void setBefore(String before) {
        this.before = before;
    }

    public String getLast() {
        return last;
    }

    public void setLast(String last) {
        this.last = last;
    }

    public String getProject_name() {
        return project_name;
    }

    public void setProject_name(String project_name) {
        this.project_name = project_name;
    }

    public String getProject_fee() {
        return project_fee;
    }

    public void setProject_fee(String project_fee) {
        this.project_fee = project_fee;
    }

    @Override
    public String toString() {
        return "CanCanDetial{" +
                "project_name='" + project_name + '\'' +
                ", project_fee='" + project_fee + '\'' +
                ", before='" + before + '\'' +
                ", last='" + last + '\'' +
                '}';
    }
}
