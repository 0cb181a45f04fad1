/*
 * Holds a class ranking as a list under data. Each DataBean has sName, count, age and a nested
 * list of UsersBean, each with headUrl, userName and fen. The setters store values unchanged, so
 * no ordering or total is computed in this class.
 */
package com.AlvaTix.bean.response;

import com.AlvaTix.bean.BaseBean;

import java.util.List;

/**
 * 班级排名
 */
public class ClassRankingBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String sName;
        /**
         * count is stored apart from users and nothing ties it to users.size(), so a count of 5
         * beside 3 users is accepted.
         */
        private int count;
        private int age;
        private List<UsersBean> users;

        public String getSName() {
            return sName;
        }

        public void setSName(String sName) {
            this.sName = sName;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public int getAge() {
            return age;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public List<UsersBean> getUsers() {
            return users;
        }

        public void setUsers(List<UsersBean> users) {
            this.users = users;
        }

        public static class UsersBean {

            private String headUrl;
            private String userName;
            /**
             * fen is not summed or sorted here; the order of users is whatever order the list was
             * set in.
             */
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
}
