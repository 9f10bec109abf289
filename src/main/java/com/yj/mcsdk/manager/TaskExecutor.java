/*
 * Holds a cached thread pool, a main-thread ExecutorService built on a Handler, and TaskGroups
 * keyed by arbitrary objects. A group records what a caller posted or submitted, so its destroy
 * can remove pending runnables and cancel futures for that caller. Groups live in a WeakHashMap,
 * so a group goes away once its key is no longer otherwise reachable. The static destroy shuts
 * down both executors for every group.
 */
package com.yj.mcsdk.manager;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.AbstractExecutorService;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * @Description: 线程管理
 */
public class TaskExecutor {

    private ExecutorService cachedPool;
    private MainThreadExecutor mainExecutor;
    /**
     * WeakHashMap is not thread-safe, so every path that mutates it goes through the synchronized
     * createGroup.
     */
    private Map<Object, TaskGroup> groups;

    private static class TaskExecutorHolder {
        private static TaskExecutor INSTANCE = new TaskExecutor();
    }

    private TaskExecutor() {

        this.cachedPool = Executors.newCachedThreadPool();
        this.mainExecutor = new MainThreadExecutor();
        this.groups = new WeakHashMap<Object, TaskGroup>();

    }

    /**
     * After this, submitPool and submitMain reject new work, but runOnMain and runDelayed still
     * post straight to the main handler.
     */
    public static void destroy() {
        getPool().shutdown();
        getMainExecutor().shutdown();
    }

    private static TaskExecutor getInstance() {
        return TaskExecutorHolder.INSTANCE;
    }

    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public static ExecutorService getPool() {
        return getInstance().cachedPool;
    }

    public static ExecutorService getMainExecutor() {
        return getInstance().mainExecutor;
    }

    /**
     * Always returns a group, creating one for a new key; calling getGroup(key).destroy() on an
     * unknown key therefore first creates an empty group.
     */
    public synchronized static TaskGroup getGroup(Object key) {
        return getInstance().createGroup(key);
    }

    public static boolean hasGroup(Object key) {
        return getInstance().groups.containsKey(key);
    }

    private synchronized TaskGroup createGroup(Object key) {
        TaskGroup group = groups.get(key);
        if (null == group) {
            group = new TaskGroup();
            groups.put(key, group);
        }
        return group;
    }

    /**
     * 主线程运行控制
     */
    private static class MainThreadExecutor extends AbstractExecutorService implements Handler.Callback {

        private static final int WHAT_EXECUTE = 1;
        private static final int WHAT_SHUTDOWN = 2;

        /**
         * Built with the main looper, so every message and posted runnable runs on the main
         * thread.
         */
        private Handler handler = new Handler(Looper.getMainLooper(), this);
        /**
         * Tasks are held here by id instead of inside messages, so shutdownNow can take them back
         * by clearing the map.
         */
        private final ConcurrentHashMap<Integer, Runnable> pendingTasks = new ConcurrentHashMap<>();

        private final AtomicInteger nextId = new AtomicInteger();

        private final ResultFuture terminationFuture = new ResultFuture();

        private volatile boolean shutdownRequested = false;

        /**
         * Only completes terminationFuture, which makes isTerminated true and releases
         * awaitTermination; the main looper keeps running.
         */
        private void quitLooper() {
            this.terminationFuture.set(null);
        }

        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case WHAT_EXECUTE:
                    // A task already taken by shutdownNow is missing, so its message runs nothing.
                    Runnable task = this.pendingTasks.remove(msg.arg1);
                    if (null != task) task.run();
                    // After shutdown, termination completes once the last pending task has run.
                    if (shutdownRequested && this.pendingTasks.isEmpty()) {
                        quitLooper();
                    }
                    break;
                // Messages on the main handler are handled in order, so tasks executed before
                // shutdown run before this message marks termination.
                case WHAT_SHUTDOWN:
                    quitLooper();
                    break;
            }
            return true;
        }

        @Override
        public void shutdown() {
            this.shutdownRequested = true;
            this.handler.sendEmptyMessage(WHAT_SHUTDOWN);
        }

        @Override
        public List<Runnable> shutdownNow() {
            this.shutdownRequested = true;
            // Returns the tasks that had not run yet and clears the map, so their queued messages
            // find nothing.
            List<Runnable> runnables = Collections.unmodifiableList(new ArrayList<Runnable>(this.pendingTasks.values()));
            this.pendingTasks.clear();
            this.handler.sendEmptyMessage(WHAT_SHUTDOWN);
            return runnables;
        }

        @Override
        public boolean isShutdown() {
            return shutdownRequested;
        }

        @Override
        public boolean isTerminated() {
            return terminationFuture.isDone();
        }

        @Override
        public boolean awaitTermination(long timeout, TimeUnit unit) throws InterruptedException {
            try {
                terminationFuture.get(timeout, unit);
                return true;
            } catch (ExecutionException e) {
                // terminationFuture is only ever completed with set(null), so this branch has no
                // failing result to pass on.
                throw new IllegalStateException(e.getCause());
            } catch (TimeoutException e) {
                return false;
            }
        }

        @Override
        public void execute(Runnable command) {
            if (shutdownRequested) {
                throw new RejectedExecutionException();
            }

            // Each task gets the next integer id, carried in arg1 of the message; for example, ids
            // 0, 1 and 2 map three queued tasks to three messages.
            int id = this.nextId.getAndIncrement();
            this.pendingTasks.put(id, command);
            this.handler.sendMessage(this.handler.obtainMessage(WHAT_EXECUTE, id, 0));
        }
    }

    /**
     * 任务组
     */
    public static class TaskGroup {

        private List<Future<?>> futures;
        private List<Runnable> runnables;

        private TaskGroup() {
            this.futures = Collections.synchronizedList(new ArrayList<Future<?>>());
            this.runnables = Collections.synchronizedList(new ArrayList<Runnable>());
        }

        /**
         * On the main thread the runnable runs inline and is not recorded, so destroy has nothing
         * to cancel for it. From other threads it is recorded and posted.
         */
        public synchronized void runOnMain(Runnable runnable) {
            if (isMainThread()) {
                runnable.run();
            } else {
                this.runnables.add(runnable);
                getInstance().mainExecutor.handler.post(runnable);
            }
        }

        // runOnMain 的其他名字
        public void post(Runnable runnable) {
            runOnMain(runnable);
        }

        /**
         * Does the same as runOnMain.
         */
        public void createGroup(Runnable runnable) {
            runOnMain(runnable);
        }

        /**
         * Always posts, even on the main thread, so the runnable can be removed by destroy until
         * the delay ends.
         */
        public synchronized void runDelayed(long delayMS, Runnable r) {
            this.runnables.add(r);
            TaskExecutor.getInstance().mainExecutor.handler.postDelayed(r, delayMS);
        }

        /**
         * The returned future can be cancelled by destroy; a cancelled FutureTask does nothing
         * when its queued message later runs it.
         */
        public synchronized Future<?> submitMain(Runnable command) {
            Future future = getInstance().mainExecutor.submit(command);
            this.futures.add(future);
            return future;
        }

        public synchronized Future<?> submitPool(Runnable command) {
            Future future = getInstance().cachedPool.submit(command);
            this.futures.add(future);
            return future;
        }

        /**
         * Removes posted runnables that have not run yet and cancels futures with interrupt. The
         * runnables list is cleared afterwards.
         */
        public synchronized void destroy() {
            if (!this.runnables.isEmpty()) {
                for (Runnable runnable : this.runnables) {
                    getInstance().mainExecutor.handler.removeCallbacks(runnable);
                }
                this.runnables.clear();
            }
            // Futures that are already cancelled are skipped; cancel(true) also interrupts a pool
            // thread that is running the task.
            for (Future<?> future : this.futures) {
                if (future.isDone() && future.isCancelled()) continue;
                future.cancel(true);
            }
            this.futures.clear();
        }
    }

    /**
     * Makes FutureTask.set callable from the executor so termination can be signalled by hand; run
     * is never called on it, so its Callable does not run.
     */
    private static class ResultFuture extends FutureTask<Object> {

        private ResultFuture() {
            super(new Callable<Object>() {
                @Override
                public Object call() throws Exception {
                    return null;
                }
            });
        }

        @Override
        public void set(Object v) {
            super.set(v);
        }
    }
}
