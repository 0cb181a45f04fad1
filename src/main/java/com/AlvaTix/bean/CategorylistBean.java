/*
 * Data holder for a category response with three lists: goods, notice and work categories. Each
 * list holds entries with the same three fields, an int category type, an int id and a name, but
 * each list has its own inner class rather than a shared type. Every member is a plain setter or
 * getter.
 */
package com.AlvaTix.bean;

import java.util.List;

/**
 * 获取类别接口
 */

public class CategorylistBean extends BaseBean {

    /**
     * Null until set; the three lists inside it are likewise null until filled.
     */
    private DataEntity data;

    public void setData(DataEntity data) {
        this.data = data;
    }

    public DataEntity getData() {
        return data;
    }

    /**
     * Inner, non-static class, so each instance belongs to an enclosing CategorylistBean.
     */
    public class DataEntity {
        private List<GoodsTypeListEntity> goodsTypeList;
        private List<NoticeTypeListEntity> noticeTypeList;
        private List<WorkTypeListEntity> workTypeList;

        public void setGoodsTypeList(List<GoodsTypeListEntity> goodsTypeList) {
            this.goodsTypeList = goodsTypeList;
        }

        public void setNoticeTypeList(List<NoticeTypeListEntity> noticeTypeList) {
            this.noticeTypeList = noticeTypeList;
        }

        public void setWorkTypeList(List<WorkTypeListEntity> workTypeList) {
            this.workTypeList = workTypeList;
        }

        public List<GoodsTypeListEntity> getGoodsTypeList() {
            return goodsTypeList;
        }

        public List<NoticeTypeListEntity> getNoticeTypeList() {
            return noticeTypeList;
        }

        public List<WorkTypeListEntity> getWorkTypeList() {
            return workTypeList;
        }

        /**
         * Goods category entry; the sample uses categoryType 1.
         */
        public class GoodsTypeListEntity {
            /**
             * categoryType : 1
             * id : 1
             * categoryName : 豆浆机
             */

            private int categoryType;
            /**
             * id is an int here, unlike the long ids in BabyListBean.
             */
            private int id;
            private String categoryName;

            public void setCategoryType(int categoryType) {
                this.categoryType = categoryType;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setCategoryName(String categoryName) {
                this.categoryName = categoryName;
            }

            public int getCategoryType() {
                return categoryType;
            }

            public int getId() {
                return id;
            }

            public String getCategoryName() {
                return categoryName;
            }
        }

        /**
         * Notice category entry; the sample uses categoryType 3.
         */
        public class NoticeTypeListEntity {
            /**
             * categoryType : 3
             * id : 4
             * categoryName : 水果饮食让家长知道
             */

            private int categoryType;
            private int id;
            private String categoryName;

            public void setCategoryType(int categoryType) {
                this.categoryType = categoryType;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setCategoryName(String categoryName) {
                this.categoryName = categoryName;
            }

            public int getCategoryType() {
                return categoryType;
            }

            public int getId() {
                return id;
            }

            public String getCategoryName() {
                return categoryName;
            }
        }

        /**
         * Work category entry; the sample uses categoryType 2. The three entry classes are
         * distinct types, so a list of one cannot be passed to another list's setter even though
         * their fields match.
         */
        public class WorkTypeListEntity {
            /**
             * categoryType : 2
             * id : 3
             * categoryName : 工作表现08
             */

            private int categoryType;
            private int id;
            private String categoryName;

            public void setCategoryType(int categoryType) {
                this.categoryType = categoryType;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setCategoryName(String categoryName) {
                this.categoryName = categoryName;
            }

            public int getCategoryType() {
                return categoryType;
            }

            public int getId() {
                return id;
            }

            public String getCategoryName() {
                return categoryName;
            }
        }
    }
}
