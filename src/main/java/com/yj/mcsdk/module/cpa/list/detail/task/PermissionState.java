/*
 * Serializable record for the permission step; it holds only the task info that
 * PermissionCheckAction saves to prefs and reads back.
 */
package com.yj.mcsdk.module.cpa.list.detail.task;

import com.yj.mcsdk.module.cpa.CpaTaskInfo;

import java.io.Serializable;

/**
 * <b> 类描述：</b><br>
 * CpaDetail 内 权限 检测任务信息<br><br>
 */
public class PermissionState implements Serializable {
    private static final long serialVersionUID = 7011001610957950226L;

    private CpaTaskInfo taskInfo;

    public CpaTaskInfo getTaskInfo() {
        return taskInfo;
    }

    void setTaskInfo(CpaTaskInfo taskInfo) {
        this.taskInfo = taskInfo;
    }
}
