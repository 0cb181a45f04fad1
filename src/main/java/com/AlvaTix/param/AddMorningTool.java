/*
 * Holds a goods id, a school id and a status as three ints with plain accessors.
 */
package com.AlvaTix.param;

/**
 * Unlike the other classes in this package, it does not extend BaseParam. It carries only these
 * three fields.
 */
public class AddMorningTool {
    private int goodsId;
    private int schoolId;
    private int status;

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public void setSchoolId(int schoolId) {
        this.schoolId = schoolId;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public int getSchoolId() {
        return schoolId;
    }

    public int getStatus() {
        return status;
    }
}
