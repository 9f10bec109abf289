/*
 * Base class for one step of a task flow: a step takes a Start input and the previous End result
 * and receives a StepCallback, while package code sets its shared state (runState, taskHost,
 * currentStep, restoring, retryCount). Each overridable hook has a default that forwards down a
 * chain of alternate names to a final default, so a subclass may override any name in a chain and
 * every earlier name reaches it. runState and taskHost must be assigned before isActive, the
 * preference getters or waitWhilePaused are used, and waitWhilePaused blocks the calling thread
 * while the run is paused.
 */
package com.yj.mcsdk.task;

import android.content.Context;

import com.yj.mcsdk.manager.ActivityTracker;
import com.yj.mcsdk.manager.TaskExecutor;
import com.yj.mcsdk.storage.PreferenceStore;

/**
 * 任务中的一个步骤, 每个回调方法处理一个事件
 */
public abstract class TaskBase<Start, End> {

    //是否启用
    boolean enabled = true;

    /**
     * TaskFlow assigns its Task's own TaskState object here, so pausing or completing the task is
     * seen by the step.
     */
    TaskState runState;//任务状态
    boolean restoring;//恢复数据中
    /**
     * getTaskPrefs and getGlobalPrefs dereference it, so it must be set before they are called.
     */
    Task taskHost;//所属的Task,一个Task可能有多个步骤
    int currentStep;//当前step的索引
    boolean finished;//本次执行已结束

    /**
     * 当前重试次数
     * @return 重试次数
     */
    public final int getRetryCount() {
        return retryCount;
    }

    /**
     * Not changed anywhere in this class; isStepCheckEnabled compares it with 1.
     */
    int retryCount = 0;

    protected final TaskState getRunState() {
        return runState;
    }

    //当前步骤的索引
    protected final int getCurrentStep() {
        return currentStep;
    }

    protected final PreferenceStore getTaskPrefs() {
        return taskHost.getTaskPrefs();
    }

    protected final PreferenceStore getGlobalPrefs() {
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
        // A run that never started or has completed counts as inactive; a paused run still counts
        // as active.
        return runState.isStarted() && !runState.isCompleted();
    }

    /**
     * 暂停时等待, 直到恢复或不再运行
     */
    protected final boolean waitWhilePaused(StepCallback<Start, End> callback, Task task, Start s, End e) {
        // When not paused, no callbacks fire and the result is simply isActive().
        if (!runState.isPaused()) {
            return isActive();
        }
        // Before blocking, the callback's onStepEnd gets the current state and restoring flag;
        // onTaskEnd follows only if the run is still active once the pause lifts.
        callback.onStepEnd(task, s, e,getRunState(), restoring);
        // Polls every 200 ms while paused and active; a notify on this object wakes it sooner, and
        // completing the task while paused also ends the wait.
        while (runState.isPaused() && isActive()) {
            //等待继续
            synchronized (this) {
                try {
                    wait(200L);
                } catch (InterruptedException ex) {
                    // An interrupt is printed and the loop keeps waiting; it does not end the
                    // pause.
                    ex.printStackTrace();
                }
            }
        }
        if (isActive()) {
            callback.onTaskEnd(task, s, e,getRunState(), restoring);
        }
        // true tells the caller to go on with the step; false means the run has completed or never
        // started.
        return isActive();
    }

    /**
     * 输入和结果都不为空时有效
     */
    protected boolean isInputValid(Start start, End end) {
        // The default chain ends in isInstallVerified, which is true only when both the input and
        // the previous result are non-null.
        return canRun(start, end);
    }

    protected void onStepStart(Task task, Start s, End e, TaskState state) {
    }

    /**
     * 进度
     */
    protected void onProgress(Task task, Start start, End end,TaskState state, float progress, float max) {
    }

    protected void onStepStatusChanged(Task task, Start start, End end,TaskState state, StepStatus stepStatus) {

    }

    protected void onStepEnd(Task task, Start start, End end, boolean restoring) {
    }

    protected void onStepFinished(Task host, Start start, End end, TaskState state) {
        // Goes through the onFinish chain to a no-op; it does not reach releaseResources(Task),
        // which is a separate overload.
        onFinish(host, start, end, state);
    }

    /**
     * Calls the clearDownloadedFile hook, a no-op here, then destroys the TaskExecutor group
     * registered for this step, if any.
     */
    protected void releaseResources(Task host) {
        clearDownloadedFile(host);
        if (TaskExecutor.hasGroup(this)) {
            TaskExecutor.getGroup(this).destroy();
        }
    }


    protected boolean isResultValid(End result) {
        // With no override in the chain the value is ignored: the chain ends in isActive(), so any
        // result, null included, is valid while the run is active.
        return isValid(result);
    }

    protected void onCleared() {
    }

    protected String getTag() {
        return null;
    }
    protected End runStep(Start start, End end,Task task, StepCallback<Start, End> callback) {
        // Overriding runStep bypasses the whole execute chain; with no override anywhere it ends
        // in onExecute and returns null.
        return executeStep(start, end, task, callback);
    }

    protected End executeStep(Start start, End end, Task task, StepCallback<Start, End> callback) {
        return execute(start, end, task, callback);
    }

    protected End createInitialResult(Task task, Start start) {
        // Without overrides the chain ends in onStart, which returns null, so nothing is restored.
        return restoreState(task, start);
    }

    /**
     * 保存步骤结果, 供恢复时 {@link #createInitialResult} 读取
     */
    protected void saveState(Task task, Start start, End end, boolean restoring) {
        // Without overrides the chain ends in onRelease, a no-op, so nothing is stored.
        save(task, start, end, restoring);
    }
    protected void onStepResume(Task task, Start start, End end,TaskState state) {

    }

    protected void onStepSkipped(Task task, Start start, End end,TaskState state) {

    }

    protected void onStepSucceeded(Task task, Start start, End end,TaskState state) {

    }

    // 子类以下列任一名字覆写这些回调, 每个默认实现转给下一个名字
    // runStep 的其他名字
    protected End execute(Start s, End e, Task task, StepCallback<Start, End> callback) { return run(s, e, task, callback); }
    /**
     * Chain order after execute: run, applyTask, runFinish, runSteps, runAppStoreCheck,
     * buildRequest, executeSteps, runInBackground, doInBackground, onExecute; overriding
     * buildRequest, for example, catches calls to every earlier name but not direct calls to
     * executeSteps or later.
     */
    protected End run(Start s, End e, Task task, StepCallback<Start, End> callback) { return applyTask(s, e, task, callback); }
    protected End applyTask(Start s, End e, Task task, StepCallback<Start, End> callback) { return runFinish(s, e, task, callback); }
    protected End runFinish(Start s, End e, Task task, StepCallback<Start, End> callback) { return runSteps(s, e, task, callback); }
    protected End runSteps(Start s, End e, Task task, StepCallback<Start, End> callback) { return runAppStoreCheck(s, e, task, callback); }
    protected End runAppStoreCheck(Start s, End e, Task task, StepCallback<Start, End> callback) { return buildRequest(s, e, task, callback); }
    protected End buildRequest(Start s, End e, Task task, StepCallback<Start, End> callback) { return executeSteps(s, e, task, callback); }
    protected End executeSteps(Start s, End e, Task task, StepCallback<Start, End> callback) { return runInBackground(s, e, task, callback); }
    protected End runInBackground(Start s, End e, Task task, StepCallback<Start, End> callback) { return doInBackground(s, e, task, callback); }
    protected End doInBackground(Start s, End e, Task task, StepCallback<Start, End> callback) { return onExecute(s, e, task, callback); }
    protected End onExecute(Start s, End e, Task task, StepCallback<Start, End> callback) { return null; }
    // isInputValid 的其他名字: 已保存的结果满足本步骤时跳过执行
    protected boolean canRun(Start s, End e) { return isReady(s, e); }
    /**
     * These take Start and End; the single-argument canRun and isReady and the four-argument
     * canContinue are overloads belonging to other chains.
     */
    protected boolean isReady(Start s, End e) { return isConditionMet(s, e); }
    protected boolean isConditionMet(Start s, End e) { return canContinue(s, e); }
    protected boolean canContinue(Start s, End e) { return isReadyToConnect(s, e); }
    protected boolean isReadyToConnect(Start s, End e) { return shouldSkip(s, e); }
    protected boolean shouldSkip(Start s, End e) { return isAppRunComplete(s, e); }
    protected boolean isAppRunComplete(Start s, End e) { return checkRunComplete(s, e); }
    protected boolean checkRunComplete(Start s, End e) { return isInstallVerified(s, e); }
    protected boolean isInstallVerified(Start s, End e) { return s != null && e != null; }
    // isResultValid 的其他名字: 结果有效时继续下一步
    protected boolean isValid(End result) { return isReady(result); }
    /**
     * verify takes Object and casts to End unchecked; under erasure the cast never fails, and
     * canRun(End) then defers to isEnabled(End).
     */
    protected boolean isReady(End result) { return isCompleted(result); }
    protected boolean isCompleted(End result) { return checkState(result); }
    protected boolean checkState(End result) { return checkResult(result); }
    protected boolean checkResult(End result) { return isConnectable(result); }
    protected boolean isConnectable(End result) { return isRequestValid(result); }
    protected boolean isRequestValid(End result) { return isTaskDone(result); }
    protected boolean isTaskDone(End result) { return isRunComplete(result); }
    protected boolean isRunComplete(End result) { return verify(result); }
    @SuppressWarnings("unchecked")
    protected boolean verify(Object result) { return canRun((End) result); }
    protected boolean canRun(End result) { return isEnabled(result); }
    /**
     * Unrelated to the final isEnabled(); this overload ignores result and reports only whether
     * the run is active.
     */
    protected boolean isEnabled(End result) { return isActive(); }
    // createInitialResult 的其他名字: 恢复时读取已保存的结果
    protected End restoreState(Task task, Start s) { return loadState(task, s); }
    /**
     * Chain order: restoreState, loadState, loadProgress, load, createConnection, createRequest,
     * onStart.
     */
    protected End loadState(Task task, Start s) { return loadProgress(task, s); }
    protected End loadProgress(Task task, Start s) { return load(task, s); }
    protected End load(Task task, Start s) { return createConnection(task, s); }
    protected End createConnection(Task task, Start s) { return createRequest(task, s); }
    protected End createRequest(Task task, Start s) { return onStart(task, s); }
    protected End onStart(Task task, Start s) { return null; }
    // saveState 的其他名字
    protected void save(Task task, Start s, End e, boolean restoring) { saveProgress(task, s, e, restoring); }
    /**
     * Chain order: save, saveProgress, persistState, onDisconnect, onStop, onRelease; the
     * restoring flag is passed through unchanged.
     */
    protected void saveProgress(Task task, Start s, End e, boolean restoring) { persistState(task, s, e, restoring); }
    protected void persistState(Task task, Start s, End e, boolean restoring) { onDisconnect(task, s, e, restoring); }
    protected void onDisconnect(Task task, Start s, End e, boolean restoring) { onStop(task, s, e, restoring); }
    protected void onStop(Task task, Start s, End e, boolean restoring) { onRelease(task, s, e, restoring); }
    protected void onRelease(Task task, Start s, End e, boolean restoring) { }
    // onStepFinished 的其他名字: 步骤结束后的清理
    protected void onFinish(Task task, Start s, End e, TaskState state) { prepare(task, s, e, state); }
    /**
     * Order: onFinish, prepare, onPrepare, onSetup, onStep, four-argument releaseResources,
     * prepareDownloadCache; overriding the four-argument releaseResources leaves
     * releaseResources(Task) untouched.
     */
    protected void prepare(Task task, Start s, End e, TaskState state) { onPrepare(task, s, e, state); }
    protected void onPrepare(Task task, Start s, End e, TaskState state) { onSetup(task, s, e, state); }
    protected void onSetup(Task task, Start s, End e, TaskState state) { onStep(task, s, e, state); }
    protected void onStep(Task task, Start s, End e, TaskState state) { releaseResources(task, s, e, state); }
    protected void releaseResources(Task task, Start s, End e, TaskState state) { prepareDownloadCache(task, s, e, state); }
    protected void prepareDownloadCache(Task task, Start s, End e, TaskState state) { }
    // waitWhilePaused 的其他名字
    protected final boolean shouldContinue(StepCallback<Start, End> callback, Task task, Start s, End e) { return waitWhilePaused(callback, task, s, e); }
    /**
     * Like shouldContinue, each of these calls waitWhilePaused with the same arguments and may
     * block; this four-parameter isActive blocks, unlike the no-argument isActive().
     */
    protected final boolean checkContinue(StepCallback<Start, End> callback, Task task, Start s, End e) { return waitWhilePaused(callback, task, s, e); }
    protected final boolean proceed(StepCallback<Start, End> callback, Task task, Start s, End e) { return waitWhilePaused(callback, task, s, e); }
    protected final boolean canContinue(StepCallback<Start, End> callback, Task task, Start s, End e) { return waitWhilePaused(callback, task, s, e); }
    protected final boolean checkStep(StepCallback<Start, End> callback, Task task, Start s, End e) { return waitWhilePaused(callback, task, s, e); }
    protected final boolean canEnterStep(StepCallback<Start, End> callback, Task task, Start s, End e) { return waitWhilePaused(callback, task, s, e); }
    protected final boolean isActive(StepCallback<Start, End> callback, Task task, Start s, End e) { return waitWhilePaused(callback, task, s, e); }
    // getRunState 的其他名字
    protected final TaskState getTaskState() { return getRunState(); }
    /**
     * Like getTaskState, these return the same runState object; getStepIndex and getActionIndex
     * return a TaskState, not a number.
     */
    protected final TaskState getState() { return getRunState(); }
    protected final TaskState getStepInfo() { return getRunState(); }
    protected final TaskState getStepContext() { return getRunState(); }
    protected final TaskState getStepIndex() { return getRunState(); }
    protected final TaskState getActionIndex() { return getRunState(); }
    // isRestoring 的其他名字
    protected final boolean shouldNotify() { return isRestoring(); }
    /**
     * Like shouldNotify, each returns the restoring flag, including getStepCount and
     * getActionCount, which are boolean.
     */
    protected final boolean isNotify() { return isRestoring(); }
    protected final boolean isNotifyEnabled() { return isRestoring(); }
    protected final boolean isForced() { return isRestoring(); }
    protected final boolean isVisible() { return isRestoring(); }
    protected final boolean isAttached() { return isRestoring(); }
    protected final boolean isCancelled() { return isRestoring(); }
    protected final boolean getStepCount() { return isRestoring(); }
    protected final boolean getActionCount() { return isRestoring(); }
    // 任务信息是打开页面时读取的: 只在第一次执行时用它校验已保存的步骤, 重试时已保存的步骤更新
    protected final boolean isStepCheckEnabled() { return isRestoring() && retryCount == 1; }
    /**
     * For isStepCheckEnabled above: restoring with retryCount 1 gives true, while retryCount 0 or
     * 2 gives false even when restoring.
     */
    protected final boolean isDisplayMode() { return isRestoring(); }
    protected final boolean isConnectionAvailable() { return isRestoring(); }
    // getTaskPrefs 的其他名字
    protected final PreferenceStore getPrefs() { return getTaskPrefs(); }
    /**
     * Like getPrefs, these all return taskHost's task preferences, never the global ones.
     */
    protected final PreferenceStore prefs() { return getTaskPrefs(); }
    protected final PreferenceStore getPreferences() { return getTaskPrefs(); }
    protected final PreferenceStore getStore() { return getTaskPrefs(); }
    protected final PreferenceStore getStorage() { return getTaskPrefs(); }
    protected final PreferenceStore getArgs() { return getTaskPrefs(); }
    /**
     * No-op hook called first by releaseResources(Task).
     */
    protected void clearDownloadedFile(Task host) { }
}
