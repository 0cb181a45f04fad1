/*
 * Wraps the follow-up list reply: data holds two counters and a list of BabysBean entries, each a
 * flat record with plain accessors. The counters and the list are stored side by side with no link
 * between them. Nothing here makes totalNum equal babys.size(), so a caller must not assume it
 * does.
 */
package com.AlvaTix.bean;

import java.util.List;

/**
 * 招生跟进列表
 */
public class InformationfollowupBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private int totalNum;
        /**
         * currDayNum is a separate int with no check that it is at most totalNum.
         */
        private int currDayNum;
        private List<BabysBean> babys;

        public int getTotalNum() {
            return totalNum;
        }

        public void setTotalNum(int totalNum) {
            this.totalNum = totalNum;
        }

        public int getCurrDayNum() {
            return currDayNum;
        }

        public void setCurrDayNum(int currDayNum) {
            this.currDayNum = currDayNum;
        }

        public List<BabysBean> getBabys() {
            return babys;
        }

        public void setBabys(List<BabysBean> babys) {
            this.babys = babys;
        }

        public static class BabysBean {

            private int babyId;
            private String babyName;
            private String avatar;
            /**
             * sex and followStatus are raw int codes accepted without range checks.
             */
            private int sex;
            /**
             * age is an int supplied as is; it is not computed from createTime or any birth date
             * here.
             */
            private int age;
            /**
             * createTime is a long, unlike the String createTime in the feed and goods beans, so
             * it needs numeric-to-text formatting before display.
             */
            private long createTime;
            private int followStatus;

            public int getBabyId() {
                return babyId;
            }

            public void setBabyId(int babyId) {
                this.babyId = babyId;
            }

            public String getBabyName() {
                return babyName;
            }

            public void setBabyName(String babyName) {
                this.babyName = babyName;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public int getSex() {
                return sex;
            }

            public void setSex(int sex) {
                this.sex = sex;
            }

            public int getAge() {
                return age;
            }

            public void setAge(int age) {
                this.age = age;
            }

            public long getCreateTime() {
                return createTime;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public int getFollowStatus() {
                return followStatus;
            }

            public void setFollowStatus(int followStatus) {
                this.followStatus = followStatus;
            }
        }
    }
}
