/*
 * Drives the run-the-target-app stage of a CPA task. It waits until this app or the target app is
 * in front and relaunches the target if the user is back here. It then pushes the run step through
 * TaskPushHelper and counts seconds the target spends in the foreground until the activation time
 * is reached. When the task names an activity, it also requires that activity to be seen in front.
 * The CpaTaskState and stepCode are written to storage by onDisconnect and read back by
 * createConnection, and canContinue and isConnectable test both.
 */
package com.yj.mcsdk.module.cpa.list.detail.task;

import android.app.ActivityManager;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.yj.mcsdk.manager.ActivityTracker;
import com.yj.mcsdk.module.cpa.CpaTaskInfo;
import com.yj.mcsdk.task.StepCallback;
import com.yj.mcsdk.task.StepStatus;
import com.yj.mcsdk.task.Task;
import com.yj.mcsdk.task.TaskBase;
import com.yj.mcsdk.util.AppUtils;

import java.util.List;

public class CpaAppTaskAction extends TaskBase<AppInstallState, CpaTaskState> {

    /**
     * Holds the furthest stage reached. It is loaded from storage key "cpa_key_step", replaced by
     * the return value of TaskPushHelper.pushStep, and must be at least BoostStep.runApp.value for
     * the finish checks to pass.
     */
    private int stepCode;

    @Override
    protected boolean isConnectable(CpaTaskState state) {
        if (state == null || state.getTaskInfo() == null) {
            return false;
        }

        long activeTime = state.getTaskInfo().getActivationTimes();
        if (activeTime < 0) return false;
        if (state.getTaskInfo().isActivity()) {
            return state.getCount() >= activeTime && state.isForegroundDetected() && isActive() && stepCode >= BoostStep.runApp.value;
        } else {
            return state.getCount() >= activeTime && isActive() && stepCode >= BoostStep.runApp.value;
        }
    }

    @Override
    protected CpaTaskState createConnection(Task task, AppInstallState arg) {
        // stepCode is loaded here because isConnectable and canContinue compare it. The stored
        // state is null on a first run, and runFinish creates a fresh one when it receives null.
        stepCode = getStorage().getInt("cpa_key_step", 0);
        return (CpaTaskState) getStorage().getObject(getTag(), null);
    }

    @Override
    protected void onDisconnect(Task task, AppInstallState input,
                                CpaTaskState data, boolean cancelled) {
        // The state, including its count, and stepCode go out in one commit, so a later
        // createConnection reads both back together.
        getStorage()
                .edit()
                .putObject(getTag(), data)
                .putInt("cpa_key_step", stepCode)
                .commit();
    }

    @Override
    protected boolean canContinue(AppInstallState input, CpaTaskState data) {
        // Uses the same conditions as isConnectable, but takes task info from the input instead of
        // the saved state and adds super.canContinue. Null input, missing task info, null data or
        // a negative activation time leave the result false.
        boolean result = false;
        long activeTime = 0;
        if (input != null && input.getTaskInfo() != null && data != null) {
            activeTime = input.getTaskInfo().getActivationTimes();
            if (activeTime >= 0) {
                if (input.getTaskInfo().isActivity()) {
                    result = super.canContinue(input, data) &&
                            data.getCount() >= activeTime &&
                            data.isForegroundDetected() &&
                            stepCode >= BoostStep.runApp.value;
                } else {
                    result = super.canContinue(input, data) &&
                            data.getCount() >= activeTime &&
                            stepCode >= BoostStep.runApp.value;
                }
            }
        }
        return result;
    }

    @Override
    protected String getTag() {
        return "AppTaskAction";
    }

    @Override
    protected CpaTaskState runFinish(AppInstallState input, CpaTaskState data,
                                     Task task, StepCallback<AppInstallState, CpaTaskState> listener) {

        // Missing task info or an empty package name end the step with null. Every later exit
        // returns data, so the caller still gets the count reached so far.
        if (input == null || input.getTaskInfo() == null) {
            return null;
        }
        if (!shouldContinue(listener, task, input, data)) {
            return data;
        }
        CpaTaskInfo taskInfo = input.getTaskInfo();
        String packageName = taskInfo.getPackageName();
        if (TextUtils.isEmpty(packageName)) {
            return null;
        }

        if (data == null) {
            data = new CpaTaskState();
        }

        // Set even on a restored state, because waitForRunningTime and the activity check read
        // task info from data, not from input.
        data.setTaskInfo(taskInfo);
        listener.onStepStatusChanged(task, input, data, getStepIndex(),
                StepStatus.normal(String.format("正在检查%s的运行状态", taskInfo.getTaskName()), CpaStepID.CHECK_TARGET_APP_RUNNING_CONDITION), isAttached());
        if (!shouldContinue(listener, task, input, data)) {
            return data;
        }

        // 等待回到当前应用或目标应用处于前台
        waitForPackageReady(packageName);
        // waitForPackageReady has no timeout. It ends only when this app is on top, the target is
        // in front, or the action is inactive; the inactive case stops here.
        if (!isActive()) {
            return data;
        }

        // Only when the user is back in this app is the target launched again and given about five
        // seconds to come to the front. If the target is already in front, this block is skipped.
        if (ActivityTracker.isTopActive()) {
            listener.onStepStatusChanged(task, input, data, getStepIndex(),
                    StepStatus.normal("已返回当前应用", CpaStepID.IS_IN_CURRENT), isAttached());
            if (!shouldContinue(listener, task, input, data)) {
                return data;
            }
            // 仍在当前应用时启动目标应用并等待其到前台
            if (!waitForAppForeground(packageName)) {
                return data;
            }
        }

        // 应用处于前台，开始计时
        listener.onStepStatusChanged(task, input, data, getStepIndex(),
                StepStatus.normal(String.format("%s已经打开", taskInfo.getTaskName()), CpaStepID.TARGET_APP_IS_RUNNING), isAttached());
        if (!shouldContinue(listener, task, input, data)) {
            return data;
        }
        // 更新任务状态
        listener.onStepStatusChanged(task, input, data, getStepIndex(),
                StepStatus.normal("正在更新任务状态", CpaStepID.START_PUSH_APP_RUNNING_STEP), isAttached());
        // pushStep takes the current step code and the target BoostStep and returns the new code.
        // Whether the push worked is read separately through isPushSuccess.
        stepCode = TaskPushHelper.pushStep(task, taskInfo, stepCode, BoostStep.runApp);
        // A failed push ends the step with an error status before any running time is counted.
        if (!TaskPushHelper.isPushSuccess()) {
            listener.onStepStatusChanged(task, input, data, getStepIndex(),
                    StepStatus.error("状态更新失败", CpaStepID.PUSH_TASK_STATE_FAILURE), isAttached());
            if (!shouldContinue(listener, task, input, data)) {
                return data;
            }
            return data;
        }
        listener.onStepStatusChanged(task, input, data, getStepIndex(),
                StepStatus.normal("状态更新成功", CpaStepID.PUSH_APP_RUNNING_STEP_SUCCESS), isAttached());
        if (!shouldContinue(listener, task, input, data)) {
            return data;
        }

        // 等待运行时长达标
        if (waitForRunningTime(packageName, data, input, task, listener)) {
            // 检查Activity是否到达
            if (data.getTaskInfo().isActivity()) {
                // 计时期间未检测到目标界面时继续等待
                if (!activityDetected) {
                    // Reached only when the running time was met without the named activity ever
                    // being seen. It then blocks, with no timeout, until the activity appears or
                    // the action goes inactive.
                    if (waitForActivity(data.getTaskInfo().getActivityName(), data)) {
                        listener.onStepStatusChanged(task, input, data, getStepIndex(),
                                StepStatus.normal("运行任务已完成", CpaStepID.APP_RUNNING_COMPLETE), isAttached());
                    }
                } else {
                    listener.onStepStatusChanged(task, input, data, getStepIndex(),
                            StepStatus.normal("运行任务已完成", CpaStepID.APP_RUNNING_COMPLETE), isAttached());
                }
            } else {
                listener.onStepStatusChanged(task, input, data, getStepIndex(),
                        StepStatus.normal("运行任务已完成", CpaStepID.APP_RUNNING_COMPLETE), isAttached());
            }
        }
        if (!shouldContinue(listener, task, input, data)) {
            return data;
        }
        return data;
    }

    /**
     * Polls every 200 ms after launching and gives up once the counter exceeds 25, i.e. after 26
     * polls or about 5.2 seconds, returning false. wait() needs this object's monitor, hence the
     * synchronized block. An interrupt throws before the increment, so that poll is not counted.
     */
    private boolean waitForAppForeground(String packageName) {
        AppUtils.launchApp(packageName);
        int timeout = 0;
        while (!AppUtils.isAppForeground(packageName) && isActive()) {
            synchronized (this) {
                try {
                    wait(200);
                    timeout++;
                    if (timeout > 25) {
                        return false;
                    }
                } catch (InterruptedException ignored) {
                    ignored.printStackTrace();
                }
            }
        }
        return isActive();
    }

    /**
     * Blocks in 200 ms steps while neither this app nor the target is in front, for example while
     * the user is in a third app.
     */
    private void waitForPackageReady(String packageName) {
        // 当前应用未处于前台且目标应用也未处于前台
        while (!ActivityTracker.isTopActive() && !AppUtils.isAppForeground(packageName) && isActive()) {
            synchronized (this) {
                try {
                    wait(200);
                } catch (InterruptedException ignored) {
                    ignored.printStackTrace();
                }
            }
        }
    }

    /**
     * Set once the required activity is seen during waitForRunningTime, letting runFinish skip
     * waitForActivity.
     */
    private boolean activityDetected = false;

    /**
     * Each pass waits about one second and counts it only if the target is in front, so the count
     * measures foreground seconds. With an activation time of 60, the loop needs 60 such ticks,
     * however long the user spends elsewhere. Each counted tick is reported as count out of the
     * activation time.
     */
    private boolean waitForRunningTime(String packageName, CpaTaskState data, AppInstallState input,
                                       Task task,
                                       StepCallback<AppInstallState, CpaTaskState> listener) {
        long activeTime = data.getTaskInfo().getActivationTimes();
        // Limits the resume status to once per return to this app; it is re-armed whenever the
        // target is in front again.
        boolean tips = true;
        while (data.getCount() < activeTime && isActive()) {
            synchronized (this) {
                try {
                    wait(1000);
                    if (data.getTaskInfo().isActivity()) {
                        if (isActivityForeground(data.getTaskInfo().getActivityName(), data)) {
                            data.setForegroundDetected(true);
                            activityDetected = true;
                        }
                    }
                    if (!AppUtils.isAppForeground(packageName)) {
                        // 应用回到了当前界面
                        if (ActivityTracker.isTopActive() && tips) {
                            listener.onStepStatusChanged(task, input, data, getStepIndex(),
                                    StepStatus.normal("继续任务", CpaStepID.COUNT_APP_RUNNING_TIME), isAttached());
                            tips = false;
                        }
                    } else {
                        tips = true;
                        // 符合允许计时的条件
                        data.setCount(data.getCount() + 1);
                        listener.onStepProgress(task, input, data, getStepIndex(),
                                data.getCount(), activeTime, isAttached());
                        listener.onStepStatusChanged(task, input, data, getStepIndex(),
                                StepStatus.normal("继续任务", CpaStepID.COUNT_APP_RUNNING_TIME), isAttached());
                    }
                    // Checked after every tick, so a cancel ends the wait within about a second;
                    // false here skips the completion status in runFinish.
                    if (!shouldContinue(listener, task, input, data)) {
                        return false;
                    }

                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
        listener.onStepStatusChanged(task, input, data, getStepIndex(),
                StepStatus.normal("继续任务", CpaStepID.COUNT_APP_RUNNING_TIME), isAttached());
        return isActive();
    }

    /**
     * Polls once a second with no timeout. The result only tells whether the action is still
     * active.
     */
    private boolean waitForActivity(String activityName, CpaTaskState data) {
        while (!isActivityForeground(activityName, data) && isActive()) {
            synchronized (this) {
                try {
                    wait(1000);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return isActive();
    }

    /**
     * Answers whether the named activity was the latest to come to the front, and records a match
     * or a null class name in data. A non-matching class name leaves the flag unchanged.
     */
    private boolean isActivityForeground(String activityName, CpaTaskState data) {
        if (activityName == null) {
            data.setForegroundDetected(false);
            return false;
        }
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                UsageStatsManager usm = (UsageStatsManager) getContext().getSystemService(Context.USAGE_STATS_SERVICE);
                long time = System.currentTimeMillis();
                if (usm != null) {
                    // Looks back 1000 * 600 * 3 = 1,800,000 ms, i.e. 30 minutes, and keeps only
                    // the latest MOVE_TO_FOREGROUND event.
                    UsageEvents usageEvents = usm.queryEvents(time - 1000 * 600 * 3, time);
                    if (usageEvents != null) {
                        UsageEvents.Event event = new UsageEvents.Event();
                        while (usageEvents.hasNextEvent()) {
                            UsageEvents.Event tempEvent = new UsageEvents.Event();
                            usageEvents.getNextEvent(tempEvent);
                            if (tempEvent.getEventType() == UsageEvents.Event.MOVE_TO_FOREGROUND) {
                                event = tempEvent;
                            }
                        }
                        String className = event.getClassName();
                        if (className == null) {
                            data.setForegroundDetected(false);
                            return false;
                        } else {
                            // This is a substring test, so a short name such as "Main" also
                            // matches "a.b.MainActivity".
                            if (className.contains(activityName)) {
                                data.setForegroundDetected(true);
                                return true;
                            }
                        }
                    }
                }
            } else {
                // Before API 21, the top activities of up to 20 running tasks are compared by
                // exact class name instead.
                ActivityManager am = (ActivityManager) ActivityTracker.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
                @SuppressWarnings("deprecation")
                List<ActivityManager.RunningTaskInfo> runningTasks = am.getRunningTasks(20);
                for (int i = 0; i < runningTasks.size(); i++) {
                    if (runningTasks.get(i).topActivity.getClassName().equals(activityName)) {
                        data.setForegroundDetected(true);
                        return true;
                    }
                }
            }

        } catch (Exception ignored) {
        }
        // An exception, no usage events, or no match all end here with false.
        return false;
    }
}
