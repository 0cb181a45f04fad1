/*
 * Response shape holding a list of entries, each with six text fields: babyName, familyName,
 * relationship, mobile, feedback and followUp. The class extends BaseBean and adds only the data
 * list; entries are plain holders filled through setters and read through getters, with no checks
 * on any value.
 */
package com.AlvaTix.bean;

import java.util.List;

/**
 * 缴费记录
 */
public class PaymentRecordBean extends BaseBean {

    /**
     * Null until setData is called; the list passed in is kept by reference, not copied.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One entry; every field starts null and is returned exactly as last set.
     */
    public static class DataBean {

        private String babyName;
        private String familyName;
        private String relationship;
        private String mobile;
        private String feedback;
        private String followUp;

        public String getBabyName() {
            return babyName;
        }

        public void setBabyName(String babyName) {
            this.babyName = babyName;
        }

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

        public String getFeedback() {
            return feedback;
        }

        public void setFeedback(String feedback) {
            this.feedback = feedback;
        }

        public String getFollowUp() {
            return followUp;
        }

        public void setFollowUp(String followUp) {
            this.followUp = followUp;
        }
    }
}
