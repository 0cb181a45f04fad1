/*
 * Holds one log entry where every field, ids included, is a String, so an unset field is null
 * rather than 0. Unlike most siblings it implements Serializable directly instead of extending
 * BaseParam, so it inherits none of BaseParam's behaviour.
 */
package com.AlvaTix.param;

import java.io.Serializable;

public class AddSafeLogParam implements Serializable {
    /**
     * Ids stay as text, so no numeric check or conversion happens in this class.
     */
    private String assignId;
    private String busId;
    private String contentId;
    private String imgUrls;
    private String itemId;
    private String reason;
    private String schoolClassId;
    private String scoreId;

    public String getAssignId() {
        return assignId;
    }

    public void setAssignId(String assignId) {
        this.assignId = assignId;
    }

    public String getBusId() {
        return busId;
    }

    public void setBusId(String busId) {
        this.busId = busId;
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public String getImgUrls() {
        return imgUrls;
    }

    public void setImgUrls(String imgUrls) {
        this.imgUrls = imgUrls;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getSchoolClassId() {
        return schoolClassId;
    }

    public void setSchoolClassId(String schoolClassId) {
        this.schoolClassId = schoolClassId;
    }

    public String getScoreId() {
        return scoreId;
    }

    public void setScoreId(String scoreId) {
        this.scoreId = scoreId;
    }
}
