/*
 * Pairs an int current with a nested ConditionEntity that holds one long createTime. The condition
 * is null until setCondition is called, so getCondition can return null.
 */
package com.AlvaTix.param;

import com.AlvaTix.bean.BaseParam;

public class DrugManageParam extends BaseParam {
    private ConditionEntity condition;
    private int current;

    public void setCondition(ConditionEntity condition) {
        this.condition = condition;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public ConditionEntity getCondition() {
        return condition;
    }

    public int getCurrent() {
        return current;
    }

    /**
     * This nested type is separate from DrugManagementParam.ConditionEntity, even though their
     * fields match, so instances of one cannot be passed where the other is expected.
     */
    public static class ConditionEntity {
        private long createTime;

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public long getCreateTime() {
            return createTime;
        }
    }
}
