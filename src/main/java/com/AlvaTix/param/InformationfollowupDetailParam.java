/*
 * Holds the detail of one follow-up record: the baby's name, birthday, source and sex, a nested
 * FamilyBean with a contact's name, relationship and mobile, and a nested FollowLogBean with
 * content and status. Every field, nested ones included, is an object type, so unset values are
 * null rather than 0. The object can be filled either through the six-argument constructor or
 * through the no-argument one followed by setters.
 */
package com.AlvaTix.param;

import com.AlvaTix.bean.BaseParam;

public class InformationfollowupDetailParam extends BaseParam{
    private String babyName;
    /**
     * The birthday is a boxed Long, and its getter returns the Long itself, so a missing birthday
     * reaches callers as null and is not unboxed here.
     */
    private Long birthday;
    private String babyResource;
    private String sex;
    private FamilyBean family;
    private FollowLogBean followLog;

    public String getBabyName() {
        return babyName;
    }

    public void setBabyName(String babyName) {
        this.babyName = babyName;
    }

    public Long getBirthday() {
        return birthday;
    }

    public void setBirthday(Long birthday) {
        this.birthday = birthday;
    }

    public String getBabyResource() {
        return babyResource;
    }

    public void setBabyResource(String babyResource) {
        this.babyResource = babyResource;
    }

    public FamilyBean getFamily() {
        return family;
    }

    public void setFamily(FamilyBean family) {
        this.family = family;
    }

    public FollowLogBean getFollowLog() {
        return followLog;
    }

    public void setFollowLog(FollowLogBean followLog) {
        this.followLog = followLog;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public static class FamilyBean {
        private String familyName;
        private String relationship;
        private String mobile;

        public String getFamilyName() {
            return familyName;
        }

        public void setFamilyName(String familyName) {
            this.familyName = familyName;
        }

        public String getRelationship() {
            return relationship;
        }

        public void setRelationship(String relationship) {
            this.relationship = relationship;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }
    }

    /**
     * The arguments are stored in the order shown, and each nested bean is kept by reference, not
     * copied.
     */
    public InformationfollowupDetailParam(String babyName, Long birthday, String babyResource, String sex, FamilyBean family, FollowLogBean followLog) {
        this.babyName = babyName;
        this.birthday = birthday;
        this.babyResource = babyResource;
        this.sex = sex;
        this.family = family;
        this.followLog = followLog;
    }

    /**
     * Leaves every field null, so each one must be set before use.
     */
    public InformationfollowupDetailParam() {
    }

    /**
     * The status is kept as a String, not an int, so no numeric default applies.
     */
    public static class FollowLogBean {
        private String content;
        private String status;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
