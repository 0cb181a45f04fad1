/*
 * Models a response whose data holds two lists, schools and categorys, and each entry in either
 * list is a name with an int type. Callers reach both lists through getData(). Data and both lists
 * stay null until their setters run, so they need a null check before iteration.
 */
package com.AlvaTix.rpg.bean;

import com.AlvaTix.bean.BaseBean;

import java.util.List;

/**
 * 排名的园所与分类
 */
public class DivideoCategoryBean extends BaseBean {

    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public static class DataEntity {

        private List<SchoolsEntity> schools;
        private List<CategorysEntity> categorys;

        public List<SchoolsEntity> getSchools() {
            return schools;
        }

        public void setSchools(List<SchoolsEntity> schools) {
            this.schools = schools;
        }

        public List<CategorysEntity> getCategorys() {
            return categorys;
        }

        public void setCategorys(List<CategorysEntity> categorys) {
            this.categorys = categorys;
        }

        /**
         * One school entry: a display name and an int type, which is 0 until set.
         */
        public static class SchoolsEntity {

            private String name;
            private int type;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }
        }

        /**
         * Has the same two fields as SchoolsEntity but is a separate class, so entries of one list
         * cannot be put into the other without conversion.
         */
        public static class CategorysEntity {

            private String name;
            private int type;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }
        }
    }
}
