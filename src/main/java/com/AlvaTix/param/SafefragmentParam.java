/*
 * Pairs the paging values current and size, kept as strings, with a nested ConditionBean holding
 * an article type and a safe item id. The condition is filled through its setters before
 * construction, and any of its int fields never set reads as 0.
 */
package com.AlvaTix.param;

import com.AlvaTix.bean.BaseParam;

/**
 * 安全文章列表参数
 */
public class SafefragmentParam extends BaseParam {

    private String current;
    private String size;
    private ConditionBean condition;

    public SafefragmentParam(String current, String size, ConditionBean condition) {
        this.current = current;
        this.size = size;
        this.condition = condition;
    }

    public static class ConditionBean {
        private int articleType;
        private int safeItemId;

        public void setArticleType(int articleType) {
            this.articleType = articleType;
        }

        public void setSafeItemId(int safeItemId) {
            this.safeItemId = safeItemId;
        }
    }
}
