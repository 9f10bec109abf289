/*
 * Drives the sign-in task detail screen. init picks a flow from the task info's initial-steps
 * value, builds a chain of task actions through TaskManager and attaches a listener that mirrors
 * progress onto the start button and opens dialogs. The caller must call init, then start to run
 * the chain, and destroy to release it; start and destroy do nothing when no flow matched. The
 * listener callbacks write currentStep, which backs the two stage checks, and read statusTexts,
 * which decides which status changes relabel the button. Permission errors pause the task behind a
 * prompt, while push failures and completion of the run-app step close the activity through
 * dialogs.
 */
package com.yj.mcsdk.module.sign.detail;

import android.app.Activity;
import android.text.TextUtils;
import android.util.SparseArray;
import android.widget.Button;
import android.widget.Toast;

import com.yj.mcsdk.R;
import com.yj.mcsdk.dialog.NoticeDialog;
import com.yj.mcsdk.manager.TaskExecutor;
import com.yj.mcsdk.manager.ThemeStyleManager;
import com.yj.mcsdk.module.aso.list.detail.task.TextListSource;
import com.yj.mcsdk.module.cpa.list.detail.task.CpaActionStep;
import com.yj.mcsdk.module.sign.SignTaskInfo;
import com.yj.mcsdk.module.sign.detail.task.AppCaptureConnectionAction;
import com.yj.mcsdk.module.sign.detail.task.AppInstallAction;
import com.yj.mcsdk.module.sign.detail.task.AppInstallAction2;
import com.yj.mcsdk.module.sign.detail.task.AppTaskAction;
import com.yj.mcsdk.module.sign.detail.task.ApplyTaskAction;
import com.yj.mcsdk.module.sign.detail.task.CaptureCheckAction;
import com.yj.mcsdk.module.sign.detail.task.CpaListRefreshAction;
import com.yj.mcsdk.module.sign.detail.task.PermissionCheckAction;
import com.yj.mcsdk.module.sign.detail.task.SignActionStep;
import com.yj.mcsdk.module.sign.detail.task.TaskEvent;
import com.yj.mcsdk.task.StepStatus;
import com.yj.mcsdk.task.TaskListener;
import com.yj.mcsdk.task.TaskManager;
import com.yj.mcsdk.task.TaskState;
import com.yj.mcsdk.task.Task;
import com.yj.mcsdk.util.ToastHelper;
import com.yj.mcsdk.util.LogUtil;

/**
 * 签到任务详情的任务流程控制
 */

public class SignTaskController {


    /**
     * Set in init and passed only to the capture-connection action when a chain is built.
     */
    private TextListSource taskMode;

    /**
     * currentStep holds the code of the latest started step, so this is true only once a step with
     * a code above RUN_APP has started; while RUN_APP itself runs it is still false.
     */
    boolean isRunAppPassed(){
        return currentStep > SignActionStep.RUN_APP.code;
    }

    /**
     * True once the apply step has started.
     */
    boolean isInstallStage(){

        // Uses >= so the apply step itself counts; before any step starts, currentStep keeps its
        // int default of 0.
        return  currentStep >= SignActionStep.TASK_APPLY.code;
    }
    /**
     * Fills the table that onStatusChanged consults. There only emptiness matters: a non-empty
     * value lets the status's own name replace the button text, while empty values and ids with no
     * entry leave the button unchanged. Reads taskInfo for the entries that embed the task name,
     * so taskInfo must be set first.
     */
    private void initStatusTexts() {
        statusTexts.put(TaskEvent.ERROR, "");
        statusTexts.put(TaskEvent.REQUEST_USAGE, "正在申请应用查看使用情况权限");
        statusTexts.put(TaskEvent.REQUEST_USAGE_SUCCESS, "申请应用查看使用情况权限成功");
        statusTexts.put(TaskEvent.REQUEST_FLOATING, "正在申请悬浮窗权限");
        statusTexts.put(TaskEvent.REQUEST_FLOATING_SUCCESS, "申请悬浮窗权限成功");
        statusTexts.put(TaskEvent.REQUEST_EXTERNAL_STORAGE, "正在申请读写外存储权限");
        statusTexts.put(TaskEvent.REQUEST_EXTERNAL_STORAGE_SUCCESS, "申请读写外存储权限成功");
        statusTexts.put(TaskEvent.APPLY_TASK, "任务申请中......");
        statusTexts.put(TaskEvent.APPLY_TASK_SUCCESS, "申请任务成功");
        statusTexts.put(TaskEvent.PUSH_TASK_STATE_FAILURE, "");
        // Formatting an empty pattern yields an empty string whatever the task name is, so this
        // status never relabels the button.
        statusTexts.put(TaskEvent.CHECK_TARGET_APP_RUNNING_CONDITION, String.format("", taskInfo.getTaskName()));
        statusTexts.put(TaskEvent.TARGET_APP_IS_RUNNING, String.format("%s已经打开", taskInfo.getTaskName()));
        statusTexts.put(TaskEvent.START_PUSH_APP_RUNNING_STEP, "");
        statusTexts.put(TaskEvent.PUSH_APP_RUNNING_STEP_SUCCESS, "");
        // The %s values are never formatted in this class; being non-empty, they only mark these
        // statuses as ones that relabel the button.
        statusTexts.put(TaskEvent.COUNT_APP_RUNNING_TIME, "%s");
        statusTexts.put(TaskEvent.APP_RUNNING_COMPLETE, "运行任务已完成");
        statusTexts.put(TaskEvent.CHECK_APP_STORE_INSTALL_CONDITION, "正在检查应用商城是否安装");
        statusTexts.put(TaskEvent.DOWNLOAD_APP_STORE, "开始下载应用商城");
        statusTexts.put(TaskEvent.DOWNLOAD_APP_STORE_SUCCESS, "应用商城下载成功");
        statusTexts.put(TaskEvent.START_INSTALL_APP_STORE, "正在安装应用商城");
        statusTexts.put(TaskEvent.INSTALL_APP_STORE_SUCCESS, "已经安装应用商城");
        statusTexts.put(TaskEvent.CHECK_APP_STORE_RUNNING_CONDITION, "正在检查应用商城的运行状况");
        statusTexts.put(TaskEvent.LAUNCH_APP_STORE, "正在打开应用商城");
        statusTexts.put(TaskEvent.APP_STORE_RUNNING, "已经进入应用商城");
        statusTexts.put(TaskEvent.START_PUSH_APP_STORE_RUNNING, "");
        statusTexts.put(TaskEvent.PUSH_APP_STORE_RUNNING_SUCCESS, "");
        statusTexts.put(TaskEvent.CHECK_TARGET_APP_INSTALL_CONDITION, "");
        statusTexts.put(TaskEvent.TARGET_APP_INSTALLED, String.format("%s已安装成功", taskInfo.getTaskName()));
        statusTexts.put(TaskEvent.START_PUSH_TARGET_APP_DOWNLOAD_STEP, "");
        statusTexts.put(TaskEvent.PUSH_TARGET_APP_DOWNLOAD_STEP_SUCCESS, "");
        statusTexts.put(TaskEvent.START_PUSH_TARGET_APP_INSTALLED, "");
        statusTexts.put(TaskEvent.PUSH_TARGET_APP_INSTALLED_SUCCESS, "");
        statusTexts.put(TaskEvent.UNINSTALL_TARGET_APP, "正在卸载已经存在的任务软件");
        statusTexts.put(TaskEvent.UNINSTALL_TARGET_APP_SUCCESS, "卸载完成, 点击继续");
        statusTexts.put(TaskEvent.ENABLE_UPLOAD_CAPTURE, "正在准备截图上传");
        statusTexts.put(TaskEvent.DISABLE_UPLOAD_CAPTURE, "截图数量不足");
        statusTexts.put(TaskEvent.COMPRESS_CAPTURE, "");
        statusTexts.put(TaskEvent.COMPRESS_CAPTURE_SUCCESS, "");
        statusTexts.put(TaskEvent.COMPRESS_CAPTURE_FAILURE, "截图压缩失败，请检查图片");
        statusTexts.put(TaskEvent.START_PUSH_CAPTURE_STEP, "");
        statusTexts.put(TaskEvent.PUSH_CAPTURE_STEP_SUCCESS, "");
        statusTexts.put(TaskEvent.PUSH_CAPTURE_STEP_FAILURE, "");
        statusTexts.put(TaskEvent.UPLOAD_CAPTURE_SUCCESS, "%s");
        statusTexts.put(TaskEvent.UPLOAD_CAPTURE_FAILURE, "%s");
        statusTexts.put(TaskEvent.START_PUSH_COMPLETE, "");
        statusTexts.put(TaskEvent.PUSH_COMPLETE_SUCCESS, "");
        statusTexts.put(TaskEvent.PUSH_COMPLETE_FAILURE, "更新任务状态失败,任务停止");
        statusTexts.put(TaskEvent.DIRECT_TO_COMPLETE_TASK_WITHOUT_CAPTURE, "");

    }

    /**
     * Builds, but does not start, a six-action chain keyed by the task id: permission check,
     * apply, install, run, capture connection and capture check. Returns with taskRunner still
     * null when there is no task info.
     */
    private void startDefaultFlow() {
        if (taskInfo == null) {
            return;
        }
        taskRunner = TaskManager.createSimpleChain(String.valueOf(taskInfo.getId()), taskInfo)
                .createChain(new PermissionCheckAction())
                .createChain(new ApplyTaskAction())
                .createChain(new AppInstallAction())
                .createChain(new AppTaskAction())
                .createChain(new AppCaptureConnectionAction(taskMode))
                .createChain(new CaptureCheckAction())
                .build()
                .addListener(new TaskListener() {

                    @Override
                    public void onStepStart(Task task, TaskState taskState, int stepCode, int runCount, boolean customEvent) {
                        super.onStepStart(task, taskState, stepCode, runCount, customEvent);
                        // Recorded so that isRunAppPassed and isInstallStage reflect the step now
                        // running.
                        currentStep =  stepCode;
                    }

                    @Override
                    public void onStepProgress(Task task, TaskState taskState, int stepCode, int runCount, float second, float maxSecond, boolean customEvent) {
                        super.onStepProgress(task, taskState, stepCode, runCount, second, maxSecond, customEvent);
                        if (stepCode == com.yj.mcsdk.module.sign.detail.task.TaskState.installApp.value) {
                            // Logs elapsed and remaining whole seconds for the install step only.
                            // For example, second 12.7 with maxSecond 30 logs 12 elapsed and 17
                            // remaining, because the int casts truncate 12.7 and 17.3.
                            LogUtil.error(String.format("已运行%s秒,剩余%s秒", (int) second, (int) (maxSecond - second)));
                        }
                    }

                    @Override
                    public void onStepPaused(Task task, TaskState taskState, int stepCode, int runCount, boolean customEvent) {
                        // Relabels the button so that pressing it again is shown as continuing a
                        // paused task.
                        startButton.setText("继续任务");
                    }

                    @Override
                    public void onStatusError(Task task, TaskState taskState, StepStatus currentStatusInfo, int stepCode, int runCount, boolean customEvent) {
                        // A missing usage-access or floating-window permission pauses the task
                        // behind a prompt; confirming resumes the task and cancelling stops it.
                        if (currentStatusInfo.getId() == TaskEvent.REQUEST_USAGE) {
                            showPromptDialog(task,
                                    "您的手机没有开启使用情况访问权限\n请开启后再试",
                                    "现在去开启");
                        } else if (currentStatusInfo.getId() == TaskEvent.REQUEST_FLOATING) {
                            String content = "您的手机没有授予浮窗权限，\n开启后可提示每个步骤任务哦~";
                            showPromptDialog(task,
                                    content,
                                    "现在去开启");
                        } else if (currentStatusInfo.getId() == TaskEvent.PUSH_TASK_STATE_FAILURE ||
                                currentStatusInfo.getId() == TaskEvent.PUSH_CAPTURE_STEP_FAILURE ||
                                currentStatusInfo.getId() == TaskEvent.PUSH_COMPLETE_FAILURE ||
                                currentStatusInfo.getId() == TaskEvent.PUSH_FAIL
                        ) {
                            // Any of the four push-failure statuses opens a dialog whose two
                            // buttons both close the activity.
                            showTaskExpiredDialog();
                        } else if (currentStatusInfo.getId() == TaskEvent.IS_IN_CURRENT && stepCode == CpaActionStep.RUN_APP.code && !customEvent) {
                            task.stop();
                        }

                    }

                    @Override
                    public void onStatusChanged(Task task, TaskState taskState, StepStatus currentStatusInfo, int stepCode, int runCount, boolean customEvent) {
                        // SparseArray.get returns null for an unmapped id, and TextUtils.isEmpty
                        // treats null like an empty entry, so unknown statuses never relabel the
                        // button.
                        String text = statusTexts.get(currentStatusInfo.getId());
                        LogUtil.error(currentStatusInfo.getName().toString());
                        if (!TextUtils.isEmpty(text)) {
                            // Shows the status's own name, not the table value.
                            startButton.setText(currentStatusInfo.getName().toString());
                        }
                        if (currentStatusInfo.getId() == TaskEvent.APP_RUNNING_COMPLETE) {
                            ToastHelper.getInstance().show("任务已完成");
                        } else if (currentStatusInfo.getId() == TaskEvent.ENABLE_UPLOAD_CAPTURE ||
                                currentStatusInfo.getId() == TaskEvent.DISABLE_UPLOAD_CAPTURE) {
                            // Runs after the name update, so for the two capture-upload statuses
                            // the submit label is what remains on the button.
                            startButton.setText("提交信息");
                        }
                    }

                    @Override
                    public void onStepComplete(Task task, TaskState taskState, int stepCode, int runCount, boolean customEvent, boolean isSuccess) {
                        if (stepCode == com.yj.mcsdk.module.sign.detail.task.TaskState.runApp.value) {
                            // Fires when the run-app step completes, whether or not isSuccess is
                            // true; the finish dialog then closes the activity.
                            showFinishDialog();
                        }
                    }
                });
    }
    /**
     * Identical to startDefaultFlow, including the listener, except that the install step uses
     * AppInstallAction2.
     */
    private void startInstallFlow() {
        if (taskInfo == null) {
            return;
        }
        taskRunner = TaskManager.createSimpleChain(String.valueOf(taskInfo.getId()), taskInfo)
                .createChain(new PermissionCheckAction())
                .createChain(new ApplyTaskAction())
                .createChain(new AppInstallAction2())
                .createChain(new AppTaskAction())
                .createChain(new AppCaptureConnectionAction(taskMode))
                .createChain(new CaptureCheckAction())
                .build()
                .addListener(new TaskListener() {

                    @Override
                    public void onStepStart(Task task, TaskState taskState, int stepCode, int runCount, boolean customEvent) {
                        super.onStepStart(task, taskState, stepCode, runCount, customEvent);
                        currentStep =  stepCode;
                    }

                    @Override
                    public void onStepProgress(Task task, TaskState taskState, int stepCode, int runCount, float second, float maxSecond, boolean customEvent) {
                        super.onStepProgress(task, taskState, stepCode, runCount, second, maxSecond, customEvent);
                        if (stepCode == com.yj.mcsdk.module.sign.detail.task.TaskState.installApp.value) {
                            LogUtil.error(String.format("已运行%s秒,剩余%s秒", (int) second, (int) (maxSecond - second)));
                        }
                    }

                    @Override
                    public void onStepPaused(Task task, TaskState taskState, int stepCode, int runCount, boolean customEvent) {
                        startButton.setText("继续任务");
                    }

                    @Override
                    public void onStatusError(Task task, TaskState taskState, StepStatus currentStatusInfo, int stepCode, int runCount, boolean customEvent) {
                        if (currentStatusInfo.getId() == TaskEvent.REQUEST_USAGE) {
                            showPromptDialog(task,
                                    "您的手机没有开启使用情况访问权限\n请开启后再试",
                                    "现在去开启");
                        } else if (currentStatusInfo.getId() == TaskEvent.REQUEST_FLOATING) {
                            String content = "您的手机没有授予浮窗权限，\n开启后可提示每个步骤任务哦~";
                            showPromptDialog(task,
                                    content,
                                    "现在去开启");
                        } else if (currentStatusInfo.getId() == TaskEvent.PUSH_TASK_STATE_FAILURE ||
                                currentStatusInfo.getId() == TaskEvent.PUSH_CAPTURE_STEP_FAILURE ||
                                currentStatusInfo.getId() == TaskEvent.PUSH_COMPLETE_FAILURE ||
                                currentStatusInfo.getId() == TaskEvent.PUSH_FAIL
                        ) {
                            showTaskExpiredDialog();
                        } else if (currentStatusInfo.getId() == TaskEvent.IS_IN_CURRENT && stepCode == CpaActionStep.RUN_APP.code && !customEvent) {
                            task.stop();
                        }

                    }

                    @Override
                    public void onStatusChanged(Task task, TaskState taskState, StepStatus currentStatusInfo, int stepCode, int runCount, boolean customEvent) {
                        String text = statusTexts.get(currentStatusInfo.getId());
                        LogUtil.error(currentStatusInfo.getName().toString());
                        if (!TextUtils.isEmpty(text)) {
                            startButton.setText(currentStatusInfo.getName().toString());
                        }
                        if (currentStatusInfo.getId() == TaskEvent.APP_RUNNING_COMPLETE) {
                            ToastHelper.getInstance().show("任务已完成");
                        } else if (currentStatusInfo.getId() == TaskEvent.ENABLE_UPLOAD_CAPTURE ||
                                currentStatusInfo.getId() == TaskEvent.DISABLE_UPLOAD_CAPTURE) {
                            startButton.setText("提交信息");
                        }
                    }

                    @Override
                    public void onStepComplete(Task task, TaskState taskState, int stepCode, int runCount, boolean customEvent, boolean isSuccess) {
                        if (stepCode == com.yj.mcsdk.module.sign.detail.task.TaskState.runApp.value) {
                            showFinishDialog();
                        }
                    }
                });
    }
    /**
     * Stays null until init matches a flow; start and destroy return early in that case.
     */
    private Task taskRunner;

    private Button startButton;
    /**
     * Maps TaskEvent ids to texts; filled once by initStatusTexts.
     */
    private SparseArray<String> statusTexts = new SparseArray<>();

    private SignTaskInfo taskInfo;
    private Activity activity;

    /**
     * Code of the most recently started step, written only by the listener's onStepStart.
     */
    private int currentStep;

    /**
     * An initial-steps value of 1 builds the default flow. A value of 3 builds the install flow
     * only when the sign-in package name is non-empty, and it must be non-null for that check. Any
     * other value builds nothing, so start and destroy become no-ops.
     */
    void  init(Activity activity, SignTaskInfo signTaskInfo, TextListSource taskMode){
        this.activity = activity;
        this.taskInfo = signTaskInfo;
        this.taskMode = taskMode;
        // Runs after taskInfo is assigned, because it formats the task name, and before a flow is
        // built, because the listeners read the table.
        initStatusTexts();

        if(this.taskInfo.getInitialSteps() == 1){
            startDefaultFlow();
        }else  if(this.taskInfo.getInitialSteps() == 3 && !this.taskInfo.getSignInApkPackageName().isEmpty()){
             startInstallFlow();
        }

        // Looked up after the chain is built. The listeners only read it when callbacks fire, so
        // it must be set before start runs the chain.
        startButton = activity.findViewById(R.id.btnStart);
    }
    /**
     * Does nothing if init built no chain, because no flow matched.
     * Releasing the task also starts a separate one-step chain that refreshes the CPA list.
     */
    void destroy(){
        if (taskRunner == null) return;
        TaskManager.removeTask(taskRunner.getId());
        // The release chain is named DEFAULT_TASK_RELEASE, carries the task id as a string and is
        // started here at once, independent of the removed task.
        TaskManager.createSimpleChain("DEFAULT_TASK_RELEASE",
                String.valueOf(taskInfo.getId()))
                .createChain(
                        new CpaListRefreshAction()
                )
                .build()
                .start();

        // Called after the task is removed from the manager and the refresh chain is launched;
        // taskRunner itself is not set back to null.
        taskRunner.clear();
    }



    private void showNotice(String content) {
        // Converts the content from HTML through the theme manager before showing it as a long
        // toast.
        ToastHelper.getInstance().showToast(ThemeStyleManager.fromHtml(content), Toast.LENGTH_LONG);
    }

    private void showFinishDialog() {
        // Cancelling and confirming both finish the activity, so this dialog ends the screen.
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

    }

    private void showSubmitInfoDialog(final Task task) {
        // Pauses first, then queues the dialog through the executor group tied to this controller;
        // both of the dialog's callbacks are empty.
        task.pause();
        TaskExecutor.getGroup(this).createGroup(new Runnable() {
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
                        })
                        .show();
            }
        });

    }

    private void showTaskExpiredDialog() {
        // Has no title; like the finish dialog, either button ends the activity.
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

    private void showPromptDialog(final Task task, final String content, final String confirmText) {
        // The pause happens before the dialog is queued, so the chain stays halted while the
        // prompt is pending; the prompt's buttons then decide between resume and stop.
        task.pause();
        TaskExecutor.getGroup(this).createGroup(new Runnable() {
            @Override
            public void run() {

                NoticeDialog.builder(activity)
                        .setTitleText("温馨提示")
                        .setDesc(content)
                        .setConfirmButton(confirmText, new NoticeDialog.ConfirmCallback() {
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


    void start(){
        // Does nothing when init matched no flow; otherwise it runs the chain that init built.
        if(taskRunner == null) return;
        taskRunner.start();
    }
}
