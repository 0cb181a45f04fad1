/*
 * Holds a list of simple items, each with a name, an id and a school id, through plain setters and
 * getters with no other logic. The list is stored and returned by reference and is null until set.
 * DataEntity is a non-static inner class, created through an outer instance.
 */
package com.AlvaTix.bean.response;

import com.AlvaTix.bean.BaseBean;

import java.util.List;

public class WeekEduItemBean extends BaseBean {

    private List<DataEntity> data;

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    public List<DataEntity> getData() {
        return data;
    }

    public class DataEntity {
        private String itemName;
        /**
         * A String here, while other classes hold schoolId as an int, so comparing the two needs a
         * conversion by the caller.
         */
        private String schoolId;
        private int id;

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }

        public void setSchoolId(String schoolId) {
            this.schoolId = schoolId;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getItemName() {
            return itemName;
        }

        public String getSchoolId() {
            return schoolId;
        }

        public int getId() {
            return id;
        }
    }
}
