/*
 * Carries the same date and type fields as SolicitudeParam plus an int issue type. It has only the
 * implicit no-argument constructor, so all three fields start at 0 until set.
 */
package com.AlvaTix.param;

import com.AlvaTix.bean.BaseParam;

public class SolicitudeReq extends BaseParam{
    private int issueType;
    private long solicitudeDate;
    private int solicitudeType;

    public int getIssueType() {
        return issueType;
    }

    public void setIssueType(int issueType) {
        this.issueType = issueType;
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
