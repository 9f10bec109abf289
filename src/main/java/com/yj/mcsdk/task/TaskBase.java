package com.yj.mcsdk.task;

import android.content.Context;

import com.yj.mcsdk.manager.ActivityTracker;
import com.yj.mcsdk.manager.TaskGroupRegistry;
import com.yj.mcsdk.storage.PreferenceStore;

/**
 * 任务中的一个步骤, 每个回调方法处理一个事件
 */
public abstract class TaskBase<Start, End> {

    //是否启用
    boolean enabled = true;

    /**
     * runState and taskHost are assigned by the owning flow. isActive, waitWhilePaused and the
     * executor getters need both to be non-null.
     */
    TaskRunState runState;//任务状态
    boolean restoring;//恢复数据中
    Task2 taskHost;//所属的Task,一个Task可能有多个步骤
    int currentStep;//当前step的索引

    /**
     * 当前重试次数
     * @return 重试次数
     */
    public final int getRetryCount() {
        return retryCount;
    }

    int retryCount = 0;

    protected final TaskRunState getRunState() {
        return runState;
    }

    //当前步骤的索引
    protected final int getCurrentStep() {
        return currentStep;
    }

    protected final PreferenceStore getPrimaryExecutor() {
        return taskHost.getTaskPrefs();
    }

    protected final PreferenceStore getSecondaryExecutor() {
        return taskHost.getGlobalPrefs();
    }

    //恢复数据中
    protected final boolean isRestoring() {
        return restoring;
    }

    //判断该task是否可用
    public final boolean isEnabled() {
        return enabled;
    }

    protected final Context getContext() {
        return ActivityTracker.getApplicationContext();
    }

    //已开始且未完成
    protected final boolean isActive() {
        return runState.isStarted() && !runState.isCompleted();
    }

    /**
     * 暂停时等待, 直到恢复或不再运行
     */
    protected final boolean waitWhilePaused(StepCallback<Start, End> callback, Task2 task, Start s, End e) {
        // Returns whether the step should keep going. When not paused this is just isActive;
        // otherwise onStepEnd is reported before waiting.
        if (!runState.isPaused()) {
            return isActive();
        }
        callback.onStepEnd(task, s, e,getRunState(), restoring);
        // Polls every 200 ms, and a notify on this step wakes it early. An interrupt is printed
        // and the loop keeps waiting.
        while (runState.isPaused() && isActive()) {
            //等待继续
            synchronized (this) {
                try {
                    wait(200L);
                } catch (InterruptedException ex) {
                    ex.printStackTrace();
                }
            }
        }
        // onTaskEnd is reported only when the pause ended by resuming, not when the task stopped
        // in the meantime.
        if (isActive()) {
            callback.onTaskEnd(task, s, e,getRunState(), restoring);
        }
        return isActive();
    }

    /**
     * 输入和结果都不为空时有效
     */
    protected boolean isInputValid(Start start, End end) {
        return start != null && end != null;
    }

    protected void onStepStart(Task2 task, Start s, End e, TaskRunState state) {
    }

    /**
     * 进度
     */
    protected void onProgress(Task2 task, Start start, End end,TaskRunState state, float progress, float max) {
    }

    protected void onStepStatusChanged(Task2 task, Start start, End end,TaskRunState state, StepStatus stepStatus) {

    }

    protected void onStepEnd(Task2 task, Start start, End end, boolean restoring) {
    }

    protected void onStepFinished(Task2 host, Start start, End end, TaskRunState state) {

    }

    protected void releaseResources(Task2 host) {
        // Destroys the group registered for this step, if there is one.
        if (TaskGroupRegistry.hasGroup(this)) {
            TaskGroupRegistry.getGroup(this).destroy();
        }
    }


    /**
     * The default ignores the result and checks only that the task is still active.
     */
    protected boolean isResultValid(End result) {
        return isActive();
    }

    protected void onCleared() {
    }

    protected String getTag() {
        return null;
    }
    protected abstract End runStep(Start start, End end,Task2 task, StepCallback<Start, End> callback);

    protected End executeStep(Start start, End end, Task2 task, StepCallback<Start, End> callback) {
        return null;
    }

    protected End createInitialResult(Task2 task, Start start) {
        return null;
    }
    protected void onStepResume(Task2 task, Start start, End end,TaskRunState state) {

    }

    protected void onStepSkipped(Task2 task, Start start, End end,TaskRunState state) {

    }

    protected void onStepSucceeded(Task2 task, Start start, End end,TaskRunState state) {

    }
}
