package com.yj.mcsdk.task;

/**
 * 监听一个任务的多次回调
 */
public class TaskListener {
    /**
     * Assigned inside the package and may be null. In that case the task reports as enabled with
     * zero retries.
     */
    TaskBase<?, ?> task;

    public final TaskBase<?, ?> getTask() {
        return task;
    }

    /**
     * Every callback is an empty default; subclasses override the events they need.
     */
    public void onStatusChanged(Task2 task, TaskState state, StepStatus stepStatus, int progressed,int total, boolean isEnable) {

    }

    public void onByteReceived(Task2 task, TaskState state, int progressed,int total, boolean isEnable) {
    }

    public void onNewStep(Task2 task, TaskState state, int progressed,int total, boolean isEnable) {

    }

    public void onTryStep(Task2 task, TaskState state, int progressed,int total, boolean isEnable) {

    }

    public void onForward(Task2 task, TaskState state, int progressed,int total, boolean isEnable) {

    }

    public void onCaseChanged(Task2 task, TaskState state, int progressed,int total, boolean isEnable) {

    }

    public void onScrolled(Task2 task, TaskState state, int progressed,int total, boolean isEnable) {

    }

    public void onStepUpdate(Task2 task, TaskState state, int progressed,int total, boolean isEnable) {

    }

    public void onStepRefresh(Task2 task, TaskState state, int progressed,int total, boolean isEnable) {

    }

    public void onPaused(Task2 task, TaskState state, int progressed,int total, boolean isPause,boolean isEnable) {
    }

    public void onStateToggled(Task2 task, TaskState state, int progressed,int total, boolean isSuccess,boolean isEnable) {

    }

    public void onProgressChanged(Task2 task, TaskState state, int progressed,int total,float totalValue,float currentValue, boolean isEnable) {

    }

    public void onDragged(Task2 task, TaskState state, int progressed, int total, float x, float y, boolean isEnable) {
    }

    public void onStatusUpdated(Task2 task, TaskState state,StepStatus status,int progressing,int total, boolean isEnable){

    }

    public void onTaskBegin(Task2 task, TaskState state, int step, int total, boolean restoring) {
    }

    public void onTaskEnd(Task2 task, TaskState state, int step, int total, boolean restoring) {
    }

    public void onTaskError(Task2 task, TaskState state, int step, int total, boolean restoring) {
    }

    public void onStepStart(Task2 task, TaskState state, int step, int total, boolean restoring) {
    }

    public void onStepPause(Task2 task, TaskState state, int step, int total, boolean restoring) {
        onStepPaused(task, state, step, total, restoring);
    }

    public void onStepPaused(Task2 task, TaskState state, int step, int total, boolean restoring) {
    }

    public void onStepProgress(Task2 task, TaskState state, int step, int total, float progress, float max, boolean restoring) {
    }

    public void onProgress(Task2 task, TaskState state, int step, int total, float progress, float max, boolean restoring) {
    }

    public void onStepResult(Task2 task, TaskState state, int step, int total, boolean valid) {
    }

    public void onTaskStateChanged(Task2 task, TaskState state, int step, int total, boolean paused, boolean fromStep) {
    }

    /**
     * 步骤上报的每个状态, 与 {@link #onTaskResult} 一起回调
     */
    public void onStepStatusChanged(Task2 task, TaskState state, StepStatus status, int step, int total, boolean restoring) {
        onStatusChange(task, state, status, step, total, restoring);
    }

    public void onStatusChange(Task2 task, TaskState state, StepStatus status, int step, int total, boolean restoring) {
        onStatusChanged(task, state, status, step, total, restoring);
    }

    /**
     * 步骤上报的每个状态, 监听按状态id处理需中断或提示的情况
     */
    public void onTaskResult(Task2 task, TaskState state, StepStatus status, int step, int total, boolean restoring) {
        onStepInterrupted(task, state, status, step, total, restoring);
    }

    public void onStepInterrupted(Task2 task, TaskState state, StepStatus status, int step, int total, boolean restoring) {
        onStatusCheck(task, state, status, step, total, restoring);
    }

    public void onStatusCheck(Task2 task, TaskState state, StepStatus status, int step, int total, boolean restoring) {
        onStatusError(task, state, status, step, total, restoring);
    }

    public void onStatusError(Task2 task, TaskState state, StepStatus status, int step, int total, boolean restoring) {
    }

    /**
     * 步骤结束, 最后一步结束时 step == total
     */
    public void onStepEnd(Task2 task, TaskState state, int step, int total, boolean restoring, boolean valid) {
        onStepFinish(task, state, step, total, restoring, valid);
    }

    public void onStepFinish(Task2 task, TaskState state, int step, int total, boolean restoring, boolean valid) {
        onStepComplete(task, state, step, total, restoring, valid);
    }

    public void onStepComplete(Task2 task, TaskState state, int step, int total, boolean restoring, boolean valid) {
        onStateChanged(task, state, step, total, restoring, valid);
    }

    public void onStateChanged(Task2 task, TaskState state, int step, int total, boolean restoring, boolean valid) {
        onProgress(task, state, step, total, restoring, valid);
    }

    public void onProgress(Task2 task, TaskState state, int step, int total, boolean restoring, boolean valid) {
    }

    public final boolean isTaskEnabled() {
        return task == null ? true : task.enabled;
    }

    public final int getRetries() {
        return task == null ? 0 : task.retryCount;
    }

    public final int getTriggerMode() {
        return getRetries();
    }

    public final int getAttemptCount() {
        return getRetries();
    }

}
