/*
 * Wraps one page of dish records. The data object carries paging state (current, size, total,
 * pages), sort settings (asc, orderByField, ascs, descs), a condition string and the records list,
 * whose entries hold a dish name, id, category code and season string. The class declares a getter
 * but no setter for data, so within this class it can only be read.
 */
package com.AlvaTix.bean.response;

import com.AlvaTix.bean.BaseBean;

import java.util.List;

public class AddDishPageBean extends BaseBean {

    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    /**
     * Inner class, so building one in code needs an enclosing AddDishPageBean. Numeric paging
     * fields default to 0 and asc to false when absent, so a 0 total is indistinguishable from an
     * unset one.
     */
    public class DataEntity {
        private boolean asc;
        private String orderByField;
        private String condition;
        private int current;
        private int total;
        private int pages;
        private int size;
        /**
         * Element types of ascs and descs are left as wildcards, so callers can read entries only
         * as Object.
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
         * Keeps the caller's list itself; later changes to that list show through getRecords.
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

        /**
         * May be null if never set; check before iterating.
         */
        public List<RecordsEntity> getRecords() {
            return records;
        }

        public List<?> getAscs() {
            return ascs;
        }

        /**
         * Also a non-static inner class, tied to a DataEntity instance rather than to the outer
         * bean directly.
         */
        public class RecordsEntity {
            private int category;
            private String dishName;
            private int id;
            private String season;

            public void setSeason(String season) {
                this.season = season;
            }

            public void setDishName(String dishName) {
                this.dishName = dishName;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setCategory(int category) {
                this.category = category;
            }

            public String getSeason() {
                return season;
            }

            public String getDishName() {
                return dishName;
            }

            public int getId() {
                return id;
            }

            public int getCategory() {
                return category;
            }
        }
    }
}
