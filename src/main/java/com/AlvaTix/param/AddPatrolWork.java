/*
 * Holds one patrol work entry: address, assignees, video URLs, a stress flag, a score, an item
 * name, a requirement, and the item and address ids. Every field has a plain getter and setter
 * that do no checks, and anything else comes from BaseParam.
 */
package com.AlvaTix.param;

import com.AlvaTix.bean.BaseParam;

public class AddPatrolWork extends BaseParam {
    private String address;
    /**
     * Many assignee ids are held in one String, and this class does not parse them.
     */
    private String assignIds;
    private String videoUrls;
    private int stressFlag;
    private int score;
    private String itemName;
    private String requirement;
    /**
     * The two ids are stored apart from itemName and address, and nothing here keeps a name in
     * step with its id.
     */
    private int patrolItemId;
    private int patrolAddressId;

    public String getRequirement() {
        return requirement;
    }

    public void setRequirement(String requirement) {
        this.requirement = requirement;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAssignIds(String assignIds) {
        this.assignIds = assignIds;
    }

    public void setVideoUrls(String videoUrls) {
        this.videoUrls = videoUrls;
    }

    public void setStressFlag(int stressFlag) {
        this.stressFlag = stressFlag;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setPatrolItemId(int patrolItemId) {
        this.patrolItemId = patrolItemId;
    }

    public void setPatrolAddressId(int patrolAddressId) {
        this.patrolAddressId = patrolAddressId;
    }

    public String getAddress() {
        return address;
    }

    public String getAssignIds() {
        return assignIds;
    }

    public String getVideoUrls() {
        return videoUrls;
    }

    public int getStressFlag() {
        return stressFlag;
    }

    public int getScore() {
        return score;
    }

    public String getItemName() {
        return itemName;
    }

    public int getPatrolItemId() {
        return patrolItemId;
    }

    public int getPatrolAddressId() {
        return patrolAddressId;
    }
}
