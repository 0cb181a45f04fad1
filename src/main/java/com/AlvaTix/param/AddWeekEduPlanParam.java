/*
 * Holds the fields of one weekly plan for a class: the class id, the plan date, the week number,
 * the target and the environment text. All of them go through plain accessors on BaseParam.
 */
package com.AlvaTix.param;

import com.AlvaTix.bean.BaseParam;

public class AddWeekEduPlanParam extends BaseParam {
    /**
     * The class id is a long here, but AttnReqParam keeps it as an int.
     */
    private long schoolClassId;//班级id
    private int planDate;//非length格式日期
    private String eduTarget;//教育目标
    /**
     * The week number takes any int, and this class checks no range.
     */
    private int weekNum;//第几周
    private String envPrepare;//环境

    public void setEnvPrepare(String envPrepare) {
        this.envPrepare = envPrepare;
    }

    public void setWeekNum(int weekNum) {
        this.weekNum = weekNum;
    }

    public void setEduTarget(String eduTarget) {
        this.eduTarget = eduTarget;
    }

    public void setSchoolClassId(long schoolClassId) {
        this.schoolClassId = schoolClassId;
    }

    public void setPlanDate(int planDate) {
        this.planDate = planDate;
    }

    public String getEnvPrepare() {
        return envPrepare;
    }

    public int getWeekNum() {
        return weekNum;
    }

    public String getEduTarget() {
        return eduTarget;
    }

    public long getSchoolClassId() {
        return schoolClassId;
    }

    public int getPlanDate() {
        return planDate;
    }
}
