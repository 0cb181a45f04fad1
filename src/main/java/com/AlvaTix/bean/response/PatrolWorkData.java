/*
 * Holds a list of entries, each describing an address with its type, assignee, school and parent,
 * plus a nested list of items with their own ids and types. The outer bean and each entry store
 * and hand back the references they are given. The shape of the data, including empty or null
 * lists, is whatever the caller set.
 */
package com.AlvaTix.bean.response;

import com.AlvaTix.bean.BaseBean;

import java.util.List;

public class PatrolWorkData extends BaseBean {

    private List<DataEntity> data;

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    public List<DataEntity> getData() {
        return data;
    }

    /**
     * Non-static inner class, so each entry needs an enclosing PatrolWorkData, and each of its
     * ItemListEntity objects in turn needs an enclosing entry.
     */
    public class DataEntity {

        private String inOut;
        private int addressType;
        private String assignName;
        private int schoolId;
        private String addressName;
        /**
         * parentId is the only identifier kept as a String; the other ids here are ints that
         * default to 0.
         */
        private String parentId;
        private int id;
        private int assignId;
        /**
         * Wildcard list read back as Object; unlike itemList, its element type is not fixed, so
         * callers must cast.
         */
        private List<?> deadAngleList;

        private List<ItemListEntity> itemList;

        public void setDeadAngleList(List<?> deadAngleList) {
            this.deadAngleList = deadAngleList;
        }

        public void setInOut(String inOut) {
            this.inOut = inOut;
        }

        public void setAddressType(int addressType) {
            this.addressType = addressType;
        }

        public void setAssignName(String assignName) {
            this.assignName = assignName;
        }

        public void setSchoolId(int schoolId) {
            this.schoolId = schoolId;
        }

        public void setAddressName(String addressName) {
            this.addressName = addressName;
        }


        public void setId(int id) {
            this.id = id;
        }

        public void setAssignId(int assignId) {
            this.assignId = assignId;
        }

        public List<?> getDeadAngleList() {
            return deadAngleList;
        }

        public String getInOut() {
            return inOut;
        }

        public int getAddressType() {
            return addressType;
        }

        public String getAssignName() {
            return assignName;
        }

        public int getSchoolId() {
            return schoolId;
        }

        public String getAddressName() {
            return addressName;
        }

        /**
         * Stores the given list by reference, so edits the caller makes to it later show up
         * through getItemList.
         */
        public void setItemList(List<ItemListEntity> itemList) {
            this.itemList = itemList;
        }

        public List<ItemListEntity> getItemList() {
            return itemList;
        }

        public int getId() {
            return id;
        }

        public int getAssignId() {
            return assignId;
        }


        public String getParentId() {
            return parentId;
        }

        public void setParentId(String parentId) {
            this.parentId = parentId;
        }

        /**
         * Inner class of the entry, so building one from outside needs entry.new ItemListEntity().
         * Its addressId is stored as given and is not checked against the enclosing entry's id.
         */
        public class ItemListEntity {

            private String itemName;
            private String itemType;
            private int patrolType;
            private int id;
            private int addressId;

            public void setItemName(String itemName) {
                this.itemName = itemName;
            }

            public void setItemType(String itemType) {
                this.itemType = itemType;
            }

            public void setPatrolType(int patrolType) {
                this.patrolType = patrolType;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setAddressId(int addressId) {
                this.addressId = addressId;
            }

            public String getItemName() {
                return itemName;
            }

            public String getItemType() {
                return itemType;
            }

            public int getPatrolType() {
                return patrolType;
            }

            public int getId() {
                return id;
            }

            public int getAddressId() {
                return addressId;
            }
        }
    }
}
