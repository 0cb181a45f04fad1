/*
 * Carries a total count, an actual count and three lists of people: sickList, personalList and
 * otherList. All three lists reuse the same SickListEntity type, which holds an avatar, an id and
 * a userName. The wrapper holds one DataEntity, whose lists are stored as given.
 */
package com.AlvaTix.bean.response;

import com.AlvaTix.bean.BaseBean;

import java.util.List;

public class DayAttnList extends BaseBean {

    private DataEntity data;

    public void setData(DataEntity data) {
        this.data = data;
    }

    public DataEntity getData() {
        return data;
    }

    /**
     * DataEntity is a non-static inner class, and SickListEntity is nested in it too. A person
     * entry built in code therefore needs a DataEntity first.
     */
    public class DataEntity {
        private List<SickListEntity> sickList;
        /**
         * totalNum and actualNum are set separately from the lists, and nothing here counts list
         * entries into them. For example, actualNum 18 of totalNum 20 need not match the number of
         * people held in the three lists.
         */
        private int totalNum;
        private int actualNum;
        /**
         * A list that is never set stays null. Code that iterates over these lists must handle
         * null as well as empty.
         */
        private List<SickListEntity> otherList;
        private List<SickListEntity> personalList;

        public void setSickList(List<SickListEntity> sickList) {
            this.sickList = sickList;
        }

        public void setTotalNum(int totalNum) {
            this.totalNum = totalNum;
        }

        public void setActualNum(int actualNum) {
            this.actualNum = actualNum;
        }

        public void setOtherList(List<SickListEntity> otherList) {
            this.otherList = otherList;
        }

        public void setPersonalList(List<SickListEntity> personalList) {
            this.personalList = personalList;
        }

        public List<SickListEntity> getSickList() {
            return sickList;
        }

        public int getTotalNum() {
            return totalNum;
        }

        public int getActualNum() {
            return actualNum;
        }

        public List<SickListEntity> getOtherList() {
            return otherList;
        }

        public List<SickListEntity> getPersonalList() {
            return personalList;
        }

        public class SickListEntity {
            private String avatar;
            private int id;
            private String userName;

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public String getAvatar() {
                return avatar;
            }

            public int getId() {
                return id;
            }

            public String getUserName() {
                return userName;
            }
        }
    }
}
