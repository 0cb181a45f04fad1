/*
 * Holds a work-statistics query made of an owner id, a time type, a time point, a statistics type
 * and an urgency code. The setters take primitives, while createId and time are stored as boxed
 * Longs.
 */
package com.AlvaTix.param;

import com.AlvaTix.bean.BaseParam;

/**
 * 日常工作查询统计请求参数
 */
public class WorkStatisticsParam extends BaseParam {
    private Long createId;//流程所属人ID
    private int timeType;//时间类型
    private Long time; //时间点
    //无用返回全部（如果传了时间类型，时间类型值将没有用）
    private int statisticsType; //统计类型
    private int urgent; //工作状态

    public void setCreateId(long createId) {
        this.createId = createId;
    }

    public void setTimeType(int timeType) {
        this.timeType = timeType;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setStatisticsType(int statisticsType) {
        this.statisticsType = statisticsType;
    }

    public void setUrgent(int urgent) {
        this.urgent = urgent;
    }

    /**
     * Unboxes createId, so calling it before setCreateId throws NullPointerException.
     */
    public long getCreateId() {
        return createId;
    }

    public int getTimeType() {
        return timeType;
    }

    /**
     * Unboxes time, so calling it before setTime throws NullPointerException.
     */
    public long getTime() {
        return time;
    }

    public int getStatisticsType() {
        return statisticsType;
    }

    public int getUrgent() {
        return urgent;
    }
}
