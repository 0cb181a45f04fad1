/*
 * Holds a list of approval entries rather than a single object. Each entry gives an applyType
 * code, an applyId, the applicant's job name and head image URL, a reason, an approverId string, a
 * title, a status code and a long time value. Callers get the list from getData and read each
 * entry's getters.
 */
package com.AlvaTix.bean.response;

import com.AlvaTix.bean.BaseBean;

import java.util.List;

public class ApprovalBean extends BaseBean {

    /**
     * Null until set; setData keeps the passed list without copying.
     */
    private List<DataEntity> data;

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    public List<DataEntity> getData() {
        return data;
    }

    /**
     * Non-static inner class, so an entry built in code needs an ApprovalBean instance. Unset int
     * codes read as 0 and unset strings as null.
     */
    public class DataEntity {
        private int applyType;
        private String applyerJobName;
        private int applyId;
        private String reason;
        private String applyerHeadUrl;
        private String approverId;
        /**
         * Declared long, unlike the int fields, so values beyond the int range fit.
         */
        private long time;
        private String title;
        private int status;

        public void setApplyType(int applyType) {
            this.applyType = applyType;
        }

        public void setApplyerJobName(String applyerJobName) {
            this.applyerJobName = applyerJobName;
        }

        public void setApplyId(int applyId) {
            this.applyId = applyId;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public void setApproverId(String approverId) {
            this.approverId = approverId;
        }

        public void setApplyerHeadUrl(String applyerHeadUrl) {
            this.applyerHeadUrl = applyerHeadUrl;
        }

        public void setTime(long time) {
            this.time = time;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getApplyType() {
            return applyType;
        }

        public String getApplyerJobName() {
            return applyerJobName;
        }

        public int getApplyId() {
            return applyId;
        }

        public String getReason() {
            return reason;
        }

        public String getApproverId() {
            return approverId;
        }

        public String getApplyerHeadUrl() {
            return applyerHeadUrl;
        }

        public long getTime() {
            return time;
        }

        public String getTitle() {
            return title;
        }

        public int getStatus() {
            return status;
        }
    }
}
