/*
 * Assembles a lecture-visit record from a visit time, teacher and class ids, two free-text notes
 * and a list of per-item scores. Each ItemScoreListEntity pairs an item id with a chosen score id.
 * The setter keeps the caller's list reference rather than copying it, so later changes the caller
 * makes to that list show through getItemScoreList.
 */
package com.AlvaTix.param;

import com.AlvaTix.bean.BaseParam;

import java.util.List;

public class VisitLectureAddParam extends BaseParam {

    /**
     * suggestion 建议
     * specialPoint 特别说明
     */

    private long visitTime;
    private long teacherId;
    private String suggestion;
    private long visitClassId;
    /**
     * May be null or empty, and nothing here requires one entry per item or rejects duplicate item
     * ids.
     */
    private List<ItemScoreListEntity> itemScoreList;
    private String specialPoint;

    public void setVisitTime(long visitTime) {
        this.visitTime = visitTime;
    }

    public void setTeacherId(long teacherId) {
        this.teacherId = teacherId;
    }

    public void setSuggestion(String suggestion) {
        this.suggestion = suggestion;
    }

    public void setVisitClassId(long visitClassId) {
        this.visitClassId = visitClassId;
    }

    public void setItemScoreList(List<ItemScoreListEntity> itemScoreList) {
        this.itemScoreList = itemScoreList;
    }

    public void setSpecialPoint(String specialPoint) {
        this.specialPoint = specialPoint;
    }

    public long getVisitTime() {
        return visitTime;
    }

    public long getTeacherId() {
        return teacherId;
    }

    public String getSuggestion() {
        return suggestion;
    }

    public long getVisitClassId() {
        return visitClassId;
    }

    public List<ItemScoreListEntity> getItemScoreList() {
        return itemScoreList;
    }

    public String getSpecialPoint() {
        return specialPoint;
    }

    /**
     * Being static, entries can be built on their own, and both ids stay 0 until set.
     */
    public static class ItemScoreListEntity {

        private int scoreId;
        private int itemId;

        public void setScoreId(int scoreId) {
            this.scoreId = scoreId;
        }

        public void setItemId(int itemId) {
            this.itemId = itemId;
        }

        public int getScoreId() {
            return scoreId;
        }

        public int getItemId() {
            return itemId;
        }
    }
}
