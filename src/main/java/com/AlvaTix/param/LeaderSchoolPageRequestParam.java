/*
 * Paging fields for the leader school list: a page size and a ConditionBean with category id and
 * article type. No current-page field is declared here.
 */
package com.AlvaTix.param;

import com.AlvaTix.bean.BaseParam;

/**
 * 园长学堂分页参数
 */
public class LeaderSchoolPageRequestParam extends BaseParam {

    private int size;
    private ConditionBean condition;

    /**
     * Unset, size stays 0.
     */
    public void setSize(int size) {
        this.size = size;
    }

    public void setCondition(ConditionBean condition) {
        this.condition = condition;
    }

    public static class ConditionBean {
        private int categoryId;
        private int articleType;

        public ConditionBean(int categoryId, int articleType) {
            this.categoryId = categoryId;
            this.articleType = articleType;
        }

        /**
         * categoryId can be read back; articleType has no getter.
         */
        public int getCategoryId() {
            return categoryId;
        }
    }
}
