/*
 * Request fields for a memo reminder: an auth type code, content, image URLs, the nodifyTime and a
 * note type code, all set through setters.
 */
package com.AlvaTix.param;

import com.AlvaTix.bean.BaseParam;

/**
 * 添加备忘提醒参数
 */
public class AddMemoReminderParam extends BaseParam {

    private int authType;
    private String content;
    private String imgUrls;
    /**
     * A long, unlike the text fields beside it.
     */
    private long nodifyTime;
    private int noteType;

    public void setAuthType(int authType) {
        this.authType = authType;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setImgUrls(String imgUrls) {
        this.imgUrls = imgUrls;
    }

    public void setNodifyTime(long nodifyTime) {
        this.nodifyTime = nodifyTime;
    }

    public void setNoteType(int noteType) {
        this.noteType = noteType;
    }
}
