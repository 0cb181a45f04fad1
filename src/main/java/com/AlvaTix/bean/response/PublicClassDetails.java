/*
 * Holds one detail response made of a lecture record and a list of visit records, each visit
 * carrying its own list of per-item scores. The types nest four deep as non-static inner classes,
 * so building the tree by hand goes outer.new DataEntity(), then data.new LectureEntity() or
 * data.new VsitsListEntity(), then visit.new ScoreListEntity(). Every level stores and returns the
 * references it is given without checks or copies. Only visitorTeacherNames has a default other
 * than Java's own.
 */
package com.AlvaTix.bean.response;

import com.AlvaTix.bean.BaseBean;

import java.util.List;

public class PublicClassDetails extends BaseBean {

    private DataEntity data;

    public void setData(DataEntity data) {
        this.data = data;
    }

    public DataEntity getData() {
        return data;
    }

    /**
     * Groups one lecture with a list of visits; either may be null until its setter is called.
     */
    public class DataEntity {

        private LectureEntity lecture;
        /**
         * A list built elsewhere must hold VsitsListEntity instances, each created through a
         * DataEntity.
         */
        private List<VsitsListEntity> vsitsList;

        public void setVsitsList(List<VsitsListEntity> vsitsList) {
            this.vsitsList = vsitsList;
        }

        public void setLecture(LectureEntity lecture) {
            this.lecture = lecture;
        }

        public List<VsitsListEntity> getVsitsList() {
            return vsitsList;
        }

        public LectureEntity getLecture() {
            return lecture;
        }

        /**
         * Inner class of DataEntity, so each lecture holds a reference to the data object it was
         * created through.
         */
        public class LectureEntity {

            private int childNum;
            private int classId;
            private String className;
            /**
             * A long, like the create times in the other beans, kept as a raw number with no date
             * conversion in this class.
             */
            private long courseDate;
            private int courseId;
            private String courseName;
            private String coursePurpose;
            private String feedback;
            /**
             * A String in the lecture, while VsitsListEntity and ScoreListEntity store score as an
             * int, so summing or comparing across them means parsing this one first.
             */
            private String score;
            private String watchId;
            private int schoolId;
            private String selfEvaluate;
            private String summary;
            private String otherEvaluate;
            private int teacherId;
            /**
             * A String alongside the int teacherId; the two are separate values, and neither is
             * derived from the other here.
             */
            private String teacherNum;
            private String teacherName;
            private int id;
            /**
             * Wildcard list read back as Object; its elements are not typed like the visits'
             * scoreList.
             */
            private List<?> itemList;
            private String subjectName;
            /**
             * Starts as an empty string, so getVisitorTeacherNames returns "" rather than null on
             * a new lecture until the setter runs; passing null to the setter later makes the
             * getter return null.
             */
            private String visitorTeacherNames = "";

            public String getSubjectName() {
                return subjectName;
            }

            public void setSubjectName(String subjectName) {
                this.subjectName = subjectName;
            }

            public String getVisitorTeacherNames() {
                return visitorTeacherNames;
            }

            /**
             * No null or empty check, so whatever is passed replaces the empty default outright.
             */
            public void setVisitorTeacherNames(String visitorTeacherNames) {
                this.visitorTeacherNames = visitorTeacherNames;
            }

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

            public void setItemList(List<?> itemList) {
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

            public List<?> getItemList() {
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
        }

        /**
         * Inner class of DataEntity. score here is an int that defaults to 0, so an unscored visit
         * and a zero score look the same.
         */
        public class VsitsListEntity {

            private int score;
            private String headUrl;
            private String noteImg;
            /**
             * An int that defaults to 0 on a new visit; nothing here restricts its range.
             */
            private int archive;
            private int id;
            private String userName;
            /**
             * Each ScoreListEntity is tied to a VsitsListEntity and, through it, to a DataEntity.
             */
            private List<ScoreListEntity> scoreList;

            public void setScore(int score) {
                this.score = score;
            }

            /**
             * Keeps the caller's list by reference rather than copying it, so later edits to that
             * list are seen through getScoreList.
             */
            public void setScoreList(List<ScoreListEntity> scoreList) {
                this.scoreList = scoreList;
            }

            public void setHeadUrl(String headUrl) {
                this.headUrl = headUrl;
            }

            public void setNoteImg(String noteImg) {
                this.noteImg = noteImg;
            }

            public void setArchive(int archive) {
                this.archive = archive;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public int getScore() {
                return score;
            }

            public List<ScoreListEntity> getScoreList() {
                return scoreList;
            }

            public String getHeadUrl() {
                return headUrl;
            }

            public String getNoteImg() {
                return noteImg;
            }

            public int getArchive() {
                return archive;
            }

            public int getId() {
                return id;
            }

            public String getUserName() {
                return userName;
            }

            /**
             * Third level of nesting: creating one needs visit.new ScoreListEntity(). It pairs an
             * itemName with an int score, and the visit's own score field is separate and not
             * computed from these entries here.
             */
            public class ScoreListEntity {

                private int score;
                private String itemName;

                public void setScore(int score) {
                    this.score = score;
                }

                public void setItemName(String itemName) {
                    this.itemName = itemName;
                }

                public int getScore() {
                    return score;
                }

                public String getItemName() {
                    return itemName;
                }
            }
        }
    }
}
