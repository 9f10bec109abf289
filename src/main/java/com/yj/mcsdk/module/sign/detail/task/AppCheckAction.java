/*
 * Makes sure the sign task's target app can start from a known state. When the package is
 * installed but its lastUpdateTime differs from the time stored under
 * SignPrefKeys.KEY_INSTALL_TIME, the step requests an uninstall and waits for it to finish. In
 * every case it then waits until the host app is back in the foreground. AppInstallAction writes
 * the stored time, so a copy installed or updated outside that step does not match. Each status
 * report through the StepCallback is followed by a shouldContinue check.
 */
package com.yj.mcsdk.module.sign.detail.task;

import android.content.pm.PackageManager;

import com.yj.mcsdk.manager.ActivityTracker;
import com.yj.mcsdk.module.sign.SignTaskInfo;
import com.yj.mcsdk.task.StepCallback;
import com.yj.mcsdk.task.StepStatus;
import com.yj.mcsdk.task.Task;
import com.yj.mcsdk.task.TaskBase;
import com.yj.mcsdk.util.AppUtils;

public class AppCheckAction extends TaskBase<ApplyTaskState, SignTaskData> {
    /**
     * Step marker shared with AppInstallAction under SignPrefKeys.KEY_STEP. This class only reads
     * and rewrites it.
     */
    private int keyStep;

    @Override
    protected String getTag() {
        return "AppCheckAction";
    }

    @Override
    protected boolean isInstallVerified(ApplyTaskState task, SignTaskData taskData){
        // Stored 5000 against a package reporting 7000 fails. With nothing stored, the default -1
        // matches only the -1 returned for a missing package.
        return super.isInstallVerified(task, taskData) && task != null
                && (!AppUtils.isPackageInstalled(task.getSignTaskInfo().getSignInApkPackageName())
                || prefs().getLong(SignPrefKeys.KEY_INSTALL_TIME, -1) == getPackageUpdateTime(task.getSignTaskInfo().getSignInApkPackageName()));
    }

    @Override
    protected boolean canRun(SignTaskData data) {
        // Runnable only with task info and an active task, and only when the target is absent or
        // its install time matches.
        return data != null && data.getTaskInfo() != null && isActive()
                && (!AppUtils.isPackageInstalled(data.getTaskInfo().getSignInApkPackageName())
                || isInstallTimeMatched(data.getTaskInfo().getSignInApkPackageName(), data));
    }

    @Override
    protected SignTaskData loadState(Task task, ApplyTaskState requestData) {
        keyStep = prefs().getInt(SignPrefKeys.KEY_STEP, 0);
        // Null when nothing was saved under this tag.
        return (SignTaskData) prefs().getObject(getTag(), null);
    }

    @Override
    protected void saveState(Task task, ApplyTaskState requestData, SignTaskData data, boolean isFinished) {
        // keyStep is written back unchanged, and isFinished is not consulted.
        prefs().edit().putObject(getTag(), data)
                .putInt(SignPrefKeys.KEY_STEP, keyStep)
                .commit();
    }

    @Override
    protected SignTaskData execute(ApplyTaskState requestData, SignTaskData data, Task task, StepCallback<ApplyTaskState, SignTaskData> listener) {
        if (requestData == null || requestData.getSignTaskInfo() == null) {
            return null;
        }
        SignTaskInfo taskInfo = requestData.getSignTaskInfo();
        // Restored state is reused, but its task info is always replaced by the current request's.
        data = data == null ? new SignTaskData() : data;
        data.setTaskInfo(taskInfo);

        listener.onStepStatusChanged(task, requestData, data, getState(), StepStatus.info("正在检查任务软件的安装情况", TaskEvent.CHECK_TARGET_APP_INSTALL_CONDITION), isNotifyEnabled());

        if (!shouldContinue(listener, task, requestData, data)) {
            return data;
        }

        // Only a copy whose lastUpdateTime differs from the recorded one is uninstalled. Otherwise
        // the step goes straight to the foreground wait.
        if (AppUtils.isPackageInstalled(taskInfo.getSignInApkPackageName())
                && !isInstallTimeMatched(taskInfo.getSignInApkPackageName(), data)) {

            listener.onStepStatusChanged(task, requestData, data, getState(), StepStatus.info("正在卸载已经存在的任务软件", TaskEvent.UNINSTALL_TARGET_APP), isNotifyEnabled());

            if (!shouldContinue(listener, task, requestData, data)) {
                return data;
            }
            boolean uninstalled = waitForUninstall(taskInfo.getSignInApkPackageName());
            if (!uninstalled) {
                listener.onStepStatusChanged(task, requestData, data, getState(), StepStatus.error("任务软件尚未卸载,任务终止", TaskEvent.ERROR), isNotifyEnabled());
                // The result is ignored because the step returns either way.
                shouldContinue(listener, task, requestData, data);
                return data;
            }
            listener.onStepStatusChanged(task, requestData, data, getState(), StepStatus.info("卸载完成", TaskEvent.UNINSTALL_TARGET_APP_SUCCESS), isNotifyEnabled());

            if (!shouldContinue(listener, task, requestData, data)) {
                return data;
            }
        }
        // Blocks until the host application's package is the foreground package or the task
        // becomes inactive.
        waitForPackage(ActivityTracker.getApplication().getPackageName());
        return data;
    }

    private boolean isInstallTimeMatched(String packageName, SignTaskData data) {
        // Both sides default to -1, so an uninstalled package with no recorded time counts as
        // matched.
        return data != null && packageName != null && prefs().getLong(SignPrefKeys.KEY_INSTALL_TIME, -1) == getPackageUpdateTime(packageName);
    }

    private long getPackageUpdateTime(String packageName) {
        try {
            return ActivityTracker.getApplication().getPackageManager().getPackageInfo(packageName, 0).lastUpdateTime;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return -1;
    }

    private boolean waitForUninstall(String packageName) {
        boolean uninstalled = AppUtils.uninstallApp(packageName);
        if (!uninstalled) {
            return false;
        } else {
            // Polls every 200 ms while ActivityTracker.isTopActive() holds and the task is active.
            while (ActivityTracker.isTopActive() && isActive()) {
                synchronized (this) {
                    try {
                        wait(200);
                    } catch (InterruptedException ignored) {
                        ignored.printStackTrace();
                    }
                }
            }

            while (AppUtils.isPackageInstalled(packageName) && isActive()) {
                synchronized (this) {
                    try {
                        // If isTopActive holds again while the package is still installed, the
                        // uninstall counts as not done.
                        if (ActivityTracker.isTopActive()) {
                            return false;
                        }
                        wait(200);
                    } catch (InterruptedException ignored) {
                        ignored.printStackTrace();
                    }
                }
            }
            // A package that is already gone still yields false if the task was deactivated
            // meanwhile.
            return isActive();
        }
    }

    // 等待指定应用回到前台
    private void waitForPackage(String packageName) {

        while (!packageName.equals(AppUtils.getForegroundPackage()) && isActive()) {
            synchronized (this) {
                try {
                    wait(200);
                } catch (InterruptedException ignored) {
                    ignored.printStackTrace();
                }
            }
        }
    }
}
