/*
 * Response holder extending BaseBean whose single data field bundles five lists: schoolClass,
 * commonInputs, divideoType, departments and schoolSwitch. Each nested record is a non-static
 * inner class, so the types form a chain DivideoListBean, then DataEntity, then SchoolClassEntity
 * or DepartmentsEntity, then UsersEntity, and building a record by hand needs an instance of each
 * enclosing level first. Accessors store and return references as given, with no copying, checks
 * or initial values, so unset objects and lists read as null and unset int fields as 0. The two
 * UsersEntity types share one set of field names but are separate classes.
 */
package com.AlvaTix.rpg.bean;

import com.AlvaTix.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

public class DivideoListBean extends BaseBean
{

    /**
     * A single DataEntity rather than a list; until setData runs getData returns null, so code
     * reading a nested list has to check this level and the list itself.
     */
    private DataEntity data;

    public void setData(DataEntity data) {
        this.data = data;
    }

    public DataEntity getData() {
        return data;
    }

    /**
     * Being a non-static inner class, each instance carries a hidden reference to the
     * DivideoListBean that created it; outside that class one is made with bean.new DataEntity().
     */
    public class DataEntity implements Serializable
    {
        /**
         * The five lists are independent: nothing in this class links a SchoolClassEntity to a
         * DepartmentsEntity or checks that ids or counts agree across lists.
         */
        private List<SchoolClassEntity> schoolClass;
        private List<CommonInputsEntity> commonInputs;
        private List<DivideoTypeEntity> divideoType;
        /**
         * departments and schoolClass hold different record types even though both carry id,
         * setName, bid, setType, fen and users, so one list cannot be assigned to the other.
         */
        private List<DepartmentsEntity> departments;
        private List<SchoolSwitchEntity> schoolSwitch;
        /**
         * Setters keep the caller's list object itself, so adding to or clearing that list
         * afterwards changes what the matching getter returns.
         */
        public void setSchoolClass(List<SchoolClassEntity> schoolClass) {
            this.schoolClass = schoolClass;
        }

        public void setDivideoType(List<DivideoTypeEntity> divideoType) {
            this.divideoType = divideoType;
        }

        public void setDepartments(List<DepartmentsEntity> departments) {
            this.departments = departments;
        }

        public void setSchoolSwitch(List<SchoolSwitchEntity> schoolSwitch) {
            this.schoolSwitch = schoolSwitch;
        }

        public void setCommonInputs(List<CommonInputsEntity> commonInputs) {
            this.commonInputs = commonInputs;
        }

        /**
         * Getters hand back the stored list, not a copy; a caller that modifies it changes the
         * contents seen by every other reader of this DataEntity.
         */
        public List<SchoolClassEntity> getSchoolClass() {
            return schoolClass;
        }

        public List<DivideoTypeEntity> getDivideoType() {
            return divideoType;
        }

        public List<DepartmentsEntity> getDepartments() {
            return departments;
        }

        public List<SchoolSwitchEntity> getSchoolSwitch() {
            return schoolSwitch;
        }

        public List<CommonInputsEntity> getCommonInputs() {
            return commonInputs;
        }
        /**
         * Nested one level below DataEntity: an instance needs an enclosing DataEntity, as in
         * data.new SchoolClassEntity(), and through it a DivideoListBean.
         */
        public class SchoolClassEntity implements Serializable
        {
            private int id;
            private String setName;
            private String bid;
            /**
             * Here bid, setType and fen are Strings, whereas DepartmentsEntity declares the same
             * names as int; moving a fen of "12" from here to there needs Integer.parseInt to give
             * 12, and text such as "12.5" or "" would throw NumberFormatException.
             */
            private String setType;
            private String fen;
            /**
             * The element type is SchoolClassEntity.UsersEntity declared below, not the
             * DepartmentsEntity.UsersEntity that shares its simple name.
             */
            private List<UsersEntity> users;

            public void setId(int id) {
                this.id = id;
            }

            public void setSetName(String setName) {
                this.setName = setName;
            }

            public void setBid(String bid) {
                this.bid = bid;
            }

            public void setSetType(String setType) {
                this.setType = setType;
            }

            public void setFen(String fen) {
                this.fen = fen;
            }

            /**
             * A null argument is accepted and stored, after which getUsers returns null rather
             * than an empty list.
             */
            public void setUsers(List<UsersEntity> users) {
                this.users = users;
            }

            public int getId() {
                return id;
            }

            public String getSetName() {
                return setName;
            }

            public String getBid() {
                return bid;
            }

            public String getSetType() {
                return setType;
            }

            public String getFen() {
                return fen;
            }

            public List<UsersEntity> getUsers() {
                return users;
            }
            /**
             * Innermost level: creating one needs a SchoolClassEntity, as in schoolClass.new
             * UsersEntity(). It has the same 22 field names and types as
             * DepartmentsEntity.UsersEntity but is a distinct class, so neither can be assigned or
             * cast to the other.
             */
            public class UsersEntity implements Serializable
            {
                /**
                 * id is the only primitive field here, so an unset id reads as 0 and cannot be
                 * told apart from a real 0, while every other unset field reads as null.
                 */
                private int id;
                private String userName;
                private String fen;
                private String headUrl;
                private String classz;
                private String scName;
                private String type;
                private String userSex;
                /**
                 * hours, createTime, outTime and birthDate are kept as Strings, so any date or
                 * time arithmetic needs the caller to parse them first.
                 */
                private String hours;
                private String createTime;
                private String schoolId;
                private String mobile;
                private String jobName;
                private String status;
                private String password;
                private String niceName;
                private String outTime;
                private String birthDate;
                private String userProfile;
                private String schoolName;
                /**
                 * menuIds and roleId are List<?>: elements come back as Object, and no non-null
                 * element can be added through this reference.
                 */
                private List<?> menuIds;
                private List<?> roleId;

                public void setId(int id) {
                    this.id = id;
                }

                public void setUserName(String userName) {
                    this.userName = userName;
                }

                public void setFen(String fen) {
                    this.fen = fen;
                }

                public void setHeadUrl(String headUrl) {
                    this.headUrl = headUrl;
                }

                public void setClassz(String classz) {
                    this.classz = classz;
                }

                public void setScName(String scName) {
                    this.scName = scName;
                }

                public void setType(String type) {
                    this.type = type;
                }

                public void setUserSex(String userSex) {
                    this.userSex = userSex;
                }

                public void setHours(String hours) {
                    this.hours = hours;
                }

                public void setCreateTime(String createTime) {
                    this.createTime = createTime;
                }

                public void setSchoolId(String schoolId) {
                    this.schoolId = schoolId;
                }

                public void setMobile(String mobile) {
                    this.mobile = mobile;
                }

                public void setJobName(String jobName) {
                    this.jobName = jobName;
                }

                public void setStatus(String status) {
                    this.status = status;
                }

                public void setPassword(String password) {
                    this.password = password;
                }

                public void setNiceName(String niceName) {
                    this.niceName = niceName;
                }

                public void setOutTime(String outTime) {
                    this.outTime = outTime;
                }

                public void setBirthDate(String birthDate) {
                    this.birthDate = birthDate;
                }

                public void setUserProfile(String userProfile) {
                    this.userProfile = userProfile;
                }

                public void setSchoolName(String schoolName) {
                    this.schoolName = schoolName;
                }

                public void setMenuIds(List<?> menuIds) {
                    this.menuIds = menuIds;
                }

                public void setRoleId(List<?> roleId) {
                    this.roleId = roleId;
                }

                public int getId() {
                    return id;
                }

                public String getUserName() {
                    return userName;
                }

                public String getFen() {
                    return fen;
                }

                public String getHeadUrl() {
                    return headUrl;
                }

                public String getClassz() {
                    return classz;
                }

                public String getScName() {
                    return scName;
                }

                public String getType() {
                    return type;
                }

                public String getUserSex() {
                    return userSex;
                }

                public String getHours() {
                    return hours;
                }

                public String getCreateTime() {
                    return createTime;
                }

                public String getSchoolId() {
                    return schoolId;
                }

                public String getMobile() {
                    return mobile;
                }

                public String getJobName() {
                    return jobName;
                }

                public String getStatus() {
                    return status;
                }

                public String getPassword() {
                    return password;
                }

                public String getNiceName() {
                    return niceName;
                }

                public String getOutTime() {
                    return outTime;
                }

                public String getBirthDate() {
                    return birthDate;
                }

                public String getUserProfile() {
                    return userProfile;
                }

                public String getSchoolName() {
                    return schoolName;
                }

                public List<?> getMenuIds() {
                    return menuIds;
                }

                public List<?> getRoleId() {
                    return roleId;
                }
            }
        }

        /**
         * DivideoTypeEntity and SchoolSwitchEntity declare the same three fields, a String name,
         * an int type and a String fen, yet are separate classes; a List<DivideoTypeEntity> cannot
         * be passed where a List<SchoolSwitchEntity> is expected.
         */
        public class DivideoTypeEntity implements Serializable
        {
            private String name;
            /**
             * type is an int, so a missing value reads as 0, while a missing name or fen reads as
             * null.
             */
            private int type;
            private String fen;

            public void setName(String name) {
                this.name = name;
            }

            public void setType(int type) {
                this.type = type;
            }

            public void setFen(String fen) {
                this.fen = fen;
            }

            public String getName() {
                return name;
            }

            public int getType() {
                return type;
            }

            public String getFen() {
                return fen;
            }
        }

        /**
         * Shares SchoolClassEntity's field names but stores bid, setType and fen as int, so each
         * of these reads as 0 instead of null when not set.
         */
        public class DepartmentsEntity implements Serializable
        {
            private int id;
            private String setName;
            private int bid;
            private int setType;
            private int fen;
            /**
             * The element type resolves to DepartmentsEntity.UsersEntity declared below, whose
             * instances each need an enclosing DepartmentsEntity, as in dept.new UsersEntity().
             */
            private List<UsersEntity> users;

            public void setId(int id) {
                this.id = id;
            }

            public void setSetName(String setName) {
                this.setName = setName;
            }

            public void setBid(int bid) {
                this.bid = bid;
            }

            public void setSetType(int setType) {
                this.setType = setType;
            }

            public void setFen(int fen) {
                this.fen = fen;
            }

            public void setUsers(List<UsersEntity> users) {
                this.users = users;
            }

            public int getId() {
                return id;
            }

            public String getSetName() {
                return setName;
            }

            public int getBid() {
                return bid;
            }

            public int getSetType() {
                return setType;
            }

            public int getFen() {
                return fen;
            }

            public List<UsersEntity> getUsers() {
                return users;
            }

            /**
             * Same field names and types as SchoolClassEntity.UsersEntity, declared in a different
             * order; order does not change how the accessors behave, but copying between the two
             * classes has to go field by field.
             */
            public class UsersEntity implements Serializable
            {
                private int id;
                private String niceName;
                private String headUrl;
                private String userProfile;
                private String mobile;
                private String scName;
                private String type;
                private String birthDate;
                private String createTime;
                private String schoolId;
                private String schoolName;
                private String jobName;
                private String hours;
                private String userName;
                private String status;
                private String classz;
                private String userSex;
                private String password;
                /**
                 * fen is a String in this record while the enclosing DepartmentsEntity keeps its
                 * own fen as an int, so comparing the two needs a conversion such as
                 * Integer.parseInt, which throws NumberFormatException on non-numeric text.
                 */
                private String fen;
                private String outTime;
                /**
                 * Wildcard lists: any list can be stored, but elements read back only as Object.
                 */
                private List<?> roleId;
                private List<?> menuIds;

                public void setId(int id) {
                    this.id = id;
                }

                public void setNiceName(String niceName) {
                    this.niceName = niceName;
                }

                public void setHeadUrl(String headUrl) {
                    this.headUrl = headUrl;
                }

                public void setUserProfile(String userProfile) {
                    this.userProfile = userProfile;
                }

                public void setMobile(String mobile) {
                    this.mobile = mobile;
                }

                public void setScName(String scName) {
                    this.scName = scName;
                }

                public void setType(String type) {
                    this.type = type;
                }

                public void setBirthDate(String birthDate) {
                    this.birthDate = birthDate;
                }

                public void setCreateTime(String createTime) {
                    this.createTime = createTime;
                }

                public void setSchoolId(String schoolId) {
                    this.schoolId = schoolId;
                }

                public void setSchoolName(String schoolName) {
                    this.schoolName = schoolName;
                }

                public void setJobName(String jobName) {
                    this.jobName = jobName;
                }

                public void setHours(String hours) {
                    this.hours = hours;
                }

                public void setUserName(String userName) {
                    this.userName = userName;
                }

                public void setStatus(String status) {
                    this.status = status;
                }

                public void setClassz(String classz) {
                    this.classz = classz;
                }

                public void setUserSex(String userSex) {
                    this.userSex = userSex;
                }

                public void setPassword(String password) {
                    this.password = password;
                }

                public void setFen(String fen) {
                    this.fen = fen;
                }

                public void setOutTime(String outTime) {
                    this.outTime = outTime;
                }

                public void setRoleId(List<?> roleId) {
                    this.roleId = roleId;
                }

                public void setMenuIds(List<?> menuIds) {
                    this.menuIds = menuIds;
                }

                public int getId() {
                    return id;
                }

                public String getNiceName() {
                    return niceName;
                }

                public String getHeadUrl() {
                    return headUrl;
                }

                public String getUserProfile() {
                    return userProfile;
                }

                public String getMobile() {
                    return mobile;
                }

                public String getScName() {
                    return scName;
                }

                public String getType() {
                    return type;
                }

                public String getBirthDate() {
                    return birthDate;
                }

                public String getCreateTime() {
                    return createTime;
                }

                public String getSchoolId() {
                    return schoolId;
                }

                public String getSchoolName() {
                    return schoolName;
                }

                public String getJobName() {
                    return jobName;
                }

                public String getHours() {
                    return hours;
                }

                public String getUserName() {
                    return userName;
                }

                public String getStatus() {
                    return status;
                }

                public String getClassz() {
                    return classz;
                }

                public String getUserSex() {
                    return userSex;
                }

                public String getPassword() {
                    return password;
                }

                public String getFen() {
                    return fen;
                }

                public String getOutTime() {
                    return outTime;
                }

                public List<?> getRoleId() {
                    return roleId;
                }

                public List<?> getMenuIds() {
                    return menuIds;
                }
            }
        }

        /**
         * Same shape as DivideoTypeEntity above, and like the other records here a non-static
         * inner class of DataEntity, so it needs a DataEntity instance to be created.
         */
        public class SchoolSwitchEntity implements Serializable
        {

            private String name;
            private int type;
            private String fen;

            public void setName(String name) {
                this.name = name;
            }

            public void setType(int type) {
                this.type = type;
            }

            public void setFen(String fen) {
                this.fen = fen;
            }

            public String getName() {
                return name;
            }

            public int getType() {
                return type;
            }

            public String getFen() {
                return fen;
            }
        }

        /**
         * The only record in DataEntity with three int fields, id, sId and counts; all read as 0
         * when absent, while changeName and prName read as null.
         */
        public class CommonInputsEntity implements Serializable
        {
            private String changeName;
            private int counts;
            private String prName;
            private int id;
            private int sId;

            public void setChangeName(String changeName) {
                this.changeName = changeName;
            }

            public void setCounts(int counts) {
                this.counts = counts;
            }

            public void setPrName(String prName) {
                this.prName = prName;
            }

            public void setId(int id) {
                this.id = id;
            }

            /**
             * Under the JavaBeans naming rules the accessor pair setSId and getSId maps to a
             * property named SId, because a name whose first two letters are capitals is not
             * decapitalized; the field itself is sId.
             */
            public void setSId(int sId) {
                this.sId = sId;
            }

            public String getChangeName() {
                return changeName;
            }

            public int getCounts() {
                return counts;
            }

            public String getPrName() {
                return prName;
            }

            public int getId() {
                return id;
            }

            public int getSId() {
                return sId;
            }
        }
    }
}
