/*
 * Holds a response whose data is a list of year groups, each pairing a year label with that year's
 * work-log entries. Each entry carries the same time, content and image fields as
 * WorkLogDetailsBean.DataBean, plus an int id.
 */
package com.AlvaTix.bean.response;

import com.AlvaTix.bean.BaseBean;

import java.util.List;

/**
 * 工作日志按年分组
 */
public class WorkLogListBean extends BaseBean {

    /**
     * Null until setData is called; getData hands back the stored list itself.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * The year is a String, so the label is kept as given rather than as a number.
         */
        private String year;
        private List<ListBean> list;

        public String getYear() {
            return year;
        }

        public void setYear(String year) {
            this.year = year;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Nested inside DataBean, so its full name is WorkLogListBean.DataBean.ListBean; each
         * instance is one entry within a year group.
         */
        public static class ListBean {

            private int id;
            private long createTime;
            private String content;
            private String imgUrls;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public long getCreateTime() {
                return createTime;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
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
