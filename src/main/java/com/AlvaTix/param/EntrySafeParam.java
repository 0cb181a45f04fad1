/*
 * Holds the check-item type as a String, fixed in the constructor.
 */
package com.AlvaTix.param;

import com.AlvaTix.bean.BaseParam;

/**
 * 获取检查项参数
 */
public class EntrySafeParam extends BaseParam {

    private String type;

    public EntrySafeParam(String type) {
        this.type = type;
    }
}
