/*
 * Holds a checked flag plus rate, fee and count values through plain accessors. No method derives
 * one value from another, so callers must set each one consistently.
 */
package com.jg.bean;

public class TheantsspendbaiDataBean {
    private boolean isChecked;


    /**
     * The getter is isChecked and the setter is setChecked, so JavaBeans introspection reports a
     * boolean property named checked, not isChecked, even though the field is isChecked.
     */
    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    private String stagingrate;
    private double tuitionFee;
    private int stagingNum;
    private double stagingFee;
    private double interest_fee;

    public String getStagingrate() {
        return stagingrate;
    }

    public void setStagingrate(String stagingrate) {
        this.stagingrate = stagingrate;
    }

    public double getTuitionFee() {
        return tuitionFee;
    }

    public void setTuitionFee(double tuitionFee) {
        this.tuitionFee = tuitionFee;
    }

    public int getStagingNum() {
        return stagingNum;
    }

    public void setStagingNum(int stagingNum) {
        this.stagingNum = stagingNum;
    }

    public double getStagingFee() {
        return stagingFee;
    }

    public void setStagingFee(double stagingFee) {
        this.stagingFee = stagingFee;
    }

    public double getInterest_fee() {
        return interest_fee;
    }

    public void setInterest_fee(double interest_fee) {
        this.interest_fee = interest_fee;
    }
}
