/*
 * Models a response whose data is a list of name-and-type pairs; the list is null until set, and
 * an entry's type reads 0 if never set.
 */
package com.AlvaTix.rpg.bean;

import com.AlvaTix.bean.BaseBean;

import java.util.List;

/**
 * 园所报表的分类
 */
public class SchoolDataBean extends BaseBean {

    private List<DataEntity> data;

    public List<DataEntity> getData() {
        return data;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    /**
     * One entry: a display name and an int type, read through plain getters.
     */
    public static class DataEntity {

        private String name;
        private int type;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
