/*
 * Holds a list of buses. Each entry has a busId, bus code and number strings, a line name, a
 * title, up and down send time strings, and driver and teacher details. The six driver and teacher
 * fields are typed Object, so the bean accepts any value there and callers must check the runtime
 * type before using one.
 */
package com.AlvaTix.bean.response;

import com.AlvaTix.bean.BaseBean;

import java.util.List;

public class BusList extends BaseBean {

    /**
     * Null until setData; the passed list is stored as is.
     */
    private List<DataEntity> data;

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    public List<DataEntity> getData() {
        return data;
    }

    /**
     * Non-static inner class; in code it is built as outer.new DataEntity(). Unlike most beans
     * here, each getter sits directly above its setter.
     */
    public class DataEntity {
        private String busCode;
        private int busId;
        private String busNum;
        /**
         * Kept as a raw string, as is upSendTime; nothing here parses them.
         */
        private String downSendTime;
        /**
         * Typed Object, so null, a String, a number or another object all fit. Calling toString on
         * a null value throws, so check for null first.
         */
        private Object driver;
        private Object driverId;
        private Object driverPhone;
        private String lineName;
        private Object teacher;
        private Object teacherId;
        private Object teacherPhone;
        private String title;
        private String upSendTime;

        public String getBusCode() {
            return busCode;
        }

        public void setBusCode(String busCode) {
            this.busCode = busCode;
        }

        public int getBusId() {
            return busId;
        }

        public void setBusId(int busId) {
            this.busId = busId;
        }

        public String getBusNum() {
            return busNum;
        }

        public void setBusNum(String busNum) {
            this.busNum = busNum;
        }

        public String getDownSendTime() {
            return downSendTime;
        }

        public void setDownSendTime(String downSendTime) {
            this.downSendTime = downSendTime;
        }

        /**
         * Returns the stored Object unchanged; no conversion to String is done.
         */
        public Object getDriver() {
            return driver;
        }

        public void setDriver(Object driver) {
            this.driver = driver;
        }

        public Object getDriverId() {
            return driverId;
        }

        public void setDriverId(Object driverId) {
            this.driverId = driverId;
        }

        public Object getDriverPhone() {
            return driverPhone;
        }

        public void setDriverPhone(Object driverPhone) {
            this.driverPhone = driverPhone;
        }

        public String getLineName() {
            return lineName;
        }

        public void setLineName(String lineName) {
            this.lineName = lineName;
        }

        public Object getTeacher() {
            return teacher;
        }

        public void setTeacher(Object teacher) {
            this.teacher = teacher;
        }

        public Object getTeacherId() {
            return teacherId;
        }

        public void setTeacherId(Object teacherId) {
            this.teacherId = teacherId;
        }

        public Object getTeacherPhone() {
            return teacherPhone;
        }

        public void setTeacherPhone(Object teacherPhone) {
            this.teacherPhone = teacherPhone;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getUpSendTime() {
            return upSendTime;
        }

        public void setUpSendTime(String upSendTime) {
            this.upSendTime = upSendTime;
        }
    }
}
