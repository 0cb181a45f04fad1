/*
 * Holds a list of DataBean rows, each made of four strings: planid, classdes, subjectname and
 * termname, stored and returned as given.
 */
package com.AlvaTix.bean.response;

import com.AlvaTix.bean.BaseBean;

import java.util.List;

/**
 * 学习计划列表
 */
public class StudyListBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * The id is a String, so an unset value is null and equality needs equals rather than ==.
         */
        private String planid;
        private String classdes;
        private String subjectname;
        /**
         * Like the other fields, no format is enforced here; any string or null is accepted.
         */
        private String termname;

        public String getPlanid() {
            return planid;
        }

        public void setPlanid(String planid) {
            this.planid = planid;
        }

        public String getClassdes() {
            return classdes;
        }

        public void setClassdes(String classdes) {
            this.classdes = classdes;
        }

        public String getSubjectname() {
            return subjectname;
        }

        public void setSubjectname(String subjectname) {
            this.subjectname = subjectname;
        }

        public String getTermname() {
            return termname;
        }

        public void setTermname(String termname) {
            this.termname = termname;
        }
    }
}
