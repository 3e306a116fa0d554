/*
 * Models a chapter-practice response: one allsubjects summary plus a classinfo list of categories,
 * matching the JSON sample in the field comment. Both are plain references set through setters;
 * toString delegates to the nested objects' own toString.
 */
package com.jg.beam;

import java.util.List;

public class Chapter {

    /**
     {"allsubjects":{"sums":"2","info":[{"c_subject_id":"168",
            "c_title":"12323","user_answer":"","jexamlog_letter":"B","if_test":"0","className":"AB:211",
            "project_classid":"0"}]},
     "classinfo":
     [{"id":"1","class_name":"211","project_classid":"1","project_id":"0","if_test":"0"},
     {"id":"2","class_name":"ABC","project_classid":"1","project_id":"0",
     "if_test":"1"},{"id":"3","class_name":"提问","project_classid":"1",
     "project_id":"0","if_test":"1"},{"id":"23","class_name":"ABC","project_classid":"23",
     "project_id":"1","if_test":"0"},{"id":"25","class_name":"11","project_classid":"25",
     "project_id":"1","if_test":"0"},{"id":"27","class_name":"测试","project_classid":"27",
     "project_id":"1","if_test":"0"},{"id":"28","class_name":"测试2","project_classid":"28",
     "project_id":"1","if_test":"0"}]}

     */
    private ChapterAllQuestion allsubjects;//全部科目
    private List<ChapterNormal>classinfo;//普通出现的

    /**
     * The sample shows allsubjects as a single object with its own sums and info, not an array, so
     * it maps to one ChapterAllQuestion.
     */
    public ChapterAllQuestion getAllsubjects() {
        return allsubjects;
    }

    public void setAllsubjects(ChapterAllQuestion allsubjects) {
        this.allsubjects = allsubjects;
    }

    /**
     * Returns the stored list itself, not a copy.
     */
    public List<ChapterNormal> getClassinfo() {
        return classinfo;
    }

    public void setClassinfo(List<ChapterNormal> classinfo) {
        this.classinfo = classinfo;
    }

    @Override
    public String toString() {
        return "Chapter{" +
                "allsubjects=" + allsubjects +
                ", classinfo=" + classinfo +
                '}';
    }
}
