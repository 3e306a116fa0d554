/*
 * Holds a chapter's question totals and its question list. The counts are strings such as "80", so
 * they need parsing before any arithmetic.
 */
package com.jg.beam;

import java.util.List;

public class ChapterAllQuestion {

    // "sums":"80","correctsums":"5","errorsums":"0","info"
    private String sums; //总数目
    private String correctsums;//实做对的数目
    /**
     * Companion to correctsums; nothing here keeps the counts consistent with sums.
     */
    private String errorsums;


    public String getErrorsums() {
        return errorsums;
    }

    public void setErrorsums(String errorsums) {
        this.errorsums = errorsums;
    }

    public String getCorrectsums() {
        return correctsums;
    }

    public void setCorrectsums(String correctsums) {
        this.correctsums = correctsums;
    }

    public String getSums() {
        return sums;
    }

    public void setSums(String sums) {

        this.sums = sums;
    }

    public List<ProjectQuestion> getInfo() {
        return info;
    }

    public void setInfo(List<ProjectQuestion> info) {
        this.info = info;
    }

    /**
     * Declared after the accessors but otherwise an ordinary field; it stays null until set.
     */
    private List<ProjectQuestion> info;

}
