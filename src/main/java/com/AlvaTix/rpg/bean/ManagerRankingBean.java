/*
 * Models a ranking response whose data carries two lists, openFen and openNum. Entries in both
 * lists have the same shape: userName, saytitle, and the ints num and fen. Callers go through
 * getData() and then one of the two list getters. Data and both lists stay null until they are
 * set, and unset ints read as 0.
 */
package com.AlvaTix.rpg.bean;

import com.AlvaTix.bean.BaseBean;

import java.util.List;

/**
 * 管理者开分排名
 */
public class ManagerRankingBean extends BaseBean {

    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    /**
     * Container for the two ranking lists; neither list is created by default.
     */
    public static class DataEntity {

        private List<OpenFenEntity> openFen;
        private List<OpenNumEntity> openNum;

        public List<OpenFenEntity> getOpenFen() {
            return openFen;
        }

        public void setOpenFen(List<OpenFenEntity> openFen) {
            this.openFen = openFen;
        }

        public List<OpenNumEntity> getOpenNum() {
            return openNum;
        }

        public void setOpenNum(List<OpenNumEntity> openNum) {
            this.openNum = openNum;
        }

        /**
         * Entry of the openFen list; it carries both num and fen, not just fen.
         */
        public static class OpenFenEntity {

            private String userName;
            private String saytitle;
            private int num;
            private int fen;

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public String getSaytitle() {
                return saytitle;
            }

            public void setSaytitle(String saytitle) {
                this.saytitle = saytitle;
            }

            public int getNum() {
                return num;
            }

            public void setNum(int num) {
                this.num = num;
            }

            public int getFen() {
                return fen;
            }

            public void setFen(int fen) {
                this.fen = fen;
            }
        }

        /**
         * Entry of the openNum list. It matches OpenFenEntity field for field but is a distinct
         * type, so a value of one cannot be stored in the other's list.
         */
        public static class OpenNumEntity {

            private String userName;
            private String saytitle;
            private int num;
            private int fen;

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public String getSaytitle() {
                return saytitle;
            }

            public void setSaytitle(String saytitle) {
                this.saytitle = saytitle;
            }

            public int getNum() {
                return num;
            }

            public void setNum(int num) {
                this.num = num;
            }

            public int getFen() {
                return fen;
            }

            public void setFen(int fen) {
                this.fen = fen;
            }
        }
    }
}
