/*
 * Fields for replying to a complaint: the message text plus parent reply, reply, replier and
 * suggestion ids.
 */
package com.AlvaTix.param;

import com.AlvaTix.bean.BaseParam;

/**
 * 投诉建议回复参数
 */
public class ComplaintProposalsRequsetReplyParam extends BaseParam {

    private String msg;
    private int parentReplyId;
    private int replyId;
    private int replyerId;
    private int suggestId;

    /**
     * All four ids are ints, so passing two of them in swapped order still compiles.
     */
    public ComplaintProposalsRequsetReplyParam(String msg, int parentReplyId, int replyId, int replyerId, int suggestId) {
        this.msg = msg;
        this.parentReplyId = parentReplyId;
        this.replyId = replyId;
        this.replyerId = replyerId;
        this.suggestId = suggestId;
    }
}
