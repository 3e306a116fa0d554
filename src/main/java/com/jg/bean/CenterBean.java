package com.jg.bean;

/**
 * 个人中心: the user's points, as text.
 */
public class CenterBean {

    private String integral;

    public String getIntegral() {
        return integral;
    }
}
