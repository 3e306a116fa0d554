/*
 * Holds two text values, membercon and schoolcon, each read and written through its own getter and
 * setter, with no other behavior.
 */
package com.jg.beam;

public class TeQauanText {
    //驾校会员
    private String membercon;
   //成为驾校会员需要具备的条件

    private String schoolcon;

    public String getSchoolcon() {
        return schoolcon;
    }

    public void setSchoolcon(String schoolcon) {
        this.schoolcon = schoolcon;
    }
    public String getMembercon() {
        return membercon;
    }
    public void setMembercon(String membercon) {
        this.membercon = membercon;
    }
}
