/*
 * Request parameter holder extending BaseParam that carries type, fen, tid and saytitle; each
 * setter stores its value unchanged and each getter returns it, so unset numbers read as 0 and an
 * unset saytitle as null.
 */
package com.AlvaTix.rpg.bean;

import com.AlvaTix.bean.BaseParam;

public class AddPersonalClassParam extends BaseParam
{

    private int type;
    private long fen;
    private int tid;
    private String saytitle;

    public void setType(int type) {
        this.type = type;
    }

    public void setFen(long fen) {
        this.fen = fen;
    }

    public void setTid(int tid) {
        this.tid = tid;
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

    public int getTid() {
        return tid;
    }

    public String getSaytitle() {
        return saytitle;
    }
}
