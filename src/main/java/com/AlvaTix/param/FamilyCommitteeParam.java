/*
 * Pairs an int current with a nested ConditionBean that holds two ints, iteType and type. The only
 * constructor takes both values, so an instance cannot be made through a no-argument constructor,
 * for example by reflection.
 */
package com.AlvaTix.param;

import com.AlvaTix.bean.BaseParam;

public class FamilyCommitteeParam extends BaseParam {

    private int current;
    private ConditionBean condition;

    public int getCurrent() {
        return current;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public ConditionBean getCondition() {
        return condition;
    }

    public void setCondition(ConditionBean condition) {
        this.condition = condition;
    }

    /**
     * Stores the condition reference without copying it, so later changes to that ConditionBean
     * show through getCondition. A null condition is accepted as is.
     */
    public FamilyCommitteeParam(int current, ConditionBean condition) {
        this.current = current;
        this.condition = condition;
    }


    /**
     * Both ints default to 0 when their setters are not called.
     */
    public static class ConditionBean {
        private int iteType;
        private int type;

        public int getIteType() {
            return iteType;
        }

        public void setIteType(int iteType) {
            this.iteType = iteType;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
