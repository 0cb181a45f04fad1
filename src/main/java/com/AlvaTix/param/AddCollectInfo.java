/*
 * Holds one request's collected details about a child as a plain mutable data tree, extending
 * BaseParam. A caller builds a reference-ratings record, a basic-facts record and a family list,
 * fills each one through its setters, then attaches them to the outer object. Readers start at the
 * outer getters and walk down into the nested lists. No method checks, copies or converts
 * anything. Every field therefore keeps its Java default until set: 0 for int, null for String and
 * List.
 */
package com.AlvaTix.param;

import com.AlvaTix.bean.BaseParam;

import java.util.List;

/**
 * Top-level holder for three parts. Its setters store the given object or list itself rather than
 * a copy. Changes the caller makes afterwards therefore show through the getters.
 */
public class AddCollectInfo extends BaseParam {

    /**
     * referInfo : {"babyId":12605,"babyResource":1,"babyResourceId":1,"impression":1,"experience":1,"affinity":1,"isWillingPay":1,"lookAfterTensity":1,"conflictDegree":1,"securityTensity":1,"desire":1,"identification":1,"remark":""}
     * babybasic : {"hasOtherSchool":0,"schoolClass":[{"babyName":"","id":0,"school":"","headUrl":"","name":""}],"age":1,"babyName":"","sex":1,"birthday":1498028544,"beforeSchool":"","familyList":[{"id":0,"familyName":"","wardship":1,"relationship":1,"mobile":"","idcardNo":"","company":"","job":"","babyId":0}],"exceptionalCase":""}
     * family : [{"id":0,"familyName":"","wardship":1,"relationship":1,"mobile":"","idcardNo":"","company":"","job":"","babyId":0}]
     */


    private ReferInfoEntity referInfo;
    /**
     * Null until setBabybasic is called, so calling getBabybasic().getAge() on a fresh instance
     * throws NullPointerException.
     */
    private BabybasicEntity babybasic;
    /**
     * Typed with the outer FamilyEntity, not the nested FamilyListEntity. Entries from babybasic's
     * familyList can't be added here without copying each field into a new FamilyEntity.
     */
    private List<FamilyEntity> family;

    /**
     * Stores the reference as given. Passing null clears any earlier record.
     */
    public void setReferInfo(ReferInfoEntity referInfo) {
        this.referInfo = referInfo;
    }

    public void setBabybasic(BabybasicEntity babybasic) {
        this.babybasic = babybasic;
    }

    /**
     * Keeps the caller's list, so adding to it later changes what getFamily returns. An empty list
     * and null stay distinct.
     */
    public void setFamily(List<FamilyEntity> family) {
        this.family = family;
    }

    /**
     * Returns null when setReferInfo was never called, so callers reading ratings through it need
     * a null check first.
     */
    public ReferInfoEntity getReferInfo() {
        return referInfo;
    }

    public BabybasicEntity getBabybasic() {
        return babybasic;
    }

    public List<FamilyEntity> getFamily() {
        return family;
    }

    /**
     * Non-static inner class, so each instance needs an enclosing AddCollectInfo. Outside code
     * creates one with outer.new ReferInfoEntity() rather than a bare new.
     */
    public class ReferInfoEntity {
        /**
         * babyId : 12605
         * babyResource : 1
         * babyResourceId : 1
         * impression : 1
         * experience : 1
         * affinity : 1
         * isWillingPay : 1
         * lookAfterTensity : 1
         * conflictDegree : 1
         * securityTensity : 1
         * desire : 1
         * identification : 1
         * remark :
         */

        private int babyId;
        /**
         * This field and babyResourceId are stored independently. Nothing keeps them consistent
         * with each other.
         */
        private int babyResource;
        private int babyResourceId;
        /**
         * This field and the ones through identification are ints defaulting to 0 with no range
         * check. An unset rating can't be told from an explicit 0, and negative values are
         * accepted.
         */
        private int impression;
        private int experience;
        private int affinity;
        /**
         * Kept as an int rather than a boolean, so it can carry more than two states. No code
         * limits it.
         */
        private int isWillingPay;
        private int lookAfterTensity;
        private int conflictDegree;
        private int securityTensity;
        private int desire;
        private int identification;
        /**
         * The only String in this record. It is null when never set, which differs from the empty
         * string shown in the sample.
         */
        private String remark;

        /**
         * Stores the id only. It isn't matched against babybasic's id or any family entry's
         * babyId, so these values can disagree.
         */
        public void setBabyId(int babyId) {
            this.babyId = babyId;
        }

        public void setBabyResource(int babyResource) {
            this.babyResource = babyResource;
        }

        public void setBabyResourceId(int babyResourceId) {
            this.babyResourceId = babyResourceId;
        }

        public void setImpression(int impression) {
            this.impression = impression;
        }

        public void setExperience(int experience) {
            this.experience = experience;
        }

        public void setAffinity(int affinity) {
            this.affinity = affinity;
        }

        public void setIsWillingPay(int isWillingPay) {
            this.isWillingPay = isWillingPay;
        }

        public void setLookAfterTensity(int lookAfterTensity) {
            this.lookAfterTensity = lookAfterTensity;
        }

        public void setConflictDegree(int conflictDegree) {
            this.conflictDegree = conflictDegree;
        }

        public void setSecurityTensity(int securityTensity) {
            this.securityTensity = securityTensity;
        }

        public void setDesire(int desire) {
            this.desire = desire;
        }

        public void setIdentification(int identification) {
            this.identification = identification;
        }

        /**
         * Accepts null or text of any length; nothing trims or checks it.
         */
        public void setRemark(String remark) {
            this.remark = remark;
        }

        /**
         * Returns 0 when setBabyId was never called, the same as an explicit id of 0.
         */
        public int getBabyId() {
            return babyId;
        }

        public int getBabyResource() {
            return babyResource;
        }

        public int getBabyResourceId() {
            return babyResourceId;
        }

        public int getImpression() {
            return impression;
        }

        public int getExperience() {
            return experience;
        }

        public int getAffinity() {
            return affinity;
        }

        public int getIsWillingPay() {
            return isWillingPay;
        }

        public int getLookAfterTensity() {
            return lookAfterTensity;
        }

        public int getConflictDegree() {
            return conflictDegree;
        }

        public int getSecurityTensity() {
            return securityTensity;
        }

        public int getDesire() {
            return desire;
        }

        public int getIdentification() {
            return identification;
        }

        public String getRemark() {
            return remark;
        }

    }

    /**
     * Non-static inner class for basic facts and nested lists. It declares more fields than its
     * sample lists, such as card, dorm teacher, measurement, attendance and label data. Several
     * fields are declared after the accessors that use them. Java allows this, since a field's
     * position in the class doesn't limit which methods can reach it.
     */
    public class BabybasicEntity {
        /**
         * hasOtherSchool : 0
         * schoolClass : [{"babyName":"","id":0,"school":"","headUrl":"","name":""}]
         * age : 1
         * babyName :
         * sex : 1
         * birthday : 1498028544
         * beforeSchool :
         * familyList : [{"id":0,"familyName":"","wardship":1,"relationship":1,"mobile":"","idcardNo":"","company":"","job":"","babyId":0}]
         * exceptionalCase :
         */

        private int hasOtherSchool;
        /**
         * Stored independently of birthday. No code derives one from the other, so the two can
         * disagree.
         */
        private int age;
        private String babyName;
        /**
         * Plain int code with no fixed set of allowed values.
         */
        private int sex;
        /**
         * An int, so the largest value it holds is 2147483647. A long value must be cast before
         * setBirthday accepts it.
         */
        private int birthday;
        private String beforeSchool;
        private String exceptionalCase;
        /**
         * A separate field from the idcardNo in FamilyListEntity and FamilyEntity. It belongs to
         * this record and is set on its own.
         */
        private String idcardNo;
        /**
         * A single id kept apart from the schoolClass list. Nothing ties it to the id of any entry
         * in that list.
         */
        private int schoolClassId;
        private String scName;
        private String transferReason;
        private String address;
        /**
         * A separate field from ReferInfoEntity's babyId. No code links the two.
         */
        private int id;
        private String devsn;
        private String avatar;
        /**
         * Null until setSchoolClass is called. Iterating getSchoolClass on a fresh record throws
         * NullPointerException.
         */
        private List<SchoolClassEntity> schoolClass;
        /**
         * Holds FamilyListEntity items, which are a different type from the outer family list's
         * items.
         */
        private List<FamilyListEntity> familyList;

        public int getSchoolClassId() {
            return schoolClassId;
        }

        public void setSchoolClassId(int schoolClassId) {
            this.schoolClassId = schoolClassId;
        }

        public String getIdcardNo() {
            return idcardNo;
        }

        public void setIdcardNo(String idcardNo) {
            this.idcardNo = idcardNo;
        }

        public String getScName() {
            return scName;
        }

        public void setScName(String scName) {
            this.scName = scName;
        }

        public String getTransferReason() {
            return transferReason;
        }

        public void setTransferReason(String transferReason) {
            this.transferReason = transferReason;
        }

        /**
         * Reads a field declared further down. This compiles because every method sees every field
         * of its class.
         */
        public int getDormTeacherId() {
            return dormTeacherId;
        }

        public void setDormTeacherId(int dormTeacherId) {
            this.dormTeacherId = dormTeacherId;
        }

        public String getDormTeacherName() {
            return dormTeacherName;
        }

        public void setDormTeacherName(String dormTeacherName) {
            this.dormTeacherName = dormTeacherName;
        }

        public String getDevsn() {
            return devsn;
        }

        public void setDevsn(String devsn) {
            this.devsn = devsn;
        }

        public String getCardid() {
            return cardid;
        }

        public void setCardid(String cardid) {
            this.cardid = cardid;
        }

        /**
         * Declared after its accessors. It defaults to null until setCardid runs.
         */
        private String cardid;

        public int getEncollTime() {
            return encollTime;
        }

        public void setEncollTime(int encollTime) {
            this.encollTime = encollTime;
        }

        /**
         * Int that stays 0 until setEncollTime is called.
         */
        private int encollTime;
        private int dormTeacherId;
        private String dormTeacherName;

        public int getSchoolId() {
            return schoolId;
        }

        public void setSchoolId(int schoolId) {
            this.schoolId = schoolId;
        }

        /**
         * Stored as given. It is not compared with any school value in the schoolClass entries.
         */
        private int schoolId;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        /**
         * Returns the stored list itself, so the caller's edits to it change this record.
         */
        public List<BabyAttendanceListEntity> getBabyAttendanceList() {
            return babyAttendanceList;
        }

        public void setBabyAttendanceList(List<BabyAttendanceListEntity> babyAttendanceList) {
            this.babyAttendanceList = babyAttendanceList;
        }

        /**
         * Null until set. An empty list and null stay distinct.
         */
        private List<BabyAttendanceListEntity> babyAttendanceList;

        public List<BabyMeasureListEntity> getBabyMeasureList() {
            return babyMeasureList;
        }

        public void setBabyMeasureList(List<BabyMeasureListEntity> babyMeasureList) {
            this.babyMeasureList = babyMeasureList;
        }

        /**
         * Holds BabyMeasureListEntity items, which are themselves inner classes tied to this
         * record.
         */
        private List<BabyMeasureListEntity> babyMeasureList;

        public List<String> getLabels() {
            return labels;
        }

        public void setLabels(List<String> labels) {
            this.labels = labels;
        }

        /**
         * Plain list of Strings with no check for duplicates, nulls or blanks.
         */
        private List<String> labels;

        /**
         * The sample shows 0. No code limits the value to 0 or 1.
         */
        public void setHasOtherSchool(int hasOtherSchool) {
            this.hasOtherSchool = hasOtherSchool;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public void setBabyName(String babyName) {
            this.babyName = babyName;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public void setBirthday(int birthday) {
            this.birthday = birthday;
        }

        public void setBeforeSchool(String beforeSchool) {
            this.beforeSchool = beforeSchool;
        }

        public void setExceptionalCase(String exceptionalCase) {
            this.exceptionalCase = exceptionalCase;
        }

        /**
         * Keeps the caller's list reference rather than a copy.
         */
        public void setSchoolClass(List<SchoolClassEntity> schoolClass) {
            this.schoolClass = schoolClass;
        }

        public void setFamilyList(List<FamilyListEntity> familyList) {
            this.familyList = familyList;
        }

        public int getHasOtherSchool() {
            return hasOtherSchool;
        }

        public int getAge() {
            return age;
        }

        public String getBabyName() {
            return babyName;
        }

        public int getSex() {
            return sex;
        }

        public int getBirthday() {
            return birthday;
        }

        public String getBeforeSchool() {
            return beforeSchool;
        }

        public String getExceptionalCase() {
            return exceptionalCase;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public List<SchoolClassEntity> getSchoolClass() {
            return schoolClass;
        }

        public List<FamilyListEntity> getFamilyList() {
            return familyList;
        }

        /**
         * Nested two levels deep. Creating one needs an existing BabybasicEntity, as in
         * babybasic.new SchoolClassEntity().
         */
        public class SchoolClassEntity {
            /**
             * babyName :
             * id : 0
             * school :
             * headUrl :
             * name :
             */


            private String babyName;
            /**
             * Int id that defaults to 0 and is independent of schoolClassId in the enclosing
             * record.
             */
            private int id;
            private String school;
            /**
             * Stored as text. Nothing here checks that it is a well-formed address.
             */
            private String headUrl;
            private String name;

            public void setBabyName(String babyName) {
                this.babyName = babyName;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setSchool(String school) {
                this.school = school;
            }

            public void setHeadUrl(String headUrl) {
                this.headUrl = headUrl;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getBabyName() {
                return babyName;
            }

            public int getId() {
                return id;
            }

            public String getSchool() {
                return school;
            }

            public String getHeadUrl() {
                return headUrl;
            }

            public String getName() {
                return name;
            }
        }

        /**
         * Has the same nine fields as the outer FamilyEntity but is a distinct type. A value of
         * one can't be assigned to a variable of the other.
         */
        public class FamilyListEntity {
            /**
             * id : 0
             * familyName :
             * wardship : 1
             * relationship : 1
             * mobile :
             * idcardNo :
             * company :
             * job :
             * babyId : 0
             */


            private int id;
            private String familyName;
            /**
             * This field and relationship are int codes with no allowed set enforced.
             */
            private int wardship;
            private int relationship;
            /**
             * Held as a String, so leading zeros and a plus sign survive as entered.
             */
            private String mobile;
            private String idcardNo;
            private String company;
            private String job;
            /**
             * Not filled from the enclosing record's id. It stays 0 unless setBabyId is called.
             */
            private int babyId;

            public void setId(int id) {
                this.id = id;
            }

            public void setFamilyName(String familyName) {
                this.familyName = familyName;
            }

            public void setWardship(int wardship) {
                this.wardship = wardship;
            }

            public void setRelationship(int relationship) {
                this.relationship = relationship;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public void setIdcardNo(String idcardNo) {
                this.idcardNo = idcardNo;
            }

            public void setCompany(String company) {
                this.company = company;
            }

            public void setJob(String job) {
                this.job = job;
            }

            public void setBabyId(int babyId) {
                this.babyId = babyId;
            }

            public int getId() {
                return id;
            }

            public String getFamilyName() {
                return familyName;
            }

            public int getWardship() {
                return wardship;
            }

            public int getRelationship() {
                return relationship;
            }

            public String getMobile() {
                return mobile;
            }

            public String getIdcardNo() {
                return idcardNo;
            }

            public String getCompany() {
                return company;
            }

            public String getJob() {
                return job;
            }

            public int getBabyId() {
                return babyId;
            }
        }

        /**
         * All five fields are ints. Weight and height therefore hold whole numbers only, and a
         * fractional value must be scaled or rounded before it is set.
         */
        public class BabyMeasureListEntity {
            private int babyId;
            private int weight;
            private int measureDate;
            private int height;
            /**
             * Int that stays 0 until setTermNum runs.
             */
            private int termNum;

            public int getBabyId() {
                return babyId;
            }

            public void setBabyId(int babyId) {
                this.babyId = babyId;
            }

            public int getWeight() {
                return weight;
            }

            public void setWeight(int weight) {
                this.weight = weight;
            }

            public int getMeasureDate() {
                return measureDate;
            }

            public void setMeasureDate(int measureDate) {
                this.measureDate = measureDate;
            }

            public int getHeight() {
                return height;
            }

            public void setHeight(int height) {
                this.height = height;
            }

            public int getTermNum() {
                return termNum;
            }

            public void setTermNum(int termNum) {
                this.termNum = termNum;
            }
        }

        /**
         * One attendance entry. Like the other nested types, it needs an enclosing BabybasicEntity
         * to be created.
         */
        public class BabyAttendanceListEntity {
            private int babyId;
            /**
             * An int, so it cannot hold a value above 2147483647.
             */
            private int signInTime;
            private int weekNum;
            /**
             * Free text that may stay null when nothing is set.
             */
            private String incident;
            /**
             * Int code with no range check. 0 is both the default and a storable value.
             */
            private int status;

            public int getBabyId() {
                return babyId;
            }

            public void setBabyId(int babyId) {
                this.babyId = babyId;
            }

            public int getSignInTime() {
                return signInTime;
            }

            public void setSignInTime(int signInTime) {
                this.signInTime = signInTime;
            }

            public int getWeekNum() {
                return weekNum;
            }

            public void setWeekNum(int weekNum) {
                this.weekNum = weekNum;
            }

            public String getIncident() {
                return incident;
            }

            public void setIncident(String incident) {
                this.incident = incident;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }
        }

    }

    /**
     * Field-for-field the same as FamilyListEntity, but declared separately. Keeping the two alike
     * means repeating each field change in both classes.
     */
    public class FamilyEntity {
        /**
         * id : 0
         * familyName :
         * wardship : 1
         * relationship : 1
         * mobile :
         * idcardNo :
         * company :
         * job :
         * babyId : 0
         */


        private int id;
        private String familyName;
        private int wardship;
        private int relationship;
        private String mobile;
        private String idcardNo;
        private String company;
        private String job;
        /**
         * Not linked to ReferInfoEntity's babyId or babybasic's id; each is set on its own.
         */
        private int babyId;

        public void setId(int id) {
            this.id = id;
        }

        public void setFamilyName(String familyName) {
            this.familyName = familyName;
        }

        public void setWardship(int wardship) {
            this.wardship = wardship;
        }

        public void setRelationship(int relationship) {
            this.relationship = relationship;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setIdcardNo(String idcardNo) {
            this.idcardNo = idcardNo;
        }

        public void setCompany(String company) {
            this.company = company;
        }

        public void setJob(String job) {
            this.job = job;
        }

        /**
         * Stores the value only. No code checks it against the other records in this request.
         */
        public void setBabyId(int babyId) {
            this.babyId = babyId;
        }

        public int getId() {
            return id;
        }

        public String getFamilyName() {
            return familyName;
        }

        public int getWardship() {
            return wardship;
        }

        public int getRelationship() {
            return relationship;
        }

        public String getMobile() {
            return mobile;
        }

        public String getIdcardNo() {
            return idcardNo;
        }

        public String getCompany() {
            return company;
        }

        public String getJob() {
            return job;
        }

        public int getBabyId() {
            return babyId;
        }
    }



}
