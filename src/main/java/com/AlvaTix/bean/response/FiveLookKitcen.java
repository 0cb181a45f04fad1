/*
 * Holds a response whose data is one DataEntity with address, title and time-requirement text, a
 * single GeneralItemEntity and a list of ItemListEntity rows. Both nested kinds share itemId,
 * itemName, imgUrls, reason and status. They are separate classes with no common supertype, so
 * code that treats them alike has to read each one on its own. GeneralItemEntity adds
 * diningNumber, health, moderate and quality. ItemListEntity adds patrolTime and schoolId. All
 * values are set and read with no checks.
 */
package com.AlvaTix.bean.response;

import com.AlvaTix.bean.BaseBean;

import java.util.List;

public class FiveLookKitcen extends BaseBean {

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

    /**
     * Non-static inner class: it is created as outer.new DataEntity() and keeps a link to that
     * outer instance.
     */
    public class DataEntity {

        private String address;
        /**
         * A single object rather than a list; it stays null if the source never set it, so callers
         * must check before reading its fields.
         */
        private GeneralItemEntity generalItem;
        private String timeRequirements;
        private String title;
        /**
         * Stored and returned by reference with no copy, so changes made through the getter show
         * up here.
         */
        private List<ItemListEntity> itemList;

        public void setAddress(String address) {
            this.address = address;
        }

        public void setGeneralItem(GeneralItemEntity generalItem) {
            this.generalItem = generalItem;
        }

        public void setTimeRequirements(String timeRequirements) {
            this.timeRequirements = timeRequirements;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setItemList(List<ItemListEntity> itemList) {
            this.itemList = itemList;
        }

        public String getAddress() {
            return address;
        }

        public GeneralItemEntity getGeneralItem() {
            return generalItem;
        }

        public String getTimeRequirements() {
            return timeRequirements;
        }

        public String getTitle() {
            return title;
        }

        public List<ItemListEntity> getItemList() {
            return itemList;
        }

        /**
         * Inner class of DataEntity; building one needs a DataEntity, which itself needs a
         * FiveLookKitcen.
         */
        public class GeneralItemEntity {

            /**
             * Held as a String, not a number, so any arithmetic needs the caller to parse it and
             * handle null or non-numeric text.
             */
            private String diningNumber;
            private String health;
            /**
             * One String rather than a collection, passed through exactly as set.
             */
            private String imgUrls;
            /**
             * int, so a missing itemId reads as 0.
             */
            private int itemId;
            private String itemName;
            private String moderate;
            private String quality;
            private String reason;
            /**
             * int with default 0; this class gives its values no meaning and does not range-check
             * them.
             */
            private int status;

            public void setDiningNumber(String diningNumber) {
                this.diningNumber = diningNumber;
            }

            public void setItemId(int itemId) {
                this.itemId = itemId;
            }

            public void setReason(String reason) {
                this.reason = reason;
            }

            public void setItemName(String itemName) {
                this.itemName = itemName;
            }

            public void setImgUrls(String imgUrls) {
                this.imgUrls = imgUrls;
            }

            public void setHealth(String health) {
                this.health = health;
            }

            public void setModerate(String moderate) {
                this.moderate = moderate;
            }

            public void setQuality(String quality) {
                this.quality = quality;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getDiningNumber() {
                return diningNumber;
            }

            public int getItemId() {
                return itemId;
            }

            public String getReason() {
                return reason;
            }

            public String getItemName() {
                return itemName;
            }

            public String getImgUrls() {
                return imgUrls;
            }

            public String getHealth() {
                return health;
            }

            public String getModerate() {
                return moderate;
            }

            public String getQuality() {
                return quality;
            }

            public int getStatus() {
                return status;
            }
        }

        /**
         * Shares five field names and types with GeneralItemEntity but is a distinct type, so
         * neither can be passed where the other is expected.
         */
        public class ItemListEntity {

            private String imgUrls;
            private int itemId;
            private String itemName;
            private String patrolTime;
            private String reason;
            /**
             * Typed String here, while ManageStageWorkBean's RecordsEntity holds schoolId as an
             * int, so comparing the two needs a conversion.
             */
            private String schoolId;
            /**
             * int defaulting to 0, as in GeneralItemEntity; nothing here interprets it.
             */
            private int status;

            public void setItemId(int itemId) {
                this.itemId = itemId;
            }

            public void setReason(String reason) {
                this.reason = reason;
            }

            public void setItemName(String itemName) {
                this.itemName = itemName;
            }

            public void setImgUrls(String imgUrls) {
                this.imgUrls = imgUrls;
            }

            public void setSchoolId(String schoolId) {
                this.schoolId = schoolId;
            }

            public void setPatrolTime(String patrolTime) {
                this.patrolTime = patrolTime;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public int getItemId() {
                return itemId;
            }

            public String getReason() {
                return reason;
            }

            public String getItemName() {
                return itemName;
            }

            public String getImgUrls() {
                return imgUrls;
            }

            public String getSchoolId() {
                return schoolId;
            }

            public String getPatrolTime() {
                return patrolTime;
            }

            public int getStatus() {
                return status;
            }
        }
    }
}
