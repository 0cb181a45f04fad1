/*
 * Carries the detail of a single entry with avatar, babyName and relationship texts, content,
 * images, a creation time, a suggestType and a transStatus as ints, a reply content and a reaply
 * list. Unlike most beans in this package, the payload class is static and nested. Its accessors
 * are written as a getter followed by a setter for each field.
 */
package com.AlvaTix.bean.response;

import com.AlvaTix.bean.BaseBean;

import java.util.List;

public class ComplaintProposalsDetailBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * DataBean is static, so it can be created on its own with new
     * ComplaintProposalsDetailBean.DataBean() and holds no reference to an outer bean.
     */
    public static class DataBean {
        private String avatar;
        private String babyName;
        private String content;
        /**
         * createTime is a long number rather than formatted text, and this class does not fix its
         * unit. Narrowing it to int would cut off large values.
         */
        private long createTime;
        private int id;
        /**
         * imgUrls and replyContent are typed Object, so callers must check the runtime type with
         * instanceof before casting. Either one stays null if it is never set.
         */
        private Object imgUrls;
        private String relationship;
        private Object replyContent;
        private int schoolId;
        private int suggestType;
        private int transStatus;
        private List<?> reaply;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getBabyName() {
            return babyName;
        }

        public void setBabyName(String babyName) {
            this.babyName = babyName;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public Object getImgUrls() {
            return imgUrls;
        }

        public void setImgUrls(Object imgUrls) {
            this.imgUrls = imgUrls;
        }

        public String getRelationship() {
            return relationship;
        }

        public void setRelationship(String relationship) {
            this.relationship = relationship;
        }

        public Object getReplyContent() {
            return replyContent;
        }

        public void setReplyContent(Object replyContent) {
            this.replyContent = replyContent;
        }

        public int getSchoolId() {
            return schoolId;
        }

        public void setSchoolId(int schoolId) {
            this.schoolId = schoolId;
        }

        public int getSuggestType() {
            return suggestType;
        }

        public void setSuggestType(int suggestType) {
            this.suggestType = suggestType;
        }

        public int getTransStatus() {
            return transStatus;
        }

        public void setTransStatus(int transStatus) {
            this.transStatus = transStatus;
        }

        public List<?> getReaply() {
            return reaply;
        }

        public void setReaply(List<?> reaply) {
            this.reaply = reaply;
        }
    }
}
