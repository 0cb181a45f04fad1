/*
 * Wraps one DataBean holding a list of RecordsBean entries, each with a long nodifyTime, a content
 * string and an imgUrls string. Reading goes through getData, then getRecords, then each entry's
 * getters. Nothing is validated, so any level may be null.
 */
package com.AlvaTix.bean.response;

import com.AlvaTix.bean.BaseBean;

import java.util.List;

/**
 * 备忘提醒分页
 */
public class MemoReminderBean extends BaseBean {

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
             * A long that defaults to 0 when unset; this class sets no unit or epoch for it.
             */
            private long nodifyTime;
            private String content;
            /**
             * A single String, not a list; splitting it into several values is left to the caller.
             */
            private String imgUrls;

            public long getNodifyTime() {
                return nodifyTime;
            }

            public void setNodifyTime(long nodifyTime) {
                this.nodifyTime = nodifyTime;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getImgUrls() {
                return imgUrls;
            }

            public void setImgUrls(String imgUrls) {
                this.imgUrls = imgUrls;
            }
        }
    }
}
