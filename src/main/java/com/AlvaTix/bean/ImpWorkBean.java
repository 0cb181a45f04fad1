/*
 * Wraps a key-work reply whose data carries a time and a weekday string plus a list of work items.
 * Each ListBean item holds counts and labels with plain accessors and no logic, so any totals or
 * percentages are computed by callers. Fields start null or 0 until set.
 */
package com.AlvaTix.bean;

import java.util.List;

/**
 * 重点工作列表
 */
public class ImpWorkBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * time and weekday are independent strings; nothing checks that the weekday matches the
         * time.
         */
        private String time;
        private String weekday;
        private List<ListBean> list;

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getWeekday() {
            return weekday;
        }

        public void setWeekday(String weekday) {
            this.weekday = weekday;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One work item; workType is a raw int code accepted as given.
         */
        public static class ListBean {

            private int workId;
            private int workType;
            private String title;
            private String createrName;
            /**
             * cutTime is text, so ordering items by it needs parsing first, because string order
             * only matches time order for a fixed-width format.
             */
            private String cutTime;
            /**
             * userCount is stored separately from the two work counts and is not derived from
             * them.
             */
            private int userCount;
            private int totalWorkCount;
            /**
             * Nothing ties finishWorkCount to totalWorkCount; a caller showing progress must guard
             * a total of 0 and cast before dividing, since in int math 3 / 4 is 0 rather than
             * 0.75.
             */
            private int finishWorkCount;

            public int getWorkId() {
                return workId;
            }

            public void setWorkId(int workId) {
                this.workId = workId;
            }

            public int getWorkType() {
                return workType;
            }

            public void setWorkType(int workType) {
                this.workType = workType;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getCreaterName() {
                return createrName;
            }

            public void setCreaterName(String createrName) {
                this.createrName = createrName;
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
        }
    }
}
