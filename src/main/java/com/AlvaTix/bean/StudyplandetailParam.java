/*
 * Carries one planId, held as a String, for a detail request.
 */
package com.AlvaTix.bean;

/**
 * 教学计划详情参数
 */
public class StudyplandetailParam extends BaseParam {

    private String planId;

    public void setPlanId(String planId) {
        this.planId = planId;
    }
}
