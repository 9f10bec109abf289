/*
 * Pairs a task's info with the TextListSource client used by the running-app step.
 */
package com.yj.mcsdk.module.aso.list.detail.task;

import com.yj.mcsdk.module.aso.list.AsoTaskInfo;

import java.io.Serializable;

/**
 * 任务项封装
 */
public class TaskItem2 implements Serializable {

    private static final long serialVersionUID = 7289201481022532337L;

    private AsoTaskInfo taskInfo;

    /**
     * Transient, so Java serialization skips it and a deserialized item comes back with a null
     * client.
     */
    private transient TextListSource client;


    public AsoTaskInfo getTaskInfo() {
        return taskInfo;
    }

    public void setTaskInfo(AsoTaskInfo taskInfo) {
        this.taskInfo = taskInfo;
    }

    public TextListSource getClient() {
        return client;
    }

    public void setClient(TextListSource client) {
        this.client = client;
    }
}
