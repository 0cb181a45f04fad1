/*
 * Holds a response carrying a single work-log entry under data: its creation time, text content
 * and image URLs, alongside whatever BaseBean declares.
 */
package com.AlvaTix.bean.response;

import com.AlvaTix.bean.BaseBean;

/**
 * 工作日志详情
 */
public class WorkLogDetailsBean extends BaseBean {

    /**
     * Null until setData is called; there is one entry here, not a list.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private long createTime;
        private String content;
        /**
         * All image URLs share one String rather than a list; how they are separated is not
         * decided in this class.
         */
        private String imgUrls;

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
