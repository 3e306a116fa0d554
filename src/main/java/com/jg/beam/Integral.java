/*
 * Holds one points change as read-only text: comment, change value and creation time, none of them
 * numeric.
 */
package com.jg.beam;

/**
 * 积分明细
 */
public class Integral {
    private String comment;
    private String change_value;
    private String create_time;

    public String getComment() {
        return comment;
    }

    public String getChange_value() {
        return change_value;
    }

    public String getCreate_time() {
        return create_time;
    }
}
