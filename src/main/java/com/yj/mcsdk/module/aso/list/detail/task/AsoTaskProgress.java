/*
 * Holds the run-app state of a task: its task info and the seconds counted so far. It is
 * Serializable so AppTaskAction can store it in prefs, and its setters are package-private.
 */
package com.yj.mcsdk.module.aso.list.detail.task;

import com.yj.mcsdk.module.aso.list.AsoTaskInfo;

import java.io.Serializable;

public class AsoTaskProgress implements Serializable{
    private static final long serialVersionUID = 8002588040909828040L;
    private AsoTaskInfo taskInfo;

    private int count = 0;

    public int getCount() {
        return count;
    }

    void setCount(int count) {
        this.count = count;
    }

    public AsoTaskInfo getTaskInfo() {
        return taskInfo;
    }

    void setTaskInfo(AsoTaskInfo taskInfo) {
        this.taskInfo = taskInfo;
    }
}
