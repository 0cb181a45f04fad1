/*
 * Wraps a reply whose data holds only a sourceMaterial list; each entry is a subject and term
 * string pair with plain accessors and no logic.
 */
package com.AlvaTix.bean;

import java.util.List;

/**
 * 课前指导素材
 */
public class PanselectkqzdBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * The list starts null, setSourceMaterial replaces it outright, and the getter returns the
         * stored list itself, so changes made through it show in this bean.
         */
        private List<SourceMaterialBean> sourceMaterial;

        public List<SourceMaterialBean> getSourceMaterial() {
            return sourceMaterial;
        }

        public void setSourceMaterial(List<SourceMaterialBean> sourceMaterial) {
            this.sourceMaterial = sourceMaterial;
        }

        public static class SourceMaterialBean {

            private String subject;
            private String term;

            public String getSubject() {
                return subject;
            }

            public void setSubject(String subject) {
                this.subject = subject;
            }

            public String getTerm() {
                return term;
            }

            public void setTerm(String term) {
                this.term = term;
            }
        }
    }
}
