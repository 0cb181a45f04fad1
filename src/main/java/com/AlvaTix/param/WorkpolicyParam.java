/*
 * Pairs the paging strings current and size with a ConditionBean holding one articleType int, all
 * fixed through the constructor; the type is set on the condition beforehand and stays 0 if never
 * set.
 */
package com.AlvaTix.param;

import com.AlvaTix.bean.BaseParam;

/**
 * 文章列表参数
 */
public class WorkpolicyParam extends BaseParam {

    private String current;
    private String size;
    private ConditionBean condition;

    public WorkpolicyParam(String current, String size, ConditionBean condition) {
        this.current = current;
        this.size = size;
        this.condition = condition;
    }

    public static class ConditionBean {
        private int articleType;

        public void setArticleType(int articleType) {
            this.articleType = articleType;
        }
    }
}
