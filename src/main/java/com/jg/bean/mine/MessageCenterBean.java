/*
 * Reply code plus a data record of three counts; all are strings, so parse them before adding or
 * comparing, and expect null when absent.
 */
package com.jg.bean.mine;

/**
 * Unread message counts per kind, as text.
 */
public class MessageCenterBean {

    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String sing_up_num;
        private String subject_news_num;
        private String system_news_num;

        /**
         * Integer.parseInt throws on null or non-numeric text, so guard before converting.
         */
        public String getSing_up_num() {
            return sing_up_num;
        }

        public String getSubject_news_num() {
            return subject_news_num;
        }

        public String getSystem_news_num() {
            return system_news_num;
        }
    }
}
