/*
 * Holds a guide whose data is a single object with one content string.
 */
package com.AlvaTix.bean;

/**
 * 疾病防控指南
 */
public class DiseaseControlGuideBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String content;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
