/*
 * Holds a coach's student summary: two names, a total, four per-subject counts, all as text, and a
 * list that groups students by subject. The nested types are Serializable while the outer class is
 * not, so one subject group or student can be serialized on its own.
 */
package com.jg.beam;

import java.io.Serializable;
import java.util.List;

/**
 * 教练的学员：各科人数，updateinfo 按科目列出学员
 */
public class ScoachStudent {
    private String coachname;
    private String drivername;
    private String sum;
    /**
     * subject1 to subject4 are separate text fields, not a list, so adding a subject means adding
     * another field and getter.
     */
    private String subject1;
    private String subject2;
    private String subject3;
    private String subject4;
    private List<UpdateinfoBean> updateinfo;

    public String getCoachname() {
        return coachname;
    }

    public String getDrivername() {
        return drivername;
    }

    public String getSum() {
        return sum;
    }

    public String getSubject1() {
        return subject1;
    }

    public String getSubject2() {
        return subject2;
    }

    public String getSubject3() {
        return subject3;
    }

    public String getSubject4() {
        return subject4;
    }

    public List<UpdateinfoBean> getUpdateinfo() {
        return updateinfo;
    }

    /**
     * One group: kemu as text, plus the UserinfoBean list under it.
     */
    public static class UpdateinfoBean implements Serializable {
        private String kemu;
        private List<UserinfoBean> userinfo;

        public String getKemu() {
            return kemu;
        }

        public List<UserinfoBean> getUserinfo() {
            return userinfo;
        }
    }

    /**
     * One student: id, real name and mobile, all as read-only text.
     */
    public static class UserinfoBean implements Serializable {
        private String user_id;
        private String realname;
        private String mobile;

        public String getUser_id() {
            return user_id;
        }

        public String getRealname() {
            return realname;
        }

        public String getMobile() {
            return mobile;
        }

        /**
         * Leaves out mobile, so the text from toString shows only the id and name.
         */
        @Override
        public String toString() {
            return "UserinfoBean{" +
                    "user_id='" + user_id + '\'' +
                    ", realname='" + realname + '\'' +
                    '}';
        }
    }
}
