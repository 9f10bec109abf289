/*
 * Makes sure the task's target app is either absent or is the install the saved record knows
 * about, before the CPA task moves on. execute reports each stage through the StepCallback. If the
 * package is installed but its last-update time differs from the stored "cpa_install_time", it
 * requests an uninstall and polls until the user comes back and the package is gone. The step then
 * blocks until this host app is in the foreground again. canRun and isStateValid apply the same
 * install-time rule, and loadState/saveState keep the record and step number in the prefs under
 * getTag().
 */
package com.yj.mcsdk.module.cpa.list.detail.task;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.yj.mcsdk.module.cpa.CpaTaskInfo;
import com.yj.mcsdk.manager.ActivityTracker;
import com.yj.mcsdk.task.StepCallback;
import com.yj.mcsdk.task.StepStatus;
import com.yj.mcsdk.task.Task;
import com.yj.mcsdk.task.TaskBase;
import com.yj.mcsdk.util.AppUtils;

/**
 * <b> 类描述：</b><br>
 * 任务软件安装检测<br><br>
 */
public class AppCheckAction extends TaskBase<CpaTaskData, CpaTaskRecord> {

    /**
     * Step number read from "cpa_key_step" in loadState and written back under the same key in
     * saveState.
     */
    private int currentStep;

    /**
     * A cached record's validity comes entirely from isStateValid's install-time rule.
     */
    @Override
    protected boolean isValid(CpaTaskRecord obj) {
        return isStateValid((CpaTaskRecord) obj);
    }

    @Override
    protected void saveState(Task task,
                             CpaTaskData taskData,
                             CpaTaskRecord state,
                             boolean okState) {
        // Record and step go through one editor and one synchronous commit, so both keys are
        // written together; okState has no effect on what is stored.
        getPrefs().edit().putSerializable(getTag(), state)
                .putInt("cpa_key_step", currentStep)
                .commit();
    }

    @Override
    protected CpaTaskRecord loadState(Task task,
                                      CpaTaskData taskData) {
        // currentStep is restored before the record is returned; 0 is used when no step was ever
        // saved.
        currentStep = getPrefs().getInt("cpa_key_step", 0);

        // Gives null when nothing is stored under the tag, and execute then builds a new record.
        return (CpaTaskRecord) getPrefs().getSerializable(getTag(), null);
    }

    /**
     * 先检查任务是否存在,在检查应用是否存在,应用存在时时间戳前后是否一致
     *
     * @param taskData
     * @param task
     * @param callback
     */
    @Override
    protected CpaTaskRecord execute(
            CpaTaskData taskData,
            CpaTaskRecord task,
            Task taskAdapt,
            StepCallback<CpaTaskData, CpaTaskRecord> callback) {

        if (null == taskData || null == taskData) return null;

        CpaTaskInfo taskInfo = taskData.getTaskInfo();
        // A missing record is replaced by a fresh one, and the task info is always refreshed from
        // taskData, so a restored record follows the current task.
        if (null == task) task = new CpaTaskRecord();
        task.setTaskInfo(taskInfo);

        callback.onStepStatusChanged(
                taskAdapt, taskData, task, getStepIndex(),
                StepStatus.progress(
                        "正在检查任务软件的安装情况",
                        CpaStepID.CHECK_TARGET_APP_INSTALL_CONDITION
                ),
                getStepCount()
        );
        // shouldContinue is checked after each status report so the caller can stop the step
        // between stages; the record built so far is returned.
        if (!shouldContinue(callback, taskAdapt, taskData, task)) return task;

        //Check whether the target app is already installed.
        if (AppUtils.isPackageInstalled(taskInfo.getPackageName())) {
            // Only a time mismatch leads to uninstall; when the stored time equals the package's
            // lastUpdateTime, the installed copy is kept and the step goes straight to the
            // foreground wait.
            if (!isInstallTimeMatching(taskInfo.getPackageName(), task)) {
                //Request uninstall package.
                callback.onStepStatusChanged(
                        taskAdapt, taskData, task, getStepIndex(),
                        StepStatus.progress(
                                "正在卸载已经存在的任务软件",
                                CpaStepID.UNINSTALL_TARGET_APP
                        ),
                        getStepCount()
                );
                if (!shouldContinue(callback, taskAdapt, taskData, task)) return task;

                //Wait until target app uninstalled.
                if (waitForUninstall(taskInfo.getPackageName())) {
                    callback.onStepStatusChanged(
                            taskAdapt, taskData, task, getStepIndex(),
                            StepStatus.progress(
                                    "卸载完成",
                                    CpaStepID.UNINSTALL_TARGET_APP_SUCCESS
                            ),
                            getStepCount()
                    );
                } else {
                    callback.onStepStatusChanged(
                            taskAdapt, taskData, task, getStepIndex(),
                            StepStatus.error(
                                    "任务软件尚未卸载,任务终止",
                                    CpaStepID.ERROR
                            ),
                            getStepCount()
                    );
                    // Called after the error status with its result ignored; the record is
                    // returned either way.
                    shouldContinue(callback, taskAdapt, taskData, task);
                    return task;
                }
                if (!shouldContinue(callback, taskAdapt, taskData, task)) return task;
            }
        }

        //等待本应用回到前台
        waitForAppInForeground(ActivityTracker.getApplication().getPackageName());
        // Reached after the foreground wait, which ends once this app's package is in front or the
        // task stops.
        return task;
    }

    /**
     * Valid only with a record, its task info and an active task, and the package either absent or
     * matching the stored time. Example: stored 1000 and lastUpdateTime 1000 give true; a
     * reinstall that makes it 2000 gives false.
     */
    protected boolean isStateValid(CpaTaskRecord state) {
        //应用未安装时为新任务;已安装时需安装时间与记录一致
        return (null != state && null != state.getTaskInfo() && isActive()) && (
                !AppUtils.isPackageInstalled(state.getTaskInfo().getPackageName())
                        || isInstallTimeMatching(state.getTaskInfo().getPackageName(), state)
        );
    }

    /**
     * Reads the package from data rather than the saved record, so data.getTaskInfo() must be
     * non-null here; an absent package or a matching install time both pass.
     */
    @Override
    protected boolean canRun(CpaTaskData data, CpaTaskRecord state) {
        //检查任务是否存在,权限是否存在,如果已经进行到后面的步骤了,这一步就不再跑了
        return super.canRun(data, state)
                //检查缓存中是否有任务记录
                && data != null
                && ( //应用不存在的情况是新任务
                !AppUtils.isPackageInstalled(data.getTaskInfo().getPackageName())
                        //安装时间需与记录一致
                        || getPrefs().getLong("cpa_install_time", -1) == getPackageLastUpdateTime(data.getTaskInfo().getPackageName())
        );
    }

    /**
     * The record is only null-checked, not read. A package that cannot be found yields -1, which
     * equals the default of -1 when no install time was stored.
     */
    private boolean isInstallTimeMatching(String packageName, CpaTaskRecord state) {
        if (null == state || null == packageName) return false;
        return getPrefs().getLong("cpa_install_time", -1) == getPackageLastUpdateTime(packageName);
    }

    private long getPackageLastUpdateTime(String packageName) {
        // -1 stands for a package the package manager cannot find.
        long lastupdatet = -1;
        try {
            PackageInfo mPackageInfo = ActivityTracker.getApplication().getPackageManager().getPackageInfo(packageName, 0);
            lastupdatet = mPackageInfo.lastUpdateTime;
        } catch (PackageManager.NameNotFoundException e) {
            // not installed
        }
        return lastupdatet;
    }

    /**
     * Wait until the target app uninstalled.
     *
     * @param packageName The package name of the target app.
     * @return Returns true if uninstalled, otherwise false.
     */
    private boolean waitForUninstall(String packageName) {
        // When AppUtils reports the uninstall request was not started, no waiting happens and the
        // uninstall counts as failed.
        if (!AppUtils.uninstallApp(packageName)) return false;

        // First phase: poll while this app is still on top, until another screen takes over or the
        // task stops.
        while (ActivityTracker.isTopActive() && isActive()) {
            //Check if we're still top when each one second delayed.
            synchronized (this) {
                try {
                    // wait(200) releases this object's monitor and sleeps up to 200 ms unless
                    // notified; an interrupt is only logged and polling goes on.
                    wait(200);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }

        // Second phase: poll until the package disappears; if this app returns to the top first,
        // the user left without uninstalling and the wait fails.
        while (AppUtils.isPackageInstalled(packageName) && isActive()) {
            if (ActivityTracker.isTopActive()) {//回到本应用而软件仍未卸载,视为卸载失败
                return false;
            }
            synchronized (this) {
                try {
                    wait(200);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
        // Success still needs an active task, so a task stopped during either phase yields false.
        return isActive();
    }

    /**
     * Polls the foreground package every 200 ms until it equals packageName or the task stops;
     * packageName must be non-null, while a null foreground name just keeps the loop going.
     */
    private void waitForAppInForeground(String packageName) {
        String fgPackageName = AppUtils.getForegroundPackage();
        while (!packageName.equals(fgPackageName) && isActive()) {
            synchronized (this) {
                try {
                    wait(200);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            fgPackageName = AppUtils.getForegroundPackage();
        }
    }

    @Override
    protected String getTag() {
        // Also the prefs key under which the record is saved.
        return "AppCheckAction";
    }
}
