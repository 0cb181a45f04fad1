/*
 * Models a ranking response whose data is a list of entries, each with a userId, userName, headUrl
 * and fen. The list keeps the order it is given, and nothing here sorts it or computes positions.
 */
package com.AlvaTix.rpg.bean;

import com.AlvaTix.bean.BaseBean;

import java.util.List;

/**
 * 个人排名
 */
public class TeachingRankingBean extends BaseBean {

    private List<DataEntity> data;

    public List<DataEntity> getData() {
        return data;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    /**
     * One entry; unlike the entries of UserRankingBean, it also carries a userId.
     */
    public static class DataEntity {

        private int userId;
        private String userName;
        private String headUrl;
        private int fen;

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getHeadUrl() {
            return headUrl;
        }

        public void setHeadUrl(String headUrl) {
            this.headUrl = headUrl;
        }

        public int getFen() {
            return fen;
        }

        public void setFen(int fen) {
            this.fen = fen;
        }
    }
}
