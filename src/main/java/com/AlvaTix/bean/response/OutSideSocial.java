/*
 * Holds a two-level response: the data list groups entries under a sectorName, and each group's
 * list holds contact records with company, phone, email and several ids. Each level stores and
 * returns the references it receives, unchanged. Iterating means walking getData() and then each
 * group's getList(), and either may be null if its setter was never called.
 */
package com.AlvaTix.bean.response;

import com.AlvaTix.bean.BaseBean;

import java.util.List;

public class OutSideSocial extends BaseBean {

    private List<DataEntity> data;

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    public List<DataEntity> getData() {
        return data;
    }

    /**
     * Non-static inner class, so a group belongs to one OutSideSocial instance and must be created
     * through it.
     */
    public class DataEntity {

        private String sectorName;
        /**
         * Holds records of the inner ListEntity type, which itself needs a DataEntity to be
         * created, giving the chain outer.new DataEntity() then group.new ListEntity().
         */
        private List<ListEntity> list;

        public void setSectorName(String sectorName) {
            this.sectorName = sectorName;
        }

        public void setList(List<ListEntity> list) {
            this.list = list;
        }

        public String getSectorName() {
            return sectorName;
        }

        public List<ListEntity> getList() {
            return list;
        }

        /**
         * Deepest level. Its sectorName and sectorId are separate fields from the group's
         * sectorName, and nothing here keeps them in step, so a record can report a different
         * sector than the group holding it.
         */
        public class ListEntity {

            private String jobName;
            private int sectorId;
            private String business;
            /**
             * Kept as a String, so leading zeros and symbols stay exactly as given instead of
             * being lost to a numeric type.
             */
            private String phone;
            private int schoolId;
            private int bizId;
            private String company;
            private String remark;
            private int id;
            private String sectorName;
            private String contacts;
            private String email;

            public void setJobName(String jobName) {
                this.jobName = jobName;
            }

            public void setSectorId(int sectorId) {
                this.sectorId = sectorId;
            }

            public void setBusiness(String business) {
                this.business = business;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public void setSchoolId(int schoolId) {
                this.schoolId = schoolId;
            }

            public void setBizId(int bizId) {
                this.bizId = bizId;
            }

            public void setCompany(String company) {
                this.company = company;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setSectorName(String sectorName) {
                this.sectorName = sectorName;
            }

            public void setContacts(String contacts) {
                this.contacts = contacts;
            }

            public void setEmail(String email) {
                this.email = email;
            }

            public String getJobName() {
                return jobName;
            }

            public int getSectorId() {
                return sectorId;
            }

            public String getBusiness() {
                return business;
            }

            public String getPhone() {
                return phone;
            }

            public int getSchoolId() {
                return schoolId;
            }

            public int getBizId() {
                return bizId;
            }

            public String getCompany() {
                return company;
            }

            public String getRemark() {
                return remark;
            }

            public int getId() {
                return id;
            }

            public String getSectorName() {
                return sectorName;
            }

            public String getContacts() {
                return contacts;
            }

            public String getEmail() {
                return email;
            }
        }
    }
}
