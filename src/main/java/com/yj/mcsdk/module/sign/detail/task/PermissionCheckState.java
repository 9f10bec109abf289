/*
 * Serializable state that PermissionCheckAction stores under its tag, holding only the sign task
 * info, which is set from within this package.
 */
package com.yj.mcsdk.module.sign.detail.task;

import com.yj.mcsdk.module.sign.SignTaskInfo;

import java.io.Serializable;

public class PermissionCheckState implements Serializable {
    private static final long serialVersionUID = 7011001610957950226L;
    private SignTaskInfo taskInfo;

    public SignTaskInfo getTaskInfo() {
        return taskInfo;
    }

    void setTaskInfo(SignTaskInfo taskInfo) {
        this.taskInfo = taskInfo;
    }
}
