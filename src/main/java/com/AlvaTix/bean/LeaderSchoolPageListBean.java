/*
 * Wraps the course category reply: data carries two parallel lists, one of
 * LeaderSchoolTypeListBean and one of FamilySchoolTypeListBean, each entry just an id and a
 * categoryName. The two entry classes have the same fields but are distinct types. Code written
 * for one list therefore cannot take the other without duplication or conversion.
 */
package com.AlvaTix.bean;

import java.util.List;

/**
 * 园长学堂、家长学校课程分类
 */
public class LeaderSchoolPageListBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Either list stays null until set and can be null while the other is filled, so each
         * needs its own check.
         */
        private List<LeaderSchoolTypeListBean> leaderSchoolTypeList;
        private List<FamilySchoolTypeListBean> familySchoolTypeList;

        public List<LeaderSchoolTypeListBean> getLeaderSchoolTypeList() {
            return leaderSchoolTypeList;
        }

        public void setLeaderSchoolTypeList(List<LeaderSchoolTypeListBean> leaderSchoolTypeList) {
            this.leaderSchoolTypeList = leaderSchoolTypeList;
        }

        public List<FamilySchoolTypeListBean> getFamilySchoolTypeList() {
            return familySchoolTypeList;
        }

        public void setFamilySchoolTypeList(List<FamilySchoolTypeListBean> familySchoolTypeList) {
            this.familySchoolTypeList = familySchoolTypeList;
        }

        public static class LeaderSchoolTypeListBean {

            /**
             * id defaults to 0 until set, so a 0 id is indistinguishable from a missing one; ids
             * in the two lists are not checked for overlap.
             */
            private int id;
            private String categoryName;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getCategoryName() {
                return categoryName;
            }

            public void setCategoryName(String categoryName) {
                this.categoryName = categoryName;
            }
        }

        public static class FamilySchoolTypeListBean {

            private int id;
            private String categoryName;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getCategoryName() {
                return categoryName;
            }

            public void setCategoryName(String categoryName) {
                this.categoryName = categoryName;
            }
        }
    }
}
