/*
 * Holds a gid and a queryScope, both ints that default to 0, behind plain accessors on BaseParam.
 */
package com.AlvaTix.param;

import com.AlvaTix.bean.BaseParam;

public class AllUserParam extends BaseParam {
    private int gid;
    private int queryScope;

    public int getGid() {
        return gid;
    }

    public void setGid(int gid) {
        this.gid = gid;
    }

    public int getQueryScope() {
        return queryScope;
    }

    public void setQueryScope(int queryScope) {
        this.queryScope = queryScope;
    }
}
