/*
 * Lists the stops of a bus run. Each data entry names a station and gives a busId, an int orderNo,
 * up and down bus time strings, and a babyList. Each baby entry holds a long babyId, a name, an
 * avatar, sex and age codes, and separate status codes and reason strings for getting on (up) and
 * getting off (down). Callers walk the data list, then each stop's babyList.
 */
package com.AlvaTix.bean.response;

import com.AlvaTix.bean.BaseBean;

import java.util.List;

public class BusBabyDetails extends BaseBean {

    /**
     * List of stops; null until setData, and kept as the very list passed in.
     */
    private List<DataEntity> data;

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    public List<DataEntity> getData() {
        return data;
    }

    /**
     * Non-static inner class; it needs a BusBabyDetails instance to be built in code. orderNo is
     * an int here, so an unset value reads as 0.
     */
    public class DataEntity {
        private String stationName;
        private int busId;
        private int orderNo;
        /**
         * Times are kept as raw strings and never parsed or compared in this class.
         */
        private String upBusTime;
        private String downBusTime;
        private List<BabyListEntity> babyList;

        public void setStationName(String stationName) {
            this.stationName = stationName;
        }

        public void setBusId(int busId) {
            this.busId = busId;
        }

        public void setOrderNo(int orderNo) {
            this.orderNo = orderNo;
        }

        public void setUpBusTime(String upBusTime) {
            this.upBusTime = upBusTime;
        }

        public void setDownBusTime(String downBusTime) {
            this.downBusTime = downBusTime;
        }

        /**
         * Stores the caller's list directly, so later edits to it show through getBabyList.
         */
        public void setBabyList(List<BabyListEntity> babyList) {
            this.babyList = babyList;
        }

        public String getStationName() {
            return stationName;
        }

        public int getBusId() {
            return busId;
        }

        public int getOrderNo() {
            return orderNo;
        }

        public String getUpBusTime() {
            return upBusTime;
        }

        public String getDownBusTime() {
            return downBusTime;
        }

        public List<BabyListEntity> getBabyList() {
            return babyList;
        }

        /**
         * Inner class of DataEntity, so each instance is created through a stop entry. Up and down
         * fields are kept apart, so a baby can have an up status without a down one.
         */
        public class BabyListEntity {
            private String upReason;
            private int sex;
            private String babyName;
            private String avatar;
            private int upStatus;
            private int age;
            private int downStatus;
            /**
             * Declared long, while the other ids in this file are int.
             */
            private long babyId;
            private String downReason;

            public void setUpReason(String upReason) {
                this.upReason = upReason;
            }

            public void setSex(int sex) {
                this.sex = sex;
            }

            public void setBabyName(String babyName) {
                this.babyName = babyName;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public void setUpStatus(int upStatus) {
                this.upStatus = upStatus;
            }

            public void setAge(int age) {
                this.age = age;
            }

            public void setDownStatus(int downStatus) {
                this.downStatus = downStatus;
            }

            public void setBabyId(long babyId) {
                this.babyId = babyId;
            }

            public void setDownReason(String downReason) {
                this.downReason = downReason;
            }

            public String getUpReason() {
                return upReason;
            }

            public int getSex() {
                return sex;
            }

            public String getBabyName() {
                return babyName;
            }

            public String getAvatar() {
                return avatar;
            }

            public int getUpStatus() {
                return upStatus;
            }

            public int getAge() {
                return age;
            }

            public int getDownStatus() {
                return downStatus;
            }

            public long getBabyId() {
                return babyId;
            }

            public String getDownReason() {
                return downReason;
            }
        }
    }
}
