/*
 * Holds a list of person records, each with profile fields plus an isSelected flag that no other
 * field depends on. The flag starts false on every new record and changes only through
 * setSelected, so selection can be toggled without changing any other field. The bean and its
 * records only store and return the values and references they are given.
 */
package com.AlvaTix.bean.response;

import com.AlvaTix.bean.BaseBean;

import java.util.List;

public class PeopleSelect extends BaseBean {

    private List<DataEntity> data;

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    public List<DataEntity> getData() {
        return data;
    }

    /**
     * Non-static inner class, so each record holds a reference to its enclosing PeopleSelect and
     * must be created through one.
     */
    public class DataEntity {

        private String jobName;
        private int userSex;
        /**
         * A double, so fractional values are kept, unlike the int and long fields around it.
         */
        private double hours;
        private String headUrl;
        private String mobile;
        private int type;
        private String userName;
        /**
         * An int rather than a long like createTime, so it holds at most a 32-bit value.
         */
        private int birthDate;
        private String classz;
        private String password;
        private long createTime;
        private int schoolId;
        /**
         * A long here, whereas the other response beans alongside it use int ids.
         */
        private long id;
        private String niceName;
        private int status;
        /**
         * Wildcard list despite the singular name, read back as Object; menuIds works the same
         * way.
         */
        private List<?> roleId;
        private List<?> menuIds;
        private String scName;
        private String outTime;
        /**
         * Starts false on each new record. Because the getter is isSelected and the setter is
         * setSelected, a JavaBeans reader sees a boolean property named selected, not isSelected.
         */
        private boolean isSelected = false;

        public boolean isSelected() {
            return isSelected;
        }

        /**
         * Assigns the field by its bare name because the parameter is called selected, so no this.
         * prefix is needed to tell the two apart.
         */
        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        public String getScName() {
            return scName;
        }

        public void setScName(String scName) {
            this.scName = scName;
        }

        public void setJobName(String jobName) {
            this.jobName = jobName;
        }

        public void setUserSex(int userSex) {
            this.userSex = userSex;
        }

        public void setHours(double hours) {
            this.hours = hours;
        }

        public void setRoleId(List<?> roleId) {
            this.roleId = roleId;
        }

        public void setHeadUrl(String headUrl) {
            this.headUrl = headUrl;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public void setBirthDate(int birthDate) {
            this.birthDate = birthDate;
        }

        public void setClassz(String classz) {
            this.classz = classz;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setSchoolId(int schoolId) {
            this.schoolId = schoolId;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setNiceName(String niceName) {
            this.niceName = niceName;
        }

        public void setMenuIds(List<?> menuIds) {
            this.menuIds = menuIds;
        }

        public String getOutTime() {
            return outTime;
        }

        public void setOutTime(String outTime) {
            this.outTime = outTime;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getJobName() {
            return jobName;
        }

        public int getUserSex() {
            return userSex;
        }

        public double getHours() {
            return hours;
        }

        public List<?> getRoleId() {
            return roleId;
        }

        public String getHeadUrl() {
            return headUrl;
        }

        public String getMobile() {
            return mobile;
        }

        public int getType() {
            return type;
        }

        public String getUserName() {
            return userName;
        }

        public int getBirthDate() {
            return birthDate;
        }

        public String getClassz() {
            return classz;
        }

        public String getPassword() {
            return password;
        }

        public long getCreateTime() {
            return createTime;
        }

        public int getSchoolId() {
            return schoolId;
        }

        public long getId() {
            return id;
        }

        public String getNiceName() {
            return niceName;
        }

        public List<?> getMenuIds() {
            return menuIds;
        }

        public int getStatus() {
            return status;
        }
    }
}
