/*
 * Holds a material-management request: a nested ConditionBean with a string category id and two
 * int codes, plus an int size. Values come in through the constructor or the setters and are read
 * back by the getters.
 */
package com.AlvaTix.param;

import com.AlvaTix.bean.BaseParam;

/**
 * 物资管理
 */
public class MaterialmanagementParam extends BaseParam {
    private ConditionBean condition;
    private int size;

    public ConditionBean getCondition() {
        return condition;
    }

    public void setCondition(ConditionBean condition) {
        this.condition = condition;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    /**
     * Both values are stored as given, so a null condition or a zero or negative size passes
     * through unchecked.
     */
    public MaterialmanagementParam(ConditionBean condition, int size) {
        this.condition = condition;
        this.size = size;
    }

    /**
     * Being static, it can be built without an enclosing MaterialmanagementParam, and both int
     * codes stay 0 until set.
     */
    public static class ConditionBean {
        private String categoryId;
        private int goodsType;
        private int queryType;

        public String getCategoryId() {
            return categoryId;
        }

        public void setCategoryId(String categoryId) {
            this.categoryId = categoryId;
        }

        public int getGoodsType() {
            return goodsType;
        }

        public void setGoodsType(int goodsType) {
            this.goodsType = goodsType;
        }

        public int getQueryType() {
            return queryType;
        }

        public void setQueryType(int queryType) {
            this.queryType = queryType;
        }
    }
}
