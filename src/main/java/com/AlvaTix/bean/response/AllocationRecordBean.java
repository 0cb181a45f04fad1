/*
 * Holds one page of allocation records as data, then DataBean, then a list of RecordsBean, each a
 * headUrl, a userName and a fen int, set and read unchanged.
 */
package com.AlvaTix.bean.response;

import com.AlvaTix.bean.BaseBean;

import java.util.List;

/**
 * 分配记录分页
 */
public class AllocationRecordBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * records stays null until set, so check it before iterating.
         */
        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        public static class RecordsBean {

            /**
             * headUrl is stored as a plain String; nothing here checks that it is a usable
             * address.
             */
            private String headUrl;
            private String userName;
            /**
             * fen is an int with no range check; an unset value reads 0, which looks the same as a
             * real 0.
             */
            private int fen;

            public String getHeadUrl() {
                return headUrl;
            }

            public void setHeadUrl(String headUrl) {
                this.headUrl = headUrl;
            }

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public int getFen() {
                return fen;
            }

            public void setFen(int fen) {
                this.fen = fen;
            }
        }
    }
}
