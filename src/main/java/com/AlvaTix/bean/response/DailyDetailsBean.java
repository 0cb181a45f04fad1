/*
 * Carries the detail of one work item. It holds title, content, requirement and summary texts,
 * creator and user names, work-time and day-range texts, an int work type, work id and status, and
 * a list of steps. Each step holds an order number, a step name, content, and activity work,
 * school and step ids. The wrapper stores a single DataEntity, which stores the step list as set.
 * DataEntity has the same fields as DayWorkListBean.DataEntity, except that the step list here is
 * typed.
 */
package com.AlvaTix.bean.response;

import com.AlvaTix.bean.BaseBean;

import java.util.List;

public class DailyDetailsBean extends BaseBean {

    private DataEntity data;

    public void setData(DataEntity data) {
        this.data = data;
    }

    public DataEntity getData() {
        return data;
    }

    /**
     * DataEntity is a non-static inner class, with WorkStepListEntity nested inside it the same
     * way. A step built in code needs a DataEntity, which in turn needs a DailyDetailsBean.
     */
    public class DataEntity {
        private String summary;
        private String dayRangeType;
        /**
         * The list keeps the order the setter received, and nothing here sorts it by orderNo.
         * Display order follows the list unless the caller sorts it.
         */
        private List<WorkStepListEntity> workStepList;
        private int workType;
        private String requirement;
        private String title;
        private String userName;
        private String workTime;
        private String content;
        private String createrName;
        private int workId;
        /**
         * status and workType are plain ints with no named constants here. A row whose field was
         * never set reads 0 from them.
         */
        private int status;

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public void setDayRangeType(String dayRangeType) {
            this.dayRangeType = dayRangeType;
        }

        public void setWorkStepList(List<WorkStepListEntity> workStepList) {
            this.workStepList = workStepList;
        }

        public void setWorkType(int workType) {
            this.workType = workType;
        }

        public void setRequirement(String requirement) {
            this.requirement = requirement;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public void setWorkTime(String workTime) {
            this.workTime = workTime;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setCreaterName(String createrName) {
            this.createrName = createrName;
        }

        public void setWorkId(int workId) {
            this.workId = workId;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getSummary() {
            return summary;
        }

        public String getDayRangeType() {
            return dayRangeType;
        }

        public List<WorkStepListEntity> getWorkStepList() {
            return workStepList;
        }

        public int getWorkType() {
            return workType;
        }

        public String getRequirement() {
            return requirement;
        }

        public String getTitle() {
            return title;
        }

        public String getUserName() {
            return userName;
        }

        public String getWorkTime() {
            return workTime;
        }

        public String getContent() {
            return content;
        }

        public String getCreaterName() {
            return createrName;
        }

        public int getWorkId() {
            return workId;
        }

        public int getStatus() {
            return status;
        }

        public class WorkStepListEntity {
            /**
             * Every step field, including orderNo, is a String, so sorting by orderNo compares
             * text. For example, "10" sorts before "9" unless the values are parsed to numbers
             * first.
             */
            private String orderNo;
            private String activityWorkId;
            private String stepName;
            /**
             * schoolId and id are Strings in a step, while the parent's workId is an int.
             * Comparing a step's ids with int ids needs a conversion first.
             */
            private String schoolId;
            private String id;
            private String content;

            public void setOrderNo(String orderNo) {
                this.orderNo = orderNo;
            }

            public void setActivityWorkId(String activityWorkId) {
                this.activityWorkId = activityWorkId;
            }

            public void setStepName(String stepName) {
                this.stepName = stepName;
            }

            public void setSchoolId(String schoolId) {
                this.schoolId = schoolId;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getOrderNo() {
                return orderNo;
            }

            public String getActivityWorkId() {
                return activityWorkId;
            }

            public String getStepName() {
                return stepName;
            }

            public String getSchoolId() {
                return schoolId;
            }

            public String getId() {
                return id;
            }

            public String getContent() {
                return content;
            }
        }
    }
}
