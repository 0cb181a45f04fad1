/*
 * Parameter holder that carries only a baby id on top of BaseParam.
 */
package com.AlvaTix.param;

import com.AlvaTix.bean.BaseParam;

public class AddClockBean extends BaseParam {
    private int babyId;

    public int getBabyId() {
        return babyId;
    }

    public void setBabyId(int babyId) {
        this.babyId = babyId;
    }
}
