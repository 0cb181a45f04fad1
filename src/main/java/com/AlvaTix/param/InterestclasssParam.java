/*
 * Fields for interest-class attendance statistics: a time type code, a time value and the class
 * id.
 */
package com.AlvaTix.param;

import com.AlvaTix.bean.BaseParam;

/**
 * 兴趣班考勤统计参数
 */
public class InterestclasssParam extends BaseParam {

    private int timeType;
    private long time;
    private int hobbyClassId;

    public void setTimeType(int timeType) {
        this.timeType = timeType;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setHobbyClassId(int hobbyClassId) {
        this.hobbyClassId = hobbyClassId;
    }
}
