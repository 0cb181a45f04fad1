/*
 * Wraps a nested ConditionBean filter made of a babyId, a termYear and termNum pair, and an
 * issueType. There is only a no-argument constructor, so the condition is attached through
 * setCondition and is null until then; inside it, unset ints stay 0 and unset strings stay null.
 */
package com.AlvaTix.param;

import com.AlvaTix.bean.BaseParam;

/**
 * 家园沟通列表参数
 */
public class TalkToFamilyListParam extends BaseParam {

    private ConditionBean condition;

    public void setCondition(ConditionBean condition) {
        this.condition = condition;
    }

    public static class ConditionBean {
        private String babyId;
        private int termYear;
        private int termNum;
        private String issueType;

        public void setBabyId(String babyId) {
            this.babyId = babyId;
        }

        public void setTermYear(int termYear) {
            this.termYear = termYear;
        }

        public void setTermNum(int termNum) {
            this.termNum = termNum;
        }

        public void setIssueType(String issueType) {
            this.issueType = issueType;
        }
    }
}
