/*
 * Holds one kitchen patrol entry, made up of an item id, a reason, image URLs, a patrol time and a
 * status. The values pass through plain accessors on a BaseParam subclass.
 */
package com.AlvaTix.param;

import com.AlvaTix.bean.BaseParam;

public class AddPatroKitchenParam extends BaseParam {
    private int itemId;
    private String reason;
    /**
     * All image URLs share this one String, and the holder does not split or check it.
     */
    private String imgUrls;
    /**
     * The patrol time is an int, while several sibling parameters keep times in a long.
     */
    private int patrolTime;
    private int status;

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setImgUrls(String imgUrls) {
        this.imgUrls = imgUrls;
    }

    public void setPatrolTime(int patrolTime) {
        this.patrolTime = patrolTime;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getItemId() {
        return itemId;
    }

    public String getReason() {
        return reason;
    }

    public String getImgUrls() {
        return imgUrls;
    }

    public int getPatrolTime() {
        return patrolTime;
    }

    public int getStatus() {
        return status;
    }
}
