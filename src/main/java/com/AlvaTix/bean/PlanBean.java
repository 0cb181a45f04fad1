package com.AlvaTix.bean;

/**
 * teachPlanId is held as a String although the sample value is numeric.
 */
public class PlanBean {

    /**
     * teachPlanId : 1
     */

    private String teachPlanId;

    public String getTeachPlanId() {
        return teachPlanId;
    }

    public void setTeachPlanId(String teachPlanId) {
        this.teachPlanId = teachPlanId;
    }
}
