/*
 * Holds one course record as nested plain value classes: the outer object carries a single
 * DataEntity, which carries scalar fields and a list of ItemListEntity. Each class only stores and
 * returns values through paired setters and getters, and none of them derives, checks or converts
 * anything. Every field stays at its Java default (null, 0 or 0L) until its setter is called.
 * DataEntity and ItemListEntity are non-static inner classes, so an instance can only be made
 * against an enclosing one, e.g. details.new DataEntity() and then data.new ItemListEntity().
 */
package com.AlvaTix.bean.response;

import com.AlvaTix.bean.BaseBean;

import java.util.List;

/**
 * Only the data field is added here; anything else the object carries comes from BaseBean.
 */
public class TeachingCourseDetails extends BaseBean {
    /**
     * Null until setData is called; getData hands back the same reference that was passed in, not
     * a copy.
     */
    private DataEntity data;

    public void setData(DataEntity data) {
        this.data = data;
    }

    public DataEntity getData() {
        return data;
    }

    public class DataEntity {
        private String otherEvaluate;
        private String summary;
        private int childNum;
        private String selfEvaluate;
        private String teacherName;
        /**
         * Kept as a raw long with no unit or conversion applied here, so callers must interpret it
         * themselves.
         */
        private long courseDate;
        private String className;
        private String feedback;
        /**
         * The score is a String while childNum, classId and teacherId are int, so numeric use
         * needs parsing by the caller, and an unset score reads null rather than 0.
         */
        private String score;
        private int classId;
        private String courseName;
        private int teacherId;
        private String coursePurpose;
        private String watchId;
        private int schoolId;
        /**
         * The setter stores the caller's list reference, so later changes to that list show
         * through getItemList; it is null if never set, so code iterating it has to check first.
         */
        private List<ItemListEntity> itemList;

        /**
         * This getter appears before the field it reads; Java lets a method use a field declared
         * further down, so the order of declarations here has no effect.
         */
        public String getVisitorTeacherNames() {
            return visitorTeacherNames;
        }

        public void setVisitorTeacherNames(String visitorTeacherNames) {
            this.visitorTeacherNames = visitorTeacherNames;
        }

        private String visitorTeacherNames;

        /**
         * Held as a String, unlike the int childNum, so the two counts cannot be compared without
         * conversion.
         */
        private String teacherNum;


        /**
         * ItemListEntity also has a courseId; nothing in these classes keeps the two values equal.
         */
        private int id;
        private int courseId;

        public String getSubjectName() {
            return subjectName;
        }

        public void setSubjectName(String subjectName) {
            this.subjectName = subjectName;
        }

        private String subjectName;


        public void setOtherEvaluate(String otherEvaluate) {
            this.otherEvaluate = otherEvaluate;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public void setChildNum(int childNum) {
            this.childNum = childNum;
        }

        public void setSelfEvaluate(String selfEvaluate) {
            this.selfEvaluate = selfEvaluate;
        }

        public void setTeacherName(String teacherName) {
            this.teacherName = teacherName;
        }

        public void setCourseDate(long courseDate) {
            this.courseDate = courseDate;
        }

        public void setClassName(String className) {
            this.className = className;
        }

        public void setFeedback(String feedback) {
            this.feedback = feedback;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public void setClassId(int classId) {
            this.classId = classId;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        public void setTeacherId(int teacherId) {
            this.teacherId = teacherId;
        }

        public void setCoursePurpose(String coursePurpose) {
            this.coursePurpose = coursePurpose;
        }

        public void setWatchId(String watchId) {
            this.watchId = watchId;
        }

        public void setSchoolId(int schoolId) {
            this.schoolId = schoolId;
        }

        public void setItemList(List<ItemListEntity> itemList) {
            this.itemList = itemList;
        }

        public void setTeacherNum(String teacherNum) {
            this.teacherNum = teacherNum;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setCourseId(int courseId) {
            this.courseId = courseId;
        }

        public String getOtherEvaluate() {
            return otherEvaluate;
        }

        public String getSummary() {
            return summary;
        }

        public int getChildNum() {
            return childNum;
        }

        public String getSelfEvaluate() {
            return selfEvaluate;
        }

        public String getTeacherName() {
            return teacherName;
        }

        public long getCourseDate() {
            return courseDate;
        }

        public String getClassName() {
            return className;
        }

        public String getFeedback() {
            return feedback;
        }

        public String getScore() {
            return score;
        }

        public int getClassId() {
            return classId;
        }

        public String getCourseName() {
            return courseName;
        }

        public int getTeacherId() {
            return teacherId;
        }

        public String getCoursePurpose() {
            return coursePurpose;
        }

        public String getWatchId() {
            return watchId;
        }

        public int getSchoolId() {
            return schoolId;
        }

        public List<ItemListEntity> getItemList() {
            return itemList;
        }

        public String getTeacherNum() {
            return teacherNum;
        }

        public int getId() {
            return id;
        }

        public int getCourseId() {
            return courseId;
        }

        /**
         * Each item holds a name plus its own id and courseId; it must be created through a
         * DataEntity instance because the class is not static.
         */
        public class ItemListEntity {
            private String itemName;
            private int id;
            private int courseId;

            public void setItemName(String itemName) {
                this.itemName = itemName;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setCourseId(int courseId) {
                this.courseId = courseId;
            }

            public String getItemName() {
                return itemName;
            }

            public int getId() {
                return id;
            }

            public int getCourseId() {
                return courseId;
            }
        }
    }
}
