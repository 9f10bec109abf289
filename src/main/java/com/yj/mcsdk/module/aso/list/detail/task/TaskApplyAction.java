/*
 * Applies for an ASO task and reports the apply step to the server through TaskStepReporter.
 * Progress lives in currentStep: loadState reads it from the store (default 0) and saveState
 * writes it back with the TaskData2, so loadState must run before the checks that read it.
 * applyTask announces the apply status, pushes the step, then announces success or failure from
 * the reporter's flag.
 */
package com.yj.mcsdk.module.aso.list.detail.task;

import com.yj.mcsdk.module.aso.list.AsoTaskInfo;
import com.yj.mcsdk.ApiUrls;
import com.yj.mcsdk.http.ApiClient;
import com.yj.mcsdk.task.StepCallback;
import com.yj.mcsdk.task.StepStatus;
import com.yj.mcsdk.task.Task;
import com.yj.mcsdk.task.TaskBase;
import com.yj.mcsdk.task.TaskState;

/**
 * 申请任务，并向服务端上报申请步骤
 */
public class TaskApplyAction extends TaskBase<TaskInfoHolder, TaskData2> {

    /**
     * Last known boost step for this task, compared against TaskStep.apply.value by isReady and
     * canRun.
     */
    private int currentStep;

    @Override
    public void prepare(Task next, TaskInfoHolder data, TaskData2 prev, TaskState state) {
        super.prepare(next, data, prev, state);
        // Points the shared API client at the boost URL before any request made in this action.
        ApiClient.setBaseUrl(ApiUrls.getAsoBoostUrl());
    }

    @Override
    protected void saveState(Task next, TaskInfoHolder data, TaskData2 prev, boolean interrupted) {
        getStore().edit()
                .putObject(getTag(), prev)
                .putInt("aso_key_step", currentStep)
                .commit();
    }

    @Override
    protected boolean isReady(TaskData2 prev) {
        if (prev == null || prev.getTaskInfo() == null) return false;
        final int step = currentStep;
        return step >= TaskStep.apply.value;
    }

    @Override
    protected boolean canRun(TaskInfoHolder data, TaskData2 prev) {
        if (data == null || data.getInfo() == null) return false;
        if (!super.canRun(data, prev)) {
            return false;
        }
        final int step = currentStep;
        // True only once progress is already past the apply step; a step equal to apply makes this
        // false while isReady stays true.
        return step > TaskStep.apply.value;
    }

    @Override
    protected TaskData2 loadState(Task next, TaskInfoHolder data) {
        this.currentStep = getStore().getInt("aso_key_step", 0);
        return (TaskData2) getStore().getObject(getTag(), null);
    }

    @Override
    protected TaskData2 applyTask(TaskInfoHolder data, TaskData2 prev, Task next, StepCallback<TaskInfoHolder, TaskData2> handler) {
        if (data == null || data.getInfo() == null) return null;
        // canEnterStep is checked before the work, after the status notice and after the report,
        // so the handler can stop the step between them; each early exit returns prev as it
        // stands.
        if (!canEnterStep(handler, next, data, prev)) {
            return prev;
        }
        final AsoTaskInfo taskInfo = data.getInfo();
        if (taskInfo == null) {
            return null;
        }
        if (prev == null) {
            prev = new TaskData2();
        }
        prev.setTaskInfo(taskInfo);
        {
            handler.onStepStatusChanged(next, data, prev, getTaskState(), StepStatus.of("任务申请中......", AsoStepID.APPLY_TASK), isNotifyEnabled());
            if (!canEnterStep(handler, next, data, prev)) {
                return prev;
            }
            // pushStep may raise currentStep to the server's recorded step, set it to apply on
            // success, or drop it to the display step on a failed reply.
            currentStep = TaskStepReporter.pushStep(next, taskInfo, currentStep, TaskStep.apply);
            // Reads the flag pushStep just set; the flag is static and shared, so it has to be
            // read right after this call.
            if (TaskStepReporter.isReportSuccess()) {
                handler.onStepStatusChanged(next, data, prev, getTaskState(), StepStatus.of("申请任务成功", AsoStepID.APPLY_TASK_SUCCESS), isNotifyEnabled());
            } else {
                handler.onStepStatusChanged(next, data, prev, getTaskState(), StepStatus.ofFailure("申请任务失败", AsoStepID.PUSH_TASK_STATE_FAILURE), isNotifyEnabled());
            }
            if (!canEnterStep(handler, next, data, prev)) {
                return prev;
            }
        }
        return prev;
    }

    @Override
    protected String getTag() {
        return "AsoTaskApplyAction";
    }
}
