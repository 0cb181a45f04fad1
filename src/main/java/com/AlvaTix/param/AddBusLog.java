/*
 * Parameter holder for a bus log entry about a baby: five fields with setters and getters over
 * BaseParam, with no validation.
 */
package com.AlvaTix.param;

import com.AlvaTix.bean.BaseParam;

public class AddBusLog extends BaseParam {

    /**
     * busId : 车id
     * babyId : 宝宝iD
     * reason : 理由
     * lineType : 上下线
     * status : 状态
     */

    private long busId;
    /**
     * Both ids are long here, wider than the int babyId used by the other parameter classes, so
     * callers holding an int widen it without loss.
     */
    private long babyId;
    private String reason;
    /**
     * lineType and status are int codes whose values are not defined in this class, and each is 0
     * when unset.
     */
    private int lineType;
    private int status;

    public void setBusId(long busId) {
        this.busId = busId;
    }

    public void setBabyId(long babyId) {
        this.babyId = babyId;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setLineType(int lineType) {
        this.lineType = lineType;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getBusId() {
        return busId;
    }

    public long getBabyId() {
        return babyId;
    }

    public String getReason() {
        return reason;
    }

    public int getLineType() {
        return lineType;
    }

    public int getStatus() {
        return status;
    }
}
