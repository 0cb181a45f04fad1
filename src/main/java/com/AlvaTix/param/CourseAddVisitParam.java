/*
 * Holds one visit note for a lecture: a score, the note text and image, a user name and head URL,
 * the benefit text, an archive int and the lecture id. Each field has a plain getter and setter on
 * BaseParam, with no checks.
 */
package com.AlvaTix.param;

import com.AlvaTix.bean.BaseParam;

public class CourseAddVisitParam extends BaseParam {
    private int score;
    private String noteContent;
    private String headUrl;
    /**
     * The note image is a single String, and this class does not split or check it.
     */
    private  String noteImg;
    /**
     * The archive value is an int, so when unset it reads as 0.
     */
    private int archive;
    private String userName;
    private String benefit;
    /**
     * The lecture id is an int, the same type as CommitOpenSoreParam's lectureId.
     */
    private int lectureId;

    public void setScore(int score) {
        this.score = score;
    }

    public void setNoteContent(String noteContent) {
        this.noteContent = noteContent;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public void setNoteImg(String noteImg) {
        this.noteImg = noteImg;
    }

    public void setArchive(int archive) {
        this.archive = archive;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setBenefit(String benefit) {
        this.benefit = benefit;
    }

    public void setLectureId(int lectureId) {
        this.lectureId = lectureId;
    }

    public int getScore() {
        return score;
    }

    public String getNoteContent() {
        return noteContent;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public String getNoteImg() {
        return noteImg;
    }

    public int getArchive() {
        return archive;
    }

    public String getUserName() {
        return userName;
    }

    public String getBenefit() {
        return benefit;
    }

    public int getLectureId() {
        return lectureId;
    }
}
