/*
 * Request fields for creating an instant task from a complaint: content, end date, an urgency
 * code, a user id, and the source record's id and type. Values are filled through setters; ints
 * left unset stay 0.
 */
package com.AlvaTix.param;

import com.AlvaTix.bean.BaseParam;

/**
 * 由投诉建议添加即时任务参数
 */
public class AddComplaintInstantWorkParam extends BaseParam {

    private String content;
    /**
     * A long, not a formatted date string.
     */
    private long endDate;
    private int urgent;
    private int userId;
    private int sourceId;
    private int sourceType;

    public void setContent(String content) {
        this.content = content;
    }

    public void setEndDate(long endDate) {
        this.endDate = endDate;
    }

    public void setUrgent(int urgent) {
        this.urgent = urgent;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setSourceId(int sourceId) {
        this.sourceId = sourceId;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }
}
