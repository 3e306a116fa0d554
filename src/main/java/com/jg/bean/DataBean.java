package com.jg.bean;

/**
 * One service item of a course package.
 */
public class DataBean {

    private String project_name;//服务项目名称
    private int project_fee;//服务项目基础价格

    public String getProject_name() {
        return project_name;
    }

    public int getProject_fee() {
        return project_fee;
    }
}
