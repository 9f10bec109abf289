/*
 * Shows the detail screen for a sign-in task and lets the user start it. onCreate reads a
 * SignTaskInfo from the intent, parses its current-day config JSON for the reward and task text,
 * and builds one SignDayView per day config. Each row is marked as past, current or future by
 * comparing it with currentSignDay. The start button either calls the controller straight away or
 * first applies for the task through TaskApiClient. While a download runs,
 * "SIGN_UPDATE_PROGRESS_BAR" events rewrite the button text with progress.
 */
package com.yj.mcsdk.module.sign.detail;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yj.mcsdk.R;
import com.yj.mcsdk.SDKManager;
import com.yj.mcsdk.TaskApiClient;
import com.yj.mcsdk.base.BaseActivity;
import com.yj.mcsdk.manager.ThemeStyleManager;
import com.yj.mcsdk.module.aso.list.detail.task.TextListSource;
import com.yj.mcsdk.module.sign.SignTaskInfo;
import com.yj.mcsdk.image.loader.ImageLoader;
import com.yj.mcsdk.util.DrawableUtil;
import com.yj.mcsdk.util.EventBus;
import com.yj.mcsdk.util.ToastHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class SignTaskDetailActivity extends BaseActivity implements View.OnClickListener, TextListSource {
    private ImageView backImage;
    private ImageView signIcon;
    private TextView titleText;
    private TextView priceText;
    private TextView contentText;
    private Button startButton;
    private LinearLayout expandLayout;
    private ViewGroup stepContainer;
    private SignTaskInfo signTaskInfo;
    /**
     * Needs init in onCreate, which runs after signTaskInfo is read, before start or destroy are
     * called.
     */
    private SignTaskController controller = new SignTaskController();
    /**
     * Set from the current config. If "SingInDay" can't be parsed it stays 0, so every positive
     * day number compares greater and every row is drawn as not yet signed.
     */
    private int currentSignDay;

    /**
     * Set only by onBackPressed. It tells onDestroy to skip controller.destroy when the screen was
     * left with back.
     */
    private boolean backPressed = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate and setContentView, so whatever it sets on the activity is
        // in place before the layout inflates.
        ThemeStyleManager.getInstance().applyTheme(this);
        super.onCreate(savedInstanceState);
        // The caller must put a SignTaskInfo under "data". Every later step dereferences it
        // without a null check.
        signTaskInfo = (SignTaskInfo) getIntent().getSerializableExtra("data");

        setContentView(R.layout.mc_activity_sign_task_detail);
        controller.init(this, signTaskInfo, this);
        backImage = (ImageView) findViewById(R.id.back_img);
        signIcon = (ImageView) findViewById(R.id.iv_sign_icon);
        titleText = (TextView) findViewById(R.id.tv_title);
        priceText = (TextView) findViewById(R.id.tv_sign_price);
        contentText = (TextView) findViewById(R.id.tv_sign_step2);
        startButton = (Button) findViewById(R.id.btnStart);
        expandLayout = (LinearLayout) findViewById(R.id.ll_expand);
        stepContainer = (ViewGroup) findViewById(R.id.ll_step);

        backImage.setOnClickListener(this);
        startButton.setOnClickListener(this);
        expandLayout.setOnClickListener(this);

        ImageLoader.getInstance().load(signTaskInfo.getTaskIcon(), signIcon);
        titleText.setText(signTaskInfo.getTaskName());

        // View.setBackground exists only from API 16, so older devices keep the background from
        // the layout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            startButton.setBackground(DrawableUtil.createRoundedBackground(this, ThemeStyleManager.getInstance().getThemeColor(), 5));
        }

        JSONObject obj = null;
        try {
            // Keys are read in order. A missing key throws and skips the rest, so currentSignDay
            // may already be set while price and content keep their layout text.
            obj = new JSONObject(signTaskInfo.getCurrentSignInConfig());
            currentSignDay = obj.getInt("SingInDay");
            String toDaysPrice = obj.getString("ShowReward");
            obj.getInt("TaskTimes");
            String taskContent = obj.getString("TaskContent");
            // A "ShowReward" of "0.5" displays as "+0.5" in the theme colour.
            priceText.setText("+" + toDaysPrice);
            priceText.setTextColor(ThemeStyleManager.getInstance().getThemeColor());
            contentText.setText(taskContent);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        //得到关于奖励价格的集合
        ArrayList<String> config = signTaskInfo.getCpaTaskSingInConfigs();
        // Rows are added in list order. An entry that fails to parse is caught and skipped, so no
        // row is added for it.
        for (int i = 0; i < config.size(); i++) {
            SignDayView signDayView = new SignDayView(this);
            try {
                JSONObject object = new JSONObject(config.get(i));
                int singDay = object.getInt("SingInDay");
                String price = object.getString("ShowReward");
                signDayView.setStepContent(singDay);
                signDayView.setPrice(price);
                //签到第一天时 隐藏展开更多签到天数的栏目
                if (currentSignDay == 1) {
                    expandLayout.setVisibility(View.GONE);
                }
                //显示正在进行中的图标
                if (currentSignDay == singDay) {
                    signDayView.showUnderway();
                }
                //将没有签到的天数置灰
                if (currentSignDay < singDay) {
                    signDayView.showNoSignIcons();
                } else if (currentSignDay == singDay) {//当 签到天数和正在签到的天数一致时 隐藏配图
                    signDayView.setBackgroundVisibility(View.GONE);
                } else {
                    //已签到的天数 隐藏布局并显示配图
                    signDayView.setLinearLayoutVisibility(View.GONE);
                    signDayView.setBackgroundVisibility(View.VISIBLE);
                }
                // Only the final list entry drops its bottom connector line. If that entry fails
                // to parse, no row drops it.
                if (i == config.size() - 1) {
                    signDayView.setLineBottomVisibility(View.GONE);
                }
                stepContainer.addView(signDayView);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        EventBus.getInstance().register("SIGN_UPDATE_PROGRESS_BAR", new HashMap<String, String>(), new EventBus.EventListener() {
            @Override
            public void onEvent(Object data) {
                HashMap<String, String> downloadInfo = (HashMap<String, String>) data;
                updateDownloadProgress(downloadInfo);
            }

            public void updateDownloadProgress(HashMap<String, String> downloadInfo) {
                String downloaded = downloadInfo.get("downloaded");
                // Letters are removed from the size string, so "12.5M" becomes "12.5". A value
                // that is still not numeric makes Double.valueOf throw NumberFormatException.
                Pattern pattern = Pattern.compile("[a-zA-z]");
                Matcher m = pattern.matcher(signTaskInfo.getPackageSize());
                String packageSize = m.replaceAll("").trim();
                // Events without a "downloaded" entry leave the button text unchanged. With "3.2"
                // against "12.5" it shows progress; at "12.5" or above it shows the finished text.
                if (downloaded != null) {
                    if (Double.valueOf(downloaded) < Double.valueOf(packageSize)) {
                        startButton.setText("应用下载中 " + downloaded + "M/" + packageSize + "M");
                    } else {
                        startButton.setText("应用下载完成");
                    }
                }
            }
        }).bindLifecycle(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Leaving any way other than back (a finish from elsewhere or a system destroy) tears the
        // controller down. A back press leaves it alive.
        super.onDestroy();
        if (!backPressed) {
            controller.destroy();
        }
    }

    @Override
    public void onBackPressed() {
        // The activity finishes first. The flag is still set before onDestroy runs, and the retry
        // request's result is ignored.
        super.onBackPressed();
        backPressed = true;
        TaskApiClient.getInstance().applySignTaskRetry(signTaskInfo.getId(), new SDKManager.ApplySignTaskListener() {
            @Override
            public void onFinish(boolean success) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v == backImage) {
            // Routed through onBackPressed so the back image also sets the flag and sends the
            // retry request.
            onBackPressed();
        } else if (v == startButton) {
            // In the install stage the task is started again without a new application. Otherwise
            // the controller starts only after the application succeeds, and a failure shows a
            // toast.
            if (controller.isInstallStage()) {
                controller.start();
            } else {
                TaskApiClient.getInstance().applySignTask(signTaskInfo.getId(), new SDKManager.ApplySignTaskListener() {
                    @Override
                    public void onFinish(boolean success) {
                        if (success) {
                            controller.start();
                        } else {
                            ToastHelper.getInstance().show("任务已抢光，请申请其他任务");
                        }
                    }
                });
            }
        } else if (v == expandLayout) {
            // The whole list is rebuilt from the same configs. Unlike the first build, past days
            // keep their inner layout visible and the expand row's visibility is not touched.
            stepContainer.removeAllViews();
            //得到关于奖励价格的集合
            ArrayList<String> config = signTaskInfo.getCpaTaskSingInConfigs();
            for (int i = 0; i < config.size(); i++) {
                SignDayView signDayView = new SignDayView(this);
                try {
                    JSONObject object = new JSONObject(config.get(i));
                    int singDay = object.getInt("SingInDay");
                    String price = object.getString("ShowReward");
                    signDayView.setStepContent(singDay);
                    signDayView.setPrice(price);
                    //显示正在进行中的图标
                    if (currentSignDay == singDay) {
                        signDayView.showUnderway();
                    }
                    //将没有签到的天数置灰
                    if (currentSignDay < singDay) {
                        signDayView.showNoSignIcons();
                    } else if (currentSignDay == singDay) {//当 签到天数和正在签到的天数一致时 隐藏配图
                        // The current day hides its background. Past days show it, and future days
                        // are greyed above.
                        signDayView.setBackgroundVisibility(View.GONE);
                    } else {
                        //已签到的天数 显示配图
                        signDayView.setBackgroundVisibility(View.VISIBLE);
                    }
                    // As in onCreate, the last entry hides the line below it so the list ends
                    // cleanly.
                    if (i == config.size() - 1) {
                        signDayView.setLineBottomVisibility(View.GONE);
                    }
                    stepContainer.addView(signDayView);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public List<String> getValues() {
        return null;
    }
}
