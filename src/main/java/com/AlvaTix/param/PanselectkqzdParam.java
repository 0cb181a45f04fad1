/*
 * Query fields for pre-class guidance: user, page number and size, teaching plan, class, subject
 * and term. Every field is a String, and the class does not extend BaseParam.
 */
package com.AlvaTix.param;

/**
 * 课前指导查询参数
 */
public class PanselectkqzdParam {

    /**
     * Fields never set stay null.
     */
    private String userId;
    private String pageNum;
    private String pageSize;
    private String teachPlanId;
    private String classId;
    private String subjectId;
    private String termId;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setPageNum(String pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public void setTeachPlanId(String teachPlanId) {
        this.teachPlanId = teachPlanId;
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
