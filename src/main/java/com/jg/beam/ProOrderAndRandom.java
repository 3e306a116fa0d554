/*
 * Groups four string counters with a flat list of ProjectQuestion objects; the accessors only read
 * or replace these values. It matches ProOrderQuestion in its counters, but its info list holds
 * questions directly instead of nested groups.
 */
package com.jg.beam;

import java.util.List;

public class ProOrderAndRandom {

    /**
     * errors, corrects, sum1 and sum2 are strings, and nothing here ties them to the size or
     * content of info.
     */
    private String errors;
    private String corrects;
    private String sum1;
    private String sum2;
    private List<ProjectQuestion> info;

    public String getErrors() {
        return errors;
    }

    public void setErrors(String errors) {
        this.errors = errors;
    }

    public String getCorrects() {
        return corrects;
    }

    public void setCorrects(String corrects) {
        this.corrects = corrects;
    }

    public String getSum1() {
        return sum1;
    }

    public void setSum1(String sum1) {
        this.sum1 = sum1;
    }

    public String getSum2() {
        return sum2;
    }

    public void setSum2(String sum2) {
        this.sum2 = sum2;
    }

    public List<ProjectQuestion> getInfo() {
        return info;
    }

    /**
     * Stores the caller's list reference without copying it, so changes to that list are visible
     * through getInfo.
     */
    public void setInfo(List<ProjectQuestion> info) {
        this.info = info;
    }
}
