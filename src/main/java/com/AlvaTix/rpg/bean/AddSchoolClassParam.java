/*
 * Request parameter holder extending BaseParam with type, fen, saytitle and cid; values pass
 * through the accessors unchanged, so unset int and long fields read as 0 and saytitle as null.
 */
package com.AlvaTix.rpg.bean;

import com.AlvaTix.bean.BaseParam;

public class AddSchoolClassParam extends BaseParam
{

    private int type;
    private long fen;
    private String saytitle;

    public void setType(int type) {
        this.type = type;
    }

    public void setFen(long fen) {
        this.fen = fen;
    }

    public void setSaytitle(String saytitle) {
        this.saytitle = saytitle;
    }

    public int getType() {
        return type;
    }

    public long getFen() {
        return fen;
    }

    public String getSaytitle() {
        return saytitle;
    }
    private int cid;

    public int getCid()
    {
        return cid;
    }

    public void setCid(int cid)
    {
        this.cid = cid;
    }
}
