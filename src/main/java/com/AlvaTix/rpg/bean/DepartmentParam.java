/*
 * Parameter holder extending BaseParam with an int id and a long times, both passed through
 * unchanged and 0 when never set.
 */
package com.AlvaTix.rpg.bean;

import com.AlvaTix.bean.BaseParam;

public class DepartmentParam extends BaseParam
{
    private int id;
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
