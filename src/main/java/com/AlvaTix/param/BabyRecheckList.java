package com.AlvaTix.param;

import com.AlvaTix.bean.BaseParam;

/**
 * Holds a timestamp and a class id, both as long, for a request on BaseParam, and both default to
 * 0 when not set.
 */
public class BabyRecheckList extends BaseParam {
    private long createTime;//查询该日期所在周宝宝考勤照片列表，时间戳
    private long schoolClassId;//班级id

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setSchoolClassId(long schoolClassId) {
        this.schoolClassId = schoolClassId;
    }

    public long getCreateTime() {
        return createTime;
    }

    public long getSchoolClassId() {
        return schoolClassId;
    }
}
