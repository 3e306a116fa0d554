/*
 * Holds sequential-practice totals and chapter groups; errors and corrects are text counts, and
 * each InfoBean pairs a chapter name with its ProjectQuestion list.
 */
package com.jg.beam;

import java.util.List;

/**
 * 顺序练习：info 按章节分组，每组的 info 是题目
 */
public class ProOnlyOrder {
    private String errors;
    private String corrects;
    private List<InfoBean> info;

    public String getErrors() {
        return errors;
    }

    public String getCorrects() {
        return corrects;
    }

    public List<InfoBean> getInfo() {
        return info;
    }

    /**
     * Not Serializable, unlike ChapterNormal, which holds the same kind of question list.
     */
    public static class InfoBean {
        private String chaptername;
        private List<ProjectQuestion> info;

        public String getChaptername() {
            return chaptername;
        }

        public List<ProjectQuestion> getInfo() {
            return info;
        }
    }
}
