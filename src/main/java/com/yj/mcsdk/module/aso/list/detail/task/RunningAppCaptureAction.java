/*
 * Turns an AsoTaskProgress into a TaskItem2 that carries the task info and the TextListSource
 * given at construction, so later steps receive both. loadState and applyTask each build a fresh
 * item rather than reusing prev. saveState writes the item to the store under the tag.
 */
package com.yj.mcsdk.module.aso.list.detail.task;

import com.yj.mcsdk.task.StepCallback;
import com.yj.mcsdk.task.Task;
import com.yj.mcsdk.task.TaskBase;

/**
 * 构造携带客户端引用的任务项
 */
public class RunningAppCaptureAction extends TaskBase<AsoTaskProgress, TaskItem2> {

    private TextListSource client;

    public RunningAppCaptureAction(TextListSource client) {
        this.client = client;
    }

    @Override
    protected void saveState(Task next, AsoTaskProgress data, TaskItem2 prev, boolean interrupted) {
        getStore().edit()
                .putObject(getTag(), prev)
                .commit();
    }

    @Override
    protected boolean canRun(AsoTaskProgress data, TaskItem2 prev) {
        // Running also needs notify to be enabled, which isReady does not check.
        return prev != null && isActive() && isNotifyEnabled();
    }

    @Override
    protected boolean isReady(TaskItem2 prev) {
        return prev != null && isActive();

    }

    @Override
    protected TaskItem2 loadState(Task next, AsoTaskProgress data) {
        // With no progress there is nothing to wrap, so null is returned and both checks above
        // then fail.
        if (data == null) {
            return null;
        }
        TaskItem2 prev = new TaskItem2();
        prev.setTaskInfo(data.getTaskInfo());
        prev.setClient(client);
        return prev;
    }

    @Override
    protected TaskItem2 applyTask(AsoTaskProgress data, TaskItem2 prev, Task next, StepCallback<AsoTaskProgress, TaskItem2> handler) {
        if (data == null) {
            return null;
        }
        prev = new TaskItem2();
        prev.setTaskInfo(data.getTaskInfo());
        prev.setClient(client);
        return prev;
    }

    @Override
    protected String getTag() {
        return "AppRunningCaptureConnectionAction";
    }
}
