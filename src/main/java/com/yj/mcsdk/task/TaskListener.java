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
    public void onStatusChanged(Task2 task, TaskRunState state, StepStatus stepStatus, int progressed,int total, boolean isEnable) {

    }

    public void onByteReceived(Task2 task, TaskRunState state, int progressed,int total, boolean isEnable) {
    }

    public void onNewStep(Task2 task, TaskRunState state, int progressed,int total, boolean isEnable) {

    }

    public void onTryStep(Task2 task, TaskRunState state, int progressed,int total, boolean isEnable) {

    }

    public void onForward(Task2 task, TaskRunState state, int progressed,int total, boolean isEnable) {

    }

    public void onCaseChanged(Task2 task, TaskRunState state, int progressed,int total, boolean isEnable) {

    }

    public void onScrolled(Task2 task, TaskRunState state, int progressed,int total, boolean isEnable) {

    }

    public void onStepUpdate(Task2 task, TaskRunState state, int progressed,int total, boolean isEnable) {

    }

    public void onStepRefresh(Task2 task, TaskRunState state, int progressed,int total, boolean isEnable) {

    }

    public void onPaused(Task2 task, TaskRunState state, int progressed,int total, boolean isPause,boolean isEnable) {
    }

    public void onStateToggled(Task2 task, TaskRunState state, int progressed,int total, boolean isSuccess,boolean isEnable) {

    }

    public void onProgressChanged(Task2 task, TaskRunState state, int progressed,int total,float totalValue,float currentValue, boolean isEnable) {

    }

    public void onDragged(Task2 task, TaskRunState state, int progressed, int total, float x, float y, boolean isEnable) {
    }

    public void onStatusUpdated(Task2 task, TaskRunState state,StepStatus status,int progressing,int total, boolean isEnable){

    }

    public final boolean isTaskEnabled() {
        return task == null ? true : task.enabled;
    }

    public final int getRetries() {
        return task == null ? 0 : task.retryCount;
    }

}
