/*
 * Wraps one DataBean whose only content is a list of SafegurdApplyTypeListBean entries, each an
 * int id and a categoryName. Values go in and out through setters and getters with no checks or
 * copying. Callers reach the entries through getData and then getSafegurdApplyTypeList, and must
 * handle null at either step.
 */
package com.AlvaTix.bean.response;

import com.AlvaTix.bean.BaseBean;

import java.util.List;

/**
 * 维修问题类型
 */
public class MaintainQuestionTypeBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<SafegurdApplyTypeListBean> safegurdApplyTypeList;

        public List<SafegurdApplyTypeListBean> getSafegurdApplyTypeList() {
            return safegurdApplyTypeList;
        }

        public void setSafegurdApplyTypeList(List<SafegurdApplyTypeListBean> safegurdApplyTypeList) {
            this.safegurdApplyTypeList = safegurdApplyTypeList;
        }

        public static class SafegurdApplyTypeListBean {

            /**
             * Defaults to 0 when unset, so 0 alone cannot tell a missing id from a real one.
             */
            private int id;
            private String categoryName;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getCategoryName() {
                return categoryName;
            }

            public void setCategoryName(String categoryName) {
                this.categoryName = categoryName;
            }
        }
    }
}
