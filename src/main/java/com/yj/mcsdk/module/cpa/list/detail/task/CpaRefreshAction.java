/*
 * Posts an empty payload under "CPA_LIST_REFRESH_KEY" on the default EventBus, notifying
 * subscribers of that key, and returns null as its output.
 */
package com.yj.mcsdk.module.cpa.list.detail.task;

import com.yj.mcsdk.task.StepCallback;
import com.yj.mcsdk.task.Task;
import com.yj.mcsdk.task.TaskBase;
import com.yj.mcsdk.util.EventBus;

/**
 * 触发CPA列表刷新
 */

public class CpaRefreshAction extends TaskBase<String, String> {

    @Override
    protected String runFinish(String data, String arg, Task task, StepCallback<String, String> listener) {
        EventBus.getDefault().post("CPA_LIST_REFRESH_KEY", "");
        return null;
    }
}
