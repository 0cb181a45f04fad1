/*
 * Wraps a single long query time, set once in the constructor and not changeable afterwards.
 */
package com.AlvaTix.param;

import com.AlvaTix.bean.BaseParam;

/**
 * 即时任务列表参数
 */
public class PoTaskPageParam extends BaseParam {

    private long queryTime;

    public PoTaskPageParam(long queryTime) {
        this.queryTime = queryTime;
    }
}
