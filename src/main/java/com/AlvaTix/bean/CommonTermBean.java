/*
 * Holds the list of terms; each entry names a term by an int year and an int term number, so a
 * term is identified by the pair.
 */
package com.AlvaTix.bean;

import java.util.List;

/**
 * 学期列表
 */
public class CommonTermBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Both values read as 0 when absent.
         */
        private int termYear;
        private int termNum;

        public int getTermYear() {
            return termYear;
        }

        public void setTermYear(int termYear) {
            this.termYear = termYear;
        }

        public int getTermNum() {
            return termNum;
        }

        public void setTermNum(int termNum) {
            this.termNum = termNum;
        }
    }
}
