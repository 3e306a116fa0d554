/*
 * Holds the parsed exam-notice list reply: a top-level code and message, then a data block with
 * the student flag and the notice rows. There are no setters, so the private fields can only be
 * filled by reflection, and each field takes the value whose key matches its name.
 */
package com.jg.bean.mine;

import java.util.List;

/**
 * 科目考试通知 list reply: code "0" is success; isUserCoach "0" marks a student.
 */
public class SubjectBean {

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

        /**
         * Compared as a string: per the class comment "0" marks a student, so any other value, or
         * null, does not.
         */
        private String isUserCoach;
        /**
         * Stays null when nothing sets it, so check it before iterating.
         */
        private List<ListBean> list;

        public String getIsUserCoach() {
            return isUserCoach;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String news_id;
            private String student_id;
            private String title;
            private String content_details;
            private String address;
            private String test_time;
            private String create_time;
            /**
             * Kept as a raw string like every field here; no parsing or checking happens in this
             * class.
             */
            private String is_see;
            private String jump_type;

            public String getNews_id() {
                return news_id;
            }

            public String getStudent_id() {
                return student_id;
            }

            public String getTitle() {
                return title;
            }

            public String getContent_details() {
                return content_details;
            }

            public String getAddress() {
                return address;
            }

            public String getTest_time() {
                return test_time;
            }

            public String getCreate_time() {
                return create_time;
            }

            public String getIs_see() {
                return is_see;
            }

            public String getJump_type() {
                return jump_type;
            }
        }
    }
}
