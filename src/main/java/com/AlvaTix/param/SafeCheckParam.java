/*
 * Holds a safety-check request as two ints, a check type code and a term week number, each read
 * and written through plain accessors.
 */
package com.AlvaTix.param;

import com.AlvaTix.bean.BaseParam;

/**
 * 安全检查当天问题详情请求参数
 */
public class SafeCheckParam extends BaseParam {

    /**
     *  安全检查类型1-安全检查，2-内务检查
     */
    private int safeCheckType;
    /**
     * No range check is applied, and it stays 0 until set.
     */
    private int termWeekNum;

    public int getSafeCheckType() {
        return safeCheckType;
    }

    public void setSafeCheckType(int safeCheckType) {
        this.safeCheckType = safeCheckType;
    }

    public int getTermWeekNum() {
        return termWeekNum;
    }

    public void setTermWeekNum(int termWeekNum) {
        this.termWeekNum = termWeekNum;
    }
}
