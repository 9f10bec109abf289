/*
 * Drives a task through a fixed sequence of server step updates and then collects whatever the
 * task info asks the user to submit. startStep loads the last step from preferences into
 * currentStep. submitTask then pushes the downloadApp, installApp and runApp steps through
 * TaskPushHelper, reporting each stage to the StepCallback and stopping as soon as proceed returns
 * false. Depending on the CpaTaskInfo flags it next waits for valid identity input (read from
 * static fields of CpaInputStepView), for every screenshot slot in the TextListSource, or both. It
 * then compresses and uploads the screenshots and submits completion with the collected server
 * paths. currentStep is shared by every push and is written back to preferences in persistStep
 * when the task is released.
 */
package com.yj.mcsdk.module.cpa.list.detail.task;

import android.text.TextUtils;

import com.yj.mcsdk.ApiUrls;
import com.yj.mcsdk.http.ApiClient;
import com.yj.mcsdk.http.MultipartBody;
import com.yj.mcsdk.http.call.ApiResponse;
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
 * Adapts the Object-typed TaskBase hooks into typed calls that take a TaskInfoHolder as state and
 * a Boolean as the per-step parameter; each override only casts and delegates, so the typed
 * methods below hold the behaviour.
 */
public class CpaSubmitTask2 extends TaskBase {

    /**
     * The step value most recently returned by TaskPushHelper.pushStep. Each push receives the
     * previous value and replaces it with the result, so the field carries progress from one push
     * to the next and across runs through the "cpa_key_step" preference.
     */
    private int currentStep;

    @Override
    protected Object onStart(Task task, Object param) {
        // A param of any other type fails here with a ClassCastException before any step logic
        // runs.
        TaskInfoHolder holder = (TaskInfoHolder) param;
        return startStep(task, holder);
    }

    @Override
    protected boolean checkResult(Object result) {
        // A null result counts as failure, because unboxBoolean maps null to false.
        return unboxBoolean((Boolean) result);
    }

    @Override
    protected Object executeSteps(Object state, Object param, Task task, StepCallback stepCallback) {
        // The state object is the holder and param is the Boolean, which submitTask hands back
        // unchanged when the holder or its data is missing.
        TaskInfoHolder holder = (TaskInfoHolder) state;
        Boolean input = (Boolean) param;
        return submitTask(holder, input, task, stepCallback);
    }

    @Override
    public void onSetup(Task task, Object state, Object param, TaskState taskState) {
        TaskInfoHolder holder = (TaskInfoHolder) state;
        Boolean input = (Boolean) param;
        onSetupListeners(task, holder, input, taskState);
    }

    @Override
    protected void onRelease(Task task, Object state, Object param, boolean completed) {
        // Release goes through persistStep, so the current step is saved whether or not the task
        // completed.
        TaskInfoHolder holder = (TaskInfoHolder) state;
        Boolean input = (Boolean) param;
        persistStep(task, holder, input, completed);
    }

    @Override
    protected boolean shouldSkip(Object state, Object param) {
        // With the isSkipped defined in this class this returns false, so the steps are not
        // skipped unless a subclass overrides isSkipped.
        TaskInfoHolder holder = (TaskInfoHolder) state;
        Boolean input = (Boolean) param;
        return isSkipped(holder, input);
    }


    protected Boolean startStep(Task task, TaskInfoHolder holder) {
        // Restores progress before the base start runs; with no saved value, the default is
        // BoostStep.runApp.value.
        currentStep = getPrefs().getInt("cpa_key_step", BoostStep.runApp.value);
        // The base class result is cast to Boolean, so the base onStart has to return a Boolean or
        // null here.
        return (Boolean) super.onStart(task, holder);
    }

    protected void persistStep(Task task, TaskInfoHolder holder, Boolean param, boolean completed) {
        // The base release runs first and the step is saved afterwards; commit writes the
        // preference synchronously on the calling thread.
        super.onRelease(task, holder, param, completed);
        getPrefs().edit().putInt("cpa_key_step", currentStep).commit();
    }

    /**
     * 执行任务
     * <p>
     * <p>
     * 执行过程中的状态记录
     */
    protected Boolean submitTask(final TaskInfoHolder taskInfoHolder, Boolean unused, final Task task, final StepCallback<TaskInfoHolder, Boolean> stepCallback) {
        // Returns the incoming Boolean unchanged, which may be null; checkResult then treats null
        // as false.
        if (taskInfoHolder == null) {
            return unused;
        }

        // Both the screenshot source (getAsoTask) and the task info are required; if either is
        // missing, nothing is pushed.
        if (taskInfoHolder.getAsoTask() == null || taskInfoHolder.getTaskInfo() == null) {
            return unused;
        }

        final CpaTaskInfo cpaTaskInfo = taskInfoHolder.getTaskInfo();

        final TextListSource imagesSource = taskInfoHolder.getAsoTask();

        // Filled with full server URLs by compressAndUploadCaptures and read by submitCompletion;
        // it stays empty on the paths that upload no screenshots.
        final List<String> imageServerPaths = new ArrayList<>();

        // Blocks until the tracked activity is on top, and aborts if the task stops being active
        // while waiting.
        if (!waitForReady()) {
            return false;
        }


        //1.由应用商店下载该应用。
        stepCallback.onStepStatusChanged(task, taskInfoHolder, false, getTaskState(), StepStatus.of("正在更新任务状态", CpaStepID.START_PUSH_CAPTURE_STEP), shouldNotify());
        // Every status report is followed by proceed; a false result stops the whole flow, and the
        // same report-then-proceed pattern repeats for every stage below.
        if (!proceed(stepCallback, task, taskInfoHolder, false)) {
            return false;
        }

        // The step is pushed with the current value and the target BoostStep, and the returned
        // value becomes the new current step.
        currentStep = TaskPushHelper.pushStep(task, cpaTaskInfo, currentStep, BoostStep.downloadApp);

        // isPushSuccess takes no arguments, so it is read straight after the push it refers to and
        // before any other push can run.
        if (TaskPushHelper.isPushSuccess()) {
            stepCallback.onStepStatusChanged(task, taskInfoHolder, false, getTaskState(), StepStatus.of("更新任务状态成功", CpaStepID.PUSH_CAPTURE_STEP_SUCCESS), shouldNotify());
            if (!proceed(stepCallback, task, taskInfoHolder, false)) {
                return false;
            }
        } else {
            stepCallback.onStepStatusChanged(task, taskInfoHolder, false, getTaskState(), StepStatus.failed("更新任务状态失败", CpaStepID.PUSH_CAPTURE_STEP_FAILURE), shouldNotify());
            // On a failed push, proceed is still called so the callback sees the failure, but its
            // result is discarded and the flow ends with false either way.
            proceed(stepCallback, task, taskInfoHolder, false);
            return false;
        }


        //2.由用户安装该应用
        stepCallback.onStepStatusChanged(task, taskInfoHolder, false, getTaskState(), StepStatus.of("正在更新任务状态", CpaStepID.START_PUSH_CAPTURE_STEP), shouldNotify());
        if (!proceed(stepCallback, task, taskInfoHolder, false)) {
            return false;
        }

        // Same push pattern as above, advancing to installApp.
        currentStep = TaskPushHelper.pushStep(task, cpaTaskInfo, currentStep, BoostStep.installApp);

        if (TaskPushHelper.isPushSuccess()) {
            stepCallback.onStepStatusChanged(task, taskInfoHolder, false, getTaskState(), StepStatus.of("更新任务状态成功", CpaStepID.PUSH_CAPTURE_STEP_SUCCESS), shouldNotify());
            if (!proceed(stepCallback, task, taskInfoHolder, false)) {
                return false;
            }
        } else {
            stepCallback.onStepStatusChanged(task, taskInfoHolder, false, getTaskState(), StepStatus.failed("更新任务状态失败", CpaStepID.PUSH_CAPTURE_STEP_FAILURE), shouldNotify());
            proceed(stepCallback, task, taskInfoHolder, false);
            return false;
        }


        //3.由用户运行该应用
        stepCallback.onStepStatusChanged(task, taskInfoHolder, false, getTaskState(), StepStatus.of("正在更新任务状态", CpaStepID.START_PUSH_CAPTURE_STEP), shouldNotify());
        if (!proceed(stepCallback, task, taskInfoHolder, false)) {
            return false;
        }

        // Same push pattern again, advancing to runApp; all three pushes must succeed before any
        // user input is collected.
        currentStep = TaskPushHelper.pushStep(task, cpaTaskInfo, currentStep, BoostStep.runApp);

        if (TaskPushHelper.isPushSuccess()) {
            stepCallback.onStepStatusChanged(task, taskInfoHolder, false, getTaskState(), StepStatus.of("更新任务状态成功", CpaStepID.PUSH_CAPTURE_STEP_SUCCESS), shouldNotify());
            if (!proceed(stepCallback, task, taskInfoHolder, false)) {
                return false;
            }
        } else {
            stepCallback.onStepStatusChanged(task, taskInfoHolder, false, getTaskState(), StepStatus.failed("更新任务状态失败", CpaStepID.PUSH_CAPTURE_STEP_FAILURE), shouldNotify());
            proceed(stepCallback, task, taskInfoHolder, false);
            return false;
        }


        //4.弹出一个截图上传界面/提交用户身份标识界面
        stepCallback.onStepStatusChanged(task, taskInfoHolder, false, getTaskState(), StepStatus.of("提交信息", CpaStepID.DIRECT_TO_COMPLETE_TASK_WITHOUT_CAPTURE), shouldNotify());

        // When the task requires neither screenshots nor identity, the capture step is pushed
        // directly and completion is submitted with no images and with empty strings for every
        // identity value.
        if (!cpaTaskInfo.isSubmitScreenshot() && !cpaTaskInfo.isSubmitIdentity()) {

            stepCallback.onStepStatusChanged(task, taskInfoHolder, false, getTaskState(), StepStatus.of("正在更新任务状态", CpaStepID.START_PUSH_CAPTURE_STEP), shouldNotify());
            if (!proceed(stepCallback, task, taskInfoHolder, false)) {
                return false;
            }
            currentStep = TaskPushHelper.pushStep(task, cpaTaskInfo, currentStep, BoostStep.capture);

            if (TaskPushHelper.isPushSuccess()) {
                stepCallback.onStepStatusChanged(task, taskInfoHolder, false, getTaskState(), StepStatus.of("更新任务状态成功", CpaStepID.PUSH_CAPTURE_STEP_SUCCESS), shouldNotify());
                if (!proceed(stepCallback, task, taskInfoHolder, false)) {
                    return false;
                }
            } else {
                stepCallback.onStepStatusChanged(task, taskInfoHolder, false, getTaskState(), StepStatus.failed("更新任务状态失败", CpaStepID.PUSH_CAPTURE_STEP_FAILURE), shouldNotify());
                proceed(stepCallback, task, taskInfoHolder, false);
                return false;
            }

            proceed(stepCallback, task, taskInfoHolder, false);

            stepCallback.onStepStatusChanged(task, taskInfoHolder, false, getTaskState(), StepStatus.of("直接完成任务", CpaStepID.DIRECT_TO_COMPLETE_TASK_WITHOUT_CAPTURE), shouldNotify());
            // Short-circuit evaluation means submitCompletion runs only when proceed allows it.
            return proceed(stepCallback, task, taskInfoHolder, false) &&
                    submitCompletion(taskInfoHolder, cpaTaskInfo, imagesSource, task, stepCallback, imageServerPaths);
        }
        // Holds the final outcome of the chosen branch; each chain stops at its first false stage
        // through &&.
        boolean shouldSubmit;
        // Identity only: no capture step is pushed on this path, and completion is sent with an
        // empty image list.
        if (cpaTaskInfo.isSubmitIdentity()&&!cpaTaskInfo.isSubmitScreenshot()) {
            shouldSubmit = waitForReady() && submitIdentities(taskInfoHolder, cpaTaskInfo, task, stepCallback) &&
                    submitCompletion(taskInfoHolder, cpaTaskInfo, imagesSource, task, stepCallback, imageServerPaths);
        }else if (!cpaTaskInfo.isSubmitIdentity()&&cpaTaskInfo.isSubmitScreenshot()){
            // Screenshots only: waits for every slot to be filled, then compresses, pushes the
            // capture step and uploads before submitting completion.
            shouldSubmit = waitForReady() && submitScreenshots(taskInfoHolder, cpaTaskInfo, imagesSource, task, stepCallback) &&
                    compressAndUploadCaptures(taskInfoHolder, cpaTaskInfo, imagesSource, task, stepCallback, imageServerPaths) &&
                    submitCompletion(taskInfoHolder, cpaTaskInfo, imagesSource, task, stepCallback, imageServerPaths);
        }
        else {
            // Reached only when both flags are true, because the neither case already returned;
            // for example, with identity and screenshots both required it runs identities,
            // screenshots, compress/upload and completion in that order.
            shouldSubmit = waitForReady() && submitIdentities(taskInfoHolder, cpaTaskInfo, task, stepCallback) &&
                    submitScreenshots(taskInfoHolder, cpaTaskInfo, imagesSource, task, stepCallback) &&
                    compressAndUploadCaptures(taskInfoHolder, cpaTaskInfo, imagesSource, task, stepCallback, imageServerPaths) &&
                    submitCompletion(taskInfoHolder, cpaTaskInfo, imagesSource, task, stepCallback, imageServerPaths);
        }



        return shouldSubmit;
    }

    /*
    图片空位
     */
    private int findFirstEmptyImage(List<String> paths, CpaTaskInfo cpa) {
        // With no paths, a task that requires images reports slot 0 as empty and a task that
        // requires none reports -1 (nothing to wait for).
        if (paths == null || paths.isEmpty()) {
            if (cpa.getCpaTaskSubmitStepsImageUrls() != null && cpa.getCpaTaskSubmitStepsImageUrls().size() != 0) {
                return 0;
            } else {
                return -1;
            }
        }

        // Returns the index of the first null or empty entry; for example ["a", "", "c"] gives 1
        // and ["a", "b"] gives -1. The list length is not compared with the number of required
        // images.
        for (int i = 0; i < paths.size(); i++) {
            if (TextUtils.isEmpty(paths.get(i))) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 等待界面可以进行操作
     */

    private boolean waitForReady() {
        // Polls every 200 ms while holding this object's monitor; wait releases the monitor during
        // the pause, and an interrupt is only printed, after which the loop keeps polling.
        while (!ActivityTracker.isTopActive() && isActive()) {
            synchronized (this) {
                try {
                    wait(200);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
        // Returns whether the task is still active, so callers can tell a stopped task from a
        // ready screen.
        return isActive();
    }

    /*
    是否提交截图
     */
    private boolean shouldSubmitScreenshot(CpaTaskInfo taskInfo) {
        return taskInfo.isSubmitScreenshot();
    }

    /*
    提交身份信息
     */
    private boolean submitIdentities(final TaskInfoHolder holder, CpaTaskInfo cpaTaskInfo, final Task task, final StepCallback<TaskInfoHolder, Boolean> callback) {
        // With no identity entries there is nothing to validate, so this stage passes at once.
        if (cpaTaskInfo.getCpaTaskSubmitIdentities() == null || cpaTaskInfo.getCpaTaskSubmitIdentities().size() == 0) {
            return true;
        }

        return runIdentityLoop(holder, cpaTaskInfo, task, callback);
    }

    /*
    只有手机号
    只有身份证号
    只有其他
    手机号和身份证
    手机号和其他
    身份证号和其他
    手机号,其他和身份证
     */
    // 输入状态: 0/1 为空, 2 格式错误, 3 正确; 其他身份标识 2 即为正确
    private boolean runIdentityLoop(final TaskInfoHolder holder, final CpaTaskInfo cpaTaskInfo, final Task task, final StepCallback<TaskInfoHolder, Boolean> callback) {
        // These entries are cleared in the shared EventBus before the input states are read.
        EventBus.getInstance().put("CPA_SUBMIT_PhONE", "");
        EventBus.getInstance().put("CPA_SUBMIT_IDENTITIES", "");
        EventBus.getInstance().put("CPA_SUBMIT_OTHER", "");
        // A value of -1 means the task did not request that identity type; otherwise it holds the
        // input state copied from CpaInputStepView.
        int phone = -1, identity = -1, other = -1;
        boolean compress = false;
        // Each entry is a JSON string whose IdentityType selects phone (1), identity number (2) or
        // other (3). An entry that fails to parse is skipped, and other type values leave all
        // three at -1.
        for (int i = 0; i < cpaTaskInfo.getCpaTaskSubmitIdentities().size(); i++) {
            try {
                JSONObject jsonObject = new JSONObject((String) cpaTaskInfo.getCpaTaskSubmitIdentities().get(i));
                int CpaIdentityType = jsonObject.getInt("IdentityType");
                if (CpaIdentityType == 1) {
                    phone = CpaInputStepView.phoneState;
                } else if (CpaIdentityType == 2) {
                    identity = CpaInputStepView.identityState;
                } else if (CpaIdentityType == 3) {
                    other = CpaInputStepView.otherState;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // One branch below matches each combination of requested types. When no recognised type
        // was found, all three stay -1, no branch runs, and the upload-ready status is reported
        // directly.
        if (phone==-1 && identity==-1&&other!=-1) {//只有其他
            // Exits when the other field reaches 2 or the task stops; an empty value (0 or 1) is
            // reported and may end the flow through proceed.
            while (other != 2 && isActive()) {
                if (other == 0 || other == 1) {
                    callback.onStepStatusChanged(task, holder, compress, getTaskState(), StepStatus.failed("其他身份标识不能为空", CpaStepID.DISABLE_NULL_OTHER), shouldNotify());
                    if (!proceed(callback, task, holder, compress)) {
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


        if (phone==-1 && identity!=-1&&other==-1) {//只有身份证号
            // For the identity number, both an empty value (0 or 1) and a malformed value (2) are
            // reported, each with its own CpaStepID, until the state reaches 3.
            while (identity != 3 && isActive()) {
                if (identity == 0 || identity == 1) {
                    callback.onStepStatusChanged(task, holder, compress, getTaskState(), StepStatus.failed("身份证号为空", CpaStepID.DISABLE_NULL_IDENTITY), shouldNotify());
                    if (!proceed(callback, task, holder, compress)) {
                        return false;
                    }
                }

                if (identity == 2) {
                    callback.onStepStatusChanged(task, holder, compress, getTaskState(), StepStatus.failed("输入正确的身份证号", CpaStepID.DISABLE_INCORRECT_IDENTITY), shouldNotify());
                    if (!proceed(callback, task, holder, compress)) {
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

        if (phone!=-1 && identity==-1&&other==-1) {//只有手机号
            // Same checks as for the identity number, applied to the phone state with the
            // phone-specific step IDs.
            while (phone != 3 && isActive()) {
                if (phone == 0 || phone == 1) {
                    callback.onStepStatusChanged(task, holder, compress, getTaskState(), StepStatus.failed("手机号为空", CpaStepID.DISABLE_NULL_PHONE), shouldNotify());
                    if (!proceed(callback, task, holder, compress)) {
                        return false;
                    }
                }

                if (phone == 2) {
                    callback.onStepStatusChanged(task, holder, compress, getTaskState(), StepStatus.failed("输入正确的手机号", CpaStepID.DISABLE_INCORRECT_PHONE), shouldNotify());
                    if (!proceed(callback, task, holder, compress)) {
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

        if (phone==-1 && identity!=-1&&other!=-1) {//只有身份证和其他
            // The other field is checked only once the identity number is valid, so a single
            // problem is reported at a time, identity first.
            while (!(identity == 3 && other == 2) && isActive()) {
                if (identity == 0 || identity == 1) {
                    callback.onStepStatusChanged(task, holder, compress, getTaskState(), StepStatus.failed("身份证号为空", CpaStepID.DISABLE_NULL_IDENTITY), shouldNotify());
                    if (!proceed(callback, task, holder, compress)) {
                        return false;
                    }
                }

                if (identity == 2) {
                    callback.onStepStatusChanged(task, holder, compress, getTaskState(), StepStatus.failed("输入正确的身份证号", CpaStepID.DISABLE_INCORRECT_IDENTITY), shouldNotify());
                    if (!proceed(callback, task, holder, compress)) {
                        return false;
                    }
                }

                if (identity == 3) {
                    if (other == 0 || other == 1) {
                        callback.onStepStatusChanged(task, holder, compress, getTaskState(), StepStatus.failed("其他身份标识不能为空", CpaStepID.DISABLE_NULL_OTHER), shouldNotify());
                        if (!proceed(callback, task, holder, compress)) {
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

        if (phone!=-1 && identity!=-1&&other==-1) {//只有手机号和身份证号
            // Priority is phone first, then identity number; identity errors are reported only
            // while the phone state is 3.
            while (!(phone == 3 && identity == 3)&& isActive()) {
                if (phone == 0 || phone == 1) {
                    callback.onStepStatusChanged(task, holder, compress, getTaskState(), StepStatus.failed("手机号为空", CpaStepID.DISABLE_NULL_PHONE), shouldNotify());
                    if (!proceed(callback, task, holder, compress)) {
                        return false;
                    }

                }
                if (phone == 2) {
                    callback.onStepStatusChanged(task, holder, compress, getTaskState(), StepStatus.failed("输入正确的手机号", CpaStepID.DISABLE_INCORRECT_PHONE), shouldNotify());
                    if (!proceed(callback, task, holder, compress)) {
                        return false;
                    }
                }

                if (phone == 3) {
                    if (identity == 0 || identity == 1) {
                        callback.onStepStatusChanged(task, holder, compress, getTaskState(), StepStatus.failed("身份证号为空", CpaStepID.DISABLE_NULL_IDENTITY), shouldNotify());
                        if (!proceed(callback, task, holder, compress)) {
                            return false;
                        }
                    }

                    if (identity == 2) {
                        callback.onStepStatusChanged(task, holder, compress, getTaskState(), StepStatus.failed("输入正确的身份证号", CpaStepID.DISABLE_INCORRECT_IDENTITY), shouldNotify());
                        if (!proceed(callback, task, holder, compress)) {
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

        if (phone!=-1 && identity==-1&&other!=-1) {//只有手机号和其他
            // Priority is phone first, then the other field; the other field is checked only once
            // the phone is valid.
            while (!(phone == 3 && other == 2) && isActive()) {
                if (phone == 0 || phone == 1) {
                    callback.onStepStatusChanged(task, holder, compress, getTaskState(), StepStatus.failed("手机号为空", CpaStepID.DISABLE_NULL_PHONE), shouldNotify());
                    if (!proceed(callback, task, holder, compress)) {
                        return false;
                    }
                }
                if (phone == 2) {
                    callback.onStepStatusChanged(task, holder, compress, getTaskState(), StepStatus.failed("输入正确的手机号", CpaStepID.DISABLE_INCORRECT_PHONE), shouldNotify());
                    if (!proceed(callback, task, holder, compress)) {
                        return false;
                    }
                }
                if (phone == 3) {
                    if (other == 0 || other == 1) {
                        callback.onStepStatusChanged(task, holder, compress, getTaskState(), StepStatus.failed("其他身份标识不能为空", CpaStepID.DISABLE_NULL_OTHER), shouldNotify());
                        if (!proceed(callback, task, holder, compress)) {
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

        if (phone!=-1 && identity!=-1 && other!=-1) {//同时输入
            // Checks cascade phone → identity → other. For example, phone=3, identity=2, other=0
            // reports only the malformed identity number; the empty other field is reported only
            // after identity reaches 3.
            while ((!(phone == 3 && identity == 3 &&other == 2))&& isActive()) {//检查手机号
                if (phone == 0 || phone == 1) {
                    callback.onStepStatusChanged(task, holder, compress, getTaskState(), StepStatus.failed("手机号为空", CpaStepID.DISABLE_NULL_PHONE), shouldNotify());
                    if (!proceed(callback, task, holder, compress)) {
                        return false;
                    }
                }
                if (phone == 2) {
                    callback.onStepStatusChanged(task, holder, compress, getTaskState(), StepStatus.failed("输入正确的手机号", CpaStepID.DISABLE_INCORRECT_PHONE), shouldNotify());
                    if (!proceed(callback, task, holder, compress)) {
                        return false;
                    }
                }
                if (phone == 3) {//检查身份证号
                    if (identity == 0 || identity == 1) {
                        callback.onStepStatusChanged(task, holder, compress, getTaskState(), StepStatus.failed("身份证号为空", CpaStepID.DISABLE_NULL_IDENTITY), shouldNotify());
                        if (!proceed(callback, task, holder, compress)) {
                            return false;
                        }
                    }
                    if (identity == 2) {
                        callback.onStepStatusChanged(task, holder, compress, getTaskState(), StepStatus.failed("输入正确的身份证号", CpaStepID.DISABLE_INCORRECT_IDENTITY), shouldNotify());
                        if (!proceed(callback, task, holder, compress)) {
                            return false;
                        }
                    }
                    if (identity == 3) {//检查其他
                        if (other == 0 || other == 1) {
                            callback.onStepStatusChanged(task, holder, compress, getTaskState(), StepStatus.failed("其他身份标识不能为空", CpaStepID.DISABLE_NULL_OTHER), shouldNotify());
                            if (!proceed(callback, task, holder, compress)) {
                                return false;
                            }
                        }
                    }
                }
                // In this branch the 200 ms pause is inside the loop, so each failed check is
                // followed by a pause before the next pass.
                synchronized (this) {
                    try {
                        wait(200);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        // Reached once the selected branch exits, whether because the inputs are valid or because
        // the task stopped; the proceed result decides whether the next stage runs.
        callback.onStepStatusChanged(task, holder, compress, getTaskState(), StepStatus.of("当前可上传信息", CpaStepID.ENABLE_UPLOAD_INFORMATION), shouldNotify());
        return proceed(callback, task, holder, compress);
    }

    /*
    提交截图
     */
    private boolean submitScreenshots(TaskInfoHolder holder, CpaTaskInfo cpaTaskInfo, TextListSource imagesSource, Task task, StepCallback<TaskInfoHolder, Boolean> callback) {
        // A task with no required screenshot URLs has nothing to wait for, so this stage passes at
        // once.
        if (cpaTaskInfo.getCpaTaskSubmitStepsImageUrls() == null || cpaTaskInfo.getCpaTaskSubmitStepsImageUrls().size() == 0) {
            return true;
        }
        return waitForCaptures(holder, cpaTaskInfo, imagesSource, task, callback);
    }

    /*
    等待所有截图就位
     */
    private boolean waitForCaptures(TaskInfoHolder holder, CpaTaskInfo cpaTaskInfo, TextListSource imagesSource, Task task, StepCallback<TaskInfoHolder, Boolean> callback) {
        // Remembers the empty slot reported last, so a status is sent only when the first empty
        // index changes. For example, the indices 0, 0, 1 across three polls produce reports on
        // the first and third poll only.
        int lastReportedEmpty = -1;
        while (true) {
            int firstEmpty = findFirstEmptyImage(imagesSource.getValues(), cpaTaskInfo);
            // -1 means no empty slot is left (or none is required), so waiting ends.
            if (firstEmpty == -1) {
                break;
            }
            if (!isActive()) {
                break;
            }
            if (lastReportedEmpty != firstEmpty) {
                callback.onStepStatusChanged(task, holder, false, getTaskState(), StepStatus.failed("提交信息", CpaStepID.DISABLE_UPLOAD_CAPTURE), shouldNotify());
                if (!proceed(callback, task, holder, false)) {
                    return false;
                }
            }

            synchronized (this) {
                try {
                    wait(200);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            lastReportedEmpty = firstEmpty;
        }
        // If the loop ended because the task stopped, this returns false instead of reporting that
        // upload can start.
        if (!isActive()) {
            return false;
        }

        callback.onStepStatusChanged(task, holder, false, getTaskState(), StepStatus.of("正在准备截图上传", CpaStepID.ENABLE_UPLOAD_CAPTURE), shouldNotify());
        return proceed(callback, task, holder, false);
    }

    public void onSetupListeners(Task task, TaskInfoHolder param, Boolean state, TaskState taskState) {
        // The base setup runs first; the upload and boost base URLs are then registered with
        // ApiClient, and the uploads below go to getUploadUrl.
        super.onSetup(task, param, state, taskState);
        ApiClient.addBaseUrl(ApiUrls.getUploadUrl());
        ApiClient.addBaseUrl(ApiUrls.getAsoBoostUrl());
    }

    /*
    压缩图片上传
     */
    private boolean compressAndUploadCaptures(final TaskInfoHolder holder, CpaTaskInfo cpaTaskInfo, final TextListSource imagesSource, final Task task, final StepCallback<TaskInfoHolder, Boolean> callback, List<String> imageServerPaths) {
        if (!isActive()) {
            return false;
        }

        // Cleared so that a repeated run does not keep server paths from an earlier attempt.
        imageServerPaths.clear();
        callback.onStepStatusChanged(task, holder, false, getTaskState(), StepStatus.of("开始压缩截图", CpaStepID.COMPRESS_CAPTURE), shouldNotify());
        if (!proceed(callback, task, holder, false)) {
            return false;
        }

        // compressImages leaves out images that fail to compress, so a shorter result list is how
        // failures are detected here.
        List<String> compressedPaths = compressImages(holder, imagesSource.getValues(), task, callback);

        // For example, three required images with two compressed successfully gives 2 < 3, which
        // reports a compression failure and stops the flow.
        if (compressedPaths.size() < cpaTaskInfo.getCpaTaskSubmitStepsImageUrls().size()) {
            callback.onStepStatusChanged(task, holder, false, getTaskState(), StepStatus.failed("截图压缩失败，请检查图片", CpaStepID.COMPRESS_CAPTURE_FAILURE), shouldNotify());
            proceed(callback, task, holder, false);
            return false;
        } else {
            callback.onStepStatusChanged(task, holder, false, getTaskState(), StepStatus.of("截图压缩完成", CpaStepID.COMPRESS_CAPTURE_SUCCESS), shouldNotify());
            if (!proceed(callback, task, holder, false)) {
                return false;
            }
        }

        callback.onStepStatusChanged(task, holder, false, getTaskState(), StepStatus.of("正在更新任务状态", CpaStepID.START_PUSH_CAPTURE_STEP), shouldNotify());
        if (!proceed(callback, task, holder, false)) {
            return false;
        }

        // The capture step is pushed after compression succeeds and before any file is uploaded,
        // so a failed push means no upload starts.
        currentStep = TaskPushHelper.pushStep(task, cpaTaskInfo, currentStep, BoostStep.capture);
        if (TaskPushHelper.isPushSuccess()) {
            callback.onStepStatusChanged(task, holder, false, getTaskState(), StepStatus.of("更新任务状态成功", CpaStepID.PUSH_CAPTURE_STEP_SUCCESS), shouldNotify());
            if (!proceed(callback, task, holder, false)) {
                return false;
            }
        } else {
            callback.onStepStatusChanged(task, holder, false, getTaskState(), StepStatus.failed("更新任务状态失败", CpaStepID.PUSH_CAPTURE_STEP_FAILURE), shouldNotify());
            proceed(callback, task, holder, false);
            return false;
        }

        // Holds the 1-based number of the file being uploaded, used in the failure message; if the
        // third file fails, the message reads 上传第3张截图失败.
        int uploaded = 0;
        for (String path : compressedPaths) {
            // An empty path ends the loop, and the files after it are not uploaded.
            if (TextUtils.isEmpty(path)){
                break;
            }
            if (!isActive()) {
                return false;
            }

            uploaded++;

            try {
                File file = new File(path);
                // Each compressed file is sent as a multipart body with two fixed parameters;
                // execute returns the response directly, so the upload runs on the calling thread.
                ApiResponse response = ApiClient.request(ApiUrls.getUploadUrl())
                        .setBody(MultipartBody.create()
                                .addFile("file", file)
                                .addParam("ProjectName", "MagicCubeSDK")
                                .addParam("ModuleName", "CPA")
                                .build())
                        .setUrl(ApiUrls.getUploadUrl())
                        .execute(String.class, String.class);

                if (response != null && response.isSuccessful()) {
                    // The response data is appended as-is to the file server base URL, with no
                    // separator added, to form the path kept for completion.
                    String urlTail = (String) response.getData();
                    String serverPath = ApiUrls.getFileServerUrl() + urlTail;
                    imageServerPaths.add(serverPath);
                } else {
                    // On an unsuccessful response, the failure is reported without calling proceed
                    // and the stage returns false.
                    callback.onStepStatusChanged(task, holder, false, getTaskState(), StepStatus.failed(String.format("上传第%s张截图失败", uploaded), CpaStepID.UPLOAD_CAPTURE_FAILURE), shouldNotify());
                    return false;
                }

            } catch (Exception e) {
                // Any exception during an upload ends the stage with false, and no status is sent
                // to the callback.
                e.printStackTrace();
                return false;
            }
        }

        callback.onStepStatusChanged(task, holder, false, getTaskState(), StepStatus.of(String.format("提交信息成功", uploaded), CpaStepID.UPLOAD_CAPTURE_SUCCESS), shouldNotify());
        return proceed(callback, task, holder, false);

    }

    private String getCachePath(String src) {
        // The output keeps only the source file name and places it in the app's files directory;
        // for example, /sdcard/DCIM/x.jpg maps to <filesDir>/x.jpg, so two sources with the same
        // name map to the same output file.
        File file = new File(src);
        File dir = ActivityTracker.getApplicationContext().getFilesDir();
        return new File(dir, file.getName()).getPath();
    }

    private List<String> compressImages(TaskInfoHolder holder, List<String> paths, Task task, StepCallback<TaskInfoHolder, Boolean> callback) {
        List<String> compressedPaths = new ArrayList<>();
        // A null list produces an empty result, which the size check in compressAndUploadCaptures
        // then treats as a compression failure whenever images are required.
        if (paths == null) {
            return compressedPaths;
        }

        for (String path : paths) {
            String outPath = getCachePath(path);
            // Only paths for which compressToFile returns true are kept, in source order; a failed
            // image is dropped rather than left as a gap.
            if (BitmapUtils.compressToFile(path, 480, 800, 80, outPath)) {
                compressedPaths.add(outPath);
            }
        }
        return compressedPaths;
    }

    /*
    提交任务
     */
    private boolean submitCompletion(TaskInfoHolder holder, CpaTaskInfo cpaTaskInfo, TextListSource imagesSource, Task task, StepCallback<TaskInfoHolder, Boolean> callback, List<String> imageServerPaths) {
        // Stays false unless a non-null result reports success, so an exception anywhere in the
        // try block ends as a failure report.
        boolean rc = false;
        try {
            callback.onStepStatusChanged(task, holder, false, getTaskState(), StepStatus.of("正在更新任务状态", CpaStepID.START_PUSH_COMPLETE), shouldNotify());
            if (!proceed(callback, task, holder, false)) {
                return false;
            }
            // These flags record which identity types the task requests, parsed the same way as in
            // runIdentityLoop, and decide which input values are sent.
            boolean phone = false;
            boolean identity = false;
            boolean other = false;
            for (int i = 0; i < cpaTaskInfo.getCpaTaskSubmitIdentities().size(); i++) {
                try {
                    JSONObject jsonObject = new JSONObject((String) cpaTaskInfo.getCpaTaskSubmitIdentities().get(i));
                    int CpaIdentityType = jsonObject.getInt("IdentityType");
                    if (CpaIdentityType == 1) {
                        phone = true;
                    }
                    if (CpaIdentityType == 2) {
                        identity = true;
                    }
                    if (CpaIdentityType == 3) {
                        other = true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            TaskResponseResult taskResponseResult = null;
            // Each requested type sends its value from CpaInputStepView, and each type not
            // requested sends an empty string. For example, phone plus other sends (id, paths,
            // phoneNumber, "", otherText).
            if (phone == true && identity == true && other == true) {
                taskResponseResult = TaskPushHelper.submitComplete(cpaTaskInfo.getId(), imageServerPaths, CpaInputStepView.phoneNumber, CpaInputStepView.identityNumber, CpaInputStepView.otherText);
            } else if (phone == true && identity == false && other == true) {
                taskResponseResult = TaskPushHelper.submitComplete(cpaTaskInfo.getId(), imageServerPaths, CpaInputStepView.phoneNumber, "", CpaInputStepView.otherText);
            } else if (phone == true && identity == true && other == false) {
                taskResponseResult = TaskPushHelper.submitComplete(cpaTaskInfo.getId(), imageServerPaths, CpaInputStepView.phoneNumber, CpaInputStepView.identityNumber, "");
            } else if (phone == true && identity == false && other == false) {
                taskResponseResult = TaskPushHelper.submitComplete(cpaTaskInfo.getId(), imageServerPaths, CpaInputStepView.phoneNumber, "", "");
            } else if (phone == false && identity == true && other == true) {
                taskResponseResult = TaskPushHelper.submitComplete(cpaTaskInfo.getId(), imageServerPaths, "", CpaInputStepView.identityNumber, CpaInputStepView.otherText);
            } else if (phone == false && identity == false && other == true) {
                taskResponseResult = TaskPushHelper.submitComplete(cpaTaskInfo.getId(), imageServerPaths, "", "", CpaInputStepView.otherText);
            } else if (phone == false && identity == true && other == false) {
                taskResponseResult = TaskPushHelper.submitComplete(cpaTaskInfo.getId(), imageServerPaths, "", CpaInputStepView.identityNumber, "");
            } else if (phone == false && identity == false && other == false) {
                taskResponseResult = TaskPushHelper.submitComplete(cpaTaskInfo.getId(), imageServerPaths, "", "", "");
            }
            if (taskResponseResult != null) {
                // The full result is logged at error level whether or not it reports success.
                LogUtil.error(taskResponseResult.toString());
            }
                // A null result counts as failure, just like one whose isSuccess is false.
                rc = taskResponseResult != null && taskResponseResult.isSuccess();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (rc) {
            callback.onStepStatusChanged(task, holder, false, getTaskState(), StepStatus.of("更新任务状态成功", CpaStepID.PUSH_COMPLETE_SUCCESS), shouldNotify());
            // On success, the result of proceed becomes the result of the whole flow.
            return proceed(callback, task, holder, false);
        } else {
            callback.onStepStatusChanged(task, holder, false, getTaskState(), StepStatus.failed("更新任务状态失败,任务停止", CpaStepID.PUSH_COMPLETE_FAILURE), shouldNotify());
            // On failure, proceed still lets the callback see the failure, but the flow returns
            // false regardless of its answer.
            proceed(callback, task, holder, false);
            return false;
        }
    }

    /**************************** Task Param Conversion Begin **************************/

    protected boolean unboxBoolean(Boolean value) {
        // Null is treated as false, so a missing result never counts as success.
        return value != null && value.booleanValue();
    }

    protected boolean isSkipped(TaskInfoHolder param, Boolean state) {
        // In this class no state is ever skipped; the method is protected and non-final, so
        // subclasses can change that.
        return false;
    }
    /**************************** Task Param Conversion End **************************/

}
