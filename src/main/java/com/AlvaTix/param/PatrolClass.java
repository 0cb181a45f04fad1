/*
 * Carries one int patrol category code for a patrol request; it stays 0, outside the documented 1
 * to 6 range, until set.
 */
package com.AlvaTix.param;

import com.AlvaTix.bean.BaseParam;

public class PatrolClass extends BaseParam {
    /**
     * 分类:1-班级巡检，2-宿舍巡检，3-课程巡检，4-餐厅供餐，5-班车巡检，6-厕所巡检
     */
    private int patrolType;

    public int getPatrolType() {
        return patrolType;
    }

    public void setPatrolType(int patrolType) {
        this.patrolType = patrolType;
    }
}
