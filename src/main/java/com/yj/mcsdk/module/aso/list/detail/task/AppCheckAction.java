/*
 * Checks whether the target app of an ASO task is already installed and, if an installed copy's
 * last-update time differs from the time saved under "aso_install_time", has it uninstalled before
 * the task goes on. execute reports each stage through the StepCallback, calling shouldContinue
 * after each report so the caller can stop it, then blocks until this host app is back in the
 * foreground. isValid and execute both use isSameInstall to tell an accepted install from one to
 * be removed. The step and the TaskProgress result are kept in the task's prefs between runs.
 */
package com.yj.mcsdk.module.aso.list.detail.task;

import android.content.pm.PackageManager;

import com.yj.mcsdk.manager.ActivityTracker;
import com.yj.mcsdk.module.aso.list.AsoTaskInfo;
import com.yj.mcsdk.task.StepCallback;
import com.yj.mcsdk.task.StepStatus;
import com.yj.mcsdk.task.Task;
import com.yj.mcsdk.task.TaskBase;
import com.yj.mcsdk.util.AppUtils;

/**
 * 检查应用当前安装情况
 */
public class AppCheckAction extends TaskBase<TaskData2, TaskProgress> {

    private final static String KEY_STEP = "aso_key_step";
    private int step;

    @Override
    protected String getTag() {
        return "AppCheckAction";
    }

    @Override
    protected boolean canRun(TaskData2 param, TaskProgress result) {
        return false;
    }

    @Override
    protected boolean isValid(TaskProgress info) {
        return info != null && info.getTaskInfo() != null && isActive()
                && (!AppUtils.isPackageInstalled(info.getTaskInfo().getAppPkgName()) || isSameInstall(info.getTaskInfo().getAppPkgName(), info));
    }

    @Override
    protected void saveState(Task task, TaskData2 param, TaskProgress result, boolean isCompleted) {
        // Writes the progress object under this action's tag and the step under KEY_STEP in a
        // single commit, so restoreState reads both back together.
        getPrefs().edit().putSerializable(getTag(), result).putInt(KEY_STEP, step).commit();
    }

    @Override
    protected TaskProgress restoreState(Task task, TaskData2 param) {
        // Without a saved value the step falls back to 0, and the result to null, which execute
        // replaces with a new TaskProgress.
        step = getPrefs().getInt(KEY_STEP, 0);
        return (TaskProgress) getPrefs().getSerializable(getTag(), null);
    }

    @Override
    protected TaskProgress execute(TaskData2 param, TaskProgress result, Task task, StepCallback<TaskData2, TaskProgress> callback) {
        if(param == null || param.getTaskInfo() == null) return null;
        AsoTaskInfo taskInfo = param.getTaskInfo();
        String pkgName = taskInfo.getAppPkgName();
        if(result == null) result = new TaskProgress();
        result.setTaskInfo(taskInfo);

        // 1. 检查安装情况
        callback.onStepStatusChanged(task, param, result, getStepInfo(), StepStatus.progress("正在检查任务软件的安装情况", AsoStepID.CHECK_TARGET_APP_INSTALL_CONDITION), shouldNotify());
        if (!shouldContinue(callback, task, param, result)) return result;

        // Only a copy installed before this task recorded its install time is removed; when the
        // update time matches the saved one, the existing install is kept and no uninstall is
        // started.
        if (AppUtils.isPackageInstalled(pkgName) && !isSameInstall(pkgName, result)) {
            callback.onStepStatusChanged(task, param, result, getStepInfo(), StepStatus.progress("正在卸载已经存在的任务软件", AsoStepID.UNINSTALL_TARGET_APP), shouldNotify());
            if (!shouldContinue(callback, task, param, result)) return result;

            // On failure the error is reported and the task ends here, skipping the wait for the
            // foreground below.
            if (!waitForUninstall(pkgName)) {
                callback.onStepStatusChanged(task, param, result, getStepInfo(), StepStatus.error("任务软件尚未卸载,任务终止", AsoStepID.ERROR), shouldNotify());
                if (!shouldContinue(callback, task, param, result)) return result;
                return result;
            }
            callback.onStepStatusChanged(task, param, result, getStepInfo(), StepStatus.progress("卸载完成, 点击继续", AsoStepID.UNINSTALL_TARGET_APP_SUCCESS), shouldNotify());
            if (!shouldContinue(callback, task, param, result)) return result;
        }

        // 等待app前台化
        waitUntilForeground(ActivityTracker.getApplication().getPackageName());
        return result;
    }

    // 等待应用进入前台
    private void waitUntilForeground(String pkgName){
        // Polls every 200 ms; an interrupt is only logged and the loop keeps polling.
        while (!pkgName.equals(AppUtils.getForegroundPackage()) && isActive()) {
            synchronized (this) {
                try {
                    wait(200);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    // 等待卸载完成
    private boolean waitForUninstall(String pkgName) {

        // Stops at once when the uninstall request cannot be started.
        if(!AppUtils.uninstallApp(pkgName)) return false;

        // First phase: waits while ActivityTracker.isTopActive() reports true, until the uninstall
        // screen has taken over.
        while (ActivityTracker.isTopActive() && isActive()){
            synchronized (this) {
                try {
                    wait(200);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }

        // Second phase: while the package is still present, a return of isTopActive() to true
        // means the uninstall screen closed without removing it, so false is returned.
        while (AppUtils.isPackageInstalled(pkgName) && isActive()) {
            synchronized (this) {
                try {
                    if (!ActivityTracker.isTopActive()) {
                        wait(200);
                    } else {
                        return false;
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }

        return isActive();
    }

    // 是否是同款安装
    private boolean isSameInstall(String pkgName, TaskProgress param) {
        if(param == null || pkgName == null) return false;
        // Compares the saved install time (-1 if never saved) with the package's lastUpdateTime
        // (-1 if the package is not found), so with neither present both are -1 and the result is
        // true.
        long installedTime = getPrefs().getLong("aso_install_time", -1);
        long lastTime = getLastUpdateTime(pkgName);
        return installedTime == lastTime;
    }

    private long getLastUpdateTime(String pkgName) {
        long lastUpdateTime;
        try {
            lastUpdateTime =  ActivityTracker.getApplication().getPackageManager().getPackageInfo(pkgName, 0).lastUpdateTime;
        } catch (PackageManager.NameNotFoundException e) {
            lastUpdateTime = -1;
        }
        return lastUpdateTime;
    }

}
