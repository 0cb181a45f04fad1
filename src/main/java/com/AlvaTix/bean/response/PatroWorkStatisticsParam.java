/*
 * Carries four parameter values, three of them in boxed Integer or Long fields that are exposed
 * through primitive setters and getters.
 */
package com.AlvaTix.bean.response;

import com.AlvaTix.bean.BaseParam;

public class PatroWorkStatisticsParam extends BaseParam {
    private Integer score;
    private Long createId;
    private int timeType;
    private Long time;

    public void setScore(int score) {
        this.score = score;
    }

    public void setCreateId(long createId) {
        this.createId = createId;
    }

    public void setTimeType(int timeType) {
        this.timeType = timeType;
    }

    public void setTime(long time) {
        this.time = time;
    }

    /**
     * score is a boxed Integer, so calling this before setScore unboxes null and throws
     * NullPointerException; getCreateId and getTime behave the same way before their setters run,
     * while getTimeType returns 0.
     */
    public int getScore() {
        return score;
    }

    public long getCreateId() {
        return createId;
    }

    public int getTimeType() {
        return timeType;
    }

    public long getTime() {
        return time;
    }

}
