/*
 * Holds one record under data; the record has its own fields and a nested list of ExperiencesBean
 * entries. The outer class adds only the data slot to what it inherits from BaseBean. Every class
 * here is plain state with getters and setters, with no validation and no copying. Each setter
 * stores what it is given, null included, and each getter returns that same reference.
 */
package com.AlvaTix.bean;

import java.util.List;

public class FansiBean extends  BaseBean {

    /**
     * data : {"address":"空间","id":2,"joinerNames":"","method":1,"noteTakerNames":"","organizerName":"","status":10071,"title":"话题"}
     */

    private FansiInnerBean data;

    /**
     * Returns null if setData has never been called, so callers check before reading the record.
     */
    public FansiInnerBean getData() {
        return data;
    }

    public void setData(FansiInnerBean data) {
        this.data = data;
    }

    /**
     * Field names match the keys in the sample below. The class also has activityTime, issue,
     * solutions and experiences, which the sample lacks. Unset numbers read 0, and unset strings
     * and the list read null.
     */
    public static class FansiInnerBean {
        /**
         * address : 空间
         * id : 2
         * joinerNames :
         * method : 1
         * noteTakerNames :
         * organizerName :
         * status : 10071
         * title : 话题
         */

        private long activityTime;
        private String address;
        /**
         * id and activityTime are long, so values above 2147483647 fit. method and status are int
         * and cannot hold values that large.
         */
        private long id;
        private String issue;
        private String joinerNames;
        private int method;
        private String noteTakerNames;
        private String organizerName;
        private String solutions;
        private int status;
        private String title;
        /**
         * May be null if never set, so check it before iterating.
         */
        private List<ExperiencesBean> experiences;

        public long getActivityTime() {
            return activityTime;
        }

        public void setActivityTime(long activityTime) {
            this.activityTime = activityTime;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getIssue() {
            return issue;
        }

        public void setIssue(String issue) {
            this.issue = issue;
        }

        public String getJoinerNames() {
            return joinerNames;
        }

        public void setJoinerNames(String joinerNames) {
            this.joinerNames = joinerNames;
        }

        public int getMethod() {
            return method;
        }

        public void setMethod(int method) {
            this.method = method;
        }

        public String getNoteTakerNames() {
            return noteTakerNames;
        }

        public void setNoteTakerNames(String noteTakerNames) {
            this.noteTakerNames = noteTakerNames;
        }

        public String getOrganizerName() {
            return organizerName;
        }

        public void setOrganizerName(String organizerName) {
            this.organizerName = organizerName;
        }

        public String getSolutions() {
            return solutions;
        }

        public void setSolutions(String solutions) {
            this.solutions = solutions;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * Returns the stored list itself, not a copy, so adding or removing through it changes
         * this bean.
         */
        public List<ExperiencesBean> getExperiences() {
            return experiences;
        }

        public void setExperiences(List<ExperiencesBean> experiences) {
            this.experiences = experiences;
        }

        /**
         * One entry in experiences: two long ids and two strings. As a static class it holds no
         * link back to the enclosing record, so its values are independent of that record's
         * fields.
         */
        public static class ExperiencesBean{
            private long activityId;
            private long createId;
            private String experience;
            private String joinerName;

            public long getActivityId() {
                return activityId;
            }

            public void setActivityId(long activityId) {
                this.activityId = activityId;
            }

            public long getCreateId() {
                return createId;
            }

            public void setCreateId(long createId) {
                this.createId = createId;
            }

            public String getExperience() {
                return experience;
            }

            public void setExperience(String experience) {
                this.experience = experience;
            }

            public String getJoinerName() {
                return joinerName;
            }

            public void setJoinerName(String joinerName) {
                this.joinerName = joinerName;
            }
        }

    }
}
