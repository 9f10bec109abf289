package com.yj.mcsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.belraro.jianzhi_1.sk.app.App;
import com.belraro.jianzhi_1.stub.server.StubServer;
import com.yj.mcsdk.module.aso.list.AsoTaskInfo;
import com.yj.mcsdk.module.asoandcpa.AsoAndCpaTaskListActivity;
import com.yj.mcsdk.recycler.ItemAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The task SDK as the app installs and opens it, against the stand-in server: the list screen the init flags choose
 * opens with the server's tasks.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class TaskScreensTest {
    private final StubServer server = new StubServer();

    @Before
    public void setUp() throws Exception {
        System.setProperty("jianzhi.server", server.start());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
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

    private static ItemAdapter adapter(Activity activity, String name) throws Exception {
        java.lang.reflect.Field field = activity.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return (ItemAdapter) field.get(activity);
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
        ItemAdapter aso = adapter(openTaskList(), "taskAdapter");
        waitFor(() -> aso.getItemCount() == 2);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < aso.getItemCount(); i++) {
            names.add(((AsoTaskInfo) aso.getItems().get(i).getData()).getAppName());
        }
        assertEquals(java.util.Arrays.asList("速读小说", "天气通"), names);
    }
}
