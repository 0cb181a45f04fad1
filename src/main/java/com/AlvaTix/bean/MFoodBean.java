/*
 * Holds a DataBean under data, which carries two independent groups of rows, nowWeek and pastWeek.
 * Row objects in both groups have the same nineteen fields. nowWeek is a flat list of NowWeekBean
 * rows, while pastWeek is a list of lists, so past rows come grouped and a reader needs two loops.
 * Every class here implements Serializable and each nested class is static, so a row can be
 * serialized without pulling in an enclosing object. Setters store what they get and getters hand
 * back that same reference.
 */
package com.AlvaTix.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization writes BaseBean's fields only if BaseBean is itself Serializable. Otherwise
 * BaseBean needs a no-argument constructor that this class can reach, used when reading an object
 * back.
 */
public class MFoodBean extends BaseBean implements Serializable {

    private DataBean data;

    /**
     * Returns null until setData runs, so callers check before reading nowWeek or pastWeek.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Neither list is derived from the other, and either may be null or empty on its own.
     */
    public static class DataBean implements Serializable {
        private List<NowWeekBean> nowWeek;
        /**
         * The outer list holds groups and each inner list holds PastWeekBean rows. For example,
         * get(0).get(2) is the third row of the first group. Any inner list may itself be null.
         */
        private List<List<PastWeekBean>> pastWeek;

        public List<NowWeekBean> getNowWeek() {
            return nowWeek;
        }

        /**
         * Stores the list by reference, so the caller and this bean share it afterwards.
         */
        public void setNowWeek(List<NowWeekBean> nowWeek) {
            this.nowWeek = nowWeek;
        }

        /**
         * Returns the stored nested list itself, so edits at either level change this bean.
         */
        public List<List<PastWeekBean>> getPastWeek() {
            return pastWeek;
        }

        public void setPastWeek(List<List<PastWeekBean>> pastWeek) {
            this.pastWeek = pastWeek;
        }


        /**
         * Has the same nineteen fields as NowWeekBean, except that createEndTime is a String here.
         * Code that copies a row from one type to the other must convert that one field.
         */
        public static class PastWeekBean implements Serializable {
            /**
             * breakfast : 牛奶 鸡蛋 水果
             * breakfastName : 早餐
             * brunches : 水果
             * brunchesName : 上午点
             * category : null
             * categoryIds : null
             * createEndTime : 2024-12-28 23:59:59
             * createTime : 1735087200000
             * dates : 0
             * dinner : 包子 汤饭
             * dinnerName : 晚餐
             * id : 14
             * lunch : 粥
             * lunchName : 午餐
             * tea : 牛奶 水果
             * teaName : 下午点
             * term : 1
             * week : 7
             * year : 2024
             */

            private String breakfast;
            /**
             * Each of the five item fields (breakfast, brunches, lunch, tea and dinner) has a
             * matching ...Name string. The two are set separately and nothing keeps them in step.
             */
            private String breakfastName;
            private String brunches;
            private String brunchesName;
            /**
             * category and categoryIds are typed Object and are null in the sample. A set value is
             * kept as is, so readers test its type with instanceof before casting.
             */
            private Object category;
            private Object categoryIds;
            /**
             * Plain text; nothing here parses it or relates it to createTime.
             */
            private String createEndTime;
            /**
             * The sample value 1735087200000 is above the int maximum of 2147483647, so this field
             * has to be long.
             */
            private long createTime;
            /**
             * dates reads 0 when unset, which is also the sample value, so a 0 alone does not show
             * whether it was set.
             */
            private int dates;
            /**
             * dinner, like the other item fields, is a single string. This sample separates items
             * with spaces, while the NowWeekBean sample uses a full-width comma, so code that
             * splits it must handle both.
             */
            private String dinner;
            private String dinnerName;
            /**
             * In the samples both row types show id 14, so an id alone may not tell rows of the
             * two types apart.
             */
            private int id;
            private String lunch;
            private String lunchName;
            private String tea;
            private String teaName;
            /**
             * term, week and year are separate ints with no range checks; any int, negative
             * included, is accepted.
             */
            private int term;
            private int week;
            private int year;

            public String getBreakfast() {
                return breakfast;
            }

            public void setBreakfast(String breakfast) {
                this.breakfast = breakfast;
            }

            public String getBreakfastName() {
                return breakfastName;
            }

            public void setBreakfastName(String breakfastName) {
                this.breakfastName = breakfastName;
            }

            public String getBrunches() {
                return brunches;
            }

            public void setBrunches(String brunches) {
                this.brunches = brunches;
            }

            public String getBrunchesName() {
                return brunchesName;
            }

            public void setBrunchesName(String brunchesName) {
                this.brunchesName = brunchesName;
            }

            public Object getCategory() {
                return category;
            }

            public void setCategory(Object category) {
                this.category = category;
            }

            public Object getCategoryIds() {
                return categoryIds;
            }

            public void setCategoryIds(Object categoryIds) {
                this.categoryIds = categoryIds;
            }

            public String getCreateEndTime() {
                return createEndTime;
            }

            public void setCreateEndTime(String createEndTime) {
                this.createEndTime = createEndTime;
            }

            public long getCreateTime() {
                return createTime;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public int getDates() {
                return dates;
            }

            public void setDates(int dates) {
                this.dates = dates;
            }

            public String getDinner() {
                return dinner;
            }

            public void setDinner(String dinner) {
                this.dinner = dinner;
            }

            public String getDinnerName() {
                return dinnerName;
            }

            public void setDinnerName(String dinnerName) {
                this.dinnerName = dinnerName;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getLunch() {
                return lunch;
            }

            public void setLunch(String lunch) {
                this.lunch = lunch;
            }

            public String getLunchName() {
                return lunchName;
            }

            public void setLunchName(String lunchName) {
                this.lunchName = lunchName;
            }

            public String getTea() {
                return tea;
            }

            public void setTea(String tea) {
                this.tea = tea;
            }

            public String getTeaName() {
                return teaName;
            }

            public void setTeaName(String teaName) {
                this.teaName = teaName;
            }

            public int getTerm() {
                return term;
            }

            public void setTerm(int term) {
                this.term = term;
            }

            public int getWeek() {
                return week;
            }

            public void setWeek(int week) {
                this.week = week;
            }

            public int getYear() {
                return year;
            }

            public void setYear(int year) {
                this.year = year;
            }
        }

        /**
         * Differs from PastWeekBean only in createEndTime, which is typed Object and is null in
         * the sample. Reading it as text needs an instanceof check or String.valueOf, which yields
         * "null" for a null value.
         */
        public static class NowWeekBean implements Serializable {
            /**
             * breakfast : 牛奶 鸡蛋 水果
             * breakfastName : 早餐
             * brunches : 水果
             * brunchesName : 上午点
             * category : null
             * categoryIds : null
             * createEndTime : null
             * createTime : 1735141200000
             * dates : 0
             * dinner : 包子，汤饭
             * dinnerName : 晚餐
             * id : 14
             * lunch : 粥
             * lunchName : 午餐
             * tea : 牛奶 水果
             * teaName : 下午点
             * term : 1
             * week : 7
             * year : 2024
             */

            private String breakfast;
            private String breakfastName;
            private String brunches;
            private String brunchesName;
            private Object category;
            private Object categoryIds;
            /**
             * A set value is stored unchanged, whatever its class.
             */
            private Object createEndTime;
            /**
             * Long for the same reason as in PastWeekBean: the sample value 1735141200000 exceeds
             * the int range.
             */
            private long createTime;
            private int dates;
            /**
             * This sample separates items with a full-width comma rather than a space.
             */
            private String dinner;
            private String dinnerName;
            private int id;
            private String lunch;
            private String lunchName;
            private String tea;
            private String teaName;
            private int term;
            private int week;
            private int year;

            public String getBreakfast() {
                return breakfast;
            }

            public void setBreakfast(String breakfast) {
                this.breakfast = breakfast;
            }

            public String getBreakfastName() {
                return breakfastName;
            }

            public void setBreakfastName(String breakfastName) {
                this.breakfastName = breakfastName;
            }

            public String getBrunches() {
                return brunches;
            }

            public void setBrunches(String brunches) {
                this.brunches = brunches;
            }

            public String getBrunchesName() {
                return brunchesName;
            }

            public void setBrunchesName(String brunchesName) {
                this.brunchesName = brunchesName;
            }

            public Object getCategory() {
                return category;
            }

            public void setCategory(Object category) {
                this.category = category;
            }

            public Object getCategoryIds() {
                return categoryIds;
            }

            public void setCategoryIds(Object categoryIds) {
                this.categoryIds = categoryIds;
            }

            /**
             * A cast of the result to String throws ClassCastException if a value of another type
             * was set.
             */
            public Object getCreateEndTime() {
                return createEndTime;
            }

            public void setCreateEndTime(Object createEndTime) {
                this.createEndTime = createEndTime;
            }

            public long getCreateTime() {
                return createTime;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public int getDates() {
                return dates;
            }

            public void setDates(int dates) {
                this.dates = dates;
            }

            public String getDinner() {
                return dinner;
            }

            public void setDinner(String dinner) {
                this.dinner = dinner;
            }

            public String getDinnerName() {
                return dinnerName;
            }

            public void setDinnerName(String dinnerName) {
                this.dinnerName = dinnerName;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getLunch() {
                return lunch;
            }

            public void setLunch(String lunch) {
                this.lunch = lunch;
            }

            public String getLunchName() {
                return lunchName;
            }

            public void setLunchName(String lunchName) {
                this.lunchName = lunchName;
            }

            public String getTea() {
                return tea;
            }

            public void setTea(String tea) {
                this.tea = tea;
            }

            public String getTeaName() {
                return teaName;
            }

            public void setTeaName(String teaName) {
                this.teaName = teaName;
            }

            public int getTerm() {
                return term;
            }

            public void setTerm(int term) {
                this.term = term;
            }

            public int getWeek() {
                return week;
            }

            public void setWeek(int week) {
                this.week = week;
            }

            public int getYear() {
                return year;
            }

            public void setYear(int year) {
                this.year = year;
            }
        }
    }
}
