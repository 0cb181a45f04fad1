/*
 * Paging fields for the complaint list: whether to count, the current page, the page size and a
 * total, all set once in the constructor.
 */
package com.AlvaTix.param;

import com.AlvaTix.bean.BaseParam;

/**
 * 投诉建议列表参数
 */
public class ComplaintProposalsRequestListParam extends BaseParam {

    private boolean searchCount;
    private int current;
    private int size;
    private int total;

    public ComplaintProposalsRequestListParam(boolean searchCount, int current, int size, int total) {
        this.searchCount = searchCount;
        this.current = current;
        this.size = size;
        this.total = total;
    }
}
