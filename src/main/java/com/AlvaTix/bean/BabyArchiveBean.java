/*
 * Holds one child's archive: per-area scores with text evaluations, plus two series of height
 * values. The caller reads the three lists separately from the data object. Any list the response
 * lacks stays null.
 */
package com.AlvaTix.bean;

import java.util.List;

/**
 * 幼儿成长档案
 */
public class BabyArchiveBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Each score entry pairs an area name with a float score and two text fields.
         */
        private List<PersonalScoreListBean> personalScoreList;
        /**
         * heights and avgLeights are lists of different types with the same single float field.
         * Nothing here ties their lengths or orders together.
         */
        private List<HeightsBean> heights;
        private List<AvgLeightsBean> avgLeights;

        public List<PersonalScoreListBean> getPersonalScoreList() {
            return personalScoreList;
        }

        public void setPersonalScoreList(List<PersonalScoreListBean> personalScoreList) {
            this.personalScoreList = personalScoreList;
        }

        public List<HeightsBean> getHeights() {
            return heights;
        }

        public void setHeights(List<HeightsBean> heights) {
            this.heights = heights;
        }

        public List<AvgLeightsBean> getAvgLeights() {
            return avgLeights;
        }

        public void setAvgLeights(List<AvgLeightsBean> avgLeights) {
            this.avgLeights = avgLeights;
        }

        public static class PersonalScoreListBean {

            private String areaName;
            /**
             * The score is a float, so fractional values survive; a missing score reads as 0.0.
             */
            private float score;
            private String evaluate;
            private String desc;

            public String getAreaName() {
                return areaName;
            }

            public void setAreaName(String areaName) {
                this.areaName = areaName;
            }

            public float getScore() {
                return score;
            }

            public void setScore(float score) {
                this.score = score;
            }

            public String getEvaluate() {
                return evaluate;
            }

            public void setEvaluate(String evaluate) {
                this.evaluate = evaluate;
            }

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }
        }

        /**
         * A single float height; an unset value reads as 0.0, which cannot be told apart from a
         * real zero.
         */
        public static class HeightsBean {

            private float height;

            public float getHeight() {
                return height;
            }

            public void setHeight(float height) {
                this.height = height;
            }
        }

        /**
         * Same shape as HeightsBean but a distinct type, so the lists cannot be mixed without
         * conversion.
         */
        public static class AvgLeightsBean {

            private float height;

            public float getHeight() {
                return height;
            }

            public void setHeight(float height) {
                this.height = height;
            }
        }
    }
}
