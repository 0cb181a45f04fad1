/*
 * Parameter holder for adding a baby medicine entry: eight private fields with matching getters
 * and setters on top of BaseParam, with no validation, so unset strings stay null and unset
 * numbers stay 0.
 */
package com.AlvaTix.param;

import com.AlvaTix.bean.BaseParam;

public class AddBabyMedicineParam extends BaseParam {

    /**
     * Every image URL travels in this one String; combining several URLs into it is left to the
     * caller.
     */
    private String imgUrls;

    public String getImgUrls() {
        return imgUrls;
    }

    public void setImgUrls(String imgUrls) {
        this.imgUrls = imgUrls;
    }

    /**
     * Kept as a String, so the value is passed through as entered with no numeric check.
     */
    private String num;

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    private String executeSign;

    public String getExecuteSign() {
        return executeSign;
    }

    public void setExecuteSign(String executeSign) {
        this.executeSign = executeSign;
    }

    private String drugDose;

    public String getDrugDose() {
        return drugDose;
    }

    public void setDrugDose(String drugDose) {
        this.drugDose = drugDose;
    }

    private String diagResult;

    public String getDiagResult() {
        return diagResult;
    }

    public void setDiagResult(String diagResult) {
        this.diagResult = diagResult;
    }

    /**
     * A long, which stays 0 when never set.
     */
    private long medicineTime;

    public long getMedicineTime() {
        return medicineTime;
    }

    public void setMedicineTime(long medicineTime) {
        this.medicineTime = medicineTime;
    }

    private String drugName;

    public String getDrugName() {
        return drugName;
    }

    public void setDrugName(String drugName) {
        this.drugName = drugName;
    }

    /**
     * An int here, whereas AddBusLog takes babyId as a long.
     */
    private int babyId;

    public int getBabyId() {
        return babyId;
    }

    public void setBabyId(int babyId) {
        this.babyId = babyId;
    }
}
