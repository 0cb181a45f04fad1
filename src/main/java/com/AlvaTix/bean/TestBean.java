/*
 * Holds one page of goods entries as data, then DataBean, then a list of RecordsBean. DataBean
 * pairs the records with a size count, but nothing here ties size to records.size(), so the two
 * can differ and callers should choose one on purpose. Each RecordsBean carries ids, names,
 * amounts, two long timestamps and approval state, all set and read unchanged.
 */
package com.AlvaTix.bean;

import java.util.List;

/**
 * 物资出入库、申购、申领分页列表
 */
public class TestBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * size is stored as given and never compared with records; for example, size 10 beside a
         * 3-entry list is accepted as is.
         */
        private int size;
        private List<RecordsBean> records;

        public int getSize() {
            return size;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public List<RecordsBean> getRecords() {
            return records;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        public static class RecordsBean {

            private int applyId;
            private int type;
            private String goodsName;
            /**
             * price is kept as a String, so any arithmetic needs parsing by the caller, and a
             * non-numeric value fails there, not here.
             */
            private String price;
            /**
             * quantity and stockQuantity are separate ints with no check between them; unset ones
             * read 0.
             */
            private int quantity;
            private int stockQuantity;
            private String createrName;
            /**
             * createTime and inStockTime are longs whose unit is not fixed here. An unset one
             * reads 0, which java.util.Date renders as the epoch start.
             */
            private long createTime;
            private long inStockTime;
            private String applyName;
            private int approverId;
            /**
             * approveAble is a plain flag read through isApproveAble. It is not derived from
             * approverId or approveStatus, so the three can disagree.
             */
            private boolean approveAble;
            /**
             * approveStatus and outStockStatus are free Strings with no fixed set of values in
             * this class.
             */
            private String approveStatus;
            private String outStockStatus;

            public int getApplyId() {
                return applyId;
            }

            public void setApplyId(int applyId) {
                this.applyId = applyId;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public int getQuantity() {
                return quantity;
            }

            public void setQuantity(int quantity) {
                this.quantity = quantity;
            }

            public int getStockQuantity() {
                return stockQuantity;
            }

            public void setStockQuantity(int stockQuantity) {
                this.stockQuantity = stockQuantity;
            }

            public String getCreaterName() {
                return createrName;
            }

            public void setCreaterName(String createrName) {
                this.createrName = createrName;
            }

            public long getCreateTime() {
                return createTime;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public long getInStockTime() {
                return inStockTime;
            }

            public void setInStockTime(long inStockTime) {
                this.inStockTime = inStockTime;
            }

            public String getApplyName() {
                return applyName;
            }

            public void setApplyName(String applyName) {
                this.applyName = applyName;
            }

            public int getApproverId() {
                return approverId;
            }

            public void setApproverId(int approverId) {
                this.approverId = approverId;
            }

            public boolean isApproveAble() {
                return approveAble;
            }

            public void setApproveAble(boolean approveAble) {
                this.approveAble = approveAble;
            }

            public String getApproveStatus() {
                return approveStatus;
            }

            public void setApproveStatus(String approveStatus) {
                this.approveStatus = approveStatus;
            }

            public String getOutStockStatus() {
                return outStockStatus;
            }

            public void setOutStockStatus(String outStockStatus) {
                this.outStockStatus = outStockStatus;
            }
        }
    }
}
