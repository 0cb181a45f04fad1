/*
 * Collects the attendance-statistics request values through setters only; this class exposes no
 * getters of its own.
 */
package com.AlvaTix.bean.response;

import com.AlvaTix.bean.BaseParam;

/**
 * 考勤统计请求
 */
public class AttnStaticTotalParam extends BaseParam {

    /**
     * scclassId is a boxed Long and may stay null; the int fields default to 0.
     */
    private Long scclassId;
    private int monthNum;
    private int term;
    private int termNum;

    public void setScclassId(Long scclassId) {
        this.scclassId = scclassId;
    }

    public void setMonthNum(int monthNum) {
        this.monthNum = monthNum;
    }

    public void setTerm(int term) {
        this.term = term;
    }

    public void setTermNum(int termNum) {
        this.termNum = termNum;
    }
}
