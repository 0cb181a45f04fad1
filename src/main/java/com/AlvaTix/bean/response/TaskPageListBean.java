/*
 * Holds a paged task list in a response: DataEntity carries weekday and time strings next to a
 * PageEntity, which holds paging counts, sort settings, a condition string and a list of
 * RecordsEntity rows. The path from the top bean to a row is getData, then getPage, then
 * getRecords, and each step returns null if its setter was never called. Every setter stores its
 * argument and every getter returns the field unchanged, so nothing is validated or derived. All
 * three nested classes are inner, non-static, so each instance needs its enclosing one.
 */
package com.AlvaTix.bean.response;

import com.AlvaTix.bean.BaseBean;

import java.util.List;

public class TaskPageListBean extends BaseBean {

    private DataEntity data;

    public void setData(DataEntity data) {
        this.data = data;
    }

    public DataEntity getData() {
        return data;
    }

    /**
     * Created from outside as bean.new DataEntity(); weekday and time are plain strings kept as
     * given and never parsed.
     */
    public class DataEntity {

        private PageEntity page;
        private String weekday;
        private String time;

        public void setPage(PageEntity page) {
            this.page = page;
        }

        public void setWeekday(String weekday) {
            this.weekday = weekday;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public PageEntity getPage() {
            return page;
        }

        public String getWeekday() {
            return weekday;
        }

        public String getTime() {
            return time;
        }

        /**
         * Inner class of DataEntity, so it is made as data.new PageEntity() and holds an implicit
         * reference to that DataEntity.
         */
        public class PageEntity {

            /**
             * total, size, current and pages are stored separately and nothing computes one from
             * another: with total 45 and size 20, pages stays 0 until setPages(3) is called, and
             * current is not checked against pages.
             */
            private int total;
            private int size;
            private int current;
            private int pages;
            /**
             * The records list is kept by reference, not copied, so edits to the caller's list
             * appear through getRecords.
             */
            private List<RecordsEntity> records;
            /**
             * asc is a single flag, while ascs and descs are wildcard lists whose elements can
             * only be read as Object; no method reconciles them with orderByField.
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
             * Innermost row class; as an inner class of PageEntity it is created from outside as
             * page.new RecordsEntity().
             */
            public class RecordsEntity {

                private String requirement;
                private String content;
                /**
                 * createTime and endDate are longs kept as given; finishTime, declared below, is a
                 * String, so times come in two forms and nothing converts between them.
                 */
                private long createTime;
                private long endDate;
                private int id;
                private int schoolId;
                /**
                 * sourceType and sourceId are ints here, while categoryId, termYear and termNum
                 * are strings. The row in ResponseInstantTask uses the opposite types for these
                 * (String sourceType and sourceId, int categoryId, termYear and termNum), so
                 * values moved between the two need conversion.
                 */
                private int sourceType;
                /**
                 * status is an int with no range check; whatever is set is returned unchanged.
                 */
                private int status;
                private String title;
                private int userId;
                private String userName;
                private String categoryId;
                private String categoryName;
                private String finishTime;
                /**
                 * urgent is an int, so an unset value reads as 0 and can't be told apart from a
                 * stored 0.
                 */
                private int urgent;
                private int sourceId;
                private int createId;
                private String createName;
                private String termYear;
                private String termNum;
                /**
                 * imgUrls is one String rather than a list; it is stored and returned as is, with
                 * no splitting.
                 */
                private String imgUrls;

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

                /**
                 * id, schoolId and userId are ints stored as given; no method checks them for 0 or
                 * negative values.
                 */
                public void setId(int id) {
                    this.id = id;
                }

                public void setSchoolId(int schoolId) {
                    this.schoolId = schoolId;
                }

                public void setSourceType(int sourceType) {
                    this.sourceType = sourceType;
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

                public void setCategoryId(String categoryId) {
                    this.categoryId = categoryId;
                }

                public void setCategoryName(String categoryName) {
                    this.categoryName = categoryName;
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

                public int getSourceType() {
                    return sourceType;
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

                public String getCategoryId() {
                    return categoryId;
                }

                public String getCategoryName() {
                    return categoryName;
                }

                public String getFinishTime() {
                    return finishTime;
                }

                /**
                 * Like the other setters, replaces the value outright; passing null clears it.
                 */
                public void setFinishTime(String finishTime) {
                    this.finishTime = finishTime;
                }

                public int getUrgent() {
                    return urgent;
                }

                public void setUrgent(int urgent) {
                    this.urgent = urgent;
                }

                public int getSourceId() {
                    return sourceId;
                }

                public void setSourceId(int sourceId) {
                    this.sourceId = sourceId;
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

                public String getTermYear() {
                    return termYear;
                }

                public void setTermYear(String termYear) {
                    this.termYear = termYear;
                }

                public String getTermNum() {
                    return termNum;
                }

                public void setTermNum(String termNum) {
                    this.termNum = termNum;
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
}
