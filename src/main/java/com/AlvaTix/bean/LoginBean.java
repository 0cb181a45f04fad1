/*
 * Read-only model of the login reply: data carries the user's identity fields, a role list and a
 * menu tree four levels deep, MenusBean to ChildrenBeanX to ChildrenBean to Bean. No setters exist
 * anywhere in the file, so this code never changes the tree after it is filled. Every level has
 * menuName and icon; the lower three add menuCode and the upper three add a children list, so
 * recursion must stop at Bean, which has no children.
 */
package com.AlvaTix.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of /user/login. code and msg come from BaseBean. Kept by SPUtil.putBean under
 * "userDataBean", so every nested class is Serializable. Menu codes are strings at every level.
 */
public class LoginBean extends BaseBean implements Serializable {

    /**
     * data starts null and has no setter, so a reply without data leaves getData() returning null.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * No serialVersionUID is declared on any class here, so the JVM derives one from each class's
     * shape; adding, removing or retyping a field can stop previously stored copies from
     * deserializing.
     */
    public static class DataBean implements Serializable {
        private String schoolName;
        private int userId;
        private String userName;
        private String headUrl;
        private String reqno;
        private List<MenusBean.RolesBean> roles;
        /**
         * menus and every children list start null, so a caller walking the tree must check each
         * level before iterating.
         */
        private List<MenusBean> menus;

        public String getSchoolName() {
            return schoolName;
        }

        public int getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public String getHeadUrl() {
            return headUrl;
        }

        public String getReqno() {
            return reqno;
        }

        public List<MenusBean.RolesBean> getRoles() {
            return roles;
        }

        public List<MenusBean> getMenus() {
            return menus;
        }

        /**
         * First-level menu: a section of the management tab.
         */
        public static class MenusBean implements Serializable {
            /**
             * A first-level menu has no menuCode of its own, so it is identified only by menuName,
             * icon or its position in menus.
             */
            private String menuName;
            private String icon;
            private List<ChildrenBeanX> children;

            public String getMenuName() {
                return menuName;
            }

            public String getIcon() {
                return icon;
            }

            public List<ChildrenBeanX> getChildren() {
                return children;
            }

            /**
             * One of the user's roles (data.roles[]); callers name it under MenusBean.
             */
            public static class RolesBean implements Serializable {
                private String jobName;

                public String getJobName() {
                    return jobName;
                }
            }

            /**
             * Second-level menu, dispatched by ClassMenuOutAdapter.
             */
            public static class ChildrenBeanX implements Serializable {
                /**
                 * menuCode is a String here as at levels three and four, so codes must be compared
                 * with equals, not ==.
                 */
                private String menuCode;
                private String menuName;
                private String icon;
                /**
                 * The field is isRoot and its getter is isRoot(), so JavaBeans introspection
                 * reports a property named root, while tools that go by field name see isRoot; a
                 * rename must account for both.
                 */
                private boolean isRoot;
                private List<ChildrenBean> children;

                public String getMenuCode() {
                    return menuCode;
                }

                public String getMenuName() {
                    return menuName;
                }

                public String getIcon() {
                    return icon;
                }

                public boolean isRoot() {
                    return isRoot;
                }

                public List<ChildrenBean> getChildren() {
                    return children;
                }

                /**
                 * Third-level menu, dispatched by ClassMenuTwoActivity.
                 */
                public static class ChildrenBean implements Serializable {
                    private String menuCode;
                    private String menuName;
                    private String icon;
                    /**
                     * children here holds fourth-level Bean entries, which end the tree.
                     */
                    private List<Bean> children;

                    public String getMenuCode() {
                        return menuCode;
                    }

                    public String getMenuName() {
                        return menuName;
                    }

                    public String getIcon() {
                        return icon;
                    }

                    public List<Bean> getChildren() {
                        return children;
                    }

                    /**
                     * Fourth-level menu, dispatched by SafetypreventionActivity and
                     * CanteenManagementActivity.
                     */
                    public static class Bean implements Serializable {
                        private String menuCode;
                        private String menuName;
                        private String icon;

                        public String getMenuCode() {
                            return menuCode;
                        }

                        public String getMenuName() {
                            return menuName;
                        }

                        public String getIcon() {
                            return icon;
                        }
                    }
                }
            }
        }
    }
}
