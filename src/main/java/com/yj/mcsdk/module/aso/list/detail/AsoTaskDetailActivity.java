/*
 * Shows an ASO task's app info, steps, optional comment texts and screenshot slots, and leaves the
 * task flow to AsoTaskDetailPresenter. The presenter is initialised with this activity as its
 * TextListSource so it can read the picked screenshot paths. Picked images arrive as IMAGE_PICKED
 * events, are stored by slot in a ScreenshotUploadHelper and shown in that slot's image view. A
 * sticky ASO_SCREENSHOT_SHOW event posted from onResume shows the upload areas once the task
 * reaches the screenshot stage. Backing out of a started task runs a release chain and marks the
 * activity released, so onDestroy skips the presenter's own teardown.
 */
package com.yj.mcsdk.module.aso.list.detail;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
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
import com.yj.mcsdk.module.aso.list.AsoTaskInfo;
import com.yj.mcsdk.module.aso.list.detail.task.AsoRefreshClearAction;
import com.yj.mcsdk.module.aso.list.detail.task.TaskPassThroughAction;
import com.yj.mcsdk.module.aso.list.detail.task.TaskStep;
import com.yj.mcsdk.module.aso.list.detail.task.TextListSource;
import com.yj.mcsdk.task.TaskListener;
import com.yj.mcsdk.task.TaskManager;
import com.yj.mcsdk.task.TaskState;
import com.yj.mcsdk.task.Task;
import com.yj.mcsdk.util.ClickGuard;
import com.yj.mcsdk.util.DrawableUtil;
import com.yj.mcsdk.util.EventBus;
import com.yj.mcsdk.util.LogUtil;
import com.yj.mcsdk.util.UriUtil;
import com.yj.mcsdk.util.WarpLinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 任务详情
 */
public class AsoTaskDetailActivity extends BaseActivity implements View.OnClickListener, TextListSource {
    private ImageView backImg;
    private TextView commentTitleView,commentContentTitleView;
    private ViewGroup stepsContainer,commentStepsContainer;
    private StepItemView firstStepView;
    private AsoTaskInfo taskInfo;
    private Button startButton;
    private WaitingDialog loadingDialog;
    private WarpLinearLayout screenshotContainer;
    /**
     * Screenshot image views in slot order; its size bounds the request codes accepted by the
     * image-picked listener.
     */
    private ArrayList<ImageView> screenshotViews = new ArrayList<>();
    private ScreenshotUploadHelper uploadHelper = new ScreenshotUploadHelper();
    /**
     * Set when the user gives up the task; onDestroy then leaves teardown to the release chain
     * instead of calling the presenter's destroy.
     */
    private boolean released = false;
    /**
     * Drives starting, progress and teardown of the task; it is created with the field but is
     * usable only after init in onCreate.
     */
    private AsoTaskDetailPresenter taskController = new AsoTaskDetailPresenter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is applied before super.onCreate so it takes effect before the window and
        // layout are created.
        ThemeStyleManager.getInstance().applyTheme(this);
        super.onCreate(savedInstanceState);
        taskInfo = (AsoTaskInfo) getIntent().getSerializableExtra("data");
        LogUtil.error(taskInfo.toString());
        setContentView(R.layout.mc_activity_aso_task_detail);
        // The presenter gets the context, the task data and this activity, which supplies the
        // screenshot paths through getValues.
        taskController.init(this, taskInfo, this);
        backImg = findViewById(R.id.back_img);
        stepsContainer = findViewById(R.id.steps);
        commentStepsContainer = findViewById(R.id.comment_steps);
        commentTitleView = findViewById(R.id.comment_title);
        commentContentTitleView = findViewById(R.id.comment_content_title);
        startButton = findViewById(R.id.btnStart);
        screenshotContainer = findViewById(R.id.anll_screenshot);

        uploadHelper.setTaskInfo(taskInfo);
        // The image-picked listener is registered before any slot exists; slot bounds are checked
        // as each event arrives.
        bindPickedImages();

        ArrayList<String> steps;
        if (taskInfo.isScreenshot()) {
            steps = taskInfo.getScreenshotSteps();
        } else {
            steps = taskInfo.getOptimizationSteps();
        }
        //添加主步骤
        for (int i = 0; i < steps.size(); i++) {
            StepItemView stepView = new StepItemView(this);
            stepView.setStepDesc(steps.get(i));
            stepsContainer.addView(stepView);
            if (i == 0) {
                firstStepView = stepView;
                firstStepView.setLineTopVisibility(4);
                firstStepView.setKeyword(taskInfo.getKeyword());
            } else if (i == steps.size() - 1) {
                stepView.setLineBottomVisibility(4);
            }
        }
        //添加评论步骤
        Boolean needComment = taskInfo.isComment();
        // isComment's Boolean is unboxed in the if below, and the title and list are read and then
        // tested with isEmpty, so both must be non-null whenever comments are needed.
        String commentTitle = taskInfo.getCommentTitle();
        ArrayList<String> commentContentArr = taskInfo.getCommentContentArr();
        if (needComment) {
            // The comment block shows when there is a title or at least one content line; the
            // content header appears only with content, and one CommentStepView per line is added
            // below it.
            if(!commentTitle.isEmpty() || !commentContentArr.isEmpty()){
                commentStepsContainer.setVisibility(View.VISIBLE);
                //为空就不用显示出来了
                if(!commentTitle.isEmpty()){
                    commentTitleView.setText(ThemeStyleManager.fromHtml(commentTitle));
                }
                if(!commentContentArr.isEmpty()){
                    commentContentTitleView.setVisibility(View.VISIBLE);
                    for (int i = 0; i < commentContentArr.size(); i++) {
                        CommentStepView commentView = new CommentStepView(this);
                        commentView.setStepDesc(commentContentArr.get(i));
                        commentStepsContainer.addView(commentView);
                    }
                }else{
                    commentContentTitleView.setVisibility(View.GONE);
                }
            }else{
                commentStepsContainer.setVisibility(View.GONE);
                commentContentTitleView.setVisibility(View.GONE);
            }

        } else {
            commentStepsContainer.setVisibility(View.GONE);
        }

        ImageLoader.getInstance().load(taskInfo.getAppIcon(), (ImageView) findViewById(R.id.iv_icon));
        ((TextView) findViewById(R.id.tv_title)).setText(taskInfo.getKeyword());
        ((TextView) findViewById(R.id.tv_package_size)).setText(taskInfo.getAppSize() + "M");
        ((TextView) findViewById(R.id.tv_price)).setText(taskInfo.getPriceDes());
        ((TextView) findViewById(R.id.tv_copykeyword)).setText(taskInfo.getKeyword());
        ((TextView) findViewById(R.id.tv_price)).setTextColor(ThemeStyleManager.getInstance().getThemeColor());
        // View.setBackground exists only from API 16, so older devices keep the layout's button
        // background.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            startButton.setBackground(DrawableUtil.createRoundedDrawable(this,ThemeStyleManager.getInstance().getThemeColor(),5));
        }

        // An in-progress task relabels the start button: screenshot tasks past the runApp step ask
        // for the screenshot upload, and the others say continue.
        if (taskInfo.isUnderway()) {//继续任务
            if (taskInfo.isScreenshot() && taskInfo.getCurrentStep()>TaskStep.runApp.value) {
                startButton.setText("上传截图");
            }else{
                startButton.setText("继续任务");
            }
        }

        //如果无需上传截图，隐藏截图提交框
        if (!taskInfo.isScreenshot()) {
            findViewById(R.id.ll_submit_screenshot).setVisibility(View.GONE);
        }else{
            findViewById(R.id.ll_submit_screenshot).setVisibility(View.VISIBLE);
        }

        //添加截图示例布局
        for (int i = 0; i < taskInfo.getScreenshotSimples().size(); i++) {
            ScreenshotItemView item = new ScreenshotItemView(this);
            item.setExample((String) taskInfo.getScreenshotSimples().get(i));
            item.setExampleClick(i, taskInfo);
            ImageView itemView = item.findViewById(R.id.iv_screenshot);
            item.setScreenshotClick(i);

            // Each item subscribes to the ASO_SCREENSHOT_SHOW topic; a true value shows the item's
            // screenshot area, and bindTo ties the subscription to this activity.
            EventBus.getInstance().subscribe("ASO_SCREENSHOT_SHOW", Boolean.valueOf(""), new EventBus.EventListener() {
                @Override
                public void onEvent(Object value) {
                    handleEvent((Boolean) value);
                }

                public void handleEvent(Boolean aBoolean) {
                    if (aBoolean) {
                        item.showScreenshot();
                    }
                }
            }).bindTo(this);

            screenshotContainer.addView(item);
            screenshotViews.add(itemView);
        }

        backImg.setOnClickListener(this);
        startButton.setOnClickListener(this);
    }

    /**
     * Picked-image results arrive as events carrying the intent, request code and result code; the
     * request code is the slot index.
     */
    private void bindPickedImages() {
        this.addEventListener(EventTypes.IMAGE_PICKED, new EventListener<Event>() {
            @Override
            public void onEvent(Event event) {
                if (event == null) {
                    return;
                }

                Intent data = event.getIntent();
                if (data == null) {
                    return;
                }
                int requestCode = event.getRequestCode();
                int resultCode = event.getResultCode();
                // Codes outside the current slots are ignored, as are cancelled picks and results
                // without a URI.
                if (requestCode < 0 || requestCode >= screenshotViews.size()) {
                    return;
                }
                if (resultCode == RESULT_OK && data != null && data.getData() != null) {
                    // The URI is resolved to a file path with the application context; if the
                    // helper rejects the path, the slot's image stays as it was.
                    String path = UriUtil.getFilePath(data.getData(), ActivityTracker.getApplicationContext());
                    if (!uploadHelper.setScreenshot(requestCode, path)) {
                        return;
                    }
                    ImageLoader.getInstance().load(data.getData().toString(), screenshotViews.get(requestCode));
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnStart) {
            // For screenshot tasks that are pending upload or at step 6 or later, start is skipped
            // while ClickGuard.isFastClick() is true. Other tasks always start.
            if(taskInfo.isScreenshot() && (taskController.isCaptureUploadPending() || taskInfo.getCurrentStep()>=6)){
                if(!ClickGuard.isFastClick()){
                    taskController.start();
                }
            }else{
                taskController.start();
            }
        } else if (v.getId() == R.id.back_img) {
            onBackPressed();
        }
    }


    @Override
    public void onBackPressed() {
        // Leaving needs no confirmation only while the presenter has not reached the install stage
        // and the task was not already underway.
        if (!taskController.isInstallStageReached() && !taskInfo.isUnderway()) {
            super.onBackPressed();
        } else {
            NoticeDialog.builder(this)
                    .setTitleText("温馨提示")
                    .setDesc("是否放弃当前任务？")
                    .setCancelButton("放弃", new NoticeDialog.CancelCallback() {
                        @Override
                        public void onCancel() {
                            // Set before the chain runs, so onDestroy skips taskController.destroy
                            // when the chain listener finishes the activity.
                            released = true;
                            loadingDialog = WaitingDialog.builder(AsoTaskDetailActivity.this);
                            loadingDialog.show();
                            // The release chain is keyed by the task id and runs a pass-through
                            // step and then a refresh-clear step, while the waiting dialog covers
                            // the screen.
                            TaskManager.createSimpleChain(
                                    "DEFAULT_TASK_RELEASE",
                                    String.valueOf(taskInfo.getId()))
                                    .addStep(new TaskPassThroughAction())
                                    .addStep(new AsoRefreshClearAction())
                                    .build()
                                    .addListener(new TaskListener() {
                                        @Override
                                        public void onStateChanged(Task task,
                                                                   TaskState newState,
                                                                   int completedCount,
                                                                   int totalCount,
                                                                   boolean loop,
                                                                   boolean forced) {
                                            // The screen closes once every step of the release
                                            // chain has completed, or when a step fails or stops.
                                            if (completedCount == totalCount) {
                                                loadingDialog.dismiss();
                                                finish(); // 全部执行完回退
                                            }
                                        }

                                        @Override
                                        public void onTaskError(Task task, TaskState state, int step,
                                                                int total, boolean restoring) {
                                            // An error also dismisses the dialog and closes the
                                            // screen.
                                            loadingDialog.dismiss();
                                            finish();
                                        }
                                    })
                                    .start();
                        }
                    })
                    .setConfirmButton("继续任务", null)
                    .show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Same condition as the start button's guarded path: a pending upload or step 6 or later
        // posts a sticky true, so item subscribers show their screenshot areas.
        if(taskInfo.isScreenshot() && (taskController.isCaptureUploadPending() || taskInfo.getCurrentStep()>=6)){
            EventBus.getInstance().postSticky("ASO_SCREENSHOT_SHOW", true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the EventBus subscriptions made for this activity.
        EventBus.getInstance().unregister(this);
        // Without task info there is nothing to tear down.
        if (taskInfo == null) {
            return;
        }
        // Skipped after a give-up, since the release chain handles that task.
        if (!released) {
            taskController.destroy();
        }
    }

    private void pickImage(int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent, requestCode);
    }

    /**
     * Hands the presenter the helper's screenshotPaths list itself rather than a snapshot, so
     * picks made later are visible through the same reference.
     */
    @Override
    public List<String> getValues() {
        return uploadHelper.screenshotPaths;
    }

}
