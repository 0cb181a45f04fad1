/*
 * Carries today's work items as data, then DataBean, then a list of WorksBean, each a title plus
 * an int status; values pass through the setters and getters unchanged.
 */
package com.AlvaTix.bean;

import java.util.List;

/**
 * 今日工作
 */
public class TodayWorkBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<WorksBean> works;

        public List<WorksBean> getWorks() {
            return works;
        }

        public void setWorks(List<WorksBean> works) {
            this.works = works;
        }

        public static class WorksBean {

            private String title;
            /**
             * status has no range check; unset, it reads 0 like any Java int field.
             */
            private int status;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }
        }
    }
}
