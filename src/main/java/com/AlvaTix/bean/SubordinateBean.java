/*
 * Response holding a flat list of entries that carry only a userName; the list is null until
 * setData is called and is kept by reference.
 */
package com.AlvaTix.bean;

import java.util.List;

/**
 * 下属列表
 */
public class SubordinateBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String userName;

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }
    }
}
