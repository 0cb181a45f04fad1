/*
 * Holds one page of a paged result. DataEntity carries the paging numbers (current, size, total,
 * pages), the sort settings (the asc flag, orderByField and the ascs and descs lists) and a
 * condition string, along with that page's rows in records. Each RecordsEntity row has text and
 * int fields for one entry. Nothing is derived: every value is kept exactly as set, so the paging
 * numbers are not checked against each other.
 */
package com.AlvaTix.bean.response;

import com.AlvaTix.bean.BaseBean;

import java.util.List;

public class InterestClass extends BaseBean {

    /**
     * Null until setData is called.
     */
    private DataEntity data;

    public void setData(DataEntity data) {
        this.data = data;
    }

    public DataEntity getData() {
        return data;
    }

    public class DataEntity {

        /**
         * Defaults to false when never set; its getter is isAsc, the boolean accessor form.
         */
        private boolean asc;
        private String orderByField;
        private String condition;
        /**
         * Stored as given. For example, total 45 with size 10 fits pages 5, but this class never
         * computes that or checks current against pages.
         */
        private int current;
        private int total;
        private int pages;
        private int size;
        /**
         * Wildcard element type: elements can only be read as Object, and no element except null
         * can be added through this reference.
         */
        private List<?> descs;
        /**
         * Returned by reference without a copy; null until setRecords is called.
         */
        private List<RecordsEntity> records;
        private List<?> ascs;

        public void setAsc(boolean asc) {
            this.asc = asc;
        }

        public void setOrderByField(String orderByField) {
            this.orderByField = orderByField;
        }

        public void setCondition(String condition) {
            this.condition = condition;
        }

        public void setCurrent(int current) {
            this.current = current;
        }

        public void setDescs(List<?> descs) {
            this.descs = descs;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public void setPages(int pages) {
            this.pages = pages;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public void setRecords(List<RecordsEntity> records) {
            this.records = records;
        }

        public void setAscs(List<?> ascs) {
            this.ascs = ascs;
        }

        public boolean isAsc() {
            return asc;
        }

        public String getOrderByField() {
            return orderByField;
        }

        public String getCondition() {
            return condition;
        }

        public int getCurrent() {
            return current;
        }

        public List<?> getDescs() {
            return descs;
        }

        public int getTotal() {
            return total;
        }

        public int getPages() {
            return pages;
        }

        public int getSize() {
            return size;
        }

        public List<RecordsEntity> getRecords() {
            return records;
        }

        public List<?> getAscs() {
            return ascs;
        }

        /**
         * Inner class of DataEntity, so creating one needs a DataEntity instance bound to an
         * InterestClass.
         */
        public class RecordsEntity {

            /**
             * int with default 0; no range is checked.
             */
            private int weekNum;
            private String lessionTime;
            private String hobbyName;
            private String introduce;
            /**
             * int, so an unset value reads as 0; it is kept separately from tearcherName and not
             * linked to it.
             */
            private int tearcherId;
            private String tearcherName;
            /**
             * Held as a String, so the text is kept exactly as given.
             */
            private String mobile;
            /**
             * int defaulting to 0 when absent.
             */
            private int id;
            private String roomName;

            public void setWeekNum(int weekNum) {
                this.weekNum = weekNum;
            }

            public void setLessionTime(String lessionTime) {
                this.lessionTime = lessionTime;
            }

            public void setHobbyName(String hobbyName) {
                this.hobbyName = hobbyName;
            }

            public void setIntroduce(String introduce) {
                this.introduce = introduce;
            }

            public void setTearcherId(int tearcherId) {
                this.tearcherId = tearcherId;
            }

            public void setTearcherName(String tearcherName) {
                this.tearcherName = tearcherName;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setRoomName(String roomName) {
                this.roomName = roomName;
            }

            public int getWeekNum() {
                return weekNum;
            }

            public String getLessionTime() {
                return lessionTime;
            }

            public String getHobbyName() {
                return hobbyName;
            }

            public String getIntroduce() {
                return introduce;
            }

            public int getTearcherId() {
                return tearcherId;
            }

            public String getTearcherName() {
                return tearcherName;
            }

            public String getMobile() {
                return mobile;
            }

            public int getId() {
                return id;
            }

            public String getRoomName() {
                return roomName;
            }
        }
    }
}
