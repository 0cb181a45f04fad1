/*
 * Parameter holder for a baby recheck record: seventeen private fields over BaseParam, each with
 * one setter and one getter. All setters come first and all getters after, in an order that does
 * not follow the field list, so both blocks need updating when a field is added. Nothing is
 * validated; unset strings stay null and unset numbers stay 0.
 */
package com.AlvaTix.param;

import com.AlvaTix.bean.BaseParam;

public class AddBabyRecheckParam extends BaseParam {
    /**
     * scName : 班级名称
     * avatar : 头像
     * babyId : 宝宝id
     * babyName : 宝宝名称
     * sex : 性别
     * age : 年龄
     * abnormal : 异常情况
     * measure : 采取措施
     * parentsDescribe : 家长描述
     * examineTeacher : 老师
     * animalHeat : 体温
     * remark : 备注
     * illnessItemId : 症状id
     * illnessName : 症状
     * entrustMedicine: 是否有请假委托吃药
     */

    private String scName;
    private String avatar;
    private int babyId;
    private String babyName;
    /**
     * Stored as an int code; the meaning of each value is not defined in this class.
     */
    private int sex;
    private int age;
    private String abnormal;
    private String measure;
    private String parentsDescribe;
    private String examineTeacher;
    /**
     * Held as a String, so a temperature such as "37.5" is sent exactly as typed, with no numeric
     * parsing or range check.
     */
    private String animalHeat;
    private String remark;
    /**
     * illnessItemId and illnessName are set separately, and nothing here keeps the two consistent.
     */
    private int illnessItemId;
    private String illnessName;
    /**
     * id is not in the field notes above, and it stays 0 unless setId is called.
     */
    private int id;
    /**
     * An int flag, per the field notes, which stays 0 when unset.
     */
    private int entrustMedicine;

    public void setEntrustMedicine(int entrustMedicine) {
        this.entrustMedicine = entrustMedicine;
    }

    public void setExamineTeacher(String examineTeacher) {
        this.examineTeacher = examineTeacher;
    }

    /**
     * Although declared between the setters, status is an ordinary field with its own setter and
     * getter further down, and it also defaults to 0.
     */
    private int status;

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
