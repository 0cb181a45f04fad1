/*
 * Carries one string teacher id for a request to view a teacher's lesson preparation details, with
 * no validation.
 */
package com.AlvaTix.param;

import com.AlvaTix.bean.BaseParam;

/**
 * 园长查看老师备课详情请求参数
 */
public class PreclassParam extends BaseParam {
    private String teachId;

    public String getTeachId() {
        return teachId;
    }

    public void setTeachId(String teachId) {
        this.teachId = teachId;
    }
}
