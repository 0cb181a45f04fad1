/*
 * Wraps a list of DataEntity rows, each holding an int id plus the name, symptom and measures text
 * of one entry, all set and read without checks.
 */
package com.AlvaTix.bean.response;

import com.AlvaTix.bean.BaseBean;

import java.util.List;

public class IllnessListBean extends BaseBean {

    /**
     * Null until setData is called, which is a separate state from an empty list; callers need to
     * handle both.
     */
    private List<DataEntity> data;

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    public List<DataEntity> getData() {
        return data;
    }

    public class DataEntity {

        private String measures;
        private String symptom;
        /**
         * int, so an unset id reads as 0.
         */
        private int id;
        private String illnessName;

        public void setMeasures(String measures) {
            this.measures = measures;
        }

        public void setSymptom(String symptom) {
            this.symptom = symptom;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIllnessName(String illnessName) {
            this.illnessName = illnessName;
        }

        public String getMeasures() {
            return measures;
        }

        public String getSymptom() {
            return symptom;
        }

        public int getId() {
            return id;
        }

        public String getIllnessName() {
            return illnessName;
        }
    }
}
