/*
 * Builds small step chains with TaskManager.createStringChain and checks the events they produce,
 * in order, in one list shared by the steps and the listeners. Each test registers a listener tied
 * to a CountDownLatch, released when the chain errors, pauses or finishes its last step, and waits
 * at most five seconds for it. AppInfoCheckTask always leads, so the test steps are numbered from
 * 2, and each expected string holds status, step name, step number and total.
 */
package com.yj.mcsdk.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.yj.mcsdk.manager.UserSession;
import com.yj.mcsdk.storage.StorageManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * The SDK's step chains as SDKManager and the detail controllers build them: steps run in order on the worker
 * thread, a step's error status reaches the listeners and a failed step stops the chain, and a paused chain
 * waits in its step until resumed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TaskChainTest {
    /**
     * Thread-safe because steps add from the worker thread while the test thread reads the list.
     */
    private final List<String> events = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() {
        // Storage and the session's app id are set before every test; each test sets its own user
        // id.
        StorageManager.init(RuntimeEnvironment.getApplication());
        UserSession.getInstance().setAppId("abcd1234");
    }

    /** Records its run; the second form reports an error status and fails, as the SDK's steps do. */
    private class Step extends TaskBase<Boolean, Boolean> {
        private final String name;
        private final boolean fail;

        Step(String name, boolean fail) {
            this.name = name;
            this.fail = fail;
        }

        @Override
        protected Boolean execute(Boolean input, Boolean result, Task task, StepCallback<Boolean, Boolean> callback) {
            // A step that is not to continue returns before recording its name, which keeps
            // install out of the events while the pause test's chain is paused.
            if (!shouldContinue(callback, task, input, result)) return false;
            events.add(name);
            if (fail) {
                // The failure goes out as a status change, which the listener receives as ERROR
                // with this step's number; returning false then fails verify.
                callback.onStepStatusChanged(task, input, false, getStepInfo(), StepStatus.failed(name + " failed", 7), shouldNotify());
                return false;
            }
            // A progress status through onStep reaches the listener as NORMAL with this step's
            // name.
            callback.onStep(task, input, true, getStepInfo(), StepStatus.progress(name + " done", 1), shouldNotify());
            return true;
        }

        @Override
        protected boolean verify(Object result) {
            // Adds to the base check that the result is exactly TRUE, so the false from a failed
            // or skipped step counts as invalid.
            return super.verify(result) && Boolean.TRUE.equals(result);
        }
    }

    /**
     * A pause, an error or the finish of the last step (step equal to total) each count the latch
     * down, so await returns at the first end the chain reaches; earlier finishes are not
     * recorded.
     */
    private TaskListener recorder(final CountDownLatch ended) {
        return new TaskListener() {
            @Override
            public void onStatusChange(Task task, TaskState state, StepStatus status, int step, int total, boolean restoring) {
                events.add(status.getStatus() + ":" + status.getName() + "@" + step + "/" + total);
            }

            @Override
            public void onStepPaused(Task task, TaskState state, int step, int total, boolean restoring) {
                events.add("paused@" + step);
                ended.countDown();
            }

            @Override
            public void onStepFinish(Task task, TaskState state, int step, int total, boolean restoring, boolean valid) {
                if (step == total) ended.countDown();
            }

            @Override
            public void onTaskError(Task task, TaskState state, int step, int total, boolean restoring) {
                events.add("error@" + step);
                ended.countDown();
            }
        };
    }

    @Test
    public void stepsRunInOrderAndAnErrorStatusStopsTheChain() throws Exception {
        UserSession.getInstance().setUserId("42");
        CountDownLatch ended = new CountDownLatch(1);
        Task task = TaskManager.createStringChain("CHAIN_ORDER")
                .addTask(new AppInfoCheckTask())
                .addTask(new Step("first", false))
                .addTask(new Step("second", true))
                .addTask(new Step("third", false))
                .build()
                .addListener(recorder(ended));
        task.start();

        assertTrue(ended.await(5, TimeUnit.SECONDS));
        // Trace: AppInfoCheckTask is step 1 of 4 and records nothing; first runs and reports
        // NORMAL at 2/4; second runs, reports ERROR at 3/4 and fails, so onTaskError fires at 3
        // and third never runs.
        assertEquals("[first, NORMAL:first done@2/4, second, ERROR:second failed@3/4, error@3]", events.toString());
        assertFalse(task.isCompleted());
    }

    @Test
    public void missingUserIdStopsTheChainAtTheAppInfoCheck() throws Exception {
        UserSession.getInstance().setUserId("");
        CountDownLatch ended = new CountDownLatch(1);
        TaskManager.createStringChain("CHAIN_NO_USER")
                .addTask(new AppInfoCheckTask())
                .addTask(new Step("first", false))
                .build()
                .addListener(recorder(ended))
                .start();

        assertTrue(ended.await(5, TimeUnit.SECONDS));
        // An empty user id fails step 1 with no status event, so error@1 is the only record and
        // first never runs.
        assertEquals("[error@1]", events.toString());
    }

    @Test
    public void aPausedStepWaitsUntilResumed() throws Exception {
        UserSession.getInstance().setUserId("42");
        final CountDownLatch paused = new CountDownLatch(1);
        final Task[] holder = new Task[1];
        holder[0] = TaskManager.createStringChain("CHAIN_PAUSE")
                .addTask(new AppInfoCheckTask())
                .addTask(new Step("apply", false))
                .withCallback(new StepCallback<Boolean, Boolean>() {
                    @Override
                    public void onTaskResult(Task task, Boolean input, Boolean result, TaskState state, boolean interrupted, boolean restoring) {
                        if (!interrupted) holder[0].pause();
                    }
                })
                .addTask(new Step("install", false))
                .build()
                .addListener(recorder(paused));
        holder[0].start();

        assertTrue(paused.await(5, TimeUnit.SECONDS));
        // The extra 300 ms shows nothing more happens while paused: no install and no further
        // status.
        Thread.sleep(300);
        assertEquals("[apply, NORMAL:apply done@2/3, paused@3]", events.toString());

        final CountDownLatch ended = new CountDownLatch(1);
        // A new latch for the resumed phase; the first recorder stays attached too, its latch
        // already at zero.
        holder[0].addListener(recorder(ended));
        holder[0].resume();
        assertTrue(ended.await(5, TimeUnit.SECONDS));
        assertTrue(events.contains("install"));
        // install runs only after resume and finishes the chain at 3/3.
        assertTrue(events.contains("NORMAL:install done@3/3"));
    }
}
