/*
 * Returns an id through data.getId(). If data was never set, getData() returns null and calling
 * getId on it throws a NullPointerException.
 */
package com.AlvaTix.bean.response;

import com.AlvaTix.bean.BaseBean;

/**
 * 添加周计划标题的返回
 */
public class AddWeeklyPlanTitleBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private int id;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }
}
