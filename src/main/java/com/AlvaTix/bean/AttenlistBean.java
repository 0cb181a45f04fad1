/*
 * Plain data holder for an attendance response: a list of term records, each with term numbers and
 * a list of leave entries carrying their time, type, incident text and school, class, week and
 * child identifiers. Every field is private with a matching getter and setter and no other logic,
 * and the field names follow the sample JSON in the comments. The nested types are static, so they
 * can be created without an enclosing instance.
 */
package com.AlvaTix.bean;

import java.util.List;

public class AttenlistBean extends BaseBean {

    /**
     * data : [{"leaveList":[{"babyId":1,"incident":"iouhfiufhveuhf","leaveTime":1505289088000,"leaveType":1,"schoolClassId":1,"schoolId":1,"termNum":1,"termWeekNum":11,"termYear":1},{"babyId":0,"incident":"kjsdnfkjsndkfjnsjdf","leaveTime":1506247833000,"leaveType":1,"schoolClassId":1,"schoolId":1,"termNum":1,"termWeekNum":13,"termYear":1},{"babyId":0,"incident":"测试一下","leaveTime":1506565982000,"leaveType":1,"schoolClassId":1,"schoolId":1,"termNum":1,"termWeekNum":14,"termYear":1}],"termNum":0,"termYear":0}]
     */

    private List<DataBean> data;

    /**
     * Returns null until data has been set.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * Stores the given list reference as is; later changes to that list are visible through
     * getData.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One term record with its own termNum, termYear and leave list.
     */
    public static class DataBean {
        /**
         * leaveList : [{"babyId":1,"incident":"iouhfiufhveuhf","leaveTime":1505289088000,"leaveType":1,"schoolClassId":1,"schoolId":1,"termNum":1,"termWeekNum":11,"termYear":1},{"babyId":0,"incident":"kjsdnfkjsndkfjnsjdf","leaveTime":1506247833000,"leaveType":1,"schoolClassId":1,"schoolId":1,"termNum":1,"termWeekNum":13,"termYear":1},{"babyId":0,"incident":"测试一下","leaveTime":1506565982000,"leaveType":1,"schoolClassId":1,"schoolId":1,"termNum":1,"termWeekNum":14,"termYear":1}]
         * termNum : 0
         * termYear : 0
         */

        private int termNum;
        private int termYear;
        /**
         * Left null when nothing is set, so callers that loop over the leave list must check for
         * null first.
         */
        private List<LeaveListBean> leaveList;

        public int getTermNum() {
            return termNum;
        }

        public void setTermNum(int termNum) {
            this.termNum = termNum;
        }

        public int getTermYear() {
            return termYear;
        }

        public void setTermYear(int termYear) {
            this.termYear = termYear;
        }

        public List<LeaveListBean> getLeaveList() {
            return leaveList;
        }

        public void setLeaveList(List<LeaveListBean> leaveList) {
            this.leaveList = leaveList;
        }

        /**
         * One leave entry; all its fields are ints except incident, a free-text string, and
         * leaveTime.
         */
        public static class LeaveListBean {
            /**
             * babyId : 1
             * incident : iouhfiufhveuhf
             * leaveTime : 1505289088000
             * leaveType : 1
             * schoolClassId : 1
             * schoolId : 1
             * termNum : 1
             * termWeekNum : 11
             * termYear : 1
             */

            private int babyId;
            private String incident;
            /**
             * leaveTime must be a long because sample values such as 1505289088000 exceed the int
             * maximum of 2147483647.
             */
            private long leaveTime;
            /**
             * leaveType is a bare int code; every sample entry uses 1.
             */
            private int leaveType;
            private int schoolClassId;
            private int schoolId;
            /**
             * termNum and termYear repeat names used on DataBean and are stored separately on each
             * entry, so the two levels can hold different values, as the samples show (0 on the
             * record, 1 on its entries).
             */
            private int termNum;
            private int termWeekNum;
            /**
             * Setters below only assign the value; no range or consistency checks are made.
             */
            private int termYear;

            public int getBabyId() {
                return babyId;
            }

            public void setBabyId(int babyId) {
                this.babyId = babyId;
            }

            public String getIncident() {
                return incident;
            }

            public void setIncident(String incident) {
                this.incident = incident;
            }

            public long getLeaveTime() {
                return leaveTime;
            }

            public void setLeaveTime(long leaveTime) {
                this.leaveTime = leaveTime;
            }

            public int getLeaveType() {
                return leaveType;
            }

            public void setLeaveType(int leaveType) {
                this.leaveType = leaveType;
            }

            public int getSchoolClassId() {
                return schoolClassId;
            }

            public void setSchoolClassId(int schoolClassId) {
                this.schoolClassId = schoolClassId;
            }

            public int getSchoolId() {
                return schoolId;
            }

            public void setSchoolId(int schoolId) {
                this.schoolId = schoolId;
            }

            public int getTermNum() {
                return termNum;
            }

            public void setTermNum(int termNum) {
                this.termNum = termNum;
            }

            public int getTermWeekNum() {
                return termWeekNum;
            }

            public void setTermWeekNum(int termWeekNum) {
                this.termWeekNum = termWeekNum;
            }

            public int getTermYear() {
                return termYear;
            }

            public void setTermYear(int termYear) {
                this.termYear = termYear;
            }
        }
    }
}
