/*
 * Holds the progress, workId and workType ints. Progress and workId have getters and setters,
 * workType can only be set, and the class does not extend BaseParam.
 */
package com.AlvaTix.param;

/**
 * 任务分工进度参数
 */
public class WorkFinishParam {

    private int progress;
    private int workId;
    private int workType;

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public int getWorkId() {
        return workId;
    }

    public void setWorkId(int workId) {
        this.workId = workId;
    }

    public void setWorkType(int workType) {
        this.workType = workType;
    }
}
