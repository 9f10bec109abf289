/*
 * Runs one step of a sign-in task: it makes sure the task's target app is on the device,
 * downloading its APK into the app's files directory when no valid copy is recorded, copying it to
 * an install directory, launching the installer and polling until the package appears. execute
 * drives the flow and calls shouldContinue between stages, so a stopped run returns its current
 * state, and it reports each stage through the StepCallback. The AppInstallState object is
 * persisted under the tag key, while keyStep and the package's last update time go to preferences.
 * canRun gives true only when the target package is already installed and the action is active.
 */
package com.yj.mcsdk.module.sign.detail.task;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.yj.mcsdk.ApiUrls;
import com.yj.mcsdk.http.ApiClient;
import com.yj.mcsdk.net.download.listener.DownloadProgressListener;
import com.yj.mcsdk.manager.ActivityTracker;
import com.yj.mcsdk.module.sign.SignTaskInfo;
import com.yj.mcsdk.task.StepCallback;
import com.yj.mcsdk.task.StepStatus;
import com.yj.mcsdk.task.Task;
import com.yj.mcsdk.task.TaskBase;
import com.yj.mcsdk.util.AppUtils;
import com.yj.mcsdk.util.EventBus;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

public class AppInstallAction extends TaskBase<ApplyTaskState, AppInstallState> {
    /**
     * Furthest stage reached: set to the downloadApp value after a successful download and to the
     * installApp value once installation is confirmed; read from and written back under KEY_STEP,
     * defaulting to 0.
     */
    private int keyStep;
    /**
     * Reused on every progress callback; its "downloaded" entry holds the megabytes text posted on
     * the event bus.
     */
    private Map<String, String> map = new HashMap<>();

    @Override
    protected String getTag() {
        return "AppInstallAction";
    }

    @Override
    protected boolean canRun(AppInstallState status) {
        // A null state, missing task info or empty package name all give false before any package
        // lookup is made.
        if (status == null) return false;
        SignTaskInfo task = status.getTaskInfo();
        if (task == null) return false;
        String signApkPkg = task.getSignInApkPackageName();
        if (TextUtils.isEmpty(signApkPkg)) return false;
        return AppUtils.isPackageInstalled(signApkPkg) && isActive();
    }

    @Override
    protected AppInstallState loadState(Task task, ApplyTaskState requestData) {
        // keyStep is restored as a side effect; a null stored object makes execute build a fresh
        // AppInstallState.
        keyStep = prefs().getInt(SignPrefKeys.KEY_STEP, 0);
        return (AppInstallState) prefs().getObject(getTag(), null);
    }

    @Override
    protected void saveState(Task task, ApplyTaskState requestData, AppInstallState signTaskData, boolean isFinished) {
        // Without sign task info nothing is written, so neither the state object nor keyStep is
        // persisted by this call.
        if (requestData == null || requestData.getSignTaskInfo() == null) {
            return;
        }
        // The install time comes from getPackageUpdateTime, which gives -1 when the package is not
        // installed.
        prefs().edit()
                .putObject(getTag(), signTaskData)
                .putInt(SignPrefKeys.KEY_STEP, keyStep)
                .putLong(SignPrefKeys.KEY_INSTALL_TIME, getPackageUpdateTime(requestData.getSignTaskInfo().getSignInApkPackageName()))
                .commit();
    }

    @Override
    protected void onStepFinished(Task task, ApplyTaskState requestData, AppInstallState taskData, com.yj.mcsdk.task.TaskState step) {
        super.onStepFinished(task, requestData, taskData, step);
        // Every finished step switches ApiClient's base URL to the boost endpoint, which affects
        // all later ApiClient calls.
        ApiClient.setBaseUrl(ApiUrls.getAsoBoostUrl());
        if (taskData != null && taskData.getTaskInfo() != null) {
            prefs().edit()
                    .putLong(SignPrefKeys.KEY_INSTALL_TIME,
                            getPackageUpdateTime(taskData.getTaskInfo().getSignInApkPackageName()))
                    .commit();
        }
    }

    @Override
    protected AppInstallState execute(ApplyTaskState requestData, AppInstallState taskData, Task task, StepCallback<ApplyTaskState, AppInstallState> listener) {
        // Null is returned here and for an empty package name below; the other early returns hand
        // back taskData with any progress it already holds.
        if (requestData == null || requestData.getSignTaskInfo() == null) {
            return null;
        }
        // Each shouldContinue check is a cancel point; returning taskData keeps fields already
        // set, such as an apkPath stored by a finished download.
        if (!shouldContinue(listener, task, requestData, taskData)) {
            return taskData;
        }

        SignTaskInfo signTask = requestData.getSignTaskInfo();
        final String packageName = signTask.getSignInApkPackageName();
        final String downloadUrl = signTask.getSignInApkUrl();

        if (TextUtils.isEmpty(packageName)) {  //不用下载应用了
            return null;
        }

        if (taskData == null) {
            taskData = new AppInstallState();
        }
        taskData.setTaskInfo(signTask);

        listener.onStepStatusChanged(task, requestData, taskData, getState(), StepStatus.info(String.format("开始检查%s的安装状况", signTask.getTaskName()), TaskEvent.CHECK_TARGET_APP_INSTALL_CONDITION), isNotifyEnabled());

        if (!shouldContinue(listener, task, requestData, taskData)) {
            return taskData;
        }

        // When the package is already installed, download and install are skipped and the step
        // goes straight to the success report.
        if (!AppUtils.isPackageInstalled(packageName)) {

            if (!shouldContinue(listener, task, requestData, taskData)) {
                return taskData;
            }
            boolean downloaded = downloadIfNeeded(downloadUrl, requestData, taskData, task, listener);

            if (!shouldContinue(listener, task, requestData, taskData)) {
                return taskData;
            }
            // A failed or cancelled download ends the step; on failure downloadAndVerify has
            // already sent an error status.
            if (!downloaded) {
                return taskData;
            }

            if (!shouldContinue(listener, task, requestData, taskData)) {
                return taskData;
            }
            // Set before installing so that a saved state records that the download finished.
            keyStep = TaskState.downloadApp.value;

            if (!shouldContinue(listener, task, requestData, taskData)) {
                return taskData;
            }

            File signApkFile = getSignApkFile(taskData);

            if (signApkFile == null) {
                return taskData;
            }

            listener.onStepStatusChanged(task, requestData, taskData, getState(), StepStatus.info(String.format("正在安装%S", signTask.getTaskName()), TaskEvent.START_INSTALL_APP), isNotifyEnabled());

            if (!shouldContinue(listener, task, requestData, taskData)) {
                return taskData;
            }

            boolean installed = installApk(signApkFile, packageName);

            // The install time is stored whether or not installation succeeded; it is -1 while the
            // package is absent.
            prefs().edit().putLong(SignPrefKeys.KEY_INSTALL_TIME, getPackageUpdateTime(signTask.getSignInApkPackageName())).commit();
            // When the action is inactive, the step returns without sending an error status.
            if (!isActive()) {
                return taskData;
            }

            if (!installed) {
                listener.onStepStatusChanged(task, requestData, taskData, getState(), StepStatus.error(String.format("%s尚未安装完成", signTask.getTaskName()), TaskEvent.ERROR), isNotifyEnabled());
                return taskData;
            }
        }
        if (!shouldContinue(listener, task, requestData, taskData)) {
            return taskData;
        }
        //安装
        listener.onStepStatusChanged(task, requestData, taskData, getState(), StepStatus.info(String.format("%s已经安装完成", signTask.getTaskName()), TaskEvent.INSTALL_APP_STORE_SUCCESS), isNotifyEnabled());

        if (!shouldContinue(listener, task, requestData, taskData)) {
            return taskData;
        }

        keyStep = TaskState.installApp.value;

        if (!shouldContinue(listener, task, requestData, taskData)) {
            return taskData;
        }
        return taskData;
    }

    private boolean downloadIfNeeded(String downloadUrl, ApplyTaskState requestData, AppInstallState taskData, Task task, StepCallback<ApplyTaskState, AppInstallState> listener) {
        // A valid APK recorded by an earlier run skips the download and gives true; the method
        // also gives true without downloading when isActive is false.
        if (!hasDownloadedFile(taskData) && isActive()) {

            listener.onStepStatusChanged(task, requestData, taskData, getState(), StepStatus.info(String.format("开始下载%s", requestData.getSignTaskInfo().getTaskName()), TaskEvent.DOWNLOAD_TASK_STATE), isNotifyEnabled());

            if (!shouldContinue(listener, task, requestData, taskData)) {
                return false;
            }
            return downloadAndVerify(downloadUrl, task, requestData, taskData, listener);
        }
        return true;
    }

    @Override
    protected boolean isInstallVerified(ApplyTaskState requestData, AppInstallState taskData) {
        // Verified only when the base check passes and the target package is installed right now.
        return super.isInstallVerified(requestData, taskData) &&
                taskData != null && taskData.getTaskInfo() != null &&
                AppUtils.isPackageInstalled(taskData.getTaskInfo().getSignInApkPackageName());
    }

    private boolean hasDownloadedFile(AppInstallState taskData) {
        String apkPath = taskData.getApkPath();

        if (TextUtils.isEmpty(apkPath)) {
            return false;
        }
        File downloadApk = new File(apkPath);
        // The file must exist and also parse as an APK that has a package name.
        return downloadApk.exists() && isValidApk(downloadApk);
    }

    private boolean downloadAndVerify(String downloadUrl, final Task task, final ApplyTaskState requestData, final AppInstallState taskData, final StepCallback<ApplyTaskState, AppInstallState> listener) {
        // Downloads go to the app's private files directory.
        String directory = getContext().getFilesDir().getPath();

        String filePath = null;
        try {
            // startSync blocks until the download ends; an exception is printed and leaves
            // filePath null, which is reported as a failure below.
            filePath = ApiClient.DownloadRequest.create(downloadUrl).setDirectory(directory).build(downloadUrl)
                    .setProgressListener(new DownloadProgressListener() {
                        @Override
                        public void onProgress(int progress, long downloadedSize, long totalSize) {
                            if (isActive()) {
                                // Converts bytes to megabytes with one decimal: 5242880 bytes /
                                // 1048576 = 5.0 gives "5.0", and 1572864 bytes gives "1.5".
                                String rs = new DecimalFormat("######0.0").format(downloadedSize / (1024.0 * 1024.0));
                                map.put("downloaded", rs);
                                EventBus.getDefault().post("SIGN_UPDATE_PROGRESS_BAR", map);
                                listener.onStepProgress(task, requestData, taskData, getState(), progress,
                                        downloadedSize, isNotifyEnabled());
                            }
                        }
                    }).startSync();
        } catch (Exception e) {
            e.printStackTrace();
        }

        boolean success = false;
        if (!TextUtils.isEmpty(filePath)) {
            File downloadApk = new File(filePath);
            // A returned path that does not exist gives false without sending any status.
            if (!downloadApk.exists()) {
                return false;
            }
            // Only a file that parses as an APK is recorded in taskData; otherwise apkPath stays
            // unchanged and the failure status is sent.
            if (isValidApk(downloadApk)) {
                success = true;
                taskData.setApkPath(filePath);
            }
        }
        if (success) {
            listener.onStepStatusChanged(task, requestData, taskData, getState(),
                    StepStatus.info(String.format("%S下载成功", taskData.getTaskInfo().getTaskName()),
                            TaskEvent.DOWNLOAD_APP_STORE_SUCCESS), isNotifyEnabled());
        } else {
            listener.onStepStatusChanged(task, requestData, taskData, getState(),
                    StepStatus.error(String.format("%S下载失败", taskData.getTaskInfo().getTaskName()),
                            TaskEvent.ERROR), isNotifyEnabled());
        }
        return success;
    }

    private File getSignApkFile(AppInstallState data) {
        String apkPath = data.getApkPath();
        // Null when no path is recorded; whether the file exists is not checked here.
        if (TextUtils.isEmpty(apkPath)) {
            return null;
        }
        return new File(apkPath);
    }

    private long getPackageUpdateTime(String packageName) {
        try {
            // lastUpdateTime is in milliseconds since the epoch; -1 is returned when the package
            // is not found.
            return ActivityTracker.getApplication().getPackageManager().getPackageInfo(packageName, 0).lastUpdateTime;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return -1;
    }

    private boolean installApk(File file, String packageName) {
        // The APK is copied into the install directory under the same file name, and the copy must
        // parse as a valid APK before the installer is launched.
        File newfile = new File(AppUtils.getInstallDir(), file.getName());
        copyFile(file, newfile);
        boolean valid = newfile.exists() && isValidApk(newfile);
        if (valid && AppUtils.installApk(newfile)) {
            // Polls every 200 ms for as long as ActivityTracker.isTopActive() stays true and the
            // action is active.
            while (ActivityTracker.isTopActive() && isActive()) {
                synchronized (this) {
                    try {
                        wait(200);
                    } catch (InterruptedException ignored) {
                        ignored.printStackTrace();
                    }
                }
            }
            if (!isActive()) {
                return false;
            }
            // Polls every 200 ms until the package is installed; if isTopActive becomes true again
            // in the meantime, false is returned at once.
            while (!AppUtils.isPackageInstalled(packageName) && isActive()) {
                synchronized (this) {
                    try {
                        wait(200);
                        if (ActivityTracker.isTopActive()) {
                            return false;
                        }
                    } catch (InterruptedException ignored) {
                        ignored.printStackTrace();
                    }
                }
            }
        }
        // The result is the copy's validity: a false from AppUtils.installApk skips both loops but
        // does not change what is returned.
        return valid;
    }

    private boolean isValidApk(File downloadApk) {
        try {
            // getPackageArchiveInfo parses the archive without installing it; a null result, an
            // empty package name or any exception makes the file invalid.
            PackageInfo info = ActivityTracker.getApplicationContext().getPackageManager().getPackageArchiveInfo(downloadApk.getPath(), 0);
            if (!TextUtils.isEmpty(info != null ? info.packageName : null)) {
                return true;
            }
        } catch (Exception ignored) {
        }
        return false;

    }

    private void copyFile(File oldFile, File newPath) {
        if (oldFile != null && oldFile.exists()) {
            if (newPath != null) {
                // An existing target is deleted; otherwise its parent directories and an empty
                // file are created, and the FileOutputStream below then writes the file.
                if (newPath.exists()) {
                    newPath.delete();
                } else {
                    File dir = newPath.getParentFile();
                    if (dir != null && !dir.exists()) dir.mkdirs();
                    try {
                        newPath.createNewFile();
                    } catch (IOException ignored) {
                        ignored.printStackTrace();
                    }
                }
                try {
                    FileInputStream inStream = new FileInputStream(oldFile);
                    FileOutputStream fs = new FileOutputStream(newPath);
                    // Copies in 5120-byte chunks and stops early when the action becomes inactive,
                    // leaving a partial file that installApk then checks with isValidApk.
                    byte[] buffer = new byte[5120];
                    int byteRead = 0;
                    while ((byteRead = inStream.read(buffer)) != -1 && isActive()) {
                        fs.write(buffer, 0, byteRead);
                    }
                    // The stream is flushed only while the action is still active, but both
                    // streams are closed either way.
                    if (isActive()) {
                        fs.flush();
                    }
                    fs.close();
                    inStream.close();
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException ignored) {
                    ignored.printStackTrace();
                }
            }
        }
    }
}
