/*
 * One page of DriveingSchoolBean entries. The paging values are strings, so page arithmetic needs
 * parsing, and toString prints the list through each element's own toString.
 */
package com.jg.bean;

import java.io.Serializable;
import java.util.List;

public class SchoolListBean implements Serializable {

    public String pageNo;
    public String pageSize;
    public String totalPages;
    public List<DriveingSchoolBean> list;
    @Override
    public String toString() {
        return "SchoolListBean{" +
                "pageNo='" + pageNo + '\'' +
                ", pageSize='" + pageSize + '\'' +
                ", totalPages='" + totalPages + '\'' +
                ", list=" + list +
                '}';
    }
}
