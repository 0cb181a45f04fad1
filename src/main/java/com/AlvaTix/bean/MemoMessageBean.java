/*
 * Mutable carrier for a memo's time, content and imageUrls strings, all null until set. It has no
 * base class, so unlike the reply beans it carries no code or msg.
 */
package com.AlvaTix.bean;

/**
 * 备忘提醒详情的 EventBus 事件
 */
public class MemoMessageBean {

    private String time;
    private String content;
    private String imageUrls;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImageUrls() {
        return imageUrls;
    }

    public void setImageUrls(String imageUrls) {
        this.imageUrls = imageUrls;
    }
}
