/*
 * Holds one page of canteen stock records. The data object carries a page count and the records.
 * Each record names its creator, links an avatar, gives an integer stock type and a creation time,
 * and lists image links in one string.
 */
package com.AlvaTix.bean;

import java.util.List;

/**
 * 食堂出入库记录分页
 */
public class CanteenInVentoryBean extends BaseBean {

    private CanteenInVentoBean data;

    public CanteenInVentoBean getData() {
        return data;
    }

    public void setData(CanteenInVentoBean data) {
        this.data = data;
    }

    public static class CanteenInVentoBean {

        /**
         * pages lets a caller stop paging: when the requested page reaches this count there is no
         * more to fetch. Unset, it reads as 0.
         */
        private int pages;
        private List<RecordsBean> records;

        public int getPages() {
            return pages;
        }

        public void setPages(int pages) {
            this.pages = pages;
        }

        public List<RecordsBean> getRecords() {
            return records;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        public static class RecordsBean {

            private String createrName;
            private String headUrl;
            /**
             * stockType is an integer code whose meanings are not defined here; 0 is also what an
             * absent value reads as.
             */
            private int stockType;
            /**
             * A long with no unit fixed in this class.
             */
            private long createTime;
            /**
             * All image links for a record sit in one string, which the caller must split itself.
             */
            private String imgUrls;

            public String getCreaterName() {
                return createrName;
            }

            public void setCreaterName(String createrName) {
                this.createrName = createrName;
            }

            public String getHeadUrl() {
                return headUrl;
            }

            public void setHeadUrl(String headUrl) {
                this.headUrl = headUrl;
            }

            public int getStockType() {
                return stockType;
            }

            public void setStockType(int stockType) {
                this.stockType = stockType;
            }

            public long getCreateTime() {
                return createTime;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public String getImgUrls() {
                return imgUrls;
            }

            public void setImgUrls(String imgUrls) {
                this.imgUrls = imgUrls;
            }
        }
    }
}
