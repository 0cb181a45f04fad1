/*
 * Holds a list of DataBean entries, each with a title, content text, a videoUrls string and a list
 * of FilesBean attachments made of a name and a fileUrl. Getters hand back the stored values and
 * lists unchanged, and setters replace them without checks, so files and any string may be null.
 */
package com.AlvaTix.bean.response;

import com.AlvaTix.bean.BaseBean;

import java.util.List;

/**
 * 日常工作详情
 */
public class NormalWorkDetailBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String title;
        private String content;
        /**
         * One String rather than a list, unlike files; this class does not define how several URLs
         * would be separated.
         */
        private String videoUrls;
        private List<FilesBean> files;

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

        public String getVideoUrls() {
            return videoUrls;
        }

        public void setVideoUrls(String videoUrls) {
            this.videoUrls = videoUrls;
        }

        public List<FilesBean> getFiles() {
            return files;
        }

        public void setFiles(List<FilesBean> files) {
            this.files = files;
        }

        /**
         * Each entry pairs a display name with its fileUrl; neither is checked for null or format.
         */
        public static class FilesBean {

            private String name;
            private String fileUrl;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getFileUrl() {
                return fileUrl;
            }

            public void setFileUrl(String fileUrl) {
                this.fileUrl = fileUrl;
            }
        }
    }
}
