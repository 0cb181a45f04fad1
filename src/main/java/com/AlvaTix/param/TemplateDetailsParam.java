/*
 * Wraps a ConditionBean carrying one int dupId, attached through setCondition; the condition is
 * null and dupId is 0 until set.
 */
package com.AlvaTix.param;

import com.AlvaTix.bean.BaseParam;

/**
 * 模板问题列表参数
 */
public class TemplateDetailsParam extends BaseParam {

    private ConditionBean condition;

    public void setCondition(ConditionBean condition) {
        this.condition = condition;
    }

    public static class ConditionBean {
        private int dupId;

        public void setDupId(int dupId) {
            this.dupId = dupId;
        }
    }
}
