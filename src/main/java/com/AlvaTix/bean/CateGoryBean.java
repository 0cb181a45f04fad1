/*
 * Holds three category lists under one data object: goods types, asset types and consumable types.
 * Each entry carries a category name. The id differs by list: none for goods, a String for assets
 * and an int for consumables. A caller picks the list that matches the kind of item being handled.
 */
package com.AlvaTix.bean;

import java.util.List;

/**
 * 物品、资产、耗材分类
 */
public class CateGoryBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Each list is independent and may be null if the response omits it.
         */
        private List<GoodsTypeListBean> goodsTypeList;
        private List<AssetsTypeListBean> assetsTypeList;
        private List<ConsumablesTypeListBean> consumablesTypeList;

        public List<GoodsTypeListBean> getGoodsTypeList() {
            return goodsTypeList;
        }

        public void setGoodsTypeList(List<GoodsTypeListBean> goodsTypeList) {
            this.goodsTypeList = goodsTypeList;
        }

        public List<AssetsTypeListBean> getAssetsTypeList() {
            return assetsTypeList;
        }

        public void setAssetsTypeList(List<AssetsTypeListBean> assetsTypeList) {
            this.assetsTypeList = assetsTypeList;
        }

        public List<ConsumablesTypeListBean> getConsumablesTypeList() {
            return consumablesTypeList;
        }

        public void setConsumablesTypeList(List<ConsumablesTypeListBean> consumablesTypeList) {
            this.consumablesTypeList = consumablesTypeList;
        }

        /**
         * Goods categories carry only a name, so a name is the only handle a caller has for them.
         */
        public static class GoodsTypeListBean {

            private String categoryName;

            public String getCategoryName() {
                return categoryName;
            }

            public void setCategoryName(String categoryName) {
                this.categoryName = categoryName;
            }
        }

        public static class AssetsTypeListBean {

            /**
             * The asset category id is a String, while the consumable id below is an int, so ids
             * from the two lists cannot be compared without conversion.
             */
            private String id;
            private String categoryName;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getCategoryName() {
                return categoryName;
            }

            public void setCategoryName(String categoryName) {
                this.categoryName = categoryName;
            }
        }

        public static class ConsumablesTypeListBean {

            /**
             * An int id; when the response lacks one it reads as 0, which may clash with a real 0
             * id.
             */
            private int id;
            private String categoryName;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getCategoryName() {
                return categoryName;
            }

            public void setCategoryName(String categoryName) {
                this.categoryName = categoryName;
            }
        }
    }
}
