/*
 * Parameter holder for recording a graded item against a baby: five fields with setters and
 * getters over BaseParam, with no validation.
 */
package com.AlvaTix.param;

import com.AlvaTix.bean.BaseParam;

public class AddBabyScoreParam extends BaseParam {

    private int babyId;
    /**
     * itemId and itemName are set independently, and nothing ties one to the other.
     */
    private int itemId;
    private String itemName;
    private String measures;
    /**
     * An int with no range check, which stays 0 if never set.
     */
    private int grade;

    public void setBabyId(int babyId) {
        this.babyId = babyId;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setMeasures(String measures) {
        this.measures = measures;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public int getBabyId() {
        return babyId;
    }

    public int getItemId() {
        return itemId;
    }

    public String getItemName() {
        return itemName;
    }

    public String getMeasures() {
        return measures;
    }

    public int getGrade() {
        return grade;
    }
}
