/*
 * Paged-list response where getData().getRecords() yields entries of an int id and a jobName. data
 * and records start null and are stored by reference, so each level needs a check before use.
 */
package com.AlvaTix.bean;

import java.util.List;

/**
 * 园所职位分页列表
 */
public class SchooljobBean extends BaseBean {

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

        public static class RecordsBean {

            /**
             * Reads 0 when never set, so 0 cannot tell an unset id from a real one.
             */
            private int id;
            private String jobName;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getJobName() {
                return jobName;
            }

            public void setJobName(String jobName) {
                this.jobName = jobName;
            }
        }
    }
}
