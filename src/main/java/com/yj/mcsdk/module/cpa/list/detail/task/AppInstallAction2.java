/*
 * Runs the install stage of a CPA task: it reports the download step, polls every 200 ms until the
 * task's package is installed, then reports the install step, sending a status update through the
 * StepCallback before each phase. The TaskBase hooks cast their Object arguments and delegate to
 * typed methods, with CpaTaskData as input and AppInstallState as the carried state. The
 * currentStep field ties them together: loadState restores it from prefs, runInstallFlow advances
 * it through TaskPushHelper.pushStep, saveState writes it back, and canRun and isInstallReady
 * compare it against BoostStep.installApp. The package's last update time is stored under
 * cpa_install_time after the wait, on save and on finish.
 */
package com.yj.mcsdk.module.cpa.list.detail.task;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.yj.mcsdk.ApiUrls;
import com.yj.mcsdk.http.ApiClient;
import com.yj.mcsdk.manager.ActivityTracker;
import com.yj.mcsdk.module.cpa.CpaTaskInfo;
import com.yj.mcsdk.task.StepCallback;
import com.yj.mcsdk.task.StepStatus;
import com.yj.mcsdk.task.Task;
import com.yj.mcsdk.task.TaskBase;
import com.yj.mcsdk.task.TaskState;
import com.yj.mcsdk.util.AppUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class AppInstallAction2 extends TaskBase {
    private Map<String, String> map = new HashMap<>();
    /**
     * Value of the highest BoostStep reported so far. It starts from the saved cpa_key_step (0
     * when absent) and is replaced by each pushStep result, so a failed push can lower it to
     * display (1).
     */
    private int currentStep;

    @Override
    protected Object load(Task task, Object params) {
        return loadState(task, (CpaTaskData) params);
    }

    @Override
    protected boolean checkState(Object state) {
        return isInstallReady((AppInstallState) state);
    }

    @Override
    protected Object run(Object param, Object state, Task task, StepCallback callback) {
        return runInstallFlow((CpaTaskData) param, (AppInstallState) state, task, callback);
    }

    @Override
    protected void save(Task task, Object params, Object state, boolean paused) {
        saveState(task, (CpaTaskData)params, (AppInstallState) state, paused);
    }

    @Override
    protected String getTag() {
        // Also the prefs key that saveState and loadState use for the state object.
        return "AppInstallAction1";
    }

    @Override
    protected boolean canRun(Object params, Object state) {
        return canRun((CpaTaskData) params, (AppInstallState)state);
    }

    @Override
    protected void onFinish(Task task, Object params, Object state, TaskState taskState) {
        onTaskFinish(task, (CpaTaskData) params, (AppInstallState) state, taskState);
    }

    protected boolean canRun(CpaTaskData params, AppInstallState state) {
        // True only when the base check passes, the state carries task info, the install step (4)
        // is already recorded and the package is on the device; for example, currentStep 3 gives
        // false even when the app is installed.
        return super.canRun(params, state)
                && state != null && state.getTaskInfo() != null && currentStep >= BoostStep.installApp.value
                && AppUtils.isPackageInstalled(state.getTaskInfo().getPackageName());
    }

    protected AppInstallState runInstallFlow(CpaTaskData param, AppInstallState state, Task task, StepCallback<CpaTaskData, AppInstallState> callback) {
        // Without task info nothing is built, and null is returned instead of a state.
        if (param == null || param.getTaskInfo() == null) {
            return null;
        }
        // Every checkStep that returns false ends the flow at once with the state built so far;
        // the same gate sits between each status update and each network or wait step below.
        if (!checkStep(callback, task, param, state)) {
            return state;
        }

        CpaTaskInfo taskInfo = param.getTaskInfo();
        String packageName = taskInfo.getPackageName();
        // An empty package name also yields null, before any state object exists.
        if (TextUtils.isEmpty(packageName)) {
            return null;
        }
        if (state == null) {
            state = new AppInstallState();
        }
        // Task info is copied into the state so that canRun and isInstallReady can read the
        // package name later.
        state.setTaskInfo(taskInfo);

        callback.onStepStatusChanged(task, param, state, getTaskState(), StepStatus.of("正在更新任务状态", CpaStepID.START_PUSH_TARGET_APP_DOWNLOAD_STEP), isVisible());
        if (!checkStep(callback, task, param, state)) {
            return state;
        }
        //上报步骤
        currentStep = TaskPushHelper.pushStep(task, taskInfo, currentStep, BoostStep.downloadApp);
        if (TaskPushHelper.isPushSuccess()) {
            callback.onStepStatusChanged(task, param, state, getTaskState(), StepStatus.of("更新任务状态成功", CpaStepID.PUSH_TARGET_APP_DOWNLOAD_STEP_SUCCESS), isVisible());
        } else {
            callback.onStepStatusChanged(task, param, state, getTaskState(), StepStatus.error("更新任务状态失败", CpaStepID.PUSH_TASK_STATE_FAILURE), isVisible());
            // After a failed report the flow still runs checkStep once, then stops without waiting
            // for the install.
            checkStep(callback, task, param, state);
            return state;
        }
        if (!checkStep(callback, task, param, state)) {
            return state;
        }

        //检查安装状况
        callback.onStepStatusChanged(task, param, state, getTaskState(), StepStatus.of(String.format("开始检查%s的安装状况", taskInfo.getTaskName()), CpaStepID.CHECK_TARGET_APP_INSTALL_CONDITION), isVisible());
        if (!checkStep(callback, task, param, state)) {
            return state;
        }
        //等待APP安装，直至任务关闭
        boolean installed = waitUntilInstalled(packageName);
        // Stored even when the package is missing, in which case the saved time is -1.
        getPrefs().edit().putLong("cpa_install_time", getLastUpdateTime(taskInfo.getPackageName())).commit();
        // An inactive task returns quietly, without reporting the not-installed error.
        if (!isActive()) {
            return state;
        }
        if (!installed) {
            callback.onStepStatusChanged(task, param, state, getTaskState(), StepStatus.error(String.format("%s尚未安装", taskInfo.getTaskName()), CpaStepID.INSTALL_APP_FAIL), isVisible());
            return state;
        }
        //安装完成
        if (!checkStep(callback, task, param, state)) {
            return state;
        }
        callback.onStepStatusChanged(task, param, state, getTaskState(), StepStatus.of(String.format("%s已经安装完成", taskInfo.getTaskName()), CpaStepID.INSTALL_APP_STORE_SUCCESS), isVisible());

        //上报已经安装App
        if (!checkStep(callback, task, param, state)) {
            return state;
        }
        callback.onStepStatusChanged(task, param, state, getTaskState(), StepStatus.of("正在更新任务状态", CpaStepID.START_PUSH_TARGET_APP_INSTALLED), isVisible());
        if (!checkStep(callback, task, param, state)) {
            return state;
        }
        // A failed install report only sends the error status; the state is still returned after
        // the final checkStep.
        currentStep = TaskPushHelper.pushStep(task, taskInfo, currentStep, BoostStep.installApp);
        if (TaskPushHelper.isPushSuccess()) {
            callback.onStepStatusChanged(task, param, state, getTaskState(), StepStatus.of("更新任务状态成功", CpaStepID.PUSH_TARGET_APP_INSTALLED_SUCCESS), isVisible());
        } else {
            callback.onStepStatusChanged(task, param, state, getTaskState(), StepStatus.error("更新任务状态失败", CpaStepID.PUSH_TASK_STATE_FAILURE), isVisible());
        }
        checkStep(callback, task, param, state);
        return state;
    }

    protected void saveState(Task task, CpaTaskData params, AppInstallState state, boolean paused) {
        // Nothing is written without task info, so values saved earlier stay in place.
        if (params != null && params.getTaskInfo() != null) {
            getPrefs().edit()
                    .putObject(getTag(), state)
                    .putInt("cpa_key_step", currentStep)
                    .putLong("cpa_install_time", getLastUpdateTime(params.getTaskInfo().getPackageName()))
                    .commit();
        }
    }

    protected AppInstallState loadState(Task task, CpaTaskData param) {
        // Uses the key name cpa_key_step, which CpaApplyAction also uses; 0 when nothing was
        // saved.
        currentStep = getPrefs().getInt("cpa_key_step", 0);
        return getPrefs().getObject(getTag(), null);
    }

    protected void onTaskFinish(Task task, CpaTaskData param, AppInstallState state, TaskState taskState) {
        super.onFinish(task, param, state, taskState);
        // Reports to the boost URL on every finish, whatever the task state, then refreshes the
        // saved install time when the state still names a package.
        ApiClient.reportUrl(ApiUrls.getAsoBoostUrl());
        if (state != null && state.getTaskInfo() != null) {
            getPrefs().edit().putLong("cpa_install_time", getLastUpdateTime(state.getTaskInfo().getPackageName())).commit();
        }
    }

    /**
     * Requires a non-empty package name that is installed, an active task and a recorded step of
     * at least installApp (4).
     */
    protected boolean isInstallReady(AppInstallState state) {
        if (state != null) {
            CpaTaskInfo taskInfo = state.getTaskInfo();
            if (taskInfo != null) {
                String packageName = taskInfo.getPackageName();
                if (TextUtils.isEmpty(packageName)) {
                    return false;
                }
                if (AppUtils.isPackageInstalled(packageName)
                        && isActive()
                        && currentStep >= BoostStep.installApp.value) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Needs a recorded APK path whose file exists and parses as a package archive that has a name.
     */
    private boolean isApkReady(AppInstallState state) {
        String apkPath = state.getApkPath();
        if (TextUtils.isEmpty(apkPath)) {
            return false;
        }
        File apkFile = new File(apkPath);
        return apkFile.exists() && isValidApk(apkFile);
    }

    private boolean waitUntilInstalled(String packageName) {
        // Polls in 200 ms waits on this object's monitor; an interrupt is logged and the loop
        // simply continues.
        for (; ;
        ) {
            if (AppUtils.isPackageInstalled(packageName)) {
                break;
            }
            if (!isActive()) {
                break;
            }
            synchronized (this) {
                try {
                    wait(200L);
                    // Checked only after a wait, so a package already installed on the first pass
                    // returns before this test.
                    if (ActivityTracker.isTopActive()) {
                        return false;
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
        // Reached on install or deactivation; returns true only if the task is still active, so
        // stopping during the wait counts as not installed.
        return isActive();
    }

    /**
     * Returns -1 when the package is not installed, so callers store -1 rather than failing.
     */
    private long getLastUpdateTime(String packageName) {
        try {
            return ActivityTracker.getApplication()
                    .getPackageManager()
                    .getPackageInfo(packageName, 0)
                    .lastUpdateTime;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * Copies the APK to the app's cache (external storage before N) and starts the installer. It
     * waits first for the app to leave the foreground, then for the package to appear. It returns
     * true as well when installApk reports failure.
     */
    private boolean copyApkAndWait(File apkFile, String packageName) {
        // The copy keeps the source file name inside AppUtils.getInstallDir().
        File toFile = new File(AppUtils.getInstallDir(), apkFile.getName());
        copyFile(apkFile, toFile);
        // A copy that leaves no parsable archive, including one cut short, returns false before
        // any install is started.
        if (!toFile.exists() || !isValidApk(toFile)) {
            return false;
        }
        if (AppUtils.installApk(toFile)) {
            for (; ; ) {
                if (!ActivityTracker.isTopActive()) {
                    break;
                }
                if (!isActive()) {
                    break;
                }
                synchronized (this) {
                    try {
                        wait(200L);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
            if (!isActive()) {
                return false;
            }
            //等待应用安装完成
            for (; ;
            ) {
                if (AppUtils.isPackageInstalled(packageName)) {
                    break;
                }
                if (!isActive()) {
                    break;
                }
                synchronized (this) {
                    try {
                        wait(200L);
                        if (ActivityTracker.isTopActive()) {
                            return false;
                        }
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return true;
    }

    /**
     * Valid means PackageManager.getPackageArchiveInfo returns info with a non-empty package name;
     * any exception counts as invalid.
     */
    private boolean isValidApk(File apkFile) {
        try {
            PackageInfo pi = ActivityTracker.getApplicationContext()
                    .getPackageManager()
                    .getPackageArchiveInfo(apkFile.getPath(), 0);
            String packageName = pi != null ? pi.packageName : null;
            return !TextUtils.isEmpty(packageName);
        } catch (Exception e) {
        }
        return false;
    }

    private void copyFile(File source, File target) {
        if (source == null || !source.exists() || target == null) {
            return;
        }
        // An existing target is deleted and then recreated by the output stream; otherwise parent
        // directories and an empty file are created first.
        if (target.exists()) {
            target.delete();
        } else {
            File dir = target.getParentFile();
            if (dir != null && !dir.exists()) {
                dir.mkdirs();
            }
            try {
                target.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        try {
            FileInputStream fis = new FileInputStream(source);
            FileOutputStream fos = new FileOutputStream(target);
            // Copies in 5 KB (5120-byte) chunks and stops between chunks once the task is
            // inactive, leaving a partial file.
            byte[] buffer = new byte[5 * 1024];
            int length;
            while ((length = fis.read(buffer)) != -1) {
                if (!isActive()) {
                    break;
                }
                fos.write(buffer, 0, length);
            }
            // Flush is skipped when the copy was cut short.
            if (isActive()) {
                fos.flush();
            }
            fos.close();
            fis.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }
}
