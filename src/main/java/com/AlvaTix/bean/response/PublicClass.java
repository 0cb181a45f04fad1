/*
 * Holds a list of DataBean rows, each with an int id, subjectName, className, courseName,
 * teacherName, a long courseDate and a visitorTeacherNames string. Every field is a plain value
 * set only through its setter, with no validation and no defaults beyond Java's own. Strings
 * therefore start null, and the id and courseDate start at 0.
 */
package com.AlvaTix.bean.response;

import com.AlvaTix.bean.BaseBean;

import java.util.List;

/**
 * 公开课列表
 */
public class PublicClass extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private int id;
        private String subjectName;
        private String className;
        private String courseName;
        private String teacherName;
        /**
         * A long, so turning it into a displayed date is left to callers; this class applies no
         * unit or zone.
         */
        private long courseDate;
        /**
         * A single String rather than a list of names; separating several names is up to the
         * caller.
         */
        private String visitorTeacherNames;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getSubjectName() {
            return subjectName;
        }

        public void setSubjectName(String subjectName) {
            this.subjectName = subjectName;
        }

        public String getClassName() {
            return className;
        }

        public void setClassName(String className) {
            this.className = className;
        }

        public String getCourseName() {
            return courseName;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        public String getTeacherName() {
            return teacherName;
        }

        public void setTeacherName(String teacherName) {
            this.teacherName = teacherName;
        }

        public long getCourseDate() {
            return courseDate;
        }

        public void setCourseDate(long courseDate) {
            this.courseDate = courseDate;
        }

        public String getVisitorTeacherNames() {
            return visitorTeacherNames;
        }

        public void setVisitorTeacherNames(String visitorTeacherNames) {
            this.visitorTeacherNames = visitorTeacherNames;
        }
    }
}
