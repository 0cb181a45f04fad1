/*
 * Holds a response whose data part carries two lists, injuredList and medicineList, with entries
 * of InjuredListEntity and MedicineListEntity. The two entry classes expose the same sixteen
 * properties, covering the injury, treatment, drug and child fields along with diagResult, prove
 * and sex, though they declare them in different orders. Each setter stores its argument and each
 * getter returns it unchanged. DataEntity and both entry classes are inner, non-static classes, so
 * an entry only exists through an enclosing DataEntity, which itself needs a SpecialChildren
 * instance. Unset int fields read as 0 and unset strings as null.
 */
package com.AlvaTix.bean.response;

import com.AlvaTix.bean.BaseBean;

import java.util.List;

public class SpecialChildren extends BaseBean {

    private DataEntity data;

    public void setData(DataEntity data) {
        this.data = data;
    }

    public DataEntity getData() {
        return data;
    }

    /**
     * Created from outside as children.new DataEntity(); the two lists are stored as the
     * references passed in, with no copy and no null check.
     */
    public class DataEntity {
        private List<InjuredListEntity> injuredList;
        private List<MedicineListEntity> medicineList;

        public void setInjuredList(List<InjuredListEntity> injuredList) {
            this.injuredList = injuredList;
        }

        public void setMedicineList(List<MedicineListEntity> medicineList) {
            this.medicineList = medicineList;
        }

        /**
         * Returns the stored list itself, so changes a caller makes to it also change this bean's
         * data; it is null until setInjuredList is called.
         */
        public List<InjuredListEntity> getInjuredList() {
            return injuredList;
        }

        public List<MedicineListEntity> getMedicineList() {
            return medicineList;
        }

        /**
         * One entry of injuredList; most fields are strings, so times such as injuredTime and
         * medicineTime are kept as text and never parsed.
         */
        public class InjuredListEntity {

            private String injuredLevel;
            private String injuredTime;
            private String injuredReason;
            private String dealResult;
            /**
             * type, babyId, id, age and sex are ints with no range check, and an unset one reads
             * as 0, the same as a stored 0.
             */
            private int type;
            private String babyName;
            private int babyId;
            /**
             * avatar is held as a plain string and returned as set; nothing here loads or checks
             * it.
             */
            private String avatar;
            private int id;
            private int age;
            private String diagResult;   //诊断结果（留疤）
            private String medicineTime; //就医时间
            private String drugName;    //药物名称
            private String drugDose;     //药量
            private String prove;        //证明
            private int sex;

            public void setInjuredLevel(String injuredLevel) {
                this.injuredLevel = injuredLevel;
            }

            public void setInjuredTime(String injuredTime) {
                this.injuredTime = injuredTime;
            }

            public void setInjuredReason(String injuredReason) {
                this.injuredReason = injuredReason;
            }

            public void setDealResult(String dealResult) {
                this.dealResult = dealResult;
            }

            public void setType(int type) {
                this.type = type;
            }

            public void setBabyName(String babyName) {
                this.babyName = babyName;
            }

            public void setBabyId(int babyId) {
                this.babyId = babyId;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            /**
             * id and babyId are separate ints, each stored as given; nothing ties an entry's id to
             * its babyId.
             */
            public void setId(int id) {
                this.id = id;
            }

            public void setAge(int age) {
                this.age = age;
            }

            public String getInjuredLevel() {
                return injuredLevel;
            }

            public String getInjuredTime() {
                return injuredTime;
            }

            public String getInjuredReason() {
                return injuredReason;
            }

            public String getDealResult() {
                return dealResult;
            }

            public int getType() {
                return type;
            }

            public String getBabyName() {
                return babyName;
            }

            public int getBabyId() {
                return babyId;
            }

            public String getAvatar() {
                return avatar;
            }

            public int getId() {
                return id;
            }

            public int getAge() {
                return age;
            }

            public String getDiagResult() {
                return diagResult;
            }

            /**
             * Like the other setters, replaces the previous value outright, so passing null clears
             * it.
             */
            public void setDiagResult(String diagResult) {
                this.diagResult = diagResult;
            }

            public void setMedicineTime(String medicineTime) {
                this.medicineTime = medicineTime;
            }

            public void setDrugName(String drugName) {
                this.drugName = drugName;
            }

            public void setDrugDose(String drugDose) {
                this.drugDose = drugDose;
            }

            public String getMedicineTime() {
                return medicineTime;
            }

            public String getDrugName() {
                return drugName;
            }

            public String getDrugDose() {
                return drugDose;
            }

            public String getProve() {
                return prove;
            }

            public void setProve(String prove) {
                this.prove = prove;
            }

            public void setSex(int sex) {
                this.sex = sex;
            }

            public int getSex() {
                return sex;
            }
        }

        /**
         * One entry of medicineList with the same sixteen properties as InjuredListEntity, so code
         * that fills or reads either class can use matching setter and getter names. The two
         * remain separate types, so an entry of one cannot be stored in the other list.
         */
        public class MedicineListEntity {

            private String drugName;
            private String medicineTime;
            private String drugDose;
            private String dealResult;
            private int type;
            private String babyName;
            private int babyId;
            private String avatar;
            private int id;
            private int age;

            /**
             * This getter sits above the diagResult declaration, which Java allows because a
             * field's scope is its whole class body; the order of fields and methods here does not
             * affect behaviour.
             */
            public String getDiagResult() {
                return diagResult;
            }

            public void setDiagResult(String diagResult) {
                this.diagResult = diagResult;
            }

            public String getProve() {
                return prove;
            }

            public void setProve(String prove) {
                this.prove = prove;
            }

            public int getSex() {
                return sex;
            }

            public void setSex(int sex) {
                this.sex = sex;
            }

            private String diagResult;   //诊断结果（留疤）
            private String prove;        //证明
            /**
             * sex is an int, so an unset value reads as 0; any number passed to setSex is returned
             * unchanged by getSex.
             */
            private int sex;

            public String getInjuredTime() {
                return injuredTime;
            }

            public void setInjuredTime(String injuredTime) {
                this.injuredTime = injuredTime;
            }

            private String injuredTime;    //受伤时间(同发生时间)
            private String injuredLevel;
            private String injuredReason;

            public String getInjuredLevel() {
                return injuredLevel;
            }

            public void setInjuredLevel(String injuredLevel) {
                this.injuredLevel = injuredLevel;
            }

            public String getInjuredReason() {
                return injuredReason;
            }

            public void setInjuredReason(String injuredReason) {
                this.injuredReason = injuredReason;
            }

            /**
             * From here on the setters and getters store and return the remaining fields as given;
             * none checks for null or an empty string.
             */
            public void setDrugName(String drugName) {
                this.drugName = drugName;
            }

            public void setMedicineTime(String medicineTime) {
                this.medicineTime = medicineTime;
            }

            public void setDrugDose(String drugDose) {
                this.drugDose = drugDose;
            }

            public void setDealResult(String dealResult) {
                this.dealResult = dealResult;
            }

            public void setType(int type) {
                this.type = type;
            }

            public void setBabyName(String babyName) {
                this.babyName = babyName;
            }

            public void setBabyId(int babyId) {
                this.babyId = babyId;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setAge(int age) {
                this.age = age;
            }

            public String getDrugName() {
                return drugName;
            }

            public String getMedicineTime() {
                return medicineTime;
            }

            public String getDrugDose() {
                return drugDose;
            }

            public String getDealResult() {
                return dealResult;
            }

            public int getType() {
                return type;
            }

            public String getBabyName() {
                return babyName;
            }

            public int getBabyId() {
                return babyId;
            }

            public String getAvatar() {
                return avatar;
            }

            public int getId() {
                return id;
            }

            public int getAge() {
                return age;
            }
        }
    }
}
