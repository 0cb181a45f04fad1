/*
 * Holds a response whose data is a list of per-user entries, each with a job name, user name, user
 * id, head URL string, an scName string and three int counts. Every setter stores its argument and
 * every getter returns it unchanged. DataEntity is an inner class, so each entry needs an
 * enclosing TeacherActivities instance.
 */
package com.AlvaTix.bean.response;

import com.AlvaTix.bean.BaseBean;

import java.util.List;

public class TeacherActivities extends BaseBean {


    private List<DataEntity> data;

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    public List<DataEntity> getData() {
        return data;
    }

    public class DataEntity {

        private String jobName;
        /**
         * planCount, experCount and notCount are independent ints: nothing here checks that they
         * add up, so with planCount 5 and experCount 3, notCount still reads 0 unless setNotCount
         * is called.
         */
        private int planCount;
        private int experCount;
        private int notCount;
        private String headUrl;
        private String userName;
        private int userId;
        private String scName;

        public void setJobName(String jobName) {
            this.jobName = jobName;
        }

        public void setPlanCount(int planCount) {
            this.planCount = planCount;
        }

        public void setExperCount(int experCount) {
            this.experCount = experCount;
        }

        public void setNotCount(int notCount) {
            this.notCount = notCount;
        }

        public void setHeadUrl(String headUrl) {
            this.headUrl = headUrl;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public void setScName(String scName) {
            this.scName = scName;
        }

        public String getJobName() {
            return jobName;
        }

        public int getPlanCount() {
            return planCount;
        }

        public int getExperCount() {
            return experCount;
        }

        public int getNotCount() {
            return notCount;
        }

        public String getHeadUrl() {
            return headUrl;
        }

        public String getUserName() {
            return userName;
        }

        public int getUserId() {
            return userId;
        }

        public String getScName() {
            return scName;
        }
    }
}
