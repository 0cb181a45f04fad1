/*
 * Holds one fen value for a whole list of user ids, both set through setters; the class does not
 * extend BaseParam.
 */
package com.AlvaTix.rpg.bean;

import java.util.List;

/**
 * 给员工分配分数的请求
 */
public class StaffDistributionParam {

    private List<Integer> userIds;
    private int fen;

    public void setUserIds(List<Integer> userIds) {
        this.userIds = userIds;
    }

    public void setFen(int fen) {
        this.fen = fen;
    }
}
