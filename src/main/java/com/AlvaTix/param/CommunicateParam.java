/*
 * Holds one communication record about a baby: the baby and family ids, the chat method, time and
 * result, the hasLinkes text, image URLs, and the issue content and type. Every field has a plain
 * getter and setter with no checks, so null strings and zero ids are kept as given.
 */
package com.AlvaTix.param;

import com.AlvaTix.bean.BaseParam;

public class CommunicateParam extends BaseParam {
    private int babyId;//否	数字	宝宝id
    private String chatMethod;//否	字符串	电话　微信　当面
    /**
     * The chat time is a long, so a value kept as a timestamp fits here without truncation.
     */
    private long chatTime;//否	数字	时间戳
    private String chatResult;//否	字符串
    private String hasLinkes;//否	字符串
    /**
     * familyId and babyId are separate ints, and nothing here checks that they point to related
     * records.
     */
    private int familyId;//否	数字	亲友id
    private String imgUrls;//否	字符串	多个拼接用”,”号
    private String issueContent;//问题描述
    /**
     * The issue type is an int that defaults to 0 when never set, so 0 cannot be told apart from
     * an unset type.
     */
    private int issueType;

    public int getBabyId() {
        return babyId;
    }

    public void setBabyId(int babyId) {
        this.babyId = babyId;
    }

    public String getChatMethod() {
        return chatMethod;
    }

    public void setChatMethod(String chatMethod) {
        this.chatMethod = chatMethod;
    }

    public long getChatTime() {
        return chatTime;
    }

    public void setChatTime(long chatTime) {
        this.chatTime = chatTime;
    }

    public String getChatResult() {
        return chatResult;
    }

    public void setChatResult(String chatResult) {
        this.chatResult = chatResult;
    }

    public String getHasLinkes() {
        return hasLinkes;
    }

    public void setHasLinkes(String hasLinkes) {
        this.hasLinkes = hasLinkes;
    }

    public int getFamilyId() {
        return familyId;
    }

    public void setFamilyId(int familyId) {
        this.familyId = familyId;
    }

    public String getImgUrls() {
        return imgUrls;
    }

    public void setImgUrls(String imgUrls) {
        this.imgUrls = imgUrls;
    }

    public String getIssueContent() {
        return issueContent;
    }

    public void setIssueContent(String issueContent) {
        this.issueContent = issueContent;
    }

    public int getIssueType() {
        return issueType;
    }

    public void setIssueType(int issueType) {
        this.issueType = issueType;
    }
}
