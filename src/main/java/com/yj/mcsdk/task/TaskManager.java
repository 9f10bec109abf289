package com.yj.mcsdk.task;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * 异步任务管理
 */
public class TaskManager {
    /**
     * Synchronized map, since tasks are registered from the worker thread and read from callers.
     */
    private static Map<String, Task> taskMap = Collections.synchronizedMap(new HashMap<String, Task>());

    /**
     * Create a Task with the first TaskStep.<br/>
     * 创建任务链<br/>
     *
     * @param id   unique id<br/>
     * @param firstTaskStep first {@link TaskBase}<br/>
     * @return A TaskChain<br/>
     */
    public static <Start, End> TaskChain<Start, Start, End> createChain(
            String id,
            Start initValue,
            TaskBase<Start, End> firstTaskStep) {
        return TaskFlow.createChain(id, initValue, firstTaskStep);
    }

    /**
     * Create a simple chain<br/>
     * 创建任务链，类型同 Start，End， LastEnd<br/>
     *
     * @param id         unique id<br/>
     * @param initValues initial value<br/>
     * @return A TaskChain<br/>
     */
    public static <InitValue> TaskChain<InitValue, InitValue, InitValue> createSimpleChain(
            String id,
            InitValue initValues) {
        return TaskFlow.createNonNull(id, initValues);
    }

    /**
     * 创建当 Start, End， LastEnd 都为 字符串类型的任务链<br/>
     *
     * @param id unique id<br/>
     * @return a String Type TaskChain<br/>
     */
    public static TaskChain<String, String, String> createStringChain(String id) {
        return TaskFlow.createNamed(id);
    }

    /**
     * get Task instance by id;
     *
     * @param id unique id for Task<br/>
     * @return A Task instance or null<br/>
     */
    public static Task getTask(String id) {
        return taskMap.get(id);
    }

    public static void removeTask(String id) {
        Task task = taskMap.remove(id);
        // Clears the current pointer only when the removed task is the running one, so Task stops
        // tracking it.
        if (task == Task.current)
            Task.current = null;
    }

    static void putTask(String id, Task task) {
        taskMap.put(id, task);
    }

    public static void destroy() {
        Task.quit();
    }
}
