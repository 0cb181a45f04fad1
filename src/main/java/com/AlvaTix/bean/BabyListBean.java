/*
 * Data holder for a child-information response: a list of child records, each carrying personal,
 * school and guardian fields plus nested lists of attendance entries, body measurements and family
 * members. The nested types are inner, non-static classes, so each instance is tied to an
 * enclosing instance. Every member is a setter or getter that only stores or returns a field, with
 * no validation.
 */
package com.AlvaTix.bean;

import java.util.List;

/**
 * 孩子信息
 */
public class BabyListBean extends BaseBean {
    /**
     * Null until set; getData returns the same list reference that setData stored.
     */
    private List<DataEntity> data;

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    public List<DataEntity> getData() {
        return data;
    }

    /**
     * One child record; its id and its two time fields are longs, while codes and the other
     * identifiers are ints.
     */
    public class DataEntity {
        /**
         * dormTeacherId : 2
         * sex : 2
         * babyAttendanceList : [{"babyId":2,"signInTime":14201111,"weekNum":4,"incident":"感冒","status":2}]
         * schoolClassId : 1
         * encollTime : 1513153944000
         * babyMeasureList : [{"weight":10,"babyId":1,"measureDate":20170903,"height":11,"termNum":1}]
         * schoolId : 1
         * birthday : 1483330744000
         * id : 1
         * age : 8
         * hasOtherSchool : 1
         */

        private String devsn;
        /**
         * String fields stay null when not set; callers showing them must handle null.
         */
        private String address;
        /**
         * dormTeacherId and dormTeacherName are stored independently, and nothing here checks that
         * they match.
         */
        private int dormTeacherId;
        /**
         * sex is a bare int code; the sample shows 2.
         */
        private int sex;
        private String dormTeacherName;
        /**
         * Attendance entries for this child, null when not set.
         */
        private List<BabyAttendanceListEntity> babyAttendanceList;
        private String idcardNo;
        private String avatar;
        private int schoolClassId;
        /**
         * encollTime and birthday are longs because sample values such as 1513153944000 and
         * 1483330744000 exceed the int maximum of 2147483647.
         */
        private long encollTime;
        private String scName;
        private String exceptionalCase;
        private String cardid;
        private int schoolId;
        private long birthday;
        private String beforeSchool;
        private String transferReason;
        private List<FamilyListEntity> familyList;
        /**
         * id is a long, but setId accepts only an int, so ids set through the setter are limited
         * to the int range.
         */
        private long id;
        private int age;
        private String babyName;
        /**
         * hasOtherSchool is stored as an int, not a boolean; the sample holds 1.
         */
        private int hasOtherSchool;
        /**
         * labels is a plain list of strings, null when not set.
         */
        private List<String> labels;
        /**
         * Measurement entries for this child, null when not set.
         */
        private List<BabyMeasureListEntity> babyMeasureList;

        public void setBirthday(long birthday) {
            this.birthday = birthday;
        }

        public void setDevsn(String devsn) {
            this.devsn = devsn;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setDormTeacherId(int dormTeacherId) {
            this.dormTeacherId = dormTeacherId;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public void setDormTeacherName(String dormTeacherName) {
            this.dormTeacherName = dormTeacherName;
        }

        public void setBabyAttendanceList(List<BabyAttendanceListEntity> babyAttendanceList) {
            this.babyAttendanceList = babyAttendanceList;
        }

        public void setIdcardNo(String idcardNo) {
            this.idcardNo = idcardNo;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setSchoolClassId(int schoolClassId) {
            this.schoolClassId = schoolClassId;
        }

        public void setEncollTime(long encollTime) {
            this.encollTime = encollTime;
        }

        public void setScName(String scName) {
            this.scName = scName;
        }

        public void setLabels(List<String> labels) {
            this.labels = labels;
        }

        public void setExceptionalCase(String exceptionalCase) {
            this.exceptionalCase = exceptionalCase;
        }

        public void setBabyMeasureList(List<BabyMeasureListEntity> babyMeasureList) {
            this.babyMeasureList = babyMeasureList;
        }

        public void setCardid(String cardid) {
            this.cardid = cardid;
        }

        public void setSchoolId(int schoolId) {
            this.schoolId = schoolId;
        }

        public void setBabyName(String babyName) {
            this.babyName = babyName;
        }

        public void setTransferReason(String transferReason) {
            this.transferReason = transferReason;
        }

        public void setFamilyList(List<FamilyListEntity> familyList) {
            this.familyList = familyList;
        }

        /**
         * The int argument widens to the long field, so an id above 2147483647 cannot be stored
         * through this method, though getId returns a long.
         */
        public void setId(int id) {
            this.id = id;
        }

        public void setHasOtherSchool(int hasOtherSchool) {
            this.hasOtherSchool = hasOtherSchool;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public void setBeforeSchool(String beforeSchool) {
            this.beforeSchool = beforeSchool;
        }

        public long getBirthday() {
            return birthday;

        }

        public String getDevsn() {
            return devsn;
        }

        public String getAddress() {
            return address;
        }

        public int getDormTeacherId() {
            return dormTeacherId;
        }

        public int getSex() {
            return sex;
        }

        public String getDormTeacherName() {
            return dormTeacherName;
        }

        public List<BabyAttendanceListEntity> getBabyAttendanceList() {
            return babyAttendanceList;
        }

        public String getIdcardNo() {
            return idcardNo;
        }

        public String getAvatar() {
            return avatar;
        }

        public int getSchoolClassId() {
            return schoolClassId;
        }

        public long getEncollTime() {
            return encollTime;
        }

        public String getScName() {
            return scName;
        }

        public List<String> getLabels() {
            return labels;
        }

        public String getExceptionalCase() {
            return exceptionalCase;
        }

        public List<BabyMeasureListEntity> getBabyMeasureList() {
            return babyMeasureList;
        }

        public String getCardid() {
            return cardid;
        }

        public int getSchoolId() {
            return schoolId;
        }

        public String getBabyName() {
            return babyName;
        }

        public String getTransferReason() {
            return transferReason;
        }

        public List<FamilyListEntity> getFamilyList() {
            return familyList;
        }

        public long getId() {
            return id;
        }

        public int getHasOtherSchool() {
            return hasOtherSchool;
        }

        public int getAge() {
            return age;
        }

        public String getBeforeSchool() {
            return beforeSchool;
        }

        /**
         * One attendance entry for the child.
         */
        public class BabyAttendanceListEntity {
            /**
             * babyId : 2
             * signInTime : 1420111100
             * weekNum : 4
             * incident : 感冒
             * status : 2
             */

            private int babyId;
            /**
             * signInTime is an int, unlike the long time fields of the record; the sample
             * 1420111100 fits under 2147483647, but any larger value cannot be held.
             */
            private int signInTime;
            /**
             * weekNum is a plain int; the sample shows 4.
             */
            private int weekNum;
            private String incident;
            /**
             * status is a bare int code; the sample entry holds 2.
             */
            private int status;

            public void setBabyId(int babyId) {
                this.babyId = babyId;
            }

            public void setSignInTime(int signInTime) {
                this.signInTime = signInTime;
            }

            public void setWeekNum(int weekNum) {
                this.weekNum = weekNum;
            }

            public void setIncident(String incident) {
                this.incident = incident;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public int getBabyId() {
                return babyId;
            }

            public int getSignInTime() {
                return signInTime;
            }

            public int getWeekNum() {
                return weekNum;
            }

            public String getIncident() {
                return incident;
            }

            public int getStatus() {
                return status;
            }
        }

        /**
         * One body-measurement entry for the child.
         */
        public class BabyMeasureListEntity {
            /**
             * weight : 10
             * babyId : 1
             * measureDate : 20170903
             * height : 11
             * termNum : 1
             */

            private int weight;
            private int babyId;
            /**
             * measureDate is a single int, as in the sample 20170903.
             */
            private int measureDate;
            private int height;
            /**
             * termNum is an int; the sample shows 1.
             */
            private int termNum;

            public void setBabyId(int babyId) {
                this.babyId = babyId;
            }

            public void setWeight(int weight) {
                this.weight = weight;
            }

            public void setMeasureDate(int measureDate) {
                this.measureDate = measureDate;
            }

            public void setHeight(int height) {
                this.height = height;
            }

            public void setTermNum(int termNum) {
                this.termNum = termNum;
            }

            public int getBabyId() {
                return babyId;
            }

            public int getWeight() {
                return weight;
            }

            public int getMeasureDate() {
                return measureDate;
            }

            public int getHeight() {
                return height;
            }

            public int getTermNum() {
                return termNum;
            }
        }

        /**
         * One family member, linked to a child through babyId.
         */
        public class FamilyListEntity {
            /**
             * relationship : 3
             * wardship : 2
             */

            private int babyId;
            private String company;
            private String familyName;
            /**
             * id is a long, but setId accepts only an int, the same limit as on the child record.
             */
            private long id;
            private String idcardNo;
            private String job;
            /**
             * mobile and idcardNo are strings, so values with leading zeros or non-digit
             * characters are kept as given.
             */
            private String mobile;
            /**
             * relationship and wardship are bare int codes; the sample holds 3 and 2.
             */
            private int relationship;
            private int wardship;

            public void setBabyId(int babyId) {
                this.babyId = babyId;
            }

            public void setFamilyName(String familyName) {
                this.familyName = familyName;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public void setCompany(String company) {
                this.company = company;
            }

            public void setIdcardNo(String idcardNo) {
                this.idcardNo = idcardNo;
            }

            /**
             * Widens the int argument to the long id field.
             */
            public void setId(int id) {
                this.id = id;
            }

            public void setJob(String job) {
                this.job = job;
            }

            public void setRelationship(int relationship) {
                this.relationship = relationship;
            }

            public void setWardship(int wardship) {
                this.wardship = wardship;
            }

            public int getBabyId() {
                return babyId;
            }

            public String getFamilyName() {
                return familyName;
            }

            public String getMobile() {
                return mobile;
            }

            public String getCompany() {
                return company;
            }

            public String getIdcardNo() {
                return idcardNo;
            }

            public long getId() {
                return id;
            }

            public String getJob() {
                return job;
            }

            public int getRelationship() {
                return relationship;
            }

            public int getWardship() {
                return wardship;
            }
        }
    }

}
