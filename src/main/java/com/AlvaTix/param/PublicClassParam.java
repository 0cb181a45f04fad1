/*
 * Carries a single long course date for a class request; it stays 0 until set and is not checked.
 */
package com.AlvaTix.param;

import com.AlvaTix.bean.BaseParam;

public class PublicClassParam extends BaseParam {

    private long courseDate;

    public long getCourseDate() {
        return courseDate;
    }

    public void setCourseDate(long courseDate) {
        this.courseDate = courseDate;
    }

}
