/*
 * Ends a CPA task chain. On each step it also fires a request to the CPA boost URL, and its run
 * calls TaskPushHelper.releaseTask with the input and passes the input through unchanged.
 */
package com.yj.mcsdk.module.cpa.list.detail.task;

import com.yj.mcsdk.ApiUrls;
import com.yj.mcsdk.http.ApiClient;
import com.yj.mcsdk.task.StepCallback;
import com.yj.mcsdk.task.Task;
import com.yj.mcsdk.task.TaskBase;
import com.yj.mcsdk.task.TaskState;

public class CpaFinishAction extends TaskBase<String, String> {

    @Override
    protected void onStep(Task task, String input,
                          String data, TaskState state) {
        super.onStep(task, input, data, state);
        ApiClient.request(ApiUrls.getCpaBoostUrl());
    }

    @Override
    protected String runFinish(String input, String arg, Task task,
                               StepCallback<String, String> listener) {
        TaskPushHelper.releaseTask(input);
        return input;
    }
}
