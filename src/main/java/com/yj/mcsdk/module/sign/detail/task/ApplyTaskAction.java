/*
 * Runs the sign-in apply step. It copies the task info from the permission-check state into an
 * ApplyTaskState, posts the applying and success statuses, and sets currentStep to apply.
 * isRunComplete treats any state holding task info as done, while checkRunComplete always returns
 * false.
 */
package com.yj.mcsdk.module.sign.detail.task;

import com.yj.mcsdk.module.sign.SignTaskInfo;
import com.yj.mcsdk.task.StepCallback;
import com.yj.mcsdk.task.StepStatus;
import com.yj.mcsdk.task.Task;
import com.yj.mcsdk.task.TaskBase;

/***
 * 签到申请
 */
public class ApplyTaskAction extends TaskBase<PermissionCheckState, ApplyTaskState> {

    /**
     * Holds a TaskState value stored under the same "sign_key_step" key name that AppTaskAction
     * uses.
     */
    private int currentStep;

    @Override
    protected void saveState(Task task, PermissionCheckState state, ApplyTaskState applyTaskState, boolean asap) {
        getStore().edit().putObject(getTag(), applyTaskState).putInt("sign_key_step", currentStep).commit();
    }

    @Override
    protected ApplyTaskState loadState(Task task, PermissionCheckState state) {
        // The step is restored before the state and defaults to 0 when none was saved.
        currentStep = getStore().getInt("sign_key_step", 0);
        return (ApplyTaskState) getStore().getObject(getTag(), null);
    }

    @Override
    protected ApplyTaskState executeStep(PermissionCheckState permissionCheckState, ApplyTaskState applyTaskState, Task task, StepCallback<PermissionCheckState, ApplyTaskState> changeListener) {
        // Returning null gives no state when the previous step produced no task info.
        if (permissionCheckState == null || permissionCheckState.getTaskInfo() == null) {
            return null;
        }
        if (!shouldContinue(changeListener, task, permissionCheckState, applyTaskState)) {
            return applyTaskState;
        }
        SignTaskInfo taskInfo = permissionCheckState.getTaskInfo();
        ApplyTaskState state = applyTaskState;
        if (null == state) {
            state = new ApplyTaskState();
        }
        if (null == taskInfo) {
            return null;
        }
        state.setSignTaskInfo(taskInfo);
        changeListener.onStepStatusChanged(task, permissionCheckState, state, getStepIndex(),
                StepStatus.of("任务申请中......", TaskEvent.APPLY_TASK), getStepCount());
        if (!shouldContinue(changeListener, task, permissionCheckState, state)) {
            return state;
        }
        // Set to apply (2) only after the applying status passes shouldContinue, and saved with
        // the state by saveState.
        currentStep = TaskState.apply.value;
        changeListener.onStepStatusChanged(task, permissionCheckState, state, getStepIndex(), StepStatus.of("继续任务", TaskEvent.APPLY_TASK_SUCCESS), getStepCount());
        if (!shouldContinue(changeListener, task, permissionCheckState, state)) {
            return state;
        }
        return state;
    }


    @Override
    protected String getTag() {
        return "SignTaskApplyAction";
    }


    @Override
    protected boolean isRunComplete(ApplyTaskState state) {
        // Any state carrying task info counts as run, and the step value is not consulted.
        return state != null && state.getSignTaskInfo() != null;

    }

    @Override
    protected boolean checkRunComplete(PermissionCheckState permissionCheckState, ApplyTaskState applyTaskState) {
        // Always false, whatever the input.
        return false;
    }

}
