/*
 * Holds an important work item for a request, extending BaseParam. It carries a title and text
 * fields, a category, a cut time and an end date, and an urgency level. Assignees appear both as a
 * user id string and as a single userId. Every accessor is a plain get or set with no checks.
 */
package com.AlvaTix.param;

import com.AlvaTix.bean.BaseParam;

public class AddImpWorkParam extends BaseParam {


    /**
     * title : 这里添加工作标题
     * categoryId : 1
     * requirement : 作业频率或时间点
     * content : 工作要点内容
     * remark : 备注
     * cutTime : 1482746103
     * userIds : 1,2,3
     */

    private String title;
    /**
     * Int code that defaults to 0 when never set.
     */
    private int categoryId;      //类型
    private String requirement;
    private String content;
    private String remark;
    private long cutTime;     //截至时间
    private String userIds;
    /**
     * A separate long from cutTime. Nothing orders or compares the two, so an end date before the
     * cut time is accepted.
     */
    private long endDate;
    /**
     * A single int beside the userIds string. No code checks that it appears in that string.
     */
    private int userId;
    /**
     * Int with no fixed range enforced.
     */
    private int urgent; // 紧急程度

    public int getUrgent() {
        return urgent;
    }

    public void setUrgent(int urgent) {
        this.urgent = urgent;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public long getEndDate() {
        return endDate;
    }

    public void setEndDate(long endDate) {
        this.endDate = endDate;
    }

    public void setCutTime(long cutTime) {
        this.cutTime = cutTime;
    }

    public void setUserIds(String userIds) {
        this.userIds = userIds;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setRequirement(String requirement) {
        this.requirement = requirement;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getCutTime() {
        return cutTime;
    }

    public String getUserIds() {
        return userIds;
    }

    public String getRemark() {
        return remark;
    }

    public String getRequirement() {
        return requirement;
    }

    public String getTitle() {
        return title;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public String getContent() {
        return content;
    }
}
