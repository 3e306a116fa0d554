package com.jg.bean;

import java.util.List;

/**
 * Certification reply: status 0 certified, 1 message, 2 pending or login; data holds the records.
 */
public class ParticipantsManagementStatusBean {

    private int status;
    private String msg;
    private List<ParticipantsManagementGetInforBean> data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public List<ParticipantsManagementGetInforBean> getData() {
        return data;
    }
}
