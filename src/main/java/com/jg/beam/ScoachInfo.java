/*
 * Holds one appointment row: the coach and driving school it links to, the user, exam subject,
 * time, address and state, plus several status strings. All fields are String with plain getters
 * and setters and no validation, so flags, ids and timestamps arrive and leave as text. Unlike
 * SchoolCoach and SubjectIndex it does not implement Serializable, so ObjectOutputStream throws
 * NotSerializableException if asked to write it.
 */
package com.jg.beam;

/**
 * 示例
 * "coach_id":"","coach_name":"","sc_id":"1","sc_name":"","headimg":""
 * ,"ishascoach":"1","isexam":1,"id":"1"
 * ,"user_id":"81","order_type":"1","examsubject":1,"examtime":"2017-10-25 14:06:00","examaddress":"审悦隹ydgfv","lastnewupdatetime":"","updateuids":"","examstate":"3"
 */
public class ScoachInfo {
    //  教练的  id
    private String coach_id;
    //教练名
    private String coach_name;
    //  驾校的 ID
    private String sc_id;
    //  驾校的名称
    private String sc_name;
    //教练的头像
    private String headimg;
    //是否有教练
    private String ishascoach;
    //  驾校地址
    private String sc_address;
    //是否考试
    private String isexam;
    //考试科目
    private String examsubject;
    //考试时间
    private String examtime;
    private String examaddress;
    /**
     *
     更新时间
     */
    private String lastnewupdatetime;
    private String updateuids;
    //审核状态
    private String examstate;
    //点评状态
    private String iscomment;
    //  科目的  类型
    private String order_type;
    // 用户 id
    private String user_id;
    //服务评分
    private String service_score;
    /**
     * Kept as text like service_score above; parse both before averaging or comparing them.
     */
    private String level_score;
    // 预约表的 id
    private String id;

    /**
     * 订单号
     */
    private String ordersn;

    private String meassageid;
    private String  plstate;
    /**
     *
     审核结果
     */
    private String  result;
    private String ischuli;

    public String getOrdersn() {
        return ordersn;
    }
    public void setOrdersn(String ordersn) {
        this.ordersn = ordersn;
    }
    public String getMeassageid() {
        return meassageid;
    }
    public void setMeassageid(String meassageid) {
        this.meassageid = meassageid;
    }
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
    /**
     * The sample above writes isexam as a bare number, but this returns a String, so test it with
     * "1".equals(getIsexam()); equals against an Integer 1 is always false.
     */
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
    /**
     * Returns the raw text, which the sample above lays out as yyyy-MM-dd HH:mm:ss; parsing needs
     * a matching pattern, and an empty value has to be caught before parsing.
     */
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
    /**
     * The sample above leaves this empty, so callers check for both null and "" before using it.
     */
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

    /**
     * Sample value "3"; compare it as text, or call Integer.parseInt first for a numeric switch,
     * which throws NumberFormatException on null or "".
     */
    public String getExamstate() {
        return examstate;
    }

    public void setExamstate(String examstate) {
        this.examstate = examstate;
    }

    public String getIscomment() {
        return iscomment;
    }

    public void setIscomment(String iscomment) {
        this.iscomment = iscomment;
    }


    public String getService_score() {
        return service_score;
    }

    public void setService_score(String service_score) {
        this.service_score = service_score;
    }

    public String getLevel_score() {
        return level_score;
    }

    public void setLevel_score(String level_score) {
        this.level_score = level_score;
    }

    public String getPlstate() {
        return plstate;
    }

    public void setPlstate(String plstate) {
        this.plstate = plstate;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getIschuli() {
        return ischuli;
    }

    public void setIschuli(String ischuli) {
        this.ischuli = ischuli;
    }
}
