/*
 * Holds one detailed record: the outer object keeps a single DataEntity, which extends the fields
 * of a TeachingResearchBean entry with issue and solutions text and a list of ExperiencesBean.
 * Accessors only store and return values; nothing is validated or derived. ExperiencesBean is
 * nested inside the non-static DataEntity, so one is built through a DataEntity instance, e.g.
 * data.new ExperiencesBean(), which itself needs bean.new DataEntity().
 */
package com.AlvaTix.bean.response;

import com.AlvaTix.bean.BaseBean;

import java.util.List;

public class TeachingResearchDetailsBean extends BaseBean {

    /**
     * Null until setData is called; the getter returns that same instance.
     */
    private DataEntity data;

    public void setData(DataEntity data) {
        this.data = data;
    }

    public DataEntity getData() {
        return data;
    }

    public class DataEntity {
        private String joinerNames;
        private String address;
        private String issue;
        /**
         * An int code with no meanings defined here, matching the method field of
         * TeachingResearchBean.DataEntity only by type.
         */
        private int method;
        private String solutions;
        private long activityTime;
        private String organizerName;
        private int id;
        private String title;
        /**
         * Stored by reference and null until set, so callers must check before iterating.
         */
        private List<ExperiencesBean> experiences;
        private String noteTakerNames;
        /**
         * Has no initializer, but the int default makes an unset status read 0, the same as
         * TeachingResearchBean.
         */
        private int status;

        public void setJoinerNames(String joinerNames) {
            this.joinerNames = joinerNames;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setIssue(String issue) {
            this.issue = issue;
        }

        public void setMethod(int method) {
            this.method = method;
        }

        public void setSolutions(String solutions) {
            this.solutions = solutions;
        }

        public void setActivityTime(long activityTime) {
            this.activityTime = activityTime;
        }

        public void setOrganizerName(String organizerName) {
            this.organizerName = organizerName;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setExperiences(List<ExperiencesBean> experiences) {
            this.experiences = experiences;
        }

        public void setNoteTakerNames(String noteTakerNames) {
            this.noteTakerNames = noteTakerNames;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getJoinerNames() {
            return joinerNames;
        }

        public String getAddress() {
            return address;
        }

        public String getIssue() {
            return issue;
        }

        public int getMethod() {
            return method;
        }

        public String getSolutions() {
            return solutions;
        }

        public long getActivityTime() {
            return activityTime;
        }

        public String getOrganizerName() {
            return organizerName;
        }

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public List<ExperiencesBean> getExperiences() {
            return experiences;
        }

        public String getNoteTakerNames() {
            return noteTakerNames;
        }

        public int getStatus() {
            return status;
        }

        /**
         * One entry of the experiences list: a joiner name, the text of the experience and id
         * fields.
         */
        public class ExperiencesBean {
            private String joinerName;
            /**
             * Nothing here ties this value to the id of the enclosing DataEntity; any match
             * depends on what the setter is given.
             */
            private int activityId;
            private int createId;
            private String experience;
            /**
             * Declared as Object, so getSchoolId returns whatever was set, of any type, and
             * callers must check the type and cast before numeric or text use. Other classes here
             * hold schoolId as an int or a String.
             */
            private Object schoolId;

            public int getActivityId() {
                return activityId;
            }

            public void setActivityId(int activityId) {
                this.activityId = activityId;
            }

            public int getCreateId() {
                return createId;
            }

            public void setCreateId(int createId) {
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

            public Object getSchoolId() {
                return schoolId;
            }

            public void setSchoolId(Object schoolId) {
                this.schoolId = schoolId;
            }
        }
    }
}
