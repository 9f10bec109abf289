/*
 * Serializable snapshot of a task's progress: its info, a numeric step and a status, with setters
 * open only to this package.
 */
package com.yj.mcsdk.module.aso.list.detail.task;

import com.yj.mcsdk.module.aso.list.AsoTaskInfo;

import java.io.Serializable;

/**
 * 任务执行进度
 */
public class TaskProgress implements Serializable {
    private static final long serialVersionUID = 5438151697905646692L;
    /**
     * 任务实体
     */
    private AsoTaskInfo taskInfo;
    /**
     * 任务执行的进度
     */
    private long step;

    /**
     * 任务状态
     */
    private TaskStatusType status;

    /**
     * 任务状态类型
     */
    public enum TaskStatusType {
        /**
         * ERROR is the only status and carries an empty message; status stays null until setStatus
         * is called.
         */
        ERROR(""),
        ;


        /**
         * Public, so callers read the message straight from the constant.
         */
        public String message;

        TaskStatusType(String message) {
            this.message = message;
        }

    }

    /**
     * 获取任务实体信息
     *
     * @return 任务实体信息
     */
    public AsoTaskInfo getTaskInfo() {
        return taskInfo;
    }

    void setTaskInfo(AsoTaskInfo taskInfo) {
        this.taskInfo = taskInfo;
    }

    /**
     * 获取任务进度
     *
     * @return 任务进度
     */
    public long getStep() {
        return step;
    }

    void setStep(long step) {
        this.step = step;
    }

    /**
     * 获取任务状态
     *
     * @return 任务状态
     */
    public TaskStatusType getStatus() {
        return status;
    }

    void setStatus(TaskStatusType status) {
        this.status = status;
    }
}
