/*
 * Holds an attendance entry for an interest class: an attendance type and baby id as Strings, and
 * a hobby class id and status as ints. All four go through plain accessors on BaseParam.
 */
package com.AlvaTix.param;

import com.AlvaTix.bean.BaseParam;

public class InterestclassParam extends BaseParam {
    private String attenType;
    /**
     * The baby id is text here, but InterstBanIDParam keeps its baby id as an int.
     */
    private String babyId;
    private int hobbyClassId;
    /**
     * The status is an int that defaults to 0 when not set.
     */
    private int status;

    public String getAttenType() {
        return attenType;
    }

    public void setAttenType(String attenType) {
        this.attenType = attenType;
    }

    public String getBabyId() {
        return babyId;
    }

    public void setBabyId(String babyId) {
        this.babyId = babyId;
    }

    public int getHobbyClassId() {
        return hobbyClassId;
    }

    public void setHobbyClassId(int hobbyClassId) {
        this.hobbyClassId = hobbyClassId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
