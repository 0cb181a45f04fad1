/*
 * Holds three lists of rated items (process, prepare and effect), each item carrying an id, a
 * name, a type, a scoreIds string and a list of score options. The three item classes and their
 * three ScoreListEntity classes have the same shape but are distinct types. For example,
 * PrepareListEntity.ScoreListEntity is not ProcessListEntity.ScoreListEntity, so code handling all
 * three must be written for each type. Nesting is three levels deep and every level is a
 * non-static inner class, so a score option takes bean.new DataEntity(), then data.new
 * ProcessListEntity(), then item.new ScoreListEntity().
 */
package com.AlvaTix.bean.response;

import com.AlvaTix.bean.BaseBean;

import java.util.List;

public class VisitLectureBean extends BaseBean {

    /**
     * Null until setData runs; the getter returns that same instance.
     */
    private DataEntity data;

    public void setData(DataEntity data) {
        this.data = data;
    }

    public DataEntity getData() {
        return data;
    }

    public class DataEntity {
        /**
         * Each list is stored by reference and stays null until its setter is called.
         */
        private List<ProcessListEntity> processList;
        private List<PrepareListEntity> prepareList;
        private List<EffectListEntity> effectList;

        public void setProcessList(List<ProcessListEntity> processList) {
            this.processList = processList;
        }

        public void setPrepareList(List<PrepareListEntity> prepareList) {
            this.prepareList = prepareList;
        }

        public void setEffectList(List<EffectListEntity> effectList) {
            this.effectList = effectList;
        }

        public List<ProcessListEntity> getProcessList() {
            return processList;
        }

        public List<PrepareListEntity> getPrepareList() {
            return prepareList;
        }

        public List<EffectListEntity> getEffectList() {
            return effectList;
        }

        public class ProcessListEntity {
            private int itemId;
            private String itemName;
            /**
             * One String beside the typed scoreList; nothing here parses it or checks it against
             * the scoreId values in that list.
             */
            private String scoreIds;
            /**
             * Holds the score options for this item by reference; null until setScoreList runs.
             */
            private List<ScoreListEntity> scoreList;
            /**
             * An int code with no meanings defined here; unset items read 0.
             */
            private int type;

            public void setItemId(int itemId) {
                this.itemId = itemId;
            }

            public void setScoreList(List<ScoreListEntity> scoreList) {
                this.scoreList = scoreList;
            }

            public void setItemName(String itemName) {
                this.itemName = itemName;
            }

            public void setScoreIds(String scoreIds) {
                this.scoreIds = scoreIds;
            }

            public void setType(int type) {
                this.type = type;
            }

            public int getItemId() {
                return itemId;
            }

            public List<ScoreListEntity> getScoreList() {
                return scoreList;
            }

            public String getItemName() {
                return itemName;
            }

            public String getScoreIds() {
                return scoreIds;
            }

            public int getType() {
                return type;
            }

            /**
             * Pairs a scoreId with a numeric score and its text description. The int fields read 0
             * when unset, so a real score of 0 cannot be told apart from a missing one.
             */
            public class ScoreListEntity {
                private int score;
                private String scoreDesc;
                private int scoreId;

                public void setScoreId(int scoreId) {
                    this.scoreId = scoreId;
                }

                public void setScore(int score) {
                    this.score = score;
                }

                public void setScoreDesc(String scoreDesc) {
                    this.scoreDesc = scoreDesc;
                }

                public int getScoreId() {
                    return scoreId;
                }

                public int getScore() {
                    return score;
                }

                public String getScoreDesc() {
                    return scoreDesc;
                }
            }
        }

        /**
         * Same fields as ProcessListEntity but a separate type, with its own nested
         * ScoreListEntity.
         */
        public class PrepareListEntity {
            private int itemId;
            private String itemName;
            private String scoreIds;
            /**
             * Typed to this class's own ScoreListEntity, so a score list built for a process item
             * cannot be stored here.
             */
            private List<ScoreListEntity> scoreList;
            private int type;

            public void setItemId(int itemId) {
                this.itemId = itemId;
            }

            public void setScoreList(List<ScoreListEntity> scoreList) {
                this.scoreList = scoreList;
            }

            public void setItemName(String itemName) {
                this.itemName = itemName;
            }

            public void setScoreIds(String scoreIds) {
                this.scoreIds = scoreIds;
            }

            public void setType(int type) {
                this.type = type;
            }

            public int getItemId() {
                return itemId;
            }

            public List<ScoreListEntity> getScoreList() {
                return scoreList;
            }

            public String getItemName() {
                return itemName;
            }

            public String getScoreIds() {
                return scoreIds;
            }

            public int getType() {
                return type;
            }

            /**
             * Identical in shape to the process item's ScoreListEntity, but instances must be
             * created through a PrepareListEntity.
             */
            public class ScoreListEntity {
                private int score;
                private String scoreDesc;
                private int scoreId;

                public void setScoreId(int scoreId) {
                    this.scoreId = scoreId;
                }

                public void setScore(int score) {
                    this.score = score;
                }

                public void setScoreDesc(String scoreDesc) {
                    this.scoreDesc = scoreDesc;
                }

                public int getScoreId() {
                    return scoreId;
                }

                public int getScore() {
                    return score;
                }

                public String getScoreDesc() {
                    return scoreDesc;
                }
            }
        }

        /**
         * The third copy of the same item shape, kept as its own type for the effect list.
         */
        public class EffectListEntity {
            private int itemId;
            private String itemName;
            private String scoreIds;
            /**
             * Typed to EffectListEntity.ScoreListEntity, so it cannot share entries with the other
             * two item lists.
             */
            private List<ScoreListEntity> scoreList;
            private int type;

            public void setItemId(int itemId) {
                this.itemId = itemId;
            }

            public void setScoreList(List<ScoreListEntity> scoreList) {
                this.scoreList = scoreList;
            }

            public void setItemName(String itemName) {
                this.itemName = itemName;
            }

            public void setScoreIds(String scoreIds) {
                this.scoreIds = scoreIds;
            }

            public void setType(int type) {
                this.type = type;
            }

            public int getItemId() {
                return itemId;
            }

            public List<ScoreListEntity> getScoreList() {
                return scoreList;
            }

            public String getItemName() {
                return itemName;
            }

            public String getScoreIds() {
                return scoreIds;
            }

            public int getType() {
                return type;
            }

            /**
             * Created through an EffectListEntity instance; its fields and defaults match the
             * other two ScoreListEntity classes.
             */
            public class ScoreListEntity {
                private int score;
                private String scoreDesc;
                private int scoreId;

                public void setScoreId(int scoreId) {
                    this.scoreId = scoreId;
                }

                public void setScore(int score) {
                    this.score = score;
                }

                public void setScoreDesc(String scoreDesc) {
                    this.scoreDesc = scoreDesc;
                }

                public int getScoreId() {
                    return scoreId;
                }

                public int getScore() {
                    return score;
                }

                public String getScoreDesc() {
                    return scoreDesc;
                }
            }
        }
    }
}
