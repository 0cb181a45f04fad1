/*
 * Holds a list of DataBean groups whose only content is a list of FilesBean entries, each with
 * headUrl, name, babyName, scName and a long createTime. A reader goes through getData, then
 * getFiles for each group, then the entry getters. Every level is stored by reference with no
 * checks, so missing lists arrive as null and an unset createTime as 0.
 */
package com.AlvaTix.bean.response;

import com.AlvaTix.bean.BaseBean;

import java.util.List;

/**
 * 相册文件列表
 */
public class PhotoListDetailsBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * The group carries no label of its own, so callers can tell groups apart only by position
         * or by their files.
         */
        private List<FilesBean> files;

        public List<FilesBean> getFiles() {
            return files;
        }

        public void setFiles(List<FilesBean> files) {
            this.files = files;
        }

        public static class FilesBean {

            private String headUrl;
            private String name;
            private String babyName;
            private String scName;
            /**
             * A long with no unit or time zone handling in this class.
             */
            private long createTime;

            public String getHeadUrl() {
                return headUrl;
            }

            public void setHeadUrl(String headUrl) {
                this.headUrl = headUrl;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getBabyName() {
                return babyName;
            }

            public void setBabyName(String babyName) {
                this.babyName = babyName;
            }

            public String getScName() {
                return scName;
            }

            public void setScName(String scName) {
                this.scName = scName;
            }

            public long getCreateTime() {
                return createTime;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }
        }
    }
}
