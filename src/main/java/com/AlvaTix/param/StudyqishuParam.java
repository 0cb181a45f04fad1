/*
 * Carries a type string and an fk string, each set through its own setter.
 */
package com.AlvaTix.param;

import com.AlvaTix.bean.BaseParam;

/**
 * 期数目录参数
 */
public class StudyqishuParam extends BaseParam {

    private String type;
    private String fk;

    public void setType(String type) {
        this.type = type;
    }

    public void setFk(String fk) {
        this.fk = fk;
    }
}
