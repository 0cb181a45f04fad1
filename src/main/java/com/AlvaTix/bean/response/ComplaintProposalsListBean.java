/*
 * Holds one page of complaints and suggestions as data, then a DataBean that pairs a pages count
 * with a list of RecordsBean. Each record carries an id, poster details, content, a time String,
 * an untyped imgUrls and a list of ReaplyBean replies. Each reply holds several int ids, but no
 * method here links replies to one another or checks those ids.
 */
package com.AlvaTix.bean.response;

import com.AlvaTix.bean.BaseBean;

import java.util.List;

/**
 * 投诉建议分页
 */
public class ComplaintProposalsListBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * pages is stored as set and is never compared with records or derived from them; unset,
         * it reads 0.
         */
        private int pages;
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

        public static class RecordsBean {

            private int id;
            private String avatar;
            private String babyName;
            /**
             * relationship here is a String, not an int code as in the other holders in this
             * package.
             */
            private String relationship;
            private String content;
            /**
             * createTime is a String, so sorting by it compares text unless the caller parses it.
             */
            private String createTime;
            /**
             * imgUrls is typed Object, so its getter gives no type guarantee. Callers must test it
             * with instanceof before casting, or a ClassCastException follows.
             */
            private Object imgUrls;
            /**
             * reaply stays null when never set, so callers must check it before iterating.
             */
            private List<ReaplyBean> reaply;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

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

            public String getRelationship() {
                return relationship;
            }

            public void setRelationship(String relationship) {
                this.relationship = relationship;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public Object getImgUrls() {
                return imgUrls;
            }

            public void setImgUrls(Object imgUrls) {
                this.imgUrls = imgUrls;
            }

            public List<ReaplyBean> getReaply() {
                return reaply;
            }

            public void setReaply(List<ReaplyBean> reaply) {
                this.reaply = reaply;
            }

            public static class ReaplyBean {

                /**
                 * This content belongs to the ReaplyBean and is separate from the enclosing
                 * RecordsBean's content; the two are never merged.
                 */
                private String content;
                private String createName;
                /**
                 * parentReplyId and replyId are plain ints with no link made between them here.
                 * Any threading of replies is up to the caller, and an unset value reads 0.
                 */
                private int parentReplyId;
                private int replyId;
                /**
                 * replyerId and suggestId are plain ints with no lookup or check in this class.
                 */
                private int replyerId;
                private int suggestId;

                public String getContent() {
                    return content;
                }

                public void setContent(String content) {
                    this.content = content;
                }

                public String getCreateName() {
                    return createName;
                }

                public void setCreateName(String createName) {
                    this.createName = createName;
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

                public int getReplyerId() {
                    return replyerId;
                }

                public void setReplyerId(int replyerId) {
                    this.replyerId = replyerId;
                }

                public int getSuggestId() {
                    return suggestId;
                }

                public void setSuggestId(int suggestId) {
                    this.suggestId = suggestId;
                }
            }
        }
    }
}
