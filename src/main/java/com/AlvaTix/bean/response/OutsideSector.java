/*
 * Holds a list of DataEntity sectors, each with an int id, a sectorName and a list of
 * BizListEntity items that carry their own int id and business text. Access runs through getData,
 * then getBizList for each sector. Lists are passed by reference, and nothing checks for null.
 */
package com.AlvaTix.bean.response;

import com.AlvaTix.bean.BaseBean;

import java.util.List;

/**
 * 外部社会关系的部门与业务
 */
public class OutsideSector extends BaseBean {

    private List<DataEntity> data;

    public List<DataEntity> getData() {
        return data;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    public static class DataEntity {

        /**
         * Sector id, separate from the BizListEntity id below; the two live in different classes
         * and nothing here ties them together.
         */
        private int id;
        private String sectorName;
        private List<BizListEntity> bizList;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getSectorName() {
            return sectorName;
        }

        public void setSectorName(String sectorName) {
            this.sectorName = sectorName;
        }

        public List<BizListEntity> getBizList() {
            return bizList;
        }

        public void setBizList(List<BizListEntity> bizList) {
            this.bizList = bizList;
        }

        public static class BizListEntity {

            /**
             * Defaults to 0 when unset.
             */
            private int id;
            private String business;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getBusiness() {
                return business;
            }

            public void setBusiness(String business) {
                this.business = business;
            }
        }
    }
}
