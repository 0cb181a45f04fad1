/*
 * Holds one week's plan detail as plain fields with getters and setters, nested three levels deep:
 * the top object carries a single DataEntity, which carries a list of WeekDetailsEntity days, and
 * each day carries a list of WeekEduPlanDetialListEntity items. No method computes anything. Every
 * setter stores its argument as given and every getter returns the stored value or reference, so
 * lists are shared with whoever set them. The nested types are non-static inner classes, so by
 * Java rules each instance needs an enclosing instance to be created.
 */
package com.AlvaTix.bean.response;

import com.AlvaTix.bean.BaseBean;

import java.util.List;

/**
 * Adds one DataEntity field to whatever BaseBean declares; data stays null until setData is
 * called.
 */
public class WeeklyPlanDetailsBean extends BaseBean {

    private DataEntity data;

    public void setData(DataEntity data) {
        this.data = data;
    }

    public DataEntity getData() {
        return data;
    }

    /**
     * Per-week header: class and teacher names, target and preparation text, the week number and a
     * time range string, plus the per-day breakdown in weekDetails.
     */
    public class DataEntity {

        private String deputyTeacherName;
        private String eduTarget;
        private String envPrepare;
        /**
         * Kept as an int here, while the per-item weekNum further down is a String, so comparing
         * the two needs a conversion.
         */
        private int weekNum;
        private String schoolClassName;
        private String headTeacherName;
        private String timeRegion;
        /**
         * Null until setWeekDetails runs, so callers iterating it should expect null as well as an
         * empty list.
         */
        private List<WeekDetailsEntity> weekDetails;

        public void setDeputyTeacherName(String deputyTeacherName) {
            this.deputyTeacherName = deputyTeacherName;
        }

        public void setEduTarget(String eduTarget) {
            this.eduTarget = eduTarget;
        }

        public void setEnvPrepare(String envPrepare) {
            this.envPrepare = envPrepare;
        }

        public void setWeekNum(int weekNum) {
            this.weekNum = weekNum;
        }

        public void setSchoolClassName(String schoolClassName) {
            this.schoolClassName = schoolClassName;
        }

        public void setHeadTeacherName(String headTeacherName) {
            this.headTeacherName = headTeacherName;
        }

        public void setTimeRegion(String timeRegion) {
            this.timeRegion = timeRegion;
        }

        public void setWeekDetails(List<WeekDetailsEntity> weekDetails) {
            this.weekDetails = weekDetails;
        }

        public String getDeputyTeacherName() {
            return deputyTeacherName;
        }

        public String getEduTarget() {
            return eduTarget;
        }

        public String getEnvPrepare() {
            return envPrepare;
        }

        public int getWeekNum() {
            return weekNum;
        }

        public String getSchoolClassName() {
            return schoolClassName;
        }

        public String getHeadTeacherName() {
            return headTeacherName;
        }

        public String getTimeRegion() {
            return timeRegion;
        }

        public List<WeekDetailsEntity> getWeekDetails() {
            return weekDetails;
        }
        /**
         * One day of the week, identified by weekDay, with its list of plan items.
         */
        public class WeekDetailsEntity{

            private int weekDay;
            private List<WeekEduPlanDetialListEntity> weekEduPlanDetialList;

            public void setWeekDay(int weekDay) {
                this.weekDay = weekDay;
            }

            public void setWeekEduPlanDetialList(List<WeekEduPlanDetialListEntity> weekEduPlanDetialList) {
                this.weekEduPlanDetialList = weekEduPlanDetialList;
            }

            public int getWeekDay() {
                return weekDay;
            }

            public List<WeekEduPlanDetialListEntity> getWeekEduPlanDetialList() {
                return weekEduPlanDetialList;
            }
            /**
             * A single plan entry for a day. It repeats weekDay from its parent day and has its
             * own weekNum as a String, so the two levels can be checked against each other, but
             * nothing here keeps them in step.
             */
            public class WeekEduPlanDetialListEntity{

                private String activityTime;
                private String content;
                /**
                 * Separate from planId and teachingItemId; all three are ints and read 0 until
                 * set.
                 */
                private int id;
                private int planId;
                private int teachingItemId;
                private String itemName;
                private int weekDay;
                private String weekNum;
                private long planTime;

                public void setActivityTime(String activityTime) {
                    this.activityTime = activityTime;
                }

                public void setContent(String content) {
                    this.content = content;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public void setPlanId(int planId) {
                    this.planId = planId;
                }

                public void setTeachingItemId(int teachingItemId) {
                    this.teachingItemId = teachingItemId;
                }

                public void setItemName(String itemName) {
                    this.itemName = itemName;
                }

                public void setWeekDay(int weekDay) {
                    this.weekDay = weekDay;
                }

                public void setWeekNum(String weekNum) {
                    this.weekNum = weekNum;
                }

                public void setPlanTime(long planTime) {
                    this.planTime = planTime;
                }

                public String getActivityTime() {
                    return activityTime;
                }

                public String getContent() {
                    return content;
                }

                public int getId() {
                    return id;
                }

                public int getPlanId() {
                    return planId;
                }

                public int getTeachingItemId() {
                    return teachingItemId;
                }

                public String getItemName() {
                    return itemName;
                }

                public int getWeekDay() {
                    return weekDay;
                }

                public String getWeekNum() {
                    return weekNum;
                }

                public long getPlanTime() {
                    return planTime;
                }
            }
        }


    }
}
