/*
 * Carries a list of check-item rows. Each row pairs an item's id and name with an int result, a
 * reason text and an image URL text, plus school, assignment and row ids. The outer object only
 * stores and returns the list reference it is given. Rows are plain field holders with one setter
 * and one getter per field.
 */
package com.AlvaTix.bean.response;

import com.AlvaTix.bean.BaseBean;

import java.util.List;

public class ClassCheckList extends BaseBean {

    private List<DataEntity> data;

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    public List<DataEntity> getData() {
        return data;
    }

    /**
     * DataEntity is a non-static inner class, so each row holds a hidden reference to an enclosing
     * ClassCheckList. Code that creates rows by hand must write outer.new DataEntity().
     */
    public class DataEntity {
        private int result;
        private int itemId;
        private String reason;
        private String itemName;
        /**
         * imgUrls is a single String rather than a list, so splitting it into several URLs is left
         * to the code that reads it.
         */
        private String imgUrls;
        private int schoolId;
        private int id;
        private int assignId;

        public void setResult(int result) {
            this.result = result;
        }

        public void setItemId(int itemId) {
            this.itemId = itemId;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }

        public void setImgUrls(String imgUrls) {
            this.imgUrls = imgUrls;
        }

        public void setSchoolId(int schoolId) {
            this.schoolId = schoolId;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setAssignId(int assignId) {
            this.assignId = assignId;
        }

        public int getResult() {
            return result;
        }

        public int getItemId() {
            return itemId;
        }

        public String getReason() {
            return reason;
        }

        public String getItemName() {
            return itemName;
        }

        public String getImgUrls() {
            return imgUrls;
        }

        public int getSchoolId() {
            return schoolId;
        }

        public int getId() {
            return id;
        }

        public int getAssignId() {
            return assignId;
        }
    }
}
