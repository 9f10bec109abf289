/*
 * Turns an AppTaskState into a SignTaskRecord that pairs its sign task info with the capture
 * configuration given at construction, so the next step gets both. loadState and runStep build the
 * same record, so a restored step and a freshly run step produce equal output, and saveState
 * stores that record under the tag key.
 */
package com.yj.mcsdk.module.sign.detail.task;

import com.yj.mcsdk.module.aso.list.detail.task.TextListSource;
import com.yj.mcsdk.task.StepCallback;
import com.yj.mcsdk.task.Task;
import com.yj.mcsdk.task.TaskBase;

public class AppCaptureConnectionAction extends TaskBase<AppTaskState, SignTaskRecord> {

    private TextListSource captureConfig;

    public AppCaptureConnectionAction(TextListSource captureConfig){
        this.captureConfig = captureConfig;
    }

    @Override
    protected void saveState(Task task, AppTaskState input, SignTaskRecord connection, boolean useDefault) {
        getPrefs().edit().putObject(getTag(), connection).commit();
    }

    @Override
    protected boolean isConditionMet(AppTaskState input, SignTaskRecord connection) {
        // The step is entered only when a record exists, the task is active and the step is
        // forced; when isForced is false the step is skipped even with a valid record.
        return connection != null && isActive() && isForced();
    }

    /**
     * 无需恢复状态
     */
    @Override
    protected SignTaskRecord loadState(Task task, AppTaskState input) {
        //获取目标状态
        if (input == null){
            // A null input yields a null record, which isConnectionValid then treats as not ready.
            return null;
        }
        SignTaskRecord record = new SignTaskRecord();
        record.setSignTaskInfo(input.getSignTaskInfo());
        record.setCaptureConfig(captureConfig);
        return record;
    }

    @Override
    protected SignTaskRecord runStep(AppTaskState input, SignTaskRecord connection, Task task, StepCallback<AppTaskState, SignTaskRecord> callback) {
        if (input == null){
            return null;
        }
        //获取目标状态
        SignTaskRecord record = new SignTaskRecord();
        record.setSignTaskInfo(input.getSignTaskInfo());
        record.setCaptureConfig(captureConfig);

        return record;
    }

    @Override
    protected boolean isReady(SignTaskRecord connection) {
        return isConnectionValid(connection);
    }

    protected boolean isConnectionValid(SignTaskRecord connection) {
        // Unlike isConditionMet, readiness does not require the forced flag; a record plus an
        // active task is enough.
        return connection != null && isActive();
    }

    @Override
    protected String getTag() {
        // This string is the preferences key that saveState writes to, so changing it leaves
        // records saved earlier unreachable.
        return "AppRunningCaptureConnectionAction";
    }
}
