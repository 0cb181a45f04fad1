/*
 * Holds one page of a paged result. The paging and sort fields of DataEntity match InterestClass,
 * but the class is declared separately, so the two types can't be used in place of each other. Its
 * RecordsEntity rows mix typed fields with four fields declared as Object (babbyId, id, scName,
 * schoolClassId), which hold whatever runtime type was stored. Every field is plain state with no
 * checks; unset ints read as 0 and unset references as null.
 */
package com.AlvaTix.bean.response;

import com.AlvaTix.bean.BaseBean;

import java.util.List;

public class InterestPeopleList extends BaseBean {

    /**
     * Null until setData is called.
     */
    private DataEntity data;

    public void setData(DataEntity data) {
        this.data = data;
    }

    public DataEntity getData() {
        return data;
    }

    public class DataEntity {

        /**
         * Defaults to false when never set.
         */
        private boolean asc;
        private String orderByField;
        private String condition;
        /**
         * current, total, pages and size are stored as given; no relation among them is computed
         * or enforced.
         */
        private int current;
        private int total;
        private int pages;
        private int size;
        /**
         * Wildcard list: elements can only be read as Object, and only null can be added through
         * it.
         */
        private List<?> descs;
        /**
         * Same list reference in and out, with no copy.
         */
        private List<RecordsEntity> records;
        private List<?> ascs;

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
         * Inner class of DataEntity; building one needs a DataEntity, which needs an
         * InterestPeopleList.
         */
        public class RecordsEntity {

            private int age;
            /**
             * int defaulting to 0; its values are not interpreted here.
             */
            private int attnStatus;
            private String avatar;
            /**
             * A separate field from the int babyId below; setting one leaves the other untouched.
             */
            private Object babbyId;
            /**
             * Declared Object, so callers must check the runtime type before casting, because a
             * wrong cast throws ClassCastException; it is null if never set.
             */
            private Object id;
            private int babyId;
            private String babyName;
            /**
             * Object here, while MorningCheckList holds scName as a String, so reading it as text
             * needs a type check or toString.
             */
            private Object scName;
            /**
             * Object, so the same instanceof check is needed before using it as a number or
             * string.
             */
            private Object schoolClassId;
            /**
             * int with default 0; its values are not mapped to anything here.
             */
            private int sex;

            public int getAge() {
                return age;
            }

            public void setAge(int age) {
                this.age = age;
            }

            public int getAttnStatus() {
                return attnStatus;
            }

            public void setAttnStatus(int attnStatus) {
                this.attnStatus = attnStatus;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public Object getBabbyId() {
                return babbyId;
            }

            public void setBabbyId(Object babbyId) {
                this.babbyId = babbyId;
            }

            public int getBabyId() {
                return babyId;
            }

            public void setBabyId(int babyId) {
                this.babyId = babyId;
            }

            public String getBabyName() {
                return babyName;
            }

            public void setBabyName(String babyName) {
                this.babyName = babyName;
            }

            public Object getId() {
                return id;
            }

            public void setId(Object id) {
                this.id = id;
            }

            public Object getScName() {
                return scName;
            }

            public void setScName(Object scName) {
                this.scName = scName;
            }

            public Object getSchoolClassId() {
                return schoolClassId;
            }

            public void setSchoolClassId(Object schoolClassId) {
                this.schoolClassId = schoolClassId;
            }

            public int getSex() {
                return sex;
            }

            public void setSex(int sex) {
                this.sex = sex;
            }
        }
    }
}
