/*
 * Paged-list response where getData().getRecords() yields entries with a name and content text.
 * data and records start null and are stored by reference, so each level needs a null check before
 * use.
 */
package com.AlvaTix.bean;

import java.util.List;

/**
 * 督导资料分页列表
 */
public class SupervisoryBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        /**
         * Both fields are Strings with no checks; either may be null when unset.
         */
        public static class RecordsBean {

            private String name;
            private String content;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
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
