/*
 * Holds one page of a paged result with the same paging and sort fields as InterestClass. Each
 * RecordsEntity row is a large flat record of text, ints and one long, with three lists:
 * workSteps, users and ids. Several values exist in two forms: cutTime and cutTimeStr, timeType
 * and timeTypeStr, and the users list beside the userIds and userNames strings. Each form has its
 * own setter, so nothing keeps the two forms of a value in agreement. UsersEntity, the innermost
 * type, holds a jobName and userName per user.
 */
package com.AlvaTix.bean.response;

import com.AlvaTix.bean.BaseBean;

import java.util.List;

public class ManageStageWorkBean extends BaseBean {

    /**
     * Null until setData is called.
     */
    private DataEntity data;

    public void setData(DataEntity data) {
        this.data = data;
    }

    public DataEntity getData() {
        return data;
    }

    public class DataEntity {

        /**
         * Defaults to false when never set.
         */
        private boolean asc;
        private String orderByField;
        private String condition;
        /**
         * Paging values are kept as given. For example, total 45 with size 10 implies pages 5, but
         * nothing here computes or checks that.
         */
        private int current;
        private int total;
        private int pages;
        private int size;
        /**
         * Wildcard lists: elements come back as Object, and no non-null element can be added
         * through these references.
         */
        private List<?> descs;
        /**
         * Stored and returned by reference, with no copy.
         */
        private List<RecordsEntity> records;
        private List<?> ascs;

        public void setAsc(boolean asc) {
            this.asc = asc;
        }

        public void setOrderByField(String orderByField) {
            this.orderByField = orderByField;
        }

        public void setCondition(String condition) {
            this.condition = condition;
        }

        public void setCurrent(int current) {
            this.current = current;
        }

        public void setDescs(List<?> descs) {
            this.descs = descs;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public void setPages(int pages) {
            this.pages = pages;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public void setRecords(List<RecordsEntity> records) {
            this.records = records;
        }

        public void setAscs(List<?> ascs) {
            this.ascs = ascs;
        }

        public boolean isAsc() {
            return asc;
        }

        public String getOrderByField() {
            return orderByField;
        }

        public String getCondition() {
            return condition;
        }

        public int getCurrent() {
            return current;
        }

        public List<?> getDescs() {
            return descs;
        }

        public int getTotal() {
            return total;
        }

        public int getPages() {
            return pages;
        }

        public int getSize() {
            return size;
        }

        public List<RecordsEntity> getRecords() {
            return records;
        }

        public List<?> getAscs() {
            return ascs;
        }

        /**
         * Non-static inner class of DataEntity, so it is created as dataEntity.new RecordsEntity()
         * with a DataEntity already in place.
         */
        public class RecordsEntity {

            /**
             * Kept apart from timeTypeStr; setting one never updates the other.
             */
            private String timeType;
            private String remark;
            private String title;
            private String categoryName;
            private String content;
            /**
             * Text, unlike the int id of the same row, so the two identifiers can't be compared
             * directly.
             */
            private String activityId;
            private String timeTypeStr;
            /**
             * Typed long, so values above Integer.MAX_VALUE (2,147,483,647) are held without
             * overflow; it reads 0 when unset.
             */
            private long cutTime;
            /**
             * int here, while FiveLookKitcen's ItemListEntity holds schoolId as a String.
             */
            private int schoolId;
            /**
             * A plain String beside the ids list and the users list; all three are set separately
             * and never reconciled.
             */
            private String userIds;
            private String timePoint;
            private int id;
            /**
             * Separate from cutTime: a record can carry a cutTime with a null cutTimeStr, or the
             * other way round.
             */
            private String cutTimeStr;
            private String jobName;
            private String summary;
            private String requirement;
            private String target;
            private String executionTime;
            /**
             * Text identifier kept apart from jobName and from the per-user jobName in
             * UsersEntity.
             */
            private String jobId;
            /**
             * int, so a missing creator id reads as 0.
             */
            private int createId;
            /**
             * int with default 0; its values are not given any meaning in this class.
             */
            private int workType;
            private String userNames;
            private String timeSection;
            private String tplId;
            private String activityContains;
            private int categoryId;
            /**
             * int defaulting to 0; no range check is made.
             */
            private int status;
            /**
             * Wildcard list whose elements can only be read as Object, so callers must cast each
             * element.
             */
            private List<?> workSteps;
            /**
             * Typed list of UsersEntity rows, null until setUsers is called.
             */
            private List<UsersEntity> users;
            /**
             * Wildcard list like workSteps, held apart from the userIds string.
             */
            private List<?> ids;

            public void setWorkSteps(List<?> workSteps) {
                this.workSteps = workSteps;
            }

            public void setTimeType(String timeType) {
                this.timeType = timeType;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setCategoryName(String categoryName) {
                this.categoryName = categoryName;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setActivityId(String activityId) {
                this.activityId = activityId;
            }

            public void setTimeTypeStr(String timeTypeStr) {
                this.timeTypeStr = timeTypeStr;
            }

            /**
             * Stores the value only; cutTimeStr is left as it was.
             */
            public void setCutTime(long cutTime) {
                this.cutTime = cutTime;
            }

            public void setSchoolId(int schoolId) {
                this.schoolId = schoolId;
            }

            public void setUserIds(String userIds) {
                this.userIds = userIds;
            }

            public void setTimePoint(String timePoint) {
                this.timePoint = timePoint;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setCutTimeStr(String cutTimeStr) {
                this.cutTimeStr = cutTimeStr;
            }

            public void setJobName(String jobName) {
                this.jobName = jobName;
            }

            public void setSummary(String summary) {
                this.summary = summary;
            }

            public void setRequirement(String requirement) {
                this.requirement = requirement;
            }

            /**
             * Stores the reference only; userIds and userNames are not rebuilt from it.
             */
            public void setUsers(List<UsersEntity> users) {
                this.users = users;
            }

            public void setTarget(String target) {
                this.target = target;
            }

            public void setExecutionTime(String executionTime) {
                this.executionTime = executionTime;
            }

            public void setJobId(String jobId) {
                this.jobId = jobId;
            }

            public void setCreateId(int createId) {
                this.createId = createId;
            }

            public void setWorkType(int workType) {
                this.workType = workType;
            }

            public void setIds(List<?> ids) {
                this.ids = ids;
            }

            public void setUserNames(String userNames) {
                this.userNames = userNames;
            }

            public void setTimeSection(String timeSection) {
                this.timeSection = timeSection;
            }

            public void setTplId(String tplId) {
                this.tplId = tplId;
            }

            public void setActivityContains(String activityContains) {
                this.activityContains = activityContains;
            }

            public void setCategoryId(int categoryId) {
                this.categoryId = categoryId;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public List<?> getWorkSteps() {
                return workSteps;
            }

            public String getTimeType() {
                return timeType;
            }

            public String getRemark() {
                return remark;
            }

            public String getTitle() {
                return title;
            }

            public String getCategoryName() {
                return categoryName;
            }

            public String getContent() {
                return content;
            }

            public String getActivityId() {
                return activityId;
            }

            public String getTimeTypeStr() {
                return timeTypeStr;
            }

            public long getCutTime() {
                return cutTime;
            }

            public int getSchoolId() {
                return schoolId;
            }

            public String getUserIds() {
                return userIds;
            }

            public String getTimePoint() {
                return timePoint;
            }

            public int getId() {
                return id;
            }

            public String getCutTimeStr() {
                return cutTimeStr;
            }

            public String getJobName() {
                return jobName;
            }

            public String getSummary() {
                return summary;
            }

            public String getRequirement() {
                return requirement;
            }

            public List<UsersEntity> getUsers() {
                return users;
            }

            public String getTarget() {
                return target;
            }

            public String getExecutionTime() {
                return executionTime;
            }

            public String getJobId() {
                return jobId;
            }

            public int getCreateId() {
                return createId;
            }

            public int getWorkType() {
                return workType;
            }

            public List<?> getIds() {
                return ids;
            }

            public String getUserNames() {
                return userNames;
            }

            public String getTimeSection() {
                return timeSection;
            }

            public String getTplId() {
                return tplId;
            }

            public String getActivityContains() {
                return activityContains;
            }

            public int getCategoryId() {
                return categoryId;
            }

            public int getStatus() {
                return status;
            }

            /**
             * Three levels deep in inner classes, so creating one needs a RecordsEntity, a
             * DataEntity and a ManageStageWorkBean instance in that chain.
             */
            public class UsersEntity {

                /**
                 * A per-user value, independent of the jobName field on the enclosing
                 * RecordsEntity.
                 */
                private String jobName;
                private String userName;

                public void setJobName(String jobName) {
                    this.jobName = jobName;
                }

                public void setUserName(String userName) {
                    this.userName = userName;
                }

                public String getJobName() {
                    return jobName;
                }

                public String getUserName() {
                    return userName;
                }
            }
        }
    }
}
