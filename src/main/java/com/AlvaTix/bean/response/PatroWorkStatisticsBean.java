/*
 * Wraps one DataEntity carrying overall totalCnt and transTaskCnt counts plus a list of ListEntity
 * rows, each repeating those two counts for one userName. Values are stored as given, so nothing
 * here makes the overall counts equal the sum of the rows. A caller that needs that must compute
 * or check it.
 */
package com.AlvaTix.bean.response;

import com.AlvaTix.bean.BaseBean;

import java.util.List;

/**
 * 巡查工作统计
 */
public class PatroWorkStatisticsBean extends BaseBean {

    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public static class DataEntity {

        /**
         * Overall count at the DataEntity level; ListEntity has its own totalCnt with the same
         * name.
         */
        private int totalCnt;
        private int transTaskCnt;
        private List<ListEntity> list;

        public int getTotalCnt() {
            return totalCnt;
        }

        public void setTotalCnt(int totalCnt) {
            this.totalCnt = totalCnt;
        }

        public int getTransTaskCnt() {
            return transTaskCnt;
        }

        public void setTransTaskCnt(int transTaskCnt) {
            this.transTaskCnt = transTaskCnt;
        }

        public List<ListEntity> getList() {
            return list;
        }

        public void setList(List<ListEntity> list) {
            this.list = list;
        }

        public static class ListEntity {

            /**
             * Per-row count; as ints, both counts read 0 when unset and are not checked for
             * negative values or overflow.
             */
            private int totalCnt;
            private int transTaskCnt;
            private String userName;

            public int getTotalCnt() {
                return totalCnt;
            }

            public void setTotalCnt(int totalCnt) {
                this.totalCnt = totalCnt;
            }

            public int getTransTaskCnt() {
                return transTaskCnt;
            }

            public void setTransTaskCnt(int transTaskCnt) {
                this.transTaskCnt = transTaskCnt;
            }

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }
        }
    }
}
