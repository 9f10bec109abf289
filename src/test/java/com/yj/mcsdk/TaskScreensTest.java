package com.yj.mcsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.belraro.jianzhi_1.sk.app.App;
import com.belraro.jianzhi_1.stub.server.StubServer;
import com.yj.mcsdk.module.aso.list.AsoTaskInfo;
import com.yj.mcsdk.module.aso.list.detail.AsoTaskDetailActivity;
import com.yj.mcsdk.module.asoandcpa.AsoAndCpaTaskListActivity;
import com.yj.mcsdk.recycler.ItemAdapter;

import org.junit.After;
import org.junit.Before;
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

        @Override
        protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
            // The method's name only keys the sandbox; no such class exists.
            return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                    .doNotAcquireClass(method.getName()).build();
        }
    }

    private final StubServer server = new StubServer();

    @Before
    public void setUp() throws Exception {
        System.setProperty("jianzhi.server", server.start());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowSettings.setCanDrawOverlays(true);
    }

    @After
    public void tearDown() {
        SDKManager.get().exit();
        server.stop();
        System.clearProperty("jianzhi.server");
    }

    private static void waitFor(Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 20_000;
        while (!done.call()) {
            assertTrue("no answer in time", System.currentTimeMillis() < end);
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static Intent nextStarted() throws Exception {
        final Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return started[0];
    }

    @SuppressWarnings("unchecked")
    private static <T> T field(Activity activity, String name) throws Exception {
        java.lang.reflect.Field field = activity.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return (T) field.get(activity);
    }

    /** As the app's home screen does: the user id, then the task screen. */
    private static AsoAndCpaTaskListActivity openTaskList() throws Exception {
        SDKManager.get().setUserId("7");
        SDKManager.get().startAsoTaskWithUI();
        Intent started = nextStarted();
        assertEquals(AsoAndCpaTaskListActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(AsoAndCpaTaskListActivity.class, started).setup().get();
    }

    @Test
    public void theAppOpensTheListTheInitFlagsChooseWithTheServersTasks() throws Exception {
        ItemAdapter aso = field(openTaskList(), "taskAdapter");
        waitFor(() -> aso.getItemCount() == 2);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < aso.getItemCount(); i++) {
            names.add(((AsoTaskInfo) aso.getItems().get(i).getData()).getAppName());
        }
        assertEquals(java.util.Arrays.asList("速读小说", "天气通"), names);
    }

    @Test
    public void aTaskOpenedFromTheListIsAppliedForWithTheServer() throws Exception {
        AsoAndCpaTaskListActivity list = openTaskList();
        ItemAdapter aso = field(list, "taskAdapter");
        waitFor(() -> aso.getItemCount() == 2);
        RecyclerView recycler = field(list, "taskRecycler");
        recycler.measure(0, 0);
        recycler.layout(0, 0, 1080, 1920);
        recycler.findViewHolderForAdapterPosition(0).itemView.performClick();

        Intent started = nextStarted();
        assertEquals(AsoTaskDetailActivity.class.getName(), started.getComponent().getClassName());
        AsoTaskDetailActivity detail = Robolectric.buildActivity(AsoTaskDetailActivity.class, started).setup().get();
        Button start = detail.findViewById(R.id.btnStart);
        List<String> shown = new ArrayList<>();
        start.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int a, int b, int c) {
            }

            public void onTextChanged(CharSequence s, int a, int b, int c) {
            }

            public void afterTextChanged(Editable s) {
                shown.add(s.toString());
            }
        });
        start.performClick();
        waitFor(() -> shown.contains("申请任务成功"));
        assertEquals("任务申请中......", shown.get(shown.indexOf("申请任务成功") - 1));
    }
}
