/*
 * Carries string paging values and a teacher id, plus optional class, subject and term filters.
 * Four constructors each take one more filter than the last, in the fixed order classId,
 * subjectId, termId; a filter a constructor does not take stays null.
 */
package com.AlvaTix.param;

import com.AlvaTix.bean.BaseParam;

/**
 * 教学计划查询参数
 */
public class StudUserParam extends BaseParam {

    private String pageNum;
    private String pageSize;
    private String teachId;
    private String classId;
    private String subjectId;
    private String termId;

    public StudUserParam(String pageNum, String pageSize, String teachId) {
        this.pageNum = pageNum;
        this.pageSize = pageSize;
        this.teachId = teachId;
    }

    public StudUserParam(String pageNum, String pageSize, String teachId, String classId) {
        this.pageNum = pageNum;
        this.pageSize = pageSize;
        this.teachId = teachId;
        this.classId = classId;
    }

    public StudUserParam(String pageNum, String pageSize, String teachId, String classId, String subjectId) {
        this.pageNum = pageNum;
        this.pageSize = pageSize;
        this.teachId = teachId;
        this.classId = classId;
        this.subjectId = subjectId;
    }

    /**
     * The only constructor that sets termId. To filter by term alone, a caller still has to pass
     * classId and subjectId, possibly as null.
     */
    public StudUserParam(String pageNum, String pageSize, String teachId, String classId, String subjectId, String termId) {
        this.pageNum = pageNum;
        this.pageSize = pageSize;
        this.teachId = teachId;
        this.classId = classId;
        this.subjectId = subjectId;
        this.termId = termId;
    }
}
