/*
 * List response envelope: succeed means status 0, and isEmpty is true when data is null or has no
 * elements. datas is a separate EnteredBean list that isEmpty ignores.
 */
package com.jg.bean;

import java.util.List;

public class ArrayWrapper<T> {

    public int status;
    public String msg;
    public List<T> data;
    private List<EnteredBean> datas;

    public boolean succeed() {
        return status == 0;
    }

    public List<EnteredBean> getDatas() {
        return datas;
    }

    public void setDatas(List<EnteredBean> datas) {
        this.datas = datas;
    }

    public boolean isEmpty() {
        return data == null || data.isEmpty();
    }

}
