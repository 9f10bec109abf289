package com.yj.mcsdk.task;

/**
 * Base for step callbacks; every hook is empty, so subclasses override only what they need.
 */
public class StepCallback<Start, End> {
    /**
     * Set by the framework when this callback is bound to a step; null until then.
     */
    TaskBase<Start, End> step;

    public final TaskBase<Start, End> getStep() {
        return step;
    }

    public final boolean isFinished() {
        // With no bound step the callback reports finished, and getStepIndex reports 0.
        if (step == null)
            return true;
        else
            return step.finished;
    }

    public final int getStepIndex() {
        return step == null ? 0 : step.currentStep;
    }

    /**
     * Called when the {@link Task} prepare
     * to execute this step.<br/>
     * 准备执行任务的步骤时<br/>
     */
    public void onStepEnter(Task task, Start value, End output, TaskState state, boolean simple) {
    }

    /**
     * Called when this step has been skipped.<br/>
     * 当步骤被跳过时<br/>
     */
    public void onStepSkip(Task task, Start value, End output, TaskState state, boolean simple) {
    }

    public void onStepProgress(
            Task task,
            Start value, End output,
            TaskState state,
            float progress, float total, boolean fromStep) {
    }

    public void onStepStatusChanged(
            Task task,
            Start value, End output, TaskState state, StepStatus status,
            boolean fromStep) {
    }

    // onStepStatusChanged 的其他名字
    public final void onStep(Task task, Start value, End output, TaskState state, StepStatus status, boolean fromStep) {
        onStepStatusChanged(task, value, output, state, status, fromStep);
    }

    public final void onStepStatus(Task task, Start value, End output, TaskState state, StepStatus status, boolean fromStep) {
        onStepStatusChanged(task, value, output, state, status, fromStep);
    }

    // onStepProgress 的其他名字
    public final void onDownloadProgress(Task task, Start value, End output, TaskState state, float progress, float total, boolean fromStep) {
        onStepProgress(task, value, output, state, progress, total, fromStep);
    }

    /**
     * Called when task starts.
     */
    public void onTaskBegin(Task task, Start value, End output, TaskState state, boolean simple) {
    }

    /**
     * Called when the task state changes.
     *
     * @param fromStep : true if invoked in step
     */
    public void onTaskStateChanged(
            Task task,
            Start value, End output, TaskState state, boolean started, boolean fromStep) {
    }

    /**
     * Called when task ends.<br/>
     * 当任务结束时<br/>
     */
    public void onTaskEnd(Task task, Start value, End output, TaskState state, boolean simple) {
    }

    public void onProgress(
            Task task,
            Start value, End output,
            TaskState state,
            float progress, float total, boolean fromStep) {
    }

    /**
     * Called on result.
     */
    public void onStepResult(
            Task task,
            Start value, End output,
            TaskState state,
            StepStatus status,
            boolean success) {
    }

    public void onStepEnd(Task task, Start value, End output, TaskState state, boolean simple) {
    }

    /**
     * Called when the step has run.
     *
     * @param interrupted true if the step's result is not valid and the chain stops here
     */
    public void onTaskResult(
            Task task,
            Start value, End output,
            TaskState state,
            boolean interrupted, boolean act) {
    }

    /**
     * Called when task step has an exception.<br/>
     * 当步骤有异常时
     */
    public void onTaskError(
            Task task,
            Start value, End output,
            TaskState state,
            boolean act) {
    }

    /**
     * Called when task being cancelled.<br/>
     * 当Task被取消时<br/>
     */
    public void onTaskCancel(
            Task task,
            Start value, End output,
            TaskState state,
            boolean remain) {
    }

    /**
     * Called when task timeout.<br/>
     * 当Task超时结束时<br/>
     */
    public void onTaskTimeout(
            Task task,
            Start value, End output,
            TaskState state,
            boolean self_cancel) {
    }

}
