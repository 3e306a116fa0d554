package com.jg.bean.mine;

import com.jg.bean.OderByWx;

/**
 * WeChat pay order reply: data holds the fields of the WeChat PayReq.
 */
public class WxPayBean {

    private String code;
    private String msg;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    /** The same PayReq fields as the pay_init of OderByWx. */
    public static class DataBean extends OderByWx.ResponsibleInfoBean {
    }
}
