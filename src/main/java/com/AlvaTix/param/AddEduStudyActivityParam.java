/*
 * Holds the fields of a study activity request, extending BaseParam. Values go in through setters
 * and come out through getters, with no checks or conversion.
 */
package com.AlvaTix.param;

import com.AlvaTix.bean.BaseParam;

public class AddEduStudyActivityParam extends BaseParam {

    /**
     * joinerIds : 2,3,4
     * organizerId : 3
     * method : 2
     * activityTime : 1484038686
     * title : Android算法之排序(个人见解，仅供参考)
     * noteTakerId : 5
     * status : 1
     */

    private String joinerIds;
    /**
     * Not in the sample above. It defaults to null until setAddress runs.
     */
    private String address;
    /**
     * Stored separately from joinerIds. Nothing checks whether this id appears among the joiners.
     */
    private int organizerId;
    private int method;
    /**
     * A long, unlike the int ids, so it accepts values above 2147483647 without a cast.
     */
    private long activityTime;
    private String title;
    /**
     * Independent of organizerId and joinerIds. The same id may be used in all three.
     */
    private int noteTakerId;
    /**
     * Int that defaults to 0, which can't be told from an explicit 0.
     */
    private int status;

    public void setJoinerIds(String joinerIds) {
        this.joinerIds = joinerIds;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setOrganizerId(int organizerId) {
        this.organizerId = organizerId;
    }

    public void setMethod(int method) {
        this.method = method;
    }

    public void setActivityTime(long activityTime) {
        this.activityTime = activityTime;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setNoteTakerId(int noteTakerId) {
        this.noteTakerId = noteTakerId;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getJoinerIds() {
        return joinerIds;
    }

    public String getAddress() {
        return address;
    }

    public int getOrganizerId() {
        return organizerId;
    }

    public int getMethod() {
        return method;
    }

    public long getActivityTime() {
        return activityTime;
    }

    public String getTitle() {
        return title;
    }

    public int getNoteTakerId() {
        return noteTakerId;
    }

    public int getStatus() {
        return status;
    }
}
