/*
 * Holds one experience entry written for an activity, extending BaseParam, through plain getters
 * and setters.
 */
package com.AlvaTix.param;

import com.AlvaTix.bean.BaseParam;

public class AddExperienceParam extends BaseParam {

    /**
     * activityId : 3
     * createId : 10
     * experience : 过了一把领导生活
     */

    private String joinerName;
    /**
     * Int id that stays 0 until set, the same as an explicit 0.
     */
    private int activityId;
    /**
     * Stored independently. No code links it to joinerName.
     */
    private int createId;
    private String experience;

    public void setJoinerName(String joinerName) {
        this.joinerName = joinerName;
    }

    public void setActivityId(int activityId) {
        this.activityId = activityId;
    }

    public void setCreateId(int createId) {
        this.createId = createId;
    }

    public void setExperience(String experience) {
        this.experience = experience;
    }

    public String getJoinerName() {
        return joinerName;
    }

    public int getActivityId() {
        return activityId;
    }

    public int getCreateId() {
        return createId;
    }

    public String getExperience() {
        return experience;
    }
}
