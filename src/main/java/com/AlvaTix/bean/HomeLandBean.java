/*
 * Models one page of the feed reply: data holds pages and the records of that page, and each
 * record nests two lists, linkesCircles and rplys. Every class is a mutable holder with getters
 * and setters and no logic, so nothing checks that records is non-empty, that pages matches
 * anything, or that reply ids point at real entries. Object fields and lists start null and ints
 * start 0 until set, so callers walking records, linkesCircles or rplys must null-check each
 * level.
 */
package com.AlvaTix.bean;

import java.util.List;

/**
 * 动态（家园圈）分页列表
 */
public class HomeLandBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * pages is a total only; no current page index is stored here, so a caller paging through
         * must keep its own counter and compare it with pages.
         */
        private int pages;
        /**
         * setRecords replaces the list outright, so accumulating records across pages is up to the
         * caller.
         */
        private List<RecordsBean> records;

        public int getPages() {
            return pages;
        }

        public void setPages(int pages) {
            this.pages = pages;
        }

        public List<RecordsBean> getRecords() {
            return records;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        /**
         * One feed entry with its author fields (createId, createName, haedUrl, schoolName), its
         * text and image, and its two nested lists.
         */
        public static class RecordsBean {

            private int id;
            private int createId;
            private String createName;
            /**
             * The spelling haedUrl is shared by the field and both accessors, so a rename has to
             * change all three together.
             */
            private String haedUrl;
            private String schoolName;
            private String content;
            /**
             * imageUrl is a single String; nothing here splits or checks it.
             */
            private String imageUrl;
            /**
             * createTime is a String here, whereas the follow-up beans hold createTime as a long,
             * so the two cannot share formatting code unchanged.
             */
            private String createTime;
            /**
             * Each LinkesCirclesBean pairs a userId with a userName; duplicate users are not
             * filtered out.
             */
            private List<LinkesCirclesBean> linkesCircles;
            /**
             * Each RplysBean names both a creator and a replyer, so one entry carries two people.
             */
            private List<RplysBean> rplys;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getCreateId() {
                return createId;
            }

            public void setCreateId(int createId) {
                this.createId = createId;
            }

            public String getCreateName() {
                return createName;
            }

            public void setCreateName(String createName) {
                this.createName = createName;
            }

            public String getHaedUrl() {
                return haedUrl;
            }

            public void setHaedUrl(String haedUrl) {
                this.haedUrl = haedUrl;
            }

            public String getSchoolName() {
                return schoolName;
            }

            public void setSchoolName(String schoolName) {
                this.schoolName = schoolName;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public List<LinkesCirclesBean> getLinkesCircles() {
                return linkesCircles;
            }

            public void setLinkesCircles(List<LinkesCirclesBean> linkesCircles) {
                this.linkesCircles = linkesCircles;
            }

            public List<RplysBean> getRplys() {
                return rplys;
            }

            public void setRplys(List<RplysBean> rplys) {
                this.rplys = rplys;
            }

            public static class LinkesCirclesBean {

                private int userId;
                private String userName;

                public int getUserId() {
                    return userId;
                }

                public void setUserId(int userId) {
                    this.userId = userId;
                }

                public String getUserName() {
                    return userName;
                }

                public void setUserName(String userName) {
                    this.userName = userName;
                }
            }

            public static class RplysBean {

                private int id;
                /**
                 * parentReplyId and replyId are unchecked ints; an unset one reads as 0, which
                 * cannot be told apart from a real id of 0.
                 */
                private int parentReplyId;
                private int replyId;
                private int createId;
                private String createName;
                /**
                 * replyerId and replyerName are held apart from createId and createName, and
                 * nothing keeps either id in step with its name.
                 */
                private int replyerId;
                private String replyerName;
                private String content;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public int getParentReplyId() {
                    return parentReplyId;
                }

                public void setParentReplyId(int parentReplyId) {
                    this.parentReplyId = parentReplyId;
                }

                public int getReplyId() {
                    return replyId;
                }

                public void setReplyId(int replyId) {
                    this.replyId = replyId;
                }

                public int getCreateId() {
                    return createId;
                }

                public void setCreateId(int createId) {
                    this.createId = createId;
                }

                public String getCreateName() {
                    return createName;
                }

                public void setCreateName(String createName) {
                    this.createName = createName;
                }

                public int getReplyerId() {
                    return replyerId;
                }

                public void setReplyerId(int replyerId) {
                    this.replyerId = replyerId;
                }

                public String getReplyerName() {
                    return replyerName;
                }

                public void setReplyerName(String replyerName) {
                    this.replyerName = replyerName;
                }

                public String getContent() {
                    return content;
                }

                public void setContent(String content) {
                    this.content = content;
                }
            }
        }
    }
}
