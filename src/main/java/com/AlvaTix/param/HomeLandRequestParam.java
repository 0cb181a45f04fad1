/*
 * Paging fields for circle posts: current page, page size and a ConditionBean holding the source
 * type, all fixed in the constructors.
 */
package com.AlvaTix.param;

import com.AlvaTix.bean.BaseParam;

/**
 * 圈子分页参数
 */
public class HomeLandRequestParam extends BaseParam {

    private ConditionBean condition;
    private int current;
    private int size;

    public HomeLandRequestParam(ConditionBean condition, int current, int size) {
        this.condition = condition;
        this.current = current;
        this.size = size;
    }

    /**
     * Its only condition is sourceType, given at construction.
     */
    public static class ConditionBean {
        private int sourceType;

        public ConditionBean(int sourceType) {
            this.sourceType = sourceType;
        }
    }
}
