/*
 * Plan detail response: data holds classId, subjectId, termId, beginTime and endTime, all as
 * Strings, so they can be passed straight into the String setters of StudyplandeleteParam.
 */
package com.AlvaTix.bean;

/**
 * 教学计划详情
 */
public class StudyplandetailBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * All fields start null and are returned exactly as stored.
     */
    public static class DataBean {

        private String classId;
        private String subjectId;
        private String termId;
        /**
         * Times are text; this class does not parse or compare them.
         */
        private String beginTime;
        private String endTime;

        public String getClassId() {
            return classId;
        }

        public String getSubjectId() {
            return subjectId;
        }

        public void setSubjectId(String subjectId) {
            this.subjectId = subjectId;
        }

        public String getTermId() {
            return termId;
        }

        public void setTermId(String termId) {
            this.termId = termId;
        }

        public String getBeginTime() {
            return beginTime;
        }

        public void setBeginTime(String beginTime) {
            this.beginTime = beginTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }
    }
}
