/*
 * Extends SafeCheckParam, adding a long school class id to the inherited check type and term week
 * number for class-level requests.
 */
package com.AlvaTix.param;

public class SafeCheckClassParam extends SafeCheckParam {

    private long schoolClassId;

    public long getSchoolClassId() {
        return schoolClassId;
    }

    public void setSchoolClassId(long schoolClassId) {
        this.schoolClassId = schoolClassId;
    }
}
