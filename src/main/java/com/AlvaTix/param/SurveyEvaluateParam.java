/*
 * Carries one survey evaluation as an int score and the int id of the item being scored, with no
 * range check on either value.
 */
package com.AlvaTix.param;

import com.AlvaTix.bean.BaseParam;

public class SurveyEvaluateParam extends BaseParam {
    private int score;
    private int surveyItemId;

    public void setScore(int score) {
        this.score = score;
    }

    public void setSurveyItemId(int surveyItemId) {
        this.surveyItemId = surveyItemId;
    }

    public int getScore() {
        return score;
    }

    public int getSurveyItemId() {
        return surveyItemId;
    }
}
