/*
 * Holds one page of medicine entries as data, then DataBean, then a list of RecordsBean, each with
 * imgUrl, goodsName, stockQuantity, unit and effectDays, all set and read unchanged.
 */
package com.AlvaTix.bean.response;

import com.AlvaTix.bean.BaseBean;

import java.util.List;

/**
 * 药品分页
 */
public class DrugManagementBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        public static class RecordsBean {

            private String imgUrl;
            private String goodsName;
            /**
             * stockQuantity is an int with no check for negatives. Unset, it reads 0, so an empty
             * stock and a missing value look the same.
             */
            private int stockQuantity;
            /**
             * unit is a free String stored apart from stockQuantity; this class never joins the
             * two.
             */
            private String unit;
            /**
             * effectDays is a plain int with no date math here; any expiry date has to be worked
             * out by the caller.
             */
            private int effectDays;

            public String getImgUrl() {
                return imgUrl;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            public int getStockQuantity() {
                return stockQuantity;
            }

            public void setStockQuantity(int stockQuantity) {
                this.stockQuantity = stockQuantity;
            }

            public String getUnit() {
                return unit;
            }

            public void setUnit(String unit) {
                this.unit = unit;
            }

            public int getEffectDays() {
                return effectDays;
            }

            public void setEffectDays(int effectDays) {
                this.effectDays = effectDays;
            }
        }
    }
}
