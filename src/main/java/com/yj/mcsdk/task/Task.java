/*
 * Runs TaskFlow instances one at a time on a single shared worker thread. start throttles repeat
 * starts per id, stops whichever task is current, resets the flow when restarting itself, and
 * posts a StartTask stamped with a fresh number from startSequence. On the worker, StartTask skips
 * itself if a later start happened, makes the task current, runs the flow to its end, and then
 * records completion or release. pause, resume, stop and destroy change taskState and tell the
 * flow through notifyStateChanged. Listener callbacks pass through dispatcher to every registered
 * listener, and constructing a Task wipes stored preferences when the stored version differs from
 * 201.
 */
package com.yj.mcsdk.task;

import android.os.HandlerThread;
import android.os.Message;

import com.yj.mcsdk.storage.PreferenceStore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class Task<T> {

    private static final String TASK_PREFIX = "mc_task_";
    private static final String TASK_GROUP = "mc_task";
    private static final String VERSION_KEY = "mc_version";
    /**
     * Minimum gap between two starts of the same task id; setMinInterval only accepts values above
     * 100.
     */
    private static long minIntervalMs = 400;
    /**
     * Set only by StartTask on the worker; start reads it to stop the previous task.
     */
    static Task<?> current;
    /**
     * One worker thread shared by all tasks, so steps of different tasks never run at once.
     */
    private static HandlerThread workerThread = new HandlerThread("" + System.currentTimeMillis());
    /**
     * Each start takes a new number; StartTask drops itself if a newer start happened before it
     * ran.
     */
    private static AtomicInteger startSequence = new AtomicInteger();
    /**
     * Keyed by id and shared by all instances, so two Task objects with the same id throttle each
     * other.
     */
    private static final Map<String, Long> lastStartTimes = new ConcurrentHashMap<String, Long>();

    static {
        // Must stay above the handler field: static initializers run in source order, and the
        // handler needs the started thread's looper.
        workerThread.start();
    }

    private static TaskHandler handler = new TaskHandler(workerThread.getLooper());
    final TaskState taskState = new TaskState();
    /**
     * Adds are thread-safe, and registration order is dispatch order.
     */
    private List<TaskListener> listeners = Collections
            .synchronizedList(new ArrayList<TaskListener>());
    /**
     * Forwards each callback to the listeners in order; setStep also points its task field at the
     * current step.
     */
    TaskListener dispatcher = new TaskListener() {

        @Override
        public void onTaskBegin(Task task, TaskState state, int stepCount, int currStepIndex,
                                boolean isChain) {
            for (TaskListener listener : listeners) {
                // A null listener ends dispatch for all listeners after it, not just itself.
                if (listener == null)
                    break;
                listener.onTaskBegin(task, state, stepCount, currStepIndex, isChain);
            }
        }

        @Override
        public void onStepStart(Task task, TaskState state, int step, int total, boolean restoring) {
            for (TaskListener listener : listeners) {
                if (listener == null)
                    break;
                listener.onStepStart(task, state, step, total, restoring);
            }
        }

        @Override
        public void onStepPause(Task task, TaskState state, int step, int total, boolean restoring) {
            for (TaskListener listener : listeners) {
                if (listener == null)
                    break;
                listener.onStepPause(task, state, step, total, restoring);
            }
        }

        @Override
        public void onTaskEnd(Task task, TaskState state, int stepCount, int currStepIndex,
                              boolean isChain) {
            for (TaskListener listener : listeners) {
                if (listener == null)
                    break;
                listener.onTaskEnd(task, state, stepCount, currStepIndex, isChain);
            }
        }

        @Override
        public void onStepEnd(Task task, TaskState state, int stepCount, int currStepIndex,
                              boolean finish, boolean isChain) {
            for (TaskListener listener : listeners) {
                if (listener == null)
                    break;
                listener.onStepEnd(task, state, stepCount, currStepIndex, finish, isChain);
            }
        }

        @Override
        public void onTaskError(Task task, TaskState state, int stepCount, int currStepIndex,
                                boolean isChain) {
            for (TaskListener listener : listeners) {
                if (listener == null)
                    break;
                listener.onTaskError(task, state, stepCount, currStepIndex, isChain);
            }
        }

        @Override
        public void onProgress(Task task, TaskState state, int stepCount, int currStepIndex,
                               float progress, float total, boolean isChain) {
            for (TaskListener listener : listeners) {
                if (listener == null)
                    break;
                listener.onProgress(task, state, stepCount, currStepIndex, progress, total, isChain);
            }
        }

        @Override
        public void onStepStatusChanged(Task task, TaskState state,
                                        StepStatus status, int stepCount, int currStepIndex, boolean isChain) {
            for (TaskListener listener : listeners) {
                if (listener == null)
                    break;
                listener.onStepStatusChanged(task, state, status, stepCount, currStepIndex, isChain);
            }
        }

        @Override
        public void onTaskStateChanged(Task task, TaskState state, int stepCount,
                                       int currStepIndex, boolean pause, boolean fromStep) {
            for (TaskListener listener : listeners) {
                if (listener == null)
                    break;
                listener.onTaskStateChanged(task, state, stepCount, currStepIndex, pause, fromStep);
            }
        }

        @Override
        public void onStepResult(Task task, TaskState state, int stepCount, int currStepIndex,
                                 boolean result) {
            for (TaskListener listener : listeners) {
                if (listener == null)
                    break;
                listener.onStepResult(task, state, stepCount, currStepIndex, result);
            }
        }

        @Override
        public void onStepProgress(Task task, TaskState state, int stepCount, int currStepIndex,
                                   float progress, float total, boolean isChain) {
            for (TaskListener listener : listeners
                    ) {
                if (listener == null)
                    break;
                listener.onStepProgress(task, state, stepCount, currStepIndex, progress, total, isChain);
            }
        }

        @Override
        public void onTaskResult(Task task, TaskState state, StepStatus status, int stepCount, int currStepIndex, boolean isChain) {
            for (TaskListener listener : listeners) {
                if (listener == null)
                    break;

                listener.onTaskResult(task, state, status, stepCount, currStepIndex, isChain);
            }
        }
    };
    private TaskFlow<T> flow;

    Task(TaskFlow<T> chain) {
        flow = chain;
        // Construction already touches storage: migration and a release of taskState both happen
        // before the task is used.
        init();
    }

    /**
     * 任务id
     * @return 任务id
     * */
    public String getId() {
        return flow.taskName;
    }

    PreferenceStore getTaskPrefs() {
        // Per-task prefs are named by id, so tasks sharing an id share and clear the same data.
        return PreferenceStore.get(TASK_PREFIX + getId());
    }

    PreferenceStore getGlobalPrefs() {
        return PreferenceStore.get(TASK_GROUP);
    }

    /**
     * 添加任务监听
     * @param listener 任务监听
     * */
    public Task<T> addListener(TaskListener listener) {
        listeners.add(listener);
        return this;
    }

    void setStep(TaskBase step) {
        dispatcher.task = step;
        for (TaskListener listener : listeners) {
            // Null listeners are skipped here, unlike in dispatcher.
            if (listener != null)
                listener.task = step;
        }
    }

    /**
     * 设置任务执行间隔，单位毫秒
     * @param ms 任务执行间隔 大于100
     * */
    public static void setMinInterval(final long ms) {
        // Values of 100 or less are ignored silently, leaving the previous interval in place.
        if (ms <= 100)
            return;
        minIntervalMs = ms;
    }

    /**
     * 任务是否已完成
     * @return true 成功完成
     * */
    public boolean isCompleted() {
        return flow.isCompleted();
    }

    private void init() {
        migrateIfNeeded();
        taskState.release();
    }

    // 存储版本不一致时清空已保存的任务数据
    private void migrateIfNeeded() {
        // Any stored version other than 201, including none (0), wipes the global and this task's
        // saved data.
        if (getGlobalPrefs().getInt(VERSION_KEY, 0) != 201) {
            // commit writes synchronously, so the wipe is stored before the version is written
            // back.
            getGlobalPrefs().edit().clear().commit();
            getTaskPrefs().edit().clear().commit();
        }
        // Written on every construction, even when the stored version already matched.
        getGlobalPrefs().edit().putInt(VERSION_KEY, 201).commit();
    }

    static void quit() {
        // Stops the worker shared by every task, not just this one.
        workerThread.quit();
    }

    /**
     * 清空任务
     * */
    public synchronized void clear() {
        flow.clear();
        // Only this task's prefs are cleared; the global group and its version stay.
        getTaskPrefs().edit().clear().commit();
    }

    /**
     * 启动任务
     * 多次最次间隔默认为400ms
     * @see #setMinInterval(long)
     * */
    public synchronized void start() {
        final String id = getId();
        Long last = lastStartTimes.get(id);
        // A repeat start of the same id within minIntervalMs is ignored, e.g. a second call 150 ms
        // later at the 400 ms default.
        if (last != null && (System.currentTimeMillis() - last) < minIntervalMs) {
            return;
        }
        // Recorded even if this start is later superseded by another start, so it still throttles
        // the next call for this id.
        lastStartTimes.put(id, System.currentTimeMillis());

        // Only one task runs at a time: a started current task is stopped first.
        if (current != null && current.taskState.isStarted())
            current.stop();
        // Restarting the current task resets its flow so it runs from the beginning.
        if (this == current)
            flow.reset();

        // startSequence is shared by all tasks. If task A and then task B are started before the
        // worker reaches A's StartTask, A gets 1 and B gets 2, and A's StartTask returns without
        // running.
        StartTask task = new StartTask(this, startSequence.incrementAndGet());
        Message message = Message.obtain(handler, task);
        message.obj = this;
        message.sendToTarget();

    }

    public boolean isPaused() {
        return taskState.isPaused();
    }

    /**
     * 暂停任务
     * */
    public void pause() {
        taskState.pause();
        flow.notifyStateChanged();
    }

    /**
     * 恢复任务
     * */
    public void resume() {
        taskState.resume();
        flow.notifyStateChanged();
    }

    /**
     * Stop this task immediately <br/>
     * 取消任务<br/>
     */
    public void stop() {
        // Stopping twice is a no-op, so listeners and unregister are triggered only once.
        if (this.taskState.isStopped())
            return;
        taskState.stop();
        flow.notifyStateChanged();
        flow.unregister();
    }

    public void destroy() {
        // Unlike stop, destroy does not check the current state and notifies on every call.
        taskState.release();
        flow.notifyStateChanged();
    }

    private void complete() {
        taskState.complete();
        flow.notifyStateChanged();
    }

    void release() {
    }

    private static class StartTask implements Runnable {
        private Task task;
        private int id;

        private StartTask(Task<?> task, int id) {
            this.task = task;
            this.id = id;
        }

        @Override
        public void run() {
            // 只执行最近一次 start() 提交的任务
            if (startSequence.get() != id)
                return;
            // The task is registered with TaskManager by id only when it actually runs, not when
            // start is called.
            TaskManager.putTask(task.getId(), task);
            // current changes here on the worker, after start on the caller thread has already
            // stopped the previous task.
            current = task;
            task.taskState.start();
            // Blocks the worker thread until the flow returns, then records completed or released.
            task.flow.run(false);
            // Any return from the flow without completion, stopped or otherwise, ends in release.
            if (task.isCompleted())
                task.complete();
            else
                task.taskState.release();
        }
    }

}
