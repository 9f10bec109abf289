/*
 * Runs the submission stage of a CPA task. It first waits until ActivityTracker.isTopActive() is
 * true, then picks a chain of stages from whether the task info asks for screenshots, identity
 * data, both or neither. Each stage reports progress through the StepCallback and stops the run
 * when checkContinue returns false. Screenshot slots are polled with 200 ms waits until filled,
 * then compressed into the app's files directory, a capture step is pushed, and each file is
 * uploaded to build a list of file-server URLs that TaskPushHelper.submitComplete receives with
 * the required identity fields. The step offset returned by TaskPushHelper.pushStep lives in a
 * field that onStart loads from and onStop saves to the task's preferences.
 */
package com.yj.mcsdk.module.cpa.list.detail.task;

import android.text.TextUtils;

import com.yj.mcsdk.ApiUrls;
import com.yj.mcsdk.http.ApiClient;
import com.yj.mcsdk.http.call.ApiResponse;
import com.yj.mcsdk.http.MultipartBody;
import com.yj.mcsdk.manager.ActivityTracker;
import com.yj.mcsdk.module.aso.list.detail.task.TextListSource;
import com.yj.mcsdk.module.cpa.CpaTaskInfo;
import com.yj.mcsdk.module.cpa.list.detail.CpaInputStepView;
import com.yj.mcsdk.task.StepCallback;
import com.yj.mcsdk.task.StepStatus;
import com.yj.mcsdk.task.Task;
import com.yj.mcsdk.task.TaskBase;
import com.yj.mcsdk.task.TaskState;
import com.yj.mcsdk.util.BitmapUtils;
import com.yj.mcsdk.util.EventBus;
import com.yj.mcsdk.util.LogUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Stage whose input is a TaskInfoHolder carrying a CpaTaskInfo and a TextListSource of screenshot
 * paths, and whose Boolean result is true only when every stage of the chosen chain succeeded.
 */
public class CpaSubmitTask extends TaskBase<TaskInfoHolder, Boolean> {
    // 已推送到的步骤，保存在 cpa_key_step 下
    private int step;

    @Override
    protected Boolean onStart(Task task, TaskInfoHolder taskInfoHolder) {
        // Restores the pushed-step offset before the base start logic runs; with nothing saved yet
        // the offset starts at BoostStep.runApp.value.
        step = getPrefs().getInt("cpa_key_step", BoostStep.runApp.value);
        return super.onStart(task, taskInfoHolder);
    }

    @Override
    protected void onStop(Task task, TaskInfoHolder taskInfoHolder, Boolean b, boolean force) {
        // The base stop logic runs first and the offset is written afterwards with commit(), which
        // writes synchronously; the force flag does not change what is saved, so the last value
        // stored by compressAndUpload is kept either way.
        super.onStop(task, taskInfoHolder, b, force);
        // 把上传到哪一步的标记偏移保存
        getPrefs().edit().putInt("cpa_key_step", step).commit();
    }

    /**
     * Chooses one of four stage chains from the screenshot and identity flags. Each chain is a
     * short-circuited sequence, so the first stage returning false ends the run and later stages
     * never start. fileUrls starts empty and only compressAndUpload fills it, so the chains
     * without screenshots push completion with an empty URL list.
     */
    protected Boolean onExecute(TaskInfoHolder taskInfoHolder, Boolean input, Task task, StepCallback<TaskInfoHolder, Boolean> callback) {
        // A missing holder, text source or task info passes the incoming value straight through
        // without running any stage or sending any status.
        if (taskInfoHolder == null || taskInfoHolder.getAsoTask() == null || taskInfoHolder.getTaskInfo() == null) {
            return input;
        }
        CpaTaskInfo taskInfo = taskInfoHolder.getTaskInfo();
        TextListSource values = taskInfoHolder.getAsoTask();
        List<String> fileUrls = new ArrayList<>();
        // Blocks until ActivityTracker.isTopActive() holds; false here means the task stopped
        // being active while waiting.
        if (!waitActive()) {
            return false;
        }
        // Sent before branching, so every chain starts with the same status report.
        callback.onStepStatusChanged(task, taskInfoHolder, false, getTaskState(), StepStatus.create("提交信息", CpaStepID.ABLE_SUBMIT_INFO), shouldNotify());

        //不需要上传截图和身份  --     直接完成任务
        if (!taskInfo.isSubmitScreenshot() && !taskInfo.isSubmitIdentity()) {

            // Neither flag is set: after this status and a continue check, only the completion
            // push runs.
            callback.onStepStatusChanged(task, taskInfoHolder, false, getTaskState(), StepStatus.create("直接完成任务", CpaStepID.DIRECT_TO_COMPLETE_TASK_WITHOUT_CAPTURE), shouldNotify());

            if (!checkContinue(callback, task, taskInfoHolder, false)) {
                return false;
            }
            if (!pushComplete(taskInfoHolder, taskInfo, values, task, callback, fileUrls)) {
                return false;
            }
            return true;
        }

        //需要上传截图但是  不需要上传身份  --     压缩图片上传 完成任务
        if (!taskInfo.isSubmitIdentity() && taskInfo.isSubmitScreenshot()) {

            // Screenshot-only chain: a second foreground wait, then waiting until every screenshot
            // slot is filled, then compression and upload, and finally the completion push
            // carrying the uploaded URLs.
            if (!waitActive() || !submitImages(taskInfoHolder, taskInfo, values, task, callback) || !compressAndUpload(taskInfoHolder, taskInfo, values, task, callback, fileUrls) || !pushComplete(taskInfoHolder, taskInfo, values, task, callback, fileUrls)) {
                return false;
            }
            return true;
        }
        //需要上传身份但是  不需要上传截图  --     上传身份 完成任务
        if (taskInfo.isSubmitIdentity() && !taskInfo.isSubmitScreenshot()) {
            // Identity-only chain: identity input must reach its accepted states before the
            // completion push, which then sends an empty URL list.
            if (!waitActive() || !submitIdentities(taskInfoHolder, taskInfo, task, callback) || !pushComplete(taskInfoHolder, taskInfo, values, task, callback, fileUrls)) {
                return false;
            }
            return true;
        }
        //两者都需要上传  --     发送压缩后的图片地址到执行步骤     上传身份  完成任务

        if (!waitActive() || !submitIdentities(taskInfoHolder, taskInfo, task, callback) || !submitImages(taskInfoHolder, taskInfo, values, task, callback) || !compressAndUpload(taskInfoHolder, taskInfo, values, task, callback, fileUrls) || !pushComplete(taskInfoHolder, taskInfo, values, task, callback, fileUrls)) {
            // Reached when any step of the both-flags chain fails; identities are settled first,
            // then screenshots are awaited, compressed and uploaded, and only then is completion
            // pushed.
            return false;
        }
        return true;
    }

    /**
     * Returns the index of the first screenshot slot still missing a path, or -1 when none is
     * missing. A null or empty value list counts as slot 0 missing when the task lists any step
     * images, and as nothing missing when it lists none. Example: ["a.jpg", "", "c.jpg"] gives 1,
     * while ["a.jpg", "b.jpg"] gives -1.
     */
    private int findEmptyImageIndex(List<String> values, CpaTaskInfo taskInfo) {
        if (values == null || values.isEmpty()) {
            if (taskInfo.getCpaTaskSubmitStepsImageUrls() == null || taskInfo.getCpaTaskSubmitStepsImageUrls().size() == 0) {
                return -1;
            }
            return 0;
        }
        for (int i = 0; i < values.size(); i++) {
            if (TextUtils.isEmpty(values.get(i))) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Sleeps in 200 ms steps while ActivityTracker.isTopActive() is false and the task is active;
     * an interrupt is only logged and the loop keeps going. Waiting on this releases its monitor,
     * so a notify on this instance can end a pause early. The result is isActive() after the loop,
     * so true means the top activity became active before the task stopped.
     */
    private boolean waitActive() {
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
     * Reads the screenshot flag straight from the task info with no further check.
     */
    private boolean isScreenshotRequired(CpaTaskInfo taskInfo) {
        return taskInfo.isSubmitScreenshot();
    }

    private boolean submitIdentities(TaskInfoHolder taskInfoHolder, CpaTaskInfo info, Task task, StepCallback<TaskInfoHolder, Boolean> callback) {
        // A null or empty identity list means nothing to collect, so this stage succeeds at once.
        if (info.getCpaTaskSubmitIdentities() == null || info.getCpaTaskSubmitIdentities().size() == 0) {
            return true;
        }
        return handleIdentityTypes(taskInfoHolder, info, task, callback);
    }

    /**
     * Clears the three EventBus input slots before reading the required types. Each IdentityType
     * is mapped to a state: 1 for phone, 2 for identity card, 3 for other. A type left at -1 is
     * not required. Entries that fail to parse are skipped.
     */
    private boolean handleIdentityTypes(TaskInfoHolder taskInfoHolder, CpaTaskInfo info, Task task, StepCallback<TaskInfoHolder, Boolean> callback) {
        EventBus.getInstance().put("CPA_SUBMIT_PhONE", "");
        EventBus.getInstance().put("CPA_SUBMIT_IDENTITIES", "");
        EventBus.getInstance().put("CPA_SUBMIT_OTHER", "");
        // Each variable stays -1 unless an entry with the matching IdentityType turns up; it then
        // takes the current static state from CpaInputStepView, read once at that moment.
        // Duplicate entries of one type simply read the same state again.
        int phoneType = -1, identityType = -1, otherType = -1;
        for (int i = 0; i < info.getCpaTaskSubmitIdentities().size(); i++) {
            try {
                JSONObject jsonObject = new JSONObject(info.getCpaTaskSubmitIdentities().get(i));
                // IdentityType values other than 1, 2 and 3 match no branch and leave all three
                // variables untouched.
                int data = jsonObject.getInt("IdentityType");
                if (data == 1) {
                    phoneType = CpaInputStepView.phoneState;
                } else if (data == 2) {
                    identityType = CpaInputStepView.identityState;
                } else if (data == 3) {
                    otherType = CpaInputStepView.otherState;
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The seven blocks below cover every combination of required types, and their -1 tests
        // exclude one another, so at most one runs; with all three at -1 none runs and control
        // goes straight to the upload-ready report.
        if ((phoneType == -1) && (identityType == -1) && (otherType != -1)) {// 只有其他身份标识
            // Repeats until the other-state equals 2 or the task stops; each pass with state 0 or
            // 1 sends the failure report and leaves the method if checkContinue returns false.
            while (otherType != 2 && isActive()) {// 其他身份标识输入正确
                if (otherType == 0 || otherType == 1) {// 其他标识为空
                    callback.onStepStatusChanged(task, taskInfoHolder, false, getTaskState(), StepStatus.createFailure("其他身份标识不能为空", CpaStepID.DISABLE_NULL_OTHER), shouldNotify());
                    if (!checkContinue(callback, task, taskInfoHolder, false)) {
                        return false;
                    }
                }
            }
            // One 200 ms pause after the loop, whether it ended on the accepted state or because
            // the task became inactive.
            synchronized (this) {
                try {
                    wait(200);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
        if ((phoneType == -1) && (identityType != -1)
                && (otherType == -1)) {// 只有身份证标识
            // Identity-card only: the loop ends at state 3; states 0 and 1 report an empty number,
            // state 2 reports a bad format, and each report is followed by a continue check.
            while (identityType != 3 && isActive()) {// 身份证标识输入正确
                if (identityType == 0 || identityType == 1) {// 身份证标识为空
                    callback.onStepStatusChanged(task, taskInfoHolder, false, getTaskState(), StepStatus.createFailure("身份证号为空", CpaStepID.DISABLE_NULL_IDENTITY), shouldNotify());
                    if (!checkContinue(callback, task, taskInfoHolder, false)) {
                        return false;
                    }
                }
                if (identityType == 2) {// 身份证标识格式错误
                    callback.onStepStatusChanged(task, taskInfoHolder, false, getTaskState(), StepStatus.createFailure("输入正确的身份证号", CpaStepID.DISABLE_INCORRECT_IDENTITY), shouldNotify());
                    if (!checkContinue(callback, task, taskInfoHolder, false)) {
                        return false;
                    }
                }
            }
            // Single 200 ms pause once the identity loop ends, as in the other single-type blocks.
            synchronized (this) {
                try {
                    wait(200);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
        if ((phoneType != -1) && (identityType == -1)
                && (otherType == -1)) {// 只有手机标识
            // Phone only: the same pattern as the identity block, with state 3 accepted, 0 and 1
            // reported as empty and 2 as a bad format.
            while (phoneType != 3 && isActive()) {// 手机标识输入正确
                if (phoneType == 0 || phoneType == 1) {// 手机标识为空
                    callback.onStepStatusChanged(task, taskInfoHolder, false, getTaskState(), StepStatus.createFailure("手机号为空", CpaStepID.DISABLE_NULL_PHONE), shouldNotify());
                    if (!checkContinue(callback, task, taskInfoHolder, false)) {
                        return false;
                    }
                }
                if (phoneType == 2) {// 手机标识格式错误
                    callback.onStepStatusChanged(task, taskInfoHolder, false, getTaskState(), StepStatus.createFailure("输入正确的手机号", CpaStepID.DISABLE_INCORRECT_PHONE), shouldNotify());
                    if (!checkContinue(callback, task, taskInfoHolder, false)) {
                        return false;
                    }
                }
            }
            synchronized (this) {
                try {
                    wait(200);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
        if ((phoneType == -1) && (identityType != -1)
                && (otherType != -1)) {// 只有身份证标识和其他
            // Identity plus other: the loop ends only when identity is 3 and other is 2 at once.
            // The other field is checked only after identity is accepted, so identity problems
            // come first; for example identity 2 with other 0 reports just the identity format
            // error on that pass.
            while (!((identityType == 3) && (otherType == 2)) && isActive()) {
                if (identityType == 0 || identityType == 1) {// 身份证标识为空
                    callback.onStepStatusChanged(task, taskInfoHolder, false, getTaskState(), StepStatus.createFailure("身份证号为空", CpaStepID.DISABLE_NULL_IDENTITY), shouldNotify());
                    if (!checkContinue(callback, task, taskInfoHolder, false)) {
                        return false;
                    }
                }
                if (identityType == 2) {// 身份证标识格式错误
                    callback.onStepStatusChanged(task, taskInfoHolder, false, getTaskState(), StepStatus.createFailure("输入正确的身份证号", CpaStepID.DISABLE_INCORRECT_IDENTITY), shouldNotify());
                    if (!checkContinue(callback, task, taskInfoHolder, false)) {
                        return false;
                    }
                }
                // Only once the identity state is accepted is the other field inspected.
                if (identityType == 3) {
                    if ((otherType == 0) || (otherType == 1)) {// 其他标识为空
                        callback.onStepStatusChanged(task, taskInfoHolder, false, getTaskState(), StepStatus.createFailure("其他身份标识不能为空", CpaStepID.DISABLE_NULL_OTHER), shouldNotify());
                        if (!checkContinue(callback, task, taskInfoHolder, false)) {
                            return false;
                        }
                    }
                }
            }
            synchronized (this) {
                try {
                    wait(200);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
        if ((phoneType != -1) && (identityType == -1)
                && (otherType != -1)) {// 只有手机和其他标识
            // Same ordering as the identity-plus-other block with the phone state in front: the
            // other field is reported only once phone reaches 3.
            while (!((phoneType == 3) && (otherType == 2)) && isActive()) {
                if (phoneType == 0 || phoneType == 1) {// 手机标识为空
                    callback.onStepStatusChanged(task, taskInfoHolder, false, getTaskState(), StepStatus.createFailure("手机号为空", CpaStepID.DISABLE_NULL_PHONE), shouldNotify());
                    if (!checkContinue(callback, task, taskInfoHolder, false)) {
                        return false;
                    }
                }
                if (phoneType == 2) {// 手机标识格式错误
                    callback.onStepStatusChanged(task, taskInfoHolder, false, getTaskState(), StepStatus.createFailure("输入正确的手机号", CpaStepID.DISABLE_INCORRECT_PHONE), shouldNotify());
                    if (!checkContinue(callback, task, taskInfoHolder, false)) {
                        return false;
                    }
                }

                if (phoneType == 3) {
                    if ((otherType == 0) || (otherType == 1)) {// 其他标识为空
                        callback.onStepStatusChanged(task, taskInfoHolder, false, getTaskState(), StepStatus.createFailure("其他身份标识不能为空", CpaStepID.DISABLE_NULL_OTHER), shouldNotify());
                        if (!checkContinue(callback, task, taskInfoHolder, false)) {
                            return false;
                        }
                    }

                }
            }
            synchronized (this) {
                try {
                    wait(200);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
        if ((phoneType != -1) && (identityType != -1)
                && (otherType == -1)) {// 只有手机和身份证标识
            // Phone plus identity: the loop ends when both are 3, and identity problems are
            // reported only after phone reaches 3; for example phone 3 with identity 1 reports the
            // empty identity number.
            while (!((phoneType == 3) && (identityType == 3)) && isActive()) {
                if (phoneType == 0 || phoneType == 1) {// 手机标识为空
                    callback.onStepStatusChanged(task, taskInfoHolder, false, getTaskState(), StepStatus.createFailure("手机号为空", CpaStepID.DISABLE_NULL_PHONE), shouldNotify());
                    if (!checkContinue(callback, task, taskInfoHolder, false)) {
                        return false;
                    }
                }
                if (phoneType == 2) {// 手机标识格式错误
                    callback.onStepStatusChanged(task, taskInfoHolder, false, getTaskState(), StepStatus.createFailure("输入正确的手机号", CpaStepID.DISABLE_INCORRECT_PHONE), shouldNotify());
                    if (!checkContinue(callback, task, taskInfoHolder, false)) {
                        return false;
                    }
                }
                if (phoneType == 3) {
                    if ((identityType == 0) || (identityType == 1)) {// 身份证标识为空
                        callback.onStepStatusChanged(task, taskInfoHolder, false, getTaskState(), StepStatus.createFailure("身份证号为空", CpaStepID.DISABLE_NULL_IDENTITY), shouldNotify());
                        if (!checkContinue(callback, task, taskInfoHolder, false)) {
                            return false;
                        }
                    }
                    if (identityType == 2) {// 身份证标识格式错误
                        callback.onStepStatusChanged(task, taskInfoHolder, false, getTaskState(), StepStatus.createFailure("输入正确的身份证号", CpaStepID.DISABLE_INCORRECT_IDENTITY), shouldNotify());
                        if (!checkContinue(callback, task, taskInfoHolder, false)) {
                            return false;
                        }
                    }

                }
            }
            synchronized (this) {
                try {
                    wait(200);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
        if ((phoneType != -1) && (identityType != -1)
                && (otherType != -1)) {// 手机，身份，其他都有
            // All three types: checks run in the order phone, identity, other, each only after the
            // one before it is accepted; the loop ends only when phone is 3, identity is 3 and
            // other is 2, or the task stops.
            while (!((phoneType == 3) && (identityType == 3) && (otherType == 2)) && isActive()) {
                if (phoneType == 0 || phoneType == 1) {// 手机标识为空
                    callback.onStepStatusChanged(task, taskInfoHolder, false, getTaskState(), StepStatus.createFailure("手机号为空", CpaStepID.DISABLE_NULL_PHONE), shouldNotify());
                    if (!checkContinue(callback, task, taskInfoHolder, false)) {
                        return false;
                    }
                }
                if (phoneType == 2) {// 手机标识格式错误
                    callback.onStepStatusChanged(task, taskInfoHolder, false, getTaskState(), StepStatus.createFailure("输入正确的手机号", CpaStepID.DISABLE_INCORRECT_PHONE), shouldNotify());
                    if (!checkContinue(callback, task, taskInfoHolder, false)) {
                        return false;
                    }
                }
                if (phoneType == 3) {
                    if ((identityType == 0) || (identityType == 1)) {// 身份证标识为空
                        callback.onStepStatusChanged(task, taskInfoHolder, false, getTaskState(), StepStatus.createFailure("身份证号为空", CpaStepID.DISABLE_NULL_IDENTITY), shouldNotify());
                        if (!checkContinue(callback, task, taskInfoHolder, false)) {
                            return false;
                        }
                    }
                    if (identityType == 2) {// 身份证标识格式错误
                        callback.onStepStatusChanged(task, taskInfoHolder, false, getTaskState(), StepStatus.createFailure("输入正确的身份证号", CpaStepID.DISABLE_INCORRECT_IDENTITY), shouldNotify());
                        if (!checkContinue(callback, task, taskInfoHolder, false)) {
                            return false;
                        }
                    }
                    if (identityType == 3) {
                        if ((otherType == 0) || (otherType == 1)) {// 其他标识为空
                            callback.onStepStatusChanged(task, taskInfoHolder, false, getTaskState(), StepStatus.createFailure("其他身份标识不能为空", CpaStepID.DISABLE_NULL_OTHER), shouldNotify());
                            if (!checkContinue(callback, task, taskInfoHolder, false)) {
                                return false;
                            }
                        }

                    }
                }
                // Unlike the other blocks, this 200 ms pause sits inside the loop, so every pass
                // of the three-type loop waits before checking again.
                synchronized (this) {
                    try {
                        wait(200);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }

            }
        }
        // Reached after whichever block ran, or directly when no type was found; it is also sent
        // when a loop ended because the task went inactive, and the return value then depends only
        // on checkContinue.
        callback.onStepStatusChanged(task, taskInfoHolder, false, getTaskState(), StepStatus.create("当前可上传信息", CpaStepID.ENABLE_UPLOAD_INFORMATION), shouldNotify());

        if (!checkContinue(callback, task, taskInfoHolder, false)) {
            return false;
        }
        return true;
    }

    private boolean submitImages(TaskInfoHolder taskInfoHolder, CpaTaskInfo taskInfo, TextListSource values, Task task, StepCallback<TaskInfoHolder, Boolean> callback) {
        // With no step images listed, no screenshot is awaited and the stage succeeds at once.
        if (taskInfo.getCpaTaskSubmitStepsImageUrls() == null || taskInfo.getCpaTaskSubmitStepsImageUrls().size() == 0) {
            return true;
        }
        return uploadImages(taskInfoHolder, taskInfo, values, task, callback);
    }

    private boolean uploadImages(TaskInfoHolder taskInfoHolder, CpaTaskInfo taskInfo, TextListSource values, Task task, StepCallback<TaskInfoHolder, Boolean> callback) {
        // Remembers which empty slot was last reported, so a failure status goes out once per
        // newly found empty slot rather than on every 200 ms pass: with slots ["a", "", ""] slot 1
        // is reported once, and after it is filled slot 2 is reported once.
        int lastValidIndex = -1;
        int emptyIndex;
        // The paths are re-read from the text source on every pass, so slots filled elsewhere
        // while this waits are picked up.
        while ((emptyIndex = findEmptyImageIndex(values.getValues(), taskInfo)) != -1 && isActive()) {
            if (lastValidIndex != emptyIndex) {
                callback.onStepStatusChanged(task, taskInfoHolder, false, getTaskState(), StepStatus.createFailure("提交信息", CpaStepID.DISABLE_UPLOAD_CAPTURE), shouldNotify());
                if (!checkContinue(callback, task, taskInfoHolder, false)) {
                    return false;
                }
            }
            lastValidIndex = emptyIndex;
            // Poll until every screenshot slot is filled
            synchronized (this) {
                try {
                    wait(200);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
        // The loop also ends when the task becomes inactive; that exit must not be taken as every
        // slot being filled.
        if (!isActive()) {
            return false;
        }
        // Every slot has a path now, so the upload can be announced.
        callback.onStepStatusChanged(task, taskInfoHolder, false, getTaskState(), StepStatus.create("正在准备截图上传", CpaStepID.ENABLE_UPLOAD_CAPTURE), shouldNotify());

        if (!checkContinue(callback, task, taskInfoHolder, false)) {
            return false;
        }

        return true;
    }

    public void onPrepare(Task task, TaskInfoHolder taskInfoHolder, Boolean aBoolean, TaskState taskState) {
        super.onPrepare(task, taskInfoHolder, aBoolean, taskState);
        // Both hosts are registered with ApiClient each time the task is prepared, after the base
        // preparation; the upload URL is the one compressAndUpload sends its multipart requests
        // to.
        ApiClient.addHost(ApiUrls.getUploadUrl());
        ApiClient.addHost(ApiUrls.getAsoBoostUrl());
    }

    /**
     * Compresses every screenshot, pushes the capture step, then uploads the compressed files one
     * by one, appending each file-server URL to fileUrls for the completion push. Returns false on
     * a failed continue check, a compression shortfall, a failed step push, a failed upload or an
     * exception.
     */
    private boolean compressAndUpload(TaskInfoHolder taskInfoHolder, CpaTaskInfo taskInfo, TextListSource values, Task task, StepCallback<TaskInfoHolder, Boolean> callback, List<String> fileUrls) {

        // fileUrls is cleared right after this check, so a repeated call never carries URLs over
        // from an earlier attempt.
        if (!isActive()) {
            return false;
        }
        ((List<String>) fileUrls).clear();
        // Compress
        callback.onStepStatusChanged(task, taskInfoHolder, false, getTaskState(), StepStatus.create("开始压缩截图", CpaStepID.COMPRESS_CAPTURE), shouldNotify());
        if (!checkContinue(callback, task, taskInfoHolder, false)) {
            return false;
        }

        List<String> compressedFiles = compressImages(taskInfoHolder, values.getValues(), task, callback);
        // Compression must yield at least one file per listed step image; for example three listed
        // images with only two files compressed reports the compress failure and stops, whatever
        // checkContinue answers.
        if (compressedFiles.size() < taskInfo.getCpaTaskSubmitStepsImageUrls().size()) {
            callback.onStepStatusChanged(task, taskInfoHolder, false, getTaskState(), StepStatus.createFailure("截图压缩失败，请检查图片", CpaStepID.COMPRESS_CAPTURE_FAILURE), shouldNotify());
            checkContinue(callback, task, taskInfoHolder, false);
            return false;
        }
        callback.onStepStatusChanged(task, taskInfoHolder, false, getTaskState(), StepStatus.create("截图压缩完成", CpaStepID.COMPRESS_CAPTURE_SUCCESS), shouldNotify());

        if (!checkContinue(callback, task, taskInfoHolder, false)) {
            return false;
        }
        // Push capture step
        callback.onStepStatusChanged(task, taskInfoHolder, false, getTaskState(), StepStatus.create("正在更新任务状态", CpaStepID.START_PUSH_CAPTURE_STEP), shouldNotify());
        if (!checkContinue(callback, task, taskInfoHolder, false)) {
            return false;
        }
        // Record step
        step = TaskPushHelper.pushStep(task, taskInfo, step, BoostStep.capture);
        // The new offset is stored in the field before success is checked, so onStop saves it
        // whether or not the push worked; success is read back from TaskPushHelper.isPushSuccess()
        // after the call, not from the returned offset.
        if (TaskPushHelper.isPushSuccess()) {
            callback.onStepStatusChanged(task, taskInfoHolder, false, getTaskState(), StepStatus.create("更新任务状态成功", CpaStepID.PUSH_CAPTURE_STEP_SUCCESS), shouldNotify());
            if (!checkContinue(callback, task, taskInfoHolder, false)) {
                return false;
            }
        } else {
            callback.onStepStatusChanged(task, taskInfoHolder, false, getTaskState(), StepStatus.createFailure("更新任务状态失败", CpaStepID.PUSH_CAPTURE_STEP_FAILURE), shouldNotify());
            checkContinue(callback, task, taskInfoHolder, false);
            return false;
        }
        // Counts files as they are sent, starting at 1 for the first, so the failure message names
        // the failing image by its 1-based position.
        int uploadCount = 0;
        for (String file : compressedFiles) {
            // An empty compressed path ends the upload loop early; the method then still reports
            // success with the URLs gathered so far.
            if (TextUtils.isEmpty(file)) {
                break;
            }
            // Checked before each file, so a stopped task does not start another upload.
            if (!isActive()) {
                return false;
            }
            uploadCount++;
            // Upload
            try {
                // Each file goes out as a multipart form with one file part and two fixed project
                // and module fields, and the response is typed with String data and String error.
                ApiResponse<String, String> apiFileResponse = ApiClient.request(ApiUrls.getUploadUrl()).withBody(MultipartBody.create().
                        addFile("file", new File(file)).
                        addField("ProjectName", "MagicCubeSDK").addField("ModuleName", "CPA").build()).withUrl(ApiUrls.getUploadUrl()).execute(String.class, String.class);
                if (apiFileResponse != null && apiFileResponse.isSuccess()) {
                    // The response data is appended to the file-server prefix by plain
                    // concatenation; for example prefix "base/" and data "img/1.jpg" give
                    // "base/img/1.jpg".
                    String f = ApiUrls.getFileServerUrl() + apiFileResponse.getData();
                    ((List<String>) fileUrls).add(f);
                } else {
                    // A null or unsuccessful response reports which image failed and returns false
                    // without a continue check; an exception below returns false without any
                    // status report.
                    callback.onStepStatusChanged(task, taskInfoHolder, false, getTaskState(), StepStatus.createFailure(String.format("上传第%s张截图失败", uploadCount), CpaStepID.UPLOAD_CAPTURE_FAILURE), shouldNotify());
                    return false;
                }
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }

        }
        callback.onStepStatusChanged(task, taskInfoHolder, false, getTaskState(), StepStatus.create(String.format("提交信息成功", uploadCount), CpaStepID.UPLOAD_CAPTURE_SUCCESS), shouldNotify());
        // After every file uploads, the success status is sent and the continue check's answer
        // becomes the stage result.
        return checkContinue(callback, task, taskInfoHolder, false);

    }

    /**
     * Keeps only the file name of the source path and places it in the app's private files
     * directory; for example "/sdcard/Pictures/shot.png" becomes filesDir plus "/shot.png".
     */
    private String buildCachePath(String rawPath) {
        File file = new File(rawPath);
        return new File(ActivityTracker.getApplicationContext().getFilesDir(), file.getName()).getPath();
    }

    /**
     * Writes a compressed copy of each source path to its cache path and keeps, in source order,
     * only the paths whose compression reported success, so the result can be shorter than the
     * input and the caller compares its size with the listed step images. A null list gives an
     * empty result.
     */
    private List<String> compressImages(TaskInfoHolder taskInfoHolder, List<String> values, Task task, StepCallback<TaskInfoHolder, Boolean> callback) {
        List<String> compressFiles = new ArrayList<>();
        if (values == null) {
            return compressFiles;
        }
        for (String file : values) {
            String compressFile = buildCachePath(file);
            // The constant arguments are passed to BitmapUtils.compressToFile unchanged; a false
            // return simply drops that file from the result.
            if (BitmapUtils.compressToFile(file, 480, 800, 80, compressFile)) {
                compressFiles.add(compressFile);
            }
        }
        return compressFiles;
    }

    /**
     * Sends the completion request with the uploaded screenshot URLs and the identity fields the
     * task requires, then reports success or failure. Any exception inside the request block,
     * whether from parsing, argument building or the network call, becomes a failed result instead
     * of propagating.
     */
    private boolean pushComplete(TaskInfoHolder taskInfoHolder, CpaTaskInfo taskInfo, TextListSource values, Task task, StepCallback<TaskInfoHolder, Boolean> callback, List<String> fileUrls) {
        boolean result;
        try {
            callback.onStepStatusChanged(task, taskInfoHolder, false, getTaskState(), StepStatus.create("正在更新任务状态", CpaStepID.START_PUSH_COMPLETE), shouldNotify());

            if (!checkContinue(callback, task, taskInfoHolder, false)) {
                return false;
            }

            // The required types are read again from the identity entries instead of reusing the
            // states seen in handleIdentityTypes; an entry that cannot be parsed is logged and
            // skipped.
            boolean isPhone = false, isIdentity = false, isOthers = false;
            for (int i = 0; i < taskInfo.getCpaTaskSubmitIdentities().size(); i++) {
                try {
                    JSONObject jsonObject = new JSONObject(taskInfo.getCpaTaskSubmitIdentities().get(i));
                    int data = jsonObject.getInt("IdentityType");
                    if (data == 1) {
                        isPhone = true;
                    }
                    if (data == 2) {
                        isIdentity = true;
                    }
                    if (data == 3) {
                        isOthers = true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            TaskResponseResult responseResult = null;
            String phoneNumber = "", identityNumber = "", otherText = "";
            // Each field comes from the static value held by CpaInputStepView when its type is
            // required and from an empty string otherwise; for example entries with types 1 and 3
            // send the phone number and other text with an empty identity number. The eight
            // branches cover every flag combination, so exactly one calls submitComplete.
            if (isPhone && isIdentity && isOthers) {              //上传 手机 。身份 。其他

                responseResult = TaskPushHelper.submitComplete(taskInfo.getId(), fileUrls, CpaInputStepView.phoneNumber, CpaInputStepView.identityNumber, CpaInputStepView.otherText);
            } else if (isPhone && !isIdentity && isOthers) {    //   只上传手机 和其他

                responseResult = TaskPushHelper.submitComplete(taskInfo.getId(), fileUrls, CpaInputStepView.phoneNumber, identityNumber, CpaInputStepView.otherText);
            } else if (isPhone && isIdentity && !isOthers) {                 //        只上传手机   身份

                responseResult = TaskPushHelper.submitComplete(taskInfo.getId(), fileUrls, CpaInputStepView.phoneNumber, CpaInputStepView.identityNumber, otherText);
            } else if (isPhone && !isIdentity && !isOthers) {                     //    只上传手机

                responseResult = TaskPushHelper.submitComplete(taskInfo.getId(), fileUrls, CpaInputStepView.phoneNumber, identityNumber, otherText);
            } else if (!isPhone && isIdentity && isOthers) {                 //      只上传身份 和 其他

                responseResult = TaskPushHelper.submitComplete(taskInfo.getId(), fileUrls, phoneNumber, CpaInputStepView.identityNumber, CpaInputStepView.otherText);
            } else if (!isPhone && !isIdentity && isOthers) {                 //      只上传其他

                responseResult = TaskPushHelper.submitComplete(taskInfo.getId(), fileUrls, phoneNumber, identityNumber, CpaInputStepView.otherText);
            } else if (!isPhone && isIdentity && !isOthers) {                 //      只上传身份

                responseResult = TaskPushHelper.submitComplete(taskInfo.getId(), fileUrls, phoneNumber, CpaInputStepView.identityNumber, otherText);
            } else if (!isPhone && !isIdentity && !isOthers) {                      //     不上传信息

                responseResult = TaskPushHelper.submitComplete(taskInfo.getId(), fileUrls, phoneNumber, identityNumber, otherText);
            }

            // Any returned result is written to the error log, successful or not.
            if (responseResult != null) {
                LogUtil.error(responseResult.toString());
            }
            // A null result counts as failure.
            result = (responseResult != null && responseResult.isSuccess());
        } catch (Exception e) {
            e.printStackTrace();
            result = false;
        }

        if (result) {
            callback.onStepStatusChanged(task, taskInfoHolder, false, getTaskState(), StepStatus.create("更新任务状态成功", CpaStepID.PUSH_COMPLETE_SUCCESS), shouldNotify());

            return checkContinue(callback, task, taskInfoHolder, false);
        } else {
            callback.onStepStatusChanged(task, taskInfoHolder, false, getTaskState(), StepStatus.createFailure("更新任务状态失败,任务停止", CpaStepID.PUSH_COMPLETE_FAILURE), shouldNotify());
            // The continue check still runs after the failure report, but its answer is ignored
            // and false is returned.
            checkContinue(callback, task, taskInfoHolder, false);
            return false;
        }
    }

    /**
     * Treats a null Boolean as false instead of failing on unboxing.
     */
    protected boolean isTrue(Boolean value) {
        return value != null && value;
    }

    @Override
    protected boolean isReady(TaskInfoHolder taskInfoHolder, Boolean input) {
        // Returns false for every holder and input, whatever they contain.
        return false;
    }
}
