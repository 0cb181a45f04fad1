/*
 * Carries a list of work items. Each item has title, content, requirement and summary texts,
 * creator and user names, work-time and day-range texts, and an int work type, work id and status.
 * It holds the same fields as DailyDetailsBean.DataEntity but as a list of rows, and its step list
 * is untyped. The wrapper stores the list reference as given, and rows are plain holders.
 */
package com.AlvaTix.bean.response;

import com.AlvaTix.bean.BaseBean;

import java.util.List;

public class DayWorkListBean extends BaseBean {

    private List<DataEntity> data;

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    public List<DataEntity> getData() {
        return data;
    }

    /**
     * DataEntity is a non-static inner class, so a row built in code needs an enclosing
     * DayWorkListBean, as in bean.new DataEntity().
     */
    public class DataEntity {
        private String summary;
        private String dayRangeType;
        /**
         * workStepList is a wildcard list, so its elements can only be read as Object. Typed step
         * fields such as orderNo exist only in DailyDetailsBean.WorkStepListEntity.
         */
        private List<?> workStepList;
        private int workType;
        private String requirement;
        private String title;
        private String userName;
        private String workTime;
        private String content;
        private String createrName;
        /**
         * workId is an int here as in DailyDetailsBean, so values from the two beans can be
         * compared with == directly.
         */
        private int workId;
        private int status;

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public void setDayRangeType(String dayRangeType) {
            this.dayRangeType = dayRangeType;
        }

        public void setWorkStepList(List<?> workStepList) {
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

        public List<?> getWorkStepList() {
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
    }
}
