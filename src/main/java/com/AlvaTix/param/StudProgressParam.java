/*
 * Carries a teacher's class-progress request as eight independent string fields naming the plan,
 * subject, class, term and detail. Each has a plain getter and setter with no validation, so any
 * field left unset stays null.
 */
package com.AlvaTix.param;

import com.AlvaTix.bean.BaseParam;

/**
 *老师查看班级进度的请求参数
 */
public class StudProgressParam extends BaseParam {
    private String planid;
    private String subjectname;
    private String classdes;
    /**
     * Held as a free string rather than a numeric code, and no set of allowed values is enforced
     * here.
     */
    private String state;
    private String classname;
    private String termname;
    private String detailid;
    /**
     * Kept apart from classname, and nothing here checks that the two refer to the same class.
     */
    private String classnameId;

    public String getClassdes() {
        return classdes;
    }

    public void setClassdes(String classdes) {
        this.classdes = classdes;
    }

    public String getClassname() {
        return classname;
    }

    public void setClassname(String classname) {
        this.classname = classname;
    }

    public String getClassnameId() {
        return classnameId;
    }

    public void setClassnameId(String classnameId) {
        this.classnameId = classnameId;
    }

    public String getDetailid() {
        return detailid;
    }

    public void setDetailid(String detailid) {
        this.detailid = detailid;
    }

    public String getPlanid() {
        return planid;
    }

    public void setPlanid(String planid) {
        this.planid = planid;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getSubjectname() {
        return subjectname;
    }

    public void setSubjectname(String subjectname) {
        this.subjectname = subjectname;
    }

    public String getTermname() {
        return termname;
    }

    public void setTermname(String termname) {
        this.termname = termname;
    }
}
