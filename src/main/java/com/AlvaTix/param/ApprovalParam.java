/*
 * Wraps a nested ConditionEntity that carries an applyType and a status, and condition stays null
 * until setCondition is called.
 */
package com.AlvaTix.param;

import com.AlvaTix.bean.BaseParam;

public class ApprovalParam extends BaseParam {
    private ConditionEntity condition;

    public void setCondition(ConditionEntity condition) {
        this.condition = condition;
    }

    public ConditionEntity getCondition() {
        return condition;
    }

    public static class ConditionEntity {
        private Integer applyType;
        private Integer status;

        public void setApplyType(Integer applyType) {
            this.applyType = applyType;
        }

        public void setStatus(Integer status) {
            this.status = status;
        }

        /**
         * The boxed Integer is unboxed on return, so calling this before setApplyType throws
         * NullPointerException; getStatus does the same.
         */
        public int getApplyType() {
            return applyType;
        }

        public int getStatus() {
            return status;
        }
    }
}
