/*
 * Holds the detail of one application as a single data object, not a list. Its fields cover
 * several kinds of request: leave dates and durations, goods with a quantity and use time,
 * approval remarks, copied recipients and image links. A caller reads only the fields that fit the
 * record's applyType. Fields the response leaves out stay null or 0.
 */
package com.AlvaTix.bean;

import java.util.List;

/**
 * 申请详情
 */
public class ApplyDetailBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * applyType, approveAble and status are integer codes here, as in the list beans. Their
         * meanings are not defined in this class.
         */
        private int applyType;
        private int approveAble;
        private int status;
        private String userName;
        private String jobName;
        /**
         * leaveType is a String here, while ApplyBean stores it as an int, so the two cannot be
         * compared directly.
         */
        private String leaveType;
        /**
         * The start and end dates are strings here, not longs, so any date arithmetic needs
         * parsing first.
         */
        private String startDate;
        private String endDate;
        /**
         * days, dayOff and hourNum are strings. A caller that needs numbers must parse them and
         * handle null or non-numeric text.
         */
        private String days;
        private String dayOff;
        private String hourNum;
        private String reason;
        /**
         * goodName and goodsName are separate fields with separate accessors. Reading one says
         * nothing about whether the other is filled.
         */
        private String goodName;
        private String goodsName;
        /**
         * The quantity is an int, so an absent quantity reads as 0, not null.
         */
        private int quantity;
        private String useTime;
        /**
         * approveDesc and approveUser carry the approval remark and the approver as text.
         */
        private String approveDesc;
        private String approveUser;
        /**
         * bccNames is the one list-valued field here; it is null when unset and may also be empty.
         */
        private List<String> bccNames;
        /**
         * applyCode is a string and is separate from any numeric id.
         */
        private String applyCode;
        /**
         * imgUrls is a single string, not a list. Any splitting into separate links is left to the
         * caller.
         */
        private String imgUrls;

        public int getApplyType() {
            return applyType;
        }

        public void setApplyType(int applyType) {
            this.applyType = applyType;
        }

        public int getApproveAble() {
            return approveAble;
        }

        public void setApproveAble(int approveAble) {
            this.approveAble = approveAble;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getJobName() {
            return jobName;
        }

        public void setJobName(String jobName) {
            this.jobName = jobName;
        }

        public String getLeaveType() {
            return leaveType;
        }

        public void setLeaveType(String leaveType) {
            this.leaveType = leaveType;
        }

        public String getStartDate() {
            return startDate;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        public String getEndDate() {
            return endDate;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public String getDays() {
            return days;
        }

        public void setDays(String days) {
            this.days = days;
        }

        public String getDayOff() {
            return dayOff;
        }

        public void setDayOff(String dayOff) {
            this.dayOff = dayOff;
        }

        public String getHourNum() {
            return hourNum;
        }

        public void setHourNum(String hourNum) {
            this.hourNum = hourNum;
        }

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public String getGoodName() {
            return goodName;
        }

        public void setGoodName(String goodName) {
            this.goodName = goodName;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public int getQuantity() {
            return quantity;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }

        public String getUseTime() {
            return useTime;
        }

        public void setUseTime(String useTime) {
            this.useTime = useTime;
        }

        public String getApproveDesc() {
            return approveDesc;
        }

        public void setApproveDesc(String approveDesc) {
            this.approveDesc = approveDesc;
        }

        public String getApproveUser() {
            return approveUser;
        }

        public void setApproveUser(String approveUser) {
            this.approveUser = approveUser;
        }

        public List<String> getBccNames() {
            return bccNames;
        }

        public void setBccNames(List<String> bccNames) {
            this.bccNames = bccNames;
        }

        public String getApplyCode() {
            return applyCode;
        }

        public void setApplyCode(String applyCode) {
            this.applyCode = applyCode;
        }

        public String getImgUrls() {
            return imgUrls;
        }

        public void setImgUrls(String imgUrls) {
            this.imgUrls = imgUrls;
        }
    }
}
