/*
 * Growth profile response: data holds five lists, a personal score list by area and four series of
 * heights, average heights, weights and average weights. Height and weight entries pair a float
 * value with a time string, while the average entries carry only the value, so nothing in them
 * ties a value to a time.
 */
package com.AlvaTix.bean;

import java.util.List;

/**
 * 幼儿成长档案（评分、身高、体重）
 */
public class StudentGrowProfileBean extends BaseBean {

    private ProfileBean data;

    public ProfileBean getData() {
        return data;
    }

    public void setData(ProfileBean data) {
        this.data = data;
    }

    public static class ProfileBean {

        /**
         * Each list is null until set and stored by reference; the five lists need not share a
         * length, as nothing here enforces it.
         */
        private List<PersonalScoreListBean> personalScoreList;
        private List<HeightsBean> heights;
        private List<AvgLeightsBean> avgLeights;
        private List<WeightsBean> weights;
        private List<AvgWeightsBean> avgWeights;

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

        public List<WeightsBean> getWeights() {
            return weights;
        }

        public void setWeights(List<WeightsBean> weights) {
            this.weights = weights;
        }

        public List<AvgWeightsBean> getAvgWeights() {
            return avgWeights;
        }

        public void setAvgWeights(List<AvgWeightsBean> avgWeights) {
            this.avgWeights = avgWeights;
        }

        /**
         * One area's result: areaName, a float score and two text fields, evaluate and desc.
         */
        public static class PersonalScoreListBean {

            private String areaName;
            /**
             * A float with no range check, so values outside any expected scale are stored as
             * given.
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

        public static class HeightsBean {

            /**
             * Float value with no unit set by this class; time is the text label for this
             * measurement.
             */
            private float height;
            private String time;

            public float getHeight() {
                return height;
            }

            public void setHeight(float height) {
                this.height = height;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }
        }

        /**
         * Holds its value in a field named height, matching HeightsBean, so code can read both
         * with getHeight().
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

        public static class WeightsBean {

            /**
             * Float value with no unit set here; time is kept as text and not parsed.
             */
            private float weight;
            private String time;

            public float getWeight() {
                return weight;
            }

            public void setWeight(float weight) {
                this.weight = weight;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }
        }

        /**
         * Value only, read with getWeight() like WeightsBean, with no time attached.
         */
        public static class AvgWeightsBean {

            private float weight;

            public float getWeight() {
                return weight;
            }

            public void setWeight(float weight) {
                this.weight = weight;
            }
        }
    }
}
