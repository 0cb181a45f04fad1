/*
 * Parameter holder for a fee-call record on a baby's family: twelve private fields over BaseParam,
 * each with one setter and one getter. All setters are grouped before all getters. Nothing is
 * checked, so unset strings stay null and unset numbers stay 0.
 */
package com.AlvaTix.param;

import com.AlvaTix.bean.BaseParam;

public class AddCallFeeParam extends BaseParam {

    /**
     * familyId : 家长id
     * feedback : 反馈
     * babyId : 宝宝id
     * followUp : 后续跟进
     * familyName : 家长名称
     * mobile : 电话
     * babyName : 宝宝名称
     * termYear : 学年
     * relationship : 关系
     * feeTime : 缴费时间
     * termNum : 学期
     */

    private int familyId;
    private String feedback;
    private int babyId;
    private String followUp;
    private String familyName;
    /**
     * Kept as a String, so a number such as one with a leading zero or plus sign is sent exactly
     * as typed.
     */
    private String mobile;
    private String babyName;
    /**
     * The year and the term number within it are separate ints, so a term is only identified when
     * both are set.
     */
    private int termYear;
    /**
     * id is not in the field notes above, and it stays 0 unless setId is called.
     */
    private int id;
    /**
     * An int code whose values are not defined in this class.
     */
    private int relationship;
    /**
     * A long, which stays 0 when the fee time is never set.
     */
    private long feeTime;
    private int termNum;

    public void setFamilyId(int familyId) {
        this.familyId = familyId;
    }

    public void setFeedback(String feedback) {
        this.feedback = feedback;
    }

    public void setBabyId(int babyId) {
        this.babyId = babyId;
    }

    public void setFollowUp(String followUp) {
        this.followUp = followUp;
    }

    public void setFamilyName(String familyName) {
        this.familyName = familyName;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setBabyName(String babyName) {
        this.babyName = babyName;
    }

    public void setTermYear(int termYear) {
        this.termYear = termYear;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setRelationship(int relationship) {
        this.relationship = relationship;
    }

    public void setFeeTime(long feeTime) {
        this.feeTime = feeTime;
    }

    public void setTermNum(int termNum) {
        this.termNum = termNum;
    }

    public int getFamilyId() {
        return familyId;
    }

    public String getFeedback() {
        return feedback;
    }

    public int getBabyId() {
        return babyId;
    }

    public String getFollowUp() {
        return followUp;
    }

    public String getFamilyName() {
        return familyName;
    }

    public String getMobile() {
        return mobile;
    }

    public String getBabyName() {
        return babyName;
    }

    public int getTermYear() {
        return termYear;
    }

    public int getId() {
        return id;
    }

    public int getRelationship() {
        return relationship;
    }

    public long getFeeTime() {
        return feeTime;
    }

    public int getTermNum() {
        return termNum;
    }
}
