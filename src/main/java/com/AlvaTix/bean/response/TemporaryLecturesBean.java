/*
 * Holds a response whose data field is a list of lecture-visit records, each with an id, a visit
 * time, the visited class name, the teacher name and a score. It extends BaseBean, so whatever
 * fields BaseBean declares sit beside data.
 */
package com.AlvaTix.bean.response;

import com.AlvaTix.bean.BaseBean;

import java.util.List;

/**
 * 某日的临时听课记录
 */
public class TemporaryLecturesBean extends BaseBean {

    /**
     * Null until setData is called; getData returns this same list, not a copy.
     */
    private List<DataEntity> data;

    public List<DataEntity> getData() {
        return data;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    public static class DataEntity {

        private int id;
        private long visitTime;
        private String visitClassName;
        private String teacherName;
        /**
         * The score is kept as a String, not a number, so it passes through as text without
         * parsing.
         */
        private String score;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public long getVisitTime() {
            return visitTime;
        }

        public void setVisitTime(long visitTime) {
            this.visitTime = visitTime;
        }

        public String getVisitClassName() {
            return visitClassName;
        }

        public void setVisitClassName(String visitClassName) {
            this.visitClassName = visitClassName;
        }

        public String getTeacherName() {
            return teacherName;
        }

        public void setTeacherName(String teacherName) {
            this.teacherName = teacherName;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }
    }
}
