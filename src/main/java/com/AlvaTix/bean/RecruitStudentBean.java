/*
 * Paged-list response where getData().getRecords() yields entries of three text fields: coverUrl,
 * activityTitle and activityTheme. Both data and records start null and are stored by reference
 * through their setters, so callers must check each level before use.
 */
package com.AlvaTix.bean;

import java.util.List;

/**
 * 招生活动分页列表
 */
public class RecruitStudentBean extends BaseBean {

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
         * One entry; any field may be null, since nothing here sets a default.
         */
        public static class RecordsBean {

            private String coverUrl;
            private String activityTitle;
            private String activityTheme;

            public String getCoverUrl() {
                return coverUrl;
            }

            public void setCoverUrl(String coverUrl) {
                this.coverUrl = coverUrl;
            }

            public String getActivityTitle() {
                return activityTitle;
            }

            public void setActivityTitle(String activityTitle) {
                this.activityTitle = activityTitle;
            }

            public String getActivityTheme() {
                return activityTheme;
            }

            public void setActivityTheme(String activityTheme) {
                this.activityTheme = activityTheme;
            }
        }
    }
}
