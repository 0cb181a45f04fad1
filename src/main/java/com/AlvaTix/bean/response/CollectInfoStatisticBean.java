/*
 * Carries one statistics object rather than a list. It holds a total number, an experience number,
 * a pay number and a list of named items, each with an int num. The wrapper stores the single
 * DataEntity it is given. DataEntity in turn stores the item list reference as set.
 */
package com.AlvaTix.bean.response;

import com.AlvaTix.bean.BaseBean;

import java.util.List;

public class CollectInfoStatisticBean extends BaseBean {

    private DataEntity data;

    public void setData(DataEntity data) {
        this.data = data;
    }

    public DataEntity getData() {
        return data;
    }

    /**
     * DataEntity is a non-static inner class, and ItemListEntity is nested inside it the same way.
     * An item built in code therefore needs a DataEntity, which itself needs an outer
     * CollectInfoStatisticBean.
     */
    public class DataEntity {
        private int totalNumber;
        private int experienceNumber;
        private int payNumber;
        private List<ItemListEntity> itemList;

        public void setTotalNumber(int totalNumber) {
            this.totalNumber = totalNumber;
        }

        public void setExperienceNumber(int experienceNumber) {
            this.experienceNumber = experienceNumber;
        }

        public void setPayNumber(int payNumber) {
            this.payNumber = payNumber;
        }

        public void setItemList(List<ItemListEntity> itemList) {
            this.itemList = itemList;
        }

        public int getTotalNumber() {
            return totalNumber;
        }

        public int getExperienceNumber() {
            return experienceNumber;
        }

        public int getPayNumber() {
            return payNumber;
        }

        public List<ItemListEntity> getItemList() {
            return itemList;
        }

        public class ItemListEntity {
            private String itemName;
            private int num;

            public void setItemName(String itemName) {
                this.itemName = itemName;
            }

            public void setNum(int num) {
                this.num = num;
            }

            public String getItemName() {
                return itemName;
            }

            public int getNum() {
                return num;
            }
        }
    }
}
