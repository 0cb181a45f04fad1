/*
 * Carries one page of school records together with the paging data that describes it. The paging
 * data covers the current page number, page size, total and page counts, a sort field, a direction
 * flag, a condition text, and untyped ascs and descs lists. Each record holds a school name,
 * distance, tuition, class number, area covered and meal times, plus free-text advantage,
 * inferiority, characteristic, procurement channel and personal feel fields. The wrapper stores
 * one DataEntity, and DataEntity stores the record list as set. The page fields and the records
 * agree only as far as the sender filled them in consistently.
 */
package com.AlvaTix.bean.response;

import com.AlvaTix.bean.BaseBean;

import java.util.List;

public class CompeteAnalysisBean extends BaseBean {

    private DataEntity data;

    public void setData(DataEntity data) {
        this.data = data;
    }

    public DataEntity getData() {
        return data;
    }

    /**
     * DataEntity is a non-static inner class, and RecordsEntity is nested inside it the same way.
     * Each record created in code needs a DataEntity instance, and that instance needs a
     * CompeteAnalysisBean.
     */
    public class DataEntity {
        /**
         * asc is a single direction flag stored beside the ascs and descs lists. The class keeps
         * all three without reconciling them.
         */
        private boolean asc;
        private String orderByField;
        private String condition;
        /**
         * current, size, total and pages are stored independently, and nothing here derives one
         * from another. For example, total 45 with size 10 does not set pages to 5 by itself;
         * pages holds whatever setPages received.
         */
        private int current;
        /**
         * descs and ascs are wildcard lists, so their elements can only be read as Object. A
         * caller must cast each element to the type it expects.
         */
        private List<?> descs;
        private int total;
        private int pages;
        private int size;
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

        public class RecordsEntity {
            /**
             * distance, areaCovered and mealsNumTime are text rather than numbers, so sorting or
             * comparing them needs parsing first. tuition and classNumber are ints and can be
             * compared directly.
             */
            private String distance;
            private String advantage;
            private String personalFeel;
            private String procurementChannel;
            private int id;
            private String inferiority;
            private int tuition;
            private String schoolName;
            private int classNumber;
            private String areaCovered;
            private String characteristic;
            private String mealsNumTime;

            public void setDistance(String distance) {
                this.distance = distance;
            }

            public void setAdvantage(String advantage) {
                this.advantage = advantage;
            }

            public void setPersonalFeel(String personalFeel) {
                this.personalFeel = personalFeel;
            }

            public void setProcurementChannel(String procurementChannel) {
                this.procurementChannel = procurementChannel;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setInferiority(String inferiority) {
                this.inferiority = inferiority;
            }

            public void setTuition(int tuition) {
                this.tuition = tuition;
            }

            public void setSchoolName(String schoolName) {
                this.schoolName = schoolName;
            }

            public void setClassNumber(int classNumber) {
                this.classNumber = classNumber;
            }

            public void setAreaCovered(String areaCovered) {
                this.areaCovered = areaCovered;
            }

            public void setCharacteristic(String characteristic) {
                this.characteristic = characteristic;
            }

            public void setMealsNumTime(String mealsNumTime) {
                this.mealsNumTime = mealsNumTime;
            }

            public String getDistance() {
                return distance;
            }

            public String getAdvantage() {
                return advantage;
            }

            public String getPersonalFeel() {
                return personalFeel;
            }

            public String getProcurementChannel() {
                return procurementChannel;
            }

            public int getId() {
                return id;
            }

            public String getInferiority() {
                return inferiority;
            }

            public int getTuition() {
                return tuition;
            }

            public String getSchoolName() {
                return schoolName;
            }

            public int getClassNumber() {
                return classNumber;
            }

            public String getAreaCovered() {
                return areaCovered;
            }

            public String getCharacteristic() {
                return characteristic;
            }

            public String getMealsNumTime() {
                return mealsNumTime;
            }
        }
    }
}
