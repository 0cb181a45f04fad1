/*
 * Holds a list of DataEntity items, each an int id, itemName, content text and an int level,
 * passed in and out unchanged by plain accessors.
 */
package com.AlvaTix.bean.response;

import com.AlvaTix.bean.BaseBean;

import java.util.List;

/**
 * 成长档案评分项
 */
public class ScoreItemBean extends BaseBean {

    private List<DataEntity> data;

    public List<DataEntity> getData() {
        return data;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    public static class DataEntity {

        private int id;
        private String itemName;
        private String content;
        /**
         * No bounds are enforced, so any int is accepted; an unset level reads 0.
         */
        private int level;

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

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }
    }
}
