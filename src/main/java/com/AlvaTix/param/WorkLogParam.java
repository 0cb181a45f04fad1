/*
 * Carries one long query time for a work log request, read and written through plain accessors and
 * 0 until set.
 */
package com.AlvaTix.param;

import com.AlvaTix.bean.BaseParam;

/**
 * 工作日志查看工作记录请求参数
 */
public class WorkLogParam extends BaseParam {

    private long queryTime;

    /**
     * 查询时间
     */
    public long getQueryTime() {
        return queryTime;
    }

    public void setQueryTime(long queryTime) {
        this.queryTime = queryTime;
    }

}
