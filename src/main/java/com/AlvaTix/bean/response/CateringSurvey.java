/*
 * Carries one catering survey result. The data object holds an itemList of scored entries (id,
 * surveyType code, score, content text). It also holds a suggests list of free-text suggestions,
 * each tagged with termYear, termNum, schoolId and a yearMonths string. Both lists are filled
 * through DataEntity's setters and read back by its getters.
 */
package com.AlvaTix.bean.response;

import com.AlvaTix.bean.BaseBean;

import java.util.List;

public class CateringSurvey extends BaseBean {

    /**
     * Null until setData; the passed object itself is returned by getData.
     */
    private DataEntity data;

    public void setData(DataEntity data) {
        this.data = data;
    }

    public DataEntity getData() {
        return data;
    }

    /**
     * Non-static inner class, so it needs an enclosing CateringSurvey to be created in code.
     * Either list stays null when not set.
     */
    public class DataEntity {
        private List<ItemListEntity> itemList;
        private List<SuggestEntity> suggests;

        public void setItemList(List<ItemListEntity> itemList) {
            this.itemList = itemList;
        }

        /**
         * Assigns the suggests field, the same list getSuggests returns; the list is stored
         * without copying.
         */
        public void setSuggest(List<SuggestEntity> suggests) {
            this.suggests = suggests;
        }

        public List<ItemListEntity> getItemList() {
            return itemList;
        }

        public List<SuggestEntity> getSuggests() {
            return suggests;
        }

        /**
         * Inner class of DataEntity, so it is created through a DataEntity instance. yearMonths is
         * a plain string and is not parsed here.
         */
        public class SuggestEntity {
            private String suggest;
            private int termYear;
            private String yearMonths;
            private int schoolId;
            private int termNum;

            public void setSuggest(String suggest) {
                this.suggest = suggest;
            }

            public void setTermYear(int termYear) {
                this.termYear = termYear;
            }

            public void setYearMonths(String yearMonths) {
                this.yearMonths = yearMonths;
            }

            public void setSchoolId(int schoolId) {
                this.schoolId = schoolId;
            }

            public void setTermNum(int termNum) {
                this.termNum = termNum;
            }

            public String getSuggest() {
                return suggest;
            }

            public int getTermYear() {
                return termYear;
            }

            public String getYearMonths() {
                return yearMonths;
            }

            public int getSchoolId() {
                return schoolId;
            }

            public int getTermNum() {
                return termNum;
            }
        }

        /**
         * score is an int with no range check here, and it reads as 0 when absent.
         */
        public class ItemListEntity {
            private int surveyType;
            private int score;
            private int id;
            private String content;

            public void setSurveyType(int surveyType) {
                this.surveyType = surveyType;
            }

            public void setScore(int score) {
                this.score = score;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public int getSurveyType() {
                return surveyType;
            }

            public int getScore() {
                return score;
            }

            public int getId() {
                return id;
            }

            public String getContent() {
                return content;
            }
        }
    }
}
