/*
 * Holds a leave-statistics query made of an int leave type, an int time type and a boxed Long time
 * that may be left unset.
 */
package com.AlvaTix.param;

import com.AlvaTix.bean.BaseParam;

/**
 * 请假统计请求参数
 */
public class UserLeaveStatisticsParam extends BaseParam {
    private int leaveType;//请假类型
    private Long time; //时间
    //当时间类型为返回全部时，不传时间值
    private int timeType;//时间类型

    public int getLeaveType() {
        return leaveType;
    }

    public void setLeaveType(int leaveType) {
        this.leaveType = leaveType;
    }

    /**
     * Unboxes the Long field, so calling it before setTime throws NullPointerException.
     */
    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getTimeType() {
        return timeType;
    }

    public void setTimeType(int timeType) {
        this.timeType = timeType;
    }
}
