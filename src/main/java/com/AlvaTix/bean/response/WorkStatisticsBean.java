/*
 * Holds work counts as a totalCnt, finishCnt and overTimeCnt at the top level, plus a per-user
 * breakdown in list. Each ListEntity repeats the same three counters for one user, along with a
 * user id, a head URL and a name. No method sums the per-user counts or checks them against the
 * totals; every value is stored and returned exactly as set.
 */
package com.AlvaTix.bean.response;

import com.AlvaTix.bean.BaseBean;

import java.util.List;

public class WorkStatisticsBean extends BaseBean {

    private DataEntity data;

    public void setData(DataEntity data) {
        this.data = data;
    }

    public DataEntity getData() {
        return data;
    }

    public class DataEntity {

        private int totalCnt;
        private int finishCnt;
        private int overTimeCnt;
        /**
         * Null until setList runs. The totals above are separate fields, so they can differ from
         * the sum of the entries.
         */
        private List<ListEntity> list;

        public void setTotalCnt(int totalCnt) {
            this.totalCnt = totalCnt;
        }

        public void setFinishCnt(int finishCnt) {
            this.finishCnt = finishCnt;
        }

        public void setOverTimeCnt(int overTimeCnt) {
            this.overTimeCnt = overTimeCnt;
        }

        public void setList(List<ListEntity> list) {
            this.list = list;
        }

        public int getTotalCnt() {
            return totalCnt;
        }

        public int getFinishCnt() {
            return finishCnt;
        }

        public int getOverTimeCnt() {
            return overTimeCnt;
        }

        public List<ListEntity> getList() {
            return list;
        }

        /**
         * Per-user row. It is a non-static inner class, so each instance needs an enclosing
         * DataEntity.
         */
        public class ListEntity {

            private int finishCnt;
            private String headUrl;
            private int overTimeCnt;
            private int totalCnt;
            private int userId;
            /**
             * Starts as a fixed non-empty default rather than null, so getUserName returns it when
             * no name was ever set. Calling setUserName(null) still replaces it with null.
             */
            private String userName = "暂无";

            public void setFinishCnt(int finishCnt) {
                this.finishCnt = finishCnt;
            }

            public void setHeadUrl(String headUrl) {
                this.headUrl = headUrl;
            }

            public void setOverTimeCnt(int overTimeCnt) {
                this.overTimeCnt = overTimeCnt;
            }

            public void setTotalCnt(int totalCnt) {
                this.totalCnt = totalCnt;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public int getFinishCnt() {
                return finishCnt;
            }

            public String getHeadUrl() {
                return headUrl;
            }

            public int getOverTimeCnt() {
                return overTimeCnt;
            }

            public int getTotalCnt() {
                return totalCnt;
            }

            public int getUserId() {
                return userId;
            }

            public String getUserName() {
                return userName;
            }
        }
    }
}
