/*
 * Holds one rated record: a score, a visit time, some text fields and three lists of rated items.
 * ProcessListEntity, PrepareListEntity and EffectListEntity have identical fields (score,
 * itemName, scoreDesc) but are separate types, so a list of one cannot be passed to another's
 * setter, and code shared by all three must handle each type or copy values across. All accessors
 * just store and return values. Each nested class is non-static, so items are created through a
 * DataEntity instance, e.g. data.new ProcessListEntity().
 */
package com.AlvaTix.bean.response;

import com.AlvaTix.bean.BaseBean;

import java.util.List;

public class TemporaryDetails extends BaseBean {

    private DataEntity data;

    public void setData(DataEntity data) {
        this.data = data;
    }

    public DataEntity getData() {
        return data;
    }

    public class DataEntity {
        /**
         * An int that defaults to 0, so an unset score cannot be told apart from a real score of
         * 0.
         */
        private int score;
        /**
         * A raw long with no unit or conversion applied here.
         */
        private long visitTime;
        private String teacherName;
        private String suggestion;
        private String specialPoint;
        private String visitClassName;
        /**
         * The three lists are stored by reference and are null until their setters run; nothing
         * checks that any of them is non-empty.
         */
        private List<ProcessListEntity> processList;
        private List<PrepareListEntity> prepareList;
        private List<EffectListEntity> effectList;

        public void setScore(int score) {
            this.score = score;
        }

        public void setVisitTime(long visitTime) {
            this.visitTime = visitTime;
        }

        /**
         * The setters are declared in a different order from the fields; order has no effect on
         * behaviour.
         */
        public void setProcessList(List<ProcessListEntity> processList) {
            this.processList = processList;
        }

        public void setTeacherName(String teacherName) {
            this.teacherName = teacherName;
        }

        public void setSuggestion(String suggestion) {
            this.suggestion = suggestion;
        }

        public void setPrepareList(List<PrepareListEntity> prepareList) {
            this.prepareList = prepareList;
        }

        public void setSpecialPoint(String specialPoint) {
            this.specialPoint = specialPoint;
        }

        public void setVisitClassName(String visitClassName) {
            this.visitClassName = visitClassName;
        }

        public void setEffectList(List<EffectListEntity> effectList) {
            this.effectList = effectList;
        }

        public int getScore() {
            return score;
        }

        public long getVisitTime() {
            return visitTime;
        }

        public List<ProcessListEntity> getProcessList() {
            return processList;
        }

        public String getTeacherName() {
            return teacherName;
        }

        public String getSuggestion() {
            return suggestion;
        }

        public List<PrepareListEntity> getPrepareList() {
            return prepareList;
        }

        public String getSpecialPoint() {
            return specialPoint;
        }

        public String getVisitClassName() {
            return visitClassName;
        }

        public List<EffectListEntity> getEffectList() {
            return effectList;
        }

        /**
         * Each entry is flat: one score with its description, not a list of choices to pick from.
         */
        public class ProcessListEntity {
            private int score;
            private String itemName;
            private String scoreDesc;

            public void setScore(int score) {
                this.score = score;
            }

            public void setItemName(String itemName) {
                this.itemName = itemName;
            }

            public void setScoreDesc(String scoreDesc) {
                this.scoreDesc = scoreDesc;
            }

            public int getScore() {
                return score;
            }

            public String getItemName() {
                return itemName;
            }

            public String getScoreDesc() {
                return scoreDesc;
            }
        }

        /**
         * Same fields as ProcessListEntity, but a distinct type, so values cannot be assigned
         * between the two lists.
         */
        public class PrepareListEntity {
            private int score;
            private String itemName;
            private String scoreDesc;

            public void setScore(int score) {
                this.score = score;
            }

            public void setItemName(String itemName) {
                this.itemName = itemName;
            }

            public void setScoreDesc(String scoreDesc) {
                this.scoreDesc = scoreDesc;
            }

            public int getScore() {
                return score;
            }

            public String getItemName() {
                return itemName;
            }

            public String getScoreDesc() {
                return scoreDesc;
            }
        }

        /**
         * Same fields again, kept as a third separate type for the effect list.
         */
        public class EffectListEntity {
            private int score;
            private String itemName;
            private String scoreDesc;

            public void setScore(int score) {
                this.score = score;
            }

            public void setItemName(String itemName) {
                this.itemName = itemName;
            }

            public void setScoreDesc(String scoreDesc) {
                this.scoreDesc = scoreDesc;
            }

            public int getScore() {
                return score;
            }

            public String getItemName() {
                return itemName;
            }

            public String getScoreDesc() {
                return scoreDesc;
            }
        }
    }
}
