/*
 * Wraps the reply code, msg and a data record of five read-only strings; none is decoded or
 * checked here, so callers receive them exactly as stored.
 */
package com.jg.bean.mine;

/**
 * 工商银行 e支付 reply: data holds the fields of the ICBC PayReq.
 */
public class GongShangPayBean {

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

    public static class DataBean {

        private String interfaceName;
        private String interfaceVersion;
        /**
         * tranData, merSignMsg and merCert stay as the exact text received, with no decoding or
         * trimming in this class.
         */
        private String tranData;
        private String merSignMsg;
        private String merCert;

        public String getInterfaceName() {
            return interfaceName;
        }

        public String getInterfaceVersion() {
            return interfaceVersion;
        }

        public String getTranData() {
            return tranData;
        }

        public String getMerSignMsg() {
            return merSignMsg;
        }

        public String getMerCert() {
            return merCert;
        }
    }
}
