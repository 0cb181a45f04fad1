/*
 * Holds one page of records in a response: DataEntity carries paging counts, sort settings, a
 * condition string and a list of RecordsEntity rows, and each row is a flat set of task fields.
 * Values move only through setters and getters that store and return fields unchanged, with no
 * checks or derived values. DataEntity and RecordsEntity are inner, not static, classes, so a row
 * exists only inside a DataEntity, which in turn needs a ResponseInstantTask instance. Fields that
 * are never set keep Java defaults: 0 for numbers, false for asc and null for strings and lists.
 */
package com.AlvaTix.bean.response;

import com.AlvaTix.bean.BaseBean;

import java.util.List;

public class ResponseInstantTask extends BaseBean {

    private DataEntity data;

    public void setData(DataEntity data) {
        this.data = data;
    }

    public DataEntity getData() {
        return data;
    }

    /**
     * Being an inner class, instances made from outside are created as task.new DataEntity();
     * getData returns null until setData is called.
     */
    public class DataEntity {

        /**
         * total, size, current and pages are independent fields: nothing here derives pages from
         * total and size, so setting total to 25 and size to 10 leaves pages at 0 unless
         * setPages(3) is also called.
         */
        private int total;
        private int size;
        private int current;
        private int pages;
        private List<RecordsEntity> records;
        /**
         * asc holds a single flag while ascs and descs hold wildcard lists readable only as
         * Object; no method keeps them consistent with each other or with orderByField.
         */
        private boolean asc;
        private List<?> ascs;
        private String condition;
        private List<?> descs;
        private String orderByField;

        public void setTotal(int total) {
            this.total = total;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public void setCurrent(int current) {
            this.current = current;
        }

        public void setPages(int pages) {
            this.pages = pages;
        }

        /**
         * Stores the caller's list reference rather than a copy; a null argument makes getRecords
         * return null, so readers iterating it must check first.
         */
        public void setRecords(List<RecordsEntity> records) {
            this.records = records;
        }

        public void setAsc(boolean asc) {
            this.asc = asc;
        }

        public void setAscs(List<?> ascs) {
            this.ascs = ascs;
        }

        public void setCondition(String condition) {
            this.condition = condition;
        }

        public void setDescs(List<?> descs) {
            this.descs = descs;
        }

        public void setOrderByField(String orderByField) {
            this.orderByField = orderByField;
        }

        public int getTotal() {
            return total;
        }

        public int getSize() {
            return size;
        }

        public int getCurrent() {
            return current;
        }

        public int getPages() {
            return pages;
        }

        public List<RecordsEntity> getRecords() {
            return records;
        }

        public boolean isAsc() {
            return asc;
        }

        public List<?> getAscs() {
            return ascs;
        }

        public String getCondition() {
            return condition;
        }

        public List<?> getDescs() {
            return descs;
        }

        public String getOrderByField() {
            return orderByField;
        }

        /**
         * Also an inner class, so each row needs an enclosing DataEntity and is created from
         * outside as data.new RecordsEntity().
         */
        public class RecordsEntity {

            private String requirement;
            private String content;
            /**
             * createTime and endDate are long values while finishTime and sourceId are strings;
             * each keeps whatever was set, with no parsing or conversion between them.
             */
            private long createTime;
            private String finishTime;
            private String sourceId;
            private long endDate;
            private int id;
            private int schoolId;
            /**
             * sourceType is a String here, whereas the task row in TaskPageListBean stores
             * sourceType and sourceId as int and termYear and termNum as String, so values copied
             * between the two row classes need conversion.
             */
            private String sourceType;
            /**
             * status is an int with no range check; any value passed to setStatus is returned
             * unchanged by getStatus.
             */
            private int status;
            private String title;
            private int userId;
            private String userName;
            private int categoryId;
            private String categoryName;
            private int createId;
            private String createName;
            private String remark;
            /**
             * termYear, termNum and urgent are ints, so an unset value reads as 0 and cannot be
             * told apart from a stored 0.
             */
            private int termYear;
            private int termNum;
            private int urgent;

            public void setRequirement(String requirement) {
                this.requirement = requirement;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public void setEndDate(long endDate) {
                this.endDate = endDate;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setSchoolId(int schoolId) {
                this.schoolId = schoolId;
            }


            public void setStatus(int status) {
                this.status = status;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public void setCategoryId(int categoryId) {
                this.categoryId = categoryId;
            }

            public void setCategoryName(String categoryName) {
                this.categoryName = categoryName;
            }

            public void setCreateId(int createId) {
                this.createId = createId;
            }

            public void setCreateName(String createName) {
                this.createName = createName;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public void setSourceType(String sourceType) {
                this.sourceType = sourceType;
            }

            public String getRequirement() {
                return requirement;
            }

            public String getContent() {
                return content;
            }

            public long getCreateTime() {
                return createTime;
            }

            public long getEndDate() {
                return endDate;
            }

            public int getId() {
                return id;
            }

            public int getSchoolId() {
                return schoolId;
            }

            public int getStatus() {
                return status;
            }

            public String getTitle() {
                return title;
            }

            public int getUserId() {
                return userId;
            }

            public String getUserName() {
                return userName;
            }

            public int getCategoryId() {
                return categoryId;
            }

            public String getCategoryName() {
                return categoryName;
            }

            public int getCreateId() {
                return createId;
            }

            public String getCreateName() {
                return createName;
            }

            public String getRemark() {
                return remark;
            }

            public String getSourceType() {
                return sourceType;
            }

            public int getTermYear() {
                return termYear;
            }

            public void setTermYear(int termYear) {
                this.termYear = termYear;
            }

            public int getTermNum() {
                return termNum;
            }

            public void setTermNum(int termNum) {
                this.termNum = termNum;
            }

            public void setUrgent(int urgent) {
                this.urgent = urgent;
            }

            public int getUrgent() {
                return urgent;
            }

            public String getFinishTime() {
                return finishTime;
            }

            public void setFinishTime(String finishTime) {
                this.finishTime = finishTime;
            }

            public String getSourceId() {
                return sourceId;
            }

            public void setSourceId(String sourceId) {
                this.sourceId = sourceId;
            }
        }
    }
}
