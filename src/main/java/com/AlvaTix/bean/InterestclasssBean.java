/*
 * Holds a list of DataBean rows under data. Each row is four plain fields with getters and
 * setters, and nothing here checks or relates their values.
 */
package com.AlvaTix.bean;

import java.util.List;

public class InterestclasssBean extends BaseBean {


    private List<DataBean> data;

    /**
     * Returns the stored list itself, so changes through it affect this bean; returns null if
     * never set.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * attenNum : 1
         * scName :
         * schoolClassId : 1
         * totalNum : 1
         */

        private int attenNum;
        private String scName;
        /**
         * attenNum, schoolClassId and totalNum are int and read 0 when never set; scName reads
         * null.
         */
        private int schoolClassId;
        private int totalNum;

        public int getAttenNum() {
            return attenNum;
        }

        public void setAttenNum(int attenNum) {
            this.attenNum = attenNum;
        }

        public String getScName() {
            return scName;
        }

        public void setScName(String scName) {
            this.scName = scName;
        }

        public int getSchoolClassId() {
            return schoolClassId;
        }

        public void setSchoolClassId(int schoolClassId) {
            this.schoolClassId = schoolClassId;
        }

        public int getTotalNum() {
            return totalNum;
        }

        public void setTotalNum(int totalNum) {
            this.totalNum = totalNum;
        }
    }

}
