package com.jg.bean;

import java.util.List;

/**
 * One course package of a school: tuition, package price and its service items.
 */
public class CoursePackageListBean {

    private int tuitionPrice;//学费
    private int coursePrice;//套餐费
    private List<DataBean> courseDetail;

    public int getTuitionPrice() {
        return tuitionPrice;
    }

    public int getCoursePrice() {
        return coursePrice;
    }

    public List<DataBean> getCourseDetail() {
        return courseDetail;
    }
}
