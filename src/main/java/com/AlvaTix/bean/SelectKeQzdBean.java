/*
 * Response whose data holds planIdList as a single String, not a list, so any splitting into ids
 * is left to the caller.
 */
package com.AlvaTix.bean;

/**
 * 教学计划 id 列表
 */
public class SelectKeQzdBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String planIdList;

        public String getPlanIdList() {
            return planIdList;
        }

        public void setPlanIdList(String planIdList) {
            this.planIdList = planIdList;
        }
    }
}
