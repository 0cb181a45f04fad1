/*
 * Holds a long date and an int type for a request; the constructor requires both, and the setters
 * can change them later.
 */
package com.AlvaTix.param;

import com.AlvaTix.bean.BaseParam;

public class SolicitudeParam extends BaseParam {
    /**
     * A primitive long, so it cannot be null; the constructor stores it with no range check.
     */
    private long solicitudeDate;
    private int solicitudeType;

    public SolicitudeParam(long solicitudeDate, int solicitudeType) {
        this.solicitudeDate = solicitudeDate;
        this.solicitudeType = solicitudeType;
    }

    public long getSolicitudeDate() {
        return solicitudeDate;
    }

    public void setSolicitudeDate(long solicitudeDate) {
        this.solicitudeDate = solicitudeDate;
    }

    public int getSolicitudeType() {
        return solicitudeType;
    }

    public void setSolicitudeType(int solicitudeType) {
        this.solicitudeType = solicitudeType;
    }
}
