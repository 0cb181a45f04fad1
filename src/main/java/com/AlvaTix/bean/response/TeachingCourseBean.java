/*
 * Holds a response whose data is a list of course entries, each with a name, an int course type, a
 * school id, an id and an item list, read and written through plain setters and getters.
 * DataEntity is an inner class, so entries need an enclosing TeachingCourseBean instance.
 */
package com.AlvaTix.bean.response;

import com.AlvaTix.bean.BaseBean;

import java.util.List;

public class TeachingCourseBean extends BaseBean {
    private List<DataEntity> data;

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    public List<DataEntity> getData() {
        return data;
    }

    public class DataEntity {

        private String courseName;
        private int courseType;
        private int schoolId;
        /**
         * The wildcard type lets getItemList return elements only as Object, so readers must cast
         * each one.
         */
        private List<?> itemList;
        private int id;

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        public void setCourseType(int courseType) {
            this.courseType = courseType;
        }

        public void setSchoolId(int schoolId) {
            this.schoolId = schoolId;
        }

        public void setItemList(List<?> itemList) {
            this.itemList = itemList;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getCourseName() {
            return courseName;
        }

        public int getCourseType() {
            return courseType;
        }

        public int getSchoolId() {
            return schoolId;
        }

        public List<?> getItemList() {
            return itemList;
        }

        public int getId() {
            return id;
        }
    }
}
