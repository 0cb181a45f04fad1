/*
 * Holds the people of one class in two lists under data: teachers and family members. Both entry
 * types share name, school and avatar link. A family entry also names the child. A caller reads
 * the two lists separately, and either may be null.
 */
package com.AlvaTix.bean;

import java.util.List;

/**
 * 班级老师和家长
 */
public class ClassPeopleBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Teachers and families use separate types even though three fields overlap, so one
         * adapter cannot bind both without handling each type.
         */
        private List<TeachersBean> teachers;
        private List<FamilysBean> familys;

        public List<TeachersBean> getTeachers() {
            return teachers;
        }

        public void setTeachers(List<TeachersBean> teachers) {
            this.teachers = teachers;
        }

        public List<FamilysBean> getFamilys() {
            return familys;
        }

        public void setFamilys(List<FamilysBean> familys) {
            this.familys = familys;
        }

        public static class TeachersBean {

            private String name;
            private String school;
            /**
             * headUrl is a plain string link; nothing here checks it or supplies a default.
             */
            private String headUrl;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getSchool() {
                return school;
            }

            public void setSchool(String school) {
                this.school = school;
            }

            public String getHeadUrl() {
                return headUrl;
            }

            public void setHeadUrl(String headUrl) {
                this.headUrl = headUrl;
            }
        }

        public static class FamilysBean {

            private String name;
            /**
             * babyName is the one field family entries have beyond the teacher fields.
             */
            private String babyName;
            private String school;
            private String headUrl;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getBabyName() {
                return babyName;
            }

            public void setBabyName(String babyName) {
                this.babyName = babyName;
            }

            public String getSchool() {
                return school;
            }

            public void setSchool(String school) {
                this.school = school;
            }

            public String getHeadUrl() {
                return headUrl;
            }

            public void setHeadUrl(String headUrl) {
                this.headUrl = headUrl;
            }
        }
    }
}
