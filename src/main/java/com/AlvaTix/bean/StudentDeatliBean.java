/*
 * Detail response for one child: data holds babyName, avatar, an int sex code, a long birthday,
 * scName, idcardNo, exceptionalCase, dormTeacherName, a list of label strings and a familyList.
 * Each FamilyListBean gives a member's id, familyName, an int relationship code, idcardNo, job,
 * mobile, company and an int wardship. All values are stored as given with no checks; lists are
 * null until set and kept by reference.
 */
package com.AlvaTix.bean;

import java.util.List;

/**
 * 幼儿详情
 */
public class StudentDeatliBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String babyName;
        private String avatar;
        /**
         * A bare int code; its meaning is not decided here and it reads 0 when unset.
         */
        private int sex;
        /**
         * A long, so a 13-digit value fits; the unit is not fixed by this class.
         */
        private long birthday;
        private String scName;
        /**
         * Held as a plain String, with no formatting or masking applied by this class.
         */
        private String idcardNo;
        private String exceptionalCase;
        private String dormTeacherName;
        private List<String> labels;
        private List<FamilyListBean> familyList;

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

        public long getBirthday() {
            return birthday;
        }

        public void setBirthday(long birthday) {
            this.birthday = birthday;
        }

        public String getScName() {
            return scName;
        }

        public void setScName(String scName) {
            this.scName = scName;
        }

        public String getIdcardNo() {
            return idcardNo;
        }

        public void setIdcardNo(String idcardNo) {
            this.idcardNo = idcardNo;
        }

        public String getExceptionalCase() {
            return exceptionalCase;
        }

        public void setExceptionalCase(String exceptionalCase) {
            this.exceptionalCase = exceptionalCase;
        }

        public String getDormTeacherName() {
            return dormTeacherName;
        }

        public void setDormTeacherName(String dormTeacherName) {
            this.dormTeacherName = dormTeacherName;
        }

        public List<String> getLabels() {
            return labels;
        }

        public void setLabels(List<String> labels) {
            this.labels = labels;
        }

        public List<FamilyListBean> getFamilyList() {
            return familyList;
        }

        public void setFamilyList(List<FamilyListBean> familyList) {
            this.familyList = familyList;
        }

        public static class FamilyListBean {

            private int id;
            private String familyName;
            /**
             * An int code here, while PaymentRecordBean keeps relationship as a String, so the two
             * cannot be copied across directly.
             */
            private int relationship;
            private String idcardNo;
            private String job;
            /**
             * Held as text, so leading zeros or a plus sign are kept as given.
             */
            private String mobile;
            private String company;
            /**
             * Int field; nothing here limits it to any set of values, and unset reads 0.
             */
            private int wardship;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getFamilyName() {
                return familyName;
            }

            public void setFamilyName(String familyName) {
                this.familyName = familyName;
            }

            public int getRelationship() {
                return relationship;
            }

            public void setRelationship(int relationship) {
                this.relationship = relationship;
            }

            public String getIdcardNo() {
                return idcardNo;
            }

            public void setIdcardNo(String idcardNo) {
                this.idcardNo = idcardNo;
            }

            public String getJob() {
                return job;
            }

            public void setJob(String job) {
                this.job = job;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public String getCompany() {
                return company;
            }

            public void setCompany(String company) {
                this.company = company;
            }

            public int getWardship() {
                return wardship;
            }

            public void setWardship(int wardship) {
                this.wardship = wardship;
            }
        }
    }
}
