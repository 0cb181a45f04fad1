/*
 * Wraps one page of circle posts. The data object holds paging and sort settings (current, size,
 * total, pages, asc, orderByField, ascs, descs, condition) and a records list. Each record carries
 * the post's content, image and head URLs, creator id and name, a long createTime, codes and
 * counts such as readers, apply and status, an orderNo string, and three untyped lists (createIds,
 * rplys, linkesCircles). Data goes in through the setters and comes out through the matching
 * getters with no conversion.
 */
package com.AlvaTix.bean.response;

import com.AlvaTix.bean.BaseBean;

import java.util.List;

public class ApprovalCircleBean extends BaseBean {

    /**
     * Null until setData; the object passed in is the one getData returns.
     */
    private DataEntity data;

    public void setData(DataEntity data) {
        this.data = data;
    }

    public DataEntity getData() {
        return data;
    }

    /**
     * Non-static inner class; build it in code as outer.new DataEntity(). Int paging fields
     * default to 0 and asc to false when nothing sets them.
     */
    public class DataEntity {
        private boolean asc;
        private String condition;
        private int current;
        private String orderByField;
        private int pages;
        private int total;
        private int size;
        /**
         * Wildcard element types: entries come back only as Object, and nothing but null can be
         * added through these references.
         */
        private List<?> ascs;
        private List<?> descs;
        private List<RecordsEntity> records;

        public void setAsc(boolean asc) {
            this.asc = asc;
        }

        public void setOrderByField(String orderByField) {
            this.orderByField = orderByField;
        }

        public void setCondition(String condition) {
            this.condition = condition;
        }

        public void setCurrent(int current) {
            this.current = current;
        }

        public void setDescs(List<?> descs) {
            this.descs = descs;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public void setPages(int pages) {
            this.pages = pages;
        }

        public void setSize(int size) {
            this.size = size;
        }

        /**
         * Assigns the caller's list directly, so edits to that list after this call are seen by
         * getRecords.
         */
        public void setRecords(List<RecordsEntity> records) {
            this.records = records;
        }

        public void setAscs(List<?> ascs) {
            this.ascs = ascs;
        }

        public boolean isAsc() {
            return asc;
        }

        public String getOrderByField() {
            return orderByField;
        }

        public String getCondition() {
            return condition;
        }

        public int getCurrent() {
            return current;
        }

        public List<?> getDescs() {
            return descs;
        }

        public int getTotal() {
            return total;
        }

        public int getPages() {
            return pages;
        }

        public int getSize() {
            return size;
        }

        public List<RecordsEntity> getRecords() {
            return records;
        }

        public List<?> getAscs() {
            return ascs;
        }

        /**
         * Nested one level deeper than DataEntity and also non-static, so it needs a DataEntity
         * instance to be created in code.
         */
        public class RecordsEntity {
            private int apply;
            private String content;
            /**
             * Kept as long; the other numeric fields in this record are int.
             */
            private long createTime;
            private int createId;
            private int id;
            private String imageUrl;
            /**
             * Read and written only through getHaedUrl and setHaedUrl, which are declared after
             * the main getter block.
             */
            private String haedUrl;
            private int readers;
            private String orderNo;
            private String createName;
            /**
             * status and apply are plain int codes; an unset value reads as 0.
             */
            private int status;
            /**
             * These three lists use wildcard element types, so their entries are read as Object
             * and callers must cast them.
             */
            private List<?> createIds;
            private List<?> rplys;
            private List<?> linkesCircles;

            public void setApply(int apply) {
                this.apply = apply;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public void setCreateId(int createId) {
                this.createId = createId;
            }

            public void setCreateIds(List<?> createIds) {
                this.createIds = createIds;
            }

            public void setCreateName(String createName) {
                this.createName = createName;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
            }

            public void setLinkesCircles(List<?> linkesCircles) {
                this.linkesCircles = linkesCircles;
            }

            public void setReaders(int readers) {
                this.readers = readers;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public int getApply() {
                return apply;
            }

            public String getContent() {
                return content;
            }

            public long getCreateTime() {
                return createTime;
            }

            public int getCreateId() {
                return createId;
            }

            public List<?> getCreateIds() {
                return createIds;
            }

            public String getCreateName() {
                return createName;
            }

            public int getId() {
                return id;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            public List<?> getLinkesCircles() {
                return linkesCircles;
            }

            public int getReaders() {
                return readers;
            }

            public int getStatus() {
                return status;
            }

            /**
             * Accessors for haedUrl, orderNo and rplys sit here, after the main getter block, each
             * getter followed by its setter.
             */
            public String getHaedUrl() {
                return haedUrl;
            }

            public void setHaedUrl(String haedUrl) {
                this.haedUrl = haedUrl;
            }

            public String getOrderNo() {
                return orderNo;
            }

            public void setOrderNo(String orderNo) {
                this.orderNo = orderNo;
            }

            public List<?> getRplys() {
                return rplys;
            }

            public void setRplys(List<?> rplys) {
                this.rplys = rplys;
            }
        }
    }
}
