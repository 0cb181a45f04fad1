/*
 * Wraps one page of course records: data holds only a records list, with no page count. A caller
 * paging through therefore cannot tell from this bean when the last page was reached, except by
 * what records contains.
 */
package com.AlvaTix.bean;

import java.util.List;

/**
 * 课程分页列表
 */
public class LeaderSchoolPageRecallBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * setRecords replaces the list outright, and getRecords returns the stored list itself, so
         * edits through it change this bean.
         */
        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        /**
         * One course: title, subtitle, coverImg, content and videoUrls, all Strings that start
         * null.
         */
        public static class RecordsBean {

            private String title;
            private String subtitle;
            private String coverImg;
            private String content;
            /**
             * videoUrls is one String; nothing here splits, counts or validates it.
             */
            private String videoUrls;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getSubtitle() {
                return subtitle;
            }

            public void setSubtitle(String subtitle) {
                this.subtitle = subtitle;
            }

            public String getCoverImg() {
                return coverImg;
            }

            public void setCoverImg(String coverImg) {
                this.coverImg = coverImg;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getVideoUrls() {
                return videoUrls;
            }

            public void setVideoUrls(String videoUrls) {
                this.videoUrls = videoUrls;
            }
        }
    }
}
