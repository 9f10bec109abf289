package com.yj.mcsdk.module.cpa.list.detail.task;

import com.yj.mcsdk.module.aso.list.detail.task.TextListSource;
import com.yj.mcsdk.task.StepCallback;
import com.yj.mcsdk.task.Task;
import com.yj.mcsdk.task.TaskBase;

/**
 * Builds a TaskInfoHolder from the CPA task data and links it to the parent TextListSource. The
 * holder is saved under its tag when the connection ends.
 */
public class CpaCaptureAction extends TaskBase<CpaTaskData, TaskInfoHolder> {

    private TextListSource parentAction;

    public CpaCaptureAction(TextListSource parentAction) {
        this.parentAction = parentAction;
    }

    /**
     * 连接结束时保存数据
     *
     * @param task      任务执行对象
     * @param arg       初始化参数
     * @param data      保存对象
     * @param cancelled 是否因为取消而终止
     */
    @Override
    protected void onDisconnect(Task task, CpaTaskData arg, TaskInfoHolder data, boolean cancelled) {
        getStorage().edit().putObject(getTag(), data).commit();
    }

    /**
     * @param arg  连接初始化参数
     * @param data 连接保存数据对象
     * @return 没有数据或已被中断返回false
     */
    @Override
    protected boolean canContinue(CpaTaskData arg, TaskInfoHolder data) {
        // Needs both an active and an attached action, stricter than isConnectable, which only
        // needs active.
        return data != null && isActive() && isAttached();
    }

    /**
     * 创建TaskInfoHolder
     *
     * @param task  任务执行对象
     * @param input action参数
     * @return TaskInfoHolder
     */
    @Override
    protected TaskInfoHolder createConnection(Task task, CpaTaskData input) {
        // With no input no holder is made, so isConnectable and canContinue both see null and
        // return false.
        if (input == null) {
            return null;
        }
        TaskInfoHolder data = new TaskInfoHolder();
        data.setTaskInfo(input.getTaskInfo());
        data.setAsoTask(parentAction);
        return data;
    }

    /**
     * 每次执行时重新创建TaskInfoHolder
     *
     * @param arg  初始化参数
     * @param data 初始化数据
     * @param task 任务执行对象
     * @return TaskInfoHolder
     */
    @Override
    protected TaskInfoHolder runFinish(CpaTaskData arg, TaskInfoHolder data, Task task, StepCallback<CpaTaskData, TaskInfoHolder> listener) {
        // The passed-in data is ignored; a fresh holder is built from arg on every run.
        if (arg == null) {
            return null;
        }
        TaskInfoHolder holder = new TaskInfoHolder();
        holder.setTaskInfo(arg.getTaskInfo());
        holder.setAsoTask(parentAction);
        return holder;
    }

    /**
     * @param data 保存/初始化数据
     * @return 数据不存在或者被取消返回false
     */
    @Override
    protected boolean isConnectable(TaskInfoHolder data) {
        return data != null && isActive();
    }

    @Override
    protected String getTag() {
        // This key is also the storage key used in onDisconnect; changing it orphans holders
        // already saved.
        return "AppRunningCaptureConnectionAction1";
    }
}
