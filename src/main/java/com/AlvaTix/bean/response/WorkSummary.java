/*
 * Carries a list of meeting summary records. Each DataEntity holds text fields, a meeting date as
 * a long, a meeting time as a String, an int method code and two separate views of the
 * participants. Every member is a plain getter or setter; nothing parses, converts or validates.
 */
package com.AlvaTix.bean.response;

import com.AlvaTix.bean.BaseBean;

import java.util.List;

public class WorkSummary extends BaseBean {

    private List<DataEntity> data;

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    public List<DataEntity> getData() {
        return data;
    }

    public class DataEntity {

        private String improveCase;
        /**
         * The date is kept as a long while meetingTime is a String; the two are stored
         * independently and never combined here.
         */
        private long meetingDate;
        private String meetingTime;
        /**
         * An int code that reads 0 until set; this class does not define what its values mean.
         */
        private int method;
        private String satisfiedCase;
        private String specialCase;
        private String tomorrowCare;
        /**
         * Participants appear twice, as one userIds String and as a users list. The setters store
         * each one separately, so nothing keeps the two consistent.
         */
        private String userIds;
        private List<String> users;

        public void setImproveCase(String improveCase) {
            this.improveCase = improveCase;
        }

        public void setMeetingDate(long meetingDate) {
            this.meetingDate = meetingDate;
        }

        public void setMeetingTime(String meetingTime) {
            this.meetingTime = meetingTime;
        }

        public void setMethod(int method) {
            this.method = method;
        }

        public void setSatisfiedCase(String satisfiedCase) {
            this.satisfiedCase = satisfiedCase;
        }

        public void setSpecialCase(String specialCase) {
            this.specialCase = specialCase;
        }

        public void setTomorrowCare(String tomorrowCare) {
            this.tomorrowCare = tomorrowCare;
        }

        public void setUserIds(String userIds) {
            this.userIds = userIds;
        }

        public void setUsers(List<String> users) {
            this.users = users;
        }

        public String getImproveCase() {
            return improveCase;
        }

        public long getMeetingDate() {
            return meetingDate;
        }

        public String getMeetingTime() {
            return meetingTime;
        }

        public int getMethod() {
            return method;
        }

        public String getSatisfiedCase() {
            return satisfiedCase;
        }

        public String getSpecialCase() {
            return specialCase;
        }

        public String getTomorrowCare() {
            return tomorrowCare;
        }

        public String getUserIds() {
            return userIds;
        }

        public List<String> getUsers() {
            return users;
        }
    }
}
