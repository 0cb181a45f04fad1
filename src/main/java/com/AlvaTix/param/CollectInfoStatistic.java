/*
 * Holds a term year and a term number as ints. The fields and accessors match
 * LectureStatisticsParam, but the two classes are separate types.
 */
package com.AlvaTix.param;

import com.AlvaTix.bean.BaseParam;

public class CollectInfoStatistic extends BaseParam {
    private int termYear;
    private int termNum;

    public void setTermYear(int termYear) {
        this.termYear = termYear;
    }

    public void setTermNum(int termNum) {
        this.termNum = termNum;
    }

    public int getTermYear() {
        return termYear;
    }

    public int getTermNum() {
        return termNum;
    }
}
