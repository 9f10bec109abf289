/*
 * Finishes a task: it waits for the host app to be on top, optionally waits for the user to supply
 * screenshots, compresses them into the app's files directory, uploads each one, and then reports
 * task completion with the uploaded URLs. runSteps chains these stages with short-circuit &&, so
 * the first stage that returns false stops the rest. Each stage sends callback.onStep notices and
 * checks shouldContinue. The URL list made in runSteps is filled during upload and then read by
 * pushCompleteStatus. stepIndex is kept under "aso_key_step", the same key AppInstallTask uses,
 * and pushStep advances it for the capture step.
 */
package com.yj.mcsdk.module.aso.list.detail.task;

import android.text.TextUtils;

import com.yj.mcsdk.ApiUrls;
import com.yj.mcsdk.http.ApiClient;
import com.yj.mcsdk.http.MultipartBody;
import com.yj.mcsdk.http.call.ApiResponse;
import com.yj.mcsdk.manager.ActivityTracker;
import com.yj.mcsdk.module.aso.list.AsoTaskInfo;
import com.yj.mcsdk.task.StepCallback;
import com.yj.mcsdk.task.StepStatus;
import com.yj.mcsdk.task.Task;
import com.yj.mcsdk.task.TaskBase;
import com.yj.mcsdk.task.TaskState;
import com.yj.mcsdk.util.BitmapUtils;
import com.yj.mcsdk.util.LogUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ScreenshotTask extends TaskBase<TaskItem2, Boolean> {
    /**
     * Passed to and updated from TaskStepReporter.pushStep for the capture report, and persisted
     * with the base state.
     */
    private int stepIndex;

    @Override
    protected Boolean restoreState(Task task, TaskItem2 item) {
        // Defaults to TaskStep.runApp.value when nothing is stored. The field is set before the
        // base class restores the Boolean result.
        this.stepIndex = getStore().getInt("aso_key_step", TaskStep.runApp.value);
        return (Boolean) super.restoreState(task, item);
    }

    @Override
    protected void saveState(Task task, TaskItem2 item, Boolean data, boolean restore) {
        super.saveState(task, item, data, restore);
        // stepIndex is committed separately, after the base class has saved its own state.
        getStore().edit().putInt("aso_key_step", stepIndex).commit();
    }

    @Override
    protected Boolean runSteps(TaskItem2 item, Boolean state,
                               Task task, StepCallback<TaskItem2, Boolean> callback) {
        // If the item, client or task info is missing, the incoming state is returned unchanged,
        // and it may be null.
        if (item == null || item.getClient() == null || item.getTaskInfo() == null) {
            return state;
        }
        AsoTaskInfo taskInfo = item.getTaskInfo();
        TextListSource capture = item.getClient();
        // When screenshots are disabled this list stays empty, so completion is reported with no
        // URLs.
        List<String> upLoadImages = new ArrayList<>();
        //等待回到前台
        if (!waitUntilReady()) {
            return false;
        }
        if (!isScreenshotEnabled(taskInfo)) {
            callback.onStep(task, item, false,
                    getActionIndex(),
                    StepStatus.normal("直接完成任务", AsoStepID.DIRECT_TO_COMPLETE_TASK_WITHOUT_CAPTURE),
                    getActionCount());
            return shouldContinue(callback, task, item, false)
                    && pushCompleteStatus(item, taskInfo, capture, task, callback, upLoadImages);
        }
        // The ready wait is repeated before the screenshot path. Then sample presence, compression
        // and upload, and the completion report run in that order.
        return waitUntilReady()
                && hasScreenshotsToUpload(item, taskInfo, capture, task, callback)
                && compressAndUploadScreenshots(item, taskInfo, capture, task, callback, upLoadImages)
                && pushCompleteStatus(item, taskInfo, capture, task, callback, upLoadImages);
    }

    //查找应该开始截图的位置
    private int findFirstEmptyIndex(List<String> pathList, AsoTaskInfo taskInfo) {
        // Returns the first slot whose path is empty, or -1 when none is. For example, ["a", "",
        // "c"] gives 1 and ["a", "b"] gives -1. A null or empty list gives 0 if samples exist,
        // since nothing has been supplied yet, and -1 if there are no samples.
        int index = -1;
        if (pathList == null || pathList.isEmpty()) {
            if (taskInfo.getScreenshotSimples() == null || taskInfo.getScreenshotSimples().size() == 0) {
                index = -1;
            } else {
                index = 0;
            }
        } else {
            for (int i = 0; i < pathList.size(); i++) {
                if (TextUtils.isEmpty(pathList.get(i))) {
                    return i;
                }
            }
            index = -1;
        }
        return index;
    }

    private boolean waitUntilReady() {
        // Polls every 200 ms until the host activity is on top or the task stops being active,
        // then returns isActive().
        while (!ActivityTracker.isTopActive() && isActive()) {
            synchronized (this) {
                try {
                    wait(200);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
        return isActive();
    }

    /**
     * 是否需要截图
     */
    private boolean isScreenshotEnabled(AsoTaskInfo taskInfo) {
        return taskInfo.isScreenshot();
    }

    private boolean hasScreenshotsToUpload(TaskItem2 item, AsoTaskInfo taskInfo, TextListSource capture,
                                           Task task, StepCallback<TaskItem2, Boolean> callback) {
        // With no screenshot samples there is nothing to wait for, so this returns true at once.
        // Otherwise it waits for the captures.
        return taskInfo.getScreenshotSimples() == null || taskInfo.getScreenshotSimples().size() == 0 || waitForCaptureUpload(item, taskInfo, capture, task, callback);
    }

    //等待所有截图都已提供
    private boolean waitForCaptureUpload(TaskItem2 item, AsoTaskInfo taskInfo,
                                         TextListSource capture, Task task,
                                         StepCallback<TaskItem2, Boolean> callback) {
        // Loops until every capture slot is filled. lastIndex ensures a step notice is sent only
        // when the first empty slot changes. For example, filling slot 0 and then slot 1 gives one
        // notice per slot, not one per 200 ms poll.
        boolean wait = true;
        int lastIndex = -1;
        while (wait) {
            int index = findFirstEmptyIndex(capture.getValues(), taskInfo);
            if (index == -1) {
                wait = false;
                break;
            }
            if (!isActive()) {//中断了
                return false;
            }
            if (lastIndex != index) {
                callback.onStep(task, item, false,
                        getActionIndex(),
                        StepStatus.error("上传截图",
                                AsoStepID.DISABLE_UPLOAD_CAPTURE),
                        getActionCount());
                lastIndex = index;
                if (!shouldContinue(callback, task, item, false)) {//中断了
                    return false;
                }
            }
            synchronized (this) {
                try {
                    wait(200);
                    lastIndex = index;
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
        // Even when every slot is filled, an inactive task ends here before the ready notice is
        // sent.
        if (!isActive()) {//中断了
            return false;
        }
        callback.onStep(task, item, false,
                getActionIndex(),
                StepStatus.normal("正在准备截图上传",
                        AsoStepID.ENABLE_UPLOAD_CAPTURE),
                getActionCount());
        return shouldContinue(callback, task, item, false);
    }

    @Override
    public void releaseResources(Task task, TaskItem2 item, Boolean data, TaskState state) {
        super.releaseResources(task, item, data, state);
        // Pending upload and boost requests are cancelled by their URL tags, after the base class
        // releases its own resources.
        ApiClient.cancel(ApiUrls.getUploadUrl());
        ApiClient.cancel(ApiUrls.getAsoBoostUrl());
    }

    /**
     * 压缩并上传截图
     *
     * @param taskItem   TaskItem2
     * @param taskInfo   AsoTaskInfo
     * @param capture    TextListSource
     * @param task       Task
     * @param callback   StepCallback<TaskItem2, Boolean>
     * @param upLoadUrls List<String>
     * @return boolean
     */
    private boolean compressAndUploadScreenshots(TaskItem2 taskItem,
                                                 AsoTaskInfo taskInfo,
                                                 TextListSource capture,
                                                 Task task,
                                                 StepCallback<TaskItem2, Boolean> callback,
                                                 List<String> upLoadUrls) {
        if (!isActive()) {
            return false;
        }
        // The list is cleared so that a repeated run does not carry URLs from an earlier attempt.
        upLoadUrls.clear();
        //截图
        callback.onStep(task, taskItem, false,
                getActionIndex(),
                StepStatus.normal("开始压缩截图",
                        AsoStepID.COMPRESS_CAPTURE),
                getActionCount());
        if (!shouldContinue(callback, task, taskItem, false)) {//中断了
            return false;
        }
        //压缩
        List<String> compress = compressScreenshots(taskItem, capture.getValues(), task, callback);
        // Compression drops files that fail, so a shorter output means at least one failed. For
        // example, 3 samples with one bad file gives 2 < 3, and the method returns false. The
        // shouldContinue result is ignored.
        if (compress.size() < taskInfo.getScreenshotSimples().size()) {
            callback.onStep(task, taskItem, false,
                    getActionIndex(),
                    StepStatus.error("截图压缩失败，请检查图片",
                            AsoStepID.COMPRESS_CAPTURE_FAILURE),
                    getActionCount());
            shouldContinue(callback, task, taskItem, false);
            return false;
        }
        callback.onStep(task, taskItem, false,
                getActionIndex(),
                StepStatus.normal("截图压缩完成",
                        AsoStepID.COMPRESS_CAPTURE_SUCCESS),
                getActionCount());
        if (!shouldContinue(callback, task, taskItem, false)) {//中断了
            return false;
        }
        callback.onStep(task, taskItem, false,
                getActionIndex(),
                StepStatus.normal("正在更新任务状态",
                        AsoStepID.START_PUSH_CAPTURE_STEP),
                getActionCount());
        if (!shouldContinue(callback, task, taskItem, false)) {//中断了
            return false;
        }
        // The capture step is reported before any upload, and files are uploaded only if that
        // report succeeds.
        stepIndex = TaskStepReporter.pushStep(task, taskInfo, stepIndex, TaskStep.capture);
        if (TaskStepReporter.isReportSuccess()) {
            callback.onStep(task, taskItem, false,
                    getActionIndex(),
                    StepStatus.normal("更新任务状态成功",
                            AsoStepID.PUSH_CAPTURE_STEP_SUCCESS),
                    getActionCount());
            if (!shouldContinue(callback, task, taskItem, false)) {//中断了
                return false;
            }
            // cur counts the files attempted and numbers the failure message, so the second file
            // gives "上传第2张截图失败". The loop stops at the first empty path, and any failed response
            // or exception aborts with false.
            int cur = 0;
            for (String s : compress) {
                if (TextUtils.isEmpty(s)) {
                    break;
                }
                if (!isActive()) {
                    return false;
                }
                cur += 1;
                //上传截图
                try {
                    ApiResponse response = ApiClient.post(ApiUrls.getUploadUrl())
                            .body(MultipartBody.newBuilder()
                                    .file("file", new File(s))
                                    .param("ProjectName", "MagicCubeSDK")
                                    .param("ModuleName", "ASO")
                                    .build())
                            .tag(ApiUrls.getUploadUrl())
                            .perform(String.class, String.class);
                    if (response != null && response.isSuccessful()) {
                        // Each stored URL is the file server base followed by the body string the
                        // upload returns.
                        upLoadUrls.add(ApiUrls.getFileServerUrl() + (String) response.getBody());
                    } else {
                        callback.onStep(task, taskItem, false,
                                getActionIndex(),
                                StepStatus.error(String.format("上传第%s张截图失败", cur),
                                        AsoStepID.UPLOAD_CAPTURE_FAILURE),
                                getActionCount());
                        return false;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return false;
                }
            }
            callback.onStep(task, taskItem, false,
                    getActionIndex(),
                    StepStatus.normal(String.format("上传截图成功", cur),
                            AsoStepID.UPLOAD_CAPTURE_SUCCESS),
                    getActionCount());
            return shouldContinue(callback, task, taskItem, false);
        } else {
            callback.onStep(task, taskItem, false,
                    getActionIndex(),
                    StepStatus.error("更新任务状态失败",
                            AsoStepID.PUSH_CAPTURE_STEP_FAILURE),
                    getActionCount());
            shouldContinue(callback, task, taskItem, false);
            return false;
        }
    }

    /**
     * The cache file keeps the original file name inside the app's files directory. For example, a
     * path ending in shot1.png maps to shot1.png under getFilesDir().
     */
    private String getCacheFilePath(String originPath) {
        File originFile = new File(originPath);
        File cacheFile = new File(ActivityTracker.getApplicationContext().getFilesDir(), originFile.getName());
        return cacheFile.getPath();
    }

    /**
     * 压缩截图到应用私有目录
     *
     * @param pathList 待压缩的文件
     * @return 压缩成功的文件
     */
    private List<String> compressScreenshots(TaskItem2 taskItem, List<String> pathList, Task task, StepCallback<TaskItem2, Boolean> callback) {
        // Each path is compressed by BitmapUtils.compressToFile with the fixed arguments 480, 800
        // and 80 into its cache path. Failed files are left out, so the output can be shorter than
        // the input. A null list gives an empty result.
        List<String> output = new ArrayList<>();
        if (pathList == null) {
            return output;
        }
        for (String path : pathList) {
            String cachePath = getCacheFilePath(path);
            if (BitmapUtils.compressToFile(path,
                    480,
                    800,
                    80,
                    cachePath)) {
                output.add(cachePath);
            }
        }
        return output;
    }

    private boolean pushCompleteStatus(TaskItem2 taskItem, AsoTaskInfo taskInfo,
                                       TextListSource capture,
                                       Task task, StepCallback<TaskItem2, Boolean> callback,
                                       List<String> upLoadUrls) {
        // Completion is reported with the task id and the uploaded URLs. It succeeds only when a
        // non-null result says isSuccess, and any exception counts as failure.
        boolean pushSuccess = false;
        try {
            callback.onStep(task, taskItem, false,
                    getActionIndex(),
                    StepStatus.normal("正在更新任务状态",
                            AsoStepID.START_PUSH_COMPLETE),
                    getActionCount());
            if (!shouldContinue(callback, task, taskItem, false)) {
                return false;
            }
            TaskResponseResult result = TaskStepReporter.completeTask(taskInfo.getId(), upLoadUrls);
            if (result != null) {
                LogUtil.error(result.toString());
            }
            pushSuccess = (result != null && result.isSuccess());

        } catch (Exception e) {
            e.printStackTrace();
        }
        if (pushSuccess) {
            callback.onStep(task, taskItem, false,
                    getActionIndex(),
                    StepStatus.normal("更新任务状态成功",
                            AsoStepID.PUSH_COMPLETE_SUCCESS),
                    getActionCount());
            return shouldContinue(callback, task, taskItem, false);
        } else {
            callback.onStep(task, taskItem, false,
                    getActionIndex(),
                    StepStatus.normal("更新任务状态失败,任务停止",
                            AsoStepID.PUSH_COMPLETE_FAILURE),
                    getActionCount());
            shouldContinue(callback, task, taskItem, false);
            return false;
        }
    }

    @Override
    protected boolean isCompleted(Boolean aBoolean) {
        // Only TRUE counts as complete; null and FALSE do not.
        return aBoolean != null && aBoolean;
    }

    @Override
    protected boolean shouldSkip(TaskItem2 taskItem, Boolean data) {
        // This stage is never skipped, so it runs on every pass.
        return false;
    }
}
