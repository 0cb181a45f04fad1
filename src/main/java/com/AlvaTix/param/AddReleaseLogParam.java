/*
 * Request fields for posting a log: an auth type code, content, a note type code and image URLs,
 * filled through setters.
 */
package com.AlvaTix.param;

import com.AlvaTix.bean.BaseParam;

/**
 * 发布日志参数
 */
public class AddReleaseLogParam extends BaseParam {

    private int authType;
    private String content;
    private int noteType;
    private String imgUrls;

    public void setAuthType(int authType) {
        this.authType = authType;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setNoteType(int noteType) {
        this.noteType = noteType;
    }

    public void setImgUrls(String imgUrls) {
        this.imgUrls = imgUrls;
    }
}
