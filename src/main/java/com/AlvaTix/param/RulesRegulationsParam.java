/*
 * Pairs the paging values current and size, kept as strings, with a nested ConditionBean holding
 * an article type and a department id. Callers fill the condition through its setters first, since
 * the constructor takes it ready-made; any condition field left unset stays 0.
 */
package com.AlvaTix.param;

import com.AlvaTix.bean.BaseParam;

/**
 * 规章制度列表参数
 */
public class RulesRegulationsParam extends BaseParam {

    private String current;
    private String size;
    private ConditionBean condition;

    public RulesRegulationsParam(String current, String size, ConditionBean condition) {
        this.current = current;
        this.size = size;
        this.condition = condition;
    }

    public static class ConditionBean {
        private int articleType;
        private int deptId;

        public void setArticleType(int articleType) {
            this.articleType = articleType;
        }

        public void setDeptId(int deptId) {
            this.deptId = deptId;
        }
    }
}
