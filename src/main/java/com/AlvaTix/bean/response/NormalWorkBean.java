/*
 * Builds a three-level category tree. data holds top-level DataBean categories, each with a
 * categoryName and a list of ChildrensBean subcategories, and each subcategory holds its own
 * categoryName plus a list of WorkItemlistBean items with an id, itemName and imgUrl. A caller
 * walks data, then getChildrens, then getWorkItemlist to reach the items. Fields are set only
 * through setters, lists are stored and returned by reference without copying, and nothing checks
 * for null, so an unset list at any level arrives as null rather than empty.
 */
package com.AlvaTix.bean.response;

import com.AlvaTix.bean.BaseBean;

import java.util.List;

/**
 * 日常工作分类
 */
public class NormalWorkBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Same field name as in ChildrensBean; only the holding class tells which level a
         * categoryName belongs to.
         */
        private String categoryName;
        private List<ChildrensBean> childrens;

        public String getCategoryName() {
            return categoryName;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public List<ChildrensBean> getChildrens() {
            return childrens;
        }

        public void setChildrens(List<ChildrensBean> childrens) {
            this.childrens = childrens;
        }

        public static class ChildrensBean {

            private String categoryName;
            /**
             * Leaf list of the tree; WorkItemlistBean has no further children.
             */
            private List<WorkItemlistBean> workItemlist;

            public String getCategoryName() {
                return categoryName;
            }

            public void setCategoryName(String categoryName) {
                this.categoryName = categoryName;
            }

            public List<WorkItemlistBean> getWorkItemlist() {
                return workItemlist;
            }

            public void setWorkItemlist(List<WorkItemlistBean> workItemlist) {
                this.workItemlist = workItemlist;
            }

            public static class WorkItemlistBean {

                /**
                 * Defaults to 0 when unset.
                 */
                private int id;
                private String itemName;
                private String imgUrl;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public String getItemName() {
                    return itemName;
                }

                public void setItemName(String itemName) {
                    this.itemName = itemName;
                }

                public String getImgUrl() {
                    return imgUrl;
                }

                public void setImgUrl(String imgUrl) {
                    this.imgUrl = imgUrl;
                }
            }
        }
    }
}
