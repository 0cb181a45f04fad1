/*
 * Paged-list response: data wraps a DataBean whose records list holds the entries, so a reader
 * goes getData().getRecords() and must expect null at either step until the setters run. Each
 * record carries an int type, the text fields title, userName, headUrl and downloadUrl, and a long
 * createTime.
 */
package com.AlvaTix.bean;

import java.util.List;

/**
 * 计划总结分页列表
 */
public class PlanSummaryBean extends BaseBean {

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
             * No range check is made; any int is stored, and an unset value reads 0.
             */
            private int type;
            private String title;
            private String userName;
            private String headUrl;
            /**
             * Held as a long, so a 13-digit value fits without overflow; the unit is not fixed by
             * this class.
             */
            private long createTime;
            private String downloadUrl;

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public String getHeadUrl() {
                return headUrl;
            }

            public void setHeadUrl(String headUrl) {
                this.headUrl = headUrl;
            }

            public long getCreateTime() {
                return createTime;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public String getDownloadUrl() {
                return downloadUrl;
            }

            public void setDownloadUrl(String downloadUrl) {
                this.downloadUrl = downloadUrl;
            }
        }
    }
}
