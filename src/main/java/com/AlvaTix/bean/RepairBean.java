/*
 * Response holding a flat list of entries, each with an id, createId, an applyType code, a status
 * code, goodName, approver and createTime. data starts null and is kept by reference; entries are
 * plain holders with no validation.
 */
package com.AlvaTix.bean;

import java.util.List;

/**
 * 维修申请列表
 */
public class RepairBean extends BaseBean {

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
         * applyType and status are bare ints; the codes they take are not interpreted in this
         * class, and both read 0 when never set.
         */
        private int applyType;
        private int status;
        private String goodName;
        private String approver;
        /**
         * Unlike the ids, the time is kept as text, so any parsing is left to the reader.
         */
        private String createTime;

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

        public String getGoodName() {
            return goodName;
        }

        public void setGoodName(String goodName) {
            this.goodName = goodName;
        }

        public String getApprover() {
            return approver;
        }

        public void setApprover(String approver) {
            this.approver = approver;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }
}
