/*
 * Carries one int week number for a class plan request; it defaults to 0 and is not range checked.
 */
package com.AlvaTix.param;

import com.AlvaTix.bean.BaseParam;

/**
 * 老师查看班级计划的请求参数
 */
public class WeeklyPlanParam extends BaseParam {
    private int weekNum;

    public void setWeekNum(int weekNum) {
        this.weekNum = weekNum;
    }

    public int getWeekNum() {
        return weekNum;
    }

}
