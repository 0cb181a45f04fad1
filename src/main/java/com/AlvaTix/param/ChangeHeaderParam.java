/*
 * Holds the new avatar URL, set once in the constructor and never changed.
 */
package com.AlvaTix.param;

import com.AlvaTix.bean.BaseParam;

/**
 * 修改头像参数
 */
public class ChangeHeaderParam extends BaseParam {

    private String headUrl;

    public ChangeHeaderParam(String headUrl) {
        this.headUrl = headUrl;
    }
}
