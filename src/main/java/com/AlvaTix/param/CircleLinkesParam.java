/*
 * Holds a circle id and a type, both ints that default to 0, behind plain accessors on BaseParam.
 */
package com.AlvaTix.param;

import com.AlvaTix.bean.BaseParam;

public class CircleLinkesParam extends BaseParam {
       private int circleId;
       private int type;

    public void setCircleId(int circleId) {
        this.circleId = circleId;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getCircleId() {
        return circleId;
    }

    public int getType() {
        return type;
    }
}
