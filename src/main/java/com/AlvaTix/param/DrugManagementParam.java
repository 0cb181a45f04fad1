/*
 * Has the same shape as DrugManageParam, an int current plus a nested condition holding a long
 * createTime, but declares its own types. The condition stays null until it is set.
 */
package com.AlvaTix.param;

import com.AlvaTix.bean.BaseParam;

public class DrugManagementParam extends BaseParam{

    private ConditionEntity condition;
    private int current;

    public ConditionEntity getCondition() {
        return condition;
    }

    public void setCondition(ConditionEntity condition) {
        this.condition = condition;
    }

    public int getCurrent() {
        return current;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    /**
     * This nested class is separate from DrugManageParam's, so conditions cannot be swapped
     * between the two params.
     */
    public static class ConditionEntity {
        private long createTime;

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }
    }
}
