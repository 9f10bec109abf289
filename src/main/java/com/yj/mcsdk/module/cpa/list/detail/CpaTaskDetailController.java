/*
 * Runs the step chain behind a CPA task detail screen and mirrors its progress on the screen's
 * start button and on a floating tips window. bindTask builds one of four TaskManager chains. The
 * choice depends on the task's initial-steps mode and on a package name parsed from its first
 * initial step. Each chain checks permissions and applies for the task, pauses after a successful
 * apply, and is later started or resumed by events on an EventBus topic tied to that mode.
 * Listeners record the current step, which isPastInitialStep and canSubmitInfo read to pick labels
 * and actions. destroy stops the chain and starts a release chain, and bindTask must run before
 * start or destroy.
 */
package com.yj.mcsdk.module.cpa.list.detail;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.yj.mcsdk.R;
import com.yj.mcsdk.SDKManager;
import com.yj.mcsdk.TaskApiClient;
import com.yj.mcsdk.base.BaseActivity;
import com.yj.mcsdk.dialog.CpaNoticeDialog;
import com.yj.mcsdk.dialog.NoticeDialog;
import com.yj.mcsdk.floating.FloatingWindow;
import com.yj.mcsdk.image.loader.ImageLoader;
import com.yj.mcsdk.manager.ActivityTracker;
import com.yj.mcsdk.manager.TaskExecutor;
import com.yj.mcsdk.manager.ThemeStyleManager;
import com.yj.mcsdk.module.ad.AdInfo;
import com.yj.mcsdk.module.ad.WebViewActivity;
import com.yj.mcsdk.module.aso.list.AsoTaskInfoImpl;
import com.yj.mcsdk.module.aso.list.detail.task.TextListSource;
import com.yj.mcsdk.module.cpa.CpaTaskInfo;
import com.yj.mcsdk.module.cpa.CpaTaskInfoImpl;
import com.yj.mcsdk.module.cpa.list.detail.task.AppInstallAction;
import com.yj.mcsdk.module.cpa.list.detail.task.AppInstallAction2;
import com.yj.mcsdk.module.cpa.list.detail.task.CpaActionStep;
import com.yj.mcsdk.module.cpa.list.detail.task.CpaAppTaskAction;
import com.yj.mcsdk.module.cpa.list.detail.task.CpaApplyAction;
import com.yj.mcsdk.module.cpa.list.detail.task.CpaCaptureAction;
import com.yj.mcsdk.module.cpa.list.detail.task.CpaConnectionAction;
import com.yj.mcsdk.module.cpa.list.detail.task.CpaFinishAction;
import com.yj.mcsdk.module.cpa.list.detail.task.CpaRefreshAction;
import com.yj.mcsdk.module.cpa.list.detail.task.CpaStepID;
import com.yj.mcsdk.module.cpa.list.detail.task.CpaSubmitTask;
import com.yj.mcsdk.module.cpa.list.detail.task.CpaSubmitTask2;
import com.yj.mcsdk.module.cpa.list.detail.task.CpaTaskData;
import com.yj.mcsdk.module.cpa.list.detail.task.PermissionCheckAction;
import com.yj.mcsdk.module.cpa.list.detail.task.PermissionState;
import com.yj.mcsdk.module.cpa.list.launch.CpaDetailLaunchAction;
import com.yj.mcsdk.task.StepCallback;
import com.yj.mcsdk.task.StepStatus;
import com.yj.mcsdk.task.Task;
import com.yj.mcsdk.task.TaskListener;
import com.yj.mcsdk.task.TaskManager;
import com.yj.mcsdk.task.TaskState;
import com.yj.mcsdk.util.DeviceInfoUtils;
import com.yj.mcsdk.util.EventBus;
import com.yj.mcsdk.util.LogUtil;
import com.yj.mcsdk.util.ToastHelper;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class CpaTaskDetailController {
    /**
     * Screen that owns the start button and hosts the dialogs; the completion, expiry and ad
     * dialogs all finish it when dismissed.
     */
    private Activity activity;
    /**
     * Handed unchanged to CpaConnectionAction or CpaCaptureAction, depending on which chain the
     * mode builds.
     */
    private TextListSource flowListener;
    private CpaTaskInfo taskInfo;
    /**
     * Chain built by the last startFlow call; it stays null when the initial-steps mode is not 1,
     * 2 or 3, and then start does nothing and destroy only detaches the window.
     */
    private Task taskFlow;
    /**
     * Looked up in bindTask only after the chain is built; every listener rewrites its label to
     * show the current stage.
     */
    private Button actionButton;
    /**
     * Last step number reported to onStepStart, 0 until a step starts; compared with CpaActionStep
     * codes to choose labels, release actions and whether an event starts or resumes the chain.
     */
    private int currentStep;
    private FloatingWindow floatingWindow;
    /**
     * Icon and text views inside the floating window, filled when the app store is reported as
     * running.
     */
    private ImageView iconView;
    private TextView tipsText;

    /**
     * Read from the first initial step's JSON; it stays null when parsing fails, which sends mode
     * 3 to startFlowStep3Direct.
     */
    private String packageName;
    /**
     * Keyed by CpaStepID and used only as a filter. onStepStatusChanged relabels the button with
     * the status name when the entry for its ID is non-empty. It leaves the label unchanged for
     * empty entries and for IDs with no entry, for which SparseArray.get returns null.
     */
    private SparseArray<String> stepMessages = new SparseArray<>();

    /**
     * Reads taskInfo for the task name, so it can only run after bindTask has assigned taskInfo.
     * Texts built with String.format get the name substituted once here, while entries stored as
     * "%s" stay unformatted and only count as non-empty.
     */
    private void initStepMessages() {
        stepMessages.put(CpaStepID.ERROR, "");
        stepMessages.put(CpaStepID.REQUEST_USAGE, "正在申请应用查看使用情况权限");
        stepMessages.put(CpaStepID.REQUEST_USAGE_SUCCESS, "申请应用查看使用情况权限成功");
        stepMessages.put(CpaStepID.REQUEST_FLOATING, "正在申请悬浮窗权限");
        stepMessages.put(CpaStepID.REQUEST_FLOATING_SUCCESS, "申请悬浮窗权限成功");
        stepMessages.put(CpaStepID.REQUEST_EXTERNAL_STORAGE, "正在申请读写外存储权限");
        stepMessages.put(CpaStepID.REQUEST_EXTERNAL_STORAGE_SUCCESS, "申请读写外存储权限成功");


        stepMessages.put(CpaStepID.APPLY_TASK, "任务申请中......");
        stepMessages.put(CpaStepID.APPLY_TASK_SUCCESS, "申请任务成功");
        stepMessages.put(CpaStepID.PUSH_TASK_STATE_FAILURE, "");

        stepMessages.put(CpaStepID.CHECK_TARGET_APP_RUNNING_CONDITION, String.format("", taskInfo.getTaskName()));
        stepMessages.put(CpaStepID.TARGET_APP_IS_RUNNING, String.format("%s已经打开", taskInfo.getTaskName()));
        stepMessages.put(CpaStepID.START_PUSH_APP_RUNNING_STEP, "");
        stepMessages.put(CpaStepID.PUSH_APP_RUNNING_STEP_SUCCESS, "");
        stepMessages.put(CpaStepID.COUNT_APP_RUNNING_TIME, "%s");
        stepMessages.put(CpaStepID.APP_RUNNING_COMPLETE, "运行任务已完成");


        stepMessages.put(CpaStepID.CHECK_APP_STORE_INSTALL_CONDITION, "正在检查应用商城是否安装");
        stepMessages.put(CpaStepID.DOWNLOAD_APP_STORE, "开始下载应用商城");
        stepMessages.put(CpaStepID.DOWNLOAD_APP_STORE_SUCCESS, "应用商城下载成功");
        stepMessages.put(CpaStepID.START_INSTALL_APP_STORE, "正在安装应用商城");
        stepMessages.put(CpaStepID.INSTALL_APP_STORE_SUCCESS, "已经安装应用商城");


        stepMessages.put(CpaStepID.CHECK_APP_STORE_RUNNING_CONDITION, "正在检查应用商城的运行状况");
        stepMessages.put(CpaStepID.LAUNCH_APP_STORE, "正在打开应用商城");
        stepMessages.put(CpaStepID.APP_STORE_RUNNING, "已经进入应用商城");
        stepMessages.put(CpaStepID.START_PUSH_APP_STORE_RUNNING, "");
        stepMessages.put(CpaStepID.PUSH_APP_STORE_RUNNING_SUCCESS, "");


        stepMessages.put(CpaStepID.CHECK_TARGET_APP_INSTALL_CONDITION, "");
        stepMessages.put(CpaStepID.TARGET_APP_INSTALLED, String.format("%s已安装成功", taskInfo.getTaskName()));
        stepMessages.put(CpaStepID.START_PUSH_TARGET_APP_DOWNLOAD_STEP, "");
        stepMessages.put(CpaStepID.PUSH_TARGET_APP_DOWNLOAD_STEP_SUCCESS, "");
        stepMessages.put(CpaStepID.START_PUSH_TARGET_APP_INSTALLED, "");
        stepMessages.put(CpaStepID.PUSH_TARGET_APP_INSTALLED_SUCCESS, "");


        stepMessages.put(CpaStepID.UNINSTALL_TARGET_APP, "正在卸载已经存在的任务软件");
        stepMessages.put(CpaStepID.UNINSTALL_TARGET_APP_SUCCESS, "卸载完成, 点击继续");


        stepMessages.put(CpaStepID.ENABLE_UPLOAD_CAPTURE, "正在准备截图上传");
        stepMessages.put(CpaStepID.DISABLE_UPLOAD_CAPTURE, "截图数量不足");
        stepMessages.put(CpaStepID.COMPRESS_CAPTURE, "");
        stepMessages.put(CpaStepID.COMPRESS_CAPTURE_SUCCESS, "");
        stepMessages.put(CpaStepID.COMPRESS_CAPTURE_FAILURE, "截图压缩失败，请检查图片");
        stepMessages.put(CpaStepID.START_PUSH_CAPTURE_STEP, "");
        stepMessages.put(CpaStepID.PUSH_CAPTURE_STEP_SUCCESS, "");
        stepMessages.put(CpaStepID.PUSH_CAPTURE_STEP_FAILURE, "");

        stepMessages.put(CpaStepID.UPLOAD_CAPTURE_SUCCESS, "%s");
        stepMessages.put(CpaStepID.UPLOAD_CAPTURE_FAILURE, "%s");

        stepMessages.put(CpaStepID.START_PUSH_COMPLETE, "");
        stepMessages.put(CpaStepID.PUSH_COMPLETE_SUCCESS, "");
        stepMessages.put(CpaStepID.PUSH_COMPLETE_FAILURE, "更新任务状态失败,任务停止");

        stepMessages.put(CpaStepID.DIRECT_TO_COMPLETE_TASK_WITHOUT_CAPTURE, "");
    }

    /**
     * True once the permission check and the apply step have both started.
     */
    boolean isPastInitialStep() {
        // Read by destroy to decide whether the release chain also runs CpaFinishAction. The event
        // handlers of mode 1, mode 2 and mode 3 without a package use it to choose between
        // resuming and asking the user to apply first.
        return currentStep >= CpaActionStep.TASK_APPLY.code;
    }

    //是否可以提交信息
    boolean canSubmitInfo() {
        // True after the RUN_APP step when the task needs screenshots, or when it needs identity
        // info but no screenshots. For example, identity only at a step past RUN_APP gives true,
        // while neither requirement gives false at any step. Mode 1 and mode 3 with a package use
        // it to label the button on pause.
        if (taskInfo.isSubmitScreenshot() && (currentStep > CpaActionStep.RUN_APP.code && taskInfo.isSubmitScreenshot())) {
            return true;
        } else if (!taskInfo.isSubmitScreenshot() && taskInfo.isSubmitIdentity() && currentStep > CpaActionStep.RUN_APP.code) {
            return true;
        }

        return false;
    }

    //是否可以继续任务
    boolean canContinueTask() {
        // Same rule as canSubmitInfo with the apply step as threshold instead of RUN_APP, so for
        // the same task it turns true at an earlier step.
        if (taskInfo.isSubmitScreenshot() && (currentStep > CpaActionStep.TASK_APPLY.code && taskInfo.isSubmitScreenshot())) {
            return true;
        } else if (!taskInfo.isSubmitScreenshot() && taskInfo.isSubmitIdentity() && currentStep > CpaActionStep.TASK_APPLY.code) {
            return true;
        }

        return false;
    }

    void bindTask(Activity activity, CpaTaskInfo taskInfo, TextListSource flowListener) {
        this.activity = activity;
        this.taskInfo = taskInfo;
        this.flowListener = flowListener;
        initStepMessages();

        try {
            // The first initial step is cast to String and parsed as JSON; malformed JSON or a
            // missing PackageName key throws JSONException, which is only printed and leaves
            // packageName null.
            packageName = new JSONObject((String) taskInfo.getCpaTaskInitialSteps().get(0)).getString("PackageName");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Mode 3 splits on the package name: null or empty goes to the chain without install
        // steps, anything else to the chain with AppInstallAction2. Any other mode builds no chain
        // and subscribes to no event.
        if (taskInfo.getInitialSteps() == 1) {
            startFlowStep1();
        } else if (taskInfo.getInitialSteps() == 2) {
            startFlowStep2();
        } else if (taskInfo.getInitialSteps() == 3 && TextUtils.isEmpty(packageName)) {
            startFlowStep3Direct();
        } else if (taskInfo.getInitialSteps() == 3 && !TextUtils.isEmpty(packageName)) {
            startFlowStep3WithPackage();
        }

        // The chain built above is only started later, by start or by an EventBus event, and its
        // callbacks read actionButton and floatingWindow, which are assigned from here on, so
        // nothing should start it before bindTask returns.
        actionButton = activity.findViewById(R.id.btnStart);

        // Placed at x 0 and three quarters of the screen height from the top; on a 1920-pixel-high
        // screen that is 1920 * 3 / 4 = 1440, computed in integer arithmetic.
        floatingWindow = FloatingWindow.create(0, DeviceInfoUtils.getScreenHeight() * 3 / 4, Gravity.TOP);

        BaseActivity activeActivity = ActivityTracker.findBaseActivity();
        // The view is inflated with the application context and no parent. It is then attached to
        // whichever BaseActivity the tracker reports as active, not necessarily to the activity
        // passed in.
        View view = LayoutInflater.from(ActivityTracker.getApplicationContext()).inflate(R.layout.mc_layout_flaoting_window, null, false);
        floatingWindow.attach(activeActivity, view);
        tipsText = view.findViewById(R.id.tv);
        iconView = view.findViewById(R.id.image);
        // The cancel icon only hides the window; it stays attached until destroy detaches it.
        view.findViewById(R.id.imageCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                floatingWindow.hide();
            }
        });
    }

    void destroy() {
        // Detaching comes first, so it happens even when no chain was built and the method returns
        // early.
        floatingWindow.detach();
        if (taskFlow != null) {
            // The chain is removed from TaskManager by its id before it is stopped or cleared.
            TaskManager.removeTask(taskFlow.getId());
        }
        if (taskFlow == null) {
            return;
        }
        // A completed chain is not stopped; its release chain only refreshes before the chain is
        // cleared.
        if (taskFlow.isCompleted()) {
            TaskManager.createSimpleChain("DEFAULT_TASK_RELEASE", String.valueOf(taskInfo.getId())).
                    addAction(new CpaRefreshAction()).
                    build().
                    start();
            taskFlow.clear();
            return;
        }

        if (!taskFlow.isCompleted()) {
            taskFlow.stop();
        }

        // Past the apply step the release chain runs CpaFinishAction and then CpaRefreshAction;
        // before it, only the refresh runs. Both release chains use the id DEFAULT_TASK_RELEASE
        // with the task id string as data.
        if (isPastInitialStep()) {
            TaskManager.createSimpleChain("DEFAULT_TASK_RELEASE", String.valueOf(taskInfo.getId())).
                    addAction(new CpaFinishAction()).   //完成任务
                    addAction(new CpaRefreshAction()).  //刷新任务
                    build().
                    start();
        } else {
            TaskManager.createSimpleChain("DEFAULT_TASK_RELEASE", String.valueOf(taskInfo.getId())).
                    addAction(new CpaRefreshAction()).
                    build().
                    start();
        }
        taskFlow.clear();
    }

    /**
     * Mode 1 chain: permission check and apply, then install, app task, connection and submit
     * actions. The chain id is the task id string, and any earlier chain is cleared first so the
     * controller tracks only one.
     */
    private void startFlowStep1() {
        if (taskInfo == null) {
            return;
        }

        if (taskFlow != null) {
            taskFlow.clear();
        }

        taskFlow = TaskManager.createSimpleChain(String.valueOf(taskInfo.getId()), taskInfo).
                addAction(new PermissionCheckAction()).
                addAction(new CpaApplyAction()).
                withCallback(new StepCallback<PermissionState, CpaTaskData>() {

                    // The applying text stays on the button until a status update or a pause
                    // relabels it.
                    @Override
                    public void onTaskBegin(Task flow, PermissionState s1, CpaTaskData s2, TaskState state, boolean isContinued) {
                        super.onTaskBegin(flow, s1, s2, state, isContinued);
                        actionButton.setText("任务申请中......");
                    }

                    @Override
                    public void onTaskResult(Task flow, PermissionState s1, CpaTaskData s2, TaskState state, boolean isInterrupted, boolean isContinued) {
                        super.onTaskResult(flow, s1, s2, state, isInterrupted, isContinued);
                        // An uninterrupted result pauses the chain, so the install and later
                        // actions wait for a TASK_STATE event to resume it.
                        if (!isInterrupted) {
                            taskFlow.pause();
                        }
                    }

                    @Override
                    public void onTaskStateChanged(Task flow, PermissionState s1, CpaTaskData s2, TaskState state, boolean isInterrupted, boolean isContinued) {
                        super.onTaskStateChanged(flow, s1, s2, state, isInterrupted, isContinued);
                        // Each state change reported to this callback posts "1" on the
                        // PROGRESS_BAR_STATE topic.
                        EventBus.getDefault().post("PROGRESS_BAR_STATE", "1");
                    }
                }).
                addAction(new AppInstallAction()).
                addAction(new CpaAppTaskAction()).
                addAction(new CpaConnectionAction(flowListener)).
                addAction(new CpaSubmitTask()).
                build().
                addListener(new TaskListener() {
                    @Override
                    public void onStepStart(Task flow, TaskState s1, int step, int total, boolean isContinued) {
                        super.onStepStart(flow, s1, step, total, isContinued);
                        // Stored for isPastInitialStep, canSubmitInfo and the TASK_STATE handler,
                        // which run outside the chain's callbacks.
                        currentStep = step;
                    }


                    @Override
                    public void onStepProgress(Task flow, TaskState s1, int step, int total, float current, float max, boolean isContinued) {
                        super.onStepProgress(flow, s1, step, total, current, max, isContinued);
                        // Only RUN_APP progress is logged, as whole seconds elapsed and remaining;
                        // for current 12.7 and max 60 it logs 12 and 47, since both values are
                        // truncated.
                        if (step == CpaActionStep.RUN_APP.code) {
                            LogUtil.error(String.format("已运行%s秒,剩余%s秒", (int) current, (int) (max - current)));
                        }
                    }

                    @Override
                    public void onStepPause(Task flow, TaskState s1, int step, int total, boolean isContinued) {
                        // The label offers submitting when canSubmitInfo holds and continuing
                        // otherwise, and the tips window is hidden while the chain is paused.
                        if (canSubmitInfo()) {
                            actionButton.setText("提交信息");
                        } else {
                            actionButton.setText("继续任务");
                        }
                        floatingWindow.hide();
                    }

                    @Override
                    public void onStepInterrupted(Task flow, TaskState s1, StepStatus status, int step, int total, boolean isContinued) {
                        // Permission statuses pause the chain behind a dialog whose confirm
                        // resumes it and whose cancel stops it. Push failures show the expired
                        // dialog, which finishes the activity. Input-check statuses stop the chain
                        // and show a toast only when isContinued is true and getTriggerMode() is
                        // not 1.
                        if (status.getId() == CpaStepID.REQUEST_USAGE) {
                            showPermissionDialog(flow, "您的手机没有开启使用情况访问权限\n"
                                    + "请开启后再试", "现在去开启");
                        } else if (status.getId() == CpaStepID.REQUEST_FLOATING) {
                            showPermissionDialog(flow, "您的手机没有授予浮窗权限，\n"
                                    + "开启后可提示每个步骤任务哦~", "现在去开启");
                        } else if (status.getId() == CpaStepID.PUSH_TASK_STATE_FAILURE) {
                            showTaskExpiredDialog();
                        } else if (status.getId() == CpaStepID.PUSH_CAPTURE_STEP_FAILURE) {
                            showTaskExpiredDialog();
                        } else if (status.getId() == CpaStepID.PUSH_COMPLETE_FAILURE) {
                            showTaskExpiredDialog();
                        } else if (status.getId() == CpaStepID.DISABLE_NULL_PHONE) {
                            flow.stop();
                            if (isContinued && getTriggerMode() != 1) {
                                ToastHelper.getInstance().show("手机号不能为空");
                            }
                        } else if (status.getId() == CpaStepID.DISABLE_INCORRECT_PHONE) {
                            flow.stop();
                            if (isContinued && getTriggerMode() != 1) {
                                ToastHelper.getInstance().show("请输入正确的手机号");
                            }
                        } else if (status.getId() == CpaStepID.DISABLE_NULL_IDENTITY) {
                            flow.stop();
                            if (isContinued && getTriggerMode() != 1) {
                                ToastHelper.getInstance().show("身份证号不能为空");
                            }
                        } else if (status.getId() == CpaStepID.DISABLE_INCORRECT_IDENTITY) {
                            flow.stop();
                            if (isContinued && getTriggerMode() != 1) {
                                ToastHelper.getInstance().show("请输入正确的身份证号");
                            }
                        } else if (status.getId() == CpaStepID.DISABLE_NULL_OTHER) {
                            flow.stop();
                            if (isContinued && getTriggerMode() != 1) {
                                ToastHelper.getInstance().show("其他身份认证不能为空");
                            }

                        } else if (status.getId() == CpaStepID.DISABLE_UPLOAD_CAPTURE) {
                            flow.stop();
                            if (isContinued && getTriggerMode() != 1) {
                                ToastHelper.getInstance().show("截图数量不够");
                            }
                        } else if (status.getId() == CpaStepID.IS_IN_CURRENT) {
                            // IS_IN_CURRENT stops the chain only at the RUN_APP step when
                            // isContinued is false; otherwise it is ignored.
                            if (step == CpaActionStep.RUN_APP.code && !isContinued) {
                                flow.stop();
                            }
                        }
                    }


                    @Override
                    public void onStepStatusChanged(Task flow, TaskState s1, StepStatus status, int step, int total, boolean isContinued) {
                        // Looked up only to test for non-empty text; the label itself comes from
                        // the status name.
                        String text = stepMessages.get(status.getId());
                        LogUtil.error(status.getName().toString());
                        if (!TextUtils.isEmpty(text)) {
                            actionButton.setText(status.getName().toString());
                        }

                        // An error status hides the tips window. The ID branches below may
                        // overwrite the label set above, for example with the submit text when
                        // uploading captures is enabled or disabled.
                        if (status.getStatus() == StepStatus.Status.ERROR) {
                            floatingWindow.hide();
                        } else if (status.getId() == CpaStepID.APP_RUNNING_COMPLETE) {
                            ToastHelper.getInstance().show("请返回提交任务");
                        } else if (status.getId() == CpaStepID.APP_STORE_RUNNING) {
                            // When the app store is running, the window gets the screenshot tips
                            // parsed as HTML and the task icon and is shown; screenshot tasks also
                            // get the same tips as a long toast.
                            tipsText.setText(ThemeStyleManager.fromHtml(taskInfo.getSubmitScreenshotTips()));
                            //显示ICON
                            ImageLoader.getInstance().load(taskInfo.getTaskIcon(), iconView);

                            floatingWindow.show();

                            if (taskInfo.isSubmitScreenshot()) {
                                showSubmitTips(taskInfo.getSubmitScreenshotTips());
                            }
                        } else if (status.getId() == CpaStepID.ENABLE_UPLOAD_CAPTURE) {
                            actionButton.setText("提交信息");
                        } else if (status.getId() == CpaStepID.DISABLE_UPLOAD_CAPTURE) {
                            actionButton.setText("提交信息");
                        }

                    }

                    @Override
                    public void onStepEnd(Task flow, TaskState s1, int step, int total, boolean s2, boolean s3) {
                        // Ending the last step shows the completion dialog; screenshot tasks are
                        // then labelled as awaiting review and others as completed.
                        if (step == total) {
                            showTaskCompleteDialog();

                            if (taskInfo.isSubmitScreenshot()) {
                                actionButton.setText("待审核");
                            } else {
                                actionButton.setText("完成任务");
                            }
                        } else if (step == CpaActionStep.RUN_APP.code) {
                        }
                    }

                });

        //任务状态监听
        EventBus.getDefault().subscribe("TASK_STATE", String.class, new EventBus.EventListener<String>() {
            @Override
            public void onEvent(String s) {
                // The event payload is ignored in this mode. When isUnderway() is true the chain
                // is started; otherwise it is resumed only past the apply step, else the user is
                // told to apply first.
                if (taskInfo.isUnderway()) {
                    taskFlow.start();
                } else {
                    if (isPastInitialStep()) {
                        taskFlow.resume();
                    } else {
                        ToastHelper.getInstance().show("请先申请任务");
                    }
                }
            }
        }).bindTo(this);
    }


    /**
     * Mode 2 chain: permission check and apply, then CpaCaptureAction and CpaSubmitTask2, with no
     * install or app-running actions; its events arrive on TASK_CODE_STATE.
     */
    private void startFlowStep2() {
        if (taskInfo == null) {
            return;
        }

        if (taskFlow != null) {
            taskFlow.clear();
        }

        taskFlow = TaskManager.createSimpleChain(String.valueOf(taskInfo.getId()), taskInfo).
                addAction(new PermissionCheckAction()).
                addAction(new CpaApplyAction()).
                withCallback(new StepCallback<PermissionState, CpaTaskData>() {

                    @Override
                    public void onTaskBegin(Task flow, PermissionState s1, CpaTaskData s2, TaskState state, boolean isContinued) {
                        super.onTaskBegin(flow, s1, s2, state, isContinued);
                        actionButton.setText("任务申请中......");
                    }

                    @Override
                    public void onTaskResult(Task flow, PermissionState s1, CpaTaskData s2, TaskState state, boolean isInterrupted, boolean isContinued) {
                        super.onTaskResult(flow, s1, s2, state, isInterrupted, isContinued);
                        if (!isInterrupted) {
                            taskFlow.pause();
                            // Unlike the other modes, a successful apply is confirmed here with a
                            // toast.
                            ToastHelper.getInstance().show("申请任务成功");
                        }
                    }

                    @Override
                    public void onTaskStateChanged(Task flow, PermissionState s1, CpaTaskData s2, TaskState state, boolean isInterrupted, boolean isContinued) {
                        super.onTaskStateChanged(flow, s1, s2, state, isInterrupted, isContinued);
                        EventBus.getDefault().post("PROGRESS_BAR_STATE", "1");
                    }
                }).
                addAction(new CpaCaptureAction(flowListener)).
                addAction(new CpaSubmitTask2()).
                build().
                addListener(new TaskListener() {
                    @Override
                    public void onStepStart(Task flow, TaskState s1, int step, int total, boolean isContinued) {
                        super.onStepStart(flow, s1, step, total, isContinued);
                        currentStep = step;
                    }


                    @Override
                    public void onStepProgress(Task flow, TaskState s1, int step, int total, float current, float max, boolean isContinued) {
                        super.onStepProgress(flow, s1, step, total, current, max, isContinued);
                        if (step == CpaActionStep.RUN_APP.code) {
                            LogUtil.error(String.format("已运行%s秒,剩余%s秒", (int) current, (int) (max - current)));
                        }
                    }

                    @Override
                    public void onStepPause(Task flow, TaskState s1, int step, int total, boolean isContinued) {
                        // Every pause labels the button for submitting, without the canSubmitInfo
                        // check that mode 1 uses.
                        actionButton.setText("提交信息");
                        floatingWindow.hide();
                    }

                    @Override
                    public void onStepInterrupted(Task flow, TaskState s1, StepStatus status, int step, int total, boolean isContinued) {
                        // Same interrupt handling as mode 1, including the getTriggerMode() check
                        // on toasts.
                        if (status.getId() == CpaStepID.REQUEST_USAGE) {
                            showPermissionDialog(flow, "您的手机没有开启使用情况访问权限\n"
                                    + "请开启后再试", "现在去开启");
                        } else if (status.getId() == CpaStepID.REQUEST_FLOATING) {
                            showPermissionDialog(flow, "您的手机没有授予浮窗权限，\n"
                                    + "开启后可提示每个步骤任务哦~", "现在去开启");
                        } else if (status.getId() == CpaStepID.PUSH_TASK_STATE_FAILURE) {
                            showTaskExpiredDialog();
                        } else if (status.getId() == CpaStepID.PUSH_CAPTURE_STEP_FAILURE) {
                            showTaskExpiredDialog();
                        } else if (status.getId() == CpaStepID.PUSH_COMPLETE_FAILURE) {
                            showTaskExpiredDialog();
                        } else if (status.getId() == CpaStepID.DISABLE_NULL_PHONE) {
                            flow.stop();
                            if (isContinued && getTriggerMode() != 1) {
                                ToastHelper.getInstance().show("手机号不能为空");
                            }
                        } else if (status.getId() == CpaStepID.DISABLE_INCORRECT_PHONE) {
                            flow.stop();
                            if (isContinued && getTriggerMode() != 1) {
                                ToastHelper.getInstance().show("请输入正确的手机号");
                            }
                        } else if (status.getId() == CpaStepID.DISABLE_NULL_IDENTITY) {
                            flow.stop();
                            if (isContinued && getTriggerMode() != 1) {
                                ToastHelper.getInstance().show("身份证号不能为空");
                            }
                        } else if (status.getId() == CpaStepID.DISABLE_INCORRECT_IDENTITY) {
                            flow.stop();
                            if (isContinued && getTriggerMode() != 1) {
                                ToastHelper.getInstance().show("请输入正确的身份证号");
                            }
                        } else if (status.getId() == CpaStepID.DISABLE_NULL_OTHER) {
                            flow.stop();
                            if (isContinued && getTriggerMode() != 1) {
                                ToastHelper.getInstance().show("其他身份认证不能为空");
                            }

                        } else if (status.getId() == CpaStepID.DISABLE_UPLOAD_CAPTURE) {
                            flow.stop();
                            if (isContinued && getTriggerMode() != 1) {
                                ToastHelper.getInstance().show("截图数量不够");
                            }
                        } else if (status.getId() == CpaStepID.IS_IN_CURRENT) {
                            if (step == CpaActionStep.RUN_APP.code && !isContinued) {
                                flow.stop();
                            }
                        }
                    }


                    @Override
                    public void onStepStatusChanged(Task flow, TaskState s1, StepStatus status, int step, int total, boolean isContinued) {
                        String text = stepMessages.get(status.getId());
                        LogUtil.error(status.getName().toString());
                        if (!TextUtils.isEmpty(text)) {
                            actionButton.setText(status.getName().toString());
                        }

                        if (status.getStatus() == StepStatus.Status.ERROR) {
                            floatingWindow.hide();
                        } else if (status.getId() != CpaStepID.TARGET_APP_IS_RUNNING) {
                            if (status.getId() == CpaStepID.APP_STORE_RUNNING) {
                                tipsText.setText(ThemeStyleManager.fromHtml(taskInfo.getSubmitScreenshotTips()));
                                //显示ICON
                                ImageLoader.getInstance().load(taskInfo.getTaskIcon(), iconView);

                                floatingWindow.show();

                                if (taskInfo.isSubmitScreenshot()) {
                                    showSubmitTips(taskInfo.getSubmitScreenshotTips());
                                }
                            } else if (status.getId() == CpaStepID.ENABLE_UPLOAD_CAPTURE) {
                                actionButton.setText("提交信息");
                            } else if (status.getId() == CpaStepID.DISABLE_UPLOAD_CAPTURE) {
                                actionButton.setText("提交信息");
                            } else if (status.getId() == CpaStepID.ABLE_SUBMIT_INFO) {
                                actionButton.setText("提交信息");
                            }
                        }

                    }

                    @Override
                    public void onStepEnd(Task flow, TaskState s1, int step, int total, boolean s2, boolean s3) {
                        if (step == total) {
                            showTaskCompleteDialog();

                            if (taskInfo.isSubmitScreenshot()) {
                                actionButton.setText("待审核");
                            } else {
                                actionButton.setText("完成任务");
                            }
                        } else if (step == CpaActionStep.RUN_APP.code) {
                        }
                    }
                });

        //任务状态监听
        EventBus.getDefault().subscribe("TASK_CODE_STATE", String.class, new EventBus.EventListener<String>() {
            @Override
            public void onEvent(String s) {
                // Same start-or-resume rule as mode 1, driven by TASK_CODE_STATE events.
                if (taskInfo.isUnderway()) {
                    taskFlow.start();
                } else {
                    if (isPastInitialStep()) {
                        taskFlow.resume();
                    } else {
                        ToastHelper.getInstance().show("请先申请任务");
                    }
                }
            }
        }).bindTo(this);
    }

    /**
     * Mode 3 without a package name: same actions as mode 2, but a successful apply is not
     * toasted, and events on TASK_LINK_STATE1 also open their payload as a URL.
     */
    private void startFlowStep3Direct() {
        if (taskInfo == null) {
            return;
        }

        if (taskFlow != null) {
            taskFlow.clear();
        }

        taskFlow = TaskManager.createSimpleChain(String.valueOf(taskInfo.getId()), taskInfo).
                addAction(new PermissionCheckAction()).
                addAction(new CpaApplyAction()).
                withCallback(new StepCallback<PermissionState, CpaTaskData>() {

                    @Override
                    public void onTaskBegin(Task flow, PermissionState s1, CpaTaskData s2, TaskState state, boolean isContinued) {
                        super.onTaskBegin(flow, s1, s2, state, isContinued);
                        actionButton.setText("任务申请中......");
                    }

                    @Override
                    public void onTaskResult(Task flow, PermissionState s1, CpaTaskData s2, TaskState state, boolean isInterrupted, boolean isContinued) {
                        super.onTaskResult(flow, s1, s2, state, isInterrupted, isContinued);
                        if (!isInterrupted) {
                            taskFlow.pause();
                        }
                    }

                    @Override
                    public void onTaskStateChanged(Task flow, PermissionState s1, CpaTaskData s2, TaskState state, boolean isInterrupted, boolean isContinued) {
                        super.onTaskStateChanged(flow, s1, s2, state, isInterrupted, isContinued);
                        EventBus.getDefault().post("PROGRESS_BAR_STATE", "1");
                    }
                }).
                addAction(new CpaCaptureAction(flowListener)).
                addAction(new CpaSubmitTask2()).
                build().
                addListener(new TaskListener() {
                    @Override
                    public void onStepStart(Task flow, TaskState s1, int step, int total, boolean isContinued) {
                        super.onStepStart(flow, s1, step, total, isContinued);
                        currentStep = step;
                    }


                    @Override
                    public void onStepProgress(Task flow, TaskState s1, int step, int total, float current, float max, boolean isContinued) {
                        super.onStepProgress(flow, s1, step, total, current, max, isContinued);
                        if (step == CpaActionStep.RUN_APP.code) {
                            LogUtil.error(String.format("已运行%s秒,剩余%s秒", (int) current, (int) (max - current)));
                        }
                    }

                    @Override
                    public void onStepPause(Task flow, TaskState s1, int step, int total, boolean isContinued) {
                        // Unlike modes 1 and 2, a pause here leaves the tips window as it is.
                        actionButton.setText("提交信息");
                    }

                    @Override
                    public void onStepInterrupted(Task flow, TaskState s1, StepStatus status, int step, int total, boolean isContinued) {
                        if (status.getId() == CpaStepID.REQUEST_USAGE) {
                            showPermissionDialog(flow, "您的手机没有开启使用情况访问权限\n"
                                    + "请开启后再试", "现在去开启");
                        } else if (status.getId() == CpaStepID.REQUEST_FLOATING) {
                            showPermissionDialog(flow, "您的手机没有授予浮窗权限，\n"
                                    + "开启后可提示每个步骤任务哦~", "现在去开启");
                        } else if (status.getId() == CpaStepID.PUSH_TASK_STATE_FAILURE) {
                            showTaskExpiredDialog();
                        } else if (status.getId() == CpaStepID.PUSH_CAPTURE_STEP_FAILURE) {
                            showTaskExpiredDialog();
                        } else if (status.getId() == CpaStepID.PUSH_COMPLETE_FAILURE) {
                            showTaskExpiredDialog();
                        } else if (status.getId() == CpaStepID.DISABLE_NULL_PHONE) {
                            flow.stop();
                            if (isContinued && getTriggerMode() != 1) {
                                ToastHelper.getInstance().show("手机号不能为空");
                            }
                        } else if (status.getId() == CpaStepID.DISABLE_INCORRECT_PHONE) {
                            flow.stop();
                            if (isContinued && getTriggerMode() != 1) {
                                ToastHelper.getInstance().show("请输入正确的手机号");
                            }
                        } else if (status.getId() == CpaStepID.DISABLE_NULL_IDENTITY) {
                            flow.stop();
                            if (isContinued && getTriggerMode() != 1) {
                                ToastHelper.getInstance().show("身份证号不能为空");
                            }
                        } else if (status.getId() == CpaStepID.DISABLE_INCORRECT_IDENTITY) {
                            flow.stop();
                            if (isContinued && getTriggerMode() != 1) {
                                ToastHelper.getInstance().show("请输入正确的身份证号");
                            }
                        } else if (status.getId() == CpaStepID.DISABLE_NULL_OTHER) {
                            flow.stop();
                            if (isContinued && getTriggerMode() != 1) {
                                ToastHelper.getInstance().show("其他身份认证不能为空");
                            }

                        } else if (status.getId() == CpaStepID.DISABLE_UPLOAD_CAPTURE) {
                            flow.stop();
                            if (isContinued && getTriggerMode() != 1) {
                                ToastHelper.getInstance().show("截图数量不够");
                            }
                        } else if (status.getId() == CpaStepID.IS_IN_CURRENT) {
                            if (step == CpaActionStep.RUN_APP.code && !isContinued) {
                                flow.stop();
                            }
                        }
                    }


                    @Override
                    public void onStepStatusChanged(Task flow, TaskState s1, StepStatus status, int step, int total, boolean isContinued) {
                        String text = stepMessages.get(status.getId());
                        LogUtil.error(status.getName().toString());
                        if (!TextUtils.isEmpty(text)) {
                            actionButton.setText(status.getName().toString());
                        }

                        // Same status handling as mode 2, including the skip for
                        // TARGET_APP_IS_RUNNING and the submit label for ABLE_SUBMIT_INFO.
                        if (status.getStatus() == StepStatus.Status.ERROR) {
                            floatingWindow.hide();
                        } else if (status.getId() != CpaStepID.TARGET_APP_IS_RUNNING) {
                            if (status.getId() == CpaStepID.APP_STORE_RUNNING) {
                                tipsText.setText(ThemeStyleManager.fromHtml(taskInfo.getSubmitScreenshotTips()));
                                //显示ICON
                                ImageLoader.getInstance().load(taskInfo.getTaskIcon(), iconView);

                                floatingWindow.show();

                                if (taskInfo.isSubmitScreenshot()) {
                                    showSubmitTips(taskInfo.getSubmitScreenshotTips());
                                }
                            } else if (status.getId() == CpaStepID.ENABLE_UPLOAD_CAPTURE) {
                                actionButton.setText("提交信息");
                            } else if (status.getId() == CpaStepID.DISABLE_UPLOAD_CAPTURE) {
                                actionButton.setText("提交信息");
                            } else if (status.getId() == CpaStepID.ABLE_SUBMIT_INFO) {
                                actionButton.setText("提交信息");
                            }
                        }

                    }

                    @Override
                    public void onStepEnd(Task flow, TaskState s1, int step, int total, boolean s2, boolean s3) {
                        if (step == total) {
                            showTaskCompleteDialog();
                            if (taskInfo.isSubmitScreenshot()) {
                                actionButton.setText("待审核");
                            } else {
                                actionButton.setText("完成任务");
                            }
                        } else if (step == CpaActionStep.RUN_APP.code) {
                        }
                    }
                });


        //任务状态监听
        EventBus.getDefault().subscribe("TASK_LINK_STATE1", String.class, new EventBus.EventListener<String>() {
            @Override
            public void onEvent(String s) {
                // The payload opens as a URL only after the chain is started or resumed; when the
                // apply step has not been passed nothing opens and only the toast shows.
                if (taskInfo.isUnderway()) {
                    taskFlow.start();
                    openUrl(s);
                } else {
                    if (isPastInitialStep()) {
                        taskFlow.resume();
                        openUrl(s);
                    } else {
                        ToastHelper.getInstance().show("请先申请任务");
                    }
                }
            }
        }).bindTo(this);
    }

    /**
     * Mode 3 with a package name: like mode 1, but the install step uses AppInstallAction2 and
     * events arrive on TASK_LINK_STATE2.
     */
    private void startFlowStep3WithPackage() {
        if (taskInfo == null) {
            return;
        }

        if (taskFlow != null) {
            taskFlow.clear();
        }

        taskFlow = TaskManager.createSimpleChain(String.valueOf(taskInfo.getId()), taskInfo).
                addAction(new PermissionCheckAction()).
                addAction(new CpaApplyAction()).
                withCallback(new StepCallback<PermissionState, CpaTaskData>() {

                    @Override
                    public void onTaskBegin(Task flow, PermissionState s1, CpaTaskData s2, TaskState state, boolean isContinued) {
                        super.onTaskBegin(flow, s1, s2, state, isContinued);
                        actionButton.setText("任务申请中......");
                    }

                    @Override
                    public void onTaskResult(Task flow, PermissionState s1, CpaTaskData s2, TaskState state, boolean isInterrupted, boolean isContinued) {
                        super.onTaskResult(flow, s1, s2, state, isInterrupted, isContinued);
                        if (!isInterrupted) {
                            taskFlow.pause();
                        }
                    }

                    @Override
                    public void onTaskStateChanged(Task flow, PermissionState s1, CpaTaskData s2, TaskState state, boolean isInterrupted, boolean isContinued) {
                        super.onTaskStateChanged(flow, s1, s2, state, isInterrupted, isContinued);
                        EventBus.getDefault().post("PROGRESS_BAR_STATE", "1");
                    }
                }).
                addAction(new AppInstallAction2()).
                addAction(new CpaAppTaskAction()).
                addAction(new CpaConnectionAction(flowListener)).
                addAction(new CpaSubmitTask()).
                build().
                addListener(new TaskListener() {
                    @Override
                    public void onStepStart(Task flow, TaskState s1, int step, int total, boolean isContinued) {
                        super.onStepStart(flow, s1, step, total, isContinued);
                        currentStep = step;
                    }


                    @Override
                    public void onStepProgress(Task flow, TaskState s1, int step, int total, float current, float max, boolean isContinued) {
                        super.onStepProgress(flow, s1, step, total, current, max, isContinued);
                        if (step == CpaActionStep.RUN_APP.code) {
                            LogUtil.error(String.format("已运行%s秒,剩余%s秒", (int) current, (int) (max - current)));
                        }
                    }

                    @Override
                    public void onStepPause(Task flow, TaskState s1, int step, int total, boolean isContinued) {
                        // Same pause labelling as mode 1, hiding the tips window as well.
                        if (canSubmitInfo()) {
                            actionButton.setText("提交信息");
                        } else {
                            actionButton.setText("继续任务");
                        }
                        floatingWindow.hide();
                    }

                    @Override
                    public void onStepInterrupted(Task flow, TaskState s1, StepStatus status, int step, int total, boolean isContinued) {
                        if (status.getId() == CpaStepID.REQUEST_USAGE) {
                            showPermissionDialog(flow, "您的手机没有开启使用情况访问权限\n"
                                    + "请开启后再试", "现在去开启");
                        } else if (status.getId() == CpaStepID.REQUEST_FLOATING) {
                            showPermissionDialog(flow, "您的手机没有授予浮窗权限，\n"
                                    + "开启后可提示每个步骤任务哦~", "现在去开启");
                        } else if (status.getId() == CpaStepID.PUSH_TASK_STATE_FAILURE) {
                            showTaskExpiredDialog();
                        } else if (status.getId() == CpaStepID.PUSH_CAPTURE_STEP_FAILURE) {
                            showTaskExpiredDialog();
                        } else if (status.getId() == CpaStepID.PUSH_COMPLETE_FAILURE) {
                            showTaskExpiredDialog();
                        } else if (status.getId() == CpaStepID.DISABLE_NULL_PHONE) {
                            flow.stop();
                            if (isContinued && getTriggerMode() != 1) {
                                ToastHelper.getInstance().show("手机号不能为空");
                            }
                        } else if (status.getId() == CpaStepID.DISABLE_INCORRECT_PHONE) {
                            flow.stop();
                            if (isContinued && getTriggerMode() != 1) {
                                ToastHelper.getInstance().show("请输入正确的手机号");
                            }
                        } else if (status.getId() == CpaStepID.DISABLE_NULL_IDENTITY) {
                            flow.stop();
                            if (isContinued && getTriggerMode() != 1) {
                                ToastHelper.getInstance().show("身份证号不能为空");
                            }
                        } else if (status.getId() == CpaStepID.DISABLE_INCORRECT_IDENTITY) {
                            flow.stop();
                            if (isContinued && getTriggerMode() != 1) {
                                ToastHelper.getInstance().show("请输入正确的身份证号");
                            }
                        } else if (status.getId() == CpaStepID.DISABLE_NULL_OTHER) {
                            flow.stop();
                            if (isContinued && getTriggerMode() != 1) {
                                ToastHelper.getInstance().show("其他身份认证不能为空");
                            }

                        } else if (status.getId() == CpaStepID.DISABLE_UPLOAD_CAPTURE) {
                            flow.stop();
                            if (isContinued && getTriggerMode() != 1) {
                                ToastHelper.getInstance().show("截图数量不够");
                            }
                        } else if (status.getId() == CpaStepID.IS_IN_CURRENT) {
                            if (step == CpaActionStep.RUN_APP.code && !isContinued) {
                                flow.stop();
                            }
                        }
                    }


                    @Override
                    public void onStepStatusChanged(Task flow, TaskState s1, StepStatus status, int step, int total, boolean isContinued) {
                        String text = stepMessages.get(status.getId());
                        LogUtil.error(status.getName().toString());
                        if (!TextUtils.isEmpty(text)) {
                            actionButton.setText(status.getName().toString());
                        }

                        if (status.getStatus() == StepStatus.Status.ERROR) {
                            floatingWindow.hide();
                        } else if (status.getId() != CpaStepID.TARGET_APP_IS_RUNNING) {
                            if (status.getId() == CpaStepID.APP_STORE_RUNNING) {
                                tipsText.setText(ThemeStyleManager.fromHtml(taskInfo.getSubmitScreenshotTips()));
                                //显示ICON
                                ImageLoader.getInstance().load(taskInfo.getTaskIcon(), iconView);

                                floatingWindow.show();

                                if (taskInfo.isSubmitScreenshot()) {
                                    showSubmitTips(taskInfo.getSubmitScreenshotTips());
                                }
                            } else if (status.getId() == CpaStepID.ENABLE_UPLOAD_CAPTURE) {
                                actionButton.setText("提交信息");
                            } else if (status.getId() == CpaStepID.DISABLE_UPLOAD_CAPTURE) {
                                actionButton.setText("提交信息");
                            } else if (status.getId() == CpaStepID.INSTALL_APP_FAIL) {
                                ToastHelper.getInstance().show("尚未安装");
                            }
                        }

                    }

                    @Override
                    public void onStepEnd(Task flow, TaskState s1, int step, int total, boolean s2, boolean s3) {
                        if (step == total) {
                            showTaskCompleteDialog();
                            if (taskInfo.isSubmitScreenshot()) {
                                actionButton.setText("待审核");
                            } else {
                                actionButton.setText("完成任务");
                            }
                        } else if (step == CpaActionStep.RUN_APP.code) {
                        }
                    }
                });

        //任务状态监听
        EventBus.getDefault().subscribe("TASK_LINK_STATE2", String.class, new EventBus.EventListener<String>() {
            int count = 0;

            @Override
            public void onEvent(String s) {
                // The order differs from the other modes here. An underway task is resumed rather
                // than started. At exactly the apply step, the link opens before the flow starts. Past
                // it, the flow resumes without opening the link.
                if (taskInfo.isUnderway()) {
                    taskFlow.resume();
                    openUrl(s);
                } else {
                    if (currentStep == CpaActionStep.TASK_APPLY.code) {
                        openUrl(s);
                        // At exactly the apply step the chain is started rather than resumed,
                        // after the link has been opened.
                        taskFlow.start();
                    } else if (currentStep > CpaActionStep.TASK_APPLY.code) {
                        taskFlow.resume();
                    } else {
                        ToastHelper.getInstance().show("请先申请任务");
                    }
                }
            }
        }).bindTo(this);
    }

    private void showSubmitTips(String message) {
        // Tips arrive as HTML, so they are converted before being shown as a long toast.
        ToastHelper.getInstance().showToast(ThemeStyleManager.fromHtml(message), Toast.LENGTH_LONG);
    }

    /**
     * Loads an ad through TaskApiClient and picks one of three dialogs: no ad and no recommended
     * CPA task, no ad with a recommended task, or an ad with a reward description. Every dismiss
     * path finishes the activity.
     */
    private void showTaskCompleteDialog() {
        TaskApiClient.getInstance().loadAd(2, 1, new SDKManager.AdListener() {
            @Override
            public void onLoad(final ArrayList<AdInfo> ads, AsoTaskInfoImpl asoTaskInfo, final CpaTaskInfoImpl cpaTaskInfo) {
                // With no ad, a non-null cpaTaskInfo in the response decides whether a next task
                // is offered.
                if (ads.isEmpty()) {
                    if (cpaTaskInfo == null) {
                        NoticeDialog.builder(activity)
                                .setTitleText("任务已完成")
                                .setFlagImage(R.drawable.task_finish)
                                .setOnCancelCallback(new NoticeDialog.CancelCallback() {
                                    @Override
                                    public void onCancel() {
                                        // Cancelling and confirming both finish the activity,
                                        // returning the user from the detail screen.
                                        activity.finish();
                                    }
                                })
                                .setConfirmButton("继续赚钱", new NoticeDialog.ConfirmCallback() {
                                    @Override
                                    public void onConfirm() {
                                        activity.finish();
                                    }
                                }).show();
                    } else {
                        CpaNoticeDialog.builder(activity)
                                .setCpaTask(cpaTaskInfo)
                                .setTitleText("任务已完成，继续下一个任务！")
                                .setCancelButton("关闭", new CpaNoticeDialog.CancelCallback() {
                                    @Override
                                    public void onCancel() {
                                        activity.finish();
                                    }
                                })
                                .setConfirmButton("开始任务", new CpaNoticeDialog.ConfirmCallback() {
                                    @Override
                                    public void onConfirm() {
                                        // The activity finishes before the next task's detail
                                        // chain starts; that task is passed serialized under
                                        // "data" in a Bundle, under the DEFAULT_TASK_ID_CPA_LIST
                                        // chain id.
                                        activity.finish();
                                        Bundle bundle = new Bundle();
                                        bundle.putSerializable("data", cpaTaskInfo);
                                        TaskManager.createSimpleChain("DEFAULT_TASK_ID_CPA_LIST", bundle)
                                                .addAction(new CpaDetailLaunchAction())
                                                .build()
                                                .start();
                                    }
                                }).show();
                    }
                } else {
                    // Every "+" is dropped from the price description. For "+1.5元" the text starts
                    // "获得1.5元," with the first comma at index 6. The first red span below then
                    // covers indices 2 to 5, the amount; a comma inside the price description
                    // itself would end the span early.
                    String str = "获得" + taskInfo.getPriceDes().replace("+", "") + ", 单击\"查看\"额外获得" + ads.get(0).getShowAmount();
                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(str);
                    spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.RED), 2, str.indexOf(","), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // The second span starts 4 characters after "额外", past "额外获得", so it colours
                    // the ad amount through to the end of the string.
                    spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.RED), str.indexOf("额外") + 4, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    CpaNoticeDialog.builder(activity)
                            .setBanner(ads.get(0).getImageUrl())
                            .setTitleText("任务已完成")
                            .setDesc(spannableStringBuilder)
                            .setCancelButton("关闭", new CpaNoticeDialog.CancelCallback() {
                                @Override
                                public void onCancel() {
                                    activity.finish();
                                }
                            })
                            .setConfirmButton("查看并领取", new CpaNoticeDialog.ConfirmCallback() {
                                @Override
                                public void onConfirm() {
                                    // The report result is not awaited. The activity finishes and
                                    // the ad URL opens in WebViewActivity, started from whichever
                                    // activity ActivityTracker reports on top.
                                    TaskApiClient.getInstance().reportAd(ads.get(0).getAdUrl(), new SDKManager.ReportAdListener() {
                                        @Override
                                        public void onFinish(boolean isSuccess) {

                                        }
                                    });
                                    activity.finish();
                                    Intent intent = new Intent(ActivityTracker.getTopActivity(), WebViewActivity.class);
                                    intent.putExtra("url", ads.get(0).getAdUrl());
                                    ActivityTracker.getTopActivity().startActivity(intent);
                                }
                            })
                            .show();
                }
            }
        });

    }

    private void showSubmitInfoReminder(Task flow) {
        // The chain is paused on the calling thread before the dialog is posted through this
        // controller's TaskExecutor group.
        flow.pause();
        TaskExecutor.getGroup(this).post(new Runnable() {
            @Override
            public void run() {
                NoticeDialog.builder(activity)
                        .setTitleText("温馨提示")
                        .setDesc("请提交信息")
                        .setOnCancelCallback(new NoticeDialog.CancelCallback() {
                            @Override
                            public void onCancel() {


                            }
                        })
                        .setConfirmButton("继续任务", new NoticeDialog.ConfirmCallback() {
                            @Override
                            public void onConfirm() {
                            }
                        }).show();
            }
        });
    }

    private void showTaskExpiredDialog() {

        // Both dismiss paths finish the activity, since the task has to be applied for again.
        NoticeDialog.builder(activity)
                .setDesc("任务已失效，请重新申请任务")
                .setOnCancelCallback(new NoticeDialog.CancelCallback() {
                    @Override
                    public void onCancel() {
                        activity.finish();
                    }
                })
                .setConfirmButton("知道了", new NoticeDialog.ConfirmCallback() {
                    @Override
                    public void onConfirm() {
                        activity.finish();
                    }
                }).show();

    }

    private void showPermissionDialog(final Task flow, final String message, final String confirmButtonText) {
        // Pausing happens at once on the calling thread, while the dialog is posted through this
        // controller's TaskExecutor group. Confirm resumes the same chain that was paused, and
        // cancel stops it.
        flow.pause();
        TaskExecutor.getGroup(this).post(new Runnable() {
            @Override
            public void run() {
                NoticeDialog.builder(activity)
                        .setTitleText("温馨提示")
                        .setDesc(message)
                        .setConfirmButton(confirmButtonText, new NoticeDialog.ConfirmCallback() {
                            @Override
                            public void onConfirm() {
                                flow.resume();
                            }
                        })
                        .setOnCancelCallback(new NoticeDialog.CancelCallback() {
                            @Override
                            public void onCancel() {
                                flow.stop();
                            }
                        }).show();
            }
        });
    }

    private void openUrl(String url) {
        // Starts ACTION_VIEW from the activity ActivityTracker reports on top; if no installed app
        // can handle the URL, startActivity throws ActivityNotFoundException.
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        intent.setData(Uri.parse(url));
        ActivityTracker.getTopActivity().startActivity(intent);
    }

    void start() {
        // Does nothing when bindTask built no chain, as for an initial-steps mode other than 1 to
        // 3.
        if (taskFlow == null) {
            return;
        }
        taskFlow.start();
    }


}
