/*
 * Drives the run-app stage of an ASO task. It waits until the target package is in the foreground,
 * relaunching it if the user is back in this app, and reports the run step through
 * TaskStepReporter. It then counts foreground seconds into an AsoTaskProgress until the task
 * duration is reached. shouldContinue is checked between stages, and the current progress is
 * returned so it can be saved. Progress and lastStep are persisted together, and the completion
 * checks need both the count and lastStep.
 */
package com.yj.mcsdk.module.aso.list.detail.task;

import android.text.TextUtils;

import com.yj.mcsdk.manager.ActivityTracker;
import com.yj.mcsdk.module.aso.list.AsoTaskInfo;
import com.yj.mcsdk.task.StepCallback;
import com.yj.mcsdk.task.StepStatus;
import com.yj.mcsdk.task.Task;
import com.yj.mcsdk.task.TaskBase;
import com.yj.mcsdk.util.AppUtils;

/**
 * 应用运行动作，执行打开应用，并计数
 */
public class AppTaskAction extends TaskBase<TaskResult, AsoTaskProgress> {

    /**
     * Step value last returned by TaskStepReporter.pushStep. It is restored from and saved to
     * prefs under "aso_key_step" with the progress, so the completion checks hold across restarts.
     */
    private int lastStep;

    @Override
    protected boolean isEnabled(AsoTaskProgress source) {
        // True only when the given progress already counts as complete. The result depends on the
        // lastStep field, which loadProgress fills.
        return isTaskComplete(source);
    }


    @Override
    protected String getTag() {
        return "AppTaskAction";
    }

    @Override
    protected AsoTaskProgress loadProgress(Task task, TaskResult source) {
        // lastStep is restored here as well. It defaults to 0 when nothing was saved, which keeps
        // both completion checks false until the step is reported again.
        lastStep = getPrefs().getInt("aso_key_step", 0);
        return (AsoTaskProgress) getPrefs().getObject(getTag(), null);
    }

    @Override
    protected void saveProgress(Task task, TaskResult source, AsoTaskProgress progress, boolean occurredException) {
        // Progress and lastStep go into one commit so the stored count and the stored step are
        // written together.
        getPrefs().edit().putObject(getTag(), progress)
                .putInt("aso_key_step", lastStep)
                .commit();
    }

    @Override
    protected boolean isAppRunComplete(TaskResult source, AsoTaskProgress progress) {
        if (source != null && source.getTaskInfo() != null && progress != null) {
            long taskDuration = source.getTaskInfo().getTaskDuration();
            // Example: duration 60, count 60, lastStep at least runApp and the superclass check
            // true gives true. A negative duration always gives false.
            return taskDuration >= 0 && super.isAppRunComplete(source, progress) && (progress.getCount() >= taskDuration)
                    && (lastStep >= TaskStep.runApp.value);
        }
        return false;
    }

    /**
     * 等待目标应用在前台运行，并对其运行时间进行计数
     */
    @Override
    protected AsoTaskProgress execute(final TaskResult source, AsoTaskProgress progress, final Task task, final StepCallback<TaskResult, AsoTaskProgress> caller) {
        // Without a source or its task info there is nothing to run, so null is returned instead
        // of a progress.
        if (source != null && source.getTaskInfo() != null) {
            if (!shouldContinue(caller, task, source, progress)) {
                return progress;
            }
            final AsoTaskInfo target = source.getTaskInfo();
            final String targetAppPkgName = target.getAppPkgName();
            // Without a package name there is no app to watch, so null is returned rather than the
            // progress.
            if (TextUtils.isEmpty(targetAppPkgName)) {
                return null;
            }
            // A saved progress is reused so counting resumes from its count; otherwise counting
            // starts at 0.
            final AsoTaskProgress updateProgress = progress != null ? progress : new AsoTaskProgress();
            updateProgress.setTaskInfo(target);

            caller.onStepStatusChanged(task, source, updateProgress, getStepContext(),
                    StepStatus.create(String.format("正在检查%s的运行状态", target.getAppName()), AsoStepID.CHECK_TARGET_APP_RUNNING_CONDITION), isNotify());
            if(!shouldContinue(caller,task,source,updateProgress)){
                return updateProgress;
            }
            //等待回到当前应用或目标应用进入前台
            waitUntilInForeground(targetAppPkgName);
            // The foreground wait also ends when the action stops. In that case the progress is
            // returned with no further status.
            if (!isActive()) {
                return updateProgress;
            }
            // If this app is on top instead of the target, the target is relaunched. It must reach
            // the foreground within about 5 s, or the progress is returned before any step report.
            if (ActivityTracker.isTopActive()) {
                caller.onStepStatusChanged(task, source, updateProgress, getStepContext(),
                        StepStatus.create("已返回当前应用", AsoStepID.IS_IN_CURRENT), isNotify());
                if(!shouldContinue(caller,task,source,updateProgress)){
                    return updateProgress;
                }
                if (!waitForAppLaunch(targetAppPkgName)) {
                    return updateProgress;
                }
            }
            caller.onStepStatusChanged(task, source, updateProgress, getStepContext(),
                    StepStatus.create(String.format("%s已经打开", target.getAppName()), AsoStepID.TARGET_APP_IS_RUNNING), isNotify());

            if(!shouldContinue(caller,task,source,updateProgress)){
                return updateProgress;
            }

            caller.onStepStatusChanged(task, source, updateProgress, getStepContext(),
                    StepStatus.create("正在更新任务状态", AsoStepID.START_PUSH_APP_RUNNING_STEP), isNotify());

            // The step is reported before any counting. lastStep takes the returned value, which
            // the completion checks compare with runApp.
            lastStep = TaskStepReporter.pushStep(task, target, lastStep, TaskStep.runApp);

            // Only a successful report leads to counting. On failure a failure status is sent and
            // the count stays as it was.
            if (TaskStepReporter.isReportSuccess()) {
                caller.onStepStatusChanged(task, source, updateProgress, getStepContext(),
                        StepStatus.create("状态更新成功", AsoStepID.PUSH_APP_RUNNING_STEP_SUCCESS), isNotify());

                if(!shouldContinue(caller,task,source,updateProgress)){
                    return updateProgress;
                }
                //运行应用
                if (countRunningTime(targetAppPkgName,updateProgress,source, task, caller)) {
                    // Sent only when the count reached the duration while the action was still
                    // active.
                    caller.onStepStatusChanged(task, source, updateProgress, getStepContext(),
                            StepStatus.create("运行任务已完成", AsoStepID.APP_RUNNING_COMPLETE), isNotify());

                }
                if(!shouldContinue(caller,task,source,updateProgress)){
                    return updateProgress;
                }

            } else {
                //上报状态失败
                caller.onStepStatusChanged(task, source, updateProgress, getStepContext(),
                        StepStatus.createFailure("状态更新失败", AsoStepID.PUSH_TASK_STATE_FAILURE), isNotify());
                if(!shouldContinue(caller,task,source,updateProgress)){
                    return updateProgress;
                }
            }

            return updateProgress;
        }
        return null;
    }

    /**
     * Polls every 200 ms and gives false after 25 counted waits, about 5 s. An interrupt is logged
     * and skips that count. Otherwise it returns isActive(), so stopping during the wait counts as
     * a failed launch.
     */
    private boolean waitForAppLaunch(final String targetAppPkgName){
        //重新启动应用，最多等待约5秒
        AppUtils.launchApp(targetAppPkgName);
        int count = 0;
        while (!AppUtils.isAppForeground(targetAppPkgName) && isActive()) {
            synchronized (AppTaskAction.this) {
                try {
                    wait(200);
                    if (++count > 25) {
                        return false;//超时
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
        return isActive();
    }

    /**
     * Blocks in 200 ms steps until this app's tracked activity is on top, the target is in the
     * foreground, or the action stops.
     */
    private void waitUntilInForeground(String targetAppPkgName){
        while (!ActivityTracker.isTopActive() && !AppUtils.isAppForeground(targetAppPkgName) && isActive()) {
            synchronized (AppTaskAction.this) {
                try {
                    wait(200);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Adds one per second, but only while the target is in the foreground, so time elsewhere
     * pauses the count. Example: with duration 30 and the user leaving at 12, the count stays 12
     * until the target returns. shouldShowResumeBtn sends the away status once per return to this
     * app and is set again when the target is back in front. Returns false if shouldContinue stops
     * it, else isActive().
     */
    private boolean countRunningTime(final String targetAppPkgName,final AsoTaskProgress updateProgress, TaskResult source, Task task, StepCallback<TaskResult, AsoTaskProgress> caller) {
        boolean shouldShowResumeBtn = true;
        final long taskDuration = updateProgress.getTaskInfo().getTaskDuration();
        while ((updateProgress.getCount() < taskDuration) && isActive()) {
            //计数时，检测应用是否为活动，（用户在运行期间可以切换到另外的应用，暂停计数）
            synchronized (AppTaskAction.this) {
                try {
                    wait(1000);//1秒更新一次
                    if (AppUtils.isAppForeground(targetAppPkgName)) {
                        shouldShowResumeBtn = true;
                        updateProgress.setCount(updateProgress.getCount() + 1);
                        caller.onStepProgress(task, source, updateProgress,
                                getStepContext(), updateProgress.getCount(), taskDuration, isNotify());
                        caller.onStepStatusChanged(task, source, updateProgress, getStepContext(),
                                StepStatus.create("继续任务", AsoStepID.COUNT_APP_RUNNING_TIME), isNotify());
                    } else {
                        if (ActivityTracker.isTopActive()&&shouldShowResumeBtn) {
                            shouldShowResumeBtn = false;
                            caller.onStepStatusChanged(task, source, updateProgress, getStepContext(),
                                    StepStatus.create(String.format("继续任务"), AsoStepID.COUNT_APP_RUNNING_TIME), isNotify());
                        }
                    }
                    if(!shouldContinue(caller,task,source,updateProgress)){
                        return false;
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
        return isActive();
    }


    /**
     * Same count and step test as isAppRunComplete without the superclass check, but it also
     * requires the action to be active.
     */
    protected boolean isTaskComplete(AsoTaskProgress progress) {
        if (progress != null && progress.getTaskInfo() != null) {
            long taskDuration = progress.getTaskInfo().getTaskDuration();
            return (taskDuration >= 0) && (progress.getCount() >= taskDuration) && isActive() && (lastStep >= TaskStep.runApp.value);
        }
        return false;
    }

}
