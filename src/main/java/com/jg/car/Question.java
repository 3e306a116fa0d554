/*
 * One sample question: its stem, picture list, four options a to d, explanation and right answer.
 * Fields are set one by one through setters, but only answer_righter has a getter, so it is the
 * one value read back through this class.
 */
package com.jg.car;

import java.util.List;

/**
 * 一道示例题：题干、图片、四个选项、解析与正确答案
 */
public class Question {
    private String question;
    private List<String> imgs;
    private String answer_a;
    private String answer_b;
    private String answer_c;
    private String answer_d;
    private String analyze;
    private String answer_righter;

    public void setQuestion(String question) {
        this.question = question;
    }

    public void setImgs(List<String> imgs) {
        this.imgs = imgs;
    }

    public void setAnswer_a(String answer_a) {
        this.answer_a = answer_a;
    }

    public void setAnswer_b(String answer_b) {
        this.answer_b = answer_b;
    }

    public void setAnswer_c(String answer_c) {
        this.answer_c = answer_c;
    }

    public void setAnswer_d(String answer_d) {
        this.answer_d = answer_d;
    }

    public void setAnalyze(String analyze) {
        this.analyze = analyze;
    }

    /**
     * The only getter, which makes the right answer the one field other code can read back.
     */
    public String getAnswer_righter() {
        return answer_righter;
    }

    public void setAnswer_righter(String answer_righter) {
        this.answer_righter = answer_righter;
    }
}
