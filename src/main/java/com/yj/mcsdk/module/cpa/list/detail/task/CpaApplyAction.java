/*
 * Runs the apply stage of a CPA task: it takes a PermissionState carrying task info, reports the
 * apply step through TaskPushHelper, and returns a CpaTaskData, the type AppInstallAction2 takes
 * as input. The TaskBase hooks cast their Object arguments and delegate to typed methods.
 * currentStep is restored from the cpa_key_step pref on load, advanced by pushStep during the run
 * and written back on save, together with the CpaTaskData stored under this action's tag.
 */
package com.yj.mcsdk.module.cpa.list.detail.task;

import com.yj.mcsdk.ApiUrls;
import com.yj.mcsdk.http.ApiClient;
import com.yj.mcsdk.module.aso.list.detail.task.AsoStepID;
import com.yj.mcsdk.module.cpa.CpaTaskInfo;
import com.yj.mcsdk.task.StepCallback;
import com.yj.mcsdk.task.StepStatus;
import com.yj.mcsdk.task.Task;
import com.yj.mcsdk.task.TaskBase;
import com.yj.mcsdk.task.TaskState;

public class CpaApplyAction extends TaskBase {
    /**
     * Last reported step value. isApplyReady needs at least apply (2) while canApply needs more
     * than 2, so right after a successful apply push currentStep is 2 and only the first check
     * holds.
     */
    private int currentStep;

    @Override
    protected Object load(Task task, Object params) {
        return loadState(task, (PermissionState) params);
    }

    @Override
    protected boolean checkState(Object state) {
        return isApplyReady((CpaTaskData) state);
    }

    @Override
    protected Object run(Object param, Object state, Task task, StepCallback callback) {
        return runApplyFlow((PermissionState) param, (CpaTaskData) state, task, callback);
    }

    @Override
    protected void save(Task task, Object params, Object state, boolean paused) {
        saveState(task, (PermissionState) params, (CpaTaskData) state, paused);
    }

    @Override
    protected String getTag() {
        return "CpaTaskApplyAction";
    }

    @Override
    protected boolean canRun(Object params, Object state) {
        return canApply((PermissionState) params, (CpaTaskData) state);
    }

    @Override
    public void onFinish(Task task, Object params, Object state, TaskState taskState) {
        onTaskFinish(task, (PermissionState) params, (CpaTaskData) state, taskState);
    }

    protected void saveState(Task task, PermissionState params, CpaTaskData state, boolean paused) {
        // Unlike AppInstallAction2, this saves even when params are null.
        getPrefs().edit()
                .putObject(getTag(), state)
                .putInt("cpa_key_step", currentStep)
                .commit();
    }

    protected CpaTaskData loadState(Task task, PermissionState param) {
        currentStep = getPrefs().getInt("cpa_key_step", 0);
        return getPrefs().getObject(getTag(), null);
    }

    protected boolean canApply(PermissionState params, CpaTaskData state) {
        return params != null && params.getTaskInfo() != null
                && super.canRun(params, state)
                && currentStep > BoostStep.apply.value;
    }

    protected CpaTaskData runApplyFlow(PermissionState param, CpaTaskData state, Task task, StepCallback<PermissionState, CpaTaskData> callback) {
        if (param != null && param.getTaskInfo() != null) {
            if (!checkStep(callback, task, param, state)) {
                return state;
            }
            CpaTaskInfo taskInfo = param.getTaskInfo();
            if (taskInfo == null) {
                return null;
            }
            if (state == null) {
                state = new CpaTaskData();
            }
            state.setTaskInfo(taskInfo);
            callback.onStepStatusChanged(task, param, state, getTaskState(), StepStatus.of("任务申请中......", AsoStepID.APPLY_TASK), isVisible());
            if (!checkStep(callback, task, param, state)) {
                return state;
            }
            // On failure the helper lowers the step to display (1), and the run still returns the
            // state after sending an error status.
            currentStep = TaskPushHelper.pushStep(task, taskInfo, currentStep, BoostStep.apply);
            if (TaskPushHelper.isPushSuccess()) {
                callback.onStepStatusChanged(task, param, state, getTaskState(), StepStatus.of("继续任务", AsoStepID.APPLY_TASK_SUCCESS), isVisible());
            } else {
                callback.onStepStatusChanged(task, param, state, getTaskState(), StepStatus.error("申请任务失败", AsoStepID.PUSH_TASK_STATE_FAILURE), isVisible());
            }
            checkStep(callback, task, param, state);
            return state;
        }
        return null;
    }

    public void onTaskFinish(Task task, PermissionState params, CpaTaskData state, TaskState taskState) {
        super.onFinish(task, params, state, taskState);
        // Reports to the boost URL on every finish, regardless of task state.
        ApiClient.reportUrl(ApiUrls.getAsoBoostUrl());
    }

    protected boolean isApplyReady(CpaTaskData state) {
        if (state != null && state.getTaskInfo() != null
                && currentStep >= BoostStep.apply.value) {
            return true;
        }
        return false;
    }
}
