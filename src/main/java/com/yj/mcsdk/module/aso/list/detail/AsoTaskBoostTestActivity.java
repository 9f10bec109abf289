/*
 * Shows a task's steps, lock time and screenshot examples, and lets the user report progress with
 * numbered step buttons. Each button sends its step number and the uploaded screenshot URLs
 * through TaskApiClient.submitTaskProof. Step 7 instead runs the screenshot upload: images picked
 * through ACTION_GET_CONTENT are stored by slot in a ScreenshotUploadHelper and uploaded together
 * behind a waiting dialog, and step 7 is reported only when every upload has finished. currentStep
 * tracks the last reported step, feeds the progress text and decides whether leaving needs
 * confirmation; leaving after confirmation reports step -1.
 */
package com.yj.mcsdk.module.aso.list.detail;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.yj.mcsdk.R;
import com.yj.mcsdk.TaskApiClient;
import com.yj.mcsdk.base.BaseActivity;
import com.yj.mcsdk.dialog.NoticeDialog;
import com.yj.mcsdk.dialog.WaitingDialog;
import com.yj.mcsdk.image.loader.ImageLoader;
import com.yj.mcsdk.module.aso.list.AsoTaskInfo;
import com.yj.mcsdk.module.aso.list.detail.task.ImageViewerAction;
import com.yj.mcsdk.task.Task;
import com.yj.mcsdk.task.TaskManager;
import com.yj.mcsdk.util.LogUtil;
import com.yj.mcsdk.util.ToastHelper;
import com.yj.mcsdk.util.UriUtil;

import java.util.ArrayList;

public class AsoTaskBoostTestActivity extends BaseActivity implements View.OnClickListener {
    private TextView curStepText;
    private ViewGroup stepsContainer;
    private ImageView backImg;
    private StepItemView firstStepView;
    private AsoTaskInfo taskInfo;
    private WaitingDialog loadingDialog;
    /**
     * Last reported step, taken from the task info in onCreate and replaced after each successful
     * report; values above 1 make back navigation ask before leaving.
     */
    int currentStep = -1;
    /**
     * Upload thumbnails in slot order, holding only slots that have a matching example image, so
     * its size bounds the request codes accepted in onActivityResult.
     */
    private ArrayList<ImageView> screenshotViews = new ArrayList<>();
    /**
     * Holds the picked screenshot paths per slot and the URLs they uploaded to; those URLs go with
     * every step report.
     */
    private ScreenshotUploadHelper uploadHelper = new ScreenshotUploadHelper();
    private ArrayList<Button> stepButtons = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Expects an AsoTaskInfo under the "data" extra; the next line dereferences it at once, so
        // the code requires it to be present.
        taskInfo = (AsoTaskInfo) getIntent().getSerializableExtra("data");
        LogUtil.error(taskInfo.toString());
        setContentView(R.layout.mc_activity_task_boost_test);

        backImg = findViewById(R.id.back_img);
        curStepText = findViewById(R.id.curStep);
        stepsContainer = findViewById(R.id.steps);
        // Starting progress comes from the task info; the lock time set just after is shown in
        // whole minutes by integer division, so 1800 becomes 30分钟 and 119 becomes 1分钟.
        currentStep = taskInfo.getCurrentStep();
        ((TextView) findViewById(R.id.lock_time)).setText(taskInfo.getTaskLockingTime() / 60 + "分钟");

        uploadHelper.setTaskInfo(taskInfo);
        //初始化步骤按钮
        for (int i = 0; i < 10; i++) {
            // Ten buttons map to tags -1 through 8: loop index 0 looks up the id "step_1" and gets
            // tag -1, and any index i above 0 looks up "step" + (i - 1), so i = 3 resolves "step2"
            // with tag 2.
            int index = i - 1;
            Button step;
            if(i > 0){
                step = findViewById(getResources()
                        .getIdentifier("step" + (index), "id", getPackageName()));
            }else{
                step = findViewById(getResources()
                        .getIdentifier("step" + "_1", "id", getPackageName()));
            }

            // The tag is the step number that the click handler reads back and reports.
            step.setTag(index);
            stepButtons.add(step);
            step.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    final int step = (int) view.getTag();
                    // Tag 7 is the screenshot step: it is not reported here but goes through
                    // startUpload, which reports 7 only after the uploads finish; tasks without
                    // screenshots just get a toast.
                    if (step == 7) {
                        if (!taskInfo.isScreenshot()) {
                            ToastHelper.getInstance().show("无需上传截图");
                            return;
                        }
                        startUpload();
                        return;
                    }
                    // Every other tag, including -1, is reported with the URLs uploaded so far,
                    // and progress advances only if the callback reports success.
                    TaskApiClient.getInstance().submitTaskProof(taskInfo.getId(), step, uploadHelper.getUploadedUrls(), new TaskApiClient.FinishCallback() {
                        @Override
                        public void onFinish(boolean success) {
                            if (success) {
                                ToastHelper.getInstance().show("上报步骤成功");
                                // Tag 8 is the final step: a completion dialog is shown, and
                                // dismissing it closes the activity.
                                if (step == 8) {
                                    NoticeDialog.builder(AsoTaskBoostTestActivity.this).setFlagImage(R.drawable.task_finish).setTitleText("已完成").setDesc("任务审核时间: 3个工作日内\n请耐心等待").setConfirmButton("继续赚钱", null).setOnDismissCallback(new NoticeDialog.DismissCallback() {
                                        @Override
                                        public void onDismiss() {
                                            finish();
                                        }
                                    }).show();
                                }
                                // Progress is updated for step 8 too, while the completion dialog
                                // is still open.
                                currentStep = step;
                                updateProgressText();
                            } else {
                                ToastHelper.getInstance().show("上报步骤失败");
                            }
                        }
                    });
                }
            });
        }

        //初始化截图选项
        //处理示例和上传截图点击

        for (int i = 0; i < 3; i++) {
            ImageView example = findViewById(getResources()
                    .getIdentifier("iv_example" + (i + 1), "id", getPackageName()));
            ImageView upload = findViewById(getResources()
                    .getIdentifier("iv_upload" + (i + 1), "id", getPackageName()));
            // Up to three slots exist; only slots with an example image are wired up and added to
            // screenshotViews, and the rest are hidden, so with two examples the third example and
            // upload views are gone.
            if(i < taskInfo.getScreenshotSimples().size()){
                ImageLoader.getInstance().load((String) taskInfo.getScreenshotSimples().get(i), example);
                // Copies of the loop index for the anonymous listeners, which need effectively
                // final values.
                int finalI = i;
                example.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle data = new Bundle();
                        data.putString("from", "1");
                        data.putSerializable("data", taskInfo);
                        data.putInt("index", finalI);
                        // Opens the example viewer through a task chain, passing from "1", the
                        // task info and this slot index.
                        TaskManager.createSimpleChain("SCREENSHOT_EXAMPLE_PAGE", data)
                                .addStep(new ImageViewerAction())
                                .build().start();
                    }
                });
                int finalI1 = i;
                upload.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The slot index doubles as the activity request code, which lets
                        // onActivityResult map the picked image back to its slot.
                        pickImage(finalI1);
                    }
                });
                screenshotViews.add(upload);
            }else {
                example.setVisibility(View.GONE);
                upload.setVisibility(View.GONE);
            }

        }
        // Screenshot tasks show their own step list; others show the optimization steps.
        ArrayList<String> steps;
        if (taskInfo.isScreenshot()) {
            steps = taskInfo.getScreenshotSteps();
        } else {
            steps = taskInfo.getOptimizationSteps();
        }
        //添加步骤
        for (int i = 0; i < steps.size(); i++) {
            StepItemView stepView = new StepItemView(this);
            stepView.setStepDesc(steps.get(i));
            stepsContainer.addView(stepView);
            if (i == 0) {
                firstStepView = stepView;
                // 4 is View.INVISIBLE: the first item hides its upper connector line and the last
                // its lower one while keeping the space; with one step only the top line is
                // hidden, because the else-if is skipped for index 0.
                firstStepView.setLineTopVisibility(4);
                firstStepView.setKeyword(taskInfo.getKeyword());
            } else if (i == steps.size() - 1) {
                stepView.setLineBottomVisibility(4);
            }
        }

        // Only the back image is routed through this activity's onClick; the upload views get
        // their own listeners above.
        backImg.setOnClickListener(this);
        ((TextView) findViewById(R.id.tv_copykeyword)).setText(taskInfo.getKeyword());
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_upload1) {
            pickImage(1);
        } else if (v.getId() == R.id.iv_upload2) {
            pickImage(2);
        } else if (v.getId() == R.id.iv_upload3) {
            pickImage(3);
        } else if (v.getId() == R.id.back_img) {
            // The on-screen back arrow goes through onBackPressed, so it gets the same abandon
            // confirmation.
            onBackPressed();
        }
    }

    @Override
    public void onBackPressed() {
        // Once progress passes step 1, leaving asks for confirmation; giving up reports step -1
        // with no URLs and no callback, then closes without waiting for the result.
        if (currentStep > 1) {
            NoticeDialog.builder(this)
                    .setTitleText("退出提示")
                    .setDesc("退出将放弃当前正在进行的任务\n您确定要退出吗？")
                    .setCancelButton("放弃任务", new NoticeDialog.CancelCallback() {
                        @Override
                        public void onCancel() {
                            TaskApiClient.getInstance().submitTaskProof(taskInfo.getId(), -1, null, null);
                            finish();
                        }
                    })
                    .setConfirmButton("继续任务", null)
                    .show();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        updateProgressText();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without task info nothing was started, so there is nothing to stop.
        if (taskInfo == null) {
            return;
        }
        // Stops any running task registered under this task's id, then cancels a still-showing
        // upload dialog so it does not outlive the window.
        Task task = TaskManager.getTask(String.valueOf(taskInfo.getId()));
        if (null != task) {
            task.stop();
        }
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.cancel();
        }
    }

    private void updateProgressText() {
        curStepText.setText("当前任务进度：" + currentStep);
    }

    private void startUpload() {
        // Every screenshot slot must be filled before uploading starts; otherwise a toast asks the
        // user to pick again.
        if (!uploadHelper.allScreenshotsSet()) {
            ToastHelper.getInstance().show("上传截图数量不够，请重新选择");
            return;
        }
        loadingDialog = WaitingDialog.builder(this).setMessageText("上传中，请稍候...");
        // The result is handled on dismissal, which happens when uploadAll finishes: step 7 is
        // reported only if every screenshot uploaded, and a partial upload only shows a toast.
        loadingDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (!uploadHelper.allUploaded()) {
                    ToastHelper.getInstance().show("上传未完成，请重新上传");
                } else {
                    TaskApiClient.getInstance().submitTaskProof(taskInfo.getId(), 7, uploadHelper.getUploadedUrls(), new TaskApiClient.FinishCallback() {
                        @Override
                        public void onFinish(boolean success) {
                            if (success) {
                                ToastHelper.getInstance().show("上报步骤成功");
                            } else {
                                ToastHelper.getInstance().show("上报步骤失败");
                            }
                        }
                    });
                }
            }
        });
        // The dialog is shown before the uploads begin, so the finish callback can find it showing
        // and dismiss it.
        loadingDialog.show();
        dismissDialogWhenDone();
    }

    /**
     * Uploads every recorded screenshot; when the helper reports completion the dialog is
     * dismissed, which runs the reporting logic attached in startUpload.
     */
    private void dismissDialogWhenDone() {
        uploadHelper.uploadAll(new ScreenshotUploadHelper.FinishCallback() {
            @Override
            public void onFinish() {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }
        });
    }

    /**
     * Asks a content picker for any image; the request code is the slot index that comes back in
     * onActivityResult.
     */
    private void pickImage(int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Codes outside the slot range belong to other requests and are ignored.
        if (requestCode < 0 || requestCode >= screenshotViews.size()) {
            return;
        }
        if (resultCode == RESULT_OK && data != null && data.getData() != null) {
            // The picked content URI is resolved to a file path for the upload helper; if the
            // helper rejects the path the thumbnail stays as it was, otherwise it shows the picked
            // URI.
            String path = UriUtil.getFilePath(data.getData(), this);
            if (!uploadHelper.setScreenshot(requestCode, path)) {
                return;
            }
            ImageLoader.getInstance().load(data.getData().toString(), screenshotViews.get(requestCode));
        }
    }
}
