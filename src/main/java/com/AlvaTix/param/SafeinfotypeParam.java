/*
 * Holds an id and an idType, both strings, filled through setters after a no-argument
 * construction.
 */
package com.AlvaTix.param;

import com.AlvaTix.bean.BaseParam;

/**
 * 文章详情参数
 */
public class SafeinfotypeParam extends BaseParam {

    private String id;
    private String idType;

    public void setId(String id) {
        this.id = id;
    }

    public void setIdType(String idType) {
        this.idType = idType;
    }
}
