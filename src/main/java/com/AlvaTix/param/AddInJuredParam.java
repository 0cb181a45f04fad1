/*
 * Holds an injury report request, extending BaseParam. The child id and sex are ints; the other
 * fields are Strings.
 */
package com.AlvaTix.param;

import com.AlvaTix.bean.BaseParam;

public class AddInJuredParam extends BaseParam {

    /**
     * babyId : 4
     * reason : 4
     * sex : 2
     * injuredTime : 4
     * dealResult : 4
     * injuredLevel : 4
     */

    private int babyId;
    private String reason;
    /**
     * Int code with no fixed set of allowed values.
     */
    private int sex;
    /**
     * A String, unlike time fields elsewhere in this package that are held as long or int. Parsing
     * it into a number is left to the caller.
     */
    private String injuredTime;
    private String dealResult;
    /**
     * Stored as text. The sample shows a digit, but nothing here restricts the content.
     */
    private String injuredLevel;

    public void setBabyId(int babyId) {
        this.babyId = babyId;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setInjuredTime(String injuredTime) {
        this.injuredTime = injuredTime;
    }

    public void setDealResult(String dealResult) {
        this.dealResult = dealResult;
    }

    public void setInjuredLevel(String injuredLevel) {
        this.injuredLevel = injuredLevel;
    }

    public int getBabyId() {
        return babyId;
    }

    public String getReason() {
        return reason;
    }

    public int getSex() {
        return sex;
    }

    public String getInjuredTime() {
        return injuredTime;
    }

    public String getDealResult() {
        return dealResult;
    }

    public String getInjuredLevel() {
        return injuredLevel;
    }
}
