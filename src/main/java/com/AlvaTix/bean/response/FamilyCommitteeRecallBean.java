/*
 * Holds one page of committee articles as data, then DataBean, then a list of RecordsBean, each
 * with a title, content, a long createTime and a downloadUrl.
 */
package com.AlvaTix.bean.response;

import com.AlvaTix.bean.BaseBean;

import java.util.List;

/**
 * 家委会文章分页
 */
public class FamilyCommitteeRecallBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * records stays null until set, so callers must check it before iterating.
         */
        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        public static class RecordsBean {

            private String title;
            private String content;
            /**
             * createTime is a long whose unit is not fixed here. Unset, it reads 0, which
             * java.util.Date renders as the epoch start.
             */
            private long createTime;
            /**
             * downloadUrl is null when never set; nothing here checks it before a caller uses it.
             */
            private String downloadUrl;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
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
