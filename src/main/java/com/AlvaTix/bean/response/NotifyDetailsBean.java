/*
 * Holds the response for a single notice: one data object rather than a list, carrying the
 * notice's text, sender fields, recipients and timestamps. Every accessor reads or writes its
 * field directly, with no checks, conversion or defaults beyond Java's own (null for objects, zero
 * for numbers). As a result, an absent value and a real zero cannot be told apart for the int and
 * long fields.
 */
package com.AlvaTix.bean.response;

import com.AlvaTix.bean.BaseBean;

import java.util.List;

public class NotifyDetailsBean extends BaseBean {

    private DataEntity data;

    public void setData(DataEntity data) {
        this.data = data;
    }

    public DataEntity getData() {
        return data;
    }

    /**
     * Inner, non-static class, so creating it from outside the bean needs an existing outer
     * instance, as in bean.new DataEntity().
     */
    public class DataEntity {

        /**
         * Kept as a String here, whereas the list entry in NotifyListBean stores readStatus as an
         * int, so the value cannot be passed between the two views without conversion.
         */
        private String readStatus;
        private int msgType;
        private String fileUrls;
        private int noticeType;
        private String title;
        private String userId;
        private String content;
        private String createrName;
        /**
         * Declared with an unbounded wildcard, so elements come back as Object and only null can
         * be added through this reference; userIds behaves the same way.
         */
        private List<?> noticeUsers;
        private String createrHeadUrl;
        private long createTime;
        private int createId;
        /**
         * Stored and returned as a raw String; nothing in this class parses it.
         */
        private String extra;
        private List<?> userIds;
        private String createrJobName;
        private int id;
        private int categoryId;

        public void setReadStatus(String readStatus) {
            this.readStatus = readStatus;
        }

        public void setMsgType(int msgType) {
            this.msgType = msgType;
        }

        public void setFileUrls(String fileUrls) {
            this.fileUrls = fileUrls;
        }

        public void setNoticeType(int noticeType) {
            this.noticeType = noticeType;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setCreaterName(String createrName) {
            this.createrName = createrName;
        }

        /**
         * Stores the caller's list itself, not a copy, so later edits to that list show through
         * getNoticeUsers.
         */
        public void setNoticeUsers(List<?> noticeUsers) {
            this.noticeUsers = noticeUsers;
        }

        public void setCreaterHeadUrl(String createrHeadUrl) {
            this.createrHeadUrl = createrHeadUrl;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setCreateId(int createId) {
            this.createId = createId;
        }

        public void setExtra(String extra) {
            this.extra = extra;
        }

        public void setUserIds(List<?> userIds) {
            this.userIds = userIds;
        }

        public void setCreaterJobName(String createrJobName) {
            this.createrJobName = createrJobName;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setCategoryId(int categoryId) {
            this.categoryId = categoryId;
        }

        public String getReadStatus() {
            return readStatus;
        }

        public int getMsgType() {
            return msgType;
        }

        public String getFileUrls() {
            return fileUrls;
        }

        public int getNoticeType() {
            return noticeType;
        }

        public String getTitle() {
            return title;
        }

        public String getUserId() {
            return userId;
        }

        public String getContent() {
            return content;
        }

        public String getCreaterName() {
            return createrName;
        }

        public List<?> getNoticeUsers() {
            return noticeUsers;
        }

        public String getCreaterHeadUrl() {
            return createrHeadUrl;
        }

        public long getCreateTime() {
            return createTime;
        }

        public int getCreateId() {
            return createId;
        }

        public String getExtra() {
            return extra;
        }

        public List<?> getUserIds() {
            return userIds;
        }

        public String getCreaterJobName() {
            return createrJobName;
        }

        public int getId() {
            return id;
        }

        public int getCategoryId() {
            return categoryId;
        }
    }
}
