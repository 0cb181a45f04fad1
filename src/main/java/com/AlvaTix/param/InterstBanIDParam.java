/*
 * Pairs an int current with a nested ConditionEntity that holds one int babbyId. The condition is
 * null until setCondition is called.
 */
package com.AlvaTix.param;

import com.AlvaTix.bean.BaseParam;

public class InterstBanIDParam extends BaseParam {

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
     * babbyId defaults to 0 when not set.
     */
    public static class ConditionEntity {
        private int babbyId;

        public int getBabbyId() {
            return babbyId;
        }

        public void setBabbyId(int babbyId) {
            this.babbyId = babbyId;
        }
    }
}
