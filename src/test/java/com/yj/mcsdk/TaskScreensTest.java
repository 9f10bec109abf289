/*
 * Exercises the SDK's list and detail screens from the app's entry point. Each test opens the hall
 * through openTaskHall, reads its adapters and pager by reflection, waits for the server's data
 * and checks the texts a user would see. Waiting means polling a condition while idling the main
 * looper, through waitFor here or the rule's waitUntil. OwnProcess, the runner both test classes
 * use, gives each test method a fresh sandbox so the SDK's statics never carry over.
 */
package com.yj.mcsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;

import androidx.viewpager.widget.ViewPager;

import com.belraro.jianzhi_1.sk.RunningApp;
import com.belraro.jianzhi_1.sk.app.App;
import com.belraro.jianzhi_1.sk.ExtrasKt;
import com.yj.mcsdk.module.aso.list.AsoTaskInfo;
import com.yj.mcsdk.module.aso.list.detail.AsoTaskDetailActivity;
import com.yj.mcsdk.module.asoandcpa.AsoAndCpaTaskListActivity;
import com.yj.mcsdk.module.cpa.list.CpaTaskListActivity;
import com.yj.mcsdk.module.sign.detail.SignTaskDetailActivity;
import com.yj.mcsdk.recycler.ItemAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.shadows.ShadowSettings;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The task SDK as the app installs and opens it, against the stand-in server: the list screen the init flags choose
 * opens with the server's tasks, and a task opened from it is applied for with the server.
 */
@RunWith(TaskScreensTest.OwnProcess.class)
@Config(application = App.class)
public class TaskScreensTest {
    /**
     * The SDK keeps its state in statics for the life of the process (its activity tracker, executors, session), so
     * each test runs in a sandbox of its own, as each start of the app runs in a process of its own.
     */
    public static class OwnProcess extends RobolectricTestRunner {
        public OwnProcess(Class<?> testClass) throws InitializationError {
            super(testClass);
        }

        /**
         * Robolectric shares a sandbox among tests whose instrumentation configurations are equal;
         * adding the method name makes each configuration, and so each sandbox, distinct.
         */
        @Override
        protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
            // The method's name only keys the sandbox; no such class exists.
            return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                    .doNotAcquireClass(method.getName()).build();
        }
    }

    @Rule
    public final RunningApp app = new RunningApp();

    @Before
    public void setUp() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowSettings.setCanDrawOverlays(true);
    }

    @After
    public void tearDown() {
        // SDKManager is reached as a singleton, so it is exited after every test.
        SDKManager.get().exit();
    }

    private static void waitFor(Callable<Boolean> done) throws Exception {
        // Counted, not timed: the sandbox's clock stands still while the looper only idles.
        for (int waited = 0; !done.call(); waited++) {
            // At most 2000 rounds of a 10 ms sleep plus a looper idle, about 20 s of real time;
            // the sleep lets work on other threads post its results to the main looper.
            assertTrue("no answer in time", waited < 2000);
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Consumes the next started intent, waiting for one if none is pending.
     */
    private static Intent nextStarted() throws Exception {
        final Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return started[0];
    }

    @SuppressWarnings("unchecked")
    private static <T> T field(Activity activity, String name) throws Exception {
        // getDeclaredField does not search superclasses, so the field must be declared on the
        // concrete activity; a rename there breaks the test with NoSuchFieldException.
        java.lang.reflect.Field field = activity.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return (T) field.get(activity);
    }

    /** The texts the button shows from now on, in turn. */
    private static List<String> texts(Button button) {
        List<String> said = new ArrayList<>();
        button.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int a, int b, int c) {
            }

            public void onTextChanged(CharSequence s, int a, int b, int c) {
            }

            // afterTextChanged runs on every setText, repeats included, so the list keeps the full
            // sequence in order.
            public void afterTextChanged(Editable s) {
                said.add(s.toString());
            }
        });
        return said;
    }

    /** The task screen, as the user opens it from 首页. */
    private AsoAndCpaTaskListActivity openTaskList() throws Exception {
        Intent started = ExtrasKt.openTaskHall(app);
        assertEquals(AsoAndCpaTaskListActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(AsoAndCpaTaskListActivity.class, started).setup().get();
    }

    @Test
    public void theAppOpensTheListTheInitFlagsChooseWithTheServersTasks() throws Exception {
        AsoAndCpaTaskListActivity list = openTaskList();
        // the SDK's requests name the app's user, as the server knows them
        String uid = ExtrasKt.call(app, "/account/userInfo", new kotlin.Pair<>("token", com.tamsiree.rxkit.RxSPTool.getString(app.activity, "token")))
                .getAsJsonObject("data").getAsJsonObject("user_info").get("uid").getAsString();
        // The uid fetched from userInfo with the token the app saved must equal what UserSession
        // holds.
        assertEquals(uid, com.yj.mcsdk.manager.UserSession.getInstance().getUserId());
        assertTrue("the back button has no word", app.texts(list.getWindow().getDecorView()).contains("返回"));
        // taskAdapter holds the hall's ASO list; its rows are read in order and must be exactly
        // these two app names.
        ItemAdapter aso = field(list, "taskAdapter");
        waitFor(() -> aso.getItemCount() == 2);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < aso.getItemCount(); i++) {
            names.add(((AsoTaskInfo) aso.getItems().get(i).getData()).getAppName());
        }
        assertEquals(java.util.Arrays.asList("速读小说", "天气通"), names);
        app.tap(list.findViewById(R.id.iv_back));  // the word lies over the button and leaves it the touch
        // isFinishing is read right after the tap, so the back button must finish the hall with no
        // waiting.
        assertTrue(list.isFinishing());
    }

    @Test
    public void aTaskOpenedFromTheListIsAppliedForWithTheServer() throws Exception {
        AsoAndCpaTaskListActivity list = openTaskList();
        ItemAdapter aso = field(list, "taskAdapter");
        waitFor(() -> aso.getItemCount() == 2);
        app.tap("速读小说", list.getWindow().getDecorView());

        // The row tap started the detail activity; this picks up its intent.
        Intent started = nextStarted();
        assertEquals(AsoTaskDetailActivity.class.getName(), started.getComponent().getClassName());
        AsoTaskDetailActivity detail = Robolectric.buildActivity(AsoTaskDetailActivity.class, started).setup().get();
        Button start = detail.findViewById(R.id.btnStart);
        // Attached before the tap so the applying text is caught as well.
        List<String> shown = texts(start);
        app.tap(start);
        waitFor(() -> shown.contains("申请任务成功"));
        // The text just before 申请任务成功 must be 任务申请中......, so the button went through applying
        // rather than jumping to success.
        assertEquals("任务申请中......", shown.get(shown.indexOf("申请任务成功") - 1));
    }

    @Test
    public void theHallsSignInTabOpensTodaysTaskWithItsSevenDaysAndItsAppDownloads() throws Exception {
        AsoAndCpaTaskListActivity hall = openTaskList();
        ItemAdapter sign = field(hall, "signAdapter");
        ItemAdapter cpa = field(hall, "cpaAdapter");
        // with the CPA list the hall shows the longer list's page, whichever tab was tapped before
        waitFor(() -> sign.getItemCount() == 1 && cpa.getItemCount() == 2);
        app.tap("签到任务", hall.getWindow().getDecorView());
        // contentPager is the hall's ViewPager, read by reflection like the adapters.
        ViewPager pages = field(hall, "contentPager");
        // the slide moves on as frames are drawn (drawing runs the pager's computeScroll), one frame per step here
        View window = hall.getWindow().getDecorView();
        Canvas frame = new Canvas(Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888));
        app.waitUntil("the sign-in page slides in", () -> {
            window.draw(frame);
            // The sign-in page is the pager's third page, index 2, so it is fully in place when
            // scrollX equals twice the pager's width.
            return pages.getScrollX() == 2 * pages.getWidth();
        });
        app.tap("今日签到", hall.getWindow().getDecorView());

        Intent started = nextStarted();
        assertEquals(SignTaskDetailActivity.class.getName(), started.getComponent().getClassName());
        SignTaskDetailActivity detail = Robolectric.buildActivity(SignTaskDetailActivity.class, started).setup().get();
        // A short idle lets the detail load its days before the texts are read.
        app.idle(300);
        List<String> shown = app.texts(detail.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("第 7 天签到"));
        // Exactly one day may show 进行中.
        assertEquals(shown.toString(), 1, java.util.Collections.frequency(shown, "进行中"));

        Button start = detail.findViewById(R.id.btnStart);
        List<String> said = texts(start);
        app.tap(start);
        // Done once the start button has shown 每日答题下载成功.
        waitFor(() -> said.contains("每日答题下载成功"));
    }

    @Test
    public void withNoAsoTaskLeftTheAppOpensTheCpaListWithItsSignInTab() throws Exception {
        // With 101 and 102 both at zero tasks left, the entry opens CpaTaskListActivity rather
        // than the hall.
        app.getServer().sdkTasksLeft(101, 0);
        app.getServer().sdkTasksLeft(102, 0);
        Intent started = ExtrasKt.openTaskHall(app);
        assertEquals(CpaTaskListActivity.class.getName(), started.getComponent().getClassName());
        CpaTaskListActivity list = Robolectric.buildActivity(CpaTaskListActivity.class, started).setup().get();
        ItemAdapter sign = field(list, "signAdapter");
        waitFor(() -> sign.getItemCount() == 1);
        app.tap("签到任务", list.getWindow().getDecorView());
        // Checked right after the tap, with no frames drawn or waiting as the hall's pager needs.
        assertTrue(app.texts(list.getWindow().getDecorView()).contains("今日签到"));
    }
}
