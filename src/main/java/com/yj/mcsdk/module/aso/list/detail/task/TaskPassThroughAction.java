/*
 * Releases a task: the input string is taken as the task id, reported as released, and passed
 * through unchanged as the result.
 */
package com.yj.mcsdk.module.aso.list.detail.task;

import com.yj.mcsdk.ApiUrls;
import com.yj.mcsdk.http.ApiClient;
import com.yj.mcsdk.task.StepCallback;
import com.yj.mcsdk.task.Task;
import com.yj.mcsdk.task.TaskBase;
import com.yj.mcsdk.task.TaskState;

/**
 * 释放任务：向服务端上报任务的释放状态
 */
public class TaskPassThroughAction extends TaskBase<String, String> {
    @Override
    protected void prepare(Task next, String data, String prev, TaskState state) {
        super.prepare(next, data, prev, state);
        ApiClient.setBaseUrl(ApiUrls.getAsoBoostUrl());
    }


    @Override
    protected String applyTask(String s, String integer, Task next, StepCallback<String, String> handler) {

        // Exceptions from parsing the id or from the request are caught and logged inside
        // releaseTask, so a bad id does not fail this step.
        TaskStepReporter.releaseTask(s);
        return s;
    }


}
