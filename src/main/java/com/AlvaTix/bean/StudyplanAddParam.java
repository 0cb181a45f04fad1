/*
 * Request parameters for adding a plan: a beginTime and endTime plus teachId, classId, subjectId
 * and termId, all held as Strings. No check ties beginTime to endTime, so an end before the start
 * is stored as given.
 */
package com.AlvaTix.bean;

/**
 * 新增教学计划参数
 */
public class StudyplanAddParam extends BaseParam {

    private String beginTime;
    private String endTime;
    private String teachId;
    private String classId;
    private String subjectId;
    private String termId;

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setTeachId(String teachId) {
        this.teachId = teachId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public void setTermId(String termId) {
        this.termId = termId;
    }
}
