/*
 * Holds a response whose data is a list of entries, each holding a goodsList. GoodsListBean
 * declares no fields, so its elements carry no values; only the number of elements can be read.
 */
package com.AlvaTix.bean;

import java.util.List;

/**
 * 物品类型列表
 */
public class ArticletypeBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private List<GoodsListBean> goodsList;

        public List<GoodsListBean> getGoodsList() {
            return goodsList;
        }

        public void setGoodsList(List<GoodsListBean> goodsList) {
            this.goodsList = goodsList;
        }

        public static class GoodsListBean {
        }
    }
}
