/*
 * Models a ranking response whose data is a list of entries with a headUrl, userName and fen but
 * no user id; the list is null until set.
 */
package com.AlvaTix.rpg.bean;

import com.AlvaTix.bean.BaseBean;

import java.util.List;

/**
 * 员工得分排名
 */
public class UserRankingBean extends BaseBean {

    private List<DataEntity> data;

    public List<DataEntity> getData() {
        return data;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    /**
     * Because fen is a primitive int, a score that was never set reads as 0.
     */
    public static class DataEntity {

        private String headUrl;
        private String userName;
        private int fen;

        public String getHeadUrl() {
            return headUrl;
        }

        public void setHeadUrl(String headUrl) {
            this.headUrl = headUrl;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public int getFen() {
            return fen;
        }

        public void setFen(int fen) {
            this.fen = fen;
        }
    }
}
