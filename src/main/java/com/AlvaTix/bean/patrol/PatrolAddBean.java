/*
 * Holds a list of option entries directly under data, each DataBean wrapping one String value,
 * with no records level between them.
 */
package com.AlvaTix.bean.patrol;

import com.AlvaTix.bean.BaseBean;

import java.util.List;

/**
 * 巡查地址/项目选项列表
 */
public class PatrolAddBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String value;

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
