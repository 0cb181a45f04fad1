/*
 * Holds a list of DataBean entries, each an int id, an itemName and an itemType string, with plain
 * accessors and no checks.
 */
package com.AlvaTix.bean.response;

import com.AlvaTix.bean.BaseBean;

import java.util.List;

/**
 * 安全知识分类
 */
public class SafeInformationBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private int id;
        private String itemName;
        /**
         * Kept as a String, not an enum or int, so this class fixes no allowed values and
         * comparisons must be done on the text.
         */
        private String itemType;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getItemName() {
            return itemName;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }

        public String getItemType() {
            return itemType;
        }

        public void setItemType(String itemType) {
            this.itemType = itemType;
        }
    }
}
