/*
 * Wraps one follow-up record: data holds the child's basic fields, one FamilyBean contact and a
 * list of FollowLogsBean entries. All classes are mutable holders with no logic. family and
 * followLogs start null, so screens reading the contact or the log list must null-check both.
 */
package com.AlvaTix.bean;

import java.util.List;

/**
 * 招生跟进详情
 */
public class InformationfollowupDetailBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String babyName;
        /**
         * babyResource, sex and status are raw int codes taken without checks.
         */
        private int babyResource;
        /**
         * birthday is a long rather than text, and no age is derived from it here; units and
         * formatting are left to the caller.
         */
        private long birthday;
        private int sex;
        private int status;
        /**
         * family is a single object, not a list, so only one contact is held per record.
         */
        private FamilyBean family;
        private List<FollowLogsBean> followLogs;

        public String getBabyName() {
            return babyName;
        }

        public void setBabyName(String babyName) {
            this.babyName = babyName;
        }

        public int getBabyResource() {
            return babyResource;
        }

        public void setBabyResource(int babyResource) {
            this.babyResource = babyResource;
        }

        public long getBirthday() {
            return birthday;
        }

        public void setBirthday(long birthday) {
            this.birthday = birthday;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public FamilyBean getFamily() {
            return family;
        }

        public void setFamily(FamilyBean family) {
            this.family = family;
        }

        public List<FollowLogsBean> getFollowLogs() {
            return followLogs;
        }

        public void setFollowLogs(List<FollowLogsBean> followLogs) {
            this.followLogs = followLogs;
        }

        /**
         * Contact details; relationship is another unchecked int code.
         */
        public static class FamilyBean {

            private String familyName;
            /**
             * mobile is a String, which keeps leading zeros and a plus sign that a numeric type
             * would lose.
             */
            private String mobile;
            private int relationship;

            public String getFamilyName() {
                return familyName;
            }

            public void setFamilyName(String familyName) {
                this.familyName = familyName;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public int getRelationship() {
                return relationship;
            }

            public void setRelationship(int relationship) {
                this.relationship = relationship;
            }
        }

        /**
         * One log line; setFollowLogs replaces the whole list, so entries are never merged, and
         * their order is whatever the given list had.
         */
        public static class FollowLogsBean {

            private String userName;
            /**
             * createTime is a long, matching birthday's numeric style rather than the String times
             * in other beans.
             */
            private long createTime;
            private String content;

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

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }
        }
    }
}
