/*
 * Carries a single long query date for a request; it stays 0 until setQueryDate is called.
 */
package com.AlvaTix.param;

import com.AlvaTix.bean.BaseParam;

/**
 * 每日新闻请求参数
 */
public class TemporaryLecturesParam extends BaseParam{
    private long queryDate;

    public long getQueryDate() {
        return queryDate;
    }

    public void setQueryDate(long queryDate) {
        this.queryDate = queryDate;
    }
}
