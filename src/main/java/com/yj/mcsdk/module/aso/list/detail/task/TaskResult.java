/*
 * Serializable outcome of a task: its info, the label it belongs to and whether it finished, with
 * setters open only to this package.
 */
package com.yj.mcsdk.module.aso.list.detail.task;

import com.yj.mcsdk.module.aso.list.AsoTaskInfo;

import java.io.Serializable;

/**
 * 任务结果封装
 */
public class TaskResult implements Serializable {
    private static final long serialVersionUID = 6051892949904746726L;

    private AsoTaskInfo taskInfo;

    private String label;

    /**
     * 任务是否最终完成
     */
    private boolean finished;

    public TaskResult() {
        // A new result counts as unfinished until setFinished(true) is called; false is also the
        // field's default.
        finished = false;
    }

    public boolean isFinished() {
        return finished;
    }

    void setFinished(boolean finished) {
        this.finished = finished;
    }

    /**
     * 任务标签
     *
     * @return 任务所属的标签
     */
    public String getLabel() {
        return label;
    }

    void setLabel(String label) {
        this.label = label;
    }

    /**
     * 任务信息
     *
     * @return 任务信息
     */
    public AsoTaskInfo getTaskInfo() {
        return taskInfo;
    }

    void setTaskInfo(AsoTaskInfo taskInfo) {
        this.taskInfo = taskInfo;
    }


}
