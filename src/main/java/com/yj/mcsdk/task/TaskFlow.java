/*
 * Starts a task flow: the constructor builds a first step that returns the flow's data, creates
 * the Task host and shares its TaskState with the inherited task step; the static factories then
 * chain the caller's step after it.
 */
package com.yj.mcsdk.task;

/**
 * 任务流的起点
 */
class TaskFlow<V> extends TaskChain<V, String, V> {
    String taskName;
    private V data;

    public V getData() {
        return data;
    }

    private TaskFlow(String taskName, V data) {
        super(new TaskBase<String, V>() {
            //返回启动数据, 作为下一个步骤的输入
            @Override
            protected V runStep(String s, V v, Task task, StepCallback<String, V> callback) {
                // data is the constructor parameter captured here, since fields cannot be read
                // before the super call returns.
                return data;
            }

            //结果是否有效
            @Override
            protected boolean isResultValid(V result) {
                return result != null && isActive();
            }
        });
        currentStep = 0;
        this.taskName = taskName;
        this.data = data;
        this.taskHost = new Task<>(this);
        task.runState = taskHost.taskState;//和task共享状态
        task.currentStep = currentStep;
        task.taskHost = taskHost;
    }

    /**
     * @param task 关联的TaskBase
     */
    @Override
    public <T> TaskChain<V, V, T> chain(TaskBase<V, T> task) {
        return appendStep(task, taskHost);
    }

    static <T, R> TaskChain<T, T, R> createChain(String name, T input, TaskBase<T, R> task) {
        return new TaskFlow<>(name, input).chain(task);
    }

    /**
     * 创建任务流
     *
     * @param data     启动任务流需要的参数
     */
    static <T> TaskChain<T, T, T> createNonNull(String taskName, T data) {
        final TaskFlow<T> flow = new TaskFlow<>(taskName, data);
        // The constructor already copied 0 into task.currentStep; this assignment changes only the
        // flow's own field.
        flow.currentStep = -1;
        return flow.chain(new TaskBase<T, T>() {

            @Override
            protected boolean isResultValid(T result) {
                return result != null && isActive();
            }

            @Override
            protected T runStep(T name, T t, Task task, StepCallback<T, T> callback) {
                // Passes its input through unchanged; isResultValid marks a null input as invalid.
                return name;
            }
        });
    }

    /**
     * 创建任务流
     */
    static TaskChain<String, String, String> createNamed(String name) {
        // The name doubles as the data, so the data is non-null whenever the name is.
        return createNonNull(name, name);
    }
}
