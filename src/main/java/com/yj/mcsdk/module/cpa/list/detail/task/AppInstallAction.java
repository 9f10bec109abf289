/*
 * Makes sure the target app of a CPA task is installed. It reads the package name and the download
 * URL from the task info and downloads the APK into the app's files directory unless a parseable
 * copy is already there. It then copies the APK to the install directory, launches the system
 * installer and polls until the package appears. Progress and errors go to the StepCallback, and
 * each reached step is pushed through TaskPushHelper, which returns the new stepIndex. stepIndex
 * and the AppInstallState are saved to preferences by saveTaskState and read back by
 * loadTaskState. restoreState must therefore run before isTaskDone or canRun can see the saved
 * step, and almost every step re-checks isActive and returns the current state once the task
 * stops.
 */
package com.yj.mcsdk.module.cpa.list.detail.task;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.yj.mcsdk.ApiUrls;
import com.yj.mcsdk.manager.ActivityTracker;
import com.yj.mcsdk.module.cpa.CpaTaskInfo;
import com.yj.mcsdk.http.ApiClient;
import com.yj.mcsdk.net.download.listener.DownloadProgressListener;
import com.yj.mcsdk.task.StepCallback;
import com.yj.mcsdk.task.StepStatus;
import com.yj.mcsdk.task.Task;
import com.yj.mcsdk.task.TaskBase;
import com.yj.mcsdk.task.TaskState;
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

import lombok.SneakyThrows;

import org.json.JSONObject;

/**
 * 安装App 任务
 */
public class AppInstallAction extends TaskBase<CpaTaskData, AppInstallState> {

    /**
     * 任务步骤
     */
    private int stepIndex;

    /**
     * Progress payload posted to EventBus as "UPDATE_PROGRESS_BAR". Its "downloaded" key holds the
     * megabytes downloaded as text with one decimal. The same map instance is reused and changed
     * on every post.
     */
    private Map<String, String> map = new HashMap<>();


    @Override
    protected boolean isTaskDone(AppInstallState state) {
        // The task counts as done only when the package is installed, the task is active and
        // stepIndex has reached BoostStep.installApp.
        return isInstalledAndReached(state);
    }

    @Override
    protected AppInstallState restoreState(Task task, CpaTaskData taskData) {
        return loadTaskState(task, taskData);
    }


    @Override
    protected AppInstallState execute(CpaTaskData cpaTaskData, AppInstallState state,
                                      Task task, StepCallback<CpaTaskData, AppInstallState> callback) {
        return runInstallFlow(cpaTaskData, state, task, callback);
    }

    @Override
    protected void onFinish(Task task, CpaTaskData cpaTaskData, AppInstallState state, TaskState taskState) {
        onFinishTask(task, cpaTaskData, state, taskState);
    }

    @Override
    protected void saveState(Task task, CpaTaskData cpaTaskData, AppInstallState state, boolean force) {
        saveTaskState(task, cpaTaskData, state, force);
    }

    @Override
    protected boolean canRun(CpaTaskData cpaTaskData, AppInstallState state) {
        return canRunTask(cpaTaskData, state);
    }

    /**
     * 能否运行
     *
     * @param cpaTaskData CPA 任务
     * @param state       任务状态
     * @return 是否能运行
     */
    protected boolean canRunTask(CpaTaskData cpaTaskData, AppInstallState state) {

        // The base check runs first. After that, running also needs a state with task info, a
        // stepIndex at or past installApp and the package present on the device. For example, if
        // stepIndex is below installApp, this returns false even when the app is already
        // installed.
        boolean canRun = super.canRun(cpaTaskData, state);
        if (canRun) {
            if (state == null || state.getTaskInfo() == null) {
                return false;
            }
            if (stepIndex < BoostStep.installApp.value) {
                return false;
            }
            return AppUtils.isPackageInstalled(state.getTaskInfo().getPackageName());
        }
        return canRun;
    }

    /**
     * 安装App流程：检查安装状态，未安装时下载并安装，然后将下载和安装步骤上传
     *
     * @param cpaTaskData CPA 任务
     * @param state       任务状态
     * @param task        任务接口，用于上传数据
     * @param callback    任务状态回调
     * @return 任务状态
     */
    @SneakyThrows
    protected AppInstallState runInstallFlow(CpaTaskData cpaTaskData, AppInstallState state,
                                             Task task, StepCallback<CpaTaskData, AppInstallState> callback) {
        // Without task info there is nothing to install, so null is returned instead of a state.
        if (cpaTaskData == null || cpaTaskData.getTaskInfo() == null) {
            return null;
        }
        if (!isActive(callback, task, cpaTaskData, state)) {
            return state;
        }


        // APP包名
        CpaTaskInfo taskInfo = cpaTaskData.getTaskInfo();
        final String pkgName = taskInfo.getPackageName();

        // The first initial step is a JSON string whose "FileUrl" key holds the APK download URL.
        // get(0) throws on an empty list, and a malformed string or a missing key throws
        // JSONException, which SneakyThrows rethrows without declaring it.
        String curStep = (String) taskInfo.getCpaTaskInitialSteps().get(0);

        JSONObject object = new JSONObject(curStep);

        final String fileUrl = object.getString("FileUrl");

        // This check runs after the JSON parse, so even a task without a package name needs a
        // parseable first step.
        if (TextUtils.isEmpty(pkgName))
            return null;

        // A first run has no saved state, so one is created here. The task info is stored on every
        // run so that the state always matches the current task.
        if (state == null) {
            state = new AppInstallState();
        }
        state.setTaskInfo(taskInfo);

        callback.onStepStatus(task, cpaTaskData, state, getActionIndex(),
                StepStatus.info(String.format("开始检查%s的安装状况", taskInfo.getTaskName()),
                        CpaStepID.CHECK_TARGET_APP_INSTALL_CONDITION), getActionCount());

        if (!isActive(callback, task, cpaTaskData, state)) {
            return state;
        }

        // 没安装app
        if (!AppUtils.isPackageInstalled(pkgName)) {
            // This branch downloads, pushes the download step and installs. When the app is
            // already installed, the code skips all of it and continues with the install-step push
            // below.
            if (!isActive(callback, task, cpaTaskData, state)) {
                return state;
            }

            // 未下载时先下载安装包
            boolean ready = downloadIfNeeded(fileUrl, cpaTaskData, state, task, callback);
            if (!isActive(callback, task, cpaTaskData, state)) {
                return state;
            }
            // On failure downloadApk has already sent its error status, so the code returns
            // without pushing the download step.
            if (!ready) return state;

            callback.onStepStatus(task, cpaTaskData, state, getActionIndex(),
                    StepStatus.info( "正在更新任务状态",
                            CpaStepID.START_PUSH_TARGET_APP_DOWNLOAD_STEP), getActionCount());
            if (!isActive(callback, task, cpaTaskData, state)) {
                return state;
            }

            // pushStep returns the new stepIndex, and whether the push succeeded is read
            // separately from isPushSuccess. The two must be read together right after the call.
            stepIndex = TaskPushHelper.pushStep(task, taskInfo, stepIndex, BoostStep.downloadApp);
            if (!TaskPushHelper.isPushSuccess()) {
                callback.onStepStatus(task, cpaTaskData, state, getActionIndex(),
                        StepStatus.error("更新任务状态失败",
                                CpaStepID.PUSH_TASK_STATE_FAILURE), getActionCount());
                if (!isActive(callback, task, cpaTaskData, state)) {
                    return state;
                }
                return state;
            }

            callback.onStepStatus(task, cpaTaskData, state, getActionIndex(),
                    StepStatus.info("更新任务状态成功",
                            CpaStepID.PUSH_TARGET_APP_DOWNLOAD_STEP_SUCCESS), getActionCount());
            if (!isActive(callback, task, cpaTaskData, state)) {
                return state;
            }


            // The path is built the same way as in isApkDownloaded: the files directory plus the
            // last URL segment. State.getApkPath is not used. For example, ".../dl/game.apk"
            // becomes "<filesDir>/game.apk".
            File downloadFile = getLocalApkFile(fileUrl);
            if (downloadFile == null) {
                return state;
            }

            callback.onStepStatus(task, cpaTaskData, state, getActionIndex(), StepStatus.info(
                    String.format("正在安装%S", taskInfo.getTaskName()),
                    CpaStepID.START_INSTALL_APP), getActionCount());

            if (!isActive(callback, task, cpaTaskData, state)) {
                return state;
            }

            // installApk blocks this thread, polling every 200 ms, until the package appears, the
            // app's screen returns to the front or the task stops. The install time is saved
            // whether or not the install succeeded, and it is -1 when the package is not found.
            boolean isSuccess = installApk(downloadFile, pkgName);
            getPreferences().edit()
                    .putLong(CpaPrefKeys.KEY_INSTALL_TIME, getLastUpdateTime(taskInfo.getPackageName()))
                    .commit();

            // The no-argument isActive is used here, so no callback status is sent on this exit.
            if (!isActive()) {
                return state;
            }
            if (!isSuccess) {
                // 安装未完成
                callback.onStepStatus(task, cpaTaskData, state, getActionIndex(),
                        StepStatus.error(String.format("%s尚未安装完成", taskInfo.getTaskName()),
                                CpaStepID.ERROR), getActionCount());
                return state;
            }
        }


        // Reached in two cases: after a successful install, and at once when the app was already
        // installed.
        if (!isActive(callback, task, cpaTaskData, state)) {
            return state;
        }
        callback.onStepStatus(task, cpaTaskData, state, getActionIndex(),
                StepStatus.info(String.format("%s已经安装完成", taskInfo.getTaskName()),
                        CpaStepID.INSTALL_APP_STORE_SUCCESS), getActionCount());
        if (!isActive(callback, task, cpaTaskData, state)) {
            return state;
        }

        callback.onStepStatus(task, cpaTaskData, state, getActionIndex(),
                StepStatus.info( "正在更新任务状态",
                        CpaStepID.START_PUSH_TARGET_APP_INSTALLED), getActionCount());
        if (!isActive(callback, task, cpaTaskData, state)) {
            return state;
        }

        // canRun and isTaskDone compare stepIndex with BoostStep.installApp.value, so the
        // stepIndex from this push decides whether the task counts as done later on.
        stepIndex = TaskPushHelper.pushStep(task, taskInfo, stepIndex, BoostStep.installApp);
        if (!TaskPushHelper.isPushSuccess()) {
            callback.onStepStatus(task, cpaTaskData, state, getActionIndex(),
                    StepStatus.error("更新任务状态失败",
                            CpaStepID.PUSH_TASK_STATE_FAILURE), getActionCount());
            if (!isActive(callback, task, cpaTaskData, state)) {
                return state;
            }
            return state;
        }
        callback.onStepStatus(task, cpaTaskData, state, getActionIndex(),
                StepStatus.info( "更新任务状态成功",
                        CpaStepID.PUSH_TARGET_APP_INSTALLED_SUCCESS), getActionCount());
        if (!isActive(callback, task, cpaTaskData, state)) {
            return state;
        }

        return state;
    }

    /**
     * 保存任务状态、当前步骤以及安装时间戳
     *
     * @param task      任务
     * @param cpaTaskData CPA 任务
     * @param state    任务状态
     * @param force    是否强制更新
     */
    protected void saveTaskState(Task task, CpaTaskData cpaTaskData,
                                 AppInstallState state, boolean force) {
        // The state, stepIndex and the package's current lastUpdateTime are written in one commit.
        // The force flag is not read.
        if (cpaTaskData == null || cpaTaskData.getTaskInfo() == null)
            return;
        getPreferences().edit()
                .putSerializable(getTag(), state)
                .putInt(CpaPrefKeys.KEY_STEP, stepIndex)
                .putLong(CpaPrefKeys.KEY_INSTALL_TIME, getLastUpdateTime(cpaTaskData.getTaskInfo().getPackageName()))
                .commit();
    }

    /**
     * 从本地存储重新加载任务状态和当前步骤
     *
     * @param task      任务
     * @param cpaTaskData CPA 任务
     * @return 任务状态
     */
    protected AppInstallState loadTaskState(Task task, CpaTaskData cpaTaskData) {
        // stepIndex falls back to 0 when nothing has been saved. A null return means there is no
        // saved state, and runInstallFlow then creates a new one.
        stepIndex = getPreferences().getInt(CpaPrefKeys.KEY_STEP, 0);
        return (AppInstallState) getPreferences().getSerializable(getTag(), null);

    }

    /**
     * 任务完成时调用
     *
     * @param task      任务
     * @param cpaTaskData CPA 任务
     * @param state     任务状态
     * @param errCode   任务结束状态
     */
    protected void onFinishTask(Task task, CpaTaskData cpaTaskData, AppInstallState state, TaskState errCode) {
        super.onFinish(task, cpaTaskData, state, errCode);
        // After the base finish handling, any request to the boost URL still in flight is
        // cancelled, keyed by that URL.
        ApiClient.cancel(ApiUrls.getAsoBoostUrl());


        if (state != null && state.getTaskInfo() != null) {
            // This refreshes the stored install time. It will differ from the value saved after
            // installApk if the package was updated in between.
            getPreferences().edit()
                    .putLong(CpaPrefKeys.KEY_INSTALL_TIME, getLastUpdateTime(state.getTaskInfo().getPackageName()))
                    .commit();
        }

    }


    /**
     * 判断任务完成状态，即App 已安装，且已经到达安装步骤
     *
     * @param state 任务状态
     */
    protected boolean isInstalledAndReached(AppInstallState state) {
        // Each null or empty link in the chain (state, task info, package name) yields false.
        // Installation is checked before the step index.
        if (state != null) {
            CpaTaskInfo taskInfo = state.getTaskInfo();
            if (taskInfo != null) {
                String pkgName = taskInfo.getPackageName();
                if (TextUtils.isEmpty(pkgName))
                    return false;
                if (AppUtils.isPackageInstalled(pkgName)) {
                    if (isActive())
                        if (stepIndex >= BoostStep.installApp.value) {
                            return true;
                        }
                }
            }
        }
        return false;
    }


    /**
     * 安装包未下载时下载安装包文件
     */
    private boolean downloadIfNeeded(String fileUrl, CpaTaskData cpaTaskData, AppInstallState state, Task task,
                                     StepCallback<CpaTaskData, AppInstallState> callback) {

        // Returns true when a valid APK is already present, and also when the task has stopped
        // before the download starts. In that second case nothing is downloaded, and the caller's
        // next isActive check ends the flow.
        if (!isApkDownloaded(fileUrl)) {
            if (isActive()) {
                callback.onStepStatus(task, cpaTaskData, state, getActionIndex(),
                        StepStatus.info( String.format("开始下载%s", cpaTaskData.getTaskInfo().getTaskName()),
                                CpaStepID.DOWNLOAD_TASK_STATE), getActionCount());
                if (!isActive(callback, task, cpaTaskData, state)) {
                    return false;
                }

                boolean success = downloadApk(fileUrl, task, cpaTaskData, state, callback);
                return success;
            }
        }
        return true;
    }

    /**
     * 判断 APK 是否已下载，即文件存在且能解析出包名
     */
    private boolean isApkDownloaded(String fileUrl) {
        String dirPath = getContext().getFilesDir().getPath();
        // String.split drops trailing empty strings, so the last element is the last non-empty URL
        // segment. For example, "x/y/app.apk" gives "app.apk".
        String[] fileUrlStr = fileUrl.split("/");
        String dFullPath = dirPath + "/" + fileUrlStr[fileUrlStr.length - 1];


        if (TextUtils.isEmpty(dFullPath)) return false;
        File dFile = new File(dFullPath);
        // A file that exists but that PackageManager cannot parse, such as a partial download,
        // counts as not downloaded and will be fetched again.
        if (dFile.exists()) {
            return isValidApk(dFile);
        }
        return false;
    }

    /**
     * 下载安装包文件
     *
     * @param task      任务
     * @param cpaTaskData CPA 任务
     * @param state     任务状态
     * @param callback  任务状态回调
     * @return 是否下载成功
     */
    private boolean downloadApk(String fileUrl, Task task, CpaTaskData cpaTaskData, AppInstallState state,
                                StepCallback<CpaTaskData, AppInstallState> callback) {
        // 下载文件并监听进度

        String path = getContext().getFilesDir().getPath();
        String dpath = null;

        try {
            // Reset to "0" and posted before the request, so the progress bar starts from zero for
            // this download.
            map.put("downloaded", "0");
            // 通知进度条更新
            EventBus.getInstance().post("UPDATE_PROGRESS_BAR", map);

            // The request saves into the files directory and is tagged with the URL. execute
            // returns the saved file path. Any exception from the request turns into a null path,
            // which is reported below as a failed download.
            dpath = ((ApiClient.DownloadRequest) ApiClient.DownloadRequest.create(fileUrl)

                    .saveDir(path)
                    .tag(fileUrl))
                    .setProgressListener(new DownloadProgressListener() {
                        @Override
                        public void onProgress(int progress, long readedBytes, long total) {
                            // Progress is forwarded only while the task is active, both to
                            // EventBus and to the step callback.
                            if (isActive()) {
                                // 进度条

                                DecimalFormat df = new DecimalFormat("######0.0");
                                // Converts bytes to megabytes using 1024*1024. For example,
                                // 5,242,880 bytes is 5.0 and 524,288 bytes is 0.5. The pattern
                                // "######0.0" always keeps one integer digit and one decimal.
                                double d = (readedBytes * 1.0) / (1024 * 1024);
                                String downloadSize = df.format(d);

                                map.put("downloaded", downloadSize);
                                EventBus.getInstance().post("UPDATE_PROGRESS_BAR", map);

                                callback.onDownloadProgress(task, cpaTaskData, state, getActionIndex(), progress,
                                        readedBytes, getActionCount());

                            }
                        }
                    })
                    .execute();
        } catch (Exception e) {
            e.printStackTrace();
            dpath = null;
        }

        boolean succ = false;

        if (!TextUtils.isEmpty(dpath)) {
            File dFile = new File(dpath);
            // A path whose file is missing returns false at once, without the failure status sent
            // below.
            if (!dFile.exists()) return false;
            boolean isValid = isValidApk(dFile);
            if (isValid) {
                // The APK path is kept in the state, so saveTaskState saves it along with the
                // rest.
                state.setApkPath(dpath);
                succ = true;
            }
        }

        if (succ) {
            callback.onStepStatus(task, cpaTaskData, state, getActionIndex(),
                    StepStatus.info( String.format("%S下载成功", state.getTaskInfo().getTaskName()),
                            CpaStepID.DOWNLOAD_APP_STORE_SUCCESS), getActionCount());
        } else {
            callback.onStepStatus(task, cpaTaskData, state, getActionIndex(),
                    StepStatus.error( String.format("%S下载失败", state.getTaskInfo().getTaskName()),
                            CpaStepID.ERROR), getActionCount());
        }

        return succ;
    }

    /**
     * 获取 APK 文件
     *
     * @param fileUrl 安装包下载地址
     */
    private File getLocalApkFile(String fileUrl) {
        String path = getContext().getFilesDir().getPath();
        String[] fileUrlStr = fileUrl.split("/");
        String dpath = path + "/" + fileUrlStr[fileUrlStr.length - 1];
        if (TextUtils.isEmpty(dpath)) return null;
        return new File(dpath);
    }

    private long getLastUpdateTime(String pkg) {
        try {
            // lastUpdateTime is in milliseconds. A package that is not installed raises
            // NameNotFoundException, which is logged, and -1 is returned.
            return ActivityTracker.getApplication().getPackageManager().getPackageInfo(pkg, 0).lastUpdateTime;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return -1;
    }


    /**
     * 安装应用
     * <p>
     * 先拷贝到应用缓存目录（N 以前为外部存储）再调起安装，并等待安装完成
     *
     * @param apkFilePath apk文件
     * @param pkg         包名
     */
    private boolean installApk(File apkFilePath, String pkg) {
        // The copy goes into AppUtils.getInstallDir under the same file name. copyFile stops early
        // when the task becomes inactive, so the copy is checked with isValidApk before the
        // installer is launched.
        File extSrc = new File(AppUtils.getInstallDir(), apkFilePath.getName());

        copyFile(apkFilePath, extSrc);
        if (extSrc.exists()) {
            if (!isValidApk(extSrc)) {
                return false;
            }
            // After launching the installer, the first loop waits while this app's own screen
            // stays on top, that is, until the installer screen appears. The second loop polls
            // until the package is installed. If this app's screen comes back during that wait,
            // the install counts as not completed.
            if (AppUtils.installApk(extSrc)) {

                // 等待离开当前界面
                while (ActivityTracker.isTopActive() && isActive()) {
                    synchronized (this) {
                        try {
                            // Object.wait needs the object's monitor, hence the synchronized
                            // block. An interrupt is only logged, and the loop keeps polling.
                            wait(200);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }
                if (!isActive()) {
                    return false;
                }
                // 等待安装完成，期间回到当前界面则视为未安装
                while (!AppUtils.isPackageInstalled(pkg) && isActive()) {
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
            return true;
        }
        return false;
    }

    /**
     * 判断 APK 文件是否有效，即通过 PackageManager#getPackageArchiveInfo 能否解析出 PackageInfo#packageName
     */
    private boolean isValidApk(File apkFile) {
        boolean isValid = false;
        try {
            PackageManager pm = ActivityTracker.getApplicationContext().getPackageManager();
            // getPackageArchiveInfo returns null for a file it cannot parse. A missing package
            // name or any exception leaves isValid false.
            PackageInfo info = pm.getPackageArchiveInfo(apkFile.getPath(), 0);
            String packageName = null;
            if (info != null) {
                packageName = info.packageName;
            }
            isValid = !TextUtils.isEmpty(packageName);
        } catch (Exception e) {
        }
        return isValid;
    }

    /**
     * 文件拷贝，不会删除源文件
     *
     * @param src 源
     * @param dst 目标
     */
    private void copyFile(File src, File dst) {
        if (src == null || !src.exists() || dst == null) {
            return;
        }
        // An existing target is deleted and recreated by FileOutputStream. Otherwise, missing
        // parent directories are created first.
        if (dst.exists()) {
            dst.delete();
        } else {
            File dir = dst.getParentFile();
            if (dir != null && !dir.exists()) {
                dir.mkdirs();
            }
            try {
                dst.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        FileInputStream is = null;
        FileOutputStream os = null;


        try {
            is = new FileInputStream(src);
            os = new FileOutputStream(dst);
            // A 5 KB buffer is used. The loop also stops when the task becomes inactive, which
            // leaves a truncated target that installApk then rejects through isValidApk.
            byte[] buffer = new byte[1024 * 5];
            int length;
            // 每次读取5KB
            while ((length = is.read(buffer)) != -1 && isActive()) {
                os.write(buffer, 0, length);
            }
            if (isActive()) {
                os.flush();
            }
            os.close();
            is.close();


        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected String getTag() {
        // This tag is also the preferences key under which saveTaskState and loadTaskState keep
        // the serialized state.
        return "AppInstallAction";
    }
}
