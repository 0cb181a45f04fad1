/*
 * Parameter holder extending BaseParam with two int ids, babyMedicineId and babyId, and a double
 * temperature; accessors pass values through unchanged, so unset fields read as 0 and 0.0.
 */
package com.AlvaTix.rpg.bean;

import com.AlvaTix.bean.BaseParam;

public class EatDrugParam extends BaseParam
{

    private int babyMedicineId;
    private double temperature;
    private int babyId;

    public int getBabyMedicineId() {
        return babyMedicineId;
    }

    public void setBabyMedicineId(int babyMedicineId) {
        this.babyMedicineId = babyMedicineId;
    }

    public double getTemperature() {
        return temperature;
    }

    public void setTemperature(double temperature) {
        this.temperature = temperature;
    }

    public int getBabyId()
    {
        return babyId;
    }

    public void setBabyId(int babyId)
    {
        this.babyId = babyId;
    }
}
