/*
 * Holds one item's fields as a plain mutable object: int ids (assignId, createId, id,
 * patrolAddressId, patrolItemId), a name, requirement text, score, status, stressFlag, an int
 * endDate and video URLs in one String. Each field has an independent setter and getter, and
 * nothing is validated or derived.
 */
package com.AlvaTix.bean.patrol;

/**
 * Neither Serializable nor extending a base bean, unlike the other beans here, so it cannot go
 * through Java serialization as is.
 */
public class AddPatraolBean {

    private int assignId;
    private int createId;
    /**
     * endDate is an int, not a long, so it holds at most 2147483647; this class does not fix its
     * unit.
     */
    private int endDate;
    private int id;
    private int patrolAddressId;
    private int patrolItemId;
    private String patrolItemName;
    private String requirement;
    private int score;
    private int status;
    private int stressFlag;
    /**
     * All video references share one String; any separator between them is a convention outside
     * this class.
     */
    private String videoUrls;

    public void setAssignId(int assignId) {
        this.assignId = assignId;
    }

    public void setCreateId(int createId) {
        this.createId = createId;
    }

    public void setEndDate(int endDate) {
        this.endDate = endDate;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPatrolAddressId(int patrolAddressId) {
        this.patrolAddressId = patrolAddressId;
    }

    public void setPatrolItemId(int patrolItemId) {
        this.patrolItemId = patrolItemId;
    }

    public void setPatrolItemName(String patrolItemName) {
        this.patrolItemName = patrolItemName;
    }

    public void setRequirement(String requirement) {
        this.requirement = requirement;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStressFlag(int stressFlag) {
        this.stressFlag = stressFlag;
    }

    public void setVideoUrls(String videoUrls) {
        this.videoUrls = videoUrls;
    }

    public int getAssignId() {
        return assignId;
    }

    public int getCreateId() {
        return createId;
    }

    public int getEndDate() {
        return endDate;
    }

    public int getId() {
        return id;
    }

    public int getPatrolAddressId() {
        return patrolAddressId;
    }

    public int getPatrolItemId() {
        return patrolItemId;
    }

    public String getPatrolItemName() {
        return patrolItemName;
    }

    public String getRequirement() {
        return requirement;
    }

    public int getScore() {
        return score;
    }

    public int getStatus() {
        return status;
    }

    public int getStressFlag() {
        return stressFlag;
    }

    public String getVideoUrls() {
        return videoUrls;
    }
}
