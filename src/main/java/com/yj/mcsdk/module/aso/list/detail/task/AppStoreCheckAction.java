/*
 * Checks whether the market app named in the task info is installed and, if not, downloads its
 * APK, copies it to the install directory and starts installation, reporting each stage through
 * the step callback. runAppStoreCheck drives the flow: it copies the keyword to the clipboard,
 * checks the package, then calls downloadAppStore, which either reuses an earlier download or
 * calls downloadApkFile, and then installApkFile. The AsoTaskRecord holds the downloaded file path
 * in its label and the package name in its remark. saveState and loadState persist that record and
 * the step number so a later run can reuse the file, and clearDownloadedFile deletes it.
 */
package com.yj.mcsdk.module.aso.list.detail.task;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.yj.mcsdk.ApiUrls;
import com.yj.mcsdk.manager.ActivityTracker;
import com.yj.mcsdk.module.aso.list.AsoTaskInfo;
import com.yj.mcsdk.http.ApiClient;
import com.yj.mcsdk.net.download.listener.DownloadProgressListener;
import com.yj.mcsdk.task.StepCallback;
import com.yj.mcsdk.task.StepStatus;
import com.yj.mcsdk.task.Task;
import com.yj.mcsdk.task.TaskBase;
import com.yj.mcsdk.task.TaskState;
import com.yj.mcsdk.util.AppUtils;
import com.yj.mcsdk.util.ToastHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 检查应用商城是否安装，如果没有安装，则下载并安装
 */

public class AppStoreCheckAction extends TaskBase<TaskProgress, AsoTaskRecord> {
    /**
     * Market download URL from the last run of runAppStoreCheck; prepareDownloadCache falls back
     * to it when the task info has no URL.
     */
    private String url;
    /**
     * Read from the args in loadState and written back in saveState; nothing else in this class
     * changes it.
     */
    private int currentStep;

    /**
     * The step counts as done only when the record holds task info with a non-empty market package
     * name and that package is installed; a null record, missing info or empty name all mean not
     * done.
     */
    @Override
    protected boolean isCompleted(AsoTaskRecord state) {
        if (state == null || state.getTaskInfo() == null) {
            return false;
        }

        String marketPkgName = state.getTaskInfo().getMarketPkgName();
        if (TextUtils.isEmpty(marketPkgName)) {
            return false;
        }

        return AppUtils.isPackageInstalled(marketPkgName);
    }

    @Override
    protected AsoTaskRecord loadState(Task task, TaskProgress progress) {
        this.currentStep = getArgs().getInt(AsoTaskKeys.KEY_STEP, 0);
        return (AsoTaskRecord) getArgs().getObject(getTag(), null);
    }

    @Override
    protected boolean shouldSkip(TaskProgress progress, AsoTaskRecord state) {
        if (progress == null || progress.getTaskInfo() == null) {
            return false;
        }

        String marketPkgName = progress.getTaskInfo().getMarketPkgName();
        if (TextUtils.isEmpty(marketPkgName)) {
            return false;
        }

        return false;
    }

    @Override
    protected void saveState(Task task, TaskProgress progress, AsoTaskRecord state, boolean isSuccess) {
        getArgs().editor().putObject(getTag(), state)
                .putInt(AsoTaskKeys.KEY_STEP, currentStep)
                .commit();
    }

    @Override
    protected String getTag() {
        // Also serves as the key under which the record is persisted and later read by
        // clearDownloadedFile.
        return "AppStoreCheckAction";
    }

    /**
     * Returns null only when there is no task info; otherwise it returns the record, filled with
     * the task info, whether the stage succeeded or stopped early, and failures reach the caller
     * as error statuses. With the market already installed it sends the checking status and then
     * the installed status, with no download.
     */
    @Override
    protected AsoTaskRecord runAppStoreCheck(TaskProgress progress, AsoTaskRecord state, Task task,
                                             StepCallback<TaskProgress, AsoTaskRecord> callback) {
        if (progress == null || progress.getTaskInfo() == null) {
            return null;
        }

        if (!canContinue(callback, task, progress, state)) {
            return state;
        }

        AsoTaskInfo taskInfo = progress.getTaskInfo();
        String pkgName = taskInfo.getMarketPkgName();
        this.url = taskInfo.getMarketDownloadUrl();

        // A new record is needed on a first run so that setTaskInfo and the later label and remark
        // writes have a target.
        if (state == null) {
            state = new AsoTaskRecord();
        }
        state.setTaskInfo(taskInfo);

        // The keyword is copied before the install check, but only while the host app is in front.
        copyKeywordToClipboard(taskInfo.getKeyword());

        callback.onStepStatusChanged(task, progress, state, getState(),
                StepStatus.normal("\u6b63\u5728\u68c0\u67e5\u5e94\u7528\u5546\u57ce\u662f\u5426\u5b89\u88c5",
                        AsoStepID.CHECK_APP_STORE_INSTALL_CONDITION),
                isCancelled());

        if (!canContinue(callback, task, progress, state)) {
            return state;
        }

        boolean isInstalled = AppUtils.isPackageInstalled(pkgName);
        //如果没有安装，说明需要安装应用商城，首先下载
        if (!isInstalled) {

            if (!canContinue(callback, task, progress, state)) {
                return state;
            }

            //下载
            boolean isSuccess = downloadAppStore(url, pkgName, progress, state, task, callback);

            if (!canContinue(callback, task, progress, state)) {
                return state;
            }

            // A failed download has already sent its error status inside downloadApkFile, so it
            // just returns here.
            if (!isSuccess) {
                return state;
            }

            File apkFile = getApkFile(state);
            // An empty label means no file path was recorded, so there is nothing to install.
            if (apkFile == null) {
                return state;
            }

            callback.onStepStatusChanged(task, progress, state, getState(),
                    StepStatus.normal("\u6b63\u5728\u5b89\u88c5\u5e94\u7528\u5546\u57ce",
                            AsoStepID.START_INSTALL_APP_STORE), isCancelled());

            if (!canContinue(callback, task, progress, state)) {
                return state;
            }

            // This call blocks while it waits for the installer, so the task may have stopped by
            // the time it returns; hence the isActive check.
            isSuccess = installApkFile(apkFile, pkgName);
            if (!isActive()) {
                return state;
            }

            if (!isSuccess) {
                callback.onStepStatusChanged(task, progress, state, getState(),
                        StepStatus.error("\u5e94\u7528\u5546\u57ce\u5c1a\u672a\u5b89\u88c5\u5b8c\u6210", AsoStepID.ERROR), isCancelled());
                return state;
            }
        }
        // Reached both when the market was already installed and after a successful install.
        callback.onStepStatusChanged(task, progress, state, getState(),
                StepStatus.normal("\u5df2\u7ecf\u5b89\u88c5\u5e94\u7528\u5546\u57ce", AsoStepID.INSTALL_APP_STORE_SUCCESS), isCancelled());
        if (!canContinue(callback, task, progress, state)) {
            return state;
        }

        return state;
    }

    private void copyKeywordToClipboard(String keyword) {
        // Does nothing unless ActivityTracker reports the host app as the top active one;
        // otherwise it also shows a toast naming the copied keyword.
        if (!ActivityTracker.isTopActive()) {
            return;
        }

        ClipboardManager cm = (ClipboardManager) ActivityTracker
                .getApplicationContext().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData mClipData = ClipData.newPlainText("text", keyword);
        cm.setPrimaryClip(mClipData);
        ToastHelper.getInstance().show(String.format("\u5df2\u590d\u5236\u3010%s\u3011\u5230\u526a\u8d34\u677f\u4e2d", keyword));
    }

    private boolean downloadAppStore(String downloadUrl, String marketPkgName, TaskProgress progress,
                                     AsoTaskRecord state, Task task, StepCallback<TaskProgress, AsoTaskRecord> callback) {
        // A valid APK from an earlier run for the same package is reused, so no new download or
        // download status is sent.
        boolean hasDownloaded = hasDownloadedApk(state, marketPkgName);
        if (hasDownloaded || !isActive()) {
            return true;
        }

        callback.onStepStatusChanged(task, progress, state, getState(),
                StepStatus.normal("\u5f00\u59cb\u4e0b\u8f7d\u5e94\u7528\u5546\u57ce", AsoStepID.DOWNLOAD_APP_STORE), isCancelled());
        if (!canContinue(callback, task, progress, state)) {
            return false;
        }

        return downloadApkFile(downloadUrl, marketPkgName, task, progress, state, callback);
    }

    /**
     * Reuse needs a stored path, a remark equal to the requested package, an existing file and a
     * parsable APK. For example, a remark of "x.market" with a request for "y.market" returns
     * false and forces a fresh download.
     */
    private boolean hasDownloadedApk(AsoTaskRecord state, String marketPkgName) {
        String path = state.getLabel();
        if (TextUtils.isEmpty(path)) {
            return false;
        }

        String remark = state.getRemark();
        if (TextUtils.isEmpty(remark)) {
            return false;
        }

        if (!remark.equals(marketPkgName)) {
            return false;
        }

        //本地已经存在apk文件
        File localFile = new File(path);
        return localFile.exists() && isValidApkFile(localFile);
    }

    private boolean isValidApkFile(File localFile) {
        // A file counts as valid when PackageManager can parse it as an archive and yields a
        // non-empty package name; any exception counts as invalid. The parsed name is not compared
        // with the market package name.
        try {
            PackageManager pm = ActivityTracker.getApplicationContext().getPackageManager();
            PackageInfo info = pm.getPackageArchiveInfo(localFile.getPath(), 0);
            String parsePkgName = info == null ? null : info.packageName;
            return !TextUtils.isEmpty(parsePkgName);
        } catch (Exception e) {
            return false;
        }
    }

    private File getApkFile(AsoTaskRecord state) {
        // Builds the File from the stored label without checking that it exists; callers check
        // that.
        String path = state.getLabel();
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        return new File(path);
    }

    @Override
    public void prepareDownloadCache(Task task, TaskProgress progress, AsoTaskRecord state, TaskState taskState) {
        if (progress == null || progress.getTaskInfo() == null) {
            return;
        }

        // Uses the task's URL, or else the one kept from the last run; with neither, nothing is
        // cancelled.
        String downloadUrl = progress.getTaskInfo().getMarketDownloadUrl();
        if (TextUtils.isEmpty(downloadUrl)) {
            downloadUrl = url;
        }

        this.url = downloadUrl;
        if (TextUtils.isEmpty(downloadUrl)) {
            return;
        }

        // Cancels the pending download and any request tagged with this URL, plus the boost URL
        // request.
        ApiClient.DownloadRequest.cancel(downloadUrl);
        ApiClient.cancel(downloadUrl);
        ApiClient.cancel(ApiUrls.getAsoBoostUrl());
    }

    private boolean downloadApkFile(String downloadUrl, String marketPkgName, final Task task,
                                    TaskProgress progress, final AsoTaskRecord state,
                                    final StepCallback<TaskProgress, AsoTaskRecord> callback) {
        boolean isSuccess;

        // The APK is saved under the app's private files directory and tagged with its URL so
        // prepareDownloadCache can cancel it.
        String localPath = getContext().getFilesDir().getPath();
        String tempResult = null;
        
        // Any exception from the download is printed and leaves tempResult null, which is then
        // treated as a failed download.
        try {
            tempResult = ((ApiClient.DownloadRequest) ApiClient.DownloadRequest.create(downloadUrl)
                    .saveDir(localPath).tag(downloadUrl)).setListener(new DownloadProgressListener() {
                @Override
                public void onProgress(int percent, long loadedDownloadSize, long totalDownloadSize) {
                    // Progress is passed on only while the task is active.
                    if (isActive()) {
                        callback.onStepProgress(task, progress, state, getState(), percent,
                                loadedDownloadSize, isCancelled());
                    }
                }
            }).execute();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Success needs a non-empty returned path, an existing file and a parsable APK; only then
        // are the label and remark set for later reuse. A returned path whose file is missing
        // returns false at once, without the error status the other failure branches send.
        if (!TextUtils.isEmpty(tempResult)) {
            File localFile = new File(tempResult);
            if (!localFile.exists()) {
                return false;
            } else if (isValidApkFile(localFile)) {
                state.setLabel(tempResult);
                state.setRemark(marketPkgName);
                isSuccess = true;
            } else {
                isSuccess = false;
            }
        } else {
            isSuccess = false;
        }

        if (isSuccess) {
            callback.onStepStatusChanged(task, progress, state, getState(),
                    StepStatus.normal("\u5e94\u7528\u5546\u57ce\u4e0b\u8f7d\u6210\u529f", AsoStepID.DOWNLOAD_APP_STORE_SUCCESS), isCancelled());
        } else {
            callback.onStepStatusChanged(task, progress, state, getState(),
                    StepStatus.error("\u5e94\u7528\u5546\u57ce\u4e0b\u8f7d\u5931\u8d25", AsoStepID.ERROR), isCancelled());
        }
        return isSuccess;
    }

    private boolean installApkFile(File localFile, String marketPkgName) {
        // The APK is copied under the same file name into AppUtils.getInstallDir() before
        // installation is started from that copy.
        File sdCardFile = new File(AppUtils.getInstallDir(), localFile.getName());
        copyFile(localFile, sdCardFile);
        if (!sdCardFile.exists() || !isValidApkFile(sdCardFile)) {
            return false;
        }

        boolean isInstallSuccess = AppUtils.installApk(sdCardFile);
        if (isInstallSuccess) {
            //isTopActive()为真时一直等待
            while (ActivityTracker.isTopActive() && isActive()) {
                // Object.wait needs the monitor of this, hence the synchronized block; an
                // interruption is only printed and the loop goes on.
                synchronized (this) {
                    try {
                        wait(200);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }

            if (!isActive()) {
                return false;
            }

            //检查是否安装了应用商城
            while (!AppUtils.isPackageInstalled(marketPkgName) && isActive()) {
                synchronized (this) {
                    try {
                        wait(200);

                        if (ActivityTracker.isTopActive()) {
                            return false;
                        }
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        return isInstallSuccess;
    }

    @Override
    protected void clearDownloadedFile(Task task) {
        // Reads the persisted record rather than in-memory state, and deletes only the downloaded
        // file, not the copy in the install directory.
        AsoTaskRecord record = (AsoTaskRecord) getArgs().getObject(getTag(), null);
        if (record == null) {
            return;
        }

        File apkFile = getApkFile(record);
        if (apkFile != null && apkFile.exists()) {
            apkFile.delete();
        }
    }

    /**
     * 删除目标文件，复制源文件
     *
     * @param sourceFile 源文件
     * @param targetFile 目标文件
     */
    private void copyFile(File sourceFile, File targetFile) {
        // A null or missing source or a null target makes this a silent no-op.
        if (sourceFile == null || !sourceFile.exists()) {
            return;
        }

        if (targetFile == null) {
            return;
        }

        // An existing target is deleted first; otherwise its parent directories are created before
        // the empty file.
        if (targetFile.exists()) {
            targetFile.delete();
        } else {
            File parent = targetFile.getParentFile();
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }

            try {
                targetFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        try {
            FileInputStream fis = new FileInputStream(sourceFile);
            FileOutputStream fos = new FileOutputStream(targetFile);
            // Copies in 5 KB chunks. The loop stops early when the task becomes inactive, which
            // can leave a partial target that installApkFile then checks with isValidApkFile.
            byte[] buffer = new byte[5 * 1024];
            int readCount;

            while ((readCount = fis.read(buffer)) != -1 && isActive()) {
                fos.write(buffer, 0, readCount);
            }

            if (isActive()) {
                fos.flush();
            }
            // The streams are closed only on this path; an exception from read or write skips
            // these lines.
            fos.close();
            fis.close();

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

}
