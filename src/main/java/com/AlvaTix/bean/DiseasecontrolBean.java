/*
 * Holds a list of entries, each with text for transmission and process and a nested list of
 * diseases. Each disease pairs a name with its content text. Any list or string left out of the
 * response stays null.
 */
package com.AlvaTix.bean;

import java.util.List;

/**
 * 疾病防控列表
 */
public class DiseasecontrolBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * transmission and process are plain text kept per entry, separate from the disease list
         * below.
         */
        private String transmission;
        private String process;
        /**
         * Each entry holds several diseases; null when the response omits the list.
         */
        private List<DiseaseListBean> diseaseList;

        public String getTransmission() {
            return transmission;
        }

        public void setTransmission(String transmission) {
            this.transmission = transmission;
        }

        public String getProcess() {
            return process;
        }

        public void setProcess(String process) {
            this.process = process;
        }

        public List<DiseaseListBean> getDiseaseList() {
            return diseaseList;
        }

        public void setDiseaseList(List<DiseaseListBean> diseaseList) {
            this.diseaseList = diseaseList;
        }

        public static class DiseaseListBean {

            /**
             * A disease name paired with its content text.
             */
            private String disease;
            private String content;

            public String getDisease() {
                return disease;
            }

            public void setDisease(String disease) {
                this.disease = disease;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }
        }
    }
}
