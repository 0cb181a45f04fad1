/*
 * Wraps one DataBean with a String id and a list of TbClassListBean entries, each a classId and a
 * className. Reading runs through getData, then getTbClassList. Nothing is copied or validated, so
 * either may be null.
 */
package com.AlvaTix.bean.response;

import com.AlvaTix.bean.BaseBean;

import java.util.List;

/**
 * 教师及其所带班级
 */
public class StudyClassBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * A String, unlike the int ids in other beans of this package, so an unset id is null
         * rather than 0.
         */
        private String id;
        private List<TbClassListBean> tbClassList;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public List<TbClassListBean> getTbClassList() {
            return tbClassList;
        }

        public void setTbClassList(List<TbClassListBean> tbClassList) {
            this.tbClassList = tbClassList;
        }

        public static class TbClassListBean {

            /**
             * Also a String, so compare with equals rather than ==.
             */
            private String classId;
            private String className;

            public String getClassId() {
                return classId;
            }

            public void setClassId(String classId) {
                this.classId = classId;
            }

            public String getClassName() {
                return className;
            }

            public void setClassName(String className) {
                this.className = className;
            }
        }
    }
}
