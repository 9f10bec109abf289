/*
 * Serializable progress record for the run stage. count holds the foreground seconds counted so
 * far, foregroundDetected whether the required activity was seen, and taskInfo the task. The
 * setters for count and taskInfo are package-private.
 */
package com.yj.mcsdk.module.cpa.list.detail.task;

import com.yj.mcsdk.module.cpa.CpaTaskInfo;

import java.io.Serializable;

public class CpaTaskState implements Serializable {

    /**
     * A fixed serialVersionUID keeps earlier stored instances readable after compatible class
     * changes.
     */
    private static final long serialVersionUID = 8002588040909828040L;
    private int count = 0;
    private boolean foregroundDetected = false;
    private CpaTaskInfo taskInfo;

    public int getCount() {
        return count;
    }

    void setCount(int count) {
        this.count = count;
    }

    public boolean isForegroundDetected() {
        return foregroundDetected;
    }

    public void setForegroundDetected(boolean foregroundDetected) {
        this.foregroundDetected = foregroundDetected;
    }

    public CpaTaskInfo getTaskInfo() {
        return taskInfo;
    }

    void setTaskInfo(CpaTaskInfo taskInfo) {
        this.taskInfo = taskInfo;
    }
}
