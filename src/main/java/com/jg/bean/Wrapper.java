/*
 * Generic response envelope: the public data field holds a T, while datas and mdata are private
 * lists with accessors. toString prints all five fields.
 */
package com.jg.bean;

import java.util.List;

public class Wrapper<T> {

    public int status;
    public String msg;
    public T data;
    private List<CoursePackageListBean> datas;
    private List<ParticipantsManagementGetInforBean> mdata;


    /**
     * succeed checks only for status 0. dataNonull also requires data to be non-null, but neither
     * method looks at datas or mdata.
     */
    public boolean succeed() {
        return status == 0;
    }

    public List<ParticipantsManagementGetInforBean> getMdata() {
        return mdata;
    }

    public void setMdata(List<ParticipantsManagementGetInforBean> mdata) {
        this.mdata = mdata;
    }

    public List<CoursePackageListBean> getDatas() {
        return datas;
    }

    public void setDatas(List<CoursePackageListBean> datas) {
        this.datas = datas;
    }

    public boolean dataNonull() {
        return status == 0 && data != null;
    }

    @Override
    public String toString() {
        return "Wrapper{" +
                "status=" + status +
                ", msg='" + msg + '\'' +
                ", datas=" + datas +
                ", mdata=" + mdata +
                ", data=" + data +
                '}';
    }
}
