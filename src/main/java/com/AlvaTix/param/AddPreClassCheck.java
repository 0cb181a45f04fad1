/*
 * Only a holder for the nested PreClassCheck, which carries one check item's id, name, result
 * code, reason and image URLs. Unlike most classes in this package it does not extend BaseParam.
 */
package com.AlvaTix.param;

/**
 * 提交检查项结果
 */
public class AddPreClassCheck {

    public static class PreClassCheck {
        private int itemId;
        private String itemName;
        /**
         * An int code; its possible values are not defined in this class.
         */
        private int result;
        private String reason;
        private String imgUrls;

        /**
         * itemId has a setter but no getter, while the other four fields can be read back.
         */
        public void setItemId(int itemId) {
            this.itemId = itemId;
        }

        public String getItemName() {
            return itemName;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }

        public int getResult() {
            return result;
        }

        public void setResult(int result) {
            this.result = result;
        }

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public String getImgUrls() {
            return imgUrls;
        }

        public void setImgUrls(String imgUrls) {
            this.imgUrls = imgUrls;
        }
    }
}
