/*
 * Holds the detail of one work item: data leads to a DataBean with a title, a creator name,
 * cutTime, three counts and two lists, DivisionWorksBean for split-out tasks and FileBean for
 * attachments. Values go in through setters and come out unchanged. Nothing derives a count from a
 * list or checks one field against another. Lists or strings that were never set stay null, so
 * callers must check them before use.
 */
package com.AlvaTix.bean;

import java.util.List;

/**
 * 工作详情
 */
public class WorkDetailBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String title;
        private String createName;
        /**
         * cutTime is a String here and again in each DivisionWorksBean; the two are never
         * compared.
         */
        private String cutTime;
        /**
         * userCount is not checked against divisionWorks or any other list.
         */
        private int userCount;
        /**
         * totalWorkCount and finishWorkCount are stored independently. A ratio such as 3 of 5 must
         * be computed by the caller, and a total of 0 needs guarding before dividing.
         */
        private int totalWorkCount;
        private int finishWorkCount;
        private List<DivisionWorksBean> divisionWorks;
        private List<FileBean> files;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCreateName() {
            return createName;
        }

        public void setCreateName(String createName) {
            this.createName = createName;
        }

        public String getCutTime() {
            return cutTime;
        }

        public void setCutTime(String cutTime) {
            this.cutTime = cutTime;
        }

        public int getUserCount() {
            return userCount;
        }

        public void setUserCount(int userCount) {
            this.userCount = userCount;
        }

        public int getTotalWorkCount() {
            return totalWorkCount;
        }

        public void setTotalWorkCount(int totalWorkCount) {
            this.totalWorkCount = totalWorkCount;
        }

        public int getFinishWorkCount() {
            return finishWorkCount;
        }

        public void setFinishWorkCount(int finishWorkCount) {
            this.finishWorkCount = finishWorkCount;
        }

        public List<DivisionWorksBean> getDivisionWorks() {
            return divisionWorks;
        }

        public void setDivisionWorks(List<DivisionWorksBean> divisionWorks) {
            this.divisionWorks = divisionWorks;
        }

        public List<FileBean> getFiles() {
            return files;
        }

        public void setFiles(List<FileBean> files) {
            this.files = files;
        }

        public static class DivisionWorksBean {

            private int workId;
            /**
             * userNames is one String; nothing here splits it into separate names.
             */
            private String userNames;
            private String content;
            private String cutTime;
            /**
             * progress is an int with no bounds check in this class; unset, it reads 0.
             */
            private int progress;
            /**
             * owner is a flag read through isOwner; it is stored as set and not derived from
             * userNames.
             */
            private boolean owner;

            public int getWorkId() {
                return workId;
            }

            public void setWorkId(int workId) {
                this.workId = workId;
            }

            public String getUserNames() {
                return userNames;
            }

            public void setUserNames(String userNames) {
                this.userNames = userNames;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getCutTime() {
                return cutTime;
            }

            public void setCutTime(String cutTime) {
                this.cutTime = cutTime;
            }

            public int getProgress() {
                return progress;
            }

            public void setProgress(int progress) {
                this.progress = progress;
            }

            public boolean isOwner() {
                return owner;
            }

            public void setOwner(boolean owner) {
                this.owner = owner;
            }
        }

        public static class FileBean {

            /**
             * name and fileUrl are set separately, so either may be null while the other is
             * present.
             */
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
