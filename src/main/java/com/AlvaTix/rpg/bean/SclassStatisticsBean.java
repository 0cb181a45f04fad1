/*
 * Holds a list of statistic rows, each made of four string fields: times, perce, typeName and fen.
 * Callers get the list through getData and iterate it. The list is null until set, and each row is
 * a non-static inner class bound to an SclassStatisticsBean instance.
 */
package com.AlvaTix.rpg.bean;

import com.AlvaTix.bean.BaseBean;

import java.util.List;

public class SclassStatisticsBean extends BaseBean {

    /**
     * Stored and returned by reference. A null list and an empty list are different states for
     * callers.
     */
    private List<DataEntity> data;

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    public List<DataEntity> getData() {
        return data;
    }

    public class DataEntity {
        /**
         * All four row fields are strings, including times and fen. SclassStatisticsParam carries
         * times as a long, so moving a value between the two requires an explicit conversion.
         */
        private String times;
        private String perce;
        private String typeName;
        private String fen;

        public void setTimes(String times) {
            this.times = times;
        }

        public void setPerce(String perce) {
            this.perce = perce;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public void setFen(String fen) {
            this.fen = fen;
        }

        public String getTimes() {
            return times;
        }

        public String getPerce() {
            return perce;
        }

        public String getTypeName() {
            return typeName;
        }

        public String getFen() {
            return fen;
        }
    }
}
