/*
 * Holds a response whose data part carries two lists, one of JobsEntity entries and one of
 * TimeTypesEntity entries, each entry a plain set of fields with paired setters and getters. The
 * nesting runs QueryItemBean to DataEntity to the two entry classes. Because the nested classes
 * are not static, every DataEntity needs an enclosing QueryItemBean and every entry needs an
 * enclosing DataEntity. No method checks or transforms a value: each setter stores its argument
 * and each getter returns the field as it stands.
 */
package com.AlvaTix.bean.response;

import com.AlvaTix.bean.BaseBean;

import java.util.List;

public class QueryItemBean extends BaseBean {

    private DataEntity data;

    public void setData(DataEntity data) {
        this.data = data;
    }

    public DataEntity getData() {
        return data;
    }

    /**
     * Not static, so code outside the class can only create it through an existing bean, as
     * bean.new DataEntity(), and each instance keeps an implicit reference to that bean.
     */
    public class DataEntity {

        private List<JobsEntity> jobs;
        private List<TimeTypesEntity> timeTypes;

        /**
         * Keeps the caller's list object itself, not a copy, so later changes to that list show
         * through getJobs; a null argument is stored as given and getJobs then returns null.
         */
        public void setJobs(List<JobsEntity> jobs) {
            this.jobs = jobs;
        }

        public void setTimeTypes(List<TimeTypesEntity> timeTypes) {
            this.timeTypes = timeTypes;
        }

        public List<JobsEntity> getJobs() {
            return jobs;
        }

        public List<TimeTypesEntity> getTimeTypes() {
            return timeTypes;
        }

        public class JobsEntity {

            private String jobName;
            private long createTime;
            private int schoolId;
            private String jobCode;
            private String iFramework;
            private int id;
            /**
             * The wildcard element type means readers get each element only as Object and must
             * cast it themselves.
             */
            private List<?> menuIds;
            private int parentId;

            public void setJobName(String jobName) {
                this.jobName = jobName;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public void setSchoolId(int schoolId) {
                this.schoolId = schoolId;
            }

            public void setJobCode(String jobCode) {
                this.jobCode = jobCode;
            }

            public void setIFramework(String iFramework) {
                this.iFramework = iFramework;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setMenuIds(List<?> menuIds) {
                this.menuIds = menuIds;
            }

            public void setParentId(int parentId) {
                this.parentId = parentId;
            }

            public String getJobName() {
                return jobName;
            }

            public long getCreateTime() {
                return createTime;
            }

            public int getSchoolId() {
                return schoolId;
            }

            public String getJobCode() {
                return jobCode;
            }

            public String getIFramework() {
                return iFramework;
            }

            public int getId() {
                return id;
            }

            public List<?> getMenuIds() {
                return menuIds;
            }

            public int getParentId() {
                return parentId;
            }
        }

        public class TimeTypesEntity {

            private int timeType;
            private String text;

            public void setTimeType(int timeType) {
                this.timeType = timeType;
            }

            public void setText(String text) {
                this.text = text;
            }

            public int getTimeType() {
                return timeType;
            }

            public String getText() {
                return text;
            }
        }
    }
}
