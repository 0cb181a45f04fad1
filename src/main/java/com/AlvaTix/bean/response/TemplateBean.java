/*
 * Builds a three-level tree. data holds top DataBean nodes, each with a name, an int parentId and
 * a list of ChildrenBeanX nodes. Each ChildrenBeanX has a name, a parentId, a price string and a
 * list of ChildrenBean leaves made of an int id and a name. A caller walks data, then getChildren
 * on each DataBean, then getChildren on each ChildrenBeanX. The nesting is held by the lists
 * themselves, not by the parentId fields, which nothing here reads or checks against the tree.
 */
package com.AlvaTix.bean.response;

import com.AlvaTix.bean.BaseBean;

import java.util.List;

/**
 * 督导模板树
 */
public class TemplateBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String name;
        /**
         * Reads 0 when unset, so a real parent of 0 and a missing value look the same.
         */
        private int parentId;
        private List<ChildrenBeanX> children;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getParentId() {
            return parentId;
        }

        public void setParentId(int parentId) {
            this.parentId = parentId;
        }

        public List<ChildrenBeanX> getChildren() {
            return children;
        }

        public void setChildren(List<ChildrenBeanX> children) {
            this.children = children;
        }

        public static class ChildrenBeanX {

            private String name;
            private int parentId;
            /**
             * Held as a String, not a number, so arithmetic needs parsing, which fails on
             * non-numeric text.
             */
            private String price;
            private List<ChildrenBean> children;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getParentId() {
                return parentId;
            }

            public void setParentId(int parentId) {
                this.parentId = parentId;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public List<ChildrenBean> getChildren() {
                return children;
            }

            public void setChildren(List<ChildrenBean> children) {
                this.children = children;
            }

            /**
             * Leaves carry an id but no parentId or children, which ends the tree at this level.
             */
            public static class ChildrenBean {

                private int id;
                private String name;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }
            }
        }
    }
}
