/*
 * Holds a list of records, each a DataEntity of plain fields with setters and getters and no other
 * logic. Several facts are kept in two forms side by side, ids and names, as strings and lists,
 * and nothing here keeps the pairs consistent. The list is stored and returned as given and is
 * null until setData runs. DataEntity is a non-static inner class, created through an outer
 * instance.
 */
package com.AlvaTix.bean.response;

import com.AlvaTix.bean.BaseBean;

import java.util.List;

public class ThreePatrolResponse extends BaseBean {

    private List<DataEntity> data;

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    public List<DataEntity> getData() {
        return data;
    }

    public class DataEntity {
        private String address;
        /**
         * A single String, while assignNames is a List<String>; nothing here parses one from the
         * other or checks that their counts match.
         */
        private String assignIds;
        /**
         * The end date is a String while createTime is a long, so comparing the two needs the
         * caller to parse endDate first.
         */
        private String endDate;
        private String patrolItemName;
        private String requirement;
        /**
         * One String; any splitting into separate URLs is left to callers.
         */
        private String videoUrls;
        /**
         * An int flag with no meanings defined here; it defaults to 0 when unset.
         */
        private int stressFlag;
        private int score;
        private String itemName;
        /**
         * Kept beside itemName and patrolItemName; nothing links the id to either name.
         */
        private int patrolItemId;
        private long createTime;
        private int createId;
        /**
         * Stored by reference and null until set.
         */
        private List<String> assignNames;
        /**
         * Kept beside the address text; nothing here checks that the two refer to the same place.
         */
        private int patrolAddressId;
        private int id;
        private int status;

        public void setAddress(String address) {
            this.address = address;
        }

        public void setAssignIds(String assignIds) {
            this.assignIds = assignIds;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public void setPatrolItemName(String patrolItemName) {
            this.patrolItemName = patrolItemName;
        }

        public void setRequirement(String requirement) {
            this.requirement = requirement;
        }

        public void setVideoUrls(String videoUrls) {
            this.videoUrls = videoUrls;
        }

        public void setStressFlag(int stressFlag) {
            this.stressFlag = stressFlag;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }

        public void setPatrolItemId(int patrolItemId) {
            this.patrolItemId = patrolItemId;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setCreateId(int createId) {
            this.createId = createId;
        }

        public void setAssignNames(List<String> assignNames) {
            this.assignNames = assignNames;
        }

        public void setPatrolAddressId(int patrolAddressId) {
            this.patrolAddressId = patrolAddressId;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getAddress() {
            return address;
        }

        public String getAssignIds() {
            return assignIds;
        }

        public String getEndDate() {
            return endDate;
        }

        public String getPatrolItemName() {
            return patrolItemName;
        }

        public String getRequirement() {
            return requirement;
        }

        public String getVideoUrls() {
            return videoUrls;
        }

        public int getStressFlag() {
            return stressFlag;
        }

        public int getScore() {
            return score;
        }

        public String getItemName() {
            return itemName;
        }

        public int getPatrolItemId() {
            return patrolItemId;
        }

        public long getCreateTime() {
            return createTime;
        }

        public int getCreateId() {
            return createId;
        }

        public List<String> getAssignNames() {
            return assignNames;
        }

        public int getPatrolAddressId() {
            return patrolAddressId;
        }

        public int getId() {
            return id;
        }

        public int getStatus() {
            return status;
        }
    }
}
