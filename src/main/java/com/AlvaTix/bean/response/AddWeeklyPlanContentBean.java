/*
 * Plain holder for one weekly plan entry: a weekDay number, an activityTime string, the plan and
 * teaching item ids, and content text. Unlike the other response beans it neither extends BaseBean
 * nor nests types, so it can be created directly with new.
 */
package com.AlvaTix.bean.response;

public class AddWeeklyPlanContentBean {

    private int weekDay;
    private String activityTime;
    private int planId;
    private int teachingItemId;
    private String content;

    public void setWeekDay(int weekDay) {
        this.weekDay = weekDay;
    }

    public void setActivityTime(String activityTime) {
        this.activityTime = activityTime;
    }

    public void setPlanId(int planId) {
        this.planId = planId;
    }

    public void setTeachingItemId(int teachingItemId) {
        this.teachingItemId = teachingItemId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getWeekDay() {
        return weekDay;
    }

    public String getActivityTime() {
        return activityTime;
    }

    public int getPlanId() {
        return planId;
    }

    public int getTeachingItemId() {
        return teachingItemId;
    }

    public String getContent() {
        return content;
    }
}
