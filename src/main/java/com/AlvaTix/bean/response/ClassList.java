/*
 * Carries a list of classes. Each row holds a school id, a record id, a class name, a start time
 * and three teacher roles (head, deputy and dorm), each given both as an int id and as a name. The
 * outer object keeps the list reference it is set with and returns it unchanged. Rows are plain
 * field holders with matching setters and getters.
 */
package com.AlvaTix.bean.response;

import com.AlvaTix.bean.BaseBean;

import java.util.List;

public class ClassList extends BaseBean {

    private List<DataEntity> data;

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    public List<DataEntity> getData() {
        return data;
    }

    /**
     * DataEntity is a non-static inner class, so a row created in code needs an existing
     * ClassList, as in classList.new DataEntity().
     */
    public class DataEntity {
        /**
         * Each teacher role is kept as an id and a separate name field. The setters never link the
         * two, so updating the id leaves the name as it was, and the other way round.
         */
        private int deputyTeacherId;
        private int headTeacherId;
        private int dormTeacherId;
        private int schoolId;
        private String dormTeacherName;
        /**
         * id is long while the teacher and school ids are int. Narrowing id to int would lose any
         * value above the int range.
         */
        private long id;
        private String headTeacherName;
        private String deputyTeacherName;
        private String scName;//班级名称
        /**
         * startedTime is a formatted date-time text such as "1970-01-01 09:49:50".
         */
        private String startedTime;

        /**
         * No getter converts this text to a date, so callers that need ordering or arithmetic must
         * parse it themselves.
         */
        public void setStartedTime(String startedTime) {
            this.startedTime = startedTime;
        }

        public void setDeputyTeacherId(int deputyTeacherId) {
            this.deputyTeacherId = deputyTeacherId;
        }

        public void setHeadTeacherId(int headTeacherId) {
            this.headTeacherId = headTeacherId;
        }

        public void setDormTeacherId(int dormTeacherId) {
            this.dormTeacherId = dormTeacherId;
        }

        public void setSchoolId(int schoolId) {
            this.schoolId = schoolId;
        }

        public void setDormTeacherName(String dormTeacherName) {
            this.dormTeacherName = dormTeacherName;
        }

        /**
         * This setter takes a long to match the field's width, so passing an int widens it without
         * loss.
         */
        public void setId(long id) {
            this.id = id;
        }

        public void setHeadTeacherName(String headTeacherName) {
            this.headTeacherName = headTeacherName;
        }

        public void setDeputyTeacherName(String deputyTeacherName) {
            this.deputyTeacherName = deputyTeacherName;
        }

        public void setScName(String scName) {
            this.scName = scName;
        }

        public String getStartedTime() {
            return startedTime;
        }

        public int getDeputyTeacherId() {
            return deputyTeacherId;
        }

        public int getHeadTeacherId() {
            return headTeacherId;
        }

        public int getDormTeacherId() {
            return dormTeacherId;
        }

        public int getSchoolId() {
            return schoolId;
        }

        public String getDormTeacherName() {
            return dormTeacherName;
        }

        public long getId() {
            return id;
        }

        public String getHeadTeacherName() {
            return headTeacherName;
        }

        public String getDeputyTeacherName() {
            return deputyTeacherName;
        }

        public String getScName() {
            return scName;
        }
    }
}
