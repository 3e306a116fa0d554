/*
 * Aggregates four top-level strings, one CoachinfoBean with coach, school and exam fields, a list
 * of BannerinfoBean entries and a list of MijiinfoBean entries. The outer class and all three
 * nested static classes implement Serializable, so a whole payload, lists included, can pass
 * through Java serialization. None declares serialVersionUID, so the runtime computes one from the
 * class shape, and most edits, even added methods, change it and make older streams unreadable.
 * Every value is a String or a bean, filled only through setters, with no validation.
 */
package com.jg.beam;

import java.io.Serializable;
import java.util.List;

public class SubjectIndex implements Serializable {

    private String kesidosums;
    private String kesiallsums;

    private String sum1;
    private String sum2;

    /**
     * A single object rather than a list; it stays null until setCoachinfo runs, and toString then
     * prints coachinfo=null.
     */
    private CoachinfoBean coachinfo;

    /**
     * Banner entries in list order; the getter and setter pass this list by reference, so edits
     * through either side are shared.
     */
    private List<BannerinfoBean> bannerinfo;

    /**
     * Shares its list by reference like bannerinfo; each element prints through
     * MijiinfoBean.toString when this object is printed.
     */
    private List<MijiinfoBean> mijiinfo;

    public String getKesidosums() {
        return kesidosums;
    }

    public void setKesidosums(String kesidosums) {
        this.kesidosums = kesidosums;
    }

    public String getKesiallsums() {
        return kesiallsums;
    }

    public void setKesiallsums(String kesiallsums) {
        this.kesiallsums = kesiallsums;
    }

    public String getSum1() {
        return sum1;
    }

    public void setSum1(String sum1) {
        this.sum1 = sum1;
    }

    public String getSum2() {
        return sum2;
    }

    public void setSum2(String sum2) {
        this.sum2 = sum2;
    }

    public CoachinfoBean getCoachinfo() {
        return coachinfo;
    }

    public void setCoachinfo(CoachinfoBean coachinfo) {
        this.coachinfo = coachinfo;
    }

    public List<BannerinfoBean> getBannerinfo() {
        return bannerinfo;
    }

    public void setBannerinfo(List<BannerinfoBean> bannerinfo) {
        this.bannerinfo = bannerinfo;
    }

    public List<MijiinfoBean> getMijiinfo() {
        return mijiinfo;
    }

    public void setMijiinfo(List<MijiinfoBean> mijiinfo) {
        this.mijiinfo = mijiinfo;
    }

    @Override
    public String toString() {
        // Prints sum1 and sum2 quoted, then hands the nested objects to their own toString
        // methods, so one call on a full payload expands every banner and entry inline.
        return "SubjectIndex{" +
                "sum1='" + sum1 + '\'' +
                ", sum2='" + sum2 + '\'' +
                ", coachinfo=" + coachinfo +
                ", bannerinfo=" + bannerinfo +
                ", mijiinfo=" + mijiinfo +
                '}';
    }

    /**
     * Static nested, so it can be created without a SubjectIndex, as new
     * SubjectIndex.CoachinfoBean(). All seventeen fields also exist in ScoachInfo under the same
     * names, but the two types are unrelated, so moving data between them means copying field by
     * field.
     */
    public static class CoachinfoBean implements Serializable {
        /**
         * order_type : 1
         * id : 1
         * user_id : 4
         * coach_id : 10
         * sc_id : 2
         * ishascoach : 1
         * isexam : 1
         * examsubject : 1
         * examtime : 科目一 2017-11-16 17:17:37
         * lastnewupdatetime : 2017-11-21 12:46:51
         * updateuids : 0
         * examstate : 1
         */

        private String headimg;
        private String order_type;
        private String id;
        private String user_id;
        private String coach_id;
        private String coach_name;
        private String sc_id;
        private String sc_name;
        private String ishascoach;
        private String sc_address;
        private String isexam;
        private String examsubject;
        /**
         * The sample above puts a subject label in front of the timestamp here, so a date parser
         * given this value needs that prefix removed first.
         */
        private String examtime;
        private String examaddress;
        private String lastnewupdatetime;
        private String updateuids;
        /**
         * Sample value 1; compare it as text, as with ScoachInfo's examstate.
         */
        private String examstate;

        public String getHeadimg() {
            return headimg;
        }

        public void setHeadimg(String headimg) {
            this.headimg = headimg;
        }

        public String getOrder_type() {
            return order_type;
        }

        public void setOrder_type(String order_type) {
            this.order_type = order_type;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getCoach_id() {
            return coach_id;
        }

        public void setCoach_id(String coach_id) {
            this.coach_id = coach_id;
        }

        public String getCoach_name() {
            return coach_name;
        }

        public void setCoach_name(String coach_name) {
            this.coach_name = coach_name;
        }

        public String getSc_id() {
            return sc_id;
        }

        public void setSc_id(String sc_id) {
            this.sc_id = sc_id;
        }

        public String getSc_name() {
            return sc_name;
        }

        public void setSc_name(String sc_name) {
            this.sc_name = sc_name;
        }

        public String getIshascoach() {
            return ishascoach;
        }

        public void setIshascoach(String ishascoach) {
            this.ishascoach = ishascoach;
        }

        public String getSc_address() {
            return sc_address;
        }

        public void setSc_address(String sc_address) {
            this.sc_address = sc_address;
        }

        public String getIsexam() {
            return isexam;
        }

        public void setIsexam(String isexam) {
            this.isexam = isexam;
        }

        public String getExamsubject() {
            return examsubject;
        }

        public void setExamsubject(String examsubject) {
            this.examsubject = examsubject;
        }

        public String getExamtime() {
            return examtime;
        }

        public void setExamtime(String examtime) {
            this.examtime = examtime;
        }

        public String getExamaddress() {
            return examaddress;
        }

        public void setExamaddress(String examaddress) {
            this.examaddress = examaddress;
        }

        public String getLastnewupdatetime() {
            return lastnewupdatetime;
        }

        public void setLastnewupdatetime(String lastnewupdatetime) {
            this.lastnewupdatetime = lastnewupdatetime;
        }

        public String getUpdateuids() {
            return updateuids;
        }

        public void setUpdateuids(String updateuids) {
            this.updateuids = updateuids;
        }

        public String getExamstate() {
            return examstate;
        }

        public void setExamstate(String examstate) {
            this.examstate = examstate;
        }

        @Override
        public String toString() {
            // Lists all seventeen fields in declaration order, each quoted, so a null field shows
            // as field='null'.
            return "CoachinfoBean{" +
                    "headimg='" + headimg + '\'' +
                    ", order_type='" + order_type + '\'' +
                    ", id='" + id + '\'' +
                    ", user_id='" + user_id + '\'' +
                    ", coach_id='" + coach_id + '\'' +
                    ", coach_name='" + coach_name + '\'' +
                    ", sc_id='" + sc_id + '\'' +
                    ", sc_name='" + sc_name + '\'' +
                    ", ishascoach='" + ishascoach + '\'' +
                    ", sc_address='" + sc_address + '\'' +
                    ", isexam='" + isexam + '\'' +
                    ", examsubject='" + examsubject + '\'' +
                    ", examtime='" + examtime + '\'' +
                    ", examaddress='" + examaddress + '\'' +
                    ", lastnewupdatetime='" + lastnewupdatetime + '\'' +
                    ", updateuids='" + updateuids + '\'' +
                    ", examstate='" + examstate + '\'' +
                    '}';
        }
    }

    /**
     * Static nested banner record; the sample above leaves link_url and b_content empty, so an
     * empty string is a normal value here and callers check isEmpty as well as null.
     */
    public static class BannerinfoBean implements Serializable {
        /**
         * id : 25
         * b_content :
         * link_url :
         * b_type : 1
         * b_nme : outlink
         */

        private String img_url;
        private String id;
        private String b_content;
        private String link_url;
        private String b_type;
        private String b_nme;

        public String getImg_url() {
            return img_url;
        }

        public void setImg_url(String img_url) {
            this.img_url = img_url;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getB_content() {
            return b_content;
        }

        public void setB_content(String b_content) {
            this.b_content = b_content;
        }

        public String getLink_url() {
            return link_url;
        }

        public void setLink_url(String link_url) {
            this.link_url = link_url;
        }

        public String getB_type() {
            return b_type;
        }

        public void setB_type(String b_type) {
            this.b_type = b_type;
        }

        public String getB_nme() {
            return b_nme;
        }

        public void setB_nme(String b_nme) {
            this.b_nme = b_nme;
        }

        @Override
        public String toString() {
            // Prints the six fields quoted in declaration order, so an empty link shows as
            // link_url=''.
            return "BannerinfoBean{" +
                    "img_url='" + img_url + '\'' +
                    ", id='" + id + '\'' +
                    ", b_content='" + b_content + '\'' +
                    ", link_url='" + link_url + '\'' +
                    ", b_type='" + b_type + '\'' +
                    ", b_nme='" + b_nme + '\'' +
                    '}';
        }
    }

    /**
     * Static nested record of seven String fields; the sample above fills only cid, title,
     * updatetime and activejumpurl, and fields never set stay null.
     */
    public static class MijiinfoBean implements Serializable {
        /**
         * cid : 2
         * title : 01 秘籍
         * updatetime : 2017-11-19 07:17:26
         * activejumpurl : http://www.baidu.com
         */

        private String cid;
        private String title;
        private String imgurl;
        private String detail;
        /**
         * Timestamp text; comparing two of these as strings matches time order only while every
         * value keeps the same zero-padded layout, so parse them when that is not certain.
         */
        private String updatetime;
        private String logoxx;
        /**
         * The sample holds a full web address here; it is stored and returned unchanged.
         */
        private String activejumpurl;

        public String getCid() {
            return cid;
        }

        public void setCid(String cid) {
            this.cid = cid;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getImgurl() {
            return imgurl;
        }

        public void setImgurl(String imgurl) {
            this.imgurl = imgurl;
        }

        public String getDetail() {
            return detail;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }

        public String getUpdatetime() {
            return updatetime;
        }

        public void setUpdatetime(String updatetime) {
            this.updatetime = updatetime;
        }

        public String getLogoxx() {
            return logoxx;
        }

        public void setLogoxx(String logoxx) {
            this.logoxx = logoxx;
        }

        public String getActivejumpurl() {
            return activejumpurl;
        }

        public void setActivejumpurl(String activejumpurl) {
            this.activejumpurl = activejumpurl;
        }

        @Override
        public String toString() {
            // Same quoted layout as the other beans, covering all seven fields in declaration
            // order.
            return "MijiinfoBean{" +
                    "cid='" + cid + '\'' +
                    ", title='" + title + '\'' +
                    ", imgurl='" + imgurl + '\'' +
                    ", detail='" + detail + '\'' +
                    ", updatetime='" + updatetime + '\'' +
                    ", logoxx='" + logoxx + '\'' +
                    ", activejumpurl='" + activejumpurl + '\'' +
                    '}';
        }
    }
}
