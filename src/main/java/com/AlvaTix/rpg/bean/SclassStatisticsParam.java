/*
 * Carries two values, an int id and a long times, in addition to whatever BaseParam declares. Both
 * stay 0 until their setters are called.
 */
package com.AlvaTix.rpg.bean;

import com.AlvaTix.bean.BaseParam;

public class SclassStatisticsParam extends BaseParam{

    private int id;
    /**
     * A long, so values above the int range fit without truncation.
     */
    private long times;

    public void setTimes(long times) {
        this.times = times;
    }

    public void setId(int id) {
        this.id = id;
    }

    public long getTimes() {
        return times;
    }

    public int getId() {
        return id;
    }
}
