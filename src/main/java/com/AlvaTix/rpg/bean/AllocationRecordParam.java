/*
 * Describes a page request of int current and size plus a Condition holding a long times value,
 * all set through setters. Unlike the string paging fields of the BaseParam classes, these are
 * ints.
 */
package com.AlvaTix.rpg.bean;

/**
 * 分配记录分页请求
 */
public class AllocationRecordParam {

    private int current;
    private int size;
    private Condition condition;

    public void setCurrent(int current) {
        this.current = current;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setCondition(Condition condition) {
        this.condition = condition;
    }

    public static class Condition {

        private long times;

        public void setTimes(long times) {
            this.times = times;
        }
    }
}
