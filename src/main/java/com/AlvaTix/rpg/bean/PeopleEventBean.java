/*
 * Holds one data object that carries three lists of entry records, each record being seventeen
 * plain fields. Callers read it by calling getData, then one of getAllNum, getMeHigh or
 * getSchoolHigh, and iterating the list that comes back. Every accessor only stores or returns a
 * field and nothing is computed. The nested types are non-static inner classes, so each DataEntity
 * is bound to a PeopleEventBean instance and each entry is bound to a DataEntity instance. Until a
 * setter runs, data and all three lists are null, the ints are 0 and the strings are null.
 */
package com.AlvaTix.rpg.bean;

import com.AlvaTix.bean.BaseBean;

import java.util.List;

public class PeopleEventBean extends BaseBean {

    /**
     * Null until setData is called, so code that reads getData().getAllNum() must check the outer
     * object first.
     */
    private DataEntity data;

    /**
     * Stores the reference it is given, with no copy and no null check, so later changes to the
     * passed object show through getData.
     */
    public void setData(DataEntity data) {
        this.data = data;
    }

    public DataEntity getData() {
        return data;
    }

    /**
     * As an inner (non-static) class, its implicit no-argument constructor needs an enclosing
     * PeopleEventBean, as in bean.new DataEntity(). Writing new DataEntity() from a static context
     * will not compile.
     */
    public class DataEntity {
        /**
         * The three lists hold three distinct element types that have the same fields. A
         * List<MeHighEntity> therefore cannot be passed to setAllNum or setSchoolHigh, even though
         * the records look alike.
         */
        private List<AllNumEntity> allNum;
        private List<MeHighEntity> meHigh;
        private List<SchoolHighEntity> schoolHigh;

        /**
         * Keeps the caller's list object itself, so adding to or clearing that list afterwards
         * changes what getSchoolHigh returns.
         */
        public void setSchoolHigh(List<SchoolHighEntity> schoolHigh) {
            this.schoolHigh = schoolHigh;
        }

        /**
         * Same reference-keeping rule as setSchoolHigh: the stored list is the caller's list.
         */
        public void setMeHigh(List<MeHighEntity> meHigh) {
            this.meHigh = meHigh;
        }

        /**
         * Passing null is accepted and makes getAllNum return null again.
         */
        public void setAllNum(List<AllNumEntity> allNum) {
            this.allNum = allNum;
        }

        /**
         * Returns the stored list, not a copy, or null if setSchoolHigh was never called. An empty
         * list and a missing one are therefore different states that callers must tell apart.
         */
        public List<SchoolHighEntity> getSchoolHigh() {
            return schoolHigh;
        }

        public List<MeHighEntity> getMeHigh() {
            return meHigh;
        }

        /**
         * Null when unset, so a loop over the result needs a null check first.
         */
        public List<AllNumEntity> getAllNum() {
            return allNum;
        }

        /**
         * An entry record with seventeen fields. Like its two siblings it is an inner class of
         * DataEntity, so creating one needs a DataEntity, for example dataEntity.new
         * AllNumEntity().
         */
        public class AllNumEntity {
            private int gid;
            private int num;
            private String headUrl;
            private int type;
            private String userName;
            private int userId;
            private int fen;
            private int tid;
            /**
             * The only long field in the record, so values above the int limit of 2147483647 fit
             * here, whereas every other numeric field is an int.
             */
            private long createTime;
            /**
             * tidMon and bidMon are strings stored beside the int fields tid and bid. Nothing here
             * ties or checks the values against each other.
             */
            private String tidMon;
            private int createId;
            private int bid;
            /**
             * id is kept apart from gid, tid, bid, cid, userId and createId. No setter checks any
             * of them for range or uniqueness.
             */
            private int id;
            private String bidMon;
            private String createName;
            private int cid;
            private String saytitle;

            public void setGid(int gid) {
                this.gid = gid;
            }

            /**
             * Plain assignment with no validation: zero, negative and duplicate values are all
             * stored as given.
             */
            public void setNum(int num) {
                this.num = num;
            }

            public void setHeadUrl(String headUrl) {
                this.headUrl = headUrl;
            }

            public void setType(int type) {
                this.type = type;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }

            public void setFen(int fen) {
                this.fen = fen;
            }

            public void setTid(int tid) {
                this.tid = tid;
            }

            /**
             * Accepts any long, including 0 or a negative value, unchanged.
             */
            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public void setTidMon(String tidMon) {
                this.tidMon = tidMon;
            }

            public void setCreateId(int createId) {
                this.createId = createId;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setBid(int bid) {
                this.bid = bid;
            }

            public void setBidMon(String bidMon) {
                this.bidMon = bidMon;
            }

            public void setCreateName(String createName) {
                this.createName = createName;
            }

            public void setCid(int cid) {
                this.cid = cid;
            }

            public void setSaytitle(String saytitle) {
                this.saytitle = saytitle;
            }

            /**
             * Int getters return 0 when the field was never set, so a real 0 cannot be told apart
             * from an absent value.
             */
            public int getGid() {
                return gid;
            }

            public int getNum() {
                return num;
            }

            /**
             * The string getters return null for fields that were never set, so callers that build
             * text from them must handle null.
             */
            public String getHeadUrl() {
                return headUrl;
            }

            public int getType() {
                return type;
            }

            public String getUserName() {
                return userName;
            }

            public int getUserId() {
                return userId;
            }

            public int getFen() {
                return fen;
            }

            public int getTid() {
                return tid;
            }

            public long getCreateTime() {
                return createTime;
            }

            public String getTidMon() {
                return tidMon;
            }

            public int getCreateId() {
                return createId;
            }

            public int getBid() {
                return bid;
            }

            public int getId() {
                return id;
            }

            public String getBidMon() {
                return bidMon;
            }

            public String getCreateName() {
                return createName;
            }

            public int getCid() {
                return cid;
            }

            public String getSaytitle() {
                return saytitle;
            }
        }

        /**
         * Has exactly the same fields and accessors as AllNumEntity, but the three record types
         * share no common supertype. Code that handles all three lists has to treat each type
         * separately.
         */
        public class MeHighEntity {
            private int gid;
            private int num;
            private String headUrl;
            private int type;
            private String userName;
            private int userId;
            private int fen;
            private int tid;
            /**
             * A long, as in AllNumEntity, so the same values fit in both record types without
             * narrowing.
             */
            private long createTime;
            private String tidMon;
            private int createId;
            private int bid;
            private int id;
            private String bidMon;
            private String createName;
            private int cid;
            private String saytitle;

            public void setGid(int gid) {
                this.gid = gid;
            }

            public void setNum(int num) {
                this.num = num;
            }

            public void setHeadUrl(String headUrl) {
                this.headUrl = headUrl;
            }

            public void setType(int type) {
                this.type = type;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }

            public void setFen(int fen) {
                this.fen = fen;
            }

            public void setTid(int tid) {
                this.tid = tid;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public void setTidMon(String tidMon) {
                this.tidMon = tidMon;
            }

            public void setCreateId(int createId) {
                this.createId = createId;
            }

            public void setBid(int bid) {
                this.bid = bid;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setBidMon(String bidMon) {
                this.bidMon = bidMon;
            }

            public void setCreateName(String createName) {
                this.createName = createName;
            }

            public void setCid(int cid) {
                this.cid = cid;
            }

            public void setSaytitle(String saytitle) {
                this.saytitle = saytitle;
            }

            public int getGid() {
                return gid;
            }

            public int getNum() {
                return num;
            }

            public String getHeadUrl() {
                return headUrl;
            }

            public int getType() {
                return type;
            }

            public String getUserName() {
                return userName;
            }

            public int getUserId() {
                return userId;
            }

            public int getFen() {
                return fen;
            }

            public int getTid() {
                return tid;
            }

            public long getCreateTime() {
                return createTime;
            }

            public String getTidMon() {
                return tidMon;
            }

            public int getCreateId() {
                return createId;
            }

            public int getBid() {
                return bid;
            }

            public int getId() {
                return id;
            }

            public String getBidMon() {
                return bidMon;
            }

            public String getCreateName() {
                return createName;
            }

            public int getCid() {
                return cid;
            }

            public String getSaytitle() {
                return saytitle;
            }
        }

        /**
         * The third record type with the same seventeen fields. Like the others, it needs an
         * enclosing DataEntity to be created.
         */
        public class SchoolHighEntity {
            private int gid;
            private int num;
            private String headUrl;
            private int type;
            private String userName;
            private int userId;
            private int fen;
            private int tid;
            /**
             * The same long width as the other two record types.
             */
            private long createTime;
            private String tidMon;
            private int createId;
            private int bid;
            private int id;
            private String bidMon;
            private String createName;
            private int cid;
            private String saytitle;

            public void setGid(int gid) {
                this.gid = gid;
            }

            public void setNum(int num) {
                this.num = num;
            }

            public void setHeadUrl(String headUrl) {
                this.headUrl = headUrl;
            }

            public void setType(int type) {
                this.type = type;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }

            public void setFen(int fen) {
                this.fen = fen;
            }

            public void setTid(int tid) {
                this.tid = tid;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public void setTidMon(String tidMon) {
                this.tidMon = tidMon;
            }

            public void setCreateId(int createId) {
                this.createId = createId;
            }

            public void setBid(int bid) {
                this.bid = bid;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setBidMon(String bidMon) {
                this.bidMon = bidMon;
            }

            public void setCreateName(String createName) {
                this.createName = createName;
            }

            public void setCid(int cid) {
                this.cid = cid;
            }

            public void setSaytitle(String saytitle) {
                this.saytitle = saytitle;
            }

            public int getGid() {
                return gid;
            }

            public int getNum() {
                return num;
            }

            public String getHeadUrl() {
                return headUrl;
            }

            public int getType() {
                return type;
            }

            public String getUserName() {
                return userName;
            }

            public int getUserId() {
                return userId;
            }

            public int getFen() {
                return fen;
            }

            public int getTid() {
                return tid;
            }

            public long getCreateTime() {
                return createTime;
            }

            public String getTidMon() {
                return tidMon;
            }

            public int getCreateId() {
                return createId;
            }

            public int getBid() {
                return bid;
            }

            public int getId() {
                return id;
            }

            public String getBidMon() {
                return bidMon;
            }

            public String getCreateName() {
                return createName;
            }

            public int getCid() {
                return cid;
            }

            public String getSaytitle() {
                return saytitle;
            }
        }
    }
}
