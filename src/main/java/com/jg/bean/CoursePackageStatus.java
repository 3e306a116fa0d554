package com.jg.bean;

import java.util.List;

/**
 * Reply of the course package list: data holds the packages.
 */
public class CoursePackageStatus {

    private List<CoursePackageListBean> data;

    public List<CoursePackageListBean> getData() {
        return data;
    }
}
