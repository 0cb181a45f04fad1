/*
 * Holds a job id and a time type, both ints that default to 0, behind plain accessors on
 * BaseParam.
 */
package com.AlvaTix.param;

import com.AlvaTix.bean.BaseParam;

public class DayWorkListParam extends BaseParam {
    private int jobId;
    private int timeType;

    public void setJobId(int jobId) {
        this.jobId = jobId;
    }

    public void setTimeType(int timeType) {
        this.timeType = timeType;
    }

    public int getJobId() {
        return jobId;
    }

    public int getTimeType() {
        return timeType;
    }
}
