/*
 * Holds one chapter's name, its right and wrong counts as text, and the ProjectQuestion list under
 * it.
 */
package com.jg.beam;

import java.io.Serializable;
import java.util.List;

/**
 * 一个章节：名称、做对/做错数与题目
 */
public class ChapterNormal implements Serializable {
    private String id;
    private String class_name;
    private String correctsums;
    private String errorsums;
    private List<ProjectQuestion> info;

    public String getClass_name() {
        return class_name;
    }

    /**
     * Both counts are strings; parse them before doing arithmetic, and expect null when absent.
     */
    public String getCorrectsums() {
        return correctsums;
    }

    public String getErrorsums() {
        return errorsums;
    }

    public List<ProjectQuestion> getInfo() {
        return info;
    }
}
