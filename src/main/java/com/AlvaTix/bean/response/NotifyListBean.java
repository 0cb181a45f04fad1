/*
 * Holds the response for a list of notices, each entry carrying the same fields as the
 * single-notice detail bean apart from readStatus, which is an int here. The outer bean stores
 * whatever list it is handed and returns that same reference. An empty list, a null, or a list
 * later changed by its owner all pass straight through to callers.
 */
package com.AlvaTix.bean.response;

import com.AlvaTix.bean.BaseBean;

import java.util.List;

public class NotifyListBean extends BaseBean {

    private List<DataEntity> data;

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    public List<DataEntity> getData() {
        return data;
    }

    /**
     * Non-static inner class: every entry holds a hidden reference to the NotifyListBean it was
     * created through, and outside code must write listBean.new DataEntity() to build one.
     */
    public class DataEntity {

        /**
         * An int here, so an unset status reads as 0, whereas the String version in
         * NotifyDetailsBean reads as null.
         */
        private int readStatus;
        private int msgType;
        private String fileUrls;
        private int noticeType;
        private String title;
        private String userId;
        private String content;
        private String createrName;
        /**
         * Wildcard list: callers read elements as Object and must cast, and cannot add anything
         * other than null through this type; userIds behaves the same way.
         */
        private List<?> noticeUsers;
        private String createrHeadUrl;
        /**
         * Held as a long, matching its setter and getter, so a value wider than 32 bits survives
         * the round trip.
         */
        private long createTime;
        private int createId;
        private String extra;
        private List<?> userIds;
        private String createrJobName;
        private int id;
        private int categoryId;

        public void setReadStatus(int readStatus) {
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
         * Keeps the passed list by reference with no copy, so the caller and this entry share one
         * list.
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

        public int getReadStatus() {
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
