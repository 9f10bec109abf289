/*
 * Runs the sign-in step that keeps a target app in the foreground for a configured number of
 * seconds and then reports the task to the server. executeStep drives the flow. It waits until
 * either the target app or this app is on top. If this app is on top, it launches the target. It
 * then counts one unit per second the target is in front into AppTaskState, and calls
 * applySignTaskAlt once the count reaches TaskTimes from the task's sign-in config. Between stages
 * it posts a status through the StepCallback and checks shouldContinue. currentStep is the shared
 * progress marker: it is saved with the state under "sign_key_step", set to runApp before counting
 * and to complete on a successful report, and both completion checks require it to be at least
 * runApp.
 */
package com.yj.mcsdk.module.sign.detail.task;

import android.text.TextUtils;

import com.yj.mcsdk.SDKManager;
import com.yj.mcsdk.TaskApiClient;
import com.yj.mcsdk.manager.ActivityTracker;
import com.yj.mcsdk.module.sign.SignTaskInfo;
import com.yj.mcsdk.task.StepCallback;
import com.yj.mcsdk.task.StepStatus;
import com.yj.mcsdk.task.Task;
import com.yj.mcsdk.task.TaskBase;
import com.yj.mcsdk.util.AppUtils;

import org.json.JSONException;
import org.json.JSONObject;

/***
 * 签到应用运行
 *   等待目标应用进入前台,统计其前台运行时长,
 *   达到任务要求后上报任务完成
 */

public class AppTaskAction extends TaskBase<AppInstallState, AppTaskState> {
    private int stepSnapshot;
    /**
     * Holds a TaskState value. It is restored in loadState and written in saveState, and it must
     * be at least runApp (5) for isRunComplete and checkRunComplete to return true.
     */
    private int currentStep;

    /***
     * 读取流程状态AppTaskState
     */
    @Override
    protected AppTaskState loadState(Task task, AppInstallState state) {
        // The step comes from the same store as the state and defaults to 0. That is below every
        // TaskState value except release, so a fresh run does not count as having reached runApp.
        currentStep = getStore().getInt("sign_key_step", 0);
        return (AppTaskState) getStore().getObject(getTag(), null);
    }

    /***
     * 保存流程状态AppTaskState
     */
    @Override
    protected void saveState(Task task, AppInstallState state, AppTaskState taskState, boolean asap) {
        // The state object and the step go into one edit and one commit, so they are written
        // together.
        getStore().edit().putObject(getTag(), taskState).putInt("sign_key_step", currentStep).commit();
    }

    /***
     * 运行当前流程
     */
    @Override
    protected AppTaskState executeStep(AppInstallState savedState, AppTaskState state, Task task, StepCallback<AppInstallState, AppTaskState> changeListener) {
        // Without the previous step's task info there is nothing to run, and returning null leaves
        // no state for this step.
        if (savedState == null || savedState.getTaskInfo() == null) {
            return null;
        }
        if (!shouldContinue(changeListener, task,
                savedState, state)) {
            return state;
        }
        SignTaskInfo taskInfo = savedState.getTaskInfo();
        String targetApkPackage = taskInfo.getSignInApkPackageName();
        // The package name is needed for every foreground check and for the launch, so a missing
        // one ends the step with no state.
        if (TextUtils.isEmpty(targetApkPackage)) {
            return null;
        }
        // A state passed in from an earlier run is reused, so its count carries over and counting
        // continues from it rather than from zero.
        AppTaskState appTaskState = state;
        if (null == appTaskState) {
            appTaskState = new AppTaskState();
        }
        appTaskState.setSignTaskInfo(taskInfo);
        changeListener.onStepStatusChanged(task, savedState, appTaskState, getStepIndex(), StepStatus.of(String.format("正在检查%s的运行状态", taskInfo.getTaskName()), TaskEvent.CHECK_TARGET_APP_RUNNING_CONDITION), getStepCount());
        if (!shouldContinue(changeListener, task, savedState, appTaskState)) {
            return appTaskState;
        }
        /**step 1, 等待目标应用进入前台或返回当前应用*/
        waitForInstall(targetApkPackage);
        // waitForInstall also returns when the task stops, so activity is checked before going on.
        if (!isActive()) {
            return appTaskState;
        }
        /**
         * step 1.1 如果已返回当前应用
         */
        if (ActivityTracker.isTopActive()) {
            // Reaching here means this app, not the target, is on top, so the target still has to
            // be launched.
            changeListener.onStepStatusChanged(task, savedState, appTaskState, getStepIndex(), StepStatus.of("已返回当前应用", TaskEvent.IS_IN_CURRENT), getStepCount());
            if (!shouldContinue(changeListener, task, savedState, appTaskState)) {
                return appTaskState;
            }
            /**
             * step 1.2，启动目标应用并等待其进入前台,超时则返回
             */
            boolean goInForActivity = waitForAppRunning(
                    targetApkPackage);
            // The launch timed out or the task stopped, so the state is returned without counting
            // or reporting.
            if (!goInForActivity) {
                return appTaskState;
            }
        }
        /**step 2, 通知目标应用已打开*/
        changeListener.onStepStatusChanged(task, savedState, appTaskState, getStepIndex(), StepStatus.of(String.format("%s已经打开", taskInfo.getTaskName()), TaskEvent.TARGET_APP_IS_RUNNING), getStepCount());
        if (!shouldContinue(changeListener, task, savedState,
                appTaskState)) {
            return appTaskState;
        }
        // This is set before counting because both completion checks require runApp. A full count
        // with a lower step would not pass them.
        currentStep = TaskState.runApp.value;
        if (!shouldContinue(changeListener, task, savedState,
                appTaskState)) {
            return appTaskState;
        }
        /**
         * step 3, 统计目标应用在前台运行的时间
         */
        boolean complete = countRunningTime(targetApkPackage,
                appTaskState, savedState, task, changeListener
        );
        // complete is false when the task stopped or shouldContinue refused during counting, and
        // then nothing is reported.
        if (complete) {
            /**step 4, 通知服务器任务已经完成*/
            Integer taskId = taskInfo.getId();
            reportTaskResult(taskId, savedState, appTaskState, task, changeListener);
        }
        shouldContinue(changeListener, task,
                savedState, appTaskState);

        return appTaskState;
    }

    /**
     * Sends the completion for taskId and blocks the calling thread, polling every 200 ms, until
     * the listener answers or the task is no longer active. If the task stops first, the method
     * returns without the answer.
     */
    private void reportTaskResult(Integer taskId, final AppInstallState savedState, final AppTaskState appTaskState, final Task task, final StepCallback<AppInstallState, AppTaskState> changeListener) {
        // The run step waits for the answer, so the complete step set there is saved with it; a
        // refused sign-in stops the task, so the run is not reported as done.
        final boolean[] answered = new boolean[1];
        // The listener writes into a one-element array because a local captured by an anonymous
        // class must be effectively final.
        TaskApiClient.getInstance().applySignTaskAlt(taskId, new SDKManager.ApplySignTaskListener() {
            @Override
            public void onFinish(boolean success) {
                if (success) {
                    changeListener.onStepStatusChanged(task, savedState, appTaskState, getStepIndex(), StepStatus.of("运行任务已完成", TaskEvent.APP_RUNNING_COMPLETE), getStepCount());
                    currentStep = TaskState.complete.value;
                } else {
                    changeListener.onStepStatusChanged(task, savedState, appTaskState, getStepIndex(), StepStatus.error("上报任务失败", TaskEvent.PUSH_FAIL), getStepCount());
                    task.stop();
                }
                // The flag is set only after the status and step are updated in either branch, and
                // setting it ends the wait loop below.
                answered[0] = true;
            }
        });
        while (!answered[0] && isActive()) {
            synchronized (this) {
                try {
                    wait(200);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }

    }

    /**
     * Launches the package and polls every 200 ms until it is in the foreground, giving up with
     * false after 26 completed waits, about 5.2 seconds. An interrupted wait is not counted
     * because the increment follows wait. Returns true only if the task is still active when the
     * loop ends.
     */
    private boolean waitForAppRunning(String packageName) {
        AppUtils.launchApp(packageName);
        int waitCount = 0;
        while (!AppUtils.isAppForeground(packageName) && isActive()) {
            synchronized (this) {
                try {
                    this.wait(200);
                    waitCount++;
                    if (waitCount > 25) {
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
     * Polls every 200 ms until this app is on top, the target package is in the foreground, or the
     * task stops. There is no timeout, so only one of those three ends the wait.
     */
    private void waitForInstall(String packageName) {
        while (!ActivityTracker.isTopActive() && !AppUtils.isAppForeground(packageName) && isActive()) {
            synchronized (this) {
                try {
                    this.wait(200);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Counts foreground seconds into state until the count reaches TaskTimes. A tick where the
     * target is not in front adds nothing, so the time need not be continuous: for TaskTimes 30
     * and a carried-over count of 10, 20 more foreground ticks are needed. Returns false when
     * shouldContinue refuses, otherwise whether the task is still active.
     */
    private boolean countRunningTime(String packageName,
                                     AppTaskState state, AppInstallState taskState,
                                     Task task,
                                     StepCallback<AppInstallState, AppTaskState> changeListener) {
        long taskTimes = 0;
        // Makes the status for being back in this app go out once per absence. It is cleared after
        // posting and set again on the next foreground tick.
        boolean isNeedShowMsg = true;
        try {
            // If the config does not parse, taskTimes stays 0, the loop is skipped and the method
            // returns true while the task is active.
            taskTimes = new JSONObject(taskState.getTaskInfo().getCurrentSignInConfig()).getInt("TaskTimes");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        while (state.getCount() < taskTimes && isActive()) {
            synchronized (this) {
                try {
                    // Each tick waits up to a second. A notify on this object ends the wait early,
                    // and the tick still counts if the target is in front.
                    wait(1000);
                    if (AppUtils.isAppForeground(packageName)) {
                        isNeedShowMsg = true;
                        state.setCount(state.getCount() + 1);
                        changeListener.onStepProgress(task, taskState, state, getStepIndex(), state.getCount(), taskTimes, getStepCount());
                        changeListener.onStepStatusChanged(task, taskState, state, getStepIndex(), StepStatus.of("继续任务", TaskEvent.COUNT_APP_RUNNING_TIME), getStepCount());

                    } else if (ActivityTracker.isTopActive() && isNeedShowMsg) {
                        changeListener.onStepStatusChanged(task, taskState, state, getStepIndex(), StepStatus.of(String.format("继续任务"), TaskEvent.COUNT_APP_RUNNING_TIME), getStepCount());
                        isNeedShowMsg = false;
                    }
                    // This is checked on every tick, counted or not, so a stop request ends
                    // counting within about a second.
                    boolean alive = shouldContinue(changeListener, task, taskState, state);
                    if (!alive) {
                        return false;
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
        return isActive();
    }

    @Override
    protected String getTag() {
        // The state object is stored under this key, so changing it makes loadState find no
        // earlier state and return null.
        return "AppTaskAction";
    }

    /**
     * The step is complete when the count has reached TaskTimes, the task is active and
     * currentStep is at least runApp. With TaskTimes 30 and count 30, it is true at step 5 and
     * false at step 2. A config that fails to parse leaves taskTimes 0, so any count passes.
     */
    @Override
    protected boolean isRunComplete(AppTaskState appTaskState) {
        if (appTaskState == null || null == appTaskState.getSignTaskInfo()) {
            return false;
        }
        long taskTimes = 0;
        try {
            taskTimes = new JSONObject(appTaskState.getSignTaskInfo().getCurrentSignInConfig()).getInt("TaskTimes");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return appTaskState != null && null != appTaskState.getSignTaskInfo()
                && taskTimes >= 0 && appTaskState.getCount() >= taskTimes
                && isActive() && currentStep >= TaskState.runApp.value;
    }

    /**
     * Applies the same test as isRunComplete, but reads TaskTimes from the incoming
     * AppInstallState's task info, also requires super.checkRunComplete, and does not require the
     * task to be active.
     */
    @Override
    protected boolean checkRunComplete(AppInstallState state, AppTaskState appTaskState) {
        if (state == null || null == state.getTaskInfo()) {
            return false;
        }
        long taskTimes = 0;
        try {
            taskTimes = new JSONObject(state.getTaskInfo().getCurrentSignInConfig()).getInt("TaskTimes");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return state != null && null != state.getTaskInfo()
                && appTaskState != null
                && taskTimes >= 0 && super.checkRunComplete(state, appTaskState) && appTaskState.getCount() >= taskTimes
                && currentStep >= TaskState.runApp.value;
    }
}
