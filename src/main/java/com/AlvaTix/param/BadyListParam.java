/*
 * Holds a boxed class id and a boolean flag on BaseParam, and the flag defaults to false.
 */
package com.AlvaTix.param;

import com.AlvaTix.bean.BaseParam;

public class BadyListParam extends BaseParam {
    private Long clzId;
    private boolean specialCase;
    //用于区分是午托还是日常

    public long getClzId() {
        // The Long field is unboxed on return, so this throws NullPointerException until setClzId
        // has stored a value.
        return clzId;
    }

    public void setClzId(long clzId) {
        this.clzId = clzId;
    }

    public boolean isSpecialCase() {
        return specialCase;
    }

    public void setSpecialCase(boolean specialCase) {
        this.specialCase = specialCase;
    }
}
