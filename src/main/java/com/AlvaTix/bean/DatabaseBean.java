/*
 * Holds a three-level tree: top categories hold second-level children, and those hold titled items
 * with an id and creation time. The two upper levels each carry a selected flag. The flag is false
 * by default and changes only through its setter. Each level keeps its own flag, so marking a
 * child does not mark its parent.
 */
package com.AlvaTix.bean;

import java.util.List;

/**
 * 资料库分类树
 */
public class DatabaseBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String categoryName;
        private List<ChildrenBean> children;
        /**
         * Not tied to the children: setting it leaves each ChildrenBean's own flag unchanged.
         */
        private boolean selected;

        public String getCategoryName() {
            return categoryName;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public List<ChildrenBean> getChildren() {
            return children;
        }

        public void setChildren(List<ChildrenBean> children) {
            this.children = children;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public static class ChildrenBean {

            /**
             * Second-level nodes have their own name field distinct from the top level's
             * categoryName.
             */
            private String secondCategoryName;
            /**
             * Leaf items; a null list means no items were given for this node.
             */
            private List<ListBean> list;
            private boolean selected;

            public String getSecondCategoryName() {
                return secondCategoryName;
            }

            public void setSecondCategoryName(String secondCategoryName) {
                this.secondCategoryName = secondCategoryName;
            }

            public List<ListBean> getList() {
                return list;
            }

            public void setList(List<ListBean> list) {
                this.list = list;
            }

            public boolean isSelected() {
                return selected;
            }

            public void setSelected(boolean selected) {
                this.selected = selected;
            }

            public static class ListBean {

                private int id;
                private String title;
                /**
                 * A long with no unit fixed here; reads as 0 when absent.
                 */
                private long createTime;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public long getCreateTime() {
                    return createTime;
                }

                public void setCreateTime(long createTime) {
                    this.createTime = createTime;
                }
            }
        }
    }
}
