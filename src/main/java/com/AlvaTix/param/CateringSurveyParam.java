/*
 * Holds one yearMonths string, with no format check, behind plain accessors on BaseParam.
 */
package com.AlvaTix.param;

import com.AlvaTix.bean.BaseParam;

public class CateringSurveyParam extends BaseParam {
    private String yearMonths;

    public void setYearMonths(String yearMonths) {
        this.yearMonths = yearMonths;
    }

    public String getYearMonths() {
        return yearMonths;
    }
}
