/*
 * Holds parent-talk records as a three-level tree. The outer object, which inherits from BaseBean,
 * owns a TalkTFatherBean under data, and that holds a list of RecordsBean entries. Callers walk
 * getData(), then getRecords(), then each entry's getters. None of these methods checks or
 * converts values, so each step can yield null when its part was never set.
 */
package com.AlvaTix.bean;

import java.util.List;

/**
 * 家长约谈记录分页
 */
public class TalkToFatherBean extends BaseBean {

    /**
     * Stays null until setData runs, so callers must check it before calling getRecords.
     */
    private TalkTFatherBean data;

    public TalkTFatherBean getData() {
        return data;
    }

    public void setData(TalkTFatherBean data) {
        this.data = data;
    }

    public static class TalkTFatherBean {

        /**
         * Null, not an empty list, when never set, so callers must tell null apart from empty
         * before iterating.
         */
        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        public static class RecordsBean {

            private String familyName;
            /**
             * relationship and issueType are plain int codes with no range check. An unset one
             * reads 0, the Java default, so 0 cannot be told apart from an absent value.
             */
            private int relationship;
            private String createrName;
            private String chatTime;
            private String chatMethod;
            private int issueType;
            private String issueContent;
            private String chatResult;
            /**
             * imgUrls is one String, not a list; any splitting into separate addresses is left to
             * the caller.
             */
            private String imgUrls;

            public String getFamilyName() {
                return familyName;
            }

            public void setFamilyName(String familyName) {
                this.familyName = familyName;
            }

            public int getRelationship() {
                return relationship;
            }

            public void setRelationship(int relationship) {
                this.relationship = relationship;
            }

            public String getCreaterName() {
                return createrName;
            }

            public void setCreaterName(String createrName) {
                this.createrName = createrName;
            }

            public String getChatTime() {
                return chatTime;
            }

            public void setChatTime(String chatTime) {
                this.chatTime = chatTime;
            }

            public String getChatMethod() {
                return chatMethod;
            }

            public void setChatMethod(String chatMethod) {
                this.chatMethod = chatMethod;
            }

            public int getIssueType() {
                return issueType;
            }

            public void setIssueType(int issueType) {
                this.issueType = issueType;
            }

            public String getIssueContent() {
                return issueContent;
            }

            public void setIssueContent(String issueContent) {
                this.issueContent = issueContent;
            }

            public String getChatResult() {
                return chatResult;
            }

            public void setChatResult(String chatResult) {
                this.chatResult = chatResult;
            }

            public String getImgUrls() {
                return imgUrls;
            }

            public void setImgUrls(String imgUrls) {
                this.imgUrls = imgUrls;
            }
        }
    }
}
