/*
 * Takes the SignTaskRecord built by the previous step and waits until the host app is in the
 * foreground. It then reports DIRECT_TO_COMPLETE_TASK_WITHOUT_CAPTURE through the callback and
 * returns null, so the task completes without any capture. isConditionMet returns false for every
 * input. loadState and saveState round-trip the shared "sign_key_step" counter alongside the base
 * state.
 */
package com.yj.mcsdk.module.sign.detail.task;

import com.yj.mcsdk.manager.ActivityTracker;
import com.yj.mcsdk.module.aso.list.detail.task.TextListSource;
import com.yj.mcsdk.module.sign.SignTaskInfo;
import com.yj.mcsdk.task.StepCallback;
import com.yj.mcsdk.task.StepStatus;
import com.yj.mcsdk.task.Task;
import com.yj.mcsdk.task.TaskBase;

import java.util.ArrayList;
import java.util.List;

public class CaptureCheckAction extends TaskBase<SignTaskRecord,Boolean> {
    private int step ;

    @Override
    protected Boolean runStep(SignTaskRecord taskState, Boolean aBoolean, Task task, StepCallback<SignTaskRecord, Boolean> callback) {
        // If the record or any of its parts is missing, the incoming Boolean is returned untouched
        // and no status is reported.
        if (taskState == null||taskState.getCaptureConfig()==null||taskState.getSignTaskInfo()==null){
            return aBoolean;
        }
        SignTaskInfo taskInfo = taskState.getSignTaskInfo();
        TextListSource config = taskState.getCaptureConfig();
        List<String> alwaysFinishKeywordList = new ArrayList<>();
        // False here means the task stopped while it was waiting for the host app.
        if (!waitForInitReady()) {
            return false;
        }
        // The status is reported with false as the state, while the method itself returns null.
        callback.onStepStatusChanged(task, taskState, false,getTaskState(),
                StepStatus.of("直接完成任务", TaskEvent.DIRECT_TO_COMPLETE_TASK_WITHOUT_CAPTURE)
                , isForced());
        return null;
    }

    @Override
    protected Boolean loadState(Task task, SignTaskRecord signTaskRecord) {
        // When no step is stored, it defaults to the runApp value.
        step = getPrefs().getInt("sign_key_step", TaskState.runApp.value);
        return super.loadState(task,signTaskRecord);
    }

    @Override
    protected void saveState(Task task, SignTaskRecord signTaskRecord, Boolean aBoolean, boolean useDefault) {
        super.saveState(task, signTaskRecord,aBoolean,useDefault);
        getPrefs().edit().putInt("sign_key_step", step).commit();
    }

    private boolean waitForInitReady() {
        // Polls every 200 ms until ActivityTracker reports the host app on top, or until the task
        // stops.
        while (!ActivityTracker.isTopActive() && isActive()) {
            synchronized (this) {
                try {
                    wait(200L);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
        return isActive();
    }

    @Override
    protected boolean isConditionMet(SignTaskRecord signTaskRecord, Boolean aBoolean) {
        return false;
    }
}
