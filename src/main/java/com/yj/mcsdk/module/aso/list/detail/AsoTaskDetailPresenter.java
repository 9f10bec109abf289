/*
 * Runs the detail screen of one app-store task. init stores the activity, task info and text-list
 * parameters, fills a table from step id to text, builds a TaskManager chain of eight actions and
 * attaches a floating tip window. The chain's listener turns step events into start-button text,
 * floating-window visibility, toasts and dialogs. It also stores the latest step value in
 * currentStep, which the pause handler and destroy read. start runs the chain and must follow
 * init, because buildTask sets task there; destroy detaches the window and starts a release chain
 * chosen by how far the task got.
 */
package com.yj.mcsdk.module.aso.list.detail;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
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
import com.yj.mcsdk.floating.FloatingWindow;
import com.yj.mcsdk.dialog.AsoNoticeDialog;
import com.yj.mcsdk.dialog.NoticeDialog;
import com.yj.mcsdk.manager.ActivityTracker;
import com.yj.mcsdk.manager.TaskExecutor;
import com.yj.mcsdk.manager.ThemeStyleManager;
import com.yj.mcsdk.module.ad.WebViewActivity;
import com.yj.mcsdk.module.ad.AdInfo;
import com.yj.mcsdk.module.aso.list.AsoTaskInfo;
import com.yj.mcsdk.module.aso.list.AsoTaskInfoImpl;
import com.yj.mcsdk.module.aso.list.launcher.AsoTaskLauncher;
import com.yj.mcsdk.module.aso.list.detail.task.AppCheckAction;
import com.yj.mcsdk.module.aso.list.detail.task.AppInstallTask;
import com.yj.mcsdk.module.aso.list.detail.task.AppStoreCheckAction;
import com.yj.mcsdk.module.aso.list.detail.task.AppTaskAction;
import com.yj.mcsdk.module.aso.list.detail.task.AsoActionStep;
import com.yj.mcsdk.module.aso.list.detail.task.AsoRefreshClearAction;
import com.yj.mcsdk.module.aso.list.detail.task.AsoStepID;
import com.yj.mcsdk.module.aso.list.detail.task.PermissionCheckAction;
import com.yj.mcsdk.module.aso.list.detail.task.RunningAppCaptureAction;
import com.yj.mcsdk.module.aso.list.detail.task.ScreenshotTask;
import com.yj.mcsdk.module.aso.list.detail.task.TaskApplyAction;
import com.yj.mcsdk.module.aso.list.detail.task.TaskPassThroughAction;
import com.yj.mcsdk.module.aso.list.detail.task.TextListSource;
import com.yj.mcsdk.module.cpa.CpaTaskInfoImpl;
import com.yj.mcsdk.image.loader.ImageLoader;
import com.yj.mcsdk.task.StepStatus;
import com.yj.mcsdk.task.Task;
import com.yj.mcsdk.task.TaskListener;
import com.yj.mcsdk.task.TaskManager;
import com.yj.mcsdk.task.TaskState;
import com.yj.mcsdk.util.DeviceInfoUtils;
import com.yj.mcsdk.util.LogUtil;
import com.yj.mcsdk.util.ToastHelper;

import java.util.ArrayList;
import java.util.List;

public class AsoTaskDetailPresenter {

    /**
     * Chain built by buildTask. It stays null when init received a null taskInfo, and start then
     * does nothing.
     */
    private Task task;
    /**
     * Text-list parameters handed to RunningAppCaptureAction; findFirstEmptyIndex scans their
     * values.
     */
    private TextListSource taskParams;
    private Activity activity;
    private AsoTaskInfo taskInfo;
    private Button startButton;
    /**
     * Last value passed as totalSteps to onStepStart, or 0 before any step starts. It is compared
     * against AsoActionStep values to decide the pause label and the release chain.
     */
    private int currentStep;
    /**
     * Maps AsoStepID values to texts. In this class the map is read only in onStatusChange, where
     * just whether an entry is empty matters.
     */
    private SparseArray<String> statusTexts = new SparseArray<>();
    /**
     * Text and icon views inside the floating window; they are filled when the app store step
     * starts running.
     */
    private TextView tipText;
    private ImageView iconView;
    /**
     * Floating tip window, attached in init and detached in destroy; the listener shows and hides
     * it as steps change.
     */
    private FloatingWindow floatingWindow;

    /**
     * Must run after taskInfo is assigned, because some entries embed the app name; init calls it
     * before buildTask. An id mapped to "" behaves like an unmapped id, so that step never
     * relabels the button.
     */
    private void initStatusTexts() {
        statusTexts.put(AsoStepID.ERROR, "");
        statusTexts.put(AsoStepID.REQUEST_USAGE, "正在申请应用查看使用情况权限");
        statusTexts.put(AsoStepID.REQUEST_USAGE_SUCCESS, "申请应用查看使用情况权限成功");
        statusTexts.put(AsoStepID.REQUEST_FLOATING, "正在申请悬浮窗权限");
        statusTexts.put(AsoStepID.REQUEST_FLOATING_SUCCESS, "申请悬浮窗权限成功");
        statusTexts.put(AsoStepID.REQUEST_EXTERNAL_STORAGE, "正在申请读写外存储权限");
        statusTexts.put(AsoStepID.REQUEST_EXTERNAL_STORAGE_SUCCESS, "申请读写外存储权限成功");
        statusTexts.put(AsoStepID.APPLY_TASK, "任务申请中......");
        statusTexts.put(AsoStepID.APPLY_TASK_SUCCESS, "申请任务成功");
        statusTexts.put(AsoStepID.PUSH_TASK_STATE_FAILURE, "");
        statusTexts.put(AsoStepID.CHECK_TARGET_APP_RUNNING_CONDITION, String.format("", taskInfo.getAppName()));
        // Example: for an app named Foo this entry becomes "Foo已经打开".
        statusTexts.put(AsoStepID.TARGET_APP_IS_RUNNING, String.format("%s已经打开", taskInfo.getAppName()));
        statusTexts.put(AsoStepID.START_PUSH_APP_RUNNING_STEP, "");
        statusTexts.put(AsoStepID.PUSH_APP_RUNNING_STEP_SUCCESS, "");
        statusTexts.put(AsoStepID.COUNT_APP_RUNNING_TIME, "%s");
        statusTexts.put(AsoStepID.APP_RUNNING_COMPLETE, "运行任务已完成");
        statusTexts.put(AsoStepID.CHECK_APP_STORE_INSTALL_CONDITION, "正在检查应用商城是否安装");
        statusTexts.put(AsoStepID.DOWNLOAD_APP_STORE, "开始下载应用商城");
        statusTexts.put(AsoStepID.DOWNLOAD_APP_STORE_SUCCESS, "应用商城下载成功");
        statusTexts.put(AsoStepID.START_INSTALL_APP_STORE, "正在安装应用商城");
        statusTexts.put(AsoStepID.INSTALL_APP_STORE_SUCCESS, "已经安装应用商城");
        statusTexts.put(AsoStepID.CHECK_APP_STORE_RUNNING_CONDITION, "正在检查应用商城的运行状况");
        statusTexts.put(AsoStepID.LAUNCH_APP_STORE, "正在打开应用商城");
        statusTexts.put(AsoStepID.APP_STORE_RUNNING, "已经进入应用商城");
        statusTexts.put(AsoStepID.START_PUSH_APP_STORE_RUNNING, "");
        statusTexts.put(AsoStepID.PUSH_APP_STORE_RUNNING_SUCCESS, "");
        statusTexts.put(AsoStepID.CHECK_TARGET_APP_INSTALL_CONDITION, "");
        statusTexts.put(AsoStepID.TARGET_APP_INSTALLED, String.format("%s已安装成功", taskInfo.getAppName()));
        statusTexts.put(AsoStepID.START_PUSH_TARGET_APP_DOWNLOAD_STEP, "");
        statusTexts.put(AsoStepID.PUSH_TARGET_APP_DOWNLOAD_STEP_SUCCESS, "");
        statusTexts.put(AsoStepID.START_PUSH_TARGET_APP_INSTALLED, "");
        statusTexts.put(AsoStepID.PUSH_TARGET_APP_INSTALLED_SUCCESS, "");
        statusTexts.put(AsoStepID.UNINSTALL_TARGET_APP, "正在卸载已经存在的任务软件");
        statusTexts.put(AsoStepID.UNINSTALL_TARGET_APP_SUCCESS, "卸载完成, 点击继续");
        statusTexts.put(AsoStepID.ENABLE_UPLOAD_CAPTURE, "正在准备截图上传");
        statusTexts.put(AsoStepID.DISABLE_UPLOAD_CAPTURE, "截图数量不足");
        statusTexts.put(AsoStepID.COMPRESS_CAPTURE, "");
        statusTexts.put(AsoStepID.COMPRESS_CAPTURE_SUCCESS, "");
        statusTexts.put(AsoStepID.COMPRESS_CAPTURE_FAILURE, "截图压缩失败，请检查图片");
        statusTexts.put(AsoStepID.START_PUSH_CAPTURE_STEP, "");
        statusTexts.put(AsoStepID.PUSH_CAPTURE_STEP_SUCCESS, "");
        statusTexts.put(AsoStepID.PUSH_CAPTURE_STEP_FAILURE, "");
        statusTexts.put(AsoStepID.UPLOAD_CAPTURE_SUCCESS, "%s");
        statusTexts.put(AsoStepID.UPLOAD_CAPTURE_FAILURE, "%s");
        statusTexts.put(AsoStepID.START_PUSH_COMPLETE, "");
        statusTexts.put(AsoStepID.PUSH_COMPLETE_SUCCESS, "");
        statusTexts.put(AsoStepID.PUSH_COMPLETE_FAILURE, "更新任务状态失败,任务停止");
        statusTexts.put(AsoStepID.DIRECT_TO_COMPLETE_TASK_WITHOUT_CAPTURE, "");
    }

    /**
     * True once the apply step has started; destroy uses it to decide whether a pass-through action
     * runs before the refresh-clear.
     */
    boolean isInstallStageReached() {
        return currentStep >= AsoActionStep.TASK_APPLY.value;
    }

    /**
     * True only when the last started step is past RUN_APP and the task requires screenshots. The
     * pause handler then labels the button for upload instead of resume. Example: with currentStep
     * equal to RUN_APP this is false even for a screenshot task.
     */
    boolean isCaptureUploadPending() {
        return currentStep > AsoActionStep.RUN_APP.value && taskInfo.isScreenshot();
    }

    /**
     * Fields are set first because initStatusTexts and buildTask read taskInfo and taskParams. The
     * listener that buildTask registers uses startButton, tipText and floatingWindow, which are
     * assigned afterwards but before start can fire any event.
     */
    void init(final Activity activity, final AsoTaskInfo taskInfo, final TextListSource taskParams) {
        this.activity = activity;
        this.taskInfo = taskInfo;
        this.taskParams = taskParams;
        initStatusTexts();
        buildTask();
        startButton = activity.findViewById(R.id.btnStart);
        // The window sits at x 0 and three quarters down the screen: on a 2400-pixel-high screen,
        // y is 1800, anchored to the top.
        floatingWindow = FloatingWindow.create(0, DeviceInfoUtils.getScreenHeight() * 3 / 4, Gravity.TOP);
        // Attaches to the base activity found by ActivityTracker, which need not be the activity
        // passed in.
        BaseActivity activity1 = ActivityTracker.findBaseActivity();
        // Inflated with the application context and no parent view, so the root gets no layout
        // parameters from a parent.
        LayoutInflater inflater = LayoutInflater.from(ActivityTracker.getApplicationContext());
        View root = inflater.inflate(R.layout.mc_layout_flaoting_window, null, false);
        floatingWindow.attach(activity1, root);
        tipText = root.findViewById(R.id.tv);
        iconView = root.findViewById(R.id.image);
        // The close icon only hides the window; it stays attached until destroy detaches it.
        root.findViewById(R.id.imageCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                floatingWindow.hide();
            }
        });
    }

    /**
     * Releases the screen's task. Every path starts a chain named "DEFAULT_TASK_RELEASE" keyed by
     * the task id string, then calls task.clear after starting it. A completed task gets only the
     * refresh-clear action. An unfinished task is stopped first and gets the pass-through action
     * ahead of refresh-clear once the apply stage was reached.
     */
    void destroy() {
        floatingWindow.detach();
        TaskManager.removeTask(task.getId());
        if (task == null) {
            return;
        }
        if (task.isCompleted()) {
            TaskManager.createSimpleChain("DEFAULT_TASK_RELEASE", String.valueOf(taskInfo.getId()))
                    .addAction(new AsoRefreshClearAction())
                    .build()
                    .start();
            task.clear();
            return;
        }
        if (!task.isCompleted()) {
            // Stops the unfinished chain before the release chain is started for the same task id.
            task.stop();
        }
        // Example: if the last started step was TASK_APPLY or any later step, the pass-through
        // action runs before the refresh-clear.
        if (isInstallStageReached()) {
            TaskManager.createSimpleChain("DEFAULT_TASK_RELEASE", String.valueOf(taskInfo.getId()))
                    .addAction(new TaskPassThroughAction())
                    .addAction(new AsoRefreshClearAction())
                    .build()
                    .start();
        } else {
            TaskManager.createSimpleChain("DEFAULT_TASK_RELEASE", String.valueOf(taskInfo.getId()))
                    .addAction(new AsoRefreshClearAction())
                    .build()
                    .start();
        }
        task.clear();
    }

    /**
     * Opens a content chooser limited to image MIME types. The type argument is also the request
     * code, so the activity's onActivityResult receives it as requestCode.
     */
    private void openImagePicker(int type) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        activity.startActivityForResult(intent, type);
    }

    /**
     * Returns the index of the first null or empty value, 0 for a null or empty list, and the list
     * size when every value is filled. Example: ["a","","b"] gives 1 and ["a","b"] gives 2.
     */
    private int findFirstEmptyIndex() {
        List<String> values = taskParams.getValues();
        if (values == null || values.isEmpty()) {
            return 0;
        }
        for (int i = 0; i < values.size(); i++) {
            if (TextUtils.isEmpty(values.get(i))) {
                return i;
            }
        }
        return values.size();
    }

    /**
     * Shows the entry at index as a long HTML toast. It does nothing when the list is null or has
     * no entry at that index; for example, a two-entry list with index 2 shows nothing.
     */
    private void showToastAt(ArrayList<String> list, int index) {
        if (list != null && list.size() > index) {
            ToastHelper.getInstance().showToast(ThemeStyleManager.fromHtml(list.get(index)), Toast.LENGTH_LONG);
        }
    }

    /**
     * The chain id is the task info id as a string. Actions are added from the permission check
     * through apply, app and store checks, install, the app task, the running capture and the
     * screenshot. The listener is attached to the built task before start is ever called. A null
     * taskInfo leaves task null.
     */
    private void buildTask() {
        if (taskInfo == null) {
            return;
        }
        task = TaskManager.createSimpleChain(String.valueOf(taskInfo.getId()), taskInfo)
                .addAction(new PermissionCheckAction())
                .addAction(new TaskApplyAction())
                .addAction(new AppCheckAction())
                .addAction(new AppStoreCheckAction())
                .addAction(new AppInstallTask())
                .addAction(new AppTaskAction())
                .addAction(new RunningAppCaptureAction(taskParams))
                .addAction(new ScreenshotTask())
                .build()
                .addListener(new TaskListener() {
                    @Override
                    public void onStepStart(Task task, TaskState state, int totalSteps, int stepCount, boolean passed) {
                        super.onStepStart(task, state, totalSteps, stepCount, passed);
                        // Records the step value delivered as totalSteps; the other callbacks
                        // compare the same argument with AsoActionStep values.
                        currentStep = totalSteps;
                    }

                    @Override
                    public void onStepProgress(Task task, TaskState state, int totalSteps, int stepCount, float earned, float maxEarnings, boolean passed) {
                        super.onStepProgress(task, state, totalSteps, stepCount, earned, maxEarnings, passed);
                        // During the store-check step, earned is shown as a download percentage:
                        // earned 42.5 shows "42.5%" after the market name.
                        if (totalSteps == AsoActionStep.STORE_CHECK.value) {
                            startButton.setText(String.format("正在下载“%s”，%s", taskInfo.getAppMarketName(), earned + "%"));
                        } else if (totalSteps == AsoActionStep.RUN_APP.value) {
                            // During RUN_APP only a log line is written, truncated to whole
                            // seconds: earned 30.7 with maxEarnings 60 logs 30 run and 29 left.
                            LogUtil.error(String.format("已运行%s秒,剩余%s秒", (int) earned, (int) (maxEarnings - earned)));
                        }
                    }

                    @Override
                    public void onStepPause(Task task, TaskState state, int totalSteps, int stepCount, boolean passed) {
                        // The super call is not made here. The label depends on currentStep and
                        // the screenshot flag, and the window is hidden while paused.
                        if (isCaptureUploadPending()) {
                            // upload action
                            startButton.setText("上传截图");
                        } else {
                            startButton.setText("继续任务");
                        }
                        floatingWindow.hide();
                    }

                    @Override
                    public void onStatusCheck(Task task, TaskState state, StepStatus step, int totalSteps, int stepCount, boolean passed) {
                        // The store download prompt and both permission prompts pause the task
                        // through showPrompt until the user confirms or cancels. Any of the three
                        // push failures closes the screen through the expired-task dialog.
                        if (step.getId() == AsoStepID.DOWNLOAD_APP_STORE) {
                            showPrompt(task, String.format("手机中未检查到[%s]\n将为您自动下载\n下载后根据提示完成任务", taskInfo.getAppMarketName()), "知道了");
                        } else if (step.getId() == AsoStepID.REQUEST_USAGE) {
                            showPrompt(task, "您的手机没有开启使用情况访问权限\n请开启后再试", "现在去开启");
                        } else if (step.getId() == AsoStepID.REQUEST_FLOATING) {
                            showPrompt(task, "您的手机没有授予浮窗权限，\n开启后可提示每个步骤任务哦~", "现在去开启");
                        } else if (step.getId() == AsoStepID.PUSH_TASK_STATE_FAILURE
                                || step.getId() == AsoStepID.PUSH_CAPTURE_STEP_FAILURE
                                || step.getId() == AsoStepID.PUSH_COMPLETE_FAILURE) {
                            showTaskExpired();
                        } else if (step.getId() == AsoStepID.DISABLE_UPLOAD_CAPTURE) {
                            // A disabled upload stops the chain. The toast shown afterwards
                            // depends on passed; when passed is false it also depends on
                            // getAttemptCount returning 1.
                            task.stop();
                            if (!passed && getAttemptCount() == 1) {
                                ToastHelper.getInstance().show("请上传截图");
                            } else if (passed) {
                                ToastHelper.getInstance().show("截图数量不够");
                            }
                        } else if (step.getId() == AsoStepID.IS_IN_CURRENT && totalSteps == AsoActionStep.RUN_APP.value && !passed) {
                            // A failed IS_IN_CURRENT check during RUN_APP stops the chain.
                            task.stop();
                        }
                    }

                    @Override
                    public void onStatusChange(Task task, TaskState state, StepStatus step, int totalSteps, int stepCount, boolean passed) {
                        // SparseArray.get returns null for unmapped ids, and TextUtils.isEmpty
                        // treats null like "". The button therefore shows the step's own name only
                        // for ids with non-empty text.
                        String text = statusTexts.get(step.getId());
                        LogUtil.error(step.getName().toString());
                        if (!TextUtils.isEmpty(text)) {
                            startButton.setText(step.getName().toString());
                        }
                        // An ERROR status takes priority over every id branch below, so an errored
                        // app-store or upload step only hides the window.
                        if (step.getStatus() == StepStatus.Status.ERROR) {
                            // hide floating window
                            floatingWindow.hide();
                        } else if (step.getId() == AsoStepID.TARGET_APP_IS_RUNNING) {
                            floatingWindow.hide();
                            if (taskInfo.isScreenshot()) {
                                // Toast index 1 goes with the target app running, index 0 with the
                                // app store running, and index 2 with a failed RUN_APP finish.
                                showToastAt(taskInfo.getScreenshotToasts(), 1);
                            } else {
                                showToastAt(taskInfo.getOptimizationToasts(), 1);
                            }
                        } else if (step.getId() == AsoStepID.APP_STORE_RUNNING) {
                            // Expects the chosen steps list to hold at least one entry; its first
                            // entry is shown as HTML in the floating window together with the app
                            // icon.
                            tipText.setText(ThemeStyleManager.fromHtml(taskInfo.isScreenshot() ? taskInfo.getScreenshotSteps().get(0) : taskInfo.getOptimizationSteps().get(0)));
                            ImageLoader.getInstance().displayImage(taskInfo.getAppIcon(), iconView);
                            floatingWindow.show();
                            if (taskInfo.isScreenshot()) {
                                showToastAt(taskInfo.getScreenshotToasts(), 0);
                            } else {
                                showToastAt(taskInfo.getOptimizationToasts(), 0);
                            }
                        } else if (step.getId() == AsoStepID.ENABLE_UPLOAD_CAPTURE
                                || step.getId() == AsoStepID.DISABLE_UPLOAD_CAPTURE) {
                            // Both the enabled and the disabled upload state give the button the
                            // upload label.
                            startButton.setText("上传截图");
                        }
                    }

                    @Override
                    public void onStepFinish(Task task, TaskState state, int totalSteps, int stepCount, boolean isPassed, boolean success) {
                        // A step whose totalSteps equals stepCount is treated as the last one. It
                        // triggers the reward dialog and a final label: pending review for
                        // screenshot tasks, done otherwise.
                        if (totalSteps == stepCount) {
                            showAdReward();
                            if (taskInfo.isScreenshot()) {
                                startButton.setText("待审核");
                            } else {
                                startButton.setText("完成任务");
                            }
                        } else if (totalSteps == AsoActionStep.RUN_APP.value) {
                            // A failed RUN_APP finish shows the third toast, and the window is
                            // hidden whether or not it succeeded.
                            if (!success) {
                                if (taskInfo.isScreenshot()) {
                                    showToastAt(taskInfo.getScreenshotToasts(), 2);
                                } else {
                                    showToastAt(taskInfo.getOptimizationToasts(), 2);
                                }
                            }
                            floatingWindow.hide();
                        }
                    }
                });
    }

    /**
     * Requests ads with arguments 1 and 1. With no ads it shows either a plain completion dialog
     * or, when another task is offered, a next-task dialog. Otherwise it shows a reward dialog for
     * the first ad. Every button in these dialogs finishes the activity.
     */
    private void showAdReward() {
        TaskApiClient.getInstance().loadAd(1, 1, new SDKManager.AdListener() {
            @Override
            public void onLoad(final ArrayList<AdInfo> infoList, final AsoTaskInfoImpl asoInfo, CpaTaskInfoImpl cpaInfo) {
                if (infoList.isEmpty()) {
                    // No ad and no follow-up task: both cancel and confirm simply close the
                    // screen.
                    if (asoInfo == null) {
                        NoticeDialog.builder(activity)
                                .setTitleText("任务已完成")
                                .setFlagImage(R.drawable.task_finish)
                                .setOnCancelCallback(new NoticeDialog.CancelCallback() {
                                    @Override
                                    public void onCancel() {
                                        activity.finish();
                                    }
                                })
                                .setConfirmButton("继续赚钱", new NoticeDialog.ConfirmCallback() {
                                    @Override
                                    public void onConfirm() {
                                        activity.finish();
                                    }
                                })
                                .show();
                    } else {
                        AsoNoticeDialog.builder(activity)
                                .setAsoTask(asoInfo)
                                .setTitleText("任务已完成，继续下一个任务！")
                                .setCancelButton("关闭", new AsoNoticeDialog.CancelCallback() {
                                    @Override
                                    public void onCancel() {
                                        activity.finish();
                                    }
                                })
                                .setConfirmButton("开始任务", new AsoNoticeDialog.ConfirmCallback() {

                                    @Override
                                    public void onConfirm() {
                                        // Closes this screen, then launches the offered task
                                        // through a new chain named "DEFAULT_TASK_ID_ASO_LIST",
                                        // with the task info serialized under "data".
                                        activity.finish();
                                        Bundle data = new Bundle();
                                        data.putSerializable("data", asoInfo);
                                        TaskManager.createSimpleChain("DEFAULT_TASK_ID_ASO_LIST", data)
                                                .addAction(new AsoTaskLauncher())
                                                .build()
                                                .start();
                                    }
                                })
                                .show();
                    }
                    return;
                }
                // Every "+" is removed from the price. Example: price "+0.5元" and ad amount "0.2元"
                // give "获得0.5元, 单击"查看"额外获得0.2元".
                String desc = "获得" + taskInfo.getPriceDes().replace("+", "") + ", 单击\"查看\"额外获得" + infoList.get(0).getShowAmount();
                SpannableStringBuilder builder = new SpannableStringBuilder(desc);
                // The first red span runs from index 2, just after the two-character prefix, to
                // the first comma, so it covers the price only.
                builder.setSpan(new ForegroundColorSpan(Color.RED), 2, desc.indexOf(","), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // The second span starts 4 characters after "额外", skipping "额外获得", and covers the
                // ad amount to the end.
                builder.setSpan(new ForegroundColorSpan(Color.RED), desc.indexOf("额外") + 4, desc.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                AsoNoticeDialog.builder(activity)
                        .setBanner(infoList.get(0).getImageUrl())
                        .setTitleText("任务已完成")
                        .setDesc(builder)
                        .setCancelButton("关闭", new AsoNoticeDialog.CancelCallback() {
                            @Override
                            public void onCancel() {
                                activity.finish();
                            }
                        })
                        .setConfirmButton("查看并领取", new AsoNoticeDialog.ConfirmCallback() {
                            @Override
                            public void onConfirm() {
                                // The click report's result is ignored; the screen closes and the
                                // ad page opens whatever the report returns.
                                TaskApiClient.getInstance().reportAd(infoList.get(0).getAdUrl(), new SDKManager.ReportAdListener() {
                                    @Override
                                    public void onFinish(boolean success) {
                                    }
                                });
                                activity.finish();
                                // The ad page is launched from whichever activity ActivityTracker
                                // reports on top, with the ad URL under "url".
                                Intent intent = new Intent(ActivityTracker.getTopActivity(), WebViewActivity.class);
                                intent.putExtra("url", infoList.get(0).getAdUrl());
                                ActivityTracker.getTopActivity().startActivity(intent);
                            }
                        })
                        .show();
            }
        });
    }

    /**
     * Pauses the task, then posts the dialog through the executor group keyed by this presenter.
     * Both dialog callbacks are empty, so the task stays paused after either one.
     */
    private void showScreenshotRequired(final Task task) {
        task.pause();
        TaskExecutor.getGroup(this).post(new Runnable() {
            @Override
            public void run() {
                NoticeDialog.builder(activity)
                        .setTitleText("温馨提示")
                        .setDesc("请上传截图")
                        .setOnCancelCallback(new NoticeDialog.CancelCallback() {
                            @Override
                            public void onCancel() {

                            }
                        })
                        .setConfirmButton("继续任务", new NoticeDialog.ConfirmCallback() {
                            @Override
                            public void onConfirm() {

                            }
                        })
                        .show();
            }
        });
    }

    /**
     * Cancel and confirm both finish the activity, so the user cannot keep working on the task
     * from this screen.
     */
    private void showTaskExpired() {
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
                })
                .show();
    }

    /**
     * The task is paused before the dialog is posted, so the chain does not advance while the
     * prompt is pending. Confirm resumes the same task; cancelling stops it.
     */
    private void showPrompt(final Task task, final String message, final String confirmButtonText) {
        task.pause();
        TaskExecutor.getGroup(this).post(new Runnable() {
            @Override
            public void run() {
                NoticeDialog.builder(activity)
                        .setTitleText("温馨提示")
                        .setDesc(message)
                        .setConfirmButton(confirmButtonText, new NoticeDialog.ConfirmCallback() {
                            @Override
                            public void onConfirm() {
                                task.resume();
                            }
                        })
                        .setOnCancelCallback(new NoticeDialog.CancelCallback() {
                            @Override
                            public void onCancel() {
                                task.stop();
                            }
                        })
                        .show();
            }
        });
    }

    /**
     * Does nothing when init found no task info; otherwise starts the chain that buildTask built
     * and whose listener is already attached.
     */
    void start() {
        if (task == null) {
            return;
        }
        task.start();
    }
}
