/*
 * Posts empty values under the ASO and CPA list refresh keys on the shared EventBus so both lists
 * reload; its input and progress are ignored, and it returns null.
 */
package com.yj.mcsdk.module.aso.list.detail.task;

import com.yj.mcsdk.task.StepCallback;
import com.yj.mcsdk.task.Task;
import com.yj.mcsdk.task.TaskBase;
import com.yj.mcsdk.util.EventBus;

public class AsoRefreshClearAction extends TaskBase<String, String> {

    @Override
    protected String execute(String source, String progress, Task task, StepCallback<String, String> stepCallback) {
        EventBus.getInstance().put("ASO_LIST_REFRESH_KEY", "");
        EventBus.getInstance().put("CPA_LIST_REFRESH_KEY", "");
        return null;
    }
}
