/*
 * Makes sure the sign task's target app is installed. If it is not, it opens the app's download
 * URL and polls until the package shows up. runStep delegates to checkInstall, which reports each
 * phase through the callback and calls shouldContinue between phases, so a stopped task returns
 * its current state early. loadState and saveState round-trip the state object and the shared
 * "sign_key_step" counter. The package's last update time is written to "sign_install_time" at
 * several points, and onStepFinished switches the shared API base URL.
 */
package com.yj.mcsdk.module.sign.detail.task;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import com.yj.mcsdk.ApiUrls;
import com.yj.mcsdk.http.ApiClient;
import com.yj.mcsdk.manager.ActivityTracker;
import com.yj.mcsdk.module.cpa.list.detail.task.CpaStepID;
import com.yj.mcsdk.module.sign.SignTaskInfo;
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

public class AppInstallAction2 extends TaskBase<ApplyTaskState, AppInstallState> {

    private Map<String, String> map = new HashMap<String, String>();

    /**
     * Restored from "sign_key_step" in loadState and written back in saveState; this class never
     * assigns it otherwise, so the shared counter passes through unchanged.
     */
    private int step ;

    @Override
    protected AppInstallState runStep(ApplyTaskState input, AppInstallState state, Task task, StepCallback<ApplyTaskState, AppInstallState> callback) {

        return checkInstall(input, state, task, callback);
    }

    /**
     * 步骤的进入条件校验
     */
    @Override
    protected boolean isConditionMet(ApplyTaskState input, AppInstallState state) {
        return isInstallConditionMet(input, state);
    }

    protected boolean isInstallConditionMet(ApplyTaskState input, AppInstallState state) {
        // The package is taken from the state, not the input, so a null or fresh state never meets
        // the condition; the step is entered only when the app is already installed.
        return super.isConditionMet(input, state)
                && state != null
                && state.getTaskInfo() != null
                && AppUtils.isPackageInstalled(state.getTaskInfo().getSignInApkPackageName());
    }

    /**
     * 步骤是否完成
     */
    @Override
    protected boolean isReady(AppInstallState state) {
        return isReadyToInstall(state);
    }

    protected boolean isReadyToInstall(AppInstallState state) {
        if (state == null) {
            return false;
        }
        SignTaskInfo taskInfo = state.getTaskInfo();
        if (taskInfo == null) {
            return false;
        }
        String packageName = taskInfo.getSignInApkPackageName();
        // An empty package name returns false before the package manager is queried.
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }
        return AppUtils.isPackageInstalled(packageName) && isActive();
    }

    @Override
    protected void saveState(Task task, ApplyTaskState input, AppInstallState state, boolean useDefault) {
        // Without task info there is no package to time-stamp, so nothing is saved, not even the
        // state.
        if (input == null || input.getTaskInfo() == null) {
            return;
        }
        // State, step and install time go out in one commit; getLastUpdateTime gives -1 when the
        // package is not installed.
        getPrefs().edit().putObject(getTag(), state).putInt("sign_key_step", step).putLong("sign_install_time", getLastUpdateTime(input.getTaskInfo().getSignInApkPackageName())).commit();
    }

    @Override
    protected AppInstallState loadState(Task task, ApplyTaskState input) {
        // The step is restored first, defaulting to 0 when nothing is stored.
        step = getPrefs().getInt("sign_key_step", 0);
        AppInstallState state = getPrefs().getObject(getTag(), null);
        return state;
    }

    @Override
    protected void onStepFinished(Task task, ApplyTaskState input, AppInstallState state, TaskState newTaskState) {
        super.onStepFinished(task, input, state, newTaskState);
        // Changes the base URL on the shared ApiClient, which affects every request made after
        // this step finishes.
        ApiClient.setBaseUrl(ApiUrls.getAsoBoostUrl());
        if (state != null && state.getTaskInfo() != null) {
            // Refreshes the stored install time so it reflects the version present when the step
            // ended.
            getPrefs().edit().putLong("sign_install_time", getLastUpdateTime(state.getTaskInfo().getSignInApkPackageName())).commit();
        }
    }

    protected AppInstallState checkInstall(ApplyTaskState input, AppInstallState state, Task task, StepCallback<ApplyTaskState, AppInstallState> callback) {
        if (input == null || input.getTaskInfo() == null) {
            return null;
        }
        final SignTaskInfo taskInfo = input.getTaskInfo();
        // Checked before any work; a false result returns the incoming state, which may still be
        // null.
        if (!shouldContinue(callback, task, input, state)) {
            return state;
        }
        String packageName = taskInfo.getSignInApkPackageName();
        if (TextUtils.isEmpty(packageName)) {
            return null;
        }
        if (state == null) {
            state = new AppInstallState();
        }
        // Task info from the input overwrites any restored value, so the state always describes
        // the current task.
        state.setTaskInfo(taskInfo);

        callback.onStepStatusChanged(task, input, state, getTaskState(),
                StepStatus.of(
                        String.format("开始检查%s的安装状况", taskInfo.getTaskName()),
                        TaskEvent.CHECK_TARGET_APP_INSTALL_CONDITION)
                , isForced());
        if (!shouldContinue(callback, task, input, state)) {
            return state;
        }

        // APK未安装，打开下载地址并等待安装
        if (!AppUtils.isPackageInstalled(packageName)) {
            // The download page is opened from the top activity, and then this thread blocks in
            // waitForApkReady until the package appears or the task stops.
            openUrl(taskInfo.getSignInApkUrl());
            boolean ready = waitForApkReady(packageName);
            //记录应用的最近更新时间
            getPrefs().edit().putLong("sign_install_time", getLastUpdateTime(taskInfo.getSignInApkPackageName())).commit();
            if (!isActive()) {
                return state;
            }
            // The value of ready is isActive() at the end of the wait, and the loop exits while
            // active only once the package is installed.
            if (!ready) {
                callback.onStepStatusChanged(task, input, state,getTaskState(),
                        StepStatus.of(
                                String.format("%s尚未安装", taskInfo.getTaskName())
                                , CpaStepID.INSTALL_APP_FAIL)
                        , isForced());
                return state;
            }
        }
        if (!shouldContinue(callback, task, input, state)) {
            return state;
        }
        // Reached both when the app was already installed and after a successful wait.
        callback.onStepStatusChanged(task, input, state,getTaskState(),
                StepStatus.of(
                        String.format("%s已经安装完成", taskInfo.getTaskName())
                        , TaskEvent.INSTALL_APP_STORE_SUCCESS)
                , isForced());

        if (!shouldContinue(callback, task, input, state)) {
            return state;
        }
        return state;
    }

    private boolean hasApkFile(AppInstallState state) {
        // True only when the path is non-empty, the file exists and it parses as an APK with a
        // package name.
        String apkPath = state.getApkPath();
        if (TextUtils.isEmpty(apkPath)) {
            return false;
        }
        File file = new File(apkPath);
        if (!file.exists() || !isValidApk(file)) {
            return false;
        }

        return true;
    }

    private boolean waitForApkReady(String packageName) {
        // Polls every 200 ms. wait releases this object's monitor, and a notify on it wakes the
        // loop early.
        while (!AppUtils.isPackageInstalled(packageName) && isActive()) {
            synchronized (this) {
                try {
                    wait(200L);
                } catch (InterruptedException e) {
                    // An interrupt is only logged, and polling carries on.
                    e.printStackTrace();
                }
            }
        }
        return isActive();
    }

    /**
     * 获取当前安装的版本的最近安装时间
     */
    private long getLastUpdateTime(String packageName) {
        try {
            PackageManager packageManager = ActivityTracker.getApplication().getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);
            // lastUpdateTime is in milliseconds since the epoch; a missing package falls through
            // to -1.
            return packageInfo.lastUpdateTime;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * Copies the APK to the app's cache (external storage before N) and launches the installer,
     * then waits for the user to leave and return to the host app.
     */
    private boolean copyAndVerifyApk(File apkFile, String packageName) {
        // The copy keeps the source file name inside the install directory, replacing any file
        // already there.
        File outFile = new File(AppUtils.getInstallDir(), apkFile.getName());
        copyFile(apkFile, outFile);
        if (!outFile.exists() || !isValidApk(outFile)) {
            return false;
        }

        boolean ret = AppUtils.installApk(outFile);
        if (!ret) {
            return true;
        }

        // First waits while the host app stays on top, that is, until the installer screen takes
        // the foreground.
        while (ActivityTracker.isTopActive() && isActive()) {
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

        // Then polls for the package. If the host app returns to the top before the package
        // appears, the user came back without installing and false is returned.
        while (!AppUtils.isPackageInstalled(packageName) && isActive()) {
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
        return true;
    }

    private boolean isValidApk(File file) {
        try {
            PackageManager pm = ActivityTracker.getApplicationContext().getPackageManager();
            PackageInfo info = pm.getPackageArchiveInfo(file.getPath(), 0);

            // getPackageArchiveInfo returns null for a file it cannot parse, which counts as
            // invalid, as does any exception.
            return !TextUtils.isEmpty(info != null ? info.packageName : null);
        } catch (Exception e) {
            return false;
        }
    }

    private void copyFile(File inFile, File outFile) {
        if (inFile == null || !inFile.exists() || outFile == null) {
            return;
        }
        // An existing target is deleted and then recreated by FileOutputStream. Otherwise missing
        // parent directories are created first.
        if (outFile.exists())
            outFile.delete();
        else {
            File parentFile = outFile.getParentFile();
            if (parentFile != null && !parentFile.exists()) {
                parentFile.mkdirs();
            }
            try {
                outFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        try {
            FileInputStream in = new FileInputStream(inFile);
            FileOutputStream out = new FileOutputStream(outFile);
            byte[] buffer = new byte[5 * 1024];
            int n;
            // Copies in 5 KB chunks and stops early when the task becomes inactive, which can
            // leave a partial file for the caller's isValidApk check.
            while ((n = in.read(buffer)) != -1 && isActive()) {
                out.write(buffer, 0, n);
            }
            if (isActive())
                out.flush();
            out.close();
            in.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void openUrl(String url) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));

        ActivityTracker.getTopActivity().startActivity(intent);
    }

    @Override
    protected String getTag() {
        // This is the preferences key shared by saveState and loadState; it differs from the class
        // name.
        return "AppInstallAction1";
    }
}
