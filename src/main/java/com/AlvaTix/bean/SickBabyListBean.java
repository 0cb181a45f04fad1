/*
 * Holds a list of SickBabyBean records under data, and each record carries its own lists of
 * MedicineLogsBean and TemperaturesBean entries. The outer class, SickBabyBean and
 * MedicineLogsBean are top-level or static nested and Serializable. TemperaturesBean is a
 * non-static inner class of SickBabyBean, so each of its instances is tied to one SickBabyBean.
 * Nothing here validates or derives values; setters store what they get and getters return it
 * unchanged.
 */
package com.AlvaTix.bean;

import java.io.Serializable;
import java.util.List;

public class SickBabyListBean extends BaseBean implements Serializable {
    /**
     * Null until setData runs; the getter returns this same list, not a copy.
     */
    private List<SickBabyBean> data;

    public List<SickBabyBean> getData() {
        return data;
    }

    public void setData(List<SickBabyBean> data) {
        this.data = data;
    }

    /**
     * Field names match the sample keys, plus temperatures, which the sample lacks and which reads
     * null until set.
     */
    public static class SickBabyBean implements Serializable {

        /**
         * abnormal : null
         * age : 2
         * avatar : 19081090_091201_2023506_9.png
         * babyId : 112
         * babyMedicineId : 2
         * babyName : 啊啊啊
         * dealResult : null
         * eatNum : 1
         * exceptionalCase : null
         * illnessName : 疾病1234231312221
         * imgUrls : 125_161_1686813444000.png,200_200_1687225169000.png
         * injuredLevel : null
         * injuredTime : null
         * medicineLogs : [{"createTime":1704614400000,"type":1,"userName":""}]
         * needEatNum : 2
         * parentsDescribe : 5
         * reason : null
         * scName : 123
         * sex : 1
         * sickTypes : 生病
         */

        private String abnormal;
        private int age;
        private String avatar;
        private int babyId;
        private int babyMedicineId;
        private String babyName;
        private String dealResult;
        private int eatNum;
        /**
         * Typed Object, while the other fields that are null in the sample are String; a set value
         * keeps its own class.
         */
        private Object exceptionalCase;
        private String illnessName;
        /**
         * A single string; in the sample several names are joined by commas. Nothing here splits
         * it, so callers split on ',' themselves.
         */
        private String imgUrls;
        private String injuredLevel;
        private String injuredTime;
        /**
         * eatNum and needEatNum are separate ints that read 0 when unset; no code here relates one
         * to the other.
         */
        private int needEatNum;
        /**
         * A String even though the sample value is a bare number, so comparing it with an int
         * needs parsing first.
         */
        private String parentsDescribe;
        private String reason;
        private String scName;
        private int sex;
        private String sickTypes;
        /**
         * Can be null if never set; each entry holds a type, a long createTime and a userName.
         */
        private List<MedicineLogsBean> medicineLogs;
        /**
         * Holds instances of the inner class TemperaturesBean, which can only be created through
         * an enclosing SickBabyBean.
         */
        private List<TemperaturesBean> temperatures;

        public String getAbnormal() {
            return abnormal;
        }

        public void setAbnormal(String abnormal) {
            this.abnormal = abnormal;
        }

        public String getParentsDescribe() {
            return parentsDescribe;
        }

        public void setParentsDescribe(String parentsDescribe) {
            this.parentsDescribe = parentsDescribe;
        }

        public int getAge() {
            return age;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public int getBabyId() {
            return babyId;
        }

        public void setBabyId(int babyId) {
            this.babyId = babyId;
        }

        public int getBabyMedicineId() {
            return babyMedicineId;
        }

        public void setBabyMedicineId(int babyMedicineId) {
            this.babyMedicineId = babyMedicineId;
        }

        public String getBabyName() {
            return babyName;
        }

        public void setBabyName(String babyName) {
            this.babyName = babyName;
        }

        public String getDealResult() {
            return dealResult;
        }

        public void setDealResult(String dealResult) {
            this.dealResult = dealResult;
        }

        public int getEatNum() {
            return eatNum;
        }

        public void setEatNum(int eatNum) {
            this.eatNum = eatNum;
        }

        public Object getExceptionalCase() {
            return exceptionalCase;
        }

        public void setExceptionalCase(Object exceptionalCase) {
            this.exceptionalCase = exceptionalCase;
        }

        public String getIllnessName() {
            return illnessName;
        }

        public void setIllnessName(String illnessName) {
            this.illnessName = illnessName;
        }

        public String getImgUrls() {
            return imgUrls;
        }

        public void setImgUrls(String imgUrls) {
            this.imgUrls = imgUrls;
        }

        public String getInjuredLevel() {
            return injuredLevel;
        }

        public void setInjuredLevel(String injuredLevel) {
            this.injuredLevel = injuredLevel;
        }

        public String getInjuredTime() {
            return injuredTime;
        }

        public void setInjuredTime(String injuredTime) {
            this.injuredTime = injuredTime;
        }

        public int getNeedEatNum() {
            return needEatNum;
        }

        public void setNeedEatNum(int needEatNum) {
            this.needEatNum = needEatNum;
        }

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public String getScName() {
            return scName;
        }

        public void setScName(String scName) {
            this.scName = scName;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public String getSickTypes() {
            return sickTypes;
        }

        public void setSickTypes(String sickTypes) {
            this.sickTypes = sickTypes;
        }

        /**
         * Returns the stored list itself, so edits through it change this record.
         */
        public List<MedicineLogsBean> getMedicineLogs() {
            return medicineLogs;
        }

        public void setMedicineLogs(List<MedicineLogsBean> medicineLogs) {
            this.medicineLogs = medicineLogs;
        }

        public List<TemperaturesBean> getTemperatures() {
            return temperatures;
        }

        public void setTemperatures(List<TemperaturesBean> temperatures) {
            this.temperatures = temperatures;
        }

        /**
         * Static, so an entry can be built and serialized on its own without a SickBabyBean.
         */
        public static class MedicineLogsBean implements Serializable {
            /**
             * createTime : 1704614400000
             * type : 1
             * userName :
             */
            private int type = 0;
            /**
             * Long because the sample value 1704614400000 is above the int maximum of 2147483647.
             */
            private long createTime;
            /**
             * Empty in the sample; an empty string and null are different values here.
             */
            private String userName;

            /**
             * type starts at 0 from its initializer, the same value an int field gets by default.
             */
            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public long getCreateTime() {
                return createTime;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }
        }


        /**
         * A non-static inner class, so each instance holds a hidden reference to the SickBabyBean
         * that created it. Creating one needs an enclosing instance, as in sickBaby.new
         * TemperaturesBean(). Serializing one also writes that SickBabyBean.
         */
        public class TemperaturesBean implements Serializable {
            /**
             * checkTime : null
             * orderNum : null
             * temperature : 37.0
             */

            private Object checkTime;
            /**
             * checkTime and orderNum are typed Object and are null in the sample. A set value
             * keeps its own class, so test it before casting.
             */
            private Object orderNum;
            /**
             * A double that reads 0.0 when unset, which cannot be told apart from a stored 0.0.
             */
            private double temperature;

            public Object getCheckTime() {
                return checkTime;
            }

            public void setCheckTime(Object checkTime) {
                this.checkTime = checkTime;
            }

            public Object getOrderNum() {
                return orderNum;
            }

            public void setOrderNum(Object orderNum) {
                this.orderNum = orderNum;
            }

            public double getTemperature() {
                return temperature;
            }

            public void setTemperature(double temperature) {
                this.temperature = temperature;
            }
        }
    }
}
