/*
 * Combines string paging values current and size with a nested ConditionBean holding one int type.
 * The condition is built before the constructor is called, and an unset type stays 0.
 */
package com.AlvaTix.param;

import com.AlvaTix.bean.BaseParam;

/**
 * 督导库列表参数
 */
public class SupervisoryLibraryParam extends BaseParam {

    private String current;
    private String size;
    private ConditionBean condition;

    public SupervisoryLibraryParam(String current, String size, ConditionBean condition) {
        this.current = current;
        this.size = size;
        this.condition = condition;
    }

    public static class ConditionBean {
        private int type;

        public void setType(int type) {
            this.type = type;
        }
    }
}
