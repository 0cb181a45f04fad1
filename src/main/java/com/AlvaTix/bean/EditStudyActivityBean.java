/*
 * Carries an id, an issue and solutions as a request body. It has setters only and does not extend
 * BaseBean.
 */
package com.AlvaTix.bean;

/**
 * 编辑教研活动反思的请求体
 */
public class EditStudyActivityBean {

    private int id;
    private String issue;
    private String solutions;

    public void setId(int id) {
        this.id = id;
    }

    public void setIssue(String issue) {
        this.issue = issue;
    }

    public void setSolutions(String solutions) {
        this.solutions = solutions;
    }
}
