/*
 * Bundles a count held as text with a list of ProjectQuestion and a list of ChapterNormal. Nothing
 * here keeps the count in step with the list sizes.
 */
package com.jg.beam;

import java.util.List;

public class ErrorQuestion {

    private String allsum;
    private List<ProjectQuestion> allinfo;
    private List<ChapterNormal> classinfo;

    public String getAllsum() {
        return allsum;
    }

    public void setAllsum(String allsum) {
        this.allsum = allsum;
    }

    public List<ProjectQuestion> getAllinfo() {
        return allinfo;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list show through
     * getAllinfo.
     */
    public void setAllinfo(List<ProjectQuestion> allinfo) {
        this.allinfo = allinfo;
    }

    public List<ChapterNormal> getClassinfo() {
        return classinfo;
    }

    public void setClassinfo(List<ChapterNormal> classinfo) {
        this.classinfo = classinfo;
    }


}
