/*
 * Request fields for posting to a circle: text content, a source type code and an image URL,
 * filled through setters only.
 */
package com.AlvaTix.param;

import com.AlvaTix.bean.BaseParam;

/**
 * 发布圈子动态参数
 */
public class AddCircleParam extends BaseParam {

    private String content;
    private int sourceType;
    private String imageUrl;

    public void setContent(String content) {
        this.content = content;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
