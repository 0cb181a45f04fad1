/*
 * Parameter holder extending BaseParam with a createTime and endTime pair, a list of user ids, a
 * totalQuery string and a type; every field is a reference type, so an unset one reads as null.
 */
package com.AlvaTix.rpg.bean;

import com.AlvaTix.bean.BaseParam;

import java.util.List;

public class CustomRankingBean extends BaseParam
{

    private Long createTime;
    private List<Integer> userIds;
    private Long endTime;
    private String totalQuery;
    private Integer type;

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    /**
     * The caller's list object itself is stored, so later changes to that list show up through
     * getUserIds.
     */
    public void setUserIds(List<Integer> userIds) {
        this.userIds = userIds;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    public void setTotalQuery(String totalQuery) {
        this.totalQuery = totalQuery;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public List<Integer> getUserIds() {
        return userIds;
    }

    public Long getEndTime() {
        return endTime;
    }

    public String getTotalQuery() {
        return totalQuery;
    }

    /**
     * type is a boxed Integer but this returns int, so calling it before setType unboxes null and
     * throws NullPointerException.
     */
    public int getType() {
        return type;
    }
}
