/*
 * Wraps a flat list of DataEntity rows with no paging. Each row combines identity and display
 * fields (id, babyId, babyName, age, sex, avatar, scName) with free-text fields (abnormal,
 * animalHeat, parentsDescribe, remark, measure, examineTeacher) and illness fields (illnessItemId,
 * illnessName), plus the int flags status and entrustMedicine. Every field is plain state written
 * by a setter and read by a getter. Nothing is validated or derived, so unset ints read as 0 and
 * unset strings as null.
 */
package com.AlvaTix.bean.response;

import com.AlvaTix.bean.BaseBean;

import java.util.List;

public class MorningCheckList extends BaseBean {

    /**
     * Null until setData is called, which is a separate state from an empty list.
     */
    private List<DataEntity> data;

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    public List<DataEntity> getData() {
        return data;
    }

    public class DataEntity {

        private String abnormal;
        /**
         * Held as a String, so any numeric comparison needs the caller to parse it and cope with
         * null or non-numeric text.
         */
        private String animalHeat;
        private String parentsDescribe;
        private String babyName;
        private int id;
        /**
         * int defaulting to 0; it is set separately from illnessName, and nothing here ties the
         * two together.
         */
        private int illnessItemId;
        private String illnessName;
        private String measure;
        /**
         * int with default 0; its values are not interpreted in this class.
         */
        private int status;
        /**
         * An int, not a boolean, so it can carry values other than 0 and 1; unset reads as 0.
         */
        private int entrustMedicine;
        private String examineTeacher;
        private int sex;
        private String remark;
        private String avatar;
        /**
         * String here, while InterestPeopleList declares scName as Object.
         */
        private String scName;
        /**
         * int, so an unset value reads as 0, which is indistinguishable from a real id of 0.
         */
        private int babyId;
        /**
         * int with no range check; unset reads as 0.
         */
        private int age;

        public void setEntrustMedicine(int entrustMedicine) {
            this.entrustMedicine = entrustMedicine;
        }

        public void setExamineTeacher(String examineTeacher) {
            this.examineTeacher = examineTeacher;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setScName(String scName) {
            this.scName = scName;
        }

        public void setBabyId(int babyId) {
            this.babyId = babyId;
        }

        public void setAbnormal(String abnormal) {
            this.abnormal = abnormal;
        }

        public void setMeasure(String measure) {
            this.measure = measure;
        }

        public void setAnimalHeat(String animalHeat) {
            this.animalHeat = animalHeat;
        }

        public void setParentsDescribe(String parentsDescribe) {
            this.parentsDescribe = parentsDescribe;
        }

        public void setBabyName(String babyName) {
            this.babyName = babyName;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public void setIllnessItemId(int illnessItemId) {
            this.illnessItemId = illnessItemId;
        }

        public void setIllnessName(String illnessName) {
            this.illnessName = illnessName;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getEntrustMedicine() {
            return entrustMedicine;
        }

        public String getExamineTeacher() {
            return examineTeacher;
        }

        public int getSex() {
            return sex;
        }

        public String getRemark() {
            return remark;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getScName() {
            return scName;
        }

        public int getBabyId() {
            return babyId;
        }

        public String getAbnormal() {
            return abnormal;
        }

        public String getMeasure() {
            return measure;
        }

        public String getAnimalHeat() {
            return animalHeat;
        }

        public String getParentsDescribe() {
            return parentsDescribe;
        }

        public String getBabyName() {
            return babyName;
        }

        public int getId() {
            return id;
        }

        public int getAge() {
            return age;
        }

        public int getIllnessItemId() {
            return illnessItemId;
        }

        public String getIllnessName() {
            return illnessName;
        }

        public int getStatus() {
            return status;
        }
    }
}
