/*
 * Paging fields for plan summaries: a search-count flag, current page, page size, total and a
 * ConditionBean with a creation time.
 */
package com.AlvaTix.param;

import com.AlvaTix.bean.BaseParam;

/**
 * 计划总结列表参数
 */
public class PlanSummaryParam extends BaseParam {

    private boolean searchCount;
    private String current;
    private String size;
    private String total;
    private ConditionBean condition;

    /**
     * Page numbers and total come in as Strings, beside a boolean searchCount.
     */
    public PlanSummaryParam(boolean searchCount, String current, String size, String total, ConditionBean condition) {
        this.searchCount = searchCount;
        this.current = current;
        this.size = size;
        this.total = total;
        this.condition = condition;
    }

    public static class ConditionBean {
        /**
         * A String, unlike the long time fields in other params.
         */
        private String createTime;

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }
}
