/*
 * Models a two-level result: four string counters at the top, a list of InfoBeanX groups, and in
 * each group a list of InfoBean question records. Data only flows in and out through getters and
 * setters that store or return values unchanged; nothing computes counters from the lists or
 * checks one level against another. Both nested classes are static, so each can be created on its
 * own without an enclosing instance.
 */
package com.jg.beam;

import java.util.List;

public class ProOrderQuestion {

    /**
     * These four counters are stored as given; they are not derived from info or its nested lists.
     */
    private String errors;
    private String corrects;
    private String sum1;
    private String sum2;
    /**
     * Each element is a group that carries its own nested info list, so walking every question
     * takes two loops: groups, then the InfoBean list inside each group.
     */
    private List<InfoBeanX> info;

    public String getErrors() {
        return errors;
    }

    public void setErrors(String errors) {
        this.errors = errors;
    }

    public String getCorrects() {
        return corrects;
    }

    public void setCorrects(String corrects) {
        this.corrects = corrects;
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

    public List<InfoBeanX> getInfo() {
        return info;
    }

    public void setInfo(List<InfoBeanX> info) {
        // Stores the reference as given; a null list is stored as null, and callers iterating
        // getInfo must allow for that.
        this.info = info;
    }

    /**
     * Being static, this class can be instantiated without a ProOrderQuestion, which reflective
     * object creation needs.
     */
    public static class InfoBeanX {

        private String id;
        private String name;
        private String chaptername;
        /**
         * sum is a string set independently of info, so it may disagree with info.size(); nothing
         * here keeps them equal.
         */
        private String sum;
        /**
         * The inner info list has the same name as the outer one but holds InfoBean records rather
         * than InfoBeanX groups.
         */
        private List<InfoBean> info;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getChaptername() {
            return chaptername;
        }

        public void setChaptername(String chaptername) {
            this.chaptername = chaptername;
        }

        public String getSum() {
            return sum;
        }

        public void setSum(String sum) {
            this.sum = sum;
        }

        public List<InfoBean> getInfo() {
            return info;
        }

        public void setInfo(List<InfoBean> info) {
            this.info = info;
        }

        /**
         * Holds one question: a title and four options, each as a text and image pair, plus answer
         * fields, flags and image dimensions. It has the same core fields as ProjectQuestion and
         * adds the width and height fields, but it lacks isinerror, zjname and myposition, so
         * moving data between the two types must fill or drop those.
         */
        public static class InfoBean {

            private String id;
            /**
             * answertype and answertypexx are two separate fields with independent setters;
             * setting one leaves the other unchanged.
             */
            private String answertype;
            private String difficulty;
            private String ordernum;
            /**
             * The title and each option come as a text and an image field; either may be null,
             * since nothing requires one to be set.
             */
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
             * answer and chooseanswer are stored separately, and iscorrect is set on its own
             * rather than computed by comparing the two.
             */
            private String answer;
            private String analysis;
            private String subjecttype;
            private String dijiti;
            /**
             * iscorrect, isdel and isdoit are flag-like strings, so tests on them need string
             * comparison and must allow for null.
             */
            private String iscorrect;
            private String chooseanswer;
            /**
             * The field is spelled logoxxheigt, and its accessors match that spelling; code that
             * maps by field or property name must use it exactly.
             */
            private String logoxxheigt;
            private String logoxxwidth;
            /**
             * Image heights and widths are strings, so any layout code parses them and handles
             * null or non-numeric values itself.
             */
            private String optionaimgheight;
            private String optionaimgwidth;
            private String optionbimgheight;
            private String optionbimgwidth;
            private String optioncimgheight;
            private String optioncimgwidth;
            private String optiondimgheight;
            private String optiondimgwidth;
            private String answertypexx;
            private String isdel;
            private String isdoit;

            /**
             * The size accessors are listed before the others; this order has no effect on
             * behaviour.
             */
            public String getOptionaimgwidth() {
                return optionaimgwidth;
            }

            public void setOptionaimgwidth(String optionaimgwidth) {
                this.optionaimgwidth = optionaimgwidth;
            }

            public String getOptionaimgheight() {
                return optionaimgheight;
            }

            public void setOptionaimgheight(String optionaimgheight) {
                this.optionaimgheight = optionaimgheight;
            }

            public String getOptionbimgwidth() {
                return optionbimgwidth;
            }

            public void setOptionbimgwidth(String optionbimgwidth) {
                this.optionbimgwidth = optionbimgwidth;
            }

            public String getOptionbimgheight() {
                return optionbimgheight;
            }

            public void setOptionbimgheight(String optionbimgheight) {
                this.optionbimgheight = optionbimgheight;
            }

            public String getOptioncimgwidth() {
                return optioncimgwidth;
            }

            public void setOptioncimgwidth(String optioncimgwidth) {
                this.optioncimgwidth = optioncimgwidth;
            }

            public String getOptioncimgheight() {
                return optioncimgheight;
            }

            public void setOptioncimgheight(String optioncimgheight) {
                this.optioncimgheight = optioncimgheight;
            }

            public String getOptiondimgwidth() {
                return optiondimgwidth;
            }

            public void setOptiondimgwidth(String optiondimgwidth) {
                this.optiondimgwidth = optiondimgwidth;
            }

            public String getOptiondimgheight() {
                return optiondimgheight;
            }

            public void setOptiondimgheight(String optiondimgheight) {
                this.optiondimgheight = optiondimgheight;
            }

            public String getLogoxxwidth() {
                return logoxxwidth;
            }

            public void setLogoxxwidth(String logoxxwidth) {
                this.logoxxwidth = logoxxwidth;
            }

            /**
             * Returns the value stored under the logoxxheigt spelling, which pairs with
             * setLogoxxheigt below.
             */
            public String getLogoxxheigt() {
                return logoxxheigt;
            }

            public void setLogoxxheigt(String logoxxheigt) {
                this.logoxxheigt = logoxxheigt;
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

            public String getDifficulty() {
                return difficulty;
            }

            public void setDifficulty(String difficulty) {
                this.difficulty = difficulty;
            }

            public String getOrdernum() {
                return ordernum;
            }

            public void setOrdernum(String ordernum) {
                this.ordernum = ordernum;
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

            /**
             * Stores the correct answer as given; it is not compared with chooseanswer here.
             */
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

            /**
             * dijiti is only stored and returned; no method here derives it from ordernum or a
             * list position.
             */
            public String getDijiti() {
                return dijiti;
            }

            public void setDijiti(String dijiti) {
                this.dijiti = dijiti;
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

            /**
             * Records the chosen answer as given, without updating iscorrect.
             */
            public void setChooseanswer(String chooseanswer) {
                this.chooseanswer = chooseanswer;
            }
        }
    }
}
