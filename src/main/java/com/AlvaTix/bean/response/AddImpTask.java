/*
 * Carries three category lists in one response: goods, notice and work types. Each list element
 * has the same three fields, a category name, an id and a categoryType code. Each element is
 * declared as its own inner class, so the element types are not interchangeable even though their
 * shape matches. Data goes in through setData and comes out through DataEntity's three list
 * getters.
 */
package com.AlvaTix.bean.response;

import com.AlvaTix.bean.BaseBean;

import java.util.List;

public class AddImpTask extends BaseBean {

    /**
     * Null until setData runs; the stored reference is the one passed in.
     */
    private DataEntity data;

    public void setData(DataEntity data) {
        this.data = data;
    }

    public DataEntity getData() {
        return data;
    }

    /**
     * Non-static inner class, so construction in code is outer.new DataEntity(). Any of the three
     * lists stays null when not set, so callers should guard before looping.
     */
    public class DataEntity {
        private List<GoodsTypeListEntity> goodsTypeList;
        private List<NoticeTypeListEntity> noticeTypeList;
        private List<WorkTypeListEntity> workTypeList;

        /**
         * Stores the list by reference with no copy; the same applies to the other two list
         * setters.
         */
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
         * Same fields as NoticeTypeListEntity and GoodsTypeListEntity. They share no common type,
         * so a change to one shape must be repeated in the others by hand.
         */
        public class WorkTypeListEntity {
            private String categoryName;
            private int id;
            private int categoryType;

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
         * Built only through an enclosing DataEntity, like the other two element classes.
         */
        public class NoticeTypeListEntity {
            private String categoryName;
            private int id;
            private int categoryType;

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

        public class GoodsTypeListEntity {
            private String categoryName;
            private int id;
            private int categoryType;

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
