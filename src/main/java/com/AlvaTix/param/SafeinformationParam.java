/*
 * Carries a single type string, fixed when the object is built.
 */
package com.AlvaTix.param;

import com.AlvaTix.bean.BaseParam;

/**
 * 安全项目列表参数
 */
public class SafeinformationParam extends BaseParam {

    private String type;

    public SafeinformationParam(String type) {
        this.type = type;
    }
}
