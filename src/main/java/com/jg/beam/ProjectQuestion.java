/*
 * Holds one question as string fields: title, four options as text and image pairs, answer,
 * analysis and flag fields, plus an int position. The class is Serializable, and its toString
 * lists all twenty-seven fields. Accessors only read or write their field, so any link between
 * answer, chooseanswer, iscorrect and isinerror has to be kept by callers.
 */
package com.jg.beam;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class's structure; adding or
 * removing members changes it, and instances serialized earlier can then no longer be read back.
 */
public class ProjectQuestion implements Serializable {

    private String id;
    private String answertype;
    private String titletext;
    private String titleimg;
    private String classid;
    private String optionatext;
    private String optionaimg;
    private String optionbtext;
    private String optionbimg;
    private String optionctext;
    private String optioncimg;
    private String optiondtext;
    private String optiondimg;
    /**
     * answer and chooseanswer are independent strings; nothing here compares them.
     */
    private String answer;
    private String analysis;
    private String subjecttype;
    private String ordernum;
    private String difficulty;
    private String answertypexx;
    private String isdel;
    private String isdoit;
    /**
     * iscorrect is stored as given, not computed from answer and chooseanswer.
     */
    private String iscorrect;
    private String chooseanswer;

    /**
     * These accessors come before the dijiti field is declared, which Java allows because fields
     * are in scope across the whole class body.
     */
    public String getDijiti() {
        return dijiti;
    }

    public void setDijiti(String dijiti) {
        this.dijiti = dijiti;
    }

    private String dijiti;
    /**
     * isinerror is a separate flag string with no tie to iscorrect in this class.
     */
    private String isinerror;

    public String getIsinerror() {
        return isinerror;
    }

    public void setIsinerror(String isinerror) {
        this.isinerror = isinerror;
    }

    /**
     * zjname and myposition have no counterpart in ProOrderQuestion.InfoBean, so a copy between
     * the two types must supply or drop them.
     */
    private String zjname;
    /**
     * myposition is the only primitive field; it is 0 until set, so a caller cannot tell "unset"
     * from position 0.
     */
    private int myposition;

    public int getMyposition() {
        return myposition;
    }

    public void setMyposition(int myposition) {
        this.myposition = myposition;
    }

    public String getZjname() {
        return zjname;
    }

    public void setZjname(String zjname) {
        this.zjname = zjname;
    }



    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAnswertype() {
        return answertype;
    }

    public void setAnswertype(String answertype) {
        this.answertype = answertype;
    }

    public String getTitletext() {
        return titletext;
    }

    public void setTitletext(String titletext) {
        this.titletext = titletext;
    }

    public String getTitleimg() {
        return titleimg;
    }

    public void setTitleimg(String titleimg) {
        this.titleimg = titleimg;
    }

    public String getClassid() {
        return classid;
    }

    public void setClassid(String classid) {
        this.classid = classid;
    }

    public String getOptionatext() {
        return optionatext;
    }

    public void setOptionatext(String optionatext) {
        this.optionatext = optionatext;
    }

    public String getOptionaimg() {
        return optionaimg;
    }

    public void setOptionaimg(String optionaimg) {
        this.optionaimg = optionaimg;
    }

    public String getOptionbtext() {
        return optionbtext;
    }

    public void setOptionbtext(String optionbtext) {
        this.optionbtext = optionbtext;
    }

    public String getOptionbimg() {
        return optionbimg;
    }

    public void setOptionbimg(String optionbimg) {
        this.optionbimg = optionbimg;
    }

    public String getOptionctext() {
        return optionctext;
    }

    public void setOptionctext(String optionctext) {
        this.optionctext = optionctext;
    }

    public String getOptioncimg() {
        return optioncimg;
    }

    public void setOptioncimg(String optioncimg) {
        this.optioncimg = optioncimg;
    }

    public String getOptiondtext() {
        return optiondtext;
    }

    public void setOptiondtext(String optiondtext) {
        this.optiondtext = optiondtext;
    }

    public String getOptiondimg() {
        return optiondimg;
    }

    public void setOptiondimg(String optiondimg) {
        this.optiondimg = optiondimg;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getAnalysis() {
        return analysis;
    }

    public void setAnalysis(String analysis) {
        this.analysis = analysis;
    }

    public String getSubjecttype() {
        return subjecttype;
    }

    public void setSubjecttype(String subjecttype) {
        this.subjecttype = subjecttype;
    }

    public String getOrdernum() {
        return ordernum;
    }

    public void setOrdernum(String ordernum) {
        this.ordernum = ordernum;
    }

    public String getDifficulty() {
        return difficulty;
    }

    public void setDifficulty(String difficulty) {
        this.difficulty = difficulty;
    }

    public String getAnswertypexx() {
        return answertypexx;
    }

    public void setAnswertypexx(String answertypexx) {
        this.answertypexx = answertypexx;
    }

    public String getIsdel() {
        return isdel;
    }

    public void setIsdel(String isdel) {
        this.isdel = isdel;
    }

    public String getIsdoit() {
        return isdoit;
    }

    public void setIsdoit(String isdoit) {
        this.isdoit = isdoit;
    }

    public String getIscorrect() {
        return iscorrect;
    }

    public void setIscorrect(String iscorrect) {
        this.iscorrect = iscorrect;
    }

    public String getChooseanswer() {
        return chooseanswer;
    }

    public void setChooseanswer(String chooseanswer) {
        this.chooseanswer = chooseanswer;
    }

    @Override
    public String toString() {
        // String values are quoted and myposition is printed without quotes; null strings appear
        // as the text null.
        return "ProjectQuestion{" +
                "id='" + id + '\'' +
                ", answertype='" + answertype + '\'' +
                ", titletext='" + titletext + '\'' +
                ", titleimg='" + titleimg + '\'' +
                ", classid='" + classid + '\'' +
                ", optionatext='" + optionatext + '\'' +
                ", optionaimg='" + optionaimg + '\'' +
                ", optionbtext='" + optionbtext + '\'' +
                ", optionbimg='" + optionbimg + '\'' +
                ", optionctext='" + optionctext + '\'' +
                ", optioncimg='" + optioncimg + '\'' +
                ", optiondtext='" + optiondtext + '\'' +
                ", optiondimg='" + optiondimg + '\'' +
                ", answer='" + answer + '\'' +
                ", analysis='" + analysis + '\'' +
                ", subjecttype='" + subjecttype + '\'' +
                ", ordernum='" + ordernum + '\'' +
                ", difficulty='" + difficulty + '\'' +
                ", answertypexx='" + answertypexx + '\'' +
                ", isdel='" + isdel + '\'' +
                ", isdoit='" + isdoit + '\'' +
                ", iscorrect='" + iscorrect + '\'' +
                ", chooseanswer='" + chooseanswer + '\'' +
                ", dijiti='" + dijiti + '\'' +
                ", isinerror='" + isinerror + '\'' +
                ", zjname='" + zjname + '\'' +
                ", myposition=" + myposition +
                '}';
    }
}
