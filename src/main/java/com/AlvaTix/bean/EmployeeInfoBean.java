/*
 * Holds one employee's record: a name, an avatar link and a mobile number at the top, with the
 * wider profile nested in userProfile. A caller reads data, then userProfile, and either may be
 * null. The profile mixes text fields with two long-valued dates, and keeps salary as a string.
 */
package com.AlvaTix.bean;

/**
 * 员工档案
 */
public class EmployeeInfoBean extends BaseBean {

    private EmployeeInfomationBean data;

    public EmployeeInfomationBean getData() {
        return data;
    }

    public void setData(EmployeeInfomationBean data) {
        this.data = data;
    }

    public static class EmployeeInfomationBean {

        private String userName;
        private String headUrl;
        private String mobile;
        /**
         * Profile fields sit one level down, so reading them needs a null check on this object as
         * well as on data.
         */
        private UserProfileBean userProfile;

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getHeadUrl() {
            return headUrl;
        }

        public void setHeadUrl(String headUrl) {
            this.headUrl = headUrl;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public UserProfileBean getUserProfile() {
            return userProfile;
        }

        public void setUserProfile(UserProfileBean userProfile) {
            this.userProfile = userProfile;
        }

        public static class UserProfileBean {

            /**
             * place, eduName, firstEduName and major are plain text and stay null when the
             * response omits them.
             */
            private String place;
            private String eduName;
            private String firstEduName;
            private String major;
            /**
             * born and chekinTime are longs with no unit fixed here. An absent value reads as 0
             * rather than null, so a missing date cannot be told apart from a real 0.
             */
            private long born;
            /**
             * idCard and emergPhone are strings, so leading zeros and formatting characters are
             * kept as received.
             */
            private String idCard;
            /**
             * The emergency contact is split into a name and a phone field.
             */
            private String emergUserName;
            private String emergPhone;
            private String school;
            /**
             * school and professionalTitle are free text.
             */
            private String professionalTitle;
            private long chekinTime;
            /**
             * Salary is a String, not a number, so any arithmetic needs parsing, and the text may
             * hold non-numeric characters.
             */
            private String salary;

            public String getPlace() {
                return place;
            }

            public void setPlace(String place) {
                this.place = place;
            }

            public String getEduName() {
                return eduName;
            }

            public void setEduName(String eduName) {
                this.eduName = eduName;
            }

            public String getFirstEduName() {
                return firstEduName;
            }

            public void setFirstEduName(String firstEduName) {
                this.firstEduName = firstEduName;
            }

            public String getMajor() {
                return major;
            }

            public void setMajor(String major) {
                this.major = major;
            }

            public long getBorn() {
                return born;
            }

            public void setBorn(long born) {
                this.born = born;
            }

            public String getIdCard() {
                return idCard;
            }

            public void setIdCard(String idCard) {
                this.idCard = idCard;
            }

            public String getEmergUserName() {
                return emergUserName;
            }

            public void setEmergUserName(String emergUserName) {
                this.emergUserName = emergUserName;
            }

            public String getEmergPhone() {
                return emergPhone;
            }

            public void setEmergPhone(String emergPhone) {
                this.emergPhone = emergPhone;
            }

            public String getSchool() {
                return school;
            }

            public void setSchool(String school) {
                this.school = school;
            }

            public String getProfessionalTitle() {
                return professionalTitle;
            }

            public void setProfessionalTitle(String professionalTitle) {
                this.professionalTitle = professionalTitle;
            }

            public long getChekinTime() {
                return chekinTime;
            }

            public void setChekinTime(long chekinTime) {
                this.chekinTime = chekinTime;
            }

            public String getSalary() {
                return salary;
            }

            public void setSalary(String salary) {
                this.salary = salary;
            }
        }
    }
}
