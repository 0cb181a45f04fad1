/*
 * Fields for the notice list: current page, page size and a ConditionBean holding the creater
 * flag.
 */
package com.AlvaTix.param;

import com.AlvaTix.bean.BaseParam;

/**
 * 通知列表参数
 */
public class NoticeParam extends BaseParam {

    /**
     * current and size are Strings here, not ints as in some other paging params.
     */
    private String current;
    private String size;
    private ConditionBean condition;

    public NoticeParam(String current, String size, ConditionBean condition) {
        this.current = current;
        this.size = size;
        this.condition = condition;
    }

    public static class ConditionBean {
        private boolean creater;

        public void setCreater(boolean creater) {
            this.creater = creater;
        }
    }
}
