/*
 * Models a response whose data is a flat list of records. Each record has an int id, a saytitle,
 * the creator's and the user's names as plain strings, a long createTime, a fen amount, a typeName
 * and an int recall. The list is null until setData runs, and the records are read only through
 * getters.
 */
package com.AlvaTix.rpg.bean;

import com.AlvaTix.bean.BaseBean;

import java.util.List;

/**
 * 开分记录
 */
public class OpenReordBean extends BaseBean {

    private List<DataEntity> data;

    public List<DataEntity> getData() {
        return data;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    public static class DataEntity {

        /**
         * The record's own numeric key; the people involved are identified only by name strings,
         * with no ids.
         */
        private int id;
        private String saytitle;
        private String createName;
        private String userName;
        /**
         * Kept as long, not int, so values past the int range hold without truncation.
         */
        private long createTime;
        private int fen;
        private String typeName;
        private int recall;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getSaytitle() {
            return saytitle;
        }

        public void setSaytitle(String saytitle) {
            this.saytitle = saytitle;
        }

        public String getCreateName() {
            return createName;
        }

        public void setCreateName(String createName) {
            this.createName = createName;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public int getFen() {
            return fen;
        }

        public void setFen(int fen) {
            this.fen = fen;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public int getRecall() {
            return recall;
        }

        public void setRecall(int recall) {
            this.recall = recall;
        }
    }
}
