/*
 * Holds a response whose data is a list of application records shaped like ApplyBean's, with ids,
 * integer type and status codes, a reason and an approver name. In place of a leave type and a
 * creation time, each record carries a start date held as a long.
 */
package com.AlvaTix.bean;

import java.util.List;

/**
 * 加班申请列表
 */
public class DutyBean extends BaseBean {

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
         * applyType and status are integer codes not defined here; unset they read as 0.
         */
        private int applyType;
        private int status;
        private String reason;
        /**
         * The approver is kept as a name string, not an id.
         */
        private String approver;
        /**
         * startDate is a long here, unlike the string dates in ApplyDetailBean, so the two formats
         * need separate handling.
         */
        private long startDate;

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

        public long getStartDate() {
            return startDate;
        }

        public void setStartDate(long startDate) {
            this.startDate = startDate;
        }
    }
}
