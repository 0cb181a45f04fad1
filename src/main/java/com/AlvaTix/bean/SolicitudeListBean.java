/*
 * Holds a list of records, one DataEntity per item, with nearly the same fields as
 * SolicitudeBean's records plus an id. The list is exposed only through getData and has no setter,
 * so it stays null unless something writes the field directly, for example by reflection. Each
 * record is a set of independent properties with one setter and one getter per field; no value is
 * derived from another.
 */
package com.AlvaTix.bean;

import java.util.List;

/**
 * Unlike SolicitudeBean this class does not itself declare Serializable, so whether it can be
 * serialized depends on BaseBean.
 */
public class SolicitudeListBean extends BaseBean {

    /**
     * Null until filled from outside; getData returns this reference as is, so callers must check
     * for null before iterating.
     */
    private List<DataEntity> data;

    public List<DataEntity> getData() {
        return data;
    }

    /**
     * A non-static inner class: each instance keeps a hidden reference to an enclosing
     * SolicitudeListBean and can only be created through one, as outer.new DataEntity(); code that
     * creates it by reflection must supply that outer instance.
     */
    public class DataEntity {
        private int assignId;
        private String assignName;
        private int babyId;
        private String babyName;
        private long commTime;
        private String disease;
        private int familyId;
        /**
         * Has no initial value, so getFamilyName returns null on a new record, unlike the
         * empty-string default in SolicitudeBean's records.
         */
        private String familyName;
        private String focusOn;
        /**
         * A record id that SolicitudeBean's records lack, while this type in turn has no
         * doctorSolicitude field; it reads 0 until setId is called.
         */
        private int id;
        private String issue;
        private int issueType;
        /**
         * leaveType and schoolTime are Strings here, while SolicitudeBean.SolicitudeInBean keeps
         * them as int and long, so moving values between the two types needs an explicit
         * conversion.
         */
        private String leaveType;
        private String mobile;
        private int relationship;
        private int satisfied;
        private String scName;
        private String schoolTime;
        private String smallTask;
        private int solicitudeType;
        private String suggestion;
        private String takeCare;
        private int termNum;
        private int termYear;
        private int trace;
        private int userId;

        public void setAssignId(int assignId) {
            this.assignId = assignId;
        }

        public void setAssignName(String assignName) {
            this.assignName = assignName;
        }

        public void setBabyId(int babyId) {
            this.babyId = babyId;
        }

        public void setBabyName(String babyName) {
            this.babyName = babyName;
        }

        public void setCommTime(long commTime) {
            this.commTime = commTime;
        }

        public void setDisease(String disease) {
            this.disease = disease;
        }

        public void setFamilyId(int familyId) {
            this.familyId = familyId;
        }

        public void setFamilyName(String familyName) {
            this.familyName = familyName;
        }

        public void setFocusOn(String focusOn) {
            this.focusOn = focusOn;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIssue(String issue) {
            this.issue = issue;
        }

        public void setIssueType(int issueType) {
            this.issueType = issueType;
        }

        public void setLeaveType(String leaveType) {
            this.leaveType = leaveType;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setRelationship(int relationship) {
            this.relationship = relationship;
        }

        public void setSatisfied(int satisfied) {
            this.satisfied = satisfied;
        }

        public void setScName(String scName) {
            this.scName = scName;
        }

        public void setSchoolTime(String schoolTime) {
            this.schoolTime = schoolTime;
        }

        public void setSmallTask(String smallTask) {
            this.smallTask = smallTask;
        }

        public void setSolicitudeType(int solicitudeType) {
            this.solicitudeType = solicitudeType;
        }

        public void setSuggestion(String suggestion) {
            this.suggestion = suggestion;
        }

        public void setTakeCare(String takeCare) {
            this.takeCare = takeCare;
        }

        public void setTermNum(int termNum) {
            this.termNum = termNum;
        }

        public void setTermYear(int termYear) {
            this.termYear = termYear;
        }

        public void setTrace(int trace) {
            this.trace = trace;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        /**
         * Every one of the 26 fields has a getter here, matching the setters above.
         */
        public String getAssignName() {
            return assignName;
        }

        public int getBabyId() {
            return babyId;
        }

        public int getTrace() {
            return trace;
        }

        public String getSmallTask() {
            return smallTask;
        }

        public String getLeaveType() {
            return leaveType;
        }

        public String getFamilyName() {
            return familyName;
        }

        public String getFocusOn() {
            return focusOn;
        }

        public int getTermYear() {
            return termYear;
        }

        public int getId() {
            return id;
        }

        public int getRelationship() {
            return relationship;
        }

        public int getSolicitudeType() {
            return solicitudeType;
        }

        public int getAssignId() {
            return assignId;
        }

        public int getTermNum() {
            return termNum;
        }

        public String getDisease() {
            return disease;
        }

        public String getIssue() {
            return issue;
        }

        public int getSatisfied() {
            return satisfied;
        }

        public String getSchoolTime() {
            return schoolTime;
        }

        public String getSuggestion() {
            return suggestion;
        }

        public String getMobile() {
            return mobile;
        }

        public long getCommTime() {
            return commTime;
        }

        public int getUserId() {
            return userId;
        }

        public String getScName() {
            return scName;
        }

        public int getFamilyId() {
            return familyId;
        }

        public int getIssueType() {
            return issueType;
        }

        public String getTakeCare() {
            return takeCare;
        }

        public String getBabyName() {
            return babyName;
        }
    }
}
