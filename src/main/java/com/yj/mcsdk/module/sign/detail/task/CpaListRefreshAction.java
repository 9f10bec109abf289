/*
 * Posts a "CPA_LIST_REFRESH_KEY" event with an empty payload on the default EventBus, ignores its
 * inputs and always returns null as the step result.
 */
package com.yj.mcsdk.module.sign.detail.task;

import com.yj.mcsdk.task.StepCallback;
import com.yj.mcsdk.task.Task;
import com.yj.mcsdk.task.TaskBase;
import com.yj.mcsdk.util.EventBus;

/**
 * 发送CPA列表刷新消息而已
 */
public class CpaListRefreshAction extends TaskBase<String, String> {
    @Override
    protected String execute(String requestData, String data, Task task, StepCallback<String, String> listener) {
        EventBus.getDefault().post("CPA_LIST_REFRESH_KEY", "");
        return null;
    }
}
