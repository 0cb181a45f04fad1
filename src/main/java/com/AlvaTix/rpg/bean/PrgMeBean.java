/*
 * Holds a single data object of ten fields: eight strings and two ints, fen and money. Callers get
 * the object through getData and read each field with its matching getter. No field is derived
 * from another. DataEntity is a non-static inner class, so it can only be created against a
 * PrgMeBean instance.
 */
package com.AlvaTix.rpg.bean;

import com.AlvaTix.bean.BaseBean;

public class PrgMeBean extends BaseBean {

    /**
     * Null until setData runs, and the setter keeps the reference it is given.
     */
    private DataEntity data;

    public void setData(DataEntity data) {
        this.data = data;
    }

    public DataEntity getData() {
        return data;
    }

    /**
     * An inner class, so it is created as bean.new DataEntity() rather than on its own.
     */
    public class DataEntity {
        private String headUrl;
        private String userName;
        private int fen;
        private String gardenReport;
        private String groupReport;
        private String schoolName;
        /**
         * The field gName is paired with the accessors setGName and getGName, which use a capital
         * G. Code that maps properties by accessor name sees the property spelled with that
         * capital.
         */
        private String gName;
        private String schoolRecord;
        private String myRecord;
        /**
         * money and fen are the only int fields, so they read 0 when unset while the eight string
         * fields read null.
         */
        private int money;

        public void setMyRecord(String myRecord) {
            this.myRecord = myRecord;
        }

        public void setGName(String gName) {
            this.gName = gName;
        }

        public void setMoney(int money) {
            this.money = money;
        }

        public void setHeadUrl(String headUrl) {
            this.headUrl = headUrl;
        }

        public void setGroupReport(String groupReport) {
            this.groupReport = groupReport;
        }

        public void setSchoolRecord(String schoolRecord) {
            this.schoolRecord = schoolRecord;
        }

        public void setSchoolName(String schoolName) {
            this.schoolName = schoolName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public void setFen(int fen) {
            this.fen = fen;
        }

        public void setGardenReport(String gardenReport) {
            this.gardenReport = gardenReport;
        }

        public String getMyRecord() {
            return myRecord;
        }

        public String getGName() {
            return gName;
        }

        public int getMoney() {
            return money;
        }

        public String getHeadUrl() {
            return headUrl;
        }

        public String getGroupReport() {
            return groupReport;
        }

        public String getSchoolRecord() {
            return schoolRecord;
        }

        public String getSchoolName() {
            return schoolName;
        }

        public String getUserName() {
            return userName;
        }

        public int getFen() {
            return fen;
        }

        public String getGardenReport() {
            return gardenReport;
        }
    }
}
