/*
 * Wraps one DataBean with three names, dupRootName, dupChildName and dupName, and a list of
 * QuestionsBeanX entries. Each QuestionsBeanX carries a name, an answer, an int remark, explain,
 * headUrl and its own list of QuestionsBean items. Each QuestionsBean has a name and three ints:
 * fen, hasflag and comment. A reader goes through getData, then getQuestions, then each entry's
 * getQuestions; the two question levels share the method name getQuestions but return different
 * element types. All values are stored as given, so ints default to 0 and strings and lists to
 * null when unset.
 */
package com.AlvaTix.bean.response;

import com.AlvaTix.bean.BaseBean;

import java.util.List;

/**
 * 督导模板题目
 */
public class TemplateDetailsBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String dupRootName;
        private String dupChildName;
        private String dupName;
        /**
         * Upper question level; the nested list of the same name holds QuestionsBean instead.
         */
        private List<QuestionsBeanX> questions;

        public String getDupRootName() {
            return dupRootName;
        }

        public void setDupRootName(String dupRootName) {
            this.dupRootName = dupRootName;
        }

        public String getDupChildName() {
            return dupChildName;
        }

        public void setDupChildName(String dupChildName) {
            this.dupChildName = dupChildName;
        }

        public String getDupName() {
            return dupName;
        }

        public void setDupName(String dupName) {
            this.dupName = dupName;
        }

        public List<QuestionsBeanX> getQuestions() {
            return questions;
        }

        public void setQuestions(List<QuestionsBeanX> questions) {
            this.questions = questions;
        }

        public static class QuestionsBeanX {

            private String name;
            private String answer;
            /**
             * Stored as an int, so only whole numbers fit; unset reads 0.
             */
            private int remark;
            private String explain;
            private String headUrl;
            /**
             * Null when unset, so loops over it need a null check first.
             */
            private List<QuestionsBean> questions;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getAnswer() {
                return answer;
            }

            public void setAnswer(String answer) {
                this.answer = answer;
            }

            public int getRemark() {
                return remark;
            }

            public void setRemark(int remark) {
                this.remark = remark;
            }

            public String getExplain() {
                return explain;
            }

            public void setExplain(String explain) {
                this.explain = explain;
            }

            public String getHeadUrl() {
                return headUrl;
            }

            public void setHeadUrl(String headUrl) {
                this.headUrl = headUrl;
            }

            public List<QuestionsBean> getQuestions() {
                return questions;
            }

            public void setQuestions(List<QuestionsBean> questions) {
                this.questions = questions;
            }

            public static class QuestionsBean {

                private String name;
                /**
                 * No range or total is enforced, and this class does not sum or check these values
                 * across items.
                 */
                private int fen;
                /**
                 * An int, not a boolean, so any value can be stored; this class gives it no
                 * meaning, and unset reads 0.
                 */
                private int hasflag;
                /**
                 * Also an int rather than text, unlike explain above; unset reads 0.
                 */
                private int comment;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public int getFen() {
                    return fen;
                }

                public void setFen(int fen) {
                    this.fen = fen;
                }

                public int getHasflag() {
                    return hasflag;
                }

                public void setHasflag(int hasflag) {
                    this.hasflag = hasflag;
                }

                public int getComment() {
                    return comment;
                }

                public void setComment(int comment) {
                    this.comment = comment;
                }
            }
        }
    }
}
