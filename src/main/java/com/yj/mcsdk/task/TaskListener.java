/*
 * Receives progress and status events of one task step; every method defaults to doing nothing,
 * and several forward through alternate names so a subclass may override whichever name it
 * prefers. The task field links the listener to its TaskBase and backs the enabled and retry
 * queries, which fall back to defaults while it is unset.
 */
package com.yj.mcsdk.task;

/**
 * 监听一个任务的多次回调
 */
public class TaskListener {
    /**
     * Package-set and may be null, which isTaskEnabled and getRetries both handle.
     */
    TaskBase<?, ?> task;

    public final TaskBase<?, ?> getTask() {
        return task;
    }

    public void onStatusChanged(Task task, TaskState state, StepStatus stepStatus, int progressed,int total, boolean isEnable) {

    }

    public void onByteReceived(Task task, TaskState state, int progressed,int total, boolean isEnable) {
    }

    public void onNewStep(Task task, TaskState state, int progressed,int total, boolean isEnable) {

    }

    public void onTryStep(Task task, TaskState state, int progressed,int total, boolean isEnable) {

    }

    public void onForward(Task task, TaskState state, int progressed,int total, boolean isEnable) {

    }

    public void onCaseChanged(Task task, TaskState state, int progressed,int total, boolean isEnable) {

    }

    public void onScrolled(Task task, TaskState state, int progressed,int total, boolean isEnable) {

    }

    public void onStepUpdate(Task task, TaskState state, int progressed,int total, boolean isEnable) {

    }

    public void onStepRefresh(Task task, TaskState state, int progressed,int total, boolean isEnable) {

    }

    public void onPaused(Task task, TaskState state, int progressed,int total, boolean isPause,boolean isEnable) {
    }

    public void onStateToggled(Task task, TaskState state, int progressed,int total, boolean isSuccess,boolean isEnable) {

    }

    /**
     * Parameter order puts totalValue before currentValue, unlike onStepProgress, which has
     * progress before max.
     */
    public void onProgressChanged(Task task, TaskState state, int progressed,int total,float totalValue,float currentValue, boolean isEnable) {

    }

    public void onDragged(Task task, TaskState state, int progressed, int total, float x, float y, boolean isEnable) {
    }

    public void onStatusUpdated(Task task, TaskState state,StepStatus status,int progressing,int total, boolean isEnable){

    }

    /**
     * onTaskBegin, onTaskEnd, onTaskError and onStepStart are plain no-ops that forward nowhere.
     */
    public void onTaskBegin(Task task, TaskState state, int step, int total, boolean restoring) {
    }

    public void onTaskEnd(Task task, TaskState state, int step, int total, boolean restoring) {
    }

    public void onTaskError(Task task, TaskState state, int step, int total, boolean restoring) {
    }

    public void onStepStart(Task task, TaskState state, int step, int total, boolean restoring) {
    }

    public void onStepPause(Task task, TaskState state, int step, int total, boolean restoring) {
        // Forwards unchanged, so overriding either onStepPause or onStepPaused catches pause
        // events.
        onStepPaused(task, state, step, total, restoring);
    }

    public void onStepPaused(Task task, TaskState state, int step, int total, boolean restoring) {
    }

    /**
     * Independent of both onProgress overloads; none of them forwards to another.
     */
    public void onStepProgress(Task task, TaskState state, int step, int total, float progress, float max, boolean restoring) {
    }

    public void onProgress(Task task, TaskState state, int step, int total, float progress, float max, boolean restoring) {
    }

    public void onStepResult(Task task, TaskState state, int step, int total, boolean valid) {
    }

    public void onTaskStateChanged(Task task, TaskState state, int step, int total, boolean paused, boolean fromStep) {
    }

    /**
     * 步骤上报的每个状态, 与 {@link #onTaskResult} 一起回调
     */
    public void onStepStatusChanged(Task task, TaskState state, StepStatus status, int step, int total, boolean restoring) {
        // Chain: onStatusChange, then the six-parameter onStatusChanged declared first in this
        // class, whose progressed and total receive step and total and whose isEnable receives the
        // restoring flag.
        onStatusChange(task, state, status, step, total, restoring);
    }

    public void onStatusChange(Task task, TaskState state, StepStatus status, int step, int total, boolean restoring) {
        onStatusChanged(task, state, status, step, total, restoring);
    }

    /**
     * 步骤上报的每个状态, 监听按状态id处理需中断或提示的情况
     */
    public void onTaskResult(Task task, TaskState state, StepStatus status, int step, int total, boolean restoring) {
        // Chain: onStepInterrupted, onStatusCheck, then onStatusError, which is a no-op.
        onStepInterrupted(task, state, status, step, total, restoring);
    }

    public void onStepInterrupted(Task task, TaskState state, StepStatus status, int step, int total, boolean restoring) {
        onStatusCheck(task, state, status, step, total, restoring);
    }

    public void onStatusCheck(Task task, TaskState state, StepStatus status, int step, int total, boolean restoring) {
        onStatusError(task, state, status, step, total, restoring);
    }

    /**
     * End of the onTaskResult chain; overriding it receives every status passed to any of the
     * three earlier names.
     */
    public void onStatusError(Task task, TaskState state, StepStatus status, int step, int total, boolean restoring) {
    }

    /**
     * 步骤结束, 最后一步结束时 step == total
     */
    public void onStepEnd(Task task, TaskState state, int step, int total, boolean restoring, boolean valid) {
        // Chain: onStepFinish, onStepComplete, onStateChanged, then the onProgress taking two
        // booleans, not the one taking floats.
        onStepFinish(task, state, step, total, restoring, valid);
    }

    public void onStepFinish(Task task, TaskState state, int step, int total, boolean restoring, boolean valid) {
        onStepComplete(task, state, step, total, restoring, valid);
    }

    public void onStepComplete(Task task, TaskState state, int step, int total, boolean restoring, boolean valid) {
        onStateChanged(task, state, step, total, restoring, valid);
    }

    public void onStateChanged(Task task, TaskState state, int step, int total, boolean restoring, boolean valid) {
        // Overload resolution picks onProgress(Task, TaskState, int, int, boolean, boolean)
        // declared just below.
        onProgress(task, state, step, total, restoring, valid);
    }

    public void onProgress(Task task, TaskState state, int step, int total, boolean restoring, boolean valid) {
    }

    public final boolean isTaskEnabled() {
        // With no task linked the listener reports enabled.
        return task == null ? true : task.enabled;
    }

    public final int getRetries() {
        // With no task linked the count is 0; getTriggerMode and getAttemptCount return this same
        // value.
        return task == null ? 0 : task.retryCount;
    }

    public final int getTriggerMode() {
        return getRetries();
    }

    public final int getAttemptCount() {
        return getRetries();
    }

}
