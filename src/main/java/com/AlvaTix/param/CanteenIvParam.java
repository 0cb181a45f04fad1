/*
 * Paging fields for the canteen inventory list: the current page and a type code, both fixed in
 * the constructor.
 */
package com.AlvaTix.param;

import com.AlvaTix.bean.BaseParam;

/**
 * 食堂库存分页参数
 */
public class CanteenIvParam extends BaseParam {

    private int current;
    private int type;

    public CanteenIvParam(int current, int type) {
        this.current = current;
        this.type = type;
    }
}
