/*
 * Bundles the notice content with a userIds value, both fixed by the constructor; userIds is one
 * String, not a list of ids.
 */
package com.AlvaTix.param;

import com.AlvaTix.bean.BaseParam;

/**
 * 发布通知参数
 */
public class PublishNoticeSendParam extends BaseParam {

    private String content;
    private String userIds;

    public PublishNoticeSendParam(String content, String userIds) {
        this.content = content;
        this.userIds = userIds;
    }
}
