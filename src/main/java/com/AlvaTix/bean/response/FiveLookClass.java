/*
 * Holds a three-level response tree. The outer object's data field is one DataEntity with address,
 * title and time-requirement text and a list of ListEntity rows. Each of those rows carries its
 * own list of ItemListEntity rows. Every level is plain state written by setters and read by
 * getters with no checks, so nulls and the default 0 of int fields pass straight through. The
 * nested types are inner rather than static classes, so any instance of them needs an instance of
 * the class that encloses it.
 */
package com.AlvaTix.bean.response;

import com.AlvaTix.bean.BaseBean;

import java.util.List;

public class FiveLookClass extends BaseBean {

    /**
     * Null until setData is called; getData returns whatever was last stored, null included.
     */
    private DataEntity data;

    public void setData(DataEntity data) {
        this.data = data;
    }

    public DataEntity getData() {
        return data;
    }

    /**
     * As a non-static inner class, it is built outside this class as outer.new DataEntity(), and
     * each instance is bound to that outer object.
     */
    public class DataEntity {

        private String address;
        private String timeRequirements;
        private String title;
        /**
         * The reference is stored and returned as is, so a caller that changes the returned list
         * changes this object's state too.
         */
        private List<ListEntity> list;

        public void setAddress(String address) {
            this.address = address;
        }

        public void setTimeRequirements(String timeRequirements) {
            this.timeRequirements = timeRequirements;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setList(List<ListEntity> list) {
            this.list = list;
        }

        public String getAddress() {
            return address;
        }

        public String getTimeRequirements() {
            return timeRequirements;
        }

        public String getTitle() {
            return title;
        }

        public List<ListEntity> getList() {
            return list;
        }

        /**
         * Inner class of DataEntity, so building one needs a DataEntity instance, which in turn
         * needs a FiveLookClass instance.
         */
        public class ListEntity {

            private String id;
            private String patrolAddress;
            private String patrolTime;
            /**
             * Declared as int, so a value that was never set reads as 0 and can't be told apart
             * from a real 0.
             */
            private int schoolClassId;
            /**
             * Held apart from DataEntity's own timeRequirements; setting one never changes the
             * other.
             */
            private String timeRequirements;
            private String clzName;
            /**
             * Same reference handling as list above: no copy on set or get, and null until
             * setItemList is called.
             */
            private List<ItemListEntity> itemList;

            public void setPatrolTime(String patrolTime) {
                this.patrolTime = patrolTime;
            }

            public void setTimeRequirements(String timeRequirements) {
                this.timeRequirements = timeRequirements;
            }

            public void setItemList(List<ItemListEntity> itemList) {
                this.itemList = itemList;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setPatrolAddress(String patrolAddress) {
                this.patrolAddress = patrolAddress;
            }

            public void setSchoolClassId(int schoolClassId) {
                this.schoolClassId = schoolClassId;
            }

            public void setClzName(String clzName) {
                this.clzName = clzName;
            }

            public String getPatrolTime() {
                return patrolTime;
            }

            public String getTimeRequirements() {
                return timeRequirements;
            }

            public List<ItemListEntity> getItemList() {
                return itemList;
            }

            public String getId() {
                return id;
            }

            public String getPatrolAddress() {
                return patrolAddress;
            }

            public int getSchoolClassId() {
                return schoolClassId;
            }

            public String getClzName() {
                return clzName;
            }

            /**
             * Innermost row type, three enclosing instances deep, so creating one needs a
             * ListEntity, a DataEntity and a FiveLookClass.
             */
            public class ItemListEntity {

                private String id;
                private String itemName;
                private int itemType;
                /**
                 * num and noCheckNum are stored independently and both default to 0; no relation
                 * between the two counts is enforced here.
                 */
                private int num;
                private int noCheckNum;

                public void setNoCheckNum(int noCheckNum) {
                    this.noCheckNum = noCheckNum;
                }

                public void setItemName(String itemName) {
                    this.itemName = itemName;
                }

                public void setItemType(int itemType) {
                    this.itemType = itemType;
                }

                public void setNum(int num) {
                    this.num = num;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public int getNoCheckNum() {
                    return noCheckNum;
                }

                public String getItemName() {
                    return itemName;
                }

                public int getItemType() {
                    return itemType;
                }

                public int getNum() {
                    return num;
                }

                public String getId() {
                    return id;
                }
            }
        }
    }
}
