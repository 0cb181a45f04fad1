/*
 * Holds a work detail id and type as strings, fixed at construction with no accessors.
 */
package com.AlvaTix.param;

import com.AlvaTix.bean.BaseParam;

/**
 * 工作考核 查看详情请求参数
 */
public class WorkDetailParam extends BaseParam{
    /**
     * 详情id
     */
    private String workId;
    /**
     * 详情类型
     */
    private String workType;

    public WorkDetailParam(String workId, String workType) {
        this.workId = workId;
        this.workType = workType;
    }

    /**
     * Delegates unchanged to BaseParam's toJson.
     */
    @Override
    public String toJson() {
        return super.toJson();
    }

}
