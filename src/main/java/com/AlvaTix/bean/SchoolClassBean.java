/*
 * Holds a list of DataBean rows under data. Each row is a plain record of ten fields with getters
 * and setters, with no checks or derived values.
 */
package com.AlvaTix.bean;

import java.util.List;

public class SchoolClassBean extends BaseBean{


    private List<DataBean> data;

    /**
     * Returns the stored list itself, or null if never set; edits through it change this bean.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * The three teacher ids differ in width. deputyTeacherId is int, capped at 2147483647, while
     * dormTeacherId and headTeacherId are long. The sample id 118984847823817346 is far above the
     * int cap, so it fits only the long fields.
     */
    public static class DataBean {
        /**
         * deputyTeacherId : 2
         * deputyTeacherName : null
         * dormTeacherId : 118984847823817346
         * dormTeacherName : null
         * headTeacherId : 118984847823817346
         * headTeacherName : null
         * id : 3
         * scName : 少停
         * schoolId : 1
         * startedTime : 1970-01-01 09:49:50
         */

        private int deputyTeacherId;
        /**
         * The three name fields are typed Object and are null in the sample. A set value keeps its
         * own class, so check it with instanceof before use.
         */
        private Object deputyTeacherName;
        private long dormTeacherId;
        private Object dormTeacherName;
        private long headTeacherId;
        private Object headTeacherName;
        /**
         * id and schoolId are int and read 0 when unset.
         */
        private int id;
        private String scName;
        private int schoolId;
        /**
         * Held as text; nothing here parses it or checks its format.
         */
        private String startedTime;

        public int getDeputyTeacherId() {
            return deputyTeacherId;
        }

        public void setDeputyTeacherId(int deputyTeacherId) {
            this.deputyTeacherId = deputyTeacherId;
        }

        public Object getDeputyTeacherName() {
            return deputyTeacherName;
        }

        public void setDeputyTeacherName(Object deputyTeacherName) {
            this.deputyTeacherName = deputyTeacherName;
        }

        public long getDormTeacherId() {
            return dormTeacherId;
        }

        public void setDormTeacherId(long dormTeacherId) {
            this.dormTeacherId = dormTeacherId;
        }

        public Object getDormTeacherName() {
            return dormTeacherName;
        }

        public void setDormTeacherName(Object dormTeacherName) {
            this.dormTeacherName = dormTeacherName;
        }

        public long getHeadTeacherId() {
            return headTeacherId;
        }

        public void setHeadTeacherId(long headTeacherId) {
            this.headTeacherId = headTeacherId;
        }

        public Object getHeadTeacherName() {
            return headTeacherName;
        }

        public void setHeadTeacherName(Object headTeacherName) {
            this.headTeacherName = headTeacherName;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getScName() {
            return scName;
        }

        public void setScName(String scName) {
            this.scName = scName;
        }

        public int getSchoolId() {
            return schoolId;
        }

        public void setSchoolId(int schoolId) {
            this.schoolId = schoolId;
        }

        public String getStartedTime() {
            return startedTime;
        }

        public void setStartedTime(String startedTime) {
            this.startedTime = startedTime;
        }
    }
}
