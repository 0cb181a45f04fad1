/*
 * Carries a task id and a status int, each set through its own setter; both default to 0.
 */
package com.AlvaTix.param;

import com.AlvaTix.bean.BaseParam;

/**
 * 完成任务参数
 */
public class WorkParam extends BaseParam {

    private int taskId;
    private int status;

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
