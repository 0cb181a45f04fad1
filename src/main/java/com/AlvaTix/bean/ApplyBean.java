/*
 * Holds a response whose data is a flat list of application records. Each record carries ids,
 * integer codes for kind and status, a reason, the approver's name and a creation time. Until set,
 * the list reference is null.
 */
package com.AlvaTix.bean;

import java.util.List;

/**
 * 请假申请列表
 */
public class ApplyBean extends BaseBean {

    /**
     * A null list and an empty list are different states, so callers check for null before
     * iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private int id;
        private int createId;
        /**
         * applyType, leaveType and status are integer codes whose meanings are not defined in this
         * class. A code left unset reads as 0.
         */
        private int applyType;
        private int leaveType;
        private int status;
        private String reason;
        /**
         * The approver is held as a display string, not as an id.
         */
        private String approver;
        /**
         * Kept as a long with no unit fixed here; a missing value reads as 0.
         */
        private long createTime;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getCreateId() {
            return createId;
        }

        public void setCreateId(int createId) {
            this.createId = createId;
        }

        public int getApplyType() {
            return applyType;
        }

        public void setApplyType(int applyType) {
            this.applyType = applyType;
        }

        public int getLeaveType() {
            return leaveType;
        }

        public void setLeaveType(int leaveType) {
            this.leaveType = leaveType;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public String getApprover() {
            return approver;
        }

        public void setApprover(String approver) {
            this.approver = approver;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }
    }
}
