/*
 * Holds one scoring entry: an item id, a score and a lecture id. All three are ints that default
 * to 0, set and read through plain accessors on BaseParam.
 */
package com.AlvaTix.param;

import com.AlvaTix.bean.BaseParam;

public class CommitOpenSoreParam extends BaseParam {
    private int itemId;
    /**
     * The score is stored as given, and this class checks no bounds.
     */
    private int score;
    private int lectureId;

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setLectureId(int lectureId) {
        this.lectureId = lectureId;
    }

    public int getItemId() {
        return itemId;
    }

    public int getScore() {
        return score;
    }

    public int getLectureId() {
        return lectureId;
    }
}
