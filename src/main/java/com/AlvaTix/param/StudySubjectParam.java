/*
 * Carries one type string, set through its setter after construction.
 */
package com.AlvaTix.param;

import com.AlvaTix.bean.BaseParam;

/**
 * 学科目录参数
 */
public class StudySubjectParam extends BaseParam {

    private String type;

    public void setType(String type) {
        this.type = type;
    }
}
