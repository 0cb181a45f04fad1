/*
 * Response listing items, each holding contents that carry an id, the owning itemId, text, a
 * scoreList of option ids, the chosen selectId, a suggestion, a userId, zerenName and an
 * addBeanList of SelectImgBean. The lists are stored by reference and start null, and ContentsBean
 * is the one level that mixes values read from data with an image list of SelectImgBean.
 */
package com.AlvaTix.bean;

import java.util.List;

/**
 * 安全检查项目；selectId 为 -1 表示未选
 */
public class SafeItemListBean extends BaseBean {

    private List<SafeItem> data;

    public List<SafeItem> getData() {
        return data;
    }

    public void setData(List<SafeItem> data) {
        this.data = data;
    }

    public static class SafeItem {

        private List<ContentsBean> contents;

        public List<ContentsBean> getContents() {
            return contents;
        }

        public void setContents(List<ContentsBean> contents) {
            this.contents = contents;
        }

        public static class ContentsBean {

            private int id;
            private int itemId;
            private String content;
            /**
             * Stored by reference; null until setScoreList is called.
             */
            private List<ScoreListBean> scoreList;
            /**
             * Starts at -1, so a content never given a choice is told apart from one set to option
             * id 0; any int is accepted later, including -1 to clear it.
             */
            private int selectId = -1;
            private String suggestion;
            /**
             * userId is text here, while id and itemId are ints.
             */
            private String userId;
            private String zerenName;
            /**
             * Null until set; the list is stored by reference, so changes to the caller's list,
             * such as images whose httpUrl is filled in later, show through here.
             */
            private List<SelectImgBean> addBeanList;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getItemId() {
                return itemId;
            }

            public void setItemId(int itemId) {
                this.itemId = itemId;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public List<ScoreListBean> getScoreList() {
                return scoreList;
            }

            public void setScoreList(List<ScoreListBean> scoreList) {
                this.scoreList = scoreList;
            }

            public int getSelectId() {
                return selectId;
            }

            public void setSelectId(int selectId) {
                this.selectId = selectId;
            }

            public String getSuggestion() {
                return suggestion;
            }

            public void setSuggestion(String suggestion) {
                this.suggestion = suggestion;
            }

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public String getZerenName() {
                return zerenName;
            }

            public void setZerenName(String zerenName) {
                this.zerenName = zerenName;
            }

            public List<SelectImgBean> getAddBeanList() {
                return addBeanList;
            }

            public void setAddBeanList(List<SelectImgBean> addBeanList) {
                this.addBeanList = addBeanList;
            }

            /**
             * Only the option id is carried here, with no text.
             */
            public static class ScoreListBean {

                private int id;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }
            }
        }
    }
}
