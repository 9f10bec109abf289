/*
 * Shows one CPA task, received as a serialized extra, and walks the user through it. onCreate
 * builds step views from JSON strings for the initial, custom and supplement steps, input rows for
 * identity submission and screenshot slots, and hands the task to CpaTaskDetailController, which
 * the start button drives. stepMode and packageName, read once from the initial-step JSON, steer
 * the gating in onClick and onResume, where the controller's progress decides whether inputs are
 * enabled and whether screenshot slots are shown through the CPA_SCREENSHOT_SHOW event. Picked
 * images come back as PICK_IMAGE_RESULT events indexed by slot, and leaving an underway task runs
 * a finish-then-refresh task chain before the page closes.
 */
package com.yj.mcsdk.module.cpa.list.detail;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yj.mcsdk.R;
import com.yj.mcsdk.base.BaseActivity;
import com.yj.mcsdk.dialog.NoticeDialog;
import com.yj.mcsdk.dialog.WaitingDialog;
import com.yj.mcsdk.event.EventListener;
import com.yj.mcsdk.event.EventTypes;
import com.yj.mcsdk.event.model.Event;
import com.yj.mcsdk.image.loader.ImageLoader;
import com.yj.mcsdk.manager.ActivityTracker;
import com.yj.mcsdk.manager.ThemeStyleManager;
import com.yj.mcsdk.module.aso.list.detail.task.TextListSource;
import com.yj.mcsdk.module.cpa.CpaTaskInfo;
import com.yj.mcsdk.module.cpa.list.detail.task.BoostStep;
import com.yj.mcsdk.module.cpa.list.detail.task.CpaFinishAction;
import com.yj.mcsdk.module.cpa.list.detail.task.CpaRefreshAction;
import com.yj.mcsdk.http.ApiClient.DownloadRequest;
import com.yj.mcsdk.task.Task;
import com.yj.mcsdk.task.TaskListener;
import com.yj.mcsdk.task.TaskManager;
import com.yj.mcsdk.task.TaskState;
import com.yj.mcsdk.util.ClickGuard;
import com.yj.mcsdk.util.DrawableUtil;
import com.yj.mcsdk.util.EventBus;
import com.yj.mcsdk.util.ToastHelper;
import com.yj.mcsdk.util.UriUtil;
import com.yj.mcsdk.util.WarpLinearLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 任务详情页面
 */
public class CpaTaskDetailActivity extends BaseActivity implements View.OnClickListener, TextListSource {
    public static int instanceCount;

    private ImageView backImageView;
    private Button startButton;

    /**
     * Kept by IdentityType 1, 2 and 3 in onCreate; a later input with the same type replaces an
     * earlier one, and an input of any other type is added to the layout but is neither disabled
     * in onCreate nor toggled in onResume.
     */
    private CpaInputStepView identityInputFirst;
    private CpaInputStepView identityInputSecond;
    private CpaInputStepView identityInputThird;

    private ViewGroup stepsContainer;
    private ViewGroup submitIdentityContainer;
    private ViewGroup submitFooterContainer;

    private LinearLayout screenshotLayout;
    private WarpLinearLayout screenshotContainer;
    private LinearLayout signTipsLayout;
    private TextView signSumPriceText;

    /**
     * Holds the picked screenshot paths per slot; getValues hands out its screenshotPaths list.
     */
    private ScreenshotUploader stepPresenter = new ScreenshotUploader();
    private CpaTaskDetailController taskController = new CpaTaskDetailController();
    private CpaTaskInfo taskInfo;
    /**
     * Set when the user abandons the task, because that release path destroys the controller
     * itself, so onDestroy skips its own destroy call.
     */
    private boolean taskReleased = false;

    private View lineTopView;

    /**
     * Taken from getInitialSteps; 1 and 3 give the first step an action, 2 gives it a QR code, and
     * the value also picks the gate used by onClick and onResume.
     */
    private int stepMode;
    /**
     * Written while the initial steps are parsed, each later entry overwriting the earlier one, so
     * these hold the values of the last entry reached before any parse failure.
     */
    private String downUrl;
    private String configureType;
    private String configureValue;
    private ArrayList<String> submitIdentities;
    private ArrayList<String> submitImageUrls;

    /**
     * Read again in onResume, where an empty package name moves mode 3 onto the continue-task
     * gate.
     */
    private String packageName;
    private String packageSize;

    /**
     * The first initial step, which carries the download or QR-code action.
     */
    private CpaStepView firstStepView;

    /**
     * Created only when the user abandons the task, and dismissed when the release chain ends or
     * fails.
     */
    private WaitingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is applied before super.onCreate and setContentView so the inflated layout
        // uses it.
        ThemeStyleManager.getInstance().applyTheme(this);
        super.onCreate(savedInstanceState);
        //获取任务数据
        taskInfo = (CpaTaskInfo) getIntent().getSerializableExtra("data");
        setContentView(R.layout.mc_activity_cpa_task_detail);
        // The controller is bound to the task before any view is looked up or any step is built.
        taskController.bindTask(this, taskInfo, this);

        backImageView = (ImageView) findViewById(R.id.back_img);
        startButton = (Button) findViewById(R.id.btnStart);
        stepsContainer = (ViewGroup) findViewById(R.id.steps);
        submitIdentityContainer = (ViewGroup) findViewById(R.id.ll_task_submit);
        screenshotLayout = (LinearLayout) findViewById(R.id.ll_screenshot);
        screenshotContainer = (WarpLinearLayout) findViewById(R.id.anll_screenshot);
        submitFooterContainer = (ViewGroup) findViewById(R.id.ll_task_submit);
        signSumPriceText = (TextView) findViewById(R.id.tv_sign_sum_price);
        signTipsLayout = (LinearLayout) findViewById(R.id.ll_sign_tips);
        lineTopView = (View) findViewById(R.id.line_top);

        // The uploader gets the task, and the result listener is registered, before any screenshot
        // slot exists, so a picked image can always be routed.
        stepPresenter.setTaskInfo(taskInfo);
        bindScreenshotResult();

        backImageView.setOnClickListener(this);
        startButton.setOnClickListener(this);

        //附加任务
        Boolean signInTask = taskInfo.isSignInTask();
        String showSignInTaskTotalPrice = taskInfo.getShowSignInTaskTotalPrice();

        //任务初始化
        ArrayList<String> cpaTaskInitialSteps = taskInfo.getCpaTaskInitialSteps();

        //任务指导步骤
        ArrayList<String> cpaTaskCustomSteps = taskInfo.getCpaTaskCustomSteps();

        //附加任务任务指导步骤
        ArrayList<String> cpaTaskSupplementSteps = taskInfo.getCpaTaskSupplementSteps();

        //多个步骤的提交身份
        submitIdentities = taskInfo.getCpaTaskSubmitIdentities();

        //多个步骤截图
        submitImageUrls = taskInfo.getCpaTaskSubmitStepsImageUrls();

        //附加任务是否显示
        signSumPriceText.setText(showSignInTaskTotalPrice);
        signSumPriceText.setTextColor(ThemeStyleManager.getInstance().getThemeColor());
        if (signInTask) {
            signTipsLayout.setVisibility(View.VISIBLE);
        } else {
            signTipsLayout.setVisibility(View.GONE);
        }

        /**
         * 任务初始化模块
         */
        //按钮状态处理
        stepMode = taskInfo.getInitialSteps();
        // One step view per initial-step JSON string; FileUrl, PackageName and PackageSize must be
        // present, otherwise getString throws and the rest of that entry is skipped.
        for (int i = 0; i < cpaTaskInitialSteps.size(); i++) {
            CpaStepView stepView = new CpaStepView(this);
            try {
                //任务初始化Json
                JSONObject cpaTaskInitialStepsObj = new JSONObject(cpaTaskInitialSteps.get(i));
                downUrl = cpaTaskInitialStepsObj.getString("FileUrl");
                packageName = cpaTaskInitialStepsObj.getString("PackageName");
                packageSize = cpaTaskInitialStepsObj.getString("PackageSize");
                //步骤指导
                JSONArray cpaTaskInitialStepCPAConfigures = cpaTaskInitialStepsObj.optJSONArray("CPATaskInitialStepCPAConfigures");
                // Each configure entry overwrites configureType and configureValue, so the
                // description set below is the ConfigureValue of the last entry.
                for (int j = 0; j < cpaTaskInitialStepCPAConfigures.length(); j++) {
                    JSONObject initialSteps = cpaTaskInitialStepCPAConfigures.optJSONObject(j);
                    configureType = initialSteps.getString("ConfigureType");
                    configureValue = initialSteps.getString("ConfigureValue");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            stepView.setStepDesc(configureValue);
            stepsContainer.addView(stepView);

            // Only the first initial step gets the action: modes 1 and 3 pass the download URL,
            // size and package name to setActionState, mode 2 shows a QR code for the URL, and any
            // other mode leaves the step without one.
            if (i == 0) {
                firstStepView = stepView;
                // The first step has nothing above it, so its top connector is hidden.
                stepView.setLineTopVisibility(View.INVISIBLE);
                if (stepMode == 1) {
                    firstStepView.setActionState(stepMode, downUrl, packageSize, packageName);
                } else if (stepMode == 2) {
                    firstStepView.setQrCodeLayoutVisibility(downUrl);
                } else if (stepMode == 3) {
                    firstStepView.setActionState(stepMode, downUrl, packageSize, packageName);
                }
            }
        }

        /**
         * 任务指导步骤模块
         */
        for (int i = 0; i < cpaTaskCustomSteps.size(); i++) {
            CpaStepView stepView = new CpaStepView(this);
            try {
                JSONObject cpaTaskCustomStepObj = new JSONObject(cpaTaskCustomSteps.get(i));
                // Custom steps are numbered from their index i, and supplement steps continue that
                // count.
                stepView.setCustomStepName(i);//自定义步骤的步骤名称
                String stepContent = cpaTaskCustomStepObj.getString("StepContent");
                String keyword = cpaTaskCustomStepObj.getString("Keyword");
                JSONArray imageUrls = cpaTaskCustomStepObj.optJSONArray("ImageUrls");
                //自定义步骤指导文本
                stepView.setStepDesc(stepContent);
                // Keyword and images are shown one at a time: the keyword alone when there are no
                // images, the images alone when the keyword is empty; with both or neither only
                // the step text appears.
                if (imageUrls.length() == 0 && !keyword.isEmpty()) {//只有关键字显示的情况
                    stepView.setKeyword(keyword);
                } else if (imageUrls.length() > 0 && keyword.isEmpty()) {//只有图片显示的情况
                    stepView.setPictureLayoutVisibility(imageUrls);
                }
                // The last custom step drops its bottom connector only when no supplement steps
                // follow, so the line runs on into them.
                if (cpaTaskSupplementSteps.isEmpty()) {
                    if (i == cpaTaskCustomSteps.size() - 1) {
                        stepView.setLineBottomVisibility(View.INVISIBLE);
                    }
                }
                // addView sits inside the try, so an entry that fails to parse adds no view here,
                // unlike the initial steps.
                stepsContainer.addView(stepView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * 任务附加步骤模块
         */
        //任务附加任务步骤模块
        if (taskInfo.isSupplementStep()) {
            if (!cpaTaskSupplementSteps.isEmpty()) {
                for (int i = 0; i < cpaTaskSupplementSteps.size(); i++) {
                    CpaStepView stepView = new CpaStepView(this);
                    try {
                        JSONObject cpaTaskSupplementStepsObj = new JSONObject(cpaTaskSupplementSteps.get(i));
                        // Numbering continues after the custom steps: with 3 custom steps, the
                        // first supplement step gets 3.
                        stepView.setCustomStepName(cpaTaskCustomSteps.size() + i);
                        String stepContent = cpaTaskSupplementStepsObj.getString("StepContent");
                        JSONArray imageUrls = cpaTaskSupplementStepsObj.optJSONArray("ImageUrls");
                        //自定义步骤指导文本
                        stepView.setStepDesc(stepContent);
                        //自定义步骤指导图片
                        if (imageUrls.length() > 0) {
                            stepView.setPictureLayoutVisibility(imageUrls);
                        }
                        //最后一个步骤指导的分割线隐藏
                        if (i == cpaTaskSupplementSteps.size() - 1) {
                            // The last supplement step ends the list, so its bottom connector is
                            // hidden.
                            stepView.setLineBottomVisibility(View.INVISIBLE);
                        }
                        stepsContainer.addView(stepView);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        /**
         * 任务提交模块
         */
        //多个步骤的提交身份模块
        if (taskInfo.isSubmitIdentity()) {
            if (!submitIdentities.isEmpty()) {
                for (int i = 0; i < submitIdentities.size(); i++) {
                    CpaInputStepView inputStepView = new CpaInputStepView(this);
                    try {
                        JSONObject submitIdentitiesJSON = new JSONObject(submitIdentities.get(i));
                        int identityType = submitIdentitiesJSON.getInt("IdentityType");
                        String identityValue = submitIdentitiesJSON.getString("IdentityValue");
                        String tips = submitIdentitiesJSON.getString("Tips");
                        // IdentityType and IdentityValue go to setStepType and Tips becomes the
                        // hint; if IdentityType does not parse as an int, the whole row is
                        // skipped.
                        inputStepView.setStepType(identityType, identityValue);
                        inputStepView.setHint(tips);

                        //第一个步骤的提交身份分割线隐藏
                        if (i == 0) {
                            inputStepView.setLineTopVisibility(View.INVISIBLE);
                        }
                        //最后一个步骤的提交身份分割线隐藏
                        if (taskInfo.isSubmitScreenshot()) {

                        } else {
                            if (i == submitIdentities.size() - 1) {
                                inputStepView.setLineBottomVisibility(View.INVISIBLE);
                            }
                        }
                        submitIdentityContainer.addView(inputStepView);

                        //提交身份输入框不可输入
                        if (identityType == 1) {
                            identityInputFirst = inputStepView;
                            identityInputFirst.findViewById(R.id.et_step).setEnabled(false);
                        } else if (identityType == 2) {
                            identityInputSecond = inputStepView;
                            identityInputSecond.findViewById(R.id.et_step).setEnabled(false);
                        } else if (identityType == 3) {
                            identityInputThird = inputStepView;
                            identityInputThird.findViewById(R.id.et_step).setEnabled(false);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
        }

        // The screenshot section is hidden unless the task requires screenshots, and it is hidden
        // too when that requirement comes with no example URLs.
        if (!taskInfo.isSubmitScreenshot()) {
            screenshotLayout.setVisibility(View.GONE);
        } else {
            screenshotLayout.setVisibility(View.VISIBLE);
            if (submitImageUrls != null) {
                //多个步骤的截图示范数据设置
                for (int i = 0; i < submitImageUrls.size(); i++) {
                    // bindScreenshotResult treats a picked image's request code as a child index
                    // of screenshotContainer, so slots are added in the order of submitImageUrls
                    // and slot i is clicked with index i.
                    CpaScreenshotView screenshotView = new CpaScreenshotView(this);
                    try {
                        //设置图片示例
                        screenshotView.setExample(submitImageUrls.get(i));
                        //设置图片示例点击回调
                        screenshotView.setExampleClick(i, taskInfo);
                        //设置截图点击回调
                        screenshotView.setScreenshotClick(i);
                        //判断是否可以点击的逻辑
                        EventBus.getInstance().subscribe("CPA_SCREENSHOT_SHOW", Boolean.valueOf(""), new EventBus.EventListener() {
                            @Override
                            public void onEvent(Object data) {
                                Boolean cpaCanSubmit = (Boolean) data;
                                if (cpaCanSubmit) {
                                    screenshotView.showScreenshot();
                                } else {
                                    screenshotView.hideScreenshot();
                                }
                            }
                        }).bindLifecycle(this);
                        screenshotContainer.addView(screenshotView);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                //第一个步骤的提交身份分割线隐藏
                if (!taskInfo.isSubmitIdentity()) {
                    if (submitIdentities.isEmpty()) {
                        lineTopView.setVisibility(View.INVISIBLE);
                    }
                }
            } else {
                screenshotLayout.setVisibility(View.GONE);
            }
        }

        // When the task asks for neither screenshots nor identities, the whole submit area is
        // hidden.
        if (!taskInfo.isSubmitScreenshot() && !taskInfo.isSubmitIdentity()) {
            submitFooterContainer.setVisibility(View.GONE);
            screenshotLayout.setVisibility(View.GONE);
            screenshotContainer.setVisibility(View.GONE);
        }

        // 加载图标
        ImageLoader.getInstance().load(taskInfo.getTaskIcon(), (ImageView) findViewById(R.id.iv_icon));
        // 赋值标题
        ((TextView) findViewById(R.id.tv_title)).setText(taskInfo.getTaskName());
        // 金额
        ((TextView) findViewById(R.id.tv_price)).setText(taskInfo.getPriceDes());
        ((TextView) findViewById(R.id.tv_price)).setTextColor(ThemeStyleManager.getInstance().getThemeColor());
        // 任务介绍
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            ((TextView) findViewById(R.id.tv_task_desc)).setText(Html.fromHtml(stripHtmlTags(taskInfo.getTaskIntroduce())));
        } else {
            ((TextView) findViewById(R.id.tv_task_desc)).setText(Html.fromHtml(taskInfo.getTaskIntroduce(), Html.FROM_HTML_MODE_COMPACT));
        }

        // View.setBackground exists only from API 16, hence the version check; on older versions
        // the button keeps its layout background.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            startButton.setBackground(DrawableUtil.createBackground(this, ThemeStyleManager.getInstance().getThemeColor(), 5));
        }

        // 是否有进行中任务
        if (taskInfo.isUnderway()) {
            //进行中的任务按钮的状态处理（提交身份信息）
            if (taskInfo.isSubmitScreenshot() && taskInfo.getCurrentStep() > BoostStep.runApp.value) {
                // For an underway task that requires screenshots and is past BoostStep.runApp, the
                // button offers submission; otherwise it offers to continue.
                startButton.setText("提交信息");
            } else {
                startButton.setText("继续任务");
            }
            // Posted as the string "1" under PROGRESS_BAR_STATE, and only for underway tasks.
            EventBus.getInstance().post("PROGRESS_BAR_STATE", "1");
        }


    }

    /**
     * Picked images reach this page as PICK_IMAGE_RESULT events through addEventListener; a
     * missing event or intent is ignored.
     */
    private void bindScreenshotResult() {
        // 图片选择结果
        addEventListener(EventTypes.PICK_IMAGE_RESULT, new EventListener<Event>() {
            @Override
            public void onEvent(Event event) {
                if (event == null) {
                    return;
                }
                Intent intent = event.getIntent();
                if (intent == null) {
                    return;
                }
                int screenshotIndex = event.getRequestCode();
                int resultCode = event.getResultCode();
                // The request code names the screenshot slot: it must fall within the current
                // children of screenshotContainer and the pick must have succeeded, so with 3
                // slots a request code of 3 is dropped.
                if (screenshotIndex >= 0 && screenshotIndex < screenshotContainer.getChildCount() && resultCode == RESULT_OK) {
                    if (!(intent == null || intent.getData() == null)) {
                        // The preview is loaded from the content URI only when the uploader
                        // accepts the file path resolved from it.
                        if (stepPresenter.setScreenshot(screenshotIndex, UriUtil.getFilePath(intent.getData(), ActivityTracker.getCurrentContext()))) {
                            ImageLoader.getInstance().load(intent.getData().toString(), (ImageView) screenshotContainer.getChildAt(screenshotIndex).findViewById(R.id.iv_screenshot));
                        }
                    }
                }
            }
        });
    }

    /**
     * In every mode the start button calls taskController.start; before the gate step each tap
     * starts it, and past that step taps go through ClickGuard.isFastClick so rapid repeats are
     * dropped.
     */
    @Override
    public void onClick(View v) {
        //回调
        if (v.getId() == R.id.btnStart) {
            //按钮状态改变
            if (stepMode == 1) {
                //判断是否提交信息，到应用提交审核状态
                if (!taskController.canSubmitInfo() && taskInfo.getCurrentStep() < 5) {
                    taskController.start();
                } else {
                    if (!ClickGuard.isFastClick()) {
                        taskController.start();
                    }
                }
            }

            // Modes 2 and 3 share a gate of canContinueTask and a current step under 2, where mode
            // 1 uses canSubmitInfo and a step under 5.
            if (stepMode == 2) {
                //判断是否提交信息，到应用提交审核状态
                if (!taskController.canContinueTask() && taskInfo.getCurrentStep() < 2) {
                    taskController.start();
                } else {
                    if (!ClickGuard.isFastClick()) {
                        taskController.start();
                    }
                }
            }

            if (stepMode == 3) {
                //判断是否提交信息，到应用提交审核状态
                if (!taskController.canContinueTask() && taskInfo.getCurrentStep() < 2) {
                    taskController.start();
                } else {
                    if (!ClickGuard.isFastClick()) {
                        taskController.start();
                    }
                }
            }

        } else if (v.getId() == R.id.back_img) {
            onBackPressed();
        }
    }

    @Override
    public void onBackPressed() {
        // Leaving needs confirmation once the controller is past the initial step or the task is
        // already underway; otherwise the default back behaviour closes the page.
        if (taskController.isPastInitialStep() || taskInfo.isUnderway()) {
            NoticeDialog.builder(this)
                    .setTitleText("温馨提示")
                    .setDesc("是否放弃当前任务？")
                    .setCancelButton("放弃", new NoticeDialog.CancelCallback() {
                        @Override
                        public void onCancel() {
                            // Marked before release starts, so onDestroy does not destroy the
                            // controller a second time.
                            taskReleased = true;
                            loadingDialog = WaitingDialog.builder(CpaTaskDetailActivity.this);
                            loadingDialog.show();
                            try {
                                // The download URL is read again from the first initial step's
                                // FileUrl; if that JSON fails to parse, the cancel is skipped and
                                // release still goes ahead.
                                DownloadRequest.cancel(new JSONObject(taskInfo.getCpaTaskInitialSteps().get(0)).getString("FileUrl"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // The chain is keyed by DEFAULT_TASK_RELEASE and the task id, and runs
                            // CpaFinishAction and then CpaRefreshAction.
                            TaskManager.createSimpleChain(
                                    "DEFAULT_TASK_RELEASE", String.valueOf(taskInfo.getId()))
                                    .add(new CpaFinishAction())
                                    .add(new CpaRefreshAction())
                                    .build()
                                    .addListener(new TaskListener() {
                                @Override
                                public void onProgress(Task task, TaskState state, int index, int weight, boolean inProgress, boolean isCompleted) {
                                    Log.e("XXXXXXXX", String.valueOf(index));
                                    Log.e("XXXXXXXX", String.valueOf(weight));
                                    // The page closes when the progress index reaches the
                                    // weight, that is, when the whole finish-then-refresh chain
                                    // has run, or when a step fails or stops (onTaskError).
                                    if (index == weight) {
                                        loadingDialog.dismiss();
                                        taskController.destroy();
                                        finish();
                                    }
                                }

                                @Override
                                public void onTaskError(Task task, TaskState state, int step, int total, boolean restoring) {
                                    loadingDialog.dismiss();
                                    taskController.destroy();
                                    finish();
                                }
                            }).start();
                        }
                    }).setConfirmButton("继续任务", null).show();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The edit fields are looked up again on each resume; any of the three identity types the
        // task lacks stays null and is skipped.
        EditText identityInputFEdit = null, identityInputSEdit = null, identityInputTEdit = null;
        if (identityInputFirst != null) {
            identityInputFEdit = (EditText) identityInputFirst.findViewById(R.id.et_step);
        }
        if (identityInputSecond != null) {
            identityInputSEdit = (EditText) identityInputSecond.findViewById(R.id.et_step);
        }
        if (identityInputThird != null) {
            identityInputTEdit = (EditText) identityInputThird.findViewById(R.id.et_step);
        }

        // Mode 1 applies its gate at once: before submission is allowed and under step 5,
        // screenshots are hidden and inputs disabled; otherwise screenshots are shown and inputs
        // enabled.
        if (stepMode == 1) {
            if (!taskController.canSubmitInfo() && taskInfo.getCurrentStep() < 5) {
                EventBus.getInstance().post("CPA_SCREENSHOT_SHOW", false);
                if (identityInputFEdit != null) {
                    identityInputFEdit.setEnabled(false);
                }
                if (identityInputSEdit != null) {
                    identityInputSEdit.setEnabled(false);
                }
                if (identityInputTEdit != null) {
                    identityInputTEdit.setEnabled(false);
                }
            } else {
                EventBus.getInstance().post("CPA_SCREENSHOT_SHOW", true);
                if (identityInputFEdit != null) {
                    identityInputFEdit.setEnabled(true);
                }
                if (identityInputSEdit != null) {
                    identityInputSEdit.setEnabled(true);
                }
                if (identityInputTEdit != null) {
                    identityInputTEdit.setEnabled(true);
                }
            }
        }

        if (stepMode == 2) {
            if (!taskController.canContinueTask() && taskInfo.getCurrentStep() < 2) {

                // A TimerTask runs on the Timer's own thread, so the hide event is posted one
                // second later from that thread, while the inputs change right away.
                new Timer().schedule(new TimerTask() {
                    @Override
                    public void run() {
                        EventBus.getInstance().post("CPA_SCREENSHOT_SHOW", false);
                    }
                }, 1000);

                if (identityInputFEdit != null) {
                    identityInputFEdit.setEnabled(false);
                }
                if (identityInputSEdit != null) {
                    identityInputSEdit.setEnabled(false);
                }
                if (identityInputTEdit != null) {
                    identityInputTEdit.setEnabled(false);
                }
            } else {
                // After two seconds the screenshots are shown, with a prompt to submit when the
                // task asks for screenshots or identities.
                new Timer().schedule(new TimerTask() {
                    @Override
                    public void run() {
                        if (taskInfo.isSubmitScreenshot() || taskInfo.isSubmitIdentity()) {
                            ToastHelper.getInstance().show("请提交信息");
                        }
                        EventBus.getInstance().post("CPA_SCREENSHOT_SHOW", true);
                    }
                }, 2000);

                if (identityInputFEdit != null) {
                    identityInputFEdit.setEnabled(true);
                }
                if (identityInputSEdit != null) {
                    identityInputSEdit.setEnabled(true);
                }
                if (identityInputTEdit != null) {
                    identityInputTEdit.setEnabled(true);
                }
            }

        }

        if (stepMode == 3) {
            // An empty package name makes mode 3 behave like mode 2; with a package name, mode 3
            // uses mode 1's canSubmitInfo and step-under-5 gate but keeps mode 2's delays.
            if (packageName.isEmpty()) {
                if (!taskController.canContinueTask() && taskInfo.getCurrentStep() < 2) {

                    new Timer().schedule(new TimerTask() {
                        @Override
                        public void run() {
                            EventBus.getInstance().post("CPA_SCREENSHOT_SHOW", false);
                        }
                    }, 1000);

                    if (identityInputFEdit != null) {
                        identityInputFEdit.setEnabled(false);
                    }
                    if (identityInputSEdit != null) {
                        identityInputSEdit.setEnabled(false);
                    }
                    if (identityInputTEdit != null) {
                        identityInputTEdit.setEnabled(false);
                    }
                } else {
                    new Timer().schedule(new TimerTask() {
                        @Override
                        public void run() {
                            if (taskInfo.isSubmitScreenshot() || taskInfo.isSubmitIdentity()) {
                                ToastHelper.getInstance().show("请提交信息");
                            }
                            EventBus.getInstance().post("CPA_SCREENSHOT_SHOW", true);
                        }
                    }, 2000);
                    if (identityInputFEdit != null) {
                        identityInputFEdit.setEnabled(true);
                    }
                    if (identityInputSEdit != null) {
                        identityInputSEdit.setEnabled(true);
                    }
                    if (identityInputTEdit != null) {
                        identityInputTEdit.setEnabled(true);
                    }
                }

            } else {
                if (!taskController.canSubmitInfo() && taskInfo.getCurrentStep() < 5) {

                    new Timer().schedule(new TimerTask() {
                        @Override
                        public void run() {
                            EventBus.getInstance().post("CPA_SCREENSHOT_SHOW", false);
                        }
                    }, 1000);

                    if (identityInputFEdit != null) {
                        identityInputFEdit.setEnabled(false);
                    }
                    if (identityInputSEdit != null) {
                        identityInputSEdit.setEnabled(false);
                    }
                    if (identityInputTEdit != null) {
                        identityInputTEdit.setEnabled(false);
                    }
                } else {
                    new Timer().schedule(new TimerTask() {
                        @Override
                        public void run() {
                            // In this branch the prompt appears even when the task asks for
                            // neither screenshots nor identities.
                            ToastHelper.getInstance().show("请提交信息");
                            EventBus.getInstance().post("CPA_SCREENSHOT_SHOW", true);
                        }
                    }, 2000);
                    if (identityInputFEdit != null) {
                        identityInputFEdit.setEnabled(true);
                    }
                    if (identityInputSEdit != null) {
                        identityInputSEdit.setEnabled(true);
                    }
                    if (identityInputTEdit != null) {
                        identityInputTEdit.setEnabled(true);
                    }
                }
            }

        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getInstance().unregister(this);

        // Without task data there is nothing to release, so the handler cleanup and the controller
        // destroy are skipped.
        if (taskInfo == null) {
            return;
        }
        // mHandler is static on CpaStepView, so clearing it drops the pending callbacks and
        // messages of every step view, not just this page's.
        CpaStepView.mHandler.removeCallbacksAndMessages(null);
        if (!taskReleased) {
            taskController.destroy();
        }
    }

    @Override
    public List<String> getValues() {
        // Returns the uploader's own list rather than a copy, so callers see later picks.
        return stepPresenter.screenshotPaths;
    }

    /**
     * Removes every tag except those that open with br, strong or span, then trims; closing tags
     * start with "</" and are removed too, so "<p>Hi <strong>x</strong></p>" becomes "Hi
     * <strong>x".
     */
    public static String stripHtmlTags(String source) {
        Pattern pattern = Pattern.compile("(?!<(br|strong|span).*?>)<.*?>", Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(source);
        String noHtml = matcher.replaceAll("");
        return noHtml.trim();
    }
}
