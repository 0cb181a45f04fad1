/*
 * Carries a list of cleaning and disinfection tasks. Each task has an int type, a school id, a
 * weekday text, work-time and end-time texts, requirement and content texts, an int statistics
 * value, a status text and a today flag. The wrapper only stores the list reference. Rows are
 * plain holders whose setters and getters store and return fields as given.
 */
package com.AlvaTix.bean.response;

import com.AlvaTix.bean.BaseBean;

import java.util.List;

public class CleaningDisinfection extends BaseBean{

    private List<DataEntity> data;

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    public List<DataEntity> getData() {
        return data;
    }

    /**
     * DataEntity is a non-static inner class, so a row built in code needs an enclosing
     * CleaningDisinfection instance, as in outer.new DataEntity().
     */
    public class DataEntity {
        private int cleanType;
        private int schoolId;
        private String weekDay;
        /**
         * A new row reads false from isTodayFlag until setTodayFlag is called. The boolean getter
         * uses the is prefix rather than get.
         */
        private boolean todayFlag;
        private String endTime;
        private int id;
        private String requirement;
        private String workTime;
        private String content;
        private int statistics;
        /**
         * status is a String here, unlike the int status fields in the work-list beans, so compare
         * it with equals, not ==.
         */
        private String status;

        public void setCleanType(int cleanType) {
            this.cleanType = cleanType;
        }

        public void setSchoolId(int schoolId) {
            this.schoolId = schoolId;
        }

        public void setWeekDay(String weekDay) {
            this.weekDay = weekDay;
        }

        public void setTodayFlag(boolean todayFlag) {
            this.todayFlag = todayFlag;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setRequirement(String requirement) {
            this.requirement = requirement;
        }

        public void setWorkTime(String workTime) {
            this.workTime = workTime;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setStatistics(int statistics) {
            this.statistics = statistics;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public int getCleanType() {
            return cleanType;
        }

        public int getSchoolId() {
            return schoolId;
        }

        public String getWeekDay() {
            return weekDay;
        }

        public boolean isTodayFlag() {
            return todayFlag;
        }

        public String getEndTime() {
            return endTime;
        }

        public int getId() {
            return id;
        }

        public String getRequirement() {
            return requirement;
        }

        public String getWorkTime() {
            return workTime;
        }

        public String getContent() {
            return content;
        }

        public int getStatistics() {
            return statistics;
        }

        public String getStatus() {
            return status;
        }
    }
}
