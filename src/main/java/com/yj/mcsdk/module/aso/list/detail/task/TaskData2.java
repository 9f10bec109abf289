/*
 * Holds the AsoTaskInfo an action works on; it is serializable so it can be written to the store,
 * and only this package can set the info.
 */
package com.yj.mcsdk.module.aso.list.detail.task;

import com.yj.mcsdk.module.aso.list.AsoTaskInfo;

import java.io.Serializable;

/**
 * 任务数据封装，根据任务本身相关的封装
 */

public class TaskData2 implements Serializable {

    private static final long serialVersionUID = -7663895659658715550L;

    private AsoTaskInfo taskInfo;

    /**
     * 获取任务原始信息
     *
     * @return 任务的原始信息
     */
    public AsoTaskInfo getTaskInfo() {
        return taskInfo;
    }

    void setTaskInfo(AsoTaskInfo taskInfo) {
        this.taskInfo = taskInfo;
    }


}
