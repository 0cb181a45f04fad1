/*
 * Carries a single int path id for a photo list request, defaulting to 0 until set.
 */
package com.AlvaTix.param;

import com.AlvaTix.bean.BaseParam;

public class PhotoListParam extends BaseParam {
    private int pathid;

    public void setPathid(int pathid) {
        this.pathid = pathid;
    }

    public int getPathid() {
        return pathid;
    }
}
