/*
 * Holds a single int statistics value, which defaults to 0, behind plain accessors on BaseParam.
 */
package com.AlvaTix.param;

import com.AlvaTix.bean.BaseParam;

public class CleaningDisinfectionParam extends BaseParam {
    private int statistics;

    public int getStatistics() {
        return statistics;
    }

    public void setStatistics(int statistics) {
        this.statistics = statistics;
    }
}
