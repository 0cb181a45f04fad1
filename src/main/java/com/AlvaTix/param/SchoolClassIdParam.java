/*
 * Holds a class id and a special-case flag, fixed at construction since the class has no setters
 * or getters.
 */
package com.AlvaTix.param;

import com.AlvaTix.bean.BaseParam;

/**
 * 删除班级请求参数
 */
public class SchoolClassIdParam extends BaseParam {

    private long clzId;
    private boolean specialCase;

    public SchoolClassIdParam(long clzId, boolean specialCase) {
        this.clzId = clzId;
        this.specialCase = specialCase;
    }

    /**
     * Delegates unchanged to BaseParam's toJson.
     */
    @Override
    public String toJson() {
        return super.toJson();
    }
}
