/*
 * Carries a day-end meeting record, extending BaseParam. It holds several text notes, a meeting
 * date, a method code and a user id string. Each field is read and written only through its own
 * getter and setter.
 */
package com.AlvaTix.param;

import com.AlvaTix.bean.BaseParam;

public class AddDayClean extends BaseParam {
    private String improveCase;
    /**
     * A boxed Long, unlike the primitive fields here, so it is null until set. Unboxing
     * getMeetingDate() into a long before then throws NullPointerException.
     */
    private Long meetingDate;
    private int method;
    private String satisfiedCase;
    private String specialCase;
    private String tomorrowCare;
    /**
     * A single String, not a list, so combining several ids into it is up to the caller.
     */
    private String userIds;
    /**
     * Kept as text alongside meetingDate. No code links or converts the two.
     */
    private String meetingTime;

    public String getMeetingTime() {
        return meetingTime;
    }

    public void setMeetingTime(String meetingTime) {
        this.meetingTime = meetingTime;
    }

    public String getImproveCase() {
        return improveCase;
    }

    public void setImproveCase(String improveCase) {
        this.improveCase = improveCase;
    }

    public Long getMeetingDate() {
        return meetingDate;
    }

    public void setMeetingDate(Long meetingDate) {
        this.meetingDate = meetingDate;
    }

    public int getMethod() {
        return method;
    }

    public void setMethod(int method) {
        this.method = method;
    }

    public String getSatisfiedCase() {
        return satisfiedCase;
    }

    public void setSatisfiedCase(String satisfiedCase) {
        this.satisfiedCase = satisfiedCase;
    }

    public String getSpecialCase() {
        return specialCase;
    }

    public void setSpecialCase(String specialCase) {
        this.specialCase = specialCase;
    }

    public String getTomorrowCare() {
        return tomorrowCare;
    }

    public void setTomorrowCare(String tomorrowCare) {
        this.tomorrowCare = tomorrowCare;
    }

    public String getUserIds() {
        return userIds;
    }

    public void setUserIds(String userIds) {
        this.userIds = userIds;
    }
}
