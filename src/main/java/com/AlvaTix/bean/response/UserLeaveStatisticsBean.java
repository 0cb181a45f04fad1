/*
 * Holds leave statistics in three levels: overall totals, a list of department groups, and within
 * each group a list of per-user entries. Every class only stores and returns values through
 * setters and getters. The totals are set independently and are not computed from the nested
 * entries. Each level is a non-static inner class, so entries are built from the outside in, e.g.
 * data.new DeptLeaveGroupEntity() and then group.new LeavesEntity().
 */
package com.AlvaTix.bean.response;

import com.AlvaTix.bean.BaseBean;

import java.util.List;

public class UserLeaveStatisticsBean extends BaseBean {

    private DataEntity data;

    public void setData(DataEntity data) {
        this.data = data;
    }

    public DataEntity getData() {
        return data;
    }

    public class DataEntity {
        /**
         * Nothing here sums the per-user hourNum or cnt values into these totals, so they can
         * disagree with the nested lists. For example, two users with hourNum 3 and 5 give a total
         * of 8 only if setTotalHourNum(8) is called.
         */
        private int totalHourNum;
        private int totalApplyNum;
        /**
         * Stored by reference and null until set, so callers must check before iterating.
         */
        private List<DeptLeaveGroupEntity> deptLeaveGroup;

        public void setTotalHourNum(int totalHourNum) {
            this.totalHourNum = totalHourNum;
        }

        public void setTotalApplyNum(int totalApplyNum) {
            this.totalApplyNum = totalApplyNum;
        }

        public void setDeptLeaveGroup(List<DeptLeaveGroupEntity> deptLeaveGroup) {
            this.deptLeaveGroup = deptLeaveGroup;
        }

        public int getTotalHourNum() {
            return totalHourNum;
        }

        public int getTotalApplyNum() {
            return totalApplyNum;
        }

        public List<DeptLeaveGroupEntity> getDeptLeaveGroup() {
            return deptLeaveGroup;
        }

        public class DeptLeaveGroupEntity {
            private String deptName;
            /**
             * An int id beside the department name; nothing links the two.
             */
            private int gid;
            /**
             * The per-user list of this group, held by reference and null until set.
             */
            private List<LeavesEntity> leaves;

            public void setDeptName(String deptName) {
                this.deptName = deptName;
            }

            public void setGid(int gid) {
                this.gid = gid;
            }

            public void setLeaves(List<LeavesEntity> leaves) {
                this.leaves = leaves;
            }

            public String getDeptName() {
                return deptName;
            }

            public int getGid() {
                return gid;
            }

            public List<LeavesEntity> getLeaves() {
                return leaves;
            }

            public class LeavesEntity {
                private int hourNum;
                /**
                 * An int count; unset entries read 0, the same as a user with no applications.
                 */
                private int cnt;
                /**
                 * Stored as given; no URL form is checked.
                 */
                private String headUrl;
                private String userName;
                private int userId;

                public void setHourNum(int hourNum) {
                    this.hourNum = hourNum;
                }

                public void setCnt(int cnt) {
                    this.cnt = cnt;
                }

                public void setHeadUrl(String headUrl) {
                    this.headUrl = headUrl;
                }

                public void setUserName(String userName) {
                    this.userName = userName;
                }

                public void setUserId(int userId) {
                    this.userId = userId;
                }

                public int getHourNum() {
                    return hourNum;
                }

                public int getCnt() {
                    return cnt;
                }

                public String getHeadUrl() {
                    return headUrl;
                }

                public String getUserName() {
                    return userName;
                }

                public int getUserId() {
                    return userId;
                }
            }
        }
    }
}
