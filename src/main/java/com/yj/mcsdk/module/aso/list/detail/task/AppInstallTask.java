/*
 * Runs the install stage of a task: it waits for the app store to come forward, opens it on the
 * task keyword, waits until the target package is installed, and reports each stage to the server
 * and the UI. runSteps carries one TaskResult through a chain of callback.onStep notices, calling
 * shouldContinue after most of them, and it returns that same state object wherever it stops. The
 * stepIndex field links the methods: TaskStepReporter.pushStep advances it, shouldSkip and
 * isCompleted compare it with TaskStep.installApp.value, and saveState/restoreState persist it
 * under "aso_key_step". The target app's install time is stored under "aso_install_time" after the
 * install wait, on save and on release.
 */
package com.yj.mcsdk.module.aso.list.detail.task;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.yj.mcsdk.ApiUrls;
import com.yj.mcsdk.http.ApiClient;
import com.yj.mcsdk.manager.ActivityTracker;
import com.yj.mcsdk.module.aso.list.AsoTaskInfo;
import com.yj.mcsdk.task.StepCallback;
import com.yj.mcsdk.task.StepStatus;
import com.yj.mcsdk.task.Task;
import com.yj.mcsdk.task.TaskBase;
import com.yj.mcsdk.task.TaskState;
import com.yj.mcsdk.util.AppUtils;

public class AppInstallTask extends TaskBase<AsoTaskRecord, TaskResult> {
    /**
     * Holds the last value returned by TaskStepReporter.pushStep. It stays 0 until restoreState
     * loads it, and skip and completion both need it to reach installApp.
     */
    private int stepIndex;

    @Override
    protected boolean shouldSkip(AsoTaskRecord taskItem, TaskResult state) {
        // Skipping needs every condition at once: the base class agrees, a finished result with
        // task info exists, installApp has been reported, and the package is really on the device.
        // If the app was uninstalled since, the steps run again.
        return super.shouldSkip(taskItem, state)
                && state != null
                && state.getTaskInfo()!=null
                && state.isFinished()
                && stepIndex >= TaskStep.installApp.value
                && AppUtils.isPackageInstalled(state.getTaskInfo().getAppPkgName());
    }

    /**
     * 执行应用安装流程
     *
     * @param actionItem AsoTaskRecord
     * @param state      TaskResult
     * @param task       Task
     * @param callback   StepCallback<AsoTaskRecord, TaskResult>
     * @return TaskResult
     */
    @Override
    protected TaskResult runSteps(AsoTaskRecord actionItem, TaskResult state,
                                  Task task,
                                  StepCallback<AsoTaskRecord, TaskResult> callback) {
        // A missing record or task info returns null rather than the incoming state, so the caller
        // gets no result at all.
        if (actionItem == null
                || actionItem.getTaskInfo() == null) {
            return null;
        }
        if (!shouldContinue(callback, task, actionItem, state)) {//中断
            return state;
        }
        //获取任务信息
        AsoTaskInfo taskInfo = actionItem.getTaskInfo();
        //获取要安装的应用包名
        String targetPkg = taskInfo.getAppPkgName();
        //获取应用商店的包名，因为后面需要对其进行操作
        String storePkg = taskInfo.getMarketPkgName();
        // The target package is needed for the install polling and the store package for launching
        // and watching the market. If either is empty, null is returned.
        if (TextUtils.isEmpty(targetPkg)
                || TextUtils.isEmpty(storePkg)) {
            return null;
        }
        // A new result is made on the first run. setTaskInfo runs on every run so that shouldSkip
        // and isCompleted can read the package name from the state.
        if (state == null) {
            state = new TaskResult();
        }
        state.setTaskInfo(taskInfo);

        callback.onStep(task, actionItem, state,
                getActionIndex(),
                StepStatus.normal("正在检查应用商城的运行状况",
                        AsoStepID.CHECK_APP_STORE_RUNNING_CONDITION),
                getActionCount());
        if (!shouldContinue(callback, task, actionItem, state)) {//中断
            return state;
        }
        //开始执行操作，等待应用商店启动
        waitForMarketLaunch(storePkg);
        if (!shouldContinue(callback, task, actionItem, state)) {//中断
            return state;
        }
        //判断是否处于前台
        if (ActivityTracker.isTopActive()) {

            //如果在前台，跳转到对应的领取页面
            callback.onStep(task, actionItem, state,
                    getActionIndex(),
                    StepStatus.normal("正在打开应用商城",
                            AsoStepID.LAUNCH_APP_STORE),
                    getActionCount());
            if (!shouldContinue(callback, task, actionItem, state)) {//中断
                return state;
            }
            AppUtils.openMarket(storePkg, taskInfo.getKeyword());
            //等待应用商店进入领取页面
            waitForMarketPage(storePkg);
            // Only isActive is consulted here; the callback is not asked.
            if (!isActive()) {//中断
                return state;
            }
        }
        callback.onStep(task, actionItem, state,
                getActionIndex(),
                StepStatus.normal("已经进入应用商城",
                        AsoStepID.APP_STORE_RUNNING),
                getActionCount());
        if (!shouldContinue(callback, task, actionItem, state)) {//中断
            return state;
        }

        // The state is marked finished before the runMarket report, so a saved result counts as
        // finished even if that report fails. shouldSkip still also requires stepIndex to reach
        // installApp.
        state.setFinished(true);
        callback.onStep(task, actionItem, state,
                getActionIndex(),
                StepStatus.normal("任务状态开始更新",
                        AsoStepID.START_PUSH_APP_STORE_RUNNING),
                getActionCount());
        if (!shouldContinue(callback, task, actionItem, state)) {//中断
            return state;
        }
        // pushStep takes the current stepIndex and returns the new one. Success is read afterwards
        // from isReportSuccess, so the two calls must stay in this order. A failed report only
        // sends an error step; the flow goes on.
        stepIndex = TaskStepReporter.pushStep(task, taskInfo, stepIndex, TaskStep.runMarket);
        if (TaskStepReporter.isReportSuccess()) {
            callback.onStep(task, actionItem, state,
                    getActionIndex(),
                    StepStatus.normal("任务状态已更新",
                            AsoStepID.PUSH_APP_STORE_RUNNING_SUCCESS),
                    getActionCount());
        } else {
            callback.onStep(task, actionItem, state,
                    getActionIndex(),
                    StepStatus.error("任务状态更新失败",
                            AsoStepID.PUSH_TASK_STATE_FAILURE),
                    getActionCount());
        }
        if (!shouldContinue(callback, task, actionItem, state)) {//中断
            return state;
        }
        callback.onStep(task, actionItem, state,
                getActionIndex(),
                StepStatus.normal(String.format("开始检查%s的安装状况", taskInfo.getAppName()),
                        AsoStepID.CHECK_TARGET_APP_INSTALL_CONDITION),
                getActionCount());
        if (!shouldContinue(callback, task, actionItem, state)) {//中断
            return state;
        }
        //等待应用下载安装
        boolean installSuccess = waitUntilInstalled(targetPkg);
        // The install time is written before the isActive check, so an interrupted wait still
        // stores it. It is -1 when the package is absent.
        getStore().edit().putLong("aso_install_time", getLastUpdateTime(taskInfo.getAppPkgName())).commit();
        if (!isActive()) {//中断
            return state;
        }
        // When the app is not installed, the later reports never run, stepIndex stays below
        // installApp, and isCompleted therefore stays false.
        if (!installSuccess) {
            callback.onStep(task, actionItem, state,
                    getActionIndex(),
                    StepStatus.error(String.format("%s尚未安装", taskInfo.getAppName()),
                            AsoStepID.ERROR),
                    getActionCount());
            return state;
        }
        if (!shouldContinue(callback, task, actionItem, state)) {//中断
            return state;
        }
        callback.onStep(task, actionItem, state,
                getActionIndex(),
                StepStatus.normal(String.format("%s已安装成功", taskInfo.getAppName()),
                        AsoStepID.TARGET_APP_INSTALLED),
                getActionCount());
        if (!shouldContinue(callback, task, actionItem, state)) {//中断
            return state;
        }
        callback.onStep(task, actionItem, state,
                getActionIndex(),
                StepStatus.normal("正在更新任务状态",
                        AsoStepID.START_PUSH_TARGET_APP_DOWNLOAD_STEP),
                getActionCount());
        if (!shouldContinue(callback, task, actionItem, state)) {//中断
            return state;
        }
        // downloadApp is reported first, and installApp only after downloadApp succeeds. A failure
        // at either point leaves stepIndex short of installApp.
        stepIndex = TaskStepReporter.pushStep(task, taskInfo, stepIndex, TaskStep.downloadApp);
        if (TaskStepReporter.isReportSuccess()) {
            callback.onStep(task, actionItem, state,
                    getActionIndex(),
                    StepStatus.normal("更新任务状态成功",
                            AsoStepID.PUSH_TARGET_APP_DOWNLOAD_STEP_SUCCESS),
                    getActionCount());
            if (!shouldContinue(callback, task, actionItem, state)) {//中断
                return state;
            }
            callback.onStep(task, actionItem, state,
                    getActionIndex(),
                    StepStatus.normal("正在更新任务状态",
                            AsoStepID.START_PUSH_TARGET_APP_INSTALLED),
                    getActionCount());
            if (!shouldContinue(callback, task, actionItem, state)) {//中断
                return state;
            }
            stepIndex = TaskStepReporter.pushStep(task, taskInfo, stepIndex, TaskStep.installApp);
            if (TaskStepReporter.isReportSuccess()) {
                callback.onStep(task, actionItem, state,
                        getActionIndex(),
                        StepStatus.normal("更新任务状态成功",
                                AsoStepID.PUSH_TARGET_APP_INSTALLED_SUCCESS),
                        getActionCount());
                if (!shouldContinue(callback, task, actionItem, state)) {//中断
                    return state;
                }
            } else {
                callback.onStep(task, actionItem, state,
                        getActionIndex(),
                        StepStatus.error("更新任务状态失败",
                                AsoStepID.PUSH_TASK_STATE_FAILURE),
                        getActionCount());
                if (!shouldContinue(callback, task, actionItem, state)) {//中断
                    return state;
                }
            }
        } else {
            callback.onStep(task, actionItem, state,
                    getActionIndex(),
                    StepStatus.error("更新任务状态失败",
                            AsoStepID.PUSH_TASK_STATE_FAILURE),
                    getActionCount());
            if (!shouldContinue(callback, task, actionItem, state)) {//中断
                return state;
            }
        }
        return state;
    }

    /**
     * 保存状态
     *
     * @param task       Task
     * @param actionItem AsoTaskRecord
     * @param state      TaskResult
     * @param isComplete boolean
     */
    @Override
    protected void saveState(Task task, AsoTaskRecord actionItem,
                             TaskResult state, boolean isComplete) {
        // The result is stored under getTag(), together with stepIndex and the install time.
        // Nothing is written when task info is missing, and isComplete is not consulted.
        if (actionItem != null
                && actionItem.getTaskInfo() != null) {
            getStore().edit()
                    .putObject(getTag(), state)
                    .putInt("aso_key_step", stepIndex)
                    .putLong("aso_install_time", getLastUpdateTime(actionItem.getTaskInfo().getAppPkgName())).commit();
        }
    }

    /**
     * 还原状态
     *
     * @param task       Task
     * @param actionItem AsoTaskRecord
     * @return TaskResult
     */
    @Override
    protected TaskResult restoreState(Task task, AsoTaskRecord actionItem) {
        // The field is loaded before the result is returned, with 0 as the default when nothing
        // was saved.
        this.stepIndex = getStore().getInt("aso_key_step", 0);

        return (TaskResult) getStore().getObject(getTag(), null);
    }

    /**
     * Returns PackageInfo.lastUpdateTime in milliseconds. An unknown package throws
     * NameNotFoundException, which is caught, and the method returns -1.
     */
    private long getLastUpdateTime(String appPkg) {
        PackageInfo info = null;
        try {
            info = ActivityTracker.getApplication().getPackageManager().getPackageInfo(appPkg, 0);
            return info.lastUpdateTime;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return -1;
    }


    /**
     * 等待应用安装完毕
     *
     * @param targetPkg String
     * @return boolean
     */
    private boolean waitUntilInstalled(String targetPkg) {
        // Polls every 200 ms. It returns true only if the app is installed and the task is still
        // active. If the app is already installed on entry, the loop is skipped and the result is
        // just isActive().
        boolean isInstalled = AppUtils.isPackageInstalled(targetPkg);
        while (!isInstalled
                && isActive()
        ) {
            // wait() requires holding this object's monitor, and a notify on this object can cut
            // the 200 ms short.
            synchronized (this) {
                try {
                    wait(200);
                    // When the host activity is back on top before the install, the wait is
                    // abandoned and false is returned.
                    if (ActivityTracker.isTopActive()) {
                        return false;
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            isInstalled = AppUtils.isPackageInstalled(targetPkg);
        }
        return isActive();
    }

    /**
     * 等待应用商店启动
     *
     * @param storePkg String
     */
    private void waitForMarketLaunch(String storePkg) {
        // Either the host activity on top or the store in the foreground ends the wait. It also
        // ends when the task goes inactive, and nothing is returned, so callers must recheck.
        boolean storeInForeground = ActivityTracker.isTopActive()
                || AppUtils.isAppForeground(storePkg);

        while (!storeInForeground
                && (isActive())
        ) {
            synchronized (this) {
                try {
                    wait(200);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            storeInForeground = ActivityTracker.isTopActive()
                    || AppUtils.isAppForeground(storePkg);
        }
    }

    /**
     * 等待应用市场进入领取页面,200ms轮询
     *
     * @param storePkg 应用市场的包名
     */
    private void waitForMarketPage(String storePkg) {
        // Unlike the launch wait, only the store being in the foreground counts here.
        boolean storeInForeground = AppUtils.isAppForeground(storePkg);
        while (!storeInForeground && isActive()) {
            synchronized (this) {
                try {
                    wait(200);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            storeInForeground = AppUtils.isAppForeground(storePkg);
        }
    }

    /**
     * 取消请求并记录应用的更新时间
     *
     * @param task       Task 任务
     * @param actionItem AsoTaskRecord 参数
     * @param state      TaskResult 状态
     * @param isShow     TaskState
     */
    @Override
    public void releaseResources(Task task, AsoTaskRecord actionItem, TaskResult state, TaskState isShow) {
        // Cancels pending requests tagged with the boost URL, then records the current install
        // time of the target app.
        ApiClient.cancel(ApiUrls.getAsoBoostUrl());
        if (actionItem != null
                && actionItem.getTaskInfo() != null) {
            getStore().edit()
                    .putLong("aso_install_time", getLastUpdateTime(actionItem.getTaskInfo().getAppPkgName()))
                    .commit();
        }
    }

    @Override
    protected boolean isCompleted(TaskResult data) {
        // Completion needs the package to be installed, the task to be active and stepIndex to be
        // at least installApp. An empty package name means the task is not complete.
        if (data != null
                && data.getTaskInfo() != null) {
            String pkg = data.getTaskInfo().getAppPkgName();
            if (TextUtils.isEmpty(pkg)) {
                return false;
            }
            return AppUtils.isPackageInstalled(pkg)
                    && isActive()
                    && stepIndex >= TaskStep.installApp.value;
        }
        return false;
    }


    @Override
    protected String getTag() {
        // This tag is the key of the saved result, so changing it makes earlier stored results
        // unreachable.
        return "AppInstallAction";
    }
}
