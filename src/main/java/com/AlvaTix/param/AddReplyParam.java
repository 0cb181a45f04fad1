/*
 * Holds the fields of one reply: the ids of the reply, its parent reply, its circle and the
 * replier, plus the text content, all set and read through plain accessors on BaseParam.
 */
package com.AlvaTix.param;

import com.AlvaTix.bean.BaseParam;

public class AddReplyParam extends BaseParam {
    /**
     * Both reply ids default to 0 when unset, so a missing parent cannot be told apart from an
     * explicit 0.
     */
    private int parentReplyId;
    private int replyId;
    private int circleId;
    private int replyerId;
    private String content;

    public void setParentReplyId(int parentReplyId) {
        this.parentReplyId = parentReplyId;
    }

    public void setReplyId(int replyId) {
        this.replyId = replyId;
    }

    public void setCircleId(int circleId) {
        this.circleId = circleId;
    }

    public void setReplyerId(int replyerId) {
        this.replyerId = replyerId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getParentReplyId() {
        return parentReplyId;
    }

    public int getReplyId() {
        return replyId;
    }

    public int getCircleId() {
        return circleId;
    }

    public int getReplyerId() {
        return replyerId;
    }

    public String getContent() {
        return content;
    }
}
