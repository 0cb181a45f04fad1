/*
 * Holds a list of DataBean entries directly in data, each made of headUrl, name and value strings,
 * with plain getters and setters and no validation.
 */
package com.AlvaTix.bean.response;

import com.AlvaTix.bean.BaseBean;

import java.util.List;

/**
 * 我的页面菜单
 */
public class MineBean extends BaseBean {

    /**
     * The getter returns this same list reference, so edits made through it change this bean; null
     * until setData is called.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String headUrl;
        private String name;
        private String value;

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

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
