/*
 * Holds a list of DataEntity items, each an int id, an int score and content text, kept as given
 * by plain accessors.
 */
package com.AlvaTix.bean.response;

import com.AlvaTix.bean.BaseBean;

import java.util.List;

/**
 * 调查评价项
 */
public class SurveyEvaluate extends BaseBean {

    private List<DataEntity> data;

    public List<DataEntity> getData() {
        return data;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    public static class DataEntity {

        private int id;
        /**
         * No range is enforced; an unset score reads 0, the same as a real score of zero.
         */
        private int score;
        private String content;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
