/*
 * Progress response: data holds listTbJiaoXue, a list of entries each naming planid, detailid,
 * classnameId, classname, classdes, subjectname, termname and state. Every field, ids and state
 * included, is a String, and entries are plain holders with no checks. A reader goes
 * getData().getListTbJiaoXue() and must expect null at either step until the setters run.
 */
package com.AlvaTix.bean;

import java.util.List;

/**
 * 教学进度
 */
public class StudyprogressBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<ListTbJiaoXueBean> listTbJiaoXue;

        public List<ListTbJiaoXueBean> getListTbJiaoXue() {
            return listTbJiaoXue;
        }

        public void setListTbJiaoXue(List<ListTbJiaoXueBean> listTbJiaoXue) {
            this.listTbJiaoXue = listTbJiaoXue;
        }

        public static class ListTbJiaoXueBean {

            /**
             * Lower-case planid here versus planId in the param classes; the getter is
             * getPlanid(), so copying between them is done by hand.
             */
            private String planid;
            private String detailid;
            private String classnameId;
            private String classname;
            private String classdes;
            private String subjectname;
            private String termname;
            /**
             * state is text, not a number, so checks against it must compare strings, for example
             * "1".equals(state) rather than ==.
             */
            private String state;

            public String getPlanid() {
                return planid;
            }

            public void setPlanid(String planid) {
                this.planid = planid;
            }

            public String getDetailid() {
                return detailid;
            }

            public void setDetailid(String detailid) {
                this.detailid = detailid;
            }

            public String getClassnameId() {
                return classnameId;
            }

            public void setClassnameId(String classnameId) {
                this.classnameId = classnameId;
            }

            public String getClassname() {
                return classname;
            }

            public void setClassname(String classname) {
                this.classname = classname;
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

            public String getState() {
                return state;
            }

            public void setState(String state) {
                this.state = state;
            }
        }
    }
}
