/*
 * Builds a TaskInfoHolder for a CPA task step by pairing the CpaTaskInfo in a CpaTaskState with
 * the TextListSource given to the constructor, and saves that holder to storage under getTag(). A
 * step counts as ready to connect only while the holder exists, the action is active and
 * isConnectionAvailable() holds; a request is valid with just the first two.
 */
package com.yj.mcsdk.module.cpa.list.detail.task;

import com.yj.mcsdk.module.aso.list.detail.task.TextListSource;
import com.yj.mcsdk.task.StepCallback;
import com.yj.mcsdk.task.Task;
import com.yj.mcsdk.task.TaskBase;

public class CpaConnectionAction extends TaskBase<CpaTaskState, TaskInfoHolder> {
    private TextListSource parentTask;

    /**
     * The source is kept for the action's whole life and goes into every holder this action
     * builds.
     */
    public CpaConnectionAction(TextListSource asoTextListSource) {
        parentTask=asoTextListSource;
    }

    @Override
    protected boolean isReadyToConnect(CpaTaskState cpaTaskState, TaskInfoHolder taskInfoHolder) {
        return taskInfoHolder!=null&&isActive()&&isConnectionAvailable();
    }

    @Override
    protected void persistState(Task parentTask, CpaTaskState cpaTaskState, TaskInfoHolder taskInfoHolder, boolean readyToConnect) {
        // Writes the holder whatever readyToConnect says; the key is getTag(), so the stored data
        // follows that string.
        getStorage().edit()
                .putSerializable(getTag(),taskInfoHolder)
                .commit();
    }

    @Override
    protected TaskInfoHolder createRequest(Task parentTask, CpaTaskState cpaTaskState) {
        // With no state there is no task info to copy, so null is returned, which isRequestValid
        // rejects.
        if (cpaTaskState==null){
            return null;
        }
        TaskInfoHolder taskInfoHolder=new TaskInfoHolder();
        taskInfoHolder.setTaskInfo(cpaTaskState.getTaskInfo());
        // The field is used on purpose here. The Task argument shadows it by name but is a
        // different object.
        taskInfoHolder.setAsoTask(this.parentTask);
        return taskInfoHolder;
    }

    @Override
    protected TaskInfoHolder buildRequest(CpaTaskState cpaTaskState, TaskInfoHolder taskInfoHolder, Task parentTask, StepCallback<CpaTaskState, TaskInfoHolder> stepCallback) {
        if (cpaTaskState==null){
            return null;
        }
        TaskInfoHolder output=new TaskInfoHolder();
        output.setTaskInfo(cpaTaskState.getTaskInfo());
        output.setAsoTask(this.parentTask);
        return output;
    }

    @Override
    protected boolean isRequestValid(TaskInfoHolder taskInfoHolder) {
        return taskInfoHolder!=null&&isActive();
    }

    @Override
    protected String getTag() {
        // Doubles as the storage key in persistState; changing it leaves holders saved earlier
        // under the old key.
        return "AppRunningCaptureConnectionAction";
    }
}
