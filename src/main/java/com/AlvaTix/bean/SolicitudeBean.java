/*
 * Holds a list of records, each a flat set of ids, names, text notes, int-typed values and two
 * long time values, carried as one Serializable result object. Callers reach the records through
 * getData. Every field of the nested record is a plain property with its own getter and setter, so
 * the order in which fields are set does not matter and nothing is checked or derived.
 */
package com.AlvaTix.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Both this class and its nested record implement Serializable, so a whole result with its records
 * can go through Java serialization, provided the List implementation stored in data is itself
 * serializable and BaseBean's state allows it.
 */
public class SolicitudeBean extends BaseBean implements Serializable {

    /**
     * Null until setData is called; the setter stores the caller's list reference, so later
     * changes to that list show through getData.
     */
    private List<SolicitudeInBean> data;


    public List<SolicitudeInBean> getData() {
        return data;
    }

    public void setData(List<SolicitudeInBean> data) {
        this.data = data;
    }

    /**
     * Declared static, so records can be created without an enclosing SolicitudeBean, for example
     * as new SolicitudeBean.SolicitudeInBean(), or by any code that instantiates the nested type
     * on its own.
     */
    public static class SolicitudeInBean implements Serializable {
        private int assignId;
        private String assignName;
        private int babyId;
        private String babyName;
        /**
         * Kept as long, like schoolTime, so values beyond the int range fit; this class does not
         * fix the unit.
         */
        private long commTime;
        private String disease;
        private String doctorSolicitude;
        private int familyId;
        /**
         * The only field with an initial value: getFamilyName returns an empty string rather than
         * null on a new record, though setFamilyName can still store null.
         */
        private String familyName="";
        private String focusOn;
        private String issue;
        /**
         * Int fields such as this one, leaveType, relationship, satisfied, solicitudeType and
         * trace read 0 when never set, so this class alone cannot tell a stored 0 from an absent
         * value.
         */
        private int issueType;
        private int leaveType;
        private String mobile;
        private int relationship;
        private int satisfied;
        private String scName;
        private long schoolTime;
        private String smallTask;
        private int solicitudeType;
        private String suggestion;

        private String takeCare;
        /**
         * termNum and termYear are stored separately with no check that they form a valid pair;
         * any int is accepted.
         */
        private int termNum;
        private int termYear;
        private int trace;
        private int userId;

        public int getAssignId() {
            return assignId;
        }

        public void setAssignId(int assignId) {
            this.assignId = assignId;
        }

        public String getAssignName() {
            return assignName;
        }

        public void setAssignName(String assignName) {
            this.assignName = assignName;
        }

        public int getBabyId() {
            return babyId;
        }

        public void setBabyId(int babyId) {
            this.babyId = babyId;
        }

        public String getBabyName() {
            return babyName;
        }

        public void setBabyName(String babyName) {
            this.babyName = babyName;
        }

        public long getCommTime() {
            return commTime;
        }

        public void setCommTime(long commTime) {
            this.commTime = commTime;
        }

        public String getDisease() {
            return disease;
        }

        public void setDisease(String disease) {
            this.disease = disease;
        }

        public String getDoctorSolicitude() {
            return doctorSolicitude;
        }

        public void setDoctorSolicitude(String doctorSolicitude) {
            this.doctorSolicitude = doctorSolicitude;
        }

        public int getFamilyId() {
            return familyId;
        }

        public void setFamilyId(int familyId) {
            this.familyId = familyId;
        }

        public String getFamilyName() {
            return familyName;
        }

        public void setFamilyName(String familyName) {
            this.familyName = familyName;
        }

        public String getFocusOn() {
            return focusOn;
        }

        public void setFocusOn(String focusOn) {
            this.focusOn = focusOn;
        }

        public String getIssue() {
            return issue;
        }

        public void setIssue(String issue) {
            this.issue = issue;
        }

        public int getIssueType() {
            return issueType;
        }

        public void setIssueType(int issueType) {
            this.issueType = issueType;
        }

        public int getLeaveType() {
            return leaveType;
        }

        public void setLeaveType(int leaveType) {
            this.leaveType = leaveType;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public int getRelationship() {
            return relationship;
        }

        public void setRelationship(int relationship) {
            this.relationship = relationship;
        }

        public int getSatisfied() {
            return satisfied;
        }

        public void setSatisfied(int satisfied) {
            this.satisfied = satisfied;
        }

        public String getScName() {
            return scName;
        }

        public void setScName(String scName) {
            this.scName = scName;
        }

        public long getSchoolTime() {
            return schoolTime;
        }

        public void setSchoolTime(long schoolTime) {
            this.schoolTime = schoolTime;
        }

        public String getSmallTask() {
            return smallTask;
        }

        public void setSmallTask(String smallTask) {
            this.smallTask = smallTask;
        }

        public int getSolicitudeType() {
            return solicitudeType;
        }

        public void setSolicitudeType(int solicitudeType) {
            this.solicitudeType = solicitudeType;
        }

        public String getSuggestion() {
            return suggestion;
        }

        public void setSuggestion(String suggestion) {
            this.suggestion = suggestion;
        }

        public String getTakeCare() {
            return takeCare;
        }

        public void setTakeCare(String takeCare) {
            this.takeCare = takeCare;
        }

        public int getTermNum() {
            return termNum;
        }

        public void setTermNum(int termNum) {
            this.termNum = termNum;
        }

        public int getTermYear() {
            return termYear;
        }

        public void setTermYear(int termYear) {
            this.termYear = termYear;
        }

        public int getTrace() {
            return trace;
        }

        public void setTrace(int trace) {
            this.trace = trace;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }
    }
}
