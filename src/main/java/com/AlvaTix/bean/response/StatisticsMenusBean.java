/*
 * Holds a response whose data is a list of menu entries, each with an order number, a menu code
 * and name, an icon string and a jobCodes string, all set and read through plain setters and
 * getters. DataEntity is an inner class, so each entry needs an enclosing StatisticsMenusBean
 * instance.
 */
package com.AlvaTix.bean.response;

import com.AlvaTix.bean.BaseBean;

import java.util.List;

public class StatisticsMenusBean extends BaseBean {

    private List<DataEntity> data;

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    public List<DataEntity> getData() {
        return data;
    }

    public class DataEntity {

        /**
         * orderNo is only stored; nothing here sorts the data list by it, so list order is
         * whatever the setter was given.
         */
        private int orderNo;
        private String jobCodes;
        private String menuCode;
        private String icon;
        private String menuName;

        public void setOrderNo(int orderNo) {
            this.orderNo = orderNo;
        }

        public void setJobCodes(String jobCodes) {
            this.jobCodes = jobCodes;
        }

        public void setMenuCode(String menuCode) {
            this.menuCode = menuCode;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setMenuName(String menuName) {
            this.menuName = menuName;
        }

        public int getOrderNo() {
            return orderNo;
        }

        public String getJobCodes() {
            return jobCodes;
        }

        public String getMenuCode() {
            return menuCode;
        }

        public String getIcon() {
            return icon;
        }

        public String getMenuName() {
            return menuName;
        }
    }
}
