/*
 * Carries a list of weekly teaching plan summaries, each a flat DataEntity of names, texts,
 * numeric ids and term data with one getter and one setter per field. Nothing is validated or
 * derived: int fields read 0 and String fields read null until their setters run. Unlike
 * WeeklyPlanDetailsBean, this DataEntity has no per-day list but adds id, schoolId, schoolClassId,
 * termNum, termYear and a planDate string.
 */
package com.AlvaTix.bean.response;

import com.AlvaTix.bean.BaseBean;

import java.util.List;

public class WeeklyTeachingPlanBean extends BaseBean {

    /**
     * A list rather than a single object. It is null until setData is called, and the setter keeps
     * the caller's list reference.
     */
    private List<DataEntity> data;

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    public List<DataEntity> getData() {
        return data;
    }

    /**
     * Non-static inner class, so by Java rules each instance belongs to an enclosing
     * WeeklyTeachingPlanBean.
     */
    public class DataEntity {

        private String deputyTeacherName;
        private String eduTarget;
        private String envPrepare;
        /**
         * The plan id, school id and class id are plain ints, so an unset id reads 0 and this
         * class alone cannot tell it apart from a real id of 0.
         */
        private int id;
        private int weekNum;
        private int schoolId;
        private String schoolClassName;
        private int termNum;
        private int schoolClassId;
        private int termYear;
        /**
         * Kept as a String, while term year and week number are ints; no parsing happens here.
         */
        private String planDate;
        private String headTeacherName;

        public void setDeputyTeacherName(String deputyTeacherName) {
            this.deputyTeacherName = deputyTeacherName;
        }

        public void setEduTarget(String eduTarget) {
            this.eduTarget = eduTarget;
        }

        public void setEnvPrepare(String envPrepare) {
            this.envPrepare = envPrepare;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setWeekNum(int weekNum) {
            this.weekNum = weekNum;
        }

        public void setSchoolId(int schoolId) {
            this.schoolId = schoolId;
        }

        public void setSchoolClassName(String schoolClassName) {
            this.schoolClassName = schoolClassName;
        }

        public void setTermNum(int termNum) {
            this.termNum = termNum;
        }

        public void setSchoolClassId(int schoolClassId) {
            this.schoolClassId = schoolClassId;
        }

        public void setTermYear(int termYear) {
            this.termYear = termYear;
        }

        public void setPlanDate(String planDate) {
            this.planDate = planDate;
        }

        public void setHeadTeacherName(String headTeacherName) {
            this.headTeacherName = headTeacherName;
        }

        public String getDeputyTeacherName() {
            return deputyTeacherName;
        }

        public String getEduTarget() {
            return eduTarget;
        }

        public String getEnvPrepare() {
            return envPrepare;
        }

        public int getId() {
            return id;
        }

        public int getWeekNum() {
            return weekNum;
        }

        public int getSchoolId() {
            return schoolId;
        }

        public String getSchoolClassName() {
            return schoolClassName;
        }

        public int getTermNum() {
            return termNum;
        }

        public int getSchoolClassId() {
            return schoolClassId;
        }

        public int getTermYear() {
            return termYear;
        }

        public String getPlanDate() {
            return planDate;
        }

        public String getHeadTeacherName() {
            return headTeacherName;
        }
    }
}
