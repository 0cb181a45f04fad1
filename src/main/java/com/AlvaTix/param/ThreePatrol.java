/*
 * Carries a single long patrol date for a patrol request, defaulting to 0 until set.
 */
package com.AlvaTix.param;

import com.AlvaTix.bean.BaseParam;

public class ThreePatrol extends BaseParam {

    private long patrolDate;

    public long getPatrolDate() {
        return patrolDate;
    }

    public void setPatrolDate(long patrolDate) {
        this.patrolDate = patrolDate;
    }
}
