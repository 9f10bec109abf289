package com.yj.mcsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.belraro.jianzhi_1.sk.RunningApp;
import com.belraro.jianzhi_1.sk.app.App;
import com.yj.mcsdk.module.aso.list.detail.AsoTaskDetailActivity;
import com.yj.mcsdk.module.asoandcpa.AsoAndCpaTaskListActivity;
import com.yj.mcsdk.module.cpa.list.detail.CpaTaskDetailActivity;
import com.yj.mcsdk.module.mytask.list.MyTaskInfo;
import com.yj.mcsdk.module.sign.detail.SignTaskDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowUsageStatsManager;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The SDK's task detail screens as a user goes through them, from the list the app opens through SDKManager, against
 * the stand-in server: a step that stops for a missing screenshot leaves the task at its submit button, a complete
 * submission ends in review; an app task gets its store, a sign-in ends as the server answers it.
 */
@RunWith(TaskScreensTest.OwnProcess.class)
@Config(application = App.class)
public class TaskDetailTest {
    @Rule
    public final RunningApp app = new RunningApp();
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowSettings.setCanDrawOverlays(true);
    }

    @After
    public void tearDown() {
        SDKManager.get().exit();
    }

    private Intent nextStarted() {
        Intent[] started = new Intent[1];
        app.waitUntil("nothing started", () -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return started[0];
    }

    private static <T extends Activity> ActivityController<T> open(Class<T> type, Intent intent) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup();
    }

    /** The task hall, as the user opens it from 首页. */
    private AsoAndCpaTaskListActivity hall() {
        return open(AsoAndCpaTaskListActivity.class, com.belraro.jianzhi_1.sk.ExtrasKt.openTaskHall(app)).get();
    }

    /** The phone gets the task's app, with a launcher entry, as its installer leaves it. */
    private void install(String pkg) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.lastUpdateTime = System.currentTimeMillis();
        shadowOf(context.getPackageManager()).installPackage(info);
        ComponentName main = new ComponentName(pkg, pkg + ".Main");
        shadowOf(context.getPackageManager()).addActivityIfNotPresent(main);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(context.getPackageManager()).addIntentFilterForActivity(main, launcher);
    }

    /** The user is in [pkg] now (the SDK learns the app in front from the usage events: the last one brought to the front). */
    private void inFront(String pkg) {
        shadowOf((UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE)).addEvent(
                ShadowUsageStatsManager.EventBuilder.buildEvent().setPackage(pkg).setClass(pkg + ".Main")
                        .setTimeStamp(System.currentTimeMillis()).setEventType(UsageEvents.Event.MOVE_TO_FOREGROUND).build());
    }

    /** The phone's package installer. */
    private void installer() {
        ComponentName installer = new ComponentName("com.android.packageinstaller", "com.android.packageinstaller.InstallStart");
        shadowOf(context.getPackageManager()).addActivityIfNotPresent(installer);
        IntentFilter apk = new IntentFilter(Intent.ACTION_VIEW);
        apk.addCategory(Intent.CATEGORY_DEFAULT);
        apk.addDataScheme("content");
        try {
            apk.addDataType("application/vnd.android.package-archive");
        } catch (IntentFilter.MalformedMimeTypeException e) {
            throw new AssertionError(e);
        }
        shadowOf(context.getPackageManager()).addIntentFilterForActivity(installer, apk);
    }

    private Intent nextStartedOrNull() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static boolean isInstalling(Intent intent) {
        return intent != null && "application/vnd.android.package-archive".equals(intent.getType());
    }

    /** The SDK hands the downloaded package to the installer from the app's own folder: no copy lies in shared storage. */
    private void installerGetsThePackage() {
        app.waitUntil("no installer", () -> isInstalling(nextStartedOrNull()));
        String[] shared = Environment.getExternalStorageDirectory().list();
        assertTrue(shared == null || Arrays.stream(shared).noneMatch(name -> name.endsWith(".apk")));
    }

    /** A picture from the phone's gallery, as the picker hands it back. */
    private Intent picture() throws Exception {
        File file = new File(context.getCacheDir(), "shot.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(80, 120, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return new Intent().setData(Uri.fromFile(file));
    }

    private List<MyTaskInfo> inReview() {
        List<MyTaskInfo> auditing = new ArrayList<>();
        boolean[] done = new boolean[1];
        SDKManager.get().getAsoAuditingTaskList((a, c, f) -> {
            auditing.addAll(a);
            done[0] = true;
        });
        app.waitUntil("no list", () -> done[0]);
        return auditing;
    }

    @Test
    public void aCpaTaskIsAppliedForRunAndSubmittedWithItsScreenshot() throws Exception {
        AsoAndCpaTaskListActivity hall = hall();
        RecyclerView rows = cpaRows(hall);
        app.tap(hall.findViewById(R.id.tv_experience_task));
        app.waitUntil("the tab's page is not shown", () -> {
            // the screen's frames: drawing them runs the pager's scroll to the page
            hall.getWindow().getDecorView().draw(new android.graphics.Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)));
            int[] at = new int[2];
            rows.getLocationInWindow(at);
            return at[0] == 0;
        });
        app.tap(rows.findViewHolderForAdapterPosition(0).itemView);

        ActivityController<CpaTaskDetailActivity> screen = open(CpaTaskDetailActivity.class, nextStarted());
        CpaTaskDetailActivity detail = screen.get();
        Button button = detail.findViewById(R.id.btnStart);
        app.tap(button);
        app.waitUntil("not applied", () -> "继续任务".contentEquals(button.getText()));

        // 下载 in the first step: the SDK downloads the app and hands it to the phone's installer
        installer();
        app.tap(detail.findViewById(R.id.tv_open));
        installerGetsThePackage();
        screen.pause().stop();
        install("com.example.app201");
        inFront("com.example.app201");
        app.idle(2500);
        screen.start().resume();
        app.waitUntil("no submit step", () -> "提交信息".contentEquals(button.getText()));
        app.idle(1000);
        assertEquals("提交信息", button.getText().toString());
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
        assertEquals(0, inReview().size());

        // 提交信息 without the screenshot: the screen says what is missing
        app.tap(button);
        app.waitUntil("no word of the screenshot", () -> "截图数量不够".equals(ShadowToast.getTextOfLatestToast()));

        // the screenshot from the gallery, then 提交信息
        app.tap(detail.findViewById(R.id.iv_screenshot));
        shadowOf(detail).receiveResult(shadowOf(detail).getNextStartedActivityForResult().intent, Activity.RESULT_OK, picture());
        app.idle(1000);
        app.tap(button);
        app.waitUntil("not submitted", () -> "待审核".contentEquals(button.getText()));
        app.idle(1000);
        assertEquals(1, inReview().size());
    }

    /** The hall's CPA rows, once both lists are in: the hall shows the longer list's page when the CPA list comes, whichever tab the user tapped before. */
    private RecyclerView cpaRows(AsoAndCpaTaskListActivity hall) {
        RecyclerView rows = (RecyclerView) ((android.view.ViewGroup) hall.findViewById(R.id.viewPager)).getChildAt(1).findViewById(R.id.recycler);
        app.waitUntil("no CPA tasks", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2);
        return rows;
    }

    /** The hall's app task 速读小说, opened. */
    private ActivityController<AsoTaskDetailActivity> asoTask() {
        View hall = hall().getWindow().getDecorView();
        app.waitUntil("no app tasks", () -> app.texts(hall).contains("速读小说"));
        app.tap("速读小说", hall);
        return open(AsoTaskDetailActivity.class, nextStarted());
    }

    /** Waits for the SDK to start an app of the package (the store, the task's app). */
    private void started(String pkg) {
        app.waitUntil(pkg + " not opened", () -> {
            Intent next = nextStartedOrNull();
            return next != null && (pkg.equals(next.getPackage()) || next.getComponent() != null && pkg.equals(next.getComponent().getPackageName()));
        });
    }

    @Test
    public void withoutTheStoreTheUserAgreesAndTheStoreIsDownloadedInstalledAndOpened() {
        ActivityController<AsoTaskDetailActivity> screen = asoTask();
        installer();
        app.tap(screen.get().findViewById(R.id.btnStart));
        app.waitUntil("no prompt", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        app.tap("知道了", ShadowDialog.getLatestDialog().getWindow().getDecorView());
        installerGetsThePackage();
        screen.pause().stop();
        install("com.example.market");
        app.idle(1000);
        screen.start().resume();
        started("com.example.market");
    }

    @Test
    public void anAppTaskRunWithoutItsScreenshotGoesOnToTheUploadOnceThePictureIsPicked() throws Exception {
        install("com.example.market");
        ActivityController<AsoTaskDetailActivity> screen = asoTask();
        AsoTaskDetailActivity detail = screen.get();
        Button button = detail.findViewById(R.id.btnStart);
        app.tap(button);
        // in the store the user installs the app, then runs it its minute
        started("com.example.market");
        screen.pause().stop();
        inFront("com.example.market");
        app.idle(500);
        install("com.example.app101");
        app.idle(500);
        inFront("com.example.app101");
        for (int second = 0; second < 70 && !"运行任务已完成".contentEquals(button.getText()); second++) {
            app.idle(1000);
        }
        app.idle(1000);
        // back without a picture: the task waits at 上传截图
        inFront(context.getPackageName());
        screen.start().resume();
        app.waitUntil("not at the upload", () -> "上传截图".contentEquals(button.getText()));
        app.idle(1000);

        app.tap(detail.findViewById(R.id.iv_screenshot));
        shadowOf(detail).receiveResult(shadowOf(detail).getNextStartedActivityForResult().intent, Activity.RESULT_OK, picture());
        app.idle(1000);
        List<String> said = new ArrayList<>();
        button.addTextChangedListener(new android.text.TextWatcher() {
            public void beforeTextChanged(CharSequence t, int a, int b, int c) {
            }

            public void onTextChanged(CharSequence t, int a, int b, int c) {
                said.add(t.toString());
            }

            public void afterTextChanged(android.text.Editable t) {
            }
        });
        app.tap(button);
        app.waitUntil("not submitted", () -> "待审核".contentEquals(button.getText()));
        assertFalse(said.toString(), said.contains("任务申请中......"));
        assertEquals(1, inReview().size());
    }

    /** Today's sign-in task from the hall's 签到任务 tab, run its 30 seconds; [elsewhere]: the user signs in on another phone meanwhile. Returns the shown dialogs' texts. */
    private List<String> signIn(boolean elsewhere) {
        install("com.example.app301");
        AsoAndCpaTaskListActivity list = hall();
        cpaRows(list);
        View hall = list.getWindow().getDecorView();
        app.tap("签到任务", hall);
        app.waitUntil("the sign-in page is not shown", () -> {
            hall.draw(new android.graphics.Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)));
            View today = com.belraro.jianzhi_1.sk.ExtrasKt.viewWithText(hall, "今日签到");
            int[] at = new int[2];
            if (today != null) today.getLocationInWindow(at);
            return today != null && at[0] >= 0 && at[0] < hall.getWidth();
        });
        app.tap("今日签到", hall);
        ActivityController<SignTaskDetailActivity> screen = open(SignTaskDetailActivity.class, nextStarted());
        Button button = screen.get().findViewById(R.id.btnStart);
        app.tap(button);
        started("com.example.app301");
        screen.pause().stop();
        inFront("com.example.app301");
        app.idle(3000);
        if (elsewhere) {
            TaskApiClient.getInstance().applySignTaskAlt(301, null);
        }
        for (int second = 0; second < 40 && ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing); second++) {
            app.idle(1000);
        }
        app.idle(1000);
        inFront(context.getPackageName());
        screen.start().resume();
        app.idle(1000);
        List<String> shown = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) shown.addAll(app.texts(dialog.getWindow().getDecorView()));
        }
        return shown;
    }

    @Test
    public void aSignInRefusedByTheServerShowsOnlyItsFailure() {
        List<String> shown = signIn(true);
        assertTrue(shown.toString(), shown.contains("任务已失效，请重新申请任务"));
        assertFalse(shown.toString(), shown.contains("任务已完成"));
    }

    @Test
    public void aGrantedSignInShowsTheTaskDone() {
        List<String> shown = signIn(false);
        assertTrue(shown.toString(), shown.contains("任务已完成") && shown.contains("继续赚钱"));
        assertFalse(shown.toString(), shown.contains("任务已失效，请重新申请任务"));
    }
}
