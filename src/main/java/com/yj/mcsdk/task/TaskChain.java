/*
 * Runs a list of steps one after another on a worker thread. Each step's result becomes the next
 * step's input, and the very first input is the first node's taskName. Every node made by chain
 * shares one links list and one Task host, so any node can reset, clear, release or run the whole
 * chain. run takes each step through start, an optional skip, runStep, saveState and validation,
 * and stops at the first invalid result. Each stage is reported both to the node's own
 * StepCallback, through a ChainCallback, and to the host's dispatcher. The running field lets
 * notifyStateChanged reach the step that is executing.
 */
package com.yj.mcsdk.task;

import java.util.ArrayList;
import java.util.List;

/**
 * 任务链: 每个节点包装一个步骤, 上一步的结果是下一步的输入
 *
 * @param <S> 任务链的启动数据
 * @param <C> 当前步骤的输入
 * @param <E> 当前步骤的结果
 */
public class TaskChain<S, C, E> {
    /**
     * Copied by appendStep from the node it extends, so every node holds the same Task. appendStep
     * reads this host's taskState, so the host must be non-null when chain is called.
     */
    Task taskHost;
    /**
     * Each appended node gets the previous node's index plus one, so the last node's index is the
     * number stepCount reports.
     */
    int currentStep;//本节点步骤的索引
    TaskBase task;//本节点的步骤
    private StepCallback callback;
    /**
     * The constructor starts the list with this node alone, and appendStep gives the new node this
     * same list. Appending to any node, even an earlier one, therefore adds at the end, and
     * appending twice to one node gives two nodes the same index.
     */
    private List<TaskChain> links;//整条链, 各节点共用
    /**
     * Set true only when run gets through every step; reset and the start of each run clear it.
     */
    private volatile boolean completed;
    /**
     * The node whose step run is executing. It is null between runs and after a failure, and
     * volatile because notifyStateChanged reads it from another thread.
     */
    private volatile TaskChain running;

    protected TaskChain(TaskBase firstStep) {
        task = firstStep;
        links = new ArrayList<>();
        links.add(this);
    }

    /**
     * 追加一个步骤
     */
    public <T> TaskChain<S, E, T> chain(TaskBase<E, T> step) {
        // Every alias below ends here. The new node's input type is this node's result type E, so
        // the compiler checks that adjacent steps fit.
        return appendStep(step, taskHost);
    }

    public <T> TaskChain<S, E, T> addTask(TaskBase<E, T> step) {
        return chain(step);
    }

    public <T> TaskChain<S, E, T> then(TaskBase<E, T> step) {
        return chain(step);
    }

    public <T> TaskChain<S, E, T> addStep(TaskBase<E, T> step) {
        return chain(step);
    }

    public <T> TaskChain<S, E, T> addAction(TaskBase<E, T> step) {
        return chain(step);
    }

    public <T> TaskChain<S, E, T> add(TaskBase<E, T> step) {
        return chain(step);
    }

    public <T> TaskChain<S, E, T> createChain(TaskBase<E, T> step) {
        return chain(step);
    }

    <T> TaskChain<S, E, T> appendStep(TaskBase<E, T> step, Task host) {
        TaskChain<S, E, T> next = new TaskChain<>(step);
        // The list the constructor gave the new node is dropped in favour of the shared one.
        next.links = links;
        links.add(next);
        next.taskHost = host;
        // One past this node: a first node at index 0 with two chained steps gives indexes 0, 1
        // and 2.
        next.currentStep = currentStep + 1;
        // The step itself also gets the host, its TaskState and its index, so it can read them
        // without going through the node.
        step.taskHost = host;
        step.runState = host.taskState;
        step.currentStep = next.currentStep;
        return next;
    }

    /**
     * 监听最后追加的步骤
     */
    public TaskChain<S, C, E> addCallback(StepCallback<C, E> stepCallback) {
        // A node holds one callback, so a second call replaces the first. It attaches to the node
        // it is called on, which after chain(...) is the node just appended.
        callback = stepCallback;
        stepCallback.step = task;
        return this;
    }

    public TaskChain<S, C, E> withCallback(StepCallback<C, E> stepCallback) {
        return addCallback(stepCallback);
    }

    @SuppressWarnings("unchecked")
    public Task<S> build() {
        // Every node holds the same host, so build gives the same Task from any node; the cast to
        // Task<S> is unchecked.
        return taskHost;
    }

    boolean isCompleted() {
        return completed;
    }

    /**
     * 重置后从第一步重新执行, 已保存的步骤结果仍可恢复
     */
    void reset() {
        // Only the finished flags are cleared. retryCount and whatever each step saved are kept,
        // so a step that ran before counts as restoring on the next run.
        completed = false;
        for (TaskChain link : links) {
            link.task.finished = false;
        }
    }

    void clear() {
        // Runs reset first, then lets each step drop its saved data through onCleared, in chain
        // order.
        reset();
        for (TaskChain link : links) {
            link.task.onCleared();
        }
    }

    /**
     * 任务状态变化(暂停/恢复/停止), 唤醒等待中的步骤
     */
    @SuppressWarnings("unchecked")
    void notifyStateChanged() {
        // Read once into a local, because run may set running to null from the worker thread
        // between the check and the use.
        TaskChain link = running;
        if (link == null)
            return;
        // Wakes a step waiting on its own TaskBase monitor so it can see the new taskState;
        // notifyAll requires holding that monitor.
        synchronized (link.task) {
            link.task.notifyAll();
        }
        // Nothing is reported between runs, since the method has already returned when no node is
        // running.
        taskHost.dispatcher.onTaskStateChanged(taskHost, taskHost.taskState, link.currentStep, stepCount(),
                taskHost.taskState.isPaused(), false);
    }

    void unregister() {
        for (TaskChain link : links) {
            link.task.releaseResources(taskHost);
        }
    }

    private int stepCount() {
        // Uses the last node's index, not links.size(). With indexes 0, 1 and 2 the count is 2,
        // and run treats the node whose index equals the count as the last step.
        return links.get(links.size() - 1).currentStep;
    }

    /**
     * 在工作线程上依次执行每个步骤, 直到结束或某一步的结果无效
     *
     * @return true 所有步骤都已完成
     */
    @SuppressWarnings("unchecked")
    boolean run(boolean restoring) {
        TaskState state = taskHost.taskState;
        TaskListener dispatcher = taskHost.dispatcher;
        int count = stepCount();
        state.setSize(count);
        completed = false;
        dispatcher.onTaskBegin(taskHost, state, links.get(0).currentStep, count, restoring);
        // The first node must be a TaskFlow, or this cast throws ClassCastException before any
        // step starts.
        Object input = ((TaskFlow) links.get(0)).taskName;
        for (TaskChain link : links) {
            TaskBase step = link.task;
            // Published before the step starts, so a state change from another thread can reach
            // it.
            running = link;
            state.setCurrentStep(link.currentStep);
            taskHost.setStep(step);
            step.finished = false;
            // Counts this step's runs across runs of the chain; once it passes one, the step
            // counts as restoring.
            step.retryCount++;
            // A fresh forwarder per node, so the step's events reach that node's callback and
            // carry its index.
            StepCallback stepCallback = new ChainCallback(link);
            // May return a result saved by an earlier run; a non-null value makes the step
            // restoring.
            Object result = step.createInitialResult(taskHost, input);
            // a step run again in this chain goes on from its earlier run, saved result or not
            step.restoring = restoring || result != null || step.retryCount > 1;
            step.onStepStart(taskHost, input, result, state);
            dispatcher.onStepStart(taskHost, state, link.currentStep, count, step.restoring);
            stepCallback.onTaskBegin(taskHost, input, result, state, step.restoring);
            // A true answer here skips the step. runStep is not called and result stays whatever
            // createInitialResult returned, so a skipped step passes on its saved result, or null.
            boolean skipped = step.isInputValid(input, result);
            if (skipped) {
                step.onStepSkipped(taskHost, input, result, state);
                stepCallback.onStepSkip(taskHost, input, result, state, step.restoring);
            } else {
                result = step.runStep(input, result, taskHost, stepCallback);
            }
            // Saved in both branches and before validation, so even an invalid result is stored.
            step.saveState(taskHost, input, result, step.restoring);
            boolean valid = step.isResultValid(result);
            // Set before the listeners run, so they already see the step as done.
            step.finished = true;
            step.onStepFinished(taskHost, input, result, state);
            if (valid)
                step.onStepSucceeded(taskHost, input, result, state);
            // a skipped step has no result of its own: its callback had it when the step ran
            if (!skipped)
                stepCallback.onTaskResult(taskHost, input, result, state, !valid, step.restoring);
            stepCallback.onTaskStateChanged(taskHost, input, result, state, valid, true);
            dispatcher.onStepResult(taskHost, state, link.currentStep, count, valid);
            // the last step's end is the chain's end: a failed last step ends nothing
            if (valid || link.currentStep < count)
                dispatcher.onStepEnd(taskHost, state, link.currentStep, count, step.restoring, valid);
            // The first invalid result stops the chain. running is cleared, completed stays false
            // and no later step starts.
            if (!valid) {
                running = null;
                dispatcher.onTaskError(taskHost, state, link.currentStep, count, step.restoring);
                return false;
            }
            // The result, whether it came from runStep, was saved earlier or was kept on a skip,
            // becomes the next step's input.
            input = result;
        }
        running = null;
        completed = true;
        // Passes count as both the current step and the total.
        dispatcher.onTaskEnd(taskHost, state, count, count, restoring);
        return true;
    }

    /**
     * 步骤上报的事件转给本节点的回调和任务监听
     */
    private class ChainCallback extends StepCallback {
        /**
         * The node whose callback and index this forwarder reports.
         */
        private final TaskChain link;

        @SuppressWarnings("unchecked")
        ChainCallback(TaskChain link) {
            this.link = link;
            step = link.task;
        }

        /**
         * Falls back to a new empty StepCallback when the node has none, so every forward has a
         * receiver; a new one is made for each event.
         */
        private StepCallback target() {
            return link.callback == null ? new StepCallback() : link.callback;
        }

        @Override
        public void onTaskBegin(Task task, Object value, Object output, TaskState state, boolean simple) {
            target().onTaskBegin(task, value, output, state, simple);
        }

        @Override
        public void onStepSkip(Task task, Object value, Object output, TaskState state, boolean simple) {
            target().onStepSkip(task, value, output, state, simple);
        }

        @Override
        public void onStepProgress(Task task, Object value, Object output, TaskState state, float progress, float total, boolean fromStep) {
            target().onStepProgress(task, value, output, state, progress, total, fromStep);
            // Goes to both the node's callback and the host's dispatcher, tagged with this node's
            // index and the chain's step count.
            taskHost.dispatcher.onStepProgress(task, state, link.currentStep, stepCount(), progress, total, fromStep);
        }

        @Override
        public void onStepStatusChanged(Task task, Object value, Object output, TaskState state, StepStatus status, boolean fromStep) {
            target().onStepStatusChanged(task, value, output, state, status, fromStep);
            // One status change reaches the dispatcher twice: once as a status change and once as
            // a task result.
            taskHost.dispatcher.onStepStatusChanged(task, state, status, link.currentStep, stepCount(), fromStep);
            taskHost.dispatcher.onTaskResult(task, state, status, link.currentStep, stepCount(), fromStep);
        }

        //暂停
        @Override
        public void onStepEnd(Task task, Object value, Object output, TaskState state, boolean simple) {
            target().onStepEnd(task, value, output, state, simple);
            // A step's onStepEnd reaches the dispatcher as onStepPause.
            taskHost.dispatcher.onStepPause(task, state, link.currentStep, stepCount(), simple);
        }

        //恢复
        @Override
        public void onTaskEnd(Task task, Object value, Object output, TaskState state, boolean simple) {
            // Forwarded to the node's callback only; the dispatcher hears nothing of it.
            target().onTaskEnd(task, value, output, state, simple);
        }

        @Override
        public void onTaskResult(Task task, Object value, Object output, TaskState state, boolean success, boolean act) {
            target().onTaskResult(task, value, output, state, success, act);
        }

        @Override
        public void onTaskStateChanged(Task task, Object value, Object output, TaskState state, boolean started, boolean fromStep) {
            target().onTaskStateChanged(task, value, output, state, started, fromStep);
        }
    }
}
