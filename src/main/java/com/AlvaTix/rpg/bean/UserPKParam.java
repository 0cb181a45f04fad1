/*
 * Holds userId, createId and times for a request. The ids are boxed Integers, so an id never set
 * stays null rather than 0, while times defaults to 0.
 */
package com.AlvaTix.rpg.bean;

import com.AlvaTix.bean.BaseParam;

/**
 * 员工对比/开分记录请求
 */
public class UserPKParam extends BaseParam {

    private Integer userId;
    private Integer createId;
    private long times;

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setCreateId(int createId) {
        this.createId = createId;
    }

    public void setTimes(long times) {
        this.times = times;
    }
}
