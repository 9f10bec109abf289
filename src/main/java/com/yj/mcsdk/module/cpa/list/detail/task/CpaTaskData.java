/*
 * Serializable wrapper around one CpaTaskInfo; the fixed serialVersionUID keeps the stream
 * identifier stable when the class is recompiled.
 */
package com.yj.mcsdk.module.cpa.list.detail.task;

import com.yj.mcsdk.module.cpa.CpaTaskInfo;

import java.io.Serializable;

public class CpaTaskData implements Serializable{
    private static final long serialVersionUID=-7663895659658715550L;
    private CpaTaskInfo taskInfo;

    public CpaTaskInfo getTaskInfo() {
        return taskInfo;
    }

    /**
     * Package-private, so only classes in this package can set the task.
     */
    void setTaskInfo(CpaTaskInfo taskInfo) {
        this.taskInfo = taskInfo;
    }
}
