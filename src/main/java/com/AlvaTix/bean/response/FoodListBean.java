/*
 * Holds a week's menu as data, then DataBean, then a list of NowWeekBean, each with a proposal
 * String and a list of WeekListBean dishes. Only the two innermost classes implement Serializable;
 * DataBean does not. A NowWeekBean serializes only if the List instance held in weekList is itself
 * serializable.
 */
package com.AlvaTix.bean.response;

import com.AlvaTix.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 一周食谱
 */
public class FoodListBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<NowWeekBean> nowWeek;

        public List<NowWeekBean> getNowWeek() {
            return nowWeek;
        }

        public void setNowWeek(List<NowWeekBean> nowWeek) {
            this.nowWeek = nowWeek;
        }

        /**
         * NowWeekBean implements Serializable without a serialVersionUID, so the JVM computes one
         * from the class shape. Changing its fields then breaks reading copies serialized before
         * the change.
         */
        public static class NowWeekBean implements Serializable {

            /**
             * proposal appears at both week and dish level; the two are stored separately and
             * never merged.
             */
            private String proposal;
            private List<WeekListBean> weekList;

            public String getProposal() {
                return proposal;
            }

            public void setProposal(String proposal) {
                this.proposal = proposal;
            }

            public List<WeekListBean> getWeekList() {
                return weekList;
            }

            public void setWeekList(List<WeekListBean> weekList) {
                this.weekList = weekList;
            }

            public static class WeekListBean implements Serializable {

                private String headUrl;
                private String dishName;
                /**
                 * energy is a String, so any numeric use needs parsing by the caller.
                 */
                private String energy;
                private String proposal;

                public String getHeadUrl() {
                    return headUrl;
                }

                public void setHeadUrl(String headUrl) {
                    this.headUrl = headUrl;
                }

                public String getDishName() {
                    return dishName;
                }

                public void setDishName(String dishName) {
                    this.dishName = dishName;
                }

                public String getEnergy() {
                    return energy;
                }

                public void setEnergy(String energy) {
                    this.energy = energy;
                }

                public String getProposal() {
                    return proposal;
                }

                public void setProposal(String proposal) {
                    this.proposal = proposal;
                }
            }
        }
    }
}
