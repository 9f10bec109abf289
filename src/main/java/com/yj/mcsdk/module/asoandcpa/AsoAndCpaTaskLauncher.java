/*
 * Starts the combined ASO and CPA list screen with no extras. It then checks every 200 ms, for at
 * most 20 waits, until that screen is on top, and returns the id unchanged. Unlike
 * AsoTaskLauncher, the loop never checks whether the task is still active.
 */
package com.yj.mcsdk.module.asoandcpa;

import com.yj.mcsdk.manager.ActivityTracker;
import com.yj.mcsdk.task.StepCallback;
import com.yj.mcsdk.task.Task;
import com.yj.mcsdk.task.TaskBase;

public class AsoAndCpaTaskLauncher extends  TaskBase<String, String> {

    @Override
    protected String execute(String processorName, String id, Task task, StepCallback<String, String> callback) {
        ActivityTracker.startActivity(AsoAndCpaTaskListActivity.class, null);
        // 等待列表页面到达前台，最多重试20次
        int retryCount = 0;
        while (!ActivityTracker.isTopActivity(AsoAndCpaTaskListActivity.class) && retryCount < 20) {
            synchronized (this) {
                try {
                    // Only completed waits are counted; an interrupted wait is retried without
                    // advancing the count.
                    wait(200);
                    retryCount++;
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
        return  id;
    }
}
