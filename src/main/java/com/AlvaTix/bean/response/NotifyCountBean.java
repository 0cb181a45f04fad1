/*
 * Holds a response whose data is a list of count entries, each pairing an apply string with three
 * int counters. The bean stores the list reference it is given and returns that same reference, so
 * the caller who built the list sees any later changes made through it.
 */
package com.AlvaTix.bean.response;

import com.AlvaTix.bean.BaseBean;

import java.util.List;

public class NotifyCountBean extends BaseBean {

    private List<DataEntity> data;

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    public List<DataEntity> getData() {
        return data;
    }

    /**
     * Non-static inner class, so each entry keeps a reference to the enclosing bean, and outside
     * code must build one with bean.new DataEntity().
     */
    public class DataEntity {

        private String apply;
        private int count;
        private int countType;
        private int noticeNewCount;

        public void setNoticeNewCount(int noticeNewCount) {
            this.noticeNewCount = noticeNewCount;
        }

        public void setApply(String apply) {
            this.apply = apply;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setCountType(int countType) {
            this.countType = countType;
        }

        public int getNoticeNewCount() {
            return noticeNewCount;
        }

        public String getApply() {
            return apply;
        }

        public int getCount() {
            return count;
        }

        public int getCountType() {
            return countType;
        }
    }
}
