/*
 * Carries one attendance summary. The data object holds a class id string (scclassId), term and
 * termNum strings, and totalNum and actualTotalNum counts. It also holds a leaveCounts list
 * pairing a leaveType code with a leaveCount, and an attnItems list giving an actualCount against
 * a totalCount for each item id and name. Values pass through the setters and getters unchanged,
 * and no totals are computed or checked here.
 */
package com.AlvaTix.bean.response;

import com.AlvaTix.bean.BaseBean;

import java.util.List;

public class AttnStaticTotalBean extends BaseBean {

    /**
     * Null until setData; kept by reference.
     */
    private DataEntity data;

    public void setData(DataEntity data) {
        this.data = data;
    }

    public DataEntity getData() {
        return data;
    }

    /**
     * Non-static inner class, so creating one needs an enclosing AttnStaticTotalBean. Both counts
     * default to 0 if absent, and nothing here enforces that actualTotalNum stays at or below
     * totalNum.
     */
    public class DataEntity {
        private String scclassId;
        private int totalNum;
        private String term;
        private int actualTotalNum;
        /**
         * Both term and termNum are strings; neither is parsed here.
         */
        private String termNum;
        private List<LeaveCountsEntity> leaveCounts;
        private List<AttnItemsEntity> attnItems;

        public void setScclassId(String scclassId) {
            this.scclassId = scclassId;
        }

        public void setTotalNum(int totalNum) {
            this.totalNum = totalNum;
        }

        public void setTerm(String term) {
            this.term = term;
        }

        public void setActualTotalNum(int actualTotalNum) {
            this.actualTotalNum = actualTotalNum;
        }

        public void setTermNum(String termNum) {
            this.termNum = termNum;
        }

        /**
         * Stores the list itself without copying; the same holds for setAttnItems.
         */
        public void setLeaveCounts(List<LeaveCountsEntity> leaveCounts) {
            this.leaveCounts = leaveCounts;
        }

        public void setAttnItems(List<AttnItemsEntity> attnItems) {
            this.attnItems = attnItems;
        }

        public String getScclassId() {
            return scclassId;
        }

        public int getTotalNum() {
            return totalNum;
        }

        public String getTerm() {
            return term;
        }

        public int getActualTotalNum() {
            return actualTotalNum;
        }

        public String getTermNum() {
            return termNum;
        }

        public List<LeaveCountsEntity> getLeaveCounts() {
            return leaveCounts;
        }

        public List<AttnItemsEntity> getAttnItems() {
            return attnItems;
        }

        /**
         * Pairs one leaveType code with its count; this class does not prevent two entries with
         * the same leaveType.
         */
        public class LeaveCountsEntity {
            private int leaveCount;
            private int leaveType;

            public void setLeaveCount(int leaveCount) {
                this.leaveCount = leaveCount;
            }

            public void setLeaveType(int leaveType) {
                this.leaveType = leaveType;
            }

            public int getLeaveCount() {
                return leaveCount;
            }

            public int getLeaveType() {
                return leaveType;
            }
        }

        /**
         * Any ratio a caller derives from actualCount and totalCount must guard against a
         * totalCount of 0, the default when unset.
         */
        public class AttnItemsEntity {
            private String itemName;
            private int actualCount;
            private int id;
            private int totalCount;

            public void setItemName(String itemName) {
                this.itemName = itemName;
            }

            public void setActualCount(int actualCount) {
                this.actualCount = actualCount;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setTotalCount(int totalCount) {
                this.totalCount = totalCount;
            }

            public String getItemName() {
                return itemName;
            }

            public int getActualCount() {
                return actualCount;
            }

            public int getId() {
                return id;
            }

            public int getTotalCount() {
                return totalCount;
            }
        }
    }
}
